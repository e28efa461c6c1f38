/*
 * Shows one part's details. It reads the part id, name and VIN from the launching intent, requests
 * the part from the API, and fills the title, image, text lines and a basic-info list from the
 * response. The request runs on an IO thread and its result arrives on the main thread. There,
 * onSuccess writes fields such as partId, categoryName and goodsName, which the title bar's
 * correction button later forwards. Tapping the image area opens a full-screen gallery of every
 * image path. The basic-info list and its adapter are built in setRecyclerView and filled only
 * inside the success callback.
 */
package com.evsavel.partshelper.activitys.parts_mall.home.car_model;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.activitys.parts_mall.home.error.ErrorRecoveryActivity;
import com.evsavel.partshelper.adapters.GoodsDetailsBasicInfoAdapter;
import com.evsavel.partshelper.bean.PartsDetailsBean;
import com.evsavel.partshelper.httputils_data.BaseObserver;
import com.evsavel.partshelper.httputils_data.RetrofitUtil;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.evsavel.partshelper.views.SpacesItemDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 配件详情 页
 */
public class PartsDetailsActivity extends BaseActivity {
    /**
     * These are package-private, not private, so the binding class in this package can assign the
     * views directly; getExtras and the callbacks assume they are already bound.
     */
    MyTitleBar titleBar;
    ImageView imgGoodsDetailsImage;
    RelativeLayout layoutImgPage;
    TextView tvGoodsDetailsPageCount;
    RecyclerView recyclerViewBasicInfo;
    LinearLayout layoutBasicInfo;
    TextView tvDetailsBrandName;
    TextView tvDetailsModel;
    TextView tvDetailsCode;
    TextView tvDetailsSpecs;
    TextView tvDetailsUnit;
    TextView tvDetailsAmount;

    /**
     * Holds the rows shown in the basic-info list; the adapter is given this same list instance,
     * and each successful load refills it.
     */
    private GoodsDetailsBasicInfoAdapter mBasicInfoAdapter;
    private List<PartsDetailsBean.ExtendDatasBean> mBasicInfoList;
    /**
     * id holds the part id from the intent and is sent to the API; the other three stay null until
     * a response arrives and are then passed on to the correction page.
     */
    private String id = "", goodsName, categoryName, partId;
    /**
     * Reused for every outgoing intent, so it holds whichever screen was opened last.
     */
    private Intent intent;
    private String vin;
    /**
     * Scratch holder for the rows built here; a new object is created for each row, so list
     * entries stay distinct.
     */
    private PartsDetailsBean.ExtendDatasBean data;
    private List<PartsDetailsBean> mPartsDetailsList;
    private BaseObserver<PartsDetailsBean> mPartsDetailsObserver;
    private String partsName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before the base onCreate; getExtras reads titleBar, so the views must
        // already be bound by the time it runs.
        setContentView(R.layout.activity_goods_details_unmanagement);

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        intent = getIntent();
        // If an extra is absent, getStringExtra returns null, and a missing partsId is sent to the
        // API as null.
        id = intent.getStringExtra("partsId");
        partsName = intent.getStringExtra("partsName");
        vin = intent.getStringExtra("vin");

