/*
 * Answers whether a permission ID appears in JSON lists stored through ShareUtils, which it parses
 * with Gson. Each call parses the stored text again; nothing is cached.
 */
package com.evsavel.partshelper.utils;

import com.evsavel.partshelper.bean.PermissionBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CheckPermission {
    public static boolean getPermission(String id) {
        boolean isShow = false;
        String permission = ShareUtils.getPermission();
        // The TypeToken subclass keeps the generic type List<PermissionBean> at runtime, so Gson
        // builds PermissionBean objects rather than maps.
        Type gsonType = new TypeToken<List<PermissionBean>>() {
        }.getType();
        List<PermissionBean> permissions = new Gson().fromJson(permission, gsonType);
        List<String> permissionItems = new ArrayList<String>();

        // Collects each entry's ID. contains then matches by equals, so the check is exact and
        // case-sensitive.
        for (int i = 0; i < permissions.size(); i++) {
            permissionItems.add((permissions.get(i).getID()));
        }
        if (permissionItems.contains(id)) {
            isShow = true;
        }
        return isShow;
    }

    public static boolean getOperatePermission(String id) {
        String permission = ShareUtils.getOperatePermission();
        // The operate list is stored as plain ID strings, so it is checked directly without the
        // PermissionBean step.
        Type gsonType = new TypeToken<List<String>>() {
        }.getType();
        Gson gson = new Gson();
        List<String> beans = gson.fromJson(permission, gsonType);
        return beans.contains(id);
    }

    public static boolean getMallPermission(String id) {
        boolean isShow = false;
        // Same lookup as getPermission, but over the mall permission list.
        String permission = ShareUtils.getMallPermission();
        Type gsonType = new TypeToken<List<PermissionBean>>() {
        }.getType();
        List<PermissionBean> permissions = new Gson().fromJson(permission, gsonType);
        List<String> permissionItems = new ArrayList<String>();

        for (int i = 0; i < permissions.size(); i++) {
            permissionItems.add((permissions.get(i).getID()));
        }
        if (permissionItems.contains(id)) {
            isShow = true;
        }
        return isShow;
    }

    //智能车
    public static boolean getZncPermission(String id) {
        boolean isShow = false;
        // Reads the same mall permission list as getMallPermission, so the two methods give the
        // same answer for the same id.
        String permission = ShareUtils.getMallPermission();
        Type gsonType = new TypeToken<List<PermissionBean>>() {
        }.getType();
        List<PermissionBean> permissions = new Gson().fromJson(permission, gsonType);
        List<String> permissionItems = new ArrayList<String>();

        for (int i = 0; i < permissions.size(); i++) {
            permissionItems.add((permissions.get(i).getID()));
        }
        if (permissionItems.contains(id)) {
            isShow = true;
        }
        return isShow;
    }
}
