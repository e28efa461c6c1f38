/*
 * Connects PointMallActivity's view fields to the views in its layout and routes clicks on
 * img_list and img_top to the activity's onClick. Each findRequired call throws when an id is
 * missing or has the wrong type, naming the field or method in its message. unbind clears every
 * field it set, removes both click listeners, and works only once.
 */
package com.evsavel.partshelper.qwj.ui.points;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class PointMallActivity_ViewBinding implements Unbinder {
    private PointMallActivity target;

    /**
     * Kept so unbind can remove the click listeners it installed.
     */
    private View imgListView;
    private View imgTopView;

    public PointMallActivity_ViewBinding(PointMallActivity target) {
        // The decor view is the search root, so the activity's content view must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public PointMallActivity_ViewBinding(final PointMallActivity target, View source) {
        this.target = target;

        View view;
        target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
        target.scrollLayout = Utils.findRequiredViewAsType(source, R.id.layout_scroll, "field 'scrollLayout'", NestedScrollView.class);
        target.nameTxt = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'nameTxt'", TextView.class);
        target.pointsTxt = Utils.findRequiredViewAsType(source, R.id.txt_use_points, "field 'pointsTxt'", TextView.class);
        target.scoreTxt = Utils.findRequiredViewAsType(source, R.id.txt_score, "field 'scoreTxt'", TextView.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        target.goodsList = Utils.findRequiredViewAsType(source, R.id.list_goods, "field 'goodsList'", RecyclerView.class);
        target.categoryList = Utils.findRequiredViewAsType(source, R.id.list_category, "field 'categoryList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.img_list, "method 'onClick'");
        imgListView = view;
        // DebouncingOnClickListener drops clicks that closely follow another. The activity's
        // onClick also checks NoDoubleClickUtils, so there are two layers of repeat filtering.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_top, "method 'onClick'");
        imgTopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        PointMallActivity target = this.target;
        // target is cleared before anything else, so a second call fails here with
        // IllegalStateException instead of touching fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.scrollLayout = null;
        target.nameTxt = null;
        target.pointsTxt = null;
        target.scoreTxt = null;
        target.list = null;
        target.goodsList = null;
        target.categoryList = null;

        imgListView.setOnClickListener(null);
        imgListView = null;
        imgTopView.setOnClickListener(null);
        imgTopView = null;
    }
}
