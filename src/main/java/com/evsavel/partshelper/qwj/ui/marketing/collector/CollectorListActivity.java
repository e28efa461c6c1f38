/*
 * Shows the result list for one customer's collector code: the customer's avatar, name and phone
 * at the top, and a paged list of entries below it. Two filters drive the list query: an audit
 * check box and a three-way sign-in status picker. Each filter change, pull-to-refresh and resume
 * resets pageNo to 1 and calls collectorResultList, while scrolling to the end increments it. The
 * results come back through loadData and loadFail, which stop the refresh animations and update
 * the adapter's load-more state. Tapping an entry opens its detail page, and tapping a child view
 * in an entry sends that entry's id to the presenter's collector call.
 */
package com.evsavel.partshelper.qwj.ui.marketing.collector;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.marketing.CollectorCustomerObject;
import com.evsavel.partshelper.bean.marketing.CollectorItemObject;
import com.evsavel.partshelper.bean.marketing.CollectorListObject;
import com.evsavel.partshelper.qwj.adapter.marketing.CollectorResultAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.dialog.PointDialog;
import com.evsavel.partshelper.qwj.dialog.PullDownSingleChooseDialog;
import com.evsavel.partshelper.qwj.interfaces.IDialogInterface;
import com.evsavel.partshelper.qwj.persenter.MarketingPresenter;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;

/**
 * 集客码 集客结果
 */
