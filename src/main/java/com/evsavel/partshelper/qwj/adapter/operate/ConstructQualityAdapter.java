/*
 * Binds a quality-check row with a title and two photo grids, one built from the item's
 * before-images string and one from its after-images string. Each grid gets its own image adapter
 * over a freshly parsed list, and chooseImg wires taps and deletions for that grid. Adding a photo
 * is handed to the registered IAdapterItemInterface with the row position and a before/after flag.
 * Deleting edits the list, writes it back into the item as a string and refreshes the grid, so the
 * item string is what the next bind re-reads.
 */
package com.evsavel.partshelper.qwj.adapter.operate;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.adapters.MyImageDialog;
import com.evsavel.partshelper.adapters.PartsMallGridViewImageMax6Adapter;
import com.evsavel.partshelper.bean.operate.OperateConstructItemObject;
import com.evsavel.partshelper.qwj.interfaces.IAdapterItemInterface;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyGridView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ConstructQualityAdapter extends BaseQuickAdapter {

    /**
     * Receives add-photo requests; while null, taps on the add cell do nothing.
     */
    private IAdapterItemInterface iAdapterItemInterface;

    /**
     * Registers the receiver of add-photo requests; it takes an IAdapterItemInterface, not the
     * base adapter's item-click listener type.
     */
    public void setOnItemClickListener(IAdapterItemInterface iAdapterItemInterface){
        this.iAdapterItemInterface = iAdapterItemInterface;
    }

    public ConstructQualityAdapter(){
        super(R.layout.item_construct_quality);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {

        OperateConstructItemObject object = (OperateConstructItemObject) item;

        helper.setText(R.id.txt_title,object.getItemName());

        MyGridView gridView1 = helper.getView(R.id.list1);
        // An empty image string leaves this empty list, so the grid starts with no photos.
        List list1 = new ArrayList<>();
        if (!StringUtils.isEmpty(object.getListBeforeImg())){
            list1 = CommonUtils.stringToList(object.getListBeforeImg());
        }
        PartsMallGridViewImageMax6Adapter partsMallGridViewImageMax6Adapter = new PartsMallGridViewImageMax6Adapter(mContext,list1,4);
        gridView1.setAdapter(partsMallGridViewImageMax6Adapter);

        // true marks the before-images grid; the row position is captured now, at bind time, for
        // the add callback.
        chooseImg(gridView1,partsMallGridViewImageMax6Adapter,list1,true,object,helper.getLayoutPosition());

        MyGridView gridView2 = helper.getView(R.id.list2);
        List list2 = new ArrayList<>();
        if (!StringUtils.isEmpty(object.getListAfterImg())){
            list2 = CommonUtils.stringToList(object.getListAfterImg());
        }
        PartsMallGridViewImageMax6Adapter partsMallGridViewImageMax6Adapter2 = new PartsMallGridViewImageMax6Adapter(mContext,list2,4);
        gridView2.setAdapter(partsMallGridViewImageMax6Adapter2);

        chooseImg(gridView2,partsMallGridViewImageMax6Adapter2,list2,false,object,helper.getLayoutPosition());

    }


    /**
     * Installs the tap and delete handlers for one grid; imgs must be the same list the grid
     * adapter was built with, so that a tapped or deleted index refers to the same photo in both.
     */
    private void chooseImg(MyGridView gridView, PartsMallGridViewImageMax6Adapter partsMallGridViewImageMax6Adapter, List<Object> imgs, boolean isBefore, OperateConstructItemObject object, int layoutPosition){

        //添加图片
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
                // mContext must be an Activity here, or the cast throws ClassCastException.
                KeyboardUtils.hideSoftInput((Activity) mContext);

                // A tap one past the last photo is the add request, e.g. position 3 when three
                // photos are shown.
                if(position == imgs.size()) {//添加图片

                    if (iAdapterItemInterface !=null){
                        iAdapterItemInterface.onItemChanged(layoutPosition,isBefore);
                    }

                }else {//查看大图
                    // Any lower position opens that photo in a large-view dialog.
                    new MyImageDialog(mContext, imgs.get(position)).show();
                }

            }
        });

        partsMallGridViewImageMax6Adapter.setDelImg(new PartsMallGridViewImageMax6Adapter.delImg() {
            @Override
            public void del(int index) {
                // Removes by index, so index must point into the current imgs list.
                imgs.remove(index);
                if (isBefore){
                    // Writing the joined string back keeps the item in step, so a later bind
                    // re-parses the list without the deleted photo.
                    object.setListBeforeImg(CommonUtils.listToString(imgs));
                }else {
                    object.setListAfterImg(CommonUtils.listToString(imgs));
                }

                // The grid adapter is refreshed from the edited list.
                partsMallGridViewImageMax6Adapter.update(imgs);
            }
        });
    }
}
