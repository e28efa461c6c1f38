/*
 * Shows a paged, filterable list of items and lets the user pick one, then returns the chosen id
 * and item to the caller. initData sets up the list and starts two requests: one for the item
 * types that fill the filter menu, and one for the first page of items. A single page counter
 * drives paging. Refresh and a filter change reset it to 1, and it moves forward only when a
 * non-empty page arrives. The id and item passed in by the caller stay selected until the user
 * taps another row.
 */
package com.evsavel.partshelper.activitys.groupBooking;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.SingleChoseProjectAdapter;
import com.evsavel.partshelper.bean.ChoseProjectBean;
import com.evsavel.partshelper.bean.ProjectTypeBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyBottomPopup;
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

public class SingleChoseProjectActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.layout_chose_type)
    LinearLayout layoutChoseType;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.springView)
    SpringView mSpringView;
    @BindView(R.id.tv_complete)
    TextView tvComplete;

    private BaseObserver<List<ProjectTypeBean>> projectTypeBeanBaseObserver;
    private BaseObserver<ChoseProjectBean> projectManagementBeanBaseObserver;

    private SingleChoseProjectAdapter singleChoseProjectAdapter;
    /**
     * Next page to request; it starts at 1 and, after each non-empty reply, points one past the
     * last page loaded.
     */
    private int page = 1;
    private int limit = 10;
    /**
     * Type filter; the "all" menu entry sets it to empty, and then no typeID is sent.
     */
    private String typeId;
    private List<String> projectType;
    /**
     * Menu label i, for i of 1 or more, matches typeBean entry i - 1, because label 0 in
     * projectType is the fixed "all" entry.
     */
    private List<ProjectTypeBean> typeBean;
    private String id;
    private ChoseProjectBean.ItemsBean item;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_single_chose_project);
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void getExtras() {
        // 从intent取出id和itemBean
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        // Both may be null when no item was preselected; the complete button then refuses to
        // finish until a row is tapped.
        item = (ChoseProjectBean.ItemsBean) intent.getSerializableExtra("item");
    }

    @Override
    protected void initData() {
        projectType = new ArrayList<>();
        projectType.add("全部项目");
        mSpringView.setHeader(new DefaultHeader(this));
        mSpringView.setFooter(new DefaultFooter(this));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        // The adapter starts with no data and gets the caller's id; later selections are passed to
        // it through setChecked.
        singleChoseProjectAdapter = new SingleChoseProjectAdapter(R.layout.item_multipe_chose_project_, null, SingleChoseProjectActivity.this, id);
        recyclerView.setAdapter(singleChoseProjectAdapter);
        // Both requests start together; if the filter menu opens before the type list arrives, it
        // holds only the "all" entry.
        queryProjectType();
        queryProject();
    }


    private void queryProjectType() {
        projectTypeBeanBaseObserver = new BaseObserver<List<ProjectTypeBean>>(this, true) {
            @Override
            public void onSuccess(List<ProjectTypeBean> itemTypeBeans) {
                typeBean = itemTypeBeans;
                for (int i = 0; i < itemTypeBeans.size(); i++) {
                    // Labels are appended after the fixed first entry; queryProjectType is called
                    // only from initData, so they are added once.
                    projectType.add(itemTypeBeans.get(i).getName());
                }
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryItemTypeList()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(projectTypeBeanBaseObserver);
    }

    private void queryProject() {
        if (null != projectManagementBeanBaseObserver) {
            // The previous list observer is destroyed before being replaced, so at most one list
            // request observer is held at a time.
            projectManagementBeanBaseObserver.destroy();
        }
        projectManagementBeanBaseObserver = new BaseObserver<ChoseProjectBean>(this, true) {

            @Override
            public void onSuccess(ChoseProjectBean bean) {
                if (mSpringView != null) {
                    // The refresh indicator is stopped on both success and failure; the null check
                    // covers a reply that arrives after unbind has cleared the view.
                    mSpringView.onFinishFreshAndLoad();
                }

                // Example: page 1 returns 10 items, so the list is replaced and page becomes 2;
                // load more returns 4, so they are appended and page becomes 3; the next load more
                // returns 0, so the "no more data" dialog shows and page stays 3. An empty first
                // page clears the list instead.
                if (bean.getItems().size() == 0) {
                    if (page == 1) {
                        singleChoseProjectAdapter.setNewData(bean.getItems());
                    } else {
                        showTextDialog("没有更多数据");
                    }
                } else {
                    if (page == 1) {
                        singleChoseProjectAdapter.setNewData(bean.getItems());
                    } else {
                        singleChoseProjectAdapter.addData(bean.getItems());
                    }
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

        HashMap<String, Object> projectManagementMap = new HashMap<>();
        // An unset or empty filter sends no typeID key at all, rather than an empty one.
        if (!StringUtils.isEmpty(typeId)) {
            projectManagementMap.put("typeID", typeId);
        }
        projectManagementMap.put("page", page);
        projectManagementMap.put("limit", limit);
        RetrofitUtil.getInstance()
                .getApiService()
                .listItemPage(projectManagementMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(projectManagementBeanBaseObserver);
    }

    @Override
    protected void setListener() {
        mSpringView.setListener(new SpringView.OnFreshListener() {

            @Override
            public void onRefresh() {
                page = 1;
                queryProject();
            }

            @Override
            public void onLoadmore() {
                // Load more reuses the current page value, which already points past the last page
                // received.
                queryProject();
            }
        });

        layoutChoseType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                final MyBottomPopup myBottomPopup = new MyBottomPopup(SingleChoseProjectActivity.this, projectType);
                myBottomPopup.showPopWindow();
                myBottomPopup.setLvClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Position 0 never touches typeBean, so it works even before the type list
                        // has loaded.
                        if (position == 0) {
                            typeId = "";
                        } else {
                            typeId = typeBean.get(position - 1).getId();
                        }

                        tvType.setText(projectType.get(position));
                        myBottomPopup.dismissPop();
                        // A filter change restarts at page 1, so the filtered results replace the
                        // list instead of being appended to it.
                        page = 1;
                        queryProject();
                    }
                });
            }
        });

        singleChoseProjectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //选中点击的项目
                id = singleChoseProjectAdapter.getData().get(position).getID();
                // The adapter is told the checked id, and the row's bean is kept so it can be
                // returned whole.
                singleChoseProjectAdapter.setChecked(singleChoseProjectAdapter.getData().get(position).getID());
                item = singleChoseProjectAdapter.getData().get(position);
            }
        });

        tvComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Selection is required; with no id, neither from the caller nor from a tap, the
                // screen stays open.
                if (StringUtils.isEmpty(id)) {
                    showTextDialog("请选择项目");
                    return;
                }
                //获取intent，编辑提交参数
                Intent intent = getIntent();
                // The result reuses the launching intent, so any other extras it carried go back
                // too, with id and item overwritten.
                intent.putExtra("id", id);
                intent.putExtra("item", item);

                // The caller has to check for result code 105 to read the selection.
                setResult(105, intent);
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both observers are destroyed here, since a list or type request may still be in flight
        // when the screen closes.
        if (projectManagementBeanBaseObserver != null) {
            projectManagementBeanBaseObserver.destroy();
        }
        if (projectTypeBeanBaseObserver != null) {
            projectTypeBeanBaseObserver.destroy();
        }
    }
}
