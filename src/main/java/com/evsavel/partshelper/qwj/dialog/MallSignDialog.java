/*
 * Shows a seven-day sign-in summary in a Dialog. A score line comes from getNext_sign, and seven
 * MallSignItemView cells are filled from the first seven entries of getInfo. Before each entry is
 * handed to its cell, its today flag is set by comparing getToday_add with the entry's cate or its
 * day, depending on isSign. Both buttons only dismiss the dialog; nothing is reported back.
 */
package com.evsavel.partshelper.qwj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.MallSignObject;
import com.evsavel.partshelper.views.MallSignItemView;

import java.util.ArrayList;

/**
 *  商城签到
 */

public class MallSignDialog {

    private Dialog dialog;
    private Context context;
    private MallSignObject signObjects;
    /**
     * Selects the field compared with today's value. True compares getCate; false, the default
     * from the two-argument constructor, compares getDay.
     */
    private boolean isSign = false;

    public MallSignDialog(Context context, MallSignObject signObjects) {
        this.context = context;
        this.signObjects = signObjects;
        init();
    }

    public MallSignDialog(Context context, MallSignObject signObjects,boolean isSign) {
        this.context = context;
        this.signObjects = signObjects;
        this.isSign = isSign;
        init();
    }

    private void init() {

        dialog = new Dialog(context, R.style.customDialog);
        View contentView = View.inflate(context, R.layout.dialog_mall_sign, null);
        loadView(contentView);
        setListener(contentView);
        dialog.show();
        dialog.setContentView(contentView);

        // The width is the screen width minus the text_55dp dimension, applied after show() and
        // setContentView.
        WindowManager.LayoutParams params =
                dialog.getWindow().getAttributes();
        int n = context.getResources().getDisplayMetrics().widthPixels -
                context.getResources().getDimensionPixelOffset(R.dimen.text_55dp);
        params.width = n;
        dialog.getWindow().setAttributes(params);
    }

    private void loadView(View contentView) {
        TextView scoreTxt = contentView.findViewById(R.id.txt_score);
        scoreTxt.setText(signObjects.getNext_sign() + "积分");

        // The list needs at least seven entries, since indices 0 to 6 are read without a size
        // check; any further entries are ignored.
        ArrayList<MallSignObject> lists = signObjects.getInfo();

        MallSignItemView view1 = contentView.findViewById(R.id.view_one);
        loadData(view1,lists.get(0));
        MallSignItemView view2 = contentView.findViewById(R.id.view_two);
        loadData(view2,lists.get(1));
        MallSignItemView view3 = contentView.findViewById(R.id.view_three);
        loadData(view3,lists.get(2));
        MallSignItemView view4 = contentView.findViewById(R.id.view_four);
        loadData(view4,lists.get(3));
        MallSignItemView view5 = contentView.findViewById(R.id.view_five);
        loadData(view5,lists.get(4));
        MallSignItemView view6 = contentView.findViewById(R.id.view_sex);
        loadData(view6,lists.get(5));
        MallSignItemView view7 = contentView.findViewById(R.id.view_seven);
        loadData(view7,lists.get(6));
    }

    private void loadData(MallSignItemView view, MallSignObject signObject) {
        if (isSign){
            // Writes the flag into the entry object itself, so the caller's list entries are
            // modified. With today's value "3" and isSign false, only entries whose day equals "3"
            // are marked.
            signObject.setToady(signObjects.getToday_add().equals(signObject.getCate()));
        }else {
            signObject.setToady(signObjects.getToday_add().equals(signObject.getDay()));
        }
        view.setMallSignObject(signObject);
    }

    private void setListener(View contentView){
        View affirm = contentView.findViewById(R.id.txt_affirm);
        affirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        View close = contentView.findViewById(R.id.img_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

}
