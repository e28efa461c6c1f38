/*
 * Plays one video full screen from a URL passed as the videoUrl extra. getExtras reads the URL,
 * onCreate binds views and hides the system bars, initData builds a controller with a cover image
 * and title and starts playback, and the lifecycle callbacks pause, resume and release the player.
 * Taps on the top or bottom views close the screen.
 */
package com.evsavel.partshelper.activitys.projectManage;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videocontroller.component.PrepareView;
import com.dueeeke.videoplayer.player.VideoView;

public class ProjectVideoActivity extends BaseActivity {

    VideoView videoView;
    View viewTop;
    View viewBottom;

    private Intent mIntent;
    private String mVideoUrl = "";

    @Override
    protected void getExtras() {
        mIntent = getIntent();
        mVideoUrl = mIntent.getStringExtra("videoUrl");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_project_video);
        // Binding before super.onCreate fills the view fields before any base class code runs.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

        // The immersive sticky flag needs API 19 or newer, hence the check; older devices keep
        // their system bars.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
            //without NavigationBar
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide navigationBar
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
            );
        }
    }

    @Override
    protected void initData() {
        initVideoView(mVideoUrl);
    }

    /**
     * path must not be null, since replaceAll is called on it; a missing videoUrl extra leaves it
     * null.
     */
    private void initVideoView(String path) {

        StandardVideoController controller = new StandardVideoController(this);

        PrepareView prepareView = new PrepareView(this);//准备播放界面
        ImageView thumb = (ImageView) prepareView.findViewById(R.id.thumb);//封面图
        // The video URL itself is given to Glide as the cover image source.
        Glide.with(this)
                .load(path)
                .into(thumb);
        controller.addControlComponent(prepareView);
        // Newlines are removed and the ends trimmed for the title, e.g. a, newline, b and a space
        // becomes ab.
        String title = path.replaceAll("\n", "").trim();//替换换行
        controller.addDefaultControlComponent(title, false);
        videoView.setVideoController(controller);//设置控制器

        videoView.setUrl(path);//地址
        videoView.setScreenScaleType(3); //设置填充
        videoView.start();
    }

    @Override
    protected void setListener() {
        viewTop.setOnClickListener(v -> finish());
        viewBottom.setOnClickListener(v -> finish());
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (videoView != null) videoView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoView != null) videoView.pause();
    }

    @Override
    public void onBackPressed() {
        // If the player consumes the back press the activity stays open; otherwise it closes as
        // usual.
        if (videoView == null || !videoView.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (videoView != null) {
            videoView.pause();
            videoView.release();
        }
    }
}
