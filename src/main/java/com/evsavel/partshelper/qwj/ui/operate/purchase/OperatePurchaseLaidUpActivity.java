/*
 * Shows the goods of one purchase sheet and submits them for shelving. The sheet ID comes from the
 * "sheetId" extra, initData requests the goods through the presenter, and the "goods" result
 * appends them to the adapter. Clicking the bottom layout sends the adapter's whole list as JSON
 * with the sheet ID, and the "laidup" result closes the screen.
 */
package com.evsavel.partshelper.qwj.ui.operate.purchase;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.qwj.adapter.operate.OperatePurchaseLaidUpAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.persenter.OperatePresenter;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 运营采购-上架
 */
public class OperatePurchaseLaidUpActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {
    MyTitleBar titleView;
    RecyclerView list;

    private OperatePurchaseLaidUpAdapter adapter = new OperatePurchaseLaidUpAdapter();

    /**
     * Stays null when the extra is absent, and is then put into the request maps as a null
     * sheetID.
     */
    private String sheetId;

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_purchase_laidup);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras.containsKey("sheetId"))
            sheetId = extras.getString("sheetId");
    }

    @Override
    protected void initData() {
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // The list must have its adapter before the goods request runs, since results are added
        // straight to that adapter.
        queryOperateProcureGoods();
    }

    private void queryOperateProcureGoods() {
        Map<String, Object> map = new HashMap<>();
        map.put("sheetID", sheetId);
        mvpPresenter.queryOperateProcureGoods(map);//获取商品
    }

    @Override
    protected void setListener() {
        super.setListener();
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void loadData(Object obj, String tag) {
        switch (tag) {
            case "goods":
                ArrayList goods = (ArrayList) obj;
                // addData appends, so a repeated "goods" result adds rows after the existing ones.
                adapter.addData(goods);
                break;
            case "laidup":
                finish();
                break;
        }
    }

    public void onClick(View v) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.layout_bottom:
                // Every row in the adapter is submitted. An empty list is stopped with a toast
                // before any request is sent.
                ArrayList list = (ArrayList) adapter.getData();
                if (list.size() == 0) {
                    ToastUtils.showShort("请先选择入库商品");
                    return;
                }

                Map<String, Object> map = new HashMap<>();
                map.put("sheetID", sheetId);
                // pickList carries the rows as a Gson JSON string next to the sheet ID.
                map.put("pickList", new Gson().toJson(list));
                mvpPresenter.queryOperateProcureLaidup(map);
                break;
        }
    }

    @Override
    public void loadFail(String key, String hint) {

    }
}
