// Stand-in for the video player library's StandardVideoController (com.dueeeke.videocontroller):
// lays its components (such as PrepareView) over the VideoView and, with the default components,
// a title and a bottom bar with play/pause, a seek bar (not for live streams) and the time.
package com.dueeeke.videocontroller;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class StandardVideoController extends FrameLayout implements IControlComponent {

    private final List<IControlComponent> components = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private VideoView videoView;
    private View titleBar;
    private View bottomBar;
    private TextView playButton;
    private SeekBar seekBar;
    private TextView timeText;

    private final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            if (videoView != null && videoView.isPlaying()) {
                handler.postDelayed(this, 500);
            }
        }
    };

    public StandardVideoController(Context context) {
        super(context);
    }

    public void addControlComponent(IControlComponent... controlComponents) {
        for (IControlComponent component : controlComponents) {
            components.add(component);
            if (component instanceof View) {
                addView((View) component, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            if (videoView != null) {
                component.attach(videoView);
            }
        }
    }

    /**
     * Builds just a title and a bottom bar, whereas the library's version adds its own components,
     * such as the cover, completion, error and gesture views, with a full-screen button in its
     * bottom bar.
     */
    public void addDefaultControlComponent(String title, boolean isLive) {
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        TextView titleView = new TextView(getContext());
        titleView.setText(title);
        titleView.setTextColor(Color.WHITE);
        titleView.setSingleLine(true);
        titleView.setPadding(pad, pad, pad, pad);
        titleView.setBackgroundColor(0x66000000);
        titleBar = titleView;
        addView(titleView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));

        LinearLayout bar = new LinearLayout(getContext());
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding(pad, pad, pad, pad);
        bar.setBackgroundColor(0x66000000);
        playButton = new TextView(getContext());
        playButton.setTextColor(Color.WHITE);
        playButton.setPadding(pad, 0, pad, 0);
        playButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoView == null) {
                    return;
                }
                if (videoView.isPlaying()) {
                    videoView.pause();
                } else {
                    videoView.start();
                }
            }
        });
        bar.addView(playButton);
        if (!isLive) {
            seekBar = new SeekBar(getContext());
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                    if (fromUser && videoView != null) {
                        videoView.seekTo(progress);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar bar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar bar) {
                }
            });
            bar.addView(seekBar, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        timeText = new TextView(getContext());
        timeText.setTextColor(Color.WHITE);
        bar.addView(timeText);
        bottomBar = bar;
        addView(bar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        onPlayStateChanged(videoView != null ? videoView.getCurrentPlayState() : VideoView.STATE_IDLE);
    }

    @Override
    public void attach(VideoView videoView) {
        this.videoView = videoView;
        for (IControlComponent component : components) {
            component.attach(videoView);
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
        for (IControlComponent component : components) {
            component.onPlayStateChanged(playState);
        }
        if (bottomBar == null) {
            return;
        }
        // The bars stay shown for as long as playback has started. A tap does not toggle them and
        // they are not hidden after a timeout, as they are in the library's controller.
        boolean started = playState == VideoView.STATE_PLAYING || playState == VideoView.STATE_PAUSED
                || playState == VideoView.STATE_PREPARED || playState == VideoView.STATE_PLAYBACK_COMPLETED;
        titleBar.setVisibility(started ? VISIBLE : GONE);
        bottomBar.setVisibility(started ? VISIBLE : GONE);
        playButton.setText(playState == VideoView.STATE_PLAYING ? "❚❚" : "▶");
        handler.removeCallbacks(progressUpdater);
        if (playState == VideoView.STATE_PLAYING) {
            handler.post(progressUpdater);
        } else {
            updateProgress();
        }
    }

    private void updateProgress() {
        if (videoView == null || timeText == null) {
            return;
        }
        long duration = videoView.getDuration();
        long position = videoView.getCurrentPosition();
        if (seekBar != null) {
            seekBar.setMax((int) duration);
            seekBar.setProgress((int) position);
        }
        timeText.setText(time(position) + "/" + time(duration));
    }

    private static String time(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(progressUpdater);
    }
}
