/*
 * Shows a paged list of personnel from listUsersPage, with pull-to-refresh and load-more, and
 * opens the search, add, detail and dial screens from it. initData builds the adapter and asks for
 * page 1. setListener then wires the SpringView so refresh resets page to 1 and load-more reuses
 * the current page; both go through queryPersonnel, whose observer writes results into the adapter
 * and advances page. The last tapped row is remembered so onRestart can re-fetch that one person
 * and replace the row in place. Each request destroys the observer of the one before it, and
 * onDestroy destroys both observers.
 */
package com.evsavel.partshelper.activitys.personnelManage;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.PersonnelManagementAdapter;
import com.evsavel.partshelper.bean.PersonnelManagementBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.evsavel.partshelper.views.SpacesItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 人员管理界面
 */
public class PersonnelManagementActivity extends BaseActivity {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;           // 人员管理

    /**
     * Shared by the list request, the row refresh in onRestart and the click listeners; it is
     * created in initData, so setListener must run after initData or its listener calls hit null.
     */
    private PersonnelManagementAdapter personnelManagementAdapter;

    private BaseObserver<PersonnelManagementBean> personnelManagementBeanBaseObserver;      // 人员管理列表

    private BaseObserver<PersonnelManagementBean> personnelManagementBeanBaseObserver2;     // 当前人员详情

    /**
     * Next page to request, counted from 1; refresh sets it back to 1 and it rises by one only
     * after a non-empty page arrives, so after pages 1 and 2 have loaded it holds 3.
     */
    private int page = 1;
    private int limit = 10;

    @BindView(R.id.titleBar)
    MyTitleBar titleBar;                // 人员管理界面

    @BindView(R.id.tv_add_personnel)
    TextView tvAddPersonnel;            // 添加人员

    @BindView(R.id.springView)
    SpringView mSpringView;

    /**
     * Adapter position of the last tapped row; it starts at 0 and onRestart reads it to pick the
     * row to re-fetch.
     */
    private int clickPostion;           // 点击位置


    @Override
    protected void getExtras() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before the base onCreate runs, so the views exist by the time that
        // call executes.
        setContentView(R.layout.activity_personnel_management);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {

        mSpringView.setHeader(new DefaultHeader(this)); //刷新头布局
        mSpringView.setFooter(new DefaultFooter(this)); //刷新尾布局

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Starts with no data; rows arrive from queryPersonnel.
        personnelManagementAdapter = new PersonnelManagementAdapter(R.layout.item_personnel_management, null);
        recyclerView.setAdapter(personnelManagementAdapter);
        recyclerView.addItemDecoration(new SpacesItemDecoration(2));
        queryPersonnel();
    }

