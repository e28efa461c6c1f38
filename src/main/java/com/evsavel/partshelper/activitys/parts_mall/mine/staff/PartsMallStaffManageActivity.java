/*
 * Shows a paged, searchable list of parts-mall staff, fetched ten per page from
 * queryPartsMallStaffList with the search-box text as the name filter. Tapping an item opens the
 * update screen and the title bar's right button opens the add screen. setStaffManageData is the
 * single loader: onResume, pull-to-refresh and the keyboard search action reset mPage to 1 before
 * calling it, while load-more keeps the current page. mPage is the shared cursor and advances only
 * after a non-empty page arrives. initData must run before setListener and before any load
 * completes, since both use the adapter it creates.
 */
package com.evsavel.partshelper.activitys.parts_mall.mine.staff;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ConvertUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.PartsMallStaffManageAdapter;
import com.evsavel.partshelper.bean.PersonnelManagementBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.KeyboardSearchUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.evsavel.partshelper.views.SpacesItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PartsMallStaffManageActivity extends BaseActivity {

    MyTitleBar titleBar;
    SpringView springView;
    RecyclerView recyclerView;
    EditText etInput;
    private int mPage = 1;
    private List<PersonnelManagementBean.ItemsBean> mStaffList;
    private PartsMallStaffManageAdapter mPartsMallStaffManageAdapter;
    private Map<String, Object> mMap;
    private Intent mIntent;
    private BaseObserver<PersonnelManagementBean> mPartsMallStaffManageObserver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before super.onCreate, so the fields are already set by the time the
        // base class's onCreate runs.
        setContentView(R.layout.activity_parts_mall_staff_manage);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        etInput.setHint("请输入员工姓名、手机号");
    }

    @Override
    protected void onResume() {
        super.onResume();
        //员工列表接口
        mPage = 1;
        setStaffManageData();
    }

    @Override
    protected void initData() {
        mStaffList = new ArrayList<>();
        //设置springView的监听
        springView.setHeader(new DefaultHeader(this));
        springView.setFooter(new DefaultFooter(this));
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                setStaffManageData();
            }

            @Override
            public void onLoadmore() {
                // Load-more requests the current mPage, which already points one past the last
                // page received. For example, after page 1 arrives, mPage is 2.
                setStaffManageData();
            }

        });
        //设置列表
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpacesItemDecoration(ConvertUtils.dp2px(10)));
        // The adapter starts with no data, and the first successful load fills it through
        // setNewData.
        mPartsMallStaffManageAdapter = new PartsMallStaffManageAdapter(R.layout.item_parts_mall_staff_manage,
                null);
        recyclerView.setAdapter(mPartsMallStaffManageAdapter);
    }

    private void setStaffManageData() {
        // A new map is built on each call. The name is the raw search text, so an empty box sends
        // an empty filter.
        mMap = new HashMap<>();
        mMap.put("name", etInput.getText().toString());
        mMap.put("page", mPage);
        mMap.put("limit", 10);
        mPartsMallStaffManageObserver = new BaseObserver<PersonnelManagementBean>(this, true) {
            @Override
            public void onSuccess(PersonnelManagementBean personnelManagementBean) {
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                // mStaffList is replaced by the response items, so it holds only the latest page,
                // not the whole list.
                mStaffList = personnelManagementBean.getItems();
                // Example: a first load returns 10 items, which replace the list, and mPage
                // becomes 2. A load-more that returns 4 items appends them, and mPage becomes 3. A
                // further empty page shows the no-more-data dialog and leaves mPage at 3, so the
                // next load-more asks for page 3 again.
                if (mStaffList.size() > 0) {
                    if (mPage == 1) {
                        mPartsMallStaffManageAdapter.setNewData(mStaffList);
                    } else {
                        mPartsMallStaffManageAdapter.addData(mStaffList);
                    }
                    mPage++;
                } else {
                    // An empty first page clears any rows left from an earlier search and shows
                    // the empty view.
                    if (mPage == 1) {
                        mPartsMallStaffManageAdapter.setNewData(mStaffList);
                        setEmptyLayout();
                    } else {
                        showTextDialog("没有更多数据");
                    }
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                // mPage is left unchanged on failure or error, so a retry asks for the same page
                // again.
                super.onFailure(errorMessage);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
            }
        };
        // The request runs on the io scheduler and results arrive on the main thread. The
        // callbacks need the main thread because they touch springView and the adapter.
        RetrofitUtil.getInstance()
                .getApiService()
                .queryPartsMallStaffList(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mPartsMallStaffManageObserver);
    }

    private void setEmptyLayout() {
        mPartsMallStaffManageAdapter.setEmptyView(showEmptyView());
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mIntent is one shared field, reused for both navigation targets.
                mIntent = new Intent(PartsMallStaffManageActivity.this,
                        PartsMallStaffAddActivity.class);
                startActivity(mIntent);
            }
        });

        mPartsMallStaffManageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                mIntent = new Intent(PartsMallStaffManageActivity.this,
                        PartsMallStaffUpdateActivity.class);
                // Passes the tapped row's ID under the key staffId. Position i indexes the
                // adapter's current data, which spans every page loaded so far.
                mIntent.putExtra("staffId", mPartsMallStaffManageAdapter.getItem(i).getID());
                startActivity(mIntent);
            }
        });

        // A keyboard search restarts at page 1, so the filtered results replace the list instead
        // of being appended.
        new KeyboardSearchUtils(etInput).setEditorAction(() -> {
            mPage = 1;
            setStaffManageData();
        });
    }
}
