/*
 * Lists goods checked against a stock warning, filtered by typed text, a warning choice and an
 * enabled choice, and opens a stock and price view for a tapped item. Filter changes, search,
 * pull-to-refresh and the first load in initData set pageNo to 1 and call goodsQtyWarningList.
 * That method reads the shared filter fields into a map for OperatePresenter, and load-more
 * increments pageNo before calling it. A scan from CaptureActivity, started with request code 27,
 * sends the scanned code to goodsQtyWarningScan instead. Results return to loadData flagged "list"
 * for pages or "scan" for scan matches, and loadFail handles errors.
 */
package com.evsavel.partshelper.qwj.ui.operate;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.OperateGoodsWarningListObject;
import com.evsavel.partshelper.bean.operate.OperateGoodsWarningObject;
import com.evsavel.partshelper.qwj.adapter.operate.GoodsQtyWarningAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.dialog.PullDownSingleChooseDialog;
import com.evsavel.partshelper.qwj.interfaces.IDialogInterface;
import com.evsavel.partshelper.qwj.persenter.OperatePresenter;
import com.evsavel.partshelper.qwj.ui.operate.goods.OperateGoodsStockPriceActivity;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.KeyboardSearchUtils;
import com.evsavel.partshelper.utils.PermissionsMangerUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.yzq.zxinglibrary.android.CaptureActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 商品信息-->商品数量预警
 *
 */

public class GoodsQtyWarningActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {
    @BindView(R.id.view_title)
    MyTitleBar titleView;

    @BindView(R.id.edt_input)
    EditText inputEdt;
    @BindView(R.id.txt_stock)
    TextView stockTxt;
    @BindView(R.id.txt_enable)
    TextView enableTxt;
    @BindView(R.id.layout_refresh)
    SpringView refreshLayout;
    @BindView(R.id.list)
    RecyclerView list;

    /**
     * 1-based page index that is reset to 1 for each new query and increased by load-more.
     */
    private int pageNo = 1;
    private int PAGESIZE = 20;

    private GoodsQtyWarningAdapter adapter = new GoodsQtyWarningAdapter();

