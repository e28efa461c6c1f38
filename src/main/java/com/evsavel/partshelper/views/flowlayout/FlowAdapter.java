/*
 * Turns each check value in the list into one styled tag view for a FlowLayout, which asks getView
 * for every position whenever it rebuilds. getView either reuses the passed view or builds a new
 * tag, sets its text from the value, then colours it from the select flag and valueType.
 */
package com.evsavel.partshelper.views.flowlayout;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.check.OperateCheckSectionValueObject;
import com.evsavel.partshelper.views.BorderTextView;

import java.util.ArrayList;

/**
 * Tags of check result values for a FlowLayout. The list is the caller's own; after changing a
 * select flag the caller calls notifyDataSetChanged. A selected tag is filled in the colour of its
 * valueType: "1" green (good), "2" orange (watch), "3" red (urgent); other tags are grey.
 */
public class FlowAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<OperateCheckSectionValueObject> list;

    public FlowAdapter(Context context, ArrayList<OperateCheckSectionValueObject> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so a layout given this adapter shows no tags.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BorderTextView tag;
        // FlowLayout passes back the view it held at the same position; anything that is not a
        // tag, including null, gets a fresh one.
        if (convertView instanceof BorderTextView) {
            tag = (BorderTextView) convertView;
        } else {
            tag = new BorderTextView(context);
            // Size and padding are set only on creation, so a reused tag keeps them; with density
            // 2 the padding is 28 px across and 12 px down.
            float density = context.getResources().getDisplayMetrics().density;
            tag.setGravity(Gravity.CENTER);
            tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tag.setPadding((int) (14 * density), (int) (6 * density), (int) (14 * density), (int) (6 * density));
        }
        OperateCheckSectionValueObject value = list.get(position);
        tag.setText(value.getValue());
        if (value.isSelect()) {
            int color;
            if ("1".equals(value.getValueType())) {
                color = R.color.green;
            } else if ("2".equals(value.getValueType())) {
                color = R.color.color_F19D00;
            } else {
                color = R.color.color_E03636;
            }
            tag.setContentColorResource(color);
            tag.setStrokeColor(color);
            tag.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            tag.setContentColorResource(R.color.color_F4F5F7);
            tag.setStrokeColor(R.color.color_F4F5F7);
            tag.setTextColor(context.getResources().getColor(R.color.color_3C3C3C));
        }
        return tag;
    }
}
