/*
 * Expandable list for buying the goods of a promotion: groups are SalesPromotionGoodsGroupObject
 * entries and children are the parts in each group's selected list. Group headers show a numbered
 * name and a hint built from the group's multiple and remainder. Child rows show part details, an
 * optional description and quantity controls. No button changes the data itself: each reports
 * group position, child position, a number and an action string ("dialog", "change" or "delete")
 * to the IExpandAdapterItemInterface. setData must be called before child views are built, because
 * isSame is compared without a null check.
 */
package com.evsavel.partshelper.qwj.adapter.promotion;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.promotion.SalesPromotionGoodObject;
import com.evsavel.partshelper.bean.promotion.SalesPromotionGoodsGroupObject;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.GlideRoundImageUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;

import java.util.ArrayList;

/*
选品购买使用
 */
public class SalesPromotionBuyAdapter extends BaseExpandableListAdapter {
    private IExpandAdapterItemInterface iAdapterItemInterface;
    /**
     * Starts empty. setData replaces it with the caller's list reference, and getData hands that
     * same reference back.
     */
    private ArrayList<SalesPromotionGoodsGroupObject> data = new ArrayList<>();
    /**
     * Only the value "1" makes child rows show the part description.
     */
    private String isSame;

    public void setOnItemClickListener(IExpandAdapterItemInterface iExpandAdapterItemInterface) {
        iAdapterItemInterface = iExpandAdapterItemInterface;
    }

    public void setData(ArrayList<SalesPromotionGoodsGroupObject> list, String is_same) {
        data = list;
        isSame = is_same;
    }

