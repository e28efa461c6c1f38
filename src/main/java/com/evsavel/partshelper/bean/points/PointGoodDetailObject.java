/*
 * Describes one exchangeable item in the points area. It combines goods data, parts data, customer
 * point data, an error string and a selection flag. parts_pic is an untyped Object, and the parts,
 * customer, error and count fields are public, so code can write them directly as well as through
 * the getters. Only count, id and the check state have setters.
 */
package com.evsavel.partshelper.bean.points;

public class PointGoodDetailObject {
    private String exchange_restrictions;

    public String getMain_pic() {
        return main_pic;
    }

    public String getIntegral() {
        return integral;
    }

    private String main_pic;
    private String integral;


    /**
     * Goods and parts versions of the same idea are kept apart, for example exchange_restrictions
     * and parts_exchange_restrictions, or integral and parts_integral. Nothing here copies one
     * into the other.
     */
    public String getExchange_restrictions() {
        return exchange_restrictions;
    }

    public String getName() {
        return name;
    }

    private String name;

    /**
     * Typed as Object, so callers must check the runtime type before using the picture value.
     */
    public Object getParts_pic() {
        return parts_pic;
    }

    public String getParts_id() {
        return this.parts_id;
    }

    public String getParts_price() {
        return this.parts_price;
    }

    public String getParts_exchange_restrictions() {
        return parts_exchange_restrictions;
    }

    public String getParts_content() {
        return this.parts_content;
    }


    public String getParts_count() {
        return this.parts_count;
    }

    public String getCustomer_id() {
        return this.customer_id;
    }


    public String getCustomer_name() {
        return this.customer_name;
    }


    public String getCustomer_integral() {
        return this.customer_integral;
    }


    public String getCustomer_integral_balance() {
        return this.customer_integral_balance;
    }


    public String getIs_sub() {
        return this.is_sub;
    }


    public String getError() {
        return this.error;
    }

    public String getParts_name() {
        return parts_name;
    }


    public String getParts_integral() {
        return this.parts_integral;
    }

    public Object parts_pic;

    /**
     * Starts false on every new instance and changes only through setCheck; no other member of
     * this class reads or writes it.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    private boolean isCheck = false;


    /**
     * These public fields can be assigned directly, bypassing any method, and their getters return
     * whatever was last written.
     */
    public String parts_name;
    public String parts_exchange_restrictions;
    public String parts_integral;
    public String parts_content;
    public String parts_price;
    public String parts_count;
    public String parts_id;
    public String customer_id;
    public String customer_name;
    public String customer_integral;
    public String customer_integral_balance;
    public String is_sub;
    public String error;


    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String count;



    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    private String id;
}
