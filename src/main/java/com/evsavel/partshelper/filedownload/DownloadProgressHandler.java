package com.evsavel.partshelper.filedownload;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Receives DownloadFile's reports on the worker thread and hands them to the callbacks on the
 * main thread. Message 0 is finished, 1 progress and 2 error.
 */
public abstract class DownloadProgressHandler implements DownloadCallBack {

    protected static final int DOWNLOAD_SUCCESS = 0;
    protected static final int DOWNLOAD_PROGRESS = 1;
    protected static final int DOWNLOAD_FAIL = 2;

    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            DownloadInfo info = (DownloadInfo) msg.obj;
            switch (msg.what) {
                case DOWNLOAD_SUCCESS:
                    onCompleted(info.getFile());
                    break;
                case DOWNLOAD_PROGRESS:
                    onProgress(msg.arg1, info.getCurrentSize(), info.getFileSize());
                    break;
                case DOWNLOAD_FAIL:
                    onError(info.getErrorMsg());
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Sends the report to the main thread. The progress percent is taken now, since DownloadFile
     * keeps changing the same info object.
     */
    public void sendMessage(int what, DownloadInfo info) {
        Message message = mHandler.obtainMessage(what, info);
        message.arg1 = info.getProgress();
        mHandler.sendMessage(message);
    }
}
