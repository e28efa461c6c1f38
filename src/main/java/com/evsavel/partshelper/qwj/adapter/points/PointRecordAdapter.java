/*
 * Renders one points-record row per item: the item is cast to PointGoodsObject, its type (joined
 * to the dms name with "-" when that name is not empty) and creation time fill two text views, and
 * its count is shown with a sign and a colour chosen by whether it is above zero.
 */
package com.evsavel.partshelper.qwj.adapter.points;

import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.points.PointGoodsObject;
import com.evsavel.partshelper.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;

public class PointRecordAdapter extends BaseQuickAdapter<Object,BaseViewHolder> {

    public PointRecordAdapter() {
        super(R.layout.item_point_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every item must be a PointGoodsObject, or the cast throws ClassCastException.
        PointGoodsObject pointGoodsObject =(PointGoodsObject)item;
        helper.setText(R.id.txt_type,StringUtils.isEmpty(pointGoodsObject.getDms_name())?pointGoodsObject.getType():pointGoodsObject.getType()+"-"+pointGoodsObject.getDms_name())
                .setText(R.id.txt_date,pointGoodsObject.getCreated_at());
        TextView moneyText=helper.getView(R.id.txt_money);
        // The count is turned into a BigDecimal only to test its sign, so it must hold a number or
        // the constructor throws.
        BigDecimal bigDecimal=new BigDecimal(pointGoodsObject.getCount());
        // For example, a count of 5 shows "+5" in color_FF4F00, while -5 or 0 is shown unchanged
        // in color_3C3C3C because a negative value already carries its own sign.
        if(bigDecimal.compareTo(new BigDecimal(0))>0){
            moneyText.setText("+"+pointGoodsObject.getCount());
            moneyText.setTextColor(mContext.getResources().getColor(R.color.color_FF4F00));
        }else{
            moneyText.setText(pointGoodsObject.getCount());
            moneyText.setTextColor(mContext.getResources().getColor(R.color.color_3C3C3C));
        }
    }
}
