/*
 * Runs a screen where the user reports a data error (a VIN decode, a part-to-model match or a
 * goods entry), writes an explanation and attaches photos before submitting. Intent extras are
 * read into string fields, and initData uses them to fill the car-model lines and the category
 * text. Photos come from TakePhoto, by camera or gallery, and are added to the files list that the
 * grid adapter shows. On submit, any images are uploaded first, and the returned path goes into
 * one of three report requests, chosen by errorType. On destroy the photo folder is emptied and
 * every pending request observer is destroyed.
 */
package com.evsavel.partshelper.activitys.data_specialist.error;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.GridViewImageDelAdapter;
import com.evsavel.partshelper.adapters.MyImageDialog;
import com.evsavel.partshelper.bean.QuestionAnsweringModelBean;
import com.evsavel.partshelper.bean.UploadImageBean;
import com.evsavel.partshelper.httputils_data.BaseObserver;
import com.evsavel.partshelper.httputils_data.RetrofitUtil;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.ShareUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyBottomPopup;
import com.evsavel.partshelper.views.MyGridView;
import com.evsavel.partshelper.views.MyTitleBar;
import com.google.gson.Gson;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * @desc: 数据纠错
 */
public class ErrorRecoveryActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {

    MyTitleBar titleBar;
    TextView tvErrorRecoveryVin;
    TextView tvErrorRecoveryType;
    LinearLayout linearErrorRecoveryCarModel;
    TextView carModelLineone;
    TextView carModelLinetwo;
    TextView carModelLinethree;
    TextView carModelLinefour;
    LinearLayout linearVin;
    LinearLayout linearClassify;
    TextView tvProblemCategoryClassify;
    /**
     * Free-text explanation; initData gives it an input filter that rejects matching symbols and a
     * touch listener so it can scroll inside a scrolling parent.
     */
    EditText etExplainContent;
    MyGridView gridView;
    LinearLayout linearTop;
    Button btnSubmit;
    /**
     * The launching intent, kept after getExtras reads the report context from it.
     */
    private Intent intent;
    private TakePhoto takePhoto;
    private CompressConfig compressConfig;
    /**
     * Permission request saved by invoke while a permission is pending, so
     * onRequestPermissionsResult can resume it.
     */
    private InvokeParam invokeParam;
    /**
     * Target file for the next camera capture, rebuilt by getImageCropUri each time the picker is
     * used.
     */
    private Uri imageUri;
    private GridViewImageDelAdapter imageAdapter;
    /**
     * Labels for the bottom picker; the click handler in showPopupWindow relies on their order,
     * with index 0 for camera and 1 for gallery.
     */
    private List<String> list;
    /**
     * Picked images as File objects, shared with imageAdapter; a grid position below files.size()
     * is the same index here.
     */
    private List<Object> files = new ArrayList<>();

    private MyBottomPopup myBottomPopup;
    /**
     * Request parameters, rebuilt from scratch by whichever submit method runs.
     */
    private Map<String, Object> map;

