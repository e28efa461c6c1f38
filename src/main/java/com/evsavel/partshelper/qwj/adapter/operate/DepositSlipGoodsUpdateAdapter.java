/*
 * Binds an editable deposit goods row with the same badge title, position, remarks and photo grid
 * as the detail list, inside a swipe menu that offers edit and delete. Rows with state "1" have
 * left swipe turned off. Edit passes the row position and item to the registered listener; delete
 * removes the row from this adapter's data first and then notifies the listener.
 */
package com.evsavel.partshelper.qwj.adapter.operate;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.View;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.DepositSlipOrderListObject;
import com.evsavel.partshelper.qwj.adapter.LoadImgGridAdapter;
import com.evsavel.partshelper.qwj.interfaces.IAdapterItemInterface;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.qwj.utils.RadiusStorkSpan;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyGridView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;

import java.util.ArrayList;

public class DepositSlipGoodsUpdateAdapter extends BaseQuickAdapter {

    /**
     * May stay null; edit and delete then skip the callback, though delete still removes the row.
     */
    private IAdapterItemInterface iAdapterItemInterface;//监听

    public DepositSlipGoodsUpdateAdapter() {
        super(R.layout.item_deposit_goods_update);
    }

    public void setOnItemClickListener(IAdapterItemInterface iAdapterItemInterface){
        this.iAdapterItemInterface = iAdapterItemInterface;
    }


    @Override
    protected void convert(BaseViewHolder helper, Object item) {

        DepositSlipOrderListObject object = (DepositSlipOrderListObject) item;


        String getState = object.getGetState();
        StringBuilder stringBuffer = new StringBuilder();
        Drawable mDrawable = mContext.getResources().getDrawable(R.drawable.shape_corner_2dp_f19d01_bg);

        if (getState.equals("1")){//领取状态：0未领取   1已领取
            mDrawable = mContext.getResources().getDrawable(R.drawable.shape_corner_2dp_ccc_bg);
            stringBuffer.append(" 已领取 " + object.getItemName());
        }else {
            stringBuffer.append(" 未领取 " + object.getItemName());
        }

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(stringBuffer);
        RadiusStorkSpan ssp = new RadiusStorkSpan(mDrawable, -1, mContext);
        // Same badge layout as the detail list: the span from 0 to 4 covers the leading space and
        // the three-character label.
        spannableStringBuilder.setSpan(ssp, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        //存放位置，备注信息
        helper.setText(R.id.txt_title,spannableStringBuilder)
                .setText(R.id.txt_address,StringUtils.isEmpty(object.getPosition())?"存放位置：暂无":"存放位置："+object.getPosition())
                .setText(R.id.txt_remarks,StringUtils.isEmpty(object.getComment())?"备注信息：暂无":"备注信息："+object.getComment());

        MyGridView gridView = helper.getView(R.id.view);

        ArrayList<String> imgs;
        if (StringUtils.isEmpty(object.getImageList())){
            imgs = new ArrayList<>();
        }else {
            // The image string is split on commas into photo URLs.
            imgs = CommonUtils.stringToList(object.getImageList(),",");
        }
        LoadImgGridAdapter adapter = new LoadImgGridAdapter(imgs);
        gridView.setAdapter(adapter);
        // The grid is GONE when there are no photos.
        gridView.setVisibility(imgs.size() == 0?View.GONE:View.VISIBLE);


        EasySwipeMenuLayout swipeLayout = helper.getView(R.id.layout);
        // Set on every bind, both ways, because a recycled layout keeps the last swipe setting it
        // was given.
        if (getState.equals("1")){
            //已领取的
            swipeLayout.setCanLeftSwipe(false);
        }else {
            swipeLayout.setCanLeftSwipe(true);
        }

        //编辑
        helper.getView(R.id.layout_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (iAdapterItemInterface != null){
                    // The position is read when the tap happens, not when the row was bound.
                    iAdapterItemInterface.onItemChanged(helper.getLayoutPosition(),object);
                }
            }
        });

        //删除

        helper.getView(R.id.txt_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns at once when the guard reports a repeated tap.
                if (NoDoubleClickUtils.isDoubleClick()){return;}
                // The row leaves the adapter's data before the callback runs, so the listener sees
                // the list without it.
                remove(helper.getLayoutPosition());
                if (iAdapterItemInterface != null){
                    iAdapterItemInterface.onItemClick(helper.getLayoutPosition());
                }
            }
        });

    }
}
