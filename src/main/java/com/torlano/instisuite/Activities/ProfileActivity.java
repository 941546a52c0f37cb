/*
 * Shows the signed-in user's stored name, email, class and mobile from PreferenceHelper and lets
 * the user send an edited name, email and mobile to the server. Tapping the update button runs
 * validate, which checks the fields in order. If the device is online, validate either goes
 * straight to updateprofile when the mobile matches the stored one, or first asks the server
 * through checkMobNo whether the new number is taken. The s_ fields carry the validated input
 * across these asynchronous Retrofit calls, and a successful update writes them back to
 * preferences. Back, from the system or the toolbar icon, opens HomeActivity and finishes this
 * screen.
 */
package com.torlano.instisuite.Activities;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.torlano.instisuite.Models.CommonResponseModel;
import com.torlano.instisuite.R;
import com.torlano.instisuite.Utils.APIClient;
import com.torlano.instisuite.Utils.APIInterface;
import com.torlano.instisuite.Utils.Constants;
import com.torlano.instisuite.Utils.PreferenceHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileActivity extends AppCompatActivity implements View.OnClickListener {
    Button button_update;
    ImageView iv_back;
    TextView tv_title;
    EditText et_name, et_email, et_class, eT_mob;
    ProgressDialog progressDialog;
    /**
     * Set by validate and read later inside updateprofile's callback to store the new values, so
     * validate must run before any request starts.
     */
    String s_name, s_email, s_mob;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        setUpUI();
    }

    /**
     * Binds the views and pre-fills them from the PreferenceHelper keys user_name, user_email,
     * user_class and mobile; only the email is null-checked before it is shown.
     */
    private void setUpUI() {
        progressDialog = new ProgressDialog(this);
        et_name = findViewById(R.id.et_name);
        et_email = findViewById(R.id.eT_email);
        et_class = findViewById(R.id.eT_class);
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        eT_mob = findViewById(R.id.eT_mob);
        button_update = findViewById(R.id.button_update);
        button_update.setOnClickListener(this);
        String user_name = new PreferenceHelper(this).getString("user_name");
        et_name.setText(user_name);
        String user_email = new PreferenceHelper(this).getString("user_email");
        if (user_email != null) {
            et_email.setText(user_email);
        }

        // The class field is only displayed: updateprofile sends the stored user_class, not this
        // field's text.
        String user_class = new PreferenceHelper(this).getString("user_class");
        et_class.setText(user_class);

        String mobile = new PreferenceHelper(this).getString("mobile");
        eT_mob.setText(mobile);

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Replaces the default back step by opening HomeActivity and finishing this activity; the
     * toolbar back icon routes here as well.
     */
    @Override
    public void onBackPressed() {
            startActivity(new Intent(ProfileActivity.this, HomeActivity.class));
            finish();



    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_update:
                validate();
                break;
        }
    }

    /**
     * Checks stop at the first failure: non-empty name, then email, then mobile, then
     * Constants.isValidMobile. The failing field gets the error and focus, and only a fully valid
     * form reaches the network check.
     */
    private void validate() {
        s_mob = eT_mob.getText().toString();
        s_name = et_name.getText().toString();
        s_email = et_email.getText().toString();

        if (s_name.isEmpty()) {
            et_name.setError("Field cannot be null");
            et_name.requestFocus();
        } else if (s_email.isEmpty()) {
            et_email.setError("Field cannot be null");
            et_email.requestFocus();
        } else if (s_mob.isEmpty()) {
            eT_mob.setError("Field cannot be null");
            eT_mob.requestFocus();
        } else if (!Constants.isValidMobile(s_mob)) {
            eT_mob.setError("Invalid mobile number");
            eT_mob.requestFocus();
        } else {

            if (Constants.isNetworkConnected(ProfileActivity.this)) {

                // Only check for duplicates when the mobile number was changed
                String m = new PreferenceHelper(this).getString("mobile");
                // If the user left the stored mobile as it is, the update is sent at once; any
                // edit goes to checkMobNo, which reaches updateprofile only when the server
                // reports the number as free.
                if (s_mob.equals(m)) {
                    updateprofile();
                } else {
                    checkMobNo();
                }

            } else {
                Toast.makeText(getApplicationContext(), "Please check your network connectivity", Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Shows the progress dialog and asks the server whether s_mob is already registered. Status
     * "false" means the number is free, so the dialog is dismissed and updateprofile runs if the
     * device is still online. Any other status shows the server's message as a toast and as the
     * error on the mobile field.
     */
    private void checkMobNo() {
        APIInterface apii = APIClient.getClient().create(APIInterface.class);

        setProgressDialog();

        Call<CommonResponseModel> call = apii.checkMobileExists("YOUR_API_KEY", s_mob);
        call.enqueue(new Callback<CommonResponseModel>() {
            @Override
            public void onResponse(Call<CommonResponseModel> call, Response<CommonResponseModel> response) {
                Log.d("TAG", response.code() + "");
                CommonResponseModel resource = response.body();
                if (resource != null) {

                    if (resource.status.equals("false")) {
                        progressDialog.dismiss();
                        if (Constants.isNetworkConnected(ProfileActivity.this)) {
                            updateprofile();
                        } else {

                            Toast.makeText(getApplicationContext(), "Please check your network connectivity", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        progressDialog.dismiss();
                        Toast.makeText(ProfileActivity.this, resource.message, Toast.LENGTH_SHORT).show();
                        eT_mob.requestFocus();
                        eT_mob.setError(resource.message);

                    }
                } else {
                    // A null body, which Retrofit gives for a non-2xx reply, is reported as a
                    // failed check, and the profile is not updated.
                    progressDialog.dismiss();
                    Toast.makeText(ProfileActivity.this, "Mobile number validation failed. Try again", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CommonResponseModel> call, Throwable t) {
                call.cancel();
                progressDialog.dismiss();
                Toast.makeText(ProfileActivity.this, "Mobile number validation failed. Try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Non-cancelable, so back or an outside tap cannot hide it while a request runs; each callback
     * path in checkMobNo and updateprofile dismisses it.
     */
    private void setProgressDialog() {

        progressDialog.setMessage("loading..");
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
    }

    /**
     * The single ok button only dismisses the dialog, so the user stays on the profile screen
     * after a successful update.
     */
    private void showDialog(String title, String message) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle(title);
        alertDialogBuilder
                .setCancelable(false)
                .setMessage(message)

                .setNegativeButton("ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();

        // show it
        alertDialog.show();
    }

    /**
     * Sends user_id and user_class from preferences together with the s_ fields. On status "true"
     * it saves name, email and mobile, so the next validate compares any edit against the new
     * number. Another status toasts the server's message, and a null body toasts the HTTP status
     * text.
     */
    private void updateprofile() {

        String user_class = new PreferenceHelper(this).getString("user_class");
        String user_id = new PreferenceHelper(this).getString("user_id");
        APIInterface apii = APIClient.getClient().create(APIInterface.class);
        Call<CommonResponseModel> call = apii.update_profile("YOUR_API_KEY", user_id, s_name, s_mob, s_email, user_class);
        call.enqueue(new Callback<CommonResponseModel>() {
            @Override
            public void onResponse(Call<CommonResponseModel> call, Response<CommonResponseModel> response) {
                Log.d("TAG", response.code() + "");
                CommonResponseModel resource = response.body();
                if (resource != null) {
                    if (resource.status.equals("true")) {
                        progressDialog.dismiss();
                        showDialog("Success", "Details updated successfully.");
                        // These are written only after the server confirms the update, so a
                        // rejected or failed request leaves the stored profile unchanged.
                        new PreferenceHelper(ProfileActivity.this).putString("user_name", s_name);
                        new PreferenceHelper(ProfileActivity.this).putString("user_email", s_email);
                        new PreferenceHelper(ProfileActivity.this).putString("mobile", s_mob);

                    } else {
                        progressDialog.dismiss();
                        Toast.makeText(ProfileActivity.this, "" + resource.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                } else {
                    progressDialog.dismiss();
                    Toast.makeText(ProfileActivity.this, "" + response.message(), Toast.LENGTH_SHORT).show();

                }

            }

            @Override
            public void onFailure(Call<CommonResponseModel> call, Throwable t) {
                call.cancel();
                progressDialog.dismiss();
                Toast.makeText(ProfileActivity.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
