/*
 * Bundles the full detail of one group booking in three parts. It holds the same six summary
 * figures as GroupBookingDateDetailsBean, one GroupItemBean describing the listing, and a list of
 * CustomerInfoBean rows for its customers. The outer class and both nested classes implement
 * Serializable, so Java serialization can write the whole graph, customer list included. Every
 * value is stored and returned unchanged, and no figure is derived from another.
 */
package com.evsavel.partshelper.bean;

import java.io.Serializable;
import java.util.List;

public class GroupDetailsBean implements Serializable {

    /**
     * fail : 2
     * share : 5
     * realMoney : 75000
     * buyPersonCount : 6
     * look : 0
     * successSheet : 1
     */

    private int fail;
    /**
     * groupItem is a single nested object, not a list. It is null until setGroupItem runs, so
     * callers reaching into it must check first.
     */
    private GroupItemBean groupItem;
    private int share;
    private double realMoney;
    private int buyPersonCount;
    private int look;
    private int successSheet;
    /**
     * customerInfo stays null until it is set, and its size is not checked against buyPersonCount
     * or any other count here.
     */
    private List<CustomerInfoBean> customerInfo;

    public int getFail() {
        return fail;
    }

    public void setFail(int fail) {
        this.fail = fail;
    }

    public GroupItemBean getGroupItem() {
        return groupItem;
    }

    public void setGroupItem(GroupItemBean groupItem) {
        this.groupItem = groupItem;
    }

    public int getShare() {
        return share;
    }

    public void setShare(int share) {
        this.share = share;
    }

    public double getRealMoney() {
        return realMoney;
    }

    public void setRealMoney(double realMoney) {
        this.realMoney = realMoney;
    }

    public int getBuyPersonCount() {
        return buyPersonCount;
    }

    public void setBuyPersonCount(int buyPersonCount) {
        this.buyPersonCount = buyPersonCount;
    }

    public int getLook() {
        return look;
    }

    public void setLook(int look) {
        this.look = look;
    }

    public int getSuccessSheet() {
        return successSheet;
    }

    public void setSuccessSheet(int successSheet) {
        this.successSheet = successSheet;
    }

    public List<CustomerInfoBean> getCustomerInfo() {
        return customerInfo;
    }

    public void setCustomerInfo(List<CustomerInfoBean> customerInfo) {
        this.customerInfo = customerInfo;
    }

    /**
     * Must stay Serializable because it is a field of the serializable outer class. Serializing a
     * GroupDetailsBean whose groupItem did not implement the interface would throw
     * NotSerializableException.
     */
    public static class GroupItemBean implements Serializable{

        private String ItemID;
        private String EndTime;
        private String CreateTime;
        /**
         * This class has itemPhoto where GroupBookingBean.ItemsBean has PhotoPath, and it has no
         * row number. The two classes are therefore not interchangeable, and any copying between
         * them must map the fields by hand.
         */
        private String itemPhoto;
        private String ID;
        private String ShopID;
        private double itemPrice;
        private double Price;
        private int BrowsingVolume;
        private int SoldCount;
        private int start;
        private String StartTime;
        private int PersonCount;
        /**
         * This is an int, unlike the double of the same name in GroupBookingBean.ItemsBean, so it
         * cannot hold a fractional amount. Assigning from that class needs a cast that truncates;
         * for example, 2.5 becomes 2.
         */
        private int RedEnvelopesMoney;
        /**
         * A boolean field with a capitalised name, hence the isIsClose and setIsClose accessor
         * pair.
         */
        private boolean IsClose;
        private String CloseTime;
        private String Name;

        public String getItemID() {
            return ItemID;
        }

        /**
         * Setters in this class take lowercase parameters for capitalised fields, so bare
         * assignments like this one write the field. Only setID, whose parameter matches its field
         * name exactly, needs the this prefix.
         */
        public void setItemID(String itemID) {
            ItemID = itemID;
        }

        public String getEndTime() {
            return EndTime;
        }

        public void setEndTime(String endTime) {
            EndTime = endTime;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String createTime) {
            CreateTime = createTime;
        }

        public String getItemPhoto() {
            return itemPhoto;
        }

        public void setItemPhoto(String itemPhoto) {
            this.itemPhoto = itemPhoto;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getShopID() {
            return ShopID;
        }

        public void setShopID(String shopID) {
            ShopID = shopID;
        }

        public double getItemPrice() {
            return itemPrice;
        }

        public void setItemPrice(double itemPrice) {
            this.itemPrice = itemPrice;
        }

        public double getPrice() {
            return Price;
        }

        public void setPrice(double price) {
            Price = price;
        }

        public int getBrowsingVolume() {
            return BrowsingVolume;
        }

        public void setBrowsingVolume(int browsingVolume) {
            BrowsingVolume = browsingVolume;
        }

        public int getSoldCount() {
            return SoldCount;
        }

        public void setSoldCount(int soldCount) {
            SoldCount = soldCount;
        }

        public int getStart() {
            return start;
        }

        public void setStart(int start) {
            this.start = start;
        }

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String startTime) {
            StartTime = startTime;
        }

        public int getPersonCount() {
            return PersonCount;
        }

        public void setPersonCount(int personCount) {
            PersonCount = personCount;
        }

        public int getRedEnvelopesMoney() {
            return RedEnvelopesMoney;
        }

        public void setRedEnvelopesMoney(int redEnvelopesMoney) {
            RedEnvelopesMoney = redEnvelopesMoney;
        }

        public boolean isIsClose() {
            return IsClose;
        }

        public void setIsClose(boolean isClose) {
            IsClose = isClose;
        }

        public String getCloseTime() {
            return CloseTime;
        }

        public void setCloseTime(String closeTime) {
            CloseTime = closeTime;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }
    }

    /**
     * Serializable for the same reason as GroupItemBean: its instances sit in the customerInfo
     * list of the serializable outer class.
     */
    public static class CustomerInfoBean implements Serializable {

        private String CustomerName;
        private String MobilePhone;
        /**
         * State is an int code here, whereas GroupBookingActivityDetailBean.ItemsBean keeps its
         * state as text. The meaning of each code is not defined in this class.
         */
        private int State;
        private String HeadImgurl;

        public String getHeadImgurl() {
            return HeadImgurl;
        }

        public void setHeadImgurl(String headImgurl) {
            HeadImgurl = headImgurl;
        }

        public int getState() {
            return State;
        }

        public void setState(int state) {
            State = state;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public void setCustomerName(String CustomerName) {
            this.CustomerName = CustomerName;
        }

        public String getMobilePhone() {
            return MobilePhone;
        }

        public void setMobilePhone(String MobilePhone) {
            this.MobilePhone = MobilePhone;
        }
    }
}
