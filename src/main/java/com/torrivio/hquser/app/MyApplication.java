package com.torrivio.hquser.app;

import android.app.Application;

/**
 * The application: the instance that the app's code reaches statically, and the session token.
 */
public class MyApplication extends Application {
    private static MyApplication instance;
    private String token;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
