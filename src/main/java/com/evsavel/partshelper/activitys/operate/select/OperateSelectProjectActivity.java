/*
 * Runs a screen for picking service projects from a paged, searchable list that can be filtered by
 * category, then returns the picked projects to the caller. Each query is rebuilt from the paging,
 * search and category fields and sent through Retrofit on an RxJava io thread; its results land on
 * the main thread. Ticks are kept in three structures: an id-to-checked map for loaded rows, a map
 * of only the ticked ids, and the list of ticked item objects. These must be updated together. The
 * bottom bar's count, the popup of chosen items and the final result are all built from that list.
 */
package com.evsavel.partshelper.activitys.operate.select;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.OperatePopupProjectAdapter;
import com.evsavel.partshelper.adapters.OperateSelectProjectAdapter;
import com.evsavel.partshelper.bean.OperateProjectListBean;
import com.evsavel.partshelper.bean.operate.ProjectClassifyObject;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.qwj.dialog.PullDownDialog;
import com.evsavel.partshelper.qwj.interfaces.IDialogInterface;
import com.evsavel.partshelper.qwj.ui.operate.goods.AddProjectActivity;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.KeyboardSearchUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.evsavel.partshelper.views.SpacesItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import butterknife.BindView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OperateSelectProjectActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.classifyLayout)
    LinearLayout classifyLayout;
    @BindView(R.id.classifyTxt)
    TextView classifyTxt;
    @BindView(R.id.etInput)
    EditText etInput;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.springView)
    SpringView springView;
    /**
     * Page number of the next request. It is set back to 1 on refresh, on search, on a category
     * change and on resume, and it is incremented only after a page that returned items.
     */
    private int mPage = 1;
    private boolean isFirst = true;
    private Intent intent;
    private String mCarTypeID = "";
    private String mLevelID = "";
    private BaseObserver<OperateProjectListBean> mOperateProjectListObserver;
    private OperateSelectProjectAdapter mOperateSelectProjectAdapter;
    /**
     * mCheckMap maps the id of each loaded row to its ticked state and feeds the adapter.
     * mSaveCheckMap holds only the ids mapped to true, so ticks survive a reload of page 1.
     */
    private Map<String, Boolean> mCheckMap, mSaveCheckMap;
    /**
     * Ticked items in the order they were picked. The popup and the returned result copy from this
     * list.
     */
    private List<OperateProjectListBean.ItemsBean> mSaveGoodsList;
    @BindView(R.id.img_count_image)
    ImageView imgCountImage;
    @BindView(R.id.tv_count_amount)
    TextView tvCountAmount;
    @BindView(R.id.layout_count_left)
    LinearLayout layoutCountLeft;
    @BindView(R.id.tv_count_save)
    TextView tvCountSave;
    @BindView(R.id.layout_bottom_count)
    LinearLayout layoutBottomCount;
    private PopupWindow mPopupWindow;
    private Map<String, Object> map;
    private ArrayList<ProjectClassifyObject>mBusinessTypeList=new ArrayList<>();
    /**
     * Index into mBusinessTypeList of the chosen category, or -1 before any is chosen. classifyId
     * stays "" until then and is sent as the categoryID.
     */
    private int classifyPos = -1;
    private String classifyId = "";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout is set before the base class's onCreate runs, so the bound views exist by the
        // time getExtras, initData and setListener use them.
        setContentView(R.layout.activity_operate_select_project);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void getExtras() {
        intent = getIntent();
        mCarTypeID = intent.getStringExtra("carTypeId");
        mLevelID = intent.getStringExtra("levelID");
        // Only the level id is normalised here; the car type id is normalised each time a request
        // is built.
        mLevelID = StringUtils.getNullOrString(mLevelID);
        etInput.setHint("请输入项目名称/编码");
    }

    @Override
    protected void initData() {
        // The title's right button, which opens AddProjectActivity, is shown only when the F012
        // operate permission is granted.
        titleBar.setRightLayoutVisibility(CheckPermission.getOperatePermission("F012") ? View.VISIBLE : View.GONE);
        mCheckMap = new HashMap<>();
        mSaveCheckMap = new HashMap<>();
        mSaveGoodsList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpacesItemDecoration(20));
        // The adapter starts with no data and is filled by the first setProjectListData call,
        // which onResume makes.
        mOperateSelectProjectAdapter = new OperateSelectProjectAdapter(R.layout.item_operate_select_project, null);

        recyclerView.setAdapter(mOperateSelectProjectAdapter);
        springView.setHeader(new DefaultHeader(this));
        springView.setFooter(new DefaultFooter(this));
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                setProjectListData();
            }

            @Override
            public void onLoadmore() {
                // Load-more reuses mPage, which already points one past the last page that
                // returned items.
                setProjectListData();
            }
        });
    }

    /**
     * Builds the query from the current page, the search text, the level, the car type and the
     * category, then replaces the single held observer with a new one for this request.
     */
    private void setProjectListData() {

        map = new HashMap<>();
        map.put("carTypeID", StringUtils.getNullOrString(mCarTypeID));
        map.put("page", mPage);
        // Page size is 10 rows.
        map.put("limit", 10);
        map.put("name", etInput.getText().toString());
        map.put("levelID", StringUtils.getNullOrString(mLevelID));
        map.put("categoryID", StringUtils.getNullOrString(classifyId));

        if (mOperateProjectListObserver != null) {
            mOperateProjectListObserver.destroy();
        }
        mOperateProjectListObserver = new BaseObserver<OperateProjectListBean>(this, isFirst) {
            @Override
            public void onSuccess(OperateProjectListBean operateProjectListBean) {
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                // Merges the page's ids into mCheckMap. When saved ticks exist, only the ids found
                // among them are set to true and other new ids are not added. For example, with
                // saved {A}, a page of A and B puts A→true and leaves B absent. With no saved
                // ticks, every id is put as false.
                if (operateProjectListBean.getItems().size() > 0) {
                    for (int i = 0; i < operateProjectListBean.getItems().size(); i++) {
                        if (mSaveCheckMap.size() > 0) {
                            //保存了选中的数据id
                            Log.e("mCheckMapKey: ", operateProjectListBean.getItems().get(i).getId());
                            for (String mSaveCheckMapKey : mSaveCheckMap.keySet()) {
                                Log.e("mSaveCheckMapKey: ", mSaveCheckMapKey);
                                if (mSaveCheckMapKey.equals(operateProjectListBean.getItems().get(i).getId())) {
                                    mCheckMap.put(operateProjectListBean.getItems().get(i).getId(), true);
                                }
                            }
                        } else {
                            //没有保存的选中的数据id
                            mCheckMap.put(operateProjectListBean.getItems().get(i).getId(), false);
                        }
                    }
                    mOperateSelectProjectAdapter.setCheckMap(mCheckMap);
                }
                // Example: page 1 returns 10 rows, so the list is replaced and mPage becomes 2.
                // Load-more then gets 4 rows, which are appended, and mPage becomes 3. The next
                // load-more gets 0 rows, so the dialog is shown and mPage stays 3.
                if (operateProjectListBean.getItems().size() > 0) {
                    if (mPage == 1) {
                        mOperateSelectProjectAdapter.setNewData(operateProjectListBean.getItems());
                    } else {
                        mOperateSelectProjectAdapter.addData(operateProjectListBean.getItems());
                    }
                    mPage++;
                } else {
                    if (mPage == 1) {
                        // An empty first page clears the old rows before the empty view is shown.
                        mOperateSelectProjectAdapter.setNewData(operateProjectListBean.getItems());
                        setEmptyLayout();
                    } else {
                        showTextDialog("没有更多数据");
                    }
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                // On failure or error the spring view is still finished, so the refresh header or
                // footer does not stay spinning.
                setEmptyLayout();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                setEmptyLayout();
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateProjectList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateProjectListObserver);
    }

    /**
     * Swaps the empty view in; it appears only while the adapter has no rows.
     */
    private void setEmptyLayout() {
        mOperateSelectProjectAdapter.setEmptyView(showEmptyView());
    }

    /**
     * 更新底部数量并计算各项折后价
     */
    private List<OperateProjectListBean.ItemsBean> setBottomCount() {
        // This is a new list, but it holds the same item objects as mSaveGoodsList. The discount
        // prices set below therefore also change the saved items, and removing one of these
        // objects from mSaveGoodsList later still matches by reference.
        List<OperateProjectListBean.ItemsBean> mCountList = new ArrayList<>();
        mCountList.addAll(mSaveGoodsList);
        tvCountAmount.setText("" + mCountList.size());
        for (int i = 0; i < mCountList.size(); i++) {
            double dAmountPrice = 0.00;
            // Computes unit price times work hours, then subtracts discountNumber percent of that.
            // For example, price 50, hours 2 and discount 10 give 100 − 10 = 90.00, which is
            // stored as a two-decimal string.
            double dPrice = Double.parseDouble(StringUtils.isEmpty("" + mCountList.get(i).getUnitPrice()) ? "0.00" : mCountList.get(i).getUnitPrice()) * Double.parseDouble(StringUtils.isEmpty("" + mCountList.get(i).getWorkHours()) ? "0.00" : mCountList.get(i).getWorkHours());
            dAmountPrice = dPrice - (dPrice * (Double.parseDouble(mCountList.get(i).getDiscountNumber()) / 100));
            mCountList.get(i).setDiscountPrice(new DecimalFormat("0.00").format(dAmountPrice));
        }
        return mCountList;
    }

    /**
     * 设置底部弹出
     */
    private void setBottomPopup(List<OperateProjectListBean.ItemsBean> mList) {
        // Dims the activity window while the popup is open; the dismiss listener below restores
        // full opacity.
        bgAlpha(0.5f);
        View mContentView = View.inflate(this, R.layout.popup_operate_selece_project, null);
        TextView tv_popup_title = mContentView.findViewById(R.id.tv_popup_title);
        TextView tv_popup_clear = mContentView.findViewById(R.id.tv_popup_clear);
        RecyclerView recyclerView = mContentView.findViewById(R.id.recyclerView);
        recyclerView.setMinimumHeight(ScreenUtils.getScreenHeight() / 2);
        OperatePopupProjectAdapter operatePopupProjectAdapter = new OperatePopupProjectAdapter(R.layout.item_popup_order, mList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpacesItemDecoration(1));
        recyclerView.setAdapter(operatePopupProjectAdapter);
        tv_popup_title.setText("已选项目");
        tv_popup_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                // Clearing resets all three selection structures together. Then every loaded row
                // is marked false, so the adapter shows each box unticked.
                mSaveCheckMap.clear();
                mSaveGoodsList.clear();
                mCheckMap.clear();
                for (int i = 0; i < mOperateSelectProjectAdapter.getData().size(); i++) {
                    mCheckMap.put(mOperateSelectProjectAdapter.getData().get(i).getId(), false);
                }
                mOperateSelectProjectAdapter.setCheckMap(mCheckMap);
                // Passing the adapter its own list back makes it redraw the rows with the new
                // check map.
                mOperateSelectProjectAdapter.setNewData(mOperateSelectProjectAdapter.getData());
                setBottomCount();
                mPopupWindow.dismiss();
            }
        });
        operatePopupProjectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.img_popup_del:
                        // Deleting one entry undoes its tick in all three structures and in both
                        // lists. Then the main list is redrawn, and the popup closes once it has
                        // no items left.
                        mSaveCheckMap.remove(operatePopupProjectAdapter.getData().get(position).getId());
                        mSaveGoodsList.remove(operatePopupProjectAdapter.getData().get(position));
                        mCheckMap.put(operatePopupProjectAdapter.getData().get(position).getId(), false);
                        operatePopupProjectAdapter.getData().remove(position);
                        operatePopupProjectAdapter.setNewData(operatePopupProjectAdapter.getData());
                        mOperateSelectProjectAdapter.setCheckMap(mCheckMap);
                        mOperateSelectProjectAdapter.setNewData(mOperateSelectProjectAdapter.getData());
                        setBottomCount();
                        if(operatePopupProjectAdapter.getData().size()==0){
                            mPopupWindow.dismiss();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        // The popup is full width and half the screen high, matching the minimum height given to
        // its list above.
        mPopupWindow = new PopupWindow(mContentView, ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight() / 2);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        // Measures the content with unspecified size specs so its natural width can be read for
        // centring.
        mContentView.measure(0, 0);
        int iPopupHigh = mContentView.getMeasuredHeight();
        int iPopupWidth = mContentView.getMeasuredWidth();
        int[] location = new int[2];
        layoutBottomCount.getLocationOnScreen(location);
        // Places the popup horizontally centred over the bottom bar. Its y is the bar's top minus
        // the popup height, so the popup's lower edge rests on the bar's top edge.
        mPopupWindow.showAtLocation(layoutBottomCount, Gravity.NO_GRAVITY, location[0] - iPopupWidth / 2 + layoutBottomCount.getWidth() / 2, location[1] - mPopupWindow.getHeight());
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1f);
            }
        });
    }

    /**
     * Sets the alpha of the activity's own window and turns on FLAG_DIM_BEHIND, so 0.5 fades the
     * screen behind the popup and 1 restores it.
     */
    private void bgAlpha(float f) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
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
                startActivity(new Intent(context, AddProjectActivity.class));
            }
        });
        new KeyboardSearchUtils(etInput).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                // A search restarts from page 1 and sets isFirst, which is passed to the observer
                // and stays true until the next onResume clears it.
                mPage = 1;
                isFirst = true;
                setProjectListData();
            }
        });
        mOperateSelectProjectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the checkbox's on-screen state to decide the toggle. Then it records the
                // new state by id in mCheckMap and adds or removes the item object in
                // mSaveGoodsList.
                CheckBox item_cb_project_state = (CheckBox) mOperateSelectProjectAdapter.getViewByPosition(recyclerView, position, R.id.item_cb_project_state);
                if (item_cb_project_state.isChecked()) {
                    item_cb_project_state.setChecked(false);
                    mCheckMap.put(mOperateSelectProjectAdapter.getData().get(position).getId(), false);
                    mSaveGoodsList.remove(mOperateSelectProjectAdapter.getData().get(position));
                } else {
                    item_cb_project_state.setChecked(true);
                    mCheckMap.put(mOperateSelectProjectAdapter.getData().get(position).getId(), true);
                    mSaveGoodsList.add(mOperateSelectProjectAdapter.getData().get(position));
                }
                mOperateSelectProjectAdapter.setCheckMap(mCheckMap);
                // mSaveCheckMap is rebuilt from scratch so it holds exactly the ids currently
                // mapped to true.
                mSaveCheckMap.clear();
                for (String mKey : mCheckMap.keySet()) {
                    if (mCheckMap.get(mKey)) {
                        mSaveCheckMap.put(mKey, mCheckMap.get(mKey));
                    }
                }
                mOperateSelectProjectAdapter.setNewData(mOperateSelectProjectAdapter.getData());
                setBottomCount();
            }
        });
        layoutCountLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                // setBottomCount runs twice here; the second call's fresh list is what the popup
                // shows. An empty selection shows a prompt instead.
                if (setBottomCount().size() > 0) {
                    setBottomPopup(setBottomCount());
                } else {
                    showTextDialog("请选择项目");
                }
            }
        });
        tvCountSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                setBottomCount();
                intent = new Intent();
                // The ArrayList returned by setBottomCount is Serializable, so it can be passed as
                // an extra. It goes back with result code 200 under the key "project_data", with
                // discount prices already filled in.
                intent.putExtra("project_data", (Serializable) setBottomCount());
                setResult(200, intent);
                finish();
            }
        });
        classifyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                // The categories are fetched again on each tap, not cached.
                setBusinessTypeData();
            }
        });
    }
    /**
     * Loads the categories and shows their names in a pull-down. The names array is in the same
     * order as mBusinessTypeList, so a picked index maps straight back to its category id. An
     * empty response shows nothing.
     */
    private void setBusinessTypeData() {
        BaseObserver<ArrayList<ProjectClassifyObject>> baseObserver = new BaseObserver<ArrayList<ProjectClassifyObject>>(this, true) {
            @Override
            public void onSuccess(ArrayList<ProjectClassifyObject> baseBeanObject) {
                mBusinessTypeList = baseBeanObject;
                if (mBusinessTypeList.size() == 0) return;
                String[] data = new String[mBusinessTypeList.size()];
                for (int i = 0; i < mBusinessTypeList.size(); i++) {
                    data[i] = mBusinessTypeList.get(i).getName();
                }
                showPullDialog(data);
            }
        };
        RetrofitUtil.getInstance().getApiService().projectClassify().
                subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    private void showPullDialog(final String[] data) {
        // The last picked index is passed in, so the dialog gets the previous choice. Confirming a
        // category stores its id and reloads from page 1.
        new PullDownDialog(this, classifyTxt, data, classifyPos, new IDialogInterface() {
            @Override
            public void onConfirm(Object pos, String showTitle) {
                classifyPos = (int) pos;
                classifyTxt.setText(data[classifyPos]);
                classifyId = mBusinessTypeList.get(classifyPos).getId();
                mPage=1;
                isFirst=true;
                setProjectListData();
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Requests the list from page 1 on every resume; isFirst is true only for the
        // first request and after a search or category change.
        mPage = 1;
        setProjectListData();
        // The request above has already built its observer with the current isFirst, so clearing
        // the flag afterwards affects only later requests.
        if (isFirst) isFirst = false;
    }
}
