/*
 * Shows a paged, filterable list of projects in which the user ticks several at once, then hands
 * the choice back to the caller. The caller passes two parallel lists, "ids" (project IDs) and
 * "items" (project beans). Each tap adds an entry to both lists or removes it from both, and the
 * adapter is given the same ids list to draw the checks. Project types are loaded once to fill the
 * filter popup. Each project query depends on the shared page and typeId fields, which the
 * refresh, load-more and filter paths reset or keep. The done button returns both lists with
 * result code 104 and closes the screen.
 */
package com.evsavel.partshelper.activitys.experienceCard;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.MultipeChoseProjectAdapter;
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 多选项目
 */
public class MultipeChoseProjectActivity extends BaseActivity {

    MyTitleBar titleBar;
    TextView tvType;
    LinearLayout layoutChoseType;
    RecyclerView recyclerView;
    SpringView mSpringView;
    TextView tvComplete;
    /**
     * Next page to request. It starts at 1 and is raised only after a non-empty response, so a
     * failed or empty load asks for the same page again.
     */
    private int page = 1;//页码
    private int limit = 10;//条数
    private BaseObserver<ChoseProjectBean> projectManagementBeanBaseObserver;
    private BaseObserver<List<ProjectTypeBean>> projectTypeBeanBaseObserver;
    private MultipeChoseProjectAdapter multipeChoseProjectAdapter;
    private List<String> projectType;
    /**
     * Empty or null means no type filter, because the typeID key is then left out of the query.
     */
    private String typeId;//项目类型id
    /**
     * Type beans in server order. Entry k here matches popup entry k+1, since projectType keeps
     * "全部项目" at index 0.
     */
    private List<ProjectTypeBean> typeBean;

