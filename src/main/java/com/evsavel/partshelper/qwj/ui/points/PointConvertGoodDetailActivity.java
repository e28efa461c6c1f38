/*
 * Shows one product in the points mall. goodId from the extras is sent to the presenter, and the
 * "detail" reply fills the banner, the texts, the balance and an HTML description. The WebView
 * that shows that description blocks every navigation. The quantity is kept only in countEdt:
 * onClick reads it on every click, the plus and minus buttons rewrite it, and loadTotal multiplies
 * it by the product's points. Adding to the list and exchanging now both check the quantity
 * against a minimum taken from detailObject, so they need the detail reply first. The "submit"
 * reply is forwarded to PointConfirmOrderActivity as its "data" extra.
 */
package com.evsavel.partshelper.qwj.ui.points;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.points.PointGoodDetailObject;
import com.evsavel.partshelper.bean.points.PointGoodsObject;
import com.evsavel.partshelper.bean.points.PointMallHomeObject;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.persenter.PointsPresenter;
import com.evsavel.partshelper.qwj.utils.AutoRightEditText;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.ListConvertArray;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.ShareUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.gyf.immersionbar.ImmersionBar;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 商品详情界面
 */
public class PointConvertGoodDetailActivity extends BaseMvpActivity<PointsPresenter> implements ILoadView {

    MyTitleBar titleView;
    NestedScrollView scrollLayout;
    Banner goodImg;
    WebView webView;
    TextView titleTxt;//标题
    TextView pointTxt;//积分
    TextView countTxt;//起兑数量
    TextView priceTxt;//市场价格
    TextView totalTxt;//商品总积分
    TextView usePointTxt;//可用积分
    AutoRightEditText countEdt;//兑换数量
    /**
     * Stays null if the extras lack "goodId", and is sent to the presenter as it is.
     */
    private String goodId;

    /**
     * Null until the "detail" reply arrives. loadTotal returns early while it is null.
     */
    private PointGoodDetailObject detailObject;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout is inflated before super.onCreate, as in the confirm screen.
        setContentView(R.layout.activity_point_convert_goood_detail);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected PointsPresenter createPresenter() {
        return new PointsPresenter(this, this);
    }

    @Override
    protected void initData() {
        // The status bar is made transparent and content is drawn under it.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .autoDarkModeEnable(true)
                .init();
        // The title bar is pushed down by the status bar height so it is not hidden. This requires
        // its parent to be a FrameLayout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) titleView.getLayoutParams();
        layoutParams.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleView.setLayoutParams(layoutParams);
        setWebSetting();
        pointGoodDetail();
    }

