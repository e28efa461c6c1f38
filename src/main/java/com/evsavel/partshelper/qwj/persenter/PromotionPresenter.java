/*
 * Presenter that sends promotion-related network requests and passes each result to one ILoadView.
 * Every public method builds a request, registers it with addSubscription, and sends success to
 * loadData and failure to loadFail. Both calls carry a string tag such as "list", "detail" or
 * "add" so one view can tell responses apart. Several methods share a tag: three different
 * requests all report as "detail", and add and edit both report as "add". The only state kept
 * between calls is the order list built up across pages.
 */
package com.evsavel.partshelper.qwj.persenter;

import android.content.Context;

import com.evsavel.partshelper.bean.PartsMallReceivingGoodsBean;
import com.evsavel.partshelper.bean.promotion.SalesPromotionAddSuccesObject;
import com.evsavel.partshelper.bean.promotion.SalesPromotionDetailObject;
import com.evsavel.partshelper.bean.promotion.SalesPromotionListBean;
import com.evsavel.partshelper.bean.promotion.SalesPromotionObject;
import com.evsavel.partshelper.bean.promotion.SalesPromotionOrderDetailObject;
import com.evsavel.partshelper.bean.promotion.SalesPromotionOrderListObject;
import com.evsavel.partshelper.bean.promotion.SalesPromotionOrderObject;
import com.evsavel.partshelper.bean.promotion.StorehouseObject;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.ErpBaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.qwj.base.BasePresenter;
import com.evsavel.partshelper.qwj.base.ILoadView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PromotionPresenter extends BasePresenter<ILoadView> {
    /**
     * Holds order rows across pages for salesPromotionOrderList. It is cleared when page 1 arrives
     * and grows on later pages.
     */
    private ArrayList<SalesPromotionOrderListObject> orderListObject = new ArrayList<>();

    public PromotionPresenter(ILoadView mvpView, Context context) {
        super(mvpView, context, true);
    }
    /**
     * 促销活动列表
     */
    public void salesPromotionList(Map map) {
        // The caller's map is sent as the request parameters unchanged. Success and failure are
        // both tagged "promotionList".
        addSubscription(apiService.salesPromotionList(map),
                new ErpBaseObserver<SalesPromotionListBean>(context, true) {
                    @Override
                    public void onSuccess(SalesPromotionListBean bean) {
                        if (mvpView != null)
                            mvpView.loadData(bean, "promotionList");
                    }

                    @Override
                    protected void onFail(String errorMsg) {
                        // The base onFail runs before the view is told. When mvpView is null the
                        // view call is skipped, here and in every other callback.
                        super.onFail(errorMsg);
                        if (mvpView != null)
                            mvpView.loadFail(errorMsg, "promotionList");
                    }
                });
    }

    public void salesPromotionDetail(Map map) {
        addSubscription(apiService.salesPromotionDetail(map),
                new ErpBaseObserver<SalesPromotionObject>(context, true) {
                    @Override
                    public void onSuccess(SalesPromotionObject bean) {
                        if (mvpView != null)
                            mvpView.loadData(bean, "detail");
                    }

                    @Override
                    protected void onFail(String errorMsg) {
                        super.onFail(errorMsg);
                        if (mvpView != null)
                            mvpView.loadFail(errorMsg, "detail");
                    }
                });
    }

    /**
     * Works like salesPromotionDetail, but it calls the customer endpoint and passes the caller's
     * flag b to the observer instead of always true. It reports under the same "detail" tag.
     */
    public void customerSalesPromotionDetail(Map map, boolean b) {
        addSubscription(apiService.customerSalesPromotionDetail(map),
                new ErpBaseObserver<SalesPromotionObject>(context, b) {
                    @Override
                    public void onSuccess(SalesPromotionObject bean) {
                        if (mvpView != null)
                            mvpView.loadData(bean, "detail");
                    }

                    @Override
                    protected void onFail(String errorMsg) {
                        super.onFail(errorMsg);
                        if (mvpView != null)
                            mvpView.loadFail(errorMsg, "detail");
                    }
                });
    }

    /**
     * page only decides whether the kept list is reset. It is not added to the map, so the map
     * must carry whatever paging parameters the server expects.
     */
    public void salesPromotionOrderList(int page, Map<String, Object> map, boolean show) {
        addSubscription(apiService.salesPromotionOrderList(map),
                new ErpBaseObserver<SalesPromotionOrderObject>(context, show) {
                    @Override
                    public void onSuccess(SalesPromotionOrderObject bean) {
                        // The whole merge sits inside the null check, so a page that arrives while
                        // mvpView is null is never added to orderListObject.
                        if (mvpView != null) {
                            ArrayList<SalesPromotionOrderListObject> listObjects = bean.getList();
                            // Example: page 1 returns 10 rows, so the list holds 10. Page 2
                            // returns 10 more, giving 20. Asking for page 1 again drops those 20
                            // before adding the new rows.
                            if (page == 1)
                                orderListObject.clear();
                            orderListObject.addAll(listObjects);
                            // Swaps this page's rows for the combined list, so the view receives
                            // every row loaded so far rather than only the latest page.
                            bean.setList(orderListObject);
                            mvpView.loadData(bean, "list");
                        }

                    }

                    @Override
                    protected void onFail(String errorMsg) {
                        super.onFail(errorMsg);
                        if (mvpView != null)
                            mvpView.loadFail(errorMsg, "list");
                    }
                });
    }

    /**
     * Order detail reports under "detail", the same tag as both promotion detail methods, though
     * it delivers a different bean type.
     */
    public void salesPromotionOrderDetail(Map map, boolean b) {
        addSubscription(apiService.salesPromotionOrderDetail(map),
                new ErpBaseObserver<SalesPromotionOrderDetailObject>(context, b) {
                    @Override
                    public void onSuccess(SalesPromotionOrderDetailObject bean) {
                        if (mvpView != null)
                            mvpView.loadData(bean, "detail");
                    }

                    @Override
                    protected void onFail(String errorMsg) {
                        super.onFail(errorMsg);
                        if (mvpView != null)
                            mvpView.loadFail(errorMsg, "detail");
                    }
                });
    }

    /**
     * On success the view receives the caller's position rather than the response, so it knows
     * which row to remove. The response body is ignored.
     */
    public void salesPromontionDelteOrder(Map map, int position) {
        addSubscription(apiService.salesPromontionDelteOrder(map),
                new ErpBaseObserver<Object>(context, true) {
                    @Override
                    public void onSuccess(Object bean) {
                        if (mvpView != null)
                            mvpView.loadData(position, "delete");
                    }

                    @Override
                    protected void onFail(String errorMsg) {
                        super.onFail(errorMsg);
                        if (mvpView != null)
                            mvpView.loadFail(errorMsg, "delete");
                    }
                });
    }

    public void salesPromotionSubmit(Map map, int position) {
        // A successful submit is reported under "submit" with the returned bean.
        addSubscription(apiService.salesPromotionSubmit(map),
                new ErpBaseObserver<SalesPromotionAddSuccesObject>(context, true) {
                    @Override
                    public void onSuccess(SalesPromotionAddSuccesObject bean) {
                        if (mvpView != null)
                            mvpView.loadData(bean, "submit");
                    }

                    @Override
                    protected void onFail(String errorMsg) {
                        super.onFail(errorMsg);
                        if (mvpView != null)
                            mvpView.loadFail(errorMsg, "submit");
                    }
                });
    }

    /**
     * 选择仓库
     */

    public void salesPromotionGeneralStorehouse() {
        // Both storehouse methods send an empty parameter map. This one reports under "general",
        // and salesPromotionStorehouse reports under "shop".
        addSubscription(apiService.salesPromotionGeneralStorehouse(new HashMap<>()),
                new ErpBaseObserver<ArrayList<StorehouseObject>>(context, true) {
                    @Override
                    public void onSuccess(ArrayList<StorehouseObject> bean) {
                        if (mvpView != null)
                            mvpView.loadData(bean, "general");
                    }

                    @Override
                    protected void onFail(String errorMsg) {
                        super.onFail(errorMsg);
                        if (mvpView != null)
                            mvpView.loadFail(errorMsg, "general");
                    }
                });
    }

    public void salesPromotionStorehouse() {
        addSubscription(apiService.salesPromotionStorehouse(new HashMap<>()),
                new ErpBaseObserver<ArrayList<StorehouseObject>>(context, true) {
                    @Override
                    public void onSuccess(ArrayList<StorehouseObject> bean) {
                        if (mvpView != null)
                            mvpView.loadData(bean, "shop");
                    }

                    @Override
                    protected void onFail(String errorMsg) {
                        super.onFail(errorMsg);
                        if (mvpView != null)
                            mvpView.loadFail(errorMsg, "shop");
                    }
                });
    }

    /**
     * 查询配件
     */

    public void salesPromotionGoods(Map map) {
        // Goods search results are reported under the "goods" tag.
        addSubscription(apiService.salesPromotionGoods(map),
                new ErpBaseObserver<SalesPromotionDetailObject>(context, true) {
                    @Override
                    public void onSuccess(SalesPromotionDetailObject bean) {
                        if (mvpView != null)
                            mvpView.loadData(bean, "goods");
                    }

                    @Override
                    protected void onFail(String errorMsg) {
                        super.onFail(errorMsg);
                        if (mvpView != null)
                            mvpView.loadFail(errorMsg, "goods");
                    }
                });
    }

    public void salePromotionOrderAdd(Map map) {
        addSubscription(apiService.salePromotionOrderAdd(map),
                new ErpBaseObserver<SalesPromotionAddSuccesObject>(context, true) {
                    @Override
                    public void onSuccess(SalesPromotionAddSuccesObject bean) {
                        if (mvpView != null)
                            mvpView.loadData(bean, "add");
                    }

                    @Override
                    protected void onFail(String errorMsg) {
                        super.onFail(errorMsg);
                        if (mvpView != null)
                            mvpView.loadFail(errorMsg, "add");
                    }
                });
    }

    /**
     * An edit reports under the same "add" tag as salePromotionOrderAdd, so the view handles a
     * saved edit and a new order in one branch.
     */
    public void salePromotionOrderEdit(Map map) {
        addSubscription(apiService.salePromotionOrderEdit(map),
                new ErpBaseObserver<SalesPromotionAddSuccesObject>(context, true) {
                    @Override
                    public void onSuccess(SalesPromotionAddSuccesObject bean) {
                        if (mvpView != null)
                            mvpView.loadData(bean, "add");
                    }

                    @Override
                    protected void onFail(String errorMsg) {
                        super.onFail(errorMsg);
                        if (mvpView != null)
                            mvpView.loadFail(errorMsg, "add");
                    }
                });
    }

    public void reqAddress() {
        // Only the first page of 20 receiving addresses is requested. No later pages are fetched
        // here.
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", 1);
        map.put("limit", 20);
        // Uses RetrofitUtil's api service and BaseObserver instead of apiService and
        // ErpBaseObserver. Failures therefore arrive through onError as a Throwable, not through
        // onFail as a message.
        addSubscription(RetrofitUtil.getInstance().getApiService().queryPartsMallReceivingGoods(map), new BaseObserver<PartsMallReceivingGoodsBean>(context, true) {

            @Override
            public void onSuccess(PartsMallReceivingGoodsBean partsMallReceivingGoodsBean) {

                if (mvpView != null)
                    mvpView.loadData(partsMallReceivingGoodsBean, "address");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The view gets e.getMessage(), which is null for an exception built without a
                // message.
                if (mvpView != null)
                    mvpView.loadFail(e.getMessage(), "address");
            }
        });
    }

}
