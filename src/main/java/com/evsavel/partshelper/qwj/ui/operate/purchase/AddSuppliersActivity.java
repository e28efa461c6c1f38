/*
 * Form for creating a supplier. The user either types the details and picks a region in
 * AddressDialog, or picks a cloud supplier (request code 7), which fills in and locks the name,
 * region, address and mobile fields and records its id. On confirm, the name is checked, every
 * field is collected into a string map and sent through the presenter. A successful "add" answer
 * shows a toast and closes the screen. addressIds and cloudSuppliersId carry the region and cloud
 * choice from the pickers to affirm.
 */
package com.evsavel.partshelper.qwj.ui.operate.purchase;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.CloudSupplierObject;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.persenter.OperatePresenter;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.AddressDialog;
import com.evsavel.partshelper.views.MyTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 新增供应商
 */
public class AddSuppliersActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {
    @BindView(R.id.view_title)
    MyTitleBar titleView;
    @BindView(R.id.edt_name)
    EditText nameEdt;
    @BindView(R.id.view_check)
    CheckBox checkView;
    @BindView(R.id.view_check_share)
    CheckBox checkShareView;
    @BindView(R.id.txt_area)
    TextView areaTxt;
    @BindView(R.id.edt_address)
    EditText addressEdt;
    @BindView(R.id.edt_contact)
    EditText contactEdt;
    @BindView(R.id.edt_tel)
    EditText telEdt;
    @BindView(R.id.edt_moblie)
    EditText moblieEdt;
    @BindView(R.id.edt_email)
    EditText emailEdt;
    @BindView(R.id.edt_bank)
    EditText bankEdt;
    @BindView(R.id.edt_cardno)
    EditText cardnoEdt;
    @BindView(R.id.edt_business)
    EditText businessEdt;
    @BindView(R.id.edt_remarks)
    EditText remarksEdt;

    /**
     * Holds province, city and district ids in that order; affirm reads indexes 0, 1 and 2
     * whenever the list is not empty.
     */
    private ArrayList<String> addressIds = new ArrayList<>();
    /**
     * Stays "" until a cloud supplier is picked. After that, the area dialog is blocked and the id
     * is sent as erpSupplierID.
     */
    private String cloudSuppliersId = "";

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_suppliers);

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        hideView();
    }

    private void hideView() {
        // The share checkbox is shown only for a super shop, and affirm sends isChain only while
        // it is visible.
        if (CommonUtils.isSuperShop()) {
            checkShareView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void loadData(Object object, String tag) {
        switch (tag) {
            case "add":
                ToastUtils.showShort("新增成功");
                finish();
                break;
        }
    }

    @OnClick({R.id.txt_choose, R.id.txt_area, R.id.txt_affirm})
    public void onClick(View view) {
        // Repeated taps are dropped here as well as by the binding's debouncing listener.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.txt_choose:
                // The picker's reply is matched in onActivityResult, which requires both the
                // request code and the result code to be 7.
                readyGoForResult(ChooseCloudSupplersActivity.class, 7);
                break;
            case R.id.txt_area:
                if (!StringUtils.isEmpty(cloudSuppliersId)) {//选择了云供应商，则不能修改
                    return;
                }
                AddressDialog addressDialog = new AddressDialog(AddSuppliersActivity.this);
                addressDialog.setAreaInfo(new AddressDialog.AreaInfo() {
                    @Override
                    public void info(String name, String id) {
                        areaTxt.setText(name);
                        // An empty id updates only the shown name and keeps the previous
                        // addressIds.
                        if (!StringUtils.isEmpty(id)) {
                            addressIds = CommonUtils.stringToList(id, ",");
                        }
                    }
                });
                addressDialog.showPopWindow();
                break;
            case R.id.txt_affirm:
                affirm();
                break;
        }
    }

    private void affirm() {
        String name = nameEdt.getText().toString();
        // The name is the only required field; everything else is sent even when empty.
        if (StringUtils.isEmpty(name)) {
            ToastUtils.showShort("请输入供应商名称");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("supplierName", name);
        if (addressIds.size() > 0) {
            // Each region id is cut to at most six characters by getSixLength before sending.
            params.put("province", getSixLength(addressIds.get(0)));
            params.put("city", getSixLength(addressIds.get(1)));
            params.put("area", getSixLength(addressIds.get(2)));
        }
        params.put("address", addressEdt.getText().toString());
        params.put("contactor", contactEdt.getText().toString());
        params.put("mobilePhone", telEdt.getText().toString());
        params.put("telePhone", moblieEdt.getText().toString());
        params.put("fax", emailEdt.getText().toString());
        params.put("bankName", bankEdt.getText().toString());
        params.put("bankCode", cardnoEdt.getText().toString());
        params.put("bizScope", businessEdt.getText().toString());
        params.put("comment", remarksEdt.getText().toString());
        params.put("erpSupplierID", cloudSuppliersId);
        // Checkbox-style values are sent as "on" or "false", and isDeleted is always "on".
        params.put("isDeleted", "on");
        params.put("supplierType", checkView.isChecked() ? "on" : "false");
        if (checkShareView.getVisibility() == View.VISIBLE) {
            params.put("isChain", checkShareView.isChecked() ? "on" : "false");
        }
        mvpPresenter.addSuppliers(params);
    }

    public void isSameName(String name, String id, String isNew) {
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        nameEdt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String name = nameEdt.getText().toString();
                    isSameName(name, "", "1");
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request or result code, such as a cancelled picker, leaves the form unchanged.
        if (requestCode == 7 && resultCode == 7) {
            CloudSupplierObject.CloudSuppliersItemObject object = (CloudSupplierObject.CloudSuppliersItemObject) data.getSerializableExtra("data");
            addressIds = new ArrayList<>();
            addressIds.add(object.getProvince());
            addressIds.add(object.getCity());
            addressIds.add(object.getDistrict());
            // Fields filled from the cloud supplier are made unfocusable and greyed, so they
            // cannot be edited after the choice.
            nameEdt.setFocusable(false);
            nameEdt.setText(object.getName());
            nameEdt.setTextColor(getResources().getColor(R.color.black999));
            areaTxt.setFocusable(false);
            areaTxt.setText(object.getProvince_name() + "  " + object.getCity_name() + "  " + object.getDistrict_name());
            areaTxt.setTextColor(getResources().getColor(R.color.black999));
            addressEdt.setFocusable(false);
            addressEdt.setText(object.getAddress());
            addressEdt.setTextColor(getResources().getColor(R.color.black999));
            moblieEdt.setFocusable(false);
            moblieEdt.setText(object.getContact_mobile());
            moblieEdt.setTextColor(getResources().getColor(R.color.black999));
            cloudSuppliersId = object.getId();
        }
    }

    /**
     * Returns "" for an empty value and keeps the first six characters otherwise: "123456789"
     * becomes "123456", while "1234" is returned as is.
     */
    public String getSixLength(String area) {
        if (StringUtils.isEmpty(area)) {
            return "";
        }
        if (area.length() > 6) {
            return area.substring(0, 6);
        } else {
            return area;
        }
    }

    @Override
    public void loadFail(String tag, String msg) {
    }
}
