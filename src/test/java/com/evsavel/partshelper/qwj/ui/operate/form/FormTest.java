/*
 * Exercises the report screens under Robolectric: each test seeds canned rows for a backend
 * endpoint, opens a screen through a menu entry or directly, then drives its pager tabs, dialogs,
 * chips or pull-to-refresh and checks the text shown or the parameters recorded for a request to
 * that endpoint. The helpers page and text turn a tab index or a view id into a view or its
 * string, and the goods tests use page as well. Seeded data lives on the shared AppHost backend,
 * so the seeding calls come before the screen opens and its first load already returns them.
 */
package com.evsavel.partshelper.qwj.ui.operate.form;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.qwj.ui.BaseWebActivity;
import com.contrarywind.view.WheelView;
import com.google.gson.JsonParser;
import com.liaoinstan.springview.widget.SpringView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.click;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.count;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.json;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.laidOut;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.lastSent;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.row;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.rowWith;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.shown;
import static com.evsavel.partshelper.qwj.ui.operate.finance.FinanceTest.menu;
import static com.evsavel.partshelper.qwj.ui.operate.finance.FinanceTest.next;
import static com.evsavel.partshelper.qwj.ui.operate.finance.FinanceTest.right;
import static com.evsavel.partshelper.qwj.ui.operate.finance.FinanceTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The operate reports: commissions, dividends, store and purchase analysis, business forms, turnover. */
@RunWith(RobolectricTestRunner.class)
public class FormTest {

    /** Shows the pager's tab and returns its fragment's view. */
    public static View page(Activity screen, int tab) {
        // Selecting the tab and then idling runs the pending work, so the pager creates and
        // attaches that page's fragment before its view is read below.
        ViewPager pager = screen.findViewById(R.id.view_viewpager);
        pager.setCurrentItem(tab);
        AppHost.idle();
        // The cast limits the helper to screens whose pager uses a FragmentPagerAdapter; any other
        // adapter throws ClassCastException.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView();
    }

    /**
     * Throws ClassCastException if the id belongs to a view that is not a TextView, and
     * NullPointerException if parent holds no view with that id.
     */
    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void commissionSummaryListsTheServersRows() throws Exception {
        AppHost.signIn();
        // The seeded row carries the name and total the list must render; the row is found by its
        // name and its text must hold the total 321.
        AppHost.backend().seed("workOrderMarketing/listUserCommissionTotalPage", json("Name", "技师S1", "TotleCommission", "321"));
        Activity screen = menu("0F0D5213-B864-47E9-8EA3-01BCB9E75303", "N006");
        assertEquals(CommissionSummaryActivity.class, screen.getClass());
        assertTrue(shown(rowWith((RecyclerView) screen.findViewById(R.id.list), "技师S1")).contains("321"));
    }

