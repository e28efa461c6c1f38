/*
 * Builds a purchase order for one supplier handed in by the launching screen and posts it to the
 * server. The goods rows live only in the adapter's data list, where the user edits price, count,
 * amount, warehouse, location and tax rate. Price, count and amount edits write into those row
 * beans and then call setBottomTotal, which re-sums price times count into the bottom amount.
 * Goods come in through activity results carrying result code 300, or through a barcode scan that
 * queries the server, and both routes go through loadGoods. Purchaser and warehouse options are
 * fetched on each tap and shown in a bottom wheel. Saving sends the header fields plus the rows as
 * JSON, then offers to open the new order's details or go back to the main screen.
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
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.activitys.operate.OperateMainActivity;
import com.evsavel.partshelper.activitys.operate.goods.OperateAddGoodsActivity;
import com.evsavel.partshelper.activitys.operate.select.OperateSelectLocationActivity;
import com.evsavel.partshelper.adapters.OperateProcureAddOrderAdapter;
import com.evsavel.partshelper.bean.OperateProcureNameBean;
import com.evsavel.partshelper.bean.OperateProcureSelectGoodsBean;
import com.evsavel.partshelper.bean.OperateProcureWarehouseBean;
import com.evsavel.partshelper.bean.OperateSupplierListBean;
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
import com.evsavel.partshelper.views.MyMessageDialog;
import com.evsavel.partshelper.views.MyTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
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
 * 新增采购单
 */

public class OperateProcureAddOrderActivity extends BaseActivity {

