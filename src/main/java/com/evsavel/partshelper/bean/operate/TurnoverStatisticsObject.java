/*
 * Carries a snapshot of business statistics as plain strings. It covers receipts and unit prices,
 * repair counts and amounts by stage, card purchases and balances, customer and car counts,
 * inventory amount, cost, profit and profit rate. Every field is private with a getter and no
 * setter, so this class never assigns them, and each getter returns null until the field is filled
 * from outside. Because every value is a string, the caller must parse it before doing any
 * arithmetic or comparison, and the class enforces no format or range.
 */
package com.evsavel.partshelper.bean.operate;

/**
 * 经营数据统计
 */
public class TurnoverStatisticsObject {
    private String unitPrice;
    private String customerInfoNum;
    private String awayCustomerNum;
    private String cardmoneyBuyMoney;
    /**
     * Card figures come in Num/Money pairs, such as cardTimesLastNum with cardTimesLastMoney.
     * Getter names keep each field's exact casing, so cardmoneyBuyMoney is lower case while
     * cardMoneyLastMoney is camel case.
     */
    private String cardTimesLastMoney;
    private String repairMoney;
    private String newCustomerNum;
    private String activeCustomerNum;
    private String cardmoneyBuyNum;
    private String cardTimesLastNum;
    /**
     * Repair figures are split into separate count and money fields for each stage (in, now,
     * complete, uncomplete, check-out), and no total across the stages is computed here.
     */
    private String repairCompleteMoney;
    private String repairCheckOutMoney;
    private String repairInNum;
    /**
     * Nothing links totalReceiptsMoney to the suffixed receipt fields in this class; each value is
     * stored and returned independently.
     */
    private String receiptsMoneyW;
    private String repairUnCompleteMoney;
    private String inventoryAmount;
    private String repairNowNum;
    /**
     * profitRate sits beside profit and costMoney but is not derived from them here. Its scale,
     * fraction or percentage, is whatever was stored.
     */
    private String profitRate;
    private String costMoney;
    private String profit;
    private String cardTimesBuyNum;
    private String unitPriceR;
    private String cardMoneyLastNum;
    private String newCarNum;
    private String receiptsMoneyS;
    private String repairCheckOutNum;
    private String unitPriceUnWash;
    private String receiptsMoneyR;
    private String cardInfoNum;
    private String repairCompleteNum;
    private String carNum;
    private String cardMoneyLastMoney;
    private String cardTimesBuyMoney;
    private String totalReceiptsMoney;
    private String washInNum;




    /**
     * Every getter below returns its field unchanged, with no null handling, unlike the
     * StringUtils-wrapped getters in TranferOrderListObject.
     */
    public String getUnitPrice() {
        return unitPrice;
    }

    public String getCustomerInfoNum() {
        return customerInfoNum;
    }

    public String getAwayCustomerNum() {
        return awayCustomerNum;
    }

    public String getCardmoneyBuyMoney() {
        return cardmoneyBuyMoney;
    }

    public String getCardTimesLastMoney() {
        return cardTimesLastMoney;
    }

    public String getRepairMoney() {
        return repairMoney;
    }

    public String getNewCustomerNum() {
        return newCustomerNum;
    }

    public String getActiveCustomerNum() {
        return activeCustomerNum;
    }

    public String getCardmoneyBuyNum() {
        return cardmoneyBuyNum;
    }

    public String getCardTimesLastNum() {
        return cardTimesLastNum;
    }

    public String getRepairCompleteMoney() {
        return repairCompleteMoney;
    }

    public String getRepairCheckOutMoney() {
        return repairCheckOutMoney;
    }

    public String getRepairInNum() {
        return repairInNum;
    }

    public String getReceiptsMoneyW() {
        return receiptsMoneyW;
    }

    public String getRepairUnCompleteMoney() {
        return repairUnCompleteMoney;
    }

    public String getInventoryAmount() {
        return inventoryAmount;
    }

    public String getRepairNowNum() {
        return repairNowNum;
    }

    public String getProfitRate() {
        return profitRate;
    }

    public String getCostMoney() {
        return costMoney;
    }

    public String getProfit() {
        return profit;
    }

    public String getCardTimesBuyNum() {
        return cardTimesBuyNum;
    }

    public String getUnitPriceR() {
        return unitPriceR;
    }

    public String getCardMoneyLastNum() {
        return cardMoneyLastNum;
    }

    public String getNewCarNum() {
        return newCarNum;
    }

    public String getReceiptsMoneyS() {
        return receiptsMoneyS;
    }

    public String getRepairCheckOutNum() {
        return repairCheckOutNum;
    }

    public String getUnitPriceUnWash() {
        return unitPriceUnWash;
    }

    public String getReceiptsMoneyR() {
        return receiptsMoneyR;
    }

    public String getCardInfoNum() {
        return cardInfoNum;
    }

    public String getRepairCompleteNum() {
        return repairCompleteNum;
    }

    public String getCarNum() {
        return carNum;
    }

    public String getCardMoneyLastMoney() {
        return cardMoneyLastMoney;
    }

    public String getCardTimesBuyMoney() {
        return cardTimesBuyMoney;
    }

    public String getTotalReceiptsMoney() {
        return totalReceiptsMoney;
    }

    public String getWashInNum() {
        return washInNum;
    }
}
