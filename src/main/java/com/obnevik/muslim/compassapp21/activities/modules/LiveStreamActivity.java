/*
 * Plays one fixed YouTube video in a player view registered as a lifecycle observer, which lets
 * the player library follow the activity's lifecycle; the player is released when the activity is
 * destroyed.
 */
package com.obnevik.muslim.compassapp21.activities.modules;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.obnevik.muslim.compassapp21.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

public class LiveStreamActivity extends AppCompatActivity {

    public YouTubePlayerView playerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.live_stream);
        playerView = findViewById(R.id.youtube_player_view);
        getLifecycle().addObserver(playerView);

        playerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(@NonNull YouTubePlayer youTubePlayer) {
                // Loading waits for the ready callback, because the player object exists only
                // then; the second argument starts playback at zero seconds.
                youTubePlayer.loadVideo("Ps24zIcVHs4", 0.0F);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Releases the player's resources as the activity is destroyed.
        playerView.release();
        super.onDestroy();
    }
}
