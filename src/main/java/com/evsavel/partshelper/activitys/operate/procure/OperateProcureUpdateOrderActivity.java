/*
 * Loads an existing purchase order by the id passed in the launching Intent, fills the header
 * fields and goods rows from the server response, lets the user edit them, and posts the whole
 * order back. The adapter's data list holds the goods rows. Each path that changes a row's price
 * or count recomputes that row's line amount and then calls setBottomTotal, which re-sums all rows
 * into the payable total at the bottom. Every server call runs through Retrofit and RxJava on the
 * io scheduler, with the result handled on the main thread so views can be touched. Picker pages
 * report back through onActivityResult: request code 1 is the barcode scanner, and for other
 * requests result code 300 carries picked goods and 29 carries a location for one row.
 */
package com.evsavel.partshelper.activitys.operate.procure;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.activitys.operate.goods.OperateAddGoodsActivity;
import com.evsavel.partshelper.activitys.operate.select.OperateSelectLocationActivity;
import com.evsavel.partshelper.adapters.OperateProcureAddOrderAdapter;
import com.evsavel.partshelper.bean.OperateProcureNameBean;
import com.evsavel.partshelper.bean.OperateProcureOrderDetailsBean;
import com.evsavel.partshelper.bean.OperateProcureSelectGoodsBean;
import com.evsavel.partshelper.bean.OperateProcureWarehouseBean;
import com.evsavel.partshelper.bean.UserTaxSettingObject;
import com.evsavel.partshelper.bean.operate.DepositSlipOrderListObject;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.qwj.utils.GsonTools;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.PermissionsMangerUtils;
import com.evsavel.partshelper.utils.ShareUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.AmountDialog;
import com.evsavel.partshelper.views.BottomWheelView;
import com.evsavel.partshelper.views.MyTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.yzq.zxinglibrary.android.CaptureActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * desc   :修改采购单
 */
public class OperateProcureUpdateOrderActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.tv_operate_supplier_name)
    TextView tvOperateSupplierName;
    @BindView(R.id.tv_operate_supplier_people)
    TextView tvOperateSupplierPeople;
    @BindView(R.id.tv_operate_supplier_phone)
    TextView tvOperateSupplierPhone;
    @BindView(R.id.img_procure_order_time)
    ImageView imgProcureOrderTime;
    @BindView(R.id.tv_procure_order_time)
    TextView tvProcureOrderTime;
    @BindView(R.id.et_procure_order_number)
    EditText etProcureOrderNumber;
    @BindView(R.id.et_procure_order_freight)
    EditText etProcureOrderFreight;
    @BindView(R.id.tv_procure_order_name)
    TextView tvProcureOrderName;
    @BindView(R.id.img_procure_order_name)
    ImageView imgProcureOrderName;
    @BindView(R.id.et_procure_order_tax_rate)
    EditText etProcureOrderTaxRate;
    @BindView(R.id.et_procure_order_invoice_number)
    EditText etProcureOrderInvoiceNumber;
    @BindView(R.id.et_procure_order_logistics_company)
    EditText etProcureOrderLogisticsCompany;
    @BindView(R.id.et_procure_order_remark)
    EditText etProcureOrderRemark;
    @BindView(R.id.img_procure_order_show)
    ImageView imgProcureOrderShow;
    @BindView(R.id.tv_procure_order_show)
    TextView tvProcureOrderShow;
    @BindView(R.id.layout_procure_order_show)
    LinearLayout layoutProcureOrderShow;
    @BindView(R.id.layout_procure_order_more)
    LinearLayout layoutProcureOrderMore;
    @BindView(R.id.tv_procure_order_add_goods)
    TextView tvProcureOrderAddGoods;
    @BindView(R.id.tv_procure_order_choose_goods)
    TextView tvProcureOrderChooseGoods;
    @BindView(R.id.scan_goods_txt)
    TextView scanGoodsTxt;
    @BindView(R.id.rate_txt)
    TextView rateTxt;
    @BindView(R.id.rate_layout)
    LinearLayout rateLayout;
    @BindView(R.id.recyclerViewGoods)
    RecyclerView recyclerViewGoods;
    @BindView(R.id.img_order_image)
    ImageView imgOrderImage;
    @BindView(R.id.tv_order_amount)
    TextView tvOrderAmount;
    @BindView(R.id.tv_order_symbol)
    TextView tvOrderSymbol;
    @BindView(R.id.layout_order_right)
    LinearLayout layoutOrderRight;
    @BindView(R.id.tv_order_save)
    TextView tvOrderSave;
    @BindView(R.id.layout_order_left)
    LinearLayout layoutOrderLeft;
    @BindView(R.id.layout_bottom_order)
    LinearLayout layoutBottomOrder;
    @BindView(R.id.tv_order_type)
    TextView tvOrderType;
    /**
     * Id of the order being edited, read from the "orderId" extra; it is sent both to fetch the
     * details and as "id" when saving.
     */
    private String mOrderId = "";
    /**
     * Reused for outgoing Intents: getExtras first stores the launching Intent here, and later
     * clicks overwrite it with new ones.
     */
    private Intent mIntent;
    private BaseObserver<Object> mAddProcureOrderObserver;
    /**
     * Request parameters, replaced with a fresh HashMap before the details call and before the
     * save call, so the two requests never share keys.
     */
    private Map<String, Object> mMap;
    private BaseObserver<OperateProcureOrderDetailsBean> mProcureOrderDetailsObserver;
    /**
     * Last details response, set in the details onSuccess and read on save for the supplier id and
     * name; it stays null until that call succeeds.
     */
    private OperateProcureOrderDetailsBean mOrderDetailsBean;
    private Gson gson = new Gson();
    /**
     * Buyer wheel labels. When the server returns any buyers, index 0 is the "请选择" placeholder and
     * wheel index n maps to buyer list entry n-1.
     */
    List<String> mProcureNameWheelList = new ArrayList<>();
    private BaseObserver<List<OperateProcureNameBean>> mProcureNameObserver;
    /**
     * Wheel position of the last confirmed buyer, handed back to the picker so it reopens there; 0
     * is the placeholder.
     */
    private int mProcureNameIndex = 0;
    /**
     * Server id of the chosen buyer, set to empty when the placeholder is picked.
     */
    private String mProcureNameId = "";
    /**
     * Warehouse wheel labels, one per warehouse and with no placeholder, so a wheel position is
     * also the list index.
     */
    List<String> mProcureWarehouseWheelList = new ArrayList<>();
    private BaseObserver<List<OperateProcureWarehouseBean>> mProcureWarehouseObserver;
    /**
     * Starting wheel position handed to the warehouse picker.
     */
    private int mProcureWarehouseIndex = 0;
    /**
     * Id of the warehouse last confirmed in the picker, also copied into the edited row.
     */
    private String mProcureWarehouseId = "";
    /**
     * Raw sum of price times count over all rows, reset to zero and rebuilt on each setBottomTotal
     * call.
     */
    private double goodsReceivableTotal;
    /**
     * Text forms of the total; unCollectedTotal is the two-decimal string shown in tvOrderAmount.
     */
    private String receivableTotal = "0.00", unCollectedTotal = "0.00";
    /**
     * Holds the editable goods rows; its data list feeds the bottom total and is serialized as
     * purchaseDetail on save.
     */
    private OperateProcureAddOrderAdapter mOperateProcureAddOrderAdapter;
    /**
     * Default purchase tax rate from the saved tax settings, null when none are stored; loadGoods
     * gives it to new rows and the bulk tax dialog starts from it.
     */
    private String inTaxRate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_procure_add_order);
        // Binding comes before super.onCreate, so the bound fields are already set if the base
        // class calls the hooks below (getExtras, initData, setListener) from there.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        mIntent = getIntent();
        // If the caller omits the extra this is null, and HashMap then carries a null "id" into
        // both requests.
        mOrderId = mIntent.getStringExtra("orderId");

    }

    @Override
    protected void initData() {

        // Makes the status bar transparent with dark icons and lets the layout draw under it,
        // which is why the title bar gets a top margin next.
        ImmersionBar.with(this).transparentStatusBar().fitsSystemWindows(false).keyboardEnable(false)
                .statusBarDarkFont(true).autoDarkModeEnable(true).init();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        // Pushes the title bar down by the status bar height so it is not drawn beneath the
        // transparent status bar.
        params.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleBar.setLayoutParams(params);

        // The tax rate row is shown only when the saved cost model is exactly "1"; any other value
        // hides it.
        rateLayout.setVisibility(ShareUtils.getUserCostModel().equals("1")?View.VISIBLE:View.GONE);
        // Labels the bottom amount as payable ("应付").
        tvOrderType.setText("应付");
        imgOrderImage.setVisibility(View.GONE);
        recyclerViewGoods.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no rows; they arrive with the details response.
        mOperateProcureAddOrderAdapter = new OperateProcureAddOrderAdapter(R.layout.item_operate_procure_add_order, null);
        String rate = ShareUtils.getUserRate();
        // Tax settings are stored as JSON text; when present they set which per-row fields the
        // adapter shows and supply the default purchase tax rate.
        if (!StringUtils.isEmpty(rate)) {
            UserTaxSettingObject userTaxSettingObject = GsonTools.changeGsonToBean(rate, UserTaxSettingObject.class);
            ArrayList<DepositSlipOrderListObject> purchaseSetting = userTaxSettingObject.getPurchaseShowSettingList();
            mOperateProcureAddOrderAdapter.setRateShow(purchaseSetting);
            inTaxRate = userTaxSettingObject.getInTaxRate();
        }
        recyclerViewGoods.setAdapter(mOperateProcureAddOrderAdapter);
        // The details request is sent only after the adapter is attached, because its onSuccess
        // fills that adapter.
        setProcureOrderDetailsData();
    }

    /**
     * 采购单详情
     */
    private void setProcureOrderDetailsData() {
        mMap = new HashMap<>();
        mMap.put("id", mOrderId);//采购单Id
        // On success, copies the header fields into the views, converts the detail list into
        // adapter rows and recomputes the total.
        mProcureOrderDetailsObserver = new BaseObserver<OperateProcureOrderDetailsBean>(this, true) {
            @Override
            public void onSuccess(OperateProcureOrderDetailsBean operateProcureOrderDetailsBean) {
                mOrderDetailsBean = operateProcureOrderDetailsBean;
                tvOperateSupplierName.setText(operateProcureOrderDetailsBean.getPurchaseSheet().getSupplierName());
                // An empty contact name or phone shows "暂无" instead of a blank field.
                tvOperateSupplierPeople.setText(StringUtils.isEmpty(operateProcureOrderDetailsBean.getPurchaseSheet().getContactor()) ? "暂无" : operateProcureOrderDetailsBean.getPurchaseSheet().getContactor());
                tvOperateSupplierPhone.setText(StringUtils.isEmpty(operateProcureOrderDetailsBean.getPurchaseSheet().getContactorMobilePhone()) ? "暂无" : operateProcureOrderDetailsBean.getPurchaseSheet().getContactorMobilePhone());
                // With no stored purchase time, the current time is shown in the same yyyy-MM-dd
                // HH:mm:ss form the date picker writes, so the save always sends a time string.
                tvProcureOrderTime.setText(StringUtils.isEmpty(operateProcureOrderDetailsBean.getPurchaseSheet().getPurchaseTime())?TimeUtils.date2String(TimeUtils.getNowDate(),new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")):operateProcureOrderDetailsBean.getPurchaseSheet().getPurchaseTime());
                etProcureOrderNumber.setText(StringUtils.getNullOrString(operateProcureOrderDetailsBean.getPurchaseSheet().getSupplierCode()));
                tvProcureOrderName.setText(StringUtils.getNullOrString(operateProcureOrderDetailsBean.getPurchaseSheet().getBuyName()));
                etProcureOrderInvoiceNumber.setText(StringUtils.getNullOrString(operateProcureOrderDetailsBean.getPurchaseSheet().getInvoiceCode()));
                // A stored tax rate of "0" is shown as an empty field rather than a zero; saving
                // without touching it then sends an empty string.
                etProcureOrderTaxRate.setText(StringUtils.isEquals(StringUtils.getNullOrString(operateProcureOrderDetailsBean.getPurchaseSheet().getTaxRate()), "0") ? "" : StringUtils.getNullOrString(operateProcureOrderDetailsBean.getPurchaseSheet().getTaxRate()));
                etProcureOrderFreight.setText(StringUtils.getNullOrString(operateProcureOrderDetailsBean.getPurchaseSheet().getLogisticsMoney()));
                etProcureOrderLogisticsCompany.setText(StringUtils.getNullOrString(operateProcureOrderDetailsBean.getPurchaseSheet().getLogisticsCorp()));
                etProcureOrderRemark.setText(StringUtils.getNullOrString(operateProcureOrderDetailsBean.getPurchaseSheet().getComment()));
                // Detail rows and goods-row beans are different types; a JSON round trip through
                // Gson fills ItemsBean fields whose names match and drops the rest.
                String mGoodsData = gson.toJson(operateProcureOrderDetailsBean.getDetailList());
                List<OperateProcureSelectGoodsBean.ItemsBean> operateProcureGoodsBeans = gson.fromJson(mGoodsData, new TypeToken<List<OperateProcureSelectGoodsBean.ItemsBean>>() {
                }.getType());
                // setNewData replaces any existing rows, then the total is rebuilt from the new
                // list.
                mOperateProcureAddOrderAdapter.setNewData(operateProcureGoodsBeans);
                setBottomTotal();
            }
        };

        // The request runs on the io scheduler and its result is observed on the main thread, so
        // onSuccess may update views directly.
        RetrofitUtil.getInstance().getApiService().queryOperateProcureOrderDetails(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mProcureOrderDetailsObserver);
    }

    /**
     * 添加采购单
     */
    private void setAddProcureOrderData() {
        // The buyer name is the only field checked here; an empty name shows a toast and nothing
        // is sent.
        if (StringUtils.isEmpty(tvProcureOrderName.getText().toString())) {
            ToastUtils.showShort("请选择采购人");
            return;
        }
        mMap = new HashMap<>();
        // The order id is sent with the edited fields so the request refers to the order loaded on
        // this screen.
        mMap.put("id",mOrderId);
        mMap.put("supplierCode", etProcureOrderNumber.getText().toString());//供应商编码
        // The sheet type is always sent as 1.
        mMap.put("sheetType", 1);//采购类型
        mMap.put("logisticsCorp", etProcureOrderLogisticsCompany.getText().toString());//物流名称或物流电话
        // Text fields are sent exactly as typed, so an empty field is sent as an empty string.
        mMap.put("taxRate", etProcureOrderTaxRate.getText().toString());//税率
        mMap.put("invoiceCode", etProcureOrderInvoiceNumber.getText().toString());//发票号
        // The supplier cannot be changed on this screen; its id and name come from
        // mOrderDetailsBean, which is set only after the details call succeeds.
        mMap.put("supplierId", mOrderDetailsBean.getPurchaseSheet().getSupplierId());//供应商Id
        mMap.put("supplierName", mOrderDetailsBean.getPurchaseSheet().getSupplierName());//供应商名称
        mMap.put("buyName", tvProcureOrderName.getText().toString());//采购人
        mMap.put("purchaseTime", tvProcureOrderTime.getText().toString());//采购日期
        // All rows, including local edits to price, count, warehouse, location and tax rate, go to
        // the server as one JSON string.
        mMap.put("purchaseDetail", new Gson().toJson(mOperateProcureAddOrderAdapter.getData()));//商品数组
        mMap.put("comment", etProcureOrderRemark.getText().toString());//订单备注
        mMap.put("logisticsMoney", etProcureOrderFreight.getText().toString());//运费

        // On success a toast is shown and the screen closes; failures are left to BaseObserver.
        mAddProcureOrderObserver = new BaseObserver<Object>(this, true) {

            @Override
            public void onSuccess(Object o) {
                ToastUtils.showShort("修改成功");
                finish();
            }

        };

        RetrofitUtil.getInstance().getApiService().queryOperateAddProcureOrder(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mAddProcureOrderObserver);
    }

    /**
     * 采购人
     */
    private void setProcureNameData() {
        // The buyer list is fetched again on every tap of the buyer field, and the wheel is built
        // from that fresh list.
        mProcureNameObserver = new BaseObserver<List<OperateProcureNameBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateProcureNameBean> list) {
                // Clears the previous labels so repeated opens do not pile up duplicate entries.
                mProcureNameWheelList.clear();
                if (list.size() > 0) {
                    // Placeholder goes first; with an empty list nothing is added and the size
                    // check below shows "暂无采购人".
                    mProcureNameWheelList.add("请选择");
                    for (int i = 0; i < list.size(); i++) {
                        mProcureNameWheelList.add(list.get(i).getName());
                    }
                }
                if (mProcureNameWheelList.size() == 0) {
                    ToastUtils.showShort("暂无采购人");
                    return;
                }
                // The wheel receives the name view, its arrow image and the last position; the
                // choice is handled by the listener below.
                BottomWheelView wheelView = new BottomWheelView(OperateProcureUpdateOrderActivity.this, tvProcureOrderName, imgProcureOrderName, mProcureNameWheelList, mProcureNameIndex);
                wheelView.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String msg, int pos) {
                        // Picking the placeholder clears the name, which blocks saving until a
                        // real buyer is chosen.
                        if (msg.equals("请选择")) {
                            tvProcureOrderName.setText("");
                            mProcureNameId = "";
                        } else {
                            tvProcureOrderName.setText(msg);
                            // Wheel positions count the placeholder, so list index is pos - 1:
                            // confirming wheel row 2 selects list.get(1).
                            mProcureNameId = list.get(pos - 1).getID();
                        }
                        // Remembered so the next open starts at this row.
                        mProcureNameIndex = pos;
                    }
                });

            }

        };

        RetrofitUtil.getInstance().getApiService().queryOperateProcureName()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mProcureNameObserver);
    }

    /**
     * 采购仓库列表
     */
    private void setProcureWarehouseData(final int position) {
        // position is the goods row whose warehouse is being changed; the confirm callback uses it
        // to find that row.
        mProcureWarehouseObserver = new BaseObserver<List<OperateProcureWarehouseBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateProcureWarehouseBean> list) {
                mProcureWarehouseWheelList.clear();
                if (list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        // One label per warehouse in server order, so a wheel position indexes the
                        // list directly.
                        mProcureWarehouseWheelList.add(list.get(i).getStorageName());
                    }
                }
                if (mProcureWarehouseWheelList.size() == 0) {
                    ToastUtils.showShort("暂无采购仓库");
                    return;
                }
                // No TextView is passed, so the picked name is written into the row bean by the
                // listener instead of into a header field.
                BottomWheelView wheelView = new BottomWheelView(OperateProcureUpdateOrderActivity.this, null, imgProcureOrderName, mProcureWarehouseWheelList, mProcureWarehouseIndex);
                wheelView.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String msg, int pos) {
                        // The row is looked up when the user confirms, using the position captured
                        // when the picker was opened.
                        final OperateProcureSelectGoodsBean.ItemsBean itemsBean = mOperateProcureAddOrderAdapter.getItem(position);
                        mProcureWarehouseId = list.get(pos).getId();
                        itemsBean.setStorageName(msg);
                        itemsBean.setStorageId(mProcureWarehouseId);
                        // A new warehouse makes the row's old location meaningless, so a location
                        // for the new warehouse is requested at once.
                        changeLocation(itemsBean, position);
                    }
                });
            }

        };

        RetrofitUtil.getInstance().getApiService().queryOperateProcureWarehouse()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mProcureWarehouseObserver);
    }

    /**
     * Asks the server for the goods' location inside the row's current storage and writes the
     * first match into the row, or clears both location fields when there is none. Both the
     * success and failure paths end by redrawing the row, so it never keeps a location from the
     * previous warehouse.
     */
    private void changeLocation(final OperateProcureSelectGoodsBean.ItemsBean itemsBean, final int position) {
        Map<String, Object> queryParam = new HashMap<>();
        queryParam.put("storageID", itemsBean.getStorageId());
        // A single goods id is sent under the plural "goodsIds" key.
        queryParam.put("goodsIds", itemsBean.getId());
        BaseObserver<List<OperateProcureSelectGoodsBean.ItemsBean>> mLocationObserver = new BaseObserver<List<OperateProcureSelectGoodsBean.ItemsBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateProcureSelectGoodsBean.ItemsBean> list) {
                if (list != null && list.size() != 0) {

                    // Only the first returned entry is used; any further entries are ignored.
                    itemsBean.setLocationId(list.get(0).getLocationId());
                    itemsBean.setLocation(list.get(0).getLocation());
                } else {
                    itemsBean.setLocation("");
                    itemsBean.setLocationId("");
                }
                mOperateProcureAddOrderAdapter.notifyItemChanged(position);
            }

            @Override
            protected void onFail(String msg) {
                super.onFail(msg);
                // On failure the location is cleared rather than left pointing at the old
                // warehouse.
                itemsBean.setLocationId("");
                itemsBean.setLocation("");
                mOperateProcureAddOrderAdapter.notifyItemChanged(position);
            }
        };
        RetrofitUtil.getInstance().getApiService().getGoodsLocationByIds(queryParam)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mLocationObserver);

    }

    /**
     * 修改数量
     *
     * @param position 正在修改的索引
     */
    private void setGoodsAmountChange(int position, String price, String count) {
        // An empty price or count counts as zero, so a blank field gives a line amount of 0.
        double a = Double.parseDouble(StringUtils.isEmpty(price) ? "0.00" : price);
        double b = Double.parseDouble(StringUtils.isEmpty(count) ? "0.00" : count);
        // The price is stored with two decimals, e.g. "12.5" becomes "12.50"; the count is stored
        // as given.
        mOperateProcureAddOrderAdapter.getData().get(position).setCostPriceX(new DecimalFormat("0.00").format(a));
        mOperateProcureAddOrderAdapter.getData().get(position).setCount(count);
        DecimalFormat df = new DecimalFormat("#.00");
        df.setRoundingMode(RoundingMode.HALF_UP);
        // Line amount is price times count, formatted by CommonUtils; e.g. 12.5 × 3 gives 37.5
        // before formatting.
        mOperateProcureAddOrderAdapter.getData().get(position).setOriginalPrice(CommonUtils.getDecimalFormat(a * b));
        // The total is rebuilt from every row rather than adjusted by the difference of this one.
        setBottomTotal();
    }

    /**
     * Rebuilds the payable total from scratch over all rows, so it stays right after loads, adds,
     * deletes and edits, then refreshes the empty view.
     */
    private void setBottomTotal() {
        receivableTotal = "0.00";
        goodsReceivableTotal = 0;
        for (int i = 0; i < mOperateProcureAddOrderAdapter.getData().size(); i++) {
            // The price is parsed with no empty check, so every row must hold numeric price text;
            // the edit and load paths store it in "0.00" form.
            double costPriceX = Double.parseDouble(mOperateProcureAddOrderAdapter.getData().get(i).getCostPriceX());
            double count = Double.parseDouble(StringUtils.isEmpty(mOperateProcureAddOrderAdapter.getData().get(i).getCount()) ? "0.00" : mOperateProcureAddOrderAdapter.getData().get(i).getCount());
            // Unrounded products are summed and only the final total is formatted; e.g. 2.50 × 3
            // plus 1.25 × 2 gives 10.0.
            goodsReceivableTotal = goodsReceivableTotal + (costPriceX * count);
        }
        DecimalFormat df = new DecimalFormat("#.00");
        df.setRoundingMode(RoundingMode.HALF_UP);
        receivableTotal = CommonUtils.getDecimalFormat(goodsReceivableTotal);

        // Formatting with "0.00" always yields two decimals, e.g. a total of 10.0 is shown as
        // "10.00".
        unCollectedTotal = new DecimalFormat("0.00").format(Double.parseDouble(receivableTotal));

        tvOrderAmount.setText(unCollectedTotal);
        // The empty view is checked after every total change, so deleting the last row brings it
        // up.
        setEmptyLayout();
    }

    /**
     * 设置空视图
     */
    private void setEmptyLayout() {
        // A new empty view is inflated on each call.
        View emptyView = LinearLayout.inflate(OperateProcureUpdateOrderActivity.this, R.layout.opreate_repair_order_empty_layout, null);
        TextView emptyText = (TextView) emptyView.findViewById(R.id.tv_empty_repair_order_text);
        TextView emptyAddButton = (TextView) emptyView.findViewById(R.id.tv_empty_repair_order_add);
        // The view is installed only when there are no rows; otherwise the inflated view is left
        // unused.
        if (mOperateProcureAddOrderAdapter.getData().size() == 0) {
            // Re-sets the same, now empty, list so the adapter redraws before the empty view is
            // attached.
            mOperateProcureAddOrderAdapter.setNewData(mOperateProcureAddOrderAdapter.getData());
            emptyText.setText("暂未添加商品");
            mOperateProcureAddOrderAdapter.setEmptyView(emptyView);
        }
        // The empty view's add button opens goods selection with request code 0, whose result
        // arrives in onActivityResult's non-scan branch.
        emptyAddButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //避免快速双击弹出两次对话框
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                mIntent = new Intent(OperateProcureUpdateOrderActivity.this, OperateProcureSelectGoodsActivity.class);
                startActivityForResult(mIntent, 0);
            }
        });
    }


    /**
     * 日期选择器
     */
    private void setTime(final TextView textView, final ImageView imgView) {
        //时间选择器  开始时间
        Calendar startDate = Calendar.getInstance();
        // The earliest date the picker allows is fixed at 1 October 1949.
        startDate.set(1949, Calendar.OCTOBER, 1);

        //时间选择器  结束时间  如果没有选中就是系统当前日期
        Calendar endDate = Calendar.getInstance();
        // The latest allowed date is now, so future times cannot be chosen; the picker opens at
        // now, not at the time already in the field.
        endDate.setTime(TimeUtils.getNowDate());

        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //时间选中回调
                textView.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date));

            }
        }).setType(new boolean[]{true, true, true, true, true, false})//年月日时分秒  true就是显示  false就是不显示
                .setTitleText("选择时间")
                .setTitleColor(getResources().getColor(R.color.blue))
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isDialog(false) //是否显示为对话框样式
                .setRangDate(startDate, endDate)
                .setDate(endDate)
                .build();

        pvTime.show();
        // The click handler turned the arrow to 180 before opening; it is turned back to 0 when
        // the picker closes, whether or not a time was picked.
        pvTime.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                imgView.setRotation(0);
            }
        });
    }

    /**
     * Opens a bottom popup, 80% of the screen high, to edit one row's price, count and remark. The
     * amount field follows live as price or count change, but the row itself is updated only when
     * the user confirms.
     */
    private void setGoodsDetails(final int position) {
        // Dims the window to half opacity while the popup is open; the popup's dismiss listener
        // restores it to 1.
        bgAlpha(0.5f);
        //设置contentView
        View contentView = View.inflate(this, R.layout.popup_operate_procure_goods_details, null);

        final TextView tvCode = (TextView) contentView.findViewById(R.id.tv_popup_details_code);
        final TextView tvName = (TextView) contentView.findViewById(R.id.tv_popup_details_name);
        final TextView tvModel = (TextView) contentView.findViewById(R.id.tv_popup_details_goods_model);
        final TextView tvFactoryCode = (TextView) contentView.findViewById(R.id.tv_popup_details_factory_code);
        final EditText et_popup_details_price = (EditText) contentView.findViewById(R.id.et_popup_details_price);
        final EditText et_popup_details_count = (EditText) contentView.findViewById(R.id.et_popup_details_count);
        final EditText et_popup_details_amount = (EditText) contentView.findViewById(R.id.et_popup_details_amount);
        final EditText et_popup_details_remark = (EditText) contentView.findViewById(R.id.et_popup_details_remark);
        final TextView tvCancel = (TextView) contentView.findViewById(R.id.tv_popup_details_cancel);
        final TextView tvOk = (TextView) contentView.findViewById(R.id.tv_popup_details_ok);

        // The row is read once to fill the fields; confirming writes back through the same
        // position.
        final OperateProcureSelectGoodsBean.ItemsBean itemsBean = mOperateProcureAddOrderAdapter.getData().get(position);

        tvCode.setText(StringUtils.getNullOrString(itemsBean.getGoodsCode()));
        tvName.setText(StringUtils.getNullOrString(itemsBean.getGoodsName()));
        tvModel.setText(StringUtils.getNullOrString(itemsBean.getSpec()));
        tvFactoryCode.setText(StringUtils.getNullOrString(itemsBean.getFactoryCode()));
        et_popup_details_price.setText(StringUtils.getNullOrString(itemsBean.getCostPriceX()));
        et_popup_details_count.setText(StringUtils.getNullOrString(itemsBean.getCount()));
        et_popup_details_amount.setText(StringUtils.getNullOrString(itemsBean.getOriginalPrice()));
        et_popup_details_remark.setText(StringUtils.getNullOrString(itemsBean.getComment()));

        et_popup_details_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String temp = s.toString().trim();
                // A lone "." is skipped because it cannot be parsed as a number yet.
                if (temp.length() == 1 && temp.equals(".")) {
                    return;
                }
                int posDot = temp.indexOf(".");
                // Keeps at most two decimals: with three digits after the dot the third is
                // deleted, e.g. "1.234" becomes "1.23". Deleting fires this watcher again, and
                // that pass finds two decimals and recomputes the amount.
                if (temp.contains(".") && temp.length() - posDot - 1 > 2) {
                    s.delete(posDot + 3, posDot + 4);
                }

                // Both fields are read afresh, so a change in either field recomputes the amount
                // from the latest value of the other.
                double a = Double.parseDouble(StringUtils.isEmpty(et_popup_details_price.getText().toString()) ? "0.00" : et_popup_details_price.getText().toString());
                double b = Double.parseDouble(StringUtils.isEmpty(et_popup_details_count.getText().toString()) ? "0.00" : et_popup_details_count.getText().toString());
                DecimalFormat df = new DecimalFormat("#.00");
                df.setRoundingMode(RoundingMode.HALF_UP);
                // The amount field is display only here; confirming recomputes the amount from
                // price and count instead of reading this field.
                et_popup_details_amount.setText(CommonUtils.getDecimalFormat(a * b));
            }
        });

        // Same dot and two-decimal rules as the price watcher, e.g. a count of "2.005" becomes
        // "2.00".
        et_popup_details_count.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String temp = s.toString().trim();
                if (temp.length() == 1 && temp.equals(".")) {
                    return;
                }
                int posDot = temp.indexOf(".");
                if (temp.contains(".") && temp.length() - posDot - 1 > 2) {
                    s.delete(posDot + 3, posDot + 4);
                }

                double a = Double.parseDouble(StringUtils.isEmpty(et_popup_details_price.getText().toString()) ? "0.00" : et_popup_details_price.getText().toString());
                double b = Double.parseDouble(StringUtils.isEmpty(et_popup_details_count.getText().toString()) ? "0.00" : et_popup_details_count.getText().toString());
                DecimalFormat df = new DecimalFormat("#.00");
                df.setRoundingMode(RoundingMode.HALF_UP);
                et_popup_details_amount.setText(CommonUtils.getDecimalFormat(a * b));
            }
        });

        // The popup is 80% of the screen height and spans the full width.
        int height = (int) (ScreenUtils.getScreenHeight() * 0.8);
        //高度和宽度设置
        final PopupWindow mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                height);
        //设置背景,点击其他区域能响应
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        //响应触摸
        mPopupWindow.setFocusable(true);
        // 设置动画
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        //在指定view的位置显示
        mPopupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        //关闭时恢复背景透明度
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // Restores full window opacity however the popup was closed.
                bgAlpha(1f);
            }
        });


        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //避免快速双击弹出两次对话框
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Cancel closes the popup without touching the row, so all edits made in it are
                // discarded.
                mPopupWindow.dismiss();
            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //避免快速双击弹出两次对话框
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                double a = Double.parseDouble(StringUtils.isEmpty(et_popup_details_price.getText().toString()) ? "0.00" : et_popup_details_price.getText().toString());
                double b = Double.parseDouble(StringUtils.isEmpty(et_popup_details_count.getText().toString()) ? "0.00" : et_popup_details_count.getText().toString());

                // Here both price and count are stored with two decimals, e.g. a count of "3"
                // becomes "3.00", unlike the row dialogs, which keep the count as entered.
                mOperateProcureAddOrderAdapter.getData().get(position).setCostPriceX(new DecimalFormat("0.00").format(a));
                mOperateProcureAddOrderAdapter.getData().get(position).setCount(new DecimalFormat("0.00").format(b));
                DecimalFormat df = new DecimalFormat("#.00");
                df.setRoundingMode(RoundingMode.HALF_UP);
                // Line amount is recomputed from the parsed price and count, not taken from the
                // amount field.
                mOperateProcureAddOrderAdapter.getData().get(position).setOriginalPrice(CommonUtils.getDecimalFormat(a * b));
                mOperateProcureAddOrderAdapter.getData().get(position).setComment(et_popup_details_remark.getText().toString());
                // The row is redrawn and the total rebuilt before the popup closes.
                mOperateProcureAddOrderAdapter.notifyItemChanged(position);
                setBottomTotal();
                mPopupWindow.dismiss();
            }
        });

    }

    /**
     * Sets the alpha of the whole activity window; 0.5 dims it behind a popup and 1 restores it.
     */
    private void bgAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    protected void setListener() {

        // The title bar's left button closes the screen without saving.
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Bulk tax button: applies one tax rate to every row on the order.
        rateTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                List<OperateProcureSelectGoodsBean.ItemsBean> data = mOperateProcureAddOrderAdapter.getData();
                // With no rows there is nothing to set, so a toast asks for goods first.
                if(mOperateProcureAddOrderAdapter.getData().size() == 0){
                    ToastUtils.showShort("请先添加商品");
                    return;
                }
                // The dialog starts from the default purchase tax rate from the saved settings.
                new AmountDialog(OperateProcureUpdateOrderActivity.this, inTaxRate, 3).setAmount(new AmountDialog.AmountInterface() {
                    @Override
                    public void setAmount(String amount) {
                        // Overwrites each row's rate, including rows set differently before; the
                        // bottom total uses only price and count, so it is not recomputed.
                        for (OperateProcureSelectGoodsBean.ItemsBean item:data) {
                            item.setInTaxRate(amount);
                        }
                        mOperateProcureAddOrderAdapter.notifyDataSetChanged();
                    }
                });
            }
        });

        // Toggles the extra header fields: collapsed shows the arrow at 180 with "展开更多", expanded
        // shows it at 0 with "收起".
        layoutProcureOrderShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //避免快速双击弹出两次对话框
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (layoutProcureOrderMore.getVisibility() == View.VISIBLE) {
                    layoutProcureOrderMore.setVisibility(View.GONE);
                    imgProcureOrderShow.setRotation(180);
                    tvProcureOrderShow.setText("展开更多");
                } else {
                    layoutProcureOrderMore.setVisibility(View.VISIBLE);
                    imgProcureOrderShow.setRotation(0);
                    tvProcureOrderShow.setText("收起");
                }
            }
        });

        tvProcureOrderTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //避免快速双击弹出两次对话框
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The arrow stays flipped while the picker is open; setTime turns it back on
                // dismiss.
                imgProcureOrderTime.setRotation(180);
                setTime(tvProcureOrderTime, imgProcureOrderTime);
            }
        });

        // Each tap fetches the buyer list again and opens the wheel.
        tvProcureOrderName.setOnClickListener(view -> setProcureNameData());

        tvProcureOrderAddGoods.setOnClickListener(view -> {
            // Creating new goods needs the "F002" operate permission; without it only a toast is
            // shown.
            if (!CheckPermission.getOperatePermission("F002")) {
                ToastUtils.showShort("权限不足");
                return;
            }
            mIntent = new Intent(OperateProcureUpdateOrderActivity.this, OperateAddGoodsActivity.class);
            // Tells the add-goods page the request comes from a purchase.
            mIntent.putExtra("type", "purchase");
            startActivityForResult(mIntent, 0);
        });

        tvProcureOrderChooseGoods.setOnClickListener(view -> {
            mIntent = new Intent(OperateProcureUpdateOrderActivity.this, OperateProcureSelectGoodsActivity.class);
            // Supplier extras are blank, and the current rows go along as a Serializable extra;
            // the cast needs the adapter's list and its items to be Serializable.
            mIntent.putExtra("supplierId", "");
            mIntent.putExtra("supplierName", "");
            List<OperateProcureSelectGoodsBean.ItemsBean> data = mOperateProcureAddOrderAdapter.getData();
            mIntent.putExtra("goodsData", (Serializable) data);
            startActivityForResult(mIntent, 0);
        });

        scanGoodsTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //避免快速双击弹出两次对话框
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The scanner opens only after camera permission is granted; request code 1 routes
                // its result to the scan branch.
                new PermissionsMangerUtils(context, "camera", () -> {
                    Intent mIntent = new Intent(OperateProcureUpdateOrderActivity.this, CaptureActivity.class);
                    startActivityForResult(mIntent, 1);//1是调用扫描二维码返回的数据
                });
            }
        });
        // Handles clicks on views inside a row, chosen by the clicked view id.
        mOperateProcureAddOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_tv_procure_order_goods_del:
                        //删除
                        EasySwipeMenuLayout easySwipeMenuLayout = (EasySwipeMenuLayout) mOperateProcureAddOrderAdapter.getViewByPosition(recyclerViewGoods, position, R.id.swipeMenuLayout);
                        // Removes the row from the backing list, redraws all rows and rebuilds the
                        // total.
                        mOperateProcureAddOrderAdapter.getData().remove(position);
                        mOperateProcureAddOrderAdapter.notifyDataSetChanged();
                        easySwipeMenuLayout.resetStatus();
                        setBottomTotal();
                        break;
                    case R.id.item_et_procure_order_goods_price:
                        // The price dialog opens with the row's current price.
                        String goodsPrice = mOperateProcureAddOrderAdapter.getItem(position).getCostPriceX();
                        AmountDialog price = new AmountDialog(OperateProcureUpdateOrderActivity.this, goodsPrice);
                        price.setAmount(new AmountDialog.AmountInterface() {
                            @Override
                            public void setAmount(String amount) {
                                // The new price is stored, then setGoodsAmountChange reformats it
                                // to two decimals and recomputes the line amount and total.
                                mOperateProcureAddOrderAdapter.getData().get(position).setCostPriceX(amount);
                                setGoodsAmountChange(position, mOperateProcureAddOrderAdapter.getData().get(position).getCostPriceX(), mOperateProcureAddOrderAdapter.getData().get(position).getCount());
                                mOperateProcureAddOrderAdapter.notifyDataSetChanged();
                            }
                        });
                        break;
                    case R.id.item_et_procure_order_goods_count:
                        // The count dialog opens with the row's current count.
                        String goodsCount = mOperateProcureAddOrderAdapter.getItem(position).getCount();
                        AmountDialog count = new AmountDialog(OperateProcureUpdateOrderActivity.this, goodsCount, 0);
                        count.setAmount(new AmountDialog.AmountInterface() {
                            @Override
                            public void setAmount(String amount) {
                                // The new count is stored as entered, then the line amount and
                                // total are recomputed.
                                mOperateProcureAddOrderAdapter.getData().get(position).setCount(amount);
                                setGoodsAmountChange(position, mOperateProcureAddOrderAdapter.getData().get(position).getCostPriceX(), mOperateProcureAddOrderAdapter.getData().get(position).getCount());
                                mOperateProcureAddOrderAdapter.notifyDataSetChanged();
                            }
                        });
                        break;
                    case R.id.item_layout_procure_order_goods_warehouse:
                        // Opens the warehouse picker for this row; confirming also refreshes its
                        // location.
                        setProcureWarehouseData(position);
                        break;
                    case R.id.item_tv_procure_order_goods_location:
                        OperateProcureSelectGoodsBean.ItemsBean item = mOperateProcureAddOrderAdapter.getItem(position);
                        // The location page gets the row's storage and position;
                        // onActivityResult's code-29 branch reads position, location and
                        // locationID back into that row.
                        Intent locationIntent = new Intent(OperateProcureUpdateOrderActivity.this, OperateSelectLocationActivity.class);
                        locationIntent.putExtra("storageID", item.getStorageId());
                        locationIntent.putExtra("position", position);
                        locationIntent.putExtra("type", "procure");
                        startActivityForResult(locationIntent, 0);
                        break;
                    case R.id.item_layout_procure_order_goods_details:
                        //详情
                        setGoodsDetails(position);
                        break;
                }
            }
        });
        // Inline price or count edits inside a row; same math as setGoodsAmountChange, except an
        // empty count is parsed as "0" and every row is redrawn.
        mOperateProcureAddOrderAdapter.setPopupChangeGoods(new OperateProcureAddOrderAdapter.ChangeGoodsInterface() {
            @Override
            public void setChangeGoods(int pos, String price, String count) {
                double a = Double.parseDouble(StringUtils.isEmpty(price) ? "0.00" : price);
                double b = Double.parseDouble(StringUtils.isEmpty(count) ? "0" : count);
                double c = a * b;
                // Price is stored with two decimals while the count is stored as given, e.g. price
                // "8" and count "2" store "8.00" and "2".
                mOperateProcureAddOrderAdapter.getData().get(pos).setCostPriceX(new DecimalFormat("0.00").format(a));
                mOperateProcureAddOrderAdapter.getData().get(pos).setCount(count);
                DecimalFormat df = new DecimalFormat("#.00");
                df.setRoundingMode(RoundingMode.HALF_UP);
                mOperateProcureAddOrderAdapter.getData().get(pos).setOriginalPrice(CommonUtils.getDecimalFormat(c));
                mOperateProcureAddOrderAdapter.notifyDataSetChanged();
                setBottomTotal();
            }
        });
        // Save sends the whole order, including the buyer check above.
        tvOrderSave.setOnClickListener(view -> setAddProcureOrderData());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (1 == requestCode) {
            // 处理扫描结果
            switch (resultCode) {
                case RESULT_OK:
                    if (data != null) {
                        // The scanned text is sent as scanCode with typeFlag 1, sorted by
                        // CreateTime ascending.
                        String code = data.getStringExtra("codedContent");
                        Map<String, Object> params = new HashMap<String, Object>();
                        params.put("typeFlag", 1);
                        params.put("scanCode", code);
                        params.put("orderBy", "CreateTime");
                        params.put("order", "asc");
                        queryGoodsByCode(params);
                    }
                    break;
                case RESULT_CANCELED:
                    ToastUtils.showShort("扫描已取消");
                    break;
                default:
                    ToastUtils.showShort("扫描失败");
                    break;
            }
        } else {
            // Every other request code shares this switch keyed by result code: 300 brings a list
            // of picked goods, 29 brings a location for one row, and other codes are ignored. Both
            // cases read data without a null check, so those results must come with an Intent.
            switch (resultCode) {
                case 300:
                    // The extra is cast unchecked to a list of row beans; loadGoods then prepares
                    // and inserts them.
                    List<OperateProcureSelectGoodsBean.ItemsBean> goodsData = (List<OperateProcureSelectGoodsBean.ItemsBean>) data.getSerializableExtra("goods_data");
                    loadGoods(goodsData);
                    break;
                case 29:
                    // Row index to update; it defaults to 0 if the extra is missing.
                    int position = data.getIntExtra("position", 0);
                    String location = data.getStringExtra("location");
                    String locationID = data.getStringExtra("locationID");
                    OperateProcureSelectGoodsBean.ItemsBean itemsBean = mOperateProcureAddOrderAdapter.getItem(position);
                    itemsBean.setLocation(location);
                    itemsBean.setLocationId(locationID);
                    // Only the changed row is redrawn; location has no effect on the total.
                    mOperateProcureAddOrderAdapter.notifyItemChanged(position);
                    break;
            }
        }
    }

    /**
     * Looks up goods by a scanned code. Only the first result's id is compared with existing rows;
     * on a match a toast is shown and nothing is added, otherwise the whole result list goes
     * through loadGoods.
     */
    public void queryGoodsByCode(Map map) {
        BaseObserver mObserver = new BaseObserver<List<OperateProcureSelectGoodsBean.ItemsBean>>(context, true) {
            @Override
            public void onSuccess(List<OperateProcureSelectGoodsBean.ItemsBean> info) {
                // An empty or null result shows "未查询到相关商品" and adds nothing.
                if (info == null || info.size() == 0) {
                    ToastUtils.showShort("未查询到相关商品");
                    return;
                }
                // The cast needs the adapter's backing list to be an ArrayList.
                ArrayList<OperateProcureSelectGoodsBean.ItemsBean> mLists = (ArrayList<OperateProcureSelectGoodsBean.ItemsBean>) mOperateProcureAddOrderAdapter.getData();
                boolean isHaveData = false;
                if (mLists.size() > 0) {
                    for (OperateProcureSelectGoodsBean.ItemsBean item : mLists) {
                        // Duplicates are matched by id, so every existing row needs a non-null id.
                        if (item.getId().equals(info.get(0).getId())) {
                            ToastUtils.showShort("该商品已存在，请勿重复添加");
                            isHaveData = true;
                            break;
                        }
                    }
                }
                if (!isHaveData) {
                    loadGoods(info);
                }

            }

            @Override
            protected void onFail(String msg) {
                // Failure handling is left entirely to BaseObserver.
                super.onFail(msg);
            }
        };
        RetrofitUtil.getInstance().getApiService().urgentGoodByCode(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mObserver);
    }

    /**
     * Recomputes a row's line amount in place from its price and count and returns the same bean.
     * Empty values count as zero; e.g. price "4.00" and count "2.5" give 10.0 before formatting.
     */
    public OperateProcureSelectGoodsBean.ItemsBean changeItemData(OperateProcureSelectGoodsBean.ItemsBean itemsBean) {
        String costPriceX = itemsBean.getCostPriceX();
        String count = itemsBean.getCount();
        double a = Double.parseDouble(StringUtils.isEmpty(costPriceX) ? "0.00" : costPriceX);
        double b = Double.parseDouble(StringUtils.isEmpty(count) ? "0.00" : count);
        double c = a * b;
        DecimalFormat df = new DecimalFormat("#.00");
        df.setRoundingMode(RoundingMode.HALF_UP);
        itemsBean.setOriginalPrice(CommonUtils.getDecimalFormat(c));
        return itemsBean;
    }

    /**
     * Prepares incoming goods and inserts them above the existing rows. Each row's price becomes
     * its last purchase price, its amount is price times count, its remark is cleared and its tax
     * rate is set to the default. The total is rebuilt afterwards.
     */
    private void loadGoods(List<OperateProcureSelectGoodsBean.ItemsBean> list) {
        if (list != null && !list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                // The price is first set to the raw last purchase price and replaced with its
                // two-decimal form below.
                list.get(i).setCostPriceX(list.get(i).getLastPurchasePrice());
                double a = Double.parseDouble(StringUtils.isEmpty(list.get(i).getLastPurchasePrice()) ? "0.00" : list.get(i).getLastPurchasePrice());
                // The count is parsed as an integer, so incoming counts must be whole-number text
                // such as "2"; text like "2.00" makes parseInt throw NumberFormatException.
                double b = Integer.parseInt(list.get(i).getCount());
                DecimalFormat df = new DecimalFormat("#.00");
                df.setRoundingMode(RoundingMode.HALF_UP);
                // Line amount from last price times count, e.g. 12.5 × 2 gives 25.0 before
                // formatting.
                list.get(i).setOriginalPrice(CommonUtils.getDecimalFormat(a * b));
                double l = Double.parseDouble(StringUtils.isEmpty(list.get(i).getLastPurchasePrice()) ? "0.00" : list.get(i).getLastPurchasePrice());
                // Price and last purchase price both become two-decimal text, e.g. "12.5" becomes
                // "12.50"; an empty value becomes "0.00".
                list.get(i).setCostPriceX(new DecimalFormat("0.00").format(l));
                list.get(i).setLastPurchasePrice(new DecimalFormat("0.00").format(l));
                list.get(i).setComment("");
                // Each new row gets the default purchase rate, which is null when no tax settings
                // are stored.
                list.get(i).setInTaxRate(inTaxRate);
            }

        }
        // Inserting at index 0 puts the newest goods at the top of the list.
        mOperateProcureAddOrderAdapter.addData(0, list);
        setBottomTotal();
    }
}
