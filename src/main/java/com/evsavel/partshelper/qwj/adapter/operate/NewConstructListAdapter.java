/*
 * Binds construction order cards, each holding two nested lists built from JSON strings on the
 * OperateConstructListObject. convert formats the times, maps the sheet state to a label, and
 * fills the header fields and brand logo. Then loadProjects and loadGoods attach a fresh inner
 * adapter to each nested RecyclerView. Inner project clicks are relayed with both the card
 * position and the inner position, while the history, detail and report buttons go through the
 * base adapter's child-click listener.
 */
package com.evsavel.partshelper.qwj.adapter.operate;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.OperateConstructItemObject;
import com.evsavel.partshelper.bean.operate.OperateConstructListObject;
import com.evsavel.partshelper.qwj.interfaces.IConstructAdapterInterface;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.qwj.utils.CustomItemDecoration;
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

public class NewConstructListAdapter extends BaseQuickAdapter {

    /**
     * Null until set, and every use checks for it. The setter below takes a different type from
     * the base class method, so it does not replace the base item click listener.
     */
    private IConstructAdapterInterface iAdapterItemInterface;

    public void setOnItemClickListener(IConstructAdapterInterface iAdapterItemInterface) {
        this.iAdapterItemInterface = iAdapterItemInterface;
    }

    public NewConstructListAdapter() {
        super(R.layout.item_new_construct);
    }

    @Override
    protected void convert(final BaseViewHolder helper, Object item) {
        OperateConstructListObject object = (OperateConstructListObject) item;
        String getPickTime = "";
        String getEstimatedDeliveryTime = "";
        // Times arrive with seconds and are shown to the minute; empty inputs are skipped and show
        // as empty text. Both conversions share one try, so a parse failure on the pick time also
        // leaves the delivery time empty.
        try {
            if (!StringUtils.isEmpty(object.getPickTime())) {
                getPickTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(object.getPickTime()));
            }

            if (!StringUtils.isEmpty(object.getEstimatedDeliveryTime())) {
                getEstimatedDeliveryTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(object.getEstimatedDeliveryTime()));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String state = "";
        // Codes outside "0" to "4" leave the label empty, and the order code is then shown without
        // a bracketed state.
        if (!StringUtils.isEmpty(object.getSheetState())) {
            switch (object.getSheetState()) {
                case "0":
                    state = "待施工";
                    break;
                case "1":
                    state = "施工中";
                    break;
                case "2":
                    state = "已完工";
                    break;
                case "3":
                    state = "已质检";
                    break;
                case "4":
                    state = "已作废";
                    break;
            }
        }
        // The station field shows code/name only when a station code exists; an empty car model
        // shows a placeholder instead.
        helper.setText(R.id.txt_ordersn, StringUtils.isEmpty(state) ? object.getCode() : object.getCode() + "(" + state + ")")
                .setText(R.id.txt_work, !StringUtils.isEmpty(object.getWorkshopStationCode()) ? object.getWorkshopStationCode() + "/" + object.getWorkshopStationName() : "")
                .setText(R.id.txt_car_number, object.getPlateNumber())
                .setText(R.id.txt_carmodel, StringUtils.isEmpty(object.getCarModel()) ? "暂无" : object.getCarModel())
                .setText(R.id.txt_user, object.getPickName())
                .setText(R.id.txt_date1, getPickTime)
                .setText(R.id.txt_date2, "预计交车：" + getEstimatedDeliveryTime);
        //品牌图标
        CommonUtils.laodCarImg(mContext, object.getBrandLogo(), (ImageView) helper.getView(R.id.img_car));
        loadProjects(helper, object);
        loadGoods(helper, object);
        // These child views are routed to the base adapter's item-child-click listener, which the
        // host registers.
        helper.addOnClickListener(R.id.txt_history);
        helper.addOnClickListener(R.id.txt_detail);
        helper.addOnClickListener(R.id.txt_report);

        // setGone shows the detail button only when CheckPermission.getOperatePermission("A001")
        // returns true and hides it otherwise.
        helper.setGone(R.id.txt_detail, CheckPermission.getOperatePermission("A001"));
    }

