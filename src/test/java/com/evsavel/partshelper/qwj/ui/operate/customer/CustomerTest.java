/*
 * Covers the customer reminder screens, the package purchase records and deposits, from adding
 * through refunding to searching. Test data is created with the app's own ApiService requests and
 * then found again by idOf. Fixed responses for the counts, pick lists and pay methods are seeded
 * into AppHost's backend. Each test opens a screen, drives its views, and checks a toast, the next
 * started intent or the last request sent. The static helpers customer, deposit and next are also
 * used by other tests of this package.
 */
package com.evsavel.partshelper.qwj.ui.operate.customer;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.operate.car_customer.OperateAddCustomerActivity;
import com.evsavel.partshelper.activitys.operate.car_customer.OperateCarDetailsActivity;
import com.evsavel.partshelper.activitys.operate.vip.CardMoneyDetailActivity;
import com.evsavel.partshelper.activitys.operate.vip.OperateVipMeteringActivity;
import com.evsavel.partshelper.activitys.operate.vip.OperateVipCardTimeTransactCompleteActivity;
import com.evsavel.partshelper.httputils.ApiService;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.click;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.extras;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.idOf;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.json;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.lastSent;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.row;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.rowWith;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.search;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reminders, package purchase records and customer deposits. */
@RunWith(RobolectricTestRunner.class)
public class CustomerTest {

    /**
     * Lets the helpers here and other tests of this package send requests through the same
     * ApiService the app uses.
     */
    static ApiService api() {
        return RetrofitUtil.getInstance().getApiService();
    }

    /** A customer added through the app's own request. */
    static String customer(String name) throws Exception {
        Map<String, Object> form = new HashMap<>();
        form.put("customerName", name);
        form.put("mobilePhone", "13700000001");
        api().queryOperateAddCustomer(form).blockingFirst();
        // No id is taken from the add response; the customer is found again by name, so each name
        // passed here must differ from those of other tests.
        return idOf("customerInfoMarketing", "customerName", name);
    }

    /** A deposit of the customer taken through the app's own request. */
    static String deposit(String name, String money) throws Exception {
        // Each deposit makes its own customer first, so a name given here must not also be passed
        // to customer.
        String customer = customer(name);
        Map<String, Object> form = new HashMap<>();
        form.put("customerID", customer);
        form.put("customerName", name);
        form.put("recvedMoney", money);
        // Received and total money are equal, so the deposit starts fully paid. deposit(name,
        // "300") holds a balance of 300 until some of it is refunded.
        form.put("totalMoney", money);
        form.put("saleName", "经手人");
        // This payee time is what the deposit list later shows as the deposit's date.
        form.put("payeeTime", "2026-01-02 10:00:00");
        api().depositAdd(form).blockingFirst();
        return idOf("depositMarketing", "customerName", name);
    }

    static Intent next(Activity screen) {
        // Robolectric hands back the queued intent without running it and removes it from the
        // queue, so a second call returns the one after it.
        return shadowOf(screen).getNextStartedActivity();
    }

    static void ok() throws Exception {
        // Confirms whichever dialog opened last through its tv_ok button, so a pick dialog must
        // have been opened just before.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
    }

    @Test
    public void remindCentreShowsTheDueCountsAndOpensTheMaintenanceList() throws Exception {
        AppHost.signIn("H001", "H002", "H003", "H004");
        // The seed gives 120 due maintenances and 3 birthdays. The centre caps the first at 99+,
        // shows 3 as it is, and keeps the unseeded car count hidden.
        AppHost.backend().seed("warningApi/warnCount", json("countNotMaintainWarn", "120", "countNotBirthdayWarn", "3"));
        CustomerRemindActivity screen = AppHost.open(CustomerRemindActivity.class, null);
        assertEquals("99+", screen.careCountTxt.getText().toString());
        assertEquals("3", screen.customerCountTxt.getText().toString());
        assertEquals(View.GONE, screen.carCountTxt.getVisibility());
        click(screen.careLayout);
        Intent list = next(screen);
        assertEquals(CareRemindActivity.class.getName(), list.getComponent().getClassName());
        // CareRemindActivity gets this title as an extra, and the next tests open the list with it
        // directly.
        assertEquals("保养提醒", list.getStringExtra("title"));
    }

