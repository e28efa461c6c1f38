/*
 * Binds the project or goods entries of a construction order, with one adapter for each list, and
 * labels each row by the mode given to the constructor.
 */
package com.evsavel.partshelper.qwj.adapter.operate;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.SubmitProjectListBean;
import com.evsavel.partshelper.bean.operate.OperateConstructItemObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

/**
 * 施工单 项目/商品列表
 */
public class ConstructProItemAdapter extends BaseQuickAdapter {
    /**
     * Must not be null; 1 selects project rows, and any other value selects goods rows.
     */
    private String type;
    private ArrayList<SubmitProjectListBean> goods;

    public ConstructProItemAdapter(String type) {
        super(R.layout.item_construct_pro);

        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        OperateConstructItemObject object = (OperateConstructItemObject) item;

        // Both modes show the worker name; only the label and the title field differ.
        if (type.equals("1")) {
            helper.setText(R.id.txt_type, "项目")
                    .setText(R.id.txt_title, object.getItemName())
                    .setText(R.id.txt_user, object.getWorkName());
        } else {
            helper.setText(R.id.txt_type, "商品")
                    .setText(R.id.txt_title, object.getGoodsName())
                    .setText(R.id.txt_user, object.getWorkName());
        }
    }
}
