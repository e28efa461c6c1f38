/*
 * Shows one part's details. The part id and name arrive as intent extras, the title bar shows the
 * name, and one query by id fills the image, the labelled text rows and a key/value list.
 * getExtras must run before initData, because initData builds the list adapter and then starts the
 * request with the id read in getExtras. The result is delivered on the main thread, where the
 * observer writes every view and appends rows to the list the adapter already holds. Tapping the
 * image area opens a full-screen gallery with every image path of the part.
 */
package com.evsavel.partshelper.activitys.parts_mall.home.car_model;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.GoodsDetailsBasicInfoAdapter;
import com.evsavel.partshelper.bean.PartsDetailsBean;
import com.evsavel.partshelper.httputils_data.BaseObserver;
import com.evsavel.partshelper.httputils_data.RetrofitUtil;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.evsavel.partshelper.views.SpacesItemDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 零件资料信息页
 */
public class GoodsCloudDetailsActivity extends BaseActivity {

    /**
     * Set by GoodsCloudDetailsActivity_ViewBinding from the layout and set back to null by its
     * unbind.
     */
    MyTitleBar titleBar;
    ImageView imgGoodsCloudImage;
    TextView tvGoodsCloudPageCount;
    RelativeLayout layoutImgPage;
    TextView tvGoodsCloudBrandName;
    TextView tvGoodsCloudModel;
    TextView tvGoodsCloudCode;
    TextView tvGoodsCloudSpecs;
    TextView tvGoodsCloudAmount;
    TextView tvGoodsCloudUnit;
    RecyclerView recyclerViewBasicInfo;

