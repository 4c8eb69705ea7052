/*
 * Deferred removal of one favorite: run() deletes the stored wallpaper through the repository's
 * dao, but only once the wrapping Completable is subscribed.
 */
package com.elvonor.wallpex.favorites;

import com.elvonor.wallpex.model.Wallpaper;

import io.reactivex.functions.Action;

class DeleteFavorite implements Action {
    final FavoriteRepository repository;

    final Wallpaper photo;

    DeleteFavorite(FavoriteRepository repository, Wallpaper photo) {
        this.repository = repository;
        this.photo = photo;
    }

    @Override
    public void run() {
        repository.dao.delete(photo);
    }
}