    /**
     * Views are injected by ButterKnife.bind in onCreate; each field maps to the layout id in its
     * annotation, so renaming an id in the layout means changing it here too.
     */
    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.tv_operate_supplier_name)
    TextView tvOperateSupplierName;
    @BindView(R.id.tv_operate_supplier_people)
    TextView tvOperateSupplierPeople;
    @BindView(R.id.tv_operate_supplier_phone)
    TextView tvOperateSupplierPhone;
    @BindView(R.id.tv_procure_order_name)
    TextView tvProcureOrderName;
    @BindView(R.id.img_procure_order_name)
    ImageView imgProcureOrderName;
    @BindView(R.id.et_procure_order_number)
    EditText etProcureOrderNumber;
    @BindView(R.id.tv_order_type)
    TextView tvOrderType;
    @BindView(R.id.img_order_image)
    ImageView imgOrderImage;
    @BindView(R.id.layout_procure_order_show)
    LinearLayout layoutProcureOrderShow;
    @BindView(R.id.layout_procure_order_more)
    LinearLayout layoutProcureOrderMore;
    @BindView(R.id.img_procure_order_show)
    ImageView imgProcureOrderShow;
    @BindView(R.id.tv_procure_order_show)
    TextView tvProcureOrderShow;
    @BindView(R.id.tv_procure_order_time)
    TextView tvProcureOrderTime;
    @BindView(R.id.img_procure_order_time)
    ImageView imgProcureOrderTime;
    @BindView(R.id.et_procure_order_taxrate)
    EditText etProcureOrderTaxRate;
    @BindView(R.id.et_procure_order_invoice_number)
    EditText etProcureOrderInvoiceNumber;
    @BindView(R.id.et_procure_order_logistics_company)
    EditText etProcureOrderLogisticsCompany;
    @BindView(R.id.et_procure_order_Freight)
    EditText etProcureOrderFreight;
    @BindView(R.id.et_procure_order_remark)
    EditText etProcureOrderRemark;
    @BindView(R.id.tv_procure_order_add_goods)
    TextView tvProcureOrderAddGoods;
    @BindView(R.id.tv_procure_order_choose_goods)
    TextView tvProcureOrderChooseGoods;
    @BindView(R.id.scan_goods_txt)
    TextView scanGoodsTxt;
    @BindView(R.id.recyclerView_goods)
    RecyclerView recyclerViewGoods;
    @BindView(R.id.tv_order_symbol)
    TextView tvOrderSymbol;
    @BindView(R.id.tv_order_amount)
    TextView tvOrderAmount;
    @BindView(R.id.tv_order_save)
    TextView tvOrderSave;
    @BindView(R.id.layout_bottom_order)
    LinearLayout layoutBottomOrder;
    @BindView(R.id.layout_order_left)
    LinearLayout layoutOrderLeft;
    @BindView(R.id.layout_order_right)
    LinearLayout layoutOrderRight;
    @BindView(R.id.rate_layout)
    LinearLayout rateLayout;
    @BindView(R.id.rateTxt)
    TextView rateTxt;
    /**
     * Its data list holds the order's goods rows and is the single source for the bottom total and
     * for the purchaseDetail JSON sent on save.
     */
    private OperateProcureAddOrderAdapter mOperateProcureAddOrderAdapter;
    /**
     * Reused for several outgoing intents; getExtras reads the launch intent through it before any
     * later launch overwrites it.
     */
    private Intent mIntent;
    private BaseObserver<Object> mAddProcureOrderObserver;
    /**
     * Form fields for the save request, rebuilt from scratch on each save attempt that passes the
     * purchaser check.
     */
    private Map<String, Object> mMap;
    /**
     * Supplier read from the "data" extra; its id and name are sent with the order.
     */
    private OperateSupplierListBean.ItemsBean mItemsBean;
    private BaseObserver<List<OperateProcureNameBean>> mProcureNameObserver;
    /**
     * Purchaser names for the wheel, in the same order as the server list, so the wheel index also
     * selects the bean the id is read from.
     */
    List<String> mProcureNameWheelList = new ArrayList<>();
    /**
     * Last purchaser wheel position, passed back to the wheel so it reopens on the previous pick.
     */
    private int mProcureNameIndex = 0;
    private String mProcureNameId = "";
    private BaseObserver<List<OperateProcureWarehouseBean>> mProcureWarehouseObserver;
    /**
     * Warehouse names for the wheel, refilled on every warehouse tap.
     */
    List<String> mProcureWarehouseWheelList = new ArrayList<>();
    private int mProcureWarehouseIndex = 0;
    private String mProcureWarehouseId = "";
    /**
     * Kept as fields rather than locals so each watcher in the details popup can detach and
     * reattach the others by reference while it writes into their fields.
     */
    private TextWatcher PurchasePriceTextWatcher;
    private TextWatcher PurchaseCountTextWatcher;
    private TextWatcher PurchaseAmountTextWatcher;
    /**
     * Running sum of price times count over all rows, reset and rebuilt by setBottomTotal.
     */
    private double goodsReceivableTotal;
    /**
     * String forms of that sum; unCollectedTotal is the text shown in the bottom amount view.
     */
    private String receivableTotal = "0.00";
    private String unCollectedTotal = "0.00";
    /**
     * Default inbound tax rate from the stored user tax settings; loadGoods stamps it on each new
     * row and the bulk tax-rate dialog starts from it. It stays null when no settings are stored.
     */
    private String inTaxRate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and views bound before super.onCreate; getExtras, initData and
        // setListener all read bound views, so binding has to be in place whenever they are
        // invoked.
        setContentView(R.layout.activity_operate_procure_add_order);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        // The supplier extra is required; each of the three labels below falls back to a
        // placeholder text when its field is empty.
        mIntent = getIntent();
        mItemsBean = (OperateSupplierListBean.ItemsBean) mIntent.getSerializableExtra("data");
        tvOperateSupplierName.setText(StringUtils.isEmpty(mItemsBean.getSupplierName()) ? "暂无" : mItemsBean.getSupplierName());
        tvOperateSupplierPeople.setText(StringUtils.isEmpty(mItemsBean.getContactor()) ? "暂无" : mItemsBean.getContactor());
        tvOperateSupplierPhone.setText(!StringUtils.isEmpty(mItemsBean.getMobilePhone()) ? mItemsBean.getMobilePhone() : "暂无");
    }

    @Override
    protected void initData() {
//    操作人
        if(ShareUtils.getIsPurchase() == 1){
            // When the stored purchase flag is 1 the current user is preset as purchaser, so
            // saving works without opening the wheel; otherwise the label starts empty and save
            // refuses until one is picked.
            tvProcureOrderName.setText(ShareUtils.getUserName());
        }
        // 状态栏字体颜色为黑色

        ImmersionBar.with(this).transparentStatusBar().fitsSystemWindows(false).keyboardEnable(false).statusBarDarkFont(true).autoDarkModeEnable(true).init();
        // The status bar is transparent and the layout is not fitted to system windows, so the
        // title bar's top margin is set to the status bar height to keep it below the bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        layoutParams.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleBar.setLayoutParams(layoutParams);
        String userCostModel = ShareUtils.getUserCostModel();
        // The tax-rate section shows only when the stored cost model is "1";
        // setAddProcureOrderData sends taxRate only while this section is visible.
        rateLayout.setVisibility(userCostModel.equals("1") ? View.VISIBLE : View.GONE);

        // Default purchase time is now, in the same "yyyy-MM-dd HH:mm:ss" pattern that setTime
        // writes, and this text is sent unchanged as purchaseTime.
        tvProcureOrderTime.setText(TimeUtils.date2String(TimeUtils.getNowDate(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
        tvOrderType.setText("应付");
        imgOrderImage.setVisibility(View.GONE);
        recyclerViewGoods.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no rows; rows are added later by loadGoods at the top of the list.
        mOperateProcureAddOrderAdapter = new OperateProcureAddOrderAdapter(R.layout.item_operate_procure_add_order, null);

        // Tax settings are stored as a JSON string; when present they supply the adapter's per-row
        // display list and the default inbound rate.
        String userRate = ShareUtils.getUserRate();
        if (!StringUtils.isEmpty(userRate)){
            UserTaxSettingObject userTaxSettingObject = GsonTools.changeGsonToBean(userRate, UserTaxSettingObject.class);
            ArrayList<DepositSlipOrderListObject> rateList = userTaxSettingObject.getPurchaseShowSettingList();
            mOperateProcureAddOrderAdapter.setRateShow(rateList);
            inTaxRate = userTaxSettingObject.getInTaxRate();
        }
        recyclerViewGoods.setAdapter(mOperateProcureAddOrderAdapter);
        // Shows the empty view at once, since the list starts without rows.
        setEmptyLayout();
    }

    /**
     * 添加采购单
     */
    private void setAddProcureOrderData() {
        // The purchaser label is the only field checked; an empty label stops the save with a
        // toast and no request is made.
        String buyPerson = tvProcureOrderName.getText().toString();
        if(StringUtils.isEmpty(buyPerson)){
            ToastUtils.showShort("请选择采购人");
            return;
        }
        // The map is rebuilt on each save; purchaseDetail carries all rows serialized by Gson into
        // one JSON string, so whatever the row beans hold at that moment travels inside it.
        mMap = new HashMap<>();
        mMap.put("supplierCode", etProcureOrderNumber.getText().toString());
        // sheetType is always 1 for orders created on this screen.
        mMap.put("sheetType", 1);
        mMap.put("logisticsCorp", etProcureOrderLogisticsCompany.getText().toString());
        // Tax rate is included only while its section is visible, which initData ties to the cost
        // model.
        if(rateLayout.getVisibility() == View.VISIBLE){
            mMap.put("taxRate", etProcureOrderTaxRate.getText().toString());
        }

        mMap.put("invoiceCode", etProcureOrderInvoiceNumber.getText().toString());
        mMap.put("supplierId", mItemsBean.getId());
        mMap.put("supplierName", mItemsBean.getSupplierName());
        mMap.put("buyName", tvProcureOrderName.getText().toString());
        mMap.put("purchaseTime", tvProcureOrderTime.getText().toString());
        // 采购物品
        mMap.put("purchaseDetail", new Gson().toJson(mOperateProcureAddOrderAdapter.getData()));
        mMap.put("comment", etProcureOrderRemark.getText().toString());
        mMap.put("logisticsMoney", etProcureOrderFreight.getText().toString());
        mAddProcureOrderObserver = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object object) {
                // The success payload's string form is taken as the new order's id and handed to
                // the dialog that opens its details.
                setSaveDialog(object.toString());
            }
        };
        // The request runs on the io scheduler and the observer is called back on the main thread,
        // so onSuccess can touch views directly.
        RetrofitUtil.getInstance().getApiService().queryOperateAddProcureOrder(mMap).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(mAddProcureOrderObserver);
    }

    /**
     * 查询采购人列表
     */
    private void setProcureNameData() {
        // Each tap fetches the purchaser list again and rebuilds the wheel from the fresh answer.
        mProcureNameObserver = new BaseObserver<List<OperateProcureNameBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateProcureNameBean> operateProcureNameBeans) {
                // Cleared first so repeated taps do not stack duplicate names.
                mProcureNameWheelList.clear();
                if (operateProcureNameBeans.size() > 0) {
                    for (int i = 0; i < operateProcureNameBeans.size(); i++) {
                        mProcureNameWheelList.add(operateProcureNameBeans.get(i).getName());
                    }
                }
                // With no purchasers returned the wheel is not shown at all, only a toast.
                if (mProcureNameWheelList.size() == 0) {
                    ToastUtils.showShort("暂无采购人");
                    return;
                }
                // The wheel receives the purchaser label, its arrow icon and the last chosen
                // index, so it reopens on the previous pick.
                BottomWheelView wheelView = new BottomWheelView(OperateProcureAddOrderActivity.this, tvProcureOrderName, imgProcureOrderName, mProcureNameWheelList, mProcureNameIndex);
                wheelView.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String text,int index) {
                        // The placeholder entry clears both label and id, which makes save refuse
                        // until a real purchaser is chosen; any other entry takes its id from the
                        // bean at the same index.
                        if (text.equals("请选择")) {
                            tvProcureOrderName.setText("");
                            mProcureNameId = "";
                        } else {
                            tvProcureOrderName.setText(text);
                            mProcureNameId = operateProcureNameBeans.get(index).getID();
                        }
                        mProcureNameIndex = index;
                    }
                });
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateProcureName().subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(mProcureNameObserver);
    }

    /**
     * 查询选择仓库
     */
    private void setProcureWarehouseData(final int position) {
        // position is the adapter row whose warehouse is being changed; it is captured for the
        // wheel callback and has to still point to the same row when the user confirms.
        mProcureWarehouseObserver = new BaseObserver<List<OperateProcureWarehouseBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateProcureWarehouseBean> operateProcureWarehouseBeans) {
                mProcureWarehouseWheelList.clear();
                if (operateProcureWarehouseBeans.size() > 0) {
                    for (int i = 0; i < operateProcureWarehouseBeans.size(); i++) {
                        mProcureWarehouseWheelList.add(operateProcureWarehouseBeans.get(i).getStorageName());
                    }
                }
                if (mProcureWarehouseWheelList.size() == 0) {
                    ToastUtils.showShort("暂无采购仓库");
                    return;
                }
                // No label is passed, so the wheel writes no text itself; the choice is stored on
                // the row bean and the row redraws from it.
                BottomWheelView wheelView = new BottomWheelView(OperateProcureAddOrderActivity.this, null, imgProcureOrderName, mProcureWarehouseWheelList, mProcureWarehouseIndex);
                wheelView.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String text,int index) {
                        // The chosen warehouse's name and id go on the row, then changeLocation
                        // fetches a location for the same goods inside that warehouse.
                        OperateProcureSelectGoodsBean.ItemsBean itemsBean = mOperateProcureAddOrderAdapter.getItem(position);
                        mProcureWarehouseId = operateProcureWarehouseBeans.get(index).getId();
                        itemsBean.setStorageName(text);
                        itemsBean.setStorageId(mProcureWarehouseId);
                        changeLocation(itemsBean, position);
                    }
                });
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateProcureWarehouse().subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(mProcureWarehouseObserver);
    }

    /**
     * Looks up where one goods item sits in the row's current warehouse and stores that location
     * on the row, redrawing only that row when the answer arrives.
     */
    private void changeLocation( OperateProcureSelectGoodsBean.ItemsBean itemsBean, int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("storageID",itemsBean.getStorageId());
        map.put("goodsIds",itemsBean.getId());
        BaseObserver locationObserver = new BaseObserver<List<OperateProcureSelectGoodsBean.ItemsBean>>(this,true) {
            @Override
            public void onSuccess(List<OperateProcureSelectGoodsBean.ItemsBean> list) {
                // 这里只需要改变定位和定位编码就可以了
                if(list == null||list.size() == 0){
                    // On an empty answer the location is cleared, so the row never keeps a
                    // location that belonged to its previous warehouse.
                    itemsBean.setLocation("");
                    itemsBean.setLocationId("");
                }else {
                    // With several results only the first location is taken.
                    itemsBean.setLocationId(list.get(0).getLocationId());
                    itemsBean.setLocation(list.get(0).getLocation());
                }
                // Only this row is redrawn, since only its location fields changed.
                mOperateProcureAddOrderAdapter.notifyItemChanged(position);
            }

            @Override
            protected void onFail(String msg) {
                // A failed lookup clears the location too, for the same reason as an empty answer.
                super.onFail(msg);
                itemsBean.setLocationId("");
                itemsBean.setLocation("");
                mOperateProcureAddOrderAdapter.notifyItemChanged(position);
            }
        };
        RetrofitUtil.getInstance().getApiService().getGoodsLocationByIds(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(locationObserver);
    }


    /**
     * Recomputes one row after its price or count changed in a dialog, then refreshes the bottom
     * total. Example: price "12.5" and count "3" store costPriceX "12.50", keep count "3" as
     * given, and set originalPrice from 37.5 through CommonUtils.getDecimalFormat.
     */
    private void setGoodsAmountChange(int position, String price, String count) {
//    商品价格乘以商品数等于商家金额
        double price_new = Double.parseDouble(StringUtils.isEmpty(price) ? "0.00" : price);
        // Empty price or count is treated as zero, so the row amount becomes zero instead of the
        // parse failing.
        double count_new = Double.parseDouble(StringUtils.isEmpty(count) ? "0.00" : count);
        mOperateProcureAddOrderAdapter.getData().get(position).setCostPriceX(new DecimalFormat("0.00").format(price_new));
        mOperateProcureAddOrderAdapter.getData().get(position).setCount(count);

        DecimalFormat deciNew = new DecimalFormat("0.00");
        deciNew.setRoundingMode(RoundingMode.HALF_UP);
        mOperateProcureAddOrderAdapter.getData().get(position).setOriginalPrice(CommonUtils.getDecimalFormat(price_new * count_new + ""));
        setBottomTotal();
    }

    /**
     * 底部总金额变化
     */
    private void setBottomTotal() {
        // Re-sums every row from scratch rather than adjusting by differences, so any edit, insert
        // or removal only has to call this once afterwards.
        receivableTotal = "0.00";
        //                应收金额总和
        goodsReceivableTotal = 0.00;
        // costPriceX is parsed without an empty check, so every row must carry a numeric price;
        // loadGoods and the edit paths all store one formatted with two decimals.
        for (int i = 0; i < mOperateProcureAddOrderAdapter.getData().size(); i++) {
//                    一个单价
            double goodsReceivablePrice = Double.parseDouble(mOperateProcureAddOrderAdapter.getData().get(i).getCostPriceX());
//                    对应的数量
            double goodsReceivableNumber = Double.parseDouble(StringUtils.isEmpty(mOperateProcureAddOrderAdapter.getData().get(i).getCount()) ? "0.00" : mOperateProcureAddOrderAdapter.getData().get(i).getCount());
//                    金额汇总
            goodsReceivableTotal += (goodsReceivablePrice * goodsReceivableNumber);

        }

        DecimalFormat deciNew = new DecimalFormat("#.00");
        deciNew.setRoundingMode(RoundingMode.HALF_UP);
        // Example: rows 12.50 × 3 and 4.00 × 2 sum to 45.5, and the final "0.00" format shows it
        // as 45.50.
        receivableTotal = CommonUtils.getDecimalFormat(goodsReceivableTotal + "");
        unCollectedTotal = new DecimalFormat("0.00").format((Double.parseDouble(receivableTotal)));

        tvOrderAmount.setText(unCollectedTotal);
        // Called after every total change so the empty view comes back once the last row is
        // removed.
        setEmptyLayout();
    }

    /**
     * 设置空布局
     */
    private void setEmptyLayout() {
        // A fresh empty view is inflated on each call; it is attached only when the list has no
        // rows.
        View emptyView = LinearLayout.inflate(this, R.layout.opreate_repair_order_empty_layout, null);
        TextView tvEmptyText = emptyView.findViewById(R.id.tv_empty_repair_order_text);
        TextView tvEmptyAdd = emptyView.findViewById(R.id.tv_empty_repair_order_add);
        if (mOperateProcureAddOrderAdapter.getData().size() == 0) {
            // Setting the adapter's own list as new data makes it redraw and show the empty view.
            mOperateProcureAddOrderAdapter.setNewData(mOperateProcureAddOrderAdapter.getData());
            tvEmptyText.setText("暂未添加商品");
            mOperateProcureAddOrderAdapter.setEmptyView(emptyView);
        }
        tvEmptyAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The empty view's add button opens the goods selector under request code 0
                // without passing the current rows, unlike the choose-goods button; the result
                // comes back through onActivityResult.
                mIntent = new Intent(OperateProcureAddOrderActivity.this, OperateProcureSelectGoodsActivity.class);
                startActivityForResult(mIntent, 0);
            }
        });

    }

    /**
     * Opens a date-and-time picker and writes the picked value into textView; the arrow icon,
     * turned by the caller before opening, is turned back when the picker closes.
     */
    private void setTime(final TextView textView, final ImageView imageView) {
        Calendar startDate = Calendar.getInstance();
        // The picker runs from a fixed earliest day up to the current moment, so future times
        // cannot be picked. The picker opens on now, not on the time shown.
        startDate.set(1949, Calendar.OCTOBER, 1);
        Calendar endDate = Calendar.getInstance();
        Date nowDate = TimeUtils.getNowDate();
        endDate.setTime(nowDate);
        TimePickerView pickerView = new TimePickerBuilder(OperateProcureAddOrderActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // This text is later sent as purchaseTime, so the pattern has to match the one
                // used for the default in initData.
                textView.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date));
            }
        }).setType(new boolean[]{true, true, true, true, true, true}).setTitleText("选择时间").setTitleColor(getResources().getColor(R.color.blue)).setLabel("年", "月", "日", "时", "分", "秒").isDialog(false).setRangDate(startDate, endDate).setDate(endDate).build();
        pickerView.show();
        pickerView.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                // Runs whether or not a time was chosen, so the arrow always returns to its
                // resting angle.
                imageView.setRotation(0);
            }
        });
    }

    /**
     * Opens a bottom popup for one row in which price, count and amount are kept consistent while
     * the user types; the row is written only when OK is pressed, and cancel or dismiss leaves it
     * untouched.
     */
    private void setGoodsDetails(int position) {
        // Dims the activity window while the popup is open; the popup's dismiss listener restores
        // full opacity.
        bgAlpha(0.5f);
        View view = View.inflate(this, R.layout.popup_operate_procure_goods_details, null);
        TextView tvDetailsCode = (TextView) view.findViewById(R.id.tv_popup_details_code);
        TextView tvDetailsName = (TextView) view.findViewById(R.id.tv_popup_details_name);
        TextView tvDetailsGoodsModel = (TextView) view.findViewById(R.id.tv_popup_details_goods_model);
        TextView tvDetailsFactoryCode = (TextView) view.findViewById(R.id.tv_popup_details_factory_code);
        EditText etGoodsUrgentPurchasePrice = (EditText) view.findViewById(R.id.et_popup_details_price);
        EditText etGoodsUrgentPurchaseCount = (EditText) view.findViewById(R.id.et_popup_details_count);
        EditText etGoodsUrgentPurchaseAmount = (EditText) view.findViewById(R.id.et_popup_details_amount);
        EditText et_popup_details_remark = (EditText) view.findViewById(R.id.et_popup_details_remark);
        TextView tvDetailsCancel = (TextView) view.findViewById(R.id.tv_popup_details_cancel);
        TextView tvDetailsOk = (TextView) view.findViewById(R.id.tv_popup_details_ok);
        // The row bean is read once and the popup fields start from its current price, count and
        // amount.
        OperateProcureSelectGoodsBean.ItemsBean itemsBean = mOperateProcureAddOrderAdapter.getData().get(position);
        tvDetailsCode.setText(StringUtils.getNullOrString(itemsBean.getGoodsCode()));
        tvDetailsName.setText(StringUtils.getNullOrString(itemsBean.getGoodsName()));
        tvDetailsGoodsModel.setText(StringUtils.getNullOrString(itemsBean.getSpec()));
        tvDetailsFactoryCode.setText(StringUtils.getNullOrString(itemsBean.getFactoryCode()));
        etGoodsUrgentPurchasePrice.setText(StringUtils.getNullOrString(itemsBean.getCostPriceX()));
        etGoodsUrgentPurchaseCount.setText(StringUtils.getNullOrString((itemsBean.getCount())));
        etGoodsUrgentPurchaseAmount.setText(StringUtils.getNullOrString(itemsBean.getOriginalPrice()));

        //        价格变化
        PurchasePriceTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The amount watcher is detached before this watcher writes the amount; otherwise
                // that write would fire it, it would rewrite the price, and the chain would loop
                // back here.
                etGoodsUrgentPurchaseAmount.removeTextChangedListener(PurchaseAmountTextWatcher);
            }

            @Override
            public void afterTextChanged(Editable s) {
                String temp = s.toString().trim();
                // A lone "." is left as typed so the user can go on entering a decimal.
                if (temp.length() == 1 && temp.equals(".")) {
                    return;
                }
                int posDot = temp.indexOf(".");
                if (temp.contains(".")) {
                    // More than two digits after the point are cut by deleting the third one.
                    // Example: "1.234" has the point at index 1 and three decimals, so the
                    // character at index 4 is removed, giving "1.23"; that delete fires this
                    // watcher again with the shorter text.
                    if (temp.length() - posDot - 1 > 2) {
                        s.delete(posDot + 3, posDot + 4);

                    }
                }
                String desc_str = "";
//                        修改属性
                Double myNumber = 1.00;
                // The Double above starts at 1 and stands in as the price when the price field is
                // empty, so an empty price computes as 1 times the count.
                double myPrice;
                if (!(etGoodsUrgentPurchasePrice.getText().toString().trim()).isEmpty()) {
                    myPrice = Double.valueOf(etGoodsUrgentPurchasePrice.getText().toString().trim());
                } else {

                    myPrice = myNumber;
                }

                if (!(etGoodsUrgentPurchaseCount.getText().toString().trim()).isEmpty()) {
                    // A zero count is replaced by one for the multiplication, and the amount is
                    // rewritten only when the count field has text. Example: price 2.5 and count 4
                    // give amount "10.00".
                    if (Double.valueOf(etGoodsUrgentPurchaseCount.getText().toString().trim()) == 0) {
                        myNumber = Double.valueOf(1);
                        desc_str = new DecimalFormat("0.00").format(myNumber);

                    } else {
                        myNumber = Double.valueOf(etGoodsUrgentPurchaseCount.getText().toString().trim());
                    }
                    desc_str = new DecimalFormat("0.00").format(myPrice * myNumber);

                    etGoodsUrgentPurchaseAmount.setText(desc_str);

                }
                // Reattached once the amount is written, so typing in the amount field still
                // updates the price.
                etGoodsUrgentPurchaseAmount.addTextChangedListener(PurchaseAmountTextWatcher);

            }
        };
