/*
 * Lets the user type a VIN on a custom keyboard while past VIN query records matching the text are
 * listed below. Every change to inputContent reloads the first page of records, using the trimmed
 * text as the filter. The title's right button, the keyboard's OK key and a tap on a record all go
 * through openVINQuery, which accepts a trimmed, upper-cased VIN of at least 17 characters before
 * opening VINQueryActivity. mVinKeyBoardUtil is shared by these paths: it is shown on start and
 * when the input is tapped, hidden before the query screen opens, and checked by the back key.
 */
package com.evsavel.partshelper.activitys.parts_mall.home.vin;

import android.content.Intent;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.PartsMallVINScanHistoricalRecordAdapter;
import com.evsavel.partshelper.bean.VINOrCarModelRecordBean;
import com.evsavel.partshelper.httputils_data.BaseObserver;
import com.evsavel.partshelper.httputils_data.RetrofitUtil;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.utils.VinKeyBoardUtil;
import com.evsavel.partshelper.views.MyTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 输入VIN (parts mall). The VIN is typed on the VIN keyboard (no I, O or Q); the VIN query records
 * matching the typed text are listed below, and a full 17-character VIN, typed or tapped in the
 * list, opens VINQueryActivity.
 */
public class InputVINActivity extends BaseActivity {

    /**
     * Bound by InputVINActivity_ViewBinding in BaseActivity.onCreate.
     */
    MyTitleBar titleBar;
    EditText inputContent;
    TextView tvVinDetailsTitle;
    RecyclerView recyclerView;

    /**
     * keyboardParent and keyboardView are looked up in onCreate rather than bound, and handed to
     * VinKeyBoardUtil in initData.
     */
    private View keyboardParent;
    private KeyboardView keyboardView;
    private VinKeyBoardUtil mVinKeyBoardUtil;
    private PartsMallVINScanHistoricalRecordAdapter mRecordAdapter;
    /**
     * Observer of the newest record query; setRecordData destroys the previous one before starting
     * another, and onDestroy destroys the last.
     */
    private BaseObserver<VINOrCarModelRecordBean> mRecordObserver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_mall_input_vin);
        keyboardParent = findViewById(R.id.vin_keyboard_parent);
        keyboardView = findViewById(R.id.vin_keyboard);
        // setContentView and the keyboard lookups come before super.onCreate, so they are set for
        // anything the base class runs from it.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {

    }

    @Override
    protected void initData() {
        titleBar.setRightTextResource("查询");
        // Input is capped at 17 characters, and openVINQuery requires at least 17, so typed text
        // reaches the query only at exactly 17.
        inputContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(17)});
        // The VIN keyboard writes into inputContent and keeps the system keyboard away.
        mVinKeyBoardUtil = new VinKeyBoardUtil(keyboardParent, keyboardView, inputContent);
        // Both key callbacks do nothing; the record list is refreshed by the TextWatcher instead.
        mVinKeyBoardUtil.setKeyboardChange(new VinKeyBoardUtil.KeyboardChangeInterface() {
            @Override
            public void changeKey(int index, String screen) {
            }

            @Override
            public void deleteKey(int index, String screen) {
            }
        });
        mVinKeyBoardUtil.setKeyboardOk(new VinKeyBoardUtil.KeyboardOkInterface() {
            @Override
            public void ok() {
                queryVIN();
            }
        });
        // The VIN keyboard is open as soon as the screen starts.
        mVinKeyBoardUtil.showKeyboard();

        tvVinDetailsTitle.setText("历史查询记录");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecordAdapter = new PartsMallVINScanHistoricalRecordAdapter(this, R.layout.item_vin_or_car_model_historical, null);
        mRecordAdapter.setType(3);
        recyclerView.setAdapter(mRecordAdapter);
        // With an empty condition the filter key is left out of the request, so the latest records
        // are listed.
        setRecordData("");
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
                queryVIN();
            }
        });
        inputContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mVinKeyBoardUtil.showKeyboard();
            }
        });
        inputContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This runs on every edit, so each key press sends a new record query; typing
                // "LSV" sends three queries, filtered by "L", "LS" and "LSV".
                setRecordData(s.toString().trim());
            }
        });
        mRecordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A record's VIN goes through the same normalising and length check as typed text.
                openVINQuery(mRecordAdapter.getItem(position).getVin());
            }
        });
    }

    private void queryVIN() {
        openVINQuery(inputContent.getText().toString());
    }

    /**
     * Opens the VIN query for a complete VIN; a shorter one only shows a toast.
     */
    private void openVINQuery(String text) {
        // A null text becomes "", which is then trimmed and upper-cased. For example, " abc "
        // becomes "ABC"; its length 3 is under 17, so only the toast shows.
        String vin = StringUtils.null2Length0(text).trim().toUpperCase();
        if (vin.length() < 17) {
            ToastUtils.showShort("VIN不能少于17位");
            return;
        }
        // The keyboard is hidden before the query screen opens.
        mVinKeyBoardUtil.hideKeyboard();
        Intent intent = new Intent(InputVINActivity.this, VINQueryActivity.class);
        intent.putExtra("VINResult", vin);
        startActivity(intent);
    }

    /**
     * First page of the VIN query records (queryType 3) matching the typed text; an empty text
     * lists the latest records.
     */
    private void setRecordData(String condition) {
        if (mRecordObserver != null) {
            mRecordObserver.destroy();
        }
        Map<String, Object> map = new HashMap<>();
        // Only the first page of 10 records is requested; no further pages are loaded here.
        map.put("pageIndex", 1);
        map.put("pageSize", 10);
        map.put("queryType", 3);
        if (!StringUtils.isEmpty(condition)) {
            map.put("condition", condition);
        }
        mRecordObserver = new BaseObserver<VINOrCarModelRecordBean>(this, false) {
            @Override
            public void onSuccess(VINOrCarModelRecordBean recordBean) {
                mRecordAdapter.setNewData(recordBean.getList());
                // The size is read after setNewData, so the heading shows only when the new reply
                // has left rows in the adapter.
                tvVinDetailsTitle.setVisibility(mRecordAdapter.getData().size() > 0 ? View.VISIBLE : View.GONE);
            }
        };
        RetrofitUtil.getInstance().getApiService().queryVINOrCarModelRecordVague(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mRecordObserver);
    }

    @Override
    public void onBackPressed() {
        // Back first closes the VIN keyboard, then the screen.
        if (mVinKeyBoardUtil != null && mVinKeyBoardUtil.getKeyboardVisibility() == View.VISIBLE) {
            mVinKeyBoardUtil.hideKeyboard();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mRecordObserver != null) {
            mRecordObserver.destroy();
        }
    }
}
