/*
 * Renders one inspection section per row: a status badge from valueType, then either a car diagram
 * with markers or a nested item list, then remark, description, photo grid, a checkbox and an
 * expand toggle. convert stores the row's views in the adapter's fields and then calls the load
 * helpers, which read those fields. The helpers therefore act on the row most recently bound and
 * must run after the fields are set. Marker data arrives as JSON in sectionIconJson and is parsed
 * with Gson; photos arrive as a comma-separated string.
 */
package com.evsavel.partshelper.qwj.adapter.check;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.adapters.MyImageDialog;
import com.evsavel.partshelper.bean.check.OperateCheckCarMarkerObject;
import com.evsavel.partshelper.bean.check.OperateCheckCarMarkersObject;
import com.evsavel.partshelper.bean.check.OperateCheckSectionListObject;
import com.evsavel.partshelper.qwj.adapter.LoadImgGridAdapter;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyGridView;
import com.evsavel.partshelper.views.NoTouchRecyclerView;
import com.evsavel.partshelper.views.marker.ImageDotLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * 车行检查 施工单
 */
public class OperateCheckConstructAdapter extends BaseQuickAdapter {
    public OperateCheckConstructAdapter() {
        super(R.layout.item_operate_check_construct);
    }

    /**
     * Views of the row currently in convert, overwritten on each bind and read by loadValueType,
     * loadList, loadRemarks, loadExplain and loadImg.
     */
    private ImageView statusImg;
    private TextView statusTxt;
    private NoTouchRecyclerView list;
    private MyGridView imgGrid;
    private TextView remarksTxt;
    private TextView explainTxt;

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        OperateCheckSectionListObject data = (OperateCheckSectionListObject) o;
        baseViewHolder.setText(R.id.txt_title, data.getSectionName());

        statusImg = baseViewHolder.getView(R.id.img_status);
        statusTxt = baseViewHolder.getView(R.id.txt_status);
        list = baseViewHolder.getView(R.id.list);
        // The list and the car layout both start hidden, so a recycled row shows only the branch
        // chosen below.
        list.setVisibility(View.GONE);

        LinearLayout carLayout = baseViewHolder.getView(R.id.layout_car);
        carLayout.setVisibility(View.GONE);
        ImageDotLayout carImg = baseViewHolder.getView(R.id.image_car);
        remarksTxt = baseViewHolder.getView(R.id.txt_remarks);
        explainTxt = baseViewHolder.getView(R.id.txt_explain);
        imgGrid = baseViewHolder.getView(R.id.list_img);

        // Runs only after statusImg and statusTxt are assigned, since it writes to them.
        loadValueType(data.getValueType());

        // sectionType "1" selects the car diagram; any other value takes the list branch, where
        // loadList sets an adapter only for "0" and "2".
        if (data.getSectionType().equals("1")) {//车标显示
            carLayout.setVisibility(View.VISIBLE);

            String sectionIconJson = data.getSectionIconJson();
            // Old markers are cleared first so a recycled diagram does not keep another section's
            // icons.
            carImg.removeAllIcon();
            if (!StringUtils.isEmpty(sectionIconJson)) {
                OperateCheckCarMarkersObject markers = new Gson().fromJson(sectionIconJson, OperateCheckCarMarkersObject.class);
                // Markers are drawn only when the parsed list is non-null and non-empty, together
                // with the background image from the same JSON.
                ArrayList<OperateCheckCarMarkerObject> objects = markers.getObjects();

                if (objects != null && objects.size() > 0) {
                    //加载布局
                    CommonUtils.initMarkers(mContext, carImg, objects, markers.getBackgroundImage());
                }

            }
        } else {//列表显示
            list.setVisibility(View.VISIBLE);
            loadList(data);
        }

        //备注
        loadRemarks(data.getComment());

        //说明
        loadExplain(data.getDescribe());

        //图片
        loadImg(data.getPhotoPath());

