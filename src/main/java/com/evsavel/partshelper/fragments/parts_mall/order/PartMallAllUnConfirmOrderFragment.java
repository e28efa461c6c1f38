/*
 * Shows a paged list of parts-mall orders, filtered by one fixed status and by the order type
 * taken from the host activity's intent, in a RecyclerView wrapped in a pull-to-refresh
 * SpringView. Loading waits until the fragment is visible: setUserVisibleHint, initData and
 * onPause all go through dispatchUserVisibleHint, which reloads page 1 on becoming visible and
 * destroys the list observer on leaving. setOrderData builds the query and its observer both
 * replaces the first page and appends later ones, moving on to the next page only after a
 * non-empty response. Row clicks can cancel an order after a confirm dialog and then reload, dial
 * the supplier, or open the details screen. When that screen returns result code 100, only the
 * clicked row is fetched again and then replaced or removed. Every request rebuilds the shared
 * mMap field.
 */
package com.evsavel.partshelper.fragments.parts_mall.order;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.parts_mall.order.PartsMallOrderDetailsActivity;
import com.evsavel.partshelper.adapters.PartMallAllOrderAdapter;
import com.evsavel.partshelper.bean.PartsMallOrderBean;
import com.evsavel.partshelper.fragments.BaseFragment;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.OrderTypeUtils;
import com.evsavel.partshelper.views.MyMessageDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PartMallAllUnConfirmOrderFragment extends BaseFragment {
    RecyclerView recyclerView;
    SpringView springView;



    /**
     * Holds the host activity's intent at first, then is reused for the intent that opens the
     * details screen.
     */
    private Intent mIntent;
    private PartMallAllOrderAdapter mPartMallAllOrderAdapter;


    private BaseObserver<PartsMallOrderBean> mPartsMallOrderObserver;
    private BaseObserver<Object> mOrderCancelObserver;

    /**
     * Next page to request, starting at 1; it is reset to 1 on showing, refresh and successful
     * cancel, and advanced only after a non-empty page.
     */
    private int mPage = 1;
    private Map<String, Object> mMap;
    /**
     * Passed as the second BaseObserver argument: true for the first list request after creation,
     * or after a resume while visible, and false for the ones after it.
     */
    private boolean isFirst = true;
    /**
     * Adapter position of the last row opened for details; onActivityResult and getItemData read
     * it when that screen returns.
     */
    private int clickPostion;

    private int mOrderType;

    @Override
    protected void getExtras() {
        mIntent = getActivity().getIntent();
        mOrderType = mIntent.getIntExtra("orderType", 0);
    }

    /**
     * 视图是否已创建
     */
    private boolean isViewCreated = false;

    /**
     * Fragment对用户是否可见
     */
    private boolean isCurrentVisibleState = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isViewCreated) {
            if (isVisibleToUser && !isCurrentVisibleState) {
                dispatchUserVisibleHint(true);
            } else if (isCurrentVisibleState && !isVisibleToUser) {
                dispatchUserVisibleHint(false);
            }
        }
    }

    /**
     * 分发setUserVisibleHint()事件
     *
     * @param isVisible Fragment是否可见
     */

    private void dispatchUserVisibleHint(boolean isVisible) {
        // Makes repeat calls no-ops, so the replay in initData and a later visible hint don't load
        // the list twice.
        if (this.isCurrentVisibleState == isVisible) {
            return;
        }

        this.isCurrentVisibleState = isVisible;

        if (isVisible) {
            onFragmentLoad();
        } else {
            onFragmentLoadStop();
        }
    }

    /**
     * 当前页面离开
     */
    public void onFragmentLoadStop() {
        // Only the list observer is destroyed; a cancel request in flight keeps running.
        if (mPartsMallOrderObserver != null)
            mPartsMallOrderObserver.destroy();
    }

    /**
     * 当前页面显示
     */

    public void onFragmentLoad() {
        // Starting again at page 1 makes onSuccess replace the adapter data instead of appending
        // to it.
        mPage = 1;
        setOrderData();
    }


    @Override
    protected void initData() {
        // Must be set before the replay below so setUserVisibleHint passes its isViewCreated
        // check. The first load is started here, but its result comes back on the main thread
        // after an io-thread request, so the adapter created further down already exists by then.
        isViewCreated = true;
        if (getUserVisibleHint()) {
            setUserVisibleHint(true);
        }

        springView.setHeader(new DefaultHeader(getActivity()));
        // Paging uses the adapter's load-more listener set in setListener, not the SpringView
        // footer.
        springView.setEnableFooter(false);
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

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts with no data; the first successful page fills it through setNewData.
        mPartMallAllOrderAdapter = new PartMallAllOrderAdapter(R.layout.item_parts_mall_all_order_title, null);
        recyclerView.setAdapter(mPartMallAllOrderAdapter);
    }

    private void setOrderData() {
        // A new map each time, since getItemData and setOrderCancel also rebuild this field with
        // other keys.
        mMap = new HashMap<>();
        // getItemData queries the same endpoint with the same status, by id.
        mMap.put("status", OrderTypeUtils.OrderType(1));
        mMap.put("kw", "");
        mMap.put("orderType", mOrderType);
        mMap.put("page", mPage);
        mMap.put("count", 10);
        if (mPartsMallOrderObserver != null)
            mPartsMallOrderObserver.destroy();
        mPartsMallOrderObserver = new BaseObserver<PartsMallOrderBean>(getActivity(), isFirst) {
            @Override
            public void onSuccess(PartsMallOrderBean bean) {
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                mPartMallAllOrderAdapter.setOrderType(mOrderType);
                // Example: page 2 returns 10 rows, so the adapter holds 20; if total is 20,
                // load-more ends, otherwise it completes and can fire again. In either case mPage
                // becomes 3.
                if (bean.getList().size() > 0) {
                    if (mPage == 1) {
                        mPartMallAllOrderAdapter.setNewData(bean.getList());
                    } else {
                        mPartMallAllOrderAdapter.addData(bean.getList());
                        if (bean.getTotal() == mPartMallAllOrderAdapter.getData().size())
                            mPartMallAllOrderAdapter.loadMoreEnd();
                        else
                            mPartMallAllOrderAdapter.loadMoreComplete();
                    }
                    mPage++;
                } else {
                    // An empty first page clears the list and shows the empty view, and an empty
                    // later page just ends load-more.
                    if (mPage == 1) {
                        mPartMallAllOrderAdapter.setNewData(bean.getList());
                        setEmptyLayout();
                    } else {
                        mPartMallAllOrderAdapter.loadMoreEnd();
                    }
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                // On page 1 only the refresh header is stopped; later pages mark load-more as
                // failed. mPage is not advanced, so a retry asks for the same page.
                if (mPage > 1)
                    mPartMallAllOrderAdapter.loadMoreFail();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                if (mPage > 1)
                    mPartMallAllOrderAdapter.loadMoreFail();
            }
        };

        RetrofitUtil.getInstance().getApiService()
                .queryPartsMallOrder(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mPartsMallOrderObserver);
        // Set after subscribing, so only this first request is built with true.
        isFirst = false;
    }

    private void setEmptyLayout() {
        mPartMallAllOrderAdapter.setEmptyView(showEmptyView());
    }

    /**
     * Asks the server to cancel the order with this id; success reloads the list from page 1, and
     * failure or error shows a dialog.
     */
    private void setOrderCancel(String id) {
        mMap = new HashMap<>();
        mMap.put("id", id);

        mOrderCancelObserver = new BaseObserver<Object>(getActivity(), true) {
            @Override
            public void onSuccess(Object result) {
                mPage = 1;
                setOrderData();
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                showTextDialog(message);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showTextDialog("服务器错误");
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryPartsMallOrderCancel(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOrderCancelObserver);
    }

    @Override
    protected void setListener() {
        // Routes clicks on child views of each row: cancel button, shop name (dials the supplier's
        // mobile), and the goods area (opens details).
        mPartMallAllOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.tv_order_details_cancel:
                        orderShowDialog(position);
                        break;
                    case R.id.item_layout_parts_mall_title_shop_name:
                        PhoneUtils.dial(mPartMallAllOrderAdapter.getItem(position).getSupplier_mobile());
                        break;
                    case R.id.layout_goods_more:
                        clickPostion = position;
                        // Opening details needs the "B001" mall permission; without it only a
                        // toast is shown.
                        if (CheckPermission.getMallPermission("B001")) {
                            mIntent = new Intent(getContext(), PartsMallOrderDetailsActivity.class);
                            mIntent.putExtra("id", mPartMallAllOrderAdapter.getItem(position).getId());
                            mIntent.putExtra("orderType", mOrderType);
                            // Request code 0 is not checked later; onActivityResult looks only at
                            // the result code.
                            startActivityForResult(mIntent, 0);
                        } else {
                            ToastUtils.showShort("权限不足");
                        }

                        break;
                }
            }
        });

        mPartMallAllOrderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more only runs once the list has rows, so it cannot start before the first
                // page has loaded.
                if (mPartMallAllOrderAdapter.getData().size() > 0) {
                    setOrderData();
                }
            }
        }, recyclerView);
    }


    /**
     * Asks for confirmation before cancelling; the order id is read at the given position only
     * when the user confirms.
     */
    public void orderShowDialog(final int position) {

        final MyMessageDialog dialog = new MyMessageDialog(getContext());
        dialog.setTitle("提示");
        dialog.setMessage("确认取消？");
        dialog.setNoOnclickListener("取消", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                dialog.dismiss();
            }
        });
        dialog.setYesOnclickListener("确定", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                setOrderCancel(mPartMallAllOrderAdapter.getItem(position).getId());
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 100 from the details screen refreshes just the row that was opened, not the
        // whole list.
        if (resultCode == 100) {
            getItemData(mPartMallAllOrderAdapter.getItem(clickPostion).getId());
        }

    }

    /**
     * Fetches the single order by id with the same filters as the list; an empty result removes
     * the row at clickPostion, otherwise the first item replaces it and that row is redrawn. The
     * observer here is a local one, so the list observer field is left unchanged.
     */
    private void getItemData(String id) {
        mMap = new HashMap<>();
        mMap.put("status", OrderTypeUtils.OrderType(1));
        mMap.put("kw", "");
        mMap.put("orderType", mOrderType);
        mMap.put("page", 1);
        mMap.put("count", 10);
        mMap.put("id", id);
        BaseObserver<PartsMallOrderBean> mPartsMallOrderObserver = new BaseObserver<PartsMallOrderBean>(getActivity(), false) {
            @Override
            public void onSuccess(PartsMallOrderBean bean) {
                List<PartsMallOrderBean.ListBean> list = bean.getList();
                if (list == null || list.size() == 0) {
                    mPartMallAllOrderAdapter.remove(clickPostion);
                } else {
                    mPartMallAllOrderAdapter.setData(clickPostion, list.get(0));
                    mPartMallAllOrderAdapter.notifyItemChanged(clickPostion);
                }
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryPartsMallOrder(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mPartsMallOrderObserver);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Makes the next list request after resuming while visible be built with true again.
        if (getUserVisibleHint()) {
            isFirst = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing while visible counts as leaving, so the list observer is destroyed.
        if (getUserVisibleHint()) {
            dispatchUserVisibleHint(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so visibility changes are not dispatched again until initData runs for a new
        // view.
        isViewCreated = false;
        if (mPartsMallOrderObserver != null)
            mPartsMallOrderObserver.destroy();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_parts_mall_order_all;
    }
}
