/*
 * Adapts OperateGoodsObject to SectionEntity for sectioned lists. One constructor makes a header
 * row with a title; the other makes a data row that wraps a goods object.
 */
package com.evsavel.partshelper.bean.operate;

import com.chad.library.adapter.base.entity.SectionEntity;

public class OperateGoodsStockBean extends SectionEntity<OperateGoodsObject> {

    public OperateGoodsStockBean(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public OperateGoodsStockBean(OperateGoodsObject d) {
        super(d);
    }
}
