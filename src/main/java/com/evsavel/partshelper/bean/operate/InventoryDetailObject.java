/*
 * Pairs one stock-take sheet header with its list of counted goods, each an InventoryGoodObject.
 * Neither field has a setter, and both types are Serializable, so the whole detail serializes
 * together.
 */
package com.evsavel.partshelper.bean.operate;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 库存盘点详情
 */
public class InventoryDetailObject implements Serializable {
    private InventoryDetailInfoObject stockTakeSheet;// 库存盘点详情头
    private ArrayList<InventoryGoodObject> transferDetail;// 库存盘点详情数据

    public InventoryDetailInfoObject getStockTakeSheet() {
        return stockTakeSheet;
    }

    public ArrayList<InventoryGoodObject> getTransferDetail() {
        return transferDetail;
    }
}
