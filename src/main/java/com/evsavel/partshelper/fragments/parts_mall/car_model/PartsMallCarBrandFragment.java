/*
 * Shows car brands in an alphabet-indexed grid with a header group of hot brands, and on a brand
 * tap opens a side popup listing that brand's series grouped by manufacturer. Both lists come from
 * the same query, and the int field type decides which list the answer fills: 0 rebuilds the brand
 * grid, 1 fills the popup's series list. Loading is driven by visibility: setUserVisibleHint,
 * onResume and onPause all go through dispatchUserVisibleHint, which loads the brands each time
 * the fragment becomes visible and calls destroy on the pending observer when it is hidden.
 * Picking a series starts the displacement screen with the brand, logo, manufacturer and series as
 * extras.
 */
package com.evsavel.partshelper.fragments.parts_mall.car_model;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.parts_mall.home.car_model.PartsMallCarDisplacementActivity;
import com.evsavel.partshelper.adapters.PartsMallCarBrandSelectAdapter;
import com.evsavel.partshelper.adapters.PartsMallCarSeriesAdapter;
import com.evsavel.partshelper.bean.PartsMallCarBrandSeriesModelBean;
import com.evsavel.partshelper.bean.PartsMallCarSeriesSectionBean;
import com.evsavel.partshelper.fragments.BaseFragment;
import com.evsavel.partshelper.httputils_data.BaseObserver;
import com.evsavel.partshelper.httputils_data.RetrofitUtil;
import com.evsavel.partshelper.views.SpacesItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.promeg.pinyinhelper.Pinyin;
import com.github.promeg.tinypinyin.lexicons.android.cncity.CnCityDict;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableLayout;
import me.yokeyword.indexablerv.SimpleHeaderAdapter;

public class PartsMallCarBrandFragment extends BaseFragment {

    /**
     * Bound from the layout by the view binding class; it must be set before initData runs.
     */
    IndexableLayout indexAbleLayout;

    /**
     * Header adapter for the "热门" group; kept so the old one can be removed before a reload adds a
     * new one.
     */
    private SimpleHeaderAdapter mHotBrandAdapter;

    private PartsMallCarBrandSelectAdapter mCarBrandSelectAdapter;
    private Map<String, Object> mMap;
    private BaseObserver<PartsMallCarBrandSeriesModelBean> mPartsMallCarBrandSeriesModelObserver;
    /**
     * Brands outside the "热门" group, each tagged with its group's first-letter key so the index
     * can place it.
     */
    private List<PartsMallCarBrandSeriesModelBean.BrandsBean.品牌列表Bean> mOperateCarBrandList;
    private GridLayoutManager linearLayoutManager;

    private PopupWindow mPopupWindow;
    private Intent mIntent;

    PartsMallCarSeriesAdapter mPartsMallCarSeriesAdapter;