public class CollectorListActivity extends BaseMvpActivity<MarketingPresenter> implements ILoadView {
    @BindView(R.id.view_title)
    MyTitleBar titleView;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.txt_name)
    TextView nameTxt;
    @BindView(R.id.txt_tel)
    TextView telTxt;
    @BindView(R.id.view_check)
    CheckBox checkView;
    @BindView(R.id.txt_status)
    TextView statusTxt;
    @BindView(R.id.layout_refresh)
    SpringView refreshLayout;
    @BindView(R.id.list)
    RecyclerView list;

    /**
     * Taken from the "key" extra and sent as mobilePhone; it stays null when the extra is absent.
     */
    private String key;
    /**
     * One-based page index shared by every request path; filter changes and refreshes reset it,
     * load-more increments it, and loadFail can roll it back.
     */
    private int pageNo=1;
    private int PAGESIZE=20;

    /**
     * statusPos indexes statusList, and status holds the request value derived from it in
     * showStatusDialog; the empty string is the starting value and is also used for index 0.
     */
    private int statusPos=0;
    private ArrayList<String> statusList = new ArrayList<>();
    private String status="";

    /**
     * Created when the field is initialised, so initData, setListener and loadData all work on
     * this one instance.
     */
    private CollectorResultAdapter adapter = new CollectorResultAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate so its views already exist while the base
        // onCreate runs.
        setContentView(R.layout.activity_collector_result);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected MarketingPresenter createPresenter() {
        return new MarketingPresenter(this,this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Without this check key would be overwritten only when the extra is present; a missing
        // extra leaves key null.
        if (extras.containsKey("key")){
            key = extras.getString("key");
        }
    }

    @Override
    protected void initData() {
        refreshLayout.setHeader(new DefaultHeader(this));
        // The footer is disabled because paging is done by the adapter's load-more listener; the
        // SpringView only handles pull-down refresh.
        refreshLayout.setEnableFooter(false);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);

        // The order matters: showStatusDialog maps index 0 to an empty status and indexes 1 and 2
        // to "0" and "1".
        statusList.add("全部");
        statusList.add("未到店");
        statusList.add("已到店");
    }

    /**
     * Builds the query from the current state; for example, page 2 with the box checked and the
     * second status chosen sends page=2, limit=20, auditState="1", signInState="0". isShow is
     * passed on unchanged: callers pass true for filter changes and resume, and false for refresh
     * and load-more.
     */
    public void collectorResultList(boolean isShow){
        Map<String,Object> values = new HashMap<>();
        values.put("page",pageNo);
        values.put("limit",PAGESIZE);
        values.put("mobilePhone",key);
        // Checked sends "1" and unchecked sends an empty string.
        values.put("auditState",checkView.isChecked()?"1":"");
        values.put("signInState",status);
        mvpPresenter.collectorResultList(pageNo,values,isShow);
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        checkView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A changed filter makes the old page count meaningless, so the query starts again
                // from page 1.
                pageNo=1;
                collectorResultList(true);
            }
        });
        statusTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops rapid repeat taps so only one picker dialog opens.
                if (NoDoubleClickUtils.isDoubleClick()){
                    return;
                }
                showStatusDialog(v);
            }
        });
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                pageNo=1;
                collectorResultList(false);
            }

            @Override
            public void onLoadmore() {
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast relies on the adapter holding only CollectorItemObject entries.
                CollectorItemObject item = (CollectorItemObject) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("id",item.getId());
                readyGo(CollectorDetailActivity.class,bundle);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Fires for child views that the adapter registers for clicks; the success result
                // comes back to loadData under the "collector" tag.
                CollectorItemObject item = (CollectorItemObject) adapter.getItem(position);
                Map<String ,Object> values = new HashMap<>();
                values.put("id",item.getId());
                mvpPresenter.collector(values);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request, so a failed load leaves pageNo one page
                // ahead unless loadFail rolls it back.
                pageNo++;
                collectorResultList(false);
            }
        },list);
    }

    private void showStatusDialog(View v) {
        new PullDownSingleChooseDialog(this, v, statusList, statusPos, new IDialogInterface() {
            @Override
            public void onConfirm(Object pos, String dialogtype) {
                // pos is the chosen index as an Integer; for example, picking index 2 shows the
                // third label and sets status to "1", because 2 - 1 = 1.
                statusPos=(Integer)pos;
                statusTxt.setText(statusList.get(statusPos));
                if (statusPos==0){
                    status="";
                }else {
                    status=(statusPos-1)+"";
                }
                pageNo=1;
                collectorResultList(true);
            }
        });
    }

    @Override
    public void loadData(Object data, String what) {
        if (refreshLayout!=null){
            // Stops the header refresh and the load animations for every tag before the result is
            // handled.
            refreshLayout.onFinishFreshAndLoad();
        }
        switch (what){
            case "list":
                CollectorListObject result = (CollectorListObject) data;
                CollectorCustomerObject customerInfo = result.getCustomerInfo();
                // Without customer data the method shows a toast and returns, leaving the list and
                // load-more state as they were.
                if (customerInfo == null) {
                    ToastUtils.showShort("暂无数据");
                    return;
                }
                //顾客信息
                loadCustomerInfo(customerInfo);

                //顾客列表
                ArrayList<CollectorItemObject> items = result.getItems();
                // Each response replaces the adapter's data with that response's items.
                adapter.setNewData(items);
                // A null or empty list shows the empty view.
                if (items==null||items.size()==0){
                    adapter.setEmptyView(showEmptyView());
                }

                //数据已全部加载
                if (items==null||Integer.parseInt(CommonUtils.getNumber(result.getTotalSize()))
                        ==items.size()){
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                break;
            case "collector":
                //核销成功弹框
                new PointDialog(this, "核销成功", false, "知道了", new IDialogInterface() {
                    @Override
                    public void onConfirm(Object pos, String dialogtype) {
                        // callFresh runs the SpringView refresh, and onRefresh reloads page 1, so
                        // the list shows the entry's new state.
                        refreshLayout.callFresh(); //下拉刷新
                    }
                });
                break;
        }
    }

    private void loadCustomerInfo(CollectorCustomerObject customerInfo) {
        //头像
        Glide.with(this)
                .load(customerInfo.getHeadImgurl())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(R.mipmap.avatar_def)
                .into(img);
        //顾客名称/电话
        nameTxt.setText(customerInfo.getWxNickName());
        telTxt.setText(customerInfo.getMobilePhone());
    }

    @Override
    public void loadFail(String what, String errorInfo) {
        if (refreshLayout!=null){
            refreshLayout.onFinishFreshAndLoad();
        }
        if ("list".equals(errorInfo)&&pageNo>1){ // the tag is the second argument
            pageNo--;
        }
        // Called for every failure tag, so the adapter's load-more footer always shows the failed
        // state.
        adapter.loadMoreFail();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recreates the presenter if it is missing before making the request below.
        if (mvpPresenter==null){
            mvpPresenter = new MarketingPresenter(this,this);
        }
        // initData makes no request, so this reload on every resume is also the first load; it
        // refreshes the list again after returning from other screens.
        pageNo=1;
        collectorResultList(true);
    }
}
