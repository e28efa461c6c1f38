package com.evsavel.partshelper.activitys.operate.repair;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.bean.OperateInsurerBean;
import com.evsavel.partshelper.bean.OperateRepairDetailsOrderBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.views.BottomWheelView;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.permission.InvokeListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OperateRepairUpdateOrderActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {

    ImageView imgRepairOrderBusinessType;


    private BaseObserver<List<OperateInsurerBean>> mOperateInsurerObserver;
    /**
     * Stays null until the user confirms a choice in the insurer picker.
     */
    private String safetyGroupId = null;
    /**
     * The last confirmed picker position, passed back so the picker reopens on the previous
     * choice; 0 until then.
     */
    private int safetyGroupIndex = 0;

    private Map<String, Object> map;
    private OperateRepairDetailsOrderBean mBean;
    private String currentCompName = "";

    /*
     * 获取所有的保险公司
     * */
    private void setCardMoney(final TextView currentView, final boolean isSetText) {
        // Loads insurers. With isSetText false it only fills currentView with the name matching
        // mBean's company ID; with true it opens the picker.
        map = new HashMap<>();
        map.put("name", "");
        mOperateInsurerObserver = new BaseObserver<List<OperateInsurerBean>>(currentView.getContext(), false) {
            @Override
            public void onSuccess(final List<OperateInsurerBean> operateInsurerBean) {
                // An empty result changes nothing: no name is filled and no picker opens.
                if (operateInsurerBean.isEmpty())
                    return;
                if (mBean != null) {
                    if (mBean.getInsuranceCompanyID() != null) {
                        if (!mBean.getInsuranceCompanyID().isEmpty()) {
                            for (int i = 0; i < operateInsurerBean.size(); i++) {
                                if (TextUtils.equals(mBean.getInsuranceCompanyID(), operateInsurerBean.get(i).getId())) {
                                    // Fills the name only once and only when not opening the
                                    // picker, so a later call cannot overwrite an already shown
                                    // name.
                                    if (currentCompName.isEmpty() && !isSetText) {
                                        currentCompName = operateInsurerBean.get(i).getName();
                                        currentView.setText(currentCompName);
                                    }
                                }
                            }
                        }
                    }
                }


                if (isSetText) {
                    new BottomWheelView(OperateRepairUpdateOrderActivity.this, currentView, imgRepairOrderBusinessType, operateInsurerBean, safetyGroupIndex, 1).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                        @Override
                        public void ok(String msg, int position) {
                            currentView.setText(msg);
                            // The position indexes the same list shown in the picker, so the ID
                            // and index stay consistent with the displayed text.
                            safetyGroupId = operateInsurerBean.get(position).getId();
                            safetyGroupIndex = position;
                        }
                    });
                }
            }
        };
        RetrofitUtil.getInstance()
                .getApiService()
                .queryOperateInsurer(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateInsurerObserver);
    }

    private void setTime(final TextView currentView) {
        currentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores rapid repeat taps so two pickers are not stacked.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                //时间选择器
                TimePickerView pvTime = new TimePickerBuilder(OperateRepairUpdateOrderActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                        currentView.setText(formatter.format(date));
                    }
                })
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setTitleText("选择时间")
                        .setTitleColor(R.color.blue)
                        .setLabel("年", "月", "日", "时", "分", "秒")
                        .isDialog(true)
                        .build();
                pvTime.show();
            }
        });

    }

    private void bindTextValueFormPre(TextView v, String s) {
        // A null value leaves the view's current text unchanged.
        if (s == null || v == null)
            return;
        v.setText(s);
    }


    /**
     * 判断是否为空或者"请选择"、"请输入"
     *
     * @param items 需要判空的变量
     */
    private boolean isEmptyStr(String... items) {
        // True if the array or any element is null, empty, or one of the two placeholder prompts;
        // no arguments gives false.
        boolean empty = false;
        if (items == null)
            return true;

        for (int i = 0; i < items.length; i++) {
            String s = items[i];
            if (s == null)
                return true;
            empty = s.isEmpty() | s.equals("请选择");
            empty = empty | s.equals("请输入");
            if (empty)
                return true;
        }
        return false;
    }
}
