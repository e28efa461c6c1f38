/*
 * Shows one of four reminder lists (maintenance, insurance, vehicle inspection or customer
 * birthday), picked by the "title" extra, and lets the user filter it, page through it and mark
 * records as handled. Requests go out through OperatePresenter built from the title, the
 * checkboxes, the two date texts and siftObject; replies come back through loadData, which
 * branches on the code "list", "remind" or "item". The fields page, siftObject, clickPostion and
 * title are shared by every request path. title must be set in getBundleExtras before initData
 * runs, and initData must build careRemindAdapter before setListener attaches listeners to it.
 */
package com.evsavel.partshelper.qwj.ui.operate.customer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.operate.car_customer.OperateCarDetailsActivity;
import com.evsavel.partshelper.activitys.operate.car_customer.OperateCustomerDetailsActivity;
import com.evsavel.partshelper.bean.SiftObject;
import com.evsavel.partshelper.bean.operate.RemindListObject;
import com.evsavel.partshelper.bean.operate.RemindObject;
import com.evsavel.partshelper.qwj.adapter.operate.CareRemindAdapter;
import com.evsavel.partshelper.qwj.adapter.operate.CustomerBrithRemindAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.dialog.RemindSiftDialog;
import com.evsavel.partshelper.qwj.interfaces.IDialogInterface;
import com.evsavel.partshelper.qwj.persenter.OperatePresenter;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.views.MyMessageDialog;
import com.evsavel.partshelper.views.MyTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

/**
 * @ClassName CareRemindActivity
 * @Description 保养、保险、车审及客户生日提醒
 */
public class CareRemindActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {

    @BindView(R.id.view_title)
    MyTitleBar titleView;
    @BindView(R.id.txt_date_content)
    TextView contentTXt;
    @BindView(R.id.txt_stime)
    TextView stimeTxt;
    @BindView(R.id.txt_etime)
    TextView etimeTxt;
    @BindView(R.id.view_mine)
    CheckBox mineView;
    @BindView(R.id.view_unremind)
    CheckBox unremindView;
    @BindView(R.id.layout_refresh)
    SpringView refreshLayout;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.layout_remind)
    LinearLayout remindLayout;

    /**
     * Read once from the "title" extra and compared with equals throughout, so it must be non-null
     * before initData. It sets the date column label, which adapter is shown, which list request
     * is sent and which endpoint marks records as handled.
     */
    private String title;

    /**
     * Serves the three non-birthday titles; the birthday adapter below serves only the
     * customer-birthday title.
     */
    private CareRemindAdapter careRemindAdapter;
    private CustomerBrithRemindAdapter brithRemindAdapter = new CustomerBrithRemindAdapter();

    /**
     * One-based page sent with each list request. Refresh, filter, checkbox and date changes reset
     * it to 1, and each load-more request adds one.
     */
    private int page = 1;
    private SiftObject siftObject = new SiftObject();
    /**
     * Position of the last tapped row. onRestart re-fetches this row, and the "item" reply
     * replaces or removes the row at this position.
     */
    private int clickPostion = 0;//当前操作的position

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so any view lookup the base class makes during
        // its onCreate finds these views.
        setContentView(R.layout.activity_care_remind);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        titleView.setTitle(title);

        // Hidden by default; only the birthday title shows the batch-remind layout, since only its
        // rows carry check state that onClick collects.
        remindLayout.setVisibility(View.GONE);
        if (title.equals("保养提醒")) {
            contentTXt.setText("下次保养日期");
        }
        if (title.equals("保险提醒")) {
            contentTXt.setText("下次保险日期");
        }
        if (title.equals("车审提醒")) {
            contentTXt.setText("下次车审日期");
        }
        if (title.equals("客户生日")) {
            contentTXt.setText("生日");
            remindLayout.setVisibility(View.VISIBLE);
        }

        refreshLayout.setHeader(new DefaultHeader(this));
        list.setLayoutManager(new LinearLayoutManager(this));
        // Built for every title, not only for the titles that display it, because setListener
        // registers listeners on it unconditionally.
        careRemindAdapter = new CareRemindAdapter(title);
        if (title.equals("客户生日")) {
            list.setAdapter(brithRemindAdapter);
        } else list.setAdapter(careRemindAdapter);
        list(true);
    }

    /**
     * Builds the query map and sends it to the list request that matches the title, 20 rows per
     * page. Unchecked boxes leave out isWarning and onlyMe entirely. The maintenance title uses
     * its own key names (managerName, lastConsumeShopName, start/endNextCareDate,
     * start/endLastTime); the other titles use managerNameList, startTime and endTime. A date that
     * was never picked is sent as the text view's empty string. Example: on page 2 with only
     * "mine" checked under the insurance title, the map holds page=2, limit=20, onlyMe="1",
     * shopName, startTime, endTime and goes to insuranceList.
     */
    public void list(boolean isShowLoad) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", 20);
        if (unremindView.isChecked()) {
            map.put("isWarning", "0");
        }
        if (mineView.isChecked()) {
            map.put("onlyMe", "1");
        }
        map.put("shopName", siftObject.getStoreId());//门店id
        if (title.equals("保养提醒")) {
            if (!StringUtils.isEmpty(siftObject.getServiceId()))
                map.put("managerName", siftObject.getServiceId());
            map.put("lastConsumeShopName", siftObject.getLastStoreId());
            map.put("startNextCareDate", stimeTxt.getText().toString());
            map.put("endNextCareDate", etimeTxt.getText().toString());
            map.put("startLastTime", siftObject.getStime());
            map.put("endLastTime", siftObject.getEtime());
            mvpPresenter.careList(page, map, isShowLoad);
        } else {
            if (!StringUtils.isEmpty(siftObject.getServiceId()))
                map.put("managerNameList", siftObject.getServiceId());
            map.put("startTime", stimeTxt.getText().toString());
            map.put("endTime", etimeTxt.getText().toString());
            if (title.equals("保险提醒")) mvpPresenter.insuranceList(page, map, isShowLoad);
            else if (title.equals("车审提醒")) mvpPresenter.carCheckList(page, map, isShowLoad);
            else mvpPresenter.customerList(page, map, isShowLoad);
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Without the key, title stays null and the title.equals calls later fail.
        if (extras.containsKey("title")) title = extras.getString("title");
    }

    @Override
    protected void setListener() {
        super.setListener();
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleView.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSiftDialog();
            }
        });
        // A pull-down restarts from page 1 without the loading indicator. The empty onLoadmore
        // leaves paging to the adapters' load-more listeners below.
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                list(false);
            }

            @Override
            public void onLoadmore() {
            }
        });
        // A tap on the row's remind area marks that single record, passing its ID as the ids
        // value.
        careRemindAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                RemindListObject listObject = (RemindListObject) adapter.getItem(position);
                if (view.getId() == R.id.layout_remind) {
                    showDialog(listObject.getID());
                }
            }
        });
        careRemindAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                list(false);
            }
        }, list);
        careRemindAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is stored so that onRestart can refresh this row when the detail
                // screen closes.
                clickPostion = position;
                RemindListObject listObject = (RemindListObject) careRemindAdapter.getItem(position);
                Intent intent = new Intent(CareRemindActivity.this, OperateCarDetailsActivity.class);
                // Non-birthday rows open the car details screen by car ID; birthday rows below
                // open the customer details screen by customer ID.
                intent.putExtra("id", listObject.getCarID());
                startActivity(intent);
            }
        });
        brithRemindAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                list(false);
            }
        }, list);
        brithRemindAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                clickPostion = position;
                RemindListObject listObject = (RemindListObject) brithRemindAdapter.getItem(position);
                Intent intent = new Intent(CareRemindActivity.this, OperateCustomerDetailsActivity.class);
                intent.putExtra("id", listObject.getCustomerID());
                startActivity(intent);
            }
        });
        brithRemindAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                RemindListObject listObject = (RemindListObject) adapter.getItem(position);
                if (view.getId() == R.id.layout_remind) {
                    showDialog(listObject.getID());
                }
            }
        });
    }

    /**
     * Either checkbox changes the query filters, so the list restarts from page 1 with the loading
     * indicator shown.
     */
    @OnCheckedChanged({R.id.view_unremind, R.id.view_mine})
    public void onCheck() {
        page = 1;
        list(true);
    }

    @OnClick({R.id.txt_stime, R.id.txt_etime, R.id.layout_remind})
    public void onClick(View view) {
        // Taps that come too quickly after the previous one are dropped before any picker or
        // dialog opens.
        if (NoDoubleClickUtils.isDoubleClick()) return;
        if (view.getId() != R.id.layout_remind) showTimer((TextView) view);
        else {//批量提醒
            // Batch remind collects the IDs of checked birthday rows in list order and joins them
            // with CommonUtils.listToString. Example: rows A (checked), B (unchecked), C (checked)
            // give ids [A, C]. With nothing checked, only a toast is shown.
            ArrayList<RemindListObject> listObjects = (ArrayList<RemindListObject>) brithRemindAdapter.getData();
            ArrayList<String> ids = new ArrayList();
            for (RemindListObject listObject : listObjects) {
                if (listObject.isCheck()) ids.add(listObject.getID());
            }
            if (ids.size() > 0) showDialog(CommonUtils.listToString(ids));
            else ToastUtils.showShort("请先选择客户");
        }
    }

    /**
     * Asks for confirmation; on "yes" it sends {"ids": ids} to the remind request for the current
     * title, with any title not matched earlier treated as the birthday one. The "remind" case of
     * loadData then triggers a pull-to-refresh so the list reloads.
     */
    private void showDialog(String ids) {
        MyMessageDialog dialog = new MyMessageDialog(this);
        dialog.setTitle("提示");
        dialog.setMessage("是否标记为已办理");
        dialog.setYesOnclickListener("是", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                dialog.dismiss();
                Map<String, String> map = new HashMap<>();
                map.put("ids", ids);
                if (title.equals("保养提醒")) mvpPresenter.careRemind(map);
                else if (title.equals("保险提醒")) mvpPresenter.insuranceRemind(map);
                else if (title.equals("车审提醒")) mvpPresenter.carCheckRemind(map);
                else {
                    mvpPresenter.customerRemind(map);
                }
            }
        });
        dialog.setNoOnclickListener("否", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void showTimer(final TextView timeTxt) {
        // The same pattern formats the picked date and parses the current text, so both date
        // fields keep the yyyy-MM-dd form that list() sends.
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Year, month and day columns only. Picking a date writes it into the tapped text view and
        // reloads from page 1.
        TimePickerView mTimePicker = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                timeTxt.setText(sdf.format(date));
                page = 1;
                list(true);
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isDialog(false)
                .setCancelColor(context.getResources().getColor(R.color.app))
                .setSubmitColor(context.getResources().getColor(R.color.app))
                .build();
        // The picker opens on the date already shown in the field; an empty field opens the picker
        // without a preset date.
        if (!StringUtils.isEmpty(timeTxt.getText().toString())) {
            Date date = null;
            try {
                date = sdf.parse(timeTxt.getText().toString());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            mTimePicker.setDate(calendar);
        }
        mTimePicker.show();
    }

    /**
     * 显示筛选的弹窗
     */
    private void showSiftDialog() {
        // The dialog receives the current filter and a flag that is true only for the maintenance
        // title. On confirm the returned object replaces siftObject and the list reloads from page
        // 1.
        new RemindSiftDialog(this, this, siftObject, title.equals("保养提醒"), new IDialogInterface() {
            @Override
            public void onConfirm(Object o, String code) {
                siftObject = (SiftObject) o;
                page = 1;
                list(true);
            }
        });
    }

    @Override
    public void loadData(Object data, String code) {
        // Every reply stops the refresh and load animations before it is dispatched.
        if (refreshLayout != null) refreshLayout.onFinishFreshAndLoad();
        switch (code) {
            case "list":
                RemindObject object = (RemindObject) data;
                if (title.equals("客户生日")) loadData(brithRemindAdapter, object);
                else loadData(careRemindAdapter, object);
                break;
            case "remind":
                refreshLayout.callFresh();
                break;
            // Handles the single-row re-fetch sent by onRestart. An empty result means the record
            // no longer matches the list, so the row at clickPostion is removed instead of
            // updated.
            case "item"://一定有且只有一个，如果有多个，则需要另外一种处理方式（比如说findPosition）
                ArrayList<RemindListObject> list = ((RemindObject) data).getItems();
                if (list == null || list.size() == 0) {//如果请求到的item为空，则说明改条被处理掉了，直接移除
                    if (title.equals("客户生日")) brithRemindAdapter.remove(clickPostion);
                    else careRemindAdapter.remove(clickPostion);
                    return;
                }
                if (title.equals("客户生日")) setItemData(brithRemindAdapter, list);
                else setItemData(careRemindAdapter, list);
                break;
        }
    }

    /**
     * Overwrites the row at clickPostion with the first (and expected only) fetched item.
     */
    private void setItemData(BaseQuickAdapter adapter, ArrayList<RemindListObject> list) {
        adapter.setData(clickPostion, list.get(0));
        adapter.notifyDataSetChanged();
    }

    /**
     * Replaces the adapter data with this page and shows the empty view when there are no items.
     * Load-more ends when totalSize equals the number of items held. Example: totalSize "20" with
     * 20 items calls loadMoreEnd; "45" with 20 calls loadMoreComplete, so scrolling down requests
     * the next page.
     */
    private void loadData(BaseQuickAdapter adapter, RemindObject object) {
        ArrayList<RemindListObject> listObjects = object.getItems();
        adapter.setNewData(listObjects);
        if (listObjects == null || listObjects.size() == 0)
            adapter.setEmptyView(showEmptyView());
        if (listObjects == null || Integer.parseInt(object.getTotalSize()) == listObjects.size()) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void loadFail(String code, String msg) {
        if (refreshLayout != null) refreshLayout.onFinishFreshAndLoad();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        RemindListObject listObject = null;
        if (title.equals("客户生日")) {
            listObject = (RemindListObject) brithRemindAdapter.getItem(clickPostion);
        } else {
            listObject = (RemindListObject) careRemindAdapter.getItem(clickPostion);
        }
        if (listObject == null) return;
        Map<String, Object> map = new HashMap<>();
        map.put("id", listObject.getID());
        map.put("page", 1);
        map.put("limit", 1);
        if (title.equals("保养提醒"))
            mvpPresenter.careList(-1, map, false);
        else if (title.equals("保险提醒")) mvpPresenter.insuranceList(-1, map, false);
        else if (title.equals("车审提醒")) mvpPresenter.carCheckList(-1, map, false);
        else mvpPresenter.customerList(-1, map, false);
    }

}