//        数量变化
        PurchaseCountTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Detached for the same reason as in the price watcher: writing the amount must
                // not feed back into the price.
                etGoodsUrgentPurchaseAmount.removeTextChangedListener(PurchaseAmountTextWatcher);
            }

            @Override
            public void afterTextChanged(Editable s) {
                String temp = s.toString().trim();
                if (temp.length() == 1 && temp.equals(".")) {
                    return;
                }
                int posDot = temp.indexOf(".");
                if (temp.contains(".")) {
                    if (temp.length() - posDot - 1 > 2) {
                        s.delete(posDot + 3, posDot + 4);

                    }
                }
                String desc_str = "";
//                        修改属性
                double myNumber = 1.00;
                double myPrice;

                // An empty or zero count multiplies as one.
                if (!(etGoodsUrgentPurchaseCount.getText().toString().trim()).isEmpty()) {
                    if (Double.valueOf(etGoodsUrgentPurchaseCount.getText().toString().trim()) != 0) {
                        myNumber = Double.valueOf(etGoodsUrgentPurchaseCount.getText().toString().trim());

                    }
                }
//总金额跟价格数量紧密相关
                if (!(etGoodsUrgentPurchasePrice.getText().toString().trim()).isEmpty()) {
                    // The amount is recomputed only when the price field has text; with no price
                    // the amount keeps its current value.
                    myPrice = Double.valueOf(etGoodsUrgentPurchasePrice.getText().toString().trim());

                    desc_str = new DecimalFormat("0.00").format(myPrice * myNumber);

                    etGoodsUrgentPurchaseAmount.setText(desc_str);
                }
                etGoodsUrgentPurchaseAmount.addTextChangedListener(PurchaseAmountTextWatcher);
            }
        };
