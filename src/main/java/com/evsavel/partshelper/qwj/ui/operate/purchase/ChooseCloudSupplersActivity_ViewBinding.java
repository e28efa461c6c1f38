/*
 * Connects ChooseCloudSupplersActivity to its layout. The constructor finds each required view in
 * the source view by id and stores it in the activity's package-visible fields. It also forwards
 * clicks on the province, city and area rows to target.onClick. unbind reverses this by nulling
 * those fields and removing the listeners, and it may be called only once.
 */
package com.evsavel.partshelper.qwj.ui.operate.purchase;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class ChooseCloudSupplersActivity_ViewBinding implements Unbinder {
    private ChooseCloudSupplersActivity target;

    private View layoutProView;
    private View layoutCityView;
    private View layoutAreaView;

    @UiThread
    public ChooseCloudSupplersActivity_ViewBinding(ChooseCloudSupplersActivity target) {
        // Uses the window's decor view as the search root, so this form works only after the
        // activity's content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChooseCloudSupplersActivity_ViewBinding(final ChooseCloudSupplersActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the field when the id is missing
        // or the view has another type. A layout change therefore shows up at binding time rather
        // than as a later null.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
        target.proTxt = Utils.findRequiredViewAsType(source, R.id.txt_pro, "field 'proTxt'", TextView.class);
        target.cityTxt = Utils.findRequiredViewAsType(source, R.id.txt_city, "field 'cityTxt'", TextView.class);
        target.areaTxt = Utils.findRequiredViewAsType(source, R.id.txt_area, "field 'areaTxt'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);

        // These three rows are kept only so unbind can detach their listeners. The activity holds
        // no fields for them.
        layoutProView = Utils.findRequiredView(source, R.id.layout_pro, "method 'onClick'");
        // The debouncing listener filters rapid repeat clicks before calling onClick, which then
        // applies its own NoDoubleClickUtils check as well.
        layoutProView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        layoutCityView = Utils.findRequiredView(source, R.id.layout_city, "method 'onClick'");
        layoutCityView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        layoutAreaView = Utils.findRequiredView(source, R.id.layout_area, "method 'onClick'");
        layoutAreaView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ChooseCloudSupplersActivity target = this.target;
        // Clearing target first makes a second unbind throw, instead of silently nulling fields
        // that are already gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.proTxt = null;
        target.cityTxt = null;
        target.areaTxt = null;
        target.refreshLayout = null;
        target.list = null;

        layoutProView.setOnClickListener(null);
        layoutProView = null;
        layoutCityView.setOnClickListener(null);
        layoutCityView = null;
        layoutAreaView.setOnClickListener(null);
        layoutAreaView = null;
    }
}
