/*
 * Lets the user pick reservation projects from a paged, searchable server list that can be
 * filtered by category, then hands the picks back on the event bus. The selection lives in
 * checksObjects, seeded from the "checks" extra. Each list load goes through the presenter and
 * lands in loadData, which re-marks rows matching a selected entry by both ItemId and WxId. Row
 * taps add to or remove from checksObjects, and the bottom counter mirrors its size. A popup lists
 * and edits the selection, and save posts the list under RESERVATION_PROJECT and then finishes.
 * Choosing a category fetches the classifications, shows a pull-down and reloads from page 1.
 */
package com.evsavel.partshelper.qwj.ui.operate.reservation;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.OperateReservationProjectObject;
import com.evsavel.partshelper.bean.operate.ProjectClassifyObject;
import com.evsavel.partshelper.bean.operate.ReservationProjectObject;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.qwj.adapter.operate.OperateSelectProjectAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.dialog.PullDownDialog;
import com.evsavel.partshelper.qwj.interfaces.IDialogInterface;
import com.evsavel.partshelper.qwj.persenter.OperatePresenter;
import com.evsavel.partshelper.qwj.rx.Notice;
import com.evsavel.partshelper.qwj.rx.NoticeCode;
import com.evsavel.partshelper.utils.KeyboardSearchUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.evsavel.partshelper.views.SpacesItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 功能描述： 选择预约项目
 */
public class OperateSelectProjectActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {

    /**
     * View fields are filled by OperateSelectProjectActivity_ViewBinding and set back to null by
     * its unbind.
     */
    MyTitleBar titleBar;
    EditText etInput;
    LinearLayout classifyLayout;
    TextView classifyTxt;
    RecyclerView recyclerView;
    SpringView refreshLayout;
    TextView tvCountAmount;
    ImageView imgCountImage;
    LinearLayout layoutCountLeft;
    LinearLayout layoutBottomCount;
    TextView tvCountSave;

    /**
     * Rebuilt on every call to setBottomPopup; the popup's own listeners dismiss it through this
     * field.
     */
    private PopupWindow mPopupWindow;
    /**
     * Page number sent with each list request; refresh, search and category changes set it back to
     * 1 before reloading.
     */
    private int mPage = 1;
    private OperateSelectProjectAdapter adapter = new OperateSelectProjectAdapter();
    /**
     * The current selection. Entries are identified by the ItemId plus WxId pair, and this same
     * list object is the popup adapter's data.
     */
    private ArrayList<ReservationProjectObject> checksObjects = new ArrayList<>();
    private ArrayList<ProjectClassifyObject> mBusinessTypeList = new ArrayList<>();

    /**
     * -1 means no category has been picked yet; it is passed to the pull-down dialog as the
     * preselected index.
     */
    private int classifyPos = -1;
    private String classifyId = "";

    /**
     * The layout is set before super.onCreate so it is already in place when the base class's
     * onCreate runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_select_project);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    /**
     * The selection is replaced only when the "checks" key is present; otherwise the empty list
     * created at declaration is kept.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras.containsKey("checks")) {
            checksObjects = (ArrayList<ReservationProjectObject>) extras.getSerializable("checks");
        }
    }

    /**
     * Sets up the list with 20-unit item spacing and a pull-down header, then makes the first
     * request with isLoad true.
     */
    @Override
    protected void initData() {
        etInput.setHint("请输入项目名称/编码搜索");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        //添加间距
        recyclerView.addItemDecoration(new SpacesItemDecoration(20));
        recyclerView.setAdapter(adapter);

        refreshLayout.setHeader(new DefaultHeader(this));
        setProjectListData(true);
    }

