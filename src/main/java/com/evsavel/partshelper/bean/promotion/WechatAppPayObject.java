/*
 * Holds the payment order and app-payment values that are used to start a payment, as a
 * Serializable bean with a getter and a setter for each of its 21 fields. Every field is a String,
 * including the amounts, balance, credit and time stamp, so callers format or parse them
 * themselves. The class does no checks, computes nothing and keeps no other state. An instance can
 * be put into a Bundle or an Intent through the Serializable interface.
 */
package com.evsavel.partshelper.bean.promotion;

import java.io.Serializable;

public class WechatAppPayObject implements Serializable {
    /**
     * The app id, key, sign and time stamp are kept exactly as they were set; nothing here builds
     * or checks the signature.
     */
    private String appId;
    private String appKey;
    /**
     * The balance, credit, pay_money and total_amount amounts are plain Strings with no unit or
     * precision enforced; arithmetic on them needs a parse first.
     */
    private String balance;
    private String biz_user_id;
    private String bz_order;
    private String created_at;
    private String credit;
    private String customer_id;
    private String id;
    private String method;
    private String new_type;
    private String order_sn;
    /**
     * payArr is a single String rather than a list, so any structure inside it must be decoded by
     * the caller.
     */
    private String payArr;
    private String pay_money;
    private String pay_way;
    private String payer_id;
    private String payment_type;
    private String reciever_id;
    /**
     * Stored verbatim; it must match the other parameters it was computed from, because this class
     * does not recompute it.
     */
    private String sign;
    private String timeStamp;
    private String total_amount;

    public String getBiz_user_id() {
        return biz_user_id;
    }

    public String getPayment_type() {
        return payment_type;
    }

    public String getBz_order() {
        return bz_order;
    }

    public void setBz_order(String bz_order) {
        this.bz_order = bz_order;
    }

    public String getPay_way() {
        return pay_way;
    }

    public void setPay_way(String pay_way) {
        this.pay_way = pay_way;
    }

    public String getPayer_id() {
        return payer_id;
    }

    public void setPayer_id(String payer_id) {
        this.payer_id = payer_id;
    }

    public String getReciever_id() {
        return reciever_id;
    }

    public void setReciever_id(String reciever_id) {
        this.reciever_id = reciever_id;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setPayment_type(String payment_type) {
        this.payment_type = payment_type;
    }

    public void setBiz_user_id(String biz_user_id) {
        this.biz_user_id = biz_user_id;
    }


    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public String getCredit() {
        return credit;
    }

    public void setPayArr(String payArr) {
        this.payArr = payArr;
    }

    public void setNew_type(String new_type) {
        this.new_type = new_type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setPay_money(String pay_money) {
        this.pay_money = pay_money;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getPayArr() {
        return payArr;
    }

    public String getNew_type() {
        return new_type;
    }

    public String getId() {
        return id;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getPay_money() {
        return pay_money;
    }

    public String getBalance() {
        return balance;
    }

    public String getAppId() {
        return appId;
    }

    public String getMethod() {
        return method;
    }

    public String getSign() {
        return sign;
    }

    public String getTimeStamp() {
        return timeStamp;
    }
}
