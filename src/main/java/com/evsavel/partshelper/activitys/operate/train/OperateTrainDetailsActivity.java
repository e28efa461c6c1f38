/*
 * Shows one operation-training item and lets the user view or download its attached file.
 * getExtras reads the item id, and initData prepares the pull-to-refresh header and the two
 * download folders before setTrainDetailsData fetches the details; pull-to-refresh runs the same
 * request again. The response fills the texts and picks a display: type 1 loads the file URL in
 * the X5 web view, an image URL is drawn with Glide, and a document shows a file row with an icon.
 * fileName, fileUrl and DOWNLOAD_PATH are shared state, set by the response and read by the click
 * handlers, downloadFile and the X5 init callback.
 */
package com.evsavel.partshelper.activitys.operate.train;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.activitys.data_specialist.car_model.SlidingBigPictureActivity;
import com.evsavel.partshelper.bean.OperateTrainDetailsBean;
import com.evsavel.partshelper.filedownload.DownloadFile;
import com.evsavel.partshelper.filedownload.DownloadProgressHandler;
import com.evsavel.partshelper.filedownload.RetrofitHelper;
import com.evsavel.partshelper.httputils.ApiService;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.ShareUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.evsavel.partshelper.views.RoundImageView;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videocontroller.component.PrepareView;
import com.dueeeke.videoplayer.player.VideoView;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 描述: 运营培训详情
 */

public class OperateTrainDetailsActivity extends BaseActivity {

