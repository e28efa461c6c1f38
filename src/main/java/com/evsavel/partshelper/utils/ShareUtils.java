/*
 * Keeps login, user and permission values in two private SharedPreferences files, each fetched
 * through the application that Utils.getApp() returns. Every user value goes through the small
 * typed helpers, which read and write the "UserParts" file only, while the three device settings
 * at the end go to "AppSetting" directly. Writes use apply, so a value can be read in this process
 * at once and reaches disk later. The web token is also handed to WebConfig whenever it is saved
 * here or the user data is cleared.
 */
package com.evsavel.partshelper.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;
import com.evsavel.partshelper.WebConfig;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * The app's stored settings. Login and user data live in the "UserParts" preferences, which
 * clearUserParts empties on logout; settings of the device itself (first-start prompt, privacy
 * consent, X5 kernel) live in "AppSetting" and survive a logout. Text values read "" and numbers
 * 0 when never saved.
 */
public class ShareUtils {

    /**
     * These are the names the files are stored under, so changing either one loses what was saved
     * before.
     */
    public static final String USER_PARTS = "UserParts";
    public static final String APP_SETTING = "AppSetting";

    /**
     * Keys in the "UserParts" file, all removed together by clearUserParts. Each key holds a
     * single type: reading a key as a type other than the one written makes SharedPreferences
     * throw ClassCastException, so a key must stay with its getter and saver pair.
     */
    private static final String ACCOUNT = "account";
    private static final String APP_ID = "app_id";
    private static final String APP_KEY = "app_key";
    private static final String BASE_URL = "base_url";
    private static final String BASE_URL_TYPE = "base_url_type";
    private static final String BIG_DATA_URL = "big_data_url";
    private static final String BIG_DATE = "big_date";
    private static final String COMPANY_ID = "company_id";
    private static final String CUSTOMER_LEVEL_ID = "customer_level_id";
    private static final String CUSTOMER_LEVEL_NAME = "customer_level_name";
    private static final String EPC_WEB_APP_URL = "epc_web_app_url";
    private static final String ERP_ID = "erp_id";
    private static final String FRESH_TOKEN = "fresh_token";
    private static final String IS_DMS = "is_dms";
    /**
     * IS_MANAGER, IS_PURCHASE and MALL_STATE hold ints; IS_DMS and the other is_ keys hold
     * booleans.
     */
    private static final String IS_MANAGER = "is_manager";
    private static final String IS_MARKETING = "is_marketing";
    private static final String IS_PURCHASE = "is_purchase";
    private static final String IS_SIGN_APP = "is_sign_app";
    private static final String IS_SUPER = "is_super";
    private static final String IS_SUPER_SHOP = "is_super_shop";
    private static final String IS_SUPER_SHOP_USER = "is_super_shop_user";
    private static final String MALL_DISABLED = "mall_disabled";
    private static final String MALL_PERMISSION = "mall_permission";
    private static final String MALL_STATE = "mall_state";
    private static final String OPERATE_PERMISSION = "operate_permission";
    private static final String PERMISSION = "permission";
    private static final String PHONE = "phone";
    private static final String PROFITS_STATE = "profits_state";
    private static final String ROLE_ID = "role_id";
    private static final String ROLE_NAME = "role_name";
    /**
     * Holds JSON text written by saveRoleShopList, not a string set.
     */
    private static final String ROLE_SHOP_LIST = "role_shop_list";
    private static final String ROLE_TYPE = "role_type";
    private static final String SHOP_ID = "shop_id";
    private static final String SHOP_INFO = "shop_info";
    private static final String SHOP_NAME = "shop_name";
    private static final String SPEECH_OPEN = "speech_open";
    private static final String TOKEN = "token";
    private static final String UNION_ID = "union_id";
    private static final String USER_AVATAR = "user_avatar";
    private static final String USER_COST_MODEL = "user_cost_model";
    private static final String USER_ID = "user_id";
    private static final String USER_NAME = "user_name";
    private static final String USER_RATE = "user_rate";
    private static final String WEB_TOKEN = "web_token";
    private static final String WEIXIN_DISABLED = "weixin_disabled";
    private static final String WORK_SHOP = "work_shop";
    private static final String WX_MIN_V2 = "wx_min_v2";

