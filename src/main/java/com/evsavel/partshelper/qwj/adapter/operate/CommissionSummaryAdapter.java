/*
 * Binds each staff commission summary to a ranked row with today's and total figures for
 * construction, sales, cards, pickup and shop. loadSort draws the rank from the row's layout
 * position, and an arrow icon toggles a detail panel. The adapter itself records which items are
 * folded, so a recycled view restores each item's own state instead of what it last showed.
 */
package com.evsavel.partshelper.qwj.adapter.operate;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.CommissionSummaryListObject;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.views.BorderTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 提成汇总信息
 */
public class CommissionSummaryAdapter extends BaseQuickAdapter {
    /**
     * Keyed by object identity, not equals, so two summaries with equal fields fold independently.
     * Items stay here until they are expanded again, and new data objects start expanded.
     */
    private final Set<Object> collapsedItems = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());

    public CommissionSummaryAdapter() {
        super(R.layout.item_commission_summary);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        final CommissionSummaryListObject object = (CommissionSummaryListObject) item;

        // Runs on every bind because a recycled view keeps the previous row's rank icon or number.
        loadSort(helper);

        helper.setText(R.id.txt_name, object.getName())
                .setText(R.id.txt_money, object.getTotleCommissionToday())
                .setText(R.id.txt_summary, object.getTotleCommission())
                .setText(R.id.txt_sgyj, object.getRoadworkCommissionToday())
                .setText(R.id.txt_sgtc, object.getRoadworkCommission())
                .setText(R.id.txt_saleyj, object.getSalesCommissionToday())
                .setText(R.id.txt_saletc, object.getSalesCommission())
                .setText(R.id.txt_cardyj, object.getCardCommissionToday())
                .setText(R.id.txt_cardtc, object.getCardCommission())
                .setText(R.id.txt_jdyj, object.getPickCommissionToday())
                .setText(R.id.txt_jdtc, object.getPickCommission())
                .setText(R.id.txt_store, object.getShopCommissionToday())
                .setText(R.id.txt_store_mo, object.getShopCommission());

        // Rows start expanded, as the layout shows them. Folded items are kept in the adapter and
        // applied to the layout's visibility, and the arrow icon is switched along with it.
        final ImageView showImg = (ImageView) helper.getView(R.id.img_show);
        final LinearLayout linearLayout = (LinearLayout) helper.getView(R.id.layout);
        // Reapplied on every bind, since a recycled view keeps whatever visibility it had for its
        // previous item.
        boolean collapsed = collapsedItems.contains(object);
        linearLayout.setVisibility(collapsed ? View.GONE : View.VISIBLE);
        showImg.setImageResource(collapsed ? R.mipmap.icon_list_arrow_down : R.mipmap.icon_list_arrow_up);
        showImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeat taps are dropped so one press cannot fold and unfold the panel at
                // once.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The current visibility decides the direction, and the set, the panel and the
                // arrow are updated together to stay in step.
                if (linearLayout.getVisibility() == View.VISIBLE) {
                    collapsedItems.add(object);
                    linearLayout.setVisibility(View.GONE);
                    showImg.setImageResource(R.mipmap.icon_list_arrow_down);
                } else {
                    collapsedItems.remove(object);
                    linearLayout.setVisibility(View.VISIBLE);
                    showImg.setImageResource(R.mipmap.icon_list_arrow_up);
                }
            }
        });
    }

    private void loadSort(BaseViewHolder helper) {
        ImageView img = (ImageView) helper.getView(R.id.img_sort);
        BorderTextView txt = (BorderTextView) helper.getView(R.id.txt_sort);


        // Positions 0 to 2 get the first, second and third medal images; from position 3 on, the
        // text shows the position plus one, so position 3 reads 4.
        if (helper.getLayoutPosition() > 2) {
            img.setVisibility(View.GONE);
            txt.setVisibility(View.VISIBLE);
            txt.setText((helper.getLayoutPosition() + 1) + "");
        } else {
            img.setVisibility(View.VISIBLE);
            txt.setVisibility(View.GONE);

            if (helper.getLayoutPosition() == 0) {
                img.setImageResource(R.mipmap.sort_first);
            }
            if (helper.getLayoutPosition() == 1) {
                img.setImageResource(R.mipmap.sort_second);
            }
            if (helper.getLayoutPosition() == 2) {
                img.setImageResource(R.mipmap.sort_third);
            }
        }
    }
}
