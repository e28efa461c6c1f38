/*
 * Holds one line of a stock record: part identity text plus quantity, stock_quantity,
 * check_quantity and profit_loss_quantity, all as read-only strings. The class does not derive
 * profit_loss_quantity from the other two; each value is returned exactly as stored.
 */
package com.evsavel.partshelper.bean.newbean;

public class StockRecordDetailObject {

    private String id;
    private String quantity;
    private String brand_name;
    private String name_cn;
    private String code;
    private String factory_code;
    private String stock_quantity;
    private String check_quantity;
    private String profit_loss_quantity;

    public String getStock_quantity() {
        return stock_quantity;
    }

    public String getCheck_quantity() {
        return check_quantity;
    }

    public String getProfit_loss_quantity() {
        return profit_loss_quantity;
    }

    public String getId() {
        return id;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public String getName_cn() {
        return name_cn;
    }

    public String getCode() {
        return code;
    }

    public String getFactory_code() {
        return factory_code;
    }

}
