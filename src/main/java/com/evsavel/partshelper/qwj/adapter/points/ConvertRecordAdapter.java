/*
 * Binds one points redemption record. It shows the submit time and status text and colours closed
 * records grey. It totals the points over the record's goods and nests a ConvertRecordGoodAdapter
 * that lists at most three goods, with a label counting the rest.
 */
package com.evsavel.partshelper.qwj.adapter.points;

import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.points.PointConvertRecordItemObject;
import com.evsavel.partshelper.bean.points.PointGoodDetailObject;
import com.evsavel.partshelper.views.NoTouchRecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;
import java.util.ArrayList;

public class ConvertRecordAdapter extends BaseQuickAdapter {
    public ConvertRecordAdapter() {
        super(R.layout.item_convert_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        PointConvertRecordItemObject object = (PointConvertRecordItemObject) item;
        helper.setText(R.id.txt_date, "提交时间：" + object.getCreated_at())
              .setText(R.id.txt_status, object.getStatus_txt());

        TextView txtStatus = helper.getView(R.id.txt_status);
        // The colour is reset to orange first because rows are recycled. Without the reset, a row
        // that once showed a closed record would stay grey.
        txtStatus.setTextColor(mContext.getResources().getColor(R.color.color_FF4F00));
        if (object.getStatus_txt().equals("已关闭")) {
            txtStatus.setTextColor(mContext.getResources().getColor(R.color.black999));
        }

        //存放商品内容的集合
        ArrayList<PointGoodDetailObject> goodsList = object.getParts();
        // Each good's points are multiplied by its count and the products are summed. For example,
        // 120 points x2 plus 35 points x1 gives 275. getParts() must not be null, and an empty
        // list leaves the total at 0.
        BigDecimal integral = new BigDecimal(0);
        if (goodsList.size() > 0) {
            for (PointGoodDetailObject goods : goodsList) {
                integral = integral.add(new BigDecimal(goods.getParts_integral()).multiply(new BigDecimal(goods.getCount())));
            }
        }
        //总件数
        helper.setText(R.id.txt_count, "共" + goodsList.size() + "件商品，合计")
              .setText(R.id.txt_points, integral + "积分");

        NoTouchRecyclerView goodList = helper.getView(R.id.list);
        ConvertRecordGoodAdapter listAdapter = new ConvertRecordGoodAdapter();
        goodList.setLayoutManager(new LinearLayoutManager(mContext));
        goodList.setAdapter(listAdapter);

        // With 1 to 3 goods, all are shown and the label is hidden. From 4 on, only the first
        // three are shown and the label counts the rest; for example, 5 goods shows 3 and the
        // label reads 2 remaining.
        if (goodsList.size() < 4) {
            listAdapter.setNewData(goodsList);
            helper.setGone(R.id.txt_more, false);
        } else {
            listAdapter.setNewData(goodsList.subList(0, 3));
            helper.setVisible(R.id.txt_more, true);
            helper.setText(R.id.txt_more, "查看剩余" + (goodsList.size() - 3) + "件商品");
        }
    }
}
