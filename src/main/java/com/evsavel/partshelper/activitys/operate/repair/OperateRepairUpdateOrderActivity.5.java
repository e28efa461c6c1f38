package com.evsavel.partshelper.activitys.operate.repair;

import android.widget.TextView;
import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.bean.OperateRepairDetailsOrderBean;
import com.evsavel.partshelper.bean.OperateSaleUsersBean;
import com.evsavel.partshelper.bean.OperateSelectSurchargeBean;
import com.evsavel.partshelper.bean.OperateVINMoreCarModelChangeBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.views.BottomWheelView;
import com.evsavel.partshelper.views.MyMoreCarModelPopup;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.permission.InvokeListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Repair order edit screen; fills in car model, surcharge, account type and sales person choices
 * from server data or fixed lists.
 */
public class OperateRepairUpdateOrderActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {
    TextView tvCarDetailsCarModel;
    TextView etRepairOrderAccountType;

    private BaseObserver<List<OperateSelectSurchargeBean>> mOperateSelectSurchargeObserver;
    private Map<String, Object> mMap;
    private BaseObserver<List<OperateVINMoreCarModelChangeBean>> mVINMoreCarModelObserver;
    private List<OperateSaleUsersBean> salesListBeans = new ArrayList<>();
    private List<String> salesLists = new ArrayList<>();  // 销售人员
    private String mSaleId = ""; // 销售人员id
    private OperateRepairDetailsOrderBean mBean; // 详细
   // repair_order_account_type
    List<String> mStrAccountTypeList = new ArrayList<>();
    private List<String> list = new ArrayList<>();

    private void setSurchargeData() {
        mOperateSelectSurchargeObserver = new BaseObserver<List<OperateSelectSurchargeBean>>(OperateRepairUpdateOrderActivity.this,true) {
            @Override
            public void onSuccess(List<OperateSelectSurchargeBean> beanList) {
                setAddSurchargeBottomPopup(beanList);
            }

        };
        // The request runs on the io thread and the result is delivered on the main thread,
        // because the observer opens a popup.
        RetrofitUtil.getInstance().getApiService().queryOperateSelectSurcharge()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateSelectSurchargeObserver);
    }

    private void setAccountTypeData(){
        mStrAccountTypeList.clear();
        // Index 0 is a placeholder, so real account types start at position 1.
        mStrAccountTypeList.add("请选择");
        mStrAccountTypeList.add("客账");
        mStrAccountTypeList.add("保险账");
        mStrAccountTypeList.add("索赔/返修");
        mStrAccountTypeList.add("内部账");
        if (mStrAccountTypeList.size() == 0) {
            ToastUtils.showShort("账户类别");
            return;
        }
        BottomWheelView mAccountTypeView = new BottomWheelView(this, "账户类别", etRepairOrderAccountType, mStrAccountTypeList);
        mAccountTypeView.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
            @Override
            public void ok(String item, int pos) {
            }
        });
    }



    private void setMoreCarModelData(String vin){
        mMap = new HashMap<>();
        mMap.put("vin",vin);
        mMap.put("type",3);
        mVINMoreCarModelObserver = new BaseObserver<List<OperateVINMoreCarModelChangeBean>>(OperateRepairUpdateOrderActivity.this,true) {
            @Override
            public void onSuccess(List<OperateVINMoreCarModelChangeBean> beanList) {
                // With several models for one VIN the user picks one in the popup; with exactly
                // one it is applied directly; an empty list leaves the current model unchanged.
                if (beanList.size() > 1) {
                    MyMoreCarModelPopup myMoreCarModelPopup = new MyMoreCarModelPopup(OperateRepairUpdateOrderActivity.this,null,beanList);
                    myMoreCarModelPopup.setClickListener(new MyMoreCarModelPopup.PopupCallBack() {
                        @Override
                        public void data(OperateVINMoreCarModelChangeBean bean) {
                            tvCarDetailsCarModel.setText(bean.getTitle());
                            // mBean must already be set before the response arrives, otherwise
                            // this throws.
                            mBean.setNLevelID(bean.getCarModelInfo().getNLevelID());
                            // The stored model is the trimmed text of the view, so it matches what
                            // is shown without surrounding spaces.
                            mBean.setCarModel(tvCarDetailsCarModel.getText().toString().trim());
                        }
                    });
                    myMoreCarModelPopup.showPopupWindow();
                } else if (beanList.size() > 0){
                    tvCarDetailsCarModel.setText(beanList.get(0).getTitle());
                    mBean.setNLevelID(beanList.get(0).getCarModelInfo().getNLevelID());
                    mBean.setCarModel(tvCarDetailsCarModel.getText().toString().trim());
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateVINMoreCarModelChange(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mVINMoreCarModelObserver);
    }

    /**
     * 销售人员
     */
    private void setSaleUsersData(final TextView tvRepairSaleName) {
        // The sales list must be filled before this is called, or the wheel has nothing to show.
        BottomWheelView bottomWheelView = new BottomWheelView(OperateRepairUpdateOrderActivity.this, "销售人", tvRepairSaleName, salesLists);
        bottomWheelView.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
            @Override
            public void ok(String item, int pos) {
                tvRepairSaleName.setText(item);
                // salesLists and salesListBeans must stay parallel, same order and length, so that
                // the wheel position maps to the matching user id.
                mSaleId = salesListBeans.get(pos).getId();
            }
        });
    }

}
