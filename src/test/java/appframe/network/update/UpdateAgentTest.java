/*
 * Checks that UpdateAgent offers its dialog only when the served version code is above the
 * installed one. Each test seeds the stub server's update entry relative to the installed
 * versionCode, runs update, drains the main looper and reads the latest alert dialog. Setup swaps
 * the io scheduler for trampoline so the fetch completes during the call. Teardown undoes that and
 * clears the update URL.
 */
package appframe.network.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;

import com.torrivio.hquser.JobTestSupport;

import hospitalstub.HospitalServer;

import io.reactivex.Scheduler;
import io.reactivex.functions.Function;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class UpdateAgentTest {
    private HospitalServer server;

    @Before
    public void startServer() {
        server = JobTestSupport.startServer();
        // The description is fetched on the calling thread, so the answer is posted to the main
        // looper by the time update returns.
        RxJavaPlugins.setIoSchedulerHandler(new Function<Scheduler, Scheduler>() {
            @Override
            public Scheduler apply(Scheduler scheduler) {
                return Schedulers.trampoline();
            }
        });
    }

    @After
    public void stopServer() {
        // Resets the scheduler swap so trampoline does not carry into other test classes in the
        // same JVM.
        RxJavaPlugins.reset();
        // The URL points at the server that is about to stop.
        System.clearProperty("hquser.update.url");
        server.stop();
    }

    /** Serves the installed version code plus versionsAhead, runs the check, and gives the dialog shown, if any. */
    private AlertDialog checkWithServedVersion(int versionsAhead) throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Reading the installed code keeps both tests independent of the build's version number.
        int installed = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        server.seed.getAsJsonObject("update").addProperty("versionCode", installed + versionsAhead);
        UpdateAgent.update(activity);
        // Runs the answer posted to the main looper, which is where the dialog gets shown.
        shadowOf(Looper.getMainLooper()).idle();
        // Null when no alert dialog was shown, which the same-version test relies on.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void newerServedVersionIsOffered() throws Exception {
        AlertDialog dialog = checkWithServedVersion(1);
        assertTrue(dialog.isShowing());
        // The message shown must be the served description, word for word.
        assertEquals(server.seed.getAsJsonObject("update").get("description").getAsString(),
                shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void sameServedVersionIsNotOffered() throws Exception {
        // A served code equal to the installed one, so no dialog.
        assertNull(checkWithServedVersion(0));
    }
}
