/*
 * Binds a report section row with a title and a status icon and text chosen from the section's
 * value type. convert first stores the row's views in instance fields, and the helpers read those
 * fields, so they act on the row being bound. Besides the status and list helpers, the class holds
 * helpers for a remark line, an explanation line and a photo grid built from a comma-separated
 * path string.
 */
package com.evsavel.partshelper.qwj.adapter.check;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.check.OperateCheckNewReportObject;
import com.evsavel.partshelper.bean.check.OperateCheckReportSectionObject;
import com.evsavel.partshelper.qwj.adapter.LoadImgGridAdapter;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyGridView;
import com.evsavel.partshelper.views.NoTouchRecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

/**
 * 检测报告
 */
public class OperateCheckReportAdapter extends BaseQuickAdapter {
    /**
     * Views of the row being bound, reassigned in each convert call before any helper reads them.
     */
    private TextView remarksTxt, explainTxt;
    private MyGridView imgGrid;
    private ImageView statusImg;
    private TextView statusTxt;
    private NoTouchRecyclerView list;

    public OperateCheckReportAdapter() {
        super(R.layout.item_operate_check_report_child);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        OperateCheckNewReportObject.SectionObject o = (OperateCheckNewReportObject.SectionObject) item;
        helper.setText(R.id.txt_title, o.getTitle());
        statusImg = helper.getView(R.id.img_status);
        statusTxt = helper.getView(R.id.txt_status);
        list = helper.getView(R.id.list);
        remarksTxt = helper.getView(R.id.txt_remarks);
        explainTxt = helper.getView(R.id.txt_explain);
        imgGrid = helper.getView(R.id.list_img);
        // The fields must be assigned before this call, because loadValueType writes to statusImg
        // and statusTxt.
        loadValueType(o.getValueType());
        loadList(o.getSectionObject());
    }

    /**
     * 说明
     *
     * @param explain
     */
    private void loadExplain(String explain) {
        // An empty explanation hides the line; otherwise the text is shown after the explanation
        // prefix.
        if (StringUtils.isEmpty(explain)) {
            explainTxt.setVisibility(View.GONE);
        } else {
            explainTxt.setVisibility(View.VISIBLE);
            explainTxt.setText("说明：" + explain);
        }
    }

    /**
     * 图片
     *
     * @param imgUrl
     */
    private void loadImg(String imgUrl) {
        if (StringUtils.isEmpty(imgUrl)) {
            imgGrid.setVisibility(View.GONE);
        } else {
            imgGrid.setVisibility(View.VISIBLE);
            // CommonUtils.stringToList with a comma separator turns the path string into the list
            // handed to LoadImgGridAdapter, and a new adapter is set on each call.
            LoadImgGridAdapter adapter = new LoadImgGridAdapter(CommonUtils.stringToList(imgUrl, ","));
            imgGrid.setAdapter(adapter);
        }

    }

    /**
     * 备注
     *
     * @param remarks
     */
    private void loadRemarks(String remarks) {
        // An empty remark hides the line; otherwise the text is shown after the remark prefix.
        if (StringUtils.isEmpty(remarks)) {
            remarksTxt.setVisibility(View.GONE);
        } else {
            remarksTxt.setVisibility(View.VISIBLE);
            remarksTxt.setText("备注：" + remarks);
        }
    }

    /**
     * 加载列表
     *
     * @param data
     */
    private void loadList(ArrayList<OperateCheckReportSectionObject> data) {

    }

    /**
     * 检测状态
     */
    private void loadValueType(String valueType) {
        // An empty value type shows a grey placeholder. A non-empty value other than "1", "2" or
        // "3" matches no branch and keeps the previous icon and text.
        if (StringUtils.isEmpty(valueType)) {
            statusImg.setImageResource(R.color.color_CCCCCC);
            statusTxt.setText("暂无");
            statusTxt.setTextColor(mContext.getResources().getColor(R.color.black666));
        } else {
            if (valueType.equals("1")) {
                statusImg.setImageResource(R.mipmap.icon_good_green);
                statusTxt.setText("状况良好");
                statusTxt.setTextColor(mContext.getResources().getColor(R.color.green));
            } else if (valueType.equals("2")) {
                statusImg.setImageResource(R.mipmap.icon_mi);
                statusTxt.setText("密切关注");
                statusTxt.setTextColor(mContext.getResources().getColor(R.color.color_F19D01));
            } else if (valueType.equals("3")) {
                statusImg.setImageResource(R.mipmap.icon_ji);
                statusTxt.setText("急需处理");
                statusTxt.setTextColor(mContext.getResources().getColor(R.color.color_F03B3B));
            }
        }
    }
}
