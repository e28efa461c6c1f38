/*
 * Shows a paged list of group items requested with state "1", with pull-to-refresh and load-more
 * through a SpringView. initData builds an empty adapter, and setListener wires refresh, load-more
 * and row taps. Each of those, and onResume, goes through queryGroup, which sends the current page
 * and replaces or appends rows when the response arrives. The page field is shared by the request
 * and its callback: it is reset to 1 on resume and refresh, and it advances only after a non-empty
 * page.
 */
package com.evsavel.partshelper.fragments.groupBooking;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.groupBooking.GroupBookinDetailsActivity;
import com.evsavel.partshelper.adapters.GroupBookingAdapter;
import com.evsavel.partshelper.bean.GroupBookingBean;
import com.evsavel.partshelper.fragments.BaseFragment;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class GroupBookingOverFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.springView)
    SpringView mSpringView;
    private GroupBookingAdapter groupBookingAdapter;
    /**
     * Next page to request. It is bumped in onSuccess only when items come back, so an empty
     * load-more leaves it unchanged and the same page is asked for again next time.
     */
    private int page = 1;
    private int limit = 10;
    /**
     * Observer of the latest list request; it is replaced on every queryGroup call and destroyed
     * in onDestroy.
     */
    private BaseObserver<GroupBookingBean> groupBookingBeanBaseObserver;


    @Override
    protected int initLayoutId() {
        return R.layout.fragment_group_booking_over;
    }

    @Override
    protected void getExtras() {

    }

    @Override
    protected void initData() {
        mSpringView.setHeader(new DefaultHeader(getContext()));
        mSpringView.setFooter(new DefaultFooter(getContext()));
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        // Starts with null data; rows arrive later through setNewData or addData in the request
        // callback.
        groupBookingAdapter = new GroupBookingAdapter(R.layout.item_group_booking, getContext(), null);
        recyclerView.setAdapter(groupBookingAdapter);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Resetting to 1 on every resume reloads the first page and makes onSuccess replace the
        // rows rather than append to them.
        page = 1;
        queryGroup();
    }

    /**
     * 查询拼团列表
     */
    private void queryGroup() {
        // The previous observer is destroyed before a new one is created, so the field holds only
        // the newest request's observer.
        if (groupBookingBeanBaseObserver != null) {
            groupBookingBeanBaseObserver.destroy();
        }
        groupBookingBeanBaseObserver = new BaseObserver<GroupBookingBean>(getContext(), true) {
            @Override
            public void onSuccess(GroupBookingBean groupBookingBean) {
                // mSpringView can be null once the binding's unbind has cleared it, while a
                // response may still arrive afterwards.
                if (mSpringView != null) {
                    mSpringView.onFinishFreshAndLoad();
                }
                // Example with limit 10: page 1 with 0 items clears the list and shows the empty
                // view. Page 3 with 0 items keeps the rows and shows the no-more-data dialog. Page
                // 2 with 10 items appends them and moves page to 3.
                if (groupBookingBean.getItems().size() == 0) {
                    if (page == 1) {
                        groupBookingAdapter.setNewData(groupBookingBean.getItems());
                        setEmptyLayout();
                    } else {
                        showTextDialog("没有更多数据");
                    }
                } else {
                    if (page == 1) {
                        groupBookingAdapter.setNewData(groupBookingBean.getItems());
                    } else {
                        groupBookingAdapter.addData(groupBookingBean.getItems());
                    }
                    page++;
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                super.onFailure(errorMsg);
                if (mSpringView != null) {
                    mSpringView.onFinishFreshAndLoad();
                }
            }
        };
        HashMap<String, Object> map = new HashMap<>();
        // Page and limit are read when the request is built, so the callback's page++ affects only
        // later calls.
        map.put("state", "1");
        map.put("page", page);
        map.put("limit", limit);
        RetrofitUtil.getInstance().getApiService().listGroupItemPage(map).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(groupBookingBeanBaseObserver);
    }

    private void setEmptyLayout() {
        View emptyView = showEmptyView();
        groupBookingAdapter.setEmptyView(emptyView);
    }

    @Override
    protected void setListener() {
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                queryGroup();
            }

            @Override
            public void onLoadmore() {
                // Load-more sends the page value left by the last non-empty response, which
                // already points past the loaded rows.
                queryGroup();
            }
        });
        groupBookingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), GroupBookinDetailsActivity.class);
                // Only the row's id is passed to the details screen; no item object is sent from
                // this list.
                intent.putExtra("id", groupBookingAdapter.getData().get(position).getID());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (groupBookingBeanBaseObserver != null) {
            groupBookingBeanBaseObserver.destroy();
        }
    }
}
