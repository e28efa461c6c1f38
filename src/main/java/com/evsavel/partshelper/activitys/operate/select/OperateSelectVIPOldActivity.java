/*
 * Lets the user pick quantities from a customer's card items, which are fetched from the server
 * and shown by group in an expandable list, and hands the chosen items back as the activity
 * result. getExtras reads the customer id and a type from the launching intent, and
 * setStoreDetailsData turns them into query parameters and loads the groups. Each quantity change
 * the adapter reports is written into the shared mVIPList and triggers setBottomCount.
 * setBottomCount recomputes each chosen item's prices through setProjectGoodsData, updates the
 * count text and builds the list that the save button returns with result code 100.
 */
package com.evsavel.partshelper.activitys.operate.select;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.OperateSelectVIPAdapter1;
import com.evsavel.partshelper.bean.OperateSelectVIPBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OperateSelectVIPOldActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.expandableListView)
    ExpandableListView expandableListView;
    @BindView(R.id.springView)
    SpringView springView;
    @BindView(R.id.tv_count_type)
    TextView tvCountType;
    @BindView(R.id.tv_count_amount)
    TextView tvCountAmount;
    @BindView(R.id.img_count_image)
    ImageView imgCountImage;
    @BindView(R.id.layout_count_left)
    LinearLayout layoutCountLeft;
    @BindView(R.id.tv_count_save)
    TextView tvCountSave;
    @BindView(R.id.img_dataEmpty)
    ImageView imgDataEmpty;
    @BindView(R.id.tv_dataEmpty)
    TextView tvDataEmpty;
    @BindView(R.id.layout_empty)
    RelativeLayout layoutEmpty;
    @BindView(R.id.layout_bottom_count)
    LinearLayout layoutBottomCount;


    private int mPage = 1;
    private Map<String, Object> map;
    private String mCustomerId = "";
    /**
     * Picks the flowType query value; getExtras overwrites this default with the intent's "type"
     * extra, which falls back to 0 when absent.
     */
    private int mType = 1;


    /**
     * Shared by the list adapter, the quantity callback and the price calculation; each successful
     * load replaces it.
     */
    private List<OperateSelectVIPBean> mVIPList;
    private OperateSelectVIPAdapter1 mOperateSelectVIPAdapter;
    private BaseObserver<List<OperateSelectVIPBean>> mOperateTimesCountDetailsObserver;
    /**
     * The launching intent, kept so the save handler can return it as the result intent with the
     * selection attached.
     */
    private Intent intent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and view binding come before super.onCreate, so the views already exist if the
        // base class runs hooks such as getExtras, which touches imgCountImage and tvCountType.
        setContentView(R.layout.activity_operate_select_vip);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        intent = getIntent();
        mCustomerId = intent.getStringExtra("id");
        mType = intent.getIntExtra("type", 0);

        imgCountImage.setVisibility(View.GONE);
        tvCountType.setText("合计种类：");
    }
    
    @Override
    protected void initData() {
        setStoreDetailsData();

    }


    protected void setStoreDetailsData() {
        map = new HashMap<>();
        mVIPList = new ArrayList<>();
        map.put("customerID", mCustomerId);
        // Maps the type to the flowType parameter: 0 sends an empty string, 1 sends 2, and any
        // other value sends 1.
        if (mType == 0) {
            map.put("flowType", "");
        } else if (mType == 1) {
            map.put("flowType", 2);
        } else {
            map.put("flowType", 1);
        }
        // Any observer from an earlier load is destroyed before this field is overwritten.
        if (mOperateTimesCountDetailsObserver != null) {
            mOperateTimesCountDetailsObserver.destroy();
        }
        mOperateTimesCountDetailsObserver = new BaseObserver<List<OperateSelectVIPBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateSelectVIPBean> operateSelectVIPBeans) {
                mVIPList = operateSelectVIPBeans;
                // Every item's saleQty starts at "0", so nothing counts as chosen until the user
                // changes a quantity.
                for (int i =0; i < mVIPList.size(); i++){
                    for (int j = 0; j < mVIPList.get(i).getList().size(); j++){
                        mVIPList.get(i).getList().get(j).setSaleQty("0");
                    }
                }
                mOperateSelectVIPAdapter = new OperateSelectVIPAdapter1(OperateSelectVIPOldActivity.this, mVIPList);
                expandableListView.setAdapter(mOperateSelectVIPAdapter);
                for (int i = 0; i < mVIPList.size(); i++) {
                    expandableListView.expandGroup(i);
                }
                mOperateSelectVIPAdapter.setChangeVIPInterface(new OperateSelectVIPAdapter1.ChangeVIPInterface() {
                    @Override
                    public void setChangeVIP(int parentPosition, int position, String sum) {
                        mVIPList.get(parentPosition).getList().get(position).setSaleQty(sum);
                        setBottomCount();
                    }
                });
                // An empty response hides the list and the bottom bar and shows the empty-state
                // layout; the adapter is still set, just with no groups.
                if (operateSelectVIPBeans.size() == 0){
                    setEmptyLayout();
                    expandableListView.setVisibility(View.GONE);
                    layoutBottomCount.setVisibility(View.GONE);
                    layoutEmpty.setVisibility(View.VISIBLE);
                }else {
                    layoutEmpty.setVisibility(View.GONE);
                    expandableListView.setVisibility(View.VISIBLE);
                    layoutBottomCount.setVisibility(View.VISIBLE);
                }
            }
        };
        // The request runs on the io scheduler and the observer is called on the main thread, so
        // onSuccess may update views directly.
        RetrofitUtil.getInstance().getApiService().queryOperateSelectVIP(map).
                subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(mOperateTimesCountDetailsObserver);
    }



    private void setEmptyLayout(){
        tvDataEmpty.setText("暂无会员卡");
        imgDataEmpty.setBackgroundResource(R.mipmap.pic_empty_def);
    }

    /**
     * Returns the chosen items and shows their count. An item with flowType 1 is added once
     * whatever its quantity, and any other item is added once per unit, so a quantity of 3 adds
     * three entries. The same item object is added each time, not a copy.
     */
    private List<OperateSelectVIPBean.ListBean> setBottomCount(){
        List<OperateSelectVIPBean.ListBean> sList = new ArrayList<>();
        for (int i = 0; i < mVIPList.size(); i++){
            for (int j = 0; j < mVIPList.get(i).getList().size(); j++){
                Double.parseDouble(mVIPList.get(i).getList().get(j).getSaleQty());
                // Items still at the initial "0" are skipped. setProjectGoodsData runs only for
                // chosen items, and it rewrites saleQty in two-decimal form.
                if (!mVIPList.get(i).getList().get(j).getSaleQty().equals("0")){
                    if (mVIPList.get(i).getList().get(j).getFlowType() == 1){
                        setProjectGoodsData(mVIPList.get(i).getList().get(j).getFlowType(), i, j);
                        sList.add(mVIPList.get(i).getList().get(j));
                    }else {
                        // one entry per unit of the chosen quantity
                        for (int k = 0; k < Double.parseDouble(mVIPList.get(i).getList().get(j).getSaleQty()); k++){
                            // The loop bound parses saleQty again on each pass, so a fractional
                            // quantity rounds up: "2.5" gives k = 0, 1, 2 and three entries.
                            setProjectGoodsData(mVIPList.get(i).getList().get(j).getFlowType(), i, j);
                            sList.add(mVIPList.get(i).getList().get(j));
                        }
                    }
                }
            }
        }
        // The count is the number of entries, so a per-unit item adds its whole quantity.
        tvCountAmount.setText("" + sList.size());
        return sList;
    }



    /**
     * Recomputes the price fields of item j in group i from its string fields, treating empty ones
     * as "0.00"; any other text must parse as a number, or Double.parseDouble throws.
     */
    private void setProjectGoodsData(int mFlowType, int i, int j) {
        String unitPrice = StringUtils.isEmpty(mVIPList.get(i).getList().get(j).getUnitPrice()) ? "0.00" : mVIPList.get(i).getList().get(j).getUnitPrice();
        String saleQty = StringUtils.isEmpty(mVIPList.get(i).getList().get(j).getSaleQty()) ? "0.00" : mVIPList.get(i).getList().get(j).getSaleQty();
        String workHours = StringUtils.isEmpty(mVIPList.get(i).getList().get(j).getWorkHours()) ? "0.00" : mVIPList.get(i).getList().get(j).getWorkHours();
        String discountPrice = StringUtils.isEmpty(mVIPList.get(i).getList().get(j).getDiscountPrice()) ? "0.00" : mVIPList.get(i).getList().get(j).getDiscountPrice();

        double unitPricee = Double.parseDouble(unitPrice);
        double saleQtyy = Double.parseDouble(saleQty);
        double workHourss = Double.parseDouble(workHours);
        double discountPricee = Double.parseDouble(discountPrice);

        // For items whose flowType is not 1, the base price is workHours times unitPrice, and the
        // net is that base less one discountPrice, which is not scaled by quantity.
        double newWorkHourssss = workHourss * unitPricee;
        double newWorkHoursss = newWorkHourssss - discountPricee;
        // For flowType 1 the discount applies per unit, so it is multiplied by the quantity; other
        // types ignore this value.
        double newDiscountPrice = mFlowType == 1 ? discountPricee * saleQtyy : 0;

        mVIPList.get(i).getList().get(j).setUnitPrice(new DecimalFormat("0.00").format(unitPricee));
        mVIPList.get(i).getList().get(j).setSaleQty(new DecimalFormat("0.00").format(saleQtyy));

        // Example for flowType 1: unitPrice 50, saleQty 2 and discountPrice 10 give amount 100, a
        // total discount of 20, a stored amount of "80.00" and a discountNumber of "80.00".
        double amount = unitPricee * saleQtyy;
        double newAmount = amount - newDiscountPrice;
        if (mFlowType == 1) {
            // A zero amount stores "0.00" rather than dividing by zero.
            if (amount == 0) {
                mVIPList.get(i).getList().get(j).setDiscountNumber("0.00");
            } else {
                mVIPList.get(i).getList().get(j).setDiscountNumber(new DecimalFormat("0.00").format((newAmount / amount) * 100));
            }
        } else {
            // Example for another type: workHours 2, unitPrice 30 and discountPrice 6 give base 60
            // and net 54, so discountNumber is "90.00" and amount is "54.00"; a zero base stores
            // "0.00" instead.
            if (newWorkHourssss == 0) {
                mVIPList.get(i).getList().get(j).setDiscountNumber("0.00");
            } else {
                mVIPList.get(i).getList().get(j).setDiscountNumber(new DecimalFormat("0.00").format((newWorkHoursss / newWorkHourssss) * 100));

            }
        }
        if (mFlowType == 1) {
            mVIPList.get(i).getList().get(j).setAmount(new DecimalFormat("0.00").format(newAmount));
        } else {
            mVIPList.get(i).getList().get(j).setAmount(new DecimalFormat("0.00").format(newWorkHoursss));
        }
    }



    @Override
    protected void setListener() {
        // The title bar's left button closes the screen without setting a result.
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OperateSelectVIPOldActivity.this.finish();
            }
        });

        tvCountSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // setBottomCount builds a fresh ArrayList, which is Serializable, and refreshes
                // the prices and the count once more before the selection is attached under
                // "vip_data".
                intent.putExtra("vip_data", (Serializable)setBottomCount());
                setResult(100, intent);
                OperateSelectVIPOldActivity.this.finish();
            }
        });

    }
}
