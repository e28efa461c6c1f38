/*
 * Connects InvoiceOrderDetailsActivity to its views. The constructor looks up each bound view by
 * id under the source view, casts it to the field's type and stores it in the activity. The four
 * action buttons also get a debouncing listener that passes taps to the activity's onClick, and
 * these button views are kept in fields so unbind can detach their listeners later. unbind must be
 * called at most once, and it clears every field the constructor set.
 */
package com.evsavel.partshelper.qwj.ui.operate.finance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class InvoiceOrderDetailsActivity_ViewBinding implements Unbinder {
    private InvoiceOrderDetailsActivity target;
    private View view2131299936;
    private View view2131299854;
    private View view2131299820;
    private View view2131300282;

    @UiThread
    public InvoiceOrderDetailsActivity_ViewBinding(InvoiceOrderDetailsActivity target) {
        // When only the activity is given, the window's decor view is used as the search root, so
        // all of the activity's content is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InvoiceOrderDetailsActivity_ViewBinding(final InvoiceOrderDetailsActivity target, View source) {
        this.target = target;

        // This one local is reused for each button, which is found, then cast, then stored and
        // given a listener.
        View view;
        // findRequiredViewAsType fails when the id is not found or the view has another type. The
        // quoted text names the field in that error.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
        target.stateImg = Utils.findRequiredViewAsType(source, R.id.img_state, "field 'stateImg'", ImageView.class);
        target.stateTxt = Utils.findRequiredViewAsType(source, R.id.txt_state, "field 'stateTxt'", TextView.class);
        target.infoList = Utils.findRequiredViewAsType(source, R.id.list_info, "field 'infoList'", RecyclerView.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        target.verifyLayout = Utils.findRequiredViewAsType(source, R.id.layout_verify, "field 'verifyLayout'", LinearLayout.class);
        target.verifyList = Utils.findRequiredViewAsType(source, R.id.list_verify, "field 'verifyList'", RecyclerView.class);
        target.bottomSaveLayout = Utils.findRequiredViewAsType(source, R.id.layout_bottom_save, "field 'bottomSaveLayout'", LinearLayout.class);
        // Clickable views use findRequiredView and then castView, because the uncast view is also
        // needed to attach the listener.
        view = Utils.findRequiredView(source, R.id.txt_delete, "field 'deleteTxt' and method 'onClick'");
        target.deleteTxt = Utils.castView(view, R.id.txt_delete, "field 'deleteTxt'", TextView.class);
        view2131299936 = view;
        // The debouncing listener lets only one of several clicks in quick succession through. The
        // activity's onClick then adds its own double-click check on top.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_change, "field 'changeTxt' and method 'onClick'");
        target.changeTxt = Utils.castView(view, R.id.txt_change, "field 'changeTxt'", TextView.class);
        view2131299854 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_audit, "field 'auditTxt' and method 'onClick'");
        target.auditTxt = Utils.castView(view, R.id.txt_audit, "field 'auditTxt'", TextView.class);
        view2131299820 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // bottomLayout is looked up between the buttons but gets no listener, so no extra field
        // keeps it for unbind.
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'bottomLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.txt_undo, "field 'undoTxt' and method 'onClick'");
        target.undoTxt = Utils.castView(view, R.id.txt_undo, "field 'undoTxt'", TextView.class);
        view2131300282 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InvoiceOrderDetailsActivity target = this.target;
        // A second call throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields read as null, which is why loadData and loadFail
        // check refreshLayout for null.
        target.refreshLayout = null;
        target.titleBar = null;
        target.stateImg = null;
        target.stateTxt = null;
        target.infoList = null;
        target.list = null;
        target.verifyLayout = null;
        target.verifyList = null;
        target.bottomSaveLayout = null;
        target.deleteTxt = null;
        target.changeTxt = null;
        target.auditTxt = null;
        target.bottomLayout = null;
        target.undoTxt = null;

        // Only the four click views hold listeners, so only they are detached and released.
        view2131299936.setOnClickListener(null);
        view2131299936 = null;
        view2131299854.setOnClickListener(null);
        view2131299854 = null;
        view2131299820.setOnClickListener(null);
        view2131299820 = null;
        view2131300282.setOnClickListener(null);
        view2131300282 = null;
    }
}
