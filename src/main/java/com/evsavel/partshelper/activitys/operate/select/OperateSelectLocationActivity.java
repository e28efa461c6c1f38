/*
 * Lets the user pick a storage location from a server list, or enter a new one, and hands the
 * choice back with result code 29. The caller's extras shape each query: "type" picks one of two
 * API paths, and storageID goes into the request map together with the typed name. Searches run
 * once in initData and again when the keyboard's search action fires. The adapter is created in
 * initData and wired in setListener, so that order is required.
 */
package com.evsavel.partshelper.activitys.operate.select;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.OperateSelectBrandAdapter;
import com.evsavel.partshelper.bean.OperateAddGoodsBrandBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.qwj.dialog.AddBrandDialog;
import com.evsavel.partshelper.qwj.interfaces.IDialogInterface;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.KeyboardSearchUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.evsavel.partshelper.views.SpacesItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 *
 *    <p>class describe：选择货位</p>
 *
 *
 */
public class OperateSelectLocationActivity extends BaseActivity {
    /**
     * These view fields are filled by OperateSelectLocationActivity_ViewBinding before initData
     * and setListener use them.
     */
    MyTitleBar titleBar;
    EditText etInput;
    RecyclerView recyclerView;

    private Map<String, Object> map;
    private BaseObserver<List<OperateAddGoodsBrandBean>> mOperateGoodsBrandListObserver;
    private OperateSelectBrandAdapter mOperateSelectBrandAdapter;
    /**
     * Holds the incoming intent, which is later reused as the result intent. The returned intent
     * therefore still carries the caller's storageID and type extras as well.
     */
    private Intent intent;
    private String storageID;
    /**
     * An empty or null value picks the goodsMarketing path; any other value picks locationApi.
     */
    private String intentType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate so the views can be bound before initData and
        // setListener use them.
        setContentView(R.layout.activity_operate_select_brand);
        super.onCreate(savedInstanceState);
    }

    /**
     * 获取上一个界面传递过来的参数
     */
    @Override
    protected void getExtras() {
        intent = getIntent();
        if (intent != null) {
            // Either extra is null if it was not passed, and a null storageID is still put into
            // the request map.
            storageID = intent.getStringExtra("storageID");
            intentType = intent.getStringExtra("type");
        }
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        titleBar.setTitle("选择货位");
        etInput.setHint("货位名称");
        // The right title button, which opens the new-location dialog, is shown only when this
        // operate permission check passes.
        boolean isAdd = CheckPermission.getOperatePermission("F066");
        titleBar.setRightLayoutVisibility(isAdd ? View.VISIBLE : View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpacesItemDecoration(1));
        // The adapter starts with no data and is filled by queryLocationList.
        mOperateSelectBrandAdapter = new OperateSelectBrandAdapter(R.layout.item_operate_select_brand, null, true);
        recyclerView.setAdapter(mOperateSelectBrandAdapter);
        queryLocationList();
    }

    /**
     * 设置事件
     */
    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On confirm, the dialog's text is returned as the location, with locationID set
                // to an empty string instead of a server id.
                new AddBrandDialog(context, "新建货位", new IDialogInterface() {
                    @Override
                    public void onConfirm(Object obj, String closeName) {
                        String location = obj.toString();
                        // Covers the case where getExtras stored no intent.
                        if (intent == null)
                            intent = new Intent();
                        intent.putExtra("location", location);
                        intent.putExtra("locationID", "");
                        setResult(29, intent);
                        finish();
                    }
                });
            }
        });
        // Searches run only on the keyboard's editor action, not on each keystroke.
        new KeyboardSearchUtils(etInput).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                queryLocationList();
            }
        });
        mOperateSelectBrandAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (intent == null)
                    intent = new Intent();
                // Both extras overwrite any values already stored under the same keys on the
                // reused intent.
                intent.putExtra("location", mOperateSelectBrandAdapter.getItem(position).getLocation());
                intent.putExtra("locationID", mOperateSelectBrandAdapter.getItem(position).getId());
                setResult(29, intent);
                finish();
            }
        });
    }

    private void queryLocationList() {
        String path;
        // For example, with no "type" extra the request goes to "goodsMarketing/findLocationList".
        if (StringUtils.isEmpty(intentType))
            path = "goodsMarketing/findLocationList";
        else
            path = "locationApi/findLocationList";
        map = new HashMap<>();
        // For example, typing "A1" with storageID "s" sends {location=A1, storageID=s} to the
        // chosen path.
        map.put("location", etInput.getText().toString());
        map.put("storageID", storageID);
        // This passes true on every call, unlike the insurer screen, where only the first search
        // does.
        mOperateGoodsBrandListObserver = new BaseObserver<List<OperateAddGoodsBrandBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateAddGoodsBrandBean> list) {
                // The new list replaces the earlier rows. No empty view is set when the list is
                // empty.
                mOperateSelectBrandAdapter.setNewData(list);
            }
        };
        RetrofitUtil.getInstance().getApiService().queryLocationList(path, map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateGoodsBrandListObserver);
    }
}
