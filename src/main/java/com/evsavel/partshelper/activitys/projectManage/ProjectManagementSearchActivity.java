/*
 * Searches service projects by name one page at a time and lists them. A keyboard search action or
 * a pull-down refresh resets page to 1 and calls queryProject; pulling up to load more calls it
 * with the current page. queryProject sends the trimmed text, page and limit to the project list
 * API. Its observer then replaces the list for page 1 or appends to it for later pages, and
 * advances page after a non-empty result. Tapping a row opens the details screen for that project.
 */
package com.evsavel.partshelper.activitys.projectManage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.ProjectManagementAdapter;
import com.evsavel.partshelper.bean.ProjectManagementBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.KeyboardSearchUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 项目搜索: pages through the service projects whose name matches the typed text; a row opens
 * the project's details.
 */
public class ProjectManagementSearchActivity extends BaseActivity {

    EditText etContent;
    ImageView imgClear;
    TextView tvCancle;
    RecyclerView recyclerView;
    SpringView mSpringView;

    /**
     * page is 1-based and names the next page to request. With limit 10, a first search returning
     * 10 items sets page to 2. A load-more that returns nothing shows 没有更多数据 and leaves page at 2,
     * so the next load-more asks for page 2 again.
     */
    private int page = 1, limit = 10;
    /**
     * Only the latest observer is kept: queryProject destroys the previous one before replacing
     * it, and onDestroy destroys the last one.
     */
    private BaseObserver<ProjectManagementBean> mProjectObserver;
    private ProjectManagementAdapter projectManagementAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_project_management_search);
        etContent = findViewById(R.id.et_content);
        imgClear = findViewById(R.id.img_clear);
        tvCancle = findViewById(R.id.tv_cancle);
        recyclerView = findViewById(R.id.recyclerView);
        mSpringView = findViewById(R.id.springView);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {

    }

    @Override
    protected void initData() {
        mSpringView.setHeader(new DefaultHeader(this));
        mSpringView.setFooter(new DefaultFooter(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data, and no query runs here, so results appear only after
        // the first search or refresh.
        projectManagementAdapter = new ProjectManagementAdapter(R.layout.item_project_management, null, this);
        recyclerView.setAdapter(projectManagementAdapter);
    }

    private void queryProject() {
        if (mProjectObserver != null) {
            mProjectObserver.destroy();
        }
        mProjectObserver = new BaseObserver<ProjectManagementBean>(this, true) {
            @Override
            public void onSuccess(ProjectManagementBean bean) {
                // Stops the header or footer animation, whichever gesture started this query.
                if (mSpringView != null) {
                    mSpringView.onFinishFreshAndLoad();
                }
                // Page advances only after a non-empty page, as in the project lists.
                if (bean.getItems().size() == 0) {
                    if (page == 1) {
                        // An empty first page still replaces the list, so the results of an
                        // earlier search are cleared before the empty view appears.
                        projectManagementAdapter.setNewData(bean.getItems());
                        projectManagementAdapter.setEmptyView(showEmptyView());
                    } else {
                        showTextDialog("没有更多数据");
                    }
                } else {
                    if (page == 1) {
                        projectManagementAdapter.setNewData(bean.getItems());
                    } else {
                        projectManagementAdapter.addData(bean.getItems());
                    }
                    page++;
                }
            }

            @Override
            public void onFailure(String message) {
                // page is left unchanged on failure, so a retry asks for the same page again.
                super.onFailure(message);
                if (mSpringView != null) {
                    mSpringView.onFinishFreshAndLoad();
                }
            }
        };
        Map<String, Object> map = new HashMap<>();
        // The text is trimmed, and an empty box still sends an empty name rather than skipping the
        // request.
        map.put("name", etContent.getText().toString().trim());
        map.put("page", page);
        map.put("limit", limit);
        // The request runs on an io thread and the observer is called on the main thread, which
        // the observer needs because it updates views.
        RetrofitUtil.getInstance().getApiService().queryitemList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mProjectObserver);
    }

    @Override
    protected void setListener() {
        // Refresh restarts at page 1, while load more relies on page having been advanced by the
        // last non-empty result.
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                queryProject();
            }

            @Override
            public void onLoadmore() {
                queryProject();
            }
        });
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
                // Only the text is cleared; the list keeps the last results until the next search.
                etContent.setText("");
            }
        });
        // The editor's search action starts a new search from page 1 with the current text.
        new KeyboardSearchUtils(etContent).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                page = 1;
                queryProject();
            }
        });
        // projectManagementAdapter is created in initData, so initData must have run before
        // setListener or this line meets a null adapter.
        projectManagementAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProjectManagementBean.ItemsBean itemsBean = projectManagementAdapter.getItem(position);
                Intent intent = new Intent(ProjectManagementSearchActivity.this, ProjectManagementDetailsActivity.class);
                // Same extras as a row of the project lists.
                if (itemsBean.getRecommendedLocation() == 4) {
                    intent.putExtra("member", true);
                }
                intent.putExtra("id", itemsBean.getId());
                intent.putExtra("share", true);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroys the observer of the last query, if any query was made.
        if (mProjectObserver != null) {
            mProjectObserver.destroy();
        }
    }
}
