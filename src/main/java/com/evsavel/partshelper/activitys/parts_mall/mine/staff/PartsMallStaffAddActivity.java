/*
 * Collects a new staff member's details for the parts-mall shop and submits them to the server.
 * initData seeds the three store selections with the current shop from ShareUtils and starts
 * loading roles and stores. setListener wires pickers for gender, entry date, role and the three
 * store sets, each writing into fields that the complete button validates and packs into a
 * parameter map for setAddStaff. The avatar is picked through TakePhoto from the camera or the
 * gallery and uploaded by uploadsFilesData; the returned URL is kept in beans, and the preview
 * screen can clear it again through onActivityResult. Network observers are held in fields so
 * onDestroy can release them, and onDestroy also empties the temporary photo folder.
 */
package com.evsavel.partshelper.activitys.parts_mall.mine.staff;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.activitys.PictureLookActivity;
import com.evsavel.partshelper.bean.ChoseRolesBean;
import com.evsavel.partshelper.bean.PictureBean;
import com.evsavel.partshelper.bean.StoreBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.DateUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.ShareUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyBottomPopup;
import com.evsavel.partshelper.views.MyChosePersonnelStorePopup;
import com.evsavel.partshelper.views.MySingleChosePersonnelStorePopup;
import com.evsavel.partshelper.views.MyTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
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
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Implements TakeResultListener to receive picked photos, and InvokeListener so the TakePhoto
 * proxy can ask this activity to check runtime permissions before a pick.
 */
