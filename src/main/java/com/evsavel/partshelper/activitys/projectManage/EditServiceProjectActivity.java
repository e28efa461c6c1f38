/*
 * Edits one existing service project: the detail bean passed in the intent fills the form, the
 * user changes category, recommended slot, photos, video, text fields, VIP-zone limits and share
 * red-packet settings, and a save click sends the result to the add-or-edit endpoint. Saving is
 * two-stage: uploadsFilesData validates fields in form order into the shared map, uploads only
 * photos marked new, and hands the returned URLs to creatProject, which merges them with the kept
 * server paths and submits. The files list, map, arrposid, adImgPath and mVideoUrl are shared
 * across listeners, result callbacks and network callbacks. Several request codes are shared
 * between screens, so onActivityResult switches on resultCode first. Photo capture runs through
 * TakePhoto, which must see onCreate, onSaveInstanceState, onActivityResult and permission results
 * forwarded to it.
 */
package com.evsavel.partshelper.activitys.projectManage;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.activitys.InputFullScreenActivity;
import com.evsavel.partshelper.activitys.PictureLookActivity;
import com.evsavel.partshelper.adapters.GridViewImageMax5Adapter;
import com.evsavel.partshelper.bean.PictureBean;
import com.evsavel.partshelper.bean.ProjectManagementDetailsBean;
import com.evsavel.partshelper.bean.ProjectTypeBean;
import com.evsavel.partshelper.bean.VipCardSortBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.EditInputFilter;
import com.evsavel.partshelper.utils.GlideRoundImageUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.UriConvertPathUtils;
import com.evsavel.partshelper.views.MyBottomPopup;
import com.evsavel.partshelper.views.MyGridView;
import com.evsavel.partshelper.views.MyTitleBar;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * <P>说明:
 * 编辑服务项目
 */
public class EditServiceProjectActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener{
    @BindView(R.id.title_bar)
    MyTitleBar titleBar;
    @BindView(R.id.layout_project_classify)
    LinearLayout layoutProjectClassify;
    @BindView(R.id.tv_project_classify)
    TextView tvProjectClassify;
    @BindView(R.id.layout_arrposid)
    LinearLayout layoutArrposid;
    @BindView(R.id.tv_arrposid)
    TextView tvArrposid;
    @BindView(R.id.gridView)
    MyGridView gridView;
    @BindView(R.id.et_project_name)
    EditText etProjectName;
    @BindView(R.id.tv_project_name_num)
    TextView tvProjectNameNum;
    @BindView(R.id.et_project_unit_price)
    EditText etProjectUnitPrice;
    @BindView(R.id.et_package_num)
    EditText etPackageNum;
    @BindView(R.id.et_package_price)
    EditText etPackagePrice;
    @BindView(R.id.layout_apply_model)
    LinearLayout layoutApplyModel;
    @BindView(R.id.tv_apply_model)
    TextView tvApplyModel;
    @BindView(R.id.et_service_time)
    EditText etServiceTime;
    @BindView(R.id.layout_project_describe)
    LinearLayout layoutProjectDescribe;
    @BindView(R.id.tv_project_describe)
    TextView tvProjectDescribe;
    @BindView(R.id.layout_save)
    LinearLayout layoutSave;
    @BindView(R.id.layout_chose_ad)
    LinearLayout layoutChoseAd;
    @BindView(R.id.tv_chose_ad)
    TextView tvChoseAd;
    @BindView(R.id.layout_vip)
    LinearLayout layoutVip;
    @BindView(R.id.cb_only_vip)
    CheckBox cbOnlyVip;
    @BindView(R.id.layout_only_vip)
    LinearLayout layoutOnlyVip;
    @BindView(R.id.tv_only_vip)
    TextView tvOnlyVip;
    @BindView(R.id.et_vip_price)
    EditText etVipPrice;
    @BindView(R.id.layout_vip_price)
    LinearLayout layoutVipPrice;
    @BindView(R.id.cb_limit_vip_type)
    CheckBox cbLimitVipType;
    @BindView(R.id.layout_limit_vip_type)
    LinearLayout layoutLimitVipType;
    @BindView(R.id.tv_limit_vip_type)
    TextView tvLimitVipType;
    @BindView(R.id.cb_limit_num)
    CheckBox cbLimitNum;
    @BindView(R.id.et_vip_buy_num)
    EditText etVipBuyNum;
    @BindView(R.id.layout_vip_buy_num)
    LinearLayout layoutVipBuyNum;
    @BindView(R.id.layout_limit_num)
    LinearLayout layoutLimitNum;
    @BindView(R.id.tv_limit_num)
    TextView tvLimitNum;
    /**
     * Tag flow of VIP card type names; a selected tag position is used directly as an index into
     * vipCardSorts when saving, so the tag order must match that list.
     */
    @BindView(R.id.tag_layout)
    TagFlowLayout tabLayout;
    @BindView(R.id.cb_red_packet_share)
    CheckBox cbRedPacketShare;
    @BindView(R.id.rb_red_packet_amount)
    RadioButton rbRedPacketAmount;
    @BindView(R.id.et_red_packet_amount)
    EditText etRedPacketAmount;
    @BindView(R.id.rb_red_packet_ratio)
    RadioButton rbRedPacketRatio;
    @BindView(R.id.et_red_packet_ratio)
    EditText etRedPacketRatio;
    @BindView(R.id.rg_red_packet)
    RadioGroup rgRedPacket;
    @BindView(R.id.et_gain_name_amount)
    EditText etGainNameAmount;
    @BindView(R.id.rb_gain_name_amount)
    RadioButton rbGainNameAmount;
    @BindView(R.id.et_gain_name_ratio)
    EditText etGainNameRatio;
    @BindView(R.id.rb_gain_name_ratio)
    RadioButton rbGainNameRatio;
    @BindView(R.id.rg_gain_name)
    RadioGroup rgGainName;
    @BindView(R.id.layout_red_packet)
    LinearLayout layoutRedPacket;
    @BindView(R.id.layout_combo_num)
    LinearLayout layoutComboNum;
    @BindView(R.id.layout_combo_money)
    LinearLayout layoutComboMoney;
    /**
     * Video cell: it shows either the placeholder drawable or a thumbnail, and its click handler
     * chooses between picking and playing by the visibility of imageStart.
     */
    @BindView(R.id.image)
    ImageView image;
    /**
     * Delete button for the attached video; visible whenever a video is attached or being
     * attached, and a click returns the cell to the placeholder state.
     */
    @BindView(R.id.img_del)
    ImageView imgDel;
    /**
     * Play overlay; its visibility doubles as the flag that mVideoUrl holds an uploaded server
     * URL, since it is only shown for an existing video or after the upload callback.
     */
    @BindView(R.id.image_start)
    ImageView imageStart;

