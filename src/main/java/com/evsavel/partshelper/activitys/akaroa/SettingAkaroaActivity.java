/*
 * Shows a service item's details and collects a flash-sale price and a quota count before opening
 * a preview screen. initData sends a details request for the id that getExtras took from the
 * launching intent. The response fills the text views, starts the image banner and is kept in
 * projectDetails. The preview button goes on only once projectDetails is set and both inputs pass
 * its checks. It then hands the price, count and details bean to AkaroaPreviewActivity, and any
 * EventBean posted on the bus closes the screen.
 */
package com.evsavel.partshelper.activitys.akaroa;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.bean.EventBean;
import com.evsavel.partshelper.bean.ProjectManagementDetailsBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.EditInputFilter;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设置抢购价格
 */
public class SettingAkaroaActivity extends BaseActivity {
    /**
     * These view fields are assigned by SettingAkaroaActivity_ViewBinding, which writes them
     * directly, and are null again after its unbind.
     */
    Banner banner;
    TextView tvProjectName;
    TextView tvPrice;
    TextView tvProjectDescribe;
    TextView tvApplicableModels;
    TextView tvServiceTime;
    EditText etAlaroaPrice;
    EditText etAkaroaNum;
    TextView tvPreview;
    MyTitleBar titleBar;

    private BaseObserver<ProjectManagementDetailsBean> projectManagementDetailsBaseObserver;
    /**
     * Photo paths for the banner, rebuilt from the details response.
     */
    private List<String> images;
    /**
     * Last details response; null until it arrives, and the preview click refuses to continue
     * while it is null.
     */
    private ProjectManagementDetailsBean projectDetails;
    /**
     * Item id from the launching intent's "id" extra, sent as the "id" parameter of the details
     * request.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_setting_akaroa);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void initData() {

        InputFilter[] filters = {new EditInputFilter(999999.00, 2)};
        etAlaroaPrice.setFilters(filters);
        InputFilter[] akaroaNumFilters = {new EditInputFilter(999999.00, 0)};
        etAkaroaNum.setFilters(akaroaNumFilters);

        // Registration here is paired with the unregister call in onDestroy.
        queryProjectDetails();

        //注册事件订阅者
        EventBus.getDefault().register(this);
    }

    /**
     * 查询项目内容
     */
    private void queryProjectDetails() {
        projectManagementDetailsBaseObserver = new BaseObserver<ProjectManagementDetailsBean>(this, true) {
            @Override
            public void onSuccess(ProjectManagementDetailsBean t) {
                // A fresh list on each response, so a repeated response replaces the banner images
                // instead of appending to them.
                images = new ArrayList<>();
                projectDetails = t;
                for (int i = 0; i < t.getPhotoPathForItem().size(); i++) {
                    images.add(t.getPhotoPathForItem().get(i).getPhotoPath());
                }
                startBanner();
                tvProjectName.setText(t.getName());//项目名称
                tvPrice.setText(t.getPrice() + "");//项目价格
                tvProjectDescribe.setText(t.getDescribe());//项目描述
                tvApplicableModels.setText(t.getApplicableModels());//适用车型
                // A duration of zero or less leaves the service time view untouched.
                if (t.getServiceDuration() > 0) {
                    tvServiceTime.setText(t.getServiceDuration() + "分钟");//预计时间
                }
            }
        };

        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        // The request runs on the IO scheduler and its result is delivered on the main thread, so
        // onSuccess may set the views directly.
        RetrofitUtil.getInstance()
                .getApiService()
                .queryitemDetails(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(projectManagementDetailsBaseObserver);
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        tvPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }

                // Checks run in this order: details loaded, price entered, price below the item
                // price, quota entered. The first failure shows a dialog and stops, and the intent
                // is started only when all pass.
                if (projectDetails != null) {
                    Intent intent = new Intent(SettingAkaroaActivity.this, AkaroaPreviewActivity.class);
                    if (StringUtils.isEmpty(etAlaroaPrice.getText().toString())) {
                        showTextDialog("请输入抢购价");
                        return;
                    } else {
                        intent.putExtra("price", etAlaroaPrice.getText().toString());
                    }

                    BigDecimal price = new BigDecimal(Double.parseDouble(etAlaroaPrice.getText().toString()));
                    // Example: with an item price of 100, an entered 100 gives compareTo 0, which
                    // is below 1, so the dialog shows; an entered 99.5 gives 1 and passes. Equal
                    // prices are therefore rejected as well as higher ones.
                    if (new BigDecimal(projectDetails.getPrice()).compareTo(price) < 1) {
                        showTextDialog("抢购价不应大于或等于项目价格");
                        return;
                    }

                    if (StringUtils.isEmpty(etAkaroaNum.getText().toString())) {
                        showTextDialog("请输入活动名额个数");
                        return;
                    } else {
                        intent.putExtra("num", etAkaroaNum.getText().toString());
                    }

                    // The whole details bean travels as an extra, next to the price and count kept
                    // as the raw input strings.
                    intent.putExtra("projectDetails", projectDetails);
                    startActivity(intent);
                } else {
                    showTextDialog("数据异常,无法修改");
                }

            }
        });
    }

    /**
     * Configures the banner with the images list and the Glide loader below, then starts it;
     * images must already be filled by the details response when this runs.
     */
    private void startBanner() {
        //设置banner样式
        banner.setBannerStyle(1);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(images);
        //设置切换动画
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
     * Banner image loader that hands each element of images, a photo path string, to Glide for
     * loading into the banner's ImageView.
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }
    }

    /**
     * Any EventBean delivered on the main thread closes this screen; the bean's contents are not
     * read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EventBean bean) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The observer exists once initData has sent the details request; the check covers the
        // case where it was never created.
        if (projectManagementDetailsBaseObserver != null){
            projectManagementDetailsBaseObserver.destroy();
        }
        //反注册事件订阅者
        EventBus.getDefault().unregister(this);
    }
}
