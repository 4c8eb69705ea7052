/*
 * Deferred bulk removal: run() hands the whole list to the repository dao in one deleteAll call,
 * but only when the wrapping Completable is subscribed.
 */
package com.elvonor.wallpex.favorites;

import java.util.List;

import io.reactivex.functions.Action;

class DeleteFavorites implements Action {
    final FavoriteRepository repository;

    final List photos;

    DeleteFavorites(FavoriteRepository repository, List photos) {
        this.repository = repository;
        this.photos = photos;
    }

    @Override
    public void run() {
        repository.dao.deleteAll(photos);
    }
}
