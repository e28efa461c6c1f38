/*
 * Robolectric tests for the marketing write-off screens: the phone lookup on the collector home,
 * the order-code lookup, the registration list and detail, the WeChat code write-off with its
 * confirm dialog, the Europe write-off that requires a technician, and the share screen. Each test
 * signs in first and seeds records into AppHost's backend under a request path. It then drives the
 * screens by taps, reading started intents, dialogs and toasts through Robolectric shadows.
 * register is shared with CollectorActionsTest, and lookUp wraps the asynchronous code lookup by
 * waiting for either a toast or a confirm dialog.
 */
package com.evsavel.partshelper.qwj.ui.marketing.collector;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.WechatShareObject;
import com.evsavel.partshelper.qwj.ui.marketing.orderverify.OrderVerifyRecoedActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.evsavel.partshelper.activitys.akaroa.AkaroaTest.next;
import static com.evsavel.partshelper.activitys.akaroa.AkaroaTest.right;
import static com.evsavel.partshelper.activitys.akaroa.AkaroaTest.row;
import static com.evsavel.partshelper.activitys.akaroa.AkaroaTest.tap;
import static com.evsavel.partshelper.activitys.akaroa.AkaroaTest.toast;
import static com.evsavel.partshelper.activitys.voucher.VoucherTest.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CollectorTest {

    @Before
    public void setUp() throws Exception {
        AppHost.signIn("R004", "S001", "S002");
    }

    /**
     * Seeds one registration with signInState "0" and an empty auditTime, and returns the id the
     * backend gives it; detail screens are later opened with that id.
     */
    static String register(String phone, String nick) throws Exception {
        return AppHost.backend().seed("experienceCard/queryActivityRegisterList",
                json("mobilePhone", phone, "wxNickName", nick, "activityName", "到店活动", "signInState", "0", "auditTime", "")).get("id").getAsString();
    }

    @Test
    public void theCollectorHomeLooksUpTheTypedPhone() throws Exception {
        CollectorHomeActivity home = AppHost.open(CollectorHomeActivity.class, null);
        // AppHost.texts gathers the texts under the decor view; with no type extra the home must
        // show the title, the code hint and the query label.
        assertTrue(AppHost.texts(home.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("核销", "[或输入券码]", "[查询]")));
        ((EditText) home.findViewById(R.id.edt_tel)).setText("13900000001");
        tap(home.findViewById(R.id.txt_enquire));
        // The list screen is started right on the tap, so the next started intent is read without
        // waiting; the typed phone travels as the "key" extra.
        Intent list = shadowOf(home).getNextStartedActivity();
        assertEquals(CollectorListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("13900000001", list.getStringExtra("key"));
    }

    @Test
    public void theOrderHomeLooksUpACodeAndOffersTheRecord() throws Exception {
        // The seeded sheet is found by its qrCode, which is the code typed below.
        AppHost.backend().seed("marketingSheet/querySheetDetailByCodeMarketing", json("qrCode", "QR778", "itemName", "核销洗车"));
        Bundle b = new Bundle();
        b.putString("type", "order");
        // With type "order" the same home becomes a code lookup, and its button reads 核销 instead
        // of a query label.
        CollectorHomeActivity home = AppHost.open(CollectorHomeActivity.class, b);
        assertEquals("核销", ((TextView) home.findViewById(R.id.txt_enquire)).getText().toString());
        ((EditText) home.findViewById(R.id.edt_tel)).setText("QR778");
        tap(home.findViewById(R.id.txt_enquire));
        // The order lookup answers asynchronously, so the test waits up to 5000 ms; peek leaves
        // the intent queued for the get that follows.
        AppHost.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null, 5000);
        assertEquals("com.evsavel.partshelper.qwj.ui.marketing.orderverify.OrderVerifyDetailActivity",
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // The title bar's right action opens the verification record list; next yields the class
        // of the activity started next.
        tap(right(home));
        assertEquals(OrderVerifyRecoedActivity.class, next(home));
    }

    @Test
    public void theResultListShowsTheRegistrationsAndOpensOne() throws Exception {
        String id = register("13900000002", "报名顾客乙");
        Bundle b = new Bundle();
        b.putString("key", "13900000002");
        Activity list = AppHost.open(CollectorListActivity.class, b);
        // row finds the list row by its activity name; tapping it passes the registration's id to
        // the detail screen as "id".
        tap(row(list, "到店活动"));
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(id, detail.getStringExtra("id"));
    }

    @Test
    public void aRegistrationIsVerifiedFromItsDetailsAndTheResultShows() throws Exception {
        Bundle b = new Bundle();
        b.putString("id", register("13900000003", "报名顾客丙"));
        Activity detail = AppHost.open(CollectorDetailActivity.class, b);
        assertEquals("报名顾客丙", ((TextView) detail.findViewById(R.id.txt_name)).getText().toString());
        assertEquals("未核销", ((TextView) detail.findViewById(R.id.txt_collector)).getText().toString());
        // Confirming finishes the detail screen and starts CollectorResultActivity, whose own
        // confirm button then closes it.
        tap(detail.findViewById(R.id.txt_affirm));
        assertTrue(AppHost.waitFor(detail::isFinishing, 5000));
        Activity result = AppHost.start(shadowOf(detail).getNextStartedActivity());
        assertEquals(CollectorResultActivity.class, result.getClass());
        tap(result.findViewById(R.id.txt_affirm));
        assertTrue(result.isFinishing());
    }

    /** Looks the code up on the write-off screen of the order; the confirm dialog it offers, else null. */
    private static Dialog lookUp(String order, String code) {
        Bundle b = new Bundle();
        b.putString("orderId", order);
        Activity off = AppHost.open(WechatCollectorActivity.class, b);
        ((EditText) off.findViewById(R.id.edt_tel)).setText(code);
        // The latest dialog and the toast count are captured before the tap, so a dialog or toast
        // left from an earlier lookup in the same test is not taken as this lookup's answer.
        Dialog before = ShadowDialog.getLatestDialog();
        int toasts = ShadowToast.shownToastCount();
        tap(off.findViewById(R.id.txt_enquire));
        // A new dialog counts as the confirm offer only if it holds the project text view.
        java.util.function.BooleanSupplier offered = () -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().findViewById(R.id.txt_project) != null;
        // Waits up to 5000 ms for a new toast or the offer, whichever comes first; the wait's
        // result is ignored, so a timeout falls through and lookUp returns null.
        AppHost.waitFor(() -> ShadowToast.shownToastCount() > toasts || offered.getAsBoolean(), 5000);
        return offered.getAsBoolean() ? ShadowDialog.getLatestDialog() : null;
    }

    @Test
    public void theWechatWriteOffLooksUpTheCodeAndConfirmsIt() throws Exception {
        // Each order is seeded with WriteoffState "1" and a name equal to the code typed later;
        // the returned ids become the orderId extras.
        String order = AppHost.backend().seed("openH5Indent/getVerification",
                json("name", "WX555", "WriteoffState", "1", "itemName", "微信洗车")).get("id").getAsString();
        String other = AppHost.backend().seed("openH5Indent/getVerification",
                json("name", "WX556", "WriteoffState", "1", "itemName", "微信打蜡")).get("id").getAsString();
        Dialog confirm = lookUp(order, "WX555");
        assertEquals("微信洗车", ((TextView) confirm.findViewById(R.id.txt_project)).getText().toString());
        assertEquals("未核销", ((TextView) confirm.findViewById(R.id.txt_state)).getText().toString());
        tap(confirm.findViewById(R.id.txt_affirm));
        // The success toast appears asynchronously after the confirm tap, so its text is polled.
        assertTrue(AppHost.waitFor(() -> "核销成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // looked up again, the code is written off; the other code is still to write off
        assertEquals(null, lookUp(order, "WX555"));
        // toast() reads the latest toast, here the refusal that made lookUp return null.
        assertEquals("该券码已核销", toast());
        assertEquals("未核销", ((TextView) lookUp(other, "WX556").findViewById(R.id.txt_state)).getText().toString());
    }

    @Test
    public void theEuropeWriteOffNeedsATechnicianForEveryItem() throws Exception {
        // The seeded sheet has one work group with one technician and one item; its sheetID serves
        // as the orderId extra and its serviceCode EU9 as the typed code.
        String order = AppHost.backend().seed("h5BmSheet/h5HxItemList", JsonParser.parseString(
                "{\"sheetID\":\"S9\",\"serviceCode\":\"EU9\",\"sheetInfo\":{\"code\":\"SO-9\",\"plateNumber\":\"沪A9999\"},"
                        + "\"workGroups\":{\"list\":[{\"name\":\"机修组\",\"sub\":[{\"id\":\"w1\",\"name\":\"张师傅\"}]}]},"
                        + "\"itemList\":[{\"name\":\"欧洲保养\"}]}").getAsJsonObject()).get("sheetID").getAsString();
        Bundle b = new Bundle();
        b.putString("orderId", order);
        b.putString("type", "europe");
        Activity off = AppHost.open(WechatCollectorActivity.class, b);
        ((EditText) off.findViewById(R.id.edt_tel)).setText("EU9");
        tap(off.findViewById(R.id.txt_enquire));
        // With type "europe" the lookup starts a separate item screen instead of showing a dialog,
        // and it does so asynchronously.
        AppHost.waitFor(() -> shadowOf(off).peekNextStartedActivity() != null, 5000);
        Activity europe = AppHost.start(shadowOf(off).getNextStartedActivity());
        // Locates the row that shows the sheet code before any tap, so the loaded sheet is on
        // screen.
        row(europe, "SO-9");
        tap(europe.findViewById(R.id.layout_bottom));
        // Submitting before any technician is chosen is refused with a toast.
        assertEquals("服务技师不能为空", toast());
        // The batch button opens a popup window; picking the technician in its right-hand list and
        // pressing OK assigns that technician before the second submit.
        tap(europe.findViewById(R.id.txt_batch));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(row(popup.findViewById(R.id.recyclerView_popup_right), "张师傅").findViewById(R.id.item_layout_operate_builder_right));
        tap(popup.findViewById(R.id.tv_popup_ok));
        tap(europe.findViewById(R.id.layout_bottom));
        // The latest toast text is the assertion message, so a refusal shows up if the screen does
        // not finish.
        assertTrue(toast(), AppHost.waitFor(europe::isFinishing, 5000));
        assertEquals("核销成功", toast());
    }

    @Test
    public void theShareScreenShowsTheActivityFromThePage() throws Exception {
        // The share object is built with Gson from JSON with capitalized keys and passed as a
        // Serializable under "data".
        WechatShareObject share = new com.google.gson.Gson().fromJson(
                "{\"ActivityName\":\"春季活动\",\"StartTime\":\"2030-03-01 00:00:00\",\"EndTime\":\"2030-03-31 00:00:00\",\"ActivityContent\":\"到店有礼\"}",
                WechatShareObject.class);
        Bundle b = new Bundle();
        b.putSerializable("data", share);
        Activity screen = AppHost.open(WechatShareActivity.class, b);
        assertEquals("春季活动", ((TextView) screen.findViewById(R.id.txt_title)).getText().toString());
        // The date line joins the date parts of StartTime and EndTime with a tilde and drops the
        // times, so 2030-03-01 00:00:00 and 2030-03-31 00:00:00 give 2030-03-01~2030-03-31.
        assertEquals("2030-03-01~2030-03-31", ((TextView) screen.findViewById(R.id.txt_date)).getText().toString());
    }
}
