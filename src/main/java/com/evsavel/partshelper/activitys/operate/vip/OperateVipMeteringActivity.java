/*
 * Shows a searchable, paged list of cars and customers loaded from the server. A tapped row goes
 * to a metering card transaction screen, or to a deposit screen when an "operate" extra is
 * present. Every load goes through setCarListData, which sends the search text and mPage; page 1
 * replaces the list and later pages are appended. Resume, pull-to-refresh, typing and a confirmed
 * WeChat-binding dialog all reset mPage to 1 first, while load-more keeps it, and mPage only
 * advances after a non-empty page arrives. The operateType extra also picks the search hint, the
 * title and what the add button does.
 */
package com.evsavel.partshelper.activitys.operate.vip;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.activitys.operate.car_customer.OperateAddCarActivity;
import com.evsavel.partshelper.activitys.operate.car_customer.OperateAddCustomerActivity;
import com.evsavel.partshelper.adapters.OperateRepairOrderVipListAdapter;
import com.evsavel.partshelper.bean.OperateRepairOrderCarListBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.qwj.dialog.BindWechatDialog;
import com.evsavel.partshelper.qwj.interfaces.IDialogInterface;
import com.evsavel.partshelper.qwj.ui.operate.customer.DepositAddActivity;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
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

/**
 * 功能：计量卡
 */

public class OperateVipMeteringActivity extends BaseActivity {

