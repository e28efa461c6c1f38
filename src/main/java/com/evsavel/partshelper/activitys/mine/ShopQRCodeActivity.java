/*
 * Shows the current shop's QR code, logo, name and address, and lets the user save or share a
 * snapshot of layoutSharePic. setContentView and ButterKnife.bind run before super.onCreate, so
 * the view fields are already set when BaseActivity's onCreate runs. initData loads the
 * server-drawn QR image into both QR image views and then requests the shop's basic info, whose
 * callback fills the logo and text. Saving and sharing both read layoutSharePic through its
 * drawing cache. Saving writes that bitmap as a JPEG to external storage, and sharing sends it to
 * a WeChat friend chat or to moments.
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

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.bean.MineBasicInfoBean;
import com.evsavel.partshelper.httputils.BaseObserver;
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

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 门店二维码
 */

public class ShopQRCodeActivity extends BaseActivity {

    /**
     * ShopQRCodeActivity_ViewBinding assigns these fields directly, so they stay package-visible
     * and non-final, and they are null until ButterKnife.bind runs in onCreate.
     */
    MyTitleBar titleBar;
    ImageView imgHeader;
    TextView tvStoreName;
    TextView tvStoreAddress;
    ImageView imgQrCode;
    ImageView tvShare;
    TextView tvSavePhoto;
    ImageView imgShareHeader;
    TextView tvShareStoreName;
    TextView tvShareStoreAddress;
    ImageView imgShareQrCode;
    TextView tvBottomShareStoreName;
    TextView tvBottomShareStoreAddress;
    RelativeLayout layoutSharePic;

    private BaseObserver<MineBasicInfoBean> mineBasicInfoBeanBaseObserver;
    private MineBasicInfoBean mineBasicInfoBean;
    /**
     * Set only when createQRcodeImage draws a code on the device; the Glide path in showCode
     * leaves it null.
     */
    private Bitmap bitmap;//二维码图片资源

    //微信分享
    public static IWXAPI api;

    @Override
    protected void getExtras() {
        getIntent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_store_qrcode);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {

        // The server renders the QR image from this URL, and type=shop plus the stored shop id
        // pick the code. For example, shop id 12 gives baseUrl +
        // "createQrCode?type=shop&shopId=12".
        String url = RetrofitUtil.baseUrl + "createQrCode?type=shop&shopId="
                + ShareUtils.getShopId();

        //显示二维码
        showCode(url,imgQrCode);
        showCode(url,imgShareQrCode);

        // The text is filled only when this asynchronous request returns, so a save or share
        // before then captures whatever text the layout held.
        myBasicInfo();//门店基本信息

    }

