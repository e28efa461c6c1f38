/*
 * Searches purchase orders or purchase return orders by order number and lists the results in
 * pages. Row actions open detail, stock-in or stock-out screens. The order kind arrives as the
 * purType extra and decides which presenter call is made and which permission codes guard each
 * action. Queries go out through request, which is driven by the keyboard search action and by the
 * SpringView's refresh and load-more gestures, all sharing the pageNo counter. Results come back
 * through loadData and failures through loadFail, and a successful sign-off shows a dialog and
 * then refreshes the list.
 */
package com.evsavel.partshelper.qwj.ui.znc;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.newbean.PurchaseListObject;
import com.evsavel.partshelper.bean.znc.PurchasObject;
import com.evsavel.partshelper.qwj.adapter.znc.PurchaseAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.dialog.SignSuccessDialog;
import com.evsavel.partshelper.qwj.interfaces.IDialogInterface;
import com.evsavel.partshelper.qwj.persenter.ZncPresenter;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.KeyboardSearchUtils;
import com.evsavel.partshelper.utils.ShareUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 采购单退货单搜索页
 */
public class PurchasSearchActivity extends BaseMvpActivity<ZncPresenter> implements ILoadView {
    /**
     * Assigned by PurchasSearchActivity_ViewBinding from the layout and set back to null by its
     * unbind.
     */
    EditText inputEdt;
    SpringView refreshLayout;
    RecyclerView list;
    PurchaseAdapter adapter = new PurchaseAdapter();

    /**
     * "purchase" for purchase orders; any other value is treated as a return. It is read from the
     * extras and needed by request and the click handlers, which call equals on it.
     */
    private String purType;
    /**
     * 1-based page sent as "page". A new search or a refresh resets it to 1, and load-more
     * increments it.
     */
    private int pageNo = 1;
    private int pageSize = 20;