    private void setWebSetting() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setLoadsImagesAutomatically(true);
        // Both overloads return true, so links inside the product description never navigate.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true;
            }
        });
    }

    /**
     * Built from the stored ERP id and goodId. The reply is handled by the "detail" case of
     * loadData.
     */
    public void pointGoodDetail() {
        Map<String, String> detail = new HashMap<>();
        detail.put("customer_id", ShareUtils.getErpId());
        detail.put("parts_id", goodId);
        mvpPresenter.pointGoodDetail(detail);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras.containsKey("goodId")) {
            goodId = extras.getString("goodId");
        }
    }

    @Override
    public void loadData(Object object, String tag) {
        switch (tag) {
            case "detail":
                detailObject = (PointGoodDetailObject) object;
                startBanner((ArrayList<String>) detailObject.getParts_pic());
                titleTxt.setText(detailObject.getParts_name());
                pointTxt.setText(detailObject.getParts_integral());
                priceTxt.setText("市场价：¥" + detailObject.getParts_price());
                countTxt.setText(detailObject.getParts_exchange_restrictions() + "件起兑");
                // Runs only after detailObject is assigned, because loadTotal does nothing while
                // it is null. It reads the current text of countEdt.
                loadTotal();
                usePointTxt.setText("可用：" + detailObject.getCustomer_integral_balance() + "积分");
                // Prepended to the description HTML so that images shrink to the WebView width
                // while keeping their aspect ratio.
                String style = "<style>img{ max-width: 100%;height: auto;}</style>";
                webView.loadDataWithBaseURL(null, style + detailObject.getParts_content(), "text/html", "UTF-8", null);
                break;
            case "add":
                ToastUtils.showShort("添加成功");
                break;
            case "submit":
                PointMallHomeObject homeObject = (PointMallHomeObject) object;
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", homeObject);
                readyGo(PointConfirmOrderActivity.class, bundle);
                break;
        }
    }

    /**
     * The images load through GlideImageLoader, and the banner plays automatically, moving on
     * every 2000 ms.
     */
    private void startBanner(ArrayList<String> list) {
        goodImg.setBannerStyle(1);
        goodImg.setImageLoader(new GlideImageLoader());
        goodImg.setImages(list);
        goodImg.setBannerAnimation(Transformer.Default);
        goodImg.isAutoPlay(true);
        goodImg.setDelayTime(2000);
        goodImg.setIndicatorGravity(7);
        goodImg.start();
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void loadFail(String count, String tag) {

    }

    public void onClick(View v) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // The quantity is parsed before the button is known, on every click, including list and
        // scroll-to-top. An empty field counts as 0.
        String countStr = countEdt.getText().toString();
        int count = countStr.isEmpty() ? 0 : Integer.parseInt(countStr);
        switch (v.getId()) {
            case R.id.img_list:
                readyGo(PointConvertListActivity.class);
                break;
            case R.id.img_top:
                scrollLayout.scrollTo(0, 0);
                break;
            case R.id.txt_addcart://加入采购单
                if (count == 0) {
                    ToastUtils.showShort("请选择兑换数量");
                    return;
                }
                // The minimum comes from CommonUtils.getNumber on the restriction text. For
                // example, with a minimum of 5, a count of 3 shows the toast and 5 passes.
                if (count < Integer.parseInt(CommonUtils.getNumber(detailObject.getParts_exchange_restrictions()))) {
                    ToastUtils.showShort("该商品" + countTxt.getText().toString());
                    return;
                }
                Map<String, String> add = new HashMap<>();
                add.put("customer_id", ShareUtils.getErpId());
                add.put("parts_id", detailObject.getParts_id());
                // The add request carries only the customer and product ids; the quantity checks
                // above only decide whether it is sent.
                mvpPresenter.pointAdd(add);
                break;
            case R.id.txt_convert://立即兑换
                convert(count);
                break;
            case R.id.txt_add://+
                // Adding to an empty or 0 field gives 1. The field is rewritten before loadTotal
                // reads it.
                count++;
                countEdt.setText("" + count);
                loadTotal();
                break;
            case R.id.txt_del://-
                // Stops at 0, so the quantity never goes negative.
                if (count == 0) {
                    return;
                }
                count--;
                countEdt.setText("" + count);
                loadTotal();
                break;
        }
    }

    /**
     * Runs the same two checks as adding to the list. It then wraps the product id and count in a
     * one-item list and sends it under the "parts" key, as the confirm screen does.
     */
    private void convert(int count) {
        if (count == 0) {
            ToastUtils.showShort("请选择兑换数量");
            return;
        }
        if (count < Integer.parseInt(CommonUtils.getNumber(detailObject.getParts_exchange_restrictions()))) {
            ToastUtils.showShort("该商品" + countTxt.getText().toString());
            return;
        }
        //立即兑换
        ArrayList<PointGoodsObject> convertList = new ArrayList<>();
        PointGoodsObject object = new PointGoodsObject();
        object.setCount(count + "");
        object.setId(detailObject.getParts_id());
        convertList.add(object);

        Map<String, String> convertMap = new HashMap<>();
        convertMap.put("customer_id", ShareUtils.getErpId());
        convertMap.putAll(ListConvertArray.toMap("parts", convertList));
        mvpPresenter.pointConvert(convertMap);
    }

    /**
     * Multiplies the product's points by the quantity text, for example 150 × 3 shows 450.
     */
    private void loadTotal() {
        if (detailObject == null) {
            return;
        }
        BigDecimal bigDecimal = new BigDecimal(0), ten = new BigDecimal(0);
        ten = new BigDecimal(detailObject.getParts_integral());
        ten = ten.multiply(new BigDecimal(countEdt.getText().toString()));
        bigDecimal = bigDecimal.add(ten);
        totalTxt.setText("" + bigDecimal);
    }

    /**
     * Uses the same default image as the placeholder, the error image and the fallback for a null
     * path.
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.pic_def_bj)
                    .error(R.mipmap.pic_def_bj)
                    .fallback(R.mipmap.pic_def_bj);
            Glide.with(context).load(path).apply(options).into(imageView);
        }
    }
}
