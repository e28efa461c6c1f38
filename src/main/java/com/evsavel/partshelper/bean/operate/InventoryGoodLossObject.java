/*
 * Splits stock-take goods into two lists of the same element type, one for losses and one for
 * profits. There are no setters, so both lists stay null unless assigned directly.
 */
package com.evsavel.partshelper.bean.operate;

import java.util.ArrayList;

/**
 * 盘点商品盈亏详情列表
 */
public class InventoryGoodLossObject {
    private ArrayList<InventoryGoodLossListObject> lossGoodsList;
    private ArrayList<InventoryGoodLossListObject> profitGoodsList;

    public ArrayList<InventoryGoodLossListObject> getLossGoodsList() {
        return lossGoodsList;
    }

    public ArrayList<InventoryGoodLossListObject> getProfitGoodsList() {
        return profitGoodsList;
    }

}
