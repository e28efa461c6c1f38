/*
 * Shows a screen for refunding part or all of a customer's deposit. initData fills in the current
 * time and the operator name, then asks for the deposit balance, the deposit detail and the list
 * of payment methods. loadData routes each response by its type string. The isFrist and
 * isShowPaymethod flags work together so that the payment-method picker opens only once, after a
 * tap that had to fetch the list. affirm checks the amount against the shown balance before it
 * sends the refund. A "refund" response closes the screen.
 */
package com.evsavel.partshelper.qwj.ui.operate.customer;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperatePayMethodBean;
import com.evsavel.partshelper.bean.operate.DepositDetailObject;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.persenter.OperatePresenter;
import com.evsavel.partshelper.qwj.utils.TimerDialogUtil;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.ShareUtils;
import com.evsavel.partshelper.views.BottomWheelView;
import com.evsavel.partshelper.views.MyTitleBar;
import com.gyf.immersionbar.ImmersionBar;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DepositRefundActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {

    @BindView(R.id.view_title)
    MyTitleBar titleView;
    @BindView(R.id.txt_customer)
    TextView customerTxt;
    @BindView(R.id.txt_level)
    TextView levelTxt;
    @BindView(R.id.img_wechat1)
    ImageView wechat1Img;
    @BindView(R.id.img_wechat2)
    ImageView wechat2Img;
    @BindView(R.id.txt_tel)
    TextView telTxt;
    @BindView(R.id.txt_service)
    TextView serviceTxt;
    @BindView(R.id.txt_deposit)
    TextView depositTxt;
    @BindView(R.id.txt_user)
    TextView userTxt;
    @BindView(R.id.txt_date)
    TextView dateTxt;
    @BindView(R.id.edt_refund)
    EditText refundEdt;
    @BindView(R.id.edt_remarks)
    EditText remarksEdt;
    @BindView(R.id.txt_payment)
    TextView paymentTxt;

    //定金ID
    private String id = "";
    /**
     * Stays null if the bundle has no "customer_id" key, and is replaced by the customer id from
     * the detail response.
     */
    private String customerId;
    //结算方式list
    private List<OperatePayMethodBean> mPayMethodList = new ArrayList<>();
    /**
     * Holds the names from mPayMethodList in the same order, for the wheel picker.
     */
    private List<String> paymethods = new ArrayList<>();
    /**
     * The index of the last picked method, so the picker opens on the previous choice.
     */
    private int paymethodPos = 0;
    //是否第一次
    private boolean isFrist = true;
    //点击后是否等待弹出结算方式
    private boolean isShowPaymethod = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_deposit_refund);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        super.getBundleExtras(bundle);
        // Each key is read only when it is present, so the field defaults stay in place otherwise.
        if (bundle.containsKey("id"))
            id = bundle.getString("id");
        if (bundle.containsKey("customer_id"))
            customerId = bundle.getString("customer_id");
    }

    @Override
    protected void initData() {
        ImmersionBar.with(this)
                .transparentStatusBar()//透明状态栏
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .statusBarDarkFont(false)//状态栏字体不使用深色
                .autoDarkModeEnable(true)
                .init();
        // The status bar is transparent and system windows are not fitted, so the title bar is
        // pushed down by the status bar height to sit below it.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) titleView.getLayoutParams();
        params.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleView.setLayoutParams(params);

        //设置当前时间
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The current time is the default settlement time and is sent as payeeTime unless the user
        // picks another.
        String date = formatter.format(new Date());
        dateTxt.setText(date);

        userTxt.setText(ShareUtils.getUserName());

        // The payment methods are loaded early. That first response only fills the list, and the
        // picker opens on a tap.
        depositDetail();
        mvpPresenter.queryOperatePayMethod();
    }

    /*------------定金详情------------*/
    public void depositDetail() {
        // The balance and detail requests share this one map of id and customerId.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("customerId", customerId);
        //定金余额查询
        mvpPresenter.depositBalance(map);
        //定金详情
        mvpPresenter.depositDetail(map);
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void loadData(Object obj, String type) {
        switch (type) {
            case "balance":     //定金余额
                String depositMoney = (String) obj;
                // This text is shown to the user and is also read again in affirm as the upper
                // limit for the refund.
                depositTxt.setText(depositMoney);
                break;
            case "detail":     //定金详情
                DepositDetailObject detailObject = (DepositDetailObject) obj;
                //保存客户id
                customerId = detailObject.getCustomerID();
                customerTxt.setText(detailObject.getCustomerName());
                levelTxt.setText(detailObject.getLevelName());
                //公众号是否启用
                if (ShareUtils.getWeixinDisabled()) {
                    // Each WeChat icon is shown only when its ShareUtils flag is true. It uses the
                    // grey image when the matching nickname or open id is empty.
                    wechat1Img.setVisibility(View.VISIBLE);
                    //微信公众号是否授权
                    wechat1Img.setImageResource(StringUtils.isEmpty(detailObject.getWxNickName()) ? R.mipmap.icon_wechat_hui1 : R.mipmap.icon_wechat1);
                }
                //小程序是否启用
                if (ShareUtils.getWxMinV2()) {
                    wechat2Img.setVisibility(View.VISIBLE);
                    //微信小程序是否授权
                    wechat2Img.setImageResource(StringUtils.isEmpty(detailObject.getWxMiniV2OpenID()) ? R.mipmap.icon_wechat_hui1 : R.mipmap.icon_wechat1);
                }
                telTxt.setText(detailObject.getCustomerPhone());
                serviceTxt.setText(detailObject.getManagerName());
                break;
            case "refund":  //定金退款
                // A successful refund closes this screen.
                finish();
                break;
            case "paymethod":   //结算方式list
                mPayMethodList = (List<OperatePayMethodBean>) obj;
                //结算方式list
                paymethods.clear();
                // The names are rebuilt from scratch on every response, so repeated loads never
                // create duplicates.
                if (mPayMethodList.size() > 0) {
                    for (int i = 0; i < mPayMethodList.size(); i++) {
                        paymethods.add(mPayMethodList.get(i).getPayName());
                    }
                }
                // The first response, from initData, only stores the list. After a tap that
                // requested the list, the first later response opens the picker once.
                if (isFrist)
                    isFrist = false;
                else if (isShowPaymethod) {
                    // Cleared before the picker opens, so a later response does not open it a
                    // second time.
                    isShowPaymethod = false;
                    showPaymethodDialog();
                }
                break;
        }
    }

    @Override
    public void loadFail(String type, String error) {

    }

    //结算方式弹窗
    private void showPaymethodDialog() {
        // With an empty list the user sees a toast and no picker appears.
        if (paymethods.size() == 0) {
            ToastUtils.showShort("暂无结算方式");
            return;
        }
        // The picker opens on paymethodPos. On confirm it writes the chosen name into paymentTxt
        // and keeps the index for next time.
        BottomWheelView wheelView = new BottomWheelView(DepositRefundActivity.this, paymentTxt, null, paymethods, paymethodPos);
        wheelView.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
            @Override
            public void ok(String s, int position) {
                paymentTxt.setText(s);
                paymethodPos = position;
            }
        });
    }

    @OnClick(value = {R.id.txt_date, R.id.txt_payment, R.id.layout_affirm})
    public void onClick(View view) {
        // A second tap that comes too quickly is dropped before any branch runs.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.txt_date:
                // The chosen date and time, down to the second, is written into dateTxt, which
                // affirm reads.
                TimerDialogUtil.showDateAccurateSecondsNow(this, dateTxt);
                break;
            case R.id.txt_payment:  //结算方式弹窗
                String refund = refundEdt.getText().toString();
                // The picker opens only after a non-zero amount is entered. For example, "0.00"
                // parses to 0 and is rejected.
                if (StringUtils.isEmpty(refund) || Double.parseDouble(refund) == 0) {
                    ToastUtils.showShort("请输入退款金额");
                    return;
                }
                // If the preload has not flipped the flag yet, the list is requested again. With
                // the flag now false, the first response to arrive opens the picker.
                if (isFrist) {
                    // Flags the request to open the picker once the fetched list arrives.
                    isFrist = false;
                    isShowPaymethod = true;
                    mvpPresenter.queryOperatePayMethod();
                } else {
                    showPaymethodDialog();
                }
                break;
            case R.id.layout_affirm:
                affirm();
                break;
        }
    }

    /*------------确认------------*/
    private void affirm() {
        String refund = refundEdt.getText().toString();
        // An empty amount stops the refund with a toast.
        if (StringUtils.isEmpty(refund)) {
            ToastUtils.showShort("请输入退款金额");
            return;
        }
        String string = depositTxt.getText().toString().trim();
        // Returns with no message if the balance text is empty, for example while its response has
        // not arrived.
        if (StringUtils.isEmpty(string)) {
            return;
        }
        // BigDecimal compares values and ignores scale. So a refund of "100.00" against a balance
        // of "100" gives 0 and is allowed, while "150.5" against "100" gives 1 and is refused.
        BigDecimal bd = new BigDecimal(refund);
        BigDecimal bd2 = new BigDecimal(string);
        if (bd.compareTo(bd2) > 0) {
            ToastUtils.showShort("退款金额不可大于定金金额");
            return;
        }
        String date = dateTxt.getText().toString();
        if (StringUtils.isEmpty(date)) {
            ToastUtils.showShort("请选择结算时间");
            return;
        }
        // The check reads the text shown in paymentTxt, not paymethodPos, so the method name
        // itself is sent.
        String paymethod = paymentTxt.getText().toString();
        if (StringUtils.isEmpty(paymethod)) {
            ToastUtils.showShort("请选择结算方式");
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("money", refund);
        map.put("payMethod", paymethod);
        map.put("payeeTime", date);
        map.put("comment", remarksEdt.getText().toString().trim());

        // Only the deposit id is sent here, not customerId.
        mvpPresenter.depositRefund(map);
    }
}
