/*
 * Binds AboutCompanyActivity's title bar and two link text views by resource id, and clears them
 * on unbind; the one-argument constructor searches the activity window's decor view.
 */
package com.evsavel.partshelper.activitys.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class AboutCompanyActivity_ViewBinding implements Unbinder {
    private AboutCompanyActivity target;

    public AboutCompanyActivity_ViewBinding(AboutCompanyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AboutCompanyActivity_ViewBinding(AboutCompanyActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing from the layout or the view has
        // another type, and the quoted field name labels that error.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
        target.tvAboutPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.tv_about_privacyPolicy, "field 'tvAboutPrivacyPolicy'", TextView.class);
        target.tvAboutServiceAgreement = Utils.findRequiredViewAsType(source, R.id.tv_about_serviceAgreement, "field 'tvAboutServiceAgreement'", TextView.class);
    }

    @Override
    public void unbind() {
        AboutCompanyActivity target = this.target;
        // A second unbind throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.tvAboutPrivacyPolicy = null;
        target.tvAboutServiceAgreement = null;
    }
}
