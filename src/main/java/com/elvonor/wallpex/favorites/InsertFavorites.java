/*
 * Deferred bulk insert: run() passes the whole raw list to the repository dao's insertAll when the
 * addFavorites Completable is subscribed.
 */
package com.elvonor.wallpex.favorites;

import java.util.List;

import io.reactivex.functions.Action;

class InsertFavorites implements Action {
    final FavoriteRepository repository;

    final List photos;

    InsertFavorites(FavoriteRepository repository, List photos) {
        this.repository = repository;
        this.photos = photos;
    }

    @Override
    public void run() {
        repository.dao.insertAll(photos);
    }
}
