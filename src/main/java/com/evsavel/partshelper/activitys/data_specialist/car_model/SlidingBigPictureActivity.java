/*
 * Shows a list of image paths full screen in a swipeable pager, starting at a requested index and
 * displaying a current/total counter. getExtras builds the list from the launching intent, and
 * initData then hands it to a fragment pager adapter. A page listener keeps the counter text in
 * step while the user swipes, and pressing back closes the screen with a fade.
 */
package com.evsavel.partshelper.activitys.data_specialist.car_model;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseFragmentActivity;
import com.evsavel.partshelper.adapters.PhotoPagerAdapter;
import com.evsavel.partshelper.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 图片点击后的展示大图
 */

public class SlidingBigPictureActivity extends BaseFragmentActivity {

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.layout_full)
    RelativeLayout layoutFull;

    @BindView(R.id.tv_num)
    TextView tvNum;

    /**
     * 图片
     */
    private ArrayList<String> imageList;

    /**
     * 传递过来的字符串图片
     */
    private String imagesStr = "";

    /**
     * Index of the page to open first, read from the "position" extra; 0 when absent.
     */
    private int position = 0;

    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so anything the base class does there can
        // already find these views.
        setContentView(R.layout.parts_type_image_dialog);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        // Starts from an empty list so the adapter gets a non-null list even when neither image
        // extra is supplied.
        imageList = new ArrayList<>();

        intent = getIntent();
        position = intent.getIntExtra("position", 0);

        // A comma-separated "images" extra becomes one entry per part, e.g. "a.jpg,b.jpg" gives
        // two pages; String.split drops trailing empty parts, so "a.jpg," gives one.
        if (!StringUtils.isEmpty(intent.getStringExtra("images"))) {
            imagesStr = intent.getStringExtra("images");
            String[] imageArray = imagesStr.split(",");
            imageList.addAll(Arrays.asList(imageArray));
        }
        // An "imageList" extra, when present, replaces the list built above rather than adding to
        // it.
        if (intent.getStringArrayListExtra("imageList") != null) {
            imageList = intent.getStringArrayListExtra("imageList");
        }
    }

    @Override
    protected void initData() {

        initView();

    }

    private void initView() {

        PhotoPagerAdapter photoPagerAdapter = new PhotoPagerAdapter(getSupportFragmentManager(), imageList);

        viewPager.setAdapter(photoPagerAdapter);

        // Jumps to the requested page; ViewPager clamps an index past the last page to the last
        // one.
        viewPager.setCurrentItem(position);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the zero-based leftmost visible page, so with three images a scroll
                // on the second page shows "2/3".
                tvNum.setText((position + 1) + "/" + imageList.size());
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initParam() {
        String[] imgUrl = new String[]{"http://a.hiphotos.baidu.com/image/pic/item/00e93901213fb80e3b0a611d3fd12f2eb8389424.jpg",
                "http://b.hiphotos.baidu.com/image/pic/item/5243fbf2b2119313999ff97a6c380cd790238d1f.jpg",
                "http://f.hiphotos.baidu.com/image/pic/item/43a7d933c895d1430055e4e97af082025baf07dc.jpg"};

    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Applied after the back handling finishes the activity, so the exit uses a fade instead
        // of the default transition.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
