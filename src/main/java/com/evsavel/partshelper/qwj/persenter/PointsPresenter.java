/*
 * Serves the points mall screens: home data, points history, exchange records, exchangeable goods,
 * goods details and exchange stores. It also sends the add, save, delete, submit, cancel and
 * re-exchange actions and looks up receiving addresses. Each method submits one request through
 * addSubscription and forwards the outcome to ILoadView with a tag, doing nothing when mvpView is
 * null. The four paged lists each own an accumulator that page 1 clears and every page extends.
 * The response bean's list is swapped for that accumulator before delivery. Tags repeat across
 * methods ("list", "detail", "add"), so the view must track which request is outstanding.
 */
package com.evsavel.partshelper.qwj.persenter;

import android.content.Context;

import com.evsavel.partshelper.bean.PartsMallReceivingGoodsBean;
import com.evsavel.partshelper.bean.points.PointConvertListObject;
import com.evsavel.partshelper.bean.points.PointConvertObject;
import com.evsavel.partshelper.bean.points.PointConvertRecordDetailObject;
import com.evsavel.partshelper.bean.points.PointConvertRecordItemObject;
import com.evsavel.partshelper.bean.points.PointConvertRecordObject;
import com.evsavel.partshelper.bean.points.PointGoodDetailObject;
import com.evsavel.partshelper.bean.points.PointGoodsObject;
import com.evsavel.partshelper.bean.points.PointMallHomeObject;
import com.evsavel.partshelper.bean.points.PointRecordObject;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.ErpBaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.qwj.base.BasePresenter;
import com.evsavel.partshelper.qwj.base.ILoadView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 积分商城 逻辑
 */
public class PointsPresenter extends BasePresenter<ILoadView> {

    /**
     * Points change records collected by pointRecordList; the element type is PointGoodsObject
     * because that is what PointRecordObject's list holds.
     */
    private ArrayList<PointGoodsObject> pointGoodsObjects = new ArrayList<>();
    /**
     * Exchange-record rows collected by pointConvertRecordList.
     */
    private ArrayList<PointConvertRecordItemObject> convertRecordItemObjects = new ArrayList<>();
    /**
     * Exchangeable goods for pointConvertGoodList. It has the same element type as
     * pointGoodsObjects but is a separate list, so loading one screen never clears the other.
     */
    private ArrayList<PointGoodsObject> goodsObjects = new ArrayList<>();
    /**
     * Exchange-store rows for pointConvertList, which reuse the goods-detail type.
     */
    private ArrayList<PointGoodDetailObject> pointGoodDetailObjects = new ArrayList<>();

    public PointsPresenter(ILoadView mvpView, Context context) {
        // The base presenter's third argument is fixed to true here; callers cannot choose it.
        super(mvpView, context, true);
    }

    /**
     * 积分商城首页
     *
     * @param map 参数
     */
    public void pointMallHome(Map map, boolean isShowDlg) {
        // isShowDlg affects only this request's observer; the result arrives tagged "home".
        addSubscription(apiService.pointMallHome(map), new ErpBaseObserver<PointMallHomeObject>(context, isShowDlg) {
            @Override
            public void onSuccess(PointMallHomeObject bean) {
                if (mvpView != null) {
                    mvpView.loadData(bean, "home");
                }
            }

            @Override
            protected void onFail(String msg) {
                super.onFail(msg);
                if (mvpView != null) {
                    mvpView.loadFail(msg, "home");
                }
            }
        });
    }

    /**
     * 积分被清零
     *
     * @param map 参数
     */
    public void exceedScore(Map map, boolean isShowDlg) {
        // Returns the same PointMallHomeObject type as the home call, but under the "exceed" tag.
        addSubscription(apiService.exceedScore(map), new ErpBaseObserver<PointMallHomeObject>(context, isShowDlg) {
            @Override
            public void onSuccess(PointMallHomeObject bean) {
                if (mvpView != null) {
                    mvpView.loadData(bean, "exceed");
                }
            }

            @Override
            protected void onFail(String msg) {
                super.onFail(msg);
                if (mvpView != null) {
                    mvpView.loadFail(msg, "exceed");
                }
            }
        });
    }

