/*
 * Exposes native actions to pages shown in DataSpecialistWebActivity, which registers an instance
 * under the JavaScript name "android". Each method turns a page call into native navigation:
 * closing the web screen, logging out, opening the address picker, payment, write-off or share
 * screens, or a camera VIN recogniser. The stored context must be an Activity, since several
 * methods cast it. Pickers are started for result with request code 0, so their results reach that
 * activity's onActivityResult.
 */
package com.evsavel.partshelper.activitys.data_specialist.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.evsavel.partshelper.activitys.LoginActivity;
import com.evsavel.partshelper.activitys.parts_mall.order.MineReceivingGoodsAddressActivity;
import com.evsavel.partshelper.bean.WechatShareObject;
import com.evsavel.partshelper.bean.promotion.WechatAppPayObject;
import com.evsavel.partshelper.jpush.JpushSetTagAndAlias;
import com.evsavel.partshelper.qwj.ui.marketing.collector.WechatCollectorActivity;
import com.evsavel.partshelper.qwj.ui.marketing.collector.WechatShareActivity;
import com.evsavel.partshelper.qwj.ui.pay.PartsMallPaymentMethodActivity;
import com.evsavel.partshelper.qwj.utils.GsonTools;
import com.evsavel.partshelper.utils.PermissionsMangerUtils;
import com.evsavel.partshelper.utils.ShareUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.just.agentweb.AgentWeb;
import com.kernal.smartvision.activity.PictureRecogActivity;
import com.kernal.smartvision.activity.SmartvisionCameraActivity;

public class AndroidInterface {
    private Context context;
    private AgentWeb agent;

    public AndroidInterface(AgentWeb agent, Context context) {
        this.agent = agent;
        this.context = context;
    }

    @JavascriptInterface
    public void postMessage() {
        ((Activity) context).finish();
        ActivityUtils.finishActivity(DataSpecialistWebActivity.class);

    }


    /*
    关闭当前页面 回到主界面
     */

    @JavascriptInterface
    public void backToHome() {
        ((Activity) context).finish();
        ActivityUtils.finishActivity(DataSpecialistWebActivity.class);
    }

    /*
        关闭当前页面 回到登录界面
         */
    @JavascriptInterface
    public void LoginOut() {
        // Order: drop the push alias, close all activities, call ShareUtils.clearUserParts, then
        // show the logged-in-elsewhere toast and open LoginActivity from the saved context.
        JpushSetTagAndAlias setTagAndAlias = new JpushSetTagAndAlias(context);
        setTagAndAlias.cancleAlias();
        ActivityUtils.finishAllActivities();
        ShareUtils.clearUserParts();
        Intent intent = new Intent(context, LoginActivity.class);
        Toast.makeText(context, "账号已经在别处登录", Toast.LENGTH_SHORT).show();
        context.startActivity(intent);
    }


    /*
      打开收货地址页面选择地址
    */

    @JavascriptInterface
    public void getAddress() {

        // Request code 0 is also used by goScanVin and goImgVin.
        Intent localhostself = new Intent(context, MineReceivingGoodsAddressActivity.class);
        ((Activity)context).startActivityForResult(localhostself,0);
    }

    @JavascriptInterface
    public void getOrderInfo(String payInfo) {

        Bundle bundles = new Bundle();
        // Returns before parsing when the payload is empty; otherwise the JSON becomes a
        // WechatAppPayObject, sent to the payment screen as the "payObject" extra.
        if (StringUtils.isEmpty(payInfo)) return;
        WechatAppPayObject payObject = GsonTools.changeGsonToBean(payInfo, WechatAppPayObject.class);

        bundles.putSerializable("payObject", payObject);
        Intent localhostself = new Intent(context, PartsMallPaymentMethodActivity.class);
        localhostself.putExtras(bundles);
        context.startActivity(localhostself);
    }

    @JavascriptInterface
    public void writeoff(String orderId) {
        // No "type" extra is set here; europewriteoff opens the same collector with "type" set to
        // "europe", which is how the two cases differ.
        Bundle bundles = new Bundle();
        bundles.putString("orderId", orderId);
        Intent localhostself = new Intent(context, WechatCollectorActivity.class);
        localhostself.putExtras(bundles);
        context.startActivity(localhostself);
    }


    @JavascriptInterface
    public void europewriteoff(String orderId) {
        Bundle bundles = new Bundle();
        bundles.putString("orderId", orderId);
        bundles.putString("type", "europe");
        Intent localhostself = new Intent(context, WechatCollectorActivity.class);
        localhostself.putExtras(bundles);
        context.startActivity(localhostself);
    }

    @JavascriptInterface
    public void share(String shareInfo) {

        // The parsed share data travels to WechatShareActivity as the serializable "data" extra.
        WechatShareObject shareObject = GsonTools.changeGsonToBean(shareInfo, WechatShareObject.class);
        Bundle bundles = new Bundle();
        bundles.putSerializable("data", shareObject);
        Intent localhostself = new Intent(context, WechatShareActivity.class);
        localhostself.putExtras(bundles);
        context.startActivity(localhostself);
    }

    @JavascriptInterface
    public void goScanVin(){
        // Navigation happens inside the callback handed to PermissionsMangerUtils with the
        // "camera" key. The copied intent carries type "carmodel" and starts the recogniser for
        // result with code 0; goImgVin mirrors this with PictureRecogActivity.
        new PermissionsMangerUtils(context,"camera",() -> {
            Intent mainIntent = new Intent(context, SmartvisionCameraActivity.class);
            Intent in = new Intent(mainIntent);
            in.putExtra("type", "carmodel");
            ((Activity) context).startActivityForResult(in, 0);
        });
    }

    @JavascriptInterface
    public void goImgVin(){
        new PermissionsMangerUtils(context,"camera",() -> {
            Intent mainIntent = new Intent(context, PictureRecogActivity.class);
            Intent in = new Intent(mainIntent);
            in.putExtra("type", "carmodel");
            ((Activity) context).startActivityForResult(in, 0);
        });
    }

}
