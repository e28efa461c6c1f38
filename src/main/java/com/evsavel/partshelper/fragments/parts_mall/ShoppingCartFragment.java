/*
 * Runs the parts-mall shopping cart screen. It loads the cart from the server for the selected
 * tab, splits the rows into valid (status 1) and invalid lists, and lets the user tick rows,
 * change quantities, delete rows and go on to order confirmation. Ticks live in mCheckMap, keyed
 * by goods ID and shared with the valid-row adapter. Every change to rows, quantities or ticks
 * ends in setBottomTotal, which rebuilds the counts, the price, the submit data and which sections
 * are visible. initData must run before setListener and before any load, because both use the
 * lists, map and adapters it creates.
 */
package com.evsavel.partshelper.fragments.parts_mall;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseFragmentActivity;
import com.evsavel.partshelper.activitys.parts_mall.mall.PartsMallGoodsDetailsActivity;
import com.evsavel.partshelper.activitys.parts_mall.mall.PartsMallMainActivity;
import com.evsavel.partshelper.activitys.parts_mall.order.PartsMallConfirmOrderActivity;
import com.evsavel.partshelper.adapters.PartsMallCartGoodsAdapter;
import com.evsavel.partshelper.adapters.PartsMallCartGoodsInvalidAdapter;
import com.evsavel.partshelper.bean.PartsCartGoodsListBean;
import com.evsavel.partshelper.bean.ShoppingCartSubmitBean;
import com.evsavel.partshelper.bean.operate.OperateGoodsObject;
import com.evsavel.partshelper.fragments.BaseFragment;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.views.AmountDialog;
import com.evsavel.partshelper.views.MyMessageDialog;
import com.evsavel.partshelper.views.MyTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.gyf.immersionbar.ImmersionBar;

import butterknife.BindView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Describe: APP - 配件商城 - 购物车
 */
