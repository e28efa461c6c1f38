/*
 * Connects the goods detail screen's views to the fields of PointConvertGoodDetailActivity and
 * sends taps on six views to its one onClick method. The constructor looks up eleven field views
 * and six clickable views by id under a root view. Butter Knife's findRequiredView calls fail at
 * once if a view is missing from the layout. The six clickable views are kept in this object's own
 * fields so that unbind can detach their listeners later. unbind nulls the activity's fields and
 * removes the listeners, and it may run only once per binding.
 */
package com.evsavel.partshelper.qwj.ui.points;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.qwj.utils.AutoRightEditText;
import com.evsavel.partshelper.views.MyTitleBar;
import com.youth.banner.Banner;

/**
 * Function:商品详情
 */
public class PointConvertGoodDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, and a second unbind call checks that null
     * state and throws.
     */
    private PointConvertGoodDetailActivity target;

    /**
     * These six fields hold the clickable views that have no field on the activity. unbind needs
     * them to remove the listeners it set here.
     */
    private View view2131299802;
    private View view2131299935;
    private View view2131299806;
    private View view2131299884;
    private View view2131296994;
    private View view2131297102;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set or
     * the required lookups fail.
     */
    public PointConvertGoodDetailActivity_ViewBinding(PointConvertGoodDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root that every lookup searches. The views for the fields are cast to the
     * given types, and the clickable views are only looked up.
     */
    public PointConvertGoodDetailActivity_ViewBinding(final PointConvertGoodDetailActivity target, View source) {
        this.target = target;

        View view;
        target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
        target.scrollLayout = Utils.findRequiredViewAsType(source, R.id.layout_scroll, "field 'scrollLayout'", NestedScrollView.class);
        target.goodImg = Utils.findRequiredViewAsType(source, R.id.goods_view, "field 'goodImg'", Banner.class);
        target.titleTxt = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'titleTxt'", TextView.class);
        target.pointTxt = Utils.findRequiredViewAsType(source, R.id.txt_point, "field 'pointTxt'", TextView.class);
        target.priceTxt = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'priceTxt'", TextView.class);
        target.countTxt = Utils.findRequiredViewAsType(source, R.id.txt_count, "field 'countTxt'", TextView.class);
        target.countEdt = Utils.findRequiredViewAsType(source, R.id.edt_count, "field 'countEdt'", AutoRightEditText.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.web, "field 'webView'", WebView.class);
        target.totalTxt = Utils.findRequiredViewAsType(source, R.id.txt_total, "field 'totalTxt'", TextView.class);
        target.usePointTxt = Utils.findRequiredViewAsType(source, R.id.txt_use_points, "field 'usePointTxt'", TextView.class);
        // The add, delete, add-to-cart, convert, list and top views all share one handler. The
        // activity tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.txt_add, "method 'onClick'");
        view2131299802 = view;
        // Butter Knife's debouncing listener drops a repeat tap that arrives before the previous
        // tap on a bound view has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view is passed through as it is, so target.onClick must switch on its
                // id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_del, "method 'onClick'");
        view2131299935 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_addcart, "method 'onClick'");
        view2131299806 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_convert, "method 'onClick'");
        view2131299884 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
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
        PointConvertGoodDetailActivity target = this.target;
        // Stops a second unbind from running through the null fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field resets so the guard above holds even if a later step throws.
        this.target = null;

        // Releases the activity's references to the views, so the layout is no longer reachable
        // through these fields after unbinding.
        target.titleView = null;
        target.scrollLayout = null;
        target.goodImg = null;
        target.titleTxt = null;
        target.pointTxt = null;
        target.priceTxt = null;
        target.countTxt = null;
        target.countEdt = null;
        target.webView = null;
        target.totalTxt = null;
        target.usePointTxt = null;

        // Each listener captures target, so removing the listeners keeps the views from holding
        // the activity through them.
        view2131299802.setOnClickListener(null);
        view2131299802 = null;
        view2131299935.setOnClickListener(null);
        view2131299935 = null;
        view2131299806.setOnClickListener(null);
        view2131299806 = null;
        view2131299884.setOnClickListener(null);
        view2131299884 = null;
        view2131296994.setOnClickListener(null);
        view2131296994 = null;
        view2131297102.setOnClickListener(null);
        view2131297102 = null;
    }
}
