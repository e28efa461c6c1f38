/*
 * Lets the user preview and pick a music track for an experience card, then returns the pick to
 * the calling screen. initData sets the title, wires the list and asks MarketingPresenter for the
 * tracks, and loadData handles the reply under the music flag. Every row shares one
 * MediaPlayerUtil. Tapping a row's play button stops and resets the player, starts that track if
 * it was not playing, and clears the playing mark on all other rows. Tapping use returns the
 * track's name and url and closes the screen, and onDestroy releases the player.
 */
package com.evsavel.partshelper.qwj.ui.marketing.experience;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.marketing.ExperenceMusicObject;
import com.evsavel.partshelper.qwj.adapter.marketing.ExperienceChooseMusicAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.persenter.MarketingPresenter;
import com.evsavel.partshelper.qwj.utils.MediaPlayerUtil;
import com.evsavel.partshelper.views.MyTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

/**
 * 功能：体验卡选择音乐
 */
public class ExperienceChooseMusicActivity extends BaseMvpActivity<MarketingPresenter> implements ILoadView {

    MyTitleBar titleView;
    RecyclerView list;

    //音乐列表数据
    private ExperienceChooseMusicAdapter adapter = new ExperienceChooseMusicAdapter();

    /**
     * One player serves the whole screen, so at most one track plays at a time. It lives until
     * onDestroy releases it.
     */
    private MediaPlayerUtil mediaPlayerUtil = new MediaPlayerUtil();

    @Override
    protected MarketingPresenter createPresenter() {
        return new MarketingPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the view hierarchy already exists when the
        // base class's onCreate runs.
        setContentView(R.layout.activity_list);

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        //title设置
        titleView.setTitle("选择音乐");

        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // loadData handles the reply under the music flag.
        mvpPresenter.experienceCardMusic();
    }

    @Override
    protected void setListener() {
        // The title bar's left control closes the screen without setting a result.
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ArrayList<ExperenceMusicObject> data = (ArrayList<ExperenceMusicObject>) adapter.getData();
                ExperenceMusicObject musicObject = data.get(position);
                switch (view.getId()) {
                    case R.id.img_play:
                        //播放、停止
                        mediaPlayerUtil.stopMusic();
                        mediaPlayerUtil.reset();
                        if (!musicObject.isPlay()) {
                            mediaPlayerUtil.loadMusic(musicObject.getMusic());
                        }
                        // The flag is flipped after the load decision, which read its old value.
                        musicObject.setPlay(!musicObject.isPlay());
                        for (int i = 0; i < data.size(); i++) {
                            if (i != position) {
                                ExperenceMusicObject object = data.get(i);
                                object.setPlay(false);
                            }
                        }
                        // Redraws every row so the play icons match the new flags.
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.txt_use:
                        Intent intent = new Intent();
                        intent.putExtra("name", musicObject.getName());
                        intent.putExtra("url", musicObject.getMusic());
                        // Result code 9 carries the name and url extras back to the activity that
                        // started this one.
                        setResult(9, intent);
                        finish();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void loadData(Object data, String flag) {
        switch (flag) {
            case "music":
                ArrayList<ExperenceMusicObject> list = (ArrayList<ExperenceMusicObject>) data;
                adapter.setNewData(list);
                // setNewData runs first, so a null or empty reply clears the list before the empty
                // view is set.
                if (list == null || list.size() == 0) {
                    adapter.setEmptyView(showEmptyView());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void loadFail(String flag, String msg) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing the player when the screen is destroyed stops any track still playing.
        mediaPlayerUtil.release();
    }
}
