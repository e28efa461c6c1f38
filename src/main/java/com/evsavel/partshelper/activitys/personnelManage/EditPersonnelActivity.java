/*
 * Edits an existing staff record that arrives serialized in the launching intent, fills the form
 * from it, and starts three requests whose results fill the permission lists, the post list and
 * system-role tags, and the store names. Each popup, picker and child screen writes its choice
 * into a shared field: strSex, strAge, strEntryTime, strPermissionId, the two store id lists,
 * loginStoreId or post. The complete button reads those fields, checks them in a fixed order,
 * builds a map and submits it with addUsers. The avatar is taken with TakePhoto from the camera or
 * gallery, compressed, uploaded, and the first returned URL is kept in beans and shown with Glide.
 * Observers are held in fields so onDestroy can destroy each one that was created.
 */
package com.evsavel.partshelper.activitys.personnelManage;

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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.activitys.PictureLookActivity;
import com.evsavel.partshelper.bean.ChoseRolesBean;
import com.evsavel.partshelper.bean.PersonnelDetailsBean;
import com.evsavel.partshelper.bean.PersonnelPostBean;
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
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.Serializable;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Implements TakeResultListener so TakePhoto reports picked images here, and InvokeListener so
 * TakePhoto's calls pass through invoke() for a permission check before they run.
 */
