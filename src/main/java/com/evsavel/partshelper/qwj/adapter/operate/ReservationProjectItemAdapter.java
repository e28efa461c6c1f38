/*
 * Lists the project items chosen for a reservation, each row with name, price and a delete
 * control. Tapping delete removes that row from the adapter and then notifies an optional
 * listener, which the owner sets to react to the list changing.
 */
package com.evsavel.partshelper.qwj.adapter.operate;

import android.view.View;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.ReservationProjectObject;
import com.evsavel.partshelper.qwj.interfaces.IAdapterItemInterface;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ReservationProjectItemAdapter extends BaseQuickAdapter
{
	/**
	 * Optional; when unset, deletion still happens but nobody is told.
	 */
	private IAdapterItemInterface iAdapterItemInterface;

	public ReservationProjectItemAdapter()
	{
		super(R.layout.item_reservation_project);
	}

	//设置接口
	public void setOnItemChangeListener(IAdapterItemInterface iAdapterItemInterface)
	{
		this.iAdapterItemInterface = iAdapterItemInterface;
	}

	@Override
	protected void convert(BaseViewHolder helper, Object item)
	{
		ReservationProjectObject item1 = (ReservationProjectObject) item;
		helper.setText(R.id.txt_name, item1.getItemName())
				.setText(R.id.txt_price, "¥" + item1.getPrice());

		// A new click listener is attached on every bind, replacing the one a recycled row
		// carried.
		helper.getView(R.id.txt_delete).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				// Ignores taps that NoDoubleClickUtils reports as repeated, so one tap removes at
				// most one row.
				if (NoDoubleClickUtils.isDoubleClick()) return;
				// Removal happens before the listener call, so the listener sees the list already
				// shortened.
				remove(helper.getLayoutPosition());

				if (iAdapterItemInterface != null)
					iAdapterItemInterface.onItemClick(helper.getLayoutPosition());
			}
		});
	}
}
