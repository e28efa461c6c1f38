/*
 * Shows one goods record, looked up by the id passed in the starting intent, as a header block
 * plus a sectioned list of attributes. The details request fills the header and rebuilds the row
 * list. On success it starts a price request, whose reply builds a new list adapter that combines
 * the rows, the price list and the pricing flags, then reattaches listeners. Pull-to-refresh
 * repeats the details request without a progress indicator, and the observers of both requests are
 * destroyed with the activity.
 */
package com.evsavel.partshelper.activitys.operate.goods;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.MyImageDialog;
import com.evsavel.partshelper.adapters.OperateGoodsManageDetailsAdapter;
import com.evsavel.partshelper.adapters.PartsMallGridViewImageMax6Adapter;
import com.evsavel.partshelper.bean.OperateGoodsDetailsBean;
import com.evsavel.partshelper.bean.OperateGoodsDetailsGroupBean;
import com.evsavel.partshelper.bean.OperateGoodsPriceBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyGridView;
import com.evsavel.partshelper.views.MyTitleBar;
import com.evsavel.partshelper.views.SpacesItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 经营管理-商品档案-商品管理-查看详情
 */

public class OperateGoodsManageDetailsActivity extends BaseActivity {

    MyTitleBar titleBar;
    RecyclerView recyclerView;
    SpringView refreshLayout;
    TextView tvGoodsDetailsName;
    TextView tvGoodsDetailsPrice;
    TextView tvGoodsDetailsStock;
    TextView tvGoodsDetailsCode;
    TextView tvGoodsDetailsShare;
    TextView tvGoodsDetailsBrand;
    MyGridView imgList;
    /**
     * Fields from here down are filled at runtime; the plain view fields above are expected to be
     * bound before initData runs.
     */
    private Intent intent;
    private String id;
    private OperateGoodsManageDetailsAdapter mOperateGoodsManageDetailsAdapter;
    /**
     * Row model for the list; one instance is kept and cleared on each refresh so every adapter
     * built later shares it.
     */
    private List<OperateGoodsDetailsGroupBean> list;
    private BaseObserver<OperateGoodsDetailsBean> mOperateGoodsDetailsObserver;
    /**
     * Request parameters, replaced on each request; the details and price calls each build their
     * own map.
     */
    private Map<String, Object> map;
    private BaseObserver<OperateGoodsPriceBean> mGoodsPriceObserver;
    TextView tvGoodsDetailsPriceRemark;
    private PartsMallGridViewImageMax6Adapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_goods_details);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        intent = getIntent();
        // May be null if the caller put no "id" extra; it is sent unchanged as the details request
        // parameter.
        id = intent.getStringExtra("id");
    }

    @Override
    protected void initData() {
        list = new ArrayList<>();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpacesItemDecoration(1));
        refreshLayout.setHeader(new DefaultHeader(this));
        // Only pull-down refresh is used; no paging exists for a single record.
        refreshLayout.setEnableFooter(false);

        // The first load shows a progress indicator; refreshes pass false because the pull header
        // already shows activity.
        setTvGoodsDetailsData(true);

    }

    /**
     * Asks for prices by category and goods id, and only when that succeeds creates the list
     * adapter, so the attribute rows stay hidden until both requests have returned.
     */
    private void setGoodsPrice(final OperateGoodsDetailsBean goodsBean) {
        map = new HashMap<>();
        map.put("categoryID", StringUtils.getNullOrString(goodsBean.getCategoryID()));
        map.put("goodsID", StringUtils.getNullOrString(goodsBean.getID()));
        mGoodsPriceObserver = new BaseObserver<OperateGoodsPriceBean>(this, true) {
            @Override
            public void onSuccess(OperateGoodsPriceBean goodsPriceBean) {
                // A new adapter is built on every successful refresh, and the unified sale and
                // purchase pricing flags decide how the price rows are drawn.
                mOperateGoodsManageDetailsAdapter = new OperateGoodsManageDetailsAdapter(goodsBean.isIsUnifiedSalePricing(), goodsBean.isIsUnifiedPurchasePricing(),
                        R.layout.item_layout_content_operate_goods_details, R.layout.item_layout_title_operate_goods_details, list, goodsPriceBean.getPriceList(), goodsBean);
                recyclerView.setAdapter(mOperateGoodsManageDetailsAdapter);
                // Called again here because the item-child listener is registered only when an
                // adapter exists.
                setListener();
            }
        };
        RetrofitUtil.getInstance().getApiService().queryGoodsPrice(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mGoodsPriceObserver);
    }

    private void setTvGoodsDetailsData(boolean isProgress) {
        map = new HashMap<>();
        map.put("id", id);
        mOperateGoodsDetailsObserver = new BaseObserver<OperateGoodsDetailsBean>(this, isProgress) {
            @Override
            public void onSuccess(OperateGoodsDetailsBean bean) {
                // Ends the pull-to-refresh animation for both the first load and later refreshes;
                // the null check guards against a missing view.
                if (refreshLayout != null) {
                    refreshLayout.onFinishFreshAndLoad();
                }

                tvGoodsDetailsName.setText(StringUtils.isEmpty(bean.getGoodsName()) ? "暂无" : bean.getGoodsName());
                // A sale price of "128" shows as "¥ 128"; an empty one shows "暂无".
                tvGoodsDetailsPrice.setText(StringUtils.isEmpty(bean.getSalePrice()) ? "暂无" : "¥ " + bean.getSalePrice());
                if (bean.isIsUnifiedSalePricing()) {
                    tvGoodsDetailsPriceRemark.setText("(统一售价)");
                } else {
                    tvGoodsDetailsPriceRemark.setText("(非统一售价)");
                }
                tvGoodsDetailsStock.setText("库存 " + bean.getInventory());
                tvGoodsDetailsCode.setText(StringUtils.isEmpty(bean.getGoodsCode()) ? "暂无" : bean.getGoodsCode());
                // The share label is shown only when the record carries a sky id.
                if (!StringUtils.isEmpty(bean.getSkyID())) {
                    tvGoodsDetailsShare.setVisibility(View.VISIBLE);
                } else {
                    tvGoodsDetailsShare.setVisibility(View.GONE);
                }
                tvGoodsDetailsBrand.setText(StringUtils.isEmpty(bean.getBrandName()) ? "暂无" : bean.getBrandName());

                // title and value are parallel arrays of 26 entries, where index i in one labels
                // index i in the other; entries 0, 10 and 23 repeat the section names and become
                // header rows.
                String[] title = {"基本信息", "单位", "商品分类", "业务类型", "条形码", "OE号", "规格型号", "出厂编码",
                        "产地", "启用状态", "其他信息", "成本价", "参考采购价", "参考销售价", "定价方式", "定价基准", "销项税率%", "供应商",
                        "常备件", "库存上下限", "适用车牌号", "适用车型", "备注", "云商品信息", "云商品名称", "云商品编码"};
                // Range text is built as lower-upper: lower "5" and upper "20" give "5-20", and
                // two empty values give "0-0".
                String inventoryLimit = StringUtils.isEmpty(bean.getInventoryLimit()) ? "0-" : bean.getInventoryLimit() + "-";
                String inventoryCeiling = StringUtils.isEmpty(bean.getInventoryCeiling()) ? "0" : bean.getInventoryCeiling() + "";
                // The purchase price row becomes "¥ --" when permission F010 is missing, and "暂无"
                // when the price is empty.
                String[] value = {"基本信息", StringUtils.isEmpty(bean.getUnit()) ? "暂无" : bean.getUnit(),
                        StringUtils.isEmpty(bean.getCategoryNameTwo()) ? "暂无" : bean.getCategoryNameTwo(),
                        StringUtils.isEmpty(bean.getBizTagName()) ? "暂无" : bean.getBizTagName(),
                        StringUtils.isEmpty(bean.getScanCode()) ? "暂无" : bean.getScanCode(),
                        StringUtils.isEmpty(bean.getOEMCode()) ? "暂无" : bean.getOEMCode(),
                        StringUtils.isEmpty(bean.getSpec()) ? "暂无" : bean.getSpec(),
                        StringUtils.isEmpty(bean.getFactoryCode()) ? "暂无" : bean.getFactoryCode(),
                        StringUtils.isEmpty(bean.getOrigin()) ? "暂无" : bean.getOrigin(),
                        bean.isIsDeleted() ? "禁用" : "启用", "其他信息",
                        StringUtils.isEmpty(bean.getCostPrice()) ? "暂无" : bean.getCostPrice(),
                        StringUtils.isEmpty(bean.getPurchasePrice()) ? "暂无" : "¥ " + (CheckPermission.getOperatePermission("F010") ? bean.getPurchasePrice() : "--"),
                        "",//定价
                        StringUtils.isEquals(bean.getSalePriceType(), "1") ? "固定价格" : "固定加价率",
                        StringUtils.isEquals(bean.getSalePriceSubType(), "1") ? "库存成本基准" : "最近采购/调拨价基准",
                        !StringUtils.isEmpty(bean.getOutTaxRate()) ? bean.getOutTaxRate() : "",//销项税
                        StringUtils.isEmpty(bean.getSupplierName()) ? "暂无" : bean.getSupplierName(),//供应商
                        bean.isIsStandingGoods() ? "是" : "否", inventoryLimit + inventoryCeiling,
                        StringUtils.isEmpty(bean.getMatchPlateNumber()) ? "暂无" : bean.getMatchPlateNumber(),
                        StringUtils.isEmpty(bean.getMatchCarModel()) ? "暂无" : bean.getMatchCarModel(),
                        StringUtils.isEmpty(bean.getComment()) ? "暂无" : bean.getComment(),
                        "云商品信息",
                        StringUtils.isEmpty(bean.getCloudName()) ? "暂无" : bean.getCloudName(),
                        !StringUtils.isEmpty(bean.getCloudCode()) ? bean.getCloudCode() : "暂无"};

                // Index 15 is removed before index 11 so that 15 still points at 定价基准; removing 11
                // first would shift 定价基准 to 14 and drop 销项税率 instead.
                if (bean.getSalePriceType().equals("1")) {
                    //固定价格时删除掉 定价基准 选项
                    title = CommonUtils.delElement(title, 15);
                    value = CommonUtils.delElement(value, 15);
                }

                // Index 11 is 成本价 in both arrays and is unaffected by the earlier removal, since
                // that one happened above it.
                if (!CheckPermission.getOperatePermission("F009")) {
                    //无成本价查看权限
                    title = CommonUtils.delElement(title, 11);
                    value = CommonUtils.delElement(value, 11);
                }

                //刷新时重新填充列表
                list.clear();
                // Both arrays shrink together, so title.length also bounds value.
                for (int i = 0; i < title.length; i++) {
                    // Header rows are matched by reference against the same literals written into
                    // the title array, and they carry only the section name.
                    if (title[i] == "基本信息") {
                        list.add(new OperateGoodsDetailsGroupBean(true, title[i]));
                    } else if (title[i] == "其他信息") {
                        list.add(new OperateGoodsDetailsGroupBean(true, title[i]));
                    } else if (title[i] == "云商品信息") {
                        list.add(new OperateGoodsDetailsGroupBean(true, title[i]));
                    } else {
                        // Every other entry becomes a label and value row under the most recent
                        // header.
                        list.add(new OperateGoodsDetailsGroupBean(new OperateGoodsDetailsGroupBean.GroupItem(title[i], value[i])));
                    }
                }

                //根据商品id查询商品价格
                setGoodsPrice(bean);

                //设置图片展示
                if (!StringUtils.isEmpty(bean.getImgs())) {
                    // Images are replaced only when the record has image data, so after a refresh
                    // that returns none the previous grid stays. Deleting is turned off because
                    // this screen only displays images.
                    adapter = new PartsMallGridViewImageMax6Adapter(OperateGoodsManageDetailsActivity.this, CommonUtils.stringToList(bean.getImgs()));
                    adapter.setShowDel(false);
                    imgList.setAdapter(adapter);
                }
            }

            @Override
            protected void onFail(String msg) {
                super.onFail(msg);
                // A failed request also stops the refresh animation, so the header does not stay
                // stuck open.
                if (refreshLayout != null) {
                    refreshLayout.onFinishFreshAndLoad();
                }
            }
        };

        // The request runs on the io scheduler and its result is delivered on the main thread,
        // where the observer updates views.
        RetrofitUtil.getInstance().getApiService().queryOperateGoodsDetails(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateGoodsDetailsObserver);
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Refresh reloads the details, which again fetches prices and rebuilds the
                // adapter.
                setTvGoodsDetailsData(false);
            }

            @Override
            public void onLoadmore() {
            }
        });

        // This method can run before the price reply arrives, when no adapter exists yet; the
        // item-child listener is attached on the later call made after the adapter is built.
        if (mOperateGoodsManageDetailsAdapter != null) {
            mOperateGoodsManageDetailsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.item_tv_title_operate_goods_details:
                            // Tapping a row's title reveals that row's value view, which is looked
                            // up by position within the RecyclerView.
                            TextView value = (TextView) mOperateGoodsManageDetailsAdapter.getViewByPosition(recyclerView, position, R.id.item_tv_content_operate_goods_details_value);
                            value.setVisibility(View.VISIBLE);
                            break;
                    }
                }
            });
        }

        // 放大显示图片
        imgList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // Opens the tapped image in a dialog, using the grid adapter's item at that
                // position.
                new MyImageDialog(context, adapter.getItem(position)).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both in-flight observers are destroyed so that a late reply does not touch views of a
        // finished activity.
        if (mOperateGoodsDetailsObserver != null) {
            mOperateGoodsDetailsObserver.destroy();
        }
        if (mGoodsPriceObserver != null) {
            mGoodsPriceObserver.destroy();
        }
    }
}
