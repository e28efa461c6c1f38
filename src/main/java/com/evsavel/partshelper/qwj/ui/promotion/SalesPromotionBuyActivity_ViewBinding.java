/*
 * Binds the views of SalesPromotionBuyActivity's layout by id: the title, the gift, goods,
 * address, payment, remarks and totals views. Five views (gift choose, address, empty address,
 * save and submit) send clicks to the activity's single onClick through debouncing listeners, with
 * the clicked view passed along. unbind clears every field, detaches those five listeners and
 * drops the stored views, and a second unbind throws.
 */
package com.evsavel.partshelper.qwj.ui.promotion;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.evsavel.partshelper.views.work.widget.CustomExpandableListView;

public class SalesPromotionBuyActivity_ViewBinding implements Unbinder {
    private SalesPromotionBuyActivity target;

    /**
     * The five click sources are held here, apart from the activity's fields, so unbind can detach
     * their listeners; save and submit have no field on the activity at all.
     */
    private View giftChooseView;
    private View addressView;
    private View addressEmptyView;
    private View saveView;
    private View submitView;

    public SalesPromotionBuyActivity_ViewBinding(SalesPromotionBuyActivity target) {
        // With only an activity given, lookups start from its window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public SalesPromotionBuyActivity_ViewBinding(SalesPromotionBuyActivity target, View source) {
        this.target = target;

        // view is reused for each clickable view found below, so each listener setup must follow
        // its own lookup.
        View view;
        // Each findRequiredViewAsType throws if the id is absent or of another type, naming the
        // field in its message.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
        target.groupCountTxt = Utils.findRequiredViewAsType(source, R.id.txt_group_count, "field 'groupCountTxt'", TextView.class);
        target.giftLayout = Utils.findRequiredViewAsType(source, R.id.layout_gift, "field 'giftLayout'", LinearLayout.class);
        target.chooseLayout = Utils.findRequiredViewAsType(source, R.id.layout_choose, "field 'chooseLayout'", LinearLayout.class);
        target.giftTypeTxt = Utils.findRequiredViewAsType(source, R.id.txt_gift_type, "field 'giftTypeTxt'", TextView.class);
        target.giftContentTxt = Utils.findRequiredViewAsType(source, R.id.txt_gift_content, "field 'giftContentTxt'", TextView.class);
        // The gift choose view is looked up once, then cast to TextView for the field, so the
        // field and the click source are the same view.
        view = Utils.findRequiredView(source, R.id.txt_gift_choose, "field 'giftChooseTxt' and method 'onClick'");
        target.giftChooseTxt = Utils.castView(view, R.id.txt_gift_choose, "field 'giftChooseTxt'", TextView.class);
        giftChooseView = view;
        // All five listeners call the same target.onClick with the clicked view, so that method
        // must tell the sources apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.giftList = Utils.findRequiredViewAsType(source, R.id.list_gift, "field 'giftList'", RecyclerView.class);
        // The goods list is a CustomExpandableListView, not a RecyclerView like the gift list.
        target.goodsList = Utils.findRequiredViewAsType(source, R.id.list_goods, "field 'goodsList'", CustomExpandableListView.class);
        // The address layout serves both as a field and as a click source, like the gift choose
        // view.
        view = Utils.findRequiredView(source, R.id.layout_address, "field 'addressLayout' and method 'onClick'");
        target.addressLayout = Utils.castView(view, R.id.layout_address, "field 'addressLayout'", LinearLayout.class);
        addressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.addressNameTxt = Utils.findRequiredViewAsType(source, R.id.txt_address_name, "field 'addressNameTxt'", TextView.class);
        target.addressTelTxt = Utils.findRequiredViewAsType(source, R.id.txt_address_tel, "field 'addressTelTxt'", TextView.class);
        target.addressDetailTxt = Utils.findRequiredViewAsType(source, R.id.txt_address_detail, "field 'addressDetailTxt'", TextView.class);
        // The empty-address layout has its own click listener, separate from the filled address
        // layout's.
        view = Utils.findRequiredView(source, R.id.layout_address_empty, "field 'addressEmptyLayout' and method 'onClick'");
        target.addressEmptyLayout = Utils.castView(view, R.id.layout_address_empty, "field 'addressEmptyLayout'", LinearLayout.class);
        addressEmptyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvConfirmOrderPaymethod = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_paymethod, "field 'tvConfirmOrderPaymethod'", TextView.class);
        target.paymethodImg = Utils.findRequiredViewAsType(source, R.id.img_paymethod, "field 'paymethodImg'", ImageView.class);
        target.remarksTxt = Utils.findRequiredViewAsType(source, R.id.txt_remarks, "field 'remarksTxt'", EditText.class);
        target.divideListTxt = Utils.findRequiredViewAsType(source, R.id.txt_divide_list, "field 'divideListTxt'", TextView.class);
        target.totalTxt = Utils.findRequiredViewAsType(source, R.id.txt_total, "field 'totalTxt'", TextView.class);
        target.numberTxt = Utils.findRequiredViewAsType(source, R.id.txt_number, "field 'numberTxt'", TextView.class);
        // Save and submit are looked up only for their clicks; a missing id throws with "method
        // 'onClick'" in the message.
        view = Utils.findRequiredView(source, R.id.txt_save, "method 'onClick'");
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_sbumit, "method 'onClick'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SalesPromotionBuyActivity target = this.target;
        // target is nulled before any field is cleared, so a second unbind throws at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.groupCountTxt = null;
        target.giftLayout = null;
        target.chooseLayout = null;
        target.giftTypeTxt = null;
        target.giftContentTxt = null;
        target.giftChooseTxt = null;
        target.giftList = null;
        target.goodsList = null;
        target.addressLayout = null;
        target.addressNameTxt = null;
        target.addressTelTxt = null;
        target.addressDetailTxt = null;
        target.addressEmptyLayout = null;
        target.tvConfirmOrderPaymethod = null;
        target.paymethodImg = null;
        target.remarksTxt = null;
        target.divideListTxt = null;
        target.totalTxt = null;
        target.numberTxt = null;

        // Each stored click view has its listener removed and is then dropped, so no view keeps
        // calling into the unbound activity.
        giftChooseView.setOnClickListener(null);
        giftChooseView = null;
        addressView.setOnClickListener(null);
        addressView = null;
        addressEmptyView.setOnClickListener(null);
        addressEmptyView = null;
        saveView.setOnClickListener(null);
        saveView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
