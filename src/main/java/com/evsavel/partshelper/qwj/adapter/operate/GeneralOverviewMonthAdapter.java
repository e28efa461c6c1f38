/*
 * Shows one month-over-month figure per row: the current amount, last month's amount, the change
 * rate with a direction arrow, and a unit chosen from the title text. Both amounts pass through
 * CommonUtils.thousandSeparator. The rate string is parsed as a double to choose the arrow and the
 * colour.
 */
package com.evsavel.partshelper.qwj.adapter.operate;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.GeneralOverviewItemObject;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class GeneralOverviewMonthAdapter extends BaseQuickAdapter {

    public GeneralOverviewMonthAdapter() {
        super(R.layout.item_general_overview_month);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        GeneralOverviewItemObject object = (GeneralOverviewItemObject) item;

        TextView txt_unit = helper.getView(R.id.txt_unit);
        // The unit depends on an exact title match. The new-customer title gets the unit for
        // people, the vehicle-intake title gets the unit for vehicles, and every other title gets
        // yuan.
        if (object.getTitle().equals("新增客户")) {
            txt_unit.setText("个");
        } else if (object.getTitle().equals("接车台次")) {
            txt_unit.setText("辆");
        } else {
            txt_unit.setText("元");
        }


        helper.setText(R.id.txt_title, object.getTitle())
                .setText(R.id.txt_money, CommonUtils.thousandSeparator(object.getMoney()))
                .setText(R.id.txt_last_money, "上月  " + CommonUtils.thousandSeparator(object.getLastMoney()))
                .setText(R.id.txt_rate, object.getRate() + "%")
        ;

        TextView txt_rate = helper.getView(R.id.txt_rate);
        ImageView img = helper.getView(R.id.img);
        // Visibility is reset first, because a recycled row may have had its arrow hidden by a
        // zero rate.
        img.setVisibility(View.VISIBLE);

        // A negative rate shows the red icon with orange-red text. Zero shows green text with the
        // arrow hidden. A positive rate shows the green icon and green text. For example, "-3.5"
        // takes the first branch, while "0" or "0.00" parses to 0 and hides the arrow.
        if (Double.parseDouble(object.getRate()) < 0) {
            img.setImageResource(R.mipmap.icon_down_red);
            txt_rate.setTextColor(mContext.getResources().getColor(R.color.color_FF4F00));
        } else {
            if (Double.parseDouble(object.getRate()) == 0) {
                img.setVisibility(View.GONE);
            }
            img.setImageResource(R.mipmap.icon_down_green);
            txt_rate.setTextColor(mContext.getResources().getColor(R.color.green));
        }

    }

}
