/*
 * Shows a paged list of verification records that the user can narrow by a typed code, a chosen
 * verifier and a date range, and opens a record's detail on tap. Each filter change, search,
 * pull-to-refresh and onResume sets pageNo to 1 and calls orderVeifyRecord, while load-more
 * increments pageNo and calls it. orderVeifyRecord packs the page, page size and current filter
 * fields into a map for MarketingPresenter. The presenter answers through loadData, with flag
 * "list" for records or "user" for the verifier list, and through loadFail on errors. The filter
 * values live in fields shared by all these paths, so every reload reads the latest choice of each
 * filter.
 */
package com.evsavel.partshelper.qwj.ui.marketing.orderverify;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.PickingPersonBean;
import com.evsavel.partshelper.bean.marketing.OrderVerifyRecoedItemObject;
import com.evsavel.partshelper.bean.marketing.OrderVerifyRecoedObject;
import com.evsavel.partshelper.qwj.adapter.marketing.OrderVerifyRecoedAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.dialog.TimerDialog;
import com.evsavel.partshelper.qwj.interfaces.IDialogInterface;
import com.evsavel.partshelper.qwj.persenter.MarketingPresenter;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.KeyboardSearchUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.BottomWheelView;
import com.evsavel.partshelper.views.MyTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 核销
 * 营销
 */

public class OrderVerifyRecoedActivity extends BaseMvpActivity<MarketingPresenter> implements ILoadView {
    @BindView(R.id.view_title)
    MyTitleBar titleView;
    @BindView(R.id.edt_input)
    EditText inputEdt;
    @BindView(R.id.txt_verify)
    TextView verifyTxt;
    @BindView(R.id.txt_date)
    TextView dateTxt;
    @BindView(R.id.txt_count)
    TextView countTxt;

    @BindView(R.id.layout_refresh)
    SpringView refreshLayout;
    @BindView(R.id.list)
    RecyclerView list;

    /**
     * 1-based page index sent as "page"; a new query resets it to 1 and load-more increments it,
     * so the third request with PAGESIZE 20 asks for page 3 of 20-row pages.
     */
    private int pageNo = 1;
    private int PAGESIZE = 20;

    /**
     * Date range filter, written by the date dialog as start and end joined by a hyphen; it is
     * empty until a range is confirmed and is handed back to TimerDialog as its starting value.
     */
    private String dissipate = "";
    /**
     * Holds the ID of the verifier picked in the wheel dialog and stays empty until one is chosen.
     */
    private String qrCodeCheckPerson = "";//核销人

    private OrderVerifyRecoedAdapter adapter = new OrderVerifyRecoedAdapter();//记录

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate so the views already exist when the base
        // activity's own onCreate work runs.
        setContentView(R.layout.activity_order_verify_record);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected MarketingPresenter createPresenter() {
        return new MarketingPresenter(this, this);
    }

    @Override
    protected void initData() {
        refreshLayout.setHeader(new DefaultHeader(this));
        // Only the header is enabled because paging is driven by the adapter's load-more listener
        // set in setListener, not by a footer.
        refreshLayout.setEnableFooter(false);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    /**
     * Builds the query from the current field values on every call, so callers only change pageNo
     * or a filter and then call this; isShowDialog is passed through unchanged to the presenter.
     */
    public void orderVeifyRecord(boolean isShowDialog){
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageNo);
        map.put("limit", PAGESIZE);
        // Sends the typed code, or an empty string when StringUtils.isEmpty reports the input as
        // empty.
        map.put("qrCode", StringUtils.isEmpty(inputEdt.getText().toString())? "":inputEdt.getText().toString());
        map.put("qrCodeCheckPerson", qrCodeCheckPerson);
        map.put("dissipate", dissipate);
        // pageNo goes to the presenter as a separate argument, in addition to the "page" entry in
        // the map.
        mvpPresenter.orderVeifyRecord(pageNo, map, isShowDialog);
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        /*刷新监听*/
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // A pull-down restarts from page 1 and keeps the current filters.
                pageNo = 1;
                orderVeifyRecord(false);
            }

