/*
 * Tests the project and goods screens under Robolectric. Most cases either create a project
 * through the app's own API client with project and read the stored record back by name, or seed
 * canned rows for an endpoint, then open a screen through a menu entry or directly with extras.
 * Searches, taps, dialogs and popup picks drive the screen. The assertions read the text shown,
 * the toast raised, the intent fired or the record saved on the AppHost backend. Tabs of the stock
 * screen are reached with the page helper from the report tests.
 */
package com.evsavel.partshelper.qwj.ui.operate.goods;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateSelectGoodsBean;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.qwj.ui.operate.purchase.OperatePurchaseGoodsActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.click;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.extras;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.json;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.laidOut;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.rowWith;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.search;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.shown;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.toast;
import static com.evsavel.partshelper.qwj.ui.operate.finance.FinanceTest.menu;
import static com.evsavel.partshelper.qwj.ui.operate.finance.FinanceTest.next;
import static com.evsavel.partshelper.qwj.ui.operate.finance.FinanceTest.record;
import static com.evsavel.partshelper.qwj.ui.operate.finance.FinanceTest.right;
import static com.evsavel.partshelper.qwj.ui.operate.form.FormTest.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Projects (list, detail, add, cloud pick), goods pick and a goods' price and stock tabs. */
@RunWith(RobolectricTestRunner.class)
public class GoodsTest {

    /** A project saved through the app's own request; returns its id. */
    static String project(String name, boolean sky, boolean unified) throws Exception {
        AppHost.backend();
        Map<String, Object> form = new HashMap<>();
        form.put("itemName", name);
        form.put("itemCode", "XM-" + name);
        // isSky and isUnifiedPricing decide whether the detail screen lets the project be edited,
        // as the detail test shows by comparing true, true with false, false.
        form.put("isSky", sky);
        form.put("isUnifiedPricing", unified);
        form.put("categorysName", "保养");
        form.put("bizTag", "机修");
        form.put("sortID", "1");
        // blockingFirst waits for the save response, so the record lookup below can find the
        // project; any request error is rethrown here.
        RetrofitUtil.getInstance().getApiService().addProject(form).blockingFirst();
        // The id is read back from the backend's itemManage records by name, and each caller uses
        // a distinct name so the lookup finds its own record.
        return record("itemManage", "itemName", name).get("id").getAsString();
    }

    /**
     * Like the report tests' text helper, but it searches the whole activity.
     */
    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void projectListFindsAProjectByNameAndOpensItsDetail() throws Exception {
        String id = project("项目M1", false, false);
        Activity screen = menu("0F0D5213-B864-47E9-8EA3-01BCB9E75220", "F016");
        RecyclerView list = screen.findViewById(R.id.list);
        search(screen, R.id.edt_input, "项目M1");
        // List rows show the name, two spaces, then the code, which project builds as XM- plus the
        // name.
        click(rowWith(list, "项目M1  XM-项目M1"));
        Intent open = next(screen);
        assertEquals(ProjectDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(id, open.getStringExtra("id"));
        // The title's right button fires the add project screen, and the intent is checked by
        // class name only.
        click(right(screen, R.id.view_title));
        assertEquals(AddProjectActivity.class.getName(), next(screen).getComponent().getClassName());
    }

    @Test
    public void projectListReloadsTheOpenedRowWhenShownAgain() throws Exception {
        String id = project("项目R1", false, false);
        Activity screen = menu("0F0D5213-B864-47E9-8EA3-01BCB9E75220", "F016");
        RecyclerView list = screen.findViewById(R.id.list);
        search(screen, R.id.edt_input, "项目R1");
        click(rowWith(list, "项目R1  XM-项目R1"));
        Map<String, Object> form = new HashMap<>();
        form.put("id", id);
        form.put("itemName", "项目R1改");
        // The rename goes straight to the backend while the list screen stays open, so only a
        // reload on restart can show the new name.
        RetrofitUtil.getInstance().getApiService().changeProject(form).blockingFirst();
        // callActivityOnRestart replays the return to the screen; finding the renamed row after
        // idling is the check.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnRestart(screen);
        AppHost.idle();
        rowWith(list, "项目R1改  XM-项目R1");
    }

    @Test
    public void projectListFilterAsksForTheChosenCategory() throws Exception {
        AppHost.signIn("F016");
        AppHost.backend().seed("itemManage/getItemTypeList", json("name", "钣喷F1", "id", "FL-F1"));
        AppHost.backend().seed("itemManage/listItemInfoPage", json("itemName", "项目F1", "itemCode", "XM-F1", "types", "FL-F1"));
        AppHost.backend().seed("itemManage/listItemInfoPage", json("itemName", "项目F2", "itemCode", "XM-F2", "types", "FL-F2"));
        Activity screen = AppHost.open(ProjectManageActivity.class, null);
        search(screen, R.id.edt_input, "项目F");
        click(screen.findViewById(R.id.layout_classify));
        AppHost.idle();
        // The category filter opens as a popup window, reached through the application shadow's
        // latest popup.
        ListView pick = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.list);
        // Scans the popup adapter for the seeded category instead of assuming its position.
        int at = 0;
        while (!"钣喷F1".equals(pick.getAdapter().getItem(at))) at++;
        // performItemClick runs the list's item click listener for that position even with a null
        // view.
        pick.performItemClick(null, at, at);
        AppHost.idle();
        assertEquals("钣喷F1", text(screen, R.id.txt_classify));
        String rows = shown(laidOut((RecyclerView) screen.findViewById(R.id.list)));
        // Only the F1 row carries types FL-F1, so filtering by that category must drop F2.
        assertTrue(rows, rows.contains("项目F1") && !rows.contains("项目F2"));
    }

