/*
 * Shows a bottom-sheet dialog with a non-cyclic wheel of items and acts on the item confirmed with
 * OK. Every constructor stores its inputs and at once builds and shows the dialog through one of
 * three builders. setWheelView writes the chosen text into a TextView, reports it to a
 * WheelViewOK, or both. The two pay-method builders instead append an OperatePayMethodBean to an
 * adapter's list. Listeners set after construction still take effect, because the OK handlers read
 * the listener fields only when OK is tapped. OK and Cancel both first drop rapid repeat taps via
 * NoDoubleClickUtils.
 */
package com.evsavel.partshelper.views;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.adapters.OperatePayMethodAdapter;
import com.evsavel.partshelper.adapters.OperateSettlePayMethodAdapter;
import com.evsavel.partshelper.bean.OperatePayMethodBean;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.List;

public class BottomWheelView {

    /**
     * Created by each builder call; the OK and Cancel handlers dismiss it, and its dismiss
     * listener undoes the rotation of imageView.
     */
    private BottomDialog bottomDialog;
    private TextView textView;
    private Context context;
    private ImageView imageView;
    /**
     * Index the wheel starts on; in setWheelView every scroll also overwrites it, so OK reads the
     * live selection from it.
     */
    private int stateIndexOk;
    private List<String> mList;
    /**
     * Used by setWheelView only when mList is null, as with the constructor taking a generic list.
     */
    private java.util.List<? extends java.lang.Object> objects;
    private String title;
    private WheelViewOK mWheelViewOK;
    private SettleWheelViewOk mSettleWheelViewOK;

    /**
     * Used only by the two pay-method builders, where it starts equal to stateIndexOk.
     */
    private int stateIndex;//保存每次选中的值
    private OperatePayMethodAdapter mAdapter;
    private OperateSettlePayMethodAdapter mSettleAdapter;
    private List<OperatePayMethodBean> mPayMethodBeans;
    /**
     * Amount written into the chosen bean; the pay-method OK handler compares it with "", so it
     * must be non-null there.
     */
    private String mPracticalMoney;

