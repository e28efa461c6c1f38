/*
 * Holds one purchased item as plain properties, and getters return exactly what the setters
 * stored, with Price kept as a String.
 */
package com.evsavel.partshelper.bean;

public class PurchasedProjectBean {

    /**
     * 序号
     */
    private int Count;
    /**
     * 项目id
     */
    private String ItemID;
    /**
     * 项目名称
     */
    private String Name;
    /**
     * 当前项目价格
     */
    private String Price;
    /**
     * id is a separate field from ItemID, reached through getId() and setId(), so setting one
     * leaves the other unchanged.
     */
    private String id;

    public String getPrice() {
        return this.Price;
    }

    public void setPrice(String price) {
        this.Price = price;
    }

    public int getCount() {
        return this.Count;
    }

    public void setCount(int count) {
        this.Count = count;
    }

    public String getItemID() {
        return this.ItemID;
    }

    public void setItemID(String ItemID) {
        this.ItemID = ItemID;
    }

    public String getName() {
        return this.Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
