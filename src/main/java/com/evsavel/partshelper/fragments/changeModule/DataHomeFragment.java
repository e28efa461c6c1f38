/*
 * Builds a home screen fragment whose buttons open VIN scanning and photo-recognition cameras,
 * several web pages, a parts query screen, and the parts-mall message and cart screens. Whenever
 * the static PartsMallMainActivity.isMallShowIndex equals 1, resuming or becoming visible again
 * restyles the status bar and starts two network requests whose callbacks fill the cart and
 * message badges. A boolean extra named manageData on the host activity's intent hides both mall
 * entries. An image returned with request code IMAGE_OPEN is resolved to a file path, scaled by
 * getBitmapFromUrl, written as a JPEG under the VIN folder by saveFile, and its path kept in
 * Imagepath.
 */
package com.evsavel.partshelper.fragments.changeModule;

import android.content.ContentResolver;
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

import com.blankj.utilcode.util.FileUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.WebConfig;
import com.evsavel.partshelper.activitys.data_specialist.web.DataSpecialistWebActivity;
import com.evsavel.partshelper.activitys.parts_mall.mall.PartsMallGoodsQueryActivity;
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

public class DataHomeFragment extends BaseFragment {
    /**
     * View fields are assigned by DataHomeFragment_ViewBinding, which also routes clicks on nine
     * of them to onViewClicked; the back button and the two mall entries get their listeners in
     * setListener instead.
     */
    ImageView imgMaintain;
    ImageView imgRepair;
    LinearLayout layoutTitleBarBack;
    MyTextView tvPartsMallInfoCount;
    RelativeLayout layoutPartsMallInfo;
    MyTextView tvPartsMallCount;
    RelativeLayout layoutPartsMallShoppingCart;
    LinearLayout linearVinScan;
    ImageView imgVinScan;
    TextView tvVinScanRecord;
    LinearLayout layoutImgVinPhoto;
    LinearLayout layoutImgVinInput;
    LinearLayout layoutImgVinCarModel;
    ImageView imgServiceManual;
    LinearLayout layoutImgVinGoodsQuery;
    /**
     * Holds the host activity's intent after getExtras, then is overwritten by each web-page case
     * in onViewClicked with the intent it starts.
     */
    private Intent mIntent;

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_data_home;
    }

    @Override
    protected void getExtras() {
        // The flag comes from the host activity's intent, not from fragment arguments, and is
        // false when the extra is absent; when true, both mall entries are set to GONE.
        mIntent = getActivity().getIntent();
        manageData = mIntent.getBooleanExtra("manageData", false);
        if (manageData){
            layoutPartsMallInfo.setVisibility(View.GONE);
            layoutPartsMallShoppingCart.setVisibility(View.GONE);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Only when isMallShowIndex is 1 is the white status bar applied and the two badge counts
        // requested; any other value skips both.
        if (PartsMallMainActivity.isMallShowIndex == 1) {
            ImmersionBar.with(this)
                    .keyboardEnable(false)
                    .fitsSystemWindows(true)
                    .autoDarkModeEnable(true)   //自动状态栏字体和导航栏字体颜色
                    .statusBarColor(R.color.white)
                    .init();

            setCartGoodsData();
            setPartsMallMessageCountData();
        }
        // This runs on every resume, while the requests above are still pending, so the cart badge
        // starts hidden and appears only if the cart callback later reports a count other than
        // "0".
        tvPartsMallCount.setVisibility(View.GONE);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // onResume does not run when a fragment is only shown or hidden inside its activity, so
        // the same refresh is repeated here when it becomes visible.
        if (!hidden && PartsMallMainActivity.isMallShowIndex == 1) {
            ImmersionBar.with(this)
                    .keyboardEnable(false)
                    .fitsSystemWindows(true)
                    .autoDarkModeEnable(true)   //自动状态栏字体和导航栏字体颜色
                    .statusBarColor(R.color.white)
                    .init();
            setCartGoodsData();
            setPartsMallMessageCountData();
        }
    }

    private boolean manageData = false;
    /**
     * Each setCartGoodsData call replaces this with a new observer.
     */
    private BaseObserver<PartsCartGoodsCountBean> mPartsCartGoodsObserver;

    private File file;
    /**
     * Request code that onActivityResult checks before treating a result as a picked image.
     */
    private final int IMAGE_OPEN = 400;
    /**
     * Path of the last JPEG handled in onActivityResult; empty until a picked image has been
     * processed.
     */
    private String Imagepath = "";

    /**
     * Directory for saved VIN images on external storage, ending in a slash so a file name can be
     * appended directly.
     */
    private String path = Environment.getExternalStorageDirectory().toString() + "/ZCImg/VIN/";

    @Override
    protected void initData() {

        // Ensures the folder exists before onActivityResult writes into it; createOrExistsDir also
        // succeeds when the directory is already there.
        FileUtils.createOrExistsDir(path);
    }


    /**
     * Decodes the file at urlString (a file path) at full size, may rotate it, then scales it so
     * the short side maps to widthPx and the long side to heightPx.
     */
    private Bitmap getBitmapFromUrl(String urlString, double widthPx, double heightPx) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(urlString);
        opts.inJustDecodeBounds = false;
        Matrix matrix = new Matrix();
        int oldWidth = bitmap.getWidth();
        int oldHeight = bitmap.getHeight();
        String phoneInfo = getPhoneInfo(getActivity());
        // When the device model contains "SM", a 90 degree rotation is added to the matrix before
        // the scale, so scaling applies to the rotated image.
        if (phoneInfo.contains("SM")) {
            matrix.postRotate(90); // 旋转90度
        }
        float scaleWidth;
        float scaleHeight;
        // Example with 600 and 800: a 1200x1600 portrait image gets 600/1200 and 800/1600, both
        // 0.5, giving 600x800; a 1600x1200 landscape image gets 800/1600 and 600/1200, giving
        // 800x600. The two factors are independent, so sources not in a 3:4 ratio are stretched.
        if (oldWidth <= oldHeight) {
            scaleWidth = (float) (widthPx / (double) oldWidth);
            scaleHeight = (float) (heightPx / (double) oldHeight);
        } else {
            scaleWidth = (float) (heightPx / (double) oldWidth);
            scaleHeight = (float) (widthPx / (double) oldHeight);
        }
        matrix.postScale(scaleWidth, scaleHeight);
        // Passing true makes createBitmap filter the pixels while applying the matrix.
        Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, oldWidth, oldHeight, matrix, true);
        // The source bitmap is recycled unless it was returned as the result itself.
        if (scaledBitmap != bitmap) {
            bitmap.recycle();
        }
        return scaledBitmap;
    }

    /**
     * Replaces any file at path with the bitmap as a JPEG at quality 100; the finally block closes
     * the stream even when compress or flush throws, and exceptions propagate to the caller.
     */
    public void saveFile(Bitmap bm, String path) throws Exception {
        File myCaptureFile = new File(path);
        if (myCaptureFile.exists()) {
            myCaptureFile.delete();
        }
        myCaptureFile = new File(path);
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
        try {
            bm.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
        } finally {
            bos.close();
        }
    }

    /**
     * Returns only the device model from Build.MODEL, also logging it; getBitmapFromUrl uses it to
     * decide on rotation.
     */
    public String getPhoneInfo(Context ctx) {
        TelephonyManager tm = (TelephonyManager) ctx
                .getSystemService(Context.TELEPHONY_SERVICE);

        StringBuilder sb = new StringBuilder();
        Build bd = new Build();
        // 手机型号
        sb.append(bd.MODEL);
        Log.e("TAG", sb.toString());
        return sb.toString();

    }
    @Override
    protected void setListener() {
        // Each listener drops the click when NoDoubleClickUtils reports a repeat tap; the back
        // button finishes the whole host activity, not just this fragment.
        layoutTitleBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                getActivity().finish();
            }
        });
        //零件商城信息
        layoutPartsMallInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                Intent intent = new Intent(getActivity(), PartsMallMessageActivity.class);
                intent.putExtra("index", 1);
                startActivity(intent);
            }
        });
        //零件商城购物车
        layoutPartsMallShoppingCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                Intent intent = new Intent(getActivity(), PartsMallShoppingCartActivity.class);
                startActivity(intent);
            }
        });

    }

    /**
     * Receives clicks from the nine views wired in DataHomeFragment_ViewBinding, drops repeat
     * taps, then dispatches on the view id. Every web entry starts DataSpecialistWebActivity and
     * differs only in the WebConfig URL passed as webUrl.
     */
    public void onViewClicked(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) return;
        switch (view.getId()) {
            case R.id.img_vin_scan://VIN扫描
                // The camera screen is started inside the callback given to PermissionsMangerUtils
                // for the camera permission, with request code 0, which differs from IMAGE_OPEN.
                new PermissionsMangerUtils(getActivity(), "camera", () -> {
                    Intent intent = new Intent(new Intent(getActivity(), SmartvisionCameraActivity.class));
                    intent.putExtra("type", "data_specialist");
                    startActivityForResult(intent, 0);
                });
                break;
            case R.id.tv_vin_scan_record://VIN扫描记录
                // Web cases reuse the mIntent field, replacing the host intent stored by
                // getExtras.
                mIntent = new Intent(getActivity(), DataSpecialistWebActivity.class);
                mIntent.putExtra("webUrl", WebConfig.sVinHistory);
                startActivity(mIntent);
                break;
            case R.id.layout_img_vin_photo://VIN拍照
                new PermissionsMangerUtils(getActivity(), "camera", () -> {
                    Intent intent = new Intent(new Intent(getActivity(), PictureRecogActivity.class));
                    intent.putExtra("type", "data_specialist");
                    startActivityForResult(intent, 0);
                });
                break;
            case R.id.layout_img_vin_input://VIN手动输入
                mIntent = new Intent(getActivity(), DataSpecialistWebActivity.class);
                mIntent.putExtra("webUrl", WebConfig.sVin);
                startActivity(mIntent);
                break;
            case R.id.layout_img_vin_car_model://车型资料
                mIntent = new Intent(getActivity(), DataSpecialistWebActivity.class);
                mIntent.putExtra("webUrl", WebConfig.sCarModel);
                startActivity(mIntent);
                break;
            case R.id.layout_img_vin_goods_query://零件查询
                Intent intent = new Intent(getActivity(), PartsMallGoodsQueryActivity.class);
                startActivity(intent);
                break;
            case R.id.img_serviceManual:
                mIntent = new Intent(getActivity(), DataSpecialistWebActivity.class);
                mIntent.putExtra("webUrl", WebConfig.sServiceManual);
                startActivity(mIntent);
                break;
            case R.id.img_maintain:
                mIntent = new Intent(getActivity(), DataSpecialistWebActivity.class);
                mIntent.putExtra("webUrl", WebConfig.sMaintain);
                startActivity(mIntent);
                break;
            case R.id.img_repair:
                mIntent = new Intent(getActivity(), DataSpecialistWebActivity.class);
                mIntent.putExtra("webUrl", WebConfig.sRepair);
                startActivity(mIntent);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == IMAGE_OPEN) {
            if (resultCode == getActivity().RESULT_OK) {
                // The current time in milliseconds becomes the file name, so two picks within the
                // same millisecond would write to the same file.
                String filename = System.currentTimeMillis() + "" ;
                //选择图片的URi
                Uri uri = data.getData();
                // Queries the MediaStore DATA column for the returned URI and reads its first row
                // to get the image's absolute path on storage.
                String[] proj = {MediaStore.Images.Media.DATA};
                ContentResolver resolver = getActivity().getContentResolver();
                Cursor actualimagecursor = resolver.query(uri, proj, null, null, null);
                actualimagecursor.moveToFirst();
                //通过Cursor获取绝对路径
                int actual_image_column_index = actualimagecursor
                        .getColumnIndex(proj[0]);
                String img_path = actualimagecursor
                        .getString(actual_image_column_index);
                file = new File(path + filename + ".jpg");
                Log.e("onActivityResult: ", file.getPath());
                Bitmap rotateBitmap = getBitmapFromUrl(img_path, 600, 800);
                try {
                    // A failed save is only printed; Imagepath is still set below to the intended
                    // file path.
                    saveFile(rotateBitmap, file.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                actualimagecursor.close();

                if (uri != null) {
                    Imagepath = file.getPath();

                }
            }
        }
    }

    /**
     * 查询购物车数量
     */
    private void setCartGoodsData() {
        // Requests the cart count with type 0 on the io scheduler and delivers the result on the
        // main thread, where the badge is updated.
        Map<String, Object> param = new HashMap<>();
        param.put("type", 0);
        mPartsCartGoodsObserver = new BaseObserver<PartsCartGoodsCountBean>(getActivity(), false) {
            @Override
            public void onSuccess(PartsCartGoodsCountBean mData) {
                // getCount is compared as text, so exactly "0" hides the badge while any other
                // string is shown as is.
                if (!mData.getCount().equals("0")) {
                    tvPartsMallCount.setText(mData.getCount());
                    tvPartsMallCount.setVisibility(View.VISIBLE);
                } else {
                    tvPartsMallCount.setVisibility(View.GONE);
                }
                tvPartsMallCount.postInvalidate();
            }
        };

        RetrofitUtil.getInstance().getApiService()
                .queryPartsCartGoodsCount(param)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mPartsCartGoodsObserver);

    }

    /**
     * 查询零件商城消息数量
     */
    private void setPartsMallMessageCountData() {
        // Same flow as setCartGoodsData, but getMsgSum is numeric, so any value of zero or less
        // hides the badge.
        Map<String, Object> param = new HashMap<>();
        param.put("type", 0);

        BaseObserver mObserver = new BaseObserver<PartsMallMessageCountBean>(getActivity(), false) {
            @Override
            public void onSuccess(PartsMallMessageCountBean mData) {
                if (mData.getMsgSum() > 0) {
                    // Appending "" turns the number into text; passing an int to setText would be
                    // read as a string resource id.
                    tvPartsMallInfoCount.setText(mData.getMsgSum() + "");
                    tvPartsMallInfoCount.setVisibility(View.VISIBLE);
                } else {
                    tvPartsMallInfoCount.setVisibility(View.GONE);
                }
                tvPartsMallInfoCount.postInvalidate();
            }
        };

        RetrofitUtil.getInstance().getApiService()
                .queryPartsMallMessageCount(param)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mObserver);

    }

}
