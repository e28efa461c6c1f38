/*
 * Renders one good inside a redemption record: its name, its points with the points suffix and its
 * quantity as "x" plus the count. It then loads the picture through GlideRoundImageUtils.
 * ConvertRecordAdapter uses it as its nested list and supplies at most three items per record.
 */
package com.evsavel.partshelper.qwj.adapter.points;

import android.widget.ImageView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.points.PointGoodDetailObject;
import com.evsavel.partshelper.utils.GlideRoundImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ConvertRecordGoodAdapter extends BaseQuickAdapter {
    public ConvertRecordGoodAdapter() {
        super(R.layout.item_convert_record_good);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        PointGoodDetailObject unifyItem = (PointGoodDetailObject) item;
        helper.setText(R.id.txt_title, unifyItem.getParts_name())
              .setText(R.id.txt_point, unifyItem.getParts_integral() + "积分")
              .setText(R.id.txt_count, "x" + unifyItem.getCount());

        GlideRoundImageUtils.setRoundImage(mContext, 6, 60, (String) unifyItem.getParts_pic(), (ImageView) helper.getView(R.id.img_good));
    }
}
