/*
 * Feeds a two-level expandable list. Each GoodsCarModelObject is a group labelled with its brand,
 * and each TreeDataBean in its getList() is a child row showing its title. Callers replace the
 * backing list with setData and read it back with getData. The count and lookup methods treat a
 * null list as empty, and the list view only asks for views at positions below those counts.
 */
package com.evsavel.partshelper.qwj.adapter.mall;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.mall.GoodsCarModelObject;
import com.evsavel.partshelper.bean.mall.TreeDataBean;

import java.util.ArrayList;

public class GoodsCarModelAdapter extends BaseExpandableListAdapter {
    /**
     * Starts as an empty list, so all counts are zero before setData is called.
     */
    private ArrayList<GoodsCarModelObject> data = new ArrayList<>();

    /**
     * Stores the given reference as it is and does not notify, so the list view refreshes only
     * when the caller calls notifyDataSetChanged.
     */
    public void setData(ArrayList<GoodsCarModelObject> data) {
        this.data = data;
    }

    @Override
    public int getGroupCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The child count is the size of the group's inner list; a brand holding 3 models shows 3
        // children when it is expanded.
        return data == null ? 0 : data.get(groupPosition).getList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return data == null ? null : data.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return data == null ? null : data.get(groupPosition).getList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and change whenever the list is reordered, which is why
        // hasStableIds reports false.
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
        // A new row is inflated only when no recycled view is passed in; otherwise the recycled
        // view is filled again, so every field below must be set on each call.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_carmodel_group, null);
        }
        GoodsCarModelObject goodsCarModelObject = data.get(groupPosition);
        ((TextView) convertView.findViewById(R.id.txt_title)).setText(goodsCarModelObject.getBrand());
        ImageView iconI = (ImageView) (convertView.findViewById(R.id.img));
        // The arrow follows the expansion state on every bind: up when the group is expanded, down
        // when it is collapsed.
        if (isExpanded){
            iconI.setImageResource(R.mipmap.icon_arrow_grayup);
        }else {
            iconI.setImageResource(R.mipmap.icon_arrow_graydown);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_carmodel_child, null);
        }
        TreeDataBean item = data.get(groupPosition).getList().get(childPosition);
        ((TextView) convertView.findViewById(R.id.txt_title)).setText(item.getTitle());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children report as not selectable, so the list treats child rows as disabled and does
        // not send clicks for them.
        return false;
    }

    public ArrayList<GoodsCarModelObject> getData() {
        return data;
    }
}
