/*
 * Holds one managed deposit record: customer and salesperson identity, payee data, shop, the money
 * fields money, totalMoney, usedMoney and refundMoney, plus unionID and comment. Every field is a
 * read-only string. The class keeps no rule tying the money fields together, so a caller must
 * parse them before working out any balance.
 */
package com.evsavel.partshelper.bean.operate;

public class DepositManageListObject {
    private String id;
    private String code;
    private String customerID;
    private String customerName;
    private String customerPhone;
    private String createTime;
    private String payeeName;
    private String payeeTime;
    private String money;
    private String saleManID;
    private String saleName;
    private String totalMoney;
    private String unionID;

    public String getUnionID() {
        return unionID;
    }

    public String getCode() {
        return code;
    }

    public String getShopName() {
        return shopName;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    /**
     * shopName, buyShopID, refundMoney, usedMoney and comment are declared between or after the
     * getters. Java lets a method read a field declared later, so where they sit has no effect.
     */
    private String shopName;

    public String getBuyShopID() {
        return buyShopID;
    }

    private String buyShopID;

    public String getCustomerName() {
        return customerName;
    }

    public String getRefundMoney() {
        return refundMoney;
    }

    private String refundMoney;

    public String getPayeeTime() {
        return payeeTime;
    }

    public String getSaleName() {
        return saleName;
    }

    public String getPayeeName() {
        return payeeName;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCustomerID() {
        return customerID;
    }

    public String getUsedMoney() {
        return usedMoney;
    }

    public String getComment() {
        return comment;
    }

    public String getId() {
        return id;
    }

    public String getSaleManID() {
        return saleManID;
    }

    public String getMoney() {
        return money;
    }

    private String usedMoney;

    private String comment;
}
