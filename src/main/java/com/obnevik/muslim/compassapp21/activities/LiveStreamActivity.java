/*
 * Hosts a YouTube player view from the androidyoutubeplayer library. A listener added in onCreate
 * passes a fixed video id and 0 to the player it receives. onDestroy releases the view before the
 * activity is torn down.
 */
package com.obnevik.muslim.compassapp21.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import cb.e;

import com.obnevik.muslim.compassapp21.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import db.a_2;

/**
 *  Just display the YouTube live stream
 */

public class LiveStreamActivity extends AppCompatActivity {

    private YouTubePlayerView youtubeVideo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_stream);

        youtubeVideo = findViewById(R.id.youtube_video);
        youtubeVideo.addYouTubePlayerListener(new a_2() {
            @Override
            public void p(e youTubePlayer) {
                youTubePlayer.d("Ps24zIcVHs4", 0);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Releases the player before super.onDestroy so that playback does not outlive the
        // activity.
        youtubeVideo.release();
        super.onDestroy();
    }
}
