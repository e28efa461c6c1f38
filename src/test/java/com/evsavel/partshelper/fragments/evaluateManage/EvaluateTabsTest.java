/*
 * Checks that the evaluation management screen's three pager tabs (all, for-reply, replied) filter
 * what the backend returns from score/getScoreList. It also checks that a row's reply button and
 * photo grid start the right screens. open() signs in and seeds one evaluation with state "9" and
 * a reply, and one with state "8" and a single photo, storing their customer phones in the fields.
 * Every test calls open() first because those fields are set there. list() switches the ViewPager,
 * idles and finds the page's fragment by class. phones() reads the phones from the adapter's data,
 * so the filter checks do not depend on which rows are laid out.
 */
package com.evsavel.partshelper.fragments.evaluateManage;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.PictureViewActivity;
import com.evsavel.partshelper.activitys.evaluateManage.EvaluateManagementActivity;
import com.evsavel.partshelper.activitys.evaluateManage.EvaluateReplyActivity;
import com.evsavel.partshelper.bean.EvaluateBean;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EvaluateTabsTest {

    /**
     * Customer phone of the seeded evaluation with a reply; set in open() and used to tell its row
     * apart.
     */
    private String replied;
    /**
     * Customer phone of the seeded evaluation still waiting for a reply; set in open().
     */
    private String waiting;

    /** One evaluation replied and a newer one waiting for a reply, as the server keeps them. */
    private EvaluateManagementActivity open() throws Exception {
        AppHost.signIn("H001");
        // "138" followed by nanoTime modulo 10^8. For example, 123456789012345 % 100000000 =
        // 89012345 gives "13889012345". Leading zeros drop, so the length can vary; the value is
        // new on each call, so it does not collide with evaluations already held by the backend.
        waiting = "138" + System.nanoTime() % 100000000;
        // The "135" prefix keeps this phone apart from the waiting one even if the trailing digits
        // matched.
        replied = "135" + System.nanoTime() % 100000000;
        JsonArray photos = new JsonArray();
        // The photo URL is built on the backend's base URL; the grid later gets exactly this one
        // image.
        photos.add(AppHost.backend().getBaseUrl() + "files/p1.jpg");
        JsonObject r = new JsonObject();
        // The tests show state "9" goes to the replied tab and state "8" to the for-reply tab.
        r.addProperty("state", "9");
        r.addProperty("customerPhone", replied);
        r.addProperty("replyContent", "谢谢");
        AppHost.backend().seed("score/getScoreList", r);
        JsonObject w = new JsonObject();
        w.addProperty("state", "8");
        w.addProperty("customerPhone", waiting);
        w.add("photoList", photos);
        AppHost.backend().seed("score/getScoreList", w);
        return AppHost.open(EvaluateManagementActivity.class, null);
    }

    private static RecyclerView list(EvaluateManagementActivity a, int tab, Class<? extends Fragment> type) {
        ((ViewPager) a.findViewById(R.id.viewPager)).setCurrentItem(tab);
        AppHost.idle();
        // Takes the first attached fragment of the requested class; get() throws if that page's
        // fragment was never created.
        Fragment f = a.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get();
        return f.getView().findViewById(R.id.recyclerView);
    }

    @SuppressWarnings("unchecked")
    private static List<String> phones(RecyclerView list) {
        // Casts the adapter to BaseQuickAdapter and its data to EvaluateBean.ItemsBean, which is
        // why the unchecked warning is suppressed. It reads the whole data list, not just the
        // attached rows.
        return ((List<EvaluateBean.ItemsBean>) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData())
                .stream().map(EvaluateBean.ItemsBean::getCustomerPhone).collect(Collectors.toList());
    }

    @Test
    public void allListsBothAndOpensTheReplyAndThePhotos() throws Exception {
        EvaluateManagementActivity a = open();
        RecyclerView list = list(a, 0, AllEvaluateFragment.class);
        assertTrue(phones(list).containsAll(java.util.Arrays.asList(waiting, replied)));
        // The row view comes from the view holder at the waiting evaluation's adapter position; if
        // that row is not laid out, the holder is null and this throws.
        View row = list.findViewHolderForAdapterPosition(phones(list).indexOf(waiting)).itemView;
        row.findViewById(R.id.tv_toReply).performClick();
        // getNextStartedActivity removes the intent it returns, so the photo check below sees only
        // the intent started by the grid click.
        Intent reply = shadowOf(a).getNextStartedActivity();
        assertEquals(EvaluateReplyActivity.class.getName(), reply.getComponent().getClassName());
        android.widget.GridView grid = row.findViewById(R.id.grid_view);
        // Clicks grid position 0 with a null view. The intent must carry an "imagesUrl" list
        // holding the one seeded photo.
        grid.performItemClick(null, 0, 0);
        Intent photos = shadowOf(a).getNextStartedActivity();
        assertEquals(PictureViewActivity.class.getName(), photos.getComponent().getClassName());
        assertEquals(1, ((List<?>) photos.getSerializableExtra("imagesUrl")).size());
    }

    @Test
    public void forReplyListsOnlyTheUnanswered() throws Exception {
        EvaluateManagementActivity a = open();
        // Page 1 must list the state-"8" evaluation and not the state-"9" one.
        List<String> shown = phones(list(a, 1, ForReplyEvaluateFragment.class));
        assertTrue(shown.contains(waiting));
        assertFalse(shown.contains(replied));
    }

    @Test
    public void repliedListsOnlyTheAnswered() throws Exception {
        EvaluateManagementActivity a = open();
        // Page 2 must list the state-"9" evaluation and not the state-"8" one.
        List<String> shown = phones(list(a, 2, RepliedEvaluateFragment.class));
        assertTrue(shown.contains(replied));
        assertFalse(shown.contains(waiting));
    }
}
