/*
 * Binds each goods row of a procurement order being edited, showing the goods details, the
 * editable price and quantity, the tax-rate fields, and the untaxed unit price and amount. Each
 * row works on its own item bean. The rate dialog writes the new rate into the bean and reruns
 * loadRateData. The plus and minus buttons only rewrite the quantity text and pass position, price
 * and quantity to the ChangeGoodsInterface listener, which must be set through setPopupChangeGoods
 * before any tap. setRateShow supplies the three flags that decide which tax views appear, and
 * they apply to rows bound after it is called.
 */
package com.evsavel.partshelper.adapters;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateProcureSelectGoodsBean;
import com.evsavel.partshelper.bean.operate.DepositSlipOrderListObject;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.AmountDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class OperateProcureAddOrderAdapter extends BaseQuickAdapter<OperateProcureSelectGoodsBean.ItemsBean, BaseViewHolder> {

    /**
     * Scratch value shared by all rows for the plus and minus handlers; each handler reloads it
     * from its own row's text before use, so nothing carries over between taps.
     */
    private double count = 0;
    /**
     * Display flags read by position: entry 0 governs the rate layout, entry 1 the untaxed price
     * text and entry 2 the untaxed amount text, with an item value of "1" meaning shown. A
     * non-empty list must therefore hold at least three entries.
     */
    private ArrayList<DepositSlipOrderListObject> list;

    public OperateProcureAddOrderAdapter(int layoutResId, List<OperateProcureSelectGoodsBean.ItemsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final OperateProcureSelectGoodsBean.ItemsBean item) {
        // Parts are joined as brand, code, name, spec, then the factory code in brackets. Empty
        // parts become empty strings but their separating spaces stay, so an item with only the
        // name "Bolt" gives "  Bolt ".
        String orderGoodsInfo = "";
        orderGoodsInfo = (StringUtils.isEmpty(item.getBrandName()) ? "" : item.getBrandName()) + " "//品牌
                + (StringUtils.isEmpty(item.getGoodsCode()) ? "" : item.getGoodsCode()) + " "//编码
                + (StringUtils.isEmpty(item.getGoodsName()) ? "" : item.getGoodsName()) + " "//名称
                + (StringUtils.isEmpty(item.getSpec()) ? "" : item.getSpec())//规格
                + (StringUtils.isEmpty(item.getFactoryCode()) ? "" : "(" + item.getFactoryCode() + ")");//厂商编码

        helper.setText(R.id.item_tv_procure_order_goods_name, orderGoodsInfo)
                .setText(R.id.item_tv_procure_order_goods_amount, StringUtils.isEmpty(item.getOriginalPrice()) ? "0.00" : item.getOriginalPrice())//售价
                .setText(R.id.item_et_procure_order_goods_price, StringUtils.isEmpty(item.getCostPriceX()) ? "0.00" : item.getCostPriceX())//采购单价
                .setText(R.id.item_et_procure_order_goods_count, item.getCount())//数量
                .setText(R.id.item_tv_procure_order_last_price, !StringUtils.isEmpty(item.getLastPurchasePrice()) ? item.getLastPurchasePrice() : "0.00")// 最新采购价
                .setText(R.id.item_tv_procure_order_goods_builder, item.getStorageName())
                .setText(R.id.item_tv_procure_order_goods_location, item.getLocation());

        // Taps on these child views, including the quantity and price fields, are reported to
        // whatever item-child click listener is registered on this adapter.
        helper.addOnClickListener(R.id.item_layout_procure_order_goods_warehouse);
        helper.addOnClickListener(R.id.item_layout_procure_order_goods_details);
        helper.addOnClickListener(R.id.item_et_procure_order_goods_count);
        helper.addOnClickListener(R.id.item_et_procure_order_goods_price);
        helper.addOnClickListener(R.id.item_tv_procure_order_goods_del);
        helper.addOnClickListener(R.id.item_tv_procure_order_goods_location);

        // With no flags set, the visibility of the three tax views is left as the row already has
        // it.
        if (list != null && list.size() > 0) {
            helper.setGone(R.id.layout_rate, list.get(0).getItemValue().equals("1"));
            helper.setGone(R.id.txt_price, list.get(1).getItemValue().equals("1"));
            helper.setGone(R.id.txt_total, list.get(2).getItemValue().equals("1"));

        }

        final TextView rateTxt = (TextView) helper.getView(R.id.txt_rate);
        final TextView priceTxt = (TextView) helper.getView(R.id.txt_price);
        final TextView totalTxt = (TextView) helper.getView(R.id.txt_total);
        rateTxt.setText(item.getInTaxRate());
        // The untaxed figures are worked out on each bind from the bean's current rate, price and
        // count, and are written back into the bean.
        loadRateData(priceTxt, totalTxt, item);
        helper.getView(R.id.txt_rate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog starts from the current rate. On confirm, the row text, the bean and
                // the untaxed figures are updated together so the three stay consistent.
                new AmountDialog(mContext, item.getInTaxRate(), 3).setAmount(new AmountDialog.AmountInterface() {
                    @Override
                    public void setAmount(String rate) {
                        rateTxt.setText(rate);
                        item.setInTaxRate(rate);
                        loadRateData(priceTxt, totalTxt, item);
                    }
                });
            }
        });

        final TextView img_del = (TextView) helper.getView(R.id.item_et_procure_order_goods_del);
        TextView addBtn = (TextView) helper.getView(R.id.item_et_procure_order_goods_add);
        final EditText et_price = (EditText) helper.getView(R.id.item_et_procure_order_goods_price);
        final EditText et_count = (EditText) helper.getView(R.id.item_et_procure_order_goods_count);
        et_count.setText(item.getCount());

        // The minus button is greyed only for the exact texts "1" and "1.00"; other spellings such
        // as "1.0" leave it dark.
        if (et_count.getText().toString().equals("1") || et_count.getText().toString().equals("1.00")) {
            img_del.setTextColor(mContext.getResources().getColor(R.color.color_CCCCCC));
        } else {
            img_del.setTextColor(mContext.getResources().getColor(R.color.black333));
        }

        addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //数量增加（购物车商品数目增加）
                if (NoDoubleClickUtils.isDoubleClick()) return;
                // The quantity text must parse as a number. For example, "2" becomes 3, is shown
                // as "3.00", and the minus button turns dark because the value is now above 1. The
                // listener gets the row's layout position, the current price text and the new
                // quantity text. The bean's count and the untaxed figures are not changed here.
                count = Double.parseDouble(et_count.getText().toString());
                count = count + 1;
                et_count.setText(new DecimalFormat("0.00").format(count));
                img_del.setTextColor(mContext.getResources().getColor(R.color.black333));
                mChangeGoodsInterface.setChangeGoods(helper.getLayoutPosition(), et_price.getText().toString(), et_count.getText().toString());
            }
        });
        img_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //数量减少（购物车商品数目减少）
                if (NoDoubleClickUtils.isDoubleClick()) return;
                // Only quantities above 1 are lowered, each time by exactly 1: "3.00" becomes
                // "2.00" and "1.50" becomes "0.50". Once the result is at most 1 the button is
                // greyed, and later taps at or below 1 do nothing.
                count = Double.parseDouble(et_count.getText().toString());
                if (count > 1) {
                    count = count - 1;
                    et_count.setText(new DecimalFormat("0.00").format(count));
                    mChangeGoodsInterface.setChangeGoods(helper.getLayoutPosition(), et_price.getText().toString(), et_count.getText().toString());
                    if (count <= 1) {
                        img_del.setTextColor(mContext.getResources().getColor(R.color.color_CCCCCC));
                    }

                }
            }
        });

    }

    /**
     * 通过数据进行采购税率计算
     *
     * @param priceTxt
     * @param totalTxt
     * @param data
     */
    private void loadRateData(TextView priceTxt, TextView totalTxt, OperateProcureSelectGoodsBean.ItemsBean data) {
        // The rate is a percentage. An empty cost price counts as 0; otherwise cost price, rate and
        // count must all parse as numbers, or Double.parseDouble throws. Example: a price of 113
        // at rate 13 gives 113 / 113 × 100 = 100. With a count of 2 the amount is 200.
        String inTaxRate = data.getInTaxRate();
        //计算方法:采购单价(未税)=采购单价(含税)/(1+含税比例)*100%
        Double noTaxSellPriceY = Double.parseDouble(StringUtils.isEmpty(data.getCostPriceX()) ? "0" : data.getCostPriceX())
                / (Double.parseDouble(inTaxRate) + 100) * 100;
        // Rounding to four places half-up happens before the amount is worked out, so the amount
        // uses the rounded price. For example, 100 at rate 13 gives 88.4955… rounded to 88.4956,
        // and a count of 3 then gives 265.4868.
        BigDecimal b = new BigDecimal(noTaxSellPriceY);
        noTaxSellPriceY = b.setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue();
        //采购金额(未税)=采购单价(未税)*采购数量
        Double MoneyY = noTaxSellPriceY * Double.parseDouble(data.getCount());
        data.setInTaxRate(inTaxRate);
        data.setNoTaxPurchasePrice(noTaxSellPriceY + "");
        BigDecimal bM = new BigDecimal(MoneyY);
        // The amount is shown through BigDecimal's text form with four decimals, while the price
        // is shown through the double's own text, so the two may differ in trailing digits.
        data.setNoTaxPurchaseMoney(bM.setScale(4, BigDecimal.ROUND_HALF_UP) + "");
        priceTxt.setText("采购单价(未税):" + data.getNoTaxPurchasePrice());
        totalTxt.setText("采购金额(未税):" + data.getNoTaxPurchaseMoney());
    }

    public interface ChangeGoodsInterface {
        void setChangeGoods(int position, String price, String count);
    }

    public ChangeGoodsInterface mChangeGoodsInterface;

    public void setPopupChangeGoods(ChangeGoodsInterface changeGoodsInterface) {
        mChangeGoodsInterface = changeGoodsInterface;
    }

    public void setRateShow(ArrayList<DepositSlipOrderListObject> list) {
        this.list = list;
    }
}
