/*
 * Shows one repair pick sheet with its car, its basic fields and its part lines, and lets the user
 * select lines and go on to picking or returning them. The sheet id arrives in the extras as
 * sheetId. Each onResume and each pull-to-refresh ask the presenter for the detail, and the answer
 * comes back through loadData with tag detail. That call stores it in detailsBean and fills the
 * car header, the basic list and the part adapter. The check flags on the part items are the
 * shared selection state: loadData presets them, row taps and the check-all box change them, and
 * the pick and return buttons read them to build the id list passed to the next screen.
 */
package com.evsavel.partshelper.qwj.ui.operate.work_order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.operate.car_customer.OperateCarDetailsActivity;
import com.evsavel.partshelper.adapters.OperateRepairOrderDetailsBasicInfoAdapter;
import com.evsavel.partshelper.bean.OperateRepairOrderDetailsInfoBean;
import com.evsavel.partshelper.bean.operate.RepairPickDetailObject;
import com.evsavel.partshelper.bean.operate.RepairPickDetailPartObject;
import com.evsavel.partshelper.bean.operate.RepairPickDetailSheetObject;
import com.evsavel.partshelper.qwj.adapter.operate.OperateRepairPickDetailAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.persenter.OperatePresenter;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyMessageDialog;
import com.evsavel.partshelper.views.MyTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OperateRepairPickDetailsActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {
    /**
     * Sheet id from the extras, sent as the id parameter of every detail request and of the void
     * request in showDialog; it stays null if the extras lack sheetId.
     */
    private String orderId;

    @BindView(R.id.layout_refresh)
    SpringView refreshLayout;
    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.img_logo)
    ImageView logoImg;
    @BindView(R.id.txt_number)
    TextView numberTxt;
    @BindView(R.id.txt_carModel)
    TextView carModelTxt;
    @BindView(R.id.txt_vin)
    TextView vinTxt;

    @BindView(R.id.list_basic)
    RecyclerView basicList;
    @BindView(R.id.list_goods)
    RecyclerView goodsList;

    @BindView(R.id.view_check)
    CheckBox checkView;
    @BindView(R.id.txt_pick)
    TextView pickTxt;
    @BindView(R.id.txt_return)
    TextView returnTxt;

    /**
     * Holds the part lines; its data list, including each item's check flag, is what onClick,
     * checkAll and isAllCheck read.
     */
    private OperateRepairPickDetailAdapter adapter = new OperateRepairPickDetailAdapter();

    /**
     * Last loaded detail; null until the first detail response arrives, which onClick checks
     * before doing anything else.
     */
    private RepairPickDetailObject detailsBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the fields bound before super.onCreate is called, so the bound
        // views already exist while the base class's creation code runs.
        setContentView(R.layout.activity_operate_repair_pick_details);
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
                .statusBarDarkFont(true)
                .autoDarkModeEnable(true)
                .init();
        // With a transparent status bar and fitsSystemWindows off, content draws under the status
        // bar, so the title bar is pushed down by the bar's height; the cast requires the title
        // bar's parent to be a LinearLayout.
        LinearLayout.LayoutParams tbParams = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        tbParams.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleBar.setLayoutParams(tbParams);

        refreshLayout.setHeader(new DefaultHeader(this));
        // Only pull-down refresh is used; the load-more callback in setListener is empty.
        refreshLayout.setEnableFooter(false);

        goodsList.setLayoutManager(new LinearLayoutManager(this));
        goodsList.setAdapter(adapter);

        // The pick and return buttons are hidden unless the operator passes the permission check
        // for the matching code.
        pickTxt.setVisibility(CheckPermission.getOperatePermission("D003") ? View.VISIBLE : View.GONE);
        returnTxt.setVisibility(CheckPermission.getOperatePermission("D004") ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // orderId is only set when the key is present; otherwise it keeps its previous value.
        if (extras.containsKey("sheetId")) {
            orderId = extras.getString("sheetId");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Recreates the presenter if it is missing, because the detail request below dereferences
        // it.
        if (mvpPresenter == null) {
            mvpPresenter = new OperatePresenter(this, this);
        }
        // The detail is refetched on every resume, so it is loaded again whenever the user comes
        // back, for instance from the picking or return screen this activity opens.
        setOrderDetailsData(true);
    }

    /**
     * isShowLoading is true on resume and false on pull-to-refresh, where the spring header
     * already shows progress.
     */
    private void setOrderDetailsData(boolean isShowLoading) {
        Map<String, String> params = new HashMap<>();
        params.put("id", orderId);
        mvpPresenter.repairPickDetail(params, isShowLoading);
    }

    private void CarInfo() {

        // The logo is scaled to a 35dp square and centre-cropped; Glide shows the default car icon
        // while loading, on error and when the logo value is null.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .override(ConvertUtils.dp2px(35))
                .placeholder(R.mipmap.icon_car_def2)
                .error(R.mipmap.icon_car_def2)
                .fallback(R.mipmap.icon_car_def2);

        Glide.with(this)
                .load(detailsBean.getCarInfo().getBrandLogo())
                .apply(options)
                .into(logoImg);

        numberTxt.setText(detailsBean.getBillSheet().getPlateNumber());
        // An empty model or VIN shows the placeholder text 暂无 instead of a blank.
        carModelTxt.setText((StringUtils.isEmpty(detailsBean.getBillSheet().getCarModel()) ?
                "暂无" :detailsBean.getBillSheet().getCarModel()));
        vinTxt.setText((StringUtils.isEmpty(detailsBean.getBillSheet().getVIN()) ?
                "暂无" : detailsBean.getBillSheet().getVIN()));
    }

    /**
     * Builds the basic info rows from the loaded sheet, so detailsBean must already be set. A new
     * layout manager and adapter are installed on every load.
     */
    private void setBasicInfoData() {
        RepairPickDetailSheetObject bill = detailsBean.getBillSheet();

        List<OperateRepairOrderDetailsInfoBean> listData = new ArrayList<>();

        // Keys and values are paired by index, so the two arrays must keep the same length and
        // order: four entries give four rows.
        String orderKey[] = {"单号", "开单时间", "故障描述", "维修建议"};
        String orderValue[] = {bill.getCode(),
                bill.getBillDate(),
                bill.getFaultDescription(),
                bill.getRepairDescription()};

        for (int i=0; i<orderKey.length; i++) {
            OperateRepairOrderDetailsInfoBean infoBean = new OperateRepairOrderDetailsInfoBean();
            infoBean.setKey(orderKey[i]);
            infoBean.setValue(orderValue[i]);

            listData.add(infoBean);
        }

        basicList.setLayoutManager(new LinearLayoutManager(this));
        OperateRepairOrderDetailsBasicInfoAdapter infoAdapter = new
                OperateRepairOrderDetailsBasicInfoAdapter(R.layout.item_operate_repair_details_basic_info, listData);
        basicList.setAdapter(infoAdapter);
        infoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {

                }
            }
        });
    }

    @OnClick({R.id.layout_car, R.id.view_check, R.id.txt_pick, R.id.txt_return})
    public void onClick(View v) {
        // Drops taps that NoDoubleClickUtils counts as repeats; the binding also wraps each
        // listener in a debouncing listener.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }

        // detailsBean is dereferenced for every button, including the check-all box, so this
        // handler does nothing until the detail has loaded.
        if (detailsBean == null) {
            return;
        }
        // The raw cast requires the adapter's data to be an ArrayList; loadData fills it from
        // getListPart, which returns one.
        ArrayList<RepairPickDetailPartObject> listData = (ArrayList) adapter.getData();
        Bundle bundle = new Bundle();
        // Every target screen gets the sheet id; the pick and return branches also add the ids of
        // the selected lines.
        bundle.putString("sheetId", detailsBean.getBillSheet().getID());

        switch (v.getId()){
            case R.id.layout_car: // 车辆信息
                // Without the B001 permission the tap does nothing.
                if(CheckPermission.getOperatePermission("B001") ) {
                    Intent carDetailsIntent = new Intent(this, OperateCarDetailsActivity.class);
                    carDetailsIntent.putExtra("id",detailsBean.getCarInfo().getId());
                    startActivity(carDetailsIntent);
                }
                break;
            case R.id.view_check:
                checkAll();
                break;
            case R.id.txt_pick: {
                // An empty part list and a selection with no pickable lines show the same toast.
                if (listData.size() == 0) {
                    ToastUtils.showShort("请选择可领料商品");
                    return;
                }
                List<String> ids = new ArrayList<>();
                for (RepairPickDetailPartObject item : listData) {
                    if (item.isCheck()) {
                        // A checked line counts as pickable only if its picking quantity text
                        // differs from its work-hours text under equals. For example, a picking
                        // quantity of 1 against work hours of 2 is included, while identical text
                        // leaves the line out.
                        if (!item.getPickingQty().equals(item.getWorkHours())) {
                            ids.add(item.getID());
                        }
                    }
                }

                if (ids.size() == 0) {
                    ToastUtils.showShort("请选择可领料商品");
                    return;
                }

                // The collected ids are packed into one string by CommonUtils.listToString for the
                // next screen.
                bundle.putString("ids", CommonUtils.listToString(ids));

                readyGo(OperateRepairPickingActivity.class, bundle);
                break;
            }
            case R.id.txt_return: {
                if (listData.size() == 0) {
                    ToastUtils.showShort("请选择可退料商品");
                    return;
                }
                List<String> ids = new ArrayList<>();
                for (RepairPickDetailPartObject item : listData) {
                    if (item.isCheck()) {
                        // A checked line is returnable only if its picking quantity, parsed as a
                        // double, is above zero: 0.5 qualifies, while 0 does not.
                        if (Double.parseDouble(item.getPickingQty()) > 0.0) {
                            ids.add(item.getID());
                        }
                    }
                }

                if (ids.size() == 0) {
                    ToastUtils.showShort("请选择可退料商品");
                    return;
                }

                bundle.putString("ids", CommonUtils.listToString(ids));

                readyGo(OperateRepairPickingReturnActivity.class, bundle);
                break;
            }
        }
    }

    /**
     * Copies the box's new state onto every line and redraws the whole list; a CheckBox toggles
     * itself before its click listener runs, so isChecked already holds the new value.
     */
    private void checkAll() {
        boolean check = checkView.isChecked();
        ArrayList<RepairPickDetailPartObject> listData = (ArrayList) adapter.getData();
        if (listData.size() > 0) {
            for (RepairPickDetailPartObject item : listData) {
                item.setCheck(check);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Asks for confirmation before sending the void request for orderId through the presenter; the
     * dialog closes on either button.
     */
    public void showDialog() {
        MyMessageDialog dialog = new MyMessageDialog(this);
        dialog.setTitle("提示");
        dialog.setMessage("是否作废");
        dialog.setNoOnclickListener("取消", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                dialog.dismiss();
            }
        });
        dialog.setYesOnclickListener("确定", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {


                Map<String, String> params = new HashMap<>();
                params.put("id", orderId);

                mvpPresenter.quotationOrderDeloffer(params); // 作废

                dialog.dismiss();
            }
        });

        dialog.show();
    }

    @Override
    public void loadData(Object object, String tag) {
        // The spring header is stopped on every response, before the tag is examined.
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }

        switch (tag) {
            case "detail":
                // detailsBean is stored first, because CarInfo and setBasicInfoData both read it.
                detailsBean = (RepairPickDetailObject) object;
                CarInfo(); // 车辆信息
                setBasicInfoData(); // 基本信息

                ArrayList<RepairPickDetailPartObject> listData = detailsBean.getListPart();
                // Preselects every line whose picking quantity text differs from its work-hours
                // text, which is the same test the pick button applies; other lines keep the check
                // value they arrived with.
                for (RepairPickDetailPartObject item : listData) {
                    if (!item.getPickingQty().equals(item.getWorkHours())) {
                        item.setCheck(true);
                    }
                }
                adapter.setNewData(listData);
                // With an empty list the check-all box keeps its previous state instead of being
                // set.
                if (listData.size() > 0) {
                    isAllCheck();
                }
                break;
        }
    }

    @Override
    public void loadFail(String tag, String msg) {
        // Only ends the refresh animation, so the screen keeps whatever was loaded before.
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
    }

    @Override
    protected void setListener() {
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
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

        // Tapping a row flips its flag, redraws just that row and then brings the check-all box
        // back in step.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RepairPickDetailPartObject item = (RepairPickDetailPartObject) adapter.getItem(position);
                item.setCheck(!item.isCheck());
                adapter.notifyItemChanged(position);

                isAllCheck();
            }
        });
    }

    /**
     * Sets the box to checked only when every line is checked; an empty list also yields checked
     * because the loop never runs.
     */
    private void isAllCheck() {
        ArrayList<RepairPickDetailPartObject> listData = (ArrayList) adapter.getData();
        boolean check = true;
        if (listData.size() > 0) {
            for (RepairPickDetailPartObject item : listData) {
                if (!item.isCheck()) {
                    check = false;
                    break;
                }
            }
        }
        checkView.setChecked(check);
    }
}
