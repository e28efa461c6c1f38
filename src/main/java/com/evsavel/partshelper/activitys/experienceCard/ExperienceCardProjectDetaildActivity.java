/*
 * Shows the details of one experience card and lets the user share it. The card bean and a display
 * flag come in through the intent. getExtras stores them and initData fills the item list, the
 * card price and the struck-through item total. Tapping the title bar's right button asks the
 * server for a share id and builds a share URL from it. That URL feeds both the WeChat share popup
 * and a poster popup with a QR code, which can be rendered to a bitmap and saved as a JPEG.
 * cardProjectDetailsBean is the shared state that every later step reads, and the share observer
 * is kept so onDestroy can destroy it.
 */
package com.evsavel.partshelper.activitys.experienceCard;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.ExperienceCardProjectAdapter;
import com.evsavel.partshelper.bean.ShareBean;
import com.evsavel.partshelper.bean.marketing.ExperienceCardDetailsBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.DoubleUtil;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.views.MyShareProjectPopup;
import com.evsavel.partshelper.views.MyTitleBar;
import com.evsavel.partshelper.wxapi.WXShare;
import com.yzq.zxinglibrary.encode.CodeCreator;

import butterknife.BindView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

public class ExperienceCardProjectDetaildActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.tv_card_price)
    TextView tvCardPrice;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_item_num)
    TextView tvItemNum;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Chooses the title bar's right button visibility: "underway" shows it, "history" hides it,
     * and any other value leaves the layout's default.
     */
    private String flag;
    /**
     * Deserialized once in getExtras. It is read by initData and by every share callback, and
     * nothing here reassigns it afterwards.
     */
    private ExperienceCardDetailsBean cardProjectDetailsBean;
    /**
     * Kept in a field so onDestroy can reach the observer of the most recent share request.
     */
    private BaseObserver<ShareBean> shareBeanBaseObserver;
    private ExperienceCardProjectAdapter experienceCardProjectAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_experience_card_project_detaild);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        Intent intent = getIntent();
        // These extra keys must match the ones the launching screen used, or both fields come back
        // null.
        cardProjectDetailsBean = (ExperienceCardDetailsBean) intent.getSerializableExtra("cardProjectDetailsBean");
        flag = intent.getStringExtra("flag");
    }

    @Override
    protected void initData() {

        // Matching on a String; an unmatched value skips both cases without error.
        switch (flag) {
            case "underway":
                titleBar.setRightLayoutVisibility(View.VISIBLE);
                break;
            case "history":
                titleBar.setRightLayoutVisibility(View.GONE);
                break;
        }


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Turning off nested scrolling leaves scrolling to an enclosing scrolling parent, and the
        // fixed-size hint tells RecyclerView that adapter changes do not alter its own size.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        experienceCardProjectAdapter = new ExperienceCardProjectAdapter(R.layout.item_publish_experience_card, cardProjectDetailsBean.getItems());
        recyclerView.setAdapter(experienceCardProjectAdapter);

        tvCardPrice.setText(DoubleUtil.format(cardProjectDetailsBean.getMarketingExperienceCard().getPrice()));
        // ORing in STRIKE_THRU_TEXT_FLAG adds the strike-through while keeping the paint's other
        // flags.
        tvTotalPrice.getPaint().setFlags(tvTotalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Prefixed with the yen/yuan sign; the struck-through sum of item prices sits beside the
        // card price.
        tvTotalPrice.setText("\u00A5" + DoubleUtil.format(cardProjectDetailsBean.getMarketingExperienceCard().getItemPrice()));
        // Concatenating with "" turns the count into a String; setText(int) would treat the number
        // as a resource id.
        tvItemNum.setText(cardProjectDetailsBean.getItems().size() + "");


    }

    @Override
    protected void setListener() {

        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Bails out before the request, because the share path dereferences the bean.
                if (cardProjectDetailsBean == null) {
                    showTextDialog("数据异常,无法分享");
                    return;
                }

                getShareId();
            }
        });

    }

    //获取分享id
    private void getShareId() {

        shareBeanBaseObserver = new BaseObserver<ShareBean>(this, true) {
            @Override
            public void onSuccess(ShareBean result) {

                // The server-issued id is embedded in the share URL so the share can be tied to
                // this request.
                String shareID = result.getId();

                //分享码
                String share_url =
                        RetrofitUtil.shareUrl +
                                "experienceCard?" +
                                "id=" + cardProjectDetailsBean.getMarketingExperienceCard().getId() +
                                "&shareID=" + shareID +
                                "&hasPurchase=0";

                // Uses the card's own item count rather than the list size; a count of zero shows
                // an error instead of sharing.
                if (cardProjectDetailsBean.getMarketingExperienceCard().getItemCount() > 0) {
                    //分享
                    WXShare share_wx = new WXShare();
                    // The share popup gets the URL, a title line, a description line and the card
                    // image resource.
                    share_wx.showPopup(
                            ExperienceCardProjectDetaildActivity.this,
                            true,
                            -1,
                            share_url,
                            "HI,我刚购买了张超值体验卡,你也来看看",
                            "一次购买,免费体验多个项目,实惠的不要不要的",
                            R.mipmap.card_pic_tiyan);

                    // Runs when the save-image option is chosen in the share popup; it builds the
                    // poster popup, and nothing is written until its complete button is tapped.
                    share_wx.setSaveImg(new WXShare.SaveImg() {
                        @Override
                        public void SaveImg() {
                            //保存图片到本地
                            if (cardProjectDetailsBean != null) {
                                MyShareProjectPopup myShareProjectPopup = new MyShareProjectPopup(ExperienceCardProjectDetaildActivity.this);

                                // The popup is shown first, and its views are filled afterwards.
                                myShareProjectPopup.showPopWindow();

                                //设置图片圆角角度
                                RequestOptions options = new RequestOptions();
                                // RoundedCorners(10) rounds each corner with a 10-pixel radius;
                                // both banner loads reuse these options.
                                options = RequestOptions.bitmapTransform(new RoundedCorners(10));

                                Glide.with(ExperienceCardProjectDetaildActivity.this).load(R.mipmap.card_pic_tiyan).apply(options).into(myShareProjectPopup.img_banner);
                                Glide.with(ExperienceCardProjectDetaildActivity.this).load(R.mipmap.card_pic_tiyan).apply(options).into(myShareProjectPopup.img_share_banner);

                                // Each value goes into a pair of views, tv_ and tv_share_, so both
                                // copies of the poster match.
                                myShareProjectPopup.tv_project_name.setText(cardProjectDetailsBean.getMarketingExperienceCard().getName());
                                myShareProjectPopup.tv_share_project_name.setText(cardProjectDetailsBean.getMarketingExperienceCard().getName());

                                myShareProjectPopup.tv_project_num.setVisibility(View.VISIBLE);
                                myShareProjectPopup.tv_share_project_num.setVisibility(View.VISIBLE);

                                // The count comes from the items list size, for example "内含3个项目"
                                // for three items.
                                myShareProjectPopup.tv_project_num.setText("内含" + cardProjectDetailsBean.getItems().size() + "个项目");
                                myShareProjectPopup.tv_share_project_num.setText("内含" + cardProjectDetailsBean.getItems().size() + "个项目");

                                myShareProjectPopup.tv_project_tag.setText("体验价");
                                myShareProjectPopup.tv_share_project_tag.setText("体验卡");

                                myShareProjectPopup.tv_project_price.setText("¥" + DoubleUtil.format(cardProjectDetailsBean.getMarketingExperienceCard().getPrice()));
                                myShareProjectPopup.tv_share_project_price.setText("¥" + DoubleUtil.format(cardProjectDetailsBean.getMarketingExperienceCard().getPrice()));

                                myShareProjectPopup.tv_package.getPaint().setFlags(myShareProjectPopup.tv_package.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                myShareProjectPopup.tv_package.setText("¥" + DoubleUtil.format(cardProjectDetailsBean.getMarketingExperienceCard().getItemPrice()));
                                myShareProjectPopup.tv_package.setVisibility(View.VISIBLE);
                                myShareProjectPopup.tv_share_project_package.getPaint().setFlags(myShareProjectPopup.tv_share_project_package.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                myShareProjectPopup.tv_share_project_package.setText("¥" + DoubleUtil.format(cardProjectDetailsBean.getMarketingExperienceCard().getItemPrice()));
                                myShareProjectPopup.tv_share_project_package.setVisibility(View.VISIBLE);


                                // Encodes the same share_url as a 75dp square. At density 2.0 that
                                // is 150 by 150 pixels, and one bitmap fills both QR views.
                                Bitmap qrCode = CodeCreator.createQRCode(share_url, dip2px(75), dip2px(75), null);
                                myShareProjectPopup.img_qr_code.setImageBitmap(qrCode);
                                myShareProjectPopup.img_share_qr_code.setImageBitmap(qrCode);

                                myShareProjectPopup.setCompleteClick(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                        // Ignores a tap that NoDoubleClickUtils reports as a
                                        // repeat, so one save is not run twice.
                                        if (NoDoubleClickUtils.isDoubleClick()) {
                                            return;
                                        }
                                        // Renders the poster layout to a bitmap.
                                        Bitmap b = convertViewToBitmap(myShareProjectPopup.layout_share_view);


                                        // On -1 the popup stays open so the user can retry; it is
                                        // dismissed only after a successful save.
                                        if (saveImageToGallery(b) == -1) {
                                            showTextDialog("保存失败");
                                            return;
                                        }

                                        showTextDialog("已保存到本地文件");
                                        myShareProjectPopup.dismissPop();

                                    }
                                });

                            } else {
                                showTextDialog("数据异常,无法保存图片");
                            }

                        }
                    });

                } else {
                    showTextDialog("体验卡项目异常");
                }

            }
        };


        // Request body: empty parentID, the card id as bizID, and fixed bizType and personType
        // codes.
        HashMap<String, Object> shareMap = new HashMap<>();
        shareMap.put("parentID", "");
        shareMap.put("bizID", cardProjectDetailsBean.getMarketingExperienceCard().getId());
        shareMap.put("bizType", "5");
        shareMap.put("personType", "1");

        // The request runs on the io scheduler and results come back on the main thread, so
        // onSuccess may touch views.
        RetrofitUtil.getInstance().getApiService()
                .share(shareMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(shareBeanBaseObserver);

    }


    /**
     * Converts dp to pixels by scaling with density and adding 0.5 before truncating. For example,
     * 75dp at density 1.5 gives 112.5 + 0.5 = 113.
     */
    public int dip2px(float dpValue) {
        final float scale = this.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 将view转bitmap
     */
    public static Bitmap convertViewToBitmap(View view) {

        // Measuring with UNSPECIFIED lets the view report its full content size with no parent
        // limit. layout then places it at the origin with that size, which it needs before it can
        // be drawn.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));


        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        // Builds the drawing cache and returns the cached bitmap instead of drawing into a new
        // one.
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        return bitmap;

    }


    /**
     * 保存bitmap图片，成功返回2，失败返回-1
     */
    public int saveImageToGallery(Bitmap bmp) {



        //在根目录新建一个66km文件夹存放图片
        final String path = Environment.getExternalStorageDirectory().getAbsolutePath();
        // The folder sits under the external storage root and is created, with any parents, when
        // missing.
        File file = new File(path, "66km");
        if (!file.exists()) {
            file.mkdirs();
        }
        // The name is the current time in milliseconds, for example 123456789.jpg.
        String timeStamp = String.valueOf(System.currentTimeMillis());
        String fileName = timeStamp + ".jpg";

        file = new File(file, fileName);

        FileOutputStream fos = null;
        try {
            // Written as JPEG at quality 100.
            fos = new FileOutputStream(file);
            // 格式为 JPEG
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            // Flushed before the broadcast so the media scanner reads a complete file.
            fos.flush();
            // 发送广播，通知刷新图库的显示
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(new File(file.getPath()))));
            // 2 means saved. Either caught exception falls through to -1 after the finally block
            // runs.
            return 2;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed on both paths; a failure to close is only logged.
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

        // Null when sharing was never requested; otherwise destroyed once the activity goes away.
        if (shareBeanBaseObserver != null) {
            shareBeanBaseObserver.destroy();
        }
    }
}
