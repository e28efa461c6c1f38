/*
 * Describes one stocked part: identifiers, name, brand and code text, and quantity fields such as
 * count, freeze_count, stock_up, ontheway and replenish_num, each held as a string. Setters exist
 * only for count, parts_id, location, partition, replenish_num and number, so those six are the
 * fields callers can change. The remaining fields are read-only.
 */
package com.evsavel.partshelper.bean.newbean;

public class StockGoodsObject {
    private String id;
    private String parts_id;
    private String freeze_count;
    private String replenish_num;
    private String partition;
    private String number;
    private String name_cn;
    private String brand_id;
    private String brand_name;
    private String code;
    private String factory_code;
    /**
     * Held as text and returned raw by getCount, unlike PurchaseGoodsObject, which filters its
     * count through a helper.
     */
    private String count;
    private String location;
    private String stock_up;
    private String ontheway;


    public String getFreeze_count() {
        return freeze_count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setParts_id(String parts_id) {
        this.parts_id = parts_id;
    }

    public String getParts_id() {
        return parts_id;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setPartition(String partition) {
        this.partition = partition;
    }

    public String getPartition() {
        return partition;
    }

    /**
     * Stores the value unchanged with no numeric check, so anyone reading getReplenish_num must
     * parse and validate it.
     */
    public void setReplenish_num(String replenish_num) {

        this.replenish_num = replenish_num;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getId() {
        return id;
    }

    public String getName_cn() {
        return name_cn;
    }

    public String getBrand_id() {
        return brand_id;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public String getCode() {
        return code;
    }

    public String getFactory_code() {
        return factory_code;
    }

    public String getCount() {
        return count;
    }

    public String getLocation() {
        return location;
    }

    public String getStock_up() {
        return stock_up;
    }

    public String getOntheway() {
        return ontheway;
    }

    public String getReplenish_num() {
        return replenish_num;
    }
}
