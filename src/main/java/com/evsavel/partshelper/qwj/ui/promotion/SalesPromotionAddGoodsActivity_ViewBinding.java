/*
 * Binds the title bar, both lists and the count text of SalesPromotionAddGoodsActivity's layout by
 * view id, and routes clicks on the confirm view to the activity's onClick through a debouncing
 * listener. unbind clears the fields, detaches that listener and drops the stored view, and a
 * second unbind throws.
 */
package com.evsavel.partshelper.qwj.ui.promotion;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class SalesPromotionAddGoodsActivity_ViewBinding implements Unbinder {
    private SalesPromotionAddGoodsActivity target;

    /**
     * Kept so unbind can remove the click listener from the confirm view after the target's fields
     * are cleared.
     */
    private View txtAffrimView;

    public SalesPromotionAddGoodsActivity_ViewBinding(SalesPromotionAddGoodsActivity target) {
        // With only an activity given, lookups start from its window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public SalesPromotionAddGoodsActivity_ViewBinding(SalesPromotionAddGoodsActivity target, View source) {
        this.target = target;

        target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
        target.groupList = Utils.findRequiredViewAsType(source, R.id.list_group, "field 'groupList'", RecyclerView.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        target.countTxt = Utils.findRequiredViewAsType(source, R.id.txt_count, "field 'countTxt'", TextView.class);
        View view;
        // The confirm view is looked up only for its click and is not stored on the activity; a
        // missing id throws with "method 'onClick'" in the message.
        view = Utils.findRequiredView(source, R.id.txt_affrim, "method 'onClick'");
        txtAffrimView = view;
        // The debouncing listener forwards the clicked view to target.onClick, which checks the id
        // and applies its own double-click guard as well.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SalesPromotionAddGoodsActivity target = this.target;
        // target is nulled on the first unbind, so a second call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.groupList = null;
        target.list = null;
        target.countTxt = null;

        // Removing the listener stops the view from calling back into the activity once it is
        // unbound.
        txtAffrimView.setOnClickListener(null);
        txtAffrimView = null;
    }
}
