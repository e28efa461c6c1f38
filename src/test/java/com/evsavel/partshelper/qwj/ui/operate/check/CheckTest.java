/*
 * Drives the check sheet screens end to end on Robolectric, against the backend that AppHost
 * provides. Most tests make a sheet with sheet, which saves it through the app's own Retrofit
 * request and then seeds the sections getSheetSectionInfo returns for its id, in the given state.
 * A sheet made with "0" reads as 待检测 and one made with "1" reads as 待施工. A test then opens a
 * screen with the extras the app would pass and taps through it with the shared click, row and
 * choose helpers. It checks the toast, the next started intent, or the last request sent to a
 * path. Some tests chain screens, saving sections before opening the detail, report or
 * construction screen, so later screens read what earlier ones wrote.
 */
package com.evsavel.partshelper.qwj.ui.operate.check;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.caverock.androidsvg.SVGImageView;
import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.operate.repair.OperateRepairAddOrderActivity;
import com.evsavel.partshelper.bean.OperateRepairOrderCarListBean;
import com.evsavel.partshelper.bean.check.OperateCheckConstructInfo;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.views.MyTitleBar;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.childWith;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.click;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.extras;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.json;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.laidOut;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.lastSent;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.row;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.rowWith;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.search;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.shown;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The check sheet screens: list, add, report entry, section entry, detail, construction and report. */
@RunWith(RobolectricTestRunner.class)
public class CheckTest {

    /** The sections the server makes for a sheet's package: one of each type, the first not yet checked. */
    private static final String SECTIONS = "{'id':'%s','sheetState':'%s','sheetCategoryList':[{'categoryName':'常规检测','sheetSectionList':["
            + "{'id':'S0','sectionName':'外观','sectionType':'0','sectionImg':'static/img/svg/jc_icon_1_def.svg'},{'id':'S1','sectionName':'车身','sectionType':'1','valueType':'1'},"
            + "{'id':'S2','sectionName':'指示灯','sectionType':'2','valueType':'1'}]}],"
            + "'details':[{'SectionType':'0','sectionList':[{'id':'D1','sectionName':'轮胎','valueType':'3'}]}],"
            + "'sectionItemList':[{'id':'I1','itemName':'轮胎花纹','valueList':[{'id':'V1','value':'良好','valueType':'1'},{'id':'V2','value':'磨损','valueType':'2'}]}],"
            + "'warnLightItemList':[{'id':'L1','itemName':'机油灯'}]}";

    /** A sheet saved through the app's own request, with the sections the server adds for its package. */
    static String sheet(String plate, String state) throws Exception {
        // The car, owner and model fields are built from the plate, so each plate gives its own
        // car, such as carID "CAR-检A101" for "检A101"; the phone, mileage and package stay fixed.
        Map<String, Object> form = new HashMap<>();
        form.put("plateNumber", plate);
        form.put("carID", "CAR-" + plate);
        form.put("customerName", "车主" + plate);
        form.put("mobilePhone", "13912345678");
        form.put("carModel", "车型" + plate);
        form.put("currentMileage", "1200");
        form.put("packageID", "PK-1");
        // blockingFirst waits for the save's first response, so the sheet exists and its id is
        // known before the sections are seeded for it.
        String id = RetrofitUtil.getInstance().getApiService().saveSheet(form).blockingFirst().getData().getSheetID();
        // JsonParser.parseString parses leniently, which is why the single quotes in SECTIONS are
        // accepted; the first %s takes the id and the second the state.
        AppHost.backend().seed("checkCarApi/getSheetSectionInfo", JsonParser.parseString(String.format(SECTIONS, id, state)).getAsJsonObject());
        return id;
    }

