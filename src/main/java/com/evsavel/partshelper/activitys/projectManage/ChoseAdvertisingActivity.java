/*
 * Shows built-in marketing photos grouped by category and returns the one the user taps to the
 * calling screen. initData sets up an empty list and starts the request. On success the categories
 * are stored in adBean and one tab is added for each. Selecting a tab swaps in that category's
 * photo paths, and tapping a photo sends its path back as the result and closes the screen.
 */
package com.evsavel.partshelper.activitys.projectManage;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.ChoseAdvertisingAdapter;
import com.evsavel.partshelper.bean.ChoseAdBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.views.MyTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ChoseAdvertisingActivity extends BaseActivity {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    /**
     * Categories from the last successful response, in the same order as the tabs; null until that
     * response arrives.
     */
    private List<ChoseAdBean> adBean;

    private ChoseAdvertisingAdapter choseAdvertisingAdapter;
    /**
     * Kept so onDestroy can release the request; null until initData calls
     * getMarketingBuiltinPhoto.
     */
    private BaseObserver<List<ChoseAdBean>> choseAdBeanBaseObserver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before the base onCreate runs, so the views named by the @BindView
        // fields already exist when the base class code runs.
        setContentView(R.layout.activity_chose_advertising);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {

    }


    @Override
    protected void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter starts with no data; photos only appear once a tab is selected.
        choseAdvertisingAdapter = new ChoseAdvertisingAdapter(R.layout.item_chose_advertising, null,this);
        recyclerView.setAdapter(choseAdvertisingAdapter);
        getMarketingBuiltinPhoto();
    }

    private void getMarketingBuiltinPhoto() {
        choseAdBeanBaseObserver = new BaseObserver<List<ChoseAdBean>>(this,true) {
            @Override
            public void onSuccess(List<ChoseAdBean> choseAdBeans) {
                adBean = choseAdBeans;
                // Tab i corresponds to adBean index i; for three categories, tabs 0, 1 and 2 are
                // added. TabLayout selects the first tab added to an empty layout, so if the
                // listener is already registered it loads the first category at once.
                for (int i = 0; i < choseAdBeans.size(); i++) {
                    tabLayout.addTab(tabLayout.newTab()
                            .setText(choseAdBeans.get(i).getCategoryName()));
                }
            }
        };

        // The request runs on the IO scheduler and the result is delivered on the main thread,
        // which onSuccess needs because it modifies tabLayout.
        RetrofitUtil.getInstance().getApiService().getMarketingBuiltinPhoto()
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(choseAdBeanBaseObserver);

    }

    @Override
    protected void setListener() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // The tab position doubles as the category index: selecting the second tab
                // (position 1) shows adBean.get(1)'s photo path list.
                choseAdvertisingAdapter.setNewData(adBean.get(position).getPhotoPathList());

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        choseAdvertisingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes the adapter's current data, which is the photo list of the
                // selected tab.
                String imgPath = choseAdvertisingAdapter.getData().get(position);
                Intent intent = new Intent();
                intent.putExtra("imgPath", imgPath);
                // The chosen path goes back under the "imgPath" extra with result code 103.
                setResult(103, intent);
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check covers a destroy that happens before initData created the observer.
        if (choseAdBeanBaseObserver != null) {
            choseAdBeanBaseObserver.destroy();
        }
    }
}
