/*
 * Loads one check sheet by id, then shows a car header and a two-tab pager. initData asks the
 * presenter for the sheet detail. The "detail" reply fills the header, flattens the sheet's
 * sections into one list, and only then builds both fragments from a shared arguments bundle
 * holding the id, the sheet and that list. The tabs therefore exist only after the detail request
 * has answered.
 */
package com.evsavel.partshelper.qwj.ui.operate.check;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.check.OperateCheckDetailObject;
import com.evsavel.partshelper.bean.check.OperateCheckObject;
import com.evsavel.partshelper.bean.check.OperateCheckSectionListObject;
import com.evsavel.partshelper.bean.check.OperateCheckSectionObject;
import com.evsavel.partshelper.qwj.base.BaseMvpFragmentActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.persenter.OperateCheckPresenter;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.BorderTextView;
import com.evsavel.partshelper.views.MyTitleBar;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 车辆检测 单子 施工 配件详情页
 */
public class OperateCheckConstructActivity extends BaseMvpFragmentActivity<OperateCheckPresenter> implements ILoadView {
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Tab labels, in the same order as the fragments are added in intiView.
     */
    private String[] titles = {"确认施工", "查询相关配件"};
    /**
     * Tab selected once the pager is built; nothing here changes it from the first tab.
     */
    private int currentIndex = 0;
    private OperateCheckDetailObject checkSheet;
    private String id;
    MyTitleBar titleView;
    ImageView img;
    TextView carNumberTxt;
    BorderTextView carKmTxt;
    TextView carInfoTxt;
    SlidingTabLayout tabView;
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_check_construct);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperateCheckPresenter createPresenter() {
        return new OperateCheckPresenter(this, this);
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
        // The detail request is sent once, during setup.
        checkDetail();
    }

    private void checkDetail() {
        Map<String, Object> mMap = new HashMap<>();
        mMap.put("id", id);
        mvpPresenter.checkSheetDetail(mMap);
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void loadFail(String tag, String error) {

    }

    @Override
    public void loadData(Object object, String usage) {
        switch (usage) {
            case "detail":
                OperateCheckObject bean = (OperateCheckObject) object;
                checkSheet = bean.getCheckSheet();
                CommonUtils.loadCheckCarImg(this, checkSheet.getBrandLogo(), img);
                carNumberTxt.setText(checkSheet.getPlateNumber());
                // The mileage badge is hidden when empty; otherwise it shows the value plus "km",
                // so "12000" is shown as "12000km".
                if (StringUtils.isEmpty(checkSheet.getCurrentMileage())) {
                    carKmTxt.setVisibility(View.GONE);
                } else {
                    carKmTxt.setVisibility(View.VISIBLE);
                    carKmTxt.setText(checkSheet.getCurrentMileage() + "km");
                }
                // A missing car model shows placeholder text instead.
                carInfoTxt.setText(StringUtils.isEmpty(checkSheet.getCarModel()) ? "暂无" : checkSheet.getCarModel());
                ArrayList<OperateCheckSectionListObject> list = getList(bean);
                intiView(list);
                break;
        }
    }

    private void intiView(ArrayList<OperateCheckSectionListObject> list) {
        OperateCheckConstructFragment fragment1 = new OperateCheckConstructFragment();
        // One bundle is shared by both fragments, so they read the same id, sheet and section
        // list.
        Bundle bundle=new Bundle();
        bundle.putString("id",id);
        bundle.putParcelable("bean",checkSheet);
        bundle.putParcelableArrayList("data",list);
        fragment1.setArguments(bundle);
        fragments.add(fragment1);
        OperateCheckPartsFragment fragment2 = new OperateCheckPartsFragment();
        fragment2.setArguments(bundle);
        fragments.add(fragment2);
        // setViewPager receives the titles and fragments side by side, so the two must stay the
        // same length and order.
        tabView.setViewPager(viewPager,titles,this,fragments);
        tabView.setCurrentTab(currentIndex);
    }

    /**
     * 解析数据列表
     */
    public ArrayList<OperateCheckSectionListObject> getList(OperateCheckObject bean) {
        // Flattens the sections by type. Types "2" and "1" each add their single sheetSection,
        // type "0" adds every entry of its sectionList, and other types are skipped. For example,
        // types 1, 0 with three entries, and 2 give five items. Null or empty details give an
        // empty list, never null.
        ArrayList<OperateCheckSectionListObject> list = new ArrayList<>();
        ArrayList<OperateCheckSectionObject> details = bean.getDetails();
        if (details == null || details.size() == 0) {
            return list;
        }
        for (OperateCheckSectionObject obj : details) {
            if (obj.getSectionType().equals("2")) {
                list.add(obj.getSheetSection());
            } else if (obj.getSectionType().equals("0")) {
                // A null or empty sectionList adds nothing.
                ArrayList<OperateCheckSectionListObject> tempList = obj.getSectionList();
                if (tempList != null && tempList.size() > 0) {
                    for (OperateCheckSectionListObject item : tempList) {
                        list.add(item);
                    }
                }
            } else if (obj.getSectionType().equals("1")) {
                list.add(obj.getSheetSection());
            }
        }
        return list;
    }
}
