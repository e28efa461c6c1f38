/*
 * Lists the gifts of one same-part group and lets the user set how many of each to take, within a
 * cap for the group. The arguments supply the group, how many times it applies, and the shared
 * list of gifts chosen across all groups. maxCount is the group's parts count times that number.
 * Each change rewrites the gift's entry in the shared list, recounts this group, and posts the
 * whole list as a notice. Type-2 and type-3 notices clear the shared list and reset every count to
 * 0.
 */
package com.evsavel.partshelper.qwj.ui.promotion;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.promotion.SalesPromotionGiftObject;
import com.evsavel.partshelper.bean.promotion.SalesPromotionGoodObject;
import com.evsavel.partshelper.qwj.adapter.promotion.SalesPromotionChooseGiftAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpFragment;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.persenter.PromotionPresenter;
import com.evsavel.partshelper.qwj.rx.Notice;
import com.evsavel.partshelper.qwj.rx.NoticeCode;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.qwj.utils.CustomItemDecoration;
import com.evsavel.partshelper.views.AmountDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：相同件的赠品列表
 */

public class SalesPromotionSameListFragment extends BaseMvpFragment<PromotionPresenter> implements ILoadView {
    RecyclerView list;
    TextView chooseCountTxt;

    /**
     * Draws the gift rows; setSelectData hands it this group's chosen entries.
     */
    private SalesPromotionChooseGiftAdapter adapter = new SalesPromotionChooseGiftAdapter();

    private ArrayList<SalesPromotionGoodObject> giftList;//赠品列表
    private SalesPromotionGiftObject giftObject = new SalesPromotionGiftObject();
    /**
     * Number of times the promotion condition applies; it multiplies the per-group cap.
     */
    private int groupCount;//适用达到配件组件数组

    /**
     * Sum of the counts of this group's chosen gifts, recomputed by total.
     */
    private int selectTotalCount = 0;
    private int maxCount = 0;
    /**
     * Entries from every group, each tagged with a group id; only this group's entries are ever
     * replaced here.
     */
    private ArrayList<SalesPromotionGoodObject> selectGoodsObjects = new ArrayList<>();//已选赠品列表
    /**
     * Rebuilt from selectGoodsObjects by getGroupSelectGoods.
     */
    private ArrayList<SalesPromotionGoodObject> goodObjects = new ArrayList<>();//该组:已选赠品列表
    private boolean isSame;

    @Override
    protected PromotionPresenter createPresenter() {
        return new PromotionPresenter(this, getContext());
    }

    @Override
    protected boolean isBindRxBusHere() {
        return true;
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.addItemDecoration(CustomItemDecoration.createVertical(getContext(), ConvertUtils.dp2px(0.5f)));
        list.setAdapter(adapter);

        // For example, a parts count of "2" with groupCount 3 gives maxCount 6.
        maxCount = Integer.parseInt(CommonUtils.getNumber(giftObject.getGroupInfo().getParts_count())) * groupCount;
        loadListData();
    }

    private void loadListData(){
        //获取对应组选的赠品
        getGroupSelectGoods();
        // The adapter receives this group's selection before the rows are set.
        adapter.setSelectData(goodObjects);

        giftList = giftObject.getGiftList();
        for (SalesPromotionGoodObject object : giftList){
            // Every gift's count is reset to "0" each time the list loads.
            object.setSales_count("0");
        }
        adapter.setNewData((List) giftList);

        //已选数量
        total();
    }

    /**
     * 获取每组选的赠品
     */
    public void getGroupSelectGoods(){
        goodObjects.clear();
        if (selectGoodsObjects.size() > 0){
            for (SalesPromotionGoodObject goodObject1 : selectGoodsObjects){
                // Entries without a group id are skipped; the rest must match this group's id.
                if (!StringUtils.isEmpty(goodObject1.getGroupId()) && goodObject1.getGroupId().equals(giftObject.getGroupInfo().getId())){
                    goodObjects.add(goodObject1);
                }
            }
        }
    }

    /**
     * 选中数量
     */
    private void total(){
        selectTotalCount = 0;
        if (goodObjects.size() > 0){
            for (SalesPromotionGoodObject goodObject : goodObjects){
                // For example, counts "2" and "3" give 5, shown as "已选择5/6" when maxCount is 6.
                selectTotalCount = selectTotalCount + Integer.parseInt(CommonUtils.getNumber(goodObject.getSales_count()));
            }
        }

        if (chooseCountTxt == null){
            // If the field is not set, the view is looked up in the fragment's root view, so
            // getView must not be null here.
            chooseCountTxt = (TextView) getView().findViewById(R.id.txt_choose_count);
        }
        chooseCountTxt.setText("已选择" + selectTotalCount + "/" + maxCount);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras.containsKey("object")) {
            this.giftObject = extras.getParcelable("object");
        }

