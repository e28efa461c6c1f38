/*
 * Shows the details of one group-booking item. It reads two ids from the launching intent, sends
 * them to the group item detail endpoint, and fills the banner, price, description and store views
 * and a list from the response. The base class drives getExtras, initData and setListener;
 * initData sets up the title bar and list and then starts the request, and the view fields must
 * already be bound by then. The request runs on an IO thread and hands its result to the main
 * thread, where the observer writes straight into the views. The observer is kept in a field so
 * onDestroy can call its destroy method.
 */
package com.evsavel.partshelper.activitys.groupBooking;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.GroupBookingProjectDetailsAdapter;
import com.evsavel.partshelper.bean.GroupBookingProjectDetailsBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.DoubleUtil;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

public class GroupBookingProjectDetailsActivity extends BaseActivity {
    /**
     * These view fields are package-visible rather than private so that the binding class in the
     * same package can assign them by id and clear them on unbind.
     */
    MyTitleBar titleBar;
    Banner banner;
    TextView tvPrice;
    TextView tvProjectOriginalPrice;
    TextView tvRemainPlaces;
    TextView tvProjectName;
    TextView tvBrowseNum;
    TextView tvSaleNum;
    TextView tvDetails;
    TextView tvServiceTime;
    TextView tvCarModel;
    ImageView imgHeader;
    TextView tvStoreName;
    TextView tvStoreAttention;
    TextView tvStorePhone;
    TextView tvAddress;
    RecyclerView recyclerView;
    TextView tvShare;
    /**
     * Both ids come from intent extras and go unchanged into the request parameters; either is
     * null when its extra is missing.
     */
    private String id;
    private String itemId;
    private GroupBookingProjectDetailsAdapter groupBookingProjectDetailsAdapter;
    /**
     * Photo URLs from the latest response, rebuilt on each success and read by startBanner.
     */
    private ArrayList<String> images;
    private BaseObserver<GroupBookingProjectDetailsBean> groupBookingProjectDetailsBeanBaseObserver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before calling super.onCreate, so the views already exist when the
        // base class's onCreate runs.
        setContentView(R.layout.activity_group_booking_project_details);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        itemId = intent.getStringExtra("itemId");
    }

    @Override
    protected void initData() {
        // The title bar's right layout is shown only when CheckPermission grants the "L002" code;
        // otherwise it is set to GONE, which also removes it from the layout rather than just
        // hiding it.
        if (CheckPermission.getPermission("L002")) {
            titleBar.setRightLayoutVisibility(View.VISIBLE);
        } else {
            titleBar.setRightLayoutVisibility(View.GONE);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        // The adapter starts with null data and gets its rows only when the request succeeds.
        groupBookingProjectDetailsAdapter = new GroupBookingProjectDetailsAdapter(R.layout.item_akaroa_details, null);
        recyclerView.setAdapter(groupBookingProjectDetailsAdapter);
        // Called last so that the list and adapter exist before any response can reach onSuccess.
        queryProjectDetail();
    }

    private void queryProjectDetail() {
        groupBookingProjectDetailsBeanBaseObserver = new BaseObserver<GroupBookingProjectDetailsBean>(GroupBookingProjectDetailsActivity.this, true) {
            @Override
            public void onSuccess(GroupBookingProjectDetailsBean bean) {

                // A new list replaces the old one on every success and holds one path per photo,
                // in response order; it must be filled before startBanner reads the field.
                images = new ArrayList<>();
                for (int i = 0; i < bean.getPhotos().size(); i++) {
                    images.add(bean.getPhotos().get(i).getPhotoPath());
                }
                startBanner();
                tvPrice.setText(DoubleUtil.format(bean.getNewPrice()));
                // The strike-through flag is added to the existing paint flags.
                tvProjectOriginalPrice.getPaint().setFlags(tvProjectOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                tvProjectOriginalPrice.setText("¥" + DoubleUtil.format(bean.getOldPrice()));
                tvRemainPlaces.setText(bean.getPersonCount() + "人团");
                tvProjectName.setText(bean.getItemName());
                tvBrowseNum.setText("浏览量 " + bean.getBrowsingVolume());
                tvSaleNum.setText("已售 " + bean.getSoldCount());
                SpannableString spannableString = new SpannableString("描述详情：" + bean.getDescribe());
                // The span covers characters 0 to 5, exactly the five-character label 描述详情：, so
                // only the label gets the black333 colour and the description keeps the view's own
                // colour.
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black333)), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvDetails.setText(spannableString);
                // Both branches colour the same five-character label; only the first appends the
                // duration followed by the minutes unit 分钟.
                if (!StringUtils.isEmpty(bean.getServiceDuration() + "")) {
                    SpannableString spannableString2 = new SpannableString("服务时长：" + bean.getServiceDuration() + "分钟");
                    spannableString2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black333)), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvServiceTime.setText(spannableString2);
                } else {
                    SpannableString spannableString2 = new SpannableString("服务时长：");
                    spannableString2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black333)), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvServiceTime.setText(spannableString2);
                }
                if (!StringUtils.isEmpty(bean.getApplicableModels())) {
                    SpannableString spannableString2 = new SpannableString("适用车型：" + bean.getApplicableModels());
                    spannableString2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black333)), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvCarModel.setText(spannableString2);
                } else {
                    SpannableString spannableString2 = new SpannableString("适用车型：");
                    spannableString2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black333)), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvCarModel.setText(spannableString2);
                }
                // Circle-cropped store avatar; the same default image is shown while loading, on a
                // load error and when the path is null.
                RequestOptions requestOptions = new RequestOptions().circleCrop()
                        .placeholder(R.mipmap.avatar_def80)
                        .error(R.mipmap.avatar_def80)
                        .fallback(R.mipmap.avatar_def80);
                Glide.with(GroupBookingProjectDetailsActivity.this)
                        .load(bean.getMarketingShopInfo().getPhotoPath())
                        .apply(requestOptions)
                        .into(imgHeader);
                tvStoreName.setText(bean.getMarketingShopInfo().getShopName());
                tvStoreAttention.setText(bean.getMarketingShopInfo().getFollow() + "人关注");
                if (!StringUtils.isEmpty(bean.getMarketingShopInfo().getMobilePhone())) {
                    SpannableString spannableString2 = new SpannableString("电话：" + bean.getMarketingShopInfo().getMobilePhone());
                    // The phone label 电话： is three characters long, so this span ends at 3 rather
                    // than 5.
                    spannableString2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black333)), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvStorePhone.setText(spannableString2);
                } else {
                    SpannableString spannableString2 = new SpannableString("电话：");
                    spannableString2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black333)), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvStorePhone.setText(spannableString2);
                }
                if (!StringUtils.isEmpty(bean.getMarketingShopInfo().getAddress())) {
                    // Province, city, area and street are joined with no separators. This branch
                    // is chosen only when the street part is non-empty; province, city and area
                    // are not checked on their own.
                    SpannableString spannableString2 = new SpannableString("地址：" + bean.getMarketingShopInfo().getProvinceName() + bean.getMarketingShopInfo().getCityName() + bean.getMarketingShopInfo().getAreaName() + bean.getMarketingShopInfo().getAddress());
                    spannableString2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black333)), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvAddress.setText(spannableString2);
                } else {
                    SpannableString spannableString2 = new SpannableString("地址：");
                    spannableString2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black333)), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvAddress.setText(spannableString2);
                }
                // Replaces any rows already in the adapter with this response's item list.
                groupBookingProjectDetailsAdapter.setNewData(bean.getItemList());
            }
        };
        HashMap<String, Object> map = new HashMap<>();

        map.put("id", id);
        map.put("itemId", itemId);


        // Work runs on an IO thread and results are observed on the main thread, which the view
        // updates in onSuccess depend on.
        RetrofitUtil.getInstance().getApiService()
                .getGroupItemSheetDetail(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(groupBookingProjectDetailsBeanBaseObserver);
    }

    @Override
    protected void setListener() {
        // Tapping the left area of the title bar closes the screen.
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Reads the images field, so it must run only after onSuccess has rebuilt that list.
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
     * Gives the banner a loader that passes each path to Glide, using the context the banner
     * supplies.
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            //Glide 加载图片简单用法
            Glide.with(context).load(path).into(imageView);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the screen being destroyed before initData has created the
        // observer.
        if (groupBookingProjectDetailsBeanBaseObserver != null) {
            groupBookingProjectDetailsBeanBaseObserver.destroy();
        }
    }
}
