/*
 * Collects a new shipping address from a form and saves it through the Retrofit API service,
 * closing the screen when the save succeeds. The region is chosen on ShopAddressActivity: tapping
 * the region text opens it for a result, and onActivityResult copies back the province, city and
 * area codes and names, the display address and the coordinates. Saving checks the four visible
 * fields in order, then builds one map from them plus the default flag, the region fields and the
 * coordinates, and sends it.
 */
package com.evsavel.partshelper.activitys.parts_mall.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.activitys.shop.ShopAddressActivity;
import com.evsavel.partshelper.adapters.ShopPopupAdapter;
import com.evsavel.partshelper.bean.ShopSettingAddressBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 添加收货地址
 * */
public class MineReceivingGoodsAddressAddActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.et_receiving_goods_address_name)
    EditText etReceivingGoodsAddressName;
    @BindView(R.id.et_receiving_goods_address_phone)
    EditText etReceivingGoodsAddressPhone;
    @BindView(R.id.tv_receiving_goods_address_region)
    TextView tvReceivingGoodsAddressRegion;
    @BindView(R.id.switch_receiving_goods_address_def)
    Switch switchReceivingGoodsAddressDef;
    @BindView(R.id.et_receiving_goods_address_details)
    EditText etReceivingGoodsAddressDetails;
    @BindView(R.id.layout_receiving_goods_address_save)
    LinearLayout layoutReceivingGoodsAddressSave;
    /**
     * Rebuilt on each save attempt, so values from an earlier attempt never carry over.
     */
    private HashMap<String, Object> mMap;
    private BaseObserver<Object> mReceivingGoodsAddObserver;

    private List<ShopSettingAddressBean> provinceItems = new ArrayList<>();

    private PopupWindow popupWindow;
    private ShopPopupAdapter shopAdapter;
    private String province = "0";

    /**
     * Region codes sent as provinceCode, cityCode and areaCode; they stay empty until the picker
     * result fills them.
     */
    private String mProvince = "";
    private String mCity = "";
    private String mArea = "";

    /**
     * Display names that match the codes above, sent as province, city and area.
     */
    String mProvinceName = "";
    String mCityName = "";
    String mAreaName = "";

    private BaseObserver<List<ShopSettingAddressBean>> mAddressObserver;
    private String area, title;

    private int mOnLickNumber = 0;

    /**
     * Coordinates from the picker result; they are 0.0 until a pick returns, and also when the
     * result has no coordinates, since getDoubleExtra falls back to 0.0.
     */
    private double lat = 0.0;
    private double lng = 0.0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views bound before super.onCreate, so the bound fields are
        // ready while the base class's onCreate runs.
        setContentView(R.layout.activity_receiving_goods_address_add);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void getExtras() {

    }

    private void setReceivingGoodsAdd() {
        mMap = new HashMap<>();

        // Fields are checked in on-screen order. The first one StringUtils reports empty shows its
        // prompt and stops the save, so no request goes out without a name, phone, region or
        // detail line.
        if (StringUtils.isEmpty(etReceivingGoodsAddressName.getText().toString())) {
            showTextDialog("请输入收货人姓名");
            return;
        }
        if (StringUtils.isEmpty(etReceivingGoodsAddressPhone.getText().toString())) {
            showTextDialog("请输入收货人手机号");
            return;
        }
        if (StringUtils.isEmpty(tvReceivingGoodsAddressRegion.getText().toString())) {
            showTextDialog("请输入收货人地址");
            return;
        }
        if (StringUtils.isEmpty(etReceivingGoodsAddressDetails.getText().toString())) {
            showTextDialog("请输入收货人详细地址");
            return;
        }

        mMap.put("name", etReceivingGoodsAddressName.getText().toString());
        mMap.put("mobilePhone", etReceivingGoodsAddressPhone.getText().toString());
        // Only the region text is trimmed; the name, phone and detail text are sent as typed.
        mMap.put("address", tvReceivingGoodsAddressRegion.getText().toString().trim());
        // The switch becomes the string 1 when set as default and 0 otherwise.
        mMap.put("isDefault", switchReceivingGoodsAddressDef.isChecked() ? "1" : "0");
        mMap.put("provinceCode", mProvince);
        mMap.put("province", mProvinceName);
        mMap.put("cityCode", mCity);
        mMap.put("city", mCityName);
        mMap.put("areaCode", mArea);
        mMap.put("area", mAreaName);
        // Sent as Double values, 0.0 when no location came back from the picker.
        mMap.put("lat", lat);
        mMap.put("lng", lng);

        mMap.put("dAddress", etReceivingGoodsAddressDetails.getText().toString());

        // Only success is overridden, so failures go to BaseObserver's own handling and the form
        // stays open for another try.
        mReceivingGoodsAddObserver = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object o) {
                finish();
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryPartsMallReceivingGoodsAdd(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mReceivingGoodsAddObserver);
    }


    private void setProvinceData(String provinceId) {
        if (null != mAddressObserver) mAddressObserver.destroy();
        mAddressObserver = new BaseObserver<List<ShopSettingAddressBean>>(this, true) {
            @Override
            public void onSuccess(List<ShopSettingAddressBean> shopSettingAddressBeans) {
                provinceItems = shopSettingAddressBeans;
                shopAdapter.setNewData(provinceItems);
                if (shopAdapter.getData().size() == 0 && popupWindow != null) {
                    mOnLickNumber = 0;
                    popupWindow.dismiss();
                    if (StringUtils.isEmpty(title)) return;
                    tvReceivingGoodsAddressRegion.setText(title.substring(0, title.length() - 1));

                    area = area.substring(0, area.length() - 1);
                    String[] areaString = area.split(" ");
                    for (int i = 0; i < areaString.length; i++) {
                        switch (i) {
                            case 0:     //  省
                                mProvince = areaString[0];
                                break;
                            case 1:     //  市
                                mCity = areaString[1];
                                break;
                            case 2:     //  区
                                mArea = areaString[2];
                                break;
                        }
                    }
                    Log.e("area: ", "省：" + mProvince + "市：" + mCity + "区：" + mArea);
                }
            }
        };

        RetrofitUtil.getInstance().getApiService()
                .queryPartsMallShopAddress(provinceId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mAddressObserver);
    }


    /**
     * 地址选择弹窗
     */
    private void setAddress() {
        setProvinceData(province);

        title = "";
        area = "";
        mProvince = "";
        mCity = "";
        mArea = "";
        View view = View.inflate(MineReceivingGoodsAddressAddActivity.this, R.layout.item_popup_shop_address, null);
        TextView tv_popup_address = view.findViewById(R.id.tv_popup_address);
        TextView tv_popup_cancel = view.findViewById(R.id.tv_popup_cancel);
        View view_popup_bg = view.findViewById(R.id.view_popup_bg);
        //2,找到数据源
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        //3,准备popupWindow
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);


        //4,设置RecyclerView属性
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        //5,准备adapter
        shopAdapter = new ShopPopupAdapter(R.layout.item_shop_address, provinceItems);

        //6,给RecyclerView展示的内容。
        recyclerView.setAdapter(shopAdapter);

        shopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mOnLickNumber++;
                if (mOnLickNumber <= 3) {
                    if (mOnLickNumber == 3)
                        setProvinceData("98");
                    else
                        setProvinceData(shopAdapter.getItem(position).getId());
                }
                title += shopAdapter.getItem(position).getName() + " ";
                area += shopAdapter.getItem(position).getId() + " ";

                tv_popup_address.setText(title);
            }
        });


        //7，给popupWindow设置属性
        popupWindow.setFocusable(true);
        popupWindow.getAnimationStyle();
        //8，显示popupWindow
        popupWindow.showAtLocation(tv_popup_cancel, Gravity.BOTTOM, 0, 0);

        tv_popup_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                area = "";
                popupWindow.dismiss();

            }
        });

        view_popup_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                area = "";
                popupWindow.dismiss();

            }
        });

    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        layoutReceivingGoodsAddressSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A quick second tap that NoDoubleClickUtils flags returns before
                // setReceivingGoodsAdd, so one press starts only one save.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                setReceivingGoodsAdd();
            }
        });

        tvReceivingGoodsAddressRegion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                mOnLickNumber = 0;
                // Opens ShopAddressActivity for a result with the current coordinates, which are
                // 0.0 before the first pick; its reply is handled in onActivityResult.
                Intent intent = new Intent(MineReceivingGoodsAddressAddActivity.this, ShopAddressActivity.class);
                intent.putExtra("lat", lat);
                intent.putExtra("lng", lng);
                startActivityForResult(intent, 100);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("onActivityResult: ", resultCode + "");
        // Only result code 0x66 is handled, and the request code is not checked. Any other result,
        // such as backing out with RESULT_CANCELED, leaves the earlier region untouched. For 0x66,
        // data must be non-null because it is read without a check.
        if (resultCode == 0x66) {
            mProvince = data.getStringExtra("province");
            mCity = data.getStringExtra("city");
            mArea = data.getStringExtra("area");

            mProvinceName = data.getStringExtra("provinceName");
            mCityName = data.getStringExtra("cityName");
            mAreaName = data.getStringExtra("areaName");

            // This address is only shown here, but setReceivingGoodsAdd validates this text and
            // sends it trimmed as address.
            String address = data.getStringExtra("address");
            tvReceivingGoodsAddressRegion.setText(address);

            lat = data.getDoubleExtra("lat", 0.0);
            lng = data.getDoubleExtra("lng", 0.0);

        }
    }
}
