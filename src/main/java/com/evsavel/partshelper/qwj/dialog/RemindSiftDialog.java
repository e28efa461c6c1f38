/*
 * Shows a reminder filter panel in a PopupWindow that is 80% of the screen wide, pinned to the top
 * right, and dims the host activity while it is open. The constructor builds and shows the panel
 * at once, seeding the date bounds and three ids (service adviser, store, last store) and their
 * display texts from an incoming SiftObject. Tapping a field opens TimerDialog, or it fetches a
 * list over Retrofit, puts a "全部" entry with an empty id in front, and opens BottomWheelView at
 * the current id's position. A pick writes the id back into shared fields. Confirm builds a new
 * SiftObject from the visible texts and those fields, hands it to IDialogInterface.onConfirm, and
 * dismisses the panel, which restores full alpha.
 */
package com.evsavel.partshelper.qwj.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateAdviserBean;
import com.evsavel.partshelper.bean.SiftObject;
import com.evsavel.partshelper.bean.StoreBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.qwj.interfaces.IDialogInterface;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.views.BottomWheelView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Description: 提醒筛选
 */

public class RemindSiftDialog implements View.OnClickListener {
    /**
     * The four clickable fields. On confirm, their text decides whether the matching bound or id
     * is sent, not the stored id fields.
     */
    private TextView dateTxt, serviceTxt, storeTxt, lastStoreTxt;
    private IDialogInterface iDialogInterface;
    private Activity activity;
    private PopupWindow mPopupWindow;
    private Context context;
    /**
     * start and end hold the chosen date bounds. service, store and lastStore hold the currently
     * picked ids, seeded from the incoming filter and overwritten by the wheel pickers.
     */
    private String end = "", start = "", service, store, lastStore;
    private List<OperateAdviserBean> serviceList;//服务顾问list
    private List<StoreBean> storeList, lastStoreList;//服务门店list
    /**
     * Initial wheel positions. A fetch sets one to the index whose id matches the current id and
     * leaves it unchanged when no row matches.
     */
    private int servicePos = 0, storePos = 0, lastStorePos = 0;

    /**
     * Construction shows the popup immediately; there is no separate show call. activity is used
     * for the window alpha and the navigation bar check, and context for inflating, requests and
     * child dialogs.
     */
    public RemindSiftDialog(Context context, Activity activity, SiftObject siftObject, boolean isDate, IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.iDialogInterface = iDialogInterface;
        initView(siftObject, isDate);

    }

