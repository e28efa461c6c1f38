/*
 * Binds one part row showing the brand and goods name, a code line, the price, and either a cloud
 * icon or a stock count.
 */
package com.evsavel.partshelper.qwj.adapter.check;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.check.OperateCheckPartObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 套餐配件(分类配件)
 */
public class OperateCheckPartsAdapter extends BaseQuickAdapter {
    public OperateCheckPartsAdapter() {
        super(R.layout.item_operate_check_parts);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        OperateCheckPartObject.OperateCheckPartItemObject o = (OperateCheckPartObject.OperateCheckPartItemObject) item;
        ImageView cloudImg = helper.getView(R.id.img_clound);
        // Both indicators are hidden first, so a recycled row shows only the one chosen below.
        cloudImg.setVisibility(View.GONE);
        TextView stockTxt = helper.getView(R.id.txt_stock);
        stockTxt.setVisibility(View.GONE);
        // getIsCloud must be non-null. "1" shows the cloud icon, and any other value shows the
        // quantity instead, e.g. qty 5 becomes the stock label followed by 5.
        if (o.getIsCloud().equals("1")) {
            cloudImg.setVisibility(View.VISIBLE);
        } else {
            stockTxt.setVisibility(View.VISIBLE);
            stockTxt.setText("库存 " + o.getQty());
        }
        // The code line is componentCode, spec and factoryCode joined by bars, with no space
        // before the first bar.
        helper.setText(R.id.txt_title, o.getBrandName() + "  " + o.getGoodsName())
                .setText(R.id.txt_code, o.getComponentCode() + "|" + o.getSpec() + " | " + o.getFactoryCode())
                .setText(R.id.txt_price, "¥" + o.getPrice());
    }
}
