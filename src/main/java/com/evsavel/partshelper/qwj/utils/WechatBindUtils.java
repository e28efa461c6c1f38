/*
 * Shows a bind-WeChat dialog for a customer and, when the dialog confirms, reloads that customer's
 * details to refresh one view with the new binding state. Each of the three public wrappers passes
 * one view and null for the other two into customerCreateWechatCode, so only that view's branch in
 * onSuccess runs. The request runs on the io scheduler and its result is applied on the main
 * thread, where the views can be changed.
 */
package com.evsavel.partshelper.qwj.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateCarCustomerDetailsBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.qwj.dialog.BindWechatDialog;
import com.evsavel.partshelper.qwj.interfaces.IDialogInterface;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class WechatBindUtils {
    private Context context;

    public WechatBindUtils(Context context) {
        this.context = context;
    }

    public void wechatCode(final String id, TextView wechatTxt) {
        customerCreateWechatCode(id, wechatTxt, null, null);
    }

    public void wechatCode(final String id, ImageView wechat1Img) {
        customerCreateWechatCode(id, null, wechat1Img, null);
    }

    public void wechatCodeV2(final String id, ImageView wechat2Img) {
        customerCreateWechatCode(id, null, null, wechat2Img);
    }

    //描述：客户绑定微信二维码弹窗
    public void customerCreateWechatCode(final String id, final TextView wechatTxt, final ImageView wechat1Img, final ImageView wechat2Img) {
        // The dialog's boolean argument is true only when called through wechatCodeV2. The confirm
        // callback ignores its own arguments and uses only id from the enclosing call.
        BindWechatDialog bindWechatDialog = new BindWechatDialog(context, wechat2Img != null, id, new IDialogInterface() {
            @Override
            public void onConfirm(Object o, String types) {
                Map<String, Object> params = new HashMap<>();
                params.put("id", id);
                BaseObserver baseObserver = new BaseObserver<OperateCarCustomerDetailsBean>(context, true) {
                    @Override
                    public void onSuccess(OperateCarCustomerDetailsBean mResponse) {
                        // An empty WxOpenID means unbound: the text reads 绑定 with the grey icon on
                        // the left. Otherwise the WeChat nickname is shown with the normal icon.
                        if (wechatTxt != null) {
                            wechatTxt.setText(StringUtils.isEmpty(mResponse.getCustomerInfo().getWxOpenID())
                                    ? "绑定" : mResponse.getCustomerInfo().getWxNickName());
                            Drawable drawableTop = WechatBindUtils.this.context.getResources().getDrawable(StringUtils.isEmpty(mResponse.getCustomerInfo().getWxOpenID())
                                    ? R.mipmap.icon_wechat_hui : R.mipmap.icon_wechat);
                            wechatTxt.setCompoundDrawablesWithIntrinsicBounds(drawableTop, null, null, null);
                        }
                        // An empty WxMiniV2OpenID shows the grey icon, otherwise the normal one;
                        // the V2 view uses its own pair of icons.
                        if (wechat1Img != null) {
                            wechat1Img.setImageResource(StringUtils.isEmpty(mResponse.getCustomerInfo().getWxMiniV2OpenID())
                                    ? R.mipmap.icon_wechat_hui : R.mipmap.icon_wechat);
                        }
                        if (wechat2Img != null) {
                            wechat2Img.setImageResource(StringUtils.isEmpty(mResponse.getCustomerInfo().getWxMiniV2OpenID())
                                    ? R.mipmap.icon_wechat_hui1 : R.mipmap.icon_wechat1);
                        }
                    }
                };
                RetrofitUtil.getInstance().getApiService()
                        .queryOperateCarCustomerDetails(params)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(baseObserver);
            }
        });
    }
}
