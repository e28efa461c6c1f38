/*
 * Shows the promotion rule's two_way gift items, each with a count the user can raise, lower or
 * type in. selectGoodsObjects holds the items whose count is not zero. The rule and any earlier
 * selection arrive as bundle extras. The list is set up on first visibility, when maxCount is read
 * from give_num_two, and it is rebuilt each time the fragment becomes visible again. Every count
 * edit goes through change, which updates the selection, redraws the row, recounts the total and
 * posts a notice. Two other gift-type notices on the bus empty the selection.
 */
package com.evsavel.partshelper.qwj.ui.promotion;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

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

/**
 * Lets the user share out up to maxCount gift items from the rules' two_way list. The whole
 * selection is posted as CHOOSE_GIFT_TYPE2 on every change.
 */
public class SalesPromotionOhterFragment extends BaseMvpFragment<PromotionPresenter> implements ILoadView {

    /**
     * Both views are set by SalesPromotionOhterFragment_ViewBinding and are null until it runs.
     */
    RecyclerView list;
    TextView chooseCountTxt;
    private SalesPromotionChooseGiftAdapter adapter;
    /**
     * total() recomputes this from scratch. The add check and the dialog check both compare
     * against it.
     */
    private int selectTotalCount = 0;// 当前选择的商品总数
    /**
     * Stays 0 until onFirstUserVisible parses give_num_two, so until then no add passes the limit
     * check.
     */
    private int maxCount = 0;// 可以选择的最大商品数量
    /**
     * Holds the objects returned by getTwo_way, so setting a count on a row sets it on that same
     * object.
     */
    private ArrayList<SalesPromotionGoodObject> giftList;
    /**
     * getBundleExtras may replace this list. change matches entries by parts_id, while
     * loadListData uses contains.
     */
    private ArrayList<SalesPromotionGoodObject> selectGoodsObjects;// 选择的商品集合
    // 促销规则
    private SalesPromotionRulesObject rulesObject;

    @Override
    protected PromotionPresenter createPresenter() {
        return new PromotionPresenter(this, getContext());
    }

    public SalesPromotionOhterFragment() {
        // Defaults keep every field non-null when no extras are given. getBundleExtras may then
        // replace rulesObject and selectGoodsObjects.
        adapter = new SalesPromotionChooseGiftAdapter();
        selectTotalCount = 0;
        maxCount = 0;
        giftList = new ArrayList<>();
        selectGoodsObjects = new ArrayList<>();
        rulesObject = new SalesPromotionRulesObject();
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        Log.i("qwj", "count          " + chooseCountTxt);

        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // Divider height of half a dp, converted to pixels for the current screen.
        list.addItemDecoration(CustomItemDecoration.createVertical(getContext(), ConvertUtils.dp2px(0.5f)));
        list.setAdapter(adapter);

        // Parsed after getBundleExtras has set rulesObject and before loadListData, so the first
        // count label already shows the real limit.
        maxCount = Integer.parseInt(CommonUtils.getNumber(rulesObject.getGive_num_two()));

        loadListData();
    }

    // 加载数据
    private void loadListData() {

        // Passed again on each load because getBundleExtras can swap in a different list object.
        adapter.setSelectData(selectGoodsObjects);
        ArrayList<SalesPromotionGoodObject> list = rulesObject.getPartsIdArr().getTwo_way();
        giftList.clear();

        if (list.size() > 0) {
            for (SalesPromotionGoodObject goodObject : list) {
                // Items not in the selection are reset to 0, so only selected rows show a count.
                // For example, if the selection holds one item at 2, that row shows 2 and every
                // other row shows 0.
                if (!selectGoodsObjects.contains(goodObject)) {
                    goodObject.setSales_count("0");
                }
                giftList.add(goodObject);
            }
        }

        // Raw cast to List so the list fits the adapter's element type.
        adapter.setNewData((List) giftList);

        total();
    }

    // 统计
    private void total() {
        // Sums only the selected items. For example, counts 2 and 1 with maxCount 5 show 已选择3/5.
        selectTotalCount = 0;
        if (selectGoodsObjects.size() > 0) {
            for (SalesPromotionGoodObject goodObject : selectGoodsObjects) {
                selectTotalCount += Integer.parseInt(CommonUtils.getNumber(goodObject.getSales_count()));
            }
        }
        chooseCountTxt.setText("已选择" + selectTotalCount + "/" + maxCount);
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        super.getBundleExtras(bundle);
        // Both keys are optional. A missing key keeps the constructor's default.
        if (bundle.containsKey("object")) {
            rulesObject = bundle.getParcelable("object");
        }
        if (bundle.containsKey("goods")) {
            selectGoodsObjects = bundle.getParcelableArrayList("goods");
        }
    }

