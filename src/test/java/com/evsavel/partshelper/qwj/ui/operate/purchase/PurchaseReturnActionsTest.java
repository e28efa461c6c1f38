/*
 * Drives the purchase-return screens end to end under Robolectric. Data is created through the
 * app's own Retrofit service and then read back from what the backend stored. The first test
 * builds a purchase, picks that whole order as a return in the chooser, saves it and follows the
 * confirm dialog into the details screen. There it sends the return out of stock, then checks that
 * the purchase list and the chooser still show the purchase, with the returned count. The second
 * test adds two returns, takes one out of stock and through settlement, and checks each list
 * filter against both.
 */
package com.evsavel.partshelper.qwj.ui.operate.purchase;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.operate.procure.OperatePurchaseOrderManageActivity;
import com.evsavel.partshelper.activitys.operate.procure.ProcureTest;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.views.MyTitleBar;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.click;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.extras;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.json;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.laidOut;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.rowWith;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.shown;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.toast;
import static com.evsavel.partshelper.qwj.ui.operate.finance.FinanceTest.menu;
import static com.evsavel.partshelper.qwj.ui.operate.finance.FinanceTest.next;
import static com.evsavel.partshelper.qwj.ui.operate.finance.FinanceTest.record;
import static com.evsavel.partshelper.qwj.ui.operate.purchase.PurchaseTest.returnFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A purchase return taken from a purchase and saved from its add screen opens its details, where it is sent out of stock; the return list filters returns by their states. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseReturnActionsTest {

    @Test
    public void aSavedReturnOpensItsDetailsAndStockOutShowsItOut() throws Exception {
        // returnFor leaves this test on the return add screen with 供应商R18 already picked, so the
        // purchase below belongs to a supplier the screen knows.
        Activity screen = returnFor("供应商R18");
        // The tyre starts with stock 5 and the battery with 3. Their ids go in as both line id and
        // goodsID, so the saved return lines can be matched back to them.
        String tyre = PurchaseTest.goods("轮胎R18", "5"), battery = PurchaseTest.goods("电瓶R18", "3");
        Map<String, Object> form = new HashMap<>();
        form.put("supplierName", "供应商R18");
        form.put("purchaseDetail", "[{'id':'" + tyre + "','goodsID':'" + tyre + "','goodsName':'轮胎R18','count':'4','costPriceX':'100'},"
                + "{'id':'" + battery + "','goodsID':'" + battery + "','goodsName':'电瓶R18','count':'2','costPriceX':'88.5'}]");
        // The add response's data is the purchase id, which every saved return line must later
        // carry as purchaseID.
        String purchase = RetrofitUtil.getInstance().getApiService().queryOperateAddProcureOrder(form).blockingFirst().getData().toString();
        click(screen.findViewById(R.id.txt_choose_order));
        Intent choose = next(screen);
        Activity chooser = AppHost.start(choose);
        // Checking the order row selects the whole purchase, and the bottom bar finishes the
        // chooser with its result. receiveResult then hands that result to the add screen.
        click(rowWith((RecyclerView) chooser.findViewById(R.id.list), "供应商R18").findViewById(R.id.view_check));
        click(chooser.findViewById(R.id.layout_bottom));
        shadowOf(screen).receiveResult(choose, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        click(screen.findViewById(R.id.txt_save));
        // The saved return is found by supplier name. Each line must point to the purchase and to
        // one of the two goods ids, which the regex alternation tyre|battery accepts.
        JsonObject sent = record("purchaseMarketing", "supplierName", "供应商R18");
        String id = sent.get("id").getAsString();
        for (JsonElement line : sent.getAsJsonArray("purchaseDetail")) {
            assertEquals(purchase, line.getAsJsonObject().get("purchaseID").getAsString());
            assertTrue(line.getAsJsonObject().get("purchaseDetailID").getAsString().matches(tyre + "|" + battery));
        }
        // Confirming the dialog shown after saving opens the details screen, with the new sheet's
        // id as sheetId.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        Intent details = next(screen);
        assertEquals(OperatePurchaseReturnOrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(id, details.getStringExtra("sheetId"));
        AppHost.signIn("C013", "C015", "C016");
        Activity detail = AppHost.open(OperatePurchaseReturnOrderDetailsActivity.class, extras("sheetId", id));
        assertEquals("已保存-未结算", ((TextView) detail.findViewById(R.id.txt_state)).getText().toString());
        // The details show a sheet number of CT followed by twelve digits.
        assertTrue(shown(detail.getWindow().getDecorView()).matches(".*单号, CT\\d{12}, .*"));
        // Stock-out goes through a confirm dialog. The state then changes on the same screen,
        // without reopening it.
        click(detail.findViewById(R.id.txt_inventory));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        assertEquals("审核出库成功", toast());
        assertEquals("全部出库-未结算", ((TextView) detail.findViewById(R.id.txt_state)).getText().toString());
        // the return is no purchase: the purchase list and the return chooser list the purchase, with what went back of it
        String purchases = shown(AppHost.open(OperatePurchaseOrderManageActivity.class, null).findViewById(R.id.recyclerView));
        // The purchase list shows the CG-numbered purchase and no CT number, so the return is not
        // listed as a purchase.
        assertTrue(purchases, purchases.matches(".*CG\\d{12}.*") && !purchases.contains("CT"));
        chooser = AppHost.open(OperatePurchaseReturnChooseActivity.class, extras("supplier", "供应商R18"));
        RecyclerView list = chooser.findViewById(R.id.list);
        // The tyre line still shows price 100 and count 4, with 已退：1. A whole-order pick sends
        // each line back with count 1, so one tyre went out.
        assertTrue(shown(list), shown(rowWith(list, "轮胎R18")).contains("单价：100, 数量：4, 已退：1") && !shown(list).contains("CT"));
    }

    @Test
    public void theFilterListsANewReturnAsSavedAndUnsettledAndOneSentOutAndSettledAsSuch() throws Exception {
        AppHost.signIn("C015", "C016");
        AppHost.backend().seed("workOrderMarketing/queryPayMethod", json("PayName", "现金"));
        // Both returns carry the same goods and differ only by supplier, so the supplier name
        // alone tells which one a filter lists.
        for (String supplier : new String[]{"供应商F9甲", "供应商F9乙"}) {
            Map<String, Object> form = new HashMap<>();
            form.put("supplierName", supplier);
            form.put("purchaseDetail", "[{'goodsName':'轮胎F9','count':'2','costPriceX':'50'}]");
            RetrofitUtil.getInstance().getApiService().operateProcureReturnAdd(form).blockingFirst();
        }
        // Only the 乙 return is sent out of stock and settled; the 甲 return stays as saved.
        Activity detail = AppHost.open(OperatePurchaseReturnOrderDetailsActivity.class, extras("sheetId", record("purchaseMarketing", "supplierName", "供应商F9乙").get("id").getAsString()));
        click(detail.findViewById(R.id.txt_inventory));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        click(detail.findViewById(R.id.txt_settle));
        // Settling needs a pay method, so the seeded 现金 entry is taken with the payment dialog's
        // OK before the bottom bar settles.
        Activity settle = AppHost.start(next(detail));
        click(settle.findViewById(R.id.txt_payment));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        click(settle.findViewById(R.id.layout_bottom));
        assertEquals("结算成功", toast());
        // 全部出库 and 已结算 list the return sent out and settled; 已保存 with 未结算 the new one
        Activity screen = menu("087E8928-B7B5-4A42-A6D0-72A7B9E3E375", "C019");
        // Each row holds a stock state and a settle state for ProcureTest.sift, then a supplier
        // that must be listed and one that must not. 全部出库 or 已结算 keeps 乙 and drops 甲; 已保存 with 未结算
        // does the opposite.
        String[][] filters = {{"全部出库", "", "供应商F9乙", "供应商F9甲"}, {"", "已结算", "供应商F9乙", "供应商F9甲"}, {"已保存", "未结算", "供应商F9甲", "供应商F9乙"}};
        for (String[] f : filters) {
            // The filter opens from the container holding the title bar's right image, so the tap
            // goes to that parent view.
            click((View) ((MyTitleBar) screen.findViewById(R.id.view_title)).getRightImage().getParent());
            ProcureTest.sift(f[0], f[1]);
            String listed = shown(laidOut((RecyclerView) screen.findViewById(R.id.list)));
            assertTrue(listed, listed.contains(f[2]) && !listed.contains(f[3]));
        }
    }
}
