/*
 * Shows a paged list of snap-up items requested with state "0", reloading from page 1 on every
 * resume and on pull-to-refresh and appending the next page on pull-up. The page field is shared
 * state: queryAkaroa sends it with the request and advances it only when a non-empty page arrives,
 * so callers that want a fresh list set it to 1 first. Tapping an item's share icon asks the
 * server for a share id, builds a share link and opens the WXShare popup, whose save-image
 * callback fills a poster popup, renders it to a bitmap and writes it to external storage as a
 * JPEG. Both request observers are destroyed before being replaced and again in onDestroy.
 */
package com.evsavel.partshelper.fragments.akaroa;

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
import com.evsavel.partshelper.activitys.akaroa.AkaroaDetailsActivity;
import com.evsavel.partshelper.activitys.akaroa.AkaroaMoreDataActivity;
import com.evsavel.partshelper.adapters.AkaroaAdapter;
import com.evsavel.partshelper.bean.AkaroaBean;
import com.evsavel.partshelper.bean.ShareBean;
import com.evsavel.partshelper.fragments.BaseFragment;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.DoubleUtil;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.ShareUtils;
import com.evsavel.partshelper.views.MyShareProjectPopup;
import com.evsavel.partshelper.views.SpacesItemDecoration;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 抢购进行中
 */
