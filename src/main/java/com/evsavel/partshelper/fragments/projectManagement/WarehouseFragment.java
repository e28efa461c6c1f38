/*
 * Lists items with state 2 in pages of ten, with a type filter, sales and page-view sort toggles,
 * and bottom buttons that change the state of one selected item. Every reload goes through
 * queryProjectManagement, which reads the shared page, typeId, soldCount and browsingVolume
 * fields. Callers set page to 1 first to replace the list, while load-more leaves page as it is so
 * results are appended. The type names for the filter popup come from a sticky EventBus event, and
 * each successful load is posted on EventBus. After a successful state change the list reloads
 * from page 1.
 */
package com.evsavel.partshelper.fragments.projectManagement;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.projectManage.ProjectManagementDetailsActivity;
import com.evsavel.partshelper.adapters.ProjectManagementAdapter;
import com.evsavel.partshelper.bean.ProjectManagementBean;
import com.evsavel.partshelper.bean.ProjectTypeBean;
import com.evsavel.partshelper.fragments.BaseFragment;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyBottomPopup;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类描述：上下架中心        子Fragment
 */

public class WarehouseFragment extends BaseFragment {

    LinearLayout layoutChoseProject;
    LinearLayout layoutSales;
    LinearLayout layoutPageView;
    TextView tvSales;
    TextView tvPageView;
    TextView tvChoseProject;
    SpringView mSpringView;
    RecyclerView recyclerView;
    LinearLayout layoutBottom;
    TextView tvDelete;
    TextView tvSetting;

    private ProjectManagementAdapter projectManagementAdapter;
    private BaseObserver<ProjectManagementBean> projectfeatureBeanBaseObserver;
    private BaseObserver<Object> stateBaseObserver;
    /**
     * This is the next page to request, starting at 1. It is advanced only after a response that
     * contains items, so after such a load it points at the following page.
     */
    private int page = 1;
    private int limit = 10;
    private boolean pageViewChecked;
    private boolean salesChecked;
    /**
     * These are the filter labels. Index 0 is a fixed first label, and index i > 0 matches
     * typeBean.get(i - 1). Both lists stay null until the type event arrives.
     */
    private List<String> projectType;
    private List<ProjectTypeBean> typeBean;
    /**
     * nextVisible is set in initData, so setUserVisibleHint reloads only once the views and the
     * adapter exist.
     */
    private boolean nextVisible;
    private String typeId;
    /**
     * These sort directions are sent with every load. Each is empty until its toggle is first
     * tapped, and then holds "asc" or "desc".
     */
    private String browsingVolume = "";
    private String soldCount = "";

    @Override
    protected void getExtras() {

    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_warehouse;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can be called before initData has set up views and the adapter.
        // nextVisible keeps this reload from running in that case.
        if (nextVisible && isVisibleToUser) {
            page = 1;
            queryProjectManagement();
        }
    }

