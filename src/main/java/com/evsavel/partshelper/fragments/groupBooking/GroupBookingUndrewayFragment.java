/*
 * Lists group items requested with state "0", using the same paging, refresh and empty-view
 * handling as the other list, and adds sharing for each row. Tapping a row's share view calls
 * getShareId, which asks the share service for a share id, builds a link from it and opens a share
 * popup. That popup's save hook fills a poster popup with the item's picture, name, prices and a
 * QR code of the link. Confirming the poster draws its layout into a bitmap with
 * convertViewToBitmap and writes it out through saveImageToGallery. List and share requests each
 * keep one live observer, which is replaced on every call and destroyed in onDestroy.
 */
package com.evsavel.partshelper.fragments.groupBooking;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.groupBooking.GroupBookinDetailsActivity;
import com.evsavel.partshelper.adapters.GroupBookingAdapter;
import com.evsavel.partshelper.bean.GroupBookingBean;
import com.evsavel.partshelper.bean.ShareBean;
import com.evsavel.partshelper.fragments.BaseFragment;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.DoubleUtil;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.views.MyShareProjectPopup;
import com.evsavel.partshelper.wxapi.WXShare;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.yzq.zxinglibrary.encode.CodeCreator;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.HashMap;

public class GroupBookingUndrewayFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.springView)
    SpringView mSpringView;
    private BaseObserver<GroupBookingBean> groupBookingBeanBaseObserver;
    /**
     * Observer of the latest share-id request. A share tap on any row destroys the earlier one
     * before replacing it.
     */
    private BaseObserver<ShareBean> shareBeanBaseObserver;
    private GroupBookingAdapter groupBookingAdapter;

    /**
     * Next page to request. It moves forward only after a non-empty page arrives, so an empty
     * load-more repeats the same page number next time.
     */
    private int page = 1;
    private int limit = 10;

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_group_booking_undreway;
    }

    @Override
    protected void getExtras() {

    }

    @Override
    protected void initData() {
        mSpringView.setHeader(new DefaultHeader(getContext()));
        mSpringView.setFooter(new DefaultFooter(getContext()));
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        groupBookingAdapter = new GroupBookingAdapter(R.layout.item_group_booking, getContext(), null);
        recyclerView.setAdapter(groupBookingAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume starts from page 1, so coming back from the details screen replaces the
        // list with a fresh first page.
        page = 1;
        queryGroup();
    }

    /**
     * 查询拼团列表
     */
    private void queryGroup() {
        if (groupBookingBeanBaseObserver != null) {
            groupBookingBeanBaseObserver.destroy();
        }
        groupBookingBeanBaseObserver = new BaseObserver<GroupBookingBean>(getContext(), true) {
            @Override
            public void onSuccess(GroupBookingBean groupBookingBean) {

                // mSpringView may already be null from unbind when a late response arrives, so the
                // refresh and load animations are stopped only while it is still bound.
                if (mSpringView != null) {
                    mSpringView.onFinishFreshAndLoad();
                }
                // Example with limit 10: an empty page 1 clears the rows and shows the empty view.
                // An empty page 2 keeps the rows and shows the no-more-data dialog. A page 2 with
                // 10 items appends them and sets page to 3.
                if (groupBookingBean.getItems().size() == 0) {
                    if (page == 1) {
                        groupBookingAdapter.setNewData(groupBookingBean.getItems());
                        setEmptyLayout();
                    } else {
                        showTextDialog("没有更多数据");
                    }
                } else {
                    if (page == 1) {
                        groupBookingAdapter.setNewData(groupBookingBean.getItems());
                    } else {
                        groupBookingAdapter.addData(groupBookingBean.getItems());
                    }
                    page++;
                }

            }

            @Override
            public void onFailure(String errorMsg) {
                super.onFailure(errorMsg);
                if (mSpringView != null) {
                    mSpringView.onFinishFreshAndLoad();
                }
            }
        };
        HashMap<String, Object> map = new HashMap<>();
        // State "0" selects this list. Page is read when the map is built, so page++ in the
        // callback only affects later requests.
        map.put("state", "0");
        map.put("page", page);
        map.put("limit", limit);
        RetrofitUtil.getInstance().getApiService().listGroupItemPage(map).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(groupBookingBeanBaseObserver);
    }

    private void setEmptyLayout() {
        View emptyView = showEmptyView();
        groupBookingAdapter.setEmptyView(emptyView);
    }

    @Override
    protected void setListener() {
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                queryGroup();
            }

            @Override
            public void onLoadmore() {
                // Load-more reuses the page value left by the last non-empty response.
                queryGroup();
            }
        });
        groupBookingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), GroupBookinDetailsActivity.class);
                intent.putExtra("id", (groupBookingAdapter.getData().get(position)).getID());
                // The row object is cast to Serializable and sent along with its id, so the
                // details screen receives the whole item.
                intent.putExtra("itemsBean", (Serializable) groupBookingAdapter.getData().get(position));
                startActivity(intent);
            }
        });

        groupBookingAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the row's share view start sharing; other child clicks do nothing
                // here.
                if (view.getId() == R.id.tv_share) {
                    GroupBookingBean.ItemsBean itemsBean = groupBookingAdapter.getData().get(position);
                    getShareId(itemsBean);
                }
            }
        });
    }

    /*分享*/
    private void getShareId(GroupBookingBean.ItemsBean itemsBean) {
        // These values are read once and captured by the anonymous callbacks below, which build
        // the share link and text from them.
        String id = itemsBean.getID();
        String itemId = itemsBean.getItemID();
        double price = itemsBean.getPrice();
        String name = itemsBean.getName();
        String photoPath = itemsBean.getPhotoPath();
        if (shareBeanBaseObserver != null) {
            shareBeanBaseObserver.destroy();
        }
        shareBeanBaseObserver = new BaseObserver<ShareBean>(getContext(), true) {
            @Override
            public void onSuccess(ShareBean shareBean) {
                String shareId = shareBean.getId();
                // Example: for group id A and a returned share id B, the link is the share base
                // followed by assembleDetails?groupItemId=A&shareID=B&type=pintuan.
                String shareUrl = RetrofitUtil.shareUrl + "assembleDetails?groupItemId=" + id + "&shareID=" + shareId + "&type=pintuan";
                WXShare wxShare = new WXShare();
                // Title and description are built from the item name and group price. The same
                // link is later encoded in the poster's QR code.
                wxShare.showPopup(getContext(), true, -1, shareUrl, name + "火热拼团中，快一起参团吧~"
                        , price + " 元,抢 " + name + " ,马上成团,赶快加入我们吧", photoPath);
                // The save hook runs only when the share popup asks to save an image, and it opens
                // the poster instead of saving at once.
                wxShare.setSaveImg(new WXShare.SaveImg() {
                    @Override
                    public void SaveImg() {
                        /*保存图片*/
                        if (itemsBean != null) {
                            // The poster popup is shown before its views are filled. Each value is
                            // set twice, on a view and on its share counterpart.
                            MyShareProjectPopup myShareProjectPopup = new MyShareProjectPopup(getContext());
                            myShareProjectPopup.showPopWindow();
                            // Both images load the same photo with 10-pixel rounded corners.
                            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
                            Glide.with(getContext()).load(itemsBean.getPhotoPath()).apply(options).into(myShareProjectPopup.img_banner);
                            Glide.with(getContext()).load(itemsBean.getPhotoPath()).apply(options).into(myShareProjectPopup.img_share_banner);
                            myShareProjectPopup.tv_project_name.setText(itemsBean.getName());
                            myShareProjectPopup.tv_share_project_name.setText(itemsBean.getName());
                            myShareProjectPopup.tv_project_tag.setText("拼团价");
                            myShareProjectPopup.tv_share_project_tag.setText("拼团价");
                            // The group price is shown as the current price, formatted by
                            // DoubleUtil with a yen sign in front.
                            myShareProjectPopup.tv_project_price.setText("¥" + DoubleUtil.format(itemsBean.getPrice()));
                            myShareProjectPopup.tv_share_project_price.setText("¥" + DoubleUtil.format(itemsBean.getPrice()));
                            // OR-ing the strike-through flag into the existing paint flags keeps
                            // the other flags and draws the item's regular price crossed out.
                            myShareProjectPopup.tv_package.getPaint().setFlags(myShareProjectPopup.tv_package.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            myShareProjectPopup.tv_package.setText("¥" + DoubleUtil.format(itemsBean.getItemPrice()));
                            myShareProjectPopup.tv_package.setVisibility(View.VISIBLE);
                            myShareProjectPopup.tv_share_project_package.getPaint().setFlags(myShareProjectPopup.tv_share_project_package.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            myShareProjectPopup.tv_share_project_package.setText("¥" + DoubleUtil.format(itemsBean.getItemPrice()));
                            myShareProjectPopup.tv_share_project_package.setVisibility(View.VISIBLE);
                            // The QR code encodes the share link in a square of 75 dp converted by
                            // dip2px, and one bitmap is reused for both image views.
                            Bitmap qrcode = CodeCreator.createQRCode(shareUrl, dip2px(75), dip2px(75), null);
                            myShareProjectPopup.img_qr_code.setImageBitmap(qrcode);
                            myShareProjectPopup.img_share_qr_code.setImageBitmap(qrcode);

                            myShareProjectPopup.setCompleteClick(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // A tap that NoDoubleClickUtils reports as a double click
                                    // returns early, so quick repeat taps do not write extra
                                    // files.
                                    if (NoDoubleClickUtils.isDoubleClick()) {
                                        return;
                                    }
                                    // Only layout_share_view is drawn into the saved bitmap.
                                    Bitmap bitmap = convertViewToBitmap(myShareProjectPopup.layout_share_view);
                                    // A result of -1 means the save failed; any other value is
                                    // treated as success.
                                    if (saveImageToGallery(bitmap) == -1) {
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
        map.put("parentID", "");
        // bizID carries the group item id, and parentID, bizType "7" and personType "1" are sent
        // as fixed values.
        map.put("bizID", id);
        map.put("bizType", "7");
        map.put("personType", "1");
        RetrofitUtil.getInstance().getApiService().share(map).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(shareBeanBaseObserver);
    }
    public int dip2px(float dpValue) {
        // Converts dp to pixels, rounded to the nearest integer. Example: at density 2.0, 75 dp
        // gives 150.5, and the int cast truncates it to 150.
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
    /*viewToBitmap*/
    public static Bitmap convertViewToBitmap(View view) {
        // Measuring with UNSPECIFIED on both axes lets the view take its own wanted size even if
        // it is not laid out on screen. Layout then places it at 0,0 with that size so the drawing
        // cache has content.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        // The result is the view's drawing cache bitmap itself, not a copy of it.
        Bitmap bitmap = view.getDrawingCache();
        return bitmap;
    }

    /**
     * 保存图片到本地
     *
     * @param bmp 图片
     */
    public int saveImageToGallery(Bitmap bmp) {
        // Images go into a folder under the external storage root, created with mkdirs if missing.
        // If it cannot be created, opening the stream throws FileNotFoundException and -1 is
        // returned.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath();
        File appDir = new File(path, "66km");
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        // Naming files by the current millisecond gives each save its own file unless two saves
        // fall in the same millisecond.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // JPEG at quality 100. Flush pushes the bytes to the file before the media scanner is
            // told about it.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            // The scan broadcast makes the new file show up in the device gallery.
            getContext().sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(file.getPath()))));
            // Success returns 2 and failure returns -1; the caller only compares against -1.
            return 2;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return -1;
        } catch (IOException e) {
            e.printStackTrace();
            return -1;
        } finally {
            // The finally block closes the stream after the returns in try and catch too, and a
            // close error is only printed.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the list and share observers when the fragment is destroyed.
        if (groupBookingBeanBaseObserver != null) {
            groupBookingBeanBaseObserver.destroy();
        }
        if (shareBeanBaseObserver != null) {
            shareBeanBaseObserver.destroy();
        }
    }
}
