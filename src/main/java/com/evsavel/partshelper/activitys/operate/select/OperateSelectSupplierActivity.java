/*
 * Shows a searchable list of goods suppliers and hands the tapped one back to the caller. initData
 * builds the empty list and runs a first query. After that, the keyboard's search action reruns
 * queryGoodsSupplierList with the trimmed name typed in etInput, and each reply replaces the rows.
 * A row tap puts that supplier's id and name into the result intent and closes the screen. The
 * observer of the latest query is kept in a field so onDestroy can destroy it.
 */
package com.evsavel.partshelper.activitys.operate.select;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.OperateSelectSupplierAdapter;
import com.evsavel.partshelper.bean.OperateAddGoodsSupplierBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.KeyboardSearchUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.evsavel.partshelper.views.SpacesItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择供应商. Lists the goods suppliers filtered by name and returns the picked one with result
 * code 4, under "supplierId" and "supplierName".
 */
public class OperateSelectSupplierActivity extends BaseActivity {
    MyTitleBar titleBar;
    EditText etInput;
    RecyclerView recyclerView;

    /**
     * Observer of the most recent supplier query; each search overwrites it, and onDestroy
     * destroys the one held here.
     */
    private BaseObserver<List<OperateAddGoodsSupplierBean>> mSupplierListObserver;
    private OperateSelectSupplierAdapter mOperateSelectSupplierAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout and view lookups come before super.onCreate, so the fields are already set
        // for anything the base class runs from it.
        setContentView(R.layout.activity_operate_select_supplier);
        titleBar = findViewById(R.id.titleBar);
        etInput = findViewById(R.id.et_input);
        recyclerView = findViewById(R.id.recyclerView);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {

    }

    @Override
    protected void initData() {
        titleBar.setTitle("选择供应商");
        etInput.setHint("供应商名称");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpacesItemDecoration(1));
        // The adapter starts with no data; queryGoodsSupplierList fills it.
        mOperateSelectSupplierAdapter = new OperateSelectSupplierAdapter(R.layout.item_operate_select_supplier, null);
        recyclerView.setAdapter(mOperateSelectSupplierAdapter);
        // On this first load the input is still empty, so the name sent is "".
        queryGoodsSupplierList();
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        new KeyboardSearchUtils(etInput).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                queryGoodsSupplierList();
            }
        });
        mOperateSelectSupplierAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // Both extras come from the adapter item at the tapped position, so the id and
                // name always belong to the same supplier.
                intent.putExtra("supplierId", mOperateSelectSupplierAdapter.getItem(position).getId());
                intent.putExtra("supplierName", mOperateSelectSupplierAdapter.getItem(position).getSupplierName());
                // Callers tell their pickers apart by result code; 4 is the supplier.
                setResult(4, intent);
                finish();
            }
        });
    }

    private void queryGoodsSupplierList() {
        Map<String, Object> map = new HashMap<>();
        // The text is trimmed, so spaces around a name don't change the filter; an empty box sends
        // "" rather than leaving the key out.
        map.put("supplierName", etInput.getText().toString().trim());
        mSupplierListObserver = new BaseObserver<List<OperateAddGoodsSupplierBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateAddGoodsSupplierBean> list) {
                // setNewData runs before the empty check, so a null or empty reply first clears
                // the old rows and then shows the empty view.
                mOperateSelectSupplierAdapter.setNewData(list);
                if (list == null || list.size() == 0) {
                    mOperateSelectSupplierAdapter.setEmptyView(showEmptyView());
                }
            }
        };
        // The request runs on an io thread and its reply arrives on the main thread, where the
        // adapter may be changed.
        RetrofitUtil.getInstance().getApiService().queryGoodsSupplierList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mSupplierListObserver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mSupplierListObserver != null) {
            mSupplierListObserver.destroy();
        }
    }
}
