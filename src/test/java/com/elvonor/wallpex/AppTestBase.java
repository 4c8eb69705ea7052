package com.elvonor.wallpex;

import android.app.Application;
import android.app.Fragment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.elvonor.wallpex.adapter.FavoriteAdapter;
import com.elvonor.wallpex.database.FavoriteDatabase;
import com.elvonor.wallpex.model.Wallpaper;
import com.elvonor.wallpex.ui.activities.MainActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import stubs.pexels.PexelsServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the Pexels stand-in, points the app at it and clears the app's static state between
 * tests; the app itself runs unchanged.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static final String KEY = "test-key";
    protected PexelsServer server;
    protected Application app;

    @Before
    public void startServer() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = new PexelsServer(KEY);
        server.start();
        pointAppAt(server.getBaseUrl(), KEY);
        Field instance = FavoriteDatabase.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected void pointAppAt(String baseUrl, String key) {
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("pexels_base_url", baseUrl).putString("pexels_api_key", key).commit();
    }

    protected MainActivity startApp() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller.get();
    }

    /** Runs the main looper until the condition holds, letting background work finish. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first shown view of the given type under root, depth first. */
    public static <T extends View> T find(View root, Class<T> type) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Opens the drawer with the toolbar's navigation button and taps one of its items. */
    protected static void openFromDrawer(MainActivity activity, int itemId) {
        find(activity.findViewById(R.id.toolbar), ImageButton.class).performClick();
        activity.findViewById(itemId).performClick();
        idle();
    }

    protected static Fragment currentScreen(MainActivity activity) {
        return activity.getFragmentManager().findFragmentById(R.id.main_container);
    }

    /** The ids of the photos the adapter holds; none before its first page. */
    protected static List<String> ids(FavoriteAdapter adapter) {
        List<String> ids = new ArrayList<>();
        if (adapter.getItems() != null) {
            for (Object item : adapter.getItems()) {
                ids.add(((Wallpaper) item).getId());
            }
        }
        return ids;
    }

    /** The view with the given id in the screen shown in main_container. */
    protected static <T extends View> T onScreen(MainActivity activity, int id) {
        return currentScreen(activity).getView().findViewById(id);
    }

    /** The stand-in's JSON answer for path, as the app's key asks for it. */
    protected JSONObject apiGet(String path) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.getBaseUrl() + path).openConnection();
        connection.setRequestProperty("Authorization", KEY);
        try (InputStream in = connection.getInputStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
            return new JSONObject(scanner.useDelimiter("\\A").next());
        }
    }
}
