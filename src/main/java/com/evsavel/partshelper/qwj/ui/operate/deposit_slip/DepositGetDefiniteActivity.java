/*
 * Shows the items of one deposit sheet, lets the user mark items that are still uncollected, and
 * submits the marked ones for collection. getBundleExtras reads the sheet id from the "orderId"
 * extra. initData sets up the list and asks the presenter for the sheet detail, and a "detail"
 * result in loadData fills the adapter. Tapping a row toggles its mark only when its get state is
 * "0". The txt_get button sends the marked ids with the sheet id, and a "get" result closes the
 * screen.
 */
package com.evsavel.partshelper.qwj.ui.operate.deposit_slip;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.DepositSlipOrderDetailObject;
import com.evsavel.partshelper.bean.operate.DepositSlipOrderListObject;
import com.evsavel.partshelper.qwj.adapter.operate.DepositSlipDetailAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.persenter.OperatePresenter;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.qwj.utils.CustomItemDecoration;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Package: com.evsavel.partshelper.qwj.ui.operate.deposit_slip
 * @ClassName: DepositGetDefiniteActivity
 * @Description: 寄存回货-确认领取
 */

public class DepositGetDefiniteActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {
    /**
     * Assigned by DepositGetDefiniteActivity_ViewBinding, together with list, and set back to null
     * by its unbind.
     */
    MyTitleBar titleView;
    RecyclerView list;

    /**
     * One adapter instance serves two roles: its data list is what the rows show and also what
     * onClick scans for marked items.
     */
    private DepositSlipDetailAdapter adapter = new DepositSlipDetailAdapter();
    /**
     * Stays null when the extras lack "orderId". In that case both the detail request and the
     * collection request carry a null id.
     */
    private String sheetId;

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView runs before super.onCreate, so the layout already exists while the base
        // class's onCreate runs.
        setContentView(R.layout.activity_deposit_get_definite);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // The guard leaves sheetId untouched when the key is absent, rather than overwriting it.
        if (extras.containsKey("orderId")) {
            sheetId = extras.getString("orderId");
        }
    }

    @Override
    protected void initData() {
        list.setLayoutManager(new LinearLayoutManager(this));
        // The divider is 0.5dp, converted to pixels so its thickness follows screen density.
        list.addItemDecoration(CustomItemDecoration.createVertical(this, ConvertUtils.dp2px(0.5f)));
        adapter.setGetDefinite(true);
        list.setAdapter(adapter);
        setOrderDetailsData();

    }

    private void setOrderDetailsData() {
        //清单详情
        Map<String, String> map = new HashMap<>();
        map.put("id", sheetId);
        // The reply is handled in loadData, where a "detail" type replaces the adapter's rows.
        mvpPresenter.depositSlipOrderDetail(map, true);
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DepositSlipOrderListObject item = (DepositSlipOrderListObject) adapter.getItem(position);
                // Only rows whose get state is "0" respond to taps; other rows ignore them.
                // notifyItemChanged redraws just the tapped row.
                if (item.getGetState().equals("0")) {
                    item.setGetDefinite(!item.isGetDefinite());
                    adapter.notifyItemChanged(position);
                }
            }
        });

    }


    public void onClick(View view) {
        // A tap that NoDoubleClickUtils reports as a repeat returns before any request is built.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.txt_get:
                List<DepositSlipOrderListObject> list = adapter.getData();
                List<String> itemId = new ArrayList<>();
                // Uses the same rule as the row tap: a row counts only if its state is "0" and it
                // is marked. For example, rows ("0", marked), ("1", marked) and ("0", unmarked)
                // yield one id.
                for (DepositSlipOrderListObject object : list) {
                    if (object.getGetState().equals("0") && object.isGetDefinite()) {
                        itemId.add(object.getId());
                    }
                }
                // With nothing marked, a toast is shown and no request is sent.
                if (itemId.size() == 0) {
                    ToastUtils.showShort("请选择领取物品");
                    return;
                }
                //清单领取物品
                Map<String, String> map = new HashMap<>();
                map.put("sheetId", sheetId);
                // The ids go to the server as one string built by CommonUtils.listToString.
                map.put("ids", CommonUtils.listToString(itemId));
                mvpPresenter.depositSlipOrderGetItem(map);
                break;
        }
    }

    @Override
    public void loadFail(String type, String msg) {

    }

    @Override
    public void loadData(Object object, String type) {
        switch (type) {
            case "detail":
                List<DepositSlipOrderListObject> detailList = ((DepositSlipOrderDetailObject) object).getDetailList();
                // setNewData replaces the adapter's whole list, which drops any marks made before
                // the reply.
                adapter.setNewData(detailList);
                break;
            case "get":
                // A successful collection closes the screen.
                finish();
                break;
        }
    }
}
