/*
 * Shows each GuestItemObject guest in item_guests_detail: a circular avatar loaded with Glide, the
 * WeChat nickname, a contact line, the activity name with its creation time, and arrival and
 * verification texts built from the sign-in and audit flags.
 */
package com.evsavel.partshelper.qwj.adapter.marketing;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.marketing.GuestItemObject;
import com.evsavel.partshelper.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class GuestDetailAdapter extends BaseQuickAdapter {
    public GuestDetailAdapter() {
        super(R.layout.item_guests_detail);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        GuestItemObject object= (GuestItemObject) o;

        // CircleCrop crops the loaded image to a circle, and the default avatar shows while the
        // image loads.
        Glide.with(mContext).load(object.getHeadImgurl()).apply(RequestOptions.bitmapTransform(new CircleCrop())).placeholder(R.mipmap.avatar_def).into((ImageView) baseViewHolder.getView(R.id.img));

        String wxName=object.getWxNickName();
        // The phone number always comes first, and plate, customer name and unit are each added
        // after "/" only when they are non-empty. A phone P, plate A1, empty name and unit U give
        // "P/A1/U".
        String info=object.getMobilePhone()+(StringUtils.isEmpty(object.getPlateNumber())?"":("/"+object.getPlateNumber()))+(StringUtils.isEmpty(object.getCustomerName())?"":("/"+object.getCustomerName()))+(StringUtils.isEmpty(object.getCustomerUnitName())?"":("/"+object.getCustomerUnitName()));
        String activityName=object.getQrName();
        String time=object.getCreateTime();
        String activityInfo=activityName+"  "+time;
        // Flag "1" gives the arrived text followed by three spaces and the sign-in time, and any
        // other value gives the not-arrived text with no time; the audit status below follows the
        // same rule.
        String store_status=object.getSignInState().equals("1")?"已到店   "+object.getSignInTime():"未到店";
        String status=object.getAuditState().equals("1")?"已核销   "+object.getAuditTime():"未核销";

        baseViewHolder.setText(R.id.txt_wxname,wxName)
        .setText(R.id.txt_info,info)
        .setText(R.id.txt_time,activityInfo)
        .setText(R.id.txt_store_status,store_status)
        .setText(R.id.txt_status,status);
    }
}
