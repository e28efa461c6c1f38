/*
 * Turns each parts-mall and payment request into a view callback. Every public method hands an API
 * Observable plus an observer to addSubscription, and the observer forwards a success to
 * mvpView.loadData or a failure to mvpView.loadFail with a string tag naming the request. The view
 * tells results apart only by that tag, and some tags are shared: "list" comes from both
 * checkPaymentList and paymentList, and "detail" from both paymentBillDetail and goodsCarmodel.
 * Each callback checks mvpView for null and does nothing if it is null. The only state kept across
 * calls is the accumulated page list behind checkPaymentList.
 */
package com.evsavel.partshelper.qwj.persenter;

import android.content.Context;

import com.evsavel.partshelper.bean.PartsMallGoodsDetailsBean;
import com.evsavel.partshelper.bean.PartsMallGoodsListBean;
import com.evsavel.partshelper.bean.PartsMallGoodsListTypeBean;
import com.evsavel.partshelper.bean.PaymentResultObject;
import com.evsavel.partshelper.bean.mall.BizUserObject;
import com.evsavel.partshelper.bean.mall.CheckPaymentListObject;
import com.evsavel.partshelper.bean.mall.CheckPaymentObject;
import com.evsavel.partshelper.bean.mall.CollectMoneyAccountObject;
import com.evsavel.partshelper.httputils.ErpBaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.httputils_data.BaseObserver;
import com.evsavel.partshelper.qwj.base.BasePresenter;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.utils.ShareUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MallPresenter extends BasePresenter<ILoadView> {
    /**
     * mvpView, context and apiService, used by every method, are inherited from BasePresenter;
     * this constructor only passes its arguments up.
     */
    public MallPresenter(ILoadView mvpView, Context context, boolean isShowLoading) {
        super(mvpView, context, isShowLoading);
    }

    /**
     * Rows gathered across checkPaymentList pages; cleared when page 1 arrives and appended to for
     * later pages, so the list lives as long as the presenter.
     */
    private ArrayList<CheckPaymentListObject> checkPaymentListObjects = new ArrayList<>();

    /**
     * Sends the query map as given and reports the goods list bean, or the failure message, under
     * the tag "goodsList".
     */
    public void goodsList(int pageNo, Map map, boolean isShowLoading){
        addSubscription(apiService.queryPartsMallGoodsList(map),
                new ErpBaseObserver<PartsMallGoodsListBean>(context,isShowLoading) {
                    @Override
                    public void onSuccess(PartsMallGoodsListBean partsMallGoodsListBean) {
                        if(mvpView != null){
                            mvpView.loadData(partsMallGoodsListBean,"goodsList");
                        }
                    }

                    @Override
                    protected void onFail(String error) {
                        // The base handler runs first on every failure, before the view is told;
                        // the same order holds in each onFail below.
                        super.onFail(error);
                        if(mvpView != null){
                            mvpView.loadFail(error,"goodsList");
                        }
                    }
                });
    }

    /**
     * Reports the category list under "goodsCategory"; the isShowLoading flag is handed to the
     * observer unchanged.
     */
    public void goodsCategory(Map map, boolean isShowLoading){
        addSubscription(apiService.queryPartsMallGoodsListType(map),
                new ErpBaseObserver<List<PartsMallGoodsListTypeBean>>(context,isShowLoading) {
                    @Override
                    public void onSuccess(List<PartsMallGoodsListTypeBean> meals) {
                        if(mvpView != null){
                            mvpView.loadData(meals,"goodsCategory");
                        }
                    }

                    @Override
                    protected void onFail(String error) {
                        super.onFail(error);
                        if(mvpView != null){
                            mvpView.loadFail(error,"goodsCategory");
                        }
                    }
                });
    }

    /**
     * Unlike the other calls, this one gets its service from RetrofitUtil instead of the inherited
     * apiService and uses the BaseObserver from httputils_data with a raw Object result, so errors
     * arrive through onError rather than onFail.
     */
    public void addMallCart(Map map, boolean isShowLoading){
        addSubscription(RetrofitUtil.getInstance().getApiService().queryPartsAddCart(map),
                new BaseObserver(context,isShowLoading) {
                    @Override
                    public void onSuccess(Object metas) {
                        if(mvpView != null){
                            mvpView.loadData(metas,"addMallCart");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if(mvpView != null){
                            // The reported text is the Throwable's message, which is null when the
                            // exception carries none.
                            mvpView.loadFail(e.getMessage(),"addMallCart");
                        }
                    }
                });
    }

    /**
     * Cart item count, reported under the tag "count" rather than the method name.
     */
    public void mallCount(Map map, boolean isShowLoading){
        addSubscription(apiService.queryPartsCartGoodsCount(map),
                new ErpBaseObserver<Object>(context,isShowLoading) {
                    @Override
                    public void onSuccess(Object metas) {
                        if(mvpView != null){
                            mvpView.loadData(metas,"count");
                        }
                    }

                    @Override
                    protected void onFail(String error) {
                        super.onFail(error);
                        if(mvpView != null){
                            mvpView.loadFail(error,"count");
                        }
                    }
                });
    }

    /**
     * Keeps a running list across pages. Page 1 clears the stored rows first; then each response's
     * rows are appended, and the response's list is swapped for the whole stored list before it
     * reaches the view. For example, page 1 with 10 rows yields 10, then page 2 with 8 rows yields
     * 18; any other page number just appends, in the order responses arrive.
     */
    public void checkPaymentList(int pageNo, Map map, boolean isShowLoading){
        addSubscription(apiService.checkPaymentList(map),
                new ErpBaseObserver<CheckPaymentObject>(context,isShowLoading) {
                    @Override
                    public void onSuccess(CheckPaymentObject meals) {
                        if(mvpView == null) return;
                        if(mvpView != null){
                            if(pageNo == 1){
                                checkPaymentListObjects.clear();
                            }
                            // A response whose getList() is null makes addAll throw
                            // NullPointerException.
                            checkPaymentListObjects.addAll(meals.getList());
                            meals.setList(checkPaymentListObjects);
                            mvpView.loadData(meals,"list");
                        }
                    }

                    @Override
                    protected void onFail(String error) {
                        super.onFail(error);
                        if(mvpView != null){
                            mvpView.loadFail(error,"list");
                        }
                    }
                });
    }

    /**
     * Shares the "list" tag with checkPaymentList but does not touch the stored page rows; the
     * view receives only this response, and the loading flag is always true.
     */
    public void paymentList( Map map){
        addSubscription(apiService.paymentList(map),
                new ErpBaseObserver<CheckPaymentObject>(context,true) {
                    @Override
                    public void onSuccess(CheckPaymentObject meals) {
                        if(mvpView != null){
                            mvpView.loadData(meals,"list");
                        }
                    }

                    @Override
                    protected void onFail(String error) {
                        super.onFail(error);
                        if(mvpView != null){
                            mvpView.loadFail(error,"list");
                        }
                    }
                });
    }

    /**
     * Reports under "detail", the same tag goodsCarmodel uses for a different result type, so a
     * view that handles both cannot tell the object's class from the tag alone.
     */
    public void paymentBillDetail(Map map, boolean isShowLoading){
        addSubscription(apiService.paymentBillDetail(map),
                new ErpBaseObserver<CheckPaymentObject>(context,isShowLoading) {
                    @Override
                    public void onSuccess(CheckPaymentObject meals) {
                        if(mvpView != null){
                            mvpView.loadData(meals,"detail");
                        }
                    }

                    @Override
                    protected void onFail(String error) {
                        super.onFail(error);
                        if(mvpView != null){
                            mvpView.loadFail(error,"detail");
                        }
                    }
                });
    }

    /**
     * The result is an untyped Object reported under "close"; the loading display is fixed to
     * true.
     */
    public void paymentBillClose( Map map){
        addSubscription(apiService.paymentBillClose(map),
                new ErpBaseObserver<Object>(context,true) {
                    @Override
                    public void onSuccess(Object meals) {
                        if(mvpView != null){
                            mvpView.loadData(meals,"close");
                        }
                    }

                    @Override
                    protected void onFail(String error) {
                        super.onFail(error);
                        if(mvpView != null){
                            mvpView.loadFail(error,"close");
                        }
                    }
                });
    }

    /**
     * Reports a CheckPaymentObject under "bill", with loading fixed to true.
     */
    public void paymentBill(Map map){
        addSubscription(apiService.paymentBill(map),
                new ErpBaseObserver<CheckPaymentObject>(context,true) {
                    @Override
                    public void onSuccess(CheckPaymentObject meals) {
                        if(mvpView != null){
                            mvpView.loadData(meals,"bill");
                        }
                    }

                    @Override
                    protected void onFail(String error) {
                        super.onFail(error);
                        if(mvpView != null){
                            mvpView.loadFail(error,"bill");
                        }
                    }
                });
    }

    /**
     * Builds its own request map whose only key, customer_id, comes from ShareUtils.getErpId(), so
     * callers pass nothing. The account list is reported under "account".
     */
    public void colloctMoneyAccount(){
        Map<String,Object> map = new HashMap<>();
        map.put("customer_id", ShareUtils.getErpId());
        addSubscription(apiService.colloctMoneyAccount(map),
                new ErpBaseObserver<ArrayList<CollectMoneyAccountObject>>(context,true) {
                    @Override
                    public void onSuccess(ArrayList<CollectMoneyAccountObject> meals) {
                        if(mvpView != null){
                            mvpView.loadData(meals,"account");
                        }
                    }

                    @Override
                    protected void onFail(String error) {
                        super.onFail(error);
                        if(mvpView != null){
                            mvpView.loadFail(error,"account");
                        }
                    }
                });
    }

    /**
     * Reports the BizUserObject under "bizUserId", with loading fixed to true.
     */
    public void bizUserId(Map map){
        addSubscription(apiService.bizUserId(map),
                new ErpBaseObserver<BizUserObject>(context,true) {
                    @Override
                    public void onSuccess(BizUserObject meals) {
                        if(mvpView != null){
                            mvpView.loadData(meals,"bizUserId");
                        }
                    }

                    @Override
                    protected void onFail(String error) {
                        super.onFail(error);
                        if(mvpView != null){
                            mvpView.loadFail(error,"bizUserId");
                        }
                    }
                });
    }

    /**
     * Reports the payment result under "pay"; failures arrive as the error text under the same
     * tag.
     */
    public void advancePay(Map map){
        addSubscription(apiService.advancePay(map),
                new ErpBaseObserver<PaymentResultObject>(context,true) {
                    @Override
                    public void onSuccess(PaymentResultObject meals) {
                        if(mvpView != null){
                            mvpView.loadData(meals,"pay");
                        }
                    }

                    @Override
                    protected void onFail(String error) {
                        super.onFail(error);
                        if(mvpView != null){
                            mvpView.loadFail(error,"pay");
                        }
                    }
                });
    }

    /**
     * Overrides onError rather than onFail, unlike the other ErpBaseObserver calls here, and
     * reports both outcomes under "detail".
     */
    public void goodsCarmodel(Map map){
        addSubscription(apiService.goodsCarmodel(map),
                new ErpBaseObserver<PartsMallGoodsDetailsBean>(context,true) {
                    @Override
                    public void onSuccess(PartsMallGoodsDetailsBean meals) {
                        if(mvpView != null){
                            mvpView.loadData(meals,"detail");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if(mvpView != null){
                            mvpView.loadFail(e.getMessage(),"detail");
                        }
                    }
                });
    }
}
