/*
 * Hosts three purchase-analysis tabs in a ViewPager, plus a month picker that chooses the month
 * they show. The chosen month, formatted as yyyy-MM, is written to the "UserParts" preferences
 * under "purchase_analysis_date". The rank fragments read it from there when they fetch, and after
 * a new pick the activity also posts a PURCHASE_ANALYSIS_DATE notice. The header shows "本月" when
 * the chosen month is the current one, and the yyyy-MM text otherwise.
 */
package com.evsavel.partshelper.qwj.ui.operate.form;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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

import butterknife.BindView;

/**
 * 采购分析
 */
public class PurchaseAnalysisActivity extends BaseFragmentActivity {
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
     * Tab titles, in the same order as the fragments added in initData; the two lists must stay
     * aligned.
     */
    String[] titles = new String[]{"采购金额", "商品采购排名", "品牌采购排名"};
    /**
     * Index of the tab selected when the screen opens.
     */
    int currentIndex = 0;

    /**
     * The chosen month as yyyy-MM. It is also used to preset the picker.
     */
    private String date;//日期

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_purchase_analysis);
        super.onCreate(savedInstanceState);
    }

    /**
     * No intent extras are read, so the month always starts as the current one.
     */
    @Override
    protected void getExtras() {

    }

    @Override
    protected void initData() {
        titleView.setTitle("采购分析");
        monthTxt.setText("本月");
        // The current month is saved before the fragments are created, so their first fetch finds
        // a value under the preference key.
        date = DateUtils.currentTime(new SimpleDateFormat("yyyy-MM"));
        SPUtils.getInstance("UserParts").put("purchase_analysis_date", date);
        fragments.add(new PurchaseMoneyFragment());
        fragments.add(new PurchaseGoodsRateFragment());
        fragments.add(new PurchaseBrandRateFragment());
        tabView.setViewPager(viewPager, titles, this, fragments);
        tabView.setCurrentTab(currentIndex);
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
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                showMonthDialog();
            }
        });
    }

    private void showMonthDialog() {
        // One formatter is shared by the selection callback and the preset parse below, so both
        // use the yyyy-MM form.
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        // The picker shows only the year and month columns (the first two flags of setType), and
        // isDialog(false) keeps it out of dialog mode.
        TimePickerView build = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                PurchaseAnalysisActivity.this.date = format.format(date);
                // The current month is worked out again at selection time, so picking it again
                // brings back "本月" instead of its yyyy-MM text.
                if (PurchaseAnalysisActivity.this.date.equals(DateUtils.currentTime(new SimpleDateFormat("yyyy-MM"))))
                    monthTxt.setText("本月");
                else
                    monthTxt.setText(PurchaseAnalysisActivity.this.date);
                SPUtils.getInstance("UserParts").put("purchase_analysis_date", PurchaseAnalysisActivity.this.date);
                // The notice carries the chosen month. Both rate fragments reload when they
                // receive it.
                post(new Notice(NoticeCode.PURCHASE_ANALYSIS_DATE, PurchaseAnalysisActivity.this.date));
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isDialog(false)
                .setCancelColor(getResources().getColor(R.color.app))
                .setSubmitColor(getResources().getColor(R.color.app))
                .build();
        // When a month is already chosen, the picker opens on that month instead of on the current
        // date.
        if (!StringUtils.isEmpty(date)) {
            Date parseTime = null;
            try {
                parseTime = format.parse(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(parseTime);
            build.setDate(calendar);
        }
        build.show();
    }

    @Override
    protected boolean isBindRxBusHere() {
        return true;
    }
}
