/*
 * Binds each marketing item to a list row: cover image, state badge, titles, prices, counts and
 * click targets. BaseQuickAdapter calls convert for every row it shows, including recycled rows,
 * so each visibility set here has to be set on every path. Clicks on the project area, the
 * data-analysis area and the share icon are reported through the adapter's child-click listener
 * rather than handled here.
 */
package com.evsavel.partshelper.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.AkaroaBean;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.DoubleUtil;
import com.evsavel.partshelper.views.RoundedCornersTransform;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AkaroaAdapter extends BaseQuickAdapter<AkaroaBean.ItemsBean,BaseViewHolder> {
    private Context context;
    public AkaroaAdapter(int layoutResId, List<AkaroaBean.ItemsBean> data,Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AkaroaBean.ItemsBean item) {
        // setGone's flag is the visibility: true shows the data-analysis area and false removes it
        // from layout. Which one applies depends on permission code "K005".
        if (CheckPermission.getPermission("K005")) {
            helper.setGone(R.id.layout_data,true);//数据分析
        } else {
            helper.setGone(R.id.layout_data,false);
        }

        helper.addOnClickListener(R.id.layout_project);
        helper.addOnClickListener(R.id.layout_data);//数据分析
        helper.addOnClickListener(R.id.img_share);

        ImageView imgHeader = helper.getView(R.id.img_header);

        // The cover is rounded with radius 6 on the corners chosen by setNeedCorner. One default
        // image serves as placeholder, as error image and as fallback for a null path.
        RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(mContext,6);
        roundedCornersTransform.setNeedCorner(true, false, true, false);
        RequestOptions options = new RequestOptions();
        options = options.bitmapTransform(roundedCornersTransform)
                .placeholder(R.mipmap.pic_def200left6)
                .error(R.mipmap.pic_def200left6)
                .fallback(R.mipmap.pic_def200left6);
        Glide.with(mContext).load(item.getPhotoPath()).apply(options).into(imgHeader);

        // Only states 0, 1 and 2 set the badge and the share icon; any other state leaves them as
        // the recycled row had them.
        switch (item.getState()){
            case 0:
                //状态 0进行中 1关闭 2抢完,
                helper.setVisible(R.id.tv_state,false);
                helper.setVisible(R.id.img_share, true);
                break;
            case 1:
                helper.setText(R.id.tv_state, "已关闭");
                helper.setVisible(R.id.tv_state, true);
                helper.setVisible(R.id.img_share, false);
                break;
            case 2:
                helper.setText(R.id.tv_state, "已抢光");
                helper.setVisible(R.id.tv_state, true);
                helper.setVisible(R.id.img_share, false);
                break;
        }

        helper.setText(R.id.tv_title,item.getName());
        // Appending "" turns the count into text, so the int overload of setText does not take it
        // as a string resource id.
        helper.setText(R.id.tv_limit_num, item.getCount() + "");
        TextView tvOriginalCost = helper.getView(R.id.tv_original_cost);
        // Strike-through is added to the existing paint flags.
        tvOriginalCost.getPaint().setFlags(tvOriginalCost.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//设置中划线
        helper.setText(R.id.tv_buying_price, DoubleUtil.format(item.getPrice()));
        helper.setText(R.id.tv_original_cost,"¥" + DoubleUtil.format(item.getItemPrice()));
        helper.setText(R.id.tv_money,"¥" + DoubleUtil.format(item.getRealMoney()));

        helper.setText(R.id.tv_attention_num,item.getLook()+"");
    }
}
