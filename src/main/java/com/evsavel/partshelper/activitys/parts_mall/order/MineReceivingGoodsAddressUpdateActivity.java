/*
 * Lets the user edit or delete one saved receiving-goods address, which arrives as a serialized
 * bean in the launching intent. getExtras copies the bean into the form views and into shared
 * fields for province, city and area codes and names, plus latitude and longitude.
 * ShopAddressActivity's result can replace those fields, and setReceivingGoodsAdd validates the
 * text inputs and posts everything with the bean's id. The title bar's right button posts only the
 * id for deletion. Both requests run on the io scheduler, report on the main thread and finish the
 * activity on success. setAddress and setProvinceData form a popup region picker that writes the
 * same code fields.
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

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.activitys.shop.ShopAddressActivity;
import com.evsavel.partshelper.adapters.ShopPopupAdapter;
import com.evsavel.partshelper.bean.PartsMallReceivingGoodsBean;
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

public class MineReceivingGoodsAddressUpdateActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.et_receiving_goods_address_name)
    EditText etReceivingGoodsAddressName;
    @BindView(R.id.et_receiving_goods_address_phone)
    EditText etReceivingGoodsAddressPhone;
    @BindView(R.id.tv_receiving_goods_address_region)
    TextView tvReceivingGoodsAddressRegion;
    @BindView(R.id.et_receiving_goods_address_details)
    EditText etReceivingGoodsAddressDetails;
    @BindView(R.id.switch_receiving_goods_address_def)
    Switch switchReceivingGoodsAddressDef;
    @BindView(R.id.layout_receiving_goods_address_save)
    LinearLayout layoutReceivingGoodsAddressSave;
    private Intent mIntent;
    /**
     * The address being edited. Its id keys both update and delete, and getExtras dereferences it
     * without a null check.
     */
    private PartsMallReceivingGoodsBean.ItemsBean itemsBean;
    /**
     * Rows of the popup picker; each region response replaces the whole list.
     */
    private List<ShopSettingAddressBean> provinceItems = new ArrayList<>();
    private ShopPopupAdapter shopAdapter;
    /**
     * Space-separated names, shown in the popup header, of the regions tapped so far; each name
     * keeps a trailing space.
     */
    private String title;
    /**
     * Space-separated ids of the tapped regions. For example, taps on ids 11 and 1101 give "11
     * 1101 ", which setProvinceData trims to "11 1101" and splits into mProvince 11 and mCity
     * 1101.
     */
    private String area;
    /**
     * Parent code sent for the picker's first, top-level request.
     */
    private String province = "0";
    /**
     * Region codes sent as provinceCode, cityCode and areaCode; seeded from the bean, then
     * replaced by the popup picker or by ShopAddressActivity's result.
     */
    private String mProvince = "";
    private String mCity = "";
    private String mArea = "";
    /**
     * Display names sent as province, city and area. Only getExtras and onActivityResult set them;
     * the popup picker changes codes only.
     */
    String mProvinceName ="";
    String mCityName ="";
    String mAreaName ="";
    private PopupWindow popupWindow;

    /**
     * Kept so that the previous region request's observer can be destroyed before a new one is
     * subscribed.
     */
    private BaseObserver<List<ShopSettingAddressBean>> mAddressObserver;
    /**
     * Request body, rebuilt from scratch by each save or delete.
     */
    private HashMap<String,Object> mMap;
    private BaseObserver<Object> mReceivingGoodsAddObserver;
    private BaseObserver<Object> mReceivingGoodsDelObserver;
    /**
     * Counts taps inside the popup picker. It resets to 0 when an empty response closes the picker
     * and when the region view is tapped.
     */
    private int mOnLickNumber = 0;
    /**
     * Coordinates sent with the update and handed to ShopAddressActivity as its starting point;
     * 0.00 when the bean or the result supplies none.
     */
    private double lat = 0.00;
    private double lng = 0.00;

    /**
     * Nothing to load here; the form is filled from the intent in getExtras.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_receiving_goods_address_update);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void getExtras() {
        // Reads the bean stored under "addressBean" and copies it into the views and the shared
        // region and coordinate fields that a save will send.
        mIntent = getIntent();
        itemsBean = (PartsMallReceivingGoodsBean.ItemsBean) mIntent.getSerializableExtra("addressBean");
        etReceivingGoodsAddressName.setText(itemsBean.getName());
        etReceivingGoodsAddressPhone.setText(itemsBean.getMobilePhone());

        mProvince = itemsBean.getProvinceCode();
        mCity = itemsBean.getCityCode();
        mArea = itemsBean.getAreaCode();
        mProvinceName = itemsBean.getProvince();
        mCityName = itemsBean.getCity();
        mAreaName = itemsBean.getArea();
        // An empty or missing lat or lng string becomes "0.00" before parsing; the two lines test
        // the same condition in mirrored form. A non-empty value that is not a number makes
        // Double.valueOf throw NumberFormatException.
        lat =Double.valueOf(StringUtils.isEmpty(StringUtils.getNullOrString(itemsBean.getLat()))?"0.00":itemsBean.getLat());
        lng =Double.valueOf(!StringUtils.isEmpty(StringUtils.getNullOrString(itemsBean.getLng()))?itemsBean.getLng():"0.00");

        // The region view shows the bean's combined address, and the details field shows its
        // dAddress.
        tvReceivingGoodsAddressRegion.setText(itemsBean.getAddress());
        etReceivingGoodsAddressDetails.setText(itemsBean.getDAddress());
        if(itemsBean.isIsDefault()){
            switchReceivingGoodsAddressDef.setChecked(true);
        }else {
            switchReceivingGoodsAddressDef.setChecked(false);
        }
    }

    /**
     * Checks name, phone, region and details in order. The first empty one shows a dialog and
     * returns with nothing sent. Only emptiness is checked, so any non-empty phone text passes.
     */
    private void setReceivingGoodsAdd() {
        mMap = new HashMap<>();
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
        // The bean's id goes alongside the form, so the request refers to the address being
        // edited.
        mMap.put("id", itemsBean.getId());
        mMap.put("name", etReceivingGoodsAddressName.getText().toString());
        mMap.put("mobilePhone", etReceivingGoodsAddressPhone.getText().toString());
        // Only the region text is trimmed; name, phone and details are sent exactly as typed.
        mMap.put("address", tvReceivingGoodsAddressRegion.getText().toString().trim());
        // The default flag is sent as the string "1" or "0", while lat and lng are sent as
        // doubles.
        mMap.put("isDefault", switchReceivingGoodsAddressDef.isChecked() ? "1" : "0");
        mMap.put("provinceCode", mProvince);
        mMap.put("province", mProvinceName);
        mMap.put("cityCode", mCity);
        mMap.put("city", mCityName);
        mMap.put("areaCode", mArea);
        mMap.put("area", mAreaName);
        mMap.put("lat", lat);
        mMap.put("lng", lng);
        mMap.put("dAddress", etReceivingGoodsAddressDetails.getText().toString());
        // Success closes the screen; failures fall through to BaseObserver's own handling.
        mReceivingGoodsAddObserver = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object s) {
                finish();
            }
        };
        // Subscribed on the io scheduler and observed on the main thread, so finish and the
        // dialogs run on the UI thread.
        RetrofitUtil.getInstance()
                .getApiService()
                .queryPartsMallReceivingGoodsAdd(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mReceivingGoodsAddObserver);
    }

    /**
     * Sends only the id. On failure or error it shows its own dialog after BaseObserver's handling
     * and keeps the screen open.
     */
    private void setReceivingGoodsDel() {
        mMap = new HashMap<>();
        mMap.put("id", itemsBean.getId());
        mReceivingGoodsDelObserver = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object s) {
                finish();
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                showTextDialog("删除失败");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showTextDialog("服务器错误");
            }
        };
        RetrofitUtil.getInstance()
                .getApiService()
                .queryPartsMallReceivingGoodsDel(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mReceivingGoodsDelObserver);
    }


    /**
     * 获取省市区数据
     * @param parentCode
     */
    private void setProvinceData(String parentCode) {
        // Only one region observer is kept; the old one is destroyed before it is replaced.
        if (mAddressObserver != null) {
            mAddressObserver.destroy();
        }
        mAddressObserver = new BaseObserver<List<ShopSettingAddressBean>>(this, true) {
            @Override
            public void onSuccess(List<ShopSettingAddressBean> addressBeans) {
                // The response replaces both the field and the adapter data. An empty list means
                // the tapped region has no further level.
                provinceItems = addressBeans;
               shopAdapter.setNewData(provinceItems);

                if (shopAdapter.getData().size() == 0) {
                    // An empty response while the popup exists closes the picker and resets the
                    // tap count. If any row was tapped, the header names, minus their trailing
                    // space, become the region text, and the trimmed ids are split by position.
                    // For example, "11 1101 110101 " gives province 11, city 1101 and area 110101.
                    // The switch ignores any fourth or later id.
                    if (popupWindow != null) {
                        mOnLickNumber = 0;
                        popupWindow.dismiss();
                        if(!StringUtils.isEmpty(title)) {
                            tvReceivingGoodsAddressRegion.setText(title.substring(0, title.length() - 1));
                            area = area.substring(0, area.length() - 1);
                            String[] mAreaString = area.split(" ");
                            for (int i = 0; i < mAreaString.length; i++) {
                                switch (i) {
                                    case 0:
                                        mProvince = mAreaString[0];
                                        break;
                                    case 1:
                                        mCity = mAreaString[1];
                                        break;
                                    case 2:
                                        mArea = mAreaString[2];
                                        break;
                                }
                            }
                            Log.e("area: ", "省：" + mProvince + "市：" + mCity + "区：" + mArea);
                        }
                    }
                }
            }
        };
        RetrofitUtil.getInstance()
                .getApiService()
                .queryPartsMallShopAddress(parentCode)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mAddressObserver);
    }

    /**
     * 设置收货地址
     */
    private void setAddress() {
        // Asks for the top level with parent code "0" and clears the previous selection. It then
        // opens a popup that fills the window, with regions listed in a RecyclerView.
        setProvinceData(province);//请求省数据

        title = "";
        area = "";
        mProvince = "";
        mCity = "";
        mArea = "";

        View mPopView = View.inflate(this, R.layout.item_popup_shop_address, null);
        TextView mPopupAddress = mPopView.findViewById(R.id.tv_popup_address);
        TextView mPopupCancel = mPopView.findViewById(R.id.tv_popup_cancel);
        View view = mPopView.findViewById(R.id.view_popup_bg);
        RecyclerView recyclerView = mPopView.findViewById(R.id.recyclerView);
        // The popup fills the whole window.
        popupWindow = new PopupWindow(mPopView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        shopAdapter = new ShopPopupAdapter(R.layout.item_shop_address, provinceItems);
        recyclerView.setAdapter(shopAdapter);
        // Each tap appends the row's name and id. Only the first three taps request a new level:
        // taps 1 and 2 ask for the tapped id's children, and tap 3 asks with the fixed code "98".
        shopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                mOnLickNumber++;
                if(mOnLickNumber <= 3) {
                    if (mOnLickNumber == 3) {
                        setProvinceData("98");
                    } else {
                        // The request is asynchronous, so getItem(position) below still reads the
                        // row that was just tapped, not the new level.
                        setProvinceData(shopAdapter.getItem(position).getId());
                    }
                }
                title += shopAdapter.getItem(position).getName() + " ";
                area += shopAdapter.getItem(position).getId() + " ";

                mPopupAddress.setText(title);
            }
        });

        // Focusable, so the popup takes key input and the back key can close it.
        popupWindow.setFocusable(true);
        popupWindow.getAnimationStyle();
        // 在底部显示
        popupWindow.showAtLocation(mPopupCancel,
                Gravity.BOTTOM, 0, 0);
        // 关闭
        mPopupCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A repeat tap inside NoDoubleClickUtils' window is ignored. Otherwise the
                // collected ids are dropped and the popup closes; the codes keep their current
                // values.
                if (NoDoubleClickUtils.isDoubleClick()) return;
                area = "";
                popupWindow.dismiss();
            }
        });

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the dimmed background behaves exactly like Cancel.
                if (NoDoubleClickUtils.isDoubleClick()) return;
                area = "";
                popupWindow.dismiss();
            }
        });
    }

    @Override
    protected void setListener() {
        // Back closes the screen without saving.
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes at once, with no double-click guard.
                setReceivingGoodsDel();
            }
        });

        layoutReceivingGoodsAddressSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                setReceivingGoodsAdd();

            }
        });

        tvReceivingGoodsAddressRegion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                // The tap count is reset here, though the result comes from ShopAddressActivity
                // rather than the popup.
                mOnLickNumber = 0;
                Intent intent = new Intent(MineReceivingGoodsAddressUpdateActivity.this, ShopAddressActivity.class);
                intent.putExtra("lat",lat);
                intent.putExtra("lng",lng);
                // The current coordinates give the map screen its start point; request code 100.
                startActivityForResult(intent,100);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("onActivityResult: ",resultCode+"");
        // Only result code 102 is applied, and the request code is not compared. Any other code,
        // including a cancel, leaves the form unchanged. With 102, every code, name and coordinate
        // is replaced, and missing doubles fall back to 0.00.
        if(resultCode == 102){
            mProvince = data.getStringExtra("province");
            mCity = data.getStringExtra("city");
            mArea = data.getStringExtra("area");
            mProvinceName = data.getStringExtra("provinceName");
            mCityName = data.getStringExtra("cityName");
            mAreaName = data.getStringExtra("areaName");
            tvReceivingGoodsAddressRegion.setText(data.getStringExtra("address"));
            lat = data.getDoubleExtra("lat",0.00);
            lng = data.getDoubleExtra("lng",0.00);
        }
    }
}
