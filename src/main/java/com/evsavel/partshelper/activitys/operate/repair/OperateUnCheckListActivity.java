/*
 * Shows one customer's unsettled documents of a single type, where the code "1", "2" or "3"
 * selects repair, sale or car-wash orders, and opens the matching detail screen when a row is
 * tapped. The customer ID and type code arrive as extras and are kept in fields that the title,
 * the query and the click handler all read. initData sets up the refresh view and the list, then
 * asks the presenter for data with a loading dialog, while pull-to-refresh repeats the query
 * without one. The presenter's results come back through loadData or loadFail, which stop the
 * refresh animation and then fill the list or leave it as it was.
 */
package com.evsavel.partshelper.activitys.operate.repair;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.operate.sale.OperateSaleOrderDetailsActivity;
import com.evsavel.partshelper.activitys.operate.wash_car.OperateWashCarOrderDetailsActivity;
import com.evsavel.partshelper.bean.OperateWorkOrderRepairListBean;
import com.evsavel.partshelper.bean.OperateWorkOrderSaleListBean;
import com.evsavel.partshelper.bean.OperateWorkOrderWashCarListBean;
import com.evsavel.partshelper.bean.check.OperateUnCheckObject;
import com.evsavel.partshelper.qwj.adapter.check.UnCheclOutOrderAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.persenter.OperatePresenter;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.views.MyTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

/**
 * <pre>
 * 描    述：未结算单据列表（维修单、销售单、洗车单）
 * </pre>
 */
public class OperateUnCheckListActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {

    @BindView(R.id.view_title)
    MyTitleBar titleView;
    /**
     * Pull-to-refresh container; only its header is used, because initData switches the footer
     * off.
     */
    @BindView(R.id.layout_refresh)
    SpringView refreshLayout;
    @BindView(R.id.list)
    RecyclerView list;

    /**
     * Created once with the activity and kept across refreshes; each successful query replaces its
     * whole data set rather than appending.
     */
    private UnCheclOutOrderAdapter adapter = new UnCheclOutOrderAdapter();

    /**
     * Both values are filled only from the launch extras and are sent unchanged as query
     * parameters; either stays null if its key was not supplied.
     */
    private String customerID;//客户ID
    private String sheetType;//单据类型

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so any view lookup done during the superclass
        // onCreate already finds the inflated views.
        setContentView(R.layout.activity_refresh_list);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void initData() {
        // sheetType must be set by now: a null value makes this string switch throw
        // NullPointerException, and any code other than "1", "2" or "3" leaves the title
        // unchanged.
        switch (sheetType) {
            case "1":
                titleView.setTitle("未结算维修单");
                break;

            case "2":
                titleView.setTitle("未结算销售单");
                break;

            case "3":
                titleView.setTitle("未结算洗车单");
                break;
        }
        refreshLayout.setHeader(new DefaultHeader(this));
        // The footer is off because the list is never paged, which is also why onLoadmore below
        // does nothing.
        refreshLayout.setEnableFooter(false);

        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);