    /**
     * 查询人员列表接口
     */
    private void queryPersonnel() {

        // 原有数据 取消订阅
        if(personnelManagementBeanBaseObserver != null) {
            // The earlier request's observer is destroyed before the field is replaced, so this
            // activity keeps at most one list observer.
            personnelManagementBeanBaseObserver.destroy();
        }

        personnelManagementBeanBaseObserver = new BaseObserver<PersonnelManagementBean>(this, true) {
            @Override
            public void onSuccess(PersonnelManagementBean personnelManagementBean) {

                if(mSpringView != null) {
                    // The refresh or load-more animation ends on success and on failure alike; the
                    // null check covers a callback that arrives after the view field has been set
                    // to null.
                    mSpringView.onFinishFreshAndLoad();
                }

                // An empty page means either there are no personnel (page 1: the list is cleared
                // and the empty view shown) or the list has passed its end (later pages: a message
                // only, page unchanged). Example: pages 1 and 2 return 10 and 3 rows, page is now
                // 3, and a third load-more returns 0 rows and only shows the dialog.
                if (personnelManagementBean.getItems().size() == 0) {

                    if (page == 1) {
                        personnelManagementAdapter.setNewData(personnelManagementBean.getItems());
                        setEmptyLayout();
                    } else {
                        showTextDialog("没有更多数据");
                    }

                } else {
                    // Page 1 replaces the list, so refresh drops the old rows; later pages are
                    // appended.
                    if (page == 1) {
                        personnelManagementAdapter.setNewData(personnelManagementBean.getItems());
                    } else {
                        personnelManagementAdapter.addData(personnelManagementBean.getItems());
                    }

                    // Advanced only after rows arrive, so a failed or empty load-more asks for the
                    // same page next time.
                    page++;
                }

            }

            @Override
            public void onFailure(String str) {
                super.onFailure(str);
                if(mSpringView != null) {
                    mSpringView.onFinishFreshAndLoad();
                }
            }
        };

        // Only page and limit are sent, so this lists personnel without a name filter.
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", limit);

        // The network work runs on the io scheduler and results come back on the main thread,
        // where the observer touches the adapter and views.
        RetrofitUtil.getInstance().getApiService().listUsersPage(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(personnelManagementBeanBaseObserver);

    }


    /**
     * 空视图
     */
    private void setEmptyLayout() {
        personnelManagementAdapter.setEmptyView(showEmptyView());
    }


    @Override
    protected void setListener() {

        // 刷新加载监听
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from page 1 so that onSuccess replaces the rows instead of
                // appending.
                page = 1;
                queryPersonnel();
            }

            @Override
            public void onLoadmore() {
                // Load-more sends the current page, which onSuccess has already moved past the
                // last page received.
                queryPersonnel();
            }
        });

        // 点击返回
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 搜索人员
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PersonnelManagementActivity.this, PersonnelSearchActivity.class);
                startActivity(intent);
            }
        });

        // 添加人员
        tvAddPersonnel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Returns early when NoDoubleClickUtils reports a double click, so rapid taps
                // don't stack add screens.
                if (NoDoubleClickUtils.isDoubleClick()) return;

                Intent intent = new Intent(PersonnelManagementActivity.this, AddPersonnelActivity.class);
                startActivity(intent);
            }
        });

        // 查看详情
        personnelManagementAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Remembered so onRestart knows which row to re-fetch when the user leaves the
                // detail screen.
                clickPostion = position;
                Intent intent = new Intent(PersonnelManagementActivity.this, PersonnelDetailsActivity.class);
                // The detail screen receives the person's ID under the key "id".
                intent.putExtra("id", personnelManagementAdapter.getData().get(position).getID());
                startActivity(intent);

            }
        });

        // 拨打电话
        personnelManagementAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
               // Only the phone view among the row's children starts dialing.
               if(view.getId() == R.id.tv_personnel_phone) {
                   // ACTION_DIAL opens the dialer with the number filled in but does not place the
                   // call.
                   Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + personnelManagementAdapter.getData().get(position).getPhone()));
                   startActivity(dialIntent);

               }

            }
        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Both observers are destroyed, which covers a list request or row refresh still running
        // when the screen closes.
        if(personnelManagementBeanBaseObserver != null) {
            personnelManagementBeanBaseObserver.destroy();
        }

        if(personnelManagementBeanBaseObserver2 != null) {
            personnelManagementBeanBaseObserver2.destroy();
        }

    }


    @Override
    protected void onRestart() {
        super.onRestart();


        // onRestart runs after leaving any screen opened from here, not only the detail screen.
        // Since clickPostion starts at 0, returning from search or add re-fetches row 0 when it
        // exists. Nothing happens when getItem gives null for that position.
        if(personnelManagementAdapter.getItem(clickPostion) == null) {
            return;
        }

        // 重新获取当前人员详情
        Map<String, Object> map = new HashMap<>();
        // Page 1 with limit 1, plus the id, asks for just this one person.
        map.put("page", 1);
        map.put("limit", 1);
        map.put("id", personnelManagementAdapter.getItem(clickPostion).getID());

        if(personnelManagementBeanBaseObserver2 != null) {
            personnelManagementBeanBaseObserver2.destroy();
        }

        personnelManagementBeanBaseObserver2 = new BaseObserver<PersonnelManagementBean>(this, false) {
            @Override
            public void onSuccess(PersonnelManagementBean personnelManagementBean) {

                List<PersonnelManagementBean.ItemsBean> personnelManagementBeanList = personnelManagementBean.getItems();

                // With no match the row stays as it was.
                if(personnelManagementBeanList == null || personnelManagementBeanList.size() == 0) {
                    return;
                } else {
                    // The first returned record replaces the row at the remembered position, and
                    // the list is redrawn.
                    personnelManagementAdapter.setData(clickPostion, personnelManagementBeanList.get(0));
                    personnelManagementAdapter.notifyDataSetChanged();
                }

            }
        };
        RetrofitUtil.getInstance().getApiService().listUsersPage(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(personnelManagementBeanBaseObserver2);

    }
}
