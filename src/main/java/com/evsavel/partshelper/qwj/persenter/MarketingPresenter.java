/*
 * Presenter for the marketing screens. Each public method sends one request through the inherited
 * apiService, registers it with addSubscription and a BaseObserver, and passes the result or
 * failure message to the attached ILoadView with a string key such as "add", "list" or "detail",
 * which the view uses to tell responses apart. The paged methods keep the rows loaded so far in
 * fields of the presenter. Page 1 clears that buffer and later pages append to it. The response's
 * items are then replaced by the whole buffer before delivery, so the view receives every row
 * loaded so far and not only the latest page.
 */
package com.evsavel.partshelper.qwj.persenter;

import android.content.Context;

import com.evsavel.partshelper.bean.PickingPersonBean;
import com.evsavel.partshelper.bean.marketing.CollectorDetailObject;
import com.evsavel.partshelper.bean.marketing.CollectorItemObject;
import com.evsavel.partshelper.bean.marketing.CollectorListObject;
import com.evsavel.partshelper.bean.marketing.ExperenceMusicObject;
import com.evsavel.partshelper.bean.marketing.ExperienceCardDetailObject;
import com.evsavel.partshelper.bean.marketing.ExperienceCardHistoryBean;
import com.evsavel.partshelper.bean.marketing.ExperienceCardObject;
import com.evsavel.partshelper.bean.marketing.GuestDetailObject;
import com.evsavel.partshelper.bean.marketing.GuestItemObject;
import com.evsavel.partshelper.bean.marketing.GuestListObject;
import com.evsavel.partshelper.bean.marketing.OrderVerifyRecoedItemObject;
import com.evsavel.partshelper.bean.marketing.OrderVerifyRecoedObject;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.qwj.base.BasePresenter;
import com.evsavel.partshelper.qwj.base.ILoadView;

import java.util.ArrayList;
import java.util.Map;

public class MarketingPresenter extends BasePresenter<ILoadView> {


    /**
     * Rows built up while paging experience cards, shared by experienceCardIngList and
     * experienceCardHistoryList. Since both methods write here, switching from one list to the
     * other must start again at page 1, or rows from both lists are delivered together.
     */
    ArrayList<ExperienceCardHistoryBean.ItemsBean> experienceCardList = new ArrayList<>();


    ArrayList<ExperienceCardHistoryBean.ItemsBean> getExperienceCardHistoryList = new ArrayList<>();


    /**
     * Collector history rows built up by collectorResultList: emptied when page 1 arrives,
     * extended on every other page.
     */
    private ArrayList<CollectorItemObject> collectorDetailObjects = new ArrayList<>();

    /**
     * Guest rows shared by guestList and guestActivityDetail; a first page from either one empties
     * it, so their results mix only if one continues paging after the other has started.
     */
    private ArrayList<GuestItemObject> guestItemObjects = new ArrayList<>();
    /**
     * Verification-record rows built up across pages by orderVeifyRecord, emptied on page 1.
     */
    private ArrayList<OrderVerifyRecoedItemObject> orderVerifyRecoedItemObjects = new ArrayList<>();

    /**
     * mvpView, context, apiService and addSubscription used below are not declared here, so they
     * come from BasePresenter through this constructor.
     */
    public MarketingPresenter(ILoadView mvpView, Context context) {
        super(mvpView, context, false);
    }

    /**
     * 增加体验卡项目
     *
     * @param params
     */
    public void experienceCardAdd(Map params) {

        // Sends the new item's fields exactly as given in params and reports success and failure
        // under "add".
        addSubscription(apiService.addExperienceCardItems(params), new BaseObserver<Object>(context, true) {
            @Override
            public void onSuccess(Object o) {
                // The response can arrive after the view has gone away, so every callback here
                // checks mvpView before calling it.
                if (null != mvpView) {
                    mvpView.loadData(o, "add");
                }

            }

            @Override
            protected void onFail(String message) {
                // The base failure handling runs first; the view then gets the message under the
                // same key as the success path, so it can match the failure to this request.
                super.onFail(message);
                if (null != mvpView) {
                    mvpView.loadFail(message, "add");
                }
            }
        });
    }


