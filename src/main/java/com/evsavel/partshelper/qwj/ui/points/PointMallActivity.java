/*
 * Shows the points mall home screen and sends taps on it to the other points screens. Each
 * onResume calls pointMallHome, which asks the presenter for the home data and the expiring score
 * using the customer_id from ShareUtils.getErpId(). The results arrive in loadData under the types
 * "home" and "exceed". "home" fills the name, the balance, three goods sections and the category
 * grid; "exceed" shows the expiring-points line only when the score is above zero. The view fields
 * are assigned by PointMallActivity_ViewBinding. setListener passes the chosen screen its "title"
 * and "type" values in a Bundle.
 */
package com.evsavel.partshelper.qwj.ui.points;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.points.OperateObject;
import com.evsavel.partshelper.bean.points.PointCustomerObject;
import com.evsavel.partshelper.bean.points.PointGoodsObject;
import com.evsavel.partshelper.bean.points.PointMallHomeObject;
import com.evsavel.partshelper.qwj.adapter.points.OperateAdapter;
import com.evsavel.partshelper.qwj.adapter.points.PointCategoryAdapter;
import com.evsavel.partshelper.qwj.adapter.points.PointMallGoodsAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.persenter.PointsPresenter;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.ShareUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 描述：积分商城
 */

public class PointMallActivity extends BaseMvpActivity<PointsPresenter> implements ILoadView {
    /**
     * Package-private so PointMallActivity_ViewBinding can assign these; they are null before
     * binding and after unbind.
     */
    MyTitleBar titleView;
    NestedScrollView scrollLayout;
    TextView nameTxt;
    TextView pointsTxt;
    TextView scoreTxt;
    RecyclerView list;
    RecyclerView goodsList;
    RecyclerView categoryList;
    private OperateAdapter operateAdapter = new OperateAdapter();
    private PointMallGoodsAdapter goodsAdapter = new PointMallGoodsAdapter();
    private PointCategoryAdapter categoryAdapter = new PointCategoryAdapter();

    @Override
    protected PointsPresenter createPresenter() {
        return new PointsPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the window's decor view already holds these
        // views for any lookup made during the base onCreate, including the binding's search of
        // the decor view.
        setContentView(R.layout.activity_points_mall);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // The status bar is made transparent and the content does not fit system windows, so the
        // layout starts under the status bar; the next three lines push the title down by the
        // status bar height.
        ImmersionBar.with(this).transparentStatusBar().fitsSystemWindows(false).keyboardEnable(false)
                .autoDarkModeEnable(true).statusBarDarkFont(true).autoDarkModeEnable(true).init();
        // The cast requires the title bar's parent to be a LinearLayout; any other parent would
        // throw ClassCastException here.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) titleView.getLayoutParams();
        lp.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleView.setLayoutParams(lp);
        // A 3-column grid holds the three fixed operate entries in a single row.
        list.setLayoutManager(new GridLayoutManager(this, 3));
        list.setAdapter(operateAdapter);
        // The operate entries are built locally, so this row shows before any network result.
        loadOperate();
        goodsList.setLayoutManager(new LinearLayoutManager(this));
        goodsList.setAdapter(goodsAdapter);
        categoryList.setLayoutManager(new GridLayoutManager(this, 2));
        categoryList.setAdapter(categoryAdapter);
    }

    /**
     * 首页
     */
    public void pointMallHome(boolean showLoading) {
        // Both requests share this map, so both are keyed by the same customer_id.
        Map<String, Object> map = new HashMap<>();
        map.put("customer_id", ShareUtils.getErpId());
        mvpPresenter.pointMallHome(map, showLoading);
        mvpPresenter.exceedScore(map, showLoading);
    }

    /**
     * 操作列表
     */
    private void loadOperate() {
        // icons and titles are parallel arrays paired by index; the loop runs over icons.length,
        // so titles must be at least as long. The onItemClick switch in setListener depends on
        // this order (0 record, 1 exchange, 2 mine).
        int[] icons = new int[]{R.mipmap.icon_record, R.mipmap.icon_exchange, R.mipmap.icon_mechanged};
        String[] titles = new String[]{"积分记录", "兑换记录", "我能兑换"};
        ArrayList<OperateObject> results = new ArrayList<>();
        for (int i = 0; i < icons.length; i++) {
            OperateObject object = new OperateObject();
            object.setId(icons[i]);
            object.setTitle(titles[i]);
            results.add(object);
        }
        operateAdapter.setNewData(results);
    }

