/*
 * Binds card background choices and shows a check mark on one of them. The check is keyed by list
 * position: setChecked stores a position and redraws every row, and a row is marked when its
 * holder position equals that value.
 */
package com.evsavel.partshelper.adapters;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.VipCardBgBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class VipCardBgAdapter extends BaseQuickAdapter<VipCardBgBean, BaseViewHolder> {



    /**
     * Holds a list position despite the name, and defaults to 0, so the first background is
     * checked until setChecked is called.
     */
    private int checkedId;


    public VipCardBgAdapter(int layoutResId, @Nullable List<VipCardBgBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, VipCardBgBean item) {
        // Uses the same default card image while loading, on error and for a null path.
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.vip_bg_card).error(R.mipmap.vip_bg_card).fallback(R.mipmap.vip_bg_card);
        Glide.with(mContext).load(item.getPhotoPath()).apply(options).into((ImageView) helper.getView(R.id.img_bg));
        if(helper.getPosition()==checkedId){
            helper.setVisible(R.id.img_check,true);
        }else {
            helper.setVisible(R.id.img_check,false);

        }

    }

    /**
     * Takes a position, not an item id, and redraws all rows so only that one shows the check.
     */
    public void setChecked(int id){
        this.checkedId = id;
        notifyDataSetChanged();
    }
    public int getChecked(){
        return this.checkedId;
    }


}
