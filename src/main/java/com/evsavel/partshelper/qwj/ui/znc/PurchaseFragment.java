/*
 * Lists purchase or purchase-return orders for the current customer in a paged pull-to-refresh
 * RecyclerView, and sends taps on rows and row buttons to the detail, stocking and sign-off
 * screens. The bundle extras set orderType, which is sent as the status filter, and purType, which
 * picks the presenter's list call, the permission codes checked and the stock direction. Presenter
 * results come back through loadData under the keys "list", "qs" or "item", and every result or
 * failure first stops the refresh or load-more animation. clickPostion remembers the last tapped
 * row, so that when the fragment becomes visible again only that row is fetched and then replaced
 * or removed.
 */
package com.evsavel.partshelper.qwj.ui.znc;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.newbean.PurchaseListObject;
import com.evsavel.partshelper.bean.newbean.PurchaseObject;
import com.evsavel.partshelper.bean.znc.PurchasObject;
import com.evsavel.partshelper.qwj.adapter.znc.PurchaseAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpFragment;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.dialog.SignSuccessDialog;
import com.evsavel.partshelper.qwj.interfaces.IDialogInterface;
import com.evsavel.partshelper.qwj.persenter.ZncPresenter;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.ShareUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;

/**
 * Works as both the MVP view and the ILoadView callback target of ZncPresenter.
 */
public class PurchaseFragment extends BaseMvpFragment<ZncPresenter> implements ILoadView {
    @BindView(R.id.layout_refresh)
    SpringView refreshLayout;
    @BindView(R.id.list)
    RecyclerView list;

    private PurchaseAdapter adapter = new PurchaseAdapter();
    /**
     * purType must be in the extras before the first load, because request, onUserVisible and the
     * click handlers call equals on it.
     */
    private String orderType, purType;
    /**
     * pageNo starts at 1, goes back to 1 on refresh and rises by one on load-more. pageSize is
     * sent as "limit". clickPostion is the index of the last tapped row.
     */
    private int pageNo = 1, pageSize = 20, clickPostion = 0;

    @Override
    protected ZncPresenter createPresenter() {
        return new ZncPresenter(this, getContext());
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras.containsKey("orderType"))
            orderType = extras.getString("orderType");
        if (extras.containsKey("purType"))
            purType = extras.getString("purType");
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();

        // The header and footer give the SpringView its pull-down refresh and pull-up load-more
        // gestures, which setListener connects to request.
        refreshLayout.setHeader(new DefaultHeader(getActivity()));
        refreshLayout.setFooter(new DefaultFooter(getActivity()));
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.setType(purType);
        list.setAdapter(adapter);

