package com.elvonor.wallpex.ui.fragments;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;

import com.elvonor.wallpex.viewmodels.pexels.PexelsCuratedViewModel;
import com.elvonor.wallpex.viewmodels.pexels.PexelsSearchViewModel;
import com.elvonor.wallpex.viewmodels.pexels.PexelsViewModel;

public class PexelsFragment extends SelectablePhotoFragment {

    /**
     * Stays empty unless SEARCH_QUERY was in the arguments; only positions other than 0 and 1 read
     * it.
     */
    private String searchQuery = "";
    private int position;

    /**
     * Position picks the view model in setupViewModel, so search instances need a position other
     * than 0 or 1.
     */
    public static android.support.v4.app.m newSearchInstance(int position, String searchQuery) {
        android.support.v4.app.m fragment = new PexelsFragment();
        Bundle args = new Bundle();
        args.putInt("FRAGMENT_POSITION", position);
        args.putString("SEARCH_QUERY", searchQuery);
        fragment.m(args);
        return fragment;
    }

    public static android.support.v4.app.m newInstance(int position) {
        android.support.v4.app.m fragment = new PexelsFragment();
        Bundle args = new Bundle();
        args.putInt("FRAGMENT_POSITION", position);
        fragment.m(args);
        return fragment;
    }

    @Override
    public void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);
        // Without arguments, position stays 0 and PexelsViewModel is used.
        if (n() != null) {
            position = n().getInt("FRAGMENT_POSITION");
            if(n().containsKey("SEARCH_QUERY")) {
                searchQuery = n().getString("SEARCH_QUERY");
            }
        }
        setupViewModel();
    }

    public void setupViewModel() {
        // Positions 0 and 1 are fixed feeds; every other value is treated as a search for
        // searchQuery.
        if(position == 0) {
            PexelsViewModel photos = ViewModelProviders.of(this, new PexelsViewModel.Factory(p())).get(PexelsViewModel.class);
            photos.getPagedList().observe(this, new PexelsPhotosObserver(this));
            photos.getNetworkState().observe(this, new PexelsStateObserver(this));
        }
        else if(position == 1) {
            PexelsCuratedViewModel photos = ViewModelProviders.of(this, new PexelsCuratedViewModel.Factory(p())).get(PexelsCuratedViewModel.class);
            photos.getPagedList().observe(this, new CuratedPhotosObserver(this));
            photos.getNetworkState().observe(this, new CuratedStateObserver(this));
        }
        else {
            PexelsSearchViewModel photos = ViewModelProviders.of(this, new PexelsSearchViewModel.Factory(p(), searchQuery)).get(PexelsSearchViewModel.class);
            photos.getPagedList().observe(this, new SearchPhotosObserver(this));
            photos.getNetworkState().observe(this, new SearchStateObserver(this));
        }
    }
}
