/*
 * Lets the user share a group-buying item three ways: to a chat friend, to moments, or as a poster
 * image saved to the device. Every route starts in getShareId. It asks the share API for a share
 * record for the item. Only when that call succeeds, on the main thread, does it build the landing
 * URL with the returned share id and branch on the flag. The item passed in the launching intent
 * under "groupBookingShareBean" feeds both the request and all the text shown, so it must be
 * present before any button is tapped.
 */
package com.evsavel.partshelper.activitys.groupBooking;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.bean.GroupBookingShareBean;
import com.evsavel.partshelper.bean.ShareBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.DoubleUtil;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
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

public class GroupBookingShareActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.tv_share_friends)
    TextView tvShareFriends;
    @BindView(R.id.tv_share_moments)
    TextView tvShareMoments;
    @BindView(R.id.tv_generate_poster)
    TextView tvGeneratePoster;

    /**
     * Holds the observer of the most recent share request so onDestroy can destroy it; each tap on
     * a share button replaces it with a new one.
     */
    private BaseObserver<ShareBean> shareBeanBaseObserver;

    /**
     * Read once in getExtras; getShareId reads it with no null check, so a launch without this
     * extra fails on the first tap.
     */
    private GroupBookingShareBean groupBookingShareBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the views already exist when the base
        // class's onCreate runs.
        setContentView(R.layout.activity_group_booking_share);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        groupBookingShareBean = (GroupBookingShareBean) getIntent().getSerializableExtra("groupBookingShareBean");
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        tvShareFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps for which NoDoubleClickUtils.isDoubleClick returns true are ignored, so a
                // quick double tap sends one share request rather than two.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Flags 1 and 2 both lead to the WXShare popup and are passed on to it unchanged;
                // flag 3 selects the poster.
                getShareId(1);
            }
        });
        tvShareMoments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                getShareId(2);
            }
        });


        tvGeneratePoster.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                getShareId(3);

            }
        });


    }


    //    获取分享链接
    private void getShareId(int flag) {
        // The values are read before the request, and the observer captures them together with
        // flag; nothing is shown unless onSuccess runs.
        String id = groupBookingShareBean.getId();
        String itemId = groupBookingShareBean.getItemID();
        double price = groupBookingShareBean.getPrice();
        // Concatenating a double uses Java's default form, so a price of 99.0 becomes "99.0" in
        // the chat text, unlike the poster, which goes through DoubleUtil.format.
        String itemPrice = price + "";
        String projectName = groupBookingShareBean.getName();
        String picture = groupBookingShareBean.getPhotoPath();

        shareBeanBaseObserver = new BaseObserver<ShareBean>(this, true) {

            @Override
            public void onSuccess(ShareBean bean) {
                String shareId = bean.getId();
                // Example: id "A1" and share id "S9" give shareUrl +
                // "assembleDetails?groupItemId=A1&shareID=S9&type=pintuan"; both values are
                // inserted as-is, without URL encoding.
                String url = RetrofitUtil.shareUrl + "assembleDetails?groupItemId=" + id + "&shareID=" + shareId + "&type=pintuan";

                if (flag == 1 || flag == 2) {
                    WXShare wxShare = new WXShare();
                    // The title and description are built from the item name and the raw price
                    // string, and the photo path is passed along as the image argument.
                    wxShare.showPopup(GroupBookingShareActivity.this, false, flag, url, projectName + "火热拼团中，快一起参团吧~", itemPrice + " 元,抢 " + projectName + " ,马上成团,赶快加入我们吧", picture);
                } else if (flag == 3) {
                    //生产海报
                    final MyShareProjectPopup myShareProjectPopup = new MyShareProjectPopup(GroupBookingShareActivity.this);
                    // The popup is shown first and filled in afterwards; Glide loads the images
                    // asynchronously, so the banners can appear after the popup is already
                    // visible.
                    myShareProjectPopup.showPopWindow();

                    RequestOptions requestOptions = new RequestOptions();
                    // Both banner loads share one option set that rounds the bitmap's corners with
                    // a radius of 10 pixels.
                    RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));

                    Glide.with(GroupBookingShareActivity.this)
                            .load(groupBookingShareBean.getPhotoPath())
                            .apply(options)
                            .into(myShareProjectPopup.img_banner);
                    Glide.with(GroupBookingShareActivity.this)
                            .load(groupBookingShareBean.getPhotoPath())
                            .apply(options)
                            .into(myShareProjectPopup.img_share_banner);
                    // Every poster field is written to two views, a plain one and its share_
                    // counterpart, so both copies in the popup show the same values.
                    myShareProjectPopup.tv_project_name.setText(groupBookingShareBean.getName());
                    myShareProjectPopup.tv_share_project_name.setText(groupBookingShareBean.getName());
                    myShareProjectPopup.tv_project_tag.setText("拼团价");
                    myShareProjectPopup.tv_share_project_tag.setText("拼团价");
                    myShareProjectPopup.tv_project_price.setText("¥" + DoubleUtil.format(groupBookingShareBean.getPrice()));
                    myShareProjectPopup.tv_share_project_price.setText("¥" + DoubleUtil.format(groupBookingShareBean.getPrice()));


                    // Strike-through is added to the existing paint flags.
                    myShareProjectPopup.tv_package.getPaint().setFlags(myShareProjectPopup.tv_package.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//中划线
                    // The struck-through views show getItemPrice, while the price rows above show
                    // getPrice.
                    myShareProjectPopup.tv_package.setText("¥" + DoubleUtil.format(groupBookingShareBean.getItemPrice()));
                    myShareProjectPopup.tv_package.setVisibility(View.VISIBLE);
                    myShareProjectPopup.tv_share_project_package.getPaint().setFlags(myShareProjectPopup.tv_share_project_package.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//中划线
                    myShareProjectPopup.tv_share_project_package.setText("¥" + DoubleUtil.format(groupBookingShareBean.getItemPrice()));
                    myShareProjectPopup.tv_share_project_package.setVisibility(View.VISIBLE);
                    // The QR code encodes the same landing URL at 75 dp square, converted by
                    // dip2px, and the one bitmap is set on both QR image views.
                    Bitmap QRCode = CodeCreator.createQRCode(url, dip2px(75), dip2px(75), null);
                    myShareProjectPopup.img_qr_code.setImageBitmap(QRCode);
                    myShareProjectPopup.img_share_qr_code.setImageBitmap(QRCode);
                    myShareProjectPopup.setCompleteClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (NoDoubleClickUtils.isDoubleClick()) {
                                return;
                            }
                            // The share view is measured at its natural size, drawn to a bitmap
                            // and saved; success is reported only when saveImageToGallery returns
                            // 2, its single success code, and the popup closes in both cases.
                            Bitmap bitmap = convertViewToBitmap(myShareProjectPopup.layout_share_view);
                            if (saveImageToGallery(bitmap) == 2) {
                                showTextDialog("已保存到本地文件");
                            } else {
                                showTextDialog("保存失败");
                            }
                            myShareProjectPopup.dismissPop();
                        }
                    });
                }
            }

        };

        HashMap<String, Object> params = new HashMap<>();
        params.put("parentID", "");
        params.put("bizID", id);
        params.put("bizType", "7");
        params.put("personType", "1");
        // Fixed request values: an empty parentID, the item id as bizID, and constant bizType and
        // personType strings. The call runs on the IO scheduler and delivers on the main thread,
        // which the view updates in onSuccess rely on.
        RetrofitUtil.getInstance()
                .getApiService()
                .share(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(shareBeanBaseObserver);
    }


    /**
     * Converts dp to pixels with the screen density and rounds to nearest by adding 0.5 before the
     * int cast: at density 1.5, 75 dp gives 112.5 + 0.5, which becomes 113 px; at density 3 it
     * gives 225.5, which becomes 225.
     */
    public int dip2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    /**
     * UNSPECIFIED specs let the view take the size its content asks for, whatever the screen size.
     * It is then laid out at that size from the origin, so the drawing cache is built at those
     * measured bounds.
     */
    public static Bitmap convertViewToBitmap(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        return view.getDrawingCache();
    }


    /**
     * 将图片保存到存储目录，并通知图库更新
     *
     * @param bitmap 要存储的图片
     * @return -1：保存图片失败 2：保存图片成功
     */
    public int saveImageToGallery(Bitmap bitmap) {
        // Images go to a fixed subfolder of the external storage root; mkdirs creates the folder
        // and any missing parents on first use.
        String root = Environment.getExternalStorageDirectory().getAbsolutePath(); //存储根目录
        File dir = new File(root, "66km"); //存储子目录，无此文件夹会自动创建
        if (!dir.exists()) {
            dir.mkdirs();
        }

        // The file is named after the current time in milliseconds, so saves made at different
        // moments do not overwrite each other.
        File file = new File(dir, System.currentTimeMillis() + ".jpg"); //新建文件存储图片
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // JPEG at quality 100, the top of the 0 to 100 range the encoder accepts.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            // The media scanner broadcast asks for the new file to be indexed, so it can show up
            // in gallery apps.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);

            Uri uri = Uri.fromFile(new File(file.getPath()));

            intent.setData(uri);

            this.sendBroadcast(intent);
            // 保存图片后发送广播通知更新数据库
            return 2;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // Both exception paths log the trace and return -1, the failure code the poster click
            // handler checks against.
            return -1;
        } catch (IOException e) {
            e.printStackTrace();
            return -1;
        } finally {
            // The stream is closed on every path, including success; a failure to close is only
            // logged and does not change the returned code.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null until the first share tap, hence the check.
        if (shareBeanBaseObserver != null) {
            shareBeanBaseObserver.destroy();
        }
    }
}
