/*
 * Shows a paged list of repair work orders that the user narrows by search text, a status tag row,
 * a receiver picker and a sift object received over EventBus. Each filter change resets mPage to 1
 * and calls setRepairListData, which builds the request map from all current filter fields. The
 * latest response replaces the list on page 1 and appends on later pages. The list loads lazily,
 * only once the view exists and the page is visible. Tapping a row opens its details, and on
 * return that row is fetched again by id and then updated or removed.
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

import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.operate.repair.OperateRepairOrderDetailsActivity;
import com.evsavel.partshelper.adapters.OperateWorkOrderRepairAdapter;
import com.evsavel.partshelper.adapters.OperateWorkOrderRepairFlagAdapter;
import com.evsavel.partshelper.bean.OperateRepairOrderReceiverBean;
import com.evsavel.partshelper.bean.OperateWorkOrderRepairListBean;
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

public class OperateWorkOrderRepairFragment extends BaseFragment
{

    EditText etInput;
    TextView serviceTxt;

    /**
     * Request parameters, replaced by a new map on each list request and on each single-row fetch
     * in getItemData.
     */
    private Map<String, Object> map;
    private Map<Integer, Boolean> mCheckMap;

    private Intent intent;

    TagFlowLayout flowLayout;
    /**
     * Index of the selected status tag, from the "mFlag" extra or the last tag click.
     */
    private int mFlag;
    List<String> mFlagList;
    /**
     * summaryState value sent with each list request; empty means no status filter.
     */
    private String flag = "";
    private boolean isFirstVisible = true;

    /**
     * lazyLoad requests data only when both of these are true.
     */
    private boolean isViewCreated;
    private boolean isUIVisible;

    /**
     * Records visibility. A list view made while the page was offscreen is still empty, so it
     * loads once the user swipes to it.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser)
        {
            isUIVisible = true;
            if (mOperateWorkOrderRepairAdapter != null && mOperateWorkOrderRepairAdapter.getData().isEmpty())
                lazyLoad();
        } else
        {
            isUIVisible = false;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        lazyLoad();
    }

    /**
     * Sticky, so a value posted before registration in initData is still delivered. "-1" scrolls
     * to the top and refreshes through onRefresh, which resets the page. Any other string becomes
     * the search text and reloads from page 1.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(String search)
    {
        if (search.equals("-1"))
        {
            recyclerView.scrollToPosition(0);
            springView.callFresh();
        } else
        {
            etInput.setText(search);
            mPage = 1;
            setRepairListData();
        }
    }

    /**
     * Starts as an empty object so setRepairListData can read its getters before any sift event
     * arrives.
     */
    private OperateWorkOrderSiftObject siftObject = new OperateWorkOrderSiftObject();

    /**
     * Sticky like the String event. A new sift object triggers callFresh, whose onRefresh resets
     * mPage to 1 and reloads with these filters.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(OperateWorkOrderSiftObject siftObject)
    {
        this.siftObject = siftObject;
        recyclerView.scrollToPosition(0);
        springView.callFresh();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        if (isFirstVisible)
            isFirstVisible = false;
    }

    /**
     * mPage is reset even when loading is skipped, so the first load always starts at page 1. The
     * call from onViewCreated and the one from setUserVisibleHint each pass only once both flags
     * are set.
     */
    private void lazyLoad()
    {
        mPage = 1;
        if (isViewCreated && isUIVisible)
        {
            Log.e("onResume1: ", getUserVisibleHint() + "");
            setRepairListData();
            // Later requests pass false to BaseObserver until a tag click or keyboard search sets
            // isFirst again.
            isFirst = false;
            return;
        }

    }

    @Override
    protected int initLayoutId()
    {
        return R.layout.fragment_operate_work_order;
    }

    @Override
    protected void getExtras()
    {
        etInput.setHint("单号、车牌号、客户姓名、手机号、VIN、故障描述");
        intent = getActivity().getIntent();
        // Defaults to 0 (the first tag, no status filter) when the launching intent has no extra.
        mFlag = intent.getIntExtra("mFlag", 0);
        // mFlag is the tag index preselected at setSelectedList. The initial summaryState is
        // index-1 for 1-3, e.g. mFlag 3 gives "2", and 4-7 give "996"-"999". With 0, flag stays empty.
        if (mFlag > 0)
            flag = mFlag >= 4 ? 992 + mFlag + "" : mFlag - 1 + "";
    }

    RecyclerView recyclerView;
    SpringView springView;
    private OperateWorkOrderRepairAdapter mOperateWorkOrderRepairAdapter;
    private OperateWorkOrderRepairFlagAdapter mOperateWorkOrderRepairFlagAdapter;
    private BaseObserver<OperateWorkOrderRepairListBean> mOperateWorkOrderRepairListObserver;
    private int mPage = 1;

    private boolean isFirst = true;
    private int servicePos = 0;

    @Override
    protected void initData()
    {
        // Registering delivers any sticky String or sift object at once, so recyclerView,
        // springView and etInput must already be bound here.
        EventBus.getDefault().register(this);
        loadService();
        queryOperateWorkOrderRepairCount();

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts with no data; this adapter must exist before setListener attaches listeners to
        // it.
        this.mOperateWorkOrderRepairAdapter = new OperateWorkOrderRepairAdapter(R.layout.item_operate_work_order_repair, null);
        recyclerView.setAdapter(mOperateWorkOrderRepairAdapter);

        springView.setHeader(new DefaultHeader(getActivity()));
        // Paging comes from the adapter's load-more listener, not from a SpringView footer.
        springView.setEnableFooter(false);

        springView.setListener(new SpringView.OnFreshListener()
        {
            @Override
            public void onRefresh()
            {
                mPage = 1;
                setRepairListData();
            }

            @Override
            public void onLoadmore()
            {
            }
        });

    }

    /**
     * Fetches per-status counts once during initData to label the status tags.
     */
    private void queryOperateWorkOrderRepairCount()
    {
        BaseObserver<OperateWorkOrderCountObject> operateWorkOrderCountObjectObserver = new BaseObserver<OperateWorkOrderCountObject>(getContext(), true)
        {

            @Override
            public void onSuccess(OperateWorkOrderCountObject bean)
            {
                initStationView(bean);
            }
        };

        RetrofitUtil.getInstance().getApiService().queryOperateWorkOrderRepairCount()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(operateWorkOrderCountObjectObserver);

    }

    /**
     * Builds the eight status tags with counts and preselects tag mFlag. Tags 0 and 7 have no
     * count.
     */
    private void initStationView(OperateWorkOrderCountObject bean)
    {
        String[] titles = new String[]{"全部", "待施工", "施工中", "已完工", "已质检", "质检不合格", "未结算", "已结算"};
        String[] badges = new String[]{"", bean.getWaitwork(), bean.getWorking(), bean.getFinish(), bean.getChecked(), bean.getCheckFail(), bean.getUnCheckout(), ""};
        List<OperateCheckSectionValueObject> mList = new ArrayList<>();
        for (int i = 0; i < titles.length; i++)
        {
            OperateCheckSectionValueObject object = new OperateCheckSectionValueObject();
            // Counts arrive as strings and are parsed to compare against the 1..99 display range.
            Double badge = Double.parseDouble(StringUtils.getNullOrStringNum(badges[i]));
            String value = "";
            // For example a count of 5 shows the title followed by "(5)". A count of 150 shows
            // "(99+)". A count of 0 shows the title alone.
            if (badge > 0 && badge < 100)
            {
                value = titles[i] + "(" + badges[i] + ")";
                object.setValue(value);
            } else if (badge > 99)
            {
                value = titles[i] + "(99+)";
                object.setValue(value);
            } else
            {
                object.setValue(titles[i]);
            }
            mList.add(object);
        }

        TagAdapter mTagAdapter = new TagAdapter<OperateCheckSectionValueObject>(mList)
        {

            TextView stateTxt;

            @Override
            public View getView(FlowLayout parent, int position, OperateCheckSectionValueObject o)
            {
                stateTxt = (TextView) getLayoutInflater().inflate(R.layout.item_construct_flow,
                        flowLayout, false);
                stateTxt.setText(o.getValue());
                return stateTxt;
            }
        };
        // Preselects the tag that matches the launch extra, keeping the highlight consistent with
        // the initial flag from getExtras.
        mTagAdapter.setSelectedList(mFlag);
        flowLayout.setAdapter(mTagAdapter);
        flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener()
        {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent)
            {
                // Maps the tag position to the same codes as getExtras: position 2 gives "1" and
                // position 5 gives "997".
                mFlag = position;
                mPage = 1;
                // A status switch is treated like a fresh first load for the BaseObserver flag.
                isFirst = true;
                if (position == 0)
                {
                    flag = "";
                } else if (position == 4)
                {
                    flag = "996";
                } else if (position == 5)
                {
                    flag = "997";
                } else if (position == 6)
                {
                    flag = "998";
                } else if (position == 7)
                {
                    flag = "999";
                } else
                {
                    flag = position - 1 + "";
                }
                setRepairListData();
                return true;
            }
        });
    }

    /**
     * serviceTxt doubles as the receiver filter, since setRepairListData reads its text as
     * pickName. A manager value of 1 pins the filter to the user's own name. Otherwise the "全部"
     * label means no receiver filter.
     */
    private void loadService()
    {
        serviceTxt.setVisibility(View.VISIBLE);
        if (ShareUtils.getManager() == 1)
            serviceTxt.setText(ShareUtils.getUserName());
        else
            serviceTxt.setText("全部");
    }

    /**
     * Fetches the receiver names and builds a picker whose choice becomes the pickName filter.
     */
    private void setReceiverData()
    {
        BaseObserver<List<OperateRepairOrderReceiverBean>> serviceListObserver = new BaseObserver<List<OperateRepairOrderReceiverBean>>(getContext(), true)
        {

            @Override
            public void onSuccess(List<OperateRepairOrderReceiverBean> bean)
            {
                List<String> mList = new ArrayList<>();
                // The "全部" entry at position 0 lets the user clear the filter, because
                // setRepairListData maps that label to an empty pickName.
                mList.add("全部");
                if (bean.size() > 0) {
                    for (int m = 0; m < bean.size(); m++) {
                        mList.add(bean.get(m).getName());
                    }
                }
                if (mList.size() == 0) {
                    ToastUtils.showShort("暂无接待人");
                    return;
                }

                BottomWheelView bottomWheelView = new BottomWheelView(getContext(), "接待人", serviceTxt, mList);
                bottomWheelView.setWheelViewOKListener(new BottomWheelView.WheelViewOK()
                {
                    @Override
                    public void ok(String value, int position)
                    {
                        // Writing the chosen name into serviceTxt is what changes the filter,
                        // because the next request reads it back from there.
                        serviceTxt.setText(value);
                        servicePos = position;
                        mPage = 1;
                        setRepairListData();
                    }
                });

            }
        };

        RetrofitUtil.getInstance().getApiService().queryOperateRepairOrderReceiver()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(serviceListObserver);

    }

    /**
     * Every request carries all filters at once: search text, status flag, receiver and each sift
     * field. This keeps a page-2 request consistent with page 1.
     */
    private void setRepairListData()
    {
        map = new HashMap<>();
        map.put("page", mPage);
        // Ten items per page. A full list of 25 comes back as pages of 10, 10 and 5.
        map.put("limit", Integer.valueOf(10));
        map.put("code", etInput.getText().toString());
        map.put("searchType", 2);
        map.put("summaryState", flag);
        String pickName = serviceTxt.getText().toString();
        // The "全部" label is sent as an empty string, meaning all receivers.
        map.put("pickName", (pickName.equals("全部")) ? "" : pickName);
        // Status code "999" also sends payState "2" alongside summaryState.
        if (flag.equals("999"))
            map.put("payState", "2");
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

        // Captured so a failed request can roll back only its own page increment.
        final int requestPage = mPage;
        // Stored in a field so onSuccess can tell whether a newer request has replaced it, and so
        // onDestroy can reach it.
        mOperateWorkOrderRepairListObserver = new BaseObserver<OperateWorkOrderRepairListBean>(getActivity(), isFirst)
        {


            @Override
            public void onSuccess(OperateWorkOrderRepairListBean bean)
            {
                // Only the latest list request may change the list.
                if (this != mOperateWorkOrderRepairListObserver)
                    return;
                if (null != springView)
                    springView.onFinishFreshAndLoad();
                if (bean.getItems().size() > 0) {
                    // Page 1 replaces the rows, so a refresh or filter change never keeps stale
                    // items.
                    if (mPage == 1) {
                        mOperateWorkOrderRepairAdapter.setNewData(bean.getItems());
                    } else {
                        mOperateWorkOrderRepairAdapter.addData(bean.getItems());
                        // The list is complete once the row count reaches totalSize. With a total
                        // of 25, page 3 adds 5 rows to reach 25, and loadMoreEnd stops further
                        // paging.
                        if (bean.getTotalSize() == mOperateWorkOrderRepairAdapter.getData().size()) {
                            mOperateWorkOrderRepairAdapter.loadMoreEnd();
                        } else {
                            mOperateWorkOrderRepairAdapter.loadMoreComplete();
                        }
                    }
                } else {
                    if (mPage == 1) {
                        // Clears the old rows before the empty view is shown for a filter with no
                        // results.
                        mOperateWorkOrderRepairAdapter.setNewData(bean.getItems());
                        //设置空数据视图
                        setEmptyLayout();
                    } else {
                        // An empty later page still ends paging once the row count already matches
                        // totalSize.
                        if (bean.getTotalSize() == mOperateWorkOrderRepairAdapter.getData().size()) {
                            mOperateWorkOrderRepairAdapter.loadMoreEnd();
                        } else {
                            mOperateWorkOrderRepairAdapter.loadMoreComplete();
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e)
            {
                super.onError(e);
                // Undoes the load-more increment only if no later request changed mPage. If page 3
                // fails while mPage is still 3, mPage returns to 2 and the next scroll asks for
                // page 3 again.
                if (requestPage > 1 && mPage == requestPage)
                    mPage--;
                if (null != springView)
                    springView.onFinishFreshAndLoad();
                // Lets the adapter's load-more footer show the failed state.
                mOperateWorkOrderRepairAdapter.loadMoreFail();
            }

            @Override
            public void onFailure(String msg)
            {
                super.onFailure(msg);
                if (requestPage > 1 && mPage == requestPage)
                    mPage--;
                if (null != springView)
                    springView.onFinishFreshAndLoad();
                mOperateWorkOrderRepairAdapter.loadMoreFail();
            }
        };

        RetrofitUtil.getInstance().getApiService().queryOperateWorkOrderRepairList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateWorkOrderRepairListObserver);
        // Only the request made right after isFirst was set passes true to BaseObserver.
        isFirst = false;
    }

    private void setEmptyLayout()
    {
        mOperateWorkOrderRepairAdapter.setEmptyView(showEmptyView());

    }

    /**
     * Attaches listeners to mOperateWorkOrderRepairAdapter, so initData must have created it
     * beforehand.
     */
    @Override
    protected void setListener()
    {
        serviceTxt.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Ignores rapid repeat taps so that several receiver queries and pickers are not
                // opened at once.
                if (NoDoubleClickUtils.isDoubleClick())
                    return;
                setReceiverData();
            }
        });

        mOperateWorkOrderRepairAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position)
            {
                // Rows open only with operate permission "A001". Without it the user gets a toast
                // and nothing opens.
                if (!CheckPermission.getOperatePermission("A001")){
                    ToastUtils.showShort("权限不足");
                    return;
                }
                // Remembered so onActivityResult can refresh the same row when the details screen
                // returns.
                clickPostion = position;
                Intent intent = new Intent(getActivity(), OperateRepairOrderDetailsActivity.class);
                // The row bean is passed whole as a Serializable extra.
                intent.putExtra("data", (Serializable) mOperateWorkOrderRepairAdapter.getData().get(position));
                // 0x6f is the request code that onActivityResult checks for before refreshing the
                // row.
                startActivityForResult(intent, 0x6f);
            }
        });


        new KeyboardSearchUtils(etInput).setEditorAction(new KeyboardSearchUtils.EditorActionInterface()
        {
            @Override
            public void setOnEditorAction()
            {
                // A keyboard search restarts from page 1 and counts as a fresh first load.
                mPage = 1;
                isFirst = true;
                setRepairListData();
            }
        });

        mOperateWorkOrderRepairAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener()
        {
            @Override
            public void onLoadMoreRequested()
            {
                // The page is advanced before the request. The failure handlers in
                // setRepairListData step it back if the request fails.
                mPage++;
                setRepairListData();
            }
        }, recyclerView);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Ends the current list observer and unregisters from EventBus, which stops sticky events
        // from reaching a destroyed fragment.
        if (null != mOperateWorkOrderRepairListObserver)
            mOperateWorkOrderRepairListObserver.destroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    /**
     * Adapter position of the last opened row, used by onActivityResult and getItemData.
     */
    private int clickPostion;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // The row is refetched whatever the resultCode is, so any return from the details screen
        // refreshes it.
        if (requestCode == 0x6f)
        {
            // getItem yields null when clickPostion is past the list end, for example after a
            // refresh shortened the list.
            if (null == mOperateWorkOrderRepairAdapter.getItem(clickPostion))
            {
                return;
            }
            getItemData(mOperateWorkOrderRepairAdapter.getItem(clickPostion).getId());
        }
    }

    /**
     * Fetches one work order by id and updates the row at clickPostion. The position is read when
     * the response arrives, not when the request is sent.
     */
    private void getItemData(String id)
    {
        map = new HashMap<>();
        map.put("id", id);
        BaseObserver<OperateWorkOrderRepairListBean.ItemsBean> operateWorkOrderRepairObserver = new BaseObserver<OperateWorkOrderRepairListBean.ItemsBean>(getActivity(), false)
        {
            @Override
            public void onSuccess(OperateWorkOrderRepairListBean.ItemsBean bean)
            {
                // A null result drops the row from the list; otherwise the fresh bean replaces it
                // in place.
                if (bean == null)
                {
                    mOperateWorkOrderRepairAdapter.remove(clickPostion);
                    return;
                }
                mOperateWorkOrderRepairAdapter.setData(clickPostion, bean);
                // Redraws only the changed row instead of the whole list.
                mOperateWorkOrderRepairAdapter.notifyItemChanged(clickPostion);
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateWorkOrderRepairById(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(operateWorkOrderRepairObserver);
        isFirst = false;
    }

}
