/*
 * Loads on-shelf projects (state "1") from the item-list API page by page, and lets the user
 * filter them by a project type that arrives as a sticky EventBus event, sort them by sales or
 * page views, and then delete, take down or move a checked item to another recommended location.
 * Every reload goes through queryProjectManagement, which builds its query from the shared fields
 * page, typeId, soldCount and browsingVolume. Callers set page to 1 for a fresh list, while
 * load-more keeps the current page. A successful load advances page by one and reposts the result
 * on EventBus. Moves and state changes call their own endpoints and then reload from page 1.
 */
package com.evsavel.partshelper.fragments.projectManagement;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.projectManage.ChoseAdvertisingActivity;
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

/**
 * 特权项目
 */
public class PrivilegeFragment extends BaseFragment {

    Unbinder unbinder;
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
    @BindView(R.id.springView)
    SpringView mSpringView;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.layout_move)
    RelativeLayout layoutMove;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;
    /**
     * Set only at the end of initData, so setUserVisibleHint reloads only after the views are
     * bound and the adapter exists; before that, a visibility change does nothing.
     */
    private boolean nextVisible;
    /**
     * page is the next page to request: 1 restarts the list and each non-empty response increments
     * it, so after two successful loads page is 3. limit is sent as the page size.
     */
    private int page=1,limit=10;
    /**
     * Empty or null means no type filter; the type popup sets it, and its position 0 clears it.
     */
    private String typeId;
    //projectType为项目类型 typeBean项目类型bean，具体内容包括name、id等
    private List<String> projectType;
    /**
     * Offset by one from projectType: projectType position p > 0 maps to typeBean.get(p - 1).
     */
    private List<ProjectTypeBean> typeBean;
    //排序规则，为空时不排序
    private String browsingVolume="",soldCount="";
    /**
     * Kept so the previous list request's observer can be destroyed before a new one starts, and
     * again in onDestroy.
     */
    private BaseObserver<ProjectManagementBean> projectfeatureBeanBaseObserver;
    private ProjectManagementAdapter projectManagementAdapter;
    private BaseObserver<Object> stateBaseObserver;
    private BaseObserver<Object> RecommendedLocationBaseObserver;
    /**
     * Sort toggle flags. While false, the next tap sorts ascending; while true, it sorts
     * descending. Both start false, so the first tap on either control sends "asc".
     */
    private boolean salesChecked,pageViewChecked;
    //项目放置时提交的map<String,Object>
    private HashMap<String,Object> map;
    @Override
    protected int initLayoutId() {
        return R.layout.fragment_privilege;
    }
    /**
     * Reloads from page 1 each time the fragment becomes visible to the user, but only once
     * initData has run.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (nextVisible&&isVisibleToUser){
            page=1;
            queryProjectManagement();
        }

    }

    @Override
    protected void initData() {
        // Permission "C004" controls the delete/take-down button and "C003" the move control; the
        // bottom bar is hidden only when both checks fail.
        if (CheckPermission.getPermission("C004")){ tvDelete.setVisibility(View.VISIBLE);}else tvDelete.setVisibility(View.GONE);
        if (CheckPermission.getPermission("C003")){ layoutMove.setVisibility(View.VISIBLE);}else layoutMove.setVisibility(View.GONE);
        //两个权限都没有时，隐藏底部栏
        if (!CheckPermission.getPermission("C004")&&!CheckPermission.getPermission("C003")){layoutBottom.setVisibility(View.GONE);}else layoutBottom.setVisibility(View.VISIBLE);
        nextVisible=true;
        //初始化SpringView的头部和尾部
        mSpringView.setHeader(new DefaultHeader(getContext()));
        mSpringView.setFooter(new DefaultFooter(getContext()));
        // Guarded because EventBus rejects a second registration of the same subscriber with an
        // exception; the registration lasts until onDestroy.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        //设置布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        //设置适配器
        projectManagementAdapter=new ProjectManagementAdapter(R.layout.item_project_management,null,getContext());
        recyclerView.setAdapter(projectManagementAdapter);
        page=1;
        queryProjectManagement();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 only while this fragment is the visible page, for example when its
        // activity resumes after another screen closes.
        if (getUserVisibleHint()){
            page=1;
            queryProjectManagement();
        }
    }

    /**
     * 接收发送的粘性事件
     * 项目类型数据
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(List<ProjectTypeBean> typeBean){
        // Because the event is sticky, a type list posted earlier is delivered as soon as initData
        // registers. Position 0 holds "all projects" and shifts every type by one place: for types
        // A and B the list becomes [all, A, B].
        this.typeBean=typeBean;
        projectType=new ArrayList<>();
        projectType.add("全部项目");
        for (int i = 0; i < typeBean.size(); i++) {
            projectType.add(typeBean.get(i).getName());
        }
    }

    //获取项目管理频道列表
    private void queryProjectManagement() {
        // Only one list request is tracked at a time; the previous observer is destroyed before a
        // new one is created.
        if (projectfeatureBeanBaseObserver != null) {
            projectfeatureBeanBaseObserver.destroy();
        }
        projectfeatureBeanBaseObserver = new BaseObserver<ProjectManagementBean>(getContext(),false) {
            @Override
            public void onSuccess(ProjectManagementBean projectManagementBean) {
                //发送项目列表数据
                EventBus.getDefault().post(projectManagementBean);
                // Ends the refresh or load-more animation whether or not items came back. The null
                // check covers a response that arrives after the views were unbound.
                if (mSpringView!=null) {mSpringView.onFinishFreshAndLoad();}
                // An empty page 1 clears the list and shows the empty view. An empty later page
                // only reports that there is no more data and leaves page unchanged, so the next
                // load-more asks for the same page again.
                if (projectManagementBean.getItems().size()==0){
                        if (page==1){
                            projectManagementAdapter.setNewData(projectManagementBean.getItems());
                            setEmptyLayout();
                        }else {
                            showTextDialog("没有更多数据");
                        }
                }else {
                    // Page 1 replaces the data and later pages append to it; page then advances,
                    // so load-more requests the following page.
                    if (page==1){projectManagementAdapter.setNewData(projectManagementBean.getItems());}
                    else {projectManagementAdapter.addData(projectManagementBean.getItems());}
                    page += 1;
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                // On failure page is not advanced, so a retry asks for the same page.
                super.onFailure(errorMsg);
                if (mSpringView!=null) {mSpringView.onFinishFreshAndLoad();}
            }
        };
        // The query always asks for recommended location "4" and state "1". Both sort keys are
        // always sent, empty when no sort is chosen, while typeId is left out when it is empty.
        HashMap<String,Object> map = new HashMap<>();
        //推荐位置，4代表所有
        map.put("recommendedLocation","4");
        //1代表上架
        map.put("state","1");
        //typeId  项目类型
        if (!StringUtils.isEmpty(typeId)){
            map.put("typeId",typeId);
        }
        //browsingVolume根据浏览量排序，不排序传空，从高到低（desc）,从低到高（asc）
        map.put("browsingVolume",browsingVolume);
        //soldCount,根据成交量排序，不排序传空，从高到低（desc）,从低到高（asc）
        map.put("soldCount",soldCount);
        map.put("page",page);
        map.put("limit",limit);
        // The request runs on the IO scheduler and its result is delivered on the main thread,
        // where the observer updates views.
        RetrofitUtil.getInstance().getApiService().queryitemList(map).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(projectfeatureBeanBaseObserver);

    }
    private void setEmptyLayout() {
        //设置RecyclerView为空时要显示的布局
        projectManagementAdapter.setEmptyView(showEmptyView());
    }
    //接受广告选择界面的返回值
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent, such as when the advertising screen closes without data, drops the move.
        // Otherwise the returned image path is added to the map that the move popup prepared,
        // whose recommendedLocation is already "3".
        if (data == null) {
            return;
        }
        String imgPath = data.getStringExtra("imgPath");
        map.put("photoPathForPoster",imgPath);
        updateRecommendedLocation(map);
    }
    @Override
    protected void getExtras() {

    }

    @Override
    protected void setListener() {
        //SpringView的监听，用于下拉刷新和上拉加载更多
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at page 1. Load-more below keeps page, which already
                // points past the last page that loaded.
                page=1;
                queryProjectManagement();
            }

            @Override
            public void onLoadmore() {
                queryProjectManagement();
            }
        });
        //选择项目类型的点击监听
        layoutChoseProject.setOnClickListener(view -> {
            if (NoDoubleClickUtils.isDoubleClick()){return;}
            MyBottomPopup myBottomPopup = new MyBottomPopup(getContext(), projectType);
            myBottomPopup.showPopWindow();
            myBottomPopup.setLvClickListener((parent, v, position, id) -> {
                 // Position 0 ("all projects") clears the filter; any other position p selects
                 // typeBean.get(p - 1), so position 2 picks the second type.
                 if (position==0){
                     typeId = "";
                 }else {
                     typeId=typeBean.get(position-1).getId();
                 }
                 tvChoseProject.setText(projectType.get(position));
                myBottomPopup.dismissPop();
                page=1;
                queryProjectManagement();
            });
        });
        //销量点击监听
        layoutSales.setOnClickListener(view -> {
            if (NoDoubleClickUtils.isDoubleClick()){return;}
            Drawable arrowUp = getResources().getDrawable(R.mipmap.icon_arrow_up);
            Drawable down = getResources().getDrawable(R.mipmap.icon_down);
            // 这一步必须要做,否则不会显示.
            arrowUp.setBounds(0, 0, arrowUp.getMinimumWidth(), arrowUp.getMinimumHeight());
            down.setBounds(0, 0, down.getMinimumWidth(), down.getMinimumHeight());
            // Each tap flips the direction: while unchecked it sends "asc" with the up arrow and
            // becomes checked; while checked it sends "desc" with the down arrow. browsingVolume
            // is left as it was, so both sort keys can be sent together.
            if (salesChecked){
                tvSales.setCompoundDrawables(null, null, down, null);
                salesChecked=false;
                soldCount="desc";
            }else {
                tvSales.setCompoundDrawables(null, null, arrowUp, null);
                salesChecked=true;
                soldCount="asc";
            }
            page=1;
            queryProjectManagement();
        });
        //浏览量的点击监听
        layoutPageView.setOnClickListener(view -> {
            if (NoDoubleClickUtils.isDoubleClick()){return;}
            Drawable arrowUp = getResources().getDrawable(R.mipmap.icon_arrow_up);
            Drawable down = getResources().getDrawable(R.mipmap.icon_down);
            // 这一步必须要做,否则不会显示.
            arrowUp.setBounds(0, 0, arrowUp.getMinimumWidth(), arrowUp.getMinimumHeight());
            down.setBounds(0, 0, down.getMinimumWidth(), down.getMinimumHeight());
            // Mirrors the sales toggle but drives browsingVolume; soldCount is not cleared, so a
            // sales order chosen earlier is still sent alongside it.
            if (pageViewChecked){
                tvPageView.setCompoundDrawables(null, null, down, null);
                pageViewChecked=false;
                browsingVolume="desc";
            }else {
                tvPageView.setCompoundDrawables(null, null, arrowUp, null);
                pageViewChecked=true;
                browsingVolume="asc";
            }
            page=1;
            queryProjectManagement();
        });
        //适配器的Item点击监听
        projectManagementAdapter.setOnItemClickListener((adapter, view, position) -> {
            //跳转详情页面
            Intent intent = new Intent(getContext(), ProjectManagementDetailsActivity.class);
            // Opens the details screen with the tapped item's id and the share flag set to true.
            intent.putExtra("id",projectManagementAdapter.getData().get(position).getId());
            intent.putExtra("share",true);
            startActivity(intent);
        });
        //适配器内的子控件点击监听
        projectManagementAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            //选中Item
            projectManagementAdapter.setChecked(position);
        });
        //删除或下架按钮的点击监听
        tvDelete.setOnClickListener(view -> {
            if (NoDoubleClickUtils.isDoubleClick()){return;}
            // The range check rejects no selection, such as the -1 set after each successful
            // update, and a position left over from a list that has since shrunk.
            int checked = projectManagementAdapter.getChecked();
             if (checked>=0&&checked<projectManagementAdapter.getData().size()){
                 String id = projectManagementAdapter.getData().get(checked).getId();
                 MyMessageDialog myMessageDialog = new MyMessageDialog(getContext());
                 myMessageDialog.setTitle("删除或下架");
                 myMessageDialog.setMessage("建议先移到下架，在下架中可恢复上架");
                 // The positive button deletes the item with state "3" and the negative button
                 // takes it down with state "2"; both close the dialog. The id was captured when
                 // the dialog was built.
                 myMessageDialog.setYesOnclickListener("删除",()-> {myMessageDialog.dismiss();updateState(id,"3");});
                 myMessageDialog.setNoOnclickListener("下架",()-> {updateState(id,"2");myMessageDialog.dismiss();});
                 myMessageDialog.show();
             }else {
                 showTextDialog("请先选择要删除或下架的项目");
             }
        });
        //移动（放置）控件的点击监听
        layoutMove.setOnClickListener(view -> {
            if (NoDoubleClickUtils.isDoubleClick()){return;}
            int checked = projectManagementAdapter.getChecked();
            if (checked>=0&&checked<projectManagementAdapter.getData().size()) {
                // A fresh map for each move holds the item id and the old location "4". It is kept
                // in a field because the third choice finishes in onActivityResult.
                map = new HashMap<>();
                String id = projectManagementAdapter.getData().get(checked).getId();
                map.put("id", id);
                map.put("oldRecommendedLocation", "4");
                ArrayList<String> project = new ArrayList<>();
                project.add("热门项目");
                project.add("特色项目");
                project.add("新项目");
                MyBottomPopup myBottomPopup = new MyBottomPopup(getContext(), project);
                myBottomPopup.showPopWindow();
                myBottomPopup.setLvClickListener((parent, view1, position, id1) -> {
                    // Positions 0 and 1 submit locations "1" and "2" at once. Position 2 sets "3"
                    // and opens the advertising chooser with request code 100, and the update is
                    // sent only when that screen returns data.
                    switch (position) {
                        case 0:
                            //    recommendedLocation  1热门项目，2特色项目，3新项目，4代表所有
                            map.put("recommendedLocation", "1");
                            updateRecommendedLocation(map);
                            myBottomPopup.dismissPop();
                            break;
                        case 1:
                            map.put("recommendedLocation", "2");
                            updateRecommendedLocation(map);
                            myBottomPopup.dismissPop();
                            break;
                        case 2:
                            map.put("recommendedLocation", "3");
                            Intent intent = new Intent(getContext(), ChoseAdvertisingActivity.class);
                            startActivityForResult(intent, 100);
                            myBottomPopup.dismissPop();
                            break;
                    }
                });
            }else {
                 showTextDialog("请先选择要移动的项目");
            }
        });
    }

    /**
     *修改推荐位置
     */
    private void updateRecommendedLocation(HashMap<String, Object> map) {

        // On success the selection is cleared and the list reloads from page 1, so the moved
        // item's new placement is reflected.
        RecommendedLocationBaseObserver=new BaseObserver<Object>(getContext(),true) {
            @Override
            public void onSuccess(Object o) {
                showTextDialog("移动成功");
                projectManagementAdapter.setChecked(-1);
                page=1;
                queryProjectManagement();

            }
        };
        RetrofitUtil.getInstance().getApiService().updateRecommendedLocation(map).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(RecommendedLocationBaseObserver);
    }

    /**
     * 商品上下架
     */
    private void updateState(String id, String state) {
        // Each listed state ("1", "2", "3") shows its message and clears the selection; any other
        // state skips both, but the list still reloads from page 1.
        stateBaseObserver = new BaseObserver<Object>(getContext(),true){
            @Override
            public void onSuccess(Object o) {
                switch (state){
                    case "1":
                        showTextDialog("上架成功");
                        projectManagementAdapter.setChecked(-1);
                        break;
                    case  "2":
                        showTextDialog("下架成功");
                        projectManagementAdapter.setChecked(-1);
                        break;
                    case "3":
                        showTextDialog("删除成功");
                        projectManagementAdapter.setChecked(-1);
                        break;
                    default:
                        break;
                }
                page=1;
                queryProjectManagement();
            }
        };
        HashMap<String,Object> map = new HashMap<>();
        map.put("id",id);
        map.put("state",state);
        RetrofitUtil.getInstance().getApiService().updateState(map).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(stateBaseObserver);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroys the pending list and state observers and unregisters from EventBus, balancing
        // the registration in initData.
        if (projectfeatureBeanBaseObserver !=null){projectfeatureBeanBaseObserver.destroy();}
        if (stateBaseObserver!=null){stateBaseObserver.destroy();}
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }
}
