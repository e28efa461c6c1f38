/*
 * Drives a two-level expandable list: level-0 headers show a package with an arrow and toggle
 * their children when clicked, and level-1 entries show a flow item with a sale-quantity stepper.
 * Each stepper click parses the current quantity from the row's TextView and keeps it between zero
 * and the entry's amount. It writes the new value back into the bean and reports it through
 * ChangeVIPInterface with the parent's position and the child's offset under it.
 * setChangeVIPInterface must be called before any stepper click, because the listener is called
 * without a null check.
 */
package com.evsavel.partshelper.adapters;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.Level0ItemBean;
import com.evsavel.partshelper.bean.Level1ItemBean;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Items must be Level0ItemBean for type 0 and Level1ItemBean for type 1, since convert casts by
 * view type.
 */
public class OperateSelectVIPAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    /**
     * Shared scratch value for every row. Each click re-parses it from the clicked row's TextView,
     * so no quantity carries over between clicks or rows.
     */
    private int count = 0;
    private ChangeVIPInterface mChangeVIPInterface;

    public OperateSelectVIPAdapter(List<MultiItemEntity> data) {
        super(data);
        // The item type constants select these layouts, so each item's getItemType must return one
        // of the two values.
        addItemType(TYPE_LEVEL_0, R.layout.item_expandable_lv0);
        addItemType(TYPE_LEVEL_1, R.layout.item_expandable_vip_lv1);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                final Level0ItemBean lv0 = (Level0ItemBean) item;
                // Missing package names show "暂无", and a missing shop name shows "连锁共享". The arrow
                // points up when expanded and down when collapsed.
                helper.setText(R.id.item_tv_store_type0_name, StringUtils.isEmpty(lv0.getPackName()) ? "暂无" : lv0.getPackName())
                        .setText(R.id.item_tv_store_type0_apply, StringUtils.isEmpty(lv0.getShopName()) ? "连锁共享" : lv0.getShopName())
                        .setImageResource(R.id.item_img_store_type0, lv0.isExpanded() ? R.mipmap.icon_arrow_grayup : R.mipmap.icon_arrow_graydown);

                // The position is read at click time rather than bind time, because expanding or
                // collapsing other groups shifts positions after this row was bound.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (NoDoubleClickUtils.isDoubleClick()) {
                            return;
                        }

                        int pos = helper.getAdapterPosition();
                        Log.e("Level 1 item pos: ", "" + pos);
                        if (lv0.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                    }
                });
                break;
            case TYPE_LEVEL_1:
                Log.e("cp: ", "" + getParentPosition(item));
                final Level1ItemBean lv1 = (Level1ItemBean) item;

                SpanUtils qtyUtils = new SpanUtils()
                        .append(StringUtils.isEmpty(lv1.getAmountQty()) ? "暂无" : lv1.getAmountQty())
                        .setFontSize(12, true).setForegroundColor(mContext.getResources().getColor(R.color.color_F19D00))
                        .append(StringUtils.isEmpty(lv1.getTotalQty()) ? "/暂无" : ("/" + lv1.getTotalQty()))
                        .setFontSize(12, true).setForegroundColor(mContext.getResources().getColor(R.color.black999));

                // A flow type of 1 is labeled goods, and any other value is labeled project. Only
                // the first ten characters of the expire time are shown, so a non-empty value
                // shorter than ten characters would throw.
                helper.setText(R.id.item_tv_store_type1_type, lv1.getFlowType() == 1 ? "商品" : "项目")
                        .setText(R.id.item_tv_store_type1_name, StringUtils.isEmpty(lv1.getFlowName()) ? "暂无" : lv1.getFlowName())
                        .setText(R.id.item_tv_store_type1_term, StringUtils.isEmpty(lv1.getExpireTime()) ? "暂无" : lv1.getExpireTime().substring(0, 10))
                        .setText(R.id.item_tv_store_type1_surplus_total, qtyUtils.create());

                final LinearLayout isShow_del = (LinearLayout) helper.getView(R.id.layout_isShow_del);
                final ImageView img_del = (ImageView) helper.getView(R.id.img_del);
                final ImageView img_add = (ImageView) helper.getView(R.id.img_add);
                final TextView tv_count = (TextView) helper.getView(R.id.tv_count);

                // The TextView doubles as the quantity store the click handlers read back, so
                // saleQty must be integer text.
                tv_count.setText(lv1.getSaleQty());

                //判断显示删除按钮
                if (tv_count.getText().toString().equals("0")) {
                    isShow_del.setVisibility(View.INVISIBLE);
                } else {
                    isShow_del.setVisibility(View.VISIBLE);
                }

                // Expired entries (flag 1) get a disabled icon, and their listener is cleared so a
                // recycled view cannot keep a previous row's add handler.
                if (lv1.isIsexpire() == 1) {
                    img_add.setBackgroundResource(R.mipmap.icon_checked_disable);
                    img_add.setOnClickListener(null);
                } else {
                    img_add.setBackgroundResource(R.mipmap.icon_list_add);
                    img_add.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (NoDoubleClickUtils.isDoubleClick()) {
                                return;
                            }

                            // The upper bound is the amount quantity, or zero when empty, so the
                            // click is ignored once the count reaches it. For example, with amount
                            // "3" and count "3" nothing happens.
                            count = Integer.parseInt(tv_count.getText().toString());
                            String qty = StringUtils.isEmpty(lv1.getAmountQty()) ? "0" : lv1.getAmountQty();
                            if (count == Integer.parseInt(qty)) {
                                return;
                            }
                            count++;
                            tv_count.setText(count + "");
                            setDelisShow(isShow_del, tv_count);
                            isShow_del.setVisibility(View.VISIBLE);

                            //修改后的数据动态传递
                            lv1.setSaleQty(tv_count.getText().toString());
                            int pos = helper.getLayoutPosition();
                            int positionAtAll = getParentPositionInAll(pos);
                            // This is the child's offset below its header: a child at position 6
                            // under a header at 4 gives 1.
                            int positionAt = pos - positionAtAll - 1;
                            Log.e("positionAtAll: ", positionAtAll + "");
                            Log.e("pos: ", positionAt + "");
                            mChangeVIPInterface.setChangeVIP(item, positionAtAll, positionAt, tv_count.getText().toString());

                            int aPos = helper.getAdapterPosition();
                            Log.e("getItemType==0: ", "" + aPos);
                            Log.e("getHeaderLayoutCount: ", getHeaderLayoutCount() + "");
                            Log.e("getItemCount: ", getItemCount() + "");

                            Log.e("onClickPos: ", "" + positionAt);

                            int pos1 = helper.getAdapterPosition();
                            Log.e("pos1: ", "" + pos1);
                            int aPosition = getParentPositionInAll(pos1);
                            Log.e("positionAt: ", "" + aPosition);
                            // The -1 check stops getData().get from being called when no parent
                            // position was found.
                            if (aPosition != -1) {
                                IExpandable vipBeans = (IExpandable) getData().get(aPosition);
                                if (!hasSubItems(vipBeans)) {
                                    Log.e("hasSubItems: ", "" + aPosition);
                                }
                            }
                        }
                    });
                }

                img_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //防重复点击
                        if (NoDoubleClickUtils.isDoubleClick()) {
                            return;
                        }

                        count = Integer.parseInt(tv_count.getText().toString());
                        // Decrementing only from one or more keeps the count from going below
                        // zero, so a click at zero does nothing.
                        if (count >= 1) {
                            count--;
                            tv_count.setText(count + "");
                            setDelisShow(isShow_del, tv_count);

                            //修改后的数据动态传递
                            lv1.setSaleQty(tv_count.getText().toString());
                            int pos = helper.getLayoutPosition();
                            int positionAtAll = getParentPositionInAll(pos);
                            int positionAt = pos - positionAtAll - 1;
                            Log.e("positionAtAll: ", positionAtAll + "");
                            Log.e("pos: ", positionAt + "");
                            mChangeVIPInterface.setChangeVIP(item, positionAtAll, positionAt, tv_count.getText().toString());
                        }
                    }
                });
                break;
        }
    }

    /**
     * 规定当数量为0时，删除图标消失
     */
    private void setDelisShow(LinearLayout linearLayout, TextView textView) {
        // The comparison is against the exact text "0", so only that string hides the remove
        // layout.
        if (!textView.getText().toString().equals("0")) {
            linearLayout.setVisibility(View.VISIBLE);
        } else {
            linearLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Receives each quantity change made with the add or remove button.
     */
    public interface ChangeVIPInterface {
        /**
         * 设置修改后的数据
         *
         * @param parentPositionAll 当前新添加的item在父布局的位置
         * @param position          当前子布局的位置(不包含点击的item条目本身的索引)
         * @param currentQty        item当前数量
         */
        void setChangeVIP(MultiItemEntity item, int parentPositionAll, int position, String currentQty);
    }

    /**
     * Must be set before any add or remove click, as the handlers call the listener directly.
     */
    public void setChangeVIPInterface(ChangeVIPInterface changeVIPInterface) {
        this.mChangeVIPInterface = changeVIPInterface;
    }
}
