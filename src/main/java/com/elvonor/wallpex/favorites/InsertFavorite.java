/*
 * Deferred insert of one wallpaper: run() calls the repository dao's insert, and only runs when
 * the Completable built by addFavorite is subscribed.
 */
package com.elvonor.wallpex.favorites;

import com.elvonor.wallpex.model.Wallpaper;

import io.reactivex.functions.Action;

class InsertFavorite implements Action {
    final FavoriteRepository repository;

    final Wallpaper photo;

    InsertFavorite(FavoriteRepository repository, Wallpaper photo) {
        this.repository = repository;
        this.photo = photo;
    }

    @Override
    public void run() {
        repository.dao.insert(photo);
    }
}
