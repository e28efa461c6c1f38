/*
 * Shows a searchable, pull-to-refresh list of car and customer records and acts on the row the
 * user taps. Each onResume reloads the list through setCarListData, using the text in etInput as
 * the "name" filter. The intent's "type" extra decides the path: type 5 queries
 * carChangeCustomerList, and a tap asks to rebind the car given by the "carId" extra to that row's
 * customer. Any other type queries queryOperateCardCarList, and a tap opens CardMoneyBuyActivity
 * after a role check and the "B016" permission check. The title bar's right button opens a popup
 * for adding a car or customer, guarded by "B002".
 */
package com.evsavel.partshelper.activitys.operate.vip;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.activitys.operate.car_customer.OperateAddCarActivity;
import com.evsavel.partshelper.activitys.operate.car_customer.OperateAddCustomerActivity;
import com.evsavel.partshelper.adapters.OperateRepairOrderVipListAdapter;
import com.evsavel.partshelper.bean.OperateRepairOrderCarListBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.qwj.dialog.BindWechatDialog;
import com.evsavel.partshelper.qwj.interfaces.IDialogInterface;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.KeyboardSearchUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.views.MyMessageDialog;
import com.evsavel.partshelper.views.MyTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The four view fields stay package-private so the generated view binding class can assign them.
 */
public class CardMoneyBuySelectCarListActivity extends BaseActivity {

