/*
 * A full-screen player screen that hosts a player view and a back button. The player view reports
 * controller visibility to this activity, which shows or hides the back button to match. Leaving
 * through system back or the on-screen button releases the player through PlayManager.
 */
package com.selnenor.player;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.android.runtime.app.SelnenorActivity;

import player2.PlayManager;
import com.selnenor.app.R;
import player2.ResourceIds;

public class SelnenorPlayerActivity extends SelnenorActivity implements StyledPlayerControlView.VisibilityListener {
    public SelnenorPlayerView playerView;
    public View backButton;

    public static void start(Context context) {
        Intent intent = new Intent(context, SelnenorPlayerActivity.class);
        // With both flags, an existing instance in the task comes to the front and the activities
        // above it are closed, instead of a new copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.activity_selnenor_player);
        initViews();
    }

    @Override
    public void onWindowSettingsCreate(SelnenorActivity.WindowSettings settings) {
        super.onWindowSettingsCreate(settings);
        settings.setLayoutStatusBar().setStatusBarHide(true);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the default back handling, so the player is released whichever way back is
        // triggered.
        PlayManager.getInstance().releasePlayer(playerView);
    }

    private void initViews() {
        playerView = findViewById(R.id.player_view);
        playerView.setControllerVisibilityListener(this);
        playerView.preparePlayFullScreen(this);
        backButton = findViewById(R.id.btn_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // Routing through onBackPressed lets the button share the player release.
                onBackPressed();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }


    @Override
    public void onVisibilityChange(int visibility) {
        // The back button takes the controller's visibility value, so it appears and disappears
        // with the controls.
        backButton.setVisibility(visibility);
    }
}
