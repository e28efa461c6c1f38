/*
 * Lets the user pick goods for a procurement, either as a multi-item cart or, when mInputType is
 * above 0, as a single pick returned at once. Goods come from a paged server query built in
 * setProcureGoodsData from the search text and the chosen supplier. Each fetched row's count is
 * restored from mSaveList, the cart of rows with a nonzero count. The quantity callbacks, the cart
 * popup and the clear button all edit mSaveList and the list's counts together, then recompute the
 * bottom total with setBottomCount. Saving either returns the cart to the caller with result code
 * 300 or converts it into purchase lines and opens the purchase screen.
 */
package com.evsavel.partshelper.activitys.operate.procure;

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
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.activitys.operate.goods.OperateAddGoodsActivity;
import com.evsavel.partshelper.adapters.OperatePopupGoodsAdapter;
import com.evsavel.partshelper.adapters.OperateProcureSelectGoodsAdapter;
import com.evsavel.partshelper.bean.OperateProcureSelectGoodsBean;
import com.evsavel.partshelper.bean.OperateSelectGoodsBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.qwj.ui.operate.purchase.OperatePurchaseGoodsActivity;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.KeyboardSearchUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.evsavel.partshelper.views.SpacesItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows a searchable, pull-to-refresh list of goods, keeps a cart of chosen counts, and hands the
 * cart on when the user saves.
 */
public class OperateProcureSelectGoodsActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.springView)
    SpringView springView;
    @BindView(R.id.tv_countType)
    TextView tvCountType;
    @BindView(R.id.tv_count_save)
    TextView tvCountSave;
    @BindView(R.id.layout_count_left)
    LinearLayout layoutCountLeft;
    @BindView(R.id.img_countImage)
    ImageView imgCountImage;
    @BindView(R.id.tv_countAmount)
    TextView tvCountAmount;
    @BindView(R.id.layout_count_right)
    LinearLayout layoutCountRight;
    @BindView(R.id.view_bottom_top)
    View viewBottomTop;
    @BindView(R.id.layout_bottom_count)
    LinearLayout layoutBottomCount;
    @BindView(R.id.tv_procure_supplier)
    TextView tvProcureSupplier;
    @BindView(R.id.layout_input_operate_bg)
    LinearLayout layoutInputOperateBg;

    /**
     * Reused for each screen this activity opens, so it holds whichever Intent was built last.
     */
    private Intent mIntent;
    private OperateProcureSelectGoodsAdapter mOperateProcureSelectGoodsAdapter;
    /**
     * Next page to request; reset to 1 for refresh, search and supplier changes, and advanced only
     * after a non-empty page arrives.
     */
    private int mPage = 1;
    private BaseObserver<OperateProcureSelectGoodsBean> mProcureSelectGoodsObserver;
    private Map<String, Object> mMap;
    /**
     * Holds the latest page only, not the whole list; the adapter keeps the accumulated rows.
     */
    private List<OperateProcureSelectGoodsBean.ItemsBean> mGoodsList;
    /**
     * The cart: rows whose count is not "0", in the order they were last changed. The popup relies
     * on its order to match rows by position.
     */
    private List<OperateProcureSelectGoodsBean.ItemsBean> mSaveList;
    /**
     * Passed to each BaseObserver; true for the first load, a keyboard search or a new supplier,
     * false for pull-to-refresh and load-more.
     */
    private boolean isFirst = true;
    private int mGoodsCount = 0;
    private String intentType;
    /**
     * Goods handed in by the caller; used only as the adapter's first data until the first query
     * result replaces it.
     */
    private List<OperateProcureSelectGoodsBean.ItemsBean> mGetGoodsList;
    private String mSupplierId = "";
    private String mSupplierName = "";
    /**
     * Forwarded untouched to the add-goods screen opened from the title bar.
     */
    private OperateProcureSelectGoodsBean.ItemsBean mOneKeyData;
    public static int mInputType;//大于0时点击条目直接返回所选商品

    /**
     * The layout is set and the views bound before super.onCreate, because getExtras, initData and
     * setListener all use bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_procure_select_goods);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        mIntent = getIntent();
        mInputType = mIntent.getIntExtra("mInputType", 0);
        intentType = mIntent.getStringExtra("type");
        // Unchecked cast; the extra may be absent, in which case the adapter starts with null
        // data.
        mGetGoodsList = (List<OperateProcureSelectGoodsBean.ItemsBean>) mIntent.getSerializableExtra("goodsData");
        mOneKeyData = (OperateProcureSelectGoodsBean.ItemsBean) mIntent.getSerializableExtra("oneKeyData");
        etInput.setHint("名称编码,规格型号,出厂编码,品牌,适用车牌号");
        // Single-pick mode shows an "add" action in the title bar and hides the cart bar and the
        // supplier picker, since no cart is kept.
        if (mInputType > 0) {
            titleBar.setRightTextResource("新增");
            titleBar.setRightTextColor(getResources().getColor(R.color.blue));
            layoutBottomCount.setVisibility(View.GONE);
            tvProcureSupplier.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        mGoodsList = new ArrayList<>();
        mSaveList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mOperateProcureSelectGoodsAdapter = new OperateProcureSelectGoodsAdapter(mGetGoodsList, R.layout.item_operate_select_goods, null);
        recyclerView.setAdapter(mOperateProcureSelectGoodsAdapter);
        springView.setHeader(new DefaultHeader(this));
        // The spring footer stays off because paging runs through the adapter's load-more listener
        // set in setListener.
        springView.setEnableFooter(false);
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                isFirst = false;
                setProcureGoodsData();
            }

            @Override
            public void onLoadmore() {

            }
        });
        // The first query is built while isFirst is still true; setting it false afterwards only
        // affects later requests.
        setProcureGoodsData();
        isFirst = false;
    }

    /**
     * Builds a fresh query map on each call and subscribes a new observer, so search text and
     * supplier are read at request time and refresh and load-more use the current filter too.
     */
    private void setProcureGoodsData() {
        mMap = new HashMap<>();
        // Ten rows per page; with 25 matching goods, pages 1 to 3 return 10, 10 and 5 rows.
        mMap.put("limit", 10);
        mMap.put("page", mPage);
        mMap.put("typeFlag", 1);
        mMap.put("orderBy", "t.CreateTime");
        mMap.put("order", "asc");
        mMap.put("appSource", 1);
        mMap.put("appParams", etInput.getText().toString()); //关键字
        mMap.put("supplierId", mSupplierId); //供应商Id

        mProcureSelectGoodsObserver = new BaseObserver<OperateProcureSelectGoodsBean>(this, isFirst) {
            @Override
            public void onSuccess(OperateProcureSelectGoodsBean operateProcureSelectGoodsBean) {
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                // Every fetched row's count starts at "0" and is then overwritten by the count of
                // any cart row with the same id, so chosen counts survive refreshes and new
                // searches.
                mGoodsList = operateProcureSelectGoodsBean.getItems();
                if (mGoodsList != null && mGoodsList.size() > 0) {
                    for (int i = 0; i < mGoodsList.size(); i++) {
                        mGoodsList.get(i).setCount("0");
                        if (mSaveList.size() > 0) {
                            //判断之前点击保存的数据存不存在
                            for (OperateProcureSelectGoodsBean.ItemsBean bean : mSaveList) {
                                if (bean.getId().equals(mGoodsList.get(i).getId())) {
                                    mGoodsList.get(i).setCount(bean.getCount());
                                }
                            }
                        }
                    }
                }
                // A non-empty page 1 replaces the list, a later page appends, and mPage then moves
                // on. An empty or null page 1 clears the list and shows the empty view; an empty
                // later page changes nothing.
                if (mGoodsList != null && (!mGoodsList.isEmpty())) {
                    if (mPage == 1) {
                        mOperateProcureSelectGoodsAdapter.setNewData(mGoodsList);
                    } else {
                        mOperateProcureSelectGoodsAdapter.addData(mGoodsList);
                    }
                    mPage++;
                } else {
                    if (mPage == 1) {
                        mOperateProcureSelectGoodsAdapter.setNewData(mGoodsList);
                        mOperateProcureSelectGoodsAdapter.setEmptyView(showEmptyView());
                    }
                }
                // Paging ends once the adapter holds every row the server counted; with totalSize
                // 25, 10 rows gives loadMoreComplete and 25 rows gives loadMoreEnd.
                if (operateProcureSelectGoodsBean.getTotalSize() > mOperateProcureSelectGoodsAdapter.getData().size()) {
                    mOperateProcureSelectGoodsAdapter.loadMoreComplete();
                } else {
                    mOperateProcureSelectGoodsAdapter.loadMoreEnd();
                }
            }

            @Override
            public void onError(Throwable e) {
                // On any failure the refresh spinner is closed and the load-more footer set to its
                // failed state, so the user can retry.
                super.onError(e);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                if (mOperateProcureSelectGoodsAdapter != null) {
                    mOperateProcureSelectGoodsAdapter.loadMoreFail();
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                if (mOperateProcureSelectGoodsAdapter != null) {
                    mOperateProcureSelectGoodsAdapter.loadMoreFail();
                }
            }
        };

        // The request runs on the IO scheduler and results are delivered on the main thread, where
        // the views are updated.
        RetrofitUtil.getInstance().getApiService().queryOperateProcureSelectGoods(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mProcureSelectGoodsObserver);
    }

    /**
     * Sums the cart counts into the bottom total and returns the cart itself. For counts "2" and
     * "3" it shows 5; a count that is not an integer throws NumberFormatException.
     */
    private List<OperateProcureSelectGoodsBean.ItemsBean> setBottomCount() {
        mGoodsCount = 0;
        for (int i = 0; i < mSaveList.size(); i++) {
            mGoodsCount += Integer.parseInt(mSaveList.get(i).getCount());
        }
        tvCountAmount.setText(mGoodsCount + "");
        return mSaveList;
    }

    /**
     * Shows the cart in a half-screen popup whose rows line up index by index with mSaveList,
     * because the caller builds cartList from the cart in order.
     */
    private void setBottomPopup(List<OperateSelectGoodsBean.ItemsBean> cartList) {
        // Dims this window while the popup is open; the dismiss listener restores full opacity.
        bgAlpha(0.5f);
        View popupView = View.inflate(this, R.layout.popup_operate_selece_project, null);
        PopupWindow mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight() / 2);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置PopupWindow是否能响应外部点击事件
        mPopupWindow.setFocusable(true);
        // 设置PopupWindow退出动画
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);

        popupView.measure(0, 0);
        int popupHeight = popupView.getMeasuredHeight();
        int popupWdith = popupView.getMeasuredWidth();
        int[] location = new int[2];
        layoutBottomCount.getLocationOnScreen(location);
        // Centres the popup's measured width over the cart bar and puts its bottom edge on the
        // bar's top edge, so with the bar at y 1800 and a popup 960 high it opens at y 840.
        mPopupWindow.showAtLocation(layoutBottomCount, Gravity.NO_GRAVITY, (location[0] + layoutBottomCount.getWidth() / 2) - popupWdith / 2,
                location[1] - mPopupWindow.getHeight());

        final OperatePopupGoodsAdapter projectAdapter;
        TextView tvTitle = (TextView) popupView.findViewById(R.id.tv_popup_title);
        TextView tvClear = (TextView) popupView.findViewById(R.id.tv_popup_clear);
        RecyclerView recyclerView = (RecyclerView) popupView.findViewById(R.id.recyclerView);
        recyclerView.setMinimumHeight(ScreenUtils.getScreenHeight() / 2);
        projectAdapter = new OperatePopupGoodsAdapter(R.layout.item_popup_order, cartList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpacesItemDecoration(1));
        recyclerView.setAdapter(projectAdapter);

        tvTitle.setText("已选商品");

        // Clearing empties the cart, zeroes every loaded row, redraws the list, resets the total
        // to 0 and closes the popup.
        tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                //清空购物车
                mSaveList.clear();
                //遍历商品列表的Item，把购物车中的清空
                for (int i = 0; i < mOperateProcureSelectGoodsAdapter.getData().size(); i++) {
                    mOperateProcureSelectGoodsAdapter.getData().get(i).setCount("0");
                }
                //刷新商品列表
                mOperateProcureSelectGoodsAdapter.setNewData(mOperateProcureSelectGoodsAdapter.getData());
                setBottomCount();
                mPopupWindow.dismiss();
            }
        });

        projectAdapter.setPopupChangeGoods(new OperatePopupGoodsAdapter.PopupChangeGoodsInterface() {
            @Override
            public void setChangeGoods(int position, String number) {
                // The same position indexes both the popup data and mSaveList, which holds only
                // while the two lists are edited in step, as below.
                projectAdapter.getData().get(position).setSaleQty(number);
                mSaveList.get(position).setCount(number);
                //更新数量
                for (int i = 0; i < mOperateProcureSelectGoodsAdapter.getData().size(); i++) {
                    if (projectAdapter.getData().get(position).getID().equals(mOperateProcureSelectGoodsAdapter.getData().get(i).getId())) {
                        mOperateProcureSelectGoodsAdapter.getData().get(i).setCount(projectAdapter.getData().get(position).getSaleQty());
                    }
                }
                //清除数据及更新商品列表
                if (projectAdapter.getData().get(position).getSaleQty().equals("0")) {
                    mSaveList.remove(position);
                    projectAdapter.getData().remove(position);
                }
                projectAdapter.setNewData(projectAdapter.getData());
                mOperateProcureSelectGoodsAdapter.setNewData(mOperateProcureSelectGoodsAdapter.getData());
                setBottomCount();
                // The popup closes itself once the last item has been removed.
                if (projectAdapter.getData().size() == 0) mPopupWindow.dismiss();
            }
        });

        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1f);

            }
        });

    }

    /**
     * Sets the window's alpha with dimming enabled; 0.5 dims and 1 restores.
     */
    private void bgAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }


    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(v -> finish());
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adding goods needs the "F002" operate permission; without it only a short toast
                // is shown.
                if (!CheckPermission.getOperatePermission("F002")) {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                mIntent = new Intent(OperateProcureSelectGoodsActivity.this, OperateAddGoodsActivity.class);
                mIntent.putExtra("oneKeyData", mOneKeyData);
                startActivity(mIntent);
            }
        });
        // Load-more keeps mPage, so it fetches the next page with the current search text and
        // supplier.
        mOperateProcureSelectGoodsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                isFirst = false;
                setProcureGoodsData();
            }
        }, recyclerView);
        //增加数量接口
        mOperateProcureSelectGoodsAdapter.setChangeGoodsInterface(new OperateProcureSelectGoodsAdapter.ChangeGoodsInterface() {
            @Override
            public void setChangeGoods(int position, String count) {
                // Edits the adapter's row in place, then moves it to the end of the cart, or
                // leaves it out when the new count is "0", and updates the total.
                OperateProcureSelectGoodsBean.ItemsBean itemsBean = mOperateProcureSelectGoodsAdapter.getData().get(position);
                itemsBean.setCount(count);
                if (mSaveList.size() > 0) {
                    // contains and remove compare with the row's equals, so the row in the cart
                    // must be found as the same row for the old entry to be replaced.
                    if (mSaveList.contains(itemsBean)) {
                        mSaveList.remove(itemsBean);
                    }
                }
                if (!itemsBean.getCount().equals("0")) {
                    mSaveList.add(itemsBean);
                }
                setBottomCount();
            }
        });

        //单选
        if (mInputType > 0) {
            mOperateProcureSelectGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    mSaveList.clear();
                    mSaveList.add(mOperateProcureSelectGoodsAdapter.getData().get(position));
                    Intent intent = new Intent();
                    intent.putExtra("goods_data", (Serializable) mSaveList);
                    setResult(300, intent);
                    finish();
                }
            });
        }
        //保存
        tvCountSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                // Without a "type" extra the cart is returned to the caller, even when empty; with
                // one the cart must be non-empty and is turned into purchase lines.
                if (StringUtils.isEmpty(intentType)) {
                    Intent intent = new Intent();
                    intent.putExtra("goods_data", (Serializable) mSaveList);
                    setResult(300, intent);
                    finish();
                } else {
                    if (mSaveList.size() == 0) {
                        ToastUtils.showShort("请选择商品");
                        return;
                    }
                    List<OperateSelectGoodsBean.ItemsBean> goodsList = new ArrayList<>();
                    for (OperateProcureSelectGoodsBean.ItemsBean itemsBean : mSaveList) {
                        OperateSelectGoodsBean.ItemsBean bean = new OperateSelectGoodsBean.ItemsBean();
                        bean.setStorageId(itemsBean.getStorageId());
                        bean.setStorageName(itemsBean.getStorageName());
                        bean.setBrandName(itemsBean.getBrandName());
                        bean.setBrandID(itemsBean.getBrandId());
                        bean.setGoodsCode(itemsBean.getGoodsCode());
                        bean.setGoodsName(itemsBean.getGoodsName());
                        bean.setID(itemsBean.getId());
                        bean.setUnitPrice(itemsBean.getSalePrice());
                        bean.setLastPurchasePrice(itemsBean.getLastPurchasePrice());
                        bean.setPurchasePrice(itemsBean.getPurchasePrice());
                        // Each purchase line starts at quantity 1 and discount 0, whatever count
                        // was chosen here; prices and ids are copied from the row.
                        bean.setPurchaseQty("1");
                        bean.setDiscountNumber("0");
                        goodsList.add(bean);
                    }
                    // Opens the purchase screen without finishing this one, so pressing back
                    // returns to the same cart.
                    Intent intent = new Intent(OperateProcureSelectGoodsActivity.this, OperatePurchaseGoodsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("goods", (Serializable) goodsList);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

            }
        });
        //键盘监听
        new KeyboardSearchUtils(etInput).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                // A keyboard search restarts at page 1 with the loading flag on, replacing the
                // list with the new matches.
                mPage = 1;
                isFirst = true;
                setProcureGoodsData();
            }
        });
        //查看已选商品
        layoutCountLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                // setBottomCount runs twice here; both calls return the same cart and refresh the
                // total before the popup opens.
                if (setBottomCount().size() == 0) {
                    showTextDialog("请选择商品");
                } else {
                    List<OperateSelectGoodsBean.ItemsBean> cartList = new ArrayList<>();
                    for (OperateProcureSelectGoodsBean.ItemsBean bean : setBottomCount()) {
                        OperateSelectGoodsBean.ItemsBean itemsBean = new OperateSelectGoodsBean.ItemsBean();
                        itemsBean.setID(bean.getId());
                        itemsBean.setBrandName(bean.getBrandName());
                        itemsBean.setGoodsName(bean.getGoodsName());
                        // Formats the sale price to two decimals, so "12.5" becomes "12.50", and
                        // an empty price shows "0.00"; a non-numeric price throws
                        // NumberFormatException.
                        itemsBean.setUnitPrice(StringUtils.isEmpty(bean.getSalePrice()) ? "0.00" : new DecimalFormat("0.00").format(Double.parseDouble(bean.getSalePrice())));
                        itemsBean.setSaleQty(bean.getCount());
                        cartList.add(itemsBean);
                    }
                    setBottomPopup(cartList);
                }
            }
        });
        // Picks a supplier on another screen with request code 0; the answer arrives in
        // onActivityResult.
        tvProcureSupplier.setOnClickListener(view -> {
            mIntent = new Intent(this,
                    OperateProcureSelectSupplierActivity.class);
            mIntent.putExtra("type", "ProcureGoods");
            startActivityForResult(mIntent, 0);
        });
    }

    @Override
    protected void onActivityResult(int requestCode,
                                    int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, and the request code is not checked, so any such result is
        // read as a supplier pick.
        if (resultCode == RESULT_OK) {
            mSupplierId = data.getStringExtra("supplierId");
            mSupplierName = data.getStringExtra("supplierName");
            tvProcureSupplier.setText(mSupplierName);
            tvProcureSupplier.postInvalidate();
            // A new supplier restarts the list at page 1 under that supplier filter; the cart
            // keeps its rows.
            mPage = 1;
            isFirst = true;
            setProcureGoodsData();
        }
    }
}
