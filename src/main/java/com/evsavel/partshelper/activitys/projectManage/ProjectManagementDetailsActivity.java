/*
 * Shows one service project's details, fetched by the id passed in the launching Intent: a banner
 * of an optional video plus photos, regular, member and package prices, sales, rating and
 * share-reward terms. The data is reloaded on every resume and on pull-to-refresh, and the fetched
 * bean is kept so the edit screen and the share poster can reuse it. Tapping share first requests
 * a share id, builds a link from it, and opens a share popup. That popup can also render a poster
 * with a QR code of the link and save it as a JPEG under external storage.
 */
package com.evsavel.partshelper.activitys.projectManage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.bean.ProjectManagementDetailsBean;
import com.evsavel.partshelper.bean.ShareBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.DoubleUtil;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyShareProjectPopup;
import com.evsavel.partshelper.views.MyTitleBar;
import com.evsavel.partshelper.wxapi.WXShare;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;
import com.yzq.zxinglibrary.encode.CodeCreator;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProjectManagementDetailsActivity extends BaseActivity
{
    /**
     * Views injected by ButterKnife.bind in onCreate; they are usable only after that call.
     */
    @BindView(R.id.title_bar)
    MyTitleBar titleBar;
    @BindView(R.id.refresh_layout)
    SpringView refreshLayout;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.tv_project_original_price)
    TextView tvProjectOriginalPrice;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_set_meal_price)
    TextView tvSetMealPrice;
    @BindView(R.id.tv_pay_num)
    TextView tvSaleNum;
    @BindView(R.id.tv_evaluate_num)
    TextView tvEvaluateNum;
    @BindView(R.id.tvScore)
    TextView tvScore;
    @BindView(R.id.tv_toReadContent)
    TextView tvProjectDescribe;
    @BindView(R.id.tv_models)
    TextView tvApplicableModels;
    @BindView(R.id.rb2)
    RatingBar rb;
    @BindView(R.id.tv_time)
    TextView tvServiceTime;
    @BindView(R.id.tvRedPacketShare)
    TextView tvRedPacketShare;
    @BindView(R.id.tvGainNameShare)
    TextView tvGainNameShare;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.start)
    ImageView imageStart;

    //图片和视频
    private List<String> images;
    /**
     * Empty string means the project has no video; when it is non-empty it is also the first entry
     * of images, so banner page 0 is the video.
     */
    private String mVideoUrl = "";
    private String id;
    /**
     * Read from the Intent; it only chooses the price tag text on the share poster.
     */
    private boolean member = false;//是否是会员
    /**
     * Set from the last successful detail load and read later by getShareId when the share link
     * and popup are built.
     */
    private String shareImg;
    private String shareProjectName;
    private String shareDescribe;
    /**
     * When this equals 4, the share link gets an extra type=vip parameter.
     */
    private int shareRecommendedLocation;
    /**
     * Both observers are kept in fields so onDestroy can release them.
     */
    private BaseObserver<ProjectManagementDetailsBean> projectManagementDetailsBaseObserver;
    private BaseObserver<ShareBean> shareBeanBaseObserver;
    /**
     * Null until the first detail load succeeds; the edit button and poster saving both check it.
     */
    private ProjectManagementDetailsBean projectDetails;
    /**
     * Holds the QR code made for the most recent poster.
     */
    private Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Views are bound before super.onCreate, so any setup the base class runs from there finds
        // tvShare, titleBar and refreshLayout already bound.
        setContentView(R.layout.activity_project_management_details);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras()
    {
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        // The share entry is shown only when the caller passes share=true; it defaults to hidden.
        boolean share = intent.getBooleanExtra("share", false);
        member = intent.getBooleanExtra("member", false);
        if (share)
        {
            tvShare.setVisibility(View.VISIBLE);
        } else
        {
            tvShare.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData()
    {
        //权限
        if (CheckPermission.getPermission("C002"))
        {
            titleBar.setRightLayoutVisibility(View.VISIBLE);
        } else
        {
            titleBar.setRightLayoutVisibility(View.GONE);
        }
        refreshLayout.setHeader(new DefaultHeader(this));
        // Only the pull-down header is used; the empty onLoadmore below is never reached with the
        // footer disabled.
        refreshLayout.setEnableFooter(false);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Reloading on each resume picks up changes saved in the edit screen; this load shows the
        // loading indicator, unlike pull-to-refresh.
        queryProjectDetails(true);
    }

    //项目详情
    private void queryProjectDetails(boolean showLoading)
    {
        // A new observer replaces the previous one on every load, so only the latest one is in the
        // field when onDestroy runs.
        projectManagementDetailsBaseObserver = new BaseObserver<ProjectManagementDetailsBean>(this, showLoading)
        {
            @Override
            protected void onFail(String message)
            {
                // Stops the refresh header even on failure; the null check covers a callback
                // arriving after the views are unbound.
                super.onFail(message);
                if (refreshLayout != null)
                {
                    refreshLayout.onFinishFreshAndLoad();
                }
            }

            @SuppressLint("CheckResult")
            @Override
            public void onSuccess(ProjectManagementDetailsBean o)
            {
                if (refreshLayout != null)
                {
                    refreshLayout.onFinishFreshAndLoad();
                }
                // These values are copied out for getShareId, which reads them when the share link
                // and popup are built.
                shareProjectName = o.getName();
                shareDescribe = o.getDescribe();
                shareRecommendedLocation = o.getRecommendedLocation();
                // With no photos, shareImg keeps whatever an earlier load set, or null on the
                // first load.
                if (o.getPhotoPathForItem().size() > 0)
                    shareImg = o.getPhotoPathForItem().get(0).getPhotoPath();
                // The list is rebuilt on each load, so a refresh never appends duplicates to the
                // banner.
                images = new ArrayList<>();
                projectDetails = o;
                mVideoUrl = "";
                //获取视频地址
                if (!StringUtils.getNullOrString(o.getVideo()).isEmpty())
                {
                    mVideoUrl = o.getVideo();
                    images.add(o.getVideo());
                }
                // Photos follow the optional video, so with a video and 3 photos the banner gets 4
                // entries and the photos start at index 1.
                for (int i = 0; i < o.getPhotoPathForItem().size(); i++)
                {
                    images.add(o.getPhotoPathForItem().get(i).getPhotoPath());
                }
                // The play button is shown for page 0 right after loading; onPageSelected keeps it
                // in sync after that.
                if (!mVideoUrl.isEmpty())//视频播放的按钮
                {
                    imageStart.setVisibility(View.VISIBLE);
                } else
                {
                    imageStart.setVisibility(View.GONE);
                }
                startBanner();
                tvProjectName.setText(o.getName());
                // Example: price 100 and membership price 80 shows a struck-through original price
                // and 80 as the main price; with membership price 0 the original line is hidden
                // and 100 is the main price.
                if (o.getMembershipPrice() > 0)//会员价>0
                {
                    //原价
                    tvProjectOriginalPrice.setVisibility(View.VISIBLE);
                    tvProjectOriginalPrice.setText("¥" + DoubleUtil.format(o.getPrice()));
                    //会员价
                    tvPrice.setText(DoubleUtil.format(o.getMembershipPrice()));
                } else
                {
                    tvProjectOriginalPrice.setVisibility(View.GONE);
                    tvPrice.setText(DoubleUtil.format(o.getPrice()));
                }
                //原价的删除线
                tvProjectOriginalPrice.getPaint().setFlags(tvProjectOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//文字中间加一条横线
                // The package line appears only when both the package price and the package count
                // are positive, e.g. 500 and 10 give a line with the formatted 500 and the count
                // 10.
                if (o.getSetMealPrice() > 0 && o.getSetMealTotal() > 0)
                {
                    tvSetMealPrice.setText("套餐价 ¥" + DoubleUtil.format(o.getSetMealPrice()) + "(含" + o.getSetMealTotal() + "次)");
                    tvSetMealPrice.setVisibility(View.VISIBLE);
                } else
                {
                    tvSetMealPrice.setVisibility(View.GONE);
                }
                tvSaleNum.setText("已售 " + o.getSoldCount());//已销售数
                tvEvaluateNum.setText(o.getNumberOfComments() + " 条评价");//评价的数量
                tvScore.setText(o.getScore() + "分");
                rb.setRating(o.getScore());
                tvProjectDescribe.setText(o.getDescribe());
                tvApplicableModels.setText(o.getApplicableModels());
                // With a zero duration, the text view keeps whatever it showed before.
                if (o.getServiceDuration() > 0)
                {
                    tvServiceTime.setText(o.getServiceDuration() + "分钟");
                }
                // Share type and buy type values 1 and 2 select a fixed amount or a percentage;
                // any other value leaves the text unchanged.
                if (o.isShareRed())
                {
                    if (o.getShopShareRed().getShareType().equals("1"))
                    {
                        tvRedPacketShare.setText("固定金额: " + o.getShopShareRed().getMoney());
                    } else if (o.getShopShareRed().getShareType().equals("2"))
                    {
                        tvRedPacketShare.setText("固定比例: " + o.getShopShareRed().getMoney() + "%");
                    }
                    if (o.getShopShareRed().getBuyType().equals("1"))
                    {
                        tvGainNameShare.setText("固定金额: " + o.getShopShareRed().getBuyMoney());
                    } else if (o.getShopShareRed().getBuyType().equals("2"))
                    {
                        tvGainNameShare.setText("固定比例: " + o.getShopShareRed().getBuyMoney() + "%");
                    }
                } else
                {
                    tvRedPacketShare.setText("无");
                    tvGainNameShare.setText("无");
                }
            }
        };
        // The request body carries only the project id taken from the Intent.
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        // The request runs on the IO scheduler and delivers its result on the main thread, so the
        // callbacks above can touch views.
        RetrofitUtil.getInstance().getApiService().queryitemDetails(params)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(projectManagementDetailsBaseObserver);
    }

    @Override
    protected void setListener()
    {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
        // Passes the whole loaded bean to the edit screen; before the first successful load a
        // dialog is shown instead.
        titleBar.setRightLayoutClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (projectDetails != null)
                {
                    Intent intent = new Intent(ProjectManagementDetailsActivity.this, EditServiceProjectActivity.class);
                    intent.putExtra("projectDetails", projectDetails);
                    startActivity(intent);
                } else
                {
                    showTextDialog("数据异常,无法修改");
                }
            }
        });
        refreshLayout.setListener(new SpringView.OnFreshListener()
        {
            @Override
            public void onRefresh()
            {
                // Pull-to-refresh reloads quietly, without the loading indicator.
                queryProjectDetails(false);
            }

            @Override
            public void onLoadmore()
            {

            }
        });
        tvShare.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Repeated taps within the debounce window are dropped, so only one share id is
                // requested per tap.
                if (NoDoubleClickUtils.isDoubleClick())
                {
                    return;
                }
                getShareId();
            }
        });
    }

    private void getShareId()
    {
        // A share record is created on the server first, because the returned id goes into the
        // link that is shared.
        shareBeanBaseObserver = new BaseObserver<ShareBean>(this, true)
        {
            @Override
            public void onSuccess(ShareBean data)
            {
                String shareURL;
                String shareID = data.getId();
                // Example: with id 12 and share id 7 the link ends in
                // projectDetails?id=12&shareID=7, and &type=vip is appended when
                // shareRecommendedLocation is 4.
                if (shareRecommendedLocation != 4)
                    shareURL = RetrofitUtil.shareUrl + "projectDetails?id=" + id + "&shareID=" + shareID;
                else
                    shareURL = RetrofitUtil.shareUrl + "projectDetails?id=" + id + "&shareID=" + shareID + "&type=vip";
                WXShare shareWX = new WXShare();
                // The popup reuses the name, description and first photo saved by the last
                // successful detail load.
                shareWX.showPopup(ProjectManagementDetailsActivity.this, true, -1, shareURL, shareProjectName, shareDescribe, shareImg);
                // The save-image callback builds a poster with two parallel sets of views: one set
                // is shown in the popup, and layout_share_view is later rendered to a bitmap.
                shareWX.setSaveImg(new WXShare.SaveImg()
                {
                    @SuppressLint("CheckResult")
                    @Override
                    public void SaveImg()
                    {
                        if (projectDetails != null)
                        {
                            MyShareProjectPopup myShareProjectPopup = new MyShareProjectPopup(ProjectManagementDetailsActivity.this);
                            myShareProjectPopup.showPopWindow();
                            // With no photos, the poster popup is shown but left empty and no save
                            // click is attached.
                            if (projectDetails.getPhotoPathForItem().size() > 0)
                            {
                                String photoPath = projectDetails.getPhotoPathForItem().get(0).getPhotoPath();
                                RequestOptions options = new RequestOptions();
                                // The plain RequestOptions above is replaced here by one with
                                // 10-pixel rounded corners.
                                options = RequestOptions.bitmapTransform(new RoundedCorners(10));
                                Glide.with(ProjectManagementDetailsActivity.this).load(photoPath).apply(options).into(myShareProjectPopup.img_banner);
                                Glide.with(ProjectManagementDetailsActivity.this).load(photoPath).apply(options).into(myShareProjectPopup.img_share_banner);
                                myShareProjectPopup.tv_project_name.setText(projectDetails.getName());
                                myShareProjectPopup.tv_share_project_name.setText(projectDetails.getName());
                                // The tag text follows the member flag from the Intent, not
                                // whether a membership price exists.
                                if (member)
                                {
                                    myShareProjectPopup.tv_project_tag.setText("会员价");
                                    myShareProjectPopup.tv_share_project_tag.setText("会员价");
                                } else
                                {
                                    myShareProjectPopup.tv_project_tag.setText("特惠价");
                                    myShareProjectPopup.tv_share_project_tag.setText("特惠价");
                                }
                                if (projectDetails.getSetMealPrice() > 0 && projectDetails.getSetMealTotal() > 0)
                                {
                                    myShareProjectPopup.tv_package.setText("套餐价 ¥" + DoubleUtil.format(projectDetails.getSetMealPrice()) + "(含" + projectDetails.getSetMealTotal() + "次)");
                                    myShareProjectPopup.tv_package.setVisibility(View.VISIBLE);
                                    myShareProjectPopup.tv_share_project_package.setText("套餐价 ¥" + DoubleUtil.format(projectDetails.getSetMealPrice()) + "(含" + projectDetails.getSetMealTotal() + "次)");
                                    myShareProjectPopup.tv_share_project_package.setVisibility(View.VISIBLE);
                                } else
                                {
                                    myShareProjectPopup.tv_package.setVisibility(View.GONE);
                                    myShareProjectPopup.tv_share_project_package.setVisibility(View.GONE);
                                }
                                // With a membership price, the package views are reused to show
                                // the struck-through regular price, which replaces the package
                                // text set just above.
                                if (projectDetails.getMembershipPrice() > 0)
                                {
                                    myShareProjectPopup.tv_project_price.setText("¥" + DoubleUtil.format(projectDetails.getMembershipPrice()));
                                    myShareProjectPopup.tv_share_project_price.setText("¥" + DoubleUtil.format(projectDetails.getMembershipPrice()));
                                    myShareProjectPopup.tv_package.getPaint().setFlags(myShareProjectPopup.tv_package.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//文字中间加一条横线
                                    myShareProjectPopup.tv_share_project_package.getPaint().setFlags(myShareProjectPopup.tv_share_project_package.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//文字中间加一条横线
                                    myShareProjectPopup.tv_package.setVisibility(View.VISIBLE);
                                    myShareProjectPopup.tv_share_project_package.setVisibility(View.VISIBLE);
                                    myShareProjectPopup.tv_package.setText("¥" + DoubleUtil.format(projectDetails.getPrice()));
                                    myShareProjectPopup.tv_share_project_package.setText("¥" + DoubleUtil.format(projectDetails.getPrice()));
                                } else
                                {
                                    myShareProjectPopup.tv_project_price.setText("¥" + DoubleUtil.format(projectDetails.getPrice()));
                                    myShareProjectPopup.tv_share_project_price.setText("¥" + DoubleUtil.format(projectDetails.getPrice()));
                                }
                                // The QR code encodes the same share link and is 75 dp square,
                                // converted to pixels for this screen.
                                bitmap = CodeCreator.createQRCode(shareURL, dip2px(75f), dip2px(75f), null);
                                //二维码
                                myShareProjectPopup.img_qr_code.setImageBitmap(bitmap);
                                myShareProjectPopup.img_share_qr_code.setImageBitmap(bitmap);
                                myShareProjectPopup.setCompleteClick(new View.OnClickListener()
                                {
                                    @Override
                                    public void onClick(View v)
                                    {
                                        if (NoDoubleClickUtils.isDoubleClick())
                                        {
                                            return;
                                        }
                                        // The layout is measured at its natural size and drawn
                                        // off-screen, so it does not have to be visible to be
                                        // captured.
                                        Bitmap bitmap = convertViewToBitmap(myShareProjectPopup.layout_share_view);
                                        // Only -1 counts as failure; any other return value is
                                        // shown as saved.
                                        if (saveImageToGallery(bitmap) == -1) {
                                            showTextDialog("保存失败");
                                        } else {
                                            showTextDialog("已保存到本地文件");
                                        }
                                        // The popup is closed after every save attempt, whether it
                                        // worked or not.
                                        myShareProjectPopup.dismissPop();
                                    }
                                });
                            }
                        } else
                        {
                            showTextDialog("数据异常,无法保存图片");
                        }
                    }
                });
            }
        };
        // parentID is empty, and bizType 3 and personType 1 are sent as fixed strings with the
        // project id as bizID.
        HashMap<String, Object> params = new HashMap<>();
        params.put("parentID", "");
        params.put("bizID", id);
        params.put("bizType", "3");
        params.put("personType", "1");
        RetrofitUtil.getInstance().getApiService().share(params)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(shareBeanBaseObserver);
    }

    /**
     * Rounds to the nearest pixel: 75 dp at density 2.0 gives 150.5, which truncates to 150; at
     * density 2.75 it gives 206.75, which truncates to 206.
     */
    public int dip2px(float dpValue)
    {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * View转换成Bitmap
     */
    public static Bitmap convertViewToBitmap(View view)
    {
        // UNSPECIFIED lets the view pick its own size, so the bitmap matches the content's natural
        // width and height.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Layout must follow measure so the view has bounds before its drawing cache is built.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        // Returns the view's drawing cache, which can be null if the view cannot be drawn, for
        // example with zero size.
        Bitmap bitmap = view.getDrawingCache();
        return bitmap;
    }

    /**
     * Returns 2 after writing and announcing the file, or -1 when opening or writing the file
     * throws; the stream is closed in every case.
     */
    public int saveImageToGallery(Bitmap bmp)
    {
        String storePath = Environment.getExternalStorageDirectory().getAbsolutePath();
        // The folder is created on first use; the result of mkdirs is not checked, so a failure
        // shows up as the exception caught below.
        File appDir = new File(storePath, "66km");
        if (!appDir.exists())
        {
            appDir.mkdirs();
        }
        // The file name is the current time in milliseconds, so saves made in different
        // milliseconds never overwrite each other.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        FileOutputStream outputStream = null;
        try
        {
            outputStream = new FileOutputStream(file);
            // Quality 100 gives the largest JPEG the encoder makes.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            // The media scanner broadcast makes the new file show up in gallery apps without
            // waiting for a rescan.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getPath()))));
            return 2;
        } catch (FileNotFoundException e)
        {
            e.printStackTrace();
            return -1;
        } catch (IOException e)
        {
            e.printStackTrace();
            return -1;
        } finally
        {
            // Runs after either return above, so the stream is closed whether the save worked or
            // not.
            if (outputStream != null)
            {
                try
                {
                    outputStream.close();
                } catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 开始轮播广告
     */
    private void startBanner()
    {
        //设置样式，里面有很多种样式可以自己都看看效果
        banner.setBannerStyle(1);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(images);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置自动轮播
        banner.isAutoPlay(false);
        //设置轮播时间
        banner.setDelayTime(2000);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
        //页面切换监听
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int i, float v, int i1)
            {
            }

            @Override
            public void onPageSelected(int i)
            {
                // The play button is shown only on page 0 and only when a video exists, because
                // the video is always the first banner item.
                if (!mVideoUrl.isEmpty() && i == 0)
                {
                    imageStart.setVisibility(View.VISIBLE);
                } else
                {
                    imageStart.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i)
            {
            }
        });
        // The listener is attached again on each load; it reads the current mVideoUrl field, so it
        // always opens the latest video.
        imageStart.setOnClickListener(view -> {
            if (!mVideoUrl.isEmpty())
            {
                Intent intent = new Intent(ProjectManagementDetailsActivity.this, ProjectVideoActivity.class);
                intent.putExtra("videoUrl", mVideoUrl);
                startActivity(intent);
                // Zero animation ids turn off the transition into the video screen.
                overridePendingTransition(0, 0);
            }
        });
    }

    /**
     * Both observers are released once the screen is gone, so a late network result is not
     * delivered to this destroyed screen.
     */
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        if (projectManagementDetailsBaseObserver != null)
        {
            projectManagementDetailsBaseObserver.destroy();
        }
        if (shareBeanBaseObserver != null)
        {
            shareBeanBaseObserver.destroy();
        }
    }

    /**
     * 图片加载类
     */
    public class GlideImageLoader extends ImageLoader
    {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView)
        {
            // The same default image is used while loading, on error, and when the path is null.
            Glide.with(context).load(path).placeholder(R.mipmap.pic_def140).error(R.mipmap.pic_def140).fallback(R.mipmap.pic_def140).into(imageView);
        }
    }
}
