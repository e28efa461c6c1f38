/*
 * Shows one stock-take record, fetched by the id passed in the extras, and lets the user reopen it
 * for editing or confirm it. onResume requests the record each time the screen becomes visible,
 * and pull-to-refresh requests it again without a loading dialog. The presenter answers through
 * loadData, which fills the header fields, the goods list and the net amount, and uses the
 * record's state to decide whether the action row appears. The loaded record is kept in
 * detailObject, which the edit action hands to InventoryBillActivity. Confirming goes through a
 * dimmed popup, and once the presenter reports "save", the screen loads the record again.
 */
package com.evsavel.partshelper.qwj.ui.operate.inventory;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.InventoryDetailInfoObject;
import com.evsavel.partshelper.bean.operate.InventoryDetailObject;
import com.evsavel.partshelper.bean.operate.InventoryGoodObject;
import com.evsavel.partshelper.qwj.adapter.operate.InventoryDetailGoodAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.persenter.OperatePresenter;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.qwj.utils.CustomItemDecoration;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.gyf.immersionbar.ImmersionBar;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Description :盘点单详情
 */
public class InventoryBillDetailActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {

    /**
     * Filled by the view binding in the same package, so these fields are package-visible and
     * become null after unbind.
     */
    MyTitleBar titleBar;
    SpringView refreshLayout;
    ImageView stateImg;
    TextView stateTxt;
    LinearLayout infoLayout;
    TextView detailsSnTxt;
    TextView dateTxt;
    TextView warehouseTxt;
    TextView remarksTxt;
    ImageView showImg;
    ImageView showgoodsImg;
    RecyclerView list;
    TextView moneyTxt;
    LinearLayout clickLayout;


