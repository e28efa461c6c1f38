/*
 * Lets the user search a customer's membership card packages for one car, expand a package to load
 * its card items, choose a quantity per item, and send the chosen items back to the caller.
 * getExtras reads the customer, car and type extras, and initData sets up the list and loads page
 * 1 through setVIP. Pull-to-refresh, keyboard search and the adapter's load-more also call setVIP.
 * Chosen items live in mSaveItemsList, keyed by cardDetailID, so they survive collapsing,
 * re-expanding and paging. Cards that need a password are recorded in mSaveCardCodeList once the
 * server accepts the password, and setBottomCount rebuilds the bottom total after every change.
 */
package com.evsavel.partshelper.activitys.operate.select;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.OperateSelectVIPAdapter2;
import com.evsavel.partshelper.bean.OperateSelectVIPBean;
import com.evsavel.partshelper.bean.OperateSelectVipBean2;
import com.evsavel.partshelper.bean.OperateSelectVipChildBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.KeyboardSearchUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.AmountDialog;
import com.evsavel.partshelper.views.MyTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OperateSelectVIPActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    MyTitleBar titleBar;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.spring_view)
    SpringView springView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.view_bottom_top)
    View viewBottomTop;
    @BindView(R.id.img_count_image)
    ImageView imgCountImage;
    @BindView(R.id.tv_count_amount)
    TextView tvCountAmount;
    @BindView(R.id.tv_count_save)
    TextView tvCountSave;
    @BindView(R.id.layout_count_left)
    LinearLayout layoutCountLeft;
    @BindView(R.id.tv_count_type)
    TextView tvCountType;
    @BindView(R.id.layout_count_right)
    LinearLayout layoutCountRight;
    @BindView(R.id.layout_bottom_count)
    LinearLayout layoutBottomCount;

    private Intent mIntent;
    /**
     * Customer ID from the "customerId" extra, sent as "customerID" in the package query.
     */
    private String CustomerId;//车主
    private String CarId;//车辆ID
    private BaseObserver<List<OperateSelectVipChildBean>> OperateSelectVIPChildObserver;
    private BaseObserver<OperateSelectVipBean2> OperateSelectVIP2Observer;
    private Map<String, Object> mMap;
    private OperateSelectVIPAdapter2 mOperateSelectVIPAdapter2;
    /**
     * Next page to request. It moves forward only after a non-empty page arrives, so a failed
     * load-more asks for the same page again.
     */
    private int mPage = 1;
    private BaseObserver<Object> OperateSelectVIPPasswordObserver;
    /**
     * Overwritten in getExtras with the "type" extra, which defaults to 0, and mapped to the
     * flowType of the child query in setVIPChildData.
     */
    private int mType = 1;
    /**
     * Items with a non-"0" quantity, at most one per cardDetailID. It is the source both for
     * restoring quantities when a package is re-expanded and for the bottom total.
     */
    private List<OperateSelectVipChildBean> mSaveItemsList;
    /**
     * Card IDs whose password the server has accepted; later quantity changes on these cards skip
     * the password dialog.
     */
    private List<String> mSaveCardCodeList;
    /**
     * Gson copy of mSaveItemsList rebuilt by setBottomCount; setProjectGoodsData formats and
     * prices its entries by index.
     */
    List<OperateSelectVIPBean.ListBean> saveConvertVIPList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before super.onCreate because getExtras already writes the hint of
        // etInput.
        setContentView(R.layout.activity_operate_select_vip2);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        //获取Intent
        mIntent = getIntent();
        etInput.setHint("请输入姓名/手机号/会员卡号搜索");
        CustomerId = mIntent.getStringExtra("customerId");
        CarId = mIntent.getStringExtra("carId");
        // With no "type" extra this is 0, which later sends an empty flowType.
        mType = mIntent.getIntExtra("type", 0);
    }

    @Override
    protected void initData() {
        mSaveItemsList = new ArrayList<>();
        mSaveCardCodeList = new ArrayList<>();
        springView.setHeader(new DefaultHeader(this));
        springView.setEnableFooter(false);
        // Refresh restarts from page 1; the footer is disabled, so paging goes through the
        // adapter's load-more instead.
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                setVIP();
            }

            @Override
            public void onLoadmore() {
                //不使用上拉刷新
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A change duration of 0 stops the row from flashing on the frequent notifyItemChanged
        // calls made while quantities are edited.
        recyclerView.getItemAnimator().setChangeDuration(0);
        // Starts with no data; the first setVIP response fills it.
        mOperateSelectVIPAdapter2 = new OperateSelectVIPAdapter2(R.layout.item_operate_select_vip_group, null);
        recyclerView.setAdapter(mOperateSelectVIPAdapter2);
        setVIP();
    }

    /**
     * Queries one page of 10 packages, filtered by the search text sent as "name", and merges the
     * result into the adapter.
     */
    private void setVIP() {
        // A fresh map per request, so a request already in flight keeps its own parameters when
        // another one starts.
        mMap = new HashMap<>();
        mMap.put("customerID", CustomerId);
        mMap.put("name", etInput.getText().toString());
        mMap.put("carID", CarId);
        mMap.put("page", mPage);
        mMap.put("limit", 10);
        // The page is captured now because mPage may change before the response arrives.
        final int requestPage = mPage;
        OperateSelectVIP2Observer = new BaseObserver<OperateSelectVipBean2>(this, true) {
            @Override
            public void onSuccess(OperateSelectVipBean2 bean) {
                // Only the most recently created observer may apply its result; a response to an
                // older refresh or load-more is dropped so it cannot overwrite newer data.
                if (OperateSelectVIP2Observer != this) {
                    return;
                }
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                if (!bean.getItems().isEmpty()) {
                    // Page 1 replaces the list and later pages append; the next page becomes
                    // requestPage + 1, for example 3 after page 2 arrives.
                    if (requestPage == 1) {
                        mOperateSelectVIPAdapter2.setNewData(bean.getItems());
                    } else {
                        mOperateSelectVIPAdapter2.addData(bean.getItems());
                    }
                    mPage = requestPage + 1;
                } else {
                    // An empty first page clears the list and shows the empty view; an empty later
                    // page leaves the list as it is.
                    if (requestPage == 1) {
                        mOperateSelectVIPAdapter2.setNewData(bean.getItems());
                        mOperateSelectVIPAdapter2.setEmptyView(showEmptyView());
                    }

                }
                // For example, a total of 25 with 20 rows loaded allows another load-more, while
                // 25 rows loaded ends paging.
                if (bean.getTotalSize() > mOperateSelectVIPAdapter2.getData().size()) {
                    mOperateSelectVIPAdapter2.loadMoreComplete();
                } else {
                    mOperateSelectVIPAdapter2.loadMoreEnd();
                }

            }

            @Override
            public void onFailure(String str) {
                super.onFailure(str);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                // Marks the load-more failed without touching mPage, so a retry requests the same
                // page.
                mOperateSelectVIPAdapter2.loadMoreFail();
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                mOperateSelectVIPAdapter2.loadMoreFail();
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateSelectVIPGroup(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(OperateSelectVIP2Observer);
    }

    /**
     * Loads the card items of the package at position and restores any quantities chosen earlier
     * for those items.
     */
    private void setVIPChildData(final int position, String id, boolean isCanUse) {
        mMap = new HashMap<>();
        mMap.put("packID", id);
        mMap.put("canUse", isCanUse);
        // Type 0 sends an empty flowType, type 1 sends 2, and any other type sends 1.
        if (mType == 0) {
            mMap.put("flowType", "");
        } else if (mType == 1) {
            mMap.put("flowType", 2);
        } else {
            mMap.put("flowType", 1);
        }
        OperateSelectVIPChildObserver = new BaseObserver<List<OperateSelectVipChildBean>>(OperateSelectVIPActivity.this, true) {
            @Override
            public void onSuccess(List<OperateSelectVipChildBean> bean) {
                mOperateSelectVIPAdapter2.getData().get(position).setChildList(bean);
                // Matching on cardDetailID copies the saved quantity onto the freshly loaded item,
                // because collapsing the package discarded the old child objects.
                if (!mSaveItemsList.isEmpty()) {
                    for (int i = 0; i < mOperateSelectVIPAdapter2.getData().get(position).getChildList().size(); i++) {
                        for (int j = 0; j < mSaveItemsList.size(); j++) {
                            if ((mOperateSelectVIPAdapter2.getData().get(position).getChildList().get(i).getCardDetailID())
                                    .equals(mSaveItemsList.get(j).getCardDetailID())) {
                                mOperateSelectVIPAdapter2.getData().get(position).getChildList().get(i).
                                        setSaleQty(mSaveItemsList.get(j).getSaleQty());
                            }
                        }
                    }
                }
                mOperateSelectVIPAdapter2.notifyItemChanged(position);
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateSelectVIPChild(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(OperateSelectVIPChildObserver);
    }

    /**
     * Sends the card password to the server and, only if the server accepts it, applies the
     * quantity the user asked for.
     */
    private void setVIPPasswordData(final int position, final int positionChild, String id, String password, final String saleString) {
        mMap = new HashMap<>();
        mMap.put("cardID", id);
        mMap.put("password", password);
        OperateSelectVIPPasswordObserver = new BaseObserver<Object>(OperateSelectVIPActivity.this, true) {
            @Override
            public void onSuccess(Object bean) {
                Log.e("onSuccess: ", bean.toString());
                // Only a response whose string form is "1.0" counts as accepted; anything else
                // shows the wrong-password dialog and leaves the quantity at the "0" set before
                // the dialog opened.
                if (bean.toString().equals("1.0")) {
                    //保存cardID
                    mSaveCardCodeList.add(mOperateSelectVIPAdapter2.getData().get(position).getChildList().get(positionChild).getCardID());
                    mOperateSelectVIPAdapter2.getData().get(position).getChildList().get(positionChild).
                            setSaleQty(saleString);
                    mOperateSelectVIPAdapter2.notifyItemChanged(position);
                    // Upsert by cardDetailID: every saved entry with the same ID is removed first,
                    // and k-- re-checks the index that the removal shifted. The current item is
                    // then added, so at most one entry per ID remains.
                    if (!mOperateSelectVIPAdapter2.getData().get(position).getChildList().get(positionChild).getSaleQty().equals("0")) {
                        if (!mSaveItemsList.isEmpty()) {
                            for (int k = 0; k < mSaveItemsList.size(); k++) {
                                if (mSaveItemsList.get(k).getCardDetailID().equals(
                                        mOperateSelectVIPAdapter2.getData().get(position).getChildList().get(positionChild).getCardDetailID())) {
                                    mSaveItemsList.remove(k);
                                    k--;
                                }
                            }
                        }
                        mSaveItemsList.add(mOperateSelectVIPAdapter2.getData().get(position).getChildList().get(positionChild));
                    } else {
                        if (!mSaveItemsList.isEmpty()) {
                            for (int l = 0; l < mSaveItemsList.size(); l++) {
                                if (mSaveItemsList.get(l).getCardDetailID().equals(
                                        mOperateSelectVIPAdapter2.getData().get(position).getChildList().get(positionChild).getCardDetailID())) {
                                    mSaveItemsList.remove(l);
                                    l--;
                                }
                            }
                        }
                    }
                    setBottomCount();
                } else {
                    showTextDialog("密码错误");
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateVIPPassword(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(OperateSelectVIPPasswordObserver);
    }

    /**
     * Recomputes the bottom figure and builds the list that is returned to the caller.
     */
    private List<OperateSelectVIPBean.ListBean> setBottomCount() {
        List<OperateSelectVIPBean.ListBean> lastList = new ArrayList<>();
        double amount = 0;
        if (!mSaveItemsList.isEmpty()) {
            Gson gson = new Gson();
            // The JSON round trip turns the saved child beans into ListBean objects, so the
            // formatting and pricing done by setProjectGoodsData land on this copy.
            String string = gson.toJson(mSaveItemsList);
            saveConvertVIPList = gson.fromJson(string, new TypeToken<List<OperateSelectVIPBean.ListBean>>() {
            }.getType());
            for (int i = 0; i < saveConvertVIPList.size(); i++) {
                if (!(saveConvertVIPList.get(i).getSaleQty()).equals("0")) {
                    // The figure shown is the sum of the quantities, not of prices; for example,
                    // quantities 2 and 3 display 5.00.
                    amount = amount + Double.parseDouble(saveConvertVIPList.get(i).getSaleQty());
                    //flowType为1时只加入一条，其他按数量逐条加入
                    if (saveConvertVIPList.get(i).getFlowType() == 1) {
                        setProjectGoodsData(saveConvertVIPList.get(i).getFlowType(), i);
                        lastList.add(saveConvertVIPList.get(i));
                    } else {
                        // For any other flowType, the same entry is added once per unit. A
                        // quantity of "3" gives j = 0, 1 and 2, so three references to one object,
                        // and "2.5" also gives three.
                        for (int j = 0; j < Double.parseDouble(saveConvertVIPList.get(i).getSaleQty()); j++) {
                            setProjectGoodsData(saveConvertVIPList.get(i).getFlowType(), i);
                            lastList.add(saveConvertVIPList.get(i));
                        }
                    }
                }
            }

        } else {
            // With nothing saved the list stays empty and the amount shows 0.00.
            lastList.clear();
        }

        tvCountAmount.setText(new DecimalFormat("0.00").format(amount));

        return lastList;
    }

    /**
     * Formats the unit price and quantity of one saveConvertVIPList entry and sets its amount and
     * discount percentage; empty fields count as 0.
     */
    private void setProjectGoodsData(int type, int position) {
        double Price = Double.parseDouble(StringUtils.isEmpty(saveConvertVIPList.get(position).getUnitPrice()) ? "0.00" : saveConvertVIPList.get(position).getUnitPrice());//单价
        double Quantity = Double.parseDouble(StringUtils.isEmpty(saveConvertVIPList.get(position).getSaleQty()) ? "0.00" : saveConvertVIPList.get(position).getSaleQty());//服务产品数量
        double WorkHours = Double.parseDouble(StringUtils.isEmpty(saveConvertVIPList.get(position).getWorkHours()) ? "0.00" : saveConvertVIPList.get(position).getWorkHours());//工时价
        double DiscountPrice = Double.parseDouble(StringUtils.isEmpty(saveConvertVIPList.get(position).getDiscountPrice()) ? "0.00" : saveConvertVIPList.get(position).getDiscountPrice());//优惠金额
        double SumDiscount = 0;

        // Only flowType 1 scales the discount by quantity; other types subtract DiscountPrice once
        // from the work-hour cost.
        if (type == 1) {
            SumDiscount = Quantity * DiscountPrice;
        }
        String ProPri = new DecimalFormat("0.00").format(Price);
        //单价
        saveConvertVIPList.get(position).setUnitPrice(ProPri);

        String ProCou = new DecimalFormat("0.00").format(Quantity);
        //数量
        saveConvertVIPList.get(position).setSaleQty(ProCou);
        //优惠后工时费
        double WorkHoursDis = WorkHours * Price;
        double WorkHoursAfterDiscount = WorkHoursDis - DiscountPrice;
        //优惠后项目材料费
        double WorkOtherDis = Price * Quantity;
        double OtherAfterDiscount = WorkOtherDis - SumDiscount;

        if (type == 1) {
            // For type 1, for example, price 50, quantity 2 and discount 5 give 100 before
            // discount, 90 after it, and a discount number of 90.00. A zero base yields "0.00" and
            // avoids a division by zero.
            if (WorkOtherDis == 0) {
                saveConvertVIPList.get(position).setDiscountNumber("0.00");
            } else {
                saveConvertVIPList.get(position).setDiscountNumber(new DecimalFormat("0.00").format((OtherAfterDiscount / WorkOtherDis) * 100f));
            }
        } else {
            // For other types, for example, work hours 1.5, price 100 and discount 30 give 150
            // before discount, 120 after it, and a discount number of 80.00. The quantity is not
            // used here because setBottomCount repeats the entry once per unit.
            if (WorkOtherDis == 0 || WorkHoursDis == 0) {
                saveConvertVIPList.get(position).setDiscountNumber("0.00");
            } else {
                //工时费
                saveConvertVIPList.get(position).setDiscountNumber(new DecimalFormat("0.00").format((WorkHoursAfterDiscount / WorkHoursDis) * 100f));
            }
        }
        //项目金额
        if (type == 1) {
            saveConvertVIPList.get(position).setAmount(new DecimalFormat("0.00").format(OtherAfterDiscount));

        } else {
            saveConvertVIPList.get(position).setAmount(new DecimalFormat("0.00").format(WorkHoursAfterDiscount));

        }
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mOperateSelectVIPAdapter2.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Requests mPage, which the last successful response left pointing at the next
                // page.
                setVIP();
            }
        }, recyclerView);
        mOperateSelectVIPAdapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggles a package: collapsing drops its child list but keeps its saved
                // quantities in mSaveItemsList, while expanding marks it checked and loads its
                // children.
                if (mOperateSelectVIPAdapter2.getItem(position).isChecked()) {
                    mOperateSelectVIPAdapter2.getItem(position).setChecked(false);
                    mOperateSelectVIPAdapter2.getData().get(position).setChildList(null);
                    mOperateSelectVIPAdapter2.notifyItemChanged(position);
                } else {
                    mOperateSelectVIPAdapter2.getItem(position).setChecked(true);
                    setVIPChildData(position, mOperateSelectVIPAdapter2.getItem(position).getId(), mOperateSelectVIPAdapter2.getItem(position).isCanUse());
                }

            }
        });
        mOperateSelectVIPAdapter2.setChangeVIPChildInterface(new OperateSelectVIPAdapter2.ChangeVIPGroupInterface() {
            @Override
            public void setChangeVIPGroup(final int position, final int positionChild, final String saleString) {
                // A card marked "是" that has no accepted password yet goes through the password
                // dialog. Its quantity is first reset to "0", and the requested saleString is
                // applied only after the server accepts the password.
                if (mOperateSelectVIPAdapter2.getData().get(position).getChildList().get(positionChild).getIsPassword().equals("是")
                        && !mSaveCardCodeList.contains(mOperateSelectVIPAdapter2.getData().get(position).getChildList().get(positionChild).getCardID())) {
                    //如果需要密码，但是未输入密码，则重置该cardDetailID保存的SaleQty清0
                    mOperateSelectVIPAdapter2.getData().get(position).getChildList().get(positionChild).setSaleQty("0");
                    mOperateSelectVIPAdapter2.notifyItemChanged(position);
                    // The dialog is opened with mode 2, and the value it returns is passed on as
                    // the password.
                    new AmountDialog(OperateSelectVIPActivity.this,"", 2).setAmount(new AmountDialog.AmountInterface() {
                        @Override
                        public void setAmount(String password) {
                            setVIPPasswordData(position, positionChild,
                                    mOperateSelectVIPAdapter2.getData().get(position).getChildList().get(positionChild).getCardID(), password, saleString);
                        }
                    });
                } else {
                    // No password needed, or it was already accepted, so the quantity applies
                    // immediately and the selection is upserted or removed the same way as in
                    // setVIPPasswordData.
                    mOperateSelectVIPAdapter2.getData().get(position).getChildList().get(positionChild).
                            setSaleQty(saleString);
                    mOperateSelectVIPAdapter2.notifyItemChanged(position);
                    if (!mOperateSelectVIPAdapter2.getData().get(position).getChildList().get(positionChild).getSaleQty().equals("0")) {
                        if (!mSaveItemsList.isEmpty()) {
                            for (int m = 0; m < mSaveItemsList.size(); m++) {
                                if (mSaveItemsList.get(m).getCardDetailID().equals(mOperateSelectVIPAdapter2.getData().get(position).getChildList().get(positionChild).getCardDetailID())) {
                                    mSaveItemsList.remove(m);
                                    m--;
                                }
                            }
                        }
                        mSaveItemsList.add(mOperateSelectVIPAdapter2.getData().get(position).getChildList().get(positionChild));
                    } else {
                        if (!mSaveItemsList.isEmpty()) {
                            for (int n = 0; n < mSaveItemsList.size(); n++) {
                                if (mSaveItemsList.get(n).getCardDetailID().equals(mOperateSelectVIPAdapter2.getData().get(position).getChildList().get(positionChild).getCardDetailID())) {
                                    mSaveItemsList.remove(n);
                                    n--;
                                }
                            }
                        }
                    }
                }
                // Runs on both branches; in the password branch mSaveItemsList is unchanged, so
                // the total stays the same until the password check completes.
                setBottomCount();
            }
        });
        layoutCountRight.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //防止重复点击
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // setBottomCount runs twice here, once to test for an empty selection and once to
                // build the list that is returned, so the result holds entries from the second
                // build.
                if (setBottomCount().isEmpty()) {
                    showTextDialog("请选择会员卡");
                } else {
                    mIntent.putExtra("vip_data", (Serializable) setBottomCount());
                    // The list goes back on the launching intent under "vip_data" with result code
                    // 100.
                    setResult(100, mIntent);
                    finish();
                }
            }
        });

        new KeyboardSearchUtils(etInput).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {

            @Override
            public void setOnEditorAction() {
                // A search restarts from page 1, using the current input text as the "name"
                // filter.
                mPage = 1;
                setVIP();
            }
        });

    }
}
