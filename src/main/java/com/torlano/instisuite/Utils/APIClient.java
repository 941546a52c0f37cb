package com.torlano.instisuite.Utils;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client for the institute's server. BASE_URL is the setting that says where
 * the server is; it points at this machine unless changed.
 */
public class APIClient {

    /**
     * Public and mutable, so tests can point it at another server before any screen builds a
     * client. Retrofit rejects a base URL that does not end in "/".
     */
    public static String BASE_URL = "http://localhost:8080/";

    /**
     * A new Retrofit is built on every call, so a changed BASE_URL applies to the next request.
     */
    public static Retrofit getClient() {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // Callbacks run on the main thread, as the screens update views and show dialogs from them
        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(mainHandler::post)
                .build();
    }
}
