/*
 * Holds one deduction entry: sheet and card codes, a name and plate number, creation and payment
 * times, a type name, a commission amount and a sortID, all read-only strings.
 */
package com.evsavel.partshelper.bean.operate;

public class DeductionDefiniteObject {

    private String sheetCode;

    private String name;

    private String plateNumber;

    private String createTime;

    private String amountCommission;

    private String typeName;

    private String cardCode;

    private String payTime;

    /**
     * Kept as text, so ordering by it without parsing compares strings; "10" sorts before "9".
     */
    private String sortID;

    public String getSortID() {
        return sortID;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getCardCode() {
        return cardCode;
    }

    public String getAmountCommission() {
        return amountCommission;
    }

    public String getSheetCode() {
        return sheetCode;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getName() {
        return name;
    }

    public String getPlateNumber() {
        return plateNumber;
    }
}
