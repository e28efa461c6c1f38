/*
 * Connects the repair-order settlement screen to its layout. The two-argument constructor looks up
 * fifty-seven views by resource id and writes each into a matching field of the activity, and
 * unbind later sets the same fifty-seven fields back to null. The one-argument constructor only
 * chooses the window's decor view as the search root and delegates, so both paths fill the same
 * fields. A binder holds one activity from construction until unbind, and can be unbound only
 * once. The views cover totals and discounts, integral, card password and code, deposit, capital,
 * credit, coupons, payment methods and send toggles.
 */
package com.evsavel.partshelper.activitys.operate.repair;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class OperateRepairOrderSettlementActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; it is non-null from construction until unbind, and
     * null afterwards marks the binder as already released.
     */
    private OperateRepairOrderSettlementActivity target;

    public OperateRepairOrderSettlementActivity_ViewBinding(OperateRepairOrderSettlementActivity target) {
        // Searching from the decor view works only after the activity has set its content view;
        // before that, the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    public OperateRepairOrderSettlementActivity_ViewBinding(OperateRepairOrderSettlementActivity target, View source) {
        // Stored before any lookup; if a lookup below throws, the constructor aborts, no binder is
        // returned, and fields already assigned stay set on the activity.
        this.target = target;

        // Each call finds the view by id under source and casts it to the given class; a missing
        // id or a view of the wrong type throws IllegalStateException whose message contains the
        // quoted field text, which is the clue to follow when a layout edit breaks this screen.
        // This layout uses titleBar as the id, not title_bar, so the two screens' layouts are not
        // interchangeable.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
        target.layoutProjectTop = Utils.findRequiredViewAsType(source, R.id.layout_project_top, "field 'layoutProjectTop'", LinearLayout.class);
        target.tvOrderCheckoutMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_checkout_money, "field 'tvOrderCheckoutMoney'", TextView.class);
        target.tvProjectDiscount = Utils.findRequiredViewAsType(source, R.id.tv_project_discount, "field 'tvProjectDiscount'", TextView.class);
        target.tvGoodsDiscount = Utils.findRequiredViewAsType(source, R.id.tv_goods_discount, "field 'tvGoodsDiscount'", TextView.class);
        target.tvJiciDiscount = Utils.findRequiredViewAsType(source, R.id.tv_jici_discount, "field 'tvJiciDiscount'", TextView.class);
        target.tvGiving = Utils.findRequiredViewAsType(source, R.id.tv_giving, "field 'tvGiving'", TextView.class);
        // The class argument is what the lookup checks, not the field's prefix: this field and
        // etCardCode below are checked only as TextView, so the layout may hold a TextView or any
        // subclass there, EditText included.
        target.etOrderIntegralMoney = Utils.findRequiredViewAsType(source, R.id.et_order_integral_money, "field 'etOrderIntegralMoney'", TextView.class);
        target.etOrderIntegral = Utils.findRequiredViewAsType(source, R.id.et_order_integral, "field 'etOrderIntegral'", EditText.class);
        target.tvOrderAvailableIntegral = Utils.findRequiredViewAsType(source, R.id.tv_order_available_integral, "field 'tvOrderAvailableIntegral'", TextView.class);
        target.etOrderDiscountsMoney = Utils.findRequiredViewAsType(source, R.id.et_order_discounts_money, "field 'etOrderDiscountsMoney'", EditText.class);
        target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class);
        target.etCardPwd = Utils.findRequiredViewAsType(source, R.id.et_card_pwd, "field 'etCardPwd'", EditText.class);
        target.czdkPriceTxt = Utils.findRequiredViewAsType(source, R.id.txt_czdk_price, "field 'czdkPriceTxt'", TextView.class);
        // Only the views are bound for the RecyclerViews here and below; this class sets no
        // adapter or layout manager on them.
        target.recyclerViewCardPre = Utils.findRequiredViewAsType(source, R.id.recyclerView_card_pre, "field 'recyclerViewCardPre'", RecyclerView.class);
        target.tvCardPre = Utils.findRequiredViewAsType(source, R.id.tv_card_pre, "field 'tvCardPre'", TextView.class);
        target.layoutCardPreBtn = Utils.findRequiredViewAsType(source, R.id.layout_card_pre_btn, "field 'layoutCardPreBtn'", LinearLayout.class);
        target.recyclerViewPayMethod = Utils.findRequiredViewAsType(source, R.id.recyclerView_pay_method, "field 'recyclerViewPayMethod'", RecyclerView.class);
        target.tvPayMethod = Utils.findRequiredViewAsType(source, R.id.tv_pay_method, "field 'tvPayMethod'", TextView.class);
        target.layoutPayMethodBtn = Utils.findRequiredViewAsType(source, R.id.layout_pay_method_btn, "field 'layoutPayMethodBtn'", LinearLayout.class);
        target.etTheIntegral = Utils.findRequiredViewAsType(source, R.id.et_the_integral, "field 'etTheIntegral'", EditText.class);
        target.etOrderComment = Utils.findRequiredViewAsType(source, R.id.et_order_comment, "field 'etOrderComment'", EditText.class);
        target.codeTxt = Utils.findRequiredViewAsType(source, R.id.txt_code, "field 'codeTxt'", TextView.class);
        target.payTxt = Utils.findRequiredViewAsType(source, R.id.txt_pay, "field 'payTxt'", TextView.class);
        target.tvBottomSave = Utils.findRequiredViewAsType(source, R.id.tv_bottom_save, "field 'tvBottomSave'", TextView.class);
        // From here on many fields are containers; because every lookup is required, each
        // container id must exist in the layout whether or not it is shown, or binding fails for
        // the whole screen.
        target.layoutDeduction = Utils.findRequiredViewAsType(source, R.id.layout_deduction, "field 'layoutDeduction'", LinearLayout.class);
        target.layoutCardPwd = Utils.findRequiredViewAsType(source, R.id.layout_card_pwd, "field 'layoutCardPwd'", LinearLayout.class);
        target.layoutCardpwdOn = Utils.findRequiredViewAsType(source, R.id.layout_cardpwd_on, "field 'layoutCardpwdOn'", LinearLayout.class);
        target.layoutCardcodeOn = Utils.findRequiredViewAsType(source, R.id.layout_cardcode_on, "field 'layoutCardcodeOn'", LinearLayout.class);
        target.etCardCode = Utils.findRequiredViewAsType(source, R.id.et_card_code, "field 'etCardCode'", TextView.class);
        target.layoutCardCode = Utils.findRequiredViewAsType(source, R.id.layout_card_code, "field 'layoutCardCode'", LinearLayout.class);
        target.depositTxt = Utils.findRequiredViewAsType(source, R.id.txt_deposit, "field 'depositTxt'", TextView.class);
        target.depositList = Utils.findRequiredViewAsType(source, R.id.list_deposit, "field 'depositList'", RecyclerView.class);
        target.depositLayout = Utils.findRequiredViewAsType(source, R.id.layout_deposit, "field 'depositLayout'", LinearLayout.class);
        target.demoLayout = Utils.findRequiredViewAsType(source, R.id.layout_demo, "field 'demoLayout'", LinearLayout.class);
        target.goodsLayout = Utils.findRequiredViewAsType(source, R.id.layout_goods, "field 'goodsLayout'", LinearLayout.class);
        // Renaming any activity field means changing both its lookup here and its null assignment
        // in unbind, or the code will not compile.
        target.captitalLayout = Utils.findRequiredViewAsType(source, R.id.layout_capital, "field 'captitalLayout'", LinearLayout.class);
        target.capitalEdt = Utils.findRequiredViewAsType(source, R.id.edt_capital, "field 'capitalEdt'", EditText.class);
        target.capitalTxt = Utils.findRequiredViewAsType(source, R.id.txt_capital, "field 'capitalTxt'", TextView.class);
        target.creditLayout = Utils.findRequiredViewAsType(source, R.id.layout_credit, "field 'creditLayout'", LinearLayout.class);
        target.creditPriceTxt = Utils.findRequiredViewAsType(source, R.id.txt_credit_price, "field 'creditPriceTxt'", TextView.class);
        target.creditTxt = Utils.findRequiredViewAsType(source, R.id.txt_credit, "field 'creditTxt'", TextView.class);
        target.creditPersonLayout = Utils.findRequiredViewAsType(source, R.id.layout_credit_person, "field 'creditPersonLayout'", LinearLayout.class);
        target.creditPersonImg = Utils.findRequiredViewAsType(source, R.id.img_credit_person, "field 'creditPersonImg'", ImageView.class);
        target.creditPersonEdt = Utils.findRequiredViewAsType(source, R.id.edt_credit_person, "field 'creditPersonEdt'", EditText.class);
        target.creditPersonTxt = Utils.findRequiredViewAsType(source, R.id.txt_credit_person, "field 'creditPersonTxt'", TextView.class);
        target.creditPersonDateTxt = Utils.findRequiredViewAsType(source, R.id.txt_credit_person_date, "field 'creditPersonDateTxt'", TextView.class);
        target.creditUnitLayout = Utils.findRequiredViewAsType(source, R.id.layout_credit_unit, "field 'creditUnitLayout'", LinearLayout.class);
        target.creditUnitList = Utils.findRequiredViewAsType(source, R.id.list_credit_unit, "field 'creditUnitList'", RecyclerView.class);
        target.couponLayout = Utils.findRequiredViewAsType(source, R.id.layout_coupon, "field 'couponLayout'", LinearLayout.class);
        target.couponCountTxt = Utils.findRequiredViewAsType(source, R.id.txt_coupon_count, "field 'couponCountTxt'", TextView.class);
        // Bound as CheckBox, so the layout views with these ids must be CheckBox or a subclass;
        // their checked state is neither read nor set in this class.
        target.wechatView = Utils.findRequiredViewAsType(source, R.id.view_wechat, "field 'wechatView'", CheckBox.class);
        target.smsView = Utils.findRequiredViewAsType(source, R.id.view_sms, "field 'smsView'", CheckBox.class);
        target.giveLayout = Utils.findRequiredViewAsType(source, R.id.layout_give, "field 'giveLayout'", LinearLayout.class);
        target.giveTxt = Utils.findRequiredViewAsType(source, R.id.txt_give, "field 'giveTxt'", TextView.class);
        target.giveView = Utils.findRequiredViewAsType(source, R.id.view_give, "field 'giveView'", CheckBox.class);
        // Last of the fifty-seven lookups; each field assigned in this constructor has exactly one
        // matching null assignment in unbind, and a new binding needs both to keep that pairing.
        target.discountTxt = Utils.findRequiredViewAsType(source, R.id.txt_discount, "field 'discountTxt'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copied to a local so the field can be cleared before the activity's view fields are
        // nulled through the local.
        OperateRepairOrderSettlementActivity target = this.target;
        // A second call throws rather than succeeding silently, so a double release shows up at
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every view field drops the activity's references to the view tree; any later
        // activity code that dereferences one of these fields gets a NullPointerException. The
        // order of these assignments does not matter.
        target.titleBar = null;
        target.layoutProjectTop = null;
        target.tvOrderCheckoutMoney = null;
        target.tvProjectDiscount = null;
        target.tvGoodsDiscount = null;
        target.tvJiciDiscount = null;
        target.tvGiving = null;
        target.etOrderIntegralMoney = null;
        target.etOrderIntegral = null;
        target.tvOrderAvailableIntegral = null;
        target.etOrderDiscountsMoney = null;
        target.tvOrderMoney = null;
        target.etCardPwd = null;
        target.czdkPriceTxt = null;
        target.recyclerViewCardPre = null;
        target.tvCardPre = null;
        target.layoutCardPreBtn = null;
        target.recyclerViewPayMethod = null;
        target.tvPayMethod = null;
        target.layoutPayMethodBtn = null;
        target.etTheIntegral = null;
        target.etOrderComment = null;
        target.codeTxt = null;
        target.payTxt = null;
        target.tvBottomSave = null;
        target.layoutDeduction = null;
        target.layoutCardPwd = null;
        target.layoutCardpwdOn = null;
        target.layoutCardcodeOn = null;
        target.etCardCode = null;
        target.layoutCardCode = null;
        target.depositTxt = null;
        target.depositList = null;
        target.depositLayout = null;
        target.demoLayout = null;
        target.goodsLayout = null;
        target.captitalLayout = null;
        target.capitalEdt = null;
        target.capitalTxt = null;
        target.creditLayout = null;
        target.creditPriceTxt = null;
        target.creditTxt = null;
        target.creditPersonLayout = null;
        target.creditPersonImg = null;
        target.creditPersonEdt = null;
        target.creditPersonTxt = null;
        target.creditPersonDateTxt = null;
        target.creditUnitLayout = null;
        target.creditUnitList = null;
        target.couponLayout = null;
        target.couponCountTxt = null;
        target.wechatView = null;
        target.smsView = null;
        target.giveLayout = null;
        target.giveTxt = null;
        target.giveView = null;
        target.discountTxt = null;
    }
}
