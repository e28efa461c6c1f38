/*
 * Binds supplier advance-payment items to rows showing the supplier name, the money after a yuan
 * sign and a space, the contact person and phone.
 */
package com.evsavel.partshelper.qwj.adapter.operate;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.SuppliersPayManagerObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SuppliersAdvanceAdapter extends BaseQuickAdapter
{
	public SuppliersAdvanceAdapter()
	{
		super(R.layout.item_supplier_advance);
	}

	@Override
	protected void convert(BaseViewHolder holder, Object item)
	{
		SuppliersPayManagerObject.SuppliersPayManagerItemObject item1 = (SuppliersPayManagerObject.SuppliersPayManagerItemObject) item;

		// Contact and phone go to separate views here, unlike the payment-management rows.
		holder.setText(R.id.txt_name, item1.getSupplierName())
				.setText(R.id.txt_money, "¥ " + item1.getMoney())
				.setText(R.id.txt_customer, item1.getContactor())
				.setText(R.id.txt_tel, item1.getMobilePhone());
	}
}