    @Override
    protected void setListener() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                SalesPromotionGoodObject goodObject = (SalesPromotionGoodObject) adapter.getItem(position);
                // The tapped row's current count as an int, the starting point for add and remove.
                int child_count = Integer.parseInt(CommonUtils.getNumber(goodObject.getSales_count()));
                switch (view.getId()) {
                    case R.id.img_goods_add: // 增加

                        // The check uses the total over all rows. So with maxCount 5 and a total
                        // of 5, no row can grow, whatever its own count is.
                        if (selectTotalCount < maxCount) {
                            child_count++;
                            goodObject.setSales_count("" + child_count);
                            change(goodObject, position);
                        } else {
                            ToastUtils.showShort("所选数量不能大于" + maxCount);
                        }

                        break;
                    case R.id.img_goods_del: // 减少
                        // Keeps a row's count from going below 0.
                        if (child_count > 0) {
                            child_count--;
                            goodObject.setSales_count("" + child_count);
                            change(goodObject, position);
                        }
                        break;

                    case R.id.txt_goods_number:// 手动添加数量
                        showDialog(goodObject, position);
                        break;
                }
            }
        });
    }

    /**
     * @param goodObject 修改商品
     * @param position   修改的商品下标
     */
    private void change(SalesPromotionGoodObject goodObject, int position) {
        if (selectGoodsObjects.size() > 0) {
            int pos = -1;
            for (int i = 0; i < selectGoodsObjects.size(); i++) {
                // The loop does not stop at the first hit, so the last entry with a matching
                // parts_id is the one removed.
                if (selectGoodsObjects.get(i).getParts_id().equals(goodObject.getParts_id())) {
                    pos = i;
                }
            }

            if (pos != -1) {
                selectGoodsObjects.remove(pos);
            }
        }

        // A zero count leaves the item out, so lowering a row to 0 removes it. Otherwise the item
        // is re-added at the end with the limit and type "2" set.
        if (Integer.parseInt(CommonUtils.getNumber(goodObject.getSales_count())) != 0) {
            goodObject.setMaxCount("" + maxCount);
            goodObject.setType("2");
            selectGoodsObjects.add(goodObject);
        }

        adapter.notifyItemChanged(position);
        Log.i("qwj", new Gson().toJson(selectGoodsObjects));
        total();
        post(new Notice(NoticeCode.CHOOSE_GIFT_TYPE2, selectGoodsObjects));
    }

    // 弹出dialog
    private void showDialog(SalesPromotionGoodObject goodObject, int position) {

        // The dialog starts from the row's current count.
        AmountDialog dialog = new AmountDialog(getContext(), CommonUtils.getNumber(goodObject.getSales_count()));
        dialog.setAmount(new AmountDialog.AmountInterface() {
            @Override
            public void setAmount(String number) {

                int selectCount = Integer.parseInt(CommonUtils.getNumber(goodObject.getSales_count()));
                int enterCount = Integer.parseInt(CommonUtils.getNumber(number));
                // The allowed entry is the limit minus what the other rows hold. With maxCount 5,
                // a total of 4 and this row at 1, up to 5-(4-1)=2 may be entered; entering 3
                // restores the count to 1.
                if (enterCount > (maxCount - (selectTotalCount - selectCount))) {
                    ToastUtils.showShort("数字过大请重新输入");
                    goodObject.setSales_count("" + selectCount);
                } else {
                    goodObject.setSales_count("" + enterCount);
                }
                // Runs in both branches, so even a rejected entry redraws the row and posts the
                // selection again.
                change(goodObject, position);
            }
        });
    }

    @Override
    protected boolean isBindRxBusHere() {
        // Returning true subscribes this fragment to the bus, so dealRxbus receives notices.
        return true;
    }

    @Override
    protected void dealRxbus(Notice notices) {
        super.dealRxbus(notices);

        // Both notices empty the selection.
        if (notices.type == NoticeCode.CHOOSE_GIFT_TYPE1) {
            // Only the list is emptied here. Row counts and the label keep their values until
            // loadListData runs on the next visibility.
            selectGoodsObjects.clear();
        } else if (notices.type == NoticeCode.CHOOSE_GIFT_TYPE3) {
            selectGoodsObjects.clear();
        }
    }

    @Override
    protected void onUserVisible() {
        super.onUserVisible();
        // Rebuilds the rows from the rule so counts match the current selection, including a clear
        // done by dealRxbus while the fragment was hidden.
        loadListData();
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_sales_promotion_same;
    }


    @Override
    public void loadData(Object object, String type) {

    }

    @Override
    public void loadFail(String type, String msg) {

    }
}
