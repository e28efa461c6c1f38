/*
 * Loads the projects that match recommendedLocation "2" and state "1", lets the user reorder them,
 * and posts the new order. The load's success handler fills the shared adapter and also records
 * each row's sort value, in load order, in loadedSortIds. The row buttons reorder the adapter's
 * list in place. Submit then pairs the id at each display position with the loaded sort value at
 * that same position, so the original sort values stay with the positions, not with the rows. A
 * successful update shows a toast and finishes the host activity.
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
import com.evsavel.partshelper.bean.BaseBean;
import com.evsavel.partshelper.bean.ProjectManagementSortBean;
import com.evsavel.partshelper.fragments.BaseFragment;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.DragProjectItem;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.views.SpacesItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * 项目管理-精选项目  排序
 */

public class FeatureProjectSortFragment extends BaseFragment {


    /**
     * Set by FeatureProjectSortFragment_ViewBinding; initData uses it right away, so binding must
     * come first.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Holds the current order: the row buttons change its data list and the submit handler reads
     * it.
     */
    private ProjectManagementSortAdapter projectManagementSortAdapter;
    /**
     * Kept in a field so a repeated load and onDestroy can destroy the outstanding observer.
     */
    private BaseObserver<ProjectManagementSortBean> projectAllBeanBaseObserver;
    private BaseObserver<Object> objectBaseObserver;
    /**
     * Sort values of the rows in the order they were loaded, handed out again by display position.
     */
    private final List<String> loadedSortIds = new ArrayList<>();

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_feature_project_sort;
    }

    @Override
    protected void getExtras() {

    }

    @Override
    protected void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new SpacesItemDecoration(4));

        // Created with null data and stays empty until the load succeeds.
        projectManagementSortAdapter = new ProjectManagementSortAdapter(R.layout.item_project_management_sort, null, getContext());
        recyclerView.setAdapter(projectManagementSortAdapter);
        ItemTouchHelper.Callback callback = new DragProjectItem(projectManagementSortAdapter);
// 用Callback构造ItemtouchHelper
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
// 调用ItemTouchHelper的attachToRecyclerView方法建立联系
        touchHelper.attachToRecyclerView(recyclerView);

        // Started only after the adapter is set, because the success handler writes into it.
        queryProjectManagement();
    }

    private void queryProjectManagement() {

        // The earlier observer is destroyed before the field is replaced.
        if (projectAllBeanBaseObserver != null) {
            projectAllBeanBaseObserver.destroy();
        }

        projectAllBeanBaseObserver = new BaseObserver<ProjectManagementSortBean>(this.getContext(), false) {
            @Override
            public void onSuccess(ProjectManagementSortBean response) {

                // On a non-empty response the sort values are recorded before the rows reach the
                // adapter: rows A(sort 10), B(sort 20), C(sort 30) give loadedSortIds [10,20,30].
                // An empty response leaves both lists unchanged and shows the empty view.
                if (response.getItemlist().size() > 0) {
                    // Cleared first so that a second load does not add to the values left by the
                    // first.
                    loadedSortIds.clear();
                    for (int i = 0; i < response.getItemlist().size(); i++) {
                        loadedSortIds.add(response.getItemlist().get(i).getSortId());
                    }
                    projectManagementSortAdapter.setNewData(response.getItemlist());
                } else {
                    setEmptyLayout();
                }
            }
        };

        HashMap<String, Object> requestMap = new HashMap<>();
        // Only rows matching these two filter values are requested; both values are sent as
        // strings.
        requestMap.put("recommendedLocation", "2");
        requestMap.put("state", "1");
        Observable<BaseBean<ProjectManagementSortBean>> observable = RetrofitUtil.getInstance().getApiService().queryitemNoPageList(requestMap);

        // The request runs on io and results arrive on the main thread, where the adapter may be
        // changed.
        observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(projectAllBeanBaseObserver);

    }

    private void setEmptyLayout() {
        //设置空布局
        projectManagementSortAdapter.setEmptyView(showEmptyView());
    }


    @Override
    protected void setListener() {
        projectManagementSortAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.img_top:

                        // Moving a row to the top shifts every row above it down by one;
                        // loadedSortIds is not changed, so the moved row gets the first sort value
                        // on submit.
                        projectManagementSortAdapter.getData().add(0, projectManagementSortAdapter.getData().remove(position));
                        projectManagementSortAdapter.notifyDataSetChanged();
                        break;
                    case R.id.img_down:
                        // The guard stops the last row from swapping past the end; [A,B,C] with B
                        // tapped becomes [A,C,B].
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

                // A tap that isDoubleClick reports as a double click is ignored.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }

                // With fewer than two rows a dialog is shown instead of sending an update.
                if (projectManagementSortAdapter.getData().size() > 1) {

                    StringBuilder id = new StringBuilder();
                    StringBuilder sortId = new StringBuilder();
                    for (int i = 0; i < projectManagementSortAdapter.getData().size(); i++) {
                        String ids = projectManagementSortAdapter.getData().get(i).getId();
                        // The sort value comes from loadedSortIds by index, not from the row:
                        // after C is moved to the top of A(10),B(20),C(30), ids are "C,A,B" and
                        // sortIds are "10,20,30". This needs loadedSortIds to hold an entry for
                        // every displayed index.
                        String sortIds = loadedSortIds.get(i);
                        id.append(ids + ",");
                        sortId.append(sortIds + ",");
                    }
                    // Both strings end in a comma after the loop, and one character is removed
                    // from each: "C,A,B," becomes "C,A,B".
                    if (id.length() > 0) {
                        //删除最后一个，号
                        id.deleteCharAt(id.length() - 1);
                    }
                    if (sortId.length() > 0) {
                        sortId.deleteCharAt(sortId.length() - 1);
                    }
                    updateItemSort(id.toString(), sortId.toString());

                } else {

                    showTextDialog("数据少于两条,无法排序");
                }

            }
        });
    }

    private void updateItemSort(String id, String sortId) {

        // On success the user gets a toast and the host activity is finished.
        objectBaseObserver = new BaseObserver<Object>(this.getContext(), true) {
            @Override
            public void onSuccess(Object response) {

                Toast.makeText(FeatureProjectSortFragment.this.getContext(), "更新排序成功", Toast.LENGTH_SHORT).show();
                FeatureProjectSortFragment.this.getActivity().finish();
            }
        };

        HashMap<String, Object> requestMap = new HashMap<>();
        // ids and sortIds are matched by position, so entry i of one belongs with entry i of the
        // other.
        requestMap.put("ids", id);
        requestMap.put("sortIds", sortId);
        Observable<BaseBean<Object>> observable = RetrofitUtil.getInstance().getApiService().updateMarketingItemSort(requestMap);
        observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(objectBaseObserver);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Either observer may be null, for example objectBaseObserver when submit was never used.
        if (objectBaseObserver != null) {
            objectBaseObserver.destroy();
        }
        if (projectAllBeanBaseObserver != null) {
            projectAllBeanBaseObserver.destroy();
        }
    }
}
