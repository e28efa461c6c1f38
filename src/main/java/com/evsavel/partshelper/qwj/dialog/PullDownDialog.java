/*
 * Shows a drop-down list of strings in a PopupWindow just below an anchor view, as soon as the
 * object is constructed. The row at clickPos is drawn in the app color and the others in grey.
 * Tapping a row dismisses the popup and reports the row index through IDialogInterface.onConfirm
 * with an empty second argument. The nested adapter reads data and clickPos directly from the
 * outer instance.
 */
package com.evsavel.partshelper.qwj.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.qwj.interfaces.IDialogInterface;

/**
 * 类描述：下拉选择框
 */
public class PullDownDialog {

    String[] data;
    IDialogInterface iDialogInterface;
    int width = 0; //为0时使用锚点控件宽度
    /**
     * Index of the row to highlight; a value outside 0..data.length-1, such as -1, highlights no
     * row.
     */
    int clickPos;

    public PullDownDialog(Context context, View view, String[] data, int clickPos, int width, IDialogInterface iDialogInterface) {
        this.data = data;
        this.iDialogInterface = iDialogInterface;
        this.clickPos = clickPos;
        this.width = width;
        showPopWindow(view, context);
    }

    public PullDownDialog(Context context, View view, String[] data, int clickPos, IDialogInterface iDialogInterface) {
        this.data = data;
        this.iDialogInterface = iDialogInterface;
        this.clickPos = clickPos;
        showPopWindow(view, context);
    }

    /**
     * Only changes the field read by getView; nothing refreshes the list here, so rows already
     * drawn keep their color until they are bound again.
     */
    public void setClickPos(int clickPos) {
        this.clickPos = clickPos;
    }

    private void showPopWindow(View view, Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_pull_down, null);
        // A width of 0 means the anchor's width, raised to at least text_90dp. For example, a 60
        // px anchor with text_90dp at 270 px gives 270 px. A width passed in explicitly is used as
        // is.
        if (width == 0) {
            width = view.getWidth();
            if (width < context.getResources().getDimensionPixelSize(R.dimen.text_90dp)) {
                width = context.getResources().getDimensionPixelSize(R.dimen.text_90dp);
            }
        }
        int popHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Up to six items wrap their content; seven or more get a fixed text_300dp height and the
        // list scrolls.
        if (data.length > 6) {
            popHeight = context.getResources().getDimensionPixelOffset(R.dimen.text_300dp);
        }
        final PopupWindow popupWindow = new PopupWindow(contentView, width, popHeight);
        // A non-null background together with outside-touchable lets a tap outside the popup
        // dismiss it without sending any callback.
        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.color.transparent));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setClippingEnabled(false);
        popupWindow.showAsDropDown(view);
        ListView list = contentView.findViewById(R.id.list);
        list.setAdapter(new OrderStatusAdpater());
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                if (iDialogInterface != null) {
                    // The first argument is the row index as an int, counted from 0 in data's
                    // order.
                    iDialogInterface.onConfirm(i, "");
                }
            }
        });
    }

    class OrderStatusAdpater extends BaseAdapter {

        @Override
        public int getCount() {
            return data.length;
        }

        @Override
        public Object getItem(int i) {
            return data[i];
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            // Rows are recycled, so every bind rewrites the text, the icon visibility and the
            // color; otherwise a reused row could keep an earlier highlight.
            if (convertView == null) {
                convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_certify_status, null);
            }
            TextView name = convertView.findViewById(R.id.txt_status);
            ImageView img = convertView.findViewById(R.id.img);
            name.setText(data[i]);
            name.setTextColor(viewGroup.getContext().getResources().getColor(R.color.color_3C3C3C));
            // The status icon from the shared row layout is always hidden in this list.
            img.setVisibility(View.GONE);
            if (clickPos == i) {
                name.setTextColor(viewGroup.getContext().getResources().getColor(R.color.app));
            } else {
                name.setTextColor(viewGroup.getContext().getResources().getColor(R.color.color_3C3C3C));
            }
            return convertView;
        }
    }

}
