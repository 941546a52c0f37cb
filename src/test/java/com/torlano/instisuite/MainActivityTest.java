/*
 * Checks the launcher screen in both states of the stored login_flag. Signed out, it offers login
 * and sign up. Signed in, it forwards to Home and finishes itself. It does not extend the
 * server-backed base class, so it runs directly under RobolectricTestRunner.
 */
package com.torlano.instisuite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;


import com.torlano.instisuite.Activities.HomeActivity;
import com.torlano.instisuite.Activities.LoginActivity;
import com.torlano.instisuite.Utils.PreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Starts MainActivity with the manifest's launch intent. It first asserts that the launcher
     * entry resolves to MainActivity, so a changed manifest fails here.
     */
    private MainActivity launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    @Test
    public void showsLoginAndSignUpAndLoginOpensLoginActivity() {
        MainActivity main = launch();
        Button login = main.findViewById(R.id.btn_login);
        assertEquals("Login", login.getText().toString());
        assertEquals("Sign up", ((Button) main.findViewById(R.id.btn_signup)).getText().toString());

        login.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signedInStudentGoesStraightHome() {
        // The flag must be written before launch because the redirect happens during setup; the
        // test asserts on it right after launch().
        new PreferenceHelper(RuntimeEnvironment.getApplication()).putString("login_flag", "true");
        MainActivity main = launch();
        assertEquals(HomeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }
}
