/*
 * Static helpers shared by the app's screens: clipboard access, dialing, media-scan broadcasts,
 * number formatting, string and list conversion, WeChat sharing, SVG and Glide image loading, view
 * snapshots, confirmation dialogs and navigation, analytics events and role checks. No state is
 * held here. Methods read stored session values through ShareUtils and the tracked activity stack
 * through ActivityUtils. The number formatters pass DecimalFormat output to getNumber to strip
 * trailing zeros. setNewColor picks a highlight color and hands it to loadImg, and
 * carCreateWechatCode refreshes a label through queryOperateCarDetails once the bind dialog
 * confirms.
 */
package com.evsavel.partshelper.qwj.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.operate.car_customer.OperateUpdateCarActivity;
import com.evsavel.partshelper.activitys.parts_mall.order.PartsMallConfirmOrderFinishActivity;
import com.evsavel.partshelper.bean.LoginBean;
import com.evsavel.partshelper.bean.OperateCarDetailsBean;
import com.evsavel.partshelper.bean.check.OperateCheckCarMarkerObject;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.qwj.dialog.BindWechatDialog;
import com.evsavel.partshelper.qwj.dialog.BottomChooselDialog;
import com.evsavel.partshelper.qwj.dialog.PointDialog;
import com.evsavel.partshelper.qwj.interfaces.IDialogInterface;
import com.evsavel.partshelper.qwj.ui.operate.form.GeneralOverviewActivity;
import com.evsavel.partshelper.qwj.ui.operate.form.PurchaseAnalysisActivity;
import com.evsavel.partshelper.qwj.ui.promotion.SalesPromotionOrderActivity;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.PermissionsMangerUtils;
import com.evsavel.partshelper.utils.ShareUtils;
import com.evsavel.partshelper.views.MyBottomPopup;
import com.evsavel.partshelper.views.MyMessageDialog;
import com.evsavel.partshelper.views.marker.ImageDotLayout;
import com.evsavel.partshelper.wxapi.Util;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGImageView;
import com.caverock.androidsvg.SVGParseException;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every member is static, so callers use the class name and never need an instance.
 */
public class CommonUtils {
    /**
     * 复制
     */
    public static void copyMsg(Context context, String content) {
        // The text is stored as a single plain-text item under a fixed label, replacing whatever
        // the clipboard held, and a short toast confirms the copy.
        ClipboardManager cmb = (ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);
        //创建ClipData对象
        ClipData clipData = ClipData.newPlainText("Label", content);
        cmb.setPrimaryClip(clipData);
        Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
    }

    /**
     * 获取剪切板内容
     */
    public static String getClipContent(Context context) {
        String clipTxt = null;
        // The check is strictly greater than HONEYCOMB, so API 11 itself still takes the legacy
        // branch below.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
            ClipboardManager systemService = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = systemService.getPrimaryClip();
            ClipData.Item item = null;
            if (clipData != null) {
                item = clipData.getItemAt(0);
            }
            if (item != null && item.getText() != null) {
                // Returns null when the clipboard is empty or holds no text; otherwise the first
                // item's text, trimmed.
                clipTxt = item.getText().toString().trim();
            }
        } else {
            // The legacy android.text.ClipboardManager exposes only plain text; null text leaves
            // the result null.
            android.text.ClipboardManager clipboardManager = (android.text.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            CharSequence text = clipboardManager.getText();
            if (text != null) {
                clipTxt = text.toString().trim();
            }
        }
        return clipTxt;
    }

    //返回主界面
    public static void readyGoMain() {
        // Walks every activity ActivityUtils tracks and finishes each one except the three
        // main-screen types, so any of those that are open remain.
        List<Activity> activityList = ActivityUtils.getActivityList();
        for (Activity activity : activityList) {
            // Matching uses contains on the local class name, so any activity whose name includes
            // one of these strings also survives; the empty branch is the keep case.
            if (activity.getLocalClassName().contains("OperateMainActivity") || activity.getLocalClassName().contains("ChangeModuleActivity") || activity.getLocalClassName().contains("PartsMallMainActivity")) {

            } else {
                ActivityUtils.finishActivity(activity);
            }
        }
    }

