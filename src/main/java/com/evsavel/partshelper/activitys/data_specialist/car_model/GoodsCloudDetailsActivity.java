/*
 * Shows the details of one part fetched by its id. getExtras takes partsId and partsName from the
 * launching intent and puts the name in the title bar. initData attaches an empty attribute list
 * to the recycler view and only then starts the request, so the adapter exists before any result
 * arrives. The observer's onSuccess runs on the main thread: it loads the first image, fills the
 * labeled text fields and appends attribute rows to the list the adapter already holds. Tapping
 * the image area opens a full-screen gallery of all images, and the title bar's left button closes
 * the screen.
 */
package com.evsavel.partshelper.activitys.data_specialist.car_model;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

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
 * Description: 配件云详情
 */
public class GoodsCloudDetailsActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.img_goods_cloud_image)
    ImageView imgGoodsCloudImage;
    @BindView(R.id.tv_goods_cloud_page_count)
    TextView tvGoodsCloudPageCount;
    @BindView(R.id.layout_img_page)
    RelativeLayout layoutImgPage;
    @BindView(R.id.tv_goods_cloud_brand_name)
    TextView tvGoodsCloudBrandName;
    @BindView(R.id.tv_goods_cloud_model)
    TextView tvGoodsCloudModel;
    @BindView(R.id.tv_goods_cloud_code)
    TextView tvGoodsCloudCode;
    @BindView(R.id.tv_goods_cloud_specs)
    TextView tvGoodsCloudSpecs;
    @BindView(R.id.tv_goods_cloud_amount)
    TextView tvGoodsCloudAmount;
    @BindView(R.id.tv_goods_cloud_unit)
    TextView tvGoodsCloudUnit;
    @BindView(R.id.recyclerView_basicInfo)
    RecyclerView recyclerViewBasicInfo;
    private Intent intent;

    /**
     * Part id sent to queryPartsDetails; the empty default is replaced by the partsId extra, which
     * is null when the caller left that extra out.
     */
    private String id = "";
    private String partsName;
    /**
     * Same list instance the adapter was built with, so rows added in onSuccess become the
     * adapter's data; it is only appended to, never cleared.
     */
    private List<PartsDetailsBean.ExtendDatasBean> mBasicInfoList;
    private GoodsDetailsBasicInfoAdapter mBasicInfoAdapter;

    private BaseObserver<PartsDetailsBean> mPartsDetailsObserver;
    /**
     * Scratch holder reused for each built-in row; a fresh object is created for every row so list
     * entries never share an instance.
     */
    private PartsDetailsBean.ExtendDatasBean data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_goods_cloud_details);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        intent = getIntent();
        id = intent.getStringExtra("partsId");
        partsName = intent.getStringExtra("partsName");
        titleBar.setTitle(partsName);
    }

    @Override
    protected void initData() {
        mBasicInfoList = new ArrayList<>();
        recyclerViewBasicInfo.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewBasicInfo.addItemDecoration(new SpacesItemDecoration(1));
        // Turned off so this list does not take part in nested scrolling with a scrolling parent.
        recyclerViewBasicInfo.setNestedScrollingEnabled(false);
        mBasicInfoAdapter = new GoodsDetailsBasicInfoAdapter(R.layout.item_goods_details_basic_info, mBasicInfoList);
        recyclerViewBasicInfo.setAdapter(mBasicInfoAdapter);

        // Called after the adapter is attached because onSuccess writes into mBasicInfoList and
        // calls setNewData on that adapter.
        setPartsDetails();
    }

    private void setPartsDetails() {
        mPartsDetailsObserver = new BaseObserver<PartsDetailsBean>(this, true) {
            @Override
            public void onSuccess(final PartsDetailsBean partsDetails) {
                // With no images, no image is loaded and no click listener is set, so tapping the
                // area does nothing and the count below reads 共0张.
                if (partsDetails.getImgList().size() > 0) {
                    // centerInside fits the whole image in the view without cropping; the default
                    // icon shows while loading, on a load error and when the path is null.
                    RequestOptions options = new RequestOptions()
                            .centerInside()
                            .placeholder(R.mipmap.goods_icon_default)
                            .error(R.mipmap.goods_icon_default)
                            .fallback(R.mipmap.goods_icon_default);
                    Glide.with(GoodsCloudDetailsActivity.this)
                            .load(partsDetails.getImgList().get(0).getImgPath())
                            .apply(options)
                            .into(imgGoodsCloudImage);

                    layoutImgPage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Returns early when isDoubleClick reports true, so a quick second tap
                            // does not open the gallery again.
                            if (NoDoubleClickUtils.isDoubleClick()) {
                                return;
                            }
                            // Paths are gathered at tap time from the captured partsDetails in
                            // server order, so the gallery gets every image and not just the first
                            // one shown here.
                            ArrayList<String> imageList = new ArrayList<>();
                            for (PartsDetailsBean.ImgList imgs : partsDetails.getImgList()) {
                                imageList.add(imgs.getImgPath());
                            }
                            intent = new Intent(GoodsCloudDetailsActivity.this, SlidingBigPictureActivity.class);
                            intent.putStringArrayListExtra("imageList", imageList);
                            startActivity(intent);
                            // Placed right after startActivity so the fade animations apply to
                            // this transition.
                            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        }
                    });
                }

                tvGoodsCloudPageCount.setText("共" + partsDetails.getImgList().size() + "张");
                // Brand in brackets before the name: brand A and name B give [A]B.
                tvGoodsCloudBrandName.setText("[" + partsDetails.getBrand() + "]" + partsDetails.getName());

                // Each info line is a gray label followed by a darker value; setFontSize and
                // setForegroundColor style the segment appended just before them, so both halves
                // use size 12 but differ in color.
                SpanUtils modelSpan = new SpanUtils()
                        .append("规格型号：").setFontSize(12, true).setForegroundColor(getResources().getColor(R.color.black999))
                        .append(partsDetails.getSpecificationModel()).setFontSize(12, true).setForegroundColor(getResources().getColor(R.color.black333));
                tvGoodsCloudModel.setText(modelSpan.create());

                SpanUtils codeSpan = new SpanUtils()
                        .append("出厂编码：").setFontSize(12, true).setForegroundColor(getResources().getColor(R.color.black999))
                        .append(partsDetails.getFactoryNumber()).setFontSize(12, true).setForegroundColor(getResources().getColor(R.color.black333));
                tvGoodsCloudCode.setText(codeSpan.create());

                SpanUtils specsSpan = new SpanUtils()
                        .append("包装规格：").setFontSize(12, true).setForegroundColor(getResources().getColor(R.color.black999))
                        .append(partsDetails.getPackagingSpecification()).setFontSize(12, true).setForegroundColor(getResources().getColor(R.color.black333));
                tvGoodsCloudSpecs.setText(specsSpan.create());

                SpanUtils unitSpan = new SpanUtils()
                        .append("单位：").setFontSize(12, true).setForegroundColor(getResources().getColor(R.color.black999))
                        .append(partsDetails.getMeasurementUnit()).setFontSize(12, true).setForegroundColor(getResources().getColor(R.color.black333));
                tvGoodsCloudUnit.setText(unitSpan.create());

                // The price gets a ¥ prefix, so a price of 120 reads ¥120.
                SpanUtils amountSpan = new SpanUtils()
                        .append("4S价格：").setFontSize(12, true).setForegroundColor(getResources().getColor(R.color.black999))
                        .append("¥" + partsDetails.getPrice()).setFontSize(12, true).setForegroundColor(getResources().getColor(R.color.black333));
                tvGoodsCloudAmount.setText(amountSpan.create());

                // Category is always the first attribute row, ahead of the server's extended
                // attributes.
                data = new PartsDetailsBean.ExtendDatasBean();
                data.setKey("品类");
                data.setValue(partsDetails.getCategoryName());
                mBasicInfoList.add(data);

                for (PartsDetailsBean.ExtendDatasBean bean : partsDetails.getExtendDatas()) {
                    // Keeps every extended attribute whose key is neither D号 nor d号; the
                    // non-short-circuit & evaluates both comparisons but gives the same result as
                    // &&.
                    if (!bean.getKey().equals("D号") & !bean.getKey().equals("d号")) {
                        mBasicInfoList.add(bean);
                    }
                }

                // Origin and model remark are always the last two rows, after the filtered
                // extended attributes.
                data = new PartsDetailsBean.ExtendDatasBean();
                data.setKey("产地");
                data.setValue(partsDetails.getPlaceProduction());
                mBasicInfoList.add(data);

                data = new PartsDetailsBean.ExtendDatasBean();
                data.setKey("车型备注");
                data.setValue(partsDetails.getModelRemark());
                mBasicInfoList.add(data);

                mBasicInfoAdapter.setNewData(mBasicInfoList);
            }
        };

        // The request runs on the io scheduler and its result is delivered on the main thread,
        // which onSuccess needs because it updates views.
        RetrofitUtil.getInstance().getApiService().queryPartsDetails(id)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mPartsDetailsObserver);
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
