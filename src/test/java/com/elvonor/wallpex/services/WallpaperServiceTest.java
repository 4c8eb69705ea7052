/*
 * Robolectric tests of WallpaperService, driven by intents as the system sends them. start builds
 * the service with an action and extras, runs one start command and waits until the service stops
 * itself. The assertions then read three pieces of state: the requests queued on the shadowed
 * DownloadManager, the text of notification 124521, and the system bitmap held by the shadowed
 * WallpaperManager. Images and lookup replies come from the test server's base URL. The Config
 * annotation installs LegacyStorageRequest so that download destinations land under the external
 * storage root.
 */
package com.elvonor.wallpex.services;

import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.util.DisplayMetrics;

import com.elvonor.wallpex.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@Config(shadows = WallpaperServiceTest.LegacyStorageRequest.class)
public class WallpaperServiceTest extends AppTestBase {
    /**
     * Action names such as SET_WALLPAPER and DOWNLOAD_WALLPAPER are appended to this prefix.
     */
    private static final String ACTION = "com.elvonor.wallpex.services.action.";
    /**
     * A single URL string goes under this key for single-image actions, and a string list goes
     * under it for BULK_DOWNLOAD.
     */
    private static final String IMAGE_ITEM = "com.elvonor.wallpex.services.extra.IMAGE_ITEM";
    private static final String IMAGE_PROVIDER = "com.elvonor.wallpex.services.extra.IMAGE_PROVIDER";
    /**
     * Reassigned on every start. queued and request read through whichever service was started
     * last.
     */
    private WallpaperService service;

    /** Starts the service as the system does and waits until it has handled the intent. */
    private void start(String action, Intent extras) {
        Intent intent = new Intent(app, WallpaperService.class).setAction(ACTION + action).putExtras(extras);
        // startCommand passes flags 0 and start id 1.
        service = Robolectric.buildService(WallpaperService.class, intent).create().startCommand(0, 1).get();
        // The assertions that follow rely on this wait, because the service signals that it has
        // finished only by stopping itself.
        waitFor("the service", () -> shadowOf(service).isStoppedBySelf());
    }

    private String image(String name) {
        return server.getBaseUrl() + "images/" + name;
    }

    private Intent item(String url) {
        return new Intent().putExtra(IMAGE_ITEM, url);
    }

    private int queued() {
        // Requests build up across starts within one test, which is why the second download below
        // is read at index 1.
        return shadowOf((DownloadManager) service.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount();
    }

    private DownloadManager.Request request(int id) {
        return shadowOf((DownloadManager) service.getSystemService(Context.DOWNLOAD_SERVICE)).getRequest(id);
    }

    private String notice() {
        // Looks up the notification the service posts under id 124521. notice returns null when no
        // notification with that id is showing.
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(124521);
        return notification == null ? null : notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }

    @Test
    public void setWallpaperSetsTheImageScaledToTheScreen() {
        start("SET_WALLPAPER", item(image("1000/large.png")));
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        DisplayMetrics screen = app.getResources().getDisplayMetrics();
        assertEquals(screen.widthPixels, wallpaper.getWidth());
        assertEquals(screen.heightPixels, wallpaper.getHeight());
        // Checks that pixel (1, 1) still holds the served image's colour after scaling to the
        // screen size.
        assertEquals(0xFFCA1825, wallpaper.getPixel(1, 1));
        assertEquals("Download complete, wallpaper set", notice());
    }

    @Test
    public void downloadQueuesTheImageUnderWallPexImages() {
        // Provider 1 queues the given URL as it is, with no lookup.
        start("DOWNLOAD_WALLPAPER", item(image("1000/large.png")).putExtra(IMAGE_PROVIDER, 1));
        assertEquals(1, queued());
        assertEquals(image("1000/large.png"), shadowOf(request(0)).getUri().toString());
        // The saved file takes the URL's last segment with ".jpg" appended, so large.png becomes
        // large.png.jpg.
        assertTrue(shadowOf(request(0)).getDestination().getPath().endsWith("/WallPex images/large.png.jpg"));

        // On mounted removable storage the folder sits at the storage root all the same.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.setExternalStorageRemovable(Environment.getExternalStorageDirectory(), true);
        start("DOWNLOAD_WALLPAPER", item(image("1000/large.png")).putExtra(IMAGE_PROVIDER, 1));
        // This reads index 1, the request from the second start, because the first request is
        // still counted.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "WallPex images/large.png.jpg").getPath(),
                shadowOf(request(1)).getDestination().getPath());
    }

