/*
 * Robolectric tests for the operate centre screens: home, mine, customer and car lists, history,
 * VIP packs, training and work orders. Each test signs in with codes and puts data in the backend,
 * either through seed(path, json) or through the same ApiService request a screen sends. It then
 * opens the screen with AppHost.open, switches pages with page(), and finds a row by its text.
 * Finally it checks either the started activity with opened(), a toast, or the request captured by
 * lastSent. Suffixes such as E601 make each test's rows unique among the records other tests leave
 * behind.
 */
package com.evsavel.partshelper.fragments.operate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.operate.OperateMainActivity;
import com.evsavel.partshelper.activitys.operate.OperateTest;
import com.evsavel.partshelper.activitys.operate.car_customer.OperateCarDetailsActivity;
import com.evsavel.partshelper.activitys.operate.car_customer.OperateCustomerDetailsActivity;
import com.evsavel.partshelper.activitys.operate.car_customer.OperateCustomerManageActivity;
import com.evsavel.partshelper.activitys.operate.car_customer.OperateHistoryConsumeActivity;
import com.evsavel.partshelper.activitys.operate.car_customer.OperateVIPActivity;
import com.evsavel.partshelper.activitys.operate.repair.OperateRepairOrderDetailsActivity;
import com.evsavel.partshelper.activitys.operate.sale.OperateSaleOrderDetailsActivity;
import com.evsavel.partshelper.activitys.operate.train.OperateTrainActivity;
import com.evsavel.partshelper.activitys.operate.train.OperateTrainDetailsActivity;
import com.evsavel.partshelper.activitys.operate.wash_car.OperateWashCarOrderDetailsActivity;
import com.evsavel.partshelper.activitys.operate.work_orders.OperateWorkOrdersActivity;
import com.evsavel.partshelper.httputils.ApiService;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.qwj.ui.operate.customer.DepositInquiryActivity;
import com.evsavel.partshelper.qwj.ui.operate.customer.DepositManageActivity;
import com.evsavel.partshelper.views.MyTitleBar;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.childWith;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.click;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.extras;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.idOf;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.json;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.lastSent;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.rowWith;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.shown;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The operate centre's home and mine tabs and the fragments of the customer, car, VIP, history, training and work-order screens. */
@RunWith(RobolectricTestRunner.class)
public class OperateFragmentsTest {

    static ApiService api() {
        // The request calls go through the RetrofitUtil singleton's ApiService, the same object
        // the app's screens use.
        return RetrofitUtil.getInstance().getApiService();
    }

    static Map<String, Object> form(String... kv) {
        Map<String, Object> m = new HashMap<>();
        // Reads key/value pairs. For example,
        // form("customerName","客户E602","mobilePhone","13500000602") gives two entries. An odd
        // count throws on kv[i + 1].
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }

    /** Shows the pager's page and returns its fragment's view. */
    static View page(Activity screen, int index) {
        ViewPager pager = screen.findViewById(R.id.viewPager);
        pager.setCurrentItem(index);
        // Idling after setCurrentItem lets the page's fragment be created and laid out before its
        // view is read.
        AppHost.idle();
        // Returns the view of the fragment the adapter gives for this index; the view is null if
        // that fragment has no view yet.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    static RecyclerView list(View page) {
        return page.findViewById(R.id.recyclerView);
    }

    static String opened(Activity screen) {
        // Removes the next started intent and returns its class name; if nothing was started,
        // getNextStartedActivity returns null and this throws.
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }

    /** Taps the cell of the grid that shows the text. */
    static void tapCell(AbsListView grid, String text) {
        View cell = childWith(grid, text);
        int position = grid.getPositionForView(cell);
        // The adapter position is passed as both position and id. The idle afterwards lets any
        // activity start that the click triggers get queued.
        grid.performItemClick(cell, position, position);
        AppHost.idle();
    }

