/*
 * Connects InventoryBillActivity to its layout. The constructor looks up each required view under
 * a root view and stores it in the activity's package-visible fields. Clicks on the time,
 * warehouse, add-goods, scan-goods and save views all go to the activity's single onClick, which
 * tells them apart by view id. The clickable views are also kept in this object's own fields so
 * that unbind can detach their listeners. unbind then nulls every field it set and must be called
 * only once; after it runs, the activity's view fields are null.
 */
package com.evsavel.partshelper.qwj.ui.operate.inventory;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

/**
 * Description :盘点单
 */
public class InventoryBillActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here to detect a second call.
     */
    private InventoryBillActivity target;

    /**
     * Held only so unbind can remove the click listener; the activity gets no field for this view.
     */
    private View layoutTimeView;
    private View layoutWarehouseView;
    private View addGoodsView;
    private View scanGoodsView;
    private View saveView;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set or every required lookup fails.
     */
    public InventoryBillActivity_ViewBinding(InventoryBillActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public InventoryBillActivity_ViewBinding(final InventoryBillActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent under source or the view is not of the
        // given class; the quoted text names the field in that error.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
        target.timeTxt = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'timeTxt'", TextView.class);
        target.timeImg = Utils.findRequiredViewAsType(source, R.id.img_time, "field 'timeImg'", ImageView.class);
        target.warehouseTxt = Utils.findRequiredViewAsType(source, R.id.txt_warehouse, "field 'warehouseTxt'", TextView.class);
        target.warehouseImg = Utils.findRequiredViewAsType(source, R.id.img_warehouse, "field 'warehouseImg'", ImageView.class);
        target.remarksEdt = Utils.findRequiredViewAsType(source, R.id.edt_remarks, "field 'remarksEdt'", EditText.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        target.moneyTxt = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'moneyTxt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_time, "method 'onClick'");
        layoutTimeView = view;
        // The debouncing listener ignores further clicks until the main thread has processed the
        // previous one, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_warehouse, "method 'onClick'");
        layoutWarehouseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_add_goods, "method 'onClick'");
        addGoodsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_scan_goods, "method 'onClick'");
        scanGoodsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_save, "method 'onClick'");
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local before the field is cleared, so the rest of the method can still reach
        // the activity.
        InventoryBillActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so a second unbind fails at the check above instead of nulling views
        // again.
        this.target = null;

        target.titleBar = null;
        target.timeTxt = null;
        target.timeImg = null;
        target.warehouseTxt = null;
        target.warehouseImg = null;
        target.remarksEdt = null;
        target.list = null;
        target.moneyTxt = null;

        // Removing the listener drops the anonymous class's reference to the activity, so a view
        // that outlives the activity does not keep it reachable.
        layoutTimeView.setOnClickListener(null);
        layoutTimeView = null;
        layoutWarehouseView.setOnClickListener(null);
        layoutWarehouseView = null;
        addGoodsView.setOnClickListener(null);
        addGoodsView = null;
        scanGoodsView.setOnClickListener(null);
        scanGoodsView = null;
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
