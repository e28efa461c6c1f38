/*
 * Renders a purchase ranking by goods, one row per item, with a rank badge, the brand and goods
 * name, a code line, the purchase amount and the purchase quantity. The badge styling matches the
 * brand ranking and depends only on row position, so the list must be pre-sorted.
 */
package com.evsavel.partshelper.qwj.adapter.operate;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.PurchaseRateItemObject;
import com.evsavel.partshelper.views.BorderTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class PurchaseGoodsRateAdapter extends BaseQuickAdapter
{
	public PurchaseGoodsRateAdapter()
	{
		super(R.layout.item_purchase_goods);
	}

	@Override
	protected void convert(BaseViewHolder holder, Object item)
	{
		/** 自定义圆角 */
		BorderTextView txt_rate = holder.getView(R.id.txt_rate);
		int position = holder.getLayoutPosition();
		txt_rate.setText((position + 1) + "");
		// Reset to white on each bind so a recycled row that was shown at rank four or below loses
		// its color_F8996E text.
		txt_rate.setTextColor(mContext.getResources().getColor(R.color.white));

		// The top three positions get distinct fills; any later row gets a white badge with
		// colored text showing position plus one.
		if (position == 0)
		{
			txt_rate.setContentColorResource(R.color.color_FF4F00);
		}
		else if (position == 1)
		{
			txt_rate.setContentColorResource(R.color.color_FE7100);
		}
		else if (position == 2)
		{
			txt_rate.setContentColorResource(R.color.color_FEA600);
		}
		else
		{
			txt_rate.setContentColorResource(R.color.white);
			txt_rate.setTextColor(mContext.getResources().getColor(R.color.color_F8996E));
		}

		PurchaseRateItemObject item1 = (PurchaseRateItemObject) item;
		holder.setText(R.id.txt_title, item1.getbrandName() + " " + item1.getGoodsName())
				.setText(R.id.txt_code, item1.getGoodsCode() + " | " + item1.getSpec() + " | " + item1.getFactoryCode())
				.setText(R.id.txt_money, item1.getPurchaseMoney())
				.setText(R.id.txt_count, "采购数量：" + item1.getNum());
	}
}
