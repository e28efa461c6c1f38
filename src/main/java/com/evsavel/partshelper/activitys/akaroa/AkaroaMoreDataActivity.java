/*
 * Shows statistics for one item named by the "id" intent extra. getExtras stores the id, initData
 * calls getData, and getData sends it to querySnapUpItem. When the response arrives, the observer
 * fills the header image, state badge, prices, times and counts. The request runs on the io
 * scheduler and the observer is called on the main thread, so views are touched only there. The
 * observer is kept in a field so onDestroy can release it.
 */
package com.evsavel.partshelper.activitys.akaroa;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.bean.AkaroaMoreDataBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.DoubleUtil;
import com.evsavel.partshelper.views.MyTitleBar;
import com.evsavel.partshelper.views.RoundedCornersTransform;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class AkaroaMoreDataActivity extends BaseActivity {

    MyTitleBar titleBar;
    ImageView imgHeader;
    TextView tvProjcetName;
    TextView tvPrice;
    TextView tvProjcetPrice;
    TextView tvProjcetCrateTime;
    LinearLayout layoutAllDate;
    TextView tvTodayPrice;
    TextView tvAttentionNum;
    TextView tvSuccessOrder;
    TextView tvDefeatedOrder;
    LinearLayout layoutTodayDate;
    TextView tvTime;
    ImageView imgState;
    private BaseObserver<AkaroaMoreDataBean> akaroaMoreDataBeanBaseObserver;

    /**
     * This stays null if the starting intent carried no "id" extra, and the request is then sent
     * with a null id.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_akaroa_more_data);

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void initData() {
        getData();
    }

    /**
     * Each call creates a new observer, which replaces the previous one in the field.
     */
    private void getData() {
        akaroaMoreDataBeanBaseObserver = new BaseObserver<AkaroaMoreDataBean>(AkaroaMoreDataActivity.this, true) {
            @Override
            public void onSuccess(AkaroaMoreDataBean akaroaMoreDataBean) {
                //圆角
                RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(AkaroaMoreDataActivity.this, 6.0F);
                // Only the corners selected by these four flags are rounded, using the 6.0 radius
                // given to the transform.
                roundedCornersTransform.setNeedCorner(true, false, true, false);
                RequestOptions options = new RequestOptions();
                // The same drawable covers loading, a failed load and a null photo path, which is
                // Glide's fallback case.
                options = RequestOptions.bitmapTransform(roundedCornersTransform)
                        .placeholder(R.mipmap.pic_def200left6)
                        .error(R.mipmap.pic_def200left6)
                        .fallback(R.mipmap.pic_def200left6);
                Glide.with(AkaroaMoreDataActivity.this)
                        .load(akaroaMoreDataBean.getPhotoPath())
                        .apply(options)
                        .into(imgHeader);
                // States 0, 1 and 2 each pick a badge; any other value leaves imgState as the
                // layout set it.
                switch (akaroaMoreDataBean.getState()) {
                    case 0:
                        imgState.setImageResource(R.mipmap.bg_table_ing);
                        break;
                    case 1:
                        imgState.setImageResource(R.mipmap.table_closed);
                        break;
                    case 2:
                        imgState.setImageResource(R.mipmap.table_guang);
                        break;
                }
                tvProjcetName.setText(akaroaMoreDataBean.getName());
                tvPrice.setText(DoubleUtil.format(akaroaMoreDataBean.getPrice()));
                tvProjcetPrice.setText("¥" + DoubleUtil.format(akaroaMoreDataBean.getItemPrice()));
                // setPaintFlags replaces all flags with strike-through alone, which drops
                // anti-aliasing, so the next line turns it back on.
                tvProjcetPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tvProjcetPrice.getPaint().setAntiAlias(true);
                tvProjcetCrateTime.setText("创建时间：" + akaroaMoreDataBean.getCreateTime());
                tvTime.setText("进行时间：" + akaroaMoreDataBean.getTime());
                tvTodayPrice.setText(DoubleUtil.format(akaroaMoreDataBean.getRealMoney()));
                // Appending "" makes the value a String. setText then treats it as text rather
                // than as a resource id, which it would do with an int argument.
                tvAttentionNum.setText(akaroaMoreDataBean.getLook() + "");
                tvSuccessOrder.setText(akaroaMoreDataBean.getShare() + "");
                tvDefeatedOrder.setText(akaroaMoreDataBean.getSuccessCount() + "");
            }
        };
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("id", id);
        RetrofitUtil.getInstance().getApiService().querySnapUpItem(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(akaroaMoreDataBeanBaseObserver);

    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The observer is null if the activity is destroyed before initData has run getData.
        if (akaroaMoreDataBeanBaseObserver != null) {
            akaroaMoreDataBeanBaseObserver.destroy();
        }
    }
}
