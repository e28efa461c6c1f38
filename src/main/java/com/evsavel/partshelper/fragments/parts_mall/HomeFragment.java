/*
 * Parts mall home screen. Its VIN scan, photo, VIN input, car model and part query entries each
 * open another activity, and its title-bar icons go back, open messages or open the cart. Each
 * time the fragment resumes or is shown while isMallShowIndex equals 1, it styles a white status
 * bar and asks the server for the cart count and the unread message count. Each count shows in its
 * badge only when it is nonzero. The manageData intent extra hides both entries. For request code
 * IMAGE_OPEN, onActivityResult resolves the returned image to a file path, scales it and saves it
 * as a JPEG under path.
 */
package com.evsavel.partshelper.fragments.parts_mall;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.FileUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.parts_mall.home.car_model.PartsMallCarBrandAndQueryHistoryActivity;
import com.evsavel.partshelper.activitys.parts_mall.home.vin.InputVINActivity;
import com.evsavel.partshelper.activitys.parts_mall.home.vin.ScanReportActivity;
import com.evsavel.partshelper.activitys.parts_mall.mall.PartsMallCategoryAllActivity;
import com.evsavel.partshelper.activitys.parts_mall.mall.PartsMallMainActivity;
import com.evsavel.partshelper.activitys.parts_mall.mall.PartsMallShoppingCartActivity;
import com.evsavel.partshelper.activitys.parts_mall.message.PartsMallMessageActivity;
import com.evsavel.partshelper.bean.PartsCartGoodsCountBean;
import com.evsavel.partshelper.bean.PartsMallMessageCountBean;
import com.evsavel.partshelper.fragments.BaseFragment;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.MyTextView;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.PermissionsMangerUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.kernal.smartvision.activity.PictureRecogActivity;
import com.kernal.smartvision.activity.SmartvisionCameraActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

public class HomeFragment extends BaseFragment {

    @BindView(R.id.layout_titleBar_back)
    LinearLayout layoutTitleBarBack;
    @BindView(R.id.tv_parts_mall_info_count)
    MyTextView tvPartsMallInfoCount;
    @BindView(R.id.layout_parts_mall_info)
    RelativeLayout layoutPartsMallInfo;
    @BindView(R.id.tv_parts_mall_count)
    MyTextView tvPartsMallCount;
    @BindView(R.id.layout_parts_mall_shopping_cart)
    RelativeLayout layoutPartsMallShoppingCart;
    @BindView(R.id.linear_vin_scan)
    LinearLayout linearVinScan;
    @BindView(R.id.img_vin_scan)
    ImageView imgVinScan;
    @BindView(R.id.tv_vin_scan_record)
    TextView tvVinScanRecord;
    @BindView(R.id.layout_img_vin_photo)
    LinearLayout layoutImgVinPhoto;
    @BindView(R.id.layout_img_vin_input)
    LinearLayout layoutImgVinInput;
    @BindView(R.id.layout_img_vin_car_model)
    LinearLayout layoutImgVinCarModel;
    @BindView(R.id.layout_img_vin_goods_query)
    LinearLayout layoutImgVinGoodsQuery;

    /**
     * This is the request code onActivityResult looks for.
     */
    private final int IMAGE_OPEN = 400;
    /**
     * Holds the path of the last image onActivityResult saved, and stays empty until the first
     * save.
     */
    private String Imagepath = "";
    private File file;
    /**
     * Ends in a slash so that a file name can be appended directly. initData creates the folder.
     */
    private String path = Environment.getExternalStorageDirectory().toString() + "/ZCImg/VIN/";
    /**
     * Replaced with a new observer on each setCartGoodsData call.
     */
    private BaseObserver<PartsCartGoodsCountBean> mPartsCartGoodsObserver;
    //跳转过来的intent数据
    private Intent mIntent;
    //为true时隐藏消息与购物车入口
    private boolean manageData = false;

    @Override
    protected void getExtras() {
        mIntent = getActivity().getIntent();
        // Defaults to false when the extra is absent, and then both entries stay visible.
        manageData = mIntent.getBooleanExtra("manageData", false);
        if (manageData) {
            layoutPartsMallInfo.setVisibility(View.GONE);
            layoutPartsMallShoppingCart.setVisibility(View.GONE);
        }
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_parts_mall_home;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The status bar style and both count requests apply only when the static index equals 1.
        // fitsSystemWindows(true) keeps the content below the white status bar.
        if (PartsMallMainActivity.isMallShowIndex == 1) {
            ImmersionBar.with(this)
                    .keyboardEnable(false)
                    .fitsSystemWindows(true)
                    .autoDarkModeEnable(true)
                    .statusBarColor(R.color.white)
                    .init();
            setCartGoodsData();
            setPartsMallMessageCountData();
        }
        // The cart badge is hidden on every resume, whatever the index. When the index is 1, the
        // cart reply arrives later on the main thread and shows the badge again if the count is
        // not "0".
        tvPartsMallCount.setVisibility(View.GONE);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Repeats onResume's work for a hide/show switch, which skips onResume. Here the cart
        // badge is not reset first.
        if (!hidden) {
            if (PartsMallMainActivity.isMallShowIndex == 1) {
                ImmersionBar.with(this)
                        .keyboardEnable(false)
                        .fitsSystemWindows(true)
                        .autoDarkModeEnable(true)
                        .statusBarColor(R.color.white)
                        .init();
                setCartGoodsData();
                setPartsMallMessageCountData();
            }
        }
    }

