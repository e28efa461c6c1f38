// Stand-in for the video player library's VideoView (com.dueeeke.videoplayer): plays the URL with
// the platform MediaPlayer (from the configured factory) on a SurfaceView and tells its controller
// the play state. Scale type 3 stretches the picture to the view; the others keep its aspect.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.IControlComponent;

public class VideoView extends FrameLayout {

    /**
     * There are no buffering states here, so no controller is ever told of buffering, which the
     * library's VideoView reports with states of its own.
     */
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;

    public static final int SCREEN_SCALE_MATCH_PARENT = 3;

    /**
     * The picture is shown on a SurfaceView, whereas the library's VideoView renders on a
     * TextureView by default.
     */
    private final SurfaceView surfaceView;
    private MediaPlayer player;
    private SurfaceHolder surfaceHolder;
    private String url;
    private int screenScaleType;
    private int playState = STATE_IDLE;
    private boolean startWhenPrepared;
    private IControlComponent controller;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                surfaceHolder = holder;
                if (player != null) {
                    player.setDisplay(holder);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                surfaceHolder = null;
                if (player != null) {
                    player.setDisplay(null);
                }
            }
        });
        addView(surfaceView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    /** The controller (a view) is laid over the picture and follows the play state. */
    public void setVideoController(IControlComponent controller) {
        if (this.controller instanceof View) {
            removeView((View) this.controller);
        }
        this.controller = controller;
        if (controller != null) {
            if (controller instanceof View) {
                addView((View) controller, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            controller.attach(this);
            controller.onPlayStateChanged(playState);
        }
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setScreenScaleType(int screenScaleType) {
        this.screenScaleType = screenScaleType;
        if (player != null && playState >= STATE_PREPARED) {
            fitSurface(player.getVideoWidth(), player.getVideoHeight());
        }
    }

    public int getCurrentPlayState() {
        return playState;
    }

    public boolean isPlaying() {
        return playState == STATE_PLAYING;
    }

    public long getDuration() {
        return player != null && playState >= STATE_PREPARED ? player.getDuration() : 0;
    }

    public long getCurrentPosition() {
        return player != null && playState >= STATE_PREPARED ? player.getCurrentPosition() : 0;
    }

    public void seekTo(long position) {
        if (player != null && playState >= STATE_PREPARED) {
            player.seekTo((int) position);
        }
    }

    private void setPlayState(int state) {
        playState = state;
        if (controller != null) {
            controller.onPlayStateChanged(state);
        }
    }

    /**
     * No audio focus is requested before playing, unlike the library's VideoView, which takes
     * audio focus by default.
     */
    public void start() {
        if (player == null || playState == STATE_ERROR || playState == STATE_IDLE) {
            startPlayer();
        } else if (playState == STATE_PREPARING) {
            startWhenPrepared = true;
        } else if (playState != STATE_PLAYING) {
            player.start();
            setPlayState(STATE_PLAYING);
        }
    }

    private void startPlayer() {
        if (url == null || url.trim().isEmpty()) {
            setPlayState(STATE_ERROR);
            return;
        }
        releasePlayer();
        player = VideoViewManager.getConfig().mPlayerFactory.createPlayer(getContext());
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                setPlayState(STATE_PREPARED);
                fitSurface(mp.getVideoWidth(), mp.getVideoHeight());
                if (startWhenPrepared) {
                    mp.start();
                    setPlayState(STATE_PLAYING);
                }
            }
        });
        player.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                fitSurface(width, height);
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                setPlayState(STATE_PLAYBACK_COMPLETED);
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                setPlayState(STATE_ERROR);
                return true;
            }
        });
        try {
            player.setDataSource(getContext(), Uri.parse(url.trim()));
            if (surfaceHolder != null) {
                player.setDisplay(surfaceHolder);
            }
            startWhenPrepared = true;
            setPlayState(STATE_PREPARING);
            player.prepareAsync();
        } catch (Exception e) {
            setPlayState(STATE_ERROR);
        }
    }

    private void fitSurface(int videoWidth, int videoHeight) {
        LayoutParams lp = (LayoutParams) surfaceView.getLayoutParams();
        // Every scale type but SCREEN_SCALE_MATCH_PARENT fits the whole picture at its own aspect,
        // whereas the library's VideoView also gives distinct 16:9, 4:3, original-size and
        // centre-crop types.
        if (screenScaleType == SCREEN_SCALE_MATCH_PARENT || videoWidth <= 0 || videoHeight <= 0
                || getWidth() <= 0 || getHeight() <= 0) {
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            float scale = Math.min(getWidth() / (float) videoWidth, getHeight() / (float) videoHeight);
            lp.width = Math.round(videoWidth * scale);
            lp.height = Math.round(videoHeight * scale);
        }
        surfaceView.setLayoutParams(lp);
    }

    public void pause() {
        startWhenPrepared = false;
        if (player != null && playState == STATE_PLAYING) {
            player.pause();
            setPlayState(STATE_PAUSED);
        }
    }

    public void resume() {
        if (player != null && playState == STATE_PAUSED) {
            player.start();
            setPlayState(STATE_PLAYING);
        }
    }

    public void release() {
        releasePlayer();
        setPlayState(STATE_IDLE);
    }

    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    /** There is no full-screen mode to leave, so back is never used up here. */
    public boolean onBackPressed() {
        return false;
    }
}
