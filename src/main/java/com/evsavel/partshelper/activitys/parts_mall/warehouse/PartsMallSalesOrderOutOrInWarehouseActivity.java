/*
 * Drives one screen that either ships out a parts-mall sales order or puts a returned order back
 * into stock, chosen by the order type passed in the extras. initData builds the list and asks the
 * presenter for the order's detail lines, and loadData fills the rows and a running total from the
 * response. Each row's quantity can then be typed, raised by barcode scans, or given a new storage
 * location. The confirm button submits only when every row's quantity equals its expected count.
 * The item and position last tapped are kept in fields so the dialog and response handlers that
 * follow can update the same row.
 */
package com.evsavel.partshelper.activitys.parts_mall.warehouse;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.parts_mall.order.PartsMallOrderOneKeyWarehouseActivity;
import com.evsavel.partshelper.adapters.PartsMallSalesOrderOutWarehouseAdapter;
import com.evsavel.partshelper.bean.PartsMallSalesOrderWarehouseDetailsBean;
import com.evsavel.partshelper.bean.check.PurchaseMoneyRateObject;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.dialog.LocatorDialog;
import com.evsavel.partshelper.qwj.interfaces.IDialogInterface;
import com.evsavel.partshelper.qwj.persenter.ZncPresenter;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.DoubleUtil;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.OperateUtils;
import com.evsavel.partshelper.utils.ShareUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.AmountDialog;
import com.evsavel.partshelper.views.MyTitleBar;
import com.evsavel.partshelper.views.SaveFinishDialog;
import com.evsavel.partshelper.views.SpacesItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yzq.zxinglibrary.android.CaptureActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

/**
 * 零件商城 销售订单出库 退货订单入库
 */