    @Test
    public void maintenanceRemindersOpenTheCarAndAreMarkedDone() throws Exception {
        AppHost.signIn();
        // The seeded CarID is what a click on the row must pass on as the id extra.
        AppHost.backend().seed("warningApi/maintainPageData", json("PlateNumber", "提C401", "CarID", "CAR-C401", "NextCareDate", "2030-01-01 00:00:00"));
        CareRemindActivity screen = AppHost.open(CareRemindActivity.class, extras("title", "保养提醒"));
        // Under the 保养提醒 title the column header reads 下次保养日期; the birthday test checks the 生日
        // variant.
        assertEquals("下次保养日期", screen.contentTXt.getText().toString());
        View reminder = rowWith(screen.list, "提C401");
        click(reminder);
        Intent car = next(screen);
        assertEquals(OperateCarDetailsActivity.class.getName(), car.getComponent().getClassName());
        assertEquals("CAR-C401", car.getStringExtra("id"));
        click(reminder.findViewById(R.id.layout_remind));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        // The ids sent to maintainTagWarn must be the seeded reminder's own id, looked up by
        // plate.
        assertEquals(idOf("warningApi", "PlateNumber", "提C401"), lastSent("warningApi/maintainTagWarn").get("ids").getAsString());
    }

    @Test
    public void birthdayBatchRemindNeedsAPickedCustomer() throws Exception {
        AppHost.signIn();
        CareRemindActivity screen = AppHost.open(CareRemindActivity.class, extras("title", "客户生日"));
        assertEquals("生日", screen.contentTXt.getText().toString());
        // With no customer ticked, the batch remind is refused with only a toast.
        click(screen.remindLayout);
        assertEquals("请先选择客户", toast());
    }

    /**
     * Unlike CustomerRoundTripTest.sale, no amount is set. The package name is built from the
     * customer name, so 储客C402 gives 套餐储客C402.
     */
    private Map<String, Object> purchase(String name) {
        Map<String, Object> form = new HashMap<>();
        form.put("customerName", name);
        form.put("packName", "套餐" + name);
        return form;
    }

