/*
 * Screen for entering a VIN into a horizontal row of 17 cells held by a RecyclerView. The cells
 * are backed by a list of 17 empty strings and by a map from position to a selected flag, in which
 * exactly one entry is true, position 0 at start. Tapping a child view in a cell hides the
 * keyboard and builds a VinInputDialog seeded with that cell's text, whose result is written back
 * into the cell's EditText. The tap then moves the selection to that cell and refreshes the
 * adapter. Completing the VerificationCodeInput enables the OK button and shows the entered
 * content on it.
 */
package com.evsavel.partshelper.activitys.operate;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.KeyboardUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.OperateInputVINAdapter;
import com.evsavel.partshelper.views.MyTitleBar;
import com.evsavel.partshelper.views.VerificationCodeInput;
import com.evsavel.partshelper.views.VinInputDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OperateInputVINActivity extends BaseActivity {
    MyTitleBar titleBar;
    TextView tvOperateInputVinClear;
    EditText etInputVin01;
    EditText etInputVin02;
    EditText etInputVin03;
    EditText etInputVin04;
    EditText etInputVin05;
    EditText etInputVin06;
    EditText etInputVin07;
    EditText etInputVin08;
    EditText etInputVin09;
    EditText etInputVin10;
    EditText etInputVin11;
    EditText etInputVin12;
    EditText etInputVin13;
    EditText etInputVin14;
    EditText etInputVin15;
    EditText etInputVin16;
    EditText etInputVin17;
    TextView tvOperateInputVinOk;
    VerificationCodeInput verificationCodeInput;
    RecyclerView recyclerView;

    /**
     * Adapter data; its size of 17 sets how many cells the row shows.
     */
    private List<String> mStrings;
    private OperateInputVINAdapter mOperateInputVINAdapter;
    /**
     * Maps each position to a selected flag and is shared with the adapter through setCheckMap.
     */
    private Map<Integer, Boolean> mCheckMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_input_vin);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {

    }

    @Override
    protected void initData() {
        mStrings = new ArrayList<>();
        mCheckMap = new HashMap<>();
        //设置布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        // Fills both collections with keys 0 to 16, so every adapter position has a flag.
        for (int i = 0; i < 17; i++) {
            mStrings.add("");
            //设置默认点击 第一个
            if (i == 0) {
                mCheckMap.put(i, true);
            } else {
                mCheckMap.put(i, false);
            }
        }

        recyclerView.setLayoutManager(linearLayoutManager);
        mOperateInputVINAdapter = new OperateInputVINAdapter(R.layout.item_operate_vin_input, mStrings);
        // The map is handed over before setAdapter, so the first binding can already draw position
        // 0 as selected.
        mOperateInputVINAdapter.setCheckMap(mCheckMap);
        recyclerView.setAdapter(mOperateInputVINAdapter);
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        verificationCodeInput.setOnCompleteListener(new VerificationCodeInput.Listener() {
            @Override
            public void onComplete(String content) {
                tvOperateInputVinOk.setEnabled(true);
                tvOperateInputVinOk.setText(content);
            }
        });

        mOperateInputVINAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Fetches the clicked child of the item at that position by its id and casts it,
                // so the clicked child must be an EditText.
                final EditText editText = (EditText) mOperateInputVINAdapter.getViewByPosition(recyclerView, position, view.getId());
                //隐藏键盘
                KeyboardUtils.hideSoftInput(OperateInputVINActivity.this);
                //编辑点击的item
                VinInputDialog vinInputDialog = new VinInputDialog(OperateInputVINActivity.this, editText.getText().toString());
                vinInputDialog.setAmount(new VinInputDialog.AmountInterface() {
                    @Override
                    public void setAmount(String amount) {
                        editText.setText(amount);
                    }
                });

                //点击item 回显
                for (Integer key : mCheckMap.keySet()) {
                    // Clears every flag, then sets the tapped one, so exactly one position stays
                    // selected; e.g. tapping cell 5 leaves only key 5 true.
                    mCheckMap.put(key, false);
                }
                mCheckMap.put(position, true);
                mOperateInputVINAdapter.setCheckMap(mCheckMap);
                // Passing the same list again makes the adapter rebind all cells, so the new
                // selection is drawn.
                mOperateInputVINAdapter.setNewData(mStrings);
            }
        });
    }
}
