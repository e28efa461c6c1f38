/*
 * Backs an ExpandableListView of order amounts in which every group and every child is an
 * OperateOrderMoneyObject, and a group's getItem() list supplies its children. Counts and lookups
 * read the list passed to setData and return zero or null while it is null. The view builders
 * reuse convertView when one is given and otherwise inflate the group or child layout, then fill
 * in a title and a total. Group and child ids are plain positions and are declared unstable.
 */
package com.evsavel.partshelper.qwj.adapter.operate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.OperateOrderMoneyObject;

import java.util.ArrayList;

public class OperateOrderMoneyAdapter extends BaseExpandableListAdapter {

    /**
     * The list starts empty, so the counts are zero until setData is called.
     */
    private ArrayList<OperateOrderMoneyObject> data = new ArrayList<>();

    public void setData(ArrayList<OperateOrderMoneyObject> data) {
        // Only the reference is swapped and nothing is notified here, so the list redraws only
        // after notifyDataSetChanged is called on this adapter.
        this.data = data;
    }

    @Override
    public int getGroupCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every group needs a non-null getItem() list, because its size is read directly.
        return data == null ? 0 : data.get(groupPosition).getItem().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return data == null ? null : data.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return data == null ? null : data.get(groupPosition).getItem().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Positions serve as ids, which matches hasStableIds returning false: an id moves to
        // another row when the data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_operate_order_group, null);
        }
        TextView txt_title = (TextView) convertView.findViewById(R.id.txt_title);
        TextView txt_total = (TextView) convertView.findViewById(R.id.txt_total);

        // The group total is shown as returned, without the currency sign that child totals get.
        txt_title.setText(data.get(groupPosition).getTitle());
        txt_total.setText(data.get(groupPosition).getTotal());

        ImageView img_total = (ImageView) convertView.findViewById(R.id.img_total);

        // The arrow is turned 180 degrees while the group is expanded and back to 0 when
        // collapsed. OperatePurchaseChooseAdapter uses the opposite angles.
        if (isExpanded) {
            img_total.setRotation(180);
        } else {
            img_total.setRotation(0);
        }

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_order_money_child, null);
        }
        // A child is looked up through its group's getItem() list, so for group 1 and child 2 the
        // row is data[1].getItem()[2].
        ArrayList<OperateOrderMoneyObject> operateOrderMoneyItemObjects = data.get(groupPosition).getItem();
        OperateOrderMoneyObject operateOrderMoneyItemObject = operateOrderMoneyItemObjects.get(childPosition);
        TextView txt_title = (TextView) convertView.findViewById(R.id.txt_title);
        TextView txt_total = (TextView) convertView.findViewById(R.id.txt_total);

        txt_title.setText(operateOrderMoneyItemObject.getTitle());
        txt_total.setText("¥" + operateOrderMoneyItemObject.getTotal());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children report as selectable, so the list's own child-click handling applies to them.
        return true;
    }

}
