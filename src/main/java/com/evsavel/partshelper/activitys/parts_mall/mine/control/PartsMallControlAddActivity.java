/*
 * Builds a new permission group from the full permission tree. On load it requests the tree,
 * flattens it into header and item sections for a three-column grid, and lets the user toggle
 * items. On save it checks the name, joins the ids of checked items into a comma string and posts
 * name and ids together, closing the screen on success. setListener touches the adapter, so
 * initData must run first.
 */
package com.evsavel.partshelper.activitys.parts_mall.mine.control;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.PartsMallControlAllAdapter;
import com.evsavel.partshelper.bean.LimitObject;
import com.evsavel.partshelper.bean.MySection;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.evsavel.partshelper.views.SpacesGildSectionItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 权限-新建权限组
 */
public class PartsMallControlAddActivity extends BaseActivity {
    MyTitleBar titleBar;
    EditText etPartsMallControlName;
    RecyclerView recyclerView;
    TextView tvPartsMallControlSave;
    Gson mGson;
    /**
     * Latest response holding the whole permission tree that setMallControlAll flattens into the
     * grid.
     */
    private LimitObject mMallControlAllBean;
    private PartsMallControlAllAdapter mPartsMallControlAllAdapter;
    private Map<String, Object> mMap;
    private Intent mIntent;
    private BaseObserver<LimitObject> mPartsMallControlAllObserver;
    private BaseObserver<Object> mAddControlObserver;
    /**
     * Comma-joined ids of checked permissions, rebuilt on each save press with a trailing comma;
     * for example, checked ids 3 and 7 give "3,7,".
     */
    private String mControlId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_parts_mall_control_add);
        ButterKnife.bind(this); // 绑定views
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        mIntent = getIntent();
    }

    @Override
    protected void initData() {
        mGson = new Gson();
        // The request starts before the adapter exists, yet its result is delivered on the main
        // thread, which is still running this method, so the adapter below is set before onSuccess
        // reads it.
        setControlAllData();

        // 设置RecyclerView
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // Gap between grid cells, 8dp converted to pixels for the current screen density.
        recyclerView.addItemDecoration(new SpacesGildSectionItemDecoration(ConvertUtils.dp2px(8)));
        // Created with no data; it takes separate layouts for item cells and for section headers,
        // and setMallControlAll fills it later.
        mPartsMallControlAllAdapter = new PartsMallControlAllAdapter(R.layout.item_parts_mall_control_content,R.layout.item_parts_mall_control_header,null);
        recyclerView.setAdapter(mPartsMallControlAllAdapter);
    }

    /**
     * 设置请求参数
     */
    private void setControlAllData() {
        // The shared map is replaced rather than cleared for each request, so one request's keys
        // never leak into the next.
        mMap = new HashMap<>();
        mMap.put("id", "");

        mPartsMallControlAllObserver = new BaseObserver<LimitObject>(this,true) {
            @Override
            public void onSuccess(LimitObject bean) {
                mMallControlAllBean = bean;

                // A bean whose text form is empty is treated as bad data: an error dialog is shown
                // and the grid is left empty.
                if (StringUtils.isEmpty(mMallControlAllBean.toString())) {
                    showTextDialog("数据异常");
                    return;
                }

                setMallControlAll();
            }
        };
        RetrofitUtil.getInstance().getApiService().queryPartsMallControlAll(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mPartsMallControlAllObserver);
    }


    /**
     * 设置新建或修改权限请求参数
     */
    private void setAddControlData() {
        // A new map is used here, so the "id" key from the load request is not sent with the save.
        mMap = new HashMap<>();
        mMap.put("name", etPartsMallControlName.getText().toString());
        // The id string is sent as built, trailing comma included.
        mMap.put("rolePermissions", mControlId);

        // On success the screen closes; on failure or error the base handling runs first and then
        // a dialog shows the server's message or a fixed server-error text.
        mAddControlObserver = new BaseObserver<Object>(this,true) {
            @Override
            public void onSuccess(Object o) {
                finish();
            }

            @Override
            public void onFailure(String error) {
                super.onFailure(error);
                showTextDialog(error);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showTextDialog("服务器错误");
            }
        };
        RetrofitUtil.getInstance().getApiService().queryPartsMallControlAddOrUpdate(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mAddControlObserver);
    }

    /**
     * Flattens the tree so that each child group becomes a header followed by its permissions. The
     * first child's header is prefixed with its parent's name and "-". For example, parent "A"
     * with child "B" (two permissions) and child "C" (one) gives "A-B", item, item, "C", item. A
     * parent with no children adds nothing.
     */
    public void setMallControlAll() {
        ArrayList<LimitObject.LimitGroupObject> adminList = mMallControlAllBean.getPermissions();
        List<MySection> mList = new ArrayList<>();
        for (LimitObject.LimitGroupObject limitGroupObject : adminList) {
            ArrayList<LimitObject.LimitGroupObject> gruopObjectArrayList = limitGroupObject.getChildList();
            for (int j = 0; j < gruopObjectArrayList.size(); j++) {
                // 设置权限section
                LimitObject.LimitGroupObject limitGroupObjectChild = gruopObjectArrayList.get(j);
                String mSelectionBean = "";
                if (j == 0) {
                    mSelectionBean = limitGroupObject.getGroupName() + "-" + limitGroupObjectChild.getGroupName();
                } else {
                    mSelectionBean = limitGroupObjectChild.getGroupName();
                }
                mList.add(new MySection(true, mSelectionBean));
                // 设置权限列表
                ArrayList<LimitObject.LimitGrpoupDetailObject> goods = limitGroupObjectChild.getTwoList();
                for (int k = 0; k < goods.size(); k++) {
                    LimitObject.LimitGrpoupDetailObject groupDetailObject = goods.get(k);
                    mList.add(new MySection(groupDetailObject));
                }
            }

        }
        // Replaces all adapter data, so a repeated load does not duplicate sections.
        mPartsMallControlAllAdapter.setNewData(mList);
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Flips the checked flag of the tapped permission. Only child views that the adapter
        // registers for clicks reach here.
        mPartsMallControlAllAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (mPartsMallControlAllAdapter.getItem(position).t.isChecked()) {
                    mPartsMallControlAllAdapter.getItem(position).t.setChecked(false);
                }else {
                    mPartsMallControlAllAdapter.getItem(position).t.setChecked(true);
                }

                // Redraws every row so the toggled cell shows its new state.
                mPartsMallControlAllAdapter.notifyDataSetChanged();
            }
        });

        tvPartsMallControlSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 判断双击
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }


                // 获取checked的权限id
                mControlId = "";
                // With an empty name the save stops at a dialog and no request is sent; mControlId
                // has already been reset above, so ids from an earlier press never accumulate.
                if (StringUtils.isEmpty(etPartsMallControlName.getText())) {
                    showTextDialog("请输入权限组名称");
                    return;
                }

                // Header sections carry no permission object (t is null) and are skipped; ids
                // follow the grid order.
                List<MySection> mList = mPartsMallControlAllAdapter.getData();
                for (MySection mySection : mList) {
                    if (mySection.t != null) {
                        if (mySection.t.isChecked()) {
                            mControlId += mySection.t.getId() + ",";
                        }
                    }
                }

                setAddControlData();
            }
        });
    }
}
