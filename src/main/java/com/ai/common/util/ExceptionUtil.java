package com.ai.common.util;

import com.ai.common.i18n.BusinessException;

/**
 * Raises business exceptions from a message key and its arguments.
 */
public class ExceptionUtil {
    public static void throwBusinessException(String key, Object... args) throws BusinessException {
        throw new BusinessException(key, args);
    }
}
