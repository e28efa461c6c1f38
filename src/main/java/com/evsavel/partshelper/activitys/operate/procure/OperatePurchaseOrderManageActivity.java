/*
 * Lists purchase orders ten per page, with pull-to-refresh, load-more, keyword search and status,
 * date and buyer filters. setProcureOrderData builds each query from the filter string fields, the
 * search box and mPage. It replaces the adapter's rows for page 1 and appends them for later
 * pages. onResume resets to page 1 and reloads; the filter dialog, the filter popup's OK button
 * and keyboard search call it directly to re-run the query. Opening an order records its row, and
 * onRestart re-fetches that one order by id and puts it back into the same row.
 */
package com.evsavel.partshelper.activitys.operate.procure;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.activitys.operate.carModel.OperateCarBrandActivity;
import com.evsavel.partshelper.adapters.OperatePurchaseOrderManageAdapter;
import com.evsavel.partshelper.bean.OperateProcureManageBean;
import com.evsavel.partshelper.bean.OperateProcureNameBean;
import com.evsavel.partshelper.bean.SiftObject;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.qwj.dialog.PurchaseReturnSiftDialog;
import com.evsavel.partshelper.qwj.interfaces.IDialogInterface;
import com.evsavel.partshelper.utils.KeyboardSearchUtils;
import com.evsavel.partshelper.views.BottomWheelView;
import com.evsavel.partshelper.views.MyTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @ClassName: OperatePurchaseOrderManageActivity
 * @Description: 采购单管理界面
 */

public class OperatePurchaseOrderManageActivity extends BaseActivity {


    /**
     * Not private because the binding class in this package assigns these view fields directly in
     * its constructor.
     */
    MyTitleBar titleBar;
    EditText etInput;
    LinearLayout layoutInputOperateBg;
    RecyclerView recyclerView;
    SpringView springView;
    private OperatePurchaseOrderManageAdapter mOperateProcureOrderManageAdapter;//采购单管理适配器
    private BaseObserver<OperateProcureManageBean> mOperateProcureManageObserver;//采购单管理总接口
    private BaseObserver<List<OperateProcureNameBean>> mProcureNameObserver;//采购人接口
    /**
     * Query parameters for the latest request, rebuilt as a new map by setProcureOrderData and by
     * onRestart.
     */
    private Map<String, Object> mMap;
    /**
     * Next page to request; reset to 1 before a full reload and advanced only when a page returns
     * at least one row.
     */
    private int mPage = 1;
    /**
     * onResume sets this to true only around its own request, so pull-to-refresh and load-more
     * requests pass false to BaseObserver.
     */
    private boolean isFirst = true;//是否第一次加载数据，第二次以后不加载进度条
    /**
     * Index 0 holds the "请选择" placeholder when buyers exist, so wheel index i maps to buyer i-1 in
     * the response.
     */
    List<String> mProcureNameWheelList = new ArrayList<>();//采购人滚轮集合
    /**
     * Last wheel index chosen; the wheel reopens at this index next time.
     */
    private int mProcureNameIndex = 0;//采购人选中索引
    /**
     * Id of the chosen buyer, cleared when the placeholder is picked; the list query sends the
     * name in mProcureName, not this id.
     */
    private String mProcureNameId = "";
    private String mProcureName = "";
    /**
     * Holds "0", "1" or "2" from the three settle radio buttons, or empty when none is checked.
     */
    private String mCheckoutState = "";//结算状态
    /**
     * Holds "0", "1" or "2" from the popup's inventory radio buttons, or the sift object's status;
     * the default "0,1,2" matches none of those three values, so no inventory radio starts
     * checked.
     */
    private String mInventoryState = "";//入库状态
    /**
     * Dates as yyyy-MM-dd text, copied from the popup's date fields or the sift object and sent
     * unchanged as purchaseTimeStart and purchaseTimeEnd.
     */
    private String mPurchaseTimeStart = "";
    private String mPurchaseTimeEnd = "";
    /**
     * Row of the last opened order, read by onRestart to refresh that single row.
     */
    private int clickPostion = 0;//点击条目位置

