/*
 * Lets the user review a list of goods rows handed in by the caller, give each row a storage
 * location, pick a supplier and submit everything as one fast purchase batch. On start it finishes
 * any open activity whose class name contains OperateGoodsUrgentActivity, then sends two presenter
 * requests whose results come back through loadData keyed by tag. The "warehouse" result builds
 * the picker data in arrays and strs, and the "default" result fills storage fields on temps and
 * shows them. loadTotal recomputes the footer whenever rows change. Submitting validates rows into
 * checks and sends them as JSON with the supplier set in onActivityResult, and the "batch" result
 * posts checks and closes the screen.
 */
package com.evsavel.partshelper.qwj.ui.operate.purchase;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.operate.select.OperateSelectSupplierActivity;
import com.evsavel.partshelper.bean.OperateSelectGoodsBean;
import com.evsavel.partshelper.bean.OperateSelectStorageBean;
import com.evsavel.partshelper.qwj.adapter.operate.OperatePurchaseGoodsAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.interfaces.IAdapterItemInterface;
import com.evsavel.partshelper.qwj.persenter.OperatePresenter;
import com.evsavel.partshelper.qwj.rx.Notice;
import com.evsavel.partshelper.qwj.rx.NoticeCode;
import com.evsavel.partshelper.qwj.ui.operate.goods.AddProjectActivity;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.BottomWheelView;
import com.evsavel.partshelper.views.MyTitleBar;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 快速采购
 */
public class OperatePurchaseGoodsActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {
    MyTitleBar titleView;
    TextView suppliersTxt;
    TextView countTxt;
    TextView totalTxt;
    RecyclerView list;

