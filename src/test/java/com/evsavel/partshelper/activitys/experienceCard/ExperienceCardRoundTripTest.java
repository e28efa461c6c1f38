/*
 * Drives one experience card from creation to display through the real screens, with the backend
 * that AppHost provides. The test adds two projects, picks both in the chooser, and fills in the
 * card's name and price. It then goes through preview and publish, and checks the card list, the
 * card's details and its projects screen. The chooser runs as a separate activity. Its result is
 * handed back to the form by hand through the Robolectric shadow, because nothing in this test
 * would otherwise deliver it.
 */
package com.evsavel.partshelper.activitys.experienceCard;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.akaroa.AkaroaTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.evsavel.partshelper.activitys.akaroa.AkaroaTest.addProject;
import static com.evsavel.partshelper.activitys.akaroa.AkaroaTest.row;
import static com.evsavel.partshelper.activitys.akaroa.AkaroaTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExperienceCardRoundTripTest {

    @Test
    public void aPublishedCardOfTwoProjectsIsListedAsACardAndShowsItsProjects() throws Exception {
        AppHost.signIn("J001", "J002", "J003", "J004", "J005");
        addProject("体验洗车RE", "50");
        addProject("体验打蜡RE", "30");
        NewExperienceCardActivity form = AppHost.open(NewExperienceCardActivity.class, null);
        tap(form.findViewById(R.id.layout_chose_project));
        // The form starts the chooser for a result. This same intent must be passed to
        // receiveResult later so that the form matches the reply to its request.
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        Activity chooser = AppHost.start(pick);
        tap(row(chooser, "体验洗车RE"));
        tap(row(chooser, "体验打蜡RE"));
        tap(chooser.findViewById(R.id.tv_complete));
        // This replays the chooser's result code and result intent into the form. Without it the
        // form never learns which two projects were picked.
        shadowOf(form).receiveResult(pick, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        ((EditText) form.findViewById(R.id.et_experience_name)).setText("双项体验卡RE");
        ((EditText) form.findViewById(R.id.et_experience_price)).setText("60");
        tap(form.findViewById(R.id.tv_preview));
        // the form hands on no "count" (the most a customer may buy), which the publish screen sends: given here
        Activity publish = AppHost.start(shadowOf(form).getNextStartedActivity().putExtra("count", "5"));
        tap(publish.findViewById(R.id.tv_publish));
        // Publishing ends the screen only after the backend call returns, so the test polls
        // isFinishing for up to 5000 ms.
        assertTrue(AppHost.waitFor(publish::isFinishing, 5000));
        Activity list = AppHost.open(ExperienceCardListActivity.class, null);
        assertTrue(AppHost.texts(row(list, "双项体验卡RE")).contains("¥60"));
        // The list shows the card as one row. Neither project's name appears on its own anywhere
        // in the list, so find returns null.
        assertNull(AkaroaTest.find(list.getWindow().getDecorView(), "体验洗车RE"));
        tap(row(list, "双项体验卡RE"));
        Activity details = AppHost.start(shadowOf(list).getNextStartedActivity());
        // The details screen shows the price with two decimals, so the entered "60" reads "60.00".
        assertEquals("60.00", ((TextView) details.findViewById(R.id.tv_card_price)).getText().toString());
        tap(details.findViewById(R.id.layout_underway_card));
        Activity projects = AppHost.start(shadowOf(details).getNextStartedActivity());
        String items = AppHost.texts(projects.getWindow().getDecorView()).toString();
        // The projects screen numbers each project. The test expects "1、" and "2、" in the order
        // the two rows were tapped in the chooser.
        assertTrue(items, items.contains("1、体验洗车RE") && items.contains("2、体验打蜡RE"));
    }
}
