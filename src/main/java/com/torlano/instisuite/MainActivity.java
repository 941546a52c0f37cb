/*
 * Checks a stored login flag before any layout is set, then either forwards to HomeActivity or
 * shows the login and signup buttons. Every path that leaves this screen starts the next activity
 * and finishes this one, so back from there does not return to the launcher.
 */
package com.torlano.instisuite;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.torlano.instisuite.Activities.HomeActivity;
import com.torlano.instisuite.Activities.LoginActivity;
import com.torlano.instisuite.Activities.SignupNextActivity;
import com.torlano.instisuite.Utils.PreferenceHelper;

/**
 * The launcher: a signed-in student goes straight to HomeActivity, anyone else chooses between
 * logging in and signing up.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    Button btn_login, btn_signup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the exact stored string true counts as signed in.
        if (new PreferenceHelper(this).getString("login_flag").equals("true")) {
            startActivity(new Intent(MainActivity.this, HomeActivity.class));
            finish();
            // The return skips setContentView and setUpUI, so no layout is inflated for an
            // activity that is already finishing.
            return;
        }
        setContentView(R.layout.activity_main);
        setUpUI();
    }

    private void setUpUI() {
        btn_login = findViewById(R.id.btn_login);
        btn_signup = findViewById(R.id.btn_signup);
        btn_login.setOnClickListener(this);
        btn_signup.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // No other id reaches here, since only the two buttons register this listener.
        switch (view.getId()) {
            case R.id.btn_login:
                startActivity(new Intent(MainActivity.this, LoginActivity.class));
                finish();
                break;
            case R.id.btn_signup:
                startActivity(new Intent(MainActivity.this, SignupNextActivity.class));
                finish();
                break;
        }
    }
}