    /**
     * The order of options matters: showPullDialog turns a picked index into a filter code by its
     * position, with index 0 meaning all.
     */
    private ArrayList<String> stocks = new ArrayList<>();//状态
    private ArrayList<String> enables = new ArrayList<>();//启用状态
    /**
     * Starts at "0", so until the enable filter is changed the query asks for enabled goods; ""
     * means all.
     */
    private String isEnable = "0";//空:全部  0:启用  1:禁用
    /**
     * Set in initData depending on whether a type extra arrived; "" means all.
     */
    private String isWarning;//0:否 1:是
    private String intentType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_goods_qty_warning);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // intentType stays null when the extras carry no "type" key, and initData treats that as
        // empty.
        if (extras.containsKey("type"))
            intentType = extras.getString("type");
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void initData() {
        inputEdt.setHint("商品名称、编码、品牌、规格型号、出厂编码");
        refreshLayout.setHeader(new DefaultHeader(this));
        refreshLayout.setEnableFooter(false);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);

        stocks.add("库存预警-全部");
        stocks.add("库存预警-否");
        stocks.add("库存预警-是");

        enables.add("全部");
        enables.add("启用");
        enables.add("禁用");

        // Without a type extra, the first query sends isWarning "1" and labels the filter 库存预警-是;
        // with one, it sends "" and labels it 库存预警-全部.
        if (StringUtils.isEmpty(intentType)) {
            isWarning = "1";//0:否 1:是
            stockTxt.setText("库存预警-是");
        } else {
            isWarning = "";
            stockTxt.setText("库存预警-全部");
        }

        // The first load runs here, after the filters above are set.
        goodsQtyWarningList(true);
    }

    public void goodsQtyWarningList(boolean isShowDialog) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageNo);
        map.put("limit", PAGESIZE);
        // The search text is sent exactly as typed, whether empty or not.
        map.put("condition", inputEdt.getText().toString());
        map.put("isEnable", isEnable);
        map.put("isWarning", isWarning);
        mvpPresenter.goodsQtyWarningList(pageNo, map, isShowDialog);
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        titleView.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//扫码
                // The scanner opens only when PermissionsMangerUtils runs the callback for the
                // camera permission; onActivityResult checks for request code 27.
                new PermissionsMangerUtils(GoodsQtyWarningActivity.this, "camera", () -> {
                    Intent intent = new Intent(GoodsQtyWarningActivity.this, CaptureActivity.class);
                    startActivityForResult(intent, 27);
                });
            }
        });
        new KeyboardSearchUtils(inputEdt).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                // The keyboard's search action restarts from page 1 with the new text.
                pageNo = 1;
                goodsQtyWarningList(true);
            }
        });
        /*刷新监听*/
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                goodsQtyWarningList(false);
            }

            @Override
            public void onLoadmore() {

            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advances the page before requesting it; loadFail steps it back when a load-more
                // request fails.
                pageNo++;
                goodsQtyWarningList(false);
            }
        }, list);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows from the "list" response are OperateGoodsWarningListObject, so the cast
                // matches what loadData puts in.
                OperateGoodsWarningListObject item = (OperateGoodsWarningListObject) adapter.getItem(position);///这里强转为当前需要的实体类
                Intent intent = new Intent(context, OperateGoodsStockPriceActivity.class);
                // Passes the item ID, showPrice set to true and a two-line title: the goods name,
                // then the brand and factory code separated by a space.
                intent.putExtra("id", item.getID());
                intent.putExtra("showPrice", true);
                intent.putExtra("name", item.getGoodsName() + "\n" + item.getBrandName() + " " + item.getFactoryCode());
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.layout_stock, R.id.layout_enable})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_stock:///库存预警
                showPullDialog(view, stockTxt, true);
                break;

            case R.id.layout_enable:
                showPullDialog(view, enableTxt, false);
                break;
        }
    }

    private void showPullDialog(View view, TextView textView, boolean isStock) {
        ArrayList<String> data;
        if (isStock) data = stocks;
        else data = enables;
        new PullDownSingleChooseDialog(this, view, data, textView, new IDialogInterface() {
            @Override
            public void onConfirm(Object o, String type) {
                int position = (int) o;
                // Maps the picked index to a filter code: 0 gives "" (all), 1 gives "0" and 2
                // gives "1". For stocks that means all, no, yes; for enables it means all,
                // enabled, disabled, matching the codes noted on the fields.
                if (isStock)
                    isWarning = position == 0 ? "" : (position - 1) + "";
                else
                    isEnable = position == 0 ? "" : (position - 1) + "";
                // The label is taken from the same list at the same index, so the text and the
                // filter stay in step.
                if (isStock)
                    stockTxt.setText(stocks.get(position));
                else
                    enableTxt.setText(enables.get(position));
                // Any filter change restarts the query from page 1.
                pageNo = 1;
                goodsQtyWarningList(true);
            }
        });
    }

    @Override
    public void loadData(Object dataObject, String flag) {
        if (refreshLayout != null)
            refreshLayout.onFinishFreshAndLoad();
        switch (flag) {
            case "list":
                OperateGoodsWarningObject object = (OperateGoodsWarningObject) dataObject;

                ArrayList<OperateGoodsWarningListObject> items = object.getItems();

                adapter.setNewData(items);
                // An empty page shows the shared empty view.
                if (items == null || items.size() == 0)
                    adapter.setEmptyView(showEmptyView());///显示列表无数据

                // The total string is parsed and compared with the row count. Total 20 with 20
                // rows ends load-more; total 50 with 20 rows keeps it open so page 2 can be
                // requested.
                String total = CommonUtils.getNumber(object.getTotalSize());
                if (items == null || Integer.parseInt(total) == items.size()) adapter.loadMoreEnd();//结束加载
                else adapter.loadMoreComplete();////刷新完成
                break;

            case "scan"://扫码结果
                ArrayList barSearchList = (ArrayList) dataObject;
                // When nothing matches the scan, only a toast is shown and the current rows stay
                // in place.
                if (barSearchList == null || barSearchList.size() == 0) {
                    ToastUtils.showShort("未查询到相关商品");
                    return;
                }
                // Scan matches replace the list, and loadMoreEnd stops paging because they are not
                // a paged result.
                adapter.setNewData(barSearchList);
                adapter.loadMoreEnd();
                break;
        }
    }

    @Override
    public void loadFail(String flag, String msg) {
        if (refreshLayout != null)
            refreshLayout.onFinishFreshAndLoad();
        // If a load-more request fails, pageNo steps back so the retry asks for the same page; a
        // failed first page leaves it at 1.
        if (adapter.isLoading() && pageNo > 1) pageNo--;
        // Shows the adapter's load-more failure state so loading can be retried.
        adapter.loadMoreFail();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 27 is the request code used when CaptureActivity was started.
        if (requestCode == 27) {///扫码

            if (resultCode == RESULT_OK) {
                if (data != null) {
                    // The scanned text arrives in the "codedContent" extra and is sent as
                    // "scanCode"; an OK result with no Intent is ignored.
                    String content = data.getStringExtra("codedContent");////扫码内容

                    Map map = new HashMap<>();
                    map.put("scanCode", content);
                    mvpPresenter.goodsQtyWarningScan(map);
                }
            } else if (resultCode == RESULT_CANCELED) {
                ToastUtils.showShort("扫描已取消");
            } else {///失败
                ToastUtils.showShort("扫描失败");
            }
        }
    }
}
