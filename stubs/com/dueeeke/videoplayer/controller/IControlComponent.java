// Stand-in for the video player library's IControlComponent (com.dueeeke.videoplayer): a part of a
// controller (cover, title and progress bars) that can start the player and follows its state.
package com.dueeeke.videoplayer.controller;

import com.dueeeke.videoplayer.player.VideoView;

public interface IControlComponent {

    void attach(VideoView videoView);

    void onPlayStateChanged(int playState);
}
