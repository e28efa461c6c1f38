/*
 * Shows the order confirmation for a points exchange. initData reads mallHomeObject, so
 * getBundleExtras must first have loaded the serialized object from the "data" extra. That object
 * supplies the goods list, the customer's points balance and possibly an address. If it has no
 * address, the presenter fetches the address list and either the default entry or the
 * empty-address view is shown. The adapter's data list feeds both the points total and the
 * submitted order. Whether addressLayout is visible is the flag onClick checks before it sends the
 * order.
 */
package com.evsavel.partshelper.qwj.ui.points;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.parts_mall.order.MineReceivingGoodsAddressActivity;
import com.evsavel.partshelper.bean.PartsMallReceivingGoodsBean;
import com.evsavel.partshelper.bean.points.PointGoodsObject;
import com.evsavel.partshelper.bean.points.PointMallHomeObject;
import com.evsavel.partshelper.qwj.adapter.points.PointConfirmOrderGoodAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.dialog.PointClickDialog;
import com.evsavel.partshelper.qwj.interfaces.IAdapterItemInterface;
import com.evsavel.partshelper.qwj.interfaces.IDialogInterface;
import com.evsavel.partshelper.qwj.persenter.PointsPresenter;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.ListConvertArray;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.ShareUtils;
import com.evsavel.partshelper.views.MyTitleBar;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 确认订单界面
 */
public class PointConfirmOrderActivity extends BaseMvpActivity<PointsPresenter> implements ILoadView {

    /**
     * The view binding class fills these views, and its unbind sets them back to null.
     */
    MyTitleBar titleView;
    LinearLayout addressLayout;
    TextView addressNameTxt;
    TextView addressTelTxt;
    TextView addressDetailTxt;
    LinearLayout addressEmptyLayout;
    RecyclerView goodsList;
    TextView totalTxt;//商品总积分
    TextView pointTxt;//剩余积分

    /**
     * Starts as an empty object, so initData only sees null when the "data" extra itself holds
     * null.
     */
    private PointMallHomeObject mallHomeObject = new PointMallHomeObject();
    /**
     * Holds the goods being ordered. Its data list is summed by loadTotal and sent by the submit
     * button.
     */
    private PointConfirmOrderGoodAdapter adapter = new PointConfirmOrderGoodAdapter();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout is inflated before super.onCreate, so the views exist for whatever the base
        // class does there.
        setContentView(R.layout.activity_point_confirm_order);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected PointsPresenter createPresenter() {
        return new PointsPresenter(this, this);
    }

    @Override
    protected void initData() {
        goodsList.setLayoutManager(new LinearLayoutManager(this));
        goodsList.setAdapter(adapter);
        // The adapter is attached before this return, so a null object still leaves an empty list
        // on screen.
        if (mallHomeObject == null) {
            return;
        }
        // With no address in the object, one is requested. The reply is handled by the "address"
        // case of loadData.
        if (mallHomeObject.getAddress() == null) {
            mvpPresenter.reqAddress();
        } else {
            loadAddressData(mallHomeObject.getAddress());
        }
        ArrayList<PointGoodsObject> list = mallHomeObject.getParts();
        adapter.setNewData(list);
        // loadTotal reads adapter.getData(), so it has to run after setNewData.
        loadTotal();
        // Requires getCustomer() to be non-null.
        pointTxt.setText("可用：" + mallHomeObject.getCustomer().getIntegral_balance() + "积分");
    }

    /**
     * Sums integral times count over every adapter item with BigDecimal. For example, 120 points ×
     * 2 plus 30 × 1 shows 270. An empty list shows 0.
     */
    private void loadTotal() {
        BigDecimal bigDecimal = new BigDecimal(0), ten = new BigDecimal(0);
        List<PointGoodsObject> list = adapter.getData();
        for (PointGoodsObject object : list) {
            ten = new BigDecimal(object.getIntegral());
            ten = ten.multiply(new BigDecimal(object.getCount()));
            bigDecimal = bigDecimal.add(ten);
        }
        totalTxt.setText("" + bigDecimal);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // A missing key keeps the default empty object.
        if (extras.containsKey("data")) {
            mallHomeObject = (PointMallHomeObject) extras.getSerializable("data");
        }
    }

    @Override
    public void loadData(Object object, String tag) {
        switch (tag) {
            case "address":
                // The reply to reqAddress. An empty or null list shows the empty-address layout.
                List<PartsMallReceivingGoodsBean.ItemsBean> addressList = ((PartsMallReceivingGoodsBean) object).getItems();
                if (addressList == null || addressList.size() == 0) {
                    addressNull();
                    return;
                }
                PartsMallReceivingGoodsBean.ItemsBean itemsBean = null;
                // The loop never breaks, so if several entries are flagged default, the last one
                // wins.
                for (int i = 0; i < addressList.size(); i++) {
                    if (addressList.get(i).isIsDefault()) {
                        itemsBean = addressList.get(i);
                    }
                }
                if (itemsBean == null) {//没有设置默认收货地址
                    addressNull();
                } else {
                    loadAddressData(itemsBean);
                }
                break;
            case "add":
                // The "add" reply's string form is handed to the dialog as the order id.
                showDialog(object.toString());
                break;
        }
    }

