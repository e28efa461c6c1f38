/*
 * Covers the project management tabs and the project sort screen, using tap, row, rows, choose and
 * project from other test classes and checking toasts and the stored project record. addAt stores
 * a project through the form's API call with a recommendedLocation and a state; in these tests
 * state 1 is listed and state 2 sits in the warehouse. tab selects a pager page and returns its
 * fragment view, moveFirst runs the select, move and first-choice steps, and sortToTop tops a row,
 * submits and reads back the order from a freshly opened sort screen. Tab indexes 1 to 4 pair with
 * locations 1 to 4 (hot, featured, new, privilege). Index 0 is the all tab, and 5 is the warehouse
 * on the management screen.
 */
package com.evsavel.partshelper.fragments.projectManagement;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.projectManage.ProjectManagementSortActivity;
import com.evsavel.partshelper.activitys.projectManage.ProjectManagermentActivity;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.evsavel.partshelper.activitys.akaroa.AkaroaTest.row;
import static com.evsavel.partshelper.activitys.akaroa.AkaroaTest.tap;
import static com.evsavel.partshelper.activitys.operate.OperateTest.rows;
import static com.evsavel.partshelper.activitys.projectManage.ProjectManageTest.choose;
import static com.evsavel.partshelper.activitys.projectManage.ProjectManageTest.project;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ProjectManagementFragmentsTest {

    @Before
    public void setUp() throws Exception {
        AppHost.signIn("C001", "C002", "C003", "C004", "C005", "C006", "C007", "C009");
    }

    /** Adds a project in the given place and state as the project form sends it; returns its id. */
    static String addAt(String name, String location, String state) throws Exception {
        // typeId, price and describe are fixed values, and describe repeats the name.
        Map<String, Object> map = new HashMap<>();
        map.put("typeId", "t1");
        map.put("name", name);
        map.put("price", "90");
        map.put("describe", name);
        map.put("recommendedLocation", location);
        map.put("state", state);
        RetrofitUtil.getInstance().getApiService().addOrEditMarketingItem(map).blockingFirst();
        // The id is read back by looking the stored project up by name.
        return project(name).get("id").getAsString();
    }

    /** Shows the pager's tab and returns the view of its fragment of the given type. */
    static View tab(FragmentActivity home, int index, Class<? extends Fragment> type) {
        ((ViewPager) home.findViewById(R.id.viewPager)).setCurrentItem(index);
        AppHost.idle();
        // Returns the view of the first fragment of the type; when the pager holds none, it throws
        // an AssertionError naming the type.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        throw new AssertionError(type);
    }

    /** Selects the project's row in the tab, moves it through the move list's first choice and returns its record. */
    private JsonObject moveFirst(int index, Class<? extends Fragment> type, String name) throws Exception {
        ProjectManagermentActivity home = AppHost.open(ProjectManagermentActivity.class, null);
        View list = tab(home, index, type);
        // Moving with nothing selected must only show the prompt toast.
        tap(list.findViewById(R.id.layout_move));
        assertEquals("请先选择要移动的项目", ShadowToast.getTextOfLatestToast());
        tap(row(list, name).findViewById(R.id.img_check));
        tap(list.findViewById(R.id.layout_move));
        // Takes the move list's first entry: the tests expect hot projects to move to location 2
        // and the other places to move to location 1.
        choose(0);
        assertTrue(AppHost.waitFor(() -> "移动成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        return project(name);
    }

    /** The projects named with the prefix, in the order the list of the screen's tab shows them. */
    private static List<String> order(FragmentActivity screen, int index, Class<? extends Fragment> type, String prefix) {
        View list = tab(screen, index, type);
        row(list, prefix + "甲");
        List<String> names = new ArrayList<>();
        // Keeps only texts that start with the prefix, in list order, so other projects on the tab
        // are ignored.
        for (String t : rows(list.findViewById(R.id.recyclerView))) if (t.startsWith(prefix)) names.add(t);
        return names;
    }

    /** Moves the project to the top of the sort tab and submits the order; returns the order the sort tab shows reopened. */
    private List<String> sortToTop(int index, Class<? extends Fragment> type, String name) throws Exception {
        ProjectManagementSortActivity sort = AppHost.open(ProjectManagementSortActivity.class, null);
        View list = tab(sort, index, type);
        // img_top moves this row to the first place before the order is submitted.
        tap(row(list, name).findViewById(R.id.img_top));
        tap(list.findViewById(R.id.tv_submit));
        // A successful submit finishes the sort screen; waits up to 5000 ms for it.
        assertTrue(AppHost.waitFor(sort::isFinishing, 5000));
        assertEquals("更新排序成功", ShadowToast.getTextOfLatestToast());
        // The prefix is the name minus its last character, so 全部排序乙 gives 全部排序 and the reopened
        // order covers all of the test's projects.
        return order(AppHost.open(ProjectManagementSortActivity.class, null), index, type, name.substring(0, name.length() - 1));
    }

    @Test
    public void allProjectsUnlistsTheChosenProjectIntoTheWarehouse() throws Exception {
        String id = addAt("全部下架项目", "1", "1");
        ProjectManagermentActivity home = AppHost.open(ProjectManagermentActivity.class, null);
        View list = tab(home, 0, AllProjectFragment.class);
        tap(list.findViewById(R.id.tv_delete));
        assertEquals("请先选择要删除或下架的项目", ShadowToast.getTextOfLatestToast());
        tap(row(list, "全部下架项目").findViewById(R.id.img_check));
        tap(list.findViewById(R.id.tv_delete));
        // In this dialog the no button leads to unlisting, as the 下架成功 toast expected next shows.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.no));
        assertTrue(AppHost.waitFor(() -> "下架成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // Unlisting sets the stored state to 2, and the warehouse tab then lists the project under
        // the same id.
        assertEquals("2", project("全部下架项目").get("state").getAsString());
        row(tab(home, 5, WarehouseFragment.class), "全部下架项目");
        assertEquals(id, project("全部下架项目").get("id").getAsString());
    }

    @Test
    public void allProjectsRecommendsTheChosenProjectAndTakesItBack() throws Exception {
        // Signs in again with another set of codes, replacing the one from setUp for this test.
        AppHost.signIn("C004", "C006", "com.eurorepar.dms");
        addAt("推荐项目甲", "1", "1");
        addAt("推荐项目乙", "1", "1");
        ProjectManagermentActivity home = AppHost.open(ProjectManagermentActivity.class, null);
        View list = tab(home, 0, AllProjectFragment.class);
        // A project that is not recommended keeps its mark INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, row(list, "推荐项目甲").findViewById(R.id.img_recommend).getVisibility());
        tap(row(list, "推荐项目甲").findViewById(R.id.img_check));
        tap(list.findViewById(R.id.tv_setting_recommend));
        assertTrue(AppHost.waitFor(() -> "设为推荐成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // the list read again marks the project recommended, and the other not
        assertTrue(AppHost.waitFor(() -> row(list, "推荐项目甲").findViewById(R.id.img_recommend).getVisibility() == View.VISIBLE, 5000));
        assertEquals(View.INVISIBLE, row(list, "推荐项目乙").findViewById(R.id.img_recommend).getVisibility());
        tap(row(list, "推荐项目甲").findViewById(R.id.img_check));
        tap(list.findViewById(R.id.tv_setting_recommend));
        // Recommending a project that is already recommended only shows this toast.
        assertEquals("该项目已是推荐状态", ShadowToast.getTextOfLatestToast());
        // 取消推荐 shows beside the list, which keeps its room
        assertTrue(list.findViewById(R.id.springView).getHeight() > 0);
        tap(list.findViewById(R.id.tv_cancle_recommend));
        assertTrue(AppHost.waitFor(() -> "取消推荐成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertTrue(AppHost.waitFor(() -> row(list, "推荐项目甲").findViewById(R.id.img_recommend).getVisibility() == View.INVISIBLE, 5000));
    }

    @Test
    public void theWarehouseRepublishesAProject() throws Exception {
        addAt("仓库项目", "1", "2");
        ProjectManagermentActivity home = AppHost.open(ProjectManagermentActivity.class, null);
        View list = tab(home, 5, WarehouseFragment.class);
        tap(row(list, "仓库项目").findViewById(R.id.img_check));
        tap(list.findViewById(R.id.tv_setting));
        assertTrue(AppHost.waitFor(() -> "上架成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // Republishing sets the stored state back to 1.
        assertEquals("1", project("仓库项目").get("state").getAsString());
    }

    @Test
    public void hotProjectsMoveToTheFeatured() throws Exception {
        addAt("热门移动项目", "1", "1");
        assertEquals("2", moveFirst(1, HotProjectFragment.class, "热门移动项目").get("recommendedLocation").getAsString());
    }

    @Test
    public void featuredProjectsMoveToTheHot() throws Exception {
        addAt("特色移动项目", "2", "1");
        assertEquals("1", moveFirst(2, FeatureProjectFragment.class, "特色移动项目").get("recommendedLocation").getAsString());
    }

    @Test
    public void newProjectsMoveToTheHot() throws Exception {
        addAt("新移动项目", "3", "1");
        assertEquals("1", moveFirst(3, NewProjectFragment.class, "新移动项目").get("recommendedLocation").getAsString());
    }

    @Test
    public void privilegeProjectsMoveToTheHot() throws Exception {
        addAt("特惠移动项目", "4", "1");
        assertEquals("1", moveFirst(4, PrivilegeFragment.class, "特惠移动项目").get("recommendedLocation").getAsString());
    }

    @Test
    public void allProjectsSortSendsTheNewOrder() throws Exception {
        addAt("全部排序甲", "1", "1");
        addAt("全部排序乙", "1", "1");
        addAt("全部排序丙", "1", "1");
        List<String> sorted = Arrays.asList("全部排序乙", "全部排序丙", "全部排序甲");
        // With 甲, 乙 and 丙 added in that order, topping 乙 must give 乙, 丙, 甲 on the reopened sort
        // screen.
        assertEquals(sorted, sortToTop(0, AllProjectSortFragment.class, "全部排序乙"));
        // 项目管理 lists them in that order too
        assertEquals(sorted, order(AppHost.open(ProjectManagermentActivity.class, null), 0, AllProjectFragment.class, "全部排序"));
    }

    @Test
    public void sortRowsShowTheTopAndDownPicturesAndDownMovesARowDown() throws Exception {
        addAt("下移排序甲", "1", "1");
        addAt("下移排序乙", "1", "1");
        ProjectManagementSortActivity sort = AppHost.open(ProjectManagementSortActivity.class, null);
        View list = tab(sort, 0, AllProjectSortFragment.class);
        ImageView down = row(list, "下移排序乙").findViewById(R.id.img_down);
        ImageView top = row(list, "下移排序甲").findViewById(R.id.img_top);
        // Constant states are compared because each loaded drawable is a new object; the down
        // image comes from a mipmap and the top image from a drawable resource.
        assertEquals(sort.getDrawable(R.mipmap.icon_down).getConstantState(), down.getDrawable().getConstantState());
        assertEquals(sort.getDrawable(R.drawable.icon_top).getConstantState(), top.getDrawable().getConstantState());
        // Moving 乙 down and submitting must leave 甲 above 乙 when the sort screen is opened again.
        tap(down);
        tap(list.findViewById(R.id.tv_submit));
        assertTrue(AppHost.waitFor(sort::isFinishing, 5000));
        assertEquals(Arrays.asList("下移排序甲", "下移排序乙"), order(AppHost.open(ProjectManagementSortActivity.class, null), 0, AllProjectSortFragment.class, "下移排序"));
    }

    @Test
    public void hotProjectsSortSendsTheNewOrder() throws Exception {
        addAt("热门排序甲", "1", "1");
        addAt("热门排序乙", "1", "1");
        // Topping 甲 must put it first among the tab's two projects once the sort screen is
        // reopened.
        assertEquals(Arrays.asList("热门排序甲", "热门排序乙"), sortToTop(1, HotProjectSortFragment.class, "热门排序甲"));
    }

    @Test
    public void featuredProjectsSortSendsTheNewOrder() throws Exception {
        addAt("特色排序甲", "2", "1");
        addAt("特色排序乙", "2", "1");
        assertEquals(Arrays.asList("特色排序甲", "特色排序乙"), sortToTop(2, FeatureProjectSortFragment.class, "特色排序甲"));
    }

    @Test
    public void newProjectsSortSendsTheNewOrder() throws Exception {
        addAt("新排序甲", "3", "1");
        addAt("新排序乙", "3", "1");
        assertEquals(Arrays.asList("新排序甲", "新排序乙"), sortToTop(3, NewProjectSortFragment.class, "新排序甲"));
    }

    @Test
    public void privilegeProjectsSortSendsTheNewOrder() throws Exception {
        addAt("特惠排序甲", "4", "1");
        addAt("特惠排序乙", "4", "1");
        assertEquals(Arrays.asList("特惠排序甲", "特惠排序乙"), sortToTop(4, PrivilegeSortFragment.class, "特惠排序甲"));
    }
}
