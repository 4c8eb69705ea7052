/*
 * Shows the favorites from MainActivity's FavoriteViewModel in a staggered grid, and lets the user
 * remove one or a selection, download a selection, or open a photo's details. onCreateView must
 * run first: it builds the adapter over the shared favorites list, wires the scroll and fab
 * listeners, and subscribes FavoritesObserver to the view model's live favorites. A long press
 * starts selection, which is held in the static selectionMode flag and an ActionMode on the
 * activity's toolbar. While selection is on, taps on the heart or the picture toggle cells instead
 * of acting. The action mode's callback calls removeSelected, downloadSelected, selectAll and
 * clearSelection.
 */
package com.elvonor.wallpex.ui.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elvonor.wallpex.R;
import com.elvonor.wallpex.adapter.ImageSelectionAdapter;
import com.elvonor.wallpex.adapter.SelectionActionModeCallback;
import com.elvonor.wallpex.databinding.FragmentFavoriteBinding;
import com.elvonor.wallpex.model.Wallpaper;
import com.elvonor.wallpex.services.WallpaperService;
import com.elvonor.wallpex.ui.activities.MainActivity;
import com.elvonor.wallpex.utils.GridUtils;
import com.elvonor.wallpex.viewmodels.FavoriteViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The favorites grid, following the database live. The heart removes one favorite, the picture
 * opens its details, and a long press starts selecting with favorite_action_mode.
 */
public class FavoritesFragment extends Fragment
        implements ImageSelectionAdapter.SelectionListener, SelectionActionModeCallback.SelectionListener {

    /**
     * Kept apart from SelectablePhotoFragment.selectionMode; the adapter styles cells by it.
     */
    public static boolean selectionMode;

    FragmentFavoriteBinding binding;
    /**
     * Shared with the adapter, which keeps this list itself.
     */
    List<Wallpaper> favorites = new ArrayList<>();
    ImageSelectionAdapter adapter;
    /**
     * Null until onItemLongClick starts the mode, and set back to null by clearSelection, so
     * updateSelection, downloadSelected and selectAll expect a selection to be under way.
     */
    ActionMode actionMode;
    private FavoriteViewModel viewModel;

    public static Fragment newInstance() {
        return new FavoritesFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (FragmentFavoriteBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_favorite, container, false);
        adapter = new ImageSelectionAdapter(favorites, this);
        // Spans come from how many item_width cells fit across the screen, with at least one
        // column; for example, a 1080 px wide display with 360 px items gives 3 spans, and items
        // wider than the screen still give 1.
        binding.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(GridUtils.spanCount(getContext(),
                GridUtils.columnCount(getResources().getDimension(R.dimen.item_width), getContext())), StaggeredGridLayoutManager.VERTICAL));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(new FavoritesScrollListener(this));
        binding.content.fab.setOnClickListener(new FavoritesScrollToTopListener(this));
        // The view model comes from the activity, so the favorites observed here are the same ones
        // its other screens change; the host must be a MainActivity.
        viewModel = ((MainActivity) getActivity()).getFavoriteViewModel();
        // The fragment is the lifecycle owner, so updates reach FavoritesObserver only while the
        // fragment's lifecycle is active.
        viewModel.getFavorites().observe(this, new FavoritesObserver(this));
        return binding.getRoot();
    }

    /**
     * The heart: removes the favorite, or toggles the cell while selecting.
     */
    @Override
    public void onItemClick(int position, Wallpaper photo) {
        if (selectionMode) {
            updateSelection(position);
        } else {
            // Outside selection the heart deletes just this favorite, with RemoveFavoriteCallback
            // subscribed to the removal.
            viewModel.removeFavorite(photo).subscribe(new RemoveFavoriteCallback(this));
        }
    }

    @Override
    public void onItemTransition(int position, Wallpaper photo, ImageView view) {
        if (selectionMode) {
            updateSelection(position);
        } else {
            ((SelectablePhotoFragment.FragmentHost) getActivity()).showFragment(DetailFragment.newInstance(photo));
        }
    }

    @Override
    public void onItemLongClick(int position) {
        // The flag is set before the refresh so that each rebound cell already sees it.
        selectionMode = true;
        // Every cell takes the selection look.
        adapter.notifyDataSetChanged();
        binding.content.fab.hide();
        // A long press during an ongoing selection reuses the running mode and only toggles the
        // pressed cell.
        if (actionMode == null) {
            Toolbar toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
            actionMode = toolbar.startActionMode(new SelectionActionModeCallback(this, false));
        }
        // On a fresh start this selects the pressed cell, so the title begins at 1.
        updateSelection(position);
    }

    /**
     * Toggles one cell and keeps the action mode's title equal to the selected count; deselecting
     * the last cell finishes the mode instead of showing 0.
     */
    private void updateSelection(int position) {
        adapter.toggleSelection(position);
        if (adapter.getSelectedCount() == 0) {
            actionMode.finish();
        } else {
            actionMode.setTitle(String.valueOf(adapter.getSelectedCount()));
        }
    }

    /**
     * Undoes everything onItemLongClick set: the flag goes off, the mode is dropped so the next
     * long press starts a new one, the fab returns and every cell is redrawn unselected.
     */
    @Override
    public void clearSelection() {
        selectionMode = false;
        actionMode = null;
        binding.content.fab.show();
        adapter.clearSelection();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void addToFavorites() {
    }

    @Override
    public void removeSelected() {
        viewModel.removeFavorites(selectedFavorites()).subscribe(new RemoveFavoritesCallback(this));
    }

    @Override
    public void downloadSelected() {
        // The bulk download receives each selected photo's page URL, and the mode ends as soon as
        // the download has been started.
        List<String> urls = new ArrayList<>();
        for (Wallpaper photo : selectedFavorites()) {
            urls.add(photo.getPageUrl());
        }
        WallpaperService.startBulkDownload(getContext(), urls);
        actionMode.finish();
    }

    @Override
    public void selectAll() {
        adapter.toggleSelectAll();
        actionMode.setTitle(String.valueOf(adapter.getSelectedCount()));
    }

    private List<Wallpaper> selectedFavorites() {
        List<Wallpaper> selected = new ArrayList<>();
        // Positions index the favorites list that the adapter also holds, so the mapping is
        // correct only while that list is unchanged.
        for (Integer position : adapter.getSelectedPositions()) {
            selected.add(favorites.get(position));
        }
        return selected;
    }
}
