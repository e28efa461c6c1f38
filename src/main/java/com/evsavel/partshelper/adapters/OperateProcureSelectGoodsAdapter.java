/*
 * Binds each row of the goods picker for a procurement order: the name line, a coloured code, spec
 * and factory-code line, optional matching car models, sale price, stock, and a plus/minus
 * counter. The counter starts from the bean's count. Each tap changes only the shown text and
 * reports the row position and new count through ChangeGoodsInterface, which must be set with
 * setChangeGoodsInterface before any tap. The plus button refuses goods already in the list passed
 * to the constructor. The select-goods activity's static input type decides whether the plus
 * button shows at all.
 */
package com.evsavel.partshelper.adapters;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.operate.procure.OperateProcureSelectGoodsActivity;
import com.evsavel.partshelper.bean.OperateProcureSelectGoodsBean;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DecimalFormat;
import java.util.List;

public class OperateProcureSelectGoodsAdapter extends BaseQuickAdapter<OperateProcureSelectGoodsBean.ItemsBean, BaseViewHolder> {

    /**
     * Goods already chosen; a row whose id matches any of these can't be added again. A null list
     * turns the check off.
     */
    private List<OperateProcureSelectGoodsBean.ItemsBean> mGetGoodsList;
    /**
     * Scratch counter shared by all rows, reloaded from the tapped row's text on each tap.
     */
    private int count = 0;

    public OperateProcureSelectGoodsAdapter(List<OperateProcureSelectGoodsBean.ItemsBean> getGoodsList,
                                            int layoutResId, List<OperateProcureSelectGoodsBean.ItemsBean> data) {
        super(layoutResId, data);
        mGetGoodsList = getGoodsList;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final OperateProcureSelectGoodsBean.ItemsBean item) {

        final String brandName = StringUtils.isEmpty(item.getBrandName()) ? "" : item.getBrandName();//品牌
        String goodName = StringUtils.isEmpty(item.getGoodsName()) ? "暂无" : item.getGoodsName();

        // The brand is followed by a space only when present, so rows without a brand start
        // directly with the name, or with "暂无" when the name is empty too.
        helper.setText(R.id.item_tv_operate_goods_brand_name, (StringUtils.isEmpty(brandName) ? "" : brandName + " ") + goodName);

        //编码+规格+厂商编码
        helper.setText(R.id.item_tv_operate_goods_code, new SpanUtils()
                .append(StringUtils.isEmpty(item.getGoodsCode()) ? " | " : item.getGoodsCode() + " | ").setFontSize(12, true).setForegroundColor(mContext.getResources().getColor(R.color.black999))
                .append(StringUtils.isEmpty(item.getSpec()) ? "" : item.getSpec()).setFontSize(12, true).setForegroundColor(mContext.getResources().getColor(R.color.color_F19D00))
                .append(StringUtils.isEmpty(item.getFactoryCode()) ? " | " : " | " + item.getFactoryCode()).setFontSize(12, true).setForegroundColor(mContext.getResources().getColor(R.color.black999))
                .create());

        // setGone with true shows the view and with false removes it from the layout, so rows
        // without matching car models take no space for that line.
        if (StringUtils.isEmpty(item.getMatchCarModel())) {
            helper.setGone(R.id.item_tv_operate_carModel, false);
        } else {
            helper.setGone(R.id.item_tv_operate_carModel, true);
            helper.setText(R.id.item_tv_operate_carModel, "适用车型：" + item.getMatchCarModel());
        }

        // A non-empty sale price must parse as a number; it is shown with two decimals, so "12.5"
        // becomes "¥12.50".
        helper.setText(R.id.item_tv_operate_goods_amount, StringUtils.isEmpty(item.getSalePrice()) ? "¥0.00" : "¥" + new DecimalFormat("0.00").format(Double.parseDouble(item.getSalePrice())));//售价
        helper.setText(R.id.item_tv_operate_goods_stock, "库存 " + (StringUtils.isEmpty("" + item.getTotalQty()) ? "0.00" : item.getTotalQty() + ""));//库存


        final LinearLayout isShow_del = (LinearLayout) helper.getView(R.id.layout_isShow_del);
        // These two status views are hidden on every row of this picker.
        helper.setGone(R.id.item_tv_operate_znc, false);
        helper.setGone(R.id.item_tv_operate_stock, false);
        final ImageView imgDel = (ImageView) helper.getView(R.id.img_del);
        final ImageView imgAdd = (ImageView) helper.getView(R.id.img_add);
        // A positive input type hides the plus button, so a row's count can then only be lowered.
        if (OperateProcureSelectGoodsActivity.mInputType > 0) {
            imgAdd.setVisibility(View.GONE);
        } else {
            imgAdd.setVisibility(View.VISIBLE);
        }
        final TextView tv_count = (TextView) helper.getView(R.id.tv_count);
        tv_count.setText(item.getCount());
        // A count of exactly "0" hides the minus group with INVISIBLE, which keeps its space so
        // the row doesn't shift as counts change.
        if (tv_count.getText().toString().equals("0"))
            isShow_del.setVisibility(View.INVISIBLE);
        else
            isShow_del.setVisibility(View.VISIBLE);

        imgAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //数量增加（购物车商品数目增加）
                if (NoDoubleClickUtils.isDoubleClick()) return;
                // The duplicate check runs before the count is touched. On an id match, a short
                // toast is shown and the tap ends with no change and no callback. Ids of the
                // chosen goods must be non-null for the comparison.
                if (mGetGoodsList != null) {
                    for (OperateProcureSelectGoodsBean.ItemsBean operateSelectGoodsBean : mGetGoodsList) {
                        if (operateSelectGoodsBean.getId().equals(item.getId())) {
                            ToastUtils.showShort("不允许再次添加此商品");
                            ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0);
                            return;
                        }
                    }
                }

                // The count text must parse as an integer: "0" becomes "1", the minus group
                // appears, and the listener receives the layout position and "1".
                count = Integer.parseInt(tv_count.getText().toString());
                count = count + 1;
                tv_count.setText("" + count);
                setDelisShow(isShow_del, tv_count);
                isShow_del.setVisibility(View.VISIBLE);
                mChangeGoodsInterface.setChangeGoods(helper.getLayoutPosition(), tv_count.getText().toString());
            }
        });
        imgDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //数量减少（购物车商品数目减少）
                if (NoDoubleClickUtils.isDoubleClick()) return;
                // Counts of 1 or more are lowered by one, so the floor is 0. A tap at 0 changes
                // nothing and sends no callback.
                count = Integer.parseInt(tv_count.getText().toString());
                if (count >= 1) {
                    count = count - 1;
                    tv_count.setText("" + count);
                    setDelisShow(isShow_del, tv_count);
                    mChangeGoodsInterface.setChangeGoods(helper.getLayoutPosition(), tv_count.getText().toString());
                }
            }
        });
    }

    /**
     * Both buttons call this so the minus group's visibility follows the count text after every
     * change.
     */
    private void setDelisShow(LinearLayout isShow_del, TextView tv_count) {
        if (!tv_count.getText().toString().equals("0"))
            isShow_del.setVisibility(View.VISIBLE);
        else isShow_del.setVisibility(View.INVISIBLE);
    }

    public void setChangeGoodsInterface(ChangeGoodsInterface changeGoodsInterface1) {
        mChangeGoodsInterface = changeGoodsInterface1;
    }

    public ChangeGoodsInterface mChangeGoodsInterface;

    public interface ChangeGoodsInterface {
        void setChangeGoods(int componentPosition, String componentCount);
    }

}
