/*
 * Shows a paged, searchable list of customers that can be filtered by service adviser, and loads
 * its first page only once its view exists and it is visible. Both setUserVisibleHint and
 * onViewCreated call lazyLoad. Pull-to-refresh, keyboard search, adviser choice and the adapter's
 * load-more listener all reuse setCustomerListData, which reads the shared mPage, the search text
 * and serviceId. Each non-empty page advances mPage, so the next load-more asks for the following
 * page. Tapping a row opens a details screen, and tapping a WeChat icon opens a bind dialog;
 * afterwards getItemData refetches that one customer and updates or removes the row at
 * clickPostion.
 */
package com.evsavel.partshelper.fragments.operate;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.operate.car_customer.OperateCustomerDetailsActivity;
import com.evsavel.partshelper.adapters.OperateCustomerListAdapter;
import com.evsavel.partshelper.bean.OperateAdviserBean;
import com.evsavel.partshelper.bean.OperateCustomerListBean;
import com.evsavel.partshelper.fragments.BaseFragment;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.qwj.dialog.BindWechatDialog;
import com.evsavel.partshelper.qwj.interfaces.IDialogInterface;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.KeyboardSearchUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.ShareUtils;
import com.evsavel.partshelper.views.BottomWheelView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OperateCustomerFragment extends BaseFragment {

    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.txt_service)
    TextView serviceTxt;
    @BindView(R.id.layout_service)
    LinearLayout serviceLayout;
    @BindView(R.id.txt_customer)
    TextView customerTxt;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.springView)
    SpringView springView;

    private OperateCustomerListAdapter mOperateCustomerListAdapter;
    /**
     * Observer of the current list request. It is kept so that a new request, or onDestroy, can
     * destroy the previous one before a stale response arrives.
     */
    private BaseObserver<OperateCustomerListBean> mOperateCustomerListObserver;
    /**
     * Rebuilt for every request and shared by the list query and the single-customer query.
     */
    private Map<String, Object> map;
    private boolean isUIVisible;//当前界面可见
    private boolean isViewCreated;//是否加载 Viewl
    /**
     * Whether setUserVisibleHint still has to trigger the first load. onViewCreated sets it to the
     * inverse of the current visibility.
     */
    private boolean isFirstVisible = true;
    /**
     * Next 1-based page to request. Fresh loads reset it to 1, and each non-empty response
     * increments it.
     */
    private int mPage = 1;
    /**
     * Selected row in the adviser wheel. Row 0 is the leading "all" entry, so adviser k of the
     * server list sits at row k+1.
     */
    private int mAdviserIndex = 0;
    /**
     * Passed to the list request's BaseObserver as its second argument. Keyboard search sets it
     * true, and each request clears it afterwards.
     */
    private boolean isFirst = true;
    /**
     * Sent as userID; the empty string means no adviser filter.
     */
    private String serviceId = "";
    /**
     * Adapter position of the last tapped row, which onActivityResult and getItemData use to find
     * the row to refresh.
     */
    private int clickPostion;
    private Intent intent;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isUIVisible = true;
            if (isFirstVisible) {//第一次加载
                lazyLoad();
                isFirstVisible = false;
            }
        } else {
            isUIVisible = false;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        // If the fragment is already visible here, the load happens now, and clearing
        // isFirstVisible stops a later visible hint from loading again. If it is not yet visible,
        // the first visible hint will load instead.
        isFirstVisible = !isUIVisible;
        lazyLoad();
    }

    /**
     * Resets to page 1 and loads only when both flags are set. For example, a visible hint
     * arriving before the view exists does nothing, and onViewCreated then performs the load.
     */
    private void lazyLoad() {
        mPage = 1;
        if (isViewCreated && isUIVisible) {
            Log.e("onResume1: ", "" + getUserVisibleHint());
            setCustomerListData();
            isFirst = false;
        }
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_operate_customer;
    }

    @Override
    protected void getExtras() {
        // The only step here sets the search hint; this fragment reads no intent extras.
        etInput.setHint("请输入车牌号、姓名、手机号、VIN搜索");
    }

    @Override
    protected void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts with no data; rows arrive through setNewData and addData.
        mOperateCustomerListAdapter = new OperateCustomerListAdapter(R.layout.item_operate_customer_list, null);
        // Hands the adapter the two WeChat settings read from ShareUtils.
        mOperateCustomerListAdapter.setWechat(ShareUtils.getWeixinDisabled(), ShareUtils.getWxMinV2());
        recyclerView.setAdapter(mOperateCustomerListAdapter);

        // Initial label, matching the empty serviceId.
        serviceTxt.setText("全部服务顾问");

        springView.setHeader(new DefaultHeader(getActivity()));
        springView.setFooter(new DefaultFooter(getActivity()));
        // Pull-down restarts at page 1. The pull-up callback is empty because paging is driven by
        // the adapter's load-more listener set in setListener.
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                setCustomerListData();
            }

            @Override
            public void onLoadmore() {

            }
        });
    }

    /**
     * Requests page mPage with 10 rows, sending the typed text as name and serviceId as userID.
     * The request runs on the io scheduler and the callbacks run on the main thread.
     */
    private void setCustomerListData() {
        map = new HashMap<>();
        map.put("page", mPage);
        map.put("limit", 10);
        map.put("name", etInput.getText().toString());
        map.put("userID", serviceId);
        // Destroys any previous list observer so an older response cannot overwrite this one.
        if (mOperateCustomerListObserver != null)
            mOperateCustomerListObserver.destroy();
        mOperateCustomerListObserver = new BaseObserver<OperateCustomerListBean>(getActivity(), isFirst) {
            @Override
            public void onSuccess(OperateCustomerListBean operateCustomerListBean) {
                if (springView != null)
                    springView.onFinishFreshAndLoad();
                // Shows the server's total count, with the number drawn in its own color.
                customerTxt.setText(CommonUtils.getTextColor(getContext(), "客户数量：", operateCustomerListBean.getTotalSize() + "", R.color.color_FF4F00));
                // Non-empty page: page 1 replaces the list and later pages append. Load-more ends
                // once the adapter holds totalSize rows; for example, with a total of 23, pages of
                // 10, 10 and 3 reach 23 and loading stops.
                if (operateCustomerListBean.getItems().size() > 0) {
                    if (mPage == 1) {
                        mOperateCustomerListAdapter.setNewData(operateCustomerListBean.getItems());
                    } else {
                        mOperateCustomerListAdapter.addData(operateCustomerListBean.getItems());
                        if (operateCustomerListBean.getTotalSize() == mOperateCustomerListAdapter.getData().size()) {
                            mOperateCustomerListAdapter.loadMoreEnd();
                        } else {
                            mOperateCustomerListAdapter.loadMoreComplete();
                        }
                    }
                    mPage++;
                } else {
                    if (mPage == 1) {
                        mOperateCustomerListAdapter.setNewData(operateCustomerListBean.getItems());
                        setEmptyLayout();
                    } else {
                        if (operateCustomerListBean.getTotalSize() == mOperateCustomerListAdapter.getData().size()) {
                            mOperateCustomerListAdapter.loadMoreEnd();
                        } else {
                            mOperateCustomerListAdapter.loadMoreComplete();
                        }
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                if (springView != null)
                    springView.onFinishFreshAndLoad();
                // On failure the load-more footer is marked failed, the empty view is set, and
                // mPage stays the same.
                mOperateCustomerListAdapter.loadMoreFail();
                setEmptyLayout();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (springView != null)
                    springView.onFinishFreshAndLoad();
                mOperateCustomerListAdapter.loadMoreFail();
                setEmptyLayout();
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryOperateCustomerList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateCustomerListObserver);
        // Later requests, such as load-more and refresh, pass false to BaseObserver until a search
        // sets the flag again.
        isFirst = false;
    }

    private void setEmptyLayout() {
        mOperateCustomerListAdapter.setEmptyView(showEmptyView());
    }

    @Override
    protected void setListener() {
        // A keyboard search action restarts at page 1 with isFirst set.
        new KeyboardSearchUtils(etInput).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                mPage = 1;
                isFirst = true;
                setCustomerListData();
            }
        });
        serviceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps that come too close together.
                if (NoDoubleClickUtils.isDoubleClick()) return;
                setCustomerAdviserData();
            }
        });
        mOperateCustomerListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Records the row so the later refresh updates the right item.
                clickPostion = position;
                OperateCustomerListBean.ItemsBean listBean = mOperateCustomerListAdapter.getItem(position);
                boolean isWechat2 = false;
                // The tapped icon decides which of the two WeChat bindings the dialog handles.
                switch (view.getId()) {
                    case R.id.img_wechat:
                        isWechat2 = false;
                        break;
                    case R.id.img_wechat2:
                        isWechat2 = true;
                        break;
                }
                new BindWechatDialog(getContext(), isWechat2, listBean.getID(), new IDialogInterface() {
                    @Override
                    public void onConfirm(Object o, String type) {
                        // On confirm, the row's customer is refetched so the list shows the new
                        // binding.
                        String id = mOperateCustomerListAdapter.getItem(position).getID();
                        getItemData(id);
                    }
                });
            }
        });
        mOperateCustomerListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opening details needs operate permission B001; otherwise a short toast is shown.
                if (!CheckPermission.getOperatePermission("B001")) {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                clickPostion = position;
                intent = new Intent(getActivity(), OperateCustomerDetailsActivity.class);
                intent.putExtra("id", mOperateCustomerListAdapter.getItem(position).getID());
                // Request code 115 is matched in onActivityResult; any result code triggers a
                // refresh of this row.
                startActivityForResult(intent, 115);
            }
        });
        mOperateCustomerListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Uses the current mPage, which the previous successful page already advanced.
                setCustomerListData();
            }
        }, recyclerView);
    }

    /**
     * Fetches the adviser list and shows it in a bottom wheel, with an "all" entry added in front
     * and the current selection preselected.
     */
    private void setCustomerAdviserData() {
        BaseObserver<List<OperateAdviserBean>> baseObserver = new BaseObserver<List<OperateAdviserBean>>(getContext(), true) {
            @Override
            public void onSuccess(List<OperateAdviserBean> list) {
                ArrayList<String> nums = new ArrayList<>();
                nums.add("全部");
                if (list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        nums.add(list.get(i).getName());
                    }
                }
                if (nums.size() == 0) {
                    ToastUtils.showShort("暂无服务顾问");
                    return;
                }
                new BottomWheelView(getContext(), serviceTxt, null, nums, mAdviserIndex).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String date, int index) {
                        serviceTxt.setText(date);
                        // Maps wheel rows back to advisers: row 0 clears the filter, and row 2,
                        // for example, picks list.get(1). The list then reloads from page 1.
                        if (index == 0) {
                            serviceId = "";
                        } else {
                            serviceId = list.get(index - 1).getID();
                        }
                        mAdviserIndex = index;
                        mPage = 1;
                        setCustomerListData();
                    }
                });
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryOperateAdviser()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    @Override
    public void onDestroy() {
        // Only the list observer is tracked and destroyed here.
        super.onDestroy();
        if (mOperateCustomerListObserver != null)
            mOperateCustomerListObserver.destroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes the row at clickPostion with that customer's latest data.
        if (requestCode == 115) {
            getItemData(mOperateCustomerListAdapter.getItem(clickPostion).getID());
        }
    }

    /**
     * Fetches one customer by ID. A null result removes the row at clickPostion; otherwise the row
     * is replaced and redrawn.
     */
    private void getItemData(String id) {
        map = new HashMap<>();
        map.put("id", id);
        BaseObserver<OperateCustomerListBean.ItemsBean> itemsBeanObserver = new BaseObserver<OperateCustomerListBean.ItemsBean>(getActivity(), false) {
            @Override
            public void onSuccess(OperateCustomerListBean.ItemsBean itemsBean) {
                if (itemsBean == null) {
                    mOperateCustomerListAdapter.remove(clickPostion);
                } else {
                    mOperateCustomerListAdapter.setData(clickPostion, itemsBean);
                    mOperateCustomerListAdapter.notifyItemChanged(clickPostion);
                }
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryOperateCustomerById(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(itemsBeanObserver);
        isFirst = false;
    }

}
