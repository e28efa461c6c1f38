/*
 * Queries the list of GoodsCarModelObject entries for one part and shows it in an expandable list.
 * getBundleExtras stores the part id and the two part texts from the extras. initData fills the
 * header texts, attaches the adapter and sends the request through MallPresenter. The "detail"
 * result arrives in loadData, which swaps the adapter data and shows the empty placeholder when
 * nothing came back.
 */
package com.evsavel.partshelper.qwj.ui.mall;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.PartsMallGoodsDetailsBean;
import com.evsavel.partshelper.bean.mall.GoodsCarModelObject;
import com.evsavel.partshelper.qwj.adapter.mall.GoodsCarModelAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.persenter.MallPresenter;
import com.evsavel.partshelper.utils.ShareUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.evsavel.partshelper.views.work.widget.CustomExpandableListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class GoodsCarModelActivity extends BaseMvpActivity<MallPresenter> implements ILoadView {


    /**
     * These fields are package-private so GoodsCarModelActivity_ViewBinding can assign them.
     */
    MyTitleBar titleView;
    TextView goodsTitleTxt;
    TextView goodsCodeTxt;
    CustomExpandableListView list;
    RelativeLayout emptyLayout;
    /**
     * Created with the activity so it can be attached in initData before any data exists.
     */
    private GoodsCarModelAdapter adapter = new GoodsCarModelAdapter();
    /**
     * Each field stays null when its key is missing from the extras.
     */
    private String goodId, partsBottom,partsTop;

    @Override
    protected MallPresenter createPresenter() {
        return new MallPresenter(this, this, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it is already in place when
        // BaseMvpActivity's onCreate runs.
        setContentView(R.layout.activity_goods_carmodel);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras.containsKey("goodId"))
            goodId = extras.getString("goodId");
        if (extras.containsKey("partsBottom"))
            partsBottom = extras.getString("partsBottom");
        if (extras.containsKey("partsTop"))
            partsTop = extras.getString("partsTop");
    }

    @Override
    protected void initData() {
        goodsTitleTxt.setText(partsTop);
        goodsCodeTxt.setText(partsBottom);
        // Passing null removes the default expand and collapse arrow from the group rows.
        list.setGroupIndicator(null);
        list.setAdapter(adapter);
        goodsCarmodel();
    }


    /**
     * 查询适配车型
     */
    private void goodsCarmodel() {
        Map map = new HashMap();
        // When StringUtils.isEmpty reports goodId empty, for example when the extra was missing,
        // erpId is sent as "0".
        map.put("erpId",StringUtils.isEmpty(goodId)?"0":goodId);
        map.put("user_id", ShareUtils.getUserId());
        // partsTop and partsBottom are sent as received and may be null.
        map.put("parts_top",partsTop);
        map.put("parts_bottom",partsBottom);
        mvpPresenter.goodsCarmodel(map);
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    public void loadData(Object data, String key) {
        // A switch on a String throws NullPointerException for a null key. Keys other than
        // "detail" are ignored.
        switch (key) {
            //适配
            case "detail":
                PartsMallGoodsDetailsBean detailsBean = (PartsMallGoodsDetailsBean) data;
                ArrayList<GoodsCarModelObject> objects = detailsBean.getInfo();
                // The adapter gets the list even when it is null. The placeholder check below
                // covers both the null case and the empty case.
                adapter.setData(objects);
                adapter.notifyDataSetChanged();
                if (objects == null || objects.size() == 0) {
                    emptyLayout.setVisibility(View.VISIBLE);
                } else {
                    emptyLayout.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Failures are ignored, so the list and the placeholder keep their previous state.
     */
    @Override
    public void loadFail(String key, String error) {

    }


}
