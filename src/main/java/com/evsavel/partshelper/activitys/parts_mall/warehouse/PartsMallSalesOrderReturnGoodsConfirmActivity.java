/*
 * Runs the confirm step of a sales-order return: the header comes from a warehouse-details bean
 * and the goods list from a JSON extra, and both are shown in a recycler list. The user can change
 * quantities, delete rows, or go back to PartsMallSalesOrderReturnGoodsActivity to pick goods
 * again. The submit button sends the return through the presenter. The adapter's data list is the
 * single working copy. Every edit changes it and then calls setBottomTotal, which recomputes the
 * total count and amount that the submit button checks. A successful reply arrives in loadData and
 * builds a dialog that offers where to go next.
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
import com.evsavel.partshelper.adapters.PartsMallSalesOrderReturnGoodsConfirmAdapter;
import com.evsavel.partshelper.bean.PartsMallSalesOrderWarehouseDetailsBean;
import com.evsavel.partshelper.bean.ShoppingCartSubmitBean;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.persenter.ZncPresenter;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.ListConvertArray;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.ShareUtils;
import com.evsavel.partshelper.views.AmountDialog;
import com.evsavel.partshelper.views.MyTitleBar;
import com.evsavel.partshelper.views.SpacesItemDecoration;
import com.evsavel.partshelper.views.WarehouseUpdateDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acting as the ILoadView, it gets presenter replies through loadData and loadFail, keyed by a
 * request code string.
 */
public class PartsMallSalesOrderReturnGoodsConfirmActivity extends BaseMvpActivity<ZncPresenter> implements ILoadView {

    /**
     * These view fields are package-private, so the binding class in the same package can assign
     * them and null them out again.
     */
    MyTitleBar titleBar;
    TextView tvSalesOrderReturnGoodsConfirmCode;
    TextView tvSalesOrderUpdateCopy;
    TextView tvSalesOrderReturnGoodsConfirmTime;
    TextView tvSalesOrderReturnGoodsConfirmName;
    TextView tvSalesOrderReturnGoodsConfirmChange;
    RecyclerView recyclerView;
    LinearLayout layoutSalesOrderReturnGoodsConfirmGoods;
    TextView tvSalesOrderUpdateAmount;
    TextView tvSalesOrderUpdateTypeCount;
    TextView tvSalesOrderUpdatePay;

    /**
     * 数据
     */
    private PartsMallSalesOrderWarehouseDetailsBean mWarehouseDetailsBean;
    /**
     * Holds only the list first decoded from goodsData; after setup, every read and edit of the
     * goods goes through the adapter's getData().
     */
    private List<PartsMallSalesOrderWarehouseDetailsBean.SheetDetailListBean> mSheetDetailList;
    private PartsMallSalesOrderReturnGoodsConfirmAdapter mPartsMallSalesOrderReturnGoodsConfirmAdapter;

