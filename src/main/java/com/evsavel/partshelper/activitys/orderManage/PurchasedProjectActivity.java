/*
 * Lists the projects already purchased for one work order and returns the one the user picks to
 * the calling screen. getExtras reads the sheetId from the launching intent. initData builds the
 * list and immediately queries the projects for that sheetId. A row tap sends the chosen project
 * back with result code 800. The intent field is shared: it holds the launching intent, and the
 * same object is reused as the result.
 */
package com.evsavel.partshelper.activitys.orderManage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.PurchasedProjectAdapter;
import com.evsavel.partshelper.bean.PurchasedProjectBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.views.MyTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: This is PurchasedProjectActivity
 */

public class PurchasedProjectActivity extends BaseActivity {

    MyTitleBar titleBar;
    RecyclerView recyclerView;

    private PurchasedProjectAdapter mPurchasedProjectAdapter;
    private List<PurchasedProjectBean> mPurchasedProjectList;
    private BaseObserver<List<PurchasedProjectBean>> mPurchasedProjectObserver;
    private Intent intent;

    //工单id
    private String sheetId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_purchased_project);
        // Views are bound right after the layout is set and before super.onCreate, so titleBar and
        // recyclerView are already filled for any setup the base class runs during creation.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        intent = getIntent();
        // sheetId is null if the caller did not supply the extra, and it is passed to the query
        // unchanged.
        sheetId = intent.getStringExtra("sheetId");
    }

    @Override
    protected void initData() {
        mPurchasedProjectList = new ArrayList<>();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mPurchasedProjectAdapter = new PurchasedProjectAdapter(R.layout.item_purchase_project, mPurchasedProjectList);
        recyclerView.setAdapter(mPurchasedProjectAdapter);

        setPurchasedProjectData();
    }

    private void setPurchasedProjectData() {
        mPurchasedProjectObserver = new BaseObserver<List<PurchasedProjectBean>>(this, true) {
            @Override
            public void onSuccess(List<PurchasedProjectBean> purchasedProjectBeans) {
                // The whole list is replaced on each response; this screen has no paging.
                mPurchasedProjectList = purchasedProjectBeans;
                mPurchasedProjectAdapter.setNewData(mPurchasedProjectList);
            }
        };

        RetrofitUtil.getInstance().getApiService().queryPurchasedProject(sheetId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mPurchasedProjectObserver);
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mPurchasedProjectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The extras are added to the launching intent, so the result carries the original
                // sheetId back to the caller along with projectId and projectName.
                intent.putExtra("projectId", mPurchasedProjectAdapter.getItem(position).getId());
                intent.putExtra("projectName", mPurchasedProjectAdapter.getItem(position).getName());
                // The caller receives result code 800 only for a completed pick; leaving through
                // the title bar finishes without setting any result.
                setResult(800, intent);
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPurchasedProjectObserver != null){
            mPurchasedProjectObserver.destroy();
        }
    }
}