    /**
     * Keys of the "AppSetting" file, which clearUserParts leaves in place.
     */
    private static final String SECOND = "second";
    private static final String X5 = "x5";
    private static final String IS_AGREE = "is_agree";

    /**
     * Looked up on each call; SharedPreferences keeps one instance per file name in the process,
     * so repeated calls return the same object.
     */
    private static SharedPreferences user() {
        return Utils.getApp().getSharedPreferences(USER_PARTS, Context.MODE_PRIVATE);
    }

    private static SharedPreferences setting() {
        return Utils.getApp().getSharedPreferences(APP_SETTING, Context.MODE_PRIVATE);
    }

    /**
     * A key that was never saved reads "", so a getter cannot tell it apart from a saved empty
     * value.
     */
    private static String getString(String key) {
        return user().getString(key, "");
    }

    private static void putString(String key, String value) {
        // A null value is written as "" instead of being passed on, so the getter reads "" in both
        // cases.
        user().edit().putString(key, value == null ? "" : value).apply();
    }

    /**
     * False when never saved, the same as a saved false.
     */
    private static boolean getBoolean(String key) {
        return user().getBoolean(key, false);
    }

    private static void putBoolean(String key, boolean value) {
        user().edit().putBoolean(key, value).apply();
    }

    /**
     * 0 when never saved, the same as a saved 0.
     */
    private static int getInt(String key) {
        return user().getInt(key, 0);
    }

    private static void putInt(String key, int value) {
        user().edit().putInt(key, value).apply();
    }

    /**
     * Empties the login and user data; the device settings are kept.
     */
    public static void clearUserParts() {
        // clear() empties only the "UserParts" file. It is queued with apply, so reads in this
        // process see the empty file at once while the disk write may finish after this method
        // returns.
        user().edit().clear().apply();
        // WebConfig's token is set to "" at the same time, matching what saveWebToken hands it.
        WebConfig.setWebToken("");
    }

    /**
     * Getters from here on read "UserParts" through the typed helpers, and each returns "", false
     * or 0 for a key that was never saved or was removed by clearUserParts.
     */
    public static String getAccount() {
        return getString(ACCOUNT);
    }

    public static String getBaseUrl() {
        return getString(BASE_URL);
    }

    public static String getBaseUrlType() {
        return getString(BASE_URL_TYPE);
    }

    public static String getCompanyID() {
        return getString(COMPANY_ID);
    }

    public static String getCustomerLevelId() {
        return getString(CUSTOMER_LEVEL_ID);
    }

    public static String getCustomerLevelName() {
        return getString(CUSTOMER_LEVEL_NAME);
    }

    public static String getEpcWebAppUrl() {
        return getString(EPC_WEB_APP_URL);
    }

    public static String getErpId() {
        return getString(ERP_ID);
    }

    public static String getFreshToken() {
        return getString(FRESH_TOKEN);
    }

    /**
     * Reads the flag that saveWorkShop writes.
     */
    public static boolean getISWorkShop() {
        return getBoolean(WORK_SHOP);
    }

    /**
     * An int, 0 when never saved or after clearUserParts.
     */
    public static int getIsPurchase() {
        return getInt(IS_PURCHASE);
    }

    public static boolean getIsSignApp() {
        return getBoolean(IS_SIGN_APP);
    }

    public static String getMallPermission() {
        return getString(MALL_PERMISSION);
    }

    public static int getMallState() {
        return getInt(MALL_STATE);
    }

    /**
     * Reads the IS_MANAGER int that saveManager writes.
     */
    public static int getManager() {
        return getInt(IS_MANAGER);
    }

    public static String getOperatePermission() {
        return getString(OPERATE_PERMISSION);
    }

    public static String getPermission() {
        return getString(PERMISSION);
    }

    public static String getPhone() {
        return getString(PHONE);
    }

    public static boolean getProfitsState() {
        return getBoolean(PROFITS_STATE);
    }

