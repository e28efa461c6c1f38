/*
 * Binds recommended goods rows with name, codes, car model, price, stock lines and a plus/minus
 * sale-quantity stepper. Each stepper click parses the row's count TextView, changes it, toggles
 * the minus group, and reports the layout position and new number through ChangeGoodsInterface.
 * The bean's saleQty is not updated here, so the listener must keep the number or a rebind shows
 * the old value. The three stock views are registered as child-click targets, so taps on them
 * reach the adapter's item-child click listener.
 */
package com.evsavel.partshelper.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateGoodsIntellectRecommendBean;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OperateSelectGoodsIntellectRecommendAdapter extends BaseQuickAdapter<OperateGoodsIntellectRecommendBean, BaseViewHolder> {

    public OperateSelectGoodsIntellectRecommendAdapter(int layoutResId, List<OperateGoodsIntellectRecommendBean> data) {
        super(layoutResId, data);
    }

    /**
     * Shared across rows. Each click reloads it from the clicked row's text first, so values never
     * leak between rows.
     */
    private int count =0;//商品数量

    /**
     * These flags drive the stock lines' visibility. They default to false, so the smart warehouse
     * and supplier lines stay hidden until this is called and rows are bound.
     */
    public void setStockPersssion(boolean isSmartWarehouse, boolean isSupply){
        this.isSmart = isSmartWarehouse;
        this.isSupply = isSupply;
    }

    @Override
    protected void convert(final BaseViewHolder helper, OperateGoodsIntellectRecommendBean item) {
        String brand = StringUtils.isEmpty(item.getBrandName()) ? "" : item.getBrandName();
        String name = StringUtils.isEmpty(item.getGoodsName()) ? "暂无" : item.getGoodsName();
        // Brand and name are always joined by a space, so an empty brand leaves a leading space
        // before the name, e.g. " Filter".
        helper.setText(R.id.item_tv_operate_goods_brand_name, brand + " " + name);
        // A 12dp styled line of code, spec and factory code, with the spec coloured differently.
        // Separators appear only before present values, e.g. "A1 | F9" when the spec is blank.
        helper.setText(R.id.item_tv_operate_goods_code, new SpanUtils()
                .append(StringUtils.isEmpty(item.getGoodsCode()) ? "" : item.getGoodsCode()).setFontSize(12, true).setForegroundColor(mContext.getResources().getColor(R.color.black999))
                .append(StringUtils.isEmpty(item.getSpec()) ? "" : " | " + item.getSpec()).setFontSize(12, true).setForegroundColor(mContext.getResources().getColor(R.color.color_F19D00))
                .append(StringUtils.isEmpty(item.getFactoryCode()) ? "" : " | " + item.getFactoryCode()).setFontSize(12, true).setForegroundColor(mContext.getResources().getColor(R.color.black999))
                .create());

        // setGone(false) makes the car model view GONE, so it takes no space when there is no
        // model.
        if (StringUtils.isEmpty(item.getMatchCarModel())) {
            helper.setGone(R.id.item_tv_operate_carModel, false);
        } else {
            helper.setGone(R.id.item_tv_operate_carModel, true);
            helper.setText(R.id.item_tv_operate_carModel, "适用车型：" + item.getMatchCarModel());
        }
        helper.setText(R.id.item_tv_operate_goods_amount, StringUtils.isEmpty(item.getUnitPrice()) ? "暂无" : "¥" + item.getUnitPrice());
        loadStock(item, helper);

        final LinearLayout isShow_del = helper.getView(R.id.layout_isShow_del);
        ImageView iv_del = helper.getView(R.id.img_del);
        ImageView iv_add = helper.getView(R.id.img_add);
        final TextView tv_count = helper.getView(R.id.tv_count);

        // The stepper is seeded from the bean. At "0" the minus group is INVISIBLE, keeping its
        // space so the row does not shift.
        tv_count.setText(item.getSaleQty());
        if (tv_count.getText().toString().equals("0")) {
            isShow_del.setVisibility(View.INVISIBLE);
        } else {
            isShow_del.setVisibility(View.VISIBLE);
        }

        //添加
        iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeat clicks that NoDoubleClickUtils flags are ignored.
                if (NoDoubleClickUtils.isDoubleClick()) return;

                // E.g. "0" becomes "1", and the minus group becomes visible.
                count = Integer.parseInt(tv_count.getText().toString());
                count += 1;
                tv_count.setText(count + "");
                setDelisShow(isShow_del, tv_count);
                isShow_del.setVisibility(View.VISIBLE);
                // The callback must be set through setChangeGoodsInterface before any click. The
                // position is taken at click time, not at bind time.
                mChangeGoodsInterface.setChangeGoods(helper.getLayoutPosition(), tv_count.getText().toString());
            }
        });
        //减少
        iv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;

                count = Integer.parseInt(tv_count.getText().toString());
                // At zero nothing changes and no callback fires, so the count stays at 0 or above.
                // Going from "1" to "0" hides the minus group.
                if (count >= 1){
                    count -= 1;
                    tv_count.setText(count + "");
                    setDelisShow(isShow_del, tv_count);
                    mChangeGoodsInterface.setChangeGoods(helper.getLayoutPosition(), tv_count.getText().toString());
                }
            }
        });
    }

    /**
     * 加载库存信息
     * @param item
     * @param helper
     */
    private void loadStock(OperateGoodsIntellectRecommendBean item, BaseViewHolder helper){
        // Blank own-store stock shows "暂无"; otherwise the value goes through
        // CommonUtils.getNumber.
        String qty = StringUtils.isEmpty(item.getQty()) ? "暂无" : CommonUtils.getNumber(item.getQty());
        new SpanUtils()
                .append("库存 ").setForegroundColor(mContext.getResources().getColor(R.color.color_3C3C3C))
                .append(qty).setForegroundColor(mContext.getResources().getColor(R.color.app));

        helper.setText(R.id.item_tv_operate_goods_stock, "本店 " + qty);
        // 智能仓显示
        helper.setText(R.id.item_tv_operate_znc, "智能仓 " + CommonUtils.getNumber(StringUtils.isEmpty(item.getDmsQty()) ? "0" : item.getDmsQty()));
        // Shown only when both flags are set and the item has an ERP id. A blank dms quantity is
        // shown as 0.
        helper.setGone(R.id.item_tv_operate_znc, isSmart && isSupply && !StringUtils.isEmpty(item.getErpID()));
        // 供应商显示
        helper.setText(R.id.item_tv_operate_stock, "供应商 " + CommonUtils.getNumber(StringUtils.isEmpty(item.getShopQty()) ? "0" : item.getShopQty()));
        // Needs only isSupply and an ERP id.
        helper.setGone(R.id.item_tv_operate_stock, isSupply && !StringUtils.isEmpty(item.getErpID()));

        // Makes the three stock lines clickable children, routed to the adapter's
        // OnItemChildClickListener with this row's position.
        helper.addOnClickListener(R.id.item_tv_operate_znc);
        helper.addOnClickListener(R.id.item_tv_operate_stock);
        helper.addOnClickListener(R.id.item_tv_operate_goods_stock);
    }

    //自定义向外的回调接口
    public interface ChangeGoodsInterface {
        /**
         * Receives each stepper change as the layout position and the new count text.
         */
        void setChangeGoods(int position, String number);
    }

    public ChangeGoodsInterface mChangeGoodsInterface;

    /**
     * Visible for any count text other than "0"; INVISIBLE, keeping its space, at "0".
     */
    private void setDelisShow(LinearLayout isShow_del, TextView tv_count) {
        if (!tv_count.getText().toString().equals("0")) {
            isShow_del.setVisibility(View.VISIBLE);
        }else {
            isShow_del.setVisibility(View.INVISIBLE);
        }
    }

    public void setChangeGoodsInterface(ChangeGoodsInterface changeGoodsInterface) {
        mChangeGoodsInterface = changeGoodsInterface;
    }

    private boolean isSmart;
    private boolean isSupply;
}
