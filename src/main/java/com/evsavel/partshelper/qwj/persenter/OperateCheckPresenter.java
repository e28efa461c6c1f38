/*
 * Presenter that sends requests through apiService for check sheets, work orders, WeChat report
 * pushes, image uploads, coupons and parts, and hands each result to the view. Every public method
 * builds one request, wraps it in a BaseObserver and registers it with addSubscription. Success
 * goes to mvpView.loadData and failure to mvpView.loadFail, each with a string tag telling the
 * view which request answered. Several tags are shared ("detail", "info", "send", "list",
 * "history"), so a view cannot tell those responses apart by tag alone. The only state kept
 * between calls is the accumulated check-sheet list used by checkSheetList for paging.
 */
package com.evsavel.partshelper.qwj.persenter;

import android.content.Context;

import com.evsavel.partshelper.bean.OperateRepairCardPrePaidBuyDetailBean;
import com.evsavel.partshelper.bean.OperateRepairOrderReceiverBean;
import com.evsavel.partshelper.bean.OperateVINMoreCarModelChangeBean;
import com.evsavel.partshelper.bean.check.OperateCheckConstructInfo;
import com.evsavel.partshelper.bean.check.OperateCheckListObject;
import com.evsavel.partshelper.bean.check.OperateCheckObject;
import com.evsavel.partshelper.bean.check.OperateCheckPartObject;
import com.evsavel.partshelper.bean.check.OperateCheckPushObject;
import com.evsavel.partshelper.bean.check.OperateCheckReportObject;
import com.evsavel.partshelper.bean.check.OperateCheckSectionListObject;
import com.evsavel.partshelper.bean.check.OperateCheckSectionObject;
import com.evsavel.partshelper.bean.check.OperateComponentsObject;
import com.evsavel.partshelper.bean.check.OperateHistoryCheckObject;
import com.evsavel.partshelper.bean.check.OperateRecommendObejct;
import com.evsavel.partshelper.bean.operate.OperateCouponObject;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.qwj.base.BasePresenter;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * The view type is the generic ILoadView, so every result reaches the view as an untyped payload
 * plus a tag string.
 */
public class OperateCheckPresenter extends BasePresenter<ILoadView> {

    /**
     * The third argument to BasePresenter is fixed to false for every instance of this presenter.
     */
    public OperateCheckPresenter(ILoadView view, Context context){
        super(view, context, false);
    }


    public void queryOperateRepairOrderReceiver(){
        // The second BaseObserver argument is the slot that checkSheetList and the coupon and
        // parts queries fill from their showLoading parameter; here it is fixed to true.
        addSubscription(apiService.queryOperateRepairOrderReceiver(), new BaseObserver<List<OperateRepairOrderReceiverBean>>(context, true) {
            @Override
            public void onSuccess(List<OperateRepairOrderReceiverBean> list) {
                // Delivery is skipped when mvpView is null, so a response that arrives after the
                // view reference is cleared is dropped rather than throwing.
                if(mvpView != null)
                    mvpView.loadData(list, "receiver");
            }

            @Override
            protected void onFail(String error) {
                // The base failure handling runs first, and only then is the view told, with the
                // same tag used on success.
                super.onFail(error);
                if(mvpView != null)
                    mvpView.loadFail(error, "receiver");
            }
        });
    }


    /**
     * Returns the same bean type as the receiver query, so the view can tell the two lists apart
     * only by the "service" tag.
     */
    public void queryOperateWorkList(){
        addSubscription(apiService.queryOperateWorkList(), new BaseObserver<List<OperateRepairOrderReceiverBean>>(context, true) {
            @Override
            public void onSuccess(List<OperateRepairOrderReceiverBean> list) {
                if(mvpView != null)
                    mvpView.loadData(list, "service");
            }

            @Override
            protected void onFail(String error) {
                super.onFail(error);
                if(mvpView != null)
                    mvpView.loadFail(error, "service");
            }
        });
    }

