/*
 * Shows a full-width bottom sheet listing strings, reports the tapped row's position to an
 * IDialogInterface, and then dismisses. Both constructors store the list and an optional title
 * before calling setContentView. The inner ChooseAdapter reads the outer data and title fields
 * directly, so these fields must be set before the adapter is attached. The title decides both
 * whether the header is visible and which color the rows use. Cancel dismisses without any
 * callback.
 */
package com.evsavel.partshelper.qwj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.qwj.interfaces.IDialogInterface;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;

import java.util.ArrayList;

public class BottomChooselDialog {

    private Context context;
    private Dialog dialog;
    private String title;
    private ArrayList<String> data;

    public BottomChooselDialog(Context context, ArrayList<String> data, String title, final IDialogInterface iDialogInterface) {
        this.context = context;
        this.data = data;
        this.title = title;
        setContentView(iDialogInterface);
    }

    /**
     * Without a title, the header is hidden and rows use the 3C3C3C color resource.
     */
    public BottomChooselDialog(Context context, ArrayList<String> data, final IDialogInterface iDialogInterface) {
        this.context = context;
        this.data = data;
        setContentView(iDialogInterface);
    }

    private void setContentView(final IDialogInterface iDialogInterface) {
        dialog = new Dialog(context, R.style.customDialog);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_choose, null);

        TextView mTxtTitle = view.findViewById(R.id.txt_title);
        ListView mList = view.findViewById(R.id.list);
        TextView mTxtCancel = view.findViewById(R.id.txt_cancel);

        mTxtTitle.setText(title);
        // StringUtils.isEmpty treats a null title as empty, so the header is hidden rather than
        // showing blank space.
        if (StringUtils.isEmpty(title)) mTxtTitle.setVisibility(View.GONE);
        else mTxtTitle.setVisibility(View.VISIBLE);

        mList.setAdapter(new ChooseAdapter());
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is passed boxed as an Integer and indexes the data list. The
                // listener runs before the dialog is dismissed.
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm(position, "");
                }
                dialog.dismiss();
            }
        });

        mTxtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                dialog.dismiss();
            }
        });

        dialog.show();

        dialog.getWindow().setContentView(view);

        dialog.getWindow().setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = ScreenUtils.getScreenWidth();
        dialog.getWindow().setAttributes(attributes);
    }

    /**
     * A ListView adapter that reuses convertView and rebinds the text and color on every call.
     * This means a recycled row never keeps a previous row's color.
     */
    public class ChooseAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // A null list yields zero rows, so getView is never asked for a position in a null
            // list.
            return data == null ? 0 : data.size();
        }

        @Override
        public Object getItem(int position) {
            return data == null ? null : data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (null == convertView) {
                convertView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_choose, parent, false);
            }

            TextView mTxtTitle = convertView.findViewById(R.id.txt);

            mTxtTitle.setText(data.get(position));

            // The row color follows the title: with a title, rows use the app color resource;
            // without one, they use the 3C3C3C resource.
            if (!StringUtils.isEmpty(title))
                mTxtTitle.setTextColor(parent.getContext().getResources().getColor(R.color.app));
            else
                mTxtTitle.setTextColor(parent.getContext().getResources().getColor(R.color.color_3C3C3C));

            return convertView;
        }

    }

}
