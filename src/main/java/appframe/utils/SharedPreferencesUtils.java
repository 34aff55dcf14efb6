package appframe.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One preferences file for the whole app, whichever Context asks for it.
 */
public class SharedPreferencesUtils {
    private static final String FILE_NAME = "hquser";
    private final SharedPreferences mPreferences;

    private SharedPreferencesUtils(Context context) {
        mPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Android keeps one SharedPreferences per file, so a new wrapper each time is cheap and never
     * outlives the application it was made for.
     */
    public static SharedPreferencesUtils getInstance(Context context) {
        return new SharedPreferencesUtils(context.getApplicationContext());
    }

    public String getString(String key, String defValue) {
        return mPreferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }
}