//        总金额变化
        PurchaseAmountTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The price watcher is detached while this watcher derives the price from the
                // amount, so the written price does not recompute the amount in turn.
                etGoodsUrgentPurchasePrice.removeTextChangedListener(PurchasePriceTextWatcher);
            }

            @Override
            public void afterTextChanged(Editable s) {
                String temp = s.toString().trim();
                if (temp.length() == 1 && temp.equals(".")) {
                    return;
                }
                int posDot = temp.indexOf(".");
                if (temp.contains(".")) {
                    if (temp.length() - posDot - 1 > 2) {
                        s.delete(posDot + 3, posDot + 4);

                    }
                }
                String desc_str = "";
//                        修改属性
                double myNumber = 1.00;
                double myTotal;
                if (!(etGoodsUrgentPurchaseCount.getText().toString().trim()).isEmpty()) {

                    // A zero count is written back into the count field as "1.0", the string form
                    // of the Double, and used as the divisor, so the division below never divides
                    // by zero; an empty count also divides by one.
                    if (Double.valueOf(etGoodsUrgentPurchaseCount.getText().toString().trim()) == 0) {
                        myNumber = Double.valueOf(1);
                        etGoodsUrgentPurchaseCount.setText(myNumber + "");

                    } else {
                        myNumber = Double.valueOf(etGoodsUrgentPurchaseCount.getText().toString().trim());
                    }

                }
                if (!(etGoodsUrgentPurchaseAmount.getText().toString().trim()).isEmpty()) {
                    myTotal = Double.valueOf(etGoodsUrgentPurchaseAmount.getText().toString().trim());
                    // Example: amount 10 with count 4 writes price "2.50" into the price field.
                    desc_str = new DecimalFormat("0.00").format(myTotal / myNumber);

                    etGoodsUrgentPurchasePrice.setText(desc_str);

                }
                // Reattached so later typing in the price field again drives the amount.
                etGoodsUrgentPurchasePrice.addTextChangedListener(PurchasePriceTextWatcher);
            }
        };
        // The watchers are attached only after the fields were filled from the row, so those
        // initial setText calls trigger no recalculation.
        etGoodsUrgentPurchasePrice.addTextChangedListener(PurchasePriceTextWatcher);
        etGoodsUrgentPurchaseCount.addTextChangedListener(PurchaseCountTextWatcher);
        etGoodsUrgentPurchaseAmount.addTextChangedListener(PurchaseAmountTextWatcher);
        // The popup spans the full width and 80 percent of the screen height, and is made
        // focusable so its EditTexts can take keyboard input.
        final PopupWindow mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, (int) (ScreenUtils.getScreenHeight() * 0.8));
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1f);
            }
        });
        tvDetailsCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                mPopupWindow.dismiss();

            }
        });
        tvDetailsOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Empty price or count is stored as 0.00, and the count is stored with two
                // decimals, so "4" becomes "4.00".
                double price = Double.parseDouble(StringUtils.isEmpty(etGoodsUrgentPurchasePrice.getText().toString()) ? "0.00" : etGoodsUrgentPurchasePrice.getText().toString());
                double count = Double.parseDouble(StringUtils.isEmpty(etGoodsUrgentPurchaseCount.getText().toString()) ? "0.00" : etGoodsUrgentPurchaseCount.getText().toString());
                DecimalFormat decimalTotal = new DecimalFormat("0.00");
                mOperateProcureAddOrderAdapter.getData().get(position).setCostPriceX(decimalTotal.format(price));
                mOperateProcureAddOrderAdapter.getData().get(position).setCount(decimalTotal.format(count));
                DecimalFormat deciNew = new DecimalFormat("#.00");
                deciNew.setRoundingMode(RoundingMode.HALF_UP);
                // The amount is copied from its field as shown rather than recomputed, so it holds
                // whatever the watchers last produced or the user typed.
                mOperateProcureAddOrderAdapter.getData().get(position).setOriginalPrice(etGoodsUrgentPurchaseAmount.getText().toString());

                mOperateProcureAddOrderAdapter.getData().get(position).setComment(et_popup_details_remark.getText().toString());
                mOperateProcureAddOrderAdapter.notifyItemChanged(position);
                // The bottom total is rebuilt from price times count, not from the stored amounts.
                setBottomTotal();
                mPopupWindow.dismiss();
            }
        });

    }

    /**
     * 设置背景灰色半透明
     *
     * @param bgAlpha
     */
    private void bgAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window: 0.5 dims it behind a popup and 1
        // restores it.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = bgAlpha;
        getWindow().setAttributes(layoutParams);
    }


    /**
     * Shown after a successful save; it cannot be cancelled, so the user has to pick one of its
     * two buttons.
     */
    private void setSaveDialog(final String orderId) {
        MyMessageDialog myMessageDialog = new MyMessageDialog(OperateProcureAddOrderActivity.this);
        myMessageDialog.setTitleGone(false);
        myMessageDialog.setLogoGone(true);
        myMessageDialog.setCancelable(false);
        myMessageDialog.setMessage("保存成功");
        myMessageDialog.setYesOnclickListener("单据详情", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                // Opens the new order's details with the id from the save response, then closes
                // this screen.
                Intent intent = new Intent(OperateProcureAddOrderActivity.this, OperateProcureAddOrderDetailsActivity.class);
                intent.putExtra("orderId", orderId);
                startActivity(intent);
                myMessageDialog.dismiss();
                finish();
            }
        });
        myMessageDialog.setNoOnclickListener("返回首页", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                myMessageDialog.dismiss();
                // Clears the whole activity stack and starts the main operations screen fresh.
                ActivityUtils.finishAllActivities();
                startActivity(new Intent(OperateProcureAddOrderActivity.this, OperateMainActivity.class));
            }
        });
        myMessageDialog.show();
    }
    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
        // Sets one tax rate on every current row at once; rows added afterwards get the default
        // inTaxRate from loadGoods instead.
        rateTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                List<OperateProcureSelectGoodsBean.ItemsBean> data = mOperateProcureAddOrderAdapter.getData();
                // At least one row is required, as there is nothing to apply the rate to
                // otherwise.
                if(data.size() == 0){
                    ToastUtils.showShort("请先添加商品");
                    return;
                }
                new AmountDialog(OperateProcureAddOrderActivity.this, inTaxRate, 3).setAmount(new AmountDialog.AmountInterface() {
                    @Override
                    public void setAmount(String amount) {
                        // The same entered string is stored on each row, then the whole list
                        // redraws.
                        for (OperateProcureSelectGoodsBean.ItemsBean itemsBean : data) {
                            itemsBean.setInTaxRate(amount);
                        }
                        mOperateProcureAddOrderAdapter.notifyDataSetChanged();
                    }
                });
            }
        });


        layoutProcureOrderShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Toggles the extra header fields; the arrow sits at 180 while they are hidden and
                // the label then offers to expand them.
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

