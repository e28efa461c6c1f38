/*
 * Renders ProjectManageDetailObject items as one-line rows of item_operate_choose_project, each
 * titled with the project's code and name.
 */
package com.evsavel.partshelper.qwj.adapter.operate;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.ProjectManageDetailObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class OperateChooseProjectAdapter extends BaseQuickAdapter {

    public OperateChooseProjectAdapter() {
        super(R.layout.item_operate_choose_project);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        ProjectManageDetailObject projectManageDetailObject = (ProjectManageDetailObject) item;
        // Code and name are joined by two spaces, so code "A01" and name "Wash" show as "A01
        // Wash".
        helper.setText(R.id.txt_title, projectManageDetailObject.getCode() + "  " + projectManageDetailObject.getName());
    }
}
