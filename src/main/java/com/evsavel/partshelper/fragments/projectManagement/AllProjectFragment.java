/*
 * Shows a paged, sortable and filterable list of projects from the server, and lets the user
 * delete, take down, recommend or unrecommend the one selected row. Paging and filter state lives
 * in page, typeId, soldCount and browsingVolume. First load, becoming visible, resume,
 * pull-to-refresh, filter or sort taps, and a successful state or recommend change all reset page
 * to 1 and call queryProjectManagement. Load-more calls it without a reset. The query's success
 * handler replaces or appends adapter data and advances page. The category list comes from a
 * sticky EventBus event and must arrive before the category popup is used.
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

import butterknife.BindView;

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
import com.evsavel.partshelper.views.MyMessageDialog;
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

public class AllProjectFragment extends BaseFragment{

    @BindView(R.id.tv_chose_project)
    TextView tvChoseProject;
    @BindView(R.id.layout_chose_project)
    LinearLayout layoutChoseProject;
    @BindView(R.id.tv_sales)
    TextView tvSales;
    @BindView(R.id.layout_sales)
    LinearLayout layoutSales;
    @BindView(R.id.tv_page_view)
    TextView tvPageView;
    @BindView(R.id.layout_page_view)
    LinearLayout layoutPageView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.springView)
    SpringView mSpringView;
    @BindView(R.id.tv_cancle_recommend)
    TextView tvCancleRecommend;
    @BindView(R.id.tv_setting_recommend)
    TextView tvSettingRecommend;
    @BindView(R.id.view_delete)
    View viewDelete;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;

    /**
     * Next page to request, 1-based. It advances only after a non-empty result, so a load-more
     * that returns nothing asks for the same page next time. Example: after pages 1 and 2 load
     * with items, page is 3.
     */
    private int page = 1;
    /**
     * Page size, sent as limit with every list query.
     */
    private int limit = 10;
    /**
     * Category filter. When null or empty, typeId is left out of the query and all categories are
     * listed. Picking the first popup entry sets it to "".
     */
    private String typeId;
    /**
     * Page-view sort order sent as browsingVolume. It stays "" until its header is tapped, then
     * becomes "asc" or "desc".
     */
    private String browsingVolume = "";
    /**
     * Sales sort order sent as soldCount. It stays "" until its header is tapped, then becomes
     * "asc" or "desc".
     */
    private String soldCount = "";
    /**
     * True while the sales sort is ascending. Each tap flips it and also picks the arrow icon and
     * the soldCount value.
     */
    private boolean salesChecked;
    private boolean pageViewChecked;
    /**
     * Set at the end of initData, so setUserVisibleHint reloads only once the views and adapter
     * exist. Visibility calls that arrive earlier are ignored.
     */
    private boolean nextVisible;

    private ProjectManagementAdapter projectManagementAdapter;//项目管理
    private BaseObserver<ProjectManagementBean> projectAllBeanBaseObserver;//查询全部所有项目管理列表
    /**
     * Popup labels: "全部项目" at index 0, then the category names in typeBean order. Popup position p
     * therefore maps to typeBean index p - 1.
     */
    private List<String> projectType;//项目分类列表
    private List<ProjectTypeBean> typeBean;//分类实体类
    private BaseObserver<Object> objectBaseObserver;//更新状态
    private BaseObserver<Object> baseObserver;//设置推荐

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_all_project;
    }

    @Override
    protected void getExtras() {

    }

    /**
     * Reloads from page 1 each time the fragment becomes visible to the user, but only after
     * initData has set nextVisible.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (nextVisible && isVisibleToUser) {
            page = 1;
            queryProjectManagement();
        }
    }

    /**
     * Shows or hides each bottom action by permission and attaches the refresh header and footer.
     * It then registers for EventBus once, attaches an adapter with no data, sets nextVisible and
     * loads page 1.
     */
    @Override
    protected void initData() {
        if (CheckPermission.getPermission("C004")){
            tvDelete.setVisibility(View.VISIBLE);
            viewDelete.setVisibility(View.VISIBLE);
        }else {
            tvDelete.setVisibility(View.GONE);
            viewDelete.setVisibility(View.GONE);
        }
        if (CheckPermission.getPermission("com.eurorepar.dms")){
            tvCancleRecommend.setVisibility(View.VISIBLE);
            viewDelete.setVisibility(View.VISIBLE);
        }else {
            tvCancleRecommend.setVisibility(View.GONE);
            viewDelete.setVisibility(View.GONE);
        }
        if (CheckPermission.getPermission("C006")){
            tvSettingRecommend.setVisibility(View.VISIBLE);
        }else {
            tvSettingRecommend.setVisibility(View.GONE);
        }
        // The bottom bar is hidden only when none of C004, C005 or C006 is granted. Any one of
        // them keeps it visible.
        if (!CheckPermission.getPermission("C004") && !CheckPermission.getPermission("C005")
                && !CheckPermission.getPermission("C006")){
            layoutBottom.setVisibility(View.GONE);
        }else {
            layoutBottom.setVisibility(View.VISIBLE);
        }
        mSpringView.setHeader(new DefaultHeader(getContext()));
        mSpringView.setFooter(new DefaultFooter(getContext()));
        // EventBus throws if the same subscriber registers twice, so the isRegistered guard keeps
        // a repeated initData from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        // Starts with null data; the first successful query fills it through setNewData.
        projectManagementAdapter = new ProjectManagementAdapter(R.layout.item_project_management, null, getContext());
        recyclerView.setAdapter(projectManagementAdapter);
        nextVisible = true;
        page = 1;
        queryProjectManagement();
    }

    /**
     * Reloads page 1 on resume only while this fragment is the visible one, so returning from the
     * details activity refreshes the list.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()){
            page = 1;
            queryProjectManagement();
        }
    }

    /**
     * Sticky delivery on the main thread means a list posted before registration still arrives
     * when initData registers. Each event rebuilds projectType from scratch. Until the first
     * event, projectType and typeBean are null.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void Event(List<ProjectTypeBean> typeBean){
        this.typeBean = typeBean;
        projectType = new ArrayList<>();
        projectType.add("全部项目");
        for (int i = 0; i < typeBean.size(); i++){
            projectType.add(typeBean.get(i).getName());
        }
    }

    /**
     * 查询全部所有项目管理列表
     */
    private void queryProjectManagement(){
        // Only one list observer is kept. The previous one is destroyed before its replacement is
        // stored.
        if (projectAllBeanBaseObserver != null)projectAllBeanBaseObserver.destroy();
        projectAllBeanBaseObserver = new BaseObserver<ProjectManagementBean>(getContext(),false) {
            @Override
            public void onSuccess(ProjectManagementBean projectManagementBean) {
                // Re-posts every successful response on the default EventBus for other
                // ProjectManagementBean subscribers.
                EventBus.getDefault().post(projectManagementBean);
                // Ends the refresh or load-more animation. The null check covers a response that
                // arrives after the views were unbound.
                if (mSpringView != null)mSpringView.onFinishFreshAndLoad();
                // An empty page 1 clears the list and shows the empty view. An empty later page
                // shows only a message, and page is not advanced.
                if (projectManagementBean.getItems().size() == 0){
                    if (page == 1){
                        projectManagementAdapter.setNewData(projectManagementBean.getItems());
                        setEmptyLayout();
                    }else {
                        showTextDialog("没有更多数据");
                    }
                }else {
                    // Page 1 replaces the list and later pages append. Example: with limit 10,
                    // page 1 returns 10 items and page becomes 2; load-more then appends the next
                    // 10 and page becomes 3.
                    if (page == 1){
                        projectManagementAdapter.setNewData(projectManagementBean.getItems());
                    }else {
                        projectManagementAdapter.addData(projectManagementBean.getItems());
                    }
                    page ++;
                }
            }

            @Override
            public void onFailure(String e) {
                // page is left unchanged here, so the next load-more retries the same page.
                super.onFailure(e);
                if (mSpringView != null)mSpringView.onFinishFreshAndLoad();
            }
        };
        HashMap<String,Object> map = new HashMap<>();
        // typeId is sent only when non-empty. Both sort fields and the paging values are sent on
        // every call, and a sort value may be "".
        if (!StringUtils.isEmpty(typeId)) map.put("typeId",typeId);
        map.put("browsingVolume",browsingVolume);
        map.put("soldCount",soldCount);
        map.put("page",page);
        map.put("limit",limit);
        // The request runs on the io scheduler and the observer runs on the main thread, where it
        // updates views and the adapter.
        RetrofitUtil.getInstance().getApiService().queryitemList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(projectAllBeanBaseObserver);
    }

    /**
     * Installs the view from showEmptyView as the adapter's empty view when page 1 comes back
     * empty.
     */
    private void setEmptyLayout(){
        projectManagementAdapter.setEmptyView(showEmptyView());
    }

    @Override
    protected void setListener() {
        // Pull-to-refresh restarts from page 1. Load-more keeps page as it is, because page
        // already points at the next page to fetch.
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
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
            public void onClick(View v) {
                // Taps flagged by isDoubleClick are dropped, so a burst of taps opens only one
                // popup.
                if (NoDoubleClickUtils.isDoubleClick())return;
                // projectType is null until the sticky category event has arrived.
                final MyBottomPopup myBottomPopup = new MyBottomPopup(getContext(),projectType);
                myBottomPopup.showPopWindow();
                myBottomPopup.setLvClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Position 0 is the all-projects entry and clears the filter. Any other
                        // position p selects typeBean.get(p - 1); for example, position 2 picks
                        // the second category.
                        if (position == 0){
                            typeId = "";
                        }else {
                            typeId = typeBean.get(position - 1).getId();
                        }
                        tvChoseProject.setText(projectType.get(position));
                        myBottomPopup.dismissPop();
                        page = 1;
                        queryProjectManagement();
                    }
                });
            }
        });
        layoutSales.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick())return;
                // Both icons get their intrinsic bounds on each tap because setCompoundDrawables
                // draws nothing for a drawable without bounds.
                Drawable drawableUp = getResources().getDrawable(R.mipmap.icon_arrow_up);
                Drawable drawableCheck = getResources().getDrawable(R.mipmap.icon_down);
                drawableUp.setBounds(0,0,drawableUp.getMinimumWidth(),drawableUp.getMinimumHeight());
                drawableCheck.setBounds(0,0,drawableCheck.getMinimumWidth(),drawableCheck.getMinimumHeight());
                // The first tap sets asc with the up arrow, the next sets desc with the down
                // arrow, and so on. Only soldCount changes here; browsingVolume keeps its last
                // value and both are sent.
                if (salesChecked){//倒序
                    tvSales.setCompoundDrawables(null,null,drawableCheck,null);
                    salesChecked = false;
                    soldCount = "desc";
                }else {//升序
                    tvSales.setCompoundDrawables(null,null,drawableUp,null);
                    salesChecked = true;
                    soldCount = "asc";
                }
                page = 1;
                queryProjectManagement();
            }
        });
        layoutPageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick())return;
                Drawable drawableUp = getResources().getDrawable(R.mipmap.icon_arrow_up);
                Drawable drawableCheck = getResources().getDrawable(R.mipmap.icon_down);
                drawableUp.setBounds(0,0,drawableUp.getMinimumWidth(),drawableUp.getMinimumHeight());
                drawableCheck.setBounds(0,0,drawableCheck.getMinimumWidth(),drawableCheck.getMinimumHeight());
                // Same toggle for page views: first tap asc, next desc. Only browsingVolume
                // changes; soldCount keeps its last value.
                if (pageViewChecked){
                    tvPageView.setCompoundDrawables(null,null,drawableCheck,null);
                    pageViewChecked = false;
                    browsingVolume = "desc";
                }else {
                    tvPageView.setCompoundDrawables(null,null,drawableUp,null);
                    pageViewChecked = true;
                    browsingVolume = "asc";
                }
                page = 1;
                queryProjectManagement();
            }
        });
        // Opens the details screen for the tapped project with its id and share=true. member=true
        // is added only when getRecommendedLocation() returns 4.
        projectManagementAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), ProjectManagementDetailsActivity.class);
                ProjectManagementBean.ItemsBean itemsBean = projectManagementAdapter.getItem(position);
                if (itemsBean.getRecommendedLocation() == 4) {
                    intent.putExtra("member",true);
                }
                intent.putExtra("id", projectManagementAdapter.getData().get(position).getId());
                intent.putExtra("share", true);
                startActivity(intent);
            }
        });
        // A click on any child view of a row marks that row as selected in the adapter. The bottom
        // actions read that selection through getChecked().
        projectManagementAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                projectManagementAdapter.setChecked(position);
            }
        });
        //删除或下架
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick())return;
                // The selection can be -1, which the observers below set after each change, so it
                // is range-checked against the current data before use.
                int checked = projectManagementAdapter.getChecked();
                if (checked < 0 || checked >= projectManagementAdapter.getData().size()){
                    showTextDialog("请先选择要删除或下架的项目");
                    return;
                }
                final String id = projectManagementAdapter.getData().get(checked).getId();
                final MyMessageDialog myMessageDialog = new MyMessageDialog(getContext());
                myMessageDialog.setTitle("删除或下架");
                myMessageDialog.setMessage("建议先移到下架，在下架中可恢复上架");
                // In this dialog, the yes button deletes with state "3" and the no button takes
                // the project down with state "2".
                myMessageDialog.setYesOnclickListener("删除", new MyMessageDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        myMessageDialog.dismiss();
                        updateState(id, "3");
                    }
                });
                myMessageDialog.setNoOnclickListener("下架", new MyMessageDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        updateState(id, "2");
                        myMessageDialog.dismiss();
                    }
                });
                myMessageDialog.show();
            }
        });
        //设为推荐
        tvSettingRecommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick())return;
                int checked = projectManagementAdapter.getChecked();
                if (checked < 0 || checked >= projectManagementAdapter.getData().size()){
                    showTextDialog("请先选择要设为推荐的项目");
                    return;
                }
                // Recommending an already recommended project is refused on the device, with no
                // request sent.
                if (projectManagementAdapter.getData().get(checked).isRecommend()){//已经是推荐状态不能重复设置
                    showTextDialog("该项目已是推荐状态");
                }else {
                    final String id = projectManagementAdapter.getData().get(checked).getId();
                    setRecommend(id, "1");
                }
            }
        });
        //取消推荐
        tvCancleRecommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick())return;
                int checked = projectManagementAdapter.getChecked();
                if (checked < 0 || checked >= projectManagementAdapter.getData().size()){
                    showTextDialog("请先选择要取消推荐的项目");
                    return;
                }
                final String id = projectManagementAdapter.getData().get(checked).getId();
                // Only a recommended project can be unrecommended; otherwise a message is shown
                // and no request is sent.
                if (projectManagementAdapter.getData().get(checked).isRecommend()){
                    setRecommend(id, "0");
                }else {
                    showTextDialog("该项目不是推荐状态");
                }
            }
        });
    }

    /**
     * 设为推荐或取消推荐
     * @param id 项目id
     * @param state 状态（1-推荐，0-取消）
     */
    private void setRecommend(String id, final String state){
        // On success the selection is cleared with -1 and the list reloads from page 1, so the
        // recommend flags shown match the server.
        baseObserver = new BaseObserver<Object>(getContext(), true) {
            @Override
            public void onSuccess(Object o) {
                // A state other than "0" or "1" shows no message and keeps the selection, but the
                // list still reloads.
                switch (state){
                    case "0"://取消推荐
                        showTextDialog("取消推荐成功");
                        projectManagementAdapter.setChecked(-1);
                        break;
                    case "1"://设为推荐
                        showTextDialog("设为推荐成功");
                        projectManagementAdapter.setChecked(-1);
                        break;
                }
                page = 1;
                queryProjectManagement();
            }
        };
        HashMap<String,Object> map = new HashMap<>();
        // A single project id is sent under the key ids.
        map.put("ids",id);
        map.put("isRecommend",state);
        RetrofitUtil.getInstance().getApiService().setRecommend(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * 删除、上架、下架项目
     * @param id 项目id
     * @param state 状态 1-上架，2-下架， 3-删除
     */
    private void updateState(String id, final String state){
        // On success the selection is cleared and the list reloads from page 1, so changed or
        // removed projects leave the list.
        objectBaseObserver = new BaseObserver<Object>(getContext(), true) {
            @Override
            public void onSuccess(Object o) {
                // This fragment passes only "2" and "3"; case "1" is not reached from here.
                switch (state){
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
        HashMap<String,Object> map = new HashMap<>();
        map.put("id",id);
        map.put("state",state);
        RetrofitUtil.getInstance().getApiService().updateState(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(objectBaseObserver);
    }

    /**
     * Destroys each observer that was created and unregisters from EventBus, pairing with the
     * registration in initData.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (objectBaseObserver != null)objectBaseObserver.destroy();
        if (baseObserver != null)baseObserver.destroy();
        if (projectAllBeanBaseObserver != null)projectAllBeanBaseObserver.destroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
