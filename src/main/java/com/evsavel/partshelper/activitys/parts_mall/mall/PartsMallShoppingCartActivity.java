/*
 * Shows the parts-mall shopping cart, splits it into orderable and invalid goods, and lets the
 * user change quantities, delete rows, select goods and go on to order confirmation. Every cart
 * load, quantity change and deletion is a request whose observer, on success, refreshes the
 * adapters and then calls setBottomTotal. setBottomTotal rebuilds the totals, the select-all
 * state, the section visibility and the checkout payload from mCheckMap. mCheckMap holds the
 * selection for each goods ID and is shared by the load, delete, toggle and select-all paths. The
 * pay button reads the payload built by the most recent setBottomTotal, so every change that
 * affects selection or quantity must end by calling it.
 */
package com.evsavel.partshelper.activitys.parts_mall.mall;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SpanUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.activitys.parts_mall.order.PartsMallConfirmOrderActivity;
import com.evsavel.partshelper.adapters.PartsMallCartGoodsAdapter;
import com.evsavel.partshelper.adapters.PartsMallCartGoodsInvalidAdapter;
import com.evsavel.partshelper.bean.PartsCartGoodsListBean;
import com.evsavel.partshelper.bean.ShoppingCartSubmitBean;
import com.evsavel.partshelper.bean.operate.OperateGoodsObject;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.views.AmountDialog;
import com.evsavel.partshelper.views.MyMessageDialog;
import com.evsavel.partshelper.views.MyTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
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
 * Screen with two lists: goods whose status is 1 go to the main list, and all other goods go to
 * the collapsible invalid section above it.
 */
public class PartsMallShoppingCartActivity extends BaseActivity {
    // 布局
    @BindView(R.id.title_bar)
    MyTitleBar titleBar;
    @BindView(R.id.rb_all)
    RadioButton rbAll;
    @BindView(R.id.rb_warehouse)
    RadioButton rbWarehouse;
    @BindView(R.id.rb_mall)
    RadioButton rbMall;
    @BindView(R.id.rg_state)
    RadioGroup rgState;
    @BindView(R.id.layout_parts_mall_shopping_cart_invalid)
    LinearLayout layoutPartsMallShoppingCartInvalid;
    @BindView(R.id.tv_parts_mall_shopping_cart_invalid_count)
    TextView tvPartsMallShoppingCartInvalidCount;
    @BindView(R.id.tv_parts_mall_shopping_cart_invalid_del)
    TextView tvPartsMallShoppingCartInvalidDel;
    @BindView(R.id.recyclerView_goods_invalid)
    RecyclerView recyclerViewGoodsInvalid;
    @BindView(R.id.refreshLayout)
    SpringView refreshLayout;
    @BindView(R.id.recyclerView_goods)
    RecyclerView recyclerViewGoods;
    @BindView(R.id.cb_parts_mall_shopping_cart_all)
    CheckBox cbPartsMallShoppingCartAll;
    @BindView(R.id.tv_parts_mall_shopping_cart_amount)
    TextView tvPartsMallShoppingCartAmount;
    @BindView(R.id.tv_parts_mall_shopping_cart_pay)
    TextView tvPartsMallShoppingCartPay;
    @BindView(R.id.tv_parts_mall_shopping_cart_type_count)
    TextView tvPartsMallShoppingCartTypeCount;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;

    /**
     * Each request method replaces its observer field with a fresh one before subscribing.
     */
    private BaseObserver<List<PartsCartGoodsListBean>> mPartsCartGoodsObserver;
    private BaseObserver<Object> mPartsUpdateCartObserver;
    private BaseObserver<Object> mPartsDelObserver;

    /**
     * Request parameters; every request method replaces this map with a new one before it fills
     * it.
     */
    private HashMap<String, Object> mMap;
    private Intent mIntent;

