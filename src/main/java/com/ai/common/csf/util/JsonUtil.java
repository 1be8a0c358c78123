package com.ai.common.csf.util;

import net.sf.json.JSONObject;

/**
 * JSON text of an object, and an object of a class from JSON text.
 */
public class JsonUtil {
    public static String toJSONString(Object value) {
        return value == null ? null : JSONObject.fromObject(value).toString();
    }

    public static Object parseObject(String text, Class cls) {
        return text == null ? null : JSONObject.toBean(JSONObject.fromObject(text), cls);
    }
}