    /**
     * arrays and strs run in parallel: picker index i in strs stands for arrays.get(i), so both
     * are rebuilt together in loadData and stay null until the "warehouse" result arrives.
     */
    private List<OperateSelectStorageBean> arrays;
    private ArrayList<String> strs;
    private OperatePurchaseGoodsAdapter adapter = new OperatePurchaseGoodsAdapter();
    /**
     * Rows passed in under "goods". It starts as an empty list so the "default" branch still runs
     * without the extra, and this same list object later becomes the adapter's data.
     */
    private List<OperateSelectGoodsBean.ItemsBean> temps = new ArrayList<>();
    /**
     * Rows that passed validation on the last submit, kept as a field because the "batch" result
     * posts them after the request returns.
     */
    private List<OperateSelectGoodsBean.ItemsBean> checks;
    /**
     * An empty string means no supplier is chosen yet, and submit refuses to proceed in that case.
     */
    private String supplierId = "";
    /**
     * Good IDs arrive as one string and are sent unchanged as the "id" parameter of
     * queryStorageListByGoodIds.
     */
    private String ids = "";

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_purchase_goods);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // The cast checks only that the extra is a List. The element type is unchecked, so wrong
        // element types show up only when rows are read.
        if (extras.containsKey("goods"))
            temps = (List<OperateSelectGoodsBean.ItemsBean>) extras.getSerializable("goods");
        if (extras.containsKey("goodIds"))
            ids = extras.getString("goodIds");
    }

    @Override
    protected void initData() {
        // Every live activity whose local class name contains that text is finished, which takes
        // it off the back stack once this screen opens.
        for (Activity activity : ActivityUtils.getActivityList()) {
            if (activity.getLocalClassName().contains("OperateGoodsUrgentActivity")) {
                activity.finish();
            }
        }

        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // The picker cannot assign a storage until the storage list result has filled arrays and
        // strs.
        mvpPresenter.queryStorageListForAddGood();//获取仓库
        Map<String, Object> map = new HashMap<>();
        map.put("id", ids);
        mvpPresenter.queryStorageListByGoodIds(map);
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleView.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                readyGo(AddProjectActivity.class);
            }
        });
        // onItemChanged opens the storage picker for that row, while onItemClick only recomputes
        // the footer totals.
        adapter.setOnItemClickListener(new IAdapterItemInterface() {
            @Override
            public void onItemChanged(int position, Object obj) {
                OperateSelectGoodsBean.ItemsBean bean = (OperateSelectGoodsBean.ItemsBean) adapter.getItem(position);
                OperatePurchaseGoodsActivity.this.showDialog(bean, position);
            }

            @Override
            public void onItemClick(int position) {
                loadTotal();
            }
        });
    }

    /**
     * 选择仓库
     */
    private void showDialog(OperateSelectGoodsBean.ItemsBean bean, int position) {
        // The wheel starts at index 0, and the chosen index is looked up in arrays, which relies
        // on strs having been built from arrays in the same order.
        new BottomWheelView(this, null, null, strs, 0).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
            @Override
            public void ok(String value, int index) {
                // The storage ID comes from arrays and the name from the picked label, and only
                // this row is redrawn.
                bean.setStorageId(arrays.get(index).getId());
                bean.setStorageName(value);
                adapter.notifyItemChanged(position);
            }
        });
    }

    /**
     * 总计计算
     */
    private void loadTotal() {
        // The sum starts at zero, so an empty list shows ¥0 and a count of 0 while the empty view
        // is set.
        BigDecimal count = new BigDecimal(0);
        if (adapter.getItemCount() == 0) {
            adapter.setEmptyView(showEmptyView());
        } else {
            for (OperateSelectGoodsBean.ItemsBean bean : (List<OperateSelectGoodsBean.ItemsBean>) adapter.getData()) {
                // The running total is rounded half-up to two decimals after each add. For
                // example, 10.005 becomes 10.01, and adding 0.004 gives 10.014, which rounds back
                // to 10.01. getPurchaseMoney must be a numeric string, or the BigDecimal
                // constructor throws NumberFormatException.
                count = count.add(new BigDecimal(bean.getPurchaseMoney())).setScale(2, BigDecimal.ROUND_HALF_UP);
            }
        }

        // The footer is a small grey label followed by a larger red amount. The amount prints
        // through BigDecimal.toString, so 12.5 at scale 2 shows as ¥12.50.
        SpanUtils spe = new SpanUtils()
                .append("合计金额：")
                .setFontSize(12, true)
                .setForegroundColor(getResources().getColor(R.color.black999))
                .append("¥" + count)
                .setFontSize(18, true)
                .setForegroundColor(getResources().getColor(R.color.red));
        totalTxt.setText(spe.create());
        // The purchase count shown is the number of rows, not the sum of their quantities.
        countTxt.setText("采购数量：" + adapter.getItemCount());
    }

    @Override
    public void loadData(Object obj, String tag) {
        // tag is the result key the presenter passes back for each request.
        switch (tag) {
            case "warehouse":
                arrays = (List<OperateSelectStorageBean>) obj;
                // Labels are appended in the same order as arrays so picker indexes line up.
                strs = new ArrayList<>();
                for (int i = 0; i < arrays.size(); i++)
                    strs.add(arrays.get(i).getStorageName());
                break;
            // Success of addFastPurchaseBatch. Posts OPERATE_CHOOSE_GOOD with the submitted rows,
            // then closes.
            case "batch":
                post(new Notice(NoticeCode.OPERATE_CHOOSE_GOOD, checks));
                finish();
                break;
            case "default":
                // Each incoming row is matched to storage entries whose goodsId equals the row ID.
                // When several entries match, the last one wins, because later matches overwrite
                // the name and ID.
                List<OperateSelectStorageBean> s = (List<OperateSelectStorageBean>) obj;
                for (OperateSelectGoodsBean.ItemsBean bean : temps) {
                    for (OperateSelectStorageBean storageBean : s) {
                        if (storageBean.getGoodsId().equals(bean.getID())) {
                            bean.setStorageName(storageBean.getStorageName());
                            bean.setStorageId(storageBean.getStorageId());
                        }
                    }
                    // A purchase price of exactly "0" is replaced by the last purchase price when
                    // one exists, so "0" with a last price of "35.5" becomes "35.5". The
                    // comparison is string equality, so "0.00" is left as it is.
                    if (bean.getPurchasePrice().equals("0") & !StringUtils.isEmpty(bean.getLastPurchasePrice())) {
                        bean.setPurchasePrice(bean.getLastPurchasePrice());
                    }
                }
                adapter.setNewData(temps);
                loadTotal();
                break;
        }
    }

    public void onClick(View v) {
        // Clicks that the double-click utility reports as rapid repeats are dropped.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }

        switch (v.getId()) {
            case R.id.txt_affirm:
                List<OperateSelectGoodsBean.ItemsBean> list = adapter.getData();
                checks = new ArrayList<>();

                //判断是否所有数据填写完全
                boolean isSucc = true;
                // The loop stops at the first row with no storage and shows a toast naming that
                // good. Rows before it have already been modified and added to checks.
                for (OperateSelectGoodsBean.ItemsBean bean : list) {
                    if (StringUtils.isEmpty(bean.getStorageId())) {
                        ToastUtils.showShort("请选择" + bean.getGoodsName() + "的仓库");
                        isSucc = false;
                        break;
                    } else {
                        // Each valid row is prepared for submit: the comment is cleared and the
                        // sale quantity is copied from the purchase quantity.
                        bean.setComment("");
                        bean.setSaleQty(bean.getPurchaseQty());
                        // The discount price is price×qty minus price×qty×discountNumber/100,
                        // rounded half-up to two decimals. For example, price 20, qty 3 and
                        // discount 10 give 60 − 6 = 54.00. Dividing by 100 always terminates, so
                        // divide without a rounding mode is exact here.
                        BigDecimal count = new BigDecimal(bean.getPurchasePrice()).multiply(new BigDecimal(bean.getPurchaseQty()));
                        bean.setDiscountPrice(count.subtract(count.multiply(new BigDecimal(bean.getDiscountNumber()).divide(new BigDecimal("100")))).setScale(2, BigDecimal.ROUND_HALF_UP) + "");
                        checks.add(bean);
                    }
                }
                if (!isSucc)
                    return;

                // The supplier check runs after the row checks, so a missing storage is reported
                // first.
                if (StringUtils.isEmpty(supplierId)) {
                    ToastUtils.showShort("请选择供应商");
                    return;
                }
                // An empty adapter list passes the row loop untouched and is caught here.
                if (checks.size() == 0) {
                    ToastUtils.showShort("请先选择商品");
                    return;
                }

                Map<String, Object> map = new HashMap<>();
                map.put("supplierID", supplierId);
                map.put("supplierName", suppliersTxt.getText().toString());
                // Rows are serialized with Gson under purchaseDetail, and the supplier name is
                // read from the displayed text.
                map.put("purchaseDetail", new Gson().toJson(checks));
                mvpPresenter.addFastPurchaseBatch(map);
                break;

            case R.id.txt_suppliers:
                // Request code 0 is used; the reply is handled in onActivityResult by its result
                // code.
                readyGoForResult(OperateSelectSupplierActivity.class, 0);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 4 is handled, reading the supplierId and supplierName extras. Any other
        // code leaves the current supplier unchanged.
        switch (resultCode) {
            case 4:
                supplierId = data.getStringExtra("supplierId");
                suppliersTxt.setText(data.getStringExtra("supplierName"));
                break;
        }
    }

    @Override
    public void loadFail(String key, String hint) {

    }
}
