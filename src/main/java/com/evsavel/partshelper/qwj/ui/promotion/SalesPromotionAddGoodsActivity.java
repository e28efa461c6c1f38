/*
 * Lets the user pick parts for a promotion across several groups: one list shows the groups from
 * the "data" extra and the other the parts of the selected group, with a running total of picks
 * across all groups. Picks live in each group's select list, which is handed to the goods adapter
 * with setSelectData and edited in place on each toggle. initData relies on groupId and
 * goodsObjects having been filled from the extras. Confirming posts the whole goodsObjects list as
 * a SALEO_PROMOTION_ADD_GOODS notice and closes the screen.
 */
package com.evsavel.partshelper.qwj.ui.promotion;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.bean.promotion.SalesPromotionGoodObject;
import com.evsavel.partshelper.bean.promotion.SalesPromotionGoodsGroupObject;
import com.evsavel.partshelper.qwj.adapter.promotion.SalesPromotionAddGoodsAdapter;
import com.evsavel.partshelper.qwj.adapter.promotion.SalesPromotionGroupAdapter;
import com.evsavel.partshelper.qwj.interfaces.IAdapterItemInterface;
import com.evsavel.partshelper.qwj.rx.Notice;
import com.evsavel.partshelper.qwj.rx.NoticeCode;
import com.evsavel.partshelper.qwj.utils.CustomItemDecoration;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class SalesPromotionAddGoodsActivity extends BaseActivity {

    MyTitleBar titleView;
    RecyclerView groupList;
    RecyclerView list;
    TextView countTxt;


    private SalesPromotionGroupAdapter groupAdapter = new SalesPromotionGroupAdapter();
    private SalesPromotionAddGoodsAdapter goodsAdapter = new SalesPromotionAddGoodsAdapter();


    private SalesPromotionGoodsGroupObject goodsGroupObject;
    private String groupId;
    /**
     * Empty unless the "data" extra replaces it; group clicks index into this same list.
     */
    private ArrayList<SalesPromotionGoodsGroupObject> goodsObjects = new ArrayList<>();
    /**
     * Total picked parts over all groups: summed in initData, then raised or lowered by one per
     * toggle.
     */
    private int count = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_sales_promotion_add_goods);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected boolean isBindRxBusHere() {
        return true;
    }

    @Override
    protected void getExtras() {
        // Each key is optional; a missing "groupId" leaves groupId null and a missing "data" keeps
        // the empty list.
        Bundle bundle = getIntent().getExtras();
        if (bundle.containsKey("groupId"))
            groupId = bundle.getString("groupId");
        if (bundle.containsKey("data"))
            goodsObjects = bundle.getParcelableArrayList("data");
    }

    @Override
    protected void initData() {

        ImmersionBar.with(this)
                .keyboardEnable(false)
                .fitsSystemWindows(true)
                .autoDarkModeEnable(true)
                .statusBarColor(R.color.white)
                .init();

        groupList.setLayoutManager(new LinearLayoutManager(this));
        groupList.setAdapter(groupAdapter);
        // Marks the group named by groupId as the selected one in the group list.
        groupAdapter.setClickGourpId(groupId);
        groupAdapter.setNewData(goodsObjects);

        list.setLayoutManager(new LinearLayoutManager(this));
        list.addItemDecoration(CustomItemDecoration.createVertical(this, ConvertUtils.dp2px(.5f)));
        list.setAdapter(goodsAdapter);

        // Finds the group whose id matches groupId and shows its parts with its picks; with no
        // match goodsGroupObject stays null and the parts list stays empty.
        for (SalesPromotionGoodsGroupObject object : goodsObjects) {
            if (object.getId().equals(groupId)) {
                goodsGroupObject = object;
                goodsAdapter.setSelectData(goodsGroupObject.getSelectPartsList());
                goodsAdapter.setNewData((List) goodsGroupObject.getPartsList());
                break;
            }
        }

        // Sums picks over every group, not just the open one; groups holding 2 and 3 picks give 5.
        for (SalesPromotionGoodsGroupObject object : goodsObjects) {
            ArrayList<SalesPromotionGoodObject> list = object.getSelectPartsList();
            count = count + list.size();
        }

        countTxt.setText(count + "");
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        groupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The group adapter was given goodsObjects itself, so the clicked position is also
                // its index here.
                goodsGroupObject = goodsObjects.get(position);
                groupAdapter.setClickGourpId(goodsGroupObject.getId());
                // A full refresh redraws the highlight on both the old and the new group.
                groupAdapter.notifyDataSetChanged();
                goodsAdapter.setSelectData(goodsGroupObject.getSelectPartsList());
                goodsAdapter.setNewData((List) goodsGroupObject.getPartsList());
            }
        });

        goodsAdapter.onItemClickLisenter(new IAdapterItemInterface() {
            @Override
            public void onItemClick(int position) {

            }

            @Override
            public void onItemChanged(int position, Object object) {
                // object is the item's selection state before this change
                boolean select = (boolean) object;
                SalesPromotionGoodObject goodObject = (SalesPromotionGoodObject) goodsAdapter.getItem(position);
                ArrayList<SalesPromotionGoodObject> selectData = goodsGroupObject.getSelectPartsList();
                // The last pick in the open group with the same parts_id is found and removed in
                // either case, so one part is never listed twice.
                int index = -1;
                if (selectData.size() > 0) {
                    for (int i = 0; i < selectData.size(); i++) {
                        SalesPromotionGoodObject object1 = selectData.get(i);
                        if (object1.getParts_id().equals(goodObject.getParts_id())) {
                            index = i;
                        }
                    }
                }
                if (index != -1) selectData.remove(index);
                // A part that was not picked is added with a sales count of "1" and the total
                // rises, e.g. 5 becomes 6; a part that was picked is only removed and the total
                // falls by one.
                if (!select) {
                    goodObject.setSales_count("1");
                    selectData.add(goodObject);
                    count++;
                } else {
                    count--;
                }
                goodsAdapter.notifyDataSetChanged();
                countTxt.setText(count + "");
                // Stores the edited list on the group in goodsObjects with the same id, so the
                // notice posted on confirm carries it.
                for (int i = 0; i < goodsObjects.size(); i++) {
                    SalesPromotionGoodsGroupObject object1 = goodsObjects.get(i);
                    if (object1.getId().equals(goodsGroupObject.getId())) {
                        object1.setSelectPartsList(selectData);
                    }
                }
            }
        });
    }

    public void onClick(View view) {
        // Taps that NoDoubleClickUtils reports as a double click are dropped, so the notice is not
        // posted twice.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.txt_affrim:
                // Sends every group with its picks, not just the open one, before closing.
                post(new Notice(NoticeCode.SALEO_PROMOTION_ADD_GOODS, goodsObjects));
                finish();
                break;
        }
    }
}
