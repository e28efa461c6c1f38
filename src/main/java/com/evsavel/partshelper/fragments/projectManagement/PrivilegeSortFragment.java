/*
 * Shows a list of items from the item list service as a reorderable list and submits the new
 * order. initData sets up the RecyclerView, the adapter and a drag helper, then
 * queryProjectManagement loads the items and records each item's sortId, in arrival order, in
 * loadedSortIds. Row buttons move an item to the top or swap it with the row below, and drags
 * change the same adapter list. On submit, each row's id is paired with the sortId its position
 * had at load time, and both lists go to updateItemSort, which closes the activity on success.
 */
package com.evsavel.partshelper.fragments.projectManagement;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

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

/**
 * 类描述：特权专区 排序
 */

public class PrivilegeSortFragment extends BaseFragment {

    /**
     * Both views are assigned by PrivilegeSortFragment_ViewBinding and set back to null by its
     * unbind.
     */
    RecyclerView recyclerView;
    TextView tvSubmit;

    private BaseObserver<ProjectManagementSortBean> projectAllBeanBaseObserver;
    private BaseObserver<Object> objectBaseObserver;
    private ProjectManagementSortAdapter projectManagementSortAdapter;
    /**
     * Holds the sort values in the order the rows arrived. On submit, entry i becomes the slot for
     * whichever row is then at position i. It is only refilled by a non-empty load.
     */
    private final List<String> loadedSortIds = new ArrayList<>();

    @Override
    protected void getExtras() {

    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_privilege_sort;
    }

    @Override
    protected void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new SpacesItemDecoration(4));
        // The adapter starts with no data. Rows arrive later in queryProjectManagement through
        // setNewData.
        projectManagementSortAdapter = new ProjectManagementSortAdapter(R.layout.item_project_management_sort, null, getContext());
        recyclerView.setAdapter(projectManagementSortAdapter);
        // DragProjectItem is given the same adapter, so dragging reorders the data list that the
        // submit handler reads.
        ItemTouchHelper.Callback callback = new DragProjectItem(projectManagementSortAdapter);
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(recyclerView);
        // This has to run after the adapter is assigned, because the success callback writes into
        // it.
        queryProjectManagement();
    }

    private void queryProjectManagement() {
        // Any earlier load observer is destroyed before the field is replaced, so only one is held
        // at a time.
        if (projectAllBeanBaseObserver != null) {
            projectAllBeanBaseObserver.destroy();
        }
        projectAllBeanBaseObserver = new BaseObserver<ProjectManagementSortBean>(getContext(), false) {
            @Override
            public void onSuccess(ProjectManagementSortBean projectManagementSortBean) {
                // loadedSortIds is cleared only in this branch. An empty result keeps the previous
                // sortIds and shows the empty view instead.
                if (projectManagementSortBean.getItemlist().size() > 0) {
                    loadedSortIds.clear();
                    for (ProjectManagementSortBean.ItemlistBean item : projectManagementSortBean.getItemlist()) {
                        loadedSortIds.add(item.getSortId());
                    }
                    projectManagementSortAdapter.setNewData(projectManagementSortBean.getItemlist());
                } else {
                    setEmptyLayout();
                }
            }
        };
        HashMap<String, Object> map = new HashMap<>();
        // Fixed filter values are sent with every load. No page or limit is sent.
        map.put("recommendedLocation", "4");
        map.put("state", "1");
        // The request runs on the io scheduler and the observer is called on the main thread, so
        // the callbacks can update views.
        RetrofitUtil.getInstance().getApiService().queryitemNoPageList(map)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(projectAllBeanBaseObserver);
    }

    private void setEmptyLayout() {
        projectManagementSortAdapter.setEmptyView(showEmptyView());
    }

    @Override
    protected void setListener() {
        projectManagementSortAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.img_top:
                        // Moves the tapped row to index 0 and shifts each row above it down by
                        // one. For example, rows A,B,C with C tapped become C,A,B.
                        adapter.getData().add(0, (ProjectManagementSortBean.ItemlistBean) adapter.getData().remove(position));
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.img_down:
                        // Exchanges the tapped row with the row below it. For example, A,B,C with
                        // A tapped becomes B,A,C. notifyDataSetChanged redraws every row because
                        // more than one position changed.
                        Collections.swap(adapter.getData(), position, position+1);
                        adapter.notifyDataSetChanged();
                        break;
                }

            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap that NoDoubleClickUtils reports as a repeat is ignored, so one press sends
                // one update.
                if (NoDoubleClickUtils.isDoubleClick()){
                    return;
                }
                // With fewer than two rows there is nothing to reorder, so a dialog is shown and
                // no request is sent.
                if (projectManagementSortAdapter.getData().size() > 1) {
                    StringBuilder newId = new StringBuilder();
                    StringBuilder oldId = new StringBuilder();
                    // The i-th id is the row now shown at position i, and the i-th sortId is the
                    // value position i had when the list was loaded. Example: rows A (id 7, sortId 1)
                    // and B (id 9, sortId 2), with B moved to the top, give ids "9,7" and sortIds
                    // "1,2".
                    for (int i=0; i<projectManagementSortAdapter.getData().size(); i++){
                        String newSortId = projectManagementSortAdapter.getData().get(i).getId();
                        String oldSortId = loadedSortIds.get(i);
                        newId.append(newSortId+",");
                        oldId.append(oldSortId+",");
                    }
                    // Strips the trailing comma that the loop leaves. For example, "9,7," becomes
                    // "9,7".
                    if (newId.length()>0) {
                        newId.deleteCharAt(newId.length() - 1);
                    }
                    if (oldId.length()>0) {
                        oldId.deleteCharAt(oldId.length() - 1);
                    }

                    updateItemSort(newId.toString(), oldId.toString());
                } else {
                    showTextDialog("数据少于两条,无法排序");
                }
            }
        });
    }

    private void updateItemSort(String newId, String oldId) {
        // On success a toast is shown and the hosting activity is finished, so the screen closes
        // after one successful update.
        objectBaseObserver = new BaseObserver<Object>(getContext(), true) {
            @Override
            public void onSuccess(Object o) {
                Toast.makeText(getContext(), "更新排序成功", Toast.LENGTH_SHORT).show();
                getActivity().finish();
            }
        };
        HashMap<String, Object> map = new HashMap<>();
        // ids and sortIds are parallel comma-separated lists: ids holds the row ids in their new
        // order, and sortIds holds the slot values in load order.
        map.put("ids", newId);
        map.put("sortIds", oldId);
        RetrofitUtil.getInstance().getApiService().updateMarketingItemSort(map)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(objectBaseObserver);
    }

    @Override
    public void onDestroy() {
        // Either observer may still be null if its request was never started, hence the checks.
        super.onDestroy();
        if (objectBaseObserver != null) {
            objectBaseObserver.destroy();
        }
        if (projectAllBeanBaseObserver != null) {
            projectAllBeanBaseObserver.destroy();
        }
    }
}
