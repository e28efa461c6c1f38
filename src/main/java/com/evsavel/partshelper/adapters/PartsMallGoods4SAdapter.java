/*
 * Lists price entries by name with their displayed price, using the project's own StringUtils.
 */
package com.evsavel.partshelper.adapters;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.GoodsList4SPrice;
import com.evsavel.partshelper.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PartsMallGoods4SAdapter extends BaseQuickAdapter<GoodsList4SPrice, BaseViewHolder> {
    public PartsMallGoods4SAdapter(int layoutResId, List<GoodsList4SPrice> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsList4SPrice item) {
        // setText returns the holder, which allows chaining. An empty showPrice shows the
        // placeholder text, and otherwise the price is prefixed with "¥", so "120" appears as
        // "¥120".
        helper.setText(R.id.item_tv_name, item.getName())
                .setText(R.id.item_tv_amount, StringUtils.isEmpty(item.getShowPrice()) ? "暂无" : ("¥" + item.getShowPrice()));
    }
}