public class PartsMallSalesOrderOutOrInWarehouseActivity extends BaseMvpActivity<ZncPresenter> implements ILoadView {

    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.tv_sales_out_warehouse_order_code)
    TextView tvSalesOutWarehouseOrderCode;
    @BindView(R.id.tv_sales_out_warehouse_copy)
    TextView tvSalesOutWarehouseCopy;
    @BindView(R.id.tv_sales_out_warehouse_order_time)
    TextView tvSalesOutWarehouseOrderTime;
    @BindView(R.id.tv_sales_out_warehouse_order_name)
    TextView tvSalesOutWarehouseOrderName;
    @BindView(R.id.tv_sale_order_out_warehouse_total_count)
    TextView tvSalesOutWarehouseTotalCount;
    @BindView(R.id.layout_sales_out_warehouse_order_goods)
    LinearLayout layoutSalesOutWarehouseOrderGoods;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_sales_out_warehouse_checked_count)
    TextView tvSalesOutWarehouseCheckedCount;
    @BindView(R.id.tv_sales_out_warehouse_pay)
    TextView tvSalesOutWarehousePay;
    @BindView(R.id.scan_img)
    ImageView scanImg;
    @BindView(R.id.layout_sales_order_details_order_code_relation)
    LinearLayout layoutSalesOrderDetailsOrderCodeRelation;
    @BindView(R.id.tv_sales_order_details_order_code_relation)
    TextView tvSalesOrderDetailsOrderCodeRelation;
    @BindView(R.id.tv_sales_order_details_copy_relation)
    TextView tvSalesOrderDetailsCopyRelation;

    /**
     * Order id read from the extras; sent with every detail and submit request.
     */
    private String mId; // 单据ID
    /**
     * Any value other than 1, including the default 0 when the extra is missing, takes the
     * return-order path in requests, while only 2 changes the title and button text.
     */
    private int mOrderType; // 订单类型 1 销售订单 2 退货订单
    private PartsMallSalesOrderOutWarehouseAdapter mPartsMallSalesOrderOutWarehouseAdapter; // 适配器
    private int mTotalCount; // 总数
    /**
     * Sum of all rows' input quantities, recomputed in full by setBottomTotal.
     */
    private int mCheckedCount; // 已选数量
    /**
     * In scan mode rows start at zero and are raised by scanning, and the scan icon is shown.
     */
    private boolean isScan = false; // 是否是扫描过来的

    @Override
    public void loadFail(String msg, String tag) {

    }

    @Override
    protected ZncPresenter createPresenter() {
        return new ZncPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_parts_mall_sales_order_out_warehouse);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Each key is read only when present, so missing extras leave the field defaults (null id,
        // type 0, not scanning).
        if (extras.containsKey("id")) {
            mId = extras.getString("id");
        }
        if (extras.containsKey("orderType")) {
            mOrderType = extras.getInt("orderType");
        }
        if (extras.containsKey("isScan")) {
            isScan = extras.getBoolean("isScan");
        }
    }

    @Override
    protected void initData() {
        // Only a return order (type 2) relabels the screen as stock-in and shows the related sales
        // order number row.
        if (mOrderType == 2) {
            titleBar.setTitle("订单入库");
            tvSalesOutWarehousePay.setText("确认入库");
            layoutSalesOrderDetailsOrderCodeRelation.setVisibility(View.VISIBLE); // 仅退货入库显示
        }
        scanImg.setVisibility(isScan ? View.VISIBLE : View.GONE);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpacesItemDecoration(1));

        // The adapter starts with no rows; they arrive through setNewData when the detail response
        // is handled.
        mPartsMallSalesOrderOutWarehouseAdapter = new PartsMallSalesOrderOutWarehouseAdapter(R.layout.item_parts_mall_sales_out_warehouse, null, isScan);
        recyclerView.setAdapter(mPartsMallSalesOrderOutWarehouseAdapter);

        // The detail request goes out once the adapter exists, because the response handler writes
        // into it.
        requestOrderDetail(true);
    }

    /**
     * 请求订单详情数据
     */
    public void requestOrderDetail(boolean isRefresh) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("id", mId);
        map.put("customer_id", ShareUtils.getErpId());
        // Type 1 asks for sales order details and every other type asks for return order details.
        // Both send the same id and customer id.
        if (mOrderType == 1) {
            mvpPresenter.queryPartsMallSalesOrderWarehouseDetails(map, isRefresh);
        } else {
            mvpPresenter.queryPartsMallSalesReturnOrderWarehouseDetails(map, isRefresh);
        }
    }

    /**
     * 设置底部数量
     */
    private void setBottomTotal() {
        // The count is reset and rebuilt from every row on each call rather than adjusted by the
        // last change. Rows holding 2 and 3 give 5.
        mCheckedCount = 0;
        List<PartsMallSalesOrderWarehouseDetailsBean.SheetDetailListBean> data = mPartsMallSalesOrderOutWarehouseAdapter.getData();
        for (PartsMallSalesOrderWarehouseDetailsBean.SheetDetailListBean bean : data) {
            mCheckedCount += bean.getInputQry();
        }

        SpanUtils spanUtils = new SpanUtils()
                .append("已选数量: ").setFontSize(14, true).setForegroundColor(getResources().getColor(R.color.black333))
                .append(mCheckedCount + "").setFontSize(16, true).setForegroundColor(getResources().getColor(R.color.color_FF4F00));
        tvSalesOutWarehouseCheckedCount.setText(spanUtils.create());

        // The empty view is installed only when the list has no rows.
        if(mPartsMallSalesOrderOutWarehouseAdapter.getData().size() == 0){
            setEmptyLayout();
        }
    }

    private void setEmptyLayout(){
        mPartsMallSalesOrderOutWarehouseAdapter.setEmptyView(showEmptyView());
    }

    /**
     * Submits the whole order by id with the current user name. Type 1 goes out as a sale outbound
     * and other types as an inbound. Row quantities are not sent; they were only checked against
     * the expected counts beforehand.
     */
    private void SalesOrderOutWarehouseData() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("customer_id", ShareUtils.getErpId());
        map.put("id", mId);
        map.put("dms_user_name", ShareUtils.getUserName());
        if (mOrderType == 1) {
            mvpPresenter.saleOutBound(map);
        } else {
            mvpPresenter.saleInBound(map);
        }
    }

    private void setSaveDialog(String text) {
        SaveFinishDialog saveDialog = new SaveFinishDialog(this);
        saveDialog.setMessage(text);

        // The first button gets a label only after a successful stock-out. It opens the one-key
        // warehouse screen with the shown order code, type 2 and purchase type "2", then closes
        // this screen.
        saveDialog.setOnTypeOneClickListener(text.equals("出库成功") ? "DMS一键入库" : "", () -> {
            Intent intent = new Intent(PartsMallSalesOrderOutOrInWarehouseActivity.this, PartsMallOrderOneKeyWarehouseActivity.class);
            intent.putExtra("orderCode", StringUtils.getNullOrString(tvSalesOutWarehouseOrderCode.getText().toString()));
            intent.putExtra("type", 2);
            intent.putExtra("purchaseType", "2");
            startActivity(intent);

            finish();
        });

        // Replaces this screen with the order details screen, passing the same id and order type.
        saveDialog.setOnTypeTwoClickListener("单据详情", () -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", mId);
            bundle.putInt("orderType", mOrderType);
            readyGoThenKill(PartsMallSalesOrderDetailsActivity.class, bundle);
        });

        saveDialog.setOnTypeThreeClickListener("返回首页", () -> {
            List<Activity> activityList = ActivityUtils.getActivityList();
            for (Activity activity : activityList) {
                // Every open activity is finished except those whose class name contains
                // ChangeModuleActivity or PartsMallMainActivity, so this screen closes as well.
                if (!activity.getLocalClassName().contains(("ChangeModuleActivity"))
                        && !activity.getLocalClassName().contains(("PartsMallMainActivity"))) {
                    ActivityUtils.finishActivity(activity);
                }
            }
        });
    }

    @Override
    protected void setListener() {

        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvSalesOutWarehouseCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both copy buttons ignore taps that NoDoubleClickUtils reports as repeated, then
                // put the shown order number on the system clipboard.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                OperateUtils.copyTextToSystem(PartsMallSalesOrderOutOrInWarehouseActivity.this, tvSalesOutWarehouseOrderCode.getText().toString());
            }
        });

        tvSalesOrderDetailsCopyRelation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                OperateUtils.copyTextToSystem(PartsMallSalesOrderOutOrInWarehouseActivity.this, tvSalesOrderDetailsOrderCodeRelation.getText().toString());
            }
        });

        // Any count change the adapter reports triggers a full recount of the bottom total; the
        // position and count passed in are not used.
        mPartsMallSalesOrderOutWarehouseAdapter.setPartsMallCartGoodsCount(new PartsMallSalesOrderOutWarehouseAdapter.PartsMallCartGoodsInterface() {
            @Override
            public void setPartsCartGoodsListener(int postion, int count) {
                setBottomTotal();
            }
        });

        mPartsMallSalesOrderOutWarehouseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped item and its position are stored before branching because the
                // subregion response, the location response and the amount dialog later act on
                // them.
                sheetDetailListBean = mPartsMallSalesOrderOutWarehouseAdapter.getItem(position);
                clicklPostion = position;
                switch (view.getId()) {
                    case R.id.layout_out_warehouse_goods_position:
                        // Only the subregion list is requested here; the location picker opens
                        // when that list comes back to loadData.
                        mvpPresenter.subregions(true);
                        break;
                    case R.id.tv_out_warehouse_goods_count:
                        new AmountDialog(PartsMallSalesOrderOutOrInWarehouseActivity.this, sheetDetailListBean.getInputQry() + "")
                                .setAmount(new AmountDialog.AmountInterface() {
                                    @Override
                                    public void setAmount(String amount) {
                                        // An entry larger than the row's return count (type 2) or
                                        // sales count (other types) sets the row to that count. An
                                        // entry from 1 up to that count is used as typed, and
                                        // 0 or less keeps the old value. With current 3 and sales
                                        // count 5: entering 7 gives 5, entering 4 gives 4,
                                        // entering 0 leaves 3.
                                        int limit = Integer.parseInt(mOrderType == 2 ? DoubleUtil.getNumber(sheetDetailListBean.getReturn_count()) : DoubleUtil.getNumber(sheetDetailListBean.getSales_count()));
                                        if (Integer.parseInt(amount) > limit) {
                                            sheetDetailListBean.setInputQry(limit);
                                        } else if (Integer.parseInt(amount) > 0) {
                                            sheetDetailListBean.setInputQry(Integer.parseInt(amount));
                                        }
                                        mPartsMallSalesOrderOutWarehouseAdapter.notifyItemChanged(position);
                                        setBottomTotal();
                                    }
                                });

                        break;
                }
            }
        });

        tvSalesOutWarehousePay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }

                List<PartsMallSalesOrderWarehouseDetailsBean.SheetDetailListBean> datas = mPartsMallSalesOrderOutWarehouseAdapter.getData();
                // Rows are checked in order and the first whose input differs from its return
                // count (type 2) or sales count (other types) shows a message and stops the
                // submit. An empty list passes and submits. In scan mode, rows with sales count 4
                // need exactly 4 scanned before confirming works.
                for (int i = 0; i < datas.size(); i++) {
                    PartsMallSalesOrderWarehouseDetailsBean.SheetDetailListBean bean = datas.get(i);
                    if (mOrderType == 2) {
                        if (Integer.parseInt(DoubleUtil.getNumber(bean.getReturn_count())) != bean.getInputQry()) {
                            showTextDialog("入库数量与退货数量不一致,无法入库");
                            return;
                        }
                    } else {
                        if (Integer.parseInt(DoubleUtil.getNumber(bean.getSales_count())) != bean.getInputQry()) {
                            showTextDialog("出库数量与实际数量不一致,无法出库");
                            return;
                        }
                    }
                }

                SalesOrderOutWarehouseData();
            }
        });

        scanImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Request code 20 is what onActivityResult matches to read the scanned code.
                Intent intent = new Intent(context, CaptureActivity.class);
                startActivityForResult(intent, 20);
            }
        });

    }

    /**
     * Row last tapped, shared between the item click listener and later responses.
     */
    private PartsMallSalesOrderWarehouseDetailsBean.SheetDetailListBean sheetDetailListBean;
    private int clicklPostion;
    /**
     * Location picked in the dialog, held until the location response applies it to the stored
     * row.
     */
    private String location;

    @Override
    public void loadData(Object object, String tag) {
        // Each presenter response is handled by its tag string; an unknown tag does nothing.
        switch (tag) {
            case "detail": //订单详情
                PartsMallSalesOrderWarehouseDetailsBean bean = (PartsMallSalesOrderWarehouseDetailsBean) object;
                tvSalesOutWarehouseOrderCode.setText(bean.getOrder_sn());
                tvSalesOutWarehouseOrderTime.setText(bean.getCreated_at());
                tvSalesOutWarehouseOrderName.setText(bean.getBuy_name());

                tvSalesOrderDetailsOrderCodeRelation.setText(bean.getSales_sn());

                ArrayList<PartsMallSalesOrderWarehouseDetailsBean.SheetDetailListBean> detail = bean.getDetail();
                for (int i = 0; i < detail.size(); i++) {
                    // For a sales order the returnable amount is the final count minus what is
                    // already returned, e.g. final 10 and returned 3 gives 7. Other types use the
                    // row's retrogressive number instead.
                    int canReturnQty = Integer.parseInt(DoubleUtil.getNumber(detail.get(i).getFinal_count())) - Integer.parseInt(DoubleUtil.getNumber(detail.get(i).getReturn_count()));
                    if (mOrderType != 1) {
                        canReturnQty = Integer.parseInt(DoubleUtil.getNumber(detail.get(i).getRetrogressive_num()));
                    }
                    detail.get(i).setCanReturnQty(canReturnQty);

                    String num = mOrderType == 1 ? DoubleUtil.getNumber(detail.get(i).getSales_count()) : DoubleUtil.getNumber(detail.get(i).getReturn_count());
                    // Scan mode starts each row at 0. Otherwise each row starts at its expected
                    // count (sales count for type 1, return count for others), so confirming works
                    // right away without edits.
                    detail.get(i).setInputQry(isScan ? 0 : Integer.parseInt(num));
                }
                // The order type is set before the new data so the adapter binds the rows with the
                // right type.
                mPartsMallSalesOrderOutWarehouseAdapter.setOrderType(mOrderType);
                mPartsMallSalesOrderOutWarehouseAdapter.setNewData(detail);

                tvSalesOutWarehouseTotalCount.setText("总数量 " + bean.getBuy_count());
                setBottomTotal();
                break;
            case "out": //销售出库
                setSaveDialog("出库成功");
                break;
            case "in": //退货订单入库
                setSaveDialog("入库成功");
                break;
            case "subregions": //获取分区信息
                ArrayList subregionsList = (ArrayList) object;
                // The picker starts from the row's current location, and its confirm sends a
                // storage location change for that row's part.
                LocatorDialog dialog = new LocatorDialog(this, subregionsList, sheetDetailListBean.getLocation(), new IDialogInterface() {
                    @Override
                    public void onConfirm(Object object, String tag) {
                        location = object.toString();

                        Map<String, Object> map = new HashMap<>();
                        map.put("customer_id", ShareUtils.getErpId());
                        map.put("parts_id", sheetDetailListBean.getParts_id());
                        // The picked text is split at its first dash into partition and location,
                        // so "A-03-2" sends partition "A" and location "03-2".
                        map.put("partition", location.substring(0, location.indexOf("-")));
                        map.put("location", location.substring(location.indexOf("-") + 1));
                        mvpPresenter.changeStorageLocation(map, true);
                    }
                });
                break;
            case "location": //修改订单货位
                // The row is updated only here, after the change response, using the location
                // saved at confirm and the position saved at tap time.
                sheetDetailListBean.setLocation(location);
                mPartsMallSalesOrderOutWarehouseAdapter.notifyItemChanged(clicklPostion);
                break;
            case "goods": //扫码查询商品
                PurchaseMoneyRateObject goodsObject = (PurchaseMoneyRateObject) object;

                int position = -1;
                List<PartsMallSalesOrderWarehouseDetailsBean.SheetDetailListBean> datas = mPartsMallSalesOrderOutWarehouseAdapter.getData();
                // With no rows loaded a scan result is ignored.
                if (datas == null || datas.size() == 0) {
                    return;
                }
                for (int i = 0; i < datas.size(); i++) {
                    // Rows are matched by part id against the scanned goods id, and the first
                    // match wins.
                    if (datas.get(i).getParts_id().equals(goodsObject.getId())) {
                        position = i;
                        break;
                    }
                }

                if (-1 == position) {
                    ToastUtils.showShort("未匹配到该商品");
                    return;
                }

                // Each scan adds the goods' rate to the matched row with no upper limit. A row at
                // 2 with rate 3 goes to 5, and a row pushed past its expected count fails the
                // confirm check.
                Integer maxCount = Integer.parseInt(CommonUtils.getNumber(goodsObject.getRate()));
                PartsMallSalesOrderWarehouseDetailsBean.SheetDetailListBean dataBean = mPartsMallSalesOrderOutWarehouseAdapter.getItem(position);
                dataBean.setInputQry(dataBean.getInputQry() + maxCount);

                mPartsMallSalesOrderOutWarehouseAdapter.notifyItemChanged(position);
                setBottomTotal();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 20 with data starts a goods lookup by the scanned text. A
        // cancel from any request shows the cancel toast, and any other result shows the failure
        // toast.
        if (requestCode == 20 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String result = data.getStringExtra("codedContent");
                queryGoodsData(result);
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            ToastUtils.showShort("扫描已取消");
        } else {
            ToastUtils.showShort("扫描失败");
        }
    }

    private void queryGoodsData(String url) {
        Map<String, Object> map = new HashMap<>();
        // The scanned text is sent as the bar code, and the matching goods are then handled in the
        // goods case of loadData.
        map.put("bar_code", url);
        mvpPresenter.queryGoodsBycode(map);
    }
}
