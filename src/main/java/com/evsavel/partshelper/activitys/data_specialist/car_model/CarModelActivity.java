/*
 * Shows car brands in a four-column grid with an alphabetical index, topped by a popular-brands
 * header. initData builds the grid and calls setData, which requests the full brand list. Its
 * success handler flattens the grouped response into mCarBrandList and only then calls
 * popularBrandData. That second request attaches the adapter, fills it and adds the header, so
 * nothing is shown until both requests succeed. Tapping a brand opens CarSeriesQueryActivity with
 * the brand name, and tapping the search box opens CarModelListVagueQueryActivity.
 */
package com.evsavel.partshelper.activitys.data_specialist.car_model;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.CarBrandSelectAdapter;
import com.evsavel.partshelper.bean.CarBrandBean;
import com.evsavel.partshelper.bean.PopularBrandBean;
import com.evsavel.partshelper.httputils_data.BaseObserver;
import com.evsavel.partshelper.httputils_data.RetrofitUtil;
import com.evsavel.partshelper.utils.GridSpacingItemDecoration;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.views.MyTitleBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableLayout;
import me.yokeyword.indexablerv.SimpleHeaderAdapter;

/**
 * 车型查询
 */

public class CarModelActivity extends BaseActivity {
    /**
     * Made non-focusable in getExtras, so this box acts as a button that opens the search page
     * rather than taking typed text.
     */
    @BindView(R.id.input_content)
    EditText inputContent;
    @BindView(R.id.index_ableLayout)
    IndexableLayout indexAbleLayout;
    @BindView(R.id.title_bar)
    MyTitleBar titleBar;

    private GridLayoutManager gridLayoutManager;

    /**
     * Flat list of every brand from the grouped response, and the data set the adapter displays.
     * Entries are only ever appended, in setData's success handler.
     */
    private List<CarBrandBean.BrandListBean> mCarBrandList;
    private CarBrandSelectAdapter mCarBrandSelectAdapter;
    /**
     * Replaced wholesale by the popular-brand response, then converted into header items.
     */
    private List<PopularBrandBean> mPopularBrandList = new ArrayList<>();
    private SimpleHeaderAdapter mHotBrandAdapter;
    private BaseObserver<List<CarBrandBean>> mBaseObserver;
    private BaseObserver<List<PopularBrandBean>> mPopularBrandObserver;
    /**
     * Created empty in getExtras, then replaced by a new Intent on each brand tap.
     */
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is installed before super.onCreate runs.
        setContentView(R.layout.fragment_car_model);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        // 输入框不获取焦点，点击后跳转到模糊搜索页面
        inputContent.setFocusable(false);
        intent = new Intent();
        inputContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second tap within the utility's double-click window is ignored, so two search
                // pages cannot be stacked.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                startActivity(new Intent(CarModelActivity.this, CarModelListVagueQueryActivity.class));
            }
        });
    }

    @Override
    protected void initData() {
        mCarBrandList = new ArrayList<>();
        // The decoration's column count of 4 matches the span count given to the GridLayoutManager
        // on the next line, and both must change together.
        indexAbleLayout.getRecyclerView().addItemDecoration(new GridSpacingItemDecoration(4, 10, false));
        gridLayoutManager = new GridLayoutManager(this, 4);
        indexAbleLayout.setLayoutManager(gridLayoutManager);
        indexAbleLayout.setOverlayStyle_Center();
        indexAbleLayout.setCompareMode(0);
        mCarBrandSelectAdapter = new CarBrandSelectAdapter(this);
        // Starts the two-request chain. The adapter created above is not yet attached to the
        // layout; that happens in popularBrandData.
        setData();
    }

    //热门品牌
    private void popularBrandData() {
        // A previous popular-brand observer is destroyed before it is replaced, so the field only
        // refers to the latest request.
        if (mPopularBrandObserver != null) {
            mPopularBrandObserver.destroy();
        }
        mPopularBrandObserver = new BaseObserver<List<PopularBrandBean>>(this, true) {
            @Override
            public void onSuccess(List<PopularBrandBean> popularBrandBeans) {
                mPopularBrandList = popularBrandBeans;
                List<CarBrandBean.BrandListBean> mPopularBrandList2 = new ArrayList<>();
                // Each popular brand is copied into a brand-list entry with only name and logo
                // set. An empty response gives the header an empty item list.
                if (mPopularBrandList.size() > 0) {
                    for (int i = 0; i < mPopularBrandList.size(); i++) {
                        CarBrandBean.BrandListBean carBrandBean = new CarBrandBean.BrandListBean();
                        carBrandBean.setBrand(mPopularBrandList.get(i).getName());
                        carBrandBean.setLogo(mPopularBrandList.get(i).getLogo());
                        mPopularBrandList2.add(carBrandBean);
                    }
                }
                // The adapter is attached and fed the full brand list only here. If the
                // popular-brand request fails, the brand grid stays empty.
                indexAbleLayout.setAdapter(mCarBrandSelectAdapter);
                mCarBrandSelectAdapter.setDatas(mCarBrandList);
                indexAbleLayout.setOverlayStyle_Center();
                // The header uses "热" as its index label and "热门品牌" as its title, and its items
                // render through the same brand adapter.
                mHotBrandAdapter = new SimpleHeaderAdapter<>(mCarBrandSelectAdapter, "热", "热门品牌", mPopularBrandList2);
                indexAbleLayout.addHeaderAdapter(mHotBrandAdapter);
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryPopularBrand()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mPopularBrandObserver);

    }

    //汽车品牌
    private void setData() {
        mBaseObserver = new BaseObserver<List<CarBrandBean>>(this, true) {
            @Override
            public void onSuccess(List<CarBrandBean> carBrandBeans) {
                // Nested loop over groups and their brands. For example, groups {X:[X1,X2]} and
                // {Y:[Y1]} give three entries, tagged X, X and Y through setMpinyin.
                for (int i = 0; i < carBrandBeans.size(); i++) {
                    for (int j = 0; j < carBrandBeans.get(i).get品牌列表().size(); j++) {
                        CarBrandBean.BrandListBean carBrandBean = new CarBrandBean.BrandListBean();
                        carBrandBean.setMpinyin(carBrandBeans.get(i).get首字母());
                        carBrandBean.setBrand(carBrandBeans.get(i).get品牌列表().get(j).getBrand());
                        carBrandBean.setLogo(carBrandBeans.get(i).get品牌列表().get(j).getLogo());
                        mCarBrandList.add(carBrandBean);
                    }
                }
                // Chained here so the header and adapter are set up only after mCarBrandList is
                // complete.
                popularBrandData();
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryCarBrand()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mBaseObserver);
    }

    @Override
    protected void setListener() {
        mCarBrandSelectAdapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<CarBrandBean.BrandListBean>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, CarBrandBean.BrandListBean entity) {
                // The tapped brand's name travels as the "brand" extra, and the Intent built in
                // getExtras is discarded.
                intent = new Intent(CarModelActivity.this, CarSeriesQueryActivity.class);
                intent.putExtra("brand", entity.getBrand());
                startActivity(intent);
            }
        });

        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the brand-list and hot-brand observers once the base teardown has run.
        if (mBaseObserver != null) {
            mBaseObserver.destroy();
        }
        if (mPopularBrandObserver != null) {
            mPopularBrandObserver.destroy();
        }
    }

}
