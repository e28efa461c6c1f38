/*
 * Binds supplier payment records to rows showing supplier name, money, contact with phone, total
 * paid, bill code and payee time.
 */
package com.evsavel.partshelper.qwj.adapter.operate;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.SuppliersPayManagerObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SuppliersPayManagerAdapter extends BaseQuickAdapter
{
	public SuppliersPayManagerAdapter()
	{
		super(R.layout.item_supplier_pay_manage);
	}

	@Override
	protected void convert(BaseViewHolder holder, Object item)
	{
		SuppliersPayManagerObject.SuppliersPayManagerItemObject item1 = (SuppliersPayManagerObject.SuppliersPayManagerItemObject) item;

		holder.setText(R.id.txt_name, item1.getSupplierName())
				.setText(R.id.txt_money, "¥ " + item1.getMoney())
				.setText(R.id.txt_customer, item1.getContactor() + "  " + item1.getMobilePhone())
				.setText(R.id.txt_pay, "¥ " + item1.getTotalMoney())
				.setText(R.id.txt_ordersn, item1.getCode())
				.setText(R.id.txt_date, item1.getPayeeTime());
	}
}
