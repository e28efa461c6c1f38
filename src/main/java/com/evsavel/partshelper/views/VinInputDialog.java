/*
 * Shows a bottom-anchored dialog for editing a 17-character VIN one cell at a time in a horizontal
 * list, with a custom keyboard driven through VinKeyBoardUtil. mStrings holds one string per cell
 * and mCheckMap marks the highlighted cell. Cell taps, long-press paste, the clear button and the
 * keyboard callbacks all rewrite these two structures and push them to the adapter. Confirming, by
 * button or keyboard OK, joins the cells, rejects a joined length from 1 to 16, and passes the
 * result to the AmountInterface. The constructor builds and shows the dialog at once, so the
 * callback has to be set before the user confirms.
 */
package com.evsavel.partshelper.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.adapters.OperateInputVINAdapter;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.VinKeyBoardUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class VinInputDialog {

    /**
     * Created lazily by setStrings on its first call; later calls reuse it and only replace its
     * data.
     */
    private OperateInputVINAdapter mOperateInputVINAdapter;

    private Dialog mDialog;

    /**
     * Maps cell index 0..16 to whether that cell is highlighted; the handlers leave exactly one
     * entry true.
     */
    private Map<Integer, Boolean> mCheckMap;

    /**
     * One entry per VIN cell; setStrings always leaves exactly 17 entries, and this list is handed
     * to the adapter as its data.
     */
    private List<String> mStrings;

    private AmountInterface mAmountInterface;

    private RecyclerView mRecyclerView;

    /**
     * Owns the keyboard view and the index of the cell the next key writes to, which is moved with
     * setIndex.
     */
    private VinKeyBoardUtil vinKeyBoardUtil;

    public VinInputDialog(Context context, String str) {
        init(context, str);
    }

    private void init(final Context context, String str) {
        mCheckMap = new HashMap<>();
        mStrings = new ArrayList<>();

        mDialog = new Dialog(context, R.style.vinInputDialog);
        View view = View.inflate(context, R.layout.vin_input_dialog, null);

        TextView mTextViewTitle = view.findViewById(R.id.tv_dialog_title);
        mTextViewTitle.setText(new SpanUtils()
                .append("输入VIN")
                .setFontSize(16, true)
                .setForegroundColor(context.getResources().getColor(R.color.color_3C3C3C))
                .append("（长按输入框可复制、粘贴）")
                .setFontSize(14, true)
                .setForegroundColor(context.getResources().getColor(R.color.black999))
                .create());

        final View viewParent = view.findViewById(R.id.vin_keyboard_parent);
        final VinKeyboardView viewNumber = view.findViewById(R.id.vin_keyboard);

        mRecyclerView = view.findViewById(R.id.recyclerView);

        TextView textViewClear = view.findViewById(R.id.tv_dialog_clear);

        TextView textViewOk = view.findViewById(R.id.tv_dialog_ok);

        mDialog.setContentView(view);
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams p = window.getAttributes();
        window.getDecorView().setPadding(0, 0, 0, 0);
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        p.y = 0;
        window.setAttributes(p);

        vinKeyBoardUtil = new VinKeyBoardUtil(context, viewParent, viewNumber);

        // Must run before the listeners below are attached, because it is what creates
        // mOperateInputVINAdapter.
        setStrings(context, str);

        mOperateInputVINAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Clear every highlight first so only the chosen cell ends up true.
                Iterator<Integer> iterator = mCheckMap.keySet().iterator();
                while (iterator.hasNext()) {
                    Integer integer = iterator.next();
                    mCheckMap.put(integer, false);
                }
                // Tapping an empty cell redirects to the first empty cell so the VIN fills left to
                // right without gaps. For example, with cells 0 to 4 filled, tapping empty cell 10
                // moves the keyboard index and highlight to 5. A filled cell is edited in place.
                if (mStrings.get(position).equals("")) {
                    for (int i = 0; i < mStrings.size(); i++) {
                        if (mStrings.get(i).equals("")) {
                            vinKeyBoardUtil.setIndex(i);
                            position = i;
                            break;
                        }
                    }
                } else {
                    vinKeyBoardUtil.setIndex(position);
                }
                // position now holds the redirected index when the empty-cell branch ran.
                mCheckMap.put(position, true);
                mOperateInputVINAdapter.setCheckMap(mCheckMap);
                mOperateInputVINAdapter.setNewData(mStrings);
            }
        });
        // Long-press opens a copy/paste popup; returning true consumes the event so no tap
        // follows.
        mOperateInputVINAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                //获取popupWindow窗体视图
                View popupWindow_view = LinearLayout.inflate(context, R.layout.popup_menu, null);
                //创建popupWindow 参数(视图,宽度,高度)
                final PopupWindow mPopupWindow = new PopupWindow(popupWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                //拿到ID
                TextView textViewCopy = popupWindow_view.findViewById(R.id.tv_popup_copy);
                TextView textViewPaste = popupWindow_view.findViewById(R.id.tv_popup_paste);
                //点击popWindow外部 popWindow消失条件1
                mPopupWindow.setBackgroundDrawable(new ColorDrawable());
                //点击popWindow外部 popWindow消失条件2
                mPopupWindow.setFocusable(true);
                //设置显示的位置（父级视图，顶部）
                mPopupWindow.showAtLocation(view, Gravity.TOP, 0, 0);
                textViewCopy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (NoDoubleClickUtils.isDoubleClick()) {
                            return;
                        }
                        // Empty cells add nothing, so a partly filled VIN copies only the typed
                        // characters.
                        String strCopy = "";
                        for (int i = 0; i < mStrings.size(); i++) {
                            strCopy += mStrings.get(i);
                        }
                        CommonUtils.copyMsg(context, strCopy);

                        //响应点击事件之后我们要让他消失
                        mPopupWindow.dismiss();
                    }
                });
                textViewPaste.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (NoDoubleClickUtils.isDoubleClick()) {
                            return;
                        }
                        // Reset the keyboard to cell 0 to match setStrings, which also highlights
                        // cell 0 after reloading from the clipboard.
                        vinKeyBoardUtil.setIndex(0);
                        setStrings(context, CommonUtils.getClipContent(context));

                        //响应点击事件之后我们要让他消失
                        mPopupWindow.dismiss();
                    }
                });
                return true;
            }
        });
        //清除VIN码数字
        textViewClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                for (int i = 0; i < mStrings.size(); i++) {
                    mStrings.set(i, "");
                }
                // Move the highlight back to cell 0 so it agrees with setIndex(0) below.
                for (Integer i : mCheckMap.keySet()) {
                    if (i == 0) {
                        mCheckMap.put(i, true);
                    } else {
                        mCheckMap.put(i, false);
                    }
                }
                vinKeyBoardUtil.setIndex(0);
                mOperateInputVINAdapter.setNewData(mStrings);
            }
        });
        textViewOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // For example, 10 filled cells give length 10, show the toast and keep the dialog
                // open. All cells empty gives "", which passes and is delivered to the callback.
                String num = "";
                for (int i = 0; i < mStrings.size(); i++) {
                    num += mStrings.get(i);
                }
                if (num.length() > 0 && num.length() < 17) {
                    ToastUtils.showShort("VIN不能少于17位");
                    return;
                }
                mAmountInterface.setAmount(num);
                mDialog.dismiss();
                if (vinKeyBoardUtil == null) {
                    vinKeyBoardUtil = new VinKeyBoardUtil(context, viewParent, viewNumber);
                }
                vinKeyBoardUtil.hideKeyboard();
            }
        });

        // The keyboard's own OK key runs the same length check and delivery as the confirm button.
        vinKeyBoardUtil.setKeyboardOk(new VinKeyBoardUtil.KeyboardOkInterface() {
            @Override
            public void ok() {
                String num = "";
                for (int i = 0; i < mStrings.size(); i++) {
                    num += mStrings.get(i);
                }
                if (num.length() > 0 && num.length() < 17) {
                    ToastUtils.showShort("VIN不能少于17位");
                    return;
                }
                mAmountInterface.setAmount(num);
                mDialog.dismiss();
            }
        });

        vinKeyBoardUtil.setKeyboardChange(new VinKeyBoardUtil.KeyboardChangeInterface() {
            @Override
            public void changeKey(int i, String str) {
                // Store the typed value in cell i, then advance the highlight. For example, typing
                // into cell 3 highlights cell 4.
                mStrings.set(i, str);
                for (Integer in : mCheckMap.keySet()) {
                    mCheckMap.put(in, false);
                }
                // Cell 16 is the last one, so the highlight stays there instead of moving to a
                // nonexistent index 17.
                if (i == 16) {
                    mCheckMap.put(i, true);
                } else {
                    mCheckMap.put(i + 1, true);
                }
                mOperateInputVINAdapter.setCheckMap(mCheckMap);
                mOperateInputVINAdapter.setNewData(mStrings);
            }

            @Override
            public void deleteKey(int i, String str) {
                // Store the value the helper supplies for cell i and keep the highlight on i, so
                // deleting does not move the cursor.
                mStrings.set(i, str);
                for (Integer in : mCheckMap.keySet()) {
                    mCheckMap.put(in, false);
                }
                mCheckMap.put(i, true);
                mOperateInputVINAdapter.setCheckMap(mCheckMap);
                mOperateInputVINAdapter.setNewData(mStrings);
            }
        });

        // The keyboard is shown only after the dialog, since its views live inside the dialog's
        // layout.
        mDialog.show();
        if (vinKeyBoardUtil == null) {
            vinKeyBoardUtil = new VinKeyBoardUtil(context, viewParent, viewNumber);
        }
        vinKeyBoardUtil.showKeyboard();
    }

    /**
     * Normalizes any input to exactly 17 cells, one character each. Empty gives 17 empty cells;
     * "ABC" gives A, B, C plus 14 empty cells; longer input keeps its first 17 characters. Any
     * character, including spaces, becomes a cell.
     */
    private void setStrings(Context context, String vin) {
        mStrings.clear();
        if (vin.isEmpty()) {
            for (int i = 0; i < 17; i++) {
                mStrings.add("");
            }
        } else {
            if (vin.length() < 17) {
                int l = 17 - vin.length();
                for (int i = 0; i < vin.length(); i++) {
                    mStrings.add(String.valueOf(vin.charAt(i)));
                }
                for (int i = 0; i < l; i++) {
                    mStrings.add("");
                }
            } else {
                // Characters past index 16 are dropped.
                for (int i = 0; i < vin.length(); i++) {
                    if (i < 17) {
                        mStrings.add(String.valueOf(vin.charAt(i)));
                    }
                }
            }
        }
        // Each load resets the highlight to cell 0.
        for (int i = 0; i < 17; i++) {
            if (i == 0) {
                mCheckMap.put(i, true);
            } else {
                mCheckMap.put(i, false);
            }
        }
        // The first call sets up the horizontal layout and adapter; later calls, such as paste,
        // only refresh the existing adapter.
        if (mOperateInputVINAdapter == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRecyclerView.setLayoutManager(linearLayoutManager);

            mOperateInputVINAdapter = new OperateInputVINAdapter(R.layout.item_operate_vin_input, mStrings);
            mOperateInputVINAdapter.setCheckMap(mCheckMap);
            mRecyclerView.setAdapter(mOperateInputVINAdapter);
        } else {
            mOperateInputVINAdapter.setCheckMap(mCheckMap);
            mOperateInputVINAdapter.setNewData(mStrings);
        }
    }

    /**
     * Registers the receiver of the confirmed VIN; both confirm paths call it directly.
     */
    public void setAmount(AmountInterface mAmountInterface) {
        this.mAmountInterface = mAmountInterface;
    }

    public interface AmountInterface {
        void setAmount(String str);
    }
}
