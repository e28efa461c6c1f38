/*
 * Builds one editable card per construction section, with a title, a photo grid and a remarks box
 * that writes back into the bean. Photos are kept in the bean as one string, parsed into a list on
 * each bind; a delete turns the shortened list back into that string. Adding a photo is not done
 * here. Tapping the grid position equal to the photo count hides the keyboard and reports the
 * row's layout position to the listener set through setOnItemClickListener, with null as the
 * second argument.
 */
package com.evsavel.partshelper.qwj.adapter.check;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.blankj.utilcode.util.KeyboardUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.adapters.MyImageDialog;
import com.evsavel.partshelper.adapters.PartsMallGridViewImageMax6Adapter;
import com.evsavel.partshelper.bean.check.OperateCheckConstructInfo;
import com.evsavel.partshelper.qwj.interfaces.IAdapterItemInterface;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyGridView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 施工信息
 */
public class CheckConstructInfoAdapter extends BaseQuickAdapter {
    public CheckConstructInfoAdapter() {
        super(R.layout.item_check_construct_info);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final Object o) {
        final OperateCheckConstructInfo data = (OperateCheckConstructInfo) o;
        baseViewHolder.setText(R.id.txt_title, data.getSectionName());

        final MyGridView list = baseViewHolder.getView(R.id.list);

        List imgs = new ArrayList<>();
        if (!StringUtils.isEmpty(data.getPhotoList())) {
            imgs = CommonUtils.stringToList(data.getPhotoList());
        }

        // A new grid adapter is built on every bind from the list parsed above.
        final PartsMallGridViewImageMax6Adapter imgAdapter = new PartsMallGridViewImageMax6Adapter(mContext, imgs, 4);
        list.setAdapter(imgAdapter);
        chooseImg(list, imgAdapter, data, baseViewHolder.getLayoutPosition());

        final EditText remarksEdt = baseViewHolder.getView(R.id.edt_remarks);
        // The previous watcher is kept in the view's tag under this id. Removing it before setText
        // stops a recycled row's old bean from receiving this row's text.
        Object oldWatcher = remarksEdt.getTag(R.id.edt_remarks);
        if (oldWatcher instanceof TextWatcher) {
            remarksEdt.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        // setText runs while no watcher is attached, so loading the text does not write back to
        // the bean.
        remarksEdt.setText(data.getWorkComment());
        final TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit copies the whole current text into the bean's work comment.
                data.setWorkComment(remarksEdt.getText().toString());
            }
        };
        remarksEdt.addTextChangedListener(watcher);
        // Stored so that the next bind of this view can detach it.
        remarksEdt.setTag(R.id.edt_remarks, watcher);
    }

    private void chooseImg(MyGridView list, final PartsMallGridViewImageMax6Adapter imgAdapter,
                           final OperateCheckConstructInfo data, final int layoutPosition) {
        // A second parse of the same string, separate from the grid adapter's list. Taps and
        // deletes use this copy, and after a delete update hands it to the grid.
        final List imgs = !StringUtils.isEmpty(data.getPhotoList()) ? CommonUtils.stringToList(data.getPhotoList()) : new ArrayList<>();
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cast requires the adapter to be built with an Activity as mContext.
                KeyboardUtils.hideSoftInput((Activity) mContext);
                // A position equal to the photo count means the tap landed past the last photo, so
                // the listener is asked to add one for this row. Any other position opens that
                // photo in MyImageDialog.
                if (position == imgs.size()) {
                    if (iAdapterItemInterface != null) {
                        iAdapterItemInterface.onItemChanged(layoutPosition, null);
                    }
                } else {
                    new MyImageDialog(mContext, imgs.get(position)).show();
                }
            }
        });

        imgAdapter.setDelImg(new PartsMallGridViewImageMax6Adapter.delImg() {
            @Override
            public void del(int position) {
                // After the removal, the bean's string is rebuilt from the remaining list so a
                // later bind shows the same photos.
                imgs.remove(position);
                data.setPhotoList(CommonUtils.listToString(imgs));
                imgAdapter.update(imgs);
            }
        });
    }

    /**
     * One listener shared by all rows; while it is null, add taps do nothing.
     */
    private IAdapterItemInterface iAdapterItemInterface;

    public void setOnItemClickListener(IAdapterItemInterface i) {
        iAdapterItemInterface = i;
    }
}
