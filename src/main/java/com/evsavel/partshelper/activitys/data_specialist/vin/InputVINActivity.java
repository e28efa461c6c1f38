/*
 * Lets the user type a VIN on a custom keyboard, lists matching past scan records as the text
 * changes, and opens the VIN query for a complete VIN. Every text change calls setRecordData,
 * which drops the previous observer and requests the first page of records. The 查询 text in the
 * title bar and the keyboard's OK key both call queryVIN. Back closes the VIN keyboard before it
 * closes the screen.
 */
package com.evsavel.partshelper.activitys.data_specialist.vin;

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
import com.evsavel.partshelper.adapters.VINScanHistoricalRecordAdapter;
import com.evsavel.partshelper.bean.VINScanRecordBean;
import com.evsavel.partshelper.httputils_data.BaseObserver;
import com.evsavel.partshelper.httputils_data.RetrofitUtil;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.utils.VinKeyBoardUtil;
import com.evsavel.partshelper.views.MyTitleBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * VIN输入查询. The VIN is typed on the VIN keyboard (no I, O or Q); the scan records matching the
 * typed text are listed below, and a full 17-character VIN opens VINQueryActivity.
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
     * The custom keyboard and its parent are found by hand in onCreate, before super.onCreate,
     * because initData hands them to VinKeyBoardUtil.
     */
    private View keyboardParent;
    private KeyboardView keyboardView;
    private VinKeyBoardUtil mVinKeyBoardUtil;
    private VINScanHistoricalRecordAdapter mRecordAdapter;
    private BaseObserver<VINScanRecordBean> mRecordObserver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_input_vin);
        keyboardParent = findViewById(R.id.vin_keyboard_parent);
        keyboardView = findViewById(R.id.vin_keyboard);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {

    }

    @Override
    protected void initData() {
        titleBar.setRightTextResource("查询");
        // The input holds at most 17 characters and queryVIN needs at least 17, so only a VIN of
        // exactly 17 characters opens the query.
        inputContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(17)});
        // The VIN keyboard writes into inputContent and keeps the system keyboard away.
        mVinKeyBoardUtil = new VinKeyBoardUtil(keyboardParent, keyboardView, inputContent);
        // Key presses need no handling here; the text watcher reacts to the edits instead.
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
                // The keyboard's OK key works like the 查询 text in the title bar.
                queryVIN();
            }
        });
        mVinKeyBoardUtil.showKeyboard();

        tvVinDetailsTitle.setText("历史查询记录");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Tapping a record opens VINQueryActivity with that record's VIN (done by the adapter).
        mRecordAdapter = new VINScanHistoricalRecordAdapter(this, R.layout.item_vin_scan_group_historical, null);
        recyclerView.setAdapter(mRecordAdapter);
        // An empty condition loads the latest records before anything is typed.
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
                // Tapping the field brings the VIN keyboard back after it was hidden.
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
                // Every edit, removing characters included, queries again with the trimmed text.
                setRecordData(s.toString().trim());
            }
        });
    }

    /**
     * Opens the VIN query for a complete VIN; a shorter one only shows a toast.
     */
    private void queryVIN() {
        // The VIN is upper-cased so lower-case input is sent in one form. With 16 characters the
        // toast shows; with 17 VINQueryActivity opens.
        String vin = inputContent.getText().toString().trim().toUpperCase();
        if (vin.length() < 17) {
            ToastUtils.showShort("VIN不能少于17位");
            return;
        }
        // The keyboard is hidden before leaving, so it is closed when the user returns.
        mVinKeyBoardUtil.hideKeyboard();
        Intent intent = new Intent(InputVINActivity.this, VINQueryActivity.class);
        intent.putExtra("VINResult", vin);
        startActivity(intent);
    }

    /**
     * First page of the scan records whose VIN matches the typed text; an empty text lists the
     * latest records.
     */
    private void setRecordData(String condition) {
        // The previous observer is destroyed before a new request starts, so only one record
        // request is tracked at a time even though each keystroke starts one.
        if (mRecordObserver != null) {
            mRecordObserver.destroy();
        }
        Map<String, Object> map = new HashMap<>();
        // Page 1 with size 10 asks for at most the first ten records.
        map.put("pageIndex", 1);
        map.put("pageSize", 10);
        // The condition key is left out when nothing is typed.
        if (!StringUtils.isEmpty(condition)) {
            map.put("condition", condition);
        }
        mRecordObserver = new BaseObserver<VINScanRecordBean>(this, false) {
            @Override
            public void onSuccess(VINScanRecordBean vinScanRecordBean) {
                mRecordAdapter.setNewData(vinScanRecordBean.getList());
                // The 历史查询记录 title shows only when at least one record came back.
                tvVinDetailsTitle.setVisibility(mRecordAdapter.getData().size() > 0 ? View.VISIBLE : View.GONE);
            }
        };
        // The request runs on the io scheduler, and the reply is handled on the main thread, where
        // the adapter is updated.
        RetrofitUtil.getInstance().getApiService().queryVinScanningRecordVague(map)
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
        // The last record observer is destroyed along with the screen.
        if (mRecordObserver != null) {
            mRecordObserver.destroy();
        }
    }
}
