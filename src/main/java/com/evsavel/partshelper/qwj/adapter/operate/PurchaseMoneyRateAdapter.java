/*
 * Lists suppliers by purchase money, each row with a rank marker, supplier name, amount with
 * thousand separators and a horizontal bar showing that supplier's share of a total. The caller
 * supplies the total through setTotalMoney; until it is positive every bar stays empty. Each bind
 * builds a fresh rounded, colored progress drawable.
 */
package com.evsavel.partshelper.qwj.adapter.operate;

import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.PurchaseMoneyObject;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;

public class PurchaseMoneyRateAdapter extends BaseQuickAdapter
{
	/**
	 * Denominator for every row's share; starts at zero, which leaves all bars at 0.
	 */
	private BigDecimal total = new BigDecimal(0);
	/**
	 * Bar colors, picked by position modulo six, so position 7 reuses color2.
	 */
	private int[] colors = new int[]
			{R.color.color1, R.color.color2, R.color.color3, R.color.color4, R.color.color5, R.color.color6};

	public PurchaseMoneyRateAdapter()
	{
		super(R.layout.item_manage_rate);
	}

	@Override
	protected void convert(BaseViewHolder holder, Object item)
	{
		PurchaseMoneyObject.PurchaseMoneyItemObject item1 = (PurchaseMoneyObject.PurchaseMoneyItemObject) item;
		holder.setText(R.id.txt_number, holder.getLayoutPosition() + "")
				.setText(R.id.txt_title, item1.getSupplierName())
				.setText(R.id.txt_total, CommonUtils.thousandSeparator(item1.getMoney()));

		TextView txt_number = holder.getView(R.id.txt_number);
		// The position text set above is cleared here; the top three rows show only an icon
		// background.
		txt_number.setText("");

		if (holder.getLayoutPosition() == 0)
		{
			txt_number.setBackgroundResource(R.mipmap.icon_no1);
		}
		else if (holder.getLayoutPosition() == 1)
		{
			txt_number.setBackgroundResource(R.mipmap.icon_no2);
		}
		else if (holder.getLayoutPosition() == 2)
		{
			txt_number.setBackgroundResource(R.mipmap.icon_no3);
		}
		else
		{
			// Clears any medal icon left on a recycled row before writing the 1-based rank, e.g.
			// position 3 shows "4".
			txt_number.setBackgroundResource(0);
			txt_number.setText((holder.getLayoutPosition() + 1) + "");
		}

		/** 百分比进度条 */
		ProgressBar progressBar = holder.getView(R.id.progress);

		GradientDrawable drawable_bg = new GradientDrawable();
		drawable_bg.setCornerRadius(10);
		drawable_bg.setColor(mContext.getResources().getColor(R.color.color_F6F6F6));

		GradientDrawable drawable = new GradientDrawable();
		drawable.setCornerRadius(10);
		drawable.setColor(mContext.getResources().getColor(colors[holder.getLayoutPosition() % colors.length]));

		// Clipped horizontally from the left, so the bar grows rightward as the ProgressBar raises
		// the clip level.
		ClipDrawable drawable1 = new ClipDrawable(drawable, Gravity.LEFT, ClipDrawable.HORIZONTAL);

		Drawable[] layers = new Drawable[]{drawable_bg, drawable1};
		LayerDrawable progressDrawable = new LayerDrawable(layers);
		// ProgressBar looks up the background and progress layers by these ids, which is why both
		// layers are tagged.
		progressDrawable.setId(0, android.R.id.background);
		progressDrawable.setId(1, android.R.id.progress);

		progressBar.setProgressDrawable(progressDrawable);

		BigDecimal progressLength = new BigDecimal(0);
		// Guards the division: a zero or negative total leaves the bar at 0 instead of throwing.
		if (total.compareTo(BigDecimal.ZERO) > 0)
		{
			// The share is rounded to two decimals before scaling, so progress moves in steps of
			// 100; money 500 over total 2000 gives 0.25, then 2500.
			progressLength = (new BigDecimal(item1.getMoney()).divide(total, 2, BigDecimal.ROUND_HALF_UP))
					.multiply(new BigDecimal(10000));
		}
		progressBar.setProgress(progressLength.intValue());
	}

	/**
	 * Takes effect only for rows bound afterwards; rows already on screen keep their old bars
	 * until rebound.
	 */
	public void setTotalMoney(BigDecimal total)
	{
		this.total = total;
	}
}
