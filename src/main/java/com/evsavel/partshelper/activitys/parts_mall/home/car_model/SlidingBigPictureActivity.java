/*
 * Full-screen pager for browsing a set of images, opened at a chosen index. The image list comes
 * from intent extras, and a PhotoPagerAdapter supplies one page per entry. A counter shows the
 * current page as a one-based "n/total" and is refreshed on each page change. Leaving the screen
 * plays a fade transition.
 */
package com.evsavel.partshelper.activitys.parts_mall.home.car_model;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseFragmentActivity;
import com.evsavel.partshelper.adapters.PhotoPagerAdapter;
import com.evsavel.partshelper.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class SlidingBigPictureActivity extends BaseFragmentActivity {

    ViewPager viewPager;
    TextView tvNum;
    RelativeLayout layoutFull;

    private String imagesStr = "";
    private int position = 0;
    private Intent intent;
    /**
     * Pages shown by the pager; never null after getExtras, but it may be empty.
     */
    private ArrayList<String> imageList;


    @Override
    protected void getExtras() {
        imageList = new ArrayList<>();
        intent = getIntent();
        // Starting index, which is 0 when the extra is absent.
        position = intent.getIntExtra("position", 0);

        // A comma-separated "images" extra is split into entries, so "a.jpg,b.jpg" gives two
        // pages. String.split drops trailing empty entries, so "a.jpg," gives one.
        if (!StringUtils.isEmpty(intent.getStringExtra("images"))){
            imagesStr = intent.getStringExtra("images");
            String[] imageArray = imagesStr.split(",");
            imageList.addAll(Arrays.asList(imageArray));
        }

        // When an "imageList" extra is present it replaces the list outright, discarding anything
        // split from "images" above.
        if (intent.getStringArrayListExtra("imageList")!=null){
            imageList = intent.getStringArrayListExtra("imageList");
        }

    }


    @Override
    protected void initData() {
        initView();
    }



    private void initView(){
        // Needs getExtras to have run and the views to be bound, since it reads imageList,
        // viewPager and tvNum.
        PhotoPagerAdapter adapter = new PhotoPagerAdapter(getSupportFragmentManager(), imageList);

        viewPager.setAdapter(adapter);
        // ViewPager clamps an out-of-range position to the nearest valid page.
        viewPager.setCurrentItem(position);
        // With no images the counter is left untouched instead of showing "1/0".
        if (!imageList.isEmpty()) {
            tvNum.setText(viewPager.getCurrentItem() + 1 + "/" + imageList.size());
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position is zero-based, so the third of five images reads "3/5".
                tvNum.setText(position + 1 + "/" + imageList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    // 测试假数据
    private void initParam() {
        String[] urls = {
                "http://a.hiphotos.baidu.com/image/pic/item/00e93901213fb80e3b0a611d3fd12f2eb8389424.jpg",
                "http://b.hiphotos.baidu.com/image/pic/item/5243fbf2b2119313999ff97a6c380cd790238d1f.jpg",
                "http://f.hiphotos.baidu.com/image/pic/item/43a7d933c895d1430055e4e97af082025baf07dc.jpg" };


    }


    @Override
    protected void setListener() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }


    // 去掉所有标题和状态栏
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView, otherwise Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The layout is in place before super.onCreate runs.
        setContentView(R.layout.parts_type_image_dialog);

        super.onCreate(savedInstanceState);
    }
}