    /**
     * When stateIndexOk is 0 and the TextView already shows text, the wheel starts on the first
     * list entry equal to that text. For list ["请选择", "A", "B"] and text "B" it starts at 2, while
     * text that matches nothing leaves it at 0. A nonzero stateIndexOk is used as given.
     */
    public BottomWheelView(Context context, TextView textView, ImageView imageView, List<String> list, int stateIndexOk) {
        this.context = context;
        this.textView = textView;
        this.imageView = imageView;
        this.stateIndexOk = stateIndexOk;
        this.mList = list;
        if (textView != null) {
            String stringInfo = textView.getText().toString();
            if (stateIndexOk == 0) {//初始化stateIndexOk
                if (!StringUtils.isEmpty(stringInfo)) {//textView有值时
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).equals(stringInfo)) {
                            this.stateIndexOk = i;
                            break;
                        }
                    }
                }
            }
        }
        setWheelView();
    }

    /**
     * Same start-index lookup as above, plus a title; textView is read without a null check here,
     * so it must be non-null.
     */
    public BottomWheelView(final Context context, final String title, final TextView textView, final List<String> list) {
        this.context = context;
        this.title = title;
        this.textView = textView;
        this.mList = list;
        String stringInfo = textView.getText().toString();
        if (stateIndexOk == 0) {//初始化stateIndexOk
            if (!StringUtils.isEmpty(stringInfo)) {//textView有值时
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).equals(stringInfo)) {
                        stateIndexOk = i;
                        break;
                    }
                }
            }
        }
        setWheelView();
    }

    /**
     * No TextView, so the confirmed item reaches the caller only through a WheelViewOK listener.
     */
    public BottomWheelView(final Context context, final String title, final List<String> list) {
        this.context = context;
        this.title = title;
        this.mList = list;
        setWheelView();
    }

    /**
     * Both indexes start on stateIndexOk, so confirming without scrolling picks that method;
     * imageView stays null, so nothing is rotated.
     */
    public BottomWheelView(Context context, OperatePayMethodAdapter adapter, List<OperatePayMethodBean> payMethods, List<String> list, int stateIndexOk, String practicalMoney) {
        this.context = context;
        this.mAdapter = adapter;
        this.mPayMethodBeans = payMethods;
        this.mList = list;
        this.stateIndexOk = stateIndexOk;
        this.mPracticalMoney = practicalMoney;
        this.stateIndex = stateIndexOk;
        setAdapterWheelView();
    }

    /**
     * Like the previous constructor, but OK builds a new bean for the settle adapter and then
     * calls the SettleWheelViewOk listener.
     */
    public BottomWheelView(Context context, OperateSettlePayMethodAdapter adapter, List<OperatePayMethodBean> payMethods, List<String> list, int stateIndexOk, String practicalMoney) {
        this.context = context;
        this.mSettleAdapter = adapter;
        this.mPayMethodBeans = payMethods;
        this.mList = list;
        this.stateIndexOk = stateIndexOk;
        this.mPracticalMoney = practicalMoney;
        this.stateIndex = stateIndexOk;
        setSettleAdapterWheelView();
    }

    /**
     * mList stays null here, so the wheel shows the generic list through objects.
     */
    public BottomWheelView(final Context context, final TextView textView, final ImageView imageView, final java.util.List<? extends Object> list, int stateIndexOk, int objectType) {
        this.context = context;
        this.textView = textView;
        this.imageView = imageView;
        this.objects = list;
        this.stateIndexOk = stateIndexOk;
        setWheelView();
    }

    public void setWheelView() {

        // Rotated 180 degrees while the dialog is open; the dismiss listener sets it back to 0.
        if (imageView != null) {
            imageView.setRotation(180);
        }

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_order_state, null);
        final WheelView wheelView = view.findViewById(R.id.wheelView);
        wheelView.setTextSize(18);
        wheelView.setCyclic(false);
        wheelView.setCurrentItem(stateIndexOk);
        // mList takes precedence, and objects is only the fallback; items are turned into text
        // with toString when confirmed.
        wheelView.setAdapter(new ArrayWheelAdapter<>(mList != null ? mList : objects));
        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                stateIndexOk = index;
            }
        });

        TextView txtTitle = view.findViewById(R.id.txt_title);
        // The layout's own title text stays when no title was passed.
        if (!StringUtils.isEmpty(title)) {
            txtTitle.setText(title);
        }

        TextView ok = view.findViewById(R.id.tv_ok);
        TextView cancel = view.findViewById(R.id.tv_cancel);

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                bottomDialog.dismiss();
                if (textView != null) {

                    String stateInfo = wheelView.getAdapter().getItem(stateIndexOk).toString();
                    // The placeholder entry clears the TextView instead of being written into it.
                    if (stateInfo.equals("请选择")) {
                        textView.setText("");
                    } else {
                        textView.setText(stateInfo);
                    }
                }

                if (mWheelViewOK != null) {
                    // With a TextView the listener gets that view's text, which is "" for the
                    // placeholder; without one it gets the raw item text. In both cases the index
                    // is the confirmed wheel position.
                    mWheelViewOK.ok(textView == null ? wheelView.getAdapter().getItem(stateIndexOk).toString() : textView.getText().toString(), stateIndexOk);
                }

            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }

                bottomDialog.dismiss();
            }
        });

        // If this instance's dialog is already showing, no second dialog is created or shown.
        if (bottomDialog != null && bottomDialog.isShowing()) {
            return;
        }
        bottomDialog = new BottomDialog(context, R.style.ActionSheetDialogStyle);
        bottomDialog.setContentView(view);
        bottomDialog.show();
        // Set after show(); it fires on both OK and Cancel, since both dismiss the dialog.
        bottomDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (imageView != null) {
                    imageView.setRotation(0);
                }
            }
        });
    }

    private void setAdapterWheelView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_order_state, null);
        final WheelView wheelView = view.findViewById(R.id.wheelView);
        wheelView.setTextSize(18);
        wheelView.setCyclic(false);
        wheelView.setCurrentItem(stateIndexOk);
        wheelView.setAdapter(new ArrayWheelAdapter<>(mList));
        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Scrolling updates stateIndex. It starts at stateIndexOk, so confirming without
                // scrolling adds the pay method the wheel shows.
                stateIndex = index;
            }
        });

        TextView ok = view.findViewById(R.id.tv_ok);
        TextView cancel = view.findViewById(R.id.tv_cancel);

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                bottomDialog.dismiss();

                // Adds to the list the adapter returns, then hands that same list back through
                // setNewData to refresh it.
                List<OperatePayMethodBean> mData = mAdapter.getData();
                // For the first method with a known amount, the chosen bean gets mPracticalMoney
                // as its pay amount. For example, with an empty list and amount "100", index 0
                // becomes the chosen bean with payMoney "100"; set(0, bean) puts back the same
                // object. The bean inside mPayMethodBeans is itself changed, and picking the same
                // method again adds that same object a second time.
                if (mAdapter.getData().size() == 0 && !mPracticalMoney.equals("")) {
                    mData.add(mPayMethodBeans.get(stateIndex));
                    OperatePayMethodBean bean = mPayMethodBeans.get(stateIndex);
                    bean.setPayMoney(mPracticalMoney);
                    mData.set(0, bean);
                } else {
                    // Later picks, or an empty amount, append the source bean unchanged.
                    mData.add(mPayMethodBeans.get(stateIndex));
                }

                mAdapter.setNewData(mData);
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }

                bottomDialog.dismiss();
            }
        });

        if (bottomDialog != null && bottomDialog.isShowing()) {
            return;
        }
        bottomDialog = new BottomDialog(context, R.style.ActionSheetDialogStyle);
        bottomDialog.setContentView(view);
        bottomDialog.show();
        bottomDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (imageView != null) {
                    imageView.setRotation(0);
                }
            }
        });
    }

    private void setSettleAdapterWheelView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_order_state, null);
        final WheelView wheelView = view.findViewById(R.id.wheelView);
        wheelView.setTextSize(18);
        wheelView.setCyclic(false);
        wheelView.setCurrentItem(stateIndexOk);
        wheelView.setAdapter(new ArrayWheelAdapter<>(mList));
        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                stateIndex = index;
            }
        });

        TextView ok = view.findViewById(R.id.tv_ok);
        TextView cancel = view.findViewById(R.id.tv_cancel);

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                bottomDialog.dismiss();

                List<OperatePayMethodBean> mData = mSettleAdapter.getData();
                // A fresh bean copies only the pay name and takes mPracticalMoney, so the beans in
                // mPayMethodBeans stay unmodified and each pick is a separate entry.
                OperatePayMethodBean bean = new OperatePayMethodBean();
                bean.setPayName(mPayMethodBeans.get(stateIndex).getPayName());
                bean.setPayMoney(mPracticalMoney);
                mData.add(bean);
                mSettleAdapter.setNewData(mData);

                // Called without a null check, so setSettleWheelViewOKListener must be called
                // before the user can confirm.
                mSettleWheelViewOK.ok();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }

                bottomDialog.dismiss();
            }
        });

        if (bottomDialog != null && bottomDialog.isShowing()) {
            return;
        }
        bottomDialog = new BottomDialog(context, R.style.ActionSheetDialogStyle);
        bottomDialog.setContentView(view);
        bottomDialog.show();
        bottomDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (imageView != null) {
                    imageView.setRotation(0);
                }
            }
        });
    }

    /**
     * May be called after construction, because the OK handler reads the field at tap time.
     */
    public void setWheelViewOKListener(WheelViewOK wheelViewOK) {
        this.mWheelViewOK = wheelViewOK;
    }

    public void setSettleWheelViewOKListener(SettleWheelViewOk wheelViewOK) {
        this.mSettleWheelViewOK = wheelViewOK;
    }

    /**
     * value is the confirmed text and index is its position in the wheel list.
     */
    public interface WheelViewOK {
        void ok(String value, int index);
    }

    public interface SettleWheelViewOk {
        void ok();
    }
}
