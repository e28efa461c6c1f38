/*
 * Shows an operating report for one period and refreshes it on pull-down. The "type" argument
 * picks the period: "0" is today, "1" runs from the first of the month to today, "2" from the
 * first of January to today, and "3" is a range the user picks in a dialog. getBundleExtras stores
 * the type, onFirstUserVisible sets up the views and fills start and end, and operateForms sends
 * them to the presenter. The presenter answers through loadData or loadFail. The fields start and
 * end are shared by the first load, pull-to-refresh and the date dialog, so each request uses the
 * most recent range.
 */
package com.evsavel.partshelper.qwj.ui.operate.form;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.OperateFormsObejct;
import com.evsavel.partshelper.qwj.adapter.operate.OperateFormsAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpFragment;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.dialog.TimerDialog;
import com.evsavel.partshelper.qwj.interfaces.IDialogInterface;
import com.evsavel.partshelper.qwj.persenter.OperatePresenter;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.DateUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：经营-经营报表
 *
 */

public class OperateFormFragment extends BaseMvpFragment<OperatePresenter> implements ILoadView {
    @BindView(R.id.layout_refresh)
    SpringView refreshLayout;
    @BindView(R.id.layout_date)
    LinearLayout dateLayout;
    @BindView(R.id.txt_date)
    TextView dateTxt;
    @BindView(R.id.txt_add_count)
    TextView addCountTxt;
    @BindView(R.id.txt_total_count)
    TextView totalCountTxt;
    @BindView(R.id.txt_ssze)
    TextView sszeTxt;
    @BindView(R.id.txt_lr)
    TextView lrTxt;
    @BindView(R.id.txt_ssxj)
    TextView ssxjTxt;
    @BindView(R.id.txt_ysdk)
    TextView ysdkTxt;
    @BindView(R.id.txt_gzje)
    TextView gzjeTxt;
    @BindView(R.id.txt_ys)
    TextView ysTxt;
    @BindView(R.id.txt_cz)
    TextView czTxt;
    @BindView(R.id.txt_jcbk)
    TextView jcbkTxt;
    @BindView(R.id.txt_gz)
    TextView gzTxt;
    @BindView(R.id.txt_hk)
    TextView hkTxt;
    @BindView(R.id.txt_zcje)
    TextView zcjeTxt;
    @BindView(R.id.txt_cg)
    TextView cgTxt;
    @BindView(R.id.txt_cgth)
    TextView cgthTxt;
    @BindView(R.id.txt_cctc)
    TextView cctcTxt;
    @BindView(R.id.layout_count)
    LinearLayout countLayout;
    @BindView(R.id.list)
    RecyclerView list;

