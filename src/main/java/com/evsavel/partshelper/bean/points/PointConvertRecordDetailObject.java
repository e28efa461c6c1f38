/*
 * Describes one exchange record in detail: order number, status code and status text, consignee
 * name, mobile and address, parts count, total integral, creator id and creation time. It also
 * holds the customer as a PointCustomerObject and the exchanged parts as PointGoodDetailObject
 * entries. All fields can only be read, and the customer object and parts list are returned by
 * reference.
 */
package com.evsavel.partshelper.bean.points;

import java.util.ArrayList;

public class PointConvertRecordDetailObject {
    public PointCustomerObject getCustomer() {
        return customer;
    }

    public String getStatus() {
        return status;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getId() {
        return id;
    }

    /**
     * status and status_txt are stored separately, and nothing in this class keeps them consistent
     * with each other.
     */
    public String getStatus_txt() {
        return status_txt;
    }

    public String getConsignee_name() {
        return this.consignee_name;
    }


    public String getConsignee_mobile() {
        return this.consignee_mobile;
    }


    public String getConsignee_address() {
        return this.consignee_address;
    }


    public String getParts_count() {
        return this.parts_count;
    }


    public String getTotal_integral() {
        return this.total_integral;
    }


    public String getCreated_id() {
        return this.created_id;
    }


    public String getCreated_at() {
        return this.created_at;
    }

    public ArrayList<PointGoodDetailObject> getPartsList() {
        return partsList;
    }

    private PointCustomerObject customer;
    private String status;
    private String order_sn;
    private String id;
    private String status_txt;
    private String consignee_name;
    private String consignee_mobile;
    private String consignee_address;
    private String parts_count;
    private String total_integral;
    private String created_id;
    private String created_at;
    private ArrayList<PointGoodDetailObject> partsList;


}
