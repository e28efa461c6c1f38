/*
 * Holds one page of customer records: a total count, a page size and a list of ItemsBean rows.
 * Each row is a flat record of one customer's identity, contact details, card, balances, points,
 * shop and WeChat binding fields. Neither class computes, checks or links any field, so paging
 * arithmetic and any parsing of amounts, times and IDs held as Strings is left to the caller. Only
 * one getter, for isWxBind2, does not return its field as stored; it passes the value through
 * StringUtils.getNullOrString.
 */
package com.evsavel.partshelper.bean;

import com.evsavel.partshelper.utils.StringUtils;

import java.util.List;

/**
 * 经营-客户列表Bean
 */

public class OperateCustomerListBean {

    /**
     * Defaults to 0 when never set, so a missing count reads as zero rather than as unknown.
     * Reflection reports each field under its name exactly as written here, so renaming a field
     * changes the name reflection reports for it.
     */
    private int TotalSize;
    /**
     * Also defaults to 0, so a caller that divides TotalSize by it must handle zero. A page count
     * needs rounding up: TotalSize 45 with pageSize 20 gives 45 / 20 = 2 in int division, but the
     * rows span 3 pages.
     */
    private int pageSize;
    /**
     * Null until setItems is called. getItems returns this same reference, so changes made through
     * it change this bean's list.
     */
    private List<ItemsBean> Items;

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotalSize() {
        return TotalSize;
    }

    public void setTotalSize(int totalSize) {
        TotalSize = totalSize;
    }

    public List<ItemsBean> getItems() {
        return Items;
    }

    public void setItems(List<ItemsBean> items) {
        Items = items;
    }

    /**
     * One customer row. Only SourceType, IsPerfect and __row_number__ are primitives and default
     * to 0 or false. Every other field is a String and stays null until it is set.
     */
    public static class ItemsBean {

        private String CheckoutMoney;
        /**
         * An int, so a value that was never set and a real 0 read the same.
         */
        private int SourceType;
        private String Spelling;
        private String Money;
        private String ID;
        private String MobilePhone;
        private String Integral;
        /**
         * Read by both isPerfect() and isIsPerfect(), and written only by setIsPerfect. Both
         * getters report the same field, so removing either one breaks any code that calls that
         * name.
         */
        private boolean IsPerfect;
        private String Name;
        private String TotalIntegral;
        private String Birthday;
        private String StayInTime;
        private String StayInMoney;
        /**
         * Defaults to 0 when never set. Its accessors use the same double-underscore name,
         * get__row_number__ and set__row_number__.
         */
        private int __row_number__;
        private String LevelID;
        private String CustomerName;
        private String CustomerTagID;
        private String Comment;
        private String WxNickName;
        private String CreateTime;
        private String UnionID;
        private String UnitID;
        private String CardCode;
        private String WxOpenID;
        private String CreditMoney;
        private String CustomerUnitID;
        private String CardInfoId;
        /**
         * A separate field from Birthday with its own getter and setter. Nothing in this class
         * keeps the two in step.
         */
        private String Birthday1;
        private String ShopName;
        private String ShopID;
        private String LastTime;
        private String HeadImgurl;
        private String CusromerType;
        private String userName;
        private String AllinpayUserID;
        private String ShortSpelling;
        private String LevelName;
        /**
         * wxBind and isWxBind2 have getters but no setters in this class. They change only if the
         * field is written directly, for example by reflection; otherwise wxBind reads as null.
         */
        private String wxBind;
        private String isWxBind2;

        /**
         * The only getter in ItemsBean that does not return its field as is. Callers get whatever
         * StringUtils.getNullOrString produces for the stored value, including when the field was
         * never written.
         */
        public String getIsWxBind2() {
            return StringUtils.getNullOrString(isWxBind2);
        }

        public String getWxBind() {
            return wxBind;
        }

        /**
         * Reads the same IsPerfect field as isIsPerfect below, so the two always agree.
         */
        public boolean isPerfect() {
            return IsPerfect;
        }

        public String getAllinpayUserID() {
            return AllinpayUserID;
        }

        public void setAllinpayUserID(String allinpayUserID) {
            AllinpayUserID = allinpayUserID;
        }

        public String getCustomerUnitID() {
            return CustomerUnitID;
        }

        public void setCustomerUnitID(String customerUnitID) {
            CustomerUnitID = customerUnitID;
        }

        public String getShopName() {
            return ShopName;
        }

        public void setShopName(String shopName) {
            ShopName = shopName;
        }

        /**
         * Returns 0 for a row whose number was never set.
         */
        public int get__row_number__() {
            return __row_number__;
        }

        public void set__row_number__(int __row_number__) {
            this.__row_number__ = __row_number__;
        }

