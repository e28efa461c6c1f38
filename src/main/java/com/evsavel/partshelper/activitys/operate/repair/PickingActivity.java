/*
 * Drives the repair parts-picking screen for one work order taken from the launching intent.
 * initData stamps the current time, then loads the order's outstanding goods into mGoodsList and
 * the adapter. For each row the user sets a quantity and a warehouse, and choosing a warehouse
 * chains a location lookup and then a stock lookup that update that row. The picking person and
 * time come from wheel and time-picker dialogs, and the person and warehouse lists are fetched
 * once and then reused from fields. pickingConfirm sends the order id, person id, remark, time and
 * the whole goods list as JSON, then closes the screen on success or lists the goods short of
 * stock.
 */
package com.evsavel.partshelper.activitys.operate.repair;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.OperateRepairPickingAdapter;
import com.evsavel.partshelper.bean.BuilderPickBean;
import com.evsavel.partshelper.bean.OperateProcureSelectGoodsBean;
import com.evsavel.partshelper.bean.OperateWorkOrderDetailsBean;
import com.evsavel.partshelper.bean.PickingDetailsBean;
import com.evsavel.partshelper.bean.PickingPersonBean;
import com.evsavel.partshelper.bean.operate.OperateRepairPickStockObject;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.qwj.dialog.StockErrorHintDialog;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.AmountDialog;
import com.evsavel.partshelper.views.BottomWheelView;
import com.evsavel.partshelper.views.MyTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description 维修领料
 */
public class PickingActivity extends BaseActivity {
    /**
     * Used both as an intent category and as the name of the serializable extra; getExtras reads
     * the work order only when both are present.
     */
    public static final String ACTION_PICKING_VALUE = "action_picking_value";

    /**
     * These views are filled in by PickingActivity_ViewBinding when ButterKnife.bind runs in
     * onCreate, and set back to null by unbind in onDestroy.
     */
    RecyclerView recyclerViewGoods;
    ImageView imgPerson;
    LinearLayout layoutGoodsBottom;
    EditText etRemark;
    TextView tvTime;
    MyTitleBar myTitleBar;
    TextView tvRepairOrderDetailsGoodsShow;

    private OperateRepairPickingAdapter mOperateRepairOrderDetailsGoodsAdapter;

