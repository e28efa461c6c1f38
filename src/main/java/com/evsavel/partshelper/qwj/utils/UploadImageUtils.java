/*
 * Uploads images and reports the resulting remote URLs through
 * IUpdateImageInterface.onUpdateFinish. Entries whose text starts with "http" are kept as they
 * are. Every other entry is taken as a local file path, compressed with Luban and wrapped as a
 * multipart part named "file", and all parts go out in a single uploadFile request. The URLs the
 * server returns are appended after the kept remote ones, so input [remote A, local B, remote C]
 * ends as [A, C, uploaded B].
 */
package com.evsavel.partshelper.qwj.utils;

import android.content.Context;

import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.qwj.interfaces.IUpdateImageInterface;
import com.evsavel.partshelper.utils.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class UploadImageUtils {
    private Context context;

    public UploadImageUtils(Context context) {
        this.context = context;
    }

    //描述：上传单张图片
    public void uploadImages(Object path, IUpdateImageInterface iUpdateImageInterface) {
        // Null or an empty string reports an empty list. Anything else is wrapped in a list and
        // sent through the list overload, so a single image follows the same split, compress and
        // upload path.
        List<Object> imgList = new ArrayList<>();
        if (path == null) {
            if (iUpdateImageInterface != null) {
                iUpdateImageInterface.onUpdateFinish(imgList);
            }
            return;
        }
        if (StringUtils.isEmpty(path.toString())) {
            if (iUpdateImageInterface != null) {
                iUpdateImageInterface.onUpdateFinish(imgList);
            }
        } else {
            imgList.add(path);
            uploadImages(imgList, iUpdateImageInterface);
        }
    }

    //描述：上传本地图片，网络图片直接保留
    public void uploadImages(List<? extends Object> imgList, IUpdateImageInterface iUpdateImageInterface) {
        // An empty input is passed back as the result itself, not as a new list.
        if (imgList.size() == 0) {
            if (iUpdateImageInterface != null) {
                iUpdateImageInterface.onUpdateFinish(imgList);
            }
            return;
        }
        final List<String> nImgPathList = new ArrayList<>();
        final ArrayList<String> imgPathList = new ArrayList<>();
        for (Object object : imgList) {
            // The prefix test also matches https; these entries are not uploaded again.
            if (object.toString().startsWith("http")) {
                nImgPathList.add(object.toString());
            } else {
                imgPathList.add(object.toString());
            }
        }
        // With no local files there is nothing to compress, so the kept URLs are the whole result.
        if (imgPathList.size() == 0) {
            if (iUpdateImageInterface != null) {
                iUpdateImageInterface.onUpdateFinish(nImgPathList);
            }
            return;
        }
        comprossImg(imgPathList, nImgPathList,iUpdateImageInterface);

    }

    /**
     * Compresses each local path and collects the outputs into parts. The callbacks share parts
     * and the failed counter, and failed is a one-element array so the anonymous listener can
     * change it. ignoreBy(1024) sets Luban's size threshold, below which a file is not compressed.
     */
    public void comprossImg(final List<String> imgPathList, final List<String> nImgPathList, final IUpdateImageInterface iUpdateImageInterface) {
        final ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        final int[] failed = {0};
        Luban.with(context).load(imgPathList).ignoreBy(1024).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {

            }
            @Override
            public void onSuccess(File file) {
                RequestBody[] requestBody = {RequestBody.create(MediaType.parse("image/jpg"), file)};
                MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody[0]);
                parts.add(part);
                // The upload starts only once every local path has either a part or has failed,
                // so all files go in one multipart request.
                if (parts.size() + failed[0] == imgPathList.size()) {
                    upload(parts, nImgPathList,iUpdateImageInterface);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed file is left out. When it is the last path to resolve, the parts that
                // did succeed are uploaded; if every file failed, only the kept remote URLs are
                // reported.
                failed[0]++;
                if (parts.size() + failed[0] == imgPathList.size()) {
                    if (parts.isEmpty()) {
                        if (iUpdateImageInterface != null) {
                            iUpdateImageInterface.onUpdateFinish(nImgPathList);
                        }
                    } else {
                        upload(parts, nImgPathList, iUpdateImageInterface);
                    }
                }
            }
        }).launch();
    }

    /**
     * Sends all parts in one request on the io scheduler and handles the reply on the main thread.
     * On success the returned URLs are added to nImgPathList, which the callback then receives.
     */
    private void upload(final ArrayList<MultipartBody.Part> parts, final List<String> nImgPathList, final IUpdateImageInterface iUpdateImageInterface) {
        BaseObserver baseObserver = new BaseObserver<List<String>>(context, true) {
            @Override
            public void onSuccess(List<String> mResponse) {
                nImgPathList.addAll(mResponse);
                if (iUpdateImageInterface != null) {
                    iUpdateImageInterface.onUpdateFinish(nImgPathList);
                }
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .uploadFile(parts)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }
}
