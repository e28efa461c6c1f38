/*
 * Read-only record of a pack with id, packMoney, packPrice, applyShopId and packName, all kept as
 * strings with no setters.
 */
package com.evsavel.partshelper.bean;

public class OperateCardTimeListBean {

    private String id;
    /**
     * Amounts are held as strings, so any arithmetic on them needs parsing first.
     */
    private String packMoney;
    private String packPrice;
    private String applyShopId;
    private String packName;

    public String getId() {
        return id;
    }

    public String getPackMoney() {
        return packMoney;
    }

    public String getPackPrice() {
        return packPrice;
    }

    public String getApplyShopId() {
        return applyShopId;
    }

    public String getPackName() {
        return packName;
    }
}
