/*
 * Binds each inspection section of the detail screen into one row of item_operate_detail. convert
 * casts the item and stores the row's status, list, remark and photo-link views in instance
 * fields. It then calls loadValueType, loadRemarks and loadImg, which read those fields, so the
 * fields must be assigned before those helpers run. Section type "1" shows the car picture with
 * markers parsed from the section's icon JSON. Any other type shows the nested list, which
 * loadList fills as a vertical list for "0" or a four-column grid for "2".
 */
package com.evsavel.partshelper.qwj.adapter.check;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.check.OperateCheckCarMarkerObject;
import com.evsavel.partshelper.bean.check.OperateCheckCarMarkersObject;
import com.evsavel.partshelper.bean.check.OperateCheckSectionListObject;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.NoTouchRecyclerView;
import com.evsavel.partshelper.views.marker.ImageDotLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * 检测中详情
 */
public class OperateCheckDetailAdapter extends BaseQuickAdapter {
    /**
     * Views of the row currently being bound; they are reassigned on every convert call and read
     * by the private helpers, so they only refer to the right row during that call.
     */
    private TextView remarksTxt, lookTxt;
    private ImageView statusImg;
    private TextView statusTxt;
    private NoTouchRecyclerView list;

    public OperateCheckDetailAdapter() {
        super(R.layout.item_operate_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        OperateCheckSectionListObject o = (OperateCheckSectionListObject) item;
        helper.setText(R.id.txt_title, o.getSectionName());
        statusImg = helper.getView(R.id.img_status);
        statusTxt = helper.getView(R.id.txt_status);
        list = helper.getView(R.id.list);
        // Both bodies are hidden first because holders are recycled; only the body matching the
        // section type is shown again below.
        list.setVisibility(View.GONE);
        LinearLayout layout_car = helper.getView(R.id.layout_car);
        layout_car.setVisibility(View.GONE);
        ImageDotLayout imageDotLayout = helper.getView(R.id.image_car);
        remarksTxt = helper.getView(R.id.txt_remarks);
        lookTxt = helper.getView(R.id.txt_look);
        loadValueType(o.getValueType());
        // The section type must be non-null, since equals is called on it directly.
        if (o.getSectionType().equals("1")) {
            layout_car.setVisibility(View.VISIBLE);
            String marker = o.getSectionIconJson();
            // Markers from an earlier binding of this recycled view are cleared before any new
            // ones are drawn, even when the JSON turns out to be empty.
            imageDotLayout.removeAllIcon();
            if (!StringUtils.isEmpty(marker)) {
                Gson gson = new Gson();
                OperateCheckCarMarkersObject object = gson.fromJson(marker, OperateCheckCarMarkersObject.class);
                ArrayList<OperateCheckCarMarkerObject> data = object.getObjects();
                // flag1 already includes flag0, so the condition holds only for a non-null list
                // with at least one marker; an empty objects array draws nothing over the cleared
                // picture.
                boolean flag0 = data != null;
                boolean flag1 = flag0 && data.size() > 0;
                if (flag0 & flag1) {
                    CommonUtils.initMarkers(mContext,imageDotLayout,data,object.getBackgroundImage());
                }
            }

        } else {
            list.setVisibility(View.VISIBLE);
            loadList(o);
        }
        loadRemarks(o.getComment());
        loadImg(o.getPhotoPath());
        // Registers the photo link for child clicks, so the adapter's child-click listener
        // receives the tap; loadImg decides whether the link is visible at all.
        helper.addOnClickListener(R.id.txt_look);
    }

    /**
     * 图片
     *
     * @param imgUrl
     */
    private void loadImg(String imgUrl) {
        // Only toggles the link's visibility; the path itself is neither shown nor loaded here.
        if (StringUtils.isEmpty(imgUrl)) {
            lookTxt.setVisibility(View.GONE);
        } else {
            lookTxt.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 备注
     *
     * @param remarks
     */
    private void loadRemarks(String remarks) {
        if (StringUtils.isEmpty(remarks)) {
            remarksTxt.setVisibility(View.GONE);
        } else {
            remarksTxt.setVisibility(View.VISIBLE);
            remarksTxt.setText("备注：" + remarks);
        }
    }

    /**
     * 加载列表
     *
     * @param o
     */
    private void loadList(OperateCheckSectionListObject o) {
        // A new child adapter and layout manager are built on every bind. Type "0" passes the
        // items to OperateCheckSectionItemAdapter's constructor, while type "2" gives them to the
        // grid adapter in its default mode through setNewData.
        if (o.getSectionType().equals("0")) {
            ArrayList<OperateCheckSectionListObject> data = o.getSectionItemList();
            OperateCheckSectionItemAdapter adapter = new OperateCheckSectionItemAdapter(data);
            list.setLayoutManager(new LinearLayoutManager(mContext));
            list.setAdapter(adapter);
        } else if (o.getSectionType().equals("2")) {
            ArrayList<OperateCheckSectionListObject> data = o.getSectionItemList();
            OperateCheckDetailGridAdapter adapter = new OperateCheckDetailGridAdapter();
            // Four columns match the grid adapter's cell width of a quarter of the usable screen
            // width.
            list.setLayoutManager(new GridLayoutManager(mContext, 4));
            adapter.setNewData(data);
            list.setAdapter(adapter);
        }
    }

    /**
     * 检测状态
     */
    private void loadValueType(String valueType) {
        // An empty value type shows a grey placeholder. A non-empty value other than "1", "2" or
        // "3" matches no branch, so the recycled view keeps the icon and text of its previous
        // binding.
        if (StringUtils.isEmpty(valueType)) {
            statusImg.setImageResource(R.color.color_CCCCCC);
            statusTxt.setText("暂无");
            statusTxt.setTextColor(mContext.getResources().getColor(R.color.black666));
        } else {
            if (valueType.equals("1")) {
                statusImg.setImageResource(R.mipmap.icon_good_green);
                statusTxt.setText("状况良好");
                statusTxt.setTextColor(mContext.getResources().getColor(R.color.green));
            } else if (valueType.equals("2")) {
                statusImg.setImageResource(R.mipmap.icon_mi);
                statusTxt.setText("密切关注");
                statusTxt.setTextColor(mContext.getResources().getColor(R.color.color_F19D01));
            } else if (valueType.equals("3")) {
                statusImg.setImageResource(R.mipmap.icon_ji);
                statusTxt.setText("急需处理");
                statusTxt.setTextColor(mContext.getResources().getColor(R.color.color_F03B3B));
            }
        }
    }
}
