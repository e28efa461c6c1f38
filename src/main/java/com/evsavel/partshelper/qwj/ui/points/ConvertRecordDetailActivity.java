/*
 * Loads one point-exchange order by the id passed in the launch bundle and shows its status,
 * consignee, goods, totals, order number, time and creator, with a menu to resubmit or cancel it.
 * onResume calls pointConvertDetail, and the presenter replies through loadData with "detail".
 * That branch stores detailObject and rebuilds moreTitles through loadStatus, and the title bar's
 * right button opens a bottom dialog listing those titles. Resubmitting copies the order into a
 * PointMallHomeObject and opens PointConfirmOrderActivity. Cancelling asks for confirmation, calls
 * the presenter, and reloads the detail when "cancel" comes back. detailObject stays null until
 * the first "detail" response arrives.
 */
package com.evsavel.partshelper.qwj.ui.points;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.PartsMallReceivingGoodsBean;
import com.evsavel.partshelper.bean.points.PointConvertRecordDetailObject;
import com.evsavel.partshelper.bean.points.PointGoodDetailObject;
import com.evsavel.partshelper.bean.points.PointGoodsObject;
import com.evsavel.partshelper.bean.points.PointMallHomeObject;
import com.evsavel.partshelper.qwj.adapter.points.ConvertRecordGoodAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.dialog.BottomChooselDialog;
import com.evsavel.partshelper.qwj.interfaces.IDialogInterface;
import com.evsavel.partshelper.qwj.persenter.PointsPresenter;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.views.MyMessageDialog;
import com.evsavel.partshelper.views.MyTitleBar;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 兑换记录详情
 */
public class ConvertRecordDetailActivity extends BaseMvpActivity<PointsPresenter> implements ILoadView {

    MyTitleBar titleView;
    ImageView statusImg;
    TextView statusTxt;
    TextView adressTxt;
    TextView addressPhoneTxt;
    TextView addressDetailsTxt;
    RecyclerView goodsList;
    TextView countTxt;
    TextView totalTxt;
    TextView ordersnTxt;
    TextView timeTxt;
    TextView userTxt;