    /**
     * The tag is the exact string "bussiness", and the view must match that spelling.
     */
    public void queryOperateRepairBusinessType(){
        addSubscription(apiService.queryOperateRepairBusinessType(), new BaseObserver<List<OperateRepairOrderReceiverBean>>(context, true) {
            @Override
            public void onSuccess(List<OperateRepairOrderReceiverBean> list) {
                if(mvpView != null)
                    mvpView.loadData(list, "bussiness");
            }

            @Override
            protected void onFail(String error) {
                super.onFail(error);
                if(mvpView != null)
                    mvpView.loadFail(error, "bussiness");
            }
        });
    }

    /**
     * The raw Map is forwarded unchanged as the request parameters; this presenter adds no keys
     * and does no validation.
     */
    public void queryOperateVINMoreCarModelChange(Map map){
        addSubscription(apiService.queryOperateVINMoreCarModelChange(map), new BaseObserver<List<OperateVINMoreCarModelChangeBean>>(context, true) {
            @Override
            public void onSuccess(List<OperateVINMoreCarModelChangeBean> list) {
                if(mvpView != null)
                    mvpView.loadData(list, "VIN");
            }

            @Override
            protected void onFail(String error) {
                super.onFail(error);
                if(mvpView != null)
                    mvpView.loadFail(error, "VIN");
            }
        });
    }

    /**
     * Shares the "history" tag with checkHistory, although the two deliver different bean types.
     */
    public void queryOperateHistoryCheck(Map map){
        addSubscription(apiService.queryOperateHistoryCheck(map), new BaseObserver<OperateHistoryCheckObject>(context, true) {
            @Override
            public void onSuccess(OperateHistoryCheckObject bean) {
                if(mvpView != null)
                    mvpView.loadData(bean, "history");
            }

            @Override
            protected void onFail(String error) {
                super.onFail(error);
                if(mvpView != null)
                    mvpView.loadFail(error, "history");
            }
        });
    }

    public void queryOperateComponents(Map map){
        // The observer is typed to ArrayList rather than List, so the view receives that concrete
        // type under "components".
        addSubscription(apiService.queryOperateComponents(map), new BaseObserver<ArrayList<OperateComponentsObject>>(context, true) {
            @Override
            public void onSuccess(ArrayList<OperateComponentsObject> list) {
                if(mvpView != null)
                    mvpView.loadData(list, "components");
            }

            @Override
            protected void onFail(String error) {
                super.onFail(error);
                if(mvpView != null)
                    mvpView.loadFail(error, "components");
            }
        });
    }

    public void queryOperateRecommend(){
        // Takes no parameters, and results come back under the "recommend" tag.
        addSubscription(apiService.queryOperateRecommend(), new BaseObserver<ArrayList<OperateRecommendObejct>>(context, true) {
            @Override
            public void onSuccess(ArrayList<OperateRecommendObejct> list) {
                if(mvpView != null)
                    mvpView.loadData(list, "recommend");
            }

            @Override
            protected void onFail(String error) {
                super.onFail(error);
                if(mvpView != null)
                    mvpView.loadFail(error, "recommend");
            }
        });
    }

    public void saveSheet(Map map){
        // The saved sheet comes back as an OperateRepairCardPrePaidBuyDetailBean and is delivered
        // under "sheet".
        addSubscription(apiService.saveSheet(map), new BaseObserver<OperateRepairCardPrePaidBuyDetailBean>(context, true) {
            @Override
            public void onSuccess(OperateRepairCardPrePaidBuyDetailBean bean) {
                if(mvpView != null)
                    mvpView.loadData(bean, "sheet");
            }

            @Override
            protected void onFail(String error) {
                super.onFail(error);
                if(mvpView != null)
                    mvpView.loadFail(error, "sheet");
            }
        });
    }

