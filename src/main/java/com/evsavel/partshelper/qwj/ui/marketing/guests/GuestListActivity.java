/*
 * Shows a paged list of guest marketing items, filtered by a status chosen in a radio group. The
 * user can open an item's detail screen or share it through CommonUtils.shareWX. Every load goes
 * through guestList, which sends page, limit and status to the presenter. Results come back in
 * loadData or loadFail, which end the refresh animation and tell the adapter whether more pages
 * remain. pageNo and status are shared by the radio group, pull-to-refresh, the adapter's
 * load-more callback and onResume, and each of these sets pageNo before calling guestList.
 */
package com.evsavel.partshelper.qwj.ui.marketing.guests;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.marketing.GuestItemObject;
import com.evsavel.partshelper.bean.marketing.GuestListObject;
import com.evsavel.partshelper.qwj.adapter.marketing.GuestListAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.persenter.MarketingPresenter;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.views.MySharePopup;
import com.evsavel.partshelper.views.MyTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class GuestListActivity extends BaseMvpActivity<MarketingPresenter> implements ILoadView {
    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.view_group)
    RadioGroup groupView;
    @BindView(R.id.layout_refresh)
    SpringView refreshLayout;
    @BindView(R.id.list)
    RecyclerView list;
    /**
     * Pages start at 1. Load-more advances pageNo and loadFail steps it back, so a failed page is
     * requested again on the next load-more.
     */
    private int pageNo = 1,PAGESIZE = 20;
    /**
     * Status codes sent with each request: "1" for view_ing, "2" for view_finish and "3" for
     * view_unstart. It starts at "1".
     */
    private String status = "1";
    private GuestListAdapter adapter = new GuestListAdapter();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it is already inflated for whatever the base
        // class does there.
        setContentView(R.layout.activity_guests_result);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected MarketingPresenter createPresenter() {
        return new MarketingPresenter(this,this);
    }

    @Override
    protected void initData() {
        refreshLayout.setHeader(new DefaultHeader(this));
        // The SpringView footer is off because paging comes from the adapter's load-more listener.
        // That is why onLoadmore below is empty.
        refreshLayout.setEnableFooter(false);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    public void guestList(boolean isRefresh){
        Map<String,Object> map = new HashMap<>();
        map.put("page",pageNo);
        map.put("limit",PAGESIZE);
        map.put("status",status);
        // pageNo is passed alongside the map that already carries it, together with the caller's
        // flag. Radio changes and onResume pass true, while pull-to-refresh and load-more pass
        // false.
        mvpPresenter.guestList(pageNo,map,isRefresh);
    }
    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        groupView.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.view_ing:
                        status = "1";
                        break;
                    case R.id.view_finish:
                        status = "2";
                        break;
                    case R.id.view_unstart:
                        status = "3";
                        break;
                }
                // A checked id outside the three cases keeps the old status, but the list still
                // reloads from page 1.
                pageNo = 1;
                guestList(true);
            }
        });
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                guestList(false);
            }

            @Override
            public void onLoadmore() {

            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GuestItemObject item = (GuestItemObject) adapter.getItem(position);
                Bundle bundle = new Bundle();
                // The detail screen receives the status in force when the row was tapped. It also
                // gets the item itself as a Serializable under "data".
                bundle.putString("status",status);
                bundle.putSerializable("data",item);
                readyGo(GuestDetailActivity.class,bundle);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GuestItemObject item = (GuestItemObject) adapter.getItem(position);
                // The child view is not checked here, so every child click the adapter reports
                // opens the share popup.
                shareDialog(item);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageNo is incremented before the request. For example, with pages 1 and 2
                // loaded, load-more asks for 3. If that fails, loadFail sets pageNo back to 2, and
                // the next load-more asks for 3 again.
                pageNo = pageNo + 1;
                guestList(false);
            }
        }, list);
    }

    private void shareDialog(final GuestItemObject object){
        // Prefers the share image and falls back to the main image when the share image is null or
        // empty.
        String imageUrl = StringUtils.isEmpty(object.getWxImg()) ? object.getMainImg() : object.getWxImg();
        // Glide loads into img asynchronously. The bitmap is captured from that view only when a
        // share button is clicked, so it holds whatever image has loaded by then.
        Glide.with(this).load(imageUrl).into(img);
        final MySharePopup mySharePopup = new MySharePopup(this);
        mySharePopup.showPopWindow();
        mySharePopup.tv_generate_poster.setVisibility(View.GONE);
        mySharePopup.setFriendClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Bitmap bitmap = CommonUtils.viewToBitmap(img);
                // The second argument picks the share target: 1 from the friend button, 2 from the
                // moment button. Title, link and text come from the item.
                CommonUtils.shareWX(GuestListActivity.this, 1, object.getActivityName(), object.getShareUrl(), object.getWxContent(), bitmap);
                mySharePopup.dismissPop();
            }
        });
        mySharePopup.setMomentClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Bitmap bitmap = CommonUtils.viewToBitmap(img);
                CommonUtils.shareWX(GuestListActivity.this, 2, object.getActivityName(), object.getShareUrl(), object.getWxContent(), bitmap);
                mySharePopup.dismissPop();
            }
        });
    }

    @Override
    public void loadData(Object data, String tag) {
        // The null check covers a callback that arrives after unbind has set refreshLayout to
        // null.
        if(refreshLayout != null){
            refreshLayout.onFinishFreshAndLoad();
        }
        switch (tag){
            case "list":
                GuestListObject listObject = (GuestListObject) data;
                ArrayList<GuestItemObject> listItems = listObject.getItems();
                // setType runs before setNewData, so the rows set next already see the current
                // status.
                adapter.setType(status);
                // setNewData replaces the adapter's contents with this response's items.
                adapter.setNewData(listItems);
                if(listItems == null || listItems.size() == 0){
                    adapter.setEmptyView(showEmptyView());
                }
                // Paging ends when the list is null or its size equals the total from getNumber.
                // For example, totalSize 45 with 20 items gives loadMoreComplete, so more can be
                // requested. totalSize 20 with 20 items gives loadMoreEnd. parseInt throws if the
                // extracted number is not a valid int.
                if (listItems == null || Integer.parseInt(CommonUtils.getNumber(listObject.getTotalSize())) == listItems.size()) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                break;
        }
    }

    @Override
    public void loadFail(String code,String msg) {
        if(refreshLayout != null){
            refreshLayout.onFinishFreshAndLoad();
        }
        // Page 1 is never decremented, so pageNo stays at 1 or above.
        if (pageNo > 1) {
            pageNo = pageNo - 1;
        }
        adapter.loadMoreFail();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // If the presenter is null here, it is recreated the same way createPresenter builds it.
        if(mvpPresenter == null){
            mvpPresenter = new MarketingPresenter(this,this);
        }
        // onResume runs after onCreate and on every return to this screen, including coming back
        // from the detail screen. Each time, the list reloads from page 1 with the current status.
        pageNo = 1;
        guestList(true);
    }
}
