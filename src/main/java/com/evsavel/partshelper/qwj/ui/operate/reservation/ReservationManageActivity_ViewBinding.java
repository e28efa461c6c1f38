/*
 * Connects ReservationManageActivity's seven view fields to their layout ids, checking each view's
 * type, and sets them back to null on unbind.
 */
package com.evsavel.partshelper.qwj.ui.operate.reservation;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class ReservationManageActivity_ViewBinding implements Unbinder {
    private ReservationManageActivity target;

    public ReservationManageActivity_ViewBinding(ReservationManageActivity target) {
        // Searches the window's decor view, so the activity's content view must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public ReservationManageActivity_ViewBinding(ReservationManageActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // error message names the field.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
        target.inputEdt = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'inputEdt'", EditText.class);
        target.groupView = Utils.findRequiredViewAsType(source, R.id.view_group, "field 'groupView'", RadioGroup.class);
        target.pendingView = Utils.findRequiredViewAsType(source, R.id.view_pending, "field 'pendingView'", RadioButton.class);
        target.ingView = Utils.findRequiredViewAsType(source, R.id.view_ing, "field 'ingView'", RadioButton.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ReservationManageActivity target = this.target;
        // Unbinding works once; a second call throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.inputEdt = null;
        target.groupView = null;
        target.pendingView = null;
        target.ingView = null;
        target.refreshLayout = null;
        target.list = null;
    }
}
