/*
 * Read-only list binding for the goods lines of a procurement order's details. Each row shows the
 * combined goods description, sale price, purchase unit price, ordered and stocked-in quantities,
 * warehouse and storage location, and the adapter sets no click handling.
 */
package com.evsavel.partshelper.adapters;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateProcureOrderDetailsBean;
import com.evsavel.partshelper.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 营销模块------------采购订单详情-------------商品详情适配器
 */

public class OperateProcureGoodsDetailsAdapter extends BaseQuickAdapter<OperateProcureOrderDetailsBean.DetailListBean, BaseViewHolder> {


    public OperateProcureGoodsDetailsAdapter(int layoutResId, List<OperateProcureOrderDetailsBean.DetailListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final OperateProcureOrderDetailsBean.DetailListBean item) {

        String orderGoodsInfo = "";
        // Empty parts drop out but the spaces after brand, code and name remain. When a factory
        // code is present, it is wrapped in brackets directly after the spec.
        orderGoodsInfo = (StringUtils.isEmpty(item.getBrandName()) ? "" : item.getBrandName()) + " "//品牌
                + (StringUtils.isEmpty(item.getGoodsCode()) ? "" : item.getGoodsCode()) + " "//编码
                + (StringUtils.isEmpty(item.getGoodsName()) ? "" : item.getGoodsName()) + " "//名称
                + (StringUtils.isEmpty(item.getSpec()) ? "" : item.getSpec())//规格
                + (StringUtils.isEmpty(item.getFactoryCode()) ? "" : "(" + item.getFactoryCode() + ")");//厂商编码
        // A missing cost price shows "0.00" and a missing warehouse or location shows "暂无". The
        // sale price, count and stocked-in quantity are shown after their labels without any
        // substitution.
        helper.setText(R.id.item_operate_procure_order_details_goods_name, orderGoodsInfo)//名称
                .setText(R.id.item_operate_procure_order_details_goods_amount, "¥" + item.getOriginalPrice())//售价
                .setText(R.id.item_operate_procure_order_details_goods_price, "采购单价: " + (StringUtils.isEmpty(item.getCostPrice())? "0.00":item.getCostPrice()))//采购单价
                .setText(R.id.item_operate_procure_order_details_goods_count, "数量: " + item.getCount())//数量
                .setText(R.id.txt_pickqty, "入库数量: " + item.getPickingQty())//入库数量
                .setText(R.id.item_operate_procure_order_details_goods_warehouse, "仓库: " + (StringUtils.isEmpty(item.getStorageName()) ? "暂无" : item.getStorageName()))//仓库
                .setText(R.id.txt_location, "货位: " + (StringUtils.isEmpty(item.getLocation()) ? "暂无" : item.getLocation()));//货位
    }


}