    private void myBasicInfo(){
        mineBasicInfoBeanBaseObserver = new BaseObserver<MineBasicInfoBean>(this,true) {
            @Override
            public void onSuccess(MineBasicInfoBean mineBasicInfoBean) {
                // The parameter shadows the field, so the result is stored in the field and read
                // back through ShopQRCodeActivity.this.
                ShopQRCodeActivity.this.mineBasicInfoBean = mineBasicInfoBean;

                //门店头像
                RequestOptions requestOptions = new RequestOptions()
                        .circleCrop()//裁剪圆形
                        .override(ConvertUtils.dp2px(35))
                        .placeholder(R.mipmap.avatar_def80)
                        .error(R.mipmap.avatar_def80)
                        .fallback(R.mipmap.avatar_def80);
                // The logo is shown as a 35 dp circle. The default avatar is shown while loading,
                // on error, and, through fallback, when getLogoPhoto returns null.
                Glide.with(ShopQRCodeActivity.this.context)
                        .load(ShopQRCodeActivity.this.mineBasicInfoBean.getLogoPhoto())
                        .apply(requestOptions)
                        .into(imgHeader);

                //门店名字
                tvStoreName.setText(ShopQRCodeActivity.this.mineBasicInfoBean.getShopName());
                //门店名字share
                tvShareStoreName.setText(ShopQRCodeActivity.this.mineBasicInfoBean.getShopName());
                //底部门店名字
                tvBottomShareStoreName.setText(ShopQRCodeActivity.this.mineBasicInfoBean.getShopName());

                //门店地址
                tvStoreAddress.setText(ShopQRCodeActivity.this.mineBasicInfoBean.getAddress());
                //门店地址share
                tvShareStoreAddress.setText(ShopQRCodeActivity.this.mineBasicInfoBean.getAddress());
                //底部门店地址
                tvBottomShareStoreAddress.setText(ShopQRCodeActivity.this.mineBasicInfoBean.getAddress());

            }
        };

        // The request runs on the io scheduler and the result is delivered on the main thread,
        // which the view updates in onSuccess need.
        RetrofitUtil.getInstance().getApiService()
                .myBasicInfo()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mineBasicInfoBeanBaseObserver);
    }

    /**
     * 显示二维码
     */
    private void showCode(String url,ImageView img){

        // The fetched image is decoded at 156 dp square converted to pixels, the same size that
        // createQRcodeImage uses for a locally drawn code.
        Glide.with(this)
                .load(url)
                .override(ConvertUtils.dp2px(156),ConvertUtils.dp2px(156))
                .into(img);

    }

    /**
     * 根据文本字符串生成二维码
     */
    public void createQRcodeImage(String text) {
        // Draws the code on the device from the text with CodeCreator, rather than fetching it,
        // keeps it in bitmap and shows it in both QR views.
        bitmap = CodeCreator.createQRCode(text,dip2px(156), dip2px(156), null);
        imgQrCode.setImageBitmap(bitmap);
        imgShareQrCode.setImageBitmap(bitmap);
    }

    @Override
    protected void setListener() {

        titleBar.setLeftLayoutClickListener(view -> finish());

        //保存图片
        tvSavePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Taps that NoDoubleClickUtils reports as repeats are ignored, so one press leads
                // to one save.
                if (NoDoubleClickUtils.isDoubleClick()){
                    return;
                }

                // The capture and save run only if PermissionsMangerUtils, given the key "file",
                // invokes this callback.
                new PermissionsMangerUtils(
                        ShopQRCodeActivity.this, "file",
                        () ->{

                            //允许缓存
                            layoutSharePic.setDrawingCacheEnabled(true);
                            //创建缓存bitmap对象
                            layoutSharePic.buildDrawingCache();
                            //返回缓存的bitmap对象
                            Bitmap bitmap = layoutSharePic.getDrawingCache();

                            // saveImageToGallery returns -1 for any write exception and 2 on
                            // success, so only -1 is tested.
                            if (saveImageToGallery(bitmap) == -1) {
                                showTextDialog("保存失败");
                            } else {
                                showTextDialog("已保存到本地文件");
                            }

                            // Dropping the cache after each capture makes the next save or share
                            // build a fresh bitmap of the card's current contents.
                            layoutSharePic.destroyDrawingCache();
                        });
            }
        });

        //微信分享
        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (NoDoubleClickUtils.isDoubleClick()){
                    return;
                }

                MySharePopup mySharePopup = new MySharePopup(ShopQRCodeActivity.this);
                mySharePopup.showPopWindow();

                mySharePopup.tv_generate_poster.setVisibility(View.GONE);

                //微信好友
                mySharePopup.setFriendClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (NoDoubleClickUtils.isDoubleClick()){
                            return;
                        }

                        //分享传截图
                        shareWX(1);

                        mySharePopup.dismissPop();
                    }
                });

                //朋友圈
                mySharePopup.setMomentClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (NoDoubleClickUtils.isDoubleClick()){
                            return;
                        }

                        //分享传截图
                        shareWX(2);

                        mySharePopup.dismissPop();
                    }
                });
            }
        });
    }

    /**分享到微信（1 好友，2 朋友圈）*/
    private void shareWX(int type){

        //允许缓存
        layoutSharePic.setDrawingCacheEnabled(true);
        //创建缓存bitmap对象
        layoutSharePic.buildDrawingCache();
        //返回缓存的bitmap对象
        Bitmap bmp = layoutSharePic.getDrawingCache();

        // Each share creates and registers a new API handle and stores it in the static api field,
        // replacing any earlier one.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);

        // 将该app注册到微信
        api.registerApp("YOUR_WX_APP_ID");

        //WXImageObject {bmp} 图片分享
        WXImageObject imgObj = new WXImageObject(bmp);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        //设置缩略图片
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 100, 160, true);
        // The thumbnail is scaled before bmp.recycle(), because a recycled bitmap can no longer be
        // drawn from. Its size is fixed at 100×160 px whatever the card's size.
        bmp.recycle();
        msg.thumbData = Util.bmpToByteArray(thumbBmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the transaction id of this request.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // SendMessageToWX.Req.WXSceneSession是分享到好友会话
        // SendMessageToWX.Req.WXSceneTimeline是分享到朋友圈
        switch (type){
            //微信好友
            case 1 :
                req.scene = SendMessageToWX.Req.WXSceneSession;
                break;
            //朋友圈
            case 2:
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                break;
            // Any type other than 1 or 2 leaves req.scene as the Req object set it.
            default:break;
        }

        api.sendReq(req);

        layoutSharePic.destroyDrawingCache();
    }

    /**
     * 根据手机的分辨率从dp的单位转成px(像素)
     */
    public int dip2px(float dpValue) {
        // density is pixels per dp, and adding 0.5 before the int cast rounds to the nearest
        // pixel. For example, 156 dp at 2.75 gives 429.0 + 0.5, which becomes 429, and 3 dp at 1.5
        // gives 4.5 + 0.5, which becomes 5.
        final float scale = this.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public int saveImageToGallery(Bitmap bmp) {

        String appDir = Environment.getExternalStorageDirectory().getAbsolutePath();
        // The file goes into the fixed folder "66km" at the root of external storage, created on
        // first use.
        File appDirFile = new File(appDir,"66km");

        if (!appDirFile.exists()){
            appDirFile.mkdirs();
        }

        // 保存图片文件
        String fileName = "qrCode.jpg";
        // The file name is fixed, so each save overwrites the previous qrCode.jpg.
        File file = new File(appDirFile,fileName);

        FileOutputStream fos = null;

        try {

            fos = new FileOutputStream(file);
            // The JPEG is written at quality 100. Only an exception from opening or writing the
            // stream leads to -1, and the boolean that compress returns does not affect the
            // result.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();

            // 通知图库更新
            Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getPath())));
            // The media scanner broadcast makes the gallery pick up the new or replaced file.
            sendBroadcast(scannerIntent);

            return 2;

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return -1;
        } catch (IOException e) {
            e.printStackTrace();
            return -1;
        } finally {
            // The stream is closed on every path, and a failure while closing is only logged
            // without changing the returned value.
            try {
                if (fos!=null){
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
