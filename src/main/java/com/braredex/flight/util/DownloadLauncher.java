package com.braredex.flight.util;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.welrofen.network.R;

/**
 * Hands an app update download to the system DownloadManager.
 */
public final class DownloadLauncher {

    private DownloadLauncher() {
    }

    /**
     * Starts downloading the apk at url into the app's download folder as
     * "update_<versionCode>.apk", with a notification that stays when done. Returns the download
     * id, or -1 when there is no DownloadManager or the url is empty.
     */
    public static long startDownloadService(Context context, String url, int versionCode) {
        // Checked before the request is built, so a missing service or url gives -1 instead of an
        // exception from the request.
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        if (manager == null || url == null || url.isEmpty()) {
            return -1;
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(context.getString(R.string.app_name));
        request.setMimeType("application/vnd.android.package-archive");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The versionCode in the file name keeps the apks of different versions apart in the same
        // folder.
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, "update_" + versionCode + ".apk");
        return manager.enqueue(request);
    }
}
