/*
 * Looks up every view of the order details screen under a root view and stores each in the
 * matching package-visible field of the activity, then nulls all of them in unbind. The
 * constructor fills the fields in one pass. Each lookup throws if its id is absent or its view has
 * the wrong class, so the layout must hold every view listed. unbind drops the activity reference
 * first, which makes a second call throw, and then clears each field so the views are no longer
 * held through the activity.
 */
package com.evsavel.partshelper.activitys.parts_mall.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

/**
 * 订单详情页
 */
public class PartsMallOrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; set by the constructor and nulled by unbind, where null means the
     * bindings are already cleared.
     */
    private PartsMallOrderDetailsActivity target;

    /**
     * Takes the decor view of the activity's window as the search root, so setContentView must
     * have run before this or the lookups find nothing and throw.
     */
    public PartsMallOrderDetailsActivity_ViewBinding(PartsMallOrderDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source may be any view that contains all the ids below; the quoted string passed with each
     * lookup only names the field in the error message.
     */
    public PartsMallOrderDetailsActivity_ViewBinding(PartsMallOrderDetailsActivity target, View source) {
        this.target = target;

        // This layout's title bar id is titleBar, while the comment details layout uses title_bar,
        // so each layout must define the exact id its binding asks for.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
        // The field refreshLayout is filled from the id layout_refresh; field and id names differ,
        // so a rename must change this line and the matching unbind line.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
        target.tvOrderDetailsState = Utils.findRequiredViewAsType(source, R.id.tv_order_details_state, "field 'tvOrderDetailsState'", TextView.class);
        target.tvOrderDetailsLogisticsInfo = Utils.findRequiredViewAsType(source, R.id.tv_order_details_logistics_info, "field 'tvOrderDetailsLogisticsInfo'", TextView.class);
        target.tvOrderDetailsLogisticsTime = Utils.findRequiredViewAsType(source, R.id.tv_order_details_logistics_time, "field 'tvOrderDetailsLogisticsTime'", TextView.class);
        target.tvOrderDetailsAddressName = Utils.findRequiredViewAsType(source, R.id.tv_order_details_address_name, "field 'tvOrderDetailsAddressName'", TextView.class);
        target.tvOrderDetailsAddressPhone = Utils.findRequiredViewAsType(source, R.id.tv_order_details_address_phone, "field 'tvOrderDetailsAddressPhone'", TextView.class);
        target.tvOrderDetailsAddressDetails = Utils.findRequiredViewAsType(source, R.id.tv_order_details_address_details, "field 'tvOrderDetailsAddressDetails'", TextView.class);
        // The address block container is bound as a LinearLayout; the view at that id must be a
        // LinearLayout or a subclass, or the lookup throws.
        target.layoutConfirmOrderAddress = Utils.findRequiredViewAsType(source, R.id.layout_confirm_order_address, "field 'layoutConfirmOrderAddress'", LinearLayout.class);
        // These two ids carry an item_ prefix but are still looked up under source, so those views
        // must be present in the activity's own view tree.
        target.itemTvPartsMallTitleShopName = Utils.findRequiredViewAsType(source, R.id.item_tv_parts_mall_title_shop_name, "field 'itemTvPartsMallTitleShopName'", TextView.class);
        target.itemLayoutPartsMallTitleShopName = Utils.findRequiredViewAsType(source, R.id.item_layout_parts_mall_title_shop_name, "field 'itemLayoutPartsMallTitleShopName'", LinearLayout.class);
        // Only the RecyclerView itself is bound here; nothing in this class sets its adapter or
        // layout manager.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // Amount, count and type each come as three views, a plain one, an Order one and a
        // SendGoods one; all nine are required by the layout.
        target.tvOrderDetailsAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_details_amount, "field 'tvOrderDetailsAmount'", TextView.class);
        target.tvOrderDetailsAmountOrder = Utils.findRequiredViewAsType(source, R.id.tv_order_details_amount_order, "field 'tvOrderDetailsAmountOrder'", TextView.class);
        target.tvOrderDetailsAmountSendGoods = Utils.findRequiredViewAsType(source, R.id.tv_order_details_amount_sendGoods, "field 'tvOrderDetailsAmountSendGoods'", TextView.class);
        target.tvOrderDetailsCount = Utils.findRequiredViewAsType(source, R.id.tv_order_details_count, "field 'tvOrderDetailsCount'", TextView.class);
        target.tvOrderDetailsCountOrder = Utils.findRequiredViewAsType(source, R.id.tv_order_details_count_order, "field 'tvOrderDetailsCountOrder'", TextView.class);
        target.tvOrderDetailsCountSendGoods = Utils.findRequiredViewAsType(source, R.id.tv_order_details_count_sendGoods, "field 'tvOrderDetailsCountSendGoods'", TextView.class);
        target.tvOrderDetailsType = Utils.findRequiredViewAsType(source, R.id.tv_order_details_type, "field 'tvOrderDetailsType'", TextView.class);
        target.tvOrderDetailsTypeOrder = Utils.findRequiredViewAsType(source, R.id.tv_order_details_type_order, "field 'tvOrderDetailsTypeOrder'", TextView.class);
        target.tvOrderDetailsTypeSendGoods = Utils.findRequiredViewAsType(source, R.id.tv_order_details_type_sendGoods, "field 'tvOrderDetailsTypeSendGoods'", TextView.class);
        // The order code view and the copy view next to it are separate required TextViews.
        target.tvOrderDetailsOrderCode = Utils.findRequiredViewAsType(source, R.id.tv_order_details_order_code, "field 'tvOrderDetailsOrderCode'", TextView.class);
        target.tvOrderDetailsCopy = Utils.findRequiredViewAsType(source, R.id.tv_order_details_copy, "field 'tvOrderDetailsCopy'", TextView.class);
        target.tvOrderDetailsOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_details_order_time, "field 'tvOrderDetailsOrderTime'", TextView.class);
        target.tvOrderDetailsOrderName = Utils.findRequiredViewAsType(source, R.id.tv_order_details_order_name, "field 'tvOrderDetailsOrderName'", TextView.class);
        target.tvOrderDetailsPayTime = Utils.findRequiredViewAsType(source, R.id.tv_order_details_pay_time, "field 'tvOrderDetailsPayTime'", TextView.class);
        target.tvOrderDetailsSendGoodsTime = Utils.findRequiredViewAsType(source, R.id.tv_order_details_send_goods_time, "field 'tvOrderDetailsSendGoodsTime'", TextView.class);
        target.tvOrderDetailsFinishTime = Utils.findRequiredViewAsType(source, R.id.tv_order_details_finish_time, "field 'tvOrderDetailsFinishTime'", TextView.class);
        target.tvOrderDetailsRemark = Utils.findRequiredViewAsType(source, R.id.tv_order_details_remark, "field 'tvOrderDetailsRemark'", TextView.class);
        // The action views from del through sign are plain TextViews; this class attaches no click
        // listeners, so any handling has to be set up by the activity.
        target.tvOrderDetailsDel = Utils.findRequiredViewAsType(source, R.id.tv_order_details_del, "field 'tvOrderDetailsDel'", TextView.class);
        target.tvOrderDetailsAgain = Utils.findRequiredViewAsType(source, R.id.tv_order_details_again, "field 'tvOrderDetailsAgain'", TextView.class);
        target.tvOrderDetailsComment = Utils.findRequiredViewAsType(source, R.id.tv_order_details_comment, "field 'tvOrderDetailsComment'", TextView.class);
        // canc and cancel are different ids bound to different fields, and both must exist in the
        // layout.
        target.tvOrderDetailsCanc = Utils.findRequiredViewAsType(source, R.id.tv_order_details_canc, "field 'tvOrderDetailsCanc'", TextView.class);
        target.tvOrderDetailsCancel = Utils.findRequiredViewAsType(source, R.id.tv_order_details_cancel, "field 'tvOrderDetailsCancel'", TextView.class);
        target.tvOrderDetailsPay = Utils.findRequiredViewAsType(source, R.id.tv_order_details_pay, "field 'tvOrderDetailsPay'", TextView.class);
        target.tvOrderDetailsLogistics = Utils.findRequiredViewAsType(source, R.id.tv_order_details_logistics, "field 'tvOrderDetailsLogistics'", TextView.class);
        target.tvOrderDetailsSign = Utils.findRequiredViewAsType(source, R.id.tv_order_details_sign, "field 'tvOrderDetailsSign'", TextView.class);
        // The bottom bar and the pay, send-goods, finish and remark rows are bound as
        // LinearLayouts, so each of those ids must resolve to a LinearLayout or a subclass.
        target.layoutOrderDetailsBottom = Utils.findRequiredViewAsType(source, R.id.layout_order_details_bottom, "field 'layoutOrderDetailsBottom'", LinearLayout.class);
        target.layoutOrderDetailsPayTime = Utils.findRequiredViewAsType(source, R.id.layout_order_details_pay_time, "field 'layoutOrderDetailsPayTime'", LinearLayout.class);
        target.layoutOrderDetailsSendGoodsTime = Utils.findRequiredViewAsType(source, R.id.layout_order_details_send_goods_time, "field 'layoutOrderDetailsSendGoodsTime'", LinearLayout.class);
        target.layoutOrderDetailsFinishTime = Utils.findRequiredViewAsType(source, R.id.layout_order_details_finish_time, "field 'layoutOrderDetailsFinishTime'", LinearLayout.class);
        target.layoutOrderDetailsRemark = Utils.findRequiredViewAsType(source, R.id.layout_order_details_remark, "field 'layoutOrderDetailsRemark'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Copies target into a local before the field is nulled, so the guard and the nulling
        // below still reach the activity.
        PartsMallOrderDetailsActivity target = this.target;
        // Guard against a second unbind, since this.target is nulled right after it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is nulled here; a field added above must be
        // added here too, or the activity keeps holding that view after unbind.
        target.titleBar = null;
        target.refreshLayout = null;
        target.tvOrderDetailsState = null;
        target.tvOrderDetailsLogisticsInfo = null;
        target.tvOrderDetailsLogisticsTime = null;
        target.tvOrderDetailsAddressName = null;
        target.tvOrderDetailsAddressPhone = null;
        target.tvOrderDetailsAddressDetails = null;
        target.layoutConfirmOrderAddress = null;
        target.itemTvPartsMallTitleShopName = null;
        target.itemLayoutPartsMallTitleShopName = null;
        target.recyclerView = null;
        target.tvOrderDetailsAmount = null;
        target.tvOrderDetailsAmountOrder = null;
        target.tvOrderDetailsAmountSendGoods = null;
        target.tvOrderDetailsCount = null;
        target.tvOrderDetailsCountOrder = null;
        target.tvOrderDetailsCountSendGoods = null;
        target.tvOrderDetailsType = null;
        target.tvOrderDetailsTypeOrder = null;
        target.tvOrderDetailsTypeSendGoods = null;
        target.tvOrderDetailsOrderCode = null;
        target.tvOrderDetailsCopy = null;
        target.tvOrderDetailsOrderTime = null;
        target.tvOrderDetailsOrderName = null;
        target.tvOrderDetailsPayTime = null;
        target.tvOrderDetailsSendGoodsTime = null;
        target.tvOrderDetailsFinishTime = null;
        target.tvOrderDetailsRemark = null;
        target.tvOrderDetailsDel = null;
        target.tvOrderDetailsAgain = null;
        target.tvOrderDetailsComment = null;
        target.tvOrderDetailsCanc = null;
        target.tvOrderDetailsCancel = null;
        target.tvOrderDetailsPay = null;
        target.tvOrderDetailsLogistics = null;
        target.tvOrderDetailsSign = null;
        target.layoutOrderDetailsBottom = null;
        target.layoutOrderDetailsPayTime = null;
        target.layoutOrderDetailsSendGoodsTime = null;
        target.layoutOrderDetailsFinishTime = null;
        target.layoutOrderDetailsRemark = null;
    }
}
