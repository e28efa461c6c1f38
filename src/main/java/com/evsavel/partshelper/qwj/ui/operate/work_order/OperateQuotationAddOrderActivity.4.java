package com.evsavel.partshelper.qwj.ui.operate.work_order;

import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.blankj.utilcode.util.ScreenUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.adapters.OperatePopupSurchargeAdapter;
import com.evsavel.partshelper.adapters.OperateRepairButtonAdapter;
import com.evsavel.partshelper.adapters.OperateRepairOrderSurchargeAdapter;
import com.evsavel.partshelper.bean.OperateSelectSurchargeBean;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.persenter.OperatePresenter;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.SpacesItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.permission.InvokeListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Work-order quotation screen. The fuel popup and the surcharge popup share the one mPopupWindow
 * field, so it refers only to the popup shown last.
 */
public class OperateQuotationAddOrderActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView, TakePhoto.TakeResultListener, InvokeListener {
    TextView tvRepairOrderOil;
    ImageView imgRepairOrderOil;
    TextView tvRepairOrderAddSurcharge;
    private OperateRepairOrderSurchargeAdapter mOperateRepairOrderSurchargeAdapter;
    private PopupWindow mPopupWindow;
    private List<String> list = new ArrayList<>();
    private OperateRepairButtonAdapter adapter = new OperateRepairButtonAdapter();

