/*
 * Shows a read-only preview of a voucher drafted on an earlier screen and, on confirmation,
 * submits it to the server. The draft arrives as a serialized NewVoucherBean in the launching
 * intent: getExtras stores it, initData formats its fields into the bound text views, and
 * setListener wires back navigation and the confirm button. Confirming builds a request map from
 * the same bean and sends it through the API service. On success it shows a toast, posts an event
 * on the default EventBus and closes the screen.
 */
package com.evsavel.partshelper.activitys.voucher;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.bean.EventBean;
import com.evsavel.partshelper.bean.NewVoucherBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyTitleBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class VoucherPreviewActivity extends BaseActivity {
    @BindView(R.id.tv_voucher_price)
    TextView tvVoucherPrice;
    @BindView(R.id.tv_use_condition) TextView tvUseCondition;
    @BindView(R.id.tv_use_range) TextView tvUseRange;
    @BindView(R.id.tv_validity) TextView tvValidity;
    @BindView(R.id.tv_circulation) TextView tvCirculation;
    @BindView(R.id.layout_sure)
    LinearLayout layoutSure;
    @BindView(R.id.titleBar)
    MyTitleBar titleBar;

    /**
     * Draft read from the intent by getExtras; initData and addVoucher both read it without a null
     * check, so the launching intent must carry it.
     */
    private NewVoucherBean newVoucherBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_voucher_preview);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        Intent intent=getIntent();
        newVoucherBean = (NewVoucherBean)intent.getSerializableExtra("newVoucherBean");
    }

    @Override
    protected void initData() {
        tvVoucherPrice.setText(newVoucherBean.getMoney());
        // A minimum of "-1" means there is no threshold; any other value is shown as a threshold,
        // so "200" becomes "满200元可用".
        if (StringUtils.isEquals(newVoucherBean.getMoneyWhere(), "-1")) {
            tvUseCondition.setText("满任意金额使用");
        } else {
            tvUseCondition.setText("满" + newVoucherBean.getMoneyWhere() + "元可用");
        }

        /**
         * 使用范围： 1、店内通用、2、特色项目 3、新项目、4、会员特惠等
         */
        String tempVoucherUseRangeName = "";
        // Scope codes "1" to "5" map to labels; any other code leaves the label empty.
        switch (newVoucherBean.getScopeOfUse()){
            case "1":
                tempVoucherUseRangeName = "店内通用";
                break;
            case "2":
                tempVoucherUseRangeName = "特色项目";
                break;
            case "3":
                tempVoucherUseRangeName = "新项目";
                break;
            case "4":
                tempVoucherUseRangeName = "会员特惠专区";
                break;
            case "5":
                tempVoucherUseRangeName = "热门项目";
                break;
        }
        tvUseRange.setText(tempVoucherUseRangeName);
        tvValidity.setText(" 有效期至 " + newVoucherBean.getUserValidityPeriod());
        tvCirculation.setText("发行量  " + newVoucherBean.getCirculation());
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        layoutSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeated taps are dropped, so one confirmation sends one request.
                if (NoDoubleClickUtils.isDoubleClick()){
                    return;
                }
                addVoucher();
            }
        });
    }

    /**
     * Kept in a field so onDestroy can call destroy on the observer of the last request.
     */
    private BaseObserver<Object> objectBaseObserver;
    private void addVoucher() {
        objectBaseObserver = new BaseObserver<Object>(VoucherPreviewActivity.this,true){
            @Override
            public void onSuccess(Object o) {
                Toast.makeText(VoucherPreviewActivity.this, "发布代金券成功", Toast.LENGTH_SHORT).show();
                EventBean eventBean = new EventBean();
                // A default EventBean is posted so subscribers on the default bus learn that a
                // voucher was added; the screen then closes.
                EventBus.getDefault().post(eventBean);
                finish();
            }
        };
        // Keys are the request parameter names; the values go over exactly as the bean holds them,
        // with no conversion.
        HashMap<String, Object> map = new HashMap<>();
        map.put("money", newVoucherBean.getMoney());//代金券面额
        map.put("scopeOfUse", newVoucherBean.getScopeOfUse());//使用范围
        map.put("moneyWhere", newVoucherBean.getMoneyWhere());//满多少使用
        map.put("userValidityPeriod", newVoucherBean.getUserValidityPeriod());//到期时间
        map.put("circulation", newVoucherBean.getCirculation());//数量
        RetrofitUtil
                .getInstance()
                .getApiService()
                .addMarketingVoucher(
                        map
                ).subscribeOn(Schedulers.io())//请求在新的线程中执行
                .unsubscribeOn(Schedulers.io())  //取消订阅在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())  //请求完成后在主线程更显UI
                .subscribe(objectBaseObserver);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when the user never confirmed, since addVoucher is what creates the observer.
        if (objectBaseObserver != null) {
            objectBaseObserver.destroy();
        }
    }
}
