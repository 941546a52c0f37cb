/*
 * Signs the user in and stores the returned student details for the other screens. The login
 * button checks that both fields are filled and that a network is present before loginfromServer
 * sends the trimmed name and password through Retrofit. On a "true" status the first data record's
 * fields are written to PreferenceHelper, and HomeActivity replaces this screen. Among those
 * fields is the "user_class" value that the live class screens send with their requests. Any other
 * result dismisses the spinner and shows a toast.
 */
package com.torlano.instisuite.Activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.torlano.instisuite.Models.LoginModel;
import com.torlano.instisuite.Models.LoginResponse_Model;
import com.torlano.instisuite.R;
import com.torlano.instisuite.Utils.APIClient;
import com.torlano.instisuite.Utils.APIInterface;
import com.torlano.instisuite.Utils.Constants;
import com.torlano.instisuite.Utils.PreferenceHelper;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener {

    TextView txt_signup;
    Button btn_login;
    EditText eT_name,eT_password;
    ProgressDialog progressDialog;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar while the login screen is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_login);
        setUpUI();
    }

    private void setUpUI() {

        btn_login = findViewById(R.id.button_login);
        eT_name = findViewById(R.id.eT_Name);
        eT_password = findViewById(R.id.eT_Password);
        txt_signup = findViewById(R.id.txt_signnup);

        // The activity itself is the click listener for both views, so onClick chooses its action
        // by view id.
        btn_login.setOnClickListener(this);
        txt_signup.setOnClickListener(this);

        progressDialog=new ProgressDialog(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){

            case R.id.button_login:

                String st_name = eT_name.getText().toString();
                String password =eT_password.getText().toString();
                // The name is checked first, so each tap marks at most one field, and focus moves
                // to the first empty one.
                if(st_name.isEmpty()){
                    eT_name.setError("Field cannot be null");
                    eT_name.requestFocus();
                }else if(password.isEmpty()){
                    eT_password.setError("Field cannot be null");
                    eT_password.requestFocus();
                }else{

                    // Without a connection only a toast is shown and no request is made.
                    if(Constants.isNetworkConnected(this)){
                        loginfromServer();
                    }else{
                        Toast.makeText(getApplicationContext(),"Please check your network connectivity", Toast.LENGTH_SHORT).show();
                    }


                }

                break;

            case R.id.txt_signnup:
                Toast.makeText(getApplicationContext(),"Coming soon", Toast.LENGTH_SHORT).show();

                break;

        }
    }

    private void loginfromServer() {
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        final LoginModel loginModel = new LoginModel();
        loginModel.setUsername(eT_name.getText().toString().trim());
        loginModel.setPassword(eT_password.getText().toString().trim());
        setProgressDialog();
        // Both values are trimmed before sending, so spaces typed around the name or password are
        // not sent.
        Call<LoginResponse_Model> call =apiInterface.login("YOUR_API_KEY",eT_name.getText().toString().trim(),eT_password.getText().toString().trim());
        call.enqueue(new Callback<LoginResponse_Model>() {
            @Override
            public void onResponse(Call<LoginResponse_Model> call, Response<LoginResponse_Model> response) {
                Log.d("TAG",response.code()+"");

                LoginResponse_Model loginResponse_model = response.body();

                // json_data is read behind a null guard so this line cannot throw when the body is
                // null; the null body itself is handled in the else branch further down.
                List<LoginResponse_Model.Datum> json_data= loginResponse_model != null ? loginResponse_model.getData() : null;

                if(loginResponse_model!=null){
                    String login_status=loginResponse_model.getStatus();
                    String login_message=loginResponse_model.getMessage();
                    // Success is the status string "true"; any other value shows the server's
                    // message in a toast.
                    if (login_status.equals("true")) {



                        progressDialog.dismiss();

                        // The keys written here must stay in step with the screens that read them,
                        // for example "user_class" in LiveClassActivity and LiveVideoActivity.
                        PreferenceHelper preferenceHelper_flag = new PreferenceHelper(LoginActivity.this);
                        preferenceHelper_flag.putString("login_flag","true");


                        // The success branch needs data to hold at least one record; only index 0
                        // is read.
                        String user_firstName=json_data.get(0).getSt_name();

                        PreferenceHelper preferenceHelper_name = new PreferenceHelper(LoginActivity.this);
                        preferenceHelper_name.putString("user_name",user_firstName);

                        PreferenceHelper preferenceHelper_id = new PreferenceHelper(LoginActivity.this);
                        preferenceHelper_id.putString("user_id",json_data.get(0).getSt_pk_id());

                        String user_email = json_data.get(0).getSt_email();
                        PreferenceHelper preferenceHelper_email = new PreferenceHelper(LoginActivity.this);
                        preferenceHelper_email.putString("user_email",user_email);

                        String user_password = json_data.get(0).getSt_pass();
                        PreferenceHelper preferenceHelper_password = new PreferenceHelper(LoginActivity.this);
                        preferenceHelper_password.putString("user_password",user_password);

                        String user_mobile = json_data.get(0).getSt_mobile();
                        PreferenceHelper preferenceHelper_mobile = new PreferenceHelper(LoginActivity.this);
                        preferenceHelper_mobile.putString("mobile",user_mobile);

                        String user_class = json_data.get(0).getSt_class();
                        PreferenceHelper preferenceHelper_class = new PreferenceHelper(LoginActivity.this);
                        preferenceHelper_class.putString("user_class",user_class);


                        // finish removes the login screen, so it is not left on the back stack
                        // under HomeActivity.
                        Intent intent = new Intent(LoginActivity.this,HomeActivity.class);
                        startActivity(intent);
                        finish();

                    }else{
                        progressDialog.dismiss();

                        // Concatenating with "" turns a null message into the text "null" instead
                        // of passing null to the toast.
                        Toast.makeText(LoginActivity.this,""+login_message, Toast.LENGTH_SHORT).show();


                    }

                }else{
                    progressDialog.dismiss();
                    Toast.makeText(LoginActivity.this,"Something went wrong. Please try again", Toast.LENGTH_SHORT).show();

                }

            }

            // Network and parsing failures show the same generic toast as a response with no body.
            @Override
            public void onFailure(Call<LoginResponse_Model> call, Throwable t) {
                call.cancel();
                progressDialog.dismiss();
                Toast.makeText(LoginActivity.this,"Something went wrong. Please try again", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * The spinner is not cancelable; every branch of loginfromServer's callback dismisses it.
     */
    private void setProgressDialog()
    {
        progressDialog.setMessage("loading..");
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
