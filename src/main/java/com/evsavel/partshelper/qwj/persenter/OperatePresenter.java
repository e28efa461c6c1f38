/*
 * Wraps the shop-management back-end requests for one ILoadView screen: each request method builds
 * an observable from the inherited apiService, pairs it with an anonymous BaseObserver and
 * registers both through addSubscription. Results reach the view through loadData(data, tag) and
 * errors through loadFail(message, tag), and the tag string is the only marker of which request
 * answered; several methods share tags such as "list", "detail", "data" or "add". Paged list
 * methods each keep an ArrayList field that lives between calls: page 1 clears it, later pages
 * append to it, and the response bean goes to the view with its items swapped for that whole
 * accumulated list. In several of them a pageIndex of -1 skips the accumulation and hands the raw
 * response over under the tag "item". Callbacks that find mvpView null drop their result without
 * touching the view or the lists.
 */
package com.evsavel.partshelper.qwj.persenter;

import android.content.Context;
import android.util.ArrayMap;

import com.evsavel.partshelper.bean.BuilderPickBean;
import com.evsavel.partshelper.bean.CartsPerfectStateObejct;
import com.evsavel.partshelper.bean.ChoseRolesBean;
import com.evsavel.partshelper.bean.OperateAddRepairOrderBean;
import com.evsavel.partshelper.bean.OperateAdviserBean;
import com.evsavel.partshelper.bean.OperateCarCustomerDetailsBean;
import com.evsavel.partshelper.bean.OperateCarDetailsBean;
import com.evsavel.partshelper.bean.OperateHistoryOrderListBean;
import com.evsavel.partshelper.bean.OperateInspectionListBean;
import com.evsavel.partshelper.bean.OperatePayMethodBean;
import com.evsavel.partshelper.bean.OperateProcureNameBean;
import com.evsavel.partshelper.bean.OperateProcureOrderDetailsBean;
import com.evsavel.partshelper.bean.OperateProcureSelectGoodsBean;
import com.evsavel.partshelper.bean.OperateSelectGoodsBean;
import com.evsavel.partshelper.bean.OperateProcureWarehouseBean;
import com.evsavel.partshelper.bean.OperateProjectListBean;
import com.evsavel.partshelper.bean.OperateRepairDetailsOrderBean;
import com.evsavel.partshelper.bean.OperateRepairOrderBusinessTypeBean;
import com.evsavel.partshelper.bean.OperateRepairOrderReceiverBean;
import com.evsavel.partshelper.bean.OperateSelectStorageBean;
import com.evsavel.partshelper.bean.OperateSelectSurchargeBean;
import com.evsavel.partshelper.bean.OperateWorkOrderDetailsBean;
import com.evsavel.partshelper.bean.OperateWorkOrderRepairListBean;
import com.evsavel.partshelper.bean.PickingPersonBean;
import com.evsavel.partshelper.bean.check.ComboRecordListObject;
import com.evsavel.partshelper.bean.check.ComboRecordObject;
import com.evsavel.partshelper.bean.check.OperateCheckListObject;
import com.evsavel.partshelper.bean.check.OperateHistoryCheckListObject;
import com.evsavel.partshelper.bean.check.OperateUnCheckObject;
import com.evsavel.partshelper.bean.operate.CloudSupplierObject;
import com.evsavel.partshelper.bean.operate.CommissionSummaryListObject;
import com.evsavel.partshelper.bean.operate.CommissionSummaryObject;
import com.evsavel.partshelper.bean.operate.ConstructProjectDetailObject;
import com.evsavel.partshelper.bean.operate.DEductionDetailObject;
import com.evsavel.partshelper.bean.operate.DeductionDefiniteListObject;
import com.evsavel.partshelper.bean.operate.DeductionDefiniteObject;
import com.evsavel.partshelper.bean.operate.DepositDetailObject;
import com.evsavel.partshelper.bean.operate.DepositInquiryListObject;
import com.evsavel.partshelper.bean.operate.DepositInquiryObject;
import com.evsavel.partshelper.bean.operate.DepositManageListObject;
import com.evsavel.partshelper.bean.operate.DepositManageObject;
import com.evsavel.partshelper.bean.operate.DepositSlipManagerItemObject;
import com.evsavel.partshelper.bean.operate.DepositSlipManagerObject;
import com.evsavel.partshelper.bean.operate.DepositSlipOrderDetailObject;
import com.evsavel.partshelper.bean.operate.GeneralOverviewObject;
import com.evsavel.partshelper.bean.operate.InsuranceBillDetailObject;
import com.evsavel.partshelper.bean.operate.InsuranceBillObject;
import com.evsavel.partshelper.bean.operate.InsuranceClaimObject;
import com.evsavel.partshelper.bean.operate.InsuranceCompulsoryObject;
import com.evsavel.partshelper.bean.operate.InsuranceManageObject;
import com.evsavel.partshelper.bean.operate.InventoryDetailObject;
import com.evsavel.partshelper.bean.operate.InventoryGoodListObject;
import com.evsavel.partshelper.bean.operate.InventoryGoodLossObject;
import com.evsavel.partshelper.bean.operate.InventoryGoodObject;
import com.evsavel.partshelper.bean.operate.InventoryItemObject;
import com.evsavel.partshelper.bean.operate.InventoryListObject;
import com.evsavel.partshelper.bean.operate.InvoiceDocumentItemObject;
import com.evsavel.partshelper.bean.operate.InvoiceDocumentObject;
import com.evsavel.partshelper.bean.operate.InvoiceManagerItemObject;
import com.evsavel.partshelper.bean.operate.InvoiceManagerObject;
import com.evsavel.partshelper.bean.operate.InvoiceOrderDetailObject;
import com.evsavel.partshelper.bean.operate.OperateConstructListObject;
import com.evsavel.partshelper.bean.operate.OperateConstructObject;
import com.evsavel.partshelper.bean.operate.OperateConstructProjectListObject;
import com.evsavel.partshelper.bean.operate.OperateFormsObejct;
import com.evsavel.partshelper.bean.operate.OperateGoodsObject;
import com.evsavel.partshelper.bean.operate.OperateGoodsPriceObject;
import com.evsavel.partshelper.bean.operate.OperateGoodsStockObject;
import com.evsavel.partshelper.bean.operate.OperateGoodsWarningListObject;
import com.evsavel.partshelper.bean.operate.OperateGoodsWarningObject;
import com.evsavel.partshelper.bean.operate.OperateHistoryOrderObject;
import com.evsavel.partshelper.bean.operate.OperateIntellectPurchaseGoodObject;
import com.evsavel.partshelper.bean.operate.OperatePurchaseChooseListObject;
import com.evsavel.partshelper.bean.operate.OperatePurchaseGroupObject;
import com.evsavel.partshelper.bean.operate.OperatePurchaseLaidObject;
import com.evsavel.partshelper.bean.operate.OperatePurchaseReturnListObject;
import com.evsavel.partshelper.bean.operate.OperatePurchaseReturnObject;
import com.evsavel.partshelper.bean.operate.OperateQualityObject;
import com.evsavel.partshelper.bean.operate.OperateRepairPickObject;
import com.evsavel.partshelper.bean.operate.OperateRepairPickReturnObject;
import com.evsavel.partshelper.bean.operate.OperateRepairPickStockObject;
import com.evsavel.partshelper.bean.operate.OperateReservationProjectObject;
import com.evsavel.partshelper.bean.operate.OperateSettleCouponObject;
import com.evsavel.partshelper.bean.operate.OperateStockPerssionObject;
import com.evsavel.partshelper.bean.operate.ProfitDefiniteListObject;
import com.evsavel.partshelper.bean.operate.ProfitDetailObject;
import com.evsavel.partshelper.bean.operate.ProjectClassifyObject;
import com.evsavel.partshelper.bean.operate.ProjectManageDetailObject;
import com.evsavel.partshelper.bean.operate.ProjectManageObject;
import com.evsavel.partshelper.bean.operate.ProjectPriceObject;
import com.evsavel.partshelper.bean.operate.PurchaseMoneyObject;
import com.evsavel.partshelper.bean.operate.PurchaseRateItemObject;
import com.evsavel.partshelper.bean.operate.QuotationItemObject;
import com.evsavel.partshelper.bean.operate.QuotationManageObject;
import com.evsavel.partshelper.bean.operate.RemindListObject;
import com.evsavel.partshelper.bean.operate.RemindObject;
import com.evsavel.partshelper.bean.operate.RepairPickDetailObject;
import com.evsavel.partshelper.bean.operate.ReservationDetailObject;
import com.evsavel.partshelper.bean.operate.ReservationItemObject;
import com.evsavel.partshelper.bean.operate.ReservationManageObject;
import com.evsavel.partshelper.bean.operate.ReservationProjectObject;
import com.evsavel.partshelper.bean.operate.SalesRateItemObject;
import com.evsavel.partshelper.bean.operate.SuppliersPayDetailObject;
import com.evsavel.partshelper.bean.operate.SuppliersPayManagerObject;
import com.evsavel.partshelper.bean.operate.TranferOrderListObject;
import com.evsavel.partshelper.bean.operate.TranferOrderObject;
import com.evsavel.partshelper.bean.operate.TurnoverStatisticsObject;
import com.evsavel.partshelper.bean.operate.WarehouseObject;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.qwj.base.BasePresenter;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Extends BasePresenter<ILoadView>, which supplies apiService, context, mvpView, addSubscription
 * and showTextDialog, none of which is declared in this class; the generic argument is what lets
 * mvpView receive the loadData and loadFail calls made in every callback below.
 */
public class OperatePresenter extends BasePresenter<ILoadView> {

    /**
     * Passes the view and context to BasePresenter together with a fixed false third argument, so
     * callers of this constructor cannot choose that flag.
     */
    public OperatePresenter(ILoadView baseView,Context context) {
        super(baseView,context,false);
    }

