/*
 * Drives a two-level expandable list. Each group is one OperateSelectVIPBean, showing its pack and
 * shop name and an arrow that flips when the group opens. Each child is an entry of that bean's
 * getList(), showing type, name, expiry and remaining/total quantity, plus a stepper for the sale
 * quantity. The stepper's add and remove buttons read the current count from the row's TextView
 * and change it by one. They then write the new count back into the child bean with setSaleQty and
 * report (group, child, new text) to the ChangeVIPInterface listener, if one is set.
 */
package com.evsavel.partshelper.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateSelectVIPBean;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;

import java.util.List;

/**
 * 服务列表（二级）
 */

public class OperateSelectVIPAdapter1 extends BaseExpandableListAdapter {
    private Context context;
    /**
     * Backs both levels: group index i picks a bean and child index i1 picks an entry of its
     * getList(), so stepper edits land in these same objects.
     */
    private List<OperateSelectVIPBean> list;
    /**
     * Scratch value shared by every row, rewritten from the row's text at the start of each click
     * before it is used, so it holds no per-row state.
     */
    private int count = 0;
    /**
     * Optional listener; while it is null, clicks only update the bean and the visible count.
     */
    private ChangeVIPInterface mChangeVIPInterface;

    public OperateSelectVIPAdapter1(Context context, List<OperateSelectVIPBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int i) {
        // The child count is read straight from the group's getList(), so each group bean needs a
        // non-null list.
        return list.get(i).getList().size();
    }

    @Override
    public Object getGroup(int i) {
        return list.get(i);
    }

    @Override
    public Object getChild(int i, int i1) {
        return list.get(i).getList().get(i1);
    }

    @Override
    public long getGroupId(int i) {
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        // The child id is only the index inside its group, so different groups share ids 0, 1, 2
        // and so on; hasStableIds reports false accordingly.
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int i, boolean b, View view, ViewGroup viewGroup) {
        GroupViewHolder holder = null;
        // A row is inflated and given a holder only once; recycled rows reuse the holder kept in
        // the view's tag instead of looking views up again.
        if (view == null) {
            view = View.inflate(context, R.layout.item_expandable_lv0, null);
            holder = new GroupViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (GroupViewHolder) view.getTag();
        }
        // Names rejected by StringUtils.isEmpty are shown as an empty string.
        holder.item_tv_store_type0_name.setText(StringUtils.isEmpty(list.get(i).getPackName()) ? "" : list.get(i).getPackName());
        holder.item_tv_store_type0_apply.setText(StringUtils.isEmpty(list.get(i).getShopName()) ? "" : list.get(i).getShopName());
        // b is the expanded flag: an up arrow when the group is open, a down arrow when it is
        // closed.
        if (b) {
            holder.item_img_store_type0.setImageResource(R.mipmap.icon_arrow_grayup);
        } else {
            holder.item_img_store_type0.setImageResource(R.mipmap.icon_arrow_graydown);
        }

        return view;
    }

