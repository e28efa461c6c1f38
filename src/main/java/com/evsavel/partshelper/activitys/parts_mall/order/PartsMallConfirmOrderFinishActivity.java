/*
 * Shows the result screen after an order is submitted. The ids of a warehouse order and a mall
 * order arrive as intent extras, with the string "0" meaning no order of that kind, and they
 * decide which buttons and sections are visible. When a warehouse order exists its details are
 * fetched and shown in a list and a summary line. Each button opens the details, stock-movement or
 * scan screen for one of the orders, or goes back, and most of them close this screen and, for
 * some, the confirm-order screen too. getExtras must run before initData and setListener, because
 * both read the ids it stores.
 */
package com.evsavel.partshelper.activitys.parts_mall.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.activitys.operate.repair.OperateRepairOrderDetailsActivity;
import com.evsavel.partshelper.activitys.parts_mall.warehouse.PartsMallSalesOrderDetailsActivity;
import com.evsavel.partshelper.activitys.parts_mall.warehouse.PartsMallSalesOrderOutOrInWarehouseActivity;
import com.evsavel.partshelper.adapters.PartsMallConfirmOrderWarehouseAdapter;
import com.evsavel.partshelper.bean.OperateWorkOrderRepairListBean;
import com.evsavel.partshelper.bean.PartsMallConfirmOrderWarehouseBean;
import com.evsavel.partshelper.httputils.ErpBaseObserver;
import com.evsavel.partshelper.httputils.ErpRetrofitUtil;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.evsavel.partshelper.views.SpacesItemDecoration;
import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * View fields are package-visible with no annotations, since
 * PartsMallConfirmOrderFinishActivity_ViewBinding assigns them directly.
 */
public class PartsMallConfirmOrderFinishActivity extends BaseActivity {

