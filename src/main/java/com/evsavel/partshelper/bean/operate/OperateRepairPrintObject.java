/*
 * Collects what a repair bill print-out shows: shop and customer contact data, bill date and code,
 * money totals, service items and three lists of card or payment entries. Money, integral and
 * print-count getters route through StringUtils.getNullOrStringNum, while names, phones, dates and
 * codes are returned as stored. None of the fields has a setter, and the entry types are inner
 * classes declared inside this one.
 */
package com.evsavel.partshelper.bean.operate;

import com.evsavel.partshelper.utils.StringUtils;

import java.util.ArrayList;

public class OperateRepairPrintObject {

    private String stayInMoney;
    private String address;
    private String shopMobilePhone;
    private String recvedMoney;
    private String pickName;
    private String billDate;
    private String plateNumber;
    private String cardMoneyC;
    private String customerName;
    private String mobilePhone;
    private String cardMoneyT;
    private String totalDiscountMoney;
    private String amountMoney;
    private String integralAdd;
    private String printTimes;
    private String code;
    /**
     * Service item lines, each with an item name, code and worker.
     */
    private ArrayList<OperateRepairItemObject> BillItemDetail;
    /**
     * All three lists share the entry type OperateRepairCardObject, so entries in any of them
     * expose the same eight getters whether or not each field is filled.
     */
    private ArrayList<OperateRepairCardObject> cardTimesLast;
    private ArrayList<OperateRepairCardObject> cardMoneyDetail;
    private ArrayList<OperateRepairCardObject> checkoutDetailList;
    private String depositMoney;
    private String pMoney;

    public ArrayList<OperateRepairItemObject> getBillItemDetail() {
        return BillItemDetail;
    }

    public String getDepositMoney() {
        return StringUtils.getNullOrStringNum(depositMoney);
    }

    public String getStayInMoney() {
        return StringUtils.getNullOrStringNum(stayInMoney);
    }

    public String getCode() {
        return code;
    }

    public String getAddress() {
        return address;
    }

    public String getShopMobilePhone() {
        return shopMobilePhone;
    }

    public String getRecvedMoney() {
        return StringUtils.getNullOrStringNum(recvedMoney);
    }

    public String getPickName() {
        return pickName;
    }

    public String getBillDate() {
        return billDate;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public String getCardMoneyC() {
        return StringUtils.getNullOrStringNum(cardMoneyC);
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getTotalDiscountMoney() {
        return StringUtils.getNullOrStringNum(totalDiscountMoney);
    }

    public String getCardMoneyT() {
        return StringUtils.getNullOrStringNum(cardMoneyT);
    }

    public String getAmountMoney() {
        return StringUtils.getNullOrStringNum(amountMoney);
    }

    public String getIntegralAdd() {
        return StringUtils.getNullOrStringNum(integralAdd);
    }

    public String getPrintTimes() {
        return StringUtils.getNullOrStringNum(printTimes);
    }

    /**
     * The lowercase p after get mirrors the field name pMoney. Renaming the method changes the
     * property name derived from it.
     */
    public String getpMoney() {
        return StringUtils.getNullOrStringNum(pMoney);
    }

    public ArrayList<OperateRepairCardObject> getCardTimesLast() {
        return cardTimesLast;
    }

    public ArrayList<OperateRepairCardObject> getCardMoneyDetail() {
        return cardMoneyDetail;
    }

    public ArrayList<OperateRepairCardObject> getCheckoutDetailList() {
        return checkoutDetailList;
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing OperateRepairPrintObject.
     * Outside that class it can only be created as outer.new OperateRepairItemObject().
     */
    public class OperateRepairItemObject{

        private String itemName;
        private String workerName;
        private String itemCode;

        public String getWorkerName() {
            return workerName;
        }

        public String getItemCode() {
            return itemCode;
        }

        public String getItemName() {
            return itemName;
        }
    }

    /**
     * Also a non-static inner class tied to an enclosing print object. Residual amount and amount
     * quantity go through getNullOrStringNum, while pay money is returned raw as text.
     */
    public class OperateRepairCardObject{

        private String residualAmount;
        private String cardDetailId;
        private String packName;
        private String payMethod;
        private String payMoney;
        private String flowCode;
        private String flowName;
        private String amountQty;

        public String getResidualAmount() {
            return StringUtils.getNullOrStringNum(residualAmount);
        }

        public String getCardDetailId() {
            return cardDetailId;
        }

        public String getPackName() {
            return packName;
        }

        public String getPayMethod() {
            return payMethod;
        }

        public String getPayMoney() {
            return payMoney;
        }

        public String getFlowCode() {
            return flowCode;
        }

        public String getFlowName() {
            return flowName;
        }

        public String getAmountQty() {
            return StringUtils.getNullOrStringNum(amountQty);
        }
    }
}
