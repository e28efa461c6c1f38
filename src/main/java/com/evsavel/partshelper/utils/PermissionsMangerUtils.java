/*
 * Checks and, when needed, requests an Android permission group in the constructor, then calls the
 * listener's onClick once the permissions are held. The type string picks the permissions, and the
 * permission list picks the display name used in the prompt and in the denial toast.
 * PermissionsUtil shows the tip dialog and reports back through a PermissionListener. The
 * no-argument constructor with setPermissionsListener only stores a listener and asks for nothing.
 */
package com.evsavel.partshelper.utils;

import android.Manifest;
import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;

import java.util.Arrays;

/**
 * 申请权限
 */

public class PermissionsMangerUtils {

    String[] permissions;
    String permissionsName;
    private IAppPermissionsInterface appPermissionsInterface;

    public void setPermissionsListener(IAppPermissionsInterface permissionsListener) {
        this.appPermissionsInterface = permissionsListener;
    }

    public interface IAppPermissionsInterface {
        void onClick();
    }

    public PermissionsMangerUtils() {
    }

    /**
     * 权限申请
     * @param context
     */
    public PermissionsMangerUtils(Context context, String type, IAppPermissionsInterface permissionsListener) {
        this.appPermissionsInterface = permissionsListener;
        //存储权限
        String[] SDStorage = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE};
        //相机权限
        String[] camera = {Manifest.permission.CAMERA};
        //设备码权限
        String[] phoneStorage = {Manifest.permission.READ_PHONE_STATE};
        //定位权限
        String[] locationStorage = {Manifest.permission.ACCESS_COARSE_LOCATION};

        //权限列表
        switch (type) {
            // Only "file" and "camera" set permissions; any other type leaves it null, so no
            // check, request or callback happens.
            case "file":
                permissions = SDStorage;
                break;
            case "camera":
                permissions = SDStorage;
                // The camera case copies the storage array one slot longer and appends CAMERA,
                // giving three permissions.
                permissions = Arrays.copyOf(permissions, permissions.length + 1);
                permissions[permissions.length - 1] = camera[0];
                break;
        }

        //权限名称
        if (Arrays.toString(permissions).contains("WRITE_EXTERNAL_STORAGE")) {
            permissionsName = "存储";
        }
        if (Arrays.toString(permissions).contains("CAMERA")) {
            permissionsName = "相机和存储";
        }
        if (Arrays.toString(permissions).contains("READ_PHONE_STATE")) {
            permissionsName = "手机";
        }
        if (Arrays.toString(permissions).contains("ACCESS_COARSE_LOCATION")) {
            permissionsName = "位置";
        }
        if (permissions != null) {
            if (!PermissionsUtil.hasPermission(context, permissions)) {
                PermissionsUtil.TipInfo tip = new PermissionsUtil.TipInfo(
                        "提示:",
                        String.format("需要访问您的%s权限", permissionsName),
                        "返回",
                        "打开权限"
                );
                PermissionsUtil.requestPermission(context, new PermissionListener() {
                    @Override
                    public void permissionGranted(String[] permission) {
                        // On grant the listener runs only if one was given; denial shows a toast
                        // and never calls it.
                        if (appPermissionsInterface != null) {
                            appPermissionsInterface.onClick();
                        }
                    }

                    @Override
                    public void permissionDenied(String[] permission) {
                        ToastUtils.showShort(String.format("您拒绝了读取%s", permissionsName) + "权限");
                    }
                }, permissions, true, tip);
            } else {
                if (appPermissionsInterface != null) {
                    appPermissionsInterface.onClick();
                }
            }
        }
    }


}
