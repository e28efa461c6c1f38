/*
 * Shows a searchable, paged list of cars fetched from the server, and loads the first page only
 * once the fragment's view exists and the fragment is visible. Pull-to-refresh, the keyboard
 * search action and the lazy load each reset the page to 1 and call setCarListData. The adapter's
 * load-more callback instead requests whatever page mPage currently holds. All list requests share
 * the map, mPage and isFirst fields and one live observer, which is destroyed before each new
 * request and in onDestroy. Tapping a row opens a details screen, and when that screen returns,
 * the row is fetched again by id and then replaced or removed.
 */
package com.evsavel.partshelper.fragments.operate;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.operate.car_customer.OperateCarDetailsActivity;
import com.evsavel.partshelper.adapters.OperateCarListAdapter;
import com.evsavel.partshelper.bean.OperateCarListBean;
import com.evsavel.partshelper.fragments.BaseFragment;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.KeyboardSearchUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class OperateCarFragment extends BaseFragment {

    RecyclerView                                        recyclerView;
    EditText                                            etInput;
    SpringView                                          springView;
    private OperateCarListAdapter                       mOperateCarListAdapter;
    /**
     * Request parameters, built anew on every call and reused by both the list query and the
     * single-item query.
     */
    private Map<String, Object>                         map;
    private BaseObserver<OperateCarListBean>            mOperateCarListObserver;
    /**
     * Next page to request, starting at 1, and advanced only after a page that returned items.
     */
    private int                                         mPage =1;
    private Intent                                      intent;
    /**
     * Row index of the last tapped item, read again when the details screen returns so that the
     * same row is updated.
     */
    private int                                         clickPostion;
    /**
     * Passed to each list observer's constructor, and cleared after every request. It is true only
     * for the first request and after a keyboard search.
     */
    private boolean                                     isFirst = true;
    private boolean isViewCreated; // 视图是否已经初始化完成。
    private boolean isUIVisible; // Fragment的可见状态
    /**
     * Makes setUserVisibleHint call lazyLoad only on the first visible hint.
     */
    private boolean isFirstVisible = true;

    /**
     * Visibility hints can arrive before or after onViewCreated, so both paths call lazyLoad and
     * only the second one finds both flags set. Later hints only track visibility.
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
     * Resets the page even when it does not load. The request runs only once the view is created
     * and the fragment is visible.
     */
    private void lazyLoad() {
        mPage = 1;
        if (isViewCreated && isUIVisible) {
            // 视图已经初始化完成，并且可见
            Log.e("onResume1: ", getUserVisibleHint()+"");
            setCarListData();
            isFirst = false;

        }
    }
    @Override
    protected void getExtras() {
        etInput.setHint("请输入车牌号、姓名、手机号、VIN搜索");
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_operate_car;
    }

    @Override
    protected void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        mOperateCarListAdapter = new OperateCarListAdapter(R.layout.item_operate_car_list, null);
        recyclerView.setAdapter(mOperateCarListAdapter);

        springView.setHeader(new DefaultHeader(getActivity()));
        // The spring footer is off because paging comes from the adapter's load-more listener set
        // in setListener.
        springView.setEnableFooter(false);
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                setCarListData();
            }

            @Override
            public void onLoadmore() {
            }
        });
    }

    /**
     * Queries page mPage with ten rows per page and uses the search text as the name filter.
     */
    private void setCarListData() {
        map = new HashMap<>();
        map.put("page", mPage);
        map.put("limit", 10);
        map.put("name", etInput.getText().toString());

        // Only one list observer is live at a time, so the earlier one is destroyed before a new
        // request.
        if (null != mOperateCarListObserver) {
            mOperateCarListObserver.destroy();
        }
        mOperateCarListObserver = new BaseObserver<OperateCarListBean>(getActivity(), isFirst) {
            @Override
            public void onSuccess(OperateCarListBean data) {
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                // With 25 total rows, page 1 returns 10 and replaces the list. Page 2 appends 10,
                // giving 20 of 25, so loading continues. Page 3 appends 5, and 25 equals the
                // total, so loading ends.
                if (data.getItems().size() > 0) {
                    if (mPage == 1) {
                        mOperateCarListAdapter.setNewData(data.getItems());
                    } else {
                        mOperateCarListAdapter.addData(data.getItems());
                        if (data.getTotalSize()==mOperateCarListAdapter.getData().size()){
                            mOperateCarListAdapter.loadMoreEnd();
                        }else {
                            mOperateCarListAdapter.loadMoreComplete();
                        }
                    }
                    // The counter advances only here, so after an empty later page the next
                    // load-more asks for the same page number.
                    mPage++;
                } else {
                    // An empty first page clears the list and shows the empty view.
                    if (mPage == 1) {
                        mOperateCarListAdapter.setNewData(data.getItems());
                        setEmptyLayout();
                    } else {
                        if (data.getTotalSize()==mOperateCarListAdapter.getData().size()){
                            mOperateCarListAdapter.loadMoreEnd();
                        }else {
                            mOperateCarListAdapter.loadMoreComplete();
                        }
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                // Both failure paths end the refresh, mark the load-more as failed and show the
                // empty view.
                mOperateCarListAdapter.loadMoreFail();
                setEmptyLayout();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                mOperateCarListAdapter.loadMoreFail();
                setEmptyLayout();
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateCarList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateCarListObserver);
        isFirst = false;
    }

    private void setEmptyLayout() {
        mOperateCarListAdapter.setEmptyView(showEmptyView());
    }

    @Override
    protected void setListener() {
        // A keyboard search restarts from page 1 and sets isFirst before querying.
        new KeyboardSearchUtils(etInput).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                mPage = 1;
                isFirst = true;
                setCarListData();
            }
        });

        mOperateCarListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows open only when the operate permission check passes; otherwise a short toast
                // is shown.
                if (!CheckPermission.getOperatePermission("B001")){
                    ToastUtils.showShort("权限不足");
                    return;
                }
                clickPostion = position;
                intent = new Intent(getActivity(), OperateCarDetailsActivity.class);
                intent.putExtra("id", mOperateCarListAdapter.getItem(position).getID());
                // Request code 114 is matched in onActivityResult.
                startActivityForResult(intent,114);
            }
        });

        // Load-more is attached to the recycler view and asks for the page currently held in
        // mPage.
        mOperateCarListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                setCarListData();
            }
        },recyclerView);
    }

    /**
     * Releases the live list observer when the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != mOperateCarListObserver) {
            mOperateCarListObserver.destroy();
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code for request 114 triggers a fresh fetch of the tapped row, using the
        // position saved when it was clicked.
        if (requestCode==114){
            OperateCarListBean.ItemsBean item = mOperateCarListAdapter.getItem(clickPostion);
            if (item!=null) {
                getItemData(item.getID());
            }
        }
    }

    /**
     * Fetches one car by id and updates the row at clickPostion. A null response removes the row,
     * and any other response replaces the row and redraws it.
     */
    private void getItemData(String id){
        map = new HashMap<>();
        map.put("id", id);
        BaseObserver<OperateCarListBean.ItemsBean> observer = new BaseObserver<OperateCarListBean.ItemsBean>(getActivity(), false) {
            @Override
            public void onSuccess(OperateCarListBean.ItemsBean data) {
                if (data ==null){
                    mOperateCarListAdapter.remove(clickPostion);
                    return;
                }
                mOperateCarListAdapter.setData(clickPostion,data);
                mOperateCarListAdapter.notifyItemChanged(clickPostion);
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateCarById(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        isFirst = false;
    }
}
