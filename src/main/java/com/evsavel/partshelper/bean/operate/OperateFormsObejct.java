/*
 * Holds one summary of sales, payment, purchase, top-up, profit and customer totals as strings,
 * plus a list of payment rows held in an inner class. Every getter returns its field unchanged
 * except two. getList never returns null, and getOutfactoryCount substitutes "0" for an empty
 * value, so display code can use both without a null check. There are no setters.
 */
package com.evsavel.partshelper.bean.operate;

import com.evsavel.partshelper.utils.StringUtils;

import java.util.ArrayList;

public class OperateFormsObejct {

    private String totalMoney;          // 销售总额
    private String cash;                // 现金总额
    private String cardMoney;           // 刷卡总额
    private String purchaseMoney;       // 采购总额
    private String stayInMoney;
    private String preTotal;            // 充值总额
    private String cardMoneyPre;        // 卡充值总额
    private String profit;              // 毛利
    private String payTotal;            // 应收款
    private String cardTimesPre;
    private String purchaseReturnMoney; // 采购退货金额
    private String custAddCount;        // 新增车主数量
    private String custCount;           // 车主总数
    private String stayInReturn;
    private String outfactoryCount;    // 开单数

    public String getCardMoneyPre() {
        return cardMoneyPre;
    }

    public String getPurchaseMoney() {
        return purchaseMoney;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    private ArrayList<OperateFormsItemObject> list;

    public ArrayList<OperateFormsItemObject> getList() {
        // When the field is null, a new empty list is built on each call and never stored, so
        // anything added to it is lost. Once the field is set, the same list is returned every
        // time.
        return list == null ? new ArrayList<OperateFormsItemObject>() : list;
    }

    public String getCardTimesPre() {
        return cardTimesPre;
    }

    public String getStayInMoney() {
        return stayInMoney;
    }

    public String getPayTotal() {
        return payTotal;
    }

    public String getCardMoney() {
        return cardMoney;
    }

    public String getPreTotal() {
        return preTotal;
    }

    public String getPurchaseReturnMoney() {
        return purchaseReturnMoney;
    }

    public String getCustAddCount() {
        return custAddCount;
    }

    public String getCash() {
        return cash;
    }

    public String getProfit() {
        return profit;
    }

    public String getCustCount() {
        return custCount;
    }

    public String getStayInReturn() {
        return stayInReturn;
    }

    public String getOutfactoryCount() {
        // Falls back to "0" whenever StringUtils.isEmpty reports the field empty. For example, a
        // missing count shows as "0", while "12" is returned as it is.
        return StringUtils.isEmpty(outfactoryCount) ? "0" : outfactoryCount;
    }

    /**
     * This is a non-static inner class, so each payment row keeps a reference to an enclosing
     * OperateFormsObejct and cannot be created without one. Its fields have getters only.
     */
    public class OperateFormsItemObject{
        private String PlateNumber;
        private String ID;
        private String PayMoney;
        private String PayMethod;
        private String LastPayTime;
        private String LastPayeeName;

        public String getLastPayeeName() {
            return LastPayeeName;
        }

        public String getPlateNumber() {
            return PlateNumber;
        }

        public String getLastPayTime() {
            return LastPayTime;
        }

        public String getPayMethod() {
            return PayMethod;
        }

        public String getID() {
            return ID;
        }

        public String getPayMoney() {
            return PayMoney;
        }
    }
}
