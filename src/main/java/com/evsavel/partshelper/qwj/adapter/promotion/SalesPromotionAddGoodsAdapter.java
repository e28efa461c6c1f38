/*
 * Shows goods that can be added to a promotion and checks each row whose parts id appears in a
 * selection list supplied by the caller. Tapping a row does not toggle the check box here. It
 * reports the row position and the current checked state to the registered IAdapterItemInterface.
 * The adapter never edits the selection list, so a check changes only after the caller alters that
 * list and the row is bound again.
 */
package com.evsavel.partshelper.qwj.adapter.promotion;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.StringUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.promotion.SalesPromotionGoodObject;
import com.evsavel.partshelper.qwj.interfaces.IAdapterItemInterface;
import com.evsavel.partshelper.utils.GlideRoundImageUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class SalesPromotionAddGoodsAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    private IAdapterItemInterface iAdapterItemInterface;
    /**
     * Holds the caller's list reference as given, not a copy; it starts empty so convert can run
     * before setSelectData is called.
     */
    private ArrayList<SalesPromotionGoodObject> selectObjects = new ArrayList<>();

    public SalesPromotionAddGoodsAdapter() {
        super(R.layout.item_sales_promotion_add_goods);
    }

    public void setSelectData(ArrayList<SalesPromotionGoodObject> selectObjects) {
        // The reference is kept as passed, so a null list would make the loop in convert throw.
        this.selectObjects = selectObjects;
    }

    //事件处理
    public void onItemClickLisenter(IAdapterItemInterface iAdapterItemInterface) {
        this.iAdapterItemInterface = iAdapterItemInterface;
    }

    @Override
    protected void convert(final BaseViewHolder helper, Object item) {
        SalesPromotionGoodObject object = (SalesPromotionGoodObject) item;
        helper.setText(R.id.txt_goods_name, object.getParts_brand_name() + " " + object.getParts_name() + " " + object.getParts_unit_name())
                .setText(R.id.txt_goods_code, object.getParts_code() + "|" + object.getParts_factory_code())
                .setText(R.id.txt_goods_price, "¥" + object.getSales_price_original());
        ImageView imageView = helper.getView(R.id.img_goods);
        // The image field may hold several comma-separated paths and only the first is loaded;
        // null becomes an empty string, so split yields one empty path rather than none.
        String[] paths = StringUtils.null2Length0(object.getImg()).split(",");
        GlideRoundImageUtils.setRoundImage(mContext, 3, 61, paths.length > 0 ? paths[0] : "", imageView);
        final CheckBox checkView = helper.getView(R.id.view_check);
        // The check is cleared before the lookup because row views are recycled; without this a
        // reused row would keep the previous item's check.
        checkView.setChecked(false);
        // Linear scan matching by parts id with equals; a selected object with a null id would
        // throw here.
        for (SalesPromotionGoodObject object1 : selectObjects) {
            if (object1.getParts_id().equals(object.getParts_id())) {
                checkView.setChecked(true);
            }
        }
        LinearLayout linearLayout = helper.getView(R.id.layout);
        // A new listener is set on every bind so it captures the current holder and check box of
        // this recycled row.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (iAdapterItemInterface != null) {
                    // The position is read when the click happens, not at bind time, and the
                    // checked state is the one shown before the caller reacts.
                    iAdapterItemInterface.onItemChanged(helper.getLayoutPosition(), checkView.isChecked());
                }
            }
        });
    }
}
