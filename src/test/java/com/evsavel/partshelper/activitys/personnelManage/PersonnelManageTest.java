/*
 * Drives the staff-management screens under Robolectric against AppHost's fake backend. staff adds
 * a member through the app's own Retrofit service and then looks the member's id up in the
 * backend's "users" records. Tests open screens with that id, click views, and choose rows in
 * popups and dialogs. They then check adapter data, toasts, started intents, activity results or
 * the saved records. tap advances the Robolectric clock by a second and idles after each click, so
 * time-based checks see time pass and queued work finishes before the next assertion.
 */
package com.evsavel.partshelper.activitys.personnelManage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.MainActivity;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.PersonnelCustomerBean;
import com.evsavel.partshelper.bean.PersonnelDetailsBean;
import com.evsavel.partshelper.bean.PersonnelEvaluateBean;
import com.evsavel.partshelper.bean.PersonnelManagementBean;
import com.evsavel.partshelper.fragments.HomeFragment;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.ShareUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric runs the activities on the JVM, so popups, dialogs and started intents can be read
 * through shadowOf.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonnelManageTest {

    static void tap(View view) {
        // Advances the clock before clicking and idles afterwards, so toasts and started intents
        // are in place when the caller asserts on them.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        AppHost.idle();
    }

    private static String text(Activity a, int id) {
        // Reads the text of a TextView or EditText by id. The cast fails if the view is neither.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> rows(Activity a) {
        // Returns the adapter's own data list unchecked. The caller's T must match the bean type,
        // otherwise reading an element throws ClassCastException.
        return (List<T>) ((BaseQuickAdapter<?, ?>) ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter()).getData();
    }

    /** Picks a row of the bottom popup that the screen has just shown. */
    static void pick(int position) {
        // The popup's content view holds the ListView as its second child. performItemClick is
        // passed a null view, with the position reused as the item id.
        ViewGroup root = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((ListView) root.getChildAt(1)).performItemClick(null, position, position);
        AppHost.idle();
    }

    /** The shop's roles and posts, which the server keeps. */
    static void rolesAndPosts() throws Exception {
        // The random role id keeps this role distinct from roles seeded by other tests.
        JsonObject role = new JsonObject();
        role.addProperty("name", "店员");
        role.addProperty("id", "role-" + UUID.randomUUID());
        AppHost.backend().seed("users/queryRoles", role);
        JsonObject posts = new JsonObject();
        // The second xtjs entry, 施工人员, is the roleName that the add test expects after it taps the
        // second role tab.
        posts.add("gw", new Gson().toJsonTree(Arrays.asList("技师", "前台")));
        posts.add("xtjs", new Gson().toJsonTree(Arrays.asList("服务顾问", "施工人员")));
        AppHost.backend().seed("users/query", posts);
    }

    /** A staff member added the way the add screen sends one. */
    private static String staff(String name) throws Exception {
        Map<String, Object> map = new HashMap<>();
        map.put("name", name);
        map.put("phone", "13912345678");
        map.put("typeOfWork", "技师");
        // blockingFirst waits for the request to finish, so the new record exists when it is
        // looked up. If no record has the name, get throws NoSuchElementException.
        RetrofitUtil.getInstance().getApiService().addUsers(map).blockingFirst();
        return AppHost.backend().records("users").stream().filter(r -> r.has("name") && name.equals(r.get("name").getAsString()))
                .findFirst().get().get("id").getAsString();
    }

    private static Bundle id(String id) {
        Bundle b = new Bundle();
        b.putString("id", id);
        return b;
    }

    @Test
    public void personnelManagementListsTheStaffAndOpensTheirDetails() throws Exception {
        // Uses the "D001" sign-in, as mallOrder in the warehouse tests does.
        AppHost.signIn("D001");
        String other = "同事-" + UUID.randomUUID(), name = "员工-" + UUID.randomUUID();
        staff(other);
        String id = staff(name);
        MainActivity main = AppHost.open(MainActivity.class, null);
        View home = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).findFirst().get().getView();
        // The staff list opens from the home fragment's employee tile, started through an intent
        // that the next line runs.
        tap(home.findViewById(R.id.layout_employee_manage));
        Activity a = AppHost.start(shadowOf(main).getNextStartedActivity());
        List<PersonnelManagementBean.ItemsBean> staff = rows(a);
        // The member added second must be the first row.
        assertEquals(name, staff.get(0).getName());
        tap(a.findViewById(R.id.tv_add_personnel));
        assertEquals(AddPersonnelActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        ((RecyclerView) a.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent details = shadowOf(a).getNextStartedActivity();
        assertEquals(id, details.getStringExtra("id"));
        // 移除员工 (the popup's second action) and 确定: the staff member leaves 员工管理, the other stays
        Activity d = AppHost.start(details);
        // The title bar's third child opens the popup menu, and its row 1 is the remove action.
        tap(((MyTitleBar) d.findViewById(R.id.titleBar)).getChildAt(2));
        pick(1);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        assertEquals("移除员工成功", ShadowToast.getTextOfLatestToast());
        tap(home.findViewById(R.id.layout_employee_manage));
        // Reopening the list must show the other member and no longer show the removed one.
        List<String> shown = AppHost.texts(AppHost.start(shadowOf(main).getNextStartedActivity()).findViewById(R.id.recyclerView));
        assertTrue(shown.toString(), shown.contains(other) && !shown.contains(name));
    }

    @Test
    public void addPersonnelChecksTheFormThenAddsTheStaffMember() throws Exception {
        AppHost.signIn();
        rolesAndPosts();
        AddPersonnelActivity a = AppHost.open(AddPersonnelActivity.class, null);
        // Completing an empty form must stop at the name check first. Later completes stop at the
        // post check and then at the role check, in that order.
        tap(a.findViewById(R.id.tv_complete));
        assertEquals("请输入员工姓名", ShadowToast.getTextOfLatestToast());
        String name = "新员工-" + UUID.randomUUID();
        ((EditText) a.findViewById(R.id.et_name)).setText(name);
        ((EditText) a.findViewById(R.id.et_phone)).setText("13800001111");
        tap(a.findViewById(R.id.layout_chose_sex));
        // Popup row 1 picks the gender that is later saved as 女.
        pick(1);
        tap(a.findViewById(R.id.layout_chose_permission));
        pick(0);
        tap(a.findViewById(R.id.tv_complete));
        assertEquals("请选择员工岗位", ShadowToast.getTextOfLatestToast());
        tap(a.findViewById(R.id.layout_chose_post));
        Intent chooser = shadowOf(a).getNextStartedActivity();
        // Stands in for the post chooser's reply. The reply carries the post and the set of picked
        // positions, sent back under request code 106.
        Intent result = new Intent().putExtra("post", "技师").putExtra("list", new HashSet<Integer>(Arrays.asList(0)));
        shadowOf(a).receiveResult(chooser, 106, result);
        tap(a.findViewById(R.id.tv_complete));
        assertEquals("请选择员工系统角色", ShadowToast.getTextOfLatestToast());
        tap(((ViewGroup) a.findViewById(R.id.tabLayout)).getChildAt(1));
        tap(a.findViewById(R.id.tv_complete));
        // Once every check passes, the screen saves and finishes. The test waits for that before
        // reading the saved record.
        assertTrue(AppHost.waitFor(a::isFinishing, 5000));
        JsonObject added = AppHost.backend().records("users").stream()
                .filter(r -> r.has("name") && name.equals(r.get("name").getAsString())).findFirst().get();
        assertEquals("女", added.get("gender").getAsString());
        assertEquals("施工人员", added.get("roleName").getAsString());
        // The new member must be tied to the shop of the signed-in user.
        assertEquals(ShareUtils.getShopId(), added.get("nowShopId").getAsString());
    }

    @Test
    public void chosePostReturnsThePickedPostsWithCode106() throws Exception {
        Bundle b = new Bundle();
        b.putSerializable("list", new HashSet<Integer>());
        b.putSerializable("alllist", new ArrayList<>(Arrays.asList("技师", "前台")));
        ChosePostActivity a = AppHost.open(ChosePostActivity.class, b);
        MyTitleBar bar = a.findViewById(R.id.titleBar);
        tap(bar.getChildAt(2));
        assertEquals("请选择岗位", ShadowToast.getTextOfLatestToast());
        tap(((ViewGroup) a.findViewById(R.id.tabLayout)).getChildAt(1));
        tap(bar.getChildAt(2));
        assertEquals(106, shadowOf(a).getResultCode());
        assertEquals("前台", shadowOf(a).getResultIntent().getStringExtra("post"));
    }

    @Test
    public void personnelDetailsShowsTheStaffMemberAndOpensTheirCustomersAndEditing() throws Exception {
        AppHost.signIn();
        String name = "详情-" + UUID.randomUUID();
        String id = staff(name);
        PersonnelDetailsActivity a = AppHost.open(PersonnelDetailsActivity.class, id(id));
        assertEquals(name, text(a, R.id.tv_personnel_name));
        // 技师 is the typeOfWork that staff sends for every member.
        assertEquals("技师", text(a, R.id.tv_personnel_post));
        tap(a.findViewById(R.id.layout_customer));
        Intent customers = shadowOf(a).getNextStartedActivity();
        assertEquals(PersonnelCustomersActivity.class.getName(), customers.getComponent().getClassName());
        assertEquals(id, customers.getStringExtra("id"));
        tap(((MyTitleBar) a.findViewById(R.id.titleBar)).getChildAt(2));
        // Popup row 0 is the edit action. The edit intent carries the loaded details bean.
        pick(0);
        Intent edit = shadowOf(a).getNextStartedActivity();
        assertEquals(name, ((PersonnelDetailsBean) edit.getSerializableExtra("personnelBean")).getName());
    }

    @Test
    public void editPersonnelSavesTheChangedProfile() throws Exception {
        AppHost.signIn();
        rolesAndPosts();
        String id = staff("改前-" + UUID.randomUUID());
        String shop = ShareUtils.getShopId();
        // Builds the bean from JSON with the capitalised keys the bean maps. The id comes from the
        // member just added, and the shop fields come from the current shop.
        PersonnelDetailsBean bean = new Gson().fromJson("{\"ID\":\"" + id + "\",\"Name\":\"改前\",\"AccountName\":\"13912345678\",\"Gender\":\"男\",\"Phone\":\"13912345678\","
                + "\"RoleID\":\"r1\",\"rolesName\":\"店员\",\"TypeOfWork\":\"技师\",\"RoleName\":\"服务顾问\",\"ShopID\":\"" + shop
                + "\",\"shopUsers\":\"" + shop + "\",\"roleShops\":\"" + shop + "\"}", PersonnelDetailsBean.class);
        Bundle b = new Bundle();
        b.putSerializable("personnelBean", bean);
        EditPersonnelActivity a = AppHost.open(EditPersonnelActivity.class, b);
        assertEquals("改前", text(a, R.id.et_name));
        String renamed = "改后-" + UUID.randomUUID();
        ((EditText) a.findViewById(R.id.et_name)).setText(renamed);
        tap(a.findViewById(R.id.tv_complete));
        assertTrue(AppHost.waitFor(a::isFinishing, 5000));
        JsonObject kept = AppHost.backend().records("users").stream().filter(r -> r.get("id").getAsString().equals(id)).findFirst().get();
        assertEquals(renamed, kept.get("name").getAsString());
        // Only the name changes, so the saved roleName must still be the RoleName from the bean.
        assertEquals("服务顾问", kept.get("roleName").getAsString());
    }

    @Test
    public void personnelCustomersListsTheCustomersOfThatStaffMember() throws Exception {
        AppHost.signIn();
        String id = staff("顾问-" + UUID.randomUUID());
        String other = staff("顾问-" + UUID.randomUUID());
        // Each of the two members gets one customer, so the screen must list exactly the customer
        // whose UsersId matches its id.
        for (String owner : new String[]{id, other}) {
            JsonObject c = new JsonObject();
            c.addProperty("UsersId", owner);
            c.addProperty("CustomerName", "客户of" + owner);
            AppHost.backend().seed("users/listUsersCustomerPage", c);
        }
        PersonnelCustomersActivity a = AppHost.open(PersonnelCustomersActivity.class, id(id));
        List<PersonnelCustomerBean.ItemsBean> customers = rows(a);
        assertEquals(1, customers.size());
        assertEquals("客户of" + id, customers.get(0).getCustomerName());
    }

    @Test
    public void personnelEvaluateListsTheEvaluationsOfThatStaffMember() throws Exception {
        AppHost.signIn();
        String id = staff("技师-" + UUID.randomUUID());
        JsonObject e = new JsonObject();
        // workerId ties the evaluation to this member, and the screen must list it with its
        // content.
        e.addProperty("workerId", id);
        e.addProperty("scoreContent", "手艺好");
        AppHost.backend().seed("users/getScoreListForPage", e);
        PersonnelEvaluateActivity a = AppHost.open(PersonnelEvaluateActivity.class, id(id));
        List<PersonnelEvaluateBean.ItemsBean> evaluations = rows(a);
        assertEquals(id, evaluations.get(0).getWorkerId());
        assertEquals("手艺好", evaluations.get(0).getScoreContent());
    }

    @Test
    public void personnelSearchFindsStaffByName() throws Exception {
        AppHost.signIn();
        String name = "查找-" + UUID.randomUUID();
        // The other name has a different prefix and random suffix, so a search for the first name
        // must not return it.
        String other = "别人-" + UUID.randomUUID();
        staff(name);
        staff(other);
        PersonnelSearchActivity a = AppHost.open(PersonnelSearchActivity.class, null);
        EditText box = a.findViewById(R.id.et_content);
        box.setText(name);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppHost.idle();
        List<PersonnelManagementBean.ItemsBean> found = rows(a);
        assertEquals(name, found.get(0).getName());
        assertTrue(found.stream().noneMatch(f -> other.equals(f.getName())));
    }
}
