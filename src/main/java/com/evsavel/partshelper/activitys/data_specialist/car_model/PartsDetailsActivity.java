/*
 * Shows one part's details. It reads the part id, name and VIN from the launching intent and asks
 * the API for that part's details. It then fills the header image, the labelled text rows and a
 * key/value list from the reply. The request runs on an IO thread, and its result reaches an
 * observer on the main thread. That observer also stores the category, a composed goods name and
 * the returned id. The title bar's right button uses those stored values to open the
 * error-correction screen, so it does nothing until a reply has arrived.
 */
package com.evsavel.partshelper.activitys.data_specialist.car_model;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.activitys.data_specialist.error.ErrorRecoveryActivity;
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
 * 配件详情
 */
public class PartsDetailsActivity extends BaseActivity {
    /**
     * These view fields are filled by PartsDetailsActivity_ViewBinding from the layout set in
     * onCreate, and its unbind sets them back to null. They must stay non-private so that class
     * can assign them.
     */
    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.img_goods_details_image)
    ImageView imgGoodsDetailsImage;
    @BindView(R.id.tv_goods_details_page_count)
    TextView tvGoodsDetailsPageCount;
    @BindView(R.id.layout_img_page)
    RelativeLayout layoutImgPage;
    @BindView(R.id.recyclerView_basicInfo)
    RecyclerView recyclerViewBasicInfo;
    @BindView(R.id.layout_basicInfo)
    LinearLayout layoutBasicInfo;
    @BindView(R.id.tv_details_brand_name)
    TextView tvDetailsBrandName;
    @BindView(R.id.tv_details_model)
    TextView tvDetailsModel;
    @BindView(R.id.tv_details_code)
    TextView tvDetailsCode;
    @BindView(R.id.tv_details_specs)
    TextView tvDetailsSpecs;
    @BindView(R.id.tv_details_unit)
    TextView tvDetailsUnit;
    @BindView(R.id.tv_details_amount)
    TextView tvDetailsAmount;
    /**
     * Observer for the single details request; a new one is built each time setPartsDetails runs.
     */
    private BaseObserver<PartsDetailsBean> mPartsDetailsObserver;
    /**
     * Holds the launching intent at first. It is later reassigned to the intents that open the
     * picture viewer and the error screen, after getExtras has already read the extras.
     */
    private Intent intent;
    private String vin;
    private String categoryName;  //品类名称
    private String goodsName;  //商品名称
    private String partsName;  //选择的品类后的配件名称
    /**
     * Stays empty or null until onSuccess runs, which keeps the title bar's right button inactive.
     */
    private String partId;  //传给纠错的id,区分列表中的id
    /**
     * Part id from the extra "partsId", sent as the only argument of the details query.
     * getStringExtra gives null when the extra is absent, so this empty default is always
     * overwritten.
     */
    private String id = "";
    private GoodsDetailsBasicInfoAdapter mBasicInfoAdapter;
    /**
     * Rows of the basic-info list. The list is created in setRecyclerView and refilled on each
     * successful reply.
     */
    private List<PartsDetailsBean.ExtendDatasBean> mBasicInfoList;
    /**
     * Scratch reference for the rows built by hand in onSuccess. A new object is made for each
     * row, so the list never holds the same instance twice.
     */
    private PartsDetailsBean.ExtendDatasBean data;
    private List<PartsDetailsBean> mPartsDetailsList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so any view lookup the base class makes during
        // its own onCreate finds these views.
        setContentView(R.layout.activity_goods_details_unmanagement);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        intent = getIntent();
        id = intent.getStringExtra("partsId");
        partsName = intent.getStringExtra("partsName");
        vin = intent.getStringExtra("vin");
        titleBar.setTitle(partsName);
    }

    @Override
    protected void initData() {
        // The request starts before the list and adapter exist. Its result is posted to the main
        // thread, though, so setRecyclerView has already run on this thread before onSuccess reads
        // mBasicInfoList and mBasicInfoAdapter.
        setPartsDetails();
        setRecyclerView();
    }

    private void setRecyclerView() {
        mBasicInfoList = new ArrayList<>();
        recyclerViewBasicInfo.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewBasicInfo.addItemDecoration(new SpacesItemDecoration(1));
        // With nested scrolling off, the list moves with its scrolling parent instead of scrolling
        // on its own.
        recyclerViewBasicInfo.setNestedScrollingEnabled(false);
        mBasicInfoAdapter = new GoodsDetailsBasicInfoAdapter(R.layout.item_goods_details_basic_info, mBasicInfoList);
        recyclerViewBasicInfo.setAdapter(mBasicInfoAdapter);
    }

    /**
     * 配件详情
     */
    private void setPartsDetails() {
        mPartsDetailsObserver = new BaseObserver<PartsDetailsBean>(this, true) {
            @Override
            public void onSuccess(final PartsDetailsBean partsDetails) {
                categoryName = partsDetails.getCategoryName();
                // Joins the name from the intent with the reply's brand and factory number. For
                // example "Brake pad", "X" and "123" give "Brake pad-X-123", which is sent to the
                // error screen as goodsName.
                goodsName = partsName + "-" + partsDetails.getBrand() + "-" + partsDetails.getFactoryNumber();
                partId = partsDetails.getId();
                // With an empty image list, no image is loaded here and the area gets no click
                // listener, but the count below still shows zero.
                if (partsDetails.getImgList().size() > 0) {
                    // Glide shows the default icon while loading, when loading fails, and when the
                    // path is null.
                    RequestOptions options = new RequestOptions().centerInside().placeholder(R.mipmap.img_icon_default).error(R.mipmap.img_icon_default).fallback(R.mipmap.img_icon_default);
                    // Only the first image's path is shown in the header; the rest are reached
                    // through the picture viewer.
                    Glide.with(PartsDetailsActivity.this)
                            .load(partsDetails.getImgList().get(0).getImgPath())
                            .apply(options).into(imgGoodsDetailsImage);
                    layoutImgPage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Skips the tap when NoDoubleClickUtils reports it as a repeat, so the
                            // viewer is not opened twice.
                            if (NoDoubleClickUtils.isDoubleClick()) {
                                return;
                            }
                            List<PartsDetailsBean.ImgList> imgData = partsDetails.getImgList();
                            ArrayList<String> list = new ArrayList<>();
                            // Collects every image path in list order and passes them to the
                            // viewer under "imageList".
                            for (PartsDetailsBean.ImgList img : partsDetails.getImgList()) {
                                list.add(img.getImgPath());
                            }
                            intent = new Intent(PartsDetailsActivity.this, SlidingBigPictureActivity.class);
                            intent.putStringArrayListExtra("imageList", list);
                            startActivity(intent);
                            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        }
                    });
                }
                // For example, three images give "共3张".
                tvGoodsDetailsPageCount.setText("共" + partsDetails.getImgList().size() + "张");
                // Brand in brackets followed by the part name, e.g. "[X]Brake pad".
                tvDetailsBrandName.setText("[" + partsDetails.getBrand() + "]" + partsDetails.getName());
                // Each detail row is two 12sp spans: a grey label and a darker value. The same
                // pattern repeats for code, packaging, unit and price.
                SpanUtils ss = new SpanUtils().append("规格型号：").setFontSize(12, true).setForegroundColor(getResources().getColor(R.color.black999))
                        .append(partsDetails.getSpecificationModel()).setFontSize(12, true).setForegroundColor(getResources().getColor(R.color.black333));
                tvDetailsModel.setText(ss.create());
                ss =new SpanUtils().append("出厂编码：").setFontSize(12, true).setForegroundColor(getResources().getColor(R.color.black999))
                        .append(partsDetails.getFactoryNumber()).setFontSize(12, true).setForegroundColor(getResources().getColor(R.color.black333));
                tvDetailsCode.setText(ss.create());
                ss =new SpanUtils().append("包装规格：").setFontSize(12, true).setForegroundColor(getResources().getColor(R.color.black999))
                        .append(partsDetails.getPackagingSpecification()).setFontSize(12, true).setForegroundColor(getResources().getColor(R.color.black333));
                tvDetailsSpecs.setText(ss.create());
                ss =new SpanUtils().append("单位：").setFontSize(12, true).setForegroundColor(getResources().getColor(R.color.black999))
                        .append(partsDetails.getMeasurementUnit()).setFontSize(12, true).setForegroundColor(getResources().getColor(R.color.black333));
                tvDetailsUnit.setText(ss.create());
                // The price is prefixed with "¥", so a price of 88 shows as "¥88".
                ss =new SpanUtils().append("4S价格：").setFontSize(12, true).setForegroundColor(getResources().getColor(R.color.black999))
                        .append("¥" + partsDetails.getPrice()).setFontSize(12, true).setForegroundColor(getResources().getColor(R.color.black333));
                tvDetailsAmount.setText(ss.create());
                // Cleared first so that a repeated reply replaces the rows instead of appending to
                // them.
                mBasicInfoList.clear();
                data = new PartsDetailsBean.ExtendDatasBean();
                data.setKey("品类");
                data.setValue(partsDetails.getCategoryName());
                mBasicInfoList.add(data);
                // The list order is: category, then each extra entry except keys "D号" and "d号",
                // then place of production, then model remark. For example, extras [颜色, D号, 材质]
                // give five rows: 品类, 颜色, 材质, 产地, 车型备注.
                for (PartsDetailsBean.ExtendDatasBean extendDatasBean : partsDetails.getExtendDatas()) {
                    if (!extendDatasBean.getKey().equals("D号") & !extendDatasBean.getKey().equals("d号")) {
                        mBasicInfoList.add(extendDatasBean);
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
                // Hands the refilled list back to the adapter so the rows are redrawn.
                mBasicInfoAdapter.setNewData(mBasicInfoList);
            }
        };
        // Asks for the part by the id from the intent. Subscription and unsubscription happen on
        // the IO scheduler, and results are observed on the Android main thread so onSuccess can
        // touch views.
        RetrofitUtil.getInstance().getApiService()
                .queryPartsDetails(id)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mPartsDetailsObserver);
    }

    @Override
    protected void setListener() {
        // The left button simply closes this screen.
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only once a reply has set partId to a value StringUtils.isEmpty does not
                // treat as empty; otherwise the tap does nothing.
                if (!StringUtils.isEmpty(partId)) {
                    intent = new Intent();
                    intent.setClass(PartsDetailsActivity.this, ErrorRecoveryActivity.class);
                    intent.putExtra("errorType", "商品详情纠错");
                    intent.putExtra("categoryName", categoryName);
                    intent.putExtra("goodsName", goodsName);
                    // The id returned by the details reply, not the one from the intent, is sent
                    // under the key "carmodelGroupId".
                    intent.putExtra("carmodelGroupId", partId);
                    intent.putExtra("vin", vin);
                    startActivity(intent);
                }
            }
        });
    }
}
