/*
 * Displays one service order for a shop worker and runs the actions available on its line items.
 * Every resume and every pull-to-refresh reloads the order. The reload fills the header, the
 * amounts and the list of detail items, then selects one item: either the id passed in the extras
 * or the first row. The selected item's state decides which bottom action bar is shown, and the
 * selection stores sheetId and detailsId, which the action requests read. Successful actions
 * reload the order. Each request's observer is kept in a field, replaced on the next call and
 * destroyed in onDestroy.
 */
package com.evsavel.partshelper.activitys.orderManage;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.OrderManageDetailsAdapter;
import com.evsavel.partshelper.bean.AppointmentInfoBean;
import com.evsavel.partshelper.bean.OrderManageDetailsBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderManageDetailsActivity extends BaseActivity {

    /**
     * ButterKnife.bind in onCreate injects each bound field below from the matching layout id, so
     * they are null before that call.
     */
    @Bind({R.id.title_bar})
    MyTitleBar titleBar;
    @Bind({R.id.refresh_layout})
    SpringView refreshLayout;
    @Bind({R.id.scroll_view})
    NestedScrollView scrollView;
    @Bind({R.id.tv_details_code})
    TextView tvDetailsCode;
    @Bind({R.id.tv_details_copy})
    TextView tvDetailsCopy;
    @Bind({R.id.tv_details_pay_state})
    TextView tvDetailsPayState;
    @Bind({R.id.layout_details_pay_time})
    LinearLayout layoutDetailsPayTime;
    @Bind({R.id.img_details_image})
    ImageView imgDetailsImage;
    @Bind({R.id.tv_details_name})
    TextView tvDetailsName;
    @Bind({R.id.tv_details_price})
    TextView tvDetailsPrice;
    @Bind({R.id.tv_details_count})
    TextView tvDetailsCount;
    @Bind({R.id.tv_details_order_amount})
    TextView tvDetailsOrderAmount; //订单金额
    @Bind({R.id.tv_details_pay_amount})
    TextView tvDetailsPayAmount; //实际支付
    @Bind({R.id.tv_details_order_time})
    TextView tvDetailsOrderTime;
    @Bind({R.id.tv_details_pay_mode})
    TextView tvDetailsPayMode;
    @Bind({R.id.tv_details_pay_time})
    TextView tvDetailsPayTime;
    @Bind({R.id.tv_details_source})
    TextView tvDetailsSource;
    @Bind({R.id.tv_details_customer_name})
    TextView tvDetailsCustomerName;
    @Bind({R.id.img_details_call})
    ImageView imgDetailsCall;
    @Bind({R.id.tv_details_customer_phone})
    TextView tvDetailsCustomerPhone;
    @Bind({R.id.recycler_view})
    RecyclerView recyclerView;
    /**
     * Outer container of the action bar. setLayoutBottom shows it with at most one of the three
     * inner variants (single button, two buttons, three buttons), or hides it entirely.
     */
    @Bind({R.id.layout_details_bottom})
    LinearLayout layoutDetailsBottom;
    @Bind({R.id.tv_details_bottom_type01})
    TextView tvDetailsBottomType01;
    @Bind({R.id.tv_bottom_type02_left})
    TextView tvBottomType02Left;
    @Bind({R.id.tv_bottom_type02_right})
    TextView tvBottomType02Right;
    @Bind({R.id.tv_bottom_type03_left})
    TextView tvBottomType03Left;
    @Bind({R.id.tv_bottom_type03_center})
    TextView tvBottomType03Center;
    @Bind({R.id.tv_bottom_type03_right})
    TextView tvBottomType03Right;
    @Bind({R.id.layout_details_bottom_type02})
    LinearLayout layoutDetailsBottomType02;
    @Bind({R.id.layout_details_bottom_type03})
    LinearLayout layoutDetailsBottomType03;
    /**
     * Price breakdown with voucher, red packet and membership card deductions. It is shown only
     * for order type 1, in place of layoutDetailsUnProject.
     */
    @Bind({R.id.layout_order_details_project})
    LinearLayout layoutOrderDetailsProject;
    @Bind({R.id.tv_details_order_project_amount})
    TextView tvDetailsOrderProjectAmount; //订单金额（会员项目使用）
    @Bind({R.id.tv_details_order_project_voucher})
    TextView tvDetailsOrderProjectVoucher; //代金券金额
    @Bind({R.id.tv_details_order_project_red_packet})
    TextView tvDetailsOrderProjectRedPacket; //红包金额
    @Bind({R.id.tv_details_order_project_vip})
    TextView tvDetailsOrderProjectVip; //会员卡金额
    @Bind({R.id.tv_details_project_pay_amount})
    TextView tvDetailsProjectPayAmount; //项目支付金额
    @Bind({R.id.layout_details_unproject})
    LinearLayout layoutDetailsUnProject;
    /**
     * Section holding the detail list. After the type switch, its final visibility is decided by
     * whether the detail list is empty.
     */
    @Bind({R.id.layout_details_subscribe})
    LinearLayout layoutDetailsSubscribe;
    @Bind({R.id.share_user_layout})
    LinearLayout shareUserLayout;
    @Bind({R.id.share_user_txt})
    TextView shareUserTxt;
    @Bind({R.id.share_tel_layout})
    LinearLayout shareTelLayout;
    @Bind({R.id.share_tel_txt})
    TextView shareTelTxt;

    private LinearLayoutManager manager;
    private OrderManageDetailsAdapter mOrderManageDetailsAdapter;
    /**
     * Shared by every navigation in this screen; each click overwrites it before startActivity.
     */
    private Intent intent;
    /**
     * Order id from the launching intent, sent to queryOrderManageDetails on every reload.
     */
    private String id;
    /**
     * sheetId and detailsId belong to the currently selected detail item. setLayoutBottom resets
     * both to "" when nothing is selected, and the action requests send these values.
     */
    private String sheetId = "";
    private String detailsId = "";
    /**
     * Name of the item the user last selected by tapping, or "" after a deselect. It is passed to
     * RegisterAppointmentActivity.
     */
    private String projectName;
    /**
     * Worker fields are copied from each details response and sent with the coupon verification
     * request.
     */
    private String workerId;
    private String workerName;
    private String workerPosition;
    private String customerId = "";
    /**
     * Request body shared by the action methods. Each method assigns a fresh HashMap before
     * filling it, so a request already sent keeps its own map.
     */
    private HashMap<String, Object> map;
    private BaseObserver<OrderManageDetailsBean> mOrderManageDetailsObserver;
    private BaseObserver<AppointmentInfoBean> mAppointmentInfoObserver;
    private BaseObserver<Object> mUpdateStateObserver;
    private BaseObserver<Object> mNoOrderObserver;
    private BaseObserver<Object> mCouponCodeObserver;
    private List<OrderManageDetailsBean.DetailListBean> mDetailsList;
    /**
     * Maps row index to selected flag. Both the reload and the row click fill an entry for every
     * index with at most one true, and setLayoutBottom relies on the entry for its index being
     * present.
     */
    private Map<Integer, Boolean> mCheckedMap;
    private String checkedDetailsId = ""; //传过来的，自选id
    private int listSize = 0; //状态为2、3、4的项目数量

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views are bound before super.onCreate, so the bound fields are
        // already non-null for any hook the base class runs during its own onCreate.
        setContentView(R.layout.activity_order_manage_details);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here also refreshes the screen after returning from the remark, appointment or
        // scanner screens. Because onActivityResult runs before onResume, a scan result starts its
        // verification request just before this reload.
        detailsData(true);
    }

    @Override
    protected void getExtras() {
        intent = getIntent();
        id = intent.getStringExtra("id");
        // Optional. When absent it is null, and the blankj StringUtils.isEmpty checks in
        // detailsData treat null as empty, which falls back to selecting the first row.
        checkedDetailsId = intent.getStringExtra("checkedDetailsId");
    }

    @Override
    protected void initData() {
        refreshLayout.setHeader(new DefaultHeader(this));
        refreshLayout.setEnableFooter(false);
        mCheckedMap = new HashMap<>();
        mDetailsList = new ArrayList<>();
        manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        // The adapter starts on an empty list. Each reload hands it the response's list through
        // setNewData.
        mOrderManageDetailsAdapter = new OrderManageDetailsAdapter(R.layout.item_order_details, mDetailsList);
        recyclerView.setAdapter(mOrderManageDetailsAdapter);
    }

    //工单详情
    private void detailsData(boolean isShowDialog) {
        // Each call builds a new observer and replaces any pending one. The latest one is held in
        // the field and destroyed in onDestroy.
        if (mOrderManageDetailsObserver != null) {
            mOrderManageDetailsObserver.destroy();
        }
        // isShowDialog is forwarded to BaseObserver. The pull-to-refresh path passes false, while
        // onResume and the post-action reloads pass true.
        mOrderManageDetailsObserver = new BaseObserver<OrderManageDetailsBean>(this, isShowDialog) {
            @Override
            public void onSuccess(OrderManageDetailsBean orderManageDetailsBean) {
                if (refreshLayout != null) {
                    // The refresh header is finished on both success and failure so the pull
                    // gesture never stays stuck open. The null check covers a callback arriving
                    // after the views are gone.
                    refreshLayout.onFinishFreshAndLoad();
                }
                workerId = orderManageDetailsBean.getWorkerId();
                workerName = orderManageDetailsBean.getWorkerName();
                workerPosition = orderManageDetailsBean.getWorkerPosition();
                customerId = orderManageDetailsBean.getCustomerId();
                tvDetailsCode.setText(orderManageDetailsBean.getSheetCode());
                // The pay-time row is made visible first because the views are reused across
                // reloads. Only states 0 and 1 hide it again, and a state outside 0–9 leaves the
                // previous status text in place.
                layoutDetailsPayTime.setVisibility(View.VISIBLE);
                switch (orderManageDetailsBean.getSheetState()) {
                    case 0:
                        tvDetailsPayState.setText("已取消");
                        layoutDetailsPayTime.setVisibility(View.GONE);
                        break;
                    case 1:
                        tvDetailsPayState.setText("待付款");
                        layoutDetailsPayTime.setVisibility(View.GONE);
                        break;
                    case 2:
                        tvDetailsPayState.setText("待预约");
                        break;
                    case 3:
                        tvDetailsPayState.setText("预约过期");
                        break;
                    case 4:
                        tvDetailsPayState.setText("预约取消");
                        break;
                    case 5:
                        tvDetailsPayState.setText("待确认");
                        break;
                    case 6:
                        tvDetailsPayState.setText("待服务");
                        break;
                    case 7:
                        tvDetailsPayState.setText("待评论");
                        break;
                    case 8:
                        tvDetailsPayState.setText("待回复");
                        break;
                    case 9:
                        tvDetailsPayState.setText("已完成");
                        break;
                }
                // Defaults are restored before the type switch so that a previous reload's type
                // cannot leave the wrong sections visible.
                layoutDetailsUnProject.setVisibility(View.VISIBLE);
                layoutOrderDetailsProject.setVisibility(View.GONE);
                layoutDetailsSubscribe.setVisibility(View.VISIBLE);
                switch (orderManageDetailsBean.getType()) {
                    case 1:
                        layoutOrderDetailsProject.setVisibility(View.VISIBLE);
                        layoutDetailsUnProject.setVisibility(View.GONE);
                        break;
                    case 2:
                        break;
                    case 3:
                        // The GONE set here does not last, because the detail-list size check
                        // further down sets this same layout to VISIBLE or GONE on every
                        // successful load.
                        layoutDetailsSubscribe.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
                tvDetailsOrderTime.setText(orderManageDetailsBean.getSheetTime());
                tvDetailsPayTime.setText(orderManageDetailsBean.getPayTime());
                String shareUserStr = orderManageDetailsBean.getSharePerson();
                shareUserTxt.setText(shareUserStr);
                String shareTelStr = orderManageDetailsBean.getSharePersonMobile();
                shareTelTxt.setText(shareTelStr);
                // Only source "1" writes a label. Any other value leaves whatever text the view
                // already had.
                if (StringUtils.equals(orderManageDetailsBean.getSource(), "1")) {
                    tvDetailsSource.setText("公众号");
                }
                // The image is sized to 35dp and centered inside. pic_def2 is shown while loading,
                // on a load error, and when the path is null.
                RequestOptions options = new RequestOptions()
                        .override(ConvertUtils.dp2px(35))
                        .centerInside()
                        .placeholder(R.mipmap.pic_def2)
                        .error(R.mipmap.pic_def2)
                        .fallback(R.mipmap.pic_def2);
                Glide.with(OrderManageDetailsActivity.this)
                        .load(orderManageDetailsBean.getPhotoPath())
                        .apply(options)
                        .into(imgDetailsImage);
                tvDetailsName.setText(orderManageDetailsBean.getTypeName());
                // Builds "¥ " at 12dp and the price at 16dp, both in the blue color. For example,
                // a typePrice of 99 renders as a small "¥ " followed by a larger "99".
                SpanUtils spanUtils = new SpanUtils()
                        .append("¥ ").setFontSize(12, true).setForegroundColor(getResources().getColor(R.color.blue))
                        .append("" + orderManageDetailsBean.getTypePrice()).setFontSize(16, true).setForegroundColor(getResources().getColor(R.color.blue));
                tvDetailsPrice.setText(spanUtils.create());
                tvDetailsCount.setText("x" + orderManageDetailsBean.getCount());
                tvDetailsOrderAmount.setText("¥ " + orderManageDetailsBean.getMoney()); //原价
                tvDetailsPayAmount.setText("¥ " + orderManageDetailsBean.getRealMoney()); //实际支付
                // Null amounts display as "0.00". For example, a null voucher amount shows "-¥
                // 0.00" rather than an empty deduction.
                tvDetailsOrderProjectAmount.setText("¥ " + (orderManageDetailsBean.getMoney() == null ? "0.00" : orderManageDetailsBean.getMoney()));
                tvDetailsOrderProjectVoucher.setText("-¥ " + (orderManageDetailsBean.getVoucherMoney() == null ? "0.00" : orderManageDetailsBean.getVoucherMoney()));
                tvDetailsOrderProjectRedPacket.setText("-¥ " + (orderManageDetailsBean.getRedEnvelopesMoney() == null ? "0.00" : orderManageDetailsBean.getRedEnvelopesMoney()));
                tvDetailsOrderProjectVip.setText("-¥ " + (orderManageDetailsBean.getCardMoney() == null ? "0.00" : orderManageDetailsBean.getCardMoney()));//会员卡项目
                tvDetailsProjectPayAmount.setText("¥ " + orderManageDetailsBean.getRealMoney()); //实际支付（会员卡项目）
                // The field now refers to the response's list, which is the same list the adapter
                // is given below and which the row-click handler later iterates.
                mDetailsList = orderManageDetailsBean.getDetailList();
                // Both the map and the count are rebuilt from scratch on each reload, so stale
                // entries or counts from an earlier load do not carry over.
                mCheckedMap.clear();
                listSize = 0;
                if (mDetailsList.size() > 0) {
                    layoutDetailsSubscribe.setVisibility(View.VISIBLE);
                    for (int i = 0; i < mDetailsList.size(); i++) {
                        // With a passed id, only the matching row is marked. For ids [a, b, c] and
                        // checkedDetailsId "b", the map becomes {0:false, 1:true, 2:false}.
                        // Without an id, row 0 is selected. If no id matches, every entry is
                        // false.
                        if (!StringUtils.isEmpty(checkedDetailsId)) {
                            if (StringUtils.equals(checkedDetailsId, mDetailsList.get(i).getId())) {
                                mCheckedMap.put(i, true);
                            } else {
                                mCheckedMap.put(i, false);
                            }
                        } else {
                            if (i == 0) {
                                mCheckedMap.put(i, true);
                            } else {
                                mCheckedMap.put(i, false);
                            }
                        }
                        // Counts rows in states 2, 3 or 4. For example, row states [2, 5, 4] give
                        // listSize 2, which is later passed to RegisterAppointmentActivity.
                        switch (mDetailsList.get(i).getState()) {
                            case 2:
                                listSize++;
                                break;
                            case 3:
                                listSize++;
                                break;
                            case 4:
                                listSize++;
                                break;
                        }
                    }
                } else {
                    layoutDetailsSubscribe.setVisibility(View.GONE);
                }
                // The checked map is handed over before setNewData so that rows are bound with the
                // new selection.
                mOrderManageDetailsAdapter.setCheckedMap(mCheckedMap);
                mOrderManageDetailsAdapter.setNewData(mDetailsList);
                // The bar is configured for the selected row. If the passed id matches no row,
                // setLayoutBottom is not called, and the bar keeps the visibility it had before
                // this reload.
                if (mDetailsList.size() > 0) {
                    if (!StringUtils.isEmpty(checkedDetailsId)) {
                        for (int i = 0; i < mDetailsList.size(); i++) {
                            if (StringUtils.equals(checkedDetailsId, mDetailsList.get(i).getId())) {
                                setLayoutBottom(mCheckedMap, i);
                            }
                        }
                    } else {
                        setLayoutBottom(mCheckedMap, 0);
                    }
                }
                tvDetailsCustomerName.setText(orderManageDetailsBean.getCustomerName());
                tvDetailsCustomerPhone.setText(orderManageDetailsBean.getCustomerPhone());
            }

            // After the base failure handling runs, the refresh header is closed so the user can
            // pull again.
            @Override
            protected void onFail(String error) {
                super.onFail(error);
                if (refreshLayout != null) {
                    refreshLayout.onFinishFreshAndLoad();
                }
            }
        };
        // The request runs on the io scheduler and the result is delivered on the main thread,
        // which is why onSuccess can touch the views directly.
        RetrofitUtil.getInstance().getApiService().queryOrderManageDetails(id)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOrderManageDetailsObserver);
    }

    //核销券码
    private void setCouponCodeCheck(Dialog dialog, String code) {
        if (mCouponCodeObserver != null) {
            mCouponCodeObserver.destroy();
        }
        // Verifies a coupon code against the selected detail item (detailsId) and sends along the
        // worker identity taken from the last details response.
        map = new HashMap<>();
        map.put("id", detailsId);
        map.put("workerId", workerId);
        map.put("workerPosition", workerPosition);
        map.put("workerName", workerName);
        map.put("qrCode", code);
        mCouponCodeObserver = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object o) {
                // The order is reloaded to show the new state. The dialog is dismissed only on
                // success, so a rejected code leaves the input dialog open for another try.
                // Scanner results pass null here.
                detailsData(true);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().queryCouponCodeCheck(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mCouponCodeObserver);
    }

    //预约信息
    private void setAppointmentInfoData() {
        if (mAppointmentInfoObserver != null) {
            mAppointmentInfoObserver.destroy();
        }
        mAppointmentInfoObserver = new BaseObserver<AppointmentInfoBean>(this, true) {
            @Override
            public void onSuccess(AppointmentInfoBean appointmentVehicleBean) {
                // Step two of confirming an appointment: the fetched appointment details are shown
                // in a dialog, and that dialog's OK button calls setUpdateState.
                confirmAppointment(appointmentVehicleBean);
            }
        };
        RetrofitUtil.getInstance().getApiService().queryAppointmentInfo(detailsId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mAppointmentInfoObserver);
    }

    //确认预约
    private void setUpdateState() {
        if (mUpdateStateObserver != null) {
            mUpdateStateObserver.destroy();
        }
        map = new HashMap<>();
        map.put("id", detailsId);
        // Moves the selected item to state 6. In detailsData's labels that is from "待确认" (awaiting
        // confirmation) to "待服务" (awaiting service), which then switches the bar to the coupon
        // buttons.
        map.put("state", 6);
        mUpdateStateObserver = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object o) {
                detailsData(true);
            }
        };
        RetrofitUtil.getInstance().getApiService().queryUpdateState(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mUpdateStateObserver);
    }

    //不接单
    private void setNoOrderData(String content) {
        if (mNoOrderObserver != null) {
            mNoOrderObserver.destroy();
        }
        map = new HashMap<>();
        map.put("id", detailsId);
        // The reason may be an empty string, because the refusal dialog allows submitting without
        // text.
        map.put("refuseContent", content);
        mNoOrderObserver = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object o) {
                detailsData(true);
            }
        };
        RetrofitUtil.getInstance().getApiService().queryNoOrder(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mNoOrderObserver);
    }

    //复制订单号
    public void copyTextToSystem(Context context, String text) {
        // The text is placed on the system clipboard under the clip label "Label", and a short
        // toast confirms the copy.
        ClipboardManager cbm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cbm.setPrimaryClip(ClipData.newPlainText("Label", text));
        ToastUtils.showShort("已复制内容");
    }

    /**
     * @param map 各项的选中状态
     * @param id  列表项索引
     */
    private void setLayoutBottom(Map<Integer, Boolean> map, int id) {
        //底部布局
        layoutDetailsBottom.setVisibility(View.GONE);
        // Every variant is hidden first, so item states with no case below (for example 7 or 9)
        // end with the whole bar hidden.
        tvDetailsBottomType01.setVisibility(View.GONE);
        layoutDetailsBottomType02.setVisibility(View.GONE);
        layoutDetailsBottomType03.setVisibility(View.GONE);
        // Item states map to bars as follows: 2, 3 and 4 get the three-button bar; 5 gets
        // refuse/confirm; 6 gets enter-code/scan; 8 gets a single reply button.
        switch (mOrderManageDetailsAdapter.getItem(id).getState()) {
            case 2:
                layoutDetailsBottom.setVisibility(View.VISIBLE);
                layoutDetailsBottomType03.setVisibility(View.VISIBLE);
                break;
            case 3:
                layoutDetailsBottom.setVisibility(View.VISIBLE);
                layoutDetailsBottomType03.setVisibility(View.VISIBLE);
                break;
            case 4:
                layoutDetailsBottom.setVisibility(View.VISIBLE);
                layoutDetailsBottomType03.setVisibility(View.VISIBLE);
                break;
            case 5:
                layoutDetailsBottom.setVisibility(View.VISIBLE);
                layoutDetailsBottomType02.setVisibility(View.VISIBLE);
                // The click listeners in setListener pick their action by comparing these exact
                // labels, so any label changed here must also be changed in those comparisons.
                tvBottomType02Left.setText("不接单");
                tvBottomType02Right.setText("确认预约");
                break;
            case 6:
                layoutDetailsBottom.setVisibility(View.VISIBLE);
                layoutDetailsBottomType02.setVisibility(View.VISIBLE);
                tvBottomType02Left.setText("输入券码");
                tvBottomType02Right.setText("扫码确认");
                break;
            case 8:
                layoutDetailsBottom.setVisibility(View.VISIBLE);
                tvDetailsBottomType01.setVisibility(View.VISIBLE);
                tvDetailsBottomType01.setText("回复");
                break;
        }
        // Unboxing requires an entry for this index, and both callers fill every index first. An
        // unselected row hides the bar and clears both ids, so no action runs against a stale
        // item.
        if (!map.get(id)) {
            layoutDetailsBottom.setVisibility(View.GONE);
            sheetId = "";
            detailsId = "";
        } else {
            // These ids become the target of every bar action until the selection changes.
            sheetId = mOrderManageDetailsAdapter.getItem(id).getSheetId();
            detailsId = mOrderManageDetailsAdapter.getItem(id).getId();
        }
        // notifyDataSetChanged rebinds every row so that the checkboxes reflect the single
        // selection now in the map.
        mOrderManageDetailsAdapter.setCheckedMap(mCheckedMap);
        mOrderManageDetailsAdapter.notifyDataSetChanged();
    }

    //输入券码
    private void addVehicleDialog() {
        // Single-line code input dialog. The coupon request itself is sent only when OK is pressed
        // with a non-empty code.
        final Dialog dialog = new Dialog(this, R.style.dialog);
        View view = View.inflate(this, R.layout.appointment_vehicle_dialog, null);
        TextView titleText = view.findViewById(R.id.tv_dialog_title);
        final EditText message = view.findViewById(R.id.et_dialog_message);
        final TextView cancel = view.findViewById(R.id.tv_dialog_cancel);
        final TextView ok = view.findViewById(R.id.tv_dialog_ok);
        dialog.setContentView(view);
        titleText.setText("输入券码");
        message.setHint("请输入正确的券码");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) { //防止重复点击
                    return;
                }
                dialog.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) { //防止重复点击
                    return;
                }
                // The code is upper-cased before sending, the same way scanner results are in
                // onActivityResult, so typed and scanned codes reach the server in the same case.
                if (!com.evsavel.partshelper.utils.StringUtils.isEmpty(message.getText().toString())) {
                    // The dialog is passed along so that it closes only after the server accepts
                    // the code.
                    setCouponCodeCheck(dialog, message.getText().toString().toUpperCase());
                } else {
                    ToastUtils.showShort("请输入券码");
                }
            }
        });
        dialog.show();
    }

    //不接单
    private void noOrders() {
        final Dialog dialog = new Dialog(this, R.style.dialog);
        View view = View.inflate(this, R.layout.appointment_vehicle_dialog, null);
        TextView titleText = view.findViewById(R.id.tv_dialog_title);
        final EditText message = view.findViewById(R.id.et_dialog_message);
        // Reuses the code-input layout but enlarges the field. setMargins and height take pixels,
        // so this is a fixed 300px box rather than a density-scaled one.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(message.getLayoutParams());
        layoutParams.setMargins(32, 60, 32, 0);
        layoutParams.height = 300;
        message.setLayoutParams(layoutParams);
        message.setGravity(Gravity.TOP);
        // Multi-line input with top-aligned text, so a longer refusal reason wraps inside the
        // enlarged box instead of scrolling sideways.
        message.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        message.setSingleLine(false);
        message.setHorizontallyScrolling(false);
        final TextView cancel = view.findViewById(R.id.tv_dialog_cancel);
        final TextView ok = view.findViewById(R.id.tv_dialog_ok);
        dialog.setContentView(view);
        titleText.setText("拒绝理由");
        message.setHint("请输入拒绝理由，也可不填写");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) { //防止重复点击
                    return;
                }
                dialog.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) { //防止重复点击
                    return;
                }
                // The reason is optional. The dialog closes right away, without waiting for the
                // refusal request to finish.
                setNoOrderData(message.getText().toString());
                dialog.dismiss();
            }
        });
        dialog.show();
        //限制最多8行
        message.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Past 8 lines, one character is removed. For example, pressing enter at the end
                // of an 8-line text makes 9 lines, and the trailing newline is dropped.
                if (message.getLineCount() > 8) {
                    String str = editable.toString();
                    int cursor = message.getSelectionStart();
                    // With a plain cursor strictly inside the text, the character just before the
                    // cursor (normally the one just typed) is removed. A selection, or a cursor at
                    // the start or end, drops the last character instead.
                    if (cursor == message.getSelectionEnd() && cursor < str.length() && cursor >= 1) {
                        //光标放在中间的时候
                        str = str.substring(0, cursor - 1) + str.substring(cursor);
                    } else {
                        //光标在末尾的时候
                        str = str.substring(0, editable.length() - 1);
                    }
                    // setText fires this watcher again, and afterwards the cursor is always placed
                    // at the end, even when the edit was in the middle.
                    message.setText(str);
                    message.setSelection(message.getText().length());
                }
            }
        });
    }

    //确认预约
    private void confirmAppointment(AppointmentInfoBean appointmentVehicleBean) {
        final Dialog dialog = new Dialog(this, R.style.dialog);
        View view = View.inflate(this, R.layout.appointment_confirm_dialog, null);
        TextView titleText = view.findViewById(R.id.tv_dialog_title);
        TextView tvDialogProject = view.findViewById(R.id.tv_dialog_project);
        TextView tvDialogTechnician = view.findViewById(R.id.tv_dialog_technician);
        TextView tvDialogTime = view.findViewById(R.id.tv_dialog_time);
        TextView tvDialogCar = view.findViewById(R.id.tv_dialog_car);
        tvDialogProject.setText(appointmentVehicleBean.getName());
        tvDialogTechnician.setText(appointmentVehicleBean.getOrderManagerName());
        tvDialogTime.setText(appointmentVehicleBean.getOrderTime());
        tvDialogCar.setText(appointmentVehicleBean.getOrderCar());
        // Project names of 12 or more characters are left-aligned so they wrap from the start.
        // Shorter names stay right-aligned next to their label.
        if (tvDialogProject.getText().toString().length() >= 12) {
            tvDialogProject.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        } else {
            tvDialogProject.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        }
        TextView tvDialogMessage = view.findViewById(R.id.tv_dialog_message);
        tvDialogMessage.setMovementMethod(ScrollingMovementMethod.getInstance());
        // An empty or null comment shows "暂无备注" (no remarks). The message view scrolls so that
        // long comments fit.
        if (!StringUtils.isEmpty(appointmentVehicleBean.getOrderComment())) {
            tvDialogMessage.setText(appointmentVehicleBean.getOrderComment());
        } else {
            tvDialogMessage.setText("暂无备注");
        }
        final TextView cancel = view.findViewById(R.id.tv_dialog_cancel);
        final TextView ok = view.findViewById(R.id.tv_dialog_ok);
        //设置Dialog宽度为窗口宽度的80%
        int width = (int) (0.8 * getWindow().getWindowManager().getDefaultDisplay().getWidth());
        // The dialog width is 80% of the display width. For example, a 1080px-wide display gives
        // 864px, while the height wraps the content.
        dialog.setContentView(view, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        titleText.setText("预约详情");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) { //防止重复点击
                    return;
                }
                dialog.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) { //防止重复点击
                    return;
                }
                // The state update is sent and the dialog closes immediately. The screen reloads
                // only when the update succeeds.
                setUpdateState();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //下拉刷新
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() { //下拉刷新
                // Pull-to-refresh reloads with false, so BaseObserver is not asked to show its
                // dialog while the pull header is already showing progress.
                detailsData(false);
            }

            @Override
            public void onLoadmore() {
            }
        });
        imgDetailsCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) { //防止重复点击
                    return;
                }
                // Dials whatever number the phone view currently shows, which is the customer
                // phone from the last successful load.
                PhoneUtils.dial(tvDetailsCustomerPhone.getText().toString());
            }
        });
        mOrderManageDetailsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                // Looks up the tapped row's checkbox so its current checked state decides whether
                // the tap selects or deselects the row.
                CheckBox cbItemAppointmentState = (CheckBox) mOrderManageDetailsAdapter.getViewByPosition(recyclerView, i, R.id.cb_item_appointment_state);
                // Every row is cleared first, keeping at most one selection. For example, if row 1
                // is selected and the user taps row 2, row 1 becomes false before row 2 is
                // evaluated.
                for (int j = 0; j < mDetailsList.size(); j++) {
                    mCheckedMap.put(j, false);
                }
                switch (view.getId()) {
                    case R.id.layout_item_appointment_top:
                        // Tapping the row header does not toggle the checkbox, so the state read
                        // here is the old one: a checked row becomes unselected, and an unchecked
                        // row becomes selected.
                        if (cbItemAppointmentState.isChecked()) {
                            mCheckedMap.put(i, false);
                            projectName = "";
                        } else {
                            mCheckedMap.put(i, true);
                            projectName = mOrderManageDetailsAdapter.getItem(i).getName();
                        }
                        setLayoutBottom(mCheckedMap, i);
                        break;
                    case R.id.cb_item_appointment_state:
                        // A CheckBox toggles itself before its click callback runs, so isChecked
                        // already holds the new value and is copied into the map directly.
                        if (cbItemAppointmentState.isChecked()) {
                            mCheckedMap.put(i, true);
                            projectName = mOrderManageDetailsAdapter.getItem(i).getName();
                        } else {
                            mCheckedMap.put(i, false);
                            projectName = "";
                        }
                        setLayoutBottom(mCheckedMap, i);
                        break;
                    case R.id.tv_item_appointment_customer_remark:
                        intent = new Intent(OrderManageDetailsActivity.this, RemarkDetailsActivity.class);
                        // Opens remarks for the tapped row's item.
                        intent.putExtra("detailsId", mOrderManageDetailsAdapter.getItem(i).getId());
                        startActivity(intent);
                        break;
                }
            }
        });
        tvDetailsCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) { //防止重复点击
                    return;
                }
                copyTextToSystem(OrderManageDetailsActivity.this, tvDetailsCode.getText().toString());
            }
        });
        tvDetailsBottomType01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) { //防止重复点击
                    return;
                }
                // The action is chosen by the label setLayoutBottom wrote. Only "回复" (reply) is
                // handled, and it opens the remarks for the selected item.
                switch (tvDetailsBottomType01.getText().toString()) {
                    case "回复":
                        intent = new Intent(OrderManageDetailsActivity.this, RemarkDetailsActivity.class);
                        intent.putExtra("detailsId", detailsId);
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        });
        tvBottomType02Left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) { //防止重复点击
                    return;
                }
                // The left button's role depends on the item state: "输入券码" (enter code) for state
                // 6, "不接单" (refuse order) for state 5.
                if (tvBottomType02Left.getText().toString().equals("输入券码")) { //输入券码
                    addVehicleDialog();
                } else if (tvBottomType02Left.getText().toString().equals("不接单")) { //不接单
                    noOrders();
                }
            }
        });
        tvBottomType02Right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) { //防止重复点击
                    return;
                }
                if (tvBottomType02Right.getText().toString().equals("确认预约")) { //待确认=》待服务
                    setAppointmentInfoData();
                } else if (tvBottomType02Right.getText().toString().equals("扫码确认")) { //扫码
                    // Request code 0 marks a scan started from the two-button bar.
                    // onActivityResult handles it the same way as code 1.
                    scanCode(0);
                }
            }
        });
        tvBottomType03Left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) { //防止重复点击
                    return;
                }
                // Opens appointment registration for the selected item, passing its ids, the count
                // of items in states 2–4, the selected name and the customer id.
                intent = new Intent(OrderManageDetailsActivity.this, RegisterAppointmentActivity.class);
                intent.putExtra("id", detailsId);
                intent.putExtra("sheetId", sheetId);
                intent.putExtra("listSize", listSize);
                intent.putExtra("projectName", projectName);
                intent.putExtra("customerId", customerId);
                startActivity(intent);
            }
        });
        tvBottomType03Center.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) { //防止重复点击
                    return;
                }
                // Opens the same code-input dialog used by the two-button bar for state 6.
                addVehicleDialog();
            }
        });
        tvBottomType03Right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) { //防止重复点击
                    return;
                }
                // Request code 1 marks a scan started from the three-button bar.
                scanCode(1);
            }
        });
    }

    //扫码
    private void scanCode(int id) {
        //启动二维码扫描
        intent = new Intent(this, CaptureActivity.class);
        ZxingConfig config = new ZxingConfig();
        //是否播放提示音(嘟的一声)
        config.setPlayBeep(false);
        //是否震动
        config.setShake(true);
        //是否条形码
        config.setDecodeBarCode(true);
        //取景框的颜色
        config.setReactColor(R.color.blue);
        //取景框的边框颜色
        config.setFrameLineColor(R.color.color_EEEEEE);
        //扫描线的颜色
        config.setScanLineColor(R.color.white);
        //全屏扫描
        config.setFullScreenScan(false);
        //是否识别二维码
        config.setORCode(true);
        // The scanner reads its options from the "zxingConfig" extra. Both QR codes and barcodes
        // are enabled.
        intent.putExtra("zxingConfig", config);
        // The request code comes back unchanged in onActivityResult, which uses it to recognize
        // this scan's result.
        startActivityForResult(intent, id);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0: //扫二维码/条形码传回的数据
                // Cancelled scans, or results with no data, are ignored, and no request is sent.
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        // The decoded text from the "codedContent" extra is upper-cased and
                        // verified. No dialog is passed because none is open.
                        setCouponCodeCheck(null, data.getStringExtra("codedContent").toUpperCase());
                    }
                }
                break;
            case 1: //扫二维码/条形码传回的数据
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        setCouponCodeCheck(null, data.getStringExtra("codedContent").toUpperCase());
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Destroys each observer still held, whether or not its request finished.
        super.onDestroy();
        if (mAppointmentInfoObserver != null) {
            mAppointmentInfoObserver.destroy();
        }
        if (mCouponCodeObserver != null) {
            mCouponCodeObserver.destroy();
        }
        if (mNoOrderObserver != null) {
            mNoOrderObserver.destroy();
        }
        if (mOrderManageDetailsObserver != null) {
            mOrderManageDetailsObserver.destroy();
        }
        if (mUpdateStateObserver != null) {
            mUpdateStateObserver.destroy();
        }
    }

}
