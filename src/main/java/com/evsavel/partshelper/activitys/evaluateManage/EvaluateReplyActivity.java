/*
 * Lets the user type a reply to one evaluation, identified by the "detailsId" extra, and send it
 * to the server. Send stays disabled and grey until the text is non-empty. A successful send
 * returns result code 10010 with the launching intent and closes the screen.
 */
package com.evsavel.partshelper.activitys.evaluateManage;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class EvaluateReplyActivity extends BaseActivity {

    EditText etEvaluate;
    TextView tvEtLength;
    RelativeLayout layoutBack;
    TextView rightText;
    RelativeLayout layoutSend;
    /**
     * Starts as an empty string but is overwritten by getStringExtra, which yields null when the
     * extra is absent.
     */
    private String id = "";
    private Intent intent;
    private HashMap<String, Object> map;
    /**
     * The observer of the latest reply request; it is replaced on each send and destroyed with the
     * activity.
     */
    private BaseObserver<Object> mReplyObserver;

    @Override
    protected void getExtras() {
        intent = getIntent();
        id = intent.getStringExtra("detailsId");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_evaluate_reply);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // Disabled at start because the text box begins empty and the watcher only runs on a
        // change.
        layoutSend.setEnabled(false);
    }


    private void setReplyData() {
        // The previous request's observer is destroyed before the field is reused, so no earlier
        // observer is left unreleased.
        if (mReplyObserver != null) {
            mReplyObserver.destroy();
        }
        map = new HashMap<>();
        map.put("id", id);
        map.put("replyContent", etEvaluate.getText().toString());
        mReplyObserver = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object object) {
                // Returns the launching intent, still holding detailsId, as the result data.
                setResult(10010, intent);
                finish();
            }
        };
        // The request runs on the io scheduler, and its result is delivered on the main thread,
        // where finishing the activity is allowed.
        RetrofitUtil.getInstance().getApiService().queryReply(map).subscribeOn(Schedulers.io()).
                unsubscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(mReplyObserver);
    }

    @Override
    protected void setListener() {
        etEvaluate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: typing "ok" shows "2/200", turns the send label blue and enables send;
                // deleting back to empty shows "0/200", greys the label and disables send.
                tvEtLength.setText(s.length() + "/200");
                if (s.length() > 0) {
                    rightText.setTextColor(getResources().getColor(R.color.blue));
                    layoutSend.setEnabled(true);
                } else {
                    rightText.setTextColor(getResources().getColor(R.color.black999));
                    layoutSend.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        layoutBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both buttons ignore taps that NoDoubleClickUtils reports as repeats, which keeps
                // a quick double tap on send from issuing two requests.
                if (NoDoubleClickUtils.isDoubleClick()) return;
                finish();
            }
        });
        layoutSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                setReplyData();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mReplyObserver != null) {
            mReplyObserver.destroy();
        }
    }
}
