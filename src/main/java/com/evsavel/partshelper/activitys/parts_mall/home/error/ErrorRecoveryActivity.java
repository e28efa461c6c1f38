/*
 * Hosts a screen where the user reports a data error (VIN decoding, parts matching, or goods
 * details) with a written explanation and optional photos. Intent extras fill the fields; initData
 * then uses the error type and an optional car-model JSON string to decide which rows to show.
 * Photos come from the TakePhoto helper, whose callbacks and permission hooks this activity
 * implements, and they collect in a File list that the grid adapter shares. On submit, any photos
 * are uploaded first, and the returned path goes to setSubmitData. That method picks one of three
 * endpoints by error type, and the screen closes once the server reports success.
 */
package com.evsavel.partshelper.activitys.parts_mall.home.error;

import android.app.Dialog;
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

import butterknife.BindView;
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
 * Serves as both the TakePhoto result listener and its InvokeListener, so camera and gallery
 * results and permission checks all call back into this instance.
 */
public class ErrorRecoveryActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {
    @BindView(R.id.title_bar)
    MyTitleBar titleBar;
    @BindView(R.id.tv_error_recovery_vin)
    TextView tvErrorRecoveryVin;
    @BindView(R.id.tv_error_recovery_type)
    TextView tvErrorRecoveryType;
    @BindView(R.id.linear_error_recovery_car_model)
    LinearLayout linearErrorRecoveryCarModel;
    @BindView(R.id.car_model_lineone)
    TextView carModelLineone;
    @BindView(R.id.car_model_linetwo)
    TextView carModelLinetwo;
    @BindView(R.id.car_model_linethree)
    TextView carModelLinethree;
    @BindView(R.id.car_model_linefour)
    TextView carModelLinefour;
    @BindView(R.id.linear_classify)
    LinearLayout linearClassify;
    @BindView(R.id.tv_problem_category_classify)
    TextView tvProblemCategoryClassify;
    @BindView(R.id.linearVIN)
    LinearLayout linearVin;
    @BindView(R.id.et_explain_content)
    EditText etExplainContent;
    @BindView(R.id.gridView)
    MyGridView gridView;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    /**
     * Bottom-popup option labels; their order must match the position cases in showPopupWindow.
     */
    private Intent intent;
    private List<String> list;
    private MyBottomPopup myBottomPopup;
    private GridViewImageDelAdapter imageAdapter;
    @BindView(R.id.linear_top)
    LinearLayout linearTop;
    /**
     * Request parameters rebuilt from scratch by each of the three submit methods before the call.
     */
    private Map<String, Object> map;
    /**
     * Observers are kept in fields so a repeated submit, or onDestroy, can destroy the previous
     * subscription first.
     */
    private BaseObserver<UploadImageBean> mUploadImageBaseObserver;
    private BaseObserver<Object> mVINErrorRecoveryObserver, mPartsListErrorRecoveryObserver, mGoodsNameErrorRecoveryObserver;

    /**
     * These defaults are replaced by getStringExtra in getExtras, which gives null for any missing
     * extra, so later code tests them with StringUtils.isEmpty rather than comparing to "".
     */
    private String goodsName = "";
    private String vin = "";
    private String errorType = "";
    private String carmodelGroupId = "";
    private String categoryName = "";
    private String categoryOneId = "";
    private String categoryTwoId = "";
    private String mCarModelContent = "";

