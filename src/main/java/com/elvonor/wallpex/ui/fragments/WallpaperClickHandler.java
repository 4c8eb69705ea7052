package com.elvonor.wallpex.ui.fragments;

import android.app.Dialog;
import android.support.v7.graphics.Palette;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvonor.wallpex.model.Wallpaper;
import com.elvonor.wallpex.tags.TagAdapter;
import com.elvonor.wallpex.utils.GridUtils;

/**
 * Actions and binding adapters of the info dialog (dialog_image_details_info). The actions go
 * through the details screen's DetailViewModel; a tag opens the search results for it.
 */
public class WallpaperClickHandler implements TagAdapter.OnTagClickListener {

    final DetailViewModel detail;
    final Dialog dialog;

    public WallpaperClickHandler(DetailViewModel detail, Dialog dialog) {
        this.detail = detail;
        this.dialog = dialog;
    }

    public static void setSource(TextView view, GridUtils.PhotoSource source) {
        view.setText(source == null ? "" : source.name());
    }

    /** The size, which the paging callbacks and the database keep in the downloads and favorites places. */
    public static void setDetails(TextView view, Wallpaper item) {
        view.setText(item == null ? "" : item.getDownloads() + " x " + item.getFavorites());
    }

    /**
     * Fills the view with the swatch's colour; a missing swatch hides it.
     */
    public static void applyPalette(ImageView view, Palette.Swatch swatch) {
        if (swatch == null) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            view.setBackgroundColor(swatch.getRgb());
        }
    }

    public void share(View view) {
        detail.share();
    }

    public void set(View view) {
        detail.setWallpaper();
    }

    public void favorite(View view) {
        detail.changeFavorite(true);
    }

    public void apply(View view) {
        detail.download();
    }

    @Override
    public void onTagClick(String tag) {
        dialog.dismiss();
        ((SelectablePhotoFragment.FragmentHost) detail.fragment.getActivity())
                .showFragment(PexelsFragment.newSearchInstance(SearchFragment.SEARCH_POSITION, tag));
    }
}