    /**
     * In the success dialog, "main" closes every tracked activity except the mall screens, and
     * "detail" opens the exchange record for the id after passing it through
     * CommonUtils.getNumber.
     */
    private void showDialog(String id) {
        new PointClickDialog(this, "提交成功", new IDialogInterface() {
            @Override
            public void onConfirm(Object data, String mTag) {
                switch (mTag) {
                    case "main":
                        List<Activity> activityList = ActivityUtils.getActivityList();
                        for (Activity activity : activityList) {
                            // This is a substring match on the local class name, so any activity
                            // whose name contains one of these strings is also kept open.
                            if (activity.getLocalClassName().contains("ChangeModuleActivity")
                                    || activity.getLocalClassName().contains("PartsMallMainActivity")
                                    || activity.getLocalClassName().contains("PointMallActivity")) {
                                continue;
                            }
                            ActivityUtils.finishActivity(activity);
                        }
                        break;
                    case "detail":
                        Bundle bundle = new Bundle();
                        bundle.putString("id", CommonUtils.getNumber(id));
                        readyGoThenKill(ConvertRecordDetailActivity.class, bundle);
                        break;
                }
            }
        });
    }

    /**
     * With addressLayout hidden, the submit branch of onClick refuses to send the order.
     */
    private void addressNull() {
        addressLayout.setVisibility(View.GONE);
        addressEmptyLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Used for both the presenter's default address and the address picked in the picker. The
     * detail text joins getAddress and getDAddress with no separator.
     */
    private void loadAddressData(PartsMallReceivingGoodsBean.ItemsBean bean) {
        addressLayout.setVisibility(View.VISIBLE);
        addressEmptyLayout.setVisibility(View.GONE);
        addressNameTxt.setText(bean.getName());
        addressTelTxt.setText(bean.getMobilePhone());
        addressDetailTxt.setText(bean.getAddress() + bean.getDAddress());
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Called when a row's quantity changes. The item's string form becomes that row's count.
        adapter.setOnItemClickListener(new IAdapterItemInterface() {
            @Override
            public void onItemChanged(int position, Object item) {
                ((PointGoodsObject) adapter.getItem(position)).setCount(item.toString());
                // The count is stored before the row is redrawn and the total is recomputed, so
                // the total reflects the edit.
                adapter.notifyItemChanged(position);
                loadTotal();
            }

            @Override
            public void onItemClick(int position) {

            }
        });
    }

    @Override
    public void loadFail(String count, String tag) {

    }

    /**
     * The view binding class attaches this handler to both address layouts and the submit text.
     * NoDoubleClickUtils drops quick repeat clicks.
     */
    public void onClick(View v) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            // Both the filled and the empty address layouts open the same picker.
            case R.id.layout_address://切换地址
                readyGoAddressList();
                break;
            case R.id.layout_address_empty://去设置地址
                readyGoAddressList();
                break;
            case R.id.txt_submit:
                ArrayList<PointGoodsObject> list = (ArrayList<PointGoodsObject>) adapter.getData();
                boolean isSubmit = true;
                // Stops at the first item whose count is below its minimum exchange quantity. For
                // example, a count of 1 against a restriction of 5 shows a toast and blocks the
                // order; a count of 5 passes.
                for (PointGoodsObject object : list) {
                    if (new BigDecimal(object.getCount()).compareTo(new BigDecimal(object.getExchange_restrictions())) < 0) {
                        ToastUtils.showShort(object.getName() + object.getExchange_restrictions() + "件起兑");
                        isSubmit = false;
                        break;
                    }
                }
                if (!isSubmit) {
                    return;
                }
                if (addressLayout.getVisibility() != View.VISIBLE) {
                    ToastUtils.showShort("请选择收货地址");
                    return;
                }
                // The consignee values are read back from the text views, so the order carries
                // exactly the address that is shown.
                Map<String, String> addorder = new HashMap<>();
                addorder.put("customer_id", ShareUtils.getErpId());//ERP系统会员ID
                addorder.put("consignee_name", addressNameTxt.getText().toString());//收货人
                addorder.put("consignee_mobile", addressTelTxt.getText().toString());//电话
                addorder.put("consignee_address", addressDetailTxt.getText().toString());//收货地址
                addorder.put("apply_org_id", ShareUtils.getShopId());//申请门店ID
                addorder.put("apply_user_id", ShareUtils.getUserId());//申请人ID
                addorder.put("apply_user_name", ShareUtils.getUserName());//申请人姓名
                // The goods list is merged into the request through ListConvertArray.toMap under
                // the "parts" key.
                addorder.putAll(ListConvertArray.toMap("parts", list));//商品
                // The result comes back through loadData, whose "add" case opens the success
                // dialog.
                mvpPresenter.pointConvertAdd(addorder);
                break;
        }
    }

    private void readyGoAddressList() {
        // Opened with request code 0; the chosen address is read in onActivityResult.
        startActivityForResult(new Intent(this, MineReceivingGoodsAddressActivity.class), 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 260 is treated as a pick, and the request code is not checked. The
        // "addressBean" extra must then be present.
        if (resultCode == 260) {
            loadAddressData((PartsMallReceivingGoodsBean.ItemsBean) data.getSerializableExtra("addressBean"));
        }
    }
}
