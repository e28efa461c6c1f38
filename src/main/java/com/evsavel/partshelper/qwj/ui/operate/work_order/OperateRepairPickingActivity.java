/*
 * Lets a user pick parts for a repair work order. initData requests the part rows for the ids
 * passed in and the storage list, and loadData takes results by tag: "list" fills the adapter,
 * "warehouse" fills the warehouse wheel lists, "user" opens the person wheel and "picking" ends
 * the pick. Tapping a row opens a warehouse wheel; the choice changes the row's storage, then two
 * separate requests refresh its location and stock. The bottom button checks person, date and
 * rows, then sends every row as JSON with the sheet id, person, remark and time. warehouseObjects
 * and warehouseNames are written by the storage result and read by the wheel.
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
import com.evsavel.partshelper.bean.BuilderPickBean;
import com.evsavel.partshelper.bean.OperateProcureSelectGoodsBean;
import com.evsavel.partshelper.bean.PickingPersonBean;
import com.evsavel.partshelper.bean.operate.OperateRepairPickObject;
import com.evsavel.partshelper.bean.operate.OperateRepairPickStockObject;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.qwj.adapter.operate.OperateRepairPickingAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.dialog.StockErrorHintDialog;
import com.evsavel.partshelper.qwj.persenter.OperatePresenter;
import com.evsavel.partshelper.qwj.utils.TimerDialogUtil;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.BottomWheelView;
import com.evsavel.partshelper.views.MyTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OperateRepairPickingActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {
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
     * The adapter holds the rows, and its data is what pickingConfirm serializes, including
     * storage, location and qty values that the warehouse flow changes in place.
     */
    private OperateRepairPickingAdapter adapter = new OperateRepairPickingAdapter();
    /**
     * Sent as bizID on confirm; it stays null when the "sheetId" extra is absent, as ids does
     * without "ids".
     */
    private String sheetId;
    private String ids;
    /**
     * warehouseObjects and warehouseNames are filled together in the "warehouse" branch of loadData,
     * so index i of one matches index i of the other.
     */
    private List<BuilderPickBean> warehouseObjects = new ArrayList<>();
    /**
     * The storage names: the text list shown in the warehouse wheel.
     */
    private List<String> warehouseNames = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate runs, so the content view already exists during
        // the base class's own setup.
        setContentView(R.layout.activity_operate_repair_picking);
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
        // The picking time defaults to now, to the second, in the pattern yyyy-MM-dd HH:mm:ss;
        // this text is read back and sent as "time" unless the user picks another.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
        String date = sdf.format(new Date(System.currentTimeMillis()));
        dateTxt.setText(date);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        Map<String, Object> params = new HashMap<>();
        params.put("ids", ids);
        // Both requests start at once with no order between them; until the storage result arrives
        // warehouseNames is empty, so a warehouse wheel opened earlier has nothing to list.
        mvpPresenter.repairPicking(params);
        mvpPresenter.queryStorageList();
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // A click on any child view of a row opens the warehouse choice for that row; which child
        // was clicked is not checked.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                showWarehouseDialog(position);
            }
        });
    }

    /**
     * Moves one row to another storage. The row object is changed in place, so the new storage
     * name and ID are kept even if the follow-up requests fail.
     */
    private void showWarehouseDialog(int position) {
        // The wheel returns an index into warehouseNames; the same index is used on warehouseObjects
        // because both lists share one order.
        OperateRepairPickObject item = (OperateRepairPickObject) adapter.getItem(position);
        new BottomWheelView(context, "请选择仓库", warehouseNames).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
            @Override
            public void ok(String text, int id) {
                item.setStorageName(warehouseObjects.get(id).getStorageName());
                item.setStorageID(warehouseObjects.get(id).getId());
                // Location and stock come from two independent requests; they may finish in either
                // order, and each redraws the row when it returns.
                changeLocation(item, position);
                changeStock(item, position);
            }
        });
    }

    /**
     * Asks the server for the goods' stock in the row's newly chosen storage and writes it to the
     * row's qty.
     */
    private void changeStock(OperateRepairPickObject item, final int position) {
        Map<String, Object> params = new HashMap<>();
        params.put("storageID", item.getStorageID());
        params.put("goodsId", item.getGoodsID());
        BaseObserver<String> observer = new BaseObserver<String>(this, true) {
            @Override
            public void onSuccess(String stock) {
                // A null or empty reply is shown as stock "0" rather than left blank.
                if (!StringUtils.isEmpty(stock)) {
                    item.setQty(stock);
                } else {
                    item.setQty("0");
                }
                adapter.notifyItemChanged(position);
            }

            @Override
            protected void onFail(String msg) {
                // Only the base handling runs on failure; the row keeps its previous qty while its
                // storage has already changed.
                super.onFail(msg);
            }
        };
        RetrofitUtil.getInstance().getApiService().getGoodsStockByIds(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Looks up locations for the goods in the chosen storage; only the first entry of the reply is
     * used, so a reply of [L1, L2] sets L1.
     */
    private void changeLocation(OperateRepairPickObject item, final int position) {
        Map<String, Object> params = new HashMap<>();
        params.put("storageID", item.getStorageID());
        params.put("goodsIds", item.getGoodsID());
        BaseObserver<List<OperateProcureSelectGoodsBean.ItemsBean>> observer = new BaseObserver<List<OperateProcureSelectGoodsBean.ItemsBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateProcureSelectGoodsBean.ItemsBean> locationObjects) {
                if (locationObjects != null && locationObjects.size() != 0) {
                    item.setLocationId(locationObjects.get(0).getLocationId());
                    item.setLocation(locationObjects.get(0).getLocation());
                } else {
                    item.setLocation("");
                    item.setLocationId("");
                }
                adapter.notifyItemChanged(position);
            }

            @Override
            protected void onFail(String msg) {
                // Unlike changeStock, a failure here clears the location, so the row does not show
                // a location from the old storage.
                super.onFail(msg);
                item.setLocationId("");
                item.setLocation("");
                adapter.notifyItemChanged(position);
            }
        };
        RetrofitUtil.getInstance().getApiService().getGoodsLocationByIds(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Handles the person, date and bottom views wired in the view binding; a click that
     * isDoubleClick reports as a repeat is dropped.
     */
    public void onClick(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.txt_person:
                // The person list is fetched again on each tap; the wheel opens from the "user"
                // branch of loadData.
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
            ToastUtils.showShort("请选择领料人");
            return;
        }
        String date = dateTxt.getText().toString().trim();
        // A date that selectDefalutStr flags is treated as not chosen.
        if (selectDefalutStr(date)) {
            ToastUtils.showShort("请选择时间");
            return;
        }
        List<OperateRepairPickObject> datas = adapter.getData();
        if (datas == null || datas.size() == 0) {
            ToastUtils.showShort("请选择领料商品");
            return;
        }
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("bizID", sheetId);
        params.put("RelevantPerson", personTxt.getText().toString());
        params.put("comment", remarksEdt.getText().toString().trim());
        params.put("time", date);
        // Rows go out whole as one JSON string, so every field set on them, including location and
        // qty filled in on this screen, reaches the server.
        params.put("pickList", new Gson().toJson(datas));
        mvpPresenter.pickGoods(params);
    }

    @Override
    public void loadData(Object datas, String tag) {
        switch (tag) {
            case "list":
                ArrayList<OperateRepairPickObject> temp = (ArrayList<OperateRepairPickObject>) datas;
                if (temp.size() > 0) {
                    // Each row takes its location from the goodsLocations entry whose storageId
                    // equals the row's storageID. The loop does not stop, so the last match wins,
                    // and with no match both fields become empty. Example: entries for S1 and S2
                    // on a row in S2 give the S2 location.
                    for (OperateRepairPickObject item : temp) {
                        List<OperateProcureSelectGoodsBean.ItemsBean> locations = item.getGoodsLocations();
                        String location = "";
                        String locationId = "";
                        if (locations.size() > 0) {
                            for (OperateProcureSelectGoodsBean.ItemsBean location1 : locations) {
                                if (item.getStorageID().equals(location1.getStorageId())) {
                                    location = location1.getLocation();
                                    locationId = location1.getLocationId();
                                }
                            }
                        }
                        item.setLocation(location);
                        item.setLocationId(locationId);
                    }
                }
                // setNewData replaces all rows, also when the reply is empty.
                adapter.setNewData(temp);
                break;
            case "user":
                ArrayList<PickingPersonBean> people = (ArrayList<PickingPersonBean>) datas;
                // An empty person list gives a toast and no wheel.
                if (people == null || people.size() == 0) {
                    ToastUtils.showShort("领料人为空");
                    return;
                }
                ArrayList<String> names = new ArrayList<>();
                for (PickingPersonBean res : people) {
                    names.add(res.getName());
                }
                showPersonDialog(people, names);
                break;
            case "picking":
                OperateRepairPickStockObject obj = (OperateRepairPickStockObject) datas;
                // On a stock error the screen stays open and the dialog lists the goods from the
                // reply; only a result without that error closes the activity.
                if (obj.isQtyErr()) {
                    new StockErrorHintDialog(this, obj.getGoodsList());
                } else {
                    ToastUtils.showShort("领料成功");
                    finish();
                }
                break;
            case "warehouse":
                // The field takes the reply list itself, and the names are rebuilt from scratch so
                // no entries from an earlier reply remain; on an empty reply the names stay empty.
                this.warehouseObjects = (List<BuilderPickBean>) datas;
                warehouseNames.clear();
                if (warehouseObjects == null || warehouseObjects.size() == 0) {
                    ToastUtils.showShort("仓库为空");
                    return;
                } else {
                    for (BuilderPickBean res : warehouseObjects) {
                        warehouseNames.add(res.getStorageName());
                    }
                }
                break;
        }
    }

    @Override
    public void loadFail(String tag, String msg) {

    }

    /**
     * personTxt is handed to the wheel and the OK listener is empty; pickingConfirm reads the
     * chosen person only from personTxt's text.
     */
    private void showPersonDialog(final ArrayList<PickingPersonBean> datas, final ArrayList<String> names) {
        new BottomWheelView(context, "请选择领料人", personTxt, names).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
            @Override
            public void ok(String text, int index) {

            }
        });
    }
}