    @Test
    public void projectDetailRefusesToEditASharedUnifiedProjectAndEditsAnOwnOne() throws Exception {
        // A shared project with unified pricing shows the unified price label and the type tag and
        // refuses editing with a toast, while an own project opens the edit screen.
        String shared = project("项目D1", true, true);
        String own = project("项目D2", false, false);
        AppHost.signIn();
        Activity screen = AppHost.open(ProjectDetailActivity.class, extras("id", shared));
        assertEquals("统一定价", text(screen, R.id.txt_check_price));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.txt_type).getVisibility());
        click(right(screen, R.id.view_title));
        assertEquals("连锁共享统一定价项目，分店不可编辑", toast());
        screen = AppHost.open(ProjectDetailActivity.class, extras("id", own));
        assertEquals("项目编码：XM-项目D2", text(screen, R.id.txt_code));
        click(right(screen, R.id.view_title));
        Activity edit = AppHost.start(next(screen));
        assertEquals("项目D2", ((EditText) edit.findViewById(R.id.edt_name)).getText().toString());
        ((EditText) edit.findViewById(R.id.edt_number)).setText("9");
        // Confirming saves sortID 9 through the backend and finishes the editor.
        click(edit.findViewById(R.id.txt_affirm));
        assertEquals("9", record("itemManage", "itemName", "项目D2").get("sortID").getAsString());
        assertTrue(edit.isFinishing());
    }

    @Test
    public void addProjectChecksItsFieldsAndSavesTheLabourPriceOfEachCarType() throws Exception {
        AppHost.signIn();
        AppHost.backend().seed("itemManage/queryCarTypeList", json("name", "轿车A1", "id", "CT-A1"));
        AppHost.backend().seed("itemManage/getItemTypeList", json("name", "保养A1", "id", "FL-A1"));
        AppHost.backend().seed("goodsMarketing/queryBizTagList", json("name", "机修A1", "id", "BT-A1"));
        Activity screen = AppHost.open(AddProjectActivity.class, null);
        // Confirming an empty form stops at the first missing field, the name; once name and code
        // are filled, the next missing field is the category.
        click(screen.findViewById(R.id.txt_affirm));
        assertEquals("请输入项目名称", toast());
        ((EditText) screen.findViewById(R.id.edt_name)).setText("项目A1");
        ((EditText) screen.findViewById(R.id.edt_code)).setText("XM-A1");
        click(screen.findViewById(R.id.txt_affirm));
        assertEquals("请选择项目分类", toast());
        click(screen.findViewById(R.id.txt_classify));
        // Each picker dialog is confirmed without turning it, and the saved IDs below show it took
        // the single seeded category and business tag.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        click(screen.findViewById(R.id.txt_bustype));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        ((EditText) screen.findViewById(R.id.edt_number)).setText("3");
        // Each seeded car type gets its own price row holding the hours, the unit price and the
        // computed fee.
        View price = rowWith((RecyclerView) screen.findViewById(R.id.list), "轿车A1");
        ((EditText) price.findViewById(R.id.edt_count)).setText("1.5");
        ((EditText) price.findViewById(R.id.edt_price)).setText("80");
        // The fee is hours times unit price, shown to two decimals: 1.5 × 80 = 120.00.
        assertEquals("工时费：120.00", ((TextView) price.findViewById(R.id.txt_money)).getText().toString());
        click(screen.findViewById(R.id.txt_affirm));
        JsonObject saved = record("itemManage", "itemName", "项目A1");
        assertEquals("FL-A1", saved.get("categoryID").getAsString());
        assertEquals("BT-A1", saved.get("bizTagID").getAsString());
        // itemPrices holds one entry per car type; the single seeded type CT-A1 sits at index 0
        // with unit price 80.
        JsonObject row = saved.getAsJsonArray("itemPrices").get(0).getAsJsonObject();
        assertEquals("CT-A1", row.get("carTypeID").getAsString());
        assertEquals("80", row.get("unitPrice").getAsString());
        assertTrue(screen.isFinishing());
        Activity details = AppHost.open(ProjectDetailActivity.class, extras("id", saved.get("id").getAsString()));
        String detail = shown(details.getWindow().getDecorView());
        assertTrue(detail, detail.contains("项目分类：保养A1") && detail.contains("业务类型：机修A1"));
        String labour = shown(laidOut((RecyclerView) details.findViewById(R.id.list)));
        // The detail screen shows the same figures without trailing zeros: fee 120, unit price 80,
        // hours 1.5.
        assertTrue(labour, labour.contains("工时费：120, 工时单价：80, 所需工时：1.5"));
        Activity list = AppHost.open(ProjectManageActivity.class, null);
        assertTrue(shown(rowWith((RecyclerView) list.findViewById(R.id.list), "项目A1")).contains("所需工时：1.5, ¥120"));
    }

    @Test
    public void addProjectKeepsALabourPriceTypedBackToItsFirstValue() throws Exception {
        AppHost.signIn();
        AppHost.backend().seed("itemManage/queryCarTypeList", json("name", "轿车A3", "id", "CT-A3"));
        Activity screen = AppHost.open(AddProjectActivity.class, null);
        View price = rowWith((RecyclerView) screen.findViewById(R.id.list), "轿车A3");
        ((EditText) price.findViewById(R.id.edt_count)).setText("2");
        ((EditText) price.findViewById(R.id.edt_price)).setText("80");
        ((EditText) price.findViewById(R.id.edt_price)).setText("0");
        // Retyping the price must recompute the fee rather than keep the old one: 2 × 0 gives
        // 0.00, not the 160.00 of 2 × 80.
        assertEquals("工时费：0.00", ((TextView) price.findViewById(R.id.txt_money)).getText().toString());
    }

    @Test
    public void cloudProjectPickFillsTheAddScreenAndPreselectsItsCategory() throws Exception {
        AppHost.signIn();
        AppHost.backend().seed("itemManage/listFindCloudProject", json("name", "云项目C1", "code", "YXM-C1", "categoryName", "美容C1"));
        AppHost.backend().seed("itemManage/getItemTypeList", json("name", "美容C1", "id", "FL-C1"));
        Activity add = AppHost.open(AddProjectActivity.class, null);
        click(add.findViewById(R.id.txt_choose_name));
        // The pick screen is started by hand from the intent, which is kept so the result can be
        // handed back against it.
        Intent pick = next(add);
        Activity screen = AppHost.start(pick);
        assertEquals(OperateChooseProjectActivity.class, screen.getClass());
        search(screen, R.id.edt_input, "云项目C1");
        click(rowWith((RecyclerView) screen.findViewById(R.id.list), "云项目C1"));
        // The pick finishes with result code 120, which is delivered to the add screen through
        // receiveResult, since Robolectric does not pass results between activities on its own.
        assertEquals(120, shadowOf(screen).getResultCode());
        shadowOf(add).receiveResult(pick, 120, shadowOf(screen).getResultIntent());
        AppHost.idle();
        assertEquals("YXM-C1", ((EditText) add.findViewById(R.id.edt_code)).getText().toString());
        // The cloud project's categoryName matches the name of the seeded category, and the add
        // screen must show it as already chosen.
        assertEquals("美容C1", text(add, R.id.txt_classify));
    }

    @Test
    public void goodsPickWantsACheckedGoodsAndHandsItToQuickPurchase() throws Exception {
        AppHost.signIn();
        AppHost.backend().seed("workOrderMarketing/listGoodAppPage", json("GoodsName", "机油G1", "GoodsCode", "SP-G1"));
        Activity screen = AppHost.open(OperateChooseGoodsActivity.class, null);
        click(screen.findViewById(R.id.layout_affirm));
        // Confirming before any row is checked raises this toast; a row is then found by search
        // and checked.
        assertEquals("请先选择商品", toast());
        search(screen, R.id.edt_input, "机油G1");
        click(rowWith((RecyclerView) screen.findViewById(R.id.list), "机油G1"));
        click(screen.findViewById(R.id.layout_affirm));
        Intent buy = next(screen);
        assertEquals(OperatePurchaseGoodsActivity.class.getName(), buy.getComponent().getClassName());
        // The goods travel as a serializable list of item beans, and the unchecked cast reads the
        // first one's code.
        assertEquals("SP-G1", ((List<OperateSelectGoodsBean.ItemsBean>) buy.getSerializableExtra("goods")).get(0).getGoodsCode());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void goodsPickListsOnlyThePickedWarehousesGoods() throws Exception {
        AppHost.signIn();
        AppHost.backend().seed("goodsMarketing/queryStorageList", json("id", "ST-1", "storageName", "总仓W1"));
        AppHost.backend().seed("workOrderMarketing/listGoodAppPage", json("GoodsName", "机油W1", "storageID", "ST-1"));
        AppHost.backend().seed("workOrderMarketing/listGoodAppPage", json("GoodsName", "机油W2", "storageID", "ST-2"));
        Activity screen = AppHost.open(OperateChooseGoodsActivity.class, null);
        click(screen.findViewById(R.id.layout_warehouse));
        // The warehouse picker is a popup, and its RecyclerView is found by id on the popup's
        // content view.
        RecyclerView pull = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recyclerView);
        click(rowWith(pull, "总仓W1"));
        String rows = shown(laidOut((RecyclerView) screen.findViewById(R.id.list)));
        // Only rows whose storageID matches the picked ST-1 may remain.
        assertTrue(rows, rows.contains("机油W1") && !rows.contains("机油W2"));
    }

    @Test
    public void goodsStockOpensOnTheStoreTabAndShowsPriceStoreAndBranchStock() throws Exception {
        AppHost.signIn("F009");
        AppHost.backend().seed("workOrderMarketing/queryGoodsPriceListForShow", JsonParser.parseString("{'id':'GS-1','costPrice':'35.5','totalQty':'12',"
                + "'priceList':[{'supplierName':'供应商S1'}],'listQtyDis':[{'storageName':'总仓S1','qty':'12'}]}").getAsJsonObject());
        AppHost.backend().seed("workOrderMarketing/queryGoodsQtyOtherShop", json("shopName", "分店S1", "qty", "4", "goodsId", "GS-1"));
        // The name extra ends with the text null, which the title drops: 'SP-S1 机油\n品牌 1L null'
        // shows as 'SP-S1 机油\n品牌 1L ', trailing space kept.
        Bundle extras = extras("carId", "CAR-S1", "id", "GS-1", "name", "SP-S1 机油\n品牌 1L null");
        Activity screen = AppHost.open(OperateGoodsStockPriceActivity.class, extras);
        assertEquals("SP-S1 机油\n品牌 1L ", text(screen, R.id.txt_title));
        // Tab 1 is read before any other tab is selected; its rows list the store stock label,
        // quantity 12 and the warehouse name.
        View store = page(screen, 1);
        assertTrue(shown(laidOut((RecyclerView) store.findViewById(R.id.list))).contains("[本店库存, 12, 总仓S1"));
        View price = page(screen, 0);
        // costPrice 35.5 shows with a yuan sign.
        assertEquals("¥35.5", ((TextView) price.findViewById(R.id.txt_price)).getText().toString());
        View branch = page(screen, 2);
        // Branch stock comes from the other-shop endpoint, seeded for the same goods id GS-1.
        assertTrue(shown(laidOut((RecyclerView) branch.findViewById(R.id.list))).contains("分店S1"));
    }
}