    /**
     * Items gathered across the pages of checkSheetList. It lives as long as this presenter, so
     * every call to checkSheetList with a page number other than -1 reads and changes the same
     * list.
     */
    private  ArrayList<OperateCheckListObject> operateCheckListObjects = new ArrayList<>();
    /**
     * pageNo picks the mode. The value -1 delivers the bean as it arrived, under "item". The value
     * 1 starts a fresh list. Any other value appends to the list. For example, page 1 with 10
     * items gives a list of 10, and page 2 with 5 items gives 15, with the bean's items replaced
     * by all 15.
     */
    public void checkSheetList(int pageNo, Map map, boolean showLoading){
        addSubscription(apiService.checkSheetList(map), new BaseObserver<OperateCheckObject>(context, showLoading) {
            @Override
            public void onSuccess(OperateCheckObject bean) {
                if(mvpView != null){
                    // The -1 path leaves operateCheckListObjects untouched, so a one-off query
                    // does not disturb a list that is being paged.
                    if(pageNo == -1){
                        mvpView.loadData(bean, "item");
                    }else{
                        // Clearing happens only for page 1. An empty first page therefore gives an
                        // empty list with no dialog.
                        if(pageNo == 1){
                            operateCheckListObjects.clear();
                        }else if(bean.getItems() == null || bean.getItems().size() == 0){
                            showTextDialog("没有更多数据");

                        }
                        // The null check stops addAll from throwing when the response carries no
                        // items at all.
                        if(bean.getItems() != null){
                            operateCheckListObjects.addAll(bean.getItems());
                        }
                        // The bean's own page of items is swapped for the whole list gathered so
                        // far, so the view always receives everything loaded up to this page
                        // rather than just the new page.
                        bean.setItems(operateCheckListObjects);
                        // Delivered under "list", a tag also used by operateCounpon and
                        // operateCheckParts.
                        mvpView.loadData(bean, "list");

                    }
                }


            }

            @Override
            protected void onFail(String error) {
                // A failed page leaves the gathered list as it was, so retrying the same pageNo
                // appends from the same point.
                super.onFail(error);
                if(mvpView != null)
                    mvpView.loadFail(error, "list");
            }
        });

    }
    public void checkSheetDetail(Map map){
        // Shares the "detail" tag with checkSheetReportDetail; the view has to check the payload
        // type to tell them apart.
        addSubscription(apiService.checkSheetDetail(map), new BaseObserver<OperateCheckObject>(context,true) {
            @Override
            public void onSuccess(OperateCheckObject bean) {
                if(mvpView != null)
                    mvpView.loadData(bean, "detail");
            }

            @Override
            protected void onFail(String error) {
                super.onFail(error);
                if(mvpView != null)
                    mvpView.loadFail(error, "detail");
            }
        });

    }

    public void checkSheetReportDetail(Map map){
        // Returns an OperateCheckReportObject under the same "detail" tag used by
        // checkSheetDetail.
        addSubscription(apiService.checkSheetReportDetail(map), new BaseObserver<OperateCheckReportObject>(context,true) {
            @Override
            public void onSuccess(OperateCheckReportObject bean) {
                if(mvpView != null)
                    mvpView.loadData(bean, "detail");
            }

            @Override
            protected void onFail(String error) {
                super.onFail(error);
                if(mvpView != null)
                    mvpView.loadFail(error, "detail");
            }
        });

    }

    /**
     * The endpoint path is chosen from type. An empty type selects the checkOrderManager path, the
     * exact string "check" selects the checkCarApi path, and any other non-empty value selects the
     * workOrderMarketing path.
     */
    public void weChatPresentation(Map map, String type){
        // The empty starting value is replaced in every branch below, so the request never goes
        // out with an empty path.
        String url = "";
        if(StringUtils.isEmpty(type)){
            url = "checkOrderManager/getWeChatPresentation";
        }else{
            // type.equals is reached only after StringUtils.isEmpty has reported type as
            // non-empty.
            if(type.equals("check")){
                url = "checkCarApi/getPushSheetInfo";
            }else{
                url = "workOrderMarketing/getPushSheetInfo";
            }
        }
        addSubscription(apiService.weChatPresentation(url, map), new BaseObserver<OperateCheckPushObject>(context, true) {
            @Override
            public void onSuccess(OperateCheckPushObject bean) {
                if(mvpView != null)
                    mvpView.loadData(bean, "wechat");
            }

            @Override
            protected void onFail(String error) {
                super.onFail(error);
                if(mvpView != null)
                    mvpView.loadFail(error, "wechat");
            }
        });
    }

