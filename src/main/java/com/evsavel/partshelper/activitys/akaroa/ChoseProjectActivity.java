/*
 * Lists the projects the user can pick for a new snap-up activity, paged and filterable by project
 * type. initData starts two requests: one for the type list that feeds a bottom popup, and one for
 * the first page of projects under the current filter. Pull-to-refresh and picking a type reset
 * page to 1 and reload, while load-more fetches the next page and appends it. Tapping a project
 * that is not yet an activity opens SettingAkaroaActivity with its id. The screen closes itself
 * when an EventBean is posted on the EventBus.
 */
package com.evsavel.partshelper.activitys.akaroa;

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
import com.evsavel.partshelper.adapters.ChoseProjectAdapter;
import com.evsavel.partshelper.bean.ChoseProjectBean;
import com.evsavel.partshelper.bean.EventBean;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChoseProjectActivity extends BaseActivity {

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
    /**
     * Popup labels: index 0 is the fixed all-projects entry, and index i+1 holds the name of
     * typeBean entry i.
     */
    private List<String> projectType;
    private ChoseProjectAdapter choseProjectAdapter;
    /**
     * Types from the server, one position behind projectType; null until queryProjectType
     * succeeds.
     */
    private List<ProjectTypeBean> typeBean;
    /**
     * Type filter for queryProject; an empty value means no filter.
     */
    private String typeId;
    /**
     * Next page to request, starting at 1 and moved forward only after a page that returned items.
     */
    private int page = 1;
    /**
     * Page size sent with every project request.
     */
    private int limit = 10;
    private BaseObserver<ChoseProjectBean> choseProjectBeanBaseObserver;
    private BaseObserver<List<ProjectTypeBean>> projectTypeBeanBaseObserver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        setContentView(R.layout.activity_chose_project);

        super.onCreate(savedInstanceState);

    }

    @Override
    protected void getExtras() {
    }

    @Override
    protected void initData() {

        projectType = new ArrayList<>();
        projectType.add("全部项目");

        mSpringView.setHeader(new DefaultHeader(this));
        mSpringView.setFooter(new DefaultFooter(this));

        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        // Starts with no data; the first successful queryProject fills it.
        choseProjectAdapter = new ChoseProjectAdapter(R.layout.item_chose_project, null, this);
        recyclerView.setAdapter(choseProjectAdapter);


        queryProjectType();
        queryProject();

        // Registration lets Event close this screen; onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    private void queryProjectType() {

        // Names are appended after the fixed first entry, so the popup shows only that entry if it
        // is opened before this request succeeds.
        projectTypeBeanBaseObserver = new BaseObserver<List<ProjectTypeBean>>(this, true) {
            @Override
            public void onSuccess(List<ProjectTypeBean> bean) {
                typeBean = bean;
                for (int i = 0; i < bean.size(); i++) {
                    projectType.add(bean.get(i).getName());
                }
            }
        };

        RetrofitUtil.getInstance().getApiService().queryItemTypeList()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(projectTypeBeanBaseObserver);

    }

    private void queryProject() {
        // The previous list observer is destroyed before the field is overwritten, so no replaced
        // observer is left without a destroy call.
        if (choseProjectBeanBaseObserver != null) {
            choseProjectBeanBaseObserver.destroy();
        }

        choseProjectBeanBaseObserver = new BaseObserver<ChoseProjectBean>(this, true) {
            @Override
            public void onSuccess(ChoseProjectBean bean) {

                // Ends any refresh or load-more animation on every response; the null check covers
                // a view field that may be cleared.
                if (mSpringView != null)
                    mSpringView.onFinishFreshAndLoad();

                // On an empty result, page 1 clears the list, and later pages show a no-more-data
                // dialog and leave page unchanged, so the next load-more asks for the same page.
                // For example, ten items on page 1 move page to 2, and if page 2 then comes back
                // empty, page stays 2.
                if (bean.getItems().size() == 0) {
                    if (page == 1) {
                        choseProjectAdapter.setNewData(bean.getItems());
                    } else {
                        showTextDialog("没有更多数据");
                    }

                } else {

                    // Page 1 replaces the list after a refresh or a new filter, and later pages
                    // are appended; page then moves forward so the next load-more asks for the
                    // following page.
                    if (page == 1) {
                        choseProjectAdapter.setNewData(bean.getItems());
                    } else {
                        choseProjectAdapter.addData(bean.getItems());
                    }

                    page++;

                }
            }

            @Override
            public void onFailure(String msg) {
                // On failure page is left unchanged, so a retry requests the same page.
                super.onFailure(msg);
                if (mSpringView != null)
                    mSpringView.onFinishFreshAndLoad();
            }
        };

        HashMap<String, Object> map = new HashMap<>();
        // typeID is sent only when a type is selected; without it the request covers all types.
        if (!StringUtils.isEmpty(typeId)) {
            map.put("typeID", typeId);
        }
        map.put("page", page);
        map.put("limit", limit);
        RetrofitUtil.getInstance().getApiService().listItemPage(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(choseProjectBeanBaseObserver);

    }

    @Override
    protected void setListener() {

        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Refresh starts again from page 1 and replaces the list, while load-more keeps
                // the current page.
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
            public void onClick(View v) {


                if (NoDoubleClickUtils.isDoubleClick()) return;

                MyBottomPopup myBottomPopup = new MyBottomPopup(ChoseProjectActivity.this, projectType);
                myBottomPopup.showPopWindow();
                myBottomPopup.setLvClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        // Position 0 is the all-projects entry and clears the filter. Other
                        // positions are shifted down one to index typeBean, so position 2 selects
                        // typeBean entry 1.
                        if (position == 0) {
                            typeId = "";
                        } else {
                            typeId = typeBean.get(position - 1).getId();
                        }
                        tvType.setText(projectType.get(position));

                        myBottomPopup.dismissPop();

                        // Resets to page 1 so the filtered result replaces the list instead of
                        // being appended to it.
                        page = 1;
                        queryProject();
                    }
                });

            }
        });


        choseProjectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Setup 0 opens the activity settings for the project's ID, setup 1 shows a dialog
                // refusing the same project twice, and any other value does nothing.
                switch (choseProjectAdapter.getData().get(position).getSetup()) {

                    case 0://未设置为活动
                        Intent intent = new Intent(ChoseProjectActivity.this, SettingAkaroaActivity.class);
                        intent.putExtra("id", choseProjectAdapter.getData().get(position).getID());
                        startActivity(intent);
                        break;
                    case 1://未结束的活动中
                        showTextDialog("不可设置相同项目作为活动");
                        break;

                }
            }
        });

    }

    /**
     * Delivered on the main thread. AkaroaPreviewActivity posts an EventBean after a successful
     * publish, which closes this list as well.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EventBean bean) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (choseProjectBeanBaseObserver != null) {
            choseProjectBeanBaseObserver.destroy();
        }
        // Each observer is destroyed only if its request was made.
        if (projectTypeBeanBaseObserver != null) {
            projectTypeBeanBaseObserver.destroy();
        }
    }
}
