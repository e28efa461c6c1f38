/*
 * Robolectric tests of the workshop construction flow, driven against seeded backend data keyed by
 * plate number so each assertion finds only its own rows. order() seeds one repair order whose
 * single project sits in a given station, and the list screens show it under numbered tabs that
 * tab() switches and reads the counts of. The tests pick a project with pickProject(), press the
 * list's action buttons and follow the started intents into the commence and quality-check
 * screens. They then check shown text, button labels and the last request sent to a named
 * endpoint. The longer tests chain screens and reopen the list to see a project move from waiting
 * to working, to checking, and then to passed or rework.
 */
package com.evsavel.partshelper.qwj.ui.operate.construct;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.operate.car_customer.OperateHistoryConsumeActivity;
import com.evsavel.partshelper.bean.operate.OperateConstructListObject;
import com.evsavel.partshelper.bean.operate.OperateConstructObject;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.click;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.idOf;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.json;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.laidOut;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.lastSent;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.row;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.rowWith;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.shown;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.toast;
import static com.evsavel.partshelper.activitys.operate.OperateTest.pick;
import static com.evsavel.partshelper.activitys.operate.OperateTest.pull;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The workshop's construction lists and the start, finish and quality-check screens. */
@RunWith(RobolectricTestRunner.class)
public class ConstructTest {

    /** A repair order's construction entry as the server lists it, with one project in the given station. */
    static JsonObject order(String plate, String station) throws Exception {
        // The JSON is built by concatenation with single quotes, so plate and station must not
        // contain quotes. Every id is derived from the plate, so for "工B201" the carID is
        // "CAR-工B201", the code is "WX-工B201" and the item id is "IT-工B201", which later
        // assertions expect.
        return AppHost.backend().seed("workOrderMarketing/listBIllWorkPage", JsonParser.parseString("{'plateNumber':'" + plate
                + "','carID':'CAR-" + plate + "','code':'WX-" + plate + "','items':[{'id':'IT-" + plate + "','itemName':'更换机油" + plate
                + "','itemStation':'" + station + "'}]}").getAsJsonObject());
    }

    @Test
    public void constructListShowsTheOrderAndOpensItsCarHistory() throws Exception {
        AppHost.signIn();
        order("工B201", "2");
        ConstructListActivity screen = AppHost.open(ConstructListActivity.class, null);
        click(rowWith((RecyclerView) screen.findViewById(R.id.list), "工B201").findViewById(R.id.txt_history));
        Intent history = shadowOf(screen).getNextStartedActivity();
        assertEquals(OperateHistoryConsumeActivity.class.getName(), history.getComponent().getClassName());
        // The history intent carries the carID that order() derived from the plate.
        assertEquals("CAR-工B201", history.getStringExtra("id"));
        assertTrue(history.getBooleanExtra("construct", false));
    }

    @Test
    public void newConstructListStartsThePickedWaitingProject() throws Exception {
        AppHost.signIn("AA003", "AA004");
        order("工B202", "2");
        NewConstructListActivity screen = AppHost.open(NewConstructListActivity.class, null);
        click(screen.findViewById(R.id.txt_click2));
        View order = rowWith((RecyclerView) screen.findViewById(R.id.list), "工B202");
        // Picks the first project of the order's inner project list, after which the two bottom
        // buttons take the start and re-dispatch labels checked next.
        click(row((RecyclerView) order.findViewById(R.id.list_project), 0));
        assertEquals("开始施工", screen.click2Txt.getText().toString());
        assertEquals("重新派工", screen.click1Txt.getText().toString());
        click(screen.click2Txt);
        Intent start = shadowOf(screen).getNextStartedActivity();
        assertEquals(CommenceConstructActivity.class.getName(), start.getComponent().getClassName());
        // projectId is the item id order() seeded, and isCommence marks the commence screen as
        // starting work.
        assertEquals("IT-工B202", start.getStringExtra("projectId"));
        assertTrue(start.getBooleanExtra("isCommence", false));
    }

