/*
 * Shows a paged list of guest entries for one activity, narrowed by a search box and two filters:
 * arrival state and write-off state. The status and the item come in as extras. initData sets up
 * the refresh header and the list, then asks the presenter for page 1. Pull-to-refresh, keyboard
 * search and any filter change all reset pageNo to 1 and request again, while the adapter's
 * load-more advances pageNo. Results come back through loadData under the tag "detail", which
 * styles the header from the status and item and refills the adapter.
 */
package com.evsavel.partshelper.qwj.ui.marketing.guests;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.marketing.GuestItemObject;
import com.evsavel.partshelper.bean.marketing.GuestListObject;
import com.evsavel.partshelper.qwj.adapter.marketing.GuestDetailAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.dialog.PullDownSingleChooseDialog;
import com.evsavel.partshelper.qwj.interfaces.IDialogInterface;
import com.evsavel.partshelper.qwj.persenter.MarketingPresenter;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.KeyboardSearchUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.views.BorderTextView;
import com.evsavel.partshelper.views.MyTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * @Description 活动到店详情列表
 */
public class GuestActivityDetailActivity extends BaseMvpActivity<MarketingPresenter> implements ILoadView {
    MyTitleBar titleView;
    TextView titleTxt;
    BorderTextView statusTxt;
    TextView dateTxt;
    EditText inputEdt;
    TextView storeStatusTxt;
    TextView collectorTxt;
    SpringView refreshLayout;
    RecyclerView list;

    /**
     * Activity state from the "status" extra; loadData reads it without a null check, so the extra
     * must be supplied; "1" styles the header as in progress and any other value as ended.
     */
    private String status;
    /**
     * Entry from the "data" extra; its ID keys every list request, and its name and dates fill the
     * header.
     */
    private GuestItemObject itemObject;

    //列表
    private int pageNo = 1;//分页
    /**
     * Page size sent as "limit"; pageNo starts at 1, is reset to 1 by refresh, search and filter
     * changes, and is advanced by load-more.
     */
    private int PAGESIZE = 20;
    private String storeStatus = "";//到店状态:0.未到店;1.已到店;空.全部
    private String collectStatus = "";//核销状态:0.未核销;1.已核销;空.全部
    /**
     * One adapter is reused for every load; loadData replaces its data and drives its load-more
     * state.
     */
    private GuestDetailAdapter adapter = new GuestDetailAdapter();