    @Override
    public int getGroupCount() {
        // A null list reports zero groups, but each group's selected parts list must be non-null
        // for the child count.
        return data == null ? 0 : data.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return data == null ? 0 : data.get(groupPosition).getSelectPartsList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return data == null ? null : data.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return data == null ? null : data.get(groupPosition).getSelectPartsList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which matches hasStableIds returning false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflation happens only when no recycled view is offered; otherwise the old view is
            // refilled below.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sales_promotion_buy_group, null);
        }
        SalesPromotionGoodsGroupObject groupObject = data.get(groupPosition);
        TextView txt_title = convertView.findViewById(R.id.txt_title);
        // The title width is capped at the screen width minus text_150dp.
        txt_title.setMaxWidth(ScreenUtils.getScreenWidth() - parent.getContext().getResources().getDimensionPixelSize(R.dimen.text_150dp));
        // Groups are numbered from 1: position 0 named "Oil" shows "组1: Oil".
        txt_title.setText("组" + (groupPosition + 1) + ": " + groupObject.getName());
        TextView txt_multiple = convertView.findViewById(R.id.txt_multiple);
        int multiple = groupObject.getMultiple();
        int remainder = groupObject.getRemainder();
        // Worked cases: multiple 2 and remainder 0 give "满2倍"; multiple 2 and remainder 3 give
        // "差3个满3倍"; the last branch is reached only when both values are 0 and clears the text.
        if (multiple != 0 & remainder == 0) {
            txt_multiple.setText("满" + multiple + "倍");
        } else if (remainder != 0) {
            txt_multiple.setText("差" + remainder + "个满" + (multiple + 1) + "倍");
        } else if (remainder == 0 || multiple == 0) {
            txt_multiple.setText("");
        }
        // Visibility is derived from the text just set, so the zero case collapses the hint rather
        // than leaving an empty gap.
        if (StringUtils.isEmpty(txt_multiple.getText().toString().trim())) {
            txt_multiple.setVisibility(View.GONE);
        } else {
            txt_multiple.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /*
     * 商品列表
     * */
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // A recycled child view is reused as is and every field below is overwritten.
        View view = convertView;
        if (convertView == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sales_promotion_buy_child, null);
        }
        final EasySwipeMenuLayout easySwipeMenuLayout = view.findViewById(R.id.layout);
        TextView des_text = view.findViewById(R.id.txt_des);
        ImageView imgView = view.findViewById(R.id.img_goods);
        TextView titleText = view.findViewById(R.id.txt_goods_name);
        TextView codeText = view.findViewById(R.id.txt_goods_code);
        TextView priceText = view.findViewById(R.id.txt_goods_price);
        final SalesPromotionGoodObject salesPromotionGoodObject = data.get(groupPosition).getSelectPartsList().get(childPosition);
        // Throws if setData has not supplied a non-null isSame.
        if (isSame.equals("1")) {
            des_text.setVisibility(View.VISIBLE);
            des_text.setText(salesPromotionGoodObject.getDes());
        } else {
            des_text.setVisibility(View.GONE);
        }
        // Only the first comma-separated image path is used; a null image field turns into an
        // empty path.
        String[] paths = StringUtils.null2Length0(salesPromotionGoodObject.getImg()).split(",");
        GlideRoundImageUtils.setRoundImage(parent.getContext(), 3, 61, paths.length > 0 ? paths[0] : "", imgView);
        titleText.setText(salesPromotionGoodObject.getParts_brand_name() + " " + salesPromotionGoodObject.getParts_name() + " " + salesPromotionGoodObject.getParts_unit_name());
        codeText.setText(salesPromotionGoodObject.getParts_code() + "|" + salesPromotionGoodObject.getParts_factory_code());
        priceText.setText("¥" + salesPromotionGoodObject.getSales_price_original());
        //点击事件
        final ImageView img_goods_del = view.findViewById(R.id.img_goods_del);
        ImageView img_goods_add = view.findViewById(R.id.img_goods_add);
        final TextView txt_goods_number = view.findViewById(R.id.txt_goods_number);
        // The displayed number is the source the minus and plus handlers parse, so it must stay a
        // plain integer string.
        txt_goods_number.setText(CommonUtils.getNumber(salesPromotionGoodObject.getSales_count()));
        final TextView txt_goods_delete = view.findViewById(R.id.txt_goods_delete);
        // Tapping the number asks the caller to open quantity input, passing 0 as the number with
        // the "dialog" action.
        txt_goods_number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (iAdapterItemInterface != null) {
                    iAdapterItemInterface.onItemChanged(groupPosition, childPosition, 0, "dialog");
                }
            }
        });
        img_goods_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Empty text counts as 0, while any other non-integer text throws
                // NumberFormatException.
                int num = Integer.parseInt(StringUtils.isEmpty(txt_goods_number.getText().toString()) ? "0" : txt_goods_number.getText().toString());
                // Decrement stops at 1: 3 becomes 2, but 1 stays 1. It then equals a sales count
                // of 1, so nothing is reported and the minus button never reaches zero; removal
                // goes through the delete action.
                if (num > 1) {
                    num -= 1;
                }
                boolean flag1 = num != 0;//数量是否为空
                boolean flag2 = Integer.parseInt(CommonUtils.getNumber(salesPromotionGoodObject.getSales_count())) == num ? false : true;//数量是否变化
                // The change is reported only when the new number is not zero and differs from the
                // item's current sales count.
                if (flag1 & flag2) {
                    if (iAdapterItemInterface != null) {
                        iAdapterItemInterface.onItemChanged(groupPosition, childPosition, num, "change");
                    }
                }
            }
        });
        img_goods_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                int num = Integer.parseInt(StringUtils.isEmpty(txt_goods_number.getText().toString()) ? "0" : txt_goods_number.getText().toString());
                // For example, shown text "2" with a sales count of 2 becomes 3, which differs, so
                // "change" is reported with 3.
                num += 1;
                boolean flag1 = num != 0;//数量是否为空
                boolean flag2 = Integer.parseInt(CommonUtils.getNumber(salesPromotionGoodObject.getSales_count())) == num ? false : true;//数量是否变化
                if (flag1 & flag2) {
                    if (iAdapterItemInterface != null) {
                        iAdapterItemInterface.onItemChanged(groupPosition, childPosition, num, "change");
                    }
                }
            }
        });
        txt_goods_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (iAdapterItemInterface != null) {
                    iAdapterItemInterface.onItemChanged(groupPosition, childPosition, 0, "delete");
                    // The swipe menu is closed after reporting the delete, so a recycled row is
                    // not left open; this happens only when a listener is set.
                    easySwipeMenuLayout.resetStatus();
                }
            }
        });
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are not selectable; all interaction goes through the row's buttons.
        return false;
    }

    public interface IExpandAdapterItemInterface {
        /**
         * position is the group position, and num is meaningful only for the "change" action.
         */
        void onItemChanged(int position, int childPosition, int num, String type);
    }

    public ArrayList<SalesPromotionGoodsGroupObject> getData() {
        // Returns the live list, so changes made by the caller are seen on the next redraw.
        return data;
    }
}
