package com.torrivio.hquser;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import appframe.network.retrofit.ApiWrapper;
import appframe.utils.SharedPreferencesUtils;

import com.torrivio.hquser.app.MyApplication;

import hospitalstub.HospitalServer;

import java.util.concurrent.Callable;

/**
 * What the job tests share: the stand-in server on a free port with the app pointed at it, a
 * seeded account logged in, and waiting on the main looper until the answer has arrived.
 */
public class JobTestSupport {
    public static final String PHONE = "13800138000";
    public static final String PASSWORD = "123456";

    public static HospitalServer startServer() {
        HospitalServer server = HospitalServer.start(0);
        System.setProperty("hquser.server.url", server.baseUrl());
        System.setProperty("hquser.update.url", server.updateUrl());
        return server;
    }

    /**
     * Runs what the test's last click posted (butterknife's debounce drops every later click until
     * then, in later tests too), then stops the server.
     */
    public static void stop(HospitalServer server) {
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    /** Logs the seeded account in as the login screen does: the token kept, the name saved. */
    public static void login() {
        MyApplication.getInstance().setToken(
                ApiWrapper.getInstance().syncLogin(PHONE, PASSWORD, "1").blockingFirst().data.token);
        SharedPreferencesUtils.getInstance(MyApplication.getInstance()).putString("login_name", PHONE);
    }

    /** Runs the main looper until the condition holds, for 10 seconds at most. */
    public static void waitUntil(Callable<Boolean> condition) {
        long deadline = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call() && System.currentTimeMillis() < deadline) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper for a while, for answers that change nothing that a test can wait on. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
