/*
 * Drives the payment steps of an order: balance lookup, settling against advance funds, submitting
 * a pay code, creating a pay code and checking its status. Each method wraps one apiService call
 * in addSubscription. It forwards success to loadData and failure to loadFail with a per-step tag,
 * and skips both when mvpView is null. The first three methods use ErpBaseObserver and the last
 * two use BaseObserver. Every call passes true as the loading flag except checkPayStatus.
 */
package com.evsavel.partshelper.qwj.persenter;

import android.content.Context;

import com.evsavel.partshelper.bean.PartsMallPayObject;
import com.evsavel.partshelper.bean.PaymentResultObject;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.ErpBaseObserver;
import com.evsavel.partshelper.qwj.base.BasePresenter;
import com.evsavel.partshelper.qwj.base.ILoadView;

import java.util.Map;

public class PayPresenter extends BasePresenter<ILoadView> {

    /**
     * bDlg is forwarded unchanged to the base presenter; each observer below still sets its own
     * loading flag.
     */
    public PayPresenter(ILoadView mvpView, Context context, boolean bDlg) {
        super(mvpView, context, bDlg);
    }

    public void partsMallPayObject(Map map) {
        // Nothing is added to the caller's map before sending; the result is tagged "balance".
        addSubscription(apiService.partsMallBanlance(map), new ErpBaseObserver<PartsMallPayObject>(context, true) {
            @Override
            public void onSuccess(PartsMallPayObject bean) {
                if (mvpView != null) {
                    mvpView.loadData(bean, "balance");
                }
            }

            @Override
            protected void onFail(String msg) {
                super.onFail(msg);
                if (mvpView != null) {
                    mvpView.loadFail(msg, "balance");
                }
            }
        });
    }

    /**
     * 无需付款  预收款
     *
     * @param map 参数
     */
    public void advancePay(Map map) {
        // Shares the "pay" tag with createPayCode although the two use different observer classes,
        // so the view cannot tell them apart by tag alone.
        addSubscription(apiService.advancePay(map), new ErpBaseObserver<PaymentResultObject>(context, true) {
            @Override
            public void onSuccess(PaymentResultObject bean) {
                if (mvpView != null) {
                    mvpView.loadData(bean, "pay");
                }

            }

            @Override
            protected void onFail(String msg) {
                super.onFail(msg);
                if (mvpView != null) {
                    mvpView.loadFail(msg, "pay");
                }
            }
        });
    }

    /**
     * 提交付款码
     *
     * @param map 参数
     */
    public void orderPayApply(Map map) {
        // Tagged "payApply", distinct from the "pay" tag used by the other two PaymentResultObject
        // calls.
        addSubscription(apiService.orderPayApply(map), new ErpBaseObserver<PaymentResultObject>(context, true) {
            @Override
            public void onSuccess(PaymentResultObject bean) {
                if (mvpView != null) {
                    mvpView.loadData(bean, "payApply");
                }
            }

            @Override
            protected void onFail(String msg) {
                super.onFail(msg);
                if (mvpView != null) {
                    mvpView.loadFail(msg, "payApply");
                }
            }
        });
    }

    /**
     * 首次付款或重新扫码支付码
     *
     * @param map 参数
     */
    public void createPayCode(Map map) {
        // Uses BaseObserver rather than ErpBaseObserver while returning the same
        // PaymentResultObject type as advancePay.
        addSubscription(apiService.createPayCode(map), new BaseObserver<PaymentResultObject>(context, true) {
            @Override
            public void onSuccess(PaymentResultObject bean) {
                if (mvpView != null) {
                    mvpView.loadData(bean, "pay");
                }
            }

            @Override
            protected void onFail(String msg) {
                super.onFail(msg);
                if (mvpView != null) {
                    mvpView.loadFail(msg, "pay");
                }
            }
        });
    }

    /**
     * 查询付款码状态
     *
     * @param map 参数
     */
    public void checkPayStatus(Map map) {
        // The only call here passing false as the loading flag; it delivers an untyped body under
        // "result".
        addSubscription(apiService.checkPayStatus(map), new BaseObserver<Object>(context, false) {
            @Override
            public void onSuccess(Object bean) {
                if (mvpView != null) {
                    mvpView.loadData(bean, "result");
                }
            }

            @Override
            protected void onFail(String msg) {
                super.onFail(msg);
                if (mvpView != null) {
                    mvpView.loadFail(msg, "result");
                }
            }
        });
    }
}