    //到店筛选
    private ArrayList<String> storeStatusList = new ArrayList<>();
    //核销筛选
    private ArrayList<String> collectStatusList = new ArrayList<>();
    /**
     * Selected indices into storeStatusList and collectStatusList, handed to the dialog so it
     * opens on the current choice; index 0 means all.
     */
    private int storePos = 0;
    private int collectorPos = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_guest_activity_detail);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected MarketingPresenter createPresenter() {
        return new MarketingPresenter(this, this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Each extra is read only when its key is present, so a missing key leaves the field null
        // instead of failing here.
        if (extras.containsKey("status")) {
            status = extras.getString("status");
        }

        if (extras.containsKey("data")) {
            itemObject = (GuestItemObject) extras.getSerializable("data");
        }
    }

    @Override
    protected void initData() {
        //刷新控件
        refreshLayout.setHeader(new DefaultHeader(this));
        refreshLayout.setEnableFooter(false);

        //明细列表
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);

        // The first request shows the loading indicator; pull-to-refresh and load-more pass false.
        guestActivityDetail(true);
        // Filter labels are filled after the first request is sent, which is fine because they are
        // read only when a filter dialog opens.
        initList();
    }

    /**
     * 初始化下拉控件数据
     */
    private void initList() {
        //到店
        storeStatusList.add("全部");
        storeStatusList.add("未到店");
        storeStatusList.add("已到店");

        //核销
        collectStatusList.add("全部");
        collectStatusList.add("未核销");
        collectStatusList.add("已核销");
    }

    /**
     * 活动订单明细
     */
    private void guestActivityDetail(boolean visible) {
        // Builds the query from the current paging and filter state; the search text is trimmed,
        // and an empty filter string asks for every state.
        Map<String, Object> map = new HashMap<>();
        map.put("id", itemObject.getID());
        map.put("page", pageNo);
        map.put("limit", PAGESIZE);
        map.put("condition", inputEdt.getText().toString().trim());
        map.put("auditState", collectStatus);
        map.put("signInState", storeStatus);
        mvpPresenter.guestActivityDetail(pageNo, map, visible);
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //下拉刷新
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            // The footer is disabled in initData, so paging comes from the adapter's load-more and
            // this callback stays empty.
            @Override
            public void onLoadmore() {
            }

            @Override
            public void onRefresh() {
                pageNo = 1;
                guestActivityDetail(false);
            }
        });

        //搜索
        new KeyboardSearchUtils(inputEdt).setEditorAction(
                new KeyboardSearchUtils.EditorActionInterface() {
                    @Override
                    public void setOnEditorAction() {
                        pageNo = 1;
                        guestActivityDetail(true);
                    }
                });

        //列表
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Moves to the next page before requesting; loadFail has a branch that steps it
                // back.
                pageNo++;
                guestActivityDetail(false);
            }
        }, list);
    }

    /**
     * Click target for the two filter labels, wired by the view binding; the double-click guard
     * drops a repeated tap.
     */
    public void onClick(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            //筛选到店
            case R.id.txt_store_status:
                showStatusDialog(view, "1");
                break;
            //筛选核销
            case R.id.txt_collector:
                showStatusDialog(view, "2");
                break;
        }
    }

    /**
     * 展示筛选列表
     *
     * @param status 1.到店 2.核销
     */
    private void showStatusDialog(View view, String status) {
        // One dialog serves both filters: status "1" picks the arrival labels and their saved
        // index, and any other value picks the write-off labels.
        new PullDownSingleChooseDialog(this, view, status.equals("1") ? storeStatusList : collectStatusList, status.equals("1") ? storePos : collectorPos,
                new IDialogInterface() {
                    @Override
                    public void onConfirm(Object object, String name) {
                        if (status.equals("1")) {
                            // The dialog returns the chosen index as the object; index 0 maps to
                            // an empty filter and index n to the string n-1, so "未到店" at index 1
                            // sends "0" and "已到店" at index 2 sends "1".
                            storePos = (int) object;
                            storeStatusTxt.setText(storeStatusList.get(storePos));
                            if (storePos == 0) {
                                storeStatus = "";
                            } else {//0.未到店;1.已到店;空.全部
                                storeStatus = (storePos - 1) + "";
                            }
                        } else {
                            collectorPos = (int) object;
                            collectorTxt.setText(collectStatusList.get(collectorPos));
                            if (collectorPos == 0) {
                                collectStatus = "";
                            } else {//0.未核销;1.已核销;空.全部
                                collectStatus = (collectorPos - 1) + "";
                            }
                        }
                        // Any filter change reloads from the first page with the loading
                        // indicator.
                        pageNo = 1;
                        guestActivityDetail(true);
                    }
                });
    }

    @Override
    public void loadData(Object data, String flag) {
        // Stops the spinner first; the null check covers a callback arriving after unbind has
        // cleared the views.
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        switch (flag) {
            //列表
            case "detail":
                GuestListObject object = (GuestListObject) data;
                //样式
                if (status.equals("1")) {
                    statusTxt.setText("进行中");
                    statusTxt.setTextColor(getResources().getColor(R.color.green));
                    statusTxt.setContentColorResource(R.color.color_F2FBF6);
                } else {
                    statusTxt.setText("已结束");
                    statusTxt.setTextColor(getResources().getColor(R.color.color_FF6010));
                    statusTxt.setContentColorResource(R.color.color_FFECE3);
                }
                titleTxt.setText(itemObject.getActivityName());
                dateTxt.setText(itemObject.getStartTime() + "至" + itemObject.getEndTime());

                //列表
                ArrayList<GuestItemObject> list = object.getItems();
                adapter.setNewData(list);
                // setNewData has already cleared the rows, so an empty or missing list only needs
                // the empty view added.
                if (list == null || list.size() == 0) {
                    adapter.setEmptyView(showEmptyView());
                }
                // Paging ends when the list is null or its size equals the reported total; e.g.
                // with a total of "45" and 20 items, loadMoreComplete runs and the next scroll
                // asks for page 2. A total that is not an int makes parseInt throw
                // NumberFormatException.
                if (list == null || Integer.parseInt(CommonUtils.getNumber(object.getTotalSize())) == list.size()) {
                    adapter.loadMoreEnd();//全部加载结束
                } else {
                    adapter.loadMoreComplete();//本次加载完成
                }
                break;
        }
    }

    @Override
    public void loadFail(String flag, String msg) {
        // Every failure stops the refresh spinner.
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        if ("detail".equals(msg) && pageNo > 1) { // the tag is the second argument
            // Stepping the page back lets the next load-more ask for the same page again, and
            // loadMoreFail marks the adapter's load-more as failed.
            pageNo--;
            adapter.loadMoreFail();
        }
    }
}
