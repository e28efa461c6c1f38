/*
 * Renders each sales project line of a repair order being edited: name, amount, price, hours,
 * discount and worker. It registers child-view clicks that BaseQuickAdapter sends to its
 * item-child listener. Lines tied to a card or service pack get an icon and lock price, hours and
 * discount. Lines tied only to an external supplier get their own icon but stay editable. When an
 * external supplier ID comes with a card or pack ID, the name is rebuilt as HTML showing both
 * icons inline.
 */
package com.evsavel.partshelper.adapters;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.operate.repair.OperateRepairAddOrderActivity;
import com.evsavel.partshelper.bean.OperateProjectListBean;
import com.evsavel.partshelper.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;

import java.util.List;

/**
 * 销售项目Adapter
 */
public class OperateRepairOrderProjectAdapter extends BaseQuickAdapter<OperateProjectListBean.ItemsBean, BaseViewHolder> {

    /**
     * BaseQuickAdapter keeps the list and calls convert for each visible row.
     */
    public OperateRepairOrderProjectAdapter(int layoutResId, List<OperateProjectListBean.ItemsBean> data) {
        super(layoutResId, data);
    }
    /**
     * Read in convert for every row, so a change shows only after rows are rebound.
     */
    private boolean isShowBuilder = true;
    public void setShowBuilder(boolean showBuilder) {
        isShowBuilder = showBuilder;
    }
    @Override
    protected void convert(BaseViewHolder helper, final OperateProjectListBean.ItemsBean item) {
        helper.setVisible(R.id.item_layout_repair_order_project_builder,isShowBuilder);
        helper.setText(R.id.item_tv_repair_order_project_name,  StringUtils.isEmpty(item.getItemName())?"":item.getItemName());
        // Empty amount, price and hours all fall back to "0.00".
        helper.setText(R.id.item_tv_repair_order_project_amount,  StringUtils.isEmpty(item.getAmount())?"0.00":item.getAmount());
        helper.setText(R.id.item_et_repair_order_project_price,  StringUtils.isEmpty(item.getUnitPrice())?"0.00":item.getUnitPrice());
        helper.setText(R.id.item_et_repair_order_project_time,  StringUtils.isEmpty(item.getWorkHours())?"0.00":item.getWorkHours());
        // An empty discount also shows "0.00".
        helper.setText(R.id.item_et_repair_order_project_discount,  StringUtils.isEmpty(item.getDiscountPrice())?"0.00":item.getDiscountPrice());
        helper.setText(R.id.item_tv_repair_order_project_builder,  StringUtils.isEmpty(item.getBuilderName())?"":item.getBuilderName());
        Log.e("getDiscountPrice: ", item.getDiscountPrice()+"");
        // The activity's static isChange flag is only logged here and does not affect the binding.
        Log.e("isChange: ", OperateRepairAddOrderActivity.isChange+"");
        // These IDs go to the adapter's item-child click listener, which handles worker choice,
        // details, field edits and delete.
        helper.addOnClickListener(R.id.item_layout_repair_order_project_builder);
        helper.addOnClickListener(R.id.item_layout_repair_order_project_details);
        helper.addOnClickListener(R.id.item_et_repair_order_project_price);
        helper.addOnClickListener(R.id.item_et_repair_order_project_time);
        helper.addOnClickListener(R.id.item_et_repair_order_project_discount);
        helper.addOnClickListener(R.id.item_tv_repair_order_project_del);
        EasySwipeMenuLayout swipeMenuLayout = helper.getView(R.id.swipeMenuLayout);
        final EditText price = helper.getView(R.id.item_et_repair_order_project_price);
        final EditText time = helper.getView(R.id.item_et_repair_order_project_time);
        final EditText discount = helper.getView(R.id.item_et_repair_order_project_discount);
        TextView tv_name = helper.getView(R.id.item_tv_repair_order_project_name);
        // Each img src carries the numeric resource ID that the ImageGetter below parses back. The
        // escaped name keeps characters such as < from being read as markup.
        String strKa="<img src='" + R.mipmap.icon_list_ka + "'>&nbsp" + "<img src='" + R.mipmap.icon_list_tuo + "'>" + (StringUtils.isEmpty(item.getItemName())?"":TextUtils.htmlEncode(item.getItemName()));
        String strTaoc="<img src='" + R.mipmap.icon_list_taoc + "'>&nbsp" + "<img src='" + R.mipmap.icon_list_tuo + "'>" + (StringUtils.isEmpty(item.getItemName())?"":TextUtils.htmlEncode(item.getItemName()));
        // Card beats service pack, which beats external supplier, so exactly one icon is chosen.
        // The locked fields cannot take focus, but their clicks still reach the child listener.
        if (!StringUtils.isEmpty(item.getCardDetailID())){

            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_list_ka);// 图片资源
            tv_name.setCompoundDrawablePadding(10);
            tv_name.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            price.setFocusable(false);//不可编辑
            time.setFocusable(false);//不可编辑
            discount.setFocusable(false);//不可编辑

        }else if (!StringUtils.isEmpty(item.getServicePackDetailID())){

            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_list_taoc);// 图片资源
            tv_name.setCompoundDrawablePadding(10);
            tv_name.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            price.setFocusable(false);//不可编辑
            time.setFocusable(false);//不可编辑
            discount.setFocusable(false);//不可编辑
        }else if (!StringUtils.isEmpty(item.getExternalSupplierID())){
            // Supplier lines use 6 pixels of icon padding, while card and pack lines use 10.
            tv_name.setCompoundDrawablePadding(6);
            tv_name.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_list_tuo),null,null,null);
            price.setFocusable(true);//可编辑
            time.setFocusable(true);//可编辑
            discount.setFocusable(true);//可编辑
        }else {
            // A recycled row with no special ID must drop any icon from its previous item and
            // become editable again.
            tv_name.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
            price.setFocusable(true);//可编辑
            time.setFocusable(true);//可编辑
            discount.setFocusable(true);//可编辑
        }
        if (!StringUtils.isEmpty(item.getServicePackDetailID())&&!StringUtils.isEmpty(item.getExternalSupplierID())){
            // The compound icon is cleared first so it is not drawn next to the same inline image.
            tv_name.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            CharSequence charSequence =Html.fromHtml(strTaoc,new Html.ImageGetter() {

                @Override
                public Drawable getDrawable(String source) {
                    // source is the decimal resource ID string embedded in strTaoc.
                    int id = Integer.parseInt(source);
                    //根据id从资源文件中获取图片对象
                    Drawable d = mContext.getResources().getDrawable(id);
                    // Html image spans draw inside the drawable's bounds, which start empty, so
                    // this sets them to the image's natural size.
                    d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                    return d;
                }
            }, null);
            tv_name.setText(charSequence);
        }
        // Runs after the pack block, so an item with card, pack and supplier IDs ends with the
        // card text. The focus settings from the first matching branch above are kept.
        if (!StringUtils.isEmpty(item.getCardDetailID())&&!StringUtils.isEmpty(item.getExternalSupplierID())){
            tv_name.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            CharSequence charSequence =Html.fromHtml(strKa,new Html.ImageGetter() {

                @Override
                public Drawable getDrawable(String source) {
                    int id = Integer.parseInt(source);
                    //根据id从资源文件中获取图片对象
                    Drawable d = mContext.getResources().getDrawable(id);
                    d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                    return d;
                }
            }, null);
            tv_name.setText(charSequence);
        }
    }
}