    @Override
    public View getChildView(final int i, final int i1, boolean b, View view, final ViewGroup viewGroup) {
        if (view == null) {
            view = View.inflate(context, R.layout.item_expandable_vip_lv1, null);
            view.setTag(new ChildViewHolder(view));
        }
        // The tag is set right above for new views, so this cast works for both fresh and recycled
        // rows.
        final ChildViewHolder holder = (ChildViewHolder) view.getTag();
        // Builds "remaining/total" text in 12dp: the amount in color_F19D00, then "/" plus the
        // total in black999; for example amount 3 and total 10 give "3/10".
        SpanUtils utils = new SpanUtils()
                .append(StringUtils.isEmpty("" + list.get(i).getList().get(i1).getAmountQty()) ? "" : "" + list.get(i).getList().get(i1).getAmountQty()).setFontSize(12, true).setForegroundColor(context.getResources().getColor(R.color.color_F19D00))
                .append(StringUtils.isEmpty("" + list.get(i).getList().get(i1).getTotalQty()) ? "/" : "/" + list.get(i).getList().get(i1).getTotalQty()).setFontSize(12, true).setForegroundColor(context.getResources().getColor(R.color.black999));
        // A flowType of 1 shows "商品" (goods); any other value shows "项目" (item).
        holder.item_tv_store_type1_type.setText(list.get(i).getList().get(i1).getFlowType() == 1 ? "商品" : "项目");
        holder.item_tv_store_type1_name.setText(StringUtils.isEmpty(list.get(i).getList().get(i1).getFlowName()) ? "" : list.get(i).getList().get(i1).getFlowName());
        // Without an expiry the row shows "永久" (permanent); otherwise it keeps the first 10
        // characters, such as the date part of a date-time string, so a present value must be at
        // least that long.
        holder.item_tv_store_type1_term.setText(StringUtils.isEmpty(list.get(i).getList().get(i1).getExpireTime()) ? "永久" : list.get(i).getList().get(i1).getExpireTime().substring(0, 10));
        holder.item_tv_store_type1_surplus_total.setText(utils.create());
        // This text is both the displayed count and the value the click handlers later parse.
        holder.tv_count.setText(list.get(i).getList().get(i1).getSaleQty());
        // INVISIBLE keeps the remove group's space in the layout, so the row does not shift as the
        // count moves between 0 and 1.
        if (holder.tv_count.getText().toString().equals("0")) {
            holder.layout_isShow_del.setVisibility(View.INVISIBLE);
        } else {
            holder.layout_isShow_del.setVisibility(View.VISIBLE);
        }
        // Expired entries (isexpire 1) get the disabled icon and lose any add listener left over
        // from a recycled row; remove stays active.
        if (list.get(i).getList().get(i1).getIsexpire() == 1) {
            holder.img_add.setBackgroundResource(R.mipmap.icon_checked_disable);
            // 复用的视图可能带有之前的点击监听
            holder.img_add.setOnClickListener(null);
        } else {
            holder.img_add.setBackgroundResource(R.mipmap.icon_list_add);
            holder.img_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (NoDoubleClickUtils.isDoubleClick()) return;
                    // The count text may be decimal, e.g. "2.00", which is parsed as a double and
                    // cut to 2; otherwise it is parsed as an int, and non-numeric text throws
                    // NumberFormatException.
                    if (holder.tv_count.getText().toString().contains(".")) {
                        count = (int) Double.parseDouble(holder.tv_count.getText().toString());
                    } else {
                        count = Integer.parseInt(holder.tv_count.getText().toString());
                    }
                    // A missing available amount is treated as "0.00", making the limit zero.
                    String s = StringUtils.isEmpty(list.get(i).getList().get(i1).getAmountQty()) ? "0.00" : list.get(i).getList().get(i1).getAmountQty();
                    // Example: with amount "3.00" a count of 3 is ignored, while a count of 2
                    // becomes 3.
                    if (count == Double.parseDouble(s)) return;//与可用次数相等，点击不发生变化
                    count++;
                    holder.tv_count.setText(count + "");
                    setDelisShow(holder.layout_isShow_del, holder.tv_count);
                    holder.layout_isShow_del.setVisibility(View.VISIBLE);
                    // Storing the new count in the bean lets a later rebind of this row show it.
                    list.get(i).getList().get(i1).setSaleQty(holder.tv_count.getText().toString());
                    if (mChangeVIPInterface != null) {
                        // Reports the group index, child index and new count as text.
                        mChangeVIPInterface.setChangeVIP(i, i1, holder.tv_count.getText().toString());
                    }
                }
            });
        }
        // The remove listener is replaced on every bind, so it always captures this bind's i, i1
        // and holder.
        holder.img_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                if (holder.tv_count.getText().toString().contains(".")) {
                    count = (int) Double.parseDouble(holder.tv_count.getText().toString());
                } else {
                    count = Integer.parseInt(holder.tv_count.getText().toString());
                }
                // Floors the count at zero: a count of 0 is ignored, and a count of 1 becomes 0
                // and hides the remove group.
                if (count < 1) return;
                count--;
                holder.tv_count.setText(count + "");
                setDelisShow(holder.layout_isShow_del, holder.tv_count);
                list.get(i).getList().get(i1).setSaleQty(holder.tv_count.getText().toString());
                if (mChangeVIPInterface != null) {
                    mChangeVIPInterface.setChangeVIP(i, i1, holder.tv_count.getText().toString());
                }
            }
        });
        return view;
    }

    /**
     * The remove group is hidden only when the text is exactly "0", so text such as "0.00" keeps
     * it visible.
     */
    private void setDelisShow(LinearLayout layout_isShow_del, TextView tv_count) {
        if (tv_count.getText().toString().equals("0")) {
            layout_isShow_del.setVisibility(View.INVISIBLE);
        } else {
            layout_isShow_del.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        // Returning true lets the list deliver child clicks.
        return true;
    }

    // 一级
    private class GroupViewHolder {
        TextView item_tv_store_type0_name;
        TextView item_tv_store_type0_apply;
        ImageView item_img_store_type0;

        public GroupViewHolder(View view) {
            item_tv_store_type0_name = (TextView) view.findViewById(R.id.item_tv_store_type0_name);
            item_tv_store_type0_apply = (TextView)  view.findViewById(R.id.item_tv_store_type0_apply);
            item_img_store_type0 = (ImageView)  view.findViewById(R.id.item_img_store_type0);
        }
    }

    // 二级
    private class ChildViewHolder {
        TextView item_tv_store_type1_type;
        TextView item_tv_store_type1_name;
        TextView item_tv_store_type1_term;
        TextView item_tv_store_type1_surplus_total;
        TextView tv_count;
        ImageView img_del;
        ImageView img_add;
        LinearLayout layout_isShow_del;

        public ChildViewHolder(View view) {
            item_tv_store_type1_type = (TextView) view.findViewById(R.id.item_tv_store_type1_type);
            item_tv_store_type1_name = (TextView)  view.findViewById(R.id.item_tv_store_type1_name);
            item_tv_store_type1_term = (TextView)  view.findViewById(R.id.item_tv_store_type1_term);
            item_tv_store_type1_surplus_total = (TextView)  view.findViewById(R.id.item_tv_store_type1_surplus_total);
            tv_count = (TextView)  view.findViewById(R.id.tv_count);
            img_del = (ImageView)  view.findViewById(R.id.img_del);
            img_add = (ImageView)  view.findViewById(R.id.img_add);
            layout_isShow_del = (LinearLayout)  view.findViewById(R.id.layout_isShow_del);
        }
    }

    /**
     * Called after every stepper change with the group index, child index and new sale quantity as
     * text.
     */
    public interface ChangeVIPInterface {
        void setChangeVIP(final int i, final int i1, String result);
    }

    public void setChangeVIPInterface(ChangeVIPInterface changeVIPInterface) {
        this.mChangeVIPInterface = changeVIPInterface;
    }
}
