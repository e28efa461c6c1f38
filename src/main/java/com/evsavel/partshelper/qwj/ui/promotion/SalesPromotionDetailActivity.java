/*
 * Shows one promotion's details. On start it requests the record for the "id" extra through
 * PromotionPresenter, and pulling to refresh on the SpringView repeats the request with show set
 * to false. The presenter answers through loadData or loadFail, and both end the refresh
 * animation. loadData with type "detail" fills the banner, status and countdown labels, title,
 * rules, customer texts and the HTML body, and stores the record and the share url. The buy button
 * opens SalesPromotionBuyActivity with the same id only while the status text is "进行中".
 */
package com.evsavel.partshelper.qwj.ui.promotion;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.promotion.SalesPromotionDetailObject;
import com.evsavel.partshelper.bean.promotion.SalesPromotionObject;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.persenter.PromotionPresenter;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.views.RoundBannerImageView;
import com.gyf.immersionbar.ImmersionBar;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;

//活动详情界面
public class SalesPromotionDetailActivity extends BaseMvpActivity<PromotionPresenter> implements ILoadView {
    @BindView(R.id.layout)
    FrameLayout layout;

    @BindView(R.id.refresh_layout)
    SpringView refreshLayout;

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.txt_state)
    TextView stateTxt;
    @BindView(R.id.txt_day)
    TextView dayTxt;
    @BindView(R.id.txt_title)
    TextView titleTxt;
    @BindView(R.id.txt_explain)
    TextView explainTxt;
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.layout_customer)
    LinearLayout customerLayout;
    @BindView(R.id.txt_customer_level)
    TextView customerLevelTxt;
    @BindView(R.id.txt_customer_type)
    TextView customerTypeTxt;
    @BindView(R.id.txt_customer_channel)
    TextView customerChannelTxt;
    @BindView(R.id.txt_customer_rule)
    TextView customerRuleTxt;
    @BindView(R.id.txt_customer_present)
    TextView customerPresentTxt;
    @BindView(R.id.txt_customer_point)
    TextView customerPointTxt;
    @BindView(R.id.layout_bottom)
    LinearLayout bottomLayout;
    @BindView(R.id.img_share)
    ImageView shareImg;

    /**
     * Promotion id from the "id" extra; it is the only request parameter and is passed on to the
     * buy screen.
     */
    private String id;

    @Override
    protected PromotionPresenter createPresenter() {
        // The activity serves both as the context and as the ILoadView that receives results.
        return new PromotionPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_sales_promotion_detail);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras.containsKey("id")) {
            id = extras.getString("id");
        }
    }

    private SalesPromotionDetailObject detailObject;

    @Override
    protected void initData() {
        // Next, the banner container is sized to two fifths of the screen width using integer
        // division: a width of 1082 px gives 1082 / 5 = 216, then 432 px. The container must sit
        // in a LinearLayout for the cast to hold.
        ImmersionBar.with(this).keyboardEnable(false).fitsSystemWindows(true).autoDarkModeEnable(true).statusBarColor(R.color.white).init();

        ((LinearLayout.LayoutParams) layout.getLayoutParams()).height = ScreenUtils.getScreenWidth() / 5 * 2;

        refreshLayout.setHeader(new DefaultHeader(this));
        // Only the header refresh is used; with the footer disabled, the empty onLoadmore has
        // nothing to answer.
        refreshLayout.setEnableFooter(false);

        // Customer details and the share icon stay hidden on this screen; no code below makes them
        // visible.
        customerLayout.setVisibility(View.GONE);
        shareImg.setVisibility(View.GONE);

        bottomLayout.setVisibility(View.VISIBLE);

        // Settings are applied before the first request, so the HTML loaded in loadData uses them.
        setWebSetting();

        //请求详情
        requestDetail(true);
    }

    /**
     * show is true only for the first load from initData; pull to refresh passes false. If the
     * extra was missing, id is null and is sent as is.
     */
    private void requestDetail(boolean show) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        mvpPresenter.customerSalesPromotionDetail(params, show);
    }

    @Override
    protected void setListener() {
        super.setListener();
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                //请求详情
                requestDetail(false);
            }

            @Override
            public void onLoadmore() {

            }
        });
    }

    //设置Web属性
    private void setWebSetting() {
        WebSettings settings = webView.getSettings();

        //支持js
        settings.setJavaScriptEnabled(true);
        //缩放
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        settings.setLoadsImagesAutomatically(true);

        // Both overloads return true, which cancels every navigation, so tapping a link in the
        // promotion content leaves the page unchanged.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                //拦截所有链接，不在WebView中打开
                return true;
            }

            //兼容旧版本
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true;
            }
        });
    }

    @Override
    public void loadData(Object data, String type) {
        // The refresh ends before the type is checked, whatever the result type; the null check
        // guards against the bound view being gone.
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }

        switch (type) {
            case "detail":
                // The "detail" payload holds the record in getList() and the share url separately.
                SalesPromotionObject object = (SalesPromotionObject) data;

                detailObject = object.getList();
                url = object.getUrl();

                String images = detailObject.getApp_image();
                // An empty image string leaves the banner unstarted.
                if (!StringUtils.isEmpty(images)) {
                    startBanner(images);
                }

                stateTxt.setText(detailObject.getTimeTxt());
                // The colour defaults to translucent and changes only for the three known status
                // texts. getTimeTxt() must be non-null for the string switch.
                int color = getResources().getColor(R.color.translucent);
                switch (detailObject.getTimeTxt()) {
                    case "进行中":
                        color = getResources().getColor(R.color.color_F19D01);
                        break;
                    case "未开始":
                        color = getResources().getColor(R.color.blue);
                        break;
                    case "已结束":
                        color = getResources().getColor(R.color.color_C3C2C2);
                        break;
                }
                CommonUtils.shapeSolid(stateTxt, color, 0, 0, 10, 0, 10, 0);
                dayTxt.setText(detailObject.getDistanceTxt());
                CommonUtils.shapeSolid(dayTxt, getResources().getColor(R.color.translucent), 0, 0, 12, 0, 0, 12);

                // Reads back the text just set, so a null or empty status or countdown hides its
                // label.
                if (stateTxt.getText().toString().isEmpty()) {
                    stateTxt.setVisibility(View.GONE);
                }
                if (dayTxt.getText().toString().isEmpty()) {
                    dayTxt.setVisibility(View.GONE);
                }

                titleTxt.setText(detailObject.getTitle());
                explainTxt.setText(detailObject.getRules_introductions());

                customerLevelTxt.setText(detailObject.getCustomer_gradeTxt());
                customerTypeTxt.setText(detailObject.getCustomer_categoryTxt());
                customerChannelTxt.setText(detailObject.getCustomer_channelTxt());

                // The style rule caps images at the WebView width and keeps their aspect ratio.
                // With a null base URL, relative links in the content resolve against about:blank.
                String html = "<style>img{ max-width: 100%;height: auto;}</style>" + detailObject.getPromotion_content();
                webView.loadDataWithBaseURL(null,html,"text/html", "UTF-8",null);
                break;
        }
    }

    public void onClick(View view) {
        // Repeated taps flagged by NoDoubleClickUtils are dropped before any case runs.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.img:
                finish();
                break;
            case R.id.img_share:
                if (StringUtils.isEmpty(url)) {
                    ToastUtils.showShort("分享内容为空，无法分享");
                    return;
                }
                break;
            case R.id.txt_buy:
                // The buy button does nothing until the first detail response has arrived.
                if (detailObject == null) {
                    return;
                }
                // Only "进行中" opens the buy screen. "未开始" and "已结束" show a toast, and any other
                // status does nothing.
                if (detailObject.getTimeTxt().equals("进行中")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", id);
                    readyGo(SalesPromotionBuyActivity.class, bundle);
                } else if (detailObject.getTimeTxt().equals("未开始")) {
                    ToastUtils.showShort("该活动未开始");
                } else if (detailObject.getTimeTxt().equals("已结束")) {
                    ToastUtils.showShort("该活动已结束");
                }
                break;
        }
    }

    /**
     * Share url from the last detail response; null until one arrives.
     */
    private String url;

    /**
     * images is a comma-separated string split by CommonUtils.stringToList. For example,
     * "a.jpg,b.jpg" gives two pages that auto-play every 2000 ms with a centred circle indicator;
     * each later detail response restarts the banner with its own images.
     */
    private void startBanner(String images) {
        //设置banner样式
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(CommonUtils.stringToList(images, ","));
        //设置轮播动画
        banner.setBannerAnimation(Transformer.Default);
        //设置是否轮播
        banner.isAutoPlay(true);
        //设置轮播图片间隔时间
        banner.setDelayTime(2000);
        //设置指示器位置 （当banner模式中有指示器时）
        banner.setIndicatorGravity(BannerConfig.CENTER);
        //banner开始轮播
        banner.start();
    }

    @Override
    public void loadFail(String msg, String type) {
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
    }

    /**
     * Each banner page is a RoundBannerImageView. displayImage hands Glide whatever path the
     * banner passes, here one string from the split image list.
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }

        //提供createImageView 方法，如果不用可以不重写这个方法，主要是方便自定义ImageView的创建
        @Override
        public ImageView createImageView(Context context) {
            return new RoundBannerImageView(context);
        }
    }
}
