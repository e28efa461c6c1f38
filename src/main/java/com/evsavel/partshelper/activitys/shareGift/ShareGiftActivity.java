/*
 * Lets the user view and change a shop's share-gift setting, which is an on/off checkbox plus an
 * amount. On start it fits the amount field with an input filter and requests the current setting.
 * When the reply carries an id, it fills the checkbox and amount and keeps the id. The checkbox
 * listener shows the amount row only while it is checked. The title bar's right button sends the
 * edited setting, reusing the kept id, and the screen closes after a successful save. Both network
 * observers are held in fields so that onDestroy can destroy them.
 */
package com.evsavel.partshelper.activitys.shareGift;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.bean.ShareGiftBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.EditInputFilter;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyTitleBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class ShareGiftActivity extends BaseActivity {

    CheckBox checkbox;
    EditText etMoney;
    MyTitleBar titleBar;
    LinearLayout layoutEtMoney;


    /**
     * Kept in fields rather than locals so onDestroy can reach whichever requests were started.
     */
    private BaseObserver<ShareGiftBean> shareGiftBeanBaseObserver;
    private BaseObserver<Object> objectBaseObserver;
    /**
     * Record id from the last query. It stays null when the query returned no id, and is then left
     * out of the save request.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate so it is already in place when the base class's
        // onCreate runs.
        setContentView(R.layout.activity_share_gift);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {

    }

    @Override
    protected void initData() {
        // Android applies input filters to setText as well as to typing, so the amount that
        // queryShare loads also passes through this filter.
        InputFilter[] etFilters = {new EditInputFilter(1000000, 2)};
        etMoney.setFilters(etFilters);

        queryShare();
    }

    private void queryShare() {
        shareGiftBeanBaseObserver = new BaseObserver<ShareGiftBean>(this, true) {
            @Override
            public void onSuccess(ShareGiftBean bean) {
                // An empty id means no setting came back; the form then keeps its layout defaults
                // and id stays null.
                if (!StringUtils.isEmpty(bean.getId())) {
                    id = bean.getId();
                    // setChecked fires the checked-change listener when the state changes, so the
                    // amount row is shown or hidden to match the loaded value.
                    checkbox.setChecked(bean.isIsOpen());
                    etMoney.setText(bean.getMoney() + "");
                }
            }

        };

        // The request runs on an io thread and its result comes back on the main thread, because
        // onSuccess touches views.
        RetrofitUtil.getInstance().getApiService().queryShopShareRed()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(shareGiftBeanBaseObserver);
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateShare();
            }
        });

        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    layoutEtMoney.setVisibility(View.VISIBLE);
                } else {
                    layoutEtMoney.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Builds the request map from the form and sends it, unless the checkbox is on and the amount
     * field is empty.
     */
    private void updateShare() {
        objectBaseObserver = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object result) {
                Toast.makeText(ShareGiftActivity.this, "分享有礼修改成功", Toast.LENGTH_SHORT).show();
                finish();
            }
        };

        HashMap<String, Object> map = new HashMap<>();
        // Without a loaded id the map carries no id key at all.
        if (!StringUtils.isEmpty(id)) {
            map.put("id", id);
        }

        if (checkbox.isChecked()) {
            map.put("isOpen", "1");
            // With the box checked, an empty amount stops here with a dialog and nothing is sent;
            // checked with "5.5" sends isOpen "1" and money "5.5" as text.
            if (!StringUtils.isEmpty(etMoney.getText().toString())) {
                map.put("money", etMoney.getText().toString());
            } else {
                showTextDialog("请输入红包金额");
                return;
            }
        } else {
            // When the box is unchecked, money goes out as the integer 0 rather than as text,
            // whatever the field holds.
            map.put("isOpen", "0");
            map.put("money", 0);
        }

        RetrofitUtil.getInstance().getApiService().addShopShareRed(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(objectBaseObserver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Either observer can still be null here, for example when save was never pressed.
        if (objectBaseObserver != null) {
            objectBaseObserver.destroy();
        }
        if (shareGiftBeanBaseObserver != null) {
            shareGiftBeanBaseObserver.destroy();
        }
    }
}
