/*
 * Fills NewVipCardActivity's five view fields from the layout by id and nulls them again on
 * unbind. The one-argument constructor uses the activity's decor view as the root to search.
 * findRequiredViewAsType throws, naming the quoted field, when an id is absent or the view is not
 * of the given class, so a layout missing any of these ids fails at bind time rather than later.
 */
package com.evsavel.partshelper.activitys.vipCard;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class NewVipCardActivity_ViewBinding implements Unbinder {
    private NewVipCardActivity target;

    public NewVipCardActivity_ViewBinding(NewVipCardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NewVipCardActivity_ViewBinding(NewVipCardActivity target, View source) {
        this.target = target;

        target.etVipCardName = Utils.findRequiredViewAsType(source, R.id.et_vip_card_name, "field 'etVipCardName'", EditText.class);
        target.etRechargeMoney = Utils.findRequiredViewAsType(source, R.id.et_recharge_money, "field 'etRechargeMoney'", EditText.class);
        target.etPresentedMoney = Utils.findRequiredViewAsType(source, R.id.et_presented_money, "field 'etPresentedMoney'", EditText.class);
        target.layoutChoseBg = Utils.findRequiredViewAsType(source, R.id.layout_chose_bg, "field 'layoutChoseBg'", RelativeLayout.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    }

    @Override
    public void unbind() {
        NewVipCardActivity target = this.target;
        // A second unbind finds target already null and throws; target is cleared before the
        // fields so this instance stops referring to the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbind, code that reads these fields on the activity sees null.
        target.etVipCardName = null;
        target.etRechargeMoney = null;
        target.etPresentedMoney = null;
        target.layoutChoseBg = null;
        target.titleBar = null;
    }
}
