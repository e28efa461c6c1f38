/*
 * Renders one cell of the four-column check-item grid, sizing it from the screen width and filling
 * it through CommonUtils. The type given at construction picks the mode. Null or empty draws the
 * item icon coloured by its value type, and "light" draws a red-highlighted icon for selected
 * items. "inputReport" draws a square cell with the section image and a one-line name, and
 * forwards taps to the callback set by setOnItemClickListener.
 */
package com.evsavel.partshelper.qwj.adapter.check;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.check.OperateCheckSectionListObject;
import com.evsavel.partshelper.qwj.interfaces.IAdapterItemInterface;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 检测中详情
 */
public class OperateCheckDetailGridAdapter extends BaseQuickAdapter {
    /**
     * Used only by inputReport cells; while it is null, taps on those cells do nothing.
     */
    private IAdapterItemInterface iAdapterItemInterface;
    /**
     * 灯光：light 录入报告：inputReport 无时为默认汽车
     */
    private String type;

    /**
     * This overload takes an IAdapterItemInterface, so it stores the callback for inputReport cell
     * taps rather than setting BaseQuickAdapter's own item-click listener.
     */
    public void setOnItemClickListener(IAdapterItemInterface iAdapterItemInterface) {
        this.iAdapterItemInterface = iAdapterItemInterface;
    }

    public OperateCheckDetailGridAdapter(String type) {
        super(R.layout.item_operate_check_grid);
        this.type = type;
    }

    /**
     * Leaves type null, which selects the default icon-and-colour rendering.
     */
    public OperateCheckDetailGridAdapter() {
        super(R.layout.item_operate_check_grid);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        OperateCheckSectionListObject o = (OperateCheckSectionListObject) item;
        LinearLayout layout = helper.getView(R.id.layout);
        ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
        // The usable width is the screen width minus the text_40dp dimension. For example, 1080px
        // minus 120px gives 960, so each cell is 240px wide and 192px tall in the default and
        // light modes.
        int width = ScreenUtils.getScreenWidth() - mContext.getResources().getDimensionPixelSize(R.dimen.text_40dp);
        layoutParams.width = width / 4;
        // Old children are cleared because CommonUtils and the name label add new views to this
        // layout on every bind.
        layout.removeAllViews();
        if (StringUtils.isEmpty(type)) {
            layoutParams.height = width / 5;
            CommonUtils.setNewColor(mContext, o.getItemIcon(), layout, o.getValueType());
        } else {
            // Type values other than light and inputReport keep the inflated height and add no
            // content.
            if (type.equals("light")) {
                layoutParams.height = width / 5;
                if (o.isSelect()) {
                    String iconUrl = o.getItemIcon();
                    if (!StringUtils.isEmpty(iconUrl)) {
                        CommonUtils.loadImg(mContext, iconUrl, layout, "#f03b3b", "#444444");
                    } else {
                        // A selected light item without its own icon falls back to this default
                        // icon path.
                        CommonUtils.loadImg(mContext, "static/img/svg/light_icon_1.svg", layout, "#f03b3b", "#444444");
                    }
                } else {
                    CommonUtils.setNewColor(mContext, o.getItemIcon(), layout, o.getValueType());
                }
            } else if (type.equals("inputReport")) {
                // inputReport cells are square, e.g. 240px by 240px for the width above.
                layoutParams.height = layoutParams.width;
                CommonUtils.setNewColor(mContext, o.getSectionImg(), layout, o.getValueType(), "#D0D6DD");
                TextView txt = new TextView(mContext);
                txt.setTextColor(mContext.getResources().getColor(R.color.black666));
                txt.setTextSize(13);
                txt.setMaxLines(1);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 10, 0, 0);
                txt.setLayoutParams(params);
                txt.setGravity(Gravity.CENTER_HORIZONTAL);
                txt.setEllipsize(TextUtils.TruncateAt.END);
                txt.setText(o.getSectionName());
                layout.addView(txt);
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap judged a double click is ignored entirely.
                        if (NoDoubleClickUtils.isDoubleClick()) {
                            return;
                        }
                        if (iAdapterItemInterface != null) {
                            // Position 0 is always reported, so the callback has to identify the
                            // tapped cell by the item object itself.
                            iAdapterItemInterface.onItemChanged(0, o);
                        }
                    }
                });
            }
        }
    }
}
