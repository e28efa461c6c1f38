/*
 * Binds each counted card to a single row showing its package name, or "暂无" when the name is
 * empty.
 */
package com.evsavel.partshelper.adapters;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateCardTimeListBean;
import com.evsavel.partshelper.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OperateVipCardTimeListAdapter extends BaseQuickAdapter<OperateCardTimeListBean, BaseViewHolder> {

    /**
     * The caller chooses the layout, which must contain the pack_name view.
     */
    public OperateVipCardTimeListAdapter(int layoutId, List<OperateCardTimeListBean> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateCardTimeListBean item) {

        helper.setText(R.id.pack_name, StringUtils.isEmpty(item.getPackName()) ? "暂无" : item.getPackName());
    }
}
