/*
 * Lists ExperenceMusicObject tracks in item_experience_choose_music with a play or pause icon
 * chosen from isPlay. Taps on the icon and on the use button go to the adapter's child click
 * listener, which handles playback and selection.
 */
package com.evsavel.partshelper.qwj.adapter.marketing;

import android.widget.ImageView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.marketing.ExperenceMusicObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ExperienceChooseMusicAdapter extends BaseQuickAdapter {
    public ExperienceChooseMusicAdapter() {
        super(R.layout.item_experience_choose_music);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        ExperenceMusicObject object= (ExperenceMusicObject) o;
        baseViewHolder.setText(R.id.txt_title,object.getName());
        ImageView img_play=baseViewHolder.getView(R.id.img_play);
        // The track that is playing shows the pause icon and every other track shows the play
        // icon. The icon changes only after the host flips isPlay and the row is bound again.
        if (object.isPlay()){
            img_play.setImageResource(R.mipmap.icon_zanting);
        }else {
            img_play.setImageResource(R.mipmap.icon_play_gray);
        }
        baseViewHolder.addOnClickListener(R.id.img_play);
        baseViewHolder.addOnClickListener(R.id.txt_use);

    }
}
