/*
 * A screen that lists the goods a customer has picked for exchange with points, one page at a
 * time. The user ticks goods, edits quantities and deletes rows, and each edit updates a running
 * points total. Submitting sends the ticked goods to the presenter. Each request goes to
 * PointsPresenter, which answers through loadData or loadFail with a type key ("list", "save",
 * "submit", "delete") that picks the branch. The page counter pageNo is shared by refresh,
 * load-more, failure rollback and onResume, and each of them resets, advances or rewinds it before
 * asking for a page.
 */
package com.evsavel.partshelper.qwj.ui.points;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.points.PointConvertListObject;
import com.evsavel.partshelper.bean.points.PointGoodDetailObject;
import com.evsavel.partshelper.bean.points.PointGoodsObject;
import com.evsavel.partshelper.bean.points.PointMallHomeObject;
import com.evsavel.partshelper.qwj.adapter.points.PointConvertListAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.interfaces.IAdapterItemInterface;
import com.evsavel.partshelper.qwj.persenter.PointsPresenter;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.ListConvertArray;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.ShareUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PointConvertListActivity extends BaseMvpActivity<PointsPresenter> implements ILoadView {

    @BindView(R.id.view_title)
    MyTitleBar titleView;
    @BindView(R.id.layout_refresh)
    SpringView refreshLayout;
    @BindView(R.id.list_goods)
    RecyclerView goodsList;
    @BindView(R.id.view_check)
    CheckBox checkView;
    @BindView(R.id.txt_total)
    TextView totalTxt;
    @BindView(R.id.txt_point)
    TextView pointTxt;

    /**
     * One adapter serves every page, and its rows are the shared state that the total, the
     * select-all box and submit all read.
     */
    private PointConvertListAdapter adapter = new PointConvertListAdapter();
    /**
     * This is 1-based and is sent as "page". Refresh and onResume reset it to 1, load-more
     * increments it, and a failed later page decrements it again.
     */
    private int pageNo = 1;
    private int pageSize = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate.
        setContentView(R.layout.activity_point_convert_list);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected PointsPresenter createPresenter() {
        return new PointsPresenter(this, this);
    }

    @Override
    protected void initData() {
        refreshLayout.setHeader(new DefaultHeader(this));
        goodsList.setLayoutManager(new LinearLayoutManager(this));
        goodsList.setAdapter(adapter);
    }

    /**
     * This builds the page request from the current pageNo, a page size of 20 (sent as "count")
     * and the stored customer id. needCheck is passed through to the presenter unchanged.
     */
    public void pointConvertList(boolean needCheck) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageNo);
        map.put("count", pageSize);
        map.put("customer_id", ShareUtils.getErpId());
        mvpPresenter.pointConvertList(pageNo, map, needCheck);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
    }

    @Override
    public void loadData(Object data, String type) {
        // The refresh and load spinners are stopped for every result type, not only "list".
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        switch (type) {
            case "list":
                PointConvertListObject listObject = (PointConvertListObject) data;
                ArrayList<PointGoodDetailObject> list0 = listObject.getList();
                // The rows are replaced with the rows of this response, and an empty page shows
                // the empty view.
                adapter.setNewData(list0);
                if (list0 == null || list0.size() == 0) {
                    adapter.setEmptyView(showEmptyView());
                }
                int loadedSize = list0 == null ? 0 : list0.size();
                // Paging ends when the server's count equals the rows in this response. For
                // example, count 5 with 5 rows calls loadMoreEnd, while count 30 with 20 rows
                // allows another load-more.
                if (Integer.parseInt(CommonUtils.getNumber(listObject.getCount())) == loadedSize) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                pointTxt.setText("可用：" + listObject.getCustomer_integral_balance() + "积分");
                loadTotal();
                // The reloaded rows are taken as unticked, so the select-all box is cleared to
                // match.
                checkView.setChecked(false);
                break;
            case "save":
                // A quantity save needs no UI change, because the row and total were already
                // updated locally before the request.
                break;
            case "submit":
                PointMallHomeObject pointMallHomeObject = (PointMallHomeObject) data;
                Bundle bb1 = new Bundle();
                bb1.putSerializable("data", pointMallHomeObject);
                // The presenter's order data is passed on to the confirm-order screen.
                readyGo(PointConfirmOrderActivity.class, bb1);
                break;
            case "delete":
                // The result data is the row position handed to pointConvertDelete, so the row is
                // removed only after the server call succeeds.
                int deletePosi = (int) data;
                adapter.remove(deletePosi);
                // The size check is needed because isAllCheck returns true for an empty list,
                // which would otherwise leave the box ticked after the last row is deleted.
                checkView.setChecked(adapter.getData().size() > 0 && isAllCheck());
                loadTotal();
                break;
        }
    }

    @Override
    public void loadFail(String err, String type) {
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        // Only a failed later page is rolled back, so the next load-more asks for the same page
        // again. A failed first page keeps pageNo at 1.
        if ("list".equals(type) && pageNo > 1) {
            pageNo--;
            adapter.loadMoreFail();
        }
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(view -> finish());
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh restarts from the first page.
                pageNo = 1;
                pointConvertList(false);
            }

            @Override
            public void onLoadmore() {
            }
        });

        adapter.setOnItemClickListener(new IAdapterItemInterface() {
            @Override
            public void onItemChanged(int posi, Object arg) {
                // The new quantity is applied locally first, so the total reflects it at once, and
                // then it is saved to the server for this part.
                PointGoodDetailObject exchangeRequirementsItem = (PointGoodDetailObject) adapter.getItem(posi);
                exchangeRequirementsItem.setCount(arg.toString());
                adapter.notifyDataSetChanged();
                loadTotal();
                Map<String, Object> map = new HashMap<>();
                map.put("customer_id", ShareUtils.getErpId());
                map.put("parts_id", exchangeRequirementsItem.getParts_id());
                map.put("count", arg.toString());
                mvpPresenter.pointConvertSave(map);
            }

            @Override
            public void onItemClick(int posi) {

            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                PointGoodDetailObject pointGoodDetailObject = (PointGoodDetailObject) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.layout_check:
                        // Toggling a row's tick re-derives the select-all box, which is ticked
                        // only when every row is ticked, and then recomputes the total.
                        pointGoodDetailObject.setCheck(!pointGoodDetailObject.isCheck());
                        adapter.notifyDataSetChanged();
                        checkView.setChecked(isAllCheck());
                        loadTotal();
                        break;
                    case R.id.txt_goods_delete:
                        Map<String, Object> map = new HashMap<>();
                        map.put("customer_id", ShareUtils.getErpId());
                        map.put("parts_id", pointGoodDetailObject.getParts_id());
                        mvpPresenter.pointConvertDelete(map, position);
                        break;
                    default:
                        break;
                }
            }
        });

        // Load-more advances the page before requesting it, and loadFail undoes this if the
        // request fails.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNo++;
                pointConvertList(false);
            }
        }, goodsList);
    }

    /**
     * The total is the sum of integral × count over ticked rows, rounded half-up to a whole
     * number. For example, ticked rows 2.5×3 and 10×1 give 17.5, which displays as 18. Both values
     * must parse as numbers.
     */
    private void loadTotal() {
        BigDecimal sumPoint = new BigDecimal(0);
        ArrayList<PointGoodDetailObject> allData = (ArrayList<PointGoodDetailObject>) adapter.getData();
        for (PointGoodDetailObject pointGoodDetailObject : allData) {
            if (pointGoodDetailObject.isCheck()) {
                BigDecimal curPoint = new BigDecimal(pointGoodDetailObject.getIntegral()).multiply(new BigDecimal(pointGoodDetailObject.getCount()));
                sumPoint = sumPoint.add(curPoint);
            }
        }
        BigDecimal result = sumPoint.setScale(0, BigDecimal.ROUND_HALF_UP);
        totalTxt.setText(result + "");
    }

    /**
     * This returns true for an empty list because no row fails the check.
     */
    private boolean isAllCheck() {
        ArrayList<PointGoodDetailObject> allData = (ArrayList<PointGoodDetailObject>) adapter.getData();
        for (PointGoodDetailObject pointGoodDetailObject : allData) {
            if (!pointGoodDetailObject.isCheck()) {
                return false;
            }
        }
        return true;
    }


    /**
     * This handles the submit button and the select-all box. It returns early when isDoubleClick
     * reports a repeated click.
     */
    public void onClick(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.txt_submit:
                submit();
                break;
            case R.id.view_check:
                // Select-all flips against the current state: if every row is ticked, all rows are
                // unticked, and otherwise all rows are ticked.
                checkView.setChecked(!isAllCheck());
                ArrayList<PointGoodDetailObject> allData = (ArrayList<PointGoodDetailObject>) adapter.getData();
                for (PointGoodDetailObject pointGoodDetailObject : allData) {
                    pointGoodDetailObject.setCheck(checkView.isChecked());
                }
                adapter.notifyDataSetChanged();
                loadTotal();
                break;
        }
    }


    /**
     * This builds the list of ticked parts with their counts. It stops at the first ticked row
     * whose count is below its exchange minimum (for example, count 2 against a minimum of 5),
     * shows a toast and sends nothing. It also sends nothing when no row is ticked. Otherwise it
     * sends the customer id plus the parts entries, and the "submit" reply opens the confirm
     * screen.
     */
    private void submit() {
        ArrayList<PointGoodsObject> partsList = new ArrayList<>();
        boolean isRight = true;
        ArrayList<PointGoodDetailObject> allData = (ArrayList<PointGoodDetailObject>) adapter.getData();
        for (PointGoodDetailObject pointGoodDetailObject : allData) {
            if (!pointGoodDetailObject.isCheck()) {
                continue;
            }
            if (new BigDecimal(pointGoodDetailObject.getCount()).compareTo(new BigDecimal(pointGoodDetailObject.getExchange_restrictions())) < 0) {
                ToastUtils.showShort(pointGoodDetailObject.getName() + pointGoodDetailObject.getExchange_restrictions() + "件起兑");
                isRight = false;
                break;
            }
            PointGoodsObject pointGoodsObject = new PointGoodsObject();
            pointGoodsObject.setCount(pointGoodDetailObject.getCount());
            pointGoodsObject.setId(pointGoodDetailObject.getParts_id());
            partsList.add(pointGoodsObject);
        }
        if (!isRight) {
            return;
        }
        if (partsList.size() == 0) {
            ToastUtils.showShort("请选择兑换商品");
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("customer_id", ShareUtils.getErpId());
        map.putAll(ListConvertArray.toMap("parts", partsList));
        mvpPresenter.pointConvert(map);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter is recreated if it is null before reloading.
        if (mvpPresenter == null) {
            mvpPresenter = new PointsPresenter(this, this);
        }
        // Each return to this screen reloads page 1, so edits made elsewhere show up.
        pageNo = 1;
        pointConvertList(true);
    }
}
