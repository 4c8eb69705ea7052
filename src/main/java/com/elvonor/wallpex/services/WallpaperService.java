/*
 * Runs wallpaper jobs on an IntentService worker thread, one intent at a time: the static start
 * methods pack an action string and extras into an intent, and onHandleIntent dispatches on that
 * action. Setting a wallpaper loads the image with Picasso, scales it to the display and reports
 * progress in one notification. Downloads either go straight to the system DownloadManager through
 * enqueueDownload or, for provider 2 and for bulk URLs containing the api.unsplash.com host, first
 * fetch a JSON document whose "url" field DownloadCallback passes back to enqueueDownload. The
 * action and extra strings must match exactly between the start methods and onHandleIntent.
 */
package com.elvonor.wallpex.services;

import android.app.DownloadManager;
import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.elvonor.wallpex.R;
import com.squareup.picasso.Picasso;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class WallpaperService extends IntentService {

    public WallpaperService() {
        super("WallpaperService");
    }

    /**
     * Starts this service to set the given image as wallpaper. If
     * the service is already performing a task this action will be queued.
     *
     * @see IntentService
     */
    public static void startSetWallpaper(Context context, String imageUrl) {
        Intent intent = new Intent(context, WallpaperService.class);
        intent.setAction("com.elvonor.wallpex.services.action.SET_WALLPAPER");
        intent.putExtra("com.elvonor.wallpex.services.extra.IMAGE_ITEM", imageUrl);
        context.startService(intent);
    }

    /**
     * Starts this service to download the given image from the given provider. If
     * the service is already performing a task this action will be queued.
     *
     * @see IntentService
     */
    public static void startDownload(Context context, String imageUrl, int provider) {
        Intent intent = new Intent(context, WallpaperService.class);
        intent.setAction("com.elvonor.wallpex.services.action.DOWNLOAD_WALLPAPER");
        intent.putExtra("com.elvonor.wallpex.services.extra.IMAGE_ITEM", imageUrl);
        intent.putExtra("com.elvonor.wallpex.services.extra.IMAGE_PROVIDER", provider);
        context.startService(intent);
    }

    public static void startBulkDownload(Context context, List<String> imageUrls) {
        Intent intent = new Intent(context, WallpaperService.class);
        intent.setAction("com.elvonor.wallpex.services.action.BULK_DOWNLOAD");
        // The cast requires callers to pass an ArrayList; any other List type throws
        // ClassCastException here, before the service is started.
        intent.putExtra("com.elvonor.wallpex.services.extra.IMAGE_ITEM", (ArrayList<String>) imageUrls);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent, or an action matching none of the three strings below, does nothing.
        if (intent != null) {
            final String action = intent.getAction();
            if ("com.elvonor.wallpex.services.action.SET_WALLPAPER".equals(action)) {
                final String param1 = intent.getStringExtra("com.elvonor.wallpex.services.extra.IMAGE_ITEM");
                setAsWallpaper(param1);
            } else if ("com.elvonor.wallpex.services.action.DOWNLOAD_WALLPAPER".equals(action)) {
                final String param1 = intent.getStringExtra("com.elvonor.wallpex.services.extra.IMAGE_ITEM");
                // A missing provider extra reads as 0 and so takes the direct-download path.
                final int param2 = intent.getIntExtra("com.elvonor.wallpex.services.extra.IMAGE_PROVIDER", 0);
                downloadWithProvider(param1, param2);
            } else if ("com.elvonor.wallpex.services.action.BULK_DOWNLOAD".equals(action)) {
                final ArrayList<String> param1 = intent.getStringArrayListExtra("com.elvonor.wallpex.services.extra.IMAGE_ITEM");
                downloadBulk(param1);
            }
        }
    }

    /**
     * Enqueue a request to download a file
     */
    void enqueueDownload(String imgUrl) {
        // Called on the service thread by downloadWithProvider and downloadBulk, and on the HTTP
        // client's thread by DownloadCallback; it only queues the request and returns, and the
        // system performs the transfer.
        Uri resource = Uri.parse(imgUrl);
        DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(resource);
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI
                | DownloadManager.Request.NETWORK_MOBILE);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setTitle(getString(R.string.downloading_image));
        request.setVisibleInDownloadsUi(true);
        // Storage counts as writable only when its state is exactly MEDIA_MOUNTED; a read-only
        // mount fails this check.
        Boolean externalStorageWritable = false;
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            externalStorageWritable = true;
        }
        Boolean externalStorageReadable;
        // Used as a subdirectory of the public external directory. If storage is mounted and
        // removable, the storage root path is put in front of it, and the absolute path goes in
        // as a file URI.
        String destinationFile = "/" + "WallPex images";
        // Holds whether primary external storage is removable; together with the mounted check it
        // picks the branch below.
        externalStorageReadable = Boolean.valueOf(Environment.isExternalStorageRemovable());
        String fileName = resource.getLastPathSegment() + ".jpg";
        if (externalStorageReadable && externalStorageWritable) {
            destinationFile = Environment.getExternalStorageDirectory().toString() + destinationFile;
            // Creates the folder under the storage root when it is missing, before the file URI
            // points into it.
            new File(destinationFile).mkdirs();
            request.setDestinationUri(Uri.fromFile(new File(destinationFile, fileName)));
        } else {
            request.setDestinationInExternalPublicDir(destinationFile, fileName);
        }
        downloadManager.enqueue(request);
    }

    private void downloadWithProvider(String imgUrl, int provider) {
        // Provider 2 means imgUrl answers with JSON rather than the image itself, so it goes
        // through fetchImageUrl; every other value is downloaded as it stands.
        if (provider == 2) {
            fetchImageUrl(imgUrl);
        } else {
            enqueueDownload(imgUrl);
        }
    }

    private void downloadBulk(List<String> imgUrls) {
        // Each URL is routed on its own, so one list can mix both paths; an empty list queues
        // nothing.
        for (String url : imgUrls) {
            if (url.contains("https://api.unsplash.com")) {
                fetchImageUrl(url);
            } else {
                enqueueDownload(url);
            }
        }
    }

    private void setAsWallpaper(String imgUrl) {
        NotificationManagerCompat mNotifyManager =
                NotificationManagerCompat.from(this);
        // Channels exist only from API 26 on; registering the same id again does not fail, so this
        // runs on every call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.wallpaper_download);
            String description = getString(R.string.notify_download);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel mChannel = new NotificationChannel("WALLPAPER_DOWNLOAD", name, importance);
            mChannel.setDescription(description);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(mChannel);
        }
        // One builder serves all three updates, and each notify uses the same id, so every update
        // replaces the previous one instead of stacking.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, "WALLPAPER_DOWNLOAD");
        mBuilder.setContentTitle(getString(R.string.notification_title))
                .setContentText(getString(R.string.notification_text))
                .setSmallIcon(R.drawable.ic_set_as_wallpaper)
                .setColor(getResources().getColor(R.color.colorAccent))
                .setPriority(-1)
                .setAutoCancel(false);
        // Max 0 with indeterminate true shows an animated bar until the load ends; setProgress(0,
        // 0, false) later removes it.
        mBuilder.setProgress(0, 0, true);
        mNotifyManager.notify(124521, mBuilder.build());
        Bitmap bitmap = null;
        try {
            // Picasso's get() blocks until the image is loaded, which is permitted because
            // onHandleIntent runs off the main thread.
            bitmap = Picasso.with(getApplicationContext())
                    .load(imgUrl)
                    .get();
        } catch (IOException e) {
            e.printStackTrace();
            mBuilder.setContentText(getResources().getString(R.string.could_not_get_image));
            mBuilder.setProgress(0, 0, false);
            mNotifyManager.notify(124521, mBuilder.build());
            // On a failed load the notification keeps auto-cancel off and shows only the error
            // text.
            return;
        }
        WallpaperManager mWallPapMan = WallpaperManager.getInstance(getApplicationContext());
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);
        int height = metrics.heightPixels;
        int width = metrics.widthPixels;
        Log.d("Debug", Integer.toString(height));
        Log.d("Debug", Integer.toString(width));
        // Example: on a 1080 by 1920 display the bitmap is stretched to exactly 1080 by 1920 with
        // filtering, whatever its own aspect ratio.
        Bitmap scaledBM = Bitmap.createScaledBitmap(bitmap, width, height, true);
        mWallPapMan.suggestDesiredDimensions(scaledBM.getWidth(), scaledBM.getHeight());
        // The message starts as the error text so that, if setBitmap throws, the notification
        // reports failure; only a successful call replaces it.
        String message = getResources().getString(R.string.could_not_get_image);
        try {
            mWallPapMan.setBitmap(scaledBM);
            message = getResources().getString(R.string.dwonload_complete);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mBuilder.setContentText(message);
        mBuilder.setProgress(0, 0, false);
        mBuilder.setAutoCancel(true);
        // The big picture shows the scaled bitmap whether or not setting the wallpaper succeeded.
        NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
        bigPictureStyle.bigPicture(scaledBM);
        mBuilder.setStyle(bigPictureStyle);
        mNotifyManager.notify(124521, mBuilder.build());
    }

    private void fetchImageUrl(String imgUrl) {
        // enqueue returns at once and DownloadCallback runs later on the client's thread; an
        // exception thrown while enqueueing is only printed, so no notification appears for it.
        OkHttpClient okHttpClient = new OkHttpClient();
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(imgUrl);
        Request request = requestBuilder.build();
        try {
            okHttpClient.newCall(request).enqueue(new DownloadCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
