/*
 * Lists the settlement units that match the search text and returns the one the user taps,
 * provided it allows charges to its account. initData loads the list at once, and the keyboard
 * search key reloads it with the typed name; there is no paging or pull-down refresh. The reply
 * arrives in loadData tagged "list". A valid selection goes back to the caller with result code
 * 520 under the key unitData.
 */
package com.evsavel.partshelper.qwj.ui.operate;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.SettleChooseUnitObject;
import com.evsavel.partshelper.qwj.adapter.other.SettleChooseUnitAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.persenter.OtherPresenter;
import com.evsavel.partshelper.utils.KeyboardSearchUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;

public class SettleChooseUnitActivity extends BaseMvpActivity<OtherPresenter> implements ILoadView {

    @BindView(R.id.titleBar)
    MyTitleBar titleView;
    @BindView(R.id.edt_input)
    EditText inputEdt;
    @BindView(R.id.list)
    RecyclerView list;


    /**
     * A single adapter lasts for the activity's life, so the item click listener set in
     * setListener survives every reload.
     */
    private SettleChooseUnitAdapter adapter = new SettleChooseUnitAdapter();


    @Override
    protected OtherPresenter createPresenter() {
        return new OtherPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_settle_choose_unit);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // The first request also reads the search box, so whatever it holds at that moment becomes
        // the name filter.
        settleUnitList(true);
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //软键盘搜索按钮监听
        new KeyboardSearchUtils(inputEdt).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                //搜索
                settleUnitList(true);
            }
        });

        //条目选中监听
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SettleChooseUnitObject settleChooseUnitObject = (SettleChooseUnitObject) adapter.getItem(position);
                // Units whose allow flag is not "1" are refused with a toast, and the screen stays
                // open.
                if (!settleChooseUnitObject.getAllowStatyIn().equals("1")){
                    ToastUtils.showShort("该单位不允许记账");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("unitData", settleChooseUnitObject);
                // Result code 520 with the unit under unitData is what the caller reads back.
                setResult(520, intent);
                finish();

            }
        });
    }


    @Override
    public void loadData(Object t, String id) {
        switch (id) {
            case "list":
                // This is an unchecked cast, so the presenter must deliver an ArrayList of units
                // for the list tag.
                ArrayList<SettleChooseUnitObject> mList = (ArrayList<SettleChooseUnitObject>) t;
                adapter.setNewData(mList);
                //如果数据为空显示emptyview
                if (mList == null || mList.size() == 0) {
                    adapter.setEmptyView(showEmptyView());
                }
                break;
        }

    }

    @Override
    public void loadFail(String id, String error) {

    }

    /**
     * Sends only the name filter. The flag asks the presenter for a loading dialog, and both
     * callers pass true.
     */
    private void settleUnitList(boolean isShowDialog) {
        Map<String, Object> mParams = new HashMap<>();
        mParams.put("name", inputEdt.getText().toString());
        mvpPresenter.settleUnitList(mParams, isShowDialog);
    }
}
