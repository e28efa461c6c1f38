/*
 * Binds confirm-order rows of ShopBean items with the same layout and quantity controls as the
 * IntellBean adapter. Each row shows a thumbnail from the first image URL, brand, name, codes, the
 * unit, and a price masked as "-" without mall permission A001. Quantity edits, whether typed or
 * made with the minus and plus buttons, go to the listener from setPartsMallCartGoodsCount as
 * (layout position, count). One difference is that an empty box is reported as 0 here, not 1.
 */
package com.evsavel.partshelper.adapters;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.StringUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.PartsMallConfirmOrderBean;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.GlideRoundImageUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PartsMallConfirmOrderMallAdApter extends BaseQuickAdapter<PartsMallConfirmOrderBean.ShopBean, BaseViewHolder> {
    // 定义接口
    public interface PartsMallCartGoodsInterface {
        void setPartsCartGoodsListener(int position, int count);
    }

    // 声明接口对象
    public PartsMallCartGoodsInterface mPartsMallCartGoodsInterface;
    /**
     * Shared across rows as a temporary holder; each button press reparses the box text into it
     * before changing it.
     */
    private int count = 0;

    public PartsMallConfirmOrderMallAdApter(int layoutResId, List<PartsMallConfirmOrderBean.ShopBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, PartsMallConfirmOrderBean.ShopBean item) {
        String imgs2 = StringUtils.null2Length0(item.getImgs());

        // For null or empty imgs this gives a single empty element, and that empty string is
        // passed as the image URL.
        String[] split = imgs2.split(",");

        final EditText et_count = (EditText) helper.getView(R.id.tv_goods_query_count);
        LinearLayout tv = (LinearLayout) helper.getView(R.id.layout_goods_query_del);////// 左减
        LinearLayout tv1 = (LinearLayout) helper.getView(R.id.layout_goods_query_add);////// 右加

        ImageView imageView = helper.getView(R.id.item_img_goods_query_logo);

        GlideRoundImageUtils.setRoundImage(mContext, 3, 75, split.length > 0 ? split[0] : "", imageView);

        helper.setText(R.id.item_tv_goods_query_brand_goods, item.getBrand_name() + " " + item.getNameCn());
        helper.setText(R.id.item_tv_goods_query_model_code, item.getCode() + " | " + item.getFactory_code());
        helper.setText(R.id.item_tv_goods_query_purchase_price, "¥ " + (CheckPermission.getMallPermission("A001") ? item.getPrice() : "-"));
        helper.setText(R.id.item_tv_goods_query_purchase_price_unit, "/" + item.getUnit_name());
        // count
        Object oldWatcher = et_count.getTag(R.id.tv_goods_query_count);
        if (oldWatcher instanceof TextWatcher) {
            et_count.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        // Written before the new watcher is added, so showing the item's stored count does not
        // notify the listener.
        et_count.setText(item.getCount() + "");

        helper.addOnClickListener(R.id.tv_goods_query_count);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int count1) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text is sent as 0, so clearing the box reports (position, 0).
                // getLayoutPosition is evaluated at change time, giving the row's current place.
                mPartsMallCartGoodsInterface.setPartsCartGoodsListener(helper.getLayoutPosition(), Integer.parseInt(StringUtils.isEmpty(et_count.getText().toString()) ? "0" : et_count.getText().toString()));

            }
        };
        et_count.addTextChangedListener(watcher);
        et_count.setTag(R.id.tv_goods_query_count, watcher);
        tv.setOnClickListener(new View.OnClickListener() { // 减少
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {/////////// 防止快速点击//////////////
                    return;
                }
                // From "4" this gives 3. From "1" the value stays 1, and from an empty box it
                // becomes 0, because only values above 1 are lowered.
                count = Integer.parseInt(StringUtils.isEmpty(et_count.getText().toString()) ? "0" : et_count.getText().toString());

                if (count > 1) {
                    count--;
                }
                // This triggers the watcher, which forwards the new count to the listener.
                et_count.setText("" + count);
            }
        });
        tv1.setOnClickListener(new View.OnClickListener() {// 添加
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {/////////// 防止快速点击//////////////
                    return;
                }
                // Increments without a cap; an empty box starts from 0, so one press shows "1".
                count = Integer.parseInt(StringUtils.isEmpty(et_count.getText().toString()) ? "0" : et_count.getText().toString());

                count++;
                et_count.setText("" + count);
            }
        });

    }

    public void setPartsMallCartGoodsCount(PartsMallCartGoodsInterface PartsMallCartGoodsInterface) {
        this.mPartsMallCartGoodsInterface = PartsMallCartGoodsInterface;
    }
}
