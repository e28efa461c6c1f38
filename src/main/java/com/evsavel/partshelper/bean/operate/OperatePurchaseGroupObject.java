/*
 * Holds one purchase order's header data and its goods lines, plus a selection flag. The flag is
 * the only field a caller can change. Every other field has a getter but no setter, so the class
 * never assigns them itself.
 */
package com.evsavel.partshelper.bean.operate;

import com.evsavel.partshelper.bean.OperateProcureSelectGoodsBean;

import java.util.List;

public class OperatePurchaseGroupObject {
    private String PurchaseCode;
    private String SupplierName;
    private String PurchaseTime;
    private String ID;
    private String CheckoutState;
    private boolean isCheck;

    /**
     * Goods lines reuse OperateProcureSelectGoodsBean.ItemsBean. The getter returns this same list
     * reference, not a copy, so changes a caller makes to it show up here.
     */
    private List<OperateProcureSelectGoodsBean.ItemsBean> itemList;

    public String getPurchaseCode() {
        return PurchaseCode;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public String getSupplierName() {
        return SupplierName;
    }

    public String getPurchaseTime() {
        return PurchaseTime;
    }

    public String getID() {
        return ID;
    }

    public String getCheckoutState() {
        return CheckoutState;
    }

    public List<OperateProcureSelectGoodsBean.ItemsBean> getItemList() {
        return itemList;
    }
}
