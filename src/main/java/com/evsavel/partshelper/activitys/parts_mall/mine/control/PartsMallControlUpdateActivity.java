/*
 * Lets the user edit or delete one permission group in the parts mall, identified by the "id"
 * Intent extra. initData fetches the group and every available permission, fills the name field
 * and flattens the permissions into a sectioned three-column grid of headers and checkable items.
 * Tapping an item toggles its checked flag in place. Save joins the checked item ids into one
 * string and posts it with the name and id. The title bar's right action confirms a delete
 * request. A successful save or delete closes the screen, and every request is built into the
 * shared mMap field just before it is sent.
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
import com.evsavel.partshelper.views.MyMessageDialog;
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

public class PartsMallControlUpdateActivity extends BaseActivity {

    /**
     * The view fields are package-visible rather than private because the generated view binding
     * assigns them directly.
     */
    TextView tvPartsMallControlSave;
    EditText etPartsMallControlName;
    RecyclerView recyclerView;

    MyTitleBar titleBar;

    Gson mGson;


    /**
     * Each request method replaces this map with a fresh one, so parameters never leak from one
     * request into the next.
     */
    private Map<String, Object> mMap;
    private LimitObject mMallControlAllBean;
    private BaseObserver<LimitObject> mPartsMallControlAllObserver;
    private PartsMallControlAllAdapter mPartsMallControlAllAdapter;
    private BaseObserver<Object> mAddControlObserver;
    private Intent mIntent;
    /**
     * mId holds the group being edited, and mControlId holds the comma-joined permission ids,
     * which the save handler rebuilds on every tap.
     */
    private String mControlId = "", mId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views bound before super.onCreate, so the bound fields are
        // already filled by the time the base class's onCreate runs.
        setContentView(R.layout.activity_parts_mall_control_update);
        ButterKnife.bind(this);

        super.onCreate(savedInstanceState);

    }

    @Override
    protected void getExtras() {
        mIntent = getIntent();
        // getStringExtra returns null when the extra is missing, and that null is then put into
        // the request map as the "id" value.
        mId = mIntent.getStringExtra("id");
    }

    @Override
    protected void initData() {
        mGson = new Gson();
        // The request starts before the adapter exists, but its callback runs later on the main
        // thread, after initData has finished and the adapter is set.
        setControlAllData();

        //3：列数
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        //设置间隔 8dp
        recyclerView.addItemDecoration(new SpacesGildSectionItemDecoration(ConvertUtils.dp2px(8)));

        // A null list gives an empty adapter, and setMallControlAll supplies the data once the
        // response arrives.
        mPartsMallControlAllAdapter = new PartsMallControlAllAdapter(R.layout.item_parts_mall_control_content,
                R.layout.item_parts_mall_control_header, null);

        recyclerView.setAdapter(mPartsMallControlAllAdapter);
    }

    /**
     * Loads the group's current name and the full permission tree. On success it puts the name in
     * the edit field, moves the cursor to the end and builds the grid.
     */
    private void setControlAllData() {
        mMap = new HashMap<>();
        mMap.put("id", mId);
        mPartsMallControlAllObserver = new BaseObserver<LimitObject>(this, true) {
            @Override
            public void onSuccess(LimitObject networkBean) {
                mMallControlAllBean = networkBean;

                // Only a response whose string form is non-empty is shown, and any other response
                // brings up an error dialog instead.
                if (!StringUtils.isEmpty(mMallControlAllBean.toString()) && mMallControlAllBean != null) {
                    LimitObject.LimitGrpoupDetailObject roleBean = mMallControlAllBean.getRoles();
                    etPartsMallControlName.setText(roleBean.getName());
                    etPartsMallControlName.setSelection(etPartsMallControlName.length());
                    setMallControlAll();
                } else {
                    showTextDialog("数据异常");
                }
            }
        };

        // The request runs on the IO scheduler and the result comes back on the main thread, so
        // onSuccess can touch the views directly.
        RetrofitUtil.getInstance().getApiService().queryPartsMallControlAll(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mPartsMallControlAllObserver);
    }

    /**
     * Posts the edited name, the comma-joined permission ids and the group id. The activity
     * finishes only after the server reports success.
     */
    private void setUpdateControlData() {
        mMap = new HashMap<>();
        mMap.put("name", etPartsMallControlName.getText().toString());
        mMap.put("rolePermissions", mControlId);
        mMap.put("id", mId);

        mAddControlObserver = new BaseObserver<Object>(this, true) {

            @Override
            public void onSuccess(Object networkBean) {
                finish();
            }
        };

        RetrofitUtil.getInstance().getApiService().queryPartsMallControlAddOrUpdate(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mAddControlObserver);
    }

    /**
     * Sends only the group id, reusing the same observer field as the save request, and closes the
     * screen on success.
     */
    private void setDelControlData() {
        mMap = new HashMap<>();
        mMap.put("id", mId);

        mAddControlObserver = new BaseObserver<Object>(this, true) {

            @Override
            public void onSuccess(Object networkBean) {
                finish();
            }
        };

        RetrofitUtil.getInstance().getApiService().queryPartsMallControlDel(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mAddControlObserver);
    }

    /**
     * Turns the two-level permission tree into a flat section list. Each child group adds one
     * header followed by its detail items.
     */
    public void setMallControlAll() {
        ArrayList<LimitObject.LimitGroupObject> groupList = mMallControlAllBean.getPermissions();
        //创建分组 List
        List<MySection> list = new ArrayList<>();
        for (LimitObject.LimitGroupObject groupObject : groupList) {
            String data = null;
            String groupName = groupObject.getGroupName();
            ArrayList<LimitObject.LimitGroupObject> list1 = groupObject.getChildList();
            for (int i = 0; i < list1.size(); i++) {
                LimitObject.LimitGroupObject object = list1.get(i);
                // Only the first child's header carries the parent name, so parent "A" with
                // children "B" and "C" gives the headers "A-B" and "C". A parent with no children
                // adds no rows at all.
                if (i == 0) {
                    data = groupName + "-" + object.getGroupName();
                } else {
                    data = object.getGroupName();
                }
                MySection mySection = new MySection(true, data);
                list.add(mySection);
                ArrayList<LimitObject.LimitGrpoupDetailObject> childList = object.getTwoList();
                for (LimitObject.LimitGrpoupDetailObject detailObject : childList) {
                    list.add(new MySection(detailObject));
                }
            }

        }

        // setNewData replaces the whole list, so a second successful load would not duplicate any
        // rows.
        mPartsMallControlAllAdapter.setNewData(list);
    }

    //删除提醒
    private void setDelHint(String hint) {
        final MyMessageDialog myMessageDialog = new MyMessageDialog(this);
        myMessageDialog.setTitle("提示");
        myMessageDialog.setMessage(hint);
        myMessageDialog.setYesOnclickListener("确定", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                myMessageDialog.dismiss();
                setDelControlData();
            }
        });
        myMessageDialog.setNoOnclickListener("取消", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                myMessageDialog.dismiss();
            }
        });
        myMessageDialog.show();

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
                setDelHint("删除权限组");
            }
        });

        mPartsMallControlAllAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MySection containSection = mPartsMallControlAllAdapter.getItem(position);
                // The checked flag lives on the item object itself, so the save handler later
                // reads the same state that this toggle sets.
                if ((containSection.t).isChecked()) {
                    mPartsMallControlAllAdapter.getItem(position).t.setChecked(false); // not selected
                } else {
                    mPartsMallControlAllAdapter.getItem(position).t.setChecked(true); // select it
                }
                // notifyDataSetChanged redraws the whole grid, not only the tapped cell.
                mPartsMallControlAllAdapter.notifyDataSetChanged();
            }
        });

        tvPartsMallControlSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }

                // The id string is reset on every tap, so ids from an earlier tap that did not
                // save are not repeated.
                mControlId = "";

                if (StringUtils.isEmpty(etPartsMallControlName.getText())) {
                    showTextDialog("请输入权限组名称");
                } else {
                    for (MySection mySection : mPartsMallControlAllAdapter.getData()) {
                        // Header rows carry no item object and are skipped, so only checked detail
                        // items count.
                        if (mySection.t != null) {
                            if (mySection.t.isChecked()) {
                                // Each id is followed by a comma, so checked ids 3 and 7 give
                                // "3,7,". When nothing is checked, an empty string is sent.
                                mControlId = mControlId + mySection.t.getId() + ",";
                            }
                        }
                    }
                    setUpdateControlData();
                }
            }
        });


    }


}