    /**
     * Record id from the extras; it stays null when the extras carry no "id" key and is sent as-is
     * in every request.
     */
    private String id;
    private InventoryDetailGoodAdapter adapter = new InventoryDetailGoodAdapter();
    /**
     * Last record received through a "detail" result; null until the first response arrives.
     */
    private InventoryDetailObject detailObject;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                .permitAll()
                .build();
        StrictMode.setThreadPolicy(policy);
        setContentView(R.layout.activity_inventory_detail);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras.containsKey("id")) {
            id = extras.getString("id");
        }
    }

    @Override
    protected void initData() {
        ImmersionBar.with(this).transparentStatusBar().fitsSystemWindows(false).keyboardEnable(false)
                .statusBarDarkFont(false).autoDarkModeEnable(true).init();
        // The status bar is transparent and the window does not fit system windows, so content
        // starts under the status bar; pushing the title bar down by the status bar height keeps
        // it visible.
        LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        ll.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleBar.setLayoutParams(ll);

        refreshLayout.setHeader(new DefaultHeader(this));
        // Only pull-down refresh is used; with the footer off, onLoadmore below has nothing to do.
        refreshLayout.setEnableFooter(false);

        list.setLayoutManager(new LinearLayoutManager(this));
        list.addItemDecoration(CustomItemDecoration.createVertical(this, ConvertUtils.dp2px(0.5f)));
        list.setAdapter(adapter);
    }

    /**
     * showDialog chooses whether the presenter shows a loading dialog; pull-to-refresh passes
     * false because the refresh header already shows progress.
     */
    private void stockManageDetail(boolean showDialog) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        mvpPresenter.stockManageDetail(map, showDialog);
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtils.readyGoMain();
            }
        });
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                stockManageDetail(false);
            }

            @Override
            public void onLoadmore() {

            }
        });
    }

    @Override
    public void loadData(Object o, String type) {
        // Every result, whatever its type, first ends the refresh animation so the header does not
        // keep spinning.
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        switch (type) {
            case "detail":
                detailObject = (InventoryDetailObject) o;
                InventoryDetailInfoObject infoObject = detailObject.getStockTakeSheet();
                loadStatus(infoObject.getInventoryState());
                detailsSnTxt.setText(infoObject.getCode());
                dateTxt.setText(infoObject.getStockTakeTime());
                warehouseTxt.setText(infoObject.getStorageName());
                // An empty comment is shown as placeholder text instead of a blank field.
                remarksTxt.setText(StringUtils.isEmpty(infoObject.getComment()) ? "暂无" : infoObject.getComment());
                //商品信息
                ArrayList<InventoryGoodObject> list = detailObject.getTransferDetail();
                // The label shows profit minus shortage computed with BigDecimal; for example, 120
                // and 20 give "¥ 100", and a larger shortage shows a negative amount.
                moneyTxt.setText("¥ " + new BigDecimal(infoObject.getProfitMoney()).subtract(new BigDecimal(infoObject.getShortMoney())));
                // setNewData replaces the list contents; the confirm action later checks this
                // adapter's size.
                adapter.setNewData(list);
                break;

            case "save":
                // After a "save" result, the record is reloaded with the dialog so the state
                // display and the action row match the record.
                stockManageDetail(true);
                break;

            default:
                break;
        }
    }

    private void loadStatus(String state) {
        // The action row is visible only while the state is "0"; for any other value it stays
        // gone.
        clickLayout.setVisibility(View.GONE);
        if (state.equals("0")) clickLayout.setVisibility(View.VISIBLE);
        switch (state) {
            case "0":
                stateImg.setImageResource(R.mipmap.icon_status_wait);
                stateTxt.setText("未审核");
                break;

            case "1":
                stateImg.setImageResource(R.mipmap.mall_icon_comp);
                stateTxt.setText("已审核 ");
                break;

            // States other than "0" and "1" leave the icon and text from the previous load
            // unchanged.
            default:
                break;
        }
    }

    public void onClick(View v) {
        // A click that the helper reports as a repeat is ignored, on top of the debouncing done in
        // the binding.
        if (NoDoubleClickUtils.isDoubleClick()) return;
        switch (v.getId()) {
            case R.id.img_show:
                if (infoLayout.getVisibility() == View.VISIBLE) {
                    // The arrow is turned 180 degrees while its section is collapsed and back to 0
                    // when the section is shown.
                    showImg.setRotation(180);
                    infoLayout.setVisibility(View.GONE);
                } else {
                    showImg.setRotation(0);
                    infoLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.img_goods_show:
                if (list.getVisibility() == View.VISIBLE) {
                    showgoodsImg.setRotation(180);
                    list.setVisibility(View.GONE);
                } else {
                    showgoodsImg.setRotation(0);
                    list.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.txt_click1:
                // Copies each item's goods id into its ID field, in place on the loaded record,
                // before passing the record on; this branch needs detailObject to have been
                // loaded.
                ArrayList<InventoryGoodObject> list = detailObject.getTransferDetail();
                if (list != null && list.size() > 0) {
                    for (InventoryGoodObject entity : list) {
                        entity.setID(entity.getGoodsID());
                    }
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", detailObject);
                // The editor receives the whole record under "data"; when the user comes back,
                // onResume reloads it.
                readyGo(InventoryBillActivity.class, bundle);
                break;

            case R.id.txt_click2:
                // Confirming is refused with a short toast when the adapter holds no goods.
                if (adapter.getData().size() == 0) {
                    ToastUtils.showShort("请添加商品");
                    return;
                }
                setSaveDialog();

                break;
            default:
                break;
        }
    }

    /**
     * Shows a full-screen confirm popup over the dimmed window; "yes" asks the presenter to
     * examine the sheet with the current id, and "no" only closes the popup.
     */
    private void setSaveDialog() {
        bgAlpha(0.5f);
        PopupWindow popDialog = new PopupWindow();

        popDialog.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        popDialog.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // A background drawable together with focusable lets the back key and touches outside the
        // content dismiss the popup.
        popDialog.setBackgroundDrawable(new ColorDrawable());
        popDialog.setFocusable(true);
        // However the popup is dismissed, full window opacity is restored.
        popDialog.setOnDismissListener(() -> bgAlpha(1.0f));

        View popV = getLayoutInflater().inflate(R.layout.item_dialog_procure_examine, null);
        popDialog.setContentView(popV);
        popDialog.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);

        TextView title = popV.findViewById(R.id.title);
        TextView message = popV.findViewById(R.id.message);
        LinearLayout time = popV.findViewById(R.id.layout_time);
        // The shared dialog layout has a time row that this confirmation does not use.
        time.setVisibility(View.GONE);
        title.setText("审核后本单将无法修改，是否继续？");
        message.setText("注：商品库存相应更新，但不影响成本价格及历史报表数据。");
        Button no = popV.findViewById(R.id.no);
        no.setText("取消");
        Button yes = popV.findViewById(R.id.yes);
        yes.setText("保存");

        no.setOnClickListener(c -> {
            popDialog.dismiss();
            bgAlpha(1.0f);
        });

        yes.setOnClickListener(c -> {
            popDialog.dismiss();
            bgAlpha(1.0f);
            Map<String, Object> map = new HashMap<>();
            map.put("id", id);
            mvpPresenter.examineStockSheet(map);
        });
    }

    /**
     * Alpha applies to the whole activity window, so 0.5 dims everything behind the popup.
     */
    private void bgAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    @Override
    public void loadFail(String msg, String type) {
        // A failure only stops the refresh animation; the fields keep whatever they showed before.
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recreates the presenter if it is missing, so the request below has an object to call.
        if (mvpPresenter == null) {
            mvpPresenter = new OperatePresenter(this, this);
        }
        // Reloading here also covers the first display, because onResume follows onCreate.
        stockManageDetail(true);
    }
}
