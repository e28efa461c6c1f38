/*
 * Routes a tap on one work-menu entry to the screen behind it. The constructor stores an Android
 * Context and the chosen menu bean in static fields, and the static MenuCode then switches on the
 * bean's id string. Each known id checks one or more operate-permission codes through
 * CheckPermission and, if granted, builds an Intent for its target activity with any extras that
 * screen needs. Otherwise it shows a refusal toast and stops. After the switch, a non-null intent
 * is started from the stored context, while a null one shows a placeholder toast, so the
 * constructor must run before MenuCode.
 */
package com.evsavel.partshelper.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.activitys.operate.car_customer.OperateCustomerManageActivity;
import com.evsavel.partshelper.activitys.operate.goods.OperateGoodsManageActivity;
import com.evsavel.partshelper.activitys.operate.procure.OperateProcureSelectSupplierActivity;
import com.evsavel.partshelper.activitys.operate.procure.OperatePurchaseOrderManageActivity;
import com.evsavel.partshelper.activitys.operate.select.OperateSelectCarActivity;
import com.evsavel.partshelper.activitys.operate.supplier.OperateSupplierManageActivity;
import com.evsavel.partshelper.activitys.operate.vip.CardMoneyBuySelectCarListActivity;
import com.evsavel.partshelper.activitys.operate.vip.OperateVipMeteringActivity;
import com.evsavel.partshelper.activitys.operate.work_orders.OperateWorkOrdersActivity;
import com.evsavel.partshelper.bean.OperateMyWorkApplyBean;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.qwj.ui.BaseWebActivity;
import com.evsavel.partshelper.qwj.ui.operate.GoodsQtyWarningActivity;
import com.evsavel.partshelper.qwj.ui.operate.check.OperateCheckListActivity;
import com.evsavel.partshelper.qwj.ui.operate.customer.ComboRecordActivity;
import com.evsavel.partshelper.qwj.ui.operate.customer.CustomerRemindActivity;
import com.evsavel.partshelper.qwj.ui.operate.customer.DepositInquiryActivity;
import com.evsavel.partshelper.qwj.ui.operate.customer.DepositManageActivity;
import com.evsavel.partshelper.qwj.ui.operate.deposit_slip.DepositSlipManageActivity;
import com.evsavel.partshelper.qwj.ui.operate.finance.InvoiceAddOrderActivity;
import com.evsavel.partshelper.qwj.ui.operate.finance.InvoiceManagerActivity;
import com.evsavel.partshelper.qwj.ui.operate.finance.SuppliersAdvanceActivity;
import com.evsavel.partshelper.qwj.ui.operate.finance.SuppliersPayManagerActivity;
import com.evsavel.partshelper.qwj.ui.operate.form.CommissionSummaryActivity;
import com.evsavel.partshelper.qwj.ui.operate.form.DeductionActivity;
import com.evsavel.partshelper.qwj.ui.operate.form.OperateFormsActivity;
import com.evsavel.partshelper.qwj.ui.operate.form.ProfitActivity;
import com.evsavel.partshelper.qwj.ui.operate.form.SalesRepotActivity;
import com.evsavel.partshelper.qwj.ui.operate.form.TurnoverStatisticsActivity;
import com.evsavel.partshelper.qwj.ui.operate.goods.ProjectManageActivity;
import com.evsavel.partshelper.qwj.ui.operate.insurance.InsuranceBillManageActivity;
import com.evsavel.partshelper.qwj.ui.operate.inventory.InventoryBillActivity;
import com.evsavel.partshelper.qwj.ui.operate.inventory.InventoryBillManageActivity;
import com.evsavel.partshelper.qwj.ui.operate.inventory.TransferOrderListActivity;
import com.evsavel.partshelper.qwj.ui.operate.purchase.OperatePurchaseReturnManageActivity;
import com.evsavel.partshelper.qwj.ui.operate.reservation.ReservationManageActivity;
import com.evsavel.partshelper.qwj.ui.operate.work_order.OperateRepairPickActivity;
import com.evsavel.partshelper.qwj.ui.operate.work_order.QuotationManageActivity;
import com.evsavel.partshelper.qwj.ui.promotion.SalesPromotionWebActivity;
import com.evsavel.partshelper.qwj.utils.CommonUtils;