    @Test
    public void pullingTheListReloadsIt() throws Exception {
        AppHost.signIn();
        order("沪F9751", "2");
        NewConstructListActivity screen = AppHost.open(NewConstructListActivity.class, null);
        // This order is seeded after the screen has loaded, so it can only appear if the pull
        // fetches the list again.
        order("沪F9752", "2");
        pull(screen.list);
        assertTrue(shown(laidOut(screen.list)).contains("沪F9752"));
    }

    @Test
    public void listFragmentShowsItsPageAndTheStationsActions() throws Exception {
        AppHost.signIn();
        // The page is built straight from JSON rather than the backend, with TotalSize given as
        // the string "1".
        OperateConstructObject page = new Gson().fromJson("{'Items':[{'plateNumber':'工B203','code':'WX-203'}],'TotalSize':'1'}", OperateConstructObject.class);
        NewConstructListFragment fragment = new NewConstructListFragment();
        Bundle args = new Bundle();
        args.putSerializable("data", page);
        // Station "3" is expected to give the same pause and finish pair that the working tab
        // shows in the longer test below.
        args.putString("itemStation", "3");
        fragment.setArguments(args);
        // The check-list activity only hosts the fragment, which is added over
        // android.R.id.content.
        FragmentActivity host = AppHost.open(com.evsavel.partshelper.qwj.ui.operate.check.OperateCheckListActivity.class, null);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Marks the fragment as visible to the user, as a pager would; idle then runs pending
        // main-looper work before the rows are read.
        fragment.setUserVisibleHint(true);
        AppHost.idle();
        assertTrue(shown(rowWith((RecyclerView) fragment.getView().findViewById(R.id.list), "工B203")).contains("WX-203"));
        assertEquals("暂停施工", fragment.click1Txt.getText().toString());
        assertEquals("完成施工", fragment.click2Txt.getText().toString());
    }

    @Test
    public void commenceShowsThePickedProjectsAsksForAStationThenStartsThem() throws Exception {
        AppHost.signIn("AA003", "AA004");
        order("工B204", "2");
        // Seeds one station so the station dialog has a single entry for its confirm button to
        // take.
        AppHost.backend().seed("workOrderMarketing/queryWorkshopStationList", json("name", "一号工位B204"));
        NewConstructListActivity list = AppHost.open(NewConstructListActivity.class, null);
        click(list.findViewById(R.id.txt_click2));
        click(row((RecyclerView) rowWith((RecyclerView) list.findViewById(R.id.list), "工B204").findViewById(R.id.list_project), 0));
        click(list.click2Txt);
        // Opens the commence screen with the extras of the intent the list started, so it receives
        // the picked projectId.
        CommenceConstructActivity screen = AppHost.open(CommenceConstructActivity.class, shadowOf(list).getNextStartedActivity().getExtras());
        assertEquals("工B204", screen.carnumberTxt.getText().toString());
        assertTrue(shown(row(screen.list, 0)).contains("更换机油工B204"));
        // Submitting before a station is chosen must be refused with a toast and leave the screen
        // open.
        click(screen.findViewById(R.id.layout_bottom));
        assertEquals("请选择工位", toast());
        click(screen.chooseWorkTxt);
        // Confirms the dialog, which takes the one seeded station.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        click(screen.findViewById(R.id.layout_bottom));
        assertTrue(screen.isFinishing());
        // The start request's items must include the project name seeded by order().
        assertTrue(lastSent("workOrderMarketing/workshopStartWorkApp").get("items").toString().contains("更换机油工B204"));
    }

