/*
 * Shows one purchase order, whose id arrives in the launching intent, and lets the user move on to
 * edit it, put it into stock or settle it. Every onResume and every pull-to-refresh asks the
 * server for the order by id; the success handler fills the supplier and money views, then hands
 * the same result to setState, setBasicInfoData, setOtherInfoData and setGoodsInfoData. setState
 * decides which bottom buttons are shown, and setListener's click handlers check a permission code
 * before opening the next screen. A popup with a time picker can also post an inventory time
 * together with the goods list as JSON, then reload the order.
 */
package com.evsavel.partshelper.activitys.operate.procure;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.OperateProcureGoodsDetailsAdapter;
import com.evsavel.partshelper.adapters.OperateRepairOrderDetailsBasicInfoAdapter;
import com.evsavel.partshelper.adapters.OperateRepairOrderDetailsOtherInfoAdapter;
import com.evsavel.partshelper.bean.OperateProcureOrderDetailsBean;
import com.evsavel.partshelper.bean.OperateRepairOrderDetailsInfoBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.qwj.ui.operate.purchase.OperatePurchaseLaidUpActivity;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The bound views are only filled after the first details request succeeds, so click handlers that
 * need loaded data check mOrderDetailsBean or the goods adapter for null first.
 */
public class OperateProcureAddOrderDetailsActivity extends BaseActivity {
    /**
     * Taken from the "orderId" extra; it is the only key sent in the details request and is passed
     * on to the update, inventory and settle screens.
     */
    private String mOrderId = "";
    private Intent mIntent;
    private BaseObserver<OperateProcureOrderDetailsBean> mProcureOrderDetailsObserver;
    private BaseObserver<Object> mProcureExamineObserver;
    /**
     * Created anew by each details request and reused by setExamine, which adds its own keys to
     * the map left from the last load.
     */
    private Map<String, Object> mMap;
    /**
     * Last successful details result, read by the settle button for the supplier id.
     */
    private OperateProcureOrderDetailsBean mOrderDetailsBean;
    /**
     * Holds whichever info list was built last, since the basic and other info builders both
     * reassign it; each adapter keeps the list it was given.
     */
    private List<OperateRepairOrderDetailsInfoBean> mDetailsBasicInfoList;
    private OperateRepairOrderDetailsBasicInfoAdapter mOperateRepairOrderDetailsBasicInfoAdapter;
    private OperateRepairOrderDetailsOtherInfoAdapter mOperateRepairOrderDetailsOtherInfoAdapter;
    private OperateProcureGoodsDetailsAdapter mOperateProcureGoodsDetailsAdapter;

    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.refresh_layout)
    SpringView refreshLayout;
    @BindView(R.id.itemTvOperateSupplierName)
    TextView itemTvOperateSupplierName;
    @BindView(R.id.itemTvOperateSupplierPeople)
    TextView itemTvOperateSupplierPeople;
    @BindView(R.id.itemTvOperateSupplierPhone)
    TextView itemTvOperateSupplierPhone;
    @BindView(R.id.itemTvOperateSupplierNumber)
    TextView itemTvOperateSupplierNumber;
    @BindView(R.id.tv_procure_order_details_state)
    TextView tvProcureOrderDetailsState;
    @BindView(R.id.img_procure_order_details_state)
    ImageView imgProcureOrderDetailsState;
    @BindView(R.id.tv_procure_order_details_amount)
    TextView tvProcureOrderDetailsAmount;
    @BindView(R.id.tv_procure_order_details_goods_show)
    TextView tvProcureOrderDetailsGoodsShow;
    @BindView(R.id.img_procure_order_details_goods)
    ImageView imgProcureOrderDetailsGoods;
    @BindView(R.id.layout_goods_top)
    LinearLayout layoutGoodsTop;
    @BindView(R.id.recyclerView_goods)
    RecyclerView recyclerViewGoods;
    @BindView(R.id.layout_goods_bottom)
    LinearLayout layoutGoodsBottom;
    @BindView(R.id.tv_procure_order_details_project_show)
    TextView tvProcureOrderDetailsProjectShow;
    @BindView(R.id.img_procure_order_details_project)
    ImageView imgProcureOrderDetailsProject;
    @BindView(R.id.layout_project_top)
    LinearLayout layoutProjectTop;
    @BindView(R.id.recyclerView_project)
    RecyclerView recyclerViewProject;
    @BindView(R.id.layout_project_bottom)
    LinearLayout layoutProjectBottom;
    @BindView(R.id.tv_procure_order_details_surcharge_show)
    TextView tvProcureOrderDetailsSurchargeShow;
    @BindView(R.id.img_procure_order_details_surcharge)
    ImageView imgProcureOrderDetailsSurcharge;
    @BindView(R.id.layout_surcharge_top)
    LinearLayout layoutSurchargeTop;
    @BindView(R.id.recyclerView_surcharge)
    RecyclerView recyclerViewSurcharge;
    @BindView(R.id.layout_surcharge_bottom)
    LinearLayout layoutSurchargeBottom;
    @BindView(R.id.layout_cost_info_top)
    LinearLayout layoutCostInfoTop;
    @BindView(R.id.img_cost_info_top_show)
    ImageView imgCostInfoTopShow;
    @BindView(R.id.layout_procure_order_details_receivable_total)
    LinearLayout layoutProcureOrderDetailsReceivableTotal;
    @BindView(R.id.tv_procure_order_details_receivable_total)
    TextView tvProcureOrderDetailsReceivableTotal;
    @BindView(R.id.tv_procure_order_details_cumulative_total)
    TextView tvProcureOrderDetailsCumulativeTotal;
    @BindView(R.id.tv_procure_order_details_pay_total)
    TextView tvProcureOrderDetailsPayTotal;
    @BindView(R.id.tv_procure_order_details_un_pay_total)
    TextView tvProcureOrderDetailsUnPayTotal;
    @BindView(R.id.layout_basic_info_top)
    LinearLayout layoutBasicInfoTop;
    @BindView(R.id.img_basic_info_top_show)
    ImageView imgBasicInfoTopShow;
    @BindView(R.id.recyclerView_basic_info)
    RecyclerView recyclerViewBasicInfo;
    @BindView(R.id.layout_basic_info_bottom)
    LinearLayout layoutBasicInfoBottom;
    @BindView(R.id.layout_other_info_top)
    LinearLayout layoutOtherInfoTop;
    @BindView(R.id.img_other_info_top_show)
    ImageView imgOtherInfoTopShow;
    @BindView(R.id.recyclerView_other_info)
    RecyclerView recyclerViewOtherInfo;
    @BindView(R.id.layout_other_info_bottom)
    LinearLayout layoutOtherInfoBottom;
    @BindView(R.id.layout_bottom_function_sale)
    LinearLayout layoutBottomFunctionSale;
    @BindView(R.id.tv_function_sale_settle)
    TextView tvFunctionSaleSettle;
    @BindView(R.id.againTxt)
    TextView againTxt;
    @BindView(R.id.tv_function_sale_examine)
    TextView tvFunctionSaleExamine;
    @BindView(R.id.tv_function_sale_update)
    TextView tvFunctionSaleUpdate;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and ButterKnife binds the fields before super.onCreate runs, so the
        // bound views already exist when the base class starts.
        setContentView(R.layout.activity_operate_procure_add_order_detials);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        // getStringExtra returns null when the extra is absent, and that null is then sent as the
        // "id" value.
        mIntent = getIntent();
        mOrderId = mIntent.getStringExtra("orderId");
        // The examine button's background, label and colour are set in code, so these override
        // whatever the layout gives it.
        tvFunctionSaleExamine.setBackgroundResource(R.drawable.shape_corner_5dp_f19d01_bg);
        tvFunctionSaleExamine.setText("审核入库");
        tvFunctionSaleExamine.setTextColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void initData() {
        // The status bar is made transparent with dark icons, and the content is not pushed down
        // by the system.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .autoDarkModeEnable(true)
                .init();
        // Because the content sits under the transparent status bar, the title bar gets a top
        // margin equal to the status bar height; the cast needs the title bar's parent to be a
        // LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        layoutParams.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleBar.setLayoutParams(layoutParams);
        refreshLayout.setHeader(new DefaultHeader(this));
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here, not only in onCreate, refreshes the order after returning from the
        // update, inventory or settle screens, which can change its state.
        setProcureOrderDetailsData(true);
    }

    /**
     * The flag is passed as the BaseObserver's second argument; onResume and setExamine's success
     * path pass true, pull-to-refresh passes false.
     */
    private void setProcureOrderDetailsData(boolean enable) {
        mMap = new HashMap<>();
        mMap.put("id", mOrderId);
        mProcureOrderDetailsObserver = new BaseObserver<OperateProcureOrderDetailsBean>(this, enable) {
            @Override
            public void onSuccess(OperateProcureOrderDetailsBean result) {
                // The refresh spinner is stopped on success and on failure alike, so a
                // pull-to-refresh never stays open.
                if (refreshLayout != null) {
                    refreshLayout.onFinishFreshAndLoad();
                }
                //赋值
                mOrderDetailsBean = result;
                itemTvOperateSupplierName.setText(result.getPurchaseSheet().getSupplierName());
                // Contact name, phone and supplier code fall back to "暂无" when StringUtils reports
                // them empty; the supplier name has no fallback.
                itemTvOperateSupplierPeople.setText(StringUtils.isEmpty(result.getPurchaseSheet().getContactor()) ? "暂无" : result.getPurchaseSheet().getContactor());
                itemTvOperateSupplierPhone.setText(StringUtils.isEmpty(result.getPurchaseSheet().getContactorMobilePhone()) ? "暂无" : result.getPurchaseSheet().getContactorMobilePhone());
                itemTvOperateSupplierNumber.setText("供应商单号: " + (!StringUtils.isEmpty(result.getPurchaseSheet().getSupplierCode()) ? result.getPurchaseSheet().getSupplierCode() : "暂无"));

                //结算费用
                tvProcureOrderDetailsReceivableTotal.setText("¥" + result.getPurchaseSheet().getAmountMoney());
                // The four totals are shown as "¥" plus the raw value, for example "¥120.5"; the
                // settle button later passes these texts on as they are, prefix included.
                tvProcureOrderDetailsCumulativeTotal.setText("¥" + result.getPurchaseSheet().getDiscountMoney());
                tvProcureOrderDetailsPayTotal.setText("¥" + result.getPurchaseSheet().getRecvedMoney());
                tvProcureOrderDetailsUnPayTotal.setText("¥" + result.getPurchaseSheet().getRemainderMoney());
                //单据状态
                setState(result);
                //基本信息
                setBasicInfoData(result);
                //其他信息
                setOtherInfoData(result);
                //商品明细
                setGoodsInfoData(result);
            }

            @Override
            protected void onFail(String msg) {
                super.onFail(msg);
                if (refreshLayout != null) {
                    refreshLayout.onFinishFreshAndLoad();
                }

            }
        };
        // The request runs on the IO scheduler and the observer runs on the main thread, which the
        // view updates in onSuccess need.
        RetrofitUtil.getInstance()
                .getApiService()
                .queryOperateProcureOrderDetails(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mProcureOrderDetailsObserver);
    }

    /**
     * Reuses mMap from the last details load, so it needs at least one load first and sends any
     * other keys already in the map. The goods adapter's current data is serialised as JSON under
     * "purchaseDetail".
     */
    private void setExamine(String time) {
        mMap.put("id", mOrderId);
        mMap.put("inventoryTime", time);
        mMap.put("purchaseDetail", new Gson().toJson(mOperateProcureGoodsDetailsAdapter.getData()));
        mProcureExamineObserver = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object result) {
                ToastUtils.showShort("审核成功");
                // On success it calls onResume directly, which reloads the order with the loading
                // flag set to true so the new state shows.
                OperateProcureAddOrderDetailsActivity.this.onResume();
            }
        };
        RetrofitUtil.getInstance()
                .getApiService()
                .queryOperateProcureOrderExamine(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mProcureExamineObserver);
    }

    /**
     * The label is built as the inventory text plus a settlement suffix, for example "2" with
     * checkout "1" gives "部分入库-结算中". The inventory text only covers "0" to "2".
     */
    private void setState(OperateProcureOrderDetailsBean result) {
        String state = "";
        switch (result.getPurchaseSheet().getInventoryState()) {
            case "0":
                state = "已保存";
                break;
            case "1":
                state = "全部入库";
                break;
            case "2":
                state = "部分入库";
                break;
        }
        // The "again" view is hidden whatever the state.
        againTxt.setVisibility(View.GONE);
        // Saved but not yet stocked: only the settle button is hidden, so update and examine keep
        // the visibility they had.
        if (result.getPurchaseSheet().getInventoryState().equals("0")) {
            tvFunctionSaleSettle.setVisibility(View.GONE);
            tvProcureOrderDetailsState.setText(state + "-未结算");
            imgProcureOrderDetailsState.setBackgroundResource(R.mipmap.icon_paing);
        } else if (result.getPurchaseSheet().getInventoryState().equals("3")) {
            tvProcureOrderDetailsState.setText(state + "-已作废");
            imgProcureOrderDetailsState.setBackgroundResource(R.mipmap.icon_cancled);
            tvFunctionSaleUpdate.setVisibility(View.GONE);
            tvFunctionSaleExamine.setVisibility(View.GONE);
            tvFunctionSaleSettle.setVisibility(View.GONE);
        } else {
            tvFunctionSaleUpdate.setVisibility(View.GONE);
            tvFunctionSaleExamine.setVisibility(result.getPurchaseSheet().getInventoryState().equals("2") ? View.VISIBLE : View.GONE);
            tvFunctionSaleSettle.setVisibility(View.VISIBLE);
            switch (result.getPurchaseSheet().getCheckoutState()) {
                case "0":
                    tvProcureOrderDetailsState.setText(state + "-未结算");
                    imgProcureOrderDetailsState.setBackgroundResource(R.mipmap.icon_paing);
                    // While the order is partly stocked, settling is held back until checkout
                    // reaches "2"; a fully stocked order ("1") can be settled.
                    tvFunctionSaleSettle.setVisibility(result.getPurchaseSheet().getInventoryState().equals("2") ? View.GONE : View.VISIBLE);
                    break;
                case "1":
                    tvProcureOrderDetailsState.setText(state + "-结算中");
                    imgProcureOrderDetailsState.setBackgroundResource(R.mipmap.icon_status_wait);
                    tvFunctionSaleSettle.setVisibility(result.getPurchaseSheet().getInventoryState().equals("2") ? View.GONE : View.VISIBLE);
                    break;
                case "2":
                    tvProcureOrderDetailsState.setText(state + "-已结算");
                    imgProcureOrderDetailsState.setBackgroundResource(R.mipmap.icon_status_paysuc);
                    // Once settled, the whole bottom button bar is hidden, not just single
                    // buttons.
                    layoutBottomFunctionSale.setVisibility(View.GONE);
                    break;
            }
        }
    }

    private void setBasicInfoData(OperateProcureOrderDetailsBean result) {
        mDetailsBasicInfoList = new ArrayList<>();
        // keys and values are parallel arrays matched by index and the loop runs over keys.length,
        // so both must keep the same length and order (eight here).
        String[] keys = {"单号", "采购人", "采购时间", "发票号", "税率（‰）", "运费", "物流公司", "备注"};
        String[] values = {
                result.getPurchaseSheet().getPurchaseCode(),
                result.getPurchaseSheet().getBuyName(),
                result.getPurchaseSheet().getPurchaseTime(),
                result.getPurchaseSheet().getInvoiceCode(),
                result.getPurchaseSheet().getTaxRate(),
                result.getPurchaseSheet().getLogisticsMoney(),
                result.getPurchaseSheet().getLogisticsCorp(),
                result.getPurchaseSheet().getComment(),
        };
        for (int i = 0; i < keys.length; i++) {
            OperateRepairOrderDetailsInfoBean operateRepairOrderDetailsInfoBean = new OperateRepairOrderDetailsInfoBean();
            operateRepairOrderDetailsInfoBean.setKey(keys[i]);
            operateRepairOrderDetailsInfoBean.setValue(values[i]);
            mDetailsBasicInfoList.add(operateRepairOrderDetailsInfoBean);
        }
        // A new layout manager and adapter are set on every load, replacing the old list rather
        // than updating it.
        recyclerViewBasicInfo.setLayoutManager(new LinearLayoutManager(this));
        mOperateRepairOrderDetailsBasicInfoAdapter = new OperateRepairOrderDetailsBasicInfoAdapter(R.layout.item_operate_repair_details_basic_info, mDetailsBasicInfoList);
        recyclerViewBasicInfo.setAdapter(mOperateRepairOrderDetailsBasicInfoAdapter);
    }

    private void setOtherInfoData(OperateProcureOrderDetailsBean result) {
        // Reassigns the shared list field, so after a load it points at these three rows, not the
        // basic info rows.
        mDetailsBasicInfoList = new ArrayList<>();
        String[] keys = {"制单时间", "审核时间", "结算时间"};
        String[] values = {
                StringUtils.getNullOrString(result.getPurchaseSheet().getCreateTime()) + " " + StringUtils.getNullOrString(result.getPurchaseSheet().getOperator()),
                StringUtils.getNullOrString(result.getPurchaseSheet().getInventoryTime()),
                StringUtils.getNullOrString(result.getPurchaseSheet().getCheckoutTime()),
        };
        for (int i = 0; i < keys.length; i++) {
            OperateRepairOrderDetailsInfoBean operateRepairOrderDetailsInfoBean = new OperateRepairOrderDetailsInfoBean();
            operateRepairOrderDetailsInfoBean.setKey(keys[i]);
            operateRepairOrderDetailsInfoBean.setValue(values[i]);
            mDetailsBasicInfoList.add(operateRepairOrderDetailsInfoBean);
        }
        recyclerViewOtherInfo.setLayoutManager(new LinearLayoutManager(this));
        mOperateRepairOrderDetailsOtherInfoAdapter = new OperateRepairOrderDetailsOtherInfoAdapter(R.layout.item_operate_repair_details_other_info, mDetailsBasicInfoList);
        recyclerViewOtherInfo.setAdapter(mOperateRepairOrderDetailsOtherInfoAdapter);
    }

    private void setGoodsInfoData(OperateProcureOrderDetailsBean result) {
        recyclerViewGoods.setLayoutManager(new LinearLayoutManager(this));
        // The adapter takes the server's detail list directly; the examine button and setExamine
        // both read their goods from this adapter's data.
        mOperateProcureGoodsDetailsAdapter = new OperateProcureGoodsDetailsAdapter(R.layout.item_operate_procure_details_goods_info, result.getDetailList());
        recyclerViewGoods.setAdapter(mOperateProcureGoodsDetailsAdapter);
    }


    /**
     * The window is dimmed to half alpha while the full-screen popup shows; both buttons dismiss
     * it and restore alpha to 1.
     */
    private void setExamineDialog() {
        bgAlpha(0.5f);
        PopupWindow popupWindow = new PopupWindow();
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // A background drawable with a focusable popup lets it take key and touch events,
        // including the back key.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setFocusable(true);
        View contentView = getLayoutInflater().inflate(R.layout.item_dialog_procure_examine, null);
        popupWindow.setContentView(contentView);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);

        TextView tvTitle = contentView.findViewById(R.id.title);
        TextView tvMessage = contentView.findViewById(R.id.message);
        TextView tvExamineTime = contentView.findViewById(R.id.tv_examine_time);
        tvTitle.setText("入库后本单将无法修改，是否继续？");
        tvMessage.setText("注:商品库存成本价相应更新，但不影响历史报表数据。");
        // The examine time starts at the current time in the same pattern the time picker writes,
        // so setExamine gets the same format either way.
        tvExamineTime.setText(TimeUtils.date2String(TimeUtils.getNowDate(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));

        Button no = contentView.findViewById(R.id.no);
        Button yes = contentView.findViewById(R.id.yes);
        // 取消按钮
        no.setOnClickListener(v -> {
            // 销毁弹出框
            popupWindow.dismiss();
            bgAlpha(1f);
        });
        // 确定按钮
        yes.setOnClickListener(v -> {
            // 销毁弹出框
            popupWindow.dismiss();
            bgAlpha(1f);
            // The time is read from the text view at click time, so a time picked through setTime
            // is the one sent.
            setExamine(tvExamineTime.getText().toString());
        });
        tvExamineTime.setOnClickListener(v -> setTime(tvExamineTime));
    }

    /**
     * Sets the alpha of the whole activity window, for example 0.5f while the popup is open and 1f
     * after.
     */
    private void bgAlpha(float f) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = f;
        getWindow().setAttributes(lp);
    }


    /**
     * Writes the picked date-time into the given text view, here the popup's examine time field.
     */
    private void setTime(TextView tvTime) {
        Calendar startDate = Calendar.getInstance();
        // The range ends at the current time, so a future inventory time cannot be picked, and the
        // picker opens on the current time.
        startDate.set(1949, Calendar.OCTOBER, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(TimeUtils.getNowDate());
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date));
            }
        })
                .setType(new boolean[]{true, true, true, true, true, true})
                .setTitleText("选择时间")
                .setTitleColor(getResources().getColor(R.color.blue))
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isDialog(true)
                .setRangDate(startDate, endDate)
                .setDate(endDate)//默认选中
                .build();
        pvTime.show();
    }

    @Override
    protected void setListener() {
        // Left title button closes this screen; the right one hands off to
        // CommonUtils.readyGoMain.
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.readyGoMain();
            }
        });
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads with false as the observer flag, where onResume uses
                // true.
                setProcureOrderDetailsData(false);
            }

            // Nothing is paged here, so load-more does nothing.
            @Override
            public void onLoadmore() {

            }
        });

        // Each bottom button checks its own operate permission code first and shows "权限不足" when it
        // is missing.
        tvFunctionSaleUpdate.setOnClickListener(v -> {
            if (!CheckPermission.getOperatePermission("C0003")) {
                ToastUtils.showShort("权限不足");
                return;
            }
            Intent intent = new Intent(this, OperateProcureUpdateOrderActivity.class);
            intent.putExtra("orderId", mOrderId);
            startActivity(intent);
        });
        tvFunctionSaleExamine.setOnClickListener(v -> {
            if (!CheckPermission.getOperatePermission("C0005")) {
                ToastUtils.showShort("权限不足");
                return;
            }

            // Before the first successful load the goods adapter does not exist, so examine clicks
            // are ignored.
            if (mOperateProcureGoodsDetailsAdapter == null) {
                return;
            }
            // With at least one goods line the inventory screen opens, keyed by "sheetId" instead
            // of "orderId"; with none a message dialog says no review is needed.
            if (!mOperateProcureGoodsDetailsAdapter.getData().isEmpty()) {
                Bundle bundle = new Bundle();
                bundle.putString("sheetId", mOrderId);
                Intent intent = new Intent(this, OperatePurchaseLaidUpActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            } else {
                showTextDialog("您未添加商品，无需审核入库");
            }

        });
        tvFunctionSaleSettle.setOnClickListener(v -> {
            if (!CheckPermission.getOperatePermission("C0006")) {
                ToastUtils.showShort("权限不足");
                return;
            }
            // Settling needs the loaded order for its supplier id, so clicks before the first load
            // do nothing.
            if (mOrderDetailsBean == null) {
                return;
            }
            Intent intent = new Intent(this, OperateProcureOrderSettleActivity.class);
            intent.putExtra("orderId", mOrderId);
            intent.putExtra("supplierID", mOrderDetailsBean.getPurchaseSheet().getSupplierId());
            // The money extras are the displayed texts, so each keeps its "¥" prefix, for example
            // "¥80" for the unpaid total.
            intent.putExtra("receivableMoney", tvProcureOrderDetailsReceivableTotal.getText().toString());
            intent.putExtra("cumulativeMoney", tvProcureOrderDetailsCumulativeTotal.getText().toString());
            intent.putExtra("payMoney", tvProcureOrderDetailsPayTotal.getText().toString());
            intent.putExtra("unPayMoney", tvProcureOrderDetailsUnPayTotal.getText().toString());
            startActivity(intent);
        });
    }
}
