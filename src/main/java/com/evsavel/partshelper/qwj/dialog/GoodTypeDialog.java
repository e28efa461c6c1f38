/*
 * Shows a right-hand category picker that walks a category tree one level at a time. Each level
 * comes from a server query keyed by a parent id, while the activity behind it is dimmed. The
 * caller's breadcrumb list drives a horizontal path row, and the bottom list shows the current
 * parent's children with a synthetic "全部" entry first. Tapping a child with its own children
 * pushes it onto the path and loads the next level. Tapping "全部", or reaching a level with no
 * children, closes the popup, writes the name into the label and reports typeId, the path list and
 * the show flag to the IDialogInterface under "type". mPid, isFirst and both lists are shared
 * between the click handlers and the network callback.
 */
package com.evsavel.partshelper.qwj.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.adapters.PartsMallGoodsTypeBottomAdapter;
import com.evsavel.partshelper.adapters.PartsMallGoodsTypeTopAdapter;
import com.evsavel.partshelper.bean.PartsMallGoodsListTypeBean;
import com.evsavel.partshelper.httputils.ErpBaseObserver;
import com.evsavel.partshelper.httputils.ErpRetrofitUtil;
import com.evsavel.partshelper.qwj.interfaces.IDialogInterface;
import com.evsavel.partshelper.utils.ShareUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品分类dialog
 */
public class GoodTypeDialog {
    /**
     * Used to inflate the popup and build the request observer; activity is the window that gets
     * dimmed and checked for a navigation bar.
     */
    Context context;
    Activity activity;
    /**
     * Label on the calling screen; it receives the chosen category name, or "全部" when no name is
     * set.
     */
    private TextView goodsTypeTxt;
    private PopupWindow popupWindow;
    private PartsMallGoodsTypeTopAdapter mTypeTopAdapter;
    private PartsMallGoodsTypeBottomAdapter mTypeBottomAdapter;

    private ErpBaseObserver<List<PartsMallGoodsListTypeBean>> mGoodsListTypeObserver;
    private Map<String, Object> map;
    /**
     * Children of the current parent shown in the bottom list; each non-empty response replaces it
     * with a new list carrying a "全部" entry at index 0.
     */
    private List<PartsMallGoodsListTypeBean> mPartsMallGoodsListTypeList = new ArrayList<>();
    /**
     * Breadcrumb path, held as the very list object the caller passed in, so every add or remove
     * here also changes the caller's list; it is sent back under "list".
     */
    private List<PartsMallGoodsListTypeBean> mPartsMallGoodsListTypeListTop = new ArrayList<>();
    /**
     * Parent id for the next query; "0" asks for the root level.
     */
    private String mPid = "0";
    /**
     * Category id reported as "typeId"; it stays empty when the root-level "全部" is chosen.
     */
    private String mGoodsTypeId = "";
    private String mGoodsTypeName = "";
    /**
     * Caller's flag, reported as "isShow"; when it is true and the path has more than one entry,
     * opening resumes at the last path entry's level.
     */
    private boolean isGoodTypePopupShow;
    /**
     * True until the first non-empty response after opening or after a finished choice; it decides
     * which parentId the prepended "全部" entry gets.
     */
    private boolean isFirst = true;
    private int mIsBottom = 0;
    IDialogInterface iDialogInterface;

    /**
     * The constructor builds and shows the popup at once; there is no separate show call.
     */
    public GoodTypeDialog(Activity mActivity, Context mContext, TextView goodsTypeTxt, boolean isGoodTypePopupShow, List<PartsMallGoodsListTypeBean> PartsMallGoodsListTypeListTop, IDialogInterface iDialogInterface) {
        this.activity = mActivity;
        this.context = mContext;
        this.goodsTypeTxt = goodsTypeTxt;
        this.isGoodTypePopupShow = isGoodTypePopupShow;
        this.mPartsMallGoodsListTypeListTop = PartsMallGoodsListTypeListTop;
        this.iDialogInterface = iDialogInterface;
        initView();

    }

