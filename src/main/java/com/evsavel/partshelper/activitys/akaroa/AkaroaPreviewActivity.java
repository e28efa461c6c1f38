/*
 * Shows a read-only preview of a project about to be published as a snap-up activity, and submits
 * it when the user confirms. The project details, the chosen price and the quantity arrive as
 * intent extras in getExtras. initData fills an auto-playing image banner and the text views from
 * them, and setListener wires the back button and the publish button. Publishing sends the item
 * id, count and price to addSnapUpItem. On success it posts an EventBean, closes this screen and
 * opens karoaPublishSuccessActivity with the returned bean.
 */
package com.evsavel.partshelper.activitys.akaroa;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.bean.AkaroaPublishBean;
import com.evsavel.partshelper.bean.EventBean;
import com.evsavel.partshelper.bean.ProjectManagementDetailsBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AkaroaPreviewActivity extends BaseActivity {


    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_project_original_price)
    TextView tvProjectOriginalPrice;
    @BindView(R.id.tv_project_describe)
    TextView tvProjectDescribe;
    @BindView(R.id.tv_applicableModels)
    TextView tvApplicableModels;
    @BindView(R.id.tv_service_time)
    TextView tvServiceTime;
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    @BindView(R.id.tv_akaroa_num)
    TextView tvAkaroaNum;

    /**
     * Photo paths copied from projectDetails in their original order and handed to the banner.
     */
    private List<String> images;
    /**
     * Kept as the raw string from the intent, shown unchanged in tvPrice and sent unchanged as the
     * publish price; num below is handled the same way for the count.
     */
    private String price;
    private String num;
    private ProjectManagementDetailsBean projectDetails;
    /**
     * Held so onDestroy can destroy it; it stays null until the first publish tap.
     */
    private BaseObserver<AkaroaPublishBean> objectBaseObserver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_akaroa_preview);
        // The bound fields are set only by this call, and initData and setListener dereference
        // them, so binding must happen before those hooks run.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        Intent intent = getIntent();
        price = intent.getStringExtra("price");
        num = intent.getStringExtra("num");
        // Must be present, because initData and toPublish use projectDetails without a null check.
        projectDetails = (ProjectManagementDetailsBean) intent.getSerializableExtra("projectDetails");
    }

    @Override
    protected void initData() {

        images = new ArrayList<>();
        // Builds the banner list from each photo entry's path; an empty photo list gives a banner
        // with no images.
        for (int i = 0; i < projectDetails.getPhotoPathForItem().size(); i++) {
            images.add(projectDetails.getPhotoPathForItem().get(i).getPhotoPath());
        }
        startBanner();

        tvProjectName.setText(projectDetails.getName());
        tvProjectOriginalPrice.setText("原价 ¥" + projectDetails.getPrice());
        tvPrice.setText(price);
        tvAkaroaNum.setText(num);
        // ORing in STRIKE_THRU_TEXT_FLAG keeps the paint's existing flags and crosses out the
        // original price, so it reads as the pre-discount figure beside tvPrice.
        tvProjectOriginalPrice.getPaint().setFlags(tvProjectOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tvProjectDescribe.setText(projectDetails.getDescribe());
        tvApplicableModels.setText(projectDetails.getApplicableModels());
        // A zero or negative duration leaves tvServiceTime with its layout text; a duration of 45
        // is shown as "45分钟".
        if (projectDetails.getServiceDuration() > 0) {
            tvServiceTime.setText(projectDetails.getServiceDuration() + "分钟");

        }
    }

    @Override
    protected void setListener() {

        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Taps that isDoubleClick reports as repeats are dropped, so a quick double press
                // does not send two publish requests.
                if (NoDoubleClickUtils.isDoubleClick()) return;

                toPublish();
            }
        });
    }

    /**
     * Replaces objectBaseObserver on each call, then runs the request on the io scheduler with
     * results delivered on the main thread, so onSuccess can touch views and start activities.
     */
    private void toPublish() {

        objectBaseObserver = new BaseObserver<AkaroaPublishBean>(this, true) {
            @Override
            public void onSuccess(AkaroaPublishBean bean) {

                // ChoseProjectActivity subscribes to EventBean and finishes itself, so this post
                // also closes that screen if it is still open.
                EventBus.getDefault().post(new EventBean());
                // finish only marks this activity to close, so the startActivity below still runs
                // from it and opens the success screen.
                finish();

                Intent intent = new Intent(AkaroaPreviewActivity.this, karoaPublishSuccessActivity.class);
                intent.putExtra("itemBean", bean);
                startActivity(intent);
            }
        };

        // Request body: the project id, plus count and price as the strings received in the
        // extras.
        HashMap<String, Object> map = new HashMap<>();
        map.put("itemId", projectDetails.getId());
        map.put("count", num);
        map.put("price", price);

        RetrofitUtil.getInstance().getApiService().addSnapUpItem(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(objectBaseObserver);

    }

    /**
     * Style 1 and indicator gravity 6 are passed to the Banner library as given, and autoplay
     * advances every 2000 ms.
     */
    private void startBanner() {
        //设置banner样式
        banner.setBannerStyle(1);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(images);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);

        //设置自动轮播
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(2000);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }

    /**
     * Lets the banner load each entry of images, a path string, into its page ImageView through
     * Glide.
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only a publish tap creates the observer, so it may still be null here.
        if (objectBaseObserver != null) {
            objectBaseObserver.destroy();
        }
    }
}
