/*
 * Photo grid for one Pexels source, chosen by the FRAGMENT_POSITION argument. Position 0 observes
 * PexelsViewModel, position 1 observes PexelsCuratedViewModel, and any other value observes
 * PexelsSearchViewModel built with the SEARCH_QUERY argument. In each case a paged-list observer
 * feeds the inherited adapter, and a load-state observer calls updateLoadState. The grid itself is
 * built by SelectablePhotoFragment.
 */
package com.elvonor.wallpex.ui.fragments;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.elvonor.wallpex.viewmodels.pexels.PexelsCuratedViewModel;
import com.elvonor.wallpex.viewmodels.pexels.PexelsSearchViewModel;
import com.elvonor.wallpex.viewmodels.pexels.PexelsViewModel;

public class PexelsFragment extends SelectablePhotoFragment {

    /**
     * Stays empty when no SEARCH_QUERY argument was given.
     */
    private String searchQuery = "";
    private int position;

    /**
     * Keeps position and query in the arguments Bundle so they survive when the framework
     * recreates the fragment.
     */
    public static Fragment newSearchInstance(int position, String searchQuery) {
        Fragment fragment = new PexelsFragment();
        Bundle args = new Bundle();
        args.putInt("FRAGMENT_POSITION", position);
        args.putString("SEARCH_QUERY", searchQuery);
        fragment.setArguments(args);
        return fragment;
    }

    public static Fragment newInstance(int position) {
        Fragment fragment = new PexelsFragment();
        Bundle args = new Bundle();
        args.putInt("FRAGMENT_POSITION", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            position = getArguments().getInt("FRAGMENT_POSITION");
            if(getArguments().containsKey("SEARCH_QUERY")) {
                searchQuery = getArguments().getString("SEARCH_QUERY");
            }
        }
        // The observers use this fragment as their lifecycle owner, so values arrive only once it
        // is started, after onCreateView has created the adapter they feed.
        setupViewModel();
    }

    public void setupViewModel() {
        if(position == 0) {
            PexelsViewModel photos = ViewModelProviders.of(this, new PexelsViewModel.Factory(getContext())).get(PexelsViewModel.class);
            photos.getPagedList().observe(this, new PexelsPhotosObserver(this));
            photos.getNetworkState().observe(this, new PexelsStateObserver(this));
        }
        else if(position == 1) {
            PexelsCuratedViewModel photos = ViewModelProviders.of(this, new PexelsCuratedViewModel.Factory(getContext())).get(PexelsCuratedViewModel.class);
            photos.getPagedList().observe(this, new CuratedPhotosObserver(this));
            photos.getNetworkState().observe(this, new CuratedStateObserver(this));
        }
        else {
            // The factory receives the query as stored, so an empty string reaches the search view
            // model if none was supplied.
            PexelsSearchViewModel photos = ViewModelProviders.of(this, new PexelsSearchViewModel.Factory(getContext(), searchQuery)).get(PexelsSearchViewModel.class);
            photos.getPagedList().observe(this, new SearchPhotosObserver(this));
            photos.getNetworkState().observe(this, new SearchStateObserver(this));
        }
    }
}