    MyTitleBar titleBar;
    SpringView refreshLayout;
    VideoView videoView;
    WebView tencentWebView;
    RoundImageView imgTrainDetailsImage;
    TextView tvTrainDetailsName;
    TextView tvTrainDetailsTime;
    TextView tvTrainDetailsContent;
    TextView tvFileName;
    LinearLayout layoutFile;
    TextView tvTrainDetailsDownload;
    LinearLayout layoutDownload;
    /**
     * Holds the launching intent after getExtras, and is later reused for the intent that opens
     * the large-picture screen.
     */
    private Intent mIntent;
    /**
     * Request parameters, rebuilt for each details request with the single key id.
     */
    private Map<String, Object> mMap;
    private BaseObserver<OperateTrainDetailsBean> mOperateTrainObserver;
    /**
     * Shared by the X5 init dialog and the download dialog; each callback dismisses whichever
     * dialog the field holds at that moment.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Set from each details response; used as the download file name, the viewer title and the
     * name checked for an existing copy.
     */
    private String fileName = "";
    private String fileUrl = "";
    /**
     * Training item id from the intent extra id; getStringExtra gives null when that extra is
     * absent.
     */
    private String id = "";
    /**
     * Starts as the 培训资料 folder under external storage, but switches to DOWNLOAD_PHOTO_PATH when
     * an item is type 1 or an image, and stays switched for later refreshes and downloads.
     */
    public String DOWNLOAD_PATH = Environment.getExternalStorageDirectory() + File.separator + "培训资料";
    /**
     * Camera folder; downloads saved here are also handed to CommonUtils with their full path once
     * complete.
     */
    public String DOWNLOAD_PHOTO_PATH = Environment.getExternalStorageDirectory().toString() + "/DCIM/Camera";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views bound before super.onCreate, so the view fields are
        // filled by the time the base class runs.
        setContentView(R.layout.activity_operate_train_details);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        mIntent = getIntent();
        id = mIntent.getStringExtra("id");
    }

    @Override
    protected void initData() {
        refreshLayout.setHeader(new DefaultHeader(this));
        // 去除加载更多
        refreshLayout.setEnableFooter(false);
        // Both folders are created if missing, so a later download or existence check has a folder
        // to work with.
        FileUtils.createOrExistsDir(DOWNLOAD_PATH);
        FileUtils.createOrExistsDir(DOWNLOAD_PHOTO_PATH);
        // Passes true on the first load; pull-to-refresh passes false for the same observer flag.
        setTrainDetailsData(true);

    }

    /**
     * 运营培训详情
     */
    private void setTrainDetailsData(boolean isLoading) {

        mMap = new HashMap<>();
        mMap.put("id", id);
        mOperateTrainObserver = new BaseObserver<OperateTrainDetailsBean>(this, isLoading) {
            @Override
            public void onSuccess(final OperateTrainDetailsBean operateTrainDetailsBean) {

                // The header is also closed in onFail, so the pull-to-refresh header closes
                // whichever way the request ends.
                if (refreshLayout != null) {
                    refreshLayout.onFinishFreshAndLoad();
                }

                tvTrainDetailsName.setText(operateTrainDetailsBean.getTitle());
                tvTrainDetailsTime.setText(operateTrainDetailsBean.getPublishTime());
                tvTrainDetailsContent.setText(StringUtils.isEmpty(operateTrainDetailsBean.getComment())?"暂无培训内容" : operateTrainDetailsBean.getComment());
                fileName = operateTrainDetailsBean.getFileName();
                fileUrl = operateTrainDetailsBean.getFileUrl();

                // State 1 reveals the download row, but a type 1 item hides it again just below.
                if (operateTrainDetailsBean.getState() == 1) {
                    layoutDownload.setVisibility(View.VISIBLE);
                }
                // Runs before the branch: while X5 is not yet set up, its callback later repeats
                // the web view load for type 1, or opens the file viewer for non-image files.
                InitX5(operateTrainDetailsBean.getType());
                // Type 1 hides the download row and the video view, shows the file URL in the X5
                // web view, and switches DOWNLOAD_PATH to the camera folder.
                if (operateTrainDetailsBean.getType() == 1) {
                    layoutDownload.setVisibility(View.GONE);
                    DOWNLOAD_PATH = DOWNLOAD_PHOTO_PATH;
                    videoView.setVisibility(View.GONE);
                    fileUrl = operateTrainDetailsBean.getFileUrl();
                    //播放文件
                    setWebView(operateTrainDetailsBean.getFileUrl());


                } else {
                    tencentWebView.setVisibility(View.GONE);
                    // setEndFile maps the lower-cased URL to image, doc, pdf, ppt, xls or an empty
                    // string; an image goes into imgTrainDetailsImage, and tapping it opens the
                    // large-picture screen.
                    if (setEndFile(fileUrl.toLowerCase()).equals("image")) {
                        DOWNLOAD_PATH = DOWNLOAD_PHOTO_PATH;
                        imgTrainDetailsImage.setVisibility(View.VISIBLE);
                        RequestOptions options = new RequestOptions();
                        Glide.with(context).load(fileUrl).apply(options).into(imgTrainDetailsImage);
                    } else {

                        tvFileName.setText(fileName);
                        layoutFile.setVisibility(View.VISIBLE);
                        Drawable drawable;
                        // The kind picks the icon for the file row; any other kind, including
                        // empty, hides the row again, so the viewer cannot be opened from it.
                        switch (setEndFile(fileUrl.toLowerCase())) {
                            case "doc":
                                drawable = getResources().getDrawable(R.mipmap.icon_word);
                                break;
                            case "pdf":
                                drawable = getResources().getDrawable(R.mipmap.icon_pdf);
                                break;
                            case "ppt":
                                drawable = getResources().getDrawable(R.mipmap.icon_ppt);
                                break;
                            case "xls":
                                drawable = getResources().getDrawable(R.mipmap.icon_excle);
                                break;
                            default:
                                layoutFile.setVisibility(View.GONE);
                                drawable = getResources().getDrawable(R.mipmap.icon_word);
                                break;
                        }
                        tvFileName.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    }
                }
            }

            @Override
            protected void onFail(String errMsg) {
                // The base onFail handles the message; this override only adds closing the refresh
                // header.
                super.onFail(errMsg);
                if (refreshLayout != null) {
                    refreshLayout.onFinishFreshAndLoad();
                }
            }
        };

        // The request runs on an io thread and the observer is called on the main thread, where it
        // may update views.
        RetrofitUtil.getInstance().getApiService()
                .queryOperateTrainDetails(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateTrainObserver);
    }

    /**
     * Classifies a file by the string FileDisplayActivity.parseFormat returns, checking doc, xls,
     * pdf and ppt in that order and then the image formats; the first substring match wins, so a
     * format containing docx maps to doc and one containing xlsx maps to xls. Anything else gives
     * an empty string.
     */
    private String setEndFile(String string) {
        if (FileDisplayActivity.parseFormat(string).contains("doc")) {
            return "doc";
        } else if (FileDisplayActivity.parseFormat(string).contains("xls")) {
            return "xls";
        } else if (FileDisplayActivity.parseFormat(string).contains("pdf")) {
            return "pdf";
        } else if (FileDisplayActivity.parseFormat(string).contains("ppt")) {
            return "ppt";
        } else if (FileDisplayActivity.parseFormat(string).contains("png") || FileDisplayActivity.parseFormat(string).contains("jpg") || FileDisplayActivity.parseFormat(string).contains("jpeg")
                || FileDisplayActivity.parseFormat(string).contains("bmp") || FileDisplayActivity.parseFormat(string).contains("gif")
                || FileDisplayActivity.parseFormat(string).contains("tiff") || FileDisplayActivity.parseFormat(string).contains("swf")
                || FileDisplayActivity.parseFormat(string).contains("psd") || FileDisplayActivity.parseFormat(string).contains("svg")) {
            return "image";
        } else {
            return "";
        }

    }

    private void initVideoView(String path) {
        StandardVideoController controller = new StandardVideoController(this);
        PrepareView prepareView = new PrepareView(this);//准备播放界面
        ImageView thumb = prepareView.findViewById(R.id.thumb);//封面图
        Glide.with(this).load(path).into(thumb); //Glide加载图片
        controller.addControlComponent(prepareView);//设置准备播放界面
        controller.addDefaultControlComponent(fileName.replaceAll("\n", "").trim(), false); //设置点播视频的标题，直播传false
        videoView.setVideoController(controller);//设置控制器
        videoView.setUrl(path); //设置视频地址
        videoView.setScreenScaleType(3); //设置屏幕尺寸
    }


    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Pull-to-refresh repeats the details request with the loading flag false; loading more is
        // switched off in initData.
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                setTrainDetailsData(false);
            }

            @Override
            public void onLoadmore() {

            }
        });

        tvTrainDetailsDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap that NoDoubleClickUtils reports as a repeat is ignored, so a quick second
                // tap starts no second download.
                if (NoDoubleClickUtils.isDoubleClick()) return;
                // A file with the same name already in DOWNLOAD_PATH counts as downloaded; the
                // check goes by name only.
                if (new File(DOWNLOAD_PATH + "/" + fileName).exists()) {
                    showTextDialog("文件已下载");
                } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                        && ContextCompat.checkSelfPermission(OperateTrainDetailsActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // From Android 10 the write permission grants nothing (from 13 it is never
                    // granted), so it is asked for only below 10.
                    ActivityCompat.requestPermissions(OperateTrainDetailsActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                } else {
                    downloadFile();
                }
            }
        });

        layoutFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                // Opening the viewer asks for the write permission on every Android version; once
                // the permission is held, the viewer gets the remote URL and the file name.
                if (ContextCompat.checkSelfPermission(OperateTrainDetailsActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(OperateTrainDetailsActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                } else {
                    FileDisplayActivity.actionStart(OperateTrainDetailsActivity.this, fileUrl, fileName);
                }
            }
        });

        imgTrainDetailsImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                // The large-picture screen takes a list; here the list holds the single image URL.
                ArrayList<String> list = new ArrayList<>();
                list.add(fileUrl);
                mIntent = new Intent(OperateTrainDetailsActivity.this, SlidingBigPictureActivity.class);
                mIntent.putStringArrayListExtra("imageList", list);
                startActivity(mIntent);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });

    }

    /**
     * Configures the X5 web view and loads url. It runs from the response for type 1 items, and
     * again from the X5 init callback once the core is ready.
     */
    private void setWebView(String url) {

        tencentWebView.getSettings().setSupportZoom(false);
        tencentWebView.getSettings().setBuiltInZoomControls(true);
        tencentWebView.getSettings().setDisplayZoomControls(false);
        //自动加载图片
        tencentWebView.getSettings().setBlockNetworkImage(false);
        tencentWebView.getSettings().setLoadsImagesAutomatically(true);

        tencentWebView.getSettings().setGeolocationEnabled(true);
        //适应内容大小
        tencentWebView.getSettings().setLoadWithOverviewMode(true);
        tencentWebView.getSettings().setUseWideViewPort(true);
        // 缩放至屏幕的大小
        tencentWebView.getSettings().setLoadWithOverviewMode(true);
        tencentWebView.getSettings().setDomStorageEnabled(true);

        // 设置默认的编码格式
        tencentWebView.getSettings().setDefaultTextEncodingName("utf-8");
        tencentWebView.loadUrl(url);

        // Links clicked inside the page load in this same view; returning true stops the default
        // handling.
        tencentWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView view, String url) {
                //使用WebView加载显示url
                view.loadUrl(url);
                return true;
            }

        });
        tencentWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(com.tencent.smtt.sdk.WebView webView, int newProgress) {
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (videoView != null) {
            videoView.resume();
        }
        tencentWebView.onResume();
        // Each resume turns JavaScript on in the web view settings; setWebView itself leaves that
        // setting unchanged.
        tencentWebView.getSettings().setJavaScriptEnabled(true);
    }


    @Override
    protected void onPause() {
        super.onPause();
        if (videoView != null) {
            videoView.pause();
        }
        tencentWebView.onPause();
        tencentWebView.getSettings().setLightTouchEnabled(false);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (videoView != null) {
            videoView.pause();
        }

        if (tencentWebView != null) {
            tencentWebView.destroy();
        }

    }

    @Override
    public void onBackPressed() {
        // The screen closes only when there is no video view or its onBackPressed returns false,
        // so the player gets the back press first.
        if (videoView == null || !videoView.onBackPressed()) {
            super.onBackPressed();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 1 is shared by the download and file-viewer permission requests. A grant
        // does nothing more, so the user taps again to continue. A refusal or an empty result, as
        // when the request is interrupted, shows a toast.
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                } else {
                    Toast.makeText(this, "你拒绝了权限申请，可能无法下载文件到本地哟！", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * 下载文件
     *
     */
    private void downloadFile() {

        // The name from the server must resolve inside DOWNLOAD_PATH before any download starts.
        if (!isInDownloadPath(fileName)) {
            ToastUtils.showShort("文件名无效");
            return;
        }
        // Back and outside touches cannot cancel the dialog, so it stays until the handler reports
        // completion or an error.
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage("正在下载文件...0%");
        mProgressDialog.setCancelable(false);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.show();
        // DownloadFile receives the request built for fileUrl, the target folder and the file
        // name, and reports back through the handler below.
        DownloadFile.downloadFile(RetrofitHelper.getInstance().getApiService(ApiService.class).queryDownloadFile(fileUrl), DOWNLOAD_PATH,
                fileName, new DownloadProgressHandler() {
                    @Override
                    public void onProgress(int percent, long downloaded, long total) {
                        // Example: a percent of 42 shows 正在下载文件...42%.
                        mProgressDialog.setMessage("正在下载文件..." + percent + "%");
                    }

                    @Override
                    public void onCompleted(File file) {
                        LogUtils.i("下载文件成功");
                        mProgressDialog.dismiss();
                        ToastUtils.showShort("文件下载完成");
                        // Only files saved to the camera folder, that is from type 1 or image
                        // items, are passed to CommonUtils with their full path.
                        if (DOWNLOAD_PATH.equals(DOWNLOAD_PHOTO_PATH)) {
                            //添加到相册
                            CommonUtils.addFileFromDatabase(OperateTrainDetailsActivity.this, DOWNLOAD_PATH + "/" + fileName);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure is logged and the dialog closed, with no toast to the user.
                        LogUtils.e("下载文件异常", e);
                        mProgressDialog.dismiss();
                    }
                });
    }


    /**
     * Resolves both paths canonically, which removes .. parts, and accepts the name only when the
     * result lies strictly below the folder. Example: a.pdf gives base/a.pdf and passes, while
     * ../a.pdf resolves beside the folder and fails. A name resolving to the folder itself fails
     * because of the added separator, and null, empty or an IOException also give false.
     */
    private boolean isInDownloadPath(String name) {
        if (name == null || name.isEmpty()) {
            return false;
        }
        try {
            String base = new File(DOWNLOAD_PATH).getCanonicalPath();
            String target = new File(DOWNLOAD_PATH, name).getCanonicalPath();
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 初始化x5内核
     */
    private void InitX5(final int type) {
        // Runs only while the saved X5 flag is false; the view-init callback saves it as true, so
        // later visits skip this block.
        if (!ShareUtils.getX5()) {

            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage("正在初始化内核...");
            mProgressDialog.setCancelable(false);
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.show();

            // x5内核初始化接口
            QbSdk.setDownloadWithoutWifi(true);

            // Lets the X5 core download over mobile data as well as Wi-Fi before initialisation
            // starts.
            QbSdk.initX5Environment(this, new com.tencent.smtt.sdk.QbSdk.PreInitCallback() {

                @Override
                public void onCoreInitFinished() {
                    Log.e("QbSdk", "onCoreInitFinished: ");

                }

                @Override
                public void onViewInitFinished(boolean b) {
                    // The flag and the dialog are handled before b is checked, so a failed view
                    // init is also recorded as done.
                    ShareUtils.saveX5(true);
                    ToastUtils.showShort("初始化完成");
                    mProgressDialog.cancel();
                    Log.e("QbSdk", "onViewInitFinished:" + b + "|" + com.tencent.smtt.sdk.QbSdk.getTBSInstalling());
                    if (!b) {
                        // When view init failed but TBS is still installing, initialisation starts
                        // again with this same callback.
                        if (QbSdk.getTBSInstalling()) {
                            QbSdk.initX5Environment(OperateTrainDetailsActivity.this, this);
                        }
                    } else {
                        // On success, type 1 loads fileUrl into the web view again, and any other
                        // non-image item opens the viewer by clicking the file row, which runs
                        // that row's permission check.
                        if (type == 1) {
                            setWebView(fileUrl);
                        } else {
                            if (!(setEndFile(fileUrl.toLowerCase()).equals("image"))) {
                                layoutFile.performClick();
                            }
                        }
                    }
                }
            });
        }
    }

}
