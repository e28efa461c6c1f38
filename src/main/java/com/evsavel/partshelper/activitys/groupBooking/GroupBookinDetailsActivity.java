/*
 * Shows one group-buying activity, keyed by the "id" intent extra, and fills the screen from a
 * server query that runs each time the screen resumes. The query fills the header, the prices, the
 * state label, the statistics and a two-column grid of customers, and it decides whether the title
 * bar's right menu is shown. That menu lets the user end the activity through closeGroup or open
 * the edit screen with the last response. Other layouts open related screens that take id or
 * itemId. The bottom share button, shown only when an itemsBean extra arrived, asks the server for
 * a share id and then opens a share popup that can also render and save a poster with a QR code.
 */
package com.evsavel.partshelper.activitys.groupBooking;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.GroupBookingDetailAdapter;
import com.evsavel.partshelper.bean.GroupBookingBean;
import com.evsavel.partshelper.bean.GroupDetailsBean;
import com.evsavel.partshelper.bean.ShareBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.DoubleUtil;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.views.MyBottomPopup;
import com.evsavel.partshelper.views.MyMessageDialog;
import com.evsavel.partshelper.views.MyShareProjectPopup;
import com.evsavel.partshelper.views.MyTitleBar;
import com.evsavel.partshelper.wxapi.WXShare;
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

/**
 * Each request observer is kept in a field so that onDestroy can destroy whichever ones were
 * created.
 */
