/*
 * Launches the ImagePicker library's grid screen for choosing photos or taking one, and supplies a
 * Glide-backed loader for that library. Both openers configure the shared ImagePicker singleton
 * before starting the screen, so a setting such as the selection limit persists on that instance
 * until changed. The result comes back to the given activity's onActivityResult under the caller's
 * requestCode.
 */
package com.evsavel.partshelper.qwj.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.loader.ImageLoader;
import com.lzy.imagepicker.ui.ImageGridActivity;

public class PictureUtils {
    //打开相册 mLimit:选取个数 requestCode:请求码showCamera：是否显示相机
    public static void openPicture(Context mContext, Activity activity, int mLimit, int requestCode, boolean showCamera) {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setShowCamera(showCamera);  //显示拍照按钮
        imagePicker.setSelectLimit(mLimit);    //选中数量限制
        // mContext only builds the Intent while activity receives the result; both may be the same
        // Activity.
        Intent intent = new Intent(mContext, ImageGridActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }
    //打开相机
    public static void openCamera(Context mContext, Activity activity, int requestCode) {
        // The selection limit is left as any earlier openPicture call set it.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setShowCamera(true);  //显示拍照按钮
        Intent intent = new Intent(mContext, ImageGridActivity.class);
        // The only difference from openPicture's launch is this boolean extra under the key
        // "TAKE".
        intent.putExtra("TAKE", true);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Glide图片加载引擎
     */
    public static class MatisseGlideEngine implements ImageLoader {

        @Override
        public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
            // Glide.with(activity) ties the request to that activity's lifecycle.
            Glide.with(activity)                             //配置上下文
                    .asBitmap()
                    .load(path)                              //设置图片地址
                    .apply(new RequestOptions().override(width, height).centerCrop())               //设置尺寸并居中裁剪
                    .into(imageView);
        }

        @Override
        public void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {
            Glide.with(activity)                             //配置上下文
                    .asBitmap()
                    .load(path)                              //设置图片地址
                    .apply(new RequestOptions().override(width, height).centerCrop())               //设置尺寸并居中裁剪
                    .into(imageView);
        }

        @Override
        public void clearMemoryCache() {

        }

    }
}