public class EditPersonnelActivity extends BaseActivity implements TakePhoto.TakeResultListener,
        InvokeListener {
    @BindView(R.id.tv_complete)
    TextView tvComplete;

    @BindView(R.id.title_bar)
    MyTitleBar titleBar;

    @BindView(R.id.img_chose_photo)
    ImageView imgChosePhoto;

    @BindView(R.id.layout_chose_photo)
    LinearLayout layoutChosePhoto;

    @BindView(R.id.layout_chose_sex)
    LinearLayout layoutChoseSex;

    @BindView(R.id.layout_age_limit)
    LinearLayout layoutAgeLimit;

    @BindView(R.id.layout_entry_time)
    LinearLayout layoutEntryTime;

    @BindView(R.id.layout_chose_service_shop)
    LinearLayout layoutChoseServiceShop;

    @BindView(R.id.layout_chose_views_shop)
    LinearLayout layoutChoseViewsShop;

    @BindView(R.id.layout_chose_permission)
    LinearLayout layoutChosePermission;

    @BindView(R.id.layout_chose_login_shop)
    LinearLayout layoutChoseLoginShop;

    @BindView(R.id.tv_sex)
    TextView tvSex;

    @BindView(R.id.tv_age_limit)
    TextView tvAgeLimit;

    @BindView(R.id.tv_entry_time)
    TextView tvEntryTime;

    @BindView(R.id.tv_service_shop)
    TextView tvServiceShop;

    @BindView(R.id.tv_views_shop)
    TextView tvViewsShop;

    @BindView(R.id.tv_login_shop)
    TextView tvLoginShop;

    @BindView(R.id.tv_permission)
    TextView tvPermission;

    @BindView(R.id.et_name)
    EditText etName;

    @BindView(R.id.et_phone)
    EditText etPhone;

    @BindView(R.id.layout_chose_post)
    LinearLayout layoutChosePost;

    @BindView(R.id.tv_post)
    TextView tvPost;

    @BindView(R.id.tagFlowLayout)
    TagFlowLayout tabLayout;

    /**
     * Created lazily by getTakePhoto; use that method rather than this field, since the field is
     * null until the first call.
     */
    private TakePhoto takePhoto;
    /**
     * Kept only when invoke() returns WAIT, so onRequestPermissionsResult can hand the pending
     * TakePhoto call back to PermissionManager.
     */
    private InvokeParam invokeParam;
    /**
     * File Uri for the camera to write into, made fresh by getImageCropUri on each pick.
     */
    private Uri imageUri;
    private CropOptions cropOptions;
    private CompressConfig compressConfig;
    /**
     * Labels for the avatar source popup; index 0 starts the camera and index 1 the gallery in
     * showPopupWindow.
     */
    private List<String> list;
    private MyBottomPopup myBottomPopup;
    /**
     * Avatar URLs. Only element 0 is ever read; an empty list means no avatar, and save then sends
     * an empty avatar string.
     */
    List<String> beans = new ArrayList<>();
    /**
     * Store ids the person works at, in record order; mutated in place by the service shop popup
     * and joined with commas on save.
     */
    private List<String> serviceStoreIds;
    /**
     * Order must match the switch in the sex popup listener, which maps index 0 and 1 to these
     * same two strings.
     */
    private ArrayList<String> sexList;
    /**
     * Twelve entries, indices 0 to 11, matching case for case the switch in the age popup
     * listener.
     */
    private ArrayList<String> ageList;
    /**
     * Taken once in initData; its year, month and day are the date picker's starting date.
     */
    private Calendar cal;
    private String strEntryTime;
    private String strAge;
    private String strSex;
    /**
     * Role id sent as roleID; seeded from the record and replaced through the permission popup.
     */
    private String strPermissionId;
    /**
     * Filled together with permissionIdList in queryRoles, so the same index gives a role's name
     * and its id.
     */
    private List<String> permissionNameList;
    private List<String> permissionIdList;
    /**
     * Null until queryStore succeeds; passed to all three store popups.
     */
    private List<StoreBean> stores;
    private BaseObserver<List<StoreBean>> listBaseObserver;
    private BaseObserver<List<ChoseRolesBean>> choseRolesBeanBaseObserver;
    private BaseObserver<List<String>> mUploadImageBaseObserver;
    /**
     * Store ids the person may view; edited in place by the views shop popup and sent as
     * shopIdList.
     */
    private List<String> viewsStoreIds;
    private PersonnelDetailsBean personnelBean;
    /**
     * Default login store id; save requires it to appear in both serviceStoreIds and
     * viewsStoreIds.
     */
    private String loginStoreId;
    private BaseObserver<Object> objectBaseObserver;
    /**
     * Selection handed to ChosePostActivity and replaced by the set it returns with result code
     * 106.
     */
    private Set<String> postList;
    private String post;
    /**
     * Every post offered by the server, set in queryPost and passed to ChosePostActivity.
     */
    private List<String> allPostList;
    private BaseObserver<PersonnelPostBean> personnelPostBeanBaseObserver;
    /**
     * Tag order for the system-role flow layout; the indices 0 and 1 in queryPost and the layout's
     * selected set point into this list.
     */
    private List<String> sysRoleList;
    private TagAdapter<String> tagAdapter;


    /**
     * Content is set and views bound before super.onCreate runs; then TakePhoto gets the saved
     * state so a capture in progress can resume.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_edit_personnel);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        getTakePhoto().onCreate(savedInstanceState);
    }

    /**
     * Sets the avatar source labels and reads the record being edited; initData relies on
     * personnelBean being set here.
     */
    @Override
    protected void getExtras() {
        list = new ArrayList();
        list.add("拍照");
        list.add("从相册选择");

        personnelBean = (PersonnelDetailsBean) getIntent().getSerializableExtra("personnelBean");
    }

    /**
     * Copies the record into the shared fields and views, builds the fixed option lists, then
     * starts the three lookups.
     */
    @Override
    protected void initData() {

        serviceStoreIds = new ArrayList<>();
        // Ids keep their record order, blank entries skipped. The shop popup edits this list in
        // place, and save joins it back.
        String[] split = personnelBean.getShopUsers().split(",");
        for (String s : split) {
            if (!StringUtils.isEmpty(s)) {
                serviceStoreIds.add(s);
            }
        }

        viewsStoreIds = new ArrayList<>();
        // Same parsing as the service stores: record order kept, empty pieces from doubled or
        // trailing commas dropped.
        String[] split1 = personnelBean.getRoleShops().split(",");
        for (String s : split1) {
            if (!StringUtils.isEmpty(s)) {
                viewsStoreIds.add(s);
            }
        }

        // Store id of the default login shop; its name is only known after queryStore matches it.
        loginStoreId = personnelBean.getShopID();

        // A null or empty avatar leaves beans empty, so the photo row opens the source popup
        // instead of the viewer.
        if (personnelBean.getAvatar() != null && !personnelBean.getAvatar().isEmpty()) {
            beans.add(personnelBean.getAvatar());
            setPhoto();
        }
        // Stored shop name shown first; queryStore overwrites it with the name of the store whose
        // id equals loginStoreId, if one matches.
        tvLoginShop.setText(ShareUtils.getShopName());
        etName.setText(personnelBean.getName());
        // Seeding strSex, strAge, strEntryTime, strPermissionId and post lets save pass without
        // reopening every picker.
        strSex = personnelBean.getGender();
        tvSex.setText(personnelBean.getGender());
        // Years and join date are only copied when non-empty, so an empty value stays null and is
        // left out of the saved map.
        if (!StringUtils.isEmpty(personnelBean.getYears())) {
            tvAgeLimit.setText(personnelBean.getYears());
            strAge = personnelBean.getYears();
        }
        if (!StringUtils.isEmpty(personnelBean.getJoinDate())) {
            tvEntryTime.setText(personnelBean.getJoinDate());
            strEntryTime = personnelBean.getJoinDate();
        }

        etPhone.setText(personnelBean.getPhone());
        strPermissionId = personnelBean.getRoleID();
        tvPermission.setText(personnelBean.getRolesName());

        post = personnelBean.getTypeOfWork();
        tvPost.setText(personnelBean.getTypeOfWork());


        permissionNameList = new ArrayList<>();
        permissionIdList = new ArrayList<>();
        // Starts empty even though post is prefilled, so the post screen gets an empty selection
        // set on first open.
        postList = new HashSet<>();
        sysRoleList = new ArrayList<>();
        sysRoleList.add("服务顾问");
        sysRoleList.add("施工人员");

        allPostList = new ArrayList<>();
        // Current time at load; the date picker always starts here, not at the saved join date.
        cal = Calendar.getInstance();
        sexList = new ArrayList<>();
        sexList.add("男");
        sexList.add("女");

        ageList = new ArrayList<>();
        ageList.add("1年以下");
        ageList.add("1年");
        ageList.add("2年");
        ageList.add("3年");
        ageList.add("4年");
        ageList.add("5年");
        ageList.add("6年");
        ageList.add("7年");
        ageList.add("8年");
        ageList.add("9年");
        ageList.add("10年");
        ageList.add("10年以上");

        // The three requests run independently and may finish in any order; each success handler
        // fills only its own fields, and until queryRoles returns the permission popup has no
        // entries.
        queryRoles();
        queryPost();
        queryStore();
    }

    /**
     * Loads the post list and builds the system-role tags, preselecting those named in the
     * record's role name.
     */
    private void queryPost() {

        personnelPostBeanBaseObserver = new BaseObserver<PersonnelPostBean>(this,true) {
            @Override
            public void onSuccess(PersonnelPostBean personnelPostBean) {
                allPostList = personnelPostBean.getGw();

                // Indices into sysRoleList: a role name of "施工人员" gives {1}, and naming both
                // labels gives {0, 1}; pieces matching neither are ignored.
                Set<Integer> checkedList = new HashSet<>();
                String[] split = personnelBean.getRoleName().split(",");
                for (int i = 0; i < split.length; i++) {
                    if (StringUtils.isEquals(split[i], "服务顾问")) {
                        checkedList.add(0);
                    }
                    if (StringUtils.isEquals(split[i], "施工人员")) {
                        checkedList.add(1);
                    }
                }
                // Each tag is a TextView inflated from the item layout and showing the label at
                // that position.
                tagAdapter = new TagAdapter<String>(sysRoleList) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_tag_add_personnel_text, null);
                        tv.setText(s);
                        return tv;
                    }
                };
                // Selection is set before the adapter is attached, so the layout can apply it when
                // it builds the tags.
                tagAdapter.setSelectedList(checkedList);
                tabLayout.setAdapter(tagAdapter);
            }
        };

        // Runs on the io scheduler and delivers on the main thread, so onSuccess can touch views
        // directly; the same pattern is used by every request here.
        RetrofitUtil.getInstance().getApiService().query()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(personnelPostBeanBaseObserver);

    }

    /**
     * Loads all stores, keeps them for the popups, and converts the saved id lists into
     * comma-separated names.
     */
    private void queryStore() {
        listBaseObserver = new BaseObserver<List<StoreBean>>(this, true) {
            @Override
            public void onSuccess(List<StoreBean> storeBeans) {
                stores = storeBeans;

                // Builders hold names for service stores and for viewable stores. Names follow the
                // server's store order, not id order: ids [c, a] over stores a, b, c give "A,C".
                StringBuilder stringBuilder = new StringBuilder();
                StringBuilder stringBuilder1 = new StringBuilder();
                StringBuilder stringBuilder2 = new StringBuilder();
                for (int i = 0; i < storeBeans.size(); i++) {
                    String id = storeBeans.get(i).getID();
                    if (serviceStoreIds.contains(id)) {
                        stringBuilder.append(storeBeans.get(i).getShopName() + ",");
                    }
                    if (viewsStoreIds.contains(id)) {
                        stringBuilder1.append(storeBeans.get(i).getShopName() + ",");
                    }
                    // Overrides the ShareUtils shop name when the login store is found; with no
                    // match the earlier text stays.
                    if (StringUtils.isEquals(loginStoreId, id)) {
                        tvLoginShop.setText(storeBeans.get(i).getShopName());
                    }
                }
                // Drops the trailing comma; an empty builder is left as is and the view shows an
                // empty string.
                if (stringBuilder.length() > 0) {
                    stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                }
                tvServiceShop.setText(stringBuilder.toString());
                if (stringBuilder1.length() > 0) {
                    stringBuilder1.deleteCharAt(stringBuilder1.length() - 1);
                }
                tvViewsShop.setText(stringBuilder1.toString());

            }
        };

        RetrofitUtil.getInstance().getApiService().queryShopShopSetting()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listBaseObserver);
    }

    /**
     * Loads the roles the permission popup offers and splits them into parallel name and id lists.
     */
    private void queryRoles() {
        choseRolesBeanBaseObserver = new BaseObserver<List<ChoseRolesBean>>(this, true) {
            @Override
            public void onSuccess(List<ChoseRolesBean> choseRolesBeans) {
                // Appends rather than replaces, so each call adds entries; it is only called once,
                // from initData.
                for (int i = 0; i < choseRolesBeans.size(); i++) {
                    permissionNameList.add(choseRolesBeans.get(i).getName());
                    permissionIdList.add(choseRolesBeans.get(i).getId());
                }
            }
        };

        RetrofitUtil.getInstance().getApiService().queryRoles()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(choseRolesBeanBaseObserver);
    }

    /**
     * Wires each form row to its picker and the complete button to validation and save. Every
     * handler first drops rapid repeat taps through NoDoubleClickUtils.
     */
    @Override
    protected void setListener() {

        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        layoutChoseSex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // A new popup on each tap; the tapped index picks the label shown and the value
                // kept in strSex.
                MyBottomPopup myBottomPopup = new MyBottomPopup(EditPersonnelActivity.this, sexList);
                myBottomPopup.showPopWindow();
                myBottomPopup.setLvClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        myBottomPopup.dismissPop();
                        switch (i) {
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

        layoutAgeLimit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Same pattern as sex: index 0 to 11 sets both the text and strAge to the matching
                // ageList entry.
                MyBottomPopup myBottomPopup = new MyBottomPopup(EditPersonnelActivity.this, ageList);
                myBottomPopup.showPopWindow();
                myBottomPopup.setLvClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        myBottomPopup.dismissPop();
                        switch (i) {
                            case 0:
                                tvAgeLimit.setText("1年以下");
                                strAge = "1年以下";
                                break;
                            case 1:
                                tvAgeLimit.setText("1年");
                                strAge = "1年";
                                break;
                            case 2:
                                tvAgeLimit.setText("2年");
                                strAge = "2年";
                                break;
                            case 3:
                                tvAgeLimit.setText("3年");
                                strAge = "3年";
                                break;
                            case 4:
                                tvAgeLimit.setText("4年");
                                strAge = "4年";
                                break;
                            case 5:
                                tvAgeLimit.setText("5年");
                                strAge = "5年";
                                break;
                            case 6:
                                tvAgeLimit.setText("6年");
                                strAge = "6年";
                                break;
                            case 7:
                                tvAgeLimit.setText("7年");
                                strAge = "7年";
                                break;
                            case 8:
                                tvAgeLimit.setText("8年");
                                strAge = "8年";
                                break;
                            case 9:
                                tvAgeLimit.setText("9年");
                                strAge = "9年";
                                break;
                            case 10:
                                tvAgeLimit.setText("10年");
                                strAge = "10年";
                                break;
                            case 11:
                                tvAgeLimit.setText("10年以上");
                                strAge = "10年以上";
                                break;
                        }
                    }
                });
            }
        });

        layoutEntryTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Starts at the date held in cal; setMaxDate below stops future join dates from
                // being picked.
                DatePickerDialog datePickerDialog = new DatePickerDialog(EditPersonnelActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                        // DatePicker months are zero-based, so month 0 is written as 1. Day and
                        // month are not zero-padded here.
                        String strdate = year + "-" + (month + 1) + "-" + dayOfMonth;
                        try {
                            // Parses the raw string to a timestamp and formats it back through
                            // DateUtils, giving the pattern stampToDate2 produces; on a
                            // ParseException both strEntryTime and the view keep their old values.
                            strEntryTime = DateUtils.stampToDate2(DateUtils.dateToStamp2(strdate) + "");
                            tvEntryTime.setText(strEntryTime);

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
                DatePicker datePicker = datePickerDialog.getDatePicker();
                datePicker.setMaxDate(new Date().getTime());
                datePickerDialog.show();
            }
        });

        layoutChoseServiceShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The popup receives the live serviceStoreIds list, so each tap below changes the
                // ids that save will send, even if the popup is closed without pressing complete.
                MyChosePersonnelStorePopup myChosePersonnelStorePopup = new MyChosePersonnelStorePopup(EditPersonnelActivity.this, stores, serviceStoreIds);
                myChosePersonnelStorePopup.showPopWindow();

                myChosePersonnelStorePopup.tv_title.setText("选择任职门店(可多选)");

                myChosePersonnelStorePopup.adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                        // Toggle: a present id is removed, an absent one is appended, so a newly
                        // added store goes to the end of the saved id order.
                        if (serviceStoreIds.contains(myChosePersonnelStorePopup.adapter.getData().get(i).getID())) {
                            serviceStoreIds.remove(myChosePersonnelStorePopup.adapter.getData().get(i).getID());
                        } else {
                            serviceStoreIds.add(myChosePersonnelStorePopup.adapter.getData().get(i).getID());
                        }
                        // Re-pushes the whole id list so the adapter redraws the check state.
                        myChosePersonnelStorePopup.adapter.setChecked(serviceStoreIds);
                    }
                });

                myChosePersonnelStorePopup.tv_complete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (NoDoubleClickUtils.isDoubleClick()) {
                            return;
                        }
                        // Only the display text is rebuilt here, in adapter order, with the
                        // trailing comma dropped; the ids were already changed tap by tap.
                        StringBuilder stringBuilder = new StringBuilder();
                        for (int i = 0; i < myChosePersonnelStorePopup.adapter.getData().size(); i++) {
                            if (serviceStoreIds.contains(myChosePersonnelStorePopup.adapter.getData().get(i).getID())) {
                                stringBuilder.append(myChosePersonnelStorePopup.adapter.getData().get(i).getShopName() + ",");
                            }
                        }
                        if (stringBuilder.length() > 0) {
                            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                        }

                        tvServiceShop.setText(stringBuilder.toString());
                        myChosePersonnelStorePopup.dismissPop();
                    }
                });

            }
        });

        layoutChoseViewsShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Only super shop users can edit viewable stores; for anyone else the tap does
                // nothing and the record's list is kept.
                if (!ShareUtils.getSuperShopUser()) {
                    return;
                }
                MyChosePersonnelStorePopup myChosePersonnelStorePopup = new MyChosePersonnelStorePopup(EditPersonnelActivity.this, stores, viewsStoreIds);
                myChosePersonnelStorePopup.showPopWindow();

                myChosePersonnelStorePopup.tv_title.setText("选择可查看门店(可多选)");

                myChosePersonnelStorePopup.adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                        // Same toggle as the service stores, applied to viewsStoreIds.
                        if (viewsStoreIds.contains(myChosePersonnelStorePopup.adapter.getData().get(i).getID())) {
                            viewsStoreIds.remove(myChosePersonnelStorePopup.adapter.getData().get(i).getID());
                        } else {
                            viewsStoreIds.add(myChosePersonnelStorePopup.adapter.getData().get(i).getID());
                        }
                        myChosePersonnelStorePopup.adapter.setChecked(viewsStoreIds);
                    }
                });

                myChosePersonnelStorePopup.tv_complete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (NoDoubleClickUtils.isDoubleClick()) {
                            return;
                        }
                        StringBuilder stringBuilder = new StringBuilder();
                        for (int i = 0; i < myChosePersonnelStorePopup.adapter.getData().size(); i++) {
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

        layoutChoseLoginShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Single-choice popup seeded with the current login store id.
                MySingleChosePersonnelStorePopup mySingleChosePersonnelStorePopup = new MySingleChosePersonnelStorePopup(EditPersonnelActivity.this, stores, loginStoreId);
                mySingleChosePersonnelStorePopup.showPopWindow();

                mySingleChosePersonnelStorePopup.tv_title.setText("选择默认登录门店(单选)");

                mySingleChosePersonnelStorePopup.adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                        // Tapping a row immediately sets loginStoreId and the shown name, before
                        // complete is pressed.
                        loginStoreId = mySingleChosePersonnelStorePopup.adapter.getData().get(i).getID();
                        mySingleChosePersonnelStorePopup.adapter.setChecked(loginStoreId);
                        tvLoginShop.setText(mySingleChosePersonnelStorePopup.adapter.getData().get(i).getShopName());
                    }
                });

                mySingleChosePersonnelStorePopup.tv_complete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (NoDoubleClickUtils.isDoubleClick()) {
                            return;
                        }
                        // Complete will not close the popup while no login store is chosen; it
                        // shows a dialog instead.
                        if (StringUtils.isEmpty(loginStoreId)) {
                            showTextDialog("请选择默认登录门店");
                        } else {
                            mySingleChosePersonnelStorePopup.dismissPop();
                        }
                    }
                });
            }
        });

        layoutChosePost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Opens the post chooser with request code 100; its answer is matched in
                // onActivityResult by result code 106, not by this request code.
                Intent intent = new Intent(EditPersonnelActivity.this, ChosePostActivity.class);
                intent.putExtra("list", (Serializable) postList);
                intent.putExtra("alllist", (Serializable) allPostList);
                startActivityForResult(intent, 100);
            }
        });

        layoutChosePermission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                //员工既是创建人又是总管理时不可修改员工权限，点击无效
                if (!(personnelBean.isCreator() && personnelBean.isSuper())) {
                    // Popup rows come from permissionNameList, so row i maps to permissionIdList
                    // at the same index.
                    MyBottomPopup myBottomPopup = new MyBottomPopup(EditPersonnelActivity.this, permissionNameList);
                    myBottomPopup.showPopWindow();
                    myBottomPopup.setLvClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            myBottomPopup.dismissPop();
                            strPermissionId = permissionIdList.get(i);
                            tvPermission.setText(permissionNameList.get(i));
                        }
                    });
                }
            }
        });


        // Builds the save map step by step. Each required check shows a dialog and returns at the
        // first failure, so no request is sent and the fields already put into the map are
        // discarded.
        tvComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                HashMap<String, Object> map = new HashMap<>();
                // Record id and accountName are passed through from the loaded record unchanged.
                map.put("id", personnelBean.getID());

                if (StringUtils.isEmpty(etName.getText().toString())) {
                    showTextDialog("请输入员工姓名");
                    return;
                }
                map.put("name", etName.getText().toString());

                if (StringUtils.isEmpty(strSex)) {
                    showTextDialog("请选择员工性别");
                    return;
                }
                map.put("gender", strSex);

                // Without an avatar an empty string is sent rather than leaving the key out.
                if (beans != null && !beans.isEmpty()) {
                    map.put("avatar", beans.get(0));
                } else {
                    map.put("avatar", "");
                }

                if (!StringUtils.isEmpty(strAge)) {
                    map.put("years", strAge);
                }

                if (!StringUtils.isEmpty(strEntryTime)) {
                    map.put("joinDate", strEntryTime);
                }

                if (StringUtils.isEmpty(etPhone.getText().toString())) {
                    showTextDialog("请输入员工手机号");
                    return;
                }
                map.put("phone", etPhone.getText().toString());

                if (StringUtils.isEmpty(strPermissionId)) {
                    showTextDialog("请选择员工权限");
                    return;
                }
                map.put("roleID", strPermissionId);

                // Ids are joined in list order with the trailing comma dropped: [s1, s2] becomes
                // "s1,s2". An empty list stops the save.
                if (serviceStoreIds.size() > 0) {
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < serviceStoreIds.size(); i++) {
                        stringBuilder.append(serviceStoreIds.get(i) + ",");
                    }
                    if (stringBuilder.length() > 0) {
                        stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                    }
                    map.put("shopIds", stringBuilder.toString());
                } else {
                    showTextDialog("请选择任职门店");
                    return;
                }

                if (viewsStoreIds.size() > 0) {
                    StringBuilder stringBuilder1 = new StringBuilder();
                    for (int i = 0; i < viewsStoreIds.size(); i++) {
                        stringBuilder1.append(viewsStoreIds.get(i) + ",");
                    }
                    if (stringBuilder1.length() > 0) {
                        stringBuilder1.deleteCharAt(stringBuilder1.length() - 1);
                    }
                    map.put("shopIdList", stringBuilder1.toString());
                } else {
                    showTextDialog("请选择可查看门店");
                    return;
                }

                // The login store must be set and must appear in both id lists: login s3 with
                // service stores [s1, s2] is rejected.
                if (StringUtils.isEmpty(loginStoreId)) {
                    showTextDialog("请选择默认登录门店");
                    return;
                } else {
                    map.put("nowShopId", loginStoreId);
                }
                if (!serviceStoreIds.contains(loginStoreId)) {
                    showTextDialog("任职门店中应该包含默认登录门店");
                    return;
                }
                if (!viewsStoreIds.contains(loginStoreId)) {
                    showTextDialog("可查看门店中应该包含默认登录门店");
                    return;
                }

                map.put("accountName", personnelBean.getAccountName());

                if (StringUtils.isEmpty(post)) {
                    showTextDialog("请选择员工岗位");
                    return;
                } else {
                    map.put("typeOfWork", post);
                }

                // Selected tag indices are turned back into labels from sysRoleList, joined in the
                // set's iteration order; no selected tag stops the save.
                Set<Integer> selectedList = tabLayout.getSelectedList();
                StringBuilder stringBuilder2 = new StringBuilder();
                for (int i : selectedList) {
                    stringBuilder2.append(sysRoleList.get(i) + ",");
                }
                if (stringBuilder2.length() > 0) {
                    stringBuilder2.deleteCharAt(stringBuilder2.length() - 1);
                }
                if (StringUtils.isEmpty(stringBuilder2.toString())) {
                    showTextDialog("请选择员工系统角色");
                    return;
                } else {
                    map.put("roleName", stringBuilder2.toString());
                }
                updatePersonnel(map);

            }
        });

        // With an avatar, the viewer opens with request code 8080 and the keyboard is hidden; it
        // can send back result 101 to clear the picture. Without one, the source popup opens.
        layoutChosePhoto.setOnClickListener(view -> {
            if (beans != null && !beans.isEmpty()) {
                List<PictureBean> bigImages = new ArrayList<>();
                PictureBean pictureBean = new PictureBean();
                pictureBean.setPath(beans.get(0));
                pictureBean.setNew(true);
                bigImages.add(pictureBean);
                Intent intent = new Intent(this, PictureLookActivity.class);
                intent.putExtra("imagesUrl", (Serializable) bigImages);
                intent.putExtra("current", 0);
                startActivityForResult(intent, 8080);
                KeyboardUtils.hideSoftInput(this);
            } else {
                showPopupWindow();
            }
        });
    }

    /**
     * Sends the map; on success shows a toast and closes the screen. Failures are left to
     * BaseObserver.
     */
    private void updatePersonnel(HashMap<String, Object> map) {

        objectBaseObserver = new BaseObserver<Object>(this,true) {
            @Override
            public void onSuccess(Object personnelPostBean) {
                Toast.makeText(EditPersonnelActivity.this, "编辑员工资料成功 ", Toast.LENGTH_SHORT).show();
                finish();
            }
        };

        RetrofitUtil.getInstance().getApiService().addUsers(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(objectBaseObserver);

    }

    /**
     * Sends the compressed image as a single multipart form part called "file", named after the
     * file and typed image/jpg.
     */
    private void uploadsFilesData(String compress_file_path) {
        mUploadImageBaseObserver = new BaseObserver<List<String>>(this, true) {
            @Override
            public void onSuccess(List<String> beans) {
                // The server's list replaces beans outright, and setPhoto shows its first URL.
                EditPersonnelActivity.this.beans = beans;
                setPhoto();
            }
        };

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        File file = new File(compress_file_path);
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        builder.addFormDataPart("file", file.getName(), requestBody);
        // Only the parts of the built body are passed on, as the upload call takes a list of
        // parts.
        List<MultipartBody.Part> partList = builder.build().parts();
        RetrofitUtil.getInstance().getApiService().uploadFile(partList)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mUploadImageBaseObserver);
    }

    /**
     * Requires beans to hold at least one entry. Loads the first URL at 40 dp, center-cropped and
     * then rounded to 10 dp corners, showing the default staff image while loading, on error or
     * for a null URL.
     */
    private void setPhoto() {

        RoundedCorners roundedCorners = new RoundedCorners(ConvertUtils.dp2px(10));
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.pic_def_stuff)
                .error(R.mipmap.pic_def_stuff)
                .fallback(R.mipmap.pic_def_stuff)
                .override(ConvertUtils.dp2px(40));
        Glide.with(this)
                .load(beans.get(0))
                .apply(options)
                .transform(new CenterCrop(), roundedCorners)
                .into(imgChosePhoto);
    }

    /**
     * TakePhoto gets every result first, so camera and gallery returns reach takeSuccess; the
     * switch below then matches on result code, not request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getTakePhoto().onActivityResult(requestCode, resultCode, data);

        switch (resultCode) {
            case 101:
                // An empty list back from the viewer means the avatar was deleted: beans is
                // cleared so save sends an empty avatar, and the default image is shown.
                List<PictureBean> imagesUrl = (List<PictureBean>) data.getSerializableExtra("imagesUrl");
                if (imagesUrl.isEmpty()) {
                    beans.clear();
                    imgChosePhoto.setImageDrawable(getResources().getDrawable(R.mipmap.pic_def_stuff));
                }
                break;
            case 106:
                // Keeps the chooser's selection for the next visit and the chosen post for save.
                postList = (Set<String>) data.getSerializableExtra("list");
                post = data.getStringExtra("post");
                tvPost.setText(post);
                break;
            default:
                break;
        }
    }

    /**
     * Deletes the contents of the external folder that getImageCropUri writes captures into, then
     * destroys each observer that was created; the null checks cover requests never started, such
     * as the upload when no photo was taken.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        File cropFiles = new File(Environment.getExternalStorageDirectory() + "/66km/");
        if (cropFiles.exists() && cropFiles.isDirectory()) {
            FileUtils.deleteAllInDir(Environment.getExternalStorageDirectory() + "/66km/");
        }

        if (objectBaseObserver != null) {
            objectBaseObserver.destroy();
        }
        if (choseRolesBeanBaseObserver != null) {
            choseRolesBeanBaseObserver.destroy();
        }
        if (personnelPostBeanBaseObserver != null) {
            personnelPostBeanBaseObserver.destroy();
        }
        if (listBaseObserver != null) {
            listBaseObserver.destroy();
        }
        if (mUploadImageBaseObserver != null) {
            mUploadImageBaseObserver.destroy();
        }
    }

    /**
     * Shows the camera or gallery choice. Either pick enables compression to at most 50 * 1024 =
     * 51200 bytes and 800 pixels, so the path given to takeSuccess is a compressed copy.
     */
    public void showPopupWindow() {
        myBottomPopup = new MyBottomPopup(EditPersonnelActivity.this, list);
        myBottomPopup.showPopWindow();

        myBottomPopup.setLvClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                CompressConfig compressConfig = new CompressConfig.Builder().setMaxSize(50 * 1024).setMaxPixel(800).create();

                switch (i) {
                    case 0:
                        // Each capture writes to a new file named by the current time, inside the
                        // folder onDestroy empties.
                        imageUri = getImageCropUri();
                        getTakePhoto().onPickFromCapture(imageUri);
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

    /**
     * Wraps TakePhotoImpl in the invocation handler, so calls go through invoke() for a permission
     * check before they run.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }


    @Override
    public void takeSuccess(TResult result) {
        // Only the compressed path is used; the upload that follows sets the avatar.
        String compress_file_path = result.getImage().getCompressPath();
        PictureBean pictureBean = new PictureBean();
        uploadsFilesData(compress_file_path);
    }

    /**
     * A failed pick leaves beans and the shown avatar unchanged.
     */
    @Override
    public void takeFail(TResult result, String msg) {

    }

    /**
     * A cancelled pick likewise leaves the avatar unchanged.
     */
    @Override
    public void takeCancel() {

    }

    /**
     * Passes the saved invokeParam back, so a TakePhoto call that waited for permission can carry
     * on.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    /**
     * WAIT means permission is being requested; the call is kept so onRequestPermissionsResult can
     * run it later.
     */
    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    /**
     * Stores TakePhoto's state before super so a capture can resume after the activity is
     * recreated.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * Builds the capture file path from the current time in milliseconds, creates the folder if it
     * is missing, and returns a file Uri to it.
     */
    private Uri getImageCropUri() {
        File fileUri = new File(Environment.getExternalStorageDirectory(), "/66km/" + System.currentTimeMillis() + ".jpg");
        File parentFile = fileUri.getParentFile();
        if (!parentFile.exists()) {
            parentFile.mkdirs();
        }
        Uri imageCropUri = Uri.fromFile(fileUri);
        return imageCropUri;
    }
}
