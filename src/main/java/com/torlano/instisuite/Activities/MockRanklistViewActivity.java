/*
 * Shows the rank list for a stored class and pattern. setUpUI titles the screen, wires the list
 * and back icon, creates the progress dialog and, when online, calls getRankList. That method
 * reads "user_class" and "PatternID" from preferences, shows the spinner and enqueues a Retrofit
 * call. Its callback fills or clears the list and dismisses the spinner in every branch. Back
 * navigation opens MockRanklistActivity and finishes this screen rather than returning to the
 * previous back-stack entry.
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

import com.torlano.instisuite.Adapters.TestRankAdapter;
import com.torlano.instisuite.Models.TestRanklistModel;
import com.torlano.instisuite.R;
import com.torlano.instisuite.Utils.APIClient;
import com.torlano.instisuite.Utils.APIInterface;
import com.torlano.instisuite.Utils.Constants;
import com.torlano.instisuite.Utils.PreferenceHelper;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MockRanklistViewActivity extends AppCompatActivity {

    TextView tv_title;
    ImageView iv_back;
    RecyclerView rvlist;
    /**
     * Created in setUpUI and shared between setProgressDialog and the request callbacks.
     */
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mock_ranklist_view);
        setUpUI();
    }

    private void setUpUI() {
        iv_back=findViewById(R.id.iv_back);
        tv_title=findViewById(R.id.tv_title);
        tv_title.setText("Rank list");
        rvlist=findViewById(R.id.rv_list);
        rvlist.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvlist.setLayoutManager(linearLayoutManager);
        rvlist.setItemAnimator(new DefaultItemAnimator());
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Must exist before getRankList runs, because setProgressDialog calls show() on it.
        progressDialog=new ProgressDialog(MockRanklistViewActivity.this);
        if(Constants.isNetworkConnected(MockRanklistViewActivity.this)){
            getRankList();
        }else{
            Toast.makeText(getApplicationContext(),"Please check your network connectivity",Toast.LENGTH_SHORT).show();
        }
    }

    private void getRankList() {
        String Class = new PreferenceHelper(MockRanklistViewActivity.this).getString("user_class");
        // Both values are read from preferences on each call and sent as stored, with no check
        // here.
        String PatternID = new PreferenceHelper(MockRanklistViewActivity.this).getString("PatternID");
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        setProgressDialog();
        // Asynchronous: setUpUI returns right away, and the callback runs later on the main
        // thread.
        apiInterface.mock_test_rank_list("YOUR_API_TOKEN",Class,PatternID).enqueue(new Callback<TestRanklistModel>() {
            @Override
            public void onResponse(Call<TestRanklistModel> call, Response<TestRanklistModel> response) {
                Log.d("TAG",response.code()+"");
                // A null body, as Retrofit gives for unsuccessful HTTP codes, leads only to
                // dismissing the spinner.
                TestRanklistModel list=response.body();

                if (list!=null) {
                    // a missing status means the rank list was returned
                    if (list.status == null) {
                        // Rows come from getData(); an empty list dismisses the spinner with no
                        // message and leaves the screen blank.
                        List<TestRanklistModel.Datum> patterns = response.body().getData();
                        if (patterns.size() > 0) {
                            rvlist.setAdapter(new TestRankAdapter(patterns, MockRanklistViewActivity.this));
                            progressDialog.dismiss();
                        }else{
                            progressDialog.dismiss();
                        }
                    }else{
                        // Any non-null status, whatever its value, is treated as no data: the
                        // adapter is removed and a message dialog is shown.
                        rvlist.setAdapter(null);
                        progressDialog.dismiss();
                        showDialog("Message","No data were found");
                    }
                }else{
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<TestRanklistModel> call, Throwable t) {
                // A network or conversion failure only dismisses the spinner; the user sees no
                // message.
                call.cancel();
                progressDialog.dismiss();
            }
        });
    }
    /**
     * Non-cancelable spinner, so the user cannot close it mid-request; each callback branch
     * dismisses it.
     */
    private void setProgressDialog() {
        progressDialog.setMessage("loading..");
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
    }
    /**
     * Modal message with one "ok" button; it cannot be closed by back press or an outside tap.
     */
    private void showDialog(String title, String message) {
        new AlertDialog.Builder(MockRanklistViewActivity.this)
                .setTitle(title)
                .setCancelable(false)
                .setMessage(message)
                .setNegativeButton("ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }
    @Override
    public void onBackPressed() {
        // Starting a fresh MockRanklistActivity runs its onCreate again, so it reloads its
        // question papers when a network is present.
        Intent i=new Intent(MockRanklistViewActivity.this,MockRanklistActivity.class);
        startActivity(i);
        finish();

    }

}
