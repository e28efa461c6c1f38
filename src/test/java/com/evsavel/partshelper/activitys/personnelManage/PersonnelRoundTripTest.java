/*
 * Robolectric tests that add staff through the real add screen and then check the result
 * elsewhere: in the service-adviser list, and by reopening the record in details and edit. The add
 * helper fills the form and answers the post chooser by hand instead of running it. It finishes
 * only once the form closes, so callers can then read the backend's "users" records. Each test
 * signs in and calls PersonnelManageTest.rolesAndPosts() before any add.
 */
package com.evsavel.partshelper.activitys.personnelManage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.customerManage.ServiceConsultantActivity;
import com.evsavel.partshelper.bean.ServiceConsultantBean;
import com.evsavel.partshelper.utils.ShareUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import static com.evsavel.partshelper.activitys.personnelManage.PersonnelManageTest.pick;
import static com.evsavel.partshelper.activitys.personnelManage.PersonnelManageTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PersonnelRoundTripTest {

    /** Adds a staff member on the add screen, with the system role of that tag (0 服务顾问, 1 施工人员). */
    private static void add(String name, String phone, int role) {
        // A null bundle opens the add screen with no extras, so it starts as a blank new-staff
        // form.
        AddPersonnelActivity add = AppHost.open(AddPersonnelActivity.class, null);
        ((EditText) add.findViewById(R.id.et_name)).setText(name);
        ((EditText) add.findViewById(R.id.et_phone)).setText(phone);
        // Each tap is followed at once by pick(0), which selects the first entry of what that tap
        // just opened; reordering these pairs would apply a pick to the wrong chooser.
        tap(add.findViewById(R.id.layout_chose_sex));
        pick(0);
        tap(add.findViewById(R.id.layout_chose_permission));
        pick(0);
        tap(add.findViewById(R.id.layout_chose_post));
        // The post chooser is never run: getNextStartedActivity takes the intent the tap at the
        // line above launched, and receiveResult returns result code 106 with post "技师" and a list
        // holding the single index 0. It must come right after that tap, or the intent taken is
        // not the chooser's.
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivity(), 106,
                new Intent().putExtra("post", "技师").putExtra("list", new HashSet<Integer>(Arrays.asList(0))));
        // role is used as a child index of tabLayout, so 0 taps the first tab and 1 the second.
        tap(((ViewGroup) add.findViewById(R.id.tabLayout)).getChildAt(role));
        tap(add.findViewById(R.id.tv_complete));
        // add returns only after the form reports finishing, so the new record is in the backend
        // before the caller looks for it.
        assertTrue(AppHost.waitFor(add::isFinishing, 5000));
    }

    @Test
    public void theAdvisersAreTheAccountAndTheStaffAddedAsServiceAdvisers() throws Exception {
        // Only the staff added through the form with tag 0 should join the signed-in account in
        // the adviser list; the tag-1 staff must stay out.
        AppHost.signIn("D001");
        PersonnelManageTest.rolesAndPosts();
        add("顾问K27", "13800027701", 0);
        add("技师K27", "13800027702", 1);
        ServiceConsultantActivity advisers = AppHost.open(ServiceConsultantActivity.class, null);
        List<String> names = new ArrayList<>();
        // The adapter is read raw, and each row is cast to ServiceConsultantBean.ItemsBean for its
        // name, so rows of another type would fail with ClassCastException.
        for (Object row : ((BaseQuickAdapter<?, ?>) ((RecyclerView) advisers.findViewById(R.id.recyclerView)).getAdapter()).getData()) {
            names.add(((ServiceConsultantBean.ItemsBean) row).getName());
        }
        // The message is the whole name list, so a failure shows which names were actually
        // present.
        assertTrue(names.toString(), names.contains(ShareUtils.getUserName()) && names.contains("顾问K27") && !names.contains("技师K27"));
    }

    @Test
    public void anAddedStaffMemberOpensInTheEditWithTheShopsAndSavesAgain() throws Exception {
        AppHost.signIn("D001");
        PersonnelManageTest.rolesAndPosts();
        add("技师RP", "13800017701", 1);
        // The new user's id is found by its name; get() throws if add saved nothing under "技师RP".
        String id = AppHost.backend().records("users").stream().filter(r -> r.has("name") && "技师RP".equals(r.get("name").getAsString()))
                .findFirst().get().get("id").getAsString();
        Bundle b = new Bundle();
        b.putString("id", id);
        PersonnelDetailsActivity details = AppHost.open(PersonnelDetailsActivity.class, b);
        // The title bar's third child opens a chooser, whose first entry leads to the edit screen
        // that is then started from the details screen's launched intent.
        tap(((MyTitleBar) details.findViewById(R.id.titleBar)).getChildAt(2));
        pick(0);
        Activity edit = AppHost.start(shadowOf(details).getNextStartedActivity());
        ((EditText) edit.findViewById(R.id.et_phone)).setText("13800017702");
        tap(edit.findViewById(R.id.tv_complete));
        // The toast text is compared after trim(), so surrounding whitespace does not matter.
        assertEquals("编辑员工资料成功", ShadowToast.getTextOfLatestToast().trim());
        assertTrue(AppHost.waitFor(edit::isFinishing, 5000));
        // The lookup uses the same id, so the assertion checks that the record add created now
        // carries the edited phone.
        JsonObject kept = AppHost.backend().records("users").stream().filter(r -> r.get("id").getAsString().equals(id)).findFirst().get();
        assertEquals("13800017702", kept.get("phone").getAsString());
    }
}
