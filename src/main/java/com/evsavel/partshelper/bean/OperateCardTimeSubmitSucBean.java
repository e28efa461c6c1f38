/*
 * Carries a pair of text identifiers, a card ID and a sheet ID, through plain getters and setters;
 * both stay null until set.
 */
package com.evsavel.partshelper.bean;

public class OperateCardTimeSubmitSucBean {

    private String cardID;
    private String sheetID;

    public String getCardID() {
        return cardID;
    }

    public void setCardID(String cardID) {
        this.cardID = cardID;
    }

    public String getSheetID() {
        return sheetID;
    }

    public void setSheetID(String sheetID) {
        this.sheetID = sheetID;
    }
}