    /**
     * 商品数量
     */
    private int count;
    /**
     * 商品金额
     */
    private double amount;
    /**
     * Not used here except to pass it on unchanged to the reselect screen.
     */
    private int mOrderType;
    /**
     * Sent as sales_id when the return is submitted, and as "id" when the user reselects goods.
     */
    private String mId;
    private String mGoodsData;
    private String salesReturnId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_parts_mall_sales_order_return_goods_confirm);

        super.onCreate(savedInstanceState);
    }

    @Override
    protected ZncPresenter createPresenter() {
        return new ZncPresenter(this, this);
    }

    /**
     * Each extra is optional and a missing key leaves its field at null or zero. initData reads
     * mWarehouseDetailsBean without a check, so callers must supply warehouseDetailsData. Here
     * goodsData is a JSON array string, while the reselect screen receives goodsData as a
     * Serializable list.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras.containsKey("warehouseDetailsData")) {
            mWarehouseDetailsBean = (PartsMallSalesOrderWarehouseDetailsBean) extras.getSerializable("warehouseDetailsData");
        }
        if (extras.containsKey("orderType")) {
            mOrderType = extras.getInt("orderType");
        }
        if (extras.containsKey("goodsData")) {
            mGoodsData = extras.getString("goodsData");
        }
        if (extras.containsKey("mId")) {
            mId = extras.getString("mId");
        }

    }

    @Override
    protected void initData() {
        tvSalesOrderReturnGoodsConfirmCode.setText(mWarehouseDetailsBean.getOrder_sn());
        tvSalesOrderReturnGoodsConfirmTime.setText(mWarehouseDetailsBean.getCreated_at());
        tvSalesOrderReturnGoodsConfirmName.setText(mWarehouseDetailsBean.getBuy_name());

        // The anonymous TypeToken keeps the element type, so Gson builds SheetDetailListBean
        // objects and not generic maps.
        mSheetDetailList = new Gson().fromJson(mGoodsData, new TypeToken<List<PartsMallSalesOrderWarehouseDetailsBean.SheetDetailListBean>>() {
        }.getType());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpacesItemDecoration(1));
        mPartsMallSalesOrderReturnGoodsConfirmAdapter = new PartsMallSalesOrderReturnGoodsConfirmAdapter(R.layout.item_parts_mall_sales_order_return_goods_confirm, mSheetDetailList);
        recyclerView.setAdapter(mPartsMallSalesOrderReturnGoodsConfirmAdapter);

        // Fills in the bottom totals for the goods that came in.
        setBottomTotal();
    }

    /**
     * Sums the adapter's rows. For example, rows with inputQry 2 at sales_price "10.5" and
     * inputQry 1 at "3" give count 3 and amount 24.0, shown as "¥24.00" with 2 kinds. Every edit
     * path calls this method again.
     */
    private void setBottomTotal() {
        count = 0;
        amount = 0.0d;
        for (PartsMallSalesOrderWarehouseDetailsBean.SheetDetailListBean sheetDetailListBean : mPartsMallSalesOrderReturnGoodsConfirmAdapter.getData()) {
            count += sheetDetailListBean.getInputQry();
            // sales_price is a string and is parsed on every pass; text that is not a number makes
            // parseDouble throw.
            amount += sheetDetailListBean.getInputQry() * Double.parseDouble(sheetDetailListBean.getSales_price());
        }
        int itemCount = mPartsMallSalesOrderReturnGoodsConfirmAdapter.getData().size();
        int totalCount = count;
        // itemCount is the number of rows and totalCount is the sum of their quantities.
        tvSalesOrderUpdateTypeCount.setText("共选商品" + itemCount + "种 总数量" + totalCount);

        // The "0.00" pattern always prints two decimals, so 24.0 shows as 24.00 and 3.456 as 3.46.
        DecimalFormat decimalFormat = new DecimalFormat( "0.00" );
        tvSalesOrderUpdateAmount.setText("¥" + decimalFormat.format(amount));

        // With no rows left, the list shows the empty view; count is then 0, so the confirm button
        // refuses to submit.
        if (mPartsMallSalesOrderReturnGoodsConfirmAdapter.getData().size() == 0) {
            setEmptyLayout();
        }
    }

    /**
     * 设置空布局
     */
    private void setEmptyLayout() {
        mPartsMallSalesOrderReturnGoodsConfirmAdapter.setEmptyView(showEmptyView());
    }

    /**
     * Turns each row into a ShoppingCartSubmitBean holding the row's id and its quantity. These
     * are merged into a flat request map together with the sales id and the stored user and ERP
     * details, and sent through updateSaleReturnOrder.
     */
    private void setConfirmReturnGoodsData() {
        List<PartsMallSalesOrderWarehouseDetailsBean.SheetDetailListBean> data = mPartsMallSalesOrderReturnGoodsConfirmAdapter.getData();
        List<ShoppingCartSubmitBean> partsList = new ArrayList<>();
        for (PartsMallSalesOrderWarehouseDetailsBean.SheetDetailListBean sheetDetailListBean : data) {
            // Also writes the quantity back onto the row bean itself as return_count text.
            sheetDetailListBean.setReturn_count(sheetDetailListBean.getInputQry() + "");

            ShoppingCartSubmitBean shoppingCartSubmitBean = new ShoppingCartSubmitBean();
            shoppingCartSubmitBean.setSales_order_parts_id(sheetDetailListBean.getId());
            shoppingCartSubmitBean.setReturn_count(sheetDetailListBean.getInputQry() + "");
            partsList.add(shoppingCartSubmitBean);
        }
        Map<String, String> maps = new HashMap<>();
        maps.put("id", "");
        maps.put("customer_id", ShareUtils.getErpId());
        maps.put("sales_id", mId);
        // ListConvertArray.toMap turns the list into entries under the intellPartsList name, and
        // these are merged into the same map as the plain fields.
        maps.putAll(ListConvertArray.toMap("intellPartsList" ,partsList));
        maps.put("user_id", ShareUtils.getUserId());
        maps.put("user_name", ShareUtils.getUserName());
        maps.put("user_mobile", ShareUtils.getPhone());
        // The reply is handled by the "update" case in loadData.
        mvpPresenter.updateSaleReturnOrder(maps);
    }

    @Override
    protected void setListener() {
        /**
         * 返回
         */
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        /**
         * 复制
         */
        tvSalesOrderUpdateCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap that follows too closely on the last one returns early. The other click
                // handlers in this class use the same guard.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                CommonUtils.copyMsg(PartsMallSalesOrderReturnGoodsConfirmActivity.this, mWarehouseDetailsBean.getOrder_sn());
            }
        });

        /**
         * 修改商品
         */
        tvSalesOrderReturnGoodsConfirmChange.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("id", mId);
                bundle.putInt("orderType", mOrderType);
                // Passes the current rows, including any edited quantities, to the reselect
                // screen; its answer comes back in onActivityResult.
                bundle.putSerializable("goodsData", (Serializable) mPartsMallSalesOrderReturnGoodsConfirmAdapter.getData());
                bundle.putString("type", "change");
                // Request code 0 is not checked later; onActivityResult acts on result code 190
                // alone.
                readyGoForResult(PartsMallSalesOrderReturnGoodsActivity.class, bundle, 0);
            }
        });

        /**
         * 商品数量修改与删除
         */
        mPartsMallSalesOrderReturnGoodsConfirmAdapter.setPartsMallCartGoodsCount(new PartsMallSalesOrderReturnGoodsConfirmAdapter.PartsMallCartGoodsInterface() {
            @Override
            public void setPartsCartGoodsListener(int position, int count) {
                // A quantity is stored only if it differs from the current one and is above zero;
                // 0 or a negative count leaves the row unchanged. Removal goes through the
                // separate remove callback.
                if (mPartsMallSalesOrderReturnGoodsConfirmAdapter.getData().get(position).getInputQry() != count) {
                    if (count > 0) {
                        mPartsMallSalesOrderReturnGoodsConfirmAdapter.getData().get(position).setInputQry(count);
                        /**
                         * 关闭变更动画
                         */
                        recyclerView.getItemAnimator().setChangeDuration(0);
                        // Every row is redrawn, and the totals are recomputed from the new
                        // quantity.
                        mPartsMallSalesOrderReturnGoodsConfirmAdapter.notifyDataSetChanged();
                        setBottomTotal();
                    }

                }
            }

            @Override
            public void setPartsCartGoodsRemoveListener(int position, EasySwipeMenuLayout easySwipeMenuLayout) {
                // Removes the row by position straight from the adapter's list. If that was the
                // last row, setBottomTotal switches to the empty view.
                mPartsMallSalesOrderReturnGoodsConfirmAdapter.getData().remove(position);
                mPartsMallSalesOrderReturnGoodsConfirmAdapter.notifyDataSetChanged();
                //删除完成之后关闭侧滑菜单
                easySwipeMenuLayout.resetStatus();
                setBottomTotal();
            }
        });

        /**数量点击事件
         *
         */
        mPartsMallSalesOrderReturnGoodsConfirmAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    //数量
                    case R.id.tv_return_goods_confirm_count:
                        new AmountDialog(PartsMallSalesOrderReturnGoodsConfirmActivity.this, "" + mPartsMallSalesOrderReturnGoodsConfirmAdapter.getItem(position).getInputQry()).
                                setAmount(new AmountDialog.AmountInterface() {
                                    @Override
                                    public void setAmount(String count) {
                                        // Input above canReturnQty is cut down to it. With
                                        // canReturnQty 5, typing 8 stores 5, typing 3 stores 3,
                                        // and typing 0 keeps the old value. Text that is not an
                                        // integer makes parseInt throw.
                                        if (Integer.parseInt(count) > mPartsMallSalesOrderReturnGoodsConfirmAdapter.getItem(position).getCanReturnQty()) {
                                            mPartsMallSalesOrderReturnGoodsConfirmAdapter.getData().get(position).setInputQry(mPartsMallSalesOrderReturnGoodsConfirmAdapter.getItem(position).getCanReturnQty());
                                        } else {
                                            if (Integer.parseInt(count) > 0) {
                                                mPartsMallSalesOrderReturnGoodsConfirmAdapter.getData().get(position).setInputQry(Integer.parseInt(count));
                                            }
                                        }
                                        // The list refreshes and the totals recompute even when
                                        // the input was ignored.
                                        mPartsMallSalesOrderReturnGoodsConfirmAdapter.notifyDataSetChanged();
                                        setBottomTotal();
                                    }
                                });
                        break;
                }
            }
        });

        /**
         * 确认退货
         */
        tvSalesOrderUpdatePay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Uses count as last set by setBottomTotal, so an empty list or a zero total
                // cannot be submitted.
                if (count == 0) {
                    showTextDialog("商品总数量不能为0");
                } else {
                    //确认退货基本数据
                    setConfirmReturnGoodsData();
                }
            }
        });

    }

    @Override
    public void loadData(Object object, String requestCode) {
        switch (requestCode) {
            case "update":
                PartsMallSalesOrderWarehouseDetailsBean.ReturnObject returnObject = (PartsMallSalesOrderWarehouseDetailsBean.ReturnObject) object;
                // return_id arrives as a string and must parse as an int, otherwise parseInt
                // throws before the dialog is built.
                final int returnId = Integer.parseInt(returnObject.getReturn_id());

                final WarehouseUpdateDialog warehouseUpdateDialog = new WarehouseUpdateDialog(PartsMallSalesOrderReturnGoodsConfirmActivity.this, 2);
                warehouseUpdateDialog.setMessage("退货成功");
                warehouseUpdateDialog.setWarehouseUpdate(new WarehouseUpdateDialog.WarehouseUpdateInterface() {
                    @Override
                    public void setWarehouseUpdate(int index) {
                        // Cases 1 to 3 share this bundle, which carries the new return id and
                        // orderType 2.
                        Bundle bundle = new Bundle();
                        bundle.putString("id", returnId + "");
                        bundle.putInt("orderType", 2);
                        switch (index) {
                            case 0:
                                // Finishes every activity that ActivityUtils tracks, this one
                                // included, except those whose local class name contains either of
                                // the two names.
                                List<Activity> mActivityList = ActivityUtils.getActivityList();
                                for (Activity activity : mActivityList) {
                                    String className = activity.getLocalClassName();
                                    if (!className.contains("ChangeModuleActivity") && !className.contains("PartsMallMainActivity")) {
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
                                // The same target as case 1, plus the isScan flag.
                                bundle.putBoolean("isScan", true);
                                readyGoThenKill(PartsMallSalesOrderOutOrInWarehouseActivity.class, bundle);
                                break;
                        }
                    }
                });
                break;
        }
    }

    @Override
    public void loadFail(String requestCode, String code) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 190 must come with an Intent holding a goodsData list. setNewData replaces
        // all rows with that list, and the totals are then rebuilt from it.
        if(resultCode == 190){
            List<PartsMallSalesOrderWarehouseDetailsBean.SheetDetailListBean> goodsData = (List<PartsMallSalesOrderWarehouseDetailsBean.SheetDetailListBean>) data.getSerializableExtra("goodsData");
            mPartsMallSalesOrderReturnGoodsConfirmAdapter.setNewData(goodsData);
            //刷新金额
            setBottomTotal();
        }
    }
}