    private TakePhoto takePhoto;
    private CompressConfig compressConfig;
    private Uri imageUri;
    /**
     * Holds java.io.File objects added in takeSuccess; the same list instance is handed to the
     * grid adapter, and uploadsFilesData casts each element back to File.
     */
    private List<Object> files = new ArrayList<>();
    /**
     * The photo call waiting on a runtime permission, saved by invoke and replayed in
     * onRequestPermissionsResult.
     */
    private InvokeParam invokeParam;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before the base onCreate runs; the photo helper is then given the
        // saved state so a capture in progress can resume after recreation.
        setContentView(R.layout.activity_error_recovery);
        super.onCreate(savedInstanceState);
        getTakePhoto().onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {

        try {
            // errorType must be supplied, because initData and setSubmitData call equals on it
            // directly; the other extras may be absent.
            intent = getIntent();
            goodsName = intent.getStringExtra("goodsName");
            vin = intent.getStringExtra("vin");
            errorType = intent.getStringExtra("errorType");
            mCarModelContent = intent.getStringExtra("mCarModelContent");
            carmodelGroupId = intent.getStringExtra("carmodelGroupId");
            categoryOneId = intent.getStringExtra("categoryOneId");
            categoryTwoId = intent.getStringExtra("categoryTwoId");
            categoryName = intent.getStringExtra("categoryName");
            // A first category label from the plain name; initData may replace it with a styled
            // two-line version.
            tvProblemCategoryClassify.setText(new SpanUtils().create().append(categoryName));
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    protected void initData() {
        //禁止输入表情
        InputFilter emojiFilter = new InputFilter() {
            // Matches surrogate pairs whose high half is D83C or D83D, plus the BMP range U+2600
            // to U+27FF.
            Pattern pattern = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // The check runs over the whole inserted chunk, so pasting "ab" followed by one
                // matching symbol rejects all three characters, not just the symbol.
                Matcher emojiMatcher = pattern.matcher(source);
                if (emojiMatcher.find()) {
                    showTextDialog("禁止输入表情");
                    // Returning "" drops the insertion; returning null below keeps the input
                    // unchanged.
                    return "";
                }
                return null;
            }
        };
        etExplainContent.setFilters(new InputFilter[]{emojiFilter});
        //解决嵌套滑动
        etExplainContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While a finger is on the field, the scrolling parent is told not to steal the
                // gesture, so the multi-line text can scroll itself; permission is handed back on
                // ACTION_UP.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                // Returning false lets the EditText still handle the touch for cursor placement
                // and scrolling.
                return false;
            }
        });
        tvErrorRecoveryVin.setText(vin);//设置vin
        tvErrorRecoveryType.setText(errorType);
        //判断车型
        if (mCarModelContent != null) {
            // The car-model JSON is parsed only when supplied; VIN and parts-matching reports use
            // it to fill the model lines.
            QuestionAnsweringModelBean questionAnsweringModelBean = new Gson().fromJson(mCarModelContent, QuestionAnsweringModelBean.class);
            // For a VIN report, two lines are shown, maker, brand, model and model year, then sale
            // name with the production span, and the other two lines and the category row are
            // hidden.
            if (errorType.equals("VIN解析纠错")) {
                carModelLineone.setText(questionAnsweringModelBean.getManufactor() + " " + questionAnsweringModelBean.getBrand() + " " + questionAnsweringModelBean.getCar_model() + " " + questionAnsweringModelBean.getAnnual_money() + "款");
                carModelLinetwo.setText(questionAnsweringModelBean.getSale_name() + " (" + questionAnsweringModelBean.getProduction_year() + "-" + questionAnsweringModelBean.getDiscontinuation_year() + ")");
                carModelLinethree.setVisibility(View.GONE);
                carModelLinefour.setVisibility(View.GONE);
                linearClassify.setVisibility(View.GONE);
            } else if (errorType.equals("匹配关系纠错")) {
                // For a parts-matching report, all four lines are used, adding chassis,
                // transmission, gear count, fuel, engine and power.
                carModelLineone.setText(questionAnsweringModelBean.getManufactor() + " " + questionAnsweringModelBean.getCar_model());
                carModelLinetwo.setText(questionAnsweringModelBean.getAnnual_money() + "款 " + questionAnsweringModelBean.getSale_name());
                carModelLinethree.setText(questionAnsweringModelBean.getChassis_num() + " " + questionAnsweringModelBean.getTransmission_description() + " 模拟" + questionAnsweringModelBean.getGears_num() + "档");
                carModelLinefour.setText("(" + questionAnsweringModelBean.getProduction_year() + "-" + questionAnsweringModelBean.getDiscontinuation_year() + ") " + questionAnsweringModelBean.getFuel_type() + " " + questionAnsweringModelBean.getEngine_model() + " " + questionAnsweringModelBean.getMax_power() + "KW");
                if (!StringUtils.isEmpty(categoryName)) {
                    // The category name goes on its own line at 15sp in dark text, with the goods
                    // name below at 12sp in lighter grey.
                    SpanUtils spanUtils = new SpanUtils().appendLine(categoryName).setForegroundColor(getResources().getColor(R.color.black333)).setFontSize(15, true).append(goodsName).setForegroundColor(getResources().getColor(R.color.black999)).setFontSize(12, true);
                    tvProblemCategoryClassify.setText(spanUtils.create());
                } else {
                    // Without a category, the goods name alone is styled as the main label.
                    tvProblemCategoryClassify.setText(goodsName);
                    tvProblemCategoryClassify.setTextColor(getResources().getColor(R.color.black333));
                    tvProblemCategoryClassify.setTextSize(15);
                }
                // The VIN row appears only when a VIN was passed.
                if (StringUtils.isEmpty(vin)) {
                    linearVin.setVisibility(View.GONE);
                } else {
                    linearVin.setVisibility(View.VISIBLE);
                }
                // These rows are set visible again explicitly, so this branch does not depend on
                // their state in the layout.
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
                    SpanUtils spanUtils = new SpanUtils().appendLine(categoryName).setForegroundColor(getResources().getColor(R.color.black333)).setFontSize(15, true).append(goodsName).setForegroundColor(getResources().getColor(R.color.black999)).setFontSize(12, true);
                    tvProblemCategoryClassify.setText(spanUtils.create());
                } else {
                    // With no category, only the smaller grey goods-name text is shown.
                    SpanUtils spanUtils = new SpanUtils().append(goodsName).setForegroundColor(getResources().getColor(R.color.black999)).setFontSize(12, true);
                    tvProblemCategoryClassify.setText(spanUtils.create());
                }
            }
        }
        list = new ArrayList<>();
        list.add("拍照");
        list.add("从相册选择");
        // The adapter receives the same files list that takeSuccess and the delete callback
        // modify, then is told to refresh through updata.
        imageAdapter = new GridViewImageDelAdapter(this, files);
        gridView.setAdapter(imageAdapter);
    }

    /**
     * 创建底部弹窗
     */
    public void showPopupWindow() {
        // A new popup is built on each tap; the listener below dismisses it after starting either
        // capture or gallery pick.
        myBottomPopup = new MyBottomPopup(this, list);
        myBottomPopup.showPopWindow();
        myBottomPopup.setLvClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0://拍照
                        takePhoto = getTakePhoto();
                        // Compression is configured before each pick, with a size limit of 500 *
                        // 1024 = 512000 bytes and at most 1200 pixels. takeSuccess reads the
                        // compressed path, so this step must stay in place.
                        compressConfig = new CompressConfig.Builder().setMaxSize(500 * 1024).setMaxPixel(1200).create();
                        takePhoto.onEnableCompress(compressConfig, true);
                        // The camera writes into a fresh timestamped file under the Problem
                        // directory.
                        imageUri = getImageCropUri();
                        takePhoto.onPickFromCapture(imageUri);
                        myBottomPopup.dismissPop();
                        break;
                    case 1://相册
                        takePhoto = getTakePhoto();
                        compressConfig = new CompressConfig.Builder().setMaxSize(500 * 1024).setMaxPixel(1200).create();
                        takePhoto.onEnableCompress(compressConfig, true);
                        imageUri = getImageCropUri();
                        takePhoto.onPickFromGallery();
                        myBottomPopup.dismissPop();
                        break;
                }
            }
        });
    }

    /**
     * Created lazily and wrapped by TakePhotoInvocationHandler, so each call on it is routed
     * through invoke for a permission check before it runs.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void takeCancel() {

    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeSuccess(TResult result) {
        // Uses the compressed output that showPopupWindow enabled before every pick, then appends
        // it and refreshes the grid.
        String compressPath = result.getImage().getCompressPath();
        File file = new File(compressPath);
        files.add(file);
        imageAdapter.updata(files);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The grant result is mapped back to the photo call saved in invoke, and that call is
        // resumed or abandoned.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // When the result is WAIT, a system permission prompt is pending, so the call is kept
        // until onRequestPermissionsResult arrives.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The photo helper saves its state before the base class, so a capture can be completed
        // after the activity is recreated.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    private Uri getImageCropUri() {
        File file;
        // A millisecond timestamp gives each capture its own file name; the same Problem directory
        // is emptied in onDestroy.
        file = new File(Environment.getExternalStorageDirectory(), "/Problem/" + System.currentTimeMillis() + ".jpg");
        // The parent directories are created on first use, so the camera has somewhere to write.
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        Uri imageUri = Uri.fromFile(file);
        return imageUri;
    }

    @Override
    protected void setListener() {
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cell at index files.size() is the add cell. With two photos, positions 0 and
                // 1 open a preview and position 2 opens the picker.
                if (position == files.size()) {
                    showPopupWindow();
                } else {
                    Dialog dialog = new MyImageDialog(ErrorRecoveryActivity.this, files.get(position));
                    dialog.show();
                }
                // The keyboard is closed whichever cell was tapped, so it does not cover the popup
                // or preview.
                KeyboardUtils.hideSoftInput(ErrorRecoveryActivity.this);
            }
        });
        imageAdapter.setDelImg(new GridViewImageDelAdapter.delImg() {
            @Override
            public void del(int position) {
                // The shared list is edited directly, then the adapter is refreshed with it.
                files.remove(position);
                imageAdapter.updata(files);
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //防止快速重复点击
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (StringUtils.isEmpty(etExplainContent.getText().toString())) {
                    showTextDialog("请输入说明");
                } else {
                    // Without photos, the form is sent at once with an empty image path. With
                    // photos, the upload runs first and its callback sends the form.
                    if (files.size() < 1) {
                        //未选择图片，直接上传参数
                        setSubmitData("");
                    } else {
                        //已选择图片，先上传图片
                        uploadsFilesData();
                    }
                }
            }
        });
    }

    /**
     * 上传图片
     */
    private void uploadsFilesData() {
        // Any earlier upload subscription is destroyed before a new one is made, so only the
        // latest upload can trigger a submit.
        if (mUploadImageBaseObserver != null) {
            mUploadImageBaseObserver.destroy();
        }
        mUploadImageBaseObserver = new BaseObserver<UploadImageBean>(this, true) {
            @Override
            public void onSuccess(UploadImageBean uploadImageBean) {
                // The single path string returned by the server becomes the "imgs" value of the
                // report.
                setSubmitData(uploadImageBean.getPath());
            }
        };

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (int i = 0; i < files.size(); i++) {
            File file = (File) files.get(i);
            RequestBody image = RequestBody.create(MediaType.parse("image/jpg"), file);
            // Each photo is added as a separate part under the same "file" field name, using its
            // file name on disk.
            builder.addFormDataPart("file", file.getName(), image);
        }
        List<MultipartBody.Part> list = builder.build().parts();
        // A text part naming the upload category is sent alongside the image parts.
        RequestBody type = RequestBody.create(MediaType.parse("multipart/form-data"), "errorcorrection");
        // The request runs on the IO scheduler and results come back on the main thread, where the
        // observer touches the UI.
        RetrofitUtil.getInstance().getApiService()
                .uploadFile(type, list)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mUploadImageBaseObserver);
    }

    /**
     * 当点击提交的时候，根据不同的问题，跳转到不同的接口
     */
    private void setSubmitData(String s) {
        // Any type other than the two matched here, including the goods-details type, goes to the
        // goods-details endpoint.
        if (errorType.equals("VIN解析纠错")) {
            //VIN解析纠错
            setVINErrorRecoveryData(s);
        } else if (errorType.equals("匹配关系纠错")) {
            //匹配关系纠错
            setPartsListErrorRecoveryData(s);
        } else {
            //商品详情纠错
            setmGoodsNameErrorRecoveryData(s);
        }
    }

    /**
     * 提交VIN解析纠错参数
     */
    private void setVINErrorRecoveryData(String s) {
        map = new HashMap<>();
        map.put("userName", ShareUtils.getUserName());//用户名
        map.put("vin", vin);//vin
        map.put("comment", etExplainContent.getText().toString());//说明
        // The optional keys are added only when they have a value, so the request leaves them out
        // instead of sending empty strings.
        if (!StringUtils.isEmpty(s)) {
            map.put("imgs", s);//上传的图片数据
        }
        if (!StringUtils.isEmpty(carmodelGroupId)) {
            map.put("carId", carmodelGroupId);//车型
        }
        if (!StringUtils.isEmpty(mCarModelContent)) {
            // The model text is read back from the displayed lines and joined with no separator;
            // it is sent only when car-model JSON was supplied.
            map.put("carmodel", carModelLineone.getText().toString() + carModelLinetwo.getText().toString());//车型拼接
        }
        if (mVINErrorRecoveryObserver != null) {
            mVINErrorRecoveryObserver.destroy();
        }
        // On success, a toast is shown and the screen closes; the observer's constructor arguments
        // are passed as BaseObserver defines them.
        mVINErrorRecoveryObserver = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object o) {
                //提交成功
                ToastUtils.showShort("提交成功");
                //关闭
                finish();
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryAddVINErrorRecovery(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mVINErrorRecoveryObserver);

    }

    /**
     * 提交匹配关系纠错参数
     */
    private void setPartsListErrorRecoveryData(String s) {
        map = new HashMap<>();
        map.put("userName", ShareUtils.getUserName());//用户名
        map.put("comment", etExplainContent.getText().toString());//说明
        // partId is always sent as an empty string for this report type.
        map.put("partId", "");//零件ID
        if (!StringUtils.isEmpty(s)) {
            map.put("imgs", s);//上传的图片数据
        }
        if (!StringUtils.isEmpty(vin)) {
            map.put("vin", vin);//vin
        }
        if (!StringUtils.isEmpty(carmodelGroupId)) {
            map.put("carGroupId", carmodelGroupId);//车型
        }
        if (!StringUtils.isEmpty(mCarModelContent)) {
            // All four displayed model lines are joined in order, matching the four-line layout
            // set up for this type in initData.
            map.put("carmodel", carModelLineone.getText().toString() + carModelLinetwo.getText().toString() + carModelLinethree.getText().toString() + carModelLinefour.getText().toString());//车型拼接
        }
        if (!StringUtils.isEmpty(goodsName)) {
            // The goods value is sent only when a goods name exists. It is prefixed by the
            // category and a space when both are present, for example "Brakes Front pad".
            if (!StringUtils.isEmpty(categoryName)) {
                map.put("goods", categoryName + " " + goodsName);//商品名称
            } else {
                map.put("goods", goodsName);//商品名称
            }

        }
        if (mPartsListErrorRecoveryObserver != null) {
            mPartsListErrorRecoveryObserver.destroy();
        }
        mPartsListErrorRecoveryObserver = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object o) {
                //提交成功
                ToastUtils.showShort("提交成功");
                //关闭
                finish();
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryAddPartsListErrorRecovery(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mPartsListErrorRecoveryObserver);

    }

    /**
     * 提交商品详情纠错参数
     */
    private void setmGoodsNameErrorRecoveryData(String s) {
        map = new HashMap<>();
        map.put("userName", ShareUtils.getUserName());//用户名
        map.put("comment", etExplainContent.getText().toString());//说明
        // goods is always category plus a space plus goods name, built with plain string
        // concatenation whether or not either extra was supplied.
        map.put("goods", categoryName + " " + goodsName);//商品名称
        // For this type, the value from the carmodelGroupId extra is sent as the part ID.
        map.put("partId", carmodelGroupId);//零件ID
        if (!StringUtils.isEmpty(s)) {
            map.put("imgs", s);//上传的图片数据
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
                //提交成功
                ToastUtils.showShort("提交成功");
                //关闭
                finish();
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryAddPartsDetailsGoodsNameErrorRecovery(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mGoodsNameErrorRecoveryObserver);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The photo helper handles camera and gallery results first, which leads to takeSuccess,
        // takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Deletes every captured file under the Problem directory when the screen is destroyed, so
        // the photos picked here do not outlive it.
        File file = new File(Environment.getExternalStorageDirectory(), "/Problem/");
        if (file.isDirectory() && file.exists()) {
            FileUtils.deleteAllInDir(file);
        }

        // Each live request observer is destroyed, so no callback calls finish or shows a toast
        // after the activity is gone.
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
