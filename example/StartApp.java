/*
 * Starts MainActivity under Robolectric against a local PexelsServer, waits for the home grid to
 * fill, then prints the toolbar title, the tab labels and the first photos, and draws the window
 * into a PNG. The server's address and key must be in the default preferences before the activity
 * is built, because PexelsClient reads them only when it is constructed. Between steps the main
 * looper is idled so that queued main-thread work runs. NATIVE graphics mode makes the drawing
 * produce real pixels.
 */
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.elvonor.wallpex.adapter.FavoriteAdapter;
import com.elvonor.wallpex.model.Wallpaper;
import com.elvonor.wallpex.ui.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import stubs.pexels.PexelsServer;

import static com.elvonor.wallpex.AppTestBase.find;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app the way the launcher does, with Robolectric as its host and the Pexels stand-in
 * on 127.0.0.1: prints what the home screen holds and saves a picture of the window.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The key given here must match the "pexels_api_key" value stored below.
        PexelsServer server = new PexelsServer("demo-key");
        server.start();
        // commit writes synchronously, so both values are in place before the activity's client
        // reads them.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("pexels_base_url", server.getBaseUrl()).putString("pexels_api_key", "demo-key").commit();
        System.out.println("Pexels stand-in at " + server.getBaseUrl());

        // setup() drives the activity through create, start and resume, so the home screen is
        // attached before its views are searched.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View window = activity.getWindow().getDecorView();
        // The grid's adapter is cast to FavoriteAdapter; any other adapter type throws
        // ClassCastException here.
        FavoriteAdapter grid = (FavoriteAdapter) find(window, RecyclerView.class).getAdapter();
        // Polls at most 500 rounds of 20 ms, about 10 seconds, and stops as soon as the list is
        // non-null and non-empty. If it never fills, the run goes on and reports 0 photos.
        for (int i = 0; i < 500 && (grid.getItems() == null || grid.getItems().isEmpty()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        System.out.println("Toolbar: " + find(window, Toolbar.class).getTitle());
        TabLayout tabs = find(window, TabLayout.class);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            System.out.println("Tab " + i + ": " + tabs.getTabAt(i).getText());
        }
        // A null item list counts as 0 photos.
        int shown = grid.getItems() == null ? 0 : grid.getItems().size();
        System.out.println("Popular, first page: " + shown + " photos");
        // Prints at most five entries: a 30-item page prints five, and a 3-item page prints three.
        for (int i = 0; i < Math.min(5, shown); i++) {
            Wallpaper photo = (Wallpaper) grid.getItems().get(i);
            System.out.println("  photo " + photo.getId() + " by " + photo.getThumbUrl());
        }

        // The pause and a final idle let late main-thread work settle before the window is drawn.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        // createBitmap throws if the window's width or height is 0.
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        // The path is relative to the working directory. The target folder must exist, or
        // FileOutputStream throws FileNotFoundException.
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Window saved to " + png.getAbsolutePath());
        server.stop();
    }
}
