/*
 * Lists commission detail records for one tab of DeductionDefiniteActivity, either for a month
 * (type argument "1") or for a day range (any other value). Setup waits until the page first
 * becomes visible: it then sets the default dates, builds the horizontal category filter and loads
 * page one, and each later return to visibility reloads page one. Every request goes through
 * requestDeductionDetail, which sends pageNo, pageSize, the selected category and the date fields;
 * the presenter replies through loadData or loadFail. The filter, the date pickers, pull-down
 * refresh and load-more each change pageNo, type or the dates, then call it again.
 */
package com.evsavel.partshelper.qwj.ui.operate.form;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.adapters.OperateWorkOrderRepairFlagAdapter;
import com.evsavel.partshelper.bean.operate.DeductionDefiniteListObject;
import com.evsavel.partshelper.bean.operate.DeductionDefiniteObject;
import com.evsavel.partshelper.qwj.adapter.operate.DeductionDefiniteAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpFragment;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.dialog.TimerDialog;
import com.evsavel.partshelper.qwj.interfaces.IDialogInterface;
import com.evsavel.partshelper.qwj.persenter.OperatePresenter;
import com.evsavel.partshelper.qwj.utils.TimerDialogUtil;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class DeductionDefiniteFragment extends BaseMvpFragment<OperatePresenter> implements ILoadView {

    @BindView(R.id.layout_refresh)
    SpringView refreshLayout;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.txt_date)
    TextView dateTxt;
    @BindView(R.id.txt_total)
    TextView totalTxt;
    @BindView(R.id.txt_message)
    TextView messageTxt;

    @BindView(R.id.flay_list)
    RecyclerView flayList;

    /**
     * Created in the constructor, so it exists before any lifecycle callback here uses it.
     */
    private DeductionDefiniteAdapter adapter;

    /**
     * Holds the "type" argument: "1" selects month mode, and anything else, such as "2" from the
     * day tab, selects the day range.
     */
    private String intentType;

    private String startTime;//按日时与 endTime 组成 startTime-endTime 显示

    /**
     * End of the day range as yyyy-MM-dd; it is not sent in month mode.
     */
    private String endTime;

    /**
     * Page to request, starting at 1; load-more raises it and every fresh query resets it to 1.
     */
    private int pageNo = 1;
    /**
     * Sent as the limit parameter.
     */
    private int pageSize = 20;

    /**
     * Index of the category chip that is selected when the filter is built; 0 is 全部.
     */
    private int flag = 0;
    /**
     * Maps each chip index to whether it is selected; after each pass of the click handler exactly
     * one entry is true.
     */
    private Map<Integer, Boolean> mCheckMap;
    private OperateWorkOrderRepairFlagAdapter flagAdapter;
    private String type = "";//选中“全部”时为空字符串
    /**
     * These full names are what gets sent as typeName; the chips show them with 提成 removed.
     */
    private String[] typeNames = {"全部", "施工提成", "销售提成", "售卡提成", "接待提成", "门店产值提成"};


    public DeductionDefiniteFragment() {
        adapter = new DeductionDefiniteAdapter();
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, getContext());
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);

        // Reads the mode set by DeductionDefiniteActivity.
        if (extras.containsKey("type")) {
            intentType = extras.getString("type");
        }
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();

        refreshLayout.setHeader(new DefaultHeader(getActivity()));

        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(adapter);

        // Month mode starts on the current month (yyyy-MM) and hides messageTxt; day mode shows it
        // and sets both ends of the range to today (yyyy-MM-dd).
        if (intentType.equals("1")) {
            startTime = new SimpleDateFormat("yyyy-MM").format(new Date());
            messageTxt.setVisibility(View.GONE);
        } else {
            messageTxt.setVisibility(View.VISIBLE);

            startTime = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            endTime = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        }

        // In day mode only startTime is shown at first, not the start-end pair that the date
        // dialog writes later.
        dateTxt.setText(startTime);

        initFlag();

        requestDeductionDetail(true);
    }

    private void initFlag() {
        mCheckMap = new HashMap<>();
        final ArrayList<String> names = new ArrayList<>();

        for (int i = 0; i < typeNames.length; i++) {
            // Chip labels drop 提成, e.g. 施工提成 becomes 施工, while 全部 stays unchanged.
            String name = typeNames[i].replace("提成", "");

            if (flag == i) {
                mCheckMap.put(i, true);
            } else {
                mCheckMap.put(i, false);
            }

            names.add(name);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        flayList.setLayoutManager(layoutManager);

        flagAdapter = new OperateWorkOrderRepairFlagAdapter(R.layout.item_operate_work_order_repair_flag, names);
        flagAdapter.setCheckMap(mCheckMap);
        flayList.setAdapter(flagAdapter);
        flagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Tapping the chip that is already selected changes nothing and sends no request;
                // tapping another chip marks it, clears the rest and reloads from page 1.
                for (Integer key : mCheckMap.keySet()) {
                    if (key == position) {
                        if (!mCheckMap.get(key)) {
                            mCheckMap.put(key, true);

                            // Position 0 (全部) sends an empty typeName, while position 2, for
                            // example, sends 销售提成 in full.
                            if (position == 0) {
                                type = "";
                            } else {
                                type = typeNames[position];
                            }

                            pageNo = 1;
                            requestDeductionDetail(true);
                        }
                    } else {
                        mCheckMap.put(key, false);
                    }
                }
                // Redraws all chips so the old selection is also cleared on screen.
                flagAdapter.setCheckMap(mCheckMap);
                flagAdapter.notifyDataSetChanged();
            }
        });

    }


    /**
     * Month mode sends month=startTime, and day mode sends startTime and endTime instead; pageNo
     * is also passed to the presenter on its own.
     */
    private void requestDeductionDetail(boolean isShowDialog) {

        Map<String, Object> map = new HashMap<>();
        map.put("page", pageNo);
        map.put("limit", pageSize);
        map.put("typeName", type);
        map.put("type", intentType);
        if (intentType.equals("1")) {
            map.put("month", startTime);
        } else {
            map.put("startTime", startTime);
            map.put("endTime", endTime);
        }

        mvpPresenter.deductionDefinite(pageNo, map, isShowDialog);
    }

    @Override
    protected void setListener() {

        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Reloads from the first page with the current filter and dates, without the
                // loading dialog.
                pageNo = 1;
                requestDeductionDetail(false);
            }

            @Override
            public void onLoadmore() {

            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advances before requesting; loadFail steps it back if this page fails.
                pageNo++;
                requestDeductionDetail(false);
            }
        }, list);
    }

    @Override
    public void loadData(Object data, String method) {
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }

        // Only the "definite" reply is handled.
        switch (method) {
            case "definite":

                DeductionDefiniteListObject object = (DeductionDefiniteListObject) data;

                // The header total comes from the additional block and gets a ¥ prefix.
                totalTxt.setText("¥" + object.getAdditional().getTotalMoney());

                ArrayList<DeductionDefiniteObject> items = object.getItems();
                // setNewData replaces the adapter's items with this reply's list.
                adapter.setNewData(items);

                // The empty view is set only when the reply has no items.
                if (items == null || items.size() == 0) {
                    adapter.setEmptyView(showEmptyView());
                }

                // Load-more ends when there are no items or when totalSize equals the number of
                // items returned: totalSize "20" with 20 items ends it, while "45" with 20 items
                // tells the adapter more may follow.
                if (items == null || Integer.parseInt(object.getTotalSize()) == items.size()) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }

                break;
        }
    }

    @Override
    public void loadFail(String errorResult, String method) {
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        // Undoes a load-more increment so the next attempt asks for the same page: a failure on
        // page 3 goes back to 2, and load-more then tries 3 again. Page 1 never goes below 1.
        if (pageNo > 1) {
            pageNo--;
        }
        // Runs for every failure, whether from a refresh or from load-more.
        adapter.loadMoreFail();
    }

    @OnClick({R.id.txt_date})
    public void onClick(View v) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        int id = v.getId();

        if (id == R.id.txt_date) {
            // The picker matches the mode: a month picker for "1", and a start-and-end date dialog
            // otherwise.
            if (intentType.equals("1")) {
                showMonthDialog();
            } else {
                showDateDialog();
            }
        }
    }

    private void showDateDialog() {
        // The dialog opens on the current range as startTime-endTime, i.e. two yyyy-MM-dd values
        // joined by a dash.
        new TimerDialog(getContext(), startTime + "-" + endTime, new IDialogInterface() {
            @Override
            public void onConfirm(Object object, String TAG) {

                // The confirmed value is a map with the keys start and end; both replace the range
                // and the label before page 1 is reloaded.
                Map<String, String> map = (Map<String, String>) object;
                startTime = map.get("start");
                endTime = map.get("end");

                dateTxt.setText(startTime + "-" + endTime);

                pageNo = 1;
                requestDeductionDetail(true);
            }
        });
    }

    private void showMonthDialog() {
        // The month picker receives dateTxt, and the confirmed object's text becomes startTime,
        // the month parameter of the next request.
        TimerDialogUtil.showDateAccurateMonth(getContext(), dateTxt, new IDialogInterface() {
            @Override
            public void onConfirm(Object object, String TAG) {

                pageNo = 1;
                startTime = object.toString();
                requestDeductionDetail(true);
            }
        });
    }

    @Override
    protected void onUserVisible() {
        super.onUserVisible();

        // A presenter is created here if none exists, so the reload below has one to call.
        if (mvpPresenter == null) {
            mvpPresenter = new OperatePresenter(this, getContext());
        }

        // Every return to visibility reloads from the first page with the current filter and
        // dates.
        pageNo = 1;
        requestDeductionDetail(true);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_deduction_definite;
    }
}
