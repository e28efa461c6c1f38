/*
 * Shows a paged list of customers from listCustomerNoUsersPage, 10 per request, and lets the user
 * pick several before handing them over. Pull to refresh resets page to 1 so the response replaces
 * the list, while load more asks for the current page and appends to the list. Tapping a row
 * toggles its ID in ids, which drives the move button's label, its enabled state and the adapter's
 * checked rows. The move button joins the IDs with commas and opens ServiceConsultantActivity. Any
 * EventBean posted on EventBus closes the screen.
 */
package com.evsavel.partshelper.activitys.customerManage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.VisitorAllocationAdapter;
import com.evsavel.partshelper.bean.EventBean;
import com.evsavel.partshelper.bean.VisitorAllocationBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.views.MyTitleBar;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VisitorAllocationSecondActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.springView)
    SpringView mSpringView;
    @BindView(R.id.tv_move)
    TextView tvMove;
    private VisitorAllocationAdapter visitorAllocationAdapter;
    /**
     * Observer for the most recent list request, replaced on each query and destroyed when the
     * activity is destroyed.
     */
    private BaseObserver<VisitorAllocationBean> visitorAllocationBeanBaseObserver;
    /**
     * page is the 1-based number of the next page to request, and it advances only after a
     * non-empty response.
     */
    private int page = 1, limit = 10;
    /**
     * Selected customer IDs in tap order; the toggle in the item click handler keeps each ID in
     * the list at most once.
     */
    private List<String> ids;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_visitor_allocation_second);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {

    }

    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroy, so EventBean posts reach this screen only
        // while it exists.
        EventBus.getDefault().register(this);
        ids=new ArrayList<>();
        mSpringView.setHeader(new DefaultHeader(this));
        mSpringView.setFooter(new DefaultFooter(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter starts with no data until the first response arrives.
        visitorAllocationAdapter = new VisitorAllocationAdapter(R.layout.item_visitor_allocation, null);
        recyclerView.setAdapter(visitorAllocationAdapter);
        queryVisitor();
    }

    private void queryVisitor() {
        // The earlier observer is destroyed before a new one replaces it, so only the latest one
        // is left for onDestroy to release.
        if (visitorAllocationBeanBaseObserver != null) {
            visitorAllocationBeanBaseObserver.destroy();
        }
        visitorAllocationBeanBaseObserver = new BaseObserver<VisitorAllocationBean>(this, true) {
            @Override
            public void onSuccess(VisitorAllocationBean visitorAllocationBean) {
                // mSpringView is nulled when the bindings are cleared, so this check covers a
                // response that arrives late.
                if (mSpringView != null) {
                    mSpringView.onFinishFreshAndLoad();
                }
                // An empty first page clears the list and shows the empty view. An empty later
                // page only shows a message, and the loaded rows stay in place.
                if (visitorAllocationBean.getItems().size() == 0) {
                    if (page == 1) {
                        visitorAllocationAdapter.setNewData(visitorAllocationBean.getItems());
                        setEmptyLayout();
                    } else {
                        showTextDialog("没有更多数据");
                    }
                } else {
                    if (page == 1) {
                        visitorAllocationAdapter.setNewData(visitorAllocationBean.getItems());
                    } else {
                        visitorAllocationAdapter.addData(visitorAllocationBean.getItems());
                    }
                    // For example, after pages 1 and 2 load, page is 3. If page 3 comes back
                    // empty, page stays 3, so the next load more asks for page 3 again.
                    page++;
                }

            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                if (mSpringView != null) {
                    mSpringView.onFinishFreshAndLoad();
                }
            }
        };
        Map<String, Object> params=new HashMap<>();
        params.put("page", page);
        params.put("limit", limit);
        // The request runs on the io scheduler and the result is delivered on the main thread, so
        // the adapter and views are changed on the UI thread.
        RetrofitUtil.getInstance().getApiService().listCustomerNoUsersPage(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(visitorAllocationBeanBaseObserver);
    }

    private void setEmptyLayout() {
        visitorAllocationAdapter.setEmptyView(showEmptyView());
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes the response go through setNewData, which replaces the list
                // instead of appending to it.
                page = 1;
                queryVisitor();

            }

            @Override
            public void onLoadmore() {
                // page already holds the next unfetched page number, so load more only needs to
                // query again.
                queryVisitor();
            }
        });
        visitorAllocationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggle selection of the clicked item
                if (ids.contains(visitorAllocationAdapter.getData().get(position).getID())) {
                    ids.remove(visitorAllocationAdapter.getData().get(position).getID());
                } else {
                    ids.add(visitorAllocationAdapter.getData().get(position).getID());
                }
                // The label carries the selection count, and the button is enabled only while at
                // least one row is selected. For example, two selected IDs give "移交（2）".
                if (ids.size() > 0) {
                    tvMove.setText("移交（" + ids.size() + "）");
                    tvMove.setEnabled(true);
                } else {
                    tvMove.setText("移交");
                    tvMove.setEnabled(false);
                }
                // Passes the current selection to the adapter so the rows can show their checked
                // state.
                visitorAllocationAdapter.setChecked(ids);
            }
        });
        tvMove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Join the selected IDs with commas
                StringBuilder stringBuilder=new StringBuilder();
                for (int i = 0; i <ids.size() ; i++) {
                    stringBuilder.append(ids.get(i)+",");
                }
                // Removes the trailing comma. For example, IDs a and b build "a,b," and become
                // "a,b". The length check avoids deleteCharAt(-1), which throws when nothing was
                // appended.
                if (stringBuilder.length()>0){
                    stringBuilder.deleteCharAt(stringBuilder.length()-1);
                }
                Intent intent=new Intent(VisitorAllocationSecondActivity.this,ServiceConsultantActivity.class);
                intent.putExtra("customerID",stringBuilder.toString());
                startActivity(intent);
            }
        });
    }

    /**
     * The event's contents are ignored, so any EventBean posted on EventBus finishes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EventBean eventBean) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus and releases the last request's observer when the screen is
        // destroyed.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (visitorAllocationBeanBaseObserver != null) {
            visitorAllocationBeanBaseObserver.destroy();
        }
    }
}
