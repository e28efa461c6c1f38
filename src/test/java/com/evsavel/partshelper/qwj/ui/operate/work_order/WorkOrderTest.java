/*
 * Robolectric tests over the quotation, pick, return, quality check and history screens. Most
 * tests sign in, some with permission codes, seed a backend endpoint with one record and open a
 * screen with extras through AppHost. They then click views and check the text shown, the record
 * the backend saved, or the intent the screen starts next. Some tests instead create their data
 * through the app's API service and walk list screens reached through menu, so tab contents and
 * states come from what the backend computes. The helpers text and doc read a TextView and parse a
 * JSON string, and tabShows checks which of one test's two plates a pick-list tab lists.
 */
package com.evsavel.partshelper.qwj.ui.operate.work_order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.operate.car_customer.OperateCarDetailsActivity;
import com.evsavel.partshelper.activitys.operate.car_customer.OperateHistoryConsumeActivity;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.evsavel.partshelper.activitys.operate.OperateTest.pick;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.click;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.count;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.extras;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.idOf;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.json;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.laidOut;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.rowWith;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.search;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.shown;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.toast;
import static com.evsavel.partshelper.qwj.ui.operate.finance.FinanceTest.menu;
import static com.evsavel.partshelper.qwj.ui.operate.finance.FinanceTest.next;
import static com.evsavel.partshelper.qwj.ui.operate.finance.FinanceTest.record;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Quotations, repair picking and returns, the quality check and a car's history orders. */
@RunWith(RobolectricTestRunner.class)
public class WorkOrderTest {

    /**
     * Finds the view by id and casts it to TextView; the cast fails if the id names another kind
     * of view.
     */
    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Gson's JsonParser.parseString parses leniently, which is why the test documents may use
     * single quotes around names and strings.
     */
    static JsonObject doc(String json) {
        return JsonParser.parseString(json).getAsJsonObject();
    }

