/*
 * Loads rows from the server with fixed filters and shows them in a vertical list that the user
 * can reorder by dragging, by moving a row down one step, or by moving it to the top. The sortId
 * values from the load are kept in load order. On submit, the row ids in their displayed order are
 * paired by position with those sortIds and sent as two comma-joined strings. A successful update
 * shows a toast and finishes the host activity. Both request observers are kept in fields so that
 * a reload or onDestroy can destroy them.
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

public class HotProjectSortFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    private ProjectManagementSortAdapter projectManagementSortAdapter;
    private BaseObserver<Object> objectBaseObserver;
    private BaseObserver<ProjectManagementSortBean> projectAllBeanBaseObserver;
    // Sort values in the order the rows were loaded; submitted positions take these in turn.
    private List<String> loadedSortIds = new ArrayList<>();

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_hot_project_sort;
    }

    @Override
    protected void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new SpacesItemDecoration(4));
        projectManagementSortAdapter = new ProjectManagementSortAdapter(R.layout.item_project_management_sort, null, getContext());
        recyclerView.setAdapter(projectManagementSortAdapter);
        // Drag gestures go through a DragProjectItem callback built on the same adapter, and the
        // submit loop reads whatever order is left in the adapter's data.
        ItemTouchHelper helper = new ItemTouchHelper(new DragProjectItem(projectManagementSortAdapter));
        helper.attachToRecyclerView(recyclerView);
        queryProjectManagement();
    }

    //搜索出所有栏目
    private void queryProjectManagement() {
        // The earlier query's observer is destroyed before the field is overwritten, so the field
        // only ever holds the latest one for onDestroy.
        if (projectAllBeanBaseObserver != null) {
            projectAllBeanBaseObserver.destroy();
        }
        projectAllBeanBaseObserver = new BaseObserver<ProjectManagementSortBean>(getContext(), false) {
            @Override
            public void onSuccess(ProjectManagementSortBean projectManagementSortBean) {
                // Only a non-empty result replaces the adapter data and loadedSortIds; an empty
                // result leaves both as they were and just sets the empty view.
                if (projectManagementSortBean.getItemlist().size() > 0) {
                    projectManagementSortAdapter.setNewData(projectManagementSortBean.getItemlist());
                    // A fresh list keeps sortIds from an earlier load from carrying over, and its
                    // size matches the row count; the moves only reorder rows, so
                    // loadedSortIds.get(i) stays in range in the submit loop.
                    loadedSortIds = new ArrayList<>();
                    for (ProjectManagementSortBean.ItemlistBean bean : projectManagementSortBean.getItemlist()) {
                        loadedSortIds.add(bean.getSortId());
                    }
                } else {
                    setEmptyLayout();
                }
            }
        };
        HashMap<String, Object> hashMap = new HashMap<>();
        // Both filters are sent as the string "1", not as numbers.
        hashMap.put("recommendedLocation", "1");
        hashMap.put("state", "1");
        RetrofitUtil.getInstance().getApiService()
                .queryitemNoPageList(hashMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(projectAllBeanBaseObserver);
    }

    /**
     * 设置空视图
     */
    private void setEmptyLayout() {
        projectManagementSortAdapter.setEmptyView(showEmptyView());
    }

    @Override
    protected void getExtras() {

    }

    @Override
    protected void setListener() {
        projectManagementSortAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.img_down:
                        // The bottom row's down arrow does nothing; with 3 rows, position 2 gives
                        // 3 < 3, which is false, so no swap happens.
                        if (position + 1 < projectManagementSortAdapter.getData().size()) {
                            Collections.swap(projectManagementSortAdapter.getData(), position, position + 1);
                            projectManagementSortAdapter.notifyDataSetChanged();
                        }
                        break;
                    case R.id.img_top:
                        // Moving a row to the top shifts every row above it down by one, so [A, B,
                        // C] with top pressed on C becomes [C, A, B], unlike the single-step swap
                        // used for down.
                        ProjectManagementSortBean.ItemlistBean itemlistBean = projectManagementSortAdapter.getData().remove(position);
                        projectManagementSortAdapter.getData().add(0, itemlistBean);
                        projectManagementSortAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A quick repeat tap returns here, so the update is not sent twice.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // With zero or one row there is nothing to reorder, so a dialog is shown and no
                // request is made.
                if (projectManagementSortAdapter.getData().size() > 1) {
                    StringBuilder stringBuilder = new StringBuilder();
                    StringBuilder sortidBuilder = new StringBuilder();
                    // Ids follow the displayed order, and each position takes the sortId that
                    // position had when loaded. For example, rows (id 5, sortId 1) and (id 7,
                    // sortId 2) shown in swapped order send ids "7,5" and sortIds "1,2".
                    for (int i = 0; i < projectManagementSortAdapter.getData().size(); i++) {
                        String id = projectManagementSortAdapter.getData().get(i).getId();
                        String sortId = loadedSortIds.get(i);
                        stringBuilder.append(id + ",");
                        sortidBuilder.append(sortId + ",");
                    }
                    // Each entry was appended with a trailing comma, so only the last comma is
                    // removed, giving "7,5" rather than "7,5,".
                    if (stringBuilder.length() > 0) {
                        stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                    }
                    if (sortidBuilder.length() > 0) {
                        sortidBuilder.deleteCharAt(sortidBuilder.length() - 1);
                    }
                    updateItemSort(stringBuilder.toString(), sortidBuilder.toString());
                } else {
                    showTextDialog("数据少于两条,无法排序");
                }
            }
        });
    }

    /**
     * 修改顺序
     */
    private void updateItemSort(String ids, String sortIds) {
        // This observer is not destroyed before being replaced here; a later submit simply
        // overwrites the field, and only the most recent one is destroyed in onDestroy.
        objectBaseObserver = new BaseObserver<Object>(getContext(), true) {
            @Override
            public void onSuccess(Object o) {
                // A successful update closes the whole activity, not just this fragment, so the
                // list is not reloaded afterwards.
                Toast.makeText(getContext(), "更新排序成功", Toast.LENGTH_SHORT).show();
                getActivity().finish();
            }
        };
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("ids", ids);
        hashMap.put("sortIds", sortIds);
        RetrofitUtil.getInstance().getApiService()
                .updateMarketingItemSort(hashMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(objectBaseObserver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Either observer can still be null if its request never started, for example when submit
        // was never pressed.
        if (objectBaseObserver != null) {
            objectBaseObserver.destroy();
        }
        if (projectAllBeanBaseObserver != null) {
            projectAllBeanBaseObserver.destroy();
        }
    }
}
