/*
 * Lets the user pick goods lines from a sales order to return, then passes the chosen lines on.
 * After the bundle extras are read, initData sets up the list and asks the presenter for the
 * order's warehouse details. loadData with tag "detail" works out each line's returnable quantity,
 * restores earlier selections and fills the adapter. The selection lives in mCheckMap, keyed by
 * parts id and shared with the adapter, and every change goes through setBottomTotal to recount
 * and redraw. The confirm button gathers the checked lines and either opens the confirm screen or
 * returns them as a result.
 */
package com.evsavel.partshelper.activitys.parts_mall.warehouse;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.adapters.PartsMallSalesOrderReturnGoodsAdapter;
import com.evsavel.partshelper.bean.PartsMallSalesOrderWarehouseDetailsBean;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.persenter.ZncPresenter;
import com.evsavel.partshelper.utils.DoubleUtil;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.ShareUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.AmountDialog;
import com.evsavel.partshelper.views.MyTitleBar;
import com.evsavel.partshelper.views.SpacesItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/***
 * @Action 配件商城-销售单退货 选择商品
 */

public class PartsMallSalesOrderReturnGoodsActivity extends BaseMvpActivity<ZncPresenter> implements ILoadView {

    @BindView(R.id.title_bar)
    MyTitleBar titleBar;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.cb_sales_select_goods_all)
    CheckBox cbSalesSelectGoodsAll;
    @BindView(R.id.tv_sales_select_goods_type_count)
    TextView tvSalesSelectGoodsTypeCount;
    @BindView(R.id.tv_sales_select_goods_amount)
    TextView tvSalesSelectGoodsAmount;
    @BindView(R.id.tv_sales_select_goods_ok)
    TextView tvSalesSelectGoodsOk;

    private PartsMallSalesOrderReturnGoodsAdapter mPartsMallSalesOrderReturnGoodsAdapter;
    private PartsMallSalesOrderWarehouseDetailsBean mWarehouseDetailsBean;
    private Map<String, Boolean> mCheckMap;
    private String mId;
    private int mOrderType;
    private List<PartsMallSalesOrderWarehouseDetailsBean.SheetDetailListBean> mGoodsList = new ArrayList<>();
    private String intentType;
    private Intent mIntent;
    private String salesReturnId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and views are bound before super.onCreate runs, so the bound fields
        // already exist when the base class's onCreate executes.
        setContentView(R.layout.activity_parts_mall_sales_order_return_goods);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected ZncPresenter createPresenter() {
        return new ZncPresenter(this,this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Every key is optional. A missing key keeps its default: mId null, mOrderType 0, an empty
        // mGoodsList, intentType null.
        if (extras.containsKey("id")) {
            mId = extras.getString("id");
        }
        if (extras.containsKey("orderType")) {
            mOrderType = extras.getInt("orderType");
        }
        if (extras.containsKey("goodsData")) {
            // An unchecked cast of the serializable extra. Its lines mark goods chosen earlier,
            // and loadData re-checks them.
            mGoodsList = (List<PartsMallSalesOrderWarehouseDetailsBean.SheetDetailListBean>) extras.getSerializable("goodsData");
        }
        if (extras.containsKey("type")) {
            intentType = extras.getString("type");
        }
    }


    @Override
    protected void initData() {
        // The map created here is the same object handed to the adapter, so later puts are visible
        // to it. It stays empty until the detail response arrives.
        mCheckMap = new HashMap<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpacesItemDecoration(1));
        // The adapter starts with null data. The rows come from setNewData in loadData.
        mPartsMallSalesOrderReturnGoodsAdapter = new PartsMallSalesOrderReturnGoodsAdapter(R.layout.item_parts_mall_sales_order_return_goods, null);
        mPartsMallSalesOrderReturnGoodsAdapter.setCheckMap(mCheckMap);
        mPartsMallSalesOrderReturnGoodsAdapter.setOrderType(mOrderType);
        recyclerView.setAdapter(mPartsMallSalesOrderReturnGoodsAdapter);
        // The first fetch passes true, which asks for a loading dialog.
        requestOrderDetail(true);
    }
    /**
     * Sends the stored ERP id and this order's id to the presenter. The returned details are
     * handled in loadData.
     */
    public void requestOrderDetail(boolean showLoadingDialog) {
        Map<String,Object> map = new HashMap<>();
        map.put("customer_id", ShareUtils.getErpId());
        map.put("id",mId);
        mvpPresenter.queryPartsMallSalesOrderWarehouseDetails(map,showLoadingDialog);
    }
    /***设置商品数量 和 总金额*/
    private void setBottomTotal() {
        // For each checked parts id, every adapter row with that id adds one kind, its input
        // quantity, and quantity times sales_price. Example: checked A (qty 2, price "3.50") and B
        // (qty 1, price "10") give 2 kinds, total 3, amount 17.00.
        int typeCount = 0, goodsTotalCount = 0;
        double totalPrice = 0;
        for (String key : mCheckMap.keySet()) {
            if (mCheckMap.get(key)) {
                for (int i = 0; i < mPartsMallSalesOrderReturnGoodsAdapter.getData().size(); i++) {
                    if (key.equals((mPartsMallSalesOrderReturnGoodsAdapter.getData().get(i).getParts_id()))) {
                        typeCount++;
                        goodsTotalCount += mPartsMallSalesOrderReturnGoodsAdapter.getData().get(i).getInputQry();
                        // sales_price is a string parsed as a double, so non-numeric text throws
                        // NumberFormatException here.
                        totalPrice += mPartsMallSalesOrderReturnGoodsAdapter.getData().get(i).getInputQry() * Double.parseDouble(mPartsMallSalesOrderReturnGoodsAdapter.getData().get(i).getSales_price());
                    }
                }
            }
        }
        tvSalesSelectGoodsTypeCount.setText("共选商品" + typeCount + "种" + " 总数量" + goodsTotalCount);
        DecimalFormat df = new DecimalFormat("0.00");
        tvSalesSelectGoodsAmount.setText("¥" + df.format(totalPrice));
        // Select-all is ticked only when the checked count equals the row count and is above zero,
        // so an empty list leaves it unticked.
        if (typeCount == mPartsMallSalesOrderReturnGoodsAdapter.getData().size() && typeCount > 0) {
            cbSalesSelectGoodsAll.setChecked(true);
        } else {
            cbSalesSelectGoodsAll.setChecked(false);
        }
        // A full refresh, so every row's check state and quantity match mCheckMap and the data.
        mPartsMallSalesOrderReturnGoodsAdapter.notifyDataSetChanged();
    }
    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mPartsMallSalesOrderReturnGoodsAdapter.setPartsMallCartGoodsCount(new PartsMallSalesOrderReturnGoodsAdapter.PartsMallCartGoodsInterface() {
            @Override
            public void setPartsCartGoodsListener(int position, int count) {
                // A count is applied only if it is positive and differs from the current input.
                // Zero, negative or unchanged counts do nothing.
                if (mPartsMallSalesOrderReturnGoodsAdapter.getData().get(position).getInputQry() != count && count > 0) {
                    mPartsMallSalesOrderReturnGoodsAdapter.getData().get(position).setInputQry(count);
                    // Setting the change duration to 0 makes the refresh that setBottomTotal
                    // triggers happen without a change animation.
                    recyclerView.getItemAnimator().setChangeDuration(0);
                    setBottomTotal();
                }
            }
        });
        mPartsMallSalesOrderReturnGoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.layout_check_goods:
                        //选购
                        if (mCheckMap.get(mPartsMallSalesOrderReturnGoodsAdapter.getItem(position).getParts_id())) {
                            mCheckMap.put(mPartsMallSalesOrderReturnGoodsAdapter.getItem(position).getParts_id(), false);
                        } else {
                            mCheckMap.put(mPartsMallSalesOrderReturnGoodsAdapter.getItem(position).getParts_id(), true);
                        }
                        mPartsMallSalesOrderReturnGoodsAdapter.setCheckMap(mCheckMap);
                        setBottomTotal();
                        break;
                    case R.id.tv_select_goods_count:
                        //输入数量
                        new AmountDialog(PartsMallSalesOrderReturnGoodsActivity.this, mPartsMallSalesOrderReturnGoodsAdapter.getItem(position).getInputQry() + "").setAmount(new AmountDialog.AmountInterface() {
                            @Override
                            public void setAmount(String amount) {
                                // Entries above canReturnQty are capped at it: returnable 5 and
                                // entry 8 gives 5. An entry of 0 or less keeps the old value, and
                                // non-numeric text throws in parseInt.
                                if (Integer.parseInt(amount) > mPartsMallSalesOrderReturnGoodsAdapter.getItem(position).getCanReturnQty()) {
                                    mPartsMallSalesOrderReturnGoodsAdapter.getData().get(position).setInputQry(mPartsMallSalesOrderReturnGoodsAdapter.getItem(position).getCanReturnQty());
                                } else {
                                    if (Integer.parseInt(amount) > 0) {
                                        mPartsMallSalesOrderReturnGoodsAdapter.getData().get(position).setInputQry(Integer.parseInt(amount));
                                    }
                                }
                                // The totals are refreshed even when the entry was ignored.
                                setBottomTotal();
                            }
                        });
                        break;
                }
            }
        });
        cbSalesSelectGoodsAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Quick repeat clicks are dropped.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                //全选
                if (cbSalesSelectGoodsAll.isChecked()) {
                    // put on existing keys changes only values and not the map's structure, so
                    // iterating keySet meanwhile does not throw ConcurrentModificationException.
                    for (String key : mCheckMap.keySet()) {
                        for (PartsMallSalesOrderWarehouseDetailsBean.SheetDetailListBean goods : mPartsMallSalesOrderReturnGoodsAdapter.getData()) {
                            if (goods.getParts_id().equals(key)) {
                                mCheckMap.put(key, true);
                            }
                        }
                    }
                } else {
                    //取消全选
                    for (String key : mCheckMap.keySet()) {
                        for (PartsMallSalesOrderWarehouseDetailsBean.SheetDetailListBean goods : mPartsMallSalesOrderReturnGoodsAdapter.getData()) {
                            if (goods.getParts_id().equals(key)) {
                                mCheckMap.put(key, false);
                            }
                        }
                    }
                }
                mPartsMallSalesOrderReturnGoodsAdapter.setCheckMap(mCheckMap);
                mPartsMallSalesOrderReturnGoodsAdapter.notifyDataSetChanged();
                setBottomTotal(); //设置合计

            }
        });
        tvSalesSelectGoodsOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The list follows the HashMap's key order, not the order the rows appear on
                // screen.
                List<PartsMallSalesOrderWarehouseDetailsBean.SheetDetailListBean> finalList = new ArrayList<>();
                for (String key : mCheckMap.keySet()) {
                    if (mCheckMap.get(key)) {
                        for(int i = 0; i < mPartsMallSalesOrderReturnGoodsAdapter.getData().size(); i++){
                            if(key.equals(mPartsMallSalesOrderReturnGoodsAdapter.getData().get(i).getParts_id())){
                                finalList.add(mPartsMallSalesOrderReturnGoodsAdapter.getData().get(i));
                            }
                        }
                    }
                }
                // orderType 1 needs at least one line. Without a type extra it opens the confirm
                // screen; with one it returns the lines under result code 190. Any other orderType
                // returns them under code 200.
                if (mOrderType == 1) {
                    //添加商品  传数据去另一个页面
                    if (finalList.size() == 0) {
                        showTextDialog("请选择商品");
                        return;
                    }
                    if (StringUtils.isEmpty(intentType)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("mId", mId);
                        bundle.putString("salesReturnId",salesReturnId);
                        bundle.putInt("orderType", mOrderType);
                        bundle.putSerializable("warehouseDetailsData", mWarehouseDetailsBean);
                        // Goods go to the confirm screen as a Gson JSON string, while the result
                        // paths put the list in as Serializable.
                        bundle.putString("goodsData", new Gson().toJson(finalList));
                        readyGoThenKill(PartsMallSalesOrderReturnGoodsConfirmActivity.class, bundle);
                    } else {
                        mIntent = new Intent();
                        mIntent.putExtra("goodsData", (Serializable) finalList);
                        setResult(190, mIntent);
                        finish();
                    }
                } else {
                    if (finalList.size() == 0) {
                        showTextDialog("请选择商品");
                        return;
                    }
                    mIntent = new Intent();
                    mIntent.putExtra("goodsData", (Serializable) finalList);
                    setResult(200, mIntent);
                    finish();

                }


            }
        });
    }

    @Override
    public void loadData(Object o, String tag) {
        switch (tag){
            case "detail":
                // Keeps the whole details bean so it can later be forwarded to the confirm screen
                // as warehouseDetailsData.
                mWarehouseDetailsBean = (PartsMallSalesOrderWarehouseDetailsBean) o;
                ArrayList<PartsMallSalesOrderWarehouseDetailsBean.SheetDetailListBean> list = mWarehouseDetailsBean.getDetail();
                for (int i = 0; i < list.size(); i++) {
                    // Each line starts unchecked, which also creates the map entries that the
                    // toggle and select-all rely on.
                    mCheckMap.put(list.get(i).getParts_id(), false);
                    // Returnable quantity is final_count minus return_count, each normalized by
                    // DoubleUtil.getNumber and then parsed as an int. Example: final 10, returned
                    // 3 gives 7. That value is also the default input quantity.
                    int returnQty = Integer.parseInt(DoubleUtil.getNumber(list.get(i).getFinal_count())) - Integer.parseInt(DoubleUtil.getNumber(list.get(i).getReturn_count()));
                    list.get(i).setCanReturnQty(returnQty);
                    list.get(i).setInputQry(returnQty);
                    // A line already in goodsData with the same parts id is checked again and gets
                    // back its earlier input quantity, replacing the default.
                    for (int j = 0; j < mGoodsList.size(); j++) {
                        if (mGoodsList.get(j).getParts_id().equals(list.get(i).getParts_id())) {
                            mCheckMap.put(list.get(i).getParts_id(), true);
                            list.get(i).setInputQry(mGoodsList.get(j).getInputQry());
                        }
                    }
                }
                // The map is set before the new data, so rows bind against the complete selection.
                mPartsMallSalesOrderReturnGoodsAdapter.setCheckMap(mCheckMap);
                mPartsMallSalesOrderReturnGoodsAdapter.setNewData(list);
                setBottomTotal();
                break;
        }
    }

    @Override
    public void loadFail(String tag, String msg) {

    }
}