    /**
     * The empty default is overwritten by the "partsId" extra, which getStringExtra returns as
     * null when the extra is absent.
     */
    private String id = "";
    private String partsName;
    private Intent intent;
    private BaseObserver<PartsDetailsBean> mPartsDetailsObserver;
    private GoodsDetailsBasicInfoAdapter mBasicInfoAdapter;
    /**
     * The same list instance is handed to the adapter, so the rows appended to it are the rows the
     * adapter shows.
     */
    private List<PartsDetailsBean.ExtendDatasBean> mBasicInfoList;
    private PartsDetailsBean.ExtendDatasBean data;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate because the hooks below touch bound views and
        // need the layout in place whenever the base class runs them.
        setContentView(R.layout.activity_goods_cloud_details);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        intent = getIntent();
        id = intent.getStringExtra("partsId");
        partsName = intent.getStringExtra("partsName");
        // Uses titleBar, so views must already be bound when this hook runs.
        titleBar.setTitle(partsName);
    }

    @Override
    protected void initData() {
        mBasicInfoList = new ArrayList<>();
        recyclerViewBasicInfo.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewBasicInfo.addItemDecoration(new SpacesItemDecoration(1));
        // Turns off the list's own nested scrolling so it moves together with its enclosing scroll
        // container.
        recyclerViewBasicInfo.setNestedScrollingEnabled(false);
        mBasicInfoAdapter = new GoodsDetailsBasicInfoAdapter(R.layout.item_goods_details_basic_info, mBasicInfoList);
        recyclerViewBasicInfo.setAdapter(mBasicInfoAdapter);
        // The request starts only after the adapter and list exist, because onSuccess appends to
        // mBasicInfoList.
        setPartsDetails();
    }


    /**
     * 查询零件资料详情
     */
    private void setPartsDetails() {
        // onSuccess is delivered on the main thread (see observeOn below), so it writes views
        // directly.
        mPartsDetailsObserver = new BaseObserver<PartsDetailsBean>(this, true) {
            @Override
            public void onSuccess(final PartsDetailsBean partsDetails) {
                // With no images the image keeps its default and no click handler is set, so the
                // gallery cannot be opened. The count text below still shows zero.
                if (partsDetails.getImgList().size() > 0) {
                    // The same default icon covers loading, a failed load and a null path.
                    RequestOptions options = new RequestOptions()
                            .centerInside()
                            .placeholder(R.mipmap.goods_icon_default)
                            .error(R.mipmap.goods_icon_default)
                            .fallback(R.mipmap.goods_icon_default);
                    // Only the first image is shown inline; the gallery receives all of them.
                    Glide.with(GoodsCloudDetailsActivity.this).load(partsDetails.getImgList().get(0).getImgPath())
                            .apply(options).into(imgGoodsCloudImage);
                    layoutImgPage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (NoDoubleClickUtils.isDoubleClick()) {
                                return;
                            }
                            partsDetails.getImgList();
                            ArrayList<String> imageList = new ArrayList<>();
                            // The path list is rebuilt on each tap from the captured response, in
                            // the order the server sent it.
                            for (PartsDetailsBean.ImgList img : partsDetails.getImgList()) {
                                imageList.add(img.getImgPath());
                            }
                            // Reuses the intent field; getExtras has already finished reading the
                            // launch extras from it.
                            intent = new Intent(GoodsCloudDetailsActivity.this, SlidingBigPictureActivity.class);
                            intent.putStringArrayListExtra("imageList", imageList);
                            startActivity(intent);
                            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        }
                    });
                }

                //图片数量文本
                tvGoodsCloudPageCount.setText("共" + partsDetails.getImgList().size() + "张");

                //基本信息
                tvGoodsCloudBrandName.setText("["+partsDetails.getBrand()+"]"+partsDetails.getName());

                // Each of the following rows is a grey label followed by the value in darker text,
                // both at font size 12.
                SpanUtils modelSpan = new SpanUtils()
                        .append("规格型号：").setFontSize(12, true)
                        .setForegroundColor(getResources().getColor(R.color.black999))
                        .append(partsDetails.getSpecificationModel()).setFontSize(12, true)
                        .setForegroundColor(getResources().getColor(R.color.black333));
                tvGoodsCloudModel.setText(modelSpan.create());

                SpanUtils codeSpan = new SpanUtils()
                        .append("出厂编码：").setFontSize(12, true)
                        .setForegroundColor(getResources().getColor(R.color.black999))
                        .append(partsDetails.getFactoryNumber()).setFontSize(12, true)
                        .setForegroundColor(getResources().getColor(R.color.black333));
                tvGoodsCloudCode.setText(codeSpan.create());

                SpanUtils specsSpan = new SpanUtils()
                        .append("包装规格：").setFontSize(12, true)
                        .setForegroundColor(getResources().getColor(R.color.black999))
                        .append(partsDetails.getPackagingSpecification()).setFontSize(12, true)
                        .setForegroundColor(getResources().getColor(R.color.black333));
                tvGoodsCloudSpecs.setText(specsSpan.create());

                SpanUtils unitSpan = new SpanUtils()
                        .append("单位：").setFontSize(12, true)
                        .setForegroundColor(getResources().getColor(R.color.black999))
                        .append(partsDetails.getMeasurementUnit()).setFontSize(12, true)
                        .setForegroundColor(getResources().getColor(R.color.black333));
                tvGoodsCloudUnit.setText(unitSpan.create());

                SpanUtils amountSpan = new SpanUtils()
                        .append("4S价格：").setFontSize(12, true)
                        .setForegroundColor(getResources().getColor(R.color.black999))
                        .append("\u00a5" + partsDetails.getPrice()).setFontSize(12, true)
                        .setForegroundColor(getResources().getColor(R.color.black333));
                tvGoodsCloudAmount.setText(amountSpan.create());

                //所属分类
                data = new PartsDetailsBean.ExtendDatasBean();
                data.setKey("品类");
                data.setValue(partsDetails.getCategoryName());
                mBasicInfoList.add(data);
                for (PartsDetailsBean.ExtendDatasBean extendData : partsDetails.getExtendDatas()) {
                    // Leaves out any pair whose key is D号 or d号. A null key would throw on
                    // getKey().equals.
                    if (!extendData.getKey().equals("D号") & !extendData.getKey().equals("d号")) {
                        mBasicInfoList.add(extendData);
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
                // setNewData receives the same list instance the adapter was created with, after
                // the new rows were appended to it.
                mBasicInfoAdapter.setNewData(mBasicInfoList);
            }
        };
        // The network call runs and is disposed on the io scheduler, and its result comes back on
        // the main thread.
        RetrofitUtil.getInstance().getApiService().queryPartsDetails(id)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mPartsDetailsObserver);
    }


    @Override
    protected void setListener() {
        // The title bar's left button only closes the screen.
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsCloudDetailsActivity.this.finish();
            }
        });
    }
}
