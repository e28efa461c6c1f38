/*
 * Checks under Robolectric that applications picked in the 更多应用 catalog reach the operate home
 * grid, and that their tiles start the matching screens. tapCell finds a grid cell by its text and
 * fires the grid's own item click. groupWith lays the catalog out and returns the GridView of the
 * group that shows a given app. The test chains both with the click, childWith and toast helpers
 * from OperateUiTest, in a fixed order: edit mode is turned on, two apps are tapped, edit mode is
 * turned off to save, and only after going back is the home grid tapped.
 */
package com.evsavel.partshelper.activitys.operate;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.TextView;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.operate.select.OperateSelectCarActivity;
import com.evsavel.partshelper.activitys.operate.supplier.OperateSupplierManageActivity;
import com.evsavel.partshelper.views.MyTitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.childWith;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.click;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.toast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The shop server's application catalog: picked in 更多应用, shown on the operate home, each tile opening its job. */
@RunWith(RobolectricTestRunner.class)
public class OperateCatalogTest {

    /**
     * The cell's adapter position is passed as both the position and the id of performItemClick.
     * AppHost.idle then runs before returning, so callers check the state after the click's work.
     */
    static void tapCell(AbsListView grid, String text) {
        View cell = childWith(grid, text);
        int position = grid.getPositionForView(cell);
        grid.performItemClick(cell, position, position);
        AppHost.idle();
    }

    /** The app grid of the catalog group that lists the application. */
    static GridView groupWith(ViewGroup catalog, String app) {
        // A view that was never laid out has no rows, so the catalog gets an exact 480 by 8000
        // measure and layout before its children are searched. The tall height lets groups far
        // down the list be laid out too.
        catalog.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        catalog.layout(0, 0, 480, 8000);
        for (int i = 0; i < catalog.getChildCount(); i++) {
            View child = catalog.getChildAt(i);
            if (child instanceof GridView && AppHost.texts(child).contains(app)) return (GridView) child;
        }
        // The failure message lists every text in the catalog, so it shows which groups were
        // there.
        throw new AssertionError(app + " not in " + AppHost.texts(catalog));
    }

    @Test
    public void appsAddedFromTheCatalogShowOnTheHomeGridAndOpenTheirJobs() throws Exception {
        AppHost.signIn("A002", "F022");
        OperateMainActivity main = AppHost.open(OperateMainActivity.class, null);
        GridView home = main.findViewById(R.id.grid_view);
        tapCell(home, "更多应用");
        ViewGroup catalog = main.findViewById(R.id.expandableListView);
        TextView edit = main.findViewById(R.id.tv_drag_top_edit);
        // The first tap on the edit label turns on edit mode, which shows each tile's
        // layout_delete_img button. The second tap, after both apps are tapped, is expected to
        // save the picks and raise the 添加成功 toast.
        click(edit);
        click(childWith(groupWith(catalog, "维修开单"), "维修开单").findViewById(R.id.layout_delete_img));
        click(childWith(groupWith(catalog, "供应商管理"), "供应商管理").findViewById(R.id.layout_delete_img));
        click(edit);
        assertEquals("添加成功", toast());
        // The title bar's left layout goes back to the home grid. Idling lets the grid take the
        // new apps before they are tapped.
        click(((MyTitleBar) main.findViewById(R.id.titleBar)).getLeftLayout());
        AppHost.idle();
        tapCell(home, "维修开单");
        // The repair-order tile starts OperateSelectCarActivity with the type extra 1. With -1 as
        // the default, a missing extra fails the check.
        Activity repair = AppHost.start(shadowOf(main).getNextStartedActivity());
        assertEquals(OperateSelectCarActivity.class, repair.getClass());
        assertEquals(1, repair.getIntent().getIntExtra("type", -1));
        tapCell(home, "供应商管理");
        assertEquals(OperateSupplierManageActivity.class, AppHost.start(shadowOf(main).getNextStartedActivity()).getClass());
    }
}
