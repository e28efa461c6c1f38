/*
 * Shows one parts-mall sales order or return order, lets the user edit each line's quantity,
 * remove lines or replace the goods list, and then submits the edited lines. initData sets up the
 * list and asks the presenter for the order detail. loadData's "detail" case fills the header,
 * derives each row's editable and returnable quantities, and recomputes the totals. Every edit,
 * whether from the dialog, the stepper, a swipe removal or the returned goods screen, changes the
 * adapter's list in place and then calls setBottomTotal. The save button turns the list into
 * request parameters, and loadData's "update" case then offers where to go next.
 */
package com.evsavel.partshelper.activitys.parts_mall.warehouse;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.adapters.PartsMallSalesOrderUpdateAdapter;
import com.evsavel.partshelper.bean.PartsMallSalesOrderWarehouseDetailsBean;
import com.evsavel.partshelper.bean.ShoppingCartSubmitBean;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.persenter.ZncPresenter;
import com.evsavel.partshelper.utils.DoubleUtil;
import com.evsavel.partshelper.utils.ListConvertArray;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.OperateUtils;
import com.evsavel.partshelper.utils.ShareUtils;
import com.evsavel.partshelper.views.AmountDialog;
import com.evsavel.partshelper.views.MyTitleBar;
import com.evsavel.partshelper.views.SpacesItemDecoration;
import com.evsavel.partshelper.views.WarehouseUpdateDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PartsMallSalesOrderUpdateActivity extends BaseMvpActivity<ZncPresenter> implements ILoadView {


    MyTitleBar titleBar;
    TextView tvSalesOrderUpdateOrderCode;
    TextView tvSalesOrderUpdateCopy;
    TextView tvSalesOrderUpdateOrderTime;
    TextView tvSalesOrderUpdateOrderName;
    RecyclerView recyclerView;
    LinearLayout layoutSalesOrderUpdateOrderGoods;
    TextView tvSalesOrderUpdateAmount;
    TextView tvSalesOrderUpdateTypeCount;
    TextView tvSalesOrderUpdatePay;
    TextView tvSalesOrderReturnGoodsConfirmChange;
    TextView tvSalesOrderDetailsOrderCodeRelation;
    TextView tvSalesOrderDetailsCopyRelation;
    LinearLayout layoutSalesOrderDetailsOrderCodeRelation;


    /**
     * Order id read from the extras. It is sent as "id" in every request and passed to each screen
     * opened from here, and it stays null if the extra is absent.
     */
    private String mId;
    /**
     * Total quantity across all rows; setBottomTotal resets it and rebuilds it on every call.
     */
    private int count;
    /**
     * Total price of all rows, summed as quantity times the parsed sales price and shown with two
     * decimals.
     */
    private double amount;
    /**
     * A value of 1 selects the sales-order path for requests, quantities and submission. Any other
     * value takes the return-order path, including the default 0 when the extra is missing. A
     * value of 2 also changes which header views are visible.
     */
    private int mOrderType;
    private PartsMallSalesOrderUpdateAdapter mPartsMallSalesOrderUpdateAdapter;
    /**
     * Last loaded order detail. It is null until the first "detail" response, and both the type-2
     * change-goods button and the return-order submit read its sales id.
     */
    private PartsMallSalesOrderWarehouseDetailsBean detailsBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_parts_mall_sales_order_update);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected ZncPresenter createPresenter() {
        return new ZncPresenter(this, this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);

        // Each key is read only when present, so a missing extra leaves its field at the default
        // value.
        if (extras.containsKey("id")) {
            mId = extras.getString("id");
        }
        if (extras.containsKey("orderType")) {
            mOrderType = extras.getInt("orderType");
        }

    }

    @Override
    protected void initData() {
        // Return orders hide the change-goods button and show the row holding the related sales
        // order code.
        if (mOrderType == 2) {
            tvSalesOrderReturnGoodsConfirmChange.setVisibility(View.GONE);
            layoutSalesOrderDetailsOrderCodeRelation.setVisibility(View.VISIBLE);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpacesItemDecoration(1));
        // Nested scrolling and focus are turned off so the list does not scroll or take focus on
        // its own inside its parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);
        recyclerView.setHasFixedSize(false);

        // The adapter starts with no rows, which arrive with the detail response. The order type
        // is set before the first bind so rows are drawn for the right mode.
        mPartsMallSalesOrderUpdateAdapter = new PartsMallSalesOrderUpdateAdapter(R.layout.item_parts_mall_sales_order_update, null);
        mPartsMallSalesOrderUpdateAdapter.setOrderType(mOrderType);
        recyclerView.setAdapter(mPartsMallSalesOrderUpdateAdapter);

        requestOrderDetail(true);
    }

    /**
     * 请求订单详情
     *
     * @param isShow 是否显示加载
     */
    public void requestOrderDetail(boolean isShow) {
        // Both order types send the same id and customer id; only the presenter call differs.
        Map<String, String> map = new HashMap<>();
        map.put("id", mId);
        map.put("customer_id", ShareUtils.getErpId());
        if (mOrderType == 1) {
            mvpPresenter.queryPartsMallSalesOrderWarehouseDetails(map, isShow);
        } else {
            mvpPresenter.queryPartsMallSalesReturnOrderWarehouseDetails(map, isShow);
        }

    }

    /**
     * 底部金额
     */
    private void setBottomTotal() {
        // Totals restart from zero on each call, so it is safe to call after any edit without
        // double counting. For example, rows of qty 2 at "10.50" and qty 1 at "3" give count 3 and
        // amount 24.00, shown as 2 kinds, total 3, ￥24.00.
        count = 0;
        amount = 0.00;

        for (PartsMallSalesOrderWarehouseDetailsBean.SheetDetailListBean entity :
                mPartsMallSalesOrderUpdateAdapter.getData()) {
            count += entity.getInputQry();
            // sales_price is a string parsed for each row, so a non-numeric price throws
            // NumberFormatException here.
            amount += (entity.getInputQry() * Double.parseDouble(entity.getSales_price()));
        }
        int typeCount = mPartsMallSalesOrderUpdateAdapter.getData().size();
        int goodsCount = count;
        tvSalesOrderUpdateTypeCount.setText("共选商品" + typeCount + "种 总数量" + goodsCount);
        tvSalesOrderUpdateAmount.setText("￥" + new DecimalFormat("0.00").format(amount));
        // Once the last row is gone, the adapter shows the base class's empty view in place of the
        // list.
        if (mPartsMallSalesOrderUpdateAdapter.getData().size() == 0) {
            //显示空布局
            setEmptyLayout();
        }
    }

    private void setEmptyLayout() {
        mPartsMallSalesOrderUpdateAdapter.setEmptyView(showEmptyView());
    }

    private void setSalesOrderUpdateDate() {
        // This is the adapter's live list. Each row also gets its own count field overwritten with
        // the current edited quantity before it is copied.
        List<PartsMallSalesOrderWarehouseDetailsBean.SheetDetailListBean> list = mPartsMallSalesOrderUpdateAdapter.getData();
        List<ShoppingCartSubmitBean> mSubmitData = new ArrayList<>();
        for (PartsMallSalesOrderWarehouseDetailsBean.SheetDetailListBean data : list) {
            data.setCount(data.getInputQry() + "");
            ShoppingCartSubmitBean submitData = new ShoppingCartSubmitBean();
            // Sales lines carry the part id, quantity and price. Return lines carry the
            // sales-order line id and the return quantity instead.
            if (mOrderType == 1) {
                submitData.setParts_id(data.getParts_id());
                submitData.setCount(data.getInputQry() + "");
                submitData.setPrice(data.getSales_price());
            } else {
                submitData.setSales_order_parts_id(data.getSales_order_parts_id());
                submitData.setReturn_count(data.getInputQry() + "");
            }
            mSubmitData.add(submitData);
        }
        Map<String, String> map = new HashMap<>();
        map.put("id", mId);
        map.put("customer_id", ShareUtils.getErpId());
        // The submit list is merged into the same parameter map through ListConvertArray.toMap
        // under the "intellPartsList" name.
        map.putAll(ListConvertArray.toMap("intellPartsList", mSubmitData));
        map.put("user_id", ShareUtils.getUserId());
        map.put("user_name", ShareUtils.getUserName());
        // Sales orders add the shop id. Return orders add the originating sales id and the phone,
        // which requires detailsBean to be loaded already.
        if (mOrderType == 1) {
            map.put("sorg_id", ShareUtils.getShopId());
            mvpPresenter.updateSaleOrder(map);
        } else {
            map.put("sales_id", detailsBean.getSales_id());
            map.put("user_mobile", ShareUtils.getPhone());
            mvpPresenter.updateSaleReturnOrder(map);
        }
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the screen without submitting anything.
                PartsMallSalesOrderUpdateActivity.this.finish();
            }
        });
        tvSalesOrderReturnGoodsConfirmChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Quick repeated taps are dropped, so one tap starts only one screen or request.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Hands the id, type and current rows to the return-goods screen with request code
                // 0. The edited list comes back through onActivityResult.
                Bundle bundle = new Bundle();
                bundle.putString("id", mId);
                bundle.putInt("orderType", mOrderType);
                bundle.putSerializable("goodsData", (Serializable) mPartsMallSalesOrderUpdateAdapter.getData());
                if (mOrderType == 2) {
                    bundle.putString("orderId", detailsBean.getSales_id());
                }
                PartsMallSalesOrderUpdateActivity.this.readyGoForResult(PartsMallSalesOrderReturnGoodsActivity.class, bundle, 0);
            }
        });
        tvSalesOrderUpdateCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Copies whatever text the order code view shows at that moment.
                OperateUtils.copyTextToSystem(PartsMallSalesOrderUpdateActivity.this, tvSalesOrderUpdateOrderCode.getText().toString());
            }
        });
        tvSalesOrderDetailsCopyRelation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                OperateUtils.copyTextToSystem(PartsMallSalesOrderUpdateActivity.this, tvSalesOrderDetailsOrderCodeRelation.getText().toString());
            }
        });
        tvSalesOrderUpdatePay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Submits only when the adapter reports items. Otherwise a dialog says the goods
                // list is empty and cannot be saved.
                if (mPartsMallSalesOrderUpdateAdapter.getItemCount() > 0) {
                    setSalesOrderUpdateDate();
                } else {
                    showTextDialog("商品明细为空，无法保存");
                }
            }
        });

        mPartsMallSalesOrderUpdateAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.tv_warehouse_sales_goods_count:
                        // Opens a quantity dialog seeded with the row's current quantity. Its
                        // callback writes the accepted value back into the same row.
                        new AmountDialog(PartsMallSalesOrderUpdateActivity.this,
                                mPartsMallSalesOrderUpdateAdapter
                                        .getItem(position).getInputQry() + "")
                                .setAmount(new AmountDialog.AmountInterface() {
                                    @Override
                                    public void setAmount(String amount) {
                                        // Sales orders accept any positive value. Return orders
                                        // cap it at the row's returnable quantity, so entering 5
                                        // with 3 returnable stores 3. Zero or negative input
                                        // leaves the row unchanged, but the row is still redrawn
                                        // and the totals rebuilt. Non-numeric input throws from
                                        // Integer.parseInt.
                                        if (mOrderType == 1) {
                                            if (Integer.parseInt(amount) > 0) {
                                                mPartsMallSalesOrderUpdateAdapter.getData()
                                                        .get(position)
                                                        .setInputQry(Integer.parseInt(amount));
                                            }
                                        } else {
                                            if (Integer.parseInt(amount) > 0) {
                                                if (Integer.parseInt(amount) > mPartsMallSalesOrderUpdateAdapter
                                                        .getItem(position)
                                                        .getCanReturnQty()) {
                                                    mPartsMallSalesOrderUpdateAdapter.getData()
                                                            .get(position)
                                                            .setInputQry(mPartsMallSalesOrderUpdateAdapter
                                                                    .getItem(position)
                                                                    .getCanReturnQty());
                                                } else {
                                                    if (Integer.parseInt(amount) > 0) {
                                                        mPartsMallSalesOrderUpdateAdapter.getData()
                                                                .get(position)
                                                                .setInputQry(Integer.parseInt(amount));
                                                    }
                                                }
                                            }
                                        }
                                        mPartsMallSalesOrderUpdateAdapter.notifyItemChanged(position);
                                        setBottomTotal();
                                    }
                                });
                        break;
                }
            }
        });
        mPartsMallSalesOrderUpdateAdapter.setPartsMallCartGoodsCount(new PartsMallSalesOrderUpdateAdapter.PartsMallCartGoodsInterface() {
            @Override
            public void setPartsCartGoodsListener(int pos, int qty) {
                // A quantity equal to the current one, or any non-positive quantity, is ignored,
                // so the row is neither redrawn nor re-totalled.
                if (mPartsMallSalesOrderUpdateAdapter.getData().get(pos).getInputQry() == qty) {
                } else if (qty > 0) {
                    mPartsMallSalesOrderUpdateAdapter.getData().get(pos).setInputQry(qty);
                    // The change animation duration is set to zero so the stepped row redraws
                    // without animating.
                    recyclerView.getItemAnimator().setChangeDuration(0);
                    mPartsMallSalesOrderUpdateAdapter.notifyItemChanged(pos);
                    setBottomTotal();
                }
            }

            @Override
            public void setPartsCartGoodsRemoveListener(final int pos, EasySwipeMenuLayout easySwipeMenuLayout) {
                // Removes the row by position, then redraws the whole list because later positions
                // shift. The swipe menu is reset so it does not stay open, and removing the last
                // row brings up the empty view.
                mPartsMallSalesOrderUpdateAdapter.getData().remove(pos);
                mPartsMallSalesOrderUpdateAdapter.notifyDataSetChanged();
                easySwipeMenuLayout.resetStatus();
                setBottomTotal();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 is handled, whatever the request code. The returned "goodsData"
        // list replaces all rows.
        if (resultCode == 200) {
            List<PartsMallSalesOrderWarehouseDetailsBean.SheetDetailListBean> detail_data =
                    (List<PartsMallSalesOrderWarehouseDetailsBean.SheetDetailListBean>)
                            data.getSerializableExtra("goodsData");
            mPartsMallSalesOrderUpdateAdapter.setNewData(detail_data);
            setBottomTotal();
        }
    }

    @Override
    public void loadFail(String error_msg, String type) {

    }

    @Override
    public void loadData(Object data, String type) {
        switch (type) {
            case "detail":
                // Keeps the detail so later submits and the change-goods button can read its sales
                // id.
                detailsBean = (PartsMallSalesOrderWarehouseDetailsBean) data;
                tvSalesOrderUpdateOrderCode.setText(detailsBean.getOrder_sn());
                tvSalesOrderUpdateOrderTime.setText(detailsBean.getCreated_at());
                tvSalesOrderUpdateOrderName.setText(detailsBean.getBuy_name());
                tvSalesOrderDetailsOrderCodeRelation.setText(detailsBean.getSales_sn());
                List<PartsMallSalesOrderWarehouseDetailsBean.SheetDetailListBean> detail_data = detailsBean.getDetail();
                // The loop condition also guards against a null detail list.
                for (int i = 0; detail_data != null && i < detail_data.size(); i++) {
                    // For sales orders, returnable equals final count minus already returned, so
                    // final 10 with 3 returned gives 7. Other types take retrogressive_num
                    // directly. Each string is passed through DoubleUtil.getNumber before
                    // Integer.parseInt, which throws on a non-integer result.
                    int canReturnQty = Integer.
                            parseInt(DoubleUtil.getNumber(detail_data.get(i).getFinal_count()))
                            - Integer.parseInt(DoubleUtil.getNumber(detail_data.get(i).getReturn_count()));
                    if (mOrderType != 1) {
                        canReturnQty = Integer.parseInt(DoubleUtil.getNumber(detail_data.get(i).getRetrogressive_num()));
                    }
                    detail_data.get(i).setCanReturnQty(canReturnQty);
                    // The editable quantity starts at the sales count for sales orders and at the
                    // return count otherwise.
                    String input_qry = mOrderType == 1 ? DoubleUtil.
                            getNumber(detail_data.get(i).getSales_count())
                            : DoubleUtil.getNumber(detail_data.get(i).getReturn_count());
                    detail_data.get(i).setInputQry(Integer.parseInt(input_qry));
                }
                mPartsMallSalesOrderUpdateAdapter.setOrderType(mOrderType);
                mPartsMallSalesOrderUpdateAdapter.setNewData(detail_data);
                //主要商品信息
                if (detail_data == null || detail_data.size() == 0) {
                    layoutSalesOrderUpdateOrderGoods.setVisibility(View.GONE);
                } else {
                    layoutSalesOrderUpdateOrderGoods.setVisibility(View.VISIBLE);
                }
                setBottomTotal();
                break;
            case "update":
                // After an update, a dialog offers four choices by index. 0 finishes every
                // activity except those whose local class name contains ChangeModuleActivity or
                // PartsMallMainActivity. 1 opens the out/in warehouse screen, 2 opens the order
                // details screen, and 3 opens the warehouse screen with "isScan" true. Choices 1
                // to 3 pass the same id and type through readyGoThenKill.
                new WarehouseUpdateDialog(this, mOrderType).setWarehouseUpdate(new WarehouseUpdateDialog.WarehouseUpdateInterface() {
                    @Override
                    public void setWarehouseUpdate(int pos) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", mId);
                        bundle.putInt("orderType", mOrderType);
                        switch (pos) {
                            case 0:
                                List<Activity> activities = ActivityUtils.getActivityList();
                                for (Activity activity : activities) {
                                    String def_activity = activity.getLocalClassName();
                                    if (def_activity.contains("ChangeModuleActivity")||
                                    def_activity.contains("PartsMallMainActivity")) {

                                    } else {
                                        ActivityUtils.finishActivity(activity);
                                    }
                                }
                                break;
                            case 1:
                                readyGoThenKill(PartsMallSalesOrderOutOrInWarehouseActivity.class, bundle);
                                break;
                            case 2:
                                readyGoThenKill(PartsMallSalesOrderDetailsActivity.class, bundle);
                                break;
                            case 3:
                                bundle.putBoolean("isScan", true);
                                readyGoThenKill(PartsMallSalesOrderOutOrInWarehouseActivity.class, bundle);
                                break;
                        }
                    }
                });
                break;
        }
    }


}
