/*
 * Creates a new project, or edits an existing one when a "detail" object arrives in the extras.
 * initData starts one of two flows: add mode asks the presenter for car types to build the price
 * rows, and edit mode fills every field from the detail object. Presenter replies come back
 * through loadData(Object, String), keyed by loadType: "car", "classify", "bustype", "exist",
 * "add" and "change". The classification and business-type lists are fetched on the first tap,
 * then cached and shown in a BottomWheelView whose OK choice updates the matching id and position.
 * affirm validates the form and sends one parameter map to addProject or changeProject, while
 * choosing an existing project through OperateChooseProjectActivity pre-fills the name, code and
 * cloud id.
 */
package com.evsavel.partshelper.qwj.ui.operate.goods;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateProjectListBean;
import com.evsavel.partshelper.bean.OperateRepairOrderBusinessTypeBean;
import com.evsavel.partshelper.bean.operate.ProjectClassifyObject;
import com.evsavel.partshelper.bean.operate.ProjectManageDetailObject;
import com.evsavel.partshelper.bean.operate.ProjectPriceObject;
import com.evsavel.partshelper.qwj.adapter.operate.ProjectAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.persenter.OperatePresenter;
import com.evsavel.partshelper.qwj.rx.Notice;
import com.evsavel.partshelper.qwj.rx.NoticeCode;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.ShareUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.BottomWheelView;
import com.evsavel.partshelper.views.MyTitleBar;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 运营中心新增项目
 */
