/*
 * Shows a searchable, pull-to-refresh list of insurance companies from OperatePresenter and lets
 * the user check new ones for the claim screen. The "check" extra holds the claims already chosen.
 * loadData marks matching companies as checked and locked, and a row tap toggles only unlocked
 * rows. Confirm turns each newly checked company into a claim by copying its id and name, posts
 * them as INSURANCE_CLAIM_CPMPANY and finishes, so InsuranceClaimActivity appends them. The first
 * load, searches and pull refresh all go through insuranceCompanyList, which reads the search box
 * each time.
 */
package com.evsavel.partshelper.qwj.ui.operate.claim;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.InsuranceClaimObject;
import com.evsavel.partshelper.qwj.adapter.operate.InsuranceCompanyAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.persenter.OperatePresenter;
import com.evsavel.partshelper.qwj.rx.Notice;
import com.evsavel.partshelper.qwj.rx.NoticeCode;
import com.evsavel.partshelper.qwj.ui.operate.goods.AddProjectActivity;
import com.evsavel.partshelper.utils.KeyboardSearchUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 保险公司
 */
public class InsuranceClaimCompanyActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {

    MyTitleBar titleView;
    EditText inputEdt;
    SpringView refreshLayout;
    RecyclerView list;

    private InsuranceCompanyAdapter adapter = new InsuranceCompanyAdapter();
    /**
     * Holds the incoming claims for matching against each loaded list; confirm clears it and
     * reuses it as the list it posts.
     */
    private ArrayList<InsuranceClaimObject> checkObjects=new ArrayList<>();

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this,this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_insurance_claim_company);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras.containsKey("check")){
            checkObjects= (ArrayList<InsuranceClaimObject>) extras.getSerializable("check");
        }
    }

    @Override
    protected void initData() {
        // Only pull-down refresh is enabled; with the footer off, onLoadmore has nothing to do.
        refreshLayout.setHeader(new DefaultHeader(this));
        refreshLayout.setEnableFooter(false);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        insuranceCompanyList(true);
    }

    /**
     * 保险公司列表
     */
    private void insuranceCompanyList(boolean isFirst){
        // The current search text is sent as the name filter, so a refresh repeats the last typed
        // search. isFirst is true for the first load and for keyboard searches, and false for pull
        // refresh.
        Map<String, String> aDefault = new HashMap<>();
        aDefault.put("name",inputEdt.getText().toString());
        mvpPresenter.insuranceCompanyList(aDefault,isFirst);
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleView.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                readyGo(AddProjectActivity.class);
            }
        });
        new KeyboardSearchUtils(inputEdt).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                insuranceCompanyList(true);
            }
        });
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                insuranceCompanyList(false);
            }

            @Override
            public void onLoadmore() {

            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                InsuranceClaimObject item = (InsuranceClaimObject) adapter.getItem(position);
                // Rows locked by loadData keep their check, so a company already on the claim
                // screen cannot be unchecked or sent again.
                if (item.isChange()) {
                    item.setCheck(!item.isCheck());
                    adapter.notifyItemChanged(position);
                }
            }
        });
    }

    @Override
    public void loadData(Object datas, String tag) {
        // The refresh indicator is stopped before the tag is read, whatever the result.
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        switch (tag){
            case "list":
                ArrayList<InsuranceClaimObject> list= (ArrayList<InsuranceClaimObject>) datas;
                // A null result is iterated as an empty list. Each company is compared with every
                // incoming claim: a claim whose insuranceCompanyID is "7" marks the company with
                // id "7" as checked and unchangeable.
                for (InsuranceClaimObject data: list != null ? list : new ArrayList<InsuranceClaimObject>()) {
                    for (InsuranceClaimObject check: checkObjects) {
                        if (data.getId().equals(check.getInsuranceCompanyID())){
                            data.setCheck(true);
                            data.setChange(false);
                        }
                    }

                }
                adapter.setNewData(list);
                if (list == null || list.size() == 0) {
                    adapter.setEmptyView(showEmptyView());
                }
                break;
        }

    }

    @Override
    public void loadFail(String tag, String msg) {
        // A failure only stops the refresh indicator; the rows already shown stay and no message
        // is given.
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
    }


    public void onClick(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.txt_affirm://确定
                ArrayList<InsuranceClaimObject> datas = (ArrayList<InsuranceClaimObject>) adapter.getData();
                checkObjects.clear();
                for (InsuranceClaimObject data: datas) {
                    // Only checked rows that are still changeable are taken, which leaves out the
                    // locked companies the claim screen already has. Copying the id and name into
                    // the claim fields is what later lets loadData match them.
                    if (data.isCheck() && data.isChange()){
                        data.setInsuranceCompanyID(data.getId());
                        data.setInsuranceCompanyName(data.getName());
                        checkObjects.add(data);
                    }
                }
                // This tests the whole company list, not the selection. With companies shown but
                // none newly checked, an empty list is still posted and the claim screen appends
                // nothing.
                if (datas.size() == 0) {
                    ToastUtils.showShort("请先添加保险公司");
                    return;
                }
                post(new Notice(NoticeCode.INSURANCE_CLAIM_CPMPANY, checkObjects));
                finish();
                break;
        }
    }

    @Override
    protected boolean isBindRxBusHere() {
        return true;
    }
}
