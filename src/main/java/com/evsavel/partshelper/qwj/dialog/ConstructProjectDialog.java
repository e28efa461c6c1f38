/*
 * Builds and shows a bottom dialog with one construction item's inspection details, all read from
 * the given ConstructProjectDetailObject. The item's status code "1" to "9" is mapped to a status
 * label, station and inspector are joined as "name/code" and "person/time" when present, the pass
 * or fail label is shown only for the two inspection-finished states, and the before and after
 * image strings become two image grids. The dialog is shown as soon as it is constructed, and no
 * reference is handed back.
 */
package com.evsavel.partshelper.qwj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.ConstructProjectDetailObject;
import com.evsavel.partshelper.qwj.adapter.other.ImageLoadAdapter;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyGridView;

import java.util.ArrayList;
import java.util.List;

//项目检验明细
public class ConstructProjectDialog {
    private Dialog dialog;

    public ConstructProjectDialog(Context context, ConstructProjectDetailObject projectDetailObject) {
        init(context, projectDetailObject);
    }

    private void init(Context context, ConstructProjectDetailObject projectDetailObject) {
        dialog = new Dialog(context, R.style.dialog);
        View v = View.inflate(context, R.layout.dialog_contruct_project, null);
        TextView txt_code = v.findViewById(R.id.txt_code);
        txt_code.setText(projectDetailObject.getItemCode());
        TextView txt_state = v.findViewById(R.id.txt_state);
        // A status code outside "1" to "9" matches no case, so the label keeps its layout text.
        switch (projectDetailObject.getItemStation()) {
            case "1":
                txt_state.setText("待派工");
                break;
            case "2":
                txt_state.setText("待施工");
                break;
            case "3":
                txt_state.setText("施工中");
                break;
            case "4":
                txt_state.setText("暂停施工");
                break;
            case "5":
                txt_state.setText("施工完成");
                break;
            case "6":
                txt_state.setText("质检中");
                break;
            case "7":
                txt_state.setText("暂停质检");
                break;
            case "8":
                txt_state.setText("质检不合格");
                break;
            case "9":
                txt_state.setText("质检合格");
                break;
        }
        TextView txt_name = v.findViewById(R.id.txt_name);
        txt_name.setText(projectDetailObject.getItemName());
        TextView txt_user = v.findViewById(R.id.txt_user);
        txt_user.setText(projectDetailObject.getWorkName());
        TextView txt_work = v.findViewById(R.id.txt_work);
        // Only the station code decides whether to show anything, e.g. name "Bay A" with code "01"
        // shows "Bay A/01".
        txt_work.setText(StringUtils.isEmpty(projectDetailObject.getStationCode())?"":projectDetailObject.getStationName()+"/"+projectDetailObject.getStationCode());
        TextView txt_quser = v.findViewById(R.id.txt_quser);
        // Shows "person/time" only when a check person is present; otherwise the field is blank.
        txt_quser.setText(!StringUtils.isEmpty(projectDetailObject.getCheckPerson())? projectDetailObject.getCheckPerson()+"/"+projectDetailObject.getCheckTime() :"");
        TextView txt_result = v.findViewById(R.id.txt_result);
        // The label is always computed from getIsCheck, but INVISIBLE keeps its space in the
        // layout while hiding it unless the state is 8 or 9.
        txt_result.setText(projectDetailObject.getIsCheck()?"合格":"不合格");
        txt_result.setVisibility(View.INVISIBLE);
        if (projectDetailObject.getItemStation().equals("9")||projectDetailObject.getItemStation().equals("8"))
            txt_result.setVisibility(View.VISIBLE);
        TextView txt_remarks = v.findViewById(R.id.txt_remarks);
        txt_remarks.setText(projectDetailObject.getCheckComment());

        MyGridView list1 = v.findViewById(R.id.list1);
        List<Object> s = new ArrayList<>();
        // An empty image string leaves an empty list, so the grid shows no images; otherwise
        // CommonUtils.stringToList turns the string into list items.
        if (!StringUtils.isEmpty(projectDetailObject.getListBeforeImg()))
            s = CommonUtils.stringToList(projectDetailObject.getListBeforeImg());
        list1.setAdapter(new ImageLoadAdapter(context, s));
        MyGridView list2 = v.findViewById(R.id.list2);
        List<Object> s2 = new ArrayList<>();
        if (!StringUtils.isEmpty(projectDetailObject.getListAfterImg()))
            s2 = CommonUtils.stringToList(projectDetailObject.getListAfterImg());
        list2.setAdapter(new ImageLoadAdapter(context, s2));
        // The dialog is shown before its content and window size are set; the window attributes
        // are then changed on the showing dialog.
        dialog.show();
        dialog.setContentView(v);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // Integer division runs before the multiply, e.g. a height of 1000 gives 333 * 2 = 666.
        layoutParams.height = ScreenUtils.getScreenHeight() / 3 * 2;
        layoutParams.width = ScreenUtils.getScreenWidth();

        dialog.getWindow().setAttributes(layoutParams);
    }
}
