/*
 * Shows a two-column grid of goods that can be exchanged for points, loaded page by page through
 * PointsPresenter. The bundle sets the title, plus a type that adds one filter flag or a category
 * id to each request. Pull-to-refresh, the adapter's load-more and the sort dropdown all rebuild
 * the request from the shared pageNo and sort fields. Results arrive in loadData, and failures
 * arrive in loadFail, which moves pageNo back. Tapping an item opens
 * PointConvertGoodDetailActivity with the item's id.
 */
package com.evsavel.partshelper.qwj.ui.points;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.points.PointConvertObject;
import com.evsavel.partshelper.bean.points.PointGoodsObject;
import com.evsavel.partshelper.qwj.adapter.points.PointConvertGoodsAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.dialog.PullDownDialog;
import com.evsavel.partshelper.qwj.interfaces.IDialogInterface;
import com.evsavel.partshelper.qwj.persenter.PointsPresenter;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.ShareUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Function:可兑换商品列表
 */
//type:mine,category,0推荐，1最新，2超级兑
//is_can 可兑换，is_hot推荐，is_new最新, is_super 超级兑换
public class PointConvertGoodsActivity extends BaseMvpActivity<PointsPresenter> implements ILoadView {
    /**
     * These four views are assigned by PointConvertGoodsActivity_ViewBinding, which is why they
     * are not private.
     */
    MyTitleBar titleView;
    TextView sortTxt;
    SpringView refreshLayout;
    RecyclerView list;

    private String title;
    /**
     * Expected values are "mine", "category", "0", "1" or "2". Any other value sends no filter.
     * initData uses this value and title, so the bundle extras must be read before initData runs.
     */
    private String intentType;
    private String categoryId;

    private PointConvertGoodsAdapter adapter = new PointConvertGoodsAdapter(2);
    /**
     * The page number starts at 1 and is shared by refresh, load-more, sort and the failure
     * rollback.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * clickPos indexes sorts, and sort holds clickPos + 1 as a string, so their defaults (0 and
     * "1") agree.
     */
    private int clickPos = 0;
    private String sort = "1";

    /**
     * The labels are in the order of the order_type values 1, 2 and 3 that onConfirm derives from
     * the picked index.
     */
    private String[] sorts = {"默认排序", "积分从低到高", "积分从高到低"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_point_convert_goods);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected PointsPresenter createPresenter() {
        return new PointsPresenter(this, this);
    }

    @Override
    protected void initData() {
        titleView.setTitle(title);
        refreshLayout.setHeader(new DefaultHeader(this));
        list.setLayoutManager(new GridLayoutManager(this, 2));
        list.setAdapter(adapter);

        // The first load is a refresh of page 1 with the default sort.
        pointConvertGoodList(true);
    }

    /**
     * Each call builds a new parameter map from the current pageNo, pageSize and sort, so callers
     * set these fields first.
     */
    public void pointConvertGoodList(boolean isRefresh) {
        Map<String, Object> params = new HashMap<>();
        params.put("customer_id", ShareUtils.getErpId());
        params.put("page", pageNo);
        params.put("count", pageSize);
        params.put("order_type", sort);
        // Switching on a String throws if intentType is null, so the "type" extra must be present.
        switch (intentType) {
            case "mine":
                params.put("is_can", 1);
                break;
            case "0":
                params.put("is_hot", 1);
                break;
            case "1":
                params.put("is_new", 1);
                break;
            case "2":
                params.put("is_super", 1);
                break;
            case "category":
                params.put("category_id", categoryId);
                break;
        }
        // pageNo is passed both inside params and as its own argument, together with whether this
        // request is a refresh.
        mvpPresenter.pointConvertGoodList(pageNo, params, isRefresh);
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        super.getBundleExtras(bundle);
        // Each key is read only when present, so a missing key leaves the field at null.
        if (bundle.containsKey("title")) {
            title = bundle.getString("title");
        }
        if (bundle.containsKey("type")) {
            intentType = bundle.getString("type");
        }
        if (bundle.containsKey("categoryId")) {
            categoryId = bundle.getString("categoryId");
        }
    }

    @Override
    public void loadData(Object data, String act) {
        // Ends both the refresh spinner and the load state, whichever one started this request.
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        // Only the "list" result is handled. Other act values fall through, and the only effect
        // left is the spinner reset above.
        switch (act) {
            case "list":
                PointConvertObject pointConvertObject = (PointConvertObject) data;
                ArrayList<PointGoodsObject> list = pointConvertObject.getList();
                adapter.setNewData(list);
                // A null or empty list shows the empty view.
                if ((list == null || list.size() == 0)) {
                    adapter.setEmptyView(showEmptyView());
                }
                // The total count string is passed through CommonUtils.getNumber and parsed. For
                // example, a count of "45" with 20 items received calls loadMoreComplete so the
                // footer can ask for more, while a count of "20" with 20 items, or a null list,
                // ends paging.
                if (list == null || Integer.parseInt(CommonUtils.getNumber(pointConvertObject.getCount())) == list.size()) {
                    adapter.loadMoreEnd();//显示 没有更多数据
                } else {
                    adapter.loadMoreComplete();//显示 加载更多
                }
                break;
        }
    }

    @Override
    public void loadFail(String tag, String msg) {
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        // Marks the load-more footer as failed. pageNo goes back to the last page that loaded.
        if (pageNo > 1) {
            pageNo--;
        }
        adapter.loadMoreFail();
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // onLoadmore does nothing because paging goes through the adapter's load-more listener
        // below.
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts from page 1 with the current sort.
                pageNo = 1;
                pointConvertGoodList(true);
            }

            @Override
            public void onLoadmore() {
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item id goes to the detail screen under the key "goodId".
                PointGoodsObject item = (PointGoodsObject) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("goodId", item.getId());
                readyGo(PointConvertGoodDetailActivity.class, bundle);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is incremented before the request, and loadFail reverses this step if
                // the request fails.
                pageNo++;
                pointConvertGoodList(false);
            }
        }, list);
    }

    /**
     * Reached through the binding's listeners on the sort, list and top views. It returns early
     * when NoDoubleClickUtils reports a repeated click.
     */
    public void onClick(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) return;

        switch (view.getId()) {
            case R.id.txt_sort:
                // The dropdown opens anchored to the tapped sort view, with clickPos as the
                // selected entry.
                new PullDownDialog(this, view, sorts, clickPos, getResources().getDimensionPixelOffset(R.dimen.text_120dp), new IDialogInterface() {
                    @Override
                    public void onConfirm(Object o, String text) {
                        // For example, picking index 2 sets sort to "3" and the label to the third
                        // entry of sorts.
                        clickPos = (int) o;
                        sort = (clickPos + 1) + "";
                        sortTxt.setText(sorts[clickPos]);
                        // The sort has changed, so the list reloads from page 1 as a refresh.
                        pageNo = 1;
                        pointConvertGoodList(true);
                    }
                });
                break;
            case R.id.img_list:
                readyGo(PointConvertListActivity.class);
                break;
            case R.id.img_top:
                // Jumps straight to the first item without animated scrolling.
                list.scrollToPosition(0);
                break;
        }
    }
}
