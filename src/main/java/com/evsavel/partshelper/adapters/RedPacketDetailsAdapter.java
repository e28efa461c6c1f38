/*
 * Lists the recipients of a red packet, showing each recipient's phone, the amount formatted by
 * DoubleUtil and the receive time. A best-luck label appears on rows whose bean is flagged as
 * best.
 */
package com.evsavel.partshelper.adapters;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.RedPacketDetailsBean;
import com.evsavel.partshelper.utils.DoubleUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RedPacketDetailsAdapter extends BaseQuickAdapter<RedPacketDetailsBean
        .RedEnvelopesReceiveBean, BaseViewHolder> {

    public RedPacketDetailsAdapter(int layoutResId, List<RedPacketDetailsBean
            .RedEnvelopesReceiveBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RedPacketDetailsBean.RedEnvelopesReceiveBean item) {
        helper.setText(R.id.tv_item_details_phone, item.getCustomerPhone());
        helper.setText(R.id.tv_item_details_amount, DoubleUtil.format(item.getMoney()));
        // setGone with true shows the 手气最佳 (best luck) label, and false collapses it, so only
        // flagged rows take up space for it.
        if (item.isIsBest()) {
            helper.setText(R.id.tv_item_details_type, "手气最佳");
            helper.setGone(R.id.tv_item_details_type, true);
        } else {
            helper.setGone(R.id.tv_item_details_type, false);
        }
        helper.setText(R.id.tv_item_details_time, item.getCreateTime());
    }
}
