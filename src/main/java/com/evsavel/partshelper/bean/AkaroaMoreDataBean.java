/*
 * Mutable data holder for a single item with photo path, prices, counts, state and time strings;
 * each accessor reads or writes exactly one field. Unlike AkaroaBean.ItemsBean it does not
 * implement Serializable, so it cannot be passed where a Serializable is required.
 */
package com.evsavel.partshelper.bean;

public class AkaroaMoreDataBean {

    private String PhotoPath;
    /**
     * Price, itemPrice and realMoney are independent; no method here computes one from another.
     */
    private double Price;
    private String CreateTime;
    private int successCount;
    private double itemPrice;
    /**
     * share, look, successCount and Count are ints that read 0 when never set, so a 0 cannot
     * distinguish a missing value from a real zero.
     */
    private int share;
    private String ID;
    private int Count;
    private int state;
    private double realMoney;
    private int look;
    private String Name;
    /**
     * time is a String separate from CreateTime. Nothing here parses either one or derives one
     * from the other.
     */
    private String time;

    public String getPhotoPath() {
        return PhotoPath;
    }

    public void setPhotoPath(String photoPath) {
        PhotoPath = photoPath;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public int getSuccessCount() {
        return successCount;
    }

    public void setSuccessCount(int successCount) {
        this.successCount = successCount;
    }

    public double getItemPrice() {
        return itemPrice;
    }

    public void setItemPrice(double itemPrice) {
        this.itemPrice = itemPrice;
    }

    public int getShare() {
        return share;
    }

    public void setShare(int share) {
        this.share = share;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int count) {
        Count = count;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public double getRealMoney() {
        return realMoney;
    }

    public void setRealMoney(double realMoney) {
        this.realMoney = realMoney;
    }

    public int getLook() {
        return look;
    }

    public void setLook(int look) {
        this.look = look;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
