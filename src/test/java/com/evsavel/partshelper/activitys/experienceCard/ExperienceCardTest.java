/*
 * Covers the experience card screens: the new-card form's checks and its project chooser, editing
 * the running card, publishing, ending a card, the list's two tabs, and sharing a card as a
 * poster. setUp signs in before each test, and every test creates its own projects and cards
 * through the API. The public static helpers addCard, endRunningCard and finishedCards are shared
 * with other test classes. addCard calls the API service directly, then finds the new card's id by
 * scanning the backend's stored experienceCard records.
 */
package com.evsavel.partshelper.activitys.experienceCard;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.ChoseProjectBean;
import com.evsavel.partshelper.bean.marketing.ExperienceCardDetailsBean;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.evsavel.partshelper.activitys.akaroa.AkaroaTest.addProject;
import static com.evsavel.partshelper.activitys.akaroa.AkaroaTest.next;
import static com.evsavel.partshelper.activitys.akaroa.AkaroaTest.right;
import static com.evsavel.partshelper.activitys.akaroa.AkaroaTest.row;
import static com.evsavel.partshelper.activitys.akaroa.AkaroaTest.tap;
import static com.evsavel.partshelper.activitys.operate.OperateTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExperienceCardTest {

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so every screen below opens for a signed-in user.
        AppHost.signIn("J001", "J002", "J003", "J004", "J005");
    }

    /** Creates a card the way the publish screen sends it and returns its id. */
    public static String addCard(String name, String price, String itemIds) throws Exception {
        Map<String, Object> map = new HashMap<>();
        map.put("price", price);
        map.put("name", name);
        map.put("itemId", itemIds);
        // blockingFirst waits for the call to finish, so the record already exists when the scan
        // below runs.
        RetrofitUtil.getInstance().getApiService().addExperienceCardItems(map).blockingFirst();
        for (JsonObject o : AppHost.backend().records("experienceCard")) {
            // Records without a name are skipped. The first record whose name matches wins, so
            // with duplicate names the earliest stored card's id is returned.
            if (o.has("name") && name.equals(o.get("name").getAsString())) return o.get("id").getAsString();
        }
        // No matching record means the API did not store the card. The failure message carries the
        // name.
        throw new AssertionError(name);
    }

    /** Opens the new-card form and picks the two projects through the chooser, as the form does. */
    private NewExperienceCardActivity formWithTwoProjects(String a, String b) throws Exception {
        addProject(a, "50");
        addProject(b, "30");
        NewExperienceCardActivity form = AppHost.open(NewExperienceCardActivity.class, null);
        tap(form.findViewById(R.id.layout_chose_project));
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        Activity chooser = AppHost.start(pick);
        tap(row(chooser, a));
        tap(row(chooser, b));
        // The complete button counts the picked rows. After two taps it reads "完成（2）".
        assertEquals("完成（2）", ((TextView) chooser.findViewById(R.id.tv_complete)).getText().toString());
        tap(chooser.findViewById(R.id.tv_complete));
        // Hands the chooser's result back to the form, the same way the form would receive it from
        // a real chooser.
        shadowOf(form).receiveResult(pick, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        return form;
    }

    @Test
    public void theChooserReturnsThePickedProjectsToTheForm() throws Exception {
        NewExperienceCardActivity form = formWithTwoProjects("体验项目甲", "体验项目乙");
        assertEquals("已选2项", ((TextView) form.findViewById(R.id.tv_chose_project)).getText().toString());
    }

    @Test
    public void theFormChecksNameProjectsAndAPriceBelowTheTotal() throws Exception {
        NewExperienceCardActivity empty = AppHost.open(NewExperienceCardActivity.class, null);
        ((EditText) empty.findViewById(R.id.et_experience_name)).setText("卡");
        // A one-character name is rejected first, before projects are looked at.
        tap(empty.findViewById(R.id.tv_preview));
        assertEquals("体验卡名称少于2个字符", ShadowToast.getTextOfLatestToast());
        ((EditText) empty.findViewById(R.id.et_experience_name)).setText("体验卡");
        tap(empty.findViewById(R.id.tv_preview));
        // With a valid name, the next check is that at least one project is chosen. The checks run
        // in this order: name, projects, price.
        assertEquals("请选择关联项目", ShadowToast.getTextOfLatestToast());
        NewExperienceCardActivity form = formWithTwoProjects("体验项目丙", "体验项目丁");
        ((EditText) form.findViewById(R.id.et_experience_name)).setText("双项体验卡");
        ((EditText) form.findViewById(R.id.et_experience_price)).setText("80");
        tap(form.findViewById(R.id.tv_preview));
        // The two projects cost 50 + 30 = 80. A card price of 80 equals that total and is
        // rejected, because the price must be strictly below it.
        assertEquals("体验价不能大于等于项目总价", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_experience_price)).setText("79.9");
        tap(form.findViewById(R.id.tv_preview));
        // With 79.9 the preview opens. Its intent carries the total as the string "80.0" and the
        // list of two picked ids.
        Intent preview = shadowOf(form).getNextStartedActivity();
        assertEquals("80.0", preview.getStringExtra("totalPrice"));
        assertEquals(2, ((List<?>) preview.getSerializableExtra("ids")).size());
    }

    @Test
    public void changingTheRunningCardPublishesAnEditOfIt() throws Exception {
        // addProject returns the new project's id, which becomes the card's single itemId.
        String id = addCard("更换体验卡", "40", addProject("更换洗车", "50"));
        Bundle extras = new Bundle();
        // The "underWay" extra gives the form the id of an existing card to load.
        extras.putString("underWay", id);
        NewExperienceCardActivity form = AppHost.open(NewExperienceCardActivity.class, extras);
        TextView chosen = form.findViewById(R.id.tv_chose_project);
        // The form loads that card's projects asynchronously, so the test waits for the label to
        // read "已选1项".
        assertTrue(AppHost.waitFor(() -> "已选1项".equals(chosen.getText().toString()), 5000));
        tap(form.findViewById(R.id.tv_preview));
        // When editing, the preview passes the card's id on as "cardId".
        assertEquals(id, shadowOf(form).getNextStartedActivity().getStringExtra("cardId"));
    }

    @Test
    public void publishingCreatesTheCardWithTheChosenProjects() throws Exception {
        // The extras are built here by hand, in the shape the preview screen hands to the publish
        // screen.
        ChoseProjectBean.ItemsBean a = new ChoseProjectBean.ItemsBean();
        a.setID(addProject("体验项目戊", "50"));
        a.setPrice(50);
        ChoseProjectBean.ItemsBean b = new ChoseProjectBean.ItemsBean();
        b.setID(addProject("体验项目己", "30"));
        b.setPrice(30);
        Bundle extras = new Bundle();
        extras.putString("cardName", "发布体验卡");
        extras.putSerializable("items", new ArrayList<>(Arrays.asList(a, b)));
        extras.putSerializable("ids", new ArrayList<>(Arrays.asList(a.getID(), b.getID())));
        extras.putString("cardPrice", "60");
        extras.putString("totalPrice", "80.0");
        extras.putString("count", "5");
        Activity publish = AppHost.open(PublishExperienceCardActivity.class, extras);
        // The item count shows the size of the "items" list, which is 2 here.
        assertEquals("2", ((TextView) publish.findViewById(R.id.tv_item_num)).getText().toString());
        tap(publish.findViewById(R.id.tv_publish));
        assertTrue(AppHost.waitFor(publish::isFinishing, 5000));
        assertEquals("新建体验卡成功", ShadowToast.getTextOfLatestToast());
        boolean found = false;
        for (JsonObject o : AppHost.backend().records("experienceCard")) {
            // The stored itemId is expected to be the ids joined by a comma in list order. found
            // stays true once any record matches.
            found |= "发布体验卡".equals(o.get("name").getAsString()) && o.get("itemId").getAsString().equals(a.getID() + "," + b.getID());
        }
        assertTrue(found);
    }

    @Test
    public void theOldCardScreenListsCardsAndOpensTheRunningOnesDetailsWhichEndIt() throws Exception {
        // "x" is not the id of any added project. These cards are only listed and ended here.
        addCard("另一体验卡", "77", "x");
        String id = addCard("进行中体验卡", "66", "x");
        ExperienceCardActivity cards = AppHost.open(ExperienceCardActivity.class, null);
        assertEquals("更换体验卡项目", ((TextView) cards.findViewById(R.id.tv_add_experience_card)).getText().toString());
        row(cards, "进行中体验卡");
        tap(cards.findViewById(R.id.layout_underway));
        Intent open = shadowOf(cards).getNextStartedActivity();
        // The running card's details are opened with the flag "underway".
        assertEquals("underway", open.getStringExtra("flag"));
        Activity details = AppHost.start(open);
        assertEquals(ExperienceCardDetailsActivity.class, details.getClass());
        assertEquals(id.isEmpty() ? "" : "66.00", ((TextView) details.findViewById(R.id.tv_card_price)).getText().toString());
        // Tapping right(details) raises a confirm dialog. Its yes button ends the card, which
        // closes the details screen.
        tap(right(details));
        Dialog ask = ShadowDialog.getLatestDialog();
        tap(ask.findViewById(R.id.yes));
        assertTrue(AppHost.waitFor(details::isFinishing, 5000));
        assertEquals("结束体验卡成功", ShadowToast.getTextOfLatestToast());
        // the ended card is listed under 已完成 only, the other one still under 进行中
        ExperienceCardListActivity list = AppHost.open(ExperienceCardListActivity.class, null);
        row(list, "另一体验卡");
        // Once ended, the card no longer appears among the rows of the running tab.
        assertFalse(rows(list.findViewById(R.id.list)).contains("进行中体验卡"));
        ((RadioButton) list.findViewById(R.id.view_finish)).setChecked(true);
        AppHost.idle();
        // idle lets the tab switch take effect. The fragment at index 1 holds the 已完成 tab.
        View done = list.getSupportFragmentManager().getFragments().get(1).getView();
        row(done, "进行中体验卡");
        assertFalse(rows(done.findViewById(R.id.list)).contains("另一体验卡"));
    }

    @Test
    public void eachCardReadsHowManyProjectsItHoldsAndWhatTheyCost() throws Exception {
        String wash = addProject("计数洗车", "50");
        addCard("单项体验卡", "40", wash);
        addCard("双项体验卡", "60", wash + "," + addProject("计数打蜡", "30"));
        // the running tab strikes through what the card's projects cost
        ExperienceCardListActivity running = AppHost.open(ExperienceCardListActivity.class, null);
        // The running tab shows the sum of the card's project prices: 50 for the single card and
        // 50 + 30 = 80 for the double one.
        assertTrue(AppHost.texts(row(running, "单项体验卡")).contains("¥50"));
        assertTrue(AppHost.texts(row(running, "双项体验卡")).contains("¥80"));
        // each running card ended from the old card screen, the newest first
        for (String price : new String[]{"¥80.00", "¥50.00"}) endRunningCard(price);
        View done = finishedCards();
        // The finished tab shows each card's project count: 1 and 2.
        assertTrue(AppHost.texts(row(done, "单项体验卡")).contains("关联项目：1"));
        assertTrue(AppHost.texts(row(done, "双项体验卡")).contains("关联项目：2"));
    }

    /** Ends the running card from the old card screen (its details' 结束), once the screen reads its original price (any if null). */
    public static void endRunningCard(String price) throws Exception {
        ExperienceCardActivity cards = AppHost.open(ExperienceCardActivity.class, null);
        TextView was = cards.findViewById(R.id.tv_item_price);
        // A null price skips the wait. Otherwise the test waits up to 5000 ms for the label to
        // match, and on failure reports the label's text.
        assertTrue(was.getText().toString(), price == null || AppHost.waitFor(() -> price.equals(was.getText().toString()), 5000));
        tap(cards.findViewById(R.id.layout_underway));
        Activity details = AppHost.start(shadowOf(cards).getNextStartedActivity());
        tap(right(details));
        // Confirms the end in the dialog that right(details) opened.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        assertTrue(AppHost.waitFor(details::isFinishing, 5000));
    }

    /** The card list's 已完成 tab. */
    public static View finishedCards() {
        ExperienceCardListActivity list = AppHost.open(ExperienceCardListActivity.class, null);
        ((RadioButton) list.findViewById(R.id.view_finish)).setChecked(true);
        AppHost.idle();
        // This relies on the finished tab's fragment sitting at index 1 in the fragment manager.
        return list.getSupportFragmentManager().getFragments().get(1).getView();
    }

    @Test
    public void theCardListOpensOnTheRunningTab() throws Exception {
        addCard("列表体验卡", "55", "x");
        Activity list = AppHost.open(ExperienceCardListActivity.class, null);
        // The card is found without touching the tabs, so the list must open on the running tab.
        row(list, "列表体验卡");
    }

    @Test
    public void theProjectDetailsShowTheCardsItemsAndShareItWithAPoster() throws Exception {
        // The JSON uses the field names Gson maps onto ExperienceCardDetailsBean: two items (30
        // and 50) and a card priced 44 with item price 80 and item count 2.
        String json = "{\"Items\":[{\"ID\":\"p1\",\"Name\":\"洗车\",\"Price\":30},{\"ID\":\"p2\",\"Name\":\"打蜡\",\"Price\":50}],"
                + "\"marketingExperienceCard\":{\"id\":\"c1\",\"name\":\"分享体验卡\",\"price\":44,\"itemPrice\":80,\"itemCount\":2}}";
        Bundle b = new Bundle();
        b.putSerializable("cardProjectDetailsBean", new Gson().fromJson(json, ExperienceCardDetailsBean.class));
        b.putString("flag", "underway");
        Activity details = AppHost.open(ExperienceCardProjectDetaildActivity.class, b);
        // The card price of 44 is shown with two decimals as "44.00".
        assertEquals("44.00", ((TextView) details.findViewById(R.id.tv_card_price)).getText().toString());
        assertEquals("2", ((TextView) details.findViewById(R.id.tv_item_num)).getText().toString());
        tap(right(details));
        // The share sheet opens as a popup window, possibly after a delay, so the test polls for
        // up to 5000 ms.
        assertTrue(AppHost.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null, 5000));
        ViewGroup sheet = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The third child of the sheet's second child opens the poster. The poster replaces the
        // sheet as the latest popup.
        tap(((ViewGroup) sheet.getChildAt(1)).getChildAt(2));
        View poster = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The poster states the number of items as "内含2个项目".
        assertTrue(AppHost.texts(poster).contains("内含2个项目"));
    }
}
