/*
 * Robolectric tests for the marketing-project screens: the management home, the new-project form,
 * the built-in ad-picture chooser, the details and edit pair, and video playback. The public
 * static helpers (choose, addPhoto, answerGallery, project, seedType) drive popups and the gallery
 * and read or seed backend data, so other tests can reuse them. In each test, data is seeded
 * through the backend or the API, a screen is opened and tapped through, launched activities are
 * answered or started by hand, and the saved "marketingItem" record is read back by name. setUp
 * signs in with a fixed list of codes before every test.
 */
package com.evsavel.partshelper.activitys.projectManage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.groupBooking.GroupBookingTest;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import static com.evsavel.partshelper.activitys.akaroa.AkaroaTest.next;
import static com.evsavel.partshelper.activitys.akaroa.AkaroaTest.right;
import static com.evsavel.partshelper.activitys.akaroa.AkaroaTest.row;
import static com.evsavel.partshelper.activitys.akaroa.AkaroaTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProjectManageTest {

    @Before
    public void setUp() throws Exception {
        // The same sign-in runs before every test, so each test starts from that signed-in state.
        AppHost.signIn("C001", "C002", "C003", "C004", "C005", "C006", "C007", "C009");
    }

    /** Picks the nth row of the latest bottom popup list. */
    public static void choose(int n) {
        // Acts on whichever popup window was shown last, so it must directly follow the tap that
        // opened the wanted popup. Row n is clicked with n as both position and id.
        GroupBookingTest.findList(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView())
                .performItemClick(null, n, n);
    }

    /** Adds a photo to the form's grid through its gallery choice, answering the gallery with a picture file. */
    public static void addPhoto(Activity form) throws Exception {
        GridView grid = form.findViewById(R.id.gridView);
        // The grid's last cell is clicked, whatever the count; on a grid holding one cell that is
        // position 0.
        grid.performItemClick(null, grid.getAdapter().getCount() - 1, 0);
        answerGallery(form);
    }

    /** Takes the open photo popup's gallery choice and answers the gallery with a picture file. */
    public static void answerGallery(Activity form) throws Exception {
        // Selects the popup's second row (index 1), then takes the intent that choice started for
        // a result.
        choose(1);
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        // A nanoTime file name keeps repeated photos in one test from overwriting each other in
        // the cache directory.
        File png = new File(form.getCacheDir(), System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // An 8×8 ARGB bitmap is written as PNG; PNG is lossless, so the quality of 100 has no
            // effect. try-with-resources closes the stream before the result is delivered, so the
            // file is complete when the form reads it.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The gallery is answered with RESULT_OK and the file's Uri as the intent data, as a real
        // gallery pick would return.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
    }

    /** The project's record at the backend, by name. */
    public static JsonObject project(String name) throws Exception {
        // Returns the first "marketingItem" record whose name matches, or null if none has it.
        // Callers chain .get() on the result, so a missing project fails with
        // NullPointerException.
        for (JsonObject o : AppHost.backend().records("marketingItem")) {
            if (o.has("name") && name.equals(o.get("name").getAsString())) return o;
        }
        return null;
    }

    /**
     * Seeds one project type carrying only a name under the "marketingItem/getItemTypeList" key,
     * so the new-project form's type picker has an entry.
     */
    public static void seedType(String name) throws Exception {
        JsonObject type = new JsonObject();
        type.addProperty("name", name);
        AppHost.backend().seed("marketingItem/getItemTypeList", type);
    }

    @Test
    public void theManagementHomeListsProjectsAndOffersAddSortAndSearch() throws Exception {
        // Adds a project named "管理首页项目" with price "61" through AkaroaTest so the home list has a
        // row to find.
        com.evsavel.partshelper.activitys.akaroa.AkaroaTest.addProject("管理首页项目", "61");
        ProjectManagermentActivity home = AppHost.open(ProjectManagermentActivity.class, null);
        // The first text found in the window's views is taken as the screen title.
        assertEquals("项目管理", AppHost.texts(home.getWindow().getDecorView()).get(0));
        row(home, "管理首页项目");
        tap(home.findViewById(R.id.add_image));
        // The add image opens a popup whose content holds tv_add_project, which must lead to
        // NewServiceProjectActivity.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(popup.findViewById(R.id.tv_add_project));
        assertEquals(NewServiceProjectActivity.class, next(home));
        tap(home.findViewById(R.id.search_image));
        assertEquals(ProjectManagementSearchActivity.class, next(home));
        tap(home.findViewById(R.id.left_image));
        assertTrue(home.isFinishing());
    }

    @Test
    public void aNewProjectNeedsAPhotoAndATypeThenIsPublished() throws Exception {
        // The seeded type becomes the entry that choose(0) picks later in this test.
        seedType("新建项目分类");
        NewServiceProjectActivity form = AppHost.open(NewServiceProjectActivity.class, null);
        // Publishing checks the photo first and then the type: an empty form gets "请先添加图片", and
        // once a photo is added it gets "选择项目分类".
        tap(form.findViewById(R.id.tv_publish));
        assertEquals("请先添加图片", ShadowToast.getTextOfLatestToast());
        addPhoto(form);
        tap(form.findViewById(R.id.tv_publish));
        assertEquals("选择项目分类", ShadowToast.getTextOfLatestToast());
        tap(form.findViewById(R.id.layout_project_classify));
        choose(0);
        ((EditText) form.findViewById(R.id.et_project_name)).setText("新建服务项目");
        ((EditText) form.findViewById(R.id.et_project_unit_price)).setText("128");
        // The first row of the location chooser is picked; the saved record then holds
        // recommendedLocation "1".
        tap(form.findViewById(R.id.layout_arrposid));
        choose(0);
        tap(form.findViewById(R.id.layout_project_describe));
        // The description screen is not run; the form receives result code 102 with "content" as
        // if that screen had returned it.
        Intent describe = shadowOf(form).getNextStartedActivityForResult().intent;
        shadowOf(form).receiveResult(describe, 102, new Intent().putExtra("content", "项目描述文字"));
        tap(form.findViewById(R.id.tv_publish));
        assertTrue(AppHost.waitFor(form::isFinishing, 5000));
        assertEquals("添加服务项目成功", ShadowToast.getTextOfLatestToast());
        JsonObject saved = project("新建服务项目");
        // saved is null if no record has this name, so the asserts below would fail with
        // NullPointerException.
        assertEquals("1", saved.get("recommendedLocation").getAsString());
        // The photo added through the gallery is stored under a path that contains "/files/".
        assertTrue(saved.get("photoPathForItem").getAsString().contains("/files/"));
    }

    @Test
    public void theNewProjectsAdPictureIsChosenFromTheBuiltInOnes() throws Exception {
        // Seeds one built-in photo category with a single photo path, so the chooser shows one
        // row.
        JsonObject ads = new JsonObject();
        ads.addProperty("categoryName", "节日");
        JsonArray paths = new JsonArray();
        paths.add("http://example.invalid/ad1.png");
        ads.add("photoPathList", paths);
        AppHost.backend().seed("marketingItem/getMarketingBuiltinPhoto", ads);
        NewServiceProjectActivity form = AppHost.open(NewServiceProjectActivity.class, null);
        tap(form.findViewById(R.id.layout_arrposid));
        // The third row of the location chooser is picked before the ad layout is tapped.
        choose(2);
        tap(form.findViewById(R.id.layout_chose_ad));
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        // Unlike the description screen, the ad chooser is actually started, and idle() runs its
        // pending work so its list is filled before the row tap.
        Activity chooser = AppHost.start(pick);
        AppHost.idle();
        tap(row(chooser, null));
        // Tapping the row sets result code 103 on the chooser, and its result intent is then
        // passed to the form as though the chooser had returned it.
        assertEquals(103, shadowOf(chooser).getResultCode());
        shadowOf(form).receiveResult(pick, 103, shadowOf(chooser).getResultIntent());
        assertEquals("已添加", ((TextView) form.findViewById(R.id.tv_chose_ad)).getText().toString());
    }

    @Test
    public void theDetailsShowTheProjectAndTheEditSavesANewPrice() throws Exception {
        Bundle b = new Bundle();
        // The "share" flag is set alongside the id from AkaroaTest.addProject.
        b.putString("id", com.evsavel.partshelper.activitys.akaroa.AkaroaTest.addProject("详情项目", "75"));
        b.putBoolean("share", true);
        Activity details = AppHost.open(ProjectManagementDetailsActivity.class, b);
        assertEquals("详情项目", ((TextView) details.findViewById(R.id.tv_project_name)).getText().toString());
        // The stored price "75" shows as "75.00" in the details but as "75.0" in the edit field;
        // after the save below, "70" is stored as "70".
        assertEquals("75.00", ((TextView) details.findViewById(R.id.tv_price)).getText().toString());
        tap(right(details));
        Activity edit = AppHost.start(shadowOf(details).getNextStartedActivity());
        assertEquals("75.0", ((EditText) edit.findViewById(R.id.et_project_unit_price)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_project_unit_price)).setText("70");
        // A photo is added on the edit form as well before layout_save is tapped.
        addPhoto(edit);
        tap(edit.findViewById(R.id.layout_save));
        // The latest toast is the failure message, so a rejected save shows why.
        assertTrue(ShadowToast.getTextOfLatestToast(), AppHost.waitFor(edit::isFinishing, 5000));
        assertEquals("修改服务项目成功", ShadowToast.getTextOfLatestToast());
        assertEquals("70", project("详情项目").get("price").getAsString());
    }

    @Test
    public void aProjectsVideoPlaysFullScreenAndClosesOnATapOutside() throws Exception {
        Map<String, Object> map = new HashMap<>();
        map.put("typeId", "t1");
        map.put("name", "视频项目");
        map.put("price", "20");
        map.put("video", "http://example.invalid/v.mp4");
        map.put("state", 1);
        // The item is saved directly through the API with a video URL and state 1, and
        // blockingFirst waits for the reply before the backend is read.
        RetrofitUtil.getInstance().getApiService().addOrEditMarketingItem(map).blockingFirst();
        Bundle b = new Bundle();
        b.putString("id", project("视频项目").get("id").getAsString());
        Activity details = AppHost.open(ProjectManagementDetailsActivity.class, b);
        tap(details.findViewById(R.id.start));
        Intent play = shadowOf(details).getNextStartedActivity();
        // The start button launches playback with the item's video URL under "videoUrl".
        assertEquals("http://example.invalid/v.mp4", play.getStringExtra("videoUrl"));
        Activity video = AppHost.start(play);
        // Tapping view_top must finish the player.
        tap(video.findViewById(R.id.view_top));
        assertTrue(video.isFinishing());
    }
}
