/*
 * Shows quotation list rows with a shortened bill date, the car brand logo loaded by Glide, a
 * state label, amount, plate number, car model, receiver and bill code. The state field selects
 * one of three labels and the date is reformatted from its full timestamp.
 */
package com.evsavel.partshelper.qwj.adapter.operate;

import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.QuotationItemObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class QuotationManageAdapter extends BaseQuickAdapter
{
	public QuotationManageAdapter()
	{
		super(R.layout.item_quotation_manage);
	}

	@Override
	protected void convert(BaseViewHolder holder, Object item)
	{
		QuotationItemObject item1 = (QuotationItemObject) item;
		// Stays empty if the bill date does not parse, so the row shows no date rather than
		// failing.
		String date = "";
		try
		{
			SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
			// Expects "yyyy-MM-dd HH:mm:ss" and reformats to month-day and time, e.g. "2020-03-05
			// 14:07:00" becomes "03-05 14:07".
			Date sdf3 = sdf1.parse(item1.getBillDate());
			date = sdf.format(sdf3);
		}
		catch (ParseException e)
		{
			e.printStackTrace();
		}

		// Requests a centre-cropped square of 35dp; the same default car icon covers loading, load
		// errors and a null logo.
		RequestOptions options = new RequestOptions()
				.centerCrop()
				.override(ConvertUtils.dp2px(35))
				.placeholder(R.mipmap.icon_car_def2)
				.error(R.mipmap.icon_car_def2)
				.fallback(R.mipmap.icon_car_def2);

		Glide.with(mContext)
				.load(item1.getBrandLogo())
				.apply(options)
				.into((ImageView) holder.getView(R.id.img_car));

		// State "1" and "4" have their own labels; every other value, including unknown ones,
		// shows the default label of not yet turned into a work order.
		String state = "未转工单";
		if (item1.getSheetState().equals("1"))
		{
			state = "已转工单";
		}
		else if (item1.getSheetState().equals("4"))
		{
			state = "已作废";
		}

		holder.setText(R.id.txt_date, date)
				.setText(R.id.txt_status, state)
				.setText(R.id.txt_money, "¥" + item1.getAmountMoney())
				.setText(R.id.txt_car_number, item1.getPlateNumber())
				.setText(R.id.txt_car_model, StringUtils.isEmpty(item1.getCarModel()) ? "暂无" : item1.getCarModel())
				.setText(R.id.txt_receive, item1.getPickName())
				.setText(R.id.txt_sn, "单号：" + item1.getCode());
	}
}