    /**
     * 编辑体验卡
     *
     * @param params
     */
    public void experienceCardUpdate(Map params) {

        // An edit reports under "add" as well, so the view cannot tell an edit result from an add
        // result by its key alone.
        addSubscription(apiService.writeExperienceCardItems(params), new BaseObserver<Object>(context, true) {
            @Override
            public void onSuccess(Object o) {
                if (null != mvpView) {
                    mvpView.loadData(o, "add");
                }
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (null != mvpView) {
                    mvpView.loadFail(message, "add");
                }
            }
        });
    }

    /**
     * 体验卡背景
     */
    public void experienceCardMusic() {
        // Needs no parameters; the list of background music options arrives under "music".
        addSubscription(apiService.experienceCardMusic(), new BaseObserver<ArrayList<ExperenceMusicObject>>(context, true) {
            @Override
            public void onSuccess(ArrayList<ExperenceMusicObject> o) {
                if (null != mvpView) {
                    mvpView.loadData(o, "music");
                }
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (null != mvpView) {
                    mvpView.loadFail(message, "music");
                }
            }
        });
    }

    /**
     * 体验卡详情
     *
     * @param params
     */
    public void experienceCardDetail(Map params) {
        // Passes params through unchanged and delivers the card detail under "detail".
        addSubscription(apiService.experienceCardDetail(params), new BaseObserver<ExperienceCardDetailObject>(context, true) {
            @Override
            public void onSuccess(ExperienceCardDetailObject o) {
                if (null != mvpView) {
                    mvpView.loadData(o, "detail");
                }
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (null != mvpView) {
                    mvpView.loadFail(message, "detail");
                }
            }
        });
    }

    /**
     * 进行中体验卡
     */
    public void experienceCardIngList(final int pageNo, final Map params, boolean isProgressDialog) {
        // pageNo only decides whether the buffer is cleared, and params goes to the server
        // unchanged, so the page to fetch must already be in params and match pageNo.
        // isProgressDialog is handed to BaseObserver, where the one-shot requests pass a fixed
        // true.
        addSubscription(apiService.experienceCardIngList(params), new BaseObserver<ExperienceCardHistoryBean>(context, isProgressDialog) {
            @Override
            public void onSuccess(ExperienceCardHistoryBean o) {
                if (null != mvpView) {
                    // Example: page 1 returns 10 rows, so the buffer holds 10; page 2 returns 10,
                    // giving 20; page 3 returns none, so the dialog shows and the view gets the
                    // same 20 rows again.
                    if (pageNo == 1) {
                        experienceCardList.clear();
                    } else if (null == o.getItems() || o.getItems().size() == 0) {
                        // The "no more data" dialog appears only for pages after the first. An
                        // empty first page just clears the buffer and delivers an empty list.
                        super.showTextDialog("没有更多数据");
                    }

                    // Null items skip the append, but the buffer is still delivered.
                    if (null != o.getItems()) {
                        experienceCardList.addAll(o.getItems());
                    }

                    // Puts the whole buffer back into the response, so the view draws every row
                    // loaded so far.
                    o.setItems(experienceCardList);

                    mvpView.loadData(o, "list");
                }
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (null != mvpView) {
                    mvpView.loadFail(message, "list");
                }
            }
        });
    }

    /**
     * 历史记录
     */
    public void experienceCardHistoryList(final int pageNo, final Map params, boolean isProgressDialog) {
        // Uses the same paging steps, the same buffer and the same "list" key as
        // experienceCardIngList, so the view cannot tell which list a response came from by its
        // key.
        addSubscription(apiService.experienceCardHistoryList(params), new BaseObserver<ExperienceCardHistoryBean>(context, isProgressDialog) {
            @Override
            public void onSuccess(ExperienceCardHistoryBean o) {
                if (null != mvpView) {
                    if (pageNo == 1) {
                        experienceCardList.clear();
                    } else if (null == o.getItems() || o.getItems().size() == 0) {
                        super.showTextDialog("没有更多数据");
                    }


                    if (null != o.getItems()) {
                        experienceCardList.addAll(o.getItems());
                    }

                    o.setItems(experienceCardList);

                    mvpView.loadData(o, "list");
                }
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (null != mvpView) {
                    mvpView.loadFail(message, "list");
                }
            }
        });
    }