    @Test
    public void bulkDownloadQueuesEachAddress() {
        // Both URLs share the IMAGE_ITEM key, this time as a string list.
        Intent urls = new Intent().putStringArrayListExtra(IMAGE_ITEM,
                new ArrayList<>(Arrays.asList(image("1000/large.png"), image("1001/small.png"))));
        start("BULK_DOWNLOAD", urls);
        assertEquals(2, queued());
        // The requests keep the list's order, so the second address sits at index 1.
        assertEquals(image("1001/small.png"), shadowOf(request(1)).getUri().toString());
    }

    @Test
    public void providerTwoQueuesTheAddressItsLookupGives() {
        // With provider 2, the item is a lookup URL. The service fetches it and queues the address
        // from the reply, so lookup/1000 leads to images/1000/original.png.
        start("DOWNLOAD_WALLPAPER", item(server.getBaseUrl() + "lookup/1000").putExtra(IMAGE_PROVIDER, 2));
        // This waits beyond start, since the lookup's result can arrive after start has returned.
        waitFor("the lookup", () -> queued() == 1);
        assertEquals(image("1000/original.png"), shadowOf(request(0)).getUri().toString());
    }

    @Test
    public void failuresAreNotifiedAndAnUnknownActionDoesNothing() throws Exception {
        // The server serves no image for 9999, so setting the wallpaper fails and only the notice
        // is posted.
        start("SET_WALLPAPER", item(image("9999/large.png")));
        assertEquals("Could not get the image", notice());

        // A lookup reply that holds no address fails like a lookup that gets no reply.
        start("DOWNLOAD_WALLPAPER", item(server.getBaseUrl() + "lookup/9999").putExtra(IMAGE_PROVIDER, 2));
        waitFor("the failure notice", () -> "Download failed".equals(notice()));
        assertEquals(0, queued());

        ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        // Binding port 0 picks a free port, and closing the socket at once leaves it refusing
        // connections.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        start("DOWNLOAD_WALLPAPER", item("http://127.0.0.1:" + closed.getLocalPort() + "/v1/lookup/1000")
                .putExtra(IMAGE_PROVIDER, 2));
        // Notifications were cancelled just before this step, so only a fresh "Download failed"
        // for the refused connection can satisfy the wait.
        waitFor("the failure notice", () -> "Download failed".equals(notice()));
        assertEquals(0, queued());

        ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        // Notifications were cleared again, so the three checks below prove that an unknown action
        // posts nothing, queues nothing and sets no wallpaper.
        start("UNKNOWN", item(image("1000/large.png")).putExtra(IMAGE_PROVIDER, 1));
        assertNull(notice());
        assertEquals(0, queued());
        assertNull(shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }

    /**
     * Android keeps the legacy storage path for apps that target SDK 28, as this one does, while
     * Robolectric's request applies SDK 29's standard-directory rule to every app.
     */
    @Implements(DownloadManager.Request.class)
    public static class LegacyStorageRequest extends ShadowDownloadManager.ShadowRequest {
        /**
         * Robolectric injects the real request being shadowed, so the destination is set on that
         * request itself.
         */
        @RealObject
        private DownloadManager.Request request;

        @Implementation
        @Override
        protected DownloadManager.Request setDestinationInExternalPublicDir(String dirType, String subPath) {
            // As Android's getExternalStoragePublicDirectory: the type is a name under the storage root.
            File dir = new File(Environment.getExternalStorageDirectory(), dirType);
            // The folder is created up front so the destination's parent exists. The boolean that
            // mkdirs returns is not checked.
            dir.mkdirs();
            // Setting the URI on the real request is what getDestination later reports in the
            // tests.
            return request.setDestinationUri(Uri.fromFile(new File(dir, subPath)));
        }
    }
}
