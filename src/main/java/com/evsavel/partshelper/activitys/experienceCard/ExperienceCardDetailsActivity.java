/*
 * Shows one experience card's details and statistics, and lets a permitted user end a card that is
 * still running. The launching intent supplies a mode flag and a card id. initData uses the flag
 * and two permission checks to decide which panels and title button appear, then fires two
 * requests: one for the card's name and prices, one for today's and overall figures. Both requests
 * run on an IO thread and deliver to the main thread, where their observers write straight into
 * the bound views. Pull-to-refresh repeats the same two requests, the title button's confirm
 * dialog drives the end-card request, and onDestroy tears down the stored observers.
 */
package com.evsavel.partshelper.activitys.experienceCard;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.bean.marketing.ExperienceCardDataBean;
import com.evsavel.partshelper.bean.marketing.ExperienceCardDetailsBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.qwj.ui.marketing.experience.ExperienceCardDetailActivity;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.DoubleUtil;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.views.MyMessageDialog;
import com.evsavel.partshelper.views.MyTitleBar;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class ExperienceCardDetailsActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.layout_refresh)
    SpringView refreshLayout;
    @BindView(R.id.tv_card_underway)
    TextView tvCardUnderway;
    @BindView(R.id.tv_card_name)
    TextView tvCardName;
    @BindView(R.id.tv_card_price)
    TextView tvCardPrice;
    @BindView(R.id.tv_item_total_price)
    TextView tvItemTotalPrice;
    @BindView(R.id.layout_underway_card)
    LinearLayout layoutUnderwayCard;
    //今日
    @BindView(R.id.tv_today_price)
    TextView tvTodayPrice;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_today_new_custom)
    TextView tvTodayNewCustom;
    @BindView(R.id.tv_today_old_custom)
    TextView tvTodayOldCustom;
    @BindView(R.id.tv_today_visit_num)
    TextView tvTodayVisitNum;
    @BindView(R.id.tv_today_close_rate)
    TextView tvTodayCloseRate;
    @BindView(R.id.layout_today_date)
    LinearLayout layoutTodayDate;
    //全部
    @BindView(R.id.tv_all_price)
    TextView tvAllPrice;
    @BindView(R.id.tv_all_order_num)
    TextView tvAllOrderNum;
    @BindView(R.id.tv_all_new_custom)
    TextView tvAllNewCustom;
    @BindView(R.id.tv_all_old_custom)
    TextView tvAllOldCustom;
    @BindView(R.id.tv_all_visit_num)
    TextView tvAllVisitNum;
    @BindView(R.id.tv_all_close_rate)
    TextView tvAllCloseRate;
    @BindView(R.id.layout_all_date)
    LinearLayout layoutAllDate;
    /**
     * Each request's observer is kept in a field so onDestroy can call destroy on it; every new
     * call of the same query replaces the stored one.
     */
    private BaseObserver<ExperienceCardDataBean> experienceCardDataBeanBaseObserver;
    private BaseObserver<ExperienceCardDetailsBean> experienceCardDetailsBeanBaseObserver;
    private BaseObserver<Object> objectBaseObserver;
    /**
     * Mode read from the intent extras; only "underway" and "history" change the screen, and both
     * initData and the title button switch on it, so it must be non-null by then.
     */
    private String flag;
    /**
     * Card id from the extras, sent under the key "id" in all three requests and passed on as
     * "cardId" when opening the item page.
     */
    private String id;
    private ExperienceCardDetailsBean cardProjectDetailsBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so any view work the base class does during its
        // own onCreate already finds these views.
        setContentView(R.layout.activity_experience_card_details);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        Intent intent = getIntent();
        // With no intent or no extras, both flag and id stay null.
        if (intent == null) return;
        Bundle bundle = intent.getExtras();
        if(bundle == null) return;
        flag = bundle.getString("flag");
        id = bundle.getString("id");
    }

    @Override
    protected void initData() {
        // The right title button is shown only when the J003 permission check passes; its text and
        // action depend on the flag below.
        if (CheckPermission.getPermission("J003")) titleBar.setRightLayoutVisibility(View.VISIBLE);//按钮权限
        else titleBar.setRightLayoutVisibility(View.GONE);
        refreshLayout.setHeader(new DefaultHeader(this));
        refreshLayout.setEnableFooter(false);
        // Switching on a String throws NullPointerException when flag is null, so getExtras must
        // have supplied it; any value other than the two cases leaves the layout's visibility and
        // the title text as they are.
        switch (flag){
            // A running card shows its marker and, with J004, both the today and the overall
            // statistics; the title button gets a label that the click listener ties to ending the
            // card.
            case "underway":
                tvCardUnderway.setVisibility(View.VISIBLE);
                if (CheckPermission.getPermission("J004")){
                    layoutAllDate.setVisibility(View.VISIBLE);
                    layoutTodayDate.setVisibility(View.VISIBLE);
                }else{
                    layoutAllDate.setVisibility(View.GONE);
                    layoutTodayDate.setVisibility(View.GONE);
                }
                titleBar.setRightTextResource("结束");
                break;
            // A finished card hides the marker and, even with J004, shows only the overall
            // statistics; the title text is cleared and the click listener has no case for this
            // flag.
            case "history":
                tvCardUnderway.setVisibility(View.GONE);
                if (CheckPermission.getPermission("J004")){
                    layoutAllDate.setVisibility(View.VISIBLE);
                    layoutTodayDate.setVisibility(View.GONE);
                }else{
                    layoutAllDate.setVisibility(View.GONE);
                    layoutTodayDate.setVisibility(View.GONE);
                }
                titleBar.setRightTextResource("");
                break;
        }
        // Both requests start together and their results arrive independently, so neither view
        // group waits for the other.
        queryCardDetails(true);
        queryDate(true);
    }

    /**
     * 查询体验卡统计数据
     * @param show
     */
    private void queryDate(boolean show){
        // There is no onFail override here, so a failed statistics call leaves the previous values
        // shown and does not stop the refresh header; only the details observer does that.
        experienceCardDataBeanBaseObserver = new BaseObserver<ExperienceCardDataBean>(this, show) {
            @Override
            public void onSuccess(ExperienceCardDataBean model) {
                //今日
                tvTodayPrice.setText(DoubleUtil.format(model.getExperienceToday().getRealMoneyToday()));
                tvOrderNum.setText(model.getExperienceToday().getExperCountToday() + "");
                tvTodayNewCustom.setText(model.getExperienceToday().getNewCustomerToday() + "");
                tvTodayOldCustom.setText(model.getExperienceToday().getOldCustomerToday() + "");
                tvTodayVisitNum.setText(model.getExperienceToday().getLookToday() + "");
                // Counts become text by string concatenation and the rate gets a percent sign
                // appended, so a value of 12.5 shows as "12.5%".
                tvTodayCloseRate.setText(model.getExperienceToday().getUtilizationToday() + "%");
                //全部
                tvAllPrice.setText(DoubleUtil.format(model.getSumExperience().getRealMoney()));
                tvAllOrderNum.setText(model.getSumExperience().getExperCount() + "");
                tvAllNewCustom.setText(model.getSumExperience().getNewCustomer() + "");
                tvAllOldCustom.setText(model.getSumExperience().getOldCustomer() + "");
                tvAllVisitNum.setText(model.getSumExperience().getLook() + "");
                tvAllCloseRate.setText(model.getSumExperience().getUtilization() + "%");
            }
        };
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        // The request runs on an IO thread and its result is observed on the main thread, which
        // the view updates in onSuccess need.
        RetrofitUtil.getInstance().getApiService().queryExperienceCard(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(experienceCardDataBeanBaseObserver);
    }

    /**
     * 获取体验卡详情
     */
    private void queryCardDetails(boolean show){
        experienceCardDetailsBeanBaseObserver = new BaseObserver<ExperienceCardDetailsBean>(this, show) {
            @Override
            public void onSuccess(ExperienceCardDetailsBean model) {
                // The refresh animation is ended on success as well as in onFail; the null check
                // covers a callback that arrives after unbind has cleared the view fields.
                if(null != refreshLayout) refreshLayout.onFinishFreshAndLoad();
                cardProjectDetailsBean = model;
                tvCardName.setText(model.getMarketingExperienceCard().getName());
                tvCardPrice.setText(DoubleUtil.format(model.getMarketingExperienceCard().getPrice()));
                // Strike-through is added to the existing paint flags. Any other paint flag set
                // earlier is kept.
                tvItemTotalPrice.getPaint().setFlags(tvItemTotalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                // The item total gets a currency sign prefix and is shown struck through next to
                // the card price.
                tvItemTotalPrice.setText("¥" + DoubleUtil.format(model.getMarketingExperienceCard().getItemPrice()));
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if(null != refreshLayout) refreshLayout.onFinishFreshAndLoad();
            }
        };
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        RetrofitUtil.getInstance().getApiService().queryExperienceCardItemsDetail(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(experienceCardDetailsBeanBaseObserver);
    }

    @Override
    protected void setListener() {
        // The left title button simply closes the screen.
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the underway flag has an action: a confirm dialog whose yes button
                // dismisses it and then sends the end-card request, while the no button only
                // dismisses it; for history nothing happens.
                switch (flag){
                    case "underway":
                        MyMessageDialog myMessageDialog = new MyMessageDialog(ExperienceCardDetailsActivity.this);
                        myMessageDialog.setTitle("提示");
                        myMessageDialog.setMessage("确定要结束当前体验卡吗?");
                        myMessageDialog.setYesOnclickListener("确定", new MyMessageDialog.onYesOnclickListener() {
                            public void onYesClick() {
                                myMessageDialog.dismiss();
                                finishCard();
                            }
                        });
                        myMessageDialog.setNoOnclickListener("取消", new MyMessageDialog.onNoOnclickListener() {
                            public void onNoClick() {
                                myMessageDialog.dismiss();
                            }
                        });
                        myMessageDialog.show();
                        break;
                }
            }
        });
        // Pull-to-refresh repeats both queries with show set to false; loading more is disabled in
        // initData, so onLoadmore is left empty.
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                queryCardDetails(false);
                queryDate(false);
            }

            @Override
            public void onLoadmore() {

            }
        });
        layoutUnderwayCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early when NoDoubleClickUtils.isDoubleClick reports true, so that tap
                // opens nothing.
                if (NoDoubleClickUtils.isDoubleClick()) return;
                Intent intent = new Intent(ExperienceCardDetailsActivity.this, ExperienceCardDetailActivity.class);
                Bundle bundle = new Bundle();
                // The target page receives this card's id under the key "cardId", not "id".
                bundle.putString("cardId", id);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    /**
     * 结束体验卡
     */
    private void finishCard(){
        // On success the user sees a toast and this screen closes; there is no onFail override, so
        // failure handling is whatever BaseObserver does by default.
        objectBaseObserver = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object model) {
                Toast.makeText(ExperienceCardDetailsActivity.this, "结束体验卡成功", Toast.LENGTH_SHORT).show();
                finish();
            }
        };
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        RetrofitUtil.getInstance().getApiService().updateExperienceCardItems(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(objectBaseObserver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each observer is destroyed only if its request was started; a field stays null for a
        // request never made, for example finishCard when the card was not ended.
        if (experienceCardDataBeanBaseObserver != null) experienceCardDataBeanBaseObserver.destroy();
        if (experienceCardDetailsBeanBaseObserver != null) experienceCardDetailsBeanBaseObserver.destroy();
        if (objectBaseObserver != null) objectBaseObserver.destroy();
    }
}
