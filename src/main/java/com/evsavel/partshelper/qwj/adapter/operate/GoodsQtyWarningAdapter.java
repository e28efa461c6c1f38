/*
 * Lists goods with stock warnings. Each row shows the brand and goods name, a styled line made of
 * code, spec and factory code, stock counts from three sources, a suggested restock quantity and
 * the last supplier. Empty names and codes become empty strings. The restock quantity is computed
 * with BigDecimal from the stock ceiling and the current quantity.
 */
package com.evsavel.partshelper.qwj.adapter.operate;

import com.blankj.utilcode.util.SpanUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.OperateGoodsWarningListObject;
import com.evsavel.partshelper.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;

/**
 * 库存预警
 */
public class GoodsQtyWarningAdapter extends BaseQuickAdapter {

    public GoodsQtyWarningAdapter() {
        super(R.layout.item_goods_warning);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        OperateGoodsWarningListObject object = (OperateGoodsWarningListObject) item;

        // Empty or missing brand, name and code are replaced with "" so the joined strings below
        // never show them.
        String brandname = StringUtils.isEmpty(object.getBrandName()) ? "" : object.getBrandName();

        String goodsname = StringUtils.isEmpty(object.getGoodsName()) ? "" : object.getGoodsName();

        String goodsCode = StringUtils.isEmpty(object.getGoodsCode()) ? "" : object.getGoodsCode();

        // Spec and factory code get a " | " separator only when present, so missing fields leave
        // no dangling separator. All parts are 12 sp, with the spec in a different colour from the
        // code and the factory code.
        SpanUtils spanCodeTxt = new SpanUtils()
                .append(goodsCode).setFontSize(12, true).setForegroundColor(mContext.getResources().getColor(R.color.black999))
                .append(StringUtils.isEmpty(object.getSpec()) ? "" : " | " + object.getSpec()).setFontSize(12, true).setForegroundColor(mContext.getResources().getColor(R.color.color_F19D00))
                .append(StringUtils.isEmpty(object.getFactoryCode()) ? "" : " | " + object.getFactoryCode()).setFontSize(12, true).setForegroundColor(mContext.getResources().getColor(R.color.black999));

        //建议补货量   库存上限-库存数量
        String upperLimitsStr = object.getInventoryCeiling();
        // Stays blank unless a non-negative suggestion is computed below.
        String replenishmentquantity = "";
        // The suggestion is the ceiling minus the current quantity, shown only when a ceiling is
        // set and the result is zero or more. For example, a ceiling of "20" and a quantity of "8"
        // give "12", while a quantity of "25" gives -5 and leaves the field blank. BigDecimal
        // keeps the inputs' scale, so "20.0" minus "8" prints "12.0".
        if (!StringUtils.isEmpty(upperLimitsStr)) {
            BigDecimal replenishmentquantitytmp = new BigDecimal(upperLimitsStr).subtract(new BigDecimal(object.getQty()));
            if (replenishmentquantitytmp.compareTo(new BigDecimal(0)) >= 0) {
                replenishmentquantity = replenishmentquantitytmp + "";
            }

        }

        // The title joins brand and name with a space, so a missing brand leaves a leading space.
        helper.setText(R.id.txt_title, brandname + " " + goodsname)
                .setText(R.id.txt_code, spanCodeTxt.create())
                .setText(R.id.txt_count1, "本店 " + object.getQty())
                .setText(R.id.txt_count2, "智能仓 " + object.getDmsQty())
                .setText(R.id.txt_count3, "供应商 " + object.getShopQty())
                .setText(R.id.txt_count4, "建议补货量： " + replenishmentquantity)
                .setText(R.id.txt_count5, "上次供应商： " + object.getLastSupplierName())
        ;

    }

}
