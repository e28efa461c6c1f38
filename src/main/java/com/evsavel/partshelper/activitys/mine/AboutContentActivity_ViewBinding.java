/*
 * Binds AboutContentActivity's title bar and the LinearLayout that hosts the web view, looking
 * them up in the decor view when given only the activity, and nulls both on unbind.
 */
package com.evsavel.partshelper.activitys.mine;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class AboutContentActivity_ViewBinding implements Unbinder {
    private AboutContentActivity target;

    public AboutContentActivity_ViewBinding(AboutContentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AboutContentActivity_ViewBinding(AboutContentActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
        target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AboutContentActivity target = this.target;
        // Unbinding twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.layoutContent = null;
    }
}
