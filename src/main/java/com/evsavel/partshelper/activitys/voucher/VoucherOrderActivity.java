/*
 * Shows one voucher order for a customer. The header comes from the launching Intent, and the
 * order itself is fetched once by customer id and voucher id. initData fills the header and calls
 * getItems, whose observer writes the name, state label, price, count and total into the views and
 * stores the order id. Tapping the phone icon opens the dialer for the passed number. Tapping the
 * order block opens the order details screen, but only once the response has set orderId.
 */
package com.evsavel.partshelper.activitys.voucher;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.activitys.orderManage.OrderManageDetailsActivity;
import com.evsavel.partshelper.bean.VoucherOrderBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.DoubleUtil;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyTitleBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class VoucherOrderActivity extends BaseActivity {
    MyTitleBar titleBar;
    ImageView imgHeader;
    TextView tvCustomerName;
    TextView tvTime;
    ImageView imgCustomerPhone;
    TextView tvProjcetState;
    TextView tvProjcetName;
    TextView tvProjcetPrice;
    TextView tvProjcetNum;
    TextView tvProjcetAllPrice;
    RelativeLayout layoutOrder;

    /**
     * customerId and voucherId select the order; the rest fill the header and the phone action.
     * The keys read here are "customerId" and "voucherId", which differ in case from the
     * "customerID" key read by StatisticalDateOrderActivity, so callers must match them exactly.
     */
    private String customerId,voucherId,name,header,createTime,customerPhone;
    /**
     * Set only by a successful response; until then, tapping the order block shows a dialog
     * instead of navigating.
     */
    private String orderId;
    //请求订单详情
    private BaseObserver<VoucherOrderBean> voucherOrderBeanBaseObserver;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_voucher_order);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        Intent intent = getIntent();
        customerId = intent.getStringExtra("customerId");
        voucherId = intent.getStringExtra("voucherId");
        name = intent.getStringExtra("name");
        header = intent.getStringExtra("header");
        createTime = intent.getStringExtra("CreateTime");
        customerPhone = intent.getStringExtra("CustomerPhone");
    }

    @Override
    protected void initData() {
        // The default avatar covers loading, load failure and a null header.
        RequestOptions options = new RequestOptions()
                .circleCrop()//圆形
                .placeholder(R.mipmap.avatar_def80)
                .error(R.mipmap.avatar_def80)
                .fallback( R.mipmap.avatar_def80);

        Glide.with(this)
                .load(header)
                .apply(options)
                .into(imgHeader);
        tvCustomerName.setText(name);
        tvTime.setText(createTime);

        getItems();
    }

    /**
     * Called once from initData; this screen has no paging or refresh.
     */
    private void getItems(){
        voucherOrderBeanBaseObserver = new BaseObserver<VoucherOrderBean>(this,true) {
            @Override
            public void onSuccess(VoucherOrderBean voucherOrderBean) {
                // Stored for the order-block click, which checks it for emptiness before
                // navigating.
                orderId = voucherOrderBean.getID();
                tvProjcetName.setText(voucherOrderBean.getName());
                // Maps sheet states 0 to 9 to their labels, e.g. 6 shows 待服务; any other value
                // leaves the state text unchanged.
                switch (voucherOrderBean.getSheetState()){
                    case 0://已取消
                        tvProjcetState.setText("已取消");
                        break;
                    case 1://待付款
                        tvProjcetState.setText("待付款");
                        break;
                    case 2://待预约
                        tvProjcetState.setText("待预约");
                        break;
                    case 3://预约过期
                        tvProjcetState.setText("预约过期");
                        break;
                    case 4://预约取消
                        tvProjcetState.setText("预约取消");
                        break;
                    case 5://待确认
                        tvProjcetState.setText("待确认");
                        break;
                    case 6://待服务
                        tvProjcetState.setText("待服务");
                        break;
                    case 7://待评论
                        tvProjcetState.setText("待评论");
                        break;
                    case 8://待回复
                        tvProjcetState.setText("待回复");
                        break;
                    case 9://已完成
                        tvProjcetState.setText("已完成");
                        break;
                }
                // Unit price and paid total go through DoubleUtil.format behind a ¥ sign; the
                // count is shown after an x, e.g. a count of 2 shows "x2".
                tvProjcetPrice.setText("¥"+ DoubleUtil.format(voucherOrderBean.getPrice()));
                tvProjcetNum.setText("x"+voucherOrderBean.getCount());
                tvProjcetAllPrice.setText("¥"+DoubleUtil.format(voucherOrderBean.getRealMoney()));
            }
        };
        HashMap<String, Object> map = new HashMap<>();
        map.put("customerID", customerId);
        map.put("voucherID", voucherId);
        // Subscribed on the io scheduler with results delivered on the main thread, so onSuccess
        // can set view text directly.
        RetrofitUtil.getInstance().getApiService().queryVoucherItem(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(voucherOrderBeanBaseObserver);
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        imgCustomerPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap that NoDoubleClickUtils reports as a double click is ignored, so one tap
                // opens one dialer.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // ACTION_DIAL opens the dialer with the number filled in; the user still has to
                // place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + customerPhone));
                startActivity(intent);
            }
        });
        layoutOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Covers the case where the response has not arrived yet or carried no ID, showing
                // an error dialog instead of opening details with an empty id.
                if(StringUtils.isEmpty(orderId)){
                    showTextDialog("数据异常，无法查看订单信息");
                    return;
                }
                Intent intent = new Intent(VoucherOrderActivity.this, OrderManageDetailsActivity.class);
                intent.putExtra("id", orderId);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the order request's observer together with the screen.
        if(voucherOrderBeanBaseObserver!=null){
            voucherOrderBeanBaseObserver.destroy();
        }
    }
}
