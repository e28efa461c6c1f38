/*
 * Binds shopping-cart goods rows and turns user edits into callbacks. Each row shows image, name,
 * codes, stock, price and a quantity field with minus and plus buttons. Every quantity change,
 * whether from the buttons or from text set on the field, passes through one TextWatcher per row,
 * which reports the row position and new count to the registered PartsMallCartGoodsInterface.
 * Check state comes from a map the caller supplies, and the swipe menu's delete button reports a
 * removal request. setCheckMap must be called before binding, and the listener must be registered
 * before any edit, since both are used without null checks.
 */
package com.evsavel.partshelper.adapters;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.PartsCartGoodsListBean;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.GlideRoundImageUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;

import java.util.List;
import java.util.Map;

/**
 * @Description：配件商城 购物车商品列表适配器
 */
public class PartsMallCartGoodsAdapter extends BaseQuickAdapter<PartsCartGoodsListBean, BaseViewHolder> {

    /**
     * Scratch value shared by every row's watcher and buttons; each handler re-parses it from the
     * field text before using it.
     */
    private int count = 0;//商品数量
    /**
     * Receives quantity changes and removal requests; assigned through setPartsMallCartGoodsCount.
     */
    public PartsMallCartGoodsInterface mPartsMallCartGoodsInterface;

    public PartsMallCartGoodsAdapter(int layoutResId, List<PartsCartGoodsListBean> data) {
        super(layoutResId, data);
    }

    /**
     * The map is keyed by goods ID. A row without an entry is drawn unchecked.
     */
    private Map<String, Boolean> mCheckMap;

    public Map<String, Boolean> getCheckMap() {
        return mCheckMap;
    }

    public void setCheckMap(Map<String, Boolean> checkMap) {
        mCheckMap = checkMap;
    }

    @Override
    protected void convert(BaseViewHolder helper, PartsCartGoodsListBean item) {
        // The image field may hold several comma-separated URLs, and only the first piece is
        // shown. A null field is turned into an empty string before splitting.
        String[] picstrs = StringUtils.null2Length0(item.getGoodsImg()).split(",");
        EasySwipeMenuLayout view_menu = helper.getView(R.id.swipeMenuLayout);
        TextView mDelButton = helper.getView(R.id.item_tv_repair_order_goods_del);
        EditText et_count = helper.getView(R.id.tv_goods_query_count);
        // The field cannot take focus, so tapping it does not type into it. The tap is delivered
        // as a child click on this id instead.
        et_count.setFocusable(false);
        LinearLayout layout_replenishment_details_del = helper.getView(R.id.layout_goods_query_del);
        LinearLayout layout_replenishment_details_add = helper.getView(R.id.layout_goods_query_add);
        CheckBox cb_parts_mall_shopping_cart_all = helper.getView(R.id.cb_parts_mall_shopping_cart_all);


        // Boolean.TRUE.equals treats a null value the same as a missing key, without unboxing it.
        if (Boolean.TRUE.equals(getCheckMap().get(item.getGoodsID()))) {
            cb_parts_mall_shopping_cart_all.setChecked(true);
        } else {
            cb_parts_mall_shopping_cart_all.setChecked(false);
        }
        GlideRoundImageUtils.setRoundImage(mContext, 3, 75,
                picstrs.length > 0 ? picstrs[0] : "", helper.getView(R.id.item_img_goods_query_logo));
        helper.setText(R.id.item_tv_goods_query_brand_goods, item.getGoodsInfo().getBrand_name() + " " + item.getGoodsInfo().getName_cn());
        helper.setText(R.id.item_tv_goods_query_model_code, item.getGoodsInfo().getCode() + " | " + item.getGoodsInfo().getFactory_code());
        helper.setText(R.id.item_tv_goods_query_stock, "智能仓 " + item.getStorageQty());
        // The real price shows only when CheckPermission grants "A001"; otherwise a dash follows
        // the currency sign.
        helper.setText(R.id.item_tv_goods_query_purchase_price, "¥ " + (CheckPermission.getMallPermission("A001") ? item.getGoodsInfo().getPrice() : "-"));
        helper.setText(R.id.item_tv_goods_query_purchase_price_unit, "/" + item.getGoodsInfo().getUnit_name());
        helper.setText(R.id.item_tv_goods_query_retail_mall, "商城 " + item.getShopQty());
        // A recycled row still carries the watcher from its previous bind, stored in a tag keyed
        // by the field's id. Removing it before setText keeps the new item's quantity from being
        // reported as an edit, and stops watchers from piling up on the same field.
        Object oldWatcher = et_count.getTag(R.id.tv_goods_query_count);
        if (oldWatcher instanceof TextWatcher) {
            et_count.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        et_count.setText("" + item.getQty());
        // These ids are reported through the base adapter's child-click listener, not handled
        // here.
        helper.addOnClickListener(R.id.layout_check_goods);
        helper.addOnClickListener(R.id.item_layout_goods_query_logo);
        helper.addOnClickListener(R.id.item_tv_goods_query_brand_goods);
        helper.addOnClickListener(R.id.item_tv_goods_query_model_code);
        helper.addOnClickListener(R.id.layout_goods_query_purchase_price);
        helper.addOnClickListener(R.id.item_layout_goods_query_details_bottom);
        helper.addOnClickListener(R.id.tv_goods_query_count);

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                count = Integer.parseInt(StringUtils.isEmpty(et_count.getText().toString()) ? "0" : et_count.getText().toString());
                Log.e("afterTextChanged: ", count + "");
                if (count == 0) {
                    count = 1;
                }
                mPartsMallCartGoodsInterface.setPartsCartGoodsListener(helper.getLayoutPosition(), count);
            }
        };
        et_count.addTextChangedListener(watcher);
        // Saves this watcher on the field so the next bind of this view can find it and remove it.
        et_count.setTag(R.id.tv_goods_query_count, watcher);
        layout_replenishment_details_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rapid repeat taps are dropped.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Decrements only above 1: "3" becomes 2, while "1" stays 1. setText then fires
                // the watcher, which reports the value; an empty field is written back as "0" and
                // reported as 1.
                count = Integer.parseInt(StringUtils.isEmpty(et_count.getText().toString()) ? "0" : et_count.getText().toString());
                if (count > 1) {
                    --count;
                }
                et_count.setText(count + "");
            }
        });
        layout_replenishment_details_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // No upper bound is applied; an empty field parses as 0 and becomes 1.
                count = Integer.parseInt(StringUtils.isEmpty(et_count.getText().toString()) ? "0" : et_count.getText().toString());
                ++count;
                et_count.setText(count + "");
            }
        });
        mDelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Passes the row's swipe layout along with the current position, leaving the
                // deletion and the menu state to the listener.
                mPartsMallCartGoodsInterface.setPartsCartGoodsRemoveListener(helper.getLayoutPosition(), view_menu);
            }
        });
    }

    /**
     * Lets the host apply quantity changes and removals by row position.
     */
    public interface PartsMallCartGoodsInterface {
        void setPartsCartGoodsListener(int position, int count);

        void setPartsCartGoodsRemoveListener(int position, EasySwipeMenuLayout view_menu);
    }

    public void setPartsMallCartGoodsCount(PartsMallCartGoodsInterface partsMallCartGoodsCount) {
        mPartsMallCartGoodsInterface = partsMallCartGoodsCount;
    }
}
