/*
 * Shows a draggable list of projects and sends the order the user picks to the server. initData
 * sets up the list, adapter and drag helper, then loads projects whose recommendedLocation is 3
 * and state is 1. A successful load records each item's sortId, in load order, in loadedSortIds
 * and shows the items. Dragging and the top and down buttons change the adapter's data list in
 * place. Submit pairs the current order of ids with the loaded sortIds and posts them; on success
 * the hosting activity closes. Request observers are kept in fields so they can be destroyed on
 * re-query and in onDestroy.
 */
package com.evsavel.partshelper.fragments.projectManagement;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.adapters.ProjectManagementSortAdapter;
import com.evsavel.partshelper.bean.ProjectManagementSortBean;
import com.evsavel.partshelper.fragments.BaseFragment;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.DragProjectItem;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.views.SpacesItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 项目排序
 */
public class NewProjectSortFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    private ProjectManagementSortAdapter projectManagementSortAdapter;
    private BaseObserver<Object> objectBaseObserver;
    private BaseObserver<ProjectManagementSortBean> projectAllBeanBaseObserver;
    /**
     * Holds the sortIds in the order the server returned them. Reordering never touches this list,
     * so slot i keeps the i-th loaded sortId. Submit indexes it by adapter position, so it must
     * have as many entries as the adapter's data.
     */
    private final List<String> loadedSortIds = new ArrayList<>();

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_new_project_sort;
    }

    @Override
    protected void getExtras() {

    }

    @Override
    protected void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new SpacesItemDecoration(4));
        // The adapter starts with no data; setNewData fills it once the query returns.
        projectManagementSortAdapter = new ProjectManagementSortAdapter(R.layout.item_project_management_sort, null, getContext());
        recyclerView.setAdapter(projectManagementSortAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new DragProjectItem(projectManagementSortAdapter));//拖动功能
        itemTouchHelper.attachToRecyclerView(recyclerView);
        // The query runs only after the adapter exists, because its success callback writes to
        // that adapter.
        queryProjectManagement();
    }

    /**
     * 查询项目管理
     */
    private void queryProjectManagement() {
        // Any earlier request's observer is destroyed before a new one replaces the field, so only
        // the newest load's result is handled.
        if (projectAllBeanBaseObserver != null)
            projectAllBeanBaseObserver.destroy();
        projectAllBeanBaseObserver = new BaseObserver<ProjectManagementSortBean>(getContext(), false) {

            @Override
            public void onSuccess(ProjectManagementSortBean projectDockingBean) {
                // On an empty result, loadedSortIds keeps whatever it held before, and only the
                // empty view is shown.
                if (projectDockingBean.getItemlist().size() > 0) {
                    // The list is cleared before refilling so ids from an earlier load cannot
                    // shift the indexes used by submit.
                    loadedSortIds.clear();
                    for (int i = 0; i < projectDockingBean.getItemlist().size(); i++) {
                        loadedSortIds.add(projectDockingBean.getItemlist().get(i).getSortId());
                    }
                    projectManagementSortAdapter.setNewData(projectDockingBean.getItemlist());
                } else {
                    setEmptyLayout();
                }
            }
        };
        Map<String, Object> map = new HashMap<>();
        //推荐位置
        map.put("recommendedLocation", "3");
        map.put("state", "1");
        // The request runs on an IO thread, and its result comes back on the main thread, where
        // the adapter may be updated.
        RetrofitUtil.getInstance().getApiService().queryitemNoPageList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(projectAllBeanBaseObserver);
    }

    private void setEmptyLayout() {
        projectManagementSortAdapter.setEmptyView(showEmptyView());
    }

    @Override
    protected void setListener() {
        projectManagementSortAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.img_top:
                        //置顶 将这条数据移除并添加到第一位
                        projectManagementSortAdapter.getData().add(0, projectManagementSortAdapter.getData().remove(position));
                        projectManagementSortAdapter.notifyDataSetChanged();
                        break;
                    case R.id.img_down:
                        //下移, 最后一条无法再下移
                        if (position + 1 < projectManagementSortAdapter.getData().size()) {
                            Collections.swap(projectManagementSortAdapter.getData(), position, position + 1);
                            projectManagementSortAdapter.notifyDataSetChanged();
                        }
                        break;
                }
            }
        });

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //防止暴力点击
                if (NoDoubleClickUtils.isDoubleClick()) return;
                // Fewer than two items gives nothing to reorder, so a dialog is shown and no
                // request is sent.
                if (projectManagementSortAdapter.getData().size() > 1) {
                    StringBuilder idSb = new StringBuilder();
                    StringBuilder sortIdSb = new StringBuilder();
                    // Builds two comma-joined lists in display order. Each position takes the
                    // sortId that was loaded at that position, and the server pairs them by index.
                    // For example, loaded items (id 7, sortId 2) and (id 3, sortId 1), once
                    // swapped, give ids "3,7" and sortIds "2,1".
                    for (int i = 0; i < projectManagementSortAdapter.getData().size(); i++) {
                        String id = projectManagementSortAdapter.getData().get(i).getId();
                        // The user's order affects only the ids. The sortIds stay in loaded order,
                        // so the server receives the same set of sortIds reassigned to the new
                        // positions.
                        String sortId = loadedSortIds.get(i);
                        idSb.append(id + ",");
                        sortIdSb.append(sortId + ",");
                    }
                    // The loop leaves a trailing comma, so "3,7," becomes "3,7" here.
                    if (idSb.length() > 0) {
                        idSb.deleteCharAt(idSb.length() - 1);
                    }
                    if (sortIdSb.length() > 0) {
                        sortIdSb.deleteCharAt(sortIdSb.length() - 1);
                    }
                    updateItemSort(idSb.toString(), sortIdSb.toString());
                } else {
                    showTextDialog("数据少于两条,无法排序");
                }
            }
        });
    }

    //更新排序
    private void updateItemSort(String idSb, String sortIdSb) {
        // On success a toast confirms the update and the hosting activity is finished, which
        // leaves this screen.
        objectBaseObserver = new BaseObserver<Object>(getContext(), true) {
            @Override
            public void onSuccess(Object o) {
                Toast.makeText(NewProjectSortFragment.this.getContext(), "更新排序成功", Toast.LENGTH_SHORT).show();
                NewProjectSortFragment.this.getActivity().finish();
            }
        };
        Map<String, Object> map = new HashMap<>();
        // Both strings hold the same number of comma-separated entries, one pair per list
        // position.
        map.put("ids", idSb);
        map.put("sortIds", sortIdSb);
        RetrofitUtil.getInstance().getApiService().updateMarketingItemSort(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(objectBaseObserver);
    }

    @Override
    public void onDestroy() {
        // objectBaseObserver stays null until the user first submits, and
        // projectAllBeanBaseObserver until the first query, so both are null-checked before being
        // destroyed.
        super.onDestroy();
        if (objectBaseObserver != null)
            objectBaseObserver.destroy();
        if (projectAllBeanBaseObserver != null)
            projectAllBeanBaseObserver.destroy();
    }
}
