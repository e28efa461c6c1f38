/*
 * Shows a searchable, filterable and paged list of goods that the user can tick, then passes the
 * ticked items on to the purchase-goods screen. Every query is built by queryOperateSelectGoods
 * from the shared filter fields and sent through the presenter. Those fields are business type,
 * warehouse, stock state and search text, plus level and car type taken from the launch extras.
 * The presenter answers in loadData or loadFail. Business-type and warehouse options are fetched
 * on the first tap, cached, and shown in a single-choice dropdown; confirming a choice updates the
 * filter, resets to page 1 and re-queries.
 */
package com.evsavel.partshelper.qwj.ui.operate.goods;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateRepairOrderBusinessTypeBean;
import com.evsavel.partshelper.bean.OperateSelectGoodsBean;
import com.evsavel.partshelper.bean.OperateSelectStorageBean;
import com.evsavel.partshelper.qwj.adapter.operate.OperateChooseGoodsAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.dialog.PullDownSingleChooseDialog;
import com.evsavel.partshelper.qwj.interfaces.IDialogInterface;
import com.evsavel.partshelper.qwj.persenter.OperatePresenter;
import com.evsavel.partshelper.qwj.ui.operate.purchase.OperatePurchaseGoodsActivity;
import com.evsavel.partshelper.utils.KeyboardSearchUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//选择商品
public class OperateChooseGoodsActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {

