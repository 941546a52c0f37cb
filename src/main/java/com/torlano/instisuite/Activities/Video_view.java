/*
 * Reads the video's text and address from Intent extras, fills the labels and starts playback at
 * once, with a MediaController for pause and seek. The extra keys are used exactly as spelled,
 * including awre_description and aware_vedio_url. Back leads to one of two lists, depending on
 * onbackk.
 */
package com.torlano.instisuite.Activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.torlano.instisuite.R;

/**
 * Plays one video with its title, date and description. onbackk "1" means it was opened from the
 * online video list, anything else from the live class videos.
 */
public class Video_view extends AppCompatActivity {
    ImageView iv_back;
    TextView tv_title, tv_video_title, tv_video_date, tv_video_description;
    VideoView vv_video;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_view);
        setUpUI();
    }

    private void setUpUI() {
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        tv_video_title = findViewById(R.id.tv_video_title);
        tv_video_date = findViewById(R.id.tv_video_date);
        tv_video_description = findViewById(R.id.tv_video_description);
        vv_video = findViewById(R.id.vv_video);

        Intent intent = getIntent();
        tv_title.setText("Video");
        tv_video_title.setText(intent.getStringExtra("aware_title"));
        tv_video_date.setText(intent.getStringExtra("aware_date"));
        // This key lacks the aware_ prefix the others use; if the sender spells it differently,
        // the label stays empty.
        tv_video_description.setText(intent.getStringExtra("awre_description"));

        MediaController mediaController = new MediaController(this);
        // Anchoring to the VideoView places the play, pause and seek controls over the video.
        mediaController.setAnchorView(vv_video);
        vv_video.setMediaController(mediaController);
        // Uri.parse does not check the address, so a bad one shows up only when playback fails.
        // start() may run before the video is prepared, because VideoView begins playing once it
        // is ready.
        vv_video.setVideoURI(Uri.parse(intent.getStringExtra("aware_vedio_url")));
        vv_video.start();

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Only the exact string 1 counts; a missing extra is not equal, so it leads to
        // LiveVideoActivity.
        if ("1".equals(getIntent().getStringExtra("onbackk"))) {
            // str v reopens the list on videos, the same extra HomeActivity's videos button sends.
            startActivity(new Intent(Video_view.this, OnlineVideoListActivity.class).putExtra("str", "v"));
        } else {
            startActivity(new Intent(Video_view.this, LiveVideoActivity.class));
        }
        finish();
    }
}
