/*
 * Loads one past repair sheet, whose id arrives in the "sheetId" extra, and shows it in four
 * parts: vehicle and customer, a key/value basic-info list, projects and goods, along with the
 * checkout total. initData sets up the status bar and the three lists, then requests the details.
 * The "detail" reply is stored in detailsBean, and the four fill methods then read it in turn, so
 * they depend on it being set first. Pull-to-refresh sends the same request again. Tapping a
 * section header shows or hides its body and flips its arrow.
 */
package com.evsavel.partshelper.qwj.ui.operate.work_order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.adapters.OperateRepairOrderDetailsBasicInfoAdapter;
import com.evsavel.partshelper.bean.OperateRepairOrderDetailsInfoBean;
import com.evsavel.partshelper.bean.operate.OperateHistoryOrderObject;
import com.evsavel.partshelper.qwj.adapter.operate.OperateHistoryGoodsAdapter;
import com.evsavel.partshelper.qwj.adapter.operate.OperateHistoryProjectAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.persenter.OperatePresenter;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.gyf.immersionbar.ImmersionBar;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * @className OperateHistoryOrderDetailsActivity
 * @description 历史单据详情
 */
public class OperateHistoryOrderDetailsActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {

    MyTitleBar titleBar;
    SpringView refreshLayout;
    TextView carnumberTxt;
    TextView kmTxt;
    TextView moneyTxt;
    LinearLayout customerLayout;
    TextView nameTxt;
    TextView phoneTxt;
    TextView carModelTxt;
    TextView vinTxt;
    ImageView basicImg;
    LinearLayout basicLayout;
    RecyclerView basicList;
    ImageView projectImg;
    LinearLayout projectLayout;
    RecyclerView projectList;
    TextView projectTxt;
    ImageView goodsImg;
    LinearLayout goodsLayout;
    RecyclerView goodsList;
    TextView goodsTxt;
    /**
     * Stays null when the extras carry no "sheetId", and then the request is sent with a null id.
     */
    private String orderId;//单据id

    private OperateRepairOrderDetailsBasicInfoAdapter basicInfoAdapter;//基本信息适配器
    private OperateHistoryProjectAdapter projectAdapter = new OperateHistoryProjectAdapter();
    private OperateHistoryGoodsAdapter goodsAdapter = new OperateHistoryGoodsAdapter();

