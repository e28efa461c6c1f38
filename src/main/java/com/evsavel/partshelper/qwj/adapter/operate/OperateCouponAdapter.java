/*
 * Binds OperateCouponObject items to coupon rows showing the amount, the spend threshold, the
 * name, a validity range, a usage note and a check box that follows the item's isCheck flag.
 */
package com.evsavel.partshelper.qwj.adapter.operate;

import android.widget.CheckBox;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.OperateCouponObject;
import com.evsavel.partshelper.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class OperateCouponAdapter extends BaseQuickAdapter{

    public OperateCouponAdapter() {
        super(R.layout.item_operate_coupon);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        OperateCouponObject operateCouponObject = (OperateCouponObject) item;
        // Each chained setText returns the same holder, which is kept as coupon for the view
        // lookups below. The validity text is the start and end times joined by a hyphen after a
        // fixed label.
        BaseViewHolder coupon = helper.setText(R.id.txt_money, operateCouponObject.getActMoney())
                .setText(R.id.txt_used, operateCouponObject.getWhereMoney())
                .setText(R.id.txt_name, operateCouponObject.getActName())
                .setText(R.id.txt_time, "有效期：" + operateCouponObject.getStartTime() + "-" + operateCouponObject.getEndTime());
        TextView txt_content = coupon.getView(R.id.txt_content);
        String couContent = operateCouponObject.getCouContent();
        // strip HTML tags from the coupon description
        txt_content.setText("使用说明：" + (!StringUtils.isEmpty(couContent) ? couContent.replaceAll("<[.[^>]]*>", "") : "暂无"));
        CheckBox checkBox = coupon.getView(R.id.view_check);
        checkBox.setChecked(operateCouponObject.isCheck());
    }
}
