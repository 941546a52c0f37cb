/*
 * Lists the question papers for the user's stored class in a RecyclerView. setupUI configures the
 * list and, when the device is online, getExamPatterns fetches the papers and hands them to
 * TestPatternAdapter. An empty or unsuccessful result shows a message dialog whose ok button
 * leaves the screen. Leaving means starting HomeActivity and finishing this activity, whether it
 * comes from the back icon, the dialog or the system back action.
 */
package com.torlano.instisuite.Activities;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlano.instisuite.Adapters.TestPatternAdapter;
import com.torlano.instisuite.Models.TestQuestionpaperModel;
import com.torlano.instisuite.R;
import com.torlano.instisuite.Utils.APIClient;
import com.torlano.instisuite.Utils.APIInterface;
import com.torlano.instisuite.Utils.Constants;
import com.torlano.instisuite.Utils.PreferenceHelper;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TestQPatternActivity extends AppCompatActivity {
    ImageView iv_back;
    TextView tv_head, tv_title;
    RecyclerView rv_testpattern;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_qpattern);

        setupUI();
    }

    private void setupUI() {
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        tv_head = findViewById(R.id.tv_head);
        rv_testpattern = findViewById(R.id.rv_testpattern);

        String test_name = getResources().getString(R.string.qp);
        tv_head.setText(test_name);
        rv_testpattern.setHasFixedSize(true);
        // A vertical linear list; setHasFixedSize above suits a RecyclerView whose own size does
        // not depend on how many papers arrive.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        rv_testpattern.setLayoutManager(layoutManager);
        rv_testpattern.setItemAnimator(new DefaultItemAnimator());
        progressDialog = new ProgressDialog(this);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The papers are requested once here; without a network the list stays empty and only a
        // toast is shown.
        if (Constants.isNetworkConnected(TestQPatternActivity.this)) {

            getExamPatterns();

        } else {

            Toast.makeText(getApplicationContext(), "Please check your network connectivity", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Sends the stored user_class and passes the returned papers to the adapter together with the
     * fixed string "0". A status other than "true", or an empty list, opens the message dialog. A
     * null body or a network failure only dismisses the progress dialog, so the screen shows an
     * empty list and no message.
     */
    private void getExamPatterns() {
        String user_class = new PreferenceHelper(this).getString("user_class");
        APIInterface apii = APIClient.getClient().create(APIInterface.class);

        setProgressDialog();

        Call<TestQuestionpaperModel> call = apii.getQuestionpapers("YOUR_API_KEY", user_class);
        call.enqueue(new Callback<TestQuestionpaperModel>() {
            @Override
            public void onResponse(Call<TestQuestionpaperModel> call, Response<TestQuestionpaperModel> response) {
                Log.d("TAG", response.code() + "");
                TestQuestionpaperModel resource = response.body();
                if (resource != null) {
                    if (resource.status.equals("true")) {

                        List<TestQuestionpaperModel.Datum> qpapers = response.body().getQpapers();
                        // For example, zero papers go to the "No data were found" dialog, while
                        // one or more replace the adapter and show the list.
                        if (qpapers.size() > 0) {
                            TestPatternAdapter adapter = new TestPatternAdapter(qpapers, TestQPatternActivity.this, "0");
                            rv_testpattern.setAdapter(adapter);
                            progressDialog.dismiss();
                        } else {
                            progressDialog.dismiss();
                            showDialog("No data were found");
                        }

                    } else {

                        progressDialog.dismiss();
                        showDialog("No data were found");

                    }
                } else {
                    progressDialog.dismiss();
                }


            }

            @Override
            public void onFailure(Call<TestQuestionpaperModel> call, Throwable t) {
                call.cancel();
                progressDialog.dismiss();
            }
        });
    }

    private void setProgressDialog() {

        progressDialog.setMessage("loading..");
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
    }

    /**
     * Not cancelable; its ok button dismisses the dialog and calls onBackPressed, so an empty
     * result always ends at HomeActivity.
     */
    private void showDialog(String message) {
        new AlertDialog.Builder(this)
                .setTitle("Message")
                .setCancelable(false)
                .setMessage(message)

                .setNegativeButton("ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();
                        onBackPressed();
                    }
                })
                .show();
    }

    /**
     * Overrides the default back step: it opens HomeActivity and finishes this activity, and both
     * the back icon and the dialog route through here.
     */
    @Override
    public void onBackPressed() {

        startActivity(new Intent(TestQPatternActivity.this, HomeActivity.class));
        finish();
    }
}