    private CompressConfig compressConfig; //压缩配置
    /**
     * Created lazily by getTakePhoto and reused, so the state it saves and restores through the
     * bundle belongs to one instance.
     */
    private TakePhoto takePhoto;
    /**
     * Held only while a permission check answered WAIT, so onRequestPermissionsResult can resume
     * the pending TakePhoto call.
     */
    private InvokeParam invokeParam;
    private CropOptions cropOptions; //裁剪设置

    /**
     * Labels for the photo-source popup; showPopupWindow matches on position, so index 0 must stay
     * the camera entry and index 1 the gallery entry.
     */
    private List<String> list;
    /**
     * Positions in files of photos that need uploading; only its size is read, to skip the upload
     * when it is zero.
     */
    private List<String> news;
    /**
     * Project photos in display order; entries with isNew false hold server paths sent back as
     * they are, entries with isNew true hold local file paths that must be uploaded on save.
     */
    private List<PictureBean> files;
    /**
     * File URI that TakePhoto writes the latest capture or crop to; replaced on each popup choice.
     */
    private Uri imageUri;

    /**
     * Category names filled by queryProjectType in the same order as typeBean, so one popup index
     * selects both the name here and the id in typeBean.
     */
    private List<String> projectClassify;
    private List<String> arrposidList;
    private GridViewImageMax5Adapter imageAdapter;
    private MyBottomPopup myBottomPopup;
    /**
     * Category beans from the server; null until the category query returns.
     */
    private List<ProjectTypeBean> typeBean;
    private String projectClassifyId; //项目分类id
    /**
     * Stays null until initData maps recommendedLocation 1 to 4 or the slot popup sets it; while
     * null, save stops with a prompt to pick a position.
     */
    private String arrposid; //1、热门项目；2、特色项目；3、新项目；4、会员特惠专区
    private String applyModleContent; //适用车型
    private String projectDescribeContent; //项目描述
    /**
     * Empty or null means no poster; the poster row then opens the picker instead of the viewer,
     * and save for slot 3 stops with a prompt.
     */
    private String adImgPath; //广告图图片路径
    /**
     * Replaced by the server list in queryVipCard so that tag positions index into it at save
     * time.
     */
    private List<VipCardSortBean> vipCardSorts; //会员卡类型
    private TagAdapter<String> tagAdapter;
    private ProjectManagementDetailsBean projectDetails; //服务项目详情
    /**
     * Rebuilt on each save click; validation adds keys step by step and creatProject completes it,
     * so a save stopped by a prompt leaves a partial map that the next click discards.
     */
    private HashMap<String, Object> map ; //上传数据封装map
    /**
     * Each network observer is kept in a field so onDestroy can call destroy on it.
     */
    private BaseObserver<Object> objectBaseObserver;
    private BaseObserver<List<ProjectTypeBean>> projectTypeBeanBaseObserver;
    private BaseObserver<List<VipCardSortBean>> vipCardBeanBaseObserver;
    private BaseObserver<List<String>> mUploadImageBaseObserver;
    private BaseObserver<List<String>> mUploadVideoBaseObserver;
    /**
     * Empty string means no video; set from the detail, cleared by delete or a too-long pick,
     * replaced by the URL from a finished upload, and sent on save only when non-empty.
     */
    private String mVideoUrl = "";

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and binding come before super.onCreate, so the bound views already exist when it
        // runs; getExtras, initData and setListener all read bound views.
        setContentView(R.layout.activity_edit_service_project);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // Lets TakePhoto restore a capture in progress from the saved bundle; paired with
        // onSaveInstanceState below.
        getTakePhoto().onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        // The caller must pass a ProjectManagementDetailsBean under "projectDetails"; it is read
        // without a null check here and throughout initData and the query callbacks.
        projectDetails = (ProjectManagementDetailsBean) getIntent().getSerializableExtra("projectDetails");
        // null2Length0 turns a null video into "", so this isEmpty test and the one in
        // creatProject can treat the empty string as no video.
        mVideoUrl = StringUtils.null2Length0(projectDetails.getVideo());
        if (!mVideoUrl.isEmpty()) {
            imgDel.setVisibility(View.VISIBLE);
            imageStart.setVisibility(View.VISIBLE);
            // An existing video gets its delete and play controls and a rounded thumbnail loaded
            // from the URL.
            GlideRoundImageUtils.setRoundImage2(this, 5, 70, mVideoUrl, image);
        }

    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initData() {
        // These lists must exist before the queries start, since the category callback appends to
        // projectClassify and both popups read their lists.
        vipCardSorts = new ArrayList<>();
        projectClassify = new ArrayList<>();
        arrposidList = new ArrayList<>();
        // Order matters: position i in this list stands for recommendedLocation i + 1 in the slot
        // popup handler.
        arrposidList.add("热门项目");
        arrposidList.add("特色项目");
        arrposidList.add("新项目");
        arrposidList.add("会员特惠专区");
        files = new ArrayList<>();
        list = new ArrayList<>();
        list.add("拍照");
        list.add("从相册选择");

        // 查询项目分类
        queryProjectType();
        // 查询VIP卡分类
        queryVipCard();

        // The saved category id is used as the preselection; if the popup is never opened this id
        // is what save sends as typeId.
        projectClassifyId = projectDetails.getTypeId();
        tvProjectClassify.setText(projectDetails.getTypeName());
        // Existing photos are marked not new, so save keeps their server paths instead of
        // uploading them again.
        for (int i = 0; i < projectDetails.getPhotoPathForItem().size(); i++) {
            PictureBean bean = new PictureBean();
            bean.setNew(false);
            bean.setPath(projectDetails.getPhotoPathForItem().get(i).getPhotoPath());
            files.add(bean);
        }
        etProjectName.setText(projectDetails.getName());
        // Concatenating with "" turns the numeric getters into text for the fields.
        etProjectUnitPrice.setText(projectDetails.getPrice() + "");
        // Package fields are filled only when both values are positive; for example total 10 with
        // price 0 leaves both blank, and save then omits both keys.
        if (projectDetails.getSetMealPrice() > 0 && projectDetails.getSetMealTotal() > 0) {
            etPackageNum.setText(projectDetails.getSetMealTotal() + "");
            etPackagePrice.setText(projectDetails.getSetMealPrice() + "");
        }
        // recommendedLocation selects which extra sections show and sets arrposid; the slot popup
        // handler uses the same mapping, and any value outside 1 to 4 leaves arrposid null.
        switch (projectDetails.getRecommendedLocation()) {
            case 1:
                layoutChoseAd.setVisibility(View.GONE); //是否选择新项目广告图
                layoutVip.setVisibility(View.GONE); //是否添加VIP会员价相关
                tvArrposid.setText("热门项目");
                arrposid = "1";
                break;
            case 2:
                layoutChoseAd.setVisibility(View.GONE); //是否选择新项目广告图
                layoutVip.setVisibility(View.GONE); //是否添加VIP会员价相关
                tvArrposid.setText("特色项目");
                arrposid = "2";
                break;
            case 3:
                layoutChoseAd.setVisibility(View.VISIBLE);  //是否选择新项目广告图
                layoutVip.setVisibility(View.GONE); //是否添加VIP会员价相关
                tvArrposid.setText("新项目");
                arrposid = "3";
                // The poster path comes from the detail and the label shows it as added, so saving
                // slot 3 passes its poster check without a new pick.
                adImgPath = projectDetails.getPhotoPathForPoster();
                tvChoseAd.setText("已添加");
                break;
            case 4:
                layoutChoseAd.setVisibility(View.GONE);  //是否选择新项目广告图
                layoutVip.setVisibility(View.VISIBLE); //是否添加VIP会员价相关
                tvArrposid.setText("会员特惠专区");
                arrposid = "4";
                // Only the VIP zone shows the member price, new-member, card-type and
                // purchase-limit controls, all filled from the detail.
                etVipPrice.setText(projectDetails.getMembershipPrice() + "");
                if (projectDetails.isNewMember()) { //是否新会员可买
                    cbOnlyVip.setChecked(true);
                } else {
                    cbOnlyVip.setChecked(false);
                }
                // A non-empty comma list of card ids turns the card-type limit on here; the
                // matching tags are selected later in queryVipCard's callback, once the card list
                // is known.
                if (StringUtils.isEmpty(projectDetails.getVipCardId())) { //是否限制VIP卡类型
                    cbLimitVipType.setChecked(false);
                    tabLayout.setVisibility(View.GONE);
                } else {
                    cbLimitVipType.setChecked(true);
                    tabLayout.setVisibility(View.VISIBLE);
                }
                if (StringUtils.isEmpty(projectDetails.getLimitedNumberOfPurchases())) { //是否限制同一个新会员限购个数
                    cbLimitNum.setChecked(false);
                    layoutVipBuyNum.setVisibility(View.GONE);
                } else {
                    cbLimitNum.setChecked(true);
                    // The stored limit is already text, so it goes into the field without
                    // conversion.
                    etVipBuyNum.setText(projectDetails.getLimitedNumberOfPurchases());
                    layoutVipBuyNum.setVisibility(View.VISIBLE);
                }
                // VIP-zone projects carry no package, so both fields are cleared and hidden and
                // save then sends neither setMealTotal nor setMealPrice.
                etPackageNum.setText("");
                etPackagePrice.setText("");
                layoutComboNum.setVisibility(View.GONE);
                layoutComboMoney.setVisibility(View.GONE);
                break;
        }
        applyModleContent = projectDetails.getApplicableModels();
        tvApplyModel.setText(projectDetails.getApplicableModels());
        etServiceTime.setText(projectDetails.getServiceDuration() + "");
        projectDescribeContent = projectDetails.getDescribe();
        tvProjectDescribe.setText(projectDetails.getDescribe());
        // The adapter is given the same files list object; later changes call updata to redraw the
        // grid.
        imageAdapter = new GridViewImageMax5Adapter(this , files);
        gridView.setAdapter(imageAdapter);
        // Amount fields and ratio fields get separate EditInputFilter instances, shared by the two
        // red-packet groups.
        InputFilter[] filter1 = {new EditInputFilter(1000000, 2)};
        etRedPacketAmount.setFilters(filter1);
        etGainNameAmount.setFilters(filter1);
        InputFilter[] filter2 = {new EditInputFilter(100, 2)};
        etRedPacketRatio.setFilters(filter2);
        etGainNameRatio.setFilters(filter2);
        if (projectDetails.isShareRed()) { //是否有分享活动
            cbRedPacketShare.setChecked(true);
            layoutRedPacket.setVisibility(View.VISIBLE);
            // Each radio pair leaves only the chosen field enabled and fills it from the detail; a
            // type other than "1" or "2" leaves that pair as the layout defines it.
            if (projectDetails.getShopShareRed().getShareType().equals("1")) { //分享类型：1固定金额   2固定比例
                rbRedPacketAmount.setChecked(true);
                etRedPacketRatio.setEnabled(false);
                etRedPacketAmount.setEnabled(true);
                etRedPacketAmount.setText(projectDetails.getShopShareRed().getMoney());
            } else if (projectDetails.getShopShareRed().getShareType().equals("2")) {
                rbRedPacketRatio.setChecked(true);
                etRedPacketAmount.setEnabled(false);
                etRedPacketRatio.setEnabled(true);
                etRedPacketRatio.setText(projectDetails.getShopShareRed().getMoney());
            }
            // The purchase side follows the same rule with buyType and buyMoney.
            if (projectDetails.getShopShareRed().getBuyType().equals("1")) { //分享核销分类：1固定金额   2固定比例
                rbGainNameAmount.setChecked(true);
                etGainNameRatio.setEnabled(false);
                etGainNameAmount.setEnabled(true);
                etGainNameAmount.setText(projectDetails.getShopShareRed().getBuyMoney());
            } else if (projectDetails.getShopShareRed().getBuyType().equals("2")) {
                rbGainNameRatio.setChecked(true);
                etGainNameAmount.setEnabled(false);
                etGainNameRatio.setEnabled(true);
                etGainNameRatio.setText(projectDetails.getShopShareRed().getBuyMoney());
            }
        }
    }

