/*
 * Captures a customer's handwritten signature and attaches it to a work order. Tapping OK saves
 * the board's bitmap as a PNG, SaveImage hands it to setUploadData for a multipart upload, and the
 * upload observer passes the returned URLs to setCustomerSignData, which sends the first one with
 * the order id. When that succeeds, or when the board has no bitmap, type 1 returns the URL to the
 * caller as an activity result; any other type opens the repair order details if the A001
 * permission check passes. The saved file is deleted when the activity is destroyed.
 */
package com.evsavel.partshelper.activitys.operate.sign;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.activitys.operate.repair.OperateRepairOrderDetailsActivity;
import com.evsavel.partshelper.bean.OperateWorkOrderRepairListBean;
import com.evsavel.partshelper.bean.PictureBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.views.BorderTextView;
import com.evsavel.partshelper.views.MyTitleBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CustomerSignActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    MyTitleBar titleBar;
    @BindView(R.id.signBoardView)
    HandwritingBoardView signBoardView;
    @BindView(R.id.tv_clear)
    BorderTextView tvClear;
    @BindView(R.id.tv_ok)
    BorderTextView tvOk;
    private Intent mIntent;
    /**
     * Holds at most one entry after SaveImage, and onDestroy uses its emptiness to tell whether
     * the PNG was written.
     */
    private List<PictureBean> files;
    /**
     * Stays null when the extra is an empty string; the sign request then goes out without an id.
     */
    private OperateWorkOrderRepairListBean.ItemsBean data ;
    private BaseObserver<List<String>> mUploadImageBaseObserver;
    private BaseObserver<Object> mCustomerSignObserver;
    private Map<String,Object> mMap;
    /**
     * 1 means return the signature URL via setResult; any other value, including the default 0
     * when the extra is missing, opens the order details instead.
     */
    private int type = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.operate_customer_sign);
        ButterKnife.bind(this);//绑定xml
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        mIntent = getIntent();
        if(!mIntent.getSerializableExtra("data").equals("")) {
            data = (OperateWorkOrderRepairListBean.ItemsBean) mIntent.getSerializableExtra("data");
        }
        type = mIntent.getIntExtra("type",0);
    }

    @Override
    protected void initData() {
        files =  new ArrayList<>();
        signBoardView.setPenSize(8);
        // 0 is a fully transparent ARGB color.
        signBoardView.setPanelColor(0);
        signBoardView.setPenColor(Color.parseColor("#3C3C3C"));
    }

    private void setUploadData() {
        mUploadImageBaseObserver = new BaseObserver<List<String>>(this, true) {
            @Override
            public void onSuccess(List<String> strings) {
                // An empty URL list ends the flow here with no message and the activity stays
                // open.
                if(!strings.isEmpty()) {
                    setCustomerSignData(strings);
                }
            }
        };
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        // Only new pictures are sent; each becomes a form part named name carrying the file name.
        for (int i = 0; i < files.size(); i++) {
            if (files.get(i).isNew()) {
                File file = new File(files.get(i).getPath());
                RequestBody body = RequestBody.create(MediaType.parse("image/jpg"), file);
                builder.addFormDataPart("name", file.getName(), body);
            }
        }

        // The body is built only to take its parts, which is the form uploadFiles accepts.
        List<MultipartBody.Part> parts = builder.build().parts();
        RetrofitUtil.getInstance().getApiService().uploadFiles(parts)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mUploadImageBaseObserver);
    }
    /**
     * Reads only the first URL; the caller's non-empty check keeps get(0) in range.
     */
    private void setCustomerSignData( final  List<String> signPic) {
        mMap = new HashMap<>();
        if (data != null) {
            mMap.put("id", data.getId());
        }
        mMap.put("signPic", signPic.get(0));
        mCustomerSignObserver = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object o) {
                // Both branches finish this screen; the URL goes back under result code 201123,
                // matching the no-bitmap path in the OK listener.
                if(type == 1){
                    mIntent = new Intent();
                    mIntent.putExtra("url",signPic.get(0));
                    setResult(201123,mIntent);
                    finish();
                    return;
                }
                if(CheckPermission.getOperatePermission("A001")){
                    mIntent = new Intent(CustomerSignActivity.this, OperateRepairOrderDetailsActivity.class);
                    mIntent.putExtra("data",data);
                    startActivity(mIntent);
                    finish();
                }else{
                    ToastUtils.showShort("权限不足");
                    finish();
                }

            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateCustomerSign(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mCustomerSignObserver);
    }

    public void SaveImage() {
        // A fixed name, so each save overwrites the last file and onDestroy knows what to delete.
        String filePath = getExternalFilesDir(null).toString()+"/customer_sign.png";
        try {
            if(signBoardView.getBitmap() == null){
                return;
            }
            // Scales to 200x100 dp in pixels, e.g. 400x200 at density 2; createScaleBitmap
            // recycles the source bitmap it was given whenever it returns a new one.
            Bitmap b = BitmapUtils.createScaleBitmap(signBoardView.getBitmap(), ConvertUtils.dp2px(200), ConvertUtils.dp2px(100));
            FileOutputStream fos = new FileOutputStream(new File(filePath));
            // The finally block closes the stream even if compress or flush throws; such an
            // IOException reaches the outer catch and shows the save-failed toast.
            try {
                b.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
            } finally {
                fos.close();
            }
            PictureBean pictureBean = new PictureBean();
            pictureBean.setNew(true);
            pictureBean.setPath(filePath);
            // Clearing first keeps a single signature in the upload.
            files.clear();
            files.add(pictureBean);
            setUploadData();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            ToastUtils.showShort("签名保存失败");
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.showShort("签名保存失败");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                signBoardView.redo();
            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dropping repeated taps keeps one tap from starting two saves and uploads.
                if(NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Without a bitmap no file is saved or uploaded; the screen ends as after a
                // successful submit, sending an empty URL for type 1.
                if(signBoardView.getBitmap() != null){
                    SaveImage();
                }else{
                    if(type == 1){
                        mIntent = new Intent();
                        mIntent.putExtra("url","");
                        setResult(201123,mIntent);
                        finish();
                        return;
                    }
                    if(CheckPermission.getOperatePermission("A001")){
                        mIntent = new Intent(CustomerSignActivity.this, OperateRepairOrderDetailsActivity.class);
                        mIntent.putExtra("data",data);
                        startActivity(mIntent);
                        finish();
                    }else{
                        ToastUtils.showShort("权限不足");
                        finish();
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skipped if no signature was saved, since files is only filled after the PNG is written.
        if(!files.isEmpty()){
            FileUtils.delete(getExternalFilesDir(null).toString()+"/customer_sign.png");
        }
    }
}
