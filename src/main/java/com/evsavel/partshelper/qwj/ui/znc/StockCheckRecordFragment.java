/*
 * Shows one paged list of stock records. Type "0" loads through stockRecordList, and any other
 * type through stockSyRecordList. The list can be filtered by order number text and by a start and
 * end date picked in TimerDialog, while pull-to-refresh clears every filter. Setup and the first
 * request wait until the fragment first becomes visible, so a tab that is never opened makes no
 * request. Tapping a record opens StockRecordDetailActivity with the record id and a type.
 */
package com.evsavel.partshelper.qwj.ui.znc;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.newbean.StockRecordListObject;
import com.evsavel.partshelper.qwj.adapter.znc.StockCheckRecordAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpFragment;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.dialog.TimerDialog;
import com.evsavel.partshelper.qwj.interfaces.IDialogInterface;
import com.evsavel.partshelper.qwj.persenter.ZncPresenter;
import com.evsavel.partshelper.utils.KeyboardSearchUtils;
import com.evsavel.partshelper.utils.ShareUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class StockCheckRecordFragment extends BaseMvpFragment<ZncPresenter> implements ILoadView {
    TextView dateTxt;
    EditText inputEdt;
    RecyclerView list;
    SpringView refreshLayout;

    StockCheckRecordAdapter adapter = new StockCheckRecordAdapter();

    /**
     * Taken from the "type" argument set by the hosting activity; it is compared with "0" in
     * request and on item taps.
     */
    private String intentType;
    /**
     * An empty start or end time is sent as is and means no date bound.
     */
    private String startTime = "";
    private String endTime = "";
    private int pageNo = 1;
    private int pageSize = 20;

    @Override
    protected ZncPresenter createPresenter() {
        return new ZncPresenter(this, getContext());
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_stock_check_record;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // The type is read only when the key is present.
        if (extras.containsKey("type")) {
            intentType = extras.getString("type");
        }
    }

    @Override
    protected void onFirstUserVisible() {
        // Views are configured on first visibility rather than on creation, together with the
        // initial request.
        super.onFirstUserVisible();
        //为SpringView设置Header和Footer样式
        refreshLayout.setHeader(new DefaultHeader(getActivity()));
        refreshLayout.setFooter(new DefaultFooter(getActivity()));

        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter receives the same type, so its rows match the list being loaded.
        adapter.setType(intentType);
        list.setAdapter(adapter);

        request(true);
    }

    private void request(boolean isLoad) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", pageNo);//页数
        params.put("limit", pageSize);//每页条数
        params.put("customer_id", ShareUtils.getErpId());//公司id
        params.put("order_sn", inputEdt.getText().toString().trim());//订单编码
        params.put("stime", startTime);//开始时间
        params.put("etime", endTime);//结束时间

        // "0" selects one list endpoint; every other type value selects the other.
        if (intentType.equals("0")) {
            mvpPresenter.stockRecordList(pageNo, params, isLoad);
        } else {
            mvpPresenter.stockSyRecordList(pageNo, params, isLoad);
        }
    }

    @Override
    protected void setListener() {
        new KeyboardSearchUtils(inputEdt).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                // A keyboard search restarts at page 1 but keeps the chosen dates.
                pageNo = 1;
                request(true);
            }
        });
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Refresh resets the page, the date label, the order text and both dates, then
                // reloads without any filter.
                pageNo = 1;
                dateTxt.setText("日期筛选");
                inputEdt.setText("");
                startTime = "";
                endTime = "";
                request(false);
            }

            @Override
            public void onLoadmore() {
                // Load-more requests the next page with the current filters.
                pageNo++;
                request(false);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                StockRecordListObject object = (StockRecordListObject) adapter.getItem(position);
                Bundle bundle = new Bundle();

                // On the first tab the detail type is always "0"; on the other tab it is the
                // record's own type value.
                if (intentType.equals("0")) {
                    bundle.putString("type", "0");
                } else {
                    bundle.putString("type", object.getType());
                }

                bundle.putString("id", object.getId());
                readyGo(StockRecordDetailActivity.class, bundle);
            }
        });
    }

    @Override
    public void loadData(Object data, String from) {
        // Stops the pull indicators for every response before handling the tag.
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }

        switch (from) {
            case "list":
                ArrayList<StockRecordListObject> objects = (ArrayList<StockRecordListObject>) data;
                adapter.setNewData(objects);
                // A null or empty result shows the empty view.
                if (objects == null || objects.size() == 0) {
                    adapter.setEmptyView(showEmptyView());
                }
                break;
        }
    }

    @Override
    public void loadFail(String errorMsg, String from) {
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
    }

    public void onClick(View view) {
        // Confirming the date picker sets the start and end filter and reloads from the first
        // page.
        new TimerDialog(getContext(), new IDialogInterface() {
            @Override
            public void onConfirm(Object o, String type) {
                // The dialog returns a map holding "start" and "end", and the label shows them as
                // "start-end".
                Map<String, String> map = (Map<String, String>) o;
                startTime = map.get("start");
                endTime = map.get("end");
                dateTxt.setText(startTime + "-" + endTime);

                pageNo = 1;
                request(true);
            }
        });
    }
}
