/*
 * Shows the experience card that is currently underway above a paged history of past cards, and
 * lets the user add or replace a card or open details of either. Every onResume reloads the
 * underway card and restarts the history at page 1, so changes made in the screens it opens show
 * up on return. queryUnderway stores the underway id, which the add button and the underway row
 * then pass on. queryHistroy shares the page counter with the pull-to-refresh listener: the
 * counter is reset to 1 on refresh and advanced after each non-empty page. Permission codes decide
 * whether the add button shows and whether a tap on it proceeds.
 */
package com.evsavel.partshelper.activitys.experienceCard;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.ExperienceCardHistoryAdapter;
import com.evsavel.partshelper.bean.marketing.ExperienceCardHistoryBean;
import com.evsavel.partshelper.bean.marketing.ExperienceCardUnderwayBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.DoubleUtil;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

//体验卡管理
public class ExperienceCardActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.tv_experience_name)
    TextView tvExperienceName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_item_price)
    TextView tvItemPrice;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_add_experience_card)
    TextView tvAddExperienceCard;
    @BindView(R.id.springView)
    SpringView mSpringView;
    @BindView(R.id.layout_underway)
    LinearLayout layoutUnderway;

    /**
     * Each query keeps only its latest observer, so it can be destroyed before a repeat call and
     * again in onDestroy.
     */
    private BaseObserver<ExperienceCardHistoryBean> experienceCardHistoryBeanBaseObserver;
    private BaseObserver<ExperienceCardUnderwayBean> experienceCardUnderwayBeanBaseObserver;
    private ExperienceCardHistoryAdapter experienceCardHistoryAdapter;

    /**
     * Id of the underway card, set by each successful queryUnderway. It is null until the first
     * one succeeds and may be empty when no card is underway.
     */
    private String underwayId;
    /**
     * page is the 1-based page the next history request asks for; limit is the page size.
     */
    private int page = 1, limit = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the views exist while the base class's
        // onCreate runs.
        setContentView(R.layout.activity_experience_card);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {

    }

    @Override
    protected void initData() {
        // The add button shows only for users with permission J001. This is checked once when data
        // is initialised, not on each resume.
        if (CheckPermission.getPermission("J001")) {
            tvAddExperienceCard.setVisibility(View.VISIBLE);
        } else {
            tvAddExperienceCard.setVisibility(View.GONE);
        }
        mSpringView.setHeader(new DefaultHeader(this));
        mSpringView.setFooter(new DefaultFooter(this));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        experienceCardHistoryAdapter = new ExperienceCardHistoryAdapter(R.layout.item_experience_card_history, null);
        recyclerView.setAdapter(experienceCardHistoryAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The underway card reloads every time the screen comes to the front. The history page is
        // reset to 1 first, so the history is rebuilt from the start rather than appended.
        queryUnderway();
        page = 1;
        queryHistroy();
    }



    //查询历史体验卡
    private void queryHistroy() {
        // Destroys the previous history observer so only the latest request's observer stays
        // stored.
        if (experienceCardHistoryBeanBaseObserver != null)
            experienceCardHistoryBeanBaseObserver.destroy();
        experienceCardHistoryBeanBaseObserver = new BaseObserver<ExperienceCardHistoryBean>(this, false) {
            @Override
            public void onSuccess(ExperienceCardHistoryBean bean) {
                if (mSpringView != null)
                    mSpringView.onFinishFreshAndLoad();
                // An empty page 1 clears the list, with no empty view on this screen. An empty
                // later page shows a no-more-data dialog and leaves page unchanged.
                if (bean.getItems().size() == 0) {
                    if (page == 1) {
                        experienceCardHistoryAdapter.setNewData(bean.getItems());
                    } else {
                        showTextDialog("没有更多数据");
                    }
                } else {
                    // Page 1 replaces the rows, later pages append them, and page advances only
                    // after a non-empty page. For example, a resume loads page 1 and sets page to
                    // 2; a pull-up then appends page 2 and sets page to 3.
                    if (page == 1) {
                        experienceCardHistoryAdapter.setNewData(bean.getItems());
                    } else {
                        experienceCardHistoryAdapter.addData(bean.getItems());
                    }
                    page++;
                }
            }

            @Override
            public void onFailure(String message) {
                // After the base failure handling, the refresh or load indicator is stopped so the
                // list does not stay in its loading state.
                super.onFailure(message);
                if (mSpringView != null)
                    mSpringView.onFinishFreshAndLoad();
            }
        };
        Map<String, Object> map = new HashMap<>();
        // Only paging parameters are sent; the history request carries no filter.
        map.put("page", page);
        map.put("limit",limit);
        RetrofitUtil.getInstance().getApiService().listExperienceCardItemsPage(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(experienceCardHistoryBeanBaseObserver);
    }

    //查询进行中
    private void queryUnderway() {
        if (experienceCardUnderwayBeanBaseObserver != null)
            experienceCardUnderwayBeanBaseObserver.destroy();
        experienceCardUnderwayBeanBaseObserver = new BaseObserver<ExperienceCardUnderwayBean>(this, true) {
            @Override
            public void onSuccess(ExperienceCardUnderwayBean bean) {
                // The id is stored before the branch, so an empty id also replaces any earlier
                // one, and later taps pass that empty value on.
                underwayId = bean.getId();
                // With no underway id, the underway row is hidden and the button is labelled for
                // adding. Otherwise the row shows the card's name and prices, and the button is
                // labelled for replacing.
                if (StringUtils.isEmpty(bean.getId())) {
                    layoutUnderway.setVisibility(View.GONE);
                    tvAddExperienceCard.setText("新增体验卡项目");
                } else {
                    layoutUnderway.setVisibility(View.VISIBLE);
                    tvExperienceName.setText(bean.getName());
                    // tvPrice shows the formatted price. The item price below it is prefixed with
                    // ¥ and struck through.
                    tvPrice.setText(DoubleUtil.format(bean.getPrice()));
                    // Strike-through is added to the paint's existing flags.
                    tvItemPrice.getPaint().setFlags(tvItemPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    tvItemPrice.setText("¥" + DoubleUtil.format(bean.getItemPrice()));
                    tvAddExperienceCard.setText("更换体验卡项目");
                }
            }
        };
        // The underway query takes no parameters. Its observer has no onFailure override, so a
        // failure gets only the base handling and leaves the row and button text as they were.
        RetrofitUtil.getInstance().getApiService().queryExperienceCardItemsFalse()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(experienceCardUnderwayBeanBaseObserver);
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvAddExperienceCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeat taps are ignored through NoDoubleClickUtils.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The permission needed depends on StringUtils.isEquals(underwayId): J001 when it
                // returns true, J005 otherwise. Without that permission, a dialog reports it and
                // nothing opens.
                if (!CheckPermission.getPermission(StringUtils.isEquals(underwayId)?"J001":"J005")) {
                    showTextDialog("抱歉，权限不足");
                    return;
                }
                Intent intent = new Intent(ExperienceCardActivity.this, NewExperienceCardActivity.class);
                // underwayId goes to the next screen as the underWay extra; it is null if the
                // underway query has not yet succeeded.
                intent.putExtra("underWay", underwayId);
                startActivity(intent);
            }
        });
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Pull-down restarts the history from page 1; pull-up requests the page the
                // counter already points to.
                page = 1;
                queryHistroy();
            }

            @Override
            public void onLoadmore() {
                queryHistroy();
            }
        });
        layoutUnderway.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The underway row is visible only when underwayId is non-empty, so this passes a
                // real id with flag underway. History rows use flag history instead.
                Intent intent = new Intent(ExperienceCardActivity.this, ExperienceCardDetailsActivity.class);
                intent.putExtra("id", underwayId);
                intent.putExtra("flag", "underway");
                startActivity(intent);
            }
        });
        experienceCardHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The id is read from the adapter's current data at the tapped position.
                String id = experienceCardHistoryAdapter.getData().get(position).getId();
                Intent intent = new Intent(ExperienceCardActivity.this, ExperienceCardDetailsActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("flag", "history");
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both stored observers are destroyed when the screen is destroyed.
        if (experienceCardHistoryBeanBaseObserver != null)
            experienceCardHistoryBeanBaseObserver.destroy();
        if (experienceCardUnderwayBeanBaseObserver != null)
            experienceCardUnderwayBeanBaseObserver.destroy();
    }
}
