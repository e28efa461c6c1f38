/*
 * Shows a swipeable gallery of the pictures passed in the intent, opening at a given index, with
 * an "n/total" title kept in step with the visible page. The right title button removes the shown
 * picture from the shared list and rebuilds the adapter. The left button, the back key and
 * removing the final picture each hand the shortened list back under the same extra key with
 * result code 101 and close the screen.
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

import java.io.Serializable;
import java.util.List;

public class PictureLookActivity extends BaseActivity {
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
        // The list arrives as a Serializable under "imagesUrl"; the same key carries the edited
        // list back to the caller. A missing "current" starts at page 0.
        files = (List<PictureBean>) intent.getSerializableExtra("imagesUrl");
        current = intent.getIntExtra("current", 0);
    }

    @Override
    protected void initData() {
        adapter = new PictureLookPageAdapter(files, this);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(current);
        // The title is 1-based: current 0 with 5 files reads "1/5".
        titleBar.setTitle((current + 1) + "/" + files.size());

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageSelected(int postion) {
                // Swipes update current and the title, so the counter always matches the shown
                // page.
                current = postion;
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
                //关闭并返回数据
                Intent intent = getIntent();
                // Any deletions made here go back to the caller.
                intent.putExtra("imagesUrl", (Serializable) files);
                setResult(101, intent);
                finish();
            }
        });
        //设置右边按钮点击事件
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The pager's own current item is used rather than the field, so the removed
                // picture is exactly the one on screen.
                int position = viewPager.getCurrentItem();
                //删除选中的图片
                files.remove(position);

                //刷新适配器
                if (files.size() > 0) {
                    //说明删除了图片但是总张数还是大于0
                    adapter = new PictureLookPageAdapter(files, PictureLookActivity.this);
                    // A new adapter is built over the shortened list instead of notifying the old
                    // one, which also resets the pager to page 0 until the index below is set.
                    viewPager.setAdapter(adapter);

                    //删除后如果索引越界,则退回到上一张
                    if (position == files.size()) {
                        //说明删除以后现在的是最后一张了,索引应该减一
                        titleBar.setTitle(position + "/" + files.size());
                        // When the removed picture was the last page, position now equals the new
                        // size. For example, removing index 4 of 5 leaves 4 items, shows "4/4" and
                        // moves to index 3.
                        viewPager.setCurrentItem(position - 1);
                    } else {
                        //删除以后的索引跟删除以前的索引一样
                        titleBar.setTitle((position + 1) + "/" + files.size());
                        // Otherwise the next picture slides into the same index. For example,
                        // removing index 1 of 5 shows "2/4" at index 1.
                        viewPager.setCurrentItem(position);
                    }
                } else {
                    //说明删除了最后一张图片
                    //关闭并返回数据
                    Intent intent = getIntent();
                    // The list is now empty; it is still returned so the caller sees every picture
                    // removed.
                    intent.putExtra("imagesUrl", (Serializable) files);
                    setResult(101, intent);
                    finish();
                }

            }
        });
    }

    @Override
    public void onBackPressed() {
        //关闭并返回数据
        Intent intent = getIntent();
        // The result is set before super.onBackPressed, which finishes the activity, so the caller
        // receives the list.
        intent.putExtra("imagesUrl", (Serializable) files);
        setResult(101, intent);
        super.onBackPressed();
    }
}