    MyTitleBar titleBar;
    EditText etInput;
    RecyclerView recyclerView;
    SpringView springView;
    private OperateRepairOrderVipListAdapter mOperateCarListAdapter;
    /**
     * Every reload path resets this to 1, but the request map never includes it, so each load
     * fetches the unpaged result for the current search text.
     */
    private int mPage = 1;
    private Intent intent;
    /**
     * Request parameters shared by the list query and the rebind call; each of them replaces the
     * map before using it.
     */
    private Map<String, Object> map;
    /**
     * Holds the one list request in flight; it is destroyed before a new request starts and again
     * in onDestroy.
     */
    private BaseObserver<List<OperateRepairOrderCarListBean>> mOperateCarListObserver;
    /**
     * Read once from the intent; -1 when the extra is absent, which follows the non-type-5 path
     * everywhere.
     */
    private int mType;
    private String carId;
    /**
     * Passed as the second argument when a list observer is built; only the load started from
     * onResume receives true.
     */
    private boolean isFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before the base onCreate, so the activity window already holds these
        // views by the time anything looks them up.
        setContentView(R.layout.activity_vip_cardmoey_select_car_list);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is true only for this one call; the observer takes the value when it is
        // constructed, so setting it back to false right afterwards leaves this request unchanged.
        // Refresh and search loads then see false. Reloading on every resume also picks up cars or
        // customers added from the popup's screens.
        this.isFirst = true;
        mPage = 1;
        setCarListData();
        this.isFirst = false;
    }

    @Override
    protected void getExtras() {
        intent = getIntent();
        // Type 5 switches the screen into rebinding mode: a different title and hint, and the
        // right title button is hidden, so the add popup cannot be opened.
        mType = intent.getIntExtra("type", -1);
        carId = intent.getStringExtra("carId");
        etInput.setHint("请输入姓名、手机号、卡号、车牌号搜索");
        if (mType == 5) {
            titleBar.setTitle("更换绑定客户");
            etInput.setHint("请输入姓名、手机号、卡号搜索");
            titleBar.setRightLayoutVisibility(View.GONE);
        }

    }

    @Override
    protected void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with null data; the first successful query fills it through
        // setNewData.
        mOperateCarListAdapter = new OperateRepairOrderVipListAdapter(R.layout.item_operate_vip_list, null);
        mOperateCarListAdapter.setType(mType);
        recyclerView.setAdapter(mOperateCarListAdapter);
        springView.setHeader(new DefaultHeader(CardMoneyBuySelectCarListActivity.this));
        // A pull-down refresh reloads with whatever is currently typed in the search box.
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                setCarListData();
            }

            @Override
            public void onLoadmore() {
            }
        });
    }

    private void setCarListData() {
        map = new HashMap<>();
        // The search text is sent under "name" whatever it contains, including an empty string
        // when the box is blank.
        map.put("name", etInput.getText().toString());
        if (mOperateCarListObserver != null)
            mOperateCarListObserver.destroy();
        mOperateCarListObserver = new BaseObserver<List<OperateRepairOrderCarListBean>>(this, isFirst) {
            @Override
            public void onSuccess(List<OperateRepairOrderCarListBean> operateCarListBean) {
                // The null check covers a callback arriving after the views were cleared; stopping
                // the refresh animation comes first so it ends on every outcome.
                if (springView != null)
                    springView.onFinishFreshAndLoad();
                // setNewData replaces the whole list, so an empty result clears rows shown earlier
                // before the empty view is set.
                mOperateCarListAdapter.setNewData(operateCarListBean);
                //空布局
                if (operateCarListBean.size() == 0) {
                    setEmptyLayout();
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                if (springView != null)
                    springView.onFinishFreshAndLoad();
                // On failure or error the old rows stay in the adapter, and only the empty view is
                // set.
                setEmptyLayout();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (springView != null)
                    springView.onFinishFreshAndLoad();
                setEmptyLayout();
            }
        };
        // Both endpoints take the same map and deliver on the main thread, so the same observer
        // serves both.
        if (mType == 5) {
            RetrofitUtil.getInstance().getApiService().carChangeCustomerList(map).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(mOperateCarListObserver);
        } else {
            RetrofitUtil.getInstance().getApiService().queryOperateCardCarList(map).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(mOperateCarListObserver);
        }
    }

    private void setEmptyLayout() {
        mOperateCarListAdapter.setEmptyView(showEmptyView());
    }

    @Override
    protected void setListener() {
        // Left button closes the screen; right button opens the add-car/add-customer popup.
        titleBar.setLeftLayoutClickListener(new
                View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        titleBar.setRightLayoutClickListener(new
                View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPopupWindow();
                    }
                });
        KeyboardSearchUtils mKeyboardSearchUtils = new KeyboardSearchUtils(etInput);
        // The keyboard search action reloads the list with the current text.
        mKeyboardSearchUtils.setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                mPage = 1;
                setCarListData();
            }
        });

        mOperateCarListAdapter.

                setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // The dialog is built with the tapped row's customer ID; its confirm
                        // callback reloads the list.
                        final OperateRepairOrderCarListBean carListBean = mOperateCarListAdapter.getItem(position);
                        BindWechatDialog mBindWechatDialog = new BindWechatDialog(context, false, carListBean.
                                getCustomerID(), new IDialogInterface() {
                            @Override
                            public void onConfirm(Object content, String reason) {
                                mPage = 1;
                                setCarListData();
                            }
                        });

                    }
                });
        mOperateCarListAdapter.

                setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Rows are read from the adapter's current data, so the position must
                        // match the list last set by setNewData.
                        OperateRepairOrderCarListBean mOperateCarListBean = mOperateCarListAdapter.getData().get(position);

                        if (mType == 5) {//更换绑定客户
                            showOptionDialog(mOperateCarListBean);
                        } else {
                            // The role check gets the row's shop ID and the message text to use; a
                            // false result stops here without the permission check.
                            if (!CommonUtils.customerRoleType(CardMoneyBuySelectCarListActivity.this, mOperateCarListAdapter.getItem(position).getShopID(), "当前账号无权限使用当前选中客户，请联系管理员")) {
                                return;
                            }
                            if (!CheckPermission.getOperatePermission("B016")) {
                                ToastUtils.showShort("权限不足");
                                return;
                            }
                            // The next screen receives the car ID as "id", the customer ID as
                            // "customer_id", and the whole row as "bean".
                            intent = new Intent(CardMoneyBuySelectCarListActivity.this, CardMoneyBuyActivity.class);
                            intent.putExtra("id", mOperateCarListBean.getCarID());//车辆id
                            intent.putExtra("customer_id", mOperateCarListBean.getCustomerID());//客户id
                            intent.putExtra("bean", mOperateCarListBean);
                            startActivity(intent);
                        }
                    }
                });
    }

    /**
     * Rebinding needs an explicit yes; "no" only dismisses, and nothing is sent.
     */
    public void showOptionDialog(final OperateRepairOrderCarListBean listBean) {
        final MyMessageDialog dialog = new
                MyMessageDialog(this);

        dialog.setTitle("提示");

        dialog.setMessage("是否确认更换绑定客户？");

        dialog.setYesOnclickListener("是", new

                MyMessageDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        changeCarBindCustomer(listBean);
                    }
                });

        dialog.setNoOnclickListener("否", new

                MyMessageDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        dialog.dismiss();
                    }
                });

        dialog.show();
    }

    /**
     * Pairs the "carId" from the launching intent with the chosen row's customer ID. On success it
     * shows a toast and finishes; a failure is handled entirely by the base observer.
     */
    private void changeCarBindCustomer(OperateRepairOrderCarListBean bean) {
        map = new

                HashMap<>();
        map.put("carID", carId);
        map.put("customerID", bean.getCustomerID());
        // This request gets true as its second argument and is kept only in a local variable, so
        // onDestroy does not reach it.
        BaseObserver<Object> mBaseObserver = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object o) {
                ToastUtils.showShort("绑定客户更换成功");
                finish();
            }
        };
        RetrofitUtil.getInstance().

                getApiService().

                changeCarBindCustomer(map).

                subscribeOn(Schedulers.io()).

                unsubscribeOn(Schedulers.io()).

                observeOn(AndroidSchedulers.mainThread()).

                subscribe(mBaseObserver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroying the pending list observer stops its callbacks once the screen is gone.
        if (mOperateCarListObserver != null)
            mOperateCarListObserver.destroy();
    }

    /**
     * 展示popUpwindow
     */
    private void showPopupWindow() {
        // Without the "B002" permission only a toast is shown and no popup is built.
        if (!CheckPermission.getOperatePermission("B002")) {
            ToastUtils.showShort("权限不足");
            return;
        }
        final PopupWindow mPopupWindow = new PopupWindow();
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable together with focusability lets a touch outside the popup or the
        // back key dismiss it.
        mPopupWindow.setBackgroundDrawable(new

                BitmapDrawable());
        mPopupWindow.setFocusable(true);

        // 初始化popupwindow显示的布局
        LayoutInflater inflater = LayoutInflater.from(this);
        ViewGroup popLayout = (ViewGroup)

                inflater.inflate(R.layout.item_popup_customer_manage, null);
        // 设置PopupWindow显示的菜单
        TextView tvAddCar = (TextView) popLayout.findViewById(R.id.tv_popup_manage_add_car);
        TextView tvAddCustomer = (TextView) popLayout.findViewById(R.id.tv_popup_manage_add_customer);
        mPopupWindow.setContentView(popLayout);
        final DisplayMetrics dm = new

                DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The horizontal offset equals the full display width, e.g. 1080 on a 1080-pixel-wide
        // screen, measured from the title bar's left edge.
        int popupWidth = dm.widthPixels;
        mPopupWindow.showAsDropDown(titleBar, popupWidth, 0);
        // Dims the activity window while the popup is open; the dismiss listener below sets it
        // back to 1.
        backgroundAlpha(0.5f);

        // 添加车辆
        tvAddCar.setOnClickListener(new

                                            View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // Repeated taps are ignored, so only one screen
                                                    // opens; the current type goes along to the add
                                                    // screen.
                                                    if (NoDoubleClickUtils.isDoubleClick()) {
                                                        return;
                                                    }
                                                    Intent intent = new
                                                            Intent(CardMoneyBuySelectCarListActivity.this, OperateAddCarActivity.class);
                                                    intent.putExtra("type", mType);
                                                    startActivity(intent);
                                                    mPopupWindow.dismiss();
                                                }
                                            });

        // 添加客户
        tvAddCustomer.setOnClickListener(new

                                                 View.OnClickListener() {
                                                     @Override
                                                     public void onClick(View v) {
                                                         if (NoDoubleClickUtils.isDoubleClick()) {
                                                             return;
                                                         }
                                                         Intent intent = new
                                                                 Intent(CardMoneyBuySelectCarListActivity.this, OperateAddCustomerActivity.class);
                                                         intent.putExtra("type", mType);
                                                         startActivity(intent);
                                                         mPopupWindow.dismiss();
                                                     }
                                                 });

        // Every way of closing the popup, whether by a menu tap, an outside touch or back, passes
        // through here and undims the window.
        mPopupWindow.setOnDismissListener(new

                                                  PopupWindow.OnDismissListener() {
                                                      @Override
                                                      public void onDismiss() {
                                                          backgroundAlpha(1f);
                                                      }
                                                  });
    }

    /**
     * PopUpWindow背景透明度变换
     */

    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window: 0.5 dims it, and 1 makes it fully opaque
        // again.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }
}
