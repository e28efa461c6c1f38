/*
 * Shows the gearbox data for one car-model group: the titles passed in the intent, gearbox specs,
 * four photo sections and a list of parts. The group id from the intent and the shop id from
 * ShareUtils are sent to queryGearBox. The response is handled on the main thread, where it fills
 * the spec text views, the photo sections (through setImages) and the parts RecyclerView, which
 * keeps only parts whose first entry has a brand. Tapping a thumbnail opens
 * SlidingBigPictureActivity with that section's photos. The title bar's right button opens a popup
 * for switching to VIN scan, car-model search or goods matching, and dims the window while the
 * popup is open.
 */
package com.evsavel.partshelper.activitys.data_specialist.car_model;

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

/**
 * Fills itself through the getExtras, initData and setListener overrides of BaseFragmentActivity;
 * all views are bound by ButterKnife before they are used.
 */
public class PartsTypeGearboxActivity extends BaseFragmentActivity {
    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.tv_gearbox_gearbox)
    TextView tvGearboxGearbox;
    @BindView(R.id.tv_gearbox_model)
    TextView tvGearboxModel;
    @BindView(R.id.tv_gearbox_fillCapacity)
    TextView tvGearboxFillCapacity;
    @BindView(R.id.tv_gearbox_gravity)
    TextView tvGearboxGravity;
    @BindView(R.id.tv_gearbox_machine)
    TextView tvGearboxMachine;
    @BindView(R.id.img_gearbox_join)
    ImageView imgGearboxJoin;
    @BindView(R.id.img_arrow)
    ImageView imgArrow;
    @BindView(R.id.linear_content)
    LinearLayout linearContent;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layout_recyclerView)
    LinearLayout layoutRecyclerView;
    @BindView(R.id.tv_gearbox_join)
    TextView tvGearboxJoin;
    @BindView(R.id.tv_gearbox_inspectMouth)
    TextView tvGearboxInspectMouth;
    @BindView(R.id.tv_gearbox_curing)
    TextView tvGearboxCuring;
    @BindView(R.id.img_gearbox_gearbox)
    ImageView imgGearboxGearbox;
    @BindView(R.id.img_gearbox_inspectMouth)
    ImageView imgGearboxInspectMouth;
    @BindView(R.id.img_gearbox_curing)
    ImageView imgGearboxCuring;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.layout_img_gearbox_join)
    RelativeLayout layoutImgGearboxJoin;
    @BindView(R.id.layout_img_gearbox_inspectMouth)
    RelativeLayout layoutImgGearboxInspectMouth;
    @BindView(R.id.layout_img_gearbox_curing)
    RelativeLayout layoutImgGearboxCuring;
    @BindView(R.id.layout_img_gearbox_gearbox)
    RelativeLayout layoutImgGearboxGearbox;
    @BindView(R.id.tv_gearbox_gearbox_img)
    TextView tvGearboxGearboxImg;
    @BindView(R.id.tv_parts_list_title)
    TextView tvPartsListTitle;
    @BindView(R.id.tv_parts_list_title_content)
    TextView tvPartsListTitleContent;
    /**
     * Reused for every screen launched from here; each click handler replaces it with a new Intent
     * before use.
     */
    private Intent intent;
    /**
     * Click counter for the title header; its parity decides whether the content is shown, so it
     * only grows and is never reset.
     */
    private long isOnClick = 0;
    private BaseObserver<GearBoxBean> mGearBoxObserver;
    /**
     * Rows handed to GearBoxAdapter, one per kept part; filled in onSuccess, not in
     * setRecyclerView.
     */
    private List<GearBoxBean.PartsBean> mGearBoxList;
    private GearBoxAdapter mGearBoxAdapter;

    private String carModelContent;
    /**
     * Starts empty so the loop in getExtras can append each title followed by a newline.
     */
    private String content = "";
    private ArrayList<String> mTitleList;
    private String groupId;
    /**
     * Request parameters for queryGearBox: groupId and dmsShopID.
     */
    private Map<String, Object> map;
    private ArrayList<String> urlList;
    private SupportPopupWindow mPopupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and ButterKnife bound before super.onCreate, so every @BindView field
        // is set before the base class's onCreate runs; the overrides below read and write those
        // views.
        setContentView(R.layout.activity_parts_type_gearbox);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    /**
     * Reads the title list, car-model text and group id from the launching intent, then writes the
     * titles into the header views.
     */
    @Override
    protected void getExtras() {
        intent = getIntent();
        mTitleList = new ArrayList<>();
        // The list created on the line above is discarded here; the extra replaces it.
        mTitleList = intent.getStringArrayListExtra("CarModelList");
        carModelContent = intent.getStringExtra("carModelContent");
        groupId = intent.getStringExtra("groupId");
        // Joins the titles with newlines, e.g. ["A", "B"] gives "A\nB\n", which trim() turns into
        // "A\nB" for the content view.
        for (String str : mTitleList) {
            content = content + str + "\n";
        }
        // The first title is also shown on its own as the header line, so the list must hold at
        // least one entry.
        tvPartsListTitle.setText(mTitleList.get(0));
        tvPartsListTitleContent.setText(content.trim());
    }

    @Override
    protected void initData() {
        // The layout manager is set up before the request starts; the adapter is attached only
        // when the response arrives.
        setRecyclerView();
        setGearBoxData();
    }

    private void setRecyclerView() {
        mGearBoxList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The list sits inside the NestedScrollView, so its own nested scrolling is turned off and
        // the outer view scrolls the whole page.
        recyclerView.setNestedScrollingEnabled(false);
    }

    private void setGearBoxData() {
        map = new HashMap<>();
        map.put("groupId", groupId);
        map.put("dmsShopID", ShareUtils.getShopId());
        // Its callbacks update views; observeOn(mainThread) below puts onSuccess on the UI thread.
        mGearBoxObserver = new BaseObserver<GearBoxBean>(this, true) {
            // Scratch reference used by the filter loop; it ends up pointing at the entry list of
            // the last part kept.
            private List<GearBoxBean.PartsBean.ListBean> list = new ArrayList<>();

            @Override
            public void onSuccess(GearBoxBean gearBoxBean) {
                // Shown as description and gear count joined by a slash, e.g. "Auto" and 6 give
                // "Auto/6".
                tvGearboxGearbox.setText(gearBoxBean.getCarmodelGroupGearbox().getTransmissionDescription() + "/" + gearBoxBean.getCarmodelGroupGearbox().getGearsNum());

                if (!StringUtils.isEmpty(gearBoxBean.getCarmodelGroupGearbox().getModel())) {
                    tvGearboxModel.setText(gearBoxBean.getCarmodelGroupGearbox().getModel());
                } else {
                    tvGearboxModel.setText("暂无");
                }

                // Each optional spec starts at the fallback text and is replaced only when the
                // response value is non-empty; gravity and machine also get a label prefix.
                String fillCapacity = "暂无";
                if (!StringUtils.isEmpty(gearBoxBean.getCarmodelGroupGearbox().getFillingcapacity())) {
                    fillCapacity = gearBoxBean.getCarmodelGroupGearbox().getFillingcapacity();
                }
                tvGearboxFillCapacity.setText(fillCapacity);

                String gravity = "暂无";
                if (!StringUtils.isEmpty(gearBoxBean.getCarmodelGroupGearbox().getGravity())) {
                    gravity = gearBoxBean.getCarmodelGroupGearbox().getGravity();
                }
                tvGearboxGravity.setText("重力：" + gravity);

                String machine = "暂无";
                if (!StringUtils.isEmpty(gearBoxBean.getCarmodelGroupGearbox().getMachine())) {
                    machine = gearBoxBean.getCarmodelGroupGearbox().getMachine();
                }
                tvGearboxMachine.setText("机器：" + machine);

                setImages(gearBoxBean);

                list.clear();
                // Keep only the parts whose first entry has a brand
                for (int i = 0; i < gearBoxBean.getParts().size(); i++) {
                    // A new bean is built for each part; it is added only if entry 0 has a brand.
                    // A part whose entries are [no brand, brand] is skipped, since the brand is
                    // found at j = 1, not 0.
                    GearBoxBean.PartsBean bean = new GearBoxBean.PartsBean();
                    for (int j = 0; j < gearBoxBean.getParts().get(i).getList().size(); j++) {
                        if (!StringUtils.isEmpty(gearBoxBean.getParts().get(i).getList().get(j).getBrand())) {
                            if (j == 0) {
                                // The kept bean shares the response's own entry list rather than a
                                // copy, so the row keeps every entry, including entries without a
                                // brand.
                                list = gearBoxBean.getParts().get(i).getList();
                                bean.setList(list);
                                bean.setName(gearBoxBean.getParts().get(i).getName());
                                mGearBoxList.add(bean);
                            }
                        }
                    }
                }

                // With at least one kept part the list is shown and the top spacer hidden; with
                // none the list area is hidden and the spacer shown.
                if (mGearBoxList.size() > 0 && mGearBoxList != null) {
                    mGearBoxAdapter = new GearBoxAdapter(PartsTypeGearboxActivity.this, R.layout.item_gearbox, mGearBoxList);
                    recyclerView.setAdapter(mGearBoxAdapter);
                    // The decoration is added each time this branch runs, alongside the new
                    // adapter.
                    recyclerView.addItemDecoration(new SpacesItemDecoration(1));
                    layoutRecyclerView.setVisibility(View.VISIBLE);
                    viewTop.setVisibility(View.GONE);
                } else {
                    layoutRecyclerView.setVisibility(View.GONE);
                    viewTop.setVisibility(View.VISIBLE);
                }
            }
        };
        // The request runs on the io scheduler and the result is delivered on the Android main
        // thread, which the view updates in onSuccess need.
        RetrofitUtil.getInstance().getApiService().queryGearBox(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mGearBoxObserver);
    }

    /**
     * Fills the four photo sections: oil-change connector, inspection opening, guidance and
     * gearbox. Each loads its first photo as a thumbnail and opens the full list on tap.
     */
    private void setImages(GearBoxBean gearBoxBean) {
        if (!StringUtils.isEmpty(gearBoxBean.getCarmodelGroupGearbox().getOilchangeConnector())) {
            tvGearboxJoin.setText(gearBoxBean.getCarmodelGroupGearbox().getOilchangeConnector());
        } else {
            tvGearboxJoin.setText("暂无");
        }
        // The connector text is always shown, unlike the other three sections; only its image
        // block is hidden when there are no photos.
        if (gearBoxBean.getOilchangeConnectorPhoto().size() > 0) {
            // The default goods icon is used while loading, when the load fails and when the URL
            // is null; centerCrop fills the thumbnail.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.goods_icon_default)
                    .error(R.mipmap.goods_icon_default)
                    .fallback(R.mipmap.goods_icon_default);
            Glide.with(this).load(gearBoxBean.getOilchangeConnectorPhoto().get(0)).apply(options).into(imgGearboxJoin);
            layoutImgGearboxJoin.setVisibility(View.VISIBLE);
        } else {
            layoutImgGearboxJoin.setVisibility(View.GONE);
        }
        // The listener is set even when the image block is hidden, so the full photo list is
        // passed at tap time, not just the thumbnail.
        imgGearboxJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                intent = new Intent(PartsTypeGearboxActivity.this, SlidingBigPictureActivity.class);
                intent.putStringArrayListExtra("imageList", gearBoxBean.getOilchangeConnectorPhoto());
                startActivity(intent);
                PartsTypeGearboxActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });

        // For the other sections the text and the image block swap: a photo hides the text, and no
        // photo shows the fallback text and hides the image block.
        if (gearBoxBean.getInspectionPhoto().size() > 0) {
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.goods_icon_default)
                    .error(R.mipmap.goods_icon_default)
                    .fallback(R.mipmap.goods_icon_default);
            Glide.with(this).load(gearBoxBean.getInspectionPhoto().get(0)).apply(options).into(imgGearboxInspectMouth);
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
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                intent = new Intent(PartsTypeGearboxActivity.this, SlidingBigPictureActivity.class);
                intent.putStringArrayListExtra("imageList", gearBoxBean.getInspectionPhoto());
                startActivity(intent);
                PartsTypeGearboxActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });

        // Same pattern as the inspection section, for the guidance photos.
        if (gearBoxBean.getGuidancePhoto().size() > 0) {
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.goods_icon_default)
                    .error(R.mipmap.goods_icon_default)
                    .fallback(R.mipmap.goods_icon_default);
            Glide.with(this).load(gearBoxBean.getGuidancePhoto().get(0)).apply(options).into(imgGearboxCuring);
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
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                intent = new Intent(PartsTypeGearboxActivity.this, SlidingBigPictureActivity.class);
                intent.putExtra("imageList", gearBoxBean.getGuidancePhoto());
                startActivity(intent);
                PartsTypeGearboxActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });

        // Same pattern again, for the gearbox photos and their own fallback text view.
        if (gearBoxBean.getBoxPhoto().size() > 0) {
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.goods_icon_default)
                    .error(R.mipmap.goods_icon_default)
                    .fallback(R.mipmap.goods_icon_default);
            Glide.with(this).load(gearBoxBean.getBoxPhoto().get(0)).apply(options).into(imgGearboxGearbox);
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
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                intent = new Intent(PartsTypeGearboxActivity.this, SlidingBigPictureActivity.class);
                intent.putExtra("imageList", gearBoxBean.getBoxPhoto());
                startActivity(intent);
                PartsTypeGearboxActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });
    }

    @Override
    protected void setListener() {
        // The left title-bar button just closes this screen.
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The row listener is attached only if the adapter already exists when setListener runs;
        // the adapter is created in the response callback.
        if (mGearBoxAdapter != null) {
            mGearBoxAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    intent = new Intent(PartsTypeGearboxActivity.this, SlidingBigPictureActivity.class);
                    // position is the row; the row stands for its first entry, the one kept for its brand.
                    intent.putExtra("images", mGearBoxAdapter.getItem(position).getList().get(0).getImgs());
                    startActivity(intent);
                    PartsTypeGearboxActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                }
            });
        }

        // Builds a new popup on every tap, anchored below the title bar's right image.
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The window is dimmed to half opacity while the popup is open; the dismiss
                // listener below restores it to 1.
                backgroundAlpha(0.5f);
                PopupWindow mPopupWindow = new PopupWindow();
                mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                // The background drawable together with setFocusable(true) lets the popup take
                // input and close on an outside touch or the back key, which in turn fires the
                // dismiss listener.
                mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
                mPopupWindow.setFocusable(true);
                View view = LayoutInflater.from(PartsTypeGearboxActivity.this).inflate(R.layout.popup_parts_list_convert, null);
                mPopupWindow.setContentView(view);
                mPopupWindow.showAsDropDown(titleBar.getRightImage(), 0, 0);

                TextView tv_Popup_VIN = view.findViewById(R.id.tv_popup_VIN);
                TextView tv_Popup_carModel = view.findViewById(R.id.tv_popup_carModel);
                TextView tv_Popup_goods = view.findViewById(R.id.tv_popup_goods);

                tv_Popup_goods.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (NoDoubleClickUtils.isDoubleClick()) {
                            return;
                        }
                        mPopupWindow.dismiss();
                        // Finishes every activity tracked by ActivityUtils, including this one,
                        // before opening CheckMatchingActivity, so back does not return to this
                        // stack.
                        ActivityUtils.finishAllActivities();
                        startActivity(new Intent(PartsTypeGearboxActivity.this, CheckMatchingActivity.class));
                    }
                });

                tv_Popup_VIN.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (NoDoubleClickUtils.isDoubleClick()) {
                            return;
                        }
                        mPopupWindow.dismiss();
                        // The camera screen is started from the callback handed to
                        // PermissionsMangerUtils with "camera", and is tagged with type
                        // "data_specialist".
                        new PermissionsMangerUtils(PartsTypeGearboxActivity.this, "camera", () -> {
                            intent = new Intent(PartsTypeGearboxActivity.this, SmartvisionCameraActivity.class);
                            intent.putExtra("type", "data_specialist");
                            startActivity(intent);
                        });
                    }
                });

                tv_Popup_carModel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (NoDoubleClickUtils.isDoubleClick()) {
                            return;
                        }
                        mPopupWindow.dismiss();
                        startActivity(new Intent(PartsTypeGearboxActivity.this, CarModelActivity.class));
                    }
                });

                // Runs on every dismissal, whether from a menu item or an outside touch, so the
                // dimming is always undone.
                mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        backgroundAlpha(1f);
                    }
                });

            }
        });
    }

    /**
     * Sets the alpha of this activity's whole window: 0.5f while the popup is shown, 1f after.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Handles only the linear_title id; clicks from other views fall through the switch without
     * effect, and repeat clicks return early.
     */
    public void onViewClicked(View view) {

        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.linear_title:
                // Each click toggles the title content open or closed
                isOnClick++;
                // An odd count shows the content with the up arrow and an even count hides it with
                // the down arrow, e.g. first click 1 opens and second click 2 closes.
                if (isOnClick % 2 == 0) {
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
