/*
 * Binds each order comment to a row. The row shows the product thumbnail and detail text, a rating
 * label, the time, the optional comment content and a grid of comment pictures. When the latest
 * merchant reply has text, that reply is shown as well.
 */
package com.evsavel.partshelper.adapters;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.PartsMallCommentDetailsBean;
import com.evsavel.partshelper.utils.GlideRoundImageUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyGridView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PartsMallOrderCommentDetailsAdapter extends BaseQuickAdapter<PartsMallCommentDetailsBean.ListBean, BaseViewHolder> {


    public PartsMallOrderCommentDetailsAdapter(int layoutResId, @Nullable List<PartsMallCommentDetailsBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PartsMallCommentDetailsBean.ListBean item) {

        ImageView logo = helper.getView(R.id.item_img_parts_mall_comment_details_logo);
        GlideRoundImageUtils.setRoundImage(mContext,3,60, item.getParts_pic(), logo);
        helper.setText(R.id.item_tv_parts_mall_comment_details_goods_info, item.getDetail());

        TextView textType = helper.getView(R.id.item_tv_parts_mall_comment_details_type);

        // Values 1, 2 and 3 select the three rating labels. Any other value sets no text.
        switch (item.getAll_evaluate()) {
            case 1:
                textType.setText("已好评");
                break;
            case 2:
                textType.setText("已中评");
                break;
            case 3:
                textType.setText("已差评");
                break;
            default:
                break;
        }
        helper.setText(R.id.item_tv_parts_mall_comment_details_time, item.getCreated_at());

        TextView contentTv = helper.getView(R.id.item_tv_parts_mall_comment_details_content);
        contentTv.setText(StringUtils.getNullOrString(item.getContent()));

        // Empty content hides the text view; otherwise it is made visible again, which matters for
        // recycled rows.
        if (StringUtils.isEmpty(item.getContent())) {
            contentTv.setVisibility(View.GONE);
        } else {
            contentTv.setVisibility(View.VISIBLE);
        }

        MyGridView view = helper.getView(R.id.grid_view);
        // Each bind attaches a new GridAdapter over this comment's picture list.
        view.setAdapter(new GridAdapter(mContext, item.getPic()));
        // The reply is hidden by default so a recycled row does not show an earlier comment's
        // reply.
        helper.setGone(R.id.item_tv_parts_mall_comment_details_reply, false);
        if (item.getReply() != null) {
            // Only the last reply is considered, and only if its content is not the empty string.
            // For example, with three replies index 2 is shown.
            if (item.getReply().size() > 0)
                //商家最新回复
                if (!item.getReply().get(item.getReply().size() - 1).getContent().equals("")) {
                    helper.setText(R.id.item_tv_parts_mall_comment_details_reply, "商家回复: " + item.getReply().get(item.getReply().size() - 1).getContent());
                    helper.setGone(R.id.item_tv_parts_mall_comment_details_reply, true);
                }
        }

    }

}
