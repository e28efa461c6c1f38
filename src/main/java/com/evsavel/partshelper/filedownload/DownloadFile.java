/*
 * Saves a downloaded HTTP response body to a file and reports progress, success or failure through
 * a DownloadProgressHandler. The static downloadFile method subscribes to the given Observable on
 * the io scheduler, so the read-and-write loop never runs on the calling thread. A single
 * DownloadInfo created per call is filled in step by step and passed with every message. Each
 * message carries one of three kinds: progress while bytes arrive, success after the stream ends,
 * or failure when the request or the write throws.
 */
package com.evsavel.partshelper.filedownload;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.ResponseBody;

/**
 * 下载工具类
 */

public class DownloadFile {

    /**
     * 下载文件
     * @param body 网络请求返回的数据 ResponseBody
     * @param destDir 本地保存路径
     * @param fileName 本地保存文件名
     * @param progressHandler 进度
     */
    public static void downloadFile(Observable<ResponseBody> body, final String destDir, final String fileName,
                                    final DownloadProgressHandler progressHandler) {
        // Shared by onNext and onError, so both report through the same object for this download.
        final DownloadInfo downloadInfo = new DownloadInfo();
         // Both subscription and observation use the io scheduler, so network reading and file
         // writing stay off the caller's thread.
         body.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody body) {

                         InputStream is = null;
                        byte[] buf = new byte[2048];
                        int len = 0;
                        FileOutputStream fos = null;
                        try {
                            // This may be -1 or 0 when the server sends no length, which turns off
                            // percent reporting below.
                            long total = body.contentLength();
                            is = body.byteStream();

                            File file = new File(destDir, fileName);
                            downloadInfo.setFile(file);
                            downloadInfo.setFileSize(total);
                            File dir = new File(destDir);
                            if (!dir.exists()) {
                                // Missing parent directories are created first, or opening the
                                // output stream would fail.
                                dir.mkdirs();
                            }
                            // Opening the stream replaces any existing file of the same name.
                            fos = new FileOutputStream(file);
                            long sum = 0 ;
                            // 上一次通知的进度
                            int progress = 0;
                            long startTimes = System.currentTimeMillis();
                            // The loop runs until read returns -1 at end of stream, writing only
                            // the len bytes actually read each pass.
                            while ((len = is.read(buf)) != -1) {
                                fos.write(buf, 0, len);
                                sum += len;
                                long currentTimes = System.currentTimeMillis();
                                // This is the whole percent of the content length. For example,
                                // 51200 of 204800 bytes gives 25. It stays 0 when the length is unknown.
                                int currentProgress = total > 0 ? (int) (sum * 100 / total) : 0;
                                // Elapsed whole seconds; for example 3500 ms gives 3, so speed is
                                // bytes per second.
                                long time = (currentTimes - startTimes) / 1000;
                                if (time == 0) {
                                    // Under one second gives 0, which is raised to 1 to avoid
                                    // dividing by zero in the speed.
                                    time = 1;
                                }
                                long speed = sum / time;
                                // A progress message goes out only when the percent reaches a new
                                // nonzero value, so there are at most about 100 per download and
                                // none when the length is unknown.
                                if (currentProgress > 0 && currentProgress != progress) {

                                    downloadInfo.setSpeed(speed);
                                    downloadInfo.setProgress(currentProgress);
                                    downloadInfo.setCurrentSize(sum);
                                    progressHandler.sendMessage(DownloadProgressHandler.DOWNLOAD_PROGRESS,downloadInfo);
                                }
                                progress = currentProgress;
                            }
                            fos.flush();

                            downloadInfo.setFile(file);

                            // Sent after the loop and flush, so success means every byte was
                            // written.
                            progressHandler.sendMessage(DownloadProgressHandler.DOWNLOAD_SUCCESS,downloadInfo);

                        } catch (Exception e) {
                            downloadInfo.setErrorMsg(e);
                            progressHandler.sendMessage(DownloadProgressHandler.DOWNLOAD_FAIL,downloadInfo);
                        } finally {
                            // Close errors are only printed; the success or failure message has
                            // already been sent.
                            try {
                                if (fos != null) {
                                    fos.close();
                                }
                                if (is != null) {
                                    is.close();
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure before the body arrives is reported the same way as a write
                        // failure.
                        downloadInfo.setErrorMsg(e);
                        progressHandler.sendMessage(DownloadProgressHandler.DOWNLOAD_FAIL,downloadInfo);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
