/*
 * Shows the user's own application shortcuts as a draggable grid above an expandable list of every
 * available function grouped by category. One server request fills both. The grid reads the static
 * myApplyList, the list reads menuList, and indexSelect holds every catalog function in one flat
 * list. The text of tvDragTopEdit is the edit-mode flag: "编辑" means browsing and anything else
 * means editing. AddMenu, DelMeun and initUrl are public so the adapters can call back into this
 * fragment. When editing ends, the grid's permission ids are sent to the server, and a successful
 * save reloads everything.
 */
package com.evsavel.partshelper.fragments.operate;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.operate.OperateMainActivity;
import com.evsavel.partshelper.bean.OperateMyWorkApplyBean;
import com.evsavel.partshelper.bean.OperateWorkAllApplyBean;
import com.evsavel.partshelper.fragments.BaseFragment;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.ShareUtils;
import com.evsavel.partshelper.utils.WorkCodeUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.evsavel.partshelper.views.work.adapter.MenuParentAdapter;
import com.evsavel.partshelper.views.work.adapter.MyAdapter;
import com.evsavel.partshelper.views.work.drag.DragCallback;
import com.evsavel.partshelper.views.work.drag.DragForScrollView;
import com.evsavel.partshelper.views.work.drag.DragGridView;
import com.evsavel.partshelper.views.work.widget.CustomExpandableListView;
import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class OperateMineFragment extends BaseFragment {
    MyTitleBar titleBar;
    TextView tvItemCateName;
    TextView tvDragTopEdit;
    DragGridView dragGridView;
    CustomExpandableListView expandableListView;

    /**
     * Static so that the static AddMenu can notify it. Static fields outlive this fragment
     * instance and are shared by any other instance.
     */
    private static MenuParentAdapter menuParentAdapter;
    DragForScrollView svIndex;
    TextView tvOperateMineMore;

    /**
     * Categories as returned by the server, each holding its own function list. Every successful
     * load replaces it.
     */
    private static List<OperateWorkAllApplyBean.AppFuncitionListBeanX> menuList;
    //首页展示的数据
    private static List<OperateWorkAllApplyBean.AppFuncitionListBeanX.AppFuncitionListBean> indexSelect = new ArrayList<>();
    //我的应用的数据
    private static List<OperateWorkAllApplyBean.AppUserFunctionListBean> myApplyList = new ArrayList<>();
    //我的应用适配器
    private static MyAdapter adapterSelect;

    private Intent intent;

    /**
     * Kept so the next load and onDestroy can destroy the previous observer.
     */
    private BaseObserver<OperateWorkAllApplyBean> mOperateWorkAllApplyObserver;
    private BaseObserver<Object> mWorkMarkObserver;

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_operate_mine;
    }

    @Override
    protected void getExtras() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("onResume: ", "OperateMineFragment" + OperateMainActivity.isShowIndex);

        // Reloads only while the activity's isShowIndex flag is 1, and styles the status bar blue
        // at the same time.
        if (OperateMainActivity.isShowIndex == 1) {
            ImmersionBar.with(this)
                    .statusBarColor(R.color.blue)
                    .fitsSystemWindows(true)
                    .keyboardEnable(false)
                    .statusBarDarkFont(true)
                    .autoDarkModeEnable(true)
                    .init();

            // Reset before the request; the success callback replaces it with the server's list.
            menuList = new ArrayList<>();
            setWorkALLApplyData();
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && OperateMainActivity.isShowIndex == 1) {
            ImmersionBar.with(this)
                    .statusBarColor(R.color.blue)
                    .fitsSystemWindows(true)
                    .keyboardEnable(false)
                    .statusBarDarkFont(true)
                    .autoDarkModeEnable(true)
                    .init();

            menuList = new ArrayList<>();
            setWorkALLApplyData();
        }
    }

    /**
     * Saves the given comma-separated permission ids. On success it shows a toast and reloads all
     * data, so the grid and the catalog reflect what the server now holds.
     */
    private void setWorkMarkData(String permIds) {
        mWorkMarkObserver = new BaseObserver<Object>(getActivity(), true) {
            @Override
            public void onSuccess(Object o) {
                ToastUtils.showShort("添加成功");

                setWorkALLApplyData();
            }
        };

        RetrofitUtil.getInstance().getApiService()
                .queryOperateAddWorkApply(permIds)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mWorkMarkObserver);
    }


    // 获取用户所有的工作申请
    private void setWorkALLApplyData() {
        // Destroys the previous load observer before creating a new one, so only the latest
        // request's observer is kept.
        if (mOperateWorkAllApplyObserver != null) {
            mOperateWorkAllApplyObserver.destroy();
        }

        Map<String, Object> map = new HashMap<>();
        map.put("source", "2");

        mOperateWorkAllApplyObserver = new BaseObserver<OperateWorkAllApplyBean>(getActivity(), true) {

            @Override
            public void onSuccess(OperateWorkAllApplyBean operateWorkAllApplyBean) {
                // Both static lists are replaced by the server's lists; the adapters built below
                // read these new instances.
                menuList = operateWorkAllApplyBean.getAppFuncitionList();
                myApplyList = operateWorkAllApplyBean.getAppUserFunctionList();

                //便利我的应用
                Iterator<OperateWorkAllApplyBean.AppUserFunctionListBean> applyIterator = myApplyList.iterator();
                while (applyIterator.hasNext()) {
                    OperateWorkAllApplyBean.AppUserFunctionListBean bean = applyIterator.next();
                    bean.setId(bean.getAppFunctionID());
                    if (bean.getName().equals("我的分红") && !ShareUtils.getProfitsState()) {
                        applyIterator.remove();
                    }
                }

                // Rebuilt from scratch as a flat list in category order, skipping the same
                // filtered item. For example, categories A{a1,a2} and B{b1} give [a1,a2,b1].
                indexSelect.clear();

                //遍历applist
                for (OperateWorkAllApplyBean.AppFuncitionListBeanX bean : menuList) {
                    List<OperateWorkAllApplyBean.AppFuncitionListBeanX.AppFuncitionListBean> list;
                    list = bean.getAppFuncitionList();

                    Iterator<OperateWorkAllApplyBean.AppFuncitionListBeanX.AppFuncitionListBean> listIterator = list.iterator();
                    while (listIterator.hasNext()) {
                        OperateWorkAllApplyBean.AppFuncitionListBeanX.AppFuncitionListBean listBean = listIterator.next();
                        if (listBean.getName().equals("我的分红") && !ShareUtils.getProfitsState()) {
                            listIterator.remove();
                            continue;
                        }
                        indexSelect.add(listBean);
                    }
                }

                // init runs first because it creates menuParentAdapter, whose edit state setData
                // then syncs with the label.
                init();
                setData();
                tvOperateMineMore.setVisibility(View.VISIBLE);
            }
        };

        RetrofitUtil.getInstance().getApiService()
                .queryOperateWorkAllApply(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateWorkAllApplyObserver);
    }

    /**
     * Marks a catalog item as selected when its id equals any id in myApplyList. It then builds
     * the category adapter and expands every group.
     */
    private void init() {
        expandableListView.setGroupIndicator(null);
        for (int i = 0; i < indexSelect.size(); i++) {
            for (int j = 0; j < myApplyList.size(); j++) {
                if (indexSelect.get(i).getId().equals(myApplyList.get(j).getId())) {
                    indexSelect.get(i).setSelect(true);
                }
            }
        }

        menuParentAdapter = new MenuParentAdapter(this, getActivity(), menuList);
        expandableListView.setAdapter(menuParentAdapter);
        // Expands each group so that every function is visible without a tap.
        for (int i = 0; i < menuParentAdapter.getGroupCount(); i++) {
            expandableListView.expandGroup(i);
        }

        //父项点击事件
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                //取出组元素
                OperateWorkAllApplyBean.AppFuncitionListBeanX group = menuList.get(groupPosition);
                return true;
            }
        });

        //子项点击事件
        expandableListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (tvDragTopEdit.getText().toString().equals("编辑")) {
                    OperateWorkAllApplyBean.AppFuncitionListBeanX.AppFuncitionListBean bean = indexSelect.get(position);
                    OperateMyWorkApplyBean myWorkApplyBean = new OperateMyWorkApplyBean();
                    myWorkApplyBean.setName(bean.getName());
                    myWorkApplyBean.setId(bean.getId());
                    initUrl(myWorkApplyBean);
                }
            }
        });

        // A long press switches both adapters into edit mode. Returning false leaves the event
        // unconsumed.
        expandableListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                if (tvDragTopEdit.getText().toString().equals("编辑")) {
                    tvDragTopEdit.setText("完成");
                    adapterSelect.setEdit();
                    menuParentAdapter.setEdit();
                }
                return false;
            }
        });
    }
    // 设置数据
    private void setData() {
        // A new grid adapter is created on every load. Edit state is then re-applied from the
        // label, so a reload that happens during edit mode keeps edit mode.
        adapterSelect = new MyAdapter(this, getActivity(), myApplyList);
        dragGridView.setAdapter(adapterSelect);
        if (tvDragTopEdit.getText().toString().equals("编辑")) {
            adapterSelect.endEdit();
            if (menuParentAdapter != null) {
                menuParentAdapter.endEdit();
            }
        } else {
            adapterSelect.setEdit();
            if (menuParentAdapter != null) {
                menuParentAdapter.setEdit();
            }
        }
    }

    /**
     * Reads an asset file line by line and joins the lines without newlines. On IOException it
     * prints the stack trace and returns whatever was read, possibly an empty string.
     * try-with-resources closes the reader either way.
     */
    public static String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        //获得assets资源管理器
        AssetManager assetManager = context.getAssets();
        //使用IO流读取json文件内容
        try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(assetManager.open(fileName)))) {
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    public void initUrl(OperateMyWorkApplyBean bean) {
        // Only in browse mode: it passes the name and id to WorkCodeUtils.MenuCode.
        if (tvDragTopEdit.getText().toString().equals("编辑")) {
            WorkCodeUtils workCodeUtils = new WorkCodeUtils(getActivity(), bean);
            workCodeUtils.MenuCode();
        }
    }

    /**
     * 如果是编辑状态下，点击x删除一个图标
     */
    public void DelMeun(OperateWorkAllApplyBean.AppUserFunctionListBean bean, int position) {
        // The condition reduces to size == 1. With a single app left it shows a toast; otherwise
        // it clears the selected flag on every catalog entry, in every category, whose id matches
        // the bean, and refreshes both adapters.
        if (myApplyList.size() > 0 && myApplyList.size() == 1) {
            ToastUtils.showShort("留一个吧");
        } else {
            for (int i = 0; i < menuList.size(); i++) {
                for (int j = 0; j < menuList.get(i).getAppFuncitionList().size(); j++) {
                    if (menuList.get(i).getAppFuncitionList().get(j).getId().equals(bean.getId())) {
                        menuList.get(i).getAppFuncitionList().get(j).setSelect(false);
                    }
                }
            }

            if (menuParentAdapter != null) {
                menuParentAdapter.notifyDataSetChanged();
            }
            adapterSelect.notifyDataSetChanged();
        }
    }

    /**
     * Static so that the adapters can call it without a fragment reference. It copies the catalog
     * fields into a new user-function bean, appends it, re-marks matching catalog items as
     * selected, and refreshes both adapters.
     */
    public static void AddMenu(OperateWorkAllApplyBean.AppFuncitionListBeanX.AppFuncitionListBean bean) {
        // Rejects the add only when the count is exactly 7.
        if (myApplyList.size() > 0 && myApplyList.size() == 7) {
            ToastUtils.showShort("最多添加7个应用");
        } else {
            OperateWorkAllApplyBean.AppUserFunctionListBean bean1 = new OperateWorkAllApplyBean.AppUserFunctionListBean();
            bean1.setHasPermission(bean.getHasPermission());
            bean1.setId(bean.getId());
            bean1.setLogo(bean.getLogo());
            bean1.setName(bean.getName());
            bean1.setPermissionId(bean.getPermissionId());
            bean1.setSortId(bean.getSortId());
            myApplyList.add(bean1);


            for (int i = 0; i < indexSelect.size(); i++) {
                for (int j = 0; j < myApplyList.size(); j++) {
                    if (indexSelect.get(i).getId().equals(myApplyList.get(j).getId())) {
                        indexSelect.get(i).setSelect(true);
                    }
                }
            }

            menuParentAdapter.notifyDataSetChanged();
            adapterSelect.notifyDataSetChanged();
        }
    }


    @Override
    protected void setListener() {
        // Toggles edit mode, ignoring rapid repeat taps through NoDoubleClickUtils. Leaving edit
        // mode joins the grid's permission ids, for example ids 3 and 5 give "3,5," and trimming
        // gives "3,5", and saves them. An empty grid saves "".
        tvDragTopEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (adapterSelect != null) {
                    if (tvDragTopEdit.getText().toString().equals("编辑")) {
                        tvDragTopEdit.setText("完成");
                        adapterSelect.setEdit();
                        if (menuParentAdapter != null) {
                            menuParentAdapter.setEdit();
                        }
                    } else {
                        tvDragTopEdit.setText("编辑");
                        adapterSelect.endEdit();
                        if (menuParentAdapter != null) {
                            menuParentAdapter.endEdit();
                        }

                        if (adapterSelect.getData().size() > 0) {
                            String permIds = "";
                            for (int i = 0; i < adapterSelect.getData().size(); i++) {
                                permIds += adapterSelect.getData().get(i).getPermissionId() + ",";
                            }

                            setWorkMarkData(permIds.substring(0, permIds.length() - 1));
                        } else {
                            setWorkMarkData("");
                        }
                    }
                }
            }
        });

        // Passes drag start and end positions on to the scroll view svIndex.
        dragGridView.setDragCallback(new DragCallback() {

            @Override
            public void startDrag(final int position) {
                svIndex.startDrag(position);
            }

            @Override
            public void endDrag(int position) {
                svIndex.endDrag(position);
            }
        });

        // Taps are ignored while the grid adapter reports edit state. A position equal to
        // indexSelect.size() enters edit mode. Any other position opens that myApplyList item
        // using its appFunctionID.
        dragGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.e("setOnItemClickListener", "" + adapterSelect.getEditStatue());
                if (!adapterSelect.getEditStatue()) {
                    if (position == indexSelect.size()) {
                        if (tvDragTopEdit.getText().toString().equals("编辑")) {
                            tvDragTopEdit.setText("完成");
                            adapterSelect.setEdit();
                            if (menuParentAdapter != null) {
                                menuParentAdapter.setEdit();
                            }
                        }
                    } else {
                        OperateWorkAllApplyBean.AppUserFunctionListBean bean = myApplyList.get(position);
                        OperateMyWorkApplyBean myWorkApplyBean = new OperateMyWorkApplyBean();
                        myWorkApplyBean.setName(bean.getName());
                        myWorkApplyBean.setId(bean.getAppFunctionID());
                        initUrl(myWorkApplyBean);
                    }
                }
            }
        });

        // A long press enters edit mode if needed and then starts dragging the pressed item. It
        // returns false.
        dragGridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                if (tvDragTopEdit.getText().toString().equals("编辑")) {
                    tvDragTopEdit.setText("完成");
                    adapterSelect.setEdit();
                    if (menuParentAdapter != null) {
                        menuParentAdapter.setEdit();
                    }
                }

                dragGridView.startDrag(position);
                return false;

            }
        });

        // The back button clears isShowIndex and posts "0" on the default EventBus.
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OperateMainActivity.isShowIndex = 0;
                EventBus.getDefault().post("0");
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mOperateWorkAllApplyObserver != null) {
            mOperateWorkAllApplyObserver.destroy();
        }
        OperateMainActivity.isShowIndex = 0;
        EventBus.getDefault().post("0");
    }
}