public class ShoppingCartFragment extends BaseFragment {
    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.cb_parts_mall_shopping_cart_all)
    CheckBox cbPartsMallShoppingCartAll;
    @BindView(R.id.rb_all)
    RadioButton rbAll;
    @BindView(R.id.rb_mall)
    RadioButton rbMall;
    @BindView(R.id.rb_warehouse)
    RadioButton rbWarehouse;
    @BindView(R.id.rg_state)
    RadioGroup rgState;
    @BindView(R.id.layout_parts_mall_shopping_cart_invalid)
    LinearLayout layoutPartsMallShoppingCartInvalid;
    @BindView(R.id.tv_parts_mall_shopping_cart_invalid_count)
    TextView tvPartsMallShoppingCartInvalidCount;
    @BindView(R.id.tv_parts_mall_shopping_cart_invalid_del)
    TextView tvPartsMallShoppingCartInvalidDel;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;
    @BindView(R.id.recycler_view_goods)
    RecyclerView recyclerViewGoods;
    @BindView(R.id.recycler_view_goods_invalid)
    RecyclerView recyclerViewGoodsInvalid;
    @BindView(R.id.tv_parts_mall_shopping_cart_type_count)
    TextView tvPartsMallShoppingCartTypeCount;
    @BindView(R.id.tv_parts_mall_shopping_cart_amount)
    TextView tvPartsMallShoppingCartAmount;
    @BindView(R.id.tv_parts_mall_shopping_cart_pay)
    TextView tvPartsMallShoppingCartPay;
    /**
     * Shared by both navigation targets; each use assigns a new Intent before starting the
     * activity.
     */
    private Intent mIntent;
    /**
     * 购物车 I级标题栏切换状态：0：全部，1：传统库存，2：配件超市
     */
    private int mGoodsType = 0;
    /**
     * 选择是否选择条目,Boolean:true：选中、false:未选中
     */
    private Map<String, Boolean> mCheckMap;

    /**
     * Cart row IDs (from getID, not goods IDs) of the ticked valid rows, each followed by a comma,
     * e.g. "12,15,". setBottomTotal rebuilds it from scratch, and it is sent unchanged to order
     * confirmation.
     */
    private String mCheckGoodsList = "";//选中的条目
    /**
     * Holds one entry per ticked valid row, with the goods ID and the quantity as text. It is
     * rebuilt together with the string above and must be non-empty before paying.
     */
    private List<ShoppingCartSubmitBean> shoppingCartSubmitList;//选中的商品信息

    /**
     * Replaced with a new observer on every cart load.
     */
    private BaseObserver<List<PartsCartGoodsListBean>> mPartsCartGoodsObserver;
    /**
     * Request parameters for all three server calls. Each call assigns a fresh map, so a later
     * call leaves the map handed to an earlier request untouched.
     */
    private HashMap<String, Object> mMap;

    private PartsMallCartGoodsAdapter mPartsMallCartGoodsAdapter;
    /**
     * Valid rows are cleared and refilled on each successful load, then passed to the valid-row
     * adapter through setNewData.
     */
    private List<PartsCartGoodsListBean> mPartsCartGoodsList;//有效的条目

    private PartsMallCartGoodsInvalidAdapter mPartsMallCartGoodsInvalidAdapter;
    /**
     * Rows with any status other than 1, cleared and refilled on each load and passed to the
     * invalid-row adapter.
     */
    private List<PartsCartGoodsListBean> mPartsCartGoodsInvalidList;//失效的条目
    /**
     * Each delete or quantity update assigns a new observer to its field.
     */
    private BaseObserver<Object> mPartsDelObserver, mPartsUpdateCartObserver;

    public ShoppingCartFragment() {
        // Required empty public constructor
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads only while the host's static isMallShowIndex is 2. Otherwise the fragment
        // resumes without touching the status bar or the data.
        if (PartsMallMainActivity.isMallShowIndex == 2) {
            ImmersionBar.with(ShoppingCartFragment.this)
                    .keyboardEnable(false)
                    .fitsSystemWindows(true)
                    .autoDarkModeEnable(true)
                    .statusBarColor(R.color.white)
                    .init();
            // Setting isFirst before the load makes onSuccess write false for every valid goods
            // ID, so all ticks are cleared each time the cart is shown again.
            isFirst = true;
            setCartGoodsData();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fragments shown again through hide/show do not receive onResume, so becoming visible
        // runs the same reload path by hand.
        if (!hidden) {
            onResume();
        }
    }

    @Override
    protected void getExtras() {

    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_parts_mall_shopping_cart;
    }

    @Override
    protected void initData() {
        // These collections must exist before setListener and the first load, which use them
        // directly.
        mPartsCartGoodsList = new ArrayList<>();
        mPartsCartGoodsInvalidList = new ArrayList<>();
        mCheckMap = new HashMap<>();
        shoppingCartSubmitList = new ArrayList<>();

        recyclerViewGoods.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Both adapters start with no data; rows arrive through setNewData when the cart request
        // succeeds.
        mPartsMallCartGoodsAdapter = new PartsMallCartGoodsAdapter(R.layout.item_parts_mall_cart_goods, null);
        recyclerViewGoods.setAdapter(mPartsMallCartGoodsAdapter);
        recyclerViewGoodsInvalid.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerViewGoodsInvalid.setFocusable(false);//用来初次进来时不获取焦点
        recyclerViewGoodsInvalid.setHasFixedSize(false);
        mPartsMallCartGoodsInvalidAdapter = new PartsMallCartGoodsInvalidAdapter(R.layout.item_parts_mall_cart_goods_invalid, null);
        recyclerViewGoodsInvalid.setAdapter(mPartsMallCartGoodsInvalidAdapter);

        // Both areas stay hidden until setBottomTotal sets their visibility from the first result.
        layoutPartsMallShoppingCartInvalid.setVisibility(View.GONE);
        recyclerViewGoods.setVisibility(View.GONE);
    }

    /**
     * When true, the next successful load rebuilds mCheckMap with every valid goods ID unticked.
     * onSuccess sets it back to false, so tab switches after the first load keep the current
     * ticks.
     */
    private boolean isFirst = true;

    /**
     * 条目请求结果
     */
    private void setCartGoodsData() {
        mMap = new HashMap<>();
        mMap.put("type", mGoodsType);//type: 0(all)，1(warehouse)，2(mall) tab菜单状态:0全部，1传统库存，2配件超市
        mPartsCartGoodsObserver = new BaseObserver<List<PartsCartGoodsListBean>>(getActivity(), true) {
            @Override
            public void onSuccess(List<PartsCartGoodsListBean> partsCartGoodsListBeans) {
                // Both lists are rebuilt from the response on every load, so rows no longer
                // returned disappear from the screen.
                mPartsCartGoodsList.clear();
                mPartsCartGoodsInvalidList.clear();
                // On a first load every status-1 goods ID is written as false, overwriting earlier
                // ticks. Later loads add no keys, and the check handler treats a missing key as
                // unticked.
                if (isFirst) {
                    /**
                     * 初次加入map，false未选中
                     */
                    for (int i = 0; i < partsCartGoodsListBeans.size(); i++) {
                        if (partsCartGoodsListBeans.get(i).getStatus() == 1) {
                            mCheckMap.put(partsCartGoodsListBeans.get(i).getGoodsID(), false);
                        }
                    }
                }
                // Status 1 goes to the valid list and every other status to the invalid list. For
                // example, statuses [1, 0, 1] give two valid rows and one invalid row.
                for (int i = 0; i < partsCartGoodsListBeans.size(); i++) {
                    if (partsCartGoodsListBeans.get(i).getStatus() == 1) {
                        mPartsCartGoodsList.add(partsCartGoodsListBeans.get(i));
                        for (String key : mCheckMap.keySet()) {
                            for (PartsCartGoodsListBean c : mPartsCartGoodsList) {
                                if (key.equals(partsCartGoodsListBeans.get(i).getGoodsID())) {
                                    if (mCheckMap.get(key)) {
                                        mCheckMap.put(partsCartGoodsListBeans.get(i).getGoodsID(), true);
                                    }
                                }
                            }
                        }
                    } else {
                        mPartsCartGoodsInvalidList.add(partsCartGoodsListBeans.get(i));
                    }
                }
                // Cleared here so that tab switches, which call setCartGoodsData without setting
                // isFirst, keep the user's ticks.
                isFirst = false;
                // The valid-row adapter reads tick state from this same map instance.
                mPartsMallCartGoodsAdapter.setCheckMap(mCheckMap);
                mPartsMallCartGoodsAdapter.setNewData(mPartsCartGoodsList);
                mPartsMallCartGoodsInvalidAdapter.setNewData(mPartsCartGoodsInvalidList);
                // Shows the invalid count, e.g. one invalid row gives "失效商品 1 件".
                tvPartsMallShoppingCartInvalidCount.setText("失效商品 " + mPartsCartGoodsInvalidList.size() + " 件");
                // Runs after the new rows are in the adapters, because setBottomTotal reads
                // adapter data rather than the local lists.
                setBottomTotal();
            }
        };
        RetrofitUtil.getInstance().getApiService().queryPartsCartGoodsList(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mPartsCartGoodsObserver);
    }

    /**
     * 设置条目为空时的提示语
     *
     * @param type 0:有效数据，1：失效数据：
     */
    private void setEmptyLayout(int type) {
        // Type 0 targets the valid-row adapter; any other value targets the invalid-row adapter.
        if (type == 0) {
            mPartsMallCartGoodsAdapter.setEmptyView(showEmptyView("您的购物车没有商品，快去逛逛吧~", R.mipmap.pic_def_cart));
        } else {
            mPartsMallCartGoodsInvalidAdapter.setEmptyView(showEmptyView("您的购物车没有商品，快去逛逛吧~", R.mipmap.pic_def_cart));
        }
    }

    /**
     * 条目修改
     *
     * @param id  String id of t_parts_cart 配件id
     * @param qty int quantity 数量
     */
    private void setUpdateCartData(String id, int qty) {
        // Sends the cart row id and the new quantity. The caller has already changed the local
        // row, so this call only stores the change on the server.
        mMap = new HashMap<>();
        mMap.put("id", id);
        mMap.put("qty", qty);
        mPartsUpdateCartObserver = new BaseObserver<Object>(getActivity(), false) {
            @Override
            public void onSuccess(Object o) {
                // Footer totals refresh only once the server accepts the quantity, so until then
                // the footer shows the previous amounts.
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
     * 条目删除
     *
     * @param type   0:有效删除，1:失效删除，2：失效删除所有
     * @param id     String id of t_parts_cart 配件id
     */
    private void setDelCartData(int type, String id, EasySwipeMenuLayout layout, int pos) {
        // layout is the swiped row to close and pos is its adapter index at the time of the
        // request. Type 2 passes null and 0 and uses neither.
        mMap = new HashMap<>();
        mMap.put("id", id);
        mPartsDelObserver = new BaseObserver<Object>(getActivity(), true) {
            @Override
            public void onSuccess(Object o) {
                switch (type) {
                    case 0:
                        // The tick is dropped by goods ID before the row is removed, because after
                        // the removal pos would point at the next row.
                        mCheckMap.remove(mPartsMallCartGoodsAdapter.getData().get(pos).getGoodsID());
                        mPartsMallCartGoodsAdapter.getData().remove(pos);
                        mPartsMallCartGoodsAdapter.notifyDataSetChanged();
                        // Closes the swipe menu of the row used for the delete.
                        layout.resetStatus();
                        break;
                    case 1:
                        mPartsMallCartGoodsInvalidAdapter.getData().remove(pos);
                        mPartsMallCartGoodsInvalidAdapter.notifyDataSetChanged();
                        layout.resetStatus();
                        break;
                    case 2:
                        if (mPartsMallCartGoodsInvalidAdapter.getData().size() > 0) {
                            // The loop has no increment: each remove(0) shrinks the data, and the
                            // size is re-read until it reaches 0, so three rows take three passes.
                            for (int i = 0; i < mPartsMallCartGoodsInvalidAdapter.getData().size(); ) {
                                mPartsMallCartGoodsInvalidAdapter.remove(0);
                            }
                        }
                        break;
                }
                // Runs after every successful delete so that counts, totals, empty views and
                // visibility follow the new data.
                setBottomTotal();
            }

            @Override
            public void onFailure(String s) {
                super.onFailure(s);
                // layout is null when all invalid rows are cleared through the confirmation
                // dialog, so it is checked before reset.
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
     * 总结
     */
    private void setBottomTotal() {
        // Walks every ticked key in mCheckMap and matches it against valid rows by goods ID;
        // ticked keys with no matching row add nothing. Example: ticked rows with qty 2 at price
        // "10.5" and qty 1 at "3" give count 2, amount 3, total 24.0, shown as "24.00".
        mCheckGoodsList = "";
        shoppingCartSubmitList.clear();
        double total = 0;
        int count = 0;//总共选中的种类
        int amount = 0;//总数量
        for (String key : mCheckMap.keySet()) {
            if (mCheckMap.get(key)) {
                for (int i = 0; i < mPartsMallCartGoodsAdapter.getData().size(); i++) {
                    if (key.equals(mPartsMallCartGoodsAdapter.getData().get(i).getGoodsID())) {
                        count += 1;
                        amount += mPartsMallCartGoodsAdapter.getData().get(i).getQty();
                        // The price is parsed from text, so every ticked row needs a numeric
                        // price. The tick handlers below refuse rows whose price contains "-".
                        total += mPartsMallCartGoodsAdapter.getData().get(i).getQty() * Double.parseDouble(mPartsMallCartGoodsAdapter.getData().get(i).getGoodsInfo().getPrice());
                        // Uses the cart row ID here, while the map and the submit bean use the
                        // goods ID.
                        mCheckGoodsList += mPartsMallCartGoodsAdapter.getData().get(i).getID() + ",";//选中的有效列
                        ShoppingCartSubmitBean mShoppingCartSubmitBean = new ShoppingCartSubmitBean();
                        mShoppingCartSubmitBean.setParts_id(mPartsMallCartGoodsAdapter.getData().get(i).getGoodsID());
                        mShoppingCartSubmitBean.setCount(mPartsMallCartGoodsAdapter.getData().get(i).getQty() + "");
                        // Only the goods ID and the count are filled; the price is sent empty.
                        mShoppingCartSubmitBean.setPrice("");
                        shoppingCartSubmitList.add(mShoppingCartSubmitBean);
                    }
                }
            }
        }
        // Ticks select-all only when every valid row is ticked and there is at least one row, so
        // an empty cart never shows it ticked.
        if (count == mPartsMallCartGoodsAdapter.getData().size() && count > 0) {
            cbPartsMallShoppingCartAll.setChecked(true);
        } else {
            cbPartsMallShoppingCartAll.setChecked(false);
        }
        //总价
        SpanUtils spanUtils = new SpanUtils()
                .append("¥ ")
                .setFontSize(12, true)
                .setBold()
                .setForegroundColor(getResources().getColor(R.color.color_FF4F00))
                .append(CheckPermission.getMallPermission("A001") ? new DecimalFormat("0.00").format(total) : "-")
                .setFontSize(16, true)
                .setBold()
                .setForegroundColor(getResources().getColor(R.color.color_FF4F00));
        // Above, the amount text is built as a size-12 currency sign followed by the size-16
        // total, both bold in the same colour. Without the "A001" mall permission, "-" replaces
        // the number.
        tvPartsMallShoppingCartTypeCount.setText("共选商品" + count + "种  总数量" + amount);
        tvPartsMallShoppingCartAmount.setText(spanUtils.create());

        // Visibility rules: both lists non-empty shows both areas; only valid rows hides the
        // invalid area; only invalid rows hides the goods list; both empty keeps the goods list
        // visible so its empty view appears.
        if (mPartsMallCartGoodsAdapter.getData().size() > 0 && mPartsMallCartGoodsInvalidAdapter.getData().size() > 0) {
            layoutPartsMallShoppingCartInvalid.setVisibility(View.VISIBLE);
            recyclerViewGoods.setVisibility(View.VISIBLE);
        } else if (mPartsMallCartGoodsAdapter.getData().size() > 0) {
            layoutPartsMallShoppingCartInvalid.setVisibility(View.GONE);
            recyclerViewGoods.setVisibility(View.VISIBLE);
        } else if (mPartsMallCartGoodsInvalidAdapter.getData().size() > 0) {
            layoutPartsMallShoppingCartInvalid.setVisibility(View.VISIBLE);
            recyclerViewGoods.setVisibility(View.GONE);
        } else {
            layoutPartsMallShoppingCartInvalid.setVisibility(View.GONE);
            recyclerViewGoods.setVisibility(View.VISIBLE);
        }
        layoutBottom.setVisibility(View.VISIBLE);
        // Empty views are set for each empty list. When both lists are empty, the bottom bar is
        // hidden as well.
        if (mPartsCartGoodsList.size() == 0) {
            setEmptyLayout(0);
        }
        if (mPartsCartGoodsInvalidList.size() == 0) {
            setEmptyLayout(1);
        }
        if (mPartsCartGoodsList.size() == 0 && mPartsCartGoodsInvalidList.size() == 0) {
            setEmptyLayout(0);
            layoutBottom.setVisibility(View.GONE);
        }
        // Refreshes the invalid count after deletions. At zero the old text is left as it is, but
        // the invalid area is already hidden above.
        if (mPartsMallCartGoodsInvalidAdapter.getData().size() > 0) {
            tvPartsMallShoppingCartInvalidCount.setText("失效商品 " + mPartsMallCartGoodsInvalidAdapter.getData().size() + " 件");
        }

    }


    /**
     * 清空失效商品确认
     */
    private void setDelHint(String msg, String pList) {
        MyMessageDialog myMessageDialog = new MyMessageDialog(getActivity());
        myMessageDialog.setTitle("提示");
        myMessageDialog.setMessage(msg);
        myMessageDialog.setYesOnclickListener("确定", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                myMessageDialog.dismiss();
                // pList ends with a comma, so its last character is cut, e.g. "7,9," becomes
                // "7,9". A batch delete (type 2) needs no row layout or position.
                setDelCartData(2, pList.substring(0, pList.length() - 1), null, 0);
            }
        });
        myMessageDialog.setNoOnclickListener("取消", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                myMessageDialog.dismiss();

            }
        });
        myMessageDialog.show();

    }

    @Override
    protected void setListener() {
        // Handles stepper changes on a valid row: the row is updated locally first, then the new
        // quantity is sent to the server.
        mPartsMallCartGoodsAdapter.setPartsMallCartGoodsCount(new PartsMallCartGoodsAdapter.PartsMallCartGoodsInterface() {
            @Override
            public void setPartsCartGoodsListener(int position, int num) {
                // An unchanged quantity is ignored, so reporting the same value again sends no
                // request.
                if (mPartsMallCartGoodsAdapter.getData().get(position).getQty() != num) {
                    mPartsMallCartGoodsAdapter.getData().get(position).setQty(num);
                    /**
                     * 库存：dms_qty:DMS库存，dms_qty：加判断
                     */
                    if (mPartsMallCartGoodsAdapter.getData().get(position).getDmsQty() > mPartsMallCartGoodsAdapter.getData().get(position).getStorageQty()) {
                        mPartsMallCartGoodsAdapter.getData().get(position).setStorageQty(mPartsMallCartGoodsAdapter.getData().get(position).getQty());//DMS库存数量
                    } else {
                        if (num > mPartsMallCartGoodsAdapter.getData().get(position).getDmsQty()) {
                            mPartsMallCartGoodsAdapter.getData().get(position).setStorageQty(mPartsMallCartGoodsAdapter.getData().get(position).getDmsQty());//DMS库存数量
                        } else {
                            mPartsMallCartGoodsAdapter.getData().get(position).setStorageQty(mPartsMallCartGoodsAdapter.getData().get(position).getQty());//DMS库存数量
                        }
                    }
                    // shopQty is the part above getDmsQty and never goes below zero: dmsQty 5 with
                    // num 8 gives 3, and with num 4 gives 0.
                    int mKucQty = mPartsMallCartGoodsAdapter.getData().get(position).getDmsQty() >= num ? 0
                            : num - mPartsMallCartGoodsAdapter.getData().get(position).getDmsQty();//商超库存（添加和减时后的数量判断）
                    mPartsMallCartGoodsAdapter.getData().get(position).setShopQty(mKucQty);//商超库存数量
                    // Change duration on this RecyclerView's item animator stays 0 for all later
                    // change animations of the list.
                    recyclerViewGoods.getItemAnimator().setChangeDuration(0);//用来停止闪动
                    mPartsMallCartGoodsAdapter.notifyDataSetChanged();
                    // getItem(position) is the row just edited, so its cart row ID is sent with
                    // the new quantity.
                    setUpdateCartData(mPartsMallCartGoodsAdapter.getItem(position).getID(), num);
                }
            }

            @Override
            public void setPartsCartGoodsRemoveListener(int position, EasySwipeMenuLayout layout) {
                // Swipe delete on a valid row uses type 0, which also drops the row's tick.
                setDelCartData(0, mPartsMallCartGoodsAdapter.getItem(position).getID(), layout, position);

            }
        });

        mPartsMallCartGoodsInvalidAdapter.setPartsMallCartGoodsRemove(new PartsMallCartGoodsInvalidAdapter.PartsMallCartGoodsInterface() {
            @Override
            public void setPartsCartGoodsRemoveListener(int position, EasySwipeMenuLayout layout) {
                // Swipe delete on an invalid row uses type 1, which only removes the row.
                setDelCartData(1, mPartsMallCartGoodsInvalidAdapter.getItem(position).getID(), layout, position);
            }
        });
        tvPartsMallShoppingCartInvalidDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated taps in quick succession are dropped by NoDoubleClickUtils.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Builds a trailing-comma list of every invalid row's cart ID, e.g. "3,4,", and
                // asks for confirmation before the batch delete. Nothing happens when there are no
                // invalid rows.
                if (mPartsMallCartGoodsInvalidAdapter.getData().size() > 0) {
                    String invalidIds = "";
                    for (int i = 0; i < mPartsMallCartGoodsInvalidAdapter.getData().size(); i++) {
                        invalidIds += mPartsMallCartGoodsInvalidAdapter.getItem(i).getID() + ",";
                    }
                    setDelHint("清空失效商品", invalidIds);
                }
            }
        });


        mPartsMallCartGoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {


                switch (view.getId()) {
                    case R.id.layout_check_goods:
                        /**
                         *  有效条目选择
                         */
                        if (mPartsMallCartGoodsAdapter.getItem(position).getGoodsInfo().getPrice().contains("-")) {
                            showTextDialog("未获取到价格信息");
                            return;
                        }
                        // A goods ID without an entry in mCheckMap counts as unchecked.
                        if (Boolean.TRUE.equals(mCheckMap.get(mPartsMallCartGoodsAdapter.getItem(position).getGoodsID()))) {
                            mCheckMap.put(mPartsMallCartGoodsAdapter.getItem(position).getGoodsID(), false);
                        } else {
                            mCheckMap.put(mPartsMallCartGoodsAdapter.getItem(position).getGoodsID(), true);
                        }
                        // Passing the map again and refreshing all rows keeps the drawn checkboxes
                        // in step with the totals below.
                        mPartsMallCartGoodsAdapter.setCheckMap(mCheckMap);
                        mPartsMallCartGoodsAdapter.notifyDataSetChanged();
                        setBottomTotal();
                        break;
                    case R.id.tv_goods_query_count:
                        // Opens a quantity dialog seeded with the row's current quantity as text.
                        AmountDialog mAmountDialog = new AmountDialog(getActivity(), mPartsMallCartGoodsAdapter.getItem(position).getQty() + "");
                        mAmountDialog.setAmount(new AmountDialog.AmountInterface() {
                            @Override
                            public void setAmount(String amount) {
                                // Ignores unchanged values and any value of zero or less. An
                                // accepted value goes through the same stock split and server
                                // update as the stepper above.
                                if (mPartsMallCartGoodsAdapter.getData().get(position).getQty() != Integer.parseInt(amount)) {
                                    if (Integer.parseInt(amount) > 0) {
                                        mPartsMallCartGoodsAdapter.getData().get(position).setQty(Integer.parseInt(amount));
                                        if (mPartsMallCartGoodsAdapter.getData().get(position).getDmsQty() > mPartsMallCartGoodsAdapter.getData().get(position).getStorageQty()) {
                                            mPartsMallCartGoodsAdapter.getData().get(position).setStorageQty(mPartsMallCartGoodsAdapter.getData().get(position).getQty());//DMS库存数量
                                        } else {
                                            if (Integer.parseInt(amount) > mPartsMallCartGoodsAdapter.getData().get(position).getDmsQty()) {
                                                mPartsMallCartGoodsAdapter.getData().get(position).setStorageQty(mPartsMallCartGoodsAdapter.getData().get(position).getDmsQty());//DMS库存数量
                                            } else {
                                                mPartsMallCartGoodsAdapter.getData().get(position).setStorageQty(mPartsMallCartGoodsAdapter.getData().get(position).getQty());//DMS库存数量
                                            }
                                        }
                                        int mKucQty = mPartsMallCartGoodsAdapter.getData().get(position).getDmsQty() >= Integer.parseInt(amount) ? 0
                                                : Integer.parseInt(amount) - mPartsMallCartGoodsAdapter.getData().get(position).getDmsQty();//商超库存（添加和减时后的数量判断）
                                        mPartsMallCartGoodsAdapter.getData().get(position).setShopQty(mKucQty);//商超库存数量
                                        recyclerViewGoods.getItemAnimator().setChangeDuration(0);//用来停止闪动
                                        mPartsMallCartGoodsAdapter.notifyDataSetChanged();
                                        setUpdateCartData(mPartsMallCartGoodsAdapter.getItem(position).getID(), Integer.parseInt(amount));
                                    }
                                }

                            }
                        });
                        break;
                    case R.id.item_layout_goods_query_logo:
                    case R.id.item_layout_goods_query_details_bottom:
                    case R.id.layout_goods_query_purchase_price:
                    case R.id.item_tv_goods_query_brand_goods:
                    case R.id.item_tv_goods_query_model_code:
                        // Each of these row areas opens the goods page with the goods ID, image,
                        // getDBGoodsID and the row's current storage and shop quantities.
                        mIntent = new Intent(getActivity(), PartsMallGoodsDetailsActivity.class);
                        mIntent.putExtra("id", mPartsMallCartGoodsAdapter.getItem(position).getGoodsID());
                        mIntent.putExtra("image", mPartsMallCartGoodsAdapter.getItem(position).getGoodsImg());
                        mIntent.putExtra("dbId", mPartsMallCartGoodsAdapter.getItem(position).getDBGoodsID());
                        OperateGoodsObject operateGoodsObject =new OperateGoodsObject();
                        operateGoodsObject.setDmsQty(mPartsMallCartGoodsAdapter.getItem(position).getStorageQty());
                        operateGoodsObject.setShopQry(mPartsMallCartGoodsAdapter.getItem(position).getShopQty()+"");
                        mIntent.putExtra("data", operateGoodsObject);
                        startActivity(mIntent);
                        break;
                }
            }
        });
        cbPartsMallShoppingCartAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Select-all is refused if any valid row's price contains "-", and the box is
                // unticked again.
                for (PartsCartGoodsListBean pList : mPartsMallCartGoodsAdapter.getData()) {
                    if(pList.getGoodsInfo().getPrice().contains("-")){
                        showTextDialog("未获取到价格信息");
                        cbPartsMallShoppingCartAll.setChecked(false);
                        return;
                    }
                }
                // Changes only goods IDs that are already keys in mCheckMap and are shown in the
                // valid list. IDs with no map entry stay unticked.
                if (cbPartsMallShoppingCartAll.isChecked()) {
                    for (String key : mCheckMap.keySet()) {
                        for (PartsCartGoodsListBean pList : mPartsMallCartGoodsAdapter.getData()) {
                            if (pList.getGoodsID().equals(key)) {
                                mCheckMap.put(key, true);
                            }
                        }
                    }
                } else {
                    for (String key : mCheckMap.keySet()) {
                        for (PartsCartGoodsListBean pList : mPartsMallCartGoodsAdapter.getData()) {
                            if (pList.getGoodsID().equals(key)) {
                                mCheckMap.put(key, false);
                            }
                        }
                    }
                }
                mPartsMallCartGoodsAdapter.setCheckMap(mCheckMap);
                mPartsMallCartGoodsAdapter.notifyDataSetChanged();
                setBottomTotal();

            }
        });
        rgState.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the tab to the request type and reloads. After the first load isFirst is
                // false, so existing ticks survive the switch.
                switch (checkedId) {
                    case R.id.rb_all:
                        //: 1-备件库，2-超市 type 全部
                        mGoodsType = 0;
                        break;
                    case R.id.rb_mall:
                        mGoodsType = 2;
                        break;
                    case R.id.rb_warehouse:
                        mGoodsType = 1;
                        break;
                }
                setCartGoodsData();
            }
        });

        tvPartsMallShoppingCartPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Paying is blocked while any valid row, ticked or not, has a price containing
                // "-".
                for (PartsCartGoodsListBean pList : mPartsMallCartGoodsAdapter.getData()) {
                    if(pList.getGoodsInfo().getPrice().contains("-")){
                        showTextDialog("未获取到价格信息");
                        return;
                    }
                }
                // The order screen receives the trailing-comma row-ID string, the fixed order type
                // "cartIn" and the submit list as a Serializable ArrayList.
                if (!shoppingCartSubmitList.isEmpty()) {
                    mIntent = new Intent(getActivity(), PartsMallConfirmOrderActivity.class);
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

    /**
     * Forwards to the host activity, which must be a BaseFragmentActivity for the cast to succeed.
     */
    @Override
    public void showTextDialog(String msg) {
        ((BaseFragmentActivity) getActivity()).showTextDialog(msg);
    }
}
