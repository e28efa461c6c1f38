/*
 * Binds one billed project line of a work order's details to a list row. BaseQuickAdapter calls
 * convert for each visible row. convert first picks one left-side icon for the name (card, service
 * pack or external supplier, in that order of priority). It then replaces that icon with two
 * inline HTML images when the item has an external supplier ID together with a service pack or
 * card ID. Money, quantity, discount and worker fields are filled last, left blank when empty,
 * except for the worker field.
 */
package com.evsavel.partshelper.adapters;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateWorkOrderDetailsBean;
import com.evsavel.partshelper.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 销售项目Adapter
 */
public class OperateRepairOrderDetailsProjectAdapter extends BaseQuickAdapter<OperateWorkOrderDetailsBean.BillItemDetailListBean, BaseViewHolder> {

    /**
     * The layout resource and backing list go straight to BaseQuickAdapter, which holds the list
     * and inflates one row per item.
     */
    public OperateRepairOrderDetailsProjectAdapter(int layoutResId, List<OperateWorkOrderDetailsBean.BillItemDetailListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final OperateWorkOrderDetailsBean.BillItemDetailListBean item) {
        TextView tv_name = helper.getView(R.id.item_operate_repair_order_details_project_name);
        tv_name.setText(StringUtils.isEmpty(item.getItemName())?"":item.getItemName());
        // Each img src holds the numeric drawable resource ID, which the ImageGetter parses back
        // into an int. The name is HTML-escaped, so characters such as < in a name show as text
        // instead of being read as markup.
        String strKa="<img src='" + R.mipmap.icon_list_ka + "'>&nbsp" + "<img src='" + R.mipmap.icon_list_tuo + "'>" + (StringUtils.isEmpty(item.getItemName())?"":TextUtils.htmlEncode(item.getItemName()));
        String strTaoc="<img src='" + R.mipmap.icon_list_taoc + "'>&nbsp" + "<img src='" + R.mipmap.icon_list_tuo + "'>" + (StringUtils.isEmpty(item.getItemName())?"":TextUtils.htmlEncode(item.getItemName()));
        // Only the first matching ID sets the icon, so an item with both a card ID and a supplier
        // ID gets the card icon here, before the block further down replaces it.
        if (!StringUtils.isEmpty(item.getCardDetailID())){
            tv_name.setCompoundDrawablePadding(6);
            tv_name.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_list_ka), null, null, null);
        }else if (!StringUtils.isEmpty(item.getServicePackDetailID())){
            tv_name.setCompoundDrawablePadding(6);
            tv_name.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_list_taoc), null, null, null);
        }else if (!StringUtils.isEmpty(item.getExternalSupplierID())){
            tv_name.setCompoundDrawablePadding(6);
            tv_name.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_list_tuo),null,null,null);
        }else {
            // Views are recycled, so a row with no special ID must clear any icon left from the
            // item it showed before.
            tv_name.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
        }
        // The compound icon is cleared first so the pack icon is not drawn twice once the inline
        // images are in the text.
        if (!StringUtils.isEmpty(item.getServicePackDetailID())&&!StringUtils.isEmpty(item.getExternalSupplierID())){
            tv_name.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            CharSequence charSequence =Html.fromHtml(strTaoc,new Html.ImageGetter() {

                @Override
                public Drawable getDrawable(String source) {
                    // source is the decimal resource ID string embedded in strTaoc, for example
                    // the value of R.mipmap.icon_list_taoc.
                    int id = Integer.parseInt(source);
                    //根据id从资源文件中获取图片对象
                    Drawable d = mContext.getResources().getDrawable(id);
                    // Html image spans draw the drawable inside its bounds, which are empty by
                    // default, so without this call the image would take no space.
                    d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                    return d;
                }
            }, null);
            tv_name.setText(charSequence);
        }
        // This block runs after the service-pack one, so an item carrying a card, a pack and a
        // supplier ID ends up with the card version of the text.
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
        // Each field is blank when its value is empty, instead of showing a bare label or currency
        // sign.
        helper.setText(R.id.item_operate_repair_order_details_project_amount, StringUtils.isEmpty(item.getRealMoney())?"":"¥ "+item.getRealMoney());
        helper.setText(R.id.item_operate_repair_order_details_project_price, StringUtils.isEmpty(item.getSalePrice())?"":"单价："+item.getSalePrice());
        // The sale quantity is the value shown after the hours label.
        helper.setText(R.id.item_operate_repair_order_details_project_time, StringUtils.isEmpty(item.getSaleQty())?"":"工时："+item.getSaleQty());
        helper.setText(R.id.item_operate_repair_order_details_project_discount, StringUtils.isEmpty(item.getDiscountPrice())?"":"优惠："+item.getDiscountPrice());
        // Only the worker field falls back to a placeholder label when no name is set.
        helper.setText(R.id.item_operate_repair_order_details_project_builder, StringUtils.isEmpty(item.getWorkName())?"施工人：暂无":"施工人："+item.getWorkName());
    }
}