    /**
     * Builds the query from the current page, a fixed limit of 20, the trimmed search text and the
     * category id. The presenter answers through loadData or loadFail; refresh passes isLoad
     * false, and every other caller passes true.
     */
    private void setProjectListData(boolean isLoad) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", mPage);
        map.put("limit", 20);
        map.put("code", etInput.getText().toString().trim());
        map.put("categoryID", StringUtils.getNullOrString(classifyId));
        mvpPresenter.reservationProject(mPage, map, isLoad);
    }

    @Override
    protected boolean isBindRxBusHere() {
        return true;
    }

    /**
     * Dims the window, builds a half-screen-high popup listing checksObjects with delete buttons,
     * and anchors it just above layoutBottomCount. The local recyclerView and adapter shadow the
     * fields, so the main list is reached through OperateSelectProjectActivity.this.
     */
    private void setBottomPopup() {

        bgAlpha(0.5f);

        // 引入窗口配置文件
        View view = View.inflate(this, R.layout.popup_operate_selece_project, null);

        //title
        TextView tvTitle = view.findViewById(R.id.tv_popup_title);
        //clear
        TextView tvClear = view.findViewById(R.id.tv_popup_clear);

        //内容
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setMinimumHeight(ScreenUtils.getScreenHeight() / 2);

        // Built on checksObjects itself, so popup positions are indexes into the selection list.
        final OperatePopupProjectAdapter adapter = new OperatePopupProjectAdapter(R.layout.item_popup_order, checksObjects);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        //添加间距
        recyclerView.addItemDecoration(new SpacesItemDecoration(1));
        recyclerView.setAdapter(adapter);

        //赋值，点击事件
        tvTitle.setText("已选项目");
        // Clearing unchecks every row of the main list, empties the selection, resets the counter
        // and closes the popup.
        tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 防止连续点击
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                ArrayList<ReservationProjectObject> data = (ArrayList<ReservationProjectObject>) OperateSelectProjectActivity.this.adapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setCheck(false);
                }
                OperateSelectProjectActivity.this.adapter.notifyDataSetChanged();
                checksObjects.clear();
                setBottomCount();
                mPopupWindow.dismiss();
            }
        });

        // Deleting unchecks every main-list row with the same ItemId and WxId, then removes the
        // entry at the same position from checksObjects. The popup closes once nothing is left.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.img_popup_del) {
                    String itemId = adapter.getData().get(position).getItemId();
                    String wxId = adapter.getData().get(position).getWxId();
                    ArrayList<ReservationProjectObject> data = (ArrayList<ReservationProjectObject>) OperateSelectProjectActivity.this.adapter.getData();
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).getItemId().equals(itemId) && data.get(i).getWxId().equals(wxId)) {
                            data.get(i).setCheck(false);
                        }
                    }
                    OperateSelectProjectActivity.this.adapter.notifyDataSetChanged();

                    checksObjects.remove(position);
                    adapter.setNewData(checksObjects);
                    setBottomCount();
                    if (adapter.getData().size() == 0) {
                        mPopupWindow.dismiss();
                    }
                }
            }
        });

        // 创建PopupWindow对象
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight() / 2);
        // A background drawable together with focusable lets the popup close on an outside touch
        // or the back key.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);

        // measure(0, 0) uses unspecified specs, so the view reports the width it wants. The x
        // position centres the popup on the anchor: with the anchor at x 0 and 1080 wide, and the
        // popup 1080 wide, x is 0 + 540 - 540 = 0. The y position is the anchor's top minus the
        // popup height, so the popup's bottom edge meets the anchor's top.
        view.measure(0, 0);
        view.getMeasuredHeight();
        int width = view.getMeasuredWidth();

        int[] location = new int[2];
        layoutBottomCount.getLocationOnScreen(location);

        //显示PopupWindow
        mPopupWindow.showAtLocation(layoutBottomCount, Gravity.NO_GRAVITY,
                location[0] + layoutBottomCount.getWidth() / 2 - width / 2, location[1] - mPopupWindow.getHeight());

        // Undoes the 0.5 dimming applied when the popup opened.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1.0f);
            }
        });
    }

    /**
     * Sets the whole activity window's alpha: 0.5 while the selection popup is open and 1.0 after
     * it closes.
     */
    private void bgAlpha(float value) {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = value;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(layoutParams);
    }

    @Override
    protected void setListener() {

        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Pull-to-refresh reloads page 1 with isLoad false; pulling up to load more does nothing.
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                setProjectListData(false);
            }

            @Override
            public void onLoadmore() {
            }
        });

        //编辑框输入事件
        KeyboardSearchUtils keyboardSearchUtils = new KeyboardSearchUtils(etInput);
        // The keyboard search action reloads from page 1 using the current input text.
        keyboardSearchUtils.setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                mPage = 1;
                setProjectListData(true);
            }
        });

        // Tapping a row toggles it. Checking appends the row object itself to the selection.
        // Unchecking removes the first selected entry with the same WxId and ItemId; the break
        // stops the for-each right after the removal, which would otherwise raise
        // ConcurrentModificationException on the next step.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ReservationProjectObject item = (ReservationProjectObject) adapter.getItem(position);
                if (item.isCheck()) {
                    item.setCheck(false);
                    for (ReservationProjectObject object : checksObjects) {
                        if (object.getWxId().equals(item.getWxId())) {
                            if (object.getItemId().equals(item.getItemId())) {
                                checksObjects.remove(object);
                                break;
                            }
                        }
                    }
                } else {
                    item.setCheck(true);
                    checksObjects.add(item);
                }
                adapter.notifyItemChanged(position);

                setBottomCount();
            }
        });

        //显示详情
        layoutCountLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 防止连续点击
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The popup opens only when something is selected; otherwise a text dialog asks
                // the user to choose.
                if (checksObjects.size() > 0) {
                    setBottomPopup();
                } else {
                    showTextDialog("请选择项目");
                }
            }
        });

        //提交
        tvCountSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 防止连续点击
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The selection is posted on the bus before the screen closes.
                post(new Notice(NoticeCode.RESERVATION_PROJECT, checksObjects));
                finish();
            }
        });

        //分类
        classifyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 防止连续点击
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                setBusinessTypeData();
            }
        });

    }

    /**
     * Fetches the categories on the io scheduler and delivers them on the main thread. The result
     * replaces mBusinessTypeList, and an empty list shows no dialog. Names are copied in list
     * order, so a dialog index is also an index into mBusinessTypeList.
     */
    private void setBusinessTypeData() {
        BaseObserver<ArrayList<ProjectClassifyObject>> observer = new BaseObserver<ArrayList<ProjectClassifyObject>>(this, true) {
            @Override
            public void onSuccess(ArrayList<ProjectClassifyObject> businessTypeBeans) {
                OperateSelectProjectActivity.this.mBusinessTypeList = businessTypeBeans;

                if (mBusinessTypeList.size() == 0) {
                    return;
                }

                String[] data = new String[mBusinessTypeList.size()];
                for (int i = 0; i < mBusinessTypeList.size(); i++) {
                    data[i] = mBusinessTypeList.get(i).getName();
                }

                showPullDialog(data);
            }
        };
        RetrofitUtil.getInstance().getApiService().projectClassify()
                .subscribeOn(Schedulers.io())//请求网络
                .unsubscribeOn(Schedulers.io())//切断网络
                .observeOn(AndroidSchedulers.mainThread())//通知主线程
                .subscribe(observer);
    }

    /**
     * The confirmed position indexes both data and mBusinessTypeList. It updates the label, the
     * category id and the preselection, then reloads from page 1.
     */
    private void showPullDialog(final String[] data) {
        new PullDownDialog(this, classifyTxt, data, classifyPos, new IDialogInterface() {
            @Override
            public void onConfirm(Object position, String value) {
                classifyPos = (int) position;
                classifyTxt.setText(data[classifyPos]);
                classifyId = mBusinessTypeList.get(classifyPos).getId();
                mPage = 1;
                setProjectListData(true);
            }
        });
    }

    /**
     * Shows the number of selected entries, not a money amount.
     */
    private void setBottomCount() {
        tvCountAmount.setText("" + checksObjects.size());
    }

    /**
     * Stops the refresh animation, then shows the empty view for a null or empty result. Otherwise
     * it checks each row that matches a selected entry by ItemId and WxId, so selections survive
     * searches and reloads.
     */
    @Override
    public void loadData(Object objectBean, String sign) {
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        OperateReservationProjectObject object = (OperateReservationProjectObject) objectBean;
        ArrayList<ReservationProjectObject> objectList = object.getItems();

        if (objectList == null || objectList.size() == 0) {
            adapter.setEmptyView(showEmptyView());
        } else {
            if (checksObjects.size() > 0) {
                for (ReservationProjectObject beanObject : objectList) {
                    for (ReservationProjectObject checkedObject : checksObjects) {
                        if (beanObject.getItemId().equals(checkedObject.getItemId()) && beanObject.getWxId().equals(checkedObject.getWxId())) {
                            beanObject.setCheck(true);
                        }
                    }
                }
            }
        }
        // Replaces the list even when the result is null or empty, so the previous rows disappear.
        adapter.setNewData(objectList);
        setBottomCount();
        // Loading more ends unless the row count equals page × 20. On page 1, 20 rows gives
        // "complete" and 13 rows gives "end".
        if (objectList == null || mPage * 20 != objectList.size()) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    /**
     * On failure only the refresh animation is stopped; the list and the selection stay as they
     * were.
     */
    @Override
    public void loadFail(String msg, String code) {
        if (refreshLayout != null) {//失败也要关闭刷新闭菊花
            refreshLayout.onFinishFreshAndLoad();
        }
    }

    /**
     * 底部弹框适配器
     */
    public class OperatePopupProjectAdapter extends BaseQuickAdapter<ReservationProjectObject, BaseViewHolder> {

        public OperatePopupProjectAdapter(int layoutResId, ArrayList<ReservationProjectObject> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ReservationProjectObject item) {
            helper.setText(R.id.tv_popup_title, StringUtils.isEmpty(item.getItemName()) ? "暂无" : item.getItemName());
            double price = Double.parseDouble(StringUtils.isEmpty(item.getPrice()) ? "0.00" : item.getPrice());
            helper.setText(R.id.tv_popup_price, new DecimalFormat("0.00").format(price));
            helper.addOnClickListener(R.id.img_popup_del);
        }
    }

}
