/*
 * Carries one card balance record made of text fields, BigDecimal amounts and two boolean flags.
 * Many properties have only getters, so within this class their fields stay at their defaults
 * unless something writes the private fields directly. The amounts, package names, id, applyShopId
 * and the change flag also have setters. Two pairs of fields differ only in letter case, and each
 * accessor pair is tied to exactly one field of each pair.
 */
package com.evsavel.partshelper.bean;

import com.evsavel.partshelper.utils.StringUtils;

import java.io.Serializable;
import java.math.BigDecimal;

public class OperateCardMoneyBean implements Serializable {

    private String applyShopId;
    /**
     * id and ID are distinct fields: getId and setId use id, while getID reads ID, which has no
     * setter.
     */
    private String id;
    private String expireNumber;
    private String CardCode;
    private String ID;
    private String cardID;
    private String Money;
    private String realMoney;
    private String state;
    private String CustomerName;
    private String ExpireDate;
    private String isPassword;
    private String operatorName;
    /**
     * chargeMoney, giftMoney and amountMoney are set separately; nothing here computes amountMoney
     * from the other two.
     */
    private BigDecimal chargeMoney;
    private BigDecimal giftMoney;
    private BigDecimal amountMoney;
    private String packName;
    /**
     * packName and PackName are separate fields: getPackNameSelect and setPackSelect use packName,
     * while getPackName and setPackName use PackName. So setPackName("X") leaves getPackNameSelect
     * unchanged.
     */
    private String PackName;
    private boolean isDisabled;
    private boolean isChange;

    /**
     * Under JavaBeans boolean naming, isChange and setChange form a property named change.
     */
    public boolean isChange() {
        return isChange;
    }

    public void setChange(boolean change) {
        isChange = change;
    }

    public String getPackNameSelect() {
        return packName;
    }

    public void setPackSelect(String packSelect) {
        this.packName = packSelect;
    }

    public void setRealMoney(String realMoney) {
        this.realMoney = realMoney;
    }

    /**
     * Returns the stored value passed through StringUtils.getNullOrStringNum, so the text read
     * back may differ from what setRealMoney stored.
     */
    public String getRealMoney() {
        return StringUtils.getNullOrStringNum(realMoney);
    }

    public String getMoney() {
        return Money;
    }

    public String getState() {
        return state;
    }

    public String getExpireDate() {
        return ExpireDate;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public String getCardID() {
        return cardID;
    }

    public String getIsPassword() {
        return isPassword;
    }

    public String getID() {
        return ID;
    }

    public String getCardCode() {
        return CardCode;
    }

    public String getOperatorName() {
        return operatorName;
    }

    /**
     * There is no setter, so within this class isDisabled stays false unless the field is written
     * directly.
     */
    public boolean isDisabled() {
        return isDisabled;
    }

    public String getExpireNumber() {
        return expireNumber;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public BigDecimal getChargeMoney() {
        return chargeMoney;
    }

    public void setChargeMoney(BigDecimal chargeMoney) {
        this.chargeMoney = chargeMoney;
    }

    public BigDecimal getGiftMoney() {
        return giftMoney;
    }

    public void setGiftMoney(BigDecimal giftMoney) {
        this.giftMoney = giftMoney;
    }

    public BigDecimal getAmountMoney() {
        return amountMoney;
    }

    public void setAmountMoney(BigDecimal amountMoney) {
        this.amountMoney = amountMoney;
    }

    public String getPackName() {
        return PackName;
    }

    public void setPackName(String packName) {
        PackName = packName;
    }

    public String getApplyShopId() {
        return applyShopId;
    }

    public void setApplyShopId(String applyShopId) {
        this.applyShopId = applyShopId;
    }
}
