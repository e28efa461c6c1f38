/*
 * Shows one detail line per part on a purchase order: a composed title, original price, return
 * unit price, count, location and warehouse.
 */
package com.evsavel.partshelper.qwj.adapter.operate;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateProcureOrderDetailsBean;
import com.evsavel.partshelper.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 采购单配件详情
 */
public class OperatePurchseOrderDetailAdapter extends BaseQuickAdapter {

    public OperatePurchseOrderDetailAdapter() {
        super(R.layout.item_operate_goods_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        OperateProcureOrderDetailsBean.DetailListBean object = (OperateProcureOrderDetailsBean.DetailListBean) item;
        // Empty parts become "", but the single-space separators stay, so missing fields leave
        // extra spaces. A factory code is wrapped in parentheses and attached straight after the
        // spec; spec "A" with factory "B" ends in "A(B)".
        String brand = StringUtils.isEmpty(object.getBrandName()) ? "" : object.getBrandName();
        String code = StringUtils.isEmpty(object.getGoodsCode()) ? "" : object.getGoodsCode();
        String name = StringUtils.isEmpty(object.getGoodsName()) ? "" : object.getGoodsName();
        String spec = StringUtils.isEmpty(object.getSpec()) ? "" : object.getSpec();
        String factory = StringUtils.isEmpty(object.getFactoryCode()) ? "" : "(" + object.getFactoryCode() + ")";
        String title = brand + " " + code + " " + name + " " + spec + factory;

        // Only the warehouse name gets a placeholder; location is printed as returned.
        String storage = StringUtils.isEmpty(object.getStorageName()) ? "暂无" : object.getStorageName();
        helper.setText(R.id.txt_title, title)
                .setText(R.id.txt_total, "¥" + object.getOriginalPrice())
                .setText(R.id.txt_price, "退货单价：" + object.getCostPrice())
                .setText(R.id.txt_count, "数量：" + object.getCount())
                .setText(R.id.txt_location, "货位：" + object.getLocation())
                .setText(R.id.txt_warehouse, "仓库：" + storage);
    }
}
