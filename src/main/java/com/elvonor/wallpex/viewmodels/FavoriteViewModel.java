package com.elvonor.wallpex.viewmodels;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;

import c.a.a_2;

import com.elvonor.wallpex.favorites.FavoriteRepository;
import com.elvonor.wallpex.model.Wallpaper;

import java.util.List;

/**
 * Gives the UI access to favorites. Each call goes to a repository built with the application.
 */
public class FavoriteViewModel extends AndroidViewModel {
    private FavoriteRepository repository;

    public FavoriteViewModel(Application application) {
        super(application);
        repository = new FavoriteRepository(application);
    }

    public LiveData<List<Wallpaper>> getFavorites() {
        return repository.getFavorites();
    }

    /**
     * Returns the repository's result unchanged; the same holds for the other add and remove
     * methods.
     */
    public a_2 addFavorite(Wallpaper photo) {
        return repository.addFavorite(photo);
    }


    public a_2 removeFavorite(Wallpaper photo) {
        return repository.removeFavorite(photo);
    }

    public a_2 addFavorites(List<Wallpaper> photos) {
        return repository.addFavorites(photos);
    }

    public a_2 removeFavorites(List<Wallpaper> photos) {
        return repository.removeFavorites(photos);
    }
}
