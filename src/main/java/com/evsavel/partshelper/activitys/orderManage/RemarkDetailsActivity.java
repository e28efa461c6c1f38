/*
 * Shows one customer review, looked up by the id passed in the "detailsId" extra: avatar, name,
 * time, rating, optional review text, project, technician, optional merchant reply and review
 * photos. initData hides the reply button, starts the request and attaches the photo adapter, and
 * the response fills every view on the main thread. Tapping reply opens EvaluateReplyActivity with
 * the same id, and a result code of 10010 coming back re-runs the request so the new reply
 * appears. Tapping a photo opens PictureLookActivity on the whole photo list at that position. One
 * observer field is destroyed before each new request and again in onDestroy.
 */
package com.evsavel.partshelper.activitys.orderManage;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.activitys.PictureLookActivity;
import com.evsavel.partshelper.activitys.evaluateManage.EvaluateReplyActivity;
import com.evsavel.partshelper.adapters.GridViewImageAdapter;
import com.evsavel.partshelper.bean.PictureBean;
import com.evsavel.partshelper.bean.RemarkDetailsBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyGridView;
import com.evsavel.partshelper.views.MyTitleBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RemarkDetailsActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.img_header)
    ImageView imgHeader;
    @BindView(R.id.tv_customer_name)
    TextView tvCustomerName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rb)
    RatingBar rb;
    @BindView(R.id.tv_customer_reply)
    TextView tvCustomerReply;
    @BindView(R.id.grid_view)
    MyGridView gridView;
    @BindView(R.id.et_project_name)
    TextView etProjectName;
    @BindView(R.id.tv_job_name)
    TextView tvJobName;
    @BindView(R.id.tv_toReply)
    TextView tvToReply;
    @BindView(R.id.tv_staff_reply)
    TextView tvStaffReply;

    /**
     * Holds the launching intent after getExtras and is overwritten by the reply click, so after
     * that click it no longer refers to the launching intent.
     */
    private Intent intent;
    private BaseObserver<RemarkDetailsBean> mRemarkDetailsObserver;//评论详情订阅者
    /**
     * Null when the extra is absent; it is passed unchanged both to the details request and to the
     * reply screen.
     */
    private String id;
    /**
     * The same list instance is handed to the adapter and to the photo viewer, and each successful
     * response clears and refills it in place.
     */
    private List<PictureBean> imageList;//评论图片集合
    private GridViewImageAdapter imageAdapter;//图片适配器

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it already exists when the base class's
        // onCreate runs.
        setContentView(R.layout.activity_remark_details);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        intent = getIntent();
        id = intent.getStringExtra("detailsId");
    }

    @Override
    protected void initData() {
        imageList = new ArrayList<>();
        // Kept hidden until a response decides whether replying is allowed.
        tvToReply.setVisibility(View.GONE);

        // The adapter is created after the request starts, but onSuccess arrives through the
        // main-thread scheduler, which queues it to run after initData returns, so imageAdapter is
        // already set when onSuccess uses it.
        setRemarkDetailsData();

        imageAdapter = new GridViewImageAdapter(this, imageList);
        gridView.setAdapter(imageAdapter);
    }

    /**
     * 显示详情
     */
    private void setRemarkDetailsData() {

        // Ends any earlier request so two responses cannot both write into the same views.
        if (mRemarkDetailsObserver != null) {
            mRemarkDetailsObserver.destroy();
        }
        mRemarkDetailsObserver = new BaseObserver<RemarkDetailsBean>(this, true) {
            @Override
            public void onSuccess(RemarkDetailsBean data) {
                // Loads the avatar at 45 px, cropped to a circle; the default picture shows while
                // loading, when loading fails, and when the URL is null.
                RequestOptions options = new RequestOptions().override(45).circleCrop().placeholder(R.mipmap.pic_def2).error(R.mipmap.pic_def2).fallback(R.mipmap.pic_def2);
                Glide.with(RemarkDetailsActivity.this).load(data.getHeadImgurl()).apply(options).into(imgHeader);
                tvCustomerName.setText(data.getCustomerName());//客户名
                tvTime.setText(data.getScoreTime());//评论时间
                rb.setRating(data.getItemScore());//评分
                // Hidden first so that, on a reload, text from an earlier response does not stay
                // on screen when the new content is empty.
                tvCustomerReply.setVisibility(View.GONE);
                if (!StringUtils.isEmpty(data.getScoreContent())) {
                    tvCustomerReply.setText(data.getScoreContent());//评论的内容
                    tvCustomerReply.setVisibility(View.VISIBLE);
                }
                etProjectName.setText(data.getName());//项目名称
                tvJobName.setText("服务技师: " + data.getWorkerName());//技师姓名
                // Only a state equal to 8 shows the reply button; any other state uses INVISIBLE,
                // which keeps the button's space in the layout, unlike GONE.
                if (data.getState() == 8) {
                    tvToReply.setVisibility(View.VISIBLE);
                } else {
                    tvToReply.setVisibility(View.INVISIBLE);
                }
                // Same pattern as the review text: the merchant reply is shown, with a "商家: "
                // prefix, only when it is non-empty.
                tvStaffReply.setVisibility(View.GONE);
                if (!StringUtils.isEmpty(data.getReplyContent())) {
                    tvStaffReply.setText("商家: " + data.getReplyContent());//商家回复的内容
                    tvStaffReply.setVisibility(View.VISIBLE);
                }
                // Cleared so that a reload after replying does not append the photos a second
                // time; for example, three URLs give exactly three PictureBeans, each marked not
                // new.
                imageList.clear();
                if (data.getPhotoList() != null && data.getPhotoList().size() > 0) {
                    for (String url : data.getPhotoList()) {
                        PictureBean picture = new PictureBean();
                        picture.setNew(false);
                        picture.setPath(url);
                        imageList.add(picture);
                    }
                    gridView.setVisibility(View.VISIBLE);
                    // The grid is shown and refreshed only when there is at least one photo.
                    imageAdapter.updata(imageList);
                }
            }
        };
        // The request runs on the io scheduler and its result is delivered on the main thread,
        // which lets onSuccess touch the views directly.
        RetrofitUtil.getInstance().getApiService().queryRemarkDetails(id)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mRemarkDetailsObserver);
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvToReply.setOnClickListener(new View.OnClickListener() {//回复
            @Override
            public void onClick(View view) {
                // Ignores a second tap that comes too soon after the previous one, so the reply
                // screen is not opened twice.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return; // 快速操作拦截
                }
                intent = new Intent(RemarkDetailsActivity.this, EvaluateReplyActivity.class);
                intent.putExtra("detailsId", id);
                startActivityForResult(intent, 0);
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //放大图片
                Intent intent = new Intent(RemarkDetailsActivity.this, PictureLookActivity.class);
                // The cast works because imageList is an ArrayList; the viewer receives every
                // photo, not just the tapped one.
                intent.putExtra("imagesUrl", (Serializable) imageList);
                intent.putExtra("current", position);
                startActivityForResult(intent, 100);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any screen that returns 10010 triggers a reload.
        if (resultCode == 10010) {
            setRemarkDetailsData();//知道发送成功后，刷新界面，调接口
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the pending details request when the screen is destroyed.
        if (mRemarkDetailsObserver != null) {
            mRemarkDetailsObserver.destroy();
        }
    }
}
