/*
 * Lists guest invitation activities in item_guests, each with its name and date range. The share
 * button is shown only when the type given to setType is "2", and its taps go to the adapter's
 * child click listener. Tapping the code view builds a GuestCodeDialog from the activity name and
 * its in-shop QR path.
 */
package com.evsavel.partshelper.qwj.adapter.marketing;

import android.view.View;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.marketing.GuestItemObject;
import com.evsavel.partshelper.qwj.dialog.GuestCodeDialog;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class GuestListAdapter extends BaseQuickAdapter {
    /**
     * Set only through setType. convert calls equals on it for each row, so setType must run
     * before any row is bound.
     */
    private String status;
    public GuestListAdapter() {
        super(R.layout.item_guests);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        final GuestItemObject object= (GuestItemObject) o;
        baseViewHolder.setText(R.id.txt_name,object.getActivityName())
                .setText(R.id.txt_date,object.getStartTime()+"至"+object.getEndTime());
        // setGone takes a visible flag, so the share button shows only when status is "2" and is
        // gone otherwise.
        baseViewHolder.setGone(R.id.txt_share,!status.equals("2"));
        baseViewHolder.addOnClickListener(R.id.txt_share);
        baseViewHolder.getView(R.id.txt_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                // Taps that come too soon after the last one are dropped by the guard above, so a
                // burst of taps builds only one dialog.
                new GuestCodeDialog(mContext,object.getActivityName(),object.getQrInShopPath());
            }
        });

    }

    public void setType(String type){
        this.status=type;
    }
}
