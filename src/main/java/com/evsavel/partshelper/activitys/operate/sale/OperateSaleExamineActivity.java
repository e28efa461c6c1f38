/*
 * Confirms material picking for a sale order. It loads the order's picking lines, lets the user
 * choose a picking person, a time and a storage for each line, plus a remark, and then submits the
 * whole list. getExtras has to supply mData before initData runs, because both the load in
 * setPickingData and the submit in pickingConfirm read the sheet id from it. The storage list and
 * the person list are fetched once, kept in fields and reused by later pickers. Choosing a storage
 * changes the line inside mGoodsList and starts a location lookup, whose result is written back
 * into that same line before the adapter is refreshed.
 */
package com.evsavel.partshelper.activitys.operate.sale;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.OperateSalePickingAdapter;
import com.evsavel.partshelper.bean.BuilderPickBean;
import com.evsavel.partshelper.bean.OperateProcureSelectGoodsBean;
import com.evsavel.partshelper.bean.OperateWorkOrderDetailsBean;
import com.evsavel.partshelper.bean.PickingDetailsBean;
import com.evsavel.partshelper.bean.PickingPersonBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.views.BottomWheelView;
import com.evsavel.partshelper.views.MyTitleBar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OperateSaleExamineActivity extends BaseActivity {
    /**
     * The view fields below are filled by ButterKnife.bind in onCreate and are null until then.
     */
    MyTitleBar titleBar;
    TextView tvSelectPickingSalePerson;
    ImageView imgSelectPersonIng;
    TextView tvSelectPickingSaleTime;
    TextView tvRepairOrderDetailsGoodsShow;
    RecyclerView recyclerViewGoods;
    ImageView imgRepairOrderDetailsGoods;
    LinearLayout layoutGoodsBottom;
    LinearLayout layoutGoodsTop;
    EditText etInputSaleRemark;
    TextView tvPickingSalConfirm;
    NestedScrollView nsView;
    private Intent intent;
    /**
     * Order passed in by the caller. Its bill sheet id identifies the order both when loading
     * lines and when submitting.
     */
    private OperateWorkOrderDetailsBean mData;
    /**
     * The lines shown by the adapter. The adapter is built over this same list, so changes to its
     * beans appear after a notify call.
     */
    private List<PickingDetailsBean> mGoodsList;
    private OperateSalePickingAdapter mOperateSaleOrderDetailsGoodsAdapter;
    /**
     * Cached person list. Null means it has not been fetched yet, and queryPersons checks that
     * before deciding whether to call the server.
     */
    private List<PickingPersonBean> psersonList;
    /**
     * Set only when a person is chosen in the wheel. pickingConfirm refuses to submit while it is
     * null or empty.
     */
    private String pickingPersonId;
    /**
     * Request parameters, rebuilt from scratch by each method that uses it, so no key carries over
     * from one request to the next.
     */
    private ArrayMap<String, Object> map;
    /**
     * Cached storage list, shared by every line's storage picker once the first fetch succeeds.
     */
    private List<BuilderPickBean> storageList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before binding, and binding must finish before initData and
        // setListener read the view fields.
        setContentView(R.layout.activity_operate_sale_examine);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        intent = getIntent();
        // The key is "date" even though the value is the order bean. If the extra is absent, mData
        // stays null and every later read of its sheet id fails.
        mData = (OperateWorkOrderDetailsBean) intent.getSerializableExtra("date");
    }

    @Override
    protected void initData() {
        // Pre-fills the current time in the same pattern the time picker writes, so a user who
        // never opens the picker still sends a time string of that form.
        tvSelectPickingSaleTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new Date(System.currentTimeMillis())));//显示当前时间
        setPickingData();
    }

    private void setPickingData() {
        map = new ArrayMap<>();
        map.put("sheetID", mData.getBillSheet().getId());
        // The callbacks run on the main thread because observeOn(mainThread) comes before
        // subscribe, and setGoodsData touches views.
        BaseObserver<List<PickingDetailsBean>> o = new BaseObserver<List<PickingDetailsBean>>(context, false) {
            @Override
            public void onSuccess(final List<PickingDetailsBean> list) {
                // An empty result only adds a toast. setGoodsData still runs, so the adapter is
                // set up and the empty-state text is shown.
                if (list.isEmpty()) {
                    ToastUtils.showShort("您已全部领料完成");
                }
                setGoodsData(list);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        };
        RetrofitUtil.getInstance().getApiService().queryGoodsListPick(map)
                .observeOn(AndroidSchedulers.mainThread())//主线程
                .unsubscribeOn(Schedulers.io())//取消事件分发
                .subscribeOn(Schedulers.io())//IO线程
                .subscribe(o);
    }

    private void setGoodsData(List<PickingDetailsBean> list) {
        mGoodsList = list;
        // A new layout manager and adapter are created on every call, which replaces anything set
        // earlier.
        recyclerViewGoods.setLayoutManager(new LinearLayoutManager(this));
        mOperateSaleOrderDetailsGoodsAdapter = new OperateSalePickingAdapter(R.layout.item_operate_sale_picking, mGoodsList);
        recyclerViewGoods.setAdapter(mOperateSaleOrderDetailsGoodsAdapter);
        // Example: an empty list hides the bottom layout and shows the placeholder text, while one
        // line or more reverses both.
        if (mGoodsList.size() == 0) {//没有配件集合隐藏底部合计费用的布局和显示无数据图
            layoutGoodsBottom.setVisibility(View.GONE);
            tvRepairOrderDetailsGoodsShow.setVisibility(View.VISIBLE);
        } else {//有配件显示底部合计费用布局并隐藏无数据图片
            layoutGoodsBottom.setVisibility(View.VISIBLE);
            tvRepairOrderDetailsGoodsShow.setVisibility(View.GONE);
        }
        // Each row's storage button reports its position, and that position later indexes both
        // mGoodsList and the adapter.
        mOperateSaleOrderDetailsGoodsAdapter.setOnBuilderClickListener(new OperateSalePickingAdapter.OnBuilderClickListener() {
            @Override
            public void onBuilderClick(final int position) {//查询仓库列表
                queryStorage(position);
            }
        });
    }

    /**
     * 查询仓库列表
     */
    private void queryStorage(final int position) {
        BaseObserver<List<BuilderPickBean>> o = new BaseObserver<List<BuilderPickBean>>(context, false) {
            @Override
            public void onSuccess(List<BuilderPickBean> list) {
                storageList = list;
                showStorageList(storageList, position);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        };
        // Only the first call reaches the server. Later calls reuse the cached list, so storages
        // added on the server after that are not seen until the activity is created again.
        if (storageList == null) {
            RetrofitUtil.getInstance().getApiService().queryStorageList()
                    .observeOn(AndroidSchedulers.mainThread())//主线程
                    .unsubscribeOn(Schedulers.io())//取消事件分发
                    .subscribeOn(Schedulers.io())//IO线程
                    .subscribe(o);
        } else {
            showStorageList(storageList, position);
        }
    }

    /**
     * 显示仓库列表
     */
    private void showStorageList(final List<BuilderPickBean> storageList, final int position) {
        // The wheel is given no target text view, so the choice appears only through the listener
        // below, which writes it into the line itself.
        new BottomWheelView(context, null, null, storageList, 0, 1)
                .setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String key, int selectPos) {
                        // The bean is changed in place inside mGoodsList, so the chosen storage id
                        // and name are what pickingConfirm later serializes.
                        PickingDetailsBean bean = mGoodsList.get(position);
                        bean.setStorageID(storageList.get(selectPos).getId());
                        bean.setStorageName(storageList.get(selectPos).getStorageName());
                        changeLocation(bean, position);
                    }
                });
    }

    /**
     * 更换仓库后,重新获取仓位列表
     */
    private void changeLocation(final PickingDetailsBean item, final int position) {
        // A local map that shadows the field, so a location lookup does not disturb the parameters
        // of any other request.
        Map<String, Object> map = new HashMap<>();
        map.put("storageID", item.getStorageID());
        // The key reads as plural, but only this one line's goods id is sent.
        map.put("goodsIds", item.getGoodsID());
        BaseObserver<List<OperateProcureSelectGoodsBean.ItemsBean>> o = new BaseObserver<List<OperateProcureSelectGoodsBean.ItemsBean>>(this,true) {
            @Override
            public void onSuccess(List<OperateProcureSelectGoodsBean.ItemsBean> list) {
                //这里由于仓库没选择位置,所以默认取仓位的第一条数据
                if (list != null && list.size() != 0) {
                    // When several locations come back, the first one in the list is used.
                    item.setLocationId(list.get(0).getLocationId());
                    item.setLocation(list.get(0).getLocation());
                } else {
                    // An empty or null result clears both location fields, so a location from the
                    // old storage does not stay on the line.
                    item.setLocation("");
                    item.setLocationId("");
                }
                // The success path refreshes every row, while the failure path below refreshes
                // only the row at position. Both show the same bean.
                mOperateSaleOrderDetailsGoodsAdapter.notifyDataSetChanged();
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                // On failure the location is cleared, but the storage set in showStorageList stays
                // on the line.
                item.setLocationId("");
                item.setLocation("");
                mOperateSaleOrderDetailsGoodsAdapter.notifyItemChanged(position);
            }
        };
        RetrofitUtil.getInstance().getApiService().getGoodsLocationByIds(map)
                .subscribeOn(Schedulers.io())//子线程访问（工作线程）
                .unsubscribeOn(Schedulers.io())//取消事件分发
                .observeOn(AndroidSchedulers.mainThread())//主线程操作（UI线程）
                .subscribe(o);
    }

    /**
     * 查询领料人列表
     */
    private void queryPersons() {
        BaseObserver<List<PickingPersonBean>> o = new BaseObserver<List<PickingPersonBean>>(this, false) {
            @Override
            public void onSuccess(final List<PickingPersonBean> datas) {
                // The list is cached before the wheel is built, so the next call skips the
                // request.
                psersonList=datas;
                BottomWheelView wheelView = new BottomWheelView(context, tvSelectPickingSalePerson, null, datas, 0, 1);
                wheelView.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String key, int selectPos) {
                        tvSelectPickingSalePerson.setText(key);
                        // The id is read by the selected index from the same list the wheel was
                        // built from, which keeps the shown name and the stored id in step.
                        pickingPersonId = datas.get(selectPos).getID();
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        };
        if (psersonList==null){
            RetrofitUtil.getInstance().getApiService().queryPickUserList()
                    .observeOn(AndroidSchedulers.mainThread())//主线程
                    .unsubscribeOn(Schedulers.io())//取消事件分发
                    .subscribeOn(Schedulers.io())//IO线程
                    .subscribe(o);
        }else {
            // Same picker as in the success path above, built from the cached list. Both branches
            // must stay alike so that the text and the id are set the same way.
            BottomWheelView wheelView = new BottomWheelView(context, tvSelectPickingSalePerson, null, psersonList, 0, 1);
            wheelView.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                @Override
                public void ok(String key, int selectPos) {
                    tvSelectPickingSalePerson.setText(key);
                    pickingPersonId = psersonList.get(selectPos).getID();
                }
            });
        }
    }

    /**
     * 选择领料时间
     */
    private void showPickingTime() {
        TimePickerView pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Same pattern as in initData, so the submitted time has one format whichever path
                // set it.
                tvSelectPickingSaleTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date));
            }
        })
                .setType(new boolean[]{true, true, true, true, true, true})// 默认全部显示
                .setTitleText("选择时间")
                .setTitleColor(getResources().getColor(R.color.blue))
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isDialog(false)
                .build();
        pvTime.show();
    }

    /**
     * 领料确认
     */
    private void pickingConfirm() {
        // Checks run in a fixed order of person, then time, then goods, and only the first failure
        // is reported.
        if (pickingPersonId == null || pickingPersonId.isEmpty()) {
            ToastUtils.showShort("请选择领料人");
            return;
        }
        String s = tvSelectPickingSaleTime.getText().toString().trim();
        // Whether the text still counts as unchosen is decided by selectDefalutStr. The pre-filled
        // current time is not rejected by this line alone.
        if (selectDefalutStr(s)) {
            ToastUtils.showShort("请选择时间");
            return;
        }
        // mGoodsList stays null until the first load succeeds, so a confirm before that point
        // returns without any message.
        if (mGoodsList == null) {
            return;
        }
        // Adds this round's pickqty to the running pickingQty on each bean before it is
        // serialized. For example, 3 already picked plus 2 now sends 5. The totals are set on a
        // copy, so the beans in mGoodsList keep their loaded values.
        List<PickingDetailsBean> pickList = new Gson().fromJson(new Gson().toJson(mGoodsList),
                new TypeToken<List<PickingDetailsBean>>() {}.getType());
        for (int i = 0; i < pickList.size(); i++) {
            pickList.get(i).setPickingQty(pickList.get(i).getPickingQty() + pickList.get(i).getPickqty());
        }
        BaseObserver<Object> observer = new BaseObserver<Object>(context, true) {
            @Override
            public void onSuccess(Object o) {
                // The screen closes only when the server accepts the request. An error keeps it
                // open with the user's choices still in place.
                ToastUtils.showShort("审核成功");
                finish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.d("test", String.valueOf(e.getMessage()));
            }
        };
        map = new ArrayMap<>();
        // The key names here, including their letter case, are the exact parameter names sent to
        // the server.
        map.put("bizID", mData.getBillSheet().getId());
        map.put("RelevanPerson", pickingPersonId);
        map.put("comment", etInputSaleRemark.getText().toString().trim());
        map.put("time", s);
        // The list is sent as one JSON string inside the map, not as separate fields.
        map.put("pickList", new Gson().toJson(pickList));
        RetrofitUtil.getInstance().getApiService().queryOperateSaleOrderExamine(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(observer);
    }

    @Override
    protected void setListener() {
        // The title bar's left area closes the screen without sending anything.
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvSelectPickingSalePerson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards the person picker so that quick repeated taps do not start several
                // requests or open several wheels.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                queryPersons();
            }
        });
        tvSelectPickingSaleTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same guard keeps repeated taps from opening more than one time picker.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                showPickingTime();
            }
        });
        // The double-click guard matters most here, because every accepted confirm sends another
        // request.
        tvPickingSalConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                pickingConfirm();
            }
        });
    }
}
