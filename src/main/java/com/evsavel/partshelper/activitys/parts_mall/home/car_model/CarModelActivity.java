/*
 * Lets the user pick a car brand from an alphabetically indexed grid with a "hot brands" header,
 * or type a car model by hand. setData loads every brand group and flattens it into one list, then
 * chains popularBrandData, which attaches the adapter, sets the full list and adds the hot-brand
 * header. Nothing is shown until both requests succeed. Picking a brand opens
 * CarSeriesQueryActivity with the brand, its logo and the incoming "modelType" extra. The title
 * bar's right button opens a dialog whose text is returned to the caller with result code 200.
 */
package com.evsavel.partshelper.activitys.parts_mall.home.car_model;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.OperateCarBrandSelectAdapter;
import com.evsavel.partshelper.bean.OperateCarBrandBean;
import com.evsavel.partshelper.bean.OperatePopularBrandBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.github.promeg.pinyinhelper.Pinyin;
import com.github.promeg.tinypinyin.lexicons.android.cncity.CnCityDict;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableLayout;
import me.yokeyword.indexablerv.SimpleHeaderAdapter;

public class CarModelActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    MyTitleBar titleBar;
    @BindView(R.id.index_ableLayout)
    IndexableLayout indexAbleLayout;

    /**
     * Flattened list of all brands, each tagged with its group's initial letter; it is filled once
     * by setData and then handed to the adapter.
     */
    private List<OperateCarBrandBean.BrandBean> mOperateCarBrandList;//车辆品牌列表中车辆品牌名称
    private BaseObserver<List<OperateCarBrandBean>> mBaseObserver;
    private BaseObserver<List<OperatePopularBrandBean>> mPopularBrandObserver;

    /**
     * Replaced by the response list, so its initial empty instance only matters before the popular
     * request succeeds.
     */
    private List<OperatePopularBrandBean> mPopularBrandList = new ArrayList<OperatePopularBrandBean>();

    private GridLayoutManager linearLayoutManager;
    private OperateCarBrandSelectAdapter mCarBrandSelectAdapter;
    private SimpleHeaderAdapter mHotBrandAdapter;//热门品牌适配器
    private boolean isFirst = true;

    private Intent intent;
    /**
     * getExtras overwrites this default, and the result is null when the extra is missing; it is
     * forwarded as-is to the next screen.
     */
    private String mModelType = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it already exists when the base class's
        // onCreate runs.
        setContentView(R.layout.activity_parts_mall_car_brand);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        intent = getIntent();
        mModelType = intent.getStringExtra("modelType");
    }

    @Override
    protected void initData() {
        mOperateCarBrandList = new ArrayList<>();
        // Shows five brands per row.
        linearLayoutManager = new GridLayoutManager(this, 5);
        indexAbleLayout.setLayoutManager(linearLayoutManager);

        // Pinyin is set up with the city dictionary before the layout sorts anything, and the
        // layout uses its fast compare mode.
        Pinyin.init(Pinyin.newConfig().with(CnCityDict.getInstance(this)));
        indexAbleLayout.setCompareMode(IndexableLayout.MODE_FAST);

        // Created before any data arrives; it is attached to the layout only once the popular
        // brands have loaded.
        mCarBrandSelectAdapter = new OperateCarBrandSelectAdapter(this);
        setData();
    }

    private void popularBrandData() {
        // Ends any earlier popular-brand request before starting a new one.
        if (mPopularBrandObserver != null) {
            mPopularBrandObserver.destroy();
        }
        mPopularBrandObserver = new BaseObserver<List<OperatePopularBrandBean>>(this, true) {
            @Override
            public void onSuccess(List<OperatePopularBrandBean> data) {
                mPopularBrandList = data;
                // Popular brands get a name and logo but no pinyin letter, because they appear
                // under the header instead of an indexed letter group.
                List<OperateCarBrandBean.BrandBean> mList = new ArrayList<>();
                if (mPopularBrandList.size() > 0) {
                    for (int i = 0; i < mPopularBrandList.size(); i++) {
                        OperateCarBrandBean.BrandBean brandBean = new OperateCarBrandBean.BrandBean();
                        brandBean.setBrand(mPopularBrandList.get(i).getName());
                        brandBean.setLogo(mPopularBrandList.get(i).getLogo());
                        mList.add(brandBean);
                    }
                }
                // The adapter is attached and the full list is set only here, so if the popular
                // request fails the full brand list is never shown either.
                indexAbleLayout.setAdapter(mCarBrandSelectAdapter);
                mCarBrandSelectAdapter.setDatas(mOperateCarBrandList);
                indexAbleLayout.setOverlayStyle_Center();
                //添加头部
                mHotBrandAdapter = new SimpleHeaderAdapter<>(mCarBrandSelectAdapter, "热", "热门品牌", mList);
                indexAbleLayout.addHeaderAdapter(mHotBrandAdapter);
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperatePopularBrand()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mPopularBrandObserver);
    }

    /**
     * 所有车辆品牌列表数据
     */
    private void setData() {
        mBaseObserver = new BaseObserver<List<OperateCarBrandBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateCarBrandBean> data) {
                // Flattens the groups in order; for example, group A with 2 brands and group B
                // with 1 brand gives 3 entries, the first two tagged with A's letter and the last
                // with B's.
                for (int i = 0; i < data.size(); i++) {
                    for (int j = 0; j < data.get(i).get品牌列表().size(); j++) {
                        OperateCarBrandBean.BrandBean brandBean = new OperateCarBrandBean.BrandBean();
                        brandBean.setMpinyin(data.get(i).get首字母());
                        brandBean.setBrand(data.get(i).get品牌列表().get(j).getBrand());
                        brandBean.setLogo(data.get(i).get品牌列表().get(j).getLogo());
                        mOperateCarBrandList.add(brandBean);
                    }
                }
                // The popular brands are requested only after the full list has been built,
                // because popularBrandData puts that list into the adapter.
                popularBrandData();
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateCarBrand()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mBaseObserver);
    }

    private void inputCarModelDialog() {
        // The dialog is local to this call; each tap on the right title button builds a new one.
        final Dialog dialog = new Dialog(this, R.style.dialog);
        View view = View.inflate(this, R.layout.operate_input_car_model_dialog, null);
        dialog.setContentView(view);
        TextView tvDialogTitle = view.findViewById(R.id.tv_dialog_car_model_title);
        final EditText et_message = view.findViewById(R.id.et_dialog_car_model_message);
        TextView btnUpdate = view.findViewById(R.id.btn_update);
        tvDialogTitle.setText("手输车型");
        et_message.setHint("请输入车型信息");
        btnUpdate.setText("确定");
        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return; // 快速操作拦截
                }
                intent = new Intent();
                // The typed text is returned as entered, including when it is empty.
                intent.putExtra("carModel", et_message.getText().toString());
                // The dialog is dismissed and the screen finishes right after the result is set,
                // so the caller receives the model text with code 200.
                setResult(200, intent);
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();
    }

    @Override
    protected void setListener() {
        mCarBrandSelectAdapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<OperateCarBrandBean.BrandBean>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, OperateCarBrandBean.BrandBean entity) {
                // Opens the series screen for the chosen brand; this screen stays open underneath
                // it.
                intent = new Intent(CarModelActivity.this, CarSeriesQueryActivity.class);
                intent.putExtra("carBrand", entity.getBrand());
                intent.putExtra("carLogo", entity.getLogo());
                intent.putExtra("modelType", mModelType);
                startActivity(intent);

            }
        });
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Opens the manual model entry dialog.
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                inputCarModelDialog();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both the all-brands and popular-brand requests are released here.
        if (mBaseObserver != null) {
            mBaseObserver.destroy();
        }
        if (mPopularBrandObserver != null) {
            mPopularBrandObserver.destroy();
        }
    }
}
