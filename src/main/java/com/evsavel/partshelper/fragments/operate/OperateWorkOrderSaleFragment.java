/*
 * Shows a paged, filterable list of sale work orders in a pull-to-refresh list, with a row of
 * status tabs whose labels carry counts from a separate count request. Every list load goes
 * through setRepairListData, which builds the query from the search text, the receiver label, the
 * selected status code and the latest filter object. That method is reached from the first lazy
 * display, pull refresh, load-more, tag clicks, the keyboard search action, receiver picks and
 * sticky EventBus events. mPage is shared by all these paths: callers reset it to 1 for a fresh
 * list, and a successful non-empty page advances it. Opening a row starts a details screen, and on
 * return the fragment re-reads that one order and replaces or removes its row.
 */
package com.evsavel.partshelper.fragments.operate;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.operate.sale.OperateSaleOrderDetailsActivity;
import com.evsavel.partshelper.adapters.OperateWorkOrderSaleAdapter;
import com.evsavel.partshelper.bean.OperateRepairOrderReceiverBean;
import com.evsavel.partshelper.bean.OperateWorkOrderSaleListBean;
import com.evsavel.partshelper.bean.check.OperateCheckSectionValueObject;
import com.evsavel.partshelper.bean.operate.OperateWorkOrderCountObject;
import com.evsavel.partshelper.bean.operate.OperateWorkOrderSiftObject;
import com.evsavel.partshelper.fragments.BaseFragment;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.KeyboardSearchUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.ShareUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.BottomWheelView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OperateWorkOrderSaleFragment extends BaseFragment {

    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.txt_receive)
    TextView serviceTxt;
    @BindView(R.id.layout_flow)
    TagFlowLayout flowLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.springView)
    SpringView springView;

    /**
     * isViewCreated and isUIVisible must both be true before lazyLoad fetches; isFirstVisible lets
     * setUserVisibleHint trigger lazyLoad only the first time the page becomes visible.
     */
    private boolean isViewCreated;
    private boolean isUIVisible;
    private boolean isFirstVisible = true;

    /**
     * Holds the observer of the newest list request; its onSuccess compares itself with this field
     * to drop replies from older requests, and onDestroy destroys it.
     */
    private BaseObserver<OperateWorkOrderSaleListBean> mOperateWorkOrderRepairListObserver;

    /**
     * 1-based page number sent as "page"; reset to 1 for a fresh list and incremented only after a
     * page with items arrives.
     */
    private int mPage = 1;
    private OperateWorkOrderSaleAdapter mOperateWorkOrderSaleAdapter;
    /**
     * Passed as the second BaseObserver argument of the next list request and then cleared; tag
     * clicks and the keyboard search set it back to true.
     */
    private boolean isFirst = true;
    private int servicePos = 0;
    private String payState = ""; // 状态
    /**
     * Replaced by the sticky filter event; its getters fill the ten filter keys of each list
     * query.
     */
    private OperateWorkOrderSiftObject siftObject = new OperateWorkOrderSiftObject();
    /**
     * Request parameters, rebuilt as a new map by both setRepairListData and getItemData.
     */
    private Map<String, Object> map;
    /**
     * Adapter position of the row last opened; onActivityResult and the getItemData callback use
     * it to find the row to refresh or remove.
     */
    private int clickPostion;

    /**
     * 是否对用户可见
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the first visible transition calls lazyLoad; later ones just update isUIVisible.
        if (isVisibleToUser) {
            isUIVisible = true;
            if (isFirstVisible) {
                lazyLoad();
                isFirstVisible = false;
            }
        } else {
            isUIVisible = false;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Covers the page becoming visible before its view exists: the earlier lazyLoad call was
        // skipped, and this one fetches once both flags hold.
        isViewCreated = true;
        lazyLoad();
    }

    /**
     * Sticky, so the last posted String is delivered again when this fragment registers. "-1"
     * scrolls up and triggers a pull refresh, which restarts at page 1. Any other value becomes
     * the search text and reloads from page 1.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(String event) {
        if (event.equals("-1")) {
            recyclerView.scrollToPosition(0);
            springView.callFresh();
        } else {
            etInput.setText(event);
            mPage = 1;
            setRepairListData();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(OperateWorkOrderSiftObject event) {
        // The stored filter is read by setRepairListData on the refresh that follows.
        siftObject = event;
        recyclerView.scrollToPosition(0);
        springView.callFresh();
    }

    private void lazyLoad() {
        // mPage is reset even when the fetch is skipped because the view or visibility flag is not
        // yet set.
        mPage = 1;
        if (isViewCreated && isUIVisible) {
            Log.e("onResume1: ",getUserVisibleHint() + "");

            setRepairListData();

            isFirst = false;
        }
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_operate_work_order;
    }

    @Override
    protected void getExtras() {
        etInput.setHint("单号、车牌号、客户姓名、手机号、VIN");
    }

    @Override
    protected void initData() {
        // Registering delivers any sticky String or filter event at once, and both handlers touch
        // etInput, recyclerView and springView, so the views must already be bound here.
        EventBus.getDefault().register(this);

        loadService();
        queryOperateWorkOrderSaleCount();

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts with no data; the first successful list page fills it through setNewData.
        mOperateWorkOrderSaleAdapter = new OperateWorkOrderSaleAdapter(R.layout.item_operate_work_order_sale, null);
        recyclerView.setAdapter(mOperateWorkOrderSaleAdapter);
        springView.setHeader(new DefaultHeader(getActivity()));
        // With the footer disabled, paging is driven by the adapter's load-more listener set in
        // setListener; onLoadmore below would fetch the current mPage without resetting it.
        springView.setEnableFooter(false);
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                setRepairListData();
            }

            @Override
            public void onLoadmore() {
                setRepairListData();
            }
        });
    }

    private void queryOperateWorkOrderSaleCount() {
        // Fetches the status counts once, from initData, and builds the tab row from the reply.
        BaseObserver<OperateWorkOrderCountObject> baseObserver = new BaseObserver<OperateWorkOrderCountObject>(getContext(), true) {
            @Override
            public void onSuccess(OperateWorkOrderCountObject data) {
                initStationView(data);
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateWorkOrderSaleCount().subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(baseObserver);
    }

    private void initStationView(OperateWorkOrderCountObject data) {
        // The two arrays line up by index, pairing each tab label with the count shown beside it;
        // the first and last tabs are given "" instead of a count.
        String[] strs = {"全部", "未审核", "已审核", "未结算", "已结算"};
        String[] strings = {"", data.getUnFinish(), data.getFinish(), data.getUnCheckout(), ""};

        List<OperateCheckSectionValueObject> classify = new ArrayList<>();
        for (int n = 0; n < strs.length; n++) {
            OperateCheckSectionValueObject obj = new OperateCheckSectionValueObject();
            // Worked example for the second tab: a count of "5" gives 未审核(5), "150" gives
            // 未审核(99+), and "0" leaves the label bare.
            Double i = Double.parseDouble(StringUtils.getNullOrStringNum(strings[n]));
            if (i > 0 && i < 100) {
                obj.setValue(strs[n] + "(" + strings[n] + ")");
            } else if (i > 99) {
                obj.setValue(strs[n] + "(99+)");
            } else {
                obj.setValue(strs[n]);
            }
            classify.add(obj);
        }
        TagAdapter<OperateCheckSectionValueObject> serviceTabAdapter = new TagAdapter<OperateCheckSectionValueObject>(classify) {
            @Override
            public View getView(FlowLayout parent, int position, OperateCheckSectionValueObject obj) {
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_construct_flow, flowLayout, false);
                tv.setText(obj.getValue());
                return tv;
            }
        };
        // Tab 0 starts selected, matching the initial empty payState.
        serviceTabAdapter.setSelectedList(0);
        flowLayout.setAdapter(serviceTabAdapter);
        flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                mPage = 1;
                isFirst = true;
                if (position == 0) {
                    payState = "";
                } else if (position == 1) {
                    payState = "0";
                } else if (position == 2) {
                    payState = "2";
                } else if (position == 3) {
                    payState = "998";
                } else {
                    payState = "999";
                }

                setRepairListData();

                return true;
            }
        });
    }

    // 加载接待人
    private void loadService() {
        // The label text doubles as the receiver filter: setRepairListData sends it as pickName,
        // and 全部 is sent as an empty string.
        serviceTxt.setVisibility(View.VISIBLE);
        // When getManager returns 1, the list starts filtered to the stored user name; any other
        // value starts on 全部.
        if (ShareUtils.getManager() == 1) {
            serviceTxt.setText(ShareUtils.getUserName());
        } else {
            serviceTxt.setText("全部");
        }
    }

    // 接待人请求
    private void setReceiverData() {
        BaseObserver<List<OperateRepairOrderReceiverBean>> baseObserver = new BaseObserver<List<OperateRepairOrderReceiverBean>>(getContext(), true) {
            @Override
            public void onSuccess(List<OperateRepairOrderReceiverBean> data) {
                // 全部 is placed first so the picker offers a way back to the unfiltered list.
                List<String> strings = new ArrayList<>();
                strings.add("全部");
                if (data.size() > 0) {
                    for (int i = 0; i < data.size(); i++) {
                        strings.add(data.get(i).getName());
                    }
                }
                if (strings.size() == 0) {
                    ToastUtils.showShort("暂无接待人");
                    return;
                }
                // BottomWheelView is given serviceTxt and the name list; its OK callback receives
                // the chosen name and its index.
                BottomWheelView bottomWheelView = new BottomWheelView(OperateWorkOrderSaleFragment.this.getContext(), "接待人", serviceTxt, strings);
                bottomWheelView.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String car, int carId) {
                        serviceTxt.setText(car);
                        // The chosen name replaces the label, so the next query sends it as
                        // pickName; the page resets to 1 before reloading.
                        servicePos = carId;
                        mPage = 1;

                        setRepairListData();
                    }
                });
            }
        };

        RetrofitUtil.getInstance().getApiService().queryOperateRepairOrderReceiver().subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(baseObserver);
    }

    private void setRepairListData() {
        // A new map each call, asking for ten rows per page.
        map = new HashMap<>();
        map.put("page", mPage);
        map.put("limit", 10);
        map.put("code", etInput.getText().toString());
        // With the label 全部, pickName is sent empty; with a receiver name shown, that name is
        // sent.
        String pickName = serviceTxt.getText().toString();
        map.put("payState", payState);
        map.put("pickName", pickName.equals("全部") ? "" : pickName);

        map.put("bizTags", siftObject.getBizTags());
        map.put("shopWay", siftObject.getShopWay());
        map.put("lastPayeeName", siftObject.getLastPayeeName());
        map.put("billDateStartTime", siftObject.getBillDateStartTime());
        map.put("billDateEndTime", siftObject.getBillDateEndTime());
        map.put("lastPayTimeStartTime", siftObject.getLastPayTimeStartTime());
        map.put("lastPayTimeEndTime", siftObject.getLastPayTimeEndTime());
        map.put("finishedTimeStartTime", siftObject.getFinishedTimeStartTime());
        map.put("finishedTimeEndTime", siftObject.getFinishedTimeEndTime());
        map.put("comment", siftObject.getComment());

        // isFirst is read here when the observer is built and cleared at the end of the method, so
        // only the request that follows a reset gets true.
        mOperateWorkOrderRepairListObserver = new BaseObserver<OperateWorkOrderSaleListBean>(getActivity(), isFirst) {
            @Override
            public void onSuccess(OperateWorkOrderSaleListBean data) {
                // Only the latest list request may change the list and the page counter.
                if (this != mOperateWorkOrderRepairListObserver) {
                    return;
                }
                // springView is null-checked because the reply can arrive after the view fields
                // have been cleared.
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                // Worked example with totalSize 23: page 1 replaces the data with 10 rows, page 2
                // appends to 20 and calls loadMoreComplete, and page 3 appends to 23 and calls
                // loadMoreEnd to stop further loads; mPage advances after each.
                if (data.getItems().size() > 0) {
                    // 第一次加载
                    if (mPage == 1) {
                        mOperateWorkOrderSaleAdapter.setNewData(data.getItems());
                    } else {
                        mOperateWorkOrderSaleAdapter.addData(data.getItems());
                        if (data.getTotalSize() == mOperateWorkOrderSaleAdapter.getData().size()) {
                            mOperateWorkOrderSaleAdapter.loadMoreEnd();
                        } else {
                            mOperateWorkOrderSaleAdapter.loadMoreComplete();
                        }
                    }
                    mPage++;
                } else {
                    // 第一次加载成功无数据时
                    if (mPage == 1) {
                        mOperateWorkOrderSaleAdapter.setNewData(data.getItems());
                        setEmptyLayout();
                    } else {
                        if (data.getTotalSize() == mOperateWorkOrderSaleAdapter.getData().size()) {
                            mOperateWorkOrderSaleAdapter.loadMoreEnd();
                        } else {
                            mOperateWorkOrderSaleAdapter.loadMoreComplete();
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Errors end the refresh spinner and mark load-more as failed; mPage is not
                // advanced, so a retry asks for the same page.
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                mOperateWorkOrderSaleAdapter.loadMoreFail();
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                // A failure reported through onFailure gets the same handling as onError.
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                mOperateWorkOrderSaleAdapter.loadMoreFail();
            }
        };

        RetrofitUtil.getInstance().getApiService().queryOperateWorkOrderSaleList(map).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(mOperateWorkOrderRepairListObserver);

        isFirst = false;
    }

    private void setEmptyLayout() {
        // showEmptyView comes from BaseFragment; the adapter shows that view while its data is
        // empty.
        View notDataView = showEmptyView();
        mOperateWorkOrderSaleAdapter.setEmptyView(notDataView);
    }

    @Override
    protected void setListener() {
        // The keyboard search action reloads from page 1, with the current text sent as "code".
        new KeyboardSearchUtils(etInput).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                mPage = 1;
                isFirst = true;

                setRepairListData();
            }
        });

        serviceTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated taps caught by NoDoubleClickUtils are ignored, so one tap yields one
                // receiver request and one picker.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }

                setReceiverData();
            }
        });
        mOperateWorkOrderSaleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opening details needs operate permission A018; without it only a toast is shown.
                if (!CheckPermission.getOperatePermission("A018")) {
                    ToastUtils.showShort("权限不足");
                    return;
                }

                // Remembered so onActivityResult can refresh the same row; the row object is
                // passed as a Serializable extra under "data".
                clickPostion = position;
                Intent intent = new Intent(getActivity(), OperateSaleOrderDetailsActivity.class);
                intent.putExtra("data", (Serializable) mOperateWorkOrderSaleAdapter.getData().get(position));
                // Request code 113 is what onActivityResult matches to refresh this row.
                startActivityForResult(intent, 113);
            }
        });
        // Load-more uses the current mPage, which already points at the next page after the last
        // successful load.
        mOperateWorkOrderSaleAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                setRepairListData();
            }
        }, recyclerView);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the newest list observer is kept, so only it is destroyed here.
        if (mOperateWorkOrderRepairListObserver != null) {
            mOperateWorkOrderRepairListObserver.destroy();
        }

        // isRegistered guards the unregister so it runs only when initData registered this
        // fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The row is re-read for request code 113 whatever resultCode the details screen returned.
        if (requestCode == 113) {
            // Uses the id of the row at clickPostion, set when that row was opened.
            getItemData(mOperateWorkOrderSaleAdapter.getItem(clickPostion).getId());
        }
    }

    private void getItemData(String id) {
        map = new HashMap<>();
        map.put("id", id);

        BaseObserver<OperateWorkOrderSaleListBean.ItemsBean> baseObserver = new BaseObserver<OperateWorkOrderSaleListBean.ItemsBean>(getActivity(), false) {
            @Override
            public void onSuccess(OperateWorkOrderSaleListBean.ItemsBean data) {
                // A null reply removes the row at clickPostion; otherwise the fresh item replaces
                // it in place and only that row is redrawn.
                if (data == null) {
                    mOperateWorkOrderSaleAdapter.remove(clickPostion);
                    return;
                }
                mOperateWorkOrderSaleAdapter.setData(clickPostion, data);
                mOperateWorkOrderSaleAdapter.notifyItemChanged(clickPostion);
            }
        };

        RetrofitUtil.getInstance().getApiService().queryOperateWorkOrderSaleById(map).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(baseObserver);

        isFirst = false;
    }
}