//        选择时间
        tvProcureOrderTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The arrow turns while the picker is open; setTime turns it back on dismiss.
                imgProcureOrderTime.setRotation(180);
                setTime(tvProcureOrderTime, imgProcureOrderTime);

            }
        });
//        选择采购人列表
            tvProcureOrderName.setOnClickListener(v -> {
                setProcureNameData();
            });

//        添加商品
        tvProcureOrderAddGoods.setOnClickListener(v -> {
            // Adding new goods needs the operation permission checked here; without it only a
            // toast is shown.
            boolean permissionRoles = CheckPermission.getOperatePermission("F002");
            if (!permissionRoles) {
                ToastUtils.showShort("权限不足");
                return;
            }
            mIntent = new Intent(this, OperateAddGoodsActivity.class);
            mIntent.putExtra("type", "purchase");
            // Uses request code 0; the result is read in the default branch of onActivityResult,
            // where result code 300 carries the goods.
            startActivityForResult(mIntent, 0);
        });


//        选择采购商品
        tvProcureOrderChooseGoods.setOnClickListener(v -> {
            mIntent = new Intent(this, OperateProcureSelectGoodsActivity.class);
            mIntent.putExtra("supplierId", "");
            mIntent.putExtra("supplierName", "");
            List<OperateProcureSelectGoodsBean.ItemsBean> goodsData = mOperateProcureAddOrderAdapter.getData();
            // The current rows are handed to the selector as a Serializable extra, so the list
            // object the adapter holds has to be serializable when this runs.
            mIntent.putExtra("goodsData", (Serializable) goodsData);

            startActivityForResult(mIntent, 0);
        });
 scanGoodsTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The scanner opens only after camera permission is granted; its result returns
                // under request code 1.
                new PermissionsMangerUtils(context, "camera", () -> {
                    Intent intent = new Intent(OperateProcureAddOrderActivity.this, CaptureActivity.class);
                    startActivityForResult(intent, 1);
                });
            }
        });
        mOperateProcureAddOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Each child view registered in the adapter row is handled here by id, and each
                // branch edits the row at position in place.
                switch (view.getId()) {
                    case R.id.item_et_procure_order_goods_price:
                        String  goodsPrice = mOperateProcureAddOrderAdapter.getItem(position).getCostPriceX();
                        // The dialog starts from the current price; on confirm the new price is
                        // stored, the row amount and bottom total are recomputed, and the list
                        // redraws.
                        AmountDialog dialog = new AmountDialog(OperateProcureAddOrderActivity.this, goodsPrice);
                        dialog.setAmount(new AmountDialog.AmountInterface() {
                            @Override
                            public void setAmount(String amount) {
                                mOperateProcureAddOrderAdapter.getData().get(position).setCostPriceX(amount);
                                setGoodsAmountChange(position, mOperateProcureAddOrderAdapter.getData().get(position).getCostPriceX(), mOperateProcureAddOrderAdapter.getData().get(position).getCount());
                                mOperateProcureAddOrderAdapter.notifyDataSetChanged();
                            }
                        });
                        break;
                    case R.id.item_et_procure_order_goods_count:
                        String goodsCount = mOperateProcureAddOrderAdapter.getItem(position).getCount();
                        // Same flow for the count: store the entered value, recompute the row
                        // amount and the total, then redraw.
                        AmountDialog amountDialog = new AmountDialog(OperateProcureAddOrderActivity.this, goodsCount, 0);
                        amountDialog.setAmount(new AmountDialog.AmountInterface() {
                            @Override
                            public void setAmount(String amount) {
                                mOperateProcureAddOrderAdapter.getData().get(position).setCount(amount);
                                setGoodsAmountChange(position, mOperateProcureAddOrderAdapter.getData().get(position).getCostPriceX(), mOperateProcureAddOrderAdapter.getData().get(position).getCount());
                                mOperateProcureAddOrderAdapter.notifyDataSetChanged();
                            }
                        });
                        break;

                    case R.id.item_layout_procure_order_goods_details:
//                        详情
                        setGoodsDetails(position);

                        break;
//                    选择仓库
                    case R.id.item_layout_procure_order_goods_warehouse:

                        // Lets the user pick a warehouse for this row; its location is then
                        // refreshed by changeLocation.
                        setProcureWarehouseData(position);
                        break;
                    case R.id.item_tv_procure_order_goods_del:
                        // The swipe layout is looked up before the row is removed, while position
                        // still refers to the deleted row, and it is reset afterwards so it
                        // closes.
                        EasySwipeMenuLayout swipeMenuLayout = (EasySwipeMenuLayout) mOperateProcureAddOrderAdapter.getViewByPosition(recyclerViewGoods, position, R.id.swipeMenuLayout);
                        mOperateProcureAddOrderAdapter.getData().remove(position);
                        mOperateProcureAddOrderAdapter.notifyDataSetChanged();
                        swipeMenuLayout.resetStatus();
                        // Recomputing the total also brings back the empty view when this was the
                        // last row.
                        setBottomTotal();
                        break;
                    case R.id.item_tv_procure_order_goods_location:
                        OperateProcureSelectGoodsBean.ItemsBean itemsBean = mOperateProcureAddOrderAdapter.getItem(position);
                        // The location picker gets the row's warehouse and position and returns
                        // result code 29 with that position, so the answer lands on the same row.
                        Intent intent = new Intent(OperateProcureAddOrderActivity.this, OperateSelectLocationActivity.class);
                        intent.putExtra("storageID", itemsBean.getStorageId());
                        intent.putExtra("position", position);
                        intent.putExtra("type", "procure");
                        startActivityForResult(intent, 0);

                        break;
                    default:
                        break;
                }
            }
        });

        // Callback the adapter fires with a row position and new price and count; it recomputes
        // that row like setGoodsAmountChange but redraws the whole list. Example: empty price and
        // count "2" store costPriceX "0.00" and an amount built from 0.0.
        mOperateProcureAddOrderAdapter.setPopupChangeGoods(new OperateProcureAddOrderAdapter.ChangeGoodsInterface() {
            @Override
            public void setChangeGoods(int position, String price, String count) {
                double price_new = Double.parseDouble(StringUtils.isEmpty(price) ? "0.00" : price);
                double count_new = Double.parseDouble(StringUtils.isEmpty(count) ? "0" : count);
                mOperateProcureAddOrderAdapter.getData().get(position).setCostPriceX(new DecimalFormat("0.00").format(price_new));
                mOperateProcureAddOrderAdapter.getData().get(position).setCount(count);

                DecimalFormat deciNew = new DecimalFormat("#.00");
                deciNew.setRoundingMode(RoundingMode.HALF_UP);
                mOperateProcureAddOrderAdapter.getData().get(position).setOriginalPrice(CommonUtils.getDecimalFormat(price_new * count_new + ""));
                mOperateProcureAddOrderAdapter.notifyDataSetChanged();
                setBottomTotal();

            }
        });