    @Test
    public void qualityCheckNeedsAnInspectorAndSendsTheResult() throws Exception {
        AppHost.signIn();
        AppHost.backend().seed("workOrderMarketing/queryCheckUser", json("name", "质检员B205"));
        Bundle extras = new Bundle();
        // An empty construction entry is passed as "check" together with a project id, which is
        // enough for the screen to open.
        extras.putSerializable("check", new OperateConstructListObject());
        extras.putSerializable("projectId", "IT-B205");
        ConstructQualityActivity screen = AppHost.open(ConstructQualityActivity.class, extras);
        click(screen.findViewById(R.id.layout_bottom));
        // Submitting with no inspector picked is refused with a toast.
        assertEquals("请选择质检人员", toast());
        click(screen.nameTxt);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        screen.qualifiedView.setChecked(true);
        click(screen.findViewById(R.id.layout_bottom));
        JsonObject sent = lastSent("workOrderMarketing/doCheck");
        assertEquals("质检员B205", sent.get("checkPerson").getAsString());
        // With the qualified box checked, the request sends isCheck as "1" and the inspector's
        // seeded name as checkPerson.
        assertEquals("1", sent.get("isCheck").getAsString());
    }
    /** Shows the list's tab of the station (0 all) and returns the count its label shows. */
    static int tab(NewConstructListActivity list, int station) throws Exception {
        // Clicking the tab at this index of the flow layout switches the list to that station;
        // index 0 is the all tab.
        click(list.flowLayout.getChildAt(station));
        // Strips every non-digit from the tab's shown label, so a label like "待施工(12)" yields
        // "12", and a label with no digits yields "".
        String label = shown(list.flowLayout.getChildAt(station)).replaceAll("\\D", "");
        // An empty digit string counts as zero instead of failing in parseInt.
        return label.isEmpty() ? 0 : Integer.parseInt(label);
    }

    @Test
    public void theChosenStateTagReadsInTheAppColour() throws Exception {
        AppHost.signIn();
        order("工B208", "2");
        NewConstructListActivity list = AppHost.open(NewConstructListActivity.class, null);
        int app = list.getResources().getColor(R.color.app);
        // With chosen as 2 and then 3, the expression 5 - chosen gives the other tab (3, then 2),
        // so each pass checks that only the chosen tab uses the app colour.
        for (int chosen : new int[]{2, 3}) {
            tab(list, chosen);
            // The tab's first child is the TextView whose colour is compared.
            assertEquals(app, ((TextView) ((ViewGroup) list.flowLayout.getChildAt(chosen)).getChildAt(0)).getCurrentTextColor());
            assertNotEquals(app, ((TextView) ((ViewGroup) list.flowLayout.getChildAt(5 - chosen)).getChildAt(0)).getCurrentTextColor());
        }
    }

    /** Picks the order's project on the list's current tab. */
    static void pickProject(NewConstructListActivity list, String plate) throws Exception {
        // Clicks the first project row inside the order's row on whatever tab the list currently
        // shows.
        click(row((RecyclerView) rowWith(list.list, plate).findViewById(R.id.list_project), 0));
    }

