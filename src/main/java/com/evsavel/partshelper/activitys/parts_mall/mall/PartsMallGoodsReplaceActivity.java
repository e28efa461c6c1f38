/*
 * Shows a list of replacement goods for one part. From that list the user can open a row's
 * stock-price or detail screen, or add the row to the cart. getExtras reads the part id from the
 * "id" extra. initData builds the list and fires the replacement query with that id. setListener
 * then attaches click handling to the adapter that initData created, so initData must run before
 * setListener. Each request runs on an io thread and delivers its result on the main thread. The
 * map and intent fields are reused across requests and navigations rather than kept per call.
 */
package com.evsavel.partshelper.activitys.parts_mall.mall;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.PartsMallGoodsReplaceAdapter;
import com.evsavel.partshelper.bean.PartsMallGoodsReplaceBean;
import com.evsavel.partshelper.bean.operate.OperateGoodsObject;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.qwj.ui.operate.goods.OperateGoodsStockPriceActivity;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.views.PartsMallGoodsAddPopup;
import com.evsavel.partshelper.views.SpacesItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品替换页
 *
 */
public class PartsMallGoodsReplaceActivity extends BaseActivity {
    /**
     * Both views are filled by ButterKnife.bind in onCreate and stay null until that call.
     */
    @BindView(R.id.layout_titleBar_back)
    LinearLayout layoutTitleBarBack;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Starts as the launching intent, then is replaced by each navigation intent built in the
     * click handler.
     */
    private Intent mIntent;
    /**
     * Part id from the "id" extra, sent as parts_id in the replacement query; null if the extra
     * was not supplied.
     */
    private String mId;

