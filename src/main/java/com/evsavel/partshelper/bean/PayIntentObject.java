/*
 * Mutable holder for the four strings of a payment request; setters and getters store and return
 * values unchanged, so null or empty input passes straight through.
 */
package com.evsavel.partshelper.bean;

import java.io.Serializable;

/**
 * Serializable with no explicit serialVersionUID, so the JVM derives one from the class shape, and
 * adding, removing or retyping a field stops older serialized copies from being read back.
 */
public class PayIntentObject implements Serializable {
    private String amount;//订单的支付金额
    private String bizID;//订单号
    private String paramInfo;//支付请求信息
    private String payType;//支付方式


    public void setBizID(String bizID) {
        this.bizID = bizID;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setParamInfo(String paramInfo) {
        this.paramInfo = paramInfo;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }


    public String getBizID() {
        return bizID;
    }


    public String getPayType() {
        return payType;
    }

    public String getParamInfo() {
        return paramInfo;
    }

    public String getAmount() {
        return amount;
    }
}
