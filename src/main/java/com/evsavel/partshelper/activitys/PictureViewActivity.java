/*
 * A read-only variant of the picture gallery that uses the same layout and the same "imagesUrl"
 * and "current" extras. It hides the right title button, so nothing can be removed. It keeps the
 * "n/total" title in step with swipes and closes from the left button without setting any result.
 */
package com.evsavel.partshelper.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.adapters.PictureLookPageAdapter;
import com.evsavel.partshelper.bean.PictureBean;
import com.evsavel.partshelper.views.MyTitleBar;
import com.evsavel.partshelper.views.PhotoViewPager;

import java.util.List;

public class PictureViewActivity extends BaseActivity {
    MyTitleBar titleBar;
    PhotoViewPager viewPager;
    private int current;
    private List<PictureBean> files;
    private PictureLookPageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_picture_look);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        Intent intent = getIntent();
        files = (List<PictureBean>) intent.getSerializableExtra("imagesUrl");
        current = intent.getIntExtra("current", 0);
    }

    @Override
    protected void initData() {
        // Hiding the right layout removes the delete action, so the list stays as the caller
        // passed it.
        titleBar.setRightLayoutVisibility(View.GONE);
        adapter = new PictureLookPageAdapter(files, this);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(current);
        // The counter is 1-based: current 2 with 3 files reads "3/3".
        titleBar.setTitle((current + 1) + "/" + files.size());

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageSelected(int postion) {
                current = postion;
                // Keeps the counter in step on every swipe.
                titleBar.setTitle((current + 1) + "/" + files.size());
            }

            public void onPageScrollStateChanged(int state) {
            }

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No setResult is called, so the caller gets the default cancelled result and no
                // list.
                finish();
            }
        });
    }
}
