/*
 * Shows the success screen after an order is settled and lets the user open that order's detail
 * page or return to the main screen. getExtras reads up to three serialized order items from the
 * starting intent. The detail button runs a double-click guard and a permission check, then starts
 * the detail screen for whichever item is present and closes this screen. The home button finishes
 * all tracked activities and starts the main screen.
 */
package com.evsavel.partshelper.activitys.operate.repair;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.activitys.operate.OperateMainActivity;
import com.evsavel.partshelper.activitys.operate.sale.OperateSaleOrderDetailsActivity;
import com.evsavel.partshelper.activitys.operate.wash_car.OperateWashCarOrderDetailsActivity;
import com.evsavel.partshelper.bean.OperateWorkOrderRepairListBean;
import com.evsavel.partshelper.bean.OperateWorkOrderSaleListBean;
import com.evsavel.partshelper.bean.OperateWorkOrderWashCarListBean;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.views.MyTitleBar;

public class OperateOrderSettleSucActivity extends BaseActivity{
  /**
   * titleBar, btnDetail and btnHome are package-private so
   * OperateOrderSettleSucActivity_ViewBinding can assign them; they stay null until
   * ButterKnife.bind runs.
   */
  MyTitleBar titleBar;
  ImageView btnDetail;
  ImageView btnHome;
  /**
   * Holds the incoming intent after getExtras, and is replaced by the detail intent built on a
   * click.
   */
  private Intent mIntent;
  /**
   * Each of the three items is null when its extra is absent from the intent.
   */
  private OperateWorkOrderRepairListBean.ItemsBean data;
  private OperateWorkOrderWashCarListBean.ItemsBean dataWash;
  private OperateWorkOrderSaleListBean.ItemsBean dataSale;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    setContentView(R.layout.activity_operate_order_settle_suc);
    // Views are bound before super.onCreate, so anything the base class does with them during its
    // onCreate finds them set.
    ButterKnife.bind(this);
    super.onCreate(savedInstanceState);
  }

  @Override
  protected void getExtras() {
    mIntent = getIntent();
    data = (OperateWorkOrderRepairListBean.ItemsBean) mIntent.getSerializableExtra("data");
    dataWash = (OperateWorkOrderWashCarListBean.ItemsBean) mIntent.getSerializableExtra("dataWash");
    dataSale = (OperateWorkOrderSaleListBean.ItemsBean) mIntent.getSerializableExtra("dataSale");
  }

  @Override
  protected void initData() {

  }

  @Override
  protected void setListener() {
    titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });
    btnDetail.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Returns early when the utility reports this click as a repeat, so one tap does not start
        // two detail screens.
        if (NoDoubleClickUtils.isDoubleClick()){
          return;
        }
        // If more than one item was passed, the first non-null one in this chain wins; each branch
        // needs its own permission code, and without it shows a short toast and stays on this
        // screen.
        if (data != null){//维修
          if (!CheckPermission.getOperatePermission("A001")) {
            ToastUtils.showShort("权限不足");
            return;
          }
          mIntent = new Intent(OperateOrderSettleSucActivity.this, OperateRepairOrderDetailsActivity.class);
          mIntent.putExtra("data", data);
        }
        else if (dataWash != null){//洗车
          if (!CheckPermission.getOperatePermission("A028")) {
            ToastUtils.showShort("权限不足");
            return;
          }
          mIntent = new Intent(OperateOrderSettleSucActivity.this, OperateWashCarOrderDetailsActivity.class);
          mIntent.putExtra("data", dataWash);
        }
        else if (dataSale != null){//销售
          if (!CheckPermission.getOperatePermission("A018")) {
            ToastUtils.showShort("权限不足");
            return;
          }
          mIntent = new Intent(OperateOrderSettleSucActivity.this, OperateSaleOrderDetailsActivity.class);
          mIntent.putExtra("data", dataSale);
        }
        startActivity(mIntent);
        // Finishing after the start removes the success screen, so Back from the details does not
        // return here.
        finish();
      }
    });
    btnHome.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (NoDoubleClickUtils.isDoubleClick()){
          return;
        }
        // Finishes every activity ActivityUtils tracks, this one included, so the main screen
        // starts without the settlement flow behind it.
        ActivityUtils.finishAllActivities();
        startActivity(new Intent(OperateOrderSettleSucActivity.this, OperateMainActivity.class));
      }
    });
  }
}
