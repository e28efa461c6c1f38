/*
 * A plain BaseAdapter for list or grid views that draws each section as its image coloured by
 * value type, followed by a single-line name. The cell matches the inputReport mode of
 * OperateCheckDetailGridAdapter but has no sizing or click handling. Data comes from the
 * constructor or setData. setData does not notify observers, so the caller must call
 * notifyDataSetChanged for the view to refresh.
 */
package com.evsavel.partshelper.qwj.adapter.check;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.check.OperateCheckSectionListObject;
import com.evsavel.partshelper.qwj.utils.CommonUtils;

import java.util.ArrayList;

/**
 * 检测中详情
 */
public class OperateCheckGridAdapter extends BaseAdapter {
    /**
     * Starts as an empty list, so getCount is 0 before any data arrives; getCount also returns 0
     * for null data.
     */
    private ArrayList<OperateCheckSectionListObject> data = new ArrayList<>();
    private boolean isFirst = true;

    public OperateCheckGridAdapter() {

    }

    public OperateCheckGridAdapter(ArrayList<OperateCheckSectionListObject> data) {
        this.data = data;
    }

    public void setData(ArrayList<OperateCheckSectionListObject> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null when data is null; an out-of-range position throws from ArrayList.
        return data == null ? null : data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the id.
        return data == null ? 0 : position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A layout is inflated only when no recycled view is offered; a reused view still holds
        // old children, which is why the layout is cleared below.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_operate_check_grid, null);
        }
        Context mContext = parent.getContext();
        // Not null-checked, because getView is only reached for positions below getCount, and a
        // non-zero count implies non-null data.
        OperateCheckSectionListObject o = data.get(position);
        LinearLayout layout = convertView.findViewById(R.id.layout);
        layout.removeAllViews();
        CommonUtils.setNewColor(mContext, o.getSectionImg(), layout, o.getValueType(), "#D0D6DD");
        TextView txt = new TextView(mContext);
        txt.setTextColor(mContext.getResources().getColor(R.color.black666));
        txt.setTextSize(13);
        txt.setMaxLines(1);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 10, 0, 0);
        txt.setLayoutParams(params);
        txt.setGravity(Gravity.CENTER_HORIZONTAL);
        txt.setEllipsize(TextUtils.TruncateAt.END);
        txt.setText(o.getSectionName());
        layout.addView(txt);
        return convertView;
    }
}
