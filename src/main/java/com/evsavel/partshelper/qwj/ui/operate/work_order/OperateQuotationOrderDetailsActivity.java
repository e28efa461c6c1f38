/*
 * Shows one quotation sheet, identified by the "sheetId" extra, and lets permitted users act on
 * it. Each onResume and each pull-to-refresh asks OperatePresenter for the detail, and loadData
 * with type "detail" stores the returned bean in detailsBean and rebuilds every section from it:
 * status, car and customer header, basic info, items, parts, surcharges, money summary and other
 * info. The section builders must run in loadData's order, because setMoneyData sums over the
 * adapters that setProjectData, setGoodsData and setSurchargeData create. Voiding goes through a
 * confirm dialog and the presenter, and its "deloffer" result triggers a refresh that reloads the
 * detail.
 */
package com.evsavel.partshelper.qwj.ui.operate.work_order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.evsavel.partshelper.activitys.operate.repair.OperateRepairAddOrderActivity;
import com.evsavel.partshelper.activitys.operate.repair.OperateRepairOrderDetailsActivity;
import com.evsavel.partshelper.adapters.OperateRepairOrderDetailsBasicInfoAdapter;
import com.evsavel.partshelper.adapters.OperateRepairOrderDetailsGoodsAdapter;
import com.evsavel.partshelper.adapters.OperateRepairOrderDetailsOtherInfoAdapter;
import com.evsavel.partshelper.adapters.OperateRepairOrderDetailsProjectAdapter;
import com.evsavel.partshelper.adapters.OperateRepairOrderDetailsSurchargeAdapter;
import com.evsavel.partshelper.bean.OperateRepairOrderDetailsInfoBean;
import com.evsavel.partshelper.bean.OperateWorkOrderDetailsBean;
import com.evsavel.partshelper.bean.OperateWorkOrderRepairListBean;
import com.evsavel.partshelper.bean.operate.OperateOrderMoneyObject;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.qwj.adapter.operate.OperateOrderMoneyAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.persenter.OperatePresenter;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyMessageDialog;
import com.evsavel.partshelper.views.MyTitleBar;
import com.evsavel.partshelper.views.work.widget.CustomExpandableListView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OperateQuotationOrderDetailsActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {

    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.img_repair_order_details_state)
    ImageView imgRepairOrderDetailsState;
    @BindView(R.id.tv_repair_order_details_state)
    TextView tvRepairOrderDetailsState;
    @BindView(R.id.img_car_repair_order_details_logo)
    ImageView imgCarRepairOrderDetailsLogo;
    @BindView(R.id.tv_repair_order_details_number)
    TextView tvRepairOrderDetailsNumber;
    @BindView(R.id.tv_repair_order_details_car_model)
    TextView tvRepairOrderDetailsCarModel;
    @BindView(R.id.tv_repair_order_details_name)
    TextView tvRepairOrderDetailsName;
    @BindView(R.id.tv_repair_order_details_phone)
    TextView tvRepairOrderDetailsPhone;
    @BindView(R.id.recycler_view_basic_info)
    RecyclerView recyclerViewBasicInfo;
    @BindView(R.id.recycler_view_project)
    RecyclerView recyclerViewProject;
    @BindView(R.id.img_repair_order_details_project)
    ImageView imgRepairOrderDetailsProject;
    @BindView(R.id.tv_repair_order_details_project_show)
    TextView tvRepairOrderDetailsProjectShow;
    @BindView(R.id.recycler_view_goods)
    RecyclerView recyclerViewGoods;
    @BindView(R.id.img_repair_order_details_goods)
    ImageView imgRepairOrderDetailsGoods;
    @BindView(R.id.tv_repair_order_details_goods_show)
    TextView tvRepairOrderDetailsGoodsShow;
    @BindView(R.id.recycler_view_surcharge)
    RecyclerView recyclerViewSurcharge;
    @BindView(R.id.img_repair_order_details_surcharge)
    ImageView imgRepairOrderDetailsSurcharge;
    @BindView(R.id.tv_repair_order_details_surcharge_show)
    TextView tvRepairOrderDetailsSurchargeShow;
    @BindView(R.id.img_basic_info_top_show)
    ImageView imgBasicInfoTopShow;
    @BindView(R.id.layout_basic_info_top)
    LinearLayout layoutBasicInfoTop;
    @BindView(R.id.layout_basic_info_bottom)
    LinearLayout layoutBasicInfoBottom;
    @BindView(R.id.layout_project_top)
    LinearLayout layoutProjectTop;
    @BindView(R.id.layout_project_bottom)
    LinearLayout layoutProjectBottom;
    @BindView(R.id.layout_goods_top)
    LinearLayout layoutGoodsTop;
    @BindView(R.id.layout_goods_bottom)
    LinearLayout layoutGoodsBottom;
    @BindView(R.id.layout_surcharge_top)
    LinearLayout layoutSurchargeTop;
    @BindView(R.id.layout_surcharge_bottom)
    LinearLayout layoutSurchargeBottom;
    @BindView(R.id.layout_other_info_top)
    LinearLayout layoutOtherInfoTop;
    @BindView(R.id.layout_other_info_bottom)
    LinearLayout layoutOtherInfoBottom;
    @BindView(R.id.img_other_info_top_show)
    ImageView imgOtherInfoTopShow;
    @BindView(R.id.recycler_view_other_info)
    RecyclerView recyclerViewOtherInfo;
    @BindView(R.id.bottomLayout)
    LinearLayout bottomLayout;
    @BindView(R.id.txt_invalid)
    TextView invalidTxt;
    @BindView(R.id.txt_change)
    TextView changeTxt;
    @BindView(R.id.txt_write)
    TextView writeTxt;

    /**
     * Each section adapter is rebuilt on every detail load. setMoneyData reads the item, part and
     * surcharge adapters, so they must exist before it runs.
     */
    private OperateRepairOrderDetailsBasicInfoAdapter mOperateRepairOrderDetailsBasicInfoAdapter;
    private OperateRepairOrderDetailsOtherInfoAdapter mOperateRepairOrderDetailsOtherInfoAdapter;
    private OperateRepairOrderDetailsProjectAdapter mOperateRepairOrderDetailsProjectAdapter;
    private OperateRepairOrderDetailsGoodsAdapter mOperateRepairOrderDetailsGoodsAdapter;
    private OperateRepairOrderDetailsSurchargeAdapter mOperateRepairOrderDetailsSurchargeAdapter;
    @BindView(R.id.spring_view)
    SpringView refreshLayout;
    /**
     * Holds the basic-info rows, but setOtherInfoData later reassigns this field to the other-info
     * rows. After a load it therefore refers to the other-info list.
     */
    private List<OperateRepairOrderDetailsInfoBean> mDetailsBasicInfoList;
    private List<OperateWorkOrderDetailsBean.BillItemDetailListBean> mProjectList;
    private List<OperateWorkOrderDetailsBean.BillPartDetailListBean> mGoodsList;
    private List<OperateWorkOrderDetailsBean.BillSurchargesListBean> mSurchargeList;
    /**
     * Last detail returned by the presenter. The click handlers and dialog read it, so they assume
     * a "detail" load has finished; before that it is null.
     */
    private OperateWorkOrderDetailsBean detailsBean;
    @BindView(R.id.qutationView)
    CustomExpandableListView quotationView;
    @BindView(R.id.qutationBottomLayout)
    LinearLayout qutationBottomLayout;
    @BindView(R.id.layout_cost_info_top)
    LinearLayout layoutCostInfoTop;
    @BindView(R.id.img_cost_info_top_show)
    ImageView imgCostInfoTopShow;
    /**
     * Created once and kept for the activity's life. setMoneyData replaces its data and reattaches
     * it on each load.
     */
    private OperateOrderMoneyAdapter moneyAdapter = new OperateOrderMoneyAdapter();
    /**
     * orderId is sent as "id" for the detail and void requests, and passed on as the sheet id to
     * the follow-up screens. plateNumber only feeds the title.
     */
    private String orderId,plateNumber;

    /**
     * The layout is set and ButterKnife binds the fields before super.onCreate, so the bound views
     * are already non-null for anything the base class calls during its own onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_quotation_order_details);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void initData() {
        // The status bar is made transparent and fitsSystemWindows is off, so content draws under
        // the status bar. The title bar's top margin is pushed down below to compensate.
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏
                .fitsSystemWindows(false)
                .keyboardEnable(false)  //解决软键盘与底部输入框冲突问题
                .autoDarkModeEnable(true)
                .statusBarDarkFont(true)
                .autoDarkModeEnable(true) //自动状态栏字体和导航栏图标变色
                .init();
        // Sets the title bar's top margin to the status bar height, so the title clears the
        // transparent bar. For example, with a 24dp status bar the margin becomes 24dp in pixels.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        linearParams.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleBar.setLayoutParams(linearParams);
        refreshLayout.setHeader(new DefaultHeader(this));
        // Only pull-to-refresh is used. The footer is disabled and onLoadmore in setListener does
        // nothing.
        refreshLayout.setEnableFooter(false);
        titleBar.setTitle(plateNumber);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras.containsKey("sheetId")) {
            orderId = extras.getString("sheetId");
        }
        if (extras.containsKey("plateNumber")) {
            plateNumber = extras.getString("plateNumber");
        }
    }

    @Override
    protected void onResume() {
        // The presenter is recreated if it is null, so the reload below never runs against a
        // missing presenter. The detail is requested on every resume, which also refreshes the
        // screen after returning from an edit or convert screen.
        super.onResume();
        if(mvpPresenter==null){
            mvpPresenter=new OperatePresenter(this,this);
        }
        setOrderDetailsData(true);
    }

    /**
     * Sends the sheet id to the presenter, which answers through loadData with type "detail".
     * Resume passes true and pull-to-refresh passes false for isShow.
     */
    private void setOrderDetailsData(boolean isShow) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", orderId);
        mvpPresenter.quotationOrderDetail(params,isShow);
    }

    /**
     * Maps the sheet state to the label, icon and action bar. The bar is hidden first, so only
     * state 0 can show it. Any other state, such as 1 or 4, leaves all three buttons unreachable.
     * A state outside 0, 1 and 4 leaves the label and icon as they were.
     */
    private void loadStatus() {
        bottomLayout.setVisibility(View.GONE);
        switch (detailsBean.getBillSheet().getSheetState()){
            case 0:
                // In state 0 the bar appears if at least one of the three permissions is granted.
                // Each button is then shown only for its own permission. For example, holding only
                // A065 shows the bar with just the invalid button.
                if (CheckPermission.getOperatePermission("A064")||CheckPermission.getOperatePermission("A065")||CheckPermission.getOperatePermission("A066") ){
                    bottomLayout.setVisibility(View.VISIBLE);
                }
                writeTxt.setVisibility(CheckPermission.getOperatePermission("A064")?View.VISIBLE:View.GONE);
                invalidTxt.setVisibility(CheckPermission.getOperatePermission("A065")?View.VISIBLE:View.GONE);
                changeTxt.setVisibility(CheckPermission.getOperatePermission("A066")?View.VISIBLE:View.GONE);
                tvRepairOrderDetailsState.setText("未转工单");
                imgRepairOrderDetailsState.setBackgroundResource(R.mipmap.icon_weizhuanzuofei);
                break;
            case 1:
                tvRepairOrderDetailsState.setText("已转工单");
                imgRepairOrderDetailsState.setBackgroundResource(R.mipmap.icon_yizhuan);
                break;
            case 4:
                tvRepairOrderDetailsState.setText("已作废");
                imgRepairOrderDetailsState.setBackgroundResource(R.mipmap.icon_weizhuanzuofei);
                break;

        }
    }

    private void CarInfo() {
        // The same default car icon is used while loading, on error and for a null logo URL, so
        // the logo slot is never blank. The image is center-cropped to 35dp.
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop().override(ConvertUtils.dp2px(35))
                .placeholder(R.mipmap.icon_car_def2)
                .error(R.mipmap.icon_car_def2)
                .fallback(R.mipmap.icon_car_def2);
        Glide.with(this).load(detailsBean.getCarInfo().getBrandLogo()).apply(requestOptions).into(imgCarRepairOrderDetailsLogo);
        tvRepairOrderDetailsNumber.setText(detailsBean.getBillSheet().getPlateNumber());
        // Each empty model, name or phone is replaced with a placeholder text, so the rows never
        // show an empty value.
        tvRepairOrderDetailsCarModel.setText(StringUtils.isEmpty(detailsBean.getBillSheet().getCarModel()) ? "暂无" : detailsBean.getBillSheet().getCarModel());
        tvRepairOrderDetailsName.setText(StringUtils.isEmpty(detailsBean.getCustomerInfo().getCustomerName()) ? "暂无" : detailsBean.getCustomerInfo().getCustomerName());
        tvRepairOrderDetailsPhone.setText(StringUtils.isEmpty(detailsBean.getCustomerInfo().getMobilePhone()) ? "暂无" : detailsBean.getCustomerInfo().getMobilePhone());
        // Without permission B008 the phone shown above is overwritten with a masked form. A
        // trimmed 11-character number keeps its first 3 and last 4 characters; for example
        // "13812345678" becomes "138****5678". Any other length is shown trimmed but unmasked.
        if (!CheckPermission.getOperatePermission("B008")) {
            String mobile = detailsBean.getCustomerInfo().getMobilePhone() == null ? "" : detailsBean.getCustomerInfo().getMobilePhone().trim();
            if (mobile.length() == 11) {
                tvRepairOrderDetailsPhone.setText(StringUtils.isEmpty(mobile) ? "暂无" : mobile.substring(0, 3) + "****" + mobile.substring(7));
            } else {
                tvRepairOrderDetailsPhone.setText(StringUtils.isEmpty(mobile) ? "暂无" : mobile);
            }
        }
    }


    /**
     * 加载基本信息
     */
    private void setBasicInfoData() {
        // Builds the key/value rows for the basic-info list. arrKey and arrValue are paired by
        // index, so both must keep the same length and order when a row is added.
        OperateWorkOrderDetailsBean.BillSheetBean billSheet = detailsBean.getBillSheet();
        mDetailsBasicInfoList = new ArrayList<>();
        String[] arrKey = {"单号", "关联维修单", "业务类型", "接待人员", "开单时间", "进厂里程", "进店途径","备注", "故障描述", "维修建议"};

        String[] arrValue = new String[10];
        arrValue[0] = billSheet.getCode();
        arrValue[1] = billSheet.getBizCode();
        arrValue[2] = billSheet.getBizTag();
        arrValue[3] = billSheet.getPickName();
        arrValue[4] = detailsBean.getBillDate();
        arrValue[5] = billSheet.getCurrentMileage();
        arrValue[6] = billSheet.getShopWay();
        arrValue[7] = billSheet.getComment();
        arrValue[8] = billSheet.getFaultDescription();
        arrValue[9] = billSheet.getRepairDescription();

        for (int i = 0; i < arrKey.length; i++) {
            OperateRepairOrderDetailsInfoBean bean = new OperateRepairOrderDetailsInfoBean();
            bean.setKey(arrKey[i]);
            bean.setValue(arrValue[i]);
            mDetailsBasicInfoList.add(bean);
        }
        // The second row, the linked repair order, is kept only in state 1. In every other state
        // it is removed, and later rows shift up by one position.
        if (detailsBean.getBillSheet().getSheetState() != 1) {
            mDetailsBasicInfoList.remove(1);
        }
        recyclerViewBasicInfo.setLayoutManager(new LinearLayoutManager(this));
        mOperateRepairOrderDetailsBasicInfoAdapter = new OperateRepairOrderDetailsBasicInfoAdapter(R.layout.item_operate_repair_details_basic_info, mDetailsBasicInfoList);
        recyclerViewBasicInfo.setAdapter(mOperateRepairOrderDetailsBasicInfoAdapter);
        // Tapping the order-number child opens the linked repair order through its bizID. Tapping
        // copy puts the tapped row's value on the clipboard.
        mOperateRepairOrderDetailsBasicInfoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.txt_ordersn:
                        getItemData(billSheet.getBizID());
                        break;
                    case R.id.txt_copy:
                        CommonUtils.copyMsg(OperateQuotationOrderDetailsActivity.this, mOperateRepairOrderDetailsBasicInfoAdapter.getItem(position).getValue());
                        break;
                }
            }
        });
    }


    /**
     * Fetches the repair order with this id on the io scheduler and delivers it on the main
     * thread. Permission A001 is checked only after the response arrives. If it is granted, the
     * returned item opens OperateRepairOrderDetailsActivity under the "data" extra.
     */
    private void getItemData(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);

        BaseObserver baseObserver = new BaseObserver<OperateWorkOrderRepairListBean.ItemsBean>(this, false) {

            @Override
            public void onSuccess(OperateWorkOrderRepairListBean.ItemsBean itemsBean) {
                if (!CheckPermission.getOperatePermission("A001")) {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                Intent intent = new Intent(OperateQuotationOrderDetailsActivity.this, OperateRepairOrderDetailsActivity.class);
                intent.putExtra("data", itemsBean);
                startActivity(intent);
            }
        };
        RetrofitUtil.getInstance()
                .getApiService()
                .queryOperateWorkOrderRepairById(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * 加载其他信息
     */
    private void setOtherInfoData() {
        // Reassigns the shared list field to a fresh list. The basic-info adapter keeps the list
        // object it was built with, and this does not modify that object.
        mDetailsBasicInfoList = new ArrayList<>();
        OperateWorkOrderDetailsBean.BillSheetBean billSheet = detailsBean.getBillSheet();
        // The operator name is added only when a finished time exists. The creation-time row is
        // the bill date, a space, then that name, so an unfinished sheet shows the bill date
        // followed by a trailing space.
        String finishedName = StringUtils.isEmpty(billSheet.getFinishedTime()) ? "" : StringUtils.getNullOrString(billSheet.getOperatorName());
        String[] arrKey = {"接车时间", "预计交车时间", "VIN", "送修人姓名", "送修人手机", "账户类别", "油量", "制单时间", "门店"};
        String[] arrValue = new String[9];
        arrValue[0] = billSheet.getPickTime();
        arrValue[1] = billSheet.getEstimatedDeliveryTime();
        arrValue[2] = detailsBean.getCarInfo().getVIN();
        arrValue[3] = billSheet.getSongCarRen();
        arrValue[4] = billSheet.getSongCarRenPhone();
        arrValue[5] = billSheet.getAccountCategory();
        arrValue[6] = billSheet.getOilQuantity();
        arrValue[7] = detailsBean.getBillDate() + " " + finishedName;
        arrValue[8] = StringUtils.getNullOrString(billSheet.getPayShopName());

        for (int i = 0; i < arrKey.length; i++) {
            OperateRepairOrderDetailsInfoBean bean = new OperateRepairOrderDetailsInfoBean();
            bean.setKey(arrKey[i]);
            bean.setValue(arrValue[i]);
            mDetailsBasicInfoList.add(bean);
        }
        recyclerViewOtherInfo.setLayoutManager(new LinearLayoutManager(this));
        mOperateRepairOrderDetailsOtherInfoAdapter = new OperateRepairOrderDetailsOtherInfoAdapter(R.layout.item_operate_repair_details_other_info, mDetailsBasicInfoList);
        recyclerViewOtherInfo.setAdapter(mOperateRepairOrderDetailsOtherInfoAdapter);
    }

    /**
     * 加载维修项目
     */
    private void setProjectData() {
        // The empty list is replaced at once by the bean's item list, so that list must be
        // non-null for size() below.
        mProjectList = new ArrayList<>();
        mProjectList = detailsBean.getBillItemDetailList();
        recyclerViewProject.setLayoutManager(new LinearLayoutManager(this));
        mOperateRepairOrderDetailsProjectAdapter = new OperateRepairOrderDetailsProjectAdapter(R.layout.item_operate_repair_order_detials_project, mProjectList);
        recyclerViewProject.setAdapter(mOperateRepairOrderDetailsProjectAdapter);
        // An empty list hides the section body and shows the empty hint instead. Each reload
        // resets the body's visibility this way, whatever the user had toggled.
        if (mProjectList.size() == 0) {
            layoutProjectBottom.setVisibility(View.GONE);
            tvRepairOrderDetailsProjectShow.setVisibility(View.VISIBLE);
        } else {
            layoutProjectBottom.setVisibility(View.VISIBLE);
            tvRepairOrderDetailsProjectShow.setVisibility(View.GONE);
        }
    }

    /**
     * 加载配件
     */
    private void setGoodsData() {
        // As with items, the bean's part list replaces the new list and must be non-null.
        // setMoneyData later reads it back through this adapter.
        mGoodsList = new ArrayList<>();
        mGoodsList = detailsBean.getBillPartDetailList();

        recyclerViewGoods.setLayoutManager(new LinearLayoutManager(this));
        mOperateRepairOrderDetailsGoodsAdapter = new OperateRepairOrderDetailsGoodsAdapter(R.layout.item_operate_repair_order_detials_goods, mGoodsList);
        recyclerViewGoods.setAdapter(mOperateRepairOrderDetailsGoodsAdapter);

        // No parts hides the body and shows the empty hint; otherwise the body is shown and the
        // hint hidden.
        if (mGoodsList.size() == 0) {
            layoutGoodsBottom.setVisibility(View.GONE);
            tvRepairOrderDetailsGoodsShow.setVisibility(View.VISIBLE);
        } else {
            layoutGoodsBottom.setVisibility(View.VISIBLE);
            tvRepairOrderDetailsGoodsShow.setVisibility(View.GONE);
        }

    }

    /**
     * 加载附加费
     */
    private void setSurchargeData() {
        // The bean's surcharge list must be non-null. Its money and cost strings are summed in
        // setMoneyData.
        mSurchargeList = new ArrayList<>();
        mSurchargeList = detailsBean.getBillSurchargesList();
        recyclerViewSurcharge.setLayoutManager(new LinearLayoutManager(this));
        mOperateRepairOrderDetailsSurchargeAdapter = new OperateRepairOrderDetailsSurchargeAdapter(R.layout.item_operate_repair_order_detials_surcharge, mSurchargeList);
        recyclerViewSurcharge.setAdapter(mOperateRepairOrderDetailsSurchargeAdapter);
        if (mSurchargeList.size() == 0) {
            layoutSurchargeBottom.setVisibility(View.GONE);
            tvRepairOrderDetailsSurchargeShow.setVisibility(View.VISIBLE);
        } else {
            layoutSurchargeBottom.setVisibility(View.VISIBLE);
            tvRepairOrderDetailsSurchargeShow.setVisibility(View.GONE);
        }
    }

    @OnClick({
            R.id.layout_basic_info_top,
            R.id.layout_cost_info_top,
            R.id.layout_other_info_top,
            R.id.layout_project_top,
            R.id.layout_goods_top,
            R.id.layout_surcharge_top,
    })
    public void onViewShowClick(View view) {
        // Taps that NoDoubleClickUtils reports as double clicks are ignored. Each header toggles
        // its own body and arrow through laodViewVisibility.
        if (!NoDoubleClickUtils.isDoubleClick()) {
            switch (view.getId()) {
                case R.id.layout_basic_info_top:
                    laodViewVisibility(layoutBasicInfoBottom, imgBasicInfoTopShow);
                    break;
                case R.id.layout_cost_info_top:
                    laodViewVisibility(qutationBottomLayout, imgCostInfoTopShow);
                    break;
                case R.id.layout_goods_top:
                    laodViewVisibility(layoutGoodsBottom, imgRepairOrderDetailsGoods);
                    break;
                case R.id.layout_other_info_top:
                    laodViewVisibility(layoutOtherInfoBottom, imgOtherInfoTopShow);
                    break;
                case R.id.layout_project_top:
                    laodViewVisibility(layoutProjectBottom, imgRepairOrderDetailsProject);
                    break;
                case R.id.layout_surcharge_top:
                    laodViewVisibility(layoutSurchargeBottom, imgRepairOrderDetailsSurcharge);
                    break;

            }
        }
    }

    /**
     * 加载是否显示
     *
     * @param view
     */
    private void laodViewVisibility(View view, ImageView imageView) {
        // Flips the body between VISIBLE and GONE. The arrow is rotated 180 degrees when collapsed
        // and 0 when expanded. The arrow's rotation is not reset by the section builders, which
        // set the body visibility directly.
        if (view.getVisibility() == View.VISIBLE) {
            view.setVisibility(View.GONE);
            imageView.setRotation(180);
        } else {
            view.setVisibility(View.VISIBLE);
            imageView.setRotation(0);
        }
    }

    @OnClick({R.id.layout_repair_order_details_car_info
            , R.id.txt_invalid
            , R.id.txt_change
            , R.id.txt_write})
    public void onClick(View view) {
        // Every action first checks its own permission and shows a short toast if it is missing.
        // All of them read detailsBean, so they rely on a finished detail load.
        if (NoDoubleClickUtils.isDoubleClick()) return;
        switch (view.getId()) {
            case R.id.layout_repair_order_details_car_info:
                if (!CheckPermission.getOperatePermission("B001")){
                    ToastUtils.showShort("权限不足");
                    return;
                }
                Intent carRepairDetailsintent = new Intent(this, OperateCarDetailsActivity.class);
                carRepairDetailsintent.putExtra("id", detailsBean.getCarInfo().getId());
                startActivity(carRepairDetailsintent);
                break;
            case R.id.txt_invalid:
                if (!CheckPermission.getOperatePermission("A065")){
                    ToastUtils.showShort("权限不足");
                    return;
                }
                showDialog();
                break;
            case R.id.txt_change:
                if (!CheckPermission.getOperatePermission("A066")){
                    ToastUtils.showShort("权限不足");
                    return;
                }
                // Opens the repair add-order screen with type 1. It passes the whole detail bean
                // plus this sheet's id and code, so that screen can build a repair order from the
                // quotation.
                Intent intent = new Intent(this, OperateRepairAddOrderActivity.class);
                intent.putExtra("id", detailsBean.getCarInfo().getId());
                intent.putExtra("detailsBean", detailsBean);
                intent.putExtra("type", 1);
                intent.putExtra("offerSheetId",orderId);
                intent.putExtra("offerSheetCode",detailsBean.getBillSheet().getCode());
                startActivity(intent);
                break;
            case R.id.txt_write:
                if (!CheckPermission.getOperatePermission("A064")){
                    ToastUtils.showShort("权限不足");
                    return;
                }
                // Opens the quotation edit screen with this sheet's id and the customer's id.
                Bundle bundle = new Bundle();
                bundle.putString("orderId", orderId);
                bundle.putString("customerId", detailsBean.getCustomerInfo().getID());
                readyGo(OperateQuotationAddOrderActivity.class, bundle);
                break;
        }
    }

    /**
     * Asks for confirmation before voiding. Cancel only dismisses. Confirm sends this sheet's id
     * to the presenter and dismisses at once, without waiting for the result. The result comes
     * back to loadData as "deloffer".
     */
    public void showDialog(){
        MyMessageDialog dialog = new MyMessageDialog(this);
        dialog.setTitle("提示");
        dialog.setMessage("是否作废");
        dialog.setNoOnclickListener("取消", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                //销毁
                dialog.dismiss();
            }
        });
        dialog.setYesOnclickListener("确定", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                Map<String, Object> params = new HashMap<>();
                params.put("id", orderId);
                mvpPresenter.quotationOrderDeloffer(params);
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    @Override
    public void loadData(Object data, String type) {
        // The refresh animation is stopped for both result types, so a pull-to-refresh never stays
        // spinning after a reply.
        if(refreshLayout!=null){
            refreshLayout.onFinishFreshAndLoad();
        }
        switch (type){
            // The builders run in a fixed order. setMoneyData must follow setProjectData,
            // setGoodsData and setSurchargeData, because it reads the adapters they create.
            case "detail":
                detailsBean = (OperateWorkOrderDetailsBean) data;
                loadStatus();
                CarInfo();
                setBasicInfoData();
                setProjectData();
                setGoodsData();
                setSurchargeData();
                setMoneyData();
                setOtherInfoData();
                break;
            case "deloffer":
                // After a void, a refresh is triggered. Its listener requests the detail again, so
                // the new state and hidden action bar appear.
                refreshLayout.callFresh();
                break;
        }
    }

    /**
     * Builds the three money groups from the adapter rows and the bill sheet. Every string passed
     * to Double.parseDouble must be numeric: the rows' prices, quantities and money fields, plus
     * recvedMoney and cardMoneyT. The four sheet discounts are treated as 0.00 when empty.
     */
    private void setMoneyData(){
        OperateWorkOrderDetailsBean.BillSheetBean items = detailsBean.getBillSheet();
        String[] itemKey;
        String[] itemValue;
        double itemMoneyT=0;
        double itemCardDiscountTotal=0;
        double itemTotal=0;
        double itemMoney=0;
        // Items with a card detail id add their discount price to the card discount. Other items
        // add it to the item discount. Every item adds salePrice times saleQty to the gross.
        // Example: A at 100 x 2 with discount 20 and no card, and B at 50 x 1 with discount 50 on
        // a card, give gross 250, item discount 20 and card discount 50.
        for (int j = 0; j < mOperateRepairOrderDetailsProjectAdapter.getData().size(); j++) {
            if (!StringUtils.isEmpty(mOperateRepairOrderDetailsProjectAdapter.getData().get(j).getCardDetailID())){
                itemCardDiscountTotal += Double.parseDouble(mOperateRepairOrderDetailsProjectAdapter.getData().get(j).getDiscountPrice());
                itemMoneyT +=Double.parseDouble(mOperateRepairOrderDetailsProjectAdapter.getData().get(j).getRealMoney());
            }else {
                itemTotal += Double.parseDouble(mOperateRepairOrderDetailsProjectAdapter.getData().get(j).getDiscountPrice());
            }
            itemMoney += Double.parseDouble(mOperateRepairOrderDetailsProjectAdapter.getData().get(j).getSalePrice()) * Double.parseDouble(mOperateRepairOrderDetailsProjectAdapter.getData().get(j).getSaleQty());
        }
        double partMoney=0;
        double partTotal=0;
        // Parts follow the same card rule, but the gross adds each part's amountMoney rather than
        // price times quantity.
        for (int j = 0; j < mOperateRepairOrderDetailsGoodsAdapter.getData().size(); j++) {
            if (!StringUtils.isEmpty(mOperateRepairOrderDetailsGoodsAdapter.getData().get(j).getCardDetailID())){
                itemCardDiscountTotal += Double.parseDouble(mOperateRepairOrderDetailsGoodsAdapter.getData().get(j).getDiscountPrice());
                itemMoneyT +=Double.parseDouble(mOperateRepairOrderDetailsGoodsAdapter.getData().get(j).getRealMoney());
            }else {
                partTotal += Double.parseDouble(mOperateRepairOrderDetailsGoodsAdapter.getData().get(j).getDiscountPrice());
            }
            partMoney+=Double.parseDouble(mOperateRepairOrderDetailsGoodsAdapter.getData().get(j).getAmountMoney());
        }
        double otherTotal=0;
        double otherMoneyT=0;
        // Surcharges add their money to the gross subtotal. Their cost money only goes into
        // otherMoneyT.
        for (int j=0;j<mOperateRepairOrderDetailsSurchargeAdapter.getData().size();j++){
            otherTotal+=Double.parseDouble(mOperateRepairOrderDetailsSurchargeAdapter.getData().get(j).getSurchargesMoeny());
            otherMoneyT+=Double.parseDouble(mOperateRepairOrderDetailsSurchargeAdapter.getData().get(j).getSurchargesCostMoeny());
        }

        String itemTotalText = new DecimalFormat("0.00").format(itemMoney+partMoney+otherTotal);
        // The discount total adds the item, part and card discounts to the sheet's points,
        // stored-value, discount and coupon amounts. Continuing the example with no parts and all
        // sheet amounts 0.00, it is 20 + 50 = "70.00".
        String itemDiscountTotal = new DecimalFormat("0.00").format(itemTotal+partTotal+itemCardDiscountTotal+Double.parseDouble(StringUtils.isEmpty(items.getIntegralMoney())?"0.00":items.getIntegralMoney())+Double.parseDouble(StringUtils.isEmpty(items.getCardMoneyCDiscount())?"0.00":items.getCardMoneyCDiscount())+
                Double.parseDouble(StringUtils.isEmpty(items.getDiscountMoney())?"0.00":items.getDiscountMoney())+Double.parseDouble(StringUtils.isEmpty(items.getCouponMoney())?"0.00":items.getCouponMoney()));


        ArrayList<OperateOrderMoneyObject> objects=new ArrayList<>();
        itemKey=new String[]{"项目费小计","商品费小计","附加费小计"};
        itemValue=new String[]{new DecimalFormat("0.00").format(itemMoney),new DecimalFormat("0.00").format(partMoney),new DecimalFormat("0.00").format(otherTotal)};
        // The receivable group's headline is the sheet's own amountMoney, not the subtotals summed
        // here. Its rows are the three subtotals, formatted to two decimals.
        objects.add(new OperateOrderMoneyObject("应收总计", items.getAmountMoney(),getMoneyItem(itemKey,itemValue)));
        itemKey=new String[]{"项目折扣","商品折扣","计次卡优惠","储值卡优惠","积分优惠","优惠金额","优惠券抵扣"};
        itemValue=new String[]{new DecimalFormat("0.00").format(itemTotal),new DecimalFormat("0.00").format(partTotal),new DecimalFormat("0.00").format(itemCardDiscountTotal),items.getCardMoneyCDiscount(),items.getIntegralMoney(),items.getDiscountMoney(),items.getCouponMoney()};
        objects.add(new OperateOrderMoneyObject("优惠总计", itemDiscountTotal, getMoneyItem(itemKey,itemValue)));
        itemKey=new String[]{"计次卡冲销","储值卡冲销","定金抵扣","股本抵扣"};
        itemValue=new String[]{items.getCardMoneyT(),items.getCardMoneyCWriteOff(),items.getDepositMoney(),items.getPMoney()};
        // The received total is recvedMoney plus cardMoneyT. For example, "300" and "50" give
        // "350.00".
        String receivedTotalText = new DecimalFormat("0.00").format(Double.parseDouble(items.getRecvedMoney())+Double.parseDouble(items.getCardMoneyT()));
        objects.add(new OperateOrderMoneyObject("实收总计", receivedTotalText, getMoneyItem(itemKey,itemValue)));

        // The default group arrow is removed. Every group is expanded after the adapter is set, so
        // all money rows show without a tap.
        quotationView.setGroupIndicator(null);
        moneyAdapter.setData(objects);
        quotationView.setAdapter(moneyAdapter);
        for (int i = 0; i < moneyAdapter.getGroupCount(); i++) {
            quotationView.expandGroup(i);
        }
    }

    /**
     * Pairs keys with values by index over key.length, so value must be at least as long as key.
     * Only values that are non-empty and parse above zero become rows. For example, keys {"a","b"}
     * with values {"0.00","12.50"} yield only the "b" row.
     */
    private ArrayList<OperateOrderMoneyObject> getMoneyItem(String[] key,String[] value){
        ArrayList<OperateOrderMoneyObject> item=new ArrayList<>();
        for (int i=0;i<key.length;i++){
            if (!StringUtils.isEmpty(value[i]) && Double.parseDouble(value[i])>0){
                item.add(new OperateOrderMoneyObject(key[i],value[i]));
            }
        }
        return item;
    }
    @Override
    public void loadFail(String errorCode, String msg) {
        if(refreshLayout!=null){
            refreshLayout.onFinishFreshAndLoad();
        }
    }

    @Override
    protected void setListener() {
        // Pull-to-refresh reloads the detail with isShow false. Load-more is disabled in initData,
        // so its callback is empty.
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                setOrderDetailsData(false);
            }

            @Override
            public void onLoadmore() { }
        });
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back returns result code 100 to the caller before finishing.
                setResult(100);
                finish();
            }
        });
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The right button leaves this screen for the main screen through CommonUtils.
                CommonUtils.readyGoMain();
            }
        });
    }
}
