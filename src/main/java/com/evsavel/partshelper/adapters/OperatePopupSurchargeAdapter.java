/*
 * Lists surcharge names in a popup and shows a check image on each row whose item id maps to true
 * in the check map.
 */
package com.evsavel.partshelper.adapters;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateSelectSurchargeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Map;

public class OperatePopupSurchargeAdapter extends BaseQuickAdapter<OperateSelectSurchargeBean,BaseViewHolder> {
    /**
     * Keyed by item id. It must be set, with an entry for every bound id, before the list binds.
     */
    private Map<String,Boolean> mCheckMap;   //保存选中状态
    public Map<String, Boolean> getCheckMap() {
        return mCheckMap;
    }
    public void setCheckMap(Map<String, Boolean> mCheckMap) {
        this.mCheckMap = mCheckMap;
    }

    public OperatePopupSurchargeAdapter(int layoutResId, List<OperateSelectSurchargeBean> data) {
        super(layoutResId,data);
    }
    @Override
    protected void convert(BaseViewHolder helper, OperateSelectSurchargeBean item) {
        //附加费用名称
        helper.setText(R.id.tv_popup_name,item.getName());
        //是否选中条目
        if(getCheckMap().get(item.getId())){
            // With setGone, true makes the check image visible and false hides it as GONE, so a
            // recycled row never keeps the previous row's mark.
            helper.setGone(R.id.img_popup_check,true);
        }else{
            helper.setGone(R.id.img_popup_check,false);
        }
    }
}
