package com.evsavel.partshelper.filedownload;

import java.io.File;

/**
 * Description:下载状态接口回调
 */

public interface DownloadCallBack {
    /**
     * 下载进度
     * @param downloadFlag
     * @param downloadProgress
     * @param totalSize
     */
    void onProgress(int downloadFlag, long downloadProgress, long totalSize);


    /**
     * 下载错误
     * @param e
     */
    void onError(Throwable e);

    /**
     * 下载完成
     * @param mFile File类
     */
    void onCompleted(File mFile);
}
