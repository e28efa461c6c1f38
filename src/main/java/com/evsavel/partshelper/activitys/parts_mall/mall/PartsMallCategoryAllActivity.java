/*
 * Shows the mall's full category tree as two linked lists, where tapping a top-level category on
 * the left fills the right list with that category's children. initData builds both adapters with
 * no rows and starts a background request keyed by the stored customer id. The reply arrives on
 * the main thread, becomes the shared category list, and seeds a position-to-checked map that the
 * left adapter reads. The search box's enter key and the scan button both lead to
 * readyGoQueryActivity, and the scan first goes through CaptureActivity and onActivityResult.
 */
package com.evsavel.partshelper.activitys.parts_mall.mall;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.PartsMallCategoryAllLeftAdapter;
import com.evsavel.partshelper.adapters.PartsMallCategoryAllRightAdapter;
import com.evsavel.partshelper.bean.MallCategoryAllBean;
import com.evsavel.partshelper.httputils.ErpBaseObserver;
import com.evsavel.partshelper.httputils.ErpRetrofitUtil;
import com.evsavel.partshelper.utils.KeyboardSearchUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.ShareUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yzq.zxinglibrary.android.CaptureActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 商城 - 全部分类 Activity
public class PartsMallCategoryAllActivity extends BaseActivity {