public class PartsMallStaffAddActivity extends BaseActivity implements TakePhoto.TakeResultListener,
        InvokeListener {
    @BindView(R.id.title_bar)
    MyTitleBar titleBar;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.img_chose_photo)
    ImageView imgChosePhoto;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.layout_chose_sex)
    LinearLayout layoutChoseSex;
    @BindView(R.id.tv_entry_time)
    TextView tvEntryTime;
    @BindView(R.id.layout_entry_time)
    LinearLayout layoutEntryTime;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_permission)
    TextView tvPermission;
    @BindView(R.id.layout_chose_permission)
    LinearLayout layoutChosePermission;
    @BindView(R.id.tv_service_shop)
    TextView tvServiceShop;
    @BindView(R.id.layout_chose_service_shop)
    LinearLayout layoutChoseServiceShop;
    @BindView(R.id.tv_views_shop)
    TextView tvViewsShop;
    @BindView(R.id.layout_chose_views_shop)
    LinearLayout layoutChoseViewsShop;
    @BindView(R.id.tv_login_shop)
    TextView tvLoginShop;
    @BindView(R.id.layout_chose_login_shop)
    LinearLayout layoutChoseLoginShop;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.layout_chose_photo)
    LinearLayout layoutChosePhoto;

    /**
     * Entries for the avatar chooser; showPopupWindow sends position 0 to camera capture and
     * position 1 to the gallery, so this order must match that switch.
     */
    private List<String> list;
    /**
     * Options for the gender popup; its item listener maps positions 0 and 1 to the same two
     * strings, so both places must change together.
     */
    private ArrayList<String> sexList;
    /**
     * Captured once in initData; its year, month and day set the date picker's initial selection
     * every time the picker opens.
     */
    private Calendar cal;
    /**
     * Role names and ids are filled in parallel by queryRoles, so index i in one list matches
     * index i in the other; the role popup reads the id at the clicked position on that basis.
     */
    private List<String> permissionNameList;
    private List<String> permissionIdList;
    /**
     * Null until a gender is picked; submission is blocked while it is empty.
     */
    private String strSex;
    /**
     * Formatted entry date; it is optional and sent as joinDate only when set.
     */
    private String strEntryTime;
    /**
     * Id of the chosen role; submission requires it.
     */
    private String strPermissionId;
    private MyBottomPopup myBottomPopup;
    private CompressConfig compressConfig;
    private CropOptions cropOptions;
    /**
     * URLs returned by the last avatar upload. Only element 0 is used, both as the submitted
     * avatar and for the preview; an empty list means no avatar.
     */
    List<String> beans = new ArrayList<>();
    private TakePhoto takePhoto;
    /**
     * Stored only when a permission check returns WAIT, so onRequestPermissionsResult can resume
     * the pending TakePhoto call.
     */
    private InvokeParam invokeParam;
    /**
     * Stores offered by the three store popups; replaced wholesale when queryStore succeeds, so a
     * popup opened before that receives the empty list created in initData.
     */
    private List<StoreBean> stores;
    /**
     * Holds ids, while the matching TextView shows names. It starts with the current shop and is
     * edited in place by the popup toggles; at submit it must be non-empty and contain
     * loginStoreId.
     */
    private List<String> serviceStoreIds;// 任职门店
    /**
     * Editable only by a super shop user, otherwise it stays as the current shop; at submit it
     * must be non-empty and contain loginStoreId.
     */
    private List<String> viewsStoreIds;//可查看门店
    /**
     * A single id that is required at submit and must be present in both store-id lists above.
     */
    private String loginStoreId;//默认登录门店

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views are bound before super.onCreate, so the bound fields
        // already exist if the base class uses them during its own onCreate.
        setContentView(R.layout.activity_parts_mall_staff_add);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // Restores the TakePhoto state written by onSaveInstanceState.
        getTakePhoto().onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        // Builds the avatar chooser entries; showPopupWindow switches on their positions.
        list = new ArrayList<>();
        list.add("拍照");
        list.add("从相册选择");
    }

    @Override
    protected void initData() {
        permissionNameList = new ArrayList<>();
        permissionIdList = new ArrayList<>();
        stores = new ArrayList<>();

        // All three store selections default to the current shop from ShareUtils, so a form
        // submitted without touching them passes the containment checks at submit.
        serviceStoreIds = new ArrayList<>();
        serviceStoreIds.add(ShareUtils.getShopId());
        tvServiceShop.setText(ShareUtils.getShopName());

        viewsStoreIds = new ArrayList<>();
        viewsStoreIds.add(ShareUtils.getShopId());
        tvViewsShop.setText(ShareUtils.getShopName());

        loginStoreId = ShareUtils.getShopId();
        tvLoginShop.setText(ShareUtils.getShopName());

        cal = Calendar.getInstance();
        sexList = new ArrayList<>();
        sexList.add("男");
        sexList.add("女");
        // Both requests start here and report back asynchronously on the main thread, so the role
        // and store popups can be opened before their data has arrived.
        queryRoles();
        queryStore();
    }

    private void queryStore() {
        // Kept in a field so onDestroy can release it; each call replaces the previous observer.
        listBaseObserver = new BaseObserver<List<StoreBean>>(this,
                true) {
            @Override
            public void onSuccess(List<StoreBean> storeBeans) {
                stores = storeBeans;
            }
        };

        // The request runs on the IO scheduler and onSuccess is delivered on the main thread,
        // which is the thread the popups read stores from.
        RetrofitUtil.getInstance().getApiService().queryPartsMallShopShopSetting()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listBaseObserver);
    }


    //权限
    private void queryRoles() {
        // Appends rather than replaces, so the name and id lists stay aligned only as long as they
        // are filled together here.
        choseRolesBeanBaseObserver = new BaseObserver<List<ChoseRolesBean>>(this, true) {

            @Override
            public void onSuccess(List<ChoseRolesBean> choseRolesBeans) {
                // A response of [A with id 1, B with id 2] yields names [A, B] and ids [1, 2].
                for (int i = 0; i < choseRolesBeans.size(); i++) {
                    permissionNameList.add(choseRolesBeans.get(i).getName());
                    permissionIdList.add(choseRolesBeans.get(i).getId());
                }
            }
        };

        RetrofitUtil.getInstance().getApiService().queryPartsMallRoles()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(choseRolesBeanBaseObserver);
    }

    @Override
    protected void setListener() {
        // The back arrow closes the screen without sending anything.
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //选择性别
        layoutChoseSex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 防重复点击
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                KeyboardUtils.hideSoftInput(PartsMallStaffAddActivity.this);
                // A new popup is built on each tap, and its listener writes the chosen value to
                // both the label and strSex.
                MyBottomPopup myBottomPopup = new MyBottomPopup(PartsMallStaffAddActivity.this, sexList);
                myBottomPopup.showPopWindow();
                myBottomPopup.setLvClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position,
                                            long id) {
                        myBottomPopup.dismissPop();
                        // Positions 0 and 1 follow the order of sexList; any other position leaves
                        // the current selection unchanged.
                        switch (position) {
                            case 0:
                                tvSex.setText("男");
                                strSex = "男";
                                break;
                            case 1:
                                tvSex.setText("女");
                                strSex = "女";
                                break;
                        }
                    }
                });
            }
        });

        //选择时间
        layoutEntryTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 防重复点击
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                KeyboardUtils.hideSoftInput(PartsMallStaffAddActivity.this);
                // The picker opens on the date held in cal, which is the day initData ran, not on
                // the last date chosen.
                DatePickerDialog dialog = new DatePickerDialog(PartsMallStaffAddActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                                  int dayOfMonth) {
                                // Calendar months are zero-based, hence the +1: for year Y,
                                // picking the first month and day 9 gives monthOfYear 0 and the
                                // string Y-1-9.
                                String sysDate = (year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                                try {
                                    // Round-trips the string through a timestamp, so the stored
                                    // and displayed value takes the format that
                                    // DateUtils.stampToDate2 produces rather than the unpadded one
                                    // built above.
                                    strEntryTime = DateUtils.stampToDate2(DateUtils.dateToStamp2(
                                            sysDate) + "");
                                    tvEntryTime.setText(strEntryTime);
                                } catch (ParseException e) {
                                    // On a parse failure, strEntryTime and the label keep their
                                    // previous values.
                                    e.printStackTrace();
                                }
                            }
                        }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                        cal.get(Calendar.DAY_OF_MONTH));
                // Blocks any date after the current moment.
                dialog.getDatePicker().setMaxDate(new Date().getTime());
                dialog.show();
            }
        });

        //任职门店
        layoutChoseServiceShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 防重复点击
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The popup receives the live serviceStoreIds list; the toggles below edit it
                // directly, while the label is refreshed only when complete is pressed.
                MyChosePersonnelStorePopup myChosePersonnelStorePopup =
                        new MyChosePersonnelStorePopup(PartsMallStaffAddActivity.this,
                                stores, serviceStoreIds);
                myChosePersonnelStorePopup.showPopWindow();
                myChosePersonnelStorePopup.tv_title.setText("选择任职门店(可多选)");

                myChosePersonnelStorePopup.adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Toggles the clicked id: with [s1] selected, clicking s1 gives [] and
                        // clicking s2 gives [s1, s2]. The id is a String, so remove works by
                        // value, not by index.
                        if (serviceStoreIds.contains(myChosePersonnelStorePopup.adapter.getData().get(position).getID())) {
                            serviceStoreIds.remove(myChosePersonnelStorePopup.adapter.getData().get(position).getID());
                        } else {
                            serviceStoreIds.add(myChosePersonnelStorePopup.adapter.getData().get(position).getID());
                        }
                        // Pushes the updated selection back to the adapter so its check marks
                        // match.
                        myChosePersonnelStorePopup.adapter.setChecked(serviceStoreIds);
                    }
                });

                myChosePersonnelStorePopup.tv_complete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 防重复点击
                        if (NoDoubleClickUtils.isDoubleClick()) {
                            return;
                        }
                        // Builds the label in adapter order, not in selection order, joining the
                        // selected shop names with commas: selecting B and then A from [A, B, C]
                        // shows "A,B".
                        StringBuilder stringBuilder = new StringBuilder();
                        for (int i = 0; i < myChosePersonnelStorePopup.adapter.getData().size(); i ++) {
                            if (serviceStoreIds.contains(myChosePersonnelStorePopup.adapter.getData().get(i).getID())) {
                                stringBuilder.append(myChosePersonnelStorePopup.adapter.getData().get(i).getShopName() + ",");
                            }
                        }
                        // Drops the trailing comma; with nothing selected the label becomes empty,
                        // and submit later rejects the empty list.
                        if (stringBuilder.length() > 0) {
                            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                        }
                        tvServiceShop.setText(stringBuilder.toString());
                        myChosePersonnelStorePopup.dismissPop();
                    }
                });
            }
        });

        //可查看门店
        layoutChoseViewsShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 防重复点击
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }

                // Only a super shop user may change the viewable stores; for anyone else the tap
                // does nothing and the default set in initData stays.
                if (!ShareUtils.getSuperShopUser()) {
                    return;
                }

                // Same toggle-then-complete flow as the service-store popup, but it edits
                // viewsStoreIds and its label.
                MyChosePersonnelStorePopup myChosePersonnelStorePopup =
                        new MyChosePersonnelStorePopup(PartsMallStaffAddActivity.this,
                                stores, viewsStoreIds);
                myChosePersonnelStorePopup.showPopWindow();
                myChosePersonnelStorePopup.tv_title.setText("选择可查看门店(可多选)");

                myChosePersonnelStorePopup.adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (viewsStoreIds.contains(myChosePersonnelStorePopup.adapter.getData().get(position).getID())) {
                            viewsStoreIds.remove(myChosePersonnelStorePopup.adapter.getData().get(position).getID());
                        } else {
                            viewsStoreIds.add(myChosePersonnelStorePopup.adapter.getData().get(position).getID());
                        }
                        myChosePersonnelStorePopup.adapter.setChecked(viewsStoreIds);
                    }
                });

                myChosePersonnelStorePopup.tv_complete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 防重复点击
                        if (NoDoubleClickUtils.isDoubleClick()) {
                            return;
                        }
                        StringBuilder stringBuilder = new StringBuilder();
                        for (int i = 0; i < myChosePersonnelStorePopup.adapter.getData().size(); i ++) {
                            if (viewsStoreIds.contains(myChosePersonnelStorePopup.adapter.getData().get(i).getID())) {
                                stringBuilder.append(myChosePersonnelStorePopup.adapter.getData().get(i).getShopName() + ",");
                            }
                        }

                        if (stringBuilder.length() > 0) {
                            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                        }
                        tvViewsShop.setText(stringBuilder.toString());
                        myChosePersonnelStorePopup.dismissPop();
                    }
                });
            }
        });

        //默认登录门店
        layoutChoseLoginShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 防重复点击
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The single-choice popup is given the current loginStoreId so the existing choice
                // can be shown as selected.
                MySingleChosePersonnelStorePopup myChosePersonnelStorePopup =
                        new MySingleChosePersonnelStorePopup(PartsMallStaffAddActivity.this,
                                stores, loginStoreId);
                myChosePersonnelStorePopup.showPopWindow();
                myChosePersonnelStorePopup.tv_title.setText("选择默认登录门店(单选)");

                myChosePersonnelStorePopup.adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Unlike the multi-select popups, a click updates the id, the check mark
                        // and the label at once; complete only closes the popup.
                        loginStoreId = myChosePersonnelStorePopup.adapter.getData().get(position).getID();
                        myChosePersonnelStorePopup.adapter.setChecked(loginStoreId);
                        tvLoginShop.setText(myChosePersonnelStorePopup.adapter.getData().get(position).getShopName());
                    }
                });

                myChosePersonnelStorePopup.tv_complete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 防重复点击
                        if (NoDoubleClickUtils.isDoubleClick()) {
                            return;
                        }
                        // Keeps the popup open while loginStoreId is empty.
                        if (StringUtils.isEmpty(loginStoreId)) {
                            showTextDialog("请选择默认登录门店");
                            return;
                        }
                        myChosePersonnelStorePopup.dismissPop();
                    }
                });
            }
        });

        //权限
        layoutChosePermission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 防重复点击
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                KeyboardUtils.hideSoftInput(PartsMallStaffAddActivity.this);
                // Shows the role names loaded by queryRoles; if that request has not returned yet,
                // the list is empty.
                MyBottomPopup myBottomPopup = new MyBottomPopup(PartsMallStaffAddActivity.this,
                        permissionNameList);
                myBottomPopup.showPopWindow();
                myBottomPopup.setLvClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position,
                                            long id) {
                        myBottomPopup.dismissPop();
                        // The position indexes both parallel lists, so the id sent matches the
                        // name shown.
                        strPermissionId = permissionIdList.get(position);
                        tvPermission.setText(permissionNameList.get(position));
                    }
                });
            }
        });

        //完成
        tvComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 防重复点击
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Checks run top to bottom and stop at the first failure with a dialog, so only
                // one message appears at a time; the map is sent only when every check passes.
                HashMap<String, Object> params = new HashMap<>();

                if (StringUtils.isEmpty(etName.getText().toString())) {
                    showTextDialog("请输入员工姓名");
                    return;
                } else {
                    params.put("name", etName.getText().toString());
                }

                if (StringUtils.isEmpty(strSex)) {
                    showTextDialog("请选择员工性别");
                    return;
                } else {
                    params.put("gender", strSex);
                }

                // Avatar and join date are optional and are left out of the map when absent.
                if (beans != null && !beans.isEmpty()) {
                    params.put("avatar", beans.get(0));
                }

                if (!StringUtils.isEmpty(strEntryTime)) {
                    params.put("joinDate", strEntryTime);
                }

                // The phone number is required; the same text is also sent as accountName below.
                if (StringUtils.isEmpty(etPhone.getText().toString())) {
                    showTextDialog("请输入员工手机号");
                    return;
                } else {
                    params.put("phone", etPhone.getText().toString());
                }

                if (StringUtils.isEmpty(strPermissionId)) {
                    showTextDialog("请选择员工权限");
                    return;
                } else {
                    params.put("roleID", strPermissionId);
                }

                // Ids are comma-joined in selection order: [s1, s2] becomes "s1,s2" under shopIds,
                // and an empty list blocks submission.
                if (serviceStoreIds.size() > 0){
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < serviceStoreIds.size(); i ++) {
                        stringBuilder.append(serviceStoreIds.get(i) + ",");
                    }
                    if (stringBuilder.length() > 0) {
                        stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                    }
                    params.put("shopIds", stringBuilder.toString());
                } else {
                    showTextDialog("请选择任职门店");
                    return;
                }

                // Viewable store ids are joined the same way under shopIdList.
                if (viewsStoreIds.size() > 0){
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < viewsStoreIds.size(); i ++) {
                        stringBuilder.append(viewsStoreIds.get(i) + ",");
                    }

                    if (stringBuilder.length() > 0) {
                        stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                    }
                    params.put("shopIdList", stringBuilder.toString());
                } else {
                    showTextDialog("请选择可查看门店");
                    return;
                }

                if (StringUtils.isEmpty(loginStoreId)) {
                    showTextDialog("请选择默认登录门店");
                    return;
                } else {
                    params.put("nowShopId", loginStoreId);
                }

                // The default login store must be among both the service stores and the viewable
                // stores: with service [s1], views [s1, s2] and login s2, this first check fails.
                if (!serviceStoreIds.contains(loginStoreId)) {
                    showTextDialog("任职门店中应该包含默认登录门店");
                    return;
                }

                if (!viewsStoreIds.contains(loginStoreId)) {
                    showTextDialog("可查看门店中应该包含默认登录门店");
                    return;
                }

                // The account name reuses the phone field, read again from the EditText.
                params.put("accountName", etPhone.getText().toString());
                setAddStaff(params);
            }
        });

        //选择员工照片
        layoutChosePhoto.setOnClickListener(view -> {
            // When an avatar has already been uploaded, a tap opens the preview screen instead of
            // the chooser; the single bean is flagged with setNew(true), and the preview's result
            // comes back through onActivityResult.
            if (beans != null && !beans.isEmpty()){
                List<PictureBean> imgList = new ArrayList<>();
                PictureBean pictureBean = new PictureBean();
                pictureBean.setPath(beans.get(0));
                pictureBean.setNew(true);
                imgList.add(pictureBean);
                Intent intent = new Intent(PartsMallStaffAddActivity.this, PictureLookActivity.class);
                intent.putExtra("imagesUrl", (Serializable) imgList);
                intent.putExtra("current", 0);
                startActivityForResult(intent, 8080);
                KeyboardUtils.hideSoftInput(PartsMallStaffAddActivity.this);
            } else {
                // With no avatar yet, this offers the camera or the gallery.
                showPopupWindow();
            }
        });
    }

    /**
     * Kept so onDestroy can release the add-staff request.
     */
    private BaseObserver<Object> objectBaseObserver;

    /**
     * Posts the assembled map; on success the screen closes, and no failure handling is added here
     * beyond BaseObserver.
     */
    private void setAddStaff(HashMap<String, Object> params) {
        objectBaseObserver = new BaseObserver<Object>(this,
                true) {
            @Override
            public void onSuccess(Object o) {
                finish();
            }
        };

        RetrofitUtil.getInstance().getApiService()
                .queryPartsMallStaffAdd(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(objectBaseObserver);
    }

    private BaseObserver<List<ChoseRolesBean>> choseRolesBeanBaseObserver;
    private BaseObserver<List<StoreBean>> listBaseObserver;
    /**
     * Observer of the latest avatar upload; it is replaced on each upload.
     */
    private BaseObserver<List<String>> mUploadImageBaseObserver;

    /**
     * Uploads the image at the given local path as a single multipart form part, then shows the
     * first returned URL as the avatar.
     */
    private void uploadsFilesData(String url) {
        mUploadImageBaseObserver = new BaseObserver<List<String>>(this,
                true) {

            @Override
            public void onSuccess(List<String> imgBeans) {
                // The whole returned list replaces beans; its first URL is the avatar sent at
                // submit and the one shown below.
                beans = imgBeans;
                // Center-crops the image, rounds its corners by 10dp and sizes it to 40dp, showing
                // the default staff picture while loading, on error, or when the URL is null.
                RoundedCorners roundedCorners = new RoundedCorners(ConvertUtils.dp2px(10));
                RequestOptions options = new RequestOptions()
                        .placeholder(R.mipmap.pic_def_stuff)
                        .error(R.mipmap.pic_def_stuff)
                        .fallback(R.mipmap.pic_def_stuff)
                        .override(ConvertUtils.dp2px(40));
                Glide.with(PartsMallStaffAddActivity.this)
                        .load(beans.get(0))
                        .apply(options)
                        .transform(new CenterCrop(), roundedCorners)
                        .into(imgChosePhoto);
            }
        };

        // 创建 RequestBody，用于封装构建RequestBody
        MultipartBody.Builder ft = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The path must point to a readable file; its name is sent as the filename of the part
        // under the form field "file".
        File file = new File(url);

        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        ft.addFormDataPart("file", file.getName(), requestBody);
        // Only the built parts are passed on, because the upload method takes them as a list.
        List<MultipartBody.Part> partList = ft.build().parts();

        RetrofitUtil.getInstance().getApiService()
                .uploadFile(partList)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mUploadImageBaseObserver);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent resultIntent) {
        super.onActivityResult(requestCode, resultCode, resultIntent);
        // Camera and gallery results are forwarded to TakePhoto, which reports back through
        // takeSuccess, takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, resultIntent);
        // Result code 101 carries the preview's remaining images; an empty list means the avatar
        // was removed there, so the URL is dropped and the default picture is restored.
        if (resultCode == 101) {
            List<PictureBean> imgList = (List<PictureBean>) resultIntent.getSerializableExtra("imagesUrl");
            if (imgList.isEmpty()) {
                beans.clear();
                imgChosePhoto.setImageDrawable(getResources().getDrawable(R.mipmap.pic_def_stuff));
            }
        }
    }

    /**
     * Offers camera or gallery; both paths turn on compression on the same TakePhoto instance
     * right after starting the pick, then close the popup.
     */
    public void showPopupWindow() {
        myBottomPopup = new MyBottomPopup(PartsMallStaffAddActivity.this, list);
        myBottomPopup.showPopWindow();
        myBottomPopup.setLvClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 拍照压缩配置
                CompressConfig compressConfig = new CompressConfig.Builder().setMaxSize(51200)
                        .setMaxPixel(800).create();
                switch (position) {
                    case 0:
                        // Camera capture writes to a new timestamped file in the folder made by
                        // getImageCropUri.
                        imageUri = getImageCropUri();
                        getTakePhoto().onPickFromCapture(imageUri);
                        // takePhoto is non-null here because getTakePhoto on the line above
                        // creates it when needed.
                        takePhoto.onEnableCompress(compressConfig, false);
                        myBottomPopup.dismissPop();
                        break;
                    case 1:
                        imageUri = getImageCropUri();
                        getTakePhoto().onPickFromGallery();
                        takePhoto.onEnableCompress(compressConfig, false);
                        myBottomPopup.dismissPop();
                        break;
                }
            }
        });
    }

    private Uri imageUri;

    /**
     * Created lazily and wrapped in a TakePhotoInvocationHandler proxy, so TakePhoto calls first
     * pass through invoke for a permission check; the same instance serves every pick and
     * lifecycle call.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this,
                    this));
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        // The compressed copy's path, not the original's, is what gets uploaded, and the upload
        // result replaces the current avatar.
        String originalPath = result.getImage().getCompressPath();
        PictureBean pictureBean = new PictureBean();
        uploadsFilesData(originalPath);
    }

    /**
     * Failed and cancelled picks leave the current avatar unchanged.
     */
    @Override
    public void takeFail(TResult result, String msg) {
    }

    @Override
    public void takeCancel() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // PermissionManager turns the system result into a permission type and then resumes or
        // abandons the call held in invokeParam.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type =
                PermissionManager.onRequestPermissionsResult(
                        requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // WAIT means a permission request is pending; the call is remembered so
        // onRequestPermissionsResult can finish it, and other types are returned without storing
        // anything.
        PermissionManager.TPermissionType type =
                PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // TakePhoto writes its state into the bundle before the base class does; onCreate restores
        // it.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /*
     * 获取剪切图片的Uri
     */
    private Uri getImageCropUri() {
        // Each call names a new file after the current time in milliseconds, and the folder is
        // created first so the capture has somewhere to write.
        File file = new File(Environment.getExternalStorageDirectory(),
                "/66km/" + System.currentTimeMillis() + ".jpg");
        //如果文件夹路径不存在
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();//创建文件夹
        }
        return Uri.fromFile(file);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Deletes everything in the photo folder when the screen is destroyed, including images
        // taken during this session.
        File file = new File(Environment.getExternalStorageDirectory() + "/66km/");
        //如果文件夹存在则清空
        if (file.exists() && file.isDirectory()) {
            FileUtils.deleteAllInDir(Environment.getExternalStorageDirectory() + "/66km/");
        }
        // The add-staff, roles, store and upload observers are released here.
        if (objectBaseObserver != null) {
            objectBaseObserver.destroy();
        }
        if (choseRolesBeanBaseObserver != null) {
            choseRolesBeanBaseObserver.destroy();
        }
        if (listBaseObserver != null) {
            listBaseObserver.destroy();
        }
        if (mUploadImageBaseObserver != null) {
            mUploadImageBaseObserver.destroy();
        }
    }
}