        // The first load shows a loading dialog; later pull-to-refresh loads pass false instead.
        queryUnCheckOutOrder(true);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Each key is checked separately, so a missing key leaves its field null instead of
        // overwriting it.
        if (extras.containsKey("customerID")) {
            customerID = extras.getString("customerID");
        }
        if (extras.containsKey("sheetType")) {
            sheetType = extras.getString("sheetType");
        }
    }

    /**
     * Sends the customer and document type to the presenter; results are handled in loadData under
     * the tag "list", and errors in loadFail.
     */
    public void queryUnCheckOutOrder(boolean isShowLoadingDialog) {
        Map<String, String> map = new HashMap<>();
        // HashMap accepts null values, so an absent extra still produces a key with a null value.
        map.put("customerID", customerID);
        map.put("sheetType", sheetType);
        mvpPresenter.queryUnCheckOutOrder(map, isShowLoadingDialog);
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Refreshing reloads the full list without the dialog, since the spring header
                // already shows progress.
                queryUnCheckOutOrder(false);
            }

            @Override
            public void onLoadmore() {

            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows are OperateUnCheckObject items, so the cast holds as long as loadData is
                // the only place that fills the adapter.
                OperateUnCheckObject object = (OperateUnCheckObject) adapter.getItem(position);
                // The same type code that chose the title also chooses which list bean to build,
                // which permission code to check and which detail screen to open.
                switch (sheetType) {
                    case "1":
                        // The repair bean copies the widest set of fields, including card money
                        // and pick quantity, which the sale and wash beans do not receive.
                        OperateWorkOrderRepairListBean.ItemsBean bean1 = new OperateWorkOrderRepairListBean.ItemsBean();
                        bean1.setAmountMoney(object.getAmountMoney());
                        bean1.setBillDate(object.getBillDate());
                        bean1.setBizTag(object.getBizTag());
                        bean1.setBrandLogo(object.getBrandLogo());
                        bean1.setCardMoneyT(object.getCardMoneyT());
                        bean1.setCarID(object.getCarID());
                        bean1.setCarModel(object.getCarModel());
                        bean1.setCode(object.getCode());
                        bean1.setComment(object.getComment());
                        bean1.setId(object.getId());
                        bean1.setCustomerID(object.getCustomerID());
                        bean1.setCustomerName(object.getCustomerName());
                        bean1.setDiscountMoney(object.getDiscountMoney());
                        bean1.setEstimatedDeliveryTime(object.getEstimatedDeliveryTime());
                        bean1.setIsCheck(object.isCheck());
                        bean1.setIsDelete(object.isDelete());
                        bean1.setIsFinished(object.isFinished());
                        bean1.setIsWorker(object.isWorker());
                        bean1.setLastPayTime(object.getLastPayTime());
                        bean1.setManagerName(object.getManagerName());
                        bean1.setMobilePhone(object.getMobilePhone());
                        bean1.setPayState(object.getPayState());
                        bean1.setPickName(object.getPickName());
                        bean1.setPickQty(object.getPickQty());
                        bean1.setPickTime(object.getPickTime());
                        bean1.setPlateNumber(object.getPlateNumber());
                        bean1.setRecvedMoney(object.getRecvedMoney());
                        bean1.setSheetState(object.getSheetState());
                        bean1.setSheetType(object.getSheetType());
                        bean1.setVIN(object.getvIN());
                        bean1.setWorkName(object.getWorkName());

                        // The bean is built before the permission check, so a denied tap still
                        // does the copy but only shows a toast and opens nothing.
                        if (CheckPermission.getOperatePermission("A001")) {
                            Intent intent = new Intent(context, OperateRepairOrderDetailsActivity.class);
                            intent.putExtra("data", bean1);
                            startActivity(intent);
                        } else {
                            ToastUtils.showShort("权限不足");
                        }
                        break;

                    case "2":
                        // The sale bean gets no brand logo, work name, card money or pick
                        // quantity; all other fields are copied the same way as for repair.
                        OperateWorkOrderSaleListBean.ItemsBean bean2 = new OperateWorkOrderSaleListBean.ItemsBean();
                        bean2.setAmountMoney(object.getAmountMoney());
                        bean2.setBillDate(object.getBillDate());
                        bean2.setBizTag(object.getBizTag());
                        bean2.setCarID(object.getCarID());
                        bean2.setCarModel(object.getCarModel());
                        bean2.setCode(object.getCode());
                        bean2.setComment(object.getComment());
                        bean2.setCustomerID(object.getCustomerID());
                        bean2.setId(object.getId());
                        bean2.setCustomerID(object.getCustomerID());
                        bean2.setCustomerName(object.getCustomerName());
                        bean2.setDiscountMoney(object.getDiscountMoney());
                        bean2.setEstimatedDeliveryTime(object.getEstimatedDeliveryTime());
                        bean2.setIsCheck(object.isCheck());
                        bean2.setIsDelete(object.isDelete());
                        bean2.setIsFinished(object.isFinished());
                        bean2.setIsWorker(object.isWorker());
                        bean2.setLastPayTime(object.getLastPayTime());
                        bean2.setManagerName(object.getManagerName());
                        bean2.setMobilePhone(object.getMobilePhone());
                        bean2.setPayState(object.getPayState());
                        bean2.setPickName(object.getPickName());
                        bean2.setPickTime(object.getPickTime());
                        bean2.setPlateNumber(object.getPlateNumber());
                        bean2.setRecvedMoney(object.getRecvedMoney());
                        bean2.setSheetState(object.getSheetState());
                        bean2.setSheetType(object.getSheetType());
                        bean2.setVIN(object.getvIN());

                        if (CheckPermission.getOperatePermission("A018")) {
                            Intent intent = new Intent(context, OperateSaleOrderDetailsActivity.class);
                            intent.putExtra("data", bean2);
                            startActivity(intent);
                        } else {
                            ToastUtils.showShort("权限不足");
                        }
                        break;

                    case "3":
                        // The wash bean gets brand logo and work name like repair, but no card
                        // money or pick quantity.
                        OperateWorkOrderWashCarListBean.ItemsBean bean3 = new OperateWorkOrderWashCarListBean.ItemsBean();
                        bean3.setAmountMoney(object.getAmountMoney());
                        bean3.setBillDate(object.getBillDate());
                        bean3.setBizTag(object.getBizTag());
                        bean3.setBrandLogo(object.getBrandLogo());
                        bean3.setCarID(object.getCarID());
                        bean3.setCarModel(object.getCarModel());
                        bean3.setCode(object.getCode());
                        bean3.setComment(object.getComment());
                        bean3.setCustomerID(object.getCustomerID());
                        bean3.setId(object.getId());
                        bean3.setCustomerID(object.getCustomerID());
                        bean3.setCustomerName(object.getCustomerName());
                        bean3.setDiscountMoney(object.getDiscountMoney());
                        bean3.setEstimatedDeliveryTime(object.getEstimatedDeliveryTime());
                        bean3.setIsCheck(object.isCheck());
                        bean3.setIsDelete(object.isDelete());
                        bean3.setIsFinished(object.isFinished());
                        bean3.setIsWorker(object.isWorker());
                        bean3.setLastPayTime(object.getLastPayTime());
                        bean3.setManagerName(object.getManagerName());
                        bean3.setMobilePhone(object.getMobilePhone());
                        bean3.setPayState(object.getPayState());
                        bean3.setPickName(object.getPickName());
                        bean3.setPickTime(object.getPickTime());
                        bean3.setPlateNumber(object.getPlateNumber());
                        bean3.setRecvedMoney(object.getRecvedMoney());
                        bean3.setSheetState(object.getSheetState());
                        bean3.setSheetType(object.getSheetType());
                        bean3.setVIN(object.getvIN());
                        bean3.setWorkName(object.getWorkName());

                        if (CheckPermission.getOperatePermission("A028")) {
                            Intent intent = new Intent(context, OperateWashCarOrderDetailsActivity.class);
                            intent.putExtra("data", bean3);
                            startActivity(intent);
                        } else {
                            ToastUtils.showShort("权限不足");
                        }
                        break;
                }
            }
        });

    }

    @Override
    public void loadData(Object object, String tag) {
        // refreshLayout becomes null once the view binding's unbind has run, so a callback
        // arriving after that skips the animation reset instead of crashing.
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        // Only the "list" tag is handled; results with any other tag still stop the refresh but
        // change nothing else.
        switch (tag) {
            case "list":
                List<OperateUnCheckObject> list = (List<OperateUnCheckObject>) object;
                // setNewData runs before the emptiness check, so a null or empty result first
                // clears the old rows and then shows the empty view.
                adapter.setNewData(list);
                if (list == null || list.size() == 0) {
                    adapter.setEmptyView(showEmptyView());
                }
                break;
        }
    }

    @Override
    public void loadFail(String error, String tag) {
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        // On failure the rows already shown stay in place; only the refresh animation and the
        // adapter's load-more state change.
        adapter.loadMoreFail();
    }

}
