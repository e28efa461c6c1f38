/*
 * Binds EuropeWechatCollectorActivity's views and clicks: the constructor finds each required view
 * by id and assigns the activity's fields. It also routes taps on txt_batch and layout_bottom to
 * target.onClick through a debouncing listener. unbind clears those fields and listeners, and may
 * run only once.
 */
package com.evsavel.partshelper.qwj.ui.marketing.collector;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class EuropeWechatCollectorActivity_ViewBinding implements Unbinder {
    private EuropeWechatCollectorActivity target;

    private View viewTxtBatch;
    private View viewLayoutBottom;

    @UiThread
    public EuropeWechatCollectorActivity_ViewBinding(EuropeWechatCollectorActivity target) {
        // Uses the window's decor view as the root to search for the bound views.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EuropeWechatCollectorActivity_ViewBinding(final EuropeWechatCollectorActivity target, View source) {
        this.target = target;

        target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
        target.infoList = Utils.findRequiredViewAsType(source, R.id.list_info, "field 'infoList'", RecyclerView.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        // findRequiredView fails when the id is missing from the layout; the description string
        // names the method in that error.
        viewTxtBatch = Utils.findRequiredView(source, R.id.txt_batch, "method 'onClick'");
        viewTxtBatch.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        viewLayoutBottom = Utils.findRequiredView(source, R.id.layout_bottom, "method 'onClick'");
        viewLayoutBottom.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        EuropeWechatCollectorActivity target = this.target;
        // A second unbind throws because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.infoList = null;
        target.list = null;

        viewTxtBatch.setOnClickListener(null);
        viewTxtBatch = null;
        viewLayoutBottom.setOnClickListener(null);
        viewLayoutBottom = null;
    }
}
