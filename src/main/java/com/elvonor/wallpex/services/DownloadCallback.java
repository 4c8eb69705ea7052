/*
 * Turns the reply of an asynchronous HTTP request into a download: onResponse reads the whole body
 * as a JSON object and hands its "url" string to WallpaperService.enqueueDownload. Any read or
 * parse error, including a missing "url" key, is wrapped and passed to onFailure, so transport
 * errors and content errors end in the same failure notification. That notification uses the same
 * channel id and notification id as the service's wallpaper notification, so it replaces whatever
 * that id currently shows.
 */
package com.elvonor.wallpex.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import com.elvonor.wallpex.R;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callback for the HTTP client. Enqueues the download of the image url found in the
 * response, or shows a notification if the request failed or the response holds no url.
 */

class DownloadCallback implements Callback {

    /**
     * Service whose context supplies strings, resources and system services, and whose
     * enqueueDownload receives the resolved URL.
     */
    final WallpaperService service;

    DownloadCallback(WallpaperService service) {
        this.service = service;
    }

    @Override
    public void onResponse(Call call, Response response) {
        JSONObject jsonObject = null;
        try {
            String responseString = response.body().string();
            jsonObject = new JSONObject(responseString);
            String url = jsonObject.getString("url");
            service.enqueueDownload(url);
        } catch (JSONException | IOException e) {
            e.printStackTrace();
            onFailure(call, new IOException(e));
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        NotificationManagerCompat mNotifyManager =
                NotificationManagerCompat.from(service.getApplicationContext());
        // Channels exist only from API 26 on; creating one again with an id already registered
        // does not fail, so this runs on every failure.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the NotificationChannel
            CharSequence name = service.getString(R.string.wallpaper_download);
            String description = service.getString(R.string.notify_download);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel mChannel = new NotificationChannel("WALLPAPER_DOWNLOAD", name, importance);
            mChannel.setDescription(description);
            NotificationManager notificationManager = service.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(mChannel);
        }
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(service.getApplicationContext(), "WALLPAPER_DOWNLOAD");
        mBuilder.setContentTitle(service.getString(R.string.wallpaper_download));
        mBuilder.setColor(service.getResources().getColor(R.color.colorLightTransparent));
        mBuilder.setContentText(service.getString(R.string.download_failed));
        mBuilder.setSmallIcon(R.drawable.ic_error_black_24dp);
        mBuilder.setPriority(-1);
        mNotifyManager.notify(124521, mBuilder.build());
    }
}
