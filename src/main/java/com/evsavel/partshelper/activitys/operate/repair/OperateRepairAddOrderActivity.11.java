package com.evsavel.partshelper.activitys.operate.repair;

import android.graphics.drawable.BitmapDrawable;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import butterknife.BindView;
import com.blankj.utilcode.util.ScreenUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.bean.OperateRepairOrderCarListBean;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.TextViewChangeUtils;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.permission.InvokeListener;

public class OperateRepairAddOrderActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener{
    @BindView(R.id.tv_repair_order_add_surcharge)TextView tvRepairOrderAddSurcharge;
    @BindView(R.id.et_repair_order_into_mileage)EditText etRepairOrderIntoMileage;
    private View popup_view;
    private PopupWindow mPopupWindow;
    private String nextMidld, nextMidldDate,nextInsuranDate,yearPassDay,safetyComp,compEndDate,
            gankDate;
    private String safetyGroupId = null;

    private OperateRepairOrderCarListBean mBean;
    private boolean isFirstPop = true;
    private void finishUnEditMessage() {
        bgAlpha(0.5f);
        // The popup view is inflated once and reused, so its widgets keep their text between
        // openings; only the PopupWindow is rebuilt each time.
        if(popup_view==null)popup_view= View.inflate(this, R.layout.popup_operate_finish_unedit_message,null);
        TextView tv_popup_title = ( TextView) popup_view.findViewById(R.id.tv_popup_title);
        TextView tv_popup_cancel = ( TextView) popup_view.findViewById(R.id.tv_popup_cancel);
        TextView tv_popup_ok = ( TextView) popup_view.findViewById(R.id.tv_popup_ok);
        TextView tv_add_5000 = (TextView) popup_view.findViewById(R.id.tv_add_5000);
        TextView tv_add_7000 = (TextView) popup_view.findViewById(R.id.tv_add_7000);
        TextView tv_add_10000 = (TextView) popup_view.findViewById(R.id.tv_add_10000);
        TextView tv_add_3_month = (TextView) popup_view.findViewById(R.id.tv_add_3_month);
        TextView tv_add_6_month = (TextView) popup_view.findViewById(R.id.tv_add_6_month);

        tv_popup_title.setText("完善信息");
        EditText et_next_midle = (EditText) popup_view.findViewById(R.id.et_next_midle);
        et_next_midle.setInputType(InputType.TYPE_CLASS_NUMBER);
        TextView tv_next_midle_date = (TextView) popup_view.findViewById(R.id.tv_next_midle_date);
        TextView tv_next_insurance_date = (TextView) popup_view.findViewById(R.id.tv_next_insurance_date);
        TextView tv_year_pass_date = (TextView) popup_view.findViewById(R.id.tv_year_pass_date);
        TextView tv_safety_group = (TextView) popup_view.findViewById(R.id.tv_safety_group);
        TextView tv_gank_date = (TextView) popup_view.findViewById(R.id.tv_gank_date);
        TextView tv_comp_date = (TextView) popup_view.findViewById(R.id.tv_comp_date);

        // Reset from the bean on every opening, whatever group was shown before.
        safetyGroupId = mBean.getInsuranceCompanyID();

        // The first opening fills the form from the car record. Later openings restore the values
        // saved by the last OK; a value that was never confirmed is still null and leaves the
        // reused widget's text unchanged.
        if(isFirstPop) {
            et_next_midle.setText(defaultNullString(mBean.getNextCareMilage()));
            tv_next_midle_date.setText(nullAndHasHmsToYMD(defaultNullString(mBean.getNextCareDate())));
            tv_safety_group.setText(defaultNullString(mBean.getInsuranceCompanyName()));
            tv_gank_date.setText(nullAndHasHmsToYMD(defaultNullString(mBean.getCompulsoryInsuranceDate())));
            tv_year_pass_date.setText(nullAndHasHmsToYMD(defaultNullString(mBean.getNextAuditDate())));
            tv_comp_date.setText(nullAndHasHmsToYMD(defaultNullString(mBean.getCommercialInsuranceDate())));
            tv_next_insurance_date.setText(nullAndHasHmsToYMD(defaultNullString(mBean.getInsuranceExpireDate())));
            isFirstPop = false;
        }else {
            bindTextValueFormPre(et_next_midle,nextMidld);
            bindTextValueFormPre(tv_next_midle_date,nextMidldDate);
            bindTextValueFormPre(tv_next_insurance_date,nextInsuranDate);
            bindTextValueFormPre(tv_year_pass_date,yearPassDay);
            bindTextValueFormPre(tv_gank_date,gankDate);
            bindTextValueFormPre(tv_comp_date,compEndDate);
            bindTextValueFormPre(tv_safety_group,safetyComp);
        }
        setTime(tv_next_midle_date);
        setTime(tv_next_insurance_date);
        setTime(tv_year_pass_date);
        setTime(tv_gank_date);
        setTime(tv_comp_date);

        setCardMoney(tv_safety_group);

        ImageView img_clear_content = (ImageView) popup_view.findViewById(R.id.img_clear_content);
        ImageView img_clear_content_insurance = (ImageView) popup_view.findViewById(R.id.img_clear_content_insurance);
        ImageView img_clear_content_year_pass = (ImageView) popup_view.findViewById(R.id.img_clear_content_year_pass);
        ImageView img_clear_content_gank_date = (ImageView) popup_view.findViewById(R.id.img_clear_content_gank_date);
        ImageView img_clear_content_comp_date = (ImageView) popup_view.findViewById(R.id.img_clear_content_comp_date);
        // Each call sets the icon's initial state and hooks the text view, pairing each date field
        // with its own clear icon.
        textChange(img_clear_content,tv_next_midle_date);
        textChange(img_clear_content_insurance,tv_next_insurance_date);
        textChange(img_clear_content_year_pass,tv_year_pass_date);
        textChange(img_clear_content_gank_date,tv_gank_date);
        textChange(img_clear_content_comp_date,tv_comp_date);
        tv_popup_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                mPopupWindow.dismiss();
            }
        });
        tv_popup_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                 // Values are stored in fields before setUpdateRepairOrderData runs, and the next
                 // opening restores them from there.
                 nextMidld = et_next_midle.getText().toString().trim();
                  nextMidldDate = tv_next_midle_date.getText().toString().trim();
                 nextInsuranDate = tv_next_insurance_date.getText().toString().trim();
                 yearPassDay = tv_year_pass_date.getText().toString().trim();
                 safetyComp = tv_safety_group.getText().toString().trim();
                 gankDate = tv_gank_date.getText().toString().trim();
                 compEndDate = tv_comp_date.getText().toString().trim();

                setUpdateRepairOrderData();
                mPopupWindow.dismiss();
            }
        });

        tv_add_5000.setOnClickListener(v -> setNewMileage(5000,et_next_midle));
        tv_add_7000.setOnClickListener(v -> setNewMileage(7500,et_next_midle));
        tv_add_10000.setOnClickListener(v -> setNewMileage(10000,et_next_midle));
        tv_add_3_month.setOnClickListener(v -> setNewMaintainDate(3,tv_next_midle_date));
        tv_add_6_month.setOnClickListener(v -> setNewMaintainDate(6,tv_next_midle_date));

        // Height is two thirds of the screen; for example, 1920 - 1920/3 = 1280 px.
        mPopupWindow = new PopupWindow(popup_view, ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight()-ScreenUtils.getScreenHeight()/3);
        // A background drawable lets touches outside and the back key dismiss the popup on older
        // platform versions.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        // Lets the soft keyboard open for the mileage field while the focusable popup is shown.
        mPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mPopupWindow.showAtLocation(tvRepairOrderAddSurcharge, Gravity.BOTTOM,
                0,0);
        // 设置的是PopWindow的监听器
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the 0.5 dimming applied when the popup opens.
                bgAlpha(1f);
            }
        });
    }
    // Shows the clear icon only while the text view has content; tapping it clears the text
    private void textChange(ImageView img_clear_content, TextView tv_next_midle_date) {
        // Set the starting visibility here, because the listener only reacts to later edits.
        if (!tv_next_midle_date.getText().toString().isEmpty()) {
            img_clear_content.setVisibility(View.VISIBLE);
        } else {
            img_clear_content.setVisibility(View.GONE);
        }
        tv_next_midle_date.addTextChangedListener(new TextViewChangeUtils(img_clear_content));
        img_clear_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                tv_next_midle_date.setText("");
            }
        });

    }
    private void setNewMileage(int addMileage,EditText et_next_midle){
        // Next-service mileage counts from the entry mileage on the order, not from the popup's
        // current value. For example, 12000 + 5000 gives 17000. If no number is found, the
        // increment alone is written.
        String mileage = CommonUtils.getNumber(etRepairOrderIntoMileage.getText().toString());
        if (mileage.isEmpty()){
            et_next_midle.setText(""+addMileage);
        }else {
            int newMileage = Integer.parseInt(mileage)+addMileage;
            et_next_midle.setText(""+newMileage);
        }
    }
    private void setNewMaintainDate(int addMonth,TextView tv_next_midle_date){
        String monthDate = tv_next_midle_date.getText().toString();
        // With no date shown, DateUtils.setTime builds the date from the month count alone;
        // otherwise the shown date is shifted by that many months.
        if (monthDate.isEmpty()){
            tv_next_midle_date.setText(com.evsavel.partshelper.utils.DateUtils.setTime(addMonth));
        }else {
            tv_next_midle_date.setText(com.evsavel.partshelper.utils.DateUtils.setTimeString(monthDate, addMonth));
        }
    }

    /**
     * A null value or view leaves the current text as it is.
     */
    private void bindTextValueFormPre(TextView tv,String value){
        if(value != null && tv != null) {
            tv.setText(value);
        }
    }

    /**
     * Returns true for a null array, any null entry, an empty string, or one of the "please
     * select"/"please enter" prompts. Returns false only when every entry holds real text.
     */
    private boolean isEmptyStr(String... tvList){
        if(tvList ==null)return true;
        for(int i = 0;i<tvList.length;i++){
            String tv = tvList[i];
            if(tv==null)return true;
            if(tv.isEmpty() | tv.equals("请选择"))return true;
            if(tv.equals("请输入") | tv.equals("请选择"))return true;
        }
        return false;
    }
}
