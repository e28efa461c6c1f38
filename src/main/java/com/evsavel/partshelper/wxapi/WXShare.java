/*
 * Sends a web page link to WeChat as a chat message or a moments post, either at once or from a
 * share sheet that also offers a poster option. showPopup either calls share directly or builds
 * the sheet, whose three click handlers pass the same page details to share with a fixed target or
 * hand off to the SaveImg callback. share turns the thumbnail into a Bitmap, asynchronously when
 * it is loaded from an address, and send then builds and posts the request. The sheet is kept in a
 * field, so setGenerateGson affects only the sheet opened by the latest showPopup call.
 */
package com.evsavel.partshelper.wxapi;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.views.MySharePopup;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Shares a web page to WeChat, either straight to a chat (flag 1) or the moments (flag 2), or
 * through the share sheet, whose third option ("生成海报") runs the SaveImg callback.
 */
public class WXShare {

    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * Set only when showPopup opens a sheet; a direct share leaves the previous value in place.
     */
    private MySharePopup mySharePopup;
    private SaveImg saveImg;

    /**
     * @param showPopup   true opens the share sheet; false shares at once to the target in flag
     * @param flag        1 a chat, 2 the moments; not used with the sheet
     * @param description the text under the title
     * @param image       the thumbnail: a drawable resource id or a picture address
     */
    public void showPopup(final Context context, boolean showPopup, int flag, final String url, final String title,
                          final String description, final Object image) {
        // Without the sheet, flag picks the target directly: send maps 2 to moments and any other
        // value to a chat.
        if (!showPopup) {
            share(context, flag, url, title, description, image);
            return;
        }
        mySharePopup = new MySharePopup(context);
        mySharePopup.showPopWindow();
        mySharePopup.setFriendClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each sheet option first passes the shared click guard, so a second tap in quick
                // succession does nothing.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                share(context, 1, url, title, description, image);
                // The sheet closes right after share is called; with an address thumbnail the
                // message goes out later, when the image load ends.
                mySharePopup.dismissPop();
            }
        });
        mySharePopup.setMomentClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                share(context, 2, url, title, description, image);
                mySharePopup.dismissPop();
            }
        });
        mySharePopup.tv_generate_poster.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The sheet closes before the callback runs, and closes even when no callback was
                // set.
                mySharePopup.dismissPop();
                if (saveImg != null) {
                    saveImg.SaveImg();
                }
            }
        });
    }

    /**
     * Sets what the sheet's poster option does.
     */
    public void setSaveImg(SaveImg saveImg) {
        this.saveImg = saveImg;
    }

    /**
     * Removes the poster option from the open sheet, for shares that have no poster.
     */
    public void setGenerateGson() {
        // Does nothing before the first sheet is opened, so it must be called after showPopup.
        if (mySharePopup != null) {
            mySharePopup.tv_generate_poster.setVisibility(View.GONE);
        }
    }

    private void share(final Context context, final int flag, final String url, final String title,
                       final String description, Object image) {
        if (!CommonUtils.isWeixinAvilible(context)) {
            Toast.makeText(context, "您尚未安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        // An empty address falls through to the last branch and gets the default thumbnail.
        if (image instanceof String && !((String) image).isEmpty()) {
            // 网络图片先加载成位图再分享；加载失败用默认图
            Glide.with(context).asBitmap().load((String) image).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    send(context, flag, url, title, description, resource);
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    // A failed load still shares the page, only with the default thumbnail.
                    send(context, flag, url, title, description, defaultThumb(context));
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                }
            });
        } else if (image instanceof Integer) {
            // Integer values are taken as drawable resource ids; if decoding yields null, the
            // default thumbnail is used instead.
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), (Integer) image);
            send(context, flag, url, title, description, bitmap == null ? defaultThumb(context) : bitmap);
        } else {
            // Null or any other type of image also gets the default thumbnail.
            send(context, flag, url, title, description, defaultThumb(context));
        }
    }

    private Bitmap defaultThumb(Context context) {
        return BitmapFactory.decodeResource(context.getResources(), R.mipmap.share_pic_order);
    }

    private void send(Context context, int flag, String url, String title, String description, Bitmap thumb) {
        // A new API object is created and registered on every send, so no client state is kept
        // between shares.
        IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID, true);
        api.registerApp(APP_ID);
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        if (thumb != null) {
            // Glide's bitmap stays with Glide, so it is not recycled here.
            msg.thumbData = Util.bmpToByteArray(thumb, false);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction id is the current time in milliseconds, so two sends in the same
        // millisecond share one id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // Only flag 2 posts to moments; 1, 0 or any other value goes to a chat.
        req.scene = flag == 2 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    public interface SaveImg {
        void SaveImg();
    }
}
