/*
 * Checks profile editing. The form is filled from the stored user, and saving writes the new name
 * and email to PreferenceHelper and to the server. A mobile number owned by another account is
 * refused, and a failed mobile check is reported once.
 */
package com.torlano.instisuite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import com.torlano.instisuite.Activities.ProfileActivity;
import com.torlano.instisuite.Utils.PreferenceHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ProfileTest extends StandInTestBase {

    @Test
    public void showsStudentAndSavesNewNameAndEmail() {
        ProfileActivity profile = open(R.id.btn_profile, ProfileActivity.class);
        assertEquals("Anu Mathew", text(profile, R.id.et_name));
        assertEquals("anu@example.com", text(profile, R.id.eT_email));
        assertEquals("1", text(profile, R.id.eT_class));
        assertEquals("9876543210", text(profile, R.id.eT_mob));

        // Only name and email change, so the mobile check sees the student's own number.
        type(profile, R.id.et_name, "Anu M");
        type(profile, R.id.eT_email, "anu.m@example.com");
        profile.findViewById(R.id.button_update).performClick();
        assertEquals("Details updated successfully.", dialogMessage());
        PreferenceHelper preferences = new PreferenceHelper(profile);
        assertEquals("Anu M", preferences.getString("user_name"));
        assertEquals("anu.m@example.com", preferences.getString("user_email"));

        // signed out, a new login reads the student back from the stand-in
        preferences.putString("login_flag", "");
        preferences.putString("user_name", "");
        home();
        assertEquals("Anu M", preferences.getString("user_name"));
        assertEquals("anu.m@example.com", preferences.getString("user_email"));
    }

    @Test
    public void mobileOfAnotherStudentIsRefused() {
        ProfileActivity profile = open(R.id.btn_profile, ProfileActivity.class);
        type(profile, R.id.eT_mob, "9876500002");
        profile.findViewById(R.id.button_update).performClick();
        EditText mobile = profile.findViewById(R.id.eT_mob);
        // The mobile check is a server round trip, so the error appears only after the looper has
        // run.
        await(() -> mobile.getError() != null);
        assertEquals("This mobile number is already registered", mobile.getError().toString());
        // The stored mobile is unchanged, so nothing was saved after the refusal.
        assertEquals("9876543210", new PreferenceHelper(profile).getString("mobile"));
    }

    @Test
    public void failedMobileCheckSaysSoOnceInsteadOfRetrying() {
        ProfileActivity profile = open(R.id.btn_profile, ProfileActivity.class);
        // Stopping the server after the profile has loaded makes only the mobile check's request
        // fail.
        server.stop();
        type(profile, R.id.eT_mob, "9000000001");
        profile.findViewById(R.id.button_update).performClick();
        await(() -> "Mobile number validation failed. Try again".equals(ShadowToast.getTextOfLatestToast()));
        // The loading dialog is closed and only the toast is left.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
