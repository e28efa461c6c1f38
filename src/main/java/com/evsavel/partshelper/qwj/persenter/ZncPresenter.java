/*
 * Wraps the inventory, purchasing and sales-order network calls of one screen family and reports
 * each result to the attached ILoadView. Each public method builds or takes a request map,
 * subscribes to one service call through addSubscription, and hands the outcome to
 * mvpView.loadData or loadFail with a short string tag. The view tells responses apart only by
 * that tag. Five list fields act as page caches: paged methods clear one on page 1, append later
 * pages to it, and pass the whole accumulated list on. Tags and caches are shared between some
 * methods, so calls that use the same tag or cache can overwrite each other's results.
 */
package com.evsavel.partshelper.qwj.persenter;

import android.content.Context;

import com.evsavel.partshelper.bean.PartsMallGoodsListBrandBean;
import com.evsavel.partshelper.bean.PartsMallReceivingGoodsBean;
import com.evsavel.partshelper.bean.PartsMallSalesOrderWarehouseBean;
import com.evsavel.partshelper.bean.PartsMallSalesOrderWarehouseDetailsBean;
import com.evsavel.partshelper.bean.check.PurchaseMoneyRateObject;
import com.evsavel.partshelper.bean.newbean.PurchaseDetailObject;
import com.evsavel.partshelper.bean.newbean.PurchaseListObject;
import com.evsavel.partshelper.bean.newbean.PurchaseObject;
import com.evsavel.partshelper.bean.newbean.StockGoodsObject;
import com.evsavel.partshelper.bean.newbean.StockObject;
import com.evsavel.partshelper.bean.newbean.StockRecordListObject;
import com.evsavel.partshelper.bean.newbean.StockRecordObject;
import com.evsavel.partshelper.bean.znc.PurchasingGoodsObject;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.ErpBaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.qwj.base.BasePresenter;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.utils.ShareUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZncPresenter extends BasePresenter<ILoadView> {
    /**
     * Accumulates pages from purchasingGoods. The same list instance is passed to loadData every
     * time, so a view that keeps the reference sees later pages appended to it in place.
     */
    private ArrayList<PurchasingGoodsObject> purchasingGoodsObjects = new ArrayList<>();
    /**
     * Page cache shared by purchasList and purchasReturnList. Each page-1 call of either method
     * clears it, so mixing the two on one screen replaces one kind of sheet with the other.
     */
    private ArrayList<PurchaseListObject> purchaseListObjects = new ArrayList<>();
    /**
     * Page cache for stockGoods in normal paging mode. A pageNo of -1 (scan lookup) leaves it
     * untouched.
     */
    private ArrayList<StockGoodsObject> stockGoodsObjects = new ArrayList<>();
    /**
     * Page cache for stockRecordList, kept apart from the adjustment-record cache below even
     * though both report under the tag "list".
     */
    private ArrayList<StockRecordListObject> stockRecordListObjects = new ArrayList<>();
    /**
     * Page cache for stockSyRecordList, filled and cleared only by that method.
     */
    private ArrayList<StockRecordListObject> stockRecordSyListObjects = new ArrayList<>();

    /**
     * Passes the view and context to BasePresenter together with a fixed true flag. The superclass
     * provides mvpView, context, apiService, addSubscription and showTextDialog, which every
     * method below uses.
     */
    public ZncPresenter(ILoadView view, Context context) {
        super(view, context, true);
    }

    /**
     * 查看收货地址
     */
    public void reqAddress() {
        // Asks only for the first 20 addresses. No page or limit can be passed in, so addresses
        // past the twentieth are never fetched by this method.
        HashMap<String, Object> _reqParams = new HashMap<>();
        _reqParams.put("page", 1);
        _reqParams.put("limit", 20);
        // Unlike most calls here, this one uses BaseObserver rather than ErpBaseObserver, with the
        // loading dialog always on.
        addSubscription(apiService.queryPartsMallReceivingGoods(_reqParams), new BaseObserver<PartsMallReceivingGoodsBean>(context, true) {
            @Override
            public void onSuccess(PartsMallReceivingGoodsBean partsMallReceivingGoodsBean) {
                // Every success handler checks for a null mvpView first, so a response that
                // arrives while no view is attached is dropped silently, and no cache is updated
                // in that case.
                if (mvpView != null) {
                    mvpView.loadData(partsMallReceivingGoodsBean, "address");
                }
            }

            @Override
            public void onError(Throwable e) {
                // super.onError runs the base observer's own failure handling before the view is
                // told. The text passed on is the exception's message, which may be null for
                // exceptions built without one.
                super.onError(e);
                if (mvpView != null) {
                    mvpView.loadFail(e.getMessage(), "address");
                }
            }
        });
    }

    /**
     * 单个商品请购
     */
    public void purchasingApply(Map<String, Object> map) {
        // The loading dialog is always off for a single request. The untyped server response goes
        // to the view as is under "submit".
        addSubscription(apiService.purchasingApply(map), new ErpBaseObserver<Object>(context, false) {
            @Override
            public void onSuccess(Object object) {
                if (mvpView != null) {
                    mvpView.loadData(object, "submit");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mvpView != null) {
                    mvpView.loadFail(e.getMessage(), "submit");
                }
            }
        });
    }

    /**
     * 集中请购单列表
     */
    public void purchasingGoods(int pageNo, Map map, boolean showDialog) {
        // pageNo is used only on the client to decide between resetting and appending the cache.
        // The caller must put the matching page into the map itself, because the map is sent
        // unchanged.
        addSubscription(apiService.purchasingGoods(map), new ErpBaseObserver<ArrayList<PurchasingGoodsObject>>(context, showDialog) {
            @Override
            public void onSuccess(ArrayList<PurchasingGoodsObject> list) {
                if (mvpView != null) {
                    // Page 1 starts a new list. For example, page 1 with 20 rows leaves 20 in the
                    // cache, page 2 with 20 rows makes 40, and page 3 with an empty or null list
                    // shows the no-more-data notice and sends the same 40 again.
                    if (pageNo == 1) {
                        purchasingGoodsObjects.clear();
                    } else {
                        // The notice is shown only for pages after the first. An empty first page
                        // just sends an empty cache.
                        if (list == null || list.size() == 0) {
                            showTextDialog("没有更多数据");
                        }
                    }
                    // A null list is skipped, so the cache keeps its earlier rows rather than
                    // failing.
                    if (list != null) {
                        purchasingGoodsObjects.addAll(list);
                    }
                    // The tag "goods" is also used by queryGoodsBycode for a single
                    // PurchaseMoneyRateObject, so a view that uses both must check the payload
                    // type.
                    mvpView.loadData(purchasingGoodsObjects, "goods");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mvpView != null) {
                    mvpView.loadFail(e.getMessage(), "goods");
                }
            }
        });
    }

    /**
     * 智能补货单添加
     */
    public void relenishGoods(Map map, boolean showDialog) {
        // Returns the server's list directly without caching. Its tag "relenish" is shared with
        // relenishGoodList, so the view cannot tell an add result from a list refresh by tag
        // alone.
        addSubscription(apiService.relenishGoods(map), new ErpBaseObserver<ArrayList<PurchasingGoodsObject>>(context, showDialog) {
            @Override
            public void onSuccess(ArrayList<PurchasingGoodsObject> list) {
                if (mvpView != null) {
                    mvpView.loadData(list, "relenish");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mvpView != null) {
                    mvpView.loadFail(e.getMessage(), "relenish");
                }
            }
        });
    }

    /**
     * 商品列表-查看全部
     */
    public void advicePartsSelectAll(Map map, boolean showDialog) {
        // No paging or caching here: each success replaces whatever the view had for "all".
        addSubscription(apiService.advicePartsSelectAll(map), new ErpBaseObserver<ArrayList<PurchasingGoodsObject>>(context, showDialog) {
            @Override
            public void onSuccess(ArrayList<PurchasingGoodsObject> list) {
                if (mvpView != null) {
                    mvpView.loadData(list, "all");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mvpView != null) {
                    mvpView.loadFail(e.getMessage(), "all");
                }
            }
        });
    }

    /**
     * 采购单列表
     */
    public void purchasList(int pageNo, Map<String, Object> map, boolean showDialog) {
        // pageNo has three roles: -1 fetches one sheet and sends the whole PurchaseObject, 1
        // resets the shared cache, and any other value appends.
        addSubscription(apiService.purchasList(map), new ErpBaseObserver<PurchaseObject>(context, showDialog) {
            @Override
            public void onSuccess(PurchaseObject purchaseObjectObjects) {
                if (mvpView != null) {
                    // The list is read before pageNo is checked. In single-sheet mode it is
                    // fetched but not used, because the view gets the wrapper object instead.
                    ArrayList<PurchaseListObject> list = purchaseObjectObjects.getList();
                    // In single-sheet mode the cache is left untouched, so a later page-2 call
                    // still appends to the list the screen already had.
                    if (pageNo == -1) {
                        mvpView.loadData(purchaseObjectObjects, "item");
                    } else {
                        // Same reset-or-append rule as purchasingGoods, but on
                        // purchaseListObjects, which purchasReturnList also writes.
                        if (pageNo == 1) {
                            purchaseListObjects.clear();
                        } else {
                            if (list == null || list.size() == 0) {
                                showTextDialog("没有更多数据");
                            }
                        }
                        if (list != null) {
                            purchaseListObjects.addAll(list);
                        }
                        // Failures for both the "item" and "list" modes come back under "list", so
                        // a failed single-sheet lookup is reported like a failed page load.
                        mvpView.loadData(purchaseListObjects, "list");
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mvpView != null) {
                    mvpView.loadFail(e.getMessage(), "list");
                }
            }
        });
    }

    /**
     * 退货单列表
     */
    public void purchasReturnList(int pageNo, Map<String, Object> map, boolean showDialog) {
        // Follows purchasList exactly, step by step, including the -1 single-sheet mode, but calls
        // the return-sheet endpoint and fills the same purchaseListObjects cache and the same
        // tags.
        addSubscription(apiService.purchasReturnList(map), new ErpBaseObserver<PurchaseObject>(context, showDialog) {
            @Override
            public void onSuccess(PurchaseObject purchaseObjectObjects) {
                if (mvpView != null) {
                    ArrayList<PurchaseListObject> list = purchaseObjectObjects.getList();
                    if (pageNo == -1) {
                        mvpView.loadData(purchaseObjectObjects, "item");
                    } else {
                        if (pageNo == 1) {
                            // Clearing here also throws away any purchase sheets that purchasList
                            // collected, because the two methods share this field.
                            purchaseListObjects.clear();
                        } else {
                            if (list == null || list.size() == 0) {
                                showTextDialog("没有更多数据");
                            }
                        }
                        if (list != null) {
                            purchaseListObjects.addAll(list);
                        }
                        mvpView.loadData(purchaseListObjects, "list");
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mvpView != null) {
                    mvpView.loadFail(e.getMessage(), "list");
                }
            }
        });
    }

    /**
     * 采购单详情
     */
    public void purchasDetail(Map<String, Object> map, boolean showDialog) {
        // The result is sent under "detail", the same tag used by purchasReturnDetail, the sales
        // detail queries and the stock record detail queries.
        addSubscription(apiService.purchasDetail(map), new ErpBaseObserver<PurchaseDetailObject>(context, showDialog) {
            @Override
            public void onSuccess(PurchaseDetailObject purchaseDetailObject) {
                if (mvpView != null) {
                    mvpView.loadData(purchaseDetailObject, "detail");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mvpView != null) {
                    mvpView.loadFail(e.getMessage(), "detail");
                }
            }
        });
    }

    /**
     * 退货单详情
     */
    public void purchasReturnDetail(Map<String, Object> map, boolean showDialog) {
        // Same shape as purchasDetail; the response type is also PurchaseDetailObject, so the view
        // can't tell purchase from return details by type or tag.
        addSubscription(apiService.purchasReturnDetail(map), new ErpBaseObserver<PurchaseDetailObject>(context, showDialog) {
            @Override
            public void onSuccess(PurchaseDetailObject purchaseDetailObject) {
                if (mvpView != null) {
                    mvpView.loadData(purchaseDetailObject, "detail");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mvpView != null) {
                    mvpView.loadFail(e.getMessage(), "detail");
                }
            }
        });
    }

    /**
     * @param object 采购单，退货单
     */
    public void purchasQs(PurchaseListObject object, boolean showDialog) {
        // Only the sheet's id is sent, under the key "sheetID". The rest of the PurchaseListObject
        // is ignored, and a null object fails here before any request is made.
        Map<String, Object> map = new HashMap<>();
        map.put("sheetID", object.getId());
        addSubscription(apiService.purchasQs(map), new ErpBaseObserver<Object>(context, showDialog) {
            @Override
            public void onSuccess(Object o) {
                if (mvpView != null) {
                    // On success the view gets the sheet id rather than the server reply, so it
                    // can find and update the affected row in its list.
                    mvpView.loadData(object.getId(), "qs");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mvpView != null) {
                    mvpView.loadFail(e.getMessage(), "qs");
                }
            }
        });
    }

    /**
     * 查询库存品牌
     */
    public void queryStockInquireBrand() {
        HashMap<String, Object> _reqParams = new HashMap<>();
        // The customer id is read from ShareUtils at call time, so it reflects whatever is stored
        // when the request is built.
        _reqParams.put("customer_id", ShareUtils.getErpId());
        addSubscription(apiService.queryStockInquireBrand(_reqParams), new ErpBaseObserver<List<PartsMallGoodsListBrandBean>>(context, true) {
            @Override
            public void onSuccess(List<PartsMallGoodsListBrandBean> partsMallGoodsListBrandBeans) {
                if (mvpView != null) {
                    mvpView.loadData(partsMallGoodsListBrandBeans, "brand");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mvpView != null) {
                    mvpView.loadFail(e.getMessage(), "brand");
                }
            }
        });
    }

    /**
     * 库存商品品牌列表
     */
    public void goodsBrand(String warehouse) {
        HashMap<String, Object> map = new HashMap<>();
        // Same customer id as queryStockInquireBrand, plus a warehouse filter. A null warehouse is
        // put into the map unchanged.
        map.put("customer_id", ShareUtils.getErpId());
        map.put("warehouse", warehouse);
        // Both brand queries answer under "brand" with the same bean list type, so only the screen
        // that started the call knows which it was.
        addSubscription(apiService.queryPartsMallGoodsListBrand(map), new ErpBaseObserver<List<PartsMallGoodsListBrandBean>>(context, true) {
            @Override
            public void onSuccess(List<PartsMallGoodsListBrandBean> partsMallGoodsListBrandBeans) {
                if (mvpView != null) {
                    mvpView.loadData(partsMallGoodsListBrandBeans, "brand");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mvpView != null) {
                    mvpView.loadFail(e.getMessage(), "brand");
                }
            }
        });
    }

    /**
     * 库存管理商品列表
     */
    public void stockGoods(int pageNo, Map map, boolean showDialog) {
        // pageNo -1 marks a scan lookup: the raw page list goes out under "scan" and the cache is
        // not changed. Other values follow the reset-or-append rule under "stock".
        addSubscription(apiService.stockGoods(map), new ErpBaseObserver<StockObject>(context, showDialog) {
            @Override
            public void onSuccess(StockObject stockObject) {
                // The list is read before the mvpView check, so stockObject is dereferenced even
                // when no view is attached.
                ArrayList<StockGoodsObject> list = stockObject.getList();
                if (mvpView != null) {
                    // A scan result may be null, because the null check below applies only to the
                    // paging path.
                    if (pageNo == -1) {
                        mvpView.loadData(list, "scan");
                    } else {
                        if (pageNo == 1) {
                            stockGoodsObjects.clear();
                        } else {
                            if (list == null || list.size() == 0) {
                                showTextDialog("没有更多数据");
                            }
                        }
                        if (list != null) {
                            stockGoodsObjects.addAll(list);
                        }
                        // Failures of both scan and paging calls are reported under "stock", never
                        // under "scan".
                        mvpView.loadData(stockGoodsObjects, "stock");
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mvpView != null) {
                    mvpView.loadFail(e.getMessage(), "stock");
                }
            }
        });
    }

    /**
     * 查询分区信息
     */
    public void subregions(boolean showDialog) {
        HashMap<String, Object> map = new HashMap<>();
        // Sends an empty parameter map. The reply is a plain list of strings delivered under
        // "subregions".
        addSubscription(apiService.subregions(map), new ErpBaseObserver<List<String>>(context, showDialog) {
            @Override
            public void onSuccess(List<String> list) {
                if (mvpView != null) {
                    mvpView.loadData(list, "subregions");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mvpView != null) {
                    mvpView.loadFail(e.getMessage(), "subregions");
                }
            }
        });
    }

    /**
     * 库存调拨
     */
    public void changeStock(Map<String, Object> map, boolean showDialog) {
        // A write call: the server response is passed through untouched under "changeStock", and
        // nothing local is refreshed. The caller must reload lists itself.
        addSubscription(apiService.changeStock(map), new ErpBaseObserver<Object>(context, showDialog) {
            @Override
            public void onSuccess(Object object) {
                if (mvpView != null) {
                    mvpView.loadData(object, "changeStock");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mvpView != null) {
                    mvpView.loadFail(e.getMessage(), "changeStock");
                }
            }
        });
    }

    /**
     * 更改存储位置
     */
    public void changeStorageLocation(Map<String, Object> map, boolean showDialog) {
        // Same pass-through pattern as changeStock, tagged "location".
        addSubscription(apiService.changeStorageLocation(map), new ErpBaseObserver<Object>(context, showDialog) {
            @Override
            public void onSuccess(Object object) {
                if (mvpView != null) {
                    mvpView.loadData(object, "location");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mvpView != null) {
                    mvpView.loadFail(e.getMessage(), "location");
                }
            }
        });
    }

    /**
     * 采购单入库
     */
    public void purchaseLaid(Map map, boolean showDialog) {
        // Calls the purchasLaid endpoint. The view receives the raw response under "laid" and
        // decides what to reload.
        addSubscription(apiService.purchasLaid(map), new ErpBaseObserver<Object>(context, showDialog) {
            @Override
            public void onSuccess(Object object) {
                if (mvpView != null) {
                    mvpView.loadData(object, "laid");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mvpView != null) {
                    mvpView.loadFail(e.getMessage(), "laid");
                }
            }
        });
    }

    /**
     * 智能补货列表
     */
    public void relenishGoodList(boolean showDialog) {
        // Takes no parameters. Its results share the "relenish" tag with relenishGoods.
        addSubscription(apiService.relenishGoodList(), new ErpBaseObserver<ArrayList<PurchasingGoodsObject>>(context, showDialog) {
            @Override
            public void onSuccess(ArrayList<PurchasingGoodsObject> list) {
                if (mvpView != null) {
                    mvpView.loadData(list, "relenish");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mvpView != null) {
                    mvpView.loadFail(e.getMessage(), "relenish");
                }
            }
        });
    }

    /**
     * 保存盘点信息
     */
    public void saveStockNumber(Map map, boolean showDialog) {
        // Sends the caller's map as is and forwards the response under "saveStock". No check of
        // quantities is done here.
        addSubscription(apiService.saveStockNumber(map), new ErpBaseObserver<Object>(context, showDialog) {
            @Override
            public void onSuccess(Object object) {
                if (mvpView != null) {
                    mvpView.loadData(object, "saveStock");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mvpView != null) {
                    mvpView.loadFail(e.getMessage(), "saveStock");
                }
            }
        });
    }

    /**
     * 销售单查询
     */
    public void sellOrderList(int pageNum, Map reqParams, boolean showDialog) {
        // Unlike the purchase lists, nothing is cached: each page's whole bean goes to the view,
        // which must join pages itself. pageNum only picks the tag, with -1 giving "item".
        addSubscription(apiService.queryPartsMallSalesOrderWarehouse(reqParams), new ErpBaseObserver<PartsMallSalesOrderWarehouseBean>(context, showDialog) {
            @Override
            public void onSuccess(PartsMallSalesOrderWarehouseBean partsMallSalesOrderWarehouseBean) {
                if (mvpView != null) {
                    // pageNum is not put into reqParams, so the caller's map must already hold the
                    // paging fields the server expects.
                    if (pageNum == -1) {
                        mvpView.loadData(partsMallSalesOrderWarehouseBean, "item");
                    } else {
                        mvpView.loadData(partsMallSalesOrderWarehouseBean, "list");
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Failures always use "list", even when pageNum was -1.
                super.onError(e);
                if (mvpView != null) {
                    mvpView.loadFail(e.getMessage(), "list");
                }
            }
        });
    }

    /**
     * 销售退货单查询
     */
    public void sellReturnOrderList(int pageNum, Map reqParams, boolean showDialog) {
        // Same flow and tags as sellOrderList, against the return-order endpoint. The response is
        // read into the same bean type.
        addSubscription(apiService.queryPartsMallSalesReturnOrderWarehouse(reqParams), new ErpBaseObserver<PartsMallSalesOrderWarehouseBean>(context, showDialog) {
            @Override
            public void onSuccess(PartsMallSalesOrderWarehouseBean partsMallSalesOrderWarehouseBean) {
                if (mvpView != null) {
                    if (pageNum == -1) {
                        mvpView.loadData(partsMallSalesOrderWarehouseBean, "item");
                    } else {
                        mvpView.loadData(partsMallSalesOrderWarehouseBean, "list");
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mvpView != null) {
                    mvpView.loadFail(e.getMessage(), "list");
                }
            }
        });
    }

    /**
     * 智能提货列表
     */
    public void queryIntelligentPurchaseList(Map hashmap) {
        // Convenience overload that always reports under the list tag "intell".
        queryIntelligentPurchaseList(hashmap, false);
    }

    /**
     * 智能提货列表
     */
    public void queryIntelligentPurchaseList(Map hashmap, boolean isOne) {
        // Builds the request from the RetrofitUtil singleton's service instead of apiService, uses
        // BaseObserver with the dialog always shown, and handles failure through onFail instead of
        // onError.
        addSubscription(RetrofitUtil.getInstance().getApiService().queryIntelligentPurchaseList(hashmap), new BaseObserver<ArrayList<PartsMallSalesOrderWarehouseDetailsBean>>(context, true) {
            @Override
            public void onSuccess(ArrayList<PartsMallSalesOrderWarehouseDetailsBean> partsMallSalesOrderWarehouseDetailsBeans) {
                if (mvpView != null) {
                    // isOne only changes the tag, "intellSingle" instead of "intell". The request
                    // and payload type are the same.
                    mvpView.loadData(partsMallSalesOrderWarehouseDetailsBeans, isOne ? "intellSingle" : "intell");
                }
            }

            // onFail gets a ready message string from the base observer, so the view gets that
            // text rather than an exception message.
            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (mvpView != null) {
                    mvpView.loadFail(message, isOne ? "intellSingle" : "intell");
                }
            }
        });
    }

    /**
     * 销售单作废
     */
    public void cancelSellOrder(Map map, boolean showDialog) {
        // The response is forwarded untouched under "cancel", which cancelSellReturnOrder also
        // uses.
        addSubscription(apiService.queryPartsMallSalesOrderWarehouseCancel(map), new ErpBaseObserver<Object>(context, showDialog) {
            @Override
            public void onSuccess(Object object) {
                if (mvpView != null) {
                    mvpView.loadData(object, "cancel");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mvpView != null) {
                    mvpView.loadFail(e.getMessage(), "cancel");
                }
            }
        });
    }

    /**
     * 销售退货单作废
     */
    public void cancelSellReturnOrder(Map map, boolean showDialog) {

        // Same pass-through as cancelSellOrder against the return-order endpoint, under the same
        // "cancel" tag.
        addSubscription(apiService.queryPartsMallSalesReturnOrderWarehouseCancel(map), new ErpBaseObserver<Object>(context, showDialog) {
            @Override
            public void onSuccess(Object object) {
                if (mvpView != null) {
                    mvpView.loadData(object, "cancel");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mvpView != null) {
                    mvpView.loadFail(e.getMessage(), "cancel");
                }
            }
        });
    }

    /**
     * Fetches one sales order's details and sends them under "detail". The caller's map must
     * identify the order, because no key is added here.
     */
    public void queryPartsMallSalesOrderWarehouseDetails(Map map, boolean showDialog) {
        addSubscription(apiService.queryPartsMallSalesOrderWarehouseDetails(map), new ErpBaseObserver<PartsMallSalesOrderWarehouseDetailsBean>(context, showDialog) {
            @Override
            public void onSuccess(PartsMallSalesOrderWarehouseDetailsBean partsMallSalesOrderWarehouseDetailsBean) {
                if (mvpView != null) {
                    mvpView.loadData(partsMallSalesOrderWarehouseDetailsBean, "detail");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mvpView != null) {
                    mvpView.loadFail(e.getMessage(), "detail");
                }
            }
        });
    }

    /**
     * Return-order counterpart of the method above, with the same bean type and the same "detail"
     * tag.
     */
    public void queryPartsMallSalesReturnOrderWarehouseDetails(Map map, boolean showDialog) {
        addSubscription(apiService.queryPartsMallSalesReturnOrderWarehouseDetails(map), new ErpBaseObserver<PartsMallSalesOrderWarehouseDetailsBean>(context, showDialog) {
            @Override
            public void onSuccess(PartsMallSalesOrderWarehouseDetailsBean partsMallSalesOrderWarehouseDetailsBean) {
                if (mvpView != null) {
                    mvpView.loadData(partsMallSalesOrderWarehouseDetailsBean, "detail");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mvpView != null) {
                    mvpView.loadFail(e.getMessage(), "detail");
                }
            }
        });
    }

    /**
     * 销售单修改
     */
    public void updateSaleOrder(Map map) {
        // The loading dialog is always on. The untyped response is passed under "update", a tag
        // shared with updateSaleReturnOrder.
        addSubscription(apiService.queryPartsMallSalesOrderWarehouseUpdate(map), new ErpBaseObserver<Object>(context, true) {
            @Override
            public void onSuccess(Object object) {
                if (mvpView != null) {
                    mvpView.loadData(object, "update");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mvpView != null) {
                    mvpView.loadFail(e.getMessage(), "update");
                }
            }
        });
    }

    /**
     * 销售退货单修改
     */
    public void updateSaleReturnOrder(Map map) {
        // Unlike updateSaleOrder, the reply is parsed into the nested ReturnObject type. It is
        // still sent under "update", so the view can tell the two apart only by payload type.
        addSubscription(apiService.queryPartsMallSalesReturnOrderWarehouseUpdate(map), new ErpBaseObserver<PartsMallSalesOrderWarehouseDetailsBean.ReturnObject>(context, true) {
            @Override
            public void onSuccess(PartsMallSalesOrderWarehouseDetailsBean.ReturnObject object) {
                if (mvpView != null) {
                    mvpView.loadData(object, "update");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mvpView != null) {
                    mvpView.loadFail(e.getMessage(), "update");
                }
            }
        });
    }

    /**
     * 销售单出库
     */
    public void saleOutBound(Map map) {
        // Always shows the dialog. The untyped result goes out under "out", and nothing else is
        // changed.
        addSubscription(apiService.saleOutBound(map), new ErpBaseObserver<Object>(context, true) {
            @Override
            public void onSuccess(Object o) {
                if (mvpView != null) {
                    mvpView.loadData(o, "out");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mvpView != null) {
                    mvpView.loadFail(e.getMessage(), "out");
                }
            }
        });
    }

    /**
     * 销售退货单入库
     */
    public void saleInBound(Map map) {
        // Inbound counterpart of saleOutBound, tagged "in".
        addSubscription(apiService.saleInBound(map), new ErpBaseObserver<Object>(context, true) {
            @Override
            public void onSuccess(Object o) {
                if (mvpView != null) {
                    mvpView.loadData(o, "in");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mvpView != null) {
                    mvpView.loadFail(e.getMessage(), "in");
                }
            }
        });
    }

    /**
     * 商品根据编码查询
     */
    public void queryGoodsBycode(Map map) {
        // Looks up one item by code and sends a PurchaseMoneyRateObject under "goods", the same
        // tag purchasingGoods uses for its whole list.
        addSubscription(apiService.queryGoodsBycode(map), new ErpBaseObserver<PurchaseMoneyRateObject>(context, true) {
            @Override
            public void onSuccess(PurchaseMoneyRateObject goods) {
                if (mvpView != null) {
                    mvpView.loadData(goods, "goods");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mvpView != null) {
                    mvpView.loadFail(e.getMessage(), "goods");
                }
            }
        });
    }

    /**
     * 盈亏记录列表
     */
    public void stockRecordList(int pageNo, Map<String, Object> map, boolean showDialog) {
        // Paged like purchasingGoods, but without a -1 mode. A null StockRecordObject would fail
        // at getList inside the view check.
        addSubscription(apiService.stockRecordList(map), new ErpBaseObserver<StockRecordObject>(context, showDialog) {
            @Override
            public void onSuccess(StockRecordObject purchaseObjectObjects) {
                if (mvpView != null) {
                    ArrayList<StockRecordListObject> list = purchaseObjectObjects.getList();
                    // Resets stockRecordListObjects on page 1. For example, pages 1 and 2 of 10
                    // rows each give 20 rows, and a later empty page shows the notice and resends
                    // those 20.
                    if (pageNo == 1) {
                        stockRecordListObjects.clear();
                    } else {
                        if (list == null || list.size() == 0) {
                            showTextDialog("没有更多数据");
                        }
                    }
                    if (list != null) {
                        stockRecordListObjects.addAll(list);
                    }
                    mvpView.loadData(stockRecordListObjects, "list");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mvpView != null) {
                    mvpView.loadFail(e.getMessage(), "list");
                }
            }
        });
    }

    /**
     * 盈亏调整记录列表
     */
    public void stockSyRecordList(int pageNo, Map<String, Object> map, boolean showDialog) {
        // Same paging flow as stockRecordList, using the adjustment-record endpoint and a cache of
        // its own.
        addSubscription(apiService.stockRecordSyList(map), new ErpBaseObserver<StockRecordObject>(context, showDialog) {
            @Override
            public void onSuccess(StockRecordObject purchaseObjectObjects) {
                if (mvpView != null) {
                    ArrayList<StockRecordListObject> list = purchaseObjectObjects.getList();
                    if (pageNo == 1) {
                        // Only stockRecordSyListObjects is cleared, so the plain record cache
                        // keeps its rows. Both still report under "list".
                        stockRecordSyListObjects.clear();
                    } else {
                        if (list == null || list.size() == 0) {
                            showTextDialog("没有更多数据");
                        }
                    }
                    if (list != null) {
                        stockRecordSyListObjects.addAll(list);
                    }
                    mvpView.loadData(stockRecordSyListObjects, "list");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mvpView != null) {
                    mvpView.loadFail(e.getMessage(), "list");
                }
            }
        });
    }

    /**
     * 盈亏记录详情
     */
    public void stockRecordDetail(Map map, boolean show) {
        // The show flag controls the loading dialog. The single record is sent under "detail".
        addSubscription(apiService.stockRecordDetail(map), new ErpBaseObserver<StockRecordListObject>(context, show) {
            @Override
            public void onSuccess(StockRecordListObject purchaseObjectObjects) {
                if (mvpView != null) {
                    mvpView.loadData(purchaseObjectObjects, "detail");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mvpView != null) {
                    mvpView.loadFail(e.getMessage(), "detail");
                }
            }
        });
    }

    /**
     * 盈亏调整记录详情
     */
    public void stockRecordSyDetail(Map map, boolean show) {
        // Adjustment-record counterpart of stockRecordDetail, with the same type and the same
        // "detail" tag, so the view must know which request it started.
        addSubscription(apiService.stockRecordSyDetail(map), new ErpBaseObserver<StockRecordListObject>(context, show) {
            @Override
            public void onSuccess(StockRecordListObject purchaseObjectObjects) {
                if (mvpView != null) {
                    mvpView.loadData(purchaseObjectObjects, "detail");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mvpView != null) {
                    mvpView.loadFail(e.getMessage(), "detail");
                }
            }
        });
    }
}