    /***
     * 体验卡项目查询
     */
    public void experienceCardList() {
        // Delivers an unpaged ArrayList under "list", the key the paged card methods use for an
        // ExperienceCardHistoryBean, so a view that receives both must check the object's type.
        addSubscription(apiService.experienceCardList(), new BaseObserver<ArrayList<ExperienceCardObject>>(context, true) {
            @Override
            public void onSuccess(ArrayList<ExperienceCardObject> o) {
                if (null != mvpView) {
                    mvpView.loadData(o, "list");
                }
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (null != mvpView) {
                    mvpView.loadFail(message, "list");
                }
            }
        });
    }


    /**
     * 用户采集
     */
    public void collector(Map params) {
        // Submits a user collection with the given params and reports under "collector".
        addSubscription(apiService.collector(params), new BaseObserver<Object>(context, true) {
            @Override
            public void onSuccess(Object o) {
                if (null != mvpView) {
                    mvpView.loadData(o, "collector");
                }
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (null != mvpView) {
                    mvpView.loadFail(message, "collector");
                }
            }
        });
    }

    /***
     * 用户员工采集历史记录
     */
    public void collectorResultList(final int pageNo, Map params, boolean isProgressDialog) {
        // Same clear-on-page-1, append, then replace-items sequence as the card lists. The page's
        // items are appended directly, with no null or empty check, so the response must carry a
        // non-null items list.
        addSubscription(apiService.collectorResultList(params), new BaseObserver<CollectorListObject>(context, isProgressDialog) {
            @Override
            public void onSuccess(CollectorListObject o) {
                if (null != mvpView) {

                    if (pageNo == 1) {
                        collectorDetailObjects.clear();
                    }


                    // Appending before setItems matters: setting items first would drop the
                    // buffer's earlier pages from what the view receives.
                    collectorDetailObjects.addAll(o.getItems());
                    o.setItems(collectorDetailObjects);


                    mvpView.loadData(o, "list");
                }
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (null != mvpView) {
                    mvpView.loadFail(message, "list");
                }
            }
        });
    }

    /**
     * 用户采集详情
     */
    public void collectorDetail(Map params) {
        // Delivers a CollectorDetailObject under "detail", the same type and key as
        // wechatCollectorDetail, so one view branch can serve both.
        addSubscription(apiService.collectorDetail(params), new BaseObserver<CollectorDetailObject>(context, true) {
            @Override
            public void onSuccess(CollectorDetailObject o) {
                if (null != mvpView) {
                    mvpView.loadData(o, "detail");
                }
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (null != mvpView) {
                    mvpView.loadFail(message, "detail");
                }
            }
        });
    }

    /**
     * 微信采集详情
     */
    public void wechatCollectorDetail(Map params) {
        // Same handling as collectorDetail, only the endpoint differs.
        addSubscription(apiService.wechatCollectorDetail(params), new BaseObserver<CollectorDetailObject>(context, true) {
            @Override
            public void onSuccess(CollectorDetailObject o) {
                if (null != mvpView) {
                    mvpView.loadData(o, "detail");
                }
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (null != mvpView) {
                    mvpView.loadFail(message, "detail");
                }
            }
        });
    }

    /***
     * 微信采集
     * @param params
     */
    public void wechatCollector(Map params) {
        // Reports under "collerctor" as written, a key different from the one collector uses, so
        // the view must check that exact string.
        addSubscription(apiService.wechatCollector(params), new BaseObserver<Object>(context, true) {
            @Override
            public void onSuccess(Object o) {
                if (null != mvpView) {
                    mvpView.loadData(o, "collerctor");
                }
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (null != mvpView) {
                    mvpView.loadFail(message, "collerctor");
                }
            }
        });
    }


    /**
     * 活动列表
     */
    public void guestList(final int pageNo, Map params, boolean isProgressDialog) {
        // Pages guest activities into guestItemObjects. The items are appended without a null
        // check, so each response must include an items list.
        addSubscription(apiService.guestList(params), new BaseObserver<GuestListObject>(context, isProgressDialog) {
            @Override
            public void onSuccess(GuestListObject o) {
                if (null != mvpView) {

                    if (pageNo == 1) {
                        guestItemObjects.clear();
                    }


                    guestItemObjects.addAll(o.getItems());
                    o.setItems(guestItemObjects);


                    mvpView.loadData(o, "list");
                }
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (null != mvpView) {
                    mvpView.loadFail(message, "list");
                }
            }
        });
    }