    /**
     * A new inner adapter is created on every bind, so data and listeners never carry over from a
     * card that used this view before.
     */
    private void loadProjects(final BaseViewHolder helper, OperateConstructListObject object) {
        RecyclerView recyclerView = helper.getView(R.id.list_project);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        ConstructProjectItemAdapter adapter = new ConstructProjectItemAdapter();
        // The tag marks a RecyclerView that already has its divider. Without it, each rebinding of
        // a recycled card would add another decoration and the dividers would stack.
        if (recyclerView.getTag(R.id.list_project) == null) {
            recyclerView.addItemDecoration(CustomItemDecoration.createVertical(mContext, ConvertUtils.dp2px(0.5f)));
            recyclerView.setTag(R.id.list_project, Boolean.TRUE);
        }
        recyclerView.setAdapter(adapter);
        // An empty items string gives an empty list; otherwise the JSON is parsed into
        // OperateConstructItemObject entries.
        adapter.setNewData(StringUtils.isEmpty(object.getItems()) ? new ArrayList() : (ArrayList<OperateConstructItemObject>) GsonTools.changeGsonToList(object.getItems(), OperateConstructItemObject.class));
        // Row taps report the pair (card position, project position) as a state change, and taps
        // on a project's child views report the same pair through onItemClick. The card position
        // is read at click time.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (iAdapterItemInterface != null) {
                    iAdapterItemInterface.onItemStateChange(helper.getLayoutPosition(), position);
                }
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (iAdapterItemInterface != null) {
                    iAdapterItemInterface.onItemClick(helper.getLayoutPosition(), position);
                }
            }
        });
    }

    /**
     * Mirrors loadProjects for the goods list and adds a collapse toggle. The toggle row is shown
     * only when the goods string is non-empty; otherwise the list stays empty.
     */
    private void loadGoods(final BaseViewHolder helper, final OperateConstructListObject object) {
        ArrayList<OperateConstructItemObject> list = new ArrayList<>();
        final NoTouchRecyclerView goodsList = (NoTouchRecyclerView) helper.getView(R.id.list_goods);
        final ConstructGoodsItemAdapter adapter = new ConstructGoodsItemAdapter();
        if (goodsList.getTag(R.id.list_goods) == null) {
            goodsList.addItemDecoration(CustomItemDecoration.createVertical(mContext, ConvertUtils.dp2px(0.5f)));
            goodsList.setTag(R.id.list_goods, Boolean.TRUE);
        }
        goodsList.setAdapter(adapter);
        goodsList.setLayoutManager(new LinearLayoutManager(mContext));
        final TextView hideTxt = helper.getView(R.id.txt_hide);
        final LinearLayout layoutHide = helper.getView(R.id.layout_hide);
        layoutHide.setVisibility(View.GONE);
        if (!StringUtils.isEmpty(object.getGoods())) {
            layoutHide.setVisibility(View.VISIBLE);
            list = (ArrayList<OperateConstructItemObject>) GsonTools.changeGsonToList(object.getGoods(), OperateConstructItemObject.class);
        }
        // The toggle's visibility, the goods list's visibility and the toggle text are all reset
        // per bind, so each card starts expanded, as the layout first shows it.
        adapter.setNewData(list);
        final Drawable salesUp = mContext.getResources().getDrawable(R.mipmap.icon_arrow_blue_up);
        final Drawable salesDown = mContext.getResources().getDrawable(R.mipmap.icon_arrow_blue_down);
        // setCompoundDrawables draws each drawable at its own bounds, so the bounds are set to the
        // minimum size first; without them the arrows would not appear.
        salesUp.setBounds(0, 0, salesUp.getMinimumWidth(), salesUp.getMinimumHeight());
        salesDown.setBounds(0, 0, salesDown.getMinimumWidth(), salesDown.getMinimumHeight());
        goodsList.setVisibility(View.VISIBLE);
        hideTxt.setText("收起商品");
        hideTxt.setCompoundDrawables(null, null, salesUp, null);
        layoutHide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps that NoDoubleClickUtils.isDoubleClick reports as repeats are ignored, so a
                // quick double tap does not collapse and re-expand at once.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The list's current visibility is the toggle's only state, so each tap flips
                // whatever is showing now.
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
    }
}
