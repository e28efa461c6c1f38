/*
 * Covers the group offer screens: the single-project chooser, the add form's field checks in
 * order, the share poster, the home list's running and ended tabs, ending and editing from the
 * details screen, the pages reached from the details, and the data screen's range picker. setUp
 * signs in before each test. addGroup creates the offer directly through the API, each time for a
 * new project priced 200, and returns the server's share bean. The details helper finds an offer's
 * row by its formatted price and opens it the way the home list does. confirmPicker and findList
 * work the dialogs and popups that these screens raise.
 */
package com.evsavel.partshelper.activitys.groupBooking;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.GroupBookingShareBean;
import com.evsavel.partshelper.fragments.groupBooking.GroupBookingOverFragment;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import static com.evsavel.partshelper.activitys.akaroa.AkaroaTest.addProject;
import static com.evsavel.partshelper.activitys.akaroa.AkaroaTest.next;
import static com.evsavel.partshelper.activitys.akaroa.AkaroaTest.right;
import static com.evsavel.partshelper.activitys.akaroa.AkaroaTest.row;
import static com.evsavel.partshelper.activitys.akaroa.AkaroaTest.tap;
import static com.evsavel.partshelper.activitys.operate.OperateTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GroupBookingTest {

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so every screen opens for a signed-in user.
        AppHost.signIn("L002", "L003", "L004", "L005");
    }

    /** Creates a group offer for a new project the way the add form sends it. */
    public static GroupBookingShareBean addGroup(String price, String persons) throws Exception {
        // The default window is fixed. The editing test below expects its end, "2030-02-01
        // 10:00:00", to be what the edit form shows.
        return addGroup(price, persons, "2030-01-01 10:00:00", "2030-02-01 10:00:00");
    }

    /** A group offer running from start to end. */
    static GroupBookingShareBean addGroup(String price, String persons, String start, String end) throws Exception {
        Map<String, Object> map = new HashMap<>();
        // Each call adds a new project named "拼团项目" plus the price, at an original price of 200.
        // Two offers with the same price therefore get projects with the same name.
        map.put("itemId", addProject("拼团项目" + price, "200"));
        map.put("price", price);
        map.put("personCount", persons);
        map.put("startTime", start);
        map.put("endTime", end);
        map.put("redEnvelopesMoney", "0");
        // blockingFirst waits for the call. getData is the created offer, including the id that
        // later lookups use.
        return RetrofitUtil.getInstance().getApiService().addGroupItem(map).blockingFirst().getData();
    }

    /** Taps the picker's confirm button in the latest dialog. */
    public static void confirmPicker() {
        // Assumes the picker is the latest dialog. Its confirm button is found by the tag
        // "submit", not by an id.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag("submit"));
    }

    /** Opens the group's details from its row in the running tab, as the list does. */
    private Activity details(String price) throws Exception {
        GroupBookingActivity home = AppHost.open(GroupBookingActivity.class, null);
        // The row is located by the offer's price text, for example "66.60".
        tap(row(home, price));
        return AppHost.start(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void theChooserNeedsAPickAndReturnsTheOneProject() throws Exception {
        addProject("单选拼团项目", "88");
        SingleChoseProjectActivity chooser = AppHost.open(SingleChoseProjectActivity.class, null);
        // Completing with nothing picked shows "请选择项目", and the chooser stays open.
        tap(chooser.findViewById(R.id.tv_complete));
        assertEquals("请选择项目", ShadowToast.getTextOfLatestToast());
        tap(row(chooser, "单选拼团项目"));
        tap(chooser.findViewById(R.id.tv_complete));
        // After a pick, completing sets result code 105 and finishes the chooser.
        assertEquals(105, shadowOf(chooser).getResultCode());
        assertTrue(chooser.isFinishing());
    }

    @Test
    public void theAddFormChecksItsFieldsAndPublishesToTheShareScreen() throws Exception {
        addProject("新拼团项目", "150");
        GroupBookingActivity home = AppHost.open(GroupBookingActivity.class, null);
        tap(home.findViewById(R.id.add_group_booking));
        AddGroupBookingActivity add = (AddGroupBookingActivity) AppHost.start(shadowOf(home).getNextStartedActivity());
        tap(add.findViewById(R.id.tv_publish));
        // The first check on publish is that a project has been chosen.
        assertEquals("请选择项目", ShadowToast.getTextOfLatestToast());
        tap(add.findViewById(R.id.layout_chose_project));
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        Activity chooser = AppHost.start(pick);
        tap(row(chooser, "新拼团项目"));
        tap(chooser.findViewById(R.id.tv_complete));
        shadowOf(add).receiveResult(pick, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        assertEquals("新拼团项目", ((TextView) add.findViewById(R.id.tv_projcet_name)).getText().toString());
        ((EditText) add.findViewById(R.id.et_group_price)).setText("0");
        tap(add.findViewById(R.id.tv_publish));
        // A price of 0 is rejected, because the price must be above 0.
        assertEquals("活动价格必须大于0", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_group_price)).setText("99");
        ((EditText) add.findViewById(R.id.et_group_num)).setText("1");
        tap(add.findViewById(R.id.tv_publish));
        // A group size of 1 is rejected, because at least 2 people are required.
        assertEquals("成团人数需要大于等于2", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_group_num)).setText("3");
        tap(add.findViewById(R.id.tv_publish));
        // After price and size, the start date is checked next.
        assertEquals("请选择开始日期", ShadowToast.getTextOfLatestToast());
        tap(add.findViewById(R.id.layout_group_start_time));
        confirmPicker();
        tap(add.findViewById(R.id.layout_group_end_time));
        confirmPicker();
        ((EditText) add.findViewById(R.id.et_red_packet)).setText("101");
        tap(add.findViewById(R.id.tv_publish));
        // A red packet of 101 is out of range. Values from 0 to 100 pass.
        assertEquals("瓜分红包应大于等于0，但不可高于100", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_red_packet)).setText("5");
        tap(add.findViewById(R.id.tv_publish));
        // A valid publish finishes the add form and opens the share screen with the created offer,
        // whose price is read back as 99.0.
        assertTrue(AppHost.waitFor(add::isFinishing, 5000));
        Intent share = shadowOf(add).getNextStartedActivity();
        assertEquals(GroupBookingShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(99.0, ((GroupBookingShareBean) share.getSerializableExtra("groupBookingShareBean")).getPrice(), 0);
    }

    @Test
    public void theShareScreenMakesAPosterOfTheGroupPrice() throws Exception {
        Bundle b = new Bundle();
        b.putSerializable("groupBookingShareBean", addGroup("77.7", "2"));
        Activity share = AppHost.open(GroupBookingShareActivity.class, b);
        tap(share.findViewById(R.id.tv_generate_poster));
        // This waits for the poster popup. The wait's result is not asserted, but the next line
        // still reads the latest popup.
        AppHost.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null, 5000);
        View poster = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The group price of 77.7 appears on the poster as "¥77.70".
        assertTrue(AppHost.texts(poster).contains("¥77.70"));
        // the struck-through price is the project's original price
        assertTrue(AppHost.texts(poster).contains("¥200.00"));
    }

    @Test
    public void theGroupHomeListsOffersAndTheDetailsEndOne() throws Exception {
        GroupBookingShareBean group = addGroup("66.6", "4");
        Activity details = details("66.60");
        // A size of 4 is shown as "4人团".
        assertEquals("4人团", ((TextView) details.findViewById(R.id.tv_group_num)).getText().toString());
        tap(right(details));
        // Tapping right(details) opens a popup holding a list. Item 0 asks to end the offer.
        ListView choices = findList(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        // performItemClick fires the list's item listener for position 0 without needing a view.
        choices.performItemClick(null, 0, 0);
        Dialog ask = ShadowDialog.getLatestDialog();
        tap(ask.findViewById(R.id.yes));
        assertTrue(AppHost.waitFor(details::isFinishing, 5000));
        assertEquals("结束活动成功", ShadowToast.getTextOfLatestToast());
        for (JsonObject o : AppHost.backend().records("groupItem")) {
            // An ended offer is stored with state "1", the same value the editing test sends to
            // close an offer.
            if (o.get("id").getAsString().equals(group.getId())) assertEquals("1", o.get("state").getAsString());
        }
    }

    @Test
    public void aGroupReadsRunningOrExpiredByItsTimesAndARunningOnesStartCannotBeEdited() throws Exception {
        // The state is judged by the times. A window ending in 2099 reads 进行中, and one that ended
        // in 2020 reads 已失效.
        addGroup("88.8", "2", "2020-01-01 10:00:00", "2099-01-01 10:00:00");
        addGroup("99.9", "2", "2020-01-01 10:00:00", "2020-02-01 10:00:00");
        GroupBookingActivity home = AppHost.open(GroupBookingActivity.class, null);
        assertTrue(AppHost.texts(row(home, "99.90")).contains("已失效"));
        assertTrue(AppHost.texts(row(home, "88.80")).contains("进行中"));
        tap(row(home, "88.80"));
        Activity details = AppHost.start(shadowOf(home).getNextStartedActivity());
        assertEquals("进行中", ((TextView) details.findViewById(R.id.tv_group_state)).getText().toString());
        tap(right(details));
        // Item 1 of the same popup opens the edit form.
        findList(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).performItemClick(null, 1, 1);
        Activity edit = AppHost.start(shadowOf(details).getNextStartedActivity());
        // For a running offer the edit form allows only the end time to change, so the start field
        // is disabled.
        assertEquals("提示：只能修改结束时间", ((TextView) edit.findViewById(R.id.tv_hint)).getText().toString());
        assertFalse(edit.findViewById(R.id.layout_group_start_time).isEnabled());
    }

    @Test
    public void anExpiredGroupOffersNoEndOrEdit() throws Exception {
        addGroup("55.5", "2", "2020-01-01 10:00:00", "2020-02-01 10:00:00");
        Activity details = details("55.50");
        // The details screen fills in its state asynchronously, so the test waits for "已失效".
        assertTrue(AppHost.waitFor(() -> "已失效".equals(((TextView) details.findViewById(R.id.tv_group_state)).getText().toString()), 5000));
        // An expired offer hides the right action, so neither end nor edit can be reached.
        assertEquals(View.GONE, right(details).getVisibility());
    }

    /**
     * Searches depth first through the view tree and returns the first ListView in child order, or
     * null if there is none.
     */
    public static ListView findList(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView l = findList(((ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        }
        return null;
    }

    @Test
    public void editingAGroupSendsItsNewTimes() throws Exception {
        GroupBookingShareBean group = addGroup("55.5", "2");
        Map<String, Object> end = new HashMap<>();
        // A second offer is closed through the API with state 1, so that the ended tab has exactly
        // one known row.
        end.put("id", addGroup("44.4", "2").getId());
        end.put("state", 1);
        RetrofitUtil.getInstance().getApiService().updateGroupItemIsClose(end).blockingFirst();
        Activity details = details("55.50");
        tap(right(details));
        findList(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).performItemClick(null, 1, 1);
        Activity edit = AppHost.start(shadowOf(details).getNextStartedActivity());
        // The edit form opens with the stored end time.
        assertEquals("2030-02-01 10:00:00", ((TextView) edit.findViewById(R.id.tv_group_end_time)).getText().toString());
        tap(edit.findViewById(R.id.layout_group_end_time));
        // Confirming the picker as shown keeps the end. The stored record is then expected to
        // still read "2030-02-01 10:00:00".
        confirmPicker();
        tap(edit.findViewById(R.id.tv_publish));
        assertTrue(AppHost.waitFor(edit::isFinishing, 5000));
        assertEquals("编辑活动成功", ShadowToast.getTextOfLatestToast());
        for (JsonObject o : AppHost.backend().records("groupItem")) {
            if (o.get("id").getAsString().equals(group.getId())) assertEquals("2030-02-01 10:00:00", o.get("endTime").getAsString());
        }
        // the edited group runs on under 进行中; 已结束 holds the ended one only
        GroupBookingActivity home = AppHost.open(GroupBookingActivity.class, null);
        assertNotNull(row(home, "55.50"));
        ((RadioButton) home.findViewById(R.id.rb_over)).setChecked(true);
        AppHost.idle();
        View over = null;
        // The ended tab's fragment is found by its type, not by its index.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (f instanceof GroupBookingOverFragment) over = f.getView();
        row(over, "44.40");
        // The edited offer does not appear in the ended tab.
        assertFalse(rows(over.findViewById(R.id.recyclerView)).contains("55.50"));
    }

    @Test
    public void theDetailsLeadToTheProjectTheRulesTheDataAndTheMembers() throws Exception {
        GroupBookingShareBean group = addGroup("44.4", "5");
        JsonObject member = new JsonObject();
        // Seeds one member for this offer, keyed by groupItemId, into the backend's member
        // endpoint. MobilePhone holds the text that the members screen shows.
        member.addProperty("groupItemId", group.getId());
        member.addProperty("MobilePhone", "拼团顾客甲");
        member.addProperty("state", "0");
        AppHost.backend().seed("groupItem/queryGroupCustomer", member);
        Activity details = details("44.40");
        tap(details.findViewById(R.id.layout_project_details));
        Activity project = AppHost.start(shadowOf(details).getNextStartedActivity());
        // The project details show the group size of 5 as "5人团".
        assertEquals("5人团", ((TextView) project.findViewById(R.id.tv_remain_places)).getText().toString());
        tap(details.findViewById(R.id.layout_group_rule));
        assertEquals(GroupBookingRuleActivity.class, AppHost.start(shadowOf(details).getNextStartedActivity()).getClass());
        tap(details.findViewById(R.id.layout_today_date));
        Activity data = AppHost.start(shadowOf(details).getNextStartedActivity());
        assertEquals(GroupBookingDataDetailsActivity.class, data.getClass());
        tap(details.findViewById(R.id.layout_group_detail));
        Activity members = AppHost.start(shadowOf(details).getNextStartedActivity());
        // The members screen lists the seeded member by the MobilePhone text.
        assertNotNull(row(members, "拼团顾客甲"));
    }

    @Test
    public void theDataScreenAsksForBothDatesOfACustomRange() throws Exception {
        Bundle b = new Bundle();
        b.putString("id", addGroup("33.3", "2").getId());
        Activity data = AppHost.open(GroupBookingDataDetailsActivity.class, b);
        tap(data.findViewById(R.id.layout_chose_time));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(popup.findViewById(R.id.rb_custom));
        // A custom range confirmed without dates is refused with "请选择开始日期".
        tap(popup.findViewById(R.id.tv_confirm));
        assertEquals("请选择开始日期", ShadowToast.getTextOfLatestToast());
        tap(popup.findViewById(R.id.rb_today));
        tap(popup.findViewById(R.id.tv_confirm));
        // Choosing today and confirming sets the range label to "今日".
        assertEquals("今日", ((TextView) data.findViewById(R.id.tv_chose_time)).getText().toString());
    }
}
