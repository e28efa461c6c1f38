/*
 * Binds the goods lines of a purchase or return record: first image, brand and name, codes, buy
 * price, unit and a quantity. setType has to be called before binding. The quantity comes from the
 * buy count when the type is "purchase" and from the return count for any other value.
 */
package com.evsavel.partshelper.qwj.adapter.znc;

import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.newbean.PurchaseGoodsObject;
import com.evsavel.partshelper.utils.DoubleUtil;
import com.evsavel.partshelper.utils.GlideRoundImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class PurchaseDetailAdapter extends BaseQuickAdapter {
    private String purType;

    public void setType(String purType) {
        this.purType = purType;
    }

    public PurchaseDetailAdapter() {
        super(R.layout.item_purchase_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        PurchaseGoodsObject object = (PurchaseGoodsObject) item;
        ImageView imgGoods = (ImageView) helper.getView(R.id.img_goods);
        // imgs is a comma-separated list; a null value becomes an empty string so split cannot
        // fail, and only the first entry is loaded.
        String[] arr = StringUtils.null2Length0(object.getImgs()).split(",");
        GlideRoundImageUtils.setRoundImage(mContext, 3, 73, arr.length > 0 ? arr[0] : "", imgGoods);
        //采购或退货数量
        String purNumber = DoubleUtil.getNumber(purType.equals("purchase") ? object.getBuy_count() : object.getReturn_count());
        helper.setText(R.id.txt_goods_name, object.getParts_brand_name() + " " + object.getParts_name())
                .setText(R.id.txt_goods_code, object.getParts_code() + " | " + object.getParts_factory_code())
                .setText(R.id.txt_goods_price, "¥ " + object.getBuy_price())
                .setText(R.id.txt_goods_unit, "/" + object.getParts_unit_name())
                .setText(R.id.txt_goods_count, "x" + purNumber);
    }
}