    /**
     * There are only two choices here: an empty type sends through checkOrderManager, and any
     * non-empty type, "check" included, goes to the workOrderMarketing push-complete path.
     */
    public void sendWeChatPresentation(Map map, String type){
        String url = "";
        if(StringUtils.isEmpty(type)){
            url = "checkOrderManager/sendWeChatPresentation";
        }else{
            url = "workOrderMarketing/pushCompleteReport";
        }

        // The chosen path is passed to apiService together with the Map, so one service method
        // serves both endpoints.
        addSubscription(apiService.sendWeChatPresentation(url, map), new BaseObserver<OperateCheckPushObject>(context, true) {
            @Override
            public void onSuccess(OperateCheckPushObject bean) {
                if(mvpView != null)
                    mvpView.loadData(bean, "send");
            }

            @Override
            protected void onFail(String error) {
                super.onFail(error);
                if(mvpView != null)
                    mvpView.loadFail(error, "send");
            }
        });
    }

    /**
     * Uses the same "send" tag and bean type as sendWeChatPresentation and pushCompleteReport, so
     * the view handles all three the same way.
     */
    public void pushWorkingReport(Map map){
        addSubscription(apiService.pushWorkingReport(map), new BaseObserver<OperateCheckPushObject>(context, true) {
            @Override
            public void onSuccess(OperateCheckPushObject bean) {
                if(mvpView != null)
                    mvpView.loadData(bean, "send");
            }

            @Override
            protected void onFail(String error) {
                super.onFail(error);
                if(mvpView != null)
                    mvpView.loadFail(error, "send");
            }
        });
    }


    /**
     * This calls a fixed service method, while sendWeChatPresentation with a non-empty type
     * reaches a path of the same name through the dynamic-URL call.
     */
    public void pushCompleteReport(Map map){
        addSubscription(apiService.pushCompleteReport(map), new BaseObserver<OperateCheckPushObject>(context, true) {
            @Override
            public void onSuccess(OperateCheckPushObject bean) {
                if(mvpView != null)
                    mvpView.loadData(bean, "send");
            }

            @Override
            protected void onFail(String error) {
                super.onFail(error);
                if(mvpView != null)
                    mvpView.loadFail(error, "send");
            }
        });
    }

    public void checkSheetSectionInfo(Map map){
        // Loading is switched off for this query (false), unlike most other requests here. It
        // delivers under "info", shared with the section item, working list and save working
        // calls.
        addSubscription(apiService.checkSheetSectionInfo(map), new BaseObserver<OperateCheckObject>(context,false) {
            @Override
            public void onSuccess(OperateCheckObject bean) {
                if(mvpView != null)
                    mvpView.loadData(bean, "info");
            }

            @Override
            protected void onFail(String error) {
                super.onFail(error);
                if(mvpView != null)
                    mvpView.loadFail(error, "info");
            }
        });

    }

    public void batchSetGood(Map map){
        // Any response body is accepted as Object and passed to the view under "all", so the view
        // learns only that the call succeeded.
        addSubscription(apiService.batchSetGood(map), new BaseObserver<Object>(context,true) {
            @Override
            public void onSuccess(Object bean) {
                if(mvpView != null)
                    mvpView.loadData(bean, "all");
            }

            @Override
            protected void onFail(String error) {
                super.onFail(error);
                if(mvpView != null)
                    mvpView.loadFail(error, "all");
            }
        });
    }

