/*
 * Shows a preview of an experience card described entirely by Intent extras (name, card price,
 * original total, chosen items with their ids, max buy count and an optional card id), then
 * publishes it. getExtras reads the extras and wires the RecyclerView to an adapter over the item
 * list, and initData fills the price and count labels. The publish button builds one parameter map
 * and sends it to the add endpoint when cardId is empty, or to the edit endpoint with an extra id
 * key otherwise. On success it toasts, finishes and posts an EventBean on the default EventBus.
 */
package com.evsavel.partshelper.activitys.experienceCard;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.PublishExperienceCardAdapter;
import com.evsavel.partshelper.bean.ChoseProjectBean;
import com.evsavel.partshelper.bean.EventBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyTitleBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PublishExperienceCardActivity extends BaseActivity {

    MyTitleBar titleBar;
    TextView tvCardPrice;
    TextView tvTotalPrice;
    TextView tvItemNum;
    RecyclerView recyclerView;
    TextView tvPublish;
    private String cardName;
    /**
     * Must be present in the extras: initData reads items.size() without a null check.
     */
    private List<ChoseProjectBean.ItemsBean> items;
    /**
     * Item ids, joined with commas into the itemId parameter on publish.
     */
    private List<String> ids;
    private String cardPrice;

    private PublishExperienceCardAdapter publishExperienceCardAdapter;
    private String totalPrice;
    /**
     * Read from the "count" extra and sent as maxBuyCount.
     */
    private String maxBuyCount;
    /**
     * Empty or null means a new card; otherwise the card with this id is edited.
     */
    private String cardId;
    private BaseObserver<Object> objectBaseObserver;

    @Override
    protected void getExtras() {
        Intent intent = getIntent();
        cardName = intent.getStringExtra("cardName");
        items = (List<ChoseProjectBean.ItemsBean>) intent.getSerializableExtra("items");

        ids = (List<String>) intent.getSerializableExtra("ids");
        cardPrice = intent.getStringExtra("cardPrice");
        totalPrice = intent.getStringExtra("totalPrice");

        maxBuyCount = intent.getStringExtra("count");
        cardId = intent.getStringExtra("cardId");


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        // getExtras also touches recyclerView, so the views must already be bound when it runs.
        publishExperienceCardAdapter = new PublishExperienceCardAdapter(R.layout.item_publish_experience_card,items );
        recyclerView.setAdapter(publishExperienceCardAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the views exist when the base class's
        // onCreate runs.
        setContentView(R.layout.activity_publish_experience_card);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        tvCardPrice.setText(cardPrice);
        // ORs the strike-through flag into the existing paint flags, keeping any flags already
        // set, so the total shows crossed out beside the card price.
        tvTotalPrice.getPaint().setFlags(tvTotalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tvTotalPrice.setText("¥"+totalPrice);
        // Appending "" makes the count a String; passing the int alone would be taken as a string
        // resource id.
        tvItemNum.setText(items.size()+"");
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap for which isDoubleClick returns true is dropped and sends no request.
                if (NoDoubleClickUtils.isDoubleClick()) return;
                addExperience();
            }
        });
    }

        private void addExperience() {
        // Only onSuccess is overridden, so any failure handling is left to BaseObserver.
        objectBaseObserver = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object o) {
                // An empty cardId means this was a new card, so the toast reports creation;
                // otherwise it reports an edit.
                if(StringUtils.isEmpty(cardId)){
                    Toast.makeText(PublishExperienceCardActivity.this,"新建体验卡成功", Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(PublishExperienceCardActivity.this,"编辑体验卡成功", Toast.LENGTH_SHORT).show();
                }
                finish();
                // finish() only schedules the close, so this post still runs and reaches
                // subscribers on the default bus.
                EventBus.getDefault().post(new EventBean());

            }
        };
        HashMap<String, Object> map = new HashMap<String, Object>();
        StringBuilder stringBuilder = new StringBuilder();
        // Example: ids ["3","7"] builds "3,7," and the deleteCharAt below trims it to "3,7".
        for(int i=0;i<ids.size();i++){
            stringBuilder.append(ids.get(i)+",");
        }
        // Drops the trailing comma; ids must be non-empty, since for an empty list the index is -1
        // and deleteCharAt throws.
        stringBuilder.deleteCharAt(stringBuilder.length()-1);

        map.put("price", cardPrice);
        map.put("name", cardName);
        map.put("maxBuyCount", maxBuyCount);
        map.put("itemId", stringBuilder.toString());

        if(StringUtils.isEmpty(cardId)){
            // The request runs on an io thread and the result arrives on the main thread, where
            // the observer shows a toast and finishes the screen.
            RetrofitUtil.getInstance().getApiService()
                    .addExperienceCardItems(map)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(objectBaseObserver);
        }else{
            map.put("id",cardId);
            RetrofitUtil.getInstance().getApiService()
                    .writeExperienceCardItems(map)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(objectBaseObserver);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers leaving without ever publishing; destroy is called on the observer
        // of the latest request.
        if (objectBaseObserver != null) objectBaseObserver.destroy();
    }
}
