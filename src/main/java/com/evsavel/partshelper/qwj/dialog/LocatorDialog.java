/*
 * Edits a shelf location of the form area-number in a Dialog. The text before the first "-" goes
 * into a tappable area label and the rest goes into an EditText. Tapping the label opens a
 * dropdown PopupWindow that lists the area names passed in as data, and choosing one replaces the
 * label. Confirm joins the two parts again with "-" and reports the result through
 * IDialogInterface.onConfirm only when it differs from the starting value.
 */
package com.evsavel.partshelper.qwj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.KeyboardUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.qwj.interfaces.IDialogInterface;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;

import java.util.ArrayList;

/**
 * 货架号修改
 */

public class LocatorDialog {

    private Dialog dialog;
    private Context context;
    private IDialogInterface iDialogInterface;
    private TextView subregionTxt;
    /**
     * Area names for the dropdown; each showPopWindow call copies them into a new list for the
     * adapter.
     */
    private ArrayList<String> data;

    public LocatorDialog(Context context, ArrayList<String> data,String locator,IDialogInterface iDialogInterface) {
        this.iDialogInterface = iDialogInterface;
        this.context = context;
        this.data = data;
        init(locator);
    }

    /**
     * locator must be non-null, since contains is called on it directly.
     */
    private void init(final String locator) {

        dialog = new Dialog(context, R.style.inputDialog);
        View contentView = View.inflate(context, R.layout.dialog_locator, null);
        subregionTxt = contentView.findViewById(R.id.txt_subregion);
        final EditText locatorEdt = contentView.findViewById(R.id.edt_locator);

        // Splits at the first dash, so "B区-12-3" gives the area "B区" and the number "12-3". A
        // value without a dash keeps the whole string as the number, and the area defaults to
        // "A区".
        if (locator.contains("-")){
            subregionTxt.setText(locator.substring(0,locator.indexOf("-")));
            locatorEdt.setText(locator.substring(locator.indexOf("-") + 1));
        }else {
            subregionTxt.setText("A区");
            locatorEdt.setText(locator);
        }

        TextView affirm = contentView.findViewById(R.id.txt_affrim);

        subregionTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }

                showPopWindow(v);
            }
        });

        affirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                String locatorNo = locatorEdt.getText().toString();
                String subregionTitle = subregionTxt.getText().toString();

                // An empty number is rejected with a toast and the dialog stays open; an empty
                // area label is not checked.
                if (TextUtils.isEmpty(locatorNo)) {
                    Toast.makeText(context, "内容为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The dialog closes before the comparison, so an unchanged value also closes it,
                // just without a callback.
                dialog.dismiss();
                StringBuilder sb = new StringBuilder();
                sb.append(subregionTitle);
                sb.append("-");
                sb.append(locatorNo);
                // Starting from "12" with the default area gives "A区-12". That differs from the
                // start value and is reported even if the user changed nothing.
                if (sb.toString().equals(locator)){
                    return;
                }
                if (LocatorDialog.this.iDialogInterface != null) {
                    LocatorDialog.this.iDialogInterface.onConfirm(sb.toString(), "");
                }
            }
        });
        // The content view is set after show(). The width is set last: the screen width minus the
        // text_55dp dimension.
        dialog.show();
        KeyboardUtils.hideSoftInput(locatorEdt);
        dialog.setContentView(contentView);

        WindowManager.LayoutParams params =
                dialog.getWindow().getAttributes();
        int n = context.getResources().getDisplayMetrics().widthPixels -
                context.getResources().getDimensionPixelOffset(R.dimen.text_55dp);
        params.width = n;
        dialog.getWindow().setAttributes(params);
    }

    /**
     * 弹出分区选择列表
     */
    private void showPopWindow(View view) {

        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_subregion, null);
        // The dropdown matches the label's width and sits directly below it. A new popup is built
        // on each tap.
        PopupWindow popupWindow = new PopupWindow(contentView, view.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.color.transparent));
        // The transparent background plus outside touch lets taps outside the list close the
        // popup.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setClippingEnabled(false);

        popupWindow.showAsDropDown(view);
        ListView mListView = contentView.findViewById(R.id.list);
        final ArrayList<String> names = new ArrayList<>();
        for (int i = 0;i < data.size();i++){
            names.add(data.get(i));
        }

        ListAdapter adapter = new ArrayAdapter<String>(context, R.layout.item_list, names);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // names mirrors data index for index, so position picks the tapped area.
                subregionTxt.setText(names.get(position));
                if (popupWindow != null){
                    popupWindow.dismiss();
                }
            }
        });
    }

}
