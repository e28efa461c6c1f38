package com.evsavel.partshelper.utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Form-field flattening of a list for requests whose parameters are text:
 * {@link ListConvertArrayUtils#toMap} does the work, and each value is handed back as its
 * String.valueOf text, so the result fits both Map&lt;String, String&gt; and
 * Map&lt;String, Object&gt; parameter maps.
 */
public class ListConvertArray {

    public static Map<String, String> toMap(String key, List<?> list) {
        Map<String, String> result = new HashMap<>();
        for (Map.Entry<String, Object> entry : ListConvertArrayUtils.toMap(key, list).entrySet()) {
            result.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return result;
    }
}
