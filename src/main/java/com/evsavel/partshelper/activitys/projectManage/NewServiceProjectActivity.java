/*
 * A form screen for creating a service project. It collects the name, category, unit price,
 * recommendation slot, an optional package, VIP-zone options, a description, applicable vehicle
 * models, red-packet sharing settings, pictures and an optional short video, then publishes the
 * project or stores it in the warehouse. On start it fetches project types and VIP card types into
 * lists that the category popup and the card tag layout index into by position. Pictures arrive
 * through the TakePhoto library into files. A video is picked from the system and uploaded
 * straight away, leaving its URL in mVideoUrl. Publishing or saving sets state, validates the form
 * into map in uploadsFilesData, uploads the new pictures, and creatProject merges the returned
 * URLs with the existing paths before sending map to the create/edit endpoint.
 */
package com.evsavel.partshelper.activitys.projectManage;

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
import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.activitys.InputFullScreenActivity;
import com.evsavel.partshelper.activitys.PictureLookActivity;
import com.evsavel.partshelper.adapters.GridViewImageMax5Adapter;
import com.evsavel.partshelper.bean.BaseBean;
import com.evsavel.partshelper.bean.PictureBean;
import com.evsavel.partshelper.bean.ProjectTypeBean;
import com.evsavel.partshelper.bean.VipCardSortBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.EditInputFilter;
import com.evsavel.partshelper.utils.GlideRoundImageUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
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

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Implements TakePhoto's result listener so that captured or cropped pictures come back to
 * takeSuccess. It implements InvokeListener so the TakePhoto proxy asks this activity, through
 * invoke, whether permissions are in place before each call.
 */
