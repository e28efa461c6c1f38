/*
 * Runs the confirm-order screen for parts split into two groups: intelligent-warehouse items in
 * the top list and mall items in the bottom list. initData reads mOrderType, set by getExtras, and
 * picks one of two ERP requests to fill the adapters, either a buy-now/cart query that fills both
 * lists or a reorder query that fills only the mall list. Every fill or quantity change goes
 * through setBottomTotal, which recounts both groups, switches between the single and combined
 * bottom bars, and loads the default address when mall items exist and no address is set.
 * Submitting builds the two part lists from the checked groups, posts the order, updates the cart,
 * then opens a payment or finish screen and closes this one. The shared fields mMap, mAddressId,
 * lat, lng and amountCart carry state between these steps, and setListener relies on the adapters
 * created in initData.
 */
package com.evsavel.partshelper.activitys.parts_mall.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.PartsMallConfirmOrderAdApter;
import com.evsavel.partshelper.adapters.PartsMallConfirmOrderMallAdApter;
import com.evsavel.partshelper.bean.OperateWorkOrderRepairListBean;
import com.evsavel.partshelper.bean.PartsMallAddOrderBean;
import com.evsavel.partshelper.bean.PartsMallConfirmOrderBean;
import com.evsavel.partshelper.bean.PartsMallConfirmOrderDefaultAddressBean;
import com.evsavel.partshelper.bean.PartsMallOrderAgainBean;
import com.evsavel.partshelper.bean.PartsMallReceivingGoodsBean;
import com.evsavel.partshelper.bean.ShoppingCartSubmitBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.ErpBaseObserver;
import com.evsavel.partshelper.httputils.ErpRetrofitUtil;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.qwj.dialog.BottomChooselDialog;
import com.evsavel.partshelper.qwj.interfaces.IDialogInterface;
import com.evsavel.partshelper.qwj.ui.pay.JXMonthPaymentMethodActivity;
import com.evsavel.partshelper.qwj.ui.pay.JXPaymentMethodActivity;
import com.evsavel.partshelper.qwj.ui.pay.PartsMallPaymentMethodActivity;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.ListConvertArray;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.ShareUtils;
import com.evsavel.partshelper.utils.SoftKeyBoardListener;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.AmountDialog;
import com.evsavel.partshelper.views.MyTitleBar;
import com.evsavel.partshelper.views.SpacesItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 确认订单
 */
public class PartsMallConfirmOrderActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    MyTitleBar titleBar;
    @BindView(R.id.tv_confirm_order_address_name)
    TextView tvConfirmOrderAddressName;
    @BindView(R.id.tv_confirm_order_address_phone)
    TextView tvConfirmOrderAddressPhone;
    @BindView(R.id.tv_confirm_order_address_details)
    TextView tvConfirmOrderAddressDetails;
    @BindView(R.id.layout_confirm_order_address)
    LinearLayout layoutConfirmOrderAddress;
    @BindView(R.id.recycler_view_top)
    RecyclerView recyclerViewTop;
    @BindView(R.id.layout_parts_mall_warehouse_title)
    LinearLayout layoutPartsMallWarehouseTitle;
    @BindView(R.id.cb_parts_mall_warehouse_all)
    CheckBox cbPartsMallWarehouseAll;
    @BindView(R.id.tv_parts_mall_warehouse_type_count)
    TextView tvPartsMallWarehouseTypeCount;
    @BindView(R.id.tv_parts_mall_warehouse_amount)
    TextView tvPartsMallWarehouseAmount;
    @BindView(R.id.recycler_view_bottom)
    RecyclerView recyclerViewBottom;
    @BindView(R.id.layout_parts_mall_shopping_cart_title)
    LinearLayout layoutPartsMallShoppingCartTitle;
    @BindView(R.id.cb_parts_mall_shopping_cart_all)
    CheckBox cbPartsMallShoppingCartAll;
    @BindView(R.id.tv_parts_mall_shopping_cart_type_count)
    TextView tvPartsMallShoppingCartTypeCount;
    @BindView(R.id.tv_parts_mall_shopping_cart_amount)
    TextView tvPartsMallShoppingCartAmount;
    @BindView(R.id.layout_parts_mall_shopping_cart_layout)
    LinearLayout layoutPartsMallShoppingCartLayout;
    @BindView(R.id.layout_parts_mall_shopping_cart)
    LinearLayout layoutPartsMallShoppingCart;
    @BindView(R.id.tv_parts_mall_confirm_hint)
    TextView tvPartsMallConfirmHint;
    @BindView(R.id.layout_parts_mall_warehouse_layout)
    LinearLayout layoutPartsMallWarehouseLayout;
    @BindView(R.id.layout_parts_mall_warehouse)
    LinearLayout layoutPartsMallWarehouse;
    @BindView(R.id.layout_address_title)
    LinearLayout layoutAddressTitle;
    @BindView(R.id.paymethod_img)
    ImageView paymethodImg;
    @BindView(R.id.tv_confirm_order_paymethod)
    TextView tvConfirmOrderPaymethod;
    @BindView(R.id.et_confirm_order_remark)
    EditText etConfirmOrderRemark;
    @BindView(R.id.layout_order_bottom)
    LinearLayout layoutOrderBottom;
    @BindView(R.id.layout_order_bottom_submit)
    LinearLayout layoutOrderBottomSubmit;
    @BindView(R.id.tv_confirm_order_goods_type_count)
    TextView tvConfirmOrderGoodsTypeCount;
    @BindView(R.id.tv_confirm_order_amount)
    TextView tvConfirmOrderAmount;
    @BindView(R.id.tv_confirm_order_submit)
    TextView tvConfirmOrderSubmit;
    /**
     * Reused for every screen this activity opens: address list, payment screens and the finish
     * screen.
     */
    private Intent intent;
    private ErpBaseObserver<PartsMallConfirmOrderBean> mOrderNowBuyObserver;
    private ErpBaseObserver<PartsMallOrderAgainBean> mOrderAgainObserver;
    private BaseObserver<PartsMallConfirmOrderDefaultAddressBean> mPartsMallConfirmOrderDefaultAddressObserver;
    private PartsMallConfirmOrderAdApter mMartsMallConfirmWarehouseOrderAdApter;
    private PartsMallConfirmOrderMallAdApter mPartsMallConfirmOrderMallAdApter;
    /**
     * Each request method assigns a fresh HashMap before filling it, so a request already sent
     * keeps the map it was given.
     */
    private Map<String, Object> mMap;
    private Intent mIntent;
    /**
     * mOrderType selects the loading path in initData; mOrderId is read only by the reorder path.
     */
    private String mOrderType, mOrderId, mDdbGoodsId, mGoodsImg;
    private List<ShoppingCartSubmitBean> mShoppingCartSubmitList;
    private String mGoodsList;//商品列表参数
    /**
     * Read in getExtras, defaulting to 1 when the extra is absent.
     */
    private int mOrderCount;//商品数量
    private BaseObserver<Object> mPartsMallConfirmOrderDelOrUpdateObserver;
    private ErpBaseObserver<PartsMallAddOrderBean> mAddPartsMallOrderObserver;
    private String mContent = "";
    /**
     * Holds the mall-group total only, recomputed by setBottomTotal; after a successful order it
     * is passed to the payment screen as "money", so warehouse amounts are never part of that
     * value.
     */
    private double amountCart;
    /**
     * Filled from the default address or from the address picked in the address list, and sent as
     * latitude and longitude, with an empty string while unset.
     */
    private String lat, lng;
    private SoftKeyBoardListener mSsoftKeyBoardListener;

    /**
     * Filled by loadPaymethod; the bottom dialog returns an index into this list, so its order
     * decides what each choice maps to.
     */
    private ArrayList<String> jxPaymethods = new ArrayList<>();

    /**
     * Passed through unchanged to the finish screen as the "data" extra.
     */
    private OperateWorkOrderRepairListBean.ItemsBean itemsBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is inflated and bound before super.onCreate, so the bound view fields are
        // already set when the base class's onCreate runs.
        setContentView(R.layout.activity_parts_mall_confirm_order);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // With a transparent status bar and fitsSystemWindows(false) the content draws under the
        // status bar, which is why the title bar is pushed down by the status bar height below.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .statusBarDarkFont(false)
                .autoDarkModeEnable(true)
                .init();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        layoutParams.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleBar.setLayoutParams(layoutParams);
    }

    /**
     * An empty value means no delivery address is chosen yet. It is set by a successful
     * default-address load or by onActivityResult, and it gates both the default-address request
     * in setBottomTotal and the address check in setOrderData.
     */
    private String mAddressId = "";

    @Override
    protected void getExtras() {
        mIntent = getIntent();
        // This list is sent only as "partsList" in setGoodsDetailsOrderData; the reorder path
        // ignores it.
        mShoppingCartSubmitList = (List<ShoppingCartSubmitBean>) mIntent.getSerializableExtra("goodsPaymentList");
        mGoodsList = mIntent.getStringExtra("goodsList");
        mOrderType = mIntent.getStringExtra("orderType");
        mOrderId = mIntent.getStringExtra("orderId");
        mDdbGoodsId = mIntent.getStringExtra("dbGoodsId");
        mGoodsImg = mIntent.getStringExtra("goodsImg");
        mOrderCount = mIntent.getIntExtra("orderCount",1);
        // Read through getIntent() rather than mIntent, which refers to the same intent here.
        itemsBean = (OperateWorkOrderRepairListBean.ItemsBean) getIntent().getSerializableExtra("data");
    }

    @Override
    protected void initData() {
        //顶部商品
        recyclerViewTop.addItemDecoration(new SpacesItemDecoration(1));
        recyclerViewTop.setLayoutManager(new LinearLayoutManager(this));
        // Both adapters start with no data, so setBottomTotal's loops see empty lists until a
        // request succeeds.
        mMartsMallConfirmWarehouseOrderAdApter = new PartsMallConfirmOrderAdApter(R.layout.item_parts_mall_confirm_order_warehouse, null);
        recyclerViewTop.setAdapter(mMartsMallConfirmWarehouseOrderAdApter);
        //底部商品
        recyclerViewBottom.addItemDecoration(new SpacesItemDecoration(1));
        recyclerViewBottom.setLayoutManager(new LinearLayoutManager(this));
        mPartsMallConfirmOrderMallAdApter = new PartsMallConfirmOrderMallAdApter(R.layout.item_parts_mall_confirm_order_warehouse, null);
        recyclerViewBottom.setAdapter(mPartsMallConfirmOrderMallAdApter);
        //判断是哪来的数据
        switch (mOrderType) {
            // mOrderType must be present in the intent, since switching on a null String throws a
            // NullPointerException.
            case "againIn"://再次下单
                setOrderAgain(mOrderId);
                break;
            case "cartIn"://购物车传进的数据
            case "intellect"://智能仓
            case "goodsDetailsIn"://商品详情传进的数据
                setGoodsDetailsOrderData();
                break;
            // For any other order type no request is made, both lists stay empty and
            // setBottomTotal never runs, so the bottom bars keep their inflated state.
            default:
                break;
        }
        // Runs for every order type, independent of the data request above.
        loadPaymethod();
    }

    /**
     * Appends both options on each call, in this order, so index 0 is 月结 and index 1 is 在线支付 for
     * the payment dialog. The label starts as 月结 when CommonUtils.isJx() or CommonUtils.isLsd() is
     * true, and 在线支付 otherwise.
     */
    private void loadPaymethod() {
        jxPaymethods.add("月结");
        jxPaymethods.add("在线支付");
        if (CommonUtils.isJx()){
            // The indicator image is shown only when CommonUtils.isJx() is true, matching the
            // click listener that opens the chooser only in that case.
            paymethodImg.setVisibility(View.VISIBLE);
        }

        if (CommonUtils.isJx() || CommonUtils.isLsd()) {
            tvConfirmOrderPaymethod.setText("月结");
        } else {
            tvConfirmOrderPaymethod.setText("在线支付");
        }
    }

    /**
     * 商品详情传进的数据
     */
    private void setGoodsDetailsOrderData() {
        // Sends the customer id plus the parts list from the intent, flattened under "partsList"
        // by ListConvertArray.toMap.
        mMap = new HashMap<>();
        mMap.put("customer_id", ShareUtils.getErpId());
        mMap.putAll(ListConvertArray.toMap("partsList", mShoppingCartSubmitList));
        mOrderNowBuyObserver = new ErpBaseObserver<PartsMallConfirmOrderBean>(PartsMallConfirmOrderActivity.this, true) {
            @Override
            public void onSuccess(PartsMallConfirmOrderBean bean) {
                // The response's intell list feeds the top warehouse adapter and its shop list
                // feeds the bottom mall adapter; totals and layout are then rebuilt from both.
                mMartsMallConfirmWarehouseOrderAdApter.setNewData(bean.getIntell());
                mPartsMallConfirmOrderMallAdApter.setNewData(bean.getShop());
                //刷新底部金额
                setBottomTotal();
            }
        };
        // The request runs on the io scheduler and its result is delivered on the main thread, so
        // onSuccess can touch views directly; each request in this class follows the same pattern.
        ErpRetrofitUtil.getInstance().getApiService()
                .queryPartsMallOrderNowBuy(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOrderNowBuyObserver);
    }

    /**
     * 获取默认地址
     */
    private void setDefaultAddressData() {
        // Success and failure both end in setOrderTypeData. Failure passes null after the base
        // handling, so the placeholder prompt is shown and mAddressId stays empty.
        mPartsMallConfirmOrderDefaultAddressObserver = new BaseObserver<PartsMallConfirmOrderDefaultAddressBean>(PartsMallConfirmOrderActivity.this, true) {
            @Override
            public void onSuccess(PartsMallConfirmOrderDefaultAddressBean bean) {
                setOrderTypeData(bean);
            }

            @Override
            protected void onFail(String errMsg) {
                super.onFail(errMsg);
                setOrderTypeData(null);
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryPartsMallConfirmOrderDefaultAddress()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mPartsMallConfirmOrderDefaultAddressObserver);
    }

    /**
     * 再次下单
     */
    private void setOrderAgain(String orderId) {
        // Fills only the mall adapter; the warehouse list stays empty, so setBottomTotal always
        // shows the single-group layout with the warehouse-empty hint for a reorder.
        mMap = new HashMap<>();
        mMap.put("id", orderId);
        mOrderAgainObserver = new ErpBaseObserver<PartsMallOrderAgainBean>(PartsMallConfirmOrderActivity.this, true) {
            @Override
            public void onSuccess(PartsMallOrderAgainBean againBean) {
                // Each reorder part is copied field by field into a ShopBean so the mall adapter
                // and setBottomTotal can treat it like a normal mall item.
                List<PartsMallConfirmOrderBean.ShopBean> shopList = new ArrayList<>();
                for (PartsMallOrderAgainBean.PartslistBean bean : againBean.getPartslist()) {
                    PartsMallConfirmOrderBean.ShopBean shopBean = new PartsMallConfirmOrderBean.ShopBean();
                    shopBean.setParts_id(bean.getParts_id());
                    shopBean.setNameCn(bean.getParts_name());
                    shopBean.setBrand_name(bean.getParts_brand_name());
                    shopBean.setCode(bean.getParts_code());
                    shopBean.setFactory_code(bean.getParts_factory_code());
                    // The final count arrives as a string and is parsed as a double, then
                    // truncated: "2.50" becomes 2, and a blank value becomes "0.00", giving 0.
                    shopBean.setCount((int) (Double.parseDouble(StringUtils.isEmpty(bean.getFinal_count()) ? "0.00" : bean.getFinal_count())));
                    shopBean.setImgs(bean.getPicurl());
                    // The price string is copied as-is; setBottomTotal counts a blank price as
                    // 0.00.
                    shopBean.setPrice(bean.getSales_price());
                    shopBean.setUnit_name(bean.getParts_unit_name());
                    shopList.add(shopBean);
                }
                mPartsMallConfirmOrderMallAdApter.setNewData(shopList);
                // setBottomTotal computes the totals, sets the layout and, if the mall list is
                // non-empty, loads the default address.
                setBottomTotal();
            }
        };
        ErpRetrofitUtil.getInstance().getApiService()
                .queryPartsMallOrderAgain(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOrderAgainObserver);
    }

    /**
     * 数据处理
     *
     * @param bean
     */
    private void setOrderTypeData(PartsMallConfirmOrderDefaultAddressBean bean) {
        // A missing bean or a bean with a null address shows the grey 14sp placeholder and hides
        // the name and phone row. mAddressId is left unchanged, so submitting mall items stays
        // blocked.
        if (bean == null || bean.getAddress() == null) {
            layoutAddressTitle.setVisibility(View.GONE);
            tvConfirmOrderAddressDetails.setText("请选择收货地址");
            tvConfirmOrderAddressDetails.setTextColor(getResources().getColor(R.color.black999));
            tvConfirmOrderAddressDetails.setTextSize(14.0f);
        } else {
            // Storing the id here stops later setBottomTotal calls from requesting the default
            // address again.
            mAddressId=bean.getId();
            tvConfirmOrderAddressName.setText(bean.getName());
            tvConfirmOrderAddressPhone.setText(bean.getMobilePhone());
            // Address and detailed address are joined with no separator; this same text is later
            // sent as the order's "address".
            tvConfirmOrderAddressDetails.setText(bean.getAddress() + bean.getdAddress());
            lat = bean.getLat();
            lng = bean.getLng();
            tvConfirmOrderAddressDetails.setTextSize(12f);
            tvConfirmOrderAddressDetails.setTextColor(getResources().getColor(R.color.black666));
            layoutAddressTitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 刷新底部金额
     */
    private void setBottomTotal() {
        //商品金额
        int warehouseTypeCount = 0;
        // Counters for the warehouse group: type count is the number of rows, count is the sum of
        // quantities, and amount is the sum of quantity times price.
        int warehouseCount = 0;
        double warehouseAmount = 0;
        //智能仓
        for (int i = 0; i < mMartsMallConfirmWarehouseOrderAdApter.getData().size(); i++) {
            // Example: rows (count 2, price "10.5") and (count 3, price "") give type count 2,
            // total count 5 and amount 2×10.5 + 3×0.00 = 21.00.
            warehouseTypeCount ++;
            warehouseCount += mMartsMallConfirmWarehouseOrderAdApter.getData().get(i).getCount();
            warehouseAmount += mMartsMallConfirmWarehouseOrderAdApter.getData().get(i).getCount()
                    * Double.parseDouble(StringUtils.isEmpty(mMartsMallConfirmWarehouseOrderAdApter.getData().get(i).getPrice())?"0.00":mMartsMallConfirmWarehouseOrderAdApter.getData().get(i).getPrice());
        }
        // Without mall permission "A001" the amount shows as "-" instead of the formatted value;
        // the same check applies to the mall and grand totals below.
        SpanUtils warehouseGoodsAmountBuilder = new SpanUtils()
                .append("¥ ").setFontSize(12, true).setBold().setForegroundColor(getResources().getColor(R.color.color_FF4F00))
                .append(CheckPermission.getMallPermission("A001") ? new DecimalFormat("0.00").format(warehouseAmount) : "-").setFontSize(16, true).setBold().setForegroundColor(getResources().getColor(R.color.color_FF4F00));

        //智能仓底部总数据
        tvPartsMallWarehouseTypeCount.setText("共选商品" + warehouseTypeCount + "种  总数量" + warehouseCount);
        tvPartsMallWarehouseAmount.setText(warehouseGoodsAmountBuilder.create());

        //商城
        amountCart = 0;
        // Same accumulation as the warehouse loop, but the amount goes into the amountCart field
        // because the submit success path reads it later.
        int mallTypeCount = 0;
        int mallCount = 0;
        //购物车
        for (int i = 0; i < mPartsMallConfirmOrderMallAdApter.getData().size(); i++) {
            mallTypeCount ++;
            mallCount += mPartsMallConfirmOrderMallAdApter.getData().get(i).getCount();
            amountCart += mPartsMallConfirmOrderMallAdApter.getData().get(i).getCount()
                    * Double.parseDouble(StringUtils.isEmpty(mPartsMallConfirmOrderMallAdApter.getData().get(i).getPrice())?"0.00":mPartsMallConfirmOrderMallAdApter.getData().get(i).getPrice());
        }
        SpanUtils mallGoodsAmountBuilder = new SpanUtils()
                .append("¥ ").setFontSize(12, true).setBold().setForegroundColor(getResources().getColor(R.color.color_FF4F00))
                .append(CheckPermission.getMallPermission("A001") ? new DecimalFormat("0.00").format(amountCart):"-").setFontSize(16, true).setBold().setForegroundColor(getResources().getColor(R.color.color_FF4F00));
        tvPartsMallShoppingCartTypeCount.setText("共选商品" + mallTypeCount + "种  总数量" + mallCount);
        tvPartsMallShoppingCartAmount.setText(mallGoodsAmountBuilder.create());

        // The grand total is the sum of both group amounts, for example 21.00 + 15.00 shown as "¥
        // 36.00".
        SpanUtils bottomAmountBuilder = new SpanUtils()
                .append("¥ ").setFontSize(12, true).setBold().setForegroundColor(getResources().getColor(R.color.color_FF4F00))
                .append(CheckPermission.getMallPermission("A001") ?new DecimalFormat("0.00").format(warehouseAmount + amountCart):"-")
                .setFontSize(16, true).setBold().setForegroundColor(getResources().getColor(R.color.color_FF4F00));

        tvConfirmOrderGoodsTypeCount.setText("共选商品" + (warehouseTypeCount + mallTypeCount) + "种  总数量" + (warehouseCount + mallCount));
        tvConfirmOrderAmount.setText(bottomAmountBuilder.create());

        // Both group sections start visible and are hidden below unless both groups have items.
        layoutPartsMallWarehouse.setVisibility(View.VISIBLE);
        layoutPartsMallShoppingCart.setVisibility(View.VISIBLE);
        // With items in both groups the combined submit bar is shown; otherwise the single bottom
        // bar is used and both group sections are hidden.
        if (warehouseTypeCount > 0 && mallTypeCount > 0) {
            layoutOrderBottom.setVisibility(View.GONE);
            layoutOrderBottomSubmit.setVisibility(View.VISIBLE);//合并提交
        } else {//单个类型商品
            layoutOrderBottom.setVisibility(View.VISIBLE);
            layoutOrderBottomSubmit.setVisibility(View.GONE);//合并提交
            layoutPartsMallWarehouse.setVisibility(View.GONE);
            layoutPartsMallShoppingCart.setVisibility(View.GONE);
        }

        //智能仓商品列表
        layoutPartsMallWarehouseLayout.setVisibility(View.VISIBLE);
        //商城商品列表
        layoutPartsMallShoppingCartLayout.setVisibility(View.VISIBLE);
        //商城商品标题
        layoutPartsMallShoppingCartTitle.setVisibility(View.VISIBLE);
        //智能仓商品标题
        layoutPartsMallWarehouseTitle.setVisibility(View.VISIBLE);

        // Only a non-empty mall list needs a delivery address, and only while none is set yet.
        if(mallTypeCount!=0 && StringUtils.isEmpty(mAddressId)){
            //设置默认地址数据
            setDefaultAddressData();
        }
        // When a group is empty its list is hidden and a hint is set. If both groups are empty,
        // the mall-empty check runs last, so its hint is the one that stays.
        if (warehouseTypeCount == 0) {
            layoutPartsMallWarehouseLayout.setVisibility(View.GONE);
            layoutPartsMallShoppingCartTitle.setVisibility(View.GONE);
            tvPartsMallConfirmHint.setText("提交订单后，系统将自动生成商城采购单");
        }
        if (mallTypeCount == 0) {
            layoutPartsMallShoppingCartLayout.setVisibility(View.GONE);
            layoutPartsMallWarehouseTitle.setVisibility(View.GONE);
            tvPartsMallConfirmHint.setText("智能仓货物充足，提交订单后可自行前往智能仓取货");
        }

    }

    /**
     * 提交订单
     *
     * @param warehouseList
     * @param mallList
     */
    private void setAddPartsMallOrderData(List<ShoppingCartSubmitBean> warehouseList, List<ShoppingCartSubmitBean> mallList) {
        // Builds the order request. Contact, phone and address come from the on-screen text views,
        // and clearing_method is always "1" whatever payment label is shown.
        mMap = new HashMap<>();
        mMap.put("customer_id", ShareUtils.getErpId());
        mMap.put("latitude", StringUtils.isEmpty(lat) ? "" : lat);
        mMap.put("longitude", StringUtils.isEmpty(lng) ? "" : lng);
        mMap.put("clearing_method", "1");
        mMap.put("address_contacts", tvConfirmOrderAddressName.getText().toString());
        mMap.put("address_mobile", tvConfirmOrderAddressPhone.getText().toString());
        mMap.put("address", tvConfirmOrderAddressDetails.getText().toString());
        mMap.put("sales_remark", etConfirmOrderRemark.getText().toString());
        mMap.put("user_id", ShareUtils.getUserId());
        mMap.put("user_name", ShareUtils.getUserName());
        mMap.put("sorg_id", ShareUtils.getShopId());
        // An empty group is sent as an empty string under its key instead of a flattened list.
        if (!warehouseList.isEmpty()) {
            mMap.putAll(ListConvertArray.toMap("intellPartsList", warehouseList));
        } else {
            mMap.put("intellPartsList", "");
        }
        if (!mallList.isEmpty()) {
            mMap.putAll(ListConvertArray.toMap("shopPartsList", mallList));
        } else {
            mMap.put("shopPartsList", "");
        }

        // After success the cart is updated first; navigation then depends on which groups were
        // submitted.
        mAddPartsMallOrderObserver = new ErpBaseObserver<PartsMallAddOrderBean>(PartsMallConfirmOrderActivity.this, true) {
            @Override
            public void onSuccess(PartsMallAddOrderBean bean) {
                //更改购物车数量
                setDelOrUpdateShoppingCartData(warehouseList, mallList);
                //根据购物车选择情况跳转界面
                if (!warehouseList.isEmpty() & mallList.isEmpty()) {
                    // This branch is taken only when warehouse items were submitted and no mall
                    // items were. It opens the finish screen with both returned ids and closes
                    // this one.
                    readGoFinish(bean);
                }else {
                    // The payment screen is chosen by the visible label text, so it must exactly
                    // equal one of the two strings from loadPaymethod.
                    String content = tvConfirmOrderPaymethod.getText().toString();
                    Bundle bundle = new Bundle();
                    if (warehouseList.isEmpty()){
                        // "0" marks that no warehouse order was created; otherwise the warehouse
                        // id returned by the server is passed.
                        bundle.putString("warehouseId","0");
                    }else {
                        bundle.putString("warehouseId",bean.getIntel_id());
                    }
                    bundle.putString("id",bean.getSales_id());
                    // The mall total is sent as the double's string form, for example 21.0 becomes
                    // "21.0", not "21.00".
                    bundle.putString("money", amountCart + "");
                    bundle.putString("intentType", "mall");
                    bundle.putBoolean("readyDetail", true);
                    if (content.equals("在线支付")){
                        // Online payment opens JXPaymentMethodActivity when CommonUtils.isJx() is
                        // true, and PartsMallPaymentMethodActivity otherwise.
                        if (CommonUtils.isJx()){
                            intent = new Intent(PartsMallConfirmOrderActivity.this, JXPaymentMethodActivity.class);
                        }else {
                            intent = new Intent(PartsMallConfirmOrderActivity.this, PartsMallPaymentMethodActivity.class);
                        }

                        intent.putExtras(bundle);
                        startActivity(intent);
                    }else if (content.equals("月结")) {//月结
                        // 月结 always opens JXMonthPaymentMethodActivity, whatever CommonUtils
                        // reports.
                        intent = new Intent(PartsMallConfirmOrderActivity.this, JXMonthPaymentMethodActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                    // This activity closes even if the label matched neither option and no payment
                    // screen was started.
                    finish();
                }
            }
        };

        ErpRetrofitUtil.getInstance().getApiService()
                .queryPartsMallAddOrder(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mAddPartsMallOrderObserver);
    }

    /**
     * Passes both returned ids plus the work-order item received at start, then closes this screen
     * so Back does not return to the submitted order.
     */
    private void readGoFinish(PartsMallAddOrderBean bean){
        intent = new Intent(PartsMallConfirmOrderActivity.this, PartsMallConfirmOrderFinishActivity.class);
        intent.putExtra("warehouse_id", bean.getIntel_id());
        intent.putExtra("mall_id", bean.getSales_id());
        intent.putExtra("data", itemsBean);
        startActivity(intent);
        finish();
    }

    /**
     * 确认订单页删除或改变购物车数据
     *
     * @param warehouseList
     * @param mallList
     */
    private void setDelOrUpdateShoppingCartData(List<ShoppingCartSubmitBean> warehouseList, List<ShoppingCartSubmitBean> mallList) {
        // Merges both submitted lists into one cart update. The request is fired without waiting,
        // and navigation after the order does not depend on its result.
        List<ShoppingCartSubmitBean> submitBeanList = new ArrayList<>();
        for (ShoppingCartSubmitBean bean : warehouseList) {
            // The beans from the caller's lists are changed in place: id is copied from parts_id
            // and qty from count.
            bean.setId(bean.getParts_id());
            bean.setQty(bean.getCount());
            submitBeanList.add(bean);
        }
        for (ShoppingCartSubmitBean bean : mallList) {
            bean.setId(bean.getParts_id());
            bean.setQty(bean.getCount());
            submitBeanList.add(bean);
        }
        mMap = new HashMap<>();
        // The merged list is sent as a single JSON string under "goodsList".
        mMap.put("goodsList", new Gson().toJson(submitBeanList));
        // onSuccess is empty, so a successful response changes nothing on this screen.
        mPartsMallConfirmOrderDelOrUpdateObserver = new BaseObserver<Object>(PartsMallConfirmOrderActivity.this, false) {
            @Override
            public void onSuccess(Object data) {

            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryPartsMallConfirmOrderDelOrUpdate(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mPartsMallConfirmOrderDelOrUpdateObserver);

    }

    /**
     * Wires back navigation, address picking, quantity changes in both lists, payment choice, both
     * submit buttons and the two group-title toggles.
     */
    @Override
    protected void setListener() {
        //标题栏返回
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //收货地址点击
        layoutConfirmOrderAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                //跳转收货地址列表
                intent = new Intent(PartsMallConfirmOrderActivity.this, MineReceivingGoodsAddressActivity.class);
                // Request code 0 is not checked in onActivityResult; only the result code decides
                // whether an address came back.
                startActivityForResult(intent, 0);
            }
        });
        //点击商品加减数
        mMartsMallConfirmWarehouseOrderAdApter.setPartsMallCartGoodsCount(new PartsMallConfirmOrderAdApter.PartsMallCartGoodsInterface() {
            @Override
            public void setPartsCartGoodsListener(int position, int count) {
                // Totals are rebuilt only when the reported count differs from the stored one,
                // which avoids redundant refreshes.
                if (mMartsMallConfirmWarehouseOrderAdApter.getItem(position).getCount() != count) {
                    mMartsMallConfirmWarehouseOrderAdApter.getItem(position).setCount(count);
                    mMartsMallConfirmWarehouseOrderAdApter.notifyDataSetChanged();
                    //刷新底部金额
                    setBottomTotal();
                }
            }
        });
        //点击商品数量 弹出弹框
        mMartsMallConfirmWarehouseOrderAdApter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the quantity text open the dialog, prefilled with the current
                // count.
                if (view.getId() == R.id.tv_goods_query_count) {
                    new AmountDialog(PartsMallConfirmOrderActivity.this, mMartsMallConfirmWarehouseOrderAdApter.getItem(position).getCount() + "")
                            .setAmount(new AmountDialog.AmountInterface() {
                                @Override
                                public void setAmount(String amount) {
                                    // The dialog's text is parsed with Integer.parseInt, so it
                                    // must hold a plain integer; an unchanged value leaves the
                                    // list and totals as they are.
                                    if (mMartsMallConfirmWarehouseOrderAdApter.getItem(position).getCount() != Integer.parseInt(amount)) {
                                        mMartsMallConfirmWarehouseOrderAdApter.getItem(position).setCount(Integer.parseInt(amount));
                                        mMartsMallConfirmWarehouseOrderAdApter.notifyDataSetChanged();
                                        //刷新底部金额
                                        setBottomTotal();
                                    }
                                }
                            });
                }
            }
        });
        //点击商品加减数
        mPartsMallConfirmOrderMallAdApter.setPartsMallCartGoodsCount(new PartsMallConfirmOrderMallAdApter.PartsMallCartGoodsInterface() {
            @Override
            public void setPartsCartGoodsListener(int position, int count) {
                // Mirrors the warehouse quantity listener for the mall list and refreshes the
                // shared totals, including amountCart.
                if (mPartsMallConfirmOrderMallAdApter.getItem(position).getCount() != count) {
                    mPartsMallConfirmOrderMallAdApter.getItem(position).setCount(count);
                    mPartsMallConfirmOrderMallAdApter.notifyDataSetChanged();
                    //刷新底部金额
                    setBottomTotal();
                }
            }
        });
        //点击商品数量 弹出弹框
        mPartsMallConfirmOrderMallAdApter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Same quantity dialog as the warehouse list, applied to mall rows.
                if (view.getId() == R.id.tv_goods_query_count) {
                    new AmountDialog(PartsMallConfirmOrderActivity.this, mPartsMallConfirmOrderMallAdApter.getItem(position).getCount() + "")
                            .setAmount(new AmountDialog.AmountInterface() {
                                @Override
                                public void setAmount(String amount) {
                                    if (mPartsMallConfirmOrderMallAdApter.getItem(position).getCount() != Integer.parseInt(amount)) {
                                        mPartsMallConfirmOrderMallAdApter.getItem(position).setCount(Integer.parseInt(amount));
                                        mPartsMallConfirmOrderMallAdApter.notifyDataSetChanged();
                                        //刷新底部金额
                                        setBottomTotal();
                                    }
                                }
                            });
                }
            }
        });

        //选择结算方式
        tvConfirmOrderPaymethod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The chooser opens only when CommonUtils.isJx() is true; otherwise tapping the
                // payment label does nothing.
                if (CommonUtils.isJx()){
                    new BottomChooselDialog(PartsMallConfirmOrderActivity.this,
                            jxPaymethods,
                            new IDialogInterface() {
                                @Override
                                public void onConfirm(Object data, String info) {
                                    // The dialog returns the chosen index as data, which is cast
                                    // to int and used to pick the label from jxPaymethods.
                                    tvConfirmOrderPaymethod.setText(jxPaymethods.get((int)data));

                                }
                            });
                }

            }
        });
        //提交上下订单
        tvConfirmOrderSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }

                // A group is checked for permission only when its checkbox is ticked and it has
                // rows: warehouse needs "D001" and mall needs "A002". The first failing check
                // shows a toast and stops the submit.
                if (cbPartsMallWarehouseAll.isChecked() && mMartsMallConfirmWarehouseOrderAdApter.getData().size()>0 && (!CheckPermission.getMallPermission("D001"))) {
                    ToastUtils.showShort("无提交智能仓订单权限");
                }else if (cbPartsMallShoppingCartAll.isChecked() && mPartsMallConfirmOrderMallAdApter.getData().size() > 0 && !CheckPermission.getMallPermission("A002")) {
                    ToastUtils.showShort("无提交商城订单权限");
                }else {
                    //提交订单数据处理
                    setOrderData();
                }

            }
        });
        //提交底部订单
        layoutOrderBottomSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }

                // Runs the same permission checks as the other submit button and differs only in
                // the mall toast text.
                if (cbPartsMallWarehouseAll.isChecked() && mMartsMallConfirmWarehouseOrderAdApter.getData().size() > 0 && !CheckPermission.getMallPermission("D001")) {
                    ToastUtils.showShort("无提交智能仓订单权限");
                } else if (cbPartsMallShoppingCartAll.isChecked() && mPartsMallConfirmOrderMallAdApter.getData().size() > 0 && !CheckPermission.getMallPermission("A002")) {
                    ToastUtils.showShort("无商城权限");
                } else {
                    //提交订单数据处理
                    setOrderData();
                }
            }
        });
        //智能仓勾选选择
        layoutPartsMallWarehouseTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Tapping a group title flips its checkbox, and that checkbox decides whether the
                // group is included in setOrderData.
                if (cbPartsMallWarehouseAll.isChecked()) {
                    cbPartsMallWarehouseAll.setChecked(false);
                } else {
                    cbPartsMallWarehouseAll.setChecked(true);
                }
            }
        });
        //商城勾选选择
        layoutPartsMallShoppingCartTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (cbPartsMallShoppingCartAll.isChecked()) {
                    cbPartsMallShoppingCartAll.setChecked(false);
                } else {
                    cbPartsMallShoppingCartAll.setChecked(true);
                }
            }
        });
    }

    private void setOrderData() {
        // An address is required only when the mall list has rows and its checkbox is ticked;
        // warehouse-only orders can be submitted without one.
        if (StringUtils.isEmpty(mAddressId) && !mPartsMallConfirmOrderMallAdApter.getData().isEmpty() && cbPartsMallShoppingCartAll.isChecked()) {
            showTextDialog("请选择收货地址");
            return;
        } else {
            mContent = "";
            List<ShoppingCartSubmitBean> warehouseList = new ArrayList<>();
            List<ShoppingCartSubmitBean> mallList = new ArrayList<>();
            // Reads the checkboxes' own visibility, not that of their parent sections. When both
            // are visible, at least one must be ticked and only ticked groups are submitted.
            if (cbPartsMallWarehouseAll.getVisibility() == View.VISIBLE && cbPartsMallShoppingCartAll.getVisibility() == View.VISIBLE) {
                if (!cbPartsMallWarehouseAll.isChecked() && !cbPartsMallShoppingCartAll.isChecked()) {
                    showTextDialog("请选择一个商品");
                    return;
                } else {
                    // Each row becomes a submit bean with parts_id, price and count as a string,
                    // so a count of 3 is sent as "3".
                    if (cbPartsMallWarehouseAll.isChecked()) {
                        for (PartsMallConfirmOrderBean.IntellBean bean : mMartsMallConfirmWarehouseOrderAdApter.getData()) {
                            ShoppingCartSubmitBean shoppingCartBean = new ShoppingCartSubmitBean();
                            shoppingCartBean.setParts_id(bean.getParts_id());
                            shoppingCartBean.setPrice(bean.getPrice());
                            shoppingCartBean.setCount(bean.getCount() + "");
                            warehouseList.add(shoppingCartBean);
                        }
                    }
                    if (cbPartsMallShoppingCartAll.isChecked()) {
                        for (PartsMallConfirmOrderBean.ShopBean bean : mPartsMallConfirmOrderMallAdApter.getData()) {
                            ShoppingCartSubmitBean shoppingCartBean = new ShoppingCartSubmitBean();
                            shoppingCartBean.setParts_id(bean.getParts_id());
                            shoppingCartBean.setPrice(bean.getPrice());
                            shoppingCartBean.setCount(bean.getCount() + "");
                            mallList.add(shoppingCartBean);
                        }
                    }
                }
            } else {
                // When either checkbox is not visible, both lists are submitted in full with no
                // selection check.
                for (PartsMallConfirmOrderBean.IntellBean bean : mMartsMallConfirmWarehouseOrderAdApter.getData()) {
                    ShoppingCartSubmitBean shoppingCartBean = new ShoppingCartSubmitBean();
                    shoppingCartBean.setParts_id(bean.getParts_id());
                    shoppingCartBean.setPrice(bean.getPrice());
                    shoppingCartBean.setCount(bean.getCount() + "");
                    warehouseList.add(shoppingCartBean);
                }
                for (PartsMallConfirmOrderBean.ShopBean bean : mPartsMallConfirmOrderMallAdApter.getData()) {
                    ShoppingCartSubmitBean shoppingCartBean = new ShoppingCartSubmitBean();
                    shoppingCartBean.setParts_id(bean.getParts_id());
                    shoppingCartBean.setPrice(bean.getPrice());
                    shoppingCartBean.setCount(bean.getCount() + "");
                    mallList.add(shoppingCartBean);
                }
            }
            // Either list may be empty here; setAddPartsMallOrderData sends an empty string for an
            // empty group.
            setAddPartsMallOrderData(warehouseList, mallList);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 260: an address was chosen in the address list
        if (resultCode == 260) {
            PartsMallReceivingGoodsBean.ItemsBean addressBean = (PartsMallReceivingGoodsBean.ItemsBean) data.getSerializableExtra("addressBean");
            tvConfirmOrderAddressName.setText(addressBean.getName());
            tvConfirmOrderAddressPhone.setText(addressBean.getMobilePhone());
            tvConfirmOrderAddressDetails.setText(addressBean.getAddress() + addressBean.getDAddress());
            // Setting the id here unblocks mall submission and stops setBottomTotal from reloading
            // the default address.
            mAddressId = addressBean.getId();
            lat = addressBean.getLat();
            lng = addressBean.getLng();
            // Restores the filled-address style only if the placeholder was showing, that is when
            // the name and phone row was hidden.
            if (layoutAddressTitle.getVisibility() == View.GONE) {
                tvConfirmOrderAddressDetails.setTextSize(12f);
                tvConfirmOrderAddressDetails.setTextColor(getResources().getColor(R.color.black666));
                layoutAddressTitle.setVisibility(View.VISIBLE);
            }
        }
    }

}
