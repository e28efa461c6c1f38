/*
 * Shows one gearbox's specifications, four photo sections and a list of parts rows, using data
 * fetched for a car-model group. getExtras reads the title lines and group id from the launching
 * intent. initData then prepares the RecyclerView and sends the request. The request's callback
 * runs on the main thread: it fills the spec fields, loads one thumbnail per photo set and builds
 * the parts adapter. Because the adapter only exists after that response, setListener is also
 * called from the callback so the row click handler can be attached. The shared intent field is
 * overwritten by each tap that opens another screen.
 */
package com.evsavel.partshelper.activitys.parts_mall.home.car_model;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseFragmentActivity;
import com.evsavel.partshelper.activitys.data_specialist.CheckMatchingActivity;
import com.evsavel.partshelper.adapters.GearBoxAdapter;
import com.evsavel.partshelper.bean.GearBoxBean;
import com.evsavel.partshelper.httputils_data.BaseObserver;
import com.evsavel.partshelper.httputils_data.RetrofitUtil;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.PermissionsMangerUtils;
import com.evsavel.partshelper.utils.ShareUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.evsavel.partshelper.views.SpacesItemDecoration;
import com.evsavel.partshelper.views.SupportPopupWindow;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kernal.smartvision.activity.SmartvisionCameraActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PartsTypeGearboxActivity extends BaseFragmentActivity {
    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.tv_parts_list_title)
    TextView tvPartsListTitle;
    @BindView(R.id.img_arrow)
    ImageView imgArrow;
    @BindView(R.id.linear_content)
    LinearLayout linearContent;
    @BindView(R.id.tv_gearbox_model)
    TextView tvGearboxModel;
    @BindView(R.id.tv_gearbox_fillCapacity)
    TextView tvGearboxFillCapacity;
    @BindView(R.id.tv_gearbox_gravity)
    TextView tvGearboxGravity;
    @BindView(R.id.tv_gearbox_machine)
    TextView tvGearboxMachine;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layout_recyclerView)
    LinearLayout layoutRecyclerView;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.tv_gearbox_join)
    TextView tvGearboxJoin;
    @BindView(R.id.img_gearbox_join)
    ImageView imgGearboxJoin;
    @BindView(R.id.img_gearbox_inspectMouth)
    ImageView imgGearboxInspectMouth;
    @BindView(R.id.tv_gearbox_curing)
    TextView tvGearboxCuring;
    @BindView(R.id.img_gearbox_curing)
    ImageView imgGearboxCuring;
    @BindView(R.id.tv_gearbox_inspectMouth)
    TextView tvGearboxInspectMouth;
    @BindView(R.id.tv_gearbox_gearbox)
    TextView tvGearboxGearbox;
    @BindView(R.id.tv_gearbox_gearboxImg)
    TextView tvGearboxGearboxImg;
    @BindView(R.id.img_gearbox_gearbox)
    ImageView imgGearboxGearbox;
    private SupportPopupWindow mPopupWindow;
    @BindView(R.id.layout_imgGearboxJoin)
    RelativeLayout layoutImgGearboxJoin;
    @BindView(R.id.layout_imgGearboxInspectMouth)
    RelativeLayout layoutImgGearboxInspectMouth;
    @BindView(R.id.layout_imgGearboxCuring)
    RelativeLayout layoutImgGearboxCuring;
    @BindView(R.id.layout_imgGearboxGearbox)
    RelativeLayout layoutImgGearboxGearbox;
    @BindView(R.id.tv_partsList_titleContent)
    TextView tvPartsListTitleContent;
    @BindView(R.id.view_top)
    View viewTop;
    private List<GearBoxBean.PartsBean> mGearBoxList;
    private GearBoxAdapter mGearBoxAdapter;
    /**
     * Holds the launching intent in getExtras; afterwards every click handler overwrites it with
     * the intent for the screen it opens.
     */
    private Intent intent;
    private ArrayList<String> mTitleList;
    private String carModelContent;
    private Map<String, Object> map;
    private BaseObserver<GearBoxBean> mGearBoxObserver;
    private String groupId;
    /**
     * Tap counter for the header toggle: an odd count shows the content and an even count hides
     * it, starting from 0.
     */
    private long isOnClick = 0;
    /**
     * Starts empty so that the first title line gets no prefix; getExtras appends each line
     * followed by a newline.
     */
    private String content = "";
    private ArrayList<String> urlList;

    /**
     * The layout is set and the views bound before super.onCreate. getExtras and the request
     * callback write into bound view fields, so those fields must be populated before either of
     * them runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_parts_type_gearbox);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        intent = getIntent();
        mTitleList = new ArrayList<>();
        mTitleList = intent.getStringArrayListExtra("CarModelList");
        carModelContent = intent.getStringExtra("carModelContent");
        groupId = intent.getStringExtra("groupId");
        // Joins the title lines. For example, ["Model A", "2.0T"] builds "Model A\n2.0T\n", and
        // the trim below removes the trailing newline.
        for (String s : mTitleList) {
            content = content + s + "\n";
        }
        // Expects the CarModelList extra to be present and non-empty. The first line becomes the
        // header and the full joined block goes into the expandable content.
        tvPartsListTitle.setText(mTitleList.get(0));
        tvPartsListTitleContent.setText(content.trim());
    }

    @Override
    protected void initData() {
        //设置商品列表
        setRecyclerView();
        //设置变速箱数据
        setGearBoxData();

    }

    /**
     * Only creates the empty row list and the layout manager; the adapter is attached later, once
     * the response arrives.
     */
    private void setRecyclerView() {
        mGearBoxList = new ArrayList<>();
        //创建线性布局
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Disabling nested scrolling lets the list scroll together with the enclosing
        // NestedScrollView instead of scrolling on its own.
        recyclerView.setNestedScrollingEnabled(false);

    }

    /**
     * Builds the request from the groupId extra and the stored shop id, then subscribes an
     * observer whose onSuccess fills the whole screen.
     */
    private void setGearBoxData() {
        map = new HashMap<>();
        map.put("groupId", groupId);
        map.put("dmsShopID", ShareUtils.getShopId());
        mGearBoxObserver = new BaseObserver<GearBoxBean>(PartsTypeGearboxActivity.this, true) {
            private List<GearBoxBean.PartsBean.ListBean> list = new ArrayList<>();

            // The gearbox line is written without an empty check, joining the description and gear
            // count with a slash: "6AT" and 6 give "6AT/6". Each field after it falls back to 暂无
            // when StringUtils.isEmpty reports it blank.
            @Override
            public void onSuccess(GearBoxBean gearBoxBean) {
                //设置变速箱、型号、加注量、重力、机器
                tvGearboxGearbox.setText(gearBoxBean.getCarmodelGroupGearbox().getTransmissionDescription() + "/" + gearBoxBean.getCarmodelGroupGearbox().getGearsNum());
                if (!StringUtils.isEmpty(gearBoxBean.getCarmodelGroupGearbox().getModel())) {
                    tvGearboxModel.setText(gearBoxBean.getCarmodelGroupGearbox().getModel());
                } else {
                    tvGearboxModel.setText("暂无");
                }
                String fillCapacity;
                if (!StringUtils.isEmpty(gearBoxBean.getCarmodelGroupGearbox().getFillingcapacity())) {
                    fillCapacity = gearBoxBean.getCarmodelGroupGearbox().getFillingcapacity();
                } else {
                    fillCapacity = "暂无";
                }
                tvGearboxFillCapacity.setText(fillCapacity);

                String gravity;
                if (!StringUtils.isEmpty(gearBoxBean.getCarmodelGroupGearbox().getGravity())) {
                    gravity = gearBoxBean.getCarmodelGroupGearbox().getGravity();
                } else {
                    gravity = "暂无";
                }
                // Gravity and machine get a fixed label prefix; model and fill capacity are shown
                // as the bare value.
                tvGearboxGravity.setText("重力：" + gravity);

                String machine;
                if (!StringUtils.isEmpty(gearBoxBean.getCarmodelGroupGearbox().getMachine())) {
                    machine = gearBoxBean.getCarmodelGroupGearbox().getMachine();
                } else {
                    machine = "暂无";
                }
                tvGearboxMachine.setText("机器：" + machine);
                //设置图片资料
                setImages(gearBoxBean);
                //是否有商品列表
                list.clear();
                // Builds one row per part group. Only the first entry (j == 0) decides: if it has
                // a non-empty brand, a new PartsBean with that group's name and its whole entry
                // list is added. Groups with an empty list or a blank first brand are left out.
                // Example: groups Filter [brand X, brand ""] and Oil [brand ""] produce a single
                // row, Filter, carrying both of its entries.
                for (int i = 0; i < gearBoxBean.getParts().size(); i++) {
                    GearBoxBean.PartsBean partsBean = new GearBoxBean.PartsBean();
                    for (int j = 0; j < gearBoxBean.getParts().get(i).getList().size(); j++) {
                        if (!StringUtils.isEmpty(gearBoxBean.getParts().get(i).getList().get(j).getBrand()) && j == 0) {
                            list = gearBoxBean.getParts().get(i).getList();
                            partsBean.setList(list);
                            partsBean.setName(gearBoxBean.getParts().get(i).getName());
                            mGearBoxList.add(partsBean);
                        }
                    }
                }
                // With at least one row, the list container is shown and viewTop is hidden. With
                // none, viewTop is shown instead.
                if (mGearBoxList.size() > 0 && mGearBoxList != null) {
                    //设置商品列表的数据
                    mGearBoxAdapter = new GearBoxAdapter(PartsTypeGearboxActivity.this, R.layout.item_gearbox, mGearBoxList);
                    recyclerView.setAdapter(mGearBoxAdapter);
                    // setListener attaches the row click handler only when mGearBoxAdapter is
                    // non-null, so it has to run after the adapter is created here. It also
                    // re-registers the title bar handlers.
                    setListener();
                    recyclerView.addItemDecoration(new SpacesItemDecoration(1));
                    layoutRecyclerView.setVisibility(View.VISIBLE);
                    viewTop.setVisibility(View.GONE);
                } else {
                    layoutRecyclerView.setVisibility(View.GONE);
                    viewTop.setVisibility(View.VISIBLE);
                }
            }
        };
        // The request is subscribed and unsubscribed on the IO scheduler, with results delivered
        // on the main thread. That is why onSuccess can update the views directly.
        RetrofitUtil.getInstance().getApiService().queryGearBox(map)
                .subscribeOn(Schedulers.io())//在IO线程执行订阅
                .unsubscribeOn(Schedulers.io())//在IO线程切断订阅
                .observeOn(AndroidSchedulers.mainThread())//在主线程回调结果
                .subscribe(mGearBoxObserver);

    }

    /**
     * Fills four photo sections in the same pattern. When a photo list is non-empty, its first URL
     * is loaded as a center-cropped thumbnail, using the default goods icon as placeholder, error
     * and null fallback, and the section is shown. A click on the thumbnail opens the full list in
     * SlidingBigPictureActivity.
     */
    private void setImages(GearBoxBean gearBoxBean) {
        if (!StringUtils.isEmpty(gearBoxBean.getCarmodelGroupGearbox().getOilchangeConnector())) {
            tvGearboxJoin.setText(gearBoxBean.getCarmodelGroupGearbox().getOilchangeConnector());
        } else {
            tvGearboxJoin.setText("暂无");
        }
        // Unlike the other three sections, the connector section has its own text field filled
        // above. So an empty photo list only hides the image container and sets no 暂无 text.
        if (gearBoxBean.getOilchangeConnectorPhoto().size() > 0) {
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.goods_icon_default)
                    .error(R.mipmap.goods_icon_default)
                    .fallback(R.mipmap.goods_icon_default);
            Glide.with(this)
                    .load(gearBoxBean.getOilchangeConnectorPhoto().get(0))
                    .apply(options)
                    .into(imgGearboxJoin);
            layoutImgGearboxJoin.setVisibility(View.VISIBLE);
        } else {
            layoutImgGearboxJoin.setVisibility(View.GONE);
        }
        // The listener is set even when the container is hidden. It captures gearBoxBean, so a tap
        // shows the photo list of the response that set it. NoDoubleClickUtils drops repeated
        // rapid taps before a second viewer can start.
        imgGearboxJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()){
                    return;
                }
                intent = new Intent(PartsTypeGearboxActivity.this, SlidingBigPictureActivity.class);
                intent.putStringArrayListExtra("imageList", gearBoxBean.getOilchangeConnectorPhoto());
                startActivity(intent);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });

        // For this section and the two after it, the text view is the "no photos" state. It is
        // hidden when a thumbnail exists and shows 暂无 otherwise, so exactly one of the text or the
        // image container is visible.
        if (gearBoxBean.getInspectionPhoto().size() > 0) {
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.goods_icon_default)
                    .error(R.mipmap.goods_icon_default)
                    .fallback(R.mipmap.goods_icon_default);
            Glide.with(this)
                    .load(gearBoxBean.getInspectionPhoto().get(0))
                    .apply(options)
                    .into(imgGearboxInspectMouth);
            tvGearboxInspectMouth.setVisibility(View.GONE);
            layoutImgGearboxInspectMouth.setVisibility(View.VISIBLE);
        } else {
            tvGearboxInspectMouth.setText("暂无");
            tvGearboxInspectMouth.setVisibility(View.VISIBLE);
            layoutImgGearboxInspectMouth.setVisibility(View.GONE);
        }
        imgGearboxInspectMouth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()){
                    return;
                }
                intent = new Intent(PartsTypeGearboxActivity.this, SlidingBigPictureActivity.class);
                intent.putStringArrayListExtra("imageList", gearBoxBean.getInspectionPhoto());
                startActivity(intent);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });

        if (gearBoxBean.getGuidancePhoto().size() > 0) {
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.goods_icon_default)
                    .error(R.mipmap.goods_icon_default)
                    .fallback(R.mipmap.goods_icon_default);
            Glide.with(this)
                    .load(gearBoxBean.getGuidancePhoto().get(0))
                    .apply(options)
                    .into(imgGearboxCuring);
            tvGearboxCuring.setVisibility(View.GONE);
            layoutImgGearboxCuring.setVisibility(View.VISIBLE);
        } else {
            tvGearboxCuring.setText("暂无");
            tvGearboxCuring.setVisibility(View.VISIBLE);
            layoutImgGearboxCuring.setVisibility(View.GONE);
        }
        imgGearboxCuring.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()){
                    return;
                }
                intent = new Intent(PartsTypeGearboxActivity.this, SlidingBigPictureActivity.class);
                intent.putExtra("imageList", gearBoxBean.getGuidancePhoto());
                startActivity(intent);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });

        if (gearBoxBean.getBoxPhoto().size() > 0) {
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.goods_icon_default)
                    .error(R.mipmap.goods_icon_default)
                    .fallback(R.mipmap.goods_icon_default);
            Glide.with(this)
                    .load(gearBoxBean.getBoxPhoto().get(0))
                    .apply(options)
                    .into(imgGearboxGearbox);
            tvGearboxGearboxImg.setVisibility(View.GONE);
            layoutImgGearboxGearbox.setVisibility(View.VISIBLE);
        } else {
            tvGearboxGearboxImg.setText("暂无");
            tvGearboxGearboxImg.setVisibility(View.VISIBLE);
            layoutImgGearboxGearbox.setVisibility(View.GONE);
        }
        imgGearboxGearbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()){
                    return;
                }
                intent = new Intent(PartsTypeGearboxActivity.this, SlidingBigPictureActivity.class);
                intent.putExtra("imageList", gearBoxBean.getBoxPhoto());
                startActivity(intent);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });
    }

    /**
     * The back handler and popup handler are set each time this runs. The row handler is added
     * only when the adapter already exists, which happens from onSuccess.
     */
    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //商品列表的监听事件
        if (mGearBoxAdapter != null) {
            // A child tap sends the row's first entry images under the "images" key. The photo
            // sections in setImages use "imageList" instead.
            mGearBoxAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    intent = new Intent(PartsTypeGearboxActivity.this, SlidingBigPictureActivity.class);
                    // position is the row; the row stands for its first entry, the one kept for its brand.
                    intent.putExtra("images", mGearBoxAdapter.getItem(position).getList().get(0).getImgs());
                    startActivity(intent);
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                }
            });
        }
        // Each tap dims the window to half opacity and builds a new popup under the title bar's
        // right image with zero offset. The dismiss listener at the end restores the opacity.
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //修改activity透明度
                backgroundAlpha(0.5f);
                //设置好参数之后再show
                PopupWindow mPopupWindow = new PopupWindow();
                mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                // An empty drawable background plus focusable true lets the popup take touches and
                // be closed by the back key or a tap outside.
                mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
                mPopupWindow.setFocusable(true);
                // Inflated without a parent because the view becomes the popup's content view;
                // sizing comes from the wrap-content width and height set above.
                ViewGroup linearLayout = (ViewGroup) LayoutInflater.from(PartsTypeGearboxActivity.this).inflate(R.layout.popup_parts_list_convert, null);
                mPopupWindow.setContentView(linearLayout);
                //设置弹出框的位置
                mPopupWindow.showAsDropDown(titleBar.getRightImage(), 0, 0);
                TextView tvPopupVin = linearLayout.findViewById(R.id.tv_popup_VIN);
                TextView tvPopupCarModel = linearLayout.findViewById(R.id.tv_popup_carModel);
                TextView tvPopupGoods = linearLayout.findViewById(R.id.tv_popup_goods);
                tvPopupGoods.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (NoDoubleClickUtils.isDoubleClick()){
                            return;
                        }
                        mPopupWindow.dismiss();
                        // All activities are finished before the new screen is started from this
                        // one, so the next screen ends up alone on the back stack.
                        ActivityUtils.finishAllActivities();//销毁所有的activity
                        startActivity(new Intent(PartsTypeGearboxActivity.this, CheckMatchingActivity.class));
                    }
                });
                tvPopupVin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (NoDoubleClickUtils.isDoubleClick()){
                            return;
                        }
                        mPopupWindow.dismiss();
                        // Dismisses the popup first, then passes a callback to
                        // PermissionsMangerUtils with the "camera" key. The callback opens
                        // SmartvisionCameraActivity with type "operate".
                        new PermissionsMangerUtils(PartsTypeGearboxActivity.this, "camera", () -> {
                            intent = new Intent(PartsTypeGearboxActivity.this, SmartvisionCameraActivity.class);
                            intent.putExtra("type", "operate");
                            startActivity(intent);
                        });
                    }
                });
                tvPopupCarModel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (NoDoubleClickUtils.isDoubleClick()){
                            return;
                        }
                        mPopupWindow.dismiss();
                        startActivity(new Intent(PartsTypeGearboxActivity.this, CarModelActivity.class));
                    }
                });
                //监听，恢复透明度
                mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    // Fires on every dismissal, whether from an outside tap, the back key, or the
                    // dismiss calls in the three option handlers. So the dimming from
                    // backgroundAlpha(0.5f) is always undone.
                    @Override
                    public void onDismiss() {
                        backgroundAlpha(1);
                    }
                });
            }
        });

    }

    /**
     * Sets the whole window's alpha attribute, from 0 (transparent) to 1 (opaque). The attributes
     * must be written back with setAttributes for the change to take effect.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Guarded by NoDoubleClickUtils, so rapid repeat taps are ignored and not counted toward the
     * toggle.
     */
    public void onViewClicked(View view) {
        if (NoDoubleClickUtils.isDoubleClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.linear_title:
                isOnClick++;
                // The parity of the tap count sets the state: tap 1 gives 1 (shown, arrow up), tap
                // 2 gives 2 (hidden, arrow down), tap 3 gives 3 (shown again).
                if (isOnClick % 2 == 0) {//偶数收起
                    imgArrow.setBackgroundResource(R.mipmap.goods_icon_arrowbottom);
                    linearContent.setVisibility(View.GONE);
                } else {
                    imgArrow.setBackgroundResource(R.mipmap.goods_icon_arrowtop);
                    linearContent.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