    /**
     * positon is captured by the observer and handed back on success in place of the response. The
     * view can then update the row it refers to, while the response body itself is discarded.
     */
    public void checkFinish(Map map, int positon ){
        addSubscription(apiService.checkFinish(map), new BaseObserver<Object>(context, true) {
            @Override
            public void onSuccess(Object bean) {
                if(mvpView != null)
                    mvpView.loadData(positon, "finish");
            }

            @Override
            protected void onFail(String error) {
                super.onFail(error);
                // Failure reports the error text, not the position, so on failure the view does
                // not learn which row was affected.
                if(mvpView != null)
                    mvpView.loadFail(error, "finish");
            }
        });
    }

    public void checkSheetSectionItemInfo(Map map){
        // Returns an OperateCheckSectionObject under "info", the same tag checkSheetSectionInfo
        // uses for an OperateCheckObject.
        addSubscription(apiService.checkSheetSectionItemInfo(map), new BaseObserver<OperateCheckSectionObject>(context,true) {
            @Override
            public void onSuccess(OperateCheckSectionObject bean) {
                if(mvpView != null)
                    mvpView.loadData(bean, "info");
            }

            @Override
            protected void onFail(String error) {
                super.onFail(error);
                if(mvpView != null)
                    mvpView.loadFail(error, "info");
            }
        });
    }

    public void saveSheetSectionCheckInfo(Map map){
        // The save response comes back as an OperateCheckSectionListObject under "save", so the
        // view can refresh from it.
        addSubscription(apiService.saveSheetSectionCheckInfo(map), new BaseObserver<OperateCheckSectionListObject>(context,true) {
            @Override
            public void onSuccess(OperateCheckSectionListObject bean) {
                if(mvpView != null)
                    mvpView.loadData(bean, "save");
            }

            @Override
            protected void onFail(String error) {
                super.onFail(error);
                if(mvpView != null)
                    mvpView.loadFail(error, "save");
            }
        });
    }

    /**
     * Sends the whole list of multipart parts through apiService.uploadFile and delivers the
     * returned list of strings under "upload".
     */
    public void queryPartsMallOrderSubmitImage(List<MultipartBody.Part> part){
        addSubscription(apiService.uploadFile(part), new BaseObserver<List<String>>(context, true) {
            @Override
            public void onSuccess(List<String> list) {
                if(mvpView != null)
                    mvpView.loadData(list, "upload");
            }

            @Override
            protected void onFail(String error) {
                super.onFail(error);
                if(mvpView != null)
                    mvpView.loadFail(error, "upload");
            }
        });
    }

    /**
     * Sends a single multipart part through apiService.carImg. The returned list of strings is
     * delivered under "carImg", so it does not mix with the general "upload" results.
     */
    public void uploadCarImg(MultipartBody.Part title){
        addSubscription(apiService.carImg(title), new BaseObserver<List<String>>(context, true) {
            @Override
            public void onSuccess(List<String> list) {
                if(mvpView != null)
                    mvpView.loadData(list, "carImg");
            }

            @Override
            protected void onFail(String error) {
                super.onFail(error);
                if(mvpView != null)
                    mvpView.loadFail(error, "carImg");
            }
        });
    }

    public void updateWorkingInfo(Map map){
        // The response is untyped and is delivered under "change".
        addSubscription(apiService.updateWorkingInfo(map), new BaseObserver<Object>(context, true) {
            @Override
            public void onSuccess(Object bean) {
                if(mvpView != null)
                    mvpView.loadData(bean, "change");
            }

            @Override
            protected void onFail(String error) {
                super.onFail(error);
                if(mvpView != null)
                    mvpView.loadFail(error, "change");
            }
        });
    }