    /**
     * 活动详情
     */
    public void guestDetail(Map params, boolean isProgressDialog) {
        // The detail request passes the caller's progress flag on to BaseObserver and reports
        // under "detail".
        addSubscription(apiService.guestDetail(params), new BaseObserver<GuestDetailObject>(context, isProgressDialog) {
            @Override
            public void onSuccess(GuestDetailObject o) {
                if (null != mvpView) {
                    mvpView.loadData(o, "detail");
                }
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (null != mvpView) {
                    mvpView.loadFail(message, "detail");
                }
            }
        });
    }

    /***
     * 活动来宾列表（分页）
     * @param params
     * @param isProgressDialog
     */
    public void guestActivityDetail(final int pageNo, Map params, boolean isProgressDialog) {
        // Pages guests into the same buffer as guestList but reports under "detail". That key is
        // also used by guestDetail with a GuestDetailObject, so the view must check the type it
        // receives.
        addSubscription(apiService.guestActivityDetail(params), new BaseObserver<GuestListObject>(context, isProgressDialog) {
            @Override
            public void onSuccess(GuestListObject o) {
                if (null != mvpView) {
                    if (pageNo == 1) {
                        guestItemObjects.clear();
                    }
                    guestItemObjects.addAll(o.getItems());
                    o.setItems(guestItemObjects);
                    mvpView.loadData(o, "detail");
                }
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (null != mvpView) {
                    mvpView.loadFail(message, "detail");
                }
            }
        });
    }

    /***
     *订单审核核销记录
     */

    public void orderVeifyRecord(final int pageNo, Map params, boolean isProgressDialog) {
        // Verification records follow the same paging sequence. Page 1 resets
        // orderVerifyRecoedItemObjects, and the rows go out under "list".
        addSubscription(apiService.orderVeifyRecord(params), new BaseObserver<OrderVerifyRecoedObject>(context, isProgressDialog) {
            @Override
            public void onSuccess(OrderVerifyRecoedObject o) {
                if (null != mvpView) {
                    if (pageNo == 1) {
                        orderVerifyRecoedItemObjects.clear();
                    }
                    orderVerifyRecoedItemObjects.addAll(o.getItems());
                    o.setItems(orderVerifyRecoedItemObjects);
                    mvpView.loadData(o, "list");
                }
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (null != mvpView) {
                    mvpView.loadFail(message, "list");
                }
            }
        });
    }

    /***
     * 获得 营销人员
     */

    public void orderVeifyRecordUser() {
        // Takes no parameters; the staff list, given as PickingPersonBean items, is delivered
        // under "user".
        addSubscription(apiService.orderVeifyRecordUser(), new BaseObserver<ArrayList<PickingPersonBean>>(context, true) {
            @Override
            public void onSuccess(ArrayList<PickingPersonBean> o) {
                if (null != mvpView) {
                    mvpView.loadData(o, "user");
                }
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (null != mvpView) {
                    mvpView.loadFail(message, "user");
                }
            }
        });
    }

    /***
     *按单号查询单据详情
     */

    public void querySheetDetailByCodeMarketing(Map params) {
        // Looks up records by the order code in params and delivers the matching rows as a plain
        // list under "sheet", without touching the paging buffer.
        addSubscription(apiService.querySheetDetailByCodeMarketing(params), new BaseObserver<ArrayList<OrderVerifyRecoedItemObject>>(context, true) {
            @Override
            public void onSuccess(ArrayList<OrderVerifyRecoedItemObject> o) {
                if (null != mvpView) {
                    mvpView.loadData(o, "sheet");
                }
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (null != mvpView) {
                    mvpView.loadFail(message, "sheet");
                }
            }
        });
    }

    /***
     *订单核销
     */

    public void orderVeify(Map params) {
        // Submits the verification and passes the untyped result to the view under "verify".
        addSubscription(apiService.orderVeify(params), new BaseObserver<Object>(context, true) {
            @Override
            public void onSuccess(Object o) {
                if (null != mvpView) {
                    mvpView.loadData(o, "verify");
                }
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (null != mvpView) {
                    mvpView.loadFail(message, "verify");
                }
            }
        });
    }


}
