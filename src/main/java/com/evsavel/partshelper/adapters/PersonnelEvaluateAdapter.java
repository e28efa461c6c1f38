/*
 * Binds the rows of a personal review list. Each row shows the reviewer's avatar and phone, the
 * score time, a star rating, the review text, photo thumbnails in a nested grid, the service item
 * and the technician. The state code switches between showing the merchant's reply and offering a
 * reply button, which reaches the host as a child click on tv_toReply.
 */
package com.evsavel.partshelper.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.bumptech.glide.Glide;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.PersonnelEvaluateBean;
import com.evsavel.partshelper.bean.PictureBean;
import com.evsavel.partshelper.views.MyGridView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人评价adapter
 */

public class PersonnelEvaluateAdapter extends BaseQuickAdapter<PersonnelEvaluateBean.ItemsBean, BaseViewHolder> {

    public PersonnelEvaluateAdapter(int layoutResId, List<PersonnelEvaluateBean.ItemsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonnelEvaluateBean.ItemsBean item) {

        // This is wired on each bind, before the state switch, so the button is clickable whenever
        // a row shows it.
        helper.addOnClickListener(R.id.tv_toReply);

        ImageView imageView = helper.getView(R.id.img_header);
        Glide.with(mContext).load(item.getHeadImgurl()).into(imageView);
        // The customer name view is filled with the customer's phone number.
        helper.setText(R.id.tv_customer_name, item.getCustomerPhone());
        helper.setText(R.id.tv_time, item.getScoreTime());
        RatingBar ratingBar = helper.getView(R.id.rb);
        ratingBar.setRating(item.getItemScore());
        helper.setText(R.id.tv_customer_reply, item.getScoreContent());

        MyGridView gridView = helper.getView(R.id.grid_view);
        // Paths are wrapped as PictureBean entries with setNew(false), and a new grid adapter is
        // created on each bind. With no photos, the grid is set to GONE so the row collapses.
        if (item.getPhotoList().size() > 0) {
            gridView.setVisibility(View.VISIBLE);
            List<String> pathList = item.getPhotoList();
            ArrayList<PictureBean> list = new ArrayList<>();
            for (int i = 0; i < pathList.size(); i++) {
                PictureBean pictureBean = new PictureBean();
                pictureBean.setPath(pathList.get(i));
                pictureBean.setNew(false);
                list.add(pictureBean);
            }
            gridView.setAdapter(new GridViewImageAdapter(mContext, list));
        }else {
            gridView.setVisibility(View.GONE);
        }

        helper.setText(R.id.et_project_name, item.getName());
        helper.setText(R.id.tv_job_name, "服务技师：" + item.getWorkerName());

        // State 8 (awaiting a reply) hides the reply text and shows the button. State 9 (replied)
        // shows the reply and makes the button INVISIBLE, keeping its space. Other states change
        // neither view.
        switch (item.getState()) {
            case 8:
                //待回复
                helper.setGone(R.id.tv_staff_reply, false);
                helper.setVisible(R.id.tv_toReply, true);
                break;
            case 9:
                //已回复
                helper.setGone(R.id.tv_staff_reply, true);
                helper.setVisible(R.id.tv_toReply, false);
                break;
        }
        // The reply text is set whatever the state, so a row that shows the reply view always
        // carries this row's content.
        helper.setText(R.id.tv_staff_reply, "商家回复: " + item.getReplyContent());
    }
}
