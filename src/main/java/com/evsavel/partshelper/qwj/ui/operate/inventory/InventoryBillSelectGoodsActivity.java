/*
 * Lets the user pick goods from one warehouse and enter a quantity for each of them for an
 * inventory bill. Goods are requested 20 per page through the presenter's stockGoodsList, filtered
 * by the search text and by an optional supplier picked on another screen. Replies are handled in
 * loadData under the tag "list". Each quantity change, whether made in the main list or in the
 * selected-goods popup, goes through saveData, and setBottomCount rebuilds both the bottom total
 * and the outgoing list from that map. Saving closes the screen, sending the selection first only
 * when it is not empty.
 */
package com.evsavel.partshelper.qwj.ui.operate.inventory;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.operate.procure.OperateProcureSelectSupplierActivity;
import com.evsavel.partshelper.adapters.OperatePopupGoodsAdapter;
import com.evsavel.partshelper.bean.OperateSelectGoodsBean;
import com.evsavel.partshelper.bean.operate.InventoryGoodListObject;
import com.evsavel.partshelper.bean.operate.InventoryGoodObject;
import com.evsavel.partshelper.qwj.adapter.operate.InventoryBillSelectGoodAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.interfaces.IAdapterItemInterface;
import com.evsavel.partshelper.qwj.persenter.OperatePresenter;
import com.evsavel.partshelper.qwj.rx.Notice;
import com.evsavel.partshelper.qwj.rx.NoticeCode;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.KeyboardSearchUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.evsavel.partshelper.views.SpacesItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists warehouse goods page by page and keeps each entered quantity in saveData, keyed by goods
 * ID. Only nonzero counts are kept, and on save they are posted back as STOCK_SELECT_GOODS.
 */
public class InventoryBillSelectGoodsActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {

