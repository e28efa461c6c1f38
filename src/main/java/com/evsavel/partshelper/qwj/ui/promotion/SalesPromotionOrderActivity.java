/*
 * Shows promotion orders across four tabs. Each tab holds its own SalesPromotionOrderFragment,
 * told which status to show through a "type" argument. The starting tab comes from the
 * currentIndex extra. A search runs when the keyboard action fires in the input box. The stored
 * search is reset when the activity is destroyed.
 */
package com.evsavel.partshelper.qwj.ui.promotion;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseFragmentActivity;
import com.evsavel.partshelper.qwj.rx.Notice;
import com.evsavel.partshelper.qwj.rx.NoticeCode;
import com.evsavel.partshelper.utils.KeyboardSearchUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

public class SalesPromotionOrderActivity extends BaseFragmentActivity {

    MyTitleBar titleView;
    EditText inputEdt;
    SlidingTabLayout tabView;
    ViewPager viewPager;

    ArrayList<Fragment> fragments = new ArrayList<>();
    String[] titles = new String[]{"全部", "待提交", "已提交", "已取消"};

    int currentIndex = 0;

    @Override
    protected void getExtras() {
        // Falls back to the first tab when the extra is absent.
        currentIndex = getIntent().getIntExtra("currentIndex", 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_sales_promotion_order);

        super.onCreate(savedInstanceState);
    }

    @Override
    protected boolean isBindRxBusHere() {
        return true;
    }

    @Override
    protected void initData() {
        // One fragment is created for each title, so titles and fragments stay the same length for
        // setViewPager.
        for (int i = 0; i < titles.length; i++) {

            SalesPromotionOrderFragment fragment = new SalesPromotionOrderFragment();

            Bundle bundle = new Bundle();

            // Tab 0 gets an empty type, and tabs 1 to 3 get "0", "1" and "2", which is the tab
            // index minus one.
            if (i == 0) {
                bundle.putString("type", "");
            } else {
                bundle.putString("type", (i - 1) + "");
            }

            fragment.setArguments(bundle);

            fragments.add(fragment);
        }

        tabView.setViewPager(viewPager, titles, this, fragments);
        tabView.setCurrentTab(currentIndex);
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title bar's left area closes the screen.
                finish();
            }
        });

       new  KeyboardSearchUtils(inputEdt).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                String search = inputEdt.getText().toString().trim();
                // The search term is posted as a notice and also stored under "search" in the
                // "sales" preferences.
                post(new Notice(NoticeCode.SALES_ORDER_SEARCE, search));
                SPUtils.getInstance("sales").put("search", search);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the stored search, so a later read of it finds an empty string rather than this
        // screen's last term.
        SPUtils.getInstance("sales").put("search", "");
    }
}
