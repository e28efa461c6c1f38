/*
 * Loads a shop's settings from the server into an editing form, lets the user change the name,
 * region, address, phone, description, opening hours, map location and four image slots, and posts
 * the result back. Images move in two stages. A camera or gallery pick lands in mSaveList as a
 * local file marked new, and uploadsFilesData uploads that slot's new files at once. The returned
 * server paths, merged with the slot's earlier ones, then go into mUpdateList. saveShopInfo reads
 * only mUpdateList, so an image counts toward the save only after its upload succeeds; isIndex
 * names the slot that the next pick, upload and result apply to, and must be set before
 * showPopupWindow opens the picker.
 */
package com.evsavel.partshelper.activitys.shop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.activitys.PictureLookActivity;
import com.evsavel.partshelper.adapters.GridViewImageMax5Adapter;
import com.evsavel.partshelper.adapters.ShopPopupAdapter;
import com.evsavel.partshelper.bean.PictureBean;
import com.evsavel.partshelper.bean.ShopSettingAddressBean;
import com.evsavel.partshelper.bean.ShopSettingBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.ShareUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.BottomDialog;
import com.evsavel.partshelper.views.MyBottomPopup;
import com.evsavel.partshelper.views.MyGridView;
import com.evsavel.partshelper.views.MyTitleBar;
import com.evsavel.partshelper.views.RoundImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Implements the TakePhoto result and permission callbacks itself, so getTakePhoto can hand this
 * activity to the library for both roles.
 */
public class ShopSettingActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {
    @BindView(R.id.title_bar)
    MyTitleBar titleBar;
    @BindView(R.id.et_shop_setting_name)
    EditText etShopSettingName;
    @BindView(R.id.tv_shop_setting_area)
    TextView tvShopSettingArea;
    @BindView(R.id.et_shop_setting_address)
    EditText et_shop_setting_address;
    @BindView(R.id.et_shop_setting_phone)
    EditText etShopSettingPhone;
    @BindView(R.id.tv_shop_setting_remark)
    TextView tvShopSettingRemark;
    @BindView(R.id.tv_shop_setting_start_end_time)
    TextView tvShopSettingStartEndTime;
    @BindView(R.id.img_logo)
    ImageView imgLogo;
    @BindView(R.id.tv_shop_setting_logo)
    TextView tvShopSettingLogo;
    @BindView(R.id.layout_text_logo)
    LinearLayout layoutTextLogo;
    @BindView(R.id.grid_view)
    MyGridView gridView;
    @BindView(R.id.img_alipay)
    RoundImageView imgAlipay;
    @BindView(R.id.tv_shop_setting_alipay)
    TextView tvShopSettingAlipay;
    @BindView(R.id.layout_text_alipay)
    LinearLayout layoutTextAlipay;
    @BindView(R.id.img_wechat)
    RoundImageView imgWeChat;
    @BindView(R.id.tv_shop_setting_wechat)
    TextView tvShopSettingWeChat;
    @BindView(R.id.layout_text_wechat)
    LinearLayout layoutTextWeChat;
    @BindView(R.id.tv_shop_save)
    TextView tvShopSave;
    @BindView(R.id.layout_shop_setting_address)
    LinearLayout layoutShopSettingAddress;

    /**
     * Overwritten with the flag from the loaded settings; nothing in this class sends it back.
     */
    private String flag = "1";

    /**
     * Wheel indices, not clock values; because the hour and minute lists start at "00", index 9 is
     * the string "09". They persist across openings of the time dialog, so the wheels reopen at
     * the last choice.
     */
    private int mStartHour = 9;
    private int mStartMinute = 0;
    private int mEndHour = 17;
    private int mEndMinute = 0;

    /**
     * Reassigned every time setTime inflates a fresh dialog layout; the OK handler reads whichever
     * set was inflated last.
     */
    private WheelView start_hour, start_minute, end_hour, end_minute;
    /**
     * Reused only while it is not showing; setTime creates a new one otherwise.
     */
    private BottomDialog bottomDialog;
    private Intent intent;

    private ShopPopupAdapter shopAdapter;
    private PopupWindow popupWindow;
    /**
     * Children of the node picked last in the region popup, replaced by each setProvinceData
     * response.
     */
    private List<ShopSettingAddressBean> provinceItems = new ArrayList<>();
    /**
     * Parent id passed for the first region query when the popup opens.
     */
    private String province = "0";
    /**
     * Region names picked so far in the open popup, each followed by a space, shown as the running
     * path.
     */
    private String title;
    /**
     * Ids of the three chosen region levels; they are sent by saveShopInfo and are only replaced
     * when a region pick reaches a level with no children.
     */
    private String mProvince = "";
    private String mCity = "";
    private String mArea = "";
    /**
     * Ids picked so far, each followed by a space, split into mProvince, mCity and mArea when the
     * pick completes.
     */
    private String area;

    private GridViewImageMax5Adapter imageAdapter;
    private MyBottomPopup myBottomPopup;
    /**
     * The two labels of the image source menu; position 0 means capture and position 1 means
     * gallery, matching the switch in showPopupWindow.
     */
    private List<String> list;
    private TakePhoto takePhoto;
    /**
     * Kept while a permission request is pending, so onRequestPermissionsResult can resume the
     * call it blocked.
     */
    private InvokeParam invokeParam;
    private Uri imageUri;
    private CropOptions cropOptions;
    private CompressConfig compressConfig;