    /**
     * Selected IDs, received from the caller and changed in place; index order stays parallel with
     * items.
     */
    private List<String> ids;
    private List<ChoseProjectBean.ItemsBean> items;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate because getExtras reads tvComplete, so the views
        // must exist by then.
        setContentView(R.layout.activity_multipe_chose_project);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        Intent intent = getIntent();
        // Both extras must be present: ids.size() runs unguarded below and items is used in the
        // tap handler.
        ids = (List<String>) intent.getSerializableExtra("ids");
        items = (List<ChoseProjectBean.ItemsBean>) intent.getSerializableExtra("items");
        // The done button mirrors the selection count: three IDs give "完成（3）" in blue and enabled,
        // while an empty list gives plain "完成" in grey and disabled.
        if (ids.size() > 0) {
            tvComplete.setText("完成（" + ids.size() + "）");
            tvComplete.setTextColor(getResources().getColor(R.color.blue));
            tvComplete.setEnabled(true);
        } else {
            tvComplete.setText("完成");
            tvComplete.setTextColor(getResources().getColor(R.color.black999));
            tvComplete.setEnabled(false);
        }
    }

    @Override
    protected void initData() {
        projectType = new ArrayList<>();
        // Fixed first entry meaning "all types". The type names loaded later are appended after
        // it.
        projectType.add("全部项目");

        mSpringView.setHeader(new DefaultHeader(this));
        mSpringView.setFooter(new DefaultFooter(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter starts with no data and shares the same ids list that the tap handler edits.
        multipeChoseProjectAdapter = new MultipeChoseProjectAdapter(R.layout.item_multipe_chose_project_, null, this, ids);
        recyclerView.setAdapter(multipeChoseProjectAdapter);

        queryProjectType();
        queryProject();
    }

    /**
     * 查询项目类型
     */
    private void queryProjectType() {
        projectTypeBeanBaseObserver = new BaseObserver<List<ProjectTypeBean>>(this, true) {
            @Override
            public void onSuccess(List<ProjectTypeBean> result) {
                // The names are appended in the same order as typeBean, which keeps the popup
                // position to typeBean index mapping (position minus one) correct.
                typeBean = result;
                for (int i = 0; i < result.size(); i++) {
                    projectType.add(result.get(i).getName());
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().queryItemTypeList()
                .subscribeOn(Schedulers.io())//在IO线程进行网络请求
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//回到主线程去处理请求结果
                .subscribe(projectTypeBeanBaseObserver);
    }

    /**
     * 查询项目
     */
    private void queryProject() {
        // The previous request's observer is destroyed before a new one replaces it, so only the
        // latest page or filter result reaches the adapter.
        if (projectManagementBeanBaseObserver != null) {
            projectManagementBeanBaseObserver.destroy();
        }
        projectManagementBeanBaseObserver = new BaseObserver<ChoseProjectBean>(this, true) {
            @Override
            public void onSuccess(ChoseProjectBean result) {
                if (mSpringView != null) {
                    mSpringView.onFinishFreshAndLoad();
                }
                // An empty page 1 clears the list. An empty later page keeps the rows, shows "no
                // more data" and leaves page unchanged.
                if (result.getItems().size() == 0) {
                    if (page == 1) {
                        multipeChoseProjectAdapter.setNewData(result.getItems());
                    } else {
                        showTextDialog("没有更多数据");
                    }
                } else {
                    if (page == 1) {
                        multipeChoseProjectAdapter.setNewData(result.getItems());
                    } else {
                        multipeChoseProjectAdapter.addData(result.getItems());
                    }
                    // After page 1 returns rows, page becomes 2, so the next load-more asks for
                    // rows 11 to 20 at limit 10.
                    page = page + 1;
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                // The pull animation is stopped on failure too; otherwise the header or footer
                // would keep spinning.
                if (mSpringView != null) {
                    mSpringView.onFinishFreshAndLoad();
                }
            }
        };
        HashMap<String, Object> map = new HashMap<>();
        if (!StringUtils.isEmpty(typeId)) {
            map.put("typeID", typeId);
        }
        map.put("page", page);
        map.put("limit", limit);
        RetrofitUtil.getInstance().getApiService().listItemPage(map)
                .subscribeOn(Schedulers.io())//在IO线程进行网络请求
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//回到主线程去处理请求结果
                .subscribe(projectManagementBeanBaseObserver);
    }


    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1 so that onSuccess replaces the data instead of
                // appending to it.
                page = 1;
                queryProject();
            }

            @Override
            public void onLoadmore() {
                queryProject();
            }
        });
        layoutChoseType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                MyBottomPopup myBottomPopup = new MyBottomPopup(MultipeChoseProjectActivity.this, projectType);
                myBottomPopup.showPopWindow();
                myBottomPopup.setLvClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Position 0 is "全部项目" and clears the filter; position 2, for example,
                        // selects typeBean.get(1).
                        if (position == 0) {
                            typeId = "";
                        } else {
                            typeId = typeBean.get(position - 1).getId();
                        }
                        tvType.setText(projectType.get(position));
                        myBottomPopup.dismissPop();
                        // A new filter starts from page 1 so that the filtered results replace the
                        // old list.
                        page = 1;
                        queryProject();
                    }
                });
            }
        });
        multipeChoseProjectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a project toggles it: the ID and the matching bean are removed together
                // or added together, keeping both lists the same length.
                if (ids.contains(multipeChoseProjectAdapter.getData().get(position).getID())) {
                    //包含，移除
                    ids.remove(multipeChoseProjectAdapter.getData().get(position).getID());
                    for (int i = 0; i < items.size(); i++) {
                        // Only the first bean with a matching ID is removed, matching the single
                        // ID removed from ids.
                        if (StringUtils.isEquals(items.get(i).getID(), multipeChoseProjectAdapter.getData().get(position).getID())) {
                            items.remove(i);
                            break;
                        }
                    }
                } else {
                    //不包含，添加
                    ids.add(multipeChoseProjectAdapter.getData().get(position).getID());
                    items.add(multipeChoseProjectAdapter.getData().get(position));
                }
                if (ids.size() > 0) {
                    tvComplete.setText("完成（" + ids.size() + "）");
                    tvComplete.setTextColor(getResources().getColor(R.color.blue));
                    tvComplete.setEnabled(true);
                } else {
                    tvComplete.setText("完成");
                    tvComplete.setTextColor(getResources().getColor(R.color.black999));
                    tvComplete.setEnabled(false);
                }
                // The adapter is handed the updated ids so the row checks redraw to match.
                multipeChoseProjectAdapter.setChecked(ids);
            }
        });
        tvComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The launching intent is reused as the result carrier. Result code 104 is the
                // value NewExperienceCardActivity checks for.
                Intent intent = getIntent();
                intent.putExtra("ids", (Serializable) ids);
                intent.putExtra("items", (Serializable) items);
                setResult(104, intent);
                finish();
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both observers are destroyed when the screen closes, so late responses no longer update
        // it.
        if (projectManagementBeanBaseObserver != null) {
            projectManagementBeanBaseObserver.destroy();
        }
        if (projectTypeBeanBaseObserver != null) {
            projectTypeBeanBaseObserver.destroy();
        }
    }

}
