/*
 * Shows reservation list rows with a shortened bill date, the car brand logo via Glide, a
 * reservation state label, plate number, car model, reserved items, bill code and an optional
 * remark. States "1" to "3" map to their own labels and anything else shows pending confirmation.
 */
package com.evsavel.partshelper.qwj.adapter.operate;

import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.ReservationItemObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ReservationManageAdapter extends BaseQuickAdapter
{
	public ReservationManageAdapter()
	{
		super(R.layout.item_resveration_manage);
	}

	@Override
	protected void convert(BaseViewHolder holder, Object item)
	{
		ReservationItemObject item1 = (ReservationItemObject) item;
		// Left empty when the bill date fails to parse, so a bad timestamp shows a blank date.
		String date = "";
		try
		{
			SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
			Date sdf3 = sdf1.parse(item1.getBillDate());
			// Reformats the full timestamp to month-day and time, e.g. "2021-07-09 08:30:00"
			// becomes "07-09 08:30".
			date = sdf.format(sdf3);
		}
		catch (ParseException e)
		{
			e.printStackTrace();
		}

		// Square 35dp centre crop, with the default car icon during loading, on error and when the
		// logo is null.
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

		// Values "1" reserved, "2" arrived, "3" cancelled; any other value keeps the pending
		// label.
		String state = "待确认";
		if (item1.getSheetState().equals("1"))
		{
			state = "预约中";
		}
		else if (item1.getSheetState().equals("2"))
		{
			state = "已到店";
		}
		else if (item1.getSheetState().equals("3"))
		{
			state = "已取消";
		}

		holder.setText(R.id.txt_date, date)
				.setText(R.id.txt_status, state)
				.setText(R.id.txt_car_number, item1.getPlateNumber())
				.setText(R.id.txt_car_model, StringUtils.isEmpty(item1.getCarModel()) ? "暂无" : item1.getCarModel())
				.setText(R.id.txt_project, "预约项目：" + item1.getOrderItem())
				.setText(R.id.txt_sn, "单       号：" + item1.getCode())
				.setText(R.id.txt_remarks, "预约备注：" + item1.getComment());

		// Passes true exactly when a comment exists, so the remark row's visibility follows
		// whether a comment was entered.
		holder.setGone(R.id.txt_remarks, !StringUtils.isEmpty(item1.getComment()));
	}
}
