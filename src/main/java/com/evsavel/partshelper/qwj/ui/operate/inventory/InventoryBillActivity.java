/*
 * Builds an inventory count sheet: the user picks a time and a warehouse, adds goods by scanning a
 * code or from a selection screen, edits counted quantities, and saves the sheet through
 * OperatePresenter. An existing sheet passed in as "data" fills the form for editing; without it a
 * new sheet starts at the current time with the first warehouse picked. Each presenter call
 * returns through loadData under a tag such as "warehouse", "good", "goodsPrice", "price" or
 * "save". For every added or edited good the difference between count and stock quantity is sent
 * for a batch cost price, and the reply sets that row's profit or loss amount. loadTotal then sums
 * those amounts into the money label.
 */
package com.evsavel.partshelper.qwj.ui.operate.inventory;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.InventoryDetailInfoObject;
import com.evsavel.partshelper.bean.operate.InventoryDetailObject;
import com.evsavel.partshelper.bean.operate.InventoryGoodLossListObject;
import com.evsavel.partshelper.bean.operate.InventoryGoodLossObject;
import com.evsavel.partshelper.bean.operate.InventoryGoodObject;
import com.evsavel.partshelper.bean.operate.WarehouseObject;
import com.evsavel.partshelper.qwj.adapter.operate.InventoryBillAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.dialog.ConfirmDialog;
import com.evsavel.partshelper.qwj.interfaces.IAdapterItemInterface;
import com.evsavel.partshelper.qwj.interfaces.IDialogInterface;
import com.evsavel.partshelper.qwj.persenter.OperatePresenter;
import com.evsavel.partshelper.qwj.rx.Notice;
import com.evsavel.partshelper.qwj.rx.NoticeCode;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.qwj.utils.TimerDialogUtil;
import com.evsavel.partshelper.utils.DateUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.PermissionsMangerUtils;
import com.evsavel.partshelper.views.BottomWheelView;
import com.evsavel.partshelper.views.MyMessageDialog;
import com.evsavel.partshelper.views.MyTitleBar;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.yzq.zxinglibrary.android.CaptureActivity;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InventoryBillActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {

    MyTitleBar titleBar;
    ImageView timeImg;
    ImageView warehouseImg;
    TextView timeTxt;
    TextView warehouseTxt;
    EditText remarksEdt;
    RecyclerView list;
    TextView moneyTxt;

    /**
     * Rows are InventoryGoodObject items; the adapter's data list is the single source for the
     * total, the save payload and duplicate checks.
     */
    private InventoryBillAdapter adapter = new InventoryBillAdapter();
    //点击的仓库下标
    private int clickPos = 0;

    /**
     * Becomes true once a warehouse list response arrives, even an empty one, so a warehouse tap
     * fetches the list only until it has loaded once.
     */
    private boolean isWarehouseSuccess = false;
    /**
     * Names in the same order as warehouseObjects, so a wheel position indexes both lists.
     */
    private ArrayList<String> warehouseList = new ArrayList<>();
    private ArrayList<WarehouseObject> warehouseObjects;
    /**
     * Empty until a warehouse is chosen or loaded; scanning, adding goods and saving all refuse to
     * run while it is empty.
     */
    private String warehouseId;
    /**
     * Null for a new sheet; set when editing an existing one, which also decides whether save
     * sends a sheetID.
     */
    private InventoryDetailObject detailObject;
    //添加商品,增加的商品
    private ArrayList<InventoryGoodObject> addGoodsObjects = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_inventory_bill);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras.containsKey("data")) {
            detailObject = (InventoryDetailObject) extras.getSerializable("data");
        }
    }

    @Override
    protected void initData() {
        ImmersionBar.with(this).transparentStatusBar()
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .statusBarDarkFont(false)
                .autoDarkModeEnable(true)
                .init();
        // The status bar is made transparent above, so the title bar is pushed down by the status
        // bar height to keep it from sitting under it.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        layoutParams.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleBar.setLayoutParams(layoutParams);

        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);

        // New sheet: the warehouse list is fetched now and its reply sets the default warehouse;
        // in edit mode it is fetched only when the warehouse row is tapped.
        if (detailObject == null) {
            //拿日期
            String time = DateUtils.currentTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
            timeTxt.setText(time);
            mvpPresenter.warehouseList();
            setEmptyLayout();
        } else {
            InventoryDetailInfoObject info = detailObject.getStockTakeSheet();
            timeTxt.setText(info.getStockTakeTime());
            // In edit mode the stored warehouse ID is kept, so a later warehouse list reply
            // locates it with clickPos instead of replacing it with the first warehouse.
            warehouseId = info.getStorageID();
            warehouseTxt.setText(info.getStorageName());
            remarksEdt.setText(info.getComment());
            moneyTxt.setText("¥ " + info.getProfitMoney());
            //列表
            adapter.setNewData(detailObject.getTransferDetail());
            if (adapter.getItemCount() == 0) {
                setEmptyLayout();
            }
            loadTotal();
        }

    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //列表的item点击
        adapter.setOnItemClickListener(new IAdapterItemInterface() {
            @Override
            public void onItemChanged(int pos, Object data) {
                //改变盘点量
                BigDecimal p = new BigDecimal(data.toString()).setScale(2, BigDecimal.ROUND_HALF_UP);
                InventoryGoodObject object = (InventoryGoodObject) adapter.getItem(pos);
                object.setOriginalPrice(p
                        .subtract(new BigDecimal(CommonUtils.getNumber(object.getQty())).setScale(2, BigDecimal.ROUND_HALF_UP)).setScale(2, BigDecimal.ROUND_HALF_UP) + "");
                object.setCount(p + "");
                //请求一次批次成本价
                ArrayList<InventoryGoodLossListObject> listLists = new ArrayList<>();
                InventoryGoodLossListObject listObject = new InventoryGoodLossListObject();
                listObject.setGoodsId(object.getGoodsID());
                listObject.setLossQty(object.getOriginalPrice());
                listLists.add(listObject);

                Map<String, String> map = new HashMap<>();
                map.put("goodsIds", object.getGoodsID());
                map.put("loseList", new Gson().toJson(listLists));
                map.put("storageID", warehouseId);
                mvpPresenter.querygoodBatchPrice(map, "");
            }

            @Override
            public void onItemClick(int pos) {
                if (adapter.getItemCount() == 0) {
                    setEmptyLayout();
                }
                loadTotal();
            }
        });
    }

    /**
     * 统计总额
     */
    private void loadTotal() {
        //统计总额
        ArrayList<InventoryGoodObject> list = (ArrayList<InventoryGoodObject>) adapter.getData();
        // An empty list shows "¥ 0" without any rounding.
        if (list.size() == 0) {
            moneyTxt.setText("¥ " + 0);
            return;
        }
        BigDecimal total = new BigDecimal(0);
        for (InventoryGoodObject object : list) {
            // Every row's pcCount must be a numeric string, since new BigDecimal rejects anything
            // else; e.g. "21.0" and "-8.50" sum to 12.50 and display as "¥ 12.50".
            total = total.add(new BigDecimal(object.getPcCount()));
        }
        total = total.setScale(2, BigDecimal.ROUND_HALF_UP);
        moneyTxt.setText("¥ " + total);
    }

    @Override
    public void loadFail(String netTAG, String msg) {

    }

    @Override
    public void loadData(Object result, String netTAG) {
        switch (netTAG) {
            case "warehouse":
                // Marked as loaded before the empty check, so an empty result is not fetched again
                // and a warehouse tap then shows "no warehouse".
                isWarehouseSuccess = true;
                warehouseObjects = (ArrayList<WarehouseObject>) result;
                if (warehouseObjects == null || warehouseObjects.size() == 0) {
                    ToastUtils.showShort("暂无仓库");
                    return;
                }
                for (int i = 0; i < warehouseObjects.size(); i++) {
                    // When a warehouse is already set, its index is stored so the wheel opens on
                    // it.
                    if (!StringUtils.isEmpty(warehouseId) && warehouseObjects.get(i).getId().equals(warehouseId)) {
                        clickPos = i;
                    }
                    warehouseList.add(warehouseObjects.get(i).getStorageName());
                }

                // No warehouse yet means this is the new-sheet load, so the first warehouse
                // becomes the default without a picker.
                if (StringUtils.isEmpty(warehouseId)) {
                    warehouseTxt.setText(warehouseObjects.get(0).getStorageName());
                    warehouseId = warehouseObjects.get(0).getId();
                } else {
                    // A warehouse is already set, so this reply comes from a warehouse tap: with
                    // goods listed the user must confirm clearing them before the picker opens.
                    if (adapter.getData().size() > 0) {
                        showDialog();
                    } else {
                        showBottomDialog(warehouseList, warehouseObjects);
                    }
                }
                break;
            case "save":
                setSaveDialog(result.toString());
                break;
            case "good":
                // Only the first match of the scan lookup is used.
                ArrayList<InventoryGoodObject> inventoryGoodObjects = (ArrayList<InventoryGoodObject>) result;
                if (inventoryGoodObjects == null || inventoryGoodObjects.size() == 0) {
                    ToastUtils.showShort("未查询到相关商品");
                    return;
                }
                ArrayList<InventoryGoodObject> adapterData = (ArrayList<InventoryGoodObject>) adapter.getData();
                boolean temp = false;
                if (adapterData.size() > 0) {
                    for (InventoryGoodObject object : adapterData) {
                        //存在该商品
                        if (object.getID().equals(inventoryGoodObjects.get(0).getID())) {
                            ToastUtils.showShort("该商品已存在，请勿重复添加");
                            temp = true;
                            break;
                        }
                    }
                }

                //如果不存在，则添加
                if (!temp) {
                    InventoryGoodObject inventoryGoodObject = inventoryGoodObjects.get(0);
                    // A scanned good starts with a count of 1; e.g. qty "3" gives difference 1 − 3
                    // = -2, which later marks it as a loss.
                    inventoryGoodObject.setCount("1");
                    inventoryGoodObject.setGoodsID(inventoryGoodObject.getID());
                    BigDecimal count = new BigDecimal(inventoryGoodObject.getCount());
                    BigDecimal qty = new BigDecimal(inventoryGoodObject.getQty());
                    inventoryGoodObject.setOriginalPrice(
                            count.subtract(qty) + "");

                    InventoryGoodLossListObject listObject = new InventoryGoodLossListObject();
                    listObject.setGoodsId(inventoryGoodObject.getID());
                    listObject.setLossQty(count.subtract(qty) + "");
                    ArrayList<InventoryGoodLossListObject> lists = new ArrayList<>();
                    lists.add(listObject);

                    // The pending batch is replaced with this single good; it waits here until the
                    // price reply adds it to the list.
                    addGoodsObjects.clear();
                    addGoodsObjects.add(inventoryGoodObject);

                    //请求一次批次成本价
                    Map<String, String> map = new HashMap<>();
                    map.put("goodsIds", inventoryGoodObject.getID());
                    map.put("loseList", new Gson().toJson(lists));
                    map.put("storageID", warehouseId);
                    mvpPresenter.querygoodBatchPrice(map, "map");
                }
                break;
            case "goodsPrice":
                //添加商品返回
                ArrayList<InventoryGoodLossListObject> goodLossList = getLossObject((InventoryGoodLossObject) result);
                // Pending goods are matched to the price reply by goods ID; a negative difference
                // takes the server loss price with a minus sign, while otherwise the difference is
                // multiplied by the batch cost price, e.g. 2 × 10.5 = 21.0.
                for (InventoryGoodObject goodObject : addGoodsObjects) {
                    for (InventoryGoodLossListObject loss : goodLossList) {
                        if (goodObject.getGoodsID().equals(loss.getGoodsId())) {
                            if (goodObject.getOriginalPrice().startsWith("-")) {
                                goodObject.setPcCount("-" + loss.getLossPrice());
                            } else {
                                goodObject.setPcCount(new BigDecimal(goodObject.getOriginalPrice()).multiply(new BigDecimal(loss.getBatchCostPrice())) + "");
                            }
                        }
                    }
                }
                // The priced goods are inserted at the top of the list.
                adapter.addData(0, addGoodsObjects);
                loadTotal();
                break;
            case "price":
                //点击的商品
                ArrayList<InventoryGoodObject> adapterData1 = (ArrayList<InventoryGoodObject>) adapter.getData();
                ArrayList<InventoryGoodLossListObject> goodLossList1 = getLossObject((InventoryGoodLossObject) result);
                for (InventoryGoodObject goodObject : adapterData1) {
                    for (InventoryGoodLossListObject empty : goodLossList1) {
                        if (goodObject.getGoodsID().equals(empty.getGoodsId())) {
                            if (goodObject.getOriginalPrice().startsWith("-")) {
                                goodObject.setPcCount("-" + empty.getLossPrice());
                            } else {
                                goodObject.setPcCount(new BigDecimal(goodObject.getOriginalPrice()).multiply(new BigDecimal(empty.getBatchCostPrice())) + "");
                            }
                        }
                    }
                }
                adapter.setNewData(adapterData1);
                loadTotal();
                break;
        }

    }

    /**
     * 设置盈亏后的批次成本价
     */
    private ArrayList<InventoryGoodLossListObject> getLossObject(InventoryGoodLossObject result) {
        // The loss list is returned with the batch cost price of any profit entry with the same
        // goods ID copied onto it, so callers look up both prices in one list.
        ArrayList<InventoryGoodLossListObject> goodLossList = result.getLossGoodsList();
        for (InventoryGoodLossListObject goods : goodLossList) {
            for (InventoryGoodLossListObject profit : result.getProfitGoodsList()) {
                if (goods.getGoodsId().equals(profit.getGoodsId())) {
                    goods.setBatchCostPrice(profit.getBatchCostPrice());
                }
            }
        }
        return goodLossList;
    }

    private void setSaveDialog(final String orderId) {
        final MyMessageDialog dialog = new MyMessageDialog(this);
        dialog.setTitleGone(false);
        dialog.setLogoGone(true);
        dialog.setCancelable(false);
        dialog.setMessage("保存成功");
        // For a new sheet the detail button opens the saved sheet's detail screen using the
        // returned ID; when editing it only closes this screen.
        dialog.setYesOnclickListener("单据详情", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                //新增,//前往单据详情
                if (detailObject == null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", orderId);
                    readyGo(InventoryBillDetailActivity.class, bundle);
                }
                dialog.dismiss();
                finish();
            }
        });
        dialog.setNoOnclickListener("返回首页", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                dialog.dismiss();
                // This screen is not finished here itself; readyGoMain finishes it along with the
                // others.
                readyGoMain();
            }
        });
        dialog.show();
    }

    /**
     * Finishes every open activity except those whose local class name contains one of the two
     * names checked, leaving only those on the stack.
     */
    public static void readyGoMain() {
        List<Activity> list = ActivityUtils.getActivityList();
        for (Activity activity : list) {
            if (activity.getLocalClassName().contains("ChangeModuleActivity") || activity.getLocalClassName().contains("OperateMainActivity")) {
            } else {
                ActivityUtils.finishActivity(activity);
            }
        }
    }


    private void showBottomDialog(ArrayList<String> list, final ArrayList<WarehouseObject> warehouseObjects) {
        // The wheel opens at clickPos; its OK callback updates the stored ID and position by the
        // chosen index.
        BottomWheelView wheelView = new BottomWheelView(context, warehouseTxt, null, list, clickPos);
        wheelView.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
            @Override
            public void ok(String item, int position) {
                warehouseId = warehouseObjects.get(position).getId();
                clickPos = position;
            }
        });
    }

    public void onClick(View view) {
        // Rapid repeat taps are dropped before any case runs.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.layout_scan_goods:   //扫一扫
                // The scan lookup sends the warehouse ID, so a warehouse is required first.
                if (StringUtils.isEmpty(warehouseId)) {
                    ToastUtils.showShort("请先选择盘点仓库");
                    return;
                }

                new PermissionsMangerUtils(this, "camera", () -> {
                    Intent intent = new Intent(InventoryBillActivity.this, CaptureActivity.class);
                    // Request code 5 is the one onActivityResult checks for a scan result.
                    startActivityForResult(intent, 5);
                });
                break;
            case R.id.layout_time:
                TimerDialogUtil.showDateAccurateSeconds(this, timeTxt);
                break;
            case R.id.layout_warehouse:
                //先判断有没有拿过数据,拿过再选,没拿过重新拿,确定是否回调成功
                if (!isWarehouseSuccess) {
                    mvpPresenter.warehouseList();
                    return;
                }

                if (warehouseObjects == null || warehouseObjects.size() == 0) {
                    ToastUtils.showShort("暂无仓库");
                    return;
                }

                //如果有商品,提示用户
                if (!StringUtils.isEmpty(warehouseId) & adapter.getData().size() > 0) {
                    showDialog();
                } else {
                    showBottomDialog(warehouseList, warehouseObjects);
                }
                break;
            case R.id.txt_add_goods:
                if (StringUtils.isEmpty(warehouseId)) {
                    ToastUtils.showShort("请先选择盘点仓库");
                    return;
                }
                //添加商品
                ArrayList<InventoryGoodObject> adapterData = (ArrayList<InventoryGoodObject>) adapter.getData();
                Bundle bundle = new Bundle();
                bundle.putString("warehouseId", warehouseId);  //选中的仓库ID
                // The goods already on the sheet are passed along with the warehouse ID; chosen
                // goods come back as a STOCK_SELECT_GOODS notice handled in dealRxbus.
                bundle.putSerializable("data", adapterData);    //已添加的商品
                readyGo(InventoryBillSelectGoodsActivity.class, bundle);
                break;
            case R.id.txt_save:
                //保存
                submit();
                break;
        }
    }

    //切换仓库提示框
    private void showDialog() {
        ConfirmDialog confirmDialog = new ConfirmDialog(this, "温馨提示", "切换仓库后，会清空该页面商品");
        confirmDialog.setAffrim("继续").setCancel("取消").setOnClickListener(new IDialogInterface() {
            @Override
            public void onConfirm(Object o, String netTAG) {
                // Confirming clears all goods and resets the total to zero before the picker
                // opens.
                adapter.setNewData(new ArrayList<>());
                setEmptyLayout();
                moneyTxt.setText("¥ " + 0);
                showBottomDialog(warehouseList, warehouseObjects);
            }
        });
    }

    private void setEmptyLayout() {
        View emptyView = LinearLayout.inflate(this, R.layout.opreate_repair_order_empty_layout, null);
        TextView addTxt = emptyView.findViewById(R.id.tv_empty_repair_order_add);

        TextView txt = emptyView.findViewById(R.id.tv_empty_repair_order_text);
        ArrayList<InventoryGoodObject> adapterData = (ArrayList<InventoryGoodObject>) adapter.getData();
        // The empty view is attached only while the list has no rows.
        if (adapterData.size() == 0) {
            txt.setText("暂未添加商品");
            adapter.setEmptyView(emptyView);
        }

        addTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Bundle bundle = new Bundle();
                // Only the warehouse ID is passed here, as this button appears only while the list
                // is empty.
                bundle.putString("warehouseId", warehouseId);
                readyGo(InventoryBillSelectGoodsActivity.class, bundle);
            }
        });
    }

    private void submit() {
        //============检测参数
        String time = timeTxt.getText().toString();
        // Checked in order (time, warehouse, goods), and the first failure shows a toast and stops
        // the save.
        if (StringUtils.isEmpty(time)) {
            ToastUtils.showShort("请选择开单时间");
            return;
        }
        if (StringUtils.isEmpty(warehouseId)) {
            ToastUtils.showShort("请选择盘点仓库");
            return;
        }
        if (adapter.getData().size() == 0) {
            ToastUtils.showShort("请添加商品");
            return;
        }

        ArrayList<InventoryGoodObject> adapterData = (ArrayList<InventoryGoodObject>) adapter.getData();
        for (InventoryGoodObject object : adapterData) {
            // Cost prices are rounded to two places in the rows before serialising, e.g. "10.456"
            // becomes "10.46".
            object.setCostPrice(new BigDecimal(object.getCostPrice()).setScale(2, BigDecimal.ROUND_HALF_UP) + "");
        }

        Map<String, String> map = new HashMap<>();
        // sheetID is sent only when editing an existing sheet; a new sheet omits it.
        if (detailObject != null) {
            map.put("sheetID", detailObject.getStockTakeSheet().getId());
        }
        map.put("stockTakeTime", time);
        map.put("storageID", warehouseId);
        map.put("comment", !StringUtils.isEmpty(remarksEdt.getText().toString()) ? remarksEdt.getText().toString() : "");
        // All rows are sent as one JSON array, including the count, difference and pcCount fields
        // set on this screen.
        map.put("detailList", new Gson().toJson(adapterData));
        map.put("isApp", "1");

        mvpPresenter.saveStockSheet(map);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //处理扫描结果
        if (requestCode == 5 && resultCode == RESULT_OK) {
            if (data != null) {
                String content = data.getStringExtra("codedContent");
                Log.i("qwj", "result      " + content);

                Map<String, String> map = new HashMap<>();
                map.put("scanCode", content);
                map.put("storageID", warehouseId);

                mvpPresenter.querygoodByCode(map);
            }
        } else if (resultCode == RESULT_CANCELED) {
            Toast.makeText(this, "二维码扫描已取消", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "二维码扫描失败", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    protected boolean isBindRxBusHere() {
        // Returning true lets this screen receive bus notices in dealRxbus.
        return true;
    }

    @Override
    protected void dealRxbus(Notice msgEven) {
        super.dealRxbus(msgEven);
        if (msgEven.type == NoticeCode.STOCK_SELECT_GOODS) {    //追加商品
            // The pending batch is replaced with the goods chosen on the selection screen; the
            // "goodsPrice" reply adds them to the list.
            addGoodsObjects = (ArrayList<InventoryGoodObject>) msgEven.content;

            //请求批次成本价格
            ArrayList<InventoryGoodLossListObject> listObjects = new ArrayList<>();
            ArrayList<String> goodsIds = new ArrayList<>();
            for (InventoryGoodObject object : addGoodsObjects) {
                BigDecimal count = new BigDecimal(object.getCount());
                BigDecimal qty = new BigDecimal(object.getQty());
                object.setOriginalPrice(
                        count.subtract(qty) + "");
                object.setGoodsID(object.getID());

                //请求一次批次成本价
                InventoryGoodLossListObject listObject = new InventoryGoodLossListObject();
                listObject.setGoodsId(object.getID());
                listObject.setLossQty(count.subtract(qty) + "");
                listObjects.add(listObject);
                goodsIds.add(object.getID());

                // A provisional amount is set from the rounded cost price until the batch price
                // arrives; e.g. count 5, qty 3 and cost "10.456" give 2 × 10.46 = 20.92.
                BigDecimal price = new BigDecimal(object.getCostPrice()).setScale(2, BigDecimal.ROUND_HALF_UP);
                object.setPcCount(count.subtract(qty).multiply(price) + "");
            }

            // The request is skipped when no goods were chosen, and all chosen IDs go in one call.
            if (listObjects.size() > 0) {
                Map<String, String> map = new HashMap<>();
                map.put("goodsIds", CommonUtils.listToString(goodsIds));
                map.put("loseList", new Gson().toJson(listObjects));
                map.put("storageID", warehouseId);
                mvpPresenter.querygoodBatchPrice(map, "map");
            }
        }
    }


}
