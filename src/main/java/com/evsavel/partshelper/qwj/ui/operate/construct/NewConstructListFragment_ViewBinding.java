/*
 * Binds NewConstructListFragment's refresh layout, list, bottom bar and two button texts from the
 * root view it is given. It registers no click listeners. unbind nulls the fields and throws if
 * called twice.
 */
package com.evsavel.partshelper.qwj.ui.operate.construct;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.liaoinstan.springview.widget.SpringView;

public class NewConstructListFragment_ViewBinding implements Unbinder {
    private NewConstructListFragment target;

    /**
     * The caller supplies the fragment's root view as the lookup source; there is no window-based
     * constructor.
     */
    public NewConstructListFragment_ViewBinding(NewConstructListFragment target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, if the id is missing or the view type
        // differs.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'bottomLayout'", LinearLayout.class);
        target.click1Txt = Utils.findRequiredViewAsType(source, R.id.txt_click1, "field 'click1Txt'", TextView.class);
        target.click2Txt = Utils.findRequiredViewAsType(source, R.id.txt_click2, "field 'click2Txt'", TextView.class);
    }

    @Override
    public void unbind() {
        NewConstructListFragment target = this.target;
        // target is cleared on the first call, so a repeat unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.list = null;
        target.bottomLayout = null;
        target.click1Txt = null;
        target.click2Txt = null;
    }
}
