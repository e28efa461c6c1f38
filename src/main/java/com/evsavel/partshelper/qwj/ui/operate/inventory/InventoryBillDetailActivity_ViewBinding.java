/*
 * Connects InventoryBillDetailActivity to its layout. The constructor finds each required view
 * under the root view, stores it in the activity's package-visible fields, and sends clicks on the
 * two expand arrows and the two action buttons to the activity's onClick, which branches on view
 * id. Both arrows are stored as activity fields and also get listeners, because onClick rotates
 * them; the action buttons get listeners only. unbind clears the activity's fields and detaches
 * the listeners, and it throws if called a second time.
 */
package com.evsavel.partshelper.qwj.ui.operate.inventory;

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

/**
 * Description :盘点单详情
 */
public class InventoryBillDetailActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeat call is detected.
     */
    private InventoryBillDetailActivity target;

    /**
     * Kept only so unbind can detach the listener from this view.
     */
    private View imgShowView;
    private View imgGoodsShowView;
    private View click1View;
    private View click2View;

    public InventoryBillDetailActivity_ViewBinding(InventoryBillDetailActivity target) {
        // Searches from the window's decor view, which holds the content view once it has been
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public InventoryBillDetailActivity_ViewBinding(final InventoryBillDetailActivity target, View source) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
        // Each lookup throws when the id is missing under source or the view has the wrong class;
        // the quoted text names the field in the message.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
        target.stateImg = Utils.findRequiredViewAsType(source, R.id.img_state, "field 'stateImg'", ImageView.class);
        target.stateTxt = Utils.findRequiredViewAsType(source, R.id.txt_state, "field 'stateTxt'", TextView.class);
        target.infoLayout = Utils.findRequiredViewAsType(source, R.id.layout_info, "field 'infoLayout'", LinearLayout.class);
        target.detailsSnTxt = Utils.findRequiredViewAsType(source, R.id.txt_details_sn, "field 'detailsSnTxt'", TextView.class);
        target.dateTxt = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'dateTxt'", TextView.class);
        target.warehouseTxt = Utils.findRequiredViewAsType(source, R.id.txt_warehouse, "field 'warehouseTxt'", TextView.class);
        target.remarksTxt = Utils.findRequiredViewAsType(source, R.id.txt_remarks, "field 'remarksTxt'", TextView.class);
        // A single lookup serves both uses: the view is cast for the field and then given the
        // click listener.
        view = Utils.findRequiredView(source, R.id.img_show, "field 'showImg' and method 'onClick'");
        target.showImg = Utils.castView(view, R.id.img_show, "field 'showImg'", ImageView.class);
        imgShowView = view;
        // The debouncing listener ignores further clicks until the main thread has processed the
        // previous one; onClick also applies its own repeat-click check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_goods_show, "field 'showgoodsImg' and method 'onClick'");
        target.showgoodsImg = Utils.castView(view, R.id.img_goods_show, "field 'showgoodsImg'", ImageView.class);
        imgGoodsShowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        target.moneyTxt = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'moneyTxt'", TextView.class);
        target.clickLayout = Utils.findRequiredViewAsType(source, R.id.layout_click, "field 'clickLayout'", LinearLayout.class);
        // The order of the two button bindings has no effect, since each listener calls the same
        // onClick, which tells them apart by id.
        view = Utils.findRequiredView(source, R.id.txt_click2, "method 'onClick'");
        click2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_click1, "method 'onClick'");
        click1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        InventoryBillDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields means a second call fails at the check above.
        this.target = null;

        target.titleBar = null;
        target.refreshLayout = null;
        target.stateImg = null;
        target.stateTxt = null;
        target.infoLayout = null;
        target.detailsSnTxt = null;
        target.dateTxt = null;
        target.warehouseTxt = null;
        target.remarksTxt = null;
        target.showImg = null;
        target.showgoodsImg = null;
        target.list = null;
        target.moneyTxt = null;
        target.clickLayout = null;

        // Removing the listeners drops the anonymous classes' references to the activity, so views
        // held elsewhere do not keep it alive.
        imgShowView.setOnClickListener(null);
        imgShowView = null;
        imgGoodsShowView.setOnClickListener(null);
        imgGoodsShowView = null;
        click2View.setOnClickListener(null);
        click2View = null;
        click1View.setOnClickListener(null);
        click1View = null;
    }
}
