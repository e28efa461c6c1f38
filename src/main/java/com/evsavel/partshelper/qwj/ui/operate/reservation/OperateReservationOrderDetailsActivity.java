/*
 * Shows one reservation order fetched by its sheet id: the car and customer header, a collapsible
 * basic-info list, a collapsible project list with its summed price, and a status banner whose
 * bottom actions depend on the order state. Every request goes through the presenter. Each reply
 * comes back through loadData with a type string that picks the branch. The "data" branch fills
 * the screen and stores carId, carTypeId, billDate and sheetState, which the click handlers read
 * later. Confirm and defer replies trigger a refresh, a cancel reply closes the screen, and a
 * "sheet" reply opens the repair order screen. onResume reloads the detail each time the screen
 * comes back.
 */
package com.evsavel.partshelper.qwj.ui.operate.reservation;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.operate.car_customer.OperateCarDetailsActivity;
import com.evsavel.partshelper.activitys.operate.repair.OperateRepairAddOrderActivity;
import com.evsavel.partshelper.adapters.OperateRepairOrderDetailsBasicInfoAdapter;
import com.evsavel.partshelper.bean.OperateProjectListBean;
import com.evsavel.partshelper.bean.OperateRepairOrderCarListBean;
import com.evsavel.partshelper.bean.OperateRepairOrderDetailsInfoBean;
import com.evsavel.partshelper.bean.operate.ReservationDetailObject;
import com.evsavel.partshelper.bean.operate.ReservationDetailOrderObject;
import com.evsavel.partshelper.bean.operate.ReservationProjectObject;
import com.evsavel.partshelper.qwj.adapter.operate.ReservationDetailProjectAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.dialog.ReservationDateDialog;
import com.evsavel.partshelper.qwj.dialog.ReservationInfoDialog;
import com.evsavel.partshelper.qwj.interfaces.IDialogInterface;
import com.evsavel.partshelper.qwj.persenter.OperatePresenter;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.views.BorderTextView;
import com.evsavel.partshelper.views.MyMessageDialog;
import com.evsavel.partshelper.views.MyTitleBar;
import com.gyf.immersionbar.ImmersionBar;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OperateReservationOrderDetailsActivity  extends BaseMvpActivity<OperatePresenter> implements ILoadView {
    MyTitleBar titleBar;
    SpringView refreshLayout;
    /***************************************预约单状态**********************************************/
    ImageView orderStateImg;
    TextView orderStateTxt;
    /***************************************车辆信息**********************************************/
    ImageView carImg;
    TextView orderCarNumberTxt;
    TextView orderCarModelTxt;
    TextView customerNameTxt;
    TextView customerPhoneTxt;
    /***************************************基本信息**********************************************/
    ImageView basicInfoShowImg;
    RecyclerView basicInfoList;
    /***************************************项目列表**********************************************/
    ImageView projectShowImg;
    LinearLayout projectLayout;
    RecyclerView list;
    TextView moneyTxt;
    /*********************************************************************************************/
    LinearLayout bottomLayout;
    BorderTextView otherTxt;
    /**
     * Reservation id from the launching extras, sent as "id" or "orderSheetID" in every request;
     * it stays null if the extras lack the key.
     */
    private String sheetId;
    /**
     * State code from the last detail reply: "0" awaiting confirmation, "1" reserved, "2" arrived
     * at the shop, "3" cancelled, as mapped in loadStatus; the txt_order_other click reads it to
     * choose between confirming and deferring.
     */
    private String sheetState;
    /**
     * Reservation time from the last detail reply, handed to the confirm dialog as its starting
     * value.
     */
    private String billDate;
    /**
     * carId and carTypeId are set by loadCarInfo; carId opens the car details and the repair
     * order, and carTypeId must be present before a repair sheet is requested.
     */
    private String carId;
    private String carTypeId;
    /**
     * Kept whole so the "sheet" branch can forward it to the repair order screen.
     */
    private OperateRepairOrderCarListBean carListBean;
    private OperateRepairOrderDetailsBasicInfoAdapter infoAdapter;
    /**
     * Created with the activity so initData can attach it once; later detail replies only replace
     * its data.
     */
    private ReservationDetailProjectAdapter detailAdapter=new ReservationDetailProjectAdapter();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.operate_reservation_order_details);
        super.onCreate(savedInstanceState);
    }
    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this,this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Copied only when the key is present, so without it every request carries a null id.
        if(extras.containsKey("sheetId")){
            sheetId=extras.getString("sheetId");
        }
    }

    @Override
    protected void initData() {
        ImmersionBar.with(this).transparentStatusBar().fitsSystemWindows(false).keyboardEnable(false).autoDarkModeEnable(true).statusBarDarkFont(true).autoDarkModeEnable(true).init();
        // With fitsSystemWindows off, content starts under the status bar, so a top margin equal
        // to the status bar height moves the title bar below it; the cast requires the title bar's
        // parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        layoutParams.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleBar.setLayoutParams(layoutParams);
        // Pull-down refresh only: the footer is disabled and onLoadmore below is empty.
        refreshLayout.setHeader(new DefaultHeader(this));
        refreshLayout.setEnableFooter(false);
        titleBar.setTitle("预约单详情");
        basicInfoList.setLayoutManager(new LinearLayoutManager(this));
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(detailAdapter);
    }
    /**
     * Requests the detail for sheetId. isShow passes unchanged to the presenter: it is true from
     * onResume and false from pull-to-refresh. The reply arrives in loadData as "data", or in
     * loadFail.
     */
    private void reservationDetail(boolean isShow){
        Map<String,Object> params=new HashMap<>();
        params.put("id",sheetId);
        mvpPresenter.reservationDetail(params,isShow);
    }
    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.readyGoMain();
            }
        });
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                reservationDetail(false);
            }

            @Override
            public void onLoadmore() {

            }
        });
    }
    /**
     * Shared click handler for the views wired in the ViewBinding. A click that NoDoubleClickUtils
     * reports as a repeat returns at once, so a request is not sent twice.
     */
    public void onClick(View view) {
        if(NoDoubleClickUtils.isDoubleClick()){
            return;
        }
        switch(view.getId()){
            case R.id.layout_basic_info_show:
                laodViewVisibility(basicInfoList,basicInfoShowImg);
                break;
            case R.id.layout_project_show:
                laodViewVisibility(projectLayout,projectShowImg);
                break;
            case R.id.layout_order_car_info:
                // Opening the car details needs operate permission "B001"; without it a short
                // toast appears and nothing opens.
                if (!CheckPermission.getOperatePermission("B001")) {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                Intent it = new Intent(OperateReservationOrderDetailsActivity.this, OperateCarDetailsActivity.class);
                it.putExtra("id",carId);
                startActivity(it);
                break;
            case R.id.layout_tel:
                // loadCarInfo writes "暂无" when no phone is known, so that text means there is no
                // number to dial.
                if(customerPhoneTxt.getText().toString().equals("暂无")){
                    ToastUtils.showShort("暂无联系方式，无法联系客户");
                    return;
                }
                CommonUtils.tel(OperateReservationOrderDetailsActivity.this,customerPhoneTxt.getText().toString());
                break;
            case R.id.txt_order_cancel:
                saveHint("是否确认取消该订单？",0);
                break;
            case R.id.txt_order:
                // carTypeId is filled by loadCarInfo, so the request is refused until a detail
                // reply with a car type has arrived; the reply returns as "sheet".
                if(StringUtils.isEmpty(carTypeId)){
                    ToastUtils.showShort("车类型Id不能为空");
                    return;
                }
                Map<String,Object> params=new HashMap<>();
                params.put("orderSheetID",sheetId);
                params.put("carTypeID",carTypeId);
                mvpPresenter.reservationSheet(params);
                break;
            case R.id.txt_order_other:
                // loadStatus labels this button to match the state: "0" opens the confirm dialog
                // and "1" opens the defer date dialog; any other state does nothing here.
                if(sheetState.equals("0")){
                    showReservationDialog();
                    return;
                }
                if(sheetState.equals("1")){
                    showReservationDateDialog();
                    return;
                }

                break;
        }
    }
    /**
     * Asks before cancelling. On yes it sends the id with sheetState 3, which loadStatus shows as
     * cancelled, and a success arrives as "cancel" and closes the screen. The no button only
     * dismisses the dialog.
     */
    private void saveHint(String msg,int position){
        MyMessageDialog myMessageDialog=new MyMessageDialog(this);
        myMessageDialog.setTitle("提示");
        myMessageDialog.setMessage(msg);
        myMessageDialog.setYesOnclickListener("确定", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                myMessageDialog.dismiss();
                Map<String,Object> params=new HashMap<>();
                params.put("id",sheetId);
                params.put("sheetState",3);
                mvpPresenter.reservationCancel(params);
            }
        });
        myMessageDialog.setNoOnclickListener("取消", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                myMessageDialog.dismiss();
            }
        });
        myMessageDialog.show();
    }
    /**
     * 预约项目-预约单详情-延期
     */
    private void showReservationDateDialog(){
        // The dialog returns the chosen date as a String in obj. An empty result sends nothing;
        // otherwise billDate and id go to reservationDefer, and the answer comes back as "defer".
        new ReservationDateDialog(OperateReservationOrderDetailsActivity.this, new IDialogInterface() {
            @Override
            public void onConfirm(Object obj, String param) {
                String date=(String)obj;
                if(StringUtils.isEmpty(date)){
                    return;
                }
                Map<String,Object> params=new HashMap<>();
                params.put("billDate",date);
                params.put("id",sheetId);
                mvpPresenter.reservationDefer(params);
            }
        });
    }

    /**
     * 预约项目-预约单详情-确认预约
     */
    private void showReservationDialog(){
        // Opens with the current billDate and returns a map with "date", "time" and "remarks". The
        // sent billDate is date, a space, then time. Empty or missing remarks become "", so
        // confirmComment is never null. The answer comes back as "confirm".
        new ReservationInfoDialog(OperateReservationOrderDetailsActivity.this,billDate, new IDialogInterface() {
            @Override
            public void onConfirm(Object obj, String param) {
                Map<String,String> map=(Map<String,String>)obj;
                String date=map.get("date");
                String time=map.get("time");
                String remarks=map.get("remarks");
                Map<String,Object> params=new HashMap<>();
                params.put("billDate",date+" "+time);
                params.put("confirmComment",StringUtils.isEmpty(remarks)?"":remarks);
                params.put("id",sheetId);
                mvpPresenter.reservationConfirm(params);
            }
        });
    }
    /**
     * Toggles a section: a visible view becomes gone with its arrow turned 180°, and a gone or
     * invisible view becomes visible with its arrow at 0°.
     */
    private void laodViewVisibility(View view, ImageView imageView){
        if (view.getVisibility() == View.VISIBLE) {
            view.setVisibility(View.GONE);
            imageView.setRotation(180f);
        } else {
            view.setVisibility(View.VISIBLE);
            imageView.setRotation(0f);
        }
    }
    @Override
    public void loadData(Object obj,String type) {
        // Ends the refresh animation for every reply type; the null check covers a refreshLayout
        // that was cleared when the view bindings were released.
        if(refreshLayout!=null){
            refreshLayout.onFinishFreshAndLoad();
        }
        switch (type){
            case "data":
                ReservationDetailObject detailObject=(ReservationDetailObject)obj;
                loadCarInfo(detailObject.getCar());
                loadBasicInfo(detailObject.getOrder());
                // Stored before loadStatus so the bottom action labels and the later clicks see
                // the same state.
                sheetState=detailObject.getOrder().getSheetState();
                loadStatus(sheetState);
                ArrayList<ReservationProjectObject> dataList=detailObject.getDetail();
                detailAdapter.setNewData(dataList);
                // Prices are summed as BigDecimal from their strings without rounding: "120.5" and
                // "80" give 200.5, shown as "¥200.5". A null or empty list leaves 0, shown as
                // "¥0".
                BigDecimal totalMoney=new BigDecimal(0);
                if(dataList!=null&&dataList.size()>0){
                    for(ReservationProjectObject data:dataList){
                        totalMoney=totalMoney.add(new BigDecimal(data.getPrice()));
                    }
                }

                moneyTxt.setText("¥"+totalMoney);
                break;
            case "confirm":
                ToastUtils.showShort("确认成功");
                // callFresh runs onRefresh, which calls reservationDetail(false), so the new state
                // and its bottom actions are shown.
                refreshLayout.callFresh();
                break;
            case "defer":
                ToastUtils.showShort("延期成功");
                refreshLayout.callFresh();
                break;
            case "cancel":
                ToastUtils.showShort("取消成功");
                finish();
                break;
            case "sheet":
                // Each project's amount is unitPrice × workHours, rounded half up to two places:
                // "35" × "1.5" = 52.5, giving "52.50". The discount is set to "100 ".
                List<OperateProjectListBean.ItemsBean> sheets=(List<OperateProjectListBean.ItemsBean>)obj;
                if(sheets.size()>0){
                    for(OperateProjectListBean.ItemsBean item:sheets){
                        item.setAmount(new BigDecimal(item.getUnitPrice()).multiply(new BigDecimal(item.getWorkHours())).setScale(2, BigDecimal.ROUND_HALF_UP).toString());
                        item.setDiscountNumber("100 ");
                    }
                }
                // Relies on carListBean and carId from an earlier "data" reply; orderSheetID ties
                // the new repair order to this reservation.
                Intent it=new Intent(OperateReservationOrderDetailsActivity.this,OperateRepairAddOrderActivity.class);
                it.putExtra("bean",carListBean);
                it.putExtra("id",carId);
                it.putExtra("sheet",(Serializable)sheets);
                it.putExtra("orderSheetID",sheetId);
                startActivity(it);
                break;
        }
    }
    /**
     * Keeps the car fields for later clicks. It loads the brand logo at 35dp, with the default car
     * icon as placeholder, error and fallback, and shows "暂无" for an empty model, name or phone.
     */
    private void loadCarInfo(OperateRepairOrderCarListBean bean){
        carListBean=bean;
        carId=bean.getCarID();
        carTypeId=bean.getCarTypeID();
        RequestOptions options = new RequestOptions().centerCrop().override(ConvertUtils.dp2px(35)).placeholder(R.mipmap.icon_car_def2).error(R.mipmap.icon_car_def2).fallback(R.mipmap.icon_car_def2);
        Glide.with(this).load(bean.getBrandLogo()).apply(options).into(carImg);
        orderCarNumberTxt.setText(bean.getPlateNumber());
        orderCarModelTxt.setText(StringUtils.isEmpty(bean.getCarModel())?"暂无":bean.getCarModel());
        customerNameTxt.setText(StringUtils.isEmpty(bean.getCustomerName())?"暂无":bean.getCustomerName());
        customerPhoneTxt.setText(StringUtils.isEmpty(bean.getMobilePhone())?"暂无":bean.getMobilePhone());
        // Without permission "B008" the phone is masked. A trimmed 11-character number such as
        // "13812345678" becomes "138****5678". Other lengths are shown trimmed, and a null or
        // empty phone gives "暂无".
        if(!CheckPermission.getOperatePermission("B008")){
            String phone=bean.getMobilePhone()==null?"":bean.getMobilePhone().trim();
            if(phone.length()==11){
                customerPhoneTxt.setText(StringUtils.isEmpty(phone)?"暂无":phone.substring(0,3)+"****"+phone.substring(7));
            }else{
                customerPhoneTxt.setText(StringUtils.isEmpty(phone)?"暂无":phone);
            }
        }
    }
    /**
     * keys and values are parallel arrays, so index i pairs a label with the code, creation time,
     * reservation time or remark. A new adapter is built on each reply, and billDate is saved for
     * the confirm dialog.
     */
    private void loadBasicInfo(ReservationDetailOrderObject bean){
        List<OperateRepairOrderDetailsInfoBean> list=new ArrayList<>();
        String[] keys={"单号","开单时间","预约时间","预约备注"};
        billDate=bean.getBillDate();
        String[] values={bean.getCode(),bean.getCreateTime(),bean.getBillDate(),bean.getComment()};
        for(int i=0;i<keys.length;i++){
            OperateRepairOrderDetailsInfoBean data=new OperateRepairOrderDetailsInfoBean();
            data.setKey(keys[i]);
            data.setValue(values[i]);
            list.add(data);
        }
        infoAdapter=new OperateRepairOrderDetailsBasicInfoAdapter(R.layout.item_operate_repair_details_basic_info,list);
        basicInfoList.setAdapter(infoAdapter);
    }
    private void loadStatus(String state){
        // Hidden first so that only states "0" and "1" show the actions; an unknown code also
        // leaves the status text and icon as they were.
        bottomLayout.setVisibility(View.GONE);
        switch (state){
            case "3"://已取消
                orderStateTxt.setText("已取消");
                orderStateImg.setBackgroundResource(R.mipmap.icon_cancled);
                break;
            case "0"://待确认
                bottomLayout.setVisibility(View.VISIBLE);
                otherTxt.setText("确认");
                orderStateTxt.setText("待确认");
                orderStateImg.setBackgroundResource(R.mipmap.icon_status_wait);
                break;
            case "1"://预约中
                bottomLayout.setVisibility(View.VISIBLE);
                otherTxt.setText("延期");
                orderStateTxt.setText("预约中");
                orderStateImg.setBackgroundResource(R.mipmap.icon_status_ing);
                break;
            case "2"://已到店
                orderStateTxt.setText("已到店");
                orderStateImg.setBackgroundResource(R.mipmap.icon_status_paysuc);
                break;
        }
    }

    @Override
    public void loadFail(String msg,String type) {
        // A failure only stops the refresh, and the screen keeps its previous data.
        if(refreshLayout!=null){
            refreshLayout.onFinishFreshAndLoad();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Recreates the presenter if it is null, so the reload below has one to call.
        if(mvpPresenter==null){
            mvpPresenter=new OperatePresenter(this,this);
        }
        // Reloads on every resume, so changes made in screens opened from here show on return.
        reservationDetail(true);
    }
}
