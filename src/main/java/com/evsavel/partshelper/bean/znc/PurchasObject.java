/*
 * Holds the header of one purchase, transfer or stock-count document together with its goods
 * lines. It has only getters and no setters or constructor logic, so values arrive from outside
 * normal method calls and can be null. Counts, times and money are kept as raw Strings, and no
 * field is derived from another here.
 */
package com.evsavel.partshelper.bean.znc;

import java.util.ArrayList;

public class PurchasObject {
    private String id;
    private String sheetCode;//单据编号
    private String sheetState;//单据状态
    private String userName;//制单人
    private String goodsCount;//配件总数
    private String createTime;//单据创建时间
    private ArrayList<PurchasDetailGoodsObject> sheetDetailList;//商品列表，出入调
    private String sheetType;//单据类别
    /**
     * This is stored on its own and not computed from sheetDetailList, so the two can disagree if
     * the source sends different values.
     */
    private String goodsCategoryCount;//商品种类,=商品列表长度
    /**
     * Kept apart from signTime; nothing here copies one into the other.
     */
    private String inOutTime;//出入库/盘时间,=signTime
    private String mobilePhone;//手机号
    private String auUserName;//审核人
    private String signUserName;
    private String signTime;
    private String amountMoney;//预付款=预付款+出库
    private String erpSupplierMobile;//供应商手机号
    private String erpSupplierName;//供应商名称
    /**
     * The r-prefixed fields have getters named getrAddress, getrMobilePhone and getrName, keeping
     * the lowercase r after "get".
     */
    private String rAddress;
    private String rMobilePhone;
    private String rName;

    public String getrAddress() {
        return rAddress;
    }

    public String getrMobilePhone() {
        return rMobilePhone;
    }

    public String getrName() {
        return rName;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getErpSupplierName() {
        return erpSupplierName;
    }

    public String getErpSupplierMobile() {
        return erpSupplierMobile;
    }

    public String getAmountMoney() {
        return amountMoney;
    }

    public String getSignUserName() {
        return signUserName;
    }

    public String getSignTime() {
        return signTime;
    }

    public String getAuUserName() {
        return auUserName;
    }

    public String getInOutTime() {
        return inOutTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUserName() {
        return userName;
    }

    public String getSheetType() {
        return sheetType;
    }
    public String getGoodsCategoryCount() {
        return goodsCategoryCount;
    }
    public String getId() {
        return id;
    }
    public String getSheetCode() {
        return sheetCode;
    }
    public String getSheetState() {
        return sheetState;
    }
    public String getGoodsCount() {
        return goodsCount;
    }

    public ArrayList<PurchasDetailGoodsObject> getSheetDetailList() {
        return sheetDetailList;
    }

}
