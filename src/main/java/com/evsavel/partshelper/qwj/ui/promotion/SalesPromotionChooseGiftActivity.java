/*
 * Lets the user pick promotion gifts. It reads the promotion rules and any gifts already chosen
 * from the intent extras, builds a two-row group list, and shows one of three child fragments in
 * R.id.framelayout. Which fragment appears depends on the row tapped and on the rule's is_same
 * flag. Each fragment is created on first use with only the chosen goods of its type code ("1",
 * "3" or "2") plus the rules, and after that it is only hidden or shown. The chosen list lives in
 * selectGoodsObjects; CHOOSE_GIFT_TYPE1/2/3 notices on the Rx bus replace it and refresh the total
 * in countTxt. Confirm posts the whole list as a CHOOSE_GIFT notice and finishes.
 */
package com.evsavel.partshelper.qwj.ui.promotion;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseFragmentActivity;
import com.evsavel.partshelper.bean.promotion.SalesPromotionGoodObject;
import com.evsavel.partshelper.bean.promotion.SalesPromotionGoodsGroupObject;
import com.evsavel.partshelper.bean.promotion.SalesPromotionRulesObject;
import com.evsavel.partshelper.qwj.adapter.promotion.SalesPromotionGroupAdapter;
import com.evsavel.partshelper.qwj.rx.Notice;
import com.evsavel.partshelper.qwj.rx.NoticeCode;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;

import butterknife.BindView;

//选择堆头赠品
public class SalesPromotionChooseGiftActivity extends BaseFragmentActivity {
    @BindView(R.id.view_title)
    MyTitleBar titleView;
    @BindView(R.id.txt_type)
    TextView typeTxt;
    @BindView(R.id.txt_content)
    TextView contentTxt;
    /**
     * Display label from the "type" extra, shown as is in typeTxt; it stays null if the extra is
     * absent.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it already exists when the base class's
        // onCreate runs.
        setContentView(R.layout.activity_sales_promotion_choose_gift);
        super.onCreate(savedInstanceState);
    }

    //活动规则
    private SalesPromotionRulesObject rulesObject = new SalesPromotionRulesObject();

    @Override
    protected void getExtras() {
        // getExtras() is dereferenced without a check, so the activity must be started with
        // extras. Each key is optional, and a missing one leaves the field's default from
        // construction: an empty rules object or an empty selection list.
        Bundle bundle = getIntent().getExtras();
        if (bundle.containsKey("type")) {
            type = bundle.getString("type");
        }
        if (bundle.containsKey("data")) {
            // Replaces the default rules object. getIs_same() is later called and compared with
            // equals, so the rules passed in must carry a non-null is_same.
            rulesObject = bundle.getParcelable("data");
        }
        if (bundle.containsKey("goods")) {
            // Gifts chosen earlier, mixing all type codes; getSelect later splits them per
            // fragment.
            selectGoodsObjects = bundle.getParcelableArrayList("goods");
        }
    }

    @BindView(R.id.list_group)
    RecyclerView groupList;

    //分组适配器
    private SalesPromotionGroupAdapter groupAdapter = new SalesPromotionGroupAdapter();

    //分组数据
    private ArrayList<SalesPromotionGoodsGroupObject> groupObjects;

    @BindView(R.id.txt_count)
    TextView countTxt;

    @Override
    protected void initData() {
        // White status bar with the icon shade picked automatically; the content fits the system
        // windows, so it is not drawn under the status bar.
        ImmersionBar.with(this).keyboardEnable(false).fitsSystemWindows(true).autoDarkModeEnable(true).statusBarColor(R.color.white).init();

        // Debug log of the rule's part ids as JSON under the tag "qwj".
        Log.i("qwj", new Gson().toJson(rulesObject.getPartsIdArr()));
        //分组数据
        groupData();

        typeTxt.setText(type);

        // With is_same "1", give_num_one 2 and give_num_two 3, contentTxt reads "可选同组品2组或其他赠品3个"
        // and position 0 opens. Otherwise the "可选其他…" text is used and position 1 opens. Both
        // branches highlight group "1", the first row built by groupData.
        if (rulesObject.getIs_same().equals("1")) {
            contentTxt.setText("可选同组品" + rulesObject.getGive_num_one() + "组或其他赠品" + rulesObject.getGive_num_two() + "个");

            groupAdapter.setClickGourpId("1");
            groupAdapter.notifyDataSetChanged();

            setClick(0);
        } else {
            contentTxt.setText("可选其他" + rulesObject.getGive_num_one() + "个或其他赠品" + rulesObject.getGive_num_two() + "个");

            groupAdapter.setClickGourpId("1");
            groupAdapter.notifyDataSetChanged();

            setClick(1);
        }

        // Runs after the extras were read, so the count already includes any gifts passed in.
        totalCount();
    }

    //总数
    private int totalCount;

    /**
     * Recomputes the total from scratch over selectGoodsObjects. Each sales_count goes through
     * CommonUtils.getNumber and then Integer.parseInt, which throws NumberFormatException if the
     * result is not an integer string. If getNumber yields "2" and "3" for two gifts, countTxt
     * shows 5; an empty list shows 0.
     */
    private void totalCount() {
        totalCount = 0;
        if (selectGoodsObjects.size() > 0) {
            for (SalesPromotionGoodObject child : selectGoodsObjects) {
                totalCount += Integer.parseInt(CommonUtils.getNumber(child.getSales_count()));
            }
        }
        countTxt.setText(totalCount + "");
    }

