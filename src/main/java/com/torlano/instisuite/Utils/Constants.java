/*
 * Gathers app-wide helpers: the preference key names that PreferenceHelper reads and writes in the
 * PREF_NAME file, plus static checks for phone input and network availability and a number
 * formatter. Every member is static, so nothing here holds per-instance state.
 */
package com.torlano.instisuite.Utils;

import android.content.Context;
import android.net.ConnectivityManager;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.regex.Pattern;

public class Constants {

    /**
     * PreferenceHelper opens the SharedPreferences file under this name; changing it points the
     * app at a different file that holds none of the values stored earlier.
     */
    public static final String PREF_NAME="AIM_preference";
    public static final String PREF_USER="user_name";
    public static final String PREF_PASSWORD="user_password";
    public static final String PREF_MOBILE="mobile";
    public static final String PREF_EMAIL="user_email";
    public static final String PREF_CLASS="user_class";
    public static final String PREF_CENTER="user_center";
    public static final String PREF_CENTER_NAME="user_center_name";
    public static final String PREF_BATCH="user_batch";
    public static final String PREF_BATCH_NAME="user_batch_name";
    public static final String PREF_PLACE="user_place";
    public static final String PREF_HOUSE="user_house";
    public static final String PREF_CITY="user_city";
    public static final String PREF_DOB="user_dob";
    public static final String PREF_DOB_SHOW="user_dob_show";
    public static final String PREF_USER_ID="user_id";
    public static final String PREF_AUTH="Auth";
    public static final String LOGIN_FLAG="login_flag";
    public static final String SELECTED_ExamcodeID="ExamcodeID";
    public static final String SELECTED_ExampatternID="PatternID";
    public static final String SELECTED_ExampatternName="Patternname";
    public static String IP_CONFIG="ip_config";


    /**
     * Returns true for any 10 to 13 character string that is not made only of letters:
     * "+919876543210" (13 chars) passes, "98765" fails on length, and "" fails as too short.
     */
    public static boolean isValidMobile(String phone) {
        boolean check;
        if(Pattern.matches("[a-zA-Z]+", phone))
        {
            check=false;
        }
        else if(phone.length() < 10 || phone.length() > 13)
        {
            check = false;

        }
        else
        {
            check=true;
        }
        return check;
    }

    public static boolean isNetworkConnected(Context context) {
        // Only checks that the system reports an active network; no connection is opened.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        return cm.getActiveNetworkInfo() != null;
    }

    public static  boolean isUserIDNull(Context context)
    {
        new PreferenceHelper(context).getString(PREF_USER_ID);
        return false;
    }

    /**
     * "#.##" keeps at most two fraction digits with DecimalFormat's default half-even rounding:
     * 3.14159 gives "3.14", 0.125 gives "0.12", 2.0 gives "2" and returns as "2.0", and 12345678.0
     * returns as "1.2345678E7".
     */
    public static String roundTwoDecimals(double d) {
        // Fixed symbols so the formatted text always parses back as a double
        return Double.valueOf(new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US)).format(d)).toString();
    }
}
