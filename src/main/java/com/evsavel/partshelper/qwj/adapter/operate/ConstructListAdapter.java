/*
 * Binds each construction order to a card with its code, plate, receiver, pickup and expected
 * delivery times, brand image, and nested project and goods lists. Both nested lists come from
 * JSON strings on the order, parsed into item beans and given to ConstructProItemAdapter in
 * project or goods mode. A text toggle shows and hides the goods list, and taps on history and
 * detail go to the adapter's child-click listener.
 */
package com.evsavel.partshelper.qwj.adapter.operate;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.OperateConstructItemObject;
import com.evsavel.partshelper.bean.operate.OperateConstructListObject;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.qwj.utils.GsonTools;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.NoTouchRecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * 施工单列表adapter
 */
public class ConstructListAdapter extends BaseQuickAdapter {
    public ConstructListAdapter() {
        super(R.layout.item_construct);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        OperateConstructListObject object = (OperateConstructListObject) item;

        // Both stay empty when their source is missing or fails to parse.
        String date = "", date2 = "";
        try {
            // A value in yyyy-MM-dd HH:mm:ss form is shortened to MM-dd HH:mm, dropping the year
            // and seconds. If the pickup time fails to parse, the jump to catch also skips the
            // delivery time, so both stay empty; a bad delivery time keeps the pickup time.
            if (!StringUtils.isEmpty(object.getPickTime())) {
                date = new SimpleDateFormat("MM-dd HH:mm").format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(object.getPickTime()));
            }
            if (!StringUtils.isEmpty(object.getEstimatedDeliveryTime())) {
                date2 = new SimpleDateFormat("MM-dd HH:mm").format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(object.getEstimatedDeliveryTime()));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        helper.setText(R.id.txt_ordersn, "单号：" + object.getCode())
                .setText(R.id.txt_car_number, object.getPlateNumber())
                .setText(R.id.txt_user, "接待人：" + object.getPickName())
                .setText(R.id.txt_date, date)
                .setText(R.id.txt_date2, "预计交车：" + date2);

        CommonUtils.laodCarImg(mContext, object.getBrandLogo(), (ImageView) helper.getView(R.id.img_car));

        NoTouchRecyclerView projectList = (NoTouchRecyclerView) helper.getView(R.id.list_project);
        final NoTouchRecyclerView goodsList = (NoTouchRecyclerView) helper.getView(R.id.list_goods);

        projectList.setLayoutManager(new LinearLayoutManager(mContext));
        // Mode 1 labels rows as projects and shows item names; mode 2 shows goods names.
        ConstructProItemAdapter adapter = new ConstructProItemAdapter("1");
        projectList.setAdapter(adapter);

        ConstructProItemAdapter adapter2 = new ConstructProItemAdapter("2");

        goodsList.setAdapter(adapter2);


        // Starts as an empty list so an order without goods clears the goods adapter.
        ArrayList<OperateConstructItemObject> items = new ArrayList<>();

        // An empty items string gives an empty list instead of being parsed.
        adapter.setNewData(StringUtils.isEmpty(object.getItems()) ? new ArrayList<OperateConstructItemObject>() : (ArrayList<OperateConstructItemObject>) GsonTools.changeGsonToList(object.getItems(), OperateConstructItemObject.class));

        LinearLayout layout_goods = (LinearLayout) helper.getView(R.id.layout_goods);
        goodsList.setLayoutManager(new LinearLayoutManager(mContext));


        final TextView hideTxt = (TextView) helper.getView(R.id.txt_hide);

        // Hidden first because the view may be recycled from an order with goods; it is shown only
        // when this order's goods string is non-empty.
        hideTxt.setVisibility(View.GONE);

        if (!StringUtils.isEmpty(object.getGoods())) {
            hideTxt.setVisibility(View.VISIBLE);

            items = (ArrayList<OperateConstructItemObject>) GsonTools.changeGsonToList(object.getGoods(), OperateConstructItemObject.class);
        }

        adapter2.setNewData(items);

        //设置展开/收起按钮图标
        final Drawable salesUp = mContext.getResources().getDrawable(R.mipmap.icon_arrow_blue_up);
        final Drawable salesDown = mContext.getResources().getDrawable(R.mipmap.icon_arrow_blue_down);
        // 这一步必须要做,否则不会显示.
        salesUp.setBounds(0, 0, salesUp.getMinimumWidth(), salesUp.getMinimumHeight());
        // setCompoundDrawables draws with each drawable's current bounds, so the down arrow needs
        // its bounds set as well.
        salesDown.setBounds(0, 0, salesDown.getMinimumWidth(), salesDown.getMinimumHeight());

        hideTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }

                // The toggle reads the goods list's visibility and switches the label and arrow
                // along with it.
                if (goodsList.getVisibility() == View.VISIBLE) {
                    hideTxt.setText("查看商品");
                    hideTxt.setCompoundDrawables(null, null, salesDown, null);
                    goodsList.setVisibility(View.GONE);
                } else {
                    hideTxt.setText("收起商品");
                    hideTxt.setCompoundDrawables(null, null, salesUp, null);
                    goodsList.setVisibility(View.VISIBLE);
                }
            }
        });
        // Both taps go to the adapter's child-click listener, and the caller tells them apart by
        // view id.
        helper.addOnClickListener(R.id.txt_history);
        helper.addOnClickListener(R.id.txt_detail);

        // The detail button is visible only when the permission check for that code returns true.
        helper.setGone(R.id.txt_detail, CheckPermission.getOperatePermission("A001"));
    }
}
