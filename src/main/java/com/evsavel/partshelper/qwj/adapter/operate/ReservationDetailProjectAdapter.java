/*
 * Binds a reservation's project items to rows showing the item name and its price after a yuan
 * sign.
 */
package com.evsavel.partshelper.qwj.adapter.operate;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.ReservationProjectObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ReservationDetailProjectAdapter extends BaseQuickAdapter
{
	public ReservationDetailProjectAdapter()
	{
		super(R.layout.item_reservation_detail_project);
	}

	@Override
	protected void convert(BaseViewHolder holder, Object item)
	{
		// The cast is unchecked, so every list element must be a ReservationProjectObject.
		ReservationProjectObject item1 = (ReservationProjectObject) item;

		holder.setText(R.id.txt_name, item1.getItemName())
				.setText(R.id.txt_price, "¥" + item1.getPrice());
	}
}
