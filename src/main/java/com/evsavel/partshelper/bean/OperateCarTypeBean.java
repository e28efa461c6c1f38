/*
 * Describes a car type with id, name, two price strings and a default flag, all read-only, plus a
 * check flag that can be set.
 */
package com.evsavel.partshelper.bean;

public class OperateCarTypeBean {

    private String id;
    private String name;
    private String priceLimit;
    private String priceCeiling;
    private boolean isDefault;
    /**
     * The only field with a setter, so it is the one value callers can change after the object is
     * filled.
     */
    private boolean check;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPriceLimit() {
        return priceLimit;
    }

    public String getPriceCeiling() {
        return priceCeiling;
    }

    /**
     * Named isIsDefault because the boolean field itself is already called isDefault.
     */
    public boolean isIsDefault() {
        return isDefault;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