        // The first load only happens when the fragment first becomes visible, and it shows a
        // progress dialog. Later refreshes and page loads pass false.
        request(true);
    }

    /**
     * The presenter gets pageNo as its own argument as well as in params. For example, after one
     * load-more it receives 2 with page=2 and limit=20.
     */
    private void request(boolean isShowDialog) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", pageNo);
        params.put("limit", pageSize);
        params.put("customer_id", ShareUtils.getErpId());
        params.put("order_sn", "");
        params.put("status", orderType);
        if (purType.equals("purchase")) {
            mvpPresenter.purchasList(pageNo, params, isShowDialog);
        } else {
            mvpPresenter.purchasReturnList(pageNo, params, isShowDialog);
        }
    }

    @Override
    protected void setListener() {
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                request(false);
            }

            @Override
            public void onLoadmore() {
                pageNo++;
                request(false);
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is stored before the permission check, so a tap that is denied
                // still changes which row onUserVisible fetches again.
                clickPostion = position;
                // Opening the detail screen needs code E001 for purchases and F001 for returns.
                if (!CheckPermission.getZncPermission(purType.equals("purchase") ? "E001" :
                        "F001")) {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                PurchaseListObject item = (PurchaseListObject) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("orderId", item.getId());
                bundle.putString("purType", purType);
                readyGo(PurchaseDetailActivity.class, bundle);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View child, int position) {
                clickPostion = position;
                Bundle bundle = new Bundle();
                PurchaseListObject item = (PurchaseListObject) adapter.getItem(position);
                // Every branch first checks its own permission code and stops with a toast if it
                // is missing. The logistics case only records the position.
                switch (child.getId()) {
                    case R.id.txt_scan:// 扫描入库
                        if (!CheckPermission.getZncPermission("E003")) {
                            ToastUtils.showShort("权限不足");
                            return;
                        }
                        bundle.putString("type", "in");
                        bundle.putBoolean("isScan", true);
                        bundle.putString("orderId", item.getId());
                        readyGo(PurchaseLaidActivity.class, bundle);
                        break;
                    case R.id.txt_status_ckwl:// 查看物流
                        break;
                    case R.id.txt_status_qs:// 签收物流
                        if (!CheckPermission.getZncPermission("E002")) {
                            ToastUtils.showShort("权限不足");
                            return;
                        }
                        // Signing does not open another activity. It calls the presenter from this
                        // screen.
                        mvpPresenter.purchasQs(item, true);
                        break;
                    case R.id.txt_status_qsrk:// 签收且入库
                        if (!CheckPermission.getZncPermission("E003")) {
                            ToastUtils.showShort("权限不足");
                            return;
                        }
                        bundle.putString("type", "in");
                        // The isQs flag marks this stocking launch, just as isScan marks the scan
                        // launch. A plain stock-in passes neither flag.
                        bundle.putBoolean("isQs", true);
                        bundle.putString("orderId", item.getId());
                        readyGo(PurchaseLaidActivity.class, bundle);
                        break;
                    case R.id.txt_status_rk:// 入库
                        // The direction and permission follow purType: "purchase" gives "in" with
                        // E003, and "return" gives "out" with F002.
                        String permission = "";
                        switch (purType) {
                            case "purchase":// 采购入库
                                bundle.putString("type", "in");
                                permission = "E003";
                                break;
                            case "return": // 出库页面
                                bundle.putString("type", "out");
                                permission = "F002";
                                break;
                        }
                        if (!CheckPermission.getZncPermission(permission)) {
                            ToastUtils.showShort("权限不足");
                            return;
                        }
                        bundle.putString("orderId", item.getId());
                        readyGo(PurchaseLaidActivity.class, bundle);
                        break;
                }
            }
        });
    }

    private void showQsSuccessDialog(PurchasObject object) {
        // The dialog callback's type decides where to go: "main" goes to the main screen, "detail"
        // opens the signed order's detail, and any other value opens inbound stocking for that
        // order.
        new SignSuccessDialog(getContext(), "确认签收", "in", new IDialogInterface() {
            @Override
            public void onConfirm(Object data, String type) {
                Bundle bundle = new Bundle();
                if (type.equals("main")) {
                    CommonUtils.readyGoMain();
                } else if (type.equals("detail")) {
                    bundle.putString("orderId", object.getId());
                    bundle.putString("purType", purType);
                    readyGo(PurchaseDetailActivity.class, bundle);
                } else {
                    bundle.putString("type", "in");
                    bundle.putString("orderId", object.getId());
                    readyGo(PurchaseLaidActivity.class, bundle);
                }
            }
        });
    }

    @Override
    public void loadData(Object data, String key) {
        // This runs for every key, so the spinner stops before the data is handled.
        if (refreshLayout != null)
            refreshLayout.onFinishFreshAndLoad();
        switch (key) {
            case "qs": // 签收
                // The sign-success dialog is shown, and then the whole list is refreshed so the
                // signed order appears with its new state.
                showQsSuccessDialog((PurchasObject) data);
                if (refreshLayout != null)
                    refreshLayout.callFresh();
                break;
            case "list": // 获取列表
                ArrayList<PurchaseListObject> result = (ArrayList<PurchaseListObject>) data;
                // setNewData replaces the adapter contents. A null or empty result also installs
                // the empty view.
                adapter.setNewData(result);
                if (result == null || result.size() == 0)
                    adapter.setEmptyView(showEmptyView());
                break;
            case "item": // 单个刷新
                // The answer to onUserVisible's single-row fetch. An empty result removes the row
                // at clickPostion; otherwise the first element replaces it.
                result = ((PurchaseObject) data).getList();
                if (result == null || result.size() == 0) {
                    adapter.remove(clickPostion);
                    return;
                }
                adapter.setData(clickPostion, result.get(0));
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void loadFail(String key, String msg) {
        // Failures only stop the refresh or load-more animation. The current rows stay and no
        // message is shown.
        if (refreshLayout != null)
            refreshLayout.onFinishFreshAndLoad();
    }

    @Override
    protected void onUserVisible() {
        super.onUserVisible();
        // Skipped on the first visibility, because onFirstUserVisible already loads the full list.
        if (isFirstVisible())
            return;
        // BaseQuickAdapter's getItem returns null for an index outside the data, for example when
        // the list is empty, so nothing is fetched then.
        PurchaseListObject object = (PurchaseListObject) adapter.getItem(clickPostion);
        if (object == null) return;
        Map<String, Object> params = new HashMap<>();
        // The params are the same as in request plus the row's "id". -1 is passed to the presenter
        // instead of pageNo.
        params.put("id", object.getId());
        params.put("page", pageNo);
        params.put("limit", pageSize);
        params.put("customer_id", ShareUtils.getErpId());
        params.put("order_sn", "");
        params.put("status", orderType);
        if (purType.equals("purchase")) {
            mvpPresenter.purchasList(-1, params, false);
        } else {
            mvpPresenter.purchasReturnList(-1, params, false);
        }
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_purchasing_apply;
    }
}
