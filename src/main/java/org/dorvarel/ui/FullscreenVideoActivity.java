package org.dorvarel.ui;

import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

/** Plays the match video full screen from the "link" extra that VideoSlide passes. */
public class FullscreenVideoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoView videoView = new VideoView(this);
        setContentView(videoView);
        String link = getIntent().getStringExtra("link");
        if (link != null) {
            videoView.setVideoURI(Uri.parse(link));
            videoView.start();
        }
    }
}