//        保存

        tvOrderSave.setOnClickListener(v -> {
            // All validation and the request itself happen in setAddProcureOrderData.
            setAddProcureOrderData();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the barcode scanner; every other launch from this screen uses 0 and is
        // told apart by the result code instead.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                switch (resultCode) {
                    case RESULT_OK:
                        if (data != null) {
                            // The scanned text is looked up on the server with fixed query
                            // options, and any hit is added through queryGoodsByCode.
                            String content = data.getStringExtra("codedContent");
                            Map map = new HashMap<>();
                            map.put("typeFlag",1);
                            map.put("scanCode",content);
                            map.put("orderBy","CreateTime");
                            map.put("order","asc");
                            queryGoodsByCode(map);
                        }
                        break;
                    case RESULT_CANCELED:
                        ToastUtils.showShort("扫描已取消");
                        break;
                    default:
                        ToastUtils.showShort("扫描失败");
                        break;
                }
                break;

            default:
                switch (resultCode) {
                    case 29:  //修改定位
                        // data is read without a null check in this branch, so the location screen
                        // must return an intent along with result code 29; a missing position
                        // falls back to row 0.
                        int position = data.getIntExtra("position", 0);
                        String location = data.getStringExtra("location");
                        String locationID = data.getStringExtra("locationID");
                        OperateProcureSelectGoodsBean.ItemsBean itemsBean = mOperateProcureAddOrderAdapter.getItem(position);
                        itemsBean.setLocation(location);
                        itemsBean.setLocationId(locationID);
                        mOperateProcureAddOrderAdapter.notifyItemChanged(position);
                        break;

                    case 300:
                        // Code 300 carries a serializable list of chosen or newly created goods,
                        // which loadGoods places at the top of the list.
                        List<OperateProcureSelectGoodsBean.ItemsBean> goodsData = (List<OperateProcureSelectGoodsBean.ItemsBean>) data.getSerializableExtra("goods_data");
                        loadGoods(goodsData);
                        break;
                    default:
                        break;
                }
                break;
        }
    }
    /**
     * Looks up goods by a scanned code and adds them unless already present; an empty answer only
     * shows a toast, and duplicates are detected by comparing the id of the first returned item
     * with the existing rows.
     */
    public void queryGoodsByCode(Map map) {
        BaseObserver  observer = new BaseObserver<List<OperateProcureSelectGoodsBean.ItemsBean>>(context,true){

            @Override
            public void onSuccess(List<OperateProcureSelectGoodsBean.ItemsBean> list) {

                if(list == null||list.size() ==0){
                    ToastUtils.showShort("未查询到相关商品");
                }else {
                    boolean hasData = false;
                    ArrayList<OperateProcureSelectGoodsBean.ItemsBean> temp = (ArrayList<OperateProcureSelectGoodsBean.ItemsBean>) mOperateProcureAddOrderAdapter.getData();
                    int goodCount = temp.size();
                    if (goodCount > 0) {
                        for (OperateProcureSelectGoodsBean.ItemsBean gc : temp) {
                            if (gc.getId().equals(list.get(0).getId())) {
                                hasData = true;
                                break;
                            }
                        }
                    }
                    if (!hasData) {
                        // When the first item is new, the whole returned list is added, not only
                        // that item.
                        loadGoods(list);
                    }else {
                        ToastUtils.showShort("该商品已存在，请勿重复添加");
                    }
                }
            }

            @Override
            protected void onFail(String msg) {
                super.onFail(msg);

            }
        };
        RetrofitUtil.getInstance().getApiService().urgentGoodByCode(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
    /**
     * Prepares incoming goods rows and inserts them at the top of the list, then refreshes the
     * total. Each row's price comes from its last purchase price and its amount from that price
     * times its count.
     */
    private void loadGoods(List<OperateProcureSelectGoodsBean.ItemsBean> goodsData) {
        if (goodsData != null && !goodsData.isEmpty()) {
            for (int i = 0; i < goodsData.size(); i++) {
                goodsData.get(i).setCostPriceX(goodsData.get(i).getLastPurchasePrice());
                double price = Double.parseDouble(StringUtils.isEmpty(goodsData.get(i).getLastPurchasePrice()) ? "0.00" : goodsData.get(i).getLastPurchasePrice());
                // The count is parsed as an integer, so each incoming row must carry a
                // whole-number count string.
                double count = Integer.parseInt(goodsData.get(i).getCount());
                DecimalFormat deciTotal = new DecimalFormat("#.00");
                deciTotal.setRoundingMode(RoundingMode.HALF_UP);
                // Example: last purchase price "8.5" and count "2" give an amount built from 17.0,
                // then "8.50" is written to both costPriceX and lastPurchasePrice.
                goodsData.get(i).setOriginalPrice(CommonUtils.getDecimalFormat(Double.valueOf(price * count)));
                price = Double.parseDouble(StringUtils.isEmpty(goodsData.get(i).getLastPurchasePrice()) ? "0.00" : goodsData.get(i).getLastPurchasePrice());
                goodsData.get(i).setCostPriceX(new DecimalFormat("0.00").format(price));
                goodsData.get(i).setLastPurchasePrice(new DecimalFormat("0.00").format(price));
                // Each new row starts with an empty remark and the user's default inbound tax
                // rate.
                goodsData.get(i).setComment("");
                goodsData.get(i).setInTaxRate(inTaxRate);
            }
        }
        // Index 0 puts the new goods above the rows already present.
        mOperateProcureAddOrderAdapter.addData(0, goodsData);
        setBottomTotal();
    }

}