        if (extras.containsKey("groupCount")) {
            this.groupCount = extras.getInt("groupCount");
        }

        if (extras.containsKey("goods")) {
            this.selectGoodsObjects = extras.getParcelableArrayList("goods");
        }
    }

    @Override
    protected void setListener() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The gift list is re-read from the adapter so the position indexes the rows on
                // screen.
                giftList = (ArrayList<SalesPromotionGoodObject>) adapter.getData();
                SalesPromotionGoodObject goodObject = giftList.get(position);
                int count = Integer.parseInt(CommonUtils.getNumber(goodObject.getSales_count()));
                switch (view.getId()){
                    case R.id.img_goods_del:
                        // The count never goes below 0.
                        if (count > 0){
                            count--;
                            goodObject.setSales_count("" + count);
                            change(goodObject, position);
                        }
                        break;

                    case R.id.img_goods_add:
                        // Adding is allowed only while the group total is under the cap. With
                        // total 5 and cap 6, one more is allowed, and then the toast appears.
                        if (selectTotalCount < maxCount){
                            count++;
                            goodObject.setSales_count("" + count);
                            change(goodObject, position);
                        }else {
                            ToastUtils.showShort("所选数量不能大于" + maxCount);
                        }
                        break;

                    case R.id.txt_goods_number:
                        showDialog(goodObject, position);
                        break;
                }
            }
        });
    }

    /**
     * 减少或者添加
     */
    private void change(SalesPromotionGoodObject goodObject, int position){
        //查找该赠品
        if (selectGoodsObjects.size() > 0){
            // The first entry with this group's id and this parts id is removed, so re-adding
            // below keeps at most one entry per gift in the group.
            int deletePos = -1;
            for (int i = 0; i < selectGoodsObjects.size(); i++){
                SalesPromotionGoodObject goodObject1 = selectGoodsObjects.get(i);
                boolean same = !StringUtils.isEmpty(goodObject1.getGroupId()) && goodObject1.getGroupId().equals(giftObject.getGroupInfo().getId()) && goodObject1.getParts_id().equals(goodObject.getParts_id());
                if (same){
                    deletePos = i;
                    break;
                }
            }
            if (deletePos != -1){
                selectGoodsObjects.remove(deletePos);
            }
        }
        // Only a nonzero count is added back, so reaching 0 drops the gift from the shared list.
        if (Integer.parseInt(CommonUtils.getNumber(goodObject.getSales_count())) != 0){
            goodObject.setGroupId(giftObject.getGroupInfo().getId());
            goodObject.setType("1");
            goodObject.setMaxCount("" + maxCount);
            selectGoodsObjects.add(goodObject);
        }
        adapter.notifyItemChanged(position);

        //更新两个界面
        getGroupSelectGoods();
        total();

        // The notice sends the whole updated selection to other listeners.
        post(new Notice(NoticeCode.CHOOSE_GIFT_TYPE1, selectGoodsObjects));
    }

    private void showDialog(final SalesPromotionGoodObject goodObject, final int position){
        AmountDialog dialog = new AmountDialog(getContext(), CommonUtils.getNumber(goodObject.getSales_count()));
        dialog.setAmount(new AmountDialog.AmountInterface() {
            @Override
            public void setAmount(String count) {
                int currentCount = Integer.parseInt(CommonUtils.getNumber(goodObject.getSales_count()));
                int newCount = Integer.parseInt(CommonUtils.getNumber(count));
                // The limit is the cap minus the counts of the other gifts. With cap 6, total 5
                // and current 2, the others hold 3, so at most 3 is accepted; entering 4 keeps 2,
                // and change still runs.
                if (newCount > (maxCount - (selectTotalCount - currentCount))){
                    ToastUtils.showShort("数字过大请重新输入");
                    newCount = currentCount;
                }
                goodObject.setSales_count("" + newCount);
                change(goodObject, position);
            }
        });
    }

    @Override
    protected void dealRxbus(Notice notice) {
        super.dealRxbus(notice);
        //删除或添加赠品后刷新列表
        switch (notice.type){
            // These clear the selection and reload, so every count in this group returns to 0.
            case NoticeCode.CHOOSE_GIFT_TYPE2:
            // The notice type constants are shared with the notice posted in change.
            case NoticeCode.CHOOSE_GIFT_TYPE3:
                selectGoodsObjects.clear();
                loadListData();
                break;
        }
    }

    @Override
    public void loadData(Object obj, String tag) {

    }

    @Override
    public void loadFail(String tag, String response) {

    }

    @Override
    public int getContentViewLayoutID() {
        // The chooseCountTxt fallback looks up txt_choose_count in this layout.
        return R.layout.fragment_sales_promotion_same;
    }
}
