/*
 * Generic response envelope with errCode, errMsg and a payload of type T, all read-only.
 */
package com.evsavel.partshelper.bean;

public class ErpBaseBean<T> {

    private String errCode;
    private String errMsg;
    private T data;

    public String getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public T getData() {
        return data;
    }
}
