/*
 * Screen for registering a new staff member: it collects profile fields, permission and system
 * roles, post, three store selections and an optional avatar, then submits them in one request.
 * initData starts three independent requests that fill the role lists, the post and system-role
 * lists, and the store list. Each picker writes its choice into a field and a label, and the
 * completion handler reads all those fields. It validates them in a fixed order and builds a
 * key/value map for addUsers. The avatar path runs through TakePhoto capture or gallery pick,
 * compression and a multipart upload, and the returned URL list is kept in beans. onDestroy
 * empties the temporary image folder and destroys every observer that was created.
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
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.activitys.PictureLookActivity;
import com.evsavel.partshelper.bean.ChoseRolesBean;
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

public class AddPersonnelActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {
    /**
     * Views are injected by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.title_bar)
    MyTitleBar titleBar;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.img_chose_photo)
    ImageView imgChosePhoto;
    @BindView(R.id.layout_chose_photo)
    LinearLayout layoutChosePhoto;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.layout_chose_sex)
    LinearLayout layoutChoseSex;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.layout_age_limit)
    LinearLayout layoutAgeLimit;
    @BindView(R.id.tv_age_limit)
    TextView tvAgeLimit;
    @BindView(R.id.layout_entry_time)
    LinearLayout layoutEntryTime;
    @BindView(R.id.tv_entry_time)
    TextView tvEntryTime;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.layout_chose_permission)
    LinearLayout layoutChosePermission;
    @BindView(R.id.tv_permission)
    TextView tvPermission;
    @BindView(R.id.layout_chose_service_shop)
    LinearLayout layoutChoseServiceShop;
    @BindView(R.id.tv_service_shop)
    TextView tvServiceShop;
    @BindView(R.id.layout_chose_views_shop)
    LinearLayout layoutChoseViewsShop;
    @BindView(R.id.tv_views_shop)
    TextView tvViewsShop;
    @BindView(R.id.layout_chose_login_shop)
    LinearLayout layoutChoseLoginShop;
    @BindView(R.id.tv_login_shop)
    TextView tvLoginShop;
    @BindView(R.id.layout_chose_post)
    LinearLayout layoutChosePost;
    @BindView(R.id.tv_post)
    TextView tvPost;
    @BindView(R.id.tab_layout)
    TagFlowLayout tabLayout;
    /**
     * Display options for the gender popup; their order must match the case labels in the gender
     * click handler.
     */
    private ArrayList<String> sexList;
    private ArrayList<String> ageList;
    private MyBottomPopup myBottomPopup;
    /**
     * Upload result from uploadsFilesData; entry 0 is the avatar URL, and an empty list means no
     * avatar is set.
     */
    List<String> beans = new ArrayList<>();
    /**
     * Captured once in initData and used only as the date picker's starting date, so it reflects
     * when the screen opened.
     */
    private Calendar cal;
    /**
     * Photo-source options; position 0 is handled as camera and position 1 as gallery in
     * showPopupWindow.
     */
    private List<String> list;
    private BaseObserver<List<String>> mUploadImageBaseObserver;
    private BaseObserver<Object> objectBaseObserver;
    private Uri imageUri;
    /**
     * Post selection sent to and returned from ChosePostActivity, so reopening the picker shows
     * the earlier choice.
     */
    private Set<String> postList;
    /**
     * Post text returned with result code 106; submitted as typeOfWork and required.
     */
    private String post;
    /**
     * Store IDs toggled in place by the store popup; submitted comma-joined as shopIds and must
     * contain loginStoreId.
     */
    private List<String> serviceStoreIds;
    private List<StoreBean> stores;
    /**
     * Viewable store IDs, submitted comma-joined as shopIdList; they must also contain
     * loginStoreId.
     */
    private List<String> viewsStoreIds;
    private String loginStoreId;
    private String strSex;
    private String strAge;
    private String strEntryTime;
    /**
     * Post list from queryPost, passed whole to ChosePostActivity.
     */
    private List<String> allPostList;
    /**
     * System-role names from queryPost; TagFlowLayout selection positions index into this list
     * when the form is submitted.
     */
    private List<String> sysRoleList;
    private String strPermissionId;
    private BaseObserver<List<StoreBean>> listBaseObserver;
    private BaseObserver<PersonnelPostBean> personnelPostBeanBaseObserver;
    private BaseObserver<List<ChoseRolesBean>> choseRolesBeanBaseObserver;
    private TagAdapter<String> tagAdapter;
    /**
     * Parallel lists filled by queryRoles: the name at index i is shown and the ID at index i is
     * submitted.
     */
    private List<String> permissionNameList;
    private List<String> permissionIdList;
    /**
     * Created lazily by getTakePhoto; every access goes through that method so the proxy exists.
     */
    private TakePhoto takePhoto;
    /**
     * Pending TakePhoto call saved by invoke when the permission check must wait, and replayed in
     * onRequestPermissionsResult.
     */
    private InvokeParam invokeParam;
    private CompressConfig compressConfig;

    private CropOptions cropOptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and ButterKnife binding come before super.onCreate, so the view fields are
        // already set if the base class's creation path touches them.
        setContentView(R.layout.activity_add_personnel);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // Lets TakePhoto restore its saved state, such as a pending capture, after the activity is
        // recreated.
        getTakePhoto().onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        list = new ArrayList<>();
        list.add("拍照");
        list.add("从相册选择");
    }

    @Override
    protected void initData() {
        // The store selections default to the current shop from ShareUtils, so the store checks on
        // submit pass unless the user deselects it.
        permissionNameList = new ArrayList<>();
        permissionIdList = new ArrayList<>();
        stores = new ArrayList<>();
        postList = new HashSet<String>();
        serviceStoreIds = new ArrayList<>();
        serviceStoreIds.add(ShareUtils.getShopId());
        tvServiceShop.setText(ShareUtils.getShopName());
        viewsStoreIds = new ArrayList<>();
        viewsStoreIds.add(ShareUtils.getShopId());
        tvViewsShop.setText(ShareUtils.getShopName());
        loginStoreId = ShareUtils.getShopId();
        tvLoginShop.setText(ShareUtils.getShopName());
        sysRoleList = new ArrayList<>();
        allPostList = new ArrayList<>();
        cal = Calendar.getInstance();
        sexList = new ArrayList<>();
        sexList.add("男");
        sexList.add("女");

        // Twelve entries; popup position 0 through 11 maps to the matching case in the years
        // handler.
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
        // The three requests run concurrently and finish in any order; until they arrive, the
        // pickers show empty lists.
        queryRoles();
        queryPost();
        queryStore();

    }

    /**
     * Fetches posts and system roles at once: getGw feeds the post picker and getXtjs becomes the
     * tag list for system roles.
     */
    private void queryPost() {
        personnelPostBeanBaseObserver = new BaseObserver<PersonnelPostBean>(this, true) {

            @Override
            public void onSuccess(PersonnelPostBean personnelPostBean) {
                allPostList = personnelPostBean.getGw();
                sysRoleList = personnelPostBean.getXtjs();
                // The adapter is built on sysRoleList itself, so the positions from
                // tabLayout.getSelectedList() can be looked up in that list at submit time.
                tagAdapter = new TagAdapter<String>(sysRoleList) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        // Inflated without a parent; TagFlowLayout adds the returned view itself.
                        TextView tv = (TextView) getLayoutInflater()
                                .inflate(R.layout.item_tag_add_personnel_text, null);
                        tv.setText(s);
                        return tv;
                    }
                };
                tabLayout.setAdapter(tagAdapter);
            }
        };
        // The request runs on the IO scheduler and the result is delivered on the main thread, so
        // onSuccess can update views directly.
        RetrofitUtil.getInstance().getApiService().query()
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(personnelPostBeanBaseObserver);
    }

    /**
     * Replaces the stores reference on success; a store popup opened earlier keeps the list it was
     * given, and only popups opened later see the fetched stores.
     */
    private void queryStore() {
        listBaseObserver = new BaseObserver<List<StoreBean>>(this, true) {

            @Override
            public void onSuccess(List<StoreBean> stores) {
                AddPersonnelActivity.this.stores = stores;

            }
        };
        RetrofitUtil.getInstance().getApiService().queryShopShopSetting()
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(listBaseObserver);
    }

    /**
     * Appends each role's name and ID at the same index, keeping permissionNameList and
     * permissionIdList aligned for the permission picker.
     */
    private void queryRoles() {
        choseRolesBeanBaseObserver = new BaseObserver<List<ChoseRolesBean>>(this, true) {

            @Override
            public void onSuccess(List<ChoseRolesBean> choseRolesBeans) {
                for (int i = 0; i < choseRolesBeans.size(); i++) {
                    permissionNameList.add(choseRolesBeans.get(i).getName());
                    permissionIdList.add(choseRolesBeans.get(i).getId());
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().queryRoles()
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(choseRolesBeanBaseObserver);
    }

    /**
     * Wires every field picker and the submit button; each writes only to its own fields, and the
     * submit handler reads them all.
     */
    @Override
    protected void setListener() {
        // Leaves the screen without saving anything.
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        layoutChoseSex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every handler starts with this guard, so a rapid second tap is ignored rather
                // than opening a second popup.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The keyboard is hidden first so it does not cover the bottom popup.
                KeyboardUtils.hideSoftInput(AddPersonnelActivity.this);
                // This local popup shadows the myBottomPopup field; the field is used only by the
                // photo-source popup.
                MyBottomPopup myBottomPopup = new MyBottomPopup(AddPersonnelActivity.this, sexList);
                myBottomPopup.showPopWindow();
                myBottomPopup.setLvClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        myBottomPopup.dismissPop();
                        // The position indexes sexList; position 0 stores the first label and
                        // position 1 the second, for both display and submission.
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

        layoutAgeLimit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                KeyboardUtils.hideSoftInput(AddPersonnelActivity.this);
                MyBottomPopup myBottomPopup = new MyBottomPopup(AddPersonnelActivity.this, ageList);
                myBottomPopup.showPopWindow();
                myBottomPopup.setLvClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        myBottomPopup.dismissPop();
                        // The position maps straight to ageList order; for example, position 11
                        // stores the last label, the over-ten-years bucket, in strAge.
                        switch (position) {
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
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                KeyboardUtils.hideSoftInput(AddPersonnelActivity.this);
                // The picker opens at the date captured in cal when initData ran.
                DatePickerDialog datePickerDialog = new DatePickerDialog(AddPersonnelActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                        // DatePicker months are zero-based, so month index 2 becomes 3; month and
                        // day are not zero-padded in this intermediate string.
                        String mCurrentTime = String.valueOf(year) + "-" + (month + 1) + '-' + dayOfMonth;
                        try {
                            // Converts to a timestamp and back with DateUtils to produce the
                            // stored format; on ParseException, strEntryTime and the label keep
                            // their earlier values.
                            strEntryTime = DateUtils.stampToDate2(DateUtils.dateToStamp2(mCurrentTime) + "");
                            tvEntryTime.setText(strEntryTime);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
                // Dates after the current moment cannot be picked, so the entry date is never in
                // the future.
                datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
                datePickerDialog.show();
            }
        });

        // Multi-select of service stores; the popup gets the live serviceStoreIds list, so it
        // opens with the current choices checked.
        layoutChoseServiceShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                MyChosePersonnelStorePopup myChosePersonnelStorePopup = new MyChosePersonnelStorePopup(AddPersonnelActivity.this, stores, serviceStoreIds);
                myChosePersonnelStorePopup.showPopWindow();
                myChosePersonnelStorePopup.tv_title.setText("选择任职门店(可多选)");
                myChosePersonnelStorePopup.adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Each tap toggles the tapped store's ID directly in serviceStoreIds, so
                        // the change holds even if the popup closes without Complete; only the
                        // label waits for Complete.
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
                    public void onClick(View view) {
                        if (NoDoubleClickUtils.isDoubleClick()) {
                            return;
                        }
                        // Joins the checked store names in adapter order with commas and drops the
                        // trailing comma; for example, stores A and B give "A,B", and no selection
                        // gives an empty label.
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
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }

                // Only users flagged as super shop users by ShareUtils can change viewable stores;
                // others keep the default of the current shop.
                if (ShareUtils.getSuperShopUser() == false) {
                    return;
                }
                // Same toggle-and-label flow as the service store picker, but applied to
                // viewsStoreIds and tvViewsShop.
                MyChosePersonnelStorePopup myChosePersonnelStorePopup = new MyChosePersonnelStorePopup(AddPersonnelActivity.this, stores, viewsStoreIds);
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
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Single-select login store; a tap at once updates loginStoreId, the checked mark
                // and the label, so Complete only checks that an ID is set before closing.
                MySingleChosePersonnelStorePopup mySingleChosePersonnelStorePopup = new MySingleChosePersonnelStorePopup(AddPersonnelActivity.this, stores, loginStoreId);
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
                    public void onClick(View view) {
                        if (NoDoubleClickUtils.isDoubleClick()) {
                            return;
                        }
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
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                KeyboardUtils.hideSoftInput(AddPersonnelActivity.this);
                // Opens the post picker with the current selection and the full post list; its
                // answer arrives in onActivityResult as result code 106.
                Intent intent = new Intent(AddPersonnelActivity.this, ChosePostActivity.class);
                intent.putExtra("list", (Serializable) postList);
                intent.putExtra("alllist", (Serializable) allPostList);
                startActivityForResult(intent, 100);
            }
        });

        layoutChosePermission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                KeyboardUtils.hideSoftInput(AddPersonnelActivity.this);
                // Lists the names fetched by queryRoles; the tapped position picks the ID at the
                // same index in permissionIdList.
                MyBottomPopup myBottomPopup = new MyBottomPopup(AddPersonnelActivity.this, permissionNameList);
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

        // Submits the form: required checks run in this order and the first failure shows a dialog
        // and stops. Avatar, years and join date are added only when present.
        tvComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                HashMap<String, Object> map = new HashMap<>();
                if (StringUtils.isEmpty(etName.getText().toString())) {
                    showTextDialog("请输入员工姓名");
                    return;
                } else {
                    map.put("name", etName.getText().toString());
                }
                if (StringUtils.isEmpty(strSex)) {
                    showTextDialog("请选择员工性别");
                    return;
                } else {
                    map.put("gender", strSex);
                }
                // Only the first uploaded URL is sent as the avatar.
                if (beans != null && !beans.isEmpty()) {
                    map.put("avatar", beans.get(0));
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
                } else {
                    map.put("phone", etPhone.getText().toString());

                }
                if (StringUtils.isEmpty(strPermissionId)) {
                    showTextDialog("请选择员工权限");
                    return;
                } else {
                    map.put("roleID", strPermissionId);

                }
                // Comma-joins the IDs in selection order; for example, ["3","7"] becomes "3,7". An
                // empty list blocks the submit.
                if (serviceStoreIds.size() > 0) {
                    StringBuilder stringBuilderService = new StringBuilder();
                    for (int i = 0; i < serviceStoreIds.size(); i++) {
                        stringBuilderService.append(serviceStoreIds.get(i) + ",");
                    }
                    if (stringBuilderService.length() > 0) {
                        stringBuilderService.deleteCharAt(stringBuilderService.length() - 1);
                    }
                    map.put("shopIds", stringBuilderService.toString());

                } else {
                    showTextDialog("请选择任职门店");
                    return;
                }
                if (viewsStoreIds.size() > 0) {
                    StringBuilder stringBuilderViews = new StringBuilder();
                    for (int i = 0; i < viewsStoreIds.size(); i++) {
                        stringBuilderViews.append(viewsStoreIds.get(i) + ",");
                    }
                    if (stringBuilderViews.length() > 0) {
                        stringBuilderViews.deleteCharAt(stringBuilderViews.length() - 1);
                    }
                    map.put("shopIdList", stringBuilderViews.toString());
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
                // The login store must be among both the service stores and the viewable stores; a
                // store unticked after being chosen as login store fails here.
                if (!serviceStoreIds.contains(loginStoreId)) {
                    showTextDialog("任职门店中应该包含默认登录门店");
                    return;
                }
                if (!viewsStoreIds.contains(loginStoreId)) {
                    showTextDialog("可查看门店中应该包含默认登录门店");
                    return;
                }
                // The account name is always the phone number entered above.
                map.put("accountName", etPhone.getText().toString());//账号
                if (StringUtils.isEmpty(post)) {
                    showTextDialog("请选择员工岗位");
                    return;
                } else {
                    map.put("typeOfWork", post);
                }
                StringBuilder stringBuilder = new StringBuilder();
                // Selected tag positions are mapped through sysRoleList and comma-joined; if no
                // tag is selected the string is empty and the submit is blocked.
                for (int chosePost : tabLayout.getSelectedList()) {
                    stringBuilder.append(sysRoleList.get(chosePost) + ",");
                }
                if (stringBuilder.length() > 0) {
                    stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                }
                if (StringUtils.isEmpty(stringBuilder.toString())) {
                    showTextDialog("请选择员工系统角色");
                    return;
                } else {
                    map.put("roleName", stringBuilder.toString());

                }
                // All checks passed; the map now carries every required key plus any optional ones
                // that were set.
                updatePersonnel(map);

            }
        });

        // With an avatar present, a tap opens the preview on it with request 8080, and the preview
        // can report a deletion as result code 101. Without one, a tap opens the photo-source
        // popup.
        layoutChosePhoto.setOnClickListener(view -> {
            if (beans != null && !beans.isEmpty()) {
                List<PictureBean> pictureBeans = new ArrayList<>();
                PictureBean pictureBean = new PictureBean();
                pictureBean.setPath(beans.get(0));
                pictureBean.setNew(true);
                pictureBeans.add(pictureBean);
                Intent intent = new Intent(AddPersonnelActivity.this, PictureLookActivity.class);
                intent.putExtra("imagesUrl", (Serializable) pictureBeans);
                intent.putExtra("current", 0);
                startActivityForResult(intent, 8080);
                KeyboardUtils.hideSoftInput(AddPersonnelActivity.this);
            } else {
                showPopupWindow();
            }

        });

    }


    /**
     * Posts the collected map to addUsers; on success it shows a toast and closes the screen,
     * returning to the previous activity.
     */
    private void updatePersonnel(HashMap<String, Object> map) {
        objectBaseObserver = new BaseObserver<Object>(this, true) {

            @Override
            public void onSuccess(Object o) {
                Toast.makeText(AddPersonnelActivity.this, "添加新员工成功 ", Toast.LENGTH_SHORT).show();
                finish();
            }
        };

        RetrofitUtil.getInstance().getApiService().addUsers(map)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(objectBaseObserver);
    }


    /**
     * Uploads one image as multipart form data under the field name "file" with type image/jpg;
     * the file name is taken from the path.
     */
    private void uploadsFilesData(String path) {
        mUploadImageBaseObserver = new BaseObserver<List<String>>(this, true) {
            @Override
            public void onSuccess(List<String> list) {
                // The returned URL list replaces beans, and entry 0 is drawn as the avatar at 40dp
                // with center crop and 10dp rounded corners, using the default staff drawable
                // while loading or on error.
                beans = list;
                RoundedCorners roundedCorners = new RoundedCorners(ConvertUtils.dp2px(10));
                RequestOptions options = new RequestOptions().placeholder(R.mipmap.pic_def_stuff).error(R.mipmap.pic_def_stuff).fallback(R.mipmap.pic_def_stuff).override(ConvertUtils.dp2px(40));
                Glide.with(AddPersonnelActivity.this).load(beans.get(0)).apply(options).transform(new CenterCrop(), roundedCorners).into(imgChosePhoto);
            }
        };
        //构建body
        MultipartBody.Builder requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        File file = new File(path);
        RequestBody imageBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        //其中file为后台传入的key
        requestBody.addFormDataPart("file", file.getName(), imageBody);
        // Only the built parts are passed to uploadFile; the multipart builder itself is not
        // reused.
        List<MultipartBody.Part> list = requestBody.build().parts();

        RetrofitUtil.getInstance().getApiService().uploadFile(list)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(mUploadImageBaseObserver);
    }

    /**
     * Every result goes to TakePhoto first so its capture or gallery results reach takeSuccess;
     * the switch then branches on resultCode, not requestCode.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case 101://删除图片
                // The preview returns its remaining pictures; an empty list means the avatar was
                // removed, so beans is cleared and the default image shown again.
                List<PictureBean> list = (List<PictureBean>) data.getSerializableExtra("imagesUrl");
                if (list.isEmpty()) {
                    beans.clear();
                    imgChosePhoto.setImageDrawable(getResources().getDrawable(R.mipmap.pic_def_stuff));
                }
                break;
            case 106:
                // Stores the post picker's selection set and chosen post, and displays the post.
                postList = (Set<String>) data.getSerializableExtra("list");
                post = data.getStringExtra("post");
                tvPost.setText(post);
                break;
        }
    }

    /**
     * 显示选择图片来源(拍照/相册)的弹窗
     */
    public void showPopupWindow() {
        // The compression limit is 50 * 1024 = 51200 bytes with the longest side capped at 800 px,
        // set for both camera and gallery before the popup closes.
        myBottomPopup = new MyBottomPopup(AddPersonnelActivity.this, list);
        myBottomPopup.showPopWindow();
        myBottomPopup.setLvClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CompressConfig compressConfig = new CompressConfig.Builder()
                        .setMaxSize(50 * 1024)
                        .setMaxPixel(800)
                        .create();
                switch (position) {
                    case 0://打开相机
                        // The camera writes to a fresh timestamped file under the temporary folder
                        // that onDestroy empties.
                        imageUri = getImageCropUri();
                        getTakePhoto().onPickFromCapture(imageUri);
                        takePhoto.onEnableCompress(compressConfig, false);
                        myBottomPopup.dismissPop();
                        break;
                    case 1://打开相册
                        // A new URI is also computed for the gallery path, but onPickFromGallery
                        // is called without it.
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
     * Wraps TakePhotoImpl in TakePhotoInvocationHandler so that calls first pass through invoke
     * for a permission check.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }


    /**
     * Uploads the compressed image path; the upload observer then replaces beans and draws the
     * avatar.
     */
    @Override
    public void takeSuccess(TResult result) {
        //照相成功
        String path = result.getImage().getCompressPath();
        PictureBean pictureBean = new PictureBean();
        uploadsFilesData(path);
    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {
    }


    /**
     * Passes the permission outcome to PermissionManager with the saved invokeParam so a waiting
     * TakePhoto call can go ahead.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    /**
     * Checks the permissions needed by the TakePhoto method being called; when the answer is WAIT,
     * the call is saved for onRequestPermissionsResult.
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
     * TakePhoto saves its state, such as the pending capture URI, before the activity does.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * The file name is the current time in milliseconds with .jpg, under a fixed folder in
     * external storage; the folder is created if missing.
     */
    private Uri getImageCropUri() {
        // 定义剪切后的图片名称和地址
        File file = new File(Environment.getExternalStorageDirectory(),
                "/66km/"
                        + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        Uri imageUri = Uri.fromFile(file);
        return imageUri;
    }

    /**
     * Empties the temporary image folder, then destroys each observer; the null checks cover
     * requests that were never started, such as the upload or submit.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        File cacheFile = new File(Environment.getExternalStorageDirectory() + "/66km/");
        if (cacheFile.exists() && cacheFile.isDirectory()) {
            FileUtils.deleteAllInDir(Environment.getExternalStorageDirectory() + "/66km/");
        }
        if (null != objectBaseObserver) objectBaseObserver.destroy();
        if (null != choseRolesBeanBaseObserver) choseRolesBeanBaseObserver.destroy();
        if (null != personnelPostBeanBaseObserver) personnelPostBeanBaseObserver.destroy();
        if (null != listBaseObserver) listBaseObserver.destroy();
        if (null != mUploadImageBaseObserver) mUploadImageBaseObserver.destroy();
    }
}