    /**
     * 积分变更记录
     *
     * @param nextPage  页码
     * @param map       参数
     * @param isShowDlg 是否显示加载框
     */
    public void pointRecordList(final int nextPage, Map map, boolean isShowDlg) {
        // Paged merge: after page 1 with 15 rows and page 2 with 5, the bean reaching the view
        // carries all 20 rows. A later page 1 empties the list first, so a refresh starts over.
        // The response list must be non-null, since it is passed to addAll.
        addSubscription(apiService.pointRecordList(map), new ErpBaseObserver<PointRecordObject>(context, isShowDlg) {
            @Override
            public void onSuccess(PointRecordObject bean) {
                if (mvpView != null) {
                    ArrayList<PointGoodsObject> items = bean.getList();
                    if (nextPage == 1) {
                        pointGoodsObjects.clear();
                    }
                    pointGoodsObjects.addAll(items);
                    bean.setList(pointGoodsObjects);
                    mvpView.loadData(bean, "list");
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
     * 积分兑换记录
     *
     * @param nextPage  页码
     * @param map       参数
     * @param isShowDlg 是否显示加载框
     */
    public void pointConvertRecordList(final int nextPage, Map map, boolean isShowDlg) {
        // Same accumulate-and-replace rule as pointRecordList, applied to exchange records and
        // their own list.
        addSubscription(apiService.pointConvertRecordList(map), new ErpBaseObserver<PointConvertRecordObject>(context, isShowDlg) {
            @Override
            public void onSuccess(PointConvertRecordObject bean) {
                if (mvpView != null) {
                    ArrayList<PointConvertRecordItemObject> items = bean.getList();
                    if (nextPage == 1) {
                        convertRecordItemObjects.clear();
                    }
                    convertRecordItemObjects.addAll(items);
                    bean.setList(convertRecordItemObjects);
                    mvpView.loadData(bean, "list");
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
     * 兑换商品列表
     *
     * @param nextPage  页码
     * @param map       参数
     * @param isShowDlg 是否显示加载框
     */
    public void pointConvertGoodList(final int nextPage, Map map, boolean isShowDlg) {
        // Same rule again for exchangeable goods. This list stays separate from the points-record
        // list even though both hold PointGoodsObject.
        addSubscription(apiService.pointConvertGoodList(map), new ErpBaseObserver<PointConvertObject>(context, isShowDlg) {
            @Override
            public void onSuccess(PointConvertObject bean) {
                if (mvpView != null) {
                    ArrayList<PointGoodsObject> items = bean.getList();
                    if (nextPage == 1) {
                        goodsObjects.clear();
                    }
                    goodsObjects.addAll(items);
                    bean.setList(goodsObjects);
                    mvpView.loadData(bean, "list");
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
     * 兑换商品详情
     *
     * @param map 参数
     */
    public void pointGoodDetail(Map map) {
        // Shares the "detail" tag with pointConvertDetail, which returns a different type, so the
        // view must know which of the two it asked for.
        addSubscription(apiService.pointGoodDetail(map), new ErpBaseObserver<PointGoodDetailObject>(context, true) {
            @Override
            public void onSuccess(PointGoodDetailObject bean) {
                if (mvpView != null) {
                    mvpView.loadData(bean, "detail");
                }
            }

            @Override
            protected void onFail(String msg) {
                super.onFail(msg);
                if (mvpView != null) {
                    mvpView.loadFail(msg, "detail");
                }
            }
        });
    }

    /**
     * 兑换金额
     *
     * @param map 参数
     */
    public void pointAdd(Map map) {
        // Result is tagged "add", the same tag used by pointConvertAdd and pointConvertAddAgain.
        addSubscription(apiService.pointAdd(map), new ErpBaseObserver<Object>(context, true) {
            @Override
            public void onSuccess(Object s) {
                if (mvpView != null) {
                    mvpView.loadData(s, "add");
                }
            }

            @Override
            protected void onFail(String msg) {
                super.onFail(msg);
                if (mvpView != null) {
                    mvpView.loadFail(msg, "add");
                }
            }
        });
    }

    /**
     * 保存 兑换商品积分
     *
     * @param map 参数
     */
    public void pointConvertSave(Map map) {
        // The only action in this class that passes false as the loading flag; success comes back
        // as "save".
        addSubscription(apiService.pointConvertSave(map), new ErpBaseObserver<Object>(context, false) {
            @Override
            public void onSuccess(Object bean) {
                if (mvpView != null) {
                    mvpView.loadData(bean, "save");
                }
            }

            @Override
            protected void onFail(String msg) {
                super.onFail(msg);
                if (mvpView != null) {
                    mvpView.loadFail(msg, "save");
                }
            }
        });
    }

    /**
     * 删除 兑换商品积分
     *
     * @param map 参数
     */
    public void pointConvertDelete(Map map, final int postion) {
        // On success the view receives the caller's postion, not the server body, so it can locate
        // the affected row itself. None of the accumulators here is changed.
        addSubscription(apiService.pointConvertDelete(map), new ErpBaseObserver<Object>(context, true) {
            @Override
            public void onSuccess(Object bean) {
                if (mvpView != null) {
                    mvpView.loadData(postion, "delete");
                }
            }

            @Override
            protected void onFail(String msg) {
                super.onFail(msg);
                if (mvpView != null) {
                    mvpView.loadFail(msg, "delete");
                }
            }
        });
    }

    /**
     * 加载兑换门店
     *
     * @param nextPage  页码
     * @param map       参数
     * @param isShowDlg 是否显示加载框
     */
    public void pointConvertList(final int nextPage, Map map, boolean isShowDlg) {
        // Paged like the other lists, filling pointGoodDetailObjects: it is reset on page 1 and
        // extended on later pages.
        addSubscription(apiService.pointConvertList(map), new ErpBaseObserver<PointConvertListObject>(context, isShowDlg) {
            @Override
            public void onSuccess(PointConvertListObject bean) {
                if (mvpView != null) {
                    ArrayList<PointGoodDetailObject> items = bean.getList();
                    if (nextPage == 1) {
                        pointGoodDetailObjects.clear();
                    }
                    pointGoodDetailObjects.addAll(items);
                    bean.setList(pointGoodDetailObjects);
                    mvpView.loadData(bean, "list");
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
     * 提交积分商品
     *
     * @param map 参数
     */
    public void pointConvert(Map map) {
        // Submission answers with a PointMallHomeObject, which is delivered under "submit".
        addSubscription(apiService.pointConvert(map), new ErpBaseObserver<PointMallHomeObject>(context, true) {
            @Override
            public void onSuccess(PointMallHomeObject s) {
                if (mvpView != null) {
                    mvpView.loadData(s, "submit");
                }
            }

            @Override
            protected void onFail(String msg) {
                super.onFail(msg);
                if (mvpView != null) {
                    mvpView.loadFail(msg, "submit");
                }
            }
        });
    }

    /**
     * 添加兑换
     *
     * @param map 参数
     */
    public void pointConvertAdd(Map map) {
        // Same "add" tag as pointAdd and pointConvertAddAgain.
        addSubscription(apiService.pointConvertAdd(map), new ErpBaseObserver<Object>(context, true) {
            @Override
            public void onSuccess(Object o) {
                if (mvpView != null) {
                    mvpView.loadData(o, "add");
                }
            }

            @Override
            protected void onFail(String msg) {
                super.onFail(msg);
                if (mvpView != null) {
                    mvpView.loadFail(msg, "add");
                }
            }
        });
    }

    /**
     * 积分商城 兑换记录 详情
     *
     * @param map 参数
     */
    public void pointConvertDetail(Map map) {
        // Exchange-record detail, reported as "detail", the tag pointGoodDetail also uses.
        addSubscription(apiService.pointConvertDetail(map), new ErpBaseObserver<PointConvertRecordDetailObject>(context, true) {
            @Override
            public void onSuccess(PointConvertRecordDetailObject s) {
                if (mvpView != null) {
                    mvpView.loadData(s, "detail");
                }
            }

            @Override
            protected void onFail(String msg) {
                super.onFail(msg);
                if (mvpView != null) {
                    mvpView.loadFail(msg, "detail");
                }
            }
        });
    }

    /**
     * 再次兑换
     *
     * @param map 参数
     */
    public void pointConvertAddAgain(Map map) {
        // Re-exchange reports under the same "add" tag as the two add calls above.
        addSubscription(apiService.pointConvertAddAgain(map), new ErpBaseObserver<Object>(context, true) {
            @Override
            public void onSuccess(Object o) {
                if (mvpView != null) {
                    mvpView.loadData(o, "add");
                }
            }

            @Override
            protected void onFail(String msg) {
                super.onFail(msg);
                if (mvpView != null) {
                    mvpView.loadFail(msg, "add");
                }
            }
        });
    }


    /**
     * 取消兑换
     *
     * @param map 参数
     */
    public void pointConvertCancel(Map map) {
        // The caller's map is sent unchanged; the untyped body goes out as "cancel".
        addSubscription(apiService.pointConvertCancel(map), new ErpBaseObserver<Object>(context, true) {
            @Override
            public void onSuccess(Object o) {
                if (mvpView != null) {
                    mvpView.loadData(o, "cancel");
                }
            }

            @Override
            protected void onFail(String msg) {
                super.onFail(msg);
                if (mvpView != null) {
                    mvpView.loadFail(msg, "cancel");
                }
            }
        });
    }

    /**
     * 收货地址
     */
    public void reqAddress() {
        // Always requests page 1 with limit 20; this method pages no further.
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", 1);
        params.put("limit", 20);
        // Goes through RetrofitUtil's shared instance instead of the inherited apiService, and
        // uses BaseObserver, unlike the other calls in this class.
        addSubscription(RetrofitUtil.getInstance().getApiService().queryPartsMallReceivingGoods(params), new BaseObserver<PartsMallReceivingGoodsBean>(context, true) {
            @Override
            public void onSuccess(PartsMallReceivingGoodsBean bean) {
                if (mvpView != null) {
                    mvpView.loadData(bean, "address");
                }
            }

            // Only onError is overridden here, so the view hears of failures that reach onError.
            // It gets the throwable's message, which can be null.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mvpView != null) {
                    mvpView.loadFail(e.getMessage(), "address");
                }
            }
        });

    }

}