    @Test
    public void commissionSummaryAsksForTheChosenDates() throws Exception {
        AppHost.signIn();
        Activity screen = AppHost.open(CommissionSummaryActivity.class, null);
        // Tapping the date field opens the range dialog, and confirming it without turning the
        // wheels accepts the default range, which the assertions expect to run from today to
        // today.
        click(screen.findViewById(R.id.txt_date));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txt_affrim));
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // The field joins start and end with a hyphen, so one day formatted yyyy-MM-dd appears
        // twice with a hyphen between.
        assertEquals(today + "-" + today, text(screen.getWindow().getDecorView(), R.id.txt_date));
        // The request recorded for the endpoint must carry the picked day as both startTime and
        // endTime.
        assertEquals(today, lastSent("workOrderMarketing/listUserCommissionTotalPage").get("startTime").getAsString());
        assertEquals(today, lastSent("workOrderMarketing/listUserCommissionTotalPage").get("endTime").getAsString());
    }

    @Test
    public void deductionShowsTheMonthAndDayFiguresAndOpensTheDetails() throws Exception {
        AppHost.signIn();
        AppHost.backend().seed("workOrderMarketing/queryUserCommission", json("totalToday", "12", "totalMonthCurrent", "345", "saleMonth", "200", "saleToday", "8"));
        Activity screen = menu("0F0D5213-B864-47E9-8EA3-01BCB9E75213");
        // The deduction screen opens on the current month, shown as yyyy-MM; totalMonthCurrent 345
        // appears as ¥345 and saleToday 8 after the today label.
        assertEquals(new SimpleDateFormat("yyyy-MM").format(new Date()), text(screen.getWindow().getDecorView(), R.id.txt_date));
        assertEquals("¥345", text(screen.getWindow().getDecorView(), R.id.txt_month));
        assertEquals("200", text(screen.getWindow().getDecorView(), R.id.txt_deduction_sales));
        assertEquals("今日 ¥8", text(screen.getWindow().getDecorView(), R.id.txt_deduction_salesday));
        // The title bar's right button fires an intent, and next reads it, so the detail screen is
        // checked by class name without being launched.
        click(right(screen, R.id.title_bar));
        assertEquals(DeductionDefiniteActivity.class.getName(), next(screen).getComponent().getClassName());
    }

    @Test
    public void deductionDetailsFilterByTheCommissionTypeChip() throws Exception {
        AppHost.signIn();
        AppHost.backend().seed("workOrderMarketing/listUserCommissionPage", json("typeName", "施工提成", "sheetCode", "GD-DW1"));
        AppHost.backend().seed("workOrderMarketing/listUserCommissionPage", json("typeName", "销售提成", "sheetCode", "GD-DS1"));
        Activity screen = AppHost.open(DeductionDefiniteActivity.class, null);
        View day = page(screen, 0);
        // Tab 0 is the day view, whose message line is visible; the month tab checked at the end
        // hides it.
        assertEquals(View.VISIBLE, day.findViewById(R.id.txt_message).getVisibility());
        RecyclerView list = day.findViewById(R.id.list);
        assertTrue(shown(laidOut(list)).contains("施工提成"));
        RecyclerView chips = day.findViewById(R.id.list_flag);
        // Measuring and laying the chip list out 4000 pixels wide gives every chip room, so
        // findViewHolderForAdapterPosition has a holder for position 2 rather than null for a
        // position that was never laid out.
        chips.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        chips.layout(0, 0, 4000, 200);
        // Position 2 must carry the 销售 label; after it is clicked the list must show the 销售提成 row
        // and drop the 施工提成 row seeded first.
        assertEquals("[销售]", shown(chips.findViewHolderForAdapterPosition(2).itemView));
        click(chips.findViewHolderForAdapterPosition(2).itemView);
        String rows = shown(laidOut(list));
        assertTrue(rows.contains("销售提成") && !rows.contains("施工提成"));
        View month = page(screen, 1);
        assertEquals(new SimpleDateFormat("yyyy-MM").format(new Date()), text(month, R.id.txt_date));
        assertEquals(View.GONE, month.findViewById(R.id.txt_message).getVisibility());
    }

    @Test
    public void deductionDetailsPulledDownAfterAMorePageShowTheFirstPageAgain() throws Exception {
        AppHost.signIn();
        // Twenty-one rows exceed the 20 the list holds after a fresh load, so reaching 21 needs a
        // further page.
        for (int i = 1; i <= 21; i++) AppHost.backend().seed("workOrderMarketing/listUserCommissionPage", json("typeName", "施工提成", "sheetCode", "GD-DP" + i));
        Activity screen = AppHost.open(DeductionDefiniteActivity.class, null);
        View day = page(screen, 0);
        RecyclerView list = laidOut((RecyclerView) day.findViewById(R.id.list));
        // Waits, with a limit of 5000, for the list to reach all 21 rows, the first page plus a
        // further one.
        assertTrue(AppHost.waitFor(() -> count(list) == 21, 5000));
        ((SpringView) day.findViewById(R.id.layout_refresh)).callFresh();
        AppHost.idle();
        // The pull-down reload leaves 20 rows, showing that it replaced the 21 rows with the first
        // page instead of appending to them.
        assertEquals(20, count(list));
    }

    @Test
    public void deductionDetailsShownAgainAfterAMorePageListEachRowOnce() throws Exception {
        AppHost.signIn();
        for (int i = 1; i <= 21; i++) AppHost.backend().seed("workOrderMarketing/listUserCommissionPage", json("typeName", "施工提成", "sheetCode", "GD-DV" + i));
        Activity screen = AppHost.open(DeductionDefiniteActivity.class, null);
        RecyclerView list = laidOut((RecyclerView) page(screen, 0).findViewById(R.id.list));
        assertTrue(AppHost.waitFor(() -> count(list) == 21, 5000));
        // Switching to tab 1 and back reloads tab 0; 20 rows, not 41, means the earlier rows were
        // cleared before the first page was added again.
        page(screen, 1);
        page(screen, 0);
        AppHost.idle();
        assertEquals(20, count(list));
    }

    @Test
    public void storeAnalysisOpensFromItsChoiceAndShowsTheOverviewAndTheRankings() throws Exception {
        AppHost.signIn();
        AppHost.backend().seed("businessStatement/queryOverview", json("xiaoshou1", "1200", "xiaoshou2", "1000", "xiaoshouPer", "-20", "totalCustomer", "35"));
        AppHost.backend().seed("businessStatement/queryCustomerConsumeTop", json("CustomerName", "客户G1", "Money", "888"));
        Activity home = tap("0F0D5213-B864-47E9-8EA3-01BCB9E75216", "I014");
        ListView choices = ShadowDialog.getLatestDialog().findViewById(R.id.list);
        // The choice dialog of this menu entry leads to store analysis from item 0, and to
        // purchase analysis from item 1 in the purchase test below.
        choices.performItemClick(choices.getAdapter().getView(0, null, choices), 0, 0);
        // The click only fires an intent from the home screen, so the screen is started from that
        // intent by hand.
        Activity screen = AppHost.start(next(home));
        assertEquals(GeneralOverviewActivity.class, screen.getClass());
        View overview = page(screen, 0);
        assertEquals("本月", text(overview, R.id.txt_date));
        String month = shown(row((RecyclerView) overview.findViewById(R.id.list_month), 0));
        // Figures are grouped by thousands, so xiaoshou1 1200 shows as 1,200 and the previous
        // month's 1000 as 1,000 after its label, and xiaoshouPer -20 gains a percent sign.
        assertTrue(month.contains("1,200") && month.contains("上月  1,000") && month.contains("-20%"));
        assertTrue(shown(laidOut((RecyclerView) overview.findViewById(R.id.list))).contains("35"));
        View customers = page(screen, 1);
        assertTrue(shown(rowWith((RecyclerView) customers.findViewById(R.id.list), "客户G1")).contains("888"));
    }

    @Test
    public void businessFormsShowTheTodayFiguresAndTheCustomTabAsksForARange() throws Exception {
        AppHost.signIn();
        AppHost.backend().seed("businessStatement/businessStatement", json("custAddCount", "6", "totalMoney", "5600", "purchaseMoney", "700", "outfactoryCount", "0"));
        Activity screen = menu("0F0D5213-B864-47E9-8EA3-01BCB9E75212", "I001");
        View today = page(screen, 0);
        assertEquals("6", text(today, R.id.txt_add_count));
        assertEquals("5600", text(today, R.id.txt_ssze));
        // With outfactoryCount seeded as 0, the count block is expected hidden on the today tab.
        assertEquals(View.GONE, today.findViewById(R.id.layout_count).getVisibility());
        View custom = page(screen, 3);
        // Tab 3 is the custom range; before any range is picked its date field holds the prompt
        // text.
        assertEquals("请选择统计区间", text(custom, R.id.txt_date));
    }

    @Test
    public void dividendShowsTheMonthFiguresAndOpensTheDetailList() throws Exception {
        AppHost.signIn();
        AppHost.backend().seed("workOrderMarketing/queryUsersBonus", json("monthBonus", "66", "totalBonus", "900", "serviceNum", "3", "servicePer", "15"));
        Activity screen = menu("0F0D5214-B864-47E9-8EA3-01BCB9E75211");
        assertEquals("¥66", text(screen.getWindow().getDecorView(), R.id.txt_month));
        // serviceNum 3 is shown with the 位 suffix and servicePer 15 with a percent sign.
        assertEquals("3位", text(screen.getWindow().getDecorView(), R.id.txt_count));
        assertEquals("15%", text(screen.getWindow().getDecorView(), R.id.txt_pre));
        click(right(screen, R.id.title_bar));
        assertEquals(ProfitDefiniteActivity.class.getName(), next(screen).getComponent().getClassName());
    }

    @Test
    public void dividendDetailsListTheMonthsRows() throws Exception {
        AppHost.signIn();
        AppHost.backend().seed("workOrderMarketing/listUsersBonusDetailPage", json("sheetCode", "PD-1", "amount", "45"));
        Activity screen = AppHost.open(ProfitDefiniteActivity.class, null);
        String first = new SimpleDateFormat("yyyy-MM").format(new Date()) + "-01";
        // The details open on a range that starts on the first day of the current month, as
        // yyyy-MM-01 followed by a hyphen and an end date that is left unchecked.
        assertTrue(text(screen.getWindow().getDecorView(), R.id.txt_date).startsWith(first + "-"));
        // Unlike the deduction details, this list shows no chip filter row.
        assertEquals(View.GONE, screen.findViewById(R.id.list_flag).getVisibility());
        assertTrue(shown(laidOut((RecyclerView) screen.findViewById(R.id.list))).contains("PD-1"));
    }

    @Test
    public void purchaseAnalysisShowsTheMonthsSuppliersAndTheGoodsAndBrandRankings() throws Exception {
        AppHost.signIn();
        // JsonParser.parseString parses leniently, which lets the seed use single quotes; the
        // supplier ranking is nested under listSupplierInfo.
        AppHost.backend().seed("businessStatement/queryPurchaseAnalysis", JsonParser.parseString("{'caigou1':'3000','caigou2':'2500','caigouPer':'20',"
                + "'listSupplierInfo':[{'SupplierName':'供应商PA1','money':'1000'},{'SupplierName':'供应商PA2','money':'2000'}]}").getAsJsonObject());
        AppHost.backend().seed("businessStatement/queryPurchaseGoodsTop", json("goodsName", "商品PG1", "money", "77"));
        AppHost.backend().seed("businessStatement/queryPurchaseBrandTop", json("brandName", "品牌PB1", "money", "99"));
        Activity home = tap("0F0D5213-B864-47E9-8EA3-01BCB9E75216", "I014");
        ListView choices = ShadowDialog.getLatestDialog().findViewById(R.id.list);
        choices.performItemClick(choices.getAdapter().getView(1, null, choices), 1, 1);
        Activity screen = AppHost.start(next(home));
        assertEquals(PurchaseAnalysisActivity.class, screen.getClass());
        View money = page(screen, 0);
        assertEquals("供应商采购排名（当月）", text(money, R.id.txt_month));
        // caigou1 3000 shows grouped as 3,000, and caigouPer 20 as 20%.
        assertEquals("3,000", text(money, R.id.txt_money));
        assertEquals("20%", text(money, R.id.txt_rate));
        assertTrue(shown(laidOut((RecyclerView) money.findViewById(R.id.list))).contains("供应商PA2"));
        assertTrue(shown(laidOut((RecyclerView) page(screen, 1).findViewById(R.id.list))).contains("商品PG1"));
        assertTrue(shown(laidOut((RecyclerView) page(screen, 2).findViewById(R.id.list))).contains("品牌PB1"));
    }

    @Test
    public void purchaseMonthPickReloadsTheGoodsAndBrandRankingsForThatMonth() throws Exception {
        AppHost.signIn();
        Activity screen = AppHost.open(PurchaseAnalysisActivity.class, null);
        // The brand tab is showing when the month is picked, yet both the goods and the brand
        // requests must follow the new month.
        page(screen, 2);
        click(screen.findViewById(R.id.lauout_month));
        // The picker's wheels are found without ids by walking from the button tagged submit: its
        // parent's parent holds the rows, and the row after the button's row holds the year wheel
        // as its first child.
        View submit = ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag("submit");
        ViewGroup content = (ViewGroup) submit.getParent().getParent();
        WheelView year = (WheelView) ((ViewGroup) content.getChildAt(content.indexOfChild((View) submit.getParent()) + 1)).getChildAt(0);
        // Stepping the year wheel back one item picks the same month of the previous year, which
        // the expected value below computes with Calendar.add(YEAR, -1).
        year.setCurrentItem(year.getCurrentItem() - 1);
        click(submit);
        Calendar then = Calendar.getInstance();
        then.add(Calendar.YEAR, -1);
        String month = new SimpleDateFormat("yyyy-MM").format(then.getTime());
        assertEquals(month, text(screen.getWindow().getDecorView(), R.id.txt_month));
        assertEquals(month, lastSent("businessStatement/queryPurchaseGoodsTop").get("years").getAsString());
        assertEquals(month, lastSent("businessStatement/queryPurchaseBrandTop").get("years").getAsString());
    }

    @Test
    public void salesReportOpensTheMonthlyWebReport() throws Exception {
        Activity screen = menu("0F0D5213-B864-47E9-8EA3-01BCB9E75304", "J025");
        // Row 0 of the sales report list opens the web report, and only the intent's target and
        // its type extra of 13 are checked.
        click(row((RecyclerView) screen.findViewById(R.id.list), 0));
        android.content.Intent web = next(screen);
        assertEquals(BaseWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("13", web.getStringExtra("type"));
    }

    @Test
    public void reportEntriesOpenTheReportServersPageOfTheirReport() throws Exception {
        // Menu entry J020 leads straight to a report screen, while the sales list needs a tap on
        // row 1 and its intent started by hand.
        assertEquals("收款报表", reportPage(menu("0F0D5213-B864-47E9-8EA3-01BCB9E75308", "J020")));
        Activity sales = menu("0F0D5213-B864-47E9-8EA3-01BCB9E75304", "J025");
        click(row((RecyclerView) sales.findViewById(R.id.list), 1));
        assertEquals("销售&利润分析（按产品）", reportPage(AppHost.start(next(sales))));
    }

    /** The heading of the page the report screen loads from this machine, read once the page has loaded (the load bar then goes). */
    static String reportPage(Activity screen) throws Exception {
        WebView web = screen.findViewById(R.id.web_view);
        // Waits, with a limit of 5000, until the WebView shadow records a loaded URL, which must
        // point at the AppHost backend.
        assertTrue(AppHost.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null, 5000));
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith(AppHost.backend().getBaseUrl()));
        String page;
        // The page is fetched again over a plain URL connection, because Robolectric's WebView
        // shadow records the URL but renders no content.
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            page = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
        // The progress bar is still shown, since the page load is never finished automatically;
        // calling onPageFinished on the screen's own client must hide it.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.progress_bar).getVisibility());
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        assertEquals(View.GONE, screen.findViewById(R.id.progress_bar).getVisibility());
        // The DOTALL regex keeps only the text between the h1 tags, so a body holding <h1>X</h1>
        // yields X; with several h1 tags the greedy prefix picks the last, and a page with none is
        // returned whole.
        return page.replaceAll("(?s).*<h1>(.*)</h1>.*", "$1");
    }

    @Test
    public void turnoverShowsTheTotalsAndTheGroupedFigures() throws Exception {
        AppHost.signIn();
        AppHost.backend().seed("businessStatement/queryBusinessStatisticsTotal", json("totalReceiptsMoney", "12345", "profit", "2000", "profitRate", "16.2", "repairMoney", "4321"));
        Activity screen = menu("0F0D5213-B864-47E9-8EA3-01BCB9E75302", "J013");
        // totalReceiptsMoney 12345 shows as 12,345 and profitRate 16.2 as 16.2%.
        assertEquals("12,345", text(screen.getWindow().getDecorView(), R.id.txt_total));
        assertEquals("16.2%", text(screen.getWindow().getDecorView(), R.id.txt_grossmargin));
        // Row 2 of the list nests a GridView of grouped figures; its first cell, built straight
        // from the adapter, must show repairMoney 4321 as 4,321.
        GridView money = row((RecyclerView) screen.findViewById(R.id.list), 2).findViewById(R.id.list);
        assertTrue(shown(money.getAdapter().getView(0, null, money)).contains("4,321"));
    }
}
