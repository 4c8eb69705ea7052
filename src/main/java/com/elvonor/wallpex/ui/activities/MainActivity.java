/*
 * Inflates activity_main through data binding, puts HomeFragment into main_container on a fresh
 * start, and then stacks later screens there through showFragment. showFragment hides the current
 * screen and pushes the new one onto the back stack. After each change of screen, and after back,
 * the MenuUpdateRunnable is run. Favorite requests from fragments all go to the one
 * FavoriteViewModel created in onCreate. An intent with LAUNCH_IMAGE_DETAILS, whether at creation
 * or as a new intent, opens a details screen.
 */
package com.elvonor.wallpex.ui.activities;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import com.elvonor.wallpex.R;
import com.elvonor.wallpex.databinding.DrawerBinding;
import com.elvonor.wallpex.model.Wallpaper;
import com.elvonor.wallpex.ui.fragments.AboutFragment;
import com.elvonor.wallpex.ui.fragments.DetailFragment;
import com.elvonor.wallpex.ui.fragments.FavoritesFragment;
import com.elvonor.wallpex.ui.fragments.HomeFragment;
import com.elvonor.wallpex.ui.fragments.SearchFragment;
import com.elvonor.wallpex.ui.fragments.SelectablePhotoFragment;
import com.elvonor.wallpex.viewmodels.FavoriteViewModel;

import java.util.List;

import io.reactivex.Completable;

/**
 * Drawer screen with a toolbar; shows one fragment at a time in main_container and hosts the
 * favorites view model for its fragments.
 */
