/*
 * Lists the construction items of a check sheet and reloads them from the presenter each time the
 * screen resumes. The title bar's right action opens CheckConstructInfoActivity in edit mode with
 * the current items. Coming back from that screen runs onResume again, so the edited data is
 * fetched. The bottom layout opens a web page for the same sheet, and presenter replies other than
 * "info" close the screen.
 */
package com.evsavel.partshelper.qwj.ui.operate.check;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.check.OperateCheckConstructInfo;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.qwj.adapter.check.CheckConstructProjectAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.persenter.OperateCheckPresenter;
import com.evsavel.partshelper.qwj.ui.promotion.SalesPromotionWebActivity;
import com.evsavel.partshelper.views.MyTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckConstructProjectActivity extends BaseMvpActivity<OperateCheckPresenter> implements ILoadView {
    private CheckConstructProjectAdapter adapter = new CheckConstructProjectAdapter();
    private String sheetId;
    MyTitleBar titleView;
    RecyclerView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_check_construct_project);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperateCheckPresenter createPresenter() {
        return new OperateCheckPresenter(this, this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Without a "sheetId" extra the field stays null and is still sent with every query.
        if (extras.containsKey("sheetId")) {
            sheetId = extras.getString("sheetId");
        }
    }

    @Override
    protected void initData() {
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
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
                Bundle bundle = new Bundle();
                bundle.putBoolean("isChangeInfo", true);
                bundle.putString("sheetId", sheetId);
                // The edit action stops with a toast when no items are loaded.
                ArrayList<OperateCheckConstructInfo> list = (ArrayList<OperateCheckConstructInfo>) adapter.getData();
                if (list == null || list.size() == 0) {
                    ToastUtils.showShort("施工项为空，无法修改");
                    return;
                }
                for (OperateCheckConstructInfo bean : list) {
                    // The edit screen sends sectionID to the server, so each item's id is copied
                    // into it first. The items are changed in place inside the adapter.
                    bean.setSectionID(bean.getId());
                }
                bundle.putSerializable("data", list);
                readyGo(CheckConstructInfoActivity.class, bundle);
            }
        });
    }

    public void onClick(View view) {
        if (view.getId() == R.id.layout_bottom) {
            Intent intent = new Intent(this, SalesPromotionWebActivity.class);
            // The page URL joins the shared base URL, the construction path and the sheet id as a
            // query parameter; the id is also passed as its own extra.
            intent.putExtra("webUrl", RetrofitUtil.shareUrl + "carOwner/construction?noAuth=true&hideHeader=true&id=" + sheetId);
            intent.putExtra("type", "check");
            intent.putExtra("id", sheetId);
            startActivity(intent);
        }
    }

    @Override
    public void loadFail(String tag, String error) {

    }

    @Override
    public void loadData(Object object, String usage) {
        switch (usage) {
            case "info":
                // infoList may be null or empty. The adapter still receives it, and an empty view
                // is then shown.
                List<OperateCheckConstructInfo> infoList = (List<OperateCheckConstructInfo>) object;
                adapter.setNewData(infoList);
                if (infoList == null || infoList.size() == 0) {
                    adapter.setEmptyView(showEmptyView());
                }
                break;
            // Any other reply closes the screen.
            default:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Querying here, not in initData, loads the list on first show and again after returning
        // from the edit screen.
        Map<String, Object> mMap = new HashMap<>();
        mMap.put("sheetID", sheetId);
        mvpPresenter.queryWorkingList(mMap);
    }
}