        // The title uses the name passed in, not the name from the response.
        titleBar.setTitle(partsName);
    }

    @Override
    protected void initData() {
        // The callback is delivered through the main-thread scheduler, so it runs only after this
        // method returns. By then setRecyclerView has created mBasicInfoList and the adapter that
        // onSuccess fills.
        setPartsDetails();
        setRecyclerView();
    }

    private void setRecyclerView() {
        //基本信息
        mBasicInfoList = new ArrayList<>();
        //创建线性布局
        recyclerViewBasicInfo.setLayoutManager(new LinearLayoutManager(this));
        //添加分割线
        recyclerViewBasicInfo.addItemDecoration(new SpacesItemDecoration(1));
        //禁用滑动
        recyclerViewBasicInfo.setNestedScrollingEnabled(false);
        // The adapter starts with an empty list; rows appear once onSuccess calls setNewData.
        mBasicInfoAdapter = new GoodsDetailsBasicInfoAdapter(R.layout.item_goods_details_basic_info, mBasicInfoList);

        recyclerViewBasicInfo.setAdapter(mBasicInfoAdapter);
    }

    // 配件详情
    private void setPartsDetails() {
        mPartsDetailsObserver = new BaseObserver<PartsDetailsBean>(this,
                true) {
            @Override
            public void onSuccess(final PartsDetailsBean partsDetails) {
                categoryName = partsDetails.getCategoryName();
                // Built as name-brand-factory number: for example, partsName "A", brand "B" and
                // factory number "42" give "A-B-42". It is sent to the correction page as
                // goodsName.
                goodsName = partsName + "-" + partsDetails.getBrand() + "-" + partsDetails.getFactoryNumber();
                partId = partsDetails.getId();

                // The first image is loaded and the image area made clickable only when there is
                // at least one image; with none, the view keeps what the layout shows and taps do
                // nothing.
                if (partsDetails.getImgList().size() > 0) {
                    // The same default icon covers loading, a failed load and a null path.
                    RequestOptions options01 = new RequestOptions()
                            .centerInside()
                            .placeholder(R.mipmap.img_icon_default)
                            .error(R.mipmap.img_icon_default)
                            .fallback(R.mipmap.img_icon_default);
                    Glide.with(PartsDetailsActivity.this)
                            .load(partsDetails.getImgList().get(0).getImgPath())
                            .apply(options01)
                            .into(imgGoodsDetailsImage);
                    layoutImgPage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Ignores a tap that comes too soon after an earlier one, so a quick
                            // double tap doesn't open the gallery twice.
                            if (NoDoubleClickUtils.isDoubleClick()) {
                                return;
                            }
                            // 获取商品图片列表
                            List<PartsDetailsBean.ImgList> imgLists = partsDetails.getImgList();
                            // Collects the path of every image in order, so the gallery receives
                            // all of them, not just the first one shown here.
                            ArrayList<String> imgUrlList = new ArrayList<>();
                            for (PartsDetailsBean.ImgList imgList : imgLists) {
                                imgUrlList.add(imgList.getImgPath());
                            }

                            // 点击进入查看大图页
                            intent = new Intent(PartsDetailsActivity.this, SlidingBigPictureActivity.class);
                            intent.putStringArrayListExtra("imageList", imgUrlList);
                            startActivity(intent);
                            // Fade animations replace the default transition into the gallery.
                            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        }
                    });
                }

                // The count is shown even when it is zero; three images give "共3张".
                tvGoodsDetailsPageCount.setText("共" + partsDetails.getImgList().size() + "张");

                // Shows the brand in square brackets followed by the part name, e.g. "[B]Name".
                tvDetailsBrandName.setText("[" + partsDetails.getBrand() + "]" + partsDetails.getName());
                // Each detail line is a grey black999 label followed by the value in the darker
                // black333, both at 12sp; the four lines below follow the same pattern.
                SpanUtils modelSpan = new SpanUtils()
                        .append("规格型号：")
                        .setFontSize(12, true)
                        .setForegroundColor(getResources().getColor(R.color.black999))
                        .append(partsDetails.getSpecificationModel())
                        .setFontSize(12, true)
                        .setForegroundColor(getResources().getColor(R.color.black333));
                tvDetailsModel.setText(modelSpan.create());

                SpanUtils codeSpan = new SpanUtils()
                        .append("出厂编码：")
                        .setFontSize(12, true)
                        .setForegroundColor(getResources().getColor(R.color.black999))
                        .append(partsDetails.getFactoryNumber())
                        .setFontSize(12, true)
                        .setForegroundColor(getResources().getColor(R.color.black333));
                tvDetailsCode.setText(codeSpan.create());

                SpanUtils specsSpan = new SpanUtils()
                        .append("包装规格：")
                        .setFontSize(12, true)
                        .setForegroundColor(getResources().getColor(R.color.black999))
                        .append(partsDetails.getPackagingSpecification())
                        .setFontSize(12, true)
                        .setForegroundColor(getResources().getColor(R.color.black333));
                tvDetailsSpecs.setText(specsSpan.create());

                SpanUtils unitSpan = new SpanUtils()
                        .append("单位：")
                        .setFontSize(12, true)
                        .setForegroundColor(getResources().getColor(R.color.black999))
                        .append(partsDetails.getMeasurementUnit())
                        .setFontSize(12, true)
                        .setForegroundColor(getResources().getColor(R.color.black333));
                tvDetailsUnit.setText(unitSpan.create());

                SpanUtils amountSpan = new SpanUtils()
                        .append("4S价格：")
                        .setFontSize(12, true)
                        .setForegroundColor(getResources().getColor(R.color.black999))
                        .append("¥" + partsDetails.getPrice())
                        .setFontSize(12, true)
                        .setForegroundColor(getResources().getColor(R.color.black333));
                tvDetailsAmount.setText(amountSpan.create());

                //加载基本数据
                mBasicInfoList.clear();

                // Rows are ordered as category first, then the server's extra fields, then origin
                // and model remark. For example, three extra fields, one of them keyed "D号", give
                // five rows.
                data = new PartsDetailsBean.ExtendDatasBean();
                data.setKey("品类");
                data.setValue(partsDetails.getCategoryName());
                mBasicInfoList.add(data);

                for (PartsDetailsBean.ExtendDatasBean datasBean : partsDetails.getExtendDatas()) {
                    // Entries keyed "D号" or "d号" are dropped; every other key, duplicates
                    // included, is kept in server order.
                    if (!datasBean.getKey().equals("D号") & !datasBean.getKey().equals("d号")) {
                        mBasicInfoList.add(datasBean);
                    }
                }

                data = new PartsDetailsBean.ExtendDatasBean();
                data.setKey("产地");
                data.setValue(partsDetails.getPlaceProduction());
                mBasicInfoList.add(data);

                data = new PartsDetailsBean.ExtendDatasBean();
                data.setKey("车型备注");
                data.setValue(partsDetails.getModelRemark());
                mBasicInfoList.add(data);

                // Hands the adapter the same list it already holds, which refreshes the displayed
                // rows.
                mBasicInfoAdapter.setNewData(mBasicInfoList);
            }
        };

        // The request and its unsubscription run on an IO thread, and results come back on the
        // main thread so the callback can update views.
        RetrofitUtil.getInstance()
                .getApiService()
                .queryPartsDetails(id)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mPartsDetailsObserver);
    }

    @Override
    protected void setListener() {
        //返回
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //纠错
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // partId is set only in onSuccess; this check keeps the correction page from
                // opening without a part id, e.g. before the details have loaded.
                if (!StringUtils.isEmpty(partId)) {
                    intent = new Intent();
                    intent.setClass(PartsDetailsActivity.this, ErrorRecoveryActivity.class);
                    intent.putExtra("errorType", "商品详情纠错");
                    intent.putExtra("categoryName", categoryName);
                    intent.putExtra("goodsName", goodsName);
                    // The part id is passed under the key carmodelGroupId.
                    intent.putExtra("carmodelGroupId", partId);
                    intent.putExtra("vin", vin);
                    startActivity(intent);
                }
            }
        });

    }
}
