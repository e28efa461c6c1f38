/*
 * Search screen with an input field and a pull-to-refresh list. On start, and on each keyboard
 * search action, init() fills the list with five sample purchasing entries for the current type.
 * Tapping an item opens PurchasingDetailActivity with a type that alternates by position.
 * Pull-down and load-more only change pageNo. loadData and loadFail only stop the SpringView's
 * refresh or load animation. PurchasingSearchActivity_ViewBinding fills the three view fields and
 * routes the back view to onClick().
 */
package com.evsavel.partshelper.qwj.ui.znc;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.qwj.adapter.znc.PurchasingApplyAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.persenter.ZncPresenter;
import com.evsavel.partshelper.qwj.utils.TestDataUtil;
import com.evsavel.partshelper.utils.KeyboardSearchUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

public class PurchasingSearchActivity extends BaseMvpActivity<ZncPresenter> implements ILoadView {

    EditText inputEdt;
    SpringView refreshLayout;
    RecyclerView list;


    PurchasingApplyAdapter adapter = new PurchasingApplyAdapter();
    /**
     * Stays null when the extras carry no "type" key, and it is passed to the sample-data call as
     * it is.
     */
    private String type;
    /**
     * Reset to 1 on pull-down refresh and increased by one on each load-more.
     */
    private int pageNo = 1;
    private int pageSize = 20;

    @Override
    protected ZncPresenter createPresenter() {
        return new ZncPresenter(this,this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pruchas_search);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Only a present key overwrites type, so a missing key leaves it null.
        if (extras.containsKey("type"))
            type = extras.getString("type");
    }

    @Override
    protected void initData() {
        refreshLayout.setHeader(new DefaultHeader(this));
        refreshLayout.setFooter(new DefaultFooter(this));
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        init();
    }

    private void init(){
        // Replaces the whole list with five new sample items on every call. The existing entries
        // are discarded, not appended to.
        adapter.setNewData(TestDataUtil.getPurchaingList(5, type));
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void setListener() {
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
            }

            @Override
            public void onLoadmore() {
                pageNo++;
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The detail type alternates by position: position 0 sends "1", position 1 sends
                // "0", and position 4 sends "1".
                bundle.putString("type",position%2==0?"1":"0");
                readyGo(PurchasingDetailActivity.class,bundle);
            }
        });


        new KeyboardSearchUtils(inputEdt).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                //请求列表
                init();
            }
        });
    }

    private void request(boolean loading){
    }




    @Override
    public void loadData(Object object, String tag) {
        // The binding's unbind() sets refreshLayout to null, so a callback that arrives after
        // unbinding must check before stopping the animation.
        if (refreshLayout!=null)
            refreshLayout.onFinishFreshAndLoad();

        // A switch on a String throws NullPointerException when tag is null.
        switch (tag) {
            case "list":
                break;
        }
    }

    @Override
    public void loadFail(String errorCode, String msg) {
        if (refreshLayout!=null)
            refreshLayout.onFinishFreshAndLoad();
    }

    /**
     * Called by the binding's listener on the back view. It takes no view argument, because that
     * is the only click routed here.
     */
    public void onClick() {
        finish();
    }
}
