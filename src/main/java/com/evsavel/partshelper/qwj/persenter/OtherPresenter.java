/*
 * Loads several back-office lists and sends a few one-off requests, handing each result to the
 * attached ILoadView under a string tag. Every public method submits one apiService call through
 * addSubscription. The observer's onSuccess forwards the payload via loadData. Its onFail first
 * runs the base handling and then reports the message via loadFail. Both happen only while mvpView
 * is non-null. Three paged lists each keep their own accumulator field: page 1 clears it, every
 * page appends to it, and the view always receives the whole list loaded so far. Several calls
 * share the tag "list", so the view has to know which request it issued.
 */
package com.evsavel.partshelper.qwj.persenter;

import android.content.Context;

import com.evsavel.partshelper.bean.OperateCardMoneyBean;
import com.evsavel.partshelper.bean.RepairStoreValueCardObject;
import com.evsavel.partshelper.bean.SettleChooseUnitObject;
import com.evsavel.partshelper.bean.operate.OperateDepositListObject;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.qwj.base.BasePresenter;
import com.evsavel.partshelper.qwj.base.ILoadView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OtherPresenter extends BasePresenter<ILoadView> {

    /**
     * Accumulates stored-value card rows across pages for repariStoredValueCardList; it is reset
     * only when a page 1 response arrives.
     */
    private List<OperateCardMoneyBean> operateCardMoneyBeans = new ArrayList<>();
    /**
     * Rows gathered by queryOperateDepositList, kept apart from the advance list below so the two
     * paged queries never mix their rows.
     */
    private List<OperateDepositListObject> operateDepositListObjects = new ArrayList<>();
    /**
     * Rows gathered by queryOperateAdvanceList; same element type as the deposit list, but filled
     * from a different endpoint.
     */
    private List<OperateDepositListObject> operateAdvanceListObjects = new ArrayList<>();

    public OtherPresenter(ILoadView mvpView, Context context) {
        super(mvpView, context, false);
    }

    /**
     * 维修储值卡 列表
     *
     * @param nextPage  页码
     * @param maps      参数
     * @param isShowDlg 是否展示loading
     */
    public void repariStoredValueCardList(final int nextPage, Map maps, boolean isShowDlg) {
        // Merges pages: with 10 rows per page, page 1 leaves 10 in the list and page 2 makes it
        // 20, and the bean's items are replaced by that total before the view gets it. Pages above
        // 1 are appended as they arrive, so each should be requested once and in order. The
        // response list must be non-null, since it goes to addAll.
        addSubscription(apiService.queryOperateCardList(maps), new BaseObserver<RepairStoreValueCardObject>(context, isShowDlg) {
            @Override
            public void onSuccess(RepairStoreValueCardObject bean) {
                // With no view attached the response is dropped entirely, and the page is not
                // added to the accumulator either.
                if (mvpView != null) {
                    List<OperateCardMoneyBean> items = bean.getItems();
                    if (nextPage == 1) {
                        operateCardMoneyBeans.clear();
                    }
                    operateCardMoneyBeans.addAll(items);
                    bean.setItems(operateCardMoneyBeans);
                    mvpView.loadData(bean, "list");
                }
            }

            @Override
            protected void onFail(String msg) {
                // Base failure handling runs before the view is told, under the same "list" tag as
                // the success path.
                super.onFail(msg);
                if (mvpView != null) {
                    mvpView.loadFail(msg, "list");
                }
            }
        });
    }

    /**
     * 暂存开单列表
     *
     * @param nextPage  页码
     * @param maps      参数
     * @param isShowDlg 是否展示loading
     */
    public void queryOperateDepositList(final int nextPage, Map maps, boolean isShowDlg) {
        // Same page-1-reset-then-append rule as the card list, but the view receives the
        // accumulated list itself rather than a wrapper bean.
        addSubscription(apiService.queryOperateDepositList(maps), new BaseObserver<ArrayList<OperateDepositListObject>>(context, isShowDlg) {
            @Override
            public void onSuccess(ArrayList<OperateDepositListObject> arrayLists) {
                if (mvpView != null) {
                    if (nextPage == 1) {
                        operateDepositListObjects.clear();
                    }
                    operateDepositListObjects.addAll(arrayLists);
                    mvpView.loadData(operateDepositListObjects, "list");
                }
            }

            @Override
            protected void onFail(String msg) {
                super.onFail(msg);
                if (mvpView != null) {
                    mvpView.loadFail(msg, "list");
                }
            }
        });
    }

    /**
     * 预收款列表
     *
     * @param nextPage  页码
     * @param maps      参数
     * @param isShowDlg 是否展示loading
     */
    public void queryOperateAdvanceList(final int nextPage, Map maps, boolean isShowDlg) {
        // Mirrors queryOperateDepositList against the advance endpoint with its own accumulator,
        // reporting under the same "list" tag.
        addSubscription(apiService.queryOperateAdvanceList(maps), new BaseObserver<ArrayList<OperateDepositListObject>>(context, isShowDlg) {
            @Override
            public void onSuccess(ArrayList<OperateDepositListObject> arrayLists) {
                if (mvpView != null) {
                    if (nextPage == 1) {
                        operateAdvanceListObjects.clear();
                    }
                    operateAdvanceListObjects.addAll(arrayLists);
                    mvpView.loadData(operateAdvanceListObjects, "list");
                }
            }

            @Override
            protected void onFail(String msg) {
                super.onFail(msg);
                if (mvpView != null) {
                    mvpView.loadFail(msg, "list");
                }
            }
        });
    }

    /**
     * 合作单位列表
     *
     * @param maps      参数
     * @param isShowDlg 是否展示loading
     */
    public void settleUnitList(Map maps, boolean isShowDlg) {
        // Not paged: each response goes to the view as is, and nothing is held in this presenter.
        addSubscription(apiService.settleUnitList(maps), new BaseObserver<ArrayList<SettleChooseUnitObject>>(context, isShowDlg) {
            @Override
            public void onSuccess(ArrayList<SettleChooseUnitObject> arrayLists) {
                if (mvpView != null) {
                    mvpView.loadData(arrayLists, "list");
                }
            }

            @Override
            protected void onFail(String msg) {
                super.onFail(msg);
                if (mvpView != null) {
                    mvpView.loadFail(msg, "list");
                }
            }
        });
    }

    /**
     * 验证体检次数卡密码
     *
     * @param maps 参数
     */
    public void experienceCardPsw(Map maps) {
        // Always passes true as the loading flag, whatever the caller wants; success and failure
        // both use the "psw" tag.
        addSubscription(apiService.queryOperateVIPPassword(maps), new BaseObserver<Object>(context, true) {
            @Override
            public void onSuccess(Object o) {
                if (mvpView != null) {
                    mvpView.loadData(o, "psw");
                }
            }

            @Override
            protected void onFail(String msg) {
                super.onFail(msg);
                if (mvpView != null) {
                    mvpView.loadFail(msg, "psw");
                }
            }
        });
    }


    /**
     * 语音识别统计
     *
     * @param maps 参数
     */
    public void speechStat(Map maps) {
        // Tagged "stat"; the response body is passed on untyped.
        addSubscription(apiService.speechStat(maps), new BaseObserver<Object>(context, true) {
            @Override
            public void onSuccess(Object o) {
                if (mvpView != null) {
                    mvpView.loadData(o, "stat");
                }
            }

            @Override
            protected void onFail(String msg) {
                super.onFail(msg);
                if (mvpView != null) {
                    mvpView.loadFail(msg, "stat");
                }
            }
        });
    }

    /**
     * 按类型上报
     * @param maps 类型
     */
    public void reportUrl(String maps){
        // The single string argument is sent as the only entry of a new map, under the key "type".
        Map<String, Object> maps1 = new HashMap<>();
        maps1.put("type", maps);
        addSubscription(apiService.reportUrl(maps1), new BaseObserver<Object>(context, true) {
            @Override
            public void onSuccess(Object o) {
                if (mvpView != null) {
                    mvpView.loadData(o, "manage");
                }
            }

            @Override
            protected void onFail(String msg) {
                super.onFail(msg);
                if (mvpView != null) {
                    mvpView.loadFail(msg, "manage");
                }
            }
        });
    }
}
