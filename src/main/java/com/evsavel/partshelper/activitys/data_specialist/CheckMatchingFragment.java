/*
 * Presents the VIN tools menu and turns each tap into a launch of a scanning, recognition, input,
 * record or car-model screen, after a repeat-tap check; the two camera-based screens are started
 * from a callback passed to PermissionsMangerUtils. A separate gallery path starts from
 * photoAlbum: the picked image's file path is read from MediaStore, decoded, rotated and scaled by
 * getBitmapFromUrl, and written by saveFile as a timestamped JPEG in the VIN directory that
 * initData creates. Its path is then kept in Imagepath, and getPhoneInfo supplies the device model
 * that decides the rotation.
 */
package com.evsavel.partshelper.activitys.data_specialist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.FileUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.data_specialist.car_model.CarModelActivity;
import com.evsavel.partshelper.activitys.data_specialist.vin.InputVINActivity;
import com.evsavel.partshelper.activitys.data_specialist.vin.ScanReportActivity;
import com.evsavel.partshelper.fragments.BaseFragment;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.PermissionsMangerUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.kernal.smartvision.activity.PictureRecogActivity;
import com.kernal.smartvision.activity.SmartvisionCameraActivity;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class CheckMatchingFragment extends BaseFragment {

    /**
     * Request code that marks a gallery pick; onActivityResult ignores every other code, including
     * the 0 used by the camera launches.
     */
    private final int IMAGE_OPEN = 400;
    private String path = Environment.getExternalStorageDirectory().toString() + "/ZCImg/VIN/";
    /**
     * Path of the last saved JPEG; it keeps its previous value when decoding or saving fails.
     */
    private String Imagepath = "";
    private File file;
    @BindView(R.id.title_bar)
    MyTitleBar titleBar;

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_check_matching;
    }

    @Override
    protected void getExtras() {

    }

    @Override
    protected void initData() {
        // Makes sure the save directory exists before any image is written into it.
        FileUtils.createOrExistsDir(path);
    }

    public void photoAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, IMAGE_OPEN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == IMAGE_OPEN) {
            // 保存到SD卡
            if (Activity.RESULT_OK == resultCode) {
                // Current milliseconds name the copy, so a pick at 1234 ms becomes path +
                // "1234.jpg" and picks at different milliseconds get different files.
                String time = "" + System.currentTimeMillis();
                Uri uri = data.getData();
                // Only the DATA column is requested; it holds the picked image's file path, which
                // is then decoded directly from disk.
                String[] proj = {MediaStore.Images.Media.DATA};
                Cursor cursor = getActivity().getContentResolver().query(uri,
                        proj, null, null, null);
                cursor.moveToFirst();
                int idx = cursor
                        .getColumnIndex(MediaStore.Images.Media.DATA);
                String path1 = cursor.getString(idx);
                file = new File(path + time + ".jpg");
                Log.e( "onActivityResult: ", file.getPath());
                Bitmap sourceBitmap = getBitmapFromUrl(path1, 600, 800);
                // If the file could not be decoded, nothing is saved and Imagepath keeps its old
                // value.
                if (sourceBitmap == null) {
                    cursor.close();
                    return;
                }
                try {
                    saveFile(sourceBitmap, file.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    cursor.close();
                    return;
                }
                cursor.close();
                // Imagepath is updated only after the JPEG has been written.
                if (null != uri) {
                    getVINRResult();
                    Imagepath = file.getPath();
                }
            }
        }
    }

    /**
     * Scales the decoded image to a fixed 600×800 box whose orientation follows the source: a
     * 1200×1600 portrait gives sx = 600/1200 = 0.5 and sy = 800/1600 = 0.5, while a 1600×1200
     * landscape gives 800/1600 and 600/1200, so its output is 800×600. Width and height are scaled
     * independently, so a source with another aspect ratio is stretched to fit.
     */
    private Bitmap getBitmapFromUrl(String path, double width, double height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return null;
        }
        options.inJustDecodeBounds = false;
        Bitmap resizeBitmap;
        Matrix m = new Matrix();
        int mWidth = bitmap.getWidth();
        int mHeight = bitmap.getHeight();
        // A device model containing "SM" adds a 90-degree rotation before the scale.
        if (getPhoneInfo(getActivity()).contains("SM")) {
            m.postRotate(90);
        }
        float sx;
        float sy;
        if (mWidth <= mHeight) {
            sx = (float) (width / mWidth);
            sy = (float) (height / mHeight);
        } else {
            sx = (float) (height / mWidth);
            sy = (float) (width / mHeight);
        }
        m.postScale(sx, sy); //长和宽放大缩小的比例
        resizeBitmap = Bitmap.createBitmap(bitmap, 0, 0, mWidth, mHeight, m, true);
        bitmap.recycle();
        return resizeBitmap;
    }

    /**
     * Any existing file at the path is removed, then the bitmap is written as JPEG at quality 100;
     * the stream is closed even if compress or flush throws, and the exception reaches the caller.
     */
    public void saveFile(Bitmap bm, String filePath) throws Exception {
        File myCaptureFile = new File(filePath);
        if (myCaptureFile.exists()) {
            myCaptureFile.delete();
        }
        myCaptureFile = new File(filePath);
        BufferedOutputStream bos = new BufferedOutputStream(
                new FileOutputStream(myCaptureFile));
        try {
            bm.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
        } finally {
            bos.close();
        }
    }

    /**
     * 获取手机型号
     */
    public String getPhoneInfo(Context context) {
        TelephonyManager tManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        StringBuilder phoneInfo = new StringBuilder();
        phoneInfo.append(Build.MODEL);
        Log.e("TAG", phoneInfo.toString());
        return phoneInfo.toString();
    }

    private void getVINRResult() {

    }

    @Override
    protected void setListener() {
        // The title bar's left area closes the host activity.
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
    }

    @OnClick({R.id.linear_vin_scan, R.id.layout_img_vin_photo, R.id.layout_img_vin_input, R.id.tv_vin_scan_record,R.id.layout_img_vin_car_model,R.id.layout_img_vin_goods_query})
    public void onViewClicked(View view) {
        // Taps that NoDoubleClickUtils treats as repeats are dropped before any screen is opened.
        if (NoDoubleClickUtils.isDoubleClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.linear_vin_scan://VIN扫描
                // The scanner screen is started only inside the callback given to
                // PermissionsMangerUtils with the "camera" permission name, and is tagged with
                // type "data_specialist".
                new PermissionsMangerUtils(getActivity(), "camera", () -> {
                    Intent mIntent = new Intent(new Intent(getActivity(), SmartvisionCameraActivity.class));
                    mIntent.putExtra("type", "data_specialist");
                    startActivityForResult(mIntent, 0);
                });
                break;
            case R.id.layout_img_vin_photo://车身照片
                new PermissionsMangerUtils(getActivity(), "camera", () -> {
                    Intent intent = new Intent(new Intent(getActivity(), PictureRecogActivity.class));
                    intent.putExtra("type", "data_specialist");
                    startActivityForResult(intent, 0);
                });
                break;
            case R.id.layout_img_vin_input://VIN输入查询
                Intent i = new Intent(getActivity(), InputVINActivity.class);
                startActivity(i);

                break;
            case R.id.tv_vin_scan_record://VIN扫描记录
                startActivity(new Intent(getActivity(), ScanReportActivity.class));  //VIN扫描记录
                break;
            case R.id.layout_img_vin_car_model://车型匹配
                startActivity(new Intent(getActivity(), CarModelActivity.class));
                break;
            // The goods-query view is wired to this method but has no case, so its taps end here.
            default:
                break;
        }
    }
}
