/*
 * Searches evaluations by the text typed into the search box and shows them in a paged list with
 * pull-to-refresh and load-more. A keyboard search or a pull-down resets page to 1, and a pull-up
 * keeps the current page. Both paths call queryEvaluate, which replaces the stored observer, sends
 * the keyword with page and limit, and fills the adapter on the main thread. The page field is
 * shared state: it advances only when a page returns items, so it names the next page to request.
 * The list is hidden while the box is empty.
 */
package com.evsavel.partshelper.activitys.evaluateManage;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.EvaluateAdapter;
import com.evsavel.partshelper.bean.EvaluateBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

//评价搜索界面
public class EvaluateSearchActivity extends BaseActivity {

    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.img_clear)
    ImageView imgClear;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.springView)
    SpringView mSpringView;

    /**
     * page is 1-based and holds the page the next request will ask for; limit is the page size
     * sent with every request.
     */
    private int page = 1, limit = 10;

    /**
     * Only the latest request's observer is kept here, so it can be destroyed before a new request
     * and again in onDestroy.
     */
    private BaseObserver<EvaluateBean> evaluateBeanBaseObserver;
    private EvaluateAdapter evaluateAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the view hierarchy already exists while the
        // base class's onCreate runs.
        setContentView(R.layout.activity_evaluate_search);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {

    }

    @Override
    protected void initData() {
        mSpringView.setHeader(new DefaultHeader(this));
        mSpringView.setFooter(new DefaultFooter(this));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        // The adapter starts with no data; rows arrive later through setNewData or addData in
        // queryEvaluate.
        evaluateAdapter = new EvaluateAdapter(R.layout.item_evaluate_manage_replied, null);
        recyclerView.setAdapter(evaluateAdapter);
    }


    // 查询评价
    private void queryEvaluate() {
        // Destroys the earlier request's observer before replacing it, so at most one observer
        // stays stored for this screen.
        if (evaluateBeanBaseObserver != null)
            evaluateBeanBaseObserver.destroy();
        evaluateBeanBaseObserver = new BaseObserver<EvaluateBean>(this, true) {
            @Override
            public void onSuccess(EvaluateBean bean) {
                // Every successful result, empty or not, is also posted on the default EventBus
                // for any subscribers.
                EventBus.getDefault().post(bean);
                // The null check covers the case where the bound view has already been cleared by
                // unbind.
                if (mSpringView != null)
                    mSpringView.onFinishFreshAndLoad();
                // An empty page 1 clears the list and shows the empty view. An empty later page
                // only shows a no-more-data dialog and leaves page unchanged, so the next
                // load-more asks for the same page again.
                if (bean.getItems().size() == 0) {
                    if (page == 1) {
                        evaluateAdapter.setNewData(bean.getItems());
                        setEmptyLayout();
                    } else {
                        showTextDialog("没有更多数据");
                    }
                } else {
                    // Page 1 replaces the rows and later pages append them. For example, with
                    // limit 10, a first search fills 10 rows and moves page to 2; a load-more then
                    // appends page 2 and moves page to 3.
                    if (page == 1) {
                        evaluateAdapter.setNewData(bean.getItems());
                    } else {
                        evaluateAdapter.addData(bean.getItems());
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
        map.put("state","");
        // The keyword is read when the request is built, so a load-more uses whatever text is in
        // the box at that moment, even if it was edited after the first search.
        map.put("paramName", etContent.getText().toString());
        map.put("page", page);
        map.put("limit", limit);
        // The request runs on the IO scheduler, and results are delivered on the main thread,
        // where the adapter and views are touched.
        RetrofitUtil.getInstance().getApiService().getScoreList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(evaluateBeanBaseObserver);
    }

    private void setEmptyLayout() {
        evaluateAdapter.setEmptyView(showEmptyView());
    }

    @Override
    protected void setListener() {
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Pull-down restarts from page 1. Pull-up reuses the current page value, which
                // already points past the last loaded page.
                page = 1;
                queryEvaluate();
            }

            @Override
            public void onLoadmore() {
                queryEvaluate();
            }
        });
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeat taps are ignored through NoDoubleClickUtils.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                finish();
            }
        });
        imgClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Clearing the text fires onTextChanged with length 0, which hides the list.
                etContent.setText("");
            }
        });
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The result list is visible only while the box has text. Its rows are not
                // cleared, so typing again shows the old results until the next search.
                if (s.length() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    recyclerView.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Either the Enter key (IME_NULL) or the keyboard's search action starts a fresh
                // search from page 1. Returning false leaves the event unconsumed, so default
                // handling still runs.
                if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    page = 1;
                    queryEvaluate();
                }
                return false;
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tears down the last stored observer when the screen is destroyed.
        if (evaluateBeanBaseObserver != null)
            evaluateBeanBaseObserver.destroy();
    }
}
