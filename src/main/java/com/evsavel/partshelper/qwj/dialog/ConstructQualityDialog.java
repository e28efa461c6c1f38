/*
 * Shows a bottom popup for recording a quality inspection. Inside it, the inspector is picked from
 * a server list through a wheel, the time defaults to the current minute and can be changed with a
 * picker, and a radio group sets pass or fail, with a free-text remark beside it. The wheel
 * callback stores the chosen inspector's id in mInspectionId, which the OK handler later copies
 * into an OperateQualityObject passed to IDialogInterface.onConfirm. Background dimming is applied
 * when the popup opens and undone when it is dismissed.
 */
package com.evsavel.partshelper.qwj.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateInspectionListBean;
import com.evsavel.partshelper.bean.operate.OperateQualityObject;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.qwj.interfaces.IDialogInterface;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.qwj.utils.TimerDialogUtil;
import com.evsavel.partshelper.utils.DateUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.BottomWheelView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

//施工-质检弹窗
public class ConstructQualityDialog {

    private Context context;
    private PopupWindow mPopupWindow;
    /**
     * Set only by the inspector wheel callback; it stays null if no inspector has been picked from
     * the wheel.
     */
    private String mInspectionId;
    private IDialogInterface iDialogInterface;

    public ConstructQualityDialog(Context context, IDialogInterface iDialogInterface) {
        this.iDialogInterface = iDialogInterface;
        this.context = context;
        init();
    }

    private void init() {
        // The cast requires the context to be an Activity; the dismiss listener resets the alpha
        // to 1.0.
        CommonUtils.bgAlpha((Activity) context, 0.5f);
        View mPop_view = View.inflate(context, R.layout.popup_operate_inspection, null);
        mPopupWindow = new PopupWindow(mPop_view, ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight() / 2);
        // The popup shown and dismissed is the one built here, sized to its content height at full
        // width.
        mPopupWindow = new PopupWindow(mPop_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        mPopupWindow.showAtLocation(mPop_view, Gravity.BOTTOM, 0, 0);

        loadView(mPop_view);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                CommonUtils.bgAlpha((Activity) context, 1.0f);
            }
        });
    }

    private void loadView(View view) {
        TextView v_name = view.findViewById(R.id.tv_popup_inspection_name);
        TextView v_time = view.findViewById(R.id.tv_popup_inspection_time);
        RadioGroup v_result = view.findViewById(R.id.rg_popup_inspection_result);
        RadioButton v_qualified = view.findViewById(R.id.rb_popup_inspection_qualified);
        RadioButton v_unQualified = view.findViewById(R.id.rb_popup_inspection_unQualified);
        EditText et_popup_inspection_remark = view.findViewById(R.id.et_popup_inspection_remark);
        TextView v_cancel = view.findViewById(R.id.tv_popup_inspection_cancel);
        TextView v_ok = view.findViewById(R.id.tv_popup_inspection_ok);
        // Prefills the time at minute precision with the "yyyy-MM-dd HH:mm" pattern, so the time
        // check on save passes without any user action.
        v_time.setText(DateUtils.currentTime(new SimpleDateFormat("yyyy-MM-dd HH:mm")));

        v_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Each tap starts a new inspector request rather than reusing an earlier list.
                setInspectionData(v_name);
            }
        });
        v_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }

                // Hands the time label to TimerDialogUtil, which is given the view to update with
                // the picked date and minute.
                TimerDialogUtil.showDateAccurateMinsEnd(context, v_time);
            }
        });
        //结果
        v_result.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Any checked id other than the qualified button is treated as unqualified.
                if (i == R.id.rb_popup_inspection_qualified) {
                    v_qualified.setChecked(true);
                } else {
                    v_unQualified.setChecked(true);
                 }
            }
        });
        //取消
        v_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                mPopupWindow.dismiss();
            }
        });
        //保存
        v_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Inspector name and time must be non-empty; the remark may be empty and the
                // inspector id is not checked.
                if (StringUtils.isEmpty(v_name.getText().toString())) {
                    ToastUtils.showShort("请选择质检人");
                    return;
                }
                if (StringUtils.isEmpty(v_time.getText().toString())) {
                    ToastUtils.showShort("请选择质检时间");
                    return;
                }

                // The popup closes before the callback, so the dismiss listener's alpha reset has
                // already run when onConfirm is called.
                mPopupWindow.dismiss();
                OperateQualityObject quality = new OperateQualityObject();
                quality.setCheckPersonID(mInspectionId);
                quality.setCheckPerson(v_name.getText().toString());
                quality.setCheckTime(v_time.getText().toString());
                quality.setCheckComment(et_popup_inspection_remark.getText().toString());
                // The result is sent as the string "true" or "false"; if no radio button is
                // checked it is "false".
                quality.setCheck(v_qualified.isChecked() ? "true" : "false");
                if (iDialogInterface != null) {
                    // The second argument is always an empty string here.
                    iDialogInterface.onConfirm(quality, "");
                }
            }
        });
    }

    //选择质检人
    private void setInspectionData(TextView v_name) {
        BaseObserver<List<OperateInspectionListBean>> observer = new BaseObserver<List<OperateInspectionListBean>>(context, true) {
            @Override
            public void onSuccess(List<OperateInspectionListBean> operateInspectionListBeans) {
                // An empty list shows a notice and opens no wheel.
                if (operateInspectionListBeans.size() == 0) {
                    showTextDialog("没有质检人员");
                    return;
                }

                // Names keep the order of the beans, so the wheel's index i maps straight back to
                // bean i when the id is read below.
                final List<String> list = new ArrayList<>();
                for (int i = 0; i < operateInspectionListBeans.size(); i++) {
                    list.add(operateInspectionListBeans.get(i).getName());
                }

                BottomWheelView wheelView = new BottomWheelView(context, "质检人员", v_name, list);
                wheelView.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String s, int i) {
                        // Only the id is stored here; the wheel is given v_name at construction.
                        mInspectionId = operateInspectionListBeans.get(i).getId();
                    }
                });
            }
        };
        // The request runs on the io scheduler and onSuccess runs on the main thread, so it can
        // build the wheel view directly.
        RetrofitUtil.getInstance().getApiService().queryOperateInspectionList().subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


}
