package com.evsavel.partshelper.qwj.utils;

import android.media.AudioManager;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Plays one background track from an address, looping, with pause and resume.
 */
public class MediaPlayerUtil {

    private MediaPlayer mediaPlayer;
    private boolean prepared;

    private MediaPlayer player() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setLooping(true);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    prepared = true;
                    mp.start();
                }
            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    prepared = false;
                    mp.reset();
                    return true;
                }
            });
        }
        return mediaPlayer;
    }

    /**
     * Replaces whatever is loaded with the track at the address and starts it once it is ready.
     */
    public void loadMusic(String url) {
        MediaPlayer mp = player();
        prepared = false;
        mp.reset();
        mp.setLooping(true);
        try {
            mp.setDataSource(url);
            mp.prepareAsync();
        } catch (IOException | IllegalArgumentException | IllegalStateException e) {
            e.printStackTrace();
            mp.reset();
        }
    }

    /**
     * Pauses the track; resumeMusic carries on from the same point.
     */
    public void stopMusic() {
        if (mediaPlayer != null && prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public void resumeMusic() {
        if (mediaPlayer != null && prepared && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
    }

    /**
     * Unloads the track; the player can be loaded again.
     */
    public void reset() {
        if (mediaPlayer != null) {
            prepared = false;
            mediaPlayer.reset();
        }
    }

    public void release() {
        if (mediaPlayer != null) {
            prepared = false;
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
