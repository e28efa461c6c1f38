/*
 * Renders a sectioned detail view of one part, made of header rows with clickable titles and
 * key/value rows. Rows keyed as reference sale price or reference purchase price get a badge
 * saying whether that price is unified, based on flags passed in at construction. One row, found
 * by layout position, hosts a nested list of standard prices built from the stored price list. The
 * row chosen depends on the details bean's sale price type and on permission F009. The constructor
 * stores everything that convert later reads.
 */
package com.evsavel.partshelper.adapters;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateGoodsDetailsBean;
import com.evsavel.partshelper.bean.OperateGoodsDetailsGroupBean;
import com.evsavel.partshelper.bean.OperateGoodsPriceBean;
import com.evsavel.partshelper.utils.CheckPermission;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 配件库详情Adapter
 */
public class OperateGoodsManageDetailsAdapter extends BaseSectionQuickAdapter<OperateGoodsDetailsGroupBean, BaseViewHolder> {

    private boolean isSalesPriceUnify; // 是否统一销售价（true为统一，false为非统一）
    private boolean isPurchasePriceUnify; // 是否统一进货价（true为统一，false为非统一）
    private List<OperateGoodsPriceBean.PriceListBean> mPriceList; // 标准售价列表
    /**
     * Its sale price type picks which row holds the nested price list. The bean and that value
     * must be non-null, because convert calls equals on getSalePriceType().
     */
    private OperateGoodsDetailsBean mDetailsBean;

    public OperateGoodsManageDetailsAdapter(boolean isSalesPriceUnify, boolean isPurchasePriceUnify, int layoutResId, int sectionHeadResId, List<OperateGoodsDetailsGroupBean> data,
                                            List<OperateGoodsPriceBean.PriceListBean> mPriceList,
                                            OperateGoodsDetailsBean detailsBean) {
        super(layoutResId, sectionHeadResId, data);
        this.isSalesPriceUnify = isSalesPriceUnify;
        this.isPurchasePriceUnify = isPurchasePriceUnify;
        this.mPriceList = mPriceList;
        this.mDetailsBean = detailsBean;
    }

    @Override
    protected void convertHead(BaseViewHolder holder, OperateGoodsDetailsGroupBean item) {
        holder.setText(R.id.item_tv_title_operate_goods_details, item.header);
        // Registering the title as a child click target lets the list's item-child click listener
        // receive taps on section headers.
        holder.addOnClickListener(R.id.item_tv_title_operate_goods_details);
    }

    @Override
    protected void convert(BaseViewHolder holder, OperateGoodsDetailsGroupBean item) {
        OperateGoodsDetailsGroupBean.GroupItem groupItem = item.t;
        holder.setText(R.id.item_tv_content_operate_goods_details_key,groupItem.getKey());
        holder.setText(R.id.item_tv_content_operate_goods_details_value,groupItem.getValue());
        TextView v= (TextView) holder.getView(R.id.item_tv_content_operate_goods_details_unify);
        // The badge starts hidden on every bind, so a recycled holder that last showed a price row
        // does not keep its badge.
        v.setVisibility(View.GONE);
        if(groupItem.getKey().equals("参考销售价")) {
            v.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams params= (LinearLayout.LayoutParams) v.getLayoutParams();
            // Only the sale-price row forces the badge's left margin to 0 before styling it.
            params.leftMargin=0;
            v.setLayoutParams(params);
            isUnifyPrice(v,isSalesPriceUnify);
        } else if (groupItem.getKey().equals("参考采购价")) {
            v.setVisibility(View.VISIBLE);
            isUnifyPrice(v,isPurchasePriceUnify);
        }
        ((RecyclerView)holder.getView(R.id.recyclerView)).setAdapter(null);
        // Layout positions count section headers as well as rows. With F009 granted, type "1"
        // loads the list at position 14 and type "2" at 15. Without it, they load at 13 and 14.
        // Any other sale price type never loads the list.
        Boolean isPermission = CheckPermission.getOperatePermission("F009");
        if(isPermission){
            if((mDetailsBean.getSalePriceType().equals("1")&&holder.getLayoutPosition()==14)||(mDetailsBean.getSalePriceType().equals("2")
                    &&holder.getLayoutPosition()==15)){
                loadList(holder);
            }
        }else{
            if((mDetailsBean.getSalePriceType().equals("1")&&holder.getLayoutPosition()==13)||(mDetailsBean.getSalePriceType().equals("2")
                    &&holder.getLayoutPosition()==14)){
                loadList(holder);
            }
        }

    }

    /**
     * Builds a fresh layout manager and price adapter on each call, with nested scrolling off so
     * the inner list does not scroll apart from the outer one.
     */
    private void loadList(BaseViewHolder holder){
        RecyclerView recyclerView=(RecyclerView)holder.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(true);
        recyclerView.setHasFixedSize(true);
        OperateGoodsPriceAdapter adapter=new OperateGoodsPriceAdapter(R.layout.item_operate_goods_price_details,mPriceList);
        recyclerView.setAdapter(adapter);
    }
    /**
     * Gives the badge a new rounded background on each call. Unified prices get a warm tint and
     * "统一定价"; otherwise the badge is grey with "非统一定价". The radius of 5 is in pixels.
     */
    private void isUnifyPrice(TextView v,boolean isUnify){
        if (isUnify) {
            GradientDrawable d=new GradientDrawable();
            d.setCornerRadius(5);
            d.setColor(Color.parseColor("#FFF8EB"));
            v.setBackground(d);
            v.setText("统一定价");
            v.setTextColor(Color.parseColor("#F19D01"));
        } else {
            GradientDrawable d=new GradientDrawable();
            d.setCornerRadius(5);
            d.setColor(Color.parseColor("#F4F5F7"));
            v.setBackground(d);
            v.setText("非统一定价");
            v.setTextColor(Color.parseColor("#666666"));
        }
    }
}