    @Override
    protected ZncPresenter createPresenter() {
        return new ZncPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pruchas_search);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Without this key purType stays null, and the first search or row tap would then throw
        // from purType.equals.
        if (extras.containsKey("purType")) {
            purType = extras.getString("purType");
        }
    }

    @Override
    protected void initData() {
        refreshLayout.setHeader(new DefaultHeader(this));
        refreshLayout.setFooter(new DefaultFooter(this));
        list.setLayoutManager(new LinearLayoutManager(this));

        adapter.setType(purType);
        list.setAdapter(adapter);

    }

    /**
     * Builds the query from the current page, the page size of 20, the stored ERP customer id and
     * the trimmed search text, with status left empty, and sends it to the presenter along with
     * pageNo. isLoading is true only for keyboard searches; refresh and load-more pass false.
     */
    private void request(boolean isLoading) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageNo);
        map.put("limit", pageSize);
        map.put("customer_id", ShareUtils.getErpId());
        map.put("order_sn", inputEdt.getText().toString().trim());
        map.put("status", "");
        // Any purType other than "purchase" requests the return list.
        if (purType.equals("purchase")) {
            //请求采购单
            mvpPresenter.purchasList(pageNo, map, isLoading);
        } else {
            //请求采购退单
            mvpPresenter.purchasReturnList(pageNo, map, isLoading);
        }
    }

    @Override
    protected void setListener() {
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts from the first page with the same search text.
                pageNo = 1;
                request(false);
            }

            @Override
            public void onLoadmore() {
                // Asks for the next page; for example, after page 1 is shown this requests page 2.
                pageNo++;
                request(false);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //跳转详情页
                String permission_code;
                // Opening details needs E001 for purchase orders and F001 for returns. Without the
                // permission only a toast is shown.
                if (purType.equals("purchase")) {
                    permission_code = "E001";
                } else {
                    permission_code = "F001";
                }
                if (!CheckPermission.getZncPermission(permission_code)) {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                // Passes the row's order id and the order kind so the detail screen loads the same
                // type of order.
                PurchaseListObject listObject = (PurchaseListObject) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("orderId", listObject.getId());
                bundle.putString("purType", purType);
                readyGo(PurchaseDetailActivity.class, bundle);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                PurchaseListObject listObject = (PurchaseListObject) adapter.getItem(position);
                String permission_code = "";
                // Each button in a row checks its own permission code before acting; a denied
                // check shows a toast and stops.
                switch (view.getId()) {
                    case R.id.txt_scan:
                        //扫码入库
                        permission_code = "E003";
                        if (!CheckPermission.getZncPermission(permission_code)) {
                            ToastUtils.showShort("权限不足");
                            return;
                        }
                        // Scan stock-in opens the stock screen in "in" mode with isScan set.
                        bundle.putString("type", "in");
                        bundle.putBoolean("isScan", true);
                        bundle.putString("orderId", listObject.getId());
                        readyGo(PurchaseLaidActivity.class, bundle);
                        break;
                    // Tapping the warehouse logistics status does nothing.
                    case R.id.txt_status_ckwl: //仓库物流点击
                        break;
                    case R.id.txt_status_qs:
                        //签收点击
                        permission_code = "E002";
                        if (!CheckPermission.getZncPermission(permission_code)) {
                            ToastUtils.showShort("权限不足");
                            return;
                        }
                        // The sign-off goes through the presenter, and the "qs" branch of loadData
                        // handles the signed order.
                        mvpPresenter.purchasQs(listObject, true);
                        break;
                    case R.id.txt_status_qsrk:
                        //签收并入库点击
                        permission_code = "E003";
                        if (!CheckPermission.getZncPermission(permission_code)) {
                            ToastUtils.showShort("权限不足");
                            return;
                        }
                        bundle.putString("type", "in");
                        // Opens the same stock-in screen as scanning, but flagged isQs instead of
                        // isScan.
                        bundle.putBoolean("isQs", true);
                        bundle.putString("orderId", listObject.getId());
                        readyGo(PurchaseLaidActivity.class, bundle);
                        break;
                    case R.id.txt_status_rk: //入库
                        // This button means stock-in (E003, type "in") for purchases and stock-out
                        // (F002, type "out") for returns. Any other kind checks an empty code and
                        // sets no type.
                        switch (purType) {
                            case "purchase":
                                //待入库
                                permission_code = "E003";
                                bundle.putString("type", "in");
                                break;
                            case "return":
                                //待出库
                                permission_code = "F002";
                                bundle.putString("type", "out");
                                break;
                            default:
                                permission_code = "";
                                break;
                        }
                        if (!CheckPermission.getZncPermission(permission_code)) {
                            ToastUtils.showShort("权限不足");
                            return;
                        }
                        bundle.putString("orderId", listObject.getId());
                        readyGo(PurchaseLaidActivity.class, bundle);
                        break;
                }
            }
        });

        //软键盘搜索事件
        KeyboardSearchUtils searchUtils = new KeyboardSearchUtils(inputEdt);
        // Submitting from the keyboard starts a new search at page 1 and shows the loading
        // indicator.
        searchUtils.setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                pageNo = 1;
                request(true);
            }
        });
    }

    @Override
    public void loadData(Object object, String tag) {
        // Every result ends the SpringView's refresh or load-more animation; the null check covers
        // views that are already unbound.
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        switch (tag) {
            case "list":
                ArrayList<PurchaseListObject> listObjects = (ArrayList<PurchaseListObject>) object;
                // Replaces the whole adapter contents with the returned list. A null or empty
                // result also installs the empty view.
                adapter.setNewData(listObjects);
                if (listObjects == null || listObjects.size() == 0) {
                    adapter.setEmptyView(showEmptyView());
                }
                break;
            case "qs":
                PurchasObject purchasObject = (PurchasObject) object;
                showQsSuccessDialog(purchasObject); //签收成功弹出弹框
                if (refreshLayout != null) {
                    // callFresh starts the SpringView refresh, so onRefresh reloads from page 1
                    // with the current search text.
                    refreshLayout.callFresh(); //刷新列表
                }
                break;
        }
    }

    /**
     * 签收成功提示对话框
     */
    private void showQsSuccessDialog(final PurchasObject purchasObject) {
        // The dialog reports the user's choice through type. "main" returns to the home screen,
        // "detail" opens the signed order's details, and any other value opens stock-in for that
        // order.
        new SignSuccessDialog(PurchasSearchActivity.this, "确认签收", "in", new IDialogInterface() {
            @Override
            public void onConfirm(Object object, String type) {
                Bundle bundle = new Bundle();
                if (type.equals("main")) { //首页
                    CommonUtils.readyGoMain();
                } else if (type.equals("detail")) {  //查看采购单详情
                    bundle.putString("orderId", purchasObject.getId());
                    bundle.putString("purType", purType);
                    readyGo(PurchaseDetailActivity.class, bundle);
                } else { //签收并入库
                    bundle.putString("type", "in");
                    bundle.putString("orderId", purchasObject.getId());
                    readyGo(PurchaseLaidActivity.class, bundle);
                }
            }
        });
    }

    @Override
    public void loadFail(String tag, String msg) {
        if ("list".equals(msg) && pageNo > 1) {
            pageNo--;
        }
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
    }

    /**
     * Bound to the layout_back view by PurchasSearchActivity_ViewBinding; closes the screen.
     */
    public void onClick() {
        finish();
    }
}
