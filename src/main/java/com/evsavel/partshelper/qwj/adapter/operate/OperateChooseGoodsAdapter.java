/*
 * Binds selectable goods rows from OperateSelectGoodsBean.ItemsBean items. Each row gets a title
 * built from brand and name, a styled code line, price, stock, an optional car model line, and a
 * checkbox that mirrors the bean's check flag.
 */
package com.evsavel.partshelper.qwj.adapter.operate;

import android.widget.CheckBox;

import com.blankj.utilcode.util.SpanUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateSelectGoodsBean;
import com.evsavel.partshelper.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class OperateChooseGoodsAdapter extends BaseQuickAdapter {

    public OperateChooseGoodsAdapter() {
        super(R.layout.item_operate_choose_goods);
    }


    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        OperateSelectGoodsBean.ItemsBean bean = (OperateSelectGoodsBean.ItemsBean) item;
        //标题
        String brandNameStr = (StringUtils.isEmpty(bean.getBrandName()) ? "" : bean.getBrandName());
        // A missing brand is dropped from the title along with its trailing space, while a missing
        // name shows a placeholder.
        String goodsNameStr = (StringUtils.isEmpty(bean.getGoodsName()) ? "暂无" : bean.getGoodsName());
        //编码 | 规格 | 厂家
        SpanUtils codeSpan = new SpanUtils().
                append(StringUtils.isEmpty(bean.getGoodsCode()) ? " | " : bean.getGoodsCode() + " | ").
                setFontSize(12, true).
                setForegroundColor(mContext.getResources().getColor(R.color.black999)).
                append(StringUtils.isEmpty(bean.getSpec()) ? "" : bean.getSpec()).
                setFontSize(12, true).
                setForegroundColor(mContext.getResources().getColor(R.color.color_F19D00)).
                append(StringUtils.isEmpty(bean.getFactoryCode()) ? " | " : " | " + bean.getFactoryCode()).
                setFontSize(12, true).
                setForegroundColor(mContext.getResources().getColor(R.color.black999));
        String qtyStr = (StringUtils.isEmpty("" + bean.getQty()) ? "暂无" : bean.getQty() + "");
        // The code line joins code, spec and factory code in 12sp text, using black999 for the
        // code and factory parts and color_F19D00 for the spec. The separators stay even when a
        // field is empty. The price shows a placeholder when empty and a ¥ prefix otherwise.
        helper.setText(R.id.txt_title, (StringUtils.isEmpty(brandNameStr) ? "" : brandNameStr + " ") + goodsNameStr)
                .setText(R.id.txt_code, codeSpan.create())
                .setText(R.id.txt_price, (StringUtils.isEmpty(bean.getUnitPrice() ) ? "暂无" : "¥" + bean.getUnitPrice()))
                .setText(R.id.txt_stock, "库存 " + qtyStr);
        // The car model line is hidden entirely when empty rather than shown blank, and gets a
        // label prefix when present.
        if (StringUtils.isEmpty(bean.getMatchCarModel())) {
            helper.setGone(R.id.txt_car_model, false);
        } else {
            helper.setGone(R.id.txt_car_model, true);
            helper.setText(R.id.txt_car_model, "适用车型：" + bean.getMatchCarModel());
        }
        // Set on every bind so a recycled row shows this bean's check state and not the previous
        // one's.
        CheckBox checkBox = helper.getView(R.id.view_check);
        checkBox.setChecked(bean.isCheck());
    }
}
