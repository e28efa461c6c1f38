/*
 * Looks up each view of the home fragment's layout by resource id and stores it in the matching
 * field of the given fragment, then clears those fields again on unbind. The constructor assigns
 * thirteen fields from source, and unbind nulls the same thirteen and drops its own reference to
 * the fragment, so each binding can be unbound only once.
 */
package com.evsavel.partshelper.fragments.changeModule;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.utils.MyTextView;
import com.youth.banner.Banner;

public class ChangeModuleHomeFragment_ViewBinding implements Unbinder {
    private ChangeModuleHomeFragment target;

    /**
     * Utils.findRequiredViewAsType throws IllegalStateException if an id is missing from source or
     * the view found is not of the requested class. The layout must therefore contain all thirteen
     * ids with compatible view types. The quoted field names are used only in that error message.
     */
    public ChangeModuleHomeFragment_ViewBinding(ChangeModuleHomeFragment target, View source) {
        this.target = target;

        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        target.imgShopName = Utils.findRequiredViewAsType(source, R.id.img_shop_name, "field 'imgShopName'", ImageView.class);
        target.layoutShopName = Utils.findRequiredViewAsType(source, R.id.layout_shop_name, "field 'layoutShopName'", LinearLayout.class);
        target.scanImg = Utils.findRequiredViewAsType(source, R.id.img_scan, "field 'scanImg'", ImageView.class);
        target.layoutManageOperate = Utils.findRequiredViewAsType(source, R.id.layout_manage_operate, "field 'layoutManageOperate'", LinearLayout.class);
        target.layoutManageData = Utils.findRequiredViewAsType(source, R.id.layout_manage_data, "field 'layoutManageData'", LinearLayout.class);
        target.layoutManageMarketing = Utils.findRequiredViewAsType(source, R.id.layout_manage_marketing, "field 'layoutManageMarketing'", LinearLayout.class);
        target.layoutManageShopping = Utils.findRequiredViewAsType(source, R.id.layout_manage_shopping, "field 'layoutManageShopping'", LinearLayout.class);
        target.manageCarmodelLayout = Utils.findRequiredViewAsType(source, R.id.layout_manage_carmodel, "field 'manageCarmodelLayout'", LinearLayout.class);
        target.layoutManageTrain = Utils.findRequiredViewAsType(source, R.id.layout_manage_train, "field 'layoutManageTrain'", LinearLayout.class);
        // This view is requested as the app's MyTextView rather than a plain TextView, so the
        // layout element must be that class or a subclass of it.
        target.tvPartsMallInfoCount = Utils.findRequiredViewAsType(source, R.id.tv_parts_mall_info_count, "field 'tvPartsMallInfoCount'", MyTextView.class);
        target.layoutPartsMallInfo = Utils.findRequiredViewAsType(source, R.id.layout_parts_mall_info, "field 'layoutPartsMallInfo'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ChangeModuleHomeFragment target = this.target;
        // A second call finds target already null and throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every view field releases the fragment's references to the unbound hierarchy.
        // Any code that reads these fields after unbind sees null.
        target.banner = null;
        target.tvShopName = null;
        target.imgShopName = null;
        target.layoutShopName = null;
        target.scanImg = null;
        target.layoutManageOperate = null;
        target.layoutManageData = null;
        target.layoutManageMarketing = null;
        target.layoutManageShopping = null;
        target.manageCarmodelLayout = null;
        target.layoutManageTrain = null;
        target.tvPartsMallInfoCount = null;
        target.layoutPartsMallInfo = null;
    }
}
