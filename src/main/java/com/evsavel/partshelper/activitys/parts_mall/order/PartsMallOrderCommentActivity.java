/*
 * Collects a review of one parts mall order and posts it to the server: an overall level from a
 * radio group, two star ratings, free text and optional photos. Photos come from the camera or the
 * gallery through TakePhoto, are compressed, and are appended to the files list that also backs
 * the grid adapter. On submit, both ratings must be at least one star. If photos exist they are
 * uploaded first as multipart parts, and the returned picture addresses are comma-joined and
 * handed to the comment request. Success closes the screen. Permission and activity results are
 * forwarded to TakePhoto so its pick flow can finish.
 */
package com.evsavel.partshelper.activitys.parts_mall.order;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.KeyboardUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.MyImageDialog;
import com.evsavel.partshelper.adapters.PartsMallGridViewImageMax6Adapter;
import com.evsavel.partshelper.bean.PartsMallOrderSubmitImageBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.views.MyBottomPopup;
import com.evsavel.partshelper.views.MyGridView;
import com.evsavel.partshelper.views.MyTitleBar;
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

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Implements TakeResultListener to receive picked images and InvokeListener so TakePhoto can check
 * permissions before it runs a pick.
 */
public class PartsMallOrderCommentActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {
    // views are bound by PartsMallOrderCommentActivity_ViewBinding
    MyTitleBar titleBar;
    RadioButton rbCommentGood;
    RadioButton rbCommentNormal;
    RadioButton rbCommentBad;
    RadioGroup rgComment;
    RatingBar ratingBarBusiness;
    TextView tvBusiness;
    RatingBar ratingBarService;
    TextView tvService;
    EditText etOrderComment;
    MyGridView gridView;
    TextView tvOrderCommentSubmit;
    /**
     * Order id read from the "id" intent extra and sent as order_id.
     */
    private String mId;
    private Intent mIntent;
    private MyBottomPopup myBottomPopup;
    /**
     * Labels for the bottom popup; index 0 leads to the camera and index 1 to the gallery,
     * matching the switch in showPopupWindow.
     */
    private List<String> list;
    private PartsMallGridViewImageMax6Adapter imageAdapter;
    private TakePhoto takePhoto;
    private CompressConfig compressConfig;
    /**
     * Stored only when a permission check answers WAIT, so handlePermissionsResult can resume that
     * pending call once the user responds.
     */
    private InvokeParam invokeParam;
    private Uri imageUri;
    /**
     * Holds only File objects added by takeSuccess, in grid order; the grid cell at index
     * files.size() acts as the add button.
     */
    private List<Object> files = new ArrayList<>();
    private Map<String, Object> mMap;
    /**
     * Overall level sent as all_evaluate: 1, 2 or 3 from the radio group; stays 1 unless another
     * button is checked.
     */
    private int mCommentLevel = 1;
    private BaseObserver<Object> mOrderCommentObserver;
    private BaseObserver<List<PartsMallOrderSubmitImageBean>> mImageSubmitObserver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_parts_mall_order_comment);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // Lets TakePhoto restore its own state from the bundle saved in onSaveInstanceState.
        getTakePhoto().onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        mIntent = getIntent();
        mId = mIntent.getStringExtra("id");
    }

    @Override
    protected void initData() {
        // Labels stay hidden until a star rating is set; the rating listeners reveal them.
        tvBusiness.setVisibility(View.INVISIBLE);
        tvService.setVisibility(View.INVISIBLE);
        list = new ArrayList<>();
        list.add("拍照");
        list.add("从相册选择");
        //init adapter
        imageAdapter = new PartsMallGridViewImageMax6Adapter(this, files);
        gridView.setAdapter(imageAdapter);
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions below files.size() are existing photos and open a preview; the one
                // equal to the size opens the picker. With 2 photos, tapping position 2 opens the
                // popup.
                if (position == files.size()) {
                    showPopupWindow();
                } else {
                    new MyImageDialog(PartsMallOrderCommentActivity.this, files.get(position)).show();
                }
                // Hides the keyboard after either action, so it does not stay over the popup or
                // dialog.
                KeyboardUtils.hideSoftInput(PartsMallOrderCommentActivity.this);
            }
        });
        imageAdapter.setDelImg(new PartsMallGridViewImageMax6Adapter.delImg() {
            @Override
            public void del(int postion) {
                // Removing by index shifts later photos down. With 3 photos, deleting index 1
                // moves the third photo to index 1 before the grid redraws.
                files.remove(postion);
                imageAdapter.update(files);
            }
        });
        rgComment.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any id other than the three buttons leaves the current level unchanged.
                switch (checkedId) {
                    case R.id.rb_comment_good:
                        mCommentLevel = 1;
                        break;
                    case R.id.rb_comment_normal:
                        mCommentLevel = 2;
                        break;
                    case R.id.rb_comment_bad:
                        mCommentLevel = 3;
                        break;
                }
            }
        });
        ratingBarBusiness.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                tvBusiness.setVisibility(View.VISIBLE);
                // The float rating is cast to int, so 3.5 stars show the 3-star label. A value of
                // 0 hides the label again after the VISIBLE call above.
                switch ((int) rating) {
                    case 0:
                        tvBusiness.setVisibility(View.INVISIBLE);
                        break;
                    case 1:
                        tvBusiness.setText("非常差");
                        break;
                    case 2:
                        tvBusiness.setText("差");
                        break;
                    case 3:
                        tvBusiness.setText("一般");
                        break;
                    case 4:
                        tvBusiness.setText("好");
                        break;
                    case 5:
                        tvBusiness.setText("非常好");
                        break;
                }
            }
        });
        ratingBarService.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                tvService.setVisibility(View.VISIBLE);
                // Same mapping as the delivery rating, driving the service label.
                switch ((int) rating) {
                    case 0:
                        tvService.setVisibility(View.INVISIBLE);
                        break;
                    case 1:
                        tvService.setText("非常差");
                        break;
                    case 2:
                        tvService.setText("差");
                        break;
                    case 3:
                        tvService.setText("一般");
                        break;
                    case 4:
                        tvService.setText("好");
                        break;
                    case 5:
                        tvService.setText("非常好");
                        break;
                }
            }
        });
        tvOrderCommentSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps repeated inside the NoDoubleClickUtils window are ignored, so one tap sends
                // one request chain.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Delivery is checked before service, so only one dialog shows. A rating below one
                // whole star counts as 0 here.
                if ((int) ratingBarBusiness.getRating() == 0) {
                    showTextDialog("请填写配送服务评星数");
                } else if ((int) ratingBarService.getRating() == 0) {
                    showTextDialog("请填写服务态度评星数");
                } else {
                    // With photos, the comment is sent from the upload callback. Without photos,
                    // an empty builder makes pic an empty string.
                    if (files.size() > 0) {//有图片
                        setSubmitImageData();
                    } else {
                        setOrderCommentData(new StringBuilder());
                    }
                }
            }
        });
    }

    /**
     * Builds the comment request map. Ratings are added as whole stars and only when at least 1.
     * Image addresses arrive already comma-joined.
     */
    private void setOrderCommentData(StringBuilder imageUrls) {
        mMap = new HashMap<>();
        mMap.put("order_id", mId);
        if ((int) ratingBarBusiness.getRating() > 0) {
            mMap.put("distribution_service", (int) ratingBarBusiness.getRating());
        }
        if ((int) ratingBarService.getRating() > 0) {
            mMap.put("service_attitude", (int) ratingBarService.getRating());
        }
        mMap.put("content", etOrderComment.getText().toString());
        mMap.put("all_evaluate", mCommentLevel);
        mMap.put("pic", imageUrls.toString());
        // onSuccess closes the screen; failures are left to BaseObserver.
        mOrderCommentObserver = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object o) {
                finish();
            }
        };
        // The request runs on the io scheduler and delivers on the main thread, so the observer
        // can touch views.
        RetrofitUtil.getInstance().getApiService().queryPartsMallOrderComment(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOrderCommentObserver);
    }

    private void setSubmitImageData() {
        mImageSubmitObserver = new BaseObserver<List<PartsMallOrderSubmitImageBean>>(this, true) {
            @Override
            public void onSuccess(List<PartsMallOrderSubmitImageBean> beanList) {
                // Joins each getPic value with a trailing comma and then drops the last one.
                // Addresses a and b give "a,b," and then "a,b". An empty list leaves the string
                // empty.
                StringBuilder imageStr = new StringBuilder();
                for (int i = 0; i < beanList.size(); i++) {
                    imageStr.append(beanList.get(i).getPic() + ",");
                }
                if (imageStr.length() > 0) {
                    imageStr.deleteCharAt(imageStr.length() - 1);//删除“，”
                }
                setOrderCommentData(imageStr);
            }
        };
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Each file becomes a form part named file0, file1 and so on, carrying its own file name
        // and an image/jpg type. The cast holds because takeSuccess adds only File objects.
        for (int i = 0; i < files.size(); i++) {
            File file = (File) files.get(i);
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
            String filename = file.getName();
            builder.addFormDataPart("file" + i, filename, requestFile);
        }
        // Only the parts are passed on, so the API receives them as a list rather than as one
        // body.
        List<MultipartBody.Part> parts = builder.build().parts();
        RetrofitUtil.getInstance().getApiService().queryPartsMallOrderSubmitImage(parts)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mImageSubmitObserver);
    }


    /**
     * 底部弹出窗
     */
    public void showPopupWindow() {
        // A new popup is built on each call, using the two labels from initData.
        myBottomPopup = new MyBottomPopup(this, list);
        myBottomPopup.showPopWindow();
        myBottomPopup.setLvClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Both choices use the same compression: at most 500 * 1024 = 512000 bytes and
                // 1200 pixels. The camera writes into the fresh imageUri; the gallery pick returns
                // its own image.
                switch (i) {
                    case 0:
                        takePhoto = getTakePhoto();
                        compressConfig = new CompressConfig.Builder()
                                .setMaxSize(500 * 1024)
                                .setMaxPixel(1200)
                                .create();
                        takePhoto.onEnableCompress(compressConfig, true);
                        imageUri = getImageCropUri();
                        takePhoto.onPickFromCapture(imageUri);
                        myBottomPopup.dismissPop();
                        break;
                    case 1:
                        takePhoto = getTakePhoto();
                        compressConfig = new CompressConfig.Builder()
                                .setMaxSize(500 * 1024)
                                .setMaxPixel(1200)
                                .create();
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
     * Created lazily and then reused, so every pick and every forwarded lifecycle call reaches the
     * same instance. The invocation handler routes its calls through invoke for permission checks.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        //压缩成功的路径
        String path = result.getImage().getCompressPath();
        File imageFile = new File(path);
        files.add(imageFile);
        imageAdapter.update(files);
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
        // Turns the raw grant result into a permission type. The manager then resumes or drops the
        // invokeParam saved in invoke.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(
                requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Checks the permissions needed by the method TakePhoto is about to run. WAIT means a
        // request is pending, so the param is kept for onRequestPermissionsResult.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // TakePhoto saves its state into the same bundle that onCreate hands back to it.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    private Uri getImageCropUri() {
        // The target is <external storage>/Problem/<current millis>.jpg. The parent folder is
        // created if it is missing, so the camera has somewhere to write.
        File file = new File(Environment.getExternalStorageDirectory(), "/Problem/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        Uri imageUri = Uri.fromFile(file);
        return imageUri;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Lets TakePhoto handle camera and gallery results, which then reach takeSuccess, takeFail
        // or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
    }
}
