/*
 * Shows one month's purchase total, the previous month's total, the change rate between them and a
 * list of supplier amounts. The month is held in date as a "yyyy-MM" string. Data is requested
 * through the presenter on first visibility, on each later visibility, on pull-to-refresh, and
 * when a bus notice of type PURCHASE_ANALYSIS_DATE sets a new month. The presenter answers through
 * loadData with tag "list", or through loadFail. The view fields must be bound before
 * onFirstUserVisible runs, because it sets up the refresh header and the list.
 */
package com.evsavel.partshelper.qwj.ui.operate.form;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.PurchaseMoneyObject;
import com.evsavel.partshelper.qwj.adapter.operate.PurchaseMoneyRateAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpFragment;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.persenter.OperatePresenter;
import com.evsavel.partshelper.qwj.rx.Notice;
import com.evsavel.partshelper.qwj.rx.NoticeCode;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.DateUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 采购金额排名
 */
public class PurchaseMoneyFragment extends BaseMvpFragment<OperatePresenter> implements ILoadView {

    TextView moneyTxt;
    TextView lastMoneyTxt;
    TextView rateTxt;
    TextView monthTxt;
    SpringView refreshLayout;
    RecyclerView list;

    /**
     * Created once per fragment; the same instance receives the empty view, the summed total and
     * each new list.
     */
    private PurchaseMoneyRateAdapter adapter = new PurchaseMoneyRateAdapter();
    /**
     * Selected month as "yyyy-MM". It stays empty until the first request fills it with the
     * current month or a notice sets it, and it is kept between requests, so a refresh reloads the
     * chosen month rather than the current one.
     */
    private String date;

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_purchase_money;
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, getContext());
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        refreshLayout.setHeader(new DefaultHeader(getActivity()));

        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(adapter);

        purchaseMoney(true);
    }

    /**
     * Sends the month under the key "years". The pull-to-refresh handler passes showDialog false,
     * and every other caller passes true.
     */
    private void purchaseMoney(boolean showDialog) {
        Map<String, Object> params = new HashMap<>();
        if (StringUtils.isEmpty(date)) {
            date = DateUtils.currentTime(new SimpleDateFormat("yyyy-MM"));
        }
        params.put("years", date);
        mvpPresenter.purchaseMoney(params, showDialog);
    }

    @Override
    protected void setListener() {
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                purchaseMoney(false);
            }

            @Override
            public void onLoadmore() {
            }
        });
    }

    @Override
    public void loadData(Object ob, String tag) {
        // Ends the refresh animation on every response, whether or not a pull started it; the null
        // check covers views already cleared by unbind.
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        switch (tag) {
            case "list":
                // Compares the chosen month with the current month in the same format, so the
                // title reads "current month" only when they match and otherwise shows the month
                // string itself.
                if (date.equals(DateUtils.currentTime(new SimpleDateFormat("yyyy-MM")))) {
                    monthTxt.setText("供应商采购排名（当月）");
                } else {
                    monthTxt.setText("供应商采购排名（" + date + "）");
                }

                PurchaseMoneyObject data = (PurchaseMoneyObject) ob;

                moneyTxt.setText(CommonUtils.thousandSeparator(data.getCaigou1()));

                lastMoneyTxt.setText("上月 " + CommonUtils.thousandSeparator(data.getCaigou2()));

                Drawable drawable;
                // The rate string is parsed as a double, up to twice: a negative value gets the
                // red down icon and orange-red text, zero gets a transparent drawable with green
                // text, and a positive value gets the green icon. A non-numeric string throws
                // NumberFormatException here.
                if (Double.parseDouble(data.getCaigouPer()) < 0) {
                    drawable = getResources().getDrawable(R.mipmap.icon_down_red);
                    rateTxt.setTextColor(getResources().getColor(R.color.color_FF4F00));
                } else if (Double.parseDouble(data.getCaigouPer()) == 0) {
                    drawable = getResources().getDrawable(R.color.translucent);
                    rateTxt.setTextColor(getResources().getColor(R.color.green));
                } else {
                    drawable = getResources().getDrawable(R.mipmap.icon_down_green);
                    rateTxt.setTextColor(getResources().getColor(R.color.green));
                }
                rateTxt.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                rateTxt.setCompoundDrawablePadding(6);
                // The raw rate string is shown with a percent sign, e.g. "-12.5" becomes "-12.5%".
                rateTxt.setText(data.getCaigouPer() + "%");

                ArrayList<PurchaseMoneyObject.PurchaseMoneyItemObject> list = data.getListSupplierInfo();
                // A null or empty list shows the empty view and leaves the adapter's previous
                // total unchanged.
                if (list == null || list.size() == 0) {
                    adapter.setEmptyView(showEmptyView());
                } else {

                    // Sums each item's money string exactly with BigDecimal, e.g. "100.50" plus
                    // "20" gives 120.50. A malformed amount throws NumberFormatException.
                    BigDecimal money = new BigDecimal(0);
                    for (PurchaseMoneyObject.PurchaseMoneyItemObject item : list) {
                        money = money.add(new BigDecimal(item.getMoney()));
                    }

                    adapter.setTotalMoney(money);
                }
                // Runs for both branches, so a null list is also handed to the adapter.
                adapter.setNewData(list);

                break;
        }
    }

    @Override
    public void loadFail(String tag, String msg) {
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        // The labels keep their previous values; only the refresh state and the adapter's
        // load-more state change.
        adapter.loadMoreFail();
    }

    @Override
    protected void onUserVisible() {
        super.onUserVisible();
        // Recreates the presenter if it is missing before the reload below uses it.
        if (mvpPresenter == null) {
            mvpPresenter = new OperatePresenter(this, getContext());
        }
        purchaseMoney(true);
    }

    @Override
    protected boolean isBindRxBusHere() {
        return true;
    }

    @Override
    protected void dealRxbus(Notice notice) {
        super.dealRxbus(notice);
        // the selected month changed
        if (notice.type == NoticeCode.PURCHASE_ANALYSIS_DATE) {
            // The notice content is cast to String and should be "yyyy-MM" so the comparison in
            // loadData can detect the current month.
            date = (String) notice.content;
            purchaseMoney(true);
        }
    }
}
