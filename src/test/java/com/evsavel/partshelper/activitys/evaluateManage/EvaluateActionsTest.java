/*
 * Robolectric test that seeds two evaluations awaiting reply, replies to one through the reply
 * screen, then reopens management to see where each is listed. Tab lists are read from their
 * adapters' data, and phones keeps adapter order, so an index in its list is also the adapter
 * position used to find that row's view holder. Every tap advances the clock first so the
 * double-click guard never swallows it. Phone numbers get a time-based suffix so the records can
 * be told apart from others in the backend.
 */
package com.evsavel.partshelper.activitys.evaluateManage;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.EvaluateBean;
import com.evsavel.partshelper.fragments.evaluateManage.ForReplyEvaluateFragment;
import com.evsavel.partshelper.fragments.evaluateManage.RepliedEvaluateFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import static com.evsavel.partshelper.activitys.evaluateManage.EvaluateManageTest.evaluation;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Replying to an evaluation moves it from the to-reply tab to the replied tab. */
@RunWith(RobolectricTestRunner.class)
public class EvaluateActionsTest {

    /**
     * Switches the pager and idles so the tab's fragment is attached, then takes the first
     * fragment of the given type. The tall layout is needed for view holders to exist for the
     * rows. Throws NoSuchElementException if no fragment of that type is present.
     */
    static RecyclerView tab(EvaluateManagementActivity a, int tab, Class<? extends Fragment> type) {
        ((ViewPager) a.findViewById(R.id.viewPager)).setCurrentItem(tab);
        AppHost.idle();
        RecyclerView list = a.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get().getView().findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 20000);
        return list;
    }

    @SuppressWarnings("unchecked")
    static List<String> phones(RecyclerView list) {
        return ((List<EvaluateBean.ItemsBean>) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData())
                .stream().map(EvaluateBean.ItemsBean::getCustomerPhone).collect(Collectors.toList());
    }

    static void tap(View view) {
        // Advances the clock a second so consecutive taps pass the double-click guard. The idle
        // afterwards runs work the click posted.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        AppHost.idle();
    }

    @Test
    public void aRepliedEvaluationMovesToTheRepliedTab() throws Exception {
        AppHost.signIn("H001");
        // The prefix plus nanoTime mod 100000000 gives up to eight varying digits.
        String answered = "137" + System.nanoTime() % 100000000;
        String waiting = "138" + System.nanoTime() % 100000000;
        // State "8" puts both records in the to-reply tab at index 1.
        evaluation("8", answered);
        evaluation("8", waiting);
        EvaluateManagementActivity a = AppHost.open(EvaluateManagementActivity.class, null);
        RecyclerView toReply = tab(a, 1, ForReplyEvaluateFragment.class);
        tap(toReply.findViewHolderForAdapterPosition(phones(toReply).indexOf(answered)).itemView.findViewById(R.id.tv_toReply));
        Intent open = shadowOf(a).getNextStartedActivity();
        // Launches the recorded Intent, since Robolectric only records it.
        EvaluateReplyActivity reply = (EvaluateReplyActivity) AppHost.start(open);
        ((EditText) reply.findViewById(R.id.et_evaluate)).setText("感谢惠顾E18");
        tap(reply.findViewById(R.id.layout_send));
        assertTrue(AppHost.waitFor(reply::isFinishing, 5000));
        // A fresh activity reloads both tabs from the backend.
        EvaluateManagementActivity again = AppHost.open(EvaluateManagementActivity.class, null);
        List<String> stillToReply = phones(tab(again, 1, ForReplyEvaluateFragment.class));
        assertFalse(stillToReply.contains(answered));
        // The unanswered record must remain waiting, so the reply affects only its own evaluation.
        assertTrue(stillToReply.contains(waiting));
        assertTrue(phones(tab(again, 2, RepliedEvaluateFragment.class)).contains(answered));
    }
}
