/*
 * Binds project rows for a single-choice picker: thumbnail, checked icon, promotion tag, name,
 * package price, current and struck-through prices, views and sales. The chosen project id is held
 * in one field. It is set at construction and replaced by setChecked, which redraws every row so
 * only the matching row shows the checked icon.
 */
package com.evsavel.partshelper.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.ChoseProjectBean;
import com.evsavel.partshelper.utils.DoubleUtil;
import com.evsavel.partshelper.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SingleChoseProjectAdapter extends BaseQuickAdapter<ChoseProjectBean.ItemsBean, BaseViewHolder> {


    private String id;
    /**
     * Context passed in by the caller and used for Glide loads in convert.
     */
    private Context mContext;
    public SingleChoseProjectAdapter(int layoutResId, @Nullable List<ChoseProjectBean.ItemsBean> data , Context context,String pid) {
        super(layoutResId, data);
        this.mContext = context;
        this.id = pid;
    }
    @Override
    protected void convert(BaseViewHolder helper, ChoseProjectBean.ItemsBean item) {
        ImageView imageView = helper.getView(R.id.img_header);
        RoundedCorners roundedCorners = new RoundedCorners(10);
//通过RequestOptions扩展功能
        RequestOptions options = new RequestOptions();
        // The thumbnail gets 10px rounded corners, with the same default image for loading, error
        // and null path.
        options = RequestOptions.bitmapTransform(roundedCorners)
                .placeholder(R.mipmap.pic_def200r10)
                .error(R.mipmap.pic_def200r10)
                .fallback(R.mipmap.pic_def200r10);
        Glide.with(mContext).load(item.getPhotoPath()).apply(options).into(imageView);
        // A row is checked when its ID equals the stored id under StringUtils.isEquals.
        if(StringUtils.isEquals(item.getID(),id)){
            helper.setImageResource(R.id.img_check,R.mipmap.icon_checked);
        }else {
            helper.setImageResource(R.id.img_check,R.mipmap.icon_unchecked);

        }
        // Locations 1 to 4 each get their own tag text (hot, featured, new, member offer), and any
        // other value hides the tag.
        switch (item.getRecommendedLocation()){
            default:
                helper.setVisible(R.id.tv_project_type,false);
                break;
            case 1:
                helper.setText(R.id.tv_project_type,"热门项目");
                helper.setVisible(R.id.tv_project_type,true);
                break;
            case 2:
                helper.setText(R.id.tv_project_type,"特色项目");
                helper.setVisible(R.id.tv_project_type,true);
                break;
            case 3:
                helper.setText(R.id.tv_project_type,"新项目");
                helper.setVisible(R.id.tv_project_type,true);
                break;
            case 4:
                helper.setText(R.id.tv_project_type,"会员特惠");
                helper.setVisible(R.id.tv_project_type,true);
                break;

        }

        helper.setText(R.id.tv_project_name, item.getName());

        // The package line appears only when both price and count are above zero, e.g. price 300
        // and count 5 give "套餐总价 ¥" + format(300) + "（含5次）".
        if(item.getSetMealPrice()>0&&item.getSetMealTotal()>0){
            helper.setVisible(R.id.tv_project_meal,true);
            helper.setText(R.id.tv_project_meal,"套餐总价 ¥"+ DoubleUtil.format(item.getSetMealPrice())+"（含"+item.getSetMealTotal()+"次）");
        }else {
            helper.setVisible(R.id.tv_project_meal,false);

        }
        TextView tv_project_original_price = helper.getView(R.id.tv_project_original_price);
        // ORs the strike-through flag into the existing paint flags, so repeated binds on a
        // recycled view leave it unchanged.
        tv_project_original_price.getPaint().setFlags(tv_project_original_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // A positive member price becomes the main price, with the regular price shown struck
        // through; otherwise the regular price is the main price and the struck line is hidden.
        if(item.getMembershipPrice()>0){
            helper.setText(R.id.tv_projcet_price, DoubleUtil.format(item.getMembershipPrice()));
            helper.setText(R.id.tv_project_original_price,"¥"+DoubleUtil.format(item.getPrice()));
            helper.setVisible(R.id.tv_project_original_price,true);
        }else {
            helper.setText(R.id.tv_projcet_price,DoubleUtil.format(item.getPrice()));
            helper.setVisible(R.id.tv_project_original_price,false);
        }


        helper.setText(R.id.tv_browsingVolume,"浏览量 "+item.getBrowsingVolume());
        helper.setText(R.id.tv_sale_num,"已售 "+item.getSoldCount());



    }
    /**
     * Replaces the chosen id and redraws all rows so the checked icon moves.
     */
    public void  setChecked(String id){
        this.id = id;
        notifyDataSetChanged();
    }
}
