package com.evsavel.partshelper.utils;

import java.util.Map;
import java.util.TreeMap;

/**
 * Builds the text that ERP requests are signed over.
 */
public class DictionaryOrderUtil {

    /**
     * The parameters sorted by key in dictionary order and joined as "key=value" pairs with "&",
     * e.g. {timeStamp=1, appId=a} gives "appId=a&timeStamp=1". A null value is written as "".
     * The caller strips whitespace and signs the result with MD5.
     */
    public static String DictionaryOrderErpUtil(Map<String, Object> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> entry : new TreeMap<>(params).entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(entry.getKey()).append('=').append(entry.getValue() == null ? "" : entry.getValue());
        }
        return sb.toString();
    }
}
