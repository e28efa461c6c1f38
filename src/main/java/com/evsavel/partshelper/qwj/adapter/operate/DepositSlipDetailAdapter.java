/*
 * Binds a deposit slip item row: a title that starts with a rounded claimed/unclaimed badge, the
 * storage position, remarks, a photo grid and a check icon shown only in claim-confirmation mode.
 * The badge, the icon choice and the grid visibility all come from the item's get state, its image
 * list string and its own confirm flag.
 */
package com.evsavel.partshelper.qwj.adapter.operate;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.DepositSlipOrderListObject;
import com.evsavel.partshelper.qwj.adapter.LoadImgGridAdapter;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.qwj.utils.RadiusStorkSpan;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyGridView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class DepositSlipDetailAdapter extends BaseQuickAdapter {

    /**
     * Set by the owning screen to turn claim-confirmation mode on; while false, no row shows the
     * check icon.
     */
    private boolean isGetDefinite = false;
    public DepositSlipDetailAdapter() {
        super(R.layout.item_deposit_slip_detail);
    }

    public void setGetDefinite(boolean getDefinite) {
        isGetDefinite = getDefinite;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {

        DepositSlipOrderListObject object = (DepositSlipOrderListObject) item;


        String getState = object.getGetState();
        StringBuilder stringBuffer = new StringBuilder();
        Drawable mDrawable = mContext.getResources().getDrawable(R.drawable.shape_corner_2dp_f19d01_bg);

        // Only "1" counts as claimed and switches to the other badge drawable; every other value,
        // "0" included, is shown as unclaimed.
        if (getState.equals("1")){//领取状态：0未领取   1已领取
            mDrawable = mContext.getResources().getDrawable(R.drawable.shape_corner_2dp_ccc_bg);
            stringBuffer.append(" 已领取 " + object.getItemName());
        }else {
            stringBuffer.append(" 未领取 " + object.getItemName());
        }

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(stringBuffer);
        RadiusStorkSpan ssp = new RadiusStorkSpan(mDrawable, -1, mContext);
        // The label is a leading space, three characters and a trailing space, so the span over 0
        // to 4 covers the leading space and the label, leaving the trailing space as a gap before
        // the item name.
        spannableStringBuilder.setSpan(ssp, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        //存放位置，备注信息
        helper.setText(R.id.txt_title,spannableStringBuilder)
                .setText(R.id.txt_address,"存放位置："+object.getPosition())
                .setText(R.id.txt_remarks,StringUtils.isEmpty(object.getComment())?"备注信息：暂无":"备注信息："+object.getComment());

        MyGridView gridView = helper.getView(R.id.view);

        ArrayList<String> imgs;
        if (StringUtils.isEmpty(object.getImageList())){
            imgs = new ArrayList<>();
        }else {
            // The image string is split on commas into photo URLs.
            imgs = CommonUtils.stringToList(object.getImageList(),",");
        }

        LoadImgGridAdapter adapter = new LoadImgGridAdapter(imgs);
        gridView.setAdapter(adapter);
        // The grid collapses when there are no photos, so empty rows take no space.
        gridView.setVisibility(imgs.size() == 0?View.GONE:View.VISIBLE);


        ImageView imgCheck = helper.getView(R.id.img_check);
        imgCheck.setVisibility(isGetDefinite?View.VISIBLE:View.GONE);//领取确认
        // Any state other than "0" shows the fixed icon whatever the item's flag says; only
        // unclaimed rows show the item's own confirm flag as checked or unchecked.
        if (!getState.equals("0")){//领取状态：0未领取   1已领取
            imgCheck.setImageResource(R.mipmap.icon_xuanze_pro);
        }else {
            if (object.isGetDefinite()){
                imgCheck.setImageResource(R.mipmap.icon_checked);
            }else {
                imgCheck.setImageResource(R.mipmap.icon_unchecked);
            }
        }

    }
}
