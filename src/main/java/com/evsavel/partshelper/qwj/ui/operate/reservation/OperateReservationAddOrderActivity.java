/*
 * Builds a reservation order for one car and its owner: it shows the car and customer header, lets
 * the user pick a time and a list of projects, totals their prices and posts the order through the
 * presenter. Car data comes either from the "bean" extra or, when none was passed, from a detail
 * request whose "detail" result fills carListBean and redraws the header. Presenter results arrive
 * in loadData keyed by a tag string: "state" may open a prompt to complete the customer and car,
 * and "add" opens the saved dialog. The project list is replaced by the RESERVATION_PROJECT notice
 * from the selection screen, and both that notice and the adapter's item callbacks recompute the
 * money text that saveData later sends as the amount.
 */
package com.evsavel.partshelper.qwj.ui.operate.reservation;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.operate.OperateMainActivity;
import com.evsavel.partshelper.activitys.operate.car_customer.OperateCarDetailsActivity;
import com.evsavel.partshelper.bean.CartsPerfectStateObejct;
import com.evsavel.partshelper.bean.OperateCarDetailsBean;
import com.evsavel.partshelper.bean.OperateRepairOrderCarListBean;
import com.evsavel.partshelper.bean.operate.InsuranceBillObject;
import com.evsavel.partshelper.bean.operate.ReservationProjectObject;
import com.evsavel.partshelper.qwj.adapter.operate.ReservationProjectItemAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.dialog.ReservationDateDialog;
import com.evsavel.partshelper.qwj.interfaces.IAdapterItemInterface;
import com.evsavel.partshelper.qwj.interfaces.IDialogInterface;
import com.evsavel.partshelper.qwj.persenter.OperatePresenter;
import com.evsavel.partshelper.qwj.rx.Notice;
import com.evsavel.partshelper.qwj.rx.NoticeCode;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.qwj.utils.WechatBindUtils;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.ShareUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyMessageDialog;
import com.evsavel.partshelper.views.MyTitleBar;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class OperateReservationAddOrderActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {

    /**
     * These view fields are package-visible so the binding class can assign them and set them back
     * to null.
     */
    MyTitleBar titleBar;
    ImageView imgCarDetailsLogo;//车型图片
    TextView tvRepairOrderNumber;//车牌号
    TextView tvCarDetailsCarModel;//车型
    TextView tvRepairOrderName;//车主姓名
    TextView tvRepairOrderPhone;//车主电话
    ImageView wechat2Img;
    LinearLayout wechatLayout;//点击绑定微信布局
    TextView wechatTxt;//微信
    LinearLayout layoutRepairOrderCarInfo;
    TextView dateTxt;
    TextView remarksTxt;
    RecyclerView list;
    TextView moneyTxt;

    /**
     * Stays null until it comes from the extras or from the "detail" result; checkData treats null
     * as "car info not loaded yet".
     */
    private OperateRepairOrderCarListBean carListBean;//车信息
    /**
     * Either id stays null when its extra key is absent.
     */
    private String customerId;//客户id
    private String carId;//车id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the base class's creation steps already run
        // with this layout in place.
        setContentView(R.layout.activity_operate_reservation_add_order);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        // This activity implements ILoadView, and its loadData below handles the "state", "detail"
        // and "add" results.
        return new OperatePresenter(this, this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Each key is optional; a missing one leaves the matching field unchanged.
        if (extras.containsKey("customerId")){
            customerId = extras.getString("customerId");
        }
        if (extras.containsKey("id")){
            carId = extras.getString("id");
        }
        if (extras.containsKey("bean")){
            // When this Serializable bean is present, initData draws the header at once and skips
            // the detail request.
            carListBean = (OperateRepairOrderCarListBean) extras.getSerializable("bean");
        }
    }

    @Override
    protected void initData() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .autoDarkModeEnable(true)
                .init();
        titleBar.setTitle("预约开单");

        // The status bar is transparent and fitsSystemWindows is false, so the title bar is pushed
        // down by the status bar height to keep it from sitting under the status bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        layoutParams.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleBar.setLayoutParams(layoutParams);

        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);

        // No bean means the header is filled later, by setCarData after the "detail" result
        // arrives.
        if (carListBean == null){
            carCustomerDetailsData();
        }else {
            setCarData();
        }
        // The completeness check runs in both cases, since it needs only the two ids.
        customerCartsPerfectState();
    }

    /**
     * 检测车辆客户是否完善
     */
    private void customerCartsPerfectState(){
        Map<String, Object> map = new HashMap<>();
        map.put("customerId", StringUtils.getNullOrString(customerId));//客户ID
        map.put("carId", StringUtils.getNullOrString(carId));//车ID
        mvpPresenter.customerCartsPerfectState(map);
    }

    /**
     * 车信息
     */
    private void carCustomerDetailsData() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", StringUtils.getNullOrString(carId));//车ID
        mvpPresenter.carCustomerDetailsData(map);
    }

    /**
     * 车信息
     */
    private void setCarData() {
        RequestOptions options2 = new RequestOptions()
                .centerCrop()
                .override(ConvertUtils.dp2px(35))
                .placeholder(R.mipmap.icon_car_def2)
                .error(R.mipmap.icon_car_def2)
                .fallback(R.mipmap.icon_car_def2);
        // The placeholder icon covers loading time, and the same icon shows on a failed load or a
        // null logo.
        Glide.with(this).load(carListBean.getBrandLogo()).apply(options2).into(imgCarDetailsLogo);//车图片
        tvRepairOrderNumber.setText(carListBean.getPlateNumber());//车牌号
        // An empty car model shows a placeholder text instead of a blank field.
        tvCarDetailsCarModel.setText(StringUtils.isEmpty(carListBean.getCarModel())?"暂无":carListBean.getCarModel());//车型
        tvRepairOrderName.setText(carListBean.getCustomerName());//车主
        tvRepairOrderPhone.setText(carListBean.getMobilePhone());//车主电话
        // Without a WeChat openid the text reads as an invitation to bind and gets the grey icon;
        // with one it shows the nickname and the coloured icon.
        if (ShareUtils.getWeixinDisabled()) {
            wechatTxt.setVisibility(View.VISIBLE);
            wechatTxt.setText(StringUtils.isEmpty(carListBean.getWxOpenID()) ? "绑定" : carListBean.getWxNickName());//微信
            Drawable drawable = getResources().getDrawable(StringUtils.isEmpty(carListBean.getWxOpenID()) ? R.mipmap.icon_wechat_hui : R.mipmap.icon_wechat);
            wechatTxt.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
        if (ShareUtils.getWxMinV2()) {
            wechat2Img.setVisibility(View.VISIBLE);
            wechat2Img.setImageResource(StringUtils.isEmpty(carListBean.getWxMiniV2OpenID()) ? R.mipmap.icon_wechat_hui1 : R.mipmap.icon_wechat1);
        }
        // Without permission B008 an 11-character phone keeps its first 3 and last 4 characters,
        // e.g. 13800001111 becomes 138****1111; other lengths are shown unmasked.
        if (!CheckPermission.getOperatePermission("B008")) {
            String phone = carListBean.getMobilePhone().trim();
            if (phone.length() == 11) {
                phone = StringUtils.isEmpty(phone) ? "暂无" : phone.substring(0,3)+"****"+phone.substring(7);
            } else{
                phone = StringUtils.isEmpty(phone) ? "暂无" : phone;
            }
            tvRepairOrderPhone.setText(phone);//车主电话
        }
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        wechat2Img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are ignored until car data has loaded, because the customer id comes from
                // carListBean.
                if (!NoDoubleClickUtils.isDoubleClick() && carListBean != null) {
                    new WechatBindUtils(context).wechatCodeV2(carListBean.getCustomerID(), wechat2Img);
                }
            }
        });
        wechatLayout.setOnClickListener(new View.OnClickListener() {//二维码
            @Override
            public void onClick(View view) {
                if (!NoDoubleClickUtils.isDoubleClick() && carListBean != null) {
                    new WechatBindUtils(context).wechatCode(carListBean.getCustomerID(), wechatTxt);
                }
            }
        });
        layoutRepairOrderCarInfo.setOnClickListener(new View.OnClickListener() {//进入车详情
            @Override
            public void onClick(View v) {
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    // Opening car details needs permission B001; the car id is passed under "id",
                    // the same key this screen reads.
                    if (!CheckPermission.getOperatePermission("B001")) {
                        ToastUtils.showShort("权限不足");
                        return;
                    }
                    Intent intent = new Intent(OperateReservationAddOrderActivity.this, OperateCarDetailsActivity.class);
                    intent.putExtra("id", carId);//车ID
                    startActivity(intent);
                }
            }
        });

        // Both callbacks recompute the total, so the money text follows any click on or edit of a
        // project row.
        adapter.setOnItemChangeListener(new IAdapterItemInterface() {
            @Override
            public void onItemClick(int i) {
                loadTotal();
            }

            @Override
            public void onItemChanged(int i, Object o) {
                loadTotal();
            }
        });
    }

    /**
     * Sums the project prices, counting an empty price as 0 and rounding half-up to 2 decimals
     * after each addition. Example: prices "12.345" and "0.5" give 12.345, rounded to 12.35, then
     * 12.85. An empty list leaves the value at 0 and the text shows "0".
     */
    private void loadTotal() {
        BigDecimal bigDecimal = new BigDecimal(0);
        ArrayList<ReservationProjectObject> datas = (ArrayList<ReservationProjectObject>) adapter.getData();
        if (datas.size()>0){
            for (ReservationProjectObject object : datas) {
                bigDecimal = bigDecimal.add(new BigDecimal(StringUtils.isEmpty(object.getPrice())?"0":object.getPrice())).setScale(2,BigDecimal.ROUND_HALF_UP);
            }
        }
        moneyTxt.setText(""+bigDecimal);
    }

    /**
     * The binding class routes clicks on the date row, the add-project text and the right order
     * button here.
     */
    public void onClick(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.layout_date:
                new ReservationDateDialog(this, new IDialogInterface() {
                    @Override
                    public void onConfirm(Object o, String s) {
                        // saveData later splits this text at its first space into a date part and
                        // a time part, so the dialog's value must have that form.
                        dateTxt.setText(o.toString());
                    }
                });
                break;
            // Hands the current selection to the selection screen, with ids in the same order as
            // checks. The new selection comes back as RxBus notice RESERVATION_PROJECT.
            case R.id.txt_add_project://选择预约项目
                ArrayList<ReservationProjectObject> datas = (ArrayList<ReservationProjectObject>) adapter.getData();
                ArrayList<String> ids = new ArrayList<>();//选择的项目集合 id
                ArrayList<ReservationProjectObject> checks = new ArrayList<>();//选择的项目集合
                if (datas.size() > 0) {
                    for (ReservationProjectObject object : datas) {
                        ids.add(object.getItemId());
                        checks.add(object);
                    }
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("checks", checks);
                bundle.putStringArrayList("ids", ids);
                readyGo(OperateSelectProjectActivity.class, bundle);
                break;
            case R.id.layout_order_right:
                // A save runs only after checkData passes.
                checkData();
                break;
        }
    }

    /**
     * 数据验证
     */
    private void checkData() {
        // A save needs the car info, a chosen time and at least one project.
        if (carListBean == null){
            // With no car info, the tap only starts the detail request; the user must tap again
            // once the data has arrived.
            carCustomerDetailsData();
            return;
        }
        if (StringUtils.isEmpty(dateTxt.getText().toString())){
            ToastUtils.showShort("请选择预约时间");
            return;
        }
        if (adapter.getItemCount() == 0){
            ToastUtils.showShort("请选择预约项目");
            return;
        }
        saveData();
    }

    /**
     * 保存
     */
    private void saveData() {
        Map<String, Object> map = new HashMap<>();
        map.put("customerID",StringUtils.getNullOrString(carListBean.getCustomerID()));
        map.put("customerName",StringUtils.getNullOrString(carListBean.getCustomerName()));
        map.put("plateNumber",StringUtils.getNullOrString(carListBean.getPlateNumber()));
        map.put("carModel",StringUtils.getNullOrString(carListBean.getCarModel()));
        // carID is sent as is, without the getNullOrString wrapping the other fields get.
        map.put("carID",carId);
        String startTimes = dateTxt.getText().toString();
        // For a text "D T", startTime receives D and times receives everything after the first
        // space, T.
        map.put("startTime",startTimes.substring(0,startTimes.indexOf(" ")));
        map.put("times",startTimes.substring(startTimes.indexOf(" ")+1));
        map.put("comment",StringUtils.getNullOrString(remarksTxt.getText().toString()));
        // The amount is the display text written by loadTotal, not a fresh sum.
        map.put("amountMoney",StringUtils.getNullOrString(moneyTxt.getText().toString()));
        ArrayList<ReservationProjectObject> datas = (ArrayList<ReservationProjectObject>) adapter.getData();
        // Gson turns the project list into a single JSON string, which the request sends as one
        // value.
        map.put("detailList",new Gson().toJson(datas));
        // A phone containing '*' is the masked form, so the real number is sent instead.
        map.put("mobilePhone",StringUtils.getNullOrString(carListBean.getMobilePhone().contains("*")?carListBean.getMobilePhoneReal():carListBean.getMobilePhone()));
        mvpPresenter.reservationAdd(map);
    }

    /**
     * Created with the instance, so it already exists when initData and setListener use it.
     */
    private ReservationProjectItemAdapter adapter = new ReservationProjectItemAdapter();

    @Override
    public void loadData(Object o, String what) {
        switch (what) {
            case "state"://检测车和客户信息是否完整
                CartsPerfectStateObejct obejct = (CartsPerfectStateObejct) o;
                // The prompt appears when either flag is true.
                if (obejct.isPerfectCar() || obejct.isPerfectCustomer()) {
                    CommonUtils.showPointDialogUpdateCar(this, "客户车辆信息不完整请先完善信息", false, "去完善", carId,customerId);
                }
                break;
            case "detail":
                // The order matters: setCarData reads carListBean, which loadCarData must fill
                // first.
                loadCarData((OperateCarDetailsBean) o);
                setCarData();
                break;
            case "add":
                InsuranceBillObject billObject = (InsuranceBillObject) o;
                // The new order's id is passed to the dialog so it can open that order's details.
                setSaveDialog(billObject.getId());
                break;
            default:
                break;
        }
    }

    /**
     * 保存成功弹框
     */
    private void setSaveDialog(String sheetId) {
        // The dialog cannot be cancelled, so the user must pick one of its two buttons.
        MyMessageDialog myMessageDialog = new MyMessageDialog(this);
        myMessageDialog.setTitleGone(false);
        myMessageDialog.setLogoGone(true);
        myMessageDialog.setCancelable(false);
        myMessageDialog.setMessage("保存成功");
        myMessageDialog.setYesOnclickListener("单据详情", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                myMessageDialog.dismiss();
                Bundle bundle = new Bundle();
                bundle.putString("sheetId", sheetId);
                // Hands sheetId to the details screen through readyGoThenKill.
                readyGoThenKill(OperateReservationOrderDetailsActivity.class,bundle);
            }
        });
        myMessageDialog.setNoOnclickListener("返回首页", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                myMessageDialog.dismiss();
                // All open activities are finished first, so the main screen starts on its own.
                ActivityUtils.finishAllActivities();
                startActivity(new Intent(OperateReservationAddOrderActivity.this, OperateMainActivity.class));
            }
        });
        myMessageDialog.show();
    }

    /**
     * 车信息
     */
    private void loadCarData(OperateCarDetailsBean bean) {
        // A new bean replaces any earlier one on each call. Most fields pass through
        // getNullOrString, but the three WeChat fields are copied raw, and setCarData tests them
        // with isEmpty.
        carListBean = new OperateRepairOrderCarListBean();
        carListBean.setCarTypeID(StringUtils.getNullOrString(bean.getCarTypeID()));//车型ID
        carListBean.setLevelID(StringUtils.getNullOrString(bean.getLevelID()));//顾客等级ID
        carListBean.setCustomerID(StringUtils.getNullOrString(bean.getCustomerID()));//顾客ID
        carListBean.setBrandLogo(StringUtils.getNullOrString(bean.getBrandLogo()));//品牌LOGO
        carListBean.setPlateNumber(StringUtils.getNullOrString(bean.getPlateNumber()));//车牌号
        carListBean.setCarModel(StringUtils.getNullOrString(bean.getCarModel()));//车型名称
        carListBean.setCustomerName(StringUtils.getNullOrString(bean.getCustomerName()));//顾客名字
        carListBean.setMobilePhoneReal(StringUtils.getNullOrString(bean.getMobilePhoneReal()));//手机-实
        carListBean.setMobilePhone(StringUtils.getNullOrString(bean.getMobilePhone()));//手机
        carListBean.setMilage(StringUtils.getNullOrString(bean.getMilage()));//公里数
        carListBean.setCustomerName(StringUtils.getNullOrString(bean.getCustomerName()));//顾客名字
        carListBean.setVIN(StringUtils.getNullOrString(bean.getVIN()));//车架号
        carListBean.setCarID(StringUtils.getNullOrString(bean.getId()));//车ID
        carListBean.setWxNickName(bean.getWxNickName());//微信号昵称
        carListBean.setWxOpenID(bean.getWxOpenID());//微信openid
        carListBean.setWxMiniV2OpenID(bean.getWxMiniV2OpenID());//小程序openid
    }

    @Override
    public void loadFail(String code, String msg) {

    }

    @Override
    protected void dealRxbus(Notice notice) {
        // The base handling runs first, then this screen reacts to its own notice type.
        super.dealRxbus(notice);
        // The notice carries the full selection from the project screen. It replaces the list
        // outright and recomputes the total.
        if (notice.type == NoticeCode.RESERVATION_PROJECT){//选择的预约项目
            ArrayList<ReservationProjectObject> objects = (ArrayList<ReservationProjectObject>) notice.content;
            // setNewData replaces the rows outright rather than appending to them.
            adapter.setNewData(objects);
            loadTotal();
        }
    }

    @Override
    protected boolean isBindRxBusHere() {
        return true;
    }
}