    @Override
    protected void initData() {
        // The folder must exist before onActivityResult writes a file into it.
        FileUtils.createOrExistsDir(path);
    }

    @Override
    protected void setListener() {
        layoutTitleBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isDoubleClick drops a tap that follows another too closely, so rapid taps finish
                // or open a screen only once.
                if (NoDoubleClickUtils.isDoubleClick()) return;
                getActivity().finish();
            }
        });
        layoutPartsMallInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                Intent intent = new Intent(getActivity(), PartsMallMessageActivity.class);
                intent.putExtra("index", 1);
                startActivity(intent);
            }
        });
        layoutPartsMallShoppingCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                Intent intent = new Intent(getActivity(), PartsMallShoppingCartActivity.class);
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.img_vin_scan, R.id.tv_vin_scan_record, R.id.layout_img_vin_photo, R.id.layout_img_vin_input,
            R.id.layout_img_vin_car_model, R.id.layout_img_vin_goods_query})
    public void onViewClicked(View view) {
        // The binding class wires the six listed ids to this method, and the switch picks the
        // action by view id.
        if (NoDoubleClickUtils.isDoubleClick()) return;
        switch (view.getId()) {
            case R.id.img_vin_scan://扫一扫
                // The lambda that launches the camera is handed to PermissionsMangerUtils with the
                // "camera" key, so whether and when the activity starts depends on that helper
                // calling it. The extra "type" is "mall" and the request code is 0.
                new PermissionsMangerUtils(getActivity(), "camera", () -> {
                    Intent intent = new Intent(new Intent(getActivity(), SmartvisionCameraActivity.class));
                    intent.putExtra("type", "mall");
                    startActivityForResult(intent, 0);
                });
                break;
            case R.id.tv_vin_scan_record://扫描报告
                startActivity(new Intent(getActivity(), ScanReportActivity.class));
                break;
            case R.id.layout_img_vin_photo://拍照
                new PermissionsMangerUtils(getActivity(), "camera", () -> {
                    Intent intent = new Intent(new Intent(getActivity(), PictureRecogActivity.class));
                    intent.putExtra("type", "mall");
                    startActivityForResult(intent, 0);
                });
                break;
            case R.id.layout_img_vin_input://输入VIN
                startActivity(new Intent(getActivity(), InputVINActivity.class));
                break;
            case R.id.layout_img_vin_car_model://选车型
                startActivity(new Intent(getActivity(), PartsMallCarBrandAndQueryHistoryActivity.class));
                break;
            case R.id.layout_img_vin_goods_query://零件查询
                startActivity(new Intent(getActivity(), PartsMallCategoryAllActivity.class));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == IMAGE_OPEN) {
            // This reads the static Activity.RESULT_OK through the activity instance.
            if (resultCode == getActivity().RESULT_OK) {
                // A millisecond timestamp names the file, and saveFile deletes any file that
                // already has that name before it writes.
                String imagefileName = "" + System.currentTimeMillis();
                Uri selectedImage = data.getData();
                String[] filePathColumns = {MediaStore.Images.Media.DATA};
                // Queries the MediaStore DATA column of the returned Uri to get a file path, then
                // reads the first row.
                Cursor c = getActivity().getContentResolver().query(selectedImage, filePathColumns, null, null, null);
                c.moveToFirst();
                int columnIndex = c.getColumnIndex(filePathColumns[0]);
                String imagePath = c.getString(columnIndex);
                file = new File(path + imagefileName + ".jpg");
                Log.e("onActivityResult: ", file.getPath());
                // A portrait image is scaled to about 600 by 800.
                Bitmap cutBitmap = getBitmapFromUrl(imagePath, 600, 800);
                // A failed save is only logged. Imagepath is still set below.
                try {
                    saveFile(cutBitmap, file.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                c.close();
                if (selectedImage != null)
                    Imagepath = file.getPath();
            }
        }
    }

    /**
     * Decodes the whole file, rotates it by 90 degrees on models whose name contains "SM", then
     * scales it so the portrait axes map to w and h.
     */
    private Bitmap getBitmapFromUrl(String url, double w, double h) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        Bitmap bmp = BitmapFactory.decodeFile(url);
        options.inJustDecodeBounds = false;
        Matrix matrix = new Matrix();
        int width = bmp.getWidth();
        int height = bmp.getHeight();
        // 型号包含"SM"的机型拍出的照片需旋转90度
        if (getPhoneInfo(getActivity()).contains("SM")) {
            matrix.postRotate(90);
        }

        float scaleWidht = 0;
        float scaleHeight = 0;

        // Portrait or square case. For example, 1200x1600 with w=600 and h=800 gives 0.5 on each
        // axis, so the result is 600x800.
        if (width <= height) {
            scaleWidht = (float) (w / width);
            scaleHeight = (float) (h / height);
        } else {
            //横向图片时宽高互换缩放
            scaleHeight = (float) (w / height);
            // Landscape case. For 1600x1200, scaleHeight = 600/1200 = 0.5 and scaleWidht =
            // 800/1600 = 0.5, so the result is 800x600 and the long side still maps to h.
            scaleWidht = (float) (h / width);
        }
        // postScale follows postRotate, so the scale applies in the rotated axes. On a rotated
        // photo, scaleWidht acts on the image's original height.
        matrix.postScale(scaleWidht, scaleHeight);
        // Passing filter true smooths the pixels while the image is scaled.
        Bitmap resizedBitmap = Bitmap.createBitmap(bmp, 0, 0, width, height, matrix, true);
        bmp.recycle();
        return resizedBitmap;
    }

    /**
     * Writes bm as a JPEG at quality 100, deleting any file already at fileName first. Exceptions
     * from opening or writing the stream propagate to the caller.
     */
    public void saveFile(Bitmap bm, String fileName) throws Exception {
        File myCaptureFile = new File(fileName);
        if (myCaptureFile.exists()) {
            myCaptureFile.delete();
        }
        myCaptureFile = new File(fileName);
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
        bm.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        bos.flush();
        bos.close();
    }

    /**
     * Returns Build.MODEL and logs it. getBitmapFromUrl checks the result for "SM".
     */
    public String getPhoneInfo(Context context) {
        TelephonyManager phoneMgr = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        StringBuilder phoneInfo = new StringBuilder();
        new Build();
        phoneInfo.append(Build.MODEL);
        Log.e("TAG", phoneInfo.toString());
        return phoneInfo.toString();
    }

    /**
     * Requests the cart count with type 0. The network call runs on the io scheduler and the reply
     * arrives on the main thread, where the badge can be changed.
     */
    private void setCartGoodsData() {
        Map<String, Object> partsCartGoodsParams = new HashMap<>();
        partsCartGoodsParams.put("type", 0);
        mPartsCartGoodsObserver = new BaseObserver<PartsCartGoodsCountBean>(getActivity(), false) {
            @Override
            public void onSuccess(PartsCartGoodsCountBean partsCartGoodsCountBean) {
                // The count arrives as a string. Any value other than "0" is shown as text, and
                // "0" hides the badge.
                if (!partsCartGoodsCountBean.getCount().equals("0")) {
                    tvPartsMallCount.setText(partsCartGoodsCountBean.getCount());
                    tvPartsMallCount.setVisibility(View.VISIBLE);
                } else {
                    tvPartsMallCount.setVisibility(View.GONE);
                }
                tvPartsMallCount.postInvalidate();
            }
        };
        RetrofitUtil.getInstance().getApiService().queryPartsCartGoodsCount(partsCartGoodsParams)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mPartsCartGoodsObserver);
    }

    //查询商城消息未读数量
    private void setPartsMallMessageCountData() {
        // Uses the same request pattern and threading as the cart count.
        Map<String, Object> PartsMallMessageCountParams = new HashMap<>();
        PartsMallMessageCountParams.put("type", 0);
        BaseObserver<PartsMallMessageCountBean> mPartsMallMessageCountObserver = new BaseObserver<PartsMallMessageCountBean>(getActivity(), false) {
            @Override
            public void onSuccess(PartsMallMessageCountBean partsMallMessageCountBean) {
                // msgSum is numeric. For example, 3 shows "3", while 0 or any negative value hides
                // the badge.
                if (partsMallMessageCountBean.getMsgSum() > 0) {
                    tvPartsMallInfoCount.setText(partsMallMessageCountBean.getMsgSum() + "");
                    tvPartsMallInfoCount.setVisibility(View.VISIBLE);
                } else {
                    tvPartsMallInfoCount.setVisibility(View.GONE);
                }
                tvPartsMallInfoCount.postInvalidate();
            }
        };
        RetrofitUtil.getInstance().getApiService().queryPartsMallMessageCount(PartsMallMessageCountParams)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mPartsMallMessageCountObserver);
    }

}