public class AddProjectActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {
    MyTitleBar titleView;// 标题
    TextView nameTxt;// 项目名称
    TextView codeTxt;// 项目编码
    EditText nameEdt;// 输入项目名称
    EditText codeEdt;// 输入项目编码
    CheckBox checkView;// 连锁项目
    TextView classifyTxt;// 项目分类
    TextView bustypeTxt;// 业务类型
    EditText numberEdt;// 项目序号
    CheckBox checkPriceView;// 统一定价
    Switch switchView;// 默认洗车项目
    RecyclerView list;
    EditText explainEdt;// 填写说明
    /**
     * Null means add mode. When set from the extras it switches the screen to edit mode and drives
     * the locking of chain (isSky) projects.
     */
    private ProjectManageDetailObject detailObject = null;
    /**
     * When set, the "add" reply copies this car type's price row into the item it posts.
     */
    private String carTypeId;// 车型id
    private List<OperateRepairOrderBusinessTypeBean> bustypes;
    private ArrayList<ProjectClassifyObject> classifyObjects;// 项目分类
    private ArrayList<String> classifys, types;// 具体分类
    private ProjectAdapter adapter = new ProjectAdapter();
    /**
     * Current wheel selections. They are passed back to the picker as its start position and used
     * to index the cached bean lists.
     */
    private int classifyPos = 0, typePos = 0;
    /**
     * className holds the category name of a chosen existing project, so the classification list
     * can be matched to it once loaded.
     */
    private String cloudId = "", bustypeId = "", classifyId = "", className = "";
    /**
     * Set only when the list actually arrives, so failed requests are retried on the next tap.
     */
    private boolean isClassifySuccess = false, isBustype = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_project);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 连锁项目监听
        checkView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The unified-pricing box shows only while chain is checked and the shop is a
                // super shop with both F005 and F004. Unchecking chain always hides it.
                if (isChecked && ShareUtils.getSuperShop() && CheckPermission.getOperatePermission("F005")
                        && CheckPermission.getOperatePermission("F004")) {
                    checkPriceView.setVisibility(View.VISIBLE);
                } else {
                    checkPriceView.setVisibility(View.GONE);
                }
            }
        });

        // 输入项目名称
        nameEdt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // Runs when the field loses focus; type "1" checks only the name and sends an
                    // empty code.
                    isSameName(nameEdt.getText().toString(), "", "1");
                }
            }
        });

        // 输入项目编码
        codeEdt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // Type "2" checks only the code and sends an empty name.
                    isSameName("", codeEdt.getText().toString(), "2");
                }
            }
        });
    }

    @Override
    protected void initData() {
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        hideView();
        if (detailObject == null) {
            // Only add mode asks for car types; the reply ("car") becomes one price row per car
            // type.
            mvpPresenter.projectCarType();
        } else {
            titleView.setTitle("编辑项目");
            loadData();
        }
    }

    // 判断当前权限显示隐藏控件
    private void hideView() {
        // Without super shop and F004 the chain box stays hidden. When editing a chain project in
        // that case, name and code are also locked.
        if (ShareUtils.getSuperShop() && CheckPermission.getOperatePermission("F004")) {
            checkView.setVisibility(View.VISIBLE);
        } else {
            if (detailObject != null) {
                if (detailObject.isSky()) {
                    nameEdt.setEnabled(false);
                    codeEdt.setEnabled(false);
                }
            }
        }
        // Unified pricing needs F005 and F004 together on a super shop.
        if (ShareUtils.getSuperShop() && CheckPermission.getOperatePermission("F005")) {
            if (CheckPermission.getOperatePermission("F004")) {
                checkPriceView.setVisibility(View.VISIBLE);
            }
        }
    }

    // 页面编辑时回显数据
    private void loadData() {
        nameTxt.setText(detailObject.getCloudName());
        codeTxt.setText(detailObject.getCloudCode());
        // Kept so the change request still refers to the same cloud project.
        cloudId = detailObject.getCloudID();

        nameEdt.setText(detailObject.getItemName());
        codeEdt.setText(detailObject.getItemCode());
        checkView.setChecked(detailObject.isSky());

        classifyId = detailObject.getCategoryID();
        classifyTxt.setText(detailObject.getCategorysName());

        bustypeId = detailObject.getBizTagID();
        bustypeTxt.setText(detailObject.getBizTag());

        numberEdt.setText(detailObject.getSortID());
        checkPriceView.setChecked(detailObject.isUnifiedPricing());
        switchView.setChecked(detailObject.isWashDefault());

        // In edit mode the saved price rows fill the list, because projectCarType is never called.
        adapter.setNewData(detailObject.getPrice());
        explainEdt.setText(detailObject.getComment());
    }

    @Override
    protected boolean isBindRxBusHere() {
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Both keys are optional; without "detail" the screen stays in add mode.
        if (extras.containsKey("detail")) {
            detailObject = (ProjectManageDetailObject) extras.getSerializable("detail");
        }
        if (extras.containsKey("carTypeId")) {
            carTypeId = extras.getString("carTypeId");
        }
    }

    @Override
    public void loadData(Object newsItems, String loadType) {
        switch (loadType) {
            // 新增成功
            case "add":
                // Builds the list item for the project just added, using the reply's string form
                // as its id. Discount fields and amount start at "0".
                OperateProjectListBean.ItemsBean bean = new OperateProjectListBean.ItemsBean();
                bean.setId(newsItems.toString());
                bean.setItemName(nameEdt.getText().toString());
                bean.setItemCode(codeEdt.getText().toString());
                bean.setAmount("0");
                bean.setDiscountNumber("0");
                bean.setDiscountPrice("0");

                if (!StringUtils.isEmpty(carTypeId)) {
                    List<ProjectPriceObject> list = adapter.getData();
                    for (ProjectPriceObject object : list) {
                        // If several rows match, the last one wins. The amount is hours times unit
                        // price in BigDecimal, for example "1.5" × "80" gives "120.0".
                        if (carTypeId.equals(object.getCarTypeID())) {
                            bean.setWorkHours(object.getWorkHours());
                            bean.setUnitPrice(object.getUnitPrice());
                            bean.setAmount(new BigDecimal(bean.getWorkHours())
                                    .multiply(new BigDecimal(bean.getUnitPrice())) + "");
                        }
                    }
                } else {
                    // With no car type, hours and unit price are "0" and the amount keeps its "0".
                    bean.setWorkHours("0");
                    bean.setUnitPrice("0");
                }
                // With no break after this, execution runs on into the "change" case, so the
                // screen closes after posting.
                post(new Notice(NoticeCode.OPERATE_ADD_PROJECT, bean));

            case "change":// 修改项目
                finish();
                break;
            // 获取项目分类成功
            case "classify":
                // Flagged first so later taps reuse the cached names instead of requesting again.
                isClassifySuccess = true;
                classifyObjects = (ArrayList<ProjectClassifyObject>) newsItems;
                classifys = new ArrayList<>();
                for (int i = 0; i < classifyObjects.size(); i++) {
                    classifys.add(classifyObjects.get(i).getName());
                    // A name kept from a chosen project preselects its entry, setting the text, id
                    // and wheel position.
                    if (!StringUtils.isEmpty(className) && className.equals(classifyObjects.get(i).getName())) {
                        classifyTxt.setText(className);
                        classifyId = classifyObjects.get(i).getId();
                        classifyPos = i;
                    }
                }
                // The picker opens by itself only when there is no name to match. After choosing a
                // project, the list is loaded without showing it.
                if (StringUtils.isEmpty(className)) {
                    showDialog(classifyTxt, classifys, "classify", classifyPos);
                }
                break;
            // 获取车型信息成功
            case "car":
                ArrayList<ProjectPriceObject> lists = (ArrayList<ProjectPriceObject>) newsItems;
                for (ProjectPriceObject object : lists) {
                    // Copies the server id into carTypeID, the field that affirm and the "add"
                    // reply read.
                    object.setCarTypeID(object.getId());
                }
                adapter.setNewData(lists);
                break;
            // 项目是否存在
            case "exist":
                String state = (String) newsItems;
                // 项目名称存在
                if (state.equals("1") || state.equals("3")) {
                    ToastUtils.showShort("项目名称已存在");
                    nameEdt.setText("");
                }
                // 项目编码存在
                if (state.equals("2")) {
                    ToastUtils.showShort("项目编码已存在");
                    codeEdt.setText("");
                }
                break;
            case "bustype":// 组织业务类型列表
                isBustype = true;
                bustypes = (List<OperateRepairOrderBusinessTypeBean>) newsItems;
                types = new ArrayList<>();
                // Names are added in bustypes order, so the picker's position maps straight back
                // to the bean.
                for (int i = 0; i < bustypes.size(); i++) {
                    types.add(bustypes.get(i).getName());
                }
                showDialog(bustypeTxt, types, "type", typePos);
                break;
        }
    }

    /**
     * Any clickType other than "classify" is treated as business type. The OK callback stores both
     * the position and the id taken from the cached bean list at that position.
     */
    private void showDialog(TextView textView, ArrayList<String> lists, final String clickType, int pos) {
        BottomWheelView mBottomWheelView = new BottomWheelView(this, textView, null, lists, pos);
        mBottomWheelView.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
            @Override
            public void ok(String item, int position) {
                if (clickType.equals("classify")) {
                    classifyPos = position;
                    classifyId = classifyObjects.get(classifyPos).getId();
                } else {
                    typePos = position;
                    bustypeId = bustypes.get(typePos).getId();
                }
            }
        });
    }

    //点击事件
    public void onClick(View v) {
        // Taps inside the double-click window are dropped.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.txt_choose_name:// 选择项目名称
                // Both choose buttons open the same chooser with request code 0. Its result is
                // read in onActivityResult by result code 120.
                readyGoForResult(OperateChooseProjectActivity.class, 0);
                break;
            case R.id.txt_choose_code:// 选择项目编码
                readyGoForResult(OperateChooseProjectActivity.class, 0);
                break;
            case R.id.txt_classify:// 选择项目分类
                // When editing a chain project, the category is locked unless the user has super
                // shop and F004, the same rule as the name and code.
                if (detailObject != null) {
                    if (detailObject.isSky()) {
                        if (!ShareUtils.getSuperShop() || !CheckPermission.getOperatePermission("F004")) {
                            return;
                        }
                    }
                }
                // The first tap only sends the request; the "classify" reply opens the picker.
                if (!isClassifySuccess) {
                    mvpPresenter.projectClassify();
                } else {
                    showDialog(classifyTxt, classifys, "classify", classifyPos);
                }
                break;
            case R.id.txt_bustype:// 选择业务类型
                // Same lazy load as classification, but the "bustype" reply always opens the
                // picker.
                if (!isBustype) {
                    mvpPresenter.queryOperateRepairOrderBusinessType();
                } else {
                    showDialog(bustypeTxt, types, "type", typePos);
                }
                break;
            case R.id.txt_affirm:// 确认事件
                affirm();
                break;
        }
    }

    // 确认请求数据
    private void affirm() {
        // Checks run in order: name, code, classification, business type, sequence number. The
        // first empty one shows a toast and stops the save.
        String name = nameEdt.getText().toString();
        if (StringUtils.isEmpty(name)) {
            ToastUtils.showShort("请输入项目名称");
            return;
        }
        String code = codeEdt.getText().toString();
        if (StringUtils.isEmpty(code)) {
            ToastUtils.showShort("请输入项目编码");
            return;
        }
        if (StringUtils.isEmpty(classifyTxt.getText().toString())) {
            ToastUtils.showShort("请选择项目分类");
            return;
        }
        if (StringUtils.isEmpty(bustypeTxt.getText().toString())) {
            ToastUtils.showShort("请选择业务类型");
            return;
        }
        String number = numberEdt.getText().toString();
        if (StringUtils.isEmpty(number)) {
            ToastUtils.showShort("请输入项目序号");
            return;
        }

        // 判断项目价格是否输入
        if (!adapter.getData().isEmpty()) {
            List<ProjectPriceObject> list = adapter.getData();
            for (ProjectPriceObject object : list) {
                if (object.getUnitPrice().equals("")) {
                    showTextDialog("请输入" + object.getName() + "工时单价");
                    return;
                }
                if (object.getWorkHours().equals("")) {
                    showTextDialog("请输入" + object.getName() + "所需工时");
                    return;
                }
            }
        }

        Map<String, Object> params = new HashMap<>();
        params.put("cloudID", !StringUtils.isEmpty(cloudId) ? cloudId : "");
        params.put("cloudCode", codeTxt.getText().toString());
        params.put("cloudName", nameTxt.getText().toString());
        params.put("itemName", name);
        params.put("itemCode", code);
        params.put("categoryID", classifyId);
        params.put("bizTagID", bustypeId);
        // isChain and isUnifiedPricing are sent only when their boxes are visible, so users
        // lacking the permissions never send them.
        if (checkView.getVisibility() == View.VISIBLE) {
            params.put("isChain", checkView.isChecked());
        }
        params.put("sortID", number);
        if (checkPriceView.getVisibility() == View.VISIBLE) {
            params.put("isUnifiedPricing", checkPriceView.isChecked());
        }
        params.put("isWashDefault", switchView.isChecked());
        List<ProjectPriceObject> list = adapter.getData();
        // Each row is reduced to car type id, hours and unit price, and the rows go out as one
        // JSON string under itemPrices.
        ArrayList<ProjectClassifyObject> prices = new ArrayList<>();
        for (ProjectPriceObject object : list) {
            ProjectClassifyObject classifyObject = new ProjectClassifyObject();
            classifyObject.setCarTypeID(object.getCarTypeID());
            classifyObject.setWorkHours(object.getWorkHours());
            classifyObject.setUnitPrice(object.getUnitPrice());
            prices.add(classifyObject);
        }
        params.put("itemPrices", new Gson().toJson(prices));
        params.put("comment", explainEdt.getText().toString());

        // Add mode calls addProject, and edit mode adds the id and calls changeProject. The
        // replies arrive as "add" and "change".
        if (detailObject == null) {
            mvpPresenter.addProject(params);
        } else {
            params.put("id", detailObject.getID());
            mvpPresenter.changeProject(params);
        }
    }

    /**
     * 判断项目是否存在
     *
     * @param name 项目名称
     * @param code 项目编码
     * @param type 1：名称 2：编码 3：名称和编码
     */
    public void isSameName(String name, String code, String type) {
        // For a chain project the user may not edit, the check is skipped, just as the name and
        // code fields are disabled.
        if (detailObject != null) {
            if (detailObject.isSky()) {
                if (!ShareUtils.getSuperShop() || !CheckPermission.getOperatePermission("F004")) {
                    return;
                }
            }
        }
        Map<String, Object> paramsSame = new HashMap<>();
        if (detailObject != null) {
            // In edit mode the project's own id is sent along with the check.
            paramsSame.put("id", detailObject.getID());
        }
        paramsSame.put("type", type);
        paramsSame.put("itemCode", code);
        paramsSame.put("itemName", name);
        // The type is passed to the presenter as well, and the answer comes back as loadType
        // "exist".
        mvpPresenter.projectIsExist(paramsSame, type);
    }

    /**
     * Failures are ignored here. isClassifySuccess and isBustype stay false, so the next tap
     * requests again.
     */
    @Override
    public void loadFail(String code, String msg) {

    }

    // 改变项目名称/编码页面传递值
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 120 is handled, whatever the request code was.
        if (resultCode == 120) {
            ProjectManageDetailObject detail = (ProjectManageDetailObject) data.getSerializableExtra("detail");
            nameEdt.setText(detail.getName());
            nameTxt.setText(detail.getName());
            codeEdt.setText(detail.getCode());
            codeTxt.setText(detail.getCode());
            cloudId = detail.getId();
            explainEdt.setText(detail.getComment());
            // className is stored before the lists are touched, so a "classify" reply that arrives
            // later can still match it.
            className = detail.getCategoryName();
            // Type "3" checks the chosen name and code together.
            isSameName(detail.getName(), detail.getCode(), "3");
            // With the list already cached the category is matched now. Otherwise the list is
            // requested, and the "classify" case matches it without opening the picker while
            // className is not empty.
            if (isClassifySuccess) {
                for (int i = 0; i < classifyObjects.size(); i++) {
                    if (!StringUtils.isEmpty(className) && className.equals(classifyObjects.get(i).getName())) {
                        classifyTxt.setText(className);
                        classifyId = classifyObjects.get(i).getId();
                        classifyPos = i;
                    }
                }
            } else {
                mvpPresenter.projectClassify();
            }
        }
    }
}
