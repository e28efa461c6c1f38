/*
 * Shows the shop's logo, name, address and QR code twice: once on screen and once inside
 * layoutSharePic, the panel that is turned into an image. initData fills the views from the
 * MineBasicInfoBean read in getExtras. Saving captures layoutSharePic's drawing cache and writes
 * it as a JPEG through saveImageToGallery. Sharing captures the same panel and sends it through
 * the WeChat SDK as a chat or timeline image via shareWX. Both click paths skip taps that
 * NoDoubleClickUtils reports as repeats.
 */
package com.evsavel.partshelper.activitys.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.bean.MineBasicInfoBean;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.PermissionsMangerUtils;
import com.evsavel.partshelper.utils.ShareUtils;
import com.evsavel.partshelper.views.MySharePopup;
import com.evsavel.partshelper.views.MyTitleBar;
import com.evsavel.partshelper.wxapi.Util;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yzq.zxinglibrary.encode.CodeCreator;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class StoreQRcodeActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.img_header)
    ImageView imgHeader;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_store_address)
    TextView tvStoreAddress;
    @BindView(R.id.img_qr_code)
    ImageView imgQrCode;
    @BindView(R.id.tv_share)
    ImageView tvShare;
    @BindView(R.id.tv_save_photo)
    TextView tvSavePhoto;
    @BindView(R.id.img_share_header)
    ImageView imgShareHeader;
    @BindView(R.id.tv_share_store_name)
    TextView tvShareStoreName;
    @BindView(R.id.tv_share_store_address)
    TextView tvShareStoreAddress;
    @BindView(R.id.img_share_qr_code)
    ImageView imgShareQrCode;
    @BindView(R.id.tv_bottom_share_store_name)
    TextView tvBottomShareStoreName;
    @BindView(R.id.tv_bottom_share_store_address)
    TextView tvBottomShareStoreAddress;
    @BindView(R.id.layout_share_pic)
    RelativeLayout layoutSharePic;

    private MineBasicInfoBean mineBasicInfoBean;
    /**
     * This field is static, so every instance shares the last API object created; shareWX replaces
     * it on each share.
     */
    public static IWXAPI api;
    /**
     * Only createQRcodeImage sets this.
     */
    private Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_store_qrcode);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        // initData reads this bean without a null check, so the launching intent must supply it.
        mineBasicInfoBean = (MineBasicInfoBean) getIntent().getSerializableExtra("mineBasicInfoBean");
    }

    @Override
    protected void initData() {
        // The logo is circle-cropped to 35dp, and the default avatar is shown while loading, on
        // error and for a null URL.
        RequestOptions options = new RequestOptions();
        options.circleCrop()
                .override(ConvertUtils.dp2px(35))
                .placeholder(R.mipmap.avatar_def80)
                .error(R.mipmap.avatar_def80)
                .fallback(R.mipmap.avatar_def80);
        // The same logo and options go to both the on-screen header and the share panel header.
        Glide.with(this).load(mineBasicInfoBean.getLogoPhoto()).apply(options).into(imgHeader);
        Glide.with(this).load(mineBasicInfoBean.getLogoPhoto()).apply(options).into(imgShareHeader);
        // The name and address are each written three times: on screen, in the share panel and at
        // the share panel's bottom.
        tvStoreName.setText(mineBasicInfoBean.getShopName());
        tvShareStoreName.setText(mineBasicInfoBean.getShopName());
        tvBottomShareStoreName.setText(mineBasicInfoBean.getShopName());
        tvStoreAddress.setText(mineBasicInfoBean.getAddress());
        tvShareStoreAddress.setText(mineBasicInfoBean.getAddress());
        tvBottomShareStoreAddress.setText(mineBasicInfoBean.getAddress());
        // The QR image is fetched as a URL built from the shop id, and both imgQrCode and
        // imgShareQrCode get it here. createQRcodeImage also fills both QR views.
        String path = RetrofitUtil.baseUrl + "createQrCode?type=shop&shopId=" + ShareUtils.getShopId();
        showCode(path,imgQrCode);
        showCode(path,imgShareQrCode);
    }

    /**
     * Loads the QR image from the URL at a 156dp square, the same size createQRcodeImage uses.
     */
    private void showCode(String path, ImageView imageView) {
        Glide.with(this)
                .load(path)
                .override(ConvertUtils.dp2px(156), ConvertUtils.dp2px(156))
                .into(imageView);
    }


    /**
     * 生成二维码图像
     */
    public void createQRcodeImage(String content) {
        // Encodes the content locally into a 156dp square bitmap and keeps it in the bitmap field.
        bitmap = CodeCreator.createQRCode(content, dip2px(156), dip2px(156), null);
        imgQrCode.setImageBitmap(bitmap);
        imgShareQrCode.setImageBitmap(bitmap);
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvSavePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                //检查存储权限
                new PermissionsMangerUtils(StoreQRcodeActivity.this, "file", () -> {
                    // Building the drawing cache captures the panel as it is currently drawn,
                    // including the shop text and QR set in initData.
                    layoutSharePic.setDrawingCacheEnabled(true);
                    layoutSharePic.buildDrawingCache();
                    Bitmap bitmap = layoutSharePic.getDrawingCache();
                    // saveImageToGallery returns -1 on failure and 2 on success, so only -1 is
                    // checked.
                    if (saveImageToGallery(bitmap) == -1) {
                        showTextDialog("保存失败");
                    } else {
                        showTextDialog("已保存到本地文件");
                    }
                    // Dropping the cache makes the next capture reflect the current content.
                    layoutSharePic.destroyDrawingCache();
                });
            }
        });

        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                MySharePopup mySharePopup = new MySharePopup(StoreQRcodeActivity.this);
                mySharePopup.showPopWindow();
                // Hides the poster option, leaving only the friend and moment targets.
                mySharePopup.tv_generate_poster.setVisibility(View.GONE);
                mySharePopup.setFriendClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (NoDoubleClickUtils.isDoubleClick()) {
                            return;
                        }
                        // 1 sends to a chat and 2 to the timeline; the popup is dismissed after
                        // the request is sent.
                        shareWX(1);
                        mySharePopup.dismissPop();
                    }
                });
                mySharePopup.setMomentClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (NoDoubleClickUtils.isDoubleClick()) {
                            return;
                        }
                        shareWX(2);
                        mySharePopup.dismissPop();
                    }
                });
            }
        });
    }

    private void shareWX(int i) {

        // Captures the share panel the same way the save path does.
        layoutSharePic.setDrawingCacheEnabled(true);
        layoutSharePic.buildDrawingCache();
        Bitmap bitmap = layoutSharePic.getDrawingCache();

        // Creates and registers the API object on every share, replacing the static field.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        api.registerApp("YOUR_WX_APP_ID");
        WXImageObject imageObject = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;
        // The thumbnail is a fixed 100 by 160 pixel copy sent as bytes in thumbData, while the
        // full bitmap travels in the image object.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 100, 160, true);
        bitmap.recycle();
        msg.thumbData = Util.bmpToByteArray(thumbBmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Using the current time in milliseconds as the transaction id keeps each request
        // distinct.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // Only 1 and 2 set a scene here; any other value leaves req.scene untouched.
        switch (i) {
            case 1:
                req.scene = SendMessageToWX.Req.WXSceneSession;
                break;
            case 2:
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                break;
        }
        api.sendReq(req);

        layoutSharePic.destroyDrawingCache();
    }

    /**
     * Converts dp to pixels, rounded to nearest for positive values. For example, density 3.0 and
     * 156dp give 156*3+0.5=468.5, which the int cast truncates to 468.
     */
    public int dip2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Writes the bitmap as a quality-100 JPEG to a fixed-name file in a folder under external
     * storage, so each save overwrites the previous one. Returns 2 on success and -1 if the file
     * can't be opened or written; the stream is closed in finally either way.
     */
    public int saveImageToGallery(Bitmap bitmap) {
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        File appDir = new File(root, "66km");
        // Creates the folder and any parents on the first save.
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        String fileName = "qrCode" + ".jpg";
        File file = new File(appDir, fileName);

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();

            // The broadcast asks the media scanner to index the new file so that gallery apps show
            // it.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getPath())));
            this.sendBroadcast(intent);
            return 2;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return -1;
        } catch (IOException e) {
            e.printStackTrace();
            return -1;
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