public class AkaroaUnderwayFragment extends BaseFragment {
    /**
     * Filled by AkaroaUnderwayFragment_ViewBinding from the root view and set back to null by its
     * unbind, which is why callbacks check mSpringView for null.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.springView)
    SpringView mSpringView;
    /**
     * One-based number of the next page to request; after pages 1 and 2 have loaded with rows it
     * holds 3.
     */
    private int page = 1;
    /**
     * Page size sent as "limit" with every list request.
     */
    private int limit = 10;
    private AkaroaAdapter akaroaAdapter;
    /**
     * Kept so the pending list or share request can be destroyed when a new one starts or the
     * fragment is destroyed.
     */
    private BaseObserver<AkaroaBean> akaroaBeanBaseObserver;
    private BaseObserver<ShareBean> shareBeanBaseObserver;

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_akaroa_underway;
    }

    @Override
    protected void getExtras() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting page before querying makes each return to the fragment replace the list with a
        // fresh first page instead of appending to it.
        page = 1;
        queryAkaroa();
    }

    @Override
    protected void initData() {
        // The header and footer give the pull-down and pull-up indicators that
        // onFinishFreshAndLoad later closes.
        mSpringView.setHeader(new DefaultHeader(getContext()));
        mSpringView.setFooter(new DefaultFooter(getContext()));
        //设置recyclerView
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        //添加条目间距
        recyclerView.addItemDecoration(new SpacesItemDecoration(20));
        // The adapter starts with null data; rows arrive through setNewData or addData in
        // queryAkaroa.
        akaroaAdapter = new AkaroaAdapter(R.layout.item_akaroa, null, getContext());
        recyclerView.setAdapter(akaroaAdapter);
    }

    /**
     * Fetches the current page. On success, an empty first page clears the list and shows the
     * empty view, an empty later page only shows a "no more data" message, and a non-empty page
     * replaces the rows (page 1) or appends them (later pages) and then advances page. On failure
     * page is unchanged, so the next load requests the same page again.
     */
    private void queryAkaroa() {
        // The old observer is destroyed before the field is overwritten, since afterwards neither
        // this method nor onDestroy could reach it.
        if (akaroaBeanBaseObserver != null) {
            akaroaBeanBaseObserver.destroy();
        }
        akaroaBeanBaseObserver = new BaseObserver<AkaroaBean>(getContext(), true) {
            @Override
            public void onSuccess(AkaroaBean akaroaBean) {
                // The result can arrive after unbind has nulled mSpringView, so the view is
                // checked before the refresh and load indicators are closed.
                if (mSpringView != null) {
                    mSpringView.onFinishFreshAndLoad();
                }
                List<AkaroaBean.ItemsBean> items = akaroaBean.getItems();
                if (items.size() == 0) {
                    if (page == 1) {
                        akaroaAdapter.setNewData(akaroaBean.getItems());
                        setEmptyLayout();
                    } else {
                        showTextDialog("没有更多数据");
                    }
                } else {
                    if (page == 1) {
                        akaroaAdapter.setNewData(akaroaBean.getItems());
                    } else {
                        akaroaAdapter.addData(akaroaBean.getItems());
                    }
                    // Advanced only after rows arrive, so when the last page is empty, each
                    // further pull-up asks for that same page number again.
                    page += 1;
                }
            }

            @Override
            public void onFailure(String msg) {
                // Closing the indicators on failure too keeps the spring view from staying in its
                // loading state.
                super.onFailure(msg);
                if (mSpringView != null) {
                    mSpringView.onFinishFreshAndLoad();
                }
            }
        };

        // state goes as the string "0", while page and limit go as integers.
        Map<String, Object> map = new HashMap<>();
        map.put("state", "0");
        map.put("page", page);
        map.put("limit", limit);

        // The request runs on the io scheduler and results come back on the main thread, where
        // onSuccess touches the adapter and views.
        RetrofitUtil.getInstance().getApiService().listSnapUpItemConductPage(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(akaroaBeanBaseObserver);
    }

    private void setEmptyLayout() {
        akaroaAdapter.setEmptyView(showEmptyView());
    }

    @Override
    protected void setListener() {
        // Refresh resets page to 1 before loading; load-more keeps page as the next page to fetch.
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                queryAkaroa();

            }

            @Override
            public void onLoadmore() {
                queryAkaroa();
            }
        });

        // Handles three child views by id, the share icon, the more-data layout and the project
        // layout; clicks on any other child do nothing. position indexes the adapter's current
        // data.
        akaroaAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.img_share://分享
                        AkaroaBean.ItemsBean itemsBean = akaroaAdapter.getData().get(position);
                        getShareId(itemsBean);
                        break;
                    case R.id.layout_data://更多数据
                        Intent intent_more_data = new Intent(getContext(), AkaroaMoreDataActivity.class);
                        // Only the item ID is passed, under "id".
                        intent_more_data.putExtra("id", akaroaAdapter.getData().get(position).getID());
                        startActivity(intent_more_data);
                        break;
                    case R.id.layout_project://点击项目
                        // The details screen gets id, state, buyCount and isFlag as separate
                        // extras and also the whole item under "ItemsBean", which putExtra accepts
                        // only if ItemsBean is Serializable or Parcelable.
                        Intent intent = new Intent(getContext(), AkaroaDetailsActivity.class);
                        List<AkaroaBean.ItemsBean> data = akaroaAdapter.getData();
                        AkaroaBean.ItemsBean itemsBean1 = data.get(position);
                        String id = data.get(position).getID();
                        int state = data.get(position).getState();
                        int buyCount = data.get(position).getBuyCount();
                        boolean isFlag = data.get(position).isFlag();
                        intent.putExtra("id", id);
                        intent.putExtra("state", state);
                        intent.putExtra("buyCount", buyCount);
                        intent.putExtra("isFlag", isFlag);
                        intent.putExtra("ItemsBean", itemsBean1);
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    /**
     * Requests a share record for the item with bizType "4", personType "1" and an empty parentID,
     * and on success builds the share link and opens the share popup. The item's fields are read
     * into locals first so the nested callbacks can use them.
     */
    private void getShareId(AkaroaBean.ItemsBean akaroaBean) {
        String id = akaroaBean.getID();
        String itemID = akaroaBean.getItemID();
        double price = akaroaBean.getPrice();
        double itemPrice = akaroaBean.getItemPrice();
        String name = akaroaBean.getName();
        String photoPath = akaroaBean.getPhotoPath();
        if (shareBeanBaseObserver != null) {
            shareBeanBaseObserver.destroy();
        }
        shareBeanBaseObserver = new BaseObserver<ShareBean>(getContext(), true) {
            @Override
            public void onSuccess(ShareBean shareBean) {
                String shareID = shareBean.getId();
                // With id "A1" and shareID "S9" the link is shareUrl followed by
                // "details?id=A1&shareID=S9&type=rob".
                String shareLink = RetrofitUtil.shareUrl + "details?id=" + id + "&shareID=" + shareID + "&type=rob";

                WXShare wxShare = new WXShare();
                // The description concatenates the raw doubles, so a price of 99 shows as "99.0",
                // unlike the poster below, which formats prices through DoubleUtil.
                wxShare.showPopup(getContext(), true, -1, shareLink, ShareUtils.getShopName(),
                        "原价 " + itemPrice + " 元，抢购价" + price + "元," + "【" + name + "】数量有限，抢完为止", photoPath);
                //回调保存图片
                wxShare.setSaveImg(new WXShare.SaveImg() {
                    @Override
                    public void SaveImg() {
                        if (akaroaBean != null) {
                            // Each poster field is set on both its plain view and its share_ view;
                            // layout_share_view is the part later rendered into the saved bitmap.
                            final MyShareProjectPopup myShareProjectPopup = new MyShareProjectPopup(getContext());
                            myShareProjectPopup.showPopWindow();
                            RequestOptions requestOptions = new RequestOptions();
                            // The same 10-pixel rounded-corner transform is applied to both banner
                            // loads.
                            requestOptions = requestOptions.bitmapTransform(new RoundedCorners(10));
                            Glide.with(getContext())
                                    .load(photoPath)
                                    .apply(requestOptions)
                                    .into(myShareProjectPopup.img_banner);
                            Glide.with(getContext())
                                    .load(photoPath)
                                    .apply(requestOptions)
                                    .into(myShareProjectPopup.img_share_banner);
                            myShareProjectPopup.tv_project_name.setText(akaroaBean.getName());
                            myShareProjectPopup.tv_share_project_name.setText(akaroaBean.getName());
                            myShareProjectPopup.tv_project_tag.setText("抢购价");
                            myShareProjectPopup.tv_share_project_tag.setText("抢购价");
                            myShareProjectPopup.tv_project_price.setText("¥" + DoubleUtil.format(akaroaBean.getPrice()));
                            myShareProjectPopup.tv_share_project_price.setText("¥" + DoubleUtil.format(akaroaBean.getPrice()));
                            // Strike-through is added to the existing paint flags.
                            myShareProjectPopup.tv_package.getPaint().setFlags(myShareProjectPopup.tv_package.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            myShareProjectPopup.tv_package.setText("¥" + DoubleUtil.format(akaroaBean.getItemPrice()));
                            myShareProjectPopup.tv_package.setVisibility(View.VISIBLE);


                            myShareProjectPopup.tv_share_project_package.getPaint().setFlags(myShareProjectPopup.tv_share_project_package.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            myShareProjectPopup.tv_share_project_package.setText("¥" + DoubleUtil.format(akaroaBean.getItemPrice()));
                            myShareProjectPopup.tv_share_project_package.setVisibility(View.VISIBLE);
                            // The QR code is 75 dp square in pixels, e.g. 150 px at density 2.0,
                            // and encodes the same link sent in the share popup.
                            int dimensionPixelSize = dip2px(75);
                            Bitmap qrCode = CodeCreator.createQRCode(shareLink, dimensionPixelSize, dimensionPixelSize, null);
                            myShareProjectPopup.img_qr_code.setImageBitmap(qrCode);
                            myShareProjectPopup.img_share_qr_code.setImageBitmap(qrCode);
                            myShareProjectPopup.setCompleteClick(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Repeated taps reported by isDoubleClick are dropped, so one
                                    // tap saves one file.
                                    if (NoDoubleClickUtils.isDoubleClick()) {
                                        return;
                                    }
                                    Bitmap bitmap = convertViewToBitmap(myShareProjectPopup.layout_share_view);
                                    // saveImageToGallery returns -1 on failure and 2 on success,
                                    // so any other result counts as saved.
                                    if (saveImageToGallery(bitmap) == -1) {
                                        showTextDialog("保存失败");
                                    } else {
                                        showTextDialog("已保存到本地文件");
                                    }
                                    // The popup closes after both outcomes.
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
        Map<String, Object> map = new HashMap<>();
        map.put("parentID", "");
        map.put("bizID", id);
        map.put("bizType", "4");
        map.put("personType", "1");

        RetrofitUtil.getInstance().getApiService().share(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(shareBeanBaseObserver);
    }

    /**
     * Converts dp to pixels and rounds to the nearest integer by adding 0.5 before truncating: 75
     * dp at density 2.625 gives 196.875 + 0.5, which becomes 197.
     */
    public int dip2px(float dpValue) {
        float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    //转换bitmap
    public static Bitmap convertViewToBitmap(View view) {
        // Measuring with UNSPECIFIED specs lets the view take its natural size, and laying it out
        // at the origin with that size gives it bounds before the drawing cache is built.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();

        return bitmap;
    }

    /**
     * 保存图片到本地图库中
     *
     * @param bmp 图片
     * @return -1、错误，2、保存成功
     */
    public int saveImageToGallery(Bitmap bmp) {
        // Declared outside the try so the finally block can close it on both the success and the
        // error paths.
        FileOutputStream fos = null;
        // Images go into a "partsimages" folder under the external storage root, created on first
        // use.
        String storageDirectory = Environment.getExternalStorageDirectory().getAbsolutePath();
        File appDir = new File(storageDirectory, "partsimages");
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        // The file name is the current time in milliseconds plus ".jpg".
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            fos = new FileOutputStream(file);
            // Quality 100 is the highest JPEG quality setting.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            // 通知系统图库扫描该文件
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(new File(file.getPath()));
            intent.setData(uri);
            getContext().sendBroadcast(intent);
            // 2 marks success; the only caller compares the result with -1.
            return 2;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return -1;
        } catch (IOException e) {
            e.printStackTrace();
            return -1;
        } finally {
            // Errors while closing are only printed and do not change the value already being
            // returned.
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
        // Both request observers are destroyed here, matching the destroy calls made when each is
        // replaced.
        if (akaroaBeanBaseObserver != null) {
            akaroaBeanBaseObserver.destroy();
        }
        if (shareBeanBaseObserver != null) {
            shareBeanBaseObserver.destroy();
        }
    }
}
