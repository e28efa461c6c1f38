/*
 * Binds each construction item to a row with its own photo grid, capped at four images, that shows
 * either the before or the after photos depending on the constructor flag. The item's photo string
 * is split into a list for display, and chooseImg wires the grid's taps and deletions to that
 * item. A deletion writes the shortened list back into the item's field, so the item stays the
 * source of its photo data.
 */
package com.evsavel.partshelper.qwj.adapter.operate;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.adapters.MyImageDialog;
import com.evsavel.partshelper.adapters.PartsMallGridViewImageMax6Adapter;
import com.evsavel.partshelper.bean.operate.OperateConstructItemObject;
import com.evsavel.partshelper.qwj.interfaces.IAdapterItemInterface;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyGridView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 施工照片 adapter
 */
public class CommenceConstructAdapter extends BaseQuickAdapter {
    private boolean isCommence;
    private IAdapterItemInterface iAdapterItemInterface;

    /**
     * This is an overload, separate from the base adapter's item-click listener; its callback
     * receives this row's position when the cell after the images is tapped.
     */
    public void setOnItemClickListener(IAdapterItemInterface iAdapterItemInterface) {
        this.iAdapterItemInterface = iAdapterItemInterface;
    }

    public CommenceConstructAdapter(boolean isCommence) {
        super(R.layout.item_commence_construct);
        this.isCommence = isCommence;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        OperateConstructItemObject object = (OperateConstructItemObject) item;

        helper.setText(R.id.txt_title, object.getItemName())
                .setText(R.id.txt_content, isCommence ? "施工前照片(4张内)" : "施工后照片(4张内)");

        MyGridView gridView = (MyGridView) helper.getView(R.id.list);

        // Stays empty when the chosen field is empty, so the grid adapter gets an empty list
        // rather than a parsed empty string.
        List<Object> imgs = new ArrayList<>();

        if (isCommence) {
            if (!StringUtils.isEmpty(object.getImgBefore())) {
                imgs = CommonUtils.stringToList(object.getImgBefore());
            }
        } else {
            if (!StringUtils.isEmpty(object.getImgAfter())) {
                imgs = CommonUtils.stringToList(object.getImgAfter());
            }
        }

        PartsMallGridViewImageMax6Adapter gridImageadapter = new PartsMallGridViewImageMax6Adapter(mContext, imgs, 4);
        gridView.setAdapter(gridImageadapter);

        // The layout position is captured at bind time and reported later by the tap handler.
        chooseImg(gridView, gridImageadapter, object, helper.getLayoutPosition());
    }

    private void chooseImg(final MyGridView gridView, final PartsMallGridViewImageMax6Adapter gridImageadapter,
                           final OperateConstructItemObject object, final int layoutPosition) {
        final List<Object> imgs;

        if (isCommence) {
            // Parses the field again into a separate list, which the tap and delete handlers
            // share.
            imgs = !StringUtils.isEmpty(object.getImgBefore()) ? CommonUtils.stringToList(object.getImgBefore()) : new ArrayList<>();
        } else {
            imgs = !StringUtils.isEmpty(object.getImgAfter()) ? CommonUtils.stringToList(object.getImgAfter()) : new ArrayList<>();
        }

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This cast requires the adapter's context to be an Activity.
                KeyboardUtils.hideSoftInput((Activity) mContext);

                // A position equal to the image count is the cell after the last image; it goes to
                // the listener with null data, and any lower position opens that image in a
                // dialog.
                if (position == imgs.size()) {
                    if (iAdapterItemInterface != null) {
                        iAdapterItemInterface.onItemChanged(layoutPosition, null);
                    }
                } else {
                    new MyImageDialog(mContext, imgs.get(position)).show();
                }
            }
        });


        gridImageadapter.setDelImg(new PartsMallGridViewImageMax6Adapter.delImg() {

            @Override
            public void del(int pos) {
                // The removed entry is joined back into the item's field before the grid
                // refreshes, so a rebind shows the same photos.
                imgs.remove(pos);

                if (isCommence) {
                    object.setImgBefore(CommonUtils.listToString(imgs));
                } else {
                    object.setImgAfter(CommonUtils.listToString(imgs));
                }

                gridImageadapter.update(imgs);
            }
        });
    }
}
