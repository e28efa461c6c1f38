/*
 * Shows one purchased goods line inside a supplier group: name, unit price, purchased quantity and
 * already returned quantity, plus a checkbox that mirrors the bean's check flag.
 */
package com.evsavel.partshelper.qwj.ui.operate.purchase;

import android.widget.CheckBox;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateProcureSelectGoodsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OperateProcureReturnGoodsAdapter extends BaseQuickAdapter {
    public OperateProcureReturnGoodsAdapter(List<OperateProcureSelectGoodsBean.ItemsBean> data) {
        super(R.layout.item_operate_purchase_child, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        OperateProcureSelectGoodsBean.ItemsBean object = (OperateProcureSelectGoodsBean.ItemsBean) item;
        // Values are concatenated as returned, after fixed label prefixes, with no empty-value
        // substitution.
        helper.setText(R.id.txt_name, object.getBrandName() + "    " + object.getGoodsName())
                .setText(R.id.txt_price, "单价：" + object.getPurchasePrice())
                .setText(R.id.txt_count1, "数量：" + object.getPurchaseQty())
                .setText(R.id.txt_count2, "已退：" + object.getReturnQty());
        // No listener is set on the checkbox here; its state changes only when the bean's flag
        // changes and the row is bound again.
        CheckBox checkBox = (CheckBox) helper.getView(R.id.view_check);
        checkBox.setChecked(object.isCheck());
    }
}
