/*
 * Feeds an expandable list with one title row per category and, beneath it, a single grid row
 * holding that category's entries. setEdit and endEdit flip a shared flag and notify the list,
 * which rebinds every grid with a fresh MenuChildAdapter built in the new mode. Outside edit mode
 * a tapped grid cell is copied into an OperateMyWorkApplyBean carrying only its name and id and
 * handed to the fragment's initUrl.
 */
package com.evsavel.partshelper.views.work.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateMyWorkApplyBean;
import com.evsavel.partshelper.bean.OperateWorkAllApplyBean;
import com.evsavel.partshelper.fragments.operate.OperateMineFragment;
import com.evsavel.partshelper.views.MyGridView;

import java.util.List;

/**
 * Catalogue of all work entries by category for the CustomExpandableListView of
 * OperateMineFragment. Each group is a category title with one child, a four-column grid of its
 * entries (MenuChildAdapter). In edit mode the grid offers to add entries; otherwise a tap opens
 * the entry through the fragment.
 */
public class MenuParentAdapter extends BaseExpandableListAdapter {

    private OperateMineFragment fragment;
    private Context context;
    private List<OperateWorkAllApplyBean.AppFuncitionListBeanX> menuList;
    /**
     * Read both when a grid is bound and when one of its cells is tapped, so a tap follows the
     * current mode even on a grid bound earlier.
     */
    private boolean isEdit = false;

    public MenuParentAdapter(OperateMineFragment fragment, Context context, List<OperateWorkAllApplyBean.AppFuncitionListBeanX> menuList) {
        this.fragment = fragment;
        this.context = context;
        this.menuList = menuList;
    }

    public void setEdit() {
        isEdit = true;
        notifyDataSetChanged();
    }

    public void endEdit() {
        isEdit = false;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        // A null catalogue shows no groups.
        return menuList == null ? 0 : menuList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every category has exactly one child row, the grid, however many entries it holds.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return menuList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // The child is the category's whole entry list, matching the single grid row.
        return menuList.get(groupPosition).getAppFuncitionList();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // childPosition is always 0 here, since each group has one child.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        TextView title;
        // Only a TextView built here is reused; its colour, size and padding are set once, so
        // rebinding changes just the text.
        if (convertView instanceof TextView) {
            title = (TextView) convertView;
        } else {
            float density = context.getResources().getDisplayMetrics().density;
            title = new TextView(context);
            title.setTextColor(context.getResources().getColor(R.color.black333));
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            title.setPadding((int) (15 * density), (int) (12 * density), (int) (15 * density), (int) (6 * density));
            // AbsListView.LayoutParams is the type the list expects for its rows.
            title.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        title.setText(menuList.get(groupPosition).getName());
        return title;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        MyGridView gridView;
        if (convertView instanceof MyGridView) {
            gridView = (MyGridView) convertView;
        } else {
            gridView = new MyGridView(context);
            gridView.setNumColumns(4);
            gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
            gridView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // Captured so the click handler indexes the same list the grid was bound with.
        final List<OperateWorkAllApplyBean.AppFuncitionListBeanX.AppFuncitionListBean> items = menuList.get(groupPosition).getAppFuncitionList();
        // A new child adapter is made on each bind so the grid picks up the current isEdit and
        // entry list.
        gridView.setAdapter(new MenuChildAdapter(context, items, isEdit));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (isEdit) {
                    return;
                }
                OperateWorkAllApplyBean.AppFuncitionListBeanX.AppFuncitionListBean bean = items.get(position);
                OperateMyWorkApplyBean myWorkApplyBean = new OperateMyWorkApplyBean();
                myWorkApplyBean.setName(bean.getName());
                myWorkApplyBean.setId(bean.getId());
                fragment.initUrl(myWorkApplyBean);
            }
        });
        return gridView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Taps on entries go through the grid's item listener above; the list itself does not
        // treat the grid row as selectable.
        return false;
    }
}