    private PartsMallGoodsReplaceAdapter mPartsMallGoodsReplaceAdapter;
    /**
     * Request parameters. Each request builds a fresh HashMap and assigns it here, so a later
     * request never alters an earlier request's map.
     */
    private Map<String, Object> mMap;
    private BaseObserver<List<PartsMallGoodsReplaceBean>> mPartsMallGoodsReplaceObserver;
    private BaseObserver<Object> mPartsMallAddCartObserver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views are bound before super.onCreate runs, so anything the
        // base class does during creation already sees the bound fields.
        setContentView(R.layout.activity_parts_mall_goods_replace);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        mIntent = getIntent();
        mId = mIntent.getStringExtra("id");
    }

    @Override
    protected void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpacesItemDecoration(1));

        // Created without rows; rows arrive only when the replacement query succeeds and calls
        // setNewData.
        mPartsMallGoodsReplaceAdapter = new PartsMallGoodsReplaceAdapter(R.layout.item_parts_mall_goods_replace, null);
        recyclerView.setAdapter(mPartsMallGoodsReplaceAdapter);

        setGoodsReplaceDate();
    }

    private void setGoodsReplaceDate() {
        mMap = new HashMap<>();
        mMap.put("parts_id", mId);
        // Replaces the adapter's rows with the server's list; an empty list also installs the view
        // returned by showEmptyView as the adapter's empty view.
        mPartsMallGoodsReplaceObserver = new BaseObserver<List<PartsMallGoodsReplaceBean>>(PartsMallGoodsReplaceActivity.this, true) {
            @Override
            public void onSuccess(List<PartsMallGoodsReplaceBean> list) {
                mPartsMallGoodsReplaceAdapter.setNewData(list);
                if (list.size() == 0) {
                    setEmptyLayout();
                }
            }
        };
        // Subscribed on io and observed on the main thread, so onSuccess can update the adapter
        // directly.
        RetrofitUtil.getInstance().getApiService().queryPartsMallGoodsReplace(mMap)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(mPartsMallGoodsReplaceObserver);
    }

    private void setEmptyLayout() {
        mPartsMallGoodsReplaceAdapter.setEmptyView(showEmptyView());
    }

    /**
     * Adds one goods entry to the cart. Only the ids, quantity and image come from the caller; the
     * vehicle-related fields are always sent as empty strings. Success shows a confirmation
     * dialog. On failure or error, the base observer's own handling runs first and then a failure
     * dialog is shown.
     */
    private void setAddCartData(String dbID, String goodsID, String qty, String img) {
        mMap = new HashMap<>();
        mMap.put("dBGoodsID", dbID);
        mMap.put("goodsID", goodsID);
        mMap.put("qty", qty);
        mMap.put("goodsImg", img);
        mMap.put("vIN", "");
        mMap.put("carGroupID", "");
        mMap.put("brand", "");
        mMap.put("manufactor", "");
        mMap.put("carSeries", "");
        mMap.put("carModel", "");

        mPartsMallAddCartObserver = new BaseObserver<Object>(PartsMallGoodsReplaceActivity.this, true) {
            @Override
            public void onSuccess(Object object) {
                showTextDialog("已加入购物车");
            }

            @Override
            public void onFailure(String error) {
                super.onFailure(error);
                showTextDialog("添加失败");
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                showTextDialog("添加失败");
            }
        };
        RetrofitUtil.getInstance().getApiService().queryPartsAddCart(mMap)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(mPartsMallAddCartObserver);
    }

    @Override
    protected void setListener() {
        // Clicks that NoDoubleClickUtils reports as a double click are dropped, so a rapid second
        // tap does not call finish again.
        layoutTitleBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                finish();
            }
        });

        mPartsMallGoodsReplaceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    // Opens the stock-price screen for this row. The name extra joins code and
                    // Chinese name on one line and brand and factory code on the next; for example
                    // code A1, name X, brand B and factory code F give "A1 X\nB F".
                    case R.id.item_layout_goods_query_details_bottom:
                        PartsMallGoodsReplaceBean itemData = mPartsMallGoodsReplaceAdapter.getItem(position);
                        mIntent = new Intent(PartsMallGoodsReplaceActivity.this, OperateGoodsStockPriceActivity.class);
                        mIntent.putExtra("erpId", itemData.getParts_id());
                        mIntent.putExtra("name", itemData.getCode() + " " + itemData.getName_cn() + "\n" +
                                itemData.getBrand_name() + " " + itemData.getFactory_code());
                        startActivity(mIntent);
                        break;
                    case R.id.item_layout_goods_query_details_top:
                    // The top details area and the logo both lead to the details screen, with the
                    // row's parts id, image string and dbID as extras.
                    case R.id.item_layout_goods_query_logo:
                        mIntent = new Intent(PartsMallGoodsReplaceActivity.this, PartsMallGoodsDetailsActivity.class);
                        mIntent.putExtra("id", mPartsMallGoodsReplaceAdapter.getItem(position).getParts_id());
                        mIntent.putExtra("image", mPartsMallGoodsReplaceAdapter.getItem(position).getImgs());
                        mIntent.putExtra("dbId", mPartsMallGoodsReplaceAdapter.getItem(position).getDbID());
                        // 传库存数据
                        OperateGoodsObject object = new OperateGoodsObject();
                        // The four stock values are copied from the row into the object sent as
                        // the "data" extra. putExtra has no plain Object overload, so this object
                        // can only be passed because it is Parcelable or Serializable.
                        object.setCompany_stock(mPartsMallGoodsReplaceAdapter.getItem(position).getCompany_stock());
                        object.setDmsQty(mPartsMallGoodsReplaceAdapter.getItem(position).getDmsQty());
                        object.setIs_company(mPartsMallGoodsReplaceAdapter.getItem(position).getIs_company());
                        object.setShopQry(mPartsMallGoodsReplaceAdapter.getItem(position).getShopQty());
                        mIntent.putExtra("data", object);
                        startActivity(mIntent);
                        break;
                    case R.id.item_layout_parts_mall_add:
                        // 1代表上架
                        if (
                                !mPartsMallGoodsReplaceAdapter.getItem(position).getIs_add_car().equals("1")) {
                            ToastUtils.showShort("商品未上架，无法购买");
                            return;
                        }
                        // The popup shows only the first comma-separated image: "a.jpg,b.jpg"
                        // gives "a.jpg". A string of only commas splits to an empty array, so the
                        // fallback gives "".
                        String[] strings = mPartsMallGoodsReplaceAdapter.getItem(position).getImgs().split(",");
                        String img = strings.length > 0 ? strings[0] : "";
                        String price = mPartsMallGoodsReplaceAdapter.getItem(position).getPrice();
                        String unit = mPartsMallGoodsReplaceAdapter.getItem(position).getUnit_name();

                        // The popup is shown first and its listener is attached afterwards;
                        // nothing is sent until the user confirms in it.
                        PartsMallGoodsAddPopup popup = new PartsMallGoodsAddPopup(PartsMallGoodsReplaceActivity.this, img, price, unit);
                        popup.showPopupWindow();
                        popup.setAddGoodsOnClickListener(new PartsMallGoodsAddPopup.AddGoodsOnClickListener() {
                            @Override
                            public void addGoods(String s, int number) {
                                // On confirm, the row is read again through the captured position.
                                // The popup's string argument is ignored. The chosen number is
                                // sent as text, so 3 becomes "3". The image sent here is the row's
                                // full imgs string, not only the first entry shown in the popup.
                                setAddCartData(mPartsMallGoodsReplaceAdapter.getItem(position).getDbID(),
                                        mPartsMallGoodsReplaceAdapter.getItem(position).getParts_id(),
                                        number + "", mPartsMallGoodsReplaceAdapter.getData().get(position).getImgs());
                            }
                        });
                        break;
                }
            }
        });
    }
}
