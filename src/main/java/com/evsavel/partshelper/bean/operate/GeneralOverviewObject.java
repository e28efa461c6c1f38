/*
 * Read-only snapshot of shop figures, all held as Strings, each with a getter and no setters or
 * logic. The first nine fields are single totals. The rest come in triples that share a stem, with
 * the suffixes 1, 2 and Per, such as profit1, profit2 and profitPer. Nothing here computes or
 * checks one member of a triple from the others, so any relation among them holds only as far as
 * whoever fills the object keeps it.
 */
package com.evsavel.partshelper.bean.operate;

public class GeneralOverviewObject {

    /**
     * Totals are Strings, so numeric display or arithmetic needs parsing and a fallback for null,
     * empty or non-numeric text.
     */
    private String totalMoneyYear;
    private String totalAmountMoneyYear;
    private String unoutgoodsMoney;
    private String unoutgoods;
    private String storageItemPrice;
    private String cardLastAmount;
    private String unconsume;
    private String totalCar;
    private String totalCustomer;

    /**
     * Eight triples follow: unitPrice, billCount, newCustomer, profit, otherOut, otherIn,
     * costMoneySum and xiaoshou. Adding a metric means adding all three fields and their getters
     * so that every stem stays complete.
     */
    private String unitPrice1;
    private String unitPrice2;
    private String unitPricePer;
    private String billCount1;
    private String billCount2;
    private String billCountPer;
    private String newCustomer1;
    private String newCustomer2;
    private String newCustomerPer;
    private String profit1;
    private String profit2;
    private String profitPer;
    private String otherOut1;
    private String otherOut2;
    private String otherOutPer;
    private String otherIn1;
    private String otherIn2;
    private String otherInPer;
    private String costMoneySum1;
    private String costMoneySum2;
    private String costMoneySumPer;
    private String xiaoshou1;
    private String xiaoshou2;
    private String xiaoshouPer;

    /**
     * Getter stems appear in the reverse of the field order, from xiaoshou back to totalMoneyYear.
     * When checking that every field has a getter, compare the two lists from opposite ends.
     */
    public String getXiaoshou1() {
        return xiaoshou1;
    }

    public String getXiaoshou2() {
        return xiaoshou2;
    }

    public String getXiaoshouPer() {
        return xiaoshouPer;
    }

    public String getCostMoneySum1() {
        return costMoneySum1;
    }

    public String getCostMoneySum2() {
        return costMoneySum2;
    }

    public String getCostMoneySumPer() {
        return costMoneySumPer;
    }

    public String getOtherIn1() {
        return otherIn1;
    }

    public String getOtherIn2() {
        return otherIn2;
    }

    public String getOtherInPer() {
        return otherInPer;
    }

    public String getOtherOut1() {
        return otherOut1;
    }

    public String getOtherOut2() {
        return otherOut2;
    }

    public String getOtherOutPer() {
        return otherOutPer;
    }

    public String getProfit1() {
        return profit1;
    }

    public String getProfit2() {
        return profit2;
    }

    public String getProfitPer() {
        return profitPer;
    }

    public String getNewCustomer1() {
        return newCustomer1;
    }

    public String getNewCustomer2() {
        return newCustomer2;
    }

    public String getNewCustomerPer() {
        return newCustomerPer;
    }

    public String getBillCount1() {
        return billCount1;
    }

    public String getBillCount2() {
        return billCount2;
    }

    public String getBillCountPer() {
        return billCountPer;
    }

    public String getUnitPrice1() {
        return unitPrice1;
    }

    public String getUnitPrice2() {
        return unitPrice2;
    }

    public String getUnitPricePer() {
        return unitPricePer;
    }

    public String getTotalCustomer() {
        return totalCustomer;
    }

    public String getTotalCar() {
        return totalCar;
    }

    public String getUnconsume() {
        return unconsume;
    }

    public String getCardLastAmount() {
        return cardLastAmount;
    }

    public String getStorageItemPrice() {
        return storageItemPrice;
    }

    public String getUnoutgoods() {
        return unoutgoods;
    }

    public String getUnoutgoodsMoney() {
        return unoutgoodsMoney;
    }

    public String getTotalAmountMoneyYear() {
        return totalAmountMoneyYear;
    }

    public String getTotalMoneyYear() {
        return totalMoneyYear;
    }
}
