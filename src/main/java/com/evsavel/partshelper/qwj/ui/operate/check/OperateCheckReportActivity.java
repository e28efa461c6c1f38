/*
 * Shows the detail of a check-sheet report: a car header, shop and contact info, and three lists
 * of checked items grouped as urgent, warning and good, each with a count. initData sets up the
 * lists, shows or hides the send bar according to the "isShow" extra, and requests
 * checkSheetReportDetail for the id. The "detail" result arrives in loadData, which fills the
 * header. It then turns the result's getUltimateOutcome map into three section lists through
 * getReportObject and getSectionList. The send button opens OperateCheckPushReportActivity for the
 * same id.
 */
package com.evsavel.partshelper.qwj.ui.operate.check;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.check.OperateCheckNewReportObject;
import com.evsavel.partshelper.bean.check.OperateCheckReportObject;
import com.evsavel.partshelper.bean.check.OperateCheckReportSectionObject;
import com.evsavel.partshelper.qwj.adapter.check.OperateCheckReportAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.persenter.OperateCheckPresenter;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.BorderTextView;
import com.evsavel.partshelper.views.MyTitleBar;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

public class OperateCheckReportActivity extends BaseMvpActivity<OperateCheckPresenter> implements ILoadView {
    @BindView(R.id.title_view)
    MyTitleBar titleView;
    @BindView(R.id.img_car)
    ImageView carImg;
    @BindView(R.id.txt_car_number)
    TextView carNumberTxt;
    @BindView(R.id.txt_car_model)
    TextView carInfoTxt;
    @BindView(R.id.txt_car_km)
    BorderTextView carKmTxt;
    @BindView(R.id.txt_store_name)
    TextView storeNameTxt;
    @BindView(R.id.txt_store_tel)
    TextView storeTelTxt;
    @BindView(R.id.txt_urgent)
    TextView urgentTxt;
    @BindView(R.id.txt_deeply)
    TextView deeplyTxt;
    @BindView(R.id.txt_good)
    TextView goodTxt;
    @BindView(R.id.txt_urgent_count)
    TextView urgentCountTxt;
    @BindView(R.id.txt_warning_count)
    TextView warningCountTxt;
    @BindView(R.id.txt_fine_count)
    TextView fineCountTxt;
    @BindView(R.id.list_urgent)
    RecyclerView urgentList;
    @BindView(R.id.list_warning)
    RecyclerView warningList;
    @BindView(R.id.list_fine)
    RecyclerView fineList;
    @BindView(R.id.img_urgent)
    ImageView urgentImg;
    @BindView(R.id.img_warning)
    ImageView warningImg;
    @BindView(R.id.img_fine)
    ImageView fineImg;
    @BindView(R.id.layout_send)
    LinearLayout sendLayout;
    private String id;
    private OperateCheckReportAdapter urgentAdapter=new OperateCheckReportAdapter();
    private OperateCheckReportAdapter warningAdapter=new OperateCheckReportAdapter();
    private OperateCheckReportAdapter fineAdapter=new OperateCheckReportAdapter();
    /**
     * Defaults to true, so the send bar shows unless the caller passes "isShow" as false.
     */
    private boolean isShowSend=true;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_check_report);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperateCheckPresenter createPresenter() {
        return new OperateCheckPresenter(this,this);
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        super.getBundleExtras(bundle);
        if(bundle.containsKey("id")){
            id=bundle.getString("id");
        }
        if(bundle.containsKey("isShow")){
            isShowSend=bundle.getBoolean("isShow");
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
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleView.getLayoutParams();
        // The title bar is moved below the transparent status bar by the status bar height.
        layoutParams.topMargin= ImmersionBar.getStatusBarHeight(this);
        titleView.setLayoutParams(layoutParams);
        urgentList.setLayoutManager(new LinearLayoutManager(this));
        urgentList.setAdapter(urgentAdapter);
        warningList.setLayoutManager(new LinearLayoutManager(this));
        warningList.setAdapter(warningAdapter);
        fineList.setLayoutManager(new LinearLayoutManager(this));
        fineList.setAdapter(fineAdapter);
        if(isShowSend){
            sendLayout.setVisibility(View.VISIBLE);
        }else{
            sendLayout.setVisibility(View.GONE);
        }
        checkDetail();
    }

    private void checkDetail() {
        Map<String,Object> map=new HashMap<>();
        map.put("id",id);
        mvpPresenter.checkSheetReportDetail(map);
    }

    @Override
    protected void setListener() {
        titleView.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void loadData(Object data, String type) {
        switch (type){
            case "detail":
                OperateCheckReportObject object=(OperateCheckReportObject) data;
                CommonUtils.loadCheckCarImg(this,object.getBrandLogo(),carImg);
                carNumberTxt.setText(object.getLicensePlateNumber());
                carInfoTxt.setText(object.getCarModel());
                // The mileage chip is hidden when mileage is empty; otherwise "km" is appended,
                // e.g. "12000" becomes "12000km".
                if(StringUtils.isEmpty(object.getCurrentMileage())){
                    carKmTxt.setVisibility(View.GONE);
                }else{
                    carKmTxt.setVisibility(View.VISIBLE);
                    carKmTxt.setText(object.getCurrentMileage()+"km");
                }
                storeNameTxt.setText(object.getShopName());
                // Customer name and phone are shown together, separated by " | ".
                storeTelTxt.setText(object.getCustName()+" | "+object.getPhone());
                OperateCheckNewReportObject reportObject=getReportObject(object);
                ArrayList<OperateCheckNewReportObject.SectionObject> urgent = reportObject.getUrgent();
                ArrayList<OperateCheckNewReportObject.SectionObject> warning = reportObject.getWarning();
                ArrayList<OperateCheckNewReportObject.SectionObject> goods = reportObject.getGoods();
                // The grouped report is logged as JSON under the tag "qwj".
                Log.i("qwj",new Gson().toJson(reportObject));
                // The badge shows the bare count, and the section header adds the unit "项"; for
                // example, 3 urgent items give "3" and "3项".
                urgentTxt.setText(urgent.size()+"");
                urgentCountTxt.setText(urgent.size()+"项");
                deeplyTxt.setText(warning.size()+"");
                warningCountTxt.setText(warning.size()+"项");
                goodTxt.setText(goods.size()+"");
                fineCountTxt.setText(goods.size()+"项");
                urgentAdapter.setNewData(urgent);
                warningAdapter.setNewData(warning);
                fineAdapter.setNewData(goods);
                break;
        }
    }

    /**
     * Each group starts with an empty list, so the size() calls in loadData never meet null when
     * the outcome lacks a key. A matching key replaces the empty list with its parsed sections,
     * and keys other than "1", "2" and "3" are ignored.
     */
    private OperateCheckNewReportObject getReportObject(OperateCheckReportObject object) {
        OperateCheckNewReportObject reportObject=new OperateCheckNewReportObject();
        ArrayList<OperateCheckNewReportObject.SectionObject> urgent = new ArrayList<>();
        reportObject.setUrgent(urgent);
        ArrayList<OperateCheckNewReportObject.SectionObject> goods = new ArrayList<>();
        reportObject.setGoods(goods);
        ArrayList<OperateCheckNewReportObject.SectionObject> warning = new ArrayList<>();
        reportObject.setWarning(warning);
        for (Map.Entry<String,Object> map:object.getUltimateOutcome().entrySet()){
            String key = map.getKey();
            if(key.equals("2")){ //重点关注
                reportObject.setWarning(getSectionList(map));
            }else if(key.equals("1")){ //状态良好
                reportObject.setGoods(getSectionList(map));
            }else if(key.equals("3")){  //急需处理
                reportObject.setUrgent(getSectionList(map));
            }
        }
        return reportObject;
    }

    private ArrayList<OperateCheckNewReportObject.SectionObject> getSectionList(Map.Entry<String,Object> map) {
        ArrayList<OperateCheckNewReportObject.SectionObject> sectionObjects = new ArrayList<>();
        // The outcome value must be a list of maps, each map from a section title to a list of
        // OperateCheckReportSectionObject; the casts are unchecked, so another structure fails at
        // runtime here or in the loop.
        ArrayList<Map<String,Object>> lists=(ArrayList<Map<String,Object>>) map.getValue();
        for (Map<String,Object> list:lists){
            // Every title entry in every map becomes one SectionObject, so sections from all the
            // maps are flattened into one list in iteration order.
            for (Map.Entry<String,Object> values:list.entrySet()){
                OperateCheckNewReportObject.SectionObject sectionObject=new OperateCheckNewReportObject.SectionObject();
                sectionObject.setTitle(values.getKey());
                String value = "";
                ArrayList<OperateCheckReportSectionObject> head=(ArrayList<OperateCheckReportSectionObject>) values.getValue();
                ArrayList<String> types=new ArrayList<>();
                if(head.size()>0){
                    for (OperateCheckReportSectionObject sectionHead:head){
                        String valueType = sectionHead.getValueType();
                        types.add(valueType);
                    }
                }
                // The section takes the most severe item type: "3" beats "2", which beats "1". For
                // example, types ["1","3","2"] give "3", ["1","1"] gives "1", and no items or none
                // of these values give "".
                if(types.size()==0){
                    value="";
                }else{
                    if(types.contains("3")){
                        value="3";
                    }else if(types.contains("2")){
                        value="2";
                    }else if(types.contains("1")){
                        value="1";
                    }else{
                        value="";
                    }
                }
                // The section keeps the same item list it was graded from.
                sectionObject.setSectionObject((ArrayList<OperateCheckReportSectionObject>) values.getValue());
                sectionObject.setValueType(value);
                sectionObjects.add(sectionObject);
            }
        }
        // The parsed sections are logged as JSON under the tag "qwj".
        Log.i("qwj",new Gson().toJson(sectionObjects));
        return sectionObjects;
    }

    @Override
    public void loadFail(String msg, String type) {
    }

    @OnClick({R.id.txt_send,R.id.img_store_tel})
    public void onClick(View view){
        if(NoDoubleClickUtils.isDoubleClick()){
            return;
        }
        switch (view.getId()){
            case R.id.txt_send:
                Bundle bundle=new Bundle();
                bundle.putString("id",id);
                // Only the id is passed, so the push screen gets no "type" or "url" extra and
                // takes its empty-type path when pushing.
                readyGo(OperateCheckPushReportActivity.class,bundle);
                break;
            case R.id.img_store_tel:
                break;
        }
    }
}
