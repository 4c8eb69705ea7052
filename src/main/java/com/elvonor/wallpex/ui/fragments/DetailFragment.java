/*
 * Shows one wallpaper passed in through the arguments. newInstance stores it under IMAGE_ITEM, and
 * onCreateView reads it back, inflates fragment_image_details, binds the wallpaper to the layout
 * and to its actions include together with a new DetailViewModel, and starts loading the photo.
 * The binding and wallpaper fields are package-visible, so DetailViewModel can reach the views.
 */
package com.elvonor.wallpex.ui.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elvonor.wallpex.R;
import com.elvonor.wallpex.databinding.ImageDetailBindingBase;
import com.elvonor.wallpex.model.Wallpaper;

/**
 * Details of one wallpaper: the photo under the same transition name as its grid cell, its
 * counts and the actions of image_detail_actions.
 */
public class DetailFragment extends Fragment {

    static final String IMAGE_ITEM = "IMAGE_ITEM";

    ImageDetailBindingBase binding;
    Wallpaper wallpaper;

    public static DetailFragment newInstance(Wallpaper wallpaper) {
        DetailFragment fragment = new DetailFragment();
        Bundle args = new Bundle();
        args.putParcelable(IMAGE_ITEM, wallpaper);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A fragment created without newInstance has no arguments, and this line throws
        // NullPointerException.
        wallpaper = getArguments().getParcelable(IMAGE_ITEM);
        binding = (ImageDetailBindingBase) DataBindingUtil.inflate(inflater, R.layout.fragment_image_details, container, false);
        binding.setWallpaper(wallpaper);
        binding.actions.setItemViewModel(wallpaper);
        // A new view model is made each time the view is created, tied to this fragment and this
        // wallpaper.
        binding.actions.setDetailViewModel(new DetailViewModel(this, wallpaper));
        // Loads the image from the address returned by getDescription into the photo view.
        Wallpaper.loadThumbnail(binding.photoView, wallpaper.getDescription());
        return binding.getRoot();
    }
}
