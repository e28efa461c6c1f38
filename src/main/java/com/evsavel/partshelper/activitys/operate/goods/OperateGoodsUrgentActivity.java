/*
 * Screen for recording an urgent goods purchase. The user either picks an existing item in the
 * goods picker, which fills in and locks its descriptive fields, or types the item in, choosing
 * brand, type and supplier on child screens and the unit in a popup. Purchase price, count and
 * amount are kept consistent by three text watchers. On confirm the form is validated, sent to the
 * server, and the returned item gets discount figures before going back to the caller. The ids and
 * the single reused mIntent are shared between the click handlers, onActivityResult and the submit
 * step.
 */
package com.evsavel.partshelper.activitys.operate.goods;

import android.app.ActionBar;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.activitys.operate.select.OperateSelectBrandActivity;
import com.evsavel.partshelper.activitys.operate.select.OperateSelectGoodsActivity;
import com.evsavel.partshelper.activitys.operate.select.OperateSelectSupplierActivity;
import com.evsavel.partshelper.bean.OperateGoodUnitBean;
import com.evsavel.partshelper.bean.OperateSelectGoodsBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.qwj.rx.Notice;
import com.evsavel.partshelper.qwj.rx.NoticeCode;
import com.evsavel.partshelper.utils.MoneyValueFilter;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class OperateGoodsUrgentActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.tv_goods_urgent_select)
    TextView tvGoodsUrgentSelect;
    @BindView(R.id.et_goods_urgent_name)
    EditText etGoodsUrgentName;
    @BindView(R.id.et_goods_urgent_code)
    EditText etGoodsUrgentCode;
    @BindView(R.id.et_add_goods_brand)
    TextView etAddGoodsBrand;
    @BindView(R.id.et_add_goods_unit)
    TextView etAddGoodsUnit;
    @BindView(R.id.et_add_goods_type)
    TextView etAddGoodsType;
    @BindView(R.id.et_goods_urgent_price)
    EditText etGoodsUrgentPrice;
    @BindView(R.id.et_add_goods_supplier)
    TextView etAddGoodsSupplier;

    @BindView(R.id.et_goods_urgent_purchase_price)
    EditText etGoodsUrgentPurchasePrice;
    @BindView(R.id.et_goods_urgent_purchase_count)
    EditText etGoodsUrgentPurchaseCount;
    @BindView(R.id.et_goods_urgent_purchase_amount)
    EditText etGoodsUrgentPurchaseAmount;
    @BindView(R.id.et_goods_urgent_purchase_remark)
    EditText etGoodsUrgentPurchaseRemark;

    @BindView(R.id.tv_goods_urgent_ok)
    TextView tvGoodsUrgentOk;

    /**
     * Normalised by getExtras and passed on to both the goods picker and the submit request.
     */
    private String mLevelID = "";
    /**
     * Stored raw from the intent, so it can be null; every read wraps it in getNullOrString.
     */
    private String mCarTypeId = "";
    /**
     * Set by onActivityResult from the brand screen (code 3) or from a picked goods item (code
     * 300); it stays empty until one of them runs.
     */
    private String mGoodsBrandId = "";
    private String mGoodsTypeId = "";
    private String mGoodsSupplierId = "";
    /**
     * Empty means a typed-in item; set only when an existing item comes back from the goods
     * picker.
     */
    private String mGoodsId = "";
    /**
     * Reused for every child-screen launch and for the final result, so it only ever holds the
     * latest intent built.
     */
    private Intent mIntent;
    private Map<String, Object> mMap;
    /**
     * Recreated on each showGoodsUnit call; the selection listener dismisses whichever popup was
     * created last.
     */
    private PopupWindow mPopupWindow;

    private BaseObserver<List<OperateGoodUnitBean>> mOperateGoodUnitBeanObserver;
    private BaseObserver<OperateSelectGoodsBean.ItemsBean> mOperateGoodUrgentObserver;
    /**
     * The three watchers detach and reattach each other, so they are fields rather than locals.
     */
    private TextWatcher PurchasePriceTextWatcher;
    private TextWatcher PurchaseCountTextWatcher;
    private TextWatcher PurchaseAmountTextWatcher;

    public boolean isChange = false;
    /**
     * Cache of unit names filled once from the server; while it stays empty, each tap on the unit
     * field fetches again.
     */
    List<String> goodsUnitList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_goods_urgent);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        // Only levelID is normalised here; carTypeId may stay null.
        mIntent = getIntent();
        mLevelID = mIntent.getStringExtra("levelID");
        mLevelID = StringUtils.getNullOrString(mLevelID);
        mCarTypeId = mIntent.getStringExtra("carTypeId");
    }

    @Override
    protected void initData() {
        // Only the sale price field gets the two-decimal input filter. The three purchase fields
        // trim extra decimals in their own watchers instead.
        MoneyValueFilter filter = new MoneyValueFilter().setDigits(2);
        etGoodsUrgentPrice.setFilters(new InputFilter[]{filter});
    }

    /**
     * Loads unit names on the IO thread, appends them on the main thread and then opens the popup
     * even if nothing came back. Because names are appended, it relies on setGoodsUnit calling it
     * only while the cache is empty.
     */
    private void queryGoodsUnitsList() {
        mOperateGoodUnitBeanObserver = new BaseObserver<List<OperateGoodUnitBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateGoodUnitBean> operateGoodUnitBeanList) {
                if (operateGoodUnitBeanList != null && operateGoodUnitBeanList.size() > 0) {
                    for (OperateGoodUnitBean bean : operateGoodUnitBeanList) {
                        goodsUnitList.add(bean.getName());
                    }
                }
                showGoodsUnit();
            }
        };
        RetrofitUtil.getInstance().getApiService().queryGoodsUnitsList()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateGoodUnitBeanObserver);
    }

    /**
     * Checks required fields in a fixed order; the first empty one shows a prompt and stops the
     * submit. Brand and remark are not checked.
     */
    private void goodsUrgentData() {
        if (StringUtils.isEmpty(etGoodsUrgentName.getText().toString())) {
            showTextDialog("请输入商品名称");
            return;
        }
        if (StringUtils.isEmpty(etGoodsUrgentCode.getText().toString())) {
            showTextDialog("请输入商品编码");
            return;
        }
        if (StringUtils.isEmpty(etAddGoodsUnit.getText().toString())) {
            showTextDialog("请选择单位");
            return;
        }
        if (StringUtils.isEmpty(etAddGoodsType.getText().toString())) {
            showTextDialog("请选择商品分类");
            return;
        }
        if (StringUtils.isEmpty(etGoodsUrgentPrice.getText().toString())) {
            showTextDialog("请选择销售价");
            return;
        }
        if (StringUtils.isEmpty(etAddGoodsSupplier.getText().toString())) {
            showTextDialog("请选择供应商");
            return;
        }
        if (StringUtils.isEmpty(etGoodsUrgentPurchasePrice.getText().toString())) {
            showTextDialog("请输入采购单价");
            return;
        }
        if (StringUtils.isEmpty(etGoodsUrgentPurchaseCount.getText().toString())) {
            showTextDialog("请输入采购数量");
            return;
        }
        if (StringUtils.isEmpty(etGoodsUrgentPurchaseAmount.getText().toString())) {
            showTextDialog("请输入采购金额");
            return;
        }
        // Builds the request body from trimmed field text and stored ids. Keys are sent exactly as
        // spelled here, mixed case included, and ids that were never chosen go through
        // getNullOrString.
        mMap = new HashMap<>();
        mMap.put("id", StringUtils.getNullOrString(mGoodsId));
        mMap.put("goodsName", etGoodsUrgentName.getText().toString().trim());
        mMap.put("goodsCode", etGoodsUrgentCode.getText().toString().trim());
        mMap.put("brandID", StringUtils.getNullOrString(mGoodsBrandId));
        mMap.put("brand", etAddGoodsBrand.getText().toString().trim());
        mMap.put("goodsUtil", etAddGoodsUnit.getText().toString().trim());
        mMap.put("salePrice", etGoodsUrgentPrice.getText().toString().trim());
        mMap.put("goodsTypeID", StringUtils.getNullOrString(mGoodsTypeId));
        mMap.put("SupplierID", StringUtils.getNullOrString(mGoodsSupplierId));
        mMap.put("SupplierName", etAddGoodsSupplier.getText().toString().trim());
        mMap.put("purchasePrice", etGoodsUrgentPurchasePrice.getText().toString().trim());
        mMap.put("purchaseQty", etGoodsUrgentPurchaseCount.getText().toString().trim());
        mMap.put("purchaseMoney", etGoodsUrgentPurchaseAmount.getText().toString().trim());
        mMap.put("comment", etGoodsUrgentPurchaseRemark.getText().toString().trim());
        mMap.put("carTypeID", StringUtils.getNullOrString(mCarTypeId));
        mMap.put("levelID", StringUtils.getNullOrString(mLevelID));

        // On success the returned item is shaped like a goods-picker row: the urgent discount
        // becomes the discount number, and the returned qty becomes the sale qty.
        mOperateGoodUrgentObserver = new BaseObserver<OperateSelectGoodsBean.ItemsBean>(this, true) {
            @Override
            public void onSuccess(OperateSelectGoodsBean.ItemsBean itemsBean) {
                itemsBean.setDiscountNumber(itemsBean.getUrgentDiscountNumber());
                itemsBean.setSaleQty(itemsBean.getQty());

                // An empty qty counts as 0, which makes the price and the discount 0.00.
                double saleQty = Double.parseDouble(StringUtils.isEmpty(itemsBean.getQty()) ? "0" : itemsBean.getQty());//数量
                double unitPrice = Double.parseDouble(StringUtils.isEmpty(itemsBean.getUnitPrice() + "") ? "0.00" : itemsBean.getUnitPrice());//单价
                double price = saleQty * unitPrice;
                double discountNum = Double.parseDouble(itemsBean.getDiscountNumber());
                // DiscountNumber is the percentage paid, and DiscountPrice ends up as the amount
                // taken off, as the goods picker sets it: qty 2 at 50 with discount 90 gives
                // 100 - 90 = 10.00, and 100 (full price) gives 0.00.
                double discountPrice = price - ((discountNum / 100) * price);
                // Stored as text with two decimals, the same form onActivityResult case 300 parses
                // back.
                itemsBean.setDiscountPrice(new DecimalFormat("0.00").format(discountPrice));
                // Wrapped in a one-element list so the caller gets the same "goods_data" shape the
                // goods picker returns.
                List<OperateSelectGoodsBean.ItemsBean> beanList = new ArrayList<>();
                beanList.add(itemsBean);
                mIntent = new Intent();
                mIntent.putExtra("goods_data", (Serializable) beanList);
                // Result code 300 is the same code this screen handles from the goods picker, so a
                // caller can treat the urgent item like a picked one.
                setResult(300, mIntent);
                finish();
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateGoodsUrgent(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateGoodUrgentObserver);
    }

    /**
     * Dims the window, shows the cached unit names as tags in a bottom popup and writes the chosen
     * one into the unit field.
     */
    private void showGoodsUnit() {
        bgAlpha(0.5f);
        View inflate = View.inflate(OperateGoodsUrgentActivity.this, R.layout.popup_operate_goods_unit, null);
        TagFlowLayout tagFlowLayout = inflate.findViewById(R.id.tagFlowLayout);
        TagAdapter<String> tagAdapter = new TagAdapter<String>(goodsUnitList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) getLayoutInflater()
                        .inflate(R.layout.item_popup_tag_operate_goods_unit, null);
                tv.setText(s);
                return tv;
            }
        };
        tagFlowLayout.setAdapter(tagAdapter);

        //设置选择项
        Set<Integer> selectPosSet = new HashSet();
        for (int i = 0; i < goodsUnitList.size(); i++) {
            if (goodsUnitList.get(i).equals(etAddGoodsUnit.getText().toString())) {
                selectPosSet.add(i);          //需要选中的位置
            }
        }
        tagAdapter.setSelectedList(selectPosSet);

        // Full screen width and 70% of the screen height; on an 1920-pixel screen that is 1344
        // pixels.
        mPopupWindow = new PopupWindow(inflate, ActionBar.LayoutParams.MATCH_PARENT, (int) (ScreenUtils.getScreenHeight() * 0.7));
        // A non-null background together with focusable lets outside taps and the back key dismiss
        // the popup.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        mPopupWindow.showAtLocation(etAddGoodsUnit, Gravity.BOTTOM, 0, 0);
        // Registered after showing but still fires on every dismissal, which brings the window
        // back to full opacity.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1f);
            }
        });

        tagFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Tapping the selected tag again yields an empty set; this is ignored and the
                // popup stays open.
                if (selectPosSet.isEmpty()) {
                    return;
                }
                // Takes whichever index the set's iterator yields first and writes that name into
                // the field.
                etAddGoodsUnit.setText(goodsUnitList.get(selectPosSet.iterator().next()));
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    private void bgAlpha(float alpha) {
        // Changes the alpha of the whole window: 0.5 while the unit popup is open, 1 after it
        // closes.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha; //0.0-1.0
        // Added on every call and never cleared here.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    private void setGoodsUnit() {
        // Fetches only while the cache is empty; after that, taps reopen the popup from the cache.
        if (goodsUnitList.size() == 0) {
            queryGoodsUnitsList();
        } else {
            showGoodsUnit();
        }
    }

    @Override
    protected void setListener() {
        //返回
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvGoodsUrgentSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Drops a tap that follows too soon after the last one, so a child screen is not
                // opened twice.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                mIntent = new Intent(OperateGoodsUrgentActivity.this, OperateSelectGoodsActivity.class);
                mIntent.putExtra("levelID", StringUtils.getNullOrString(mLevelID));
                mIntent.putExtra("carTypeId", StringUtils.getNullOrString(mCarTypeId));
                // The goods picker receives the same level and car type this screen was opened
                // with.
                mIntent.putExtra("type", 1);
                startActivityForResult(mIntent, 0);
            }
        });
        etAddGoodsBrand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                mIntent = new Intent(OperateGoodsUrgentActivity.this, OperateSelectBrandActivity.class);
                startActivityForResult(mIntent, 0);
            }
        });
        etAddGoodsSupplier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                mIntent = new Intent(OperateGoodsUrgentActivity.this, OperateSelectSupplierActivity.class);
                startActivityForResult(mIntent, 0);
            }
        });
        etAddGoodsUnit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                setGoodsUnit();
            }
        });
        etAddGoodsType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                mIntent = new Intent(OperateGoodsUrgentActivity.this, OperateGoodsTypeActivity.class);
                // The goods type screen answers with result code 2.
                startActivityForResult(mIntent, 0);
            }
        });
        tvGoodsUrgentOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                goodsUrgentData();
            }
        });

        // Price and count watchers both recompute amount as price × count. Each detaches the
        // amount watcher in onTextChanged and reattaches it at the end, so writing the amount does
        // not start a price recompute that loops back.
        PurchasePriceTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                etGoodsUrgentPurchaseAmount.removeTextChangedListener(PurchaseAmountTextWatcher);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // 删除“.”后面超过2位后的数据
                String temp = editable.toString().trim();
                // A lone "." is ignored before any number parsing happens.
                if (temp.length() == 1 && temp.equals(".")) {
                    return;
                }
                int posDot = temp.indexOf(".");
                // Cuts a third decimal: for "12.345" the dot is at 2 and 6 − 2 − 1 = 3 > 2, so
                // index 5 is deleted, giving "12.34". The deletion re-enters this watcher, so a
                // longer pasted tail is cut one character per pass.
                if (temp.contains(".") && temp.length() - posDot - 1 > 2) {
                    editable.delete(posDot + 3, posDot + 4);
                }
                // An empty price counts as 1.0, so with count 3 the amount becomes 3.00.
                Double price = 1.0;
                if (!etGoodsUrgentPurchasePrice.getText().toString().trim().isEmpty()) {
                    price = Double.valueOf(etGoodsUrgentPurchasePrice.getText().toString().trim());
                }
                if (!etGoodsUrgentPurchaseCount.getText().toString().trim().isEmpty()) {
                    Double count = 1.0;
                    // A zero count is treated as 1, so price 5 with count 0 gives amount 5.00.
                    if (Double.valueOf(etGoodsUrgentPurchaseCount.getText().toString().trim()) == 0) {
                        count = 1.00;
                    } else {
                        count = Double.valueOf(etGoodsUrgentPurchaseCount.getText().toString().trim());
                    }
                    // The amount is written only when count has text; an empty count leaves it as
                    // it is.
                    etGoodsUrgentPurchaseAmount.setText(new DecimalFormat("0.00").format(price * count));
                }
                etGoodsUrgentPurchaseAmount.addTextChangedListener(PurchaseAmountTextWatcher);
            }
        };

        PurchaseCountTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                etGoodsUrgentPurchaseAmount.removeTextChangedListener(PurchaseAmountTextWatcher);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // 删除“.”后面超过2位后的数据
                String temp = editable.toString().trim();
                if (temp.length() == 1 && temp.equals(".")) {
                    return;
                }
                int posDot = temp.indexOf(".");
                if (temp.contains(".") && temp.length() - posDot - 1 > 2) {
                    editable.delete(posDot + 3, posDot + 4);
                }
                // An empty or zero count counts as 1.0; the amount is written only when price has
                // text, e.g. price 2.50 and count 4 give 10.00.
                Double count = 1.0;
                if (!etGoodsUrgentPurchaseCount.getText().toString().trim().isEmpty()) {
                    if (Double.valueOf(etGoodsUrgentPurchaseCount.getText().toString().trim()) == 0) {
                        count = 1.00;
                    } else {
                        count = Double.valueOf(etGoodsUrgentPurchaseCount.getText().toString().trim());
                    }
                }

                if (!etGoodsUrgentPurchasePrice.getText().toString().trim().isEmpty()) {
                    Double price = Double.valueOf(etGoodsUrgentPurchasePrice.getText().toString().trim());
                    etGoodsUrgentPurchaseAmount.setText(new DecimalFormat("0.00").format(price * count));
                }

                etGoodsUrgentPurchaseAmount.addTextChangedListener(PurchaseAmountTextWatcher);
            }
        };

        // Works the other way round: recomputes price as amount ÷ count and detaches the price
        // watcher meanwhile, so the new price does not recompute the amount.
        PurchaseAmountTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                etGoodsUrgentPurchasePrice.removeTextChangedListener(PurchasePriceTextWatcher);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // 删除“.”后面超过2位后的数据
                String temp = editable.toString().trim();
                if (temp.length() == 1 && temp.equals(".")) {
                    return;
                }
                int posDot = temp.indexOf(".");
                if (temp.contains(".") && temp.length() - posDot - 1 > 2) {
                    editable.delete(posDot + 3, posDot + 4);
                }
                Double count = 1.0;
                if (!etGoodsUrgentPurchaseCount.getText().toString().trim().isEmpty()) {
                    if (Double.valueOf(etGoodsUrgentPurchaseCount.getText().toString().trim()) == 0) {
                        // A zero count is rewritten as "1.0" in the field, which runs the count
                        // watcher; the local count stays 1.0 for the division below.
                        etGoodsUrgentPurchaseCount.setText(1.0 + "");
                    } else {
                        count = Double.valueOf(etGoodsUrgentPurchaseCount.getText().toString().trim());
                    }
                }
                if (!etGoodsUrgentPurchaseAmount.getText().toString().trim().isEmpty()) {
                    Double amount = Double.valueOf(etGoodsUrgentPurchaseAmount.getText().toString().trim());
                    // For example amount 20 with count 4 sets price to 5.00.
                    etGoodsUrgentPurchasePrice.setText(new DecimalFormat("0.00").format(amount / count));
                }

                etGoodsUrgentPurchasePrice.addTextChangedListener(PurchasePriceTextWatcher);
            }
        };

        // Registered only after all three exist, because each one refers to the others.
        etGoodsUrgentPurchasePrice.addTextChangedListener(PurchasePriceTextWatcher);
        etGoodsUrgentPurchaseCount.addTextChangedListener(PurchaseCountTextWatcher);
        etGoodsUrgentPurchaseAmount.addTextChangedListener(PurchaseAmountTextWatcher);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on the result code set by each child screen, not the request code. Any other
        // code, such as a cancel, changes nothing.
        switch (resultCode) {
            case 2: //商品类型
                mGoodsTypeId = data.getStringExtra("id");
                String value = data.getStringExtra("name");
                etAddGoodsType.setText(value);
                break;
            case 3://品牌
                mGoodsBrandId = data.getStringExtra("brandId");
                etAddGoodsBrand.setText(data.getStringExtra("brandName"));
                break;
            case 4://供应商
                mGoodsSupplierId = data.getStringExtra("supplierId");
                etAddGoodsSupplier.setText(data.getStringExtra("supplierName"));
                break;
            case 300: //选择商品
                List<OperateSelectGoodsBean.ItemsBean> goodsList
                        = (List<OperateSelectGoodsBean.ItemsBean>) data.getSerializableExtra("goods_data");
                // Each returned row gets amount = unit price × sale qty − discount price, e.g. 50
                // × 2 − 10 = 90.00, and an empty comment. An empty unit price or discount counts
                // as 0.00.
                for (int i = 0; i < goodsList.size(); i++) {
                    double unitPrice = Double.parseDouble(StringUtils.isEmpty(goodsList.get(i).getUnitPrice()) ? "0.00" : goodsList.get(i).getUnitPrice());
                    double saleQty = Double.parseDouble(goodsList.get(i).getSaleQty());
                    double price = unitPrice * saleQty;
                    double discountPrice = Double.parseDouble(StringUtils.isEmpty(goodsList.get(i).getDiscountPrice()) ? "0.00" : goodsList.get(i).getDiscountPrice());
                    double amount = price - discountPrice;
                    goodsList.get(i).setAmount(new DecimalFormat("0.00").format(amount));
                    goodsList.get(i).setComment("");
                }
                // Only the first row fills the form. Name, code, brand, unit and type are disabled
                // so they stay as picked; disabled views get no clicks, so those pickers cannot
                // reopen. Supplier and prices stay editable.
                if (!goodsList.isEmpty()) {
                    etGoodsUrgentName.setEnabled(false);
                    etGoodsUrgentCode.setEnabled(false);
                    etAddGoodsBrand.setEnabled(false);
                    etAddGoodsUnit.setEnabled(false);
                    etAddGoodsType.setEnabled(false);
                    mGoodsId = goodsList.get(0).getID();
                    mGoodsBrandId = goodsList.get(0).getBrandID();
                    mGoodsTypeId = goodsList.get(0).getCategoryID();
                    etGoodsUrgentName.setText(goodsList.get(0).getGoodsName());
                    etGoodsUrgentCode.setText(goodsList.get(0).getGoodsCode());
                    etAddGoodsBrand.setText(goodsList.get(0).getBrandName());
                    etAddGoodsUnit.setText(goodsList.get(0).getUnit());
                    etAddGoodsType.setText(goodsList.get(0).getCategoryName());
                    // Filling the purchase price and count runs their watchers, so the purchase
                    // amount is recomputed from them.
                    etGoodsUrgentPrice.setText(goodsList.get(0).getUnitPrice());
                    etGoodsUrgentPurchasePrice.setText(goodsList.get(0).getLastPurchasePrice());
                    etGoodsUrgentPurchaseCount.setText(goodsList.get(0).getSaleQty());
                }
                break;
        }
    }

    @Override
    protected void dealRxbus(Notice notic) {
        super.dealRxbus(notic);
        // This notice closes this screen.
        if (notic.type == NoticeCode.OPERATE_CHOOSE_GOOD) {
            finish();
        }
    }

    @Override
    protected boolean isBindRxBusHere() {
        return true;
    }
}
