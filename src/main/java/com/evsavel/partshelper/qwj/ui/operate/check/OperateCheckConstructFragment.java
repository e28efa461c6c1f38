/*
 * Shows the inspection sections passed in the fragment arguments as a list and turns the user's
 * selection into one of two follow-ups. One button sends the selected sections as JSON, with the
 * sheet id, to the presenter. The result arrives in loadData, which opens either a new repair
 * order prefilled from the car details or the inspection detail screen. The other button counts
 * the selected sections, asks for confirmation, then opens the construction info screen with them.
 * Both paths finish the host activity.
 */
package com.evsavel.partshelper.qwj.ui.operate.check;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.operate.repair.OperateRepairAddOrderActivity;
import com.evsavel.partshelper.bean.OperateRepairOrderCarListBean;
import com.evsavel.partshelper.bean.check.OperateCheckConstructInfo;
import com.evsavel.partshelper.bean.check.OperateCheckDetailObject;
import com.evsavel.partshelper.bean.check.OperateCheckSectionListObject;
import com.evsavel.partshelper.bean.check.OperateCheckSectionSaveObject;
import com.evsavel.partshelper.qwj.adapter.check.OperateCheckConstructAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpFragment;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.dialog.ConfirmDialog;
import com.evsavel.partshelper.qwj.interfaces.IDialogInterface;
import com.evsavel.partshelper.qwj.persenter.OperateCheckPresenter;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class OperateCheckConstructFragment extends BaseMvpFragment<OperateCheckPresenter> implements ILoadView {

    /**
     * Created with the fragment and attached to the list in onFirstUserVisible; its current item
     * list, including each item's select flag, is what both buttons read.
     */
    private OperateCheckConstructAdapter adapter = new OperateCheckConstructAdapter();

    @BindView(R.id.list)
    RecyclerView list;

    /**
     * Starts as the argument list and is replaced by the adapter's list on each button press, so
     * counts and submissions follow what the adapter currently holds.
     */
    private ArrayList<OperateCheckSectionListObject> data;
    private String id;
    /**
     * Car and customer details, read by getCarList and for the car id in both navigation paths.
     */
    private OperateCheckDetailObject detailObject;

    @Override
    protected OperateCheckPresenter createPresenter() {
        return new OperateCheckPresenter(this, getContext());
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_operate_check_construct;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        super.getBundleExtras(bundle);
        // Each key is read only when present, so a missing key leaves its field null.
        if (bundle.containsKey("data")) {
            data = bundle.getParcelableArrayList("data");
        }
        if (bundle.containsKey("id")) {
            id = bundle.getString("id");
        }
        if (bundle.containsKey("bean")) {
            detailObject = bundle.getParcelable("bean");
        }
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        // Layout manager and adapter are attached here, when the base class reports first
        // visibility, and the argument list is handed to the adapter at that point.
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        adapter.setNewData(data);
    }


    @Override
    public void loadFail(String msg, String actionFlag) {
    }

    /**
     * Callback from the presenter; only the "construct" action flag is handled and any other flag
     * is ignored. The bundle holding the sheet id is used only by the detail branch.
     */
    @Override
    public void loadData(Object object, String actionFlag) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        switch (actionFlag) {
            // 0：跳转到开单界面（带过去车辆的基本信息），否则跳转到详情
            case "construct":
                // Compared as text, so a result whose toString is "0" opens the order screen with
                // the car id and the copied car details; any other value opens the detail screen.
                if (object.toString().equals("0")) {
                    Intent detailIntent = new Intent(getActivity(), OperateRepairAddOrderActivity.class);

                    detailIntent.putExtra("id", detailObject.getCarID());
                    detailIntent.putExtra("bean", getCarList(detailObject));
                    startActivity(detailIntent);
                } else {
                    readyGo(OperateCheckDetailActivity.class, bundle);
                }
                // Runs after either branch, so this screen closes once the next one has been
                // started.
                getActivity().finish();
                break;
        }

    }

    /**
     * Copies car, customer, insurance and maintenance fields one by one into the order screen's
     * car bean; current mileage becomes the bean's mileage. Shared by loadData and the confirm
     * dialog.
     */
    private OperateRepairOrderCarListBean getCarList(OperateCheckDetailObject old) {
        OperateRepairOrderCarListBean carListBean = new OperateRepairOrderCarListBean();
        carListBean.setCardCode(old.getCardCode());
        carListBean.setCardID(old.getCardID());
        carListBean.setCarID(old.getCarID());
        carListBean.setCarModel(old.getCarModel());
        carListBean.setCustomerID(old.getCustomerID());
        carListBean.setCustomerName(old.getCustomerName());
        carListBean.setMilage(old.getCurrentMileage());
        carListBean.setBrandLogo(old.getBrandLogo());
        carListBean.setSongCarRen(old.getSongCarRen());
        carListBean.setSongCarRenPhone(old.getSongCarRenPhone());
        carListBean.setPlateNumber(old.getPlateNumber());
        carListBean.setCarTypeID(old.getCarTypeID());
        carListBean.setVIN(old.getvIN());
        carListBean.setMobilePhone(old.getMobilePhone());
        carListBean.setNLevelID(old.getnLevelID());
        carListBean.setNextCareMilage(old.getNextCareMilage());
        carListBean.setNextCareDate(old.getNextCareDate());
        carListBean.setNextAuditDate(old.getNextAuditDate());
        carListBean.setInsuranceExpireDate(old.getInsuranceExpireDate());
        carListBean.setInsuranceCompanyID(old.getInsuranceCompanyID());
        carListBean.setCompulsoryInsuranceDate(old.getCompulsoryInsuranceDate());
        carListBean.setCommercialInsuranceDate(old.getCommercialInsuranceDate());
        return carListBean;
    }

    @OnClick({R.id.txt_click1, R.id.txt_click2})
    public void onClick(View view) {
        // A second guard on top of the debouncing listener in the generated binding; a rejected
        // click does nothing.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.txt_click1:
                Map<String, Object> construct = new HashMap<>();
                construct.put("sheetId", id);
                // Selected sections become save objects and are serialized with Gson into one JSON
                // string under workingData; the literal "0" is passed to the presenter as its
                // flag.
                construct.put("workingData", new Gson().toJson(getSubmitData()));
                mvpPresenter.confirmWorking(construct, "0");
                break;
            case R.id.txt_click2:
                ArrayList<OperateCheckConstructInfo> saveObjects = new ArrayList<>();
                data = (ArrayList<OperateCheckSectionListObject>) adapter.getData();
                // Unlike getSubmitData, these records also carry the section name, a section id
                // taken from the section's own id, and an empty photo list.
                if (data.size() > 0) {
                    for (OperateCheckSectionListObject object : data) {
                        if (object.isSelect()) {
                            OperateCheckConstructInfo listObject = new OperateCheckConstructInfo();
                            listObject.setCheckedValueID(object.getId());
                            listObject.setID(object.getId());
                            listObject.setItemName(object.getSectionName());
                            listObject.setValueType(object.getValueType());
                            listObject.setSectionName(object.getSectionName());
                            listObject.setSectionID(object.getId());
                            listObject.setPhotoList("");
                            saveObjects.add(listObject);
                        }
                    }
                }
                // Example: 5 sections with 2 selected gives 2 to construct and 5 - 2 = 3 left
                // over; the dialog shows these counts even when none are selected.
                showDialog("本次将施工" + saveObjects.size() + "个项目，遗留" + (data.size() - saveObjects.size()) + "个项目", saveObjects);
                break;

        }
    }

    /**
     * Nothing is navigated until the user confirms, and the dialog title is empty. On confirm the
     * selected items, sheet id, car id and copied car info go to the construction info screen and
     * this activity finishes.
     */
    private void showDialog(String tip, ArrayList<OperateCheckConstructInfo> saveObjects) {
        new ConfirmDialog(getContext(),
                "", tip, new IDialogInterface() {
            @Override
            public void onConfirm(Object object, String flag) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", saveObjects);
                bundle.putString("sheetId", id);
                bundle.putString("carID", detailObject.getCarID());
                bundle.putSerializable("carInfo", getCarList(detailObject));
                readyGo(CheckConstructInfoActivity.class, bundle);
                getActivity().finish();
            }
        });
    }

    /**
     * Keeps only sections whose select flag is set, in adapter order. The section id fills both
     * the checked value id and the ID, and the section name becomes the item name. With nothing
     * selected the result is an empty list, which Gson serializes as [].
     */
    private ArrayList<OperateCheckSectionSaveObject> getSubmitData() {
        ArrayList<OperateCheckSectionSaveObject> list = new ArrayList<>();

        data = (ArrayList<OperateCheckSectionListObject>) adapter.getData();
        if (data.size() > 0) {
            for (OperateCheckSectionListObject object : data) {
                if (object.isSelect()) {
                    OperateCheckSectionSaveObject listObject = new OperateCheckSectionSaveObject();
                    listObject.setCheckedValueID(object.getId());
                    listObject.setID(object.getId());
                    listObject.setItemName(object.getSectionName());
                    listObject.setValueType(object.getValueType());

                    list.add(listObject);
                }
            }
        }
        return list;
    }

}