public class NewServiceProjectActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {
    /**
     * The request observers are kept in fields so that onDestroy can release every one that was
     * started.
     */
    private BaseObserver<Object> objectBaseObserver;
    private BaseObserver<List<ProjectTypeBean>> projectTypeBeanBaseObserver;
    private BaseObserver<List<VipCardSortBean>> vipCardBeanBaseObserver;
    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.etProjectName)
    EditText etProjectName;
    @BindView(R.id.tvProjectNameNum)
    TextView tvProjectNameNum;
    @BindView(R.id.layoutProjectClassify)
    LinearLayout layoutProjectClassify;
    @BindView(R.id.tvProjectClassify)
    TextView tvProjectClassify;
    @BindView(R.id.etProjectUnitPrice)
    EditText etProjectUnitPrice;
    @BindView(R.id.layoutArrposid)
    LinearLayout layoutArrposid;
    @BindView(R.id.tvArrposid)
    TextView tvArrposid;
    @BindView(R.id.layoutChoseAd)
    LinearLayout layoutChoseAd;
    @BindView(R.id.layoutComboNum)
    LinearLayout layoutComboNum;
    @BindView(R.id.etPackageNum)
    EditText etPackageNum;
    @BindView(R.id.layoutComboMoney)
    LinearLayout layoutComboMoney;
    @BindView(R.id.etPackagePrice)
    EditText etPackagePrice;
    @BindView(R.id.layoutVip)
    LinearLayout layoutVip;
    @BindView(R.id.etVipPrice)
    EditText etVipPrice;
    LinearLayout layoutVipPrice;
    @BindView(R.id.gridView)
    MyGridView gridView;
    @BindView(R.id.tvProjectDescribe)
    TextView tvProjectDescribe;
    @BindView(R.id.etServiceTime)
    EditText etServiceTime;
    @BindView(R.id.tvApplyModel)
    TextView tvApplyModel;
    @BindView(R.id.cbRedPacketShare)
    CheckBox cbRedPacketShare;
    @BindView(R.id.tvPreview)
    TextView tvPreview;
    @BindView(R.id.tvPublish)
    TextView tvPublish;
    @BindView(R.id.tvAddWarehouse)
    TextView tvAddWarehouse;
    @BindView(R.id.rbRedPacketAmount)
    RadioButton rbRedPacketAmount;
    @BindView(R.id.etRedPacketAmount)
    EditText etRedPacketAmount;
    @BindView(R.id.rgGainName)
    RadioGroup rgGainName;
    @BindView(R.id.rbGainNameAmount)
    RadioButton rbGainNameAmount;
    @BindView(R.id.etGainNameAmount)
    EditText etGainNameAmount;
    @BindView(R.id.layoutRedPacket)
    LinearLayout layoutRedPacket;
    @BindView(R.id.tvChoseAd)
    TextView tvChoseAd;
    @BindView(R.id.cbOnlyVip)
    CheckBox cbOnlyVip;
    TextView tvOnlyVip;
    @BindView(R.id.layoutOnlyVip)
    LinearLayout layoutOnlyVip;
    @BindView(R.id.cbLimitVipType)
    CheckBox cbLimitVipType;
    TextView tvLimitVipType;
    @BindView(R.id.layoutLimitVipType)
    LinearLayout layoutLimitVipType;
    @BindView(R.id.tabLayout)
    TagFlowLayout tabLayout;
    @BindView(R.id.cbLimitNum)
    CheckBox cbLimitNum;
    TextView tvLimitNum;
    @BindView(R.id.layoutLimitNum)
    LinearLayout layoutLimitNum;
    @BindView(R.id.etVipBuyNum)
    EditText etVipBuyNum;
    @BindView(R.id.rbRedPacketRatio)
    RadioButton rbRedPacketRatio;
    @BindView(R.id.etRedPacketRatio)
    EditText etRedPacketRatio;
    @BindView(R.id.rgRedPacket)
    RadioGroup rgRedPacket;
    @BindView(R.id.rbGainNameRatio)
    RadioButton rbGainNameRatio;
    @BindView(R.id.etGainNameRatio)
    EditText etGainNameRatio;
    @BindView(R.id.layoutVipBuyNum)
    LinearLayout layoutVipBuyNum;
    @BindView(R.id.layoutApplyModel)
    LinearLayout layoutApplyModel;
    @BindView(R.id.layoutProjectDescribe)
    LinearLayout layoutProjectDescribe;
    /**
     * The picture-upload observer chains into creatProject on success. The video-upload observer
     * only records the returned URL.
     */
    private BaseObserver<List<String>> mUploadImageBaseObserver;
    private BaseObserver<List<String>> mUploadVideoBaseObserver;
    /**
     * Holds a TakePhoto call that is waiting for a permission answer, so
     * onRequestPermissionsResult can resume it.
     */
    private InvokeParam invokeParam;
    private TakePhoto takePhoto;
    /**
     * Output file for the current capture or crop. A new timestamped file is created for each pick
     * by getImageCropUri.
     */
    private Uri imageUri;
    private CompressConfig compressConfig;
    private CropOptions cropOptions;
    /**
     * Order matters: showPopupWindow treats index 0 as camera capture and index 1 as gallery.
     */
    private List<String> list; //底部弹框的选项
    /**
     * The same list instance is handed to the image adapter. isNew marks local files that must be
     * uploaded, while the other entries already hold server paths and are reused as they are.
     */
    private List<PictureBean> files; //选择的文件列表
    private GridViewImageMax5Adapter imageAdapter;//图片管理
    /**
     * Display names of the recommendation slots. The entry at index i sets arrposid to the string
     * of i + 1.
     */
    private List<String> arrposidList;
    /**
     * Names of the project types, filled in the same order as typeBean, so a popup position
     * indexes both lists.
     */
    private List<String> projectClassify;
    private List<ProjectTypeBean> typeBean;
    /**
     * Indexed by TagFlowLayout position when the selected card ids are collected in
     * uploadsFilesData.
     */
    private List<VipCardSortBean> vipCardSorts; //会员卡集合list
    /**
     * Request parameters for the create/edit call. A fresh map is made on each publish or save
     * click, so values from a failed earlier attempt never carry over.
     */
    private HashMap<String,Object> map;
    private MyBottomPopup myBottomPopup;
    private TagAdapter<String> tagAdapter;

    /**
     * Sent as "state": "1" when publishing and "2" when adding to the warehouse.
     */
    private String state;
    /**
     * Empty or null means no poster has been chosen. It is set from result code 103 and cleared
     * when the viewer returns an empty list.
     */
    private String adImgPath; //新项目所选的广告路径
    private String applyModleContent; //适用车型 内容
    private String projectDescribeContent; //项目描述 内容
    /**
     * Must be set before saving, and it is only assigned from the category popup.
     */
    private String projectClassifyId; //项目分类id
    /**
     * Stays null until a slot is picked, and uploadsFilesData refuses to continue while it is
     * empty.
     */
    private String arrposid;
    /**
     * Empty means no uploaded video. It is only filled when the upload succeeds, and it is cleared
     * by delete or by rejecting an over-long clip.
     */
    private String mVideoUrl = "";

    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.img_del)
    ImageView imgDel;
    @BindView(R.id.image_start)
    ImageView imageStart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is inflated and the views are bound before super.onCreate, so the bound
        // fields already exist when the base class's creation logic runs.
        setContentView(R.layout.activity_new_service_project);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // Lets TakePhoto restore its pending capture or crop state, which onSaveInstanceState
        // stored.
        getTakePhoto().onCreate(savedInstanceState);
    }

    /**
     * No extras are read, so the screen always starts with an empty form.
     */
    @Override
    protected void getExtras() {

    }

    @Override
    protected void initData() {
        vipCardSorts = new ArrayList<>();
        // Cap of one million, passed with 2 to each amount filter.
        int max = 1000000; //定义金额输入框最大1百万
        InputFilter[] filters = {new EditInputFilter(max,2)};
        etProjectUnitPrice.setFilters(filters); //过滤无效的输入
        InputFilter[] filters1 = {new EditInputFilter(max,2)};
        etPackagePrice.setFilters(filters1); //过滤无效的输入
        //会员特惠价
        InputFilter[] filters2 = {new EditInputFilter(max,2)};
        etVipPrice.setFilters(filters2); //过滤无效的输入
        //分享者固定 金额
        etRedPacketAmount.setFilters(filters); //过滤无效的输入
        //获得者固定 金额
        etGainNameAmount.setFilters(filters); //过滤无效的输入

        //百分比输入框
        float max2 = 100f;
        InputFilter[] filters3 = {new EditInputFilter(max2,2)};
        etRedPacketRatio.setFilters(filters3); //过滤无效的输入
        // Both ratio inputs start disabled, which matches the amount mode that the red-packet
        // toggle restores.
        etRedPacketRatio.setEnabled(false);
        //获得者固定 百分比
        etGainNameRatio.setFilters(filters3); //过滤无效的输入
        etGainNameRatio.setEnabled(false);

        projectClassify = new ArrayList<>();
        arrposidList = new ArrayList<>();
        // The index order here drives the switch in the slot popup and the recommendedLocation
        // values "1" to "4".
        arrposidList.add("热门项目");
        arrposidList.add("特色项目");
        arrposidList.add("新项目");
        arrposidList.add("会员特惠专区");
        files = new ArrayList<PictureBean>();
        list = new ArrayList<String>();
        list.add("拍照");
        list.add("从相册选择");
        // The adapter is built on files itself, so takeSuccess only has to add to the list and
        // call updata.
        imageAdapter = new GridViewImageMax5Adapter(this,files);
        gridView.setAdapter(imageAdapter);

        // The two lookups run independently. Until the type request returns, the category popup
        // has no entries.
        queryProjectType();
        queryVipCard();//查询会员卡
    }

    //查询所有VIP卡
    private void queryVipCard() {
        // On success it replaces vipCardSorts and builds one tag per card name in the same order,
        // so a selected tag position later maps back to its card.
        vipCardBeanBaseObserver = new BaseObserver<List<VipCardSortBean>>(this,true){

            @Override
            public void onSuccess(final List<VipCardSortBean> vipCardSortBeen) {
                vipCardSorts = vipCardSortBeen;
                final List<String> itemNames = new ArrayList<>();
                for (int i = 0; i < vipCardSortBeen.size(); i++) {
                    itemNames.add(vipCardSortBeen.get(i).getName());
                }
                tagAdapter = new TagAdapter<String>(itemNames) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_tag_chose_vip_text,null);
                        tv.setText(s);
                        return tv;
                    }
                };
                tabLayout.setAdapter(tagAdapter);
            }
        };
        Observable<BaseBean<List<VipCardSortBean>>> observable = RetrofitUtil.getInstance().getApiService().queryVipCard();
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(vipCardBeanBaseObserver);
    }

    private void queryProjectType() {
        // Appends each type name to projectClassify and keeps the beans in typeBean. It is called
        // once from initData, so the names are not duplicated.
        projectTypeBeanBaseObserver = new BaseObserver<List<ProjectTypeBean>>(this,false){

            @Override
            public void onSuccess(List<ProjectTypeBean> projectTypeBeen) {
                typeBean = projectTypeBeen;
                for (int i = 0; i < projectTypeBeen.size(); i++) {
                    projectClassify.add(projectTypeBeen.get(i).getName());
                }
            }
        };
        Observable<BaseBean<List<ProjectTypeBean>>> observable = RetrofitUtil.getInstance().getApiService().queryItemTypeList();
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(projectTypeBeanBaseObserver);
    }

    @Override
    protected void setListener() {
        //返回按钮的点击监听
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //点击选择项目分类
        layoutProjectClassify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //防止快速点击
                if (NoDoubleClickUtils.isDoubleClick()){
                    return;
                }
                final MyBottomPopup popup = new MyBottomPopup(NewServiceProjectActivity.this,projectClassify);
                popup.showPopWindow();
                popup.setLvClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        tvProjectClassify.setText(projectClassify.get(position));
                        // Relies on projectClassify and typeBean sharing indexes: position 2 shows
                        // the third name and takes the third bean's id.
                        projectClassifyId = typeBean.get(position).getId();//获得分类的id
                        popup.dismissPop();
                    }
                });
            }
        });

        //选择推荐位置的监听
        layoutArrposid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //防止快速点击
                if (NoDoubleClickUtils.isDoubleClick()){
                    return;
                }
                final MyBottomPopup popup = new MyBottomPopup(NewServiceProjectActivity.this,arrposidList);
                popup.showPopWindow();
                popup.setLvClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        tvArrposid.setText(arrposidList.get(position));
                        // Each slot toggles which rows are visible and records arrposid. Only slot
                        // 2 ("3") shows the poster row, and only slot 3 ("4") shows the VIP
                        // section.
                        switch (position){
                            case 0: //4个栏目
                                layoutChoseAd.setVisibility(View.GONE);
                                layoutVip.setVisibility(View.GONE);
                                layoutComboNum.setVisibility(View.VISIBLE);
                                layoutComboMoney.setVisibility(View.VISIBLE);

                                arrposid = "1";
                                break;
                            case 1:
                                layoutChoseAd.setVisibility(View.GONE);
                                layoutVip.setVisibility(View.GONE);
                                layoutComboNum.setVisibility(View.VISIBLE);
                                layoutComboMoney.setVisibility(View.VISIBLE);

                                arrposid = "2";
                                break;
                            case 2:
                                layoutChoseAd.setVisibility(View.VISIBLE);
                                layoutVip.setVisibility(View.GONE);
                                layoutComboNum.setVisibility(View.VISIBLE);
                                layoutComboMoney.setVisibility(View.VISIBLE);

                                arrposid = "3";

                                break;
                            case 3:
                                layoutChoseAd.setVisibility(View.GONE);
                                // The VIP-zone values are only read when arrposid is "4", so
                                // leftover VIP input from another slot is ignored on save.
                                layoutVip.setVisibility(View.VISIBLE);
                                // 如果是VIP专区，就隐藏套餐
                                layoutComboNum.setVisibility(View.GONE);
                                layoutComboMoney.setVisibility(View.GONE);
                                //清空已填的套餐数据
                                etPackageNum.setText("");
                                etPackagePrice.setText("");
                                // Because both package fields are blank here, the both-filled
                                // check in uploadsFilesData sends no setMeal values for a VIP
                                // project.
                                arrposid = "4";
                                break;
                        }
                        popup.dismissPop();
                    }
                });
            }
        });

        //点击图片的监听
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //添加
                if (position == files.size()){
                    showPopupWindow();
                }else{
                    //查看图片，大图
                    Intent intent = new Intent(NewServiceProjectActivity.this, PictureLookActivity.class);
                    // Request 100 to the viewer. When it ends with result code 101,
                    // onActivityResult replaces files with the list it returns, which may have
                    // fewer items after deletions.
                    intent.putExtra("imagesUrl", (Serializable) files);
                    intent.putExtra("current", position);
                    startActivityForResult(intent, 100);
                }
                //让虚拟键盘隐藏
                KeyboardUtils.hideSoftInput(NewServiceProjectActivity.this);
            }
        });

        //适用车型
        layoutApplyModel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()){
                    return;
                }
                // Apply-model text uses request 100 and is read back on result code 102. The
                // previous text is passed in as "content" so it can be edited.
                Intent intent = new Intent(NewServiceProjectActivity.this, InputFullScreenActivity.class);
                intent.putExtra("title","适用车型");
                intent.putExtra("hint","请描述适用车型...");
                intent.putExtra("content",applyModleContent);
                startActivityForResult(intent,100);
            }
        });

        //项目描述
        layoutProjectDescribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()){
                    return;
                }
                // The description uses request 101 with result code 102, which is how
                // onActivityResult tells it apart from the apply-model text.
                Intent intent = new Intent(NewServiceProjectActivity.this, InputFullScreenActivity.class);
                intent.putExtra("title","项目描述");
                intent.putExtra("hint","请尽量详细填写项目特点和效果...");
                intent.putExtra("content",projectDescribeContent);
                startActivityForResult(intent,101);
            }
        });

        etProjectName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Live length counter, for example 12 typed characters shows "12/30".
                tvProjectNameNum.setText(s.length() + "/30");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //预览 发布等按钮
        tvPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()){
                    return;
                }
                // The preview receives the raw field text without any validation, so blank fields
                // are shown blank.
                Intent intent = new Intent(NewServiceProjectActivity.this, ProjectManagementPreviewActivity.class);
                intent.putExtra("files", (Serializable) files);
                //项目名称
                intent.putExtra("name",etProjectName.getText().toString());
                //项目单价
                intent.putExtra("price",etProjectUnitPrice.getText().toString());
                //项目VIP价
                intent.putExtra("vipPrice",etVipPrice.getText().toString());
                //限购个数
                intent.putExtra("vipBuyNum",etVipBuyNum.getText().toString());
                //套餐价格
                intent.putExtra("setMealPrice",etPackagePrice.getText().toString());
                //套餐数量
                intent.putExtra("setMealNum",etPackageNum.getText().toString());
                //项目描述
                intent.putExtra("projectDescribe",projectDescribeContent);
                //服务期限
                intent.putExtra("serviceTime",etServiceTime.getText().toString());
                //适用车型
                intent.putExtra("applyModle",applyModleContent);

                //是否显示红包设置
                intent.putExtra("redPacketShare",cbRedPacketShare.isChecked());
                // Only the sharer side is passed: type 1 sends the fixed amount and type 2 sends
                // the ratio, both under "redPacketShareAmount". The receiver settings are not
                // previewed.
                if (cbRedPacketShare.isChecked()){
                    if (rbRedPacketAmount.isChecked()){ //分享者红包固定金额
                        intent.putExtra("redPacketShareType",1);
                        intent.putExtra("redPacketShareAmount",etRedPacketAmount.getText().toString());
                    }else if (rbRedPacketRatio.isChecked()){ //分享者红包固定比例
                        intent.putExtra("redPacketShareType",2);
                        intent.putExtra("redPacketShareAmount",etRedPacketRatio.getText().toString());
                    }
                }

                startActivity(intent);
            }
        });

        //发布
        tvPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()){
                    return;
                }
                // state must be set before the upload, because creatProject reads it only after
                // the pictures have been uploaded.
                state = "1";
                map = new HashMap<String, Object>();
                // With no pictures at all, nothing is validated or sent.
                if (files.size() > 0) {//先上传图片
                    uploadsFilesData();//网络请求数据上传到服务器
                } else {
                    showTextDialog("请先添加图片");
                }
            }
        });

        //添加到仓库
        tvAddWarehouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()){
                    return;
                }
                // Same path as publish, except that state "2" is sent.
                state = "2";
                map = new HashMap<String, Object>();
                if (files.size() > 0) {//先上传图片
                    uploadsFilesData();//网络请求数据上传到服务器
                } else {
                    showTextDialog("请先添加图片");
                }
            }
        });

        //选择广告的点击监听
        layoutChoseAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()){
                    return;
                }
                // With a poster chosen, the row opens the viewer on request 101, and an empty
                // returned list clears the poster. Otherwise it opens the advertising chooser,
                // whose result code 103 supplies the path.
                if (!StringUtils.isEmpty(adImgPath)){ //看大图
                    List<PictureBean> stringList = new ArrayList<>();
                    PictureBean bean = new PictureBean();
                    bean.setPath(adImgPath);
                    bean.setNew(false);
                    stringList.add(bean);
                    Intent intent = new Intent(NewServiceProjectActivity.this, PictureLookActivity.class);
                    intent.putExtra("imagesUrl", (Serializable) stringList);
                    intent.putExtra("current", 0);
                    startActivityForResult(intent, 101);
                }else{ //添加
                    Intent intent = new Intent(NewServiceProjectActivity.this, ChoseAdvertisingActivity.class);
                    startActivityForResult(intent, 100);
                }

            }
        });

        layoutOnlyVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()){
                    return;
                }
                // The whole row flips the checkbox. cbOnlyVip has no listener and is only read at
                // save time, where it becomes isNewMember 1 or 0.
                if (cbOnlyVip.isChecked()){ //是开着的，单击就关闭
                    cbOnlyVip.setChecked(false);
                }else{ //是关闭的，单击就开启
                    cbOnlyVip.setChecked(true);
                }
            }
        });

        layoutLimitVipType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()){
                    return;
                }
                if (cbLimitVipType.isChecked()){ //是开着的，单击就关闭
                    cbLimitVipType.setChecked(false);
                }else{ //是关闭的，单击就开启
                    cbLimitVipType.setChecked(true);
                }
            }
        });

        // Shows the card tags only while the limit is on. uploadsFilesData also reads the
        // selection only when the box is checked.
        cbLimitVipType.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    tabLayout.setVisibility(View.VISIBLE);
                }else{
                    tabLayout.setVisibility(View.GONE);
                }
            }
        });

        layoutLimitNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()){
                    return;
                }
                if (cbLimitNum.isChecked()){ //是开着的，单击就关闭
                    cbLimitNum.setChecked(false);
                }else{ //是关闭的，单击就开启
                    cbLimitNum.setChecked(true);
                }
            }
        });

        // Same pattern for the purchase-limit count input.
        cbLimitNum.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    layoutVipBuyNum.setVisibility(View.VISIBLE);
                }else{
                    layoutVipBuyNum.setVisibility(View.GONE);
                }
            }
        });

        //是否分享红包
        cbRedPacketShare.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecking hides the section and blanks all four inputs, so no stale amounts
                // remain if sharing is turned on again.
                if (isChecked){
                    layoutRedPacket.setVisibility(View.VISIBLE);
                }else{
                    layoutRedPacket.setVisibility(View.GONE);
                    etRedPacketAmount.setText("");
                    etRedPacketRatio.setText("");
                    etGainNameAmount.setText("");
                    etGainNameRatio.setText("");
                }
                // In both directions both groups return to fixed-amount mode with the ratio inputs
                // disabled. Setting the radios also fires the group listeners below, which clear
                // the ratio text.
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

        //去设置红包----分享者
        rgRedPacket.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Switching mode blanks and disables the other input, so only the active field
                // ever holds a value.
                if (checkedId == rbRedPacketAmount.getId()){ //固定金额
                    etRedPacketRatio.setText("");
                    etRedPacketRatio.setEnabled(false);
                    etRedPacketAmount.setEnabled(true);
                }else if (checkedId == rbRedPacketRatio.getId()){ //固定比例
                    etRedPacketAmount.setText("");
                    etRedPacketAmount.setEnabled(false);
                    etRedPacketRatio.setEnabled(true);
                }
            }
        });

        //去设置红包----获得者
        rgGainName.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The receiver group mirrors the sharer group.
                if (checkedId == rbGainNameAmount.getId()){ //固定金额
                    etGainNameRatio.setText("");
                    etGainNameRatio.setEnabled(false);
                    etGainNameAmount.setEnabled(true);
                }else if (checkedId == rbGainNameRatio.getId()){ //固定比例
                    etGainNameAmount.setText("");
                    etGainNameAmount.setEnabled(false);
                    etGainNameRatio.setEnabled(true);
                }
            }
        });

        image.setOnClickListener(v -> {
            // The play icon doubles as state. It becomes visible only after a video upload
            // succeeds, so while it is hidden a tap picks a video, and once it is shown a tap
            // plays mVideoUrl.
            if (imageStart.getVisibility() == View.GONE) {
                selectVideo();
            } else {
                Intent intent = new Intent(NewServiceProjectActivity.this, ProjectVideoActivity.class);
                intent.putExtra("videoUrl", mVideoUrl);
                startActivity(intent);
                overridePendingTransition(0, 0);
            }
        });

        imgDel.setOnClickListener(v -> {
            // Deleting resets to the empty state: no URL, placeholder image and no play icon, so
            // the next tap opens the picker again.
            mVideoUrl = "";
            imgDel.setVisibility(View.GONE);
            image.setVisibility(View.VISIBLE);
            image.setImageDrawable(getResources().getDrawable(R.mipmap.btn_studio));
            imageStart.setVisibility(View.GONE);
        });

    }

    //选择视频
    private void selectVideo() {
        // Two specific device brands get a direct media-store pick intent. The second brand's
        // request is wrapped in a chooser with a video MIME type.
        if (Build.BRAND.equals("Huawei")) {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, 2);
        } else if (Build.BRAND.equals("Xiaomi")) {
            Intent innerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            innerIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "video/*");
            Intent wrapperIntent = Intent.createChooser(innerIntent, "选择要导入的视频");
            startActivityForResult(wrapperIntent, 2);
        } else {
            Intent intent = new Intent();
            // Other devices use GET_CONTENT before KitKat and OPEN_DOCUMENT from KitKat on.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                intent.setAction(Intent.ACTION_GET_CONTENT);
            } else {
                intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
            }
            intent.setType("video/*");
            // Every branch uses request code 2, which onActivityResult reads as a picked video.
            startActivityForResult(Intent.createChooser(intent, "选择要导入的视频"), 2);
        }
    }

    //添加服务项目--Loading转圈
    private void uploadsFilesData() {
        //判断是否有输入
        if (!com.blankj.utilcode.util.StringUtils.isEmpty(projectClassifyId)){//选择项目分类
            map.put("typeId",projectClassifyId);
        }else{
            showTextDialog("选择项目分类");
            return;
        }

        if (!com.blankj.utilcode.util.StringUtils.isEmpty(etProjectName.getText().toString())){//项目名称
            map.put("name",etProjectName.getText().toString());
        }else{
            showTextDialog("请输入项目名称");
            return;
        }

        // The unit price is required. It is also the upper bound for the VIP price in slot "4".
        if (!com.blankj.utilcode.util.StringUtils.isEmpty(etProjectUnitPrice.getText().toString())){//项目单价
            map.put("price",etProjectUnitPrice.getText().toString());
        }else{
            showTextDialog("请输入项目单价");
            return;
        }

        //设置套餐
        if (!com.blankj.utilcode.util.StringUtils.isEmpty(etPackageNum.getText().toString())
                && !com.blankj.utilcode.util.StringUtils.isEmpty(etPackagePrice.getText().toString())){
            map.put("setMealTotal",etPackageNum.getText().toString());
            map.put("setMealPrice",etPackagePrice.getText().toString());
        }

        if (!com.blankj.utilcode.util.StringUtils.isEmpty(arrposid)){//确认推荐位置
            switch (arrposid){
                case "1": //热门推荐
                    map.put("recommendedLocation", "1");
                    break;
                case "2": //特色推荐
                    map.put("recommendedLocation", "2");
                    break;
                case "3": //新项目推荐
                    map.put("recommendedLocation", "3");

                    // A new-project slot cannot be saved without a poster, and its path goes out
                    // as photoPathForPoster.
                    if (com.blankj.utilcode.util.StringUtils.isEmpty(adImgPath)){ //广告路径为空
                        showTextDialog("请选择新项目广告图");
                        return;
                    }else{
                        map.put("photoPathForPoster",adImgPath); //广告路径
                    }
                    break;
                case "4": //VIP会员
                    map.put("recommendedLocation", "4"); //VIP会员推荐
                    if (com.blankj.utilcode.util.StringUtils.isEmpty(etVipPrice.getText().toString().trim())){ //VIP人购买的价格为空
                        showTextDialog("请输入会员特惠价");
                        return;
                    }else{
                        BigDecimal vipMoney;
                        // Text the filter lets through but BigDecimal cannot parse, such as a lone
                        // ".", shows the same range message.
                        try {
                            vipMoney = new BigDecimal(etVipPrice.getText().toString().trim());
                        } catch (NumberFormatException e) {
                            showTextDialog("会员价格应大于0,小于项目价格");
                            return;
                        }
                        BigDecimal singlePrice = new BigDecimal(etProjectUnitPrice.getText().toString());
                        BigDecimal compareNum = new BigDecimal(0);
                        // The VIP price must lie strictly between 0 and the unit price. With a
                        // unit price of 100, a VIP price of 99.99 passes, while 100 or 0 is
                        // rejected.
                        if (vipMoney.compareTo(singlePrice) >= 0 || vipMoney.compareTo(compareNum) <= 0){
                            showTextDialog("会员价格应大于0,小于项目价格");
                            return;
                        }else{
                            map.put("membershipPrice",etVipPrice.getText().toString().trim());
                            //判断首单优惠选不选
                            if (cbOnlyVip.isChecked()){
                                map.put("isNewMember",1);
                            }else{
                                map.put("isNewMember",0);
                            }
                        }
                    }
                    //会员卡类别
                    if (cbLimitVipType.isChecked()){
                        // Positions of the selected tags, which index vipCardSorts in the order
                        // the cards were loaded.
                        Set<Integer> setNum = tabLayout.getSelectedList();
                        if (setNum.size()>0){
                            StringBuilder vipCardIds = new StringBuilder();
                            // Joins the ids with commas and then drops the trailing comma.
                            // Selected cards with ids 7 and 9 give "7,9," and then "7,9".
                            for (int selectedNum : setNum) {
                                vipCardIds.append(vipCardSorts.get(selectedNum).getId()+",");
                            }
                            if (vipCardIds.length()>0){
                                vipCardIds.deleteCharAt(vipCardIds.length()-1);
                            }
                            map.put("vipCardId",vipCardIds.toString());
                        }else{ //没选会员卡类型 请选择会员卡类型
                            showTextDialog("请选择限制VIP卡类型");
                            return;
                        }
                    }
                    //限购个数
                    if (cbLimitNum.isChecked()){
                        if (com.blankj.utilcode.util.StringUtils.isEmpty(etVipBuyNum.getText().toString().trim())){
                            showTextDialog("请输入限购个数");
                            return;
                        }else{
                            map.put("limitedNumberOfPurchases",etVipBuyNum.getText().toString().trim());
                        }
                    }
                    break;
            }
        }else{
            showTextDialog("请选择推荐位置");
            return;
        }

        if (!com.blankj.utilcode.util.StringUtils.isEmpty(projectDescribeContent)){ //项目描述
            map.put("describe",projectDescribeContent);
        }else{
            showTextDialog("请输入项目描述");
            return;
        }

        //是否分享红包
        map.put("isShareRed",cbRedPacketShare.isChecked());
        if (cbRedPacketShare.isChecked()){
            // Sharer: amount mode sends shareType 1 with "gd", and ratio mode sends shareType 2
            // with "bl".
            if (rbRedPacketAmount.isChecked()){
                if (etRedPacketAmount.getText().toString().isEmpty()){
                    showTextDialog("请输入分享者固定金额");
                    return;
                }else{
                    map.put("shareType",1); //分享者分享红包固定金额
                    map.put("gd",etRedPacketAmount.getText().toString());
                }
            }else if (rbRedPacketRatio.isChecked()){
                if (etRedPacketRatio.getText().toString().isEmpty()){
                    showTextDialog("请输入分享者固定比例");
                    return;
                }else{
                    map.put("shareType",2); //分享者分享红包固定比例
                    map.put("bl",etRedPacketRatio.getText().toString());
                }
            }

            // Receiver: amount mode sends buyType 1 with "buygd", and ratio mode sends buyType 2
            // with "buybl".
            if (rbGainNameAmount.isChecked()){
                if (etGainNameAmount.getText().toString().isEmpty()){
                    showTextDialog("请输入获得者固定金额");
                    return;
                }else{
                    map.put("buyType",1); //获得者红包固定金额
                    map.put("buygd",etGainNameAmount.getText().toString());
                }
            }else if (rbGainNameRatio.isChecked()){
                if (etGainNameRatio.getText().toString().isEmpty()){
                    showTextDialog("请输入获得者固定比例");
                    return;
                }else{
                    map.put("buyType",2); //获得者红包固定比例
                    map.put("buybl",etGainNameRatio.getText().toString());
                }
            }
        }

        // Only after the picture upload succeeds does the flow continue to creatProject, which
        // receives the returned list of URLs.
        mUploadImageBaseObserver = new BaseObserver<List<String>>(this,true) {
            @Override
            public void onSuccess(List<String> strings) {
                creatProject(strings);
            }
        };
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);

        //遍历paths中的所有图片绝对路径到builder，并约束其类型和内容
        for (int i = 0; i < files.size(); i++) {
            // Only pictures marked new are uploaded, each as a "name" form part typed image/jpg.
            // Entries that are already server paths are skipped here and added back in
            // creatProject.
            if (files.get(i).isNew()){
                File file = new File(files.get(i).getPath());
                RequestBody imageBody = RequestBody.create(MediaType.parse("image/jpg"), file);
                builder.addFormDataPart("name", file.getName(), imageBody);
            }
        }
        // Builds the multipart body only to take its parts, which the upload endpoint accepts as a
        // list.
        List<MultipartBody.Part> parts = builder.build().parts();

        Observable<BaseBean<List<String>>> observable = RetrofitUtil.getInstance()
                .getApiService().
                        uploadFile(parts);
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mUploadImageBaseObserver);
    }

    //新增/编辑服务项目
    private void creatProject(List<String> strings) {
        // Existing server paths come first, followed by the newly uploaded URLs, all joined by
        // commas. One old path p1 plus uploads u1 and u2 gives "p1,u1,u2".
        StringBuilder photoPaths = new StringBuilder();
        for (int i = 0; i < files.size(); i++) {
            if (!files.get(i).isNew()) {
                photoPaths.append(files.get(i).getPath() + ",");
            }
        }
        for (int i = 0; i < strings.size(); i++) {
            photoPaths.append(strings.get(i) + ",");
        }
        // Removes the trailing comma. On an empty builder this is skipped, so an empty string is
        // sent.
        if (photoPaths.length() > 0){
            photoPaths.deleteCharAt(photoPaths.length()-1);
        }

        map.put("photoPathForItem", photoPaths.toString().trim());
        // The video key is omitted entirely when no video was uploaded or when it was deleted.
        if (!mVideoUrl.isEmpty()){
            map.put("video",mVideoUrl);
        }
        // Adds the publish-or-warehouse state chosen by the clicked button. After this, map holds
        // every parameter for the create/edit call.
        map.put("state",state);
        objectBaseObserver = new BaseObserver<Object>(this,true){
            @Override
            public void onSuccess(Object objects) {
                // On success the screen closes. A failure leaves the form in place, so the user
                // can press the button again.
                Toast.makeText(NewServiceProjectActivity.this, "添加服务项目成功", Toast.LENGTH_SHORT).show();
                finish();
            }
        };

        Observable<BaseBean<Object>> observable = RetrofitUtil.getInstance().getApiService()
                .addOrEditMarketingItem(map);
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(objectBaseObserver);
    }

    //弹出底部框
    public void showPopupWindow(){
        // A new popup is made on each call and kept in myBottomPopup, so the item listener
        // dismisses the one currently shown.
        myBottomPopup = new MyBottomPopup(NewServiceProjectActivity.this,list);
        myBottomPopup.showPopWindow();
        myBottomPopup.setLvClickListener(new AdapterView.OnItemClickListener() {
            /**
             * Callback method to be invoked when an item in this AdapterView has
             * been clicked.
             * <p>
             * Implementers can call getItemAtPosition(position) if they need
             * to access the data associated with the selected item.
             * @param parent   The AdapterView where the click happened.
             * @param view     The view within the AdapterView that was clicked (this
             *                 will be a view provided by the adapter)
             * @param position The position of the view in the adapter.
             * @param id       The row id of the item that was clicked.
             */
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        //适当的设置图片尺寸，可以提交效率
                        // 拍照
                        cropOptions = new CropOptions.Builder().setOutputX(500).setOutputY(500).setWithOwnCrop(true).create();
                        imageUri = getImageCropUri();
                        getTakePhoto().onPickFromCaptureWithCrop(imageUri, cropOptions);
                        myBottomPopup.dismissPop();
                        break;
                    case 1:
                        // 从相册选择
                        cropOptions = new CropOptions.Builder().setOutputX(500).setOutputY(500).setWithOwnCrop(true).create();
                        imageUri = getImageCropUri();
                        getTakePhoto().onPickFromGalleryWithCrop(imageUri, cropOptions);
                        myBottomPopup.dismissPop();
                        break;
                }
            }
        });
    }

    /**
     * 获取TakePhoto实例
     * @return
     */
    public TakePhoto getTakePhoto() {
        // Created lazily and wrapped in a TakePhotoInvocationHandler proxy bound to this activity,
        // so each call passes through invoke() for its permission check.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    /**
     * 选择图片成功的回调
     * @param result
     */
    @Override
    public void takeSuccess(TResult result) {
        //获取所拍照图片的地址
        String path = result.getImage().getOriginalPath();
        PictureBean bean = new PictureBean();
        bean.setNew(true);
        bean.setPath(path);
        files.add(bean);
        imageAdapter.updata(files);
    }

    /**
     * 选择图片失败的回调
     * @param result
     * @param msg
     */
    @Override
    public void takeFail(TResult result, String msg) {
    }

    /**
     * 选择图片取消的回调
     */
    @Override
    public void takeCancel() {

    }

    /**
     * 检查TakePhoto所需的权限
     * @param method
     * @return
     */
    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam method) {
        // A WAIT result means permissions are being requested. The call is kept so that
        // onRequestPermissionsResult can run it once the user answers.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), method.getMethod());
        if(PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = method;
        }
        return type;
    }

    /**
     * 特殊请求结果可以这里处理
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Lets TakePhoto finish or drop the pending call using the stored invokeParam.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves TakePhoto's pending state so that onCreate can restore it after the activity is
        // recreated.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    // 返回
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto handles its own capture and crop results first and reports them through
        // takeSuccess. The rest of this method routes results by result code, then by request
        // code.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2: //视频
                    // Resolves the picked content URI to a file path, because
                    // MediaMetadataRetriever is given a plain path here.
                    String selectedVideoPath = UriConvertPathUtils.getFileAbsolutePath(this, data.getData());
                    Log.d("path", "path==" + selectedVideoPath);

                    File file = new File(selectedVideoPath);
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    retriever.setDataSource(file.getAbsolutePath());   //在获取前，设置文件路径（应该只能是本地路径）
                    Bitmap bitmap = retriever.getFrameAtTime(); //获得视频第一帧的Bitmap对象
                    // Duration in milliseconds as text, read before the retriever is released.
                    String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    try {
                        retriever.release();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    Log.d("ddd", "duration==" + duration);
                    // Clips longer than 61000 ms are refused. A clip of 60500 ms is uploaded,
                    // while one of 61500 ms resets the video area.
                    if (Integer.parseInt(duration)>61000){
                        ToastUtils.showShort("视频时长已超过60秒，请重新选择");
                        imgDel.setVisibility(View.GONE);
                        // A refused clip clears mVideoUrl, so an earlier uploaded video is no
                        // longer sent with the project.
                        mVideoUrl = "";
                        image.setImageDrawable(getResources().getDrawable(R.mipmap.btn_studio));
                        imageStart.setVisibility(View.GONE);
                    }else{
                        // An accepted clip shows its first frame as a rounded thumbnail and starts
                        // the upload. The play icon appears only when the upload succeeds.
                        imgDel.setVisibility(View.VISIBLE);
                        GlideRoundImageUtils.setRoundImage2(this, 5, 70, bitmap, image);
                        setUpLoadVideo(file);
                    }
                    break;
            }
        }else if (resultCode == 101){ //结束页面后的返回
            // Result code 101 comes from the picture viewer. Request 100 replaces the picture list
            // with the returned one, and request 101 clears the poster only when its single image
            // was removed.
            switch (requestCode){
                case 100:
                    List<PictureBean> pictures = (List<PictureBean>) data.getSerializableExtra("imagesUrl");
                    // 更换为添加服务返回的图片
                    files = pictures;
                    imageAdapter.updata(files);
                    break;
                case 101:
                    if (((List<PictureBean>)data.getSerializableExtra("imagesUrl")).size() == 0){
                        adImgPath = "";
                        tvChoseAd.setText("去添加");
                    }
                    break;
            }

        }else if (resultCode == 102){
            // Result code 102 carries full-screen text, and the request code tells which field it
            // belongs to.
            switch (requestCode){
                case 100: //适用车型
                    applyModleContent = data.getStringExtra("content");
                    tvApplyModel.setText(applyModleContent);
                    break;
                case 101: //项目描述
                    projectDescribeContent = data.getStringExtra("content");
                    tvProjectDescribe.setText(projectDescribeContent);
                    break;

            }
        }else if (resultCode == 103){
            // Result code 103 carries the chosen poster path, whatever the request code.
            adImgPath = data.getStringExtra("imgPath");
            tvChoseAd.setText("已添加");
        }
    }

    //设置上传的视频
    private void setUpLoadVideo(File file) {
        // Takes the first returned URL as the video address and shows the play icon, which
        // switches the thumbnail from picking to playing.
        mUploadVideoBaseObserver = new BaseObserver<List<String>>(this,true) {
            @Override
            public void onSuccess(List<String> strings) {
                Log.e("onSuccess: ", strings.get(0));
                imageStart.setVisibility(View.VISIBLE);
                mVideoUrl = strings.get(0);
            }
        };
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        // The clip is sent as a single "name" form part with a video MIME type.
        RequestBody imageBody = RequestBody.create(MediaType.parse("video/*"), file);
        builder.addFormDataPart("name", file.getName(), imageBody);
        List<MultipartBody.Part> parts = builder.build().parts();

        Observable<BaseBean<List<String>>> observable = RetrofitUtil.getInstance()
                .getApiService().
                        uploadFileVideo(parts);
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mUploadVideoBaseObserver);
    }

    private Uri getImageCropUri() {
        // A new timestamped jpg in a scratch folder on external storage. The parent folder is
        // created when it is missing, and onDestroy empties it.
        File file = new File(Environment.getExternalStorageDirectory(), "/66km/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        return Uri.fromFile(file);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //删除图片
        File delfileDir = new File(Environment.getExternalStorageDirectory() + "/66km/");
        // Empties the scratch folder that getImageCropUri writes to when the screen is destroyed.
        if (delfileDir.exists() && delfileDir.isDirectory()) {
            //删除缓存图片
            FileUtils.deleteAllInDir(Environment.getExternalStorageDirectory() + "/66km/");
        }
        // Each observer is destroyed only if its request was started. The null checks cover flows
        // the user never reached, such as an upload that never ran.
        if (objectBaseObserver != null) {
            objectBaseObserver.destroy();
        }

        if (mUploadImageBaseObserver != null) {
            mUploadImageBaseObserver.destroy();
        }

        if (projectTypeBeanBaseObserver != null){
            projectTypeBeanBaseObserver.destroy();
        }

        if (vipCardBeanBaseObserver != null){
            vipCardBeanBaseObserver.destroy();
        }

        if (mUploadVideoBaseObserver != null){
            mUploadVideoBaseObserver.destroy();
        }
    }
}
