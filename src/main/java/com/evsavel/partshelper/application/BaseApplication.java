/*
 * Process-wide Android Application that sets up shared SDKs and singletons once at startup and
 * keeps a static handle to itself. The system calls attachBaseContext first, which installs
 * MultiDex, and then onCreate. onCreate records the instance and then configures, in a fixed
 * sequence, utilities, toast styling, JPush, skinning, the video player, Umeng analytics, the
 * image picker, text-to-speech and the Sunmi printer. Other code reaches the application through
 * getInstance, which returns null until onCreate has run.
 */
package com.evsavel.partshelper.application;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.evsavel.partshelper.Config;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.qwj.utils.PictureUtils;
import com.evsavel.partshelper.qwj.utils.SystemTTS;
import com.evsavel.partshelper.utils.DefaultCode;
import com.evsavel.partshelper.utils.GlideCacheUtil;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.SunmiPrintHelper;
import com.dueeeke.videoplayer.player.AndroidMediaPlayerFactory;
import com.dueeeke.videoplayer.player.VideoViewConfig;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.lzy.imagepicker.ImagePicker;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import skin.support.SkinCompatManager;
import skin.support.design.app.SkinMaterialViewInflater;

public class BaseApplication extends Application {

    /**
     * Assigned in onCreate and never cleared. Because the system creates one Application object
     * per process, later getInstance calls in that process all see this same object.
     */
    private static BaseApplication baseApplication;

    /**
     * 设计稿宽度
     */
    public static final float DESIGN_WIDTH = 750f;

    @Override
    public void onCreate() {
        super.onCreate();
        // 初始化应用实例
        baseApplication = this;
        //初始化工具类
        Utils.init(this);
        //防止连点事件
        NoDoubleClickUtils.initLastClickTime();
        // 每次启动应用app清除图片缓存
        GlideCacheUtil.getInstance().clearImageAllCache(this);
        //初始化Toast
        ToastUtils.getDefaultMaker().setBgResource(R.drawable.shape_corner_ddd_05dp_17dp_soild);
        // Both setters act on ToastUtils' shared default maker, so toasts shown without their own
        // style take this background and text colour.
        ToastUtils.getDefaultMaker().setTextColor(getResources().getColor(R.color.black333));
        //JPush 初始化
        JPushInterface.setDebugMode(true);
        // Debug mode is switched on before init, so it already applies while JPush starts up.
        JPushInterface.init(this);
        //初始化换肤
        SkinCompatManager.withoutActivity(this)
                .addInflater(new SkinMaterialViewInflater())// 基础控件换肤
                .setSkinStatusBarColorEnable(false)// 关闭状态栏换肤
                .setSkinWindowBackgroundEnable(false) // 关闭windowBackground换肤
                .loadSkin();
        //初始化视频播放器配置
        VideoViewConfig config = VideoViewConfig.newBuilder()
                .setPlayerFactory(AndroidMediaPlayerFactory.create())
                .build();
        // The config is registered globally here at startup, so video views created afterwards use
        // the Android MediaPlayer factory built above.
        VideoViewManager.setConfig(config);
        //友盟初始化
        UMConfigure.init(this, DefaultCode.UMENG_APPKEY, "Umeng", UMConfigure.DEVICE_TYPE_PHONE, null);
        //设置页面收集模式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        //设置Log开关
        UMConfigure.setLogEnabled(Config.IS_DEBUG);
        //开启子进程统计
        UMConfigure.setProcessEvent(true);
        // 初始化媒体选择
        initImagePicker();
        //实例化语音播报单例
        SystemTTS.getInstance(this);
        //实例化商米打印单例
        SunmiPrintHelper.getInstance().initSunmiPrinterService(this);
    }

    /**
     * Sets options on the process-wide ImagePicker instance. Images are drawn by the engine from
     * PictureUtils, cropping is off and the rectangle-save option is off, so picked images come
     * back without a crop step.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();//图片选择的工具类
        imagePicker.setImageLoader(new PictureUtils.MatisseGlideEngine());//设置图片加载器
        imagePicker.setCrop(false);//关闭裁剪
        imagePicker.setSaveRectangle(false);
    }

    // 启用 MultiDex
    @Override
    protected void attachBaseContext(Context base) {
        // MultiDex.install has to run here, after the base context is attached and before
        // onCreate. That way classes kept in secondary dex files can load when onCreate calls into
        // the SDKs.
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    /**
     * Returns the instance stored by onCreate. Code that runs before onCreate, such as a content
     * provider starting up, gets null.
     */
    public static BaseApplication getInstance() {
        return baseApplication;
    }
}
