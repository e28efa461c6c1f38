/*
 * Lets the user pick part brands from tags and returns the choice to the caller. getExtras reads
 * the previously chosen brand ids as a comma-separated string, plus groupId and componentCode.
 * initData fetches the brands for that group and component; onSuccess replaces mPartsBrandList,
 * and setFlowLayout then shows one tag per brand and preselects those whose id was passed in. The
 * right title-bar button joins the selected brands' names and ids into comma-separated strings,
 * returns them as a RESULT_OK result and closes the screen.
 */
package com.evsavel.partshelper.activitys.data_specialist.car_model;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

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
 * Description: 配件品牌
 */
public class PartsBrandActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.flowLayout)
    TagFlowLayout flowLayout;
    private Intent intent;

    /**
     * Both hold comma-joined strings; brandId starts as the incoming selection and is rebuilt from
     * the tags on confirm.
     */
    private String brand = "", brandId = "";
    private String groupId, componentCode;
    private HashMap<String, Object> map;
    /**
     * Replaced by the server list in onSuccess; tag positions index into it, both in the adapter
     * and in the confirm handler.
     */
    private List<PartsBrandBean> mPartsBrandList;
    private List<Integer> integersList;
    private int type;

    private BaseObserver<List<PartsBrandBean>> mPartsBrandObserver;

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

    private void setPartsBrandData() {
        // The request parameters are the group and component ids taken from the intent.
        map = new HashMap<>();
        map.put("groupId", groupId);
        map.put("componentCode", componentCode);

        mPartsBrandObserver = new BaseObserver<List<PartsBrandBean>>(this, true) {
            @Override
            public void onSuccess(List<PartsBrandBean> partsBrandBean) {
                mPartsBrandList = partsBrandBean;
                setFlowLayout();
            }
        };

        RetrofitUtil.getInstance().getApiService().queryPartsBrand(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mPartsBrandObserver);
    }

    private void setFlowLayout() {
        // Each tag is a new TextView inflated from default_one_category, not attached to the
        // parent at inflation, showing the brand name.
        flowLayout.setAdapter(new TagAdapter<PartsBrandBean>(mPartsBrandList) {
            TextView tv;

            @Override
            public View getView(FlowLayout parent, int position, PartsBrandBean bean) {
                tv = (TextView) getLayoutInflater().inflate(R.layout.default_one_category, flowLayout, false);
                tv.setText(bean.getBrand());
                return tv;
            }
        });

        //筛选
        flowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectedPosition) {
                // Copies each selection change into the adapter's selected list.
                flowLayout.getAdapter().setSelectedList(selectedPosition);
            }
        });

        //变色,选中时
        if (!StringUtils.isEmpty(brandId)) {
            Set<Integer> set = new HashSet<>();
            String[] brandIds = brandId.split(",");
            for (int i = 0; i < mPartsBrandList.size(); i++) {
                for (int j = 0; j < brandIds.length; j++) {
                    if (mPartsBrandList.get(i).getBrandid().equals(brandIds[j])) {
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
                finish();
            }
        });

        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both strings are reset so a second confirm never appends to an earlier result.
                brand = "";
                brandId = "";
                // Positions are copied from the layout's selected set, so names and ids come out
                // in that set's iteration order and stay paired.
                List<Integer> data = new ArrayList<>(flowLayout.getSelectedList());
                for (int i = 0; i < data.size(); i++) {
                    brand += mPartsBrandList.get(data.get(i)).getBrand() + ",";
                    brandId += mPartsBrandList.get(data.get(i)).getBrandid() + ",";
                }

                Intent intent = new Intent();
                if (!StringUtils.isEmpty(brand)) {
                    // Strips the trailing comma: names A and B build A,B, and A,B is returned.
                    // With nothing selected, both extras are empty strings.
                    intent.putExtra("brand", brand.substring(0, brand.length() - 1));
                    intent.putExtra("brandId", brandId.substring(0, brandId.length() - 1));
                } else {
                    intent.putExtra("brand", "");
                    intent.putExtra("brandId", "");
                }

                // setResult comes before finish so the caller receives this data.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
