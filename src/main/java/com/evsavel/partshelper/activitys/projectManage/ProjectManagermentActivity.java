/*
 * Hosts the service-project management screen: six fragment pages behind a sliding tab strip, an
 * add menu and a search entry. initData shows the add icon by permission, pairs fragments with
 * titles on the pager, fetches project types and registers for EventBus. The fetched type list is
 * reposted as a sticky event, and ProjectManagementBean events rewrite the tab titles with counts.
 * The add icon opens a popup that dims the window until it is dismissed and leads to the
 * new-project or sort screens. onDestroy releases the request observer and unregisters from
 * EventBus.
 */
package com.evsavel.partshelper.activitys.projectManage;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.bean.ProjectManagementBean;
import com.evsavel.partshelper.bean.ProjectTypeBean;
import com.evsavel.partshelper.fragments.projectManagement.AllProjectFragment;
import com.evsavel.partshelper.fragments.projectManagement.FeatureProjectFragment;
import com.evsavel.partshelper.fragments.projectManagement.HotProjectFragment;
import com.evsavel.partshelper.fragments.projectManagement.NewProjectFragment;
import com.evsavel.partshelper.fragments.projectManagement.PrivilegeFragment;
import com.evsavel.partshelper.fragments.projectManagement.WarehouseFragment;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.flyco.tablayout.SlidingTabLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProjectManagermentActivity extends BaseActivity {

    ImageView leftImage;
    ImageView searchImage;
    ImageView addImage;
    SlidingTabLayout tabLayout;
    ViewPager viewPager;
    /**
     * Tab pages, in the same order as the titles in initData and the title indices used by Event.
     */
    private ArrayList<Fragment> fragmentList;
    /**
     * Kept so onDestroy can destroy the project-type request; null until queryProjectType runs.
     */
    private BaseObserver<List<ProjectTypeBean>> projectTypeBeanBaseObserver;


    @Override
    protected void getExtras() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it is in place before any code in the base
        // class onCreate runs.
        setContentView(R.layout.activity_project_managerment);
        super.onCreate(savedInstanceState);

    }

    // 服务项目管理主页
    @Override
    protected void initData() {
        // Both permission codes must be granted for the add icon to show; with either missing it
        // is GONE, so its popup cannot be opened.
        if(CheckPermission.getPermission("C001") && CheckPermission.getPermission("C003")){
            addImage.setVisibility(View.VISIBLE);
        }else{
            addImage.setVisibility(View.GONE);
        }
        fragmentList = new ArrayList<>();
        fragmentList.add(new AllProjectFragment());
        fragmentList.add(new HotProjectFragment());
        fragmentList.add(new FeatureProjectFragment());
        fragmentList.add(new NewProjectFragment());
        fragmentList.add(new PrivilegeFragment());
        fragmentList.add(new WarehouseFragment());
        // Six titles for six fragments; setViewPager pairs them by index, so a page that is added
        // or moved needs its title at the same position.
        String[] mTitles = {"全部", "热门项目", "特色项目", "新项目", "会员特惠","仓库"};

        tabLayout.setViewPager(viewPager, mTitles, this, fragmentList);
        queryProjectType();
        // EventBus rejects registering the same subscriber twice, so the check keeps a repeated
        // initData from failing.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

    }
    /**
     * Runs on the main thread because it changes tab title views. Each count above zero is
     * appended in parentheses, e.g. an all-size of 12 gives the first title followed by (12); zero
     * or less restores the plain title. Indices 0 to 5 must match the order of fragmentList.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(ProjectManagementBean projectManagementBean){
        if(projectManagementBean.getAllSize()>0){
            tabLayout.getTitleView(0).setText("全部"+"("+projectManagementBean.getAllSize()+")");
        }else{
            tabLayout.getTitleView(0).setText("全部");
        }
        if(projectManagementBean.getHotSize()>0){
            tabLayout.getTitleView(1).setText("热门项目"+"("+projectManagementBean.getHotSize()+")");
        }else{
            tabLayout.getTitleView(1).setText("热门项目");
        }
        if(projectManagementBean.getFeatureSize()>0){
            tabLayout.getTitleView(2).setText("特色项目"+"("+projectManagementBean.getFeatureSize()+")");
        }else{
            tabLayout.getTitleView(2).setText("特色项目");
        }
        if(projectManagementBean.getNewSize()>0){
            tabLayout.getTitleView(3).setText("新项目"+"("+projectManagementBean.getNewSize()+")");
        }else{
            tabLayout.getTitleView(3).setText("新项目");
        }
        if(projectManagementBean.getMemberSize()>0){
            tabLayout.getTitleView(4).setText("会员特惠"+"("+projectManagementBean.getMemberSize()+")");
        }else{
            tabLayout.getTitleView(4).setText("会员特惠");
        }
        if(projectManagementBean.getStorehouseSize()>0){
            tabLayout.getTitleView(5).setText("仓库"+"("+projectManagementBean.getStorehouseSize()+")");
        }else{
            tabLayout.getTitleView(5).setText("仓库");
        }

    }

    // 查询项目类型
    private void queryProjectType() {
        // The received list is posted sticky, so subscribers that register after the response
        // arrives still get the latest one.
        projectTypeBeanBaseObserver = new BaseObserver<List<ProjectTypeBean>>(this, true) {
            @Override
            public void onSuccess(List<ProjectTypeBean> data) {
                EventBus.getDefault().postSticky(data);
            }
        };
        // The request runs and is disposed on an IO thread, while the result is delivered on the
        // main thread.
        RetrofitUtil.getInstance().getApiService().queryItemTypeList()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(projectTypeBeanBaseObserver);
    }

    @Override
    protected void setListener() {

        //  返回键
        leftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks that isDoubleClick reports as repeats are ignored, here and in every
                // other handler of this class.
                if (NoDoubleClickUtils.isDoubleClick()) {

                } else {
                    finish();
                }

            }
        });
        // 搜索
        searchImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {

                } else {

                }

            }
        });
        // 添加
        addImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {

                } else {
                    showPopupWindow();
                }
            }
        });
        // 搜索
        searchImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {

                } else {
                    Intent intent = new Intent(ProjectManagermentActivity.this, ProjectManagementSearchActivity.class);
                    startActivity(intent);
                }

            }
        });

    }

    /**
     * Builds a new popup on each call, anchored under the add icon, and dims the window to half
     * opacity while it shows.
     */
    private void showPopupWindow() {
        final PopupWindow mPopupWindow = new PopupWindow();
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The background together with the focusable setting lets a back press or an outside touch
        // close the popup.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        View view = LayoutInflater.from(this).inflate(R.layout.item_popup_project_manage, null);
        TextView tvAddProject = (TextView) view.findViewById(R.id.tv_add_project);
        TextView tvProjectSort = (TextView) view.findViewById(R.id.tv_project_sort);
        mPopupWindow.setContentView(view);
        mPopupWindow.showAsDropDown(addImage, 0, 0);
        backgroundAlpha(0.5f);

        //  添加项目
        tvAddProject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {

                } else {
                    Intent intent = new Intent(ProjectManagermentActivity.this, NewServiceProjectActivity.class);
                    startActivity(intent);
                    // Dismissing triggers the dismiss listener below, which restores full window
                    // opacity.
                    mPopupWindow.dismiss();
                }

            }
        });
        //项目排序
        tvProjectSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {

                } else {
                    Intent intent = new Intent(ProjectManagermentActivity.this, ProjectManagementSortActivity.class);
                    startActivity(intent);
                    mPopupWindow.dismiss();
                }

            }
        });

        // Every way the popup closes passes through here, so the dimming set above is undone on
        // each dismissal.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //popupWindow隐藏时恢复屏幕正常透明度
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha 屏幕透明度0.0-1.0 1表示完全不透明
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window, not only the area behind the popup; 0.5
        // halves it and 1 restores it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null if initData never reached queryProjectType.
        if (projectTypeBeanBaseObserver != null) {
            projectTypeBeanBaseObserver.destroy();
        }
        EventBus.getDefault().unregister(this);
    }
}