        //监听
        onClickListener(baseViewHolder, data);
    }

    private void loadExplain(String describe) {
        if (StringUtils.isEmpty(describe)) {
            explainTxt.setVisibility(View.GONE);
        } else {
            explainTxt.setVisibility(View.VISIBLE);
            explainTxt.setText("说明：" + describe);
        }
    }

    /**
     * Called last in convert; the bean and views are captured so each click acts on this row's
     * section.
     */
    private void onClickListener(BaseViewHolder baseViewHolder, final OperateCheckSectionListObject data) {
        final CheckBox checkView = baseViewHolder.getView(R.id.view_check);
        // Each bind shows the section's own state, and each click saves the box's state to the bean.
        checkView.setChecked(data.isSelect());
        checkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // isChecked already shows the toggled state when onClick runs.
                data.setSelect(checkView.isChecked());
            }
        });

        final LinearLayout hiddenLayout = baseViewHolder.getView(R.id.layout_hidden);
        final ImageView showImg = baseViewHolder.getView(R.id.img_show);
        // Expanded or collapsed state is held only in hiddenLayout's visibility, and the arrow
        // icon is switched to match it.
        baseViewHolder.getView(R.id.layout_show).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (hiddenLayout.getVisibility() == View.GONE) {
                    showImg.setImageResource(R.mipmap.icon_arrow_grayup);
                    hiddenLayout.setVisibility(View.VISIBLE);
                } else {
                    showImg.setImageResource(R.mipmap.icon_arrow_graydown);
                    hiddenLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    private void loadImg(final String sectionIcon) {
        if (StringUtils.isEmpty(sectionIcon)) {
            imgGrid.setVisibility(View.GONE);
        } else {

            imgGrid.setVisibility(View.VISIBLE);
            // Photo paths are split on commas, and the grid is shown only for a non-empty string.
            LoadImgGridAdapter loadImgGridAdapter = new LoadImgGridAdapter(CommonUtils.stringToList(sectionIcon, ","));
            imgGrid.setAdapter(loadImgGridAdapter);
            imgGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The string is split again on every click instead of reusing the adapter's
                    // list; both come from the same sectionIcon.
                    ArrayList<String> iconImg = CommonUtils.stringToList(sectionIcon, ",");
                    new MyImageDialog(mContext, iconImg.get(position)).show();
                }
            });
        }
    }

    private void loadRemarks(String comment) {
        if (StringUtils.isEmpty(comment)) {
            remarksTxt.setVisibility(View.GONE);
        } else {
            remarksTxt.setVisibility(View.VISIBLE);
            remarksTxt.setText("备注：" + comment);
        }
    }

    private void loadList(OperateCheckSectionListObject data) {
        // "0" shows items in a vertical list through OperateCheckSectionItemAdapter, and "2" shows
        // them in a 4-column grid through OperateCheckDetailGridAdapter. Other types leave the
        // list's adapter untouched.
        if (data.getSectionType().equals("0")) {
            ArrayList<OperateCheckSectionListObject> sectionItemList = data.getSectionItemList();
            OperateCheckSectionItemAdapter operateCheckSectionItemAdapter = new OperateCheckSectionItemAdapter(sectionItemList);
            list.setLayoutManager(new LinearLayoutManager(mContext));
            list.setAdapter(operateCheckSectionItemAdapter);
        } else if (data.getSectionType().equals("2")) {
            ArrayList<OperateCheckSectionListObject> sectionItemList = data.getSectionItemList();
            OperateCheckDetailGridAdapter operateCheckDetailGridAdapter = new OperateCheckDetailGridAdapter();
            list.setLayoutManager(new GridLayoutManager(mContext, 4));
            operateCheckDetailGridAdapter.setNewData(sectionItemList);
            list.setAdapter(operateCheckDetailGridAdapter);
        }
    }

    //1：绿色常规，2：黄色重点关注，3：红色紧急
    private void loadValueType(String valueType) {
        // An empty value puts back the layout's grey placeholder, text and colour. Values
        // other than 1 to 3 change nothing at all.
        if (StringUtils.isEmpty(valueType)) {
            statusImg.setImageResource(R.color.color_CCCCCC);
            statusTxt.setText("暂无");
            statusTxt.setTextColor(mContext.getResources().getColor(R.color.black666));
        } else if (valueType.equals("1")) {//绿色
            statusImg.setImageResource(R.mipmap.icon_good_green);
            statusTxt.setText("状况良好");
            statusTxt.setTextColor(mContext.getResources().getColor(R.color.green));
        } else if (valueType.equals("2")) {//黄色
            statusImg.setImageResource(R.mipmap.icon_mi);
            statusTxt.setText("密切关注");
            statusTxt.setTextColor(mContext.getResources().getColor(R.color.color_F19D01));
        } else if (valueType.equals("3")) {//红色
            statusImg.setImageResource(R.mipmap.icon_ji);
            statusTxt.setText("急需处理");
            statusTxt.setTextColor(mContext.getResources().getColor(R.color.color_F03B3B));
        }
    }
}
