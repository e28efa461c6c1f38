package com.evsavel.partshelper.qwj.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.persenter.OtherPresenter;
import com.evsavel.partshelper.utils.ShareUtils;
import com.evsavel.partshelper.views.MyTitleBar;

import java.util.HashMap;
import java.util.Map;

/**
 * 语音助手: switches the spoken announcement of pushed messages on or off. The choice is saved on
 * the server (appMsgStat 1 or 0) and, once saved, locally for the push receiver.
 */
public class SetSpeechActivity extends BaseMvpActivity<OtherPresenter> implements ILoadView {

    MyTitleBar titleBar;
    CheckBox cbSpeech;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_set_speech);
        titleBar = findViewById(R.id.titleBar);
        cbSpeech = findViewById(R.id.cb_speech);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OtherPresenter createPresenter() {
        return new OtherPresenter(this, this);
    }

    @Override
    protected void initData() {
        cbSpeech.setChecked(ShareUtils.getSpeechOpen());
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A click has already flipped the box; the server request decides whether it stays.
        cbSpeech.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> map = new HashMap<>();
                map.put("appMsgStat", cbSpeech.isChecked() ? 1 : 0);
                mvpPresenter.speechStat(map);
            }
        });
    }

    @Override
    public void loadData(Object o, String apiName) {
        switch (apiName) {
            case "stat":
                ShareUtils.saveSpeechOpen(cbSpeech.isChecked());
                ToastUtils.showShort(cbSpeech.isChecked() ? "语音播报已开启" : "语音播报已关闭");
                break;
        }
    }

    @Override
    public void loadFail(String error, String apiName) {
        switch (apiName) {
            case "stat":
                // Back to the saved state.
                cbSpeech.setChecked(ShareUtils.getSpeechOpen());
                break;
        }
    }
}
