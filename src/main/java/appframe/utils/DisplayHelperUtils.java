package appframe.utils;

import android.content.res.Resources;

public class DisplayHelperUtils {

    /**
     * Width of the screen in pixels.
     */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