    @BindView(R.id.title_bar)
    MyTitleBar titleBar;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.layout_input_operate_bg)
    LinearLayout layoutInputOperateBg;
    @BindView(R.id.tv_procure_supplier)
    TextView tvProcureSupplier;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.springView)
    SpringView springView;
    @BindView(R.id.view_bottom_top)
    View viewBottomTop;
    @BindView(R.id.tv_count_type)
    TextView tvCountType;
    @BindView(R.id.tv_count_amount)
    TextView tvCountAmount;
    @BindView(R.id.img_count_image)
    ImageView imgCountImage;
    @BindView(R.id.layout_count_left)
    LinearLayout layoutCountLeft;
    @BindView(R.id.tv_count_save)
    TextView tvCountSave;
    @BindView(R.id.layout_count_right)
    LinearLayout layoutCountRight;
    @BindView(R.id.layout_bottom_count)
    LinearLayout layoutBottomCount;
    /**
     * Sum of the counts held in saveData, recomputed from zero on each setBottomCount call and
     * shown in tvCountAmount.
     */
    private int mGoodsCount = 0;
    private InventoryBillSelectGoodAdapter adapter;
    /**
     * Starting rows for the main adapter, replaced by the "data" extra when one is given.
     */
    private ArrayList<InventoryGoodObject> checkGoods = new ArrayList<>();
    /**
     * Sent as storageID with every list request, and stays empty when no "warehouseId" extra is
     * passed.
     */
    private String warehouseId = "";
    private String supplierId;
    /**
     * Sent as the supplierName filter, and stays empty until a supplier is returned to
     * onActivityResult.
     */
    private String supplierName = "";
    /**
     * Page to request next, counting from 1: refresh, search and a supplier change reset it to 1,
     * load-more raises it and loadFail steps it back.
     */
    private int pageNo = 1;
    //    商品数据  key为商品id
    private Map<String, InventoryGoodObject> saveData = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views bound before super.onCreate, so the bound fields already
        // hold views when the superclass setup runs.
        setContentView(R.layout.activity_operate_procure_select_goods);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Both extras are optional, and without "data" the adapter starts from the empty list
        // created with the field.
        if (extras.containsKey("data")) {
            checkGoods = (ArrayList<InventoryGoodObject>) extras.getSerializable("data");
        }
        if (extras.containsKey("warehouseId")) {
            warehouseId = extras.getString("warehouseId");
        }

    }

    @Override
    protected void initData() {
        etInput.setHint("名称编码,规格型号,出厂编码,品牌,适用车牌号");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new InventoryBillSelectGoodAdapter(checkGoods);
        recyclerView.setAdapter(adapter);
        springView.setHeader(new DefaultHeader(this));
        springView.setEnableFooter(false);
        // The first load shows the centred loading view, while refresh and load-more pass false.
        stockGoods(true);

    }

    /**
     * Builds the request from pageNo, the warehouse, the supplier filter and the search text, so
     * callers must set pageNo before calling.
     */
    public void stockGoods(boolean centerLoading) {

        Map mParams = new HashMap();
        mParams.put("page", pageNo);
        mParams.put("limit", 20);
        mParams.put("storageID", warehouseId);
        mParams.put("isApp", "1");
        mParams.put("supplierName", supplierName);
        // The search text is read at request time, so refresh and load-more keep whatever is in
        // the box even if search was never pressed.
        mParams.put("name", etInput.getText().toString());

        mvpPresenter.stockGoodsList(pageNo, mParams, centerLoading);
    }


    //获取数量并统计  回传数据
    private ArrayList<InventoryGoodObject> setBottomCount() {
        // Every saved bean gets its location copied from locationName, is added to the returned
        // list, and adds its count to the total; a null or empty count counts as 0, so counts "3",
        // "" and "2" give 5. The list follows HashMap order, not the order in which goods were
        // picked.
        mGoodsCount = 0;

        ArrayList<InventoryGoodObject> data = new ArrayList<>();
        for (String s : saveData.keySet()) {
            InventoryGoodObject bean = saveData.get(s);
            bean.setLocation(bean.getLocationName());
            data.add(bean);
            // Counts must be whole numbers here, because a value such as "1.5" makes parseInt
            // throw.
            mGoodsCount += Integer.parseInt(StringUtils.isEmpty(bean.getCount()) ? "0" : bean.getCount());
        }

        tvCountAmount.setText(mGoodsCount + "");
        return data;
    }


    /**
     * Opens a popup half the screen high above the bottom bar, listing the selected goods and
     * dimming the window until it closes. Clearing or editing in the popup writes back into
     * saveData and into the main adapter.
     */
    private void setBottomPopup(List<OperateSelectGoodsBean.ItemsBean> data) {
//        设置背景颜色变暗
        bgAlpha(0.5f);
        View view = View.inflate(this, R.layout.popup_operate_selece_project, null);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight() / 2);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.PopupAnimation);
        // measure(0, 0) measures with an unspecified size, which gives the content's natural width
        // for centring.
        view.measure(0, 0);
        int measuredHeight = view.getMeasuredHeight();
        int measuredWidth = view.getMeasuredWidth();
        int[] location = new int[2];
        layoutBottomCount.getLocationOnScreen(location);
        // The popup is centred on the bar and its top is placed one popup height above the bar's
        // top edge: on a 1920 px screen the popup is 960 px high, so a bar at y=1800 puts the
        // popup at y=840.
        popupWindow.showAtLocation(layoutBottomCount,
                Gravity.NO_GRAVITY,
                location[0] + layoutBottomCount.getWidth() / 2 - measuredWidth / 2,
                location[1] - popupWindow.getHeight());
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_popup_title);
        TextView tvClear = (TextView) view.findViewById(R.id.tv_popup_clear);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        recyclerView.setMinimumHeight(ScreenUtils.getScreenHeight() / 2);
        OperatePopupGoodsAdapter adapter = new OperatePopupGoodsAdapter(R.layout.item_popup_order, data);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpacesItemDecoration(1));
        recyclerView.setAdapter(adapter);
        tvTitle.setText("已选商品");


        // 清空
        tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The main adapter is reached through the activity because the local popup adapter
                // shadows the field.
                ArrayList<InventoryGoodObject> adapterData = (ArrayList<InventoryGoodObject>) InventoryBillSelectGoodsActivity.this.adapter.getData();
                // Empties the selection, sets every loaded row back to "0", then redraws the list
                // and the total, which becomes 0.
                saveData.clear();

                for (int i = 0; i < adapterData.size(); i++) {
                    adapterData.get(i).setCount("0");
                }
                InventoryBillSelectGoodsActivity.this.adapter.setNewData(adapterData);
                setBottomCount();
                popupWindow.dismiss();
            }
        });


        adapter.setPopupChangeGoods(new OperatePopupGoodsAdapter.PopupChangeGoodsInterface() {
            @Override
            public void setChangeGoods(int position, String data) {

                // The new popup quantity is copied onto the main-list item and the saved item with
                // the same ID, so both lists and the total show the same count.
                ArrayList<InventoryGoodObject> adapterData = (ArrayList<InventoryGoodObject>) InventoryBillSelectGoodsActivity.this.adapter.getData();
                // Rows are matched by ID, so each main-list row with that ID gets the new count,
                // and a saved item absent from the current page is updated only through saveData.
                adapter.getData().get(position).setSaleQty(data);
                for (int i = 0; i < adapterData.size(); i++) {
                    if (adapter.getData().get(position).getID().equals(adapterData.get(i).getID())) {
                        adapterData.get(i).setCount(adapter.getData().get(position).getSaleQty());
                    }
                }
                InventoryGoodObject saved = saveData.get(adapter.getData().get(position).getID());
                if (saved != null) {
                    saved.setCount(adapter.getData().get(position).getSaleQty());
                }

                // A count of "0" removes the item from saveData and from the popup, and once the
                // popup list is empty it closes below.
                if (adapter.getData().get(position).getSaleQty().equals("0")) {
                    saveData.remove(adapter.getData().get(position).getID());
                    adapter.getData().remove(position);
                }

                adapter.setNewData(adapter.getData());

                InventoryBillSelectGoodsActivity.this.adapter.setNewData(adapterData);
                setBottomCount();
                if (adapter.getData().size() == 0) {
                    popupWindow.dismiss();
                }

            }
        });


        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // Undoes the bgAlpha(0.5f) applied when the popup opened.
                bgAlpha(1f);
            }
        });

    }

    /**
     * 设置窗口透明度
     *
     * @param alpha
     */
    private void bgAlpha(float alpha) {
        // Alpha applies to the whole activity window: 0.5 dims it behind the popup and 1 restores
        // it.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = alpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(layoutParams);
    }


    @Override
    protected void setListener() {

        titleBar.setLeftLayoutClickListener(v -> {
            finish();
        });


        // 刷新
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts from the first page without the centred loading view.
                pageNo = 1;
                stockGoods(false);
            }

            // The SpringView footer is disabled in initData, so paging runs through the adapter's
            // load-more listener instead.
            @Override
            public void onLoadmore() {
            }
        });

        // 加载更多
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request, and loadFail lowers it again so a retry
                // asks for the same page.
                pageNo++;
                stockGoods(false);
            }
        }, recyclerView);

        //内部点击事件
        adapter.setOnItemClickListener(new IAdapterItemInterface() {
            @Override
            public void onItemClick(int position) {

            }

            @Override
            public void onItemChanged(int position, Object data) {
                // The row's count is stored by goods ID, replacing any earlier entry, and a "0" or
                // empty count takes it out again, so the map holds chosen goods only.
                InventoryGoodObject bean = (InventoryGoodObject) adapter.getData().get(position);
                bean.setCount(data.toString());
                saveData.put(bean.getID(), bean);
                if (bean.getCount().equals("0") || StringUtils.isEmpty(bean.getCount())) {
                    saveData.remove(bean.getID());
                }
                setBottomCount();

            }
        });

        // 保存
        tvCountSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // With nothing chosen the screen closes without posting; otherwise setBottomCount
                // supplies the list carried by the notice.
                if (saveData.size() > 0) {//回传商品数据
                    post(new Notice(NoticeCode.STOCK_SELECT_GOODS, setBottomCount()));
                }
                finish();
            }
        });

        //输入搜索
        new KeyboardSearchUtils(etInput).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                pageNo = 1;
                stockGoods(true);
            }
        });

        //底部数量点击
        layoutCountLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Each setBottomCount call builds a fresh list from saveData and redraws the
                // total, and an empty list means nothing is chosen.
                if (setBottomCount().size() == 0) {
                    ToastUtils.showShort("请选择商品");
                } else {
                    List<OperateSelectGoodsBean.ItemsBean> data = new ArrayList<>();
                    for (InventoryGoodObject bean1 : setBottomCount()) {
                        OperateSelectGoodsBean.ItemsBean bean = new OperateSelectGoodsBean.ItemsBean();
                        bean.setID(bean1.getID());
                        bean.setBrandName(bean1.getBrandName());
                        bean.setGoodsName(bean1.getGoodsName());
                        // A missing price shows as "0.00" and any other is formatted to two
                        // decimals, so "12.5" becomes "12.50"; a non-numeric price makes
                        // parseDouble throw.
                        bean.setUnitPrice(StringUtils.isEmpty(bean1.getSalePrice1()) ? "0.00" : new DecimalFormat("0.00").format(Double.parseDouble(bean1.getSalePrice1())));
                        bean.setSaleQty(bean1.getCount());
                        data.add(bean);
                    }

                    setBottomPopup(data);
                }


            }
        });


        //选择供应商
        tvProcureSupplier.setOnClickListener(v -> {
            //选择供应商
            Intent intent = new Intent(InventoryBillSelectGoodsActivity.this, OperateProcureSelectSupplierActivity.class);
            // The picked supplier comes back in onActivityResult, which filters the list by it.
            intent.putExtra("type", "ProcureGoods");
            startActivityForResult(intent, 0);

        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked, so any RESULT_OK reply sets the supplier from the returned
        // extras and reloads from page 1.
        if (resultCode == RESULT_OK) {
            supplierId = data.getStringExtra("supplierId");
            supplierName = data.getStringExtra("supplierName");
            tvProcureSupplier.setText(supplierName);
            tvProcureSupplier.postInvalidate();
            pageNo = 1;
            stockGoods(true);
        }

    }

    @Override
    public void loadData(Object data, String tag) {
        // Stops the refresh indicator for every reply, whatever its tag.
        if (springView != null) {
            springView.onFinishFreshAndLoad();
        }
        switch (tag) {
            case "list"://商品列表返回数据
                InventoryGoodListObject obj = (InventoryGoodListObject) data;
                ArrayList<InventoryGoodObject> mData = obj.getItems();
                adapter.setNewData(mData);
                if (mData == null || mData.size() == 0) {

                    adapter.setEmptyView(showEmptyView());
                }

                // Load-more ends when there are no items or when the parsed total size equals the
                // number of items in this reply; otherwise the adapter may request the next page.
                if (mData == null || Integer.parseInt(CommonUtils.getNumber(obj.getTotalSize())) == mData.size()) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                break;

        }
    }

    @Override
    public void loadFail(String errorCode, String errorMsg) {
        if (springView != null) {
            springView.onFinishFreshAndLoad();
        }
        // Undoes the page step taken for load-more so the next try asks for the same page, and
        // page 1 is never lowered.
        if (pageNo > 1) {
            pageNo--;
        }
        adapter.loadMoreFail();
    }
}