            @Override
            public void onLoadmore() {

            }
        });
        /*输入监听*/
        new KeyboardSearchUtils(inputEdt).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                // The keyboard's search action re-queries from page 1 using the newly typed text.
                pageNo = 1;
                orderVeifyRecord(true);
            }
        });
        /*列表条目监听*/
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The rows come from the "list" branch of loadData, so the cast matches what
                // setNewData put in.
                OrderVerifyRecoedItemObject item = (OrderVerifyRecoedItemObject) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("item", item);
                // OrderVerifyDetailActivity receives the whole serialized item together with
                // isVerify set to true.
                bundle.putBoolean("isVerify", true);
                readyGo(OrderVerifyDetailActivity.class, bundle);
            }
        });
        /*加载更多监听*/
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advances to the next page before requesting it.
                pageNo++;
                orderVeifyRecord(false);
            }
        }, list);

    }

    @OnClick({R.id.layout_verify, R.id.layout_date})
    public void onClick(View view) {
        // Ignores a tap that NoDoubleClickUtils reports as a repeat, on top of the debouncing the
        // generated binding applies.
        if (NoDoubleClickUtils.isDoubleClick()) return;
        switch (view.getId()){
            case R.id.layout_verify://核销人
                // Only asks the presenter for the verifier list; the picker opens later, when
                // loadData receives the "user" result.
                mvpPresenter.orderVeifyRecordUser();
                break;

            case R.id.layout_date://核销日期
                showDateDialog();
                break;
        }
    }

    /*日期弹框*/
    private void showDateDialog() {
        // The current dissipate value is the dialog's starting range, and dates are formatted as
        // yyyy-MM-dd.
        new TimerDialog(this, dissipate, new SimpleDateFormat("yyyy-MM-dd"), new IDialogInterface() {
            @Override
            public void onConfirm(Object o, String type) {
                Map<String, String> map = (Map<String, String>) o;
                String start = map.get("start");
                String end = map.get("end");
                // The hyphen joining the two ends is the same character used inside each
                // yyyy-MM-dd date, so the stored string has six hyphen-separated parts.
                dissipate = start + "-" + end;
                dateTxt.setText("核销日期  " + dissipate);
                pageNo = 1;
                orderVeifyRecord(true);
            }
        });
    }

    @Override
    public void loadData(Object dataObject, String flag) {
        // Stops the pull-to-refresh animation for any response before the flag is handled.
        if (refreshLayout != null)
            refreshLayout.onFinishFreshAndLoad();
        switch (flag){
            case "list":///核销记录列表
                OrderVerifyRecoedObject object = (OrderVerifyRecoedObject) dataObject;
                ArrayList<OrderVerifyRecoedItemObject> items = object.getItems();
                // Replaces the adapter's rows with this response's items.
                adapter.setNewData(items);
                if (items == null || items.size() == 0)
                    adapter.setEmptyView(showEmptyView());///显示列表无数据
                // The total arrives as a string and is parsed to compare with the row count. With
                // total 20 and 20 rows, loadMoreEnd stops paging; with total 45 and 20 rows,
                // loadMoreComplete leaves paging open for page 2.
                String total = CommonUtils.getNumber(object.getTotalSize());
                if (items == null || Integer.parseInt(total) == items.size()) adapter.loadMoreEnd();//结束加载
                else adapter.loadMoreComplete();////刷新完成
                // Shows the total in color after its label.
                countTxt.setText(CommonUtils.getTextColor(this, "共计核销数量  ", object.getTotalSize(), R.color.color_FF4F00));
                break;

            case "user":////核销人
                ArrayList<PickingPersonBean> verifyUsers = (ArrayList<PickingPersonBean>) dataObject;
                // Names are collected in the same order as verifyUsers, so a wheel position
                // indexes both lists alike.
                List<String> verifyUserNames = new ArrayList<>();
                if (verifyUsers == null || verifyUsers.size() == 0) {
                    ToastUtils.showShort("暂无核销人员");
                } else {
                    for (PickingPersonBean p : verifyUsers)
                        verifyUserNames.add(p.getName());
                    showVerifyUserDialog(verifyUserNames, verifyUsers);
                }
                break;
        }
    }

    /**
     * 核销选择
     *
     * @param data
     */
    public void showVerifyUserDialog(List<String> data, ArrayList<PickingPersonBean> personBeans) {
        // The wheel is tied to verifyTxt and starts at index 0.
        BottomWheelView wheelView = new BottomWheelView(this, verifyTxt, null, data, 0);///核销人
        wheelView.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
            @Override
            public void ok(String value, int position) {
                verifyTxt.setText(value);
                // position indexes the names list built in loadData, so it selects the matching
                // PickingPersonBean, whose ID becomes the filter.
                qrCodeCheckPerson = personBeans.get(position).getID();
                pageNo = 1;
                orderVeifyRecord(true);
            }
        });
    }

    @Override
    public void loadFail(String flag, String msg) {
        // Stops the refresh animation on failure too, so the header does not stay open.
        if (refreshLayout != null)
            refreshLayout.onFinishFreshAndLoad();//刷新失败
        if ("list".equals(msg) && pageNo > 1) pageNo--; // the tag is the second argument
        // Marks load-more as failed in the adapter so loading can be retried.
        adapter.loadMoreFail();//加载失败
    }

    ///刷新列表
    @Override
    protected void onResume() {
        super.onResume();
        // Recreates the presenter if it is null before querying.
        if (mvpPresenter == null)
            mvpPresenter = new MarketingPresenter(this, this);
        // Reloads from page 1 each time the screen comes to the front, including on return from
        // the detail screen.
        pageNo = 1;
        orderVeifyRecord(true);
    }
}
