package com.torlano.instisuite.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Thin wrapper over the SharedPreferences file named Constants.PREF_NAME.
 */
public class PreferenceHelper {

    Context context;

    public PreferenceHelper(Context context)
    {
        this.context=context;
    }
    /**
     * A put method to store related information in shared preference
     * @param key name should be element name
     * @param value value of that particular element
     * */

    public void putString(String key,String value)
    {
        // MODE_MULTI_PROCESS is deprecated and does not make access reliable across processes on
        // modern Android.
        SharedPreferences sharedPreferences=context.getSharedPreferences(Constants.PREF_NAME,Context.MODE_MULTI_PROCESS);
        if(sharedPreferences.contains(key))
        {
            sharedPreferences.edit().remove(key);
        }
        // apply() writes asynchronously; a read right after returns the new value in memory, but
        // the write to disk may still be pending.
        sharedPreferences.edit().putString(key,value).apply();
    }

    /**
     * A get method to get related information from shared preference
     * @param key name should be element name
     * */

    public String getString(String key)
    {
        // Returns "" rather than null for a missing key, so callers test for emptiness.
        return context.getSharedPreferences(Constants.PREF_NAME,Context.MODE_MULTI_PROCESS).getString(key,"");
    }

}
