/*
 * Lets a user return picked parts of a repair work order to stock. initData requests the picked
 * rows for the ids passed in. setData groups those rows by BillPartDetailID into one summary row
 * per part, which holds its raw rows and their summed return quantity. Tapping a summary row opens
 * a dialog whose confirmed value replaces that row's returnQty. The bottom button checks person,
 * date and rows, then sends the raw rows of every group as JSON with the sheet id, person, remark
 * and time; the "return" result closes the screen.
 */
package com.evsavel.partshelper.qwj.ui.operate.work_order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.PickingPersonBean;
import com.evsavel.partshelper.bean.operate.OperateRepairPickReturnObject;
import com.evsavel.partshelper.qwj.adapter.operate.OperateRepairPickingReturnAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.dialog.OperateRepairGoodsDialog;
import com.evsavel.partshelper.qwj.interfaces.IDialogInterface;
import com.evsavel.partshelper.qwj.persenter.OperatePresenter;
import com.evsavel.partshelper.qwj.utils.TimerDialogUtil;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.BottomWheelView;
import com.evsavel.partshelper.views.MyTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OperateRepairPickingReturnActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {
    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.txt_person)
    TextView personTxt;
    @BindView(R.id.txt_date)
    TextView dateTxt;
    @BindView(R.id.edt_remarks)
    EditText remarksEdt;
    @BindView(R.id.list)
    RecyclerView list;

    /**
     * Holds the summary rows built by setData, not the rows as received.
     */
    private OperateRepairPickingReturnAdapter adapter = new OperateRepairPickingReturnAdapter();
    private String sheetId;
    private String ids;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_repair_picking_return);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras.containsKey("sheetId")) {
            sheetId = extras.getString("sheetId");
        }
        if (extras.containsKey("ids")) {
            ids = extras.getString("ids");
        }
    }

    @Override
    protected void initData() {
        // The return time defaults to now, to the second; this text is sent as "time" unless the
        // user picks another.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
        String date = sdf.format(new Date(System.currentTimeMillis()));
        dateTxt.setText(date);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        Map<String, Object> params = new HashMap<>();
        params.put("ids", ids);
        mvpPresenter.repairPickingReturnList(params);
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {
                // The dialog receives the whole summary object; on confirm its result is cast to
                // String and stored as the group's returnQty, and only that row is redrawn.
                final OperateRepairPickReturnObject object = (OperateRepairPickReturnObject) adapter.getItem(position);
                new OperateRepairGoodsDialog(OperateRepairPickingReturnActivity.this, object, new IDialogInterface() {
                    @Override
                    public void onConfirm(Object result, String msg) {
                        object.setReturnQty((String) result);
                        adapter.notifyItemChanged(position);
                    }
                });
            }
        });
    }

    /**
     * Handles the person, date and bottom views; a click that isDoubleClick reports as a repeat is
     * dropped.
     */
    public void onClick(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.txt_person:
                mvpPresenter.queryPickUserList();
                break;
            case R.id.txt_date:
                TimerDialogUtil.showDateAccurateSeconds(this, dateTxt);
                break;
            case R.id.layout_bottom:
                pickingConfirm();
                break;
        }
    }

    /**
     * Checks run in the order person, date, rows; the first that fails shows a toast and nothing
     * is sent.
     */
    private void pickingConfirm() {
        if (StringUtils.isEmpty(personTxt.getText().toString())) {
            ToastUtils.showShort("请选择退料人");
            return;
        }
        String date = dateTxt.getText().toString().trim();
        if (selectDefalutStr(date)) {
            ToastUtils.showShort("请选择时间");
            return;
        }
        List<OperateRepairPickReturnObject> temp = adapter.getData();
        if (temp == null || temp.size() == 0) {
            ToastUtils.showShort("请选择退料商品");
            return;
        }
        // Each summary row is expanded into its stored raw rows, so the JSON holds those rows
        // rather than the summaries or their summed returnQty. Example: groups of 2 and 1 rows
        // send 3 entries.
        List<OperateRepairPickReturnObject> datas = new ArrayList<>();
        for (OperateRepairPickReturnObject data : temp) {
            datas.addAll(data.getList());
        }
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("bizID", sheetId);
        params.put("RelevantPerson", personTxt.getText().toString());
        params.put("comment", remarksEdt.getText().toString().trim());
        params.put("time", date);
        params.put("returnList", new Gson().toJson(datas));
        mvpPresenter.repairPickingReturn(params);
    }

    @Override
    public void loadData(Object datas, String tag) {
        switch (tag) {
            case "list":
                setData((ArrayList<OperateRepairPickReturnObject>) datas);
                break;
            case "user":
                ArrayList<PickingPersonBean> people = (ArrayList<PickingPersonBean>) datas;
                if (people == null || people.size() == 0) {
                    ToastUtils.showShort("退料人为空");
                    return;
                }
                ArrayList<String> names = new ArrayList<>();
                for (PickingPersonBean res : people) {
                    names.add(res.getName());
                }
                showPersonDialog(people, names);
                break;
            case "return":
                // Any result under this tag counts as success: a toast, then the screen closes.
                ToastUtils.showShort("退料入库成功");
                finish();
                break;
        }
    }

    /**
     * Works in two passes: the first makes one summary per distinct BillPartDetailID, copying
     * fields from the first row with that ID, and LinkedHashMap keeps first-seen order. The second
     * pass gathers the matching rows for each summary and sums their returnQty.
     */
    private void setData(ArrayList<OperateRepairPickReturnObject> datas) {
        Map<String, OperateRepairPickReturnObject> tempPer = new LinkedHashMap<>();
        for (OperateRepairPickReturnObject data : datas) {
            String id = data.getBillPartDetailID();
            if (!tempPer.containsKey(id)) {
                OperateRepairPickReturnObject temp = new OperateRepairPickReturnObject();
                // This returnQty is only a first value; the second pass overwrites it with the
                // group total.
                temp.setReturnQty(data.getReturnQty());
                temp.setBillPartDetailID(data.getBillPartDetailID());
                temp.setBrandName(data.getBrandName());
                temp.setCode(data.getCode());
                temp.setFactoryCode(data.getFactoryCode());
                temp.setGoodsCode(data.getGoodsCode());
                temp.setGoodsID(data.getGoodsID());
                temp.setGoodsName(data.getGoodsName());
                temp.setSpec(data.getSpec());
                temp.setUnit(data.getUnit());
                tempPer.put(id, temp);
            }
        }
        List<OperateRepairPickReturnObject> temp2 = new ArrayList<>();
        for (String per : tempPer.keySet()) {
            OperateRepairPickReturnObject ob = tempPer.get(per);
            ArrayList<OperateRepairPickReturnObject> list = new ArrayList<>();
            // BigDecimal built from the text keeps decimal quantities exact; a null or non-numeric
            // returnQty makes the constructor throw. Example: rows A "1", B "2", A "0.5" give A
            // with two rows and "1.5", then B with "2".
            BigDecimal qty = new BigDecimal(0);
            for (OperateRepairPickReturnObject data : datas) {
                if (per.equals(data.getBillPartDetailID())) {
                    list.add(data);
                    qty = qty.add(new BigDecimal(data.getReturnQty()));
                }
            }
            ob.setList(list);
            // The text comes from BigDecimal.toString, and a sum keeps the largest scale of its
            // inputs, so "1" plus "2.0" is stored as "3.0".
            ob.setReturnQty("" + qty);
            temp2.add(ob);
        }
        // Replaces all rows; an empty input gives an empty list.
        adapter.setNewData(temp2);
    }

    @Override
    public void loadFail(String tag, String msg) {

    }

    /**
     * personTxt is handed to the wheel and the OK listener is empty; pickingConfirm reads the
     * chosen person only from personTxt's text.
     */
    private void showPersonDialog(final ArrayList<PickingPersonBean> datas, final ArrayList<String> names) {
        new BottomWheelView(context, "请选择退料人", personTxt, names).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
            @Override
            public void ok(String text, int index) {

            }
        });
    }
}
