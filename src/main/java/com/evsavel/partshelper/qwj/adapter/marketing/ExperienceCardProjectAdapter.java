/*
 * Edits the quantities of chosen project items (ChoseProjectBean.ItemsBean) in
 * item_experience_project, using plus and minus buttons, a tap on the count that opens an
 * AmountDialog, and a delete button. A change either goes through changeData, which writes the new
 * count to the item and to the count TextView, or removes the row. After either one, the listener
 * set with setOnItemChange gets onItemChanged(0, null) so the host can recompute from the list.
 * The plus and minus buttons read the current value back from the count TextView, so it must
 * always match the item's count.
 */
package com.evsavel.partshelper.qwj.adapter.marketing;

import android.view.View;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.ChoseProjectBean;
import com.evsavel.partshelper.qwj.interfaces.IAdapterItemInterface;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.AmountDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ExperienceCardProjectAdapter extends BaseQuickAdapter {
    /**
     * Optional; each notification checks it for null before calling it.
     */
    private IAdapterItemInterface iAdapterItemInterface;
    public void setOnItemChange(IAdapterItemInterface iAdapterItemInterface){
        this.iAdapterItemInterface=iAdapterItemInterface;
    }

    public ExperienceCardProjectAdapter() {
        super(R.layout.item_experience_project);
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, Object o) {
        final ChoseProjectBean.ItemsBean itemsBean=(ChoseProjectBean.ItemsBean)o;
        baseViewHolder.setText(R.id.txt_name,itemsBean.getName())
        .setText(R.id.txt_price,"¥"+itemsBean.getPrice());
        final TextView txt_count=  baseViewHolder.getView(R.id.txt_count);
        txt_count.setText(itemsBean.getCount()+"");

        baseViewHolder.getView(R.id.txt_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                // The count is read from the displayed text, and empty text counts as 0. A display
                // of "2" becomes 3 and is committed through changeData.
                int count=Integer.parseInt(StringUtils.isEmpty(txt_count.getText().toString())?"0":txt_count.getText().toString());
                count+=1;
                changeData(count,itemsBean,txt_count);
            }
        });
        baseViewHolder.getView(R.id.txt_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) return;

                int count=Integer.parseInt(StringUtils.isEmpty(txt_count.getText().toString())?"0":txt_count.getText().toString());
                count-=1;
                // Going below 1 removes the row instead of showing zero. getLayoutPosition is read
                // at click time because earlier removals may have shifted this row since it was
                // bound.
                if (count<=0){
                    remove(baseViewHolder.getLayoutPosition());
                    if (iAdapterItemInterface!=null){
                        iAdapterItemInterface.onItemChanged(0,null);
                    }
                }else {
                    changeData(count,itemsBean,txt_count);
                }
            }
        });
        txt_count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) return;

                // The dialog opens with the sold count as its value. The entered text passes
                // through CommonUtils.getNumber before parsing, and the result, 0 included, is
                // stored as the count while the row stays.
                new AmountDialog(mContext, itemsBean.getSoldCount()+"").setAmount(new AmountDialog.AmountInterface() {
                    @Override
                    public void setAmount(String amount) {
                       changeData(Integer.parseInt(CommonUtils.getNumber(amount)),itemsBean,txt_count);
                    }
                });
            }
        });

        baseViewHolder.getView(R.id.txt_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) return;

                // Removes the row whatever its count and then notifies the listener, just as the
                // minus button does when the count reaches zero.
                remove(baseViewHolder.getLayoutPosition());
                if (iAdapterItemInterface!=null){
                    iAdapterItemInterface.onItemChanged(0,null);
                }
            }
        });
    }


    /**
     * The one place a count is committed. The item is updated first and the TextView then shows
     * the stored value, so the two stay in step before the listener is told.
     */
    private void changeData(int count,ChoseProjectBean.ItemsBean itemsBean,TextView view){
        itemsBean.setCount(count);
        view.setText(itemsBean.getCount()+"");
        if (iAdapterItemInterface!=null){
            iAdapterItemInterface.onItemChanged(0,null);
        }
    }
}
