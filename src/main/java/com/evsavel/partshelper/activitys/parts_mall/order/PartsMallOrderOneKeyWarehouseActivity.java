/*
 * Stocks one supplier order into inventory with a single submit. initData starts two independent
 * requests. One fills the supplier header and stores the DMS and ERP supplier ids. The other loads
 * the order's goods rows into the adapter and recomputes the bottom count and amount. The user
 * then links each row to a DMS goods item through a selection screen, and picks a warehouse for
 * each row. The selection result arrives either by onActivityResult or as an EventBus list event,
 * and both apply it to the row remembered in mErpGoodsPosition. Saving checks every row, posts the
 * header fields plus the rows as JSON, and on success offers the new document's details or the
 * home screen.
 */
package com.evsavel.partshelper.activitys.parts_mall.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.activitys.operate.OperateMainActivity;
import com.evsavel.partshelper.activitys.operate.procure.OperateProcureAddOrderDetailsActivity;
import com.evsavel.partshelper.activitys.operate.procure.OperateProcureSelectGoodsActivity;
import com.evsavel.partshelper.adapters.PartsMallOrderOneKeyWarehouseAdapter;
import com.evsavel.partshelper.bean.OperateOneKeyWarehouseDMSSupplierInfoBean;
import com.evsavel.partshelper.bean.OperateProcureNameBean;
import com.evsavel.partshelper.bean.OperateProcureSelectGoodsBean;
import com.evsavel.partshelper.bean.OperateProcureWarehouseBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.ShareUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.BottomWheelView;
import com.evsavel.partshelper.views.MyMessageDialog;
import com.evsavel.partshelper.views.MyTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description:一键入库详情
 */
public class PartsMallOrderOneKeyWarehouseActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.tv_operate_supplierName)
    TextView tvOperateSupplierName; //供应商名称
    @BindView(R.id.tv_operate_supplierNumber)
    TextView tvOperateSupplierNumber;   //供应商单号
    @BindView(R.id.tv_operate_supplierPeople)
    TextView tvOperateSupplierPeople;   //供应商联系人
    @BindView(R.id.tv_operate_supplierPhone)
    TextView tvOperateSupplierPhone;    //供应商手机号
    @BindView(R.id.layout_procureOrder_show)
    LinearLayout layoutProcureOrderShow;
    @BindView(R.id.img_procureOrder_show)
    ImageView imgProcureOrderShow;
    @BindView(R.id.tv_procureOrder_show)
    TextView tvProcureOrderShow;    //采购单更多展开
    @BindView(R.id.layout_procureOrder_more)
    LinearLayout layoutProcureOrderMore;
    @BindView(R.id.tv_procureOrder_name)
    TextView tvProcureOrderName;    //采购人
    @BindView(R.id.img_procureOrder_name)
    ImageView imgProcureOrderName;
    @BindView(R.id.tv_procureOrder_time)
    TextView tvProcureOrderTime;    //采购时间
    @BindView(R.id.img_procureOrder_time)
    ImageView imgProcureOrderTime;
    @BindView(R.id.et_procureOrder_logisticsCompany)
    EditText etProcureOrderLogisticsCompany;    //物流公司
    @BindView(R.id.et_procureOrder_taxRate)
    EditText etProcureOrderTaxRate; //税率
    @BindView(R.id.et_procureOrder_invoiceNumber)
    EditText etProcureOrderInvoiceNumber;   //发票单号
    @BindView(R.id.et_procureOrder_remark)
    EditText etProcureOrderRemark;  //备注
    @BindView(R.id.et_procureOrder_freight)
    EditText etProcureOrderFreight; //运费
    @BindView(R.id.recyclerView_goods)
    RecyclerView recyclerViewGoods;
    @BindView(R.id.tv_count_type)
    TextView tvCountType;
    @BindView(R.id.tv_count_total)
    TextView tvCountTotal;
    @BindView(R.id.img_countImage)
    ImageView imgCountImage;
    @BindView(R.id.tv_count_amount)
    TextView tvCountAmount; //总金额
    @BindView(R.id.tv_count_save)
    TextView tvCountSave;
    @BindView(R.id.layout_countLeft)
    LinearLayout layoutCountLeft;
    @BindView(R.id.layout_content)
    LinearLayout layoutContent;
    @BindView(R.id.view_bottom_top)
    View viewBottomTop;

    /**
     * Holds the launching intent after getExtras, and is later replaced by the intent that opens
     * the goods selection screen.
     */
    private Intent mIntent;

    /**
     * Its data list is the one source of rows: totals, validation, submission and both result
     * paths read or edit this list in place.
     */
    private PartsMallOrderOneKeyWarehouseAdapter mPartsMallOrderOneKeyWarehouseAdapter;
    private BaseObserver<OperateOneKeyWarehouseDMSSupplierInfoBean> mOperateDMSSupplierInfoObserver;    //Dms供应商详情
    private BaseObserver<List<OperateProcureSelectGoodsBean.ItemsBean>> mOperateErpGoodsObserver;   //ERP商品数据
    private BaseObserver<Object> mAddProcureOrderObserver;    //添加入库单
    private BaseObserver<List<OperateProcureNameBean>> mProcureNameObserver;
    private BaseObserver<List<OperateProcureWarehouseBean>> mProcureWarehouseObserver;
    /**
     * Request parameter map, rebuilt from scratch by setErpGoodsData and setAddOrderData each
     * time, so no keys carry over from one request to the other.
     */
    private Map<String, Object> mMap;
    /**
     * Read from the "type" extra in getExtras (default 1) and sent as the goods query's "type".
     */
    private int mType = 1;  //查询ERP商品的类型
    /**
     * Filled only by the supplier info callback; it is copied into a row when that row is linked,
     * and sent as "supplierId".
     */
    private String mSupplierId;
    private String mErpSupplierId;  //DMS调用ERP接口id
    /**
     * The "orderCode" extra. It is shown as the supplier order number and sent as the goods
     * query's "supplierCode". On submit it is sent as both "erpPurchaseCode" and "supplierCode".
     */
    private String mSupplierCode;

    //采购人
    List<String> mProcureNameWheelList = new ArrayList<>();
    /**
     * Wheel position of the last buyer choice, so the picker reopens there; position 0 is the
     * "请选择" placeholder.
     */
    private int mProcureNameIndex = 0;
    /**
     * Empty when the placeholder is chosen.
     */
    private String mProcureNameId = "";

    //仓库
    List<String> mProcureWarehouseWheelList = new ArrayList<>();
    private int mProcureWarehouseIndex = 0;
    /**
     * Id of the last warehouse picked for any row; each pick also writes the id into that row
     * itself.
     */
    private String mProcureWarehouseId = "";
    //合计
    private String receivableTotal = "0.00";     //总金额
    private int goodsTotal = 0;   //总数量
    private String unCollectedTotal = "0.00";
    /**
     * Running sum of cost price times count, reset at the start of each setBottomTotal call.
     */
    private double goodsReceivableTotal;
    //ERP商品
    private int mErpGoodsPosition = 0;  //ERP商品item
    /**
     * Overwritten by the "purchaseType" extra, which may be null; setAddOrderData then sends "3".
     */
    private String purchaseType = "3";  //入库类型

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and views bound before super.onCreate; getExtras and the other hooks
        // write to bound views, so binding must come first.
        setContentView(R.layout.activity_parts_mall_order_onekey_warehouse);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // The status bar is transparent and the window does not fit system windows, so the layout
        // extends beneath the status bar.
        ImmersionBar.with(this).fitsSystemWindows(false).statusBarColor(R.color.transparent).keyboardEnable(false).statusBarDarkFont(true).autoDarkModeEnable(true).init();
        //标题栏下移状态栏高度
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        // The cast requires the title bar's parent to be a LinearLayout.
        lp.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleBar.setLayoutParams(lp);
    }


    @Override
    protected void getExtras() {
        mIntent = getIntent();
        mType = mIntent.getIntExtra("type", 1);
        mSupplierCode = mIntent.getStringExtra("orderCode");
        purchaseType = mIntent.getStringExtra("purchaseType");
        // The label is shown even when the extra is missing, through StringUtils.getNullOrString.
        tvOperateSupplierNumber.setText("供应商单号：" + StringUtils.getNullOrString(mSupplierCode));
        // The buyer defaults to the logged-in user's name and the time to now; both texts are
        // submitted as shown unless changed.
        tvProcureOrderName.setText(ShareUtils.getUserName());
        // This is the same pattern setTime uses, so the time text is in one format whenever it is
        // sent as inventoryTime and purchaseTime.
        tvProcureOrderTime.setText(TimeUtils.date2String(TimeUtils.getNowDate(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
        // Sets up the shared bottom bar: count text shown, icon hidden, action labelled for
        // stocking.
        tvCountType.setText("合计");
        tvCountTotal.setVisibility(View.VISIBLE);
        imgCountImage.setVisibility(View.GONE);
        tvCountSave.setText("入库");
    }

    @Override
    protected void initData() {
        // The adapter starts with no data; rows arrive from setErpGoodsData.
        recyclerViewGoods.setLayoutManager(new LinearLayoutManager(this));
        mPartsMallOrderOneKeyWarehouseAdapter = new PartsMallOrderOneKeyWarehouseAdapter(R.layout.item_parts_mall_order_onekey_warehouse, null);
        recyclerViewGoods.setAdapter(mPartsMallOrderOneKeyWarehouseAdapter);
        // The two requests run independently, so either may finish first. The rows need the
        // supplier ids only when a row is linked or the order is submitted.
        setDMSSupplierInfoData();
        setErpGoodsData();
        //订阅注册
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 获取DMS供应商信息数据
     */
    private void setDMSSupplierInfoData() {
        // On success, stores both supplier ids used later by linking and submitting, and fills the
        // header. A missing phone or contact goes through getNullOrString.
        mOperateDMSSupplierInfoObserver = new BaseObserver<OperateOneKeyWarehouseDMSSupplierInfoBean>(this, true) {
            @Override
            public void onSuccess(OperateOneKeyWarehouseDMSSupplierInfoBean bean) {
                mSupplierId = bean.getId();
                mErpSupplierId = bean.getErpSupplierID();
                tvOperateSupplierName.setText(bean.getSupplierName());
                tvOperateSupplierPhone.setText("手机号：" + StringUtils.getNullOrString(bean.getMobilePhone()));
                tvOperateSupplierPeople.setText("联系人：" + StringUtils.getNullOrString(bean.getContactor()));
            }
        };

        // Subscribed on the io scheduler and observed on the main thread, so the callback can
        // update views.
        RetrofitUtil.getInstance().getApiService().queryOperateOneKeyWarehouseDMSSupplierInfo()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateDMSSupplierInfoObserver);
    }

    /**
     * 获取ERP商品信息数据
     */
    private void setErpGoodsData() {
        mMap = new HashMap<>();
        mMap.put("type", mType);
        mMap.put("supplierCode", StringUtils.getNullOrString(mSupplierCode));

        // Every outcome, whether success, error or failure, dismisses the progress dialog.
        mOperateErpGoodsObserver = new BaseObserver<List<OperateProcureSelectGoodsBean.ItemsBean>>(this, false) {
            @Override
            public void onSuccess(List<OperateProcureSelectGoodsBean.ItemsBean> operateGoodsBeans) {
                cancelProgressDialog();
                // Replaces all rows at once, then the totals are recomputed from the new list.
                mPartsMallOrderOneKeyWarehouseAdapter.setNewData(operateGoodsBeans);
                setBottomTotal();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                cancelProgressDialog();
            }

            @Override
            public void onFailure(String failure) {
                super.onFailure(failure);
                cancelProgressDialog();
            }
        };

        RetrofitUtil.getInstance().getApiService().queryOperateOneKeyWarehouseErpGoods(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateErpGoodsObserver);
    }

    /**
     * 添加入库单
     */
    private void setAddOrderData() {
        // Builds the submit body from the current view texts and adapter rows. The header ids come
        // from the supplier info callback and are null if it has not succeeded yet.
        mMap = new HashMap<>();
        mMap.put("erpId", ShareUtils.getErpId());
        mMap.put("erpPurchaseID", mErpSupplierId);  //erp供应商id
        mMap.put("supplierId", mSupplierId);    //dms供应商id
        mMap.put("erpPurchaseCode", mSupplierCode);
        mMap.put("supplierCode", mSupplierCode);
        mMap.put("logisticsCorp", etProcureOrderLogisticsCompany.getText().toString());
        // Only the tax rate goes through getNullOrString; the other edit texts are sent raw and
        // may be empty strings.
        mMap.put("taxRate", StringUtils.getNullOrString(etProcureOrderTaxRate.getText().toString()));
        mMap.put("invoiceCode", etProcureOrderInvoiceNumber.getText().toString());
        mMap.put("supplierName", tvOperateSupplierName.getText().toString());
        mMap.put("buyName", tvProcureOrderName.getText().toString());
        // The one picked time is sent both as the stock-in time and as the purchase time.
        mMap.put("inventoryTime", tvProcureOrderTime.getText().toString());
        mMap.put("purchaseTime", tvProcureOrderTime.getText().toString());
        // Every row, including its linked goods id and chosen warehouse, is sent as one JSON
        // string of the adapter list.
        mMap.put("purchaseDetail", new Gson().toJson(mPartsMallOrderOneKeyWarehouseAdapter.getData()));
        mMap.put("comment", etProcureOrderRemark.getText().toString());
        mMap.put("logisticsMoney", etProcureOrderFreight.getText().toString());
        mMap.put("purchaseType", StringUtils.isEmpty(purchaseType) ? "3" : purchaseType);    //为空时默认3
        mAddProcureOrderObserver = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object o) {
                // The response object's string form is taken as the new document's id and passed
                // on to the details screen.
                setSaveDialog(o.toString());
            }
        };

        RetrofitUtil.getInstance().getApiService().queryOperateOneKeyWarehouse(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mAddProcureOrderObserver);

    }

    /**
     * 获取采购人数据
     */
    private void setProcureNameData() {
        // Builds the wheel list with "请选择" at index 0 followed by the names, so wheel position p
        // matches data index p - 1.
        mProcureNameObserver = new BaseObserver<List<OperateProcureNameBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateProcureNameBean> data) {
                mProcureNameWheelList.clear();
                if (data.size() > 0) {
                    mProcureNameWheelList.add("请选择");
                    for (int i = 0; i < data.size(); i++) {
                        mProcureNameWheelList.add(data.get(i).getName());
                    }
                }

                // An empty server list leaves the wheel list empty, so only a toast is shown and
                // no picker opens.
                if (mProcureNameWheelList.size() == 0) {
                    ToastUtils.showShort("暂无采购人");
                    return;
                }
                new BottomWheelView(PartsMallOrderOneKeyWarehouseActivity.this, tvProcureOrderName, imgProcureOrderName, mProcureNameWheelList, mProcureNameIndex).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void ok(String value, int position) {
                        // Example: data [A, B] gives the wheel [请选择, A, B]. Picking position 2
                        // shows B and stores the id of data.get(1); picking 0 clears both the name
                        // and the id.
                        if (value.equals("请选择")) {
                            tvProcureOrderName.setText("");
                            mProcureNameId = "";
                        } else {
                            tvProcureOrderName.setText(value);
                            mProcureNameId = data.get(position - 1).getID();
                        }
                        // Remembered so the next picker opens at the same entry.
                        mProcureNameIndex = position;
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
     * 获取仓库数据
     */
    private void setProcureWarehouseData(int position) {
        // Opens a warehouse wheel for the row at position. The row index is captured by the
        // callback, so the pick goes to the row that was tapped.
        mProcureWarehouseObserver = new BaseObserver<List<OperateProcureWarehouseBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateProcureWarehouseBean> data) {
                // There is no placeholder here, so wheel position maps directly to data index.
                mProcureWarehouseWheelList.clear();
                if (data.size() > 0) {
                    for (int i = 0; i < data.size(); i++) {
                        mProcureWarehouseWheelList.add(data.get(i).getStorageName());
                    }
                }

                if (mProcureWarehouseWheelList.size() == 0) {
                    ToastUtils.showShort("暂无仓库");
                    return;
                }
                // null is passed where the buyer picker passes a text view; the choice is shown by
                // changing the row's data and redrawing only that item.
                new BottomWheelView(PartsMallOrderOneKeyWarehouseActivity.this, null, imgProcureOrderName, mProcureWarehouseWheelList, mProcureWarehouseIndex).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String value, int position2) {
                        mProcureWarehouseId = data.get(position2).getId();
                        mPartsMallOrderOneKeyWarehouseAdapter.getData().get(position).setStorageName(value);
                        mPartsMallOrderOneKeyWarehouseAdapter.getData().get(position).setStorageId(mProcureWarehouseId);
                        mPartsMallOrderOneKeyWarehouseAdapter.notifyItemChanged(position);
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
     * 时间选择器（年 - 月 - 日  时 : 分 : 秒）
     *
     * @param textView  显示文本
     * @param imageView 状态图标
     */
    private void setTime(final TextView textView, final ImageView imageView) {
        Calendar startDate = Calendar.getInstance();
        // The picker allows dates from 1 October 1949 up to now.
        startDate.set(1949, Calendar.OCTOBER, 1);
        // The end of the range and the default selection are both the current moment, so future
        // times cannot be picked.
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(TimeUtils.getNowDate());
        TimePickerView tv_time = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @SuppressLint("SimpleDateFormat")
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Uses the same pattern as getExtras.
                        textView.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date));
                    }
                }).setType(new boolean[]{true, true, true, true, true, true})// 类型（年、月、日、时、分、秒）
                .setTitleText("选择时间").setTitleColor(getResources().getColor(R.color.blue))
                .setLabel("年", "月", "日", "时", "分", "秒").isDialog(false)
                .setRangDate(startDate, endDate)// 起始、终止日期
                .setDate(endDate)   //默认当前时间
                .build();
        tv_time.show();
        // Resets the arrow that the time click rotated to 180.
        tv_time.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                imageView.setRotation(0);
            }
        });
    }


    /**
     * 底部合计总金额
     */
    @SuppressLint("SetTextI18n")
    private void setBottomTotal() {

        // All three totals restart from zero, so repeated calls do not add up.
        receivableTotal = "0.00";
        goodsReceivableTotal = 0.0;
        goodsTotal = 0;
        for (int i = 0; i < mPartsMallOrderOneKeyWarehouseAdapter.getData().size(); i++) {
            // An empty count counts as zero. goodsTotal is an int, so the compound += truncates
            // after each add: counts "2" then "1.5" give (int)(0+2)=2, then (int)(2+1.5)=3.
            goodsTotal += Double.parseDouble(StringUtils.isEmpty(mPartsMallOrderOneKeyWarehouseAdapter.getData().get(i).getCount()) ? "0.00" : mPartsMallOrderOneKeyWarehouseAdapter.getData().get(i).getCount());
            // The cost price is parsed directly and must be numeric. With cost "10" and count "2",
            // then cost "4" and count "1.5", the sum is 20 + 6 = 26.0.
            goodsReceivableTotal += Double.parseDouble(mPartsMallOrderOneKeyWarehouseAdapter.getData().get(i).getCostPriceX()) * Double.parseDouble(StringUtils.isEmpty(mPartsMallOrderOneKeyWarehouseAdapter.getData().get(i).getCount()) ? "0.00" : mPartsMallOrderOneKeyWarehouseAdapter.getData().get(i).getCount());
        }
        DecimalFormat df = new DecimalFormat("#.00");
        df.setRoundingMode(RoundingMode.HALF_UP);
        // receivableTotal must come back as a parsable number, because the next step parses it
        // again.
        receivableTotal = CommonUtils.getDecimalFormat(goodsReceivableTotal);
        DecimalFormat unCollectedMoney = new DecimalFormat("0.00");
        // The "0.00" pattern gives two decimals and a leading zero, so 26.0 displays as "26.00".
        unCollectedTotal = unCollectedMoney.format(Double.parseDouble(receivableTotal));
        tvCountAmount.setText("¥ " + unCollectedTotal);
        tvCountTotal.setText("总数量 " + goodsTotal + "");
    }

    /**
     * 点击入库弹窗提示
     */
    private void setSaveDialog(final String orderId) {
        // The dialog is not cancelable, so the user must choose one of its two buttons.
        final MyMessageDialog myDialog = new MyMessageDialog(this);
        myDialog.setTitleGone(false);
        myDialog.setLogoGone(true);
        myDialog.setCancelable(false);
        myDialog.setMessage("入库成功");
        myDialog.setYesOnclickListener("单据详情", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                // Opens the new document's details and closes this screen.
                Intent intent = new Intent(PartsMallOrderOneKeyWarehouseActivity.this, OperateProcureAddOrderDetailsActivity.class);
                intent.putExtra("orderId", orderId);
                startActivity(intent);
                myDialog.dismiss();
                finish();
            }
        });
        myDialog.setNoOnclickListener("返回首页", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                myDialog.dismiss();
                // Clears every activity in the stack, then opens the main operate screen.
                ActivityUtils.finishAllActivities();
                startActivity(new Intent(PartsMallOrderOneKeyWarehouseActivity.this, OperateMainActivity.class));
            }
        });
        myDialog.show();
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Toggles the extra purchase fields. Collapsed shows the arrow turned 180 and "展开更多";
        // expanded shows it at 0 and "收起".
        layoutProcureOrderShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that come in quick succession are ignored here and in the other click
                // handlers.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }

                if (layoutProcureOrderMore.getVisibility() == View.VISIBLE) {
                    layoutProcureOrderMore.setVisibility(View.GONE);
                    imgProcureOrderShow.setRotation(180f);
                    tvProcureOrderShow.setText("展开更多");
                } else {
                    layoutProcureOrderMore.setVisibility(View.VISIBLE);
                    imgProcureOrderShow.setRotation(0f);
                    tvProcureOrderShow.setText("收起");
                }
            }
        });
        tvProcureOrderTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }

                // The arrow flips while the picker is open, and setTime's dismiss listener turns
                // it back.
                imgProcureOrderTime.setRotation(180f);
                setTime(tvProcureOrderTime, imgProcureOrderTime);
            }
        });
        tvProcureOrderName.setOnClickListener(v -> {
        });
        //ITEM点击事件
        mPartsMallOrderOneKeyWarehouseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Dispatches on the tapped child view's id. The listener sits on the adapter
                // created in initData, so setListener must run after initData.
                switch (view.getId()) {
                    case R.id.item_tv_oneKey_warehouse_builder:    //选择仓库
                        // Sets the warehouse for the tapped row only.
                        setProcureWarehouseData(position);
                        break;
                    case R.id.item_tv_oneKey_warehouse_isDMS:   //是否已DMS挂靠
                        // The row is remembered for the result and stamped with the supplier id
                        // and name. It is then passed whole to the selection screen with input
                        // type 1.
                        mErpGoodsPosition = position;
                        mPartsMallOrderOneKeyWarehouseAdapter.getData().get(position).setSupplierId(mSupplierId);
                        mPartsMallOrderOneKeyWarehouseAdapter.getData().get(position).setSupplierName(tvOperateSupplierName.getText().toString());
                        mIntent = new Intent(PartsMallOrderOneKeyWarehouseActivity.this, OperateProcureSelectGoodsActivity.class);
                        mIntent.putExtra("mInputType", 1);
                        mIntent.putExtra("oneKeyData", (Serializable) mPartsMallOrderOneKeyWarehouseAdapter.getData().get(position));
                        // Request code 0. onActivityResult does not check it and reacts only to
                        // result code 300.
                        startActivityForResult(mIntent, 0);
                        break;
                }
            }
        });
        tvCountSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }

                // Rows are checked in order, and the first failing row decides the message. A
                // missing goods link is reported before a missing warehouse. An empty list passes
                // and is submitted.
                for (OperateProcureSelectGoodsBean.ItemsBean bean : mPartsMallOrderOneKeyWarehouseAdapter.getData()) {
                    if (bean.getId() == null || bean.getId().equals("")) {
                        showTextDialog("您有未关联DMS商品,请关联");
                        return;
                    }
                    if (bean.getStorageName() == null || bean.getStorageName().equals("")) {
                        showTextDialog("您有商品未选仓库,请选择仓库");
                        return;
                    }
                }

                setAddOrderData();
            }
        });
    }

    //添加完商品返回数据
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 300 is handled; any other result leaves the row unchanged.
        if (resultCode == 300) {
            List<OperateProcureSelectGoodsBean.ItemsBean> items = (List<OperateProcureSelectGoodsBean.ItemsBean>) data.getSerializableExtra("goods_data");
            // An empty or absent list leaves the row unchanged.
            if (items == null || items.isEmpty()) {
                return;
            }
            // Only the first returned item is used. Its id, brand, name, codes and spec replace
            // those of the row at mErpGoodsPosition, and only that row is redrawn.
            mPartsMallOrderOneKeyWarehouseAdapter.getData().get(mErpGoodsPosition).setId(items.get(0).getId());
            mPartsMallOrderOneKeyWarehouseAdapter.getData().get(mErpGoodsPosition).setBrandId(items.get(0).getBrandId());
            mPartsMallOrderOneKeyWarehouseAdapter.getData().get(mErpGoodsPosition).setBrandName(items.get(0).getBrandName());
            mPartsMallOrderOneKeyWarehouseAdapter.getData().get(mErpGoodsPosition).setGoodsName(items.get(0).getGoodsName());
            mPartsMallOrderOneKeyWarehouseAdapter.getData().get(mErpGoodsPosition).setGoodsCode(items.get(0).getGoodsCode());
            mPartsMallOrderOneKeyWarehouseAdapter.getData().get(mErpGoodsPosition).setFactoryCode(items.get(0).getFactoryCode());
            mPartsMallOrderOneKeyWarehouseAdapter.getData().get(mErpGoodsPosition).setSpec(items.get(0).getSpec());
            mPartsMallOrderOneKeyWarehouseAdapter.notifyItemChanged(mErpGoodsPosition);
        }
    }

    //接收订阅发送数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setEventBus(List<OperateProcureSelectGoodsBean.ItemsBean> goods) {
        // Does the same copy as onActivityResult, for lists delivered over EventBus on the main
        // thread. Any posted list of this type changes the row at mErpGoodsPosition.
        if (goods == null || goods.isEmpty()) {
            return;
        }
        mPartsMallOrderOneKeyWarehouseAdapter.getData().get(mErpGoodsPosition).setId(goods.get(0).getId());
        mPartsMallOrderOneKeyWarehouseAdapter.getData().get(mErpGoodsPosition).setBrandId(goods.get(0).getBrandId());
        mPartsMallOrderOneKeyWarehouseAdapter.getData().get(mErpGoodsPosition).setBrandName(goods.get(0).getBrandName());
        mPartsMallOrderOneKeyWarehouseAdapter.getData().get(mErpGoodsPosition).setGoodsName(goods.get(0).getGoodsName());
        mPartsMallOrderOneKeyWarehouseAdapter.getData().get(mErpGoodsPosition).setGoodsCode(goods.get(0).getGoodsCode());
        mPartsMallOrderOneKeyWarehouseAdapter.getData().get(mErpGoodsPosition).setFactoryCode(goods.get(0).getFactoryCode());
        mPartsMallOrderOneKeyWarehouseAdapter.getData().get(mErpGoodsPosition).setSpec(goods.get(0).getSpec());
        mPartsMallOrderOneKeyWarehouseAdapter.notifyItemChanged(mErpGoodsPosition);
    }

    @Override
    protected void onDestroy() {
        // After the base teardown, the subscriber is removed so no further events reach this
        // screen.
        super.onDestroy();
        //解除注册
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


}
