/*
 * Renders each string in the list into its own narrow input box, and highlights the boxes whose
 * layout position is flagged in the check map. Clicks and long presses on a box go to the child
 * click and long-click listeners that the host sets on the adapter.
 */
package com.evsavel.partshelper.adapters;

import android.widget.EditText;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.evsavel.partshelper.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Map;

public class OperateInputVINAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Keyed by adapter layout position. It must be set, with an entry for every position, before
     * the list binds.
     */
    private Map<Integer, Boolean> mCheckMap;   //保存选中位置

    public Map<Integer, Boolean> getCheckMap() {
        return mCheckMap;
    }

    public void setCheckMap(Map<Integer, Boolean> mCheckMap) {
        this.mCheckMap = mCheckMap;
    }

    public OperateInputVINAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, String item) {

        //输入框控件
        EditText et_input_vin = helper.getView(R.id.et_input_vin);

        //设置默认值
        et_input_vin.setText(item);

        //计算输入框宽度
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) et_input_vin.getLayoutParams();
        // The screen width minus 30dp is split into 17 equal integer widths. For example, 1080px
        // at density 3 gives (1080 − 90) / 17 = 58px.
        layoutParams.width = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(30)) / 17;
        et_input_vin.setLayoutParams(layoutParams);

        //判断是否要选中输入框
        if(getCheckMap().get(helper.getLayoutPosition())){
            et_input_vin.setBackgroundResource(R.drawable.verification_edit_bg_focus);
        }else{
            et_input_vin.setBackgroundResource(R.drawable.verification_edit_bg_normal);
        }

        //添加点击事件
        helper.addOnClickListener(R.id.et_input_vin);
        //添加长按事件
        helper.addOnLongClickListener(R.id.et_input_vin);
    }
}
