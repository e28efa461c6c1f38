/*
 * Lists a part's installation files. Rows with type "2" play in an embedded VideoView, and other
 * rows show an open-file layout whose taps are reported as child clicks. Each bind of a video row
 * builds a new controller and records its VideoView in mVideoViews, which the host reads through
 * getVideoViews.
 */
package com.evsavel.partshelper.qwj.adapter.other;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.operate.train.FileDisplayActivity;
import com.evsavel.partshelper.bean.SystemObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videocontroller.component.PrepareView;
import com.dueeeke.videoplayer.player.VideoView;

import java.util.ArrayList;
import java.util.List;

/**
 * 零配件安装文件适配器
 */
public class PartsInstallFileAdapter extends BaseQuickAdapter<SystemObject.PartItemObject.ItemObejct, BaseViewHolder> {

    /**
     * Appended on every bind of a video row, so a recycled VideoView can appear more than once.
     */
    private List<VideoView> mVideoViews = new ArrayList<>();

    public PartsInstallFileAdapter(int id, List<SystemObject.PartItemObject.ItemObejct> data) {
        super(id, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemObject.PartItemObject.ItemObejct item) {
        // The file label is derived from the content by FileDisplayActivity.parseName.
        helper.setText(R.id.item_tv_file_name, new FileDisplayActivity().parseName(item.getContent()));
        VideoView videoView = (VideoView) helper.getView(R.id.videoView);
        // Type "2" means video; any other value shows the open-file layout. A null type throws.
        if (item.getType().equals("2")) { //视频
            helper.setGone(R.id.videoView, true);
            helper.setGone(R.id.layout_file_open, false);
            initVideoView(videoView, item.getContent());
        } else {
            helper.setGone(R.id.videoView, false);
            helper.setGone(R.id.layout_file_open, true);
        }
        helper.addOnClickListener(R.id.layout_file_open);

    }

    /**
     * 初始化video
     *
     * @param videoView
     * @param url
     */
    private void initVideoView(VideoView videoView, String url) {
        //设置视频控制器
        StandardVideoController controller = new StandardVideoController(mContext);
        PrepareView prepareView = new PrepareView(mContext);//准备播放界面
        ImageView thumb = prepareView.findViewById(R.id.thumb);//封面图
        // The cover image is loaded by Glide from the video URL itself.
        Glide.with(mContext).load(url).into(thumb);
        controller.addControlComponent(prepareView);
        // The title is the URL with line breaks removed and trimmed.
        controller.addDefaultControlComponent(url.replaceAll("\n", "").trim(), false);
        videoView.setVideoController(controller);
        videoView.setUrl(url);
        videoView.setScreenScaleType(3);
        // Recorded so the host can reach every player created so far.
        mVideoViews.add(videoView);
    }

    /**
     * 返回创建的VideoView
     *
     * @return
     */
    public List<VideoView> getVideoViews() {
        return mVideoViews;
    }
}
