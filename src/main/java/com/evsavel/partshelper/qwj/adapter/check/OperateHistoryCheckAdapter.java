/*
 * Binds history check records. Section name, result, shop and finish time go straight into text
 * views. Three helpers then map code strings to visuals: loadChangeStatus styles the conversion
 * badge, loadWorkerStatus sets the work-state text and shows the extra action layout only for
 * state "2", and loadValueType sets a condition icon, label and colour for value types "1" to "3".
 * On an empty code, the badge and the icon keep whatever a recycled view last held.
 */
package com.evsavel.partshelper.qwj.adapter.check;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.check.OperateCheckListObject;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.BorderTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 历史项目明细
 */

public class OperateHistoryCheckAdapter extends BaseQuickAdapter {

    /*
    * 布局适配器
    * */
    public OperateHistoryCheckAdapter() {
        super(R.layout.item_history_check);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        OperateCheckListObject operateCheckListObject = (OperateCheckListObject)item;
        helper.setText(R.id.txt_title,operateCheckListObject.getSectionName())
                .setText(R.id.txt_result,operateCheckListObject.getResult())
                .setText(R.id.txt_store,operateCheckListObject.getShopName())
                .setText(R.id.txt_date,operateCheckListObject.getFinishTime());
        loadChangeStatus(operateCheckListObject.getChangeState(),helper);//转化状态
        loadWorkerStatus(operateCheckListObject.getWorkerState(),helper);//工作状态
        ImageView img = (ImageView)helper.getView(R.id.img_status);
        TextView txt = (TextView)helper.getView(R.id.txt_status);
        loadValueType(operateCheckListObject.getValueType(),txt,img);
    }


    /*
    * 转化状态
    * */
    private void loadChangeStatus(String change,BaseViewHolder baseViewHolder){
        // Any non-empty code other than "1" is treated as converted.
        BorderTextView tv = ((BorderTextView)baseViewHolder.getView(R.id.txt_change));
        if(StringUtils.isEmpty(change)){
            return;
        }
        switch (change){
            case "1"://未转化
                tv.setContentColorResource(R.color.color_FFF5F2);
                tv.setTextColor(mContext.getResources().getColor(R.color.color_FF4F00));
                tv.setText("未转化");
                break;
            default://已转化
                tv.setContentColorResource(R.color.color_F4F5F7);
                tv.setTextColor(mContext.getResources().getColor(R.color.color_3C3C3C));
                tv.setText("已转化");
                break;
        }
    }

    /*
    * 工作状态
    * */
    private void loadWorkerStatus(String worker,BaseViewHolder baseViewHolder){
        TextView tv = ((TextView)baseViewHolder.getView(R.id.txt_error));
        LinearLayout layout = (LinearLayout)baseViewHolder.getView(R.id.layout);
        // Hidden before the empty check so that a recycled row which showed the layout does not
        // keep it.
        layout.setVisibility(View.GONE);
        if(StringUtils.isEmpty(worker)){
            return;
        }
        // A code other than "1", "2" or "3" leaves the text unchanged, but the click ids below are
        // still registered.
        switch (worker){
            case "1"://本店施工
                tv.setText("本店施工");
                break;
            case "2"://遗留问题
                layout.setVisibility(View.VISIBLE);
                tv.setText("遗留问题");
                break;
            case "3"://他店修复
                tv.setText("他店修复");
                break;
        }
        // Reached only for a non-empty worker code. The host then receives taps on these two ids
        // through the adapter's child-click callback.
        baseViewHolder.addOnClickListener(R.id.txt_mine);
        baseViewHolder.addOnClickListener(R.id.txt_other);

    }



    /*
    * 加载类型*/
    private void loadValueType(String value,TextView valueTv,ImageView valueImg){
        // On an empty value, the text becomes "none yet" in grey, but the image is left untouched.
        if(StringUtils.isEmpty(value)){
            valueTv.setText("暂无");
            valueTv.setTextColor(mContext.getResources().getColor(R.color.black666));
            return;
        }
        // An unknown code changes none of the icon, text or colour.
        switch (value){
            case "1":
                valueImg.setImageResource(R.mipmap.icon_good_green);
                valueTv.setText("状况良好");
                valueTv.setTextColor(mContext.getResources().getColor(R.color.green));
                break;
            case "2":
                valueImg.setImageResource(R.mipmap.icon_mi);
                valueTv.setText("密切关注");
                valueTv.setTextColor(mContext.getResources().getColor(R.color.color_F19D01));
                break;
            case "3":
                valueImg.setImageResource(R.mipmap.icon_ji);
                valueTv.setText("急需处理");
                valueTv.setTextColor(mContext.getResources().getColor(R.color.color_F03B3B));
                break;
        }
    }
}
