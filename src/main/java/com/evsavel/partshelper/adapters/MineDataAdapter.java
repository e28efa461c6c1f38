/*
 * Binds a "mine" menu entry: an icon looked up by its mipmap name, a title and an optional count
 * badge. When the badge is shown, the icon's right margin is adjusted to make room for it.
 */
package com.evsavel.partshelper.adapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.MineDataBean;
import com.evsavel.partshelper.utils.MyTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MineDataAdapter extends BaseQuickAdapter<MineDataBean, BaseViewHolder> {

    public MineDataAdapter(int layoutResId, List<MineDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineDataBean item) {
        String img_id = item.getImg_logo();
        // getImg_logo names a mipmap resource, which getIdentifier resolves. It returns 0 if no
        // resource has that name.
        int resId = mContext.getResources().getIdentifier(img_id, "mipmap", mContext.getPackageName());


        ImageView imageView = helper.getView(R.id.img_parts_mall_mine_logo);

        imageView.setBackgroundResource(resId);

        // The cast holds only if the icon sits directly inside a FrameLayout in the row layout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();

        MyTextView tv_count = helper.getView(R.id.tv_parts_mall_count);

        // A count of exactly "0" hides the badge and sets the margin to 0. Any other string, such
        // as "12", is shown in the badge with a 5dp right margin. getCount must be non-null.
        if (!item.getCount().equals("0")) {
            tv_count.setText(item.getCount());
            tv_count.setVisibility(View.VISIBLE);
            layoutParams.rightMargin= ConvertUtils.dp2px(5);
        }else{
            tv_count.setVisibility(View.GONE);
            layoutParams.rightMargin= 0;
        }
        // The changed params are applied again, so the new margin takes effect on this bind.
        imageView.setLayoutParams(layoutParams);
        helper.setText(R.id.tv_parts_mall_mine_title, item.getTitle());
    }
}
