/*
 * Shows an edit form for an existing parts-mall staff member. It loads the member's details using
 * the "staffId" extra and fills the form. It then fetches roles and stores so the pickers work and
 * store IDs can be shown as names. Store choices are kept as ID lists (serviceStoreIds,
 * viewsStoreIds, loginStoreId) that the pickers change in place. The save button validates these
 * lists and joins them into comma-separated strings for the update request. The avatar is the
 * first element of beans: picking a photo runs the TakePhoto flow, uploads the compressed file and
 * replaces beans with the returned list, and the picture viewer can clear it through
 * onActivityResult.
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
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.activitys.PictureLookActivity;
import com.evsavel.partshelper.bean.ChoseRolesBean;
import com.evsavel.partshelper.bean.MallPersonnelDetailsBean;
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
import com.evsavel.partshelper.views.MyMessageDialog;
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
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Activity that also receives TakePhoto's take results and serves as its InvokeListener, so the
 * library's permission checks go through invoke and onRequestPermissionsResult. Most form state is
 * created only when the detail request succeeds, so the click handlers set up in setListener
 * depend on that response having arrived.
 */
public class PartsMallStaffUpdateActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {
    @BindView(R.id.title_bar)
    MyTitleBar titleBar;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.layout_chose_sex)
    LinearLayout layoutChoseSex;
    @BindView(R.id.layout_entry_time)
    LinearLayout layoutEntryTime;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.layout_chose_service_shop)
    LinearLayout layoutChoseServiceShop;
    @BindView(R.id.layout_chose_views_shop)
    LinearLayout layoutChoseViewsShop;
    @BindView(R.id.layout_chose_login_shop)
    LinearLayout layoutChoseLoginShop;
    @BindView(R.id.layout_chose_permission)
    LinearLayout layoutChosePermission;
    @BindView(R.id.tv_login_shop)
    TextView tvLoginShop;
    @BindView(R.id.tv_service_shop)
    TextView tvServiceShop;
    @BindView(R.id.tv_views_shop)
    TextView tvViewsShop;
    @BindView(R.id.tv_permission)
    TextView tvPermission;
    @BindView(R.id.layout_chose_photo)
    LinearLayout layoutChosePhoto;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_entry_time)
    TextView tvEntryTime;
    @BindView(R.id.img_chose_photo)
    ImageView imgChosePhoto;

    /**
     * Only index 0 is ever read: by setPhoto, by the save handler and by the viewer launch. An
     * upload response replaces the whole list, and deleting the photo in the viewer clears it.
     */
    List<String> beans = new ArrayList<>(); // 上传的照片集合

    /**
     * Labels for the photo-source popup; position 0 is the camera and position 1 is the gallery,
     * matching the switch in showPopupWindow.
     */
    private List<String> list;
    private MyBottomPopup myBottomPopup;
    private TakePhoto takePhoto;
    /**
     * Set only when checkPermission answers WAIT, then handed back to PermissionManager once the
     * user responds to the permission request.
     */
    private InvokeParam invokeParam;
    private CropOptions cropOptions;
    private CompressConfig compressConfig;
    /**
     * File URI built by getImageCropUri for each pick; the camera path writes its capture there.
     */
    private Uri imageUri;
    private BaseObserver<List<StoreBean>> listBaseObserver;

    private List<StoreBean> stores;   //所有的门店
    /**
     * Starts as the detail's ShopID; at save time it must also appear in both serviceStoreIds and
     * viewsStoreIds.
     */
    private String loginStoreId;   //  默认登录门店ID
    private List<String> serviceStoreIds;   //   任职门店ID集合
    private List<String> viewsStoreIds;   //  可查看门店ID集合

    private List<String> sysRoleList;

    /**
     * Parallel to permissionIdList: queryRoles appends a name and an ID in the same loop step, so
     * index i of each list describes the same role and the permission picker maps a clicked
     * position to an ID this way.
     */
    private List<String> permissionNameList;// 所有权限名
    private List<String> permissionIdList;// 权限ID
    private BaseObserver<List<ChoseRolesBean>> choseRolesBeanBaseObserver;

    private String strSex;// 性别
    /**
     * Order must match cases 0 and 1 in the sex picker's switch.
     */
    private ArrayList<String> sexList;
    /**
     * Holds either the raw JoinDate from the detail or a value reformatted by DateUtils after a
     * pick; it is sent only when non-empty.
     */
    private String strEntryTime;// 入职时间
    /**
     * Captured when the detail arrives; the date picker always opens on this day rather than on
     * the stored entry date.
     */
    private Calendar cal;// 当前日历
    /**
     * Initialised from the detail's RoleID and replaced through the permission picker; saving is
     * refused while it is empty.
     */
    private String strPermissionId;// 权限ID

    private BaseObserver<Object> objectBaseObserver;

    /**
     * Null until the detail request succeeds; its ID and AccountName are sent back unchanged on
     * save and delete.
     */
    private MallPersonnelDetailsBean personnelBean;
    private BaseObserver<MallPersonnelDetailsBean> personnelDetailsBeanBaseObserver;
    /**
     * Used only by setDelStaffData; the save handler builds its own local map of the same name.
     */
    private Map<String, Object> map;
    private BaseObserver<Object> mDelStaffObserver;

    private Intent mIntent;
    /**
     * getStringExtra returns null when the "staffId" extra is absent, so this can end up null
     * despite the empty-string initialiser.
     */
    private String mStaffId = "";

    private BaseObserver<List<String>> mUploadImageBaseObserver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and views are bound before super.onCreate, so whatever BaseActivity
        // runs there already sees bound views.
        setContentView(R.layout.activity_parts_mall_staff_update);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // Lets TakePhoto restore the state it wrote in onSaveInstanceState after the activity is
        // recreated.
        getTakePhoto().onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        // Fixed labels for the photo-source popup; their order decides which switch case in
        // showPopupWindow runs.
        list = new ArrayList<>();
        list.add("拍照");
        list.add("从相册选择");
        mIntent = getIntent();
        mStaffId = mIntent.getStringExtra("staffId");
    }

    @Override
    protected void initData() {
        // Only the detail request starts here; the role and store requests are chained from its
        // success callback.
        setStaffDetail();
    }

    private void setStaffDetail() {
        // On success this callback seeds every piece of form state from the response and only then
        // starts queryRoles and queryStore. Those callbacks read serviceStoreIds, viewsStoreIds,
        // loginStoreId and the permission lists, which exist only once this callback has run.
        personnelDetailsBeanBaseObserver = new BaseObserver<MallPersonnelDetailsBean>(this, true) {
            @Override
            public void onSuccess(MallPersonnelDetailsBean personnelDetailsBean) {
                personnelBean = personnelDetailsBean;
                serviceStoreIds = new ArrayList<>();
                // Empty pieces are skipped here, as in the view-store loop below, so an empty
                // ShopUsers string gives an empty list.
                String[] shopUsers = personnelBean.getShopUsers().split(",");
                for (String shop : shopUsers) {
                    if (StringUtils.isEmpty(shop)) {
                        continue;
                    }
                    serviceStoreIds.add(shop);
                }
                viewsStoreIds = new ArrayList<>();
                // Same splitting as for shop users: for example "a,,b" splits into "a", "" and
                // "b", and the empty piece is dropped, leaving [a, b].
                String[] roleShops = personnelBean.getRoleShops().split(",");
                for (String roleShop : roleShops) {
                    if (StringUtils.isEmpty(roleShop)) {
                        continue;
                    }
                    viewsStoreIds.add(roleShop);
                }
                loginStoreId = personnelBean.getShopID();
                // Placeholder text taken from ShareUtils; queryStore overwrites it if a store ID
                // equals loginStoreId.
                tvLoginShop.setText(ShareUtils.getShopName());
                etName.setText(personnelBean.getName());
                // Moves the cursor to the end of the pre-filled name.
                etName.setSelection(etName.length());
                // Seeding strSex from the detail lets the save pass its gender check without the
                // user picking again.
                strSex = personnelBean.getGender();
                tvSex.setText(personnelBean.getGender());

                // An avatar is added only when non-empty, so beans holds at most this one URL
                // before any upload.
                if (personnelBean.getAvatar() != null && !personnelBean.getAvatar().isEmpty()) {
                    beans.add(personnelBean.getAvatar());
                    setPhoto();
                }

                // Join date is optional: when the detail has none, the label and strEntryTime keep
                // their prior values and the save omits joinDate.
                if (!StringUtils.isEmpty(personnelBean.getJoinDate())) {
                    tvEntryTime.setText(personnelBean.getJoinDate());
                    strEntryTime = personnelBean.getJoinDate();
                }
                etPhone.setText(personnelBean.getPhone());
                strPermissionId = personnelBean.getRoleID();
                // The role name comes straight from the detail, so it shows even before the role
                // list has loaded.
                tvPermission.setText(personnelBean.getRolesName());

                // Created before queryRoles is called, because its callback appends into these
                // lists.
                permissionNameList = new ArrayList<>();
                permissionIdList = new ArrayList<>();
                sysRoleList = new ArrayList<>();
                sysRoleList.add("服务顾问");
                sysRoleList.add("施工人员");

                cal = Calendar.getInstance();
                sexList = new ArrayList<>();
                sexList.add("男");
                sexList.add("女");

                queryRoles();
                queryStore();
            }
        };
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", mStaffId);
        // The request runs on the io scheduler and the result is observed on the Android main
        // thread, so onSuccess may update views directly; the other requests in this class use the
        // same chain.
        RetrofitUtil.getInstance().getApiService()
                .queryPartsMallStaffDetail(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(personnelDetailsBeanBaseObserver);
    }

    private void queryStore() {
        // Stores the full list for the three pickers and rebuilds both store labels by scanning
        // stores in server order, so names follow the store list and not the ID lists. For
        // example, with stores A(1), B(2), C(3) and serviceStoreIds [3, 1], the label becomes
        // "A,C".
        listBaseObserver = new BaseObserver<List<StoreBean>>(this, true) {
            @Override
            public void onSuccess(List<StoreBean> storeBeans) {
                stores = storeBeans;
                StringBuilder sbService = new StringBuilder();
                StringBuilder sbViews = new StringBuilder();
                StringBuilder sbLogin = new StringBuilder();

                for (int i = 0; i < storeBeans.size(); i++) {
                    String id = storeBeans.get(i).getID();
                    if (serviceStoreIds.contains(id)) {
                        sbService.append(storeBeans.get(i).getShopName() + ",");
                    }
                    if (viewsStoreIds.contains(id)) {
                        sbViews.append(storeBeans.get(i).getShopName() + ",");
                    }
                    // Matching is done by store ID; if no store matches, the placeholder name set
                    // from ShareUtils stays.
                    if (StringUtils.isEquals(loginStoreId, id)) {
                        // 默认登录门店按员工详情中的ShopID匹配
                        tvLoginShop.setText(storeBeans.get(i).getShopName());
                    }
                }
                // Removes the trailing comma, turning "A,C," into "A,C"; the length check keeps an
                // empty builder untouched when no store matched.
                if (sbService.length() > 0) {
                    sbService.deleteCharAt(sbService.length() - 1);
                }
                tvServiceShop.setText(sbService.toString());
                if (sbViews.length() > 0) {
                    sbViews.deleteCharAt(sbViews.length() - 1);
                }
                tvViewsShop.setText(sbViews.toString());
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryPartsMallShopShopSetting()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listBaseObserver);
    }

    private void queryRoles() {
        choseRolesBeanBaseObserver = new BaseObserver<List<ChoseRolesBean>>(this, true) {
            @Override
            public void onSuccess(List<ChoseRolesBean> choseRolesBeans) {
                // Appends each role's name and ID in the same step, keeping the two lists aligned
                // by index.
                for (int i = 0; i < choseRolesBeans.size(); i++) {
                    permissionNameList.add(choseRolesBeans.get(i).getName());
                    permissionIdList.add(choseRolesBeans.get(i).getId());
                }
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryPartsMallRoles()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(choseRolesBeanBaseObserver);
    }

    private void setDelStaffData() {
        // Deletes by the ID from the loaded detail and closes the screen only when the request
        // succeeds; it is started from the confirm button in setDelHint.
        map = new HashMap<>();
        map.put("id", personnelBean.getID());
        mDelStaffObserver = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object o) {
                finish();
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryPartsMallStaffDel(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mDelStaffObserver);
    }

    @Override
    protected void setListener() {
        // Each handler below returns early when NoDoubleClickUtils reports a double click, so a
        // fast second tap opens nothing.
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        layoutChoseSex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // A new popup is made on each tap; this local hides the myBottomPopup field.
                MyBottomPopup myBottomPopup = new MyBottomPopup(PartsMallStaffUpdateActivity.this, sexList);
                myBottomPopup.showPopWindow();
                myBottomPopup.setLvClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        myBottomPopup.dismissPop();
                        // Positions follow sexList order, so 0 maps to the first entry and 1 to
                        // the second; any other position changes nothing.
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
        layoutEntryTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // 日期选择器视图
                DatePickerDialog dialog = new DatePickerDialog(PartsMallStaffUpdateActivity.this, new DatePickerDialog.OnDateSetListener() {

                    // 点击对话框上的"确定"按钮后触发该函数
                    @Override
                    public void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
                        // DatePicker months are zero-based, so month 0 becomes "1". The string is
                        // then turned into a timestamp and back through DateUtils, which gives it
                        // the pattern stampToDate2 produces.
                        String date = year + "-" + (month + 1) + "-" + dayOfMonth;
                        try {
                            // If dateToStamp2 throws ParseException, the stack trace is printed
                            // and strEntryTime and the label keep their previous values.
                            strEntryTime = DateUtils.stampToDate2(DateUtils.dateToStamp2(date) + "");
                            tvEntryTime.setText(strEntryTime);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                    // 传入年、月、日
                }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
                // 限制日历控件的最大日期为当前时间
                dialog.getDatePicker().setMaxDate(new Date().getTime());
                dialog.show();
            }
        });
        layoutChoseServiceShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The popup gets serviceStoreIds itself, and each item tap below changes that list
                // directly. The selection therefore takes effect at every tap, and the complete
                // button only rebuilds the label and closes the popup.
                MyChosePersonnelStorePopup myChosePersonnelStorePopup = new MyChosePersonnelStorePopup(PartsMallStaffUpdateActivity.this, stores, serviceStoreIds);
                myChosePersonnelStorePopup.showPopWindow();
                myChosePersonnelStorePopup.tv_title.setText("选择任职门店(可多选)");
                myChosePersonnelStorePopup.adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Toggles membership: the ID is added only when absent and removed when
                        // present, so the list never holds the same ID twice.
                        if (serviceStoreIds.contains(myChosePersonnelStorePopup.adapter.getData().get(position).getID())) {
                            serviceStoreIds.remove(myChosePersonnelStorePopup.adapter.getData().get(position).getID());
                        } else {
                            serviceStoreIds.add(myChosePersonnelStorePopup.adapter.getData().get(position).getID());
                        }
                        myChosePersonnelStorePopup.adapter.setChecked(serviceStoreIds);
                    }
                });
                myChosePersonnelStorePopup.tv_complete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (NoDoubleClickUtils.isDoubleClick()) {
                            return;
                        }
                        // Builds the label in the popup's data order, dropping the trailing comma;
                        // with nothing selected the label becomes empty.
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < myChosePersonnelStorePopup.adapter.getData().size(); i++) {
                            if (serviceStoreIds.contains(myChosePersonnelStorePopup.adapter.getData().get(i).getID())) {
                                sb.append(myChosePersonnelStorePopup.adapter.getData().get(i).getShopName() + ",");
                            }
                        }
                        if (sb.length() > 0) {
                            sb.deleteCharAt(sb.length() - 1);
                        }
                        tvServiceShop.setText(sb.toString());
                        myChosePersonnelStorePopup.dismissPop();
                    }
                });

            }
        });
        layoutChoseViewsShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // 只有超级门店用户才能选择可查看门店
                if (!ShareUtils.getSuperShopUser()) {
                    return;
                }
                // Works the same way as the service-store picker, but on viewsStoreIds, and is
                // reached only after the super-user check above.
                MyChosePersonnelStorePopup myChosePersonnelStorePopup = new MyChosePersonnelStorePopup(PartsMallStaffUpdateActivity.this, stores, viewsStoreIds);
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
                        if (NoDoubleClickUtils.isDoubleClick()) {
                            return;
                        }
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < myChosePersonnelStorePopup.adapter.getData().size(); i++) {
                            if (viewsStoreIds.contains(myChosePersonnelStorePopup.adapter.getData().get(i).getID())) {
                                sb.append(myChosePersonnelStorePopup.adapter.getData().get(i).getShopName() + ",");
                            }
                        }
                        if (sb.length() > 0) {
                            sb.deleteCharAt(sb.length() - 1);
                        }
                        tvViewsShop.setText(sb.toString());
                        myChosePersonnelStorePopup.dismissPop();
                    }
                });
            }
        });
        layoutChoseLoginShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Single choice: every tap immediately replaces loginStoreId and the label, so the
                // complete button only has to check that something was chosen.
                MySingleChosePersonnelStorePopup mySingleChosePersonnelStorePopup = new MySingleChosePersonnelStorePopup(PartsMallStaffUpdateActivity.this, stores, loginStoreId);
                mySingleChosePersonnelStorePopup.showPopWindow();
                mySingleChosePersonnelStorePopup.tv_title.setText("选择默认登录门店(单选)");
                mySingleChosePersonnelStorePopup.adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        loginStoreId = mySingleChosePersonnelStorePopup.adapter.getData().get(position).getID();
                        mySingleChosePersonnelStorePopup.adapter.setChecked(loginStoreId);
                        tvLoginShop.setText(mySingleChosePersonnelStorePopup.adapter.getData().get(position).getShopName());
                    }
                });
                mySingleChosePersonnelStorePopup.tv_complete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (NoDoubleClickUtils.isDoubleClick()) {
                            return;
                        }
                        // Empty only when the detail gave no ShopID and no store has been tapped
                        // yet.
                        if (StringUtils.isEmpty(loginStoreId)) {
                            showTextDialog("请选择默认登录门店");
                            return;
                        }
                        mySingleChosePersonnelStorePopup.dismissPop();
                    }
                });
            }
        });
        layoutChosePermission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // 既是创建者又是超级员工时不能选择角色
                if (personnelBean.isCreator() && personnelBean.isSuper()) {
                    return;
                }
                // Positions map through the parallel permission lists; if roles have not loaded
                // yet the popup list is empty and no choice can be made.
                MyBottomPopup myBottomPopup = new MyBottomPopup(PartsMallStaffUpdateActivity.this, permissionNameList);
                myBottomPopup.showPopWindow();
                myBottomPopup.setLvClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        myBottomPopup.dismissPop();
                        strPermissionId = permissionIdList.get(position);
                        tvPermission.setText(permissionNameList.get(position));
                    }
                });
            }
        });
        tvComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Checks run in a fixed order: name, sex, phone, role, service stores, view
                // stores, login store, then whether the login store appears in both lists. The
                // first failure shows a dialog and returns, so no request is sent.
                HashMap<String, Object> map = new HashMap<>();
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

                // With no photo, the avatar key is still sent, holding an empty string, rather
                // than being left out.
                if (beans != null && !beans.isEmpty()) {
                    map.put("avatar", beans.get(0));
                } else {
                    map.put("avatar", "");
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
                // Joins IDs in list order, so [3, 1] is sent as "3,1"; an empty list stops the
                // save.
                if (serviceStoreIds.size() > 0) {
                    StringBuilder sbService = new StringBuilder();
                    for (int i = 0; i < serviceStoreIds.size(); i++) {
                        sbService.append(serviceStoreIds.get(i) + ",");
                    }
                    if (sbService.length() > 0) {
                        sbService.deleteCharAt(sbService.length() - 1);
                    }
                    map.put("shopIds", sbService.toString());
                } else {
                    showTextDialog("请选择任职门店");
                    return;
                }
                if (viewsStoreIds.size() > 0) {
                    StringBuilder sbViews = new StringBuilder();
                    for (int i = 0; i < viewsStoreIds.size(); i++) {
                        sbViews.append(viewsStoreIds.get(i) + ",");
                    }
                    if (sbViews.length() > 0) {
                        sbViews.deleteCharAt(sbViews.length() - 1);
                    }
                    map.put("shopIdList", sbViews.toString());
                } else {
                    showTextDialog("请选择可查看门店");
                    return;
                }
                if (StringUtils.isEmpty(loginStoreId)) {
                    showTextDialog("请选择默认登录门店");
                    return;
                } else {
                    map.put("nowShopId", loginStoreId);
                }
                // 任职门店中应该包含默认登录门店
                if (!serviceStoreIds.contains(loginStoreId)) {
                    showTextDialog("任职门店中应该包含默认登录门店");
                    return;
                }
                // 可查看门店中应该包含默认登录门店
                if (!viewsStoreIds.contains(loginStoreId)) {
                    showTextDialog("可查看门店中应该包含默认登录门店");
                    return;
                }
                // The account name is copied unchanged from the loaded detail.
                map.put("accountName", personnelBean.getAccountName());
                updatePersonnel(map);
            }
        });
        // With an avatar, the viewer opens on that single picture with request code 8080; without
        // one, the camera/gallery popup opens. Viewer results are matched in onActivityResult by
        // result code 101, not by this request code.
        layoutChosePhoto.setOnClickListener(view -> {
            if (beans != null && !beans.isEmpty()) {
                List<PictureBean> list = new ArrayList<>();
                PictureBean bean = new PictureBean();
                bean.setPath(beans.get(0));
                bean.setNew(true);
                list.add(bean);
                Intent intent = new Intent(this, PictureLookActivity.class);
                intent.putExtra("imagesUrl", (Serializable) list);
                intent.putExtra("current", 0);
                startActivityForResult(intent, 8080);
                KeyboardUtils.hideSoftInput(this);
            } else {
                showPopupWindow();
            }
        });
    }

    // 员工修改
    private void updatePersonnel(HashMap<String, Object> updateMap) {
        // Sends the update through queryPartsMallStaffAdd, with the existing member's id included
        // in the map, and closes the screen only on success.
        objectBaseObserver = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object o) {
                finish();
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryPartsMallStaffAdd(updateMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(objectBaseObserver);
    }

    /**
     * Confirmation dialog: "确定" dismisses it and starts the delete request, and "取消" only
     * dismisses it.
     */
    private void setDelHint(String message) {
        MyMessageDialog myMessageDialog = new MyMessageDialog(PartsMallStaffUpdateActivity.this);
        myMessageDialog.setTitle("提示");
        myMessageDialog.setMessage(message);
        myMessageDialog.setYesOnclickListener("确定", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                myMessageDialog.dismiss();
                setDelStaffData();
            }
        });
        myMessageDialog.setNoOnclickListener("取消", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                myMessageDialog.dismiss();
            }
        });
        myMessageDialog.show();
    }

    private void uploadsFilesData(String uploadPath) {
        // The response list replaces beans entirely, and setPhoto then shows its first element.
        mUploadImageBaseObserver = new BaseObserver<List<String>>(this, true) {
            @Override
            public void onSuccess(List<String> list) {
                beans = list;
                setPhoto();
            }
        };
        // 构建multipart表单
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        File file = new File(uploadPath);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
        builder.addFormDataPart("file", file.getName(), requestFile);
        // 获取构建好的各部分
        List<MultipartBody.Part> parts = builder.build().parts();
        RetrofitUtil.getInstance().getApiService()
                .uploadFile(parts)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mUploadImageBaseObserver);
    }

    private void setPhoto() {
        // Glide applies the 10dp rounding after CenterCrop, so the corners are cut on the cropped
        // square. The size is capped at 40dp, and the placeholder, error and fallback cases all
        // show the same default picture.
        RoundedCorners roundedCorners = new RoundedCorners(ConvertUtils.dp2px(10));
        RequestOptions options = new RequestOptions()
                //加载成功之前占位图
                .placeholder(R.mipmap.pic_def_stuff)
                //加载错误之后的错误图
                .error(R.mipmap.pic_def_stuff)
                //请求的uri为空的时候展示
                .fallback(R.mipmap.pic_def_stuff)
                .override(ConvertUtils.dp2px(40));
        Glide.with(this).load(beans.get(0))
                .apply(options)
                .transform(new CenterCrop(), roundedCorners)
                .into(imgChosePhoto);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to TakePhoto first so that camera and gallery picks reach takeSuccess; the
        // viewer check below runs for every result.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);

        // Code 101 carries the viewer's remaining picture list. An empty list means the photo was
        // removed, so beans is cleared and the default image restored; a non-empty list leaves the
        // avatar as it was.
        if (resultCode == 101) {
            List<PictureBean> urlList = (List<PictureBean>) data.getSerializableExtra("imagesUrl");
            if (urlList.isEmpty()) {
                // 删除
                beans.clear();
                imgChosePhoto.setImageDrawable(getResources().getDrawable(R.mipmap.pic_def_stuff));
            }
        }
    }

    public void showPopupWindow() {
        myBottomPopup = new MyBottomPopup(this, list);
        myBottomPopup.showPopWindow();
        myBottomPopup.setLvClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Compression targets at most 50 * 1024 = 51200 bytes and 800 pixels; with the
                // second argument false, no progress is shown during compression.
                CompressConfig compressConfig = new CompressConfig.Builder()
                        .setMaxSize(50 * 1024)
                        .setMaxPixel(800)
                        .create();
                switch (position) {
                    case 0: // 相机拍照
                        // A fresh timestamped URI is made for each pick; the camera writes its
                        // capture to it.
                        imageUri = getImageCropUri();
                        getTakePhoto().onPickFromCapture(imageUri);
                        // Compression is switched on right after the pick is launched; the result
                        // arrives later through onActivityResult, so the setting is already in
                        // place when TakePhoto handles it.
                        takePhoto.onEnableCompress(compressConfig, false);
                        myBottomPopup.dismissPop();
                        break;
                    case 1: // 从相册选择
                        imageUri = getImageCropUri();
                        getTakePhoto().onPickFromGallery();
                        takePhoto.onEnableCompress(compressConfig, false);
                        myBottomPopup.dismissPop();
                        break;
                }
            }
        });
    }

    public TakePhoto getTakePhoto() {
        // Created once and reused for the whole lifecycle. Binding through
        // TakePhotoInvocationHandler routes TakePhoto's permission checks to invoke on this
        // activity.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        // 接上传图片接口
        String compressedImagePath = result.getImage().getCompressPath(); // 压缩路径
        PictureBean bean = new PictureBean();
        uploadsFilesData(compressedImagePath);
    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Converts the system answer into a TakePhoto permission type and resumes the call saved
        // in invokeParam.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Saves the pending call only on WAIT, which is the case where onRequestPermissionsResult
        // later needs it.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // TakePhoto state is written before super, matching the restore in onCreate.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }


    private Uri getImageCropUri() {
        // Each call makes a new file name from the current time in milliseconds, so captures do
        // not overwrite each other, and it creates the folder when missing.
        File file = new File(Environment.getExternalStorageDirectory(), "/66km/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        Uri imageUri = Uri.fromFile(file);
        return imageUri;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Empties the folder getImageCropUri writes into, removing captured files once the screen
        // closes, then tears down the save and role observers.
        File fileDir = new File(Environment.getExternalStorageDirectory() + "/66km/");
        if (fileDir.exists() && fileDir.isDirectory()) {
            FileUtils.deleteAllInDir(Environment.getExternalStorageDirectory() + "/66km/");
        }
        if (objectBaseObserver != null) {
            objectBaseObserver.destroy();
        }
        if (choseRolesBeanBaseObserver != null) {
            choseRolesBeanBaseObserver.destroy();
        }
    }
}
