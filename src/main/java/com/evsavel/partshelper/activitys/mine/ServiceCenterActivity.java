/*
 * A customer service screen: its back button closes it, and its phone row asks for confirmation
 * before opening the dialer. Each tap on the row builds and shows a new confirm dialog. Confirming
 * dismisses the dialog and starts a dial intent, while cancelling only dismisses it.
 */
package com.evsavel.partshelper.activitys.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.views.MyMessageDialog;
import com.evsavel.partshelper.views.MyTitleBar;

/**
 * 客服中心
 */
public class ServiceCenterActivity extends BaseActivity {
    MyTitleBar titleBar;
    LinearLayout layoutServicePhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_service_center);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        layoutServicePhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignoring double clicks keeps two dialogs from stacking.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The dialog is built for each tap and is used by both listeners, and each
                // listener dismisses it.
                MyMessageDialog myMessageDialog = new MyMessageDialog(ServiceCenterActivity.this);
                myMessageDialog.setTitle("提示");
                myMessageDialog.setMessage("是否要拨打投诉热线400-0123-456");
                myMessageDialog.setYesOnclickListener("确定", new MyMessageDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        myMessageDialog.dismiss();
                        // ACTION_DIAL only opens the dialer with the number filled in; the user
                        // still places the call, so no call permission is needed.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "4000123456"));
                        startActivity(intent);
                    }
                });
                myMessageDialog.setNoOnclickListener("取消", new MyMessageDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        myMessageDialog.dismiss();
                    }
                });
                myMessageDialog.show();
            }
        });
    }
}