    /**
     * Record id taken from the launch extras; it stays null when the key "id" is absent and is
     * sent as-is.
     */
    private String id;
    private ConvertRecordGoodAdapter adapter = new ConvertRecordGoodAdapter();
    private PointConvertRecordDetailObject detailObject;
    /**
     * Labels for the bottom dialog. The position chosen there is the switch index in shoeMore, so
     * "再次提交" must stay first and "撤销" second.
     */
    private ArrayList<String> moreTitles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_convert_record_detail);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected PointsPresenter createPresenter() {
        return new PointsPresenter(this, this);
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
        // Makes the status bar transparent with dark icons and lets the content draw beneath it.
        ImmersionBar.with(this).transparentStatusBar().fitsSystemWindows(false).keyboardEnable(false).statusBarDarkFont(true).autoDarkModeEnable(true).init();
        // Pushes the title bar down by the status bar height so it is not covered. The cast
        // requires the title bar's parent to be a LinearLayout; any other parent throws
        // ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) titleView.getLayoutParams();
        params.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleView.setLayoutParams(params);
        goodsList.setLayoutManager(new LinearLayoutManager(this));
        goodsList.setAdapter(adapter);
    }

    public void pointConvertDetail(){
        Map<String,Object> map = new HashMap<>();
        map.put("id", id);
        mvpPresenter.pointConvertDetail(map);
    }
    @Override
    public void loadData(Object object, String flag) {
        switch (flag) {
            case "detail":
                // Kept for loadStatus, shoeMore and onClick, which all read from it later.
                detailObject = (PointConvertRecordDetailObject) object;
                loadStatus();
                adressTxt.setText(detailObject.getConsignee_name());
                addressPhoneTxt.setText(detailObject.getConsignee_mobile());
                addressDetailsTxt.setText(detailObject.getConsignee_address());
                // For example, a parts count of 3 shows "共3件商品，合计", followed by the total points
                // in totalTxt.
                countTxt.setText("共" + detailObject.getParts_count() + "件商品，合计");
                totalTxt.setText(detailObject.getTotal_integral());
                ordersnTxt.setText(detailObject.getOrder_sn());
                timeTxt.setText(detailObject.getCreated_at());
                userTxt.setText(detailObject.getCreated_id());
                ArrayList<PointGoodDetailObject> goods = detailObject.getPartsList();
                adapter.setNewData(goods);
                break;
            case "again":
                ToastUtils.showShort("提交成功");
                break;
            case "cancel":
                ToastUtils.showShort("撤销成功");
                // Reloads the record so the status icon and menu reflect the cancellation.
                pointConvertDetail();
                break;
        }
    }

    private void loadStatus() {
        String state = detailObject.getStatus_txt();
        statusTxt.setText(state);
        // The status text chooses the icon. Only these three exact texts have their own icon;
        // every other text gets mall_icon_daishou.
        if (state.equals("审核中")){
            statusImg.setImageResource(R.mipmap.mall_icon_daique);
        }else if(state.equals("已关闭")){
            statusImg.setImageResource(R.mipmap.mall_icon_cancled);
        }else if(state.equals("待发货")){
            statusImg.setImageResource(R.mipmap.mall_icon_daifa);
        }else {
            statusImg.setImageResource(R.mipmap.mall_icon_daishou);
        }

        //更多
        moreTitles.clear();
        // The list is cleared first so reloads do not append duplicates. Resubmit is always
        // offered, and cancel only while the status is "审核中".
        moreTitles.add("再次提交");
        if (state.equals("审核中"))
            moreTitles.add("撤销");
    }

    @Override
    public void loadFail(String flag, String result) {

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
            public void onClick(View v) {
                shoeMore();
            }
        });
    }

    public void shoeMore() {
        // The dialog reports the chosen position as an Integer in object; 0 and 1 follow the order
        // of moreTitles.
        new BottomChooselDialog(this, moreTitles, new IDialogInterface() {
            @Override
            public void onConfirm(Object object, String flag) {
                Map<String, Object> map = new HashMap<>();
                // The id-only map is used only by the cancel branch.
                map.put("id", detailObject.getId());
                switch ((Integer) object) {
                    case 0:
                        //再次提交
                        PointMallHomeObject homeObject=new PointMallHomeObject();
                        homeObject.setCustomer(detailObject.getCustomer());
                        ArrayList<PointGoodsObject>data=new ArrayList<>();
                        // Copies each ordered part into a goods entry: id, name, picture as a
                        // string, points, quantity and exchange limit.
                        for (PointGoodDetailObject pointGoodDetailObject : detailObject.getPartsList()) {
                            PointGoodsObject home=new PointGoodsObject();
                            home.setId(pointGoodDetailObject.getParts_id());
                            home.setName(pointGoodDetailObject.getParts_name());
                            home.setMain_pic(pointGoodDetailObject.getParts_pic().toString());
                            home.setIntegral(pointGoodDetailObject.getParts_integral());
                            home.setCount(pointGoodDetailObject.getCount());
                            home.setExchange_restrictions(pointGoodDetailObject.getExchange_restrictions());
                            data.add(home);
                        }
                        homeObject.setParts(data);

                        //replace address
                        PartsMallReceivingGoodsBean.ItemsBean addressItem=new PartsMallReceivingGoodsBean.ItemsBean();
                        // Carries the order's consignee into a receiving-address bean; DAddress is
                        // set to an empty string rather than left unset.
                        addressItem.setName(detailObject.getConsignee_name());
                        addressItem.setMobilePhone(detailObject.getConsignee_mobile());
                        addressItem.setAddress(detailObject.getConsignee_address());
                        addressItem.setDAddress("");
                        homeObject.setAddress(addressItem);


                        Bundle bundle = new Bundle();
                        // The whole prefilled order travels to the confirm screen as a
                        // Serializable under key "data".
                        bundle.putSerializable("data", homeObject);
                        readyGo(PointConfirmOrderActivity.class, bundle);
                        break;
                    case 1:
                        showRemindDialog(map);
                        break;

                }
            }
        });
    }

    /**
     * The confirmation cannot be dismissed by back or an outside tap. Only "确认" sends
     * pointConvertCancel, whose success arrives in loadData as "cancel".
     */
    public void showRemindDialog(Map map) {
        final MyMessageDialog dialog = new MyMessageDialog(this);
        dialog.setTitle("提示");
        dialog.setMessage("是否确认撤销");
        dialog.setYesOnclickListener("确认", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                dialog.dismiss();
                mvpPresenter.pointConvertCancel(map);
            }
        });
        dialog.setNoOnclickListener("取消", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                dialog.dismiss();
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    public void onClick(View view) {
        // Drops a repeated tap flagged by NoDoubleClickUtils. Copying the order number does
        // nothing until the detail has loaded.
        if (NoDoubleClickUtils.isDoubleClick()) return;
        switch (view.getId()) {
            case R.id.txt_copy:
                if (detailObject == null) break;
                CommonUtils.copyMsg(this, detailObject.getOrder_sn());
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from the confirm screen shows the record's current
        // status.
        if (mvpPresenter == null) mvpPresenter = new PointsPresenter(this, this);
        pointConvertDetail();
    }
}
