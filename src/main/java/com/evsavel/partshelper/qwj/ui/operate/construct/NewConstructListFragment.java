/*
 * Shows one page of construction list entries passed in through the "data" argument, plus a bottom
 * bar of action labels for the station given in "itemStation". The views are set up and filled on
 * first visibility. Items go to the adapter, an empty view shows when there are none, and
 * load-more ends once the item count equals the reported total. Presenter replies only stop the
 * refresh animation, and onUserVisible recreates the presenter if it is null.
 */
package com.evsavel.partshelper.qwj.ui.operate.construct;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.OperateConstructListObject;
import com.evsavel.partshelper.bean.operate.OperateConstructObject;
import com.evsavel.partshelper.qwj.adapter.operate.NewConstructListAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpFragment;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.persenter.OperatePresenter;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;

public class NewConstructListFragment extends BaseMvpFragment<OperatePresenter> implements ILoadView {
    /**
     * Package-private so NewConstructListFragment_ViewBinding can assign and clear these views.
     */
    SpringView refreshLayout;
    RecyclerView list;
    LinearLayout bottomLayout;
    TextView click1Txt;
    TextView click2Txt;

    private NewConstructListAdapter adapter = new NewConstructListAdapter();
    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * The default empty object lets loadData call getItems when no "data" argument was given.
     */
    private OperateConstructObject constructObject = new OperateConstructObject();
    /**
     * Station code "1" to "8" that picks the bottom labels; null or empty hides the bar.
     */
    private String itemStation;

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, getContext());
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras.containsKey("data")) {
            constructObject = (OperateConstructObject) extras.getSerializable("data");
        }
        if (extras.containsKey("itemStation")) {
            itemStation = extras.getString("itemStation");
        }
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        // Runs once on first visibility, so the adapter is attached before loadData fills it.
        refreshLayout.setHeader(new DefaultHeader(getActivity()));
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(adapter);
        loadData();
    }

    private void loadData() {
        // Fills the list from the passed object alone; no request is made.
        ArrayList<OperateConstructListObject> items = constructObject.getItems();
        adapter.setNewData(items);
        if (items == null || items.size() == 0) {
            // A null or empty list gets the empty view.
            adapter.setEmptyView(showEmptyView());
        }
        // Load-more ends when items is null or its size equals the total from getTotalSize via
        // CommonUtils.getNumber. For example, a total of "20" with 20 items ends it, while 15
        // items marks this load complete.
        if (items == null || Integer.parseInt(CommonUtils.getNumber(constructObject.getTotalSize())) == items.size()) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
        if (StringUtils.isEmpty(itemStation)) {
            bottomLayout.setVisibility(View.GONE);
        } else {
            loadBottom(itemStation);
        }
    }

    /**
     * 加载底部按钮
     */
    public void loadBottom(String itemStation) {
        // click1Txt is hidden first and shown again only for stations 2, 3 and 6, so a previous
        // station's first button never lingers. An unknown code leaves click2Txt's earlier text.
        click1Txt.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.VISIBLE);
        switch (itemStation) {
            case "1":
                click2Txt.setText("派工");
                break;
            case "2":
                click1Txt.setVisibility(View.VISIBLE);
                click1Txt.setText("重新派工");
                click2Txt.setText("开始施工");
                break;
            case "3":
                click1Txt.setVisibility(View.VISIBLE);
                click1Txt.setText("暂停施工");
                click2Txt.setText("完成施工");
                break;
            case "4":
                click2Txt.setText("开始施工");
                break;
            case "5":
                click2Txt.setText("开始质检");
                break;
            case "6":
                click1Txt.setVisibility(View.VISIBLE);
                click1Txt.setText("暂停质检");
                click2Txt.setText("质检完成");
                break;
            case "7":
                click2Txt.setText("开始质检");
                break;
            case "8":
                click2Txt.setText("返工");
                break;
        }
    }

    @Override
    protected void setListener() {
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadmore() {

            }
        });
    }

    @Override
    public void loadData(Object object, String method) {
        // refreshLayout is null before binding and after unbind, so it is checked before stopping
        // the animation.
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
    }

    @Override
    public void loadFail(String method, String msg) {
        // Failures also stop the refresh animation, the same as successes.
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
    }

    @Override
    protected void onUserVisible() {
        super.onUserVisible();
        // Recreates the presenter when it has been cleared, so later calls have one to use.
        if (mvpPresenter == null) {
            mvpPresenter = new OperatePresenter(this, getContext());
        }
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_new_construct;
    }
}
