/*
 * Read-only contact record of a service shop: organization name, address, contact name and mobile,
 * kept in snake case fields.
 */
package com.evsavel.partshelper.bean;

public class MallServiceShopBean {

    private String org_name;
    private String contact_address;
    private String realname;
    private String mobile;

    public String getOrg_name() {
        return org_name;
    }

    public String getContact_address() {
        return contact_address;
    }

    public String getRealname() {
        return realname;
    }

    public String getMobile() {
        return mobile;
    }
}
