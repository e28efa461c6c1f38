/*
 * Shows the parts of one check sheet as a category list beside a parts list for the selected
 * category. The first time the fragment becomes visible, it wires both RecyclerViews and asks the
 * presenter for the sheet's parts, using the id read from the arguments. The presenter answers
 * through loadData with type "list". That result is kept in data, which loadData uses to show the
 * first category's parts and the category click listener uses to swap in the clicked category's
 * parts.
 */
package com.evsavel.partshelper.qwj.ui.operate.check;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.check.OperateCheckPartObject;
import com.evsavel.partshelper.qwj.adapter.check.OperateCheckPartsAdapter;
import com.evsavel.partshelper.qwj.adapter.check.PartsClassifyAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpFragment;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.persenter.OperateCheckPresenter;
import com.evsavel.partshelper.qwj.utils.CustomItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;

public class OperateCheckPartsFragment extends BaseMvpFragment<OperateCheckPresenter> implements ILoadView {
    @BindView(R.id.list_classify)
    RecyclerView classifyList;
    @BindView(R.id.list)
    RecyclerView list;
    private PartsClassifyAdapter classifyAdapter = new PartsClassifyAdapter();
    private OperateCheckPartsAdapter partsAdapter = new OperateCheckPartsAdapter();
    /**
     * Starts as an empty string, so the request always carries a sheetId value even when the
     * arguments have no "id".
     */
    private String id = "";
    /**
     * Stays null until the first "list" result arrives; the same list is handed to
     * classifyAdapter, so a clicked category position indexes straight into it.
     */
    private ArrayList<OperateCheckPartObject> data;

    @Override
    protected OperateCheckPresenter createPresenter() {
        return new OperateCheckPresenter(this,getContext());
    }

    /**
     * Layout setup and the parts request both happen once, on the first time the fragment is shown
     * to the user.
     */
    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        classifyList.setLayoutManager(new LinearLayoutManager(getContext()));
        classifyList.setAdapter(classifyAdapter);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // A 0.5dp divider, converted to pixels for the current screen density, separates the parts
        // rows.
        list.addItemDecoration(CustomItemDecoration.createVertical(getContext(),
                ConvertUtils.dp2px(0.5f)));
        list.setAdapter(partsAdapter);
        Map<String,Object> map=new HashMap<>();
        map.put("sheetId",id);
        mvpPresenter.operateCheckParts(map,true);
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        super.getBundleExtras(bundle);
        // The id is replaced only when the key is present; otherwise the empty default stays.
        if(bundle.containsKey("id")){
            id=bundle.getString("id");
        }
    }

    @Override
    protected void setListener() {
        classifyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The selected position is stored first, and then the whole category list is
                // redrawn so the highlight moves to the clicked row.
                classifyAdapter.setClickPos(position);
                classifyAdapter.notifyDataSetChanged();
                ArrayList<OperateCheckPartObject.OperateCheckPartItemObject> objects = data.get(position).getList();
                partsAdapter.setNewData(objects);
                // The parts list has already been replaced, so an empty or missing category shows
                // the empty view instead of rows.
                if(objects==null || objects.size()==0){
                    partsAdapter.setEmptyView(showEmptyView());
                }
            }
        });
    }

    @Override
    public void loadData(Object data, String type) {
        switch (type){
            case "list":
                this.data=(ArrayList<OperateCheckPartObject>) data;
                classifyAdapter.setNewData(this.data);
                // With no categories, the parts list is hidden entirely and the empty view goes on
                // the category list.
                if(this.data==null || this.data.size()==0){
                    this.list.setVisibility(View.GONE);
                    classifyAdapter.setEmptyView(showEmptyView());
                }else{
                    this.list.setVisibility(View.VISIBLE);
                    // With at least one category, the parts of index 0 are shown by default.
                    ArrayList<OperateCheckPartObject.OperateCheckPartItemObject> objects = this.data.get(0).getList();
                    partsAdapter.setNewData(objects);
                    if(objects==null || objects.size()==0){
                        partsAdapter.setEmptyView(showEmptyView());
                    }
                }
                break;
        }
    }

    @Override
    public void loadFail(String msg, String type) {
        showTextDialog(msg);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_operate_check_parts;
    }
}
