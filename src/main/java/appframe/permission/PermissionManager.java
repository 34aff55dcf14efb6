package appframe.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Asks for runtime permissions and hands the answer to the target's method annotated
 * {@link PermissionGranted} or {@link PermissionDenied} with the request code.
 */
public class PermissionManager {
    private static final int REQUEST_EXTERNAL = 3;
    private static final String[] EXTERNAL = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Asks for external storage with request code 3. When it is already granted, the activity's
     * granted method for code 3 runs at once.
     */
    public static void requestExternalPermission(Activity activity) {
        for (String permission : EXTERNAL) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, EXTERNAL, REQUEST_EXTERNAL);
                return;
            }
        }
        invoke(activity, PermissionGranted.class, REQUEST_EXTERNAL);
    }

    /**
     * The request counts as granted only when every permission in it was granted; an empty answer
     * (the request was interrupted) counts as refused.
     */
    public static void onRequestPermissionsResult(Object target, int requestCode, String[] permissions, int[] grantResults) {
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        invoke(target, granted ? PermissionGranted.class : PermissionDenied.class, requestCode);
    }

    private static void invoke(Object target, Class<? extends Annotation> type, int requestCode) {
        for (Method method : target.getClass().getMethods()) {
            Annotation annotation = method.getAnnotation(type);
            if (annotation == null) {
                continue;
            }
            int code = annotation instanceof PermissionGranted
                    ? ((PermissionGranted) annotation).requestCode()
                    : ((PermissionDenied) annotation).requestCode();
            if (code == requestCode) {
                try {
                    method.invoke(target);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }
}