    static Intent next(Activity screen) {
        // getNextStartedActivity takes the intent off the shadow's queue, so each call returns the
        // next start, and null once the queue is empty.
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void listShowsTheWaitingSheetAndFindsItBySearch() throws Exception {
        AppHost.signIn();
        sheet("检A101", "0");
        OperateCheckListActivity screen = AppHost.open(OperateCheckListActivity.class, null);
        RecyclerView list = screen.findViewById(R.id.list);
        // Searching by plate narrows the list, so the seeded sheet is found even among other
        // sheets the backend keeps.
        search(screen, R.id.edt_input, "检A101");
        assertTrue(shown(rowWith(list, "检A101")).contains("检A101"));
    }

    @Test
    public void listFragmentOpensReportEntryForAWaitingSheetAndTheDetailOnATap() throws Exception {
        AppHost.signIn();
        String id = sheet("检A102", "0");
        OperateCheckListActivity screen = AppHost.open(OperateCheckListActivity.class, null);
        RecyclerView list = screen.findViewById(R.id.list);
        search(screen, R.id.edt_input, "检A102");
        // txt_click2 on a waiting row opens report entry with the sheet's id in "id", while a tap
        // on the row itself opens the detail.
        click(rowWith(list, "检A102").findViewById(R.id.txt_click2));
        Intent entry = next(screen);
        assertEquals(OperateCheckInputReportActivity.class.getName(), entry.getComponent().getClassName());
        assertEquals(id, entry.getStringExtra("id"));
        click(rowWith(list, "检A102"));
        assertEquals(OperateCheckDetailActivity.class.getName(), next(screen).getComponent().getClassName());
    }

    @Test
    public void listReloadsTheOpenedRowWhenItsTabShowsAgain() throws Exception {
        AppHost.signIn();
        String id = sheet("检A119", "0");
        OperateCheckListActivity screen = AppHost.open(OperateCheckListActivity.class, null);
        RecyclerView list = screen.findViewById(R.id.list);
        search(screen, R.id.edt_input, "检A119");
        click(rowWith(list, "检A119"));
        // The sheet's state is changed on the backend without the list knowing, so only a reload
        // can remove the row.
        AppHost.backend().seed("checkCarApi/saveSheet", json("id", id, "sheetState", "2"));
        android.support.v4.view.ViewPager pager = screen.findViewById(R.id.view_viewpager);
        // Moving to tab 1 and back shows tab 0 again, which must reload the row that was opened.
        pager.setCurrentItem(1);
        AppHost.idle();
        pager.setCurrentItem(0);
        AppHost.idle();
        // finished, the sheet has left 待检测
        assertTrue(AppHost.waitFor(() -> !AppHost.texts(list).toString().contains("检A119"), 8000));
    }

    @Test
    public void addAsksForATechnicianThenSavesTheSheetWithThePickedPackage() throws Exception {
        AppHost.signIn();
        OperateRepairOrderCarListBean car = new OperateRepairOrderCarListBean();
        car.setPlateNumber("检A103");
        car.setCarModel("大众 朗逸");
        car.setCustomerName("王五");
        car.setMobilePhone("13900000003");
        Bundle extras = extras("id", "CAR-A103");
        extras.putSerializable("bean", car);
        OperateCheckOrderAddActivity screen = AppHost.open(OperateCheckOrderAddActivity.class, extras);
        // Finishing before a technician is picked is refused with a toast.
        click(screen.findViewById(R.id.tv_check_order_finish));
        assertEquals("请选择服务技师", toast());
        // Seeded just before the technician dialog opens, so the dialog lists this one worker.
        AppHost.backend().seed("checkCarApi/getWorkList", json("userName", "技师A103", "userID", "U-A103"));
        click(screen.findViewById(R.id.layout_service_people));
        // tv_ok accepts the dialog's choice, and the saved sheet's workerName shows that it picked
        // the seeded worker.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        ((EditText) screen.findViewById(R.id.et_check_order_intoMileage)).setText("1500");
        AppHost.backend().seed("checkCarApi/getPackageList", json("packageName", "保养检测A103"));
        click(screen.findViewById(R.id.tv_check_order_finish));
        // With technician and mileage set, finishing now asks for a package in a dialog instead of
        // saving at once.
        Dialog packages = ShadowDialog.getLatestDialog();
        click(rowWith((RecyclerView) packages.findViewById(R.id.list), "保养检测A103"));
        // Picking a package saves the sheet and opens report entry with the new sheet's id in
        // "id".
        Intent entry = next(screen);
        assertEquals(OperateCheckInputReportActivity.class.getName(), entry.getComponent().getClassName());
        JsonObject saved = null;
        // The saved sheet is found among the records kept for "checkCarApi" by the id the entry
        // intent carries; if none matches, saved stays null and the next line fails with a
        // NullPointerException.
        for (JsonObject r : AppHost.backend().records("checkCarApi")) if (r.get("id").getAsString().equals(entry.getStringExtra("id"))) saved = r;
        assertEquals("检A103", saved.get("plateNumber").getAsString());
        assertEquals("技师A103", saved.get("workerName").getAsString());
        // The picked package is saved with packageType "1".
        assertEquals("1", saved.get("packageType").getAsString());
    }

    @Test
    public void reportEntryRefusesToFinishWithAnUncheckedSectionAndOpensTheSection() throws Exception {
        AppHost.signIn();
        String id = sheet("检A104", "0");
        OperateCheckInputReportActivity screen = AppHost.open(OperateCheckInputReportActivity.class, extras("id", id));
        assertEquals("检A104", ((TextView) screen.findViewById(R.id.txt_car_number)).getText().toString());
        click(screen.findViewById(R.id.txt_finish));
        // Section S0 has not been checked yet, so finishing is refused.
        assertEquals("存在未检测项，无法完工", toast());
        // The outer list's first row holds a nested list of sections, which is read with row in
        // turn.
        RecyclerView sections = row((RecyclerView) screen.findViewById(R.id.list), 0).findViewById(R.id.list);
        // The first two section rows show their icon as an SVGImageView; S0's icon comes from the
        // SVG path that SECTIONS gives it.
        for (int i = 0; i < 2; i++) assertTrue(((ViewGroup) row(sections, i).findViewById(R.id.layout)).getChildAt(0) instanceof SVGImageView);
        // Tapping a section's icon area opens its entry screen with the section id and the car id
        // from the sheet.
        click(row(sections, 0).findViewById(R.id.layout));
        Intent open = next(screen);
        assertEquals(OperateCheckSectionDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("S0", open.getStringExtra("sheetSectionID"));
        assertEquals("CAR-检A104", open.getStringExtra("carID"));
        // 一键 sets the section not checked good, and the sheet can be finished
        click(screen.findViewById(R.id.txt_all));
        assertEquals("批量设置成功", toast());
        click(screen.findViewById(R.id.txt_finish));
        // Entry 0 of the finish dialog confirms, and the toast shows the check finished.
        choose(ShadowDialog.getLatestDialog(), 0);
        assertEquals("检测完成", toast());
    }

    @Test
    public void sectionEntrySavesThePickedValue() throws Exception {
        AppHost.signIn();
        String id = sheet("检A105", "0");
        Bundle extras = extras("sheetID", id, "carID", "CAR-检A105", "sheetSectionID", "S0", "sheetSectionName", "外观");
        OperateCheckSectionDetailActivity screen = AppHost.open(OperateCheckSectionDetailActivity.class, extras);
        click(screen.findViewById(R.id.txt_save));
        // Saving with no value picked is refused.
        assertEquals("请选择检测内容", toast());
        // Picks the view showing 磨损 among the first item's values.
        click(childWith((ViewGroup) row((RecyclerView) screen.findViewById(R.id.list), 0).findViewById(R.id.layout_flow), "磨损"));
        click(screen.findViewById(R.id.txt_save));
        assertEquals("保存成功", toast());
        assertTrue(screen.isFinishing());
        JsonObject saved = lastSent("checkCarApi/saveSheetSectionCheckInfo");
        assertEquals("S0", saved.get("sectionID").getAsString());
        // V2 is the id SECTIONS gives to 磨损 under 轮胎花纹, so the pick is sent by value id, not by
        // its text.
        assertEquals("V2", saved.getAsJsonArray("itemList").get(0).getAsJsonObject().get("checkedValueID").getAsString());
    }

    @Test
    public void sectionRemarkAddListsTheCannedRemarksAndAPickFillsTheRemark() throws Exception {
        AppHost.signIn();
        String id = sheet("检A123", "0");
        // Seeds a further section record for the same sheet id holding two canned remarks.
        AppHost.backend().seed("checkCarApi/getSheetSectionInfo", JsonParser.parseString("{'id':'" + id
                + "','sectionCommentList':[{'comment':'漆面划痕A123'},{'comment':'轮胎偏磨A123'}]}").getAsJsonObject());
        OperateCheckSectionDetailActivity screen = AppHost.open(OperateCheckSectionDetailActivity.class,
                extras("sheetID", id, "carID", "CAR-检A123", "sheetSectionID", "S0", "sheetSectionName", "外观"));
        click(screen.findViewById(R.id.img_add_remarks));
        // The canned remarks open in a popup window, which is found through the application's
        // shadow.
        ListView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.list);
        assertEquals("[漆面划痕A123, 轮胎偏磨A123]", shown(list));
        // Item 1 is the second remark, and picking it fills the remark field.
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertEquals("轮胎偏磨A123", ((EditText) screen.findViewById(R.id.edt_remarks)).getText().toString());
    }

    @Test
    public void lightSectionAsksForAFaultPartAndStatusThenSaves() throws Exception {
        AppHost.signIn();
        String id = sheet("检A106", "0");
        Bundle extras = extras("sheetID", id, "carID", "CAR-检A106", "sheetSectionID", "S2", "sheetSectionName", "指示灯");
        OperateCheckSectionLightDetailActivity screen = AppHost.open(OperateCheckSectionLightDetailActivity.class, extras);
        // The light section's first row shows its picture as an SVGImageView.
        assertTrue(((ViewGroup) row((RecyclerView) screen.findViewById(R.id.list), 0).findViewById(R.id.layout)).getChildAt(0) instanceof SVGImageView);
        click(screen.findViewById(R.id.txt_save));
        // Saving is refused for the missing fault part first and for the missing status after
        // that, so both checks run in that order.
        assertEquals("请选择故障部位", toast());
        click(row((RecyclerView) screen.findViewById(R.id.list), 0));
        click(screen.findViewById(R.id.txt_save));
        assertEquals("请选择故障状态", toast());
        click(childWith((ViewGroup) screen.findViewById(R.id.layout_flow), "紧急处理"));
        click(screen.findViewById(R.id.txt_save));
        assertEquals("保存成功", toast());
        JsonObject saved = lastSent("checkCarApi/saveSheetSectionCheckInfo");
        // 紧急处理 is sent as valueType "3", and the picked light's id L1 from warnLightItemList goes
        // in checkedWarnItemIds.
        assertEquals("3", saved.get("valueType").getAsString());
        assertEquals("L1", saved.get("checkedWarnItemIds").getAsString());
    }

    @Test
    public void bodySectionSavesTheStatusWithTheBodyPicture() throws Exception {
        AppHost.signIn();
        String id = sheet("检A107", "0");
        Bundle extras = extras("sheetID", id, "carID", "CAR-检A107", "sheetSectionID", "S1", "sheetSectionName", "车身");
        OperateCheckSectionCarDetailActivity screen = AppHost.open(OperateCheckSectionCarDetailActivity.class, extras);
        // shown gives a bracketed, comma-separated list, so stripping brackets, commas and spaces
        // lets the title compare as one word however its texts are split.
        assertEquals("检测车身", shown(screen.findViewById(R.id.view_title)).replaceAll("[\\[\\], ]", ""));
        click(childWith((ViewGroup) screen.findViewById(R.id.layout_flow), "密切关注"));
        click(screen.findViewById(R.id.txt_save));
        assertEquals("保存成功", toast());
        JsonObject saved = lastSent("checkCarApi/saveSheetSectionCheckInfo");
        // 密切关注 is sent as valueType "2".
        assertEquals("2", saved.get("valueType").getAsString());
        // sectionPic must hold a path containing "/files/", the body picture saved with the
        // section.
        assertTrue(saved.get("sectionPic").getAsString().contains("/files/"));
    }

    @Test
    public void detailOfAWaitingSheetFinishesTheCheckAndOpensTheEntryForEditing() throws Exception {
        AppHost.signIn();
        String id = sheet("检A108", "0");
        OperateCheckDetailActivity screen = AppHost.open(OperateCheckDetailActivity.class, extras("id", id));
        assertEquals("检A108", ((TextView) screen.findViewById(R.id.txt_car_number)).getText().toString());
        assertEquals("待检测", ((TextView) screen.findViewById(R.id.txt_state)).getText().toString());
        // The phone "13912345678" set by sheet shows with its middle four digits masked.
        assertEquals("139****5678", ((TextView) screen.findViewById(R.id.txt_customertel)).getText().toString());
        // txt_click1 reopens report entry so the sheet can be edited.
        click(screen.findViewById(R.id.txt_click1));
        assertEquals(OperateCheckInputReportActivity.class.getName(), next(screen).getComponent().getClassName());
        click(screen.findViewById(R.id.txt_click2));
        // Entry 1 of the finish dialog shows the finish toast and then opens the web report for
        // this sheet.
        choose(ShadowDialog.getLatestDialog(), 1);
        assertEquals("检测完成", toast());
        Intent report = next(screen);
        assertEquals(OperateCheckWebReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(id, report.getStringExtra("id"));
    }

    /** Taps the entry of a list dialog (BottomChooselDialog). */
    static void choose(Dialog dialog, int position) {
        android.widget.ListView list = dialog.findViewById(R.id.list);
        // getView builds a fresh row view for the position, since a list that is not laid out has
        // no child to pass; performItemClick then calls the item listener with the position as
        // both position and id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        // Lets the tasks posted by the pick run before the caller checks the toast or the next
        // intent.
        AppHost.idle();
    }

    @Test
    public void webReportLoadsTheSheetsReportPageAndSendsItOn() throws Exception {
        AppHost.signIn();
        // State "1" plus the two sections saved below give the report page one line to render for
        // each.
        String id = sheet("检A109", "1");
        OperateCheckSectionDetailActivity section = AppHost.open(OperateCheckSectionDetailActivity.class,
                extras("sheetID", id, "carID", "CAR-检A109", "sheetSectionID", "S0", "sheetSectionName", "外观"));
        click(childWith((ViewGroup) row((RecyclerView) section.findViewById(R.id.list), 0).findViewById(R.id.layout_flow), "磨损"));
        click(section.findViewById(R.id.txt_save));
        OperateCheckSectionCarDetailActivity body = AppHost.open(OperateCheckSectionCarDetailActivity.class,
                extras("sheetID", id, "carID", "CAR-检A109", "sheetSectionID", "S1", "sheetSectionName", "车身"));
        click(childWith((ViewGroup) body.findViewById(R.id.layout_flow), "密切关注"));
        click(body.findViewById(R.id.txt_save));
        OperateCheckWebReportActivity screen = AppHost.open(OperateCheckWebReportActivity.class, extras("id", id));
        // The web view's last loaded URL is read from its shadow, so no page needs to render
        // inside the test.
        String url = shadowOf((android.webkit.WebView) screen.findViewById(R.id.layout_web)).getLastLoadedUrl();
        // The report page sits under the backend's base URL with the sheet id, and its noAuth and
        // hideHeader query flags are set to true.
        assertEquals(AppHost.backend().getBaseUrl() + "share/carOwner/Report/" + id + "?noAuth=true&hideHeader=true", url);
        // Fetches the page over HTTP from the backend, so the text checked is what the web view
        // would load, built from the sheet and both saved sections.
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            String page = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            assertTrue(page, page.contains("<p>车牌号 检A109</p><p>车主 车主检A109</p><ul><li>外观：轮胎花纹 磨损</li><li>车身：密切关注</li></ul>"));
        }
        click(screen.findViewById(R.id.txt_send));
        Intent push = next(screen);
        assertEquals(OperateCheckPushReportActivity.class.getName(), push.getComponent().getClassName());
        // Sending passes the same URL on to the push screen in "url".
        assertEquals(url, push.getStringExtra("url"));
    }

    @Test
    public void pushReportShowsTheCarAndTellsThatTheOwnerHasNoWeChat() throws Exception {
        AppHost.signIn();
        String id = sheet("检A110", "1");
        OperateCheckPushReportActivity screen = AppHost.open(OperateCheckPushReportActivity.class, extras("id", id, "url", "http://report/1"));
        assertEquals("检A110", ((TextView) screen.findViewById(R.id.txt_car_number)).getText().toString());
        click(screen.findViewById(R.id.txt_push));
        // A push for an owner with no linked WeChat is refused with a toast that asks for a first
        // scan.
        assertEquals("该车主未关联微信，首次需要扫码获取报告", toast());
    }

    @Test
    public void reportCountsTheUrgentWarningAndGoodSections() throws Exception {
        AppHost.signIn();
        String id = sheet("检A111", "1");
        // Under ultimateOutcome the key "3" lists two parts, "1" lists one, and there is no "2".
        AppHost.backend().seed("checkOrderManager/getTestReportDetails", JsonParser.parseString("{'id':'" + id + "','licensePlateNumber':'检A111',"
                + "'ultimateOutcome':{'3':[{'刹车':[]},{'轮胎':[]}],'1':[{'灯光':[]}]}}").getAsJsonObject());
        OperateCheckReportActivity screen = AppHost.open(OperateCheckReportActivity.class, extras("id", id));
        assertEquals("检A111", ((TextView) screen.findViewById(R.id.txt_car_number)).getText().toString());
        assertEquals("2项", ((TextView) screen.findViewById(R.id.txt_urgent_count)).getText().toString());
        assertEquals("0项", ((TextView) screen.findViewById(R.id.txt_warning_count)).getText().toString());
        // The counts follow those keys: two entries under "3" give 2项 urgent, none under "2" gives
        // 0项 warning, and one under "1" gives 1项 fine.
        assertEquals("1项", ((TextView) screen.findViewById(R.id.txt_fine_count)).getText().toString());
    }

    @Test
    public void constructConfirmsThePickedSectionsAndOpensTheWorkInfo() throws Exception {
        AppHost.signIn();
        String id = sheet("检A112", "1");
        OperateCheckConstructActivity screen = AppHost.open(OperateCheckConstructActivity.class, extras("id", id));
        assertEquals("检A112", ((TextView) screen.findViewById(R.id.txt_car_number)).getText().toString());
        RecyclerView sections = screen.findViewById(R.id.list);
        // 轮胎 is the only detail SECTIONS gives the sheet, so ticking it leaves nothing over: 1 to
        // build and 0 left.
        click(rowWith(sections, "轮胎").findViewById(R.id.view_check));
        click(screen.findViewById(R.id.txt_click2));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(shown(confirm.getWindow().getDecorView()).contains("本次将施工1个项目，遗留0个项目"));
        click(confirm.findViewById(R.id.txt_affirm));
        Intent info = next(screen);
        assertEquals(CheckConstructInfoActivity.class.getName(), info.getComponent().getClassName());
        // Confirming opens the work info screen for the sheet's car, which is "CAR-" plus its
        // plate.
        assertEquals("CAR-检A112", info.getStringExtra("carID"));
    }

    @Test
    public void constructSubmitsThePickedSectionsAsWorkingDataAndOpensARepairOrder() throws Exception {
        AppHost.signIn();
        String id = sheet("检A120", "1");
        String other = sheet("检A122", "1");
        OperateCheckConstructActivity screen = AppHost.open(OperateCheckConstructActivity.class, extras("id", id));
        click(rowWith((RecyclerView) screen.findViewById(R.id.list), "轮胎").findViewById(R.id.view_check));
        // txt_click1 sends confirmWorking at once for the ticked section, with no confirmation
        // dialog.
        click(screen.findViewById(R.id.txt_click1));
        JsonObject sent = lastSent("checkCarApi/confirmWorking");
        assertEquals(id, sent.get("sheetId").getAsString());
        // The ticked 轮胎 row goes out as working data under its detail id D1.
        assertEquals("D1", sent.getAsJsonArray("workingData").get(0).getAsJsonObject().get("ID").getAsString());
        Intent order = next(screen);
        assertEquals(OperateRepairAddOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("CAR-检A120", order.getStringExtra("id"));
        OperateCheckDetailActivity done = AppHost.open(OperateCheckDetailActivity.class, extras("id", id));
        // After that the sheet reads 已完工, and its second button reads 开工单.
        assertEquals("已完工 开工单", ((TextView) done.findViewById(R.id.txt_state)).getText() + " " + ((TextView) done.findViewById(R.id.txt_click2)).getText());
        // The other sheet, also made with state "1", is untouched and still reads 待施工.
        assertEquals("待施工", ((TextView) AppHost.open(OperateCheckDetailActivity.class, extras("id", other)).findViewById(R.id.txt_state)).getText().toString());
    }

    @Test
    public void constructRowScrolledIntoATickedRowsViewShowsItsOwnTick() throws Exception {
        AppHost.signIn();
        String id = sheet("检A123", "1");
        StringBuilder sections = new StringBuilder();
        // Builds twenty sections, D0 to D19, all of type "0" and joined by commas with none before
        // the first, which is more than a short list can show without reusing row views.
        for (int i = 0; i < 20; i++) sections.append(i == 0 ? "" : ",").append("{'id':'D" + i + "','sectionName':'部位A123-" + i + "','sectionType':'0'}");
        AppHost.backend().seed("checkCarApi/getSheetSectionInfo", JsonParser.parseString("{'id':'" + id + "','details':[{'SectionType':'0','sectionList':[" + sections + "]}]}").getAsJsonObject());
        RecyclerView list = AppHost.open(OperateCheckConstructActivity.class, extras("id", id)).findViewById(R.id.list);
        ticksTheFirstRowAndScrollsItsViewOntoLaterRows(list);
    }

    @Test
    public void partsTabListsTheFirstCategorysPartsAndThenThePickedOnes() throws Exception {
        AppHost.signIn();
        String id = sheet("检A113", "1");
        AppHost.backend().seed("checkCarApi/queryRelatedParts", JsonParser.parseString("{'sheetId':'" + id + "','componentName':'发动机',"
                + "'list':[{'goodsName':'机油A113','price':'80'}]}").getAsJsonObject());
        AppHost.backend().seed("checkCarApi/queryRelatedParts", JsonParser.parseString("{'sheetId':'" + id + "','componentName':'刹车系统',"
                + "'list':[{'goodsName':'刹车片A113','price':'120'}]}").getAsJsonObject());
        OperateCheckConstructActivity screen = AppHost.open(OperateCheckConstructActivity.class, extras("id", id));
        ((android.support.v4.view.ViewPager) screen.findViewById(R.id.view_viewpager)).setCurrentItem(1);
        AppHost.idle();
        android.support.v4.view.ViewPager pager = screen.findViewById(R.id.view_viewpager);
        View page = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView();
        // The page opens on the 刹车系统 category, whose part is priced ¥120.
        assertTrue(shown(page).contains("刹车系统"));
        assertTrue(shown(rowWith((RecyclerView) page.findViewById(R.id.list), "刹车片A113")).contains("¥120"));
        // Picking 发动机 in the category list replaces the parts with that category's part at ¥80.
        click(rowWith((RecyclerView) page.findViewById(R.id.list_classify), "发动机"));
        assertTrue(shown(rowWith((RecyclerView) page.findViewById(R.id.list), "机油A113")).contains("¥80"));
    }

    @Test
    public void workInfoSavesTheSectionsAndConfirmsIntoARepairOrder() throws Exception {
        AppHost.signIn();
        OperateCheckConstructInfo section = new OperateCheckConstructInfo();
        section.setSectionName("轮胎A114");
        section.setSectionID("D1");
        Bundle extras = extras("sheetId", "SH-A114", "carID", "CAR-A114");
        extras.putSerializable("data", new ArrayList<>(Collections.singletonList(section)));
        extras.putSerializable("carInfo", new OperateRepairOrderCarListBean());
        CheckConstructInfoActivity screen = AppHost.open(CheckConstructInfoActivity.class, extras);
        ((EditText) rowWith((RecyclerView) screen.findViewById(R.id.list), "轮胎A114").findViewById(R.id.edt_remarks)).setText("已换新");
        click(screen.findViewById(R.id.txt_click1));
        Intent order = next(screen);
        // The repair order opens with the sheet id in "checkSheetId".
        assertEquals("SH-A114", order.getStringExtra("checkSheetId"));
        JsonObject saved = lastSent("checkCarApi/saveWorkingInfo");
        assertEquals("SH-A114", saved.get("sheetID").getAsString());
        // The typed remark goes out as that section's workComment.
        assertEquals("已换新", saved.getAsJsonArray("sectionList").get(0).getAsJsonObject().get("workComment").getAsString());
    }

    @Test
    public void workInfoKeepsARemarkWhenItsRowIsReusedForAnotherSection() throws Exception {
        AppHost.signIn();
        ArrayList<OperateCheckConstructInfo> sections = new ArrayList<>();
        for (String name : new String[]{"轮胎A115", "刹车A115"}) {
            OperateCheckConstructInfo section = new OperateCheckConstructInfo();
            section.setSectionName(name);
            sections.add(section);
        }
        Bundle extras = extras("sheetId", "SH-A115", "carID", "CAR-A115");
        extras.putSerializable("data", sections);
        extras.putSerializable("carInfo", new OperateRepairOrderCarListBean());
        CheckConstructInfoActivity screen = AppHost.open(CheckConstructInfoActivity.class, extras);
        RecyclerView list = screen.findViewById(R.id.list);
        ((EditText) rowWith(list, "轮胎A115").findViewById(R.id.edt_remarks)).setText("已换新");
        // the first row's view is recycled for the second section, as scrolling does
        list.getAdapter().bindViewHolder(list.findViewHolderForAdapterPosition(0), 1);
        click(screen.findViewById(R.id.txt_click1));
        JsonObject saved = lastSent("checkCarApi/saveWorkingInfo");
        // Section 0 keeps "已换新" even though its row's view now shows section 1.
        assertEquals("已换新", saved.getAsJsonArray("sectionList").get(0).getAsJsonObject().get("workComment").getAsString());
    }

    @Test
    public void workedSectionsListAndOpenForChange() throws Exception {
        AppHost.signIn();
        // Two worked sections of one sheet, each with a comment of its own.
        AppHost.backend().seed("checkCarApi/queryWorkingList", json("sheetID", "SH-A115", "sectionName", "轮胎A115", "workComment", "补胎"));
        AppHost.backend().seed("checkCarApi/queryWorkingList", json("sheetID", "SH-A115", "sectionName", "刹车A115", "workComment", "换片"));
        CheckConstructProjectActivity screen = AppHost.open(CheckConstructProjectActivity.class, extras("id", "SH-A115", "sheetId", "SH-A115"));
        assertTrue(shown(rowWith((RecyclerView) screen.findViewById(R.id.list), "刹车A115")).contains("换片"));
        // Tapping the container of the title bar's right image opens the change screen.
        click((View) ((MyTitleBar) screen.findViewById(R.id.view_title)).getRightImage().getParent());
        CheckConstructInfoActivity change = (CheckConstructInfoActivity) AppHost.start(next(screen));
        ((EditText) rowWith((RecyclerView) change.findViewById(R.id.list), "轮胎A115").findViewById(R.id.edt_remarks)).setText("换新胎");
        click(change.findViewById(R.id.txt_click2));
        // Saving with txt_click2 finishes the change screen.
        assertTrue(change.isFinishing());
        // The last save request lists 刹车A115 first, which is the section left unedited.
        assertEquals("刹车A115", lastSent("checkCarApi/saveWorkingInfo").getAsJsonArray("sectionList").get(0).getAsJsonObject().get("sectionName").getAsString());
        RecyclerView again = AppHost.open(CheckConstructProjectActivity.class, extras("id", "SH-A115", "sheetId", "SH-A115")).findViewById(R.id.list);
        // Reopened, the list still has two rows, so the change updated 轮胎A115 instead of adding a
        // row.
        assertEquals(2, again.getAdapter().getItemCount());
        assertTrue(shown(rowWith(again, "刹车A115")).contains("换片"));
        assertTrue(shown(rowWith(again, "轮胎A115")).contains("换新胎"));
    }

    @Test
    public void historySubmitsTheSectionsRepairedElsewhere() throws Exception {
        AppHost.signIn();
        AppHost.backend().seed("checkCarApi/allLegacy", json("carID", "CAR-A116", "sectionID", "SEC-A116", "sectionName", "雨刮A116"));
        AppHost.backend().seed("checkCarApi/allLegacy", json("carID", "CAR-A116", "sectionID", "SEC-B116", "sectionName", "灯光A116"));
        OperateRepairOrderCarListBean car = new OperateRepairOrderCarListBean();
        car.setCarID("CAR-A116");
        car.setPlateNumber("检A116");
        Bundle extras = new Bundle();
        extras.putSerializable("carInfo", car);
        OperateCheckHistoryActivity screen = AppHost.open(OperateCheckHistoryActivity.class, extras);
        click(screen.findViewById(R.id.txt_click));
        // Submitting with nothing ticked is refused.
        assertEquals("请选择在他店维修的项目", toast());
        click(rowWith((RecyclerView) screen.findViewById(R.id.list), "雨刮A116").findViewById(R.id.view_check));
        click(screen.findViewById(R.id.txt_click));
        assertEquals("提交完成", toast());
        // Only the ticked 雨刮A116 is submitted, under its section id.
        assertEquals("SEC-A116", lastSent("checkCarApi/shopRepairIt").get("sectionID").getAsString());
        // reopened, the car's history holds the problem not picked only
        String reopened = shown(AppHost.open(OperateCheckHistoryActivity.class, extras).findViewById(R.id.list));
        assertTrue(reopened, reopened.contains("灯光A116") && !reopened.contains("雨刮A116"));
    }

    @Test
    public void historyRowScrolledIntoATickedRowsViewShowsItsOwnTick() throws Exception {
        AppHost.signIn();
        // Twenty legacy rows for one car, SEC-0 to SEC-19.
        for (int i = 0; i < 20; i++) AppHost.backend().seed("checkCarApi/allLegacy", json("carID", "CAR-A122", "sectionID", "SEC-" + i, "sectionName", "部位A122-" + i));
        OperateRepairOrderCarListBean car = new OperateRepairOrderCarListBean();
        car.setCarID("CAR-A122");
        Bundle extras = new Bundle();
        extras.putSerializable("carInfo", car);
        RecyclerView list = AppHost.open(OperateCheckHistoryActivity.class, extras).findViewById(R.id.list);
        ticksTheFirstRowAndScrollsItsViewOntoLaterRows(list);
    }

    /** Ticks the first row, then scrolls its view out onto rows further down: only the first row may show a tick. */
    private static void ticksTheFirstRowAndScrollsItsViewOntoLaterRows(RecyclerView list) throws Exception {
        // At 480 by 300 pixels the list is far shorter than twenty rows, so only the rows in view
        // get holders and scrolling reuses them.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 300);
        // Ticks row 0 while it is laid out and in view.
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.view_check));
        // each step scrolls the ticked row's view out, and the list binds it to a row further down
        for (int step = 0; step < 20; step++) {
            // Scrolls 100 pixels per step, 2000 in all, which carries the first row's view off
            // screen and rebinds it further down.
            list.scrollBy(0, 100);
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                boolean ticked = ((android.widget.CheckBox) row.findViewById(R.id.view_check)).isChecked();
                // A child must be ticked exactly when its adapter position is 0; a reused view
                // still showing row 0's tick fails, with the row's texts as the message.
                assertEquals(shown(row), list.getChildAdapterPosition(row) == 0, ticked);
            }
        }
    }

    @Test
    public void otherCheckScreenOpensAndGoesBack() throws Exception {
        AppHost.signIn();
        OperateCheckOtherActivity screen = AppHost.open(OperateCheckOtherActivity.class, extras("sheetID", "SH-A117", "packageType", "1"));
        // Tapping the title bar's left layout finishes the screen.
        click(screen.titleBar.getLeftLayout());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void couponPickCapsTheReductionAtTheAmountDue() throws Exception {
        AppHost.signIn();
        String path = "workOrderMarketing/queryCouponCustomerDetailList";
        AppHost.backend().seed(path, json("customerID", "K-A118", "ActName", "券A30", "ActMoney", "30"));
        AppHost.backend().seed(path, json("customerID", "K-A118", "ActName", "券A50", "ActMoney", "50"));
        AppHost.backend().seed(path, json("customerID", "K-A118", "ActName", "券A10", "ActMoney", "10"));
        Bundle extras = extras("id", "K-A118", "money", "60");
        // An empty checkIds list means no coupon is picked when the screen opens.
        extras.putStringArrayList("checkIds", new ArrayList<String>());
        OperateCouponActivity screen = AppHost.open(OperateCouponActivity.class, extras);
        RecyclerView list = screen.findViewById(R.id.list);
        click(rowWith(list, "券A30"));
        click(rowWith(list, "券A50"));
        // 30 and 50 make 80, which is over the 60 due, so the shown total is capped at 60.
        assertEquals("60", screen.moneyTxt.getText().toString());
        click(rowWith(list, "券A10"));
        // With the total already at the amount due, a further coupon is refused.
        assertEquals("优惠券金额不能大于实收金额", toast());
        click(screen.findViewById(R.id.txt_affirm));
        // Confirming returns result code 4 with the two picked coupon ids.
        assertEquals(4, shadowOf(screen).getResultCode());
        assertEquals(2, shadowOf(screen).getResultIntent().getStringArrayListExtra("checkIds").size());
    }

    @Test
    public void aFinishedSheetLeavesTheWaitingTabForTheConstructionTabAsItself() throws Exception {
        AppHost.signIn();
        String id = sheet("检A120", "0");
        Map<String, Object> plain = new HashMap<>();
        plain.put("plateNumber", "检A121");
        plain.put("carID", "CAR-检A121");
        // A second sheet is saved with only a plate and a car and no seeded sections, and it stays
        // waiting.
        RetrofitUtil.getInstance().getApiService().saveSheet(plain).blockingFirst();
        OperateCheckSectionDetailActivity section = AppHost.open(OperateCheckSectionDetailActivity.class,
                extras("sheetID", id, "carID", "CAR-检A120", "sheetSectionID", "S0", "sheetSectionName", "外观"));
        // Marks 外观 as 良好 and saves it before the check is finished from the detail.
        click(childWith((ViewGroup) row((RecyclerView) section.findViewById(R.id.list), 0).findViewById(R.id.layout_flow), "良好"));
        click(section.findViewById(R.id.txt_save));
        OperateCheckDetailActivity detail = AppHost.open(OperateCheckDetailActivity.class, extras("id", id));
        click(detail.findViewById(R.id.txt_click2));
        choose(ShadowDialog.getLatestDialog(), 0);
        OperateCheckListActivity screen = AppHost.open(OperateCheckListActivity.class, null);
        // Fragment 0 is the waiting tab: the finished 检A120 has left it, while 检A121 still shows
        // 待检测.
        RecyclerView waiting = screen.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.list);
        assertTrue(shown(rowWith(waiting, "检A121")).contains("待检测"));
        assertTrue(!shown(laidOut(waiting)).contains("检A120"));
        android.support.v4.view.ViewPager pager = screen.findViewById(R.id.view_viewpager);
        pager.setCurrentItem(1);
        AppHost.idle();
        // Fragment 1, the construction tab, is read after the pager has moved to it.
        RecyclerView construct = screen.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.list);
        assertTrue(shown(rowWith(construct, "检A120")).contains("待施工"));
        assertTrue(!shown(laidOut(construct)).contains("检A121"));
        click(rowWith(construct, "检A120"));
        // Tapping the row opens the detail with that same sheet's id.
        assertEquals(id, next(screen).getStringExtra("id"));
    }
}
