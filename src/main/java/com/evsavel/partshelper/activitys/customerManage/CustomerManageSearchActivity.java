/*
 * Searches customers by name and shows the results in a paged list with pull-to-refresh and
 * load-more. Nothing loads on open: the list fills once a search is submitted from the keyboard or
 * a pull gesture triggers a query. queryCustomer reads the current text of the input box and the
 * shared page counter on every call. A search or a refresh resets page to 1, and each non-empty
 * response advances it.
 */
package com.evsavel.partshelper.activitys.customerManage;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.CustomerManageAdapter;
import com.evsavel.partshelper.bean.CustomerManageBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.SpacesItemDecoration;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * 功能描述：客户搜索
 */
public class CustomerManageSearchActivity extends BaseActivity {
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.img_clear)
    ImageView imgClear;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.springView)
    SpringView mSpringView;
    private CustomerManageAdapter customerManageAdapter;

    /**
     * Next page to request, counted from 1. Only a non-empty response advances it.
     */
    private int page = 1;
    private int limit = 10;
    /**
     * Only one customer observer is kept. Each new query destroys the previous one, and onDestroy
     * destroys the last.
     */
    private BaseObserver<CustomerManageBean> customerManageBeanBaseObserver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_customer_manage_search);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
    }

    @Override
    protected void initData() {

        mSpringView.setHeader(new DefaultHeader(this));
        mSpringView.setFooter(new DefaultFooter(this));

        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        // The adapter starts with no data, and initData issues no query, so the list stays blank
        // until the first search or pull.
        customerManageAdapter = new CustomerManageAdapter(R.layout.item_customer_management, null);
        recyclerView.setAdapter(customerManageAdapter);

        recyclerView.addItemDecoration(new SpacesItemDecoration(2));
    }

    private void queryCustomer() {
        if (customerManageBeanBaseObserver != null) {
            customerManageBeanBaseObserver.destroy();
        }
        customerManageBeanBaseObserver = new BaseObserver<CustomerManageBean>(this, false) {
            @Override
            public void onSuccess(CustomerManageBean entity) {
                // Stops the refresh or load-more animation. The null check covers a response
                // arriving after unbind.
                if (mSpringView != null) {
                    mSpringView.onFinishFreshAndLoad();
                }
                // An empty result at page 1 clears the list and shows the empty view. At a later
                // page it only reports that no more data exists, and page stays as it was.
                if (entity.getItems().size() == 0) {
                    if (page == 1) {
                        customerManageAdapter.setNewData(entity.getItems());
                        setEmptyLayout();
                    } else {
                        showTextDialog("没有更多数据");
                    }
                } else {
                    // Example: the first search returns 10 rows and page becomes 2, then load-more
                    // requests page 2 with the same text and appends its rows.
                    if (page == 1) {
                        customerManageAdapter.setNewData(entity.getItems());
                    } else {
                        customerManageAdapter.addData(entity.getItems());
                    }
                    page++;
                }
            }

            @Override
            public void onFailure(String msg) {
                // A failure keeps page unchanged, so the next load-more retries the same page.
                super.onFailure(msg);
                if (mSpringView != null) {
                    mSpringView.onFinishFreshAndLoad();
                }
            }
        };


        HashMap<String, Object> map = new HashMap<>();
        // The name filter is read from the box at request time. If the box is empty, no
        // CustomerName is sent, so a pull on an empty box lists customers without a name filter.
        if (!StringUtils.isEmpty(etContent.getText().toString())) {
            map.put("CustomerName", etContent.getText().toString());
        }
        map.put("page", page);
        map.put("limit", limit);

        RetrofitUtil.getInstance()
                .getApiService()
                .listCustomerPage(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(customerManageBeanBaseObserver);
    }

    /**
     * 数据为空，显示空布局
     */
    private void setEmptyLayout() {
        // The adapter shows this view in place of rows while its data is empty.
        customerManageAdapter.setEmptyView(showEmptyView());
    }

    @Override
    protected void setListener() {
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                finish();
            }
        });
        imgClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Only clears the text. The results already shown stay until the next query.
                etContent.setText("");
            }
        });
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1 using whatever text is currently in the box.
                page = 1;
                queryCustomer();
            }

            @Override
            public void onLoadmore() {
                queryCustomer();
            }
        });
        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_NULL covers a hardware Enter key and IME_ACTION_SEARCH covers the keyboard's
                // search key. Other editor actions are ignored.
                if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Submitting with an empty box only shows a prompt and does not reset page or
                    // query.
                    if (StringUtils.isEmpty(etContent.getText().toString())) {
                        showTextDialog("请输入搜索内容");
                    } else {
                        page = 1;
                        queryCustomer();
                    }
                }
                // Returning false leaves the event unconsumed, so the editor's default handling
                // for the action still runs.
                return false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Destroys the last customer observer when the screen is torn down.
        super.onDestroy();
        if (customerManageBeanBaseObserver != null) {
            customerManageBeanBaseObserver.destroy();
        }
    }
}
