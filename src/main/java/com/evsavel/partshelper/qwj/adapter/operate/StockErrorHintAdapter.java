/*
 * Lists goods that hit a stock problem, each row showing goods name and goods code.
 */
package com.evsavel.partshelper.qwj.adapter.operate;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.OperateRepairPickStockObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class StockErrorHintAdapter extends BaseQuickAdapter
{
	/**
	 * Unlike the other adapters here, the data list is given at construction instead of set later.
	 */
	public StockErrorHintAdapter(ArrayList<OperateRepairPickStockObject> list)
	{
		super(R.layout.item_stock_error, list);
	}

	@Override
	protected void convert(BaseViewHolder holder, Object item)
	{
		// The cast is unchecked, so the list must hold only OperateRepairPickStockObject.
		OperateRepairPickStockObject item1 = (OperateRepairPickStockObject) item;

		holder.setText(R.id.txt_name, item1.getGoodsName());
		holder.setText(R.id.txt_code, item1.getGoodsCode());
	}
}
