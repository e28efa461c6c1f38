/*
 * Shows bonus figures for one month and lets the user pick another month. The month sent to the
 * presenter is read from the date label's text. Both the first load and the month dialog therefore
 * work by changing that label and then calling profitDetail. The presenter answers through
 * loadData, and the title bar's right button opens ProfitDefiniteActivity.
 */
package com.evsavel.partshelper.qwj.ui.operate.form;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.ProfitDetailObject;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.interfaces.IDialogInterface;
import com.evsavel.partshelper.qwj.persenter.OperatePresenter;
import com.evsavel.partshelper.qwj.utils.TimerDialogUtil;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.views.MyTitleBar;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ProfitActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {

    @BindView(R.id.title_bar)
    MyTitleBar titleBar;
    @BindView(R.id.txt_date)
    TextView dateTxt;
    @BindView(R.id.txt_month)
    TextView monthTxt;
    @BindView(R.id.txt_total)
    TextView totalTxt;
    @BindView(R.id.txt_count)
    TextView countTxt;
    @BindView(R.id.txt_pre)
    TextView preTxt;

    /**
     * Holds only the initial month text. Later months live in dateTxt alone.
     */
    private String date = "";

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_profit);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // Formats the current month as "yyyy.MM", a four-digit year, a dot and a two-digit month.
        date = new SimpleDateFormat("yyyy.MM").format(new Date());
        dateTxt.setText(date);
        profitDetail();
    }

    private void profitDetail() {
        Map<String, String> map = new HashMap<>();
        // The request uses whatever text the label holds, so the dialog must write the chosen
        // month into dateTxt before onConfirm calls this.
        map.put("month", dateTxt.getText().toString());
        mvpPresenter.profitDetail(map);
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
                readyGo(ProfitDefiniteActivity.class);
            }
        });
    }

    @Override
    public void loadData(Object data, String type) {
        // Only the "detail" answer fills the screen.
        if (type.equals("detail")) {
            ProfitDetailObject object = (ProfitDetailObject) data;
            // Amounts get a "¥" prefix. The count gets a "位" suffix and the share a "%" suffix.
            monthTxt.setText("¥" + object.getMonthBonus());
            totalTxt.setText("¥" + object.getTotalBonus());
            countTxt.setText(object.getServiceNum() + "位");
            preTxt.setText(object.getServicePer() + "%");
        }
    }

    /**
     * Failures are ignored and the previous figures stay on screen.
     */
    @Override
    public void loadFail(String type, String errMsg) {

    }

    public void onClick(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) return;
        if (view.getId() == R.id.txt_date) {
            // The dialog is given dateTxt, and profitDetail then reads the month back from that
            // label.
            TimerDialogUtil.showDateAccurateMonth(this, dateTxt, new IDialogInterface() {
                @Override
                public void onConfirm(Object data, String type) {
                    profitDetail();
                }
            });
        }
    }
}
