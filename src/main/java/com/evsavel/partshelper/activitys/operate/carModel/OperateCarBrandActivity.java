/*
 * Lets the user pick a car brand from an alphabet-indexed grid, then a series from a side popup,
 * and passes the choice to the displacement screen; a title-bar action instead returns a
 * hand-typed model to the caller. One request method serves both steps: the type field, 0 until a
 * brand is clicked and 1 after, decides whether a response fills the brand index or the series
 * list. The brand request is sent from initData with an empty brand, and each series request is
 * sent only after the popup has built the series adapter that its response fills.
 */
package com.evsavel.partshelper.activitys.operate.carModel;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.PartsMallCarBrandSelectAdapter;
import com.evsavel.partshelper.adapters.PartsMallCarSeriesAdapter;
import com.evsavel.partshelper.bean.PartsMallCarBrandSeriesModelBean;
import com.evsavel.partshelper.bean.PartsMallCarSeriesSectionBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.views.MyTitleBar;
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

public class OperateCarBrandActivity extends BaseActivity {
    @BindView(R.id.index_ableLayout)
    IndexableLayout indexAbleLayout;
    @BindView(R.id.title_bar)
    MyTitleBar titleBar;
    /**
     * Despite its name this is a five-column grid, set on the index layout in initData.
     */
    private GridLayoutManager linearLayoutManager;
    private PartsMallCarBrandSelectAdapter mCarBrandSelectAdapter;
    private BaseObserver<PartsMallCarBrandSeriesModelBean> mPartsMallCarBrandSeriesModelObserver;
    /**
     * Non-hot brand entries tagged with their index letter; it is appended to on each brand
     * response and never cleared.
     */
    private List<PartsMallCarBrandSeriesModelBean.BrandsBean.品牌列表Bean> mOperateCarBrandList;
    private Map<String, Object> mMap;
    private SimpleHeaderAdapter mHotBrandAdapter;
    private PopupWindow mPopupWindow;
    PartsMallCarSeriesAdapter mPartsMallCarSeriesAdapter;
    private Intent intent;
    private Intent mIntent;
    private int type = 0; //0:品牌  1:车系
    private boolean isFirst = true;
    private String mModelType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so its views already exist when the base
        // class's creation work runs.
        setContentView(R.layout.activity_operate_car_brand);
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
        linearLayoutManager = new GridLayoutManager(this, 5);
        indexAbleLayout.setLayoutManager(linearLayoutManager);
        // 构造器初始化索引库
        Pinyin.init(Pinyin.newConfig().with(CnCityDict.getInstance(this)));
        indexAbleLayout.setCompareMode(0);
        mCarBrandSelectAdapter = new PartsMallCarBrandSelectAdapter(this);
        indexAbleLayout.setAdapter(mCarBrandSelectAdapter);
        // An empty brand while type is 0 asks for the full brand list, and the response fills the
        // index layout.
        setPartsMallCarBrandSeriesModelData("");
    }

    private void setPartsMallCarBrandSeriesModelData(String carBrand) {
        // A new map per call: only brand varies, while manufacturer, series and displacement are
        // always sent empty.
        mMap = new HashMap<>();
        mMap.put("brand", carBrand);
        mMap.put("manufactor", "");
        mMap.put("carSeries", "");
        mMap.put("displacement", "");
        // A fresh observer per request; the field keeps only the newest one.
        mPartsMallCarBrandSeriesModelObserver = new BaseObserver<PartsMallCarBrandSeriesModelBean>(this, true) {
            @Override
            public void onSuccess(PartsMallCarBrandSeriesModelBean bean) {
                // The branch is chosen by type when the response arrives, not when the request was
                // sent, so it follows whatever step the screen is in at that moment.
                if (type == 0) {
                    List<PartsMallCarBrandSeriesModelBean.BrandsBean.品牌列表Bean> hotList = new ArrayList<>();
                    for (int i = 0; i < bean.getBrands().size(); i++) {
                        for (int j = 0; j < bean.getBrands().get(i).get品牌列表().size(); j++) {
                            // Groups keyed "热门" feed the hot header, and every other group's
                            // brands are copied with the group's initial as their index key; for
                            // example a group "B" with two brands yields two entries whose mpinyin
                            // is "B".
                            if (!bean.getBrands().get(i).get首字母().equals("热门")) {
                                PartsMallCarBrandSeriesModelBean.BrandsBean.品牌列表Bean PartsMallCarBrandBean = new PartsMallCarBrandSeriesModelBean.BrandsBean.品牌列表Bean();
                                PartsMallCarBrandBean.setMpinyin(bean.getBrands().get(i).get首字母());
                                PartsMallCarBrandBean.setBrand(bean.getBrands().get(i).get品牌列表().get(j).getBrand());
                                PartsMallCarBrandBean.setLogo(bean.getBrands().get(i).get品牌列表().get(j).getLogo());
                                mOperateCarBrandList.add(PartsMallCarBrandBean);
                            } else {
                                PartsMallCarBrandSeriesModelBean.BrandsBean.品牌列表Bean PartsMallCarBrandBean = new PartsMallCarBrandSeriesModelBean.BrandsBean.品牌列表Bean();
                                PartsMallCarBrandBean.setBrand(bean.getBrands().get(i).get品牌列表().get(j).getBrand());
                                PartsMallCarBrandBean.setLogo(bean.getBrands().get(i).get品牌列表().get(j).getLogo());
                                hotList.add(PartsMallCarBrandBean);
                            }
                        }
                    }
                    // Hot brands form a separate header section labelled "热门" above the indexed
                    // list, built on the brand adapter; their entries carry no index letter.
                    mHotBrandAdapter = new SimpleHeaderAdapter<>(mCarBrandSelectAdapter, "热门", "热门", hotList);
                    indexAbleLayout.addHeaderAdapter(mHotBrandAdapter);
                    mCarBrandSelectAdapter.setDatas(mOperateCarBrandList);
                } else {
                    // Flattens the response into one list for the section adapter: a header row
                    // per manufacturer, then one content row per series name, each content row
                    // also carrying its manufacturer so a click knows both.
                    List<PartsMallCarSeriesSectionBean> datas = new ArrayList<>();
                    List<String> carSeries = new ArrayList<>();// 车系
                    for (int i = 0; i < bean.getCarSeriesList().size(); i++) {
                        datas.add(new PartsMallCarSeriesSectionBean(true, bean.getCarSeriesList().get(i).getManufactor()));
                        for (int j = 0; j < bean.getCarSeriesList().get(i).getCarSeries().size(); j++) {
                            PartsMallCarBrandSeriesModelBean.CarSeriesListBean.CarSeriesBean CarSeriesBean = new PartsMallCarBrandSeriesModelBean.CarSeriesListBean.CarSeriesBean();
                            CarSeriesBean.setCarFactor(bean.getCarSeriesList().get(i).getManufactor());
                            CarSeriesBean.setCarSeries(bean.getCarSeriesList().get(i).getCarSeries().get(j));
                            datas.add(new PartsMallCarSeriesSectionBean(CarSeriesBean));
                        }
                    }
                    // Relies on setCarSeriesPopup having created this adapter before it sent the
                    // request.
                    mPartsMallCarSeriesAdapter.setNewData(datas);
                }
            }
        };
        // The request runs on an IO thread and results come back on the main thread, so the
        // callbacks above can touch views directly.
        RetrofitUtil.getInstance().getApiService().queryPartsMallCarBrandSeriesModel(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mPartsMallCarBrandSeriesModelObserver);
    }

    private void inputCarModelDialog() {
        Dialog dialog = new Dialog(this, R.style.dialog);
        View view = View.inflate(this, R.layout.operate_input_car_model_dialog, null);
        dialog.setContentView(view);
        TextView dialog_title = (TextView) view.findViewById(R.id.tv_dialog_car_model_title);
        EditText et_message = (EditText) view.findViewById(R.id.et_dialog_car_model_message);
        TextView btn_update = (TextView) view.findViewById(R.id.btn_update);
        dialog_title.setText("手输车型");
        et_message.setHint("请输入车型信息");
        btn_update.setText("确定");
        btn_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap that NoDoubleClickUtils reports as a double click is dropped, so the
                // result is not set twice.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The typed text, even if empty, goes back to the caller under "carModel" with
                // result code 200, and the screen closes without the series step.
                intent = new Intent();
                intent.putExtra("carModel", et_message.getText().toString());
                setResult(200, intent);
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();
    }

    private void setCarSeriesPopup(String carBrand, String carBrandLogo) {
        // Dims the activity window while the popup is up; the dismiss listener below restores full
        // opacity.
        backgroundAlpha(0.5f);
        View contentView = View.inflate(this, R.layout.popup_layout_parts_mall_car_series, null);
        // Full screen height, less the navigation bar when one is found, by 80 percent of the
        // width; for example a 1080 by 1920 screen with a 126-pixel bar gives 864 by 1794.
        int height = ScreenUtils.getScreenHeight();
        if (isNavigationBarExist(OperateCarBrandActivity.this)) {
            height = ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight();
        }
        int width = (int) (ScreenUtils.getScreenWidth() * 0.8);
        mPopupWindow = new PopupWindow(contentView, width, height);
        // 设置一个透明的背景
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimationLeft);
        // Anchored to the top-right corner with no offset.
        mPopupWindow.showAtLocation(contentView, Gravity.TOP | Gravity.RIGHT, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //添加pop窗口关闭事件，主要是实现关闭时改变背景的透明度
                backgroundAlpha(1f);
            }
        });
        ImageView mCarBrandLogo = (ImageView) contentView.findViewById(R.id.img_car_brand_logo);
        TextView mCarBrandName = (TextView) contentView.findViewById(R.id.tv_car_brand);
        RecyclerView mRecyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(1));
        // Created before the request below, because that request's success callback writes into
        // this field; the null data argument starts the list empty.
        mPartsMallCarSeriesAdapter = new PartsMallCarSeriesAdapter(
                R.layout.item_parts_mall_car_series_content,
                R.layout.item_parts_mall_car_series_header, null);
        mRecyclerView.setAdapter(mPartsMallCarSeriesAdapter);
        // The logo is cropped to a 35 dp square, and the default car icon shows while loading, on
        // failure and when the URL is null.
        RequestOptions options = new RequestOptions().centerCrop()
                .override(ConvertUtils.dp2px(35))
                .placeholder(R.mipmap.icon_car_def2)
                .error(R.mipmap.icon_car_def2)
                .fallback(R.mipmap.icon_car_def2);
        Glide.with(this)
                .load(carBrandLogo)
                .apply(options)
                .into(mCarBrandLogo);
        mCarBrandName.setText(carBrand);
        setPartsMallCarBrandSeriesModelData(carBrand);
        mPartsMallCarSeriesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Header rows carry no entity, so taps on manufacturer headers do nothing; content
                // rows pass brand, logo, manufacturer and series to the displacement screen.
                if (mPartsMallCarSeriesAdapter.getData().get(position).t != null
                        && mPartsMallCarSeriesAdapter.getData().get(position).t.getCarFactor() != null) {
                    mIntent = new Intent(OperateCarBrandActivity.this, OperateCarDisplacementActivity.class);
                    mIntent.putExtra("carBrandLogo", carBrandLogo);
                    mIntent.putExtra("carBrand", carBrand);
                    mIntent.putExtra("carFactor", mPartsMallCarSeriesAdapter.getItem(position).t.getCarFactor());
                    mIntent.putExtra("carSeries", mPartsMallCarSeriesAdapter.getItem(position).t.getCarSeries());
                    startActivity(mIntent);
                    // Dismissing after the launch also restores the window alpha through the
                    // dismiss listener.
                    mPopupWindow.dismiss();
                }
            }
        });
    }

    public void backgroundAlpha(float bgAlpha) {
        // Changes the whole activity window's attributes, so every view in it fades together; 0 is
        // transparent and 1 opaque.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    public static boolean isNavigationBarExist(Activity activity) {
        // Looks for a decor-view child whose resource entry name is navigationBarBackground;
        // children with id -1 have no resource id and are skipped before getResourceEntryName,
        // which would throw for them.
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
        if (vp != null) {
            for (int i = 0; i < vp.getChildCount(); i++) {
                vp.getChildAt(i).getContext().getPackageName();
                if (vp.getChildAt(i).getId() != -1 && "navigationBarBackground".equals(activity.getResources().getResourceEntryName(vp.getChildAt(i).getId()))) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void setListener() {

        // A brand tap switches type to 1 before the popup sends its request, so the next response
        // is read as a series list; type is never set back to 0.
        mCarBrandSelectAdapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<PartsMallCarBrandSeriesModelBean.BrandsBean.品牌列表Bean>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, PartsMallCarBrandSeriesModelBean.BrandsBean.品牌列表Bean entity) {
                type = 1;
                setCarSeriesPopup(entity.getBrand(), entity.getLogo());
            }
        });
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Skips the brand and series steps and asks for a typed model instead.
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
        // Runs after super.onDestroy and releases only the observer of the most recent request.
        if (mPartsMallCarBrandSeriesModelObserver != null) {
            mPartsMallCarBrandSeriesModelObserver.destroy();
        }
    }
}