    MyTitleBar titleView;
    EditText inputEdt;
    TextView bustypeTxt;
    TextView stockTxt;
    TextView warehouseTxt;
    SpringView refreshLayout;
    RecyclerView list;
    private OperateChooseGoodsAdapter adapter = new OperateChooseGoodsAdapter();
    /**
     * Filter state is shared by the query builder and the dropdown callbacks. customeLevel and
     * carType are set only from the launch extras.
     */
    private String bustypeId = "";
    private String customeLevel = "";
    private String carType = "";
    /**
     * Holds the chosen stock option's index as text, so only "1" (the second option) adds the
     * IsExitQty filter.
     */
    private String isStockId = "";
    private String warehouseId = "";
    /**
     * pageNo is 1-based and is reset to 1 on search, pull-to-refresh and any filter change.
     * pageSize is used only in the end-of-list check in loadData.
     */
    private int pageNo = 1, pageSize = 20;
    private ArrayList<String> stockData = new ArrayList<>();
    private ArrayList<String> warehouses;
    private ArrayList<String> bustypes;
    /**
     * Last confirmed index in each dropdown, passed to the dialog as its position. Index 0 is the
     * "全部" entry in all three option lists.
     */
    private int warehousePos = 0, typePos = 0, stockPos = 0;
    private List<OperateSelectStorageBean> warehouseBeand;
    private List<OperateRepairOrderBusinessTypeBean> businessTypeBeans;
    private View parentView;
    /**
     * Set once the matching option list has loaded; after that, taps reuse the cached list instead
     * of calling the presenter again.
     */
    private boolean isWarehouseSuccess = false, isBustype = false;

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_choose_goods);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Each extra is read only when its key is present, so a missing key keeps the empty
        // default.
        if (extras.containsKey("levelID")) {
            customeLevel = extras.getString("levelID");
        }
        if (extras.containsKey("carTypeId")) {
            carType = extras.getString("carTypeId");
        }
    }

    @Override
    protected void initData() {
        refreshLayout.setHeader(new DefaultHeader(this));
        refreshLayout.setEnableFooter(false);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // Option order matters: showPullDialog stores the chosen index as isStockId, so index 1
        // ("有库存") is the one that turns on the stock filter.
        stockData.add("全部");
        stockData.add("有库存");
    }

    private void queryOperateSelectGoods(boolean showLoading) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageNo);
        map.put("limit", 20);
        map.put("levelID", StringUtils.getNullOrString(customeLevel));
        map.put("carTypeId", StringUtils.getNullOrString(carType));
        // Filters are added only when set. With warehouseId "" (the prepended "全部" entry) the
        // request carries no storageID, and likewise for bizTagID.
        if (!StringUtils.isEmpty(bustypeId)) map.put("bizTagID", bustypeId);
        if (!StringUtils.isEmpty(warehouseId)) map.put("storageID", warehouseId);
        if (StringUtils.isEquals(isStockId, "1")) map.put("IsExitQty", isStockId);
        // The search text is read from the input on every query, so paging and filter changes keep
        // the current search.
        map.put("condition", inputEdt.getText().toString());
        mvpPresenter.queryOperateSelectGoods(pageNo, map, showLoading);
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titleView.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The right title button opens AddProjectActivity; the list is queried again when
                // this screen resumes afterwards.
                readyGo(AddProjectActivity.class);
            }
        });
        new KeyboardSearchUtils(inputEdt).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                // Search, refresh and filter changes restart at page 1. Search shows the loading
                // indicator; refresh does not.
                pageNo = 1;
                queryOperateSelectGoods(true);
            }
        });
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                queryOperateSelectGoods(false);
            }

            @Override
            public void onLoadmore() {

            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OperateSelectGoodsBean.ItemsBean itemsBean = (OperateSelectGoodsBean.ItemsBean) adapter.getItem(position);
                // Tapping a row only toggles the check flag on its bean. The selection lives in
                // the adapter's data and is read back when the confirm button is pressed.
                itemsBean.setCheck(!itemsBean.isCheck());
                adapter.notifyItemChanged(position);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request; loadFail steps it back if this request
                // fails.
                pageNo++;
                queryOperateSelectGoods(false);
            }
        }, list);
    }

    @Override
    public void loadData(Object data, String type) {
        // The refresh header is stopped on every response, whatever its type.
        if (refreshLayout != null) refreshLayout.onFinishFreshAndLoad();
        switch (type) {
            case "list":
                OperateSelectGoodsBean operateSelectGoodsBean = (OperateSelectGoodsBean) data;
                List<OperateSelectGoodsBean.ItemsBean> items = operateSelectGoodsBean.getItems();
                adapter.setNewData(items);
                if (items == null || items.size() == 0) adapter.setEmptyView(showEmptyView());
                // Paging continues only when the item count equals pageNo * pageSize. On page 1,
                // 20 items call loadMoreComplete and allow another load, while 15 items call
                // loadMoreEnd. On page 2 the count must be 40. A null list also ends paging.
                if (items == null || pageNo * pageSize != items.size()) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                break;
            case "warehouse":
                // The flag is set so later taps reuse this list. A first entry with id "" and name
                // "全部" is inserted into the received list, so choosing index 0 clears the
                // warehouse filter.
                isWarehouseSuccess = true;
                warehouseBeand = (List<OperateSelectStorageBean>) data;
                OperateSelectStorageBean selectStorageBean = new OperateSelectStorageBean();
                selectStorageBean.setId("");
                selectStorageBean.setStorageName("全部");
                warehouseBeand.add(0, selectStorageBean);
                warehouses = new ArrayList<>();
                for (int i = 0; i < warehouseBeand.size(); i++) {
                    warehouses.add(warehouseBeand.get(i).getStorageName());
                }
                // The dialog opens right after the first load, completing the tap that requested
                // it.
                showPullDialog(warehouses, "warehouse", warehousePos);
                break;
            case "bustype":
                isBustype = true;
                businessTypeBeans = (List<OperateRepairOrderBusinessTypeBean>) data;
                OperateRepairOrderBusinessTypeBean bean = new OperateRepairOrderBusinessTypeBean();
                bean.setId("");
                bean.setName("全部");
                // Same pattern as the warehouses: index 0 is a "全部" entry with id "", so choosing
                // it removes the bizTagID filter.
                businessTypeBeans.add(0, bean);
                bustypes = new ArrayList<>();
                for (int i = 0; i < businessTypeBeans.size(); i++) {
                    bustypes.add(businessTypeBeans.get(i).getName());
                }
                showPullDialog(bustypes, "type", typePos);
                break;
        }
    }

    private void showPullDialog(ArrayList<String> data, String clickType, int pos) {
        // parentView is the view last tapped in onClick and is handed to the dialog together with
        // the options and the current index.
        new PullDownSingleChooseDialog(this, parentView, data, pos, new IDialogInterface() {
            @Override
            public void onConfirm(Object object, String type) {
                // clickType picks which filter the chosen index updates; any value other than
                // "type" or "stock" is treated as the warehouse. The index also looks up the id in
                // the cached bean list. That list lines up with data because both were built in
                // the same order, including the prepended entry.
                if (clickType.equals("type")) {
                    typePos = (int) object;
                    bustypeTxt.setText(data.get(typePos));
                    bustypeId = businessTypeBeans.get(typePos).getId();
                } else if (clickType.equals("stock")) {
                    stockPos = (int) object;
                    stockTxt.setText(data.get(stockPos));
                    // Example: picking index 1 sets isStockId to "1", which adds IsExitQty;
                    // picking 0 sets "0", and the filter is dropped.
                    isStockId = String.valueOf(object);
                } else {
                    warehousePos = (int) object;
                    warehouseTxt.setText(data.get(warehousePos));
                    warehouseId = warehouseBeand.get(warehousePos).getId();
                }
                pageNo = 1;
                queryOperateSelectGoods(true);
            }
        });
    }

    @Override
    public void loadFail(String code, String message) {
        if (refreshLayout != null) refreshLayout.onFinishFreshAndLoad();
        // Only a failed load-more rolls the page back. If page 3 fails, pageNo returns to 2 and
        // the next load-more asks for 3 again.
        if (adapter.isLoading() && pageNo > 1) pageNo--;
        adapter.loadMoreFail();
    }

    public void onClick(View view) {
        // Repeated taps caught by NoDoubleClickUtils are ignored before any state changes.
        if (NoDoubleClickUtils.isDoubleClick()) return;
        parentView = view;
        switch (view.getId()) {
            case R.id.lauout_bustype:
                // The first tap only starts the request; the dialog is shown from loadData when
                // the list arrives.
                if (!isBustype) mvpPresenter.queryOperateRepairOrderBusinessType();
                else showPullDialog(bustypes, "type", typePos);
                break;
            case R.id.layout_warehouse:
                if (!isWarehouseSuccess) mvpPresenter.queryStorageListForAddGood();
                else showPullDialog(warehouses, "warehouse", warehousePos);
                break;
            case R.id.layout_stock:
                showPullDialog(stockData, "stock", stockPos);
                break;
            case R.id.layout_affirm:
                // Collects the checked items from everything currently in the adapter. With none
                // checked, a toast is shown and nothing else happens.
                List<OperateSelectGoodsBean.ItemsBean> data = adapter.getData();
                List<OperateSelectGoodsBean.ItemsBean> listGoods = new ArrayList<>();
                for (OperateSelectGoodsBean.ItemsBean itemsBean : data) {
                    if (itemsBean.isCheck()) listGoods.add(itemsBean);
                }
                if (listGoods.size() == 0) {
                    ToastUtils.showShort("请先选择商品");
                    return;
                }
                Bundle bundle = new Bundle();
                // The ArrayList is passed as Serializable; its items must also be serializable for
                // the bundle to carry them.
                bundle.putSerializable("goods", (Serializable) listGoods);
                readyGoThenKill(OperatePurchaseGoodsActivity.class, bundle);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter is recreated if missing. The list is queried on every resume, which
        // includes the first display and each return from AddProjectActivity.
        if (mvpPresenter == null) mvpPresenter = new OperatePresenter(this, this);
        queryOperateSelectGoods(true);
    }
}