    private String goodsName = "";
    private String vin = "";
    private String errorType = "";
    private String carmodelGroupId = "";
    private String categoryName = "";
    private String categoryOneId = "";
    private String categoryTwoId = "";
    private String mCarModelContent = "";
    /**
     * Each observer field holds the latest request of its kind, so it can be destroyed before a
     * new one is made and again in onDestroy.
     */
    private BaseObserver<UploadImageBean> mUploadImageBaseObserver;
    private BaseObserver<Object> mVINErrorRecoveryObserver;
    private BaseObserver<Object> mPartsListErrorRecoveryObserver;
    private BaseObserver<Object> mGoodsNameErrorRecoveryObserver;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate runs, and TakePhoto then restores any state
        // saved by onSaveInstanceState.
        setContentView(R.layout.activity_error_recovery);
        super.onCreate(savedInstanceState);
        getTakePhoto().onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        try {
            intent = getIntent();
            // getStringExtra returns null for a missing key, which replaces the "" defaults;
            // errorType must be supplied because initData and setSubmitData call equals on it.
            goodsName = intent.getStringExtra("goodsName");
            vin = intent.getStringExtra("vin");
            errorType = intent.getStringExtra("errorType");
            mCarModelContent = intent.getStringExtra("mCarModelContent");
            carmodelGroupId = intent.getStringExtra("carmodelGroupId");
            categoryOneId = intent.getStringExtra("categoryOneId");
            categoryTwoId = intent.getStringExtra("categoryTwoId");
            categoryName = intent.getStringExtra("categoryName");
            // Shows the plain category name at once; initData may replace it with styled text for
            // some error types.
            tvProblemCategoryClassify.setText(new SpanUtils().create().append(categoryName));
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    protected void initData() {

        InputFilter emoji = new InputFilter() {
            Pattern pattern = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Matcher emojiMatcher = pattern.matcher(source);
                if (emojiMatcher.find()) {
                    showTextDialog("禁止输入表情");
                    return "";
                }
                return null;
            }
        };

        etExplainContent.setFilters(new InputFilter[]{emoji});//添加过滤器

        etExplainContent.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // Stops the parent from taking the gesture while the finger is down, so the text
                // box scrolls; ACTION_UP hands control back, and returning false lets the EditText
                // still handle the event itself.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
            }
        });
        tvErrorRecoveryVin.setText(vin);
        tvErrorRecoveryType.setText(errorType);
        // mCarModelContent is JSON for QuestionAnsweringModelBean; when it is present, the
        // car-model lines are filled in a different layout for each known errorType, and any other
        // errorType leaves them as they are.
        if (mCarModelContent != null) {
            QuestionAnsweringModelBean questionAnsweringModelBean =
                    new Gson().fromJson(mCarModelContent, QuestionAnsweringModelBean.class);
            // For "VIN解析纠错" two lines are shown: maker, brand, model and year, then sale name with
            // its production range. The classification row is hidden.
            if (errorType.equals("VIN解析纠错")) {
                carModelLineone.setText(questionAnsweringModelBean.getManufactor() + " " +
                        questionAnsweringModelBean.getBrand() + " " +
                        questionAnsweringModelBean.getCar_model() + " " +
                        questionAnsweringModelBean.getAnnual_money() + "款");
                carModelLinetwo.setText(questionAnsweringModelBean.getSale_name() + " (" +
                        questionAnsweringModelBean.getProduction_year() + "-" + questionAnsweringModelBean.getDiscontinuation_year() + ")");
                carModelLinethree.setVisibility(View.GONE);
                carModelLinefour.setVisibility(View.GONE);
                linearClassify.setVisibility(View.GONE);
            } else if (errorType.equals("匹配关系纠错")) {
                carModelLineone.setText(questionAnsweringModelBean.getManufactor() + " " +
                        questionAnsweringModelBean.getCar_model());
                carModelLinetwo.setText(questionAnsweringModelBean.getAnnual_money() + "款 " +
                        questionAnsweringModelBean.getSale_name());
                carModelLinethree.setText(questionAnsweringModelBean.getChassis_num() + " " +
                        questionAnsweringModelBean.getTransmission_description() + " " + "模拟" +
                        questionAnsweringModelBean.getGears_num() + "档");
                carModelLinefour.setText("(" +
                        questionAnsweringModelBean.getProduction_year() + "-" + questionAnsweringModelBean.getDiscontinuation_year() + ") " +
                        questionAnsweringModelBean.getFuel_type() + " " + questionAnsweringModelBean.getEngine_model() +
                        " " + questionAnsweringModelBean.getMax_power() + "KW");

                // With a category, the text has the category on one line in larger dark type and
                // the goods name below it in smaller grey type; without one, only the goods name
                // appears in dark 15 sp text.
                if (!StringUtils.isEmpty(categoryName)) {
                    SpanUtils spanUtils = new SpanUtils().appendLine(categoryName)
                            .setForegroundColor(getResources().getColor(R.color.black333))
                            .setFontSize(15, true)
                            .append(goodsName)
                            .setForegroundColor(getResources().getColor(R.color.black999))
                            .setFontSize(12, true);
                    tvProblemCategoryClassify.setText(spanUtils.create());
                } else {
                    tvProblemCategoryClassify.setText(goodsName);
                    tvProblemCategoryClassify.setTextColor(getResources().getColor(R.color.black333));
                    tvProblemCategoryClassify.setTextSize(15);
                }
                if (StringUtils.isEmpty(vin)) {
                    linearVin.setVisibility(View.GONE);
                } else {
                    linearVin.setVisibility(View.VISIBLE);
                }
                carModelLinethree.setVisibility(View.VISIBLE);
                carModelLinefour.setVisibility(View.VISIBLE);
                linearClassify.setVisibility(View.VISIBLE);
            }
        } else {
            if (errorType.equals("VIN解析纠错")) {
                carModelLineone.setText("无解析结果");
                carModelLinetwo.setVisibility(View.GONE);
                carModelLinethree.setVisibility(View.GONE);
                carModelLinefour.setVisibility(View.GONE);
                linearClassify.setVisibility(View.GONE);
            } else if (errorType.equals("商品详情纠错")) {
                if (StringUtils.isEmpty(vin)) {
                    linearVin.setVisibility(View.GONE);
                } else {
                    linearVin.setVisibility(View.VISIBLE);
                }
                linearErrorRecoveryCarModel.setVisibility(View.GONE);
                if (!StringUtils.isEmpty(categoryName)) {
                    SpanUtils spanUtils = new SpanUtils().appendLine(categoryName)
                            .setForegroundColor(getResources().getColor(R.color.black333))
                            .setFontSize(15, true)
                            .append(goodsName)
                            .setForegroundColor(getResources().getColor(R.color.black999))
                            .setFontSize(12, true);
                    tvProblemCategoryClassify.setText(spanUtils.create());
                } else {
                    // Here the goods name alone is shown in the smaller grey style, unlike the
                    // "匹配关系纠错" branch above.
                    SpanUtils spanUtils = new SpanUtils()
                            .append(goodsName)
                            .setForegroundColor(getResources().getColor(R.color.black999))
                            .setFontSize(12, true);
                    tvProblemCategoryClassify.setText(spanUtils.create());
                }


            }

        }


        //*************************图片网格适配器的创建和使用*************************//
        list = new ArrayList<>();
        list.add("拍照");
        list.add("从相册选择");
        // The adapter holds the same files list, so later adds and removals are seen once updata
        // is called.
        imageAdapter = new GridViewImageDelAdapter(this, files);
        gridView.setAdapter(imageAdapter);
    }

    /**
     * @desc 显示弹框
     */
    public void showPopupWindow() {

        // Builds a new popup on every call from the two labels in list.
        myBottomPopup = new MyBottomPopup(this, list);
        myBottomPopup.showPopWindow();
        myBottomPopup.setLvClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The compression settings cap each image at 512000 bytes and 1200 pixels before
                // takeSuccess receives it.
                if (position == 0) {
                    takePhoto = getTakePhoto();
                    compressConfig = new CompressConfig.Builder().setMaxSize(512000).setMaxPixel(1200).create();
                    takePhoto.onEnableCompress(compressConfig, true);//启动压缩
                    //指定图片保存位置
                    imageUri = getImageCropUri();
                    // The camera writes to a new timestamped file under the Problem folder, which
                    // onDestroy empties later.
                    takePhoto.onPickFromCapture(imageUri);

                    // The popup is dismissed only after a pick is started; the result comes back
                    // through onActivityResult to takeSuccess.
                    myBottomPopup.dismissPop();
                } else if (position == 1) {  //从相册选择
                    takePhoto = getTakePhoto();
                    compressConfig = new CompressConfig.Builder().setMaxSize(512000).setMaxPixel(1200).create();
                    takePhoto.onEnableCompress(compressConfig, true);//启动压缩
                    //指定图片保存位置
                    imageUri = getImageCropUri();
                    takePhoto.onPickFromGallery();//从相册选

                    myBottomPopup.dismissPop();
                }
            }
        });

    }


    /**
     * @desc 获取TakePhoto实例
     */
    public TakePhoto getTakePhoto() {
        // Made on first use and then reused; TakePhotoInvocationHandler wraps the instance so its
        // calls go through invoke for permission checks first.
        if (takePhoto == null) {
            //给TakePhoto绑定一个我们的activity
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    /**
     * @desc 拍照 代理自动回调
     */
    @Override
    public void takeSuccess(TResult result) {

        // Uses the compressed copy, because compression is turned on before every pick.
        String compressPath = result.getImage().getCompressPath();

        File file = new File(compressPath);
        // Appending puts the new image at the end, just before the add cell in the grid.
        files.add(file);
        imageAdapter.updata(files);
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

        //以下代码为处理动态权限所需
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Checks the permissions the wrapped method needs; only a WAIT result, meaning a request
        // is in progress, keeps the call so it can run after the user answers.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    /**
     * @desc 保存TakePhoto状态
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves TakePhoto state first so a capture that is in progress survives recreation of the
        // activity.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * @desc 获得图片的uri
     */
    private Uri getImageCropUri() {
        // The name is the current millisecond time plus ".jpg" under the Problem folder in
        // external storage; the folder is created on first use.
        File file = new File(Environment.getExternalStorageDirectory(), "/Problem/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        return Uri.fromFile(file);
    }

    @Override
    protected void setListener() {
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cell after the last image opens the picker. With two images, positions 0 and
                // 1 open a preview dialog and position 2 opens the popup; the keyboard is hidden
                // in both cases.
                if (position == files.size()) {
                    showPopupWindow();
                } else {
                    new MyImageDialog(ErrorRecoveryActivity.this, files.get(position)).show();
                }
                KeyboardUtils.hideSoftInput(ErrorRecoveryActivity.this);
            }

        });

        imageAdapter.setDelImg(new GridViewImageDelAdapter.delImg() {
            @Override
            public void del(int position) {
                // Removes by grid position, which matches the list index, then refreshes the
                // adapter.
                files.remove(position);
                imageAdapter.updata(files);
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Repeated taps that NoDoubleClickUtils reports as a double click are ignored, so
                // the same report is not sent twice.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // An explanation is required; with no images the report goes out at once with an
                // empty image path, otherwise the images are uploaded first and the report follows
                // on success.
                if (StringUtils.isEmpty(etExplainContent.getText().toString())) {
                    showTextDialog("请输入说明");
                } else if (files.size() < 1) {
                    setSubmitData("");
                } else {
                    uploadsFilesData();
                }
            }
        });


    }

    //*******************************************上传图片********************************************************//
    private void uploadsFilesData() {
        // Destroys any earlier upload observer before making a new one, so only the latest upload
        // can call setSubmitData.
        if (mUploadImageBaseObserver != null) {
            mUploadImageBaseObserver.destroy();
        }
        mUploadImageBaseObserver = new BaseObserver<UploadImageBean>(this, true) {
            @Override
            public void onSuccess(UploadImageBean uploadImageBean) {

                // The single path returned for the upload is passed on as the imgs value of the
                // report.
                String path = uploadImageBean.getPath();
                setSubmitData(path);

            }
        };
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Every image becomes a form part with the same field name "file", keeping its own file
        // name.
        for (int i = 0; i < files.size(); i++) {
            File file = (File) files.get(i);
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
            builder.addFormDataPart("file", file.getName(), requestBody);
        }
        List<MultipartBody.Part> parts = builder.build().parts();


        // 准备参数serverpath
        RequestBody serverpath = RequestBody.create(MediaType.parse("multipart/form-data"), "errorcorrection");

        // The request runs on the io scheduler and the observer is called on the main thread, so
        // onSuccess can touch views and finish the activity.
        RetrofitUtil.getInstance().getApiService()
                .uploadFile(serverpath, parts)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mUploadImageBaseObserver);


    }

    /**
     * @desc 提交
     */
    private void setSubmitData(String path) {
        // Exact string match on errorType; any value other than the two named ones, including
        // "商品详情纠错", goes to the goods-name report.
        if (errorType.equals("VIN解析纠错")) {
            setVINErrorRecoveryData(path);
        } else if (errorType.equals("匹配关系纠错")) {
            setPartsListErrorRecoveryData(path);
        } else {
            setmGoodsNameErrorRecoveryData(path);
        }
    }

    private void setVINErrorRecoveryData(String path) {

        map = new HashMap<>();
        map.put("userName", ShareUtils.getUserName());
        // vin is added without an empty check here, unlike in the other two submit methods.
        map.put("vin", vin);
        map.put("comment", etExplainContent.getText().toString());
        if (!StringUtils.isEmpty(path)) {
            map.put("imgs", path);
        }
        // Optional fields are left out when empty; imgs stays empty when no images were attached.
        if (!StringUtils.isEmpty(carmodelGroupId)) {
            map.put("carId", carmodelGroupId);
        }
        if (!StringUtils.isEmpty(mCarModelContent)) {
            // Sends the text shown in the first two car-model lines, so it only exists when the
            // JSON was present and initData filled those lines.
            map.put("carmodel", carModelLineone.getText().toString() + carModelLinetwo.getText().toString());
        }


        if (mVINErrorRecoveryObserver != null) {
            mVINErrorRecoveryObserver.destroy();
        }
        // On success a toast is shown and the screen closes.
        mVINErrorRecoveryObserver = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object o) {
                ToastUtils.showShort("提交成功");
                finish();
            }
        };

        RetrofitUtil.getInstance()
                .getApiService().queryAddVINErrorRecovery(map).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mVINErrorRecoveryObserver);


    }

    private void setPartsListErrorRecoveryData(String path) {
        map = new HashMap<>();

        map.put("userName", ShareUtils.getUserName());
        map.put("comment", etExplainContent.getText().toString());
        // partId is always sent as an empty string for this report type.
        map.put("partId", "");
        if (!StringUtils.isEmpty(path)) {
            map.put("imgs", path);
        }
        if(!StringUtils.isEmpty(vin)) {
            map.put("vin", vin);
        }
        if (!StringUtils.isEmpty(carmodelGroupId)) {
            map.put("carGroupId",carmodelGroupId );
        }if (!StringUtils.isEmpty(mCarModelContent)) {
            // Joins all four displayed car-model lines with no separator between them.
            map.put("carmodel", carModelLineone.getText().toString()+ carModelLinetwo.getText().toString() + carModelLinethree.getText().toString()+carModelLinefour.getText().toString());
        }if (!StringUtils.isEmpty(goodsName)) {
            // Sends category and goods name separated by one space when both exist, for example
            // "Brakes" and "Pad" become "Brakes Pad"; otherwise the goods name alone.
            if (!StringUtils.isEmpty(categoryName)){
                map.put("goods", categoryName+ " " + goodsName);
            }else {
                map.put("goods", goodsName);
            }
        }

        if (mPartsListErrorRecoveryObserver != null) {
            mPartsListErrorRecoveryObserver.destroy();
        }
        mPartsListErrorRecoveryObserver = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object o) {
                ToastUtils.showShort("提交成功");
                finish();
            }
        };

        RetrofitUtil.getInstance()
                .getApiService().queryAddPartsListErrorRecovery(map).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mPartsListErrorRecoveryObserver);
    }

    private void setmGoodsNameErrorRecoveryData(String path) {

        map = new HashMap<>();
        map.put("userName", ShareUtils.getUserName());
        map.put("comment", etExplainContent.getText().toString());
        // goods is built here without empty checks, and partId carries carmodelGroupId rather than
        // a part id.
        map.put("goods", categoryName + " " + goodsName);
        map.put("partId", carmodelGroupId);
        if (!StringUtils.isEmpty(path)) {
            map.put("imgs", path);
        }
        if (!StringUtils.isEmpty(vin)) {
            map.put("vin", vin);
        }
        if (mGoodsNameErrorRecoveryObserver != null) {
            mGoodsNameErrorRecoveryObserver.destroy();
        }
        mGoodsNameErrorRecoveryObserver = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object o) {
                ToastUtils.showShort("提交成功");
                finish();
            }
        };

        RetrofitUtil.getInstance()
                .getApiService().queryAddPartsDetailsGoodsNameErrorRecovery(map).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mGoodsNameErrorRecoveryObserver);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes camera and gallery results to TakePhoto, which then calls takeSuccess, takeFail
        // or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Deletes every file in the Problem folder, including the captured images, since they are
        // no longer needed once the screen closes.
        File file = new File(Environment.getExternalStorageDirectory(), "/Problem/");
        if (file.isDirectory() && file.exists()) {
            FileUtils.deleteAllInDir(file);
        }

        // Destroys any request observers still held, so callbacks do not reach a finished
        // activity.
        if (mUploadImageBaseObserver != null) {
            mUploadImageBaseObserver.destroy();
        }
        if (mVINErrorRecoveryObserver != null) {
            mVINErrorRecoveryObserver.destroy();
        }
        if (mPartsListErrorRecoveryObserver != null) {
            mPartsListErrorRecoveryObserver.destroy();
        }
        if (mGoodsNameErrorRecoveryObserver != null) {
            mGoodsNameErrorRecoveryObserver.destroy();
        }
    }
}