    /**
     * Sends the caller's parameter map to the forms endpoint and hands the OperateFormsObejct to
     * the view unchanged under "forms"; isLoad goes straight into the BaseObserver, so each call
     * site picks that flag per request.
     */
    public void operateForms(Map map,boolean isLoad){
        addSubscription(apiService.operateForms(map), new BaseObserver<OperateFormsObejct>(context,isLoad) {
            @Override
            public void onSuccess(OperateFormsObejct bean) {
                // With mvpView null the response is simply dropped; nothing is stored for a view
                // that attaches later.
                if (mvpView!=null){
                    mvpView.loadData(bean,"forms");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                // super.onFail runs before the view is told, so whatever BaseObserver does with a
                // failure happens first; the callbacks of this class keep that same order.
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"forms");
                }
            }
        });
    }

    /**
     * One-object fetch whose result goes out under "detail", a tag that stockManageDetail,
     * projectDetail, depositDetail and other detail fetches here also use, so a view that calls
     * several of them tells the answers apart only by runtime type.
     */
    public void deductionDetail(Map map,boolean isLoad){
        addSubscription(apiService.deductionDetail(map), new BaseObserver<DEductionDetailObject>(context,isLoad) {
            @Override
            public void onSuccess(DEductionDetailObject bean) {
                if (mvpView!=null){
                    mvpView.loadData(bean,"detail");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"detail");
                }
            }
        });
    }

    /**
     * Holds every deduction row gathered since the last page 1 of deductionDefinite; it is
     * package-private, so other classes in this package can read or change the same list.
     */
    ArrayList<DeductionDefiniteObject> deductionDefiniteObjects = new ArrayList<>();

    /**
     * Pages deduction rows into deductionDefiniteObjects and reports under "definite", shared with
     * profitDefinite. Example: page 1 with 15 rows clears the list and delivers 15; page 2 with 15
     * more delivers 30; page 3 with none shows the no-more-data dialog and still delivers the 30
     * already held.
     */
    public void deductionDefinite(int pageIndex,Map map,boolean isLoad){
        addSubscription(apiService.deductionDefinite(map), new BaseObserver<DeductionDefiniteListObject>(context,isLoad) {
            @Override
            public void onSuccess(DeductionDefiniteListObject bean) {
                if (mvpView!=null){
                    // Only page 1 resets the list; any other index, 0 included, appends to
                    // whatever earlier calls left behind.
                    if(pageIndex == 1){
                        deductionDefiniteObjects.clear();
                    }else if(bean.getItems() == null || bean.getItems().size() == 0){
                        showTextDialog("没有更多数据");
                    }
                    // A null item list is skipped instead of passed to addAll, so the view still
                    // receives what was gathered before.
                    if (bean.getItems() != null){
                        deductionDefiniteObjects.addAll(bean.getItems());
                    }
                    // From here the bean's items are the presenter's own list rather than the page
                    // just received, so the next page's clear or addAll changes the very list the
                    // view was already given.
                    bean.setItems(deductionDefiniteObjects);
                    mvpView.loadData(bean,"definite");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"definite");
                }
            }
        });
    }

    /**
     * Fetches the overview object and delivers it as is under "data", the tag insuranceBillDetail,
     * reservationDetail, turnoverStatistics and others also use.
     */
    public void generalOverview(Map map,boolean isLoad){
        addSubscription(apiService.generalOverview(map), new BaseObserver<GeneralOverviewObject>(context,isLoad) {
            @Override
            public void onSuccess(GeneralOverviewObject bean) {
                if (mvpView!=null){
                    mvpView.loadData(bean,"data");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"data");
                }
            }
        });
    }

    /**
     * Returns a plain ArrayList of SalesRateItemObject under "list"; purchaseCategoryRate,
     * customerSalesRate and projectSalesRate deliver the same element type under the same tag, so
     * one view handler can serve all four, but nothing in the callback marks which endpoint
     * answered.
     */
    public void exploitSalesRate(Map map,boolean isLoad){
        addSubscription(apiService.exploitSalesRate(map), new BaseObserver<ArrayList<SalesRateItemObject>>(context,isLoad) {
            @Override
            public void onSuccess(ArrayList<SalesRateItemObject> bean) {
                if (mvpView!=null){
                    mvpView.loadData(bean,"list");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"list");
                }
            }
        });
    }

    /**
     * Same delivery as exploitSalesRate, SalesRateItemObject list under "list", fed from the
     * purchaseCategoryRate endpoint.
     */
    public void purchaseCategoryRate(Map map,boolean isLoad){
        addSubscription(apiService.purchaseCategoryRate(map), new BaseObserver<ArrayList<SalesRateItemObject>>(context,isLoad) {
            @Override
            public void onSuccess(ArrayList<SalesRateItemObject> bean) {
                if (mvpView!=null){
                    mvpView.loadData(bean,"list");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"list");
                }
            }
        });
    }

    /**
     * Same element type and tag as exploitSalesRate, from the customerSalesRate endpoint; the list
     * is not accumulated, each call replaces nothing here and only forwards its own response.
     */
    public void customerSalesRate(Map map,boolean isLoad){
        addSubscription(apiService.customerSalesRate(map), new BaseObserver<ArrayList<SalesRateItemObject>>(context,isLoad) {
            @Override
            public void onSuccess(ArrayList<SalesRateItemObject> bean) {
                if (mvpView!=null){
                    mvpView.loadData(bean,"list");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"list");
                }
            }
        });
    }

    /**
     * Same element type and tag as exploitSalesRate, from the projectSalesRate endpoint.
     */
    public void projectSalesRate(Map map,boolean isLoad){
        addSubscription(apiService.projectSalesRate(map), new BaseObserver<ArrayList<SalesRateItemObject>>(context,isLoad) {
            @Override
            public void onSuccess(ArrayList<SalesRateItemObject> bean) {
                if (mvpView!=null){
                    mvpView.loadData(bean,"list");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"list");
                }
            }
        });
    }

    /**
     * Delivers a single PurchaseMoneyObject under "list", so a view whose "list" handler also
     * serves the rate calls receives either a list or this object and must check the runtime type.
     */
    public void purchaseMoney(Map map,boolean isLoad){
        addSubscription(apiService.purchaseMoney(map), new BaseObserver<PurchaseMoneyObject>(context,isLoad) {
            @Override
            public void onSuccess(PurchaseMoneyObject bean) {
                if (mvpView!=null){
                    mvpView.loadData(bean,"list");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"list");
                }
            }
        });
    }

    /**
     * Returns an ArrayList of PurchaseRateItemObject under "list", the same element type
     * purchaseBrandsRate returns.
     */
    public void purchaseGoodsRate(Map map,boolean isLoad){
        addSubscription(apiService.purchaseGoodsRate(map), new BaseObserver<ArrayList<PurchaseRateItemObject>>(context,isLoad) {
            @Override
            public void onSuccess(ArrayList<PurchaseRateItemObject> bean) {
                if (mvpView!=null){
                    mvpView.loadData(bean,"list");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"list");
                }
            }
        });
    }

    /**
     * Same shape as purchaseGoodsRate, PurchaseRateItemObject list under "list", from the
     * purchaseBrandsRate endpoint.
     */
    public void purchaseBrandsRate(Map map,boolean isLoad){
        addSubscription(apiService.purchaseBrandsRate(map), new BaseObserver<ArrayList<PurchaseRateItemObject>>(context,isLoad) {
            @Override
            public void onSuccess(ArrayList<PurchaseRateItemObject> bean) {
                if (mvpView!=null){
                    mvpView.loadData(bean,"list");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"list");
                }
            }
        });
    }

    /**
     * Rows gathered by stockManageList since its last page 1; package-private like
     * deductionDefiniteObjects.
     */
    ArrayList<InventoryItemObject> inventoryItemObjects = new ArrayList<>();

    /**
     * Two modes chosen by pageIndex: -1 hands the raw InventoryListObject to the view under "item"
     * and leaves inventoryItemObjects untouched, while any other index pages into that list with
     * the same clear, dialog and null rules as deductionDefinite and reports "list".
     */
    public void stockManageList(int pageIndex,Map map,boolean isLoad){
        addSubscription(apiService.stockManageList(map), new BaseObserver<InventoryListObject>(context,isLoad) {
            @Override
            public void onSuccess(InventoryListObject bean) {
                if (mvpView!=null){
                    // The -1 check comes first, so a single-item request never clears or grows the
                    // accumulated list the view may still be showing.
                    if (pageIndex == -1){
                        mvpView.loadData(bean,"item");
                    }else {
                        if(pageIndex == 1){
                            inventoryItemObjects.clear();
                        }else if(bean.getItems() == null || bean.getItems().size() == 0){
                            showTextDialog("没有更多数据");
                        }
                        if (bean.getItems() != null){
                            inventoryItemObjects.addAll(bean.getItems());
                        }
                        bean.setItems(inventoryItemObjects);
                        mvpView.loadData(bean,"list");
                    }
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    // Failures report "list" whatever pageIndex was, so a -1 request that fails
                    // comes back under "list" rather than "item".
                    mvpView.loadFail(errorMsg,"list");
                }
            }
        });
    }

    /**
     * Fetches one inventory record and forwards the InventoryDetailObject under "detail" with no
     * accumulation.
     */
    public void stockManageDetail(Map map,boolean isLoad){
        addSubscription(apiService.stockManageDetail(map), new BaseObserver<InventoryDetailObject>(context,isLoad) {
            @Override
            public void onSuccess(InventoryDetailObject bean) {
                if (mvpView!=null){
                    mvpView.loadData(bean,"detail");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"detail");
                }
            }
        });
    }

    /**
     * Takes no parameters and fixes BaseObserver's flag to true; the WarehouseObject list goes out
     * under "warehouse", the tag queryStorageListForAddGood, queryStorageList and
     * queryOperateProcureWarehouse also use with other element types.
     */
    public void warehouseList(){
        addSubscription(apiService.warehouseList(), new BaseObserver<ArrayList<WarehouseObject>>(context,true) {
            @Override
            public void onSuccess(ArrayList<WarehouseObject> bean) {
                if (mvpView!=null){
                    mvpView.loadData(bean,"warehouse");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"warehouse");
                }
            }
        });
    }

    /**
     * Submits a stock sheet and forwards the untyped response under "save"; examineStockSheet and
     * saveInsuranceClaim use the same tag, so a view calling more than one of them cannot tell
     * from the tag which request finished.
     */
    public void saveStockSheet(Map map){
        addSubscription(apiService.saveStockSheet(map), new BaseObserver<Object>(context,true) {
            @Override
            public void onSuccess(Object bean) {
                if (mvpView!=null){
                    mvpView.loadData(bean,"save");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"save");
                }
            }
        });
    }

    /**
     * Looks goods up by the code in the map and forwards the InventoryGoodObject list under
     * "good"; the result is not merged into goodObjects, which only stockGoodsList fills.
     */
    public void querygoodByCode(Map map){
        addSubscription(apiService.querygoodByCode(map), new BaseObserver<ArrayList<InventoryGoodObject>>(context,true) {
            @Override
            public void onSuccess(ArrayList<InventoryGoodObject> bean) {
                if (mvpView!=null){
                    mvpView.loadData(bean,"good");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"good");
                }
            }
        });
    }

    /**
     * type is never sent to the server and only chooses the tag: when StringUtils.isEmpty(type)
     * holds the result goes out as "price", otherwise as "goodsPrice", and onFail makes the same
     * choice, so success and failure of one call always carry the same tag.
     */
    public void querygoodBatchPrice(Map map,String type){
        addSubscription(apiService.querygoodBatchPrice(map), new BaseObserver<InventoryGoodLossObject>(context,true) {
            @Override
            public void onSuccess(InventoryGoodLossObject bean) {
                if (mvpView!=null){
                    mvpView.loadData(bean,StringUtils.isEmpty(type)?"price":"goodsPrice");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,StringUtils.isEmpty(type)?"price":"goodsPrice");
                }
            }
        });
    }

    /**
     * Sends the map to the examine endpoint and reports under "save", the same tag saveStockSheet
     * uses for its own result.
     */
    public void examineStockSheet(Map map){
        addSubscription(apiService.examineStockSheet(map), new BaseObserver<Object>(context,true) {
            @Override
            public void onSuccess(Object bean) {
                if (mvpView!=null){
                    mvpView.loadData(bean,"save");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"save");
                }
            }
        });
    }

    /**
     * Goods gathered by stockGoodsList since its last page 1; querygoodByCode results never enter
     * it.
     */
    private ArrayList<InventoryGoodObject> goodObjects = new ArrayList<>();

    /**
     * Pages goods into goodObjects under "list", with the page-1 reset, the later-page empty
     * dialog and the null guard of deductionDefinite but no -1 mode.
     */
    public void stockGoodsList(int pageIndex,Map map,boolean isLoad){
        addSubscription(apiService.stockGoodsList(map), new BaseObserver<InventoryGoodListObject>(context,isLoad) {
            @Override
            public void onSuccess(InventoryGoodListObject bean) {
                if (mvpView!=null){
                    if(pageIndex == 1){
                        goodObjects.clear();
                    }else if(bean.getItems() == null || bean.getItems().size() == 0){
                        showTextDialog("没有更多数据");
                    }
                    if (bean.getItems() != null){
                        goodObjects.addAll(bean.getItems());
                    }
                    bean.setItems(goodObjects);
                    mvpView.loadData(bean,"list");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"list");
                }
            }
        });
    }

    /**
     * Takes no request map; the untyped count response is forwarded under "count", a tag no other
     * method here uses.
     */
    public void remindCount(boolean isLoad){
        addSubscription(apiService.remindCount(), new BaseObserver<Object>(context,isLoad) {
            @Override
            public void onSuccess(Object bean) {
                if (mvpView!=null){
                    mvpView.loadData(bean,"count");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"count");
                }
            }
        });
    }

    /**
     * Care reminders gathered by careList; insuranceList, customerList and carCheckList each keep
     * their own list of the same RemindListObject type, so their pages never mix.
     */
    private ArrayList<RemindListObject> careList = new ArrayList<>();

    /**
     * Pages care reminders under "list" without the empty-page dialog and without a null guard, so
     * each response is expected to carry a non-null item list, which goes straight into addAll.
     */
    public void careList(int pageIndex,Map map,boolean isLoad){
        addSubscription(apiService.careList(map), new BaseObserver<RemindObject>(context,isLoad) {
            @Override
            public void onSuccess(RemindObject bean) {
                if (mvpView!=null){
                    if(pageIndex == 1){
                        careList.clear();
                    }
                    careList.addAll(bean.getItems());
                    bean.setItems(careList);
                    mvpView.loadData(bean,"list");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"list");
                }
            }
        });
    }

    /**
     * Sends one care reminder and reports under "remind", shared with insuranceRemind,
     * customerRemind and carCheckRemind; BaseObserver's flag is fixed to true here.
     */
    public void careRemind(Map map){
        addSubscription(apiService.careRemind(map), new BaseObserver<Object>(context,true) {
            @Override
            public void onSuccess(Object bean) {
                if (mvpView!=null){
                    mvpView.loadData(bean,"remind");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"remind");
                }
            }
        });
    }

    /**
     * Insurance reminders gathered by insuranceList, kept apart from careList and the other
     * reminder lists.
     */
    private ArrayList<RemindListObject> insuranceList = new ArrayList<>();

    /**
     * Same paging as careList, with page 1 clearing insuranceList and later pages appending,
     * delivered under "list".
     */
    public void insuranceList(int pageIndex,Map map,boolean isLoad){
        addSubscription(apiService.insuranceList(map), new BaseObserver<RemindObject>(context,isLoad) {
            @Override
            public void onSuccess(RemindObject bean) {
                if (mvpView!=null){
                    if(pageIndex == 1){
                        insuranceList.clear();
                    }
                    insuranceList.addAll(bean.getItems());
                    bean.setItems(insuranceList);
                    mvpView.loadData(bean,"list");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"list");
                }
            }
        });
    }

    /**
     * Sends one insurance reminder and reports under the shared "remind" tag.
     */
    public void insuranceRemind(Map map){
        addSubscription(apiService.insuranceRemind(map), new BaseObserver<Object>(context,true) {
            @Override
            public void onSuccess(Object bean) {
                if (mvpView!=null){
                    mvpView.loadData(bean,"remind");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"remind");
                }
            }
        });
    }

    /**
     * Customer reminders gathered by customerList since its last page 1.
     */
    private ArrayList<RemindListObject> customerList = new ArrayList<>();

    /**
     * Same paging as careList into customerList, delivered under "list"; a non-null item list is
     * expected from each response.
     */
    public void customerList(int pageIndex,Map map,boolean isLoad){
        addSubscription(apiService.customerList(map), new BaseObserver<RemindObject>(context,isLoad) {
            @Override
            public void onSuccess(RemindObject bean) {
                if (mvpView!=null){
                    if(pageIndex == 1){
                        customerList.clear();
                    }
                    customerList.addAll(bean.getItems());
                    bean.setItems(customerList);
                    mvpView.loadData(bean,"list");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"list");
                }
            }
        });
    }

    /**
     * Sends one customer reminder and reports under the shared "remind" tag.
     */
    public void customerRemind(Map map){
        addSubscription(apiService.customerRemind(map), new BaseObserver<Object>(context,true) {
            @Override
            public void onSuccess(Object bean) {
                if (mvpView!=null){
                    mvpView.loadData(bean,"remind");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"remind");
                }
            }
        });
    }

    /**
     * Vehicle-check reminders gathered by carCheckList since its last page 1.
     */
    private ArrayList<RemindListObject> carCheckList = new ArrayList<>();

    /**
     * Same paging as careList into carCheckList, delivered under "list".
     */
    public void carCheckList(int pageIndex,Map map,boolean isLoad){
        addSubscription(apiService.carCheckList(map), new BaseObserver<RemindObject>(context,isLoad) {
            @Override
            public void onSuccess(RemindObject bean) {
                if (mvpView!=null){
                    if(pageIndex == 1){
                        carCheckList.clear();
                    }
                    carCheckList.addAll(bean.getItems());
                    bean.setItems(carCheckList);
                    mvpView.loadData(bean,"list");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"list");
                }
            }
        });
    }

    /**
     * Sends one vehicle-check reminder and reports under the shared "remind" tag.
     */
    public void carCheckRemind(Map map){
        addSubscription(apiService.carCheckRemind(map), new BaseObserver<Object>(context,true) {
            @Override
            public void onSuccess(Object bean) {
                if (mvpView!=null){
                    mvpView.loadData(bean,"remind");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"remind");
                }
            }
        });
    }

    /**
     * Project rows gathered by projectManageList; its element type is ProjectManageDetailObject,
     * the same type projectDetail returns on its own.
     */
    private ArrayList<ProjectManageDetailObject> projectManageList = new ArrayList<>();

    /**
     * With pageIndex -1 the raw ProjectManageObject goes out under "item"; otherwise page 1 clears
     * projectManageList, other pages append without a dialog or null guard, and the accumulated
     * list goes out under "list".
     */
    public void projectManageList(int pageIndex,Map map,boolean isLoad){
        addSubscription(apiService.projectManageList(map), new BaseObserver<ProjectManageObject>(context,isLoad) {
            @Override
            public void onSuccess(ProjectManageObject bean) {
                if (mvpView!=null){
                    if (pageIndex == -1){
                        mvpView.loadData(bean,"item");
                    }else {
                        if(pageIndex == 1){
                            projectManageList.clear();
                        }
                        projectManageList.addAll(bean.getItems());
                        bean.setItems(projectManageList);
                        mvpView.loadData(bean,"list");
                    }
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"list");
                }
            }
        });
    }

    /**
     * Fetches one project and forwards it under "detail"; it does not update the matching row held
     * in projectManageList.
     */
    public void projectDetail(Map map,boolean isLoad){
        addSubscription(apiService.projectDetail(map), new BaseObserver<ProjectManageDetailObject>(context,isLoad) {
            @Override
            public void onSuccess(ProjectManageDetailObject baseInfoBean) {
                if (mvpView!=null){
                    mvpView.loadData(baseInfoBean,"detail");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"detail");
                }
            }
        });
    }


    /**
     * Loads the business types with no parameters and forwards them under "bustype"; the same
     * element type comes back from constructWorkStationList under a different tag.
     */
    public void queryOperateRepairOrderBusinessType(){
        addSubscription(apiService.queryOperateRepairOrderBusinessType(), new BaseObserver<List<OperateRepairOrderBusinessTypeBean>>(context,true) {
            @Override
            public void onSuccess(List<OperateRepairOrderBusinessTypeBean> content) {
                if (mvpView!=null){
                    mvpView.loadData(content,"bustype");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"bustype");
                }
            }
        });
    }



    /**
     * Passes a fixed false to BaseObserver, unlike queryStorageListByGoodIds, which passes true
     * for the same OperateSelectStorageBean list; results go out under the shared "warehouse" tag.
     */
    public void queryStorageListForAddGood(){
        addSubscription(apiService.queryStorageListForAddGood(), new BaseObserver<List<OperateSelectStorageBean>>(context,false) {
            @Override
            public void onSuccess(List<OperateSelectStorageBean> content) {
                if (mvpView!=null){
                    mvpView.loadData(content,"warehouse");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"warehouse");
                }
            }
        });
    }

    /**
     * Asks for storages matching the goods named in the map and reports under "default", so its
     * result is kept apart from queryStorageListForAddGood's "warehouse" answer of the same type.
     */
    public void queryStorageListByGoodIds(Map map){
        addSubscription(apiService.queryStorageListByGoodIds(map), new BaseObserver<List<OperateSelectStorageBean>>(context,true) {
            @Override
            public void onSuccess(List<OperateSelectStorageBean> content) {
                if (mvpView!=null){
                    mvpView.loadData(content,"default");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"default");
                }
            }
        });
    }

    /**
     * Loads project categories with no parameters and forwards them under "classify".
     */
    public void projectClassify(){
        addSubscription(apiService.projectClassify(), new BaseObserver<ArrayList<ProjectClassifyObject>>(context,true) {
            @Override
            public void onSuccess(ArrayList<ProjectClassifyObject> content) {
                if (mvpView!=null){
                    mvpView.loadData(content,"classify");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"classify");
                }
            }
        });
    }

    /**
     * Returns the same ProjectManageObject type as projectManageList but is never accumulated:
     * each call forwards only its own response under "cloud".
     */
    public void cloudProject(Map map){
        addSubscription(apiService.cloudProject(map), new BaseObserver<ProjectManageObject>(context,true) {
            @Override
            public void onSuccess(ProjectManageObject content) {
                if (mvpView!=null){
                    mvpView.loadData(content,"cloud");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"cloud");
                }
            }
        });
    }

    /**
     * Loads the ProjectPriceObject list with no parameters and forwards it under "car".
     */
    public void projectCarType(){
        addSubscription(apiService.projectCarType(), new BaseObserver<ArrayList<ProjectPriceObject>>(context,true) {
            @Override
            public void onSuccess(ArrayList<ProjectPriceObject> content) {
                if (mvpView!=null){
                    mvpView.loadData(content,"car");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"car");
                }
            }
        });
    }

    /**
     * Creates a project from the map and reports under "add", one of several methods sharing that
     * tag.
     */
    public void addProject(Map map){
        addSubscription(apiService.addProject(map), new BaseObserver<Object>(context,true) {
            @Override
            public void onSuccess(Object content) {
                if (mvpView!=null){
                    mvpView.loadData(content,"add");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"add");
                }
            }
        });
    }

    /**
     * Changes a project and reports under "change", a tag used only here.
     */
    public void changeProject(Map map){
        addSubscription(apiService.changeProject(map), new BaseObserver<Object>(context,true) {
            @Override
            public void onSuccess(Object content) {
                if (mvpView!=null){
                    mvpView.loadData(content,"change");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"change");
                }
            }
        });
    }

    /**
     * Passes a fixed false to BaseObserver and reports a result only when the server answers true;
     * on false nothing reaches the view at all, and failures still come back under "exist".
     */
    public void projectIsExist(Map map,String type){
        addSubscription(apiService.projectIsExist(map), new BaseObserver<Object>(context,false) {
            @Override
            public void onSuccess(Object obj) {
                // The server's Boolean is not forwarded; the caller's own type string is what the
                // view receives, so the view learns which check matched rather than the raw
                // answer.
                if (mvpView!=null&&(Boolean) obj){
                    mvpView.loadData(type,"exist");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"exist");
                }
            }
        });
    }

    /**
     * Accumulated goods for queryOperateSelectGoods. urgentGoodByCode never adds to this list.
     */
    private ArrayList<OperateSelectGoodsBean.ItemsBean> goodsBeans = new ArrayList<>();

    /**
     * Calls queryOperateSelectGoods on the API. It pages without a -1 shortcut and without
     * the empty-page dialog.
     */
    public void queryOperateSelectGoods(int pageIndex,Map map,boolean isLoad){
        addSubscription(apiService.queryOperateSelectGoods(map), new BaseObserver<OperateSelectGoodsBean>(context,isLoad) {
            @Override
            public void onSuccess(OperateSelectGoodsBean bean) {
                if (mvpView!=null){
                    if(pageIndex == 1){
                        goodsBeans.clear();
                    }
                    goodsBeans.addAll(bean.getItems());
                    // Handing goodsBeans itself to the view means it sees every good gathered
                    // since the last page 1, and the next page changes that same list in place.
                    bean.setItems(goodsBeans);
                    mvpView.loadData(bean,"list");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"list");
                }
            }
        });
    }

    /**
     * Submits a fast purchase batch and reports under "batch", a tag queryOperateQualityBatch and
     * queryOperateAddInspection also use.
     */
    public void addFastPurchaseBatch(Map map){
        addSubscription(apiService.addFastPurchaseBatch(map), new BaseObserver<Object>(context,true) {
            @Override
            public void onSuccess(Object content) {
                if (mvpView!=null){
                    mvpView.loadData(content,"batch");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"batch");
                }
            }
        });
    }

    /**
     * Fixes BaseObserver's flag to true and forwards the InsuranceClaimObject list under "list";
     * insuranceCompanyList returns the same type under the same tag.
     */
    public void insuranceClaimList(Map map){
        addSubscription(apiService.insuranceClaimList(map), new BaseObserver<ArrayList<InsuranceClaimObject>>(context,true) {
            @Override
            public void onSuccess(ArrayList<InsuranceClaimObject> content) {
                if (mvpView!=null){
                    mvpView.loadData(content,"list");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"list");
                }
            }
        });
    }

    /**
     * Same element type and tag as insuranceClaimList, but the caller chooses BaseObserver's flag
     * through isLoad.
     */
    public void insuranceCompanyList(Map map,boolean isLoad){
        addSubscription(apiService.insuranceCompanyList(map), new BaseObserver<ArrayList<InsuranceClaimObject>>(context,isLoad) {
            @Override
            public void onSuccess(ArrayList<InsuranceClaimObject> content) {
                if (mvpView!=null){
                    mvpView.loadData(content,"list");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"list");
                }
            }
        });
    }

    /**
     * Saves an insurance claim and reports under "save", shared with saveStockSheet and
     * examineStockSheet.
     */
    public void saveInsuranceClaim(Map map){
        addSubscription(apiService.saveInsuranceClaim(map), new BaseObserver<Object>(context,true) {
            @Override
            public void onSuccess(Object content) {
                if (mvpView!=null){
                    mvpView.loadData(content,"save");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"save");
                }
            }
        });
    }

    /**
     * Adds a supplier from the map and reports under the shared "add" tag.
     */
    public void addSuppliers(Map map){
        addSubscription(apiService.addSuppliers(map), new BaseObserver<Object>(context,true) {
            @Override
            public void onSuccess(Object content) {
                if (mvpView!=null){
                    mvpView.loadData(content,"add");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"add");
                }
            }
        });
    }

    /**
     * Forwards one CloudSupplierObject page under "list" without accumulation; the caller gets
     * only what this response held.
     */
    public void cloudSuppliesList(Map map,boolean isLoad){
        addSubscription(apiService.cloudSuppliesList(map), new BaseObserver<CloudSupplierObject>(context,isLoad) {
            @Override
            public void onSuccess(CloudSupplierObject content) {
                if (mvpView!=null){
                    mvpView.loadData(content,"list");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"list");
                }
            }
        });
    }

    /**
     * Loads the InsuranceCompulsoryObject list with no parameters and forwards it under "list".
     */
    public void insuranceTypeList(){
        addSubscription(apiService.insuranceTypeList(), new BaseObserver<ArrayList<InsuranceCompulsoryObject>>(context,true) {
            @Override
            public void onSuccess(ArrayList<InsuranceCompulsoryObject> content) {
                if (mvpView!=null){
                    mvpView.loadData(content,"list");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"list");
                }
            }
        });
    }

    /**
     * Returns OperateRepairOrderReceiverBean entries, the type queryOperateRepairOrderReceiver and
     * queryShopWayList also return, but under the tag "salesList".
     */
    public void insuranceSalesList(){
        addSubscription(apiService.insuranceSalesList(), new BaseObserver<ArrayList<OperateRepairOrderReceiverBean>>(context,true) {
            @Override
            public void onSuccess(ArrayList<OperateRepairOrderReceiverBean> content) {
                if (mvpView!=null){
                    mvpView.loadData(content,"salesList");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"salesList");
                }
            }
        });
    }


    /**
     * Insurance bill rows gathered by insuranceManageList since its last page 1.
     */
    private ArrayList<InsuranceManageObject.InsuranceManageItemObject> insuranceManageItemObjects = new ArrayList<>();

    /**
     * Follows stockManageList exactly: -1 forwards the raw bean as "item", any other index pages
     * into insuranceManageItemObjects with the reset, empty-page dialog and null guard, and
     * reports "list".
     */
    public void insuranceManageList(int pageIndex,Map map,boolean isLoad){
        addSubscription(apiService.insuranceManageList(map), new BaseObserver<InsuranceManageObject>(context,isLoad) {
            @Override
            public void onSuccess(InsuranceManageObject bean) {
                if (mvpView!=null){
                    if (pageIndex == -1){
                        mvpView.loadData(bean,"item");
                    }else {
                        if(pageIndex == 1){
                            insuranceManageItemObjects.clear();
                        }else if(bean.getItems() == null || bean.getItems().size() == 0){
                            showTextDialog("没有更多数据");
                        }
                        if (bean.getItems() != null){
                            insuranceManageItemObjects.addAll(bean.getItems());
                        }
                        bean.setItems(insuranceManageItemObjects);
                        mvpView.loadData(bean,"list");
                    }
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"list");
                }
            }
        });
    }

    /**
     * Fetches one insurance bill and forwards it under "data".
     */
    public void insuranceBillDetail(Map map,boolean isLoad){
        addSubscription(apiService.insuranceBillDetail(map), new BaseObserver<InsuranceBillDetailObject>(context,isLoad) {
            @Override
            public void onSuccess(InsuranceBillDetailObject bean) {
                if (mvpView!=null){
                    mvpView.loadData(bean,"data");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"data");
                }
            }
        });
    }

    /**
     * Creates an insurance bill; the created InsuranceBillObject comes back under "add".
     */
    public void insuranceAdd(Map map){
        addSubscription(apiService.insuranceAdd(map), new BaseObserver<InsuranceBillObject>(context,true) {
            @Override
            public void onSuccess(InsuranceBillObject bean) {
                if (mvpView!=null){
                    mvpView.loadData(bean,"add");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"add");
                }
            }
        });
    }

    /**
     * Updates an insurance bill; it returns the same InsuranceBillObject type as insuranceAdd but
     * reports under "update".
     */
    public void insuranceUpdate(Map map){
        addSubscription(apiService.insuranceUpdate(map), new BaseObserver<InsuranceBillObject>(context,true) {
            @Override
            public void onSuccess(InsuranceBillObject bean) {
                if (mvpView!=null){
                    mvpView.loadData(bean,"update");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"update");
                }
            }
        });
    }
    /**
     * Fetches the vehicle-completeness state for the customer in the map and forwards it under
     * "state".
     */
    public void customerCartsPerfectState(Map map){
        addSubscription(apiService.customerCartsPerfectState(map), new BaseObserver<CartsPerfectStateObejct>(context,true) {
            @Override
            public void onSuccess(CartsPerfectStateObejct bean) {
                if (mvpView!=null){
                    mvpView.loadData(bean,"state");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"state");
                }
            }
        });
    }


    /**
     * Despite its name it calls apiService.queryOperateCarDetails and forwards the
     * OperateCarDetailsBean under "detail"; queryCustomerMoney returns the same bean type under
     * "money".
     */
    public void carCustomerDetailsData(Map map){
        addSubscription(apiService.queryOperateCarDetails(map), new BaseObserver<OperateCarDetailsBean>(context,true) {
            @Override
            public void onSuccess(OperateCarDetailsBean bean) {
                if (mvpView!=null){
                    mvpView.loadData(bean,"detail");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"detail");
                }
            }
        });
    }

    /**
     * Audits an insurance bill and reports under "audit", shared with depositSlipOrderAudit and
     * invoiceOrderAudit.
     */
    public void insuranceAudit(Map map){
        addSubscription(apiService.insuranceAudit(map), new BaseObserver<Object>(context,true) {
            @Override
            public void onSuccess(Object bean) {
                if (mvpView!=null){
                    mvpView.loadData(bean,"audit");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"audit");
                }
            }
        });
    }
    /**
     * Revokes an insurance bill and reports under "revoke", a tag no other method here uses.
     */
    public void insuranceRevoke(Map map){
        addSubscription(apiService.insuranceRevoke(map), new BaseObserver<Object>(context,true) {
            @Override
            public void onSuccess(Object bean) {
                if (mvpView!=null){
                    mvpView.loadData(bean,"revoke");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"revoke");
                }
            }
        });
    }

    /**
     * Deletes an insurance bill and reports under "delete", shared with depositSlipOrderDelete and
     * invoiceOrderDelete.
     */
    public void insuranceDelete(Map map){
        addSubscription(apiService.insuranceDelete(map), new BaseObserver<Object>(context,true) {
            @Override
            public void onSuccess(Object bean) {
                if (mvpView!=null){
                    mvpView.loadData(bean,"delete");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"delete");
                }
            }
        });
    }

    /**
     * Construction rows gathered by constructList; newConstructList keeps its own list of the same
     * type.
     */
    private ArrayList<OperateConstructListObject> constructListObjects = new ArrayList<>();
    /**
     * Same two modes as stockManageList: -1 forwards the raw OperateConstructObject as "item",
     * other indexes page into constructListObjects with reset, empty-page dialog and null guard,
     * reporting "list".
     */
    public void constructList(int pageIndex,Map map,boolean isLoad){
        addSubscription(apiService.constructList(map), new BaseObserver<OperateConstructObject>(context,isLoad) {
            @Override
            public void onSuccess(OperateConstructObject content) {
                if (mvpView!=null){
                    if (pageIndex == -1){
                        mvpView.loadData(content,"item");
                    }else {
                        if(pageIndex == 1){
                            constructListObjects.clear();
                        }else if(content.getItems() == null || content.getItems().size() == 0){
                            showTextDialog("没有更多数据");
                        }
                        if (content.getItems() != null){
                            constructListObjects.addAll(content.getItems());
                        }
                        content.setItems(constructListObjects);
                        mvpView.loadData(content,"list");
                    }
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"list");
                }
            }
        });
    }

    /**
     * Construction rows gathered by newConstructList, kept apart from constructListObjects so the
     * two lists never share pages.
     */
    private ArrayList<OperateConstructListObject> newConstructListObjects = new ArrayList<>();
    /**
     * Same -1 and paging split as constructList but with no empty-page dialog and no null guard,
     * so each later page is expected to carry a non-null item list.
     */
    public void newConstructList(int pageIndex,Map map,boolean isLoad){
        addSubscription(apiService.newConstructList(map), new BaseObserver<OperateConstructObject>(context,isLoad) {
            @Override
            public void onSuccess(OperateConstructObject content) {
                if (mvpView!=null){
                    if (pageIndex == -1){
                        mvpView.loadData(content,"item");
                    }else {
                        if(pageIndex == 1){
                            newConstructListObjects.clear();
                        }
                        newConstructListObjects.addAll(content.getItems());
                        content.setItems(newConstructListObjects);
                        mvpView.loadData(content,"list");
                    }
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"list");
                }
            }
        });
    }

    /**
     * Delegates with an empty type string, leaving the choice of path to the two-argument form.
     */
    public void commenceConstruct(Map map){
        commenceConstruct(map,"");
    }

    /**
     * The request path is picked here and passed to apiService.commenceConstruct, so both outcomes
     * share one callback and report under "commence".
     */
    public void commenceConstruct(Map map,String type){
        String url = "workOrderMarketing/workshopStartWorkApp";
        // When StringUtils.isEmpty(type) is false the continue-work path replaces the start-work
        // default; the content of type is not sent, only its emptiness matters.
        if(!StringUtils.isEmpty(type)){
            url = "workOrderMarketing/workshopContinueWorkApp";
        }
        addSubscription(apiService.commenceConstruct(url,map), new BaseObserver<Object>(context,true) {
            @Override
            public void onSuccess(Object content) {
                if (mvpView!=null){
                    mvpView.loadData(content,"commence");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"commence");
                }
            }
        });
    }

    /**
     * Marks construction finished and reports under "finish", the tag constructCheckFinish also
     * uses.
     */
    public void constructFinish(Map map){
        addSubscription(apiService.constructFinish(map), new BaseObserver<Object>(context,true) {
            @Override
            public void onSuccess(Object content) {
                if (mvpView!=null){
                    mvpView.loadData(content,"finish");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"finish");
                }
            }
        });
    }

    /**
     * Pauses construction and reports under "construct", a tag used only here.
     */
    public void pauseConstruction(Map map){
        addSubscription(apiService.pauseConstruction(map), new BaseObserver<Object>(context,true) {
            @Override
            public void onSuccess(Object content) {
                if (mvpView!=null){
                    mvpView.loadData(content,"construct");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"construct");
                }
            }
        });
    }

    /**
     * Sends the pause check and reports under "check", a tag used only here.
     */
    public void constructPauseCheck(Map map){
        addSubscription(apiService.constructPauseCheck(map), new BaseObserver<Object>(context,true) {
            @Override
            public void onSuccess(Object content) {
                if (mvpView!=null){
                    mvpView.loadData(content,"check");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"check");
                }
            }
        });
    }

    /**
     * Dispatches construction work and reports under "dispatch", the same tag
     * workshopStartCheckApp uses.
     */
    public void constructDispatch(Map map){
        addSubscription(apiService.constructDispatch(map), new BaseObserver<Object>(context,true) {
            @Override
            public void onSuccess(Object content) {
                if (mvpView!=null){
                    mvpView.loadData(content,"dispatch");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"dispatch");
                }
            }
        });
    }

    /**
     * Starts the workshop check but reports under "dispatch", so a view that also calls
     * constructDispatch sees both answers under one tag.
     */
    public void workshopStartCheckApp(Map map){
        addSubscription(apiService.workshopStartCheckApp(map), new BaseObserver<Object>(context,true) {
            @Override
            public void onSuccess(Object content) {
                if (mvpView!=null){
                    mvpView.loadData(content,"dispatch");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"dispatch");
                }
            }
        });
    }

    /**
     * Finishes the construction check and reports under "finish", shared with constructFinish.
     */
    public void constructCheckFinish(Map map){
        addSubscription(apiService.constructCheckFinish(map), new BaseObserver<Object>(context,true) {
            @Override
            public void onSuccess(Object content) {
                if (mvpView!=null){
                    mvpView.loadData(content,"finish");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"finish");
                }
            }
        });
    }

    /**
     * Sends the construction return and reports under "return", shared with repairPickingReturn
     * and suppliersPayReturn.
     */
    public void constructReturn(Map map){
        addSubscription(apiService.constructReturn(map), new BaseObserver<Object>(context,true) {
            @Override
            public void onSuccess(Object content) {
                if (mvpView!=null){
                    mvpView.loadData(content,"return");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"return");
                }
            }
        });
    }

    /**
     * Fetches one construction project and forwards the ConstructProjectDetailObject under
     * "detail".
     */
    public void constructProjectDetail(Map map){
        addSubscription(apiService.constructProjectDetail(map), new BaseObserver<ConstructProjectDetailObject>(context,true) {
            @Override
            public void onSuccess(ConstructProjectDetailObject content) {
                if (mvpView!=null){
                    mvpView.loadData(content,"detail");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"detail");
                }
            }
        });
    }

    /**
     * Loads work stations with no parameters; success goes out under "works", while failure goes
     * out under "commence", the tag commenceConstruct also uses.
     */
    public void constructWorkStationList(){
        addSubscription(apiService.constructWorkStationList(), new BaseObserver<List<OperateRepairOrderBusinessTypeBean>>(context,true) {
            @Override
            public void onSuccess(List<OperateRepairOrderBusinessTypeBean> content) {
                if (mvpView!=null){
                    mvpView.loadData(content,"works");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"commence");
                }
            }
        });
    }

    /**
     * Fetches the project list for the station in the map and forwards it under "station".
     */
    public void constructWorkStation(Map map){
        addSubscription(apiService.constructWorkStation(map), new BaseObserver<OperateConstructProjectListObject>(context,true) {
            @Override
            public void onSuccess(OperateConstructProjectListObject content) {
                if (mvpView!=null){
                    mvpView.loadData(content,"station");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"station");
                }
            }
        });
    }

    /**
     * Stock-warning rows gathered by goodsQtyWarningList since its last page 1.
     */
    private ArrayList<OperateGoodsWarningListObject> goodsWarningListObjects = new ArrayList<>();

    /**
     * Pages stock warnings under "list" with the page-1 reset but no dialog and no null guard;
     * goodsQtyWarningScan results never enter this list.
     */
    public void goodsQtyWarningList(int pageIndex,Map map,boolean isLoad){
        addSubscription(apiService.goodsQtyWarningList(map), new BaseObserver<OperateGoodsWarningObject>(context,isLoad) {
            @Override
            public void onSuccess(OperateGoodsWarningObject content) {
                if (mvpView!=null){
                    if(pageIndex == 1){
                        goodsWarningListObjects.clear();
                    }
                    goodsWarningListObjects.addAll(content.getItems());
                    content.setItems(goodsWarningListObjects);
                    mvpView.loadData(content,"list");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"list");
                }
            }
        });
    }

    /**
     * Returns the same OperateGoodsWarningListObject type the paged list accumulates, as a
     * separate list under "scan", leaving goodsWarningListObjects untouched.
     */
    public void goodsQtyWarningScan(Map map){
        addSubscription(apiService.goodsQtyWarningScan(map), new BaseObserver<List<OperateGoodsWarningListObject>>(context,true) {
            @Override
            public void onSuccess(List<OperateGoodsWarningListObject> content) {
                if (mvpView!=null){
                    mvpView.loadData(content,"scan");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"scan");
                }
            }
        });
    }

    /**
     * Reservation rows gathered by reservationManageList since its last page 1.
     */
    private ArrayList<ReservationItemObject> reservationItemObjects = new ArrayList<>();

    /**
     * Same -1 and paging split as stockManageList, reporting "item" or "list", with the empty-page
     * dialog on later pages.
     */
    public void reservationManageList(int pageIndex,Map map,boolean isLoad){
        addSubscription(apiService.reservationManageList(map), new BaseObserver<ReservationManageObject>(context,isLoad) {
            @Override
            public void onSuccess(ReservationManageObject bean) {
                if (mvpView!=null){
                    if (pageIndex == -1){
                        mvpView.loadData(bean,"item");
                    }else {
                        if(pageIndex == 1){
                            reservationItemObjects.clear();
                        }else if(bean.getItems() == null || bean.getItems().size() == 0){
                            showTextDialog("没有更多数据");
                        }
                        reservationItemObjects.addAll(bean.getItems());
                        bean.setItems(reservationItemObjects);
                        mvpView.loadData(bean,"list");
                    }
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"list");
                }
            }
        });
    }

    /**
     * Fetches one reservation and forwards it under "data".
     */
    public void reservationDetail(Map map,boolean isLoad){
        addSubscription(apiService.reservationDetail(map), new BaseObserver<ReservationDetailObject>(context,isLoad) {
            @Override
            public void onSuccess(ReservationDetailObject bean) {
                if (mvpView!=null){
                    mvpView.loadData(bean,"data");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"data");
                }
            }
        });
    }

    /**
     * Creates a reservation; the answer is parsed as InsuranceBillObject, the type insuranceAdd
     * also uses, and reported under "add".
     */
    public void reservationAdd(Map map){
        addSubscription(apiService.reservationAdd(map), new BaseObserver<InsuranceBillObject>(context,true) {
            @Override
            public void onSuccess(InsuranceBillObject bean) {
                if (mvpView!=null){
                    mvpView.loadData(bean,"add");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"add");
                }
            }
        });
    }

    /**
     * Cancels a reservation and reports under "cancel", a tag used only here.
     */
    public void reservationCancel(Map map){
        addSubscription(apiService.reservationCancel(map), new BaseObserver<Object>(context,true) {
            @Override
            public void onSuccess(Object content) {
                if (mvpView!=null){
                    mvpView.loadData(content,"cancel");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"cancel");
                }
            }
        });
    }


    /**
     * Confirms a reservation and reports under "confirm", a tag used only here.
     */
    public void reservationConfirm(Map map){
        addSubscription(apiService.reservationConfirm(map), new BaseObserver<Object>(context,true) {
            @Override
            public void onSuccess(Object content) {
                if (mvpView!=null){
                    mvpView.loadData(content,"confirm");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"confirm");
                }
            }
        });
    }


    /**
     * Defers a reservation and reports under "defer", a tag used only here.
     */
    public void reservationDefer(Map map){
        addSubscription(apiService.reservationDefer(map), new BaseObserver<Object>(context,true) {
            @Override
            public void onSuccess(Object content) {
                if (mvpView!=null){
                    mvpView.loadData(content,"defer");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"defer");
                }
            }
        });
    }

    /**
     * Fetches the project items of a reservation sheet as a plain list under "sheet", without
     * accumulation.
     */
    public void reservationSheet(Map map){
        addSubscription(apiService.reservationSheet(map), new BaseObserver<List<OperateProjectListBean.ItemsBean>>(context,true) {
            @Override
            public void onSuccess(List<OperateProjectListBean.ItemsBean> content) {
                if (mvpView!=null){
                    mvpView.loadData(content,"sheet");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"sheet");
                }
            }
        });
    }


    /**
     * Reservation projects gathered by reservationProject; package-private like the other
     * unmodified list fields here.
     */
    ArrayList<ReservationProjectObject> projectObjects = new ArrayList<>();
    /**
     * Pages into projectObjects like careList but delivers the accumulated bean under "data"
     * instead of "list", and reports failures under "data" as well.
     */
    public void reservationProject(int pageIndex,Map map,boolean isLoad){
        addSubscription(apiService.reservationProject(map), new BaseObserver<OperateReservationProjectObject>(context,isLoad) {
            @Override
            public void onSuccess(OperateReservationProjectObject bean) {
                if (mvpView!=null){
                    if(pageIndex == 1){
                        projectObjects.clear();
                    }
                    projectObjects.addAll(bean.getItems());
                    bean.setItems(projectObjects);
                    mvpView.loadData(bean,"data");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"data");
                }
            }
        });
    }

    /**
     * Forwards the other-shop stock list under "list" as one response, with no accumulation.
     */
    public void goodsQtyOtherShop(Map map,boolean isLoad){
        addSubscription(apiService.goodsQtyOtherShop(map), new BaseObserver<ArrayList<OperateGoodsObject>>(context,isLoad) {
            @Override
            public void onSuccess(ArrayList<OperateGoodsObject> bean) {
                if (mvpView!=null){
                    mvpView.loadData(bean,"list");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"list");
                }
            }
        });
    }



    /**
     * Loads stock permissions with no parameters and forwards them under "perssion".
     */
    public void queryStockPerssion(){
        addSubscription(apiService.queryStockPerssion(), new BaseObserver<OperateStockPerssionObject>(context,true) {
            @Override
            public void onSuccess(OperateStockPerssionObject bean) {
                if (mvpView!=null){
                    mvpView.loadData(bean,"perssion");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"perssion");
                }
            }
        });
    }

    /**
     * Forwards one OperateGoodsStockObject under "list"; it shares that tag with goodsQtyOtherShop
     * and goodsPriceList, which return other types.
     */
    public void goodsQtyShop(Map map,boolean isLoad){
        addSubscription(apiService.goodsQtyShop(map), new BaseObserver<OperateGoodsStockObject>(context,isLoad) {
            @Override
            public void onSuccess(OperateGoodsStockObject content) {
                if (mvpView!=null){
                    mvpView.loadData(content,"list");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"list");
                }
            }
        });
    }

    /**
     * Forwards one OperateGoodsPriceObject under "list", with the caller choosing BaseObserver's
     * flag.
     */
    public void goodsPriceList(Map map,boolean isLoad){
        addSubscription(apiService.goodsPriceList(map), new BaseObserver<OperateGoodsPriceObject>(context,isLoad) {
            @Override
            public void onSuccess(OperateGoodsPriceObject content) {
                if (mvpView!=null){
                    mvpView.loadData(content,"list");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"list");
                }
            }
        });
    }

    /**
     * Check-sheet rows gathered by queryOperateCustomerOldHistoryCheckList since its last page 1.
     */
    ArrayList<OperateCheckListObject> checkListObjects = new ArrayList<>();

    /**
     * Pages historical check sheets into checkListObjects under "list", with the page-1 reset, no
     * dialog and no null guard.
     */
    public void queryOperateCustomerOldHistoryCheckList(int pageIndex,Map map,boolean isLoad){
        addSubscription(apiService.queryOperateCustomerOldHistoryCheckList(map), new BaseObserver<OperateHistoryCheckListObject>(context,isLoad) {
            @Override
            public void onSuccess(OperateHistoryCheckListObject content) {
                if (mvpView!=null){
                    if(pageIndex == 1){
                        checkListObjects.clear();
                    }
                    checkListObjects.addAll(content.getItems());
                    content.setItems(checkListObjects);
                    mvpView.loadData(content,"list");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"list");
                }
            }
        });
    }

    /**
     * Updates a check sheet and reports under "update", shared with insuranceUpdate and
     * depositSlipOrderUpdate.
     */
    public void updateCheckSheet(Map map){
        addSubscription(apiService.updateCheckSheet(map), new BaseObserver<Object>(context,true) {
            @Override
            public void onSuccess(Object content) {
                if (mvpView!=null){
                    mvpView.loadData(content,"update");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"update");
                }
            }
        });
    }

    /**
     * Forwards the OperateUnCheckObject list under "list" as one response.
     */
    public void queryUnCheckOutOrder(Map map,boolean isLoad){
        addSubscription(apiService.queryUnCheckOutOrder(map), new BaseObserver<List<OperateUnCheckObject>>(context,isLoad) {
            @Override
            public void onSuccess(List<OperateUnCheckObject> bean) {
                if (mvpView!=null){
                    mvpView.loadData(bean,"list");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"list");
                }
            }
        });
    }

    /**
     * Verifies the QR code in the map and reports under "verify"; confirmOrCancelScanCodeLogin
     * reports separately under "login", so the view can sequence the two.
     */
    public void verifyingQrCode(Map map){
        addSubscription(apiService.verifyingQrCode(map), new BaseObserver<Object>(context,true) {
            @Override
            public void onSuccess(Object bean) {
                if (mvpView!=null){
                    mvpView.loadData(bean,"verify");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"verify");
                }
            }
        });
    }

    /**
     * Sends the confirm-or-cancel choice for a scan-code login and reports under "login".
     */
    public void confirmOrCancelScanCodeLogin(Map map){
        addSubscription(apiService.confirmOrCancelScanCodeLogin(map), new BaseObserver<Object>(context,true) {
            @Override
            public void onSuccess(Object bean) {
                if (mvpView!=null){
                    mvpView.loadData(bean,"login");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"login");
                }
            }
        });
    }

    /**
     * Fetches turnover statistics and forwards them under "data", with BaseObserver's flag fixed
     * to true.
     */
    public void turnoverStatistics(Map map){
        addSubscription(apiService.turnoverStatistics(map), new BaseObserver<TurnoverStatisticsObject>(context,true) {
            @Override
            public void onSuccess(TurnoverStatisticsObject bean) {
                if (mvpView!=null){
                    mvpView.loadData(bean,"data");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"data");
                }
            }
        });
    }

    /**
     * Commission rows gathered by commissionSummary since its last page 1.
     */
    ArrayList<CommissionSummaryListObject> commissionSummaryListObjects = new ArrayList<>();

    /**
     * Pages commission rows under "data" rather than "list", with the page-1 reset, no dialog and
     * no null guard.
     */
    public void commissionSummary(int pageIndex,Map map,boolean isLoad){
        addSubscription(apiService.commissionSummary(map), new BaseObserver<CommissionSummaryObject>(context,isLoad) {
            @Override
            public void onSuccess(CommissionSummaryObject bean) {
                if (mvpView!=null){
                    if(pageIndex == 1){
                        commissionSummaryListObjects.clear();
                    }
                    commissionSummaryListObjects.addAll(bean.getItems());
                    bean.setItems(commissionSummaryListObjects);
                    mvpView.loadData(bean,"data");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"data");
                }
            }
        });
    }

    /**
     * Fetches one ProfitDetailObject and forwards it under "detail"; profitDefinite accumulates
     * objects of this same type.
     */
    public void profitDetail(Map map){
        addSubscription(apiService.profitDetail(map), new BaseObserver<ProfitDetailObject>(context,true) {
            @Override
            public void onSuccess(ProfitDetailObject bean) {
                if (mvpView!=null){
                    mvpView.loadData(bean,"detail");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"detail");
                }
            }
        });
    }

    /**
     * Profit rows gathered by profitDefinite; their type is the one profitDetail returns singly.
     */
    ArrayList<ProfitDetailObject> profitDetailObjects = new ArrayList<>();

    /**
     * Pages profit rows under "definite" with the page-1 reset and the later-page empty dialog;
     * the response is expected to carry a non-null item list, which goes straight into addAll.
     */
    public void profitDefinite(int pageIndex,Map map,boolean isLoad){
        addSubscription(apiService.profitDefinite(map), new BaseObserver<ProfitDefiniteListObject>(context,isLoad) {
            @Override
            public void onSuccess(ProfitDefiniteListObject content) {
                if (mvpView!=null){
                    if(pageIndex == 1){
                        profitDetailObjects.clear();
                    }else if(content.getItems() == null || content.getItems().size() == 0){
                        showTextDialog("没有更多数据");
                    }
                    profitDetailObjects.addAll(content.getItems());
                    content.setItems(profitDetailObjects);
                    mvpView.loadData(content,"definite");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"definite");
                }
            }
        });
    }

    /**
     * Deposit inquiry rows gathered by depositInquiryList since its last page 1.
     */
    ArrayList<DepositInquiryListObject> depositInquiryListObjects = new ArrayList<>();

    /**
     * Pages deposit inquiries under "list" with the page-1 reset and no dialog or null guard.
     */
    public void depositInquiryList(int pageIndex,Map map,boolean isLoad){
        addSubscription(apiService.depositInquiryList(map), new BaseObserver<DepositInquiryObject>(context,isLoad) {
            @Override
            public void onSuccess(DepositInquiryObject bean) {
                if (mvpView!=null){
                    if(pageIndex == 1){
                        depositInquiryListObjects.clear();
                    }
                    depositInquiryListObjects.addAll(bean.getItems());
                    bean.setItems(depositInquiryListObjects);
                    mvpView.loadData(bean,"list");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"list");
                }
            }
        });
    }

    /**
     * Deposit rows gathered by depositManageList since its last page 1.
     */
    ArrayList<DepositManageListObject> depositManageListObjects = new ArrayList<>();

    /**
     * Same -1 and paging split as projectManageList: -1 forwards the raw bean as "item", other
     * indexes accumulate into depositManageListObjects and report "list".
     */
    public void depositManageList(int pageIndex,Map map,boolean isLoad){
        addSubscription(apiService.depositManageList(map), new BaseObserver<DepositManageObject>(context,isLoad) {
            @Override
            public void onSuccess(DepositManageObject content) {
                if (mvpView!=null){
                    if (pageIndex == -1){
                        mvpView.loadData(content,"item");
                    }else {
                        if(pageIndex == 1){
                            depositManageListObjects.clear();
                        }
                        depositManageListObjects.addAll(content.getItems());
                        content.setItems(depositManageListObjects);
                        mvpView.loadData(content,"list");
                    }
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"list");
                }
            }
        });
    }

    /**
     * Fetches one deposit and forwards it under "detail".
     */
    public void depositDetail(Map map){
        addSubscription(apiService.depositDetail(map), new BaseObserver<DepositDetailObject>(context,true) {
            @Override
            public void onSuccess(DepositDetailObject bean) {
                if (mvpView!=null){
                    mvpView.loadData(bean,"detail");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"detail");
                }
            }
        });
    }

    /**
     * Refunds a deposit and reports under "refund", a tag used only here.
     */
    public void depositRefund(Map map){
        addSubscription(apiService.depositRefund(map), new BaseObserver<Object>(context,true) {
            @Override
            public void onSuccess(Object content) {
                if (mvpView!=null){
                    mvpView.loadData(content,"refund");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"refund");
                }
            }
        });
    }

    /**
     * Adds a deposit and reports under the shared "add" tag.
     */
    public void depositAdd(Map map){
        addSubscription(apiService.depositAdd(map), new BaseObserver<Object>(context,true) {
            @Override
            public void onSuccess(Object content) {
                if (mvpView!=null){
                    mvpView.loadData(content,"add");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"add");
                }
            }
        });
    }

    /**
     * The balance arrives as a String, not a number, and goes to the view unchanged under
     * "balance".
     */
    public void depositBalance(Map map){
        addSubscription(apiService.depositBalance(map), new BaseObserver<String>(context,true) {
            @Override
            public void onSuccess(String content) {
                if (mvpView!=null){
                    mvpView.loadData(content,"balance");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"balance");
                }
            }
        });
    }

    /**
     * Card purchase records gathered by comboRecord, for both record paths alike.
     */
    ArrayList<ComboRecordListObject> comboRecordListObjects = new ArrayList<>();
    /**
     * remark must not be null, since equals is called on it; "card" picks the prepaid-card record
     * path and any other value the times-card path. Both paths accumulate into
     * comboRecordListObjects, so switching remark without a page-1 call mixes both kinds in one
     * list.
     */
    public void comboRecord(String remark,int pageIndex,Map map,boolean isLoad){
        String url;
        if(remark.equals("card")){
            url = "cardTimesAndCardMoneyBuy/queryCardPrePaidBugRecord";
        }else {
            url = "cardTimesAndCardMoneyBuy/queryCardTimeBugRecord";
        }
        addSubscription(apiService.comboRecord(url,map), new BaseObserver<ComboRecordObject>(context,isLoad) {
            @Override
            public void onSuccess(ComboRecordObject bean) {
                if (mvpView!=null){
                    // -1 forwards the raw record bean under "item" and leaves
                    // comboRecordListObjects as it was.
                    if(pageIndex == -1){
                        mvpView.loadData(bean,"item");
                    }else {
                        if(pageIndex == 1){
                            comboRecordListObjects.clear();
                        }
                        comboRecordListObjects.addAll(bean.getItems());
                        bean.setItems(comboRecordListObjects);
                        mvpView.loadData(bean,"list");
                    }
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"list");
                }
            }
        });
    }

    /**
     * Loads payment methods with no parameters and forwards them under "paymethod".
     */
    public void queryOperatePayMethod(){
        addSubscription(apiService.queryOperatePayMethod(), new BaseObserver<List<OperatePayMethodBean>>(context,true) {
            @Override
            public void onSuccess(List<OperatePayMethodBean> content) {
                if (mvpView!=null){
                    mvpView.loadData(content,"paymethod");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"paymethod");
                }
            }
        });
    }

    /**
     * Loads shop users with no parameters and forwards them under "user", a tag
     * queryOperateInspectionList and queryPickUserList also use with other element types.
     */
    public void queryUserListByShopIDMarketing(){
        addSubscription(apiService.queryUserListByShopIDMarketing(), new BaseObserver<List<ChoseRolesBean>>(context,true) {
            @Override
            public void onSuccess(List<ChoseRolesBean> content) {
                if (mvpView!=null){
                    mvpView.loadData(content,"user");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"user");
                }
            }
        });
    }

    /**
     * Loads service advisers with no parameters and forwards them under "adviser".
     */
    public void queryOperateAdviser(){
        addSubscription(apiService.queryOperateAdviser(), new BaseObserver<List<OperateAdviserBean>>(context,true) {
            @Override
            public void onSuccess(List<OperateAdviserBean> content) {
                if (mvpView!=null){
                    mvpView.loadData(content,"adviser");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"adviser");
                }
            }
        });
    }

    /**
     * Fetches vehicle and customer details and forwards them under "detail".
     */
    public void queryOperateCarCustomerDetails(Map map){
        addSubscription(apiService.queryOperateCarCustomerDetails(map), new BaseObserver<OperateCarCustomerDetailsBean>(context,true) {
            @Override
            public void onSuccess(OperateCarCustomerDetailsBean content) {
                if (mvpView!=null){
                    mvpView.loadData(content,"detail");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"detail");
                }
            }
        });
    }
    /**
     * Fetches one quotation by the id in the map and forwards it under "byId"; the result is not
     * merged into quotationItemObjects.
     */
    public void quotationManageById(Map map){
        addSubscription(apiService.quotationManageById(map), new BaseObserver<QuotationItemObject>(context,true) {
            @Override
            public void onSuccess(QuotationItemObject bean) {
                if (mvpView!=null){
                    mvpView.loadData(bean,"byId");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"byId");
                }
            }
        });
    }

    /**
     * Quotation rows gathered by quotationManageList since its last page 1.
     */
    private ArrayList<QuotationItemObject> quotationItemObjects = new ArrayList<>();

    /**
     * Same -1 and paging split as projectManageList, accumulating into quotationItemObjects and
     * reporting "item" or "list".
     */
    public void quotationManageList(int pageIndex,Map map,boolean isLoad){
        addSubscription(apiService.quotationManageList(map), new BaseObserver<QuotationManageObject>(context,isLoad) {
            @Override
            public void onSuccess(QuotationManageObject bean) {
                if (mvpView!=null){
                    if (pageIndex == -1){
                        mvpView.loadData(bean,"item");
                    }else {
                        if(pageIndex == 1){
                            quotationItemObjects.clear();
                        }
                        quotationItemObjects.addAll(bean.getItems());
                        bean.setItems(quotationItemObjects);
                        mvpView.loadData(bean,"list");
                    }
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"list");
                }
            }
        });
    }

    /**
     * Fetches a quotation as an OperateWorkOrderDetailsBean and forwards it under "detail".
     */
    public void quotationOrderDetail(Map map,boolean isLoad){
        addSubscription(apiService.quotationOrderDetail(map), new BaseObserver<OperateWorkOrderDetailsBean>(context,isLoad) {
            @Override
            public void onSuccess(OperateWorkOrderDetailsBean baseInfoBean) {
                if (mvpView!=null){
                    mvpView.loadData(baseInfoBean,"detail");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"detail");
                }
            }
        });
    }

    /**
     * Unlike the name suggests, it fetches data for editing and forwards an
     * OperateRepairDetailsOrderBean under "orderDetail", with the caller choosing BaseObserver's
     * flag.
     */
    public void quotationOrderDetailUpdate(Map map,boolean isLoad){
        addSubscription(apiService.quotationOrderDetailUpdate(map), new BaseObserver<OperateRepairDetailsOrderBean>(context,isLoad) {
            @Override
            public void onSuccess(OperateRepairDetailsOrderBean baseInfoBean) {
                if (mvpView!=null){
                    mvpView.loadData(baseInfoBean,"orderDetail");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"orderDetail");
                }
            }
        });
    }

    /**
     * Parses the customer money answer as OperateCarDetailsBean, the type carCustomerDetailsData
     * uses, and forwards it under "money".
     */
    public void queryCustomerMoney(Map map){
        addSubscription(apiService.queryCustomerMoney(map), new BaseObserver<OperateCarDetailsBean>(context,true) {
            @Override
            public void onSuccess(OperateCarDetailsBean content) {
                if (mvpView!=null){
                    mvpView.loadData(content,"money");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"money");
                }
            }
        });
    }

    /**
     * Removes a quotation offer; the answer is parsed as OperateWorkOrderDetailsBean and forwarded
     * under "deloffer".
     */
    public void quotationOrderDeloffer(Map map){
        addSubscription(apiService.quotationOrderDeloffer(map), new BaseObserver<OperateWorkOrderDetailsBean>(context,true) {
            @Override
            public void onSuccess(OperateWorkOrderDetailsBean content) {
                if (mvpView!=null){
                    mvpView.loadData(content,"deloffer");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"deloffer");
                }
            }
        });
    }

    /**
     * Forwards the quality-check list under "list" as one response.
     */
    public void queryOperateQualityList(Map map,boolean isLoad){
        addSubscription(apiService.queryOperateQualityList(map), new BaseObserver<List<OperateQualityObject>>(context,isLoad) {
            @Override
            public void onSuccess(List<OperateQualityObject> content) {
                if (mvpView!=null){
                    mvpView.loadData(content,"list");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"list");
                }
            }
        });
    }

    /**
     * Loads inspectors with no parameters and forwards them under "user", so a view that also
     * calls queryUserListByShopIDMarketing receives both under one tag.
     */
    public void queryOperateInspectionList(){
        addSubscription(apiService.queryOperateInspectionList(), new BaseObserver<List<OperateInspectionListBean>>(context,true) {
            @Override
            public void onSuccess(List<OperateInspectionListBean> content) {
                if (mvpView!=null){
                    mvpView.loadData(content,"user");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"user");
                }
            }
        });
    }

    /**
     * Sends a batch quality result and reports under "batch", shared with addFastPurchaseBatch and
     * queryOperateAddInspection.
     */
    public void queryOperateQualityBatch(Map map){
        addSubscription(apiService.queryOperateQualityBatch(map), new BaseObserver<Object>(context,true) {
            @Override
            public void onSuccess(Object content) {
                if (mvpView!=null){
                    mvpView.loadData(content,"batch");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"batch");
                }
            }
        });
    }

    /**
     * Adds an inspection but reports under "batch", the same tag queryOperateQualityBatch uses.
     */
    public void queryOperateAddInspection(Map map){
        addSubscription(apiService.queryOperateAddInspection(map), new BaseObserver<Object>(context,true) {
            @Override
            public void onSuccess(Object content) {
                if (mvpView!=null){
                    mvpView.loadData(content,"batch");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"batch");
                }
            }
        });
    }

    /**
     * Repair-pick rows gathered by repairPickList since its last page 1.
     */
    private ArrayList<OperateWorkOrderRepairListBean.ItemsBean> repairPickObjects = new ArrayList<>();

    /**
     * Same -1 and paging split as projectManageList, accumulating into repairPickObjects and
     * reporting "item" or "list".
     */
    public void repairPickList(int pageIndex,Map map,boolean isLoad){
        addSubscription(apiService.repairPickList(map), new BaseObserver<OperateWorkOrderRepairListBean>(context,isLoad) {
            @Override
            public void onSuccess(OperateWorkOrderRepairListBean content) {
                if (mvpView!=null){
                    if (pageIndex == -1){
                        mvpView.loadData(content,"item");
                    }else {
                        if(pageIndex == 1){
                            repairPickObjects.clear();
                        }
                        repairPickObjects.addAll(content.getItems());
                        content.setItems(repairPickObjects);
                        mvpView.loadData(content,"list");
                    }
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"list");
                }
            }
        });
    }

    /**
     * Fetches one repair pick and forwards it under "detail".
     */
    public void repairPickDetail(Map map,boolean isLoad){
        addSubscription(apiService.repairPickDetail(map), new BaseObserver<RepairPickDetailObject>(context,isLoad) {
            @Override
            public void onSuccess(RepairPickDetailObject content) {
                if (mvpView!=null){
                    mvpView.loadData(content,"detail");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"detail");
                }
            }
        });
    }

    /**
     * Calls apiService.repairPickingList and forwards the OperateRepairPickObject list under
     * "list" as one response.
     */
    public void repairPicking(Map map){
        addSubscription(apiService.repairPickingList(map), new BaseObserver<ArrayList<OperateRepairPickObject>>(context,true) {
            @Override
            public void onSuccess(ArrayList<OperateRepairPickObject> content) {
                if (mvpView!=null){
                    mvpView.loadData(content,"list");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"list");
                }
            }
        });
    }

    /**
     * Loads storages as BuilderPickBean entries with no parameters and forwards them under the
     * shared "warehouse" tag.
     */
    public void queryStorageList(){
        addSubscription(apiService.queryStorageList(), new BaseObserver<List<BuilderPickBean>>(context,true) {
            @Override
            public void onSuccess(List<BuilderPickBean> content) {
                if (mvpView!=null){
                    mvpView.loadData(content,"warehouse");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"warehouse");
                }
            }
        });
    }

    /**
     * Loads picking staff with no parameters and forwards them under the shared "user" tag.
     */
    public void queryPickUserList(){
        addSubscription(apiService.queryPickUserList(), new BaseObserver<ArrayList<PickingPersonBean>>(context,true) {
            @Override
            public void onSuccess(ArrayList<PickingPersonBean> content) {
                if (mvpView!=null){
                    mvpView.loadData(content,"user");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"user");
                }
            }
        });
    }

    /**
     * Takes an ArrayMap<String, Object> rather than a raw Map, then forwards the stock answer
     * under "picking".
     */
    public void pickGoods(ArrayMap<String, Object> map){
        addSubscription(apiService.pickGoods(map), new BaseObserver<OperateRepairPickStockObject>(context,true) {
            @Override
            public void onSuccess(OperateRepairPickStockObject content) {
                if (mvpView!=null){
                    mvpView.loadData(content,"picking");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"picking");
                }
            }
        });
    }

    /**
     * Forwards the return candidates for a repair pick as one OperateRepairPickReturnObject list
     * under "list".
     */
    public void repairPickingReturnList(Map map){
        addSubscription(apiService.repairPickingReturnList(map), new BaseObserver<ArrayList<OperateRepairPickReturnObject>>(context,true) {
            @Override
            public void onSuccess(ArrayList<OperateRepairPickReturnObject> content) {
                if (mvpView!=null){
                    mvpView.loadData(content,"list");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"list");
                }
            }
        });
    }

    /**
     * Sends a repair pick return and reports under the shared "return" tag.
     */
    public void repairPickingReturn(Map map){
        addSubscription(apiService.repairPickingReturn(map), new BaseObserver<Object>(context,true) {
            @Override
            public void onSuccess(Object content) {
                if (mvpView!=null){
                    mvpView.loadData(content,"return");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"return");
                }
            }
        });
    }

    /**
     * Loads receivers with no parameters and forwards them under "receiver"; insuranceSalesList
     * and queryShopWayList return the same element type under their own tags.
     */
    public void queryOperateRepairOrderReceiver(){
        addSubscription(apiService.queryOperateRepairOrderReceiver(), new BaseObserver<List<OperateRepairOrderReceiverBean>>(context,true) {
            @Override
            public void onSuccess(List<OperateRepairOrderReceiverBean> content) {
                if (mvpView!=null){
                    mvpView.loadData(content,"receiver");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"receiver");
                }
            }
        });
    }

    /**
     * Loads shop ways as OperateRepairOrderReceiverBean entries and forwards them under "shopWay".
     */
    public void queryShopWayList(){
        addSubscription(apiService.queryShopWayList(), new BaseObserver<List<OperateRepairOrderReceiverBean>>(context,true) {
            @Override
            public void onSuccess(List<OperateRepairOrderReceiverBean> content) {
                if (mvpView!=null){
                    mvpView.loadData(content,"shopWay");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"shopWay");
                }
            }
        });
    }

    /**
     * Loads surcharges with no parameters and forwards them under "surcharge".
     */
    public void queryOperateSelectSurcharge(){
        addSubscription(apiService.queryOperateSelectSurcharge(), new BaseObserver<List<OperateSelectSurchargeBean>>(context,true) {
            @Override
            public void onSuccess(List<OperateSelectSurchargeBean> content) {
                if (mvpView!=null){
                    mvpView.loadData(content,"surcharge");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"surcharge");
                }
            }
        });
    }

    /**
     * Updates a quotation order; the OperateAddRepairOrderBean goes out under "order", the same
     * type and tag quotationOrderAdd uses.
     */
    public void quotationOrderUpdate(Map map){
        addSubscription(apiService.quotationOrderUpdate(map), new BaseObserver<OperateAddRepairOrderBean>(context,true) {
            @Override
            public void onSuccess(OperateAddRepairOrderBean content) {
                if (mvpView!=null){
                    mvpView.loadData(content,"order");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"order");
                }
            }
        });
    }

    /**
     * Adds a quotation order and reports under "order", so the view cannot tell from the tag
     * whether an add or an update answered.
     */
    public void quotationOrderAdd(Map map){
        addSubscription(apiService.quotationOrderAdd(map), new BaseObserver<OperateAddRepairOrderBean>(context,true) {
            @Override
            public void onSuccess(OperateAddRepairOrderBean content) {
                if (mvpView!=null){
                    mvpView.loadData(content,"order");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"order");
                }
            }
        });
    }

    /**
     * Deposit-slip rows gathered by depositSlipManageList since its last page 1.
     */
    private ArrayList<DepositSlipManagerItemObject> depositManagerItemObjects = new ArrayList<>();
    /**
     * Same -1 and paging split as projectManageList, accumulating into depositManagerItemObjects
     * and reporting "item" or "list".
     */
    public void depositSlipManageList(int pageIndex,Map map,boolean isLoad){
        addSubscription(apiService.depositSlipManageList(map), new BaseObserver<DepositSlipManagerObject>(context,isLoad) {
            @Override
            public void onSuccess(DepositSlipManagerObject bean) {
                if (mvpView!=null){
                    if (pageIndex == -1){
                        mvpView.loadData(bean,"item");
                    }else {
                        if(pageIndex == 1){
                            depositManagerItemObjects.clear();
                        }
                        depositManagerItemObjects.addAll(bean.getItems());
                        bean.setItems(depositManagerItemObjects);
                        mvpView.loadData(bean,"list");
                    }
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"list");
                }
            }
        });
    }

    /**
     * Fetches one deposit slip and forwards it under "detail", with the caller choosing
     * BaseObserver's flag.
     */
    public void depositSlipOrderDetail(Map map,boolean isLoad){
        addSubscription(apiService.depositSlipOrderDetail(map), new BaseObserver<DepositSlipOrderDetailObject>(context,isLoad) {
            @Override
            public void onSuccess(DepositSlipOrderDetailObject baseInfoBean) {
                if (mvpView!=null){
                    mvpView.loadData(baseInfoBean,"detail");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"detail");
                }
            }
        });
    }

    /**
     * Returns the same DepositSlipOrderDetailObject type as depositSlipOrderDetail but under
     * "data" and with BaseObserver's flag fixed to true.
     */
    public void depositSlipOrderDetailUpdate(Map map){
        addSubscription(apiService.depositSlipOrderDetailUpdate(map), new BaseObserver<DepositSlipOrderDetailObject>(context,true) {
            @Override
            public void onSuccess(DepositSlipOrderDetailObject baseInfoBean) {
                if (mvpView!=null){
                    mvpView.loadData(baseInfoBean,"data");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"data");
                }
            }
        });
    }

    /**
     * Adds a deposit slip; the OperateAddRepairOrderBean answer goes out under the shared "add"
     * tag.
     */
    public void depositSlipOrderAdd(Map map){
        addSubscription(apiService.depositSlipOrderAdd(map), new BaseObserver<OperateAddRepairOrderBean>(context,true) {
            @Override
            public void onSuccess(OperateAddRepairOrderBean content) {
                if (mvpView!=null){
                    mvpView.loadData(content,"add");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"add");
                }
            }
        });
    }

    /**
     * Updates a deposit slip and reports under the shared "update" tag.
     */
    public void depositSlipOrderUpdate(Map map){
        addSubscription(apiService.depositSlipOrderUpdate(map), new BaseObserver<Object>(context,true) {
            @Override
            public void onSuccess(Object content) {
                if (mvpView!=null){
                    mvpView.loadData(content,"update");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"update");
                }
            }
        });
    }

    /**
     * Deletes a deposit slip and reports under the shared "delete" tag.
     */
    public void depositSlipOrderDelete(Map map){
        addSubscription(apiService.depositSlipOrderDelete(map), new BaseObserver<Object>(context,true) {
            @Override
            public void onSuccess(Object content) {
                if (mvpView!=null){
                    mvpView.loadData(content,"delete");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"delete");
                }
            }
        });
    }

    /**
     * Audits a deposit slip and reports under the shared "audit" tag.
     */
    public void depositSlipOrderAudit(Map map){
        addSubscription(apiService.depositSlipOrderAudit(map), new BaseObserver<Object>(context,true) {
            @Override
            public void onSuccess(Object content) {
                if (mvpView!=null){
                    mvpView.loadData(content,"audit");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"audit");
                }
            }
        });
    }

    /**
     * Reverses a deposit slip audit and reports under "undo", a tag used only here.
     */
    public void depositSlipOrderUndoAudit(Map map){
        addSubscription(apiService.depositSlipOrderUndoAudit(map), new BaseObserver<Object>(context,true) {
            @Override
            public void onSuccess(Object content) {
                if (mvpView!=null){
                    mvpView.loadData(content,"undo");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"undo");
                }
            }
        });
    }

    /**
     * Sends the deposit-slip get-item request and reports under "get", a tag used only here.
     */
    public void depositSlipOrderGetItem(Map map){
        addSubscription(apiService.depositSlipOrderGetItem(map), new BaseObserver<Object>(context,true) {
            @Override
            public void onSuccess(Object content) {
                if (mvpView!=null){
                    mvpView.loadData(content,"get");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"get");
                }
            }
        });
    }

    /**
     * Transfer orders gathered by unionTranferOrderList, for both transfer paths alike.
     */
    private ArrayList<TranferOrderListObject> tranferOrderListObjects = new ArrayList<>();

    /**
     * remark must not be null, since equals is called on it; "0" picks the transfer-sheet list
     * path and any other value the inbound list path. Both paths share tranferOrderListObjects, so
     * changing remark needs a page-1 call to keep the two lists apart.
     */
    public void unionTranferOrderList(String remark,int pageIndex,Map map,boolean isLoad){
        String url;
        if (remark.equals("0")){
            url = "unionTransferSheeApi/listUnionTransferSheetPage";
        }else {
            url = "unionTransferSheeApi/listInUnionTransferSheetAppPage";
        }
        addSubscription(apiService.unionTranferOrderList(url,map), new BaseObserver<TranferOrderObject>(context,isLoad) {
            @Override
            public void onSuccess(TranferOrderObject bean) {
                if (mvpView!=null){
                    if(pageIndex == -1){
                        mvpView.loadData(bean,"item");
                    }else{
                        if(pageIndex == 1){
                            tranferOrderListObjects.clear();
                        }
                        tranferOrderListObjects.addAll(bean.getItems());
                        bean.setItems(tranferOrderListObjects);
                        mvpView.loadData(bean,"list");
                    }
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"list");
                }
            }
        });
    }

    /**
     * Loads supplier data with no parameters and forwards it under "suppiler", spelled that way in
     * both callbacks, so the view must match that exact string.
     */
    public void queryErpCustomerInfo(){
        addSubscription(apiService.queryErpCustomerInfo(), new BaseObserver<OperateIntellectPurchaseGoodObject>(context,true) {
            @Override
            public void onSuccess(OperateIntellectPurchaseGoodObject content) {
                if (mvpView!=null){
                    mvpView.loadData(content,"suppiler");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"suppiler");
                }
            }
        });
    }

    /**
     * Forwards suggested purchase goods under "goods", the tag queryOperateProcureGoods also uses
     * with a different element type.
     */
    public void intenllectPurchaseGoods(Map map){
        addSubscription(apiService.intenllectPurchaseGoods(map), new BaseObserver<ArrayList<OperateIntellectPurchaseGoodObject>>(context,true) {
            @Override
            public void onSuccess(ArrayList<OperateIntellectPurchaseGoodObject> content) {
                if (mvpView!=null){
                    mvpView.loadData(content,"goods");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"goods");
                }
            }
        });
    }

    /**
     * Forwards the OperatePurchaseLaidObject list under "goods", shared with
     * intenllectPurchaseGoods.
     */
    public void queryOperateProcureGoods(Map map){
        addSubscription(apiService.queryOperateProcureGoods(map), new BaseObserver<ArrayList<OperatePurchaseLaidObject>>(context,true) {
            @Override
            public void onSuccess(ArrayList<OperatePurchaseLaidObject> content) {
                if (mvpView!=null){
                    mvpView.loadData(content,"goods");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"goods");
                }
            }
        });
    }

    /**
     * Sends the stock-in request and reports under "laidup", a tag used only here.
     */
    public void queryOperateProcureLaidup(Map map){
        addSubscription(apiService.queryOperateProcureLaidup(map), new BaseObserver<Object>(context,true) {
            @Override
            public void onSuccess(Object content) {
                if (mvpView!=null){
                    mvpView.loadData(content,"laidup");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"laidup");
                }
            }
        });
    }

    /**
     * Looks a good up by the scanned code and forwards the list under "scanGood", kept apart from
     * the "list" tag queryOperateSelectGoods uses.
     */
    public void urgentGoodByCode(Map map){
        addSubscription(apiService.urgentGoodByCode(map), new BaseObserver<List<OperateProcureSelectGoodsBean.ItemsBean>>(context,true) {
            @Override
            public void onSuccess(List<OperateProcureSelectGoodsBean.ItemsBean> content) {
                if (mvpView!=null){
                    mvpView.loadData(content,"scanGood");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"scanGood");
                }
            }
        });
    }

    /**
     * Loads purchasers with no parameters and forwards them under "procure".
     */
    public void queryOperateProcureName(){
        addSubscription(apiService.queryOperateProcureName(), new BaseObserver<List<OperateProcureNameBean>>(context,true) {
            @Override
            public void onSuccess(List<OperateProcureNameBean> content) {
                if (mvpView!=null){
                    mvpView.loadData(content,"procure");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"procure");
                }
            }
        });
    }


    /**
     * Loads purchase warehouses with no parameters and forwards them under the shared "warehouse"
     * tag.
     */
    public void queryOperateProcureWarehouse(){
        addSubscription(apiService.queryOperateProcureWarehouse(), new BaseObserver<List<OperateProcureWarehouseBean>>(context,true) {
            @Override
            public void onSuccess(List<OperateProcureWarehouseBean> content) {
                if (mvpView!=null){
                    mvpView.loadData(content,"warehouse");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"warehouse");
                }
            }
        });
    }

    /**
     * Adds a purchase return and reports under the shared "add" tag.
     */
    public void operateProcureReturnAdd(Map map){
        addSubscription(apiService.operateProcureReturnAdd(map), new BaseObserver<Object>(context,true) {
            @Override
            public void onSuccess(Object content) {
                if (mvpView!=null){
                    mvpView.loadData(content,"add");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"add");
                }
            }
        });
    }

    /**
     * Purchase-return rows gathered by purchaseReturnManageList since its last page 1.
     */
    private ArrayList<OperatePurchaseReturnObject> operatePurchaseReturnObjects = new ArrayList<>();
    /**
     * Same -1 and paging split as projectManageList, accumulating into
     * operatePurchaseReturnObjects and reporting "item" or "list".
     */
    public void purchaseReturnManageList(int pageIndex,Map map,boolean isLoad){
        addSubscription(apiService.purchaseReturnManageList(map), new BaseObserver<OperatePurchaseReturnListObject>(context,isLoad) {
            @Override
            public void onSuccess(OperatePurchaseReturnListObject bean) {
                if (mvpView!=null){
                    if (pageIndex == -1){
                        mvpView.loadData(bean,"item");
                    }else {
                        if(pageIndex == 1){
                            operatePurchaseReturnObjects.clear();
                        }
                        operatePurchaseReturnObjects.addAll(bean.getItems());
                        bean.setItems(operatePurchaseReturnObjects);
                        mvpView.loadData(bean,"list");
                    }
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"list");
                }
            }
        });
    }

    /**
     * Calls apiService.queryOperateProcureOrderDetails and forwards the
     * OperateProcureOrderDetailsBean under "detail".
     */
    public void purchaseReturnOrderDetails(Map map,boolean isLoad){
        addSubscription(apiService.queryOperateProcureOrderDetails(map), new BaseObserver<OperateProcureOrderDetailsBean>(context,isLoad) {
            @Override
            public void onSuccess(OperateProcureOrderDetailsBean content) {
                if (mvpView!=null){
                    mvpView.loadData(content,"detail");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"detail");
                }
            }
        });
    }

    /**
     * Sends the purchase-return stock request and reports under "inventory", a tag used only here.
     */
    public void purchaseReturnInventory(Map map){
        addSubscription(apiService.purchaseReturnInventory(map), new BaseObserver<Object>(context,true) {
            @Override
            public void onSuccess(Object content) {
                if (mvpView!=null){
                    mvpView.loadData(content,"inventory");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"inventory");
                }
            }
        });
    }

    /**
     * Settles a purchase return and reports under "settle", a tag used only here.
     */
    public void purchaseReturnSettle(Map map){
        addSubscription(apiService.purchaseReturnSettle(map), new BaseObserver<Object>(context,true) {
            @Override
            public void onSuccess(Object content) {
                if (mvpView!=null){
                    mvpView.loadData(content,"settle");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"settle");
                }
            }
        });
    }

    /**
     * Purchase groups gathered by listPurchaseForPurchaseReturnPage; package-private.
     */
    ArrayList<OperatePurchaseGroupObject> operatePurchaseGroupObjects = new ArrayList<>();

    /**
     * Same -1 and paging split as projectManageList, accumulating into operatePurchaseGroupObjects
     * and reporting "item" or "list".
     */
    public void listPurchaseForPurchaseReturnPage(int pageIndex,Map map,boolean isLoad){
        addSubscription(apiService.listPurchaseForPurchaseReturnPage(map), new BaseObserver<OperatePurchaseChooseListObject>(context,isLoad) {
            @Override
            public void onSuccess(OperatePurchaseChooseListObject bean) {
                if (mvpView!=null){
                    if (pageIndex == -1){
                        mvpView.loadData(bean,"item");
                    }else {
                        if(pageIndex == 1){
                            operatePurchaseGroupObjects.clear();
                        }
                        operatePurchaseGroupObjects.addAll(bean.getItems());
                        bean.setItems(operatePurchaseGroupObjects);
                        mvpView.loadData(bean,"list");
                    }
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"list");
                }
            }
        });
    }

    /**
     * Supplier payment rows gathered by suppliersPayManager; suppliersAdvance keeps a separate
     * list of the same type.
     */
    private ArrayList<SuppliersPayManagerObject.SuppliersPayManagerItemObject> suppliersPayManagerItemObjects = new ArrayList<>();
    /**
     * Same -1 and paging split as projectManageList, accumulating into
     * suppliersPayManagerItemObjects and reporting "item" or "list".
     */
    public void suppliersPayManager(int pageIndex,Map map,boolean isLoad){
        addSubscription(apiService.suppliersPayManager(map), new BaseObserver<SuppliersPayManagerObject>(context,isLoad) {
            @Override
            public void onSuccess(SuppliersPayManagerObject bean) {
                if (mvpView!=null){
                    if (pageIndex == -1){
                        mvpView.loadData(bean,"item");
                    }else {
                        if(pageIndex == 1){
                            suppliersPayManagerItemObjects.clear();
                        }
                        suppliersPayManagerItemObjects.addAll(bean.getItems());
                        bean.setItems(suppliersPayManagerItemObjects);
                        mvpView.loadData(bean,"list");
                    }
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"list");
                }
            }
        });
    }

    /**
     * Fetches one supplier payment and forwards it under "data".
     */
    public void suppliersPayDetail(Map map,boolean isLoad){
        addSubscription(apiService.suppliersPayDetail(map), new BaseObserver<SuppliersPayDetailObject>(context,isLoad) {
            @Override
            public void onSuccess(SuppliersPayDetailObject bean) {
                if (mvpView!=null){
                    mvpView.loadData(bean,"data");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"data");
                }
            }
        });
    }

    /**
     * Sends the supplier payment return and reports under the shared "return" tag.
     */
    public void suppliersPayReturn(Map map){
        addSubscription(apiService.suppliersPayReturn(map), new BaseObserver<Object>(context,true) {
            @Override
            public void onSuccess(Object content) {
                if (mvpView!=null){
                    mvpView.loadData(content,"return");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"return");
                }
            }
        });
    }

    /**
     * Adds a supplier payment and reports under the shared "add" tag.
     */
    public void suppliersPayAdd(Map map){
        addSubscription(apiService.suppliersPayAdd(map), new BaseObserver<Object>(context,true) {
            @Override
            public void onSuccess(Object content) {
                if (mvpView!=null){
                    mvpView.loadData(content,"add");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"add");
                }
            }
        });
    }

    /**
     * Advance rows gathered by suppliersAdvance, kept apart from suppliersPayManagerItemObjects
     * though of the same type.
     */
    private ArrayList<SuppliersPayManagerObject.SuppliersPayManagerItemObject> supplierAdvanceItemObjects = new ArrayList<>();

    /**
     * Same -1 and paging split as suppliersPayManager, returning the same
     * SuppliersPayManagerObject type but accumulating into supplierAdvanceItemObjects.
     */
    public void suppliersAdvance(int pageIndex,Map map,boolean isLoad){
        addSubscription(apiService.suppliersAdvance(map), new BaseObserver<SuppliersPayManagerObject>(context,isLoad) {
            @Override
            public void onSuccess(SuppliersPayManagerObject bean) {
                if (mvpView!=null){
                    if (pageIndex == -1){
                        mvpView.loadData(bean,"item");
                    }else {
                        if(pageIndex == 1){
                            supplierAdvanceItemObjects.clear();
                        }
                        supplierAdvanceItemObjects.addAll(bean.getItems());
                        bean.setItems(supplierAdvanceItemObjects);
                        mvpView.loadData(bean,"list");
                    }
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"list");
                }
            }
        });
    }

    /**
     * Shared by invoiceManager and invoiceDefiniteList: a page from either appends here, and page
     * 1 of either clears rows gathered by both.
     */
    ArrayList<InvoiceManagerItemObject> invoiceManagerItemObjects = new ArrayList<>();

    /**
     * Pages invoices under "list" with the page-1 reset and no dialog or null guard, using the
     * list it shares with invoiceDefiniteList.
     */
    public void invoiceManager(int pageIndex,Map map,boolean isLoad){
        addSubscription(apiService.invoiceManager(map), new BaseObserver<InvoiceManagerObject>(context,isLoad) {
            @Override
            public void onSuccess(InvoiceManagerObject bean) {
                if (mvpView!=null){
                    if(pageIndex == 1){
                        invoiceManagerItemObjects.clear();
                    }
                    invoiceManagerItemObjects.addAll(bean.getItems());
                    bean.setItems(invoiceManagerItemObjects);
                    mvpView.loadData(bean,"list");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"list");
                }
            }
        });
    }

    /**
     * Same type, tag and paging as invoiceManager and the same invoiceManagerItemObjects list, so
     * the two should not be interleaved without a page-1 call in between.
     */
    public void invoiceDefiniteList(int pageIndex,Map map,boolean isLoad){
        addSubscription(apiService.invoiceDefiniteList(map), new BaseObserver<InvoiceManagerObject>(context,isLoad) {
            @Override
            public void onSuccess(InvoiceManagerObject bean) {
                if (mvpView!=null){
                    if(pageIndex == 1){
                        invoiceManagerItemObjects.clear();
                    }
                    invoiceManagerItemObjects.addAll(bean.getItems());
                    bean.setItems(invoiceManagerItemObjects);
                    mvpView.loadData(bean,"list");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"list");
                }
            }
        });
    }

    /**
     * Invoice document rows gathered by invoiceDocumentList since its last page 1.
     */
    private ArrayList<InvoiceDocumentItemObject> invoiceDocumentItemObjects = new ArrayList<>();
    /**
     * Pages invoice documents under "list" with the page-1 reset and no dialog or null guard.
     */
    public void invoiceDocumentList(int pageIndex,Map map,boolean isLoad){
        addSubscription(apiService.invoiceDocumentList(map), new BaseObserver<InvoiceDocumentObject>(context,isLoad) {
            @Override
            public void onSuccess(InvoiceDocumentObject bean) {
                if (mvpView!=null){
                    if(pageIndex == 1){
                        invoiceDocumentItemObjects.clear();
                    }
                    invoiceDocumentItemObjects.addAll(bean.getItems());
                    bean.setItems(invoiceDocumentItemObjects);
                    mvpView.loadData(bean,"list");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"list");
                }
            }
        });
    }

    /**
     * Fetches one invoice order and forwards it under "detail".
     */
    public void invoiceOrderDetail(Map map,boolean isLoad){
        addSubscription(apiService.invoiceOrderDetail(map), new BaseObserver<InvoiceOrderDetailObject>(context,isLoad) {
            @Override
            public void onSuccess(InvoiceOrderDetailObject bean) {
                if (mvpView!=null){
                    mvpView.loadData(bean,"detail");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"detail");
                }
            }
        });
    }

    /**
     * Deletes an invoice order and reports under the shared "delete" tag.
     */
    public void invoiceOrderDelete(Map map){
        addSubscription(apiService.invoiceOrderDelete(map), new BaseObserver<Object>(context,true) {
            @Override
            public void onSuccess(Object content) {
                if (mvpView!=null){
                    mvpView.loadData(content,"delete");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"delete");
                }
            }
        });
    }

    /**
     * Audits an invoice order and reports under the shared "audit" tag.
     */
    public void invoiceOrderAudit(Map map){
        addSubscription(apiService.invoiceOrderAudit(map), new BaseObserver<Object>(context,true) {
            @Override
            public void onSuccess(Object content) {
                if (mvpView!=null){
                    mvpView.loadData(content,"audit");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"audit");
                }
            }
        });
    }

    /**
     * Loads tax rates with no parameters as a plain list of strings under "rate"; nothing here
     * parses them into numbers.
     */
    public void invoiceTaxRate(){
        addSubscription(apiService.invoiceTaxRate(), new BaseObserver<ArrayList<String>>(context,true) {
            @Override
            public void onSuccess(ArrayList<String> content) {
                if (mvpView!=null){
                    mvpView.loadData(content,"rate");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"rate");
                }
            }
        });
    }

    /**
     * Adds an invoice order; the created InvoiceDocumentItemObject, the element type
     * invoiceDocumentList accumulates, goes out under "add" but is not added to
     * invoiceDocumentItemObjects.
     */
    public void invoiceOrderAdd(Map map){
        addSubscription(apiService.invoiceOrderAdd(map), new BaseObserver<InvoiceDocumentItemObject>(context,true) {
            @Override
            public void onSuccess(InvoiceDocumentItemObject content) {
                if (mvpView!=null){
                    mvpView.loadData(content,"add");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"add");
                }
            }
        });
    }

    /**
     * Historical orders gathered by queryOperateHistoryOrder since its last page 1;
     * package-private.
     */
    ArrayList<OperateHistoryOrderListBean.ItemsBean> historyOrderList = new ArrayList<>();
    /**
     * Pages historical orders under "list" with the page-1 reset and no dialog or null guard.
     */
    public void queryOperateHistoryOrder(int pageIndex,Map map,boolean isLoad){
        addSubscription(apiService.queryOperateHistoryOrder(map), new BaseObserver<OperateHistoryOrderListBean>(context,isLoad) {
            @Override
            public void onSuccess(OperateHistoryOrderListBean bean) {
                if (mvpView!=null){
                    if(pageIndex == 1){
                        historyOrderList.clear();
                    }
                    historyOrderList.addAll(bean.getItems());
                    bean.setItems(historyOrderList);
                    mvpView.loadData(bean,"list");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"list");
                }
            }
        });
    }

    /**
     * Fetches one historical order and forwards it under "detail".
     */
    public void queryOperateHistoryOrderDetail(Map map,boolean isLoad){
        addSubscription(apiService.queryOperateHistoryOrderDetail(map), new BaseObserver<OperateHistoryOrderObject>(context,isLoad) {
            @Override
            public void onSuccess(OperateHistoryOrderObject bean) {
                if (mvpView!=null){
                    mvpView.loadData(bean,"detail");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"detail");
                }
            }
        });
    }

    /**
     * Forwards the settlement coupon list under "list" as one response, with the caller choosing
     * BaseObserver's flag.
     */
    public void operateSettleCouponList(Map map,boolean isLoad){
        addSubscription(apiService.operateSettleCouponList(map), new BaseObserver<ArrayList<OperateSettleCouponObject>>(context,isLoad) {
            @Override
            public void onSuccess(ArrayList<OperateSettleCouponObject> bean) {
                if (mvpView!=null){
                    mvpView.loadData(bean,"list");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mvpView!=null){
                    mvpView.loadFail(errorMsg,"list");
                }
            }
        });
    }

}
