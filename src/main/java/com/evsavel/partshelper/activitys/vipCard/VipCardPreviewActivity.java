/*
 * Shows a preview of a new VIP card built from the name, recharge amount and bonus amount passed
 * in the Intent, lets the user pick one of the built-in backgrounds fetched from the server, and
 * submits the card. getExtras fills the three string fields, initData writes them to the views,
 * creates the background adapter and starts the background query, and setListener wires the list
 * and the title bar. setListener depends on the adapter that initData creates. Tapping a row marks
 * it checked and loads its image into the preview, and the right title-bar action sends the
 * checked background with the three strings to addVipCard. Both network observers are kept in
 * fields so onDestroy can release them.
 */
package com.evsavel.partshelper.activitys.vipCard;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.VipCardBgAdapter;
import com.evsavel.partshelper.bean.EventBean;
import com.evsavel.partshelper.bean.VipCardBgBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.views.MyTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VipCardPreviewActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_card_name)
    TextView tvCardName;
    @BindView(R.id.tv_send_money)
    TextView tvSendMoney;
    @BindView(R.id.tv_card_mongy)
    TextView tvCardMongy;
    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.img_bg)
    ImageView imgBg;

    private String vipCardName;
    private String rechargeMoney;
    private String presentedMoney;

    private VipCardBgAdapter vipCardBgAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so anything the base class does during onCreate
        // already finds the inflated views.
        setContentView(R.layout.activity_vip_card_preview);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        Intent intent = getIntent();
        // Each extra may be absent, which leaves its field null; the values stay strings and are
        // forwarded unchanged to the add request.
        vipCardName = intent.getStringExtra("vipCardName");
        rechargeMoney = intent.getStringExtra("rechargeMoney");
        presentedMoney = intent.getStringExtra("presentedMoney");
    }

    @Override
    protected void initData() {
        tvCardName.setText(vipCardName);
        // With presentedMoney "50" this shows "赠送50元"; a missing extra shows "赠送null元", and the
        // empty-string prefix on the next line likewise turns a null amount into the text "null".
        tvSendMoney.setText("赠送"+presentedMoney+"元");
        tvCardMongy.setText(""+rechargeMoney);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter starts with no data and is filled only when the background query succeeds.
        vipCardBgAdapter = new VipCardBgAdapter(R.layout.item_vip_card_bg,null);
        recyclerView.setAdapter(vipCardBgAdapter);
        queryVipCard();
    }

    //查询VIP卡内置背景
    private BaseObserver<List<VipCardBgBean>> baseObserver;
    private void queryVipCard() {
        // Any earlier query observer is destroyed before a new one replaces it in the field, so
        // only the latest request's observer is kept.
        if (baseObserver != null) {
            baseObserver.destroy();
        }
        baseObserver= new BaseObserver<List<VipCardBgBean>>(this,true) {
            @Override
            public void onSuccess(List<VipCardBgBean> datas) {
                // setNewData replaces the whole list, so the rows shown are exactly those of the
                // last successful response.
                vipCardBgAdapter.setNewData(datas);
            }
        };
        // The request runs on the io scheduler and its result is delivered on the main thread,
        // where the adapter and views may be touched.
        RetrofitUtil.getInstance().getApiService().queryBuiltinVipPhoto()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    @Override
    protected void setListener() {
        vipCardBgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Whatever setChecked records is what the right title-bar action later reads back
                // through getChecked.
                vipCardBgAdapter.setChecked(position);
                // The same default card image is used while loading, on a load error and when the
                // photo path is null, so the preview is never left blank.
                RequestOptions options = new RequestOptions()
                        .placeholder(R.mipmap.vip_bg_card)
                        .error(R.mipmap.vip_bg_card)
                        .fallback(R.mipmap.vip_bg_card);
                Glide.with(VipCardPreviewActivity.this).load(vipCardBgAdapter.getData().get(position).getPhotoPath()).apply(options).into(imgBg);
            }
        });
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty list means the query has not succeeded or returned nothing; in that
                // case no card is sent and a dialog says no background is available.
                if (vipCardBgAdapter.getData().size()>0) {
                    // The checked index is used directly as a list position, so it must lie within
                    // the current data.
                    String vipPhotoPath=vipCardBgAdapter.getData().get(vipCardBgAdapter.getChecked()).getPhotoPath();
                    addVipCard(vipPhotoPath);
                }else {
                    showTextDialog("暂无VIP卡背景可选");
                }
            }
        });
    }

    private BaseObserver<Object> objectBaseObserver;
    private void addVipCard(String vipPhotoPath) {
        objectBaseObserver = new BaseObserver<Object>(this,true) {
            @Override
            public void onSuccess(Object o) {
                // The activity finishes and then posts an empty EventBean, so any screen
                // subscribed on the default bus can react to the new card.
                Toast.makeText(VipCardPreviewActivity.this, "新增VIP卡成功", Toast.LENGTH_SHORT).show();
                finish();
                EventBus.getDefault().post(new EventBean());
            }
        };
        // These keys are the field names of the add request body; presentedMoney is sent under
        // "discountMoeny".
        HashMap<String, Object> map = new HashMap<>();
        map.put("name", vipCardName);
        map.put("rechargeMoney", rechargeMoney);
        map.put("discountMoeny", presentedMoney);
        map.put("backgroundImg", vipPhotoPath);
        RetrofitUtil.getInstance().getApiService().addVipCard( map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(objectBaseObserver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both observers are null-checked because either request may never have started before the
        // screen closes.
        if (baseObserver != null) {
            baseObserver.destroy();
        }
        if (objectBaseObserver != null) {
            objectBaseObserver.destroy();
        }
    }
}
