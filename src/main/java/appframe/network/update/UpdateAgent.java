package appframe.network.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Environment;

import appframe.utils.LogUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Checks for a newer version of the app. The update description at UpdateConfig's address is a
 * JSON object {"versionCode": int, "versionName": "...", "downloadUrl": "...", "description": "..."}.
 * Only when its versionCode is above the installed one does a dialog offer the download, which
 * the system's DownloadManager saves to the shared Downloads folder (the storage permission is
 * asked for before update is called) and announces with a notification that opens the installer.
 */
public class UpdateAgent {
    private static final OkHttpClient sClient = new OkHttpClient();

    /**
     * Fetches the description on an IO thread and answers on the main thread.
     */
    public static void update(final Activity activity) {
        final String url = UpdateConfig.getUpdateUrl();
        Observable.fromCallable(new Callable<JsonObject>() {
            @Override
            public JsonObject call() throws Exception {
                Response response = sClient.newCall(new Request.Builder().url(url).build()).execute();
                try {
                    return new JsonParser().parse(response.body().string()).getAsJsonObject();
                } finally {
                    response.close();
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject info) throws Exception {
                        int installed = activity.getPackageManager()
                                .getPackageInfo(activity.getPackageName(), 0).versionCode;
                        if (info.get("versionCode").getAsInt() > installed && !activity.isFinishing()) {
                            offer(activity, info);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LogUtils.d("update check failed: " + throwable);
                    }
                });
    }

    private static void offer(final Activity activity, JsonObject info) {
        final String versionName = info.get("versionName").getAsString();
        final String apkUrl = info.get("downloadUrl").getAsString();
        new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + versionName)
                .setMessage(info.get("description").getAsString())
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(apkUrl));
                        request.setTitle(activity.getApplicationInfo().loadLabel(activity.getPackageManager()));
                        request.setMimeType("application/vnd.android.package-archive");
                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
                                activity.getPackageName() + "-" + versionName + ".apk");
                        ((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
                    }
                })
                .setNegativeButton("以后再说", null)
                .show();
    }

    /**
     * Every permission result of the screen is passed here. The update asks for no permission of
     * its own (storage is asked for before update), so there is nothing to continue.
     */
    public static void onRequestPermissionsResult(Activity activity, int requestCode, int[] grantResults) {
    }

    /**
     * Every activity result of the screen is passed here. The update starts no screen for a
     * result, so there is nothing to continue.
     */
    public static void onActivityResult(Activity activity, int requestCode) {
    }
}
