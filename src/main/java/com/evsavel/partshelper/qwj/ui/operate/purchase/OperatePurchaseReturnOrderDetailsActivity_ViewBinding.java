/*
 * Binds the purchase-return order details screen to its inflated layout. The constructor looks up
 * each required view by id and stores it in the matching activity field. It gives seven tappable
 * views (four images and three text views) a debouncing click listener that forwards to the
 * activity's single onClick. Those seven views are also kept in this object's own fields, so that
 * unbind can later null every activity field, detach each listener and drop the activity
 * reference. The constructor needs the layout already inflated, and unbind may succeed only once.
 */
package com.evsavel.partshelper.qwj.ui.operate.purchase;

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
 * 运营--采购管理--采购退货--详情节点
 */

public class OperatePurchaseReturnOrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; it stays set until unbind, and null afterwards marks
     * the bindings as cleared.
     */
    private OperatePurchaseReturnOrderDetailsActivity target;

    /**
     * The seven clickable views are held here, apart from the activity fields, so unbind can still
     * reach them to remove their listeners after those fields are nulled.
     */
    private View viewOrderInfoShow;
    private View viewGoodsShow;
    private View viewOtherInfoShow;
    private View viewOrderCostShow;
    private View viewWrite;
    private View viewInventory;
    private View viewSettle;

    /**
     * Convenience form that uses the window's decor view as the search root, so the activity's
     * content view must already be set when this runs.
     */
    public OperatePurchaseReturnOrderDetailsActivity_ViewBinding(OperatePurchaseReturnOrderDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if the id is absent from source or the view is not of the requested type;
     * the quoted text only names the field in that error message.
     */
    public OperatePurchaseReturnOrderDetailsActivity_ViewBinding(final OperatePurchaseReturnOrderDetailsActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
        target.stateImg = Utils.findRequiredViewAsType(source, R.id.img_state, "field 'stateImg'", ImageView.class);
        target.stateTxt = Utils.findRequiredViewAsType(source, R.id.txt_state, "field 'stateTxt'", TextView.class);
        target.supplierTxt = Utils.findRequiredViewAsType(source, R.id.txt_supplier, "field 'supplierTxt'", TextView.class);
        target.nameTxt = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'nameTxt'", TextView.class);
        target.phoneTxt = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'phoneTxt'", TextView.class);
        target.ordersnTxt = Utils.findRequiredViewAsType(source, R.id.txt_ordersn, "field 'ordersnTxt'", TextView.class);
        // Clickable views are found once as plain View, cast separately into the typed field, then
        // kept for unbind, so one lookup serves both the field and the listener.
        View orderInfoShowView = Utils.findRequiredView(source, R.id.img_order_info_show, "field 'basicInfoShowImg' and method 'onClick'");
        target.basicInfoShowImg = Utils.castView(orderInfoShowView, R.id.img_order_info_show, "field 'basicInfoShowImg'", ImageView.class);
        viewOrderInfoShow = orderInfoShowView;
        // The debouncing listener lets one click through and ignores further clicks until it
        // re-enables itself on the main thread, so a rapid double tap reaches onClick once; the
        // activity tells the seven sources apart by the view's id.
        orderInfoShowView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The section container and its list come right after their image view; the activity's
        // onClick is what decides how they are shown.
        target.basicInfoLayout = Utils.findRequiredViewAsType(source, R.id.layout_basic_info_bottom, "field 'basicInfoLayout'", LinearLayout.class);
        target.basicInfoList = Utils.findRequiredViewAsType(source, R.id.list_order_basic_info, "field 'basicInfoList'", RecyclerView.class);
        View goodsShowView = Utils.findRequiredView(source, R.id.img_goods_show, "field 'goodsShowImg' and method 'onClick'");
        target.goodsShowImg = Utils.castView(goodsShowView, R.id.img_goods_show, "field 'goodsShowImg'", ImageView.class);
        viewGoodsShow = goodsShowView;
        goodsShowView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.goodsLayout = Utils.findRequiredViewAsType(source, R.id.layout_goods_bottom, "field 'goodsLayout'", LinearLayout.class);
        target.goodsList = Utils.findRequiredViewAsType(source, R.id.list_goods, "field 'goodsList'", RecyclerView.class);
        View otherInfoShowView = Utils.findRequiredView(source, R.id.img_other_info_show, "field 'otherInfoImg' and method 'onClick'");
        target.otherInfoImg = Utils.castView(otherInfoShowView, R.id.img_other_info_show, "field 'otherInfoImg'", ImageView.class);
        viewOtherInfoShow = otherInfoShowView;
        otherInfoShowView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.otherInfoLayout = Utils.findRequiredViewAsType(source, R.id.layout_other_info, "field 'otherInfoLayout'", LinearLayout.class);
        target.otherInfoList = Utils.findRequiredViewAsType(source, R.id.list_other_info, "field 'otherInfoList'", RecyclerView.class);
        View orderCostShowView = Utils.findRequiredView(source, R.id.img_order_cost_show, "field 'costInfoShowImg' and method 'onClick'");
        target.costInfoShowImg = Utils.castView(orderCostShowView, R.id.img_order_cost_show, "field 'costInfoShowImg'", ImageView.class);
        viewOrderCostShow = orderCostShowView;
        orderCostShowView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Cost section: a container plus three total text fields, filled by the activity, not
        // here.
        target.orderCostInfoLayout = Utils.findRequiredViewAsType(source, R.id.layout_order_cost_info, "field 'orderCostInfoLayout'", LinearLayout.class);
        target.receiverTotalTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_receiver_total, "field 'receiverTotalTxt'", TextView.class);
        target.preferenceTotalTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_preference_total, "field 'preferenceTotalTxt'", TextView.class);
        target.orderTotalTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_total, "field 'orderTotalTxt'", TextView.class);
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'bottomLayout'", LinearLayout.class);
        // The three bottom action texts get the same find, cast, keep and listen sequence as the
        // section images above.
        View writeView = Utils.findRequiredView(source, R.id.txt_write, "field 'writeTxt' and method 'onClick'");
        target.writeTxt = Utils.castView(writeView, R.id.txt_write, "field 'writeTxt'", TextView.class);
        viewWrite = writeView;
        writeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View inventoryView = Utils.findRequiredView(source, R.id.txt_inventory, "field 'inventoryTxt' and method 'onClick'");
        target.inventoryTxt = Utils.castView(inventoryView, R.id.txt_inventory, "field 'inventoryTxt'", TextView.class);
        viewInventory = inventoryView;
        inventoryView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View settleView = Utils.findRequiredView(source, R.id.txt_settle, "field 'settleTxt' and method 'onClick'");
        target.settleTxt = Utils.castView(settleView, R.id.txt_settle, "field 'settleTxt'", TextView.class);
        viewSettle = settleView;
        settleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Tears down everything the constructor set up; called when the activity's views go away.
     */
    @Override
    public void unbind() {
        OperatePurchaseReturnOrderDetailsActivity target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared first and a local copy is kept, so the rest of the method still
        // works while any later unbind call fails at the check above.
        this.target = null;

        // Nulling every bound field leaves the activity holding no references to views from the
        // old layout.
        target.titleBar = null;
        target.refreshLayout = null;
        target.stateImg = null;
        target.stateTxt = null;
        target.supplierTxt = null;
        target.nameTxt = null;
        target.phoneTxt = null;
        target.ordersnTxt = null;
        target.basicInfoShowImg = null;
        target.basicInfoLayout = null;
        target.basicInfoList = null;
        target.goodsShowImg = null;
        target.goodsLayout = null;
        target.goodsList = null;
        target.otherInfoImg = null;
        target.otherInfoLayout = null;
        target.otherInfoList = null;
        target.costInfoShowImg = null;
        target.orderCostInfoLayout = null;
        target.receiverTotalTxt = null;
        target.preferenceTotalTxt = null;
        target.orderTotalTxt = null;
        target.bottomLayout = null;
        target.writeTxt = null;
        target.inventoryTxt = null;
        target.settleTxt = null;

        // Each anonymous listener captures the final target parameter, so removing it breaks the
        // view-to-activity link; the cached view is then released too.
        viewOrderInfoShow.setOnClickListener(null);
        viewOrderInfoShow = null;
        viewGoodsShow.setOnClickListener(null);
        viewGoodsShow = null;
        viewOtherInfoShow.setOnClickListener(null);
        viewOtherInfoShow = null;
        viewOrderCostShow.setOnClickListener(null);
        viewOrderCostShow = null;
        viewWrite.setOnClickListener(null);
        viewWrite = null;
        viewInventory.setOnClickListener(null);
        viewInventory = null;
        viewSettle.setOnClickListener(null);
        viewSettle = null;
    }

}
