/*
 * Read-only view of a payment outcome: every field has a getter, but the class has no setter or
 * constructor that assigns it, so each value stays null unless something writes the private fields
 * directly.
 */
package com.evsavel.partshelper.bean;

public class PaymentResultObject {
    private String payCode;
    private String payStatus;
    private String payInfo;
    private String payFailMessage;
    private String tradeNo;//交易流水号
    private String extendInfo;//扩展信息
    private String orderNo;//订单号


    /**
     * order_sn and pay_status are separate fields from orderNo and payStatus, so reading one never
     * returns the value stored in the other.
     */
    private String order_sn;
    private String pay_status;

    private String bizOrderNo;
    private String bizUserId;
    private String validateType;

    public String getOrder_sn() {
        return order_sn;
    }

    public String getPay_status() {
        return pay_status;
    }


    public String getValidateType() {
        return validateType;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPayFailMessage() {
        return payFailMessage;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public String getPayCode() {
        return payCode;
    }


    public String getExtendInfo() {
        return extendInfo;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public String getPayInfo() {
        return payInfo;
    }


    public String getBizUserId() {
        return bizUserId;
    }

    public String getBizOrderNo() {
        return bizOrderNo;
    }
}
