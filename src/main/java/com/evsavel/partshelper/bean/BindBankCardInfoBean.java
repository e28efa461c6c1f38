/*
 * Read-only record of a bound bank card: account and card type, card number, phone, bind state and
 * bind time. All six are strings, including the state and time, so callers compare them as text.
 */
package com.evsavel.partshelper.bean;

public class BindBankCardInfoBean {

    private String accountType;
    private String cardType;
    private String cardNo;
    private String phone;
    private String bindState;
    private String bindTime;

    public String getAccountType() {
        return accountType;
    }

    public String getCardType() {
        return cardType;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getPhone() {
        return phone;
    }

    public String getBindState() {
        return bindState;
    }

    public String getBindTime() {
        return bindTime;
    }
}
