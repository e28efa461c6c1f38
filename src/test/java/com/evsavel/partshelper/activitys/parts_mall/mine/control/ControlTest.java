/*
 * Robolectric tests of the permission-group screens: listing, adding, renaming and deleting
 * groups. Groups are created directly through the API service and checked against the backend's
 * mUserController records. Screen actions are driven through the activities' own view fields.
 * Names get a System.nanoTime suffix so that each run's groups can be told apart.
 */
package com.evsavel.partshelper.activitys.parts_mall.mine.control;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ControlTest {

    @Before
    public void signIn() throws Exception {
        AppHost.signIn();
        // The double-click timer is reset before each test so the first save tap is not taken as a
        // repeat.
        NoDoubleClickUtils.initLastClickTime();
    }

    /**
     * Posts a group with the given name and an empty rolePermissions, blocks for the first
     * response, and returns its data as a string; the tests use it as the new group's id.
     */
    private static String addRole(String name) {
        Map<String, Object> map = new HashMap<>();
        map.put("name", name);
        map.put("rolePermissions", "");
        return String.valueOf(RetrofitUtil.getInstance().getApiService().queryPartsMallControlAddOrUpdate(map).blockingFirst().getData());
    }

    /**
     * Scans the backend records in order and returns the first whose key has the given string
     * value, or null; a null result is how a deleted group is detected.
     */
    private static JsonObject role(String key, String value) throws Exception {
        for (JsonObject r : AppHost.backend().records("mUserController")) {
            if (r.has(key) && r.get(key).getAsString().equals(value)) return r;
        }
        return null;
    }

    @Test
    public void manageListsTheRolesAndOpensTheTappedOne() {
        String name = "组A" + System.nanoTime();
        String id = addRole(name);
        PartsMallControlManageActivity manage = AppHost.open(PartsMallControlManageActivity.class, null);
        assertTrue(AppHost.waitFor(() -> AppHost.texts(manage.recyclerView).contains(name), 5000));
        // Taps the row at adapter position 0; the id check holds only if the group just added is
        // listed first.
        manage.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(manage).getNextStartedActivity();
        assertEquals(PartsMallControlUpdateActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getStringExtra("id"));
    }

    @Test
    public void addNeedsANameThenSavesTheGroup() throws Exception {
        PartsMallControlAddActivity add = AppHost.open(PartsMallControlAddActivity.class, null);
        add.tvPartsMallControlSave.performClick();
        assertEquals("请输入权限组名称", ShadowToast.getTextOfLatestToast());
        // The timer is reset again between the two save taps, which come within the guard's
        // interval.
        NoDoubleClickUtils.initLastClickTime();
        String name = "组B" + System.nanoTime();
        add.etPartsMallControlName.setText(name);
        add.tvPartsMallControlSave.performClick();
        assertTrue(AppHost.waitFor(add::isFinishing, 5000));
        assertEquals("", role("name", name).get("rolePermissions").getAsString());
    }

    @Test
    public void updateLoadsTheGroupSavesANewNameAndDeletes() throws Exception {
        String id = addRole("组C" + System.nanoTime());
        Bundle extras = new Bundle();
        extras.putString("id", id);
        PartsMallControlUpdateActivity update = AppHost.open(PartsMallControlUpdateActivity.class, extras);
        assertTrue(AppHost.waitFor(() -> update.etPartsMallControlName.getText().toString().startsWith("组C"), 5000));
        // The new name embeds the id, so the record found by that id must carry exactly this name
        // after the save.
        update.etPartsMallControlName.setText("组D" + id);
        update.tvPartsMallControlSave.performClick();
        assertTrue(AppHost.waitFor(update::isFinishing, 5000));
        assertEquals("组D" + id, role("id", id).get("name").getAsString());

        PartsMallControlUpdateActivity again = AppHost.open(PartsMallControlUpdateActivity.class, extras);
        ((View) again.titleBar.getRightImage().getParent()).performClick();
        // Deleting goes through the title bar's right image and the confirm dialog's yes button;
        // afterwards no record with this id remains.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertTrue(AppHost.waitFor(again::isFinishing, 5000));
        assertNull(role("id", id));
    }
}
