/*
 * Renders each spare-part line of a repair order being edited, and lets the user step its quantity
 * with plus and minus buttons. The rows' other child views register clicks that BaseQuickAdapter
 * sends to its item-child listener. The plus and minus buttons report every tap through
 * ChangeGoodsInterface instead, so setPopupChangeGoods must be called before either is tapped, or
 * the null field throws. Card and service-pack lines lock price and discount. Card lines also stop
 * the plus button at the card's quantity.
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
 * 备件Adapter
 */
public class OperateRepairOrderGoodsAdapter extends BaseQuickAdapter<OperateSelectGoodsBean.ItemsBean, BaseViewHolder> {

    /**
     * BaseQuickAdapter keeps the list and calls convert for each visible row.
     */
    public OperateRepairOrderGoodsAdapter(int layoutResId, List<OperateSelectGoodsBean.ItemsBean> data) {
        super(layoutResId, data);
    }

    /**
     * One field is shared by all rows. Each tap re-reads it from that row's count field before
     * use, so no value carries over from another row.
     */
    private double count = 0.0;//商品数量
    private boolean isShowBuilder = true;
    /**
     * The new value only applies as rows are next bound.
     */
    public void setShowBuilder(boolean showBuilder) {
        isShowBuilder = showBuilder;
    }
    @Override
    protected void convert(final BaseViewHolder helper, final OperateSelectGoodsBean.ItemsBean item) {
        helper.setVisible(R.id.item_layout_repair_order_goods_builder,isShowBuilder);
        // Builds the name as brand, code, name and spec separated by spaces, then the factory code
        // in brackets. For example, brand A, code X1, name Filter, empty spec and factory F9 give
        // "A X1 Filter (F9)".
        helper.setText(R.id.item_tv_repair_order_goods_name,
              (StringUtils.isEmpty(item.getBrandName())?"":item.getBrandName())+" "+
                        (StringUtils.isEmpty(item.getGoodsCode())?"":item.getGoodsCode())+" "+
                        (StringUtils.isEmpty(item.getGoodsName())?"":item.getGoodsName())+" "+
                        (StringUtils.isEmpty(item.getSpec())?"":item.getSpec())+
                        (StringUtils.isEmpty(item.getFactoryCode())?"":"("+item.getFactoryCode()+")"))
                .setText(R.id.item_tv_repair_order_goods_amount, StringUtils.isEmpty(item.getAmount())?"0.00":item.getAmount())
                .setText(R.id.item_et_repair_order_goods_price, StringUtils.isEmpty(item.getUnitPrice())?"0.00":item.getUnitPrice())
                .setText(R.id.item_tv_repair_order_goods_builder, StringUtils.isEmpty(item.getBuilderName())?"":item.getBuilderName());
        EasySwipeMenuLayout swipeMenuLayout = helper.getView(R.id.swipeMenuLayout);
        // A row can be swiped open to its delete action only while its picking quantity is zero or
        // less. For example, "0" allows the swipe and "2.00" does not. Double.parseDouble throws
        // on a null or non-numeric value.
        boolean check = Double.parseDouble(item.getPickingQty())<=0;
        swipeMenuLayout.setCanLeftSwipe(check);
        final TextView tv_change = helper.getView(R.id.item_tv_repair_order_goods_change);
        // These IDs go to the adapter's item-child click listener. The plus and minus buttons are
        // left out because they get their own listeners below.
        helper.addOnClickListener(R.id.item_tv_repair_order_goods_change);
        helper.addOnClickListener(R.id.item_layout_repair_order_goods_builder);
        helper.addOnClickListener(R.id.item_layout_repair_order_goods_details);
        helper.addOnClickListener(R.id.item_et_repair_order_goods_count);
        helper.addOnClickListener(R.id.item_et_repair_order_goods_price);
        helper.addOnClickListener(R.id.item_et_repair_order_goods_discount);
        helper.addOnClickListener(R.id.item_tv_repair_order_goods_del);
        final TextView del = helper.getView(R.id.item_et_repair_order_goods_del);
        final TextView add = helper.getView(R.id.item_et_repair_order_goods_add);
        final EditText price = helper.getView(R.id.item_et_repair_order_goods_price);
        final EditText et_count = helper.getView(R.id.item_et_repair_order_goods_count);
        et_count.setText(item.getSaleQty());
        // Only the exact strings "1" and "1.00" grey out the minus button here.
        if (et_count.getText().toString().equals("1")||et_count.getText().toString().equals("1.00")){
            del.setTextColor(mContext.getResources().getColor(R.color.color_CCCCCC));
        }else {
            del.setTextColor(mContext.getResources().getColor(R.color.black333));
        }
        final EditText discount = helper.getView(R.id.item_et_repair_order_goods_discount);
        discount.setText(item.getDiscountPrice());
        TextView tv_name = helper.getView(R.id.item_tv_repair_order_goods_name);
        // Plus is reset to dark on every bind, so a recycled row does not keep the grey from a
        // capped card line.
        add.setTextColor(mContext.getResources().getColor(R.color.black333));
        if (!StringUtils.isEmpty(item.getCardDetailID())){
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_list_ka);// 图片资源
            tv_name.setCompoundDrawablePadding(10);
            tv_name.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            // Non-focusable fields cannot take keyboard input, but their child clicks registered
            // above still fire.
            price.setFocusable(false);//不可编辑
            discount.setFocusable(false);//不可编辑
            tv_change.setVisibility(View.VISIBLE);
            Log.e("getQty: ", et_count.getText().toString());
            // A card line whose card quantity equals the current count disables plus. For example,
            // a card quantity of "3" and a count of "3.00" compare equal as doubles.
            if (Double.compare(Double.parseDouble(item.getQty()), Double.parseDouble(et_count.getText().toString()))==0){
                add.setTextColor(mContext.getResources().getColor(R.color.color_CCCCCC));
                add.setClickable(false);
            }else {
                add.setTextColor(mContext.getResources().getColor(R.color.black333));
                add.setClickable(true);
            }
        }else if (!StringUtils.isEmpty(item.getServicePackDetailID())){
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_list_taoc);// 图片资源
            tv_name.setCompoundDrawablePadding(10);
            tv_name.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            price.setFocusable(false);//不可编辑
            discount.setFocusable(false);//不可编辑
            tv_change.setVisibility(View.VISIBLE);
        }else {
            // Plain lines show no icon, keep price and discount editable and hide the change
            // button.
            tv_name.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
            price.setFocusable(true);//可编辑
            discount.setFocusable(true);//可编辑
            tv_change.setVisibility(View.GONE);
        }
        // A new listener is set on each bind and captures this row's item and views, so a recycled
        // row acts on its current item.
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Reading the count field picks up any value the user typed in by hand.
                count = Double.parseDouble(et_count.getText().toString());

                // A card line already at its card quantity is greyed and not incremented.
                // Otherwise the count goes up by one and is written with two decimals, for example
                // "2.00" becomes "3.00".
                if (!StringUtils.isEmpty(item.getCardDetailID())&&Double.parseDouble(item.getQty())==count){
                    add.setTextColor(mContext.getResources().getColor(R.color.color_CCCCCC));
                    add.setClickable(false);
                }else {
                    add.setTextColor(mContext.getResources().getColor(R.color.black333));
                    add.setClickable(true);
                    ++count;
                    et_count.setText(new DecimalFormat("0.00").format(count));
                    del.setTextColor(mContext.getResources().getColor(R.color.black333));
                }

                // The callback fires on every accepted tap, including one that hit the card cap
                // and changed nothing. It passes the row's layout position and the current text of
                // price, count and discount.
                mChangeGoodsInterface.setChangeGoods(helper.getLayoutPosition(),price.getText().toString(),et_count.getText().toString(),discount.getText().toString());

            }
        });
        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                count = Double.parseDouble(et_count.getText().toString());
                // Nothing happens at one or below, so no callback fires. A fractional count still
                // steps down, for example "1.50" becomes "0.50", and minus is then greyed.
                if (count > 1) {
                    --count;
                    // Stepping a card line below its card quantity makes plus usable again.
                    if (!StringUtils.isEmpty(item.getCardDetailID())&&Double.parseDouble(item.getQty())!=count){
                        add.setTextColor(mContext.getResources().getColor(R.color.black333));
                        add.setClickable(true);
                    }
                    et_count.setText(new DecimalFormat("0.00").format(count));
                    mChangeGoodsInterface.setChangeGoods(helper.getLayoutPosition(),price.getText().toString(),et_count.getText().toString(),discount.getText().toString());
                    if (count <= 1) {//数量为1时，减号置灰
                        del.setTextColor(mContext.getResources().getColor(R.color.color_CCCCCC));
                    }
                }
            }
        });

    }
    /**
     * Set through setPopupChangeGoods. It is called directly from the plus and minus listeners.
     */
    public ChangeGoodsInterface mChangeGoodsInterface;

    public void setPopupChangeGoods(ChangeGoodsInterface mChangeGoodsInterface) {
        this.mChangeGoodsInterface = mChangeGoodsInterface;
    }

    public interface ChangeGoodsInterface {
        /**
         * Receives the row position and the price, count and discount as they appear in the row's
         * text fields after a plus or minus tap.
         */
        void setChangeGoods(int position, String price,String count,String discount);

    }
}
