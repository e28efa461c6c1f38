/*
 * Describes one sales order row in a payment-check list: order and party identifiers, amount
 * strings, time strings and a status code, all exposed through getters. Only three values can
 * change after the object exists: uncheck and pay through their setters, and a boolean selection
 * flag kept apart from the status string. Implementing Serializable lets a row go through Java
 * serialization, and every field is a String or a boolean, so nothing more is needed for that.
 */
package com.evsavel.partshelper.bean.mall;

import java.io.Serializable;

public class CheckPaymentListObject implements Serializable {
    /**
     * Amounts and dates in this class are all Strings, so any arithmetic or comparison needs the
     * caller to parse them first.
     */
    private String id;//：集团销售单ID

    private String sales_order_sn;//：集团销售订单编号

    private String sales_org_id;//：经销商用户ID

    private String purchase_org_id;//：零售商用户ID

    private String order_amount;//：服务费

    private String total_amount;//：总货款

    private String current_amount;//：商品总金额

    private String created_at;

    private String credit_start_time;

    private String created_time;

    private String credit_end_time;//：回款日期

    private String order_sn;//订单编号

    private String purchase_type;//：订单类型

    private String payment_name;//：批发商名字

    private String bank_receivables_way_name;//：银行，微信，转账

    private String account_payment_sn;

    private String sales_order_id;

    private String purchase_org_name;

    private String updated_at_txt;

    /**
     * Not the same field as isCheck below: getIs_check returns this status string, while isCheck()
     * returns the boolean flag.
     */
    private String is_check;//：2待确认 ，3已确认，4已回款，5驳回

    private String check_amount;//确认金额

    private String uncheck;

    private String pay;

    private String credit_start_time_txt;

    /**
     * Starts false on every new object; setCheck is its only writer and isCheck() its only reader.
     */
    private  boolean isCheck = false;//校验标志，非请求返回数据

    public String getCreated_time() {
        return created_time;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getCredit_end_time() {
        return credit_end_time;
    }

    public String getSales_order_id() {
        return sales_order_id;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public String getSales_org_id() {
        return sales_org_id;
    }

    public String getPurchase_type() {
        return purchase_type;
    }

    public String getCredit_start_time() {
        return credit_start_time;
    }

    public String getCurrent_amount() {
        return current_amount;
    }

    public String getAccount_payment_sn() {
        return account_payment_sn;
    }

    public String getId() {
        return id;
    }

    public String getIs_check() {
        return is_check;
    }

    public String getPurchase_org_name() {
        return purchase_org_name;
    }

    public String getPurchase_org_id() {
        return purchase_org_id;
    }

    public String getUpdated_at_txt() {
        return updated_at_txt;
    }

    public String getPayment_name() {
        return payment_name;
    }

    public String getBank_receivables_way_name() {
        return bank_receivables_way_name;
    }

    public String getUncheck() {
        return uncheck;
    }

    /**
     * uncheck and pay are the only String fields with setters, so code can overwrite them after
     * the row is filled, while the other values stay as received.
     */
    public void setUncheck(String uncheck) {
        this.uncheck = uncheck;
    }

    public void setPay(String pay) {
        this.pay = pay;
    }

    public String getPay() {
        return pay;
    }

    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getSales_order_sn() {
        return sales_order_sn;
    }

    public String getCredit_start_time_txt() {
        return credit_start_time_txt;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public String getCheck_amount() {
        return check_amount;
    }
}
