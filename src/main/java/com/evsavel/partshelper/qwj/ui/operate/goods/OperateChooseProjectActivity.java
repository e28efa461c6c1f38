/*
 * Lets the user search cloud projects by name and returns the tapped one to the calling screen.
 * initData sets up the list and fires the first query, and the keyboard search action repeats it
 * with the current text. The presenter's answer arrives in loadData under the type "cloud". A tap
 * puts the project into the result intent under "detail" with result code 120 and closes the
 * screen.
 */
package com.evsavel.partshelper.qwj.ui.operate.goods;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.ProjectManageDetailObject;
import com.evsavel.partshelper.bean.operate.ProjectManageObject;
import com.evsavel.partshelper.qwj.adapter.operate.OperateChooseProjectAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.persenter.OperatePresenter;
import com.evsavel.partshelper.utils.KeyboardSearchUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

//选择云项目
public class OperateChooseProjectActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {

    MyTitleBar titleView;
    EditText inputEdt;
    RecyclerView list;
    private OperateChooseProjectAdapter adapter = new OperateChooseProjectAdapter();

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Reuses the layout activity_settle_choose_unit; initData replaces its title and hint to
        // fit project selection.
        setContentView(R.layout.activity_settle_choose_unit);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        titleView.setTitle("选择云项目");
        inputEdt.setHint("编码、名称");
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // The first query runs as soon as the list is ready, using whatever text the input holds.
        cloudProject();
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        new KeyboardSearchUtils(inputEdt).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                cloudProject();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProjectManageDetailObject item = (ProjectManageDetailObject) adapter.getItem(position);
                Intent intent = new Intent();
                intent.putExtra("detail", item);
                // The caller receives result code 120 together with the "detail" extra; finishing
                // right after hands control back to it.
                setResult(120,intent);
                finish();
            }
        });
    }

    @Override
    public void loadData(Object data, String type) {
        switch (type) {
            case "cloud":
                ProjectManageObject object = (ProjectManageObject) data;
                // This local list shadows the RecyclerView field of the same name. A null or empty
                // result shows the empty view, and types other than "cloud" are ignored.
                ArrayList<ProjectManageDetailObject> list = object.getList();
                adapter.setNewData(list);
                if (list == null || list.size() == 0) adapter.setEmptyView(showEmptyView());
                break;
        }
    }

    @Override
    public void loadFail(String code, String message) {

    }

    private void cloudProject() {
        Map<String, Object> map = new HashMap<>();
        // Only the search text is sent, under the key "name". There is no paging, so each answer
        // replaces the whole list through setNewData.
        map.put("name", inputEdt.getText().toString());
        mvpPresenter.cloudProject(map);
    }
}
