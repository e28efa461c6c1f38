/*
 * Shows one parts-mall product. On start it reads a product id, a database id, a comma-separated
 * image string and a stock object from the launching Intent, and fills a Banner with the images.
 * It then requests the product details and the unread-message count, and it requests the cart
 * count on every resume; each request goes through RetrofitUtil, runs on the IO scheduler and
 * delivers its result on the main thread. The details response is kept in a field that the buy and
 * add-to-cart buttons read, and those buttons do nothing until it arrives. Buy opens a quantity
 * popup and then the order confirmation screen, while add-to-cart posts the chosen quantity and
 * then refreshes the cart badge.
 */
package com.evsavel.partshelper.activitys.parts_mall.mall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.activitys.data_specialist.car_model.SlidingBigPictureActivity;
import com.evsavel.partshelper.activitys.parts_mall.message.PartsMallMessageActivity;
import com.evsavel.partshelper.activitys.parts_mall.order.PartsMallConfirmOrderActivity;
import com.evsavel.partshelper.adapters.PartsMallGoodsDetailsSpecificationAdapter;
import com.evsavel.partshelper.bean.PartsCartGoodsCountBean;
import com.evsavel.partshelper.bean.PartsMallGoodsDetailsBean;
import com.evsavel.partshelper.bean.PartsMallMessageCountBean;
import com.evsavel.partshelper.bean.ShoppingCartSubmitBean;
import com.evsavel.partshelper.bean.operate.OperateGoodsObject;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.qwj.ui.mall.GoodsCarModelActivity;
import com.evsavel.partshelper.qwj.ui.operate.goods.OperateGoodsStockPriceActivity;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.MyTextView;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.SpaceItemDecorationMallBrand;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.PartsMallGoodsAddPopup;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PartsMallGoodsDetailsActivity extends BaseActivity {
    @BindView(R.id.layout_parts_mall_main)
    RelativeLayout layoutPartsMallMain;
    @BindView(R.id.layout_parts_mall_shopping_cart)
    RelativeLayout layoutPartsMallShoppingCart;
    @BindView(R.id.tv_parts_mall_count)
    MyTextView tvPartsMallCount;
    @BindView(R.id.layout_parts_mall_info)
    RelativeLayout layoutPartsMallInfo;
    @BindView(R.id.tv_parts_mall_info_count)
    MyTextView tvPartsMallInfoCount;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_title_goods)
    TextView tvTitleGoods;
    @BindView(R.id.tv_goods_details_brand_goods)
    TextView tvGoodsDetailsBrandGoods;
    @BindView(R.id.tv_goods_details_model_code)
    TextView tvGoodsDetailsModelCode;
    @BindView(R.id.tv_goods_details_RetailPrice)
    TextView tvGoodsDetailsRetailPrice;
    @BindView(R.id.tv_goods_details_unit)
    TextView tvGoodsDetailsUnit;
    @BindView(R.id.tv_goods_details_order)
    TextView tvGoodsDetailsOrder;
    @BindView(R.id.tv_goods_details_shoppingCartAdd)
    TextView tvGoodsDetailsShoppingCartAdd;
    @BindView(R.id.tv_goods_details_specification)
    TextView tvGoodsDetailsSpecification;
    @BindView(R.id.tv_goods_details_OE)
    TextView tvGoodsDetailsOE;
    @BindView(R.id.tv_goods_details_origin)
    TextView tvGoodsDetailsOrigin;
    @BindView(R.id.tv_goods_details_minNumber)
    TextView tvGoodsDetailsMinNumber;
    @BindView(R.id.tv_goods_details_highQuality)
    TextView tvGoodsDetailsHighQuality;
    @BindView(R.id.tv_goods_details_DtSShopPrice)
    TextView tvGoodsDetails4sShopPrice;
    @BindView(R.id.tv_goods_details_useCarModel)
    TextView tvGoodsDetailsUseCarModel;
    @BindView(R.id.recyclerView_specification)
    RecyclerView recyclerViewSpecification;
    @BindView(R.id.layout_goods_details_specification)
    LinearLayout layoutGoodsDetailsSpecification;
    @BindView(R.id.tv_goods_details_replace)
    TextView tvGoodsDetailsReplace;
    @BindView(R.id.tv_goods_details_replaceCount)
    TextView tvGoodsDetailsReplaceCount;
    @BindView(R.id.layout_title_bar)
    RelativeLayout layoutTitleBar;
    @BindView(R.id.layout_title_bar_back)
    LinearLayout layoutTitleBarBack;
    @BindView(R.id.line_txt)
    TextView lineTxt;
    @BindView(R.id.plus_img)
    ImageView plusImg;
    @BindView(R.id.plus_txt)
    TextView plusTxt;
    @BindView(R.id.layout_goods_details_shoppingCart)
    LinearLayout layoutGoodsDetailsShoppingCart;
    @BindView(R.id.refresh_layout)
    SpringView refreshLayout;
    @BindView(R.id.goods_query_retail_mall_txt)
    TextView goodsQueryRetailMallTxt;
    @BindView(R.id.goods_query_stock_txt)
    TextView goodsQueryStockTxt;
    @BindView(R.id.goods_query_all_txt)
    TextView goodsQueryAllTxt;
    @BindView(R.id.goods_query_details_layout)
    LinearLayout goodsQueryDetailsLayout;
    /**
     * Created with no rows in initData; each successful details response replaces its rows through
     * setNewData.
     */
    private PartsMallGoodsDetailsSpecificationAdapter mDetailsSpecificationAdapter;
    /**
     * Holds the launching Intent after getExtras, but the stock, car-model and banner click
     * handlers overwrite it with their outgoing intents, so after any of those clicks it no longer
     * refers to the launch Intent.
     */
    private Intent mIntent;
    /**
     * setGoodsDetailsData and setAddCartData each assign a fresh map here before building a
     * request, so a later request never changes the map already handed to an earlier one.
     */
    private Map<String, Object> mMap;
    /**
     * The image extra split on commas; it stays null when the extra is empty or missing, and the
     * buy and cart handlers check for that before taking the first entry as the popup thumbnail.
     */
    private String[] strImage;
    /**
     * mId is sent as parts_id for the details request and reused as the goods id for the stock,
     * car-model, replacement and order screens; mDbId is passed unchanged to the cart and order
     * requests.
     */
    private String mId, mDbId;
    /**
     * mImage is the raw comma-separated string, forwarded whole to the cart and order requests;
     * partName stays null until the first details response builds it.
     */
    private String mImage,partName;
    /**
     * Each request method builds a new observer and stores it here, replacing the previous one.
     */
    private BaseObserver<PartsMallGoodsDetailsBean> mGoodsDetailsObserver;
    private BaseObserver<Object> mPartsMallAddCartObserver;
    private BaseObserver<PartsCartGoodsCountBean> mPartsCartGoodsObserver;
    /**
     * Last successful details response, and null until the first one arrives. Because the field
     * has the same name as its type, Java resolves PartsMallGoodsDetailsBean.getX() in this class
     * as a call on this field, not on the class.
     */
    private PartsMallGoodsDetailsBean PartsMallGoodsDetailsBean;
    @BindView(R.id.carmodel_layout)
    LinearLayout carmodelLayout;

    /**
     * URLs shown by the banner and handed to the full-screen viewer; they are filled only once in
     * initData, so a refresh never changes the pictures.
     */
    private ArrayList<String> images;
    /**
     * Source of the stock labels in loadStock; getExtras replaces this default instance with the
     * "data" extra, which is null when that extra is absent.
     */
    private OperateGoodsObject bean=new OperateGoodsObject();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views are bound before super.onCreate, so the bound fields
        // already hold their views when the base class's onCreate runs.
        setContentView(R.layout.activity_parts_mall_goods_detials);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        // Any missing extra leaves its field null; a null image string leaves the banner without
        // pictures.
        mIntent = getIntent();
        mId = mIntent.getStringExtra("id");
        mDbId = mIntent.getStringExtra("dbId");
        mImage = mIntent.getStringExtra("image");
        bean= (OperateGoodsObject) mIntent.getSerializableExtra("data");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Querying the cart count on every resume means that returning from the cart or order
        // screens shows the current count.
        setCartGoodsData();
    }

    @Override
    protected void initData() {
        // The list has to exist before startBanner hands it to the banner a few lines below.
        images = new ArrayList<>();
        refreshLayout.setHeader(new DefaultHeader(this));
        // Only the pull-down header is used, so no footer can trigger the empty onLoadmore.
        refreshLayout.setEnableFooter(false);
        recyclerViewSpecification.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewSpecification.addItemDecoration(new SpaceItemDecorationMallBrand(10));//增加一个分割线
        // Starts with no data; the specification list from the details response supplies the rows.
        mDetailsSpecificationAdapter = new PartsMallGoodsDetailsSpecificationAdapter(R.layout.item_parts_mall_goods_details_specification, null);
        recyclerViewSpecification.setAdapter(mDetailsSpecificationAdapter);
        // Example: "a.jpg,b.jpg" gives strImage {"a.jpg", "b.jpg"}, and both entries are added in
        // that order.
        if (!StringUtils.isEmpty(mImage)) {
            strImage = mImage.split(",");
            for (int i = 0; i < strImage.length; i++) {
                images.add(strImage[i]);
            }
        }
        // The banner starts before any network call, and only the details request shows a loading
        // dialog (true); the message count request runs without one.
        startBanner();
        setPartsMallMessageCountData();
        setGoodsDetailsData(true);
    }
    /**
     * Fills the warehouse and mall stock labels from the intent object rather than from the
     * details response, and runs inside each successful details callback. The total-stock label is
     * hidden first and shown only when getIs_company() equals "1", so an empty, null or different
     * value keeps it hidden.
     */
    private void loadStock(){
        goodsQueryStockTxt.setText("智能仓 " + bean.getDmsQty());
        goodsQueryRetailMallTxt.setText("商城 " + bean.getShopQry());
        goodsQueryAllTxt.setVisibility(View.GONE);
        if ((!StringUtils.isEmpty(bean.getIs_company()) && bean.getIs_company().equals("1"))) {
            goodsQueryAllTxt.setVisibility(View.VISIBLE);
            goodsQueryAllTxt.setText("总仓" + bean.getCompany_stock());
        }
    }
    /**
     * Takes the images list as it stands at the moment of the call, which is once, right after
     * initData has filled it.
     */
    private void startBanner() {
        // 设置banner样式
        banner.setBannerStyle(2);
        // 设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        // 设置图片资源:可选图片网址/资源文件
        // 所有设置参数方法都放在此方法之前执行
        banner.setImages(images);
        banner.setBannerAnimation(Transformer.Default);
        // 设置是否自动轮播
        banner.isAutoPlay(true);
        // 设置轮播图片间隔时间
        banner.setDelayTime(2000);
        // 设置指示器的位置
        banner.setIndicatorGravity(7);
        // banner设置方法全部调用完毕时最后调用
        banner.start();
    }

    /**
     * Lets the Banner load each page through Glide, with the same default picture used as
     * placeholder while loading, as error image and as fallback for a null path.
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.mipmap.pic_def_bj)
                    .error(R.mipmap.pic_def_bj)
                    .fallback(R.mipmap.pic_def_bj);
            // Glide.with(context) ties each load to the lifecycle of the context it is given.
            Glide.with(context).load(path).apply(requestOptions).into(imageView);
        }
    }

    /**
     * Requests the details for mId. isShowDialog is true on the first load and false on
     * pull-to-refresh, which already shows its own header. The success and failure callbacks both
     * end the refresh animation first, so a pull-down cannot stay spinning after a response.
     */
    private void setGoodsDetailsData(boolean isShowDialog) {
        mMap = new HashMap<>();
        mMap.put("parts_id", mId);
        mGoodsDetailsObserver = new BaseObserver<PartsMallGoodsDetailsBean>(this,isShowDialog) {
            @Override
            public void onSuccess(PartsMallGoodsDetailsBean data) {
                if (refreshLayout!=null)
                    refreshLayout.onFinishFreshAndLoad();
                loadStock();
                // Example: code "A1", name "Filter", brand "B" and factory code "F9" give "A1
                // Filter\nB F9", which the stock-price handler later sends as the name.
                partName=data.getCode() + " " + data.getName_cn() +  "\n" + data.getBrand_name() + " " + data.getFactory_code();
                // Both buttons get their active backgrounds back on every response and are then
                // greyed when is_add_car is not "1", so a refresh can move them in either
                // direction; only the look changes, and the click handlers run their own
                // is_add_car checks.
                tvGoodsDetailsShoppingCartAdd.setBackgroundResource(R.drawable.shape_corner_f19d01_5dp_bg);
                tvGoodsDetailsOrder.setBackgroundResource(R.drawable.shape_corner_5dp_blue_bg);
                if (!data.getIs_add_car().equals("1")){
                    tvGoodsDetailsShoppingCartAdd.setBackgroundResource(R.drawable.shape_corner_ccc_5dp_bg);
                    tvGoodsDetailsOrder.setBackgroundResource(R.drawable.shape_corner_ccc_5dp_bg);
                }
                // The click handlers read the product from this field, so they act on the latest
                // response.
                PartsMallGoodsDetailsBean = data;
                tvTitleGoods.setText(data.getName_cn());
                tvGoodsDetailsBrandGoods.setText(data.getBrand_name() + " " + data.getName_cn());
                tvGoodsDetailsModelCode.setText(data.getCode() + " " + data.getFactory_code());
                // Both segments use size 18 and the same color. The amount shows "-" when
                // getMallPermission("A001") returns false, but the stored bean keeps the real
                // price.
                SpanUtils spanUtils = new SpanUtils()
                        .append("¥ ").setFontSize(18, true).setForegroundColor(getResources().getColor(R.color.color_FF4F00))
                        .append(CheckPermission.getMallPermission("A001")?data.getPrice():"-").setFontSize(18, true).setForegroundColor(getResources().getColor(R.color.color_FF4F00));
                tvGoodsDetailsRetailPrice.setText(spanUtils.create());

                tvGoodsDetailsUnit.setText("/" + data.getUnit_name());
                // The online-price and plus-price views are hidden first and shown again per
                // response, so a refresh that drops one of those prices also removes its label.
                lineTxt.setVisibility(View.GONE);
                plusTxt.setVisibility(View.GONE);
                plusImg.setVisibility(View.GONE);
                // Example: an online price of "120" shows "¥120" struck through, together with the
                // plus icon.
                if (!StringUtils.isEmpty(data.getOnline_price())) {
                    lineTxt.setVisibility(View.VISIBLE);
                    plusImg.setVisibility(View.VISIBLE);
                    // The strike-through flag is added to the existing paint flags.
                    lineTxt.setPaintFlags(lineTxt.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    lineTxt.setText("¥" + data.getOnline_price());
                }
                if (!StringUtils.isEmpty(data.getPlus_price())) {
                    plusTxt.setVisibility(View.VISIBLE);
                    plusTxt.setText("PLUS价 ¥"+data.getPlus_price());
                }
                tvGoodsDetailsSpecification.setText(data.getPacking_instruction());
                tvGoodsDetailsOE.setText(data.getIs_oe());
                tvGoodsDetailsOrigin.setText(data.getOrigin_place());
                tvGoodsDetailsMinNumber.setText(data.getMin_packing_num());
                tvGoodsDetailsHighQuality.setText(data.getQuality());
                tvGoodsDetails4sShopPrice.setText(data.getPropose_price());
                tvGoodsDetailsUseCarModel.setText(data.getAdaptable_vehicle());
                // A null or empty specification list hides the whole section; any entry shows it.
                mDetailsSpecificationAdapter.setNewData(data.getSpecification_info());
                if (data.getSpecification_info() != null && data.getSpecification_info().size() > 0) {
                    layoutGoodsDetailsSpecification.setVisibility(View.VISIBLE);
                } else {
                    layoutGoodsDetailsSpecification.setVisibility(View.GONE);
                }

                // The replacement handler later reads this text, and it treats exactly "0" as
                // having no replacement parts.
                tvGoodsDetailsReplaceCount.setText(data.getParts_replace_num());
            }
            @Override
            protected void onFail(String errorMsg) {
                // The base class handles the error first; the views keep whatever the previous
                // response put in them.
                super.onFail(errorMsg);
                if (refreshLayout!=null)
                    refreshLayout.onFinishFreshAndLoad();
            }
        };
        // The subscription and unsubscription run on IO and the results arrive on the main thread,
        // so the callbacks can update views directly.
        RetrofitUtil.getInstance().getApiService().queryPartsMallGoodsDetails(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mGoodsDetailsObserver);
    }

    /**
     * Posts one cart addition; qty is the popup count as a decimal string, for example 3 becomes
     * "3", and the vehicle fields are sent as empty strings.
     */
    private void setAddCartData(String dbId, String goodsId, String qty, String goodsImg) {
        mMap = new HashMap<>();
        mMap.put("dBGoodsID", dbId);
        mMap.put("goodsID", goodsId);
        mMap.put("qty", qty);
        mMap.put("goodsImg", goodsImg);
        mMap.put("vIN", "");
        mMap.put("carGroupID", "");
        mMap.put("brand", "");
        mMap.put("manufactor", "");
        mMap.put("carSeries", "");
        mMap.put("carModel", "");
        mPartsMallAddCartObserver = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object o) {
                showTextDialog("已加入购物车");
                // The cart count is queried again so the badge includes the item just added.
                setCartGoodsData();
            }
            @Override
            public void onFailure(String errorMsg) {
                super.onFailure(errorMsg);
                // A failure reported by the server shows its own message, while a thrown error
                // shows a fixed text.
                showTextDialog(errorMsg);
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showTextDialog("添加失败");
            }
        };
        RetrofitUtil.getInstance().getApiService().queryPartsAddCart(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mPartsMallAddCartObserver);
    }

    /**
     * 购物车的数量
     */
    private void setCartGoodsData() {
        // Runs without a dialog because it is called on every resume. The badge is hidden only
        // when the count is exactly "0"; any other string, for example "12", is shown as it is.
        Map<String, Object> map = new HashMap<>();
        map.put("type", 0);
        mPartsCartGoodsObserver = new BaseObserver<PartsCartGoodsCountBean>(this, false) {
            @Override
            public void onSuccess(PartsCartGoodsCountBean data) {
                if (!data.getCount().equals("0")) {
                    tvPartsMallCount.setText(data.getCount());
                    tvPartsMallCount.setVisibility(View.VISIBLE);
                } else {
                    tvPartsMallCount.setVisibility(View.GONE);
                }
                // Asks for a redraw of the badge after its text or visibility has changed.
                tvPartsMallCount.postInvalidate();
            }
        };
        RetrofitUtil.getInstance().getApiService().queryPartsCartGoodsCount(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mPartsCartGoodsObserver);
    }

    /**
     * 消息的数量
     */
    private void setPartsMallMessageCountData() {
        // Runs once from initData, unlike the cart count, so the badge is not refreshed on resume.
        // A sum above zero is shown, for example 5 becomes "5", and zero or less hides the badge.
        Map<String, Object> map = new HashMap<>();
        map.put("type", 0);
        // This observer is kept only in a local variable, not in a field.
        BaseObserver mPartsMallMessageCountObserver = new BaseObserver<PartsMallMessageCountBean>(this, false) {
            @Override
            public void onSuccess(PartsMallMessageCountBean data) {
                if (data.getMsgSum() > 0) {
                    tvPartsMallInfoCount.setText("" + data.getMsgSum());
                    tvPartsMallInfoCount.setVisibility(View.VISIBLE);
                } else {
                    tvPartsMallInfoCount.setVisibility(View.GONE);
                }
                tvPartsMallInfoCount.postInvalidate();
            }
        };
        RetrofitUtil.getInstance().getApiService().queryPartsMallMessageCount(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mPartsMallMessageCountObserver);
    }

    @Override
    protected void setListener() {
        // Most handlers below first call NoDoubleClickUtils.isDoubleClick and return when it
        // reports true, which drops a repeated tap; the car-model and banner handlers skip that
        // check.
        layoutTitleBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                finish();
            }
        });
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // A refresh reloads only the details, not the images, the cart count or the
                // message count.
                setGoodsDetailsData(false);
            }

            @Override
            public void onLoadmore() {

            }
        });
        layoutPartsMallInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(PartsMallGoodsDetailsActivity.this, PartsMallMessageActivity.class);
                intent.putExtra("index", 1);
                startActivity(intent);
            }
        });
        layoutPartsMallMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Finishes every activity in ActivityUtils' list, this one included, whose local
                // class name contains neither "ChangeModuleActivity" nor "PartsMallMainActivity";
                // the test matches substrings, not whole names.
                for (Activity activity : ActivityUtils.getActivityList()) {
                    if (!activity.getLocalClassName().contains("ChangeModuleActivity") && !activity.getLocalClassName().contains("PartsMallMainActivity")) {
                        ActivityUtils.finishActivity(activity);
                    }
                }
            }
        });
        goodsQueryDetailsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // partName is still null if this is tapped before the first details response.
                mIntent=new Intent(PartsMallGoodsDetailsActivity.this, OperateGoodsStockPriceActivity.class);
                mIntent.putExtra("erpId",mId);
                mIntent.putExtra("name",partName);
                startActivity(mIntent);
            }
        });
        carmodelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the texts now on screen, so before the details arrive it passes whatever
                // the layout holds in those views.
                Bundle bundle=new Bundle();
                bundle.putString("partsTop",tvGoodsDetailsBrandGoods.getText().toString());
                bundle.putString("goodId",mId);
                bundle.putString("partsBottom",tvGoodsDetailsModelCode.getText().toString());
                mIntent=new Intent(PartsMallGoodsDetailsActivity.this, GoodsCarModelActivity.class);
                mIntent.putExtras(bundle);
                startActivity(mIntent);
            }
        });

        tvGoodsDetailsOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Nothing happens until a details response has been stored.
                if (PartsMallGoodsDetailsBean == null) {
                    return;
                }
                String isAddCar=PartsMallGoodsDetailsBean.getIs_add_car();
                // Values "2" and "3" both block with the same toast, and a price containing "-"
                // blocks with a dialog; any other value continues to the popup.
                if (isAddCar.equals("2")){
                    ToastUtils.showShort("商品未上架，无法购买");
                    return;
                }
                else if (isAddCar.equals("3")){
                    ToastUtils.showShort("商品未上架，无法购买");
                    return;
                }
                else if (PartsMallGoodsDetailsBean.getPrice().contains("-")){
                    showTextDialog("未获取到价格信息");
                    return;
                }
                String goodsImg,price,unit;
                // The first image becomes the popup thumbnail, or "" when there are no images.
                if (strImage!=null&&strImage.length>0){
                    goodsImg=strImage[0];
                }else {
                    goodsImg="";
                }
                price=PartsMallGoodsDetailsBean.getPrice();
                unit=PartsMallGoodsDetailsBean.getUnit_name();
                PartsMallGoodsAddPopup addPopup = new PartsMallGoodsAddPopup(PartsMallGoodsDetailsActivity.this,goodsImg,price,unit);
                addPopup.showPopupWindow();
                addPopup.setAddGoodsOnClickListener(new PartsMallGoodsAddPopup.AddGoodsOnClickListener() {
                    @Override
                    public void addGoods(String selectSpecification, int count) {
                        Intent intent = new Intent(PartsMallGoodsDetailsActivity.this, PartsMallConfirmOrderActivity.class);
                        intent.putExtra("goodsList", mId);
                        intent.putExtra("orderType", "goodsDetailsIn");
                        intent.putExtra("dbGoodsId", mDbId);
                        intent.putExtra("goodsImg", mImage);
                        intent.putExtra("orderCount",count);
                        List<ShoppingCartSubmitBean> mGoodsPaymentList = new ArrayList<>();
                        ShoppingCartSubmitBean shoppingCartSubmitBean = new ShoppingCartSubmitBean();
                        shoppingCartSubmitBean.setParts_id(PartsMallGoodsDetailsBean.getId());
                        shoppingCartSubmitBean.setCount(count+"");
                        shoppingCartSubmitBean.setPrice("");
                        mGoodsPaymentList.add(shoppingCartSubmitBean);
                        // ArrayList implements Serializable, so the whole list travels as one
                        // extra.
                        intent.putExtra("goodsPaymentList", (Serializable) mGoodsPaymentList);
                        startActivity(intent);
                    }
                });
            }
        });
        tvGoodsDetailsShoppingCartAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (PartsMallGoodsDetailsBean == null) {
                    return;
                }
                // The same is_add_car checks as in the buy handler, but with no price check, so an
                // item whose price contains "-" can still be added.
                String isAddCar=PartsMallGoodsDetailsBean.getIs_add_car();
                if (isAddCar.equals("2")){
                    ToastUtils.showShort("商品未上架，无法加入购物车");
                    return;
                }
                else if (isAddCar.equals("3")){
                    ToastUtils.showShort("商品未上架，无法加入购物车");
                    return;
                }
                String goodsImg,price,unit;
                if (strImage!=null&&strImage.length>0){
                    goodsImg=strImage[0];
                }else {
                    goodsImg="";
                }
                price=PartsMallGoodsDetailsBean.getPrice();
                unit=PartsMallGoodsDetailsBean.getUnit_name();
                PartsMallGoodsAddPopup addPopup = new PartsMallGoodsAddPopup(PartsMallGoodsDetailsActivity.this,goodsImg,price,unit);
                addPopup.showPopupWindow();
                addPopup.setAddGoodsOnClickListener(new PartsMallGoodsAddPopup.AddGoodsOnClickListener() {
                    @Override
                    public void addGoods(String selectSpecification, int count) {
                        // Uses the id from the response as the goods id, and the full
                        // comma-separated image string rather than only the first image.
                        setAddCartData(mDbId, PartsMallGoodsDetailsBean.getId(), count + "", mImage);
                    }
                });
            }
        });
        layoutGoodsDetailsShoppingCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The cart badge is refreshed by onResume when the user comes back from the cart.
                startActivity(new Intent(PartsMallGoodsDetailsActivity.this, PartsMallShoppingCartActivity.class));
            }
        });
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Passes the tapped position and the full image list to the full-screen viewer;
                // overridePendingTransition comes right after startActivity so the fade applies to
                // this switch.
                mIntent = new Intent(PartsMallGoodsDetailsActivity.this, SlidingBigPictureActivity.class);
                mIntent.putExtra("position", position);
                mIntent.putStringArrayListExtra("imageList", images);
                startActivity(mIntent);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });
        tvGoodsDetailsReplaceCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Only the text exactly "0" counts as none; any other text, including an empty one
                // before the details load, opens the replacement list.
                if (!tvGoodsDetailsReplaceCount.getText().toString().equals("0")) {
                    Intent intent = new Intent(PartsMallGoodsDetailsActivity.this, PartsMallGoodsReplaceActivity.class);
                    intent.putExtra("id", mId);
                    startActivity(intent);
                } else {
                    showTextDialog("无替换件");
                }
            }
        });
    }
}
