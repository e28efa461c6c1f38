/*
 * Lets the user pick a cloud supplier, filtered by province, city and area, and returns it to the
 * caller. initData seeds the three ids and labels from the stored shop info and runs the first
 * query. After that, pull-to-refresh or picking a region in AddressDialog calls cloudSupplerList
 * again. The presenter answers through loadData with tag "list", which fills the adapter. Tapping
 * a row finishes the screen with result code 7 and the chosen item under "data".
 */
package com.evsavel.partshelper.qwj.ui.operate.purchase;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.LoginBean;
import com.evsavel.partshelper.bean.operate.CloudSupplierObject;
import com.evsavel.partshelper.qwj.adapter.operate.CloudSuppliersAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.persenter.OperatePresenter;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.ShareUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.AddressDialog;
import com.evsavel.partshelper.views.MyTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ChooseCloudSupplersActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {
    MyTitleBar titleView;
    TextView proTxt;
    TextView cityTxt;
    TextView areaTxt;
    SpringView refreshLayout;
    RecyclerView list;


    private CloudSuppliersAdapter adapter = new CloudSuppliersAdapter();

    /**
     * The current region filter sent with every supplier query. Choosing a higher level resets the
     * lower ones to an empty string, so a new province clears both city and area.
     */
    private String proId;
    private String cityId;
    private String areaId;

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate. Anything the base class does with the window
        // during onCreate, such as binding views from the decor view, therefore already sees this
        // layout.
        setContentView(R.layout.activity_choose_cloud_supplers);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // Only pull-down refresh is used. The footer is disabled and onLoadmore does nothing, so
        // the list is always one full reload.
        refreshLayout.setHeader(new DefaultHeader(this));
        refreshLayout.setEnableFooter(false);

        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);

        String shopInfo = ShareUtils.getShopInfo();
        // Without stored shop info the screen stops here. The ids stay null and no query is sent
        // until the user picks a region.
        if (StringUtils.isEmpty(shopInfo)) {
            ToastUtils.showShort("门店信息为空，请退出重登");
            return;
        }
        LoginBean.ShopInfo info = new Gson().fromJson(shopInfo, LoginBean.ShopInfo.class);
        // A blank name shows its level placeholder instead, so the label still reads as something
        // to tap.
        proTxt.setText(StringUtils.isEmpty(info.getProvince_name()) ? "省" : info.getProvince_name());
        cityTxt.setText(StringUtils.isEmpty(info.getCity_name()) ? "市" : info.getCity_name());
        areaTxt.setText(StringUtils.isEmpty(info.getDistrict_name()) ? "区" : info.getDistrict_name());

        proId = info.getProvince();
        cityId = info.getCity();
        areaId = info.getArea();
        cloudSupplerList(true);
    }

    /**
     * Puts the current ids into the request map under "province", "city" and "area". The flag goes
     * straight to the presenter: pull-to-refresh passes false, and initial loads and region picks
     * pass true.
     */
    public void cloudSupplerList(boolean isShow) {
        Map<String, String> map = new HashMap();
        map.put("province", proId);
        map.put("city", cityId);
        map.put("area", areaId);
        mvpPresenter.cloudSuppliesList(map, isShow);
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                cloudSupplerList(false);
            }

            @Override
            public void onLoadmore() {
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's item is serializable data and goes back to the caller under "data",
                // with result code 7 as the signal that a supplier was chosen.
                CloudSupplierObject.CloudSuppliersItemObject itemObject = (CloudSupplierObject.CloudSuppliersItemObject) adapter.getItem(position);

                Intent intent = new Intent();
                intent.putExtra("data", itemObject);
                setResult(7, intent);
                finish();
            }
        });
    }

    @Override
    public void loadData(Object obj, String mTag) {
        // Refresh is ended before the tag is checked, so the spinner stops for every response, not
        // just "list".
        refreshLayout.onFinishFreshAndLoad();
        switch (mTag) {
            case "list":
                CloudSupplierObject object = (CloudSupplierObject) obj;
                ArrayList<CloudSupplierObject.CloudSuppliersItemObject> items = object.getItems();
                adapter.setNewData(items);
                // A null or empty result gets the empty view. Non-empty results simply replace the
                // previous rows.
                if (items == null || items.size() == 0) {
                    adapter.setEmptyView(showEmptyView());
                }
                break;
        }
    }

    @Override
    public void loadFail(String mTag, String msg) {
        // On failure only the refresh indicator is stopped, and the rows already shown stay in
        // place.
        refreshLayout.onFinishFreshAndLoad();
    }

    public void onClick(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.layout_pro:
                // The province dialog is opened with id "0" and no name. The city and area dialogs
                // get the parent level's id and its displayed label.
                showAddressDialog(0, "0", "");
                break;
            case R.id.layout_city:
                showAddressDialog(1, proId, proTxt.getText().toString().trim());
                break;
            case R.id.layout_area:
                showAddressDialog(2, cityId, cityTxt.getText().toString().trim());
                break;
        }
    }

    /**
     * 地址选择
     * @param type 0省 1市 2区
     * @param id 省市区id
     */
    private void showAddressDialog(final int type, String id, String name) {
        AddressDialog dialog = new AddressDialog(ChooseCloudSupplersActivity.this, id, name);
        dialog.setAreaInfo(new AddressDialog.AreaInfo() {
            @Override
            public void info(String areaName, String areaId) {
                // The callback parameter areaId shadows the field of the same name, which is why
                // the field is written through ChooseCloudSupplersActivity.this.
                switch (type) {
                    case 0:
                        proId = areaId;
                        proTxt.setText(areaName);
                        cityId = "";
                        cityTxt.setText("市");
                        ChooseCloudSupplersActivity.this.areaId = "";
                        areaTxt.setText("区");
                        // After a province change no city is chosen yet, so the list is emptied
                        // locally instead of queried. Picking a city or area does run a new query.
                        adapter.setNewData(new ArrayList<>());
                        adapter.setEmptyView(showEmptyView());
                        break;
                    case 1:
                        cityId = areaId;
                        cityTxt.setText(areaName);
                        ChooseCloudSupplersActivity.this.areaId = "";
                        areaTxt.setText("区");
                        cloudSupplerList(true);
                        break;
                    case 2:
                        ChooseCloudSupplersActivity.this.areaId = areaId;
                        areaTxt.setText(areaName);
                        cloudSupplerList(true);
                        break;
                }
            }
        });
        dialog.showPopWindow();
    }
}
