/*
 * Lists the shops the user can switch to, marks the current one, and logs in again under a newly
 * picked shop. setData's callback fills the adapter and builds mCheckMap from shop id to a checked
 * flag. Only the id equal to ShareUtils.getShopId() is set true, and that id is remembered in
 * isCheckId. A tap clears every flag. If the tapped shop's marketingExpired is 0, the tap marks it
 * and calls login when its id differs from isCheckId. login's callback saves the new session and
 * closes the screen.
 */
package com.evsavel.partshelper.activitys.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.ShopShiftAdapter;
import com.evsavel.partshelper.bean.LoginBean;
import com.evsavel.partshelper.bean.ShopShiftBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.LogInSaveDataUtils;
import com.evsavel.partshelper.utils.ShareUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyTitleBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopShiftActivity extends BaseActivity {

    MyTitleBar titleBar;
    RecyclerView recyclerView;

    //选中的数据集合
    private Map<String,Boolean> mCheckMap = new HashMap<String, Boolean>();

    private BaseObserver<ShopShiftBean> mShopShiftObserver;
    private List<ShopShiftBean.ListBean> mShopShiftList;

    private ShopShiftAdapter mShopShiftAdapter;

    //记录选中的门店id（用来对比）
    private String isCheckId = "";

    @Override
    protected void getExtras() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_shop_shift);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {

        mShopShiftList = new ArrayList<>();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no items, and they arrive through setNewData once setData's
        // request succeeds.
        mShopShiftAdapter = new ShopShiftAdapter(R.layout.item_shop_shift,null);
        recyclerView.setAdapter(mShopShiftAdapter);

        setData();
    }

    /**获取门店数据*/
    private void setData(){
        mShopShiftObserver = new BaseObserver<ShopShiftBean>(this,true) {
            @Override
            public void onSuccess(ShopShiftBean shopShiftBean) {

                mShopShiftList = shopShiftBean.getList();
                mShopShiftAdapter.setNewData(mShopShiftList);

                // For example, ids A, B and C with stored shop B give {A:false, B:true, C:false},
                // and isCheckId becomes B.
                if (mShopShiftList.size() > 0){

                    for (int i = 0; i < mShopShiftList.size(); i++) {

                        //找出当前门店id所在的位置，并且添加到map集合中
                        if (StringUtils.isEquals(mShopShiftList.get(i).getId(),ShareUtils.getShopId())){
                            mCheckMap.put(mShopShiftList.get(i).getId(),true);
                            isCheckId = mShopShiftList.get(i).getId();
                        }else {
                            mCheckMap.put(mShopShiftList.get(i).getId(),false);
                        }
                    }
                }

                mShopShiftAdapter.setChecked(mCheckMap);
            }
        };

        RetrofitUtil.getInstance().getApiService()
                .queryShopShift()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mShopShiftObserver);
    }

    private BaseObserver<LoginBean> loginBeanBaseObserver;
    private void login(String shopId){
        Map<String,Object> map = new HashMap<>();
        // The login request carries only the chosen shopId.
        map.put("shopId",shopId);

        loginBeanBaseObserver = new BaseObserver<LoginBean>(this,true) {
            @Override
            public void onSuccess(LoginBean loginBean) {

                //切换门店后需要重新登录，并且本地保存
                isCheckId = shopId;
                // onSuccess is the only override, so after a failed login isCheckId keeps its old
                // value and tapping the same shop again retries the login.
                new LogInSaveDataUtils(ShopShiftActivity.this,loginBean);
                ShopShiftActivity.this.finish();

            }
        };

        RetrofitUtil.getInstance().getApiService()
                .login(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loginBeanBaseObserver);
    }

    @Override
    protected void setListener() {

        titleBar.setLeftLayoutClickListener(view -> {
            finish();
        });

        mShopShiftAdapter.setOnItemClickListener((adapter, view, position) -> {
            //全部重置为false
            for (int i = 0; i < mShopShiftList.size(); i++) {
                mCheckMap.put(mShopShiftList.get(i).getId(),false);
            }

            ShopShiftBean.ListBean listBean = mShopShiftAdapter.getItem(position);
            // Only shops whose marketingExpired is 0 are marked and logged into, and for any other
            // shop the flags stay all false.
            if (listBean.getMarketingExpired() == 0){
                //选中状态
                mCheckMap.put(listBean.getId(),true);

                mShopShiftAdapter.setChecked(mCheckMap);

                mShopShiftAdapter.setNewData(mShopShiftList);

                //两个不一样，说明用户选中了不同的门店，然后再调用登录接口
                if (!StringUtils.isEquals(isCheckId,listBean.getId())){
                    login(listBean.getId());
                }
                // isCheckId is updated when login succeeds.

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both the shop-list and login observers are destroyed here.
        if (mShopShiftObserver != null){
            mShopShiftObserver.destroy();
        }
        if (loginBeanBaseObserver != null){
            loginBeanBaseObserver.destroy();
        }
    }
}
