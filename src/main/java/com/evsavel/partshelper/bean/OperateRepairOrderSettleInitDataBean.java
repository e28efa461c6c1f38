/*
 * Carries the starting figures for settling a repair order: amounts, discounts, card, integral and
 * credit values, plus flags about card times and remaining money. Most numeric getters pass the
 * stored text through StringUtils.getNullOrStringNum and return that method's result. IDs, codes,
 * checkoutMoney and stayInTime come back exactly as stored. customerID, isOpenAllInPay,
 * pRemaindMoney, canUsePRemaindMoney, userDiscountsSheet and giveCoupon have getters but no
 * setters, so this class never assigns them after construction.
 */
package com.evsavel.partshelper.bean;

import com.evsavel.partshelper.utils.StringUtils;

/**
 * 维修单结算初始化对象
 */
public class OperateRepairOrderSettleInitDataBean {


    /**
     * 赠送优惠券
     */
    private String userDiscountsSheet;
    /**
     * giveCoupon is a primitive int that starts at 0 and has no setter, so it reads 0 unless a
     * value is written by reflection.
     */
    private int giveCoupon = 0;


    public String getUserDiscountsSheet() {
        return userDiscountsSheet;
    }

    public int getGiveCoupon() {
        return giveCoupon;
    }

    private String isOpenAllInPay;
    private String goodsDiscountMoney;
    private String checkoutMoney;
    /**
     * hasCardTimes and canUsePRemaindMoney are Boolean objects, so they are null when unset, and
     * unboxing them in an if or into a boolean then throws NullPointerException;
     * Boolean.TRUE.equals(value) treats null as false.
     */
    private Boolean hasCardTimes;
    private String stayInTime;
    private String creditMoney;
    private String integralDeductionScale;
    private String pRemaindMoney;
    private String integral;
    private String customerID;
    private Boolean canUsePRemaindMoney;
    private String amountMoney;
    private String itemDiscountMoney;
    private String cardCode;
    private String cardTimeMoney;
    private String cardID;
    private String integralAddScale;
    private String cardTimeDiscountMoney;

    public String getIsOpenAllInPay() {
        return isOpenAllInPay;
    }

    public String getCustomerID() {
        return customerID;
    }

    /**
     * Callers receive the result of StringUtils.getNullOrStringNum rather than the field itself.
     * The same applies to the card-time, integral, credit, discount and amount getters below.
     */
    public String getpRemaindMoney() {
        return StringUtils.getNullOrStringNum(pRemaindMoney);
    }

    public Boolean getCanUsePRemaindMoney() {
        return canUsePRemaindMoney;
    }

    public String getStayInTime() {
        return stayInTime;
    }

    public void setStayInTime(String stayInTime) {
        this.stayInTime = stayInTime;
    }

    public String getCardTimeDiscountMoney() {
        return StringUtils.getNullOrStringNum(cardTimeDiscountMoney);
    }

    public void setCardTimeDiscountMoney(String cardTimeDiscountMoney) {
        this.cardTimeDiscountMoney = cardTimeDiscountMoney;
    }

    public String getIntegralAddScale() {
        return StringUtils.getNullOrStringNum(integralAddScale);
    }

    public void setIntegralAddScale(String integralAddScale) {
        this.integralAddScale = integralAddScale;
    }

    public String getCardCode() {
        return cardCode;
    }

    public void setCardCode(String cardCode) {
        this.cardCode = cardCode;
    }

    public String getCardTimeMoney() {
        return StringUtils.getNullOrStringNum(cardTimeMoney);
    }

    public void setCardTimeMoney(String cardTimeMoney) {
        this.cardTimeMoney = cardTimeMoney;
    }

    public String getGoodsDiscountMoney() {
        return StringUtils.getNullOrStringNum(goodsDiscountMoney);
    }

    public void setGoodsDiscountMoney(String goodsDiscountMoney) {
        this.goodsDiscountMoney = goodsDiscountMoney;
    }

    public String getCreditMoney() {
        return StringUtils.getNullOrStringNum(creditMoney);
    }

    public void setCreditMoney(String creditMoney) {
        this.creditMoney = creditMoney;
    }

    /**
     * Returned raw, with no StringUtils pass, so a null or empty checkoutMoney reaches callers
     * unchanged, unlike amountMoney and the discount totals.
     */
    public String getCheckoutMoney() {
        return checkoutMoney;
    }

    public void setCheckoutMoney(String checkoutMoney) {
        this.checkoutMoney = checkoutMoney;
    }

    /**
     * Both scale values are text; any arithmetic on them must parse the returned string first.
     */
    public String getIntegralDeductionScale() {
        return StringUtils.getNullOrStringNum(integralDeductionScale);
    }

    public void setIntegralDeductionScale(String integralDeductionScale) {
        this.integralDeductionScale = integralDeductionScale;
    }

    public String getItemDiscountMoney() {
        return StringUtils.getNullOrStringNum(itemDiscountMoney);
    }

    public void setItemDiscountMoney(String itemDiscountMoney) {
        this.itemDiscountMoney = itemDiscountMoney;
    }

    public String getIntegral() {
        return StringUtils.getNullOrStringNum(integral);
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getCardID() {
        return cardID;
    }

    public void setCardID(String cardID) {
        this.cardID = cardID;
    }

    public String getAmountMoney() {
        return StringUtils.getNullOrStringNum(amountMoney);
    }

    public void setAmountMoney(String amountMoney) {
        this.amountMoney = amountMoney;
    }

    /**
     * May return null when never set; see the unboxing note above before using it in a condition.
     */
    public Boolean getHasCardTimes() {
        return hasCardTimes;
    }

    public void setHasCardTimes(Boolean hasCardTimes) {
        this.hasCardTimes = hasCardTimes;
    }
}