    /**
     * Assigned only in loadData; every fill method reads it without a null check.
     */
    private OperateHistoryOrderObject detailsBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_history_order_details);
        // Binding comes after setContentView, because the required views must already be in the
        // layout or binding throws.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void initData() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .autoDarkModeEnable(true)
                .statusBarDarkFont(true)//默认状态栏字体颜色为黑色
                .autoDarkModeEnable(true)
                .init();

        // 重新配置 titlebar布局参数，防止和系统状态栏重合，隔离状态栏
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        layoutParams.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleBar.setLayoutParams(layoutParams);

        refreshLayout.setHeader(new DefaultHeader(this));

        basicList.setLayoutManager(new LinearLayoutManager(this));
        // Starts with an empty list; setBasicInfoData replaces its contents on each reply.
        basicInfoAdapter = new OperateRepairOrderDetailsBasicInfoAdapter(R.layout.item_operate_repair_details_basic_info, new ArrayList<>());
        basicList.setAdapter(basicInfoAdapter);

        projectList.setLayoutManager(new LinearLayoutManager(this));
        projectList.setAdapter(projectAdapter);

        goodsList.setLayoutManager(new LinearLayoutManager(this));
        goodsList.setAdapter(goodsAdapter);

        // The first request shows the loading state; a pull refresh passes false.
        setOrderDetailsData(true);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // The extras themselves are used without a null check.
        if (extras.containsKey("sheetId")) {
            orderId = extras.getString("sheetId");
        }
    }

    private void setOrderDetailsData(boolean isShowLoading) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", orderId);
        mvpPresenter.queryOperateHistoryOrderDetail(params, isShowLoading);
    }

    /**
     * Fills the header from the sheet; mileage goes through CommonUtils.getNumber and gets a "KM"
     * suffix.
     */
    private void CarInfo() {
        OperateHistoryOrderObject.OperateHistorySheetObject sheetObject = detailsBean.getBillSheetOld();
        carnumberTxt.setText(sheetObject.getPlateNumber());
        kmTxt.setText(CommonUtils.getNumber(sheetObject.getCurrentMileage()) + "KM");

        // The customer block is hidden only when both name and phone are empty.
        if (StringUtils.isEmpty(sheetObject.getCustomerName()) && StringUtils.isEmpty(sheetObject.getCustomerPhone())) {
            customerLayout.setVisibility(View.GONE);
        } else {
            customerLayout.setVisibility(View.VISIBLE);
            if (StringUtils.isEmpty(sheetObject.getCustomerName())) {
                // With a phone but no name, the name's icons are removed so no icon sits beside
                // blank text.
                nameTxt.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
            nameTxt.setText(sheetObject.getCustomerName());
            phoneTxt.setText(sheetObject.getCustomerPhone());
        }

        carModelTxt.setText(StringUtils.isEmpty(sheetObject.getCarModel()) ? "暂无" : sheetObject.getCarModel());
        vinTxt.setText(StringUtils.isEmpty(sheetObject.getvIN()) ? "暂无" : sheetObject.getvIN());
    }

    private void setBasicInfoData() {
        ArrayList<OperateRepairOrderDetailsInfoBean> list = new ArrayList<>();
        OperateHistoryOrderObject.OperateHistorySheetObject sheetObject = detailsBean.getBillSheetOld();

        // keyNames and values are parallel arrays of six entries each, paired by index. Only the
        // remark falls back to "暂无"; the other values are shown as returned.
        String[] keyNames = new String[]{"单号", "接待人", "开单门店", "开单时间", "结算时间", "备注"};
        String[] values = new String[]{sheetObject.getCode(), sheetObject.getPickName(), sheetObject.getShopName(), sheetObject.getBillDate(), sheetObject.getPayDate(),
                StringUtils.isEmpty(sheetObject.getComment()) ? "暂无" : sheetObject.getComment()};

        for (int i = 0; i < keyNames.length; i++) {
            OperateRepairOrderDetailsInfoBean infoBean = new OperateRepairOrderDetailsInfoBean();
            infoBean.setKey(keyNames[i]);
            infoBean.setValue(values[i]);
            list.add(infoBean);
        }
        // The list is replaced on every reply, so refreshing never adds duplicate rows.
        basicInfoAdapter.setNewData(list);
    }

    private void setProjectData() {
        ArrayList<OperateHistoryOrderObject.OperateHistoryProjectObject> listItem = detailsBean.getListItem();
        projectAdapter.setNewData(listItem);

        // listItem is assumed non-null; an empty list hides the section body and shows the
        // projectTxt message in its place.
        if (listItem.size() == 0) {
            projectLayout.setVisibility(View.GONE);
            projectTxt.setVisibility(View.VISIBLE);
        } else {
            projectLayout.setVisibility(View.VISIBLE);
            projectTxt.setVisibility(View.GONE);
        }
    }

    private void setGoodsData() {
        ArrayList<OperateHistoryOrderObject.OperateHistoryGoodsObject> listGoods = detailsBean.getListGoods();
        goodsAdapter.setNewData(listGoods);

        // The goods section follows the same empty rule as projects: it shows goodsTxt when there
        // are no goods.
        if (listGoods.size() == 0) {
            goodsLayout.setVisibility(View.GONE);
            goodsTxt.setVisibility(View.VISIBLE);
        } else {
            goodsLayout.setVisibility(View.VISIBLE);
            goodsTxt.setVisibility(View.GONE);
        }
    }

    /**
     * Sorts a header tap by view id; NoDoubleClickUtils drops taps that come too quickly after the
     * last one, and any other id does nothing.
     */
    public void onViewShowClick(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.layout_basic_info_top:
                laodViewVisibility(basicLayout, basicImg);
                break;
            case R.id.layout_project_top:
                laodViewVisibility(projectLayout, projectImg);
                break;
            case R.id.layout_goods_top:
                laodViewVisibility(goodsLayout, goodsImg);
                break;
        }
    }

    /**
     * Shows or hides a section body; the arrow turns to 180 degrees when collapsed and back to 0
     * when expanded.
     */
    private void laodViewVisibility(View view, ImageView viewImg) {
        if (view.getVisibility() == View.VISIBLE) {
            view.setVisibility(View.GONE);
            viewImg.setRotation(180);
        } else {
            view.setVisibility(View.VISIBLE);
            viewImg.setRotation(0);
        }
    }

    @Override
    public void loadData(Object o, String tag) {
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        switch (tag) {
            case "detail":
                // The cast assumes the presenter sends an OperateHistoryOrderObject under the
                // "detail" tag.
                detailsBean = (OperateHistoryOrderObject) o;

                CarInfo();//车辆信息
                setBasicInfoData();//基本信息
                setProjectData();//项目信息
                setGoodsData();//商品信息

                // The checkout amount is shown as returned, with only a "¥" prefix and no
                // formatting.
                moneyTxt.setText("¥" + detailsBean.getBillSheetOld().getCheckoutMoney());

                break;
        }
    }

    @Override
    public void loadFail(String s, String text) {
        // A failure only stops the pull header; whatever was shown before stays on screen.
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
    }

    @Override
    protected void setListener() {
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Sends the same id again without the loading flag.
                setOrderDetailsData(false);
            }

            @Override
            public void onLoadmore() {

            }
        });

        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //右边按钮
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.readyGoMain();
            }
        });
    }
}
