/*
 * Shows one customer's details, loaded from the server by the id passed in the starting Intent,
 * and offers a way to open the edit screen. The id is read in getExtras. Every onResume sends a
 * fresh request for it, and the response callback runs on the main thread and writes each value
 * into the bound views, filling most blank values with 暂无. The title bar's left side closes the
 * screen, and its right side opens OperateUpdateCustomerActivity when the B003 operate permission
 * is held. A toggle on the page shows or hides the extra section layoutMore.
 */
package com.evsavel.partshelper.activitys.operate.car_customer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.bean.OperateCustomerDetailsBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.qwj.adapter.LoadImgGridAdapter;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyGridView;
import com.evsavel.partshelper.views.MyTitleBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The view fields below are filled by ButterKnife from the layout, so they stay package-visible
 * and can only be used after binding.
 */
public class OperateCustomerInfoActivity extends BaseActivity {

    MyTitleBar titleBar;
    TextView tvMobilePhone;
    TextView tvCustomerName;
    TextView tvManagerName;
    TextView tvAddCustomerShiftShow;
    ImageView imgAddCustomerShiftShow;
    LinearLayout layoutAddCustomerShiftShow;
    TextView tvCreditMoney;
    TextView tvStayInTime;
    TextView tvLevelID;
    TextView tvCustomerSource;
    TextView tvCustomerType;
    TextView tvUnitName;
    TextView tvBirthday;
    TextView tvCustomerComment;
    TextView customerStoreTxt;
    TextView lableTxt;
    MyGridView carimgsView;
    NestedScrollView scrollView;
    RelativeLayout layoutIsClick;
    LinearLayout layoutMore;
    TextView certificateTxt;
    TextView certificateNumTxt;
    TextView areaTxt;
    TextView addressTxt;

    private LoadImgGridAdapter adapter;

    /**
     * Reused: it first holds the Intent that started this screen, and is later overwritten with
     * the Intent sent to the edit screen.
     */
    private Intent mIntent;
    /**
     * Sent as the "id" key of each detail request and as the "id" extra to the edit screen. It
     * stays null if the starting Intent lacks "customerId".
     */
    private String mCustomerId;

