/*
 * Backs an ExpandableListView for choosing purchase orders and their goods. Each group is an
 * OperatePurchaseGroupObject showing supplier, settlement state, order code and time, and the
 * entries of its getItemList() are the child goods lines. Check boxes only mirror the isCheck
 * flags in the model: a tap on a group check box or on a child row is forwarded as positions to
 * the IExpandAdapterItemInterface listener. The adapter never changes those flags itself, so for a
 * box to change, the listener has to update the model and refresh, for example through setData,
 * which calls notifyDataSetChanged.
 */
package com.evsavel.partshelper.qwj.adapter.operate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateProcureSelectGoodsBean;
import com.evsavel.partshelper.bean.operate.OperatePurchaseGroupObject;

import java.util.ArrayList;
import java.util.List;

public class OperatePurchaseChooseAdapter extends BaseExpandableListAdapter {

    /**
     * The list starts empty, so the counts are zero before setData is called.
     */
    private ArrayList<OperatePurchaseGroupObject> data = new ArrayList<>();

    /**
     * Replaces any earlier listener. Null turns forwarding off, since both click handlers check
     * for it.
     */
    public void setOnItemClickListener(IExpandAdapterItemInterface iExpandAdapterItemInterface) {
        this.iAdapterItemInterface = iExpandAdapterItemInterface;
    }

    /**
     * Receives group check-box taps and child-row taps as positions.
     */
    private IExpandAdapterItemInterface iAdapterItemInterface;

    public void setData(ArrayList<OperatePurchaseGroupObject> data) {
        this.data = data;
        // Unlike OperateOrderMoneyAdapter, setting data here redraws the list at once.
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every group needs a non-null getItemList(), because its size is read directly.
        return data == null ? 0 : data.get(groupPosition).getItemList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return data == null ? null : data.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return data == null ? null : data.get(groupPosition).getItemList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Positions serve as ids and hasStableIds is false, so an id moves to another row whenever
        // the data changes.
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
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_operate_purchase_group, null);
        }
        // Group rows read straight from data. The list only asks for them while getGroupCount is
        // above zero, which keeps a null list from being read here.
        OperatePurchaseGroupObject operatePurchaseGroupObject = data.get(groupPosition);
        CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.view_check);
        checkBox.setChecked(operatePurchaseGroupObject.isCheck());
        TextView txt_name = (TextView) convertView.findViewById(R.id.txt_name);
        txt_name.setText(operatePurchaseGroupObject.getSupplierName());
        String checkoutState = operatePurchaseGroupObject.getCheckoutState();
        TextView txt_state = (TextView) convertView.findViewById(R.id.txt_state);
        // State "1" maps to the in-progress label, "2" to the settled label, and any other value
        // to the unsettled one. checkoutState must not be null, because equals is called on it.
        txt_state.setText(checkoutState.equals("1") ? "结算中" : (checkoutState.equals("2") ? "已结算" : "未结算"));
        TextView txt_ordersn = (TextView) convertView.findViewById(R.id.txt_ordersn);
        txt_ordersn.setText(operatePurchaseGroupObject.getPurchaseCode());
        TextView txt_time = (TextView) convertView.findViewById(R.id.txt_time);
        txt_time.setText(operatePurchaseGroupObject.getPurchaseTime());

        ImageView img_show = (ImageView) convertView.findViewById(R.id.img_show);

        // The arrow sits at 0 degrees while the group is expanded and at 180 when collapsed.
        if (isExpanded) {
            img_show.setRotation(0);
        } else {
            img_show.setRotation(180);
        }

        // A new listener is set on every bind because recycled views move between groups. It
        // captures this call's groupPosition, so a tap reports the group now shown.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iAdapterItemInterface != null) {
                    iAdapterItemInterface.onGroupItemChanged(groupPosition);
                }
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_operate_purchase_child, null);
        }
        List<OperateProcureSelectGoodsBean.ItemsBean> items = data.get(groupPosition).getItemList();
        OperateProcureSelectGoodsBean.ItemsBean itemsBean = items.get(childPosition);
        CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.view_check);
        checkBox.setChecked(itemsBean.isCheck());
        TextView txt_name = (TextView) convertView.findViewById(R.id.txt_name);
        // Brand and goods name are joined by four spaces.
        txt_name.setText(itemsBean.getBrandName() + "    " + itemsBean.getGoodsName());
        TextView txt_price = (TextView) convertView.findViewById(R.id.txt_price);
        txt_price.setText("单价：" + itemsBean.getPurchasePrice());
        TextView txt_count1 = (TextView) convertView.findViewById(R.id.txt_count1);
        txt_count1.setText("数量：" + itemsBean.getPurchaseQty());
        TextView txt_count2 = (TextView) convertView.findViewById(R.id.txt_count2);
        // Shows the quantity already returned for this line, next to the purchased quantity above.
        txt_count2.setText("已退：" + itemsBean.getReturnQty());
        // A tap anywhere on the row reports the group and child positions, while the check box
        // state comes from itemsBean.isCheck on each bind.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iAdapterItemInterface != null) {
                    iAdapterItemInterface.onItemChanged(groupPosition, childPosition);
                }
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children report as not selectable, so taps on them reach the caller through the row
        // listener set in getChildView.
        return false;
    }

    /**
     * Callbacks for taps. onItemChanged carries the group and child positions of a goods row, and
     * onGroupItemChanged carries the position of a group whose check box was tapped.
     */
    public interface IExpandAdapterItemInterface {
        void onItemChanged(int groupPosition, int childPosition);

        void onGroupItemChanged(int groupPosition);
    }

    public ArrayList<OperatePurchaseGroupObject> getData() {
        // Returns the live list the adapter reads, not a copy, so changes a caller makes show on
        // the next redraw.
        return data;
    }
}
