/*
 * Fills six labels from string extras of the starting Intent and turns the remaining time into
 * minutes and seconds. Apart from the time, every value is shown exactly as received. Back opens
 * the mock test screen anew and finishes this one.
 */
package com.torlano.instisuite.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.torlano.instisuite.R;

import java.util.Locale;

/**
 * Shows the result of a submitted mock test, as the server computed it, and the time that was
 * left (ttltime, in milliseconds).
 */
public class TestScoreActivity extends AppCompatActivity {
    ImageView iv_back;
    TextView tv_title, tv_marks, tv_wrong, tv_skipped, tv_negtive, tv_score, tv_time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_score);
        setUpUI();
    }

    private void setUpUI() {
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        tv_marks = findViewById(R.id.tv_marks);
        tv_wrong = findViewById(R.id.tv_wrong);
        tv_skipped = findViewById(R.id.tv_skipped);
        tv_negtive = findViewById(R.id.tv_negtive);
        tv_score = findViewById(R.id.tv_score);
        tv_time = findViewById(R.id.tv_time);

        Intent intent = getIntent();
        tv_title.setText("Score");
        // A missing extra shows as "null" after the label, because string concatenation turns null
        // into that word.
        tv_marks.setText("Marks: " + intent.getStringExtra("marks"));
        tv_wrong.setText("Wrong: " + intent.getStringExtra("wrong"));
        tv_skipped.setText("Skipped: " + intent.getStringExtra("skipped"));
        tv_negtive.setText("Negative marks: " + intent.getStringExtra("negtive"));
        tv_score.setText("Score: " + intent.getStringExtra("score"));
        // ttltime must be a whole number of milliseconds in text, or parseLong throws. Integer
        // division drops the part below one second: 125900 gives 125.
        long seconds = Long.parseLong(intent.getStringExtra("ttltime")) / 1000;
        // 125 seconds prints as 02:05. Minutes are not capped at 59, so 3725 seconds prints as
        // 62:05.
        tv_time.setText("Time left: " + String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60));

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(TestScoreActivity.this, TestQPatternActivity.class));
        finish();
    }
}
