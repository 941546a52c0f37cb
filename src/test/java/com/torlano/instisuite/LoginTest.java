/*
 * Covers login. A successful login through the shared home() helper must store every user field in
 * PreferenceHelper. A failed or incomplete attempt must keep the student on the login screen.
 */
package com.torlano.instisuite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.torlano.instisuite.Activities.HomeActivity;
import com.torlano.instisuite.Activities.LoginActivity;
import com.torlano.instisuite.Utils.PreferenceHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends StandInTestBase {

    @Test
    public void studentLogsInAndLandsHomeWithStoredDetails() {
        // home() types only the mobile number and password, so the other values are what the login
        // reply stored, all as strings, including login_flag.
        HomeActivity home = home();
        PreferenceHelper preferences = new PreferenceHelper(home);
        assertEquals("true", preferences.getString("login_flag"));
        assertEquals("Anu Mathew", preferences.getString("user_name"));
        assertEquals("1", preferences.getString("user_id"));
        assertEquals("anu@example.com", preferences.getString("user_email"));
        assertEquals("anu123", preferences.getString("user_password"));
        assertEquals("9876543210", preferences.getString("mobile"));
        assertEquals("1", preferences.getString("user_class"));
    }

    @Test
    public void wrongPasswordShowsServersMessageAndEmptyNameSendsNothing() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Only the password is filled, so the empty-name check sets the field error and stops
        // before any request; no dialog of any kind has been created.
        type(login, R.id.eT_Password, "anu123");
        login.findViewById(R.id.button_login).performClick();
        assertEquals("Field cannot be null", ((EditText) login.findViewById(R.id.eT_Name)).getError().toString());
        assertNull(ShadowDialog.getLatestDialog());

        type(login, R.id.eT_Name, "anu@example.com");
        type(login, R.id.eT_Password, "wrong");
        login.findViewById(R.id.button_login).performClick();
        // The server's reply is handled asynchronously, so await lets the main looper run until a
        // toast appears.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Invalid username or password", ShadowToast.getTextOfLatestToast());
        // Nothing is started and the screen is not finishing, so the student can retry.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }
}
