/*
 * Shows a performance commission summary for one month: today's total, the month's total, and
 * month and today figures for each of five categories. initData puts the current month into
 * dateTxt and makes the first request. Every later request reads the month back from that same
 * view, so dateTxt holds the selected month. OperatePresenter answers through loadData or loadFail
 * with a method name, and both of these stop the pull-to-refresh animation. Picking a month in the
 * dialog or pulling down reloads the data, and the title bar's right side passes
 * DeductionDefiniteActivity to readyGo.
 */
package com.evsavel.partshelper.qwj.ui.operate.form;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.DEductionDetailObject;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.interfaces.IDialogInterface;
import com.evsavel.partshelper.qwj.persenter.OperatePresenter;
import com.evsavel.partshelper.qwj.utils.TimerDialogUtil;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 绩效提成
 */
public class DeductionActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {

    @BindView(R.id.title_bar)
    MyTitleBar titleBar;
    @BindView(R.id.txt_date)
    TextView dateTxt;
    @BindView(R.id.txt_day)
    TextView dayTxt;
    @BindView(R.id.txt_month)
    TextView monthTxt;

    @BindView(R.id.layout_refresh)
    SpringView refreshLayout;

    @BindView(R.id.txt_deduction_jd)
    TextView deductionJdTxt;
    @BindView(R.id.txt_deduction_sales)
    TextView deductionSalesTxt;
    @BindView(R.id.txt_deduction_sg)
    TextView deductionSgTxt;
    @BindView(R.id.txt_deduction_sk)
    TextView deductionSkTxt;
    @BindView(R.id.txt_deduction_jdday)
    TextView deductionJddayTxt;
    @BindView(R.id.txt_deduction_salesday)
    TextView deductionSalesdayTxt;
    @BindView(R.id.txt_deduction_sgday)
    TextView deductionSgdayTxt;
    @BindView(R.id.txt_deduction_skday)
    TextView deductionSkdayTxt;
    @BindView(R.id.txt_deduction_store)
    TextView deductionStoreTxt;
    @BindView(R.id.txt_deduction_storeday)
    TextView deductionStoredayTxt;

    /**
     * Holds the last successful "detail" response; each reply replaces it, and only loadData reads
     * it.
     */
    private DEductionDetailObject detailObject;

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is inflated before super.onCreate is called; keep this order when adding
        // setup here.
        setContentView(R.layout.activity_deduction);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        refreshLayout.setHeader(new DefaultHeader(this));
        // Only pull-down refresh is used; the footer is off, which matches the empty onLoadmore
        // below.
        refreshLayout.setEnableFooter(false);

        // The yyyy-MM pattern gives a four-digit year, a dash and a two-digit month, and this text
        // is also the month parameter sent to the server.
        dateTxt.setText(new SimpleDateFormat("yyyy-MM").format(new Date()));

        requestDeductionDetail(true);
    }

    /**
     * Builds a one-entry request whose month is whatever dateTxt currently shows. isShowDialog
     * goes to the presenter: true for the first load and for month picks, false for pull-down
     * refresh.
     */
    private void requestDeductionDetail(boolean isShowDialog) {
        Map<String, Object> map = new HashMap<>();
        map.put("month", dateTxt.getText().toString());
        mvpPresenter.deductionDetail(map, isShowDialog);
    }

    @Override
    public void loadData(Object data, String method) {
        // The null check covers a reply that arrives after the view binding has been cleared,
        // since unbind sets refreshLayout to null.
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }

        // Only the "detail" method is handled; any other method name is ignored once the refresh
        // animation has stopped.
        switch (method) {
            case "detail":
                detailObject = (DEductionDetailObject) data;

                // Headline totals get a ¥ prefix, so a getTotalToday() of "36.00" shows as
                // "¥36.00".
                dayTxt.setText("¥" + detailObject.getTotalToday());
                monthTxt.setText("¥" + detailObject.getTotalMonthCurrent());

                // Each category shows its month value as returned, with no prefix, and its today
                // value as "今日 ¥" plus the amount, e.g. "今日 ¥12.5".
                deductionJdTxt.setText(detailObject.getRecpMonth());
                deductionJddayTxt.setText("今日 ¥" + detailObject.getRecpToday());

                deductionSalesTxt.setText(detailObject.getSaleMonth());
                deductionSalesdayTxt.setText("今日 ¥" + detailObject.getSaleToday());

                deductionSgTxt.setText(detailObject.getWorkMonth());
                deductionSgdayTxt.setText("今日 ¥" + detailObject.getWorkToday());

                deductionSkTxt.setText(detailObject.getCardMonth());
                deductionSkdayTxt.setText("今日 ¥" + detailObject.getCardToday());

                deductionStoreTxt.setText(detailObject.getShopMonth());
                deductionStoredayTxt.setText("今日 ¥" + detailObject.getShopToday());
                break;
        }
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                readyGo(DeductionDefiniteActivity.class);
            }
        });

        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Refresh keeps the month already in dateTxt and suppresses the loading dialog.
                requestDeductionDetail(false);
            }

            @Override
            public void onLoadmore() {
            }
        });
    }

    @OnClick({R.id.txt_date})
    public void onClick(View v) {
        // Taps that NoDoubleClickUtils reports as a double click are dropped, so one tap opens at
        // most one picker.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        int id = v.getId();

        if (id == R.id.txt_date) {
            // dateTxt is handed to the month picker, and onConfirm re-requests by reading dateTxt
            // again, so it relies on the chosen month already being in that view when onConfirm
            // runs.
            TimerDialogUtil.showDateAccurateMonth(this, dateTxt, new IDialogInterface() {
                @Override
                public void onConfirm(Object object, String TAG) {
                    requestDeductionDetail(true);
                }
            });
        }
    }

    @Override
    public void loadFail(String errorResult, String method) {
        // On failure only the refresh animation is stopped; the figures from the previous reply
        // stay on screen.
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
    }
}