    /**
     * 打开弹窗设置油量
     */
    private void setOil() {
        // Dims the window behind the popup. onDismiss restores it to 1.
        bgAlpha(0.5f);
        imgRepairOrderOil.setRotation(180);
        final List<String> oliList = new ArrayList<>();
        // These labels are both shown and stored in tvRepairOrderOil. Preselection matches that
        // text exactly, so renaming a label stops saved values from being reselected.
        oliList.add("空");
        oliList.add("1/4");
        oliList.add("1/2");
        oliList.add("3/4");
        oliList.add("满");


        final View view = View.inflate(this, R.layout.popup_operate_goods_unit, null);
        final TextView tv = view.findViewById(R.id.tv_popup_title);
        tv.setText("选择油量");
        TagFlowLayout mFlowLayout = view.findViewById(R.id.tagFlowLayout);
        TagAdapter<String> customerCarAdapter = new TagAdapter<String>(oliList) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_popup_tag_operate_goods_unit, null);
                tv.setText(o);
                return tv;
            }
        };
        // Marks the current value as selected. If the text matches no label, nothing starts
        // selected.
        for (int i = 0; i < oliList.size(); i++) {
            if (StringUtils.isEquals(tvRepairOrderOil.getText().toString(), oliList.get(i))) {
                customerCarAdapter.setSelectedList(i);
            }
        }
        mFlowLayout.setAdapter(customerCarAdapter);
        mFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // An empty set means the selected tag was tapped again, which clears the field.
                // Only the first position from the set is used.
                if (selectPosSet.size() > 0) {
                    tvRepairOrderOil.setText(oliList.get(selectPosSet.iterator().next()));
                } else {
                    tvRepairOrderOil.setText("");
                }
                // Any selection change closes the popup, so one tap makes one choice.
                mPopupWindow.dismiss();
            }
        });


        // popupWindow的宽度和高度自己设置
        int height = (int) (ScreenUtils.getScreenHeight() * 0.5);
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, height);
        // With a background and focus, an outside tap or the back key closes the popup, and that
        // also passes through onDismiss.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);

        // 设置popupWindow显示的位置，参数依次是参照View，对齐方式，x轴的偏移量，y轴的偏移量
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1f);
                imgRepairOrderOil.setRotation(180);
            }
        });
    }

    /**
     * 设置添加附加费弹窗
     */
    private void setAddSurchargeBottomPopup(List<OperateSelectSurchargeBean> beanList) {
        bgAlpha(0.5f);
        final View view = View.inflate(this, R.layout.popup_operate_selece_surcharge, null);
        final TextView tv_popup_title = view.findViewById(R.id.tv_popup_title);
        final TextView mTvPopupCancel = view.findViewById(R.id.tv_popup_cancel);
        final TextView mTvPopupOk = view.findViewById(R.id.tv_popup_ok);
        final RecyclerView mRecyclerView = view.findViewById(R.id.recyclerView);

        //点击的集合
        final Map<String, Boolean> mCheckMap = new HashMap<>();
        //数据遍历，判断数据是选中还是未选中，默认未选.数据回显
        for (int i = 0; i < beanList.size(); i++) {
            // Every offered id gets an entry, which the later Boolean lookups rely on. An item
            // starts checked only if its id is already in the order's surcharge list.
            mCheckMap.put(beanList.get(i).getId(), false);
            if (mOperateRepairOrderSurchargeAdapter.getData().size() > 0) {
                for (int j = 0; j < mOperateRepairOrderSurchargeAdapter.getData().size(); j++) {
                    if (beanList.get(i).getId().equals(mOperateRepairOrderSurchargeAdapter.getData().get(j).getId())) {
                        mCheckMap.put(beanList.get(i).getId(), true);
                    }
                }
            }
        }
        //附加费适配器
        final OperatePopupSurchargeAdapter projectAdapter = new OperatePopupSurchargeAdapter(R.layout.item_popup_surcharge, beanList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(1));
        mRecyclerView.setAdapter(projectAdapter);
        // The check map is set before setNewData so the rebind draws the current states.
        projectAdapter.setCheckMap(mCheckMap);
        projectAdapter.setNewData(beanList);

        tv_popup_title.setText("附加费");
        //取消
        mTvPopupCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                mPopupWindow.dismiss();

            }
        });
        //确定
        mTvPopupOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                //存储选择的项目
                List<OperateSelectSurchargeBean> selList = new ArrayList<>();
                //拿到选择的附加费
                for (int i = 0; i < projectAdapter.getData().size(); i++) {
                    // Checked items have their amounts reset to "0.00" and their comment cleared.
                    // These are the same bean objects held in beanList.
                    if (projectAdapter.getCheckMap().get(projectAdapter.getData().get(i).getId())) {
                        projectAdapter.getData().get(i).setSurchargesMoeny("0.00");
                        projectAdapter.getData().get(i).setSurchargesCostMoeny("0.00");
                        projectAdapter.getData().get(i).setComment("");
                        selList.add(projectAdapter.getData().get(i));
                    }
                }
                // Drops chosen items whose id is already in the order list, so only new surcharges
                // are appended.
                if (selList.size() > 0) {
                    //最外层循环集合
                    for (int i = 0; i < mOperateRepairOrderSurchargeAdapter.getData().size(); i++) {
                        //循环集合
                        for (int j = 0; j < selList.size(); j++) {
                            if (selList.get(j).getId().equals(mOperateRepairOrderSurchargeAdapter.getData().get(i).getId())) {
                                selList.remove(j);
                            }
                        }
                    }
                }
                // Nothing is removed from the order here, even if it was unchecked in the popup.
                // An empty list adds nothing.
                mOperateRepairOrderSurchargeAdapter.addData(selList);
                mPopupWindow.dismiss();
            }
        });

        //recycler点击事件
        projectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Flips the item's state in the shared map, then rebinds the whole list to redraw
                // it.
                if (projectAdapter.getCheckMap().get(projectAdapter.getData().get(position).getId())) {
                    mCheckMap.put(projectAdapter.getData().get(position).getId(), false);
                } else {
                    mCheckMap.put(projectAdapter.getData().get(position).getId(), true);
                }
                projectAdapter.setCheckMap(mCheckMap);
                projectAdapter.setNewData(beanList);
            }
        });

        // popupWindow的宽度和高度自己设置
        int height = ScreenUtils.getScreenHeight() / 2;
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, height);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);

        // 设置popupWindow显示的位置，参数依次是参照View，对齐方式，x轴的偏移量，y轴的偏移量
        mPopupWindow.showAtLocation(tvRepairOrderAddSurcharge, Gravity.BOTTOM, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1f);
                // Totals are recomputed on every dismissal, including cancel and outside taps.
                setBottomTotal();
            }
        });
    }
}
