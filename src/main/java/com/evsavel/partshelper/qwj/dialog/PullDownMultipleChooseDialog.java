/*
 * Shows a drop-down popup under an anchor view where the user toggles several string options on
 * and off, keeping the selection in the Map the caller passes in. The constructor stores its
 * inputs and immediately builds and shows the popup. List taps add or remove keys in that shared
 * map and redraw the adapter, which reads the same map to highlight rows. Confirming joins the
 * selected keys into a comma-separated label, writes it to the status TextView and reports the map
 * and label through IDialogInterface. Showing and dismissing both restyle the status TextView
 * through status().
 */
package com.evsavel.partshelper.qwj.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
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
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.views.SupportPopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 下拉列表多选弹窗
 */

public class PullDownMultipleChooseDialog {
    private Context context;
    private SupportPopupWindow popupWindow;
    /**
     * The initializer is replaced by the caller's map in the constructor, so toggles made here
     * change that map directly. A key's presence marks it as selected, and only true is ever
     * stored as a value.
     */
    private Map<String, Boolean> isCheck = new HashMap<>();

    /**
     * checkNames is rebuilt by getCheckData on each confirm that has a non-empty selection.
     */
    private StringBuffer checkIds;
    private StringBuffer checkNames;

    private ArrayList<String> data;

    IDialogInterface iDialogInterface;
    /**
     * Status TextView outside the popup; it shows the confirmed label and reflects whether the
     * popup is open or closed.
     */
    TextView statusTxt;

    public PullDownMultipleChooseDialog(Context context, View view, ArrayList<String> data, Map<String, Boolean> isCheck, TextView txt, IDialogInterface IDialogInterface) {
        this.iDialogInterface = IDialogInterface;
        this.data = data;
        statusTxt = txt;
        this.isCheck = isCheck;
        this.context = context;
        // The popup is shown from the constructor, so creating an instance is enough to open it.
        // Every field must be assigned before this call because the listeners and status() read
        // them.
        showPopWindow(view,context);
    }

    private void showPopWindow(View view,Context context) {
        View popView = LayoutInflater.from(context).inflate(R.layout.dialog_multiple_choose, null);
        //实例化一个PopuWindow对象
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        popupWindow = new SupportPopupWindow(popView, width, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置PopupWindow的背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //设置PopupWindow是否能响应外部点击事件
        popupWindow.setOutsideTouchable(true);
        //设置PopupWindow是否能响应点击事件
        popupWindow.setFocusable(true);
        //设置PopupWindow显示的位置，参照于某个View（作为Popupwindow的父容器）
        popupWindow.showAsDropDown(view);
        // Runs after showAsDropDown so that isShowing() is true and status() applies the
        // highlighted color and arrow.
        status();

        ListView listView = popView.findViewById(R.id.list);

        TextView txtTV = popView.findViewById(R.id.txt);
        txtTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                popupWindow.dismiss();
            }
        });
        CertifyStatusAdapter adapter = new CertifyStatusAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Tapping a row toggles it: a present key is removed and an absent one is added
                // with true. These changes go straight into the shared map, so they are not rolled
                // back if the popup is later cancelled or dismissed.
                if (isCheck.size() > 0) {
                    if (isCheck.containsKey(data.get(i))) {
                        isCheck.remove(data.get(i));
                    } else {
                        isCheck.put(data.get(i), true);
                    }
                } else {
                    isCheck.put(data.get(i), true);
                }
                adapter.notifyDataSetChanged();
            }
        });
        View cancelTV = popView.findViewById(R.id.txt_cancel);
        cancelTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                popupWindow.dismiss();
            }
        });
        popView.findViewById(R.id.txt_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                //筛选数据
                if (isCheck.size() > 0) {
                    getCheckData();
                    statusTxt.setText(checkNames);
                    if (iDialogInterface != null) {
                        iDialogInterface.onConfirm(isCheck, checkNames.toString());
                    }
                } else {
                    // With nothing selected, the status text falls back to a fixed placeholder
                    // label and the callback gets an empty string.
                    statusTxt.setText("提成类型");
                    if (iDialogInterface != null) {
                        iDialogInterface.onConfirm(isCheck, "");
                    }
                }
                popupWindow.dismiss();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs for every way the popup closes (cancel, confirm, outside touch). Since the
                // popup is no longer showing, status() restores the default color and arrow.
                status();
            }
        });

    }

    /**
     * Builds checkNames by prefixing each key with a comma in the map's iteration order, then
     * deleting the first character; keys A and B give ",A,B" and then "A,B". It is only called
     * when the map is non-empty, so the delete always removes a comma.
     */
    private void getCheckData() {
        checkIds = new StringBuffer();
        checkNames = new StringBuffer();
        for (Map.Entry<String, Boolean> m : isCheck.entrySet()
        ) {
            checkNames.append("," + m.getKey());
        }
        checkNames.delete(0, 1);

    }


    /**
     * Renders data as rows. Selected rows get the app color with their check image visible; all
     * others get the default color with the image gone.
     */
    public class CertifyStatusAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return data == null ? 0 : data.size();
        }

        @Override
        public Object getItem(int i) {
            return data == null ? null : data.get(i);
        }

        @Override
        public long getItemId(int i) {
            return data == null ? 0 : i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Rows are recycled, so every visual attribute is reset below before the selection
            // state is applied.
            if (view == null) {
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_certify_status, null);
            }
            TextView title = view.findViewById(R.id.txt_status);
            ImageView imageView = view.findViewById(R.id.img);
            title.setText(data.get(i));
            title.setTextColor(viewGroup.getContext().getResources().getColor(R.color.color_3C3C3C));
            imageView.setVisibility(View.GONE);
            if (isCheck.size() > 0) {
                if (isCheck.containsKey(data.get(i))) {
                    title.setTextColor(viewGroup.getContext().getResources().getColor(R.color.app));
                    imageView.setVisibility(View.VISIBLE);
                }
            }
            return view;
        }
    }

    /**
     * Does nothing before the popup exists. Otherwise it styles statusTxt as open (app color,
     * pressed arrow) or closed (default color and arrow).
     */
    public void status() {
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                statusTxt.setTextColor(context.getResources().getColor(R.color.app));
                Drawable arrow = context.getResources().getDrawable(R.mipmap.car_icon_arrow_pre);
                statusTxt.setCompoundDrawablesWithIntrinsicBounds(null, null, arrow, null);
            } else {
                statusTxt.setTextColor(context.getResources().getColor(R.color.color_3C3C3C));
                Drawable arrow = context.getResources().getDrawable(R.mipmap.car_icon_arrow_default);
                statusTxt.setCompoundDrawablesWithIntrinsicBounds(null, null, arrow, null);
            }
        }
    }
}
