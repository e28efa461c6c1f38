/*
 * Runs the store operating analysis screen: a month selector above five tabbed pages. The first
 * page is a GeneralOverviewFragment; the other four are GeneralOverviewRateFragment pages, each
 * given a type string from "1" to "4". The month starts as the current month in "yyyy-MM" form. It
 * is stored under stores_analysis_date in the "UserParts" preferences before any page is built,
 * and also passed to each page as its "date" argument. Picking a month in the dialog updates the
 * label, rewrites that preference and posts a STORE_ANALYSIS_DATE notice, which each page handles
 * by taking the new month.
 */
package com.evsavel.partshelper.qwj.ui.operate.form;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseFragmentActivity;
import com.evsavel.partshelper.qwj.rx.Notice;
import com.evsavel.partshelper.qwj.rx.NoticeCode;
import com.evsavel.partshelper.utils.DateUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.flyco.tablayout.SlidingTabLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class GeneralOverviewActivity extends BaseFragmentActivity {

    @BindView(R.id.view_title)
    MyTitleBar titleView;
    @BindView(R.id.lauout_month)
    LinearLayout monthLayout;
    @BindView(R.id.txt_month)
    TextView monthTxt;
    @BindView(R.id.view_tab)
    SlidingTabLayout tabView;
    @BindView(R.id.view_viewpager)
    ViewPager viewPager;

    ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * The tab count comes from this array. Index 0 is the overview page, and indices 1 to 4 become
     * the type argument of the rate pages, so an added title adds a rate page with the next type
     * number.
     */
    String[] titles = new String[]{"总体概述", "客户销售TOP10", "采购品类TOP10", "项目销售TOP10", "业绩销售TOP10"};

    /**
     * Tab selected when the pager is attached; 0 opens the overview page.
     */
    public int currentIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The layout is set before super.onCreate, so whatever the base class does during onCreate
        // already finds the content view.
        setContentView(R.layout.activity_purchase_analysis);

        super.onCreate(savedInstanceState);

    }

    @Override
    protected void getExtras() {

    }

    @Override
    protected void initData() {

        titleView.setTitle("门店经营分析");
        // The label gets a four-digit year and a two-digit month joined by a hyphen, the same
        // pattern the picker later parses and formats.
        monthTxt.setText(DateUtils.currentTime(new SimpleDateFormat("yyyy-MM")));
        tabView.setTabSpaceEqual(false);

        {

            Bundle overviewBundle = new Bundle();
            overviewBundle.putString("date", monthTxt.getText().toString());
            // The preference is written before any page exists, because the rate pages read the
            // month from this key rather than from their arguments.
            SPUtils.getInstance("UserParts").put("stores_analysis_date", monthTxt.getText().toString());
            GeneralOverviewFragment generalOverviewFragment = new GeneralOverviewFragment();
            generalOverviewFragment.setArguments(overviewBundle);
            fragments.add(generalOverviewFragment);

            // Starts at 1 because index 0 is the overview page; i + "" turns 1 to 4 into the
            // strings "1" to "4" that the rate page switches on.
            for (int i = 1; i < titles.length; i++) {
                GeneralOverviewRateFragment rateFragment = new GeneralOverviewRateFragment();
                Bundle rateBundle = new Bundle();
                rateBundle.putString("date", monthTxt.getText().toString());
                rateBundle.putString("type", i + "");
                rateFragment.setArguments(rateBundle);
                fragments.add(rateFragment);
            }
            // titles and fragments are matched by position, so both must have the same length and
            // order.
            tabView.setViewPager(viewPager, titles, this, fragments);
            tabView.setCurrentTab(currentIndex);

        }

    }

    @Override
    protected void setListener() {

        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        monthLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns early when isDoubleClick reports a repeat tap, so fast taps open only
                // one picker.
                if (NoDoubleClickUtils.isDoubleClick()) return;
                showMonthDialog();
            }
        });

    }

    @Override
    protected boolean isBindRxBusHere() {
        return true;
    }

    private void showMonthDialog() {

        // One pattern both formats the picked date and parses the current label, so the text
        // always keeps the "yyyy-MM" shape.
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        // The type flags turn on only the year and month columns. Confirming a choice runs the
        // callback below, which updates the label, the preference and the pages.
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Only year and month are kept; any day or time in the picked Date is dropped by
                // the pattern.
                String d = sdf.format(date);
                monthTxt.setText(d);
                // Prefs are written before the notice is posted. The rate fragments reload from the
                // prefs value, not from the notice content.
                SPUtils.getInstance("UserParts").put("stores_analysis_date", d);
                // notify the fragments that the analysis month changed
                post(new Notice(NoticeCode.STORE_ANALYSIS_DATE, d));
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年","月","日","时","分","秒")
                .isDialog(false)
                .setCancelColor(getResources().getColor(R.color.app))
                .setSubmitColor(getResources().getColor(R.color.app))
                .build();
        // When the label holds a month, the picker opens on that month. An empty label leaves the
        // picker at its default date.
        if (!StringUtils.isEmpty(monthTxt.getText().toString())) {
            Date selectDate = null;
            try {
                selectDate = sdf.parse(monthTxt.getText().toString());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(selectDate);
            pvTime.setDate(calendar);
        }
        pvTime.show();

    }

}
