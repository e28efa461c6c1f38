/*
 * Drives the left column of a category browser. Each top-level category row is drawn selected or
 * unselected from a position-keyed map the caller supplies: selected rows get the app color and
 * bold text, the others get the grey color and normal weight. Taps on the row layout are passed
 * out as child clicks.
 */
package com.evsavel.partshelper.adapters;

import android.graphics.Typeface;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.MallCategoryAllBean;
import com.evsavel.partshelper.views.CheckableLinearLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Map;

public class PartsMallCategoryAllLeftAdapter extends BaseQuickAdapter<MallCategoryAllBean, BaseViewHolder> {

    /**
     * Maps layout position to selected state, and it is consulted on every bind.
     */
    private Map<Integer, Boolean> checkedMap;

    public Map<Integer, Boolean> getCheckedMap() {
        return checkedMap;
    }

    public void setCheckedMap(Map<Integer, Boolean> checkedMap) {
        this.checkedMap = checkedMap;
    }

    public PartsMallCategoryAllLeftAdapter(int layoutResId, List<MallCategoryAllBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MallCategoryAllBean item) {

        CheckableLinearLayout layout_category_all_left = helper.getView(R.id.layout_category_all_left);
        TextView tv_category_all_left_name = helper.getView(R.id.tv_category_all_left_name);
        tv_category_all_left_name.setText(item.getName());

        // The value for the layout position is unboxed directly, so the map must hold an entry for
        // every bound position.
        if (getCheckedMap().get(helper.getLayoutPosition())) {
            layout_category_all_left.setChecked(true);
            tv_category_all_left_name.setTextColor(mContext.getResources().getColor(R.color.app));
            tv_category_all_left_name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            layout_category_all_left.setChecked(false);
            tv_category_all_left_name.setTextColor(mContext.getResources().getColor(R.color.color_3C3C3C));
            tv_category_all_left_name.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

        // The click id is read from the view itself, so it follows whatever id the layout gives
        // the row container.
        helper.addOnClickListener(layout_category_all_left.getId());
    }
}
