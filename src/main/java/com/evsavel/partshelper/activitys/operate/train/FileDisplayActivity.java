package com.evsavel.partshelper.activitys.operate.train;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.filedownload.DownloadFile;
import com.evsavel.partshelper.filedownload.DownloadProgressHandler;
import com.evsavel.partshelper.filedownload.RetrofitHelper;
import com.evsavel.partshelper.httputils.ApiService;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyTitleBar;

import java.io.File;

/**
 * 文件查看. Downloads the training or install file given by "url" into the app's files and opens it
 * in an app that can view its format (doc, xls, ppt, pdf ...).
 */
public class FileDisplayActivity extends BaseActivity {

    MyTitleBar titleBar;
    TextView tvFileName;
    TextView tvFileState;
    TextView tvFileOpen;

    private String fileUrl;
    private String fileName;
    private File mFile;

    /**
     * Opens the screen for the file at url, shown and saved under fileName.
     */
    public static void actionStart(Context context, String url, String fileName) {
        Intent intent = new Intent(context, FileDisplayActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("fileName", fileName);
        context.startActivity(intent);
    }

    /**
     * The file's format: the lower-cased text after the last dot of its url, e.g. "docx" for
     * ".../a.docx"; "" when there is none.
     */
    public static String parseFormat(String url) {
        if (StringUtils.isEmpty(url)) {
            return "";
        }
        String name = url.substring(url.lastIndexOf("/") + 1);
        int dot = name.lastIndexOf(".");
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase();
    }

    /**
     * The file's name: the text after the last slash of its url, e.g. "a.docx" for ".../a.docx".
     */
    public String parseName(String url) {
        if (StringUtils.isEmpty(url)) {
            return "";
        }
        return url.substring(url.lastIndexOf("/") + 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_file_display);
        titleBar = findViewById(R.id.titleBar);
        tvFileName = findViewById(R.id.tv_file_name);
        tvFileState = findViewById(R.id.tv_file_state);
        tvFileOpen = findViewById(R.id.tv_file_open);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        fileUrl = getIntent().getStringExtra("url");
        // Only the last path part is kept, so the saved file stays inside the download folder.
        fileName = parseName(getIntent().getStringExtra("fileName"));
        if (StringUtils.isEmpty(fileName) || fileName.equals("..")) {
            fileName = parseName(fileUrl);
        }
    }

    @Override
    protected void initData() {
        titleBar.setTitle(fileName);
        tvFileName.setText(fileName);
        tvFileOpen.setVisibility(View.GONE);
        if (StringUtils.isEmpty(fileUrl) || StringUtils.isEmpty(fileName)) {
            tvFileState.setText("文件地址无效");
            return;
        }
        downloadFile();
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvFileOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                openFile();
            }
        });
    }

    private void downloadFile() {
        File dir = getExternalFilesDir("file");
        if (dir == null) {
            dir = new File(getCacheDir(), "file");
        }
        tvFileState.setText("正在下载文件...0%");
        DownloadFile.downloadFile(RetrofitHelper.getInstance().getApiService(ApiService.class).queryDownloadFile(fileUrl),
                dir.getPath(), fileName, new DownloadProgressHandler() {
                    @Override
                    public void onProgress(int percent, long downloaded, long total) {
                        tvFileState.setText("正在下载文件..." + percent + "%");
                    }

                    @Override
                    public void onCompleted(File file) {
                        mFile = file;
                        tvFileState.setText("文件下载完成");
                        tvFileOpen.setVisibility(View.VISIBLE);
                        openFile();
                    }

                    @Override
                    public void onError(Throwable e) {
                        tvFileState.setText("文件下载失败");
                    }
                });
    }

    /**
     * Hands the downloaded file to an app that views its type.
     */
    private void openFile() {
        if (mFile == null || isFinishing()) {
            return;
        }
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(parseFormat(fileName));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(UriUtils.file2Uri(mFile), mimeType == null ? "*/*" : mimeType);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShort("没有可以打开该文件的应用");
        }
    }
}
