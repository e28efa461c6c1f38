/*
 * Binds customer review rows: reviewer avatar and phone, time, star rating, review text, attached
 * photos in a nested grid, service item name and technician. The state code decides whether the
 * merchant's reply is shown or a reply button is offered. Clicks on that button reach the host as
 * child clicks on tv_toReply.
 */
package com.evsavel.partshelper.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.bumptech.glide.Glide;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.PersonnelDetailsBean;
import com.evsavel.partshelper.bean.PictureBean;
import com.evsavel.partshelper.views.MyGridView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户评价adapter
 */

public class PersonnelDetailsEvaluaAdapter extends BaseQuickAdapter<PersonnelDetailsBean.ScoreListBean, BaseViewHolder> {

    public PersonnelDetailsEvaluaAdapter(int layoutResId, List<PersonnelDetailsBean.ScoreListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonnelDetailsBean.ScoreListBean item) {

        // This is registered before any branch, so the target is wired even on rows where the
        // button is later hidden.
        helper.addOnClickListener(R.id.tv_toReply);

        ImageView imageView = helper.getView(R.id.img_header);
        Glide.with(mContext).load(item.getHeadImgurl()).into(imageView);
        // The name slot shows the customer's phone number.
        helper.setText(R.id.tv_customer_name, item.getCustomerPhone());
        helper.setText(R.id.tv_time, item.getScoreTime());
        RatingBar ratingBar = helper.getView(R.id.rb);
        ratingBar.setRating(item.getItemScore());
        helper.setText(R.id.tv_customer_reply, item.getScoreContent());

        MyGridView gridView = helper.getView(R.id.grid_view);
        // Each photo path becomes a PictureBean marked not new, and a new GridViewImageAdapter is
        // attached on every bind. An empty list makes the grid GONE, so it takes no space.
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

        // Only states 8 and 9 change visibility. State 8 hides the reply and shows the button;
        // state 9 shows the reply and makes the button INVISIBLE, which keeps its space. Any other
        // state leaves both views as the holder last had them.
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
        // The reply text is written for every state, even while its view is GONE, so it is already
        // in place if the row is later bound with state 9.
        helper.setText(R.id.tv_staff_reply, "商家回复: " + item.getReplyContent());
    }
}
