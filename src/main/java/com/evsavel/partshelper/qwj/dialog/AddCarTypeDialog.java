/*
 * Shows a dialog listing vehicle types matched to a guide price, lets the user keep at most one
 * checked, and reports the chosen row index. The constructor pre-checks the first bean in the
 * caller's list, then init builds the list with the inner AddCarTypeAdapter. A row tap travels
 * from the adapter through its own IDialogInterface to the toggle logic in init. The change button
 * scans the adapter data for the first checked row and passes that index, boxed as an Integer, to
 * the outer listener.
 */
package com.evsavel.partshelper.qwj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateCarTypeBean;
import com.evsavel.partshelper.qwj.interfaces.IDialogInterface;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AddCarTypeDialog {

    private IDialogInterface iDialogInterface;
    private Dialog dialog;
    /**
     * checkPos is the index reported on confirm. If no row is checked it keeps its last value, 0
     * on a fresh dialog, so index 0 is reported.
     */
    private int checkPos = 0;

    public AddCarTypeDialog(Context context, String guideValue, List<OperateCarTypeBean> data, IDialogInterface listener) {
        this.iDialogInterface = listener;
        // This mutates the caller's beans in place: row 0 is checked and all others are cleared.
        // An empty list leaves nothing checked.
        for (int i = 0; i < data.size(); i++) {
            if (i == 0) data.get(i).setCheck(true);
            else data.get(i).setCheck(false);
        }
        init(context, guideValue, data);
    }

    private void init(Context context, String guideValue, List<OperateCarTypeBean> data) {
        dialog = new Dialog(context, R.style.dialog);
        View view = View.inflate(context, R.layout.dialog_car_type, null);
        TextView mTxtTitle = view.findViewById(R.id.txt_title);
        // guideValue is inserted into the prompt text exactly as passed.
        mTxtTitle.setText("根据指导价格" + guideValue + "匹配到车辆类型如下，是否更改为选中项？");
        RecyclerView mList = view.findViewById(R.id.list);
        mList.setLayoutManager(new LinearLayoutManager(context));
        AddCarTypeAdapter adapter = new AddCarTypeAdapter(data);
        mList.setAdapter(adapter);
        // This is the adapter's own setOnItemClickListener overload taking an IDialogInterface,
        // not the base adapter's. Its object argument is the tapped row's layout position.
        adapter.setOnItemClickListener(new IDialogInterface() {
            @Override
            public void onConfirm(Object object, String str) {
                int pos = (int) object;
                OperateCarTypeBean bean = adapter.getItem(pos);
                // Tapping toggles the row, and checking a row clears all others, so at most one
                // row is ever checked. Example: with row 0 checked, tapping row 2 leaves only row
                // 2 checked; tapping row 2 again leaves none.
                bean.setCheck(!bean.isCheck());
                if (bean.isCheck()) {
                    for (int i = 0; i < adapter.getItemCount(); i++) {
                        if (i != pos) {
                            OperateCarTypeBean item = adapter.getItem(i);
                            item.setCheck(false);
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
        View mTxtNo = view.findViewById(R.id.txt_no);
        mTxtNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                dialog.dismiss();
            }
        });
        View mTxtAffrim = view.findViewById(R.id.txt_change);
        mTxtAffrim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                List<OperateCarTypeBean> list = adapter.getData();
                // The loop stops at the first checked row. The toggle logic guarantees there is at
                // most one.
                for (int i = 0; i < list.size(); i++) {
                    OperateCarTypeBean bean = list.get(i);
                    if (bean.isCheck()) {
                        checkPos = i;
                        break;
                    }
                }

                // Here the listener runs before dismiss, the reverse of the order in the other
                // buttons.
                if (iDialogInterface != null)
                    iDialogInterface.onConfirm(checkPos, "");
                dialog.dismiss();
            }
        });

        dialog.show();
        dialog.setContentView(view);

        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        // Width is the full display width minus the 100dp resource, leaving a margin on the sides.
        attributes.width = context.getResources().getDisplayMetrics().widthPixels - context.getResources().getDimensionPixelOffset(R.dimen.text_100dp);
        dialog.getWindow().setAttributes(attributes);
    }

    /**
     * Binds each OperateCarTypeBean to a row showing its label and check state. Row taps are
     * forwarded to the listener stored by setOnItemClickListener.
     */
    public class AddCarTypeAdapter extends BaseQuickAdapter<OperateCarTypeBean, BaseViewHolder> {

        private IDialogInterface iAdapterItemInterface;

        public void setOnItemClickListener(IDialogInterface iAdapterItemInterface) {
            this.iAdapterItemInterface = iAdapterItemInterface;
        }

        public AddCarTypeAdapter(List<OperateCarTypeBean> list) {
            super(R.layout.item_car_type, list);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final OperateCarTypeBean item) {
            // The row label is the name followed by the lower price bound, formatted through
            // CommonUtils.getNumber, a dash, the raw upper bound and the unit suffix.
            helper.setText(R.id.txt_title, item.getName() + "(" + CommonUtils.getNumber(item.getPriceLimit()) + "-" + item.getPriceCeiling() + "万)");
            helper.<CheckBox>getView(R.id.view_check).setChecked(item.isCheck());
            // The click listener is reattached on every bind, so a recycled view always reports
            // its current layout position.
            helper.getView(R.id.layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (NoDoubleClickUtils.isDoubleClick()) return;
                    if (iAdapterItemInterface != null)
                        iAdapterItemInterface.onConfirm(helper.getLayoutPosition(), "");
                }
            });
        }
    }
}
