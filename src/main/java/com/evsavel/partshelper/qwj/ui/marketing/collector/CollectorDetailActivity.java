/*
 * Shows one sign-up record for a marketing activity and lets the user verify it. The record id
 * comes from the launch extras under "id". initData sends it to the presenter's collectorDetail
 * request, and the presenter answers through loadData with tag "detail", which fills the avatar,
 * contact, activity and time views. Tapping the confirm view sends the same id to the presenter's
 * collector request, and a "collector" answer moves on to CollectorResultActivity through
 * readyGoThenKill. Verified and unverified records show different labels, colours and visible
 * rows.
 */
package com.evsavel.partshelper.qwj.ui.marketing.collector;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.marketing.CollectorDetailObject;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.persenter.MarketingPresenter;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.BorderTextView;
import com.evsavel.partshelper.views.MyTitleBar;

import java.util.HashMap;
import java.util.Map;

public class CollectorDetailActivity extends BaseMvpActivity<MarketingPresenter> implements
        ILoadView {
    /**
     * View fields filled by CollectorDetailActivity_ViewBinding from the layout; they are null
     * before binding and again after unbind.
     */
    MyTitleBar titleView;
    ImageView img;
    TextView nameTxt;
    TextView telTxt;
    TextView titleTxt;
    TextView time1Txt;
    TextView time2Txt;
    TextView storeNameTxt;
    BorderTextView storeTxt;
    BorderTextView collectorTxt;
    TextView affirmTxt;


    /**
     * Record id from the launch extras; it stays null when the extras lack "id", and null is then
     * what both requests carry.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so its views already exist while the base class
        // runs its setup.
        setContentView(R.layout.activity_collector_detail);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected MarketingPresenter createPresenter() {
        return new MarketingPresenter(this, this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras.containsKey("id")) {
            id = extras.getString("id");
        }
    }

    @Override
    protected void initData() {
        Map<String,Object> map = new HashMap<>();
        map.put("id",id);
        // The answer arrives later through loadData with the tag "detail".
        mvpPresenter.collectorDetail(map);
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        affirmTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) { //防止重复点击
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("id", id);
                // Only the first of a burst of taps gets here; the presenter answers through
                // loadData with the tag "collector".
                mvpPresenter.collector(map);
            }
        });
    }


    /**
     * Failures get no handling on this screen, so the views keep whatever they showed before.
     */
    @Override
    public void loadFail(String code, String msg) {

    }



    @Override
    public void loadData(Object obj, String tag) {
        switch (tag) {
            case "detail":
                // The presenter has to pass a CollectorDetailObject for this tag; any other type
                // fails here with a ClassCastException.
                CollectorDetailObject object = (CollectorDetailObject) obj;
                // The avatar is cropped to a circle, and the default avatar shows while the image
                // loads.
                Glide
                        .with(this)
                        .load(object.getHeadImgurl())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .placeholder(R.mipmap.avatar_def)
                        .into(img);
                nameTxt.setText(object.getWxNickName());
                telTxt.setText(object.getMobilePhone());
                // This runs before the time rows are filled. It only changes their visibility, so
                // the texts below are still set on rows that may be hidden.
                loadCollectorStatus(object);
                titleTxt.setText(object.getActivityName());
                time1Txt.setText("报名时间：" + object.getCreateTime());
                time2Txt.setText("核销时间：" + object.getAuditTime());
                storeNameTxt.setText("核销门店：" + object.getAuditName());
                break;
            case "collector":
                //跳结果页面
                readyGoThenKill(CollectorResultActivity.class);
                break;
        }
    }

    /**
     * Sets the two status badges. The verification state comes from whether getAuditTime is empty,
     * and the arrival state from whether getSignInState equals "1". For example, an empty audit
     * time with sign-in state "0" gives 未核销 and 未到店, both in color_F19D01. It also hides the audit
     * time and store rows and shows the confirm view.
     */
    private void loadCollectorStatus(CollectorDetailObject object) {
        if (StringUtils.isEmpty(object.getAuditTime())) {
            collectorTxt.setText("未核销");
            time2Txt.setVisibility(View.GONE);
            storeNameTxt.setVisibility(View.GONE);
            affirmTxt.setVisibility(View.VISIBLE);
            collectorTxt.setStrokeColor(R.color.color_F19D01);
            collectorTxt.setTextColor(getResources().getColor(R.color.color_F19D01));
        } else {
            collectorTxt.setText("已核销");
            time2Txt.setVisibility(View.VISIBLE);
            storeNameTxt.setVisibility(View.VISIBLE);
            affirmTxt.setVisibility(View.GONE);
            collectorTxt.setStrokeColor(R.color.color_DDDDDD);
            collectorTxt.setTextColor(getResources().getColor(R.color.color_DDDDDD));
        }
        // Any sign-in value other than "1" counts as not arrived.
        if (object.getSignInState().equals("1")) {
            storeTxt.setText("已到店");
            storeTxt.setStrokeColor(R.color.color_DDDDDD);
            storeTxt.setTextColor(getResources().getColor(R.color.color_DDDDDD));
        } else {
            storeTxt.setText("未到店");
            storeTxt.setStrokeColor(R.color.color_F19D01);
            storeTxt.setTextColor(getResources().getColor(R.color.color_F19D01));

        }
    }
}
