/*
 * Tests the training document screens. Each test seeds a category and its documents into the test
 * backend, opens the training activity and reads the RecyclerView in its first fragment. One test
 * taps a document and checks the title and body on its details screen. The other seeds more
 * documents than the first load brings, scrolls to the end so the rest arrive, then checks that
 * every title appears exactly once.
 */
package com.evsavel.partshelper.activitys.operate.train;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateTrainListBean;
import com.evsavel.partshelper.adapters.OperateTrainAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

import static com.evsavel.partshelper.activitys.operate.OperateTest.json;
import static com.evsavel.partshelper.activitys.operate.OperateTest.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TrainTest {

    @Test
    public void theTrainingTabsListTheirDocumentsAndADocumentOpensItsDetails() throws Exception {
        AppHost.signIn();
        // The category's generated id is read back from the seeded record and used as categoryID
        // for the document, which is how the document is filed under this category's tab.
        String category = AppHost.backend().seed("doc/listFileCategory", json("name", "维修培训G5")).get("id").getAsString();
        AppHost.backend().seed("doc/listFile", json("categoryID", category, "title", "刹车保养G5", "publishTime", "2024-05-01", "comment", "先检查刹车片厚度"));
        OperateTrainActivity train = AppHost.open(OperateTrainActivity.class, null);
        // The list comes from the first fragment the manager holds, which is where the seeded
        // category's documents are expected to appear.
        RecyclerView list = train.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView);
        assertTrue(AppHost.waitFor(() -> list.getAdapter().getItemCount() > 0, 5000));
        tapText(list, "刹车保养G5");
        OperateTrainDetailsActivity details = (OperateTrainDetailsActivity) AppHost.start(shadowOf(train).getNextStartedActivity());
        assertEquals("刹车保养G5", ((TextView) details.findViewById(R.id.tv_train_details_name)).getText().toString());
        assertEquals("先检查刹车片厚度", ((TextView) details.findViewById(R.id.tv_train_details_content)).getText().toString());
    }

    @Test
    public void aCategoryWithMoreThanAPageListsEveryDocumentOnceAfterScrollingDown() throws Exception {
        AppHost.signIn();
        String category = AppHost.backend().seed("doc/listFileCategory", json("name", "维修培训G6")).get("id").getAsString();
        // Twelve distinct titles: the first wait below needs at least ten loaded, and the rest are
        // only expected after scrolling.
        for (int i = 1; i <= 12; i++) {
            AppHost.backend().seed("doc/listFile", json("categoryID", category, "title", "刹车保养G6-" + i, "publishTime", "2024-05-01"));
        }
        OperateTrainActivity train = AppHost.open(OperateTrainActivity.class, null);
        RecyclerView list = train.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView);
        OperateTrainAdapter adapter = (OperateTrainAdapter) list.getAdapter();
        assertTrue(AppHost.waitFor(() -> adapter.getData().size() >= 10, 5000));
        // Scrolling to the last loaded row is what is expected to make the list request the next
        // page.
        list.scrollToPosition(adapter.getItemCount() - 1);
        // This wait's result is not asserted; the two counts below catch the failure instead. A
        // page loaded twice gives a size above 12 while the title set stays at 12, and a page
        // never loaded leaves both below 12.
        AppHost.waitFor(() -> adapter.getData().size() >= 12, 5000);
        Set<String> titles = new HashSet<>();
        for (OperateTrainListBean.ItemsBean item : adapter.getData()) titles.add(item.getTitle());
        // A set of titles next to the raw size tells duplicates apart from gaps, since the set
        // drops repeats.
        assertEquals(12, titles.size());
        assertEquals(12, adapter.getData().size());
    }
}
