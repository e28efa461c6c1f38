/*
 * Holds one row of a commission summary: an ID and Name, total receipts, per-category commission
 * and amount figures, and a parallel set of commission fields ending in Today. Every value is a
 * string with a getter only. totleCommission and totleAmount are read back as stored, not summed
 * from the category fields.
 */
package com.evsavel.partshelper.bean.operate;

public class CommissionSummaryListObject {

    /**
     * ID and Name start with capitals unlike the other fields; Java names are case-sensitive, and
     * the getters are getID and getName.
     */
    private String ID;
    private String Name;
    private String totalReceiptsMoney;
    private String shopCommission;
    private String totleCommission;
    private String pickCommission;
    private String salesCommission;
    private String roadworkCommission;
    private String cardCommission;
    private String cardAmount;
    private String roadworkAmount;
    private String salesAmount;
    private String totleAmount;

    /**
     * The Today fields mirror only the six commission fields above (shop, totle, pick, card,
     * sales, roadwork); the amount fields and totalReceiptsMoney have no Today counterpart.
     */
    private String shopCommissionToday;
    private String totleCommissionToday;
    private String pickCommissionToday;
    private String cardCommissionToday;
    private String salesCommissionToday;
    private String roadworkCommissionToday;

    public String getShopCommissionToday() {
        return shopCommissionToday;
    }

    public String getShopCommission() {
        return shopCommission;
    }

    public String getTotleCommissionToday() {
        return totleCommissionToday;
    }

    public String getPickCommissionToday() {
        return pickCommissionToday;
    }

    public String getCardCommissionToday() {
        return cardCommissionToday;
    }

    public String getSalesCommissionToday() {
        return salesCommissionToday;
    }

    public String getRoadworkCommissionToday() {
        return roadworkCommissionToday;
    }

    public String getRoadworkAmount() {
        return roadworkAmount;
    }

    public String getSalesCommission() {
        return salesCommission;
    }

    public String getCardAmount() {
        return cardAmount;
    }

    public String getCardCommission() {
        return cardCommission;
    }

    public String getTotleAmount() {
        return totleAmount;
    }

    public String getRoadworkCommission() {
        return roadworkCommission;
    }

    public String getName() {
        return Name;
    }

    public String getSalesAmount() {
        return salesAmount;
    }

    public String getTotleCommission() {
        return totleCommission;
    }

    public String getID() {
        return ID;
    }

    public String getPickCommission() {
        return pickCommission;
    }

    public String getTotalReceiptsMoney() {
        return totalReceiptsMoney;
    }
}
