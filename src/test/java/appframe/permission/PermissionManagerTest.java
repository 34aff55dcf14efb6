/*
 * Checks PermissionManager's storage request: it asks with request code 3, and the result is
 * routed to the activity's methods annotated for that code. The granted method runs when every
 * permission is granted, and the denied method when any is refused. Storage that is already held
 * reaches the granted method without a request. ScreenActivity records each annotated method that
 * ran in calls, and the tests compare that list.
 */
package appframe.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PermissionManagerTest {

    /**
     * Static, so Robolectric can build it without an outer instance.
     */
    public static class ScreenActivity extends Activity {
        final List<String> calls = new ArrayList<>();

        @PermissionGranted(requestCode = 3)
        public void storageGranted() {
            calls.add("granted 3");
        }

        @PermissionDenied(requestCode = 3)
        public void storageDenied() {
            calls.add("denied 3");
        }

        /**
         * Its code is 4, so no test here should reach it; its absence from calls shows that
         * routing goes by request code.
         */
        @PermissionGranted(requestCode = 4)
        public void otherGranted() {
            calls.add("granted 4");
        }
    }

    /**
     * JUnit makes a new test instance per test method, so each test gets its own fresh activity
     * and empty calls list.
     */
    private final ScreenActivity activity = Robolectric.buildActivity(ScreenActivity.class).setup().get();

    @Test
    public void grantedStorageReachesTheGrantedMethodOfCode3() {
        PermissionManager.requestExternalPermission(activity);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(3, request.requestCode);
        // Nothing runs on request; the annotated methods wait for the result.
        assertEquals(Collections.emptyList(), activity.calls);

        // Answers the permissions the request asked for with two grants.
        PermissionManager.onRequestPermissionsResult(activity, request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(Collections.singletonList("granted 3"), activity.calls);
    }

    @Test
    public void oneRefusedPermissionReachesTheDeniedMethod() {
        // Delivers a result without any request first; a single denied entry among two is enough
        // to choose the denied method.
        PermissionManager.onRequestPermissionsResult(activity, 3,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertEquals(Collections.singletonList("denied 3"), activity.calls);
    }

    @Test
    public void storageAlreadyGrantedCallsTheGrantedMethodWithoutAsking() {
        // Grants both permissions to the application, so the check finds them already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PermissionManager.requestExternalPermission(activity);
        // Null means no permission request was made.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertEquals(Collections.singletonList("granted 3"), activity.calls);
    }
}
