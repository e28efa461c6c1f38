/*
 * Shows a paged list of deposit slips filtered by sheet state, search code and receiver name, with
 * the starting filters taken from the fragment's arguments. Loads happen on first visibility, on
 * pull-to-refresh, on load-more and on bus notices. All of them go through depositSlipManageList.
 * In loadData, a "list" reply replaces all rows, and an "item" reply refreshes the one row that
 * onUserVisible re-queried.
 */
package com.evsavel.partshelper.qwj.ui.operate.deposit_slip;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.DepositSlipManagerItemObject;
import com.evsavel.partshelper.bean.operate.DepositSlipManagerObject;
import com.evsavel.partshelper.qwj.adapter.operate.DepositSlipManagerAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpFragment;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.persenter.OperatePresenter;
import com.evsavel.partshelper.qwj.rx.Notice;
import com.evsavel.partshelper.qwj.rx.NoticeCode;
import com.evsavel.partshelper.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 寄存单各个状态管理，仅需要显示一个列表
 */
public class DepositSlipManagerFragment extends BaseMvpFragment<OperatePresenter> implements
    ILoadView {

  SpringView refreshLayout;
  RecyclerView list;

  private DepositSlipManagerAdapter adapter = new DepositSlipManagerAdapter();
  /**
   * The page to request. Refresh and notices reset it to 1, load-more raises it, and loadFail
   * lowers it again.
   */
  private int pageNo = 1;
  private int pageSize = 20;
  private String status = "";//状态
  private String search = "";//搜索条件
  private String service = "";//接待人
  /**
   * The row last opened in the details screen. onUserVisible re-queries it, and the "item" reply
   * then replaces or removes that row.
   */
  private int clickPostion = 0;//点击的条目

  @Override
  protected OperatePresenter createPresenter() {
    return new OperatePresenter(this, getContext());
  }

  /**
   * 加载初始化数据
   */
  @Override
  protected void onFirstUserVisible() {
    super.onFirstUserVisible();
    // The header, layout manager and adapter are set up here, just before the first load, so the
    // list has an adapter to fill.
    refreshLayout.setHeader(new DefaultHeader(getActivity()));
    list.setLayoutManager(new LinearLayoutManager(getActivity()));
    list.setAdapter(adapter);
    depositSlipManageList(true);
  }

  /**
   * 按当前页码、搜索条件、接待人和状态请求寄存单列表
   */
  private void depositSlipManageList(boolean refresh) {
    Map<String, Object> maps = new HashMap<>();
    maps.put("page", pageNo);
    maps.put("limit", pageSize);
    maps.put("code", StringUtils.isEmpty(search) ? "" : search);
    // The "全部" entry means no receiver filter, so it is sent as an empty pickName. For example,
    // page 1, search "", service "全部" and status "0" give page 1, limit 20, code "", pickName ""
    // and sheetState "0".
    String servicePostion = service.equals("全部") ? "" : service;
    maps.put("pickName", servicePostion);
    maps.put("sheetState", status);//状态
    mvpPresenter.depositSlipManageList(pageNo, maps, refresh);
  }

  @Override
  protected void getBundleExtras(Bundle extras) {
    super.getBundleExtras(extras);
    // Each key is optional, and a missing key keeps the empty default.
    if (extras.containsKey("type")) {
      status = extras.getString("type");
    }
    if (extras.containsKey("input")) {
      search = extras.getString("input");
    }
    if (extras.containsKey("service")) {
      service = extras.getString("service");
    }
  }

  @Override
  public int getContentViewLayoutID() {
    return R.layout.fragment_refresh_list;
  }

  @Override
  protected boolean isBindRxBusHere() {
    return true;
  }

  @Override
  protected void setListener() {
    refreshLayout.setListener(new SpringView.OnFreshListener() {
      @Override
      public void onRefresh() {
        pageNo = 1;
        depositSlipManageList(false);
      }

      @Override
      public void onLoadmore() {

      }
    });

    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        clickPostion = position;
        DepositSlipManagerItemObject item = (DepositSlipManagerItemObject) adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putString("sheetId", item.getID());
        bundle.putString("plateNumber", item.getPlateNumber());
        bundle.putString("brandLogo", item.getBrandLogo());
        readyGo(DepositSlipOrderDetailsActivity.class, bundle);
      }
    });

    adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
      @Override
      public void onLoadMoreRequested() {
        // The page is raised before the request, and loadFail lowers it again if the request
        // fails.
        pageNo++;
        depositSlipManageList(false);
      }
    }, list);
  }

  @Override
  public void loadData(Object t, String tag) {
    if (refreshLayout != null) {
      refreshLayout.onFinishFreshAndLoad();
    }
    switch (tag) {
      case "list": {
        DepositSlipManagerObject object = (DepositSlipManagerObject) t;
        //设置寄存单列表
        ArrayList<DepositSlipManagerItemObject> list = object.getItems();
        // setNewData replaces all rows, so the check below expects the reply to hold every row up
        // to the current page. For example, on page 2 with 20 rows per page, a reply of 40 rows
        // keeps load-more open and a reply of 35 rows ends it.
        adapter.setNewData(list);
        if (list == null || list.size() == 0) {
          adapter.setEmptyView(showEmptyView());
        }
        //控制上拉加载
        if (list == null || pageNo * pageSize != list.size()) {
          adapter.loadMoreEnd();
        } else {
          adapter.loadMoreComplete();
        }
        break;
      }
      case "item": {
        DepositSlipManagerObject object = (DepositSlipManagerObject) t;
        ArrayList<DepositSlipManagerItemObject> items = object.getItems();
        if (items == null || items.size() == 0) {
          // The re-query filters by id and by this tab's state. An empty reply means the row no
          // longer belongs in this tab, so it is removed; otherwise the fresh row replaces it.
          adapter.remove(clickPostion);
        } else {
          adapter.setData(clickPostion, items.get(0));
          adapter.notifyDataSetChanged();
        }
        break;
      }
    }
  }

  @Override
  public void loadFail(String tag, String message) {
    if (refreshLayout != null) {
      refreshLayout.onFinishFreshAndLoad();
    }
    // Only a failed load-more rolls the page back, so the next attempt asks for the same page. A
    // failure on page 3 returns pageNo to 2, and the retry requests page 3 again.
    if (adapter.isLoading() && pageNo > 1) {
      pageNo--;
    }
    adapter.loadMoreFail();
  }

  @Override
  protected void onUserVisible() {
    super.onUserVisible();
    //只有第一次加载未进入
    if (isFirstVisible()) {
      return;
    }
    DepositSlipManagerItemObject json = (DepositSlipManagerItemObject) adapter.getItem(clickPostion);
    // getItem gives null when no row exists at that position, for example when the list is empty.
    if (json == null) {
      return;
    }
    Map<String, Object> maps = new HashMap<>();
    maps.put("id", json.getID());
    maps.put("sheetState", status);//状态
    maps.put("page", 1);
    maps.put("limit", 1);
    // The page argument is -1 for this one-row query, and the same state filter keeps the reply
    // scoped to this tab.
    mvpPresenter.depositSlipManageList(-1, maps, false);
  }

  @Override
  protected void dealRxbus(Notice notice) {
    super.dealRxbus(notice);
    //刷新列表
    switch (notice.type) {
      case NoticeCode.DEPOSIT_MANAGE_INPUT:
        search = (String) notice.content;
        break;
      case NoticeCode.DEPOSIT_MANAGE_SERVICE:
        service = (String) notice.content;
    }
    // Every notice that reaches this point restarts the list at page 1 and reloads it; only the
    // two codes above change a filter first.
    pageNo = 1;
    depositSlipManageList(true);
  }
}
