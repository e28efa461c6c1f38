/*
 * Collects the fields of a new voucher (amount, scope, usage condition, expiry time and issue
 * quantity), checks them when publish is tapped, and passes them in a NewVoucherBean to
 * VoucherPreviewActivity. The selection widgets write into private fields, and the publish handler
 * reads those fields later. These widgets are a bottom popup for scope, a time picker for expiry
 * and two tappable rows for the condition. A title-bar action runs a two-step guide overlay over
 * the amount and quantity inputs. The activity registers with EventBus while alive and closes
 * itself when any EventBean is posted.
 */
package com.evsavel.partshelper.activitys.voucher;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.bean.EventBean;
import com.evsavel.partshelper.bean.NewVoucherBean;
import com.evsavel.partshelper.utils.EditInputFilter;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.GuideView;
import com.evsavel.partshelper.views.MyBottomPopup;
import com.evsavel.partshelper.views.MyTitleBar;
import com.gyf.immersionbar.ImmersionBar;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewVoucherActivity extends BaseActivity {
    EditText etVoucherPrice;
    TextView tvUseRange;
    LinearLayout layoutUseRange;
    TextView tvValidity;
    LinearLayout layoutValidity;
    EditText etCirculation;
    TextView tvPublish;
    MyTitleBar titleBar;
    EditText tvMoneyWhere;
    ImageView imgPrice;
    LinearLayout layoutPrice;
    ImageView imgAllprice;
    LinearLayout layoutAllPrice;
    TextView tvPriceText1;
    TextView tvPriceText2;
    TextView tvAllprice;
    /**
     * Scope id sent to the preview. It starts at 1, the id the popup gives the first list entry,
     * so an untouched scope still goes out as "1".
     */
    private int useRangeId=1;
    private List<String>useRangeList;
    /**
     * 0 means a spending threshold is required and read from tvMoneyWhere. 1 means the voucher
     * applies to the full amount, and the bean gets "-1". The default 0 matches the threshold
     * option.
     */
    private int useCondition;
    /**
     * Stays null until the time picker returns, and publishing is refused while it is empty.
     */
    private String validityDate;
    private Calendar cal;

    /**
     * Guide overlays chained in setGuideView. They are fields rather than locals so that each
     * one's click callback can reach the other.
     */
    private GuideView voucherPrice,voucherCirculation;
    @Override
    protected void getExtras() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and ButterKnife fills the view fields before super.onCreate runs, so
        // any view access started from the base class already finds them bound.
        setContentView(R.layout.activity_new_voucher);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).keyboardEnable(false).statusBarDarkFont(true).autoDarkModeEnable(true).init();
        // Each input gets its own filter array. Both money fields share the same settings, while
        // the quantity field uses a different pair with 0 as its second argument.
        InputFilter[] discountFilters = {new EditInputFilter(1e6, 2)};
        etVoucherPrice.setFilters(discountFilters);
        InputFilter[] moneyFilters = {new EditInputFilter(1e6, 2)};
        tvMoneyWhere.setFilters(moneyFilters);
        InputFilter[] numFilters = {new EditInputFilter(10000, 0)};
        etCirculation.setFilters(numFilters);
        // List order defines the scope ids: index i is sent as i+1, so reordering these entries
        // changes what every id means.
        useRangeList=new ArrayList<>();
        useRangeList.add("店内通用");
        useRangeList.add("特色项目");
        useRangeList.add("新项目");
        useRangeList.add("会员特惠专区");
        useRangeList.add("热门项目");
        cal = Calendar.getInstance();//时间初始化
        // Paired with unregister in onDestroy. Without this call the Event method below would
        // never run.
        EventBus.getDefault().register(this);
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
                setGuideView();
            }
        });
        layoutUseRange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early when the shared guard reports a repeat tap, so a quick double tap
                // opens one popup, not two. The other click handlers use the same guard.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // A new popup is built on each tap. Its item listener writes both the label and
                // the id, which keeps the two in step.
                MyBottomPopup myBottomPopup = new MyBottomPopup(NewVoucherActivity.this, useRangeList);
                myBottomPopup.showPopWindow();
                myBottomPopup.setLvClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        tvUseRange.setText(useRangeList.get(position));
                        // Converts the zero-based list position to the one-based id, e.g. the
                        // third entry (position 2) becomes id 3.
                        useRangeId=position+1;
                        myBottomPopup.dismissPop();
                    }
                });
            }
        });
        layoutValidity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                showTimer();
            }
        });
        layoutPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Selecting the threshold option shows its check mark, hides the other one, swaps
                // the text colours and sets useCondition to 0. The all-amount handler below
                // mirrors this exactly with 1.
                imgPrice.setVisibility(View.VISIBLE);
                imgAllprice.setVisibility(View.GONE);
                tvPriceText1.setTextColor(getResources().getColor(R.color.blue));
                tvPriceText2.setTextColor(getResources().getColor(R.color.blue));
                tvAllprice.setTextColor(getResources().getColor(R.color.black999));
                useCondition=0;
            }
        });
        layoutAllPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                imgPrice.setVisibility(View.GONE);
                imgAllprice.setVisibility(View.VISIBLE);
                tvPriceText1.setTextColor(getResources().getColor(R.color.black999));
                tvPriceText2.setTextColor(getResources().getColor(R.color.black999));
                tvAllprice.setTextColor(getResources().getColor(R.color.blue));
                useCondition=1;
            }
        });
        tvPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // A fresh bean is built per tap, so setters that ran before a later check failed
                // leave nothing behind.
                NewVoucherBean newVoucherBean=new NewVoucherBean();
                // Checks run in screen order. The first failure shows a dialog and returns, so
                // only one message appears per tap and nothing is sent.
                if(StringUtils.isEmpty(etVoucherPrice.getText().toString().trim())){
                    showTextDialog("请输入代金券金额");
                    return;
                }
                // Parsing goes through a double, so "0" and "0.00" both become zero and are
                // rejected by the compareTo check. The amount is stored as the trimmed text, not
                // the parsed value.
                BigDecimal moneyWhere1 = new BigDecimal(Double.parseDouble(etVoucherPrice.getText().toString()));
                if (moneyWhere1.compareTo(new BigDecimal(0)) <= 0) {
                    showTextDialog("代金券金额应大于0");
                    return;
                }
                newVoucherBean.setMoney(etVoucherPrice.getText().toString().trim());
                newVoucherBean.setScopeOfUse(useRangeId+"");
                // Example: amount "20", threshold mode and threshold "100" store moneyWhere "100".
                // In full-amount mode tvMoneyWhere is never read, so leftover text in it neither
                // blocks the tap nor reaches the bean.
                switch (useCondition){
                    case 0://金额满
                        if(StringUtils.isEmpty(tvMoneyWhere.getText().toString().trim())){
                            showTextDialog("请输入满减金额");
                            return;
                        }
                        BigDecimal moneyWhere = new BigDecimal(Double.parseDouble(tvMoneyWhere.getText().toString()));
                        if (moneyWhere.compareTo(new BigDecimal(0)) <= 0) {
                            showTextDialog("满减金额应大于0");
                            return;
                        }
                        newVoucherBean.setMoneyWhere(tvMoneyWhere.getText().toString().trim());
                        BigDecimal moneyWhere2 = new BigDecimal(Double.parseDouble(tvMoneyWhere.getText().toString().trim()));
                        BigDecimal moneyWhere3 = new BigDecimal(Double.parseDouble(etVoucherPrice.getText().toString().trim()));
                        break;
                    case 1://全额
                        newVoucherBean.setMoneyWhere("-1");
                        break;
                }
                // validityDate is set only by the time picker, so this rejects a tap made before
                // any time was chosen.
                if(StringUtils.isEmpty(validityDate)){
                    showTextDialog("请选择代金券有效期");
                    return;
                }
                newVoucherBean.setUserValidityPeriod(validityDate);
                if(StringUtils.isEmpty(etCirculation.getText().toString().trim())){
                    showTextDialog("请输入代金券发行量");
                    return;
                }
                // Parsed as an int, so a value of 0 is refused. The bean stores the trimmed
                // string, not the number.
                if (Integer.parseInt(etCirculation.getText().toString()) <= 0) {
                    showTextDialog("代金券发行量应大于0");
                    return;
                }
                newVoucherBean.setCirculation(etCirculation.getText().toString().trim());

                // putExtra accepts the bean only because NewVoucherBean is Serializable or
                // Parcelable. The receiving screen must use the same key, "newVoucherBean".
                Intent intent=new Intent(NewVoucherActivity.this,VoucherPreviewActivity.class);
                intent.putExtra("newVoucherBean",newVoucherBean);
                startActivity(intent);
            }
        });
    }
    /**
     * Opens a year-to-minute picker and, if an expiry is already shown, preselects it.
     */
    public void showTimer(){
        // Minute precision matches the picker columns, whose type array leaves out seconds.
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // ":00" is always appended for seconds, e.g. a pick of 14:30 is stored and shown
                // ending in "14:30:00".
                validityDate = format.format(date)+":00";
                if (!StringUtils.isEmpty(validityDate)) {
                    tvValidity.setText(validityDate);
                }
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setCancelColor(getResources().getColor(R.color.app))
                .setSubmitColor(getResources().getColor(R.color.app));

        // The selectable range starts at the moment the picker opens.
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = null;
        TimePickerView pvTime = timePickerBuilder.setRangDate(startDate, endDate).build();
        // Re-parses the shown text with the minute-only format. DateFormat.parse stops after the
        // minutes, so the trailing ":00" added above is ignored and the picker reopens on the
        // earlier choice.
        if(!StringUtils.isEmpty(tvValidity.getText().toString())){
            Date date= null;
            try {
                date = format.parse(tvValidity.getText().toString());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            pvTime.setDate(cal);
        }
        pvTime.show();
    }
    /**
     * Builds both overlays each time the title-bar action fires and shows the amount one first.
     * Tapping it hides it and shows the quantity overlay, and tapping that one ends the sequence.
     */
    private void setGuideView() {
        ImageView headImgMoney = new ImageView(this);
        headImgMoney.setImageResource(R.mipmap.tip_money);
        headImgMoney.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        ImageView headImgNum = new ImageView(this);
        headImgNum.setImageResource(R.mipmap.tip_num);
        headImgNum.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));

        voucherPrice = GuideView.Builder
                .newInstance(this)
                .setTargetView(etVoucherPrice)
                .setCustomGuideView(headImgMoney)
                .setDirction(GuideView.Direction.LEFT_BOTTOM)
                .setShape(GuideView.MyShape.CIRCULAR)   // 设置圆形显示区域，
                .setBgColor(getResources().getColor(R.color.shadow))
                .setOnclickListener(new GuideView.OnClickCallback() {
                    @Override
                    public void onClickedGuideView() {
                        voucherPrice.hide();
                        voucherCirculation.show();
                    }
                })
                .build();
        // voucherCirculation is assigned here, before voucherPrice.show below, so the first
        // overlay's callback never finds it unset.
        voucherCirculation = GuideView.Builder
                .newInstance(this)
                .setTargetView(etCirculation)
                .setCustomGuideView(headImgNum)
                .setDirction(GuideView.Direction.LEFT_BOTTOM)
                .setShape(GuideView.MyShape.CIRCULAR)   // 设置圆形显示区域，
                .setBgColor(getResources().getColor(R.color.shadow))
                .setOnclickListener(new GuideView.OnClickCallback() {
                    @Override
                    public void onClickedGuideView() {
                        voucherCirculation.hide();
                    }
                })
                .build();
        voucherPrice.show();
    }
    /**
     * Runs on the main thread for any posted EventBean, whatever it contains, and closes this
     * screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EventBean event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unregistering keeps EventBus from holding the finished activity and delivering further
        // events to it.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
