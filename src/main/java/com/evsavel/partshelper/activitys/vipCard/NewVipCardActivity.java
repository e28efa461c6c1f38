/*
 * Collects a new VIP card's name, recharge amount and presented amount and checks them in that
 * order. When the background row is tapped and all three pass, it forwards them as string extras
 * to VipCardPreviewActivity. The two amount fields get input filters in initData. The activity is
 * registered on the default EventBus from onCreate until onDestroy, and any EventBean delivered
 * while it is registered closes it.
 */
package com.evsavel.partshelper.activitys.vipCard;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.bean.EventBean;
import com.evsavel.partshelper.utils.EditInputFilter;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyTitleBar;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewVipCardActivity extends BaseActivity {

    EditText etVipCardName;
    EditText etRechargeMoney;
    EditText etPresentedMoney;
    RelativeLayout layoutChoseBg;
    MyTitleBar titleBar;

    @Override
    protected void getExtras() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_vip_card);
        super.onCreate(savedInstanceState);
        // Registration follows super.onCreate and is paired with the unregister in onDestroy;
        // without that the bus would keep a reference to, and deliver to, a destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        //限制编辑框输入位数
        InputFilter[] filters = {new EditInputFilter(1000000.0, 2)};
        // Each field gets its own filter array built with the same arguments.
        etPresentedMoney.setFilters(filters);
        InputFilter[] filters1 = {new EditInputFilter(1000000.0, 2)};
        etRechargeMoney.setFilters(filters1);
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        layoutChoseBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Taps that the double-click check flags return early, so rapid taps do not open
                // several previews.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }

                Intent intent = new Intent(NewVipCardActivity.this, VipCardPreviewActivity.class);


                // The first empty field shows its own dialog and stops the handler; the preview
                // starts only after all three checks pass.
                if (StringUtils.isEmpty(etVipCardName.getText().toString())) {
                    showTextDialog("请输入VIP卡名");
                    return;
                } else {
                    intent.putExtra("vipCardName", etVipCardName.getText().toString());
                }
                if (StringUtils.isEmpty(etRechargeMoney.getText().toString())) {
                    showTextDialog("请输入充值金额");
                    return;
                } else {
                    //充值金额不可低于0
                    BigDecimal bigDecimal = new BigDecimal(0.00);
                    // Parsed from the text so the comparison is exact; compareTo ignores scale, so
                    // "0.00" compares equal to zero and is accepted, while "-1" compares below it
                    // and shows the dialog.
                    BigDecimal rechargeMoney = new BigDecimal(etRechargeMoney.getText().toString());
                    if (rechargeMoney.compareTo(bigDecimal) >= 0) {
                        intent.putExtra("rechargeMoney", etRechargeMoney.getText().toString());
                        if (StringUtils.isEmpty(etPresentedMoney.getText().toString())) {
                            showTextDialog("请输入赠送金额");
                            return;
                        } else {
                            intent.putExtra("presentedMoney", etPresentedMoney.getText().toString());
                            startActivity(intent);
                        }
                    } else {
                        showTextDialog("充值金额不可低于0元");
                    }
                }

            }
        });
    }

    /**
     * Runs on the main thread for any EventBean posted to the default bus, ignoring its contents,
     * and closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EventBean eventBean) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
