/*
 * Shows one tab of check sheets, filtered by the status passed in the "type" argument, as a
 * searchable, pull-to-refresh, paged list. requestList builds the query from pageNo, searchName
 * and status, and OperateCheckPresenter answers through loadData, tagged "list" for a page or
 * "item" for a single row. Tapping a row or its buttons records clickPostion and opens another
 * screen. When the user comes back, onUserVisible reloads only that row and replaces or removes
 * it. pageNo is shared by search, refresh, load-more and loadFail, which steps it back when a
 * load-more fails.
 */
package com.evsavel.partshelper.qwj.ui.operate.check;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.operate.repair.OperateRepairAddOrderActivity;
import com.evsavel.partshelper.bean.OperateRepairOrderCarListBean;
import com.evsavel.partshelper.bean.check.OperateCheckListObject;
import com.evsavel.partshelper.bean.check.OperateCheckObject;
import com.evsavel.partshelper.qwj.adapter.check.OperateCheckListAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpFragment;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.persenter.OperateCheckPresenter;
import com.evsavel.partshelper.utils.KeyboardSearchUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class OperateCheckListFragment extends BaseMvpFragment<OperateCheckPresenter> implements ILoadView {

    EditText inputEdt;
    SpringView refreshLayout;
    RecyclerView list;

    /**
     * Created with the fragment so the listeners in setListener and the RecyclerView in
     * onFirstUserVisible share this one instance.
     */
    private OperateCheckListAdapter adapter = new OperateCheckListAdapter();
    /**
     * Pages are 1-based; pageSize is sent as "limit", so page 3 asks for rows 41 to 60.
     */
    private int pageNo = 1, pageSize = 20;
    /**
     * An empty searchName means no name filter; it is only changed by the keyboard search action.
     */
    private String searchName = "";

    @Override
    protected OperateCheckPresenter createPresenter() {
        return new OperateCheckPresenter(this, getContext());
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        refreshLayout.setHeader(new DefaultHeader(getActivity()));
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(adapter);

        requestList(true);
    }

    /**
     * isShowLoading is true for a typed search and the first load, and false when the pull header
     * or load-more footer already shows progress.
     */
    private void requestList(boolean isShowLoading) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("page", pageNo);
        paramMap.put("limit", pageSize);
        paramMap.put("name", StringUtils.isEmpty(searchName) ? "" : searchName);
        // status stays null when the arguments carried no "type", and HashMap accepts that null
        // value.
        paramMap.put("sheetState", status);
        // pageNo is passed beside the map; the single-row reload in onUserVisible passes -1
        // instead.
        mvpPresenter.checkSheetList(pageNo, paramMap, isShowLoading);
    }

    private String status;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras.containsKey("type")) {
            status = extras.getString("type");
        }
    }

    @Override
    protected void setListener() {
        //监听软键盘的搜索
        new KeyboardSearchUtils(inputEdt).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                // A new search always restarts at page 1 so results from the old filter are not
                // paged onward.
                searchName = inputEdt.getText().toString().trim();
                pageNo = 1;
                requestList(true);
            }
        });

        //刷新监听
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                requestList(false);
            }

            @Override
            public void onLoadmore() {

            }
        });

        //点击详情
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Remembered so that onUserVisible can refresh this row after the detail screen
                // closes.
                clickPostion = position;
                OperateCheckListObject object = (OperateCheckListObject) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("id", object.getID());
                readyGo(OperateCheckDetailActivity.class, bundle);
            }
        });

        //列表项内操作按钮的点击事件
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                clickPostion = position;
                OperateCheckListObject object = (OperateCheckListObject) adapter.getItem(position);
                String orderType = object.getSheetState();
                Bundle bundle = new Bundle();
                bundle.putString("id", object.getID());
                // For txt_click1, sheetState "1" opens the construct screen and "2" opens a new
                // repair order prefilled with the car. Any other state does nothing.
                switch (view.getId()) {
                    case R.id.txt_click1://施工
                        if (orderType.equals("1")) {
                            readyGo(OperateCheckConstructActivity.class, bundle);
                        } else if (orderType.equals("2")) {
                            Intent intent = new Intent(getActivity(), OperateRepairAddOrderActivity.class);
                            intent.putExtra("id", object.getCarID());
                            intent.putExtra("checkSheetId", object.getID());
                            intent.putExtra("bean", getCarList(object));
                            startActivity(intent);
                        }
                        break;
                    case R.id.txt_click2: //查看报告
                        // For txt_click2, state "0" has no report yet, so it opens the input form.
                        // Every other state shows the existing report.
                        if (orderType.equals("0")) {//输入 检测报告
                            readyGo(OperateCheckInputReportActivity.class, bundle);
                        } else { //查看 检测报告
                            readyGo(OperateCheckWebReportActivity.class, bundle);
                        }
                        break;
                }
            }
        });

        // 加载更多
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageNo is advanced before the request; if it fails, loadFail steps it back so a
                // retry asks for the same page.
                pageNo++;
                requestList(false);
            }
        }, list);
    }

    /**
     * Copies the car, customer and due-date fields from the list row into the bean the
     * repair-order screen reads from its "bean" extra. No request is made.
     */
    private OperateRepairOrderCarListBean getCarList(OperateCheckListObject object) {
        OperateRepairOrderCarListBean bean = new OperateRepairOrderCarListBean();
        bean.setCardCode(object.getCardCode());
        bean.setCardID(object.getCardID());
        bean.setCarID(object.getCarID());
        bean.setCarModel(object.getCarModel());
        bean.setCustomerID(object.getCustomerID());
        bean.setCustomerName(object.getCustomerName());
        bean.setBrandLogo(object.getBrandLogo());
        bean.setPlateNumber(object.getPlateNumber());
        bean.setCarTypeID(object.getCarTypeID());
        bean.setVIN(object.getVIN());

        bean.setLevelID(object.getLevelID());
        bean.setMobilePhone(object.getMobilePhone());
        bean.setNLevelID(object.getnLevelID());
        bean.setNextCareMilage(object.getNextCareMilage());
        bean.setNextAuditDate(object.getNextAuditDate());
        bean.setInsuranceExpireDate(object.getInsuranceExpireDate());

        return bean;
    }

    @Override
    public void loadData(Object o, String isTAG) {
        // Stops the pull header and footer whichever tag arrived; the view may already be gone,
        // hence the null check.
        if (refreshLayout != null) refreshLayout.onFinishFreshAndLoad();
        switch (isTAG) {
            case "list":
                OperateCheckObject mList = (OperateCheckObject) o;
                ArrayList<OperateCheckListObject> datas = mList.getItems();

                adapter.setNewData(datas);
                if (datas == null || datas.size() == 0) {
                    // The empty view is only set when a page brings no rows; otherwise the rows
                    // just shown replace the list.
                    adapter.setEmptyView(showEmptyView());
                }
                //如果加载完成
                if (datas == null || Integer.parseInt(mList.getTotalSize()) == datas.size()) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                break;
            case "item":
                OperateCheckObject item = (OperateCheckObject) o;
                ArrayList<OperateCheckListObject> datas1 = item.getItems();
                // The row query is limited to this tab's sheetState, so no result means the sheet
                // has left this tab and its row is dropped.
                if (datas1 == null || datas1.size() == 0) {//删除
                    adapter.remove(clickPostion);
                } else {//更改状态刷新
                    adapter.setData(clickPostion, datas1.get(0));
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void loadFail(String failTAG, String msg) {
        if (refreshLayout != null) refreshLayout.onFinishFreshAndLoad();
        // A failed list page is requested again on retry. The presenter tags a failed single-row
        // reload "list" too, so only a load-more in flight steps pageNo back.
        if (adapter.isLoading() && pageNo > 1) pageNo--;
        adapter.loadMoreFail();
    }

    /**
     * Starts at 0, so returning to the tab before any tap refreshes the first row.
     */
    private int clickPostion = 0;

    @Override
    protected void onUserVisible() {
        super.onUserVisible();
        // The first showing is handled by onFirstUserVisible, which loads the whole first page.
        if (isFirstVisible())
            return;
        //单个刷新
        OperateCheckListObject object = (OperateCheckListObject) adapter.getItem(clickPostion);
        // getItem yields null when no row exists at clickPostion, for example after the list
        // became empty.
        if (object == null)
            return;
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("id", object.getID());
        paramMap.put("page", 1);
        paramMap.put("limit", 1);
        paramMap.put("sheetState", status);
        // Asks for just this sheet by id within this tab's state, one row, without touching pageNo
        // or the search filters.
        mvpPresenter.checkSheetList(-1, paramMap, false);
    }

    @Override
    public int getContentViewLayoutID() {
        // This layout must contain edt_input, layout_refresh and list for the view binding to
        // succeed.
        return R.layout.fragment_operate_check_list;
    }
}
