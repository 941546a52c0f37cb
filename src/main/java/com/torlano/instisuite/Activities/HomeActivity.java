/*
 * Sets up the home screen, asks the server for notices when a network is present, and sends each
 * of the eight buttons to its screen. setUpUI binds the views and listeners, then calls
 * getNotifications. getNotifications shows the shared progressDialog before the asynchronous
 * Retrofit call, and both callbacks dismiss it. On success each notice's nt_message becomes one
 * page of a SliderAdapter on vp_notices. A tap on a button builds an Intent in onClick, starts it
 * and finishes this activity.
 */
package com.torlano.instisuite.Activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.torlano.instisuite.Adapters.SliderAdapter;
import com.torlano.instisuite.Models.NotificationModel;
import com.torlano.instisuite.R;
import com.torlano.instisuite.Utils.APIClient;
import com.torlano.instisuite.Utils.APIInterface;
import com.torlano.instisuite.Utils.Constants;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The hub after login: the notices in a slider and a button for each screen. Opening a screen
 * finishes this one, as every screen's back starts a new HomeActivity.
 */
public class HomeActivity extends AppCompatActivity implements View.OnClickListener {
    ImageView iv_back;
    TextView tv_title;
    ViewPager vp_notices;
    /**
     * Created once in setUpUI and reused by setProgressDialog; the success and failure callbacks
     * both dismiss it.
     */
    ProgressDialog progressDialog;

    /**
     * Every id here gets this activity as its click listener. An id added here also needs a case
     * in onClick, or it falls to the default and opens ProfileActivity.
     */
    private static final int[] BUTTONS = {R.id.btn_online_videos, R.id.btn_study_material, R.id.btn_live_classes,
            R.id.btn_live_videos, R.id.btn_mock_test, R.id.btn_rank_list, R.id.btn_packages, R.id.btn_profile};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        setUpUI();
    }

    private void setUpUI() {
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        vp_notices = findViewById(R.id.vp_notices);
        tv_title.setText("Home");
        progressDialog = new ProgressDialog(this);
        for (int id : BUTTONS) {
            findViewById(id).setOnClickListener(this);
        }
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // With no network the request is never made, so no dialog appears and the slider gets no
        // adapter and shows no pages.
        if (Constants.isNetworkConnected(this)) {
            getNotifications();
        } else {
            Toast.makeText(getApplicationContext(), "Please check your network connectivity", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.btn_online_videos:
                // The videos and study material buttons both open OnlineVideoListActivity, and the
                // str extra picks the list: v here, p for study material, which is also what
                // Pdf_Custom_Viewer's back sends.
                intent = new Intent(this, OnlineVideoListActivity.class).putExtra("str", "v");
                break;
            case R.id.btn_study_material:
                intent = new Intent(this, OnlineVideoListActivity.class).putExtra("str", "p");
                break;
            case R.id.btn_live_classes:
                intent = new Intent(this, LiveClassActivity.class);
                break;
            case R.id.btn_live_videos:
                intent = new Intent(this, LiveVideoActivity.class);
                break;
            case R.id.btn_mock_test:
                intent = new Intent(this, TestQPatternActivity.class);
                break;
            case R.id.btn_rank_list:
                intent = new Intent(this, MockRanklistActivity.class);
                break;
            case R.id.btn_packages:
                intent = new Intent(this, PackageeActivity.class);
                break;
            // Reached by btn_profile and by any other view id that has this listener.
            default:
                intent = new Intent(this, ProfileActivity.class);
                break;
        }
        startActivity(intent);
        // Without finish, each trip into a screen and back would leave another HomeActivity below
        // the new one.
        finish();
    }

    private void getNotifications() {
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        // Shown before enqueue so it covers the whole request; because it is not cancelable, only
        // one of the callbacks can remove it.
        setProgressDialog();
        Call<NotificationModel> call = apiInterface.getAllNotifications("YOUR_API_KEY");
        call.enqueue(new Callback<NotificationModel>() {
            @Override
            public void onResponse(Call<NotificationModel> call, Response<NotificationModel> response) {
                Log.d("TAG", response.code() + "");
                // Dismissed before the body is checked, so a non-2xx reply or a status other than
                // "true" still clears the spinner and just leaves the slider empty.
                progressDialog.dismiss();
                NotificationModel resource = response.body();
                // status is text and only the exact string "true" counts; a null body, as on an
                // HTTP error, is skipped.
                if (resource != null && "true".equals(resource.status)) {
                    List<String> notices = new ArrayList<>();
                    for (NotificationModel.Datum notice : resource.getNotifications()) {
                        notices.add(notice.getNt_message());
                    }
                    // Setting the adapter here is allowed because APIClient posts callbacks to the
                    // main thread.
                    vp_notices.setAdapter(new SliderAdapter(HomeActivity.this, notices));
                }
            }

            @Override
            public void onFailure(Call<NotificationModel> call, Throwable t) {
                call.cancel();
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Sets the message, style and cancel rule again on each call, then shows the dialog.
     */
    private void setProgressDialog() {
        progressDialog.setMessage("loading..");
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
    }
}
