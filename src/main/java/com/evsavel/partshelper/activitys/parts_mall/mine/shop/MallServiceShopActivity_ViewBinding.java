/*
 * Binds the five views of MallServiceShopActivity by resource id and clears them in unbind. Every
 * lookup is required and typed, so a missing or wrongly typed view fails at bind time. The phone
 * view is bound as a TextView, matching the activity's field type.
 */
package com.evsavel.partshelper.activitys.parts_mall.mine.shop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class MallServiceShopActivity_ViewBinding implements Unbinder {
    private MallServiceShopActivity target;

    public MallServiceShopActivity_ViewBinding(MallServiceShopActivity target) {
        // Without an explicit source view, views are looked up in the window's decor view, which
        // holds the inflated content.
        this(target, target.getWindow().getDecorView());
    }

    public MallServiceShopActivity_ViewBinding(MallServiceShopActivity target, View source) {
        this.target = target;

        // The title bar here uses the id titleBar, not the title_bar id that the control screen's
        // layout uses.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
        target.tvMallServiceShopName = Utils.findRequiredViewAsType(source, R.id.tv_mall_service_shop_name, "field 'tvMallServiceShopName'", TextView.class);
        target.tvMallServiceShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_mall_service_shop_address, "field 'tvMallServiceShopAddress'", TextView.class);
        target.tvMallServiceShopPeopleTel = Utils.findRequiredViewAsType(source, R.id.tv_mall_service_shop_people_tel, "field 'tvMallServiceShopPeopleTel'", TextView.class);
        target.imgMallServiceShopCallTel = Utils.findRequiredViewAsType(source, R.id.img_mall_service_shop_call_tel, "field 'imgMallServiceShopCallTel'", TextView.class);
    }

    /**
     * Clears the target reference first, so calling unbind a second time throws
     * IllegalStateException instead of silently doing nothing.
     */
    @Override
    public void unbind() {
        MallServiceShopActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields drops the activity's references to its views once the bindings are
        // cleared.
        target.titleBar = null;
        target.tvMallServiceShopName = null;
        target.tvMallServiceShopAddress = null;
        target.tvMallServiceShopPeopleTel = null;
        target.imgMallServiceShopCallTel = null;
    }
}