    @Test
    public void homeShowsTodaysCountsAndOpensTheWorkOrdersAndTheUsersApps() throws Exception {
        AppHost.signIn("A046", "B052");
        // isShowIndex is static, so it is reset before opening the home.
        OperateMainActivity.isShowIndex = 0;
        // sheetWaitWork 150 shows as "99+" on the waiting-construction badge, while inCount 5
        // shows as is.
        AppHost.backend().seed("workOrderMarketing/showTodayCount", json("inCount", "5", "sheetWaitWork", "150"));
        // Seeds one of the user's apps named 定金管理; tapping its grid cell must open
        // DepositManageActivity.
        AppHost.backend().seed("application/getMyApplicationList", json("name", "定金管理", "appFunctionID", "0F0D5213-B864-47E9-8EA3-01BCB9E75200"));
        OperateMainActivity main = AppHost.open(OperateMainActivity.class, null);
        assertEquals("5", ((TextView) main.findViewById(R.id.tv_enterFactory)).getText().toString());
        assertEquals("99+", ((TextView) main.findViewById(R.id.tv_tag_waitingConstruction)).getText().toString());
        click(main.findViewById(R.id.layout_waitingConstruction));
        Intent orders = shadowOf(main).getNextStartedActivity();
        assertEquals(OperateWorkOrdersActivity.class.getName(), orders.getComponent().getClassName());
        // Opening from the waiting-construction layout passes mFlag 1; the default 0 is returned
        // only when the extra is missing.
        assertEquals(1, orders.getIntExtra("mFlag", 0));
        tapCell((GridView) main.findViewById(R.id.grid_view), "定金管理");
        assertEquals(DepositManageActivity.class.getName(), opened(main));
    }

    @Test
    public void mineOpensAnAppOfTheCatalogAndSavesTheAppsAddedInEditMode() throws Exception {
        AppHost.signIn("B056");
        // Seeds a catalog group 客户 that holds 定金查询 (permissionId P301), plus the user's current
        // app 定金管理 (P200). The JSON keys are spelt "appFuncitionList" here.
        AppHost.backend().seed("application/getMoreApplication", JsonParser.parseString("{'appFuncitionList':[{'name':'客户','appFuncitionList':["
                + "{'id':'0F0D5213-B864-47E9-8EA3-01BCB9E75301','name':'定金查询','permissionId':'P301'}]}],"
                + "'appUserFunctionList':[{'appFunctionID':'0F0D5213-B864-47E9-8EA3-01BCB9E75200','name':'定金管理','permissionId':'P200'}]}").getAsJsonObject());
        OperateMainActivity main = AppHost.open(OperateMainActivity.class, null);
        main.findViewById(R.id.rb_mine).performClick();
        AppHost.idle();
        View catalog = main.findViewById(R.id.expandableListView);
        // gridIn lays out the catalog before the search, because a list view has no child views
        // until it is laid out.
        tapCell(gridIn((android.view.ViewGroup) catalog), "定金查询");
        assertEquals(DepositInquiryActivity.class.getName(), opened(main));
        TextView edit = main.findViewById(R.id.tv_drag_top_edit);
        click(edit);
        assertEquals("完成", edit.getText().toString());
        // In edit mode, the layout_delete_img button on the 定金查询 cell is tapped. The second tap on
        // edit saves, and the sent list is the existing P200 followed by the added P301, joined by
        // a comma.
        click(childWith(gridIn((android.view.ViewGroup) catalog), "定金查询").findViewById(R.id.layout_delete_img));
        click(edit);
        assertEquals("添加成功", toast());
        assertEquals("P200,P301", lastSent("application/addMyApplication").get("applications").getAsString());
        // Tapping the title bar's left layout must set the static isShowIndex back to 0.
        click(((MyTitleBar) main.findViewById(R.id.titleBar)).getLeftLayout());
        assertEquals(0, OperateMainActivity.isShowIndex);
    }

    static GridView gridIn(android.view.ViewGroup group) {
        // Measures and lays out at an exact 480×4000, so the expandable list creates the child
        // views searched below.
        group.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        group.layout(0, 0, 480, 4000);
        // Returns the first direct GridView child and fails the test if there is none.
        for (int i = 0; i < group.getChildCount(); i++) if (group.getChildAt(i) instanceof GridView) return (GridView) group.getChildAt(i);
        throw new AssertionError("no app grid");
    }

    @Test
    public void carTabFindsTheCarAndOpensItsDetail() throws Exception {
        AppHost.signIn("B001");
        AppHost.backend().seed("carInfoMarketing/carInfoListMarketing", json("plateNumber", "片E601", "customerName", "车主E601"));
        OperateCustomerManageActivity screen = AppHost.open(OperateCustomerManageActivity.class, null);
        View cars = page(screen, 0);
        EditText box = cars.findViewById(R.id.et_input);
        // Searches by the owner's name; the row is then found by the car's plate.
        box.setText("车主E601");
        // Sends the IME search action the way the keyboard's search key does; the idle lets the
        // result list load.
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        AppHost.idle();
        click(rowWith(list(cars), "片E601"));
        assertEquals(OperateCarDetailsActivity.class.getName(), opened(screen));
    }

