/*
 * Shows the user's red packet history as a paged list with pull-to-refresh and load-more. initData
 * builds the list and the spring view, then loads the first page. Every load goes through
 * setRedPacketHistoryData, which asks for page mPageNum with 10 items, then replaces or appends
 * the items and moves the page counter on. mItemsObserver holds the one live request; it is
 * destroyed before each new request and in onDestroy. Tapping a row opens RedPacketDetailsActivity
 * for that packet.
 */
package com.evsavel.partshelper.activitys.redpacket;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.RedPacketHistoryAdapter;
import com.evsavel.partshelper.bean.RedPacketHistoryBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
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

public class RedPacketHistoryActivity extends BaseActivity {
    MyTitleBar titleBar;
    RecyclerView recyclerView;
    SpringView springView;

    private List<RedPacketHistoryBean.ItemsBean> mHistoryList;
    private RedPacketHistoryAdapter mHistoryAdapter;
    private HashMap<String, Object> map;
    private BaseObserver<RedPacketHistoryBean> mItemsObserver;
    /**
     * The next page to request, starting at 1. It goes up only after a page with items arrives, so
     * after pages 1 and 2 have loaded it is 3, and load-more asks for page 3.
     */
    private int mPageNum = 1;

    @Override
    protected void getExtras() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_red_packet_history);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        mHistoryList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpacesItemDecoration(1));
        mHistoryAdapter = new RedPacketHistoryAdapter(R.layout.item_activity_red_packet_history, mHistoryList);
        recyclerView.setAdapter(mHistoryAdapter);

        springView.setHeader(new DefaultHeader(this));
        springView.setFooter(new DefaultFooter(this));
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes onSuccess replace the adapter's data rather than append to
                // it, since it tests mPageNum > 1.
                mPageNum = 1;
                setRedPacketHistoryData();
            }

            @Override
            public void onLoadmore() {
                setRedPacketHistoryData();
            }
        });

        setRedPacketHistoryData();
    }

    private void setRedPacketHistoryData(){
        // Destroys the earlier observer before the field is replaced, so this activity keeps at
        // most one request observer.
        if (mItemsObserver != null) {
            mItemsObserver.destroy();
        }
        map = new HashMap<>();
        map.put("page",mPageNum);
        map.put("limit",10);
        mItemsObserver = new BaseObserver<RedPacketHistoryBean>(this, true) {
            @Override
            public void onSuccess(RedPacketHistoryBean redPacketHistoryBean) {
                // Stops the header or footer animation. onFailure and onError do the same, so the
                // spring view is released on every outcome.
                springView.onFinishFreshAndLoad();
                // From here mHistoryList holds only the page just received, not everything the
                // adapter shows.
                mHistoryList = redPacketHistoryBean.getItems();
                // A page with items replaces the list on page 1 or is appended on later pages,
                // then the counter advances. An empty later page shows a "no more data" dialog and
                // leaves the counter as it is. An empty first page clears the list and shows the
                // empty view.
                if (mHistoryList.size() > 0) {
                    if (mPageNum > 1) {
                        mHistoryAdapter.addData(mHistoryList);
                    } else {
                        mHistoryAdapter.setNewData(mHistoryList);
                    }
                    mPageNum = mPageNum + 1;
                } else {
                    if (mPageNum > 1) showTextDialog("没有更多数据");
                    else {
                        mHistoryAdapter.setNewData(mHistoryList);
                        mHistoryAdapter.setEmptyView(showEmptyView());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                springView.onFinishFreshAndLoad();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                springView.onFinishFreshAndLoad();
            }
        };
        RetrofitUtil.getInstance().getApiService().queryRedPacketHistory(map)
                .subscribeOn(Schedulers.io())               //被观察者
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())  //观察者
                .subscribe(mItemsObserver);
    }
    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The "state_name" label depends on the remaining count: 0 gives "已抢光" and anything else
        // gives "已结束". "type" is always 1 from this screen.
        mHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent =new Intent(getBaseContext(), RedPacketDetailsActivity.class);
                intent.putExtra("id",mHistoryAdapter.getItem(position).getID());
                intent.putExtra("type",1);
                if(mHistoryAdapter.getItem(position).getResidualCount() == 0){
                    intent.putExtra("state_name","已抢光");
                }else {
                    intent.putExtra("state_name","已结束");
                }

                startActivity(intent);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the pending history request when the screen goes away.
        if (mItemsObserver != null) {
            mItemsObserver.destroy();
        }
    }
}
