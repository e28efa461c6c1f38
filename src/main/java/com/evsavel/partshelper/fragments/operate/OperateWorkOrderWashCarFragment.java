/*
 * Shows a pageable, filterable list of wash-car work orders, ten rows per request, with
 * pull-to-refresh, load-more, a keyword box, a receiver picker and three settlement tags.
 * Searches, tag clicks, receiver picks and sticky EventBus posts of a search string or sift object
 * all set or reset the filters and mPage, then go through setWashCarListData, which rebuilds the
 * query map from the views, payState and siftObject. The first load waits until the view exists
 * and the page is visible. Opening a row starts a details screen, and on return that one row is
 * fetched again by id and then replaced or removed.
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
import com.evsavel.partshelper.activitys.operate.wash_car.OperateWashCarOrderDetailsActivity;
import com.evsavel.partshelper.adapters.OperateWorkOrderWashCarAdapter;
import com.evsavel.partshelper.bean.OperateRepairOrderReceiverBean;
import com.evsavel.partshelper.bean.OperateWorkOrderWashCarListBean;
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

public class OperateWorkOrderWashCarFragment extends BaseFragment {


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
    private boolean isUIVisible, isViewCreated; //　UI是否显示、视图是否已创建
    private boolean isFirstVisible = true; //　是否第一次显示
    /**
     * Next page to request. It is reset to 1 for any fresh query and advanced only after a page
     * that returned rows, so a load-more request uses it unchanged.
     */
    private int mPage = 1;
    private OperateWorkOrderWashCarAdapter mOperateWorkOrderWashCarAdapter;
    /**
     * Passed to the list observer as its second argument, then cleared after each request; only a
     * tag click or a keyboard search sets it back to true before loading.
     */
    private boolean isFirst = true;
    /**
     * Latest list observer. It is replaced on every request, so an older response can tell that it
     * is stale, and it is destroyed in onDestroy.
     */
    private BaseObserver<OperateWorkOrderWashCarListBean> mOperateWorkOrderWashCarListObserver;
    /**
     * Rebuilt from scratch for each request; getItemData also reassigns it with only an id.
     */
    private Map<String, Object> map;
    private int servicePos = 0; //　接待人pos
    private String payState = "";  // 结算状态
    private OperateWorkOrderSiftObject siftObject = new OperateWorkOrderSiftObject(); // 筛选条件
    /**
     * Adapter index of the row last opened; onActivityResult and getItemData use it to find the
     * row to refresh.
     */
    private int clickPostion;

    /**
     * Visibility can be reported before or after onViewCreated, so both paths call lazyLoad, which
     * loads only once both flags are true. Example: if the hint true arrives first, isFirstVisible
     * becomes false and no request is sent; onViewCreated then sets isViewCreated and its lazyLoad
     * sends the request. Later hints never call lazyLoad again.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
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
        isViewCreated = true;
        lazyLoad();
    }

    /**
     * 接收搜索内容，"-1" 时刷新列表
     *
     * @param input
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(String input) {
        // "-1" scrolls to the top and starts a programmatic refresh, which leads to the onRefresh
        // listener set in initData. Any other value becomes the keyword, and page one is loaded
        // directly.
        if (input.equals("-1")) {
            recyclerView.scrollToPosition(0);
            springView.callFresh();
        } else {
            etInput.setText(input);
            mPage = 1;
            setWashCarListData();
        }
    }

    /**
     * 接收筛选条件并刷新列表
     *
     * @param siftObject
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(OperateWorkOrderSiftObject siftObject) {
        // The new sift object replaces the old one as a whole; its fields are read one by one in
        // setWashCarListData when the refresh runs.
        this.siftObject = siftObject;
        recyclerView.scrollToPosition(0);
        springView.callFresh();
    }

    private void lazyLoad() {
        // mPage is reset even when the flags below skip the load.
        mPage = 1;
        if (isViewCreated && isUIVisible) {
            Log.e("onResume1: ", getUserVisibleHint() + "");
            setWashCarListData();
            isFirst = false;
        }
    }

    @Override
    protected void getExtras() {
        etInput.setHint("单号、车牌号、客户姓名、手机号、VIN");
    }

    @Override
    protected void initData() {
        // Registering replays sticky events, so a search string or sift object that was already
        // posted is applied at once.
        EventBus.getDefault().register(this);
        loadService();
        queryOperateWorkOrderWashCount();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts with no rows; data arrives through setNewData or addData in the list observer.
        mOperateWorkOrderWashCarAdapter = new OperateWorkOrderWashCarAdapter(R.layout.item_operate_work_order_wash_car, null);
        recyclerView.setAdapter(mOperateWorkOrderWashCarAdapter);
        springView.setHeader(new DefaultHeader(getActivity()));
        // With the footer off, more rows come from the adapter's load-more listener set in
        // setListener, not from SpringView.
        springView.setEnableFooter(false);
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                setWashCarListData();
            }

            @Override
            public void onLoadmore() {
            }
        });
    }

    /*请求统计数量*/
    private void queryOperateWorkOrderWashCount() {
        BaseObserver mOperateWorkOrderWashCountObserver = new BaseObserver<OperateWorkOrderCountObject>(getContext(), true) {
            @Override
            public void onSuccess(OperateWorkOrderCountObject mCheckCountList) {
                initStationView(mCheckCountList); //　初始化标签
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateWorkOrderWashCount()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateWorkOrderWashCountObserver);
    }

    /*初始化标签*/
    private void initStationView(OperateWorkOrderCountObject mCheckCountList) {
        String[] titles = new String[]{"全部", "未结算", "已结算"};
        // Only the unsettled tag carries a count. The number is parsed through StringUtils and
        // shown as is when it is above 0 and below 100, shown as "99+" above 99, and left out
        // otherwise. Example: "7" gives 未结算(7), "150" gives 未结算(99+), "0" gives 未结算.
        String[] totals = new String[]{"", mCheckCountList.getUnCheckout(), ""};
        List<OperateCheckSectionValueObject> values = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            OperateCheckSectionValueObject tagValue = new OperateCheckSectionValueObject();
            Double num = Double.parseDouble(StringUtils.getNullOrStringNum(totals[i]));
            if (num > 0 && num < 100) {
                tagValue.setValue(titles[i] + "(" + totals[i] + ")");
            } else if (num > 99) {
                tagValue.setValue(titles[i] + "(99+)");
            } else {
                tagValue.setValue(titles[i]);
            }
            values.add(tagValue);
        }
        TagAdapter adapter = new TagAdapter<OperateCheckSectionValueObject>(values) {
            @Override
            public View getView(FlowLayout parent, int position, OperateCheckSectionValueObject s) {
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_construct_flow, flowLayout, false);
                tv.setText(s.getValue());
                return tv;
            }
        };
        // Tag 0 (all) starts selected, matching the initial empty payState.
        adapter.setSelectedList(0);
        flowLayout.setAdapter(adapter);
        flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Maps the tag index to payState: 0 gives an empty value (all), 1 gives "0", 2
                // gives "2". The page resets to 1 and isFirst is set before the reload.
                mPage = 1;
                isFirst = true;
                if (position == 0) { //　全部
                    payState = "";
                } else if (position == 1) { //　未结算
                    payState = "0";
                } else { //　已结算
                    payState = "2";
                }
                setWashCarListData();
                return true;
            }
        });
    }

    /**
     * 加载接待人
     */
    private void loadService() {
        serviceTxt.setVisibility(View.VISIBLE);
        // A manager value of 1 pre-fills the current user's name, so that name is sent as
        // pickName. Other values show 全部, which setWashCarListData sends as an empty pickName.
        if (ShareUtils.getManager() == 1){
            serviceTxt.setText(ShareUtils.getUserName());
        } else {
            serviceTxt.setText("全部");
        }
    }

    /**
     * 获取接待人
     */
    private void setReceiverData() {
        BaseObserver<List<OperateRepairOrderReceiverBean>> mOperateRepairOrderReceiverListObserver = new BaseObserver<List<OperateRepairOrderReceiverBean>>(getContext(), true) {
            @Override
            public void onSuccess(List<OperateRepairOrderReceiverBean> beans) {
                // The picker list starts with 全部 at index 0, followed by the receiver names in
                // server order, so position 0 means no receiver filter.
                List<String> receivers = new ArrayList<>();
                receivers.add("全部");
                if (beans.size() > 0) {
                    for (int i = 0; i < beans.size(); i++) {
                        receivers.add(beans.get(i).getName());
                    }
                }
                if (receivers.size() == 0) {
                    ToastUtils.showShort("暂无接待人");
                } else {
                    new BottomWheelView(getContext(), "接待人",serviceTxt, receivers).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                        @Override
                        public void ok(String item, int position) {
                            // The list request reads the chosen text from serviceTxt; servicePos
                            // only stores the index.
                            serviceTxt.setText(item);
                            servicePos = position;
                            mPage = 1;
                            setWashCarListData();
                        }
                    });
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateRepairOrderReceiver()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateRepairOrderReceiverListObserver);
    }

    /**
     * 获取列表数据
     */
    private void setWashCarListData() {
        // Every filter is read fresh here, so callers only need to set mPage, payState or
        // siftObject first. The page size of 10 is fixed.
        map = new HashMap<>();
        map.put("page", mPage);
        map.put("limit", 10);
        map.put("code", etInput.getText().toString());
        String receiver = serviceTxt.getText().toString();
        // 全部 means no receiver filter and is sent as an empty string.
        map.put("pickName", receiver.equals("全部") ? "" : receiver);
        map.put("payState", payState);
        map.put("bizTags", siftObject.getBizTags());
        map.put("shopWay", siftObject.getShopWay());
        map.put("lastPayeeName", siftObject.getLastPayeeName());
        map.put("billDateStartTime", siftObject.getBillDateStartTime());
        map.put("billDateEndTime", siftObject.getBillDateEndTime());
        map.put("lastPayTimeStartTime", siftObject.getLastPayTimeStartTime());
        map.put("lastPayTimeEndTime", siftObject.getLastPayTimeEndTime());
        map.put("comment", siftObject.getComment());
        mOperateWorkOrderWashCarListObserver = new BaseObserver<OperateWorkOrderWashCarListBean>(getActivity(), isFirst) {
            @Override
            public void onSuccess(OperateWorkOrderWashCarListBean beans) {
                // Only the latest request may change the rows or mPage.
                if (this != mOperateWorkOrderWashCarListObserver) {
                    return;
                }
                // springView can be null once the view binding has been cleared.
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                // Example: page 1 returns 10 items, so the adapter data is replaced and mPage
                // becomes 2. A load-more then asks for page 2. If totalSize is 15 and the adapter
                // holds 15 after addData, loadMoreEnd stops further requests.
                if (beans.getItems().size() > 0) {
                    if (mPage == 1) {
                        mOperateWorkOrderWashCarAdapter.setNewData(beans.getItems());
                    } else {
                        mOperateWorkOrderWashCarAdapter.addData(beans.getItems());
                        if (beans.getTotalSize() == mOperateWorkOrderWashCarAdapter.getData().size()) {
                            mOperateWorkOrderWashCarAdapter.loadMoreEnd();
                        } else {
                            mOperateWorkOrderWashCarAdapter.loadMoreComplete();
                        }
                    }
                    // Advancing only here means an empty or failed page is requested again at the
                    // same number next time.
                    mPage++;
                } else {
                    if (mPage == 1) { //. 第一页并且没数据　显示空视图
                        mOperateWorkOrderWashCarAdapter.setNewData(beans.getItems());
                        setEmptyLayout();
                    } else { //　非第一页，完成所有加载
                        // An empty later page still compares totalSize with the rows held, to
                        // decide between ending load-more and allowing another try.
                        if (beans.getTotalSize() == mOperateWorkOrderWashCarAdapter.getData().size()) {
                            mOperateWorkOrderWashCarAdapter.loadMoreEnd();
                        } else {
                            mOperateWorkOrderWashCarAdapter.loadMoreComplete();
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Both failure paths stop the refresh animation and mark the pending load-more as
                // failed.
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                mOperateWorkOrderWashCarAdapter.loadMoreFail(); //　网络访问错误
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                mOperateWorkOrderWashCarAdapter.loadMoreFail();  //　业务错误
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateWorkOrderWashCarList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateWorkOrderWashCarListObserver);
        // Cleared right after subscribing, so isFirst stays true only for the first request after
        // a tag click, a search or the initial field value.
        isFirst = false;
    }

    /*显示空视图*/
    private void setEmptyLayout() {
        // showEmptyView comes from BaseFragment.
        mOperateWorkOrderWashCarAdapter.setEmptyView(showEmptyView());
    }

    @Override
    protected void setListener() {
        // The keyboard search action reloads page one with isFirst set.
        new KeyboardSearchUtils(etInput).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                mPage = 1;
                isFirst = true;
                setWashCarListData();
            }
        });
        serviceTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeat taps are ignored, so a burst of taps opens one picker request.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                setReceiverData();
            }
        });
        mOperateWorkOrderWashCarAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opening an order needs the "A028" operate permission; without it only a toast is
                // shown.
                if (!CheckPermission.getOperatePermission("A028")) {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                clickPostion = position;
                Intent intent = new Intent(getActivity(), OperateWashCarOrderDetailsActivity.class);
                // The row bean is passed whole under "data"; the cast to Serializable needs the
                // bean type to implement it.
                intent.putExtra("data", (Serializable) mOperateWorkOrderWashCarAdapter.getData().get(position));
                // Request code 112 is matched in onActivityResult.
                startActivityForResult(intent, 112);
            }
        });
        new KeyboardSearchUtils(etInput).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                mPage = 1;
                isFirst = true;
                setWashCarListData();
            }
        });
        mOperateWorkOrderWashCarAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Uses the current mPage, which the last page that returned rows already advanced.
                setWashCarListData();
            }
        }, recyclerView);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_operate_work_order;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the latest list observer is held in a field; the count, receiver and item observers
        // are locals.
        if (mOperateWorkOrderWashCarListObserver != null) {
            mOperateWorkOrderWashCarListObserver.destroy();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code triggers the refresh, including a cancel from the details screen.
        if (requestCode == 112) {
            getItemData(mOperateWorkOrderWashCarAdapter.getItem(clickPostion).getId());
        }
    }

    /*刷新列表个个单独数据*/
    private void getItemData(String id) {
        map = new HashMap<>();
        map.put("id", id);
        BaseObserver itemObserver = new BaseObserver<OperateWorkOrderWashCarListBean.ItemsBean>(getActivity(), false) {
            @Override
            public void onSuccess(OperateWorkOrderWashCarListBean.ItemsBean items) {
                // A null body is taken to mean the order has left the list, so its row is removed;
                // otherwise the row is replaced in place and redrawn.
                if (items == null) {
                    mOperateWorkOrderWashCarAdapter.remove(clickPostion);
                } else {
                    mOperateWorkOrderWashCarAdapter.setData(clickPostion, items);
                    mOperateWorkOrderWashCarAdapter.notifyItemChanged(clickPostion);
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateWorkOrderWashById(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(itemObserver);
        isFirst = false;
    }
}
