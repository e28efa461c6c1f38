/*
 * Shows one parts-mall order fetched by id and offers the actions its status allows: cancel,
 * release frozen credit, pay, sign, one-key stock-in, review, buy again, delete, copy the order
 * number and call the supplier. setOrderDetailsData first hides every action view. It then
 * requests the order through RxJava on an IO thread and, back on the main thread, picks the status
 * label, icon and visible buttons. The choice depends on the status string, the caller's orderType
 * extra, whether the goods were already stocked, and mall permissions. The loaded bean is kept in
 * a field that every click handler reads, so each action works on the order as last loaded. Cancel
 * and sign reload the order after success, delete closes the screen, onResume reloads whenever the
 * screen comes back to the front, and leaving returns result code 100 with the last known status.
 */
package com.evsavel.partshelper.activitys.parts_mall.order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.PartMallAllOrderDetailsAdapter;
import com.evsavel.partshelper.bean.PartsMallOrderDetailsBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.ErpBaseObserver;
import com.evsavel.partshelper.httputils.ErpRetrofitUtil;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.qwj.ui.pay.JXMonthPaymentMethodActivity;
import com.evsavel.partshelper.qwj.ui.pay.PartsMallPaymentMethodActivity;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyMessageDialog;
import com.evsavel.partshelper.views.MyTitleBar;
import com.evsavel.partshelper.views.SpacesItemDecoration;
import com.gyf.immersionbar.ImmersionBar;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import butterknife.BindView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 配件商城 订单详情
 */
public class PartsMallOrderDetailsActivity extends BaseActivity {


