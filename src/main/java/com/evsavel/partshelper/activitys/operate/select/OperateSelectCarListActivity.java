/*
 * Shows a paged car list fetched from the server, filtered by the search box, and opens the
 * add-order screen chosen by the "type" extra when a car is tapped. Each fetch goes through
 * setCarListData, which builds a request map from the current search text and mPage, replaces the
 * previous observer and delivers results on the main thread. onSuccess either replaces or appends
 * rows and advances mPage. A fetch starts on every resume, pull-to-refresh, load-more and text
 * edit. Tapping a car first passes a shop-role check and then a per-type operation permission
 * check. The floating button opens the add-car screen and passes the same type along.
 */
package com.evsavel.partshelper.activitys.operate.select;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.activitys.operate.car_customer.OperateAddCarActivity;
import com.evsavel.partshelper.activitys.operate.repair.OperateRepairAddOrderActivity;
import com.evsavel.partshelper.activitys.operate.sale.OperateSaleAddOrderActivity;
import com.evsavel.partshelper.activitys.operate.wash_car.OperateWashCarAddOrderActivity;
import com.evsavel.partshelper.adapters.OperateRepairOrderCarListAdapter;
import com.evsavel.partshelper.bean.OperateRepairOrderCarListBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.qwj.ui.operate.check.OperateCheckOrderAddActivity;
import com.evsavel.partshelper.qwj.ui.operate.deposit_slip.DepositSlipAddOrderActivity;
import com.evsavel.partshelper.qwj.ui.operate.insurance.OperateInsuranceAddOrderActivity;
import com.evsavel.partshelper.qwj.ui.operate.reservation.OperateReservationAddOrderActivity;
import com.evsavel.partshelper.qwj.ui.operate.work_order.OperateQuotationAddOrderActivity;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.views.DragFloatActionButton;
import com.evsavel.partshelper.views.MyTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OperateSelectCarListActivity extends BaseActivity {
    MyTitleBar titleBar;
    EditText etInput;
    RecyclerView recyclerView;
    SpringView springView;
    DragFloatActionButton mActionButton;

    /**
     * Page number of the next request; it advances only after a non-empty result.
     */
    private int mPage = 1;//页数
    private boolean isFirst = true;
    private Map<String, Object> map;
    private OperateRepairOrderCarListAdapter mOperateCarListAdapter;
    private BaseObserver<List<OperateRepairOrderCarListBean>> mOperateCarListObserver;
    private int mType = 0;//0:洗车 1:维修 2:销售 3:验车 7:保险 8:预约 9:报价 10:定金单
    /**
     * Shared field: getExtras stores the launching intent here, and each later click replaces it
     * with the outgoing intent.
     */
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set before super.onCreate, so the layout already exists while the
        // base class's onCreate runs.
        setContentView(R.layout.activity_operate_select_car_list);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isFirst is read once, when setCarListData constructs the observer, so only this resume
        // load passes true. Resetting it right after the call means later refresh and load-more
        // observers get false.
        isFirst = true;
        mPage = 1;
        setCarListData();
        isFirst = false;
    }

    @Override
    protected void getExtras() {
        etInput.setHint("请输入车牌号、姓名、手机号、VIN搜索");
        intent = getIntent();
        // A missing "type" extra falls back to 0.
        mType = intent.getIntExtra("type", 0);
    }

    @Override
    protected void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));//这里用线性显示
        // The adapter starts with no data; rows arrive with the first successful response.
        mOperateCarListAdapter = new OperateRepairOrderCarListAdapter(R.layout.item_operate_car_list, null);
        recyclerView.setAdapter(mOperateCarListAdapter);

        springView.setHeader(new DefaultHeader(this));
        springView.setFooter(new DefaultFooter(this));

        springView.setListener(new SpringView.OnFreshListener() {

            @Override
            public void onRefresh() {
                // Refresh restarts at page 1. Load-more leaves mPage alone, because after each
                // non-empty result it already points at the next page.
                mPage = 1;
                setCarListData();
            }

            @Override
            public void onLoadmore() {
                setCarListData();
            }
        });
    }


    private void setCarListData() {
        // A fresh map each call holds the current search text and page number.
        map = new HashMap<>();
        map.put("name", etInput.getText().toString());
        map.put("page", mPage);
        // Any earlier observer is destroyed before its replacement is built, so the field only
        // ever holds the newest request's observer.
        if (mOperateCarListObserver != null) {
            mOperateCarListObserver.destroy();
        }
        mOperateCarListObserver = new BaseObserver<List<OperateRepairOrderCarListBean>>(this, isFirst) {
            @Override
            public void onSuccess(List<OperateRepairOrderCarListBean> list) {
                // The refresh and load-more indicators are stopped on success, failure and error
                // alike.
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                // Example: page 1 returns 10 rows, so they replace the list and mPage becomes 2. A
                // load-more then returns 5 rows, which are appended, and mPage becomes 3. The next
                // call returns 0 rows, which shows "no more data" and leaves mPage at 3.
                if (list.size() > 0) {
                    if (mPage == 1) {
                        mOperateCarListAdapter.setNewData(list);
                    } else {
                        mOperateCarListAdapter.addData(list);
                    }
                    mPage++;
                } else {
                    // An empty first page clears any old rows and installs the empty view.
                    if (mPage == 1) {
                        mOperateCarListAdapter.setNewData(list);
                        setEmptyLayout();
                    } else {
                        showTextDialog("没有更多数据");
                    }
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                setEmptyLayout();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                setEmptyLayout();
            }
        };
        // Work runs on the io scheduler and results are observed on the main thread, so the
        // callbacks above may touch views directly.
        RetrofitUtil.getInstance().getApiService().queryOperateRepairOrderCarList(map)
                .subscribeOn(Schedulers.io())                //后台线程取数据
                .unsubscribeOn(Schedulers.io())                  //后台线程取消订阅
                .observeOn(AndroidSchedulers.mainThread())    //主线程显示数据
                .subscribe(mOperateCarListObserver);
    }

    private void setEmptyLayout() {
        mOperateCarListAdapter.setEmptyView(showEmptyView());
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Every edit restarts the search at page 1 without the first-load flag. Typing three
            // characters sends three requests, and each one destroys the previous observer.
            @Override
            public void afterTextChanged(Editable s) {
                mPage = 1;
                isFirst = false;
                setCarListData();
            }
        });
        mOperateCarListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped car's shop id is checked against the account's role first; a false
                // result stops the click here.
                if (!CommonUtils.customerRoleType(OperateSelectCarListActivity.this,
                        mOperateCarListAdapter.getItem(position).getShopID(), "当前账号无权限使用当前选中车辆，请联系管理员")) {
                    return;
                }
                // Each supported type pairs one operation permission code with one target screen.
                // A denied permission shows a toast and returns before any screen opens.
                if (mType == 0) {
                    if (!CheckPermission.getOperatePermission("A029")) {
                        ToastUtils.showShort("权限不足");
                        return;
                    }
                    intent = new Intent(OperateSelectCarListActivity.this, OperateWashCarAddOrderActivity.class);
                } else if (mType == 1) {
                    if (!CheckPermission.getOperatePermission("A002")) {
                        ToastUtils.showShort("权限不足");
                        return;
                    }
                    intent = new Intent(OperateSelectCarListActivity.this, OperateRepairAddOrderActivity.class);
                } else if (mType == 2) {
                    if (!CheckPermission.getOperatePermission("A019")) {
                        ToastUtils.showShort("权限不足");
                        return;
                    }
                    intent = new Intent(OperateSelectCarListActivity.this, OperateSaleAddOrderActivity.class);
                } else if (mType == 3) {
                    if (!CheckPermission.getOperatePermission("K001")) {
                        ToastUtils.showShort("权限不足");
                        return;
                    }
                    intent = new Intent(OperateSelectCarListActivity.this, OperateCheckOrderAddActivity.class);
                } else if (mType == 7) {
                    if (!CheckPermission.getOperatePermission("O002")) {
                        ToastUtils.showShort("权限不足");
                        return;
                    }
                    intent = new Intent(OperateSelectCarListActivity.this, OperateInsuranceAddOrderActivity.class);
                } else if (mType == 8) {
                    if (!CheckPermission.getOperatePermission("L001")) {
                        ToastUtils.showShort("权限不足");
                        return;
                    }
                    intent = new Intent(OperateSelectCarListActivity.this, OperateReservationAddOrderActivity.class);
                } else if (mType == 9) {
                    if (!CheckPermission.getOperatePermission("A063")) {
                        ToastUtils.showShort("权限不足");
                        return;
                    }
                    intent = new Intent(OperateSelectCarListActivity.this, OperateQuotationAddOrderActivity.class);
                } else if (mType == 10) {//定金单
                    if (!CheckPermission.getOperatePermission("D059")) {
                        ToastUtils.showShort("权限不足");
                        return;
                    }
                    intent = new Intent(OperateSelectCarListActivity.this, DepositSlipAddOrderActivity.class);
                }
                // The new screen receives the car id as "id" and the whole row as "bean". The cast
                // requires the row class to be Serializable.
                if (intent != null) {
                    intent.putExtra("id", mOperateCarListAdapter.getItem(position).getCarID());
                    intent.putExtra("bean", (Serializable) mOperateCarListAdapter.getData().get(position));
                    startActivity(intent);
                }
            }
        });
        mActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Repeated taps within the double-click window are ignored.
                if (NoDoubleClickUtils.isDoubleClick()) return;
                if (!CheckPermission.getOperatePermission("B002")) {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                // The current type is passed on, so the add-car screen gets the same order kind
                // this list was opened for.
                intent = new Intent(new Intent(OperateSelectCarListActivity.this, OperateAddCarActivity.class));
                intent.putExtra("type", mType);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The last request's observer is destroyed when the activity is torn down.
        if (mOperateCarListObserver != null) {
            mOperateCarListObserver.destroy();
        }
    }
}