    /**
     * Becomes true only at the end of initData, so visibility changes that arrive earlier are
     * ignored.
     */
    private boolean isViewCreated = false;
    /**
     * Last visibility state that was dispatched; used to skip repeat calls with the same value.
     */
    private boolean isCurrentVisibleState = false;
    /**
     * Selects the response branch in onSuccess: 0 fills the brand grid, 1 fills the series popup
     * list.
     */
    private int type = 0;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //对于可见的Fragment, 如果View没有被初始化的话, 不做处理
        if (isViewCreated) {
            // Only a change compared with the last dispatched state is forwarded.
            if (isVisibleToUser && !isCurrentVisibleState) {
                //最近一次状态是不可见,然后变为可见说明当前Fragment变得可见
                dispatchUserVisibleHint(true);
            } else if (isCurrentVisibleState && !isVisibleToUser) {
                //最近一次状态是可见,然后变为不可见说明当前fragment变得不可见
                dispatchUserVisibleHint(false);
            }
        }
    }

    /**
     * @param isVisible true  当前Fragment是可见的
     *                  false 当前Fragment由可见变为不可见
     */
    private void dispatchUserVisibleHint(boolean isVisible) {
        // onResume and setUserVisibleHint can both report visible; this check makes sure only the
        // first one starts a load.
        if (isCurrentVisibleState == isVisible) return;
        this.isCurrentVisibleState = isVisible;
        if (isVisible) {
            //fragment正常显示;加载数据
            onFragmentLoad();
        } else {
            //fragment不可见时停止加载
            onFragmentLoadStop();
        }
    }

    // 停止加载
    public void onFragmentLoadStop() {
        // Only the latest observer is kept, because each query replaces this field.
        if (mPartsMallCarBrandSeriesModelObserver != null) {
            mPartsMallCarBrandSeriesModelObserver.destroy();
        }
    }

    /**
     * Resets type to 0 so the reply rebuilds the brand grid, and sends an empty brand to request
     * the full brand list.
     */
    public void onFragmentLoad() {
        type = 0;
        setPartsMallCarBrandSeriesModelData("");
    }


    @Override
    protected int initLayoutId() {
        return R.layout.fragment_parts_mall_car_brand;
    }

    @Override
    protected void getExtras() {

    }

    @Override
    protected void initData() {
        // Created before the adapter is set because onSuccess clears and refills this list on each
        // load.
        mOperateCarBrandList = new ArrayList<>();

        // Five brand cells per row.
        linearLayoutManager = new GridLayoutManager(getActivity(), 5);
        indexAbleLayout.setLayoutManager(linearLayoutManager);
        //CnCityDict 是指具体中文转换为拼音的字典
        Pinyin.init(Pinyin.newConfig().with(CnCityDict.getInstance(getActivity())));
        indexAbleLayout.setCompareMode(0);
        mCarBrandSelectAdapter = new PartsMallCarBrandSelectAdapter(getActivity());
        indexAbleLayout.setAdapter(mCarBrandSelectAdapter);//设置列表适配器
        // Set last, so a visible hint that arrives later can trigger the first load only after the
        // layout manager and adapter exist.
        isViewCreated = true;
    }

    /**
     * Sends one query with brand, manufactor, carSeries and displacement keys; only brand is
     * filled, with "" for the brand list or a brand name for its series.
     */
    private void setPartsMallCarBrandSeriesModelData(String brand) {
        mMap = new HashMap<>();
        mMap.put("brand", brand);
        mMap.put("manufactor", "");
        mMap.put("carSeries", "");
        mMap.put("displacement", "");

        // A new observer replaces the previous one on each call; the result handling is chosen by
        // reading type when the reply arrives, not when the request is sent.
        mPartsMallCarBrandSeriesModelObserver = new BaseObserver<PartsMallCarBrandSeriesModelBean>(getActivity(), true) {
            @Override
            public void onSuccess(PartsMallCarBrandSeriesModelBean partsMallCarBrandSeriesModelBean) {
                // Brand grid branch: flattens the first-letter groups into two lists and rebuilds
                // the header.
                if (type == 0) {
                    mOperateCarBrandList.clear();
                    List<PartsMallCarBrandSeriesModelBean.BrandsBean.品牌列表Bean> hotBrandList = new ArrayList<>();

                    for (int i = 0; i < partsMallCarBrandSeriesModelBean.getBrands().size(); i++) {
                        for (int j = 0; j < partsMallCarBrandSeriesModelBean.getBrands().get(i).get品牌列表().size(); j++) {
                            // Each group's brands go to the main indexed list unless the group's
                            // first-letter key is "热门"; for example, a group "A" with 2 brands and
                            // a "热门" group with 3 give 2 grid entries and 3 header entries.
                            if (!partsMallCarBrandSeriesModelBean.getBrands().get(i).get首字母().equals("热门")) {

                                PartsMallCarBrandSeriesModelBean.BrandsBean.品牌列表Bean brandListBean = new PartsMallCarBrandSeriesModelBean.BrandsBean.品牌列表Bean();

                                // Copies the group's first-letter key into the brand, which is
                                // what groups it under that letter in the indexed list.
                                brandListBean.setMpinyin(partsMallCarBrandSeriesModelBean.getBrands().get(i).get首字母());
                                brandListBean.setBrand(partsMallCarBrandSeriesModelBean.getBrands().get(i).get品牌列表().get(j).getBrand());
                                brandListBean.setLogo(partsMallCarBrandSeriesModelBean.getBrands().get(i).get品牌列表().get(j).getLogo());

                                mOperateCarBrandList.add(brandListBean);

                            } else {

                                // Hot brands get only name and logo, with no letter key, because
                                // they are shown in the fixed header group.
                                PartsMallCarBrandSeriesModelBean.BrandsBean.品牌列表Bean brandListBean = new PartsMallCarBrandSeriesModelBean.BrandsBean.品牌列表Bean();
                                brandListBean.setBrand(partsMallCarBrandSeriesModelBean.getBrands().get(i).get品牌列表().get(j).getBrand());
                                brandListBean.setLogo(partsMallCarBrandSeriesModelBean.getBrands().get(i).get品牌列表().get(j).getLogo());

                                hotBrandList.add(brandListBean);
                            }
                        }
                    }
                    // Without this removal each reload would stack another "热门" header above the
                    // list.
                    if (mHotBrandAdapter != null) {
                        indexAbleLayout.removeHeaderAdapter(mHotBrandAdapter);
                    }
                    // Reuses the brand adapter to draw the header items, so hot brands look the
                    // same as the rest and use the same click listener.
                    mHotBrandAdapter = new SimpleHeaderAdapter<>(mCarBrandSelectAdapter, "热门", "热门", hotBrandList);
                    indexAbleLayout.addHeaderAdapter(mHotBrandAdapter);
                    mCarBrandSelectAdapter.setDatas(mOperateCarBrandList);
                } else {
                    // Series branch: builds a flat sectioned list of a header per manufacturer
                    // followed by its series.
                    List<PartsMallCarSeriesSectionBean> list = new ArrayList<>();
                    List<PartsMallCarBrandSeriesModelBean.CarSeriesListBean.CarSeriesBean> carSeries = new ArrayList<>();

                    for (int i = 0; i < partsMallCarBrandSeriesModelBean.getCarSeriesList().size(); i++) {
                        // A manufacturer with series s1 and s2 yields header, s1, s2; each series
                        // also carries its manufacturer name.
                        list.add(new PartsMallCarSeriesSectionBean(true, partsMallCarBrandSeriesModelBean.getCarSeriesList().get(i).getManufactor()));
                        for (int j = 0; j < partsMallCarBrandSeriesModelBean.getCarSeriesList().get(i).getCarSeries().size(); j++) {
                            PartsMallCarBrandSeriesModelBean.CarSeriesListBean.CarSeriesBean carSeriesBean = new PartsMallCarBrandSeriesModelBean.CarSeriesListBean.CarSeriesBean();
                            carSeriesBean.setCarFactor(partsMallCarBrandSeriesModelBean.getCarSeriesList().get(i).getManufactor());
                            carSeriesBean.setCarSeries(partsMallCarBrandSeriesModelBean.getCarSeriesList().get(i).getCarSeries().get(j));
                            list.add(new PartsMallCarSeriesSectionBean(carSeriesBean));
                        }
                    }
                    // The adapter is created in setCarSeriesPopup before the query is sent, so it
                    // exists when this branch runs.
                    mPartsMallCarSeriesAdapter.setNewData(list);
                }
            }
        };
        // The request runs on an IO thread and the result is delivered on the main thread, where
        // onSuccess updates the views.
        RetrofitUtil.getInstance().getApiService()
                .queryPartsMallCarBrandSeriesModel(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mPartsMallCarBrandSeriesModelObserver);
    }

    /**
     * Opens a popup from the right for one brand, shows its logo and name, and loads its series
     * into the popup's list.
     */
    private void setCarSeriesPopup(String carBrand, String carBrandLogo) {
        // Dims the activity window while the popup is open; the dismiss listener sets it back to
        // 1.
        backgroundAlpha(0.5f);
        View contentView = View.inflate(getActivity(), R.layout.popup_layout_parts_mall_car_series, null);

        int width = ScreenUtils.getScreenWidth();
        // Subtracts the navigation bar height when that bar is present so the popup does not
        // extend under it.
        int height = isNavigationBarExist(getActivity()) ? ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight() : ScreenUtils.getScreenHeight();
        // The popup covers 80% of the screen width; on a 1080-px-wide screen that is (int) 864.0 =
        // 864 px.
        mPopupWindow = new PopupWindow(contentView, (int) ((double) width * 0.8d), height);
        // PopupWindow needs a background drawable for taps outside it and the back key to dismiss
        // it.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimationLeft);
        mPopupWindow.showAtLocation(contentView, Gravity.RIGHT | Gravity.TOP, 0, 0);
        // Any dismissal, including after a series is picked, restores full window opacity.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

        ImageView ivCarBrandLogo = (ImageView) contentView.findViewById(R.id.img_car_brand_logo);
        TextView tvCarBrand = (TextView) contentView.findViewById(R.id.tv_car_brand);
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new SpacesItemDecoration(1));
        // Starts with null data; the series query fills it through setNewData.
        mPartsMallCarSeriesAdapter = new PartsMallCarSeriesAdapter(
                R.layout.item_parts_mall_car_series_content,
                R.layout.item_parts_mall_car_series_header,
                null);
        recyclerView.setAdapter(mPartsMallCarSeriesAdapter);

        // Logo drawn at 35 dp, centre-cropped, with the same default car icon while loading, on
        // error and when the URL is null.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .override(ConvertUtils.dp2px(35))
                .placeholder(R.mipmap.icon_car_def2) //临时占位图
                .error(R.mipmap.icon_car_def2)       //错误占位图
                .fallback(R.mipmap.icon_car_def2); // url为空的时候,显示的图片

        Glide.with(this).load(carBrandLogo).apply(options).into(ivCarBrandLogo);

        tvCarBrand.setText(carBrand);
        // Must come after the adapter is created, since the reply with type 1 writes straight into
        // it.
        setPartsMallCarBrandSeriesModelData(carBrand);
        mPartsMallCarSeriesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Only items whose series entry has a manufacturer open the displacement screen.
                if (mPartsMallCarSeriesAdapter.getData().get(position).t.getCarFactor() != null) {
                    mIntent = new Intent(getActivity(), PartsMallCarDisplacementActivity.class);
                    mIntent.putExtra("carBrandLogo", carBrandLogo);
                    mIntent.putExtra("carBrand", carBrand);
                    mIntent.putExtra("carFactor", mPartsMallCarSeriesAdapter.getItem(position).t.getCarFactor());
                    mIntent.putExtra("carSeries", mPartsMallCarSeriesAdapter.getItem(position).t.getCarSeries());
                    startActivity(mIntent);
                    // Closing the popup after starting the activity also runs the dismiss
                    // listener, which restores the window alpha.
                    mPopupWindow.dismiss();
                }
            }
        });

        mPartsMallCarSeriesAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

            }
        });
    }

    /**
     * Sets the alpha of the host activity's whole window; 0.5 dims it while the popup is shown and
     * 1 restores it.
     */
    public void backgroundAlpha(float f) {
        WindowManager.LayoutParams layoutParams = getActivity().getWindow().getAttributes();
        layoutParams.alpha = f;
        getActivity().getWindow().setAttributes(layoutParams);
    }


    /**
     * 判断是否存在NavigationBar
     */
    public static boolean isNavigationBarExist(Activity activity) {

        // Looks through the decor view's direct children for one whose resource entry name is
        // "navigationBarBackground", and reports true on the first match.
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();

        if (vp != null) {
            for (int i = 0; i < vp.getChildCount(); i++) {
                vp.getChildAt(i).getContext().getPackageName();
                // Children with no id are skipped first because looking up a resource name for
                // View.NO_ID would fail.
                if (vp.getChildAt(i).getId() != View.NO_ID && "navigationBarBackground".equals(activity.getResources().getResourceEntryName(vp.getChildAt(i).getId()))) {
                    return true;
                }
            }
        }
        return false;
    }


    @Override
    protected void setListener() {
        mCarBrandSelectAdapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<PartsMallCarBrandSeriesModelBean.BrandsBean.品牌列表Bean>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, PartsMallCarBrandSeriesModelBean.BrandsBean.品牌列表Bean brandListBean) {
                // Set before the popup starts its query so the reply goes to the series branch and
                // does not rebuild the brand grid.
                type = 1;
                setCarSeriesPopup(brandListBean.getBrand(), brandListBean.getLogo());
            }
        });
    }

    @Override
    public void onResume() {
        // Coming back to the foreground while selected counts as becoming visible and triggers a
        // fresh brand load.
        super.onResume();
        //fragment可见时(正在展示的时候)加载数据
        if (getUserVisibleHint()) {
            dispatchUserVisibleHint(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        //与onResume相反，当fragment不可见的时候停止加载
        if (getUserVisibleHint()) {
            dispatchUserVisibleHint(false);
        }
    }
}
