/*
 * Shows a full-screen video player. initUI inflates the layout and reads an id and a title from
 * the launching intent's extras. It passes them to PlayerView, then sends the view the current
 * configuration. The view also receives resume, stop, destroy and configuration-change events. In
 * landscape, Back rotates the screen to portrait, and only a Back press in portrait closes the
 * screen.
 */
package com.tordero.grj.sosoliuda.ui.player;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;

/**
 * 视频全屏播放
 */
public class PlayerActivity extends SosoBaseActivity {

    /**
     * Extra keys that callers must put in the launching intent.
     */
    public static final String PLAYER_ID = "PLAYER_ID";
    public static final String PLAYER_TITLE = "PLAYER_TITLE";
    private String player_id,player_title;

    @BindView(R.id.playerview)
    PlayerView playerview;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_player);
        // getExtras() returns null when the intent carries no extras, so both extras are a
        // precondition.
        player_id = getIntent().getExtras().getString(PLAYER_ID);
        player_title = getIntent().getExtras().getString(PLAYER_TITLE);
        playerview.setPlayer(player_id,player_title,true);
        // Applies the starting orientation immediately rather than waiting for a later
        // configuration change.
        onConfigurationChanged(getResources().getConfiguration());
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        playerview.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        playerview.onStop();
    }

    @Override
    protected void onDestroy() {
        // The view is released before the activity finishes its own teardown.
        playerview.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        int orientation = getResources().getConfiguration().orientation;
        // For example, in landscape the first Back only rotates to portrait, and a second Back
        // exits.
        if (orientation== Configuration.ORIENTATION_PORTRAIT){
            super.onBackPressed();
        }else{
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        playerview.onConfigurationChanged(newConfig);
    }
}
