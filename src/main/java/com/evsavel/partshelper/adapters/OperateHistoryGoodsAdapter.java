/*
 * Binds customer-record history parts. Each row shows brand and name, the bill date cut to its
 * first ten characters, a styled code line, unit price, quantity, amount and an optional remark.
 * Empty values display "暂无". The constructor's isOld flag decides which date field is read.
 */
package com.evsavel.partshelper.adapters;

import com.blankj.utilcode.util.SpanUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateHistoryGoodsListBean;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 客户档案-历史配件Adapter
 */
public class OperateHistoryGoodsAdapter extends BaseQuickAdapter<OperateHistoryGoodsListBean.ItemsBean, BaseViewHolder> {
    /**
     * Fixed at construction. When true, the sheet bill date is used instead of the bill date.
     */
    private boolean isOld = false;
    public OperateHistoryGoodsAdapter(int layoutResId, List<OperateHistoryGoodsListBean.ItemsBean> data,boolean isOld) {
        super(layoutResId, data);
        this.isOld=isOld;
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateHistoryGoodsListBean.ItemsBean item) {
        String brand = StringUtils.isEmpty(item.getBrand()) ? "暂无" : item.getBrand();
        String goodsName = StringUtils.isEmpty(item.getGoodsName()) ? "暂无" : item.getGoodsName();
        helper.setText(R.id.item_tv_history_goods_brand_name, brand + " " + goodsName);
        String billDate=isOld?item.getSheetBillDate():item.getBillDate();
        // Keeps the first ten characters, so "yyyy-MM-dd HH:mm:ss" becomes "yyyy-MM-dd". A
        // non-empty date shorter than ten characters throws StringIndexOutOfBoundsException.
        helper.setText(R.id.item_tv_history_goods_time, StringUtils.isEmpty(billDate) ? "暂无" : billDate.substring(0, 10));

        // Unlike the parts-library list, both separators are always present and placeholders fill
        // the gaps. With all three fields empty, the line reads "暂无 | 暂无 | 暂无".
        String code = StringUtils.isEmpty(item.getGoodsCode()) ? "暂无 | " : item.getGoodsCode() + " | ";
        String spec = StringUtils.isEmpty(item.getSpec()) ? "暂无" : item.getSpec();
        String factoryCode = StringUtils.isEmpty(item.getFactoryCode()) ? " | 暂无" : " | " + item.getFactoryCode();
        helper.setText(R.id.item_tv_history_goods_code, new SpanUtils()
                .append(code)
                .setFontSize(12, true)
                .setForegroundColor(mContext.getResources().getColor(R.color.black999))
                .append(spec)
                .setFontSize(12, true)
                .setForegroundColor(mContext.getResources().getColor(R.color.color_F19D00))
                .append(factoryCode)
                .setFontSize(12, true)
                .setForegroundColor(mContext.getResources().getColor(R.color.black999))
                .create());

        helper.setText(R.id.item_tv_history_goods_price, StringUtils.isEmpty(item.getSalePrice()) ? "暂无" : ("¥ " + CommonUtils.getDecimalFormat(item.getSalePrice())));

        helper.setText(R.id.item_tv_history_goods_count, StringUtils.isEmpty(item.getSaleQty()) ? "暂无" : ("数量 x" + CommonUtils.getDecimalFormat(item.getSaleQty())));
        helper.setText(R.id.item_tv_history_goods_amount, StringUtils.isEmpty(item.getRealMoney()) ? "暂无" : ("¥ " + CommonUtils.getDecimalFormat(item.getRealMoney())));
        // The second argument of setGone is visibility, so false hides the remark and true shows
        // it with the comment text.
        if (StringUtils.isEmpty(item.getGoodsComment())) {
            helper.setGone(R.id.item_tv_history_goods_remark, false);
        } else {
            helper.setGone(R.id.item_tv_history_goods_remark, true);
            helper.setText(R.id.item_tv_history_goods_remark, item.getGoodsComment());
        }

    }
}
