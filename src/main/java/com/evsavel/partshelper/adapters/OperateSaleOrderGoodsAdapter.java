/*
 * Binds sale order goods rows: a name built from brand, code, name, spec and a bracketed factory
 * code, plus amount, unit price, builder, count and discount. A row with a card detail ID is a
 * package-card item. It shows a card icon, its price and discount fields do not take focus, a
 * change button appears, and plus is greyed once the count equals getQty. Plus and minus step the
 * count by 1 and send price, count and discount with the layout position to the
 * ChangeGoodsInterface given to setPopupChangeGoods, which must be set before any click. Taps on
 * delete, change, builder, details and the three fields go to the base adapter's child click
 * listener.
 */
package com.evsavel.partshelper.adapters;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateSelectGoodsBean;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 销售单商品适配器
 */
public class OperateSaleOrderGoodsAdapter extends BaseQuickAdapter<OperateSelectGoodsBean.ItemsBean, BaseViewHolder> {

    /** 更改商品接口 */
    public ChangeGoodsInterface mChangeGoodsInterface;
    /**
     * One field shared by every row. Each click reloads it from that row's count text before using
     * it.
     */
    private double count = 0;


    public OperateSaleOrderGoodsAdapter(int layoutResId, List<OperateSelectGoodsBean.ItemsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateSelectGoodsBean.ItemsBean item) {

        helper.setText(R.id.item_tv_repair_order_goods_name,
                (StringUtils.isEmpty(item.getBrandName())?"":item.getBrandName())+" "+
                        ((StringUtils.isEmpty(item.getGoodsCode())?"":item.getGoodsCode()))+" "+
                        (StringUtils.isEmpty(item.getGoodsName())?"":item.getGoodsName()) +" "+
                        (StringUtils.isEmpty(item.getSpec())?"":item.getSpec())+
                        ((StringUtils.isEmpty(item.getFactoryCode())?"":"("+item.getFactoryCode()+")")))
                .setText(R.id.item_tv_repair_order_goods_amount,StringUtils.isEmpty(item.getAmount())?"0.00":item.getAmount())
                .setText(R.id.item_et_repair_order_goods_price,!StringUtils.isEmpty(item.getUnitPrice())?item.getUnitPrice():"0.00")
                .setText(R.id.item_tv_repair_order_goods_builder,!StringUtils.isEmpty(item.getBuilderName())?item.getBuilderName():"");

        EasySwipeMenuLayout menuLayout = helper.getView(R.id.swipeMenuLayout);
        // Swiping, which reveals delete, is allowed only while nothing is picked. parseDouble
        // throws on an empty or non-numeric picking quantity.
        menuLayout.setCanLeftSwipe(Double.parseDouble(item.getPickingQty()) <= 0 ? true : false);

        TextView tv_change = helper.getView(R.id.item_tv_repair_order_goods_change);
        helper.getView(R.id.item_tv_repair_order_goods_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(NoDoubleClickUtils.isDoubleClick()){
                }
            }
        });
        helper.addOnClickListener(R.id.item_tv_repair_order_goods_del);
        helper.addOnClickListener(R.id.item_tv_repair_order_goods_change);
        helper.addOnClickListener(R.id.item_layout_repair_order_goods_builder);
        helper.addOnClickListener(R.id.item_layout_repair_order_goods_details);
        helper.addOnClickListener(R.id.item_et_repair_order_goods_count);
        helper.addOnClickListener(R.id.item_et_repair_order_goods_price);
        helper.addOnClickListener(R.id.item_et_repair_order_goods_discount);

        TextView img_del = helper.getView(R.id.item_et_repair_order_goods_del);
        TextView img_add = helper.getView(R.id.item_et_repair_order_goods_add);
        EditText et_price = helper.getView(R.id.item_et_repair_order_goods_price);
        EditText et_count = helper.getView(R.id.item_et_repair_order_goods_count);
        et_count.setText(item.getSaleQty());

        // Only the exact texts "1" and "1.00" grey the minus button. This changes colour only; the
        // click handler enforces the lower bound itself.
        if(et_count.getText().toString().equals("1") || et_count.getText().toString().equals("1.00")){
            img_del.setTextColor(mContext.getResources().getColor(R.color.color_CCCCCC));
        }else{
            img_del.setTextColor(mContext.getResources().getColor(R.color.black333));
        }


        EditText et_discount = helper.getView(R.id.item_et_repair_order_goods_discount);
        et_discount.setText(item.getDiscountPrice());

        TextView txt_goods_name =  helper.getView(R.id.item_tv_repair_order_goods_name);


        //如果是套卡单位改变
        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_list_ka);
        if (!StringUtils.isEmpty(item.getCardDetailID())) {
            //计算数量是否达到最大值
            txt_goods_name.setCompoundDrawablePadding(10);
            txt_goods_name.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);

            et_price.setFocusable(false);
            et_discount.setFocusable(false);
            tv_change.setVisibility(View.VISIBLE);

            Log.e("getQty: ",et_count.getText().toString());

            // Numeric comparison, so getQty "3" and count "3.00" both give 3.0 and count as the
            // limit.
            if (Double.compare(Double.parseDouble(item.getQty()),Double.parseDouble(et_count.getText().toString()))==0) {
                img_add.setTextColor(mContext.getResources().getColor(R.color.color_CCCCCC));
                img_add.setClickable(false);
            } else{
                img_add.setTextColor(mContext.getResources().getColor(R.color.black333));
                img_add.setClickable(true);
            }
        }else{
            // Non-card rows clear the icon and restore focus and visibility, because a recycled
            // view may still hold card-row settings.
            txt_goods_name.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);

            et_price.setFocusable(true);
            et_discount.setFocusable(true);
            tv_change.setVisibility(View.GONE);
            img_add.setTextColor(mContext.getResources().getColor(R.color.black333));
        }

        img_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }

                // The count is read from the field, not the bean, so it includes the last step
                // shown.
                count = Double.parseDouble(et_count.getText().toString());
                // At the card limit nothing is added, but the listener below is still called with
                // the unchanged values.
                if (!StringUtils.isEmpty(item.getCardDetailID()) && Double.parseDouble(item.getQty())==count) {
                    img_add.setTextColor(mContext.getResources().getColor(R.color.color_CCCCCC));
                    img_add.setClickable(false);
                } else {
                    img_add.setTextColor(mContext.getResources().getColor(R.color.black333));
                    img_add.setClickable(true);

                        count += 1.0;
                    et_count.setText(new DecimalFormat("0.00").format(count));
                    img_del.setTextColor(mContext.getResources().getColor(R.color.black333));
                }
                mChangeGoodsInterface.setChangeGoods(helper.getLayoutPosition(),et_price.getText().toString(),et_count.getText().toString(),et_discount.getText().toString());

            }
        });
        img_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                count = Double.parseDouble(et_count.getText().toString());
                // Decreases only above 1.0. Example: 1.50 becomes 0.50, and minus is then greyed
                // because 0.50 <= 1.0. At 1.00 or below nothing happens and the listener is not
                // called.
                if (count > 1.0) {
                    count -= 1.0;
                    if (!StringUtils.isEmpty(item.getCardDetailID()) && Double.parseDouble(item.getQty())!=count) {
                        img_add.setTextColor(mContext.getResources().getColor(R.color.black333));
                        img_add.setClickable(true);
                    }
                    et_count.setText(new DecimalFormat("0.00").format(count));
                    mChangeGoodsInterface.setChangeGoods(helper.getLayoutPosition(),et_price.getText().toString(),et_count.getText().toString(),et_discount.getText().toString());
                    if(count<=1.0){
                        img_del.setTextColor(mContext.getResources().getColor(R.color.color_CCCCCC));
                    }
                }
            }
        });

    }

    /**
     * 设置更改商品数据
     */
    public void setPopupChangeGoods(ChangeGoodsInterface changeGoodsInterface) {
        mChangeGoodsInterface = changeGoodsInterface;
    }

    /**
     * Receives the row index and the price, count and discount texts exactly as shown in the
     * fields.
     */
    public interface ChangeGoodsInterface{
         void setChangeGoods(int index,String price,String count,String disCount);
    }
}
