/*
 * Robolectric tests for the customer-management screens: the customer list and its search, a
 * customer's info and orders, vouchers, visitor allocation, and handing visitors to a service
 * consultant. Tests seed rows into AppHost's backend through seed(), which takes field name and
 * value pairs and returns the id the backend reports for the row. They then open a screen with
 * AppHost and drive it with tap and tapRow. Results are read from adapter data, from started
 * intents through next(), from toasts and dialogs, and from what the backend records as sent. The
 * longest test follows one allocation from the visitor list through the consultant chooser to the
 * consultant list and personnel details.
 */
package com.evsavel.partshelper.activitys.customerManage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.MainActivity;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.personnelManage.PersonnelDetailsActivity;
import com.evsavel.partshelper.bean.CustomOrderBean;
import com.evsavel.partshelper.bean.CustomerManageBean;
import com.evsavel.partshelper.bean.CustomerVoucherBean;
import com.evsavel.partshelper.bean.ServiceConsultantBean;
import com.evsavel.partshelper.fragments.HomeFragment;
import com.evsavel.partshelper.fragments.voucher.CustomVoucherOverdueFragment;
import com.evsavel.partshelper.fragments.voucher.CustomVoucherUsedFragment;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CustomerManageTest {

    /**
     * Moving the clock a second before each click keeps consecutive taps from sharing one instant,
     * so time-gated click handling in the screens accepts each in turn.
     */
    private static void tap(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        AppHost.idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> rows(Activity a, int id) {
        // The cast is unchecked: if the caller's T does not match the adapter's item type, the
        // error only appears when an element is read as T.
        return (List<T>) ((BaseQuickAdapter<?, ?>) ((RecyclerView) a.findViewById(id)).getAdapter()).getData();
    }

    private static void tapRow(Activity a, int id, int position) {
        RecyclerView list = a.findViewById(id);
        // findViewHolderForAdapterPosition returns null for a row not laid out, so position must
        // be a row currently on screen; otherwise this line throws NullPointerException.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        AppHost.idle();
    }

    private static Intent next(Activity a) {
        // Robolectric removes the intent it returns, so successive calls yield successive started
        // activities and null once none remain.
        return shadowOf(a).getNextStartedActivity();
    }

    /** Server data the app only reads (WeChat visitors become customers, they buy and get vouchers there). */
    private static String seed(String path, String... fields) throws Exception {
        JsonObject o = new JsonObject();
        // Fields are read in name and value pairs, all as strings; ("CustomerName", "王五",
        // "MobilePhone", "13933334444") gives two properties, while an odd count makes fields[i +
        // 1] throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < fields.length; i += 2) o.addProperty(fields[i], fields[i + 1]);
        // The object seed returns must hold an "id" member; otherwise get returns null and
        // getAsString throws NullPointerException.
        return AppHost.backend().seed(path, o).get("id").getAsString();
    }

    private static Bundle id(String id) {
        Bundle b = new Bundle();
        b.putString("id", id);
        return b;
    }

    @Test
    public void customerManageListsTheCustomersAndOpensOne() throws Exception {
        AppHost.signIn("E001", "E002");
        String name = "客户-" + UUID.randomUUID();
        String id = seed("users/listCustomerPage", "CustomerName", name, "MobilePhone", "13911112222");
        MainActivity main = AppHost.open(MainActivity.class, null);
        View home = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).findFirst().get().getView();
        tap(home.findViewById(R.id.layout_custom_manage));
        Activity a = AppHost.start(next(main));
        // The first text found in the decor view is expected to be the screen's title.
        assertEquals("客户管理", AppHost.texts(a.getWindow().getDecorView()).get(0));
        List<CustomerManageBean.ItemsBean> rows = rows(a, R.id.recyclerView);
        assertEquals(name, rows.get(0).getCustomerName());
        tapRow(a, R.id.recyclerView, 0);
        // Tapping the first row must start a screen that carries the seeded customer's id under
        // "id".
        assertEquals(id, next(a).getStringExtra("id"));
        tap(a.findViewById(R.id.search_image));
        assertEquals(CustomerManageSearchActivity.class.getName(), next(a).getComponent().getClassName());
        tap(a.findViewById(R.id.left_image));
        assertTrue(a.isFinishing());
    }

    @Test
    public void customerManageSearchFindsByNameAndAsksForAWord() throws Exception {
        AppHost.signIn("E001");
        String name = "搜-" + UUID.randomUUID();
        seed("users/listCustomerPage", "CustomerName", name);
        String other = "其他-" + UUID.randomUUID();
        seed("users/listCustomerPage", "CustomerName", other);
        CustomerManageSearchActivity a = AppHost.open(CustomerManageSearchActivity.class, null);
        EditText box = a.findViewById(R.id.et_content);
        // An empty box must refuse to search and raise the toast. A search for the unique name
        // must put that customer first and leave out the other seeded one.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        box.setText(name);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppHost.idle();
        List<CustomerManageBean.ItemsBean> rows = rows(a, R.id.recyclerView);
        assertEquals(name, rows.get(0).getCustomerName());
        assertTrue(rows.stream().noneMatch(r -> other.equals(r.getCustomerName())));
    }

    @Test
    public void customerInfoShowsTheCustomerAndTheOrdersOfTheChosenState() throws Exception {
        AppHost.signIn();
        String id = seed("users/listCustomerPage", "CustomerName", "王五", "MobilePhone", "13933334444");
        seed("users/listCustomerSheetPage", "CustomerID", id, "TypeName", "洗车", "SheetState", "1");
        CustomerInfoActivity a = AppHost.open(CustomerInfoActivity.class, id(id));
        // tv_customer_name is checked against the seeded phone number, not the name.
        assertEquals("13933334444", text(a, R.id.tv_customer_name));
        List<CustomOrderBean.ItemsBean> orders = rows(a, R.id.recyclerView_order);
        assertEquals(1, orders.size());
        assertEquals("洗车", orders.get(0).getTypeName());
        // The seeded order has SheetState "1": it must be absent under tab position 2 and come
        // back under tab position 1.
        tapRow(a, R.id.recyclerView_tab, 2);
        assertTrue(rows(a, R.id.recyclerView_order).isEmpty());
        tapRow(a, R.id.recyclerView_tab, 1);
        assertEquals(1, rows(a, R.id.recyclerView_order).size());
        tap(a.findViewById(R.id.layout_voucher));
        assertEquals(id, next(a).getStringExtra("id"));
    }

    @Test
    public void voucherUnderwayListsTheCustomersVouchersAndLeadsToTheHistory() throws Exception {
        AppHost.signIn();
        String id = seed("users/listCustomerPage", "CustomerName", "赵六");
        seed("users/listCustomerVoucherPage", "CustomerID", id, "Money", "20");
        CustomerVoucherUnderwayActivity a = AppHost.open(CustomerVoucherUnderwayActivity.class, id(id));
        List<CustomerVoucherBean.ItemsBean> vouchers = rows(a, R.id.recyclerView);
        assertEquals(1, vouchers.size());
        // MyTitleBar's child at index 2 is tapped; it must start CustomerVoucherHistoryActivity
        // with the same customer id.
        tap(((com.evsavel.partshelper.views.MyTitleBar) a.findViewById(R.id.titleBar)).getChildAt(2));
        Intent history = next(a);
        assertEquals(CustomerVoucherHistoryActivity.class.getName(), history.getComponent().getClassName());
        assertEquals(id, history.getStringExtra("id"));
    }

    @Test
    public void voucherHistorySwitchesBetweenItsTwoTabs() throws Exception {
        AppHost.signIn();
        CustomerVoucherHistoryActivity a = AppHost.open(CustomerVoucherHistoryActivity.class, id("c-" + UUID.randomUUID()));
        // The screen opens on CustomVoucherUsedFragment. After rb_history, the overdue fragment
        // shows and the used one is hidden, not removed, so both stay in the fragment manager.
        assertTrue(a.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof CustomVoucherUsedFragment && f.isVisible()));
        tap(a.findViewById(R.id.rb_history));
        assertTrue(a.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof CustomVoucherOverdueFragment && f.isVisible()));
        assertTrue(a.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof CustomVoucherUsedFragment && f.isHidden()));
    }

    @Test
    public void visitorAllocationOpensTheVisitorListForEachChoice() throws Exception {
        AppHost.signIn();
        VisitorAllocationActivity a = AppHost.open(VisitorAllocationActivity.class, null);
        tap(a.findViewById(R.id.tv_for_subscribe));
        Intent second = next(a);
        assertEquals(VisitorAllocationSecondActivity.class.getName(), second.getComponent().getClassName());
        // The subscribe choice passes "subscribe" under "key" to the second screen.
        assertEquals("subscribe", second.getStringExtra("key"));
    }

    @Test
    public void visitorsPickedForTransferAreHandedToTheConsultantChooser() throws Exception {
        AppHost.signIn("E001", "E002");
        String v1 = seed("users/listCustomerNoUsersPage", "CustomerName", "访客1", "MobilePhone", "13900000001");
        String v2 = seed("users/listCustomerNoUsersPage", "CustomerName", "访客2", "MobilePhone", "13900000002");
        CustomerManageActivity manage = AppHost.open(CustomerManageActivity.class, null);
        tap(manage.findViewById(R.id.layout_new_visitor));
        Activity second = AppHost.start(next(manage));
        tapRow(second, R.id.recyclerView, 0);
        tapRow(second, R.id.recyclerView, 1);
        // Row taps toggle the pick: after rows 0, 1 and 1 only row 0 is picked, giving 移交（1）. A
        // further tap on row 1 picks it again, giving 移交（2）.
        tapRow(second, R.id.recyclerView, 1);
        assertEquals("移交（1）", text(second, R.id.tv_move));
        tapRow(second, R.id.recyclerView, 1);
        assertEquals("移交（2）", text(second, R.id.tv_move));
        tap(second.findViewById(R.id.tv_move));
        // The two picked ids must arrive comma-joined, v2 first then v1, with no spaces.
        assertEquals(v2 + "," + v1, next(second).getStringExtra("customerID"));
        // 访客2 alone goes to a new adviser: it leaves 访客分配 and is the adviser's customer, counted on the details and the row
        Map<String, Object> adviser = new HashMap<>();
        adviser.put("name", "顾问A");
        adviser.put("roleName", "服务顾问");
        // blockingFirst waits for addUsers to answer, so the adviser exists before the chooser
        // list loads.
        RetrofitUtil.getInstance().getApiService().addUsers(adviser).blockingFirst();
        // The earlier picks are still set, so this tap unpicks row 1 (访客1) and leaves only row 0,
        // which is 访客2.
        tapRow(second, R.id.recyclerView, 1);
        tap(second.findViewById(R.id.tv_move));
        Activity advisers = AppHost.start(next(second));
        List<ServiceConsultantBean.ItemsBean> rows = rows(advisers, R.id.recyclerView);
        // The newly added adviser is expected as the last row of the chooser.
        int at = rows.size() - 1;
        assertEquals("顾问A", rows.get(at).getName());
        tapRow(advisers, R.id.recyclerView, at);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        assertEquals("分配成功", ShadowToast.getTextOfLatestToast());
        tap(manage.findViewById(R.id.layout_new_visitor));
        // Reopening the visitor list must still show 访客1 and no longer 访客2; the whole text list is
        // the failure message.
        List<String> visitors = AppHost.texts(AppHost.start(next(manage)).findViewById(R.id.recyclerView));
        assertTrue(visitors.toString(), visitors.contains("访客1") && !visitors.contains("访客2"));
        List<String> row = AppHost.texts(AppHost.open(ServiceConsultantActivity.class, null).findViewById(R.id.recyclerView));
        // In the consultant list, the text straight after the adviser's name must be its customer
        // count.
        assertEquals("客户 1", row.get(row.indexOf("顾问A") + 1));
        Activity details = AppHost.open(PersonnelDetailsActivity.class, id(rows.get(at).getID()));
        // The adviser's details, opened by its ID, must count one customer, and its customer list
        // must hold 访客2's phone and not 访客1's.
        assertEquals("(1)", text(details, R.id.tv_customer_num));
        tap(details.findViewById(R.id.layout_customer));
        List<String> customers = AppHost.texts(AppHost.start(next(details)).findViewById(R.id.recyclerView));
        assertTrue(customers.toString(), customers.contains("13900000002") && !customers.contains("13900000001"));
    }

    @Test
    public void serviceConsultantAllocatesTheVisitorsToThePickedConsultant() throws Exception {
        AppHost.signIn();
        String consultant = seed("users/listRoleNamePage", "Name", "顾问-" + UUID.randomUUID());
        Bundle b = new Bundle();
        b.putString("customerID", "v1,v2");
        ServiceConsultantActivity a = AppHost.open(ServiceConsultantActivity.class, b);
        List<ServiceConsultantBean.ItemsBean> rows = rows(a, R.id.recyclerView);
        assertEquals(consultant, rows.get(0).getID());
        tapRow(a, R.id.recyclerView, 0);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        // The screen finishes only after the allocation call answers, so waitFor gives it up to
        // the 5000 limit before the toast is checked.
        assertTrue(AppHost.waitFor(a::isFinishing, 5000));
        assertEquals("分配成功", ShadowToast.getTextOfLatestToast());
        JsonObject sent = AppHost.backend().sent("users/addCustomerManager").get(0);
        assertEquals(consultant, sent.get("managerID").getAsString());
        // The backend's record of the request shows the picked consultant's id as managerID and
        // the customerID extra passed through unchanged.
        assertEquals("v1,v2", sent.get("customerID").getAsString());
    }
}
