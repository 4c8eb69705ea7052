/*
 * Connects screens to the favorites store. The view model builds one repository from the
 * application context and forwards each read and write to it, keeping no state of its own. Reads
 * come back as LiveData that follows the store. Writes come back as Completables for the caller to
 * subscribe to.
 */
package com.elvonor.wallpex.viewmodels;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;

import io.reactivex.Completable;

import com.elvonor.wallpex.favorites.FavoriteRepository;
import com.elvonor.wallpex.model.Wallpaper;

import java.util.List;

public class FavoriteViewModel extends AndroidViewModel {
    private FavoriteRepository repository;

    public FavoriteViewModel(Application application) {
        super(application);
        repository = new FavoriteRepository(application);
    }

    public LiveData<List<Wallpaper>> getFavorites() {
        return repository.getFavorites();
    }

    public Completable addFavorite(Wallpaper photo) {
        return repository.addFavorite(photo);
    }


    public Completable removeFavorite(Wallpaper photo) {
        return repository.removeFavorite(photo);
    }

    public Completable addFavorites(List<Wallpaper> photos) {
        return repository.addFavorites(photos);
    }

    public Completable removeFavorites(List<Wallpaper> photos) {
        return repository.removeFavorites(photos);
    }
}
