/*
 * Shows the gifts of a promotion's third option as a list with per-item quantity controls, and
 * keeps the chosen items with their counts in selectGoodsObjects. Bundle extras supply the rules
 * and any earlier selection before the first visible call, which sets up the list, reads the cap
 * and fills the rows. Every add, remove or typed quantity goes through change(), which rebuilds
 * the selection entry, refreshes the row and the total, and posts the selection as
 * CHOOSE_GIFT_TYPE3. A notice for the first or second option empties the selection.
 */
package com.evsavel.partshelper.qwj.ui.promotion;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.promotion.SalesPromotionGoodObject;
import com.evsavel.partshelper.bean.promotion.SalesPromotionRulesObject;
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
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class SalesPromotionSameOhterFragment extends BaseMvpFragment<PromotionPresenter> implements ILoadView {

    @BindView(R.id.txt_choose_count)
    TextView chooseCountTxt;
    @BindView(R.id.list)
    RecyclerView list;

    private SalesPromotionChooseGiftAdapter adapter = new SalesPromotionChooseGiftAdapter();
    private int selectTotalCount = 0;
    /**
     * Cap on the summed quantity across all gifts, not per item.
     */
    private int maxCount = 0;
    private ArrayList<SalesPromotionGoodObject> giftList = new ArrayList<>();
    /**
     * Current selection. Entries added by change() are the row objects themselves, so count edits
     * on a row show here. It is replaced by the bundle's list when one is passed.
     */
    private ArrayList<SalesPromotionGoodObject> selectGoodsObjects = new ArrayList<>();
    private SalesPromotionRulesObject rulesObject = new SalesPromotionRulesObject();

    @Override
    protected PromotionPresenter createPresenter() {
        return new PromotionPresenter(this, getContext());
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.addItemDecoration(CustomItemDecoration.createVertical(getContext(), ConvertUtils.dp2px(0.5f)));
        list.setAdapter(adapter);
        //最大数量
        maxCount = Integer.parseInt(CommonUtils.getNumber(rulesObject.getGive_num_one()));
        loadListData();
    }

    //加载数据
    private void loadListData(){
        adapter.setSelectData(selectGoodsObjects);
        ArrayList<SalesPromotionGoodObject> three_way = rulesObject.getPartsIdArr().getThree_way();
        giftList.clear();
        if (three_way.size() > 0){
            for (SalesPromotionGoodObject object : three_way){
                // Rows outside the current selection are reset to 0, so counts left on objects
                // after a bus notice cleared the selection do not reappear. Selected rows keep
                // their count.
                if (!selectGoodsObjects.contains(object)) {
                    object.setSales_count(""+0);
                }
                giftList.add(object);
            }
        }
        adapter.setNewData((List) giftList);
        total();
    }

    //商品总数
    private void total(){
        // Example: two selected entries with counts 2 and 1 and maxCount 5 give 3, and the label
        // reads 已选择3/5.
        selectTotalCount = 0;
        if (selectGoodsObjects.size() > 0){
            for (SalesPromotionGoodObject goods : selectGoodsObjects){
                selectTotalCount += Integer.parseInt(CommonUtils.getNumber(goods.getSales_count()));
            }

        }
        chooseCountTxt.setText("已选择" + selectTotalCount + "/" + maxCount);
    }

    @Override
    protected boolean isBindRxBusHere() {
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras.containsKey("object")){
            rulesObject = extras.getParcelable("object");
        }
        if (extras.containsKey("goods")){
            selectGoodsObjects = extras.getParcelableArrayList("goods");
        }
    }

    @Override
    protected void setListener() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                giftList = (ArrayList<SalesPromotionGoodObject>) adapter.getData();
                SalesPromotionGoodObject object = giftList.get(position);
                int count = Integer.parseInt(CommonUtils.getNumber(object.getSales_count()));
                switch (view.getId()){
                    case R.id.img_goods_del:
                        if (count > 0) {
                            object.setSales_count("" + (--count));
                            change(object, position);
                        }
                        break;
                    case R.id.img_goods_add:
                        // The check is on the total, not on this item. With maxCount 5 and a total
                        // of 4, one more add is allowed and the next one shows the toast.
                        if (selectTotalCount < maxCount){
                            object.setSales_count("" + (++count));
                            change(object, position);
                        }else {
                            ToastUtils.showShort("所选数量不能大于" + maxCount);
                        }
                        break;
                    case R.id.txt_goods_number:
                        showDialog(object, position);
                        break;
                }
            }
        });
    }

    //数量改变
    private void change(SalesPromotionGoodObject object, int position){

        //删除旧的
        if (selectGoodsObjects.size() > 0){
            // Keeps the last index whose parts_id matches. Since every change removes before it
            // adds, only one entry per parts_id is expected.
            int index = -1;
            for (int i = 0; i < selectGoodsObjects.size(); i++){
                SalesPromotionGoodObject goods = selectGoodsObjects.get(i);
                if (goods.getParts_id().equals(object.getParts_id())){
                    index = i;
                }
            }
            if (index != -1){
                selectGoodsObjects.remove(index);
            }
        }

        //添加新的
        if (Integer.parseInt(CommonUtils.getNumber(object.getSales_count())) != 0){
            object.setMaxCount(""+maxCount);
            object.setType("3");
            selectGoodsObjects.add(object);
        }

        // The row refresh comes first, then total() updates the label, and the selection list
        // itself is posted as CHOOSE_GIFT_TYPE3.
        adapter.notifyItemChanged(position);

        Log.i("qwj", new Gson().toJson(selectGoodsObjects));

        //统计总数
        total();
        //发送
        post(new Notice(NoticeCode.CHOOSE_GIFT_TYPE3, selectGoodsObjects));
    }

    private void showDialog(final SalesPromotionGoodObject goodObject, final int position){
        new AmountDialog(getContext(), CommonUtils.getNumber(goodObject.getSales_count()))
                .setAmount(new AmountDialog.AmountInterface() {
                    @Override
                    public void setAmount(String nowAmount) {
                        int now = Integer.parseInt(CommonUtils.getNumber(goodObject.getSales_count()));
                        int newCount = Integer.parseInt(CommonUtils.getNumber(nowAmount));
                        // The allowed quantity is the cap minus what the other items hold. With
                        // maxCount 5, a total of 4 and this item at 1, the limit is 5 - 3 = 2, so
                        // entering 3 is refused and the old count 1 is kept.
                        if (newCount > (maxCount - (selectTotalCount - now))){
                            ToastUtils.showShort("数字过大请重新输入");
                            goodObject.setSales_count("" + now);
                        }else {
                            goodObject.setSales_count("" + newCount);
                        }
                        // change() runs in both branches, so even a refused entry refreshes the
                        // row and posts the selection again.
                        change(goodObject, position);
                    }
                });
    }

    @Override
    protected void dealRxbus(Notice notice) {
        super.dealRxbus(notice);
        // Choosing a gift under the first or second option drops this option's selection. The row
        // counts are reset on the next loadListData.
        if (notice.type == NoticeCode.CHOOSE_GIFT_TYPE1 || notice.type == NoticeCode.CHOOSE_GIFT_TYPE2){
            selectGoodsObjects.clear();
        }
    }

    @Override
    protected void onUserVisible() {
        super.onUserVisible();
        // Reloading each time the fragment becomes visible resets rows that are no longer selected
        // and refreshes the label.
        loadListData();
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_sales_promotion_same;
    }

    @Override
    public void loadData(Object result, String msg) {

    }

    @Override
    public void loadFail(String code, String msg) {

    }
}
