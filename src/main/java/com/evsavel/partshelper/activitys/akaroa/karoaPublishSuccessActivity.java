/*
 * Success screen shown after a flash-sale activity is published, offering three share actions on
 * the AkaroaPublishBean passed in as "itemBean". Each action goes through getShareId, which posts
 * a share request for the bean's item id. When the server returns a share id, it builds a details
 * link carrying the activity id, the share id and type=rob. Flags 1 and 2 hand that link and a
 * price text to WXShare's popup. Flag 3 fills a poster popup with the item photo, prices and a QR
 * code of the link, and the popup's confirm button writes the rendered poster to a JPEG file.
 */
package com.evsavel.partshelper.activitys.akaroa;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.bean.AkaroaPublishBean;
import com.evsavel.partshelper.bean.ShareBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.DoubleUtil;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.ShareUtils;
import com.evsavel.partshelper.views.MyShareProjectPopup;
import com.evsavel.partshelper.views.MyTitleBar;
import com.evsavel.partshelper.wxapi.WXShare;
import com.yzq.zxinglibrary.encode.CodeCreator;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

/**
 * 抢购活动添加成功页
 */
public class karoaPublishSuccessActivity extends BaseActivity {
    TextView tvShareFriends;
    TextView tvShareMoments;
    TextView tvGeneratePoster;
    MyTitleBar titleBar;
    /**
     * getShareId reads this bean's fields, so every share action relies on the launching screen
     * having supplied the extra.
     */
    private AkaroaPublishBean itemBean;
    /**
     * Observer of the latest share request; each share tap replaces it.
     */
    private BaseObserver<ShareBean> shareBeanBaseObserver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_karoa_publish_success);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        itemBean = (AkaroaPublishBean) getIntent().getSerializableExtra("itemBean");
    }

    @Override
    protected void initData() {

    }

    /**
     * 分享
     *
     * @param flag    ：1 分享给微信好友  2：分享到朋友圈  3：生成海报
     */
    private void getShareId(int flag) {

        String id = itemBean.getId();
        String itemId = itemBean.getItemId();
        double price = itemBean.getPrice();
        double itemPrice = itemBean.getItemPrice();
        String name = itemBean.getName();
        String itemPhoto = itemBean.getItemPhoto();
        shareBeanBaseObserver = new BaseObserver<ShareBean>(this, true) {
            @Override
            public void onSuccess(ShareBean shareBean) {
                String shareId = shareBean.getId();
                // Example: with activity id A1 and returned share id S9, the link is shareUrl
                // followed by details?id=A1&shareID=S9&type=rob. The activity id goes in the link,
                // while the request below names the item id.
                String url = RetrofitUtil.shareUrl + "details?id=" + id + "&shareID=" + shareId + "&type=rob";
                // Flags 1 and 2 differ only in the flag passed to WXShare; a flag other than 1, 2
                // or 3 makes the response do nothing.
                if (flag == 1 || flag == 2) {
                    WXShare wxShare = new WXShare();
                    // The share text shows the item price as the original price, next to the sale
                    // price and the activity name.
                    wxShare.showPopup(karoaPublishSuccessActivity.this, false, flag, url, ShareUtils.getShopName(), "原价 " + itemPrice + " 元，抢购价" + price + "元,【" + name + "】数量有限，抢完为止", itemPhoto);
                } else if (flag == 3) {
                    // 生成海报
                    final MyShareProjectPopup myShareProjectPopup = new MyShareProjectPopup(karoaPublishSuccessActivity.this);
                    // The popup has paired views, with and without the share_ prefix, and each
                    // value below is written to both views of a pair.
                    myShareProjectPopup.showPopWindow();

                    // RoundedCorners takes its radius in pixels, so the corners are 10 px
                    // regardless of screen density.
                    RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(10));
                    Glide.with(karoaPublishSuccessActivity.this).load(itemPhoto).apply(requestOptions).into(myShareProjectPopup.img_banner);
                    Glide.with(karoaPublishSuccessActivity.this).load(itemPhoto).apply(requestOptions).into(myShareProjectPopup.img_share_banner);

                    myShareProjectPopup.tv_project_name.setText(itemBean.getName());
                    myShareProjectPopup.tv_share_project_name.setText(itemBean.getName());
                    myShareProjectPopup.tv_project_tag.setText("抢购价");
                    myShareProjectPopup.tv_share_project_tag.setText("抢购价");
                    myShareProjectPopup.tv_project_price.setText("¥" + DoubleUtil.format(itemBean.getPrice()));
                    myShareProjectPopup.tv_share_project_price.setText("¥" + DoubleUtil.format(itemBean.getPrice()));

                    // The strike-through flag is OR-ed into the existing paint flags so the other
                    // flags on the original-price text stay set.
                    myShareProjectPopup.tv_package.getPaint().setFlags(myShareProjectPopup.tv_package.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    myShareProjectPopup.tv_package.setText("¥" + DoubleUtil.format(itemBean.getItemPrice()));
                    myShareProjectPopup.tv_package.setVisibility(View.VISIBLE);
                    myShareProjectPopup.tv_share_project_package.getPaint().setFlags(myShareProjectPopup.tv_share_project_package.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    myShareProjectPopup.tv_share_project_package.setText("¥" + DoubleUtil.format(itemBean.getItemPrice()));
                    myShareProjectPopup.tv_share_project_package.setVisibility(View.VISIBLE);

                    // Both sides are 75 dp converted to pixels, so the QR code keeps the same
                    // physical size across screen densities; one bitmap is shown in both QR views.
                    int w = dip2px(75);
                    int h = dip2px(75);
                    Bitmap qrCodeBitMap = CodeCreator.createQRCode(url, w, h, null);
                    myShareProjectPopup.img_qr_code.setImageBitmap(qrCodeBitMap);
                    myShareProjectPopup.img_share_qr_code.setImageBitmap(qrCodeBitMap);

                    myShareProjectPopup.setCompleteClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (NoDoubleClickUtils.isDoubleClick()){
                                return;
                            }

                            // Only layout_share_view is rendered, so the saved poster holds what
                            // that layout contains rather than the whole popup.
                            Bitmap bitmap = convertViewToBitmap(myShareProjectPopup.layout_share_view);

                            // saveImageToGallery returns -1 on any failure and 2 on success; the
                            // popup is dismissed in either case.
                            if (saveImageToGallery(bitmap) == -1) {
                                showTextDialog("保存失败");
                            } else {
                                showTextDialog("已保存到本地文件");
                            }

                            myShareProjectPopup.dismissPop();
                        }
                    });
                }
            }
        };
        HashMap<String, Object> map = new HashMap<>();
        map.put("parentID", "");//分享人 ID
        map.put("bizID", itemId);//分享对象
        map.put("bizType", "4");//分享对象类型
        map.put("personType", "1");//个人类型
        // The call runs on the IO scheduler and results arrive on the main thread, where onSuccess
        // shows popups and sets views.
        RetrofitUtil.getInstance()
                .getApiService()
                .share(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(shareBeanBaseObserver);
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Each of the three share buttons drops taps that NoDoubleClickUtils reports as repeats,
        // then starts a share request with its own flag.
        tvShareFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                getShareId(1);
            }
        });
        tvShareMoments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                getShareId(2);
            }
        });
        tvGeneratePoster.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                getShareId(3);
            }
        });
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public int dip2px(float dpValue) {
        // Example: at density 3.0, 75 dp gives 75 * 3 + 0.5 = 225.5, cast down to 225; at 2.625 it
        // gives 197.375, so 197. Adding 0.5 before the cast rounds positive values to the nearest
        // pixel.
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Renders a view that may not be laid out yet. Measuring with UNSPECIFIED lets it take its own
     * preferred size, and layout places it at the origin with that size. The drawing cache built
     * from it is returned as the bitmap.
     */
    public static Bitmap convertViewToBitmap(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        return bitmap;
    }

    // 图片保存到本地文件中
    public int saveImageToGallery(Bitmap bitmap) {
        // Writes the bitmap as a JPEG at quality 100 into a 66km folder under external storage,
        // named by the current time in milliseconds. Returns 2 once the file is written and the
        // media scanner is told about it, or -1 if the file cannot be opened or writing fails.
        File file;
        String path = Environment.getExternalStorageDirectory().getAbsolutePath();
        File appDir = new File(path, "66km");
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        file = new File(appDir, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            // The scan broadcast lets gallery apps pick up the new file.
            karoaPublishSuccessActivity.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getPath()))));
            return 2;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return -1;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Runs on success and on both failure paths, so the stream is closed whenever it was
            // opened.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return -1;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // shareBeanBaseObserver stays null until the first share tap, hence the check.
        if (shareBeanBaseObserver != null){
            shareBeanBaseObserver.destroy();
        }
    }
}
