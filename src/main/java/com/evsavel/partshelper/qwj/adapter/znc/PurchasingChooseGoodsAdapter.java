/*
 * Binds PurchasingGoodsObject rows for a selection screen: image, brand and name, codes, stock,
 * suggested restock and a checkbox. The checkbox shows the item's own check flag. convert first
 * sets that flag to true when any value in checkMaps has the same id as the item.
 */
package com.evsavel.partshelper.qwj.adapter.znc;

import android.widget.CheckBox;
import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.znc.PurchasingGoodsObject;
import com.evsavel.partshelper.utils.DoubleUtil;
import com.evsavel.partshelper.utils.GlideRoundImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.Map;

public class PurchasingChooseGoodsAdapter extends BaseQuickAdapter {
    /**
     * Only the values' ids are compared against items; the keys play no part. The default empty
     * map preselects nothing.
     */
    private Map<String,PurchasingGoodsObject> checkMaps = new HashMap<>();

    /**
     * Keeps the caller's map itself, so later changes to it are seen the next time a row binds.
     */
    public void setCheckMaps(Map<String,PurchasingGoodsObject> checkMaps) {
        this.checkMaps = checkMaps;
    }
    public PurchasingChooseGoodsAdapter() {
        super(R.layout.item_add_purchasing_choose);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        PurchasingGoodsObject purGoods = (PurchasingGoodsObject) item;
        // Only the first comma-separated image is loaded. A null image string becomes "", whose
        // split yields one empty element.
        String[] imgs0 = StringUtils.null2Length0(purGoods.getImg()).split(",");
        GlideRoundImageUtils.setRoundImage(mContext,3,73,imgs0.length>0?imgs0[0]:"",(ImageView) helper.getView(R.id.img_goods));
        helper.setText(R.id.txt_goods_name,purGoods.getBrand_name()+" "+purGoods.getName_cn())
                .setText(R.id.txt_goods_code,purGoods.getCode()+" | "+purGoods.getFactory_code())
                .setText(R.id.txt_goods_stock, DoubleUtil.getNumber(purGoods.getQty()))
                .setText(R.id.txt_goods_count,"建议补货 "+ DoubleUtil.getNumber(purGoods.getAdviceQty()));
        CheckBox checkView = helper.getView(R.id.view_check);
        // The loop can only set the flag to true. An item whose id leaves checkMaps stays checked
        // unless its flag is set false.
        for (String orderId : checkMaps.keySet()) {
            if (checkMaps.get(orderId).getId().equals(purGoods.getId())){
                purGoods.setCheck(true);
            }
        }
        checkView.setChecked(purGoods.isCheck());
    }
}
