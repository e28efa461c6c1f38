/*
 * Works like the selected-parts popup list, but for intelligently recommended goods: title, unit
 * price and a quantity counter per row. The plus and minus buttons change the count shown on
 * screen and report the row position and new count through PopupChangeGoodsInterface. Delete and
 * add clicks are also registered as child clicks with the adapter.
 */
package com.evsavel.partshelper.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateGoodsIntellectRecommendBean;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OperatePopupGoodsIntellectAdapter extends BaseQuickAdapter<OperateGoodsIntellectRecommendBean, BaseViewHolder> {

    public OperatePopupGoodsIntellectAdapter(int layoutResId, List<OperateGoodsIntellectRecommendBean> data) {
        super(layoutResId,data);
    }

    /**
     * Shared by all rows' handlers. It holds only the count parsed on the latest click.
     */
    private int count = 0;
    @Override
    protected void convert(final BaseViewHolder helper, final OperateGoodsIntellectRecommendBean item) {
        //配件标题
        helper.setText(R.id.tv_popup_title,( StringUtils.isEmpty(item.getBrandName()) ? "" : item.getBrandName()+" ") + (StringUtils.isEmpty(item.getGoodsName())?"" : item.getGoodsName()));
        //配件单价
        helper.setText(R.id.tv_popup_price, StringUtils.isEmpty(item.getUnitPrice() + "") ? "0.00" : item.getUnitPrice() + "");
        //添加删除键的点击事件
        helper.addOnClickListener(R.id.img_popup_del);
        //添加加号键的点击事件
        helper.addOnClickListener(R.id.img_popup_add);
        //显示加号键和数量
        helper.setVisible(R.id.layout_popup_isShow_add,true);
        //加号和减号按钮控件
        ImageView img_popup_del = helper.getView(R.id.img_popup_del);
        ImageView img_popup_add = helper.getView(R.id.img_popup_add);
        //商品预设数量
        final TextView tv_popup_count = helper.getView(R.id.tv_popup_count);
        tv_popup_count.setText(item.getSaleQty());
        //加号点击事件
        img_popup_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click that NoDoubleClickUtils flags as a repeat is ignored.
                if(NoDoubleClickUtils.isDoubleClick()){
                    return;
                }
                // Parses the on-screen count and adds one, so "5" becomes "6". Non-integer text
                // would make parseInt throw.
                count = Integer.parseInt(tv_popup_count.getText().toString());
                count = count+1;
                tv_popup_count.setText(count+"");
                //回调操作
                mChangeGoodsInterface.setChangeGoods(helper.getLayoutPosition(),tv_popup_count.getText().toString());
            }
        });
        //减号点击事件
        img_popup_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(NoDoubleClickUtils.isDoubleClick()){
                    return;
                }
                count = Integer.parseInt(tv_popup_count.getText().toString());
                // Decrements only from 1 or more, so the count stops at zero and no callback is
                // sent there.
                if(count>=1){
                    count = count-1;
                    tv_popup_count.setText(count+"");
                    //回调操作
                    mChangeGoodsInterface.setChangeGoods(helper.getLayoutPosition(),tv_popup_count.getText().toString());
                }
            }
        });
    }

    //接口回调改变商品选择数量
    public interface PopupChangeGoodsInterface{
        void setChangeGoods(int layoutPosition, String count);
    }

    /**
     * Notified with the layout position and the new count text after each accepted change.
     */
    public PopupChangeGoodsInterface mChangeGoodsInterface;
    //外部初始化
    public void setPopupChangeGoods(PopupChangeGoodsInterface popupChangeGoods){
        mChangeGoodsInterface = popupChangeGoods;
    }
}
