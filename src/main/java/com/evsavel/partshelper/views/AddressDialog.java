/*
 * Shows a full-screen popup anchored at the bottom that lets the user walk down a tree of address
 * regions fetched from the server, where each tap loads the children of the tapped id. With the
 * first constructor three taps are needed: the first two append the region name and id to the
 * accumulators and fetch the next level, and the third completes both strings and passes them to
 * the AreaInfo callback. With the second constructor the list under the given root id is shown
 * once, and the first tap reports only that name and id. setAreaInfo must be called before any
 * item is tapped, because both paths call the callback without a null check.
 */
package com.evsavel.partshelper.views;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.adapters.ShopPopupAdapter;
import com.evsavel.partshelper.bean.ShopSettingAddressBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class AddressDialog {

    //弹出窗
    private PopupWindow mPopupWindow;
    private ShopPopupAdapter myShippingAddressPopupAdapter;
    private AreaInfo areaInfo;
    private Context mContext;
    private LayoutInflater inflate;
    /**
     * Counts the levels already picked in multi-level mode: at 0 and 1 a tap fetches the next
     * level, and at 2 a tap finishes the pick.
     */
    private int level = 0;
    /**
     * Region names joined by two spaces.
     */
    private StringBuilder stringBuilder;
    /**
     * Region ids joined by commas. For picks with ids 11, 1101 and 110101 it ends as
     * "11,1101,110101".
     */
    private StringBuilder addressIds;
    /**
     * Parent id sent with the next query, overwritten by each tapped id.
     */
    private String pid = "0";
    /**
     * Starting parent id, kept so every show restarts from it rather than from the last tapped id.
     */
    private String rootPid = "0";
    private BaseObserver<List<ShopSettingAddressBean>> mAddressObserver;
    private boolean isMultiLevel = true;
    /**
     * Set only by the second constructor, and shown in the header when non-empty.
     */
    private String addressStr;

    public AddressDialog(Context context) {
        mContext = context;
        inflate = LayoutInflater.from(context);
    }

    public AddressDialog(Context context, String id, String address) {
        mContext = context;
        pid = id;
        rootPid = id;
        addressStr = address;
        isMultiLevel = false;
        inflate = LayoutInflater.from(context);
    }

    public void setAreaInfo(AreaInfo areaInfo) {
        this.areaInfo = areaInfo;
    }

    public void dismissPop() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * popupWindow 地址选择
     */
    public void showPopWindow() {

        // Closes any earlier popup so only one is on screen. Its dismiss listener also restores
        // the window alpha.
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
        ViewGroup showPopupView = (ViewGroup) inflate.inflate(R.layout.item_popup_shop_address, null);
        mPopupWindow = new PopupWindow(showPopupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        TextView tv_popup_address = showPopupView.findViewById(R.id.tv_popup_address);
        if (!StringUtils.isEmpty(addressStr)) {
            tv_popup_address.setText(addressStr);
        }
        TextView tv_popup_cancel = showPopupView.findViewById(R.id.tv_popup_cancel);
        View view_popup_bg = showPopupView.findViewById(R.id.view_popup_bg);
        RecyclerView recyclerView = showPopupView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts with no data. getArea fills it once the query returns.
        myShippingAddressPopupAdapter = new ShopPopupAdapter(R.layout.item_shop_address, null);
        recyclerView.setAdapter(myShippingAddressPopupAdapter);
        mPopupWindow.setContentView(showPopupView);
        mPopupWindow.getAnimationStyle();
        mPopupWindow.setFocusable(true);
        mPopupWindow.showAtLocation(showPopupView, Gravity.BOTTOM, 0, 0);
        // 添加pop窗口关闭事件
        mPopupWindow.setOnDismissListener(new PopDismissListener());

        // Name and id accumulators start empty, and level and parent start over, on every show, so
        // a reopened popup does not append to the last pick.
        level = 0;
        pid = rootPid;
        stringBuilder = new StringBuilder();
        addressIds = new StringBuilder();
        getArea();

        view_popup_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                mPopupWindow.dismiss();
            }
        });
        tv_popup_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                mPopupWindow.dismiss();
            }
        });
        myShippingAddressPopupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // pid is set before the branch, so the getArea call below queries the children of
                // the tapped region.
                pid = myShippingAddressPopupAdapter.getData().get(position).getId();
                if (!isMultiLevel) {
                    areaInfo.info(myShippingAddressPopupAdapter.getData().get(position).getName(), pid + "");
                    dismissPop();
                    return;
                }

                // Trace: tap a province (level 0 to 1, fetch cities), then a city (1 to 2, fetch
                // counties), then a county, which takes the else branch and delivers the result.
                if (level < 2) {
                    //省、市
                    stringBuilder.append(myShippingAddressPopupAdapter.getData().get(position).getName());
                    stringBuilder.append("  ");
                    addressIds.append(pid + ",");
                    level++;
                    // trim removes the two trailing spaces left by the last append.
                    tv_popup_address.setText(stringBuilder.toString().trim());
                    getArea();
                } else {
                    //县
                    stringBuilder.append(myShippingAddressPopupAdapter.getData().get(position).getName());
                    // The final id is added without a trailing comma, so the id list has no empty
                    // last entry.
                    addressIds.append(pid + "");
                    areaInfo.info(stringBuilder.toString().trim(), addressIds.toString().trim());
                    dismissPop();
                }
            }
        });
    }

    private void getArea() {
        // A new observer is made on every call. Its onSuccess replaces the adapter's whole list
        // with the returned regions.
        mAddressObserver = new BaseObserver<List<ShopSettingAddressBean>>(mContext, true) {
            @Override
            public void onSuccess(List<ShopSettingAddressBean> info) {
                myShippingAddressPopupAdapter.setNewData(info);
            }
        };
        // The request runs on an io thread, and the result is delivered on the main thread so the
        // adapter is updated on the UI thread.
        RetrofitUtil.getInstance().getApiService()
                .queryShopAddress(pid)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mAddressObserver);
    }


    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha 屏幕透明度0.0-1.0 1表示不透明
     */
    public void backgroundAlpha(float bgAlpha) {
        // mContext must be an Activity here, or the cast throws ClassCastException.
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    /**
     * 添加pop窗口关闭事件，主要是实现关闭时改变背景的透明度
     */
    private class PopDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            // Sets the window back to fully opaque. Nothing in this class lowers the alpha, so
            // this undoes a dimming that a caller applied through backgroundAlpha.
            backgroundAlpha(1f);
        }
    }

    /**
     * Receives the joined names and ids in multi-level mode, or one name and one id in
     * single-level mode.
     */
    public interface AreaInfo {
        void info(String address, String addressIds);
    }
}
