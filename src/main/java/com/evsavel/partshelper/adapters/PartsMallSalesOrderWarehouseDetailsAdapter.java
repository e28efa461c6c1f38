/*
 * Binds sale-order detail lines to read-only rows showing image, name, codes, shelf location,
 * price and a quantity. The quantity depends on the order type: type 1 shows the sales count, and
 * any other value shows the returned count. Because the field starts at 0, the returned count is
 * shown until setOrderType(1) is called. Changing the type affects rows bound afterwards.
 */
package com.evsavel.partshelper.adapters;

import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.PartsMallSalesOrderWarehouseDetailsBean;
import com.evsavel.partshelper.utils.DoubleUtil;
import com.evsavel.partshelper.utils.GlideRoundImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PartsMallSalesOrderWarehouseDetailsAdapter extends BaseQuickAdapter<PartsMallSalesOrderWarehouseDetailsBean.SheetDetailListBean, BaseViewHolder> {

    private int mOrderType;

    public PartsMallSalesOrderWarehouseDetailsAdapter(int layoutResId, List<PartsMallSalesOrderWarehouseDetailsBean.SheetDetailListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PartsMallSalesOrderWarehouseDetailsBean.SheetDetailListBean item) {
        String[] split = StringUtils.null2Length0(item.getImgs()).split(",");
        // A null image list becomes empty, and only the first comma-separated entry is loaded.
        GlideRoundImageUtils.setRoundImage(mContext, 3, 75, split.length > 0 ? split[0] : "", (ImageView) helper.getView(R.id.item_img_sales_order_details_logo));
        helper.setText(R.id.item_tv_sales_order_details_brand_goods, item.getParts_brand_name() + " " + item.getParts_name());
        helper.setText(R.id.item_tv_sales_order_details_model_code, item.getParts_code() + " | " + item.getParts_factory_code());
        // Uses the project's own StringUtils, written in full because the library class of the
        // same name is imported. An empty location shows the none label.
        if (!com.evsavel.partshelper.utils.StringUtils.isEmpty(item.getLocation())) {
            helper.setText(R.id.item_tv_sales_order_details_goods_position, "货位 " + item.getLocation());
        } else {
            helper.setText(R.id.item_tv_sales_order_details_goods_position, "货位 暂无");
        }
        helper.setText(R.id.item_tv_sales_order_details_purchase_price, "¥ " + item.getSales_price());
        helper.setText(R.id.item_tv_sales_order_details_purchase_price_unit, "/" + item.getParts_unit_name());
        helper.setText(R.id.item_tv_sales_order_details_purchase_count, "x" + DoubleUtil.getNumber(mOrderType == 1 ?
                item.getSales_count() : item.getReturn_count()));
    }

    public void setOrderType(int orderType) {
        this.mOrderType = orderType;
    }
}
