/*
 * Shows one inspection sheet's report-entry screen: the sheet ID arrives in the bundle, and the
 * sheet is loaded through the presenter each time the screen resumes. The presenter answers
 * through loadData with a tag. "info" fills the header and the section list, "all" reloads after a
 * batch update, and "finish" moves on to the next screen. Tapping a section item opens a detail
 * screen that depends on its section type. Finishing the sheet and opening the report both require
 * every listed section item to have a value type, which getAllCheck checks against the list from
 * the last "info" load.
 */
package com.evsavel.partshelper.qwj.ui.operate.check;

import android.app.Activity;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.check.OperateCheckDetailObject;
import com.evsavel.partshelper.bean.check.OperateCheckObject;
import com.evsavel.partshelper.bean.check.OperateCheckSectionListObject;
import com.evsavel.partshelper.bean.check.OperateCheckSectionObject;
import com.evsavel.partshelper.qwj.adapter.check.OperateCheckInputReportAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.dialog.BottomChooselDialog;
import com.evsavel.partshelper.qwj.interfaces.IAdapterItemInterface;
import com.evsavel.partshelper.qwj.interfaces.IDialogInterface;
import com.evsavel.partshelper.qwj.persenter.OperateCheckPresenter;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 运营--检测单录入报告
 */

public class OperateCheckInputReportActivity extends BaseMvpActivity<OperateCheckPresenter> implements ILoadView {
    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.txt_car_number)
    TextView carNumberTxt;
    @BindView(R.id.txt_car_info)
    TextView carInfoTxt;
    @BindView(R.id.layout_samrt_recomm)
    LinearLayout sametRecommLayout;
    @BindView(R.id.layout_test_package)
    RelativeLayout testPackageLayout;
    @BindView(R.id.txt_test_hidden)
    TextView hiddenTxt;
    @BindView(R.id.txt_instore_demand)
    TextView instoreDemandTxt;
    @BindView(R.id.list)
    RecyclerView listView;

    /**
     * Given to the RecyclerView in initData; each "info" load replaces its data with the sheet's
     * category list.
     */
    private OperateCheckInputReportAdapter adapter = new OperateCheckInputReportAdapter();
    /**
     * Sheet ID from the "id" extra; sent as "sheetID" in every presenter request and passed on to
     * the screens opened from here.
     */
    private String sheetID;
    /**
     * Last "info" response; the item click handler reads the car ID from it, so it must be loaded
     * before a section item is tapped.
     */
    private OperateCheckObject checkObject;
    /**
     * Category list from the last "info" response; getAllCheck walks it to decide whether
     * finishing is allowed.
     */
    private ArrayList<OperateCheckSectionObject> sheetCategoryList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Replaces the thread policy with one that permits all operations, before the layout is
        // set.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        setContentView(R.layout.activity_operate_check_input_report);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperateCheckPresenter createPresenter() {
        return new OperateCheckPresenter(this, this);
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        super.getBundleExtras(bundle);
        // The ID is read only when the key is present; otherwise sheetID stays null, and initData
        // then closes the screen.
        if (bundle.containsKey("id"))
            sheetID = bundle.getString("id");
    }

    @Override
    protected void initData() {
        //沉浸式
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏，不写默认透明色
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .statusBarDarkFont(false)
                .autoDarkModeEnable(true)
                .init();
        // The status bar is transparent and the window does not fit system windows, so content
        // starts under the status bar; this top margin pushes the title bar down by the status bar
        // height.
        LinearLayout.LayoutParams titleBarParams = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        titleBarParams.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleBar.setLayoutParams(titleBarParams);

        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.setAdapter(adapter);

        // Without a sheet ID no request can name a sheet, so the screen closes.
        if (StringUtils.isEmpty(sheetID)) {
            finish();
        }
    }

    //获取报告信息
    private void sectionInfo() {
        // Requests the sheet; the reply comes back to loadData tagged "info", which dismisses the
        // progress dialog shown here, or to loadFail, which also dismisses it.
        Map<String, String> params = new HashMap<>();
        params.put("sheetID", sheetID);
        mvpPresenter.checkSheetSectionInfo(params);
        showProgressDialog("加载中", false);
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The report opens only once every section item has a value type; otherwise a
                // toast asks the user to enter the results.
                if (!getAllCheck()) {
                    ToastUtils.showShort("请录入检测结果");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", sheetID);
                    // 是否显示推送按钮
                    bundle.putBoolean("isShow", false);
                    readyGo(OperateCheckWebReportActivity.class, bundle);
                }
            }
        });
        adapter.setOnItemClickListener(new IAdapterItemInterface() {
            @Override
            public void onItemClick(int position) {

            }

            @Override
            public void onItemChanged(int position, Object item) {
                // All three targets get the same extras; the section type picks the screen: "0"
                // opens the general detail, "2" the lighting detail, and "1" the car detail. Any
                // other type opens nothing.
                OperateCheckSectionListObject listObject = (OperateCheckSectionListObject) item;
                Bundle bundle = new Bundle();
                bundle.putString("carID", checkObject.getSheetInfo().getCarID());
                bundle.putString("sheetID", sheetID);
                bundle.putString("sheetSectionID", listObject.getId());
                bundle.putString("sheetSectionName", listObject.getSectionName());
                bundle.putString("sheetSectionType", listObject.getSectionType());
                if (listObject.getSectionType().equals("0")) {
                    readyGo(OperateCheckSectionDetailActivity.class, bundle);
                } else if (listObject.getSectionType().equals("2")) {
                    //照明
                    readyGo(OperateCheckSectionLightDetailActivity.class, bundle);
                } else if (listObject.getSectionType().equals("1")) {
                    readyGo(OperateCheckSectionCarDetailActivity.class, bundle);
                }
            }
        });
    }

    @OnClick({R.id.txt_all, R.id.txt_finish, R.id.txt_test_hidden})
    public void onClick(View view) {
        // Taps that NoDoubleClickUtils reports as repeats are dropped, so a quick second tap sends
        // no second request.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("sheetID", sheetID);
        switch (view.getId()) {
            case R.id.txt_all:
                // Batch update for the whole sheet; its reply tagged "all" reloads the sheet so
                // the new values show.
                mvpPresenter.batchSetGood(params);
                break;
            case R.id.txt_finish:
                // Finishing needs every section item to have a value type; only then is the choice
                // dialog shown.
                if (getAllCheck()) {
                    showDialog(params);
                } else
                    ToastUtils.showShort("存在未检测项，无法完工");
                break;
            case R.id.txt_test_hidden:
                // Toggles the in-store demand text, and the toggle's label switches between the
                // collapse and show texts.
                if (instoreDemandTxt.getVisibility() == View.GONE) {
                    instoreDemandTxt.setVisibility(View.VISIBLE);
                    hiddenTxt.setText("收起");
                } else {
                    instoreDemandTxt.setVisibility(View.GONE);
                    hiddenTxt.setText("展示");
                }
                break;
        }
    }

    @Override
    public void loadData(Object o, String s) {
        switch (s) {
            case "info":
                checkObject = (OperateCheckObject) o;

                OperateCheckDetailObject detailObject = checkObject.getSheetInfo();
                // The package ID picks one of two layouts: if it equals this fixed ID, status is
                // "2" and the recommendation layout shows; any other ID gives "1" and the test
                // package layout.
                String status = detailObject.getPackageID().equals(
                        "00000000-0000-0000-0000-000000000000") ? "2" : "1";
                if (status.equals("2")) {
                    sametRecommLayout.setVisibility(View.VISIBLE);
                    testPackageLayout.setVisibility(View.GONE);
                } else {
                    sametRecommLayout.setVisibility(View.GONE);
                    testPackageLayout.setVisibility(View.VISIBLE);
                }

                // 填充基本信息
                carNumberTxt.setText(detailObject.getPlateNumber());
                carInfoTxt.setText(detailObject.getCarModel());
                String content = detailObject.getDemand();
                // An empty demand shows a placeholder text instead of a blank line.
                instoreDemandTxt.setText(StringUtils.isEmpty(content) ? "暂无进店需求" : content);

                sheetCategoryList = checkObject.getSheetCategoryList();
                adapter.setNewData(sheetCategoryList);
                adapter.notifyDataSetChanged();
                cancelProgressDialog();
                break;
            case "all":
                ToastUtils.showShort("批量设置成功");
                sectionInfo();
                break;
            case "finish":
                ToastUtils.showShort("检测完成");
                Bundle bundle = new Bundle();
                bundle.putString("id", sheetID);
                // A result of "0" reloads the sheet, then closes every open activity whose class
                // name contains OperateCheckDetailActivity, so only one detail screen remains. It
                // then opens a fresh detail screen with the sheet ID and closes this one. Any
                // other result opens the web report instead.
                if (o.toString().equals("0")) {
                    sectionInfo();
                    List<Activity> activities = ActivityUtils.getActivityList();
                    for (Activity activity : activities) {
                        if (activity.getLocalClassName().contains("OperateCheckDetailActivity")) {
                            activity.finish();
                        }
                    }
                    readyGoThenKill(OperateCheckDetailActivity.class, bundle);
                } else {
                    readyGoThenKill(OperateCheckWebReportActivity.class, bundle);
                }
                break;
        }
    }

    @Override
    public void loadFail(String s, String s1) {
        // Only dismisses the progress dialog; the screen keeps whatever data it last showed.
        cancelProgressDialog();
    }

    /**
     * Offers two choices; the chosen index, 0 or 1, is passed on unchanged as the mode of
     * checkFinish, and the reply arrives in loadData as "finish". Any other index sends nothing.
     */
    private void showDialog(final Map<String, String> params) {
        ArrayList<String> types = new ArrayList<>();
        types.add("确定");
        types.add("确定并发送报告");
        BottomChooselDialog dialog = new BottomChooselDialog(OperateCheckInputReportActivity.this,
                types, "检测完成后，本单将无法修改，是否确定？", new IDialogInterface() {
            @Override
            public void onConfirm(Object object, String tag) {
                int index = (int) object;
                switch (index) {
                    case 0:
                        mvpPresenter.checkFinish(params, 0);
                        break;
                    case 1:
                        mvpPresenter.checkFinish(params, 1);
                        break;
                }
            }
        });
    }

    //判断是否存在未检测项
    private boolean getAllCheck() {
        // Returns false at the first item whose value type is empty. Sections with no items are
        // skipped, so a sheet whose sections are all empty, or that has no sections, counts as
        // fully checked. For example, sections with 0 items and with items whose value types are
        // "1" and "" give false.
        for (OperateCheckSectionObject sectionObject : sheetCategoryList) {
            ArrayList<OperateCheckSectionListObject> sectionList = sectionObject.getSheetSectionList();
            if (sectionList.size() <= 0)
                continue;
            for (OperateCheckSectionListObject listObject : sectionList) {
                if (StringUtils.isEmpty(listObject.getValueType())) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter is recreated if it is missing, because the request below needs it.
        if (mvpPresenter == null)
            mvpPresenter = new OperateCheckPresenter(this, this);
        // 请求数据
        sectionInfo();
    }
}
