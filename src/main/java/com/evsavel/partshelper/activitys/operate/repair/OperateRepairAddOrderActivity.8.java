package com.evsavel.partshelper.activitys.operate.repair;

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
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.OperatePopupSurchargeAdapter;
import com.evsavel.partshelper.adapters.OperateRepairButtonAdapter;
import com.evsavel.partshelper.adapters.OperateRepairOrderSurchargeAdapter;
import com.evsavel.partshelper.bean.OperateSelectSurchargeBean;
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
 * 功能：添加工单页
 */
public class OperateRepairAddOrderActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {

    /**
     * Each popup method replaces this field. The dismiss calls inside the listeners act on
     * whichever popup was created last.
     */
    private PopupWindow mPopupWindow;
    private OperateRepairButtonAdapter adapter = new OperateRepairButtonAdapter();
    private OperateRepairOrderSurchargeAdapter mOperateRepairOrderSurchargeAdapter;
    private List<String> list = new ArrayList<>();

    TextView tvRepairOrderAddSurcharge;
    TextView tvRepairOrderOil;
    ImageView imgRepairOrderOil;

    /**
     * 设置油量
     */
    private void setOil() {
        // The window is dimmed while the popup shows. The dismiss listener sets it back to 1f.
        bgAlpha(0.5f);
        //按钮动画，箭头旋转
        imgRepairOrderOil.setRotation(180);
        List<String> mOilList = new ArrayList<>();
        mOilList.add("空");
        mOilList.add("1/4");
        mOilList.add("1/2");
        mOilList.add("3/4");
        mOilList.add("满");
        View mOilView = View.inflate(this, R.layout.popup_operate_goods_unit, null);
        TextView tvOilTitle = mOilView.findViewById(R.id.tv_popup_title);
        TagFlowLayout mOilFlowLayout = mOilView.findViewById(R.id.tagFlowLayout);
        tvOilTitle.setText("选择油量");
        TagAdapter<String> mOilAdapter = new TagAdapter<String>(mOilList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_popup_tag_operate_goods_unit, null);
                tv.setText(s);
                return tv;
            }
        };
        // The tag matching the shown oil text is preselected. If the text matches none, such as
        // when it is empty, nothing is selected.
        for (int i = 0; i < mOilList.size(); i++) {
            if (StringUtils.isEquals(tvRepairOrderOil.getText().toString(),mOilList.get(i))){
                mOilAdapter.setSelectedList(i);
            }
        }
        mOilFlowLayout.setAdapter(mOilAdapter);
        mOilFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // This is a single choice. An empty set means the current tag was tapped off, so
                // the oil level is cleared.
                if (selectPosSet.size() > 0) {
                    tvRepairOrderOil.setText(mOilList.get(selectPosSet.iterator().next()));
                }else {
                    tvRepairOrderOil.setText("");
                }
                // Picking a level closes the popup at once, with no confirm step.
                mPopupWindow.dismiss();
            }
        });
        //设置弹窗内容和高度
        int mHeight = (int) (ScreenUtils.getScreenHeight() * 0.5);
        mPopupWindow = new PopupWindow(mOilView, ViewGroup.LayoutParams.MATCH_PARENT, mHeight);
        // A background drawable is set so the focusable popup can be closed by the back key or an
        // outside touch.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        //聚集焦点
        mPopupWindow.setFocusable(true);
        //设置动画
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        //弹窗在底部显示
        mPopupWindow.showAtLocation(mOilView, Gravity.BOTTOM, 0, 0);
        // The listener is attached after showing. This still works because dismissal only happens
        // on a later user action.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //当弹窗消失后，背景恢复1f
                bgAlpha(1f);
                //按钮动画，箭头旋转
                imgRepairOrderOil.setRotation(180);
            }
        });
    }

    /**
     * 选择附加费
     */
    private void setAddSurchargeBottomPopup(List<OperateSelectSurchargeBean> beanList) {
        // The window is dimmed here and restored in the dismiss listener below.
        bgAlpha(0.5f);
        View surchargeView = View.inflate(this, R.layout.popup_operate_selece_surcharge, null);
        TextView tvSurchargeTitle = surchargeView.findViewById(R.id.tv_popup_title);
        TextView tvSurchargeCancel = surchargeView.findViewById(R.id.tv_popup_cancel);
        TextView tvSurchargeOk = surchargeView.findViewById(R.id.tv_popup_ok);
        RecyclerView mRecyclerSurcharge = surchargeView.findViewById(R.id.recyclerView);
        // Every offered surcharge id gets an entry, false by default and true when it is already
        // on the order. Later lookups on this map therefore always find a value for ids from
        // beanList.
        Map mCheckMap = new HashMap<>();
        for (int i = 0; i < beanList.size(); i++) {
            mCheckMap.put(beanList.get(i).getId(), false);
            if (mOperateRepairOrderSurchargeAdapter.getData().size()>0){
                for (int j = 0; j < mOperateRepairOrderSurchargeAdapter.getData().size(); j++) {
                    if (beanList.get(i).getId().equals(mOperateRepairOrderSurchargeAdapter.getData().get(j).getId())){
                        mCheckMap.put(beanList.get(i).getId(), true);
                    }
                }
            }
        }
        OperatePopupSurchargeAdapter projectAdapter = new OperatePopupSurchargeAdapter(R.layout.item_popup_surcharge, beanList);
        mRecyclerSurcharge.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerSurcharge.addItemDecoration(new SpacesItemDecoration(1));
        mRecyclerSurcharge.setAdapter(projectAdapter);
        projectAdapter.setCheckMap(mCheckMap);
        projectAdapter.setNewData(beanList);
        tvSurchargeTitle.setText("附加费");
        tvSurchargeCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rapid repeated taps are ignored.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                mPopupWindow.dismiss();
            }
        });
        tvSurchargeOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                List<OperateSelectSurchargeBean> list = new ArrayList<>();
                //获取选中项
                for (int i = 0; i < projectAdapter.getData().size(); i++) {
                    // Selected surcharges have their amounts reset to "0.00" and their comment
                    // cleared before being handed to the order list.
                    if (projectAdapter.getCheckMap().get(projectAdapter.getData().get(i).getId())) {
                        projectAdapter.getData().get(i).setSurchargesMoeny("0.00");
                        projectAdapter.getData().get(i).setSurchargesCostMoeny("0.00");
                        projectAdapter.getData().get(i).setComment("");
                        list.add(projectAdapter.getData().get(i));
                    }
                }
                // Ids already on the order are removed from the new list, so the order list does
                // not receive the same surcharge twice.
                if (list.size()>0){
                    for (int i = 0; i < mOperateRepairOrderSurchargeAdapter.getData().size(); i++) {
                        for (int j = 0; j < list.size(); j++) {
                            if (list.get(j).getId().equals(mOperateRepairOrderSurchargeAdapter.getData().get(i).getId())){
                                list.remove(j);
                            }
                        }
                    }
                }
                // When nothing new was chosen, the list is empty and nothing is added.
                mOperateRepairOrderSurchargeAdapter.addData(list);
                mPopupWindow.dismiss();
            }
        });
        projectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap flips the item's entry, and resetting the data redraws the rows with the
                // updated checks.
                if (projectAdapter.getCheckMap().get(projectAdapter.getData().get(position).getId())) {
                    mCheckMap.put(projectAdapter.getData().get(position).getId(), false);
                } else {
                    mCheckMap.put(projectAdapter.getData().get(position).getId(), true);
                }
                projectAdapter.setCheckMap(mCheckMap);
                projectAdapter.setNewData(beanList);
            }
        });
        //设置弹窗内容和高度
        mPopupWindow = new PopupWindow(surchargeView, ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight() / 2);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        //聚集焦点
        mPopupWindow.setFocusable(true);
        //设置动画
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        //弹窗在底部显示
        mPopupWindow.showAtLocation(tvRepairOrderAddSurcharge, Gravity.BOTTOM, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //当弹窗消失后，背景恢复1f
                bgAlpha(1f);
                // Totals are recomputed on every dismissal, whether by OK, cancel, the back key or
                // an outside touch.
                setBottomTotal();
            }
        });
    }

}
