package com.evsavel.partshelper.utils;

import cn.hutool.core.util.StrUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ListConvertArrayUtils {

    /**
     * Flattens a list into form-style keys. Strings and Integers become "key[i]". Any other
     * element adds one "key[i][field]" entry for each non-static field declared on its own class,
     * read through its public "get" + capitalised-name method (or "is" + capitalised-name for a
     * primitive boolean field without such a method). Any exception discards everything and
     * returns an empty map.
     */
    public static Map<String,Object> toMap(String key, List<?> fileList){
        try {
            Map<String,Object> result = new HashMap<>();
            for (int i=0;i<fileList.size();i++) {
                Object object = fileList.get(i);
                if (object.getClass().equals(String.class)||object.getClass().equals(Integer.class)){
                    result.put(key + "[" + i + "]", object);
                }else {
                    Field[] fields =    object.getClass().getDeclaredFields();
                    for (Field field : fields){
                        if (Modifier.isStatic(field.getModifiers())) {
                            continue;
                        }
                        String properties = field.getName();
                        // java字段名称的第一个字母大写,获取该字段的get方法
                        Method getMethod;
                        try {
                            getMethod = object.getClass().getMethod("get" + StrUtil.upperFirst(properties));
                        } catch (NoSuchMethodException e) {
                            if (field.getType() != boolean.class) {
                                throw e;
                            }
                            getMethod = object.getClass().getMethod("is" + StrUtil.upperFirst(properties));
                        }
                        // 获取该字段属性的值
                        Object value = getMethod.invoke(object);
                        // key[i][properties]
                        if (value != null && !value.toString().isEmpty()) {
                            // Null values and values whose toString() is empty are left out, so
                            // those keys are absent rather than blank.
                            result.put(key + "[" + i + "]" + "[" + properties + "]", value);
                        }
                    }
                }
            }
            return result;

        }catch (Exception e){
            e.printStackTrace();
        }
        return new HashMap<>();
    }
}
