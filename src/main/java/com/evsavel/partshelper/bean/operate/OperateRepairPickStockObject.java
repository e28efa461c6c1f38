/*
 * Reports stock check results for repair pick goods. Each object identifies a goods item and
 * carries the shortage flag, and goodsList lets one object hold several such lines.
 */
package com.evsavel.partshelper.bean.operate;

import java.util.ArrayList;

public class OperateRepairPickStockObject {

    private String billPartDetailID;/*序号*/
    private String goodsID;         /*goodID*/
    private String goodsCode;       /*编号*/
    private String goodsName;       /*品名*/
    /**
     * A primitive boolean, so it reads false whenever no value was assigned.
     */
    private boolean qtyErr;         /*库存不足*/

    private ArrayList<OperateRepairPickStockObject> goodsList;

    public ArrayList<OperateRepairPickStockObject> getGoodsList() {
        return goodsList;
    }

    public String getGoodsID() {
        return goodsID;
    }

    public String getBillPartDetailID() {
        return billPartDetailID;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public boolean isQtyErr() {
        return qtyErr;
    }
}
