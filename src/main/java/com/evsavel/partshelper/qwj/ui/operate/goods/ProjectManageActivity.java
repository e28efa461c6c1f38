/*
 * Lists service projects page by page with a name search and two filters, business type and
 * project category, and opens the detail screen for a tapped row. Every list request is built by
 * projectManageList from pageNo, pageSize, the two filter ids and the search text. Results come
 * back through loadData tagged "list", "item", "bustype" or "classify". Each filter's choices are
 * fetched on the first tap of its header and prefixed with a "全部" entry whose empty id means no
 * filter; later taps reuse the cached arrays. When the activity restarts, the row last tapped is
 * fetched again by id and then replaced or removed.
 */
package com.evsavel.partshelper.qwj.ui.operate.goods;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateRepairOrderBusinessTypeBean;
import com.evsavel.partshelper.bean.operate.ProjectClassifyObject;
import com.evsavel.partshelper.bean.operate.ProjectManageDetailObject;
import com.evsavel.partshelper.bean.operate.ProjectManageObject;
import com.evsavel.partshelper.qwj.adapter.operate.ProjectManageAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.dialog.PullDownDialog;
import com.evsavel.partshelper.qwj.interfaces.IDialogInterface;
import com.evsavel.partshelper.qwj.persenter.OperatePresenter;
import com.evsavel.partshelper.utils.KeyboardSearchUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProjectManageActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {
    /**
     * Bound by ProjectManageActivity_ViewBinding, which also routes clicks on the two filter
     * headers to onClick.
     */
    MyTitleBar titleView;
    EditText inputEdt;
    TextView bustypeTxt;
    TextView classifyTxt;
    SpringView refreshLayout;
    RecyclerView list;

    private ProjectManageAdapter adapter = new ProjectManageAdapter();
    /**
     * The empty ids match the "全部" entry and are sent as they are, so no filter applies until one
     * is picked.
     */
    private String bustypeId="";
    private String classifyId="";
    /**
     * Page index starting at 1. It is reset to 1 whenever the query changes and raised by the
     * adapter's load-more.
     */
    private int pageNo=1;
    private int pageSize=20;
    /**
     * classifyPos and typePos index the display arrays and the object lists in parallel, and are
     * passed back to the dialog as the current selection.
     */
    private int classifyPos=0;
    private int typePos=0;
    /**
     * isClassifySuccess and isBustype record that a filter list has arrived, so later taps reuse
     * it without a new request.
     */
    private boolean isClassifySuccess=false;
    private boolean isBustype=false;
    /**
     * Row opened last; onRestart refreshes it and the "item" result writes to it.
     */
    private int clickPostion=0;
    private List<OperateRepairOrderBusinessTypeBean> bustypes;
    private ArrayList<ProjectClassifyObject> classifyObjects;
    private String[] types;
    private String[] classifys;
    /**
     * The header view tapped last, handed to PullDownDialog.
     */
    private View parentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate so the base class's onCreate sees it.
        setContentView(R.layout.activity_project_mangage);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this,this);
    }

    @Override
    protected void initData() {
        refreshLayout.setHeader(new DefaultHeader(this));
        refreshLayout.setEnableFooter(false);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);

        /**
         * 加载项目列表
         */
        projectManageList(true);
    }

    /**
     * 加载项目列表
     */
    private void projectManageList(boolean showLoading) {
        Map mapQuery = new HashMap();
        mapQuery.put("pageIndex", pageNo);
        mapQuery.put("pageSize", pageSize);
        mapQuery.put("bizTags", bustypeId);
        mapQuery.put("types", classifyId);
        // The search text is read at request time, so refresh and load-more also use whatever is
        // currently typed in the box.
        mapQuery.put("name", inputEdt.getText().toString());
        // pageNo is also passed separately from the map; onRestart passes -1 there for its
        // single-row query.
        mvpPresenter.projectManageList(pageNo, mapQuery, showLoading);
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        titleView.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                readyGo(AddProjectActivity.class);
            }
        });

        /**
         * 设置软键盘搜索回车监听事件
         */
        new KeyboardSearchUtils(inputEdt).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                // A new search starts over at page 1 with the loading indicator.
                pageNo = 1;
                projectManageList(true);
            }
        });

        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                projectManageList(false);
            }

            @Override
            public void onLoadmore() {

            }
        });

        /**
         * 设置适配器点击事件
         */
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Remembered so onRestart can refresh this row after the detail screen closes.
                clickPostion=position;
                ProjectManageDetailObject object= (ProjectManageDetailObject) adapter.getItem(position);
                Bundle bundle=new Bundle();
                // Only the id is passed on; the detail screen runs its own query with it.
                bundle.putString("id",object.getID());
                readyGo(ProjectDetailActivity.class,bundle);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageNo advances before the request is sent; loadFail steps it back when the
                // request fails.
                pageNo++;
                projectManageList(false);
            }
        }, list);
    }

    @Override
    public void loadData(Object data, String type) {
        if(refreshLayout != null){
            refreshLayout.onFinishFreshAndLoad();
        }

        switch (type){
            case "list":
                ProjectManageObject object = (ProjectManageObject) data;
                ArrayList<ProjectManageDetailObject> objects = object.getItems();
                // setNewData replaces the adapter's rows with the items of this response.
                adapter.setNewData(objects);

                if(objects == null || objects.size() == 0){
                    // An empty result shows the base class's empty view in place of rows.
                    adapter.setEmptyView(showEmptyView());
                }

                // Paging ends when no items came back or when the server total equals the item
                // count in this response. For example, a total of 20 with 20 items calls
                // loadMoreEnd, while a total of 45 with 20 items keeps load-more open.
                // getTotalSize must parse as an int, or parseInt throws.
                if(objects == null || Integer.parseInt(object.getTotalSize()) == objects.size()){
                    adapter.loadMoreEnd();
                }else{
                    adapter.loadMoreComplete();
                }
                break;
            case "item":
                ProjectManageObject object1= (ProjectManageObject) data;
                ArrayList<ProjectManageDetailObject> objects1 = object1.getItems();
                // An empty one-row result removes the reopened row; otherwise the fresh copy
                // replaces it at the same position.
                if(objects1 == null || objects1.size()==0){
                    adapter.remove(clickPostion);
                    return;
                }
                adapter.setData(clickPostion,objects1.get(0));
                adapter.notifyDataSetChanged();
                break;
            case "bustype":
                isBustype=true;
                bustypes= (List<OperateRepairOrderBusinessTypeBean>) data;
                // A first entry with an empty id stands for no filter. For example, server types
                // [A, B] become the choices ["全部", A, B], and picking index 2 sends B's id.
                OperateRepairOrderBusinessTypeBean bean=new OperateRepairOrderBusinessTypeBean();
                bean.setId("");
                bean.setName("全部");
                bustypes.add(0,bean);
                types=new String[bustypes.size()];
                for(int i=0;i<bustypes.size();i++){
                    types[i]=bustypes.get(i).getName();
                }
                // The dialog opens right after the first fetch, with typePos preselected.
                showPullDialog(types,"type",typePos);
                break;
            case "classify":
                isClassifySuccess=true;
                classifyObjects= (ArrayList<ProjectClassifyObject>) data;
                ProjectClassifyObject classifyObject=new ProjectClassifyObject();
                classifyObject.setId("");
                classifyObject.setName("全部");
                // Same "全部" prefix as for business types, so index 0 again clears the filter.
                classifyObjects.add(0,classifyObject);
                classifys=new String[classifyObjects.size()];
                for(int i=0;i<classifyObjects.size();i++){
                    classifys[i]=classifyObjects.get(i).getName();
                }
                showPullDialog(classifys,"classify",classifyPos);
                break;
        }
    }

    /**
     * 显示下拉选择框（项目分类或业务类型）
     */
    private void showPullDialog(final String[] data,final String clickType,int pos) {
        new PullDownDialog(this, parentView,data,pos, new IDialogInterface() {
            @Override
            public void onConfirm(Object position, String type) {
                // clickType selects which position and id pair is updated; any value other than
                // "classify" is treated as the business type.
                if(clickType.equals("classify")){
                    classifyPos= (int) position;
                    classifyTxt.setText(data[classifyPos]);
                    // The id is read from the object list at the same index as the shown name,
                    // which lines up because the name array was built from that list.
                    classifyId=classifyObjects.get(classifyPos).getId();
                }else{
                    typePos= (int) position;
                    bustypeTxt.setText(data[typePos]);
                    bustypeId=bustypes.get(typePos).getId();
                }
                // Changing a filter restarts the list from page 1.
                pageNo=1;
                projectManageList(true);
            }
        });
    }

    @Override
    public void loadFail(String type, String message) {
        if(refreshLayout != null){
            refreshLayout.onFinishFreshAndLoad();
        }

        // Only a failing list request marks the load-more footer as failed. The tag is the
        // second argument; a failed page is asked for again on the retry.
        if("list".equals(message)){
            // Only a failed load-more beyond page 1 steps back. For example, pageNo 3 fails and
            // drops to 2, and the next load-more raises it to 3 again.
            if(adapter.isLoading() && pageNo > 1){
                pageNo--;
            }
            adapter.loadMoreFail();
        }
    }

    public void onClick(View view) {
        // Rapid repeat taps are dropped before any request is sent or dialog opened.
        if(NoDoubleClickUtils.isDoubleClick()){
            return;
        }

        parentView=view;
        switch (view.getId()){
            case R.id.lauout_bustype:
                // The first tap requests the list, and its "bustype" result opens the dialog;
                // later taps open the dialog straight from the cached array.
                if(!isBustype){
                    mvpPresenter.queryOperateRepairOrderBusinessType();
                }else{
                    showPullDialog(types,"type",typePos);
                }
                break;
            case R.id.layout_classify:
                if(!isClassifySuccess){
                    mvpPresenter.projectClassify();
                }else {
                    showPullDialog(classifys,"classify",classifyPos);
                }
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // getItem returns null when no row exists at clickPostion, for example in an empty list,
        // and then nothing is fetched.
        ProjectManageDetailObject object=(ProjectManageDetailObject) adapter.getItem(clickPostion);
        if(object == null){
            return;
        }
        Map mapQuery=new HashMap();
        mapQuery.put("id",object.getID());
        // A one-row query for the remembered id; its result updates only that row.
        mapQuery.put("pageIndex",1);
        mapQuery.put("pageSize",1);
        mvpPresenter.projectManageList(-1,mapQuery,false);
    }
}
