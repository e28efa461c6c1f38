package com.evsavel.partshelper.bean;

/**
 * Any response read only for its code (409 means the access token expired).
 */
public class TokenBean extends BaseBean<Object> {
}
