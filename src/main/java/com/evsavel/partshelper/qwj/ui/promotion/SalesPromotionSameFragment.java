/*
 * Shows one tab per same-part gift group of a promotion rule, each tab holding a
 * SalesPromotionSameListFragment. getExtras reads the rule and the gifts already chosen from the
 * arguments. initData then builds the tab titles and each group's arguments, and ties the tabs to
 * the pager. currentIndex follows the selected tab and is shared with the group picker dialog
 * opened by onClick, which moves the tabs to the chosen group.
 */
package com.evsavel.partshelper.qwj.ui.promotion;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.promotion.SalesPromotionGiftObject;
import com.evsavel.partshelper.bean.promotion.SalesPromotionGoodObject;
import com.evsavel.partshelper.bean.promotion.SalesPromotionRulesObject;
import com.evsavel.partshelper.fragments.BaseFragment;
import com.evsavel.partshelper.qwj.dialog.GiftGroupDialog;
import com.evsavel.partshelper.qwj.interfaces.IDialogInterface;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * 描述：相同件
 */

public class SalesPromotionSameFragment extends BaseFragment {
    TextView txt;
    SlidingTabLayout tabView;
    ViewPager viewPager;

    /**
     * One list fragment per group, in the same order as groupName and giftObjects.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private int currentIndex = 0;
    private ArrayList<String> groupName;
    private ArrayList<SalesPromotionGiftObject> giftObjects = new ArrayList<>();
    private ArrayList<SalesPromotionGoodObject> selectGoodsObjects = new ArrayList<>();
    private SalesPromotionRulesObject rulesObject = new SalesPromotionRulesObject();

    @Override
    protected void getExtras() {
        Bundle extras = getArguments();
        if (extras.containsKey("goods")) {
            this.selectGoodsObjects = extras.getParcelableArrayList("goods");
        }

        if (extras.containsKey("object")) {
            this.rulesObject = extras.getParcelable("object");
        }

        if (extras.containsKey("goods")){
            this.selectGoodsObjects = extras.getParcelableArrayList("goods");
        }
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_gift_same;
    }

    @Override
    protected void initData() {
        groupName = new ArrayList<>();
        // The groups come from the rule's one_way list; an empty list gives no tabs.
        giftObjects = rulesObject.getPartsIdArr().getOne_way();
        for (int i = 0; i < giftObjects.size(); i++) {
            SalesPromotionSameListFragment fragment = new SalesPromotionSameListFragment();
            //获取组名，并设为tab
            groupName.add("组" + (i + 1) + "(" + giftObjects.get(i).getGroupInfo().getName() + ")");

            //传赠品，组和达到促销条件几组可得
            Bundle bundle = new Bundle();
            bundle.putParcelable("object", giftObjects.get(i));
            // Every group receives the same count, parsed from the rule's give_num_one.
            bundle.putInt("groupCount", Integer.parseInt(CommonUtils.getNumber(rulesObject.getGive_num_one())));
            // Every group receives the full chosen list; each list fragment keeps only the entries
            // tagged with its own group id.
            bundle.putParcelableArrayList("goods", selectGoodsObjects);
            fragment.setArguments(bundle);

            fragments.add(fragment);
        }
        String[] strings = groupName.toArray(new String[groupName.size()]);
        tabView.setViewPager(viewPager, strings, getActivity(), fragments);
        // Selects currentIndex, which is 0 on the first build.
        tabView.setCurrentTab(currentIndex);
    }

    @Override
    protected void setListener() {
        tabView.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Keeps currentIndex in step with the visible tab so the picker dialog opens on
                // it.
                currentIndex = position;
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    public void onClick() {
        // The picker gets the group titles, the current index and the text view.
        GiftGroupDialog dialog = new GiftGroupDialog(getContext(), groupName, currentIndex, txt, new IDialogInterface() {
            @Override
            public void onConfirm(Object object, String flag) {
                // The dialog returns the chosen group index as its object.
                currentIndex = (int) object;
                tabView.setCurrentTab(currentIndex);
            }
        });
    }
}
