/*
 * Runs a stock inquiry screen with a region list and a paged goods list, filtered by keyword,
 * category, brand and region, plus barcode lookup. At startup the presenter is asked for regions.
 * When they arrive in loadData, an all-regions entry is put first and selected, and the first
 * goods request is made. Each filter change resets pageNo to 1 and calls requstGoods, which builds
 * the query from the shared filter fields. Results come back through loadData by tag. A scan
 * result takes a separate path with fixed parameters.
 */
package com.evsavel.partshelper.qwj.ui.znc;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.PartsMallGoodsListBrandBean;
import com.evsavel.partshelper.bean.PartsMallGoodsListTypeBean;
import com.evsavel.partshelper.qwj.adapter.znc.StockInquireAdapter;
import com.evsavel.partshelper.qwj.adapter.znc.SubregionListAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.dialog.GoodBrandDialog;
import com.evsavel.partshelper.qwj.dialog.GoodTypeDialog;
import com.evsavel.partshelper.qwj.interfaces.IDialogInterface;
import com.evsavel.partshelper.qwj.persenter.ZncPresenter;
import com.evsavel.partshelper.utils.KeyboardSearchUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.PermissionsMangerUtils;
import com.evsavel.partshelper.utils.ShareUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.yzq.zxinglibrary.android.CaptureActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StockInquireActivity extends BaseMvpActivity<ZncPresenter> implements ILoadView{

    @BindView(R.id.view_title)
    MyTitleBar titleView;
    @BindView(R.id.edt_input_type)
    EditText inputTypeEdt;
    @BindView(R.id.txt_goods_type)
    TextView goodsTypeTxt;
    @BindView(R.id.txt_goods_brand)
    TextView goodsBrandTxt;
    @BindView(R.id.list_subregion)
    RecyclerView subregionList;
    @BindView(R.id.layout_refresh)
    SpringView refreshLayout;
    @BindView(R.id.list)
    RecyclerView list;

    private SubregionListAdapter subregionAdapter = new SubregionListAdapter();
    private StockInquireAdapter inquireAdapter = new StockInquireAdapter();
    /**
     * Null until the subregions response reaches loadData; index 0 is then the all-regions label
     * added there.
     */
    private ArrayList<String> subregionObjects;

    //库存询价列表参数
    private int pageNo = 1;
    /**
     * Rows asked for per page; onLoadmore only moves pageNo, so page 3 means limit 20 at page 3.
     */
    private int pageSize = 20;
    private String categoryId = "";
    private String brandId = "";
    /**
     * Region sent as partition; requstGoods turns the all-regions label into an empty string.
     */
    private String area = "";

    //选择品牌数据
    private Map<String, Boolean> brandChecks = new HashMap<>();
    /**
     * Flattened brand entries from every brand group, paired with brandChecks by id and reused by
     * each later brand dialog.
     */
    private List<PartsMallGoodsListBrandBean.ListBean> objects = new ArrayList<>();

    //顶级商品分类
    private List<PartsMallGoodsListTypeBean> mPartsMallGoodsListTypeListTop = new ArrayList<>();
    //商品分类popup是否显示
    private boolean isGoodTypePopupShow = true;

    @Override
    protected ZncPresenter createPresenter() {
        return new ZncPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_stock_inquire);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        refreshLayout.setHeader(new DefaultHeader(this));
        refreshLayout.setFooter(new DefaultFooter(this));

        subregionList.setLayoutManager(new LinearLayoutManager(this));
        subregionList.setAdapter(subregionAdapter);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(inquireAdapter);

        // Goods are not requested here; the first goods request waits for the region response so
        // that area is set first.
        mvpPresenter.subregions(true);
    }

    @Override
    protected void setListener() {
        //返回
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //下拉刷新，上拉加载
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1 without the loading dialog; the spring header is
                // stopped again in loadData or loadFail.
                pageNo = 1;
                requstGoods(false);
            }

            @Override
            public void onLoadmore() {
                // pageNo moves before the request, e.g. from 1 to 2, and the new value goes into
                // the page parameter.
                pageNo++;
                requstGoods(false);
            }
        });
        //键盘回车
        new KeyboardSearchUtils(inputTypeEdt).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                // A keyboard search starts over at page 1 with the current text as kw.
                pageNo = 1;
                requstGoods(true);
            }
        });
        //地区
        subregionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stores the selected row and redraws all rows so the previous selection is
                // redrawn as well.
                subregionAdapter.setClickPos(position);
                subregionAdapter.notifyDataSetChanged();

                // position indexes subregionObjects directly because the same list was handed to
                // the adapter in loadData.
                area = subregionObjects.get(position);
                pageNo = 1;
                requstGoods(true);
            }
        });
    }

    @Override
    public void loadData(Object object, String tag) {
        // Ends any refresh or load-more animation for every tag, including the region and brand
        // responses.
        if (refreshLayout != null) refreshLayout.onFinishFreshAndLoad();

        switch (tag) {
            case "subregions": //库存询价地区
                subregionObjects = (ArrayList<String>) object;
                // Server regions [A, B] become [全部, A, B]; requstGoods maps that first label to an
                // empty partition.
                subregionObjects.add(0, "全部");
                subregionAdapter.setNewData(subregionObjects);
                area = subregionObjects.get(0);
                requstGoods(true);
                break;
            case "brand":
                showBrandDialog((List<PartsMallGoodsListBrandBean>) object);
                break;
            case "scan":
                // The scan lookup asks for a single page of 10 rows, so load-more is ended for
                // this result.
                inquireAdapter.loadMoreEnd();
                ArrayList scans = (ArrayList) object;
                inquireAdapter.setNewData(scans);
                if (scans == null || scans.size() == 0)
                    ToastUtils.showShort("未查找到该商品");
                break;
            case "stock": //库存询价
                ArrayList inquires = (ArrayList) object;
                inquireAdapter.setNewData(inquires);
                // A null list counts as size 0, so both null and empty results show the empty
                // view.
                int size = inquires == null ? 0 : inquires.size();
                if (size == 0) inquireAdapter.setEmptyView(showEmptyView());
                break;
        }
    }

    //商品品牌
    private void showBrandDialog(List<PartsMallGoodsListBrandBean> data) {

        //组装品牌数据
        if (brandChecks.size() == 0 && data.size() > 0) {
            // Runs only while brandChecks is empty. After the first non-empty fill, later calls
            // reuse objects and the saved check states.
            for (PartsMallGoodsListBrandBean bean : data) {
                for (PartsMallGoodsListBrandBean.ListBean objectBean : bean.getList()) {
                    objects.add(objectBean);
                    brandChecks.put(objectBean.getId(), false);
                }
            }
        }
        //显示品牌dialog
        new GoodBrandDialog(this, this, goodsBrandTxt, objects, brandChecks, new IDialogInterface() {
            @Override
            public void onConfirm(Object object, String tag) {
                // A non-empty brandId loses its last character, so a value like "12,15," would
                // become "12,15"; an empty value stays empty.
                Map<String, Object> map = (Map<String, Object>) object;
                if (map.containsKey("brandId")) {
                    brandId = (String) map.get("brandId");
                    if (StringUtils.isEmpty(brandId))
                        brandId = "";
                    else
                        brandId = brandId.substring(0, brandId.length() - 1);
                }
                // Merged into the shared map so the checked states carry into the next brand
                // dialog.
                if (map.containsKey("checkMap"))
                    brandChecks.putAll((Map<String, Boolean>) map.get("checkMap"));

                pageNo = 1;
                requstGoods(true);
            }
        });
    }

    /**
     * Builds the goods query from the shared filter fields; isLoadDialog is passed on to the
     * presenter unchanged.
     */
    private void requstGoods(boolean isLoadDialog) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", pageNo);
        params.put("limit", pageSize);
        params.put("category_id", categoryId);
        params.put("brand_ids", brandId);
        params.put("customer_id", ShareUtils.getErpId());
        // The keyword is trimmed, so input of only spaces is sent as an empty kw.
        params.put("kw", inputTypeEdt.getText().toString().trim());
        params.put("partition", area.equals("全部") ? "" : area);

        // pageNo is passed both inside the map and as its own argument.
        mvpPresenter.stockGoods(pageNo, params, isLoadDialog);
    }

    @Override
    public void loadFail(String tag, String error) {
        if (refreshLayout != null) refreshLayout.onFinishFreshAndLoad();
        // Only the tag is shown in the dialog; the error text is not used.
        showTextDialog(tag);
    }

    @OnClick({R.id.img_scan, R.id.layout_brand, R.id.layout_type})
    public void onClick(View v) {
        // A second tap inside the double-click window is ignored for all three buttons.
        if (NoDoubleClickUtils.isDoubleClick()) return;
        switch (v.getId()) {
            case R.id.img_scan://扫码
                // The scanner opens only through the camera-permission callback; request code 19
                // is matched in onActivityResult.
                new PermissionsMangerUtils(context, "camera", () -> {
                    startActivityForResult(new Intent(context, CaptureActivity.class), 19);
                });
                break;
            case R.id.layout_brand://品牌
                // The brand dialog itself opens later, when the response reaches loadData with tag
                // "brand".
                mvpPresenter.queryStockInquireBrand();
                break;
            case R.id.layout_type://类目
                new GoodTypeDialog(this, this,
                        goodsTypeTxt,
                        isGoodTypePopupShow,
                        mPartsMallGoodsListTypeListTop,
                        new IDialogInterface() {

                            @Override
                            public void onConfirm(Object object, String tag) {
                                Map<String, Object> map = (Map<String, Object>) object;
                                categoryId = (String) map.get("typeId");
                                // The category dialog's top-level list and popup flag are kept so
                                // the next category dialog opens in the same state.
                                mPartsMallGoodsListTypeListTop = (List<PartsMallGoodsListTypeBean>) map.get("list");
                                isGoodTypePopupShow = (boolean) map.get("isShow");
                                //进行数据请求列表
                                pageNo = 1;
                                requstGoods(true);
                            }

                        });
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancel from any request shows the cancelled toast. Any other result that is not an OK
        // for code 19 shows the failure toast, e.g. code 5 with RESULT_OK.
        if (requestCode == 19 && resultCode == RESULT_OK) {
            if (data == null) return;
            // A missing codedContent extra yields null, which is sent unchanged as bar_code.
            String result = data.getStringExtra("codedContent");
            requstGoods(result);
        } else if (resultCode == RESULT_CANCELED) {
            ToastUtils.showShort("扫描已取消");
        } else {
            ToastUtils.showShort("扫描失败");
        }
    }

    /**
     * Barcode lookup blanks keyword, category, brand and region, so only bar_code narrows the
     * search, at page 1 with 10 rows.
     */
    private void requstGoods(String result){
        Map<String, Object> params = new HashMap<>();
        params.put("page", 1);
        params.put("limit", 10);
        params.put("category_id", "");
        params.put("brand_ids", "");
        params.put("customer_id", ShareUtils.getErpId());
        params.put("kw", "");
        params.put("partition", "");
        params.put("bar_code", result);

        // The pageNo field is left untouched; -1 is passed in its place.
        mvpPresenter.stockGoods(-1, params, true);
    }

}
