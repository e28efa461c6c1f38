/*
 * Renders goods and repair-item lines of a repair-order detail. Each line has a composed title
 * with an optional card or package icon, then amount, unit price, quantity, discount, and a person
 * label. The type field picks whether that label shows the worker or the salesperson. Empty
 * numeric fields render as empty text, and the person label keeps its prefix even when the name is
 * empty.
 */
package com.evsavel.partshelper.adapters;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateWorkOrderDetailsBean;
import com.evsavel.partshelper.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

//维修单详情的 商品、维修项目
public class OperateRepairOrderDetailsGoodsAdapter extends BaseQuickAdapter<OperateWorkOrderDetailsBean.BillPartDetailListBean, BaseViewHolder> {

    /**
     * Read at every bind. 0 selects the worker label, and any other value selects the salesperson
     * label.
     */
    private int type = 0; //0显示施工人 其他显示销售人员

    public OperateRepairOrderDetailsGoodsAdapter(int layoutResId, List<OperateWorkOrderDetailsBean.BillPartDetailListBean> data) {
        super(layoutResId, data);
    }

    public int getType() {
        return type;
    }

    /**
     * Changing the type affects only rows bound afterwards. Rows already on screen keep their
     * label until they are bound again.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Each optional part is first normalized to "", and the factory code is wrapped in parentheses
     * only when present.
     */
    @Override
    protected void convert(BaseViewHolder helper, OperateWorkOrderDetailsBean.BillPartDetailListBean item) {

        //品牌 编码 名称
        String brand = StringUtils.isEmpty(item.getBrand()) ? "" : item.getBrand() ;
        String goodsCode = StringUtils.isEmpty(item.getGoodsCode()) ? "" : item.getGoodsCode();
        String goodsName = StringUtils.isEmpty(item.getGoodsName()) ? "" : item.getGoodsName();
        String spec = StringUtils.isEmpty(item.getSpec()) ? "" : item.getSpec();
        String factoryCode = StringUtils.isEmpty(item.getFactoryCode()) ? "" : "(" + item.getFactoryCode() + ")";

        TextView textView = helper.getView(R.id.item_operate_repair_order_details_goods_name);
        // Example: brand "B", code "C1", name "N", spec "S" and factory "F9" give "B C1 N S(F9)".
        // The spaces are always added, so a line with every part empty shows three spaces.
        textView.setText(brand + " " + goodsCode + " " + goodsName + " " + spec + factoryCode);

        //修饰并拼接标题
        if (!StringUtils.isEmpty(item.getCardDetailID())) {  //表示包含有卡项
            // A card-item id takes precedence over a package id when both are set. The drawable
            // padding is given in pixels.
            textView.setCompoundDrawablePadding(6);
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_list_ka);
            textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }

        else if (!StringUtils.isEmpty(item.getServicePackDetailID())) { //表示包含有套餐
            textView.setCompoundDrawablePadding(6);
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_list_taoc);
            textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
        else {
            // The left drawable is cleared so a reused row does not keep a card or package icon
            // from an earlier item.
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        //设置实收金额
        helper.setText(R.id.item_operate_repair_order_details_goods_amount,
                StringUtils.isEmpty(item.getRealMoney()) ? "" : "¥ " + item.getRealMoney());

        //设置单价
        helper.setText(R.id.item_operate_repair_order_details_goods_price,
                StringUtils.isEmpty(item.getSalePrice()) ? "": "单价：" + item.getSalePrice());

        //设置数量
        helper.setText(R.id.item_operate_repair_order_details_goods_time,
                StringUtils.isEmpty(item.getSaleQty()) ? "" : "数量：" + item.getSaleQty());

        //设置优惠
        helper.setText(R.id.item_operate_repair_order_details_goods_discount,
                StringUtils.isEmpty(item.getDiscountPrice()) ? "" : "优惠：" + item.getDiscountPrice());

        // Both branches write the same view, so only one person label is ever shown.
        if (type == 0) {
            //施工人员
            helper.setText(R.id.item_operate_repair_order_details_goods_builder,
                    StringUtils.isEmpty(item.getWorkName()) ? "施工人：":"施工人：" + item.getWorkName());
        }

        else {
            //销售人员
            helper.setText(R.id.item_operate_repair_order_details_goods_builder,
                    StringUtils.isEmpty(item.getSaleManName()) ? "销售人员：" : "销售人员：" + item.getSaleManName());
        }
    }
}
