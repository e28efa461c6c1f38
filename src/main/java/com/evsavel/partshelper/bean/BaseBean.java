/*
 * Generic response envelope: a string code, a message and a payload of type T, all read-only.
 */
package com.evsavel.partshelper.bean;

public class BaseBean<T> {

    private String code;
    private String msg;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
