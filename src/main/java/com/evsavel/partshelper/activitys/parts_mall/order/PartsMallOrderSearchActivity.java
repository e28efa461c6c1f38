/*
 * Lets the user search the parts-mall order list by keyword and act on the orders shown. Every
 * list load goes through setOrderData, which sends the page, keyword, order type and a page size
 * of 10, then fills the adapter on the main thread. Page 1 is loaded on resume, on
 * pull-to-refresh, on a keyboard search, after a successful delete or cancel, and after some
 * signs; later pages come from the adapter's load-more. The page number, the keyword and a load
 * generation are shared state: each page-1 load fixes the keyword and bumps the generation, so
 * older replies are ignored.
 */
package com.evsavel.partshelper.activitys.parts_mall.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.PhoneUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.PartMallAllOrderAdapter;
import com.evsavel.partshelper.bean.PartsMallOrderBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.KeyboardSearchUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.OrderTypeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 配件商城订单搜索界面
 */
public class PartsMallOrderSearchActivity extends BaseActivity {

    private PartMallAllOrderAdapter mPartMallAllOrderAdapter;
    /**
     * Reused for several intents: it holds the launching intent in getExtras, then is overwritten
     * by each intent this screen starts.
     */
    private Intent mIntent;
    private BaseObserver<PartsMallOrderBean> mPartsMallOrderObserver;
    /**
     * The page number the next request asks for. It is reset to 1 before a fresh load and only
     * advanced when a reply brings at least one order.
     */
    private int mPage = 1;
    /**
     * Advanced by every page-1 load, so replies to requests made before it are dropped.
     */
    private int mLoadGeneration;
    /**
     * The keyword of the last page-1 load; later pages keep paging with it.
     */
    private String mKeyword = "";
    /**
     * Passed to BaseObserver for the next list request. It is true only for the first load after
     * creation and for keyboard searches, and is cleared once a request has been sent.
     */
    private boolean isFirst = true;
    /**
     * The order type from the launching intent, 0 if the extra is absent. It is sent with each
     * query and handed to the adapter.
     */
    private int mOrderType;
    /**
     * Request parameters. Each request method builds a new map here before it subscribes.
     */
    private Map<String, Object> mMap;
    private BaseObserver<Object> mOrderDelObserver;
    private BaseObserver<Object> mOrderCancelObserver;
    private BaseObserver<Object> mObjectSignObserver;
    LinearLayout layoutTitleBarBack;
    EditText etPartsMallInput;
    RecyclerView recyclerView;
    SpringView springView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the view fields are bound before super.onCreate is called, so the
        // fields are already filled when the base class's onCreate runs.
        setContentView(R.layout.activity_parts_mall_goods_search);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        mIntent = getIntent();
        mOrderType = mIntent.getIntExtra("orderType", 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume. This includes the first display and returning from
        // the screens this list starts, so changes made there show up.
        mPage = 1;
        setOrderData();
    }

    @Override
    protected void initData() {
        springView.setHeader(new DefaultHeader(this));
        // Paging is driven by the adapter's load-more listener set in setListener, not by the
        // SpringView footer, which is turned off here.
        springView.setEnableFooter(false);//是否可以加载更多
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                setOrderData();
            }

            @Override
            public void onLoadmore() {
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data. Rows arrive later through setNewData and addData in
        // setOrderData.
        mPartMallAllOrderAdapter = new PartMallAllOrderAdapter(R.layout.item_parts_mall_all_order_title, null);
        recyclerView.setAdapter(mPartMallAllOrderAdapter);
    }