        public int getSourceType() {
            return SourceType;
        }

        public void setSourceType(int sourceType) {
            SourceType = sourceType;
        }

        public String getHeadImgurl() {
            return HeadImgurl;
        }

        public void setHeadImgurl(String headImgurl) {
            HeadImgurl = headImgurl;
        }

        public String getBirthday() {
            return Birthday;
        }

        public void setBirthday(String birthday) {
            Birthday = birthday;
        }

        public String getCheckoutMoney() {
            return CheckoutMoney;
        }

        public void setCheckoutMoney(String checkoutMoney) {
            CheckoutMoney = checkoutMoney;
        }

        public String getMobilePhone() {
            return MobilePhone;
        }

        public void setMobilePhone(String mobilePhone) {
            MobilePhone = mobilePhone;
        }

        public boolean isIsPerfect() {
            return IsPerfect;
        }

        public void setIsPerfect(boolean isPerfect) {
            IsPerfect = isPerfect;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getMoney() {
            return Money;
        }

        public void setMoney(String money) {
            Money = money;
        }

        public String getCardInfoId() {
            return CardInfoId;
        }

        public void setCardInfoId(String cardInfoId) {
            CardInfoId = cardInfoId;
        }

        public String getBirthday1() {
            return Birthday1;
        }

        public void setBirthday1(String birthday1) {
            Birthday1 = birthday1;
        }

        public String getStayInTime() {
            return StayInTime;
        }

        public void setStayInTime(String stayInTime) {
            StayInTime = stayInTime;
        }

        public String getIntegral() {
            return Integral;
        }

        public void setIntegral(String integral) {
            Integral = integral;
        }

        public String getID() {
            return ID;
        }

        /**
         * The parameter shadows the field, so this.ID is needed; without it the assignment would
         * write the parameter to itself and leave the field null.
         */
        public void setID(String ID) {
            this.ID = ID;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public void setCustomerName(String customerName) {
            CustomerName = customerName;
        }

        public String getWxOpenID() {
            return WxOpenID;
        }

        public void setWxOpenID(String wxOpenID) {
            WxOpenID = wxOpenID;
        }

        public String getTotalIntegral() {
            return TotalIntegral;
        }

        public void setTotalIntegral(String totalIntegral) {
            TotalIntegral = totalIntegral;
        }

        public String getLevelID() {
            return LevelID;
        }

        public void setLevelID(String levelID) {
            LevelID = levelID;
        }

        public String getCustomerTagID() {
            return CustomerTagID;
        }

        public void setCustomerTagID(String customerTagID) {
            CustomerTagID = customerTagID;
        }

        public String getComment() {
            return Comment;
        }

        public void setComment(String comment) {
            Comment = comment;
        }

        public String getSpelling() {
            return Spelling;
        }

        public void setSpelling(String spelling) {
            Spelling = spelling;
        }

        public String getWxNickName() {
            return WxNickName;
        }

        public void setWxNickName(String wxNickName) {
            WxNickName = wxNickName;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String createTime) {
            CreateTime = createTime;
        }

        public String getUnionID() {
            return UnionID;
        }

        public void setUnionID(String unionID) {
            UnionID = unionID;
        }

        public String getCardCode() {
            return CardCode;
        }

        public void setCardCode(String cardCode) {
            CardCode = cardCode;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            // Uses this.userName for the same shadowing reason as setID; the field starts
            // lowercase while most of its neighbours do not.
            this.userName = userName;
        }

        public String getCreditMoney() {
            return CreditMoney;
        }

        public void setCreditMoney(String creditMoney) {
            CreditMoney = creditMoney;
        }

        public String getUnitID() {
            return UnitID;
        }

        public void setUnitID(String unitID) {
            UnitID = unitID;
        }

        public String getStayInMoney() {
            return StayInMoney;
        }

        public void setStayInMoney(String stayInMoney) {
            StayInMoney = stayInMoney;
        }

        public String getShortSpelling() {
            return ShortSpelling;
        }

        public void setShortSpelling(String shortSpelling) {
            ShortSpelling = shortSpelling;
        }

        public String getLevelName() {
            return LevelName;
        }

        public void setLevelName(String levelName) {
            LevelName = levelName;
        }

        public String getCusromerType() {
            return CusromerType;
        }

        public void setCusromerType(String cusromerType) {
            CusromerType = cusromerType;
        }

        public String getShopID() {
            return ShopID;
        }

        public void setShopID(String shopID) {
            ShopID = shopID;
        }

        public String getLastTime() {
            return LastTime;
        }

        public void setLastTime(String lastTime) {
            LastTime = lastTime;
        }
    }
}
