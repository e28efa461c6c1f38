package com.evsavel.partshelper.activitys.operate.repair;

import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.blankj.utilcode.util.ScreenUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.OperatePopupSurchargeAdapter;
import com.evsavel.partshelper.adapters.OperateRepairButtonAdapter;
import com.evsavel.partshelper.adapters.OperateRepairOrderSurchargeAdapter;
import com.evsavel.partshelper.bean.OperateSelectSurchargeBean;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.SpacesItemDecoration;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.permission.InvokeListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OperateRepairUpdateOrderActivity extends BaseActivity implements TakePhoto.TakeResultListener,
        InvokeListener {

    TextView tvRepairOrderOil;
    ImageView imgRepairOrderOil;
    TextView tvRepairOrderAddSurcharge;

    /**
     * Shared by the oil and surcharge popups. Each open replaces it, and the listeners dismiss
     * whichever one is current.
     */
    private PopupWindow mPopupWindow;
    private List<String> list = new ArrayList<>();
    private OperateRepairOrderSurchargeAdapter mOperateRepairOrderSurchargeAdapter;
    private OperateRepairButtonAdapter adapter = new OperateRepairButtonAdapter();

    /**
     * 设置油量
     */
    private void setOil() {
        //设置背景透明度
        bgAlpha(0.5f);
        imgRepairOrderOil.setRotation(180f);
        List<String> oliList = new ArrayList<>();
        oliList.add("空");
        oliList.add("1/4");
        oliList.add("1/2");
        oliList.add("3/4");
        oliList.add("满");
        //初始化弹窗
        View view = View.inflate(this, R.layout.popup_operate_goods_unit, null);
        TextView tvTitle = view.findViewById(R.id.tv_popup_title);
        tvTitle.setText("选择油量");
        TagFlowLayout tagFlowLayout = view.findViewById(R.id.tagFlowLayout);
        TagAdapter tagAdapter = new TagAdapter<String>(oliList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) getLayoutInflater().inflate(
                        R.layout.item_popup_tag_operate_goods_unit, null);
                tv.setText(s);
                return tv;
            }
        };
        //设置默认选中油量
        for (int i = 0; i < oliList.size(); i++) {
            // Preselects the tag whose text matches the current oil value. If the value is empty
            // or matches no tag, nothing starts out selected.
            if (StringUtils.isEquals(tvRepairOrderOil.getText().toString(), oliList.get(i))) {
                tagAdapter.setSelectedList(i);
            }
        }
        tagFlowLayout.setAdapter(tagAdapter);
        // An empty set means the selected tag was tapped again, which clears the oil text.
        // Otherwise the first selected position is used. Either way the popup closes.
        tagFlowLayout.setOnSelectListener(selectPosSet -> {
            if (selectPosSet.size() > 0) {
                tvRepairOrderOil.setText(oliList.get(selectPosSet.iterator().next()));
            } else {
                tvRepairOrderOil.setText("");
            }
            mPopupWindow.dismiss();
        });
        // The popup takes half the screen height. For example, a 1920 px screen gives 960.
        double v = ScreenUtils.getScreenHeight() * 0.5d;
        mPopupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, (int) v);
        // Gives the focusable popup a background so that touches outside it and the back key
        // dismiss it.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        mPopupWindow.setOnDismissListener((PopupWindow.OnDismissListener) () -> {
            bgAlpha(1f);
            imgRepairOrderOil.setRotation(180f);
        });
    }

    /**
     * 添加附加费底部弹窗
     */
    private void setAddSurchargeBottomPopup(List<OperateSelectSurchargeBean> beanList) {
        //设置背景透明度
        bgAlpha(0.5f);

        View view = View.inflate(this, R.layout.popup_operate_selece_surcharge, null);
        TextView tvTitle = view.findViewById(R.id.tv_popup_title);
        TextView tvCancel = view.findViewById(R.id.tv_popup_cancel);
        TextView tvOk = view.findViewById(R.id.tv_popup_ok);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        // Every id in beanList gets an entry here, so looking up its check state never unboxes a
        // null. Ids already in the order's surcharge list start out checked.
        Map<String, Boolean> mCheckMap = new HashMap<>();
        for (int i = 0; i < beanList.size(); i++) {
            mCheckMap.put(beanList.get(i).getId(), false);
            if (mOperateRepairOrderSurchargeAdapter.getData().size() > 0) {
                for (int y = 0; y < mOperateRepairOrderSurchargeAdapter.getData().size(); y++) {
                    if (beanList.get(i).getId().equals(mOperateRepairOrderSurchargeAdapter.getData().get(y).getId())) {
                        mCheckMap.put(beanList.get(i).getId(), true);
                    }
                }
            }
        }
        OperatePopupSurchargeAdapter projectAdapter = new OperatePopupSurchargeAdapter(R.layout
                .item_popup_surcharge, beanList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpacesItemDecoration(1));
        recyclerView.setAdapter(projectAdapter);
        projectAdapter.setCheckMap(mCheckMap);
        projectAdapter.setNewData(beanList);
        tvTitle.setText("附加费");

        tvCancel.setOnClickListener(v -> {
            // Ignores rapid repeat taps so a single press cannot dismiss twice.
            if (NoDoubleClickUtils.isDoubleClick()) {
                return;
            }
            mPopupWindow.dismiss();
        });
        tvOk.setOnClickListener(v -> {
            // Ignores rapid repeat taps so one press cannot add the same surcharges twice.
            if (NoDoubleClickUtils.isDoubleClick()) {
                return;
            }
            // Checked items have their money reset to "0.00" and their comment cleared before they
            // are added to the order.
            List<OperateSelectSurchargeBean> list = new ArrayList<>();
            for (int i = 0; i < projectAdapter.getData().size(); i++) {
                if (projectAdapter.getCheckMap().get(projectAdapter.getData().get(i).getId())) {
                    projectAdapter.getData().get(i).setSurchargesMoeny("0.00");
                    projectAdapter.getData().get(i).setSurchargesCostMoeny("0.00");
                    projectAdapter.getData().get(i).setComment("");
                    list.add(projectAdapter.getData().get(i));
                }
            }
            // Drops checked items whose id is already in the order's list, so reopening the popup
            // and pressing OK again does not add duplicates.
            if (list.size() > 0) {
                for (int y = 0; y < mOperateRepairOrderSurchargeAdapter.getData().size(); y++) {
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getId().equals(mOperateRepairOrderSurchargeAdapter.getData().get(y).getId())) {
                            list.remove(i);
                        }
                    }
                }
            }
            mOperateRepairOrderSurchargeAdapter.addData(list);
            mPopupWindow.dismiss();
        });

        // Toggles the tapped item's check state, then resets the data so the rows redraw with the
        // new map.
        projectAdapter.setOnItemClickListener((adapter, view1, position) -> {
            if (projectAdapter.getCheckMap().get(projectAdapter.getData().get(position).getId())) {
                mCheckMap.put(projectAdapter.getData().get(position).getId(), false);
            } else {
                mCheckMap.put(projectAdapter.getData().get(position).getId(), true);
            }
            projectAdapter.setCheckMap(mCheckMap);
            projectAdapter.setNewData(beanList);

        });

        // Integer division: half the screen height, rounded down.
        mPopupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight() / 2);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        mPopupWindow.showAtLocation(tvRepairOrderAddSurcharge, Gravity.BOTTOM, 0, 0);
        // Dismissing by cancel, by OK or by touching outside all end here. That restores the
        // dimmed background and recomputes the bottom total once the order's surcharge list may
        // have changed.
        mPopupWindow.setOnDismissListener((PopupWindow.OnDismissListener) () -> {
            bgAlpha(1f);
            setBottomTotal();
        });
    }
}
