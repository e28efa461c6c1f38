/*
 * Lets a signed-in user set a new password. The confirm tap checks that both fields are filled,
 * equal and at least four characters long after trimming, then posts the password. On success the
 * user's local session data is cleared and the app restarts at the login screen. Tapping either
 * icon layout switches its field between masked and plain text. The single request observer is
 * kept in a field so onDestroy can destroy it.
 */
package com.evsavel.partshelper.activitys.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.activitys.LoginActivity;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.jpush.JpushSetTagAndAlias;
import com.evsavel.partshelper.utils.CleanDataUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.ShareUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyTitleBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class UpdatePassWordActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    MyTitleBar titleBar;

    @BindView(R.id.layout_img_passWord_01_visit)
    LinearLayout layoutImgPassWord01Visit;
    @BindView(R.id.img_passWord_01_visit)
    ImageView imgPassWord01Visit;
    @BindView(R.id.layout_img_passWord_02_visit)
    LinearLayout lyaoutImgPassWord02Visit;
    @BindView(R.id.img_passWord_02_visit)
    ImageView imgPassWord02Visit;
    @BindView(R.id.et_upData_passWord_01)
    EditText etUpDataPassWord01;
    @BindView(R.id.et_upData_passWord_02)
    EditText etUpDataPassWord02;
    @BindView(R.id.tv_upData_passWord_ok)
    TextView tvUpDataPassWordOk;

    /**
     * Assigned by setData on each confirm; onDestroy destroys whichever observer was assigned
     * last.
     */
    private BaseObserver<Object> mUpdatePassWordObserver;

    private HashMap<String, Object> map;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before super.onCreate, so the fields are assigned by the time the
        // superclass's onCreate runs.
        setContentView(R.layout.activity_update_password);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // The pending request's observer is destroyed before super.onDestroy runs.
        if (mUpdatePassWordObserver != null) {
            mUpdatePassWordObserver.destroy();
        }
        super.onDestroy();
    }


    /**
     * 修改密码
     */
    private void setData() {
        map = new HashMap<>();
        // Only the second field is sent, under the key pwd; the listener's checks have already
        // made it equal to the first field.
        map.put("pwd", etUpDataPassWord02.getText().toString().trim());

        mUpdatePassWordObserver = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object o) {
                // On success the push alias is cancelled, stored user data and the cache are
                // cleared, and every open activity is finished before the login screen starts, so
                // the new login activity is not among those finished.
                new JpushSetTagAndAlias(UpdatePassWordActivity.this).cancleAlias();
                ShareUtils.clearUserParts();
                CleanDataUtils.clearAllCache(UpdatePassWordActivity.this);
                ActivityUtils.finishAllActivities();
                UpdatePassWordActivity.this.startActivity(new Intent(UpdatePassWordActivity.this, LoginActivity.class));

            }
        };

        // Runs on the io scheduler and delivers to the main thread, where onSuccess finishes
        // activities and starts a new one.
        RetrofitUtil.getInstance().getApiService()
                .queryUpdatePassWord(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mUpdatePassWordObserver);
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

        tvUpDataPassWordOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The checks run in order and stop at the first failure, each showing its own
                // dialog: first field empty, second field empty, mismatch, then length. For
                // example, abc entered twice passes the first three checks and fails with length 3
                // < 4.
                if (StringUtils.isEmpty(etUpDataPassWord01.getText().toString().trim())) {
                    showTextDialog("请输入新密码");
                } else if (StringUtils.isEmpty(etUpDataPassWord02.getText().toString().trim())) {
                    showTextDialog("请再次输入新密码");
                } else if (!StringUtils.isEquals(etUpDataPassWord01.getText().toString().trim(), etUpDataPassWord02.getText().toString().trim())) {
                    showTextDialog("两次输入的密码不匹配");
                } else if (etUpDataPassWord02.getText().toString().trim().length() < 4) {
                    showTextDialog("请输入至少4位数的密码");
                } else {
                    setData();
                }
            }
        });

        layoutImgPassWord01Visit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // 仅有变体而无文本类别时显示明文，加上文本类别后隐藏为密码
                if (etUpDataPassWord01.getInputType() == InputType.TYPE_TEXT_VARIATION_PASSWORD) {
                    etUpDataPassWord01.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    imgPassWord01Visit.setBackgroundResource(R.mipmap.icon_login_biyan);
                } else {
                    // Any other input type, including the masked one set above, becomes the bare
                    // variation, so repeated taps alternate between the two states.
                    etUpDataPassWord01.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    imgPassWord01Visit.setBackgroundResource(R.mipmap.icon_login_open);
                }
                // Moves the caret after the last character so it stays at the end of the text,
                // whichever input type was just set.
                etUpDataPassWord01.setSelection(etUpDataPassWord01.getText().length());
            }
        });

        lyaoutImgPassWord02Visit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Same toggle as for the first field, applied to the confirmation field and
                // imgPassWord02Visit.
                if (etUpDataPassWord02.getInputType() == InputType.TYPE_TEXT_VARIATION_PASSWORD) {
                    etUpDataPassWord02.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    imgPassWord02Visit.setBackgroundResource(R.mipmap.icon_login_biyan);
                } else {
                    etUpDataPassWord02.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    imgPassWord02Visit.setBackgroundResource(R.mipmap.icon_login_open);
                }
                etUpDataPassWord02.setSelection(etUpDataPassWord02.getText().length());
            }
        });
    }


}
