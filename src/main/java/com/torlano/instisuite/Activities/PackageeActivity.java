/*
 * Lists the packages offered for the stored user class. On creation it sets up the RecyclerView
 * and, when online, fetches the package list and binds it with a PackageeAdapter. A status other
 * than "true" or an empty list shows a "No data were found" dialog, and confirming it sends the
 * user home. Back, whether from the toolbar icon or the system, always opens HomeActivity and
 * finishes this screen.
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlano.instisuite.Adapters.PackageeAdapter;
import com.torlano.instisuite.Models.PackageeModel;
import com.torlano.instisuite.R;
import com.torlano.instisuite.Utils.APIClient;
import com.torlano.instisuite.Utils.APIInterface;
import com.torlano.instisuite.Utils.Constants;
import com.torlano.instisuite.Utils.PreferenceHelper;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PackageeActivity extends AppCompatActivity {
    ImageView iv_back;
    TextView tv_title;
    RecyclerView rv_packages;
    /**
     * Shown before the request, and dismissed in every branch of the callback.
     */
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_packagee);
        setupUI();

    }
    private void setupUI() {
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        rv_packages = findViewById(R.id.rv_pkg);
        tv_title.setText("Packages");
        rv_packages.setHasFixedSize(true);
        LinearLayoutManager myLayoutManager = new LinearLayoutManager(this);
        rv_packages.setLayoutManager(myLayoutManager);
        rv_packages.setItemAnimator(new DefaultItemAnimator());
        progressDialog = new ProgressDialog(this);

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // When offline, only a toast appears; the list stays empty and no dialog is shown.
        if (Constants.isNetworkConnected(PackageeActivity.this)) {
            getPackages();
        } else {
            Toast.makeText(getApplicationContext(), "Please check your network connectivity", Toast.LENGTH_SHORT).show();
        }


    }
    /**
     * Reads the "user_class" preference and sends it with the request. The progress dialog is
     * shown before enqueuing, so the callback always has something to dismiss.
     */
    private void getPackages() {

        String userclass = new PreferenceHelper(this).getString("user_class");
        APIInterface apii = APIClient.getClient().create(APIInterface.class);
        setProgressDialog();
        Call<PackageeModel> call = apii.getpackageelist("API_KEY_PLACEHOLDER", userclass);
        call.enqueue(new Callback<PackageeModel>() {
            @Override
            public void onResponse(@NonNull Call<PackageeModel> call, @NonNull final Response<PackageeModel> response) {
                Log.d("TAG", response.code() + "");
                PackageeModel resource = response.body();
                if (resource != null) {
                    if (resource.status.equals("true")) {

                            List<PackageeModel.Datum> pkgs = response.body().getPkgs();
                            // An empty package list gets the same "No data were found" dialog as a
                            // status other than "true".
                            if (pkgs.size() > 0) {
                                rv_packages.setAdapter(new PackageeAdapter(PackageeActivity.this, pkgs));
                                progressDialog.dismiss();
                            } else {
                                progressDialog.dismiss();
                                showDialog("Message", "No data were found");
                            }


                    } else {
                        progressDialog.dismiss();
                        showDialog("Message", "No data were found");

                    }
                } else {


                    // A response with no body shows no message, so the user sees an empty list and
                    // can only leave with back.
                    progressDialog.dismiss();


                }
            }

            @Override
            public void onFailure(@NonNull Call<PackageeModel> call, Throwable t) {

                // On failure the list also stays empty, and no message is shown.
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
     * The "ok" handler also calls onBackPressed, so acknowledging the message takes the user to
     * the home screen.
     */
    private void showDialog(String title, String msg) {
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setCancelable(false)
                .setMessage(msg)
                .setNegativeButton("ok",  new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                        onBackPressed();

                    }
                })
                .show();
    }
    /**
     * Replaces normal back navigation: it always starts HomeActivity and closes this screen.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, HomeActivity.class);
        startActivity(intent);
        finish();
    }
}
