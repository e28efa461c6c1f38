/*
 * Lets the user pick a consultant for a customer from a paged, searchable list and assigns them
 * after a confirmation dialog. queryCounselor requests the current page, adding a Name filter when
 * the search box has text, and its observer replaces or appends items and advances page. A
 * confirmed item tap calls allocation with the consultant's id and the customerID extra; success
 * posts an EventBean, shows a toast and finishes. setListener registers the item click on the
 * adapter, so initData must have created the adapter first.
 */
package com.evsavel.partshelper.activitys.customerManage;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.ServiceConsultantAdapter;
import com.evsavel.partshelper.bean.EventBean;
import com.evsavel.partshelper.bean.ServiceConsultantBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyMessageDialog;
import com.evsavel.partshelper.views.MyTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 *  描述        添加顾问
 */
public class ServiceConsultantActivity extends BaseActivity {
    MyTitleBar titleBar;
    EditText etSearch;
    ImageView imgClose;
    RecyclerView recyclerView;
    SpringView mSpringView;
    /**
     * Next page to request: 1 at start, reset to 1 by refresh and by a new search, and incremented
     * only after a non-empty page.
     */
    private int page = 1;
    private int limit = 10;
    private ServiceConsultantAdapter serviceConsultantAdapter;
    private BaseObserver<ServiceConsultantBean> serviceConsultantBeanBaseObserver;
    private BaseObserver<Object> objectBaseObserver;
    private String customerID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_service_consultant);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        customerID = getIntent().getStringExtra("customerID");
    }

    @Override
    protected void initData() {
        mSpringView.setHeader(new DefaultHeader(this));
        mSpringView.setFooter(new DefaultFooter(this));
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        serviceConsultantAdapter = new ServiceConsultantAdapter(R.layout.item_service_consultant, null);
        recyclerView.setAdapter(serviceConsultantAdapter);
        queryCounselor();
    }

    private void queryCounselor() {
        // onDestroy only destroys the observer currently stored, so the previous one is destroyed
        // before the field is overwritten.
        if (serviceConsultantBeanBaseObserver != null) {
            serviceConsultantBeanBaseObserver.destroy();
        }
        serviceConsultantBeanBaseObserver = new BaseObserver<ServiceConsultantBean>(this, true) {
            @Override
            public void onSuccess(ServiceConsultantBean serviceConsultantBean) {
                if (mSpringView != null)
                    mSpringView.onFinishFreshAndLoad();
                // An empty first page clears the list and shows the empty view; an empty later
                // page just shows a notice and keeps page as it is, so the next pull-up asks for
                // that page again. Example: a search yielding 10 items sets page to 2; pulling up
                // sends page 2; 3 items come back and page becomes 3.
                if (serviceConsultantBean.getItems().size() == 0) {
                    if (page == 1) {
                        serviceConsultantAdapter.setNewData(serviceConsultantBean.getItems());
                        setEmptyLayout();
                    } else {
                        showTextDialog("没有更多数据");
                    }
                } else {
                    if (page == 1) {
                        serviceConsultantAdapter.setNewData(serviceConsultantBean.getItems());
                    } else {
                        serviceConsultantAdapter.addData(serviceConsultantBean.getItems());
                    }
                    page++;
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                // Stops the refresh or load animation on failure too, after the base handling; the
                // null check covers a response that arrives after the views were unbound.
                if (mSpringView != null)
                    mSpringView.onFinishFreshAndLoad();
            }
        };

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("page", page);
        paramsMap.put("limit", limit);
        // The filter is read from the box on every request, so a load-more after the text was
        // edited without a search action pages through the new filter from the old page number.
        if (!StringUtils.isEmpty(etSearch.getText().toString())) {
            paramsMap.put("Name", etSearch.getText().toString());
        }
        RetrofitUtil.getInstance().getApiService().listRoleNamePage(paramsMap)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(serviceConsultantBeanBaseObserver);
    }

    private void setEmptyLayout() {
        serviceConsultantAdapter.setEmptyView(showEmptyView());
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
                page = 1;
                queryCounselor();
            }

            @Override
            public void onLoadmore() {
                queryCounselor();
            }
        });

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early when isDoubleClick reports a repeated tap.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Clearing the text does not reload the list; the next refresh or load-more goes
                // out without a Name filter.
                etSearch.setText("");
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // An empty box shows a prompt instead of searching; a non-empty one restarts from
                // page 1 with the new filter.
                if (StringUtils.isEmpty(etSearch.getText().toString())) {
                    showTextDialog("请输入搜索内容");
                } else {
                    page = 1;
                    queryCounselor();
                }

                // Returning false leaves the editor action unhandled, so the keyboard's default
                // behaviour for that action still runs.
                return false;
            }
        });

        serviceConsultantAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                final MyMessageDialog myMessageDialog = new MyMessageDialog(ServiceConsultantActivity.this);
                myMessageDialog.setTitle("提示");
                myMessageDialog.setMessage("是否将访客分配给  " + serviceConsultantAdapter.getData().get(position).getName() + " 顾问");
                myMessageDialog.setYesOnclickListener("确定", new MyMessageDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        // The dialog is dismissed before the request starts; the activity finishes
                        // only once allocation succeeds.
                        myMessageDialog.dismiss();
                        allocation(serviceConsultantAdapter.getData().get(position).getID());
                    }
                });

                myMessageDialog.setNoOnclickListener("取消", new MyMessageDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        myMessageDialog.dismiss();
                    }
                });
                myMessageDialog.show();
            }
        });
    }

    /**
     * Sends customerID from the intent and the chosen managerId to addCustomerManager; on failure
     * only the observer's inherited handling runs and the activity stays open.
     */
    private void allocation(String managerId) {
        objectBaseObserver = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object o) {
                // A plain EventBean without a message is posted, not sticky, so only subscribers
                // registered at this moment receive it.
                EventBus.getDefault().post(new EventBean());
                Toast.makeText(ServiceConsultantActivity.this, "分配成功", Toast.LENGTH_SHORT).show();
                finish();
            }
        };
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("customerID", customerID);
        paramsMap.put("managerID", managerId);
        RetrofitUtil.getInstance().getApiService().addCustomerManager(paramsMap)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(objectBaseObserver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Either field may still be null if its request was never made, for example when no
        // consultant was assigned.
        if (objectBaseObserver != null)
            objectBaseObserver.destroy();
        if (serviceConsultantBeanBaseObserver != null)
            serviceConsultantBeanBaseObserver.destroy();
    }
}
