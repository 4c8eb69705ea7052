/*
 * Click handler and completion observer for the details screen. onActionClick picks an action by
 * view id. Set-as-wallpaper and download pass the address to WallpaperService, and edit opens
 * EditImageActivity. changeFavorite records which message applies and then subscribes this object,
 * so onComplete and onError report that change, and onComplete also sends a widget update
 * broadcast. It reads the fragment's binding, so it works only while that fragment's view exists.
 */
package com.elvonor.wallpex.ui.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.graphics.Palette;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.elvonor.wallpex.R;
import com.elvonor.wallpex.databinding.DetailBaseBinding;
import com.elvonor.wallpex.model.Wallpaper;
import com.elvonor.wallpex.services.WallpaperService;
import com.elvonor.wallpex.tags.TagAdapter;
import com.elvonor.wallpex.ui.activities.MainActivity;
import com.elvonor.wallpex.ui.photoEditor.EditImageActivity;
import com.elvonor.wallpex.utils.PhotoSourceConverters;
import com.elvonor.wallpex.widget.WallbayWidget;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

/**
 * Serves the eight clickable views of image_detail_actions, told apart by id, and reports the
 * favorites changes they start.
 */
public class DetailViewModel implements CompletableObserver {

    final DetailFragment fragment;
    final Wallpaper wallpaper;
    /**
     * Message of the favorites change in flight: add_fav or remove_succ.
     */
    private int doneMessage;

    public DetailViewModel(DetailFragment fragment, Wallpaper wallpaper) {
        this.fragment = fragment;
        this.wallpaper = wallpaper;
    }

    public void onActionClick(View view) {
        // Ids not matched below are ignored.
        int id = view.getId();
        if (id == R.id.action_back) {
            fragment.getActivity().onBackPressed();
        } else if (id == R.id.action_share) {
            share();
        } else if (id == R.id.action_set_wallpaper) {
            setWallpaper();
        } else if (id == R.id.action_download) {
            // The download animation is made visible before the download starts.
            fragment.binding.actions.downloadAnimation.setVisibility(View.VISIBLE);
            download();
        } else if (id == R.id.action_add_favorite) {
            // Only adding shows the favorite animation; removing does not.
            fragment.binding.actions.favoriteAnimation.setVisibility(View.VISIBLE);
            changeFavorite(true);
        } else if (id == R.id.action_remove_favorite) {
            changeFavorite(false);
        } else if (id == R.id.action_info) {
            showInfo();
        } else if (id == R.id.action_edit) {
            Intent intent = new Intent(fragment.getContext(), EditImageActivity.class);
            // The editor receives the same address under its IMAGE_URL key.
            intent.putExtra(EditImageActivity.IMAGE_URL, wallpaper.getDescription());
            fragment.startActivity(intent);
        }
    }

    /**
     * Shares the photo's page address through a chooser.
     */
    void share() {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, wallpaper.getColor());
        // A null chooser title leaves the system default.
        fragment.startActivity(Intent.createChooser(send, null));
    }

    void setWallpaper() {
        WallpaperService.startSetWallpaper(fragment.getContext(), wallpaper.getDescription());
    }

    void download() {
        // The photo's source type is converted by PhotoSourceConverters before it is passed along.
        WallpaperService.startDownload(fragment.getContext(), wallpaper.getDescription(),
                PhotoSourceConverters.fromPhotoSource(wallpaper.getType()));
    }

    void changeFavorite(boolean add) {
        // The host must be MainActivity, or this cast throws ClassCastException.
        MainActivity activity = (MainActivity) fragment.getActivity();
        // Set before subscribing, so the callbacks below read the message for this change.
        doneMessage = add ? R.string.add_fav : R.string.remove_succ;
        (add ? activity.getFavoriteViewModel().addFavorite(wallpaper)
                : activity.getFavoriteViewModel().removeFavorite(wallpaper)).subscribe(this);
    }

    /**
     * The info dialog: avatar, source, details, the palette of the shown photo and its tags.
     */
    void showInfo() {
        Context context = fragment.getContext();
        Dialog dialog = new Dialog(context);
        DetailBaseBinding info = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.dialog_image_details_info, null, false);
        // One handler serves both the info layout and the tag list, and it also receives the
        // dialog.
        WallpaperClickHandler handler = new WallpaperClickHandler(this, dialog);
        info.setItem(wallpaper);
        info.setWallpaper(handler);
        Drawable photo = fragment.binding.photoView.getDrawable();
        // The palette is made only from a BitmapDrawable. While no image has loaded, or for
        // another drawable type, the detail is left unset. Palette.generate runs synchronously on
        // this thread.
        if (photo instanceof BitmapDrawable) {
            info.setDetail(Palette.generate(((BitmapDrawable) photo).getBitmap()));
        }
        List<String> tags = new ArrayList<>();
        // The value from getUploader is split on commas and each part is trimmed, and blank parts
        // are dropped: "sea, , sky " gives [sea, sky], and null gives an empty list.
        for (String tag : wallpaper.getUploader() == null ? new String[0] : wallpaper.getUploader().split(",")) {
            if (!tag.trim().isEmpty()) {
                tags.add(tag.trim());
            }
        }
        // A one-column vertical staggered grid, so the tags are laid out as a list.
        info.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        info.recyclerView.setAdapter(new TagAdapter(tags, handler));
        dialog.setContentView(info.getRoot());
        dialog.show();
    }

    @Override
    public void onComplete() {
        // Shows the message recorded for the change that completed.
        Toast.makeText(fragment.getContext(), fragment.getString(doneMessage), Toast.LENGTH_SHORT).show();
        WallbayWidget.sendUpdateBroadcast(fragment.getContext());
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onError(Throwable throwable) {
        // The error text follows the recorded message: add_fav maps to add_error, and any other
        // value to remove_error.
        Toast.makeText(fragment.getContext(), fragment.getString(doneMessage == R.string.add_fav ? R.string.add_error
                : R.string.remove_error), Toast.LENGTH_SHORT).show();
    }
}
