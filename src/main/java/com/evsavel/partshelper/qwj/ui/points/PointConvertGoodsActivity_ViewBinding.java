/*
 * Connects the goods list screen's views to PointConvertGoodsActivity's fields and sends taps on
 * the sort, list and top views to its onClick. The sort view is both assigned to a field and given
 * a listener. unbind clears the fields and listeners, and it may be called only once.
 */
package com.evsavel.partshelper.qwj.ui.points;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

/**
 * Function:可兑换商品列表
 */
public class PointConvertGoodsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null state makes a second unbind call throw.
     */
    private PointConvertGoodsActivity target;

    /**
     * These hold the three clicked views so unbind can remove their listeners.
     */
    private View view2131300232;
    private View view2131296994;
    private View view2131297102;

    public PointConvertGoodsActivity_ViewBinding(PointConvertGoodsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PointConvertGoodsActivity_ViewBinding(final PointConvertGoodsActivity target, View source) {
        this.target = target;

        View view;
        target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
        // The sort view is looked up once and then used for both the sortTxt field and the click
        // listener.
        view = Utils.findRequiredView(source, R.id.txt_sort, "field 'sortTxt' and method 'onClick'");
        // The cast fails if the view found at this id is not a TextView.
        target.sortTxt = Utils.castView(view, R.id.txt_sort, "field 'sortTxt'", TextView.class);
        view2131300232 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.img_list, "method 'onClick'");
        view2131296994 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_top, "method 'onClick'");
        view2131297102 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PointConvertGoodsActivity target = this.target;
        // Stops a second unbind call before it reaches the fields that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.sortTxt = null;
        target.refreshLayout = null;
        target.list = null;

        // Removing the listeners drops their references to target held by these views.
        view2131300232.setOnClickListener(null);
        view2131300232 = null;
        view2131296994.setOnClickListener(null);
        view2131296994 = null;
        view2131297102.setOnClickListener(null);
        view2131297102 = null;
    }
}
