/*
 * Binds selectable goods rows with name, codes, car model, price and stock lines, plus a
 * plus/minus stepper for the sale quantity. The stepper keeps its running value only in the row's
 * count TextView. Each click parses that text, changes it, toggles the minus group, and reports
 * the row's layout position and new number through ChangeGoodsInterface. The bean is not written
 * here, so the listener must store the number, or the next bind restores getSaleQty. Stock-line
 * visibility depends on flags from setStockPersssion, which should be set before rows bind.
 */
package com.evsavel.partshelper.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateSelectGoodsBean;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OperateSelectGoodsAdapter extends BaseQuickAdapter<OperateSelectGoodsBean.ItemsBean, BaseViewHolder> {

    public OperateSelectGoodsAdapter(int layoutResId, List<OperateSelectGoodsBean.ItemsBean> data) {
        super(layoutResId, data);
    }

    /**
     * Scratch value shared by all rows. Every click reloads it from the clicked row's text before
     * changing it, so nothing carries over between rows.
     */
    private int count =0;//商品数量

    @Override
    protected void convert(final BaseViewHolder helper, OperateSelectGoodsBean.ItemsBean item) {
        String brand = StringUtils.isEmpty(item.getBrandName()) ? "" : item.getBrandName();
        String name = StringUtils.isEmpty(item.getGoodsName()) ? "暂无" : item.getGoodsName();
        // The brand and its trailing space are added only when a brand exists. E.g. brand "ABC"
        // with name "Filter" gives "ABC Filter", no brand gives "Filter", and no name gives "暂无".
        helper.setText(R.id.item_tv_operate_goods_brand_name, (StringUtils.isEmpty(brand) ? "" : brand + " ") + name);
        // Code, spec and factory code become one 12dp styled line, with the spec in its own
        // colour. Each " | " separator appears only before a present value, e.g. code "A1", no
        // spec and factory "F9" give "A1 | F9".
        helper.setText(R.id.item_tv_operate_goods_code, new SpanUtils()
                .append(StringUtils.isEmpty(item.getGoodsCode()) ? "" : item.getGoodsCode()).setFontSize(12, true).setForegroundColor(mContext.getResources().getColor(R.color.black999))
                .append(StringUtils.isEmpty(item.getSpec()) ? "" : " | " + item.getSpec()).setFontSize(12, true).setForegroundColor(mContext.getResources().getColor(R.color.color_F19D00))
                .append(StringUtils.isEmpty(item.getFactoryCode()) ? "" : " | " + item.getFactoryCode()).setFontSize(12, true).setForegroundColor(mContext.getResources().getColor(R.color.black999))
                .create());

        // With BaseViewHolder, setGone(false) makes the view GONE, so rows without a car model
        // take no space for it.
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

        // The stepper is seeded from the bean. At zero the minus group is INVISIBLE rather than
        // GONE, so it keeps its space.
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
                // Clicks that NoDoubleClickUtils rejects are dropped before anything changes.
                if (NoDoubleClickUtils.isDoubleClick()) return;

                // E.g. text "2" becomes "3", and the minus group is shown because the value is now
                // at least 1.
                count = Integer.parseInt(tv_count.getText().toString());
                count += 1;
                tv_count.setText(count + "");
                setDelisShow(isShow_del, tv_count);
                isShow_del.setVisibility(View.VISIBLE);
                // mChangeGoodsInterface must be set through setChangeGoodsInterface before the
                // first click. The position is read at click time, so it reflects moves made since
                // binding.
                mChangeGoodsInterface.setChangeGoods(helper.getLayoutPosition(), tv_count.getText().toString());
            }
        });
        //减少
        iv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;

                count = Integer.parseInt(tv_count.getText().toString());
                // At zero nothing changes and no callback fires, so the quantity never goes below
                // 0. Going from "1" to "0" hides the minus group.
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
     * 加载库存
     * @param item
     * @param helper
     */
    private void loadStock(OperateSelectGoodsBean.ItemsBean item, BaseViewHolder helper){
        // Blank own-store stock shows "暂无"; otherwise the value is passed through
        // CommonUtils.getNumber.
        String qty = StringUtils.isEmpty(item.getQty()) ? "暂无" : CommonUtils.getNumber(item.getQty());
        new SpanUtils()
                .append("库存 ").setForegroundColor(mContext.getResources().getColor(R.color.color_3C3C3C))
                .append(qty).setForegroundColor(mContext.getResources().getColor(R.color.app));

        helper.setText(R.id.item_tv_operate_goods_stock, "本店 " + qty);
        // 智能仓显示
        helper.setText(R.id.item_tv_operate_znc, "智能仓 " + CommonUtils.getNumber(StringUtils.isEmpty(item.getDmsQty()) ? "0" : item.getDmsQty()));
        // The smart warehouse line needs both flags and an ERP id. A blank dms quantity is shown
        // as 0.
        helper.setGone(R.id.item_tv_operate_znc, isSmart && isSupply && !StringUtils.isEmpty(item.getErpID()));
        // 供应商显示
        helper.setText(R.id.item_tv_operate_stock, "供应商 " + CommonUtils.getNumber(StringUtils.isEmpty(item.getShopQty()) ? "0" : item.getShopQty()));
        // The supplier line needs only isSupply and an ERP id.
        helper.setGone(R.id.item_tv_operate_stock, isSupply && !StringUtils.isEmpty(item.getErpID()));
    }

    /**
     * Implemented by the host to receive each stepper change as the layout position and the new
     * count text.
     */
    public interface ChangeGoodsInterface {
        void setChangeGoods(int position, String number);
    }

    public ChangeGoodsInterface mChangeGoodsInterface;

    /**
     * Shows the minus group for any count text other than "0". At "0" it hides the group, which
     * keeps its space.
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
    /**
     * These flags are only stored. Rows already bound keep their stock-line visibility until bound
     * again, so set them before data is shown or refresh afterwards.
     */
    public void setStockPersssion(boolean isSmartWarehouse, boolean isSupply){
        this.isSmart = isSmartWarehouse;
        this.isSupply = isSupply;
    }

}
