/*
 * Opens a brand filter panel on the right of the screen over a dimmed activity, listing brands in
 * an indexable three-column grid. The checked state lives in checkMap, keyed by brand id. Taps
 * toggle a brand, cancel unchecks every brand, and OK joins the checked ids and names, updates the
 * caller's TextView and hands ids and map to the callback under the tag "brand". The map given to
 * the constructor is the one mutated, so the caller's map reflects every toggle even without OK.
 * Any dismissal restores full window opacity.
 */
package com.evsavel.partshelper.qwj.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.adapters.PartsMallGoodsListBrandAdapter;
import com.evsavel.partshelper.bean.PartsMallGoodsListBrandBean;
import com.evsavel.partshelper.qwj.interfaces.IDialogInterface;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableLayout;

public class GoodBrandDialog {


    List<PartsMallGoodsListBrandBean.ListBean> dataList = new ArrayList<>();
    /**
     * Replaced by the caller's map in the constructor. Every brand id that can be tapped needs an
     * entry here, because the stored Boolean is unboxed directly in the click handlers.
     */
    Map<String, Boolean> checkMap = new HashMap<>();

    IDialogInterface iDialogInterface;
    Context context;
    private TextView goodsBrandTxt;
    /**
     * Rebuilt from scratch on each OK press.
     */
    private String brandId = "";
    private String brandName = "";
    Activity activity;

    public GoodBrandDialog(Activity activity, Context context, TextView goodsBrandTxt, List<PartsMallGoodsListBrandBean.ListBean> dataList, Map<String, Boolean> checkMap, IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.goodsBrandTxt = goodsBrandTxt;
        this.checkMap = checkMap;
        this.dataList = dataList;
        this.iDialogInterface = iDialogInterface;
        // Building the object immediately dims the activity and shows the panel.
        initView();
    }

    private void initView() {
        //设置Pop弹出时背景半透明
        backgroundAlpha(0.5f);
        View popupView = View.inflate(context, R.layout.popup_layout_parts_mall_goods_brand, null);
        // Height excludes the navigation bar when one is found, e.g. a 1920 px screen with a 126
        // px bar gives 1794.
        int height = isNavigationBarExist(activity) ? ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight() : ScreenUtils.getScreenHeight();
        // Width is 80% of the screen, e.g. 0.8 × 1080 = 864 px.
        final PopupWindow mPopupWindow = new PopupWindow(popupView, (int) (0.8 * (double) ScreenUtils.getScreenWidth()), height);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimationLeft);
        // TOP|RIGHT with zero offsets pins the panel to the top-right corner of the screen.
        mPopupWindow.showAtLocation(popupView, Gravity.TOP | Gravity.RIGHT, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismissal path (OK, outside tap, back key), undoing the 0.5
                // dimming.
                backgroundAlpha(1f);
            }
        });

        TextView tv_popup_cancel = popupView.findViewById(R.id.tv_popup_cancel);
        TextView tv_popup_ok = popupView.findViewById(R.id.tv_popup_ok);
        IndexableLayout indexLayout = popupView.findViewById(R.id.index_ableLayout);
        //设置列表显示方式 例如：网格显示，列表显示
        indexLayout.setLayoutManager(new GridLayoutManager(context, 3));
        indexLayout.setOverlayStyle_Center();
        indexLayout.setCompareMode(0);

        final PartsMallGoodsListBrandAdapter mGoodsListBrandAdapter = new PartsMallGoodsListBrandAdapter(context);
        // The adapter receives the same map reference, so changes made here are already visible to
        // it.
        mGoodsListBrandAdapter.setCheckMap(checkMap);
        indexLayout.setAdapter(mGoodsListBrandAdapter);
        mGoodsListBrandAdapter.setDatas(dataList);
        //设置Content Item CallBack
        mGoodsListBrandAdapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<PartsMallGoodsListBrandBean.ListBean>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, PartsMallGoodsListBrandBean.ListBean entity) {
                // Flips the entry for the tapped brand id.
                if (checkMap.get(entity.getId())) {
                    checkMap.put(entity.getId(), false);
                } else {
                    checkMap.put(entity.getId(), true);
                }
                // The whole list is redrawn so the tapped cell shows its new state.
                mGoodsListBrandAdapter.setCheckMap(checkMap);
                mGoodsListBrandAdapter.notifyDataSetChanged();
            }
        });
        tv_popup_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Only values of existing keys change, which is not a structural change to the
                // HashMap, so iterating keySet while doing this is allowed. Cancel clears the
                // checks but leaves the panel open.
                for (String key : checkMap.keySet()) {
                    if (checkMap.get(key)) {
                        checkMap.put(key, false);
                    }
                }
                mGoodsListBrandAdapter.setCheckMap(checkMap);
                mGoodsListBrandAdapter.notifyDataSetChanged();
            }
        });
        tv_popup_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Reset so a second OK does not append to the previous result.
                brandId = "";
                brandName = "";
                // Output order follows HashMap iteration, not list order. With ids "12" and "7"
                // checked, brandId may be "12,7," or "7,12,", and its trailing comma is kept.
                for (String key : checkMap.keySet()) {
                    if (checkMap.get(key)) {
                        brandId += key + ",";
                        // Each checked key scans all adapter items to find its Chinese name.
                        for (PartsMallGoodsListBrandBean.ListBean bean : mGoodsListBrandAdapter.getItems()) {
                            if (bean.getId().equals(key)) {
                                brandName += bean.getNameCn() + ",";
                            }
                        }
                    }
                }
                mPopupWindow.dismiss();
                if (iDialogInterface != null) {
                    mPopupWindow.dismiss();
                    // With no brand checked, the label falls back to the default brand text.
                    if (StringUtils.isTrimEmpty(brandName)) {
                        goodsBrandTxt.setText("品牌");
                    } else {
                        // Drops the trailing comma, e.g. "A,B," becomes "A,B".
                        goodsBrandTxt.setText(brandName.substring(0, brandName.length() - 1));
                    }
                    // The callback receives the comma-joined ids under "brandId" and the mutated
                    // map under "checkMap".
                    Map<String, Object> map = new HashMap<>();
                    map.put("brandId", brandId);
                    map.put("checkMap", checkMap);
                    iDialogInterface.onConfirm(map, "brand");
                }
            }
        });
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha 屏幕透明度0.0-1.0 1表示完全不透明
     */
    public void backgroundAlpha(float bgAlpha) {
        // Setting alpha on the activity window's attributes dims the whole activity behind the
        // popup.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }


    /**
     * Checks only the decor view's direct children for one whose resource entry name is
     * "navigationBarBackground". The NO_ID check comes first because getResourceEntryName throws
     * for an id that has no resource.
     */
    public static boolean isNavigationBarExist(Activity activity) {
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
        if (vp != null) {
            for (int i = 0; i < vp.getChildCount(); i++) {
                vp.getChildAt(i).getContext().getPackageName();
                if (vp.getChildAt(i).getId() != View.NO_ID && "navigationBarBackground".equals(activity.getResources().getResourceEntryName(vp.getChildAt(i).getId()))) {
                    return true;
                }
            }
        }
        return false;
    }

}
