/*
 * Tests MainActivity under Robolectric against the HospitalServer started before each test and
 * stopped after it. Each test calls start() to build the activity and waits until the home tab's
 * fragment has a view. It then acts through real views, lifecycle calls or the activity's own
 * callbacks and checks the result: the current fragment, a started intent, a dialog or a toast.
 * The update test edits server.seed before start(), so the server answers the app's check with the
 * edited values.
 */
package com.torrivio.hquser.view;

import static com.torrivio.hquser.JobTestSupport.login;
import static com.torrivio.hquser.JobTestSupport.startServer;
import static com.torrivio.hquser.JobTestSupport.started;
import static com.torrivio.hquser.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.torrivio.hquser.JobTestSupport;
import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.GridView;
import android.widget.RadioGroup;

import appframe.permission.PermissionDialog;

import com.torrivio.hquser.R;
import com.torrivio.hquser.view.activity.AppointmentSelectDepartActivity;
import com.torrivio.hquser.view.activity.LoginActivity;
import com.torrivio.hquser.view.activity.MainActivity;
import com.torrivio.hquser.view.fragment.DiscoverFragment;
import com.torrivio.hquser.view.fragment.InHospitalFragment;
import com.torrivio.hquser.view.fragment.MineFragment;
import com.torrivio.hquser.view.fragment.OutPatientFragment;

import hospitalstub.HospitalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The app's start, its tabs, the update check and leaving with Back, through the real screens against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    private HospitalServer server;
    /**
     * Kept so a test can drive the activity's lifecycle, as the login test does with pause and
     * resume.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() {
        server = startServer();
    }

    @After
    public void tearDown() {
        JobTestSupport.stop(server);
    }

    /** Starts the app as Android does and waits until the hospital info has built the tabs. */
    private void start() {
        // setup() runs create, start, resume and visible. The wait also needs the fragment's view
        // to exist, because the tests look up grids and banners inside it.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        waitUntil(() -> content() instanceof OutPatientFragment && content().getView() != null);
    }

    /**
     * The fragment now shown in the content container; the tests tell which tab is active by its
     * class.
     */
    private Fragment content() {
        return main.getSupportFragmentManager().findFragmentById(R.id.id_content);
    }

    private void tab(int id) {
        main.findViewById(id).performClick();
        // Idling the main looper runs the fragment transaction and any work the click posted, so
        // the assertions that follow see the new tab.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startShowsTheHomeTabWithItsGridAndEachTabItsFragment() {
        // Logs in first, so the notice and mine tabs open their fragments instead of LoginActivity
        // as in the next test.
        login();
        start();
        assertEquals(R.id.rb_home, ((RadioGroup) main.findViewById(R.id.bottom_group)).getCheckedRadioButtonId());
        GridView grid = (GridView) content().getView().findViewById(R.id.gv_home);
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals("门诊缴费", grid.getAdapter().getItem(0));
        assertNotNull(content().getView().findViewById(R.id.banner));

        tab(R.id.rb_discover);
        assertTrue(content() instanceof DiscoverFragment);
        GridView services = (GridView) content().getView().findViewById(R.id.gv_discover);
        // A click on position 0 with a null view and id 0 selects the first discover service; it
        // must start AppointmentSelectDepartActivity with flag "Queue".
        services.performItemClick(null, 0, 0);
        assertEquals("Queue", started(main, AppointmentSelectDepartActivity.class).getStringExtra("flag"));
        tab(R.id.rb_notice);
        assertTrue(content() instanceof InHospitalFragment);
        tab(R.id.rb_mine);
        assertTrue(content() instanceof MineFragment);
        tab(R.id.rb_home);
        assertTrue(content() instanceof OutPatientFragment);
    }

    @Test
    public void mineAndNoticeWithoutTokenOpenLoginAndComingBackReturnsHome() {
        // No login here, so there is no token when the mine and notice tabs are tapped.
        start();
        for (int id : new int[]{R.id.rb_mine, R.id.rb_notice}) {
            tab(id);
            started(main, LoginActivity.class);
            // Pausing and resuming imitates returning from LoginActivity; after the looper idles,
            // the home tab must be checked again and its fragment shown.
            controller.pause().resume();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(R.id.rb_home, ((RadioGroup) main.findViewById(R.id.bottom_group)).getCheckedRadioButtonId());
            assertTrue(content() instanceof OutPatientFragment);
        }
    }

    @Test
    public void grantedStorageChecksTheUpdateAndOffersANewerVersion() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The seed's versionCode is set one above the installed one, for example installed 7 gives
        // 8, so the server has a newer version to offer.
        int installed = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), 0).versionCode;
        server.seed.getAsJsonObject("update").addProperty("versionCode", installed + 1);
        start();
        waitUntil(this::updateOffered);
        assertTrue(updateOffered());
    }

    /**
     * True only if a showing AlertDialog's message equals the seed's update description.
     * String.valueOf turns a null message into "null", so no NullPointerException is thrown.
     */
    private boolean updateOffered() {
        String description = server.seed.getAsJsonObject("update").get("description").getAsString();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && d.isShowing()
                    && description.equals(String.valueOf(shadowOf((AlertDialog) d).getMessage()))) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void deniedStorageShowsThePermissionDialog() {
        start();
        // Calls the permission callback directly with both storage permissions denied, instead of
        // going through a system permission prompt.
        main.onRequestPermissionsResult(3, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED,
                PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog instanceof PermissionDialog);
        assertEquals(main.getString(R.string.alert_dialog_msg_external), shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void backOnceShowsTheHintAndTwiceLeaves() {
        start();
        // The back presses come one right after the other. The first must only show the hint toast
        // and leave the activity running, and the second must finish it.
        main.onBackPressed();
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
