/*
 * Describes one recharge or package purchase record for a customer: the shops that sold and accept
 * it, card and customer IDs, amounts, balance, times, type, and the linked package and business
 * item. The class only holds values; getters return fields as stored and setters assign their
 * arguments. Every money field is kept as a String that callers must parse. It is not
 * Serializable.
 */
package com.evsavel.partshelper.bean;

public class OperateStoredListBean {
    /**
     * ApplyShopID and BuyShopID are separate shop IDs, as are the names ShopName and
     * applyShopName; no accessor copies one into the other.
     */
    private String ApplyShopID;//店铺ID
    private String ShopName;//店铺名


    private String BuyShopID;//店铺ID

    //余额
    private String balance;
    //项目code
    private String BizCode;

    public String getPayeeTime() {
        return PayeeTime;
    }

    public void setPayeeTime(String payeeTime) {
        PayeeTime = payeeTime;
    }

    public String getShopName() {
        return ShopName;
    
    }

    public void setShopName(String shopName) {
        ShopName = shopName;
    }

    public String getGiftMoney() {
        return GiftMoney;
    }

    public void setGiftMoney(String giftMoney) {
        GiftMoney = giftMoney;
    }

    private String GiftMoney;//赠送金额

    public String getBuyShopID() {
        return BuyShopID;
    }

    public void setBuyShopID(String buyShopID) {
        BuyShopID = buyShopID;
    }

    private String CreateTime;

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    private  String UnionID;

    public String getUnionID() {
        return UnionID;
    }

    public void setUnionID(String unionID) {
        UnionID = unionID;
    }

    private String CustomerID;

    public String getCustomerID() {
        return CustomerID;
    }

    public void setCustomerID(String customerID) {
        CustomerID = customerID;
    }

    private String CardID;//卡号

    public String getCardID() {
        return CardID;
    }

    public void setCardID(String cardID) {
        CardID = cardID;
    }

    private  String applyShopName;//充值门店

    public String getApplyShopName() {
        return applyShopName;
    }

    public void setApplyShopName(String applyShopName) {
        this.applyShopName = applyShopName;
    }

    private String Money;

    public String getMoney() {
        return Money;
    }

    public void setMoney(String money) {
        Money = money;
    }

    private String Type;

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    /**
     * PacKName and PackName differ only in the case of one letter and are two distinct fields with
     * their own accessors. Setting one leaves the other null, so callers must use the pair that
     * was filled. PacKID likewise stands alone.
     */
    private String PacKName;//套餐名


    public String getPacKName() {
        return PacKName;
    }

    public void setPacKName(String PacKName) {
        this.PacKName = PacKName;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    private String PackName;
    /**
     * TotalMoney, GiftMoney, ChargeMoney, Money and balance are independent Strings; nothing here
     * computes balance from the others, so any sum or comparison is done by the caller after
     * parsing.
     */
    private String TotalMoney;//充值金额

    public String getPackName() {
        return PackName;
    }

    public void setPackName(String packName) {
        PackName = packName;
    }

    public String getTotalMoney() {
        return TotalMoney;
    }

    public void setTotalMoney(String TotalMoney) {
        this.TotalMoney = TotalMoney;
    }

    private String ID;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getApplyShopID() {
        return ApplyShopID;
    }

    public void setApplyShopID(String ApplyShopID) {
        this.ApplyShopID = ApplyShopID;
    }

    private String PacKID;

    public String getPacKID() {
        return PacKID;
    }

    public void setPacKID(String PacKID) {
        this.PacKID = PacKID;
    }

    //项目id
    private String BizID;

    public String getBizID() {
        return BizID;
    }

    public void setBizID(String BizID) {
        this.BizID = BizID;
    }

    private String ChargeMoney;//销售价格

    public String getChargeMoney() {
        return ChargeMoney;
    }

    public void setChargeMoney(String ChargeMoney) {
        this.ChargeMoney = ChargeMoney;
    }


    private String LastTime;


    public String getLastTime() {
        return LastTime;
    }

    public void setLastTime(String lastTime) {
        LastTime = lastTime;
    }

    public String getBizCode() {
        return BizCode;
    }

    public void setBizCode(String bizCode) {
        BizCode = bizCode;
    }



    /**
     * PayeeTime, like CreateTime and LastTime, is a String, so any date comparison needs parsing
     * by the caller; it reads null until setPayeeTime runs.
     */
    private String PayeeTime;//可操作时间


}
