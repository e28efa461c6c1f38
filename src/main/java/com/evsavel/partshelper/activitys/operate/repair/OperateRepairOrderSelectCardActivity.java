/*
 * Shows the card items of one repair work order, named by the sheetId extra, and lets the user
 * tick them. getExtras reads the sheet ID and any cards chosen earlier, initData builds the
 * adapter and requests the card list, and setListener attaches handlers to that adapter, so
 * initData must run before setListener. The selection is held in selectMap, keyed by card ID and
 * shared with the adapter, which every row click updates. The confirm button hands mCardMoneyBeans
 * back to the caller under result code 521.
 */
package com.evsavel.partshelper.activitys.operate.repair;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.OperateOrderCardMoneyAdapter;
import com.evsavel.partshelper.bean.OperateOrderCardMoneyBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <br>   维修工单 选择卡项页<br>
 */

public class OperateRepairOrderSelectCardActivity extends BaseActivity {
    /**
     * The view fields are package-visible, not private, because the binding class in this package
     * assigns them directly.
     */
    MyTitleBar titleBar;
    RecyclerView recyclerView;
    TextView tvBottomSave;
    LinearLayout layoutBottomConfirm;
    private Intent mIntent;
    private String sheetId;
    private OperateOrderCardMoneyAdapter mCardMoneyAdapter;
    private BaseObserver<List<OperateOrderCardMoneyBean>> mCardMoneyObserver;
    private ArrayList<OperateOrderCardMoneyBean> mCardMoneyBeans = new ArrayList<>();
    /**
     * Cards passed in by the caller. May be null when the extra is absent, which onSuccess checks
     * before use.
     */
    private ArrayList<OperateOrderCardMoneyBean> selectedBeans;
    /**
     * True marks a selected card. Stays null until a non-empty list arrives.
     */
    private Map<String, Boolean> selectMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_order_select_card);
        ButterKnife.bind(this);
        // The layout is set and views are bound before super.onCreate runs.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        mIntent = getIntent();
        sheetId = mIntent.getStringExtra("sheetId");
        // Unchecked cast of whatever was put under "cardMoneyBeans". Confirm sends its result back
        // under the same key.
        selectedBeans = (ArrayList<OperateOrderCardMoneyBean>) mIntent.getSerializableExtra("cardMoneyBeans");
    }

    @Override
    protected void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mCardMoneyAdapter = new OperateOrderCardMoneyAdapter(R.layout.item_operate_order_card_money, null);
        recyclerView.setAdapter(mCardMoneyAdapter);

        Map<String, Object> map = new HashMap<>();
        map.put("sheetID", sheetId);
        // If initData runs again, the earlier request's observer is destroyed before a new one
        // replaces it.
        if (mCardMoneyObserver != null) mCardMoneyObserver.destroy();
        mCardMoneyObserver = new BaseObserver<List<OperateOrderCardMoneyBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateOrderCardMoneyBean> cardMoneyBeen) {
                // An empty list shows the empty view instead, and selectMap stays null.
                if (cardMoneyBeen.size() > 0) {

                    // Every returned ID starts unselected, then IDs from the caller's list are set
                    // to true. Returned A, B, C with B passed in gives {A:false, B:true, C:false}.
                    // A passed-in ID that is not in the reply is still added as true.
                    selectMap = new HashMap<>();
                    for (int i = 0; i < cardMoneyBeen.size(); i++) {
                        selectMap.put(cardMoneyBeen.get(i).getID(), false);
                    }
                    if (selectedBeans != null && selectedBeans.size() > 0) {
                        for (OperateOrderCardMoneyBean cardMoneyBean : selectedBeans) {
                            selectMap.put(cardMoneyBean.getID(), true);
                        }
                    }

                    mCardMoneyAdapter.setCardMoneyBeans(mCardMoneyBeans);
                    mCardMoneyAdapter.setSelectedMap(selectMap);


                    // Data is set last, so rows are bound with the map already in place.
                    mCardMoneyAdapter.setNewData(cardMoneyBeen);

                } else {
                    setEmptyLayout();
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                setEmptyLayout();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                setEmptyLayout();
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryOperateOrderCardMoney(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mCardMoneyObserver);
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mCardMoneyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each click hands the adapter a new empty list together with the updated map.
                mCardMoneyBeans = new ArrayList<>();
                CheckBox itemCbPackageState = (CheckBox) mCardMoneyAdapter.getViewByPosition(recyclerView, position, R.id.item_cb_package_state);
                // Flips both the row's checkbox and its map entry, so the map and the screen
                // agree.
                if (itemCbPackageState.isChecked()) {
                    itemCbPackageState.setChecked(false);
                    selectMap.put(mCardMoneyAdapter.getData().get(position).getID(), false);
                } else {
                    itemCbPackageState.setChecked(true);
                    selectMap.put(mCardMoneyAdapter.getData().get(position).getID(), true);

                }
                mCardMoneyAdapter.setSelectedMap(selectMap);
                mCardMoneyAdapter.setCardMoneyBeans(mCardMoneyBeans);
                // Resetting the same data rebinds every row against the new map.
                mCardMoneyAdapter.setNewData(mCardMoneyAdapter.getData());
            }
        });

        layoutBottomConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores a repeated tap so the result is not set and finish called twice.
                if (NoDoubleClickUtils.isDoubleClick()) return;
                mIntent = new Intent();
                mIntent.putExtra("cardMoneyBeans", mCardMoneyBeans);
                // The caller must match result code 521 and the "cardMoneyBeans" key.
                setResult(521, mIntent);
                finish();
            }
        });
    }

    /**
     * Shared by the empty, failure and error paths.
     */
    private void setEmptyLayout() {
        mCardMoneyAdapter.setEmptyView(showEmptyView());
    }
}