    /**
     * One live observer per request kind; each is destroyed before a replacement is made and again
     * in onDestroy.
     */
    private BaseObserver<Object> mShopInfoSaveObserver;
    private BaseObserver<ShopSettingBean> mShopSettingObserver;
    private BaseObserver<List<ShopSettingAddressBean>> mAddressObserver;
    private BaseObserver<List<String>> mUploadImageBaseObserver;

    private HashMap<String, Object> map;
    /**
     * Zero means "no location"; saveShopInfo sends the pair only when both are above zero.
     */
    private double lat = 0, lng = 0;
    /**
     * Shop photos currently shown in the grid; its size also marks the grid position handled as
     * "add a photo".
     */
    private List<PictureBean> files;
    private List<PictureBean> filesLogo;
    private List<PictureBean> filesWeChat;
    private List<PictureBean> filesAliPay;
    /**
     * Four slots of local state by index: 0 logo, 1 shop photos, 2 filesWeChat, 3 filesAliPay.
     * Entries marked new are local files that still need uploading.
     */
    private List<List<PictureBean>> mSaveList;
    /**
     * Same four slots, holding the server paths that saveShopInfo submits; a null slot submits
     * nothing for that image field.
     */
    private List<List<PictureBean>> mUpdateList;
    /**
     * Scratch list that is reassigned to a new ArrayList before each use, so a list already stored
     * in a slot is not modified later.
     */
    List<PictureBean> beans = new ArrayList<>();

