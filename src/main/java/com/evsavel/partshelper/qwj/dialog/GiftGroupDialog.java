/*
 * Shows a drop-down popup under the anchor view, as wide as the anchor, holding a two-column grid
 * of strings. The entry at the stored clickPos is drawn in the app colour and all others in grey.
 * Tapping an entry reports its position to the callback and closes the popup, and the close icon
 * only closes it. The whole popup is built and shown from the constructor, so creating the object
 * is what displays it.
 */
package com.evsavel.partshelper.qwj.dialog;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.qwj.interfaces.IDialogInterface;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.views.SupportPopupWindow;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class GiftGroupDialog {

    private IDialogInterface iDialogInterface;
    /**
     * Index of the highlighted entry, read by the adapter each time a cell is bound. It is set
     * only in the constructor, so tapping a cell does not move the highlight.
     */
    private int clickPos = 0;

    public GiftGroupDialog(Context mContext, ArrayList<String> datas, int clickPos, View showLocView, IDialogInterface iDialogInterface) {
        this.iDialogInterface = iDialogInterface;
        this.clickPos = clickPos;
        init(mContext, datas, showLocView);
    }

    private void init(Context context, ArrayList<String> datas, View showLocView) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_gift_group, null);
        // The anchor must already be laid out, because getWidth returns 0 before layout and the
        // popup would then have zero width.
        int viewWidth = showLocView.getWidth();
        final PopupWindow mPopupWindow = new SupportPopupWindow(view, viewWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null background together with outside-touchable lets a tap outside the popup
        // dismiss it, and focusable lets the back key close it.
        mPopupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.color.transparent));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setClippingEnabled(false);
        // The popup is shown before the grid is filled, and the adapter's data is set on the same
        // inflated view afterwards.
        mPopupWindow.showAsDropDown(showLocView);
        ImageView imgClose = view.findViewById(R.id.img_close);
        RecyclerView listView = view.findViewById(R.id.list);
        listView.setLayoutManager(new GridLayoutManager(context, 2));
        GiftGroupAdapter giftGroupAdapter = new GiftGroupAdapter();
        listView.setAdapter(giftGroupAdapter);
        giftGroupAdapter.setNewData(datas);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores a repeat tap that comes too soon after the previous one.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                mPopupWindow.dismiss();
            }
        });

        giftGroupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reports only the adapter position, not the string, so tapping the third entry
                // sends 2 with an empty tag.
                if (iDialogInterface != null){
                    iDialogInterface.onConfirm(position, "");
                }
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * An inner, non-static class so that convert can read the enclosing dialog's clickPos.
     */
    public class GiftGroupAdapter extends BaseQuickAdapter {

        public GiftGroupAdapter() {
            super(R.layout.item_gift_group);
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            String itemData = (String) item;
            TextView tvTitle = helper.getView(R.id.txt_title);
            tvTitle.setText(itemData);
            // With clickPos 1, the second cell (top right in the two-column grid) gets the app
            // colour.
            if (clickPos == helper.getLayoutPosition()){
                tvTitle.setTextColor(mContext.getResources().getColor(R.color.app));
            }else {
                tvTitle.setTextColor(mContext.getResources().getColor(R.color.color_3C3C3C));
            }
        }
    }
}