    //采购退货筛选
    private SiftObject siftObject = new SiftObject();
    //标签栏
    private String[] titles = {"已保存", "全部入库", "部分入库", "已作废",};

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The layout is set and the views are bound before super.onCreate, so the bound fields are
        // already filled for anything BaseActivity runs there.
        setContentView(R.layout.activity_operate_procure_order_manage);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        etInput.setHint("请输入单号、供应商、备注");
    }

    @Override
    protected void initData() {
        //设置状态
        siftObject.setStatus("0,1,2");
        // The default status "0,1,2" goes into the inventory filter, so the first query already
        // carries it.
        mInventoryState = siftObject.getStatus();

        etInput.setHint("单号，供应商，备注");

        //右边图标颜色
        titleBar.getRightImage().setColorFilter(getResources().getColor(R.color.blue));

        //设置下拉刷新
        springView.setHeader(new DefaultHeader(this));
        // The footer is off because paging is driven by the adapter's load-more listener, not by
        // SpringView.
        springView.setEnableFooter(false);
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1, so the response replaces the list instead of
                // appending; isFirst is false here.
                mPage = 1;
                setProcureOrderData();
            }

            @Override
            public void onLoadmore() {

            }
        });

        //设置采购单管理recyclerView
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; the first response fills it through setNewData.
        mOperateProcureOrderManageAdapter = new OperatePurchaseOrderManageAdapter(R.layout.item_operate_procure_order_manage, null);
        recyclerView.setAdapter(mOperateProcureOrderManageAdapter);


    }

    @Override
    protected void onResume() {
        super.onResume();
        // isFirst is true only for this one request and set back to false after it. The page reset
        // makes the response replace the whole list with the current filters.
        isFirst = true;
        mPage = 1;
        setProcureOrderData();
        isFirst = false;
    }

    /**
     * @Title: setProcureOrderData
     * @Description: 设置采购单管理数据
     */

    private void setProcureOrderData() {

        // The map is rebuilt on every call from the current fields. limit 10 sets the page size
        // that the totalSize comparison below relies on.
        mMap = new HashMap<>();
        mMap.put("limit", 10);
        mMap.put("page", mPage);
        mMap.put("purchaseCode", etInput.getText().toString());
        mMap.put("buyName", mProcureName);
        mMap.put("purchaseTimeStart", mPurchaseTimeStart);
        mMap.put("purchaseTimeEnd", mPurchaseTimeEnd);
        mMap.put("checkoutState", mCheckoutState);
        mMap.put("inventoryState", mInventoryState);

        mOperateProcureManageObserver = new BaseObserver<OperateProcureManageBean>(this, isFirst) {
            @Override
            public void onSuccess(OperateProcureManageBean bean) {
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                // An empty page 1 clears the list and shows the empty view. An empty later page
                // adds nothing and leaves mPage unchanged.
                if (bean.getItems() == null || bean.getItems().isEmpty()) {

                    if (mPage == 1) {
                        mOperateProcureOrderManageAdapter.setNewData(bean.getItems());
                        mOperateProcureOrderManageAdapter.setEmptyView(showEmptyView());
                    }
                } else {
                    if (mPage == 1) {
                        mOperateProcureOrderManageAdapter.setNewData(bean.getItems());
                    } else {
                        mOperateProcureOrderManageAdapter.addData(bean.getItems());
                    }
                    // Advanced only after rows arrive, so the next load-more asks for the
                    // following page.
                    mPage++;
                }

                // Example with totalSize 25: page 1 gives 10 rows and 25 > 10, so
                // loadMoreComplete; page 2 makes 20; page 3 makes 25, so loadMoreEnd stops further
                // load-more requests.
                if (bean.getTotalSize() > mOperateProcureOrderManageAdapter.getData().size()) {
                    mOperateProcureOrderManageAdapter.loadMoreComplete();
                } else {
                    mOperateProcureOrderManageAdapter.loadMoreEnd();
                }

            }


            @Override
            public void onError(Throwable e) {
                // Both failure paths stop the refresh animation and mark load-more as failed, so
                // the list does not stay in a loading state.
                super.onError(e);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                if (mOperateProcureOrderManageAdapter != null) {
                    mOperateProcureOrderManageAdapter.loadMoreFail();
                }

            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                if (mOperateProcureOrderManageAdapter != null) {
                    mOperateProcureOrderManageAdapter.loadMoreFail();
                }
            }
        };

        RetrofitUtil.getInstance().getApiService().queryOperateProcureManage(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateProcureManageObserver);
    }

    /**
     * @param tvProcureName
     * @Title: setProcureNameData
     * @Description: 设置采购人数据
     */

    private void setProcureNameData(final TextView tvProcureName) {
        // The buyer list is fetched on every tap of the name field, and the wheel is built only
        // after the response arrives.
        mProcureNameObserver = new BaseObserver<List<OperateProcureNameBean>>(this, true) {
            @Override
            public void onSuccess(final List<OperateProcureNameBean> procureNameBeans) {

                mProcureNameWheelList.clear();

                // A non-empty response gets the placeholder first. An empty response leaves the
                // wheel list empty, which shows a toast and opens no wheel.
                if (procureNameBeans.size() > 0) {
                    mProcureNameWheelList.add("请选择");
                    for (int i = 0; i < procureNameBeans.size(); i++) {
                        mProcureNameWheelList.add(procureNameBeans.get(i).getName());
                    }
                }

                if (mProcureNameWheelList.size() == 0) {
                    ToastUtils.showShort("暂无采购人");
                    return;
                }
                BottomWheelView wheelView = new BottomWheelView(OperatePurchaseOrderManageActivity.this, tvProcureName, null, mProcureNameWheelList, mProcureNameIndex);
                wheelView.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String data, int selectIndex) {
                        // The placeholder clears the shown name and the id. Otherwise the index
                        // minus one skips the placeholder: wheel index 3 picks the response item
                        // at index 2.
                        if (data.equals("请选择")) {
                            tvProcureName.setText("");
                            mProcureNameId = "";
                        } else {
                            tvProcureName.setText(data);
                            mProcureNameId = procureNameBeans.get(selectIndex - 1).getID();
                        }

                        mProcureNameIndex = selectIndex;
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
     * @param textView
     * @Title: setTime
     * @Description:设置时间
     */

    private void setTime(final TextView textView) {
        TimePickerView timePiker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Only the year, month and day columns are enabled. The pick is written as
                // yyyy-MM-dd, the same pattern the popup's OK button parses back.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                textView.setText(dateFormat.format(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setTitleText("选择时间")
                .setTitleColor(getResources().getColor(R.color.blue))
                .setLabel("年", "月", "日", null, null, null)
                .isDialog(true)
                .build();
        timePiker.show();
    }

    /**
     * @Title: setSelectPopup
     * @Description: 设置筛选弹框
     */

    @SuppressLint("SimpleDateFormat")
    private void setSelectPopup() {

        // Dims the activity window while the popup is open; the dismiss listener restores full
        // opacity.
        bgAlpha(0.5f);

        //1、加载popupWindow的布局文件
        View contentView = View.inflate(this, R.layout.popup_layout_procure_select, null);


        int height = 0;
        //有虚拟导航栏时减去导航栏高度
        if (OperateCarBrandActivity.isNavigationBarExist(this)) {
            height = ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight();
        } else {
            height = ScreenUtils.getScreenHeight();
        }

        //2、创建window
        PopupWindow popupWindow = new PopupWindow(contentView, (int) (ScreenUtils.getScreenWidth() * 0.8), height);
        //3、设置popupWindow背景
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        //4、获取焦点,设置是否具有获取焦点，点击popupWindow以外区域是否隐藏popupWindow
        popupWindow.setFocusable(true);
        //5、允许popupWindow超出屏幕边界
        popupWindow.setClippingEnabled(false);
        //6、设置动画
        popupWindow.setAnimationStyle(R.style.PopupAnimationLeft);
        //7、显示在界面右上角
        popupWindow.showAtLocation(contentView, Gravity.TOP | Gravity.RIGHT, 0, 0);


        final TextView tvStartTime = (TextView) contentView.findViewById(R.id.tv_popup_procure_start_time);
        final TextView tvEndTime = (TextView) contentView.findViewById(R.id.tv_popup_procure_end_time);
        final TextView tvProcureName = (TextView) contentView.findViewById(R.id.tv_popup_procure_name);
        RadioGroup rgExamine = (RadioGroup) contentView.findViewById(R.id.rg_popup_procure_examine);
        final RadioButton rbUnExamine = (RadioButton) contentView.findViewById(R.id.rb_popup_procure_unExamine);
        final RadioButton rbExamine = (RadioButton) contentView.findViewById(R.id.rb_popup_procure_examine);
        final RadioButton rbProcure = (RadioButton) contentView.findViewById(R.id.rb_popup_procure);
        RadioGroup rgSettle = (RadioGroup) contentView.findViewById(R.id.rg_popup_procure_settle);
        final RadioButton rbUnSettle = (RadioButton) contentView.findViewById(R.id.rb_popup_procure_unSettle);
        final RadioButton rbSettling = (RadioButton) contentView.findViewById(R.id.rb_popup_procure_settling);
        final RadioButton rbSettle = (RadioButton) contentView.findViewById(R.id.rb_popup_procure_settle);
        TextView tvCancel = (TextView) contentView.findViewById(R.id.tv_procure_cancel);
        TextView tvOK = (TextView) contentView.findViewById(R.id.tv_procure_ok);


        //显示内容
        tvStartTime.setText(mPurchaseTimeStart);
        tvEndTime.setText(mPurchaseTimeEnd);
        tvProcureName.setText(mProcureName);

        //设置入库状态
        if (!mInventoryState.isEmpty()) {
            // The values map to the radio buttons in order: "0" unexamined, "1" examined, "2"
            // procure; any other value, such as "0,1,2", checks nothing.
            if (mInventoryState.equals("0")) {
                rbUnExamine.setChecked(true);
            } else if (mInventoryState.equals("1")) {
                rbExamine.setChecked(true);
            } else if (mInventoryState.equals("2")) {
                rbProcure.setChecked(true);
            }
        }

        //设置结算状态
        if (!mCheckoutState.isEmpty()) {
            if (mCheckoutState.equals("0")) {
                rbUnSettle.setChecked(true);
            } else if (mCheckoutState.equals("1")) {
                rbSettling.setChecked(true);
            } else if (mCheckoutState.equals("2")) {
                rbSettle.setChecked(true);
            }

        }

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1f);
            }
        });

        // These pickers write only into the popup's views. The filter fields change only when OK
        // is pressed.
        tvStartTime.setOnClickListener(v -> setTime(tvStartTime));
        tvEndTime.setOnClickListener(v -> setTime(tvEndTime));
        tvProcureName.setOnClickListener(v -> setProcureNameData(tvProcureName));

        // Cancel goes to a separate listener object, which gets the activity and every control of
        // the popup.
        tvCancel.setOnClickListener(new OperatePurchaseOrderManageClickListener(this, tvStartTime, tvEndTime, tvProcureName, rbUnExamine, rbExamine, rbProcure, rbUnSettle, rbSettling, rbSettle));
        tvOK.setOnClickListener(view -> {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            long startTime = TimeUtils.string2Millis(tvStartTime.getText().toString(), dateFormat);
            long endTime = TimeUtils.string2Millis(tvEndTime.getText().toString(), dateFormat);

            // The order check applies only when an end date is set. Both texts are parsed with the
            // same yyyy-MM-dd pattern that setTime writes.
            if (tvEndTime.getText().length() > 0 && startTime > endTime) {
                showTextDialog("开始时间不能大于结束时间");
                return;
            }

            // Filters are copied from the controls only after the date check, so a rejected range
            // keeps the previous filters and leaves the popup open.
            mPurchaseTimeStart = tvStartTime.getText().toString();
            mPurchaseTimeEnd = tvEndTime.getText().toString();
            mProcureName = tvProcureName.getText().toString();

            // No checked button gives an empty value, which is sent as is in inventoryState and
            // checkoutState.
            if (rbUnExamine.isChecked()) {
                mInventoryState = "0";
            } else if (rbExamine.isChecked()) {
                mInventoryState = "1";
            } else if (rbProcure.isChecked()) {
                mInventoryState = "2";
            } else {
                mInventoryState = "";
            }

            if (rbUnSettle.isChecked()) {
                mCheckoutState = "0";
            } else if (rbSettling.isChecked()) {
                mCheckoutState = "1";
            } else if (rbSettle.isChecked()) {
                mCheckoutState = "2";
            } else {
                mCheckoutState = "";
            }
            // Reloads from page 1 with the new filters, then closes the popup.
            onResume();
            popupWindow.dismiss();
        });

    }

    /**
     * Clears every filter field and its control but starts no query; the list keeps its rows until
     * the next reload.
     */
    void onSetSelectPopupItemClick(TextView tvStartTime, TextView tvEndTime, TextView tvProcureName, RadioButton rbUnExamine, RadioButton rbExamine, RadioButton rbProcure, RadioButton rbUnSettle, RadioButton rbSettling, RadioButton rbSettle, View v) {
        mPurchaseTimeStart = "";
        mPurchaseTimeEnd = "";
        tvStartTime.setText("");
        tvEndTime.setText("");
        tvProcureName.setText("");
        mProcureName = "";
        mCheckoutState = "";
        mInventoryState = "";
        rbUnExamine.setChecked(false);
        rbExamine.setChecked(false);
        rbProcure.setChecked(false);
        rbUnSettle.setChecked(false);
        rbSettling.setChecked(false);
        rbSettle.setChecked(false);
    }

    public void showSiftDialog() {

        // The dialog gets the current siftObject and the status tab titles. On confirm, the
        // returned object replaces siftObject and its fields overwrite the filter strings that
        // setProcureOrderData reads.
        PurchaseReturnSiftDialog dialog = new PurchaseReturnSiftDialog(this, this, siftObject, titles, new IDialogInterface() {
            @Override
            public void onConfirm(Object object, String name) {

                siftObject = (SiftObject) object;
                //设置状态
                mPurchaseTimeStart = siftObject.getStime();
                mPurchaseTimeEnd = siftObject.getEtime();
                mInventoryState = siftObject.getStatus();
                mProcureName = siftObject.getValue();
                mCheckoutState = siftObject.getSettleStatus();
                // Reloads page 1 with the confirmed filters.
                onResume();
            }
        });

    }


    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    private void bgAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // 1 leaves the window fully opaque; 0.5 dims it behind the popup.
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }


    @Override
    protected void setListener() {

        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //点击筛选
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSiftDialog();
            }
        });

        //加载更多
        mOperateProcureOrderManageAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Requests mPage, which already points past the last page that returned rows.
                setProcureOrderData();
            }
        }, recyclerView);

        //搜索
        KeyboardSearchUtils search = new KeyboardSearchUtils(etInput);
        search.setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {

                // Search reloads from page 1 and sends the box text as purchaseCode together with
                // the current filters.
                onResume();
            }
        });

        //列表点击事件
        mOperateProcureOrderManageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stores the position so onRestart can refresh this row after the details screen
                // closes.
                clickPostion = position;
                Intent intent = new Intent(OperatePurchaseOrderManageActivity.this, OperateProcureAddOrderDetailsActivity.class);
                intent.putExtra("orderId", mOperateProcureOrderManageAdapter.getItem(position).getID());
                startActivity(intent);
            }
        });


    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // BaseQuickAdapter's getItem gives null for a position with no row, for example after a
        // reload returned fewer rows; then nothing is refreshed.
        if (mOperateProcureOrderManageAdapter.getItem(clickPostion) == null) {
            return;
        }

        // Queries the single order by its id on page 1. The first returned item replaces the row
        // at clickPostion.
        mMap = new HashMap<>();
        mMap.put("limit", 10);
        mMap.put("page", 1);
        mMap.put("id", mOperateProcureOrderManageAdapter.getItem(clickPostion).getID());
        mOperateProcureManageObserver = new BaseObserver<OperateProcureManageBean>(this, isFirst) {
            @Override
            public void onSuccess(OperateProcureManageBean bean) {
                List<OperateProcureManageBean.ItemsBean> list = bean.getItems();
                if (list == null || list.size() == 0) {
                    return;
                }
                mOperateProcureOrderManageAdapter.setData(clickPostion, list.get(0));
                mOperateProcureOrderManageAdapter.notifyDataSetChanged();
            }

        };

        // Android calls onResume after onRestart, and onResume reloads the whole list from page 1
        // as well.
        RetrofitUtil.getInstance().getApiService().queryOperateProcureManage(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateProcureManageObserver);
    }

}