    /**
     * One adapter lives as long as the fragment. It only receives rows in the today report when
     * the outfactory count is above zero.
     */
    private OperateFormsAdapter adapter = new OperateFormsAdapter();
    /**
     * Both stay empty for type "3" until the dialog is confirmed, so a pull-to-refresh before that
     * sends empty start and end values.
     */
    private String start = "", end = "";
    /**
     * Must be set before the fragment becomes visible, because onFirstUserVisible, onUserVisible
     * and loadData call equals on it.
     */
    private String intentType;


    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, getContext());
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Without a "type" key the field stays null.
        if (extras.containsKey("type")) {
            intentType = extras.getString("type");
        }
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        refreshLayout.setHeader(new DefaultHeader(getContext()));
        refreshLayout.setEnableFooter(false);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(adapter);
        // The custom range makes no request here. The first request waits for the dialog's
        // confirm.
        if (intentType.equals("3")) {
            dateLayout.setVisibility(View.VISIBLE);
            dateTxt.setText("请选择统计区间");
        } else {
            dateLayout.setVisibility(View.GONE);
            if (intentType.equals("0")) {
                // Today's report uses the same value for start and end.
                start = DateUtils.currentTime();
                end = start;
            } else if (intentType.equals("1")) {
                dateLayout.setVisibility(View.GONE);
                // The start date is built as year, "-", month, "-01". Its exact text depends on
                // what DateUtils returns.
                start = DateUtils.getYear() + "-" + DateUtils.getMonth() + "-01";
                end = DateUtils.currentTime();
            } else if (intentType.equals("2")) {
                dateLayout.setVisibility(View.GONE);
                start = DateUtils.getYear() + "-01" + "-01";
                end = DateUtils.currentTime();
            }
            // Every type except "3" requests at once. A type outside "0" to "2" requests with
            // empty start and end.
            operateForms(true);
        }
    }

    /**
     * Sends the current range under the keys "start" and "end". loadProgress is true for the first
     * load and for the dialog, and false from pull-to-refresh, where the header is already
     * showing.
     */
    public void operateForms(boolean loadProgress) {
        Map<String, String> map = new HashMap<>();
        map.put("start", start);
        map.put("end", end);
        mvpPresenter.operateForms(map, loadProgress);
    }


    @Override
    protected void setListener() {
        // The footer is disabled in onFirstUserVisible, so onLoadmore is left empty.
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                operateForms(false);
            }

            @Override
            public void onLoadmore() {
            }
        });
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_operate_forms;
    }

    @Override
    public void loadData(Object data, String type) {
        // Stops the refresh animation on every answer. The null check covers an answer that
        // arrives after the views are unbound.
        if (refreshLayout != null) refreshLayout.onFinishFreshAndLoad();
        // Only the "forms" answer is handled. Other types are ignored.
        if (type.equals("forms")) {
            OperateFormsObejct obejct = (OperateFormsObejct) data;
            // Each text view takes a getter's string as it is, with no formatting.
            addCountTxt.setText(obejct.getCustAddCount());
            totalCountTxt.setText(obejct.getCustCount());
            sszeTxt.setText(obejct.getTotalMoney());
            lrTxt.setText(obejct.getProfit());
            ssxjTxt.setText(obejct.getCash());
            ysdkTxt.setText(obejct.getCardMoney());
            gzjeTxt.setText(obejct.getStayInMoney());
            ysTxt.setText(obejct.getPreTotal());
            czTxt.setText(obejct.getCardMoneyPre());
            jcbkTxt.setText(obejct.getCardTimesPre());
            gzTxt.setText(obejct.getStayInMoney());
            hkTxt.setText(obejct.getStayInReturn());
            zcjeTxt.setText(obejct.getPayTotal());
            cgTxt.setText(obejct.getPurchaseMoney());
            cgthTxt.setText(obejct.getPurchaseReturnMoney());
            // getNumber's result goes to Integer.parseInt, which throws NumberFormatException
            // unless that text is a whole number within int range.
            String outfactoryCount = obejct.getOutfactoryCount();
            // Hidden first, so a later answer with a zero count, or a non-today report, hides a
            // list that an earlier answer had shown. The adapter keeps its old rows while hidden.
            countLayout.setVisibility(View.GONE);
            if (intentType.equals("0") && Integer.parseInt(CommonUtils.getNumber(outfactoryCount)) > 0) {
                countLayout.setVisibility(View.VISIBLE);
                adapter.setNewData(obejct.getList());
            }
            // The outfactory count text is shown for every period, even when the list stays
            // hidden.
            cctcTxt.setText(outfactoryCount);
        }
    }

    @Override
    public void loadFail(String type, String errMsg) {
        // On failure the refresh stops and the previous values stay on screen. errMsg is not
        // shown.
        if (refreshLayout != null) refreshLayout.onFinishFreshAndLoad();
    }

    /**
     * Called from the click listener on the date row. NoDoubleClickUtils drops rapid repeat
     * clicks.
     */
    public void onClick(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) return;
        if (view.getId() == R.id.layout_date) {
            showDate();
        }
    }

    private void showDate() {
        new TimerDialog(getContext(), new IDialogInterface() {
            @Override
            public void onConfirm(Object data, String type) {
                // The dialog's data is cast unchecked to a map expected to hold "start" and "end".
                // The label then shows them joined by "-".
                Map<String, String> map = (Map<String, String>) data;
                start = map.get("start");
                end = map.get("end");
                dateTxt.setText(start + "-" + end);
                // A confirmed range always loads with the progress indicator.
                operateForms(true);
            }
        });
    }

    @Override
    protected void onUserVisible() {
        super.onUserVisible();
        // For the custom tab the dialog opens from here. On the first visit onFirstUserVisible
        // only sets the prompt label.
        if (intentType.equals("3"))
            showDate();
    }
}
