package com.elvonor.wallpex.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elvonor.wallpex.R;
import com.elvonor.wallpex.databinding.FragmentAboutBinding;

public class AboutFragment extends android.support.v4.app.m {

    private AboutListener listener;

    public static AboutFragment newInstance() {
        AboutFragment fragment = new AboutFragment();

        return fragment;
    }

    @Override
    public void U() {
        super.U();
        // The host reference is cleared here and set again in a(Context).
        this.listener = null;
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentAboutBinding aboutBinding = (FragmentAboutBinding) android.databinding.e_2.a(inflater,
                R.layout.fragment_about, container, false);
        ((ImageView) aboutBinding.aboutHeader.findViewById(R.id.imageView)).setImageResource(R.drawable.icon);
        aboutBinding.aboutText.setText(c(R.string.about_text));
        return aboutBinding.f();
    }

    @Override
    public void a(Context context) {
        super.a(context);
        // The host must implement AboutListener; any other host fails fast with a
        // RuntimeException.
        if (context instanceof AboutListener) {
            listener = (AboutListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void a(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.main_activity_menu, menu);
    }

    @Override
    public boolean b(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_favorite:
                // The host decides how to show the favorites screen; this fragment only builds it.
                listener.onFavoriteRequested(FavoritesFragment.newInstance());
                break;
        }
        // Every item, including the favorite item, still reaches the superclass handler
        // afterwards.
        return super.b(item);
    }

    @Override
    public void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);
        f(true);
    }

    public interface AboutListener {
        void onFavoriteRequested(android.support.v4.app.m fragment);
    }
}