    @Test
    public void startingWorkMovesThePickedProjectToTheWorkingTabWithItsButtons() throws Exception {
        AppHost.signIn("AA003", "AA004", "AA005", "AA006", "AA007");
        order("工B206", "2");
        order("工B207", "2");
        // The station's name is matched later in the quality-check dialog, and idOf looks its id
        // up by the same name.
        AppHost.backend().seed("workOrderMarketing/queryWorkshopStationList", json("name", "二号工位B206", "code", "G2"));
        NewConstructListActivity list = AppHost.open(NewConstructListActivity.class, null);
        // Records the working count before the waiting count, leaving the waiting tab selected so
        // the project can be picked there.
        int working = tab(list, 3);
        int waiting = tab(list, 2);
        pickProject(list, "工B206");
        click(list.click2Txt);
        CommenceConstructActivity start = AppHost.open(CommenceConstructActivity.class, shadowOf(list).getNextStartedActivity().getExtras());
        click(start.chooseWorkTxt);
        pick("二号工位B206");
        click(start.findViewById(R.id.layout_bottom));
        assertTrue(start.isFinishing());
        // A freshly opened list fetches again from the backend, so the counts reflect the start
        // request.
        NewConstructListActivity after = AppHost.open(NewConstructListActivity.class, null);
        // Starting one project takes one from the waiting tab and adds one to the working tab.
        assertEquals(waiting - 1, tab(after, 2));
        assertTrue(shown(laidOut(after.list)).contains("工B207") && !shown(laidOut(after.list)).contains("工B206"));
        assertEquals(working + 1, tab(after, 3));
        assertTrue(shown(rowWith(after.list, "工B206")).contains("施工中"));
        assertTrue(shown(rowWith(after.list, "工B206")).contains("WX-工B206(施工中)"));
        // Only the started order moves; the other order stays behind on the waiting tab.
        assertTrue(!shown(laidOut(after.list)).contains("工B207"));
        assertEquals("暂停施工", after.click1Txt.getText().toString());
        assertEquals("完成施工", after.click2Txt.getText().toString());
        pickProject(after, "工B206");
        click(after.click2Txt);
        // Passes through the commence screen a second time, started from the working tab's
        // right-hand action, and submits without choosing a station.
        click(AppHost.open(CommenceConstructActivity.class, shadowOf(after).getNextStartedActivity().getExtras()).findViewById(R.id.layout_bottom));
        NewConstructListActivity done = AppHost.open(NewConstructListActivity.class, null);
        // Tab 5 is where the finished project is expected; its right-hand action asks to move it
        // into quality checking.
        tab(done, 5);
        pickProject(done, "工B206");
        click(done.click2Txt);
        // Polls for up to 5000 ms until a dialog names the station the car is checked on, the one
        // chosen when starting.
        assertTrue(AppHost.waitFor(() -> shown(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("当前车辆在工位二号工位B206上质检"), 5000));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        // The start-check request must send the backend id of the station with the seeded name.
        assertEquals(idOf("workOrderMarketing", "name", "二号工位B206"), lastSent("workOrderMarketing/workshopStartCheckApp").get("stationID").getAsString());
    }

    /** Finishes the quality check of the order's project in the 质检中 tab, passed or not. */
    static void check(NewConstructListActivity list, String plate, boolean passed) throws Exception {
        // Tab 6 holds projects in quality checking; the list must be on it for pickProject to find
        // the plate.
        tab(list, 6);
        pickProject(list, plate);
        click(list.click2Txt);
        // The quality screen gets the extras of the intent the list's right-hand action started.
        ConstructQualityActivity screen = AppHost.open(ConstructQualityActivity.class, shadowOf(list).getNextStartedActivity().getExtras());
        click(screen.nameTxt);
        // Confirms the inspector dialog, which holds only the one seeded inspector.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        (passed ? screen.qualifiedView : screen.unqualifiedView).setChecked(true);
        // Submits the check with the chosen result and the inspector.
        click(screen.findViewById(R.id.layout_bottom));
    }

    @Test
    public void aPassedCheckIsDoneAndAFailedOneWaitsForRework() throws Exception {
        AppHost.signIn("AA008", "AA010");
        // Station "6" puts both orders straight into quality checking, so check() finds them on
        // tab 6.
        order("工B208", "6");
        order("工B209", "6");
        AppHost.backend().seed("workOrderMarketing/queryCheckUser", json("name", "质检员B208"));
        NewConstructListActivity list = AppHost.open(NewConstructListActivity.class, null);
        check(list, "工B208", true);
        check(list, "工B209", false);
        NewConstructListActivity after = AppHost.open(NewConstructListActivity.class, null);
        tab(after, 6);
        // After either result, a checked project leaves the checking tab.
        assertTrue(!shown(laidOut(after.list)).contains("工B208") && !shown(laidOut(after.list)).contains("工B209"));
        // Tab 8 holds the failed project with a rework action; the passed one must not be there.
        tab(after, 8);
        assertTrue(shown(rowWith(after.list, "工B209")).contains("质检不合格"));
        assertTrue(!shown(laidOut(after.list)).contains("工B208"));
        assertEquals("返工", after.click2Txt.getText().toString());
        // The all tab still lists the passed project, now marked as passed.
        tab(after, 0);
        assertTrue(shown(rowWith(after.list, "工B208")).contains("质检合格"));
    }
}
