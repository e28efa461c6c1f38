/*
 * Shows the installation documents and videos of the part passed in the "data" extra. initData
 * first prepares the X5 web core, then splits the part's install items into two lists by type: "1"
 * for files and "2" for videos. Both lists use the same adapter class. Tapping a file opens images
 * in a picture viewer and other files in FileDisplayActivity once storage permission is granted.
 * The video adapter's VideoViews are paused, resumed, released and given back presses along with
 * the activity.
 */
package com.evsavel.partshelper.qwj.ui.other;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.activitys.operate.train.FileDisplayActivity;
import com.evsavel.partshelper.activitys.parts_mall.home.car_model.SlidingBigPictureActivity;
import com.evsavel.partshelper.bean.SystemObject;
import com.evsavel.partshelper.qwj.adapter.other.PartsInstallFileAdapter;
import com.evsavel.partshelper.utils.ShareUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dueeeke.videoplayer.player.VideoView;
import com.tencent.smtt.sdk.QbSdk;

import java.util.ArrayList;
import java.util.List;

/**
 * 配件安装说明
 */
public class PartsInstallExplainActivity extends BaseActivity {
    MyTitleBar titleBar;
    RecyclerView recyclerViewFile;
    RecyclerView recyclerViewVideo;
    private Intent mIntent;
    private PartsInstallFileAdapter mPartsInstallFileAdapter;
    private PartsInstallFileAdapter mPartsInstallVideoAdapter;
    private SystemObject.PartItemObject mPartItemObject;
    private ProgressDialog mProgressDialog;
    /**
     * Taken from the video adapter in initData and used by the lifecycle and back-press methods
     * below.
     */
    private List<VideoView> mVideoViews;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_parts_install_explain);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        mIntent = getIntent();
        // Without the extra, mPartItemObject stays null, so initData builds two empty lists.
        if (mIntent.getSerializableExtra("data") != null) {
            mPartItemObject = (SystemObject.PartItemObject) mIntent.getSerializableExtra("data");
        } else {
            showTextDialog("数据异常");
        }
    }

    @Override
    protected void initData() {
        // Runs before the lists are built; it returns at once when the saved X5 flag is already
        // set.
        InitX5();

        recyclerViewFile.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewFile.setHasFixedSize(false);
        // 设置焦点
        recyclerViewFile.setFocusable(false);

        List<SystemObject.PartItemObject.ItemObejct> objectsFile = new ArrayList<>();
        if (mPartItemObject != null) {
            for (SystemObject.PartItemObject.ItemObejct itemObejct : mPartItemObject.getInstallDoc()) {
                // Only type "1" items are shown as files; items of any type other than "1" and "2"
                // appear in neither list.
                if (itemObejct.getType().equals("1")) {
                    objectsFile.add(itemObejct);
                }
            }
        }

        mPartsInstallFileAdapter = new PartsInstallFileAdapter(R.layout.item_parts_install_file, objectsFile);
        recyclerViewFile.setAdapter(mPartsInstallFileAdapter);

        recyclerViewVideo.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewVideo.setHasFixedSize(false);
        // 设置焦点
        recyclerViewVideo.setFocusable(false);

        List<SystemObject.PartItemObject.ItemObejct> objectsVideo = new ArrayList<>();
        if (mPartItemObject != null) {
            for (SystemObject.PartItemObject.ItemObejct itemObejct : mPartItemObject.getInstallDoc()) {
                if (itemObejct.getType().equals("2")) {
                    objectsVideo.add(itemObejct);
                }
            }
        }

        mPartsInstallVideoAdapter = new PartsInstallFileAdapter(R.layout.item_parts_install_file, objectsVideo);
        recyclerViewVideo.setAdapter(mPartsInstallVideoAdapter);

        // Read after the video adapter is created, because the lifecycle methods iterate this
        // list.
        mVideoViews = mPartsInstallVideoAdapter.getVideoViews();
    }

    /**
     * 预加载x5内核
     */
    private void InitX5() {
        if (ShareUtils.getX5()) {
            return;
        }

        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage("正在初始化内核...");
        // The dialog cannot be dismissed by the user; only onViewInitFinished cancels it.
        mProgressDialog.setCancelable(false);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.show();
        //x5内核初始化接口
        QbSdk.setDownloadWithoutWifi(true);//非wifi条件下允许下载X5内核
        QbSdk.initX5Environment(this, new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
                Log.e("QbSdk", "onCoreInitFinished: ");
            }

            @Override
            public void onViewInitFinished(boolean b) {
                // The flag is saved whether or not init succeeded, so later visits skip InitX5
                // either way.
                ShareUtils.saveX5(true);
                ToastUtils.showShort("初始化完成");
                mProgressDialog.cancel();
                Log.e("QbSdk", "onViewInitFinished:" + b + "|" + QbSdk.getTBSInstalling());
                // If view init failed while TBS is still installing, init runs again with the same
                // callback, which cancels the dialog and saves the flag once more.
                if (!b && QbSdk.getTBSInstalling()) {
                    QbSdk.initX5Environment(PartsInstallExplainActivity.this, this);
                }

            }
        });
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mPartsInstallFileAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.layout_file_open:
                        // Only the "image" result from setEndFile opens the picture viewer,
                        // passing the file content as the "images" extra.
                        if (setEndFile(mPartsInstallFileAdapter.getItem(position).getContent()).equals("image")) {
                            Intent pigIntent = new Intent(PartsInstallExplainActivity.this, SlidingBigPictureActivity.class);
                            pigIntent.putExtra("images", mPartsInstallFileAdapter.getItem(position).getContent());
                            startActivity(pigIntent);
                            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        } else {
                            // Without the storage permission the tap only requests it with code 1;
                            // the file is not opened after the grant, so it must be tapped again.
                            if (ContextCompat.checkSelfPermission(PartsInstallExplainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(PartsInstallExplainActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                            } else {
                                FileDisplayActivity.actionStart(PartsInstallExplainActivity.this, mPartsInstallFileAdapter.getItem(position).getContent(), new FileDisplayActivity().parseName(mPartsInstallFileAdapter.getItem(position).getContent()));
                            }
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                // A grant does nothing further; a denial only shows a toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                } else {
                    Toast.makeText(this, "你拒绝了权限申请，可能无法打开文件哟！", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Lowercases the name, then runs substring checks on the format string from parseFormat in the
     * order doc, xls, pdf, ppt, then image kinds. The first match wins and no match returns "".
     */
    private String setEndFile(String file) {
        String end = "";
        file = file.toLowerCase();
        if (FileDisplayActivity.parseFormat(file).contains("doc"))//doc
        {
            end = "doc";
        }else if (FileDisplayActivity.parseFormat(file).contains("xls"))//excel
        {
            end = "xls";
        }else if (FileDisplayActivity.parseFormat(file).contains("pdf"))//pdf
        {
            end = "pdf";
        }else if (FileDisplayActivity.parseFormat(file).contains("ppt"))//ppt
        {
            end = "ppt";
        }else if (FileDisplayActivity.parseFormat(file).contains("png") ||
                FileDisplayActivity.parseFormat(file).contains("jpg") ||
                FileDisplayActivity.parseFormat(file).contains("jpeg")||
                FileDisplayActivity.parseFormat(file).contains("bmp")||
                FileDisplayActivity.parseFormat(file).contains("gif")||
                FileDisplayActivity.parseFormat(file).contains("tiff")||
                FileDisplayActivity.parseFormat(file).contains("swf")||
                FileDisplayActivity.parseFormat(file).contains("psd")||
                FileDisplayActivity.parseFormat(file).contains("svg")
                ){//swf,psd, svg

            end = "image";
        }


        return end;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Each video is paused with the activity and resumed in onResume below.
        if (mVideoViews != null && !mVideoViews.isEmpty()) {
            for (VideoView videoView : mVideoViews) {
                videoView.pause();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mVideoViews != null && !mVideoViews.isEmpty()) {
            for (VideoView videoView : mVideoViews) {
                videoView.resume();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mVideoViews != null && !mVideoViews.isEmpty()) {
            for (VideoView videoView : mVideoViews) {
                // Players are released after super.onDestroy so they hold nothing once the screen
                // is gone.
                videoView.release();
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (mVideoViews != null && !mVideoViews.isEmpty()) {
            for (VideoView videoView : mVideoViews) {
                // The first video view that handles back consumes the press; only if none does is
                // the activity closed.
                if (videoView.onBackPressed()) return;
            }
        }
        super.onBackPressed();
    }
}
