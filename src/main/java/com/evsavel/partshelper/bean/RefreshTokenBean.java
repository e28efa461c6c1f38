package com.evsavel.partshelper.bean;

/**
 * The new access token returned by the refresh-token request.
 */
public class RefreshTokenBean extends LoginBean.AccessTokenBean {
}