    /**
     * Sends one page request and applies its reply. Only page-1 calls read the search box, so if
     * the user edits the box without searching, scrolling for more pages keeps using the earlier
     * keyword.
     */
    private void setOrderData() {
        mMap = new HashMap<>();
        mMap.put("status", OrderTypeUtils.OrderType(0));
        if (mPage == 1) {
            // Bumping the generation here means that the reply to any earlier request, including a
            // slow page-2 request, no longer matches and is dropped in onSuccess.
            mLoadGeneration++;
            mKeyword = etPartsMallInput.getText().toString();
        }
        mMap.put("kw", mKeyword);
        mMap.put("orderType", mOrderType);
        mMap.put("page", mPage);
        mMap.put("count", 10);
        // Captured for each request to check for stale replies. For example, a search sent as
        // generation 3 and then a refresh that makes it 4 means the search's late reply is
        // ignored.
        final int generation = mLoadGeneration;
        mPartsMallOrderObserver = new BaseObserver<PartsMallOrderBean>(this, isFirst) {
            @Override
            public void onSuccess(PartsMallOrderBean partsMallOrderBean) {
                if (generation != mLoadGeneration) {
                    return;
                }

                // Guards against the bound springView field being null when the reply arrives.
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                mPartMallAllOrderAdapter.setOrderType(mOrderType);
                if (partsMallOrderBean.getList().size() > 0) {
                    // Page 1 replaces whatever the adapter held; later pages are appended.
                    if (mPage == 1) {
                        mPartMallAllOrderAdapter.setNewData(partsMallOrderBean.getList());
                    } else {
                        mPartMallAllOrderAdapter.addData(partsMallOrderBean.getList());
                        // Worked example with a total of 23 and 10 per page: page 2 brings the
                        // adapter to 20, not 23, so load-more stays open. Page 3 adds 3 to reach
                        // 23, and load-more is ended.
                        if (partsMallOrderBean.getTotal() == mPartMallAllOrderAdapter.getData().size()) {
                            mPartMallAllOrderAdapter.loadMoreEnd();
                        } else {
                            mPartMallAllOrderAdapter.loadMoreComplete();
                        }
                    }
                    // Advances only after a non-empty page, so an empty reply leaves the next
                    // request on the same page.
                    mPage++;
                } else {
                    // An empty first page clears the list and shows the empty view.
                    if (mPage == 1) {
                        mPartMallAllOrderAdapter.setNewData(partsMallOrderBean.getList());
                        //加载无数据时默认显示
                        setEmptyLayout();
                    } else {
                        // An empty later page still ends load-more when the adapter already holds
                        // the full total.
                        if (partsMallOrderBean.getTotal() == mPartMallAllOrderAdapter.getData().size()) {
                            mPartMallAllOrderAdapter.loadMoreEnd();
                        } else {
                            mPartMallAllOrderAdapter.loadMoreComplete();
                        }
                    }
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                // The failure and error paths both stop the pull animation and mark load-more as
                // failed on the adapter.
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                mPartMallAllOrderAdapter.loadMoreFail();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                mPartMallAllOrderAdapter.loadMoreFail();
            }

        };
        RetrofitUtil.getInstance().getApiService().queryPartsMallOrder(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mPartsMallOrderObserver);
        // Cleared after subscribing, so only the request just sent sees a true flag.
        isFirst = false;

    }

    //加载无数据时默认显示
    private void setEmptyLayout() {
        mPartMallAllOrderAdapter.setEmptyView(showEmptyView());
    }

    /**
     * Deletes one order by id. On success the list reloads from page 1, so the deleted row
     * disappears.
     */
    private void setOrderDel(String orderId) {
        mMap = new HashMap<>();
        mMap.put("id", orderId);
        mOrderDelObserver = new BaseObserver<Object>(this, true) {

            @Override
            public void onSuccess(Object object) {
                mPage = 1;
                setOrderData();
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                // A failure shows the message the server returned, while onError below shows a
                // fixed server-error text instead.
                showTextDialog(message);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                showTextDialog("服务器错误");
            }

        };
        RetrofitUtil.getInstance().getApiService().queryPartsMallOrderDel(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOrderDelObserver);
    }

    /**
     * Cancels one order by id, following the same flow as delete: reload page 1 on success,
     * otherwise show a dialog.
     */
    private void setOrderCancel(String orderId) {
        mMap = new HashMap<>();
        mMap.put("id", orderId);
        mOrderCancelObserver = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object object) {
                //配件商城订单取消操作成功
                mPage = 1;
                setOrderData();
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                showTextDialog(message);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                showTextDialog("服务器错误");
            }
        };
        RetrofitUtil.getInstance().getApiService().queryPartsMallOrderCancel(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOrderCancelObserver);
    }

    /**
     * Signs for one order. The row position is captured so that the reply handler can look the row
     * up again.
     */
    private void setOrderSign(String orderId, final int position) {
        mMap = new HashMap<>();
        mMap.put("id", orderId);
        mObjectSignObserver = new BaseObserver<Object>(this, true) {
            // Reads the row at the captured position when the reply arrives. If its isExist is
            // false, it opens the one-key warehouse screen with that row's order number; otherwise
            // it reloads page 1.
            @Override
            public void onSuccess(Object object) {
                //配件商城订单签收操作成功

                if (!mPartMallAllOrderAdapter.getItem(position).isExist()) {
                    mIntent = new Intent(PartsMallOrderSearchActivity.this, PartsMallOrderOneKeyWarehouseActivity.class);
                    mIntent.putExtra("orderCode", mPartMallAllOrderAdapter.getItem(position).getOrder_sn());
                    startActivity(mIntent);
                } else {
                    mPage = 1;
                    setOrderData();
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                showTextDialog(message);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                showTextDialog("服务器错误");
            }
        };
        RetrofitUtil.getInstance().getApiService().queryPartsMallOrderSign(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mObjectSignObserver);
    }

    @Override
    protected void setListener() {
        //返回
        layoutTitleBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignores a tap that NoDoubleClickUtils treats as a double click, so finish is not
                // triggered twice.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                finish();
            }
        });
        //搜索框监听
        new KeyboardSearchUtils(etPartsMallInput).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                //搜索操作
                mPage = 1;
                // A keyboard search resets to page 1, so setOrderData reads the box again and
                // bumps the generation. isFirst is set so that this request gets the first-load
                // flag.
                isFirst = true;
                setOrderData();
            }
        });

        mPartMallAllOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Tapping the shop-name area dials the supplier mobile number of that row.
                    case R.id.item_layout_parts_mall_title_shop_name:
                        //打电话
                        PhoneUtils.dial(mPartMallAllOrderAdapter.getItem(position).getSupplier_mobile());
                        break;
                    case R.id.tv_order_details_again:
                        //再来一单
                        mIntent = new Intent(PartsMallOrderSearchActivity.this, PartsMallConfirmOrderActivity.class);
                        mIntent.putExtra("orderId", mPartMallAllOrderAdapter.getItem(position).getId());
                        // This passes orderType as a string extra, unlike the int orderType this
                        // screen reads for itself.
                        mIntent.putExtra("orderType", "againIn");
                        startActivity(mIntent);
                        break;
                    case R.id.tv_order_details_del:
                        //删除订单
                        setOrderDel(mPartMallAllOrderAdapter.getItem(position).getId());
                        break;
                    case R.id.tv_order_details_cancel:
                        //取消订单
                        setOrderCancel(mPartMallAllOrderAdapter.getItem(position).getId());
                        break;
                    case R.id.tv_order_details_comment:
                        //去评价
                        mIntent = new Intent(PartsMallOrderSearchActivity.this, PartsMallOrderCommentActivity.class);
                        mIntent.putExtra("id", mPartMallAllOrderAdapter.getItem(position).getId());
                        startActivity(mIntent);
                        break;
                    // Statuses "5" and "6" never send a sign request. Such a row opens the one-key
                    // warehouse screen only when isExist is false, and otherwise the tap does
                    // nothing. Any other status sends a sign request.
                    case R.id.tv_order_details_sign:
                        //状态为5或6且不存在时跳转一键入库,否则签收
                        if (mPartMallAllOrderAdapter.getItem(position).getStatus().equals("5")
                                || mPartMallAllOrderAdapter.getItem(position).getStatus().equals("6")
                        ) {
                            if (!mPartMallAllOrderAdapter.getItem(position).isExist()) {
                                mIntent = new Intent(PartsMallOrderSearchActivity.this, PartsMallOrderOneKeyWarehouseActivity.class);
                                mIntent.putExtra("orderCode", mPartMallAllOrderAdapter.getItem(position).getOrder_sn());
                                startActivity(mIntent);
                            }
                        } else {
                            //签收
                            setOrderSign(mPartMallAllOrderAdapter.getItem(position).getId(), position);
                        }
                        break;
                }
            }
        });
        //加载监听
        mPartMallAllOrderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Requests mPage as the last non-empty reply left it, without resetting it, so
                // this fetches the next page using the saved keyword.
                setOrderData();
            }
        }, recyclerView);
    }

}
