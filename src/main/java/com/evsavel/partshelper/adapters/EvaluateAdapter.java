/*
 * Binds a customer evaluation row: avatar, phone, rating, text, an optional photo grid, project
 * and technician, and a reply area whose visibility depends on the evaluation state. Reply-button
 * taps go through BaseQuickAdapter's child-click mechanism, registered with addOnClickListener.
 * Taps on a grid photo go to the clickGV callback with both the row position and the photo
 * position. Each row that has photos gets a new GridViewImageAdapter built from its photo paths.
 */
package com.evsavel.partshelper.adapters;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.EvaluateBean;
import com.evsavel.partshelper.bean.PictureBean;
import com.evsavel.partshelper.views.MyGridView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class EvaluateAdapter extends BaseQuickAdapter<EvaluateBean.ItemsBean, BaseViewHolder> {

    /**
     * Callback for photo taps, set through setClickGV; the grid listener calls it without a null
     * check.
     */
    private clickGV clickGV;

    public void setClickGV(EvaluateAdapter.clickGV clickGV) {
        this.clickGV = clickGV;
    }

    public EvaluateAdapter(int layoutResId, @Nullable List<EvaluateBean.ItemsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluateBean.ItemsBean item) {
        //评论状态   getState      8-待回复  9-已完成
        helper.addOnClickListener(R.id.tv_toReply);
        RequestOptions options = new RequestOptions().circleCrop()
                .placeholder(R.mipmap.avatar_def80) //占位图
                .error(R.mipmap.avatar_def80) //异常时候显示的图片
                .fallback(R.mipmap.avatar_def80); //url为空的时候,显示的图片
        ImageView img_header = helper.getView(R.id.img_header);
        Glide.with(mContext)
                .load(item.getHeadImgurl())
                .apply(options)
                .into(img_header);

        helper.setText(R.id.tv_customer_name, item.getCustomerPhone());
        helper.setText(R.id.tv_time, item.getScoreTime());
        RatingBar ratingBar = helper.getView(R.id.rb);
        ratingBar.setRating(item.getItemScore());
        helper.setText(R.id.tv_customer_reply, item.getScoreContent());
        // The row position is captured here and later passed to clickGV together with the photo
        // index, so the receiver can find both the evaluation and the photo.
        final int parentpos = helper.getPosition();
        MyGridView gridview = helper.getView(R.id.grid_view);
        // Each path becomes a PictureBean marked as not new, so two paths give a two-item grid. An
        // empty list hides the grid.
        if (item.getPhotoList().size() > 0) {
            gridview.setVisibility(View.VISIBLE);
            List<String> rsBeans = item.getPhotoList();
            List<PictureBean> list = new ArrayList();
            for (int i = 0; i < rsBeans.size(); i++) {
                PictureBean bean = new PictureBean();
                bean.setPath(rsBeans.get(i));
                bean.setNew(false);
                list.add(bean);
            }
            GridViewImageAdapter adapter = new GridViewImageAdapter(mContext, (ArrayList<PictureBean>) list);
            gridview.setAdapter(adapter);
        } else {
            gridview.setVisibility(View.GONE);
        }
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int gvposition, long l) {
                clickGV.click(parentpos, gvposition);
            }
        });
        helper.setText(R.id.et_project_name, item.getName());
        helper.setText(R.id.tv_job_name, "服务技师：" + item.getWorkerName());
        // State 8 (awaiting reply) hides the staff reply and shows the reply button. State 9
        // (completed) shows the staff reply and hides the button.
        switch (item.getState()) {
            case 8:
                helper.setGone(R.id.tv_staff_reply, false);
                helper.setVisible(R.id.tv_toReply, true);
                break;
            case 9:
                helper.setGone(R.id.tv_staff_reply, true);
                helper.setVisible(R.id.tv_toReply, false);
                break;

        }
        // The reply text is always set with the merchant-reply prefix, even in state 8, where the
        // view is hidden.
        helper.setText(R.id.tv_staff_reply, "商家回复: " + item.getReplyContent());
    }

    /**
     * Receives the row position and the photo position of a tapped photo.
     */
    public interface clickGV {
        public void click(int pos, int gvpos);
    }
}
