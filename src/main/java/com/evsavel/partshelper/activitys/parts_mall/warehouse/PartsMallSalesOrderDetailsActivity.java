/*
 * Shows one parts-mall sales order or sales return order, chosen by the "id" and "orderType"
 * extras, and lets the user act on it. Each onResume and each pull-to-refresh asks ZncPresenter
 * for the detail, using the sales query when mOrderType is 1 and the return query otherwise.
 * Results come back through loadData, keyed by loadType. A "detail" result fills the header, state
 * badge and goods list. When the status is not "1", a second query starts whose "intell" result
 * decides whether the one-key warehouse button shows. Action buttons open other screens with the
 * same id and orderType, and a confirmed cancel closes this screen once its "cancel" result
 * arrives.
 */
package com.evsavel.partshelper.activitys.parts_mall.warehouse;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.parts_mall.order.PartsMallOrderOneKeyWarehouseActivity;
import com.evsavel.partshelper.adapters.PartsMallSalesOrderWarehouseDetailsAdapter;
import com.evsavel.partshelper.bean.PartsMallSalesOrderWarehouseDetailsBean;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.persenter.ZncPresenter;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.OperateUtils;
import com.evsavel.partshelper.utils.ShareUtils;
import com.evsavel.partshelper.views.MyMessageDialog;
import com.evsavel.partshelper.views.MyTitleBar;
import com.gyf.immersionbar.ImmersionBar;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;

/**
 * 销售出入库
 */
public class PartsMallSalesOrderDetailsActivity extends BaseMvpActivity<ZncPresenter> implements ILoadView {
    @BindView(R.id.title_bar)
    MyTitleBar titleBar;
    @BindView(R.id.refresh_layout)
    SpringView refreshLayout;
    @BindView(R.id.tv_sales_order_details_order_code)
    TextView tvSalesOrderDetailsOrderCode;
    @BindView(R.id.tv_sales_order_details_copy)
    TextView tvSalesOrderDetailsCopy;

    @BindView(R.id.tv_sales_order_details_order_time)
    TextView tvSalesOrderDetailsOrderTime;
    @BindView(R.id.tv_sales_order_details_in_warehouse_name)
    TextView tvSalesOrderDetailsInWarehouseName;

