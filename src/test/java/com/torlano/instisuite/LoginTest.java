package com.torlano.instisuite;

import static org.junit.Assert.assertEquals;

import com.torlano.instisuite.Activities.HomeActivity;
import com.torlano.instisuite.Utils.PreferenceHelper;

import org.junit.Test;

public class LoginTest extends StandInTestBase {

    @Test
    public void studentLogsInAndLandsHomeWithStoredDetails() {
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
}
