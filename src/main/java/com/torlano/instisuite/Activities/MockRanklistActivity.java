/*
 * Lists the question papers for the user's stored class in a RecyclerView. onCreate inflates the
 * layout and hands off to setUpUI, which wires the list and back icon, creates the shared
 * progressDialog and, when a network is present, calls getExamPatterns. That method shows the
 * spinner and starts an asynchronous Retrofit request. Its callback fills or clears the list and
 * dismisses the spinner in every branch. Leaving by back press or the back icon opens HomeActivity
 * and finishes this screen.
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

public class MockRanklistActivity extends AppCompatActivity {

    ImageView iv_back;
    RecyclerView rv_mockranklist;
    /**
     * Shared by setProgressDialog, which shows it, and the request callbacks, which dismiss it.
     */
    ProgressDialog progressDialog;
    TextView tv_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mock_ranklist);
        setUpUI();
    }

    private void setUpUI() {
        iv_back=findViewById(R.id.iv_back);
        tv_title=findViewById(R.id.tv_title);
        rv_mockranklist=findViewById(R.id.rv_questionlist);
        rv_mockranklist.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rv_mockranklist.setLayoutManager(linearLayoutManager);
        rv_mockranklist.setItemAnimator(new DefaultItemAnimator());
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Created before the network check because getExamPatterns calls show() on it; when
        // offline it is never shown.
        progressDialog=new ProgressDialog(MockRanklistActivity.this);

        if(Constants.isNetworkConnected(MockRanklistActivity.this)){
            getExamPatterns();
        }else{
            Toast.makeText(getApplicationContext(),"Please check your network connectivity",Toast.LENGTH_SHORT).show();
        }
    }

    private void getExamPatterns() {
        // The class id is read from preferences under "user_class" and sent unchanged with the
        // request.
        String ClassId = new PreferenceHelper(MockRanklistActivity.this).getString("user_class");
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        setProgressDialog();
        // enqueue returns at once; Retrofit on Android runs these callbacks later on the main
        // thread, so they may touch the RecyclerView and dialogs.
        apiInterface.getQuestionpapers("YOUR_API_TOKEN",ClassId).enqueue(new Callback<TestQuestionpaperModel>() {
            @Override
            public void onResponse(Call<TestQuestionpaperModel> call, Response<TestQuestionpaperModel> response) {
                Log.d("TAG",response.code()+"");
                // Retrofit leaves the body null for unsuccessful HTTP codes, which falls to the
                // last branch and only dismisses the spinner.
                TestQuestionpaperModel list=response.body();

                if (list!=null) {
                    // Only the exact string "true" counts as success; any other status clears the
                    // list and tells the user nothing was found.
                    if (list.status.equals("true")) {
                        List<TestQuestionpaperModel.Datum> patterns = response.body().getQpapers();
                        // An empty list on success dismisses the spinner with no message, so the
                        // screen stays blank.
                        if (patterns.size() > 0) {
                            rv_mockranklist.setAdapter(new TestPatternAdapter(patterns, MockRanklistActivity.this,"1"));
                            progressDialog.dismiss();
                        }else{
                            progressDialog.dismiss();
                        }
                    }else{
                        rv_mockranklist.setAdapter(null);
                        progressDialog.dismiss();
                        showDialog("Message","No data were found");
                    }
                }else{
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<TestQuestionpaperModel> call, Throwable t) {
                // On a network or conversion failure the spinner is dismissed and nothing is shown
                // to the user.
                call.cancel();
                progressDialog.dismiss();
            }
        });
    }
    /**
     * Modal message with a single "ok" button; setCancelable(false) keeps back presses and outside
     * taps from closing it.
     */
    private void showDialog(String title, String message) {
        new AlertDialog.Builder(MockRanklistActivity.this)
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

    /**
     * Non-cancelable so the user cannot close the spinner while the request runs; only the
     * callback dismisses it.
     */
    private void setProgressDialog() {
        progressDialog.setMessage("loading..");
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
    }
    /**
     * Opens HomeActivity and finishes this screen instead of popping the back stack.
     */
    @Override
    public void onBackPressed() {
        Intent i=new Intent(MockRanklistActivity.this,HomeActivity.class);
        startActivity(i);
        finish();
    }
}
