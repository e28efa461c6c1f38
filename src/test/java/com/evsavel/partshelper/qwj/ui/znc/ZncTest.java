/*
 * Robolectric UI tests for the purchase, purchase-application, storing and stock-check screens,
 * each run after a sign-in with a fixed set of codes. A test seeds records into AppHost's backend
 * or calls the app's Retrofit services directly, then opens a screen through AppHost. It drives
 * the screen with tap, finds lists and rows with page and row, and checks shown text, toasts,
 * dialogs, started intents or the records the backend holds afterwards. Most seeded names, parts
 * ids and order numbers carry System.nanoTime(), so a lookup by text matches only what the current
 * test seeded.
 */
package com.evsavel.partshelper.qwj.ui.znc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.znc.PurchasingGoodsObject;
import com.evsavel.partshelper.httputils.ErpRetrofitUtil;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.ShareUtils;
import com.evsavel.partshelper.activitys.parts_mall.warehouse.WarehouseTest;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.yzq.zxinglibrary.android.CaptureActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ZncTest {

    /**
     * Runs before every test, so each screen opens for a signed-in user.
     */
    @Before
    public void signIn() throws Exception {
        AppHost.signIn("E001", "E002", "E003", "F001", "F002", "G002");
    }

    /** A purchase order held by the server: one goods line of 2 at the given location. */
    static JsonObject purchase(String status, String maker, String location) throws Exception {
        JsonObject line = new JsonObject();
        // nanoTime gives each call its own parts_id, and below its own order_sn, so a search by
        // number finds exactly one order.
        line.addProperty("parts_id", "P" + System.nanoTime());
        line.addProperty("parts_name", "空滤");
        line.addProperty("buy_count", "2");
        line.addProperty("location", location);
        JsonArray detail = new JsonArray();
        detail.add(line);
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        // statusTxt stays fixed whatever status is passed in, so screens are told apart by status,
        // not by this text.
        o.addProperty("statusTxt", "待入库");
        o.addProperty("order_sn", "CG" + System.nanoTime());
        o.addProperty("created_name", maker);
        o.addProperty("kind", "1");
        o.addProperty("buy_count", "2");
        o.addProperty("total_amount", "36.00");
        o.add("detail", detail);
        // Callers read id and order_sn from the returned record, so they depend on seed returning
        // the stored record with an id added.
        return AppHost.backend().seed("intell/app-store/purchase-list", o);
    }

    /**
     * Reads the arguments as key, value pairs. An odd count throws ArrayIndexOutOfBoundsException
     * at the last key, and an empty call gives an empty Bundle.
     */
    static Bundle extras(String... pairs) {
        Bundle b = new Bundle();
        for (int i = 0; i < pairs.length; i += 2) b.putString(pairs[i], pairs[i + 1]);
        return b;
    }

    /** Taps the view a while after the last tap (ButterKnife and the app both drop quick repeats). */
    static void tap(View view) {
        // Both resets must come before performClick. The last-click time is cleared, and the clock
        // is moved forward a second. The final idle then runs whatever the click posted, such as
        // list updates or started activities.
        NoDoubleClickUtils.initLastClickTime();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    static View row(RecyclerView list, String text) {
        // Waits up to 5000 ms for the text to appear anywhere in the list. On timeout, the failure
        // message is the list's current texts.
        assertTrue(AppHost.texts(list).toString(), AppHost.waitFor(() -> AppHost.texts(list).toString().contains(text), 5000));
        // Only attached children are searched. The result is null if the text matched the whole
        // list but no single row holds it, for example when it spans two rows.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppHost.texts(list.getChildAt(i)).toString().contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    /** The row's minus and plus show the list minus and plus, and step its count down and up again. */
    static void stepsWithTheirPictures(View line, String less, String back) {
        ImageView minus = line.findViewById(R.id.img_goods_del), plus = line.findViewById(R.id.img_goods_add);
        // Pictures are compared by drawable constant state, which matches when both come from the
        // same resource.
        assertEquals(line.getContext().getDrawable(R.drawable.icon_list_del).getConstantState(), minus.getDrawable().getConstantState());
        assertEquals(line.getContext().getDrawable(R.mipmap.icon_list_add).getConstantState(), plus.getDrawable().getConstantState());
        EditText count = line.findViewById(R.id.edt_goods_number);
        // Minus then plus on the same row. For example, a count of 4 steps to 3 and back to 4, so
        // the row ends at its starting count.
        tap(minus);
        assertEquals(less, count.getText().toString());
        tap(plus);
        assertEquals(back, count.getText().toString());
    }

    static RecyclerView page(Activity host, Class<? extends Fragment> type, int viewId) {
        // Only works for activities based on the support FragmentActivity, since the cast fails
        // otherwise.
        for (Fragment f : ((android.support.v4.app.FragmentActivity) host).getSupportFragmentManager().getFragments()) {
            // The class must match exactly, and the fragment must hold the user-visible hint. In a
            // pager of same-class pages, this picks the current page. The result is null if no
            // fragment qualifies.
            if (f.getClass() == type && f.getUserVisibleHint()) return f.getView().findViewById(viewId);
        }
        return null;
    }

    static String toast() {
        AppHost.idle();
        Toast t = ShadowToast.getLatestToast();
        // Gives null when no toast was shown. A plain toast gives its text, and a toast with a
        // custom view gives the first text found in that view.
        return t == null ? null : t.getView() == null ? ShadowToast.getTextOfLatestToast() : AppHost.texts(t.getView()).get(0);
    }

    @Test
    public void purchaseScreenListsPendingPurchasesAndSearches() throws Exception {
        String maker = "采购员" + System.nanoTime();
        purchase("3", maker, "A-01");
        PurchaseActivity screen = AppHost.open(PurchaseActivity.class, extras("purType", "purchase"));
        // A status "3" order is expected on the purchase tab's first page.
        row(page(screen, PurchaseFragment.class, R.id.list), maker);
        // The title's right image opens search and passes the same purType on.
        tap(screen.titleView.getRightImage());
        Intent search = shadowOf(screen).getNextStartedActivity();
        assertEquals(PurchasSearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("purchase", search.getStringExtra("purType"));
    }

    @Test
    public void purchasePageOpensTheTappedOrderAndItsStoring() throws Exception {
        String maker = "采购员" + System.nanoTime();
        String id = purchase("3", maker, "A-01").get("id").getAsString();
        PurchaseActivity screen = AppHost.open(PurchaseActivity.class, extras("purType", "purchase"));
        View row = row(page(screen, PurchaseFragment.class, R.id.list), maker);
        // Tapping the row opens the detail with the order's id. The row's storing button opens
        // storing with type "in".
        tap(row);
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(id, detail.getStringExtra("orderId"));
        tap(row.findViewById(R.id.txt_status_rk));
        Intent laid = shadowOf(screen).getNextStartedActivity();
        assertEquals(PurchaseLaidActivity.class.getName(), laid.getComponent().getClassName());
        assertEquals("in", laid.getStringExtra("type"));
    }

    @Test
    public void purchaseSearchFindsTheOrderByNumber() throws Exception {
        String maker = "采购员" + System.nanoTime();
        String sn = purchase("4", maker, "A-01").get("order_sn").getAsString();
        // The other maker's name ends with maker, so the check below rules it out by its prefix,
        // since maker alone matches both rows.
        purchase("4", "别人" + maker, "A-01");
        PurchasSearchActivity search = AppHost.open(PurchasSearchActivity.class, extras("purType", "purchase"));
        search.inputEdt.setText(sn);
        search.inputEdt.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(AppHost.waitFor(() -> AppHost.texts(search.list).toString().contains(maker)
                && !AppHost.texts(search.list).toString().contains("别人"), 5000));
    }

    @Test
    public void purchaseDetailShowsTheOrderAndGoesToStoring() throws Exception {
        JsonObject o = purchase("3", "采购员", "A-01");
        PurchaseDetailActivity detail = AppHost.open(PurchaseDetailActivity.class, extras("orderId", o.get("id").getAsString(), "purType", "purchase"));
        // The order number is the signal that the detail has loaded, and the fixed total and
        // logistics checks follow from it.
        assertTrue(AppHost.waitFor(() -> o.get("order_sn").getAsString().equals(detail.orderNumberTxt.getText().toString()), 5000));
        assertEquals("¥36.00", detail.totalTxt.getText().toString());
        assertTrue(AppHost.texts(detail.getWindow().getDecorView()).contains("[查看物流]"));
        tap(detail.statusRkTxt);
        assertEquals(PurchaseLaidActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aWaitingPurchaseOffersStoringAndOnceStoredShowsItsDoneStamp() throws Exception {
        Bundle ids = extras("orderId", purchase("3", "采购员Z6", "A-01").get("id").getAsString(), "purType", "purchase");
        PurchaseDetailActivity waiting = AppHost.open(PurchaseDetailActivity.class, ids);
        // A status "3" order shows both the storing and scan actions.
        assertTrue(AppHost.waitFor(() -> waiting.statusRkTxt.isShown() && waiting.scanTxt.isShown(), 5000));
        assertTrue(AppHost.texts(waiting.getWindow().getDecorView()).contains("立即入库"));
        tap(waiting.statusRkTxt);
        PurchaseLaidActivity laid = (PurchaseLaidActivity) AppHost.start(shadowOf(waiting).getNextStartedActivity());
        // Total 2 is the seeded line's buy_count, and it shows that the lines have loaded before
        // submitting.
        assertTrue(AppHost.waitFor(() -> "总数量 2".equals(laid.totalNumberTxt.getText().toString()), 5000));
        tap(laid.submitTxt);
        assertTrue(AppHost.waitFor(() -> ShadowDialog.getLatestDialog().isShowing()
                && AppHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("入库成功"), 5000));
        // Reopening with the same extras reloads the now finished order from the backend.
        PurchaseDetailActivity done = AppHost.open(PurchaseDetailActivity.class, ids);
        assertTrue(AppHost.waitFor(() -> AppHost.texts(done.getWindow().getDecorView()).contains("已完成"), 5000));
        assertTrue(done.statusImg.isShown() && !done.statusRkTxt.isShown());
        // the stock-in record: when and by whom
        assertEquals(ShareUtils.getUserName(), done.orderRkuserTxt.getText().toString());
        // The store time is only checked for a leading "20", which is the start of a four-digit
        // year.
        assertTrue(done.orderRktimeTxt.isShown() && done.orderRktimeTxt.getText().toString().startsWith("20"));
    }

    @Test
    public void storingNeedsALocationForEveryGoodsLine() throws Exception {
        // An empty location on the only line makes submit stop with the toast below, before
        // anything is sent.
        String missing = purchase("3", "采购员", "").get("id").getAsString();
        PurchaseLaidActivity laid = AppHost.open(PurchaseLaidActivity.class, extras("type", "in", "orderId", missing));
        assertTrue(AppHost.waitFor(() -> "2".equals(laid.checkNumberTxt.getText().toString()), 5000));
        tap(laid.submitTxt);
        assertEquals("存在无货位商品，请先在当前页面完善货位信息", ShadowToast.getTextOfLatestToast());

        // The same order with location "A-01" passes and reaches the result dialog.
        String placed = purchase("3", "采购员", "A-01").get("id").getAsString();
        PurchaseLaidActivity ok = AppHost.open(PurchaseLaidActivity.class, extras("type", "in", "orderId", placed));
        assertTrue(AppHost.waitFor(() -> "总数量 2".equals(ok.totalNumberTxt.getText().toString()), 5000));
        tap(ok.submitTxt);
        assertTrue(AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000));
    }

    @Test
    public void purchasingApplyShowsBothTabsAndItsActions() {
        PurchasingApplyActivity apply = AppHost.open(PurchasingApplyActivity.class, null);
        // Nothing is seeded for the application screens, yet two tabs are expected.
        assertEquals(2, apply.viewPager.getAdapter().getCount());
        tap(apply.titleView.getRightImage());
        assertEquals(AddPurchasingActivity.class.getName(), shadowOf(apply).getNextStartedActivity().getComponent().getClassName());
        // The second right image opens search with type "0".
        tap(apply.titleView.getRightImage2());
        Intent search = shadowOf(apply).getNextStartedActivity();
        assertEquals("0", search.getStringExtra("type"));
    }

    @Test
    public void purchasingApplyPageListsTheSampleApplications() {
        PurchasingApplyActivity apply = AppHost.open(PurchasingApplyActivity.class, null);
        RecyclerView list = page(apply, PurchasingApplyFragment.class, R.id.list);
        // With no seeding, 4 rows are expected, and one of them reads "未处理".
        assertEquals(4, list.getAdapter().getItemCount());
        tap(row(list, "未处理"));
        assertEquals(PurchasingDetailActivity.class.getName(), shadowOf(apply).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void purchasingDetailShowsFiveSampleGoods() {
        PurchasingDetailActivity detail = AppHost.open(PurchasingDetailActivity.class, extras("type", "1"));
        // Five goods are expected for type "1" without any seeded data.
        assertEquals(5, detail.list.getAdapter().getItemCount());
    }

    @Test
    public void purchasingSearchShowsTheSampleApplicationsOfItsType() {
        PurchasingSearchActivity search = AppHost.open(PurchasingSearchActivity.class, extras("type", "0"));
        assertEquals(4, search.list.getAdapter().getItemCount());
        row(search.list, "未处理");
    }

    /** Seeds one advised goods at 12.5 with its advised count and a default address, and opens 新增采购申请. */
    static AddPurchasingActivity addPurchasingWithAdvice(String name, String adviceQty) throws Exception {
        JsonObject good = new JsonObject();
        good.addProperty("name_cn", name);
        good.addProperty("price", "12.5");
        good.addProperty("adviceQty", adviceQty);
        // Seeds one advised goods at 12.5 with its advised count.
        AppHost.backend().seed("mPurchase/getPartsAdviceList", good);
        Map<String, Object> address = new HashMap<>();
        address.put("name", "收货人");
        address.put("isDefault", "1");
        // blockingFirst makes the address save finish before the screen opens, so the screen can
        // find a default address.
        RetrofitUtil.getInstance().getApiService().queryPartsMallReceivingGoodsAdd(address).blockingFirst();
        return AppHost.open(AddPurchasingActivity.class, null);
    }

    @Test
    public void addPurchasingTakesTheAdviceAndSavesTheApplication() throws Exception {
        String name = "机滤" + System.nanoTime();
        AddPurchasingActivity add = addPurchasingWithAdvice(name, "4");
        // Saving before any goods are taken is refused with the count toast.
        tap(add.findViewById(R.id.txt_save));
        assertEquals("数量小于0，无法保存", ShadowToast.getTextOfLatestToast());
        // Taking the advice adds the goods at its advised count of 4, so the steps go 4 → 3 → 4.
        tap(add.findViewById(R.id.txt_replenish_goods));
        stepsWithTheirPictures(row(add.goodsList, name), "3", "4");
        String remark = "备注" + System.nanoTime();
        add.remarksEdt.setText(remark);
        tap(add.findViewById(R.id.txt_save));
        AppHost.idle();
        boolean saved = false;
        // Any mPurchase record holding both the remark and the goods name counts as the saved
        // application.
        for (JsonObject r : AppHost.backend().records("mPurchase")) saved |= r.toString().contains(remark) && r.toString().contains(name);
        assertTrue(saved);
    }

    @Test
    public void aSavedApplicationCarriesItsGoodsCountAndAmount() throws Exception {
        String name = "空滤" + System.nanoTime();
        AddPurchasingActivity add = addPurchasingWithAdvice(name, "3");
        tap(add.findViewById(R.id.txt_replenish_goods));
        row(add.goodsList, name);
        add.remarksEdt.setText("备注");
        tap(add.findViewById(R.id.txt_save));
        AppHost.idle();
        JsonObject saved = null;
        // The last matching record with goodsInfoList is kept. If none matches, saved stays null
        // and the next line throws.
        for (JsonObject r : AppHost.backend().records("mPurchase")) if (r.has("goodsInfoList") && r.toString().contains(name)) saved = r;
        assertEquals("3", saved.get("goodsCount").getAsString());
        // The amount is the advised count times the price: 3 × 12.5 = 37.5.
        assertEquals("37.5", saved.get("amountMoney").getAsString());
    }

    @Test
    public void purchasingChooseHandsTheCheckedGoodsBack() throws Exception {
        String name = "火花塞" + System.nanoTime(), other = "刹车片" + System.nanoTime();
        for (String n : new String[]{name, other}) {
            JsonObject good = new JsonObject();
            good.addProperty("name_cn", n);
            good.addProperty("price", "20");
            AppHost.backend().seed("mPurchase/getPartsList", good);
        }
        JsonObject partition = new JsonObject();
        partition.addProperty("name", "A区");
        AppHost.backend().seed("intell/app-store/partition", partition);
        PurchasingChooseActivity choose = AppHost.open(PurchasingChooseActivity.class, null);
        tap(row(choose.list, other));
        // Tapping one row checks it, giving 1. Check-all then checks both, giving 2.
        assertEquals("1", choose.totalNumberTxt.getText().toString());
        tap(choose.findViewById(R.id.layout_check_all));
        assertEquals("2", choose.totalNumberTxt.getText().toString());
        // the chosen goods' list: a row's delete shows the delete picture and takes the goods off the choice
        tap(choose.findViewById(R.id.layout_total));
        // The chosen goods show in a dialog list, and its first row is the one deleted below.
        View first = ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.list)).getChildAt(0);
        ImageView delete = first.findViewById(R.id.img_goods_detele);
        assertEquals(choose.getDrawable(R.mipmap.icon_delete).getConstantState(), delete.getDrawable().getConstantState());
        tap(delete);
        assertEquals("1", choose.totalNumberTxt.getText().toString());
        tap(choose.findViewById(R.id.txt_submit));
        assertEquals(Activity.RESULT_OK, shadowOf(choose).getResultCode());
        // The result carries the goods as a serializable List under "goods".
        List<?> back = (List<?>) shadowOf(choose).getResultIntent().getSerializableExtra("goods");
        String kept = ((PurchasingGoodsObject) back.get(0)).getName_cn();
        assertEquals(1, back.size());
        // The deleted row view still shows its goods, so the kept goods must be the other one.
        assertFalse(AppHost.texts(first).toString().contains(kept));
        assertTrue(choose.isFinishing());
    }

    @Test
    public void relenishAdviceListsTheGoodsToReplenish() throws Exception {
        String name = "刹车盘" + System.nanoTime();
        JsonObject good = new JsonObject();
        good.addProperty("name_cn", name);
        good.addProperty("price", "300");
        good.addProperty("adviceQty", "2");
        AppHost.backend().seed("mPurchase/getAdvicePartsList", good);
        RelenishAdviseActivity advise = AppHost.open(RelenishAdviseActivity.class, extras("type", "advise"));
        assertEquals("补货建议", advise.titleTxt.getText().toString());
        // The advised goods must be listed, but none is checked, so submit is refused with the
        // toast below.
        row(advise.list, name);
        tap(advise.submitTxt);
        assertEquals("您还未选择商品", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void stockScreenOpens() {
        StockActivity stock = AppHost.open(StockActivity.class, null);
        // Only checks that the screen opens with its title view and does not finish itself.
        assertNotNull(stock.titleView);
        assertTrue(!stock.isFinishing());
    }

    @Test
    public void stockCheckListsTheAreasGoodsAndNeedsAChangeToSave() throws Exception {
        String area = "区" + System.nanoTime();
        JsonObject partition = new JsonObject();
        partition.addProperty("name", area);
        AppHost.backend().seed("intell/app-store/partition", partition);
        String name = "雨刷" + System.nanoTime();
        JsonObject order = purchase("3", "采购员", area + "-01");
        JsonObject good = new JsonObject();
        // The stock goods reuses the order line's parts_id, which ties the count's location to the
        // order's goods line.
        good.add("parts_id", order.getAsJsonArray("detail").get(0).getAsJsonObject().get("parts_id"));
        good.addProperty("name_cn", name);
        good.addProperty("partition", area);
        good.addProperty("location", "01");
        good.addProperty("count", "5");
        AppHost.backend().seed("intell/app-store/intell-stock", good);
        StockCheckActivity check = AppHost.open(StockCheckActivity.class, null);
        View line = row(check.list, name);
        // Saving an untouched list is refused. The steps after that end back at 5, so the count is
        // still unchanged.
        tap(check.findViewById(R.id.txt_save));
        assertEquals("您尚未修改库存数量无法保存", ShadowToast.getTextOfLatestToast());
        stepsWithTheirPictures(line, "4", "5");
        // a new place (货位) is the goods' in 盘点 and on the order's line of that goods (订单入库)
        tap(line.findViewById(R.id.layout_location));
        android.app.Dialog place = ShadowDialog.getLatestDialog();
        ((EditText) place.findViewById(R.id.edt_locator)).setText("05");
        tap(place.findViewById(R.id.txt_affrim));
        row(check.list, area + "-05");
        PurchaseLaidActivity laid = AppHost.open(PurchaseLaidActivity.class, extras("type", "in", "orderId", order.get("id").getAsString()));
        // Storing the order now shows the new location on its line.
        row(laid.goodsList, "货位 " + area + "-05");
    }

    @Test
    public void storingsScanAndStepsAndStockChecksBackShowTheirPicturesAndWork() throws Exception {
        PurchaseLaidActivity laid = AppHost.open(PurchaseLaidActivity.class, extras("type", "in", "orderId", purchase("3", "采购员", "A-01").get("id").getAsString()));
        ImageView scan = laid.findViewById(R.id.img_scan);
        assertEquals(laid.getDrawable(R.mipmap.icon_saomiao).getConstantState(), scan.getDrawable().getConstantState());
        // The order line's count of 2 steps to 1 and back to 2.
        stepsWithTheirPictures(row(laid.goodsList, "空滤"), "1", "2");
        tap(scan);
        assertEquals(CaptureActivity.class.getName(), shadowOf(laid).getNextStartedActivity().getComponent().getClassName());
        JsonObject partition = new JsonObject();
        partition.addProperty("name", "区" + System.nanoTime());
        // A partition is seeded before the stock check opens, as in the other stock check tests.
        AppHost.backend().seed("intell/app-store/partition", partition);
        StockCheckActivity check = AppHost.open(StockCheckActivity.class, null);
        ImageView back = check.findViewById(R.id.img_back);
        assertEquals(check.getDrawable(R.drawable.abc_ic_ab_back_material).getConstantState(), back.getDrawable().getConstantState());
        // The back image finishes the check screen.
        tap(back);
        assertTrue(check.isFinishing());
    }

    @Test
    public void stockCheckRecordShowsTheTwoKindsOfRecord() {
        StockCheckRecordActivity record = AppHost.open(StockCheckRecordActivity.class, null);
        assertEquals(2, record.viewPager.getAdapter().getCount());
        // The second of the two tabs is titled "损溢单".
        assertEquals("损溢单", String.valueOf(record.viewPager.getAdapter().getPageTitle(1)));
    }

    @Test
    public void stockCheckRecordPageOpensTheTappedCheck() throws Exception {
        String sn = "PD" + System.nanoTime();
        JsonObject o = new JsonObject();
        o.addProperty("order_sn", sn);
        o.addProperty("user_name", sn);
        // sn is used as both order number and user name, and the returned id is what the detail
        // should receive.
        String id = AppHost.backend().seed("intell/app-store/count-list", o).get("id").getAsString();
        StockCheckRecordActivity record = AppHost.open(StockCheckRecordActivity.class, null);
        tap(row(page(record, StockCheckRecordFragment.class, R.id.list), sn));
        Intent detail = shadowOf(record).getNextStartedActivity();
        assertEquals(StockRecordDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(id, detail.getStringExtra("id"));
        // The first record tab opens the detail with type "0".
        assertEquals("0", detail.getStringExtra("type"));
    }

    @Test
    public void stockInquireSearchesByKeyword() throws Exception {
        JsonObject partition = new JsonObject();
        partition.addProperty("name", "全部");
        AppHost.backend().seed("intell/app-store/partition", partition);
        String name = "轮胎" + System.nanoTime();
        // One name is contained in the other. So a count of exactly 1 is what shows that the
        // search filtered the list rather than matched by substring.
        for (String n : new String[]{name, "别的" + name}) {
            JsonObject good = new JsonObject();
            good.addProperty("name_cn", n);
            AppHost.backend().seed("intell/app-store/intell-stock", good);
        }
        StockInquireActivity inquire = AppHost.open(StockInquireActivity.class, null);
        inquire.inputTypeEdt.setText("别的" + name);
        inquire.inputTypeEdt.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(AppHost.waitFor(() -> inquire.list.getAdapter().getItemCount() == 1, 5000));
        row(inquire.list, "别的" + name);
    }

    @Test
    public void stockRecordDetailShowsTheCheck() throws Exception {
        String sn = "PD" + System.nanoTime();
        JsonObject o = new JsonObject();
        o.addProperty("order_sn", sn);
        o.addProperty("kind_count", "3");
        o.addProperty("parts_count", "9");
        // kind_count 3 gives the "共选商品 3种" prefix. parts_count is seeded but not checked.
        String id = AppHost.backend().seed("intell/app-store/count-view", o).get("id").getAsString();
        StockRecordDetailActivity detail = AppHost.open(StockRecordDetailActivity.class, extras("id", id, "type", "0"));
        assertTrue(AppHost.waitFor(() -> sn.equals(detail.orderNumberTxt.getText().toString()), 5000));
        assertTrue(detail.countTxt.getText().toString().startsWith("共选商品 3种"));
    }

    @Test
    public void storingAPurchaseFinishesItAndRaisesTheWarehouseStock() throws Exception {
        // 空滤Z1 starts with 3 in stock, and no stock is seeded for 机滤Z1.
        WarehouseTest.part("空滤Z1", "3");
        JsonObject o = WarehouseTest.orderOf("purchase-list", "3", "采购员Z1", "空滤Z1", "2", "机滤Z1", "4");
        // Every line gets a location, since storing refuses lines without one.
        for (JsonElement line : o.getAsJsonArray("detail")) line.getAsJsonObject().addProperty("location", "A-01");
        AppHost.backend().seed("intell/app-store/purchase-list", o);
        PurchaseLaidActivity laid = AppHost.open(PurchaseLaidActivity.class, extras("type", "in", "orderId", o.get("id").getAsString()));
        // Total 6 = 2 for 空滤Z1 + 4 for 机滤Z1.
        assertTrue(AppHost.waitFor(() -> "总数量 6".equals(laid.totalNumberTxt.getText().toString()), 5000));
        tap(laid.submitTxt);
        assertTrue(AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && AppHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("入库成功"), 5000));
        // A second waiting order means the waiting page has rows. Its appearing proves the list
        // has loaded before the absence of 采购员Z1 is asserted.
        WarehouseTest.orderOf("purchase-list", "3", "候补Z1", "空滤Z1", "1");
        PurchaseActivity screen = AppHost.open(PurchaseActivity.class, extras("purType", "purchase"));
        RecyclerView waiting = page(screen, PurchaseFragment.class, R.id.list);
        row(waiting, "候补Z1");
        assertFalse(AppHost.texts(waiting).toString().contains("采购员Z1"));
        // The second tab's page becomes the visible one, so page() now returns its list.
        screen.viewPager.setCurrentItem(1);
        AppHost.idle();
        row(page(screen, PurchaseFragment.class, R.id.list), "采购员Z1");
        // 空滤Z1 rises from 3 to 3 + 2 = 5, and 机滤Z1 holds only the 4 just stored.
        assertEquals("5", WarehouseTest.stock("空滤Z1"));
        assertEquals("4", WarehouseTest.stock("机滤Z1"));
    }

    @Test
    public void purchaseReturnScreenListsNoSalesReturn() throws Exception {
        // a sales return come back into the warehouse (2, as a purchase return waiting to go out)
        JsonObject sale = WarehouseTest.orderOf("sales-list", "2", "买家R5", "后视镜R5", "2", "雨刮R5", "3");
        JsonArray back = new JsonArray();
        for (JsonElement line : sale.getAsJsonArray("detail")) {
            JsonObject b = new JsonObject();
            b.add("sales_order_parts_id", line.getAsJsonObject().get("id"));
            // Each line is returned in full, with return_count taken from the line's sales_count.
            b.add("return_count", line.getAsJsonObject().get("sales_count"));
            back.add(b);
        }
        Map<String, Object> form = new HashMap<>();
        form.put("sales_id", sale.get("id").getAsString());
        form.put("intellPartsList", back.toString());
        ErpRetrofitUtil.getInstance().getApiService().queryPartsMallSalesReturnOrderWarehouseUpdate(form).blockingFirst();
        // The warehouse record for this sale supplies the id needed by the inbound call. If
        // several records match, the last one wins.
        for (JsonObject r : AppHost.backend().records("intell")) if (r.has("sales_id") && r.get("sales_id").getAsString().equals(sale.get("id").getAsString())) form.put("id", r.get("id").getAsString());
        ErpRetrofitUtil.getInstance().getApiService().saleInBound(form).blockingFirst();
        RecyclerView list = page(AppHost.open(PurchaseActivity.class, extras("purType", "return")), PurchaseFragment.class, R.id.list);
        // The wait ends once the list shows either the empty text or the returned goods. Its
        // result is ignored so that the assertion below reports which one appeared.
        AppHost.waitFor(() -> AppHost.texts(list).toString().matches(".*(暂无数据|后视镜R5).*"), 5000);
        // The whole list must be just the empty text, so the returned goods are not offered as a
        // purchase return.
        assertEquals("[暂无数据]", AppHost.texts(list).toString());
    }
}
