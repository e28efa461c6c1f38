/*
 * Shows a paged list of invoice documents that the user can check and return to the calling
 * screen, filtered by receiver, document code, bill date range, pay-clear state and sheet state.
 * Each filter change, refresh or search sets pageNo to 1 and calls invoiceDocumentList, which
 * builds the request map from the current filter texts and sends it through OperatePresenter.
 * Results arrive in loadData under the tag "list" for documents or "receiver" for the receiver
 * picker, and failures arrive in loadFail. Documents passed in under "data" are kept in
 * checkObjects, so the same id cannot be checked a second time. Confirming returns the checked
 * items under "data" with result code 24.
 */
package com.evsavel.partshelper.qwj.ui.operate.finance;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateRepairOrderReceiverBean;
import com.evsavel.partshelper.bean.operate.InvoiceDocumentItemObject;
import com.evsavel.partshelper.bean.operate.InvoiceDocumentObject;
import com.evsavel.partshelper.qwj.adapter.operate.InvoiceDocumentAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.dialog.PullDownSingleChooseDialog;
import com.evsavel.partshelper.qwj.dialog.TimerDialog;
import com.evsavel.partshelper.qwj.interfaces.IDialogInterface;
import com.evsavel.partshelper.qwj.persenter.OperatePresenter;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.KeyboardSearchUtils;
import com.evsavel.partshelper.utils.ShareUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.BottomWheelView;
import com.evsavel.partshelper.views.MyTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 开票-选择单据
 */

public class InvoiceChooseDocumentActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {

    // views are bound by InvoiceChooseDocumentActivity_ViewBinding
    MyTitleBar titleView;
    EditText inputEdt;
    TextView receiveTxt;
    TextView paystateTxt;
    TextView statusTxt;
    TextView dateTxt;

    SpringView refreshLayout;
    RecyclerView list;
    CheckBox checkView;

    /**
     * Page to request next; starts at 1 and is reset to 1 whenever a filter or search changes.
     */
    private int pageNo = 1;
    private int PAGESIZE = 20;

    /**
     * Date range from TimerDialog, sent as-is; both stay empty until a range is picked, and an
     * empty value is what the request carries when no range is set.
     */
    private String rTimeStart = "";
    private String rTimeEnd = "";

    private InvoiceDocumentAdapter adapter = new InvoiceDocumentAdapter();

    /**
     * Labels shown by the pull-down dialog and written into paystateTxt; the dialog returns an
     * index into this array, and "全部" is later sent as an empty filter.
     */
    private String[] payStates = {"全部", "现结", "未结清", "已结清"};
    /**
     * Same index scheme as payStates, but the labels go into statusTxt; "全部" is likewise sent as
     * an empty filter.
     */
    private String[] sheetStates = {"全部", "待施工", "施工中", "已完工", "已质检", "已保存", "未审核", "已审核"};

