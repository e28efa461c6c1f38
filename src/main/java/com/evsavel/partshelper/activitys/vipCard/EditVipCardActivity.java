/*
 * Lets the user reorder and delete VIP cards. initData sets up a RecyclerView whose rows can be
 * dragged through an ItemTouchHelper, then loads the card list from the server into the adapter.
 * The title bar's right button sends the adapter's current order back as two comma-joined strings
 * and closes the screen on success. A child-view click in a row asks for confirmation before
 * sending a delete request. Each request is subscribed on the io scheduler with results observed
 * on the main thread, and onDestroy destroys whatever observers the two observer fields still
 * hold.
 */
package com.evsavel.partshelper.activitys.vipCard;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.Toast;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.VipCardSortAdapter;
import com.evsavel.partshelper.bean.VipCardSortBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.DragVipItem;
import com.evsavel.partshelper.views.MyMessageDialog;
import com.evsavel.partshelper.views.MyTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

public class EditVipCardActivity extends BaseActivity {
    MyTitleBar titleBar;
    RecyclerView recyclerView;


    /**
     * Holds the rows shown and dragged; its data list is the source both for the order that is
     * saved and for the id sent on delete.
     */
    private VipCardSortAdapter vipCardSortAdapter;
    /**
     * Shared by updateItemSort and delItem, so it holds only the most recent of those observers,
     * and that is the one onDestroy destroys.
     */
    private BaseObserver<Object> objectBaseObserver;
    private BaseObserver<List<VipCardSortBean>> vipCardBeanBaseObserver;

    @Override
    protected void getExtras() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate so it is already in place when the base class's
        // onCreate runs.
        setContentView(R.layout.activity_edit_vip_card);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // Starts with no data; queryVipCard fills it with setNewData when the response arrives on
        // the main thread.
        vipCardSortAdapter = new VipCardSortAdapter(R.layout.item_vip_card_sort, null);
        recyclerView.setAdapter(vipCardSortAdapter);


        // The callback is given the adapter so drag gestures handled by the helper can act on the
        // adapter's rows.
        ItemTouchHelper.Callback callback = new DragVipItem(vipCardSortAdapter);
        //用于RecyclerView的拖动
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(recyclerView);


        queryVipCard();


    }

    private void queryVipCard() {

        vipCardBeanBaseObserver = new BaseObserver<List<VipCardSortBean>>(this, true) {
            @Override
            public void onSuccess(List<VipCardSortBean> vipCardBean) {
                vipCardSortAdapter.setNewData(vipCardBean);
            }
        };
        RetrofitUtil
                .getInstance()
                .getApiService()
                .queryVipCard()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(vipCardBeanBaseObserver);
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
                // Saving needs at least two cards; with zero or one the dialog is shown and
                // nothing is sent.
                if (vipCardSortAdapter.getData().size() > 1) {
                    StringBuilder ids = new StringBuilder();
                    StringBuilder sortId = new StringBuilder();

                    // Walks the rows in their current displayed order, so entry i in ids lines up
                    // with entry i in sortId; rows with ids a and b and sortIDs 1 and 2 give
                    // "a,b," and "1,2,".
                    for (int i = 0; i < vipCardSortAdapter.getData().size(); i++) {
                        String id = vipCardSortAdapter.getData().get(i).getId();
                        String sortID = vipCardSortAdapter.getData().get(i).getSortID();
                        ids.append(id + ",");
                        sortId.append(sortID + ",");
                    }

                    // Drops the trailing comma left by the loop, turning "a,b," into "a,b".
                    if (ids.length() > 0) {
                        ids.deleteCharAt(ids.length() - 1);
                    }
                    if (sortId.length() > 0) {
                        sortId.deleteCharAt(sortId.length() - 1);
                    }

                    updateItemSort(ids.toString(), sortId.toString());
                } else {
                    showTextDialog("数据少于两条,无法排序");
                }
            }
        });

        // Uses the adapter built in initData, so setListener must run after initData or
        // vipCardSortAdapter is still null here.
        vipCardSortAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MyMessageDialog myMessageDialog = new MyMessageDialog(EditVipCardActivity.this);
                myMessageDialog.setTitle("提示");
                myMessageDialog.setMessage("确定删除该VIP卡? 删除后用户将无法正常购买");
                myMessageDialog.setYesOnclickListener("确定", new MyMessageDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        // The row position captured at click time is used by delItem both to look
                        // up the id and to remove the row afterwards.
                        delItem(position);
                        myMessageDialog.dismiss();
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
        });
    }

    private void updateItemSort(String ids, String sortIds) {
        // On success the edit is confirmed with a toast and this screen closes.
        objectBaseObserver = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object o) {
                Toast.makeText(EditVipCardActivity.this, "编辑成功", Toast.LENGTH_SHORT).show();
                finish();
            }
        };
        // The server receives the two comma-joined strings under the keys ids and sortIds.
        HashMap<String, Object> map = new HashMap<>();
        map.put("ids", ids);
        map.put("sortIds", sortIds);
        RetrofitUtil
                .getInstance()
                .getApiService()
                .updateVipCardSort(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(objectBaseObserver);
    }

    private void delItem(final int position) {
        // The row is removed locally only in onSuccess, so a request that does not succeed leaves
        // the list unchanged.
        objectBaseObserver = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object o) {
                vipCardSortAdapter.getData().remove(position);
                vipCardSortAdapter.notifyDataSetChanged();
            }
        };
        HashMap<String, Object> map = new HashMap<>();
        // The id is read now, before the request is sent, from the row at the captured position.
        map.put("id", vipCardSortAdapter.getData().get(position).getId());
        RetrofitUtil
                .getInstance()
                .getApiService()
                .updateVipCardIsDelete(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(objectBaseObserver);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null checks cover a save or delete that was never started, which leaves
        // objectBaseObserver unset.
        if (objectBaseObserver != null)
            objectBaseObserver.destroy();
        if (vipCardBeanBaseObserver != null)
            vipCardBeanBaseObserver.destroy();
    }
}
