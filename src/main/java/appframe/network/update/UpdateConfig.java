package appframe.network.update;

/**
 * Where UpdateAgent finds the update description.
 */
public class UpdateConfig {
    private static String sUpdateUrl;

    public static void setUpdateUrl(String updateUrl) {
        sUpdateUrl = updateUrl;
    }

    /**
     * The system property hquser.update.url when set (it points the app at a stand-in server),
     * else the configured address.
     */
    static String getUpdateUrl() {
        return System.getProperty("hquser.update.url", sUpdateUrl);
    }
}