    @BindView(R.id.layout_back)
    LinearLayout layoutBack;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.img_scan)
    ImageView scanImg;
    @BindView(R.id.recyclerView_left)
    RecyclerView recyclerViewLeft;
    @BindView(R.id.recyclerView_right)
    RecyclerView recyclerViewRight;
    /**
     * Top-level categories from the last successful query; onSuccess replaces the whole list, and
     * item clicks index into it by adapter position.
     */
    private List<MallCategoryAllBean> mMallCategoryAllList;

    private PartsMallCategoryAllLeftAdapter mPartsMallCategoryAllLeftAdapter;
    private PartsMallCategoryAllRightAdapter mPartsMallCategoryAllRightAdapter;

    // 左侧分类的选中状态
    private Map<Integer, Boolean> mCheckedMapOne = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and views are bound before super.onCreate, so every @BindView field is
        // already non-null while the superclass's onCreate runs.
        setContentView(R.layout.activity_parts_mall_category);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        etInput.setHint("名称、规格、出厂编码、车型、品牌");
    }

    @Override
    protected void initData() {
        mMallCategoryAllList = new ArrayList<>();
        scanImg.setVisibility(View.VISIBLE);
        recyclerViewLeft.setLayoutManager(new LinearLayoutManager(this));
        // Both adapters start with null data, and rows appear only once the query's reply calls
        // setNewData.
        mPartsMallCategoryAllLeftAdapter = new PartsMallCategoryAllLeftAdapter(R.layout.item_parts_mall_category_all_left, null);
        // The adapter gets this activity's own map instance, so later puts into mCheckedMapOne are
        // what it reads on its next redraw.
        mPartsMallCategoryAllLeftAdapter.setCheckedMap(mCheckedMapOne);
        recyclerViewLeft.setAdapter(mPartsMallCategoryAllLeftAdapter);
        recyclerViewRight.setLayoutManager(new LinearLayoutManager(this));
        mPartsMallCategoryAllRightAdapter= new PartsMallCategoryAllRightAdapter(R.layout.item_parts_mall_category_all_right, null);
        recyclerViewRight.setAdapter(mPartsMallCategoryAllRightAdapter);
        setMallCategoryAllData();
    }

    private ErpBaseObserver<List<MallCategoryAllBean>> mMallCategoryAllObserve;
    private void setMallCategoryAllData() {
        Map<String, Object> map = new HashMap<>();
        map.put("customer_id", ShareUtils.getErpId());
        mMallCategoryAllObserve = new ErpBaseObserver<List<MallCategoryAllBean>>(this, true) {
            @Override
            public void onSuccess(List<MallCategoryAllBean> mallCategoryAllBeans) {
                mMallCategoryAllList = mallCategoryAllBeans;
                // Marks only index 0 as checked, so the first category starts selected; three
                // categories give {0:true, 1:false, 2:false}, and an empty reply adds no keys.
                for (int i=0; i<mMallCategoryAllList.size();i++){
                    if (i==0){
                        mCheckedMapOne.put(i, true);
                    }else{
                        mCheckedMapOne.put(i, false);
                    }
                }
                mPartsMallCategoryAllLeftAdapter.setNewData(mMallCategoryAllList);
                // The conditions are ordered so get(0) runs only on a non-empty list and isEmpty
                // only on non-null children; if any check fails, the empty view is shown instead
                // of loading the right list.
                if (mMallCategoryAllList.isEmpty() || mMallCategoryAllList.get(0).getChildren() == null || mMallCategoryAllList.get(0).getChildren().isEmpty()){
                    mPartsMallCategoryAllRightAdapter.setEmptyView(showEmptyView());
                }else{
                    mPartsMallCategoryAllRightAdapter.setNewData(mMallCategoryAllList.get(0).getChildren());
                }
            }
        };
        // The request runs on the io scheduler and its result is delivered on the main thread,
        // which lets onSuccess update the adapters directly.
        ErpRetrofitUtil.getInstance().getApiService().queryMallCategoryAll(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mMallCategoryAllObserve);
    }

    @Override
    protected void setListener() {
        layoutBack.setOnClickListener(v -> finish());
        // 输入框回车
        new KeyboardSearchUtils(etInput).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                readyGoQueryActivity("");
            }
        });
        scanImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early when NoDoubleClickUtils reports the tap as a double click, so the
                // scanner is not opened twice.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(context, CaptureActivity.class);
                // Request code 22 is the value onActivityResult checks to recognise a scan result.
                startActivityForResult(intent, 22);
            }
        });

        mPartsMallCategoryAllLeftAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.layout_category_all_left) {
                    // Walks every key in the map: the tapped position becomes true and all others
                    // false, so tapping position 2 of three gives {0:false, 1:false, 2:true}.
                    for (int item : mCheckedMapOne.keySet()) {
                        if (item == position) {
                            if (!mCheckedMapOne.get(item)){
                                mCheckedMapOne.put(item,true);
                            }
                        }else{
                            mCheckedMapOne.put(item,false);
                        }
                    }
                    mPartsMallCategoryAllLeftAdapter.setCheckedMap(mCheckedMapOne);
                    mPartsMallCategoryAllLeftAdapter.notifyDataSetChanged();
                    // The right list is replaced with the tapped category's children, and when
                    // those are null or empty the empty view is set as well.
                    mPartsMallCategoryAllRightAdapter.setNewData(mMallCategoryAllList.get(position).getChildren());
                    if (mMallCategoryAllList.isEmpty() || mMallCategoryAllList.get(position).getChildren() == null || mMallCategoryAllList.get(position).getChildren().isEmpty()){
                        mPartsMallCategoryAllRightAdapter.setEmptyView(showEmptyView());
                    }
                }
            }
        });
    }

    // 准备启动页面 查询商品
    private void readyGoQueryActivity(String barCode) {
        Intent intent = new Intent(this, PartsMallGoodsQueryActivity.class);
        Bundle mBundle = new Bundle();
        // barCode is added only when it is non-empty, while "input" is always sent, even as an
        // empty string, as happens on the enter key.
        if (!StringUtils.isEmpty(barCode)) {
            mBundle.putString("barCode", barCode);
        }
        mBundle.putString("input", etInput.getText().toString());
        intent.putExtras(mBundle);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //处理扫描结果
        if (requestCode == 22 && resultCode == RESULT_OK) {
            if (data != null) {
                readyGoQueryActivity(data.getStringExtra("codedContent"));
            }
        } else if (resultCode == RESULT_CANCELED) {
            ToastUtils.showShort("扫描已取消");
        } else {
            ToastUtils.showShort("扫描失败");
        }
    }

}
