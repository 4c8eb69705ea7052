package com.elvonor.wallpex.favorites;

import com.elvonor.wallpex.model.Wallpaper;

/**
 * Task that deletes one wallpaper through the repository's DAO when it runs.
 */
class DeleteFavorite implements c.a.d.a_2 {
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