    public static String getRoleName() {
        return getString(ROLE_NAME);
    }

    /**
     * Returns the JSON array text from saveRoleShopList, or "" when none was saved, so a caller
     * has to handle "" before parsing.
     */
    public static String getRoleShopList() {
        return getString(ROLE_SHOP_LIST);
    }

    public static String getRoleType() {
        return getString(ROLE_TYPE);
    }

    public static String getShopId() {
        return getString(SHOP_ID);
    }

    public static String getShopInfo() {
        return getString(SHOP_INFO);
    }

    public static String getShopName() {
        return getString(SHOP_NAME);
    }

    public static boolean getSpeechOpen() {
        return getBoolean(SPEECH_OPEN);
    }

    public static boolean getSuper() {
        return getBoolean(IS_SUPER);
    }

    public static boolean getSuperShop() {
        return getBoolean(IS_SUPER_SHOP);
    }

    public static boolean getSuperShopUser() {
        return getBoolean(IS_SUPER_SHOP_USER);
    }

    public static String getToken() {
        return getString(TOKEN);
    }

    public static String getUnionId() {
        return getString(UNION_ID);
    }

    /**
     * Reads the value that setUserAvatar writes.
     */
    public static String getUserAvatar() {
        return getString(USER_AVATAR);
    }

    public static String getUserCostModel() {
        return getString(USER_COST_MODEL);
    }

    public static String getUserId() {
        return getString(USER_ID);
    }

    public static String getUserName() {
        return getString(USER_NAME);
    }

    public static String getUserRate() {
        return getString(USER_RATE);
    }

    /**
     * Returns only the stored copy; WebConfig receives its own copy in saveWebToken.
     */
    public static String getWebToken() {
        return getString(WEB_TOKEN);
    }

    public static boolean getWeixinDisabled() {
        return getBoolean(WEIXIN_DISABLED);
    }

    public static boolean getWxMinV2() {
        return getBoolean(WX_MIN_V2);
    }

    /**
     * Savers from here on write through the typed helpers with apply. Saving a key overwrites its
     * previous value, and each key keeps the one type its helper writes.
     */
    public static void saveAccount(String value) {
        putString(ACCOUNT, value);
    }

    public static void saveAppId(String value) {
        putString(APP_ID, value);
    }

    public static void saveAppKay(String value) {
        putString(APP_KEY, value);
    }

    public static void saveBagDate(boolean value) {
        putBoolean(BIG_DATE, value);
    }

    public static void saveBaseUrl(String value) {
        putString(BASE_URL, value);
    }

    public static void saveBaseUrlType(String value) {
        putString(BASE_URL_TYPE, value);
    }

    public static void saveBigDataUrl(String value) {
        putString(BIG_DATA_URL, value);
    }

    public static void saveCompanyID(String value) {
        putString(COMPANY_ID, value);
    }

    public static void saveCustomerLevelId(String value) {
        putString(CUSTOMER_LEVEL_ID, value);
    }

    public static void saveCustomerLevelName(String value) {
        putString(CUSTOMER_LEVEL_NAME, value);
    }

    public static void saveEpcWebAppUrl(String value) {
        putString(EPC_WEB_APP_URL, value);
    }

    public static void saveErpId(String value) {
        putString(ERP_ID, value);
    }

    public static void saveFreshToken(String value) {
        putString(FRESH_TOKEN, value);
    }

    public static void saveIsDms(boolean value) {
        putBoolean(IS_DMS, value);
    }

    public static void saveIsMarketing(boolean value) {
        putBoolean(IS_MARKETING, value);
    }

    public static void saveIsPurchase(int value) {
        putInt(IS_PURCHASE, value);
    }

    public static void saveIsSignApp(boolean value) {
        putBoolean(IS_SIGN_APP, value);
    }

    public static void saveMallDisabled(boolean value) {
        putBoolean(MALL_DISABLED, value);
    }

    public static void saveMallPermission(String value) {
        putString(MALL_PERMISSION, value);
    }

    public static void saveMallState(int value) {
        putInt(MALL_STATE, value);
    }