public class MainActivity extends AppCompatActivity
        implements SelectablePhotoFragment.FragmentHost, AboutFragment.AboutListener {

    public static final String LAUNCH_APP = "MainActivity.LAUNCH_APP";
    public static final String LAUNCH_IMAGE_DETAILS = "MainActivity.LAUNCH_IMAGE_DETAILS";
    /**
     * DetailFragment uses the same string as the key for its argument.
     */
    public static final String IMAGE_ITEM = "IMAGE_ITEM";

    DrawerBinding binding;
    private FavoriteViewModel favoriteViewModel;
    private MenuUpdateRunnable menuUpdateRunnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent and not attached, then set as the content view.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_main, null, false);
        setContentView(binding.getRoot());
        // Created before any fragment is added, so a fragment that asks for it during commitNow
        // finds it already set.
        favoriteViewModel = new FavoriteViewModel(getApplication());
        menuUpdateRunnable = new MenuUpdateRunnable(this);

        binding.drawerLayout.addDrawerListener(new DrawerStateListener(this));
        // The listener must be registered before the navigation stub inflates, or it is never
        // called.
        binding.navigationStub.setOnInflateListener(new MainContentInflateListener(this));
        binding.mainContent.toolbar.setTitle(R.string.app_name);
        binding.mainContent.toolbar.setNavigationIcon(R.drawable.ic_menu);
        // Routes toolbar menu clicks through onMenuItemSelected with the options-panel feature,
        // which leads to onOptionsItemSelected.
        binding.mainContent.toolbar.setOnMenuItemClickListener(item -> onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item));

        // Only on a fresh start: after recreation the fragment manager restores the existing
        // screens, and adding Home again would stack a second copy.
        if (savedInstanceState == null) {
            // commitNow adds Home at once, so the menu update that follows sees it.
            getFragmentManager().beginTransaction().add(R.id.main_container, HomeFragment.newInstance()).commitNow();
            menuUpdateRunnable.run();
        }
        // Runs on every creation, recreation included, for the intent that started the activity.
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so that later getIntent calls return the newest intent.
        setIntent(intent);
        handleIntent(intent);
    }

    /**
     * LAUNCH_IMAGE_DETAILS opens the details of the IMAGE_ITEM wallpaper; LAUNCH_APP and the
     * launcher just show the app.
     */
    private void handleIntent(Intent intent) {
        // A null intent, any other action, or a missing extra leaves the current screen as it is.
        if (intent != null && LAUNCH_IMAGE_DETAILS.equals(intent.getAction())) {
            Wallpaper wallpaper = intent.getParcelableExtra(IMAGE_ITEM);
            if (wallpaper != null) {
                showFragment(DetailFragment.newInstance(wallpaper));
            }
        }
    }

    /**
     * Fragments reach the shared view model through this getter; DetailViewModel casts its
     * activity to get here.
     */
    public FavoriteViewModel getFavoriteViewModel() {
        return favoriteViewModel;
    }

    @Override
    public Completable addFavorite(Wallpaper photo) {
        return favoriteViewModel.addFavorite(photo);
    }

    @Override
    public Completable addFavorites(List<Wallpaper> photos) {
        return favoriteViewModel.addFavorites(photos);
    }

    @Override
    public void showFragment(Fragment fragment) {
        // The screen shown so far is hidden, not replaced, so back shows it again as it was.
        android.app.FragmentTransaction transaction = getFragmentManager().beginTransaction();
        Fragment current = currentFragment();
        if (current != null) {
            transaction.hide(current);
        }
        // addToBackStack makes back undo this transaction, which removes the new screen and shows
        // the hidden one again.
        transaction.add(R.id.main_container, fragment).addToBackStack(null).commit();
        // Runs the queued transaction now, so the menu update sees the new fragment as the current
        // one.
        getFragmentManager().executePendingTransactions();
        menuUpdateRunnable.run();
    }

    @Override
    public void onFavoriteRequested(Fragment fragment) {
        showFragment(fragment);
    }

    @Override
    public void onBackPressed() {
        // An open drawer takes the back press and closes; no screen is popped.
        if (binding.drawerLayout.isDrawerOpen(Gravity.START)) {
            binding.drawerLayout.closeDrawer(Gravity.START);
            return;
        }
        super.onBackPressed();
        // Back on the last screen can finish the activity, and then the menu is left alone.
        if (!isFinishing()) {
            menuUpdateRunnable.run();
        }
    }

    /**
     * Told before the menu is rebuilt: the drawer toggle serves Home, every other screen goes
     * back; the details screen brings its own toolbar.
     */
    public void onFragmentChanged(Fragment fragment) {
        // Every menu item is hidden first. For example, Home gets the menu icon and the drawer
        // toggle, Search gets the arrow and back, and Details hides the toolbar.
        setMenuVisible(false);
        binding.mainContent.toolbar.setVisibility(fragment instanceof DetailFragment ? View.GONE : View.VISIBLE);
        binding.mainContent.toolbar.setNavigationIcon(fragment instanceof HomeFragment ? R.drawable.ic_menu : R.drawable.ic_arrow_back);
        binding.mainContent.toolbar.setNavigationOnClickListener(fragment instanceof HomeFragment
                ? new DrawerToggleClickListener(this) : new BackPressClickListener(this));
    }

    public void setMenuVisible(boolean visible) {
        Menu menu = binding.mainContent.toolbar.getMenu();
        // Sets the visibility of each item in the toolbar's menu.
        for (int i = 0; i < menu.size(); i++) {
            menu.getItem(i).setVisible(visible);
        }
    }

    /**
     * Click target of the drawer's text items.
     */
    public void onNavItemClicked(View view) {
        // The drawer closes for every click, even when the id matches no screen.
        binding.drawerLayout.closeDrawer(Gravity.START);
        int id = view.getId();
        if (id == R.id.nav_home) {
            // Home is pushed as a new instance on top of the stack; the stack is not popped back
            // to the first Home.
            showFragment(HomeFragment.newInstance());
        } else if (id == R.id.nav_favorites) {
            showFragment(FavoritesFragment.newInstance());
        } else if (id == R.id.nav_search) {
            showFragment(SearchFragment.newInstance());
        } else if (id == R.id.nav_about) {
            showFragment(AboutFragment.newInstance());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // On the About screen the favorites item falls through to super instead of opening
        // favorites.
        if (item.getItemId() == R.id.menu_favorite && !(currentFragment() instanceof AboutFragment)) {
            showFragment(FavoritesFragment.newInstance());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private Fragment currentFragment() {
        // Returns null before any fragment is in main_container.
        return getSupportFragmentManager().findFragmentById(R.id.main_container);
    }
}
