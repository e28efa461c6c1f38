/*
 * Displays one snap-up activity fetched by id from snapUpItemDetail, lets the user change its
 * state, and shares it. getExtras fills id, state, buyCount, isFlag and the list item from the
 * intent. initData turns those values and permission codes into the title bar's right action and
 * the code held in stringState, then starts the detail request, whose observer fills the views,
 * the banner and the adapter. A right-bar click sends stringState through updateState, together
 * with the count typed into a dialog for a restart, and the activity finishes on success. The
 * share button gets a share id, builds a share link and can render a poster with a QR code and
 * save it as a JPEG on external storage.
 */
package com.evsavel.partshelper.activitys.akaroa;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.AkaroaDetailsAdapter;
import com.evsavel.partshelper.bean.AkaroaBean;
import com.evsavel.partshelper.bean.AkaroaDetailsBean;
import com.evsavel.partshelper.bean.ShareBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.DoubleUtil;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.ShareUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyProjectAgainDialog;
import com.evsavel.partshelper.views.MyShareProjectPopup;
import com.evsavel.partshelper.views.MyTitleBar;
import com.evsavel.partshelper.wxapi.WXShare;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;
import com.yzq.zxinglibrary.encode.CodeCreator;

import butterknife.BindView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//抢购活动详情
public class AkaroaDetailsActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    MyTitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.img_header)
    ImageView imgHeader;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_store_attention)
    TextView tvStoreAttention;
    @BindView(R.id.tv_store_phone)
    TextView tvStorePhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.tv_sale_num)
    TextView tvSaleNum;
    @BindView(R.id.tv_browse_num)
    TextView tvBrowseNum;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_project_original_price)
    TextView tvProjectOriginalPrice;
    @BindView(R.id.tv_details)
    TextView tvDetails;
    @BindView(R.id.tv_service_time)
    TextView tvServiceTime;
    @BindView(R.id.tv_car_model)
    TextView tvCarModel;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_remain_places)
    TextView tvRemainPlaces;
    @BindView(R.id.tv_share)
    TextView tvShare;

    /**
     * Created with no data in initData and filled only when the detail request succeeds, via
     * setNewData with the marketing items.
     */
    private AkaroaDetailsAdapter akaroaDetailsAdapter;
    /**
     * One observer per request type; each is reassigned on every new request and released in
     * onDestroy.
     */
    private BaseObserver<AkaroaDetailsBean> akaroaDetailsBeanBaseObserver;
    private BaseObserver<Object> objectBaseObserver;
    private BaseObserver<ShareBean> shareBeanBaseObserver;
    /**
     * Activity id from the intent; sent as "id" both to the detail request and to the state
     * update.
     */
    private String id;
    /**
     * Action code sent as "state" to updateSnapUpItemIsClose: "1" for state 0, "2" for state 1
     * with no purchases, "3" for state 2 when isFlag is false. It stays null in every other case,
     * and then a right-bar click does nothing.
     */
    private String stringState;
    /**
     * Defaults to -1 when the intent carries no "state"; -1 matches no switch case in initData, so
     * only the combined permission check decides the right bar.
     */
    private int state;
    /**
     * Only read for state 1: any value above zero leaves stringState null, so no action is
     * offered.
     */
    private int buyCount;
    private boolean isFlag;
    private List<String> images;
    /**
     * Restart quantity taken from the dialog; it stays 0 for codes "1" and "2" because only the
     * restart dialog assigns it, yet it is still sent with every update.
     */
    private int count;
    /**
     * The list item passed in by the caller; sharing reads its id, prices, name and photo rather
     * than the fetched detail, and sharing is refused when it is null.
     */
    private AkaroaBean.ItemsBean itemsBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_akaroa_details);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        // Runs before initData needs these values, since the switch there reads state, buyCount
        // and isFlag.
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        state = intent.getIntExtra("state", -1);
        buyCount = intent.getIntExtra("buyCount", 0);
        isFlag = intent.getBooleanExtra("isFlag", false);
        itemsBean = (AkaroaBean.ItemsBean) intent.getSerializableExtra("ItemsBean");
    }

    @Override
    protected void initData() {
        // Baseline visibility requires all three permission codes; each case below replaces it
        // with a check of the single code for that state, so this result only survives when state
        // is outside 0 to 2.
        if (CheckPermission.getPermission("K002") && CheckPermission.getPermission("K003") && CheckPermission.getPermission("K004")) {
            titleBar.setRightLayoutVisibility(View.VISIBLE);
        } else {
            titleBar.setRightLayoutVisibility(View.GONE);
        }
        switch (state) {
            case 0:
                if (CheckPermission.getPermission("K002")) {
                    titleBar.setRightLayoutVisibility(View.VISIBLE);
                } else {
                    titleBar.setRightLayoutVisibility(View.GONE);
                }
                titleBar.setRightTextResource("关闭活动");
                stringState = "1";
                tvShare.setVisibility(View.VISIBLE);
                break;
            case 1:
                if (CheckPermission.getPermission("K003")) {
                    titleBar.setRightLayoutVisibility(View.VISIBLE);
                } else {
                    titleBar.setRightLayoutVisibility(View.GONE);
                }
                // With buyCount 3 the label and stringState are left unset while the right bar may
                // still be visible; with 0 or less the delete action becomes available.
                if (buyCount <= 0) {
                    titleBar.setRightTextResource("删除活动");
                    stringState = "2";
                }
                tvShare.setVisibility(View.GONE);
                break;
            case 2:
                if (CheckPermission.getPermission("K004")) {
                    titleBar.setRightLayoutVisibility(View.VISIBLE);
                } else {
                    titleBar.setRightLayoutVisibility(View.GONE);
                }
                // When isFlag is true no action code is set and tvShare keeps whatever visibility
                // the layout gave it.
                if (!isFlag) {
                    titleBar.setRightTextResource("重新开始活动");
                    stringState = "3";
                    tvShare.setVisibility(View.VISIBLE);
                }
                break;
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Nested scrolling is off so the list scrolls with its parent instead of on its own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        akaroaDetailsAdapter = new AkaroaDetailsAdapter(R.layout.item_akaroa_details, null);
        recyclerView.setAdapter(akaroaDetailsAdapter);
        // Views are configured and the adapter attached before the request starts, so onSuccess
        // can fill them directly.
        queryAkaroaDetails();
    }

    private void queryAkaroaDetails() {
        akaroaDetailsBeanBaseObserver = new BaseObserver<AkaroaDetailsBean>(this, true) {
            @Override
            public void onSuccess(AkaroaDetailsBean bean) {
                // A new list is built on each success and handed to the banner, which reads it in
                // startBanner.
                images = new ArrayList<>();
                for (int i = 0; i < bean.getPhotos().size(); i++) {
                    images.add(bean.getPhotos().get(i).getPhotoPath());
                }
                startBanner();
                tvPrice.setText(DoubleUtil.format(bean.getSnapUpItem().getPrice()));
                // ORing in the strike-through flag keeps the paint's other flags, marking the
                // original price as crossed out.
                tvProjectOriginalPrice.getPaint().setFlags(tvProjectOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                tvProjectOriginalPrice.setText("¥" + DoubleUtil.format(bean.getSnapUpItem().getItemPrice()));
                tvRemainPlaces.setText(bean.getSnapUpItem().getWaitCount() + "个名额");
                tvProjectName.setText(bean.getSnapUpItem().getName());
                tvBrowseNum.setText("浏览量 " + bean.getSnapUpItem().getBrowsingVolume());
                tvSaleNum.setText("已售 " + bean.getSnapUpItem().getSoldCount());
                // The span covers characters 0 to 5, exactly the five-character label including
                // its full-width colon, so only the label takes the black333 colour and the value
                // keeps the view's own colour.
                SpannableString stringSpan1 = new SpannableString("描述详情：" + bean.getSnapUpItem().getDescribe());
                stringSpan1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black333)), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvDetails.setText(stringSpan1);
                // When the duration is empty only the label is shown, so no "null" or stray unit
                // appears after it.
                if (!StringUtils.isEmpty(bean.getSnapUpItem().getServiceDuration())) {
                    SpannableString stringSpan2 = new SpannableString("服务时长：" + bean.getSnapUpItem().getServiceDuration() + "分钟");
                    stringSpan2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black333)), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvServiceTime.setText(stringSpan2);
                } else {
                    SpannableString stringSpan2 = new SpannableString("服务时长：");
                    stringSpan2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black333)), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvServiceTime.setText(stringSpan2);
                }
                if (!StringUtils.isEmpty(bean.getSnapUpItem().getApplicableModels())) {
                    SpannableString stringSpan3 = new SpannableString("适用车型：" + bean.getSnapUpItem().getApplicableModels());
                    stringSpan3.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black333)), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvCarModel.setText(stringSpan3);
                } else {
                    SpannableString stringSpan3 = new SpannableString("适用车型：");
                    stringSpan3.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black333)), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvCarModel.setText(stringSpan3);
                }
                // Avatar is cropped to a circle and sized to 35 dp; the same default image covers
                // loading, a failed load and a null path.
                RequestOptions options = new RequestOptions().circleCrop().override(ConvertUtils.dp2px(35)).placeholder(R.mipmap.avatar_def80).error(R.mipmap.avatar_def80).fallback(R.mipmap.avatar_def80);
                Glide.with(AkaroaDetailsActivity.this).load(bean.getMarketingShopInfo().getPhotoPath()).apply(options).into(imgHeader);
                tvStoreName.setText(bean.getMarketingShopInfo().getShopName());
                tvStoreAttention.setText(bean.getMarketingShopInfo().getFollow() + "人关注");
                if (!StringUtils.isEmpty(bean.getMarketingShopInfo().getMobilePhone())) {
                    SpannableString stringSpan6 = new SpannableString("电话：" + bean.getMarketingShopInfo().getMobilePhone());
                    // Here the label is three characters long, so the coloured span ends at 3
                    // instead of 5.
                    stringSpan6.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black333)), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvStorePhone.setText(stringSpan6);
                } else {
                    SpannableString stringSpan6 = new SpannableString("电话：");
                    stringSpan6.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black333)), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvStorePhone.setText(stringSpan6);
                }
                if (!StringUtils.isEmpty(bean.getMarketingShopInfo().getAddress())) {
                    // Province, city and area are joined with no separators and appear only when
                    // the street address is non-empty; with an empty address the whole value is
                    // dropped, even if province or city is set.
                    SpannableString stringSpan7 = new SpannableString("地址：" + bean.getMarketingShopInfo().getProvinceName() + bean.getMarketingShopInfo().getCityName() + bean.getMarketingShopInfo().getAreaName() + bean.getMarketingShopInfo().getAddress());
                    stringSpan7.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black333)), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvAddress.setText(stringSpan7);
                } else {
                    SpannableString stringSpan7 = new SpannableString("地址：");
                    stringSpan7.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black333)), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvAddress.setText(stringSpan7);
                }
                akaroaDetailsAdapter.setNewData(bean.getMarketingItem());
            }
        };
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        // Work runs on the IO scheduler and results come back on the main thread, which onSuccess
        // needs because it updates views.
        RetrofitUtil.getInstance().getApiService().snapUpItemDetail(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(akaroaDetailsBeanBaseObserver);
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
                // Nothing happens while stringState is null or empty, which covers state 1 with
                // purchases, state 2 with isFlag set and any unknown state.
                if (!StringUtils.isEmpty(stringState)) {
                    switch (stringState) {
                        // Codes "1" and "2" update at once; only "3" first asks for a new
                        // quantity.
                        default:
                            updateState();
                            break;
                        case "3":
                            MyProjectAgainDialog myProjectAgainDialog = new MyProjectAgainDialog(AkaroaDetailsActivity.this);
                            myProjectAgainDialog.setYesOnclickListener(new MyProjectAgainDialog.onYesOnclickListener() {
                                @Override
                                public void onYesClick() {
                                    // The quantity must be non-empty and above zero, so "0" and ""
                                    // both keep the dialog open and show the same prompt.
                                    if (!StringUtils.isEmpty(myProjectAgainDialog.etVipBuyNum.getText().toString())) {
                                        if (Integer.parseInt(myProjectAgainDialog.etVipBuyNum.getText().toString()) > 0) {
                                            count = Integer.parseInt(myProjectAgainDialog.etVipBuyNum.getText().toString());
                                            // count is stored before updateState runs because the
                                            // request map reads the field, not a parameter.
                                            updateState();
                                            myProjectAgainDialog.dismiss();
                                        } else {
                                            showTextDialog("请输入限量抢购数量");
                                        }
                                    } else {
                                        showTextDialog("请输入限量抢购数量");
                                    }
                                }
                            });
                            myProjectAgainDialog.setNoOnclickListener(new MyProjectAgainDialog.onNoOnclickListener() {
                                @Override
                                public void onNoClick() {
                                    myProjectAgainDialog.dismiss();
                                }
                            });
                            myProjectAgainDialog.show();
                            break;
                    }
                }
            }
        });
        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Repeated taps are filtered so only one share request starts per burst of taps.
                if (NoDoubleClickUtils.isDoubleClick()) return;
                if (itemsBean == null) {
                    showTextDialog("数据异常,无法分享");
                } else {
                    getShareId();
                }
            }
        });
    }

    private void getShareId() {
        // These locals shadow the id field and capture the list item's values, so the share link
        // and text use the item passed in, not the id from the intent.
        String id = itemsBean.getID();
        String itemID = itemsBean.getItemID();
        double price = itemsBean.getPrice();
        double itemPrice = itemsBean.getItemPrice();
        String name = itemsBean.getName();
        String photoPath = itemsBean.getPhotoPath();
        shareBeanBaseObserver = new BaseObserver<ShareBean>(this, true) {
            @Override
            public void onSuccess(ShareBean bean) {
                String shareID = bean.getId();
                // The link combines the item's id with the share id the server returned and a
                // fixed type of "rob".
                String url = RetrofitUtil.shareUrl + "details?id=" + id + "&shareID=" + shareID + "&type=rob";
                WXShare wxShare = new WXShare();
                // Prices are joined as raw doubles, so 99 shows as "99.0" here, while the saved
                // poster formats them with DoubleUtil.
                wxShare.showPopup(AkaroaDetailsActivity.this, true, -1,
                        url, ShareUtils.getShopName(), "原价 " + itemPrice + " 元，抢购价"
                                + price + "元," + "【" + name + "】数量有限，抢完为止", photoPath);
                wxShare.setSaveImg(new WXShare.SaveImg() {
                    @Override
                    public void SaveImg() {
                        // Checked again because this callback runs later, when the user chooses to
                        // save an image from the share popup.
                        if (itemsBean != null) {
                            MyShareProjectPopup myShareProjectPopup = new MyShareProjectPopup(AkaroaDetailsActivity.this);
                            myShareProjectPopup.showPopWindow();
                            RequestOptions options = new RequestOptions();
                            options = options.bitmapTransform(new RoundedCorners(10));
                            Glide.with(AkaroaDetailsActivity.this).load(photoPath).apply(options).into(myShareProjectPopup.img_banner);
                            Glide.with(AkaroaDetailsActivity.this).load(photoPath).apply(options).into(myShareProjectPopup.img_share_banner);
                            myShareProjectPopup.tv_project_name.setText(itemsBean.getName());
                            myShareProjectPopup.tv_share_project_name.setText(itemsBean.getName());
                            myShareProjectPopup.tv_project_tag.setText("抢购价");
                            myShareProjectPopup.tv_share_project_tag.setText("抢购价");
                            myShareProjectPopup.tv_project_price.setText("¥" + DoubleUtil.format(itemsBean.getPrice()));
                            myShareProjectPopup.tv_share_project_price.setText("¥" + DoubleUtil.format(itemsBean.getPrice()));
                            myShareProjectPopup.tv_package.getPaint().setFlags(myShareProjectPopup.tv_package.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            myShareProjectPopup.tv_package.setText("¥" + DoubleUtil.format(itemsBean.getItemPrice()));
                            myShareProjectPopup.tv_package.setVisibility(View.VISIBLE);
                            myShareProjectPopup.tv_share_project_package.getPaint().setFlags(myShareProjectPopup.tv_share_project_package.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            myShareProjectPopup.tv_share_project_package.setText("¥" + DoubleUtil.format(itemsBean.getItemPrice()));
                            myShareProjectPopup.tv_share_project_package.setVisibility(View.VISIBLE);
                            // 75 dp becomes a square bitmap; at density 2.75 that is (int)(75 ×
                            // 2.75 + 0.5) = 206 pixels a side. The same bitmap is shown in both
                            // the visible and the shared layout.
                            Bitmap qrBitmap = CodeCreator.createQRCode(url, dip2px(75), dip2px(75), null);
                            myShareProjectPopup.img_qr_code.setImageBitmap(qrBitmap);
                            myShareProjectPopup.img_share_qr_code.setImageBitmap(qrBitmap);
                            myShareProjectPopup.setCompleteClick(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (NoDoubleClickUtils.isDoubleClick()) return;
                                    // The layout_share_view part of the popup is rendered to a
                                    // bitmap and saved; the popup closes whether or not saving
                                    // worked.
                                    Bitmap b = convertViewToBitmap(myShareProjectPopup.layout_share_view);
                                    if (saveImageToGallery(b) == -1) {
                                        showTextDialog("保存失败");
                                    } else {
                                        showTextDialog("已保存到本地文件");
                                    }
                                    myShareProjectPopup.dismissPop();
                                }
                            });
                        } else {
                            showTextDialog("数据异常,无法保存图片");
                        }
                    }
                });
            }
        };
        HashMap<String, Object> map = new HashMap<>();
        // parentID is sent empty; bizID is the list item's itemID rather than its ID, and bizType
        // and personType are fixed codes.
        map.put("parentID", "");
        map.put("bizID", itemID);
        map.put("bizType", "4");
        map.put("personType", "1");
        RetrofitUtil.getInstance().getApiService().share(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(shareBeanBaseObserver);
    }

    private void updateState() {
        objectBaseObserver = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object bean) {
                // The toast follows the code that was sent; any other value shows nothing, but the
                // activity still finishes.
                switch (stringState) {
                    case "1":
                        Toast.makeText(AkaroaDetailsActivity.this, "关闭活动成功", Toast.LENGTH_SHORT).show();
                        break;
                    case "2":
                        Toast.makeText(AkaroaDetailsActivity.this, "删除活动成功", Toast.LENGTH_SHORT).show();
                        break;
                    case "3":
                        Toast.makeText(AkaroaDetailsActivity.this, "重新发布活动成功", Toast.LENGTH_SHORT).show();
                        break;
                }
                finish();
            }
        };
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("state", stringState);
        // count goes with every update, not just restarts.
        map.put("count", count);
        RetrofitUtil.getInstance().getApiService().updateSnapUpItemIsClose(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(objectBaseObserver);
    }

    public int dip2px(float dpValue) {
        // Adding 0.5 before the int cast rounds to the nearest pixel instead of truncating: 10 dp
        // at density 1.5 gives 15.5, which becomes 15.
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static Bitmap convertViewToBitmap(View view) {
        // UNSPECIFIED lets the view take its natural size even when it is not attached, and layout
        // at 0,0 then gives it that size before drawing.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        // The returned bitmap is the view's drawing cache, not a separate copy made here.
        Bitmap bitmap = view.getDrawingCache();
        return bitmap;

    }

    public int saveImageToGallery(Bitmap bmp) {
        String storePath = Environment.getExternalStorageDirectory().getAbsolutePath();
        // Images go into a "66km" folder at the root of external storage, created on first use.
        File appDir = new File(storePath, "66km");
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        long time = System.currentTimeMillis();
        // The name is the current time in milliseconds, so each save makes a new file unless two
        // saves happen within the same millisecond.
        String fileName = time + ".jpg";
        File file = new File(appDir, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // JPEG at quality 100, written fully before the stream is flushed and the scanner
            // broadcast is sent.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            // 最后通知图库更新
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getPath()))));
            // Success returns 2, failure -1; the caller only tests for -1, so any other value
            // counts as saved.
            return 2;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (null != fos) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached only after an exception, once the stream has been closed in finally.
        return -1;
    }

    /**
     * Inner class used by the banner to load each image path into its ImageView with Glide.
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }
    }

    /**
     * Called from each detail success, after images has been rebuilt, so the banner always gets
     * the latest photo list.
     */
    private void startBanner() {
        //设置banner样式
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(images);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置自动轮播
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(2000);
        //设置指示器位置
        banner.setIndicatorGravity(BannerConfig.CENTER);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // These observers are only created once their request has started, so any of them may still
        // be null here.
        if (akaroaDetailsBeanBaseObserver != null) {
            akaroaDetailsBeanBaseObserver.destroy();
        }
        if (objectBaseObserver != null) {
            objectBaseObserver.destroy();
        }
        if (shareBeanBaseObserver != null) {
            shareBeanBaseObserver.destroy();
        }
    }
}