    /**
     * Slot (0 to 3) that the next picked image belongs to; set by the click handlers before the
     * picker opens.
     */
    private int isIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views bound before super.onCreate, so any view access made
        // while the base class runs its own setup finds the views already bound.
        setContentView(R.layout.activity_shop_setting);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // Lets TakePhoto restore the state it saved in onSaveInstanceState if the activity was
        // recreated during a capture.
        getTakePhoto().onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        intent = getIntent();
    }

    @Override
    protected void initData() {
        // The lists are created here, before shopSettingData, because its response handler writes
        // into them.
        files = new ArrayList<>();
        filesLogo = new ArrayList<>();
        filesWeChat = new ArrayList<>();
        filesAliPay = new ArrayList<>();
        list = new ArrayList<>();

        mSaveList = new ArrayList<>();
        // The four nulls make set(0..3) legal; set on an empty ArrayList would throw. A slot stays
        // null until an image exists for it.
        mSaveList.add(0, null);
        mSaveList.add(1, null);
        mSaveList.add(2, null);
        mSaveList.add(3, null);

        mUpdateList = new ArrayList<>();
        mUpdateList.add(0, null);
        mUpdateList.add(1, null);
        mUpdateList.add(2, null);
        mUpdateList.add(3, null);
        list.add("拍照");
        list.add("从相册选择");

        // The adapter starts with the empty files list; shopSettingData and takeSuccess later pass
        // it a new list through updata.
        imageAdapter = new GridViewImageMax5Adapter(this, files);
        gridView.setAdapter(imageAdapter);

        shopSettingData();
    }

    /**
     * Fetches the saved settings and fills every field. Each image found is stored in both
     * mSaveList and mUpdateList, marked not new, so a save without changes resends the existing
     * paths.
     */
    private void shopSettingData() {
        // A repeated call drops the previous request's observer, so only the latest response fills
        // the form.
        if (mShopSettingObserver != null) mShopSettingObserver.destroy();
        mShopSettingObserver = new BaseObserver<ShopSettingBean>(this, true) {
            @Override
            public void onSuccess(ShopSettingBean shopSettingBean) {
                ShareUtils.saveShopName(shopSettingBean.getShopName());

                flag = shopSettingBean.getFlag();
                // A missing latitude or longitude becomes "0" before parsing, which keeps
                // parseDouble from receiving an empty string and leaves the pair unsent on save.
                lat = Double.parseDouble(StringUtils.isEmpty(shopSettingBean.getLat()) ? "0" : shopSettingBean.getLat());
                lng = Double.parseDouble(StringUtils.isEmpty(shopSettingBean.getLng()) ? "0" : shopSettingBean.getLng());

                etShopSettingName.setText(shopSettingBean.getShopName());
                etShopSettingName.setSelection(etShopSettingName.getText().length());

                // The region ids are taken only when a province is present; otherwise the area
                // text is blanked, which makes saveShopInfo ask for a region.
                if (!StringUtils.isEmpty(shopSettingBean.getProvince())) {
                    mProvince = shopSettingBean.getProvince();
                    mCity = shopSettingBean.getCity();
                    mArea = shopSettingBean.getArea();
                    tvShopSettingArea.setText(shopSettingBean.getProvinceName() + " " + shopSettingBean.getCityName() + " " + shopSettingBean.getAreaName());
                } else {
                    tvShopSettingArea.setText("");
                }
                et_shop_setting_address.setText(shopSettingBean.getAddress());
                // Addresses of 24 or more characters are left-aligned so their start stays
                // visible; shorter ones stay right-aligned like the other fields.
                if (et_shop_setting_address.getText().toString().length()>=24){
                    et_shop_setting_address.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
                }else{
                    et_shop_setting_address.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
                }
                et_shop_setting_address.setSelection(et_shop_setting_address.getText().toString().length());
                etShopSettingPhone.setText(shopSettingBean.getMobilePhone());
                etShopSettingPhone.setSelection(etShopSettingPhone.getText().length());
                // The stored description is rendered as HTML, while saveShopInfo sends the
                // TextView's plain text back.
                tvShopSettingRemark.setText(Html.fromHtml(shopSettingBean.getDescription()));
                if (!StringUtils.isEmpty(shopSettingBean.getStartTime()) && !StringUtils.isEmpty(shopSettingBean.getEndTime())) {
                    tvShopSettingStartEndTime.setText(shopSettingBean.getStartTime() + "-" + shopSettingBean.getEndTime());
                } else {
                    tvShopSettingStartEndTime.setText("");
                }
                // The logo, filesWeChat and filesAliPay blocks follow one pattern: show the image
                // with a 100-pixel centre-cropped Glide load, or show the text prompt when the
                // path is empty.
                if (!StringUtils.isEmpty(shopSettingBean.getLogoPhoto())) {
                    imgLogo.setVisibility(View.VISIBLE);
                    tvShopSettingLogo.setVisibility(View.GONE);
                    RequestOptions options = new RequestOptions()
                            .override(100)
                            .centerCrop()
                            .placeholder(R.mipmap.pic_def2)
                            .error(R.mipmap.pic_def2)
                            .fallback(R.mipmap.pic_def2);
                    Glide.with(ShopSettingActivity.this).load(shopSettingBean.getLogoPhoto()).apply(options).into(imgLogo);
                    PictureBean picture = new PictureBean();
                    picture.setNew(false);
                    picture.setPath(shopSettingBean.getLogoPhoto());
                    // filesLogo is cleared and refilled in place rather than replaced, because the
                    // same list object stays in mSaveList slot 0.
                    filesLogo.clear();
                    filesLogo.add(picture);
                    mSaveList.set(0, filesLogo);

                    // mUpdateList gets its own list holding the same PictureBean, so the upload
                    // and save lists are separate objects.
                    beans = new ArrayList<>();
                    beans.add(picture);
                    mUpdateList.set(0, beans);
                } else {
                    imgLogo.setVisibility(View.GONE);
                    tvShopSettingLogo.setVisibility(View.VISIBLE);
                }
                if (!StringUtils.isEmpty(shopSettingBean.getWxQrCodePhoto())) {
                    imgWeChat.setVisibility(View.VISIBLE);
                    tvShopSettingWeChat.setVisibility(View.GONE);
                    RequestOptions options = new RequestOptions()
                            .override(100)
                            .centerCrop()
                            .placeholder(R.mipmap.pic_def2)
                            .error(R.mipmap.pic_def2)
                            .fallback(R.mipmap.pic_def2);
                    Glide.with(ShopSettingActivity.this).load(shopSettingBean.getWxQrCodePhoto()).apply(options).into(imgWeChat);

                    PictureBean picture = new PictureBean();
                    picture.setNew(false);
                    picture.setPath(shopSettingBean.getWxQrCodePhoto());
                    filesWeChat.clear();
                    filesWeChat.add(picture);
                    mSaveList.set(2, filesWeChat);

                    beans = new ArrayList<>();
                    beans.add(picture);
                    mUpdateList.set(2, beans);
                } else {
                    imgWeChat.setVisibility(View.GONE);
                    tvShopSettingWeChat.setVisibility(View.VISIBLE);
                }
                if (!StringUtils.isEmpty(shopSettingBean.getZfbqrCodePhoto())) {
                    imgAlipay.setVisibility(View.VISIBLE);
                    tvShopSettingAlipay.setVisibility(View.GONE);
                    RequestOptions options = new RequestOptions()
                            .override(100)
                            .centerCrop()
                            .placeholder(R.mipmap.pic_def2)
                            .error(R.mipmap.pic_def2)
                            .fallback(R.mipmap.pic_def2);
                    Glide.with(ShopSettingActivity.this).load(shopSettingBean.getZfbqrCodePhoto()).apply(options).into(imgAlipay);

                    PictureBean picture = new PictureBean();
                    picture.setNew(false);
                    picture.setPath(shopSettingBean.getZfbqrCodePhoto());
                    filesAliPay.clear();
                    filesAliPay.add(picture);
                    mSaveList.set(3, filesAliPay);

                    beans = new ArrayList<>();
                    beans.add(picture);
                    mUpdateList.set(3, beans);
                } else {
                    imgAlipay.setVisibility(View.GONE);
                    tvShopSettingAlipay.setVisibility(View.VISIBLE);
                }
                // For an empty photo list toString gives "[]", which is not empty, so this block
                // still runs and stores empty lists in slot 1.
                if (!StringUtils.isEmpty(shopSettingBean.getShopPhotos().toString())) {
                    beans = new ArrayList<>();
                    // files is replaced with a new list and handed to the adapter; the grid click
                    // test then compares against this new size.
                    files = new ArrayList<>();
                    for (int i = 0; i < shopSettingBean.getShopPhotos().size(); i++) {
                        PictureBean picture = new PictureBean();
                        picture.setNew(false);
                        picture.setPath(shopSettingBean.getShopPhotos().get(i));
                        files.add(picture);
                        beans.add(picture);
                    }
                    mSaveList.set(1, files);
                    mUpdateList.set(1, beans);
                    imageAdapter.updata(files);
                }
            }
        };
        // The request runs on the io scheduler, and the response is delivered on the main thread,
        // where the views are updated.
        RetrofitUtil.getInstance().getApiService().queryShopSetting()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(mShopSettingObserver);
    }

    /**
     * Checks the four required fields in order and stops at the first empty one with a dialog. It
     * then builds the request map from the form and from mUpdateList, and finishes the activity
     * once the server accepts it.
     */
    private void saveShopInfo() {
        if (StringUtils.isEmpty(etShopSettingName.getText().toString())) {
            showTextDialog("请输入门店名称");
            return;
        }
        if (StringUtils.isEmpty(tvShopSettingArea.getText().toString())) {
            showTextDialog("请选择门店地区");
            return;
        }
        if (StringUtils.isEmpty(et_shop_setting_address.getText().toString())) {
            showTextDialog("请输入详细地址");
            return;
        }
        if (StringUtils.isEmpty(etShopSettingPhone.getText().toString())) {
            showTextDialog("请输入电话");
            return;
        }

        // A fresh map on every save, so fields left out this time, such as an image slot that is
        // null, are never carried over from an earlier attempt.
        map = new HashMap<>();
        map.put("shopName", etShopSettingName.getText().toString());
        map.put("province", mProvince);
        map.put("city", mCity);
        map.put("area", mArea);
        map.put("address", et_shop_setting_address.getText().toString());
        map.put("mobilePhone", etShopSettingPhone.getText().toString());
        map.put("description", tvShopSettingRemark.getText().toString());
        String shopHour = tvShopSettingStartEndTime.getText().toString();
        // Both coordinates must be above zero; a location with a negative latitude or longitude is
        // not sent.
        if (lat > 0 && lng > 0) {
            map.put("lat", lat);
            map.put("lng", lng);
        }
        // The hours text has the form "09:00-17:00", which setTime writes, so splitting at the
        // first "-" gives "09:00" and "17:00"; with no hours set, both times are sent as empty
        // strings.
        if (!StringUtils.isEmpty(shopHour)) {
            map.put("startTime", shopHour.substring(0, shopHour.indexOf("-")));
            map.put("endTime", shopHour.substring(shopHour.indexOf("-") + 1));
        } else {
            map.put("startTime", "");
            map.put("endTime", "");
        }

        // Only the first entry of the single-image slots 0, 2 and 3 is sent.
        if (mUpdateList.get(0) != null && mUpdateList.get(0).size() > 0) {
            map.put("logoPhoto", mUpdateList.get(0).get(0).getPath());
        }

        // Photo paths are joined with commas, and the final comma is cut off: ["a","b"] becomes
        // "a,b," and then "a,b". The size check keeps an empty slot away from substring(0, -1).
        if (mUpdateList.get(1) != null && mUpdateList.get(1).size() > 0) {
            String path = "";
            for (int i = 0; i < mUpdateList.get(1).size(); i++) {
                path += mUpdateList.get(1).get(i).getPath() + ",";
            }
            map.put("shopPhotos", path.substring(0, path.length() - 1));
        }
        if (mUpdateList.get(2) != null && mUpdateList.get(2).size() > 0) {
            map.put("wxQrCodePhoto", mUpdateList.get(2).get(0).getPath());
        }
        if (mUpdateList.get(3) != null && mUpdateList.get(3).size() > 0) {
            map.put("zfbqrCodePhoto", mUpdateList.get(3).get(0).getPath());
        }

        // Earlier save requests are dropped, so only the latest one can finish the activity.
        if (mShopInfoSaveObserver != null) mShopInfoSaveObserver.destroy();
        mShopInfoSaveObserver = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object shopSettingBean) {
                finish();
            }
        };
        RetrofitUtil.getInstance().getApiService().queryShopInfoSave(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(mShopInfoSaveObserver);
    }

    /**
     * Uploads the new images of the slot in isIndex, then rebuilds that slot of mUpdateList from
     * the returned server paths plus the slot's entries that were already uploaded.
     */
    private void uploadsFilesData() {
        // The slot is captured now, because isIndex can change before the response arrives, when
        // the user picks for another slot.
        final int index = isIndex;
        mUploadImageBaseObserver = new BaseObserver<List<String>>(this, true) {
            @Override
            public void onSuccess(List<String> strings) {
                beans = new ArrayList<>();
                // Each uploaded entry is put back at its own position in the server's list.
                // Example: slot 1 holds [old a, new b, old c] and the server returns ["B"]; i=0
                // gives [a,B], i=2 gives [a,B,c], restoring the grid order.
                if (mSaveList != null && mSaveList.size() > 0 && mSaveList.get(index) != null && mSaveList.get(index).size() > 0) {
                    for (int i = 0; i < mSaveList.get(index).size(); i++) {
                        if (!mSaveList.get(index).get(i).isNew()) {
                            strings.add(i, mSaveList.get(index).get(i).getPath());
                        }
                    }
                }
                for (int i = 0; i < strings.size(); i++) {
                    Log.e("onSuccess: ", strings.get(i));
                    PictureBean picture = new PictureBean();
                    picture.setNew(false);
                    picture.setPath(strings.get(i));
                    beans.add(picture);
                }
                // Slot 1 keeps the whole merged list; the single-image slots keep only the first
                // path of the list built above.
                if (index == 1) {
                    mUpdateList.set(index, beans);
                } else {
                    PictureBean picture = new PictureBean();
                    picture.setNew(true);
                    picture.setPath(strings.get(0));
                    List<PictureBean> data=new ArrayList<>();
                    data.add(picture);
                    mUpdateList.set(index,data);
                }
                for (int i = 0; i < mUpdateList.size(); i++) {
                    if (mUpdateList.get(i) != null && mUpdateList.get(i).size() > 0) {
                        for (int j = 0; j < mUpdateList.get(i).size(); j++) {
                            Log.e("mUpdateList: ", mUpdateList.get(i).get(j).getPath());
                        }
                    }
                }
            }
        };
        // Only entries marked new become parts, so images that are already on the server are not
        // sent again; every part uses the form field name "file".
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (mSaveList != null && mSaveList.size() > 0 && mSaveList.get(isIndex) != null && mSaveList.get(isIndex).size() > 0) {
            for (int i = 0; i < mSaveList.get(isIndex).size(); i++) {
                if (mSaveList.get(isIndex).get(i).isNew()) {
                    File file = new File(mSaveList.get(isIndex).get(i).getPath());
                    RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
                    builder.addFormDataPart("file", file.getName(), requestBody);
                }
            }
        }
        List<MultipartBody.Part> list = builder.build().parts();
        // The parts list is sent as built, and nothing here checks whether it is empty.
        RetrofitUtil.getInstance().getApiService().uploadFile(list)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mUploadImageBaseObserver);
    }

    /**
     * Loads the children of one region id into the popup. A response with no children means the
     * last pick was a leaf, so the popup closes and the accumulated picks become the chosen
     * region.
     */
    private void setProvinceData(String provinceId) {
        if (mAddressObserver != null) mAddressObserver.destroy();
        mAddressObserver = new BaseObserver<List<ShopSettingAddressBean>>(this, true) {
            @Override
            public void onSuccess(List<ShopSettingAddressBean> shopSettingAddressBeans) {
                // The adapter gets the new list, so the popup shows the next level in place of the
                // current one.
                provinceItems = shopSettingAddressBeans;
                shopAdapter.setNewData(provinceItems);
                if (shopAdapter.getData().size() == 0 && popupWindow != null) {
                    popupWindow.dismiss();
                    if (!StringUtils.isEmpty(title) && !StringUtils.isEmpty(area)) {
                        // Trailing spaces are trimmed before use. Example: picks with ids 3, 31
                        // and 310 leave area "3 31 310 ", trimmed to "3 31 310" and split into
                        // mProvince 3, mCity 31 and mArea 310. A shorter chain leaves the
                        // remaining ids empty.
                        tvShopSettingArea.setText(title.substring(0, title.length() - 1));
                        area = area.substring(0, area.length() - 1);
                        // The ids are cleared first, so a two-level pick does not keep an area id
                        // from an earlier region.
                        String[] split = area.split(" ");
                        mProvince = "";
                        mCity = "";
                        mArea = "";
                        for (int i = 0; i < split.length; i++) {
                            switch (i) {
                                case 0:
                                    mProvince = split[0];
                                    break;
                                case 1:
                                    mCity = split[1];
                                    break;
                                case 2:
                                    mArea = split[2];
                                    break;
                            }
                        }
                        Log.e("area: ", "省：" + mProvince + "市：" + mCity + "区：" + mArea);
                    }
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().queryShopAddress(provinceId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(mAddressObserver);
    }

    /**
     * Opens the region picker from the top level. title and area are cleared first, so every pick
     * starts fresh. The three ids are only replaced when a pick completes.
     */
    private void setAddress() {
        // The top-level query starts before the popup is built; its response fills shopAdapter
        // through setNewData once it arrives.
        setProvinceData(province);

        // Reset before any item can be clicked, so the names and ids build up only from this
        // popup's picks.
        title = "";
        area = "";
        View layout_address = View.inflate(this, R.layout.item_popup_shop_address, null);
        TextView tv_popup_address = layout_address.findViewById(R.id.tv_popup_address);
        TextView tv_popup_cancel = layout_address.findViewById(R.id.tv_popup_cancel);
        View view_bg = layout_address.findViewById(R.id.view_popup_bg);
        RecyclerView recyclerView = layout_address.findViewById(R.id.recyclerView);
        // The popup fills the screen; view_bg is the part outside the list, and tapping it closes
        // the popup the same way as cancel.
        popupWindow = new PopupWindow(layout_address, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        shopAdapter = new ShopPopupAdapter(R.layout.item_shop_address, provinceItems);
        recyclerView.setAdapter(shopAdapter);
        shopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The children of the tapped item are requested first, while its name and id are
                // appended right away; whether this pick was the last one is only known when that
                // response is empty.
                setProvinceData(shopAdapter.getItem(position).getId());
                title += shopAdapter.getItem(position).getName() + " ";
                area += shopAdapter.getItem(position).getId() + " ";

                tv_popup_address.setText(title);
            }
        });
        popupWindow.setFocusable(true);//设置PopupWindow可获得焦点
        popupWindow.getAnimationStyle();

        //programmatically create a popup at a certain position
        popupWindow.showAtLocation(tv_popup_cancel, Gravity.BOTTOM, 0, 0);
        tv_popup_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Clearing area makes a response that arrives after closing fail the check in
                // setProvinceData, so a cancelled pick never changes the saved region.
                area = "";
                popupWindow.dismiss();
            }
        });
        view_bg.setOnClickListener(new View.OnClickListener() {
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

    /**
     * Builds and shows the opening-hours dialog with four wheels. The range is written to the
     * hours text only when the start is earlier than the end.
     */
    private void setTime() {
        View mTimeView = LayoutInflater.from(this).inflate(R.layout.dialog_time, null);
        start_hour = mTimeView.findViewById(R.id.start_hour);
        start_minute = mTimeView.findViewById(R.id.start_minute);
        end_hour = mTimeView.findViewById(R.id.end_hour);
        end_minute = mTimeView.findViewById(R.id.end_minute);
        TextView tv_ok = mTimeView.findViewById(R.id.tv_ok);
        TextView tv_cancel = mTimeView.findViewById(R.id.tv_cancel);

        // The wheels are set up from the stored indices before the dialog is shown.
        setListData();

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // getItem turns the stored indices back into zero-padded text, so 9 and 0 give
                // "09" and "00".
                String startTime = start_hour.getAdapter().getItem(mStartHour).toString();
                String endTime = start_minute.getAdapter().getItem(mStartMinute).toString();
                String startTime2 = end_hour.getAdapter().getItem(mEndHour).toString();
                String endTime2 = end_minute.getAdapter().getItem(mEndMinute).toString();

                // Hour and minute strings are joined and compared as numbers: 09:00 to 17:00 gives
                // 900 against 1700 and is accepted, while 17:00 to 09:00 or equal times are
                // refused with a toast, and the dialog stays open.
                if (Integer.parseInt(startTime + endTime) >= Integer.parseInt(startTime2 + endTime2)) {
                    ToastUtils.showShort("开始时间不能大于或等于结束时间");
                } else {
                    tvShopSettingStartEndTime.setText(startTime + ":" + endTime + "-" + startTime2 + ":" + endTime2);
                    bottomDialog.dismiss();
                }

                // This runs after both branches, so after a refused range it reads the text from
                // the previous accepted range.
                String shopHour = tvShopSettingStartEndTime.getText().toString();
                // 营业时间可能尚未设置，此时没有"-"
                if (shopHour.contains("-")) {
                    Log.e("SubmitStartTime: ", shopHour.substring(0, shopHour.indexOf("-")));
                    Log.e("SubmitEndTime: ", shopHour.substring(shopHour.indexOf("-") + 1));
                }

                Log.e("Time", "startTime: " + startTime + ":" + endTime + "\nendTime:" + startTime2 + ":" + endTime2);
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                bottomDialog.dismiss();
            }
        });

        // A dialog that is already showing is kept, and the new layout is not attached to it.
        if (bottomDialog == null || !bottomDialog.isShowing()) {
            bottomDialog = new BottomDialog(this, R.style.ActionSheetDialogStyle);
            bottomDialog.setContentView(mTimeView);
            bottomDialog.show();
        }
    }

    /**
     * Gives each wheel its value list and start position and records every scroll as an index in
     * the matching field. Cycling is off, so the wheels stop at 00 and at 23 or 59.
     */
    private void setListData() {
        start_hour.setCyclic(false);//关闭循环滚动
        // The start position is the stored index, so a dialog opened again shows the last chosen
        // times.
        start_hour.setCurrentItem(mStartHour);
        start_hour.setAdapter(new ArrayWheelAdapter(getHourData()));
        start_hour.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                mStartHour = index;
            }
        });

        start_minute.setCyclic(false);
        start_minute.setCurrentItem(mStartMinute);
        start_minute.setAdapter(new ArrayWheelAdapter(getMinuteData()));
        start_minute.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                mStartMinute = index;
            }
        });

        end_hour.setCyclic(false);
        end_hour.setCurrentItem(mEndHour);
        end_hour.setAdapter(new ArrayWheelAdapter(getHourData()));
        end_hour.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                mEndHour = index;
            }
        });

        end_minute.setCyclic(false);
        end_minute.setCurrentItem(mEndMinute);
        end_minute.setAdapter(new ArrayWheelAdapter(getMinuteData()));
        end_minute.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                mEndMinute = index;
            }
        });
    }

    /**
     * Returns 24 labels "00" to "23"; index i is the label for hour i, and the time fields rely on
     * this.
     */
    private ArrayList<String> getHourData() {
        ArrayList<String> data = new ArrayList<>();
        for (int i = 0; i <= 23; i++) {
            if (i < 10) {
                data.add("0" + i);
            } else {
                data.add(String.valueOf(i));
            }
        }
        return data;
    }

    /**
     * Returns 60 labels "00" to "59"; index i is the label for minute i.
     */
    private ArrayList<String> getMinuteData() {
        ArrayList<String> data = new ArrayList<>();
        for (int i = 0; i <= 59; i++) {
            if (i < 10) {
                data.add("0" + i);
            } else {
                data.add(String.valueOf(i));
            }
        }
        return data;
    }

    /**
     * Wires every tap on the form. Image areas set isIndex and open the source menu, thumbnails
     * open PictureLookActivity, and the remark and location rows open child activities whose
     * answers come back through onActivityResult.
     */
    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvShopSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                saveShopInfo();
            }
        });
        tvShopSettingStartEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                setTime();
            }
        });
        tvShopSettingArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                setAddress();
            }
        });
        tvShopSettingRemark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The remark screen is opened with the current text; onActivityResult reads its
                // answer under result code 110.
                intent = new Intent(ShopSettingActivity.this, ShopRemarkActivity.class);
                intent.putExtra("remark", tvShopSettingRemark.getText().toString());
                startActivityForResult(intent, 0);
            }
        });
        layoutTextLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                isIndex = 0;
                showPopupWindow();
                KeyboardUtils.hideSoftInput(ShopSettingActivity.this);
            }
        });
        imgLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Nothing opens until a logo path from the server or an upload exists in slot 0.
                if (mUpdateList.get(0) == null) {
                    return;
                }
                List<PictureBean> list = new ArrayList<>();
                for (int i = 0; i < mUpdateList.get(0).size(); i++) {
                    list.add(mUpdateList.get(0).get(i));
                }

                Intent intent = new Intent(ShopSettingActivity.this, PictureLookActivity.class);
                // The viewer gets a copy of the slot's entries; an answer with result code 101
                // under request 8080 replaces slot 0 in both lists.
                intent.putExtra("imagesUrl", (Serializable) list);
                intent.putExtra("current", 0);
                startActivityForResult(intent, 8080);
                KeyboardUtils.hideSoftInput(ShopSettingActivity.this);
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // A position equal to files.size() falls past the last photo, so it is handled as
                // a request to add one to slot 1.
                if (position == files.size()) {
                    isIndex = 1;
                    showPopupWindow();
                } else if (mUpdateList.get(1) != null) {
                    List<PictureBean> list = new ArrayList<>();
                    for (int i = 0; i < mUpdateList.get(1).size(); i++) {
                        list.add(mUpdateList.get(1).get(i));
                    }
                    Intent intent = new Intent(ShopSettingActivity.this, PictureLookActivity.class);
                    intent.putExtra("imagesUrl", (Serializable) list);
                    intent.putExtra("current", position);
                    startActivityForResult(intent, 8081);
                }
                KeyboardUtils.hideSoftInput(ShopSettingActivity.this);
            }
        });
        layoutTextWeChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                isIndex = 2;
                showPopupWindow();
                KeyboardUtils.hideSoftInput(ShopSettingActivity.this);
            }
        });
        imgWeChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The filesWeChat and filesAliPay viewers use request code 100; only 8080 and 8081
                // are read back under result code 101.
                Intent intent = new Intent(ShopSettingActivity.this, PictureLookActivity.class);
                intent.putExtra("imagesUrl", (Serializable) filesWeChat);
                intent.putExtra("current", 0);
                startActivityForResult(intent, 100);
                KeyboardUtils.hideSoftInput(ShopSettingActivity.this);
            }
        });
        layoutTextAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                isIndex = 3;
                showPopupWindow();
                KeyboardUtils.hideSoftInput(ShopSettingActivity.this);
            }
        });
        imgAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(ShopSettingActivity.this, PictureLookActivity.class);
                intent.putExtra("imagesUrl", (Serializable) filesAliPay);
                intent.putExtra("current", 0);
                startActivityForResult(intent, 100);
                KeyboardUtils.hideSoftInput(ShopSettingActivity.this);
            }
        });
        layoutShopSettingAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The current coordinates are passed on; result code 102 returns the new pair,
                // which is sent on the next save.
                intent = new Intent(ShopSettingActivity.this, ShopAddressActivity.class);
                intent.putExtra("lat", lat);
                intent.putExtra("lng", lng);
                startActivityForResult(intent, 100);
            }
        });
    }

    /**
     * Shows the capture or gallery menu for the slot already set in isIndex. Each choice enables
     * compression to at most 50 * 1024 = 51200 size units and 800 pixels, and closes the menu.
     */
    public void showPopupWindow() {
        myBottomPopup = new MyBottomPopup(this, list);
        myBottomPopup.showPopWindow();
        myBottomPopup.setLvClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                //创建CompressConfig压缩的配置类
                CompressConfig config = new CompressConfig
                        .Builder()
                        .setMaxSize(50 * 1024)
                        .setMaxPixel(800)
                        .create();
                // The position matches the order of list, built in initData: 0 is capture and 1 is
                // gallery.
                switch (i) {
                    case 0:
                        imageUri = getImageCropUri();
                        getTakePhoto().onPickFromCapture(imageUri);//调用相机进行拍照

                        // takePhoto is non-null here, because getTakePhoto on the line before
                        // creates it if needed.
                        takePhoto.onEnableCompress(config, false);
                        myBottomPopup.dismissPop();
                        break;
                    case 1:
                        imageUri = getImageCropUri();
                        getTakePhoto().onPickFromGallery();//从相册选择照片

                        takePhoto.onEnableCompress(config, false);
                        myBottomPopup.dismissPop();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Creates the TakePhoto object on first use and caches it. Wrapping it with
     * TakePhotoInvocationHandler routes its calls through invoke, which checks permissions first.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // The activity is passed both as the result listener of TakePhotoImpl and as the
            // listener for the permission proxy.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));//创建TakePhoto对象
        }
        return takePhoto;
    }

    /**
     * Receives a picked image, stores its compressed file in the slot named by isIndex, marked
     * new, and shows it. It then starts the upload of that slot right away.
     */
    @Override
    public void takeSuccess(TResult result) {
        // The compressed copy is used, so the later upload sends the smaller file.
        String path = result.getImage().getCompressPath();
        PictureBean bean = new PictureBean();
        // Slots 0, 2 and 3 hold one image, so their lists are cleared and refilled; slot 1 appends
        // to files.
        switch (isIndex) {
            case 0:
                // The logo is drawn from the local file at once, so it shows before the upload
                // finishes.
                mSaveList.set(0, null);
                filesLogo.clear();
                bean.setNew(true);
                bean.setPath(path);
                filesLogo.add(bean);
                mSaveList.set(0, filesLogo);

                if (!StringUtils.isEmpty(mSaveList.get(0).get(0).getPath())) {
                    imgLogo.setVisibility(View.VISIBLE);
                    tvShopSettingLogo.setVisibility(View.GONE);
                    Bitmap logoBitmap = ImageUtils.getBitmap(mSaveList.get(0).get(0).getPath());
                    imgLogo.setImageBitmap(logoBitmap);
                } else {
                    imgLogo.setVisibility(View.GONE);
                    tvShopSettingLogo.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                mSaveList.set(1, null);
                bean.setNew(true);
                bean.setPath(path);
                // Appending to files grows the grid and moves the "add" position to the new
                // files.size().
                files.add(bean);
                mSaveList.set(1, files);

                for (int i = 0; i < mSaveList.get(1).size(); i++) {
                    imageAdapter.updata(mSaveList.get(1));
                }
                break;
            case 2:
                mSaveList.set(2, null);
                filesWeChat.clear();
                bean.setNew(true);
                bean.setPath(path);
                filesWeChat.add(bean);
                mSaveList.set(2, filesWeChat);

                if (!StringUtils.isEmpty(mSaveList.get(2).get(0).getPath())) {
                    imgWeChat.setVisibility(View.VISIBLE);
                    tvShopSettingWeChat.setVisibility(View.GONE);
                    Bitmap logoBitmap = ImageUtils.getBitmap(mSaveList.get(2).get(0).getPath());
                    imgWeChat.setImageBitmap(logoBitmap);
                } else {
                    imgWeChat.setVisibility(View.GONE);
                    tvShopSettingWeChat.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                mSaveList.set(3, null);
                filesAliPay.clear();
                bean.setNew(true);
                bean.setPath(path);
                filesAliPay.add(bean);
                mSaveList.set(3, filesAliPay);

                if (!StringUtils.isEmpty(mSaveList.get(3).get(0).getPath())) {
                    imgAlipay.setVisibility(View.VISIBLE);
                    tvShopSettingAlipay.setVisibility(View.GONE);
                    Bitmap logoBitmap = ImageUtils.getBitmap(mSaveList.get(3).get(0).getPath());
                    imgAlipay.setImageBitmap(logoBitmap);
                } else {
                    imgAlipay.setVisibility(View.GONE);
                    tvShopSettingAlipay.setVisibility(View.VISIBLE);
                }
                break;
        }
        // Uploads only the slot in isIndex; new files in other slots are not touched here.
        uploadsFilesData();
    }

    /**
     * A failed or cancelled pick leaves every slot and list as it was.
     */
    @Override
    public void takeFail(TResult result, String msg) {
    }

    @Override
    public void takeCancel() {
    }

    /**
     * Permission results go to PermissionManager with the invokeParam saved in invoke, so the
     * TakePhoto call that waited for permission can continue.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    /**
     * Called by the TakePhoto proxy before each of its methods; returns the permission state for
     * that method.
     */
    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // Only a WAIT result stores the call, as only then does a later onRequestPermissionsResult
        // have a call to resume.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    /**
     * 保存拍照Uri，防止拍照后，activity被回收后不能获取照片的问题
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        //保存TakePhoto实例至Activity状态，以便在Activity重建时恢复至当前实例。
        getTakePhoto().onSaveInstanceState(outState);
        // TakePhoto's state is written before the base state is saved.
        super.onSaveInstanceState(outState);
    }

    /**
     * Routes results from the camera, the gallery and the child screens. TakePhoto sees every
     * result first and reports captures through takeSuccess; the switch below handles result codes
     * from the screens opened here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This call must stay, as capture and gallery results reach takeSuccess only through it.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);

        Log.e("onActivityResult: ",resultCode+"");

        // The switch is on the result code, and only under 101 is the request code used to tell
        // the photo grid from the logo.
        switch (resultCode) {
            case 101:
                switch (requestCode){
                    case 8081:
                        // The viewer's list replaces files and both slot-1 lists with the same
                        // object, so photos removed in the viewer leave the grid and the next
                        // save.
                        files = (List<PictureBean>) data.getSerializableExtra("imagesUrl");
                        mSaveList.set(1, files);

                        mUpdateList.set(1, files);

                        for (int i = 0; i < mSaveList.get(1).size(); i++) {
                            imageAdapter.updata(mSaveList.get(1));
                        }
                        break;
                    case 8080:
                        filesLogo = (List<PictureBean>) data.getSerializableExtra("imagesUrl");
                        mSaveList.set(0, filesLogo);

                        mUpdateList.set(0, filesLogo);

                        if (mSaveList.get(0).size() > 0) {
                            imgLogo.setVisibility(View.VISIBLE);
                            tvShopSettingLogo.setVisibility(View.GONE);
                        } else {
                            imgLogo.setVisibility(View.GONE);
                            tvShopSettingLogo.setVisibility(View.VISIBLE);
                        }
                        break;
                }
                break;
            // The edited remark replaces the text shown; saveShopInfo sends it from there.
            case 110:
                tvShopSettingRemark.setText(data.getStringExtra("remark"));
                break;
            // A missing extra defaults to 0, which saveShopInfo treats as no location.
            case 102:
                lat = data.getDoubleExtra("lat", 0);
                lng = data.getDoubleExtra("lng", 0);
                break;
        }
    }

    /**
     * 拍照后图片保存的Uri
     */
    private Uri getImageCropUri() {
        // Each capture gets a new file named by the current time in milliseconds, so two captures
        // do not overwrite each other.
        File imageCropFile = new File(Environment.getExternalStorageDirectory(), "/66km/" + System.currentTimeMillis() + ".jpg");
        // The folder is created on demand, and onDestroy empties it.
        if (!imageCropFile.getParentFile().exists()) {
            imageCropFile.getParentFile().mkdirs();
        }
        return Uri.fromFile(imageCropFile);
    }

    /**
     * Deletes the captured files in the folder that getImageCropUri writes to, then stops all four
     * observers, so their responses do not reach the views after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The folder is emptied only when it exists and is a directory.
        File file = new File(Environment.getExternalStorageDirectory() + "/66km/");
        if (file.exists() && file.isDirectory()) {
            FileUtils.deleteAllInDir(Environment.getExternalStorageDirectory() + "/66km/");
        }
        // Every request kind is stopped, including a region query or upload that is still running.
        if (mAddressObserver != null) mAddressObserver.destroy();
        if (mShopInfoSaveObserver != null) mShopInfoSaveObserver.destroy();
        if (mShopSettingObserver != null) mShopSettingObserver.destroy();
        if (mUploadImageBaseObserver != null) mUploadImageBaseObserver.destroy();
    }
}
