/*
 * Copies a login response into persistent settings through ShareUtils in one pass inside a
 * constructor, so creating the object is the whole operation. Most values are stored as read. A
 * few are derived: the wxMinV2 and speech flags come from comparisons, a profit-display flag from
 * two fields, and JSON strings from the tax, shop, mall and permission objects. After the base URL
 * and tokens are saved it clears the cached ErpRetrofitUtil fields, and it binds the push alias
 * last, once the user data is stored.
 */
package com.evsavel.partshelper.utils;

import android.content.Context;
import android.util.Log;

import com.evsavel.partshelper.bean.LoginBean;
import com.evsavel.partshelper.httputils.ErpRetrofitUtil;
import com.evsavel.partshelper.jpush.JpushSetTagAndAlias;
import com.evsavel.partshelper.qwj.utils.GsonTools;
import com.google.gson.Gson;

public class LogInSaveDataUtils {
    /**
     * loginBean, its access and refresh token objects, user info, shop name, role name, customer
     * role type, isWxMinV2 and usersBonus must be non-null, or a NullPointerException stops the
     * save part-way. Only customer levels, token and bigDataUrl are null-checked. The replaceAll
     * calls strip only two line breaks in a row: "A", two breaks, "B" becomes "AB", while a single
     * break is kept.
     */
    public LogInSaveDataUtils(Context context, LoginBean loginBean) {
        ShareUtils.saveToken(loginBean.getAccessToken().getAccessToken());
        ShareUtils.saveFreshToken(loginBean.getRefreshToken().getRefreshToken());
        ShareUtils.saveUserId(loginBean.getUserInfo().getId());
        ShareUtils.saveWeixinDisabled(loginBean.isWeixinDisabled());
        // Only the exact string "1" stores true; any other value stores false.
        ShareUtils.saveWxMinV2(loginBean.getIsWxMinV2().equals("1"));
        //设置unionId
        ShareUtils.saveUnionId(loginBean.getUserInfo().getUnionID());
        //设置公司ID
        ShareUtils.saveCompanyID(loginBean.getUserInfo().getCompanyID());
        //设置用户名
        ShareUtils.saveUserName(loginBean.getUserInfo().getName());
        ShareUtils.saveBaseUrlType(loginBean.getBaseUrlType());
        //设置头像
        ShareUtils.setUserAvatar(loginBean.getUserInfo().getAvatar());
        // 保存店铺名
        ShareUtils.saveShopName(loginBean.getShopName().replaceAll("\n\n", ""));
        // 保存店铺ID
        ShareUtils.saveShopId(loginBean.getUserInfo().getShopID());
        //保存角色名称和角色ID
        ShareUtils.saveRoleName(loginBean.getUserInfo().getRoleName().replaceAll("\n\n", ""));
        ShareUtils.saveRoleId(loginBean.getUserInfo().getRoleID());
        //保存角色类型roleType
        ShareUtils.saveRoleType(loginBean.getUserInfo().getCustomerRoleType().replaceAll("\n\n", ""));
        //保存已选店铺
        ShareUtils.saveRoleShopList(loginBean.getUserInfo().getCustomerRoleShopList());
        //是否是店长
        ShareUtils.saveManager(loginBean.getUserInfo().getIsManager());
        //是否是超级商户
        ShareUtils.saveSuper(loginBean.isSuper());
        //是否为超级商铺下用户
        ShareUtils.saveSuperShop(loginBean.isSuperShop());

        //保存DMS系统
        ShareUtils.saveIsDms(loginBean.isDms());
        //保存营销也状态值
        ShareUtils.saveIsMarketing(loginBean.isMarketing());
        //保存商城开关
        ShareUtils.saveMallDisabled(loginBean.isMallDisabled());
        //保存大数据开关
        ShareUtils.saveBagDate(loginBean.isBigDate());

        //保存appkey
        ShareUtils.saveAppKay(loginBean.getAppKey());
        //保存appid
        ShareUtils.saveAppId(loginBean.getAppid());

        //保存erpId
        ShareUtils.saveErpId(loginBean.getErpId());
        // 保存手机号码
        ShareUtils.savePhone(loginBean.getUserInfo().getPhone());
        //保存次帐号是否是超级商铺
        ShareUtils.saveSuperShopUser(loginBean.getIsSuperShopUser());
        // 切换baseUrl
        ShareUtils.saveBaseUrl(loginBean.getBaseUrl());
        //保存价格权限
        ShareUtils.saveIsPurchase(loginBean.getUserInfo().getIsPurchase());
        //保存用户等级名称
        ShareUtils.saveCustomerLevelName(loginBean.getCustomerLevels() == null ? "" : loginBean.getCustomerLevels().getLevelName());
        //保存用户等级Id
        ShareUtils.saveCustomerLevelId(loginBean.getCustomerLevels() == null ? "" : loginBean.getCustomerLevels().getId());
        //保存网页token
        ShareUtils.saveWebToken(loginBean.getToken() == null ? "" : loginBean.getToken());
        //保存大数据地址
        ShareUtils.saveBigDataUrl(loginBean.getBigDataUrl() == null ? "" : loginBean.getBigDataUrl());
        //是否开启语音
        ShareUtils.saveSpeechOpen(loginBean.getUserInfo().getAppMsgStat() == 1);
        //保存成本模型
        ShareUtils.saveUserCostModel(loginBean.getUserInfo().getCostModel());

        // The tax setting object is stored as a JSON string built by GsonTools.
        ShareUtils.saveUserRate(GsonTools.createGsonString(loginBean.getUserInfo().getTaxSetting()));

        ShareUtils.saveWorkShop(loginBean.getWorkshop());

        // Logs the base URL from the response and then as read back from ShareUtils, which shows
        // whether the save took effect.
        Log.e("LogInSaveDataUtils: ", loginBean.getBaseUrl());
        Log.e("LogInSaveDataUtils: ", ShareUtils.getBaseUrl());

        // Profit display is on only when isManagerDisabled is true and usersBonus is exactly "1";
        // for example, isManagerDisabled true with usersBonus "0" stores false.
        String bonusRatio = loginBean.getUserInfo().getUsersBonus();
        //判断盈利率展示
        if (loginBean.isManagerDisabled() && bonusRatio.equals("1")) {
            ShareUtils.saveProfitsState(true);
        } else {
            ShareUtils.saveProfitsState(false);
        }
        // Drops the cached ErpRetrofitUtil instance, Retrofit object and service; this comes after
        // the base URL and token saves above, so nothing cached from a previous login survives
        // past this point.
        ErpRetrofitUtil.mInstance = null;
        ErpRetrofitUtil.retrofit = null;
        ErpRetrofitUtil.apiService = null;

        //店铺信息json数据
        ShareUtils.saveShopInfo(new Gson().toJson(loginBean.getShopInfo()));

        //商城权限json数据
        ShareUtils.saveMallPermission(new Gson().toJson(loginBean.getMall()));

        //权限json数据
        ShareUtils.savePermission(new Gson().toJson(loginBean.getPrem()));

        //dms页面权限
        ShareUtils.saveOperatePermission(new Gson().toJson(loginBean.getDmsPerm()));


        //绑定极光推送别名
        JpushSetTagAndAlias jpushSetTagAndAlias = new JpushSetTagAndAlias(context);
        // Alias binding runs last, after the user ID, phone and the other user fields above are
        // stored.
        jpushSetTagAndAlias.setAlias();
    }
}
