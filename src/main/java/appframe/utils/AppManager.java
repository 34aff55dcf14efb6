package appframe.utils;

import android.app.Activity;

/**
 * Closes screens on behalf of the code that holds them.
 */
public class AppManager {
    private static final AppManager sAppManager = new AppManager();

    public static AppManager getAppManager() {
        return sAppManager;
    }

    public void finishActivity(Activity activity) {
        activity.finish();
    }
}
