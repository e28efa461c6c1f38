/*
 * Pairs a payment method name with its amount, both as strings.
 */
package com.evsavel.partshelper.bean;

import com.evsavel.partshelper.utils.StringUtils;

public class OperatePayMethodBean {
    private String PayName;
    private String payMoney;

    public String getPayName() {
        return PayName;
    }

    public void setPayName(String payName) {
        PayName = payName;
    }

    public String getPayMoney() {
        // The amount goes through StringUtils.getNullOrStringNum instead of being returned raw, so
        // a read can differ from what setPayMoney stored.
        return  StringUtils.getNullOrStringNum(payMoney);
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }
}