    /**
     * Documents the caller already holds, replaced from the "data" extra when present; only their
     * ids are read, in the item-click duplicate check.
     */
    private ArrayList<InvoiceDocumentItemObject> checkObjects = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_invoice_choose_document);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // The cast assumes the caller put an ArrayList of InvoiceDocumentItemObject under "data";
        // any other serializable type fails here with a ClassCastException.
        if (extras.containsKey("data")) {
            checkObjects = (ArrayList<InvoiceDocumentItemObject>) extras.getSerializable("data");
        }
    }

    @Override
    protected void initData() {
        refreshLayout.setHeader(new DefaultHeader(this));
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        loadService();
        invoiceDocumentList(true);
    }

    private void loadService() {
        receiveTxt.setVisibility(View.VISIBLE);
        // A manager value of 1 locks the receiver filter to the logged-in user's name; any other
        // value starts with "全部", which becomes an empty filter.
        if (ShareUtils.getManager() == 1) {
            receiveTxt.setText(ShareUtils.getUserName());
        } else {
            receiveTxt.setText("全部");
        }
    }

    /**
     * Filters are read back from the visible texts rather than from separate fields, so each label
     * must match exactly. For example, "全部" and the placeholder "结清状态" both send payClearState as
     * "", while "未结清" is sent unchanged. The flag is only passed through to the presenter.
     */
    public void invoiceDocumentList(boolean is) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageNo);
        map.put("limit", PAGESIZE);
        String manager = receiveTxt.getText().toString();
        manager = manager.equals("全部") ? "" : manager;
        map.put("manager", manager);
        // A blank search box sends "" for code; otherwise the typed text is sent untouched.
        map.put("code", StringUtils.isEmpty(inputEdt.getText().toString()) ? "" : inputEdt.getText().toString());
        map.put("billDateStartTime", rTimeStart);
        map.put("billDateEndTime", rTimeEnd);
        String paystate = paystateTxt.getText().toString();
        paystate = paystate.equals("全部") || paystate.equals("结清状态") ? "" : paystate;
        map.put("payClearState", paystate);
        String state = statusTxt.getText().toString();
        state = state.equals("全部") || state.equals("工单状态") ? "" : state;
        map.put("sheetState", state);
        mvpPresenter.invoiceDocumentList(pageNo, map, is);
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh always restarts from the first page.
                pageNo = 1;
                invoiceDocumentList(false);
            }

            @Override
            public void onLoadmore() {
            }
        });

        new KeyboardSearchUtils(inputEdt).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                pageNo = 1;
                invoiceDocumentList(true);
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                InvoiceDocumentItemObject object = (InvoiceDocumentItemObject) adapter.getItem(position);
                boolean hasEd = false;
                // The duplicate check only runs when the item is about to become checked, so
                // unchecking is always allowed.
                if (!object.isCheck() && checkObjects.size() > 0) {
                    for (InvoiceDocumentItemObject obj : checkObjects) {
                        // Matching is by getId; an item whose id equals one in checkObjects is
                        // refused with a toast and its check state is left as it was.
                        if (obj.getId().equals(object.getId())) {
                            hasEd = true;
                            break;
                        }
                    }
                }
                if (hasEd) {
                    ToastUtils.showShort("该单据已存在，无法再次添加");
                    return;
                }
                object.setCheck(!object.isCheck());
                adapter.notifyDataSetChanged();
                // Keeps the select-all box in step with the per-item checks after each toggle.
                isCheckAll();
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page counter is raised before the request; loadFail lowers it again if the
                // request fails.
                pageNo++;
                invoiceDocumentList(false);
            }
        }, list);
    }

    /**
     * Checks the select-all box only when every item in the adapter is checked; with an empty list
     * the loop never runs, so the box ends up checked.
     */
    private void isCheckAll() {
        ArrayList<InvoiceDocumentItemObject> objects = (ArrayList<InvoiceDocumentItemObject>) adapter.getData();
        boolean isTrue = true;
        for (InvoiceDocumentItemObject object : objects) {
            if (!object.isCheck()) {
                isTrue = false;
                break;
            }
        }
        checkView.setChecked(isTrue);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_receive:
                mvpPresenter.queryOperateRepairOrderReceiver();
                break;
            case R.id.layout_paystate:
                showStatusDialog(view, true, paystateTxt.getText().toString());
                break;
            case R.id.layout_state:
                showStatusDialog(view, false, statusTxt.getText().toString());
                break;
            case R.id.layout_date:
                showTimeDialog();
                break;
            case R.id.view_check:
                checkAll();
                break;
            case R.id.txt_affirm:
                // Only the currently loaded items are scanned, so checks on documents that are no
                // longer in the adapter are not returned.
                ArrayList<InvoiceDocumentItemObject> objects = (ArrayList<InvoiceDocumentItemObject>) adapter.getData();
                ArrayList<InvoiceDocumentItemObject> temps = new ArrayList<>();
                if (objects.size() == 0) {
                    return;
                }
                for (InvoiceDocumentItemObject object : objects) {
                    if (object.isCheck()) {
                        // Each returned item carries getSpelling as its amount, and getId as its
                        // bizID when bizID is empty, before it goes back to the caller.
                        object.setAmountMoney(object.getSpelling());
                        if (StringUtils.isEmpty(object.getBizID())) {
                            object.setBizID(object.getId());
                        }
                        temps.add(object);
                    }
                }

                if (temps.size() == 0) {
                    ToastUtils.showShort("请选择单据");
                    return;
                }

                Intent intent = new Intent();
                intent.putExtra("data", temps);
                // The caller tells this result apart by request code 24 and reads the list back
                // under "data".
                setResult(24, intent);
                finish();
                break;
        }
    }

    private void checkAll() {
        // A CheckBox toggles its own state before the click reaches onClick, so this value is the
        // new state that is copied to every item.
        boolean isTrue = checkView.isChecked();
        ArrayList<InvoiceDocumentItemObject> objects = (ArrayList<InvoiceDocumentItemObject>) adapter.getData();
        if (objects.size() == 0) {
            return;
        }
        for (InvoiceDocumentItemObject object : objects) {
            object.setCheck(isTrue);
        }
        adapter.notifyDataSetChanged();
    }

    private void showStatusDialog(View view, boolean isPayState, String current) {
        new PullDownSingleChooseDialog(this, view, isPayState ? payStates : sheetStates, current, new IDialogInterface() {
            @Override
            public void onConfirm(Object result, String describe) {
                // The dialog's result is an index into the same array that was passed to it, so it
                // maps straight back to the label chosen.
                int index = (int) result;
                if (isPayState) {
                    paystateTxt.setText(payStates[index]);
                } else {
                    statusTxt.setText(sheetStates[index]);
                }
                pageNo = 1;
                invoiceDocumentList(true);
            }
        });
    }

    private void showTimeDialog() {
        new TimerDialog(context, new IDialogInterface() {
            @Override
            public void onConfirm(Object result, String describe) {
                // The dialog's result is expected to be a map with "start" and "end" keys. These
                // become rTimeStart and rTimeEnd, and the label shows them joined by "-".
                Map<String, String> map = (Map<String, String>) result;
                rTimeStart = map.get("start");
                rTimeEnd = map.get("end");
                dateTxt.setText(rTimeStart + "-" + rTimeEnd);
            }
        });
    }

    @Override
    public void loadData(Object obj, String tag) {
        // The refresh spinner is stopped before the tag is handled, so it also stops for the
        // receiver lookup.
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        switch (tag) {
            case "list":
                InvoiceDocumentObject object = (InvoiceDocumentObject) obj;
                ArrayList<InvoiceDocumentItemObject> objects = object.getItems();
                adapter.setNewData(objects);

                if (objects == null || objects.size() == 0) {
                    adapter.setEmptyView(showEmptyView());
                }

                // getTotalSize is normalised by CommonUtils.getNumber before parsing. When it
                // equals the size of this response, for example 8 of 8, load-more is ended;
                // otherwise, for example 20 of 57, it stays enabled for the next page.
                int total = Integer.parseInt(CommonUtils.getNumber(object.getTotalSize()));
                if (total == objects.size()) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                break;
            case "receiver":
                List<OperateRepairOrderReceiverBean> receivers = (List<OperateRepairOrderReceiverBean>) obj;
                List<String> names = new ArrayList<>();
                // "全部" is always the first choice, so picking it clears the receiver filter.
                names.add("全部");
                if (receivers.size() > 0) {
                    for (int i = 0; i < receivers.size(); i++) {
                        names.add(receivers.get(i).getName());
                    }
                }
                if (names.size() == 0) {
                    ToastUtils.showShort("暂无接待人");
                    return;
                }
                showReceiverDialog(names);
                break;
        }
    }

    private void showReceiverDialog(List<String> names) {
        // The wheel is anchored on receiveTxt, and a pick writes the name into that label and
        // reloads from page 1.
        new BottomWheelView(this, "接待人", receiveTxt, names)
                .setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String selectString, int position) {
                        receiveTxt.setText(selectString);
                        pageNo = 1;
                        invoiceDocumentList(true);
                    }
                });
    }

    @Override
    public void loadFail(String code, String error) {
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        // Only a failed load-more on page 2 or later rolls the counter back, so a retry asks for
        // the same page again. For example, a failure while loading page 3 sets pageNo back to 2,
        // and the next load-more requests 3 again.
        if (adapter.isLoading() && pageNo > 1) {
            pageNo--;
        }
        adapter.loadMoreFail();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter is recreated if it is missing, so the reload below always has one to call.
        if (mvpPresenter == null) {
            mvpPresenter = new OperatePresenter(this, this);
        }
        // Every return to this screen reloads from page 1 with the current filters.
        pageNo = 1;
        invoiceDocumentList(true);
    }
}
