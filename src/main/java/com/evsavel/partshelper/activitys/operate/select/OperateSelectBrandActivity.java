/*
 * Lets the user search goods brands by name and pick one to return to the caller. initData loads
 * the list once with an empty name, and the keyboard's search action reruns queryBrandList with
 * the typed text. A row tap puts the brand's id and name into the result intent and closes the
 * screen. Each query destroys the previous observer before starting the next.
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
import com.evsavel.partshelper.adapters.OperateSelectBrandAdapter;
import com.evsavel.partshelper.bean.OperateAddGoodsBrandBean;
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
 * 选择品牌. Lists the goods brands filtered by name and returns the picked one with result code 3,
 * under "brandId" and "brandName".
 */
public class OperateSelectBrandActivity extends BaseActivity {
    MyTitleBar titleBar;
    EditText etInput;
    RecyclerView recyclerView;

    private BaseObserver<List<OperateAddGoodsBrandBean>> mBrandListObserver;
    private OperateSelectBrandAdapter mOperateSelectBrandAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are found before super.onCreate, so they are set for whatever that call runs.
        setContentView(R.layout.activity_operate_select_brand);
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
        titleBar.setTitle("选择品牌");
        etInput.setHint("品牌名称");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpacesItemDecoration(1));
        mOperateSelectBrandAdapter = new OperateSelectBrandAdapter(R.layout.item_operate_select_brand, null);
        recyclerView.setAdapter(mOperateSelectBrandAdapter);
        // The first query sends an empty brand name.
        queryBrandList();
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Only the keyboard's search action starts a query; typing alone does not.
        new KeyboardSearchUtils(etInput).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                queryBrandList();
            }
        });
        mOperateSelectBrandAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // Both values come from the bean of the tapped row.
                intent.putExtra("brandId", mOperateSelectBrandAdapter.getItem(position).getId());
                intent.putExtra("brandName", mOperateSelectBrandAdapter.getItem(position).getBrandName());
                // Callers tell their pickers apart by result code; 3 is the brand.
                setResult(3, intent);
                finish();
            }
        });
    }

    private void queryBrandList() {
        Map<String, Object> map = new HashMap<>();
        // brandName is always sent, as an empty string when nothing is typed.
        map.put("brandName", etInput.getText().toString().trim());
        // The previous observer is destroyed, so only the latest search is tracked.
        if (mBrandListObserver != null) {
            mBrandListObserver.destroy();
        }
        mBrandListObserver = new BaseObserver<List<OperateAddGoodsBrandBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateAddGoodsBrandBean> list) {
                // The adapter takes the new list first; for an empty or null reply the view from
                // showEmptyView is set as the empty view.
                mOperateSelectBrandAdapter.setNewData(list);
                if (list == null || list.size() == 0) {
                    mOperateSelectBrandAdapter.setEmptyView(showEmptyView());
                }
            }
        };
        // The request runs on the io scheduler, and the reply is handled on the main thread, where
        // the adapter is updated.
        RetrofitUtil.getInstance().getApiService().queryBrandList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mBrandListObserver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The last brand observer is destroyed along with the screen.
        if (mBrandListObserver != null) {
            mBrandListObserver.destroy();
        }
    }
}
