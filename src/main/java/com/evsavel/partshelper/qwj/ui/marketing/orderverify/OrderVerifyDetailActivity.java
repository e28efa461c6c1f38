/*
 * Shows one verification record passed in through the extras and lets the user confirm it (核销).
 * The extras read in getBundleExtras decide which record initData shows and whether it uses the
 * verified or the unverified layout. initData also starts an async fetch of the builder (施工人员)
 * list. In the unverified state, tapping the construction field opens a bottom popup with
 * categories on the left and a three-column grid of people on the right. Picks are gathered in
 * mSubBuilderList and written into itemObject as joined names and ids. Confirming sends itemObject
 * as JSON through the presenter, and loadData handles the "verify" reply by moving to the result
 * screen.
 */
package com.evsavel.partshelper.qwj.ui.marketing.orderverify;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.orderManage.OrderManageDetailsActivity;
import com.evsavel.partshelper.adapters.OperateRepairOrderBuilderLeftAdapter;
import com.evsavel.partshelper.adapters.OperateRepairOrderBuilderRightAdapter;
import com.evsavel.partshelper.bean.OperateRepairOrderBuilderListBean;
import com.evsavel.partshelper.bean.marketing.OrderVerifyRecoedItemObject;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.persenter.MarketingPresenter;
import com.evsavel.partshelper.qwj.ui.marketing.collector.CollectorResultActivity;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.views.BorderTextView;
import com.evsavel.partshelper.views.CheckableLinearLayout;
import com.evsavel.partshelper.views.MyTitleBar;
import com.evsavel.partshelper.views.SpacesGildItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderVerifyDetailActivity extends BaseMvpActivity<MarketingPresenter> implements ILoadView {

    @BindView(R.id.view_title)
    MyTitleBar titleView;//标题
    @BindView(R.id.txt_nickname)
    TextView nicknameTxt;//昵称
    @BindView(R.id.txt_tel)
    TextView telTxt;//电话
    @BindView(R.id.txt_ordersn)
    TextView ordersnTxt;//订单编号
    @BindView(R.id.txt_code)
    TextView codeTxt;//二维码
    @BindView(R.id.txt_status)
    BorderTextView statusTxt;//状态
    @BindView(R.id.txt_name)
    TextView nameTxt;//产品名字
    @BindView(R.id.txt_construction)
    TextView constructionTxt;//施工人员
    @BindView(R.id.layout_verify)
    LinearLayout verifyLayout;//已验证
    @BindView(R.id.txt_verify)
    TextView verifyTxt;//操作人
    @BindView(R.id.txt_date)
    TextView dateTxt;//时间
    @BindView(R.id.txt_affirm)
    TextView affirmTxt;//确定核销

    /**
     * A default instance, so the getters in initData have an object to read when the extras carry
     * no "item" key.
     */
    private OrderVerifyRecoedItemObject itemObject = new OrderVerifyRecoedItemObject();//item
    /**
     * Stays false unless the extras say otherwise, which selects the editable, unverified layout
     * with the confirm button.
     */
    private boolean isVerify = false;//是否核销

    private PopupWindow mPopupWindow;//pop
    /**
     * Null until the builder request succeeds, and onClick checks it so the popup cannot open
     * before the data has arrived.
     */
    private OperateRepairOrderBuilderListBean mBuilderListBean;//施工人员数据
    private BaseObserver<OperateRepairOrderBuilderListBean> mOperateRepairOrderBuilderObserver;//施工人员订阅
    /**
     * Maps each left category position to whether it is highlighted, and it is rebuilt each time
     * the popup opens.
     */
    private Map<Integer, Boolean> mBuilderLeftCheckedMap;//pop左数据
    /**
     * Keys are positions in the sub list that the right grid currently shows, not ids, so the map
     * is rebuilt whenever the left category changes.
     */
    private Map<Integer, Boolean> mBuilderRightCheckedMap;//pop右数据
    /**
     * People picked across all categories, compared by getId; the popup's dismiss listener clears
     * it.
     */
    private List<OperateRepairOrderBuilderListBean.ListBean.SubBean> mSubBuilderList = new ArrayList<>();//最终选中对项目

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set before super.onCreate, so whatever the base onCreate does
        // already finds this layout's views.
        setContentView(R.layout.activity_order_verify_detail);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected MarketingPresenter createPresenter() {
        return new MarketingPresenter(this, this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // The containsKey checks keep the field defaults when a key is absent, but extras itself
        // must be non-null here.
        if (extras.containsKey("item")) {
            itemObject = (OrderVerifyRecoedItemObject) extras.getSerializable("item");
        }
        if (extras.containsKey("isVerify")) {
            isVerify = extras.getBoolean("isVerify");
        }
    }

    @Override
    protected void initData() {
        // The request is fired first and its result comes back later on the main thread, so
        // mBuilderListBean can still be null while the fields below are filled and when the user
        // first taps.
        setBuilderData();
        nicknameTxt.setText(itemObject.getCustomerName());
        telTxt.setText(itemObject.getCustomerPhone());
        ordersnTxt.setText(itemObject.getSheetCode());
        codeTxt.setText(itemObject.getQrCode());
        nameTxt.setText(itemObject.getName());
        // The verified branch shows the stored worker, operator and time and hides the confirm
        // button; the unverified branch hides those details and adds a right arrow to the
        // construction field, which opens the picker.
        if (isVerify) {
            statusTxt.setText("已核销");
            statusTxt.setTextColor(getResources().getColor(R.color.green));
            statusTxt.setStrokeColor(R.color.green);
            constructionTxt.setText(itemObject.getWorkerName());
            verifyLayout.setVisibility(View.VISIBLE);
            verifyTxt.setText(itemObject.getQrCodeCheckPerson());
            dateTxt.setText(itemObject.getDissipate());
            affirmTxt.setVisibility(View.GONE);
        } else {
            statusTxt.setText("未核销");
            statusTxt.setTextColor(getResources().getColor(R.color.color_F19D01));
            statusTxt.setStrokeColor(R.color.color_F19D01);
            verifyLayout.setVisibility(View.GONE);
            affirmTxt.setVisibility(View.VISIBLE);
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_arrow_right);
            constructionTxt.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        }
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @OnClick({R.id.txt_ordersn, R.id.txt_copy, R.id.txt_affirm, R.id.txt_construction})
    public void onClick(View view) {
        // Returns early on a rapid repeat tap, so one tap cannot start two requests or open two
        // popups.
        if (NoDoubleClickUtils.isDoubleClick()) return;
        switch (view.getId()) {
            case R.id.txt_ordersn://点击跳转订单管理
                Intent intent = new Intent(this, OrderManageDetailsActivity.class);
                intent.putExtra("id", itemObject.getSheetID());
                startActivity(intent);
                break;
            case R.id.txt_affirm:
                // In the unverified state, constructionTxt is filled only by the popup's
                // right-grid handler, so an empty text stops confirmation until a worker is
                // picked.
                if (StringUtils.isEmpty(constructionTxt.getText().toString())) {
                    ToastUtils.showShort("请选择施工人员");
                    return;
                }
                // The body has a single "detailList" field holding a JSON array with just this
                // item, including the workerName and workerIDs the popup wrote into it.
                Map<String, Object> paramsMap = new HashMap<>();
                List<OrderVerifyRecoedItemObject> objectList = new ArrayList<>();
                objectList.add(itemObject);
                paramsMap.put("detailList", new Gson().toJson(objectList));
                mvpPresenter.orderVeify(paramsMap);
                break;
            case R.id.txt_construction://施工人员
                // Does nothing for an already verified record or while the builder list is still
                // loading.
                if (!isVerify && mBuilderListBean != null) {
                    setBuilderPopup();
                }
                break;
            case R.id.txt_copy:
                CommonUtils.copyMsg(this, itemObject.getSheetCode());
                break;
        }
    }

    /**
     * 获取施工人员数据
     */
    private void setBuilderData() {
        // onSuccess only stores the bean, and nothing is redrawn when it arrives.
        mOperateRepairOrderBuilderObserver = new BaseObserver<OperateRepairOrderBuilderListBean>(this, true) {
            @Override
            public void onSuccess(OperateRepairOrderBuilderListBean responseBean) {
                mBuilderListBean = responseBean;
            }
        };
        // The HTTP call and its unsubscription run on the io scheduler, and the result is
        // delivered on the Android main thread, so onSuccess can touch activity state directly.
        RetrofitUtil.getInstance().getApiService()
                .queryOperateRepairOrderBuilderList()
                .subscribeOn(Schedulers.io())               //在子线程中进行 Http 请求
                .unsubscribeOn(Schedulers.io())      //设置取消订阅的线程
                .observeOn(AndroidSchedulers.mainThread())  //在主线程中处理服务器返回的结果
                .subscribe(mOperateRepairOrderBuilderObserver);
    }

    /**
     * 选择施工人员
     */
    private void setBuilderPopup() {
        // Dims the window behind the popup to half alpha, and onDismiss restores it to 1.
        CommonUtils.bgAlpha(this, 0.5f);
        View inflate = View.inflate(this, R.layout.popup_operate_repair_builder, null);
        TextView tv_popup_ok = (TextView) inflate.findViewById(R.id.tv_popup_ok);
        RecyclerView recyclerView_popup_left = (RecyclerView) inflate.findViewById(R.id.recyclerView_popup_left);
        RecyclerView recyclerView_popup_right = (RecyclerView) inflate.findViewById(R.id.recyclerView_popup_right);

        mBuilderLeftCheckedMap = new HashMap<>();
        mBuilderRightCheckedMap = new HashMap<>();
        Boolean isChecked = false;
        // Pre-highlights the first category to match the right grid, which starts on category 0;
        // for three categories the map becomes {0:true, 1:false, 2:false}.
        for (int j = 0; j < mBuilderListBean.getList().size(); j++) {
            if (j == 0) {
                mBuilderLeftCheckedMap.put(j, true);
            } else {
                mBuilderLeftCheckedMap.put(j, isChecked);
            }
        }
        // 左
        recyclerView_popup_left.setLayoutManager(new LinearLayoutManager(this));
        final OperateRepairOrderBuilderLeftAdapter leftAdapter = new OperateRepairOrderBuilderLeftAdapter(R.layout.item_operate_builder_left, mBuilderListBean.getList());
        leftAdapter.setCheckedMap(mBuilderLeftCheckedMap);
        recyclerView_popup_left.setAdapter(leftAdapter);
        // 右
        recyclerView_popup_right.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView_popup_right.addItemDecoration(new SpacesGildItemDecoration(ConvertUtils.dp2px(10), ConvertUtils.dp2px(15)));
        // The grid starts with category 0's people, which needs the builder list to have at least
        // one entry.
        final OperateRepairOrderBuilderRightAdapter rightAdapter = new OperateRepairOrderBuilderRightAdapter(R.layout.item_operate_builder_right, mBuilderListBean.getList().get(0).getSub());
        recyclerView_popup_right.setAdapter(rightAdapter);
        // 右边已选中的人员加黑边
        for (int i = 0; i < mBuilderListBean.getList().get(0).getSub().size(); i++) {
            mBuilderRightCheckedMap.put(i, isChecked);
            if (mSubBuilderList.size() > 0) {
                for (int k = 0; k < mSubBuilderList.size(); k++) {
                    if (mSubBuilderList.get(k).getId().equals(mBuilderListBean.getList().get(0).getSub().get(i).getId())) {
                        mBuilderRightCheckedMap.put(i, true);
                    }
                }
            }
        }
        rightAdapter.setBuilderRightCheckedMap(mBuilderRightCheckedMap);
        // Passes the adapter its own data again so the cells redraw with the new highlight map.
        rightAdapter.setNewData(rightAdapter.getData());
        // 左边点击事件
        leftAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every left entry first, then sets only the tapped one from its checked
                // state, so at most one category stays highlighted.
                Boolean isChecked = false;
                for (int i = 0; i < mBuilderListBean.getList().size(); i++) {
                    mBuilderLeftCheckedMap.put(i, isChecked);
                }
                // Reads the tapped cell's CheckableLinearLayout after the tap to learn whether it
                // is now checked.
                CheckableLinearLayout itemView = (CheckableLinearLayout) leftAdapter.getViewByPosition(recyclerView_popup_left, position, R.id.item_layout_operate_builder_left);
                if (itemView.isChecked()) {
                    mBuilderLeftCheckedMap.put(position, true);
                } else {
                    mBuilderLeftCheckedMap.put(position, isChecked);
                }
                leftAdapter.setCheckedMap(mBuilderLeftCheckedMap);
                leftAdapter.setNewData(mBuilderListBean.getList());

                // 切换左边，给右边里面加黑框
                mBuilderRightCheckedMap = new HashMap<>();
                // Uses the same id matching as the initial setup, so people picked under another
                // category stay highlighted when their category is shown again.
                for (int i = 0; i < mBuilderListBean.getList().get(position).getSub().size(); i++) {
                    mBuilderRightCheckedMap.put(i, isChecked);
                    if (mSubBuilderList.size() > 0) {
                        for (int k = 0; k < mSubBuilderList.size(); k++) {
                            Log.e("onItemChildClick: ", mSubBuilderList.get(k).getName());
                            if (mSubBuilderList.get(k).getId().equals(mBuilderListBean.getList().get(position).getSub().get(i).getId())) {
                                mBuilderRightCheckedMap.put(i, true);
                            }
                        }
                    }
                }
                rightAdapter.setBuilderRightCheckedMap(mBuilderRightCheckedMap);
                rightAdapter.setNewData(mBuilderListBean.getList().get(position).getSub());
            }
        });
        // 点击右边
        rightAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The cell's checked state decides the outcome: when checked, the item is appended
                // to the selection; otherwise every selection entry with the same id is removed.
                CheckableLinearLayout inflate = (CheckableLinearLayout) rightAdapter.getViewByPosition(recyclerView_popup_right, position, R.id.item_layout_operate_builder_right);
                if (inflate.isChecked()) {
                    mBuilderRightCheckedMap.put(position, true);
                    mSubBuilderList.add(rightAdapter.getItem(position));
                } else {
                    mBuilderRightCheckedMap.put(position, false);
                    if (mSubBuilderList.size() > 0) {
                        for (int k = 0; k < mSubBuilderList.size(); k++) {
                            if (mSubBuilderList.get(k).getId().equals(rightAdapter.getItem(position).getId())) {
                                mSubBuilderList.remove(k);
                            }
                        }
                    }
                }
                rightAdapter.setBuilderRightCheckedMap(mBuilderRightCheckedMap);
                rightAdapter.setNewData(rightAdapter.getData());

                // Rebuilds the names and ids from the whole selection, not only the current
                // category, and joins each list with CommonUtils.listToString.
                List<String> strName = new ArrayList<>();
                List<String> strId = new ArrayList<>();
                // 遍历选中完成数据
                if (mSubBuilderList.size() > 0) {
                    for (int p = 0; p < mSubBuilderList.size(); p++) {
                        OperateRepairOrderBuilderListBean.ListBean.SubBean subBean = mSubBuilderList.get(p);
                        strName.add(subBean.getName());
                        strId.add(subBean.getId());
                    }
                }
                constructionTxt.setText(CommonUtils.listToString(strName));
                // These itemObject fields are what the confirm request serializes, so the pick
                // takes effect here and not at the OK button.
                itemObject.setWorkerName(constructionTxt.getText().toString());
                itemObject.setWorkerIDs(CommonUtils.listToString(strId));
            }
        });
        // 点击确定按钮
        tv_popup_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                if (mSubBuilderList.size() == 0) {
                    mPopupWindow.dismiss();
                } else {
                    mPopupWindow.dismiss();
                }
            }
        });
        // Full width, half the screen height, anchored to the bottom of the window.
        mPopupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight() / 2);
        // A background drawable together with focusable lets an outside touch or the back key
        // dismiss the popup.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        mPopupWindow.showAtLocation(inflate, Gravity.BOTTOM, 0, 0);
        // On dismiss the selection list is emptied, so the next open starts with no highlighted
        // people while constructionTxt and itemObject keep the last written values; the background
        // alpha is also restored.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mSubBuilderList.clear();
                Log.e("onDismiss: ", mSubBuilderList.size() + "");
                CommonUtils.bgAlpha(OrderVerifyDetailActivity.this, 1f);
            }
        });
    }

    @Override
    public void loadData(Object values, String formName) {
        // Only the "verify" reply is handled, and it leads to CollectorResultActivity through
        // readyGoThenKill; other form names are ignored.
        switch (formName) {
            case "verify"://核销返回
                readyGoThenKill(CollectorResultActivity.class);
                break;
        }
    }

    /**
     * A failed call gives no feedback from this screen.
     */
    @Override
    public void loadFail(String error, String code) {

    }
}
