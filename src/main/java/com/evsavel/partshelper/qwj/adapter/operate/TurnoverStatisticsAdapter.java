/*
 * Fills each outer row with a grid of money figures: every row item is a list of
 * BindBankCardInfoItemBean, wrapped in a new inner BaseAdapter and set on the row's MyGridView on
 * every bind. The row at layout position 1 uses counted mode: fixed titles, the bean name as the
 * amount and the bean value plus a unit as a count. Every other row shows the bean name as the
 * title and the bean value as the amount.
 */
package com.evsavel.partshelper.qwj.adapter.operate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.BindBankCardInfoItemBean;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.views.MyGridView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

/**
 * 营业详情-营业统计-流水统计
 */
public class TurnoverStatisticsAdapter extends BaseQuickAdapter {

    public TurnoverStatisticsAdapter() {
        super(R.layout.item_turnover_statistics);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Unchecked cast: each outer item must be an ArrayList of BindBankCardInfoItemBean, or a
        // ClassCastException is thrown.
        ArrayList<BindBankCardInfoItemBean> data = (ArrayList<BindBankCardInfoItemBean>) item;
        MyGridView mgv = helper.getView(R.id.list);
        // Counted mode is chosen only when the layout position is 1, which is the second row when
        // no header comes before it.
        mgv.setAdapter(new TurnoverStatisticsItemAdapter(data, helper.getLayoutPosition() == 1));
    }

    public class TurnoverStatisticsItemAdapter extends BaseAdapter {
        private ArrayList<BindBankCardInfoItemBean> data = new ArrayList<BindBankCardInfoItemBean>();
        private boolean isShowCount = false;
        /**
         * In counted mode, titles and spec are indexed by grid position, so that list must hold at
         * most four entries or getView throws ArrayIndexOutOfBoundsException.
         */
        private String[] titles = new String[]{"当前次卡剩余金额", "当前储值卡剩余金额", "当前时间段次卡充值金额", "当前时间段储值充值金额"};
        private String[] spec = new String[]{"张", "张", "次", "次"};

        public TurnoverStatisticsItemAdapter(ArrayList<BindBankCardInfoItemBean> data, boolean isShowCount) {
            this.data = data;
            this.isShowCount = isShowCount;
        }

        @Override
        public int getCount() {
            // A null list gives an empty grid instead of a crash.
            return data == null ? 0 : data.size();
        }

        @Override
        public Object getItem(int position) {
            return data == null ? null : data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return data == null ? 0 : position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_turnover, parent, false);
            }
            TextView txt_title = convertView.findViewById(R.id.txt_title);
            TextView txt_money = convertView.findViewById(R.id.txt_money);
            TextView txt_count = convertView.findViewById(R.id.txt_count);
            if (isShowCount) {
                txt_count.setVisibility(View.VISIBLE);
                txt_title.setText(titles[position]);
                // In counted mode the name field carries the money and the value field the count.
                // For example, position 2 with value "5" shows "5次".
                txt_money.setText(CommonUtils.thousandSeparator(data.get(position).getName()));
                txt_count.setText(data.get(position).getValue() + spec[position]);
            } else {
                // The count view is hidden in plain mode, and the amount comes from the value
                // field.
                txt_count.setVisibility(View.GONE);
                txt_title.setText(data.get(position).getName());
                txt_money.setText(CommonUtils.thousandSeparator(data.get(position).getValue()));
            }
            return convertView;
        }
    }
}