    public void queryWorkingList(Map map){
        // The list of OperateCheckConstructInfo is delivered under "info", the same tag as the two
        // section info queries.
        addSubscription(apiService.queryWorkingList(map), new BaseObserver<List<OperateCheckConstructInfo>>(context, true) {
            @Override
            public void onSuccess(List<OperateCheckConstructInfo> bean) {
                if(mvpView != null)
                    mvpView.loadData(bean, "info");
            }

            @Override
            protected void onFail(String error) {
                super.onFail(error);
                if(mvpView != null)
                    mvpView.loadFail(error, "info");
            }
        });
    }

    public void saveWorkingInfo(Map map){
        // The save result also comes back under "info", so a view showing the working list
        // receives this Object under the same tag and must check the payload type.
        addSubscription(apiService.saveWorkingInfo(map), new BaseObserver<Object>(context, true) {
            @Override
            public void onSuccess(Object bean) {
                if(mvpView != null)
                    mvpView.loadData(bean, "info");
            }

            @Override
            protected void onFail(String error) {
                super.onFail(error);
                if(mvpView != null)
                    mvpView.loadFail(error, "info");
            }
        });
    }

    /**
     * type is echoed back to the view on success and on failure alike, in place of the response
     * and the error text.
     */
    public void confirmWorking(Map map, String type){
        addSubscription(apiService.confirmWorking(map), new BaseObserver<Object>(context, true) {
            @Override
            public void onSuccess(Object bean) {
                if(mvpView != null)
                    mvpView.loadData(type, "construct");
            }

            @Override
            protected void onFail(String error) {
                super.onFail(error);
                // The error message is not passed on; loadFail receives the caller's type string
                // under "construct".
                if(mvpView != null)
                    mvpView.loadFail(type, "construct");
            }
        });
    }

    public void shopRepairIt(Map map){
        // Any response body is accepted and delivered under "repair".
        addSubscription(apiService.shopRepairIt(map), new BaseObserver<Object>(context, true) {
            @Override
            public void onSuccess(Object bean) {
                if(mvpView != null)
                    mvpView.loadData(bean, "repair");
            }

            @Override
            protected void onFail(String error) {
                super.onFail(error);
                if(mvpView != null)
                    mvpView.loadFail(error, "repair");
            }
        });
    }

    public void checkHistory(Map map){
        // Shares the "history" tag with queryOperateHistoryCheck but delivers an
        // OperateCheckSectionObject.
        addSubscription(apiService.checkHistory(map), new BaseObserver<OperateCheckSectionObject>(context, true) {
            @Override
            public void onSuccess(OperateCheckSectionObject bean) {
                if(mvpView != null)
                    mvpView.loadData(bean, "history");
            }

            @Override
            protected void onFail(String error) {
                super.onFail(error);
                if(mvpView != null)
                    mvpView.loadFail(error, "history");
            }
        });
    }

    /**
     * showLoading is passed straight to the observer, so the caller controls the loading
     * indicator. Results arrive under "list", the tag checkSheetList also uses.
     */
    public void operateCounpon(Map map, boolean showLoading){
        addSubscription(apiService.queryOperateCouponData(map), new BaseObserver<ArrayList<OperateCouponObject>>(context, showLoading) {
            @Override
            public void onSuccess(ArrayList<OperateCouponObject> items) {
                if(mvpView != null)
                    mvpView.loadData(items, "list");
            }

            @Override
            protected void onFail(String error) {
                super.onFail(error);
                if(mvpView != null)
                    mvpView.loadFail(error, "list");
            }
        });
    }

    public void operateCheckParts(Map map, boolean showLoading){
        // Like operateCounpon, the caller controls showLoading and results arrive under "list". A
        // view using several of these list sources must tell them apart by element type.
        addSubscription(apiService.operateCheckParts(map), new BaseObserver<ArrayList<OperateCheckPartObject>>(context, showLoading) {
            @Override
            public void onSuccess(ArrayList<OperateCheckPartObject> items) {
                if(mvpView != null)
                    mvpView.loadData(items, "list");
            }

            @Override
            protected void onFail(String error) {
                super.onFail(error);
                if(mvpView != null)
                    mvpView.loadFail(error, "list");
            }
        });

    }
}
