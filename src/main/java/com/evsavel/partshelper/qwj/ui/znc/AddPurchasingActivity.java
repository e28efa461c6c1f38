/*
 * Builds and submits a purchase request: it shows a delivery address, a list of goods with running
 * price and quantity totals, and a remarks box, then sends them through ZncPresenter. On start it
 * asks the presenter for addresses, and the "address" reply also decides how goods are loaded:
 * either the list passed in extras, or a replenish list fetched when the type extra is "stock".
 * Presenter replies arrive in loadData or loadFail keyed by a tag string. The goods list, the
 * adapter data and the two totals are shared state that the list callbacks, the chooser result and
 * the submit step keep in step. Picked goods return through onActivityResult with request code 1
 * or 2, and a picked address with request 3.
 */
package com.evsavel.partshelper.qwj.ui.znc;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.parts_mall.order.MineReceivingGoodsAddressActivity;
import com.evsavel.partshelper.bean.PartsMallReceivingGoodsBean;
import com.evsavel.partshelper.bean.znc.PurchasingGoodsObject;
import com.evsavel.partshelper.qwj.adapter.znc.AddPurchasingGoodsAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.dialog.PointDialog;
import com.evsavel.partshelper.qwj.interfaces.IAdapterItemInterface;
import com.evsavel.partshelper.qwj.interfaces.IDialogInterface;
import com.evsavel.partshelper.qwj.persenter.ZncPresenter;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.DoubleUtil;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 添加采购单
 */
public class AddPurchasingActivity extends BaseMvpActivity<ZncPresenter> implements ILoadView {

    MyTitleBar titleView;
    LinearLayout addressLayout;
    TextView addressNameTxt;
    TextView addressTelTxt;
    TextView addressDetailTxt;
    LinearLayout addressEmptyLayout;
    TextView txt;
    RecyclerView goodsList;
    LinearLayout remarksLayout;
    EditText remarksEdt;
    LinearLayout bottomLayout;
    TextView totalTxt;
    TextView detailTxt;
    /**
     * The adapter is given the same list object as goods in loadList, and onItemChanged reassigns
     * goods from the adapter's data.
     */
    private AddPurchasingGoodsAdapter adapter = new AddPurchasingGoodsAdapter();
    private ArrayList<PurchasingGoodsObject> goods = new ArrayList<>();
    /**
     * Running totals shared by loadTotal, the delete path and submit; any full recount must zero
     * them first because loadTotal only adds.
     */
    private double total = 0;
    private int totalNumber = 0;
    /**
     * Set only by loadAddressData, so it stays null when no default address exists and none is
     * picked before submitting.
     */
    private String addressId;
    /**
     * Only "stock" has an effect; it makes the address reply trigger a replenish request.
     */
    private String intentType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before the base onCreate runs, so the views exist if the base class
        // binds or uses them there.
        setContentView(R.layout.activity_purchasing_add);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected ZncPresenter createPresenter() {
        return new ZncPresenter(this, this);
    }

