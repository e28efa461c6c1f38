/*
 * Binds second-level category names as tappable labels with a single highlighted one. A click
 * passes through a double-click guard, reports the tapped position to the registered
 * TwoCategorySelection, records it as the selection and redraws the list. The highlighted row is
 * the one whose layout position equals lastPosition.
 */
package com.evsavel.partshelper.adapters;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.TwoCategoryBean;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TwoCategoryAdapter extends BaseQuickAdapter<TwoCategoryBean, BaseViewHolder> {

    /**
     * Must be registered through SetTwoCategorySelectionSelection before any label is tapped,
     * because onClick calls it without a null check.
     */
    private TwoCategorySelection mTwoCategorySelection;
    /**
     * -1 matches no position, so nothing is highlighted until a selection is set.
     */
    private int lastPosition = -1;


    public TwoCategoryAdapter(int layoutResId, @Nullable List<TwoCategoryBean> data) {
        super(layoutResId, data);
    }

    /**
     * Only stores the position, like setSelection, and does not redraw the list.
     */
    public void setData(int position) {
        this.lastPosition = position;
    }


    public void setSelection(int position) {
        this.lastPosition = position;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final TwoCategoryBean item) {

        helper.setText(R.id.tv_two_category, item.getName());
        ((TextView)helper.getView(R.id.tv_two_category)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // NoDoubleClickUtils decides whether this tap follows another too closely, and
                // such taps are ignored.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The callback runs before the highlight moves, so it receives the new position
                // while lastPosition still holds the old one.
                mTwoCategorySelection.onSelection(helper.getLayoutPosition());
                setSelection(helper.getLayoutPosition());
                notifyDataSetChanged();

            }
        });

        // Compares against the current layout position, so the highlight follows list positions,
        // not items.
        if (lastPosition == helper.getLayoutPosition()) {
            helper.setBackgroundRes(R.id.tv_two_category, R.drawable.checked_bg);
        } else {
            helper.setBackgroundRes(R.id.tv_two_category, R.drawable.normal_two_bg);
        }

    }

    public void SetTwoCategorySelectionSelection(TwoCategorySelection twoCategorySelection) {
        this.mTwoCategorySelection = twoCategorySelection;
    }

    public interface TwoCategorySelection {
        void onSelection(int position); //点击跟新数据
    }

}