    private void initView() {
        isFirst = true;
        // Resumes a saved path: with entries [全部, Engine] the first query asks for Engine's
        // children instead of the root.
        if (isGoodTypePopupShow && mPartsMallGoodsListTypeListTop.size() > 1) {
            if (mPartsMallGoodsListTypeListTop.size() == 1) {
                mPid = mPartsMallGoodsListTypeListTop.get(mPartsMallGoodsListTypeListTop.size() - 1).getParentId();
            } else {
                mPid = mPartsMallGoodsListTypeListTop.get(mPartsMallGoodsListTypeListTop.size() - 1).getId();
            }
        }
        // The request starts before the views below exist; its result is delivered on the main
        // thread, which is still running this method, so the adapters are in place before
        // onSuccess runs.
        setGoodTypeData();
        // Dims the whole activity window to half opacity until the dismiss listener restores it.
        backgroundAlpha(0.5f);
        View contentView = View.inflate(context, R.layout.popup_layout_parts_mall_goods_type, null);
        int nHeight;
        // Keeps the popup off the virtual keys: a 1920 px screen with a 126 px navigation bar
        // gives a height of 1794.
        if (isNavigationBarExist(activity)) {
            nHeight = ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight();
        } else {
            nHeight = ScreenUtils.getScreenHeight();
        }

        // The popup takes 80% of the screen width, e.g. 864 px on a 1080 px screen, and is pinned
        // to the top right corner.
        popupWindow = new PopupWindow(contentView, (int) (ScreenUtils.getScreenWidth() * 0.8), nHeight);
        //设置点击其他区域可以取消popupWindow的重要代码
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        // 设置PopupWindow获取焦点
        popupWindow.setFocusable(true);
        // Clipping is off so the window may extend past the normal screen bounds, such as under
        // the status bar.
        popupWindow.setClippingEnabled(false);
        //设置动画
        popupWindow.setAnimationStyle(R.style.PopupAnimationLeft);
        //在布局中的位置
        popupWindow.showAtLocation(contentView, Gravity.TOP | Gravity.RIGHT, 0, 0);
        //对popupWindow的监听
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1F);
                // Closing with a path beyond the root clears the flag; the choice paths set it
                // back to true right after their dismiss call, so it stays false only when the
                // user closes the popup without choosing.
                if (mPartsMallGoodsListTypeListTop.size() > 1) {
                    isGoodTypePopupShow = false;
                }
            }
        });

        // With an empty path from the caller, a root entry "全部" with parentId "0" is seeded, and
        // the caller's list gains it too.
        if (mPartsMallGoodsListTypeListTop.size() == 0) {
            PartsMallGoodsListTypeBean partsMallGoodsListTypeBean = new PartsMallGoodsListTypeBean();
            partsMallGoodsListTypeBean.setId("");
            partsMallGoodsListTypeBean.setParentId("0");
            partsMallGoodsListTypeBean.setNameCn("全部");
            mPartsMallGoodsListTypeListTop.add(partsMallGoodsListTypeBean);
        }
        RecyclerView recyclerView_top = contentView.findViewById(R.id.recyclerView_top);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView_top.setLayoutManager(layoutManager);
        mTypeTopAdapter = new PartsMallGoodsTypeTopAdapter(R.layout.item_popup_parts_mall_goods_type_top, mPartsMallGoodsListTypeListTop);
        recyclerView_top.setAdapter(mTypeTopAdapter);

        RecyclerView recyclerView_bottom = contentView.findViewById(R.id.recyclerView_bottom);
        recyclerView_bottom.setLayoutManager(new LinearLayoutManager(context));
        mTypeBottomAdapter = new PartsMallGoodsTypeBottomAdapter(R.layout.item_popup_parts_mall_goods_type_bottom, mPartsMallGoodsListTypeList);
        recyclerView_bottom.setAdapter(mTypeBottomAdapter);

        // 顶部适配器监听
        mTypeTopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Index 0 is the root entry, whose id is empty, so the root is requested with "0"
                // instead.
                if (position == 0) {
                    mPid = "0";
                } else {
                    mPid = mTypeTopAdapter.getItem(position).getId();
                }
                // Drops every entry after the tapped one, walking from the end so indexes stay
                // valid; index 0 is never removed. With four entries and position 1 tapped,
                // indexes 3 and 2 go and [0, 1] remain.
                for (int i = mPartsMallGoodsListTypeListTop.size() - 1; i > 0; i--) {
                    if (position < i) {
                        mPartsMallGoodsListTypeListTop.remove(i);
                    }
                }
                mTypeTopAdapter.setNewData(mPartsMallGoodsListTypeListTop);
                setGoodTypeData();
            }
        });

        //底部适配器监听
        mTypeBottomAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped item's id becomes the parent for a possible next query; for a "全部"
                // entry the id is empty, but that branch never queries.
                mPid = mTypeBottomAdapter.getItem(position).getId();
                // A real category is pushed onto the path before the server says whether it has
                // children; the empty-response branch of setGoodTypeData handles the leaf case.
                if (!mTypeBottomAdapter.getData().get(position).getNameCn().equals("全部")) {
                    mGoodsTypeName = mTypeBottomAdapter.getData().get(position).getNameCn();
                    PartsMallGoodsListTypeBean partsMallGoodsListTypeBean = new PartsMallGoodsListTypeBean();
                    partsMallGoodsListTypeBean.setId(mTypeBottomAdapter.getItem(position).getId());
                    partsMallGoodsListTypeBean.setParentId(mTypeBottomAdapter.getItem(position).getParentId());
                    partsMallGoodsListTypeBean.setNameCn(mTypeBottomAdapter.getItem(position).getNameCn());
                    mPartsMallGoodsListTypeListTop.add(partsMallGoodsListTypeBean);
                    mTypeTopAdapter.setNewData(mPartsMallGoodsListTypeListTop);
                }
                mGoodsTypeId = "";
                // "全部" finishes the choice for the whole current branch: its parentId is the
                // branch to filter by, and "0" means no filter at all.
                if (mTypeBottomAdapter.getItem(position).getNameCn().equals("全部")) {
                    if (mTypeBottomAdapter.getItem(position).getParentId().equals("0")) {
                        mGoodsTypeId = "";
                        mGoodsTypeName = "";
                    } else {
                        mGoodsTypeId = mTypeBottomAdapter.getItem(position).getParentId();
                    }
                    // When a path exists, its last entry names the chosen branch; at the root the
                    // name stays empty, so the label shows "全部".
                    if (mPartsMallGoodsListTypeListTop.size() > 1) {
                        mGoodsTypeName = mPartsMallGoodsListTypeListTop.get(mPartsMallGoodsListTypeListTop.size() - 1).getNameCn();
                    }
                    goodsTypeTxt.setText(!StringUtils.isEmpty(mGoodsTypeName) ? mGoodsTypeName : "全部");
                    mIsBottom = 0;
                    isFirst = true;
                    popupWindow.dismiss();
                    // Set only after dismiss, because the dismiss listener may just have cleared
                    // it.
                    isGoodTypePopupShow = true;
                    if (iDialogInterface != null) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("typeId", mGoodsTypeId);
                        map.put("list", mPartsMallGoodsListTypeListTop);
                        map.put("isShow", isGoodTypePopupShow);
                        iDialogInterface.onConfirm(map, "type");
                    }
                } else {
                    // Records the tapped category as a tentative result. If the next query returns
                    // children, the picker moves down a level; if it returns none, this id and
                    // name are reported.
                    mGoodsTypeName = mTypeBottomAdapter.getData().get(position).getNameCn();
                    mGoodsTypeId = mPid;
                    mIsBottom = 1;

                    setGoodTypeData();
                }
            }
        });
    }

    // 调用接口获取分类
    private void setGoodTypeData() {
        // Query parameters: the stored ERP customer id, the parent id to list children of, and
        // warehouse "0".
        map = new HashMap<>();
        map.put("customer_id", ShareUtils.getErpId());
        map.put("pid", mPid);
        map.put("warehouse", "0");

        mGoodsListTypeObserver = new ErpBaseObserver<List<PartsMallGoodsListTypeBean>>(context, true) {
            @Override
            public void onSuccess(List<PartsMallGoodsListTypeBean> partsMallGoodsListTypeBeans) {
                // The bottom list is replaced by the server's list for the requested parent.
                mPartsMallGoodsListTypeList.clear();
                mPartsMallGoodsListTypeList = partsMallGoodsListTypeBeans;
                int size = mPartsMallGoodsListTypeList.size();
                // No children means the last tapped category is a leaf, so the choice ends with
                // the current mGoodsTypeId and name, as in the "全部" path.
                if (size == 0) {
                    isFirst = true;
                    popupWindow.dismiss();
                    isGoodTypePopupShow = true;
                    goodsTypeTxt.setText(!StringUtils.isEmpty(mGoodsTypeName) ? mGoodsTypeName : "全部");
                    // The leaf's own path entry is taken off before reporting, so the returned
                    // path ends at its parent; the root entry is never removed.
                    if (mPartsMallGoodsListTypeListTop.size() > 1) {
                        mPartsMallGoodsListTypeListTop.remove(mPartsMallGoodsListTypeListTop.remove(mPartsMallGoodsListTypeListTop.size() - 1));
                    }
                    if (iDialogInterface != null) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("typeId", mGoodsTypeId);
                        map.put("list", mPartsMallGoodsListTypeListTop);
                        map.put("isShow", isGoodTypePopupShow);
                        iDialogInterface.onConfirm(map, "type");
                    }
                } else {
                    // The "全部" entry gets the children's parentId, so tapping it selects the whole
                    // parent branch. On the first load with only the root path entry it gets "0",
                    // so tapping it clears the filter.
                    PartsMallGoodsListTypeBean partsMallGoodsListTypeBean = new PartsMallGoodsListTypeBean();
                    if (!isFirst) {
                        partsMallGoodsListTypeBean.setId("");
                        partsMallGoodsListTypeBean.setParentId(mPartsMallGoodsListTypeList.get(0).getParentId());
                        partsMallGoodsListTypeBean.setNameCn("全部");
                    } else {
                        isFirst = false;
                        partsMallGoodsListTypeBean.setId("");
                        partsMallGoodsListTypeBean.setNameCn("全部");
                        if (mPartsMallGoodsListTypeListTop.size() > 1) {
                            partsMallGoodsListTypeBean.setParentId(mPartsMallGoodsListTypeList.get(0).getParentId());
                        } else {
                            partsMallGoodsListTypeBean.setParentId("0");
                        }
                    }
                    mPartsMallGoodsListTypeList.add(0, partsMallGoodsListTypeBean);
                    mTypeBottomAdapter.setNewData(mPartsMallGoodsListTypeList);
                }
            }
        };
        // The request runs on an io thread and is delivered on the main thread, because onSuccess
        // touches the popup, the label and the adapters.
        ErpRetrofitUtil.getInstance().getApiService()
                .queryPartsMallGoodsListType(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mGoodsListTypeObserver);
    }


    /**
     * 此方法用于改变背景的透明度，从而达到“变暗”的效果
     */
    public void backgroundAlpha(float bgAlpha) {
        // Sets the alpha of the whole activity window: 0.5 dims it behind the popup and 1 restores
        // it.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }


    /**
     * 判断是否有虚拟按键
     */
    public static boolean isNavigationBarExist(Activity activity) {
        // Scans the decor view's direct children for one whose resource entry name is
        // "navigationBarBackground". Children without an id (-1) are skipped because they have no
        // resource name to look up.
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
        if (vp != null) {
            for (int i = 0; i < vp.getChildCount(); i++) {
                vp.getChildAt(i).getContext().getPackageName();
                if (vp.getChildAt(i).getId() != -1 && "navigationBarBackground".equals(activity.getResources().getResourceEntryName(vp.getChildAt(i).getId()))) {
                    return true;
                }
            }
        }
        return false;
    }
}
