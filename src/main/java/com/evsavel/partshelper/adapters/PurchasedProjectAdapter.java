/*
 * Lists purchased projects by name only, one text view per row, with no images or click
 * registration. The list passed to the constructor becomes the adapter's data.
 */
package com.evsavel.partshelper.adapters;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.PurchasedProjectBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PurchasedProjectAdapter extends BaseQuickAdapter<PurchasedProjectBean,
        BaseViewHolder> {

    public PurchasedProjectAdapter(int layoutResId, List<PurchasedProjectBean>
            data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PurchasedProjectBean item) {
        helper.setText(R.id.tv_item_project_name, item.getName());
    }
}