    @Test
    public void customerTabListsTheCustomerAndOpensItsDetail() throws Exception {
        AppHost.signIn("B001");
        api().queryOperateAddCustomer(form("customerName", "客户E602", "mobilePhone", "13500000602")).blockingFirst();
        OperateCustomerManageActivity screen = AppHost.open(OperateCustomerManageActivity.class, null);
        click(rowWith(list(page(screen, 1)), "客户E602"));
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(OperateCustomerDetailsActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent's "id" must equal the id the backend stored for this customer name.
        assertEquals(idOf("customerInfoMarketing", "customerName", "客户E602"), detail.getStringExtra("id"));
    }

    @Test
    public void customerTabFiltersByThePickedAdviser() throws Exception {
        AppHost.signIn("B001");
        // seed returns the stored record; its id is what the adviser filter must send as userID.
        String adviser = AppHost.backend().seed("carInfoMarketing/findUsersByShopIdMarketing", json("Name", "顾问E612")).get("id").getAsString();
        View customers = page(AppHost.open(OperateCustomerManageActivity.class, null), 1);
        click(customers.findViewById(R.id.layout_service));
        OperateTest.pick("顾问E612");
        AppHost.idle();
        assertEquals("顾问E612", ((TextView) customers.findViewById(R.id.txt_service)).getText().toString());
        // The list request sent after the pick must carry the adviser's id as userID.
        assertEquals(adviser, lastSent("customerInfoMarketing/listCustomerInfoMarketingPage").get("userID").getAsString());
    }

    private OperateHistoryConsumeActivity history(String car) {
        // Opens the history screen for the car id; pages 0, 1 and 2 hold orders, projects and
        // goods.
        return AppHost.open(OperateHistoryConsumeActivity.class, extras("id", car, "customerId", ""));
    }

    @Test
    public void historyOrdersOfTheCarOpenTheSaleOrder() throws Exception {
        AppHost.signIn("A001", "A018");
        // The seeded order has sheetType "2", and tapping it must open the sale order details.
        AppHost.backend().seed("carInfoMarketing/listBillSheetInfoMarketingPage", json("carID", "CAR-E603", "plateNumber", "史E603", "sheetType", "2"));
        OperateHistoryConsumeActivity screen = history("CAR-E603");
        click(rowWith(list(page(screen, 0)), "史E603"));
        assertEquals(OperateSaleOrderDetailsActivity.class.getName(), opened(screen));
    }

    @Test
    public void historyProjectsOfTheCarAreListed() throws Exception {
        AppHost.signIn();
        AppHost.backend().seed("carInfoMarketing/listItemInfoMarketingPage", json("carID", "CAR-E604", "itemName", "四轮定位E604"));
        assertTrue(rowWith(list(page(history("CAR-E604"), 1)), "四轮定位E604") != null);
    }

    @Test
    public void historyGoodsOfTheCarAreListed() throws Exception {
        AppHost.signIn();
        AppHost.backend().seed("carInfoMarketing/listGoodsInfoMarketingPage", json("carID", "CAR-E605", "goodsName", "机滤E605"));
        assertTrue(rowWith(list(page(history("CAR-E605"), 2)), "机滤E605") != null);
    }

    /** A customer with the packs the server lists for them. */
    private String customerWithPacks(String name) throws Exception {
        // Creates the customer through the add request, then looks up the id the backend stored
        // for it.
        api().queryOperateAddCustomer(form("customerName", name)).blockingFirst();
        String id = idOf("customerInfoMarketing", "customerName", name);
        // Both pack records are keyed by customerID and named with the customer's name, so each
        // test's rows are unique.
        AppHost.backend().seed("customerInfoMarketing/listCardTimesBuySheetMarketing", json("customerID", id, "packName", "洗车10次" + name));
        AppHost.backend().seed("customerInfoMarketing/queryCardMoneyDetailMarketing", json("customerID", id, "packName", "储值1000" + name));
        return id;
    }

    @Test
    public void timesPacksOfTheCustomerAreGrouped() throws Exception {
        AppHost.signIn();
        // Page 0 of the VIP screen lists the times packs.
        OperateVIPActivity screen = AppHost.open(OperateVIPActivity.class, extras("id", customerWithPacks("会员E606")));
        assertTrue(rowWith(list(page(screen, 0)), "洗车10次会员E606") != null);
    }

    @Test
    public void storedValueRecordsOfTheCustomerAreListed() throws Exception {
        AppHost.signIn();
        OperateVIPActivity screen = AppHost.open(OperateVIPActivity.class, extras("id", customerWithPacks("会员E607")));
        // Page 1 lists the stored-value records.
        assertTrue(rowWith(list(page(screen, 1)), "储值1000会员E607") != null);
    }

    @Test
    public void trainingListsTheCategorysCoursesAndOpensOne() throws Exception {
        AppHost.signIn();
        String category = AppHost.backend().seed("doc/listFileCategory", json("name", "保养课E608")).get("id").getAsString();
        // The course uses the seeded category's id as categoryID, so it is filed under that
        // category, which page 0 shows.
        AppHost.backend().seed("doc/listFile", json("categoryID", category, "title", "换机油教程E608"));
        OperateTrainActivity screen = AppHost.open(OperateTrainActivity.class, null);
        click(rowWith(list(page(screen, 0)), "换机油教程E608"));
        assertEquals(OperateTrainDetailsActivity.class.getName(), opened(screen));
    }

    private OperateWorkOrdersActivity orders() {
        Bundle extras = new Bundle();
        // mFlag 1 is the extra the home passes. Pages 0, 1 and 2 are the repair, wash and sale
        // orders.
        extras.putInt("mFlag", 1);
        return AppHost.open(OperateWorkOrdersActivity.class, extras);
    }

    @Test
    public void repairOrdersListTheNewOrderAndOpenIt() throws Exception {
        // The repair and wash tests sign in with a second code and open their details. The sale
        // test signs in with A046 alone and gets the 权限不足 toast instead.
        AppHost.signIn("A046", "A001");
        api().queryOperateAddRepairOrder(form("plateNumber", "单E609", "customerName", "客E609")).blockingFirst();
        OperateWorkOrdersActivity screen = orders();
        click(rowWith(list(page(screen, 0)), "单E609"));
        assertEquals(OperateRepairOrderDetailsActivity.class.getName(), opened(screen));
    }

    @Test
    public void washOrdersListTheNewOrderAndOpenIt() throws Exception {
        AppHost.signIn("A046", "A028");
        api().queryOperateAddWashCarOrder(form("plateNumber", "单E610", "customerName", "客E610")).blockingFirst();
        OperateWorkOrdersActivity screen = orders();
        click(rowWith(list(page(screen, 1)), "单E610"));
        assertEquals(OperateWashCarOrderDetailsActivity.class.getName(), opened(screen));
    }

    @Test
    public void saleOrdersNeedTheirPermissionToOpen() throws Exception {
        AppHost.signIn("A046");
        api().queryOperateAddSaleOrder(form("plateNumber", "单E611", "customerName", "客E611")).blockingFirst();
        OperateWorkOrdersActivity screen = orders();
        // The sale row is found by the customer name rather than the plate.
        click(rowWith(list(page(screen, 2)), "客E611"));
        assertEquals("权限不足", toast());
    }

    @Test
    public void saleStatusTabsShowTheirCountsAndSendTheirPayState() throws Exception {
        AppHost.signIn("A046");
        // A finish count of 0 shows no bracketed number, 7 shows as "(7)" and 150 shows as
        // "(99+)".
        AppHost.backend().seed("workOrderMarketing/querySaleManagerSumApp", json("unFinish", "7", "finish", "0", "unCheckout", "150"));
        android.view.ViewGroup tabs = page(orders(), 2).findViewById(R.id.layout_flow);
        assertEquals("[全部, 未审核(7), 已审核, 未结算(99+), 已结算]", shown(tabs));
        click(childWith(tabs, "未结算"));
        // Tapping the 未结算 tag sends payState "998" in the sale list request.
        assertEquals("998", lastSent("workOrderMarketing/listSaleorderMarketingPage").get("payState").getAsString());
    }
}
