package com.ai.common.i18n;

import org.apache.commons.lang.StringUtils;

/**
 * Message texts by key. No message catalogue ships with this library, so a text is its key
 * followed by its arguments.
 */
public class CrmLocaleFactory {
    public static String getResource(String key, String... args) {
        return args.length == 0 ? key : key + ": " + StringUtils.join(args, ", ");
    }
}
