/*
 * Searches personnel by name through the same listUsersPage call as the list screen and shows the
 * matches in a paged, refreshable list. Nothing loads when the screen opens. A search key on the
 * keyboard resets page to 1 and calls queryPersonnel, which saves the typed text in searchName, so
 * load-more keeps asking for that text even after the field is edited. The list is hidden while
 * the field is empty and shown once it has text. Tapping a row opens its details, and tapping its
 * phone view opens the dialer.
 */
package com.evsavel.partshelper.activitys.personnelManage;

import android.content.Intent;
import android.net.Uri;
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
import com.evsavel.partshelper.adapters.PersonnelManagementAdapter;
import com.evsavel.partshelper.bean.PersonnelManagementBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 搜索人员界面
 */
public class PersonnelSearchActivity extends BaseActivity {

    @BindView(R.id.et_content)
    EditText etContent;             // 内容

    @BindView(R.id.img_clear)
    ImageView imgClear;             // 清除

    @BindView(R.id.tv_cancle)
    TextView tvCancle;              // 取消

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;      // 结果列表


    private PersonnelManagementAdapter personnelManagementAdapter;

    private BaseObserver<PersonnelManagementBean> personnelManagementBeanBaseObserver;

    /**
     * Next page to request, counted from 1; refresh and a new search reset it to 1, and it rises
     * by one after each non-empty page.
     */
    private int page = 1;
    private int limit = 10;
    /**
     * Text of the current search; it is replaced only when page 1 is requested.
     */
    private String searchName = "";

    @BindView(R.id.springView)
    SpringView mSpringView;         // 刷新加载布局的控件


    @Override
    protected void getExtras() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before the base onCreate runs, so the views exist by the time that
        // call executes.
        setContentView(R.layout.activity_personnel_search);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {

        mSpringView.setHeader(new DefaultHeader(this)); //刷新头布局
        mSpringView.setFooter(new DefaultFooter(this)); //刷新尾布局

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Starts empty and no query is made here, so the list stays blank until the user searches.
        personnelManagementAdapter = new PersonnelManagementAdapter(R.layout.item_personnel_management, null);
        recyclerView.setAdapter(personnelManagementAdapter);

    }

    /**
     * 查询人员列表接口
     */
    private void queryPersonnel() {

        // 原有数据 取消订阅
        if(personnelManagementBeanBaseObserver != null) {
            // Only the latest search's observer is kept; the earlier one is destroyed first.
            personnelManagementBeanBaseObserver.destroy();
        }

        personnelManagementBeanBaseObserver = new BaseObserver<PersonnelManagementBean>(this, true) {
            @Override
            public void onSuccess(PersonnelManagementBean personnelManagementBean) {

                if(mSpringView != null) {
                    mSpringView.onFinishFreshAndLoad();
                }

                // Same paging rules as the list screen: an empty page 1 clears the list and shows
                // the empty view, and an empty later page only shows a message and leaves page as
                // it is.
                if (personnelManagementBean.getItems().size() == 0) {

                    if (page == 1) {
                        personnelManagementAdapter.setNewData(personnelManagementBean.getItems());
                        setEmptyLayout();
                    } else {
                        showTextDialog("没有更多数据");
                    }

                } else {
                    if (page == 1) {
                        personnelManagementAdapter.setNewData(personnelManagementBean.getItems());
                    } else {
                        personnelManagementAdapter.addData(personnelManagementBean.getItems());
                    }

                    // Example: a search returns 10 rows and page becomes 2; load-more then asks
                    // for page 2 with the same searchName.
                    page++;
                }

            }

            @Override
            public void onFailure(String str) {
                super.onFailure(str);

                if(mSpringView != null) {
                    mSpringView.onFinishFreshAndLoad();
                }
            }
        };

        Map<String, Object> map = new HashMap<>();
        // Name is read from the field when a first page is requested. Load-more keeps paging with
        // the text of that search.
        if (page == 1) {
            searchName = etContent.getText().toString();
        }
        // The key "Name" carries the saved search text to the server.
        map.put("Name", searchName);
        map.put("page", page);
        map.put("limit", limit);


        RetrofitUtil.getInstance().getApiService().listUsersPage(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(personnelManagementBeanBaseObserver);

    }

    /**
     * 空视图
     */
    private void setEmptyLayout() {
        personnelManagementAdapter.setEmptyView(showEmptyView());
    }


    @Override
    protected void setListener() {

        // 刷新加载监听
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Refresh also starts at page 1, so it re-reads the field and searches its current
                // text.
                page = 1;
                queryPersonnel();
            }

            @Override
            public void onLoadmore() {
                // Load-more keeps page and searchName as they are.
                queryPersonnel();
            }
        });

        // 取消按钮
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                finish();
            }
        });

        // 清空输入内容
        imgClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                // Clearing the text fires the watcher below, which hides the list; the rows stay
                // in the adapter.
                etContent.setText("");
            }
        });

        // 控制是否显示搜索结果列表
        etContent.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Only visibility changes here; typing sends no query.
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

        // 搜索人员
        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_NULL covers the Enter key of a hardware keyboard and IME_ACTION_SEARCH the
                // soft keyboard's search button.
                if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
                   // 新的搜索从第一页开始
                   page = 1;
                   queryPersonnel();
                }
                // Returning false also lets the default handling of the action run.
                return false;
            }
        });

        // 查看详情
        personnelManagementAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Unlike the list screen, this does not keep the tapped position, and no row is
                // re-fetched on return.
                Intent intent = new Intent(PersonnelSearchActivity.this, PersonnelDetailsActivity.class);
                intent.putExtra("id", personnelManagementAdapter.getData().get(position).getID());
                startActivity(intent);
            }
        });

        // 拨打电话
        personnelManagementAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Dials only when the tapped child is the phone view; ACTION_DIAL fills in the
                // dialer without calling.
                if(view.getId() == R.id.tv_personnel_phone) {
                    Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + personnelManagementAdapter.getData().get(position).getPhone()));
                    startActivity(dialIntent);
                }

            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroys the observer of a search still running when the screen closes.
        if(personnelManagementBeanBaseObserver != null) {
            personnelManagementBeanBaseObserver.destroy();
        }
    }

}
