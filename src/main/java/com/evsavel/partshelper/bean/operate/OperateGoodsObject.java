/*
 * Holds stock details for one product at one place: location, shop and warehouse names, position
 * code, quantities and company stock. It is Serializable, and it is the data element wrapped by
 * OperateGoodsStockBean and listed by OperateGoodsStockObject. Most fields have both getters and
 * setters, so a caller can build entries itself. getQty passes its value through
 * StringUtils.getNullOrStringNum instead of returning it raw.
 */
package com.evsavel.partshelper.bean.operate;

import com.evsavel.partshelper.utils.StringUtils;

import java.io.Serializable;

public class OperateGoodsObject implements Serializable {
    private String location;
    private String ShopName;                // 名称
    private String qty;                     // 库存数
    private String storageName;
    private String position_code;

    private String num;
    private String warehouse_name;

    /**
     * Unlike the other counts this is an int starting at 0, so it is never null. The shop stock
     * beside it starts as the string "0".
     */
    private int dmsQty = 0;                 // 铺货数
    private String shopQry = "0";           // 本店库存
    private String is_company = "";         // 是否有公司库存
    private String company_stock;           // 公司库存

    public String getPosition_code() {
        return position_code;
    }

    public String getNum() {
        return num;
    }

    public String getWarehouse_name() {
        return warehouse_name;
    }

    public void setShopName(String shopName) {
        ShopName = shopName;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setStorageName(String storageName) {
        this.storageName = storageName;
    }

    public String getStorageName() {
        return storageName;
    }

    public String getShopName() {
        return ShopName;
    }

    public String getQty() {
        return StringUtils.getNullOrStringNum(qty);
    }

    public void setDmsQty(int dmsQty) {
        this.dmsQty = dmsQty;
    }

    public void setShopQry(String shopQry) {
        this.shopQry = shopQry;
    }

    public void setIs_company(String is_company) {
        this.is_company = is_company;
    }

    public void setCompany_stock(String company_stock) {
        this.company_stock = company_stock;
    }

    public int getDmsQty() {
        return dmsQty;
    }

    public String getShopQry() {
        return shopQry;
    }

    public String getIs_company() {
        return is_company;
    }

    public String getCompany_stock() {
        return company_stock;
    }
}
