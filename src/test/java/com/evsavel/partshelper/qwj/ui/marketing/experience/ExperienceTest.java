/*
 * Robolectric tests for the experience-card screens. They cover the new-card form with its field
 * checks, preview and publish, re-editing a published card, and choosing music. They also cover
 * the running and finished card lists, and the older form that hands a chosen card to the publish
 * screen. fillNewCard drives the new form through each validation toast in turn and returns the
 * preview intent, and two tests build on it. Cards and projects reach the screens through helpers
 * from other test classes and through records seeded into AppHost's backend. The publish test
 * inspects that backend's stored records and sent requests.
 */
package com.evsavel.partshelper.qwj.ui.marketing.experience;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.experienceCard.ExperienceCardDetailsActivity;
import com.evsavel.partshelper.activitys.experienceCard.ExperienceCardListActivity;
import com.evsavel.partshelper.activitys.experienceCard.ExperienceCardTest;
import com.evsavel.partshelper.activitys.experienceCard.PublishExperienceCardActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.evsavel.partshelper.activitys.akaroa.AkaroaTest.addProject;
import static com.evsavel.partshelper.activitys.akaroa.AkaroaTest.row;
import static com.evsavel.partshelper.activitys.akaroa.AkaroaTest.tap;
import static com.evsavel.partshelper.activitys.akaroa.AkaroaTest.toast;
import static com.evsavel.partshelper.activitys.experienceCard.ExperienceCardTest.addCard;
import static com.evsavel.partshelper.activitys.groupBooking.GroupBookingTest.confirmPicker;
import static com.evsavel.partshelper.activitys.projectManage.ProjectManageTest.answerGallery;
import static com.evsavel.partshelper.activitys.voucher.VoucherTest.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExperienceTest {

    @Before
    public void setUp() throws Exception {
        AppHost.signIn("J001", "J002", "J003", "J004", "J005");
    }

    /** Fills the new-card form as a user would, up to the preview it opens; returns that intent. */
    private Intent fillNewCard(ExperienceCardAddActivity add, String name) throws Exception {
        // Creates the two projects the chooser lists, priced 50 and 30, so choosing both gives the
        // card a cost of 80.
        addProject(name + "甲", "50");
        addProject(name + "乙", "30");
        // Each early preview tap is refused with a toast naming the next empty field; the asserts
        // follow the order the form checks: name, projects, effective time, picture, then the
        // price rule.
        tap(add.findViewById(R.id.txt_preview));
        assertEquals("请输入体验卡名称", toast());
        ((EditText) add.findViewById(R.id.edt_experience_name)).setText(name);
        tap(add.findViewById(R.id.txt_preview));
        assertEquals("请选择关联项目", toast());
        tap(add.findViewById(R.id.layout_chose_project));
        // The chooser is started for a result; the test starts it itself and hands its result code
        // and intent back through receiveResult, as the platform would on return.
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        Activity chooser = AppHost.start(pick);
        tap(row(chooser, name + "甲"));
        tap(row(chooser, name + "乙"));
        tap(chooser.findViewById(R.id.tv_complete));
        shadowOf(add).receiveResult(pick, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        // The chosen projects sum to 50 + 30 = 80, shown as ¥80.00.
        assertEquals("¥80.00", ((TextView) add.findViewById(R.id.txt_experience_cost)).getText().toString());
        ((EditText) add.findViewById(R.id.edt_experience_price)).setText("80");
        tap(add.findViewById(R.id.txt_preview));
        assertEquals("请选择生效时间", toast());
        tap(add.findViewById(R.id.txt_experience_frrectivet));
        // confirmPicker confirms each date picker in turn, first the effective time and then the
        // expiry time.
        confirmPicker();
        tap(add.findViewById(R.id.txt_experience_failuret));
        confirmPicker();
        tap(add.findViewById(R.id.txt_preview));
        assertEquals("请选择活动图片", toast());
        tap(add.findViewById(R.id.img_activity));
        // answerGallery answers the picture pick for the activity image slot, which the caller
        // later sees through its visible delete icon.
        answerGallery(add);
        ((EditText) add.findViewById(R.id.edt_share_price)).setText("5");
        ((EditText) add.findViewById(R.id.edt_buyer_price)).setText("5");
        tap(add.findViewById(R.id.txt_preview));
        // An experience price of 80 equals the 80 cost and is refused because it must be lower; 60
        // passes, and the next preview tap starts the preview screen.
        assertEquals("体验价需低于原价", toast());
        ((EditText) add.findViewById(R.id.edt_experience_price)).setText("60");
        tap(add.findViewById(R.id.txt_preview));
        // Returns the preview intent without starting it, so callers can either start it or only
        // check its target.
        return shadowOf(add).getNextStartedActivity();
    }

    @Test
    public void theNewCardFormChecksItsFieldsAndPreviewsTheCard() throws Exception {
        ExperienceCardAddActivity add = AppHost.open(ExperienceCardAddActivity.class, null);
        assertEquals(View.GONE, add.findViewById(R.id.img_activity_del).getVisibility());
        assertEquals(View.GONE, add.findViewById(R.id.img_wechat_del).getVisibility());
        // the empty picture slots show the add picture, as a deleted picture leaves them
        for (int slot : new int[]{R.id.img_activity, R.id.img_wechat}) {
            // Drawables are compared by ConstantState and not by instance, since getDrawable hands
            // back a new Drawable object on each call.
            assertEquals(add.getDrawable(R.mipmap.btn_pic).getConstantState(), ((ImageView) add.findViewById(slot)).getDrawable().getConstantState());
        }
        Intent preview = fillNewCard(add, "预览体验卡");
        assertEquals(View.VISIBLE, add.findViewById(R.id.img_activity_del).getVisibility());
        assertEquals(ExperienceCardDetailActivity.class.getName(), preview.getComponent().getClassName());
    }

    @Test
    public void thePreviewPublishesTheCardAndClosesTheForm() throws Exception {
        ExperienceCardAddActivity add = AppHost.open(ExperienceCardAddActivity.class, null);
        fillNewCard(add, "发布新体验卡");
        // the card holds two of 甲 and one of 乙
        tap(row(add, "发布新体验卡甲").findViewById(R.id.txt_add));
        tap(add.findViewById(R.id.txt_preview));
        Activity preview = AppHost.start(shadowOf(add).getNextStartedActivity());
        // After the add tap the original value is 2 × 50 + 30 = 130, so the title joins the price
        // 60 with 130.00.
        assertEquals("60元抢购130.00惊喜大礼包", ((TextView) preview.findViewById(R.id.txt_title)).getText().toString());
        tap(preview.findViewById(R.id.layout_status));
        // Publishing from the preview closes both the preview and the form that opened it; up to
        // 8000 ms is allowed for the save.
        assertTrue(toast(), AppHost.waitFor(preview::isFinishing, 8000));
        assertTrue(add.isFinishing());
        boolean stored = false;
        // Scans the stored experienceCard records for one with the form's name and price 60;
        // records without a name are skipped by the has check.
        for (JsonObject o : AppHost.backend().records("experienceCard")) {
            stored |= o.has("name") && "发布新体验卡".equals(o.get("name").getAsString()) && "60".equals(o.get("price").getAsString());
        }
        assertTrue(stored);
        // 编辑 reloads the card's projects, and a second save still sends them by their ids
        JsonArray sent = AppHost.backend().sent("experienceCard/addExperienceCardItems").get(0).getAsJsonArray("item");
        // Opens the edit form for card id "1" twice; each time the name field offers a card-choice
        // dialog whose OK reloads the card, then preview and publish save it.
        for (int save = 0; save < 2; save++) {
            Bundle b = new Bundle();
            b.putString("cardId", "1");
            ExperienceCardAddActivity edit = AppHost.open(ExperienceCardAddActivity.class, b);
            tap(edit.findViewById(R.id.txt_experience_name));
            AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok) != null, 5000);
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
            // Finding the 乙 row shows that the card's projects were reloaded before the preview.
            row(edit, "发布新体验卡乙");
            tap(edit.findViewById(R.id.txt_preview));
            Activity again = AppHost.start(shadowOf(edit).getNextStartedActivity());
            tap(again.findViewById(R.id.layout_status));
            assertTrue(toast(), AppHost.waitFor(again::isFinishing, 8000));
        }
        // The second edit request, at index 1, must carry the same item IDs in the same order as
        // the first add request.
        JsonArray saved = AppHost.backend().sent("experienceCard/editExperienceCard").get(1).getAsJsonArray("item");
        for (int i = 0; i < 2; i++) assertEquals(sent.get(i).getAsJsonObject().get("ID"), saved.get(i).getAsJsonObject().get("ID"));
        // ended from the old card screen, 已完成 reads it holds two projects
        ExperienceCardTest.endRunningCard(null);
        assertTrue(AppHost.texts(row(ExperienceCardTest.finishedCards(), "发布新体验卡")).contains("关联项目：2"));
    }

    @Test
    public void aMusicIsChosenForTheCard() throws Exception {
        // Seeds one music record for the music picker to list.
        AppHost.backend().seed("experienceCard/queryMarketingMusic", json("name", "轻快音乐", "music", "http://example.invalid/m.mp3"));
        ExperienceCardAddActivity add = AppHost.open(ExperienceCardAddActivity.class, null);
        // no music yet: neither a music name nor its delete shows
        assertFalse(add.findViewById(R.id.txt_music_name).isShown() || add.findViewById(R.id.img_music_delete).isShown());
        tap(add.findViewById(R.id.txt_music));
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        Activity music = AppHost.start(pick);
        tap(row(music, "轻快音乐").findViewById(R.id.txt_use));
        // The music picker finishes with result code 9, and the test passes that same code to the
        // form.
        assertEquals(9, shadowOf(music).getResultCode());
        shadowOf(add).receiveResult(pick, 9, shadowOf(music).getResultIntent());
        assertEquals("轻快音乐", ((TextView) add.findViewById(R.id.txt_music_name)).getText().toString());
        assertTrue(add.findViewById(R.id.txt_music_name).isShown() && add.findViewById(R.id.img_music_delete).isShown());
        // Deleting the music hides its name and delete icon and shows the choose-music button
        // again.
        tap(add.findViewById(R.id.img_music_delete));
        assertFalse(add.findViewById(R.id.txt_music_name).isShown() || add.findViewById(R.id.img_music_delete).isShown());
        assertTrue(add.findViewById(R.id.txt_music).isShown());
    }

    @Test
    public void runningCardsAreListedAndOpenAsRunning() throws Exception {
        addCard("进行中列表卡", "45", "x");
        ExperienceCardListActivity cards = AppHost.open(ExperienceCardListActivity.class, null);
        // A card from the running tab opens the details screen with flag "underway".
        tap(row(cards, "进行中列表卡"));
        Intent open = shadowOf(cards).getNextStartedActivity();
        assertEquals(ExperienceCardDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("underway", open.getStringExtra("flag"));
    }

    @Test
    public void finishedCardsAreListedAndOpenAsHistory() throws Exception {
        // Seeded with isDelete "true", this card is expected under the finished tab.
        AppHost.backend().seed("experienceCard/listExperienceCardItemsPage", json("name", "已完成列表卡", "price", "35", "isDelete", "true"));
        ExperienceCardListActivity cards = AppHost.open(ExperienceCardListActivity.class, null);
        ((RadioButton) cards.findViewById(R.id.view_finish)).setChecked(true);
        AppHost.idle();
        View finished = null;
        for (Fragment f : cards.getSupportFragmentManager().getFragments()) if (f instanceof ExperienceCardFinishFragment) finished = f.getView();
        tap(row(finished, "已完成列表卡"));
        assertEquals("history", shadowOf(cards).getNextStartedActivity().getStringExtra("flag"));
        // The write button on a finished row starts the edit form for that card, here cardId "1".
        tap(finished.findViewById(R.id.txt_write));
        assertEquals("1", shadowOf(cards).getNextStartedActivity().getStringExtra("cardId"));
    }

    @Test
    public void theOlderCardFormEditsAChosenCardIntoThePublishScreen() throws Exception {
        // Seeds the card offered by the older form's chooser dialog, with maxBuyCount 3 and one
        // project.
        AppHost.backend().seed("experienceCard/queryAppExperienceCard", JsonParser.parseString(
                "{\"name\":\"旧版编辑卡\",\"price\":\"20\",\"isSell\":\"0\",\"maxBuyCount\":\"3\","
                        + "\"items\":[{\"ID\":\"p1\",\"Name\":\"洗车\",\"Price\":30}]}").getAsJsonObject());
        Bundle b = new Bundle();
        b.putString("type", "write");
        Activity form = AppHost.open(AddExperienceCardActivity.class, b);
        tap(form.findViewById(R.id.txt_preview));
        // Previewing before any card is chosen is refused with a toast.
        assertEquals("请选择体验卡", toast());
        tap(form.findViewById(R.id.txt_experience_name));
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok) != null, 5000);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        tap(form.findViewById(R.id.txt_preview));
        Intent publish = shadowOf(form).getNextStartedActivity();
        assertEquals(PublishExperienceCardActivity.class.getName(), publish.getComponent().getClassName());
        // The chosen card's maxBuyCount reaches the publish screen as the "count" extra, and the
        // form finishes itself once it hands over.
        assertEquals("3", publish.getStringExtra("count"));
        assertTrue(form.isFinishing());
    }
}
