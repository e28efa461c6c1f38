/*
 * Lists quotation sheets page by page, with pull-down refresh, load-more, a keyword search, a
 * receiver filter and status tabs. Every filter change resets pageNo to 1 and calls
 * quotationManageList, which reads the current receiver text, sheetState and search box into a
 * request for the presenter. Results come back through loadData, keyed by TAG. "list" fills the
 * adapter, "receiver" opens a picker, and "byId" and "item" update the row at clickPostion. That
 * position is recorded on an item tap and re-queried in onRestart, so a row opened for details is
 * refreshed on return.
 */
package com.evsavel.partshelper.qwj.ui.operate.work_order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateRepairOrderReceiverBean;
import com.evsavel.partshelper.bean.operate.QuotationItemObject;
import com.evsavel.partshelper.bean.operate.QuotationManageObject;
import com.evsavel.partshelper.bean.operate.ReservationManageObject;
import com.evsavel.partshelper.qwj.adapter.operate.QuotationManageAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.persenter.OperatePresenter;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.KeyboardSearchUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.ShareUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.BottomWheelView;
import com.evsavel.partshelper.views.MyTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * describe:运营-工单管理-预估单管理
 */
public class QuotationManageActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {
    /**
     * View fields are assigned by QuotationManageActivity_ViewBinding from the layout and set back
     * to null by its unbind.
     */
    MyTitleBar titleView;
    EditText inputEdt;
    TextView serviceTxt;
    RadioGroup groupView;
    RadioButton pendingView;
    RadioButton ingView;
    SpringView refreshLayout;
    RecyclerView list;
    /**
     * One-based page sent as "page". It is raised by load-more, lowered again by loadFail when
     * that page fails, and reset to 1 by refresh, search, tab and receiver changes.
     */
    private int pageNo = 1;
    private int PAGESIZE = 20;
    private QuotationManageAdapter adapter = new QuotationManageAdapter();
    /**
     * An empty string sends no status filter; the radio group sets "0", "1" or "4".
     */
    private String sheetState = "";//状态
    /**
     * Row last opened from the list. onRestart re-queries it, and the "byId" and "item" results
     * overwrite or remove the row at this position.
     */
    private int clickPostion = 0;//保存点击位置
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_quotation_manager);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);

    }

    @Override
    protected void initData() {
        // Only the pull-down header is enabled; paging comes from the adapter's load-more
        // listener, so the SpringView footer stays off.
        refreshLayout.setHeader(new DefaultHeader(this));
        refreshLayout.setEnableFooter(false);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        //默认查询拣货人
        loadService();
        //默认查询全部
        quotationManageList(true);
    }

    /**
     * 加载接待人
     */
    private void loadService() {
        // quotationManageList reads this text back as the receiver filter, so it must be filled
        // before the first query in initData. A manager starts filtered to their own user name;
        // others start with the "全部" entry.
        serviceTxt.setVisibility(View.VISIBLE);
        if (ShareUtils.getManager() == 1) {//如果是管理员
            //接待人显示用户名
            serviceTxt.setText(ShareUtils.getUserName());
        } else {
            //否则显示全部
            serviceTxt.setText("全部");
        }
    }
    /**
     * 预估单列表
     */
    public void quotationManageList(boolean isShow) {
        // Example: receiver "全部", tab "0", empty search box, second page gives page=2, limit=20,
        // pickName="", sheetState="0", code="".
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageNo);
        map.put("limit", PAGESIZE);
        String pickName = serviceTxt.getText().toString();
        // The "全部" entry maps to an empty pickName, meaning no receiver filter; any other text is
        // sent as it is.
        map.put("pickName", pickName.equals("全部") ? "" : pickName);//拣货人
        map.put("sheetState", sheetState);
        map.put("code", !StringUtils.isEmpty(inputEdt.getText().toString()) ? inputEdt.getText().toString() : "");
        mvpPresenter.quotationManageList(pageNo, map, isShow);

    }
    /**
     * 设置监听
     */
    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //上拉下拉刷新
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Pull-down always restarts from the first page and passes false instead of true
                // for isShow.
                pageNo = 1;
                quotationManageList(false);
            }

            @Override
            public void onLoadmore() {

            }
        });
        //输入法搜索点击事件
        new KeyboardSearchUtils(inputEdt)
                .setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
                    @Override
                    public void setOnEditorAction() {
                        // A keyboard search starts again from page 1 with the current search text.
                        pageNo = 1;
                        quotationManageList(true);
                    }
                });
        //接待人筛选
        serviceTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeat taps are dropped, so the receiver list is not requested twice; the
                // reply arrives in loadData as "receiver".
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                mvpPresenter.queryOperateRepairOrderReceiver();
            }
        });
        //预估单点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Kept so onRestart can refresh this row after the detail screen closes.
                clickPostion = position;
                QuotationItemObject object = (QuotationItemObject) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("sheetId",object.getId());
                bundle.putString("plateNumber",object.getPlateNumber());
                readyGo(OperateQuotationOrderDetailsActivity.class,bundle);
            }
        });
        //上拉加载更多
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request; if it fails, loadFail lowers it again so
                // a retry asks for the same page.
                pageNo++;
                quotationManageList(false);
            }
        }, list);
        //点击状态切换
        groupView.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each tab maps to a status code. An unknown ID keeps the previous sheetState but
                // still reloads from page 1.
                if (checkedId == R.id.view_all) {//全部
                    sheetState = "";
                } else if (checkedId == R.id.view_pending) {//待定
                    sheetState = "0";
                } else if (checkedId == R.id.view_ing) {
                    sheetState = "1";
                } else if (checkedId == R.id.view_store) {
                    sheetState = "4";
                }
                pageNo = 1;
                quotationManageList(true);
            }
        });
    }

    @Override
    public void loadData(Object obj, String TAG) {
        //停止加载
        if(refreshLayout != null) {
            // refreshLayout is null once the view binding is cleared, so a result delivered after
            // that skips this step.
            refreshLayout.onFinishFreshAndLoad();
        }
        switch (TAG){
            case "list"://查询预估单列表
                QuotationManageObject manageObject = (QuotationManageObject) obj;
                ArrayList<QuotationItemObject> data = manageObject.getItems();
                // The whole list is replaced by this response's items.
                adapter.setNewData(data);
                if (data == null || data.size() == 0) {
                    adapter.setEmptyView(showEmptyView());
                }
                // If the server total equals the number of items loaded so far (the presenter hands
                // over every page), load-more is ended; otherwise the adapter may ask for another
                // page. Integer.parseInt throws if the converted total is not numeric.
                if(Integer.parseInt(CommonUtils.getNumber(manageObject.getTotalSize()))!=data.size()){
                    adapter.loadMoreComplete();

                }else {
                    adapter.loadMoreEnd();
                }

                break;
            case "byId"://查询预估单详情
                QuotationItemObject itemObject = (QuotationItemObject) obj;
                // Reply to the onRestart query: the refreshed sheet replaces the row that was
                // opened.
                adapter.setData(clickPostion, itemObject);
                break;
            case "item"://查询预约单详情
                QuotationManageObject manageObject1 = (QuotationManageObject) obj;
                ArrayList<QuotationItemObject> data1 =manageObject1.getItems();
                // An empty reply removes the row at clickPostion; otherwise the row is replaced by
                // the first returned item.
                if (data1 == null || data1.size() == 0) {
                    //移除
                    adapter.remove(clickPostion);
                }else {
                    adapter.setData(clickPostion, data1.get(0));
                    adapter.notifyDataSetChanged();
                }


                break;
            case "receiver"://接待人
                List<OperateRepairOrderReceiverBean> receiverBeans = (List<OperateRepairOrderReceiverBean>) obj;
                List<String> receiver = new ArrayList<>();
                // "全部" is always the first choice, so the picker also offers clearing the filter
                // through the mapping in quotationManageList.
                receiver.add("全部");
                if (receiverBeans.size() > 0) {
                    for (int i = 0; i < receiverBeans.size(); i++) {
                        receiver.add(receiverBeans.get(i).getName());
                    }
                }
                if (receiver.size() == 0) {
                    ToastUtils.showShort("暂无接待人");
                    return;
                }
                //弹出接待人选择框
                new BottomWheelView(this, "接待人", serviceTxt, receiver)
                        .setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                            @Override
                            public void ok(String data, int num) {
                                // The picked name becomes the filter text itself and the list
                                // reloads from page 1.
                                serviceTxt.setText(data);
                                pageNo = 1;
                                quotationManageList(true);
                            }
                        });
                break;
            default:
                break;
        }
    }

    @Override
    public void loadFail(String obj, String code) {
        //停止加载
        if(refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        // The adapter is told that loading failed, so load-more does not stay in its loading
        // state; a failed load-more page is requested again on retry.
        if (adapter.isLoading() && pageNo > 1) {
            pageNo--;
        }
        adapter.loadMoreFail();
    }

    /**
     * 进入页面刷新
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // getItem gives null when the adapter has no row at that position, for example on an empty
        // list, and then no request is made.
        QuotationItemObject itemObject = (QuotationItemObject) adapter.getItem(clickPostion);
        if (itemObject == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("id", itemObject.getId());

        // The answer comes back in loadData as "byId".
        mvpPresenter.quotationManageById(map);

    }
}
