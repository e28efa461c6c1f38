/*
 * Shows a drop-down single-choice list under an anchor view, with one row marked as current, and
 * reports the tapped position. Each constructor stores the items and the current index in
 * clickPos, then opens the popup itself. The adapter highlights the row at clickPos, and a tap
 * sends the position through IDialogInterface and dismisses the popup.
 */
package com.evsavel.partshelper.qwj.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.qwj.interfaces.IDialogInterface;
import com.evsavel.partshelper.views.SupportPopupWindow;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class PullDownSingleChooseDialog {
    private Context context;
    private SupportPopupWindow popupWindow;
    private ArrayList<String> data = new ArrayList<>();
    /**
     * Index of the marked row. It defaults to 0 when no constructor sets it, so the first row is
     * marked if nothing matches.
     */
    private int clickPos;
    IDialogInterface iDialogInterface;


    public PullDownSingleChooseDialog(Context context, View view, ArrayList<String> data, int pos, IDialogInterface IDialogInterface) {
        this.iDialogInterface = IDialogInterface;
        this.data = data;
        clickPos = pos;
        this.context = context;
        showPopWindow(view, context);
    }

    public PullDownSingleChooseDialog(Context context, View view, ArrayList<String> data, TextView statusTxt, IDialogInterface IDialogInterface) {
        this.iDialogInterface = IDialogInterface;
        this.data = data;
        this.context = context;
        // An empty list shows no popup. Otherwise the loop keeps the last index whose item equals
        // the TextView's text, so duplicate items resolve to the later one.
        if (data.size() == 0) return;
        for (int i=0;i<data.size();i++) {
            if (statusTxt.getText().toString().equals(data.get(i))) {
                clickPos = i;
            }
        }
        showPopWindow(view, context);
    }

    public PullDownSingleChooseDialog(Context context, View view, String[] strings,String supplierType   , IDialogInterface IDialogInterface) {
        this.iDialogInterface = IDialogInterface;
        // An empty array opens nothing. Otherwise the array is copied into data, and clickPos
        // becomes the last index equal to supplierType; supplierType must be non-null because
        // equals is called on it.
        if (strings.length == 0) return;
            data.clear();
        for (int i = 0; i < strings.length; i++) {
            data.add(strings[i]);
            if (supplierType.equals(strings[i])) {
                clickPos = i;
            }
        }
        this.context = context;
        showPopWindow(view, context);
    }

    private void showPopWindow(View view, Context context) {
        View popView = LayoutInflater.from(context).inflate(R.layout.item_popup_business_type, null);
        //实例化一个PopuWindow对象
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ScreenUtils.getScreenHeight() / 2;
        // Up to six items wrap their content. With seven or more, the popup is fixed at half the
        // screen height and the list scrolls.
        popupWindow = new SupportPopupWindow(popView, width, data.size() <= 6 ? ViewGroup.LayoutParams.WRAP_CONTENT : height);
        //设置PopupWindow的背景
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        //设置PopupWindow是否能响应外部点击事件
        popupWindow.setOutsideTouchable(true);
        //设置PopupWindow是否能响应点击事件
        popupWindow.setFocusable(true);
        //设置PopupWindow显示的位置，参照于某个View（作为Popupwindow的父容器）
        popupWindow.showAsDropDown(view);

        RecyclerView ry = popView.findViewById(R.id.recyclerView);
        ry.setLayoutManager(new LinearLayoutManager(context));
        ry.getLayoutParams();

        CertifyStatusAdapter adapter = new CertifyStatusAdapter();
        ry.setAdapter(adapter);
        adapter.setNewData(data);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                if (iDialogInterface != null) {
                    // The callback gets the row position, not the item text. clickPos is not
                    // updated here because the popup closes right after.
                    iDialogInterface.onConfirm(i, "");
                }
                popupWindow.dismiss();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }


    public class CertifyStatusAdapter extends BaseQuickAdapter {

        public CertifyStatusAdapter() {
            super(R.layout.item_certify_status);
        }

        @Override
        protected void convert(BaseViewHolder holder, Object item) {
            holder.setText(R.id.txt_status, item.toString());
            TextView title = holder.getView(R.id.txt_status);
            ImageView imageView = holder.getView(R.id.img);
            title.setTextColor(mContext.getResources().getColor(R.color.color_3C3C3C));
            title.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            imageView.setVisibility(View.GONE);
            // The check compares against the holder's layout position, so the marked row follows
            // the index rather than the item value. With clickPos 2, the third row is drawn in the
            // app color with its image shown.
            if (clickPos == holder.getLayoutPosition()) {
                title.setTextColor(mContext.getResources().getColor(R.color.app));
                imageView.setVisibility(View.VISIBLE);
            }
        }
    }
}
