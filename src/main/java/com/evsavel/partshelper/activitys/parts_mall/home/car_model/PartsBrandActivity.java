/*
 * Lets the user pick one or more brands of a part. It loads the brands for the group id and
 * component code taken from the intent and shows them as selectable tags. Brands whose ids appear
 * in the comma-separated brandId extra are pre-selected. The title bar's right button returns the
 * chosen names and ids as comma-joined strings in matching order. The request starts in initData,
 * and the tags are built only when the response arrives.
 */
package com.evsavel.partshelper.activitys.parts_mall.home.car_model;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.bean.PartsBrandBean;
import com.evsavel.partshelper.httputils_data.BaseObserver;
import com.evsavel.partshelper.httputils_data.RetrofitUtil;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 零件品牌选择器
 */
public class PartsBrandActivity extends BaseActivity {


    MyTitleBar titleBar;
    TagFlowLayout flowLayout;

    private Intent intent;
    private List<PartsBrandBean> mPartsBrandList;
    private HashMap<String, Object> map;
    private BaseObserver<List<PartsBrandBean>> mPartsBrandObserver;  //零件品牌查询
    private String brand = "";                //品牌名字
    private String brandId = "";              //品牌id
    private String groupId;                   //子系统id
    private String componentCode;             //零件编码
    private int type;
    private List<Integer> integersList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_parts_brand);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        intent = getIntent();
        brandId = intent.getStringExtra("brandId");
        groupId = intent.getStringExtra("groupId");
        componentCode = intent.getStringExtra("componentCode");
        type = intent.getIntExtra("type", 0);
    }

    @Override
    protected void initData() {
        integersList = new ArrayList<>();
        mPartsBrandList = new ArrayList<>();
        setPartsBrandData();
    }


    /**
     * 查询子系统下该零件的所有品牌
     */
    private void setPartsBrandData() {
        // The query map carries the groupId and componentCode read from the intent.
        map = new HashMap<>();
        map.put("groupId", groupId);
        map.put("componentCode", componentCode);
        mPartsBrandObserver = new BaseObserver<List<PartsBrandBean>>(this, true) {
            @Override
            public void onSuccess(List<PartsBrandBean> partsBrands) {
                // Replaces the initial empty list, so each tag position indexes directly into this
                // list.
                mPartsBrandList = partsBrands;
                setFlowLayout();
            }
        };
        RetrofitUtil.getInstance().getApiService().queryPartsBrand(map).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mPartsBrandObserver);
    }

    /**
     * 展示 品牌列表
     */
    private void setFlowLayout() {
        flowLayout.setAdapter(new TagAdapter<PartsBrandBean>(mPartsBrandList) {
            // Each getView call inflates a fresh view; this shared field holds only the most
            // recent one.
            TextView tv;

            @Override
            public View getView(FlowLayout parent, int position, PartsBrandBean partsBrand) {
                // The view is inflated against flowLayout without being attached, so the layout's
                // own params apply when the adapter adds it.
                tv = (TextView) getLayoutInflater().inflate(R.layout.default_one_category,
                        flowLayout,
                        false);
                tv.setText(partsBrand.getBrand());
                return tv;
            }
        });
        flowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Stores the latest selection set on the adapter after every change.
                flowLayout.getAdapter().setSelectedList(selectPosSet);
            }
        });

        // Pre-selection runs only when StringUtils does not report brandId as empty.
        if (!StringUtils.isEmpty(brandId)) {
            Set<Integer> set = new HashSet<>();
            // For brandId "3,7" and brands with ids 7, 5, 3 at positions 0 to 2, the loops select
            // {0, 2}. Ids not in the list are ignored, and repeated ids collapse in the set.
            String[] ss = brandId.split(",");
            for (int i = 0; i < mPartsBrandList.size(); i++) {
                for (int k = 0; k < ss.length; k++) {
                    if (mPartsBrandList.get(i).getBrandid().equals(ss[k])) {
                        set.add(i);
                    }
                }
            }
            flowLayout.getAdapter().setSelectedList(set);
        }

    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PartsBrandActivity.this.finish();
            }
        });

        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset so the strings hold only the current selection; otherwise brandId would
                // still start with the value read from the intent.
                brand = "";
                brandId = "";
                // Copied into a list so positions can be read by index. Each name and its id are
                // appended in the same pass, which keeps the two strings paired position by
                // position.
                List<Integer> list = new ArrayList<>(flowLayout.getSelectedList());
                for (int i = 0; i < list.size(); i++) {
                    brand += mPartsBrandList.get(list.get(i)).getBrand() + ",";
                    brandId += mPartsBrandList.get(list.get(i)).getBrandid() + ",";
                }
                //返回所选品牌
                Intent intent = new Intent();
                if (!StringUtils.isEmpty(brand)) {
                    // Drops the trailing comma: "A,B," becomes "A,B".
                    intent.putExtra("brand", brand.substring(0, brand.length() - 1));
                    intent.putExtra("brandId", brandId.substring(0, brandId.length() - 1));
                } else {
                    // With nothing selected, both extras are set to empty strings instead of being
                    // left out.
                    intent.putExtra("brand", "");
                    intent.putExtra("brandId", "");
                }
                // RESULT_OK is set in both branches, so the caller receives an empty selection as
                // a normal result.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
