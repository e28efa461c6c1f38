/*
 * Represents one business document that can be listed for invoicing: customer, sheet state,
 * payment state and tax money fields held as strings, plus a boolean selection flag. The money and
 * tax getters and getSpelling pass their values through StringUtils.getNullOrStringNum, getBizID
 * goes through StringUtils.getNullOrString, and the remaining getters return raw fields.
 * InvoiceOrderDetailObject uses this class for the documents attached to an invoice request.
 */
package com.evsavel.partshelper.bean.operate;

import com.evsavel.partshelper.utils.StringUtils;

import java.io.Serializable;

public class InvoiceDocumentItemObject implements Serializable {
    private String BillDate;
    private String CustomerName;
    /**
     * ID and id are two separate fields. setId writes only the lowercase one, so getID does not
     * see the value it sets.
     */
    private String ID;
    private String PlateNumber;
    private String TotalReceiptsMoney;
    private String ManagerName;
    private String SheetState;
    private String id;
    private String code;
    private String Spelling;
    private String openState;
    private String sheetStates;
    private String IsWorker;
    private String sumRMoney;
    private String AmountMoney;
    private String TaxRate;
    private String TaxMoney;
    private String RMoney;
    private String PickName;
    private String PayState;
    private String PayClearState;
    private String BizID;
    private String SheetType;
    /**
     * Starts false, and only setCheck changes it. It is kept in memory alongside the document
     * data.
     */
    private boolean isCheck = false;

    public void setBizID(String bizID) {
        BizID = bizID;
    }

    /**
     * Uses getNullOrString, which is a different helper from the getNullOrStringNum used by the
     * money getters.
     */
    public String getBizID() {
        return StringUtils.getNullOrString(BizID);
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getID() {
        return ID;
    }

    public void setTaxMoney(String taxMoney) {
        TaxMoney = taxMoney;
    }

    public void setTaxRate(String taxRate) {
        TaxRate = taxRate;
    }

    public void setRMoney(String RMoney) {
        this.RMoney = RMoney;
    }

    public void setAmountMoney(String amountMoney) {
        AmountMoney = amountMoney;
    }

    public String getRMoney() {
        return StringUtils.getNullOrStringNum(RMoney);
    }

    public String getAmountMoney() {
        return StringUtils.getNullOrStringNum(AmountMoney);
    }

    public String getTaxRate() {
        return StringUtils.getNullOrStringNum(TaxRate);
    }

    public String getTaxMoney() {
        return StringUtils.getNullOrStringNum(TaxMoney);
    }

    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public String getIsWorker() {
        return IsWorker;
    }

    public String getCode() {
        return code;
    }

    public String getManagerName() {
        return ManagerName;
    }

    public String getSheetState() {
        return SheetState;
    }

    /**
     * Returned raw, unlike getRMoney, which normalises RMoney through the helper.
     */
    public String getSumRMoney() {
        return sumRMoney;
    }

    public String getId() {
        return id;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public String getTotalReceiptsMoney() {
        return TotalReceiptsMoney;
    }

    public String getPlateNumber() {
        return PlateNumber;
    }

    public void setSpelling(String spelling) {
        Spelling = spelling;
    }

    public String getSpelling() {
        return StringUtils.getNullOrStringNum(Spelling);
    }

    public String getOpenState() {
        return openState;
    }

    public String getPickName() {
        return PickName;
    }

    public String getBillDate() {
        return BillDate;
    }

    public String getSheetStates() {
        return sheetStates;
    }

    public String getPayState() {
        return PayState;
    }

    public String getPayClearState() {
        return PayClearState;
    }

    public String getSheetType() {
        return SheetType;
    }
}
