/*
 * Shows one person's customers in a paged list with pull-to-refresh and load-more, and opens a
 * customer's details on tap. The person's id comes from the launch intent. Each query posts that
 * id with the current page and a page size of 10, runs on an IO thread, and delivers the result on
 * the main thread. A success either replaces or extends the adapter's data and advances the page.
 * Refresh resets the page to 1 before querying, while load-more reuses the advanced page. Only one
 * response observer is kept; it is destroyed before a new query and on destroy.
 */
package com.evsavel.partshelper.activitys.personnelManage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.activitys.customerManage.CustomerInfoActivity;
import com.evsavel.partshelper.adapters.PersonnelCustomAdapter;
import com.evsavel.partshelper.bean.PersonnelCustomerBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.views.MyTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class PersonnelCustomersActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.springView)
    SpringView mSpringView;
    /**
     * Person id sent with every query, read once from the "id" extra.
     */
    private String id;
    private PersonnelCustomAdapter personnelCustomAdapter;
    /**
     * The observer for the latest request. The earlier one is destroyed whenever a new request
     * starts.
     */
    private BaseObserver<PersonnelCustomerBean> personnelCustomerBeanBaseObserver;
    /**
     * Next page to request. It starts at 1 and rises only after a non-empty page. For example, a
     * first reply of 10 items makes it 2, and an empty reply to page 2 leaves it at 2.
     */
    private int page = 1;
    private int limit = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the content view is already in place when
        // the base class's setup runs.
        setContentView(R.layout.activity_personnel_customers);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void initData() {
        mSpringView.setHeader(new DefaultHeader(this));
        mSpringView.setFooter(new DefaultFooter(this));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter starts with no data; the first query fills it.
        personnelCustomAdapter = new PersonnelCustomAdapter(R.layout.item_personnel_customer, null);
        recyclerView.setAdapter(personnelCustomAdapter);

        queryCustomer();
    }

    private void queryCustomer() {
        // Destroys any earlier observer before a new request, so only the newest observer is kept
        // to handle a reply.
        if (personnelCustomerBeanBaseObserver != null) {
            personnelCustomerBeanBaseObserver.destroy();
        }
        personnelCustomerBeanBaseObserver = new BaseObserver<PersonnelCustomerBean>(this,true) {
            @Override
            public void onSuccess(PersonnelCustomerBean personnelCustomerBean) {
                // mSpringView becomes null once the binding's unbind() has run, so the check
                // guards replies that arrive after that.
                if (mSpringView != null) {
                    mSpringView.onFinishFreshAndLoad();
                }
                if (personnelCustomerBean.getItems().size() == 0) {
                    // An empty first page clears the list and shows the empty view. An empty later
                    // page keeps the current rows and only shows a dialog.
                    if (page == 1) {
                        personnelCustomAdapter.setNewData(personnelCustomerBean.getItems());
                        setEmptyLayout();
                    } else {
                        showTextDialog("没有更多数据");
                    }

                } else {
                    // Page 1 replaces the rows, which is what makes refresh discard old data.
                    // Later pages are appended.
                    if (page == 1) {
                        personnelCustomAdapter.setNewData(personnelCustomerBean.getItems());
                    } else {
                        personnelCustomAdapter.addData(personnelCustomerBean.getItems());
                    }
                    page++;
                }
            }

            @Override
            public void onFailure(String msg) {
                // The base handling runs first, then the header or footer animation is stopped so
                // the list does not stay in its loading state.
                super.onFailure(msg);
                if (mSpringView != null) {
                    mSpringView.onFinishFreshAndLoad();
                }
            }
        };
        // The request body is rebuilt on each call, so it carries the page value at the time of
        // the call.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("id", id);
        hashMap.put("page", page);
        hashMap.put("limit", limit);
        RetrofitUtil.getInstance().getApiService().listUsersCustomerPage(hashMap).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(personnelCustomerBeanBaseObserver);
    }

    private void setEmptyLayout() {
        personnelCustomAdapter.setEmptyView(showEmptyView());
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
                // Resetting to 1 makes the reply replace the list instead of appending to it.
                page = 1;
                queryCustomer();
            }

            @Override
            public void onLoadmore() {
                // Uses the page already advanced by the last non-empty reply, so the next page is
                // requested without changing it here.
                queryCustomer();
            }
        });

        personnelCustomAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(PersonnelCustomersActivity.this, CustomerInfoActivity.class);
                // The position indexes the adapter's current data, so the tapped row's ID is sent
                // as the "id" extra.
                intent.putExtra("id", personnelCustomAdapter.getData().get(position).getID());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroys the last observer when the screen goes away; no new request is started after
        // this.
        if (personnelCustomerBeanBaseObserver != null) {
            personnelCustomerBeanBaseObserver.destroy();
        }
    }
}