public class GroupBookinDetailsActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.img_header)
    ImageView imgHeader;
    @BindView(R.id.layout_group_detail)
    LinearLayout layoutGroupDetail;
    @BindView(R.id.tv_group_time)
    TextView tvGroupTime;
    @BindView(R.id.tv_group_num)
    TextView tvGroupNum;
    @BindView(R.id.tv_group_name)
    TextView tvGroupName;
    @BindView(R.id.tv_group_price)
    TextView tvGroupPrice;
    @BindView(R.id.tv_group_unprice)
    TextView tvGroupUnprice;
    @BindView(R.id.tv_group_visit)
    TextView tvGroupVisit;
    @BindView(R.id.tv_group_sale)
    TextView tvGroupSale;
    @BindView(R.id.tv_group_state)
    TextView tvGroupState;
    @BindView(R.id.layout_project_details)
    LinearLayout layoutProjectDetails;
    @BindView(R.id.rv_groupBooking_detail)
    RecyclerView recyclerView;
    @BindView(R.id.layout_empty)
    RelativeLayout layoutEmpty;
    @BindView(R.id.layout_today_date)
    LinearLayout layoutTodayDate;
    @BindView(R.id.layout_all_date)
    LinearLayout layoutAllDate;
    @BindView(R.id.layout_group_rule)
    RelativeLayout layoutGroupRule;
    @BindView(R.id.tv_today_price)
    TextView tvTodayPrice;
    @BindView(R.id.tv_attention_num)
    TextView tvAttentionNum;
    @BindView(R.id.tv_success_order)
    TextView tvSuccessOrder;
    @BindView(R.id.tv_defeated_order)
    TextView tvDefeatedOrder;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_share_num)
    TextView tvShareNum;
    @BindView(R.id.tv_visitor_num)
    TextView tvVisitorNum;
    @BindView(R.id.tvBottomShare)
    TextView tvBottomShare;
    /**
     * Group item id from the intent; it is the key for the detail query, for closing the activity
     * and for the detail screens opened from here.
     */
    private String id;
    private BaseObserver<GroupDetailsBean> groupDetailsBeanBaseObserver;
    /**
     * Set from each query response, so it stays null until the first query succeeds; it is passed
     * to the project details screen.
     */
    private String itemId;
    private BaseObserver<Object> objectBaseObserver;
    private BaseObserver<ShareBean> shareBeanBaseObserver;
    private GroupBookingDetailAdapter groupBookingDetailAdapter;
    /**
     * Last successful query response; it stays null until one arrives, which is why the poster
     * builder checks it before use.
     */
    private GroupDetailsBean groupBean;
    /**
     * Optional list entry passed in by the caller; whether it is present decides if the bottom
     * share button can be used.
     */
    private GroupBookingBean.ItemsBean itemsBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_group_bookin_details);
        super.onCreate(savedInstanceState);
    }


    /**
     * The bound view tvBottomShare must already exist when this runs, because its visibility is
     * set here from the extras.
     */
    @Override
    protected void getExtras() {
        Intent intent = getIntent();
        // A missing extra leaves id null, and it is then sent as the query key as it is.
        id = intent.getStringExtra("id");
        itemsBean = (GroupBookingBean.ItemsBean) intent.getSerializableExtra("itemsBean");
        if (itemsBean == null) {
            tvBottomShare.setVisibility(View.GONE);
        } else {
            tvBottomShare.setVisibility(View.VISIBLE);

        }
    }

    @Override
    protected void initData() {
        // Sets the right menu's visibility before any data arrives; the query response later sets
        // it again using the activity state.
        if (CheckPermission.getPermission("L002")&&CheckPermission.getPermission("L003")){
            titleBar.setRightLayoutVisibility(View.VISIBLE);
        }else {
            titleBar.setRightLayoutVisibility(View.GONE);
        }
        if (CheckPermission.getPermission("L004")){
            layoutTodayDate.setVisibility(View.VISIBLE);
        }else {
            layoutTodayDate.setVisibility(View.GONE);
        }

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        // Turning off nested scrolling stops the grid from handling nested scroll events on its
        // own, so scrolling is left to the containing layout.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        // The adapter starts with no data; rows are only supplied by setNewData after a query
        // succeeds.
        groupBookingDetailAdapter = new GroupBookingDetailAdapter(R.layout.item_group_booking_details, null, this);
        recyclerView.setAdapter(groupBookingDetailAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The query runs on the first show and again on every return from another screen, such as
        // the edit screen, so the page is rebuilt from fresh server data each time.
        queryGroupDetails();
    }

    private void queryGroupDetails() {
        // onSuccess runs on the main thread because of observeOn below, so it can update views
        // directly.
        groupDetailsBeanBaseObserver = new BaseObserver<GroupDetailsBean>(this, true) {
            @Override
            public void onSuccess(GroupDetailsBean groupDetailsBean) {
                groupBean = groupDetailsBean;
                // The 10 px corner radius is applied as a bitmap transform; the same default image
                // covers loading, errors and a null photo path.
                RoundedCorners roundedCorners = new RoundedCorners(10);
                RequestOptions options = new RequestOptions();
                options = RequestOptions.bitmapTransform(roundedCorners)
                        .placeholder(R.mipmap.pic_def200r10)
                        .error(R.mipmap.pic_def200r10)
                        .fallback(R.mipmap.pic_def200r10);
                Glide.with(GroupBookinDetailsActivity.this).load(groupDetailsBean.getGroupItem().getItemPhoto())
                        .apply(options)
                        .into(imgHeader);
                tvGroupNum.setText(groupDetailsBean.getGroupItem().getPersonCount() + "人团");
                tvGroupName.setText(groupDetailsBean.getGroupItem().getName());
                tvGroupPrice.setText(DoubleUtil.format(groupDetailsBean.getGroupItem().getPrice()));
                tvGroupUnprice.setText("¥" + DoubleUtil.format( groupDetailsBean.getGroupItem().getItemPrice()));
                // setPaintFlags replaces the whole flag set with strike-through alone, which drops
                // anti-aliasing; that is why anti-aliasing is turned back on just after.
                tvGroupUnprice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                //设置文字抗锯齿
                tvGroupUnprice.getPaint().setAntiAlias(true);

                tvGroupVisit.setText("浏览量 " + groupDetailsBean.getGroupItem().getBrowsingVolume());
                tvGroupSale.setText("已售 " + groupDetailsBean.getGroupItem().getSoldCount());
                // State codes: 0 not started, 1 in progress, 2 expired, 3 ended; any other value
                // leaves the state label and the time text as they were. Only state 1 gets the
                // blue background.
                switch (groupDetailsBean.getGroupItem().getStart()) {
                    case 0: //未开始
                        tvGroupState.setText("未开始");
                        tvGroupState.setBackground(getResources().getDrawable(R.drawable.shape_corner_ddd_3dp_bg));

                        titleBar.setRightLayoutVisibility(View.VISIBLE);
                        tvGroupTime.setText("起止时间：" + groupDetailsBean.getGroupItem().getStartTime() + " - " + groupDetailsBean.getGroupItem().getEndTime());
                        break;
                    case 1: //进行中
                        tvGroupState.setText("进行中");
                        tvGroupState.setBackground(getResources().getDrawable(R.drawable.shape_corner_blue_3dp_bg));

                        titleBar.setRightLayoutVisibility(View.VISIBLE);
                        tvGroupTime.setText("起止时间：" + groupDetailsBean.getGroupItem().getStartTime() + " - " + groupDetailsBean.getGroupItem().getEndTime());
                        break;
                    case 2://失效
                        tvGroupState.setText("已失效");
                        tvGroupState.setBackground(getResources().getDrawable(R.drawable.shape_corner_ddd_3dp_bg));

                        titleBar.setRightLayoutVisibility(View.GONE);
                        tvGroupTime.setText("起止时间：" + groupDetailsBean.getGroupItem().getStartTime() + " - " + groupDetailsBean.getGroupItem().getEndTime());
                        break;
                    case 3://已结束

                        tvGroupState.setText("已结束");
                        tvGroupState.setBackground(getResources().getDrawable(R.drawable.shape_corner_ddd_3dp_bg));

                        titleBar.setRightLayoutVisibility(View.GONE);
                        tvGroupTime.setText("起止时间：" + groupDetailsBean.getGroupItem().getStartTime() + " - " + groupDetailsBean.getGroupItem().getEndTime());
                        break;
                }
                // All statistics are shown as plain numbers; an int joined with an empty string
                // gives, for example, "5".
                tvTodayPrice.setText(DoubleUtil.format(groupDetailsBean.getRealMoney()) );
                tvAttentionNum.setText(groupDetailsBean.getBuyPersonCount() + "");
                tvSuccessOrder.setText(groupDetailsBean.getSuccessSheet() + "");
                tvDefeatedOrder.setText(groupDetailsBean.getFail() + "");
                tvShareNum.setText(groupDetailsBean.getShare() + "");
                tvVisitorNum.setText(groupDetailsBean.getLook() + "");
                itemId = groupDetailsBean.getGroupItem().getItemID();
                // This check runs after the state switch. Without permissions L002 and L003 the
                // right menu is hidden; with them it stays hidden for expired or ended activities.
                if (CheckPermission.getPermission("L002")&&CheckPermission.getPermission("L003")){
                    titleBar.setRightLayoutVisibility(groupDetailsBean.getGroupItem().getStart() == 2 || groupDetailsBean.getGroupItem().getStart() == 3 ? View.GONE : View.VISIBLE);
                }else {
                    titleBar.setRightLayoutVisibility(View.GONE);
                }
                // When the customer list is empty, the empty placeholder is shown and the adapter
                // is cleared of any rows it already had.
                if (groupDetailsBean.getCustomerInfo().size() > 0) {
                    groupBookingDetailAdapter.setNewData(groupDetailsBean.getCustomerInfo());
                    layoutEmpty.setVisibility(View.GONE);
                } else {
                    groupBookingDetailAdapter.setNewData(groupDetailsBean.getCustomerInfo());
                    layoutEmpty.setVisibility(View.VISIBLE);
                }

            }
        };
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        // Runs the request on the io scheduler and delivers the result on the Android main thread.
        RetrofitUtil.getInstance().getApiService().queryGroupItem(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(groupDetailsBeanBaseObserver);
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

            }
        });
        // The right menu has two entries, and the index clicked picks the action: 0 ends the
        // activity and 1 opens the editor.
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<String> list = new ArrayList<>();
                list.add("结束");
                list.add("编辑");
                MyBottomPopup popup = new MyBottomPopup(GroupBookinDetailsActivity.this, list);
                popup.showPopWindow();
                popup.setLvClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        switch (i) {
                            case 0://结束活动
                                // Ending asks for confirmation first; only the confirm button
                                // calls closeGroup, and both buttons close the dialog.
                                final MyMessageDialog dialog = new MyMessageDialog(GroupBookinDetailsActivity.this);
                                dialog.setTitle("提示");
                                dialog.setMessage("是否要结束当前拼团活动");
                                dialog.setYesOnclickListener("确定", new MyMessageDialog.onYesOnclickListener() {
                                    @Override
                                    public void onYesClick() {
                                        closeGroup();
                                        dialog.dismiss();
                                    }
                                });
                                dialog.setNoOnclickListener("取消", new MyMessageDialog.onNoOnclickListener() {
                                    @Override
                                    public void onNoClick() {
                                        dialog.dismiss();
                                    }
                                });
                                dialog.show();
                                break;
                            case 1://编辑
                                Intent intent = new Intent(GroupBookinDetailsActivity.this, EditGroupBookingActivity.class);
                                // groupBean is null if no query has succeeded yet, and it is
                                // passed on in that state.
                                intent.putExtra("groupBean", groupBean);
                                startActivity(intent);
                                break;
                        }
                        // The popup is closed after either choice.
                        popup.dismissPop();
                    }
                });
            }
        });

        layoutProjectDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isDoubleClick returning true makes the handler ignore a rapid repeat tap, so
                // only one screen is started.
                if (NoDoubleClickUtils.isDoubleClick()) return;
                Intent intent = new Intent(GroupBookinDetailsActivity.this, GroupBookingProjectDetailsActivity.class);
                intent.putExtra("id", id);
                // itemId comes from the latest query response and is null before the first
                // response arrives.
                intent.putExtra("itemId", itemId);
                startActivity(intent);
            }
        });

        layoutGroupRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                Intent intent=new Intent(GroupBookinDetailsActivity.this,GroupBookingRuleActivity.class);
                startActivity(intent);
            }
        });
        layoutTodayDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                Intent intent = new Intent(GroupBookinDetailsActivity.this, GroupBookingDataDetailsActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });

        layoutGroupDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                Intent intent = new Intent(GroupBookinDetailsActivity.this, GroupBookingActivityDetailsActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });

        tvBottomShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;

                // The button is only visible when itemsBean is present; this check also guards the
                // tap.
                if (itemsBean != null) {
                    getShareId(itemsBean);
                }
            }
        });
    }

    /**
     * Asks the server for a share record for the given entry, then opens the share popup with a
     * link built from it. The poster feature uses groupBean, the latest detail response, rather
     * than the entry passed in.
     */
    private void getShareId(GroupBookingBean.ItemsBean bean) {
        // This local id shadows the field id; it is the list entry's ID, and it is the value used
        // for bizID and in the share link.
        String id = bean.getID();
        bean.getItemID();
        double price = bean.getPrice();
        String name = bean.getName();
        String photoPath = bean.getPhotoPath();
        shareBeanBaseObserver = new BaseObserver<ShareBean>(this, true) {
            @Override
            public void onSuccess(ShareBean shareBean) {
                String shareId = shareBean.getId();
                // For example, with entry id "12" and share id "34" the link ends in
                // assembleDetails?groupItemId=12&shareID=34&type=pintuan, after
                // RetrofitUtil.shareUrl.
                final String finalShareUrl = RetrofitUtil.shareUrl + "assembleDetails?groupItemId=" + id + "&shareID=" + shareId + "&type=pintuan";
                WXShare wxShare = new WXShare();
                // The description joins the double price directly, so a price of 99 is shown as
                // "99.0 元".
                wxShare.showPopup(GroupBookinDetailsActivity.this, true, -1,
                        finalShareUrl, name + "火热拼团中，快一起参团吧~",
                        price + " 元,抢 " + name + " ,马上成团,赶快加入我们吧", photoPath);
                wxShare.setSaveImg(new WXShare.SaveImg() {
                    @Override
                    public void SaveImg() {
                        // The poster needs the detail response, so if no query has succeeded the
                        // user only sees an error message.
                        if (groupBean != null) {
                            final MyShareProjectPopup myShareProjectPopup = new MyShareProjectPopup(GroupBookinDetailsActivity.this);
                            myShareProjectPopup.showPopWindow();
                            RequestOptions options = new RequestOptions();
                            options = RequestOptions.bitmapTransform(new RoundedCorners(10));
                            // The popup holds two copies of each element (the plain set and the
                            // share_ set), and both are filled with the same data;
                            // layout_share_view is the one later turned into an image.
                            Glide.with(GroupBookinDetailsActivity.this)
                                    .load(groupBean.getGroupItem().getItemPhoto())
                                    .apply(options)
                                    .into(myShareProjectPopup.img_banner);

                            Glide.with(GroupBookinDetailsActivity.this)
                                    .load(groupBean.getGroupItem().getItemPhoto())
                                    .apply(options)
                                    .into(myShareProjectPopup.img_share_banner);
                            myShareProjectPopup.tv_project_name.setText(groupBean.getGroupItem().getName());
                            myShareProjectPopup.tv_share_project_name.setText(groupBean.getGroupItem().getName());

                            myShareProjectPopup.tv_project_tag.setText("拼团价");
                            myShareProjectPopup.tv_share_project_tag.setText("拼团价");

                            myShareProjectPopup.tv_project_price.setText("¥" + DoubleUtil.format( groupBean.getGroupItem().getPrice()));
                            myShareProjectPopup.tv_share_project_price.setText("¥" + DoubleUtil.format( groupBean.getGroupItem().getPrice()));

                            // Here the strike-through flag is ORed into the existing paint flags,
                            // so anti-aliasing and the other flags are kept.
                            myShareProjectPopup.tv_package.getPaint().setFlags(myShareProjectPopup.tv_package.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            myShareProjectPopup.tv_package.setText("¥"+ DoubleUtil.format( groupBean.getGroupItem().getItemPrice()));
                            myShareProjectPopup.tv_package.setVisibility(View.VISIBLE);

                            myShareProjectPopup.tv_share_project_package.getPaint().setFlags(myShareProjectPopup.tv_share_project_package.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            myShareProjectPopup.tv_share_project_package.setText("¥"+  DoubleUtil.format( groupBean.getGroupItem().getItemPrice()));
                            myShareProjectPopup.tv_share_project_package.setVisibility(View.VISIBLE);

                            // The QR code encodes the same share link, at 75 dp square converted
                            // to pixels, and one bitmap is shown in both QR views.
                            bitmap = CodeCreator.createQRCode(finalShareUrl, dip2px(75), dip2px(75), null);
                            myShareProjectPopup.img_qr_code.setImageBitmap(bitmap);
                            myShareProjectPopup.img_share_qr_code.setImageBitmap(bitmap);

                            myShareProjectPopup.setCompleteClick(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (NoDoubleClickUtils.isDoubleClick()) return;
                                    //生成图片文件
                                    final Bitmap bitmap = convertViewToBitmap(myShareProjectPopup.layout_share_view);
                                    // saveImageToGallery returns 2 on success and -1 on any
                                    // failure, so only 2 counts as saved; the popup closes in both
                                    // cases.
                                    if (saveImageToGallery(bitmap) == 2) {
                                        showTextDialog("已保存到本地文件");
                                    } else {
                                        showTextDialog("保存图片失败");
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
        // parentID is sent empty, and bizType and personType are fixed string codes that this
        // screen always uses.
        map.put("parentID", "");
        map.put("bizID", id);
        map.put("bizType", "7");
        map.put("personType", "1");
        RetrofitUtil.getInstance().getApiService().share(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(shareBeanBaseObserver);

    }

    /**
     * Sends the current id with state 1; on success the screen closes and a short confirmation
     * toast is shown.
     */
    private void closeGroup() {
        objectBaseObserver = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object o) {
                GroupBookinDetailsActivity.this.finish();
                Toast.makeText(GroupBookinDetailsActivity.this, "结束活动成功", Toast.LENGTH_SHORT).show();
            }
        };
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("state", 1);
        RetrofitUtil.getInstance().getApiService().updateGroupItemIsClose(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(objectBaseObserver);
    }

    /**
     * Converts dp to pixels and rounds to the nearest pixel by adding 0.5 before truncating. For
     * example, 75 dp at density 2.625 gives 196.875 + 0.5 = 197.375, which becomes 197.
     */
    public int dip2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Holds the most recently created QR code bitmap.
     */
    private Bitmap bitmap;
    /**
     * view转Bitmap
     */
    public static Bitmap convertViewToBitmap(View view) {
        // Measuring with UNSPECIFIED in both directions lets the view take its natural size,
        // whatever its parent is; it is then laid out at the origin so the drawing cache has real
        // bounds.
        view.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        return bitmap;
    }

    /**
     * 保存图片到图库
     */
    public int saveImageToGallery(Bitmap bp) {
        // Images go into a folder named 66km under the external storage root, and the folder is
        // created when it is missing.
        File appDir = new File(Environment.getExternalStorageDirectory()
                .getAbsolutePath(), "66km");
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        // The file name is the current time in milliseconds, so two saves in the same millisecond
        // would use the same file.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // Writes a JPEG at quality 100, which is the maximum value for compress.
            bp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            // 通知图库更新
            sendBroadcast(new Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(new File(file.getPath()))));
            // The finally block still closes the stream after this return.
            return 2;
        } catch (FileNotFoundException e) {
            // Either exception only logs and falls through to the -1 result.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            // Closing runs on both the success path and the failure path; an error while closing
            // is only logged and does not change the result.
            try {
                if (fos!=null){
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        return -1;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each observer exists only if its request was started, hence the separate null checks.
        if (groupDetailsBeanBaseObserver != null) {
            groupDetailsBeanBaseObserver.destroy();
        }
        if (objectBaseObserver != null) {
            objectBaseObserver.destroy();
        }
        if (shareBeanBaseObserver != null) {
            shareBeanBaseObserver.destroy();
        }
    }
}