/**
 * All state lives in static fields, so every instance and every MenuCode call reads and writes the
 * same three values.
 */
public class WorkCodeUtils {
    /**
     * Used both to build each Intent and to start it at the end of MenuCode; it must be set,
     * through the constructor, before MenuCode runs.
     */
    public static Context context;
    /**
     * Its id selects the switch branch and its name becomes the title extra in the BaseWebActivity
     * branches.
     */
    public static OperateMyWorkApplyBean menuEntity;
   /**
    * Shared across calls. Each granted branch replaces it, but a refused branch returns before
    * touching it, so after a refusal it still holds whatever the previous call left, or the empty
    * Intent set after a placeholder toast.
    */
   public static Intent intent = new Intent();
    /**
     * Assigning through this still writes the static fields, so the most recently constructed
     * instance decides what the next MenuCode call works on; the instance itself carries no state.
     */
    public WorkCodeUtils(Context ctx, OperateMyWorkApplyBean entity) {
        this.context = ctx;
        this.menuEntity = entity;
    }



    /**
     * Produces its effect only through side effects. It either starts one activity, opens store
     * analysis directly, or shows a toast, and it always returns nothing. A null id makes the
     * string switch throw NullPointerException before any permission check, so menuEntity and its
     * id must be non-null.
     */
    public static void MenuCode() {
        // Created fresh on each call and only filled by the branches that pass String extras via
        // putExtras; other branches leave it empty and unused.
        Bundle bundle = new Bundle();
        // The match is exact and case-sensitive on the whole id string; any id not listed here
        // falls to the default branch and ends in the placeholder toast.
        switch (menuEntity.getId()) {

            case "0F0D5213-B864-47E9-8EA3-01BCB9E75202":
                // Every gated branch follows this shape. When the permission check passes it
                // builds the Intent; when it fails it shows the refusal toast and returns, so
                // nothing is started and the checks after the switch never run.
                if (CheckPermission.getOperatePermission("A002")) {
                    intent = new Intent(context, OperateSelectCarActivity.class);
                    // The car-selection screen is shared by many menu entries that differ only by
                    // this int extra: 1 here, and 2, 7, 8, 3, 9, 0 and 10 in the other branches
                    // that open OperateSelectCarActivity.
                    intent.putExtra("type", 1);
                } else {
                    ToastUtils.showShort("权限不足");
                    // Returning here skips the start logic below and leaves the shared intent
                    // field unchanged.
                    return;
                }
                break;
            case "0F0D5213-B864-47E9-8EA3-01BCB9E75203":
                if (CheckPermission.getOperatePermission("A019")) {
                    intent = new Intent(context, OperateSelectCarActivity.class);
                    // Same screen as the branch above, told apart only by type 2.
                    intent.putExtra("type", 2);
                } else {
                    ToastUtils.showShort("权限不足");
                    return;
                }

                break;
            case "0F0D5213-B864-47E9-8EA3-01BCB9E75204":
                if (CheckPermission.getOperatePermission("A046")) {
                    // No extras are added, so the work-orders screen opens in whatever default
                    // state it uses without them.
                    intent = new Intent(context, OperateWorkOrdersActivity.class);
                } else {
                    ToastUtils.showShort("权限不足");
                    return;
                }

                break;
            //维修单提料
            case "6668578D-6826-437C-8EC2-2E2C233EFDF2":
                if (CheckPermission.getOperatePermission("D001")) {
                    // Gated by a code from the D group, not the A group used by the neighbouring
                    // work-order branches; only the code string links an entry to its permission.
                    intent = new Intent(context, OperateRepairPickActivity.class);
                } else {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                break;
            case "0F0D5213-B864-47E9-8EA3-01BCB9E75222":
                if (CheckPermission.getOperatePermission("O002")) {
                    intent = new Intent(context, OperateSelectCarActivity.class);
                    // Type 7 for this entry's car selection.
                    intent.putExtra("type", 7);
                } else {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                break;
            //采购单开单
            case "0F0D5213-B864-47E9-8EA3-01BCB9E75214":
                if (CheckPermission.getOperatePermission("C0002")) {
                    // No type extra is set when opening supplier selection here. The return branch
                    // below opens the same activity with type "return", so the receiver tells the
                    // two entries apart by whether that extra exists.
                    intent = new Intent(context, OperateProcureSelectSupplierActivity.class);
                } else {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                break;
            case "0F0D5213-B864-47E9-8EA3-01BCB9E75215":
                if (CheckPermission.getOperatePermission("C0009")) {
                    intent = new Intent(context, OperatePurchaseOrderManageActivity.class);
                } else {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                break;
            //采购退货
            case "49A753D3-11DB-4917-B9B0-25ADD2B0BE55":
                if (CheckPermission.getOperatePermission("C012")) {
                    intent = null;
                    intent = new Intent(context, OperateProcureSelectSupplierActivity.class);
                     // A String extra under the same "type" key that other branches fill with an
                     // int. A receiving activity has to read it with the matching getter, or it
                     // gets the default value instead.
                     intent.putExtra("type","return");
                } else {
                    ToastUtils.showShort("权限不足");
                    return;
                }

                break;
            //采购退货管理
            case "087E8928-B7B5-4A42-A6D0-72A7B9E3E375":
                if (CheckPermission.getOperatePermission("C019")) {
                    intent = null;
                    // Opens the return-management list directly, with no supplier step in between.
                    intent = new Intent(context, OperatePurchaseReturnManageActivity.class);
                } else {
                    ToastUtils.showShort("权限不足");
                    return;
                }

                break;
            case "0F0D5213-B864-47E9-8EA3-01BCB9E75217":
                if (CheckPermission.getOperatePermission("D009")) {
                    // Gated by D009 and opens the bill activity directly; the management branch
                    // below uses a separate code, D014, for the list screen.
                    intent = new Intent(context, InventoryBillActivity.class);
                } else {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                break;
            case "0F0D5213-B864-47E9-8EA3-01BCB9E75218":
                if (CheckPermission.getOperatePermission("D014")) {
                    intent = new Intent(context, InventoryBillManageActivity.class);
                } else {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                break;
            //调拨出库
            case "BA3A1F24-EB02-4F7D-8C0E-0E62B1E1255C":
                if (CheckPermission.getOperatePermission("D055")) {
                    // The only entry into TransferOrderListActivity from this menu; it passes no
                    // extras.
                    intent = new Intent(context, TransferOrderListActivity.class);
                } else {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                break;
            //预约单开单
            case "0F0D5213-B864-47E9-8EA3-01BCB9E75223":
                if (CheckPermission.getOperatePermission("L001")) {
                    intent = new Intent(context, OperateSelectCarActivity.class);
                    // Type 8 selects this entry's car-selection behaviour.
                    intent.putExtra("type", 8);
                } else {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                break;
            //预约管理
            case "0F0D5213-B864-47E9-8EA3-01BCB9E75224":
                if (CheckPermission.getOperatePermission("L003")) {
                    // Opens the reservation list without a preceding car selection, unlike the
                    // branch above.
                    intent = new Intent(context, ReservationManageActivity.class);
                } else {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                break;
            case "0F0D5213-B864-47E9-8EA3-01BCB9E75210":
                if (CheckPermission.getOperatePermission("K001")) {
                    intent = new Intent(context, OperateSelectCarActivity.class);
                    // Type 3, paired with the check-list branch below that opens
                    // OperateCheckListActivity under K002.
                    intent.putExtra("type", 3);
                } else {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                break;
            case "0F0D5213-B864-47E9-8EA3-01BCB9E75211":
                if (CheckPermission.getOperatePermission("K002")) {
                    intent = new Intent(context, OperateCheckListActivity.class);
                } else {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                break;
            //客户管理
            case "0F0D5213-B864-47E9-8EA3-01BCB9E75205":

                if (CheckPermission.getOperatePermission("B009")) {
                    // Opens customer management directly with no extras.
                    intent = new Intent(context, OperateCustomerManageActivity.class);
                } else {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                break;
            //计次充值
            case "0F0D5213-B864-47E9-8EA3-01BCB9E75209":
                if (CheckPermission.getOperatePermission("B019")) {
                    intent = new Intent(context, OperateVipMeteringActivity.class);
                    // The int type 5 goes to OperateVipMeteringActivity; the amount branch below
                    // sends type 4 to a different activity.
                    intent.putExtra("type", 5);
                } else {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                break;
            //金额充值
            case "0F0D5213-B864-47E9-8EA3-01BCB9E75208":
                if (CheckPermission.getOperatePermission("B016")) {
                    intent = new Intent(context, CardMoneyBuySelectCarListActivity.class);
                    // Type 4 for the card-money car list.
                    intent.putExtra("type", 4);
                } else {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                break;
            //客户提醒
            case "0F0D5213-B864-47E9-8EA3-01BCB9E75219":

                // Any one of the four codes grants access. Because || short-circuits, H002 to H004
                // are only checked when the earlier codes return false. For example, a user
                // holding only H003 triggers three checks and is let in.
                if (CheckPermission.getOperatePermission("H001") || CheckPermission.getOperatePermission("H002") || CheckPermission.getOperatePermission("H003") || CheckPermission.getOperatePermission("H004")) {
                    intent = new Intent(context, CustomerRemindActivity.class);
                } else {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                break;
            case "0F0D5213-B864-47E9-8EA3-01BCB9E75301":
                if (CheckPermission.getOperatePermission("B056")) {
                    // Opens the deposit inquiry screen; the management branch below uses B052
                    // instead of B056.
                    intent = new Intent(context, DepositInquiryActivity.class);
                } else {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                break;
            //用户存单管理
            case "0F0D5213-B864-47E9-8EA3-01BCB9E75200":
                if (CheckPermission.getOperatePermission("B052")) {
                    intent = new Intent(context, DepositManageActivity.class);
                } else {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                break;
            //用户套餐处理
            case "99E2F8A9-0794-486A-A60A-60AB07CC08EA":
                if (CheckPermission.getOperatePermission("B027")) {
                    // Opens the combo-record screen with no extras.
                    intent = new Intent(context, ComboRecordActivity.class);
                } else {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                break;
            case "3034FC92-79CC-40FA-A817-35FA10E23F90":
                if (CheckPermission.getOperatePermission("B040")) {
                    // With permission granted the intent becomes null, so control falls through to
                    // the placeholder toast after the switch rather than opening any screen.
                    intent = null;
                } else {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                break;
            //保险单管理
            case "0F0D5213-B864-47E9-8EA3-01BCB9E75221":
                if (CheckPermission.getOperatePermission("O006")) {
                    // The insurance-bill list opens with no extras.
                    intent = new Intent(context, InsuranceBillManageActivity.class);
                } else {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                break;
            case "0F0D5213-B864-47E9-8EA3-01BCB9E75220":

                if (CheckPermission.getOperatePermission("F016")) {
                    // The F group of codes gates the project, goods and supplier branches that
                    // follow.
                    intent = new Intent(context, ProjectManageActivity.class);
                } else {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                break;

            case "0F0D5213-B864-47E9-8EA3-01BCB9E75206":
                if (CheckPermission.getOperatePermission("F007")) {
                    intent = new Intent(context, OperateGoodsManageActivity.class);
                }else {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                break;

            //供应商管理
            case "0F0D5213-B864-47E9-8EA3-01BCB9E75207":
                if (CheckPermission.getOperatePermission("F022")) {
                    intent = new Intent(context, OperateSupplierManageActivity.class);
                } else {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                break;
            //供应商付款
            case "123FD589-BE7B-4EE9-B8D0-8087F92EAC15":
                if (CheckPermission.getOperatePermission("E022")) {
                    // The supplier payment and advance branches below use separate codes, E022 and
                    // E027, and open separate activities.
                    intent = new Intent(context, SuppliersPayManagerActivity.class);
                } else {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                break;
            //供应商预付款
            case "29BDF63B-230A-4885-8BDC-6917C2622D01":
                if (CheckPermission.getOperatePermission("E027")) {
                    intent = new Intent(context, SuppliersAdvanceActivity.class);
                } else {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                break;
            //发票订单开单
            case "8857ECDC-7DBB-4F5B-BA2C-6051B319CF7A":
                if (CheckPermission.getOperatePermission("E030")) {
                    // Opens the order-creation screen with no extras. The two branches below reuse
                    // InvoiceManagerActivity and separate their modes by a String type.
                    intent = new Intent(context, InvoiceAddOrderActivity.class);

                } else {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                break;
            //发票订单管理
            case "DE93ABAF-0E4C-4717-8E2F-906C8C5828CA":
                if (CheckPermission.getOperatePermission("E035")) {
                    intent = new Intent(context, InvoiceManagerActivity.class);
                    // The String "manager" is stored in the local bundle, which is then added to
                    // the intent; the confirm branch below sends "definite" to the same activity
                    // instead.
                    bundle.putString("type", "manager");
                    intent.putExtras(bundle);
                } else {
                    ToastUtils.showShort("权限不足");
                    return;
                }

                break;
            //确认订单
            case "DAA1CCCA-06E3-4FE8-960E-A796F28D2A05":
                if (CheckPermission.getOperatePermission("E036")) {
                    intent = new Intent(context, InvoiceManagerActivity.class);
                    // Same activity as the management branch above, switched to this mode only by
                    // the "definite" value.
                    bundle.putString("type", "definite");
                    intent.putExtras(bundle);
                } else {
                    ToastUtils.showShort("权限不足");
                    return;
                }


                break;


            case "81DFDB33-1C7F-4520-AEFA-3FEA598C80CD":
                if (CheckPermission.getOperatePermission("Q029")) {
                    // Opens a web page in SalesPromotionWebActivity rather than a native screen.
                    intent = new Intent(context, SalesPromotionWebActivity.class);
                    // The URL is the guest web base plus a page path and a query string. With base
                    // B, token T and user id U it becomes B +
                    // "pages/myOrder/myOrder?token=T&uid=U&quanxian=2". Token and id are inserted
                    // as-is, with no URL encoding applied here.
                    intent.putExtra("webUrl", RetrofitUtil.guestWEbBaseUrl + "pages/myOrder/myOrder?token=" + ShareUtils.getToken() + "&uid=" + ShareUtils.getUserId() + "&quanxian=2");
                } else {
                    ToastUtils.showShort("权限不足");
                    return;
                }

                break;
            case "3AD13C58-05F8-46F6-AA2E-16F65275BF5E":
                if (CheckPermission.getOperatePermission("Q021")) {
                    intent = new Intent(context, SalesPromotionWebActivity.class);
                    // Same construction as above with the path pages/addjk/choice; only the page
                    // path differs.
                    intent.putExtra("webUrl", RetrofitUtil.guestWEbBaseUrl + "pages/addjk/choice?token=" + ShareUtils.getToken() + "&uid=" + ShareUtils.getUserId() + "&quanxian=2");
                } else {
                    ToastUtils.showShort("权限不足");
                    return;
                }

                break;
            //发布活动
            case "BA5C342A-C3FF-4DD9-BC47-AA9C6F358BDB":
                if (CheckPermission.getOperatePermission("Q020")) {
                    intent = new Intent(context, SalesPromotionWebActivity.class);
                    // Same construction again, this time with the path pages/addjk/activity.
                    intent.putExtra("webUrl", RetrofitUtil.guestWEbBaseUrl + "pages/addjk/activity?token=" + ShareUtils.getToken() + "&uid=" + ShareUtils.getUserId() + "&quanxian=2");
                } else {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                break;
            //欧洲查询
            case "EEB372EF-0995-42F4-B5BE-9FE88624B73C":
                if (CheckPermission.getOperatePermission("P001")) {

                    intent = new Intent(context, SalesPromotionWebActivity.class);
                    // Uses a separate base URL, europeGuestWEbBaseUrl, and ends with qxnum=1
                    // instead of the quanxian=2 used by the three web branches above.
                    intent.putExtra("webUrl", RetrofitUtil.europeGuestWEbBaseUrl + "pages/europeOrder/europeOrder?token=" + ShareUtils.getToken() + "&uid=" + ShareUtils.getUserId() + "&qxnum=1");
                } else {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                break;
            case "0F0D5213-B864-47E9-8EA3-01BCB9E75305":
                if (CheckPermission.getOperatePermission("J019")) {
                    intent = new Intent(context, BaseWebActivity.class);
                    // BaseWebActivity takes its mode as a String type ("1" here; "2", "3", "4" and
                    // "16" in the branches below) plus a title, so the page heading follows the
                    // menu bean's name.
                    bundle.putString("type", "1");
                    bundle.putString("title", menuEntity.getName());
                    intent.putExtras(bundle);
                } else {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                break;
            case "0F0D5213-B864-47E9-8EA3-01BCB9E75308":
                if (CheckPermission.getOperatePermission("J020")) {
                    intent = new Intent(context, BaseWebActivity.class);
                    bundle.putString("type", "2");
                    // Type "2" with the menu name as title.
                    bundle.putString("title", menuEntity.getName());
                    intent.putExtras(bundle);
                } else {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                break;
            case "0F0D5213-B864-47E9-8EA3-01BCB9E75310":
                if (CheckPermission.getOperatePermission("J021")) {

                    intent = new Intent(context, BaseWebActivity.class);
                    // Type "3" with the menu name as title.
                    bundle.putString("type", "3");
                    bundle.putString("title", menuEntity.getName());
                    intent.putExtras(bundle);

                } else {
                    ToastUtils.showShort("权限不足");

                    return;
                }
                break;
            case "0F0D5213-B864-47E9-8EA3-01BCB9E75309":
                if (CheckPermission.getOperatePermission("J018")) {
                    // As with B040 earlier, granted access still ends in the placeholder toast
                    // because the intent is null.
                    intent = null;
                } else {
                    ToastUtils.showShort("权限不足");

                    return;
                }
                break;
            case "0F0D5213-B864-47E9-8EA3-01BCB9E75307":
                if (CheckPermission.getOperatePermission("J022")) {

                    intent = new Intent(context, BaseWebActivity.class);
                    // Type "4" with the menu name as title.
                    bundle.putString("type", "4");
                    bundle.putString("title", menuEntity.getName());
                    intent.putExtras(bundle);

                } else {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                break;
            case "0F0D5213-B864-47E9-8EA3-01BCB9E75304":
                if (CheckPermission.getOperatePermission("J025")) {
                    // A native report screen; no bundle values are added.
                    intent = new Intent(context, SalesRepotActivity.class);

                } else {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                break;
            case "0F0D5213-B864-47E9-8EA3-01BCB9E75311":
                if (CheckPermission.getOperatePermission("J024")) {

                    intent = new Intent(context, BaseWebActivity.class);
                    // Type "16", the last of the BaseWebActivity modes in this switch.
                    bundle.putString("type", "16");
                    bundle.putString("title", menuEntity.getName());
                    intent.putExtras(bundle);

                } else {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                break;
            case "0F0D5213-B864-47E9-8EA3-01BCB9E75212":
                if (CheckPermission.getOperatePermission("I001")) {
                    // Opens the forms screen under I001 with no extras.
                    intent = new Intent(context, OperateFormsActivity.class);
                } else {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                break;
            // This id differs from the check-list id above only in its first group (5214 versus
            // 5213), so both are separate cases of the string switch.
            case "0F0D5214-B864-47E9-8EA3-01BCB9E75211":
                // No permission check; any user whose menu carries this id reaches ProfitActivity.
                intent = new Intent(context, ProfitActivity.class);
                break;
            //投保提成提取
            case "0F0D5213-B864-47E9-8EA3-01BCB9E75303":
                if (CheckPermission.getOperatePermission("N006")) {
                    // Gated by N006, the only N-group code in this switch.
                    intent = new Intent(context, CommissionSummaryActivity.class);
                } else {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                break;


            //扣点
            case "0F0D5213-B864-47E9-8EA3-01BCB9E75213":
                // Like the profit branch, this opens without any permission check.
                intent = new Intent(context, DeductionActivity.class);
                break;

            //门店分析
            case "0F0D5213-B864-47E9-8EA3-01BCB9E75216":
                if (CheckPermission.getOperatePermission("I014")) {
                    // Setting intent to null keeps any earlier Intent from being started; the
                    // analysis view is opened directly by CommonUtils with the stored context.
                    intent = null;
                    CommonUtils.showStoreAnalysis(context);
                } else {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                break;

            //营业额统计
            case "0F0D5213-B864-47E9-8EA3-01BCB9E75302":
                if (CheckPermission.getOperatePermission("J013")) {
                    // The turnover statistics screen opens with no extras.
                    intent = new Intent(context, TurnoverStatisticsActivity.class);
                } else {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                break;

            case "0F0D5213-B864-47E9-8EA3-01BCB9E73321":
                if (CheckPermission.getOperatePermission("D065")) {
                    // Gated by D065 and opens the deposit-slip list directly.
                    intent = new Intent(context, DepositSlipManageActivity.class);
                } else {
                    ToastUtils.showShort("权限不足");
                    return;
                }


                break;

            case "0F0D5213-B864-47E9-8EA3-01BCB9E75234":
                if (CheckPermission.getOperatePermission("A063")) {
                    intent = new Intent(context, OperateSelectCarActivity.class);
                    // Type 9 for this car-selection entry.
                    intent.putExtra("type", 9);
                } else {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                break;

            //客户报价单
            case "0F0D5213-B864-47E9-8EA3-01BCB9E75236":

                if (CheckPermission.getOperatePermission("A062")) {
                    // The quotation list opens with no extras, under code A062.
                    intent = new Intent(context, QuotationManageActivity.class);

                } else {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                break;
            case "0F0D5213-B864-47E9-8EA3-01BCB9E75201":
                if (CheckPermission.getOperatePermission("A029")) {
                    intent = new Intent(context, OperateSelectCarActivity.class);
                    // Type 0 is a valid value for this extra; it is set explicitly rather than
                    // left absent.
                    intent.putExtra("type", 0);
                } else {
                    ToastUtils.showShort("权限不足");

                    return;
                }
                break;

            case "7E5F1934-5D50-454D-B153-8EF487BCB493":
                if (CheckPermission.getOperatePermission("I013")) {
                    // Filling the bundle before the Intent exists is fine, because it is only
                    // attached by putExtras two lines later.
                    bundle.putString("type", "home");
                    intent = new Intent(context, GoodsQtyWarningActivity.class);
                    intent.putExtras(bundle);
                } else {

                    ToastUtils.showShort("权限不足");
                    return;
                }
                break;
            case "0F0D5213-B864-47E9-8EA3-01BCB9E73320":
                if (CheckPermission.getOperatePermission("D059")) {
                    intent = new Intent(context, OperateSelectCarActivity.class);
                    // Type 10, the highest car-selection type set in this switch.
                    intent.putExtra("type", 10);
                } else {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                break;
            case "3A064426-A382-4F97-8145-3A1C15440B6B":
                if (CheckPermission.getOperatePermission("D027")) {
                    // Another granted-but-null branch that ends in the placeholder toast.
                    intent = null;
                } else {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                break;
            default:
                // Unknown ids clear the intent, so they end in the placeholder toast rather than
                // reopening whatever screen the previous call built.
                intent = null;
                break;


        }
        // 门店分析已在上面直接打开，不再启动页面
        if (menuEntity.getId().equals("0F0D5213-B864-47E9-8EA3-01BCB9E75216")) {
            // The store-analysis branch left the intent null; without this early return the null
            // check below would also show the placeholder toast on top of the analysis view.
            return;
        }

        // Only reached when access was granted or the id was unmatched. Refused branches have
        // already returned, so a null here means an unmatched id or a branch that deliberately
        // opens nothing.
        if (intent != null) {
            // Starts the activity from the static context set by the last constructor call.
            context.startActivity(intent);
        } else {
            // 未开放的功能
            ToastUtils.showShort("敬请期待");
            // Resets the field to an empty Intent so it is non-null again before the next call.
            intent = new Intent();
        }


    }

}
