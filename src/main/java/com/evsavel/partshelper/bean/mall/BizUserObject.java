/*
 * Holds one user identifier string, exposed read-only through its single getter.
 */
package com.evsavel.partshelper.bean.mall;

public class BizUserObject{
    private String biz_user_id;
    public String getBiz_user_id() {
        return biz_user_id;
    }


}
