/*
 * Static about screen. It inflates a data-bound layout, sets the header image and the about text,
 * and adds the main menu to the options menu. The hosting activity must implement AboutListener,
 * which onAttach checks. Choosing the favorite menu item asks that host to show a new
 * FavoritesFragment.
 */
package com.elvonor.wallpex.ui.fragments;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elvonor.wallpex.R;
import com.elvonor.wallpex.databinding.FragmentAboutBinding;

public class AboutFragment extends Fragment {

    private AboutListener listener;

    public static AboutFragment newInstance() {
        AboutFragment fragment = new AboutFragment();

        return fragment;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Released on detach so the fragment stops referencing the activity it was attached to.
        this.listener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentAboutBinding aboutBinding = (FragmentAboutBinding) DataBindingUtil.inflate(inflater,
                R.layout.fragment_about, container, false);
        ((ImageView) aboutBinding.aboutHeader.findViewById(R.id.imageView)).setImageResource(R.drawable.icon);
        aboutBinding.aboutText.setText(getString(R.string.about_text));
        return aboutBinding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof AboutListener) {
            listener = (AboutListener) context;
        } else {
            // Fails at attach time, so a host that does not implement AboutListener is caught
            // before any menu click needs the listener.
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.main_activity_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_favorite:
                listener.onFavoriteRequested(FavoritesFragment.newInstance());
                break;
        }
        // Always returns the superclass result, so even the favorite item is reported through
        // Fragment's default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, the options menu callbacks above are never invoked for this fragment.
        setHasOptionsMenu(true);
    }

    public interface AboutListener {
        void onFavoriteRequested(Fragment fragment);
    }
}
