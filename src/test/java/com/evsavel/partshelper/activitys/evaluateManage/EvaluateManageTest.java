/*
 * Robolectric tests for evaluation management: opening it from the home screen with three tabs,
 * replying to one evaluation, and searching. Evaluations are seeded into the backend stub with
 * fixed content "服务很好", so a search for "好" matches them. A search by phone singles one out. Lists
 * are checked through the adapter's data, not through laid-out views. tap advances the clock a
 * second before each click so the double-click guard lets it through.
 */
package com.evsavel.partshelper.activitys.evaluateManage;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.MainActivity;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.EvaluateBean;
import com.evsavel.partshelper.fragments.HomeFragment;
import com.evsavel.partshelper.fragments.evaluateManage.AllEvaluateFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.List;
import java.util.UUID;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EvaluateManageTest {

    /** A customer's evaluation, which the server keeps (customers write them in WeChat). */
    static String evaluation(String state, String phone) throws Exception {
        // Seeds under the path "score/getScoreList" and returns the assigned id. Later reads find
        // the record under the module "score".
        JsonObject o = new JsonObject();
        o.addProperty("state", state);
        o.addProperty("customerPhone", phone);
        o.addProperty("scoreContent", "服务很好");
        return AppHost.backend().seed("score/getScoreList", o).get("id").getAsString();
    }

    @SuppressWarnings("unchecked")
    static List<EvaluateBean.ItemsBean> rows(View list) {
        // Reads the adapter's backing list directly, so no layout is needed before checking it.
        return (List<EvaluateBean.ItemsBean>) ((BaseQuickAdapter<?, ?>) ((RecyclerView) list).getAdapter()).getData();
    }

    private static void tap(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        AppHost.idle();
    }

    @Test
    public void evaluateManagementOpensFromTheHomeWithItsThreeTabs() throws Exception {
        AppHost.signIn("H001");
        // A time-based suffix keeps this phone apart from numbers used by other tests.
        String phone = "139" + System.nanoTime() % 100000000;
        evaluation("8", phone);
        MainActivity main = AppHost.open(MainActivity.class, null);
        View home = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).findFirst().get().getView();
        // The home fragment's evaluate-manage tile starts the management screen, which
        // AppHost.start then launches.
        tap(home.findViewById(R.id.layout_evaluate_manage));
        Activity a = AppHost.start(shadowOf(main).getNextStartedActivity());
        assertTrue(AppHost.texts(a.findViewById(R.id.tabLayout)).containsAll(java.util.Arrays.asList("全部", "待回复", "已回复")));
        View all = ((EvaluateManagementActivity) a).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AllEvaluateFragment).findFirst().get().getView();
        // The just-seeded evaluation is expected at position 0 of the all tab.
        assertEquals(phone, rows(all.findViewById(R.id.recyclerView)).get(0).getCustomerPhone());
    }

    @Test
    public void evaluateReplySendsTheReplyForTheEvaluation() throws Exception {
        AppHost.signIn();
        String id = evaluation("8", "13700000000");
        Bundle b = new Bundle();
        b.putString("detailsId", id);
        EvaluateReplyActivity a = AppHost.open(EvaluateReplyActivity.class, b);
        // Send stays disabled while the reply is empty.
        assertFalse(a.findViewById(R.id.layout_send).isEnabled());
        ((EditText) a.findViewById(R.id.et_evaluate)).setText("感谢惠顾");
        // The counter shows typed characters over a 200 limit: "感谢惠顾" is 4 characters, so "4/200".
        assertEquals("4/200", ((TextView) a.findViewById(R.id.tv_et_length)).getText().toString());
        tap(a.findViewById(R.id.layout_send));
        assertTrue(AppHost.waitFor(a::isFinishing, 5000));
        // A successful reply finishes the screen with result code 10010.
        assertEquals(10010, shadowOf(a).getResultCode());
        // The reply is stored on the same record, found by the id the seed returned.
        JsonObject kept = AppHost.backend().records("score").stream().filter(r -> r.get("id").getAsString().equals(id)).findFirst().get();
        assertEquals("感谢惠顾", kept.get("replyContent").getAsString());
    }

    @Test
    public void evaluateSearchShowsTheListOnlyWhileAWordIsTyped() throws Exception {
        AppHost.signIn();
        String phone = "136" + System.nanoTime() % 100000000;
        evaluation("9", phone);
        EvaluateSearchActivity a = AppHost.open(EvaluateSearchActivity.class, null);
        EditText box = a.findViewById(R.id.et_content);
        // "好" matches the seeded content "服务很好".
        box.setText("好");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppHost.idle();
        assertEquals(View.VISIBLE, a.findViewById(R.id.recyclerView).getVisibility());
        assertEquals(phone, rows(a.findViewById(R.id.recyclerView)).get(0).getCustomerPhone());
        // Clearing the box hides the result list again.
        tap(a.findViewById(R.id.img_clear));
        assertEquals(View.GONE, a.findViewById(R.id.recyclerView).getVisibility());
    }

    @Test
    public void evaluateSearchListsOnlyTheEvaluationsWithTheTypedWord() throws Exception {
        AppHost.signIn();
        String phone = "134" + System.nanoTime() % 100000000;
        evaluation("9", phone);
        // A second evaluation with another phone must not match the first phone's search.
        evaluation("9", "13300000000");
        EvaluateSearchActivity a = AppHost.open(EvaluateSearchActivity.class, null);
        EditText box = a.findViewById(R.id.et_content);
        box.setText(phone);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(AppHost.waitFor(() -> !rows(a.findViewById(R.id.recyclerView)).isEmpty(), 5000));
        // idle after the wait lets pending list updates land before counting the rows.
        AppHost.idle();
        assertEquals(1, rows(a.findViewById(R.id.recyclerView)).size());
        assertEquals(phone, rows(a.findViewById(R.id.recyclerView)).get(0).getCustomerPhone());
    }

    @Test
    public void aSecondSearchShowsTheEvaluationsAnew() throws Exception {
        AppHost.signIn();
        evaluation("9", "13500000001");
        EvaluateSearchActivity a = AppHost.open(EvaluateSearchActivity.class, null);
        EditText box = a.findViewById(R.id.et_content);
        box.setText("好");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(AppHost.waitFor(() -> rows(a.findViewById(R.id.recyclerView)).size() == 1, 5000));
        // Added after the first search, so only a fresh search can show it; the second action must
        // requery to reach two rows.
        evaluation("9", "13500000002");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(AppHost.waitFor(() -> rows(a.findViewById(R.id.recyclerView)).size() == 2, 5000));
    }
}