    @BindView(R.id.tv_sales_order_details_order_name)
    TextView tvSalesOrderDetailsOrderName;
    @BindView(R.id.tv_sales_order_details_in_warehouse_time)
    TextView tvSalesOrderDetailsInWarehouseTime;
    @BindView(R.id.tv_sales_order_details_order_state)
    TextView tvSalesOrderDetailsOrderState;
    @BindView(R.id.in_layout)
    LinearLayout inLayout;
    @BindView(R.id.tv_sales_order_details_out_warehouse_time)
    TextView tvSalesOrderDetailsOutWarehouseTime;
    @BindView(R.id.tv_sales_order_details_out_warehouse_name)
    TextView tvSalesOrderDetailsOutWarehouseName;
    @BindView(R.id.out_layout)
    LinearLayout outLayout;
    @BindView(R.id.warehouse_goods_txt)
    TextView warehouseGoodsTxt;
    @BindView(R.id.tv_in_warehouse)
    TextView tvInWarehouse;
    @BindView(R.id.scan_txt)
    TextView scanTxt;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    @BindView(R.id.tv_update)
    TextView tvUpdate;
    @BindView(R.id.layout_right)
    LinearLayout layoutRight;
    @BindView(R.id.layout_left)
    LinearLayout layoutLeft;
    @BindView(R.id.tv_return_goods)
    TextView tvReturnGoods;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_sales_order_details_order_goods_type_count)
    TextView tvSalesOrderDetailsOrderGoodsTypeCount;
    @BindView(R.id.tv_sales_order_details_order_goods_amount)
    TextView tvSalesOrderDetailsOrderGoodsAmount;
    @BindView(R.id.layout_sales_order_details_order_goods)
    LinearLayout layoutSalesOrderDetailsOrderGoods;
    @BindView(R.id.tv_sales_order_details_order_code_relation)
    TextView tvSalesOrderDetailsOrderCodeRelation;
    @BindView(R.id.tv_sales_order_details_copy_relation)
    TextView tvSalesOrderDetailsCopyRelation;
    @BindView(R.id.layout_sales_order_details_order_code_relation)
    LinearLayout layoutSalesOrderDetailsOrderCodeRelation;


    private String mId;
    /**
     * Only 2 switches labels, icons and layouts to the return-order form; any other value keeps
     * the sales wording.
     */
    private int mOrderType;  //1 销售单，2 销售退货单
    private PartsMallSalesOrderWarehouseDetailsAdapter mPartsMallSalesOrderWarehouseDetailsAdapter;
    /**
     * Filled from order_sn by each "detail" result and stays null before the first one. It feeds
     * both the one-key warehouse screen and the intelligent-purchase query.
     */
    private String orderCode;//订单编号

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it already exists while the base class's
        // onCreate runs.
        setContentView(R.layout.activity_parts_mall_sales_order_details);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected ZncPresenter createPresenter() {
        return new ZncPresenter(this, this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras.containsKey("id")) {
            mId = extras.getString("id");
        }
        if (extras.containsKey("orderType")) {
            mOrderType = extras.getInt("orderType");
        }
    }

    @Override
    protected void initData() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .statusBarDarkFont(false)
                .autoDarkModeEnable(true)
                .init();

        //动态设置状态栏高度
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        // With a transparent status bar and fitsSystemWindows off, the content draws under the
        // status bar, so the title bar is pushed down by the bar's height. The cast requires the
        // title bar's parent to be a LinearLayout.
        layoutParams.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleBar.setLayoutParams(layoutParams);

        refreshLayout.setHeader(new DefaultHeader(this));
        refreshLayout.setEnableFooter(false);

        // The related-order row is shown only for return orders; for others it keeps its layout
        // default.
        if (mOrderType == 2) {
            layoutSalesOrderDetailsOrderCodeRelation.setVisibility(View.VISIBLE);
            titleBar.setTitle("销售退货单详情");
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // With nested scrolling off, the list moves with the surrounding refresh container instead
        // of scrolling on its own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(false);
        recyclerView.setFocusable(false);

        // Starts with no data; every "detail" result later replaces the rows through setNewData.
        mPartsMallSalesOrderWarehouseDetailsAdapter = new PartsMallSalesOrderWarehouseDetailsAdapter(R.layout.item_parts_mall_sales_order_warehouse_details, null);
        recyclerView.setAdapter(mPartsMallSalesOrderWarehouseDetailsAdapter);


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means changes made on the update, warehouse or return screens
        // show up when the user comes back.
        requestOrderDetail(true);
    }

    /**
     * The flag is passed straight to the presenter: true from onResume, false from
     * pull-to-refresh. Both queries send the same map, and the reply arrives in loadData.
     */
    public void requestOrderDetail(boolean isStopLoading) {
        Map<String, String> map = new HashMap<>();
        map.put("id", mId);
        map.put("customer_id", ShareUtils.getErpId());
        if (mOrderType == 1) {
            mvpPresenter.queryPartsMallSalesOrderWarehouseDetails(map, isStopLoading);
        } else {
            mvpPresenter.queryPartsMallSalesReturnOrderWarehouseDetails(map, isStopLoading);
        }

    }

    /******************************取消配件商城的已有的订单********************************************/
    private void SalesOrderCancelData(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("customer_id", ShareUtils.getErpId());
        map.put("dms_user_name", ShareUtils.getUserName());
        if (mOrderType == 1) {
            mvpPresenter.cancelSellOrder(map, true);
        } else {
            mvpPresenter.cancelSellReturnOrder(map, true);
        }
    }

    /**
     * The "是" button cancels the order held in mId and then dismisses the dialog. The "否" button
     * only dismisses it.
     */
    private void setHint() {
        MyMessageDialog myMessageDialog = new MyMessageDialog(this);
        myMessageDialog.setTitleGone(false);
        myMessageDialog.setMessage("您确定要取消订单吗？");
        myMessageDialog.setYesOnclickListener("是", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                SalesOrderCancelData(mId);
                myMessageDialog.dismiss();
            }
        });

        myMessageDialog.setNoOnclickListener("否", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                myMessageDialog.dismiss();
            }
        });
        myMessageDialog.show();
    }


    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                requestOrderDetail(false);
            }

            @Override
            public void onLoadmore() {

            }
        });
        tvSalesOrderDetailsCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each button exits early when NoDoubleClickUtils reports a double click, so a
                // quick second tap does not copy twice or open a screen twice.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Copies whatever the code view shows at that moment, which stays empty until a
                // detail has loaded.
                OperateUtils.copyTextToSystem(PartsMallSalesOrderDetailsActivity.this, tvSalesOrderDetailsOrderCode.getText().toString());
            }
        });
        tvSalesOrderDetailsCopyRelation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {

                    return;
                }
                OperateUtils.copyTextToSystem(PartsMallSalesOrderDetailsActivity.this, tvSalesOrderDetailsOrderCodeRelation.getText().toString());
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {

                    return;
                }
                setHint();
            }
        });
        tvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {

                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("id", mId);
                bundle.putInt("orderType", mOrderType);
                // Each screen opened below receives the same id and orderType, so it works on the
                // same order in the same mode.
                readyGo(PartsMallSalesOrderUpdateActivity.class, bundle);
            }
        });
        tvInWarehouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("id", mId);
                bundle.putInt("orderType", mOrderType);
                readyGo(PartsMallSalesOrderOutOrInWarehouseActivity.class, bundle);
            }
        });
        scanTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("id", mId);
                bundle.putInt("orderType", mOrderType);
                // Opens the same screen as the direct in/out button, with isScan set to true as
                // the only difference.
                bundle.putBoolean("isScan", true);
                readyGo(PartsMallSalesOrderOutOrInWarehouseActivity.class, bundle);
            }
        });
        warehouseGoodsTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Uses orderCode from the last detail result and passes type as the int 2 and
                // purchaseType as the string "2".
                Intent intent = new Intent(context, PartsMallOrderOneKeyWarehouseActivity.class);
                intent.putExtra("orderCode", orderCode);
                intent.putExtra("type", 2);
                intent.putExtra("purchaseType", "2");
                startActivity(intent);
            }
        });
        tvReturnGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("id", mId);
                bundle.putInt("orderType", mOrderType);
                readyGo(PartsMallSalesOrderReturnGoodsActivity.class, bundle);
            }
        });
    }

    @Override
    public void loadData(Object data, String loadType) {
        if (refreshLayout != null) {
            // Runs first for every loadType, so the refresh header stops whatever comes back.
            refreshLayout.onFinishFreshAndLoad();
        }

        switch (loadType) {
            case "detail":
                PartsMallSalesOrderWarehouseDetailsBean partsMallSalesOrderWarehouseDetailsBean = (PartsMallSalesOrderWarehouseDetailsBean) data;
                orderCode = partsMallSalesOrderWarehouseDetailsBean.getOrder_sn();
                tvSalesOrderDetailsOrderCode.setText(partsMallSalesOrderWarehouseDetailsBean.getOrder_sn());
                tvSalesOrderDetailsOrderTime.setText(partsMallSalesOrderWarehouseDetailsBean.getCreated_at());
                tvSalesOrderDetailsOrderName.setText(partsMallSalesOrderWarehouseDetailsBean.getBuy_name());
                tvSalesOrderDetailsOrderCodeRelation.setText(partsMallSalesOrderWarehouseDetailsBean.getSales_sn());

                // Both action bars are hidden before the status branch runs. Without this, a bar
                // from an earlier refresh could stay visible after the status changed.
                layoutLeft.setVisibility(View.GONE);
                layoutRight.setVisibility(View.GONE);
                Drawable drawable;
                // Requires a non-null status. For example, status "1" on a return order shows
                // layoutLeft with "待入库", "立即入库" and "扫码入库", while a sales order gets the 待出库
                // texts.
                if (partsMallSalesOrderWarehouseDetailsBean.getStatus().equals("1")) {
                    layoutLeft.setVisibility(View.VISIBLE);
                    outLayout.setVisibility(View.GONE);
                    inLayout.setVisibility(View.GONE);

                    drawable = getResources().getDrawable(R.mipmap.detail_dck);
                    tvSalesOrderDetailsOrderState.setText("待出库");
                    tvInWarehouse.setText("立即出库");
                    scanTxt.setText("扫码出库");
                    if (mOrderType == 2) {
                        drawable = getResources().getDrawable(R.mipmap.detail_drk);
                        tvSalesOrderDetailsOrderState.setText("待入库");
                        tvInWarehouse.setText("立即入库");
                        scanTxt.setText("扫码入库");
                    }
                } else {
                    // Only non-pending orders start the intelligent-purchase query, whose reply
                    // arrives as "intell".
                    Map<String, String> map = new HashMap<>();
                    map.put("erpPurchaseCode", orderCode);
                    mvpPresenter.queryIntelligentPurchaseList(map);

                    layoutRight.setVisibility(View.VISIBLE);
                    outLayout.setVisibility(View.VISIBLE);
                    inLayout.setVisibility(View.GONE);

                    tvSalesOrderDetailsOutWarehouseTime.setText(partsMallSalesOrderWarehouseDetailsBean.getStock_time());
                    tvSalesOrderDetailsOutWarehouseName.setText(partsMallSalesOrderWarehouseDetailsBean.getStock_name());

                    drawable = getResources().getDrawable(R.mipmap.mall_icon_comp);
                    tvSalesOrderDetailsOrderState.setText("已完成");

                    // For a completed return order, the return button is hidden and the
                    // in-warehouse block with check time and name replaces the out-warehouse
                    // block.
                    if (mOrderType == 2) {
                        tvReturnGoods.setVisibility(View.GONE);
                        outLayout.setVisibility(View.GONE);
                        inLayout.setVisibility(View.VISIBLE);
                        tvSalesOrderDetailsInWarehouseTime.setText(partsMallSalesOrderWarehouseDetailsBean.getCheck_time());
                        tvSalesOrderDetailsInWarehouseName.setText(partsMallSalesOrderWarehouseDetailsBean.getCheck_name());
                    }
                }
                tvSalesOrderDetailsOrderState.setCompoundDrawablePadding(ConvertUtils.dp2px(10));
                // Both branches assign drawable, so it is always set by this point. It is drawn
                // left of the state text with 10dp of padding.
                tvSalesOrderDetailsOrderState.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

                //商品信息
                ArrayList<PartsMallSalesOrderWarehouseDetailsBean.SheetDetailListBean> cartContent = partsMallSalesOrderWarehouseDetailsBean.getDetail();
                // The order type is set before the rows go in, so the rows bound by setNewData use
                // the current type.
                mPartsMallSalesOrderWarehouseDetailsAdapter.setOrderType(mOrderType);
                mPartsMallSalesOrderWarehouseDetailsAdapter.setNewData(cartContent);
                // A null or empty detail list hides the whole goods section.
                if (cartContent == null || cartContent.size() == 0) {
                    layoutSalesOrderDetailsOrderGoods.setVisibility(View.GONE);
                } else {
                    layoutSalesOrderDetailsOrderGoods.setVisibility(View.VISIBLE);
                }
                String kind = partsMallSalesOrderWarehouseDetailsBean.getKind();
                String number = partsMallSalesOrderWarehouseDetailsBean.getBuy_count();
                // For example, kind "3" and buy_count "10" give "共选商品3种 总数量10".
                tvSalesOrderDetailsOrderGoodsTypeCount.setText("共选商品" + kind + "种 " + "总数量" + number);

                // Builds one styled string in which the "¥" uses size 12 and the amount uses size
                // 16, both in the same orange. For example, "128.00" shows as a small ¥ followed
                // by a larger 128.00.
                SpanUtils spanUtils = new SpanUtils()
                        .append("¥").setFontSize(12, true).setForegroundColor(getResources().getColor(R.color.color_FF4F00))
                        .append(partsMallSalesOrderWarehouseDetailsBean.getTotal_amount()).setFontSize(16, true).setForegroundColor(getResources().getColor(R.color.color_FF4F00));
                tvSalesOrderDetailsOrderGoodsAmount.setText(spanUtils.create());
                break;

            case "cancel":
                finish();
                break;
            case "intell":
                ArrayList<PartsMallSalesOrderWarehouseDetailsBean> list = (ArrayList<PartsMallSalesOrderWarehouseDetailsBean>) data;
                // An empty or null list returns at once and leaves the button's visibility
                // unchanged.
                if (list == null || list.size() == 0) {
                    return;
                }
                PartsMallSalesOrderWarehouseDetailsBean purchaseBean = list.get(0);
                // Only the first entry counts. When its getIsIn is true, the one-key warehouse
                // button is hidden.
                if (purchaseBean.getIsIn()) {
                    warehouseGoodsTxt.setVisibility(View.GONE);
                } else {
                    warehouseGoodsTxt.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void loadFail(String loadType, String msg) {
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
    }
}
