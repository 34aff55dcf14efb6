package com.torrivio.hquser;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import appframe.network.response.MResponse;
import appframe.network.retrofit.ApiWrapper;
import appframe.utils.SharedPreferencesUtils;

import com.torrivio.hquser.app.MyApplication;
import com.torrivio.hquser.model.PatientInfoBean;
import com.torrivio.hquser.view.activity.CommonPatientActivity;

import hospitalstub.HospitalServer;

import io.reactivex.Observable;

import org.robolectric.Robolectric;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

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
        login(PHONE, PASSWORD);
    }

    public static void login(String phone, String password) {
        MyApplication.getInstance().setToken(
                ApiWrapper.getInstance().syncLogin(phone, password, "1").blockingFirst().data.token);
        SharedPreferencesUtils.getInstance(MyApplication.getInstance()).putString("login_name", phone);
    }

    /** Logs in 王芳's seeded account, which has no patient. */
    public static void loginWithoutPatient() {
        login("13900139000", "wf654321");
    }

    /** Opens the patient picker from the screen's view and comes back with that patient chosen, as the picker returns it. */
    public static void choosePatient(Activity screen, int opener, PatientInfoBean patient) {
        click(screen, opener);
        shadowOf(screen).receiveResult(started(screen, CommonPatientActivity.class), Activity.RESULT_OK,
                new Intent().putExtra("patientDetailsInfo", patient));
    }

    /** The logged-in account's patient of that name, as the server lists it. */
    public static PatientInfoBean patient(String name) {
        for (PatientInfoBean p : await(ApiWrapper.getInstance().queryPatientList()).list) {
            if (p.real_name.equals(name)) return p;
        }
        throw new AssertionError(name);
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

    /** A server call made by the test itself (setup or check), its data once answered; the main looper runs meanwhile. */
    public static <T> T await(Observable<MResponse<T>> call) {
        AtomicReference<MResponse<T>> answer = new AtomicReference<>();
        call.subscribe(answer::set);
        waitUntil(() -> answer.get() != null);
        return answer.get().data;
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

    /** Clicks the view and runs what the click posted (butterknife's debouncer re-arms then). */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The intent of the activity that the screen started, once it has, which must be of that class. */
    public static Intent started(Activity from, Class<?> expected) {
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The activity that the screen started, set up as Android would start it. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        return Robolectric.buildActivity(expected, started(from, expected)).setup().get();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    public static View row(AdapterView<?> list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    public static void tapRow(AdapterView<?> list, int position) {
        list.performItemClick(row(list, position), position, position);
    }
}