    //调用系统拨号页面
    public static void tel(Context context, String tel) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call, so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
        context.startActivity(intent);
    }

    /**
     * Returns a new array one shorter, with the element at index removed and later elements
     * shifted left; the input array is left unchanged. Example: {"a","b","c"} with index 1 gives
     * {"a","c"}.
     */
    public static String[] delElement(String[] ss, int index) {
        int length = ss.length;
        if (index >= 0 && index < length) {
            // length is decremented here, so from this point on it is the new array size; for
            // index 1 in a 3-element array it becomes 2.
            String[] n = new String[--length];
            System.arraycopy(ss, 0, n, 0, index);
            // When index was the last position (index equals the new length) there is no tail to
            // copy; removing index 2 from three elements copies only the first two.
            if(index < length) {
                System.arraycopy(ss, index + 1,
                        n, index, n.length - index);
            }
            return n;
        }
        // Reached for a negative index or one at or past the end, which includes any index on an
        // empty array; length in the message is still the original size.
        throw new IndexOutOfBoundsException("index :" + index + ", length: " + length);
    }

    /**
     * 刷新扫描
     */
    public static void updateFileFromDatabase(Context context, String path) {
        // Asks the media scanner to index the file at path so it appears in galleries;
        // addFileFromDatabase below sends the same broadcast, built through the two-argument
        // Intent constructor.
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scanIntent.setData(Uri.fromFile(new File(path)));
        context.sendBroadcast(scanIntent);
    }

    public static void addFileFromDatabase(Context context, String path) {
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
    }

    //四个角设置背景
    public static void shapeSolid(View view, int color, int rimColor, float rim, float ltxs, float lbxs, float rtxs, float rbxs) {
        // Radii arrive in dp and are converted to pixels, so the same call gives the same physical
        // rounding on any screen density.
        ltxs = ConvertUtils.dp2px(ltxs);
        lbxs = ConvertUtils.dp2px(lbxs);
        rtxs = ConvertUtils.dp2px(rtxs);
        rbxs = ConvertUtils.dp2px(rbxs);
        // setCornerRadii reads x/y pairs clockwise from top-left: top-left, top-right,
        // bottom-right, bottom-left. With this order ltxs rounds top-left, lbxs top-right, rtxs
        // bottom-right and rbxs bottom-left.
        float[] radiusf = new float[]{ltxs, ltxs, lbxs, lbxs, rtxs, rtxs, rbxs, rbxs};
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);    //画框
        gd.setColor(color);
        gd.setCornerRadii(radiusf);
        // A border is drawn only for a positive width; with rim of 0 or below the shape is plain
        // fill and rimColor is ignored.
        if (rim > 0.0f) {
            gd.setStroke(ConvertUtils.dp2px(rim), rimColor);
        }
        view.setBackground(gd);
    }

    //小数格式化
    public static String getDecimalFormat(String num) {
        // Null or empty input is treated as "0", so the result is "0" rather than an exception.
        if (StringUtils.isEmpty(num)) {
            num = "0";
        }
        if (num.contains(".")) {
            // Values with a point are rounded to two places by DecimalFormat, which rounds
            // half-even by default, and then trimmed: "3.456" gives "3.46", "3.10" gives "3.1",
            // and "2.00" gives "2". Integers skip rounding, so "100" stays "100".
            num = getNumber(new DecimalFormat("0.00").format(Double.parseDouble(num)));
        } else {
            //整数
            num = getNumber(num);
        }
        return num;
    }

    //保留两位小数
    public static String getDecimalFormat(Double num) {
        // Always keeps two digits after the point, unlike the String overload: 2.0 becomes "2.00".
        return new DecimalFormat("0.00").format(num);
    }

    //保留两位小数
    public static float getDecimal(float num) {
        // BigDecimal is built from the float's exact binary value, so HALF_DOWN only decides exact
        // ties: 0.125f becomes 0.12, while 0.126f becomes 0.13.
        return new BigDecimal(num).setScale(2, BigDecimal.ROUND_HALF_DOWN).floatValue();
    }

    //通过正则去零
    public static String getNumber(String pwd) {
        // Strips trailing zeros after a decimal point and then a dangling point. A point at index
        // 0, as in ".50", fails the indexOf check, so such input is returned untouched; null or
        // empty input becomes "0".
        if (TextUtils.isEmpty(pwd)) {
            pwd = "0";
        }
        //只有小数才处理
        if (pwd.indexOf(".") > 0) {
            //去掉多余的0
            pwd = pwd.replaceAll("0+?$", "");
            //如最后一位是.则去掉
            pwd = pwd.replaceAll("[.]$", "");
        }
        // Example: "12.500" loses "00" and gives "12.5"; "12.00" becomes "12." and then "12";
        // "1200" has no point and keeps its zeros.
        return pwd;
    }

    //列表转字符串
    public static String listToString(List<?> list) {
        // Joins each element's toString with commas and no spaces: [1, 2, 3] gives "1,2,3", and an
        // empty list gives "". A null element throws NullPointerException from toString.
        if (list.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < list.size(); i++) {
                sb.append(list.get(i).toString()).append(",");
            }
            // The loop leaves one trailing comma, which this substring drops.
            return sb.toString().substring(0, sb.toString().length() - 1);
        } else {
            return "";
        }
    }

    /**
     * Overload with no thumbnail, so the bundled default share image is used.
     */
    public static void shareWX(Context context, int index, String title, String url, String dec) {
        shareWX(context, index, title, url, dec, null);
    }

    /**
     * 微信分享
     */
    public static void shareWX(Context context, int index, String title, String url, String dec, Bitmap bitmap) {
        // Returns with a toast before any SDK call when the WeChat package is not installed.
        if (!isWeixinAvilible(context)) {
            Toast.makeText(context, "您尚未安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
        // 将该app注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");
        //初始化WXWebpageObject，填写url
        WXWebpageObject webpage = new WXWebpageObject();
        // The share is a web page card: url is the page that opens, and title and dec are shown on
        // the card.
        webpage.webpageUrl = url;
        // 用WXWebpageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = dec;
        // With no bitmap, the bundled share_pic_order image is decoded and used as the thumbnail;
        // otherwise the caller's bitmap is converted.
        if (bitmap == null) {
            Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.mipmap.share_pic_order);
            msg.thumbData = Util.bmpToByteArray(thumb, true);
        } else {
            msg.thumbData = Util.bmpToByteArray(bitmap, true);
        }
        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        //transaction用于唯一标识一个请求
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // index picks the target: 1 sends to a chat and 2 to the timeline; any other value leaves
        // scene at the request's default.
        switch (index) {
            case 1:
                //朋友
                req.scene = SendMessageToWX.Req.WXSceneSession;
                break;
            case 2:
                //朋友圈
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                break;
            default:
                break;
        }
        // 调用api接口发送数据到微信
        api.sendReq(req);
    }

    /**
     * Detects WeChat by scanning every installed package for its package name; returns false when
     * the list is null or the name is absent.
     */
    public static boolean isWeixinAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                if (pinfo.get(i).packageName.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 字符转集合
     */
    public static ArrayList<String> stringToList(String str, String rule) {
        // Splits str with rule and drops empty pieces, so separators at the ends or repeated
        // separators add nothing. A null str throws.
        ArrayList<String> array = new ArrayList<>();
        // rule is a regular expression, not a literal, so characters such as "." or "|" must be
        // escaped by the caller.
        String[] references = str.split(rule);
        for (int i = 0; i < references.length; i++) {
            if (!StringUtils.isEmpty(references[i])) {
                array.add(references[i]);
            }
        }
        return array;
    }

    //逗号分隔转集合
    public static List<Object> stringToList(String mall_cars) {
        // Comma-only variant that returns a List<Object> holding strings; null or empty input
        // yields an empty list. Example: "a,,b," gives [a, b].
        List<Object> array = new ArrayList<>();
        if (!StringUtils.isEmpty(mall_cars)) {
            String[] references = mall_cars.split(",");
            for (int j = 0; j < references.length; j++) {
                if (!StringUtils.isEmpty(references[j])) {
                    array.add(references[j]);
                }
            }
        }
        return array;
    }

    public static SpannableStringBuilder getTitle(Context context, String title, int type, int dImage) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(title);
        Drawable drawable = context.getResources().getDrawable(dImage);
        RadiusStorkSpan is = new RadiusStorkSpan(drawable, type, context);
        // The span covers the five characters that end just before the last one; for a
        // 10-character title that is indexes 4 to 8. The title needs at least six characters, or
        // setSpan throws.
        ssb.setSpan(is, title.length() - 6, title.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    public static void setNewColor(Context context, String url, LinearLayout imageLy, String type) {
        // type "1", "2" or "3" picks a green, amber or red highlight; any other value leaves
        // newColor empty, and loadImg then shows the SVG uncolored.
        String newColor = "";
        if (!StringUtils.isEmpty(type)) {
            if (type.equals("1")) {
                newColor = "#00a040";
            } else if (type.equals("2")) {
                newColor = "#f19d01";
            } else if (type.equals("3")) {
                newColor = "#f03b3b";
            }
        }
        // Without a url a bundled light icon path is used. Both paths are relative and get the API
        // base URL prepended in loadImg, and the color to replace is fixed at "#444444".
        if (!StringUtils.isEmpty(url)) {
            loadImg(context, url, imageLy, newColor, "#444444");
        } else {
            loadImg(context, "static/img/svg/light_icon_1.svg", imageLy, newColor, "#444444");
        }
    }

    /**
     * Same mapping as above, but the caller names the color to replace and the fallback icon path
     * differs.
     */
    public static void setNewColor(Context context, String url, LinearLayout imageLy, String type, String color) {
        String newColor = "";
        if (!StringUtils.isEmpty(type)) {
            if (type.equals("1")) {
                newColor = "#00a040";
            } else if (type.equals("2")) {
                newColor = "#f19d01";
            } else if (type.equals("3")) {
                newColor = "#f03b3b";
            }
        }
        if (!StringUtils.isEmpty(url)) {
            loadImg(context, url, imageLy, newColor, color);
        } else {
            loadImg(context, "static/img/svg/jc_icon_4_def.svg", imageLy, newColor, color);
        }
    }

    /**
     * Downloads an SVG from the API base URL plus url, shows it in a new SVGImageView added to
     * imageLy, and can recolor it. Here type is not a category but the color string to replace.
     */
    public static void loadImg(Context context, String url, LinearLayout imageLy, String newColor, String type) {
        SVGImageView svgImageView = new SVGImageView(context);
        try {
            // download returns the whole body as a byte array, so the transfer completes on the
            // calling thread before anything is drawn.
            byte[] bytes = HttpUtils.download(RetrofitUtil.baseUrl + url);
            InputStream inputStream = new ByteArrayInputStream(bytes);
            SVG svg = SVG.getFromInputStream(inputStream);
            svgImageView.setSVG(svg);
            // The view is added, sized by the text_30dp dimension, before any recoloring, so if
            // the recolor parse fails the original image stays visible.
            imageLy.addView(svgImageView, new ViewGroup.LayoutParams(context.getResources().getDimensionPixelSize(R.dimen.text_30dp), context.getResources().getDimensionPixelSize(R.dimen.text_30dp)));
            // With no highlight color the original drawing is kept and no second parse happens.
            if (StringUtils.isEmpty(newColor)) {
                return;
            }
            String content = new String(bytes);
            // Recoloring is a plain, case-sensitive text replace of every occurrence of the given
            // color string in the SVG source; for example, each "#444444" becomes "#f03b3b" for
            // type "3".
            content = content.replace(type, newColor);
            try {
                svg = SVG.getFromInputStream(new ByteArrayInputStream(content.getBytes()));
                svgImageView.setSVG(svg);
            } catch (SVGParseException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadCheckCarImg(Context context, String image, ImageView imageView) {
        // placeholder, error and fallback all use the default car icon, so an image that is
        // loading, has failed or is null shows it.
        Glide.with(context).load(image).placeholder(R.mipmap.icon_car_def2).error(R.mipmap.icon_car_def2).fallback(R.mipmap.icon_car_def2).into(imageView);
    }

    /**
     * View转换为bitmap
     */
    public static Bitmap convertViewToBitmap(View view) {
        // Measures with UNSPECIFIED so the view takes the size it wants, then lays it out at full
        // screen size before building the drawing cache; the returned bitmap is that cache.
        view.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    public static Bitmap viewToBitmap(View view) {
        // Uses the view's existing measured size, so the view must already have been measured; a
        // zero width or height makes createBitmap throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    public static void finishActivity(Context context, String mall_id, String warehose_id, String type, boolean is_ready_detail) {
        // Asks before leaving checkout: confirming closes the payment-flow screens and can open an
        // order screen, while "继续支付" only closes the dialog.
        MyMessageDialog myMessageDialog = new MyMessageDialog(context);
        myMessageDialog.setTitle("提示");
        myMessageDialog.setMessage("确认要离开收银台？");
        myMessageDialog.setYesOnclickListener("确认离开", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                List<Activity> activityList = ActivityUtils.getActivityList();
                for (Activity activity : activityList) {
                    // Any tracked activity whose local class name contains one of these names is
                    // finished; because this is substring matching, names that merely include them
                    // are finished too.
                    if (activity.getLocalClassName().contains("PartsMallPaymentMethodActivity")
                            || activity.getLocalClassName().contains("JXPaymentMethodActivity")
                            || activity.getLocalClassName().contains("AlipayPaySaveActivity")
                            || activity.getLocalClassName().contains("WechatPaySaveActivity")
                            || activity.getLocalClassName().contains("SalesPromotionBuyActivity")
                            || activity.getLocalClassName().contains("PayMoneyActivity")
                            || activity.getLocalClassName().contains("CheckPaymentPayActivity")
                            || activity.getLocalClassName().contains("CheckPaymentActivity")
                    ) {
                        activity.finish();
                    }
                }
                myMessageDialog.dismiss();
                //加入进去跳转订单确认订单完成界面
                if (is_ready_detail) {
                    // Runs only when is_ready_detail is true, and type must then be non-null.
                    // "mall" opens the mall order finish screen with both ids, the warehouse id
                    // under the key warehouse_id; any other type opens the promotion order list at
                    // index 0.
                    if (type.equals("mall")) {
                        Intent intent = new Intent(context, PartsMallConfirmOrderFinishActivity.class);
                        intent.putExtra("mall_id", mall_id);
                        intent.putExtra("warehouse_id", warehose_id);
                        ActivityUtils.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, SalesPromotionOrderActivity.class);
                        intent.putExtra("currentIndex", 0);
                        ActivityUtils.startActivity(intent);
                    }
                }
            }
        });

        myMessageDialog.setNoOnclickListener("继续支付", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                myMessageDialog.dismiss();
            }
        });
        myMessageDialog.show();
    }

    public static void initMarkers(Context context, ImageDotLayout imageDotLayout, ArrayList<OperateCheckCarMarkerObject> markersList, OperateCheckCarMarkerObject checkCarMarkerObject) {
        // The reference object's width and height are the image size that the marker coordinates
        // are measured against.
        float width = checkCarMarkerObject.getWidth();
        float height = checkCarMarkerObject.getHeight();
        ArrayList<ImageDotLayout.IconBean> iconList = new ArrayList<>();
        for (int i = 0; i < markersList.size(); i++) {
            OperateCheckCarMarkerObject markerObject = markersList.get(i);
            // Markers without a src are skipped, but the loop index i is still used as the icon
            // id, so ids keep each marker's position in markersList and may have gaps.
            if (StringUtils.isEmpty(markerObject.getSrc())) {
                continue;
            }
            float left = markerObject.getLeft();
            float top = markerObject.getTop();
            // Positions become fractions of the reference size: left 150 and top 60 on a 300 by
            // 200 reference give 0.5 and 0.3. This is float division, so a zero width or height
            // gives Infinity or NaN.
            float leftPer = left / width;
            float heightPer = top / height;
            //判断是什么类型
            String markType = null;
            String src = markerObject.getSrc();
            Drawable markTypeDrawable = null;
            // Each recognized icon path maps to a type code from "1" to "4" and a local drawable;
            // an unrecognized path leaves both null, and the icon is still added.
            if (src.contains("static/img/icon_circle_big.png")) {
                markType = "3";
                markTypeDrawable = context.getResources().getDrawable(R.mipmap.icon_circle_pre);
            } else if (src.contains("static/img/icon_fang_big.png")) {
                markType = "2";
                markTypeDrawable = context.getResources().getDrawable(R.mipmap.icon_fang_pre);
            } else if (src.contains("static/img/icon_tan_big.png")) {
                markType = "1";
                markTypeDrawable = context.getResources().getDrawable(R.mipmap.icon_san_pre);
            } else if (src.contains("static/img/icon_close_big.png")) {
                markType = "4";
                markTypeDrawable = context.getResources().getDrawable(R.mipmap.icon_cha_pre);
            }
            iconList.add(new ImageDotLayout.IconBean(i, leftPer, heightPer, markType, markTypeDrawable));
        }
        // addIcons is called only when at least one marker survived.
        if (iconList.size() > 0) {
            imageDotLayout.addIcons(iconList);
        }
    }

    public static void showPointDialog(Context context, String title, boolean is_warming, String txt) {
        // The callback does nothing, so confirming the dialog has no further effect.
        new PointDialog(context, title, is_warming, txt, new IDialogInterface() {
            @Override
            public void onConfirm(Object obj, String type) {

            }
        });
    }

    public static void showPointDialogUpdateCar(Context context, String title, boolean is_warming, String txt, String carId, String customerId) {
        // This PointDialog also receives carId, and on confirm it reports a type string back to
        // the callback.
        new PointDialog(context, title, is_warming, txt, carId, new IDialogInterface() {
            @Override
            public void onConfirm(Object obj, String type) {
                // "main" opens the car edit screen for carId with the customer shown; any other
                // type finishes the calling screen, so context must be an Activity or the cast
                // throws.
                if (type.equals("main")) {
                    //编辑
                    Intent intent = new Intent(context, OperateUpdateCarActivity.class);
                    intent.putExtra("id", carId);
                    intent.putExtra("customerId", customerId);
                    intent.putExtra("isShowCustomer", true);
                    ActivityUtils.startActivity(intent);
                } else {
                    ((Activity) context).finish();
                }
            }
        });
    }

    //千分位分隔符处理
    public static String thousandSeparator(String num) {
        // Formats with thousands grouping: "1234567" gives "1,234,567", and "1234.5" gives
        // "1,234.5000" and then "1,234.5". Empty input becomes "0", and a lone "-" is returned as
        // is.
        if (StringUtils.isEmpty(num)) {
            num = "0";
        } else if (num.equals("-")) {
            return num;
        } else {
            try {
                if (num.contains(".")) {
                    //通过正则去零
                    num = new DecimalFormat("#,##0.0000").format(Double.parseDouble(num));
                    num = getNumber(num);
                } else {
                    //整数
                    num = new DecimalFormat("#,##0").format(Double.parseDouble(num));
                    num = getNumber(num);
                }
            } catch (Exception e) {
            }
        }
        // Text that fails to parse is returned unchanged, because the exception is ignored.
        return num;
    }

    //门店分析
    public static void showStoreAnalysis(Context context) {
        // Without operate permission "I014" only a toast is shown and no dialog is built.
        if (!CheckPermission.getOperatePermission("I014")) {
            ToastUtils.showShort("权限不足");
            return;
        }

        ArrayList<String> stringArrayList = new ArrayList<>();
        stringArrayList.add("总体概述");
        stringArrayList.add("采购分析");

        BottomChooselDialog chooselDialog = new BottomChooselDialog(context, stringArrayList, new IDialogInterface() {
            @Override
            public void onConfirm(Object object, String type) {
                Intent intent = null;
                // The dialog reports the chosen row index as text: "0" opens the overview screen
                // and "1" the purchase analysis screen; any other value starts nothing.
                String type2 = object.toString();
                switch (type2) {
                    case "0":
                        intent = new Intent(context, GeneralOverviewActivity.class);
                        break;
                    case "1":
                        intent = new Intent(context, PurchaseAnalysisActivity.class);
                        break;
                }
                if (intent != null) {
                    context.startActivity(intent);
                }
            }
        });
    }

    public static void sendEnevt(final Context context, String evtId) {
        // Event attributes are the stored account (only when non-empty), the stored user id
        // (always), and the class name of context as the screen name; MobclickAgent records them
        // under evtId.
        Map<String, Object> map = new HashMap<>();
        // 登录账号
        if (!StringUtils.isEmpty(ShareUtils.getAccount())) {
            map.put("user", ShareUtils.getAccount());
        }
        map.put("userId", ShareUtils.getUserId());
        map.put("activityName", context.getClass().getName());
        MobclickAgent.onEventObject(context, evtId, map);
    }

    //是否是对应项目的服务地址
    public static boolean isLsd() {
        // True only when the stored base URL equals one of these two addresses exactly, trailing
        // slash included.
        return ShareUtils.getBaseUrl().equals("http://203.0.113.10:8085/") || ShareUtils.getBaseUrl().equals("http://203.0.113.10:8082/");
    }

    //是否是对应项目的服务地址
    public static boolean isJx() {
        // Same exact-match check, against a second pair of service addresses.
        return ShareUtils.getBaseUrl().equals("http://testapi.partner.example:8888/") || ShareUtils.getBaseUrl().equals("http://api.partner.example/");
    }

    public static String getTotal(BigDecimal number) {
        // Rounds half-up to two places and prints through BigDecimal.toString: 2.345 gives "2.35"
        // and 7 gives "7.00".
        return number.setScale(2, BigDecimal.ROUND_HALF_UP) + "";
    }

    public static SpannableStringBuilder getTextSize(String title, int start, int end, int size) {
        //x、1、日常保养
        SpannableStringBuilder ssbBuilder = new SpannableStringBuilder(title);
        // The single-argument AbsoluteSizeSpan takes the size in pixels; start and end must lie
        // within title, or setSpan throws.
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(size);
        ssbBuilder.setSpan(absoluteSizeSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssbBuilder;
    }

    public static boolean isSuperShop() {
        if (!StringUtils.isEmpty(ShareUtils.getShopInfo())) {
            // The stored shop info is JSON; the result is true only when it is present and parses
            // to a shop marked super.
            LoginBean.ShopInfo shopInfo = new Gson().fromJson(ShareUtils.getShopInfo(), LoginBean.ShopInfo.class);
            if (shopInfo.isSuper()) {
                return true;
            }
        }
        return false;
    }

    public static SpannableStringBuilder getTextColor(Context context, String str1, String str2, int color) {
        // str1 is drawn in the black999 color and str2 in color, which is a color resource id, not
        // a color value.
        SpanUtils spanUtils = new SpanUtils().append(str1).setForegroundColor(context.getResources().getColor(R.color.black999))
                .append(str2).setForegroundColor(context.getResources().getColor(color));
        SpannableStringBuilder ssb = spanUtils.create();
        return ssb;

    }

    public static void laodCarImg(Context context, String image, ImageView vehicleLogo) {
        // Loads the car logo center-cropped and downsampled to a 35dp square, showing the default
        // car icon while loading, on error and for a null image.
        RequestOptions options = new RequestOptions().centerCrop().override(ConvertUtils.dp2px(35)).placeholder(R.mipmap.icon_car_def2).error(R.mipmap.icon_car_def2).fallback(R.mipmap.icon_car_def2);
        Glide.with(context).load(image).apply(options).into(vehicleLogo);
    }

    /***
     * 判断用户是否可操作客户
     */
    public static boolean customerRoleType(Context context, String shop_id, String type) {
        // All three values come from stored session data; a null role type throws in the switch
        // below, since a String switch calls hashCode.
        String nowShopId = ShareUtils.getShopId();
        String nowRoleType = ShareUtils.getRoleType();
        String roleShopList = ShareUtils.getRoleShopList();
        boolean isDoIt = false;
        //1是管理员  2是副管理员 3是员工
        switch (nowRoleType) {
            case "1":
                isDoIt = true;
                break;
            case "2":
                //副管理员，如果本店客户可操作，非本店客户不可操作
                if (nowShopId.equals(shop_id)) {
                    isDoIt = true;
                }
                break;
            case "3":
                //员工,判断此店是否可操作
                if (!StringUtils.isEmpty(roleShopList)) {
                    // roleShopList is split on every run of characters other than letters, digits,
                    // "_" and "-", so a stored list like ["12","34"] yields [12, 34], and the
                    // check is exact membership of shop_id.
                    if (stringToList(roleShopList, "[^0-9A-Za-z_-]+").contains(shop_id)) {
                        isDoIt = true;
                    }
                }
                break;
            default:
                break;
        }
        // On denial, a notice dialog is built with type in the title position and "知道了" in the
        // text position, and false is returned.
        if (!isDoIt) {
            new PointDialog(context, type, false, "知道了", new IDialogInterface() {
                @Override
                public void onConfirm(Object obj, String type) {
                }
            });
        }
        return isDoIt;
    }


    /**
     * 车辆列表微信绑定
     */
    public static void carCreateWechatCode(Context context, String customerId, String id, TextView txtContentTxt) {
        // After the bind dialog confirms, the car's details are fetched again by car id to refresh
        // the label.
        new BindWechatDialog(context, false, customerId, new IDialogInterface() {
            @Override
            public void onConfirm(Object o, String type) {
                Map<String, Object> map = new HashMap<>();
                map.put("id", id);//车辆id
                queryOperateCarDetails(context, map, txtContentTxt);
            }
        });
    }

    private static void queryOperateCarDetails(Context context, Map<String, Object> map, TextView txtContentTxt) {
        // onSuccess updates the label: with no open id it shows "绑定" and the grey icon, otherwise
        // the bound nickname and the WeChat icon.
        BaseObserver<OperateCarDetailsBean> observer = new BaseObserver<OperateCarDetailsBean>(context, true) {
            @Override
            public void onSuccess(OperateCarDetailsBean data) {
                txtContentTxt.setText(StringUtils.isEmpty(data.getWxOpenID()) ? "绑定" : data.getWxNickName());
                Drawable bangingDrawable = context.getResources().getDrawable(StringUtils.isEmpty(data.getWxOpenID()) ? R.mipmap.icon_wechat_hui : R.mipmap.icon_wechat);
                txtContentTxt.setCompoundDrawablesWithIntrinsicBounds(bangingDrawable, null, null, null);
            }
        };
        // The request runs on the io scheduler and results arrive on the main thread, which is
        // what allows onSuccess to touch the TextView.
        RetrofitUtil.getInstance().getApiService().queryOperateCarDetails(map).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public static void bgAlpha(Activity context, float bgAlpha) {
        // Sets the opacity of the whole window, from 0.0 (invisible) to 1.0 (opaque); 0.5 shows it
        // at half opacity.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        context.getWindow().setAttributes(lp);
    }

    public static void showImagePopWindow(Context context, Activity activity, int requestCode, int destoyImageSize) {
        // Uses a default limit of three images.
        showImagePopWindow(context, activity, requestCode, destoyImageSize, 3);
    }

    public static void showImagePopWindow(Context context, Activity activity, int requestCode, int destoyImageSize, int max) {
        // The lambda passed to PermissionsMangerUtils with the camera key offers a two-row popup:
        // row 0 opens the camera and row 1 the gallery, and each row closes the popup after
        // launching.
        new PermissionsMangerUtils(context, "camera", () -> {
            List<String> list = new ArrayList<>();
            list.add("拍照");
            list.add("选择相册");
            MyBottomPopup myBottomPopup = new MyBottomPopup(context, list);
            myBottomPopup.showPopWindow();
            myBottomPopup.setLvClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    switch (i) {
                        case 0:
                            PictureUtils.openCamera(context, activity, requestCode);
                            myBottomPopup.dismissPop();
                            break;
                        case 1:
                            // The gallery may pick max minus destoyImageSize images: with max 3
                            // and destoyImageSize 1, it allows 2.
                            PictureUtils.openPicture(context, activity, (max - destoyImageSize), requestCode, false);
                            myBottomPopup.dismissPop();
                            break;
                        default:
                            break;
                    }
                }
            });
        });
    }

}