    @BindView(R.id.title_bar)
    MyTitleBar titleBar;
    @BindView(R.id.refresh_layout)
    SpringView refreshLayout;
    /**
     * Header status text; its left drawable is swapped for a status icon on every successful load.
     */
    @BindView(R.id.tv_order_details_state)
    TextView tvOrderDetailsState; //订单状态
    @BindView(R.id.tv_order_details_cancel)
    TextView tvOrderDetailsCancel;//取消
    @BindView(R.id.tv_order_details_sign)
    TextView tvOrderDetailsSign;//签收完成
    @BindView(R.id.tv_order_details_comment)
    TextView tvOrderDetailsComment;//评价
    @BindView(R.id.tv_order_details_pay)
    TextView tvOrderDetailsPay;//支付
    @BindView(R.id.tv_order_details_canc)
    TextView tvOrderDetailsCanc;//冻结取消
    @BindView(R.id.tv_order_details_again)
    TextView tvOrderDetailsAgain;//再次购买
    @BindView(R.id.tv_order_details_del)
    TextView tvOrderDetailsDel;//删除
    @BindView(R.id.tv_order_details_type)
    TextView tvOrderDetailsType;
    @BindView(R.id.tv_order_details_address_name)
    TextView tvOrderDetailsAddressName;
    @BindView(R.id.tv_order_details_address_phone)
    TextView tvOrderDetailsAddressPhone;
    @BindView(R.id.tv_order_details_address_details)
    TextView tvOrderDetailsAddressDetails;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_order_details_order_name)
    TextView tvOrderDetailsOrderName;
    @BindView(R.id.tv_order_details_order_time)
    TextView tvOrderDetailsOrderTime;
    @BindView(R.id.tv_order_details_order_code)
    TextView tvOrderDetailsOrderCode;
    @BindView(R.id.tv_order_details_copy)
    TextView tvOrderDetailsCopy;
    @BindView(R.id.tv_order_details_pay_time)
    TextView tvOrderDetailsPayTime;
    @BindView(R.id.tv_order_details_send_goods_time)
    TextView tvOrderDetailsSendGoodsTime;
    @BindView(R.id.tv_order_details_finish_time)
    TextView tvOrderDetailsFinishTime;
    @BindView(R.id.layout_order_details_pay_time)
    LinearLayout layoutOrderDetailsPayTime;
    @BindView(R.id.layout_order_details_send_goods_time)
    LinearLayout layoutOrderDetailsSendGoodsTime;
    @BindView(R.id.layout_order_details_finish_time)
    LinearLayout layoutOrderDetailsFinishTime;
    @BindView(R.id.layout_order_details_bottom)
    LinearLayout layoutOrderDetailsBottom;
    @BindView(R.id.item_tv_parts_mall_title_shop_name)
    TextView itemTvPartsMallTitleShopName;
    @BindView(R.id.item_layout_parts_mall_title_shop_name)
    LinearLayout itemLayoutPartsMallTitleShopName;
    @BindView(R.id.layout_confirm_order_address)
    LinearLayout layoutConfirmOrderAddress;
    @BindView(R.id.tv_order_details_amount)
    TextView tvOrderDetailsAmount;
    /**
     * Order and shipped figures come in pairs: each "order" view shows what was ordered and its
     * "send goods" twin shows what was actually shipped, both prefixed with a short label.
     */
    @BindView(R.id.tv_order_details_amount_order)
    TextView tvOrderDetailsAmountOrder;//下单总金额
    @BindView(R.id.tv_order_details_count)
    TextView tvOrderDetailsCount;
    @BindView(R.id.tv_order_details_count_order)
    TextView tvOrderDetailsCountOrder;//下单配件数量
    @BindView(R.id.tv_order_details_amount_send_goods)
    TextView tvOrderDetailsAmountSendGoods;//发货总金额
    @BindView(R.id.tv_order_details_count_send_goods)
    TextView tvOrderDetailsCountSendGoods;//发货配件数量
    @BindView(R.id.tv_order_details_type_order)
    TextView tvOrderDetailsTypeOrder;
    @BindView(R.id.tv_order_details_type_send_goods)
    TextView tvOrderDetailsTypeSendGoods;
    @BindView(R.id.tv_order_details_logistics)
    TextView tvOrderDetailsLogistics;//物流信息
    @BindView(R.id.tv_order_details_logistics_info)
    TextView tvOrderDetailsLogisticsInfo;//物流信息详情
    @BindView(R.id.tv_order_details_logistics_time)
    TextView tvOrderDetailsLogisticsTime;//物流时间
    @BindView(R.id.tv_order_details_remark)
    TextView tvOrderDetailsRemark;//备注
    @BindView(R.id.layout_order_details_remark)
    LinearLayout layoutOrderDetailsRemark;


    /**
     * Order id read from the "id" extra; it is sent with every details request and passed on by
     * buy-again. It is null when the extra is missing.
     */
    private String mId;
    /**
     * The caller's "orderType" extra, 0 when absent. Value 0 makes the bottom action bar visible
     * by default and changes how status "3" and the stock-in cases are shown; any other value
     * keeps the bar hidden unless a status branch opens it.
     */
    private int mOrderType;
    /**
     * Last successful details response, null until the first load completes; the click handlers,
     * sign callback and finishActivity read it.
     */
    private PartsMallOrderDetailsBean mMallOrderDetailsBean;
    /**
     * Shared Intent slot, reassigned by each navigation action before use.
     */
    private Intent mIntent;
    /**
     * Status label shown in the header. It keeps its previous value when a status outside "0" to
     * "6" arrives, and it is "" before any match.
     */
    private String mMallOrderType = "";


    /**
     * Request parameter map, recreated by each request method so one call's "id" never leaks into
     * another.
     */
    private Map<String, Object> mMap;
    /**
     * Each observer field holds only the most recently created observer of its kind; a new one is
     * built for every request.
     */
    private BaseObserver<PartsMallOrderDetailsBean> mOrderDetailsObserver;
    private BaseObserver<Object> mOrderCancelObserver;
    private BaseObserver<Object> mObjectSignObserver;
    private BaseObserver<Object> mOrderDelObserver;
    private PartMallAllOrderDetailsAdapter mPartMallAllOrderDetailsAdapter;
    private ErpBaseObserver<Object> mOrderCancelFreezingLimitObserver;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        // The content view is set before super.onCreate is called, so the layout already exists
        // when the base class's onCreate runs.
        setContentView(R.layout.activity_parts_mall_ordere_details);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        //接受传值
        mIntent = getIntent();
        // Both extras are read once here and stay fixed for the life of the screen.
        mId = mIntent.getStringExtra("id");
        mOrderType = mIntent.getIntExtra("orderType", 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume (with a loading dialog) picks up changes made on screens
        // opened from here, such as payment, review or one-key stock-in, without extra result
        // handling.
        setOrderDetailsData(true);
    }

    @Override
    protected void initData() {
        // The status bar is made transparent and content draws under it, so the title bar is
        // pushed down by the status bar height next.
        ImmersionBar.with(this).transparentStatusBar().fitsSystemWindows(false).keyboardEnable(false).statusBarDarkFont(false).autoDarkModeEnable(true).init();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        // Example: with a 24dp status bar the title bar gets a 24dp top margin and sits just below
        // it.
        params.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleBar.setLayoutParams(params);
        refreshLayout.setHeader(new DefaultHeader(this));
        // Only pull-to-refresh is used; the footer is disabled, which is why onLoadmore is left
        // empty.
        refreshLayout.setEnableFooter(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpacesItemDecoration(ConvertUtils.dp2px(1)));
        // The adapter starts with no data; setOrderDetailsData fills it through setNewData after
        // each load.
        mPartMallAllOrderDetailsAdapter = new PartMallAllOrderDetailsAdapter(R.layout.item_parts_mall_all_order_details, null);
        recyclerView.setAdapter(mPartMallAllOrderDetailsAdapter);

    }


    /**
     * mShowLoading is passed to the observer: true for resume and after actions, false for
     * pull-to-refresh, where the refresh header already shows progress.
     */
    private void setOrderDetailsData(boolean mShowLoading) {
        // Every optional view is hidden before the request so that buttons from a previous status
        // never survive a reload; the success callback then shows only what the new status allows.
        layoutOrderDetailsBottom.setVisibility(View.GONE);
        tvOrderDetailsAgain.setVisibility(View.GONE);
        tvOrderDetailsCancel.setVisibility(View.GONE);
        tvOrderDetailsCanc.setVisibility(View.GONE);
        tvOrderDetailsPay.setVisibility(View.GONE);
        tvOrderDetailsDel.setVisibility(View.GONE);
        tvOrderDetailsComment.setVisibility(View.GONE);
        tvOrderDetailsLogistics.setVisibility(View.GONE);
        tvOrderDetailsSign.setVisibility(View.GONE);
        layoutOrderDetailsPayTime.setVisibility(View.GONE);
        layoutOrderDetailsSendGoodsTime.setVisibility(View.GONE);
        layoutOrderDetailsFinishTime.setVisibility(View.GONE);

        mMap = new HashMap<>();
        mMap.put("id", mId);
        mOrderDetailsObserver = new BaseObserver<PartsMallOrderDetailsBean>(this, mShowLoading) {
            @Override
            public void onSuccess(PartsMallOrderDetailsBean result) {
                // The refresh layout is null-checked because the callback can arrive after the
                // views are gone.
                if (refreshLayout != null) {
                    refreshLayout.onFinishFreshAndLoad();
                }
                mMallOrderDetailsBean = result;
                Drawable drawable = null; //订单状态
                // The bottom bar starts visible only for orderType 0; individual statuses below
                // may hide it again or open it for other order types.
                if (mOrderType == 0) {
                    layoutOrderDetailsBottom.setVisibility(View.VISIBLE);
                }
                // Statuses "0" and "2" hide the bottom bar whatever the order type. Status "1"
                // offers cancel and pay, plus the freeze-release button when return_type is "1".
                // Status "4" offers buy again and delete.
                switch (result.getStatus()) {
                    case "0"://待确认
                        mMallOrderType = "待确认";
                        drawable = getResources().getDrawable(R.mipmap.mall_icon_daique);
                        layoutOrderDetailsBottom.setVisibility(View.GONE);
                        break;
                    case "1": //待支付
                        mMallOrderType = "待付款";
                        tvOrderDetailsCancel.setVisibility(View.VISIBLE);
                        if (mMallOrderDetailsBean.getReturn_type().equals("1")) {
                            tvOrderDetailsCanc.setVisibility(View.VISIBLE);
                        }
                        tvOrderDetailsPay.setVisibility(View.VISIBLE);
                        drawable = getResources().getDrawable(R.mipmap.mall_icon_daifu);
                        break;
                    case "2"://已支付
                        mMallOrderType = "待发货"; //已经支付
                        drawable = getResources().getDrawable(R.mipmap.mall_icon_daifa);
                        layoutOrderDetailsBottom.setVisibility(View.GONE);
                        break;
                    case "3"://已发货
                        // For orderType 0 a shipped order is waiting for receipt: the sign button
                        // is shown with pay and ship times. The label depends on whether the goods
                        // were already stocked: if not, it becomes sign-plus-stock-in, but only
                        // with permission B010, otherwise the button is hidden; if already
                        // stocked, it is plain sign.
                        if (mOrderType == 0) {
                            mMallOrderType = "待收货";
                            tvOrderDetailsSign.setVisibility(View.VISIBLE);
                            layoutOrderDetailsPayTime.setVisibility(View.VISIBLE);
                            layoutOrderDetailsSendGoodsTime.setVisibility(View.VISIBLE);
                            drawable = getResources().getDrawable(R.mipmap.mall_icon_daishou);
                            if (!result.isExist()) {//未入过库
                                if (CheckPermission.getMallPermission("B010")) {
                                    tvOrderDetailsSign.setText("签收&一键入库");
                                } else {
                                    tvOrderDetailsSign.setVisibility(View.GONE);
                                }

                            } else {
                                tvOrderDetailsSign.setText("确认签收");
                            }
                        } else {
                            // For other order types, only order_type 10000 is treated as awaiting
                            // receipt and opens the bottom bar itself. Any other order_type is
                            // labelled finished and shows just the stock-in button, when not yet
                            // stocked and B010 is granted; otherwise the bar is hidden.
                            if (mMallOrderDetailsBean.getOrder_type() == 10000) {
                                mMallOrderType = "待收货";
                                layoutOrderDetailsBottom.setVisibility(View.VISIBLE);
                                tvOrderDetailsSign.setVisibility(View.VISIBLE);
                                drawable = getResources().getDrawable(R.mipmap.mall_icon_daishou);
                                if (!result.isExist()) {//未入过库
                                    if (CheckPermission.getMallPermission("B010")) {
                                        tvOrderDetailsSign.setText("签收&一键入库");
                                    } else {
                                        tvOrderDetailsSign.setVisibility(View.GONE);
                                    }
                                } else {
                                    tvOrderDetailsSign.setText("确认签收");
                                }
                            } else {
                                mMallOrderType = "已完成";
                                drawable = getResources().getDrawable(R.mipmap.mall_icon_daishou);
                                if (!result.isExist() && CheckPermission.getMallPermission("B010")) {
                                    tvOrderDetailsSign.setText("一键入库");
                                    layoutOrderDetailsBottom.setVisibility(View.VISIBLE);
                                    tvOrderDetailsSign.setVisibility(View.VISIBLE);
                                } else {
                                    layoutOrderDetailsBottom.setVisibility(View.GONE);
                                }
                            }
                        }
                        break;
                    case "4": //取消、作废
                        mMallOrderType = "已取消";
                        drawable = getResources().getDrawable(R.mipmap.mall_icon_cancled);
                        tvOrderDetailsAgain.setVisibility(View.VISIBLE);
                        tvOrderDetailsDel.setVisibility(View.VISIBLE);
                        break;
                    case "5"://完成
                        mMallOrderType = "已完成";
                        drawable = getResources().getDrawable(R.mipmap.mall_icon_comp);
                        tvOrderDetailsAgain.setVisibility(View.VISIBLE);
                        tvOrderDetailsComment.setVisibility(View.VISIBLE);
                        layoutOrderDetailsPayTime.setVisibility(View.VISIBLE);
                        layoutOrderDetailsSendGoodsTime.setVisibility(View.VISIBLE);
                        // When goods are not yet stocked, holders of B010 get the stock-in button.
                        // For orderType other than 0, buy again and review are withdrawn, leaving
                        // only stock-in. Example: orderType 1, isExist false, B010 granted gives a
                        // bar with the stock-in button alone.
                        if (!result.isExist()) {//未入过库
                            if (CheckPermission.getMallPermission("B010")) {
                                tvOrderDetailsSign.setText("一键入库");
                                tvOrderDetailsSign.setVisibility(View.VISIBLE);
                                layoutOrderDetailsBottom.setVisibility(View.VISIBLE);
                            }
                            if (mOrderType != 0) {
                                tvOrderDetailsAgain.setVisibility(View.GONE);
                                tvOrderDetailsComment.setVisibility(View.GONE);
                            }
                        }
                        break;
                    case "6": //已完成
                        mMallOrderType = "已完成";
                        drawable = getResources().getDrawable(R.mipmap.mall_icon_comp);
                        tvOrderDetailsAgain.setVisibility(View.VISIBLE);
                        layoutOrderDetailsPayTime.setVisibility(View.VISIBLE);
                        layoutOrderDetailsSendGoodsTime.setVisibility(View.VISIBLE);
                        // Same stock-in rule as status "5", except that review is never offered,
                        // so only buy again is withdrawn for orderType other than 0.
                        if (!result.isExist()) {//未入过库
                            if (CheckPermission.getMallPermission("B010")) {
                                tvOrderDetailsSign.setText("一键入库");
                                tvOrderDetailsSign.setVisibility(View.VISIBLE);
                                layoutOrderDetailsBottom.setVisibility(View.VISIBLE);
                            }

                            if (mOrderType != 0) {
                                tvOrderDetailsAgain.setVisibility(View.GONE);
                            }
                        }
                        break;
                }

                // An unmatched status leaves drawable null, which clears the header icon.
                tvOrderDetailsState.setCompoundDrawablePadding(ConvertUtils.dp2px(10));//修改drawable距离文字的距离
                tvOrderDetailsState.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                tvOrderDetailsState.setText(mMallOrderType);
                // A blank consignee name is replaced by the placeholder text; the other fields are
                // shown as received.
                tvOrderDetailsAddressName.setText(StringUtils.isEmpty(result.getConsignee_name())?"暂无":result.getConsignee_name());
                tvOrderDetailsAddressPhone.setText(result.getConsignee_mobile());
                tvOrderDetailsAddressDetails.setText(result.getConsignee_address());
                itemTvPartsMallTitleShopName.setText(result.getSupplier_name());
                mPartMallAllOrderDetailsAdapter.setNewData(result.getPartslist());
                //空数据提示
                if (result.getPartslist().size() == 0) {
                    setEmptyLayout();
                }

                // Ordered total: grey label then orange amount, both 13dp. The amount is shown
                // only with permission A001, otherwise "-".
                SpanUtils totalAmountOrderSpan = new SpanUtils()
                        .append("下单 ")
                        .setFontSize(13, true)
                        .setForegroundColor(getResources().getColor(R.color.black999))
                        .append(CheckPermission.getMallPermission("A001") ? result.getTotal_amount() : "-")
                        .setFontSize(13, true)
                        .setForegroundColor(getResources().getColor(R.color.color_FF4F00));
                tvOrderDetailsAmountOrder.setText(totalAmountOrderSpan.create());

                // Shipped total is always shown, unlike the ordered total, with an amber amount.
                SpanUtils totalAmountSpan = new SpanUtils()
                        .append("发货 ")
                        .setFontSize(13, true)
                        .setForegroundColor(getResources().getColor(R.color.black999))
                        .append(result.getFinal_total_amount())
                        .setFontSize(13, true)
                        .setForegroundColor(getResources().getColor(R.color.color_F19D01));
                tvOrderDetailsAmountSendGoods.setText(totalAmountSpan.create());

                tvOrderDetailsCountOrder.setText("下单 " + result.getCount());
                tvOrderDetailsCountSendGoods.setText("发货 " + result.getFinal_count());

                tvOrderDetailsTypeOrder.setText("下单 " + result.getKind());
                tvOrderDetailsTypeSendGoods.setText("发货 " + result.getFinal_kind());
                tvOrderDetailsOrderCode.setText(result.getOrder_sn());
                tvOrderDetailsOrderTime.setText(result.getCreated_at());
                tvOrderDetailsOrderName.setText(result.getShop_user_name());

                tvOrderDetailsPayTime.setText(result.getPay_time());
                tvOrderDetailsSendGoodsTime.setText(result.getPull_time());
                tvOrderDetailsFinishTime.setText(result.getSign_time());

                // The remark row appears only when the remark is non-empty, so an empty remark
                // leaves no blank row.
                if (!StringUtils.isEmpty(result.getRemark())) {
                    tvOrderDetailsRemark.setText(result.getRemark());
                    layoutOrderDetailsRemark.setVisibility(View.VISIBLE);
                } else {
                    layoutOrderDetailsRemark.setVisibility(View.GONE);
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                // On failure only the refresh indicator is stopped; the views keep the hidden
                // state set before the request and any data from an earlier load.
                if (refreshLayout != null) {
                    refreshLayout.onFinishFreshAndLoad();
                }
            }
        };

        // Request runs on an IO thread and results are delivered on the main thread, where the
        // observer updates the views.
        RetrofitUtil.getInstance().getApiService()
                .queryPartsMallOrderDetails(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOrderDetailsObserver);
    }


    //空数据提示
    private void setEmptyLayout() {
        // showEmptyView comes from the base activity; its view is handed to the adapter to show
        // when the list has no items.
        View emptyView = showEmptyView();
        mPartMallAllOrderDetailsAdapter.setEmptyView(emptyView);
    }

    /**
     * 订单删除
     */
    private void setOrderDel(String id) {
        mMap = new HashMap<>();
        mMap.put("id", id);
        mOrderDelObserver = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object result) {
                // A deleted order has nothing left to show, so the screen closes without setting a
                // result.
                finish();
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryPartsMallOrderDel(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOrderDelObserver);
    }

    /**
     * 订单取消
     */
    private void setOrderCancel(String id) {
        mMap = new HashMap<>();
        mMap.put("id", id);
        mOrderCancelObserver = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object result) {
                // After cancelling, the order is reloaded so the header and buttons switch to the
                // cancelled state.
                setOrderDetailsData(true);
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryPartsMallOrderCancel(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOrderCancelObserver);
    }


    /**
     * 取消冻结额度
     */
    private void setOrderCancelFreezingLimit(String id) {
        mMap = new HashMap<>();
        mMap.put("id", id);
        // This request goes through the separate ERP Retrofit service with its own observer type,
        // not the mall API used by the other actions.
        mOrderCancelFreezingLimitObserver = new ErpBaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object result) {
                // Success only hides the freeze-release button locally; the order is not reloaded,
                // so the rest of the screen stays as last loaded.
                ToastUtils.showShort("已为您取消冻结额度");
                tvOrderDetailsCanc.setVisibility(View.GONE);
            }
        };
        ErpRetrofitUtil.getInstance().getApiService()
                .queryPartsMallOrderFreezing(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOrderCancelFreezingLimitObserver);
    }

    /**
     * 订单签收
     */
    private void setOrderSign(String id) {
        mMap = new HashMap<>();
        mMap.put("id", id);
        mObjectSignObserver = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object result) {
                // The choice reads the bean as last loaded: not yet stocked opens the one-key
                // stock-in screen with the order number, already stocked reloads the details so
                // the new status shows.
                if (!mMallOrderDetailsBean.isExist()) {//未入过库
                    mIntent = new Intent(PartsMallOrderDetailsActivity.this, PartsMallOrderOneKeyWarehouseActivity.class);
                    mIntent.putExtra("orderCode", mMallOrderDetailsBean.getOrder_sn());
                    startActivity(mIntent);
                } else {
                    setOrderDetailsData(true);
                }

            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryPartsMallOrderSign(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mObjectSignObserver);
    }


    //复制订单号
    public void copyTextToSystem(Context context, String content) {
        // Puts the text into the system clipboard as plain text under a fixed label, then confirms
        // with a toast.
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);//获取系统剪贴板
        ClipData clipData = ClipData.newPlainText("Label", content);//创建一个 clipData 然后赋值给剪贴板
        manager.setPrimaryClip(clipData);//传递给剪贴板
        ToastUtils.showShort("已复制内容");
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title-bar back button ends the screen the same way as the hardware back key,
                // returning the status result.
                finishActivity();
            }
        });


        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads without the loading dialog.
                setOrderDetailsData(false);
            }

            @Override
            public void onLoadmore() {

            }
        });


        tvOrderDetailsSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every click handler first drops clicks that NoDoubleClickUtils reports as too
                // quick, so one tap cannot fire a request or open a screen twice.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Statuses "5" and "6" are already finished, so the button there means stock-in
                // only and opens the stock-in screen directly. Any other status calls the sign API
                // first, and its callback decides what follows.
                if (!mMallOrderDetailsBean.getStatus().equals("5") && !mMallOrderDetailsBean.getStatus().equals("6")) {
                    setOrderSign(mMallOrderDetailsBean.getId());
                } else { //一键入库
                    if (!mMallOrderDetailsBean.isExist()) {//未入过库
                        mIntent = new Intent(PartsMallOrderDetailsActivity.this, PartsMallOrderOneKeyWarehouseActivity.class);
                        mIntent.putExtra("orderCode", mMallOrderDetailsBean.getOrder_sn());
                        startActivity(mIntent);
                    }
                }
            }
        });

        tvOrderDetailsDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Delete and cancel share one confirmation dialog; the flag picks the message and
                // the request sent on confirm.
                orderShowDialog(false);
            }
        });

        tvOrderDetailsCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                orderShowDialog(true);
            }
        });

        tvOrderDetailsPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Bundle bundle = new Bundle();
                Intent intent = new Intent();
                // Payment screens receive the order id, order number, total amount as money, and
                // the "mall" intent type.
                bundle.putString("id", mMallOrderDetailsBean.getId());
                bundle.putString("orderSn", mMallOrderDetailsBean.getOrder_sn());
                bundle.putString("money", mMallOrderDetailsBean.getTotal_amount());
                bundle.putString("intentType", "mall");
                // When either CommonUtils check is true, the alternative payment-method screen is
                // opened; otherwise the standard parts-mall one.
                if(CommonUtils.isLsd() || CommonUtils.isJx()){
                    intent.setClass(PartsMallOrderDetailsActivity.this, JXMonthPaymentMethodActivity.class);
                }else{
                    intent.setClass(PartsMallOrderDetailsActivity.this, PartsMallPaymentMethodActivity.class);
                }
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        tvOrderDetailsCanc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Releases the frozen credit of the loaded order without a confirmation dialog.
                setOrderCancelFreezingLimit(mMallOrderDetailsBean.getId());
            }
        });

        tvOrderDetailsComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                mIntent = new Intent(PartsMallOrderDetailsActivity.this, PartsMallOrderCommentActivity.class);
                mIntent.putExtra("id", mMallOrderDetailsBean.getId());
                startActivity(mIntent);
            }
        });
        tvOrderDetailsAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                mIntent = new Intent(PartsMallOrderDetailsActivity.this, PartsMallConfirmOrderActivity.class);
                // Buy again passes the id from this screen's own extra, and "againIn" as a string
                // orderType, to the confirm-order screen.
                mIntent.putExtra("orderId", mId);
                mIntent.putExtra("orderType", "againIn");
                startActivity(mIntent);
            }
        });

        itemLayoutPartsMallTitleShopName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Unlike the other handlers, this one returns when no order has loaded yet,
                // because the supplier number comes from the bean.
                if (mMallOrderDetailsBean == null) {
                    return;
                }
                PhoneUtils.dial(mMallOrderDetailsBean.getSupplier_mobile());
            }
        });

        tvOrderDetailsCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Copies whatever the order-number view currently shows, which is the order_sn
                // from the last load.
                copyTextToSystem(PartsMallOrderDetailsActivity.this, tvOrderDetailsOrderCode.getText().toString());
            }
        });
    }


    /**
     * isCancel true asks to confirm cancelling, false to confirm deleting. The request is sent
     * only on the confirm button; both buttons dismiss the dialog.
     */
    public void orderShowDialog(boolean isCancel) {
        MyMessageDialog dialog = new MyMessageDialog(PartsMallOrderDetailsActivity.this);
        dialog.setTitle("提示");
        dialog.setMessage(isCancel ? "确认取消？" : "确定删除？");
        dialog.setNoOnclickListener("取消", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                dialog.dismiss();
            }
        });
        dialog.setYesOnclickListener("确定", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                if (isCancel) {
                    setOrderCancel(mMallOrderDetailsBean.getId());
                } else {
                    setOrderDel(mMallOrderDetailsBean.getId());
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void finishActivity(){
        Intent intent = new Intent();
        // 详情尚未加载时不带状态返回
        intent.putExtra("status", mMallOrderDetailsBean != null ? mMallOrderDetailsBean.getStatus() : null);
        // Result code 100 carries the order's last known status so the calling list can update
        // that order.
        setResult(100, intent);
        PartsMallOrderDetailsActivity.this.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The result is set and the screen finished before the default key handling runs, for
        // the back key only.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishActivity();
        }
        return super.onKeyDown(keyCode, event);
    }
}
