/*
 * Binds one service-item row of a wash-car order from an OperateProjectListBean.ItemsBean: name,
 * amount, unit price, work hours, discount and builder. It also registers the row's tappable
 * views, so the owning screen receives their taps through the adapter's child-click callback. A
 * row tied to a card has a non-empty card detail ID; it gets a card icon beside the name, and its
 * price, hours and discount fields are made non-focusable. Any other row has the icon cleared and
 * the fields made focusable. Both branches set every affected property because rows are recycled
 * and must not keep the previous item's state.
 */
package com.evsavel.partshelper.adapters;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.operate.wash_car.OperateWashCarAddOrderActivity;
import com.evsavel.partshelper.bean.OperateProjectListBean;
import com.evsavel.partshelper.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;

import java.util.List;

public class OperateWashCarOrderProjectAdapter extends BaseQuickAdapter<OperateProjectListBean.ItemsBean, BaseViewHolder> {

    public OperateWashCarOrderProjectAdapter(int layoutResId, List<OperateProjectListBean.ItemsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateProjectListBean.ItemsBean item) {

        //项目名称
        helper.setText(R.id.item_tv_repair_order_project_name, StringUtils.isEmpty(item.getItemName()) ? "" : item.getItemName());
        //总额
        helper.setText(R.id.item_tv_repair_order_project_amount, StringUtils.isEmpty(item.getAmount()) ? "0.00" : item.getAmount());
        //原价
        helper.setText(R.id.item_et_repair_order_project_price, StringUtils.isEmpty(item.getUnitPrice()) ? "0.00" : item.getUnitPrice());
        //工时
        helper.setText(R.id.item_et_repair_order_project_time, StringUtils.isEmpty(item.getWorkHours()) ? "0.00" : item.getWorkHours());
        //优惠
        helper.setText(R.id.item_et_repair_order_project_discount, item.getDiscountPrice() + "");
        //施工人
        helper.setText(R.id.item_tv_repair_order_project_builder, StringUtils.isEmpty(item.getBuilderName()) ? "" : item.getBuilderName());
        Log.e("getDiscountPrice: ", item.getDiscountPrice());
        // Reads the static isChange flag of OperateWashCarAddOrderActivity only for logging; it
        // does not affect binding.
        Log.e("isChange: ", OperateWashCarAddOrderActivity.isChange+"");

        //施工人
        helper.addOnClickListener(R.id.item_layout_repair_order_project_builder);
        //项目详情
        helper.addOnClickListener(R.id.item_layout_repair_order_project_details);
        //工时
        helper.addOnClickListener(R.id.item_et_repair_order_project_time);
        //原价
        helper.addOnClickListener(R.id.item_et_repair_order_project_price);
        //优惠
        helper.addOnClickListener(R.id.item_et_repair_order_project_discount);
        // The delete view sits in the swipe menu, and its taps also arrive through the child-click
        // callback.
        helper.addOnClickListener(R.id.item_tv_repair_order_project_del);
        EasySwipeMenuLayout menuLayout = helper.getView(R.id.swipeMenuLayout);
        EditText price = helper.getView(R.id.item_et_repair_order_project_price);//价格
        EditText time = helper.getView(R.id.item_et_repair_order_project_time);//工时
        EditText discount = helper.getView(R.id.item_et_repair_order_project_discount);//优惠

        TextView name = helper.getView(R.id.item_tv_repair_order_project_name);//名称
        Drawable drawable=mContext.getResources().getDrawable(R.mipmap.icon_list_ka);
        // A non-empty card detail ID marks a card-item row, whose price, hours and discount are
        // not editable here.
        if (!StringUtils.isEmpty(item.getCardDetailID())) {//不为空就是卡项，原价工时优惠不可编辑
            name.setCompoundDrawablePadding(10);
            name.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            // With focus off, the EditTexts take no keyboard input, but the click listeners added
            // above still deliver their taps.
            price.setFocusable(false);
            time.setFocusable(false);
            discount.setFocusable(false);
        } else {
            // Clearing the compound drawables removes a card icon that a recycled row may still
            // show.
            name.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            price.setFocusable(true);
            time.setFocusable(true);
            discount.setFocusable(true);

        }
    }
}
