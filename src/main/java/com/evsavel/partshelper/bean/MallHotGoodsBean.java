/*
 * One hot goods entry with two ids, a show name, a price and an image, all read-only strings; the
 * price is text, not a number.
 */
package com.evsavel.partshelper.bean;

public class MallHotGoodsBean {

    private String id;
    private String dbGoodsId;
    private String showName;
    private String price;
    private String img;

    public String getId() {
        return id;
    }

    public String getDbGoodsId() {
        return dbGoodsId;
    }

    public String getShowName() {
        return showName;
    }

    public String getPrice() {
        return price;
    }

    public String getImg() {
        return img;
    }
}
