package com.evsavel.partshelper.activitys.personnelManage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;

import static com.evsavel.partshelper.activitys.personnelManage.PersonnelManageTest.pick;
import static com.evsavel.partshelper.activitys.personnelManage.PersonnelManageTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PersonnelRoundTripTest {

    @Test
    public void anAddedStaffMemberOpensInTheEditWithTheShopsAndSavesAgain() throws Exception {
        AppHost.signIn("D001");
        PersonnelManageTest.rolesAndPosts();
        AddPersonnelActivity add = AppHost.open(AddPersonnelActivity.class, null);
        ((EditText) add.findViewById(R.id.et_name)).setText("技师RP");
        ((EditText) add.findViewById(R.id.et_phone)).setText("13800017701");
        tap(add.findViewById(R.id.layout_chose_sex));
        pick(0);
        tap(add.findViewById(R.id.layout_chose_permission));
        pick(0);
        tap(add.findViewById(R.id.layout_chose_post));
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivity(), 106,
                new Intent().putExtra("post", "技师").putExtra("list", new HashSet<Integer>(Arrays.asList(0))));
        tap(((ViewGroup) add.findViewById(R.id.tabLayout)).getChildAt(1));
        tap(add.findViewById(R.id.tv_complete));
        assertTrue(AppHost.waitFor(add::isFinishing, 5000));
        String id = AppHost.backend().records("users").stream().filter(r -> r.has("name") && "技师RP".equals(r.get("name").getAsString()))
                .findFirst().get().get("id").getAsString();
        Bundle b = new Bundle();
        b.putString("id", id);
        PersonnelDetailsActivity details = AppHost.open(PersonnelDetailsActivity.class, b);
        tap(((MyTitleBar) details.findViewById(R.id.titleBar)).getChildAt(2));
        pick(0);
        Activity edit = AppHost.start(shadowOf(details).getNextStartedActivity());
        ((EditText) edit.findViewById(R.id.et_phone)).setText("13800017702");
        tap(edit.findViewById(R.id.tv_complete));
        assertEquals("编辑员工资料成功", ShadowToast.getTextOfLatestToast().trim());
        assertTrue(AppHost.waitFor(edit::isFinishing, 5000));
        JsonObject kept = AppHost.backend().records("users").stream().filter(r -> r.get("id").getAsString().equals(id)).findFirst().get();
        assertEquals("13800017702", kept.get("phone").getAsString());
    }
}