    /**
     * 查询项目分类
     */
    private void queryProjectType() {
        // typeBean and projectClassify stay index-aligned: name i is taken from typeBean.get(i),
        // which the category popup relies on.
        projectTypeBeanBaseObserver = new BaseObserver<List<ProjectTypeBean>>(this, false) {
            @Override
            public void onSuccess(List<ProjectTypeBean> list) {
                typeBean = list;
                for (int i = 0; i < list.size(); i++) {
                    projectClassify.add(list.get(i).getName());
                }
            }
        };
        // The request runs on the io scheduler and the callback on the main thread, so onSuccess
        // can touch views and shared lists.
        RetrofitUtil.getInstance().getApiService()
                .queryItemTypeList()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(projectTypeBeanBaseObserver);
    }

    /**
     * 查询VIP卡类型
     */
    private void queryVipCard() {
        // The callback replaces vipCardSorts, builds the tag adapter and then restores the saved
        // selection, in that order, because selection needs both the adapter and the list.
        vipCardBeanBaseObserver = new BaseObserver<List<VipCardSortBean>>(this, true) {
            @Override
            public void onSuccess(final List<VipCardSortBean> list) {
                vipCardSorts = list;
                List<String> citynames = new ArrayList<>();
                for (int k = 0; k < list.size(); k++) {
                    citynames.add(list.get(k).getName());
                }
                // Tags show card names in server order, so a tag position equals the index into
                // vipCardSorts.
                tagAdapter = new TagAdapter<String>(citynames) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        TextView view = (TextView) getLayoutInflater().inflate(R.layout.item_tag_chose_vip_text, null);
                        view.setText(s);
                        return view;
                    }
                };
                tabLayout.setAdapter(tagAdapter);
                // Each saved id is matched against every card by a nested scan; for example saved
                // "7,9" against card ids 5, 7, 9 selects positions 1 and 2, and ids with no match
                // add nothing.
                Set<Integer> positionList = new HashSet<>();
                if (!StringUtils.isEmpty(projectDetails.getVipCardId())) {
                    String[] ids = projectDetails.getVipCardId().split(",");
                    for (int i = 0; i < ids.length; i++) {
                        for (int k = 0; k < list.size(); k++) {
                            if (StringUtils.equals(ids[i], list.get(k).getId())) {
                                positionList.add(k);
                            }
                        }
                    }
                    // Selection is applied only when the detail has card ids, which is why
                    // initData sets the checkbox but not the tags.
                    tagAdapter.setSelectedList(positionList);
                }

            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryVipCard()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(vipCardBeanBaseObserver);
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // 选择项目分类
        layoutProjectClassify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // NoDoubleClickUtils returns early on rapid repeat taps, so one tap opens one
                // popup.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The popup is built from projectClassify at click time, so it lists whatever the
                // category query has delivered so far.
                final MyBottomPopup myBottomPopup = new MyBottomPopup(EditServiceProjectActivity.this, projectClassify);
                myBottomPopup.showPopWindow();
                myBottomPopup.setLvClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        tvProjectClassify.setText(projectClassify.get(i));
                        // Indices line up because projectClassify was filled from typeBean in one
                        // loop.
                        projectClassifyId = typeBean.get(i).getId();
                        myBottomPopup.dismissPop();
                    }
                });

            }
        });
        // 选择项目显示推荐位置
        layoutArrposid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The slot popup reuses the arrposidList order: index i sets arrposid to i + 1 and
                // shows the same sections as initData for that slot.
                final MyBottomPopup myBottomPopup = new MyBottomPopup(EditServiceProjectActivity.this, arrposidList);
                myBottomPopup.showPopWindow();
                myBottomPopup.setLvClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        tvArrposid.setText(arrposidList.get(i));
                        switch (i) {
                            case 0:
                                layoutChoseAd.setVisibility(View.GONE);
                                layoutVip.setVisibility(View.GONE);
                                arrposid = "1";
                                layoutComboNum.setVisibility(View.VISIBLE);
                                layoutComboMoney.setVisibility(View.VISIBLE);
                                break;
                            case 1:
                                layoutChoseAd.setVisibility(View.GONE);
                                layoutVip.setVisibility(View.GONE);
                                arrposid = "2";
                                layoutComboNum.setVisibility(View.VISIBLE);
                                layoutComboMoney.setVisibility(View.VISIBLE);
                                break;
                            case 2:
                                layoutChoseAd.setVisibility(View.VISIBLE);
                                layoutVip.setVisibility(View.GONE);
                                arrposid = "3";
                                layoutComboNum.setVisibility(View.VISIBLE);
                                layoutComboMoney.setVisibility(View.VISIBLE);
                                break;
                            case 3:
                                layoutChoseAd.setVisibility(View.GONE);
                                layoutVip.setVisibility(View.VISIBLE);
                                arrposid = "4";
                                // Choosing the VIP zone wipes and hides the package fields, so
                                // switching back to another slot shows them empty.
                                etPackageNum.setText("");
                                etPackagePrice.setText("");
                                layoutComboNum.setVisibility(View.GONE);
                                layoutComboMoney.setVisibility(View.GONE);
                                break;
                        }
                        myBottomPopup.dismissPop();
                    }
                });

            }
        });
        // 上传图片
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A position equal to files.size() is the cell after the last photo and opens the
                // source popup; any other position previews the photos starting there.
                if(position == files.size()) {
                    showPopupWindow();
                } else {
                    Intent intent = new Intent(EditServiceProjectActivity.this, PictureLookActivity.class);
                    // The whole list goes to the viewer; its reply with resultCode 101 under
                    // request 100 replaces files.
                    intent.putExtra("imagesUrl", (Serializable) files);
                    intent.putExtra("current", position);
                    // Request 100 is also used by the vehicle-model editor and the poster picker;
                    // onActivityResult tells them apart by resultCode 101, 102 or 103.
                    startActivityForResult(intent, 100);
                }
                KeyboardUtils.hideSoftInput(EditServiceProjectActivity.this);
            }
        });
        // 适用车型
        layoutApplyModel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The current text is passed so the editor opens with it; the reply comes back as
                // resultCode 102 under request 100.
                Intent intent = new Intent(EditServiceProjectActivity.this, InputFullScreenActivity.class);
                intent.putExtra("title", "适用车型");
                intent.putExtra("hint", "请描述适用车型...");
                intent.putExtra("content", applyModleContent);
                startActivityForResult(intent, 100);
            }
        });
        // 项目描述
        layoutProjectDescribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(EditServiceProjectActivity.this, InputFullScreenActivity.class);
                intent.putExtra("title", "项目描述");
                intent.putExtra("hint", "请尽量详细填写项目特点和效果...");
                intent.putExtra("content", projectDescribeContent);
                // Request 101 with resultCode 102 routes the returned text to the description.
                startActivityForResult(intent, 101);
            }
        });
        etProjectName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the length over 30, for example 12 characters display as
                // "12/30".
                tvProjectNameNum.setText(s.length() + "/30");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // 保存
        layoutSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // A fresh map on each click, so keys from an earlier stopped attempt never reach
                // the server.
                map = new HashMap<>();
                // At least one photo is required before any other field is checked.
                if (files.size() > 0) {
                    uploadsFilesData();
                } else {
                    showTextDialog("请先添加图片");
                }
            }
        });
        //添加新项目上方的广告图
        layoutChoseAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // With a poster set, it opens the viewer under request 101 so the poster can be
                // removed; otherwise it opens the poster picker under request 100, whose reply
                // carries resultCode 103.
                if (!com.evsavel.partshelper.utils.StringUtils.isEmpty(adImgPath)) {
                    List<PictureBean> list = new ArrayList<>();
                    PictureBean bean = new PictureBean();
                    bean.setPath(adImgPath);
                    bean.setNew(false);
                    list.add(bean);
                    Intent intent = new Intent(EditServiceProjectActivity.this, PictureLookActivity.class);
                    intent.putExtra("imagesUrl", (Serializable) list);
                    intent.putExtra("current", 0);
                    startActivityForResult(intent, 101);
                } else {
                    Intent intent = new Intent(EditServiceProjectActivity.this, ChoseAdvertisingActivity.class);
                    startActivityForResult(intent, 100);
                }
            }
        });
        //是否仅限新会员购买
        layoutOnlyVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The row flips the checkbox, so a tap anywhere on the row toggles it.
                if (cbOnlyVip.isChecked()) {
                    cbOnlyVip.setChecked(false);
                } else {
                    cbOnlyVip.setChecked(true);
                }
            }
        });
        //限制VIP卡购买类型
        layoutLimitVipType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (cbLimitVipType.isChecked()) {
                    cbLimitVipType.setChecked(false);
                } else {
                    cbLimitVipType.setChecked(true);
                }
            }
        });
        // Tag visibility follows the checkbox, whether it was changed by the row or by a direct
        // tap.
        cbLimitVipType.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    tabLayout.setVisibility(View.VISIBLE);
                } else {
                    tabLayout.setVisibility(View.GONE);
                }
            }
        });
        //是否限制同一个新会员限购个数
        layoutLimitNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (cbLimitNum.isChecked()) {
                    cbLimitNum.setChecked(false);
                } else {
                    cbLimitNum.setChecked(true);
                }
            }
        });
        // The purchase-limit input shows or hides with its checkbox; save reads the input only
        // while the box is checked.
        cbLimitNum.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    layoutVipBuyNum.setVisibility(View.VISIBLE);
                } else {
                    layoutVipBuyNum.setVisibility(View.GONE);
                }
            }
        });
        //添加红包活动
        cbRedPacketShare.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    layoutRedPacket.setVisibility(View.VISIBLE);
                } else {
                    layoutRedPacket.setVisibility(View.GONE);
                    etRedPacketAmount.setText("");
                    etRedPacketRatio.setText("");
                    etGainNameAmount.setText("");
                    etGainNameRatio.setText("");
                }
                // These setChecked calls also trigger the radio group listeners when the selection
                // changes, which clear the field of the mode left behind.
                rbRedPacketAmount.setChecked(true);
                rbRedPacketRatio.setChecked(false);
                rbGainNameAmount.setChecked(true);
                rbGainNameRatio.setChecked(false);
                etRedPacketRatio.setEnabled(false);
                etRedPacketAmount.setEnabled(true);
                etGainNameRatio.setEnabled(false);
                etGainNameAmount.setEnabled(true);
            }
        });
        rgRedPacket.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Switching mode clears and disables the other field, so only one value of the
                // pair is filled when saving reads it.
                if (i == rbRedPacketAmount.getId()) {
                    etRedPacketRatio.setText("");
                    etRedPacketRatio.setEnabled(false);
                    etRedPacketAmount.setEnabled(true);
                } else if (i == rbRedPacketRatio.getId()) {
                    etRedPacketAmount.setText("");
                    etRedPacketAmount.setEnabled(false);
                    etRedPacketRatio.setEnabled(true);
                }
            }
        });
        rgGainName.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Same rule for the purchase side, which save sends as buygd or buybl.
                if (i == rbGainNameAmount.getId()) {
                    etGainNameRatio.setText("");
                    etGainNameRatio.setEnabled(false);
                    etGainNameAmount.setEnabled(true);
                } else if (i == rbGainNameRatio.getId()) {
                    etGainNameAmount.setText("");
                    etGainNameAmount.setEnabled(false);
                    etGainNameRatio.setEnabled(true);
                }
            }
        });

        image.setOnClickListener(view -> {
            // A hidden play overlay means no uploaded video, so a tap opens the picker; a visible
            // one means mVideoUrl holds a server URL to play.
            if (imageStart.getVisibility() == View.GONE) {
                selectVideo();
            } else {
                Intent intent = new Intent(this, ProjectVideoActivity.class);
                intent.putExtra("videoUrl", mVideoUrl);
                startActivity(intent);
                // overridePendingTransition(0, 0) turns off the window animation for the player.
                overridePendingTransition(0, 0);
            }
        });
        imgDel.setOnClickListener(view -> {
            // Back to the placeholder state; with mVideoUrl empty, creatProject sends no video
            // key.
            mVideoUrl = "";
            imgDel.setVisibility(View.GONE);
            image.setVisibility(View.VISIBLE);
            image.setImageDrawable(getResources().getDrawable(R.mipmap.btn_studio));
            imageStart.setVisibility(View.GONE);
        });
    }


    /**
     * Every path starts a picker under request code 2, which onActivityResult handles under
     * RESULT_OK. Xiaomi devices get ACTION_PICK on the images store typed as video; other brands
     * reach the chooser in the else branch.
     */
    private void selectVideo(){
        if(Build.BRAND.equals("Huawei")){
            Intent intent = new Intent(Intent.ACTION_PICK,MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, 2);
        }

        if (Build.BRAND.equals("Xiaomi")){
            Intent intent=new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,"video/*");
            startActivityForResult(Intent.createChooser(intent,"选择要导入的视频"), 2);
        }else {
            Intent intent = new Intent();
            // ACTION_OPEN_DOCUMENT exists from KitKat on; older systems use ACTION_GET_CONTENT
            // instead.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                intent.setAction(Intent.ACTION_GET_CONTENT);
            } else {
                intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
            }
            intent.setType("video/*");
            startActivityForResult(Intent.createChooser(intent, "选择要导入的视频"), 2);
        }
    }

    /**
     * 将图片文件上传并将结果（地址）添加到list里去
     */
    private void uploadsFilesData() {
        // Validation runs in form order and stops at the first missing value with a dialog, so a
        // later field is only checked once every earlier one passes; each passing value is added
        // to map along the way.
        if (!StringUtils.isEmpty(projectClassifyId)) {
            map.put("typeId", projectClassifyId); //项目类型id
        } else {
            showTextDialog("选择项目分类");
            return;
        }
        if (!StringUtils.isEmpty(etProjectName.getText().toString())) {
            map.put("name", etProjectName.getText().toString()); //项目名称
        } else {
            showTextDialog("请输入项目名称");
            return;
        }
        if (!StringUtils.isEmpty(etProjectUnitPrice.getText().toString())) {
            map.put("price", etProjectUnitPrice.getText().toString()); //项目单价
        } else {
            showTextDialog("请输入项目单价");
            return;
        }
        // The package is optional and sent only when both count and price are filled; one without
        // the other is dropped with no prompt.
        if (!StringUtils.isEmpty(etPackageNum.getText().toString()) && !StringUtils.isEmpty(etPackagePrice.getText().toString())) {
            map.put("setMealTotal" , etPackageNum.getText().toString()); //次卡总次数
            map.put("setMealPrice", etPackagePrice.getText().toString()); //次卡价格
        }
        // Slots 1 and 2 only send their number; 3 also needs the poster and 4 also needs the VIP
        // settings.
        if (!StringUtils.isEmpty(arrposid)) {
            switch (arrposid) {
                case "1":
                    map.put("recommendedLocation", "1"); //推荐位置
                    break;
                case "2":
                    map.put("recommendedLocation", "2"); //推荐位置
                    break;
                case "3":
                    map.put("recommendedLocation", "3"); //推荐位置
                    if (StringUtils.isEmpty(adImgPath)) {
                        showTextDialog("请选择新项目广告图");
                        return;
                    } else {
                        map.put("photoPathForPoster", adImgPath); //广告图路径
                    }
                    break;
                case "4":
                    map.put("recommendedLocation", "4"); //推荐位置
                    // trim means a field holding only spaces counts as empty.
                    if (StringUtils.isEmpty(etVipPrice.getText().toString().trim())) {
                        showTextDialog("请输入会员特惠价");
                        return;
                    } else {
                        map.put("membershipPrice", etVipPrice.getText().toString().trim()); //会员特惠价
                    }
                    if (cbOnlyVip.isChecked()) {
                        // Sent as the integer 1 or 0, unlike isShareRed, which is sent as a
                        // boolean.
                        map.put("isNewMember", 1); //是否仅限新会员购买（1是，0否）
                    } else {
                        map.put("isNewMember", 0); //是否仅限新会员购买（1是，0否）
                    }
                    if (cbLimitVipType.isChecked()) {
                        // Selected tag positions index into vipCardSorts; for example positions 0
                        // and 2 over card ids 5, 7, 9 send ids 5 and 9 joined by one comma, in the
                        // set's iteration order.
                        Set<Integer> pos = tabLayout.getSelectedList();
                        if (pos.size() > 0) {
                            StringBuilder idList = new StringBuilder();
                            for (int index : pos) {
                                idList.append(vipCardSorts.get(index).getId() + ",");
                            }
                            // pos is non-empty here, so the builder ends with a comma and this
                            // drops it.
                            if (idList.length() > 0) {
                                idList.deleteCharAt(idList.length() - 1);
                            }
                            map.put("vipCardId" , idList.toString()); //限制购买的VIP卡类型，可以选择多个，多个以逗号分隔
                        } else {
                            showTextDialog("请选择限制VIP卡类型");
                            return;
                        }
                    }
                    if (cbLimitNum.isChecked()) {
                        if (StringUtils.isEmpty(etVipBuyNum.getText().toString().trim())) {
                            showTextDialog("请输入限购个数");
                            return;
                        } else {
                            map.put("limitedNumberOfPurchases" , etVipBuyNum.getText().toString().trim()); //限购个数
                        }
                    }
                    break;
            }
        } else {
            showTextDialog("请选择推荐位置");
            return;
        }
        if (!StringUtils.isEmpty(projectDescribeContent)) {
            map.put("describe", projectDescribeContent); //项目描述
        } else {
            showTextDialog("请输入项目描述");
            return;
        }

        // Sent on every save that gets this far, whether the share is on or off.
        map.put("isShareRed", cbRedPacketShare.isChecked()); //是否有分享活动
        if (cbRedPacketShare.isChecked()) {
            // Amount mode sends shareType 1 with gd and ratio mode sends 2 with bl, so only one
            // value key is present.
            if (rbRedPacketAmount.isChecked()) {
                if (etRedPacketAmount.getText().toString().isEmpty()) {
                    showTextDialog("请输入固定金额");
                    return;
                } else {
                    map.put("shareType", 1); //分享类型：1固定金额   2固定比例
                    map.put("gd", etRedPacketAmount.getText().toString()); //固定金额
                }
            } else if (rbRedPacketRatio.isChecked()) {
                if (etRedPacketRatio.getText().toString().isEmpty()) {
                    showTextDialog("请输入固定比例");
                    return;
                } else {
                    map.put("shareType", 2); //分享类型：1固定金额   2固定比例
                    map.put("bl", etRedPacketRatio.getText().toString()); //固定比例
                }
            }
            if (rbGainNameAmount.isChecked()) {
                if (etGainNameAmount.getText().toString().isEmpty()) {
                    showTextDialog("请输入固定金额");
                    return;
                } else {
                    map.put("buyType", 1); //分享核销分类：1固定金额   2固定比例
                    map.put("buygd", etGainNameAmount.getText().toString()); //固定金额
                }
            } else if (rbGainNameRatio.isChecked()) {
                if (etGainNameRatio.getText().toString().isEmpty()) {
                    showTextDialog("请输入固定比例");
                    return;
                } else {
                    map.put("buyType", 2); //分享核销分类：1固定金额   2固定比例
                    map.put("buybl", etGainNameRatio.getText().toString()); //固定比例
                }
            }
        }

        // Only new photos become form parts, all under the form name "name" with each file's own
        // name; news records their positions.
        news = new ArrayList<>();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (int i = 0; i < files.size(); i++) {
            if (files.get(i).isNew()) {
                File file = new File(files.get(i).getPath());
                // Each photo is declared as image/jpg whatever its real format.
                RequestBody image = RequestBody.create(MediaType.parse("image/jpg"), file);
                builder.addFormDataPart("name", file.getName(), image);
                news.add("" + i);
            }
        }
        // With no new photos the upload is skipped and creatProject gets the empty list, so only
        // the kept server paths are sent.
        if (news.size() == 0) {
            creatProject(news);
            return;
        }
        mUploadImageBaseObserver = new BaseObserver<List<String>>(this, true) {
            @Override
            public void onSuccess(List<String> list) {
                // The returned URLs are appended after the kept paths in creatProject.
                creatProject(list);
            }
        };
        List<MultipartBody.Part> parts = builder.build().parts();
        RetrofitUtil.getInstance().getApiService()
                .uploadFile(parts)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mUploadImageBaseObserver);
    }

    /**
     * 编辑保存项目
     * @param list 新上传图片的地址
     */
    private void creatProject(List<String> list) {
        // Builds photoPathForItem as kept server paths first, then uploaded URLs, comma-joined;
        // for example files [old a, new x, old b] with upload result [u] give "a,b,u", so new
        // photos move after the old ones.
        StringBuilder sb = new StringBuilder();
        for (int j = 0; j < files.size(); j++) {
            if (!files.get(j).isNew()) {
                sb.append(files.get(j).getPath() + ",");
            }
        }
        for (int j = 0; j < list.size(); j++) {
            sb.append(list.get(j)  + ",");
        }
        // Guard for an empty builder, where deleteCharAt would throw.
        if(sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        map.put("photoPathForItem" , sb.toString().trim()); //项目图片
        // State and id are copied from the loaded detail; this screen never edits them.
        map.put("state", projectDetails.getState()); //项目状态
        map.put("id", projectDetails.getId()); //项目id
        // mVideoUrl only becomes a new video's URL when its upload callback runs, so saving before
        // then sends whatever it held.
        if (!mVideoUrl.isEmpty()) {
            map.put("video", mVideoUrl); //项目视频路径
        }

        objectBaseObserver = new BaseObserver<Object>(EditServiceProjectActivity.this, true) {
            @Override
            public void onSuccess(Object object) {
                // Success shows a toast and closes the screen.
                Toast.makeText(EditServiceProjectActivity.this, "修改服务项目成功", Toast.LENGTH_SHORT).show();
                finish();
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .addOrEditMarketingItem(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(objectBaseObserver);
    }

    /**
     * 显示底部弹出窗口
     */
    public void showPopupWindow() {
        // Both choices crop to the same output size with TakePhoto's own crop screen, and each
        // gets a fresh file URI from getImageCropUri.
        myBottomPopup = new MyBottomPopup(this, list);
        myBottomPopup.showPopWindow();
        myBottomPopup.setLvClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                switch (i) {
                    case 0: //拍照
                        // 初始化裁剪配置
                        cropOptions = new CropOptions.Builder()
                                .setOutputX(750).setOutputY(500)
                                .setWithOwnCrop(true)
                                .create();
                        imageUri = getImageCropUri();
                        // The result reaches takeSuccess through the onActivityResult forwarding
                        // below.
                        getTakePhoto().onPickFromCaptureWithCrop(imageUri, cropOptions);//拍照后裁剪
                        myBottomPopup.dismissPop();
                        break;
                    case 1: //从相册选择
                        // 初始化裁剪配置
                        cropOptions = new CropOptions.Builder()
                                .setOutputX(750).setOutputY(500)
                                .setWithOwnCrop(true)
                                .create();
                        imageUri = getImageCropUri();
                        getTakePhoto().onPickFromGalleryWithCrop(imageUri, cropOptions);//从相册选择后裁剪
                        myBottomPopup.dismissPop();
                        break;
                }
            }
        });
    }
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Wrapping with TakePhotoInvocationHandler routes TakePhoto calls through invoke(), so
            // permissions are checked before a capture or pick starts.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        // The result's original path is stored as a new photo, to be uploaded on the next save.
        String imgPath = result.getImage().getOriginalPath();
        PictureBean bean = new PictureBean();
        bean.setNew(true);
        bean.setPath(imgPath);
        files.add(bean);
        // updata gets the same list object, which refreshes the grid with the added photo.
        imageAdapter.updata(files);
    }

    @Override
    public void takeCancel() {

    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The permission outcome goes to TakePhoto so the call parked in invokeParam can resume or
        // be reported.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // WAIT means the permission request is still pending; the param is kept for
        // onRequestPermissionsResult.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if(PermissionManager.TPermissionType.WAIT.equals(type)){
            this.invokeParam = invokeParam;
        }
        return type;
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // TakePhoto saves its own state before super, so a capture in progress survives the
        // activity being recreated.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to TakePhoto first, which turns its own captures into takeSuccess; the
        // switch below handles this screen's codes.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatch is on resultCode first because requests 100 and 101 are shared: 102 means the
        // text editor, 101 the picture viewer, 103 the poster picker and RESULT_OK the video
        // picker.
        switch (resultCode) {
            case 102: // 文本输入返回
                if (requestCode == 100) { // 适用车型
                    applyModleContent = data.getStringExtra("content");
                    tvApplyModel.setText(applyModleContent);
                } else if (requestCode == 101) { // 项目描述
                    projectDescribeContent = data.getStringExtra("content");
                    tvProjectDescribe.setText(projectDescribeContent);
                }
                break;
            case 101: // 图片查看返回
                if (requestCode == 100) { // 项目图片
                    // The viewer's returned list replaces files entirely, so edits made in the
                    // viewer carry back to the grid and to save.
                    files = (List<PictureBean>) data.getSerializableExtra("imagesUrl");
                    imageAdapter.updata(files);
                } else if (requestCode == 101) { // 广告图图片选择还回
                    // Only an emptied list is acted on: the poster is cleared and the label
                    // reverts; a non-empty return keeps adImgPath.
                    if (((List) data.getSerializableExtra("imagesUrl")).size() == 0) {
                        adImgPath = "";
                        tvChoseAd.setText("去添加");
                    }
                }
                break;
            case 103: // 广告图图片选择还回
                // The picker returns a poster path that save sends as photoPathForPoster.
                adImgPath = data.getStringExtra("imgPath");
                tvChoseAd.setText("已添加");
                break;
            case RESULT_OK:
                if (requestCode == 2) {
                    // The content URI is turned into a file path so MediaMetadataRetriever and the
                    // upload can open the file.
                    String path = UriConvertPathUtils.getFileAbsolutePath(this, data.getData());
                    Log.d("path","path=="+path);
                    File cutFile = new File(path);
                    MediaMetadataRetriever media = new MediaMetadataRetriever();
                    media.setDataSource(cutFile.getAbsolutePath());
                    // A frame from the clip becomes the thumbnail; the duration comes back as text
                    // in milliseconds.
                    Bitmap bitmap = media.getFrameAtTime();
                    String duration = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    try {
                        media.release();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.d("ddd","duration=="+duration);
                    // The limit is 61000 ms, so a clip of 60500 ms passes and one of 61200 ms is
                    // rejected.
                    if(Integer.parseInt(duration) > 61000){
                        ToastUtils.showShort("视频时长已超过60秒，请重新选择");
                        // On rejection, mVideoUrl is cleared, so no video URL is sent on save.
                        mVideoUrl = "";
                        imgDel.setVisibility(View.GONE);
                        image.setImageDrawable(getResources().getDrawable(R.mipmap.btn_studio));
                        imageStart.setVisibility(View.GONE);
                    }else {
                        // The thumbnail shows at once from the bitmap, but the play overlay and
                        // mVideoUrl wait for the upload callback.
                        imgDel.setVisibility(View.VISIBLE);
                        GlideRoundImageUtils.setRoundImage2(this, 5, 70, bitmap, image);
                        setUpLoadVideo(cutFile);

                    }
                }
                break;
        }
    }

    /**
     * Uploads one video file as a single form part named "name"; the first returned URL becomes
     * mVideoUrl and reveals the play overlay.
     */
    private void setUpLoadVideo(File cutFile) {
        mUploadVideoBaseObserver = new BaseObserver<List<String>>(this, true) {

            @Override
            public void onSuccess(List<String> list) {
                Log.e("onSuccess: ", list.get(0));
                imageStart.setVisibility(View.VISIBLE);
                mVideoUrl = list.get(0);
            }
        };
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody image = RequestBody.create(MediaType.parse("video/*"), cutFile);
        builder.addFormDataPart("name", cutFile.getName(), image);
        List<MultipartBody.Part> parts = builder.build().parts();
        RetrofitUtil.getInstance().getApiService()
                .uploadFileVideo(parts)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mUploadVideoBaseObserver);
    }


    private Uri getImageCropUri() {
        // A timestamp file name keeps each capture distinct; the folder is created when missing
        // and emptied in onDestroy.
        File imgFile = new File(Environment.getExternalStorageDirectory(), "/66km/" + System.currentTimeMillis() + ".jpg");
        if (!imgFile.getParentFile().exists()) {
            imgFile.getParentFile().mkdirs();
        }
        return Uri.fromFile(imgFile);
    }


    @Override
    protected void onDestroy() {
        // Deletes every file in the capture folder, including captures added to files but never
        // saved, then calls destroy on each observer that was created.
        super.onDestroy();
        File file = new File(Environment.getExternalStorageDirectory() + "/66km/");
        if (file.exists() && file.isDirectory()) {
            FileUtils.deleteAllInDir(Environment.getExternalStorageDirectory() + "/66km/");
        }
        if (objectBaseObserver != null) {
            objectBaseObserver.destroy();
        }
        if (mUploadImageBaseObserver != null) {
            mUploadImageBaseObserver.destroy();
        }
        if (projectTypeBeanBaseObserver != null) {
            projectTypeBeanBaseObserver.destroy();
        }
        if (vipCardBeanBaseObserver != null) {
            vipCardBeanBaseObserver.destroy();
        }
        if (mUploadVideoBaseObserver != null) {
            mUploadVideoBaseObserver.destroy();
        }
    }

}
