/*
 * Drives the three staff screens (the list with its search, the add form and the update form)
 * against the backend reached through AppHost. Every test signs in first and calls
 * NoDoubleClickUtils.initLastClickTime, and it calls that again before taps that must take effect.
 * Records are made either through the API service of RetrofitUtil or seeded straight into
 * AppHost.backend(). Results are read back by scanning the "mUserController" records. Names carry
 * System.nanoTime(), so a lookup by name finds only this run's record among those other tests left
 * behind. choose works the bottom popup lists for sex and role.
 */
package com.evsavel.partshelper.activitys.parts_mall.mine.staff;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.ShareUtils;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StaffTest {

    @Before
    public void signIn() throws Exception {
        AppHost.signIn();
        NoDoubleClickUtils.initLastClickTime();
    }

    /**
     * Scans the "mUserController" records in order and returns the first whose key holds the value
     * as a string, or null when none matches, so a caller that chains .get on a miss throws
     * NullPointerException; getAsString throws on a key whose value is a JSON object.
     */
    private static JsonObject staff(String key, String value) throws Exception {
        for (JsonObject r : AppHost.backend().records("mUserController")) {
            if (r.has(key) && r.get(key).getAsString().equals(value)) return r;
        }
        return null;
    }

    /** Taps the view, then the row of the bottom list that it opens. */
    private static void choose(View layout, int row) {
        // Reset before the click, because the tests call initLastClickTime ahead of each tap they
        // need to register.
        NoDoubleClickUtils.initLastClickTime();
        layout.performClick();
        // The popup the tap opened is the latest one Robolectric recorded; its content view is
        // searched because the ListView may sit inside other layouts.
        ListView list = find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        // performItemClick takes the row view, its position and an id; the position is passed as
        // the id too. getChildAt returns null for a row that is not laid out, so row must be on
        // screen.
        list.performItemClick(list.getChildAt(row), row, row);
    }

    /**
     * Depth-first, in pre-order: returns the view itself if it is a ListView, else the first
     * ListView among its descendants, else null; a view that is not a ViewGroup ends its branch.
     */
    private static ListView find(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void manageListsTheStaffSearchesByNameAndOpensTheTappedOne() throws Exception {
        // The nanoTime suffix makes the name unique, so the search further down can match this
        // staff alone.
        String name = "员工" + System.nanoTime();
        Map<String, Object> map = new HashMap<>();
        map.put("name", name);
        map.put("phone", "13900000001");
        // blockingFirst waits for the first value the Rx call emits, so the staff exists before
        // the screen loads; the returned data is taken as the new staff's id.
        String id = String.valueOf(RetrofitUtil.getInstance().getApiService().queryPartsMallStaffAdd(map).blockingFirst().getData());
        PartsMallStaffManageActivity manage = AppHost.open(PartsMallStaffManageActivity.class, null);
        assertTrue(AppHost.waitFor(() -> AppHost.texts(manage.recyclerView).contains(name), 5000));
        manage.etInput.setText(name);
        // The search runs through the keyboard's search action on the input, not through a button.
        manage.etInput.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // An item count of exactly 1 shows the search narrowed the list to the one unique name.
        assertTrue(AppHost.waitFor(() -> manage.recyclerView.getAdapter().getItemCount() == 1, 5000));
        // The result is not asserted: this only gives the single row time to be laid out, and if
        // it never is, getChildAt(0) returns null and the click throws.
        AppHost.waitFor(() -> manage.recyclerView.getChildCount() == 1, 2000);
        manage.recyclerView.getChildAt(0).performClick();
        Intent next = shadowOf(manage).getNextStartedActivity();
        assertEquals(PartsMallStaffUpdateActivity.class.getName(), next.getComponent().getClassName());
        // The update screen must receive the same id the add call returned, under the "staffId"
        // extra.
        assertEquals(id, next.getStringExtra("staffId"));
    }

    @Test
    public void addChecksTheFormAndSavesTheStaffWithTheChosenRole() throws Exception {
        Map<String, Object> role = new HashMap<>();
        role.put("name", "角色" + System.nanoTime());
        // A fresh role is created first; choosing row 0 of the permission list below must pick it,
        // as the check on tvPermission confirms.
        String roleId = String.valueOf(RetrofitUtil.getInstance().getApiService().queryPartsMallControlAddOrUpdate(role).blockingFirst().getData());
        PartsMallStaffAddActivity add = AppHost.open(PartsMallStaffAddActivity.class, null);
        String name = "新员工" + System.nanoTime();
        add.etName.setText(name);
        // With only the name filled in, the toast must ask for the staff's sex.
        add.tvComplete.performClick();
        assertEquals("请选择员工性别", ShadowToast.getTextOfLatestToast());
        // Row 1 of the sex list must give the gender "女" that the saved record is checked for.
        choose(add.layoutChoseSex, 1);
        add.etPhone.setText("13900000002");
        choose(add.layoutChosePermission, 0);
        assertEquals(role.get("name"), add.tvPermission.getText().toString());
        // Reset again before the second tap on the same button.
        NoDoubleClickUtils.initLastClickTime();
        add.tvComplete.performClick();
        // The screen finishing is what marks the save as done before the record is read.
        assertTrue(AppHost.waitFor(add::isFinishing, 5000));
        JsonObject saved = staff("name", name);
        assertEquals("女", saved.get("gender").getAsString());
        assertEquals(roleId, saved.get("roleID").getAsString());
        // nowShopId must equal ShareUtils.getShopId(): the add screen fills the current shop
        // itself, since the form never sets it.
        assertEquals(ShareUtils.getShopId(), saved.get("nowShopId").getAsString());
    }

    @Test
    public void updateShowsTheStaffAndSavesTheEdit() throws Exception {
        // The seeded staff has a known phone and role name, so the update screen's fields can be
        // checked after loading.
        JsonObject held = new JsonObject();
        held.addProperty("Name", "老员工" + System.nanoTime());
        held.addProperty("Gender", "男");
        held.addProperty("Phone", "13900000003");
        held.addProperty("RoleID", "r1");
        held.addProperty("rolesName", "店长");
        // All three shop fields are set to the signed-in shop's id.
        for (String key : new String[]{"shopUsers", "roleShops", "ShopID"}) held.addProperty(key, ShareUtils.getShopId());
        String id = AppHost.backend().seed("mUserController/addMUsers", held).get("id").getAsString();
        Bundle extras = new Bundle();
        extras.putString("staffId", id);
        PartsMallStaffUpdateActivity update = AppHost.open(PartsMallStaffUpdateActivity.class, extras);
        // The role name "店长" appearing is the sign that the staff's details have loaded; the phone
        // is checked only after that.
        assertTrue(AppHost.waitFor(() -> "店长".equals(update.tvPermission.getText().toString()), 5000));
        assertEquals("13900000003", update.etPhone.getText().toString());
        // Putting the id in the new name keeps it unique and lets the final lookup by id confirm
        // it.
        update.etName.setText("改名" + id);
        update.tvComplete.performClick();
        assertTrue(AppHost.waitFor(update::isFinishing, 5000));
        assertEquals("改名" + id, staff("id", id).get("name").getAsString());
    }
}