  MyTitleBar titleBar;
  TextView tvConfirmOrderFinishMain;
  TextView tvConfirmOrderFinishWarehouse;
  TextView tvConfirmOrderMall;
  TextView tvConfirmOrderFinishHint;
  TextView tvOrderDetailsAmount;
  TextView tvOrderDetailsTypeCount;
  LinearLayout layoutConfirmOrderFinishTitle;
  RecyclerView recyclerView;
  TextView tvOrderDetailsLogistics;
  TextView scanTxt;
  LinearLayout layoutOrderDetailsBottom;
  LinearLayout layoutWarehouseOrder;
  LinearLayout layoutMallOrder;
  /**
   * The ids below are read once in getExtras and then reused by initData and the click handlers.
   */
  private Intent mIntent;
  private String mWarehouseOrderId;
  /**
   * Request parameters for the details query; built fresh on each call to setSaleOrderDetailsData.
   */
  private Map<String, Object> mMap;
  private ErpBaseObserver<PartsMallConfirmOrderWarehouseBean> mPartsMallSaleOrderDetailsObserver;
  private PartsMallConfirmOrderWarehouseAdapter mPartsMallConfirmOrderWarehouseAdapter;
  private String mMallOrderId;
  /**
   * Non-null only when the caller passed a "data" extra; it changes the main button's label and
   * lets the back-style buttons open the repair order details first.
   */
  private OperateWorkOrderRepairListBean.ItemsBean itemsBean = null;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The layout is set and views bound before super.onCreate, so any setup the base class starts
    // during onCreate already finds bound views.
    setContentView(R.layout.activity_parts_mall_confirm_order_finish);
    ButterKnife.bind(this);
    super.onCreate(savedInstanceState);
  }

  @Override
  protected void getExtras() {
    // Hides every optional section first; the checks below then turn on only the sections whose
    // order id is not "0".
    tvConfirmOrderFinishWarehouse.setVisibility(View.GONE);
    tvConfirmOrderMall.setVisibility(View.GONE);

    layoutWarehouseOrder.setVisibility(View.GONE);
    layoutMallOrder.setVisibility(View.GONE);

    layoutOrderDetailsBottom.setVisibility(View.GONE);
    mIntent = getIntent();
    mWarehouseOrderId = mIntent.getStringExtra("warehouse_id");
    // getSerializableExtra returns null when no "data" extra was sent, which is the case the null
    // checks in the label and listeners rely on.
    itemsBean = (OperateWorkOrderRepairListBean.ItemsBean)mIntent.getSerializableExtra("data");
    mMallOrderId = mIntent.getStringExtra("mall_id");
    tvConfirmOrderFinishMain.setText(itemsBean==null?"返回首页":"返回单据详情");
    // Both ids must be non-null strings here, since equals is called on them. With warehouse "12"
    // and mall "34" both buttons show, along with the warehouse layout and bottom bar;
    // layoutMallOrder stays hidden in this branch.
    if (!mWarehouseOrderId.equals("0") && !mMallOrderId.equals("0")) {
      tvConfirmOrderFinishWarehouse.setVisibility(View.VISIBLE);
      tvConfirmOrderMall.setVisibility(View.VISIBLE);
      layoutWarehouseOrder.setVisibility(View.VISIBLE);
      layoutOrderDetailsBottom.setVisibility(View.VISIBLE);
    } else {
      if (!mWarehouseOrderId.equals("0")) {
        layoutWarehouseOrder.setVisibility(View.VISIBLE);
        tvConfirmOrderFinishWarehouse.setVisibility(View.VISIBLE);
        layoutOrderDetailsBottom.setVisibility(View.VISIBLE);
      }
      if (!mMallOrderId.equals("0")) {
        layoutMallOrder.setVisibility(View.VISIBLE);
        tvConfirmOrderMall.setVisibility(View.VISIBLE);
      }
    }
  }

  @Override
  protected void initData() {
    // The status bar is transparent and the content is not fitted to system windows, so the
    // content starts under the status bar; the margin set below makes up for that.
    ImmersionBar.with(this).transparentStatusBar()  //透明状态栏，不写默认透明色
        .fitsSystemWindows(false).keyboardEnable(false).statusBarDarkFont(false).autoDarkModeEnable
        (true).init();
    // The cast assumes the title bar's parent is a LinearLayout; any other parent type makes it
    // throw ClassCastException.
    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
    layoutParams.topMargin = ImmersionBar.getStatusBarHeight(this);
    titleBar.setLayoutParams(layoutParams);
    // Details are only requested when a warehouse order exists; otherwise the list keeps the empty
    // data the adapter is given below.
    if (!mWarehouseOrderId.equals("0")) {
      setSaleOrderDetailsData();
    }
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.addItemDecoration(new SpacesItemDecoration(ConvertUtils.dp2px(1)));
    // The adapter is created after the request is sent, but the result is delivered on the main
    // thread, so it runs after initData returns and the adapter already exists.
    mPartsMallConfirmOrderWarehouseAdapter = new PartsMallConfirmOrderWarehouseAdapter(R.layout
        .item_parts_mall_confirm_order_finish_warehouse, null);
    recyclerView.setAdapter(mPartsMallConfirmOrderWarehouseAdapter);
  }

  /**
   * Requests the warehouse order by id and fills the summary line and the list from the response.
   */
  private void setSaleOrderDetailsData() {
    mMap = new HashMap<>();
    mMap.put("id", mWarehouseOrderId);
    mPartsMallSaleOrderDetailsObserver = new ErpBaseObserver<PartsMallConfirmOrderWarehouseBean>
        (this, true) {
      @Override
      public void onSuccess(PartsMallConfirmOrderWarehouseBean partsMallConfirmOrderWarehouseBean) {
        // With kind 3 and buy_count 10 the text reads "共3商品 总数量10".
        tvOrderDetailsTypeCount.setText("共" + partsMallConfirmOrderWarehouseBean.getKind() + "商品 " +
            "总数量" + partsMallConfirmOrderWarehouseBean.getBuy_count());
        // Replaces whatever the adapter held with the response's part list.
        mPartsMallConfirmOrderWarehouseAdapter.setNewData(partsMallConfirmOrderWarehouseBean
            .getPartslist());
      }
    };
    // The network call runs on the io scheduler and its result is observed on the Android main
    // thread, so onSuccess may touch views.
    ErpRetrofitUtil.getInstance().getApiService().queryPartsMallConfirmOrderWarehouse(mMap)
        .subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(mPartsMallSaleOrderDetailsObserver);
  }

  @Override
  protected void setListener() {
    // Back only closes this screen and leaves any earlier screens in place.
    titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });
    // Has no double-click guard, unlike the main button, but otherwise does the same two steps.
    titleBar.setRightLayoutClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (itemsBean != null) {
          Intent intent = new Intent(PartsMallConfirmOrderFinishActivity.this, OperateRepairOrderDetailsActivity.class);
          intent.putExtra("data", itemsBean);
          startActivity(intent);
        }
        // Always runs, whether or not the details screen was started just before.
        CommonUtils.readyGoMain();
      }
    });

    tvConfirmOrderFinishMain.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // A second quick tap is ignored, so the details screen is not opened twice.
        if (NoDoubleClickUtils.isDoubleClick()) return;
        if (itemsBean != null) {
          Intent intent = new Intent(PartsMallConfirmOrderFinishActivity.this, OperateRepairOrderDetailsActivity.class);
          intent.putExtra("data", itemsBean);
          startActivity(intent);
        }
        CommonUtils.readyGoMain();
      }
    });

    tvConfirmOrderFinishWarehouse.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) return;
        Intent intent = new Intent(PartsMallConfirmOrderFinishActivity.this,
            PartsMallSalesOrderDetailsActivity.class);
        intent.putExtra("id", mWarehouseOrderId);
        // orderType 1 goes with the warehouse order id on every screen opened for it, and 0 with
        // the mall order id.
        intent.putExtra("orderType", 1);
        startActivity(intent);
        finish();
      }
    });

    tvConfirmOrderMall.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) return;
        Intent intent = new Intent(PartsMallConfirmOrderFinishActivity.this,
            PartsMallOrderDetailsActivity.class);
        intent.putExtra("id", mMallOrderId);
        intent.putExtra("orderType", 0);
        startActivity(intent);
        // Also closes any open confirm-order screen by its class before closing this one, so going
        // back from the details does not return to the confirm step.
        ActivityUtils.finishActivity(PartsMallConfirmOrderActivity.class);
        finish();
      }
    });

    tvOrderDetailsLogistics.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) return;
        Intent intent = new Intent(PartsMallConfirmOrderFinishActivity.this,
            PartsMallSalesOrderOutOrInWarehouseActivity.class);
        Bundle bundle = new Bundle();
        // Passes the same id and orderType as the details button, but through a Bundle that is
        // copied into the intent.
        bundle.putString("id", mWarehouseOrderId);
        bundle.putInt("orderType", 1);
        intent.putExtras(bundle);
        startActivity(intent);
        ActivityUtils.finishActivity(PartsMallConfirmOrderActivity.class);
        finish();
      }
    });

    scanTxt.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) return;
        Intent intent = new Intent(PartsMallConfirmOrderFinishActivity.this,
            PartsMallSalesOrderOutOrInWarehouseActivity.class);
        Bundle bundle = new Bundle();
        // The only difference from the stock-movement button is this flag, which asks the same
        // target screen to open in scan mode.
        bundle.putBoolean("isScan", true);
        bundle.putString("id", mWarehouseOrderId);
        bundle.putInt("orderType", 1);
        intent.putExtras(bundle);
        startActivity(intent);
        ActivityUtils.finishActivity(PartsMallConfirmOrderActivity.class);
        finish();
      }
    });
  }
}