    public static void saveManager(int value) {
        putInt(IS_MANAGER, value);
    }

    public static void saveOperatePermission(String value) {
        putString(OPERATE_PERMISSION, value);
    }

    public static void savePermission(String value) {
        putString(PERMISSION, value);
    }

    public static void savePhone(String value) {
        putString(PHONE, value);
    }

    public static void saveProfitsState(boolean value) {
        putBoolean(PROFITS_STATE, value);
    }

    public static void saveRoleId(String value) {
        putString(ROLE_ID, value);
    }

    public static void saveRoleName(String value) {
        putString(ROLE_NAME, value);
    }

    public static void saveRoleType(String value) {
        putString(ROLE_TYPE, value);
    }

    public static void saveShopId(String value) {
        putString(SHOP_ID, value);
    }

    public static void saveShopInfo(String value) {
        putString(SHOP_INFO, value);
    }

    public static void saveShopName(String value) {
        putString(SHOP_NAME, value);
    }

    public static void saveSpeechOpen(boolean value) {
        putBoolean(SPEECH_OPEN, value);
    }

    public static void saveSuper(boolean value) {
        putBoolean(IS_SUPER, value);
    }

    public static void saveSuperShop(boolean value) {
        putBoolean(IS_SUPER_SHOP, value);
    }

    public static void saveSuperShopUser(boolean value) {
        putBoolean(IS_SUPER_SHOP_USER, value);
    }

    public static void saveToken(String value) {
        putString(TOKEN, value);
    }

    public static void saveUnionId(String value) {
        putString(UNION_ID, value);
    }

    public static void saveUserCostModel(String value) {
        putString(USER_COST_MODEL, value);
    }

    public static void saveUserId(String value) {
        putString(USER_ID, value);
    }

    public static void saveUserName(String value) {
        putString(USER_NAME, value);
    }

    public static void saveUserRate(String value) {
        putString(USER_RATE, value);
    }

    /**
     * Stores the value first and then hands the same value to WebConfig.setWebToken; a null value
     * is stored as "" but is passed to WebConfig as null.
     */
    public static void saveWebToken(String value) {
        putString(WEB_TOKEN, value);
        WebConfig.setWebToken(value);
    }

    public static void saveWeixinDisabled(boolean value) {
        putBoolean(WEIXIN_DISABLED, value);
    }

    public static void saveWxMinV2(boolean value) {
        putBoolean(WX_MIN_V2, value);
    }

    public static void setUserAvatar(String value) {
        putString(USER_AVATAR, value);
    }

    /**
     * A null flag is stored as false.
     */
    public static void saveWorkShop(Boolean value) {
        putBoolean(WORK_SHOP, value != null && value);
    }

    /**
     * The shops a staff account may work for, stored as a JSON array of shop ids.
     */
    public static void saveRoleShopList(ArrayList<String> value) {
        // Gson writes the list as a JSON array, e.g. ["1","2"]. An empty list stores "[]" and a
        // null list stores "".
        putString(ROLE_SHOP_LIST, value == null ? "" : new Gson().toJson(value));
    }

    /**
     * Whether the first-start notification prompt has been handled.
     */
    public static boolean getSecond() {
        // Read straight from "AppSetting", not through the user helpers, so clearUserParts leaves
        // it; false until saveSecond(true).
        return setting().getBoolean(SECOND, false);
    }

    public static void saveSecond(boolean value) {
        // Queued with apply, like the user values.
        setting().edit().putBoolean(SECOND, value).apply();
    }

    /**
     * Whether the X5 web kernel has finished its first initialisation.
     */
    public static boolean getX5() {
        // False until saveX5(true) has been called on this device.
        return setting().getBoolean(X5, false);
    }

    public static void saveX5(boolean value) {
        setting().edit().putBoolean(X5, value).apply();
    }

    /**
     * The answer to the privacy agreement dialog.
     */
    public static void saveIsAgree(boolean value) {
        // Stored under the is_agree key in "AppSetting" with apply.
        setting().edit().putBoolean(IS_AGREE, value).apply();
    }
}
