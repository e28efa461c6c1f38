/*
 * Bundles several PointGoodsObject lists (parts, newList, superList, hostList, categoryList) with
 * a title, a score, the customer as a PointCustomerObject and a receiving address. Only parts,
 * title, customer and address have setters; the other lists and score can only be read. It
 * implements Serializable, and Java serialization also needs every non-null object it references
 * to be serializable.
 */
package com.evsavel.partshelper.bean.points;

import com.evsavel.partshelper.bean.PartsMallReceivingGoodsBean;
import com.evsavel.partshelper.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class PointMallHomeObject implements Serializable {

    private ArrayList<PointGoodsObject> parts;
    private ArrayList<PointGoodsObject> newList;
    private ArrayList<PointGoodsObject> superList;
    private ArrayList<PointGoodsObject> categoryList;
    private String title;
    private String score;


    private PointCustomerObject customer;

    public void setAddress(PartsMallReceivingGoodsBean.ItemsBean address) {
        this.address = address;
    }

    private PartsMallReceivingGoodsBean.ItemsBean address;

    /**
     * score is the only value passed through StringUtils.getNullOrStringNum. The title, customer,
     * address and lists are returned as stored, so they can be null.
     */
    public String getScore() {
        return StringUtils.getNullOrStringNum(score);
    }

    public PartsMallReceivingGoodsBean.ItemsBean getAddress() {
        return address;
    }

    public void setCustomer(PointCustomerObject customer) {
        this.customer = customer;
    }

    public void setParts(ArrayList<PointGoodsObject> parts) {
        this.parts = parts;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return this.title;
    }

    public ArrayList<PointGoodsObject> getParts() {
        return this.parts;
    }

    public ArrayList<PointGoodsObject> getNewList() {
        return this.newList;
    }

    public ArrayList<PointGoodsObject> getSuperList() {
        return this.superList;
    }

    public PointCustomerObject getCustomer() {
        return this.customer;
    }

    /**
     * hostList is declared after its getter, apart from the other list fields. It has no setter,
     * so nothing in this class assigns it.
     */
    public ArrayList<PointGoodsObject> getHostList() {
        return this.hostList;
    }

    private ArrayList<PointGoodsObject> hostList;

    public ArrayList<PointGoodsObject> getCategoryList() {
        return categoryList;
    }


}
