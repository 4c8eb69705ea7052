/*
 * Base fragment for a selectable staggered photo grid. onCreateView builds the adapter, the layout
 * manager and the scroll listeners, and subclasses feed the adapter and call updateLoadState. A
 * tap adds one photo to favorites through the host. A long press enters selection mode, inflates
 * the selection header and starts an action mode whose callbacks add, download or clear the
 * selected items. The host must implement FragmentHost.
 */
package com.elvonor.wallpex.ui.fragments;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.elvonor.wallpex.R;
import com.elvonor.wallpex.adapter.FavoriteAdapter;
import com.elvonor.wallpex.adapter.SelectionActionModeCallback;
import com.elvonor.wallpex.databinding.FragmentBaseBinding;
import com.elvonor.wallpex.model.Wallpaper;
import com.elvonor.wallpex.services.WallpaperService;
import com.elvonor.wallpex.utils.GridUtils;
import com.elvonor.wallpex.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Completable;

public abstract class SelectablePhotoFragment extends Fragment
        implements FavoriteAdapter.ItemListener, SelectionActionModeCallback.SelectionListener {

    /**
     * Selection-header views, looked up once, when the stub is first inflated in onItemLongClick.
     */
    private TextView selectedCountText;
    private ImageView selectedImage;
    FragmentBaseBinding binding;
    FragmentHost listener;
    /**
     * Set when onItemLongClick starts the action mode and nulled in clearSelection; the add and
     * download paths finish it from here.
     */
    ActionMode actionMode;
    FavoriteAdapter adapter;
    private SelectionActionModeCallback actionModeCallback;
    private Snackbar snackbar;
    /**
     * Static, so selection mode in one fragment also stops fab hiding in every grid that uses
     * BaseScrollListener.
     */
    public static boolean selectionMode;

    /**
     * Implemented by the hosting activity; onAttach rejects any context that does not implement
     * it.
     */
    public interface FragmentHost {
        Completable addFavorite(Wallpaper photo);
        Completable addFavorites(List<Wallpaper> photos);
        void showFragment(Fragment fragment);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (FragmentBaseBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_base, container, false);

        adapter = new FavoriteAdapter(this, getContext());

        actionModeCallback = new SelectionActionModeCallback(this, true);
        // Starts hidden; BaseScrollListener shows it on the first upward scroll.
        binding.content.fab.hide();
        // GridUtils derives a column count from the item_width dimension, then turns that count
        // into the span count.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(GridUtils.spanCount(getContext(),
                GridUtils.columnCount(getResources().getDimension(R.dimen.item_width), getContext())), StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setHasFixedSize(false);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(new BaseScrollListener(this));
        binding.content.fab.setOnClickListener(new BaseScrollToTopListener(this));
        return binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FragmentHost) {
            listener = (FragmentHost) context;
        } else {
            // Thrown during attach, so a missing host fails at once rather than on the first tap.
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    public void setSnackbar(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    @Override
    public void onItemClick(Wallpaper photo) {
        listener.addFavorite(photo).subscribe(new AddFavoriteCallback(this));
    }

    /**
     * Maps a load state onto the views. LOADED hides the loader and shows the grid, and EMPTY
     * hides the loader and shows a toast. FAILED shows a persistent retry snackbar on the error
     * view when nothing is loaded, or a timed snackbar when items are already shown. Other states
     * change nothing, and retry decides whether the snackbar actions reopen HomeFragment.
     */
    public void updateLoadState(GridUtils.LoadState loadState, boolean retry) {
        if (loadState == GridUtils.LoadState.LOADED) {
            getLoadingView().setVisibility(View.GONE);
            getRecyclerView().setVisibility(View.VISIBLE);
        } else if (loadState == GridUtils.LoadState.EMPTY) {
            getLoadingView().setVisibility(View.GONE);
            Toast.makeText(getContext(), getString(R.string.error_getting_data), Toast.LENGTH_SHORT).show();
        } else if (loadState == GridUtils.LoadState.FAILED) {
            // Null or zero items means nothing is on screen, so the full error view is shown.
            if (getAdapter().getItems() == null || getAdapter().getItems().size() == 0) {
                getErrorView().setVisibility(View.VISIBLE);
                getLoadingView().setVisibility(View.GONE);
                // Indefinite, so it stays until its action is pressed; it is kept in the snackbar
                // field for getSnackbar().
                Snackbar snackbar1 = Snackbar.make(getErrorView(), R.string.net_error, Snackbar.LENGTH_INDEFINITE);
                snackbar1.setAction(getResources().getString(R.string.retry), new SnackbarRetryListener(this, retry));
                setSnackbar(snackbar1);
                getSnackbar().show();
            } else {
                Snackbar snackbar2 = Snackbar.make(getErrorView(), R.string.faild_to_load, Snackbar.LENGTH_LONG);
                snackbar2.setAction(R.string.retry, new RetryLoadListener(this, retry));
                snackbar2.show();
            }
        }
    }

    /**
     * Enters selection mode on the long-pressed item. It sets the static flag, refreshes the
     * adapter, hides the fab, shows the header, starts the action mode once and then toggles the
     * item. It returns true to consume the press.
     */
    @Override
    public boolean onItemLongClick(int position) {
        selectionMode = true;
        adapter.refresh();
        binding.content.fab.hide();
        // The stub inflates only once; later long presses only make its root visible again.
        if (!binding.selectionStub.isInflated()) {
            binding.selectionStub.getViewStub().inflate();
            binding.selectionStub.getRoot().setVisibility(View.VISIBLE);
            selectedCountText = (TextView) binding.selectionStub.getRoot().findViewById(R.id.selected_items);
            selectedImage = (ImageView) binding.selectionStub.getRoot().findViewById(R.id.selected_image);
        }
        binding.selectionStub.getRoot().setVisibility(View.VISIBLE);
        // Prevents a second long press from starting another action mode while one is active.
        if (actionMode == null) {
            // Requires the host to be an AppCompatActivity whose layout has a view with the id
            // toolbar.
            final Toolbar toolbar = (Toolbar) ((AppCompatActivity) getActivity()).findViewById(R.id.toolbar);
            actionMode = toolbar.startActionMode(actionModeCallback);
        }
        updateSelection(position);

        return true;
    }

    /**
     * Toggles one position. If nothing remains selected, it finishes the action mode; otherwise it
     * updates the header count and image and invalidates the action mode so its menu is prepared
     * again. For example, toggling the only selected item gives a count of 0, which finishes the
     * mode.
     */
    private void updateSelection(int position) {
        adapter.toggleSelection(position);

        int selectedCount = adapter.getSelectedCount();
        if (selectedCount == 0) {
            actionMode.finish();
        } else {
            selectedCountText.setText(String.valueOf(selectedCount));
            ImageLoader.with(this)
                    .load(adapter.getLastSelectedTitle())
                    .into(selectedImage);
            actionMode.invalidate();
        }
    }

    @Override
    public void selectAll() {
        adapter.toggleSelectAll();
        selectedCountText.setText(String.valueOf(adapter.getSelectedCount()));
        ImageLoader.with(this)
                .load(adapter.getLastSelectedTitle())
                .into(selectedImage);
    }

    @Override
    public void removeSelected() {
    }

    @Override
    public void clearSelection() {
        binding.content.fab.show();
        binding.selectionStub.getRoot().setVisibility(View.GONE);
        selectionMode = false;
        actionMode = null;
        adapter.clearSelection();
        adapter.refresh();
    }

    @Override
    public void addToFavorites() {
        // Positions from getSelectedItems index into getItems(), so the item list must not change
        // between selecting and adding.
        List favoritesToAdd = new ArrayList<>();
        for (Integer selected : adapter.getSelectedItems()) {
            favoritesToAdd.add(adapter.getItems().get(selected));
        }
        listener.addFavorites(favoritesToAdd).subscribe(new AddFavoritesCallback(this));
    }

    @Override
    public void downloadSelected() {
        List<String> photosToDownload = new ArrayList<>();
        for (Integer selected : adapter.getSelectedItems()) {
            // Collects each selected photo's getPageUrl() into one bulk download request.
            photosToDownload.add(((Wallpaper) adapter.getItems().get(selected)).getPageUrl());
        }
        WallpaperService.startBulkDownload(getContext(), photosToDownload);
        Toast.makeText(getContext(), this.getString(R.string.downloading), Toast.LENGTH_SHORT).show();
        // Ends selection at once; the download itself is handed to WallpaperService.
        actionMode.finish();
    }

    public FavoriteAdapter getAdapter() {
        return adapter;
    }

    public LottieAnimationView getLoadingView() {
        return binding.content.loadingView;
    }

    public LottieAnimationView getErrorView() {
        return binding.content.errorView;
    }

    public RecyclerView getRecyclerView() {
        return binding.recyclerView;
    }

    public Snackbar getSnackbar() {
        return snackbar;
    }
}
