/*
 * Binds the title bar, the RecyclerView and the SpringView of SalesPromotionActivity's layout to
 * its fields by view id, and unbind clears them again.
 */
package com.evsavel.partshelper.qwj.ui.promotion;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class SalesPromotionActivity_ViewBinding implements Unbinder {
    private SalesPromotionActivity target;

    public SalesPromotionActivity_ViewBinding(SalesPromotionActivity target) {
        // With only an activity given, lookups start from its window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public SalesPromotionActivity_ViewBinding(SalesPromotionActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or of another type, naming the field
        // in the message.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyTitleBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
    }

    @Override
    public void unbind() {
        SalesPromotionActivity target = this.target;
        // target is nulled on the first unbind, so a second call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.recyclerView = null;
        target.springView = null;
    }
}
