/*
 * Shows a searchable, pageable list of one customer's stored-value cards and returns the card the
 * user picks to the calling screen. The customer id arrives through the launch extras. initData
 * then requests page one, and the search key, pull-down refresh and load-more listeners call
 * repariStoredValueCardList again with pageNo reset or advanced. Replies come back through
 * loadData tagged "list" or "psw", and failures through loadFail. A usable card is returned at
 * once with result code 521, or, when it needs a password, only after the password check succeeds.
 */
package com.evsavel.partshelper.qwj.ui.operate;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateCardMoneyBean;
import com.evsavel.partshelper.bean.RepairStoreValueCardObject;
import com.evsavel.partshelper.qwj.adapter.other.RepairStoredValueCardAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.persenter.OtherPresenter;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.qwj.utils.CustomItemDecoration;
import com.evsavel.partshelper.utils.KeyboardSearchUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.AmountDialog;
import com.evsavel.partshelper.views.MyTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

public class RepairStoredValueCardActivity extends BaseMvpActivity<OtherPresenter> implements ILoadView {

    @BindView(R.id.titleBar)
    MyTitleBar titleView;
    @BindView(R.id.edt_input)
    EditText inputEdt;
    @BindView(R.id.refresh_layout)
    SpringView refreshLayout;
    @BindView(R.id.list)
    RecyclerView list;


    /**
     * A single adapter lasts for the activity's life, so the listeners attached in setListener
     * stay in effect across refreshes and searches.
     */
    private RepairStoredValueCardAdapter adapter = new RepairStoredValueCardAdapter();
    /**
     * A 1-based page index sent as page: search and refresh reset it to 1, and load-more raises
     * it.
     */
    private int pageNo = 1;
    /**
     * The page size, sent as limit.
     */
    private int pageSize = 20;
    private String customerId;
    /**
     * Holds the tapped card. It is kept in a field because, for a password card, the result is
     * only returned when the psw reply reaches loadData.
     */
    private OperateCardMoneyBean cardMoneyBean;

    @Override
    protected OtherPresenter createPresenter() {
        return new OtherPresenter(this,this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_repair_stored_value_card);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Without this key customerId stays null, and initData then stops before the first
        // request.
        if (extras.containsKey("customerId")){
            customerId = extras.getString("customerId");
        }
    }

    @Override
    protected void initData() {
        refreshLayout.setHeader(new DefaultHeader(this));
        // Only pull-down refresh is used here; paging comes from the adapter's load-more listener
        // instead of the SpringView footer.
        refreshLayout.setEnableFooter(false);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.addItemDecoration(CustomItemDecoration.createVertical(this, ConvertUtils.dp2px(0.5f)));
        list.setAdapter(adapter);
        // With no customer id a toast is shown and no initial request is sent; the list stays
        // empty until a search or refresh sends one.
        if (StringUtils.isEmpty(customerId)){
            ToastUtils.showShort("客户id为空");
            return;
        }
        repariStoredValueCardList(true);
    }

    /**
     * Sends the current page, page size, customer id and search text; on the second page this
     * gives page=2 and limit=20. The flag asks the presenter for a loading dialog: it is true for
     * the first load and for searches, and false for refresh and load-more, which have their own
     * progress indicators.
     */
    private void repariStoredValueCardList(boolean isShowDialog){
        Map<String,Object> params = new HashMap<>();
        params.put("page",pageNo);
        params.put("limit",pageSize);
        params.put("customerID",customerId);
        params.put("name",inputEdt.getText().toString());
        mvpPresenter.repariStoredValueCardList(pageNo,params,isShowDialog);
    }

    @Override
    protected void setListener() {
        //返回键
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //软键盘搜索按钮监听
        new KeyboardSearchUtils(inputEdt).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                //搜索
                pageNo = 1;
                // pageNo is reset first so a new search starts at page one instead of continuing
                // the old paging.
                repariStoredValueCardList(true);
            }
        });
        //下拉刷新监听
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                //刷新
                pageNo = 1;
                repariStoredValueCardList(false);
            }

            @Override
            public void onLoadmore() {
            }
        });
        //条目选中监听
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // This is a child-click listener, so it fires only for the views inside a row that
                // the adapter registers as clickable.
                cardMoneyBean = (OperateCardMoneyBean) adapter.getItem(position);
                // Cards whose state is anything but "1" are ignored without a message.
                if (!cardMoneyBean.getState().equals("1")) {
                    return;
                }
                /**
                 * 如果储值卡需要密码，则界面到密码输入界面，点确定后，返回验证密码。其他情况不需要验证
                 */
                if (cardMoneyBean.getIsPassword().equals("是")){
                    showPasswordDialog(cardMoneyBean.getCardID());
                }else{
                    Intent intent = new Intent();
                    intent.putExtra("cardMoneyBeans",cardMoneyBean);
                    // Result code 521 with the card under cardMoneyBeans; the psw branch of
                    // loadData returns exactly the same result.
                    setResult(521,intent);
                    finish();
                }

            }
        });
        //加载更多
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request so the parameters carry the next page
                // number.
                pageNo = pageNo + 1;
                repariStoredValueCardList(false);
            }
        }, list);

    }

    private void showPasswordDialog(String cardID) {
        // The text the user enters arrives in the callback as number and is sent with the card id
        // for checking.
        AmountDialog dialog = new AmountDialog(this,"",2);
        dialog.setAmount(new AmountDialog.AmountInterface() {
            @Override
            public void setAmount(String number) {
                Map<String, Object> params = new HashMap<>();
                params.put("cardID", cardID);
                params.put("password", number);
                mvpPresenter.experienceCardPsw(params);
            }
        });
    }


    @Override
    public void loadData(Object t, String id) {
        // The null check covers replies that arrive after unbind has cleared the bound views.
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
            switch (id){
                case "list":
                    RepairStoreValueCardObject data = (RepairStoreValueCardObject) t;
                    List<OperateCardMoneyBean> mList = data.getItems();
                    adapter.setNewData(mList);
                    //如果数据为空显示emptyview
                    if (mList == null || mList.size() == 0) {
                        adapter.setEmptyView(showEmptyView());
                    }

                    //判断是否最后一页
                    int totalSize = Integer.parseInt(data.getTotalSize());
                    // When the reported total equals the item count of this reply, load-more is
                    // closed; otherwise the adapter may request another page.
                    if (totalSize == mList.size()){
                        adapter.loadMoreEnd();
                    }else{
                        adapter.loadMoreComplete();
                    }
                    break;
                case "psw":
                    // Only a reply that CommonUtils.getNumber reduces to "1" counts as a correct
                    // password; anything else keeps the user on the list with an error toast.
                    if (CommonUtils.getNumber(t.toString()).equals("1")) {
                        Intent intent = new Intent();
                        intent.putExtra("cardMoneyBeans",cardMoneyBean);
                        setResult(521,intent);
                        finish();
                    }else{
                        ToastUtils.showShort("密码输入错误");
                    }
                    break;
            }

    }

    @Override
    public void loadFail(String id, String error) {
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        if ("list".equals(error) && pageNo > 1) { // the tag is the second argument
            pageNo = pageNo - 1;
        }
        // This runs on every failure, including refresh and password checks, and puts the
        // adapter's load-more footer into its failed state.
        adapter.loadMoreFail();
    }
}
