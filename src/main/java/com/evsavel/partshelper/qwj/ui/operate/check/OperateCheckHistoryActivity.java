/*
 * Shows one car's earlier check history and lets the user mark sections as repaired at another
 * shop. getBundleExtras takes the car from the "carInfo" extra. initData sets up the list, closes
 * the screen if no car arrived, fills the car header and asks the presenter for the history by
 * carID. The presenter answers through loadData, keyed by tag. "history" fills the adapter.
 * Tapping txt_click sends the checked sectionIDs with shopRepairIt, and its "repair" reply shows a
 * toast and closes the screen.
 */
package com.evsavel.partshelper.qwj.ui.operate.check;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateRepairOrderCarListBean;
import com.evsavel.partshelper.bean.check.OperateCheckSectionObject;
import com.evsavel.partshelper.bean.check.OpercateCheckHistoryObject;
import com.evsavel.partshelper.qwj.adapter.check.OperateCheckHistoryAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.persenter.OperateCheckPresenter;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.views.MyTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class OperateCheckHistoryActivity extends BaseMvpActivity<OperateCheckPresenter> implements ILoadView {


    /**
     * These fields are package-visible because the binding class in this package assigns them
     * directly.
     */
    MyTitleBar titleBar;
    ImageView img;
    TextView carNumberTxt;
    TextView carInfoTxt;
    RecyclerView listView;
    private OperateRepairOrderCarListBean carListBean;
    /**
     * The adapter's data is both what the list shows and the source getSectionId reads the user's
     * selections from.
     */
    private OperateCheckHistoryAdapter adapter = new OperateCheckHistoryAdapter();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_check_history);
        // The layout is set before super.onCreate runs, so any view lookup done there finds these
        // views.
        super.onCreate(savedInstanceState);

    }

    @Override
    protected OperateCheckPresenter createPresenter() {
        return new OperateCheckPresenter(this,this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // If the key is absent, carListBean stays null and initData closes the screen.
        if (extras.containsKey("carInfo"))
            carListBean = (OperateRepairOrderCarListBean) extras.getSerializable("carInfo");
    }


    @Override
    protected void initData() {
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.setAdapter(adapter);
        // The list is configured before this check, so it is ready even when the screen closes at
        // once.
        if (carListBean == null){
            finish();
            return;
        }
        loadCarInfo();
        sectionInfo();

    }

    private void loadCarInfo() {
        CommonUtils.loadCheckCarImg(this,carListBean.getBrandLogo(),img);
        carNumberTxt.setText(carListBean.getPlateNumber());
        // An empty or null model shows a placeholder text instead of a blank line.
        carInfoTxt.setText(StringUtils.isEmpty(carListBean.getCarModel())?"暂无":carListBean.getCarModel());
    }

    private void sectionInfo() {
        Map<String,Object> params = new HashMap<>();
        params.put("carID",carListBean.getCarID());
        mvpPresenter.checkHistory(params);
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
            }
        });
    }

    @Override
    public void loadData(Object data, String tag) {
        // Tags other than these two are ignored.
        switch (tag){
            case "history":
                OperateCheckSectionObject object = (OperateCheckSectionObject) data;
                ArrayList<OpercateCheckHistoryObject> list = object.getLegacyList();
                adapter.setNewData(list);
                // A null or empty history gets the empty-state view instead of a blank list.
                if (list == null || list.size() == 0)
                    adapter.setEmptyView(showEmptyView());

                break;
            case "repair":
                ToastUtils.showShort("提交完成");
                finish();
                break;
        }
    }

    @Override
    public void loadFail(String msg, String tag) {

    }


    public void onClick(View view) {
        // This guard adds to the binding's debouncing and returns early on a rapid repeat tap.
        if (NoDoubleClickUtils.isDoubleClick())
            return;
        switch (view.getId()){
            case R.id.txt_click:
                ArrayList<String> sectionIds = getSectionId();
                // With nothing checked, no request is sent; a toast asks the user to pick the
                // sections repaired elsewhere.
                if (sectionIds.size() == 0){
                    ToastUtils.showShort("请选择在他店维修的项目");
                    return;
                }
                Map<String,Object> map = new HashMap<>();
                map.put("carID",carListBean.getCarID());
                // The selected ids are sent as one string built by CommonUtils.listToString,
                // together with the car's id.
                map.put("sectionID",CommonUtils.listToString(sectionIds));
                mvpPresenter.shopRepairIt(map);


                break;
        }
    }

    /**
     * Walks the adapter's items in order and collects the sectionID of each checked one; for
     * example, items A, B and C with B and C checked give [B's id, C's id]. No items, or none
     * checked, gives an empty list.
     */
    private ArrayList<String> getSectionId() {
        ArrayList<String> ids = new ArrayList<>();
        ArrayList<OpercateCheckHistoryObject> list = (ArrayList<OpercateCheckHistoryObject>) adapter.getData();
        if (list.size() > 0){
            for (OpercateCheckHistoryObject object : list){
                if (object.isCheck())
                    ids.add(object.getSectionID());
            }
        }
        return ids;
    }
}