    @Override
    public void loadData(Object object, String type) {
        // Types other than "home" and "exceed" are ignored.
        switch (type) {
            case "home":
                PointMallHomeObject result = (PointMallHomeObject) object;
                PointCustomerObject customer = result.getCustomer();
                nameTxt.setText(customer.getName());
                pointsTxt.setText(customer.getIntegral());
                loadGoods(result);
                // Inside this case, this local variable hides the RecyclerView field of the same
                // name.
                ArrayList<PointGoodsObject> categoryList = result.getCategoryList();
                categoryAdapter.setNewData(categoryList);
                // The empty view is set only when the category list is null or has no items.
                if (categoryList == null || categoryList.size() == 0) {
                    categoryAdapter.setEmptyView(showEmptyView());
                }
                break;
            case "exceed":
                // The "exceed" response reuses PointMallHomeObject; only its score is read.
                String score = ((PointMallHomeObject) object).getScore();
                // The line is hidden first, so a score that falls to zero after a positive one
                // clears it. For example, "0" compares equal to zero and stays GONE, while "120"
                // shows "120积分即将过期". A null or non-numeric score makes the BigDecimal constructor
                // throw.
                scoreTxt.setVisibility(View.GONE);
                if (new BigDecimal(score).compareTo(new BigDecimal(0)) > 0) {
                    scoreTxt.setVisibility(View.VISIBLE);
                    scoreTxt.setText(CommonUtils.getNumber(score) + "积分即将过期");
                }
                break;
        }
    }


    @Override
    public void loadFail(String type, String err) {

    }

    /**
     * Builds one row per section in the fixed order hot, new, super. Each row's index is later
     * sent as "type" by the child-click listener, so reordering these rows changes what the goods
     * screen receives. A null section list is passed through as is.
     */
    private void loadGoods(PointMallHomeObject home) {
        ArrayList<PointMallHomeObject> homeObjects = new ArrayList<>();
        String[] titles = new String[]{"热门兑换", "商城上新", "超值精选"};
        ArrayList<PointGoodsObject>[] goods = new ArrayList[]{home.getHostList(), home.getNewList(), home.getSuperList()};
        for (int i = 0; i < titles.length; i++) {
            PointMallHomeObject object = new PointMallHomeObject();
            object.setTitle(titles[i]);
            object.setParts(goods[i]);
            homeObjects.add(object);
        }
        goodsAdapter.setNewData(homeObjects);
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
        titleView.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The right side of the title bar opens the points rules screen.
                readyGo(PointIntegralRuleActivity.class);
            }
        });

        goodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The section position is sent as a string. For example, tapping in the second
                // section sends title "商城上新" and type "1".
                PointMallHomeObject item = (PointMallHomeObject) goodsAdapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("title", item.getTitle());
                bundle.putString("type", position + "");
                readyGo(PointConvertGoodsActivity.class, bundle);

            }
        });

        operateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // These positions follow the order built in loadOperate.
                switch (position) {
                    case 0://积分记录
                        readyGo(PointRecordActivity.class);
                        break;
                    case 1://兑换记录
                        readyGo(ConvertRecordActivity.class);
                        break;
                    case 2://我能兑换
                        Bundle bundle = new Bundle();
                        bundle.putString("title", "我能兑换");
                        bundle.putString("type", "mine");
                        readyGo(PointConvertGoodsActivity.class, bundle);
                        break;
                }
            }
        });

        categoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PointGoodsObject object = (PointGoodsObject) categoryAdapter.getItem(position);
                Bundle bundle = new Bundle();
                // A category sends its name_cn as the title, the fixed type "category" and its id
                // as "categoryId".
                bundle.putString("title", object.getName_cn());
                bundle.putString("type", "category");
                bundle.putString("categoryId", object.getId());
                readyGo(PointConvertGoodsActivity.class, bundle);
            }
        });
    }

    /**
     * The binding class wires this method to img_list and img_top. Clicks flagged by
     * NoDoubleClickUtils as repeats are dropped before the view id is checked.
     */
    public void onClick(View v) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.img_list:
                readyGo(PointConvertListActivity.class);
                break;
            case R.id.img_top:
                // Jumps straight to the top of the scroll view, with no animation.
                scrollLayout.scrollTo(0, 0);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recreates the presenter if it is null, so the request below never reaches a null
        // mvpPresenter.
        if (mvpPresenter == null) {
            mvpPresenter = new PointsPresenter(this, this);
        }
        // Reloads on every return to the foreground, so the balance and sections refresh after
        // visiting another screen.
        pointMallHome(true);
    }
}