    @BindView(R.id.txt_title)
    TextView titleTxt;
    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.layout_customer_manage_back)
    LinearLayout layoutCustomerManageBack;
    @BindView(R.id.layout_customer_manage_add)
    LinearLayout layoutCustomerManageAdd;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.springView)
    SpringView springView;

    /**
     * Reused by the item click handler for the screen it launches; the add-button handlers build
     * their own local intents instead.
     */
    private Intent intent;
    private Map<String, Object> map;
    /**
     * Next page to request; 1 means the result replaces the list, anything higher means it is
     * appended.
     */
    private int mPage = 1;
    /**
     * Int extra "type", -1 when absent, handed unchanged to the add-car and add-customer screens.
     */
    private int mType;
    /**
     * Read by each new observer when it is constructed; it is true only while onResume's load is
     * being set up.
     */
    private boolean isFirst = true;
    /**
     * String extra "operate"; empty selects metering card mode, and any other value selects
     * customer list mode, which leads to the deposit screen.
     */
    private String operateType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout is set and views are bound before super.onCreate, so the bound fields are already
        // filled when the base class's creation code runs.
        setContentView(R.layout.activity_operate_vip_metering);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isFirst is true only around this call, so only the resume load builds its observer with
        // true; it is reset right after, so later loads from refresh, paging and typing pass
        // false.
        isFirst = true;
        // Coming back to this screen, for example after adding a car or customer, reloads from
        // page 1 with the current search text.
        mPage = 1;
        setCarListData();
        isFirst = false;
    }

    @Override
    protected void getExtras() {
        intent = getIntent();
        mType = intent.getIntExtra("type", -1);
        operateType = intent.getStringExtra("operate");

        // With no operate extra the search hint also mentions VIN; otherwise the hint drops VIN
        // and the title is changed to the customer list title.
        if (StringUtils.isEmpty(operateType)) {
            etInput.setHint("请输入车牌号、姓名、手机号、VIN搜索");
        } else {
            etInput.setHint("请输入车牌号、姓名、手机号搜索");
            titleTxt.setText("客户列表");
        }
    }

    @Override
    protected void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; the first rows arrive from the load started in
        // onResume.
        mOperateCarListAdapter = new OperateRepairOrderVipListAdapter(R.layout.item_operate_vip_list, null);
        recyclerView.setAdapter(mOperateCarListAdapter);

        springView.setHeader(new DefaultHeader(this));
        springView.setFooter(new DefaultFooter(this));
        // Refresh starts again at page 1 and so replaces the list; load more keeps mPage, which
        // already points at the page after the last one received.
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                /*刷新*/
                mPage = 1;
                setCarListData();
            }

            @Override
            public void onLoadmore() {
                /*加载更多*/
                setCarListData();
            }
        });
    }

    //获取查询车辆列表信息
    private OperateRepairOrderVipListAdapter mOperateCarListAdapter;
    /**
     * Observer of the latest list request; each new request calls destroy on the previous one
     * before replacing it, so one observer is held at a time.
     */
    private BaseObserver<List<OperateRepairOrderCarListBean>> mOperateCarListObserver;

    private void setCarListData() {
        // A fresh map is built on every call, holding the current search text under "name" and
        // the page number.
        map = new HashMap<>();
        map.put("name", etInput.getText().toString());
        map.put("page", mPage);

        if (mOperateCarListObserver != null) {
            mOperateCarListObserver.destroy();
        }
        // isFirst is read here, at construction, so changing it afterwards does not affect this
        // request.
        mOperateCarListObserver = new BaseObserver<List<OperateRepairOrderCarListBean>>(this, isFirst) {
            @Override
            public void onSuccess(List<OperateRepairOrderCarListBean> operateCarListBean) {
                // The pull-to-refresh header or footer is stopped on every outcome: success,
                // failure and error.
                if (springView != null) springView.onFinishFreshAndLoad();

                // Example: page 1 returns 10 rows, which replace the list and make mPage 2; load
                // more gets 5 rows, which are appended, and mPage becomes 3; the next load more
                // gets none, so the no-more-data message shows and mPage stays 3.
                if (operateCarListBean.size() > 0) {
                    if (mPage == 1)
                        mOperateCarListAdapter.setNewData(operateCarListBean);
                    else
                        mOperateCarListAdapter.addData(operateCarListBean);
                    mPage++;
                } else {
                    if (mPage == 1) {
                        // An empty first page clears the old rows before the empty view is set, so
                        // a search with no matches shows no stale entries.
                        mOperateCarListAdapter.setNewData(operateCarListBean);
                        setEmptyLayout();
                    } else {
                        showTextDialog("没有更多数据");
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                // On failure or error the current rows are left as they are and the empty view is
                // set; mPage is not changed.
                super.onFailure(msg);
                if (springView != null) springView.onFinishFreshAndLoad();
                setEmptyLayout();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (springView != null) springView.onFinishFreshAndLoad();
                setEmptyLayout();
            }
        };

        // The request runs on the IO scheduler and results are delivered on the main thread, where
        // the adapter and springView are touched.
        RetrofitUtil.getInstance().getApiService().queryOperateCardCarList(map)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateCarListObserver);
    }

    //设置背景渐变
    public void backgroundAlpha(float bgAlpha) {
        // Sets the alpha of the whole activity window, from 0 to 1; 0.5 dims it behind the popup
        // and 1 restores it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    //弹出popupwindow
    private void showPopupWindow() {
        // Without operate permission B002 a short toast is shown and no popup is opened.
        if (!CheckPermission.getOperatePermission("B002")) {
            ToastUtils.showShort("权限不足");
            return;
        }

        final PopupWindow mPopupWindow = new PopupWindow();
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable together with focusable lets a touch outside the popup or the back
        // key dismiss it.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        View deleteView = LayoutInflater.from(this).inflate(R.layout.item_popup_customer_manage, null);
        View mAddCarView = deleteView.findViewById(R.id.tv_popup_manage_add_car);
        View mAddCustomerView = deleteView.findViewById(R.id.tv_popup_manage_add_customer);
        mPopupWindow.setContentView(deleteView);
        // The popup drops down directly under the add button, and the window is dimmed only after
        // it is shown.
        mPopupWindow.showAsDropDown(layoutCustomerManageAdd, 0, 0);
        backgroundAlpha(0.5f);
        mAddCarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Each choice passes mType to its add screen and closes the popup, which runs the
                // dismiss listener.
                Intent intent = new Intent(OperateVipMeteringActivity.this, OperateAddCarActivity.class);
                intent.putExtra("type", mType);
                startActivity(intent);
                mPopupWindow.dismiss();
            }
        });
        mAddCustomerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(OperateVipMeteringActivity.this, OperateAddCustomerActivity.class);
                intent.putExtra("type", mType);
                startActivity(intent);
                mPopupWindow.dismiss();
            }
        });
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Every way of closing the popup, whether an option tap, an outside touch or back,
                // runs this listener and undims the window.
                backgroundAlpha(1.0f);
            }
        });
    }

    //设置空布局数据
    private void setEmptyLayout() {
        // showEmptyView comes from the base class; the adapter shows the empty view only while it
        // holds no rows.
        mOperateCarListAdapter.setEmptyView(showEmptyView());
    }

    @Override
    protected void setListener() {
        layoutCustomerManageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                finish();
            }
        });
        layoutCustomerManageAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }

                // In metering mode the add button offers add car or add customer through the
                // popup; in operate mode it goes straight to add customer without the B002 check.
                if (StringUtils.isEmpty(operateType))
                    showPopupWindow();
                else {
                    Intent intent = new Intent(OperateVipMeteringActivity.this, OperateAddCustomerActivity.class);
                    intent.putExtra("type", mType);
                    startActivity(intent);
                }
            }
        });
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including clearing the field, reloads from page 1, so each keystroke
                // sends a request with the full current text.
                mPage = 1;
                setCarListData();
            }
        });
        mOperateCarListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Builds a BindWechatDialog for the tapped row's customer ID; its confirm callback
                // reloads the list from page 1.
                OperateRepairOrderCarListBean item = mOperateCarListAdapter.getItem(position);
                new BindWechatDialog(context, false, item.getCustomerID(), new IDialogInterface() {
                    @Override
                    public void onConfirm(Object object, String string) {
                        mPage = 1;
                        setCarListData();
                    }
                });
            }
        });
        mOperateCarListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows whose shop the current account may not use stop here; customerRoleType is
                // given the no-permission message for that case.
                if (!CommonUtils.customerRoleType(OperateVipMeteringActivity.this, mOperateCarListAdapter.getItem(position).getShopID(), "当前账号无权限使用当前选中客户，请联系管理员")) {
                    return;
                }
                // Metering mode also needs permission B019 and opens the metering transaction
                // screen, while operate mode opens the deposit screen; both pass the car ID as
                // "id", the customer ID and the row bean itself.
                if (StringUtils.isEmpty(operateType)) {
                    if (!CheckPermission.getOperatePermission("B019")) {
                        ToastUtils.showShort("权限不足");
                        return;
                    }
                    intent = new Intent(OperateVipMeteringActivity.this, OperateVipMeteringTransactActivity.class);
                    intent.putExtra("id", mOperateCarListAdapter.getItem(position).getCarID());
                    intent.putExtra("customer_id", mOperateCarListAdapter.getItem(position).getCustomerID());
                    intent.putExtra("bean", (Serializable) mOperateCarListAdapter.getData().get(position));
                    startActivity(intent);
                } else {
                    intent = new Intent(OperateVipMeteringActivity.this, DepositAddActivity.class);
                    intent.putExtra("id", mOperateCarListAdapter.getItem(position).getCarID());
                    intent.putExtra("customer_id", mOperateCarListAdapter.getItem(position).getCustomerID());
                    intent.putExtra("bean", (Serializable) mOperateCarListAdapter.getData().get(position));
                    startActivity(intent);
                }
            }
        });
    }
}