    @Test
    public void comboRecordsListStoredValuePurchasesAndOpenTheirDetail() throws Exception {
        AppHost.signIn();
        api().saveCardPrePaidBuy(purchase("储客C402")).blockingFirst();
        ComboRecordActivity screen = AppHost.open(ComboRecordActivity.class, null);
        // The stored-value tab is the one shown on open, so its list is taken from the activity.
        click(rowWith((RecyclerView) screen.findViewById(R.id.list), "储客C402"));
        Intent detail = next(screen);
        assertEquals(CardMoneyDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen gets the purchase's own id as its sheetID extra.
        assertEquals(idOf("cardTimesAndCardMoneyBuy", "customerName", "储客C402"), detail.getStringExtra("sheetID"));
    }

    @Test
    public void comboRecordTimesTabFindsATimesPackPurchaseByName() throws Exception {
        AppHost.signIn();
        api().saveOperateCardTime(purchase("次客C403")).blockingFirst();
        ComboRecordActivity screen = AppHost.open(ComboRecordActivity.class, null);
        ViewPager pager = screen.findViewById(R.id.view_viewpager);
        pager.setCurrentItem(1);
        AppHost.idle();
        // The times tab's views live in its fragment, so the search box and list are found there.
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView();
        EditText box = page.findViewById(R.id.edt_input);
        box.setText("次客C403");
        // The search action starts the query, and idle lets the filtered list reload before the
        // row is looked for.
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        AppHost.idle();
        click(rowWith((RecyclerView) page.findViewById(R.id.list), "次客C403"));
        assertEquals(OperateVipCardTimeTransactCompleteActivity.class.getName(), next(screen).getComponent().getClassName());
    }

    @Test
    public void depositFormChecksItsFieldsAndThatThePaymentsAddUp() throws Exception {
        AppHost.signIn();
        String customer = customer("定客C404");
        DepositAddActivity screen = AppHost.open(DepositAddActivity.class, extras("customer_id", customer));
        assertEquals("定客C404", screen.customerTxt.getText().toString());
        // The checks run in order: amount, then handler, then whether the payments add up. Each
        // failed check only shows a toast and leaves the screen open.
        click(screen.findViewById(R.id.layout_affirm));
        assertEquals("请输入定金金额", toast());
        screen.depositEdt.setText("500");
        // The due amount follows the typed deposit at once, with ¥ in front.
        assertEquals("¥500", screen.realTxt.getText().toString());
        click(screen.findViewById(R.id.layout_affirm));
        assertEquals("请选择经手人", toast());
        // The handler list is seeded before the click that loads it, and ok takes the single
        // choice.
        AppHost.backend().seed("depositMarketing/queryUserListByShopIDMarketing", json("name", "经手人C404"));
        click(screen.userTxt);
        ok();
        AppHost.backend().seed("workOrderMarketing/queryPayMethod", json("payName", "现金C404"));
        click(screen.findViewById(R.id.layout_pay_method_btn));
        ok();
        EditText paid = rowWith(screen.recyclerViewPayMethod, "现金C404").findViewById(R.id.et_pay_money);
        // The single pay method starts filled with the whole due amount, 500.
        assertEquals("500", paid.getText().toString());
        paid.setText("300");
        click(screen.findViewById(R.id.layout_affirm));
        // Paying 300 of 500 is refused; setting it back to 500 lets the form submit and close.
        assertEquals("收款金额应等于应收金额", toast());
        paid.setText("500");
        click(screen.findViewById(R.id.layout_affirm));
        assertTrue(screen.isFinishing());
        JsonObject sent = lastSent("depositMarketing/addDepositMarketing");
        assertEquals(customer, sent.get("customerID").getAsString());
        // The total goes out with two decimals, so 500 is sent as 500.00.
        assertEquals("500.00", sent.get("totalMoney").getAsString());
        assertEquals("经手人C404", sent.get("saleName").getAsString());
    }

    @Test
    public void depositFormSendsTheChosenBillTime() throws Exception {
        AppHost.signIn();
        DepositAddActivity screen = AppHost.open(DepositAddActivity.class, extras("customer_id", customer("定客C406")));
        screen.depositEdt.setText("200");
        AppHost.backend().seed("depositMarketing/queryUserListByShopIDMarketing", json("name", "经手人C406"));
        click(screen.userTxt);
        ok();
        AppHost.backend().seed("workOrderMarketing/queryPayMethod", json("payName", "现金C406"));
        click(screen.findViewById(R.id.layout_pay_method_btn));
        ok();
        // what the 开单时间 picker writes
        screen.dateTxt.setText("2026-01-02 09:30:00");
        click(screen.findViewById(R.id.layout_affirm));
        // The bill time is sent as orderTime, exactly as the date view shows it.
        assertEquals("2026-01-02 09:30:00", lastSent("depositMarketing/addDepositMarketing").get("orderTime").getAsString());
    }

    @Test
    public void depositManageListsTheDepositAndOpensItsDetail() throws Exception {
        AppHost.signIn();
        String id = deposit("定客C405", "800");
        DepositManageActivity screen = AppHost.open(DepositManageActivity.class, null);
        click(rowWith(screen.list, "定客C405"));
        Intent detail = next(screen);
        assertEquals(DepositDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen is opened with the deposit's own id, matched to the one deposit
        // returned.
        assertEquals(id, detail.getStringExtra("id"));
    }

    @Test
    public void depositManageShowsItsAddButtonToAHolderOfB053() throws Exception {
        AppHost.signIn("B053");
        DepositManageActivity screen = AppHost.open(DepositManageActivity.class, null);
        ImageView add = screen.titleView.getRightImage();
        // The add button is the title bar's right image; it must be visible and have a drawable.
        assertTrue(add.isShown() && add.getDrawable() != null);
        // The click goes to the image's parent view, not the image itself.
        click((View) add.getParent());
        // start runs the queued intent, so the customer picker activity itself can be checked and
        // driven.
        Activity picker = AppHost.start(next(screen));
        assertEquals(OperateVipMeteringActivity.class, picker.getClass());
        // one title, 客户列表, between 返回 and 添加 (the bar's fixed 计次充值 is gone)
        assertEquals("[客户列表, 返回, 添加]", AppHost.texts(picker.getWindow().getDecorView()).subList(0, 3).toString());
        click(picker.findViewById(R.id.layout_customer_manage_add));
        assertEquals(OperateAddCustomerActivity.class.getName(), next(picker).getComponent().getClassName());
        click(picker.findViewById(R.id.layout_customer_manage_back));
        // The back control closes the picker.
        assertTrue(picker.isFinishing());
    }

    @Test
    public void depositDetailShowsTheDepositAndOpensTheRefund() throws Exception {
        AppHost.signIn("B054");
        String id = deposit("定客C406", "600");
        DepositDetailActivity screen = AppHost.open(DepositDetailActivity.class, extras("id", id));
        assertEquals("定客C406", screen.customerTxt.getText().toString());
        assertEquals("600", screen.depositTxt.getText().toString());
        click(screen.refundLayout);
        Intent refund = next(screen);
        assertEquals(DepositRefundActivity.class.getName(), refund.getComponent().getClassName());
        assertEquals(id, refund.getStringExtra("id"));
        // The refund intent carries both the deposit id and the id of the deposit's customer.
        assertEquals(idOf("customerInfoMarketing", "customerName", "定客C406"), refund.getStringExtra("customer_id"));
    }

    @Test
    public void refundIsCappedByTheBalanceAndNeedsAPaymentMethod() throws Exception {
        AppHost.signIn();
        String id = deposit("定客C407", "300");
        String customer = idOf("customerInfoMarketing", "customerName", "定客C407");
        AppHost.backend().seed("workOrderMarketing/queryPayMethod", json("payName", "微信C407"));
        DepositRefundActivity screen = AppHost.open(DepositRefundActivity.class, extras("id", id, "customer_id", customer));
        assertEquals("300", screen.depositTxt.getText().toString());
        // 350 is more than the 300 balance, so it is refused before the pay method is checked; 100
        // then passes that check.
        screen.refundEdt.setText("350");
        click(screen.findViewById(R.id.layout_affirm));
        assertEquals("退款金额不可大于定金金额", toast());
        screen.refundEdt.setText("100");
        click(screen.findViewById(R.id.layout_affirm));
        assertEquals("请选择结算方式", toast());
        click(screen.paymentTxt);
        // The pay methods were seeded before the screen opened, so the dialog offers 微信C407 and ok
        // takes it.
        ok();
        click(screen.findViewById(R.id.layout_affirm));
        assertTrue(screen.isFinishing());
        JsonObject sent = lastSent("depositMarketing/refundDepositMarketing");
        // The money goes out as typed, 100, without the two decimals the deposit total gets.
        assertEquals("100", sent.get("money").getAsString());
        assertEquals("微信C407", sent.get("payMethod").getAsString());
        // what the refund left: the list's rest beside the deposit's total, and the refund screen's 定金金额 opened again
        DepositManageActivity deposits = AppHost.open(DepositManageActivity.class, null);
        View row = rowWith(deposits.list, "定客C407");
        assertEquals("¥200", ((TextView) row.findViewById(R.id.txt_money)).getText().toString());
        // Refunding 100 of 300 leaves 200 shown beside the 300 total.
        assertEquals("¥300", ((TextView) row.findViewById(R.id.txt_total)).getText().toString());
        // (the deposit keeps its own 收款时间)
        assertEquals("2026-01-02 10:00:00", ((TextView) row.findViewById(R.id.txt_date)).getText().toString());
        DepositRefundActivity again = AppHost.open(DepositRefundActivity.class, extras("id", id, "customer_id", customer));
        // Reopening the refund screen reads the remaining 200 as its balance, so the next refund
        // is capped at 200.
        assertEquals("200", again.depositTxt.getText().toString());
    }

    @Test
    public void depositInquiryFindsTheDepositByTheCustomersName() throws Exception {
        AppHost.signIn();
        deposit("定客C408", "200");
        DepositInquiryActivity screen = AppHost.open(DepositInquiryActivity.class, null);
        search(screen, R.id.edt_input, "定客C408");
        // A match for the name in the filtered list proves the search found the deposit.
        assertTrue(rowWith(screen.list, "定客C408") != null);
    }
}
