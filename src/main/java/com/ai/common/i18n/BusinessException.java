package com.ai.common.i18n;

import org.apache.commons.lang.StringUtils;

/**
 * A business failure, with a plain message or a message key and its arguments. With arguments
 * the message reads "{key=KEY, args={ARG1, ARG2}}", the form CsfExceptionUtil parses; without,
 * it is the key itself, as the callers compare it (e.g. with "-1018").
 */
public class BusinessException extends Exception {
    public BusinessException(String message) {
        super(message);
    }

    public BusinessException(String key, Object[] args) {
        super(args == null || args.length == 0 ? key : "{key=" + key + ", args={" + StringUtils.join(args, ", ") + "}}");
    }
}