    //分组
    private void groupData() {
        groupList.setLayoutManager(new LinearLayoutManager(this));
        groupList.setAdapter(groupAdapter);

        // Builds exactly two rows: id "1", named "同组品" when is_same is "1" and "其他" otherwise, and
        // id "2", named "其他赠品". The click listener picks the fragment by row position, not by id,
        // so reordering these rows would change what each row opens.
        groupObjects = new ArrayList<>();

        SalesPromotionGoodsGroupObject groupObject = new SalesPromotionGoodsGroupObject();
        if (rulesObject.getIs_same().equals("1")) {
            groupObject.setName("同组品");
        } else {
            groupObject.setName("其他");
        }
        groupObject.setId("1");
        groupObjects.add(groupObject);

        groupObject = new SalesPromotionGoodsGroupObject();
        groupObject.setName("其他赠品");
        groupObject.setId("2");
        groupObjects.add(groupObject);

        // Highlights the first row before the data is handed to the adapter.
        groupAdapter.setClickGourpId(groupObjects.get(0).getId());

        groupAdapter.setNewData(groupObjects);
    }

    /**
     * Each fragment is created at most once per activity instance and is then only hidden or
     * shown; each reference stays null until first use.
     */
    private SalesPromotionSameFragment sameFragment;
    private SalesPromotionSameOhterFragment sameOhterFragment;
    private SalesPromotionOhterFragment otherFragment;

