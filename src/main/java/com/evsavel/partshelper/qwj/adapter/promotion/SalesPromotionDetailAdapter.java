/*
 * Read-only expandable list of a promotion's detail: groups are SalesPromotionDetailListObject
 * entries shown with numbered names, and children come from each group's detail list. Each child
 * row shows part name, codes, sales price, count and first image. No click listeners are attached
 * here, but children report themselves as selectable.
 */
package com.evsavel.partshelper.qwj.adapter.promotion;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.promotion.SalesPromotionDetailListObject;
import com.evsavel.partshelper.bean.promotion.SalesPromotionGoodObject;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.GlideRoundImageUtils;

import java.util.ArrayList;

public class SalesPromotionDetailAdapter extends BaseExpandableListAdapter {
    /**
     * Starts empty; setData replaces it with the caller's list reference without copying.
     */
    private ArrayList<SalesPromotionDetailListObject> data = new ArrayList<>();

    public void setData(ArrayList<SalesPromotionDetailListObject> list) {
        data = list;
    }

    @Override
    public int getGroupCount() {
        // A null list gives zero groups; each group's detail list must be non-null for the child
        // count.
        return data == null ? 0 : data.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return data == null ? 0 : data.get(groupPosition).getDetail().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return data == null ? null : data.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return data == null ? null : data.get(groupPosition).getDetail().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which matches hasStableIds returning false.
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
            // Inflated only when no recycled view is offered; a reused view is refilled.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sales_promotion_group, null);
        }
        TextView txt_title = (TextView) convertView.findViewById(R.id.txt_title);
        // Groups are numbered from 1, so position 0 named "A" shows "组1: A".
        txt_title.setText("组" +(groupPosition+1)+": "+ data.get(groupPosition).getName());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Uses the same child layout as SalesPromotionDetaiGoodslAdapter and
            // SalesPromotionDetailGiftAdapter.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sales_promotion_detail_child, null);
        }
        ImageView imageView = (ImageView) convertView.findViewById(R.id.img_goods);
        TextView titleText = convertView.findViewById(R.id.txt_goods_name);
        TextView codeText = convertView.findViewById(R.id.txt_goods_code);
        TextView priceText = convertView.findViewById(R.id.txt_goods_price);
        TextView countText = convertView.findViewById(R.id.txt_goods_count);
        // Looked up from the same detail list that getChildrenCount measured, so positions stay in
        // range.
        SalesPromotionGoodObject object = data.get(groupPosition).getDetail().get(childPosition);
        String[] paths = StringUtils.null2Length0(object.getImg()).split(",");
        // Only the first comma-separated image path is loaded; an empty or null field gives an
        // empty path.
        GlideRoundImageUtils.setRoundImage(parent.getContext(), 3, 61, paths.length > 0 ? paths[0] : "", imageView);
        titleText.setText(object.getParts_brand_name() + " " + object.getParts_name() + " " + object.getParts_unit_name());
        codeText.setText(object.getParts_code() + "|" + object.getParts_factory_code());
        // Uses the sales price, not the original sales price shown by the buy and add-goods lists.
        priceText.setText("¥" + object.getSales_price());
        countText.setText("x" + CommonUtils.getNumber(object.getSales_count()));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // True here, unlike the buy list, so the expandable list can deliver child clicks.
        return true;
    }
}
