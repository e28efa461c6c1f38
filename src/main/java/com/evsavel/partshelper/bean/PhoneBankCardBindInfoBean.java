/*
 * Holds four status flags plus rate, phone and minimum-amount strings; the flags read false and
 * the strings null until set.
 */
package com.evsavel.partshelper.bean;

public class PhoneBankCardBindInfoBean {
    private boolean isBindPhone;
    private boolean isBindCard;
    private boolean isSign;
    private boolean isPay;
    private String rate; //费率
    private String phone; //手机号
    /**
     * rate and minMoney are strings, so numeric use needs parsing; new BigDecimal(minMoney) throws
     * NullPointerException when the field is unset and NumberFormatException on non-numeric text.
     */
    private String minMoney; //最小转账金额

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getMinMoney() {
        return minMoney;
    }

    public void setMinMoney(String minMoney) {
        this.minMoney = minMoney;
    }

    public boolean isSign() {
        return isSign;
    }

    public void setSign(boolean sign) {
        isSign = sign;
    }

    public boolean isPay() {
        return isPay;
    }

    public void setPay(boolean pay) {
        isPay = pay;
    }

    /**
     * Two accessor styles coexist: isSign and isPay drop the is prefix, while isIsBindPhone and
     * isIsBindCard keep it, so callers must use each exact name.
     */
    public boolean isIsBindPhone() {
        return isBindPhone;
    }

    public void setIsBindPhone(boolean isBindPhone) {
        this.isBindPhone = isBindPhone;
    }

    public boolean isIsBindCard() {
        return isBindCard;
    }

    public void setIsBindCard(boolean isBindCard) {
        this.isBindCard = isBindCard;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
