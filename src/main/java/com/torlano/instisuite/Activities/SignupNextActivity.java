/*
 * Collects a new user's details, loads the class choices from the server into a spinner, and
 * registers the account. When the activity is created it fetches the classes if the device is
 * online; the hint entry at index 0 pairs with id "0", and each selection keeps class_id in step
 * with class_idslist. The submit button runs validate, after which checkMobNo asks whether the
 * mobile is already registered. Only a reply with status "false" leads to signUp, which sends the
 * s_ fields and class_id. A successful signup shows a dialog whose ok button opens LoginActivity;
 * back goes to MainActivity.
 */
package com.torlano.instisuite.Activities;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.torlano.instisuite.MainActivity;
import com.torlano.instisuite.Models.ClazzModel;
import com.torlano.instisuite.Models.CommonResponseModel;
import com.torlano.instisuite.R;
import com.torlano.instisuite.Utils.APIClient;
import com.torlano.instisuite.Utils.APIInterface;
import com.torlano.instisuite.Utils.Constants;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignupNextActivity extends AppCompatActivity implements View.OnClickListener {
    EditText eT_name, eT_mob, eT_email, eT_Password, eT_con_password;
    Button btn_next;
    Spinner sp_class;
    TextView tv_title;
    ImageView iv_back;
    ProgressDialog progressDialog;
    /**
     * Parallel lists: position i in classlist names the class whose id sits at position i in
     * class_idslist, with the hint at 0 in both.
     */
    List<String> classlist;
    List<String> class_idslist;
    /**
     * Stays null until the spinner holds at least one real class and a selection event fires;
     * selecting the hint sets it to "0".
     */
    String class_id;
    String s_name, s_mob, s_email, s_password, s_con_password, s_class;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContentView so the window lets the layout draw behind a translucent
        // navigation bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        setContentView(R.layout.activity_signup_next);
        setUpUI();
    }

    private void setUpUI() {
        btn_next = findViewById(R.id.button_signup);
        eT_name = findViewById(R.id.et_name);
        eT_mob = findViewById(R.id.eT_mob);
        eT_email = findViewById(R.id.et_email);
        eT_Password = findViewById(R.id.eT_Password);
        eT_con_password = findViewById(R.id.eT_con_password);
        sp_class = findViewById(R.id.sp_class);
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        tv_title.setText("Signup");
        progressDialog = new ProgressDialog(this);

        sp_class.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Suppose two classes are returned: classlist is [Select Class, A, B] and
                // class_idslist is [0, idA, idB], so picking position 2 sets class_id to idB. A
                // list holding only the hint fails the size check and leaves class_id untouched.
                if (classlist != null && classlist.size() > 1) {
                    class_id = class_idslist.get(i);

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        btn_next.setOnClickListener(this);


        // Classes are requested only here. Without a network the spinner gets no adapter, and
        // validate can then never pass the class check.
        if (Constants.isNetworkConnected(SignupNextActivity.this)) {
            getClasses();

        } else {
            Toast.makeText(getApplicationContext(), "Please check your network connectivity", Toast.LENGTH_SHORT).show();
        }

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_signup:
                validate();
                break;
        }

    }

    /**
     * Replaces both lists before the request, so each call starts from empty. On status "true" it
     * adds the hint and then one entry per returned class, in server order, before setting the
     * adapter. A null class array still gets an adapter that holds only the hint.
     */
    private void getClasses() {
        classlist = new ArrayList<String>();
        class_idslist = new ArrayList<>();

        APIInterface apii = APIClient.getClient().create(APIInterface.class);

        setProgressDialog();

        Call<ClazzModel> call = apii.getAllClasses("YOUR_API_KEY");
        call.enqueue(new Callback<ClazzModel>() {
            @Override
            public void onResponse(Call<ClazzModel> call, Response<ClazzModel> response) {
                Log.d("TAG", response.code() + "");
                ClazzModel resource = response.body();
                if (resource != null) {
                    if (resource.status.equals("true")) {
                        List<ClazzModel.Datum> classdata = response.body().getSclass();
                        if (classdata != null) {
                            // First entry acts as the hint
                            classlist.add("Select Class");
                            class_idslist.add("0");
                            for (int i = 0; i < classdata.size(); i++) {
                                classlist.add(classdata.get(i).getCn_name());
                                class_idslist.add(classdata.get(i).getCn_no());

                            }
                            ArrayAdapter<String> aa = new ArrayAdapter<String>(SignupNextActivity.this, R.layout.spinner_item, classlist);
                            aa.setDropDownViewResource(R.layout.spinner_dropdown_item);
                            sp_class.setAdapter(aa);

                        } else {
                            classlist.add("Select Class");
                            class_idslist.add("0");
                            ArrayAdapter<String> aa = new ArrayAdapter<String>(SignupNextActivity.this, R.layout.spinner_item, classlist);
                            aa.setDropDownViewResource(R.layout.spinner_dropdown_item);
                            sp_class.setAdapter(aa);
                        }
                        progressDialog.dismiss();
                    } else {
                        // This shows response.message(), the HTTP status text, rather than any
                        // message field from the body.
                        progressDialog.dismiss();
                        Toast.makeText(SignupNextActivity.this, "" + response.message(), Toast.LENGTH_SHORT).show();

                    }
                } else {
                    progressDialog.dismiss();
                    Toast.makeText(SignupNextActivity.this, "response null", Toast.LENGTH_SHORT).show();
                }


            }

            // A failure here leaves the spinner empty.
            @Override
            public void onFailure(Call<ClazzModel> call, Throwable t) {
                call.cancel();
                progressDialog.dismiss();
                Toast.makeText(SignupNextActivity.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Status "false" means the number is free: signUp runs while the progress dialog stays
     * visible, and signUp's callbacks dismiss it. Any other status shows the server's message as a
     * toast and as the error on the mobile field; a null body or a transport failure gives a retry
     * toast.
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
                        if (Constants.isNetworkConnected(SignupNextActivity.this)) {
                            signUp();
                        } else {
                            progressDialog.dismiss();
                            Toast.makeText(getApplicationContext(), "Please check your network connectivity", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        progressDialog.dismiss();
                        Toast.makeText(SignupNextActivity.this, resource.message, Toast.LENGTH_SHORT).show();
                        eT_mob.requestFocus();
                        eT_mob.setError(resource.message);

                    }
                } else {
                    progressDialog.dismiss();
                    Toast.makeText(SignupNextActivity.this, "Mobile number validation failed. Try again", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CommonResponseModel> call, Throwable t) {
                call.cancel();
                progressDialog.dismiss();
                Toast.makeText(SignupNextActivity.this, "Mobile number validation failed. Try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sends the name, mobile, email and password that validate captured, plus class_id from the
     * spinner. It opens no progress dialog of its own and relies on the one checkMobNo left
     * showing, which each branch here dismisses.
     */
    private void signUp() {

        APIInterface apii = APIClient.getClient().create(APIInterface.class);
        Call<CommonResponseModel> call = apii.signup("YOUR_API_KEY", s_name, s_mob, s_email, class_id, s_password);
        call.enqueue(new Callback<CommonResponseModel>() {
            @Override
            public void onResponse(Call<CommonResponseModel> call, Response<CommonResponseModel> response) {
                Log.d("TAG", response.code() + "");
                CommonResponseModel resource = response.body();
                if (resource != null) {
                    if (resource.status.equals("true")) {
                        // The success dialog's OK button finishes this activity.
                        progressDialog.dismiss();
                        showDialog("Success", "Signed up successfully. Your account will be active within 6 hours.");

                    } else {
                        progressDialog.dismiss();
                        Toast.makeText(SignupNextActivity.this, "" + resource.getMessage(), Toast.LENGTH_SHORT).show();

                    }
                } else {
                    progressDialog.dismiss();
                    Toast.makeText(SignupNextActivity.this, "" + response.message(), Toast.LENGTH_SHORT).show();

                }

            }

            @Override
            public void onFailure(Call<CommonResponseModel> call, Throwable t) {
                call.cancel();
                progressDialog.dismiss();
                Toast.makeText(SignupNextActivity.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Non-cancelable, so back or an outside tap cannot hide it while getClasses or the checkMobNo
     * and signUp chain is running.
     */
    private void setProgressDialog() {

        progressDialog.setMessage("loading..");
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
    }

    /**
     * Called only after a successful signup. The dialog is not cancelable, so the only way out is
     * ok, which opens LoginActivity and finishes this activity.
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
                        Intent intent = new Intent(SignupNextActivity.this, LoginActivity.class);
                        startActivity(intent);
                        finish();

                    }
                });

        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();

        alertDialog.show();
    }

    /**
     * Checks run in order and stop at the first failure. The mobile must pass isValidMobile before
     * the passwords are checked. If the class list never loaded, the spinner has no items and the
     * class counts as not selected.
     */
    private void validate() {
        s_con_password = eT_con_password.getText().toString();
        s_password = eT_Password.getText().toString();
        s_mob = eT_mob.getText().toString();
        s_name = eT_name.getText().toString();
        s_email = eT_email.getText().toString();
        s_class = sp_class.getSelectedItem() != null ? sp_class.getSelectedItem().toString() : "Select Class";

        // The password checks come after the mobile checks, so a bad mobile is reported first even
        // when the passwords are also empty.
        if (s_name.isEmpty()) {
            eT_name.setError("Field cannot be null");
            eT_name.requestFocus();
        } else if (s_email.isEmpty()) {
            eT_email.setError("Field cannot be null");
            eT_email.requestFocus();
        } else if (s_mob.isEmpty()) {
            eT_mob.setError("Field cannot be null");
            eT_mob.requestFocus();
        } else if (!Constants.isValidMobile(s_mob)) {
            eT_mob.setError("Invalid mobile number");
            eT_mob.requestFocus();
        } else if (s_password.isEmpty()) {
            eT_Password.setError("Field cannot be null");
            eT_Password.requestFocus();
        } else if (s_con_password.isEmpty()) {
            eT_con_password.setError("Field cannot be null");
            eT_con_password.requestFocus();
        } else if (!s_password.equals(s_con_password)) {
            eT_con_password.setError("Password mismatch");
            eT_con_password.requestFocus();
        } else if (s_class.equals("Select Class")) {
            setSpinnerError(sp_class, "Select class");

        } else {

            // The duplicate-mobile check always comes before signUp; validate never calls signUp
            // directly.
            if (Constants.isNetworkConnected(SignupNextActivity.this)) {

                checkMobNo();

            } else {

                Toast.makeText(getApplicationContext(), "Please check your network connectivity", Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Acts only when the spinner's selected view is a TextView. It focuses the spinner, marks the
     * view with an error, turns its text red, replaces the shown text with the message and opens
     * the dropdown so a class can be picked. Only the view changes; classlist still holds the hint
     * text.
     */
    private void setSpinnerError(Spinner spinner, String error) {
        View selectedView = spinner.getSelectedView();
        if (selectedView != null && selectedView instanceof TextView) {
            spinner.requestFocus();
            TextView selectedTextView = (TextView) selectedView;
            selectedTextView.setError("error");
            selectedTextView.setTextColor(Color.RED);//just to highlight that this is an error
            selectedTextView.setText(error);//changes the selected item text to this
            spinner.performClick();

        }
    }

    /**
     * Opens MainActivity and finishes this activity instead of popping the back stack; the toolbar
     * back icon routes here too.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(SignupNextActivity.this, MainActivity.class));
        finish();
    }
}