    private List<PartsCartGoodsListBean> mPartsCartGoodsList;
    private List<PartsCartGoodsListBean> mPartsCartGoodsInvalidList;
    private PartsMallCartGoodsAdapter mPartsMallCartGoodsAdapter;
    private PartsMallCartGoodsInvalidAdapter mPartsMallCartGoodsInvalidAdapter;
    /**
     * Checkout payload rebuilt by setBottomTotal from the checked rows and passed to the
     * confirm-order screen.
     */
    private List<ShoppingCartSubmitBean> shoppingCartSubmitList;

    /**
     * Selection state keyed by goods ID, not by cart row ID; only goods present as keys count
     * toward totals or select-all.
     */
    private Map<String, Boolean> mCheckMap;
    /**
     * Filter sent as "type" with every cart query: 0 for the all tab, 1 for the warehouse tab, 2
     * for the mall tab.
     */
    private int mGoodsType = 0;     // 商品类型
    /**
     * Comma-terminated list of the checked rows' cart IDs, for example "idA,idB,", also rebuilt by
     * setBottomTotal.
     */
    private String mCheckGoodsList = "";
    /**
     * When true, the next successful load resets every orderable goods to unchecked; onResume sets
     * it and the load clears it.
     */
    private boolean isFirst = true;

    @Override
    protected void getExtras() {
    }

    /**
     * Layout inflation and view binding run before the superclass onCreate, so any setup that
     * onCreate triggers finds the bound fields already set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_parts_mall_shopping_cart);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    /**
     * Each return to the screen reloads the cart and sets isFirst, so all selections start
     * unchecked again after coming back from another screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isFirst = true;
        setCartGoodsData(true);
    }

    /**
     * Both adapters start with no data and both sections stay hidden until setBottomTotal decides
     * their visibility after the first load.
     */
    @Override
    protected void initData() {
        refreshLayout.setHeader(new DefaultHeader(this));
        // Only pull-to-refresh is used; the cart has no paging.
        refreshLayout.setEnableFooter(false);

        mPartsCartGoodsList = new ArrayList<>();
        mPartsCartGoodsInvalidList = new ArrayList<>();
        mCheckMap = new HashMap<>();
        shoppingCartSubmitList = new ArrayList<>();

        recyclerViewGoods.setLayoutManager(new LinearLayoutManager(this));
        mPartsMallCartGoodsAdapter = new PartsMallCartGoodsAdapter(R.layout.item_parts_mall_cart_goods, null);
        recyclerViewGoods.setAdapter(mPartsMallCartGoodsAdapter);

        recyclerViewGoodsInvalid.setLayoutManager(new LinearLayoutManager(this));
        // Invalid list setup: focus is turned off and fixed size is off because this list grows
        // and shrinks with deletions.
        recyclerViewGoodsInvalid.setFocusable(false);
        recyclerViewGoodsInvalid.setHasFixedSize(false);
        mPartsMallCartGoodsInvalidAdapter = new PartsMallCartGoodsInvalidAdapter(R.layout.item_parts_mall_cart_goods_invalid, null);
        recyclerViewGoodsInvalid.setAdapter(mPartsMallCartGoodsInvalidAdapter);

        layoutPartsMallShoppingCartInvalid.setVisibility(View.GONE);
        recyclerViewGoods.setVisibility(View.GONE);
    }