    private Unbinder unbinder;
    /**
     * Work order passed in by the caller. Its bill sheet id is the sheetID for the goods query and
     * the bizID for the submit; while it is null, initData does nothing.
     */
    private OperateWorkOrderDetailsBean mData;
    /**
     * Same list object the adapter shows, so quantity, warehouse, location and stock edits made on
     * the rows are what pickingConfirm serializes.
     */
    private List<PickingDetailsBean> mGoodsList;
    /**
     * Picking persons cached after the first successful fetch; later taps reuse them without a
     * request.
     */
    private List<PickingPersonBean> psersonList;
    /**
     * Set only from the person wheel's OK callback; pickingConfirm refuses to submit while it is
     * null or empty.
     */
    private String pickingPersonId;
    /**
     * Warehouse list cached like psersonList and shared by every row's warehouse choice.
     */
    private List<BuilderPickBean> storageList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views bound before super.onCreate runs, so the bound fields
        // exist for anything the base class does during its onCreate.
        setContentView(R.layout.activity_batch_setting);
        unbinder = ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        // The caller must add ACTION_PICKING_VALUE as an intent category as well as put the work
        // order under that key; otherwise mData stays null.
        if (getIntent() != null &&
                getIntent().hasCategory(ACTION_PICKING_VALUE) &&
                getIntent().getSerializableExtra(ACTION_PICKING_VALUE) != null &&
                getIntent().getSerializableExtra(ACTION_PICKING_VALUE) instanceof OperateWorkOrderDetailsBean) {
            mData = (OperateWorkOrderDetailsBean) getIntent().getSerializableExtra(ACTION_PICKING_VALUE);
        }
    }

    @Override
    protected void initData() {
        if (mData == null) {
            return;
        }
        // Pre-fills the time in yyyy-MM-dd HH:mm:ss form, the same pattern the picker writes, so
        // the user can confirm without opening the picker.
        tvTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis())));
        changeTextColorByName(tvTime);

        BaseObserver observer = new BaseObserver<List<PickingDetailsBean>>(context, false) {
            @Override
            public void onSuccess(List<PickingDetailsBean> bean) {
                // An empty list means nothing is left to pick. It still goes to setGoodsData, so
                // the empty-goods text replaces the bottom layout.
                if (bean.isEmpty()) ToastUtils.showShort("您已全部领料完成");
                setGoodsData(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        };
        ArrayMap<String, Object> objectObjectArrayMap = new ArrayMap<>();
        objectObjectArrayMap.put("sheetID", mData.getBillSheet().getId());
        // The request runs on the io scheduler and the result arrives on the main thread, because
        // onSuccess touches views.
        RetrofitUtil.getInstance().getApiService().queryGoodsListPick(objectObjectArrayMap)
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(observer);
    }

    @Override
    protected void setListener() {
        myTitleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void onClick(View view) {
        // Drops a quick second tap on top of ButterKnife's debouncing listener, so a double tap
        // does not start a second submit or open a second dialog.
        if (NoDoubleClickUtils.isDoubleClick()) return;

        switch (view.getId()) {
            case R.id.tv_picking_confirm:
                pickingConfirm();
                break;
            case R.id.select_picking_person:
                queryPersons(view);
                break;
            case R.id.tv_select_picking_time:
                showPickingTime(view);
                break;
        }
    }

    /**
     * 领料确定
     */
    private void pickingConfirm() {
        // Checks run in order, person then time. Each failure shows a toast and returns before any
        // request is made.
        if (pickingPersonId == null || pickingPersonId.isEmpty()) {
            ToastUtils.showShort("请选择领料人");
            return;
        }
        // The time is read back from the text view, so it is whatever the initial stamp or the
        // picker last wrote; when selectDefalutStr returns true for it, the submit stops.
        String time = tvTime.getText().toString().trim();
        if (selectDefalutStr(time)) {
            ToastUtils.showShort("请选择时间");
            return;
        }
        BaseObserver observer = new BaseObserver<OperateRepairPickStockObject>(context, true) {
            @Override
            public void onSuccess(OperateRepairPickStockObject bean) {
                // When the server flags a quantity error, the screen stays open and
                // StockErrorHintDialog lists the returned goods, so the user can change amounts
                // and confirm again; only a result without that flag closes the screen.
                if (bean.isQtyErr()) {
                    new StockErrorHintDialog(PickingActivity.this, bean.getGoodsList());
                } else {
                    ToastUtils.showShort("领料成功");
                    finish();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.d("test", String.valueOf(e.getMessage()));
            }
        };
        ArrayMap<String, Object> objectObjectArrayMap = new ArrayMap<>();
        objectObjectArrayMap.put("bizID", mData.getBillSheet().getId());
        objectObjectArrayMap.put("RelevanPerson", pickingPersonId);
        objectObjectArrayMap.put("comment", etRemark.getText().toString().trim());
        objectObjectArrayMap.put("time", time);
        // The whole goods list goes as one JSON string, carrying each row's pickqty, storage and
        // location as edited on this screen.
        objectObjectArrayMap.put("pickList", new Gson().toJson(mGoodsList));
        RetrofitUtil.getInstance().getApiService().pickGoods(objectObjectArrayMap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(observer);
    }

    /**
     * 展示领料时间
     *
     * @param view
     */
    private void showPickingTime(View view) {
        TextView currentView = (TextView) view;
        // All six setType flags are true, so the picker offers year through second, which matches
        // the seconds in the text format.
        new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                currentView.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date));
                changeTextColorByName(currentView);
            }
        }).setType(new boolean[]{true, true, true, true, true, true})
                .setTitleText("选择时间")
                .setTitleColor(getResources().getColor(R.color.blue))
                .setLabel("年", "月", "日", "时", "分", "秒").isDialog(false).build().show();

    }

    /**
     * 查询领料人
     */
    private void queryPersons(View view) {
        // Runs only on the first tap, while psersonList is still null. It caches the result and
        // opens the person wheel over it.
        BaseObserver observer = new BaseObserver<List<PickingPersonBean>>(PickingActivity.this, false) {
            @Override
            public void onSuccess(List<PickingPersonBean> bean) {
                psersonList = bean;
                if (view instanceof TextView) {
                    BottomWheelView mBottomWheelView = new BottomWheelView(context, (TextView) view, imgPerson, bean, 0, 1);
                    mBottomWheelView.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                        @Override
                        public void ok(String s, int idx) {
                            ((TextView) view).setText(s);
                            // idx indexes the same list the wheel was built from, so the stored id
                            // belongs to the name shown in s.
                            pickingPersonId = bean.get(idx).getID();
                            changeTextColorByName((TextView) view);
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        };
        // Both branches open a wheel over the same list, fetched or cached; the person id changes
        // only when the user presses OK.
        if (psersonList == null) {
            RetrofitUtil.getInstance().getApiService().queryPickUserList()
                    .observeOn(AndroidSchedulers.mainThread())
                    .unsubscribeOn(Schedulers.io()).subscribeOn(Schedulers.io())
                    .subscribe(observer);
        } else {
            BottomWheelView mBottomWheelView = new BottomWheelView(context, (TextView) view, imgPerson, psersonList, 0, 1);
            mBottomWheelView.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                @Override
                public void ok(String s, int idx) {
                    ((TextView) view).setText(s);
                    pickingPersonId = psersonList.get(idx).getID();
                    changeTextColorByName((TextView) view);
                }
            });
        }
    }

    /**
     * Greys the text when it is blank or equals the 请输入 prompt, and uses the darker colour
     * otherwise, so a chosen value looks filled in.
     */
    private void changeTextColorByName(TextView textView) {
        if (textView != null) {
            if (TextUtils.isEmpty(textView.getText().toString().trim()) |
                    TextUtils.equals("请输入", textView.getText().toString().trim())) {
                textView.setTextColor(getResources().getColor(R.color.black999));
            } else {
                textView.setTextColor(getResources().getColor(R.color.black333));

            }
        }
    }

    /**
     * Builds a fresh adapter over the list and wires its callbacks, so the adapter and mGoodsList
     * share one list.
     */
    private void setGoodsData(List<PickingDetailsBean> bean) {
        mGoodsList = bean;
        recyclerViewGoods.setLayoutManager(new LinearLayoutManager(this));
        mOperateRepairOrderDetailsGoodsAdapter = new OperateRepairPickingAdapter(R.layout.item_operate_repair_picking, mGoodsList);
        recyclerViewGoods.setAdapter(mOperateRepairOrderDetailsGoodsAdapter);

        // An empty list hides the bottom layout and shows the empty-goods text; any goods show the
        // bottom layout instead.
        if (mGoodsList.size() == 0) {
            layoutGoodsBottom.setVisibility(View.GONE);
            tvRepairOrderDetailsGoodsShow.setVisibility(View.VISIBLE);
        } else {
            layoutGoodsBottom.setVisibility(View.VISIBLE);
            tvRepairOrderDetailsGoodsShow.setVisibility(View.GONE);
        }
        mOperateRepairOrderDetailsGoodsAdapter.setOnBuilderClickListener(new OperateRepairPickingAdapter.OnBuilderClickListener() {
            @Override
            public void onBuilderClick(int pos) {
                queryStorage(pos);
            }
        });

        mOperateRepairOrderDetailsGoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.et_picking_result) {
                    // Opens the amount dialog primed with the row's current pickqty, as formatted
                    // by CommonUtils.getNumber.
                    new AmountDialog(PickingActivity.this,
                            CommonUtils.getNumber("" + mOperateRepairOrderDetailsGoodsAdapter.getItem(position).getPickqty()))
                            .setAmount(new AmountDialog.AmountInterface() {
                                @Override
                                public void setAmount(String quantity) {
                                    // The picked quantity is capped at saleQty. For example, with
                                    // saleQty 3 an entry of 5 stores 3. quantity must parse as a
                                    // double.
                                    if (Double.parseDouble(quantity) > mOperateRepairOrderDetailsGoodsAdapter.getData().get(position).getSaleQty()) {
                                        mOperateRepairOrderDetailsGoodsAdapter.getData().get(position).
                                                setPickqty(mOperateRepairOrderDetailsGoodsAdapter.getItem(position).getSaleQty());
                                    }else {
                                        mOperateRepairOrderDetailsGoodsAdapter.getData().get(position).setPickqty(Double.parseDouble(quantity));

                                    }

                                    // Redraws every row so that each field shows the stored
                                    // quantity, which may have been capped.
                                    mOperateRepairOrderDetailsGoodsAdapter.notifyDataSetChanged();
                                }
                            });
                }
            }
        });

    }


    /**
     * 查询仓库
     *
     * @param position
     */
    private void queryStorage(final int position) {
        // Opens the warehouse wheel for position, fetching the list only on the first use and
        // reusing storageList after that.
        BaseObserver observer = new BaseObserver<List<BuilderPickBean>>(context, false) {
            @Override
            public void onSuccess(List<BuilderPickBean> bean) {
                storageList = bean;
                showWarehouseDialog(storageList, position);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        };
        if (storageList == null) {
            RetrofitUtil.getInstance().getApiService().queryStorageList()
                    .observeOn(AndroidSchedulers.mainThread())
                    .unsubscribeOn(Schedulers.io()).subscribeOn(Schedulers.io())
                    .subscribe(observer);
        } else {
            showWarehouseDialog(storageList, position);
        }
    }

    /**
     * 选择仓库后选择进行请求
     *
     * @param storageList
     * @param position
     */
    public void showWarehouseDialog(final List<BuilderPickBean> storageList, final int position) {


        // Unlike the person wheel, this one is built with a null text view; the choice is applied
        // only through the OK callback below.
        BottomWheelView mBottomWheelView = new BottomWheelView(context, null, imgPerson, storageList, 0, 1);
        mBottomWheelView.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
            @Override
            public void ok(String s, int i) {
                // Writes the warehouse id and name into the row first, because the location and
                // stock lookups read that id. For example, choosing wheel index 1 copies
                // storageList.get(1)'s id and name into the row before any request.
                PickingDetailsBean item = mGoodsList.get(position);
                item.setStorageID(storageList.get(i).getId());
                item.setStorageName(storageList.get(i).getStorageName());
                changeLocation(item, position);

            }
        });
    }

    /**
     * Queries stock for the row's goods in its chosen warehouse. It runs after changeLocation
     * finishes, whether the location query succeeded or failed.
     */
    private void changeStock(final PickingDetailsBean item, final int position) {
        //查询库存
        Map<String, Object> params = new HashMap<>();
        params.put("storageID", item.getStorageID());
        params.put("goodsId", item.getGoodsID());
        BaseObserver stockObserver = new BaseObserver<String>(this, true) {
            @Override
            public void onSuccess(String s) {
                // Stock comes back as a string and is parsed to a double; an empty reply stores
                // 0.0, so the row shows zero.
                if (!StringUtils.isEmpty(s)) {
                    item.setQty(Double.parseDouble(s));
                } else {
                    item.setQty(0.0);
                }
                // Redraws only this row; position is the index captured when the warehouse was
                // chosen.
                mOperateRepairOrderDetailsGoodsAdapter.notifyItemChanged(position);
            }

            @Override
            protected void onFail(String msg) {
                super.onFail(msg);
            }
        };

        RetrofitUtil.getInstance().getApiService().getGoodsStockByIds(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(stockObserver);
    }

    private void changeLocation(final PickingDetailsBean item, final int position) {
        //查询库位
        Map<String, Object> params = new HashMap<>();
        params.put("storageID", item.getStorageID());
        // This endpoint takes the key goodsIds, while the stock query uses goodsId.
        params.put("goodsIds", item.getGoodsID());
        BaseObserver locationObserver = new BaseObserver<List<OperateProcureSelectGoodsBean.ItemsBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateProcureSelectGoodsBean.ItemsBean> itemsBeans) {
                // Takes the first location returned. With none, the location and its id are
                // blanked, so no value from a previously chosen warehouse remains.
                if (itemsBeans == null || itemsBeans.size() == 0) {
                    item.setLocation("");
                    item.setLocationId("");
                } else {
                    item.setLocationId(itemsBeans.get(0).getLocationId());
                    item.setLocation(itemsBeans.get(0).getLocation());
                }
                changeStock(item, position);
            }

            // A failed location query also blanks the location and still moves on to the stock
            // query, so the stock figure refreshes for the new warehouse.
            @Override
            protected void onFail(String msg) {
                super.onFail(msg);
                item.setLocationId("");
                item.setLocation("");
                changeStock(item, position);
            }
        };
        RetrofitUtil.getInstance().getApiService().getGoodsLocationByIds(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(locationObserver);
    }

    @Override
    protected void onDestroy() {
        // Releases the ButterKnife bindings, which nulls the view fields and detaches the click
        // listeners, before the base onDestroy runs.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