    @Test
    public void newQuotationTakesTheUserAsReceiverUnlessPickedAndSavesForTheCar() throws Exception {
        AppHost.signIn();
        // The car detail endpoint gives the add screen its plate, and the seeded reception user
        // gives the receiver picker one named entry.
        AppHost.backend().seed("carInfoMarketing/queryCarInfoDetailMarketing", json("id", "CAR-Q1", "plateNumber", "报Q101", "customerName", "车主Q1", "mobilePhone", "13900000201"));
        AppHost.backend().seed("workOrderMarketing/queryReceptionUsers", json("name", "接待Q1", "ID", "U-Q1"));
        Bundle extras = extras("id", "CAR-Q1");
        // An empty car bean goes under "bean" next to the id; the plate asserted below comes from
        // the seeded detail endpoint.
        extras.putSerializable("bean", new com.evsavel.partshelper.bean.OperateRepairOrderCarListBean());
        Activity screen = AppHost.open(OperateQuotationAddOrderActivity.class, extras);
        assertEquals("报Q101", text(screen, R.id.tv_repair_order_number));
        // Before any pick, the receiver shows the signed-in user's name as ShareUtils returns it.
        assertEquals(com.evsavel.partshelper.utils.ShareUtils.getUserName(), text(screen, R.id.tv_repair_order_receiver));
        click(screen.findViewById(R.id.tv_repair_order_receiver));
        pick("接待Q1");
        click(screen.findViewById(R.id.layout_order_right));
        // The saved record is looked up by its carID and must carry the picked user's ID U-Q1 as
        // pickNameID, not the signed-in user.
        JsonObject saved = record("workOrderMarketing", "carID", "CAR-Q1");
        assertEquals("U-Q1", saved.get("pickNameID").getAsString());
        // Confirming the dialog shown after saving opens the details screen, and the saved
        // record's id must arrive there as sheetId.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        Intent open = next(screen);
        assertEquals(OperateQuotationOrderDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(saved.get("id").getAsString(), open.getStringExtra("sheetId"));
    }

    @Test
    public void newQuotationsImageGridOffersTheAddCellThatOpensThePhotoChooser() throws Exception {
        AppHost.signIn();
        AppHost.backend().seed("carInfoMarketing/queryCarInfoDetailMarketing", json("id", "CAR-Q6", "plateNumber", "报Q106"));
        Activity screen = AppHost.open(OperateQuotationAddOrderActivity.class, extras("id", "CAR-Q6"));
        GridView grid = screen.findViewById(R.id.view_quotation);
        // With no photos the grid holds a single cell, the add cell, and clicking position 0 must
        // open the photo chooser popup.
        assertEquals(1, grid.getAdapter().getCount());
        grid.performItemClick(null, 0, 0);
        // idle lets the work posted by the click run before the latest popup window is read.
        AppHost.idle();
        View chooser = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(AppHost.texts(chooser).containsAll(java.util.Arrays.asList("拍照", "从相册选择")));
    }

    @Test
    public void anImageTakenForANewQuotationCanBeDeletedAgain() throws Exception {
        AppHost.signIn();
        AppHost.backend().seed("carInfoMarketing/queryCarInfoDetailMarketing", json("id", "CAR-Q7", "plateNumber", "报Q107"));
        OperateQuotationAddOrderActivity screen = AppHost.open(OperateQuotationAddOrderActivity.class, extras("id", "CAR-Q7"));
        com.jph.takephoto.model.TImage photo = com.jph.takephoto.model.TImage.of("q7.jpg");
        photo.setCompressPath("q7.jpg");
        // takeSuccess is called directly with a one-image result instead of running the camera, so
        // the grid grows from 1 cell to 2: the photo and the add cell.
        screen.takeSuccess(com.jph.takephoto.model.TResult.of(photo));
        GridView grid = screen.findViewById(R.id.view_quotation);
        assertEquals(2, grid.getAdapter().getCount());
        // Clicking the delete icon in the view of position 0 removes the photo, leaving the add
        // cell alone again.
        click(grid.getAdapter().getView(0, null, grid).findViewById(R.id.img_del));
        assertEquals(1, grid.getAdapter().getCount());
    }

    @Test
    public void quotationListOpensTheQuotationDetails() throws Exception {
        AppHost.signIn();
        // The seed call returns the record with its id, which the details screen must receive as
        // sheetId when its row is clicked.
        JsonObject q = AppHost.backend().seed("workOrderMarketing/listOfferMarketingPage", json("PlateNumber", "报Q102", "AmountMoney", "300", "SheetState", "0", "code", "BJ-Q102"));
        Activity screen = menu("0F0D5213-B864-47E9-8EA3-01BCB9E75236", "A062");
        // The list is filtered by the quotation code before the row reading the plate is clicked.
        search(screen, R.id.edt_input, "BJ-Q102");
        click(rowWith((RecyclerView) screen.findViewById(R.id.list), "报Q102"));
        assertEquals(q.get("id").getAsString(), next(screen).getStringExtra("sheetId"));
    }

    @Test
    public void unconvertedQuotationOffersItsActionsAndOpensTheEditor() throws Exception {
        AppHost.signIn("A064", "A065");
        // A bill sheet with sheetState 0 must read 未转工单 on the details screen.
        JsonObject q = AppHost.backend().seed("workOrderMarketing/offerOrderDetailMarketing", doc("{'billSheet':{'sheetState':0,'code':'BJ-Q103'},"
                + "'carInfo':{'id':'CAR-Q3','plateNumber':'报Q103'},'customerInfo':{'ID':'K-Q3','customerName':'车主Q3'}}"));
        Activity screen = AppHost.open(OperateQuotationOrderDetailsActivity.class, extras("sheetId", q.get("id").getAsString()));
        assertEquals("未转工单", text(screen, R.id.tv_repair_order_details_state));
        // In this state txt_change stays hidden, while txt_write opens the add screen as an editor
        // that carries the customer's ID.
        assertEquals(View.GONE, screen.findViewById(R.id.txt_change).getVisibility());
        click(screen.findViewById(R.id.txt_write));
        Intent edit = next(screen);
        assertEquals(OperateQuotationAddOrderActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("K-Q3", edit.getStringExtra("customerId"));
    }

    @Test
    public void aUserHoldingTheCarPermissionOpensTheCarDetailsFromAQuotationsCarInfo() throws Exception {
        // Only B001 is granted here; clicking the car info must start the car details with the
        // car's id, and the failure message includes the latest toast when nothing started.
        AppHost.signIn("B001");
        JsonObject q = AppHost.backend().seed("workOrderMarketing/offerOrderDetailMarketing", doc("{'billSheet':{'sheetState':0,'code':'BJ-Q104'},"
                + "'carInfo':{'id':'CAR-Q4','plateNumber':'报Q104'},'customerInfo':{'ID':'K-Q4','customerName':'车主Q4'}}"));
        Activity screen = AppHost.open(OperateQuotationOrderDetailsActivity.class, extras("sheetId", q.get("id").getAsString()));
        click(screen.findViewById(R.id.layout_repair_order_details_car_info));
        Intent car = next(screen);
        assertTrue("no screen opened, toast: " + toast(), car != null);
        assertEquals(OperateCarDetailsActivity.class.getName(), car.getComponent().getClassName());
        assertEquals("CAR-Q4", car.getStringExtra("id"));
    }

    @Test
    public void newQuotationTakesTheLastBusinessTypeOfTheWheelAndSavesIt() throws Exception {
        AppHost.signIn();
        AppHost.backend().seed("carInfoMarketing/queryCarInfoDetailMarketing", json("id", "CAR-Q5", "plateNumber", "报Q105", "customerName", "车主Q5", "mobilePhone", "13900000205"));
        Bundle extras = extras("id", "CAR-Q5");
        extras.putSerializable("bean", new com.evsavel.partshelper.bean.OperateRepairOrderCarListBean());
        Activity screen = AppHost.open(OperateQuotationAddOrderActivity.class, extras);
        click(screen.findViewById(R.id.tv_repair_order_business_type));
        // the wheel opens with "请选择" ahead of the shop's business types; the last one is picked
        WheelView wheel = ShadowDialog.getLatestDialog().findViewById(R.id.wheelView);
        // The label is read from the adapter at itemsCount minus 1, so the test keeps working
        // whichever business types the backend returns; pick then selects the item by that label.
        String last = String.valueOf(wheel.getAdapter().getItem(wheel.getAdapter().getItemsCount() - 1));
        pick(last);
        assertEquals(last, text(screen, R.id.tv_repair_order_business_type));
        click(screen.findViewById(R.id.layout_order_right));
        // The picked label must be saved as bizTag on the quotation record found by its carID.
        assertEquals(last, record("workOrderMarketing", "carID", "CAR-Q5").get("bizTag").getAsString());
    }

    @Test
    public void aVoidedQuotationReadsVoidedAndIsListedUnderVoidedAlone() throws Exception {
        // There is no signIn call here; the screen opened by menu stays open as the list checked
        // after the void.
        Activity list = menu("0F0D5213-B864-47E9-8EA3-01BCB9E75236", "A062", "A065");
        List<String> ids = new ArrayList<>();
        for (String plate : new String[]{"报Q111", "报Q112"}) {
            Map<String, Object> form = new HashMap<>();
            form.put("plateNumber", plate);
            form.put("amountMoney", "100");
            // Two quotations are added through the API service and their ids kept in order, so the
            // first is voided and the second stays unchanged for comparison.
            ids.add(RetrofitUtil.getInstance().getApiService().quotationOrderAdd(form).blockingFirst().getData().getId());
        }
        Activity screen = AppHost.open(OperateQuotationOrderDetailsActivity.class, extras("sheetId", ids.get(0)));
        assertEquals("未转工单", text(screen, R.id.tv_repair_order_details_state));
        // Voiding asks for confirmation; after yes the state must read 已作废 and the bottom action
        // bar must be gone.
        click(screen.findViewById(R.id.txt_invalid));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        assertEquals("已作废", text(screen, R.id.tv_repair_order_details_state));
        assertEquals(View.GONE, screen.findViewById(R.id.layout_bottom).getVisibility());
        // Each entry is a tab code, a plate and the state its row must read; code 4 taps
        // view_store, any other taps view_pending, and each tab must then show exactly one row.
        for (String[] tab : new String[][]{{"4", "报Q111", "已作废"}, {"0", "报Q112", "未转工单"}}) {
            list.findViewById(tab[0].equals("4") ? R.id.view_store : R.id.view_pending).performClick();
            // idle lets the tab's reload finish before the rows are counted.
            AppHost.idle();
            RecyclerView rows = list.findViewById(R.id.list);
            assertEquals(1, count(rows));
            assertTrue(shown(rowWith(rows, tab[1])).contains(tab[2]));
        }
    }

    @Test
    public void repairPickListOpensAnOrdersPickDetails() throws Exception {
        AppHost.signIn();
        // The seeded pick order is found by its code, and the detail button inside the row with
        // its plate must open the pick details with the order's id as sheetId.
        JsonObject o = AppHost.backend().seed("workOrderMarketing/queryBillSheetForPick", json("PlateNumber", "领P104", "Code", "WX-P104"));
        Activity screen = menu("6668578D-6826-437C-8EC2-2E2C233EFDF2", "D001");
        search(screen, R.id.edt_input, "WX-P104");
        click(rowWith((RecyclerView) screen.findViewById(R.id.list), "领P104").findViewById(R.id.txt_detail));
        Intent open = next(screen);
        assertEquals(OperateRepairPickDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(o.get("id").getAsString(), open.getStringExtra("sheetId"));
    }

    @Test
    public void pickListTabsFollowWhatIsPickedOfEachOrdersGoods() throws Exception {
        Activity screen = menu("6668578D-6826-437C-8EC2-2E2C233EFDF2", "D001", "D003", "D004");
        JsonArray lines = new JsonArray();
        for (String g : new String[]{"机油L1", "机滤L1"}) {
            Map<String, Object> goods = new HashMap<>();
            goods.put("goodsName", g);
            goods.put("qty", "10");
            RetrofitUtil.getInstance().getApiService().addLocalGoods(goods).blockingFirst();
            // Each goods item is added with qty 10 through the API, and its id, looked up by name,
            // goes into an order line with saleQty 1.
            lines.add(json("goodsID", idOf("goodsMarketing", "goodsName", g), "goodsName", g, "saleQty", "1"));
        }
        // an order of both goods and one without any
        for (String plate : new String[]{"领L101", "领L102"}) {
            Map<String, Object> form = new HashMap<>();
            form.put("plateNumber", plate);
            form.put("sheetType", 1);
            // Only 领L101 carries the two goods lines; 领L102 gets an empty array, so it must stay
            // under 无材料 throughout.
            form.put("BillPartDetail", plate.equals("领L101") ? lines.toString() : "[]");
            RetrofitUtil.getInstance().getApiService().queryOperateAddRepairOrder(form).blockingFirst();
        }
        tabShows(screen, "无材料", "领L102");
        tabShows(screen, "未领料", "领L101");
        // 机油 picked from the order's details, then the rest of its goods
        for (String[] pick : new String[][]{{"未领料", "机滤L1", "部分领料"}, {"部分领料", "", "已领料"}}) {
            click(rowWith((RecyclerView) screen.findViewById(R.id.list_flag), pick[0]));
            click(rowWith((RecyclerView) screen.findViewById(R.id.list), "领L101").findViewById(R.id.txt_detail));
            Activity details = AppHost.start(next(screen));
            if (!pick[1].isEmpty()) click(rowWith((RecyclerView) details.findViewById(R.id.list_goods), pick[1]));
            click(details.findViewById(R.id.txt_pick));
            Activity picking = AppHost.start(next(details));
            // The picker dialog is confirmed with its default choice before the bottom bar submits
            // the pick.
            click(picking.findViewById(R.id.txt_person));
            click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
            click(picking.findViewById(R.id.layout_bottom));
            assertEquals("领料成功", toast());
            tabShows(screen, pick[2], "领L101");
            // With no plates given, tabShows asserts that the tab the order left now lists neither
            // of this test's orders.
            tabShows(screen, pick[0]);
        }
        // The order without goods must be unaffected by the picking done on the other order.
        tabShows(screen, "无材料", "领L102");
    }

    /** Taps the pick list's tab; it lists the orders of those plates alone (of the test's own), each reading the tab's state. */
    private static void tabShows(Activity screen, String tab, String... plates) throws Exception {
        // Rows of other tests may also be listed; only 领L101 and 领L102 are checked, each present
        // exactly when named, and a listed row must contain the tab's label.
        click(rowWith((RecyclerView) screen.findViewById(R.id.list_flag), tab));
        RecyclerView rows = laidOut(screen.findViewById(R.id.list));
        for (String plate : new String[]{"领L101", "领L102"}) {
            boolean listed = java.util.Arrays.asList(plates).contains(plate);
            assertEquals(tab + ": " + shown(rows), listed, shown(rows).contains(plate));
            // A row that is listed must show the tab's own label as its state.
            if (listed) assertTrue(shown(rowWith(rows, plate)), shown(rowWith(rows, plate)).contains(tab));
        }
    }

    @Test
    public void pickDetailsSendUnpickedPartsToPickingAndPickedPartsToReturn() throws Exception {
        AppHost.signIn("D003", "D004");
        JsonObject o = AppHost.backend().seed("workOrderMarketing/queryBillSheetDetailForPick", doc("{'billSheet':{'ID':'WX-P105'},'carInfo':{'plateNumber':'领P105'},"
                + "'listPart':[{'ID':'PT-1','GoodsName':'机油P1','PickingQty':'0','WorkHours':'2'},{'ID':'PT-2','GoodsName':'滤芯P2','PickingQty':'1','WorkHours':'1'}]}"));
        Activity screen = AppHost.open(OperateRepairPickDetailsActivity.class, extras("sheetId", o.get("id").getAsString()));
        // With no row tapped, txt_pick must pass only the unpicked PT-1 as ids; once the 滤芯P2 row
        // is tapped, txt_return must pass PT-2.
        click(screen.findViewById(R.id.txt_pick));
        Intent pick = next(screen);
        assertEquals(OperateRepairPickingActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals("PT-1", pick.getStringExtra("ids"));
        click(rowWith((RecyclerView) screen.findViewById(R.id.list_goods), "滤芯P2"));
        click(screen.findViewById(R.id.txt_return));
        Intent back = next(screen);
        assertEquals(OperateRepairPickingReturnActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("PT-2", back.getStringExtra("ids"));
    }

    @Test
    public void pickingNeedsAPickerThenPicksTheGoods() throws Exception {
        AppHost.signIn();
        AppHost.backend().seed("workOrderMarketing/queryGoodsListByDetailIDForAppPick", json("goodsName", "机油P6", "storageID", "CK-P6", "ids", "PT-6"));
        AppHost.backend().seed("workOrderMarketing/queryPickUserList", json("name", "领料员P6", "id", "U-P6"));
        Activity screen = AppHost.open(OperateRepairPickingActivity.class, extras("sheetId", "WX-P106", "ids", "PT-6"));
        // Submitting before a picker is chosen is refused with a toast; after the dialog's ok, the
        // same submit succeeds and the screen finishes.
        click(screen.findViewById(R.id.layout_bottom));
        assertEquals("请选择领料人", toast());
        click(screen.findViewById(R.id.txt_person));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        click(screen.findViewById(R.id.layout_bottom));
        assertEquals("领料成功", toast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void returnNeedsAReturnerThenReturnsTheGoods() throws Exception {
        AppHost.signIn();
        AppHost.backend().seed("workOrderMarketing/queryGoodsListByDetailIDForAppReturn", json("goodsName", "滤芯P7", "ids", "PT-7"));
        AppHost.backend().seed("workOrderMarketing/queryPickUserList", json("name", "领料员P7", "id", "U-P7"));
        Activity screen = AppHost.open(OperateRepairPickingReturnActivity.class, extras("sheetId", "WX-P107", "ids", "PT-7"));
        // Returns follow the same order as picking: refused without a returner, then accepted once
        // the dialog is confirmed.
        click(screen.findViewById(R.id.layout_bottom));
        assertEquals("请选择退料人", toast());
        click(screen.findViewById(R.id.txt_person));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        click(screen.findViewById(R.id.layout_bottom));
        assertEquals("退料入库成功", toast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void returnQuantityLoweredAndConfirmedCanBeRaisedBackWhenReopened() throws Exception {
        AppHost.signIn();
        // The return line is seeded with qty 3 and returnQty 3.
        AppHost.backend().seed("workOrderMarketing/queryGoodsListByDetailIDForAppReturn", json("goodsName", "滤芯P8", "ids", "PT-8", "Code", "LL-P8", "qty", "3", "returnQty", "3"));
        Activity screen = AppHost.open(OperateRepairPickingReturnActivity.class, extras("sheetId", "WX-P108", "ids", "PT-8"));
        RecyclerView rows = screen.findViewById(R.id.list);
        // The row opens a dialog; txt_del lowers the first line and txt_affirm confirms it. The
        // row is then opened again and one txt_add must bring edt_count back to 3.0.
        click(laidOut(rows).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout_content));
        click(laidOut((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.list)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt_del));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txt_affirm));
        click(laidOut(rows).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout_content));
        View line = laidOut((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.list)).findViewHolderForAdapterPosition(0).itemView;
        click(line.findViewById(R.id.txt_add));
        assertEquals("3.0", ((TextView) line.findViewById(R.id.edt_count)).getText().toString());
    }

    @Test
    public void qualityCheckPreselectsTheUncheckedItemsAndSelectsTheFailedAsAGroup() throws Exception {
        AppHost.signIn();
        AppHost.backend().seed("workOrderMarketing/selectCheckList", json("sheetID", "WX-Q8", "itemName", "未检Q8"));
        // One check item has no isCheck value and the other has isCheck false, both for sheet
        // WX-Q8.
        AppHost.backend().seed("workOrderMarketing/selectCheckList", json("sheetID", "WX-Q8", "itemName", "不合格Q8", "isCheck", "false"));
        Activity screen = AppHost.open(OperateRepairQualityActivity.class, extras("sheetId", "WX-Q8"));
        // The quality box starts checked while the standard box starts unchecked, and one click
        // must check the standard box.
        assertTrue(((CheckBox) screen.findViewById(R.id.view_check_quality)).isChecked());
        CheckBox failed = screen.findViewById(R.id.view_check_standard);
        assertTrue(!failed.isChecked());
        click(failed);
        assertTrue(failed.isChecked());
    }

    @Test
    public void historyOrdersOfTheCarOpenTheirDetails() throws Exception {
        AppHost.signIn();
        JsonObject h = AppHost.backend().seed("workOrderMarketing/listBillSheetHistoryMarketingPage", json("carID", "CAR-H9", "Code", "LS-H9", "PlateNumber", "历H9"));
        // The customer id is given as empty and the type as other.
        Bundle extras = extras("id", "CAR-H9", "customerId", "", "type", "other");
        FragmentActivity screen = (FragmentActivity) AppHost.open(OperateHistoryConsumeActivity.class, extras);
        // The history list lives in the activity's first fragment, so the rows are searched in
        // that fragment's view.
        View history = screen.getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView list = history.findViewById(R.id.list);
        click(rowWith(laidOut(list), "LS-H9"));
        // The started intent is read from the activity's shadow once the history row is clicked.
        Intent open = org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(OperateHistoryOrderDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(h.get("id").getAsString(), open.getStringExtra("sheetId"));
    }

    @Test
    public void historyOrderDetailsShowTheCarAndThePaidAmount() throws Exception {
        AppHost.signIn();
        JsonObject h = AppHost.backend().seed("workOrderMarketing/queryOldBillSheetDetailApp", doc("{'billSheetOld':{'plateNumber':'历H10','checkoutMoney':'456','customerName':'车主H10'},"
                + "'listItem':[{'itemName':'保养H10','salePrice':'100','saleQty':'1'}]}"));
        Activity screen = AppHost.open(OperateHistoryOrderDetailsActivity.class, extras("sheetId", h.get("id").getAsString()));
        String all = shown(screen.getWindow().getDecorView());
        // The checkoutMoney of 456 must appear as ¥456 next to the plate.
        assertTrue(all.contains("¥456") && all.contains("历H10"));
    }
}