    @Override
    protected void initData() {
        // Each bottom button is shown only if CheckPermission grants its code, and the bottom bar
        // is shown if at least one of the two is granted.
        if (CheckPermission.getPermission("C004")) {
            tvDelete.setVisibility(View.VISIBLE);
        } else {
            tvDelete.setVisibility(View.GONE);
        }
        if (CheckPermission.getPermission("C007")) {
            tvSetting.setVisibility(View.VISIBLE);
        } else {
            tvSetting.setVisibility(View.GONE);
        }
        if (CheckPermission.getPermission("C004") || CheckPermission.getPermission("C007")) {
            layoutBottom.setVisibility(View.VISIBLE);
        } else {
            layoutBottom.setVisibility(View.GONE);
        }
        nextVisible = true;
        mSpringView.setHeader(new DefaultHeader(getContext()));
        mSpringView.setFooter(new DefaultFooter(getContext()));
        // Because the subscriber is sticky, a type list already posted as a sticky event is
        // delivered when the fragment registers, which fills projectType. The isRegistered check
        // avoids registering twice if initData runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        projectManagementAdapter = new ProjectManagementAdapter(R.layout.item_project_management, null, getContext());
        recyclerView.setAdapter(projectManagementAdapter);
        // The initial load starts from page 1 with no type filter and empty sort directions,
        // unless those fields were set earlier.
        page = 1;
        queryProjectManagement();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list reloads from page 1 on resume only while this fragment is the visible page.
        if (getUserVisibleHint()) {
            page = 1;
            queryProjectManagement();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(List<ProjectTypeBean> eventData) {
        // Builds the popup labels with one fixed entry first. For example, types X and Y give
        // three labels: the fixed one, X and Y. That extra first entry is why the popup handler
        // subtracts one.
        typeBean = eventData;
        projectType = new ArrayList<>();
        projectType.add("全部项目");
        for (int i = 0; i < eventData.size(); i++) {
            projectType.add(eventData.get(i).getName());
        }
    }

    private void queryProjectManagement() {
        if (projectfeatureBeanBaseObserver!=null){
            projectfeatureBeanBaseObserver.destroy();
        }
        projectfeatureBeanBaseObserver = new BaseObserver<ProjectManagementBean>(getContext(), false) {
            @Override
            public void onSuccess(ProjectManagementBean projectManagementBean) {
                // Every successful response is posted on EventBus before the list is updated.
                EventBus.getDefault().post(projectManagementBean);
                if (mSpringView != null) {
                    // Ends the pull-to-refresh or load-more animation. onFailure does the same, so
                    // the animation stops either way.
                    mSpringView.onFinishFreshAndLoad();
                }
                // For an empty response on page 1, the list is cleared and the empty view shown.
                // On a later page only a dialog appears and the rows stay. For a non-empty
                // response, page 1 replaces the list, later pages append, and page advances. For
                // example, two loads of ten items starting from page 1 leave 20 rows and page set
                // to 3.
                if (projectManagementBean.getItems().size() == 0) {
                    if (page == 1) {
                        projectManagementAdapter.setNewData(projectManagementBean.getItems());
                        setEmptyLayout();
                    } else {
                        showTextDialog("没有更多数据");
                    }
                } else {
                    if (page == 1) {
                        projectManagementAdapter.setNewData(projectManagementBean.getItems());
                    } else {
                        projectManagementAdapter.addData(projectManagementBean.getItems());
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
        HashMap<String, Object> map = new HashMap<>();
        map.put("state", "2");
        // typeId is sent only when a specific type is chosen. Picking the first popup entry sets
        // it to empty, which leaves the filter out.
        if (!StringUtils.isEmpty(typeId)) {
            map.put("typeId", typeId);
        }

        // Both sort fields are always sent and are empty until toggled. Both can be set at once,
        // since a toggle never clears the other field.
        map.put("browsingVolume", browsingVolume);
        map.put("soldCount", soldCount);
        map.put("page", page);
        map.put("limit", limit);
        RetrofitUtil.getInstance().getApiService().queryitemList(map)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(projectfeatureBeanBaseObserver);
    }

    private void setEmptyLayout() {
        projectManagementAdapter.setEmptyView(showEmptyView());
    }

    @Override
    protected void setListener() {
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts from page 1. Load-more keeps page, which already points
                // past the last non-empty page.
                page = 1;
                queryProjectManagement();
            }

            @Override
            public void onLoadmore() {
                queryProjectManagement();
            }
        });
        layoutChoseProject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()){
                    return;
                }
                // A new popup is built on each tap from the current projectType list.
                final MyBottomPopup myBottomPopup = new MyBottomPopup(getContext(), projectType);
                myBottomPopup.showPopWindow();
                myBottomPopup.setLvClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // Position 0 clears the type filter. Position i maps to typeBean.get(i -
                        // 1); for example, position 2 selects the second type's id.
                        if (i == 0) {
                            typeId = "";
                        } else {
                            typeId = typeBean.get(i - 1).getId();
                        }
                        tvChoseProject.setText(projectType.get(i));
                        myBottomPopup.dismissPop();
                        page = 1;
                        queryProjectManagement();
                    }
                });
            }
        });
        layoutSales.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()){
                    return;
                }
                Drawable drawableUp = getResources().getDrawable(R.mipmap.icon_arrow_up);
                Drawable drawableDown = getResources().getDrawable(R.mipmap.icon_down);

                // setCompoundDrawables draws a drawable using its existing bounds, so the bounds
                // are set to each icon's minimum size first.
                drawableUp.setBounds(0, 0, drawableUp.getMinimumWidth(), drawableUp.getMinimumHeight());
                drawableDown.setBounds(0, 0, drawableDown.getMinimumWidth(), drawableDown.getMinimumHeight());
                // Each tap flips the direction. The first tap sets asc with the up arrow, the next
                // sets desc with the down arrow, and so on.
                if (salesChecked) {
                    tvSales.setCompoundDrawables(null, null, drawableDown, null);
                    salesChecked = false;
                    soldCount = "desc";
                } else {
                    tvSales.setCompoundDrawables(null, null, drawableUp, null);
                    salesChecked = true;
                    soldCount = "asc";
                }
                // Any sort change restarts from page 1, so the new order replaces the rows instead
                // of being appended.
                page = 1;
                queryProjectManagement();
            }
        });
        layoutPageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()){
                    return;
                }
                Drawable drawableUp = getResources().getDrawable(R.mipmap.icon_arrow_up);
                Drawable drawableDown = getResources().getDrawable(R.mipmap.icon_down);

                drawableUp.setBounds(0, 0, drawableUp.getMinimumWidth(), drawableUp.getMinimumHeight());
                drawableDown.setBounds(0, 0, drawableDown.getMinimumWidth(), drawableDown.getMinimumHeight());
                if (pageViewChecked) {
                    tvPageView.setCompoundDrawables(null, null, drawableDown, null);
                    pageViewChecked = false;
                    browsingVolume = "desc";
                } else {
                    tvPageView.setCompoundDrawables(null, null, drawableUp, null);
                    pageViewChecked = true;
                    browsingVolume = "asc";
                }

                page = 1;
                queryProjectManagement();
            }
        });
        projectManagementAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), ProjectManagementDetailsActivity.class);
                // The row's id is passed to the details screen, with share set to false.
                intent.putExtra("id", projectManagementAdapter.getData().get(position).getId());
                intent.putExtra("share", false);
                startActivity(intent);
            }
        });
        projectManagementAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a child view in a row marks that position in the adapter. The delete and
                // setting buttons read this single selection.
                projectManagementAdapter.setChecked(position);
            }
        });
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()){
                    return;
                }
                int checked = projectManagementAdapter.getChecked();
                // The selection is checked against the current data size. -1, or a position past
                // the loaded rows, shows a dialog and sends nothing.
                if (checked >= 0 && checked < projectManagementAdapter.getData().size()) {
                    String id = projectManagementAdapter.getData().get(checked).getId();
                    // This button sends state 3 for the selected item, while tvSetting below sends
                    // state 1.
                    updateState(id, "3");
                } else {
                    showTextDialog("请先选择要删除的项目");
                }
            }
        });
        tvSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()){
                    return;
                }
                int checked = projectManagementAdapter.getChecked();
                if (checked >= 0 && checked < projectManagementAdapter.getData().size()) {
                    String id = projectManagementAdapter.getData().get(checked).getId();
                    updateState(id, "1");
                } else {
                    showTextDialog("请先选择要重新发布的项目");
                }
            }
        });
    }

    private void updateState(String id, final String state) {
        stateBaseObserver = new BaseObserver<Object>(getContext(), true) {
            @Override
            public void onSuccess(Object o) {
                // The success dialog depends on the state that was sent. For states 1, 2 and 3 the
                // selection is reset to -1, and the list then reloads from page 1 whatever the
                // state.
                switch (state) {
                    case "1":
                        showTextDialog("上架成功");
                        projectManagementAdapter.setChecked(-1);
                        break;
                    case "2":
                        showTextDialog("下架成功");
                        projectManagementAdapter.setChecked(-1);
                        break;
                    case "3":
                        showTextDialog("删除成功");
                        projectManagementAdapter.setChecked(-1);
                        break;
                }
                page = 1;
                queryProjectManagement();
            }
        };
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("state", state);
        RetrofitUtil.getInstance().getApiService().updateState(map)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(stateBaseObserver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroys both observers and unregisters from EventBus, which undoes the registration
        // made in initData.
        if (projectfeatureBeanBaseObserver != null) {
            projectfeatureBeanBaseObserver.destroy();
        }
        if (stateBaseObserver != null) {
            stateBaseObserver.destroy();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
