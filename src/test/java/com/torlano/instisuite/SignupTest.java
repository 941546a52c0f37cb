/*
 * Covers sign up from the launcher. The form loads its class list from the server, checks the
 * passwords locally and the mobile number with the server, then registers and sends the student to
 * login. form(), filled(), opened() and fill() build on each other, so a test can act at the step
 * it needs, such as stopping the server after the classes load but before the tap.
 */
package com.torlano.instisuite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import com.torlano.instisuite.Activities.HomeActivity;
import com.torlano.instisuite.Activities.LoginActivity;
import com.torlano.instisuite.Activities.SignupNextActivity;
import com.torlano.instisuite.Utils.PreferenceHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SignupTest extends StandInTestBase {

    /** Opens sign up from the launcher, waits for the classes, fills the form and taps sign up. */
    private SignupNextActivity form(String mobile, String password, String confirmation) {
        // form() only adds the tap to filled(); tests that must act before the tap call filled()
        // directly.
        SignupNextActivity signup = filled(mobile, password, confirmation);
        signup.findViewById(R.id.button_signup).performClick();
        return signup;
    }

    private static SignupNextActivity opened() {
        // Sign up is reached through the launcher's button, so that wiring is covered too.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_signup).performClick();
        return next(main, SignupNextActivity.class);
    }

    private static SignupNextActivity filled(String mobile, String password, String confirmation) {
        SignupNextActivity signup = opened();
        Spinner classes = signup.findViewById(R.id.sp_class);
        // The classes come from the server, so the spinner has no adapter until the reply is
        // handled.
        await(() -> classes.getAdapter() != null);
        assertEquals(3, classes.getCount());
        assertEquals("Plus Two", classes.getItemAtPosition(2));
        // Position 2 is the third class; await(() -> true) gives the looper one turn so the
        // selection is handled before the form is filled.
        classes.setSelection(2);
        await(() -> true);
        fill(signup, mobile, password, confirmation);
        return signup;
    }

    private static void fill(SignupNextActivity signup, String mobile, String password, String confirmation) {
        type(signup, R.id.et_name, "Dev Nair");
        type(signup, R.id.et_email, "dev@example.com");
        type(signup, R.id.eT_mob, mobile);
        type(signup, R.id.eT_Password, password);
        type(signup, R.id.eT_con_password, confirmation);
    }

    @Test
    public void newStudentSignsUpAndThenLogsIn() {
        // Dismissing the success dialog with its negative button is what starts LoginActivity.
        SignupNextActivity signup = form("9000000001", "dev123", "dev123");
        assertEquals("Signed up successfully. Your account will be active within 6 hours.", dialogMessage());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        LoginActivity login = next(signup, LoginActivity.class);

        // Logging in with the new mobile and password proves the account was stored; name and
        // class come back in the login reply.
        type(login, R.id.eT_Name, "9000000001");
        type(login, R.id.eT_Password, "dev123");
        login.findViewById(R.id.button_login).performClick();
        HomeActivity home = next(login, HomeActivity.class);
        assertEquals("Dev Nair", new PreferenceHelper(home).getString("user_name"));
        assertEquals("2", new PreferenceHelper(home).getString("user_class"));
    }

    @Test
    public void takenMobileShowsServersMessage() {
        // This is the mobile that home() logs in with, so the server's check sets the field error.
        SignupNextActivity signup = form("9876543210", "dev123", "dev123");
        EditText mobile = signup.findViewById(R.id.eT_mob);
        await(() -> mobile.getError() != null);
        assertEquals("This mobile number is already registered", mobile.getError().toString());
    }

    @Test
    public void differentPasswordsShowMismatchAndSendNothing() {
        // The latest dialog is the loader from loading the classes; it stays hidden because the
        // mismatch is caught before any request.
        SignupNextActivity signup = form("9000000001", "dev123", "dev124");
        assertEquals("Password mismatch", ((EditText) signup.findViewById(R.id.eT_con_password)).getError().toString());
        Dialog loader = ShadowDialog.getLatestDialog();
        assertFalse(loader.isShowing());
    }

    @Test
    public void failedMobileCheckSaysSoOnceInsteadOfRetrying() {
        SignupNextActivity signup = filled("9000000001", "dev123", "dev123");
        // The server stops after the classes have loaded, so only the mobile check fails.
        server.stop();
        signup.findViewById(R.id.button_signup).performClick();
        await(() -> "Mobile number validation failed. Try again".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void signUpTapWithoutClassesSendsNothing() {
        // With the server stopped first, the classes never load; once the loader closes, the tap
        // must not show it again.
        server.stop();
        SignupNextActivity signup = opened();
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        fill(signup, "9000000001", "dev123", "dev123");
        signup.findViewById(R.id.button_signup).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