    /**
     * Loads the cart for the current mGoodsType. isShow goes to BaseObserver: pull-to-refresh
     * passes false, while resume and tab switches pass true.
     */
    private void setCartGoodsData(boolean isShow) {
        mMap = new HashMap<>();
        mMap.put("type", mGoodsType);

        mPartsCartGoodsObserver = new BaseObserver<List<PartsCartGoodsListBean>>(this, isShow) {
            @Override
            public void onSuccess(List<PartsCartGoodsListBean> list) {
                // The refresh header is closed on both success and failure so the spinner never
                // stays open.
                if (refreshLayout != null) {
                    refreshLayout.onFinishFreshAndLoad();
                }

                mPartsCartGoodsList.clear();
                mPartsCartGoodsInvalidList.clear();
                // On the first load after resume, each goods with status 1 is put into mCheckMap
                // as unchecked; later loads keep whatever state the map already holds.
                if (isFirst) {
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getStatus() == 1) {
                            mCheckMap.put(list.get(i).getGoodsID(), false);
                        }
                    }
                }
                // Splitting by status: for statuses 1, 0, 1 the main list gets two goods and the
                // invalid list one, so the header reads "失效商品 1 件".
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getStatus() == 1) {
                        mPartsCartGoodsList.add(list.get(i));

                        for (String goodsID : mCheckMap.keySet()) {
                            for (PartsCartGoodsListBean listBean : mPartsCartGoodsList) {
                                if (goodsID.equals(list.get(i).getGoodsID()) && mCheckMap.get(goodsID)) {
                                    mCheckMap.put(list.get(i).getGoodsID(), true);
                                }
                            }
                        }
                    } else {
                        mPartsCartGoodsInvalidList.add(list.get(i));
                    }
                }

                // Later loads, such as tab switches and refreshes, keep existing selections; goods
                // first seen after this have no map entry and count as unchecked.
                isFirst = false;

                // The adapter receives the selection map before its data so the rows bind with
                // their current check state.
                mPartsMallCartGoodsAdapter.setCheckMap(mCheckMap);
                mPartsMallCartGoodsAdapter.setNewData(mPartsCartGoodsList);

                mPartsMallCartGoodsInvalidAdapter.setNewData(mPartsCartGoodsInvalidList);

                tvPartsMallShoppingCartInvalidCount.setText("失效商品 " + mPartsCartGoodsInvalidList.size() + " 件");

                // Totals, visibility and empty views all depend on the lists filled above, so this
                // call comes last.
                setBottomTotal();
            }

            @Override
            protected void onFail(String failMsg) {
                super.onFail(failMsg);
                if (refreshLayout != null) {
                    refreshLayout.onFinishFreshAndLoad();
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().queryPartsCartGoodsList(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mPartsCartGoodsObserver);
    }

    /**
     * Shows the shared empty-cart view: 0 targets the orderable list, any other value targets the
     * invalid list.
     */
    private void setEmptyLayout(int showType) {
        if (showType == 0) {
            mPartsMallCartGoodsAdapter.setEmptyView(showEmptyView("您的购物车没有商品，快去逛逛吧~", R.mipmap.pic_def_cart));
        } else {
            mPartsMallCartGoodsInvalidAdapter.setEmptyView(showEmptyView("您的购物车没有商品，快去逛逛吧~", R.mipmap.pic_def_cart));
        }
    }

    /**
     * Sends the new quantity for a cart row ID. Callers update the row locally before this call,
     * and a success only recomputes the totals.
     */
    private void setUpdateCartData(String goodsID, int count) {
        mMap = new HashMap<>();
        mMap.put("id", goodsID);
        mMap.put("qty", count);

        mPartsUpdateCartObserver = new BaseObserver<Object>(this, false) {
            @Override
            public void onSuccess(Object obj) {
                setBottomTotal();
            }
        };
        RetrofitUtil.getInstance().getApiService().queryPartsUpdateCart(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mPartsUpdateCartObserver);
    }

    /**
     * Deletes by cart row ID. showType 0 removes an orderable row, 1 removes an invalid row, and 2
     * clears the whole invalid section, in which case goodsID is a comma-joined ID list and layout
     * is null.
     */
    private void setDelCartData(int showType, String goodsID, EasySwipeMenuLayout layout, int position) {
        mMap = new HashMap<>();
        mMap.put("id", goodsID);

        mPartsDelObserver = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object obj) {
                switch (showType) {
                    case 0:     // 正常商品
                        // The selection entry is dropped before the row is removed, while position
                        // still points at the deleted goods.
                        mCheckMap.remove(mPartsMallCartGoodsAdapter.getData().get(position).getGoodsID());
                        mPartsMallCartGoodsAdapter.getData().remove(position);
                        mPartsMallCartGoodsAdapter.notifyDataSetChanged();
                        // Closes the swiped menu of the row that was deleted.
                        layout.resetStatus();
                        break;
                    case 1:     // 失效商品
                        mPartsMallCartGoodsInvalidAdapter.getData().remove(position);
                        mPartsMallCartGoodsInvalidAdapter.notifyDataSetChanged();
                        layout.resetStatus();
                        break;
                    case 2:     // 清空失效商品
                        // Rows are removed one at a time from the head until none remain; position
                        // and layout are not used in this case.
                        if (mPartsMallCartGoodsInvalidAdapter.getData().size() > 0) {
                            while (mPartsMallCartGoodsInvalidAdapter.getData().size() > 0) {
                                mPartsMallCartGoodsInvalidAdapter.remove(0);
                            }
                        }
                        break;
                }

                setBottomTotal();
            }

            // Both the failure path and the error path close the swipe menu when there is one and
            // show the same delete-failed dialog, so the row stays visible and usable.
            @Override
            public void onFailure(String errorMsg) {
                super.onFailure(errorMsg);
                if (layout != null) {
                    layout.resetStatus();
                }
                showTextDialog("删除失败");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (layout != null) {
                    layout.resetStatus();
                }
                showTextDialog("删除失败");
            }
        };
        RetrofitUtil.getInstance().getApiService().queryPartsDelCart(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mPartsDelObserver);
    }

    /**
     * Recomputes everything that depends on the selection. Only checked keys that match a row now
     * shown in the orderable adapter count, so checked goods hidden by the current tab are left
     * out.
     */
    private void setBottomTotal() {
        mCheckGoodsList = "";
        shoppingCartSubmitList.clear();

        double allPrice = 0;
        int allCount = 0;
        int typeCount = 0;
        for (String goodsID : mCheckMap.keySet()) {
            if (mCheckMap.get(goodsID)) {
                // Example: checked rows with qty 2 at price "12.50" and qty 1 at price "3" give
                // typeCount 2, allCount 3 and allPrice 28.00. Each price must parse as a double.
                for (int i = 0; i < mPartsMallCartGoodsAdapter.getData().size(); i++) {
                    if (goodsID.equals(mPartsMallCartGoodsAdapter.getData().get(i).getGoodsID())) {
                        typeCount++;
                        allCount += mPartsMallCartGoodsAdapter.getData().get(i).getQty();
                        allPrice += mPartsMallCartGoodsAdapter.getData().get(i).getQty() *
                                Double.parseDouble(mPartsMallCartGoodsAdapter.getData().get(i).getGoodsInfo().getPrice());

                        // Cart row IDs go into the comma-terminated string, but the submit beans
                        // carry the goods ID and the quantity as a string.
                        mCheckGoodsList += mPartsMallCartGoodsAdapter.getData().get(i).getID() + ",";

                        ShoppingCartSubmitBean submitBean = new ShoppingCartSubmitBean();
                        submitBean.setParts_id(mPartsMallCartGoodsAdapter.getData().get(i).getGoodsID());
                        submitBean.setCount(mPartsMallCartGoodsAdapter.getData().get(i).getQty() + "");
                        // The price is left empty in the payload.
                        submitBean.setPrice("");
                        shoppingCartSubmitList.add(submitBean);
                    }
                }
            }
        }

        // Select-all is shown checked only when every orderable row is checked and there is at
        // least one such row; an empty cart leaves it unchecked.
        if (typeCount == mPartsMallCartGoodsAdapter.getData().size() && typeCount > 0) {
            cbPartsMallShoppingCartAll.setChecked(true);
        } else {
            cbPartsMallShoppingCartAll.setChecked(false);
        }

        // The amount appears only when CheckPermission grants "A001"; otherwise a dash takes its
        // place, though the counts still show.
        SpanUtils spanUtils = new SpanUtils()
                .append("¥ ").setFontSize(12, true).setBold().setForegroundColor(getResources().getColor(R.color.color_FF4F00))
                .append(CheckPermission.getMallPermission("A001") ? new DecimalFormat("0.00").format(allPrice) : "-").setFontSize(16, true).setBold().setForegroundColor(getResources().getColor(R.color.color_FF4F00));
        tvPartsMallShoppingCartTypeCount.setText("共选商品" + typeCount + "种  总数量" + allCount);
        tvPartsMallShoppingCartAmount.setText(spanUtils.create());

        // Visibility rules: with both kinds of goods both sections show; with only orderable goods
        // the invalid section hides; with only invalid goods the main list hides; with none the
        // main list stays visible so its empty view can show.
        if (mPartsMallCartGoodsAdapter.getData().size() > 0 && mPartsMallCartGoodsInvalidAdapter.getData().size() > 0) {
            layoutPartsMallShoppingCartInvalid.setVisibility(View.VISIBLE);
            recyclerViewGoods.setVisibility(View.VISIBLE);
        } else {
            if (mPartsMallCartGoodsAdapter.getData().size() > 0) {
                layoutPartsMallShoppingCartInvalid.setVisibility(View.GONE);
                recyclerViewGoods.setVisibility(View.VISIBLE);
            } else if (mPartsMallCartGoodsInvalidAdapter.getData().size() > 0) {
                layoutPartsMallShoppingCartInvalid.setVisibility(View.VISIBLE);
                recyclerViewGoods.setVisibility(View.GONE);
            } else {
                layoutPartsMallShoppingCartInvalid.setVisibility(View.GONE);
                recyclerViewGoods.setVisibility(View.VISIBLE);
            }
        }
        layoutBottom.setVisibility(View.VISIBLE);

        // These empty checks read the activity's lists, while the visibility checks above read the
        // adapters' data.
        if (mPartsCartGoodsList.size() == 0) {
            setEmptyLayout(0);
        }
        if (mPartsCartGoodsInvalidList.size() == 0) {
            setEmptyLayout(1);
        }

        // With nothing in either list the bottom bar is hidden as well, because there is nothing
        // to select or pay for.
        if (mPartsCartGoodsList.size() == 0 && mPartsCartGoodsInvalidList.size() == 0) {
            setEmptyLayout(0);
            layoutBottom.setVisibility(View.GONE);
        }

        // Refreshes the invalid-section header after single deletions; when the section is empty
        // the section is hidden, so the header is left as it was.
        if (mPartsMallCartGoodsInvalidAdapter.getData().size() > 0) {
            tvPartsMallShoppingCartInvalidCount.setText("失效商品 " + mPartsMallCartGoodsInvalidAdapter.getData().size() + " 件");
        }
    }

    /**
     * Asks for confirmation before the bulk delete. goodsID arrives comma-terminated, and the
     * trailing comma is cut off before the delete call.
     */
    private void setDelHint(String tips, String goodsID) {
        final MyMessageDialog mMessageDialog = new MyMessageDialog(this);
        mMessageDialog.setTitle("提示");
        mMessageDialog.setMessage(tips);
        mMessageDialog.setYesOnclickListener("确定", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                mMessageDialog.dismiss();
                // Uses showType 2 with no swipe layout and a dummy position of 0, since the bulk
                // case uses neither.
                setDelCartData(2, goodsID.substring(0, goodsID.length() - 1), null, 0);
            }
        });
        mMessageDialog.setNoOnclickListener("取消", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                mMessageDialog.dismiss();
            }
        });
        mMessageDialog.show();
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Pull-to-refresh reloads without passing true to BaseObserver and keeps current
        // selections, because isFirst is false by then.
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                setCartGoodsData(false);
            }

            @Override
            public void onLoadmore() {

            }
        });

        // The stepper callback updates local stock fields and then sends the change; a count equal
        // to the current qty does nothing.
        mPartsMallCartGoodsAdapter.setPartsMallCartGoodsCount(new PartsMallCartGoodsAdapter.PartsMallCartGoodsInterface() {
            @Override
            public void setPartsCartGoodsListener(int position, int count) {
                if (mPartsMallCartGoodsAdapter.getData().get(position).getQty() != count) {
                    mPartsMallCartGoodsAdapter.getData().get(position).setQty(count);
                    // How the stock split works: with DmsQty 5 and StorageQty 5, a count of 8 sets
                    // StorageQty to 5 and ShopQty to 3, while a count of 3 sets StorageQty to 3
                    // and ShopQty to 0. When DmsQty exceeds StorageQty, StorageQty simply becomes
                    // the new count.
                    if (mPartsMallCartGoodsAdapter.getData().get(position).getDmsQty() > mPartsMallCartGoodsAdapter.getData().get(position).getStorageQty()) {
                        mPartsMallCartGoodsAdapter.getData().get(position).setStorageQty(mPartsMallCartGoodsAdapter.getData().get(position).getQty());
                    } else {
                        if (count > mPartsMallCartGoodsAdapter.getData().get(position).getDmsQty()) {
                            mPartsMallCartGoodsAdapter.getData().get(position).setStorageQty(mPartsMallCartGoodsAdapter.getData().get(position).getDmsQty());
                        } else {
                            mPartsMallCartGoodsAdapter.getData().get(position).setStorageQty(mPartsMallCartGoodsAdapter.getData().get(position).getQty());
                        }
                    }
                    int shopQty = mPartsMallCartGoodsAdapter.getData().get(position).getDmsQty() >= count ? 0 :
                            count - mPartsMallCartGoodsAdapter.getData().get(position).getDmsQty();
                    mPartsMallCartGoodsAdapter.getData().get(position).setShopQty(shopQty);

                    // The change animation is turned off so the full refresh redraws the rows
                    // without a cross-fade.
                    recyclerViewGoods.getItemAnimator().setChangeDuration(0);
                    mPartsMallCartGoodsAdapter.notifyDataSetChanged();
                    // The request uses the cart row ID, not the goods ID used by mCheckMap.
                    setUpdateCartData(mPartsMallCartGoodsAdapter.getItem(position).getID(), count);
                }
            }

            @Override
            public void setPartsCartGoodsRemoveListener(int position, EasySwipeMenuLayout layout) {
                // Swipe delete on an orderable row; the position is captured now and used again
                // after the request succeeds.
                setDelCartData(0, mPartsMallCartGoodsAdapter.getItem(position).getID(), layout, position);
            }
        });
        mPartsMallCartGoodsInvalidAdapter.setPartsMallCartGoodsRemove(new PartsMallCartGoodsInvalidAdapter.PartsMallCartGoodsInterface() {
            @Override
            public void setPartsCartGoodsRemoveListener(int position, EasySwipeMenuLayout layout) {
                setDelCartData(1, mPartsMallCartGoodsInvalidAdapter.getItem(position).getID(), layout, position);
            }
        });
        // Clear-invalid button: it builds a comma-terminated ID list of every invalid row and asks
        // for confirmation first; it does nothing when the section is empty or on a rapid second
        // tap.
        tvPartsMallShoppingCartInvalidDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }

                if (mPartsMallCartGoodsInvalidAdapter.getData().size() > 0) {
                    String goodsID = "";
                    for (int i = 0; i < mPartsMallCartGoodsInvalidAdapter.getData().size(); i++) {
                        goodsID += mPartsMallCartGoodsInvalidAdapter.getItem(i).getID() + ",";
                    }

                    setDelHint("清空失效商品", goodsID);
                }
            }
        });

        mPartsMallCartGoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Any of these views opens the goods details, passing the goods ID, image, DB
                    // goods ID and the row's current stock split.
                    case R.id.item_layout_goods_query_details_bottom:      // 跳转详情
                    case R.id.item_layout_goods_query_logo:
                    case R.id.item_tv_goods_query_brand_goods:
                    case R.id.item_tv_goods_query_model_code:
                    case R.id.layout_goods_query_purchase_price:
                        mIntent = new Intent(PartsMallShoppingCartActivity.this, PartsMallGoodsDetailsActivity.class);
                        mIntent.putExtra("id", mPartsMallCartGoodsAdapter.getItem(position).getGoodsID());
                        mIntent.putExtra("image", mPartsMallCartGoodsAdapter.getItem(position).getGoodsImg());
                        mIntent.putExtra("dbId", mPartsMallCartGoodsAdapter.getItem(position).getDBGoodsID());
                        OperateGoodsObject object = new OperateGoodsObject();
                        object.setDmsQty(mPartsMallCartGoodsAdapter.getItem(position).getStorageQty());
                        object.setShopQry(mPartsMallCartGoodsAdapter.getItem(position).getShopQty() + "");
                        mIntent.putExtra("data", object);
                        startActivity(mIntent);
                        break;
                    case R.id.layout_check_goods:       // 选中
                        // A price containing "-" cannot be selected; the user gets a dialog and
                        // the selection stays unchanged.
                        if (mPartsMallCartGoodsAdapter.getItem(position).getGoodsInfo().getPrice().contains("-")) {
                            showTextDialog("未获取到价格信息");
                            return;
                        }

                        // Boolean.TRUE.equals treats a goods with no map entry as unchecked, so
                        // the first tap adds it as checked.
                        if (Boolean.TRUE.equals(mCheckMap.get(mPartsMallCartGoodsAdapter.getItem(position).getGoodsID()))) {
                            mCheckMap.put(mPartsMallCartGoodsAdapter.getItem(position).getGoodsID(), false);
                        } else {
                            mCheckMap.put(mPartsMallCartGoodsAdapter.getItem(position).getGoodsID(), true);
                        }
                        mPartsMallCartGoodsAdapter.setCheckMap(mCheckMap);
                        mPartsMallCartGoodsAdapter.notifyDataSetChanged();

                        setBottomTotal();
                        break;
                    case R.id.tv_goods_query_count:     // 输入数量
                        // The quantity dialog opens with the current qty. The returned string must
                        // parse as an int, and zero, negative or unchanged values are ignored.
                        new AmountDialog(PartsMallShoppingCartActivity.this, mPartsMallCartGoodsAdapter.getItem(position).getQty() + "").setAmount(new AmountDialog.AmountInterface() {
                            @Override
                            public void setAmount(String amount) {
                                if (mPartsMallCartGoodsAdapter.getData().get(position).getQty() != Integer.parseInt(amount)) {
                                    if (Integer.parseInt(amount) > 0) {
                                        mPartsMallCartGoodsAdapter.getData().get(position).setQty(Integer.parseInt(amount));
                                        // Same stock split as the stepper callback, applied to the
                                        // typed amount.
                                        if (mPartsMallCartGoodsAdapter.getData().get(position).getDmsQty() > mPartsMallCartGoodsAdapter.getData().get(position).getStorageQty()) {
                                            mPartsMallCartGoodsAdapter.getData().get(position).setStorageQty(mPartsMallCartGoodsAdapter.getData().get(position).getQty());
                                        } else {
                                            if (Integer.parseInt(amount) > mPartsMallCartGoodsAdapter.getData().get(position).getDmsQty()) {
                                                mPartsMallCartGoodsAdapter.getData().get(position).setStorageQty(mPartsMallCartGoodsAdapter.getData().get(position).getDmsQty());
                                            } else {
                                                mPartsMallCartGoodsAdapter.getData().get(position).setStorageQty(mPartsMallCartGoodsAdapter.getData().get(position).getQty());
                                            }
                                        }
                                        int shopQty = mPartsMallCartGoodsAdapter.getData().get(position).getDmsQty() >= Integer.parseInt(amount) ? 0 :
                                                Integer.parseInt(amount) - mPartsMallCartGoodsAdapter.getData().get(position).getDmsQty();
                                        mPartsMallCartGoodsAdapter.getData().get(position).setShopQty(shopQty);

                                        recyclerViewGoods.getItemAnimator().setChangeDuration(0);
                                        mPartsMallCartGoodsAdapter.notifyDataSetChanged();
                                        setUpdateCartData(mPartsMallCartGoodsAdapter.getItem(position).getID(), Integer.parseInt(amount));
                                    }
                                }
                            }
                        });
                        break;
                }
            }
        });

        // By the time this runs the CheckBox has already toggled itself, so isChecked() gives the
        // state the user asked for.
        cbPartsMallShoppingCartAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }

                // A single row with a price containing "-" blocks select-all for the whole list,
                // and the box is unchecked again.
                for (PartsCartGoodsListBean listBean : mPartsMallCartGoodsAdapter.getData()) {
                    if (listBean.getGoodsInfo().getPrice().contains("-")) {
                        showTextDialog("未获取到价格信息");
                        cbPartsMallShoppingCartAll.setChecked(false);
                        return;
                    }
                }

                if (cbPartsMallShoppingCartAll.isChecked()) {       // 全选
                    // Only map keys that match a row in the current tab change state; selections
                    // for goods hidden by the filter stay as they were.
                    for (String goodsID : mCheckMap.keySet()) {
                        for (PartsCartGoodsListBean listBean : mPartsMallCartGoodsAdapter.getData()) {
                            if (listBean.getGoodsID().equals(goodsID)) {
                                mCheckMap.put(goodsID, true);
                            }
                        }
                    }
                } else {
                    for (String goodsID : mCheckMap.keySet()) {
                        for (PartsCartGoodsListBean listBean : mPartsMallCartGoodsAdapter.getData()) {
                            if (listBean.getGoodsID().equals(goodsID)) {
                                mCheckMap.put(goodsID, false);
                            }
                        }
                    }
                }

                mPartsMallCartGoodsAdapter.setCheckMap(mCheckMap);
                mPartsMallCartGoodsAdapter.notifyDataSetChanged();

                setBottomTotal();
            }
        });

        // A tab switch changes the type filter and reloads with isShow true; isFirst is not reset,
        // so existing selections carry over.
        rgState.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_all:
                        mGoodsType = 0;
                        break;
                    case R.id.rb_warehouse:
                        mGoodsType = 1;
                        break;
                    case R.id.rb_mall:
                        mGoodsType = 2;
                        break;
                    default:
                        break;
                }

                setCartGoodsData(true);
            }
        });

        // Checkout is blocked if any orderable row has a price containing "-", even an unchecked
        // one.
        tvPartsMallShoppingCartPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }

                for (PartsCartGoodsListBean listBean : mPartsMallCartGoodsAdapter.getData()) {
                    if (listBean.getGoodsInfo().getPrice().contains("-")) {
                        showTextDialog("未获取到价格信息");
                        return;
                    }
                }

                // The payload from the last setBottomTotal is sent with order type "cartIn"; the
                // list is cast to Serializable because it is an ArrayList.
                if (!shoppingCartSubmitList.isEmpty()) {
                    mIntent = new Intent(PartsMallShoppingCartActivity.this, PartsMallConfirmOrderActivity.class);
                    mIntent.putExtra("goodsList", mCheckGoodsList);
                    mIntent.putExtra("orderType", "cartIn");
                    mIntent.putExtra("goodsPaymentList", (Serializable) shoppingCartSubmitList);
                    startActivity(mIntent);
                } else {
                    showTextDialog("请选择商品");
                }
            }
        });
    }
}
