// Stand-in for the video player library's PrepareView (com.dueeeke.videocontroller): the cover
// shown before playing (an ImageView with the app's id "thumb" for the callers to fill, and a play
// sign); tapping it starts the player. It shows "loading" while the player prepares and an error
// to retry with when playing fails.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;

public class PrepareView extends FrameLayout implements IControlComponent {

    private final TextView status;
    private VideoView videoView;

    public PrepareView(Context context) {
        super(context);
        ImageView thumb = new ImageView(context);
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int thumbId = getResources().getIdentifier("thumb", "id", context.getPackageName());
        if (thumbId != 0) {
            thumb.setId(thumbId);
        }
        addView(thumb, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        status = new TextView(context);
        status.setTextColor(Color.WHITE);
        status.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        status.setGravity(Gravity.CENTER);
        status.setBackgroundColor(0x66000000);
        addView(status, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoView != null) {
                    videoView.start();
                }
            }
        });
    }

    @Override
    public void attach(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case VideoView.STATE_IDLE:
                status.setText("▶");
                setVisibility(VISIBLE);
                break;
            case VideoView.STATE_PREPARING:
                status.setText("加载中…");
                setVisibility(VISIBLE);
                break;
            case VideoView.STATE_ERROR:
                status.setText("播放失败，点击重试");
                setVisibility(VISIBLE);
                break;
            default:
                setVisibility(GONE);
                break;
        }
    }
}