    @Override
    protected void initData() {
        goodsList.setLayoutManager(new LinearLayoutManager(this));
        goodsList.setAdapter(adapter);
        // Goods are not shown here; they are loaded from the "address" branch of loadData once
        // this request answers.
        mvpPresenter.reqAddress();
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras.containsKey("goods")) {
            // Replaces the empty default list with the goods passed in by the caller.
            goods = extras.getParcelableArrayList("goods");
        }
        if (extras.containsKey("type")) {
            intentType = extras.getString("type");
        }
    }

    @Override
    public void loadData(Object result, String tag) {
        switch (tag) {
            case "address":
                PartsMallReceivingGoodsBean addressBean = (PartsMallReceivingGoodsBean) result;
                List<PartsMallReceivingGoodsBean.ItemsBean> items = addressBean.getItems();
                PartsMallReceivingGoodsBean.ItemsBean bean = null;
                if (items == null || items.size() == 0) {
                    addressNull();
                } else {
                    // The loop does not break, so if several addresses are marked default, the
                    // last one wins.
                    for (int i = 0; i < items.size(); i++) {
                        if (items.get(i).isIsDefault()) {
                            bean = items.get(i);
                        }
                    }
                    if (bean == null) {
                        addressNull();
                    } else {
                        loadAddressData(bean);
                    }
                }
                // Runs whether or not an address was found, so the goods area is always set up
                // after the address reply.
                if (TextUtils.isEmpty(intentType)) {
                    if (goods.size() == 0) {
                        setEmptyLayout("还未添加任何商品");
                    } else {
                        loadList();
                    }
                } else {
                    if (intentType.equals("stock")) {
                        mvpPresenter.relenishGoodList(true);
                    }
                }
                break;
            case "relenish":
                // Appends rather than replaces, so a second replenish request adds its goods after
                // those already shown.
                goods.addAll((ArrayList<PurchasingGoodsObject>) result);
                if (goods.size() == 0) {
                    setEmptyLayout("暂无商品");
                } else {
                    loadList();
                }
                break;
            case "submit"://提交成功
                showPointDialog("保存成功");
                break;
        }
    }

    private void loadList() {
        txt.setVisibility(View.GONE);
        adapter.setNewData(goods);
        remarksLayout.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.VISIBLE);
        // Zeroed here because loadTotal adds onto whatever the fields already hold.
        total = 0;
        totalNumber = 0;
        loadTotal();
    }

    private void loadTotal() {
        if (goods.size() > 0) {
            for (int i = 0; i < goods.size(); i++) {
                PurchasingGoodsObject object = goods.get(i);
                String number = DoubleUtil.getNumber(object.getAdviceQty());
                // Each line adds price × quantity, e.g. price "12.5" and quantity "3" add 37.5 to
                // total and 3 to totalNumber. Integer.parseInt throws NumberFormatException unless
                // the quantity string is a whole number.
                total = total + Double.parseDouble(object.getPrice()) * Integer.parseInt(number);
                totalNumber = totalNumber + Integer.parseInt(number);
            }
        }
        showTotal();
    }

    private void showTotal() {
        // The double is joined straight into the text, so 37.5 shows as "￥37.5" with no fixed
        // decimal places.
        totalTxt.setText("￥" + total);
        detailTxt.setText("共选商品" + goods.size() + "种  总数量 " + totalNumber);
    }

    private void addressNull() {
        addressLayout.setVisibility(View.GONE);
        addressEmptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadFail(String s, String tag) {
        switch (tag) {
            case "address":
                showTextDialog(s);
                // A failed address load closes the screen after showing the message; a failed
                // submit keeps it open so the user can retry.
                finish();
                break;
            case "submit":
                showTextDialog(s);
                break;
        }
    }

    private void loadAddressData(PartsMallReceivingGoodsBean.ItemsBean bean) {
        addressLayout.setVisibility(View.VISIBLE);
        addressEmptyLayout.setVisibility(View.GONE);
        addressNameTxt.setText(bean.getName());
        addressTelTxt.setText(bean.getMobilePhone());
        // Province, city, area and street are joined with no separators.
        addressDetailTxt.setText(bean.getProvince() + bean.getCity() + bean.getArea() + bean.getAddress());
        addressId = bean.getId();
    }

    private void setEmptyLayout(String content) {
        txt.setVisibility(View.VISIBLE);
        adapter.setEmptyView(showEmptyView(content));
        remarksLayout.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter.setOnItemClickListener(new IAdapterItemInterface() {
            @Override
            public void onItemClick(int position) {

            }

            @Override
            public void onItemChanged(int position, Object type) {
                // Price and quantity are read before the switch so that a delete can still
                // subtract the values of the item being removed.
                goods = (ArrayList<PurchasingGoodsObject>) adapter.getData();
                PurchasingGoodsObject object = goods.get(position);
                double price = Double.parseDouble(object.getPrice());
                int number = Integer.parseInt(DoubleUtil.getNumber(object.getAdviceQty()));
                switch ((String) type) {
                    case "delete":
                        adapter.remove(position);
                        if (goods.size() == 0) {
                            setEmptyLayout("暂无商品");
                        }
                        totalNumber = totalNumber - number;
                        // Delete updates the totals by subtraction, e.g. total 100 and count 5,
                        // removing price 10 × 2 gives 80 and 3.
                        total = total - (number * price);
                        break;
                    case "change":
                        // An edited quantity triggers a full recount from the list instead of a
                        // per-item adjustment.
                        total = 0;
                        totalNumber = 0;
                        loadTotal();
                        break;
                }
                showTotal();
            }
        });
    }

    public void onClick(View view) {
        // Taps that come too soon after the previous one are dropped, which prevents repeated
        // submits or repeated screen launches.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.layout_address:
                readyGoAddressList();
                break;
            case R.id.layout_address_empty:
                readyGoAddressList();
                break;
            case R.id.txt_replenish_goods://补货
                mvpPresenter.relenishGoodList(true);
                break;
            case R.id.txt_add_goods:
                // Request code 1 is one of the two codes onActivityResult accepts as a goods
                // selection.
                readyGoForResult(PurchasingChooseActivity.class, 1);
                break;
            case R.id.txt_save:
                // Saving needs at least one unit counted in totalNumber.
                if (totalNumber > 0) {
                    submitPurchasingApply();
                } else {
                    showTextDialog("数量小于0，无法保存");
                }
                break;
        }
    }

    private void showPointDialog(String msg) {
        new PointDialog(this, msg, new IDialogInterface() {
            @Override
            public void onConfirm(Object o, String type) {
                // The dialog reports which button was chosen: "main" goes to the main screen and
                // "close" finishes this one.
                switch (type) {
                    case "main":
                        CommonUtils.readyGoMain();
                        break;
                    case "close":
                        finish();
                        break;
                }
            }
        });
    }

    private void readyGoAddressList() {
        Intent intent = new Intent(AddPurchasingActivity.this, MineReceivingGoodsAddressActivity.class);
        intent.putExtra("actionType", 0);
        // Request code 3 matches the address branch of onActivityResult, which also expects result
        // code 260.
        startActivityForResult(intent, 3);
    }

    private void submitPurchasingApply() {
        String remarks = remarksEdt.getText().toString();
        ArrayList<PurchasingGoodsObject> objects = new ArrayList<>();
        for (int i = 0; i < goods.size(); i++) {
            PurchasingGoodsObject good = goods.get(i);
            // Each outgoing item is a new object holding only the fields the request needs, copied
            // from the displayed item.
            PurchasingGoodsObject object = new PurchasingGoodsObject();
            object.setGoodsId(good.getId());
            object.setGoodsName(good.getName_cn());
            object.setSpec(good.getCode());
            object.setBrand(good.getBrand_name());
            object.setFactoryNumber(good.getFactory_code());
            object.setUnit(good.getUnit_name());
            object.setPrice(good.getPrice());
            object.setQty(good.getDmsQty());
            object.setDbGoodsId(good.getDbGoodsId());
            objects.add(object);
        }

        // Remarks are required; this check comes after the item list is built, so an empty remark
        // only shows a message and nothing is sent.
        if (TextUtils.isEmpty(remarks)) {
            showTextDialog("请输入订单备注");
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("addressId", addressId);
        // Counts and amount are sent as strings, and the item list is sent as one JSON string made
        // by Gson.
        params.put("goodsCategoryCount", "" + objects.size());
        params.put("goodsCount", "" + totalNumber);
        params.put("amountMoney", "" + total);
        params.put("comment", remarks);
        params.put("goodsInfoList", new Gson().toJson(objects));
        mvpPresenter.purchasingApply(params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && (requestCode == 1 || requestCode == 2)) {
            ArrayList<PurchasingGoodsObject> list = data.getParcelableArrayListExtra("goods");
            // With no goods shown yet, the returned list is used as is.
            if (goods.size() == 0) {
                goods = list;
                loadList();
            } else {
                // Collects returned items whose id is already in the list, e.g. shown A, B and
                // returned A, C gives repeats [A], leaving C to append.
                ArrayList<PurchasingGoodsObject> repeatList = new ArrayList<>();
                for (int i = 0; i < goods.size(); i++) {
                    for (PurchasingGoodsObject object : list) {
                        if (goods.get(i).getId().equals(object.getId())) {
                            repeatList.add(object);
                        }
                    }
                }
                // If every returned item is already shown, nothing changes.
                if (repeatList.size() == list.size()) {
                    return;
                }
                // Removes those same returned objects, so only new ids are appended and totals are
                // recounted.
                list.removeAll(repeatList);
                if (list.size() > 0) {
                    goods.addAll(list);
                    loadList();
                }
            }
        }
        if (resultCode == 260 && requestCode == 3) {
            // A null extra leaves the current address and addressId unchanged.
            PartsMallReceivingGoodsBean.ItemsBean addressBean = (PartsMallReceivingGoodsBean.ItemsBean) data.getSerializableExtra("addressBean");
            if (addressBean != null) {
                loadAddressData(addressBean);
            }
        }
    }
}
