/*
 * Copies the views the turnover statistics screen needs from a view tree into the activity's
 * fields, and sends taps on the date text to the activity's onClick through a debouncing listener.
 * The single-argument constructor uses the window's decor view as that tree. unbind sets every
 * bound field back to null and removes the date listener. A second call to unbind throws.
 */
package com.evsavel.partshelper.qwj.ui.operate.form;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class TurnoverStatisticsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a null value here means the bindings have already been cleared.
     */
    private TurnoverStatisticsActivity target;

    // 日期控件，解绑时需要移除点击监听
    private View dateView;

    public TurnoverStatisticsActivity_ViewBinding(TurnoverStatisticsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TurnoverStatisticsActivity_ViewBinding(final TurnoverStatisticsActivity target, View source) {
        this.target = target;

        // Each findRequired lookup throws if the ID is missing or the view has the wrong type, and
        // the error message names the field given here.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyTitleBar.class);
        View view;
        view = Utils.findRequiredView(source, R.id.txt_date, "field 'dateTxt' and method 'onClick'");
        target.dateTxt = Utils.castView(view, R.id.txt_date, "field 'dateTxt'", TextView.class);
        // Kept so that unbind can still remove the listener after the activity's own dateTxt field
        // has been set to null.
        dateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.totalTxt = Utils.findRequiredViewAsType(source, R.id.txt_total, "field 'totalTxt'", TextView.class);
        target.grossTxt = Utils.findRequiredViewAsType(source, R.id.txt_gross, "field 'grossTxt'", TextView.class);
        target.grossmarginTxt = Utils.findRequiredViewAsType(source, R.id.txt_grossmargin, "field 'grossmarginTxt'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TurnoverStatisticsActivity target = this.target;
        // A repeated unbind fails here instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.dateTxt = null;
        target.totalTxt = null;
        target.grossTxt = null;
        target.grossmarginTxt = null;
        target.refreshLayout = null;
        target.list = null;

        dateView.setOnClickListener(null);
        dateView = null;
    }
}
