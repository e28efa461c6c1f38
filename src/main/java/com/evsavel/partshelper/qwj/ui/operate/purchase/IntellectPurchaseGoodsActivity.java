/*
 * Builds a purchase list from goods ids passed in, lets the user adjust it, and sends it to order
 * confirmation. initData asks the presenter for the customer's supplier (tag "suppiler") and for
 * the goods details (tag "goods"). loadData appends the goods to the adapter and recomputes the
 * totals. Goods picked in OperateSelectGoodsActivity come back with result code 300, are checked
 * against the initial id list and queried the same way. Confirming checks that every row has a
 * mall id and a cloud id, then opens PartsMallConfirmOrderActivity with the ids and the
 * quantities.
 */
package com.evsavel.partshelper.qwj.ui.operate.purchase;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.operate.select.OperateSelectGoodsActivity;
import com.evsavel.partshelper.activitys.parts_mall.order.PartsMallConfirmOrderActivity;
import com.evsavel.partshelper.bean.OperateRepairOrderCarListBean;
import com.evsavel.partshelper.bean.OperateSelectGoodsBean;
import com.evsavel.partshelper.bean.OperateWorkOrderRepairListBean;
import com.evsavel.partshelper.bean.ShoppingCartSubmitBean;
import com.evsavel.partshelper.bean.operate.OperateIntellectPurchaseGoodObject;
import com.evsavel.partshelper.qwj.adapter.operate.IntellectPurchaseGoodsAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.interfaces.IAdapterItemInterface;
import com.evsavel.partshelper.qwj.persenter.OperatePresenter;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IntellectPurchaseGoodsActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {
    MyTitleBar titleView;
    TextView suppliersTxt;
    TextView addTxt;
    RecyclerView list;
    TextView totalTxt;
    TextView countTxt;

    private IntellectPurchaseGoodsAdapter adapter = new IntellectPurchaseGoodsAdapter();

    /**
     * Defaults stay in place when the matching extra is absent. The car bean is empty, goodIds is
     * an empty list, and itemsBean stays null and is forwarded to order confirmation as is.
     */
    private OperateRepairOrderCarListBean carListBean = new OperateRepairOrderCarListBean(); //获取车辆信息
    private ArrayList<ShoppingCartSubmitBean> goodIds = new ArrayList<>();//商品id列表
    /**
     * The object received under "data" is only carried through to PartsMallConfirmOrderActivity
     * under the same key.
     */
    private OperateWorkOrderRepairListBean.ItemsBean itemsBean = null;

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_intellect_purchase);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras.containsKey("car")) {
            carListBean = (OperateRepairOrderCarListBean) extras.getSerializable("car");
        }

        if (extras.containsKey("goodIds")) {
            goodIds = (ArrayList<ShoppingCartSubmitBean>) extras.getSerializable("goodIds");
        }

        if (extras.containsKey("data")) {
            itemsBean = (OperateWorkOrderRepairListBean.ItemsBean) extras.getSerializable("data");
        }
    }

    @Override
    protected void initData() {
        // The status bar height is read before ImmersionBar makes the bar transparent. It is then
        // used as the title bar's top margin, so the title is not drawn under the bar.
        int statusBarHeight = ImmersionBar.getStatusBarHeight(this);
        ImmersionBar.with(this).transparentStatusBar().fitsSystemWindows(false).keyboardEnable(false).
                statusBarDarkFont(true).autoDarkModeEnable(true).init();
        // This cast requires titleView's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleView.getLayoutParams();
        layoutParams.topMargin = statusBarHeight;
        titleView.setLayoutParams(layoutParams);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);

        // Two independent requests: the supplier name arrives with tag "suppiler" and the goods
        // list with tag "goods", in either order.
        mvpPresenter.queryErpCustomerInfo();
        queryGoods(goodIds);
    }

    /**
     * Serializes the whole id list to one JSON string under the key "list". An empty list is still
     * sent, as "[]".
     */
    private void queryGoods(ArrayList<ShoppingCartSubmitBean> queryGoodIds) {
        Map<String, String> map = new HashMap<>();
        Gson gson = new Gson();
        String goodsId = gson.toJson(queryGoodIds);
        map.put("list", goodsId);
        mvpPresenter.intenllectPurchaseGoods(map);
    }

    @Override
    protected void setListener() {
        super.setListener();
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter.onItemClickListener(new IAdapterItemInterface() {
            @Override
            public void onItemClick(int position) {
                // Removing a row changes the totals, so they are recomputed right away.
                adapter.remove(position);
                total();
            }

            @Override
            public void onItemChanged(int position, Object obj) {
                OperateIntellectPurchaseGoodObject object = (OperateIntellectPurchaseGoodObject) adapter.getItem(position);
                // Only a change reported with a null object triggers a recount. Other changes
                // leave the totals as they are.
                if (obj == null) {
                    total();
                }
            }
        });
    }

    /**
     * Adds the price and count of each row separately, using BigDecimal so decimal prices don't
     * pick up floating-point drift. For example, rows priced 12.5 and 3 with counts 2 and 1 give
     * "合计金额 ¥15.5" and "共选商品2种，总数量   3".
     */
    private void total() {
        ArrayList<OperateIntellectPurchaseGoodObject> data = (ArrayList<OperateIntellectPurchaseGoodObject>) adapter.getData();
        BigDecimal countPrice = new BigDecimal(0);
        BigDecimal countCount = new BigDecimal(0);
        if (data != null && data.size() > 0) {
            for (OperateIntellectPurchaseGoodObject datum : data) {
                countPrice = countPrice.add(new BigDecimal(datum.getPrice()));
                countCount = countCount.add(new BigDecimal(datum.getCount()));
            }
        }
        totalTxt.setText("合计金额 ¥" + countPrice);
        countTxt.setText("共选商品" + data.size() + "种，总数量   " + countCount);
    }

    public void onClick(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.txt_add:
                Intent intent = new Intent(this, OperateSelectGoodsActivity.class);
                // The car's level, type and id are passed to the goods picker. Request code 0 is
                // used, but the result is later matched by result code only.
                intent.putExtra("levelID", carListBean.getLevelID());  //车辆等级值ID
                intent.putExtra("carTypeId", StringUtils.getNullOrString(carListBean.getCarTypeID()));
                intent.putExtra("carId", carListBean.getCarID());
                startActivityForResult(intent, 0);
                break;
            case R.id.txt_affirm:
                ArrayList<OperateIntellectPurchaseGoodObject> purchaseGoodObjects = (ArrayList<OperateIntellectPurchaseGoodObject>) adapter.getData();
                if (purchaseGoodObjects != null && purchaseGoodObjects.size() != 0) {
                    boolean ids = true;
                    for (OperateIntellectPurchaseGoodObject object : purchaseGoodObjects) {
                        // One row without a mall id or cloud id blocks the whole confirmation, and
                        // the user is asked to delete that row first.
                        if (StringUtils.isEmpty(object.getMallId()) || StringUtils.isEmpty(object.getCloudID())) {
                            ids = false;
                            break;
                        }
                    }
                    if (!ids) {
                        showTextDialog("存在未关联ERPID或云商品信息的商品，请先删除该商品");
                        return;
                    }

                    List<String> goodsList = new ArrayList<>(); //id列表
                    List<ShoppingCartSubmitBean> list = new ArrayList<>();  //传参集合
                    for (OperateIntellectPurchaseGoodObject datum : purchaseGoodObjects) {
                        // Two parallel outputs are built per row. The row ID goes into goodsList,
                        // which is joined into one string by CommonUtils.listToString. The mall id
                        // and count go into the submit beans as parts_id and count.
                        goodsList.add(datum.getID());
                        ShoppingCartSubmitBean submitBean = new ShoppingCartSubmitBean();
                        submitBean.setCount(datum.getCount());
                        submitBean.setParts_id(datum.getMallId());
                        list.add(submitBean);
                    }

                    Intent confirmOrderIntent = new Intent(IntellectPurchaseGoodsActivity.this, PartsMallConfirmOrderActivity.class);
                    confirmOrderIntent.putExtra("goodsList", CommonUtils.listToString(goodsList));
                    // "intellect" tells the confirmation screen what kind of order this is. The
                    // submit list is passed as Serializable alongside it.
                    confirmOrderIntent.putExtra("orderType", "intellect");
                    confirmOrderIntent.putExtra("goodsPaymentList", (Serializable) list);
                    confirmOrderIntent.putExtra("data", itemsBean);
                    startActivity(confirmOrderIntent);
                } else {
                    showTextDialog("请选择商品");
                    return;
                }
                break;
        }
    }

    @Override
    public void loadData(Object obj, String mTag) {
        switch (mTag) {
            case "suppiler":
                OperateIntellectPurchaseGoodObject object = (OperateIntellectPurchaseGoodObject) obj;
                // The supplier response carries only the organisation name to display.
                suppliersTxt.setText(object.getErpOrgName());
                break;
            case "goods":
                ArrayList<OperateIntellectPurchaseGoodObject> goodObjects = (ArrayList<OperateIntellectPurchaseGoodObject>) obj;
                // Goods are appended, not replacing earlier rows, so goods added later through the
                // picker join the initial list.
                adapter.addData(goodObjects);
                total();
                break;
        }
    }

    @Override
    public void loadFail(String mTag, String msg) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 300 from the goods picker is handled. Any other result code, or a
        // cancel, leaves the list unchanged.
        switch (resultCode) {
            case 300:
                List<OperateSelectGoodsBean.ItemsBean> newBeans = (List<OperateSelectGoodsBean.ItemsBean>) data.getSerializableExtra("goods_data");
                List<OperateSelectGoodsBean.ItemsBean> existGoodsList = new ArrayList<>();
                if (newBeans != null && newBeans.size() > 0) {
                    for (OperateSelectGoodsBean.ItemsBean listBean : newBeans) {
                        // Picked goods whose ID matches an entry in goodIds, the list received in
                        // the extras, are dropped. For example, goodIds {A, B} and picked {B, C}
                        // leave only C to query.
                        if (goodIds != null && goodIds.size() > 0) {
                            for (ShoppingCartSubmitBean bean : goodIds) {   //获取第一次进入界面的id集合
                                if (bean.getId().equals(listBean.getID())) {
                                    existGoodsList.add(listBean);   //只要集合中存在id跟goodIds中相同的商品，就移除
                                }
                            }
                        }
                    }
                }
                if (newBeans != null) newBeans.removeAll(existGoodsList); //获取去重后的商品集合，用于提交
                // If every picked item was dropped, or nothing came back, no query is sent.
                if (newBeans == null || newBeans.size() == 0) {
                    return;
                }
                ArrayList<ShoppingCartSubmitBean> beans = new ArrayList<>();
                for (OperateSelectGoodsBean.ItemsBean itemsBean : newBeans) {
                    ShoppingCartSubmitBean cartSubmitBean = new ShoppingCartSubmitBean();
                    // Each remaining item is queried with its sale quantity as qty and its ID as
                    // id, the same shape as the entries in goodIds.
                    cartSubmitBean.setQty(itemsBean.getSaleQty());
                    cartSubmitBean.setId(itemsBean.getID());
                    beans.add(cartSubmitBean);
                }

                queryGoods(beans);
                break;
        }
    }
}