    /**
     * 初始化view
     */
    private void initView(SiftObject siftObject, boolean isDate) {
        // Dimming happens before the popup appears, and the dismiss listener below sets alpha back
        // to 1.0, so every dismissal undoes it.
        backgroundAlpha(0.5f);
        //加载弹出框布局
        View view = View.inflate(context, R.layout.dialog_care_remind_sift, null);

        // 创建PopupWindow对象，指定宽度_高度
        int height = ScreenUtils.getScreenHeight();
        // With a navigation bar the popup is shorter, e.g. a 1920 px screen with a 126 px bar
        // gives 1794 px. The width on a 1080 px screen is 864 px.
        if (isNavigationBarExist(activity)) {
            height = ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight();
        }
        mPopupWindow = new PopupWindow(view, (int) (ScreenUtils.getScreenWidth() * 0.8), height);
        // On Android versions before 6.0, a PopupWindow needs a background drawable for outside
        // touches and the back key to dismiss it.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());  //产生背景
        mPopupWindow.setFocusable(true);
        mPopupWindow.setClippingEnabled(false);//允许超出屏幕范围
        mPopupWindow.setAnimationStyle(R.style.PopupAnimationLeft);
        mPopupWindow.showAtLocation(view, Gravity.RIGHT | Gravity.TOP, 0, 0);

        // popupWindow消失屏幕变为不透明
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });
        //设置布局
        LinearLayout layout_date = view.findViewById(R.id.layout_date);
        // isDate hides the date row and the last-store row together. Their texts are still seeded
        // below, so hidden rows can still carry incoming values into confirm.
        layout_date.setVisibility(isDate ? View.VISIBLE : View.GONE);
        LinearLayout layout_last = view.findViewById(R.id.layout_last);
        layout_last.setVisibility(isDate ? View.VISIBLE : View.GONE);

        //日期控件
        dateTxt = view.findViewById(R.id.txt_date);
        //服务顾问
        serviceTxt = view.findViewById(R.id.txt_service);
        //服务门店
        storeTxt = view.findViewById(R.id.txt_store);
        //来我门店
        lastStoreTxt = view.findViewById(R.id.txt_last_store);

        // The ids are copied unconditionally. A display name is written only when its id is
        // non-empty, so a name without an id shows as blank.
        service = siftObject.getServiceId();
        store = siftObject.getStoreId();
        lastStore = siftObject.getLastStoreId();

        // The date text is shown if either bound is present. start and end are seeded from the
        // incoming filter here; the time picker replaces them.
        if (!StringUtils.isEmpty(siftObject.getStime()) || !StringUtils.isEmpty(siftObject.getEtime())) {
            start = siftObject.getStime();
            end = siftObject.getEtime();
            dateTxt.setText(siftObject.getStime() + "-" + siftObject.getEtime());
        }

        if (!StringUtils.isEmpty(service)) {
            serviceTxt.setText(siftObject.getService());
        }

        if (!StringUtils.isEmpty(store)) {
            storeTxt.setText(siftObject.getStore());
        }

        if (!StringUtils.isEmpty(lastStore)) {
            lastStoreTxt.setText(siftObject.getLastStore());
        }

        dateTxt.setOnClickListener(this);
        serviceTxt.setOnClickListener(this);
        storeTxt.setOnClickListener(this);
        lastStoreTxt.setOnClickListener(this);
        //取消
        view.findViewById(R.id.txt_cancel).setOnClickListener(this);
        //确定
        view.findViewById(R.id.txt_ok).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The guard covers every button, including confirm, so a fast double tap cannot open two
        // pickers or confirm twice.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.txt_date:
                showTimeDialog();
                break;
            case R.id.txt_service:
                //服务顾问列表
                queryOperateAdviser();
                break;
            case R.id.txt_store:
                //所属门店
                storeList();
                break;
            case R.id.txt_last_store:
                lastStoreList();
                break;
            case R.id.txt_cancel:
                // Cancel clears only the texts and leaves the popup open. The ids and start/end
                // keep their values, but confirm skips them when the matching text is empty, so
                // the filter is effectively cleared.
                dateTxt.setText("");
                storeTxt.setText("");
                serviceTxt.setText("");
                lastStoreTxt.setText("");
                break;
            case R.id.txt_ok:
                // Times come from start/end, not from the date text. A date shown only from the
                // incoming filter gives its original bounds here.
                String date = dateTxt.getText().toString();
                // Confirm always builds a fresh object, so anything not set below keeps
                // SiftObject's defaults.
                SiftObject siftObject = new SiftObject();
                if (!StringUtils.isEmpty(date)) {
                    siftObject.setStime(start);
                    siftObject.setEtime(end);
                }
                // The display name is always set, possibly as "". The id is added only for
                // non-empty text. For example, after cancel, serviceId stays unset even though
                // service still holds the old id.
                siftObject.setService(serviceTxt.getText().toString());
                if (!StringUtils.isEmpty(serviceTxt.getText().toString())) {
                    siftObject.setServiceId(service);
                }
                siftObject.setStore(storeTxt.getText().toString());
                if (!StringUtils.isEmpty(storeTxt.getText().toString())) {
                    siftObject.setStoreId(store);
                }

                siftObject.setLastStore(lastStoreTxt.getText().toString());
                if (!StringUtils.isEmpty(lastStoreTxt.getText().toString())) {
                    siftObject.setLastStoreId(lastStore);
                }

                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm(siftObject, "");
                }
                // Dismissing fires onDismiss, which restores the activity's alpha.
                mPopupWindow.dismiss();
                break;
        }
    }

    /**
     * 时间选择
     */
    private void showTimeDialog() {
        // The picker returns a Map with "start" and "end" keys. Both fields are overwritten, and
        // the text shows them joined by "-", e.g. "A-B".
        new TimerDialog(context, new IDialogInterface() {
            @Override
            public void onConfirm(Object object, String flag) {
                Map<String, String> map = (Map<String, String>) object;
                start = map.get("start");
                end = map.get("end");
                dateTxt.setText(start + "-" + end);

            }
        });
    }

    /**
     * 服务顾问列表
     */
    public void queryOperateAdviser() {
        // Every tap fetches again. The returned list is stored and gets a "全部" row at index 0. For
        // example, server rows A (id "7") and B (id "9") with service "9" become [全部, A, B], and
        // servicePos becomes 2.
        BaseObserver observer = new BaseObserver<List<OperateAdviserBean>>(context, true) {
            @Override
            public void onSuccess(List<OperateAdviserBean> operateAdviserBeans) {
                serviceList = operateAdviserBeans;
                OperateAdviserBean bean = new OperateAdviserBean();
                bean.setName("全部");
                bean.setID("");
                serviceList.add(0, bean);
                ArrayList<String> list = new ArrayList<>();

                for (int i = 0; i < serviceList.size(); i++) {
                    // The isEmpty check stops the "全部" row with its empty id from matching when no
                    // adviser is chosen.
                    if (!StringUtils.isEmpty(service) && serviceList.get(i).getID().equals(service)) {
                        servicePos = i;
                    }
                    list.add(serviceList.get(i).getName());
                }
                showDialog(list, serviceTxt, servicePos, "service");
            }
        };
        // The request runs on the io scheduler and results arrive on the main thread, so onSuccess
        // can update views and open the wheel dialog.
        RetrofitUtil.getInstance().getApiService().queryOperateAdviser()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 门店
     */
    public void storeList() {
        BaseObserver observer = new BaseObserver<List<StoreBean>>(context, true) {
            @Override
            public void onSuccess(List<StoreBean> storeBeans) {
                // Same pattern as the adviser list, matched on getShopID and labelled with
                // getShopName.
                storeList = storeBeans;
                StoreBean bean = new StoreBean();
                bean.setShopName("全部");
                bean.setShopID("");
                storeList.add(0, bean);

                ArrayList<String> list = new ArrayList<>();
                for (int i = 0; i < storeList.size(); i++) {
                    if (!StringUtils.isEmpty(store) && storeList.get(i).getShopID().equals(store)) {
                        storePos = i;
                    }
                    list.add(storeList.get(i).getShopName());
                }
                showDialog(list, storeTxt, storePos, "store");
            }
        };
        RetrofitUtil.getInstance().getApiService().storeList()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 来我门店
     */
    public void lastStoreList() {
        BaseObserver observer = new BaseObserver<List<StoreBean>>(context, true) {
            @Override
            public void onSuccess(List<StoreBean> storeBeans) {
                // The last-store list uses different accessors from the store list
                // (setshopName/getshopName and getId/setId) for its name and id.
                lastStoreList = storeBeans;
                StoreBean bean = new StoreBean();
                bean.setshopName("全部");
                bean.setId("");
                lastStoreList.add(0, bean);
                ArrayList<String> list = new ArrayList<>();
                for (int i = 0; i < lastStoreList.size(); i++) {
                    if (!StringUtils.isEmpty(lastStore) && lastStoreList.get(i).getId().equals(lastStore)) {
                        lastStorePos = i;
                    }
                    list.add(lastStoreList.get(i).getshopName());
                }
                showDialog(list, lastStoreTxt, lastStorePos, "lastStore");
            }
        };
        RetrofitUtil.getInstance().getApiService().lastStoreList()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * 显示滚轮选择框，确定后记录所选项的id
     */
    public void showDialog(ArrayList<String> str, final TextView textView, final int clickPos, final String type) {
        // The wheel opens at clickPos and receives the TextView. The OK listener below writes only
        // the id and position and never sets the TextView text itself.
        BottomWheelView dialog = new BottomWheelView(context, textView, null, str, clickPos);
        dialog.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
            @Override
            public void ok(String item, int position) {
                // type selects which list and id field are updated. position indexes the list
                // including the "全部" row, so picking position 0 stores an empty id. Confirm then
                // sends "" as the id, because the text "全部" is non-empty.
                switch (type) {
                    case "service":
                        service = serviceList.get(position).getID();
                        // Stores the chosen position. The next fetch recomputes it from the id.
                        servicePos = position;
                        break;
                    case "store":
                        store = storeList.get(position).getShopID();
                        storePos = position;
                        break;
                    case "lastStore":
                        lastStore = lastStoreList.get(position).getId();
                        lastStorePos = position;
                        break;
                }
            }
        });
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole host window: 0.5 while the popup is open and 1.0 after it
        // is dismissed.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 判断当期是否有虚拟按键
     */
    public static boolean isNavigationBarExist(Activity activity) {
        // Scans the direct children of the decor view. It returns true at the first child whose
        // resource entry name is "navigationBarBackground" and false if none matches. Children
        // without an id are skipped before the name lookup.
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
        if (vp != null) {
            for (int i = 0; i < vp.getChildCount(); i++) {
                vp.getChildAt(i).getContext().getPackageName();
                if (vp.getChildAt(i).getId() != View.NO_ID && "navigationBarBackground".equals(activity.getResources().getResourceEntryName(vp.getChildAt(i).getId()))) {
                    return true;
                }
            }
        }
        return false;
    }
}