    /**
     * A new observer replaces this on each request; only the latest one is kept.
     */
    private BaseObserver<OperateCustomerDetailsBean> mCustomerDetailsObserver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views are bound before super.onCreate runs, so anything
        // BaseActivity does during its onCreate already sees the bound fields.
        setContentView(R.layout.activity_operate_customer_info);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        mIntent = getIntent();
        // getStringExtra returns null when the key is absent, and each request would then carry a
        // null id.
        mCustomerId = mIntent.getStringExtra("customerId");
    }

    @Override
    protected void onResume() {
        // Runs on the first start as well as on every return to this screen, each time as a
        // separate request.
        super.onResume();
        customerDetailsData();//请求修改后进入,刷新页面
    }

    /**
     * Builds a one-entry parameter map, creates the observer that fills the views, then subscribes
     * that observer to the details call.
     */
    private void customerDetailsData() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", mCustomerId);
        mCustomerDetailsObserver = new BaseObserver<OperateCustomerDetailsBean>(this, true) {
            @Override
            public void onSuccess(OperateCustomerDetailsBean operateCustomerDetailsBean) {
                // Empty values fall back to 暂无. The certificate, address and label fields
                // below are set with no fallback.
                tvMobilePhone.setText(StringUtils.isEmpty(operateCustomerDetailsBean.getMobilePhone()) ? "暂无" : operateCustomerDetailsBean.getMobilePhone());
                tvCustomerName.setText(StringUtils.isEmpty(operateCustomerDetailsBean.getCustomerName()) ? "暂无" : operateCustomerDetailsBean.getCustomerName());
                tvManagerName.setText(StringUtils.isEmpty(operateCustomerDetailsBean.getUserName()) ? "暂无" : operateCustomerDetailsBean.getUserName());

                tvCreditMoney.setText(StringUtils.isEmpty(operateCustomerDetailsBean.getCreditMoney()) ? "暂无" : operateCustomerDetailsBean.getCreditMoney());
                tvStayInTime.setText(StringUtils.isEmpty(operateCustomerDetailsBean.getStayInTime()) ? "暂无" : operateCustomerDetailsBean.getStayInTime());

                certificateTxt.setText(operateCustomerDetailsBean.getIdType());
                certificateNumTxt.setText(operateCustomerDetailsBean.getIdCode());
                // Parts are joined with single spaces. A null part is shown as blank.
                areaTxt.setText((operateCustomerDetailsBean.getProvinceName() == null ? "" : operateCustomerDetailsBean.getProvinceName()) + " " + (operateCustomerDetailsBean.getCityName() == null ? "" : operateCustomerDetailsBean.getCityName()) + " " + (operateCustomerDetailsBean.getAreaName() == null ? "" : operateCustomerDetailsBean.getAreaName()));
                addressTxt.setText(operateCustomerDetailsBean.getAddress());

                tvLevelID.setText(StringUtils.isEmpty(operateCustomerDetailsBean.getLevelName()) ? "暂无" : operateCustomerDetailsBean.getLevelName());
                tvCustomerSource.setText(StringUtils.isEmpty(operateCustomerDetailsBean.getName()) ? "暂无" : operateCustomerDetailsBean.getName());
                // Only the value 1 shows 个人; any other number, such as 0 or 2, shows 单位.
                tvCustomerType.setText(operateCustomerDetailsBean.getCusromerType() == 1 ? "个人" : "单位");

                tvUnitName.setText(StringUtils.isEmpty(operateCustomerDetailsBean.getUnitName()) ? "暂无" : operateCustomerDetailsBean.getUnitName());
                tvBirthday.setText(StringUtils.isEmpty(operateCustomerDetailsBean.getBirthday()) ? "暂无" : operateCustomerDetailsBean.getBirthday());
                tvCustomerComment.setText(StringUtils.isEmpty(operateCustomerDetailsBean.getComment()) ? "暂无" : operateCustomerDetailsBean.getComment());
                customerStoreTxt.setText(StringUtils.isEmpty(operateCustomerDetailsBean.getShopName()) ? "暂无" : operateCustomerDetailsBean.getShopName());
                lableTxt.setText(operateCustomerDetailsBean.getLabelName());

                //加载车辆图片
                ArrayList<String> photoLists = CommonUtils.stringToList(operateCustomerDetailsBean.getImgs(),",");
                // A new adapter is built on every success and replaces the grid's previous one.
                adapter = new LoadImgGridAdapter(photoLists);
                carimgsView.setAdapter(adapter);
            }
        };

        // The call runs on an IO thread and its result is delivered on the main thread, which the
        // observer needs because it writes to views.
        RetrofitUtil.getInstance()
                .getApiService()
                .queryOperateCustomerDetails(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mCustomerDetailsObserver);
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Opens the edit screen only when CheckPermission grants B003. The id goes under the "id"
        // key, not the "customerId" key this screen reads. Without the permission a short toast is
        // shown and nothing opens.
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(CheckPermission.getOperatePermission("B003")){
                    mIntent = new Intent(OperateCustomerInfoActivity.this, OperateUpdateCustomerActivity.class);
                    mIntent.putExtra("id",mCustomerId);
                    startActivity(mIntent);
                }else{
                    ToastUtils.showShort("权限不足");
                    return;
                }
            }
        });


        layoutAddCustomerShiftShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that NoDoubleClickUtils reports as a double click are ignored, so one quick
                // double tap does not open and close the section at once.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The label's text is the only record of the state. Reading 收起 means the section
                // is open, so this tap hides it, sets the label to 查看更多 and turns the arrow to 180
                // degrees. Any other text opens the section and resets the arrow to 0.
                if (tvAddCustomerShiftShow.getText().equals("收起")) {
                    tvAddCustomerShiftShow.setText("查看更多");
                    imgAddCustomerShiftShow.setRotation(180);
                    layoutMore.setVisibility(View.GONE);
                } else {
                    tvAddCustomerShiftShow.setText("收起");
                    imgAddCustomerShiftShow.setRotation(0);
                    layoutMore.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Nothing is loaded here; all loading happens in onResume.
     */
    @Override
    protected void initData() {
    }

}