    private void setClick(int position) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // After the activity is recreated, the fragment manager restores fragments it added
        // before. Looking them up by their class-name tag reuses them instead of adding a second
        // copy.
        if (sameFragment == null) {
            sameFragment = (SalesPromotionSameFragment) fragmentManager.findFragmentByTag(SalesPromotionSameFragment.class.getName());
        }
        if (sameOhterFragment == null) {
            sameOhterFragment = (SalesPromotionSameOhterFragment) fragmentManager.findFragmentByTag(SalesPromotionSameOhterFragment.class.getName());
        }
        if (otherFragment == null) {
            otherFragment = (SalesPromotionOhterFragment) fragmentManager.findFragmentByTag(SalesPromotionOhterFragment.class.getName());
        }
        //先隐藏Fragment
        hideFragment(transaction);
        // Position 0 gives SalesPromotionSameFragment with type "1" goods, 1 gives
        // SalesPromotionSameOhterFragment with type "3", and 2 gives SalesPromotionOhterFragment
        // with type "2". Arguments are built only when a fragment is first created, so it receives
        // the selection as it stood then. Any other position just hides everything.
        switch (position) {
            case 0:
                if (sameFragment == null) {
                    sameFragment = new SalesPromotionSameFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("goods", getSelect("1"));
                    bundle.putParcelable("object", rulesObject);
                    sameFragment.setArguments(bundle);

                    // The tag here is the same class name the lookups above search for.
                    transaction.add(R.id.framelayout, sameFragment, SalesPromotionSameFragment.class.getName());
                } else {
                    //显示出要显示的Fragment
                    transaction.show(sameFragment);
                }
                break;
            case 1:
                if (sameOhterFragment == null) {
                    sameOhterFragment = new SalesPromotionSameOhterFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("goods", getSelect("3"));
                    bundle.putParcelable("object", rulesObject);
                    sameOhterFragment.setArguments(bundle);

                    transaction.add(R.id.framelayout, sameOhterFragment, SalesPromotionSameOhterFragment.class.getName());
                } else {
                    transaction.show(sameOhterFragment);
                }
                break;
            case 2:
                if (otherFragment == null) {
                    otherFragment = new SalesPromotionOhterFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("goods", getSelect("2"));
                    bundle.putParcelable("object", rulesObject);
                    otherFragment.setArguments(bundle);

                    transaction.add(R.id.framelayout, otherFragment, SalesPromotionOhterFragment.class.getName());
                } else {
                    transaction.show(otherFragment);
                }
                break;
        }
        // commitAllowingStateLoss lets the switch go through even after state has been saved,
        // accepting that this transaction may not be restored.
        transaction.commitAllowingStateLoss();
    }

    //根据类型获取已选商品
    public ArrayList<SalesPromotionGoodObject> getSelect(String type) {
        // Returns a new list of the chosen gifts whose type equals the given code, in their
        // original order; an empty selection gives an empty list. Every element's getType() must
        // be non-null.
        ArrayList<SalesPromotionGoodObject> models = new ArrayList<>();
        if (selectGoodsObjects.size() > 0) {
            for (SalesPromotionGoodObject child : selectGoodsObjects) {
                if (child.getType().equals(type)) {
                    models.add(child);
                }
            }
        }
        return models;
    }

    private void hideFragment(FragmentTransaction transaction) {
        // Hides every fragment created so far. It runs before the switch, so only the fragment
        // chosen there ends up visible.
        if (sameFragment != null) {
            transaction.hide(sameFragment);
        }
        if (sameOhterFragment != null) {
            transaction.hide(sameOhterFragment);
        }
        if (otherFragment != null) {
            transaction.hide(otherFragment);
        }
    }


    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Row 0 opens position 0 or 1 depending on is_same, matching the choice made in initData.
        // Row 1 always opens position 2, the type "2" goods.
        groupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                switch (position) {
                    case 0:
                        groupAdapter.setClickGourpId("1");
                        groupAdapter.notifyDataSetChanged();
                        if (rulesObject.getIs_same().equals("1")) {
                            setClick(0);
                        } else {
                            setClick(1);
                        }
                        break;
                    case 1:
                        groupAdapter.setClickGourpId("2");
                        groupAdapter.notifyDataSetChanged();
                        setClick(2);
                        break;
                }
            }
        });
    }

    /**
     * Confirm sends the whole selection as CHOOSE_GIFT and closes the screen.
     */
    public void onClick(View view) {
        // A tap that NoDoubleClickUtils reports as a repeat is ignored.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.txt_affrim) {
            // The list object itself is posted, so receivers get the same ArrayList this activity
            // holds.
            post(new Notice(NoticeCode.CHOOSE_GIFT, selectGoodsObjects));
            finish();
        }
    }

    //已选赠品
    private ArrayList<SalesPromotionGoodObject> selectGoodsObjects = new ArrayList<>();

    @Override
    protected boolean isBindRxBusHere() {
        return true;
    }

    @Override
    protected void dealRxbus(Notice notice) {
        super.dealRxbus(notice);
        // These notices replace the whole selection with the list they carry instead of merging
        // it, so a sender must post its complete list.
        if (notice.type == NoticeCode.CHOOSE_GIFT_TYPE1 || notice.type == NoticeCode.CHOOSE_GIFT_TYPE2 || notice.type == NoticeCode.CHOOSE_GIFT_TYPE3) {
            // Unchecked cast: the notice content must be an ArrayList of SalesPromotionGoodObject.
            // Afterwards this activity holds the sender's own list object.
            selectGoodsObjects = (ArrayList<SalesPromotionGoodObject>) notice.content;

            // Only the count is refreshed here; fragments already created keep the goods arguments
            // they were built with.
            totalCount();
        }
    }
}
