/*
 * Shows the VIP card list in pages of ten inside a pull-to-refresh SpringView. It has buttons to
 * open the reorder screen and, when permitted, the new-card screen. The page field is shared
 * between queryVipCard's request and its response handler: the request sends the current page, and
 * a non-empty response advances it. onResume resets to the first page and reloads, so the list is
 * rebuilt each time the screen comes back into view. Pull-down refresh does the same, while
 * pull-up load-more requests the next page.
 */
package com.evsavel.partshelper.activitys.vipCard;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.VipCardAdapter;
import com.evsavel.partshelper.bean.VipCardBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.evsavel.partshelper.views.SpacesItemDecoration;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class VipCardActivity extends BaseActivity {
    MyTitleBar titleBar;
    RecyclerView recyclerView;
    SpringView mSpringView;
    TextView tvAddVipCard;


    /**
     * Next page to request, starting at 1; only a non-empty response increments it, and onResume
     * and refresh reset it.
     */
    private int page = 1;
    private int limit = 10;


    private BaseObserver<VipCardBean> vipCardBeanBaseObserver;
    private VipCardAdapter vipCardAdapter;

    @Override
    protected void getExtras() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_vip_card);
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs on first show, so this provides the initial load as well as the
        // reload after returning from the new or edit screens.
        page = 1;
        queryVipCard();
    }

    @Override
    protected void initData() {

        //判断是否有添加VIP卡权限
        if (CheckPermission.getPermission("M001")) {
            tvAddVipCard.setVisibility(View.VISIBLE);
        } else {
            tvAddVipCard.setVisibility(View.GONE);
        }

        //刷新设置.
        mSpringView.setHeader(new DefaultHeader(this));
        mSpringView.setFooter(new DefaultFooter(this));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpacesItemDecoration(15));
        vipCardAdapter = new VipCardAdapter(R.layout.item_vip_card, null);
        recyclerView.setAdapter(vipCardAdapter);
    }

    private void queryVipCard() {

        // Destroys the previous request's observer before replacing it, since the field can hold
        // only one.
        if (vipCardBeanBaseObserver != null) {
            vipCardBeanBaseObserver.destroy();
        }
        vipCardBeanBaseObserver = new BaseObserver<VipCardBean>(this, true) {
            @Override
            public void onSuccess(VipCardBean vipCardBean) {

                // Stops the header or footer animation; the null check covers the field having
                // been cleared by unbind.
                if (mSpringView != null)
                    mSpringView.onFinishFreshAndLoad();

                // On page 1 an empty result still replaces the list, clearing old rows, and shows
                // the empty view; on a later page it only reports that there is no more data, and
                // page stays as it is.
                if (vipCardBean.getItems().size() == 0) {
                    if (page == 1) {
                        vipCardAdapter.setNewData(vipCardBean.getItems());
                        setEmptyLayout();
                    } else {
                        showTextDialog("没有更多数据");
                    }
                } else {
                    // Example: page 1 returns ten cards, which replace the list, and page becomes
                    // 2; load-more then requests page 2, three cards are appended, and page
                    // becomes 3.
                    if (page == 1) {
                        vipCardAdapter.setNewData(vipCardBean.getItems());
                    } else {
                        vipCardAdapter.addData(vipCardBean.getItems());
                    }
                    page++;
                }

            }

            @Override
            public void onFailure(String errorMsg) {
                super.onFailure(errorMsg);
                if (mSpringView != null)
                    mSpringView.onFinishFreshAndLoad();
            }
        };

        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", limit);


        RetrofitUtil
                .getInstance()
                .getApiService()
                .listVipCardPage(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(vipCardBeanBaseObserver);
    }

    private void setEmptyLayout() {
        vipCardAdapter.setEmptyView(showEmptyView());
    }

    @Override
    protected void setListener() {

        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from page 1 so the response replaces the list instead of
                // appending to it.
                page = 1;
                queryVipCard();
            }

            @Override
            public void onLoadmore() {
                // Load-more reuses the current page value, which already points one past the last
                // page loaded.
                queryVipCard();
            }
        });
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the reorder screen; when it closes, onResume reloads this list from page
                // 1.
                Intent intent = new Intent(VipCardActivity.this, EditVipCardActivity.class);
                startActivity(intent);
            }
        });

        tvAddVipCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(VipCardActivity.this, NewVipCardActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (vipCardBeanBaseObserver != null)
            vipCardBeanBaseObserver.destroy();
    }
}
