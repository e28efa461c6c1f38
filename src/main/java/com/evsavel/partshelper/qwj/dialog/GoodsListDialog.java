/*
 * Shows a transparent full-size popup placed above an anchor view, listing the given goods.
 * Deleting a row removes it from the list and reports its id as "delete". The delete text closes
 * the popup and reports "all", and the popup also closes itself once every row has been deleted.
 */
package com.evsavel.partshelper.qwj.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.znc.PurchasingGoodsObject;
import com.evsavel.partshelper.qwj.interfaces.IAdapterItemInterface;
import com.evsavel.partshelper.qwj.interfaces.IDialogInterface;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;

import java.util.ArrayList;

/**
 * 商品清单下拉
 */
public class GoodsListDialog {
    private PopupWindow popupWindow;
    private IDialogInterface iDialogInterface;
    /**
     * Rows still shown: it starts at the data size and drops by one for each row deleted.
     */
    private int number;

    public GoodsListDialog(Context context, ArrayList<PurchasingGoodsObject> data, View view, IDialogInterface iDialogInterface) {
        this.iDialogInterface = iDialogInterface;
        init(context, data, view);
    }

    private void init(Context context, ArrayList<PurchasingGoodsObject> data, View view) {
        View goodsListView = LayoutInflater.from(context).inflate(R.layout.dialog_goods_list, null);
        TextView txt_delete = goodsListView.findViewById(R.id.txt_delete);
        RecyclerView list = goodsListView.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(context));
        final GoodsListAdapter adapter = new GoodsListAdapter(data);
        list.setAdapter(adapter);

        txt_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The popup is closed before the caller is told to clear everything, and no
                // payload is sent with "all".
                popupWindow.dismiss();
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm(null, "all");
                }
            }
        });
        number = data.size();
        adapter.setOnItemClickInterface(new IAdapterItemInterface() {
            @Override
            public void onItemClick(int position) {

            }

            @Override
            public void onItemChanged(int position, Object obj) {
                // The row is removed locally first, then the goods id from the adapter is passed
                // on to the caller.
                adapter.remove(position);

                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm(obj, "delete");
                }
                number--;
                // Closes once no rows remain: with two goods, the second delete brings the count
                // to 0.
                if (number == 0) {
                    popupWindow.dismiss();
                }
            }
        });

        popupWindow = new PopupWindow(goodsListView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // A background is set so that outside touches, enabled below, can close the popup.
        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.color.transparent));

        popupWindow.setOutsideTouchable(true);
        popupWindow.setClippingEnabled(false);

        int size = 0;
        // Measuring with 0, the unspecified mode, gives the content's natural height, used to lift
        // the popup.
        goodsListView.measure(size, size);
        int listViewHeigth = goodsListView.getMeasuredHeight();

        int[] location = new int[2];
        view.getLocationOnScreen(location);//获取控件在屏幕上的位置
        // Shifted up by the content height so the list sits above the anchor: an anchor at y 1500
        // with content 600 px tall gives y 900.
        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0],
                location[1] - listViewHeigth);

    }
}
